/*
 * Opens a file chooser limited to .kif files, starting from the path currently typed in the linked
 * text field. When the user approves a choice, it writes the chosen file's absolute path back into
 * that field.
 */
package frame;

import frame.common.JTextFieldHint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * FrameConfigで、ベースファイルの選択に対するアクションリスナー。
 *
 */
public class FrameConfigActionButtonClickBaseFilePath implements ActionListener{
	
	JFrame jFrame;
	JTextFieldHint jTextField;

	public FrameConfigActionButtonClickBaseFilePath(JFrame jFrame, JTextFieldHint jTextField) {
		this.jFrame = jFrame;
		this.jTextField = jTextField;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		File selectedFile;
		// A file path works here as a start point, because the chooser falls back to the nearest
		// existing parent folder.
		File filePath = new File(jTextField.getText());
		JFileChooser fileChooser = new JFileChooser(filePath);
		int selected = 0;

		fileChooser.setDialogTitle("ベースファイルの選択");
		FileFilter filter = new FileNameExtensionFilter("KIFファイル", "kif", "KIF");
		fileChooser.setFileFilter(filter);
		// With the all-files filter removed, the KIF filter is the only one offered.
		fileChooser.setAcceptAllFileFilterUsed(false);
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// A save dialog is used, so the user can type and accept a file name that does not exist
		// yet.
		selected = fileChooser.showSaveDialog(jFrame);

		// Cancel or an error leaves the field text unchanged.
		if (selected == JFileChooser.APPROVE_OPTION) {
			selectedFile = fileChooser.getSelectedFile();
			jTextField.setText(selectedFile.getAbsolutePath());
		}
	}
}
