/*
 * Lets the user pick a folder for the linked text field through a directory-only chooser that
 * opens at the field's current path. On approval, it writes the folder's absolute path, followed
 * by the platform separator, into the field.
 */
package frame;

import frame.common.JTextFieldHint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * FrameConfigで、変化ファイルディレクトリに対するアクションリスナー。
 *
 */
public class FrameConfigActionButtonClickKakunouFolderPath implements ActionListener{

	JFrame jFrame;
	JTextFieldHint jTextField;

	public FrameConfigActionButtonClickKakunouFolderPath(JFrame jFrame, JTextFieldHint jTextField) {
		this.jFrame = jFrame;
		this.jTextField = jTextField;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The field's current text becomes the chooser's start point; the chooser uses the nearest
		// existing folder.
		File filePath = new File(jTextField.getText());
		JFileChooser fileChooser = new JFileChooser(filePath);
		File selectedFile;
		int selected = 0;

		fileChooser.setDialogTitle("変化ファイルの格納フォルダの選択");
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setAcceptAllFileFilterUsed(false);
		selected = fileChooser.showSaveDialog(jFrame);

		if (selected == JFileChooser.APPROVE_OPTION) {
			selectedFile = fileChooser.getSelectedFile();
			// The stored value always ends with a separator, so picking C:\data stores C:\data\.
			jTextField.setText(selectedFile.getAbsolutePath() + File.separator);
		}
	}
}
