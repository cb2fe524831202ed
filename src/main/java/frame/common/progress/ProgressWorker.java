/*
 * Runs a subclass's working() on a SwingWorker background thread while an indicator covers the
 * parent window. doInBackground adds an optional double-click cancel on the indicator's blocker
 * and an optional timeout thread, starts the indicator, and stops both in finally. Strings given
 * to publish become the indicator's message, and the progress property becomes its percentage.
 * Both updates arrive on the event thread.
 */
package frame.common.progress;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JFrame;
import javax.swing.JWindow;
import javax.swing.SwingWorker;

public abstract class ProgressWorker<T> extends SwingWorker<T, String> {
	public static final int DIALOGINDICATOR = 1;
	public static final int GLASSPANEINDICATOR = 2;

	private Indicator indicator;
	private Window parent;
	private long timeout = 0;
	private ExecutorService timer = null;
	private boolean clickCanceller = true;
	
	/**
	 * コンストラクタ
	 * @param parent インジケータを表示させるParent設定
	 */
	public ProgressWorker(JFrame parent){
		// Frames and windows default to the glass-pane indicator; any other window defaults to the
		// dialog indicator.
		this(parent, GLASSPANEINDICATOR);
	}
	
	public ProgressWorker(JWindow parent){
		this(parent, GLASSPANEINDICATOR);
	}
	
	public ProgressWorker(Window parent){
		this(parent, DIALOGINDICATOR);
	}
	
	public ProgressWorker(JFrame parent, int indicatorType){
		this.parent = parent;
		// In the JFrame and JWindow constructors, any type other than DIALOGINDICATOR gives the
		// glass-pane indicator.
		if(indicatorType == DIALOGINDICATOR){
			indicator = new DialogIndicator(parent);
		} else {
			indicator = new GlasspaneIndicator(parent);
		}
		this.addPropertyChangeListener(new WorkerPropertyChangeListener());
	}

	public ProgressWorker(JWindow parent, int indicatorType){
		this.parent = parent;
		if(indicatorType == DIALOGINDICATOR){
			indicator = new DialogIndicator(parent);
		} else {
			indicator = new GlasspaneIndicator(parent);
		}
		this.addPropertyChangeListener(new WorkerPropertyChangeListener());
	}

	public ProgressWorker(Window parent, int indicatorType){
		this.parent = parent;
		// Glass-pane mode needs a JFrame or JWindow, the only types GlasspaneIndicator accepts.
		if((indicatorType == GLASSPANEINDICATOR) && (!(parent instanceof JFrame)) && (!(parent instanceof JWindow))){
			throw new IllegalArgumentException("Parent Class is not JWindow Class!!");
		}
		// Here, unknown type values give the dialog indicator.
		if(indicatorType != GLASSPANEINDICATOR){
			indicator = new DialogIndicator(parent);
		} else if(parent instanceof JFrame){
			indicator = new GlasspaneIndicator((JFrame)parent);
		} else {
			indicator = new GlasspaneIndicator((JWindow)parent);
		}
		this.addPropertyChangeListener(new WorkerPropertyChangeListener());
	}
	
	public void setClickCanceller(boolean clickCanceller){
		this.clickCanceller = clickCanceller;
	}
	
	public boolean isClickCanceller(){
		return clickCanceller;
	}
	
	public void canceledTimeout(){
		if(timer != null){
			if(!timer.isShutdown()){
				timer.shutdownNow();
			}
		}
	}
	
	public void setTimeout(long timeout){
		this.timeout = timeout;
	}
	
	public Indicator getIndicator(){
		return indicator;
	}
	
	public Window getParent(){
		return parent;
	}

	/**
	 * Subclass work, run on the worker thread. Strings passed to publish and values passed to
	 * setProgress reach the indicator.
	 */
	protected abstract T working() throws Exception;

	@Override
	protected final T doInBackground() throws Exception {
		try {
			if(clickCanceller){
				indicator.getBlocker().addMouseListener(new MouseAdapter(){
					@Override
					public void mouseClicked(MouseEvent e) {
						// Only double clicks cancel. The indicator is hidden first, then
						// cancel(true) interrupts the thread running working().
						if (e.getClickCount() != 2){
							return;
						}
						canceledTimeout();
						indicator.stop();
						cancel(true);
					}
				});
			}
			if(timeout > 0){
				timer = Executors.newSingleThreadExecutor();
				// The timer thread sleeps for timeout milliseconds, then cancels with
				// interruption. canceledTimeout interrupts that sleep, which ends the thread
				// without cancelling.
				timer.execute(new Runnable(){
					@Override
					public void run() {
						try {
							Thread.sleep(timeout);
							cancel(true);
						} catch (InterruptedException e) {}
					}
				});
			}
			indicator.start();
			return working();
		} finally {
			canceledTimeout();
			indicator.stop();
		}
	}
	
	@Override
	protected void process(List<String> chunks) {
		for(String message : chunks){
			indicator.getIndicatorPanel().publish(message);
		}
	}
	
	private class WorkerPropertyChangeListener implements PropertyChangeListener{
		@Override
		public void propertyChange(PropertyChangeEvent event) {
			String propertyName = event.getPropertyName();
			// SwingWorker fires "progress" changes on the event thread after setProgress; the new
			// value, from 0 to 100, is shown as a percentage.
			if("progress".equals(propertyName)){
				indicator.getIndicatorPanel().setProgress((Integer)event.getNewValue());
			}
		}
	}
}
