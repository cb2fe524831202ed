/*
 * Tests ProgressWorker with its dialog and glass-pane indicators over a plain visible frame, plus
 * two DialogUtilities helpers. The task from worker() and the test thread hand off through three
 * latches. The task publishes a message and progress, counts down working, then blocks on release
 * until the test or teardown opens it. done() records whether the worker was cancelled before
 * counting down done.
 */
package frame.common.progress;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import frame.GuiHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProgressTest extends GuiHelper {

	JFrame jFrame;
	/**
	 * Counted down once the message and progress are published, so the test can wait for them.
	 */
	final CountDownLatch working = new CountDownLatch(1);
	final CountDownLatch release = new CountDownLatch(1);
	final CountDownLatch done = new CountDownLatch(1);
	/**
	 * Written by done() and read on the test thread, hence volatile.
	 */
	volatile boolean cancelled;

	@Before
	public void setUp() throws Exception {
		jFrame = onEdt(() -> {
			JFrame frame = new JFrame("progress");
			frame.setSize(400, 300);
			frame.setVisible(true);
			return frame;
		});
	}

	@After
	public void release() {
		release.countDown();
	}

	/** Publishes a message, then waits for the test to release it or for an interrupt. */
	ProgressWorker<String> worker(int indicatorType) {
		return new ProgressWorker<String>(jFrame, indicatorType) {
			@Override
			protected String working() throws Exception {
				publish("Please Wait......");
				setProgress(40);
				working.countDown();
				// Blocks until release opens; the timeout and double-click tests expect done() to
				// run while the task still waits here.
				release.await();
				return "finished";
			}

			@Override
			protected void done() {
				cancelled = isCancelled();
				done.countDown();
			}
		};
	}

	@Test
	public void dialogIndicatorShowsMessageAndProgressWhileWorking() throws Exception {
		ProgressWorker<String> worker = worker(ProgressWorker.DIALOGINDICATOR);
		IndicatorPanel panel = worker.getIndicator().getIndicatorPanel();
		Component dialog = worker.getIndicator().getComponent();
		worker.execute();
		assertTrue(working.await(10, TimeUnit.SECONDS));
		// The panel's fields are read on the event thread inside waitFor and must show the
		// published text and the 40 from setProgress.
		waitFor("the indicator", () -> dialog.isShowing() && panel.isShowing()
				&& "Please Wait......".equals(panel.message) && Integer.valueOf(40).equals(panel.progress));
		release.countDown();
		assertEquals("finished", worker.get(10, TimeUnit.SECONDS));
		waitFor("the indicator to hide", () -> !dialog.isShowing());
		assertTrue(panel.isDone());
	}

	@Test
	public void timeoutCancelsLongWork() throws Exception {
		ProgressWorker<String> worker = worker(ProgressWorker.DIALOGINDICATOR);
		// A 300 ms timeout ends the task before release is ever opened, so done() must see it as
		// cancelled.
		worker.setTimeout(300);
		worker.execute();
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertTrue(cancelled);
		waitFor("the indicator to hide", () -> !worker.getIndicator().getComponent().isShowing());
	}

	@Test
	public void glasspaneIndicatorCancelsOnDoubleClick() throws Exception {
		ProgressWorker<String> worker = worker(ProgressWorker.GLASSPANEINDICATOR);
		Indicator indicator = worker.getIndicator();
		assertSame(indicator, jFrame.getGlassPane());
		worker.execute();
		Component blocker = indicator.getBlocker();
		waitFor("the blocker", () -> blocker.isShowing() && jFrame.getGlassPane().isVisible());
		// A click count of 1 must not cancel: after 300 ms and a drain of the event queue, done is
		// still at 1.
		SwingUtilities.invokeLater(() -> blocker.dispatchEvent(
				new MouseEvent(blocker, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 1, false)));
		Thread.sleep(300);
		onEdt(() -> null);
		assertEquals(1, done.getCount());
		SwingUtilities.invokeLater(() -> blocker.dispatchEvent(
				new MouseEvent(blocker, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 2, false)));
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertTrue(cancelled);
		waitFor("the indicator to hide", () -> !blocker.isShowing() && !jFrame.getGlassPane().isVisible());
	}

	@Test
	public void workThatEndsAtOnceLeavesNoIndicatorShowing() throws Exception {
		// Runs each indicator type five times with a task that returns at once, so showing and
		// hiding the indicator in quick order must never leave the blocker visible.
		for (int indicatorType : new int[] { ProgressWorker.DIALOGINDICATOR, ProgressWorker.GLASSPANEINDICATOR }) {
			for (int i = 0; i < 5; i++) {
				ProgressWorker<String> worker = new ProgressWorker<String>(jFrame, indicatorType) {
					@Override
					protected String working() {
						return "finished";
					}
				};
				worker.execute();
				assertEquals("finished", worker.get(10, TimeUnit.SECONDS));
				// Gives any queued show or hide of the indicator time to run before the check.
				Thread.sleep(200);
				assertFalse(indicatorType + "," + i, onEdt(() -> worker.getIndicator().getBlocker().isShowing()));
			}
		}
	}

	@Test
	public void stackTraceHasHeaderAndOneFrameALine() {
		IOException exception = new IOException("boom");
		String[] lines = DialogUtilities.getStackTrace(exception).split("\n");
		// The first line is expected to be the exception class and message, then one frame per
		// line, so the line count is frames plus one.
		assertEquals("class java.io.IOException:boom", lines[0]);
		assertEquals(exception.getStackTrace().length + 1, lines.length);
		assertEquals(exception.getStackTrace()[0].toString(), lines[1]);
	}

	@Test
	public void textareaDialogShowsTextUntilOk() throws Exception {
		// Called through invokeLater so that, if the dialog blocks until closed, the test thread
		// can still find it by its title.
		SwingUtilities.invokeLater(() -> DialogUtilities.textareaDialog(jFrame, "line1\nline2", "trace"));
		JDialog dialog = window(JDialog.class, "trace");
		assertEquals("line1\nline2", first(dialog.getContentPane(), JTextArea.class).getText());
		// The button label is "O K" with a space, exactly as the dialog shows it.
		click(dialog.getContentPane(), "O K");
		waitFor("the dialog to close", () -> !dialog.isShowing());
	}
}
