/*
 * Ties a text field to a check box. While the box is checked the field is both non-editable and
 * disabled, and clearing the box restores both. The field therefore accepts input only when the
 * box is clear.
 */
package frame;

import frame.common.JTextFieldHint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

public class FrameRunConfigActionCheckBoxSelectDefaultFileName implements ActionListener{

	JFrame 					jFrame				;
	JTextFieldHint			jTextField			;

	public FrameRunConfigActionCheckBoxSelectDefaultFileName(JFrame jFrame2,JTextFieldHint jTextField2) {
		jFrame 				= jFrame2;
		jTextField 			= jTextField2;
	}

    @Override
    public void actionPerformed( ActionEvent e ){
    	// The cast requires this listener to be registered on a JCheckBox; any other event source
    	// throws ClassCastException.
    	JCheckBox jCheckBox = (JCheckBox) e.getSource();
		if( jCheckBox.isSelected() ) {
			jTextField.setEditable( false );
			jTextField.setEnabled( false );
		}else {
			jTextField.setEditable( true );
			jTextField.setEnabled( true );
		}
    }

}
