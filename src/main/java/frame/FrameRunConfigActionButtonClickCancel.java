/*
 * Returns from the run-configuration screen to the top menu. It builds a new FrameTop, disposes
 * the current window, then opens the top window.
 */
package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class FrameRunConfigActionButtonClickCancel implements ActionListener{

	JFrame 					jFrame					;

	public FrameRunConfigActionButtonClickCancel(JFrame jFrame2) {
		jFrame 				= jFrame2				;
	}

    @Override
    public void actionPerformed( ActionEvent e ){

    	/*
    	 * 画面遷移
    	 */
		FrameTop frameTop = new FrameTop();
		// The current window is disposed before the top window is opened, so only one window is
		// shown at a time.
		jFrame.dispose();
		frameTop.openFrame();
		
    }

}
