/*
 * Moves from the top menu to the configuration screen. It builds a FrameConfig, disposes the top
 * window, then opens the configuration window.
 */
package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class FrameTopActionButtonClickConfig implements ActionListener{

	JFrame 					jFrame					;

	public FrameTopActionButtonClickConfig(JFrame jFrame2) {
		jFrame 				= jFrame2				;
	}

    @Override
    public void actionPerformed( ActionEvent e ){
    	
    	/*
    	 * 画面遷移
    	 */
		FrameConfig frameConfig = new FrameConfig();
		// Disposing before opening keeps a single window on screen.
		jFrame.dispose();
		frameConfig.openFrame();
    }

}
