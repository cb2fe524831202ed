package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JRadioButton;

/**
 * Keeps the ShiftJIS input button opposite to the clicked button. Selecting the clicked button
 * clears ShiftJIS, and deselecting it selects ShiftJIS again.
 */
public class FrameDetailedConfigActionRadioButtonSelectOutputUTF_8 implements ActionListener{

	JFrame 						jFrame									;
	JRadioButton 				jRadioButtonInputShiftJIS				;
	JRadioButton 				jRadioButtonInputUTF_8					;


	public FrameDetailedConfigActionRadioButtonSelectOutputUTF_8(
			JFrame 			jFrame2
			,JRadioButton 	jRadioButtonInputShiftJIS2
			,JRadioButton 	jRadioButtonInputUTF_82
		) {
		jFrame 							= jFrame2					;
		jRadioButtonInputShiftJIS 		= jRadioButtonInputShiftJIS2;
		jRadioButtonInputUTF_8 			= jRadioButtonInputUTF_82	;
	}

    @Override
    public void actionPerformed( ActionEvent e ){
    	// The event source must be a JRadioButton, or this cast throws ClassCastException.
    	JRadioButton jRadioButton = (JRadioButton) e.getSource();
		if( jRadioButton.isSelected() ) {
			jRadioButtonInputShiftJIS.setSelected( false );
		}else {
			jRadioButtonInputShiftJIS.setSelected( true );
		}
    }

}
