/*
 * Starts the program through Run.main and checks the top menu buttons and the license key prompt.
 * It also checks that 閉じる ends the JVM with status zero, which runs in a child JVM so the exit
 * does not end the test run.
 */
package frame;

import static org.junit.Assert.*;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TopTest extends GuiHelper {

	@Test
	public void startShowsTheMenu() throws Exception {
		Run.main(new String[0]);
		JFrame top = frame("ＫｉｆｕＭｅｒｇｅ");
		for (String text : new String[] { "棋譜のマージ", "設定", "閉じる" }) {
			assertTrue(text, button(top, JButton.class, text).isEnabled());
		}
		assertTrue(button(top, JButton.class, "ライセンス登録").isEnabled());
	}

	@Test
	public void wrongLicenseKeyIsRefusedAndEmptyEntryIgnored() throws Exception {
		Run.main(new String[0]);
		JFrame top = frame("ＫｉｆｕＭｅｒｇｅ");
		click(top, "ライセンス登録");
		// A wrong key must bring an error pane and create no license.properties, while an empty
		// entry must close with no further pane.
		assertEquals("ライセンスキー：", answer(JOptionPane.OK_OPTION, "WRONG-KEY"));
		assertEquals("ライセンスキーが正しくありません。", answer(JOptionPane.OK_OPTION));
		assertFalse(settings("license.properties").exists());

		click(top, "ライセンス登録");
		answer(JOptionPane.OK_OPTION, "");
		assertTrue(noDialog());
		assertTrue(top.isShowing());
	}

	@Test
	public void closeEndsTheProgramWithStatusZero() throws Exception {
		// Under Maven Surefire the test classpath is in surefire.test.class.path; otherwise
		// java.class.path lets the child load both program and test classes.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		// The child gets the temp home folder, so it reads no settings from the real user.home.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", classPath, "-Duser.home=" + home.resolve("home"), CloseChild.class.getName())
				.inheritIO().start();
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue());
	}

	/** Runs in the child JVM: opens the menu and presses 閉じる; status 3 if the program lives on. */
	public static class CloseChild {
		public static void main(String[] args) throws Exception {
			Run.main(args);
			JButton close = button(frame("ＫｉｆｕＭｅｒｇｅ"), JButton.class, "閉じる");
			// invokeAndWait returns only if the click leaves the JVM running; System.exit(3) then
			// makes the parent's status check fail.
			SwingUtilities.invokeAndWait(close::doClick);
			System.exit(3);
		}
	}
}
