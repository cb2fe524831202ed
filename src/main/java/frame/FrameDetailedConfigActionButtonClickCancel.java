/*
 * Cancel button listener: it disposes of the detailed settings window without saving and opens the
 * basic settings frame through a new FrameConfig.
 */
package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class FrameDetailedConfigActionButtonClickCancel implements ActionListener{
	
	// 変数定義
	JFrame jFrame;

	// コンストラクタ
	public FrameDetailedConfigActionButtonClickCancel(JFrame jFrame){

		this.jFrame = jFrame;
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		FrameConfig frameConfig = new FrameConfig();

		// ウィンドウを閉じる
		jFrame.dispose();
		// 基本設定フレームを開く
		frameConfig.openFrame();
		
	}

}
