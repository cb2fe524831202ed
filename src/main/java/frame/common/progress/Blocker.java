/*
 * Covers a parent window's content area with a nearly transparent, undecorated, document-modal
 * dialog, so input to that window is blocked while work runs. start hands this object to a new
 * single-thread executor whose only job is to queue the show onto the event thread. stop sets the
 * shared volatile flag, queues hide-and-dispose, and shuts the executor down, so a show still
 * waiting in the queue is skipped.
 */
package frame.common.progress;

import com.sun.awt.AWTUtilities;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public class Blocker extends JDialog implements Runnable {
	private ExecutorService executor;
	private volatile boolean stopped = false;

	public Blocker(Window parent){
		super(parent, Dialog.ModalityType.DOCUMENT_MODAL);
		executor = null;
		//タイトルバー
    	this.setUndecorated(true);
    	//透明度
    	AWTUtilities.setWindowOpacity(this, 0.2f);
    	this.setBackground(new Color(0,0,0,20));
    	//寸法
    	Rectangle r = parent.getBounds();
    	Insets ins = parent.getInsets();
    	// The parent's insets are subtracted, so the blocker sits over the content area and not
    	// over the title bar or borders.
    	this.setSize((int)r.getWidth() - ins.left - ins.right, (int)r.getHeight() - ins.top - ins.bottom);
    	this.setLocation((int)r.getX() + ins.left, (int)r.getY() + ins.top);
	}
	
	public void start(){
		stopped = false;
		executor = Executors.newSingleThreadExecutor();
    	executor.execute(this);
	}
	
	public void stop(){
		stopped = true;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run() {
				setVisible(false);
				dispose();
            }
        });
		// stop needs a prior start, because executor stays null until start creates it.
		executor.shutdownNow();
	}
	
	@Override
	public void run(){
    	//ブロッカーの表示（表示より先に stop された場合は表示しない）
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run() {
				if(!stopped){
					setVisible(true);
				}
            }
        });
	}
}
