/*
 * Lets the user choose the destination folder for created files. A chooser that accepts only
 * directories opens at the linked field's current text, and an approved choice is written back to
 * the field as an absolute path with a trailing separator.
 */
package frame;

import frame.common.JTextFieldHint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * FrameConfigで、作成ファイルの格納先ディレクトリに対するアクションリスナー。
 *
 */
public class FrameConfigActionButtonClickSakuseiFolderPath implements ActionListener{

	JFrame jFrame;
	JTextFieldHint jTextField;

	public FrameConfigActionButtonClickSakuseiFolderPath(JFrame jFrame, JTextFieldHint jTextField) {
		this.jFrame = jFrame;
		this.jTextField = jTextField;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		File filePath = new File(jTextField.getText());
		JFileChooser fileChooser = new JFileChooser(filePath);
		File selectedFile;
		int selected = 0;

		fileChooser.setDialogTitle("作成ファイルの格納先の選択");
		// Only directories can be selected; files are shown for navigation but cannot be accepted.
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setAcceptAllFileFilterUsed(false);
		selected = fileChooser.showSaveDialog(jFrame);

		if (selected == JFileChooser.APPROVE_OPTION) {
			selectedFile = fileChooser.getSelectedFile();
			// The trailing separator means choosing D:\out stores D:\out\ in the field.
			jTextField.setText(selectedFile.getAbsolutePath() + File.separator);
		}
	}
}
