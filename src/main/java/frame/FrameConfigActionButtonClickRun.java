/*
 * Save handler for the config frame. After a yes/no confirmation, it copies the four text fields
 * and the checkbox into a Properties object and writes them to the default properties file in the
 * user's home folder. It then reports success, disposes the frame and opens the top frame.
 * Answering no, closing the dialog or a failed write keeps the frame open, and a failed write
 * shows an error message.
 */
package frame;

import common.CommonValue;

import frame.common.FrameCommonValue;
import frame.common.JTextFieldHint;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * 実行ボタンが押されたときに、プロパティファイルに設定を保存するクラス。
 *
 */
public class FrameConfigActionButtonClickRun implements ActionListener {

	JFrame jFrame;

	JTextFieldHint jTextFieldBaseFilePath;
	JTextFieldHint jTextFieldKakunouFolderPath;
	JTextFieldHint jTextFieldSakuseiFolderPath;
	JTextFieldHint jTextFieldSakuseiFileName;
	JCheckBox jCheckBoxUseDefaultFileName;

	/**
	 * The Sakuseì folder field comes before the Kakunou folder field in the parameter list, unlike
	 * the field order. Callers must follow this order, or the two paths are saved under each
	 * other's keys.
	 */
	public FrameConfigActionButtonClickRun(JFrame jFrame,
			JTextFieldHint jTextFieldBaseFilePath,
			JTextFieldHint jTextFieldSakuseiFolderPath,
			JTextFieldHint jTextFieldKakunouFolderPath,
			JTextFieldHint jTextFieldSakuseiFileName,
			JCheckBox jCheckBoxUseDefaultFileName) {

		this.jFrame = jFrame;
		this.jTextFieldBaseFilePath = jTextFieldBaseFilePath;
		this.jTextFieldKakunouFolderPath = jTextFieldKakunouFolderPath;
		this.jTextFieldSakuseiFolderPath = jTextFieldSakuseiFolderPath;
		this.jTextFieldSakuseiFileName = jTextFieldSakuseiFileName;
		this.jCheckBoxUseDefaultFileName = jCheckBoxUseDefaultFileName;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// The top frame is built up front but opened only after a successful save.
		FrameTop frameTop = new FrameTop();
		
		CommonValue commonValues = new CommonValue();
		FrameCommonValue frameCommonValues = new FrameCommonValue();

		JLabel jLabelDialogMessagePreRun = new JLabel("設定値を保存してよろしいですか？");
		JLabel jLabelDialogMessagePostRun = new JLabel("設定値の保存が完了しました。");
		JLabel jLabelDialogMessageRunError = new JLabel("設定値の保存が失敗しました。");
		Properties properties = new Properties();

		String propertiesComments = "FrameConfig";

		jLabelDialogMessagePreRun.setFont(
				new Font(frameCommonValues.defaultFont,
						Font.PLAIN,
						frameCommonValues.defaultDialogLabelTextSize));

		int selectedValue = JOptionPane.showConfirmDialog(
				jFrame,
				jLabelDialogMessagePreRun,
				frameCommonValues.defaultInformationDialogTitle,
				JOptionPane.YES_NO_OPTION,
				JOptionPane.INFORMATION_MESSAGE);

		// Any answer other than yes, including closing the dialog, returns before anything is
		// written.
		if (selectedValue != JOptionPane.YES_OPTION)
			return;

		// Each field is read in its own try block, so a failed read stores an empty string for
		// that key and the other keys are still saved.
		try {
			properties.setProperty(commonValues.propertiesKeyBaseFilePath, jTextFieldBaseFilePath.getText());
		} catch (Exception e1) {
			properties.setProperty(commonValues.propertiesKeyBaseFilePath, "");
		}

		try {
			properties.setProperty(commonValues.propertiesKeyKakunouFolderPath, jTextFieldKakunouFolderPath.getText());
		} catch (Exception e1) {
			properties.setProperty(commonValues.propertiesKeyKakunouFolderPath, "");
		}

		try {
			properties.setProperty(commonValues.propertiesKeySakuseiFolderPath, jTextFieldSakuseiFolderPath.getText());
		} catch (Exception e1) {
			properties.setProperty(commonValues.propertiesKeySakuseiFolderPath, "");
		}

		try {
			properties.setProperty(commonValues.propertiesKeySakuseiFileName, jTextFieldSakuseiFileName.getText());
		} catch (Exception e1) {
			properties.setProperty(commonValues.propertiesKeySakuseiFileName, "");
		}
		
		// Saved as the text true or false.
		properties.setProperty(commonValues.propertiesKeyUseDefaultFileName,
				String.valueOf(jCheckBoxUseDefaultFileName.isSelected()));
		// The path is user.home joined with a backslash and the default file name, for example
		// C:\Users\me\default.properties. FileOutputStream replaces any existing content, and the
		// try-with-resources block closes the stream.
		try (OutputStream propertiesOutputStream = new FileOutputStream(
					commonValues.propertiesFilePath + "\\" + commonValues.fileNameDefaultProperty)) {

			properties.store(propertiesOutputStream, propertiesComments);
		} catch (Exception e1) {

			// Returning here skips the success message and keeps the config frame open, so the
			// user can try again.
			JOptionPane.showMessageDialog(jFrame, jLabelDialogMessageRunError);
			return;
		}

		jLabelDialogMessagePostRun.setFont(
				new Font(frameCommonValues.defaultFont,
						Font.PLAIN,
						frameCommonValues.defaultDialogLabelTextSize));
		JOptionPane.showMessageDialog(jFrame, jLabelDialogMessagePostRun);

		// The frame is closed only after the user dismisses the success message.
		jFrame.dispose();
		frameTop.openFrame();
	}
}
