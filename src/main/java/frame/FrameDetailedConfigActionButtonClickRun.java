/*
 * Save button listener for the detailed settings window. After a yes/no confirmation it writes the
 * four radio button states as "true" or "false" strings to the detailed properties file. It then
 * shows a success dialog, closes the window and reopens the basic settings frame. These are the
 * exact strings the frame's loader compares against, so a saved file restores the same selection
 * next time. If writing fails it shows an error dialog and leaves the window open.
 */
package frame;

import common.CommonValue;

import frame.common.FrameCommonValue;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class FrameDetailedConfigActionButtonClickRun implements ActionListener{
	
	// 変数定義
	JFrame jFrame;
	/**
	 * These are the same button instances shown in the frame, so isSelected gives their state at
	 * the moment Run is clicked.
	 */
	JRadioButton jRadioButtonInputShiftJIS;
	JRadioButton jRadioButtonInputUTF_8;
	JRadioButton jRadioButtonOutputShiftJIS;
	JRadioButton jRadioButtonOutputUTF_8;

	// コンストラクタ
	public FrameDetailedConfigActionButtonClickRun(JFrame jFrame,
			JRadioButton jRadioButtonInputShiftJIS,
			JRadioButton jRadioButtonInputUTF_8,
			JRadioButton jRadioButtonOutputShiftJIS,
			JRadioButton jRadioButtonOutputUTF_8) {

		this.jFrame = jFrame;
		this.jRadioButtonInputShiftJIS = jRadioButtonInputShiftJIS;
		this.jRadioButtonInputUTF_8 = jRadioButtonInputUTF_8;
		this.jRadioButtonOutputShiftJIS = jRadioButtonOutputShiftJIS;
		this.jRadioButtonOutputUTF_8 = jRadioButtonOutputUTF_8;

	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		FrameConfig frameConfig = new FrameConfig();
		FrameCommonValue frameCommonValue = new FrameCommonValue();
		CommonValue commonValue = new CommonValue();

		// ダイアログ定義
		JLabel jLabelDialogMessagePreRun = new JLabel("設定値を保存してよろしいですか？");
		JLabel jLabelDialogMessagePostRun = new JLabel("設定値の保存が完了しました。");
		JLabel jLabelDialogMessageRunError = new JLabel("設定値の保存が失敗しました。");

		// ファイル設定準備
		Properties properties = new Properties();
		// Properties.store writes this text as a comment header at the top of the file.
		String propertiesComments = "FrameDatailedConfig";
		
		// フォント設定
		jLabelDialogMessagePreRun.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
		
		// 確認ダイアログ いいえの場合は動作なし
		int value = JOptionPane.showConfirmDialog(jFrame, jLabelDialogMessagePreRun, frameCommonValue.defaultInformationDialogTitle, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
		 // Any answer other than Yes, including closing the dialog, returns before anything is
		 // written.
		 if ( value != JOptionPane.YES_OPTION) {
			 return;
		 }

		// 設定情報をセット
		properties.setProperty(commonValue.propertiesKeyInputShiftJIS, String.valueOf(jRadioButtonInputShiftJIS.isSelected()));
		// String.valueOf(boolean) yields "true" or "false", which matches the strings the frame's
		// loader tests for.
		properties.setProperty(commonValue.propertiesKeyInputUTF_8, String.valueOf(jRadioButtonInputUTF_8.isSelected()));
		properties.setProperty(commonValue.propertiesKeyOutputShiftJIS, String.valueOf(jRadioButtonOutputShiftJIS.isSelected()));
		properties.setProperty(commonValue.propertiesKeyOutputUTF_8, String.valueOf(jRadioButtonOutputUTF_8.isSelected()));
		
		// 設定ファイルに出力
		try (OutputStream outputStreamDetailProperties = new FileOutputStream(commonValue.propertiesFilePath + "\\" + commonValue.fileNameDetailProperty)) {

			properties.store(outputStreamDetailProperties,propertiesComments);

		} catch (Exception e2) {
			// 保存失敗ダイアログ表示
			JOptionPane.showMessageDialog(jFrame, jLabelDialogMessageRunError);
			// Returning here keeps the window open, so the user can try again or cancel.
			return ;
		}

		// フォントサイズをセット
		jLabelDialogMessagePostRun.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
		// 保存完了ダイアログ表示
		JOptionPane.showMessageDialog(jFrame, jLabelDialogMessagePostRun);

		// 画面を閉じて、基本設定フレームを開く
		jFrame.dispose();
		// The window is disposed before the basic frame opens, so only the basic frame stays on
		// screen.
		frameConfig.openFrame();
		
	}

}
