package frame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Drives the program's windows from the test thread: finds windows and their parts, clicks
 * buttons on the event thread, and answers JOptionPane and JFileChooser dialogs. Each test starts
 * with a fresh settings folder and ends with every window disposed.
 */
public class GuiHelper {

	protected Path home;

	@Before
	public void freshSettings() throws Exception {
		home = freshHome();
	}

	@After
	public void disposeWindows() throws Exception {
		disposeAll();
	}

	/** Points user.home at a new folder; the settings files land beside it as home\name. */
	public static Path freshHome() throws Exception {
		Path dir = Files.createTempDirectory("kifumerge");
		System.setProperty("user.home", dir.resolve("home").toString());
		return dir;
	}

	/** A settings file where the code writes it: user.home + "\\" + name. */
	public static File settings(String name) {
		return new File(System.getProperty("user.home") + "\\" + name);
	}

	public static <T> T onEdt(Callable<T> callable) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(callable.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	public static void waitFor(String what, BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!onEdt(() -> condition.getAsBoolean())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}

	public static <T extends Component> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(all((Container) component, type));
			}
		}
		return found;
	}

	public static <T extends Component> T first(Container container, Class<T> type) {
		return all(container, type).get(0);
	}

	public static <T extends AbstractButton> T button(Container container, Class<T> type, String text) {
		for (T button : all(container, type)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The showing window of this type whose title is given, waited for. */
	public static <T extends Window> T window(Class<T> type, String title) throws Exception {
		AtomicReference<T> found = new AtomicReference<T>();
		waitFor("window " + title, () -> {
			for (Window window : Window.getWindows()) {
				String windowTitle = window instanceof JFrame ? ((JFrame) window).getTitle()
						: window instanceof JDialog ? ((JDialog) window).getTitle() : null;
				if (type.isInstance(window) && window.isShowing() && title.equals(windowTitle)) {
					found.set(type.cast(window));
					return true;
				}
			}
			return false;
		});
		return found.get();
	}

	public static JFrame frame(String title) throws Exception {
		return window(JFrame.class, title);
	}

	/** Clicks later on the event thread, so that a modal dialog it opens does not block the test. */
	public static void click(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	public static void click(Container container, String text) {
		click(button(container, AbstractButton.class, text));
	}

	static <T extends Component> T showingDialogPart(Class<T> type) {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				List<T> parts = all(((JDialog) window).getContentPane(), type);
				if (!parts.isEmpty()) {
					return parts.get(0);
				}
			}
		}
		return null;
	}

	static JOptionPane openPane() {
		JOptionPane pane = showingDialogPart(JOptionPane.class);
		return pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE ? pane : null;
	}

	/**
	 * Waits for the next option pane, types input into it when input is not null, presses the
	 * button with the given option value and returns the pane's message text.
	 */
	public static String answer(int option, String input) throws Exception {
		waitFor("a dialog", () -> openPane() != null);
		return onEdt(() -> {
			JOptionPane pane = openPane();
			Object message = pane.getMessage();
			if (input != null) {
				pane.setInputValue(input);
			}
			pane.setValue(option);
			return message instanceof JLabel ? ((JLabel) message).getText() : String.valueOf(message);
		});
	}

	public static String answer(int option) throws Exception {
		return answer(option, null);
	}

	/** True when no option pane is waiting for an answer, once queued events have run. */
	public static boolean noDialog() throws Exception {
		Thread.sleep(300);
		onEdt(() -> null);
		return onEdt(() -> openPane() == null);
	}

	/** Picks the file in the next file chooser, as its approve button would. */
	public static void choose(File file) throws Exception {
		waitFor("a file chooser", () -> showingDialogPart(JFileChooser.class) != null);
		onEdt(() -> {
			JFileChooser chooser = showingDialogPart(JFileChooser.class);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
	}

	/** A settings file loaded as the program loads it. */
	public static Properties load(String name) throws Exception {
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(settings(name))) {
			properties.load(in);
		}
		return properties;
	}

	public static void disposeAll() throws Exception {
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
			return null;
		});
	}
}
