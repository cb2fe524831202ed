/*
 * Keeps the file-name field usable only while the default-file-name checkbox is cleared. Each
 * click sets the field's editable and enabled state to the opposite of the box's selection.
 */
package frame;

import frame.common.JTextFieldHint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

public class FrameConfigActionCheckBoxSelectDefaultFileName implements ActionListener {
	
	JFrame jFrame;
	JTextFieldHint jTextField;

	public FrameConfigActionCheckBoxSelectDefaultFileName(JFrame jFrame, JTextFieldHint jTextField) {
		this.jFrame = jFrame;
		this.jTextField = jTextField;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The event source is cast to JCheckBox, so this listener must be registered only on a
		// checkbox; any other source throws ClassCastException.
		JCheckBox jCheckBox = (JCheckBox) actionEvent.getSource();
		
		// デフォルトのファイル名を使う場合はファイル名の入力を無効にする
		if (jCheckBox.isSelected()) {
			jTextField.setEditable(false);
			jTextField.setEnabled(false);
		} else {
			jTextField.setEditable(true);
			jTextField.setEnabled(true);
		}
	}

}
