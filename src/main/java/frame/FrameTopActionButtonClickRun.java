/*
 * Moves from the top menu to the run-configuration screen. It builds a FrameRunConfig, disposes
 * the top window, then opens the new screen.
 */
package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class FrameTopActionButtonClickRun implements ActionListener{

	JFrame 					jFrame					;

	public FrameTopActionButtonClickRun(JFrame jFrame2) {
		jFrame 				= jFrame2				;
	}

    @Override
    public void actionPerformed( ActionEvent e ){
    	
    	/*
    	 * 画面遷移
    	 */
		FrameRunConfig frameRunConfig = new FrameRunConfig();
		// Disposing first means only one window stays visible during the switch.
		jFrame.dispose();
		frameRunConfig.openFrame();
    }

}
