/*
 * Shows the spinning IndicatorPanel as the content pane of a transparent, undecorated,
 * non-focusable document-modal dialog laid over the parent window, or over the whole screen when
 * there is no parent. start runs the panel's animation and queues the show. stop sets the volatile
 * flag, stops the panel and queues hide-and-dispose, and the flag decides whether a show still in
 * the queue happens. The dialog itself acts as both the component and the blocker that receives
 * cancel clicks.
 */
package frame.common.progress;

import com.sun.awt.AWTUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class DialogIndicator extends JDialog implements Indicator {
	private IndicatorPanel indicator;
	private volatile boolean stopped = false;

	public DialogIndicator(Window parent){
		super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
		this.setFocusable(false);
		this.setFocusableWindowState(false);
		this.setUndecorated(true);
		AWTUtilities.setWindowOpaque(this, false);
		this.setBackground(new Color(0,0,0,0));
		indicator = new IndicatorPanel(this);
		// With no parent, the dialog spans the bounds of its own graphics configuration, anchored
		// at 0,0.
		if(parent == null){
			Rectangle screen = this.getGraphicsConfiguration().getBounds();
			this.setSize((int)screen.getWidth(), (int)screen.getHeight());
			this.setLocation(0, 0);
		} else {
	    	Rectangle r = parent.getBounds();
	    	// getParent() returns the owner window passed to super, so these insets are the
	    	// parent's and the dialog covers only its content area.
	    	Insets ins = this.getParent().getInsets();
	    	this.setSize((int)r.getWidth() - ins.left - ins.right, (int)r.getHeight() - ins.top - ins.bottom);
	    	this.setLocation((int)r.getX() + ins.left, (int)r.getY() + ins.top);
		}
		this.setContentPane(indicator);
	}
	
	@Override
	public void start(){
		stopped = false;
		indicator.start();
		// Showing is queued to the event thread because setVisible(true) on a modal dialog does
		// not return until the dialog is hidden. A stop() that comes before the show keeps the
		// dialog hidden.
		Thread t1 = new Thread(new Runnable() {
			@Override
			public void run() {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						if(!stopped){
							setVisible(true);
						}
					}
				});
			}
		});
		t1.start();
	}
	
	@Override
	public void stop(){
		// The flag is set before anything is queued, so a show that is still pending sees it and
		// stays hidden.
		stopped = true;
		indicator.stop();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run() {
				setVisible(false);
				dispose();
            }
        });
	}

	@Override
	public IndicatorPanel getIndicatorPanel() {
		return indicator;
	}

	@Override
	public Component getComponent() {
		return this;
	}

	@Override
	public Component getBlocker() {
		return this;
	}
}
