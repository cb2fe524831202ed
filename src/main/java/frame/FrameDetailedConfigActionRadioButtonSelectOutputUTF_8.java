package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JRadioButton;

/**
 * Keeps the output Shift_JIS button opposite to the clicked button. Selecting the clicked button
 * clears Shift_JIS, and deselecting it selects Shift_JIS again.
 */
public class FrameDetailedConfigActionRadioButtonSelectOutputUTF_8 implements ActionListener{

	JFrame 						jFrame									;
	JRadioButton 				jRadioButtonOutputShiftJIS				;
	JRadioButton 				jRadioButtonOutputUTF_8					;


	public FrameDetailedConfigActionRadioButtonSelectOutputUTF_8(
			JFrame 			jFrame2
			,JRadioButton 	jRadioButtonOutputShiftJIS2
			,JRadioButton 	jRadioButtonOutputUTF_82
		) {
		jFrame 							= jFrame2					;
		jRadioButtonOutputShiftJIS 		= jRadioButtonOutputShiftJIS2;
		jRadioButtonOutputUTF_8 			= jRadioButtonOutputUTF_82	;
	}

    @Override
    public void actionPerformed( ActionEvent e ){
    	// The event source must be a JRadioButton, or this cast throws ClassCastException.
    	JRadioButton jRadioButton = (JRadioButton) e.getSource();
		if( jRadioButton.isSelected() ) {
			jRadioButtonOutputShiftJIS.setSelected( false );
		}else {
			jRadioButtonOutputShiftJIS.setSelected( true );
		}
    }

}
