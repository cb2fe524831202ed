/*
 * Contract for progress indicators: start, stop, drawing panel, shown component, click blocker.
 */
package frame.common.progress;

import java.awt.Component;

public interface Indicator {
	public void start();
	public void stop();
	public IndicatorPanel getIndicatorPanel();
	public Component getComponent();
	public Component getBlocker();
}
