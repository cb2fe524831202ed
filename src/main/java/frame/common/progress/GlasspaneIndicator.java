/*
 * Draws the spinner on a frame's or window's glass pane and pairs it with a Blocker dialog that
 * receives cancel clicks. start and stop drive the blocker first, then the panel.
 */
package frame.common.progress;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JWindow;

public class GlasspaneIndicator extends IndicatorPanel {
	private Blocker blocker;

	public GlasspaneIndicator(JFrame parent) {
		super(parent);
		blocker = new Blocker(parent);
		parent.setGlassPane(this);
	}

	public GlasspaneIndicator(JWindow parent) {
		super(parent);
		blocker = new Blocker(parent);
		parent.setGlassPane(this);
	}

	@Override
	public void start() {
		blocker.start();
		super.start();
	}

	@Override
	public void stop() {
		blocker.stop();
		super.stop();
	}

	@Override
	public Component getBlocker() {
		return blocker;
	}
}
