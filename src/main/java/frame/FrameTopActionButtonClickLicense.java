/*
 * Asks for a license key in an input dialog and handles three outcomes. An exact match is written
 * as LicenseKey into license.properties under propertiesFilePath, confirmed in a message, and
 * followed by disposing the window and reopening the top menu so it re-reads the file. Any other
 * non-empty text shows a mismatch message. Cancelling or entering nothing does nothing. A failure
 * while writing shows an error message and leaves the current window open.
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

public class FrameTopActionButtonClickLicense implements ActionListener{

	JFrame 					jFrame					;
	FrameCommonValue frameCommonValue = new FrameCommonValue();
	/**
	 * Provides propertiesFilePath, the same folder FrameTop reads license.properties from.
	 */
	CommonValue commonValue = new CommonValue();

	public FrameTopActionButtonClickLicense(JFrame jFrame2) {
		jFrame 				= jFrame2				;
	}

    @Override
    public void actionPerformed( ActionEvent e ){
    	
        /*------------------------------
    	 * 各種オブジェクトの生成
         *----------------------------*/
    	FrameTop frameTop = new FrameTop();
    	// ダイアログのメッセージ
		JLabel jLabelDialogMessageLicenseInput 				= new JLabel( "ライセンスキー：" );
		JLabel jLabelDialogMessageLicenseInputError 		= new JLabel( "ライセンスキーの登録が失敗しました。" );
		JLabel jLabelDialogMessageLicenseInputDone 			= new JLabel( "ライセンスキーを登録しました。" );
		JLabel jLabelDialogMessageLicenseInputDisagreement 	= new JLabel( "ライセンスキーが正しくありません。" );
		
        /*------------------------------
    	 * ラベルの設定
         *----------------------------*/
		jLabelDialogMessageLicenseInput.setFont(new Font( "メイリオ", Font.PLAIN, 12 ));
		jLabelDialogMessageLicenseInputError.setFont(new Font( "メイリオ", Font.PLAIN, 12 ));
		jLabelDialogMessageLicenseInputDone.setFont(new Font( "メイリオ", Font.PLAIN, 12 ));

        /*------------------------------
    	 * ダイアログメッセージの生成
         *----------------------------*/
		String value = JOptionPane.showInputDialog(
				jFrame
				,jLabelDialogMessageLicenseInput
			    ,"ライセンスキーの登録" // タイトル
				,JOptionPane.INFORMATION_MESSAGE 
		);

        /*------------------------------
    	 * ライセンス未入力、ライセンス正常、ライセンス異常の判別
         *----------------------------*/

        //＜ライセンス正常の場合＞ 
		if( "LICENSE_KEY_PLACEHOLDER".equals(value) ){

			// プロパティの作成
			Properties properties = new Properties();
			// プロパティファイルのコメント
			String propertiesComments = "LicenseInput";
			// ライセンスプロパティのセット
			properties.setProperty("LicenseKey", "LICENSE_KEY_PLACEHOLDER");
			
			// プロパティファイルへの接続
			try{
				// FileOutputStream creates or overwrites the file. If the folder does not exist,
				// the exception jumps to the catch block before any success message is shown.
				OutputStream outputStreamLicenseKeyProperties = new FileOutputStream( commonValue.propertiesFilePath + "\\" + "license.properties" );
				properties.store( outputStreamLicenseKeyProperties, propertiesComments );
				// ダイアログメッセージの指定
				jLabelDialogMessageLicenseInputDone.setFont(new Font( "メイリオ", Font.PLAIN, 12 ));
				JOptionPane.showMessageDialog(
						jFrame
						,jLabelDialogMessageLicenseInputDone
				);
				// トップ画面に遷移
				jFrame.dispose();
				// A fresh top window re-reads the file just written, so its license button appears
				// disabled and relabelled.
				frameTop.openFrame();
			}catch (Exception exception){
				// The catch block is reached by any exception from opening or storing the file,
				// and also from the steps after it.
				JOptionPane.showMessageDialog(
						jFrame
						,jLabelDialogMessageLicenseInputError
				);
			}

		//＜ライセンス異常の場合＞ 
		}else if ( value != null && !"".equals(value) ){
			// This branch runs only for non-empty text that is not an exact match; for example,
			// the key with a trailing space lands here. A null from cancelling or an empty entry
			// skips both branches silently.
			jLabelDialogMessageLicenseInputDisagreement.setFont(new Font( "メイリオ", Font.PLAIN, 12 ));
			JOptionPane.showMessageDialog(
				jFrame
				,jLabelDialogMessageLicenseInputDisagreement
			);

		}
		
    }

}
