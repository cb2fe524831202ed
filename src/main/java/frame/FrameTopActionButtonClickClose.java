/*
 * Ends the running program with exit status 0 when clicked, without disposing the window or saving
 * anything first.
 */
package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class FrameTopActionButtonClickClose implements ActionListener{

	JFrame 					jFrame					;

	public FrameTopActionButtonClickClose(JFrame jFrame2) {
		jFrame 				= jFrame2				;
	}

    @Override
    public void actionPerformed( ActionEvent e ){
    	
    	/*
    	 * システム終了
    	 */
		System.exit(0);
    }

}
