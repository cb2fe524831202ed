/*
 * Cancel handler for the config frame: it discards the frame without saving and opens the top
 * frame in its place.
 */
package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * FrameConfigで、キャンセルボタンに対するアクションリスナー。<br>
 * FrameTopを立ち上げて、フレームを閉じる。
 *
 */
public class FrameConfigActionButtonClickCancel implements ActionListener{
	
	JFrame jFrame;

	public FrameConfigActionButtonClickCancel(JFrame jFrame) {
		this.jFrame = jFrame;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		FrameTop frameTop = new FrameTop();
		// Text left unsaved in the fields is lost with the frame.
		jFrame.dispose();
		frameTop.openFrame();
	}
}
