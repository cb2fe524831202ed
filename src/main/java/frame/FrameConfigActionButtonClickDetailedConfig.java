/*
 * Replaces the given frame with a new detailed-settings frame, disposing the old frame before
 * opening the new one.
 */
package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * 詳細設定を立ち上げるボタンに対するリスナー。
 *
 */
public class FrameConfigActionButtonClickDetailedConfig implements ActionListener {

	JFrame jFrame;
	
	public FrameConfigActionButtonClickDetailedConfig(JFrame jFrame) {
		this.jFrame = jFrame;
	}
	
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		FrameDetailedConfig frameDetailedConfig = new FrameDetailedConfig();
		
		jFrame.dispose();
		frameDetailedConfig.openFrame();
	}

}
