/*
 * Mirror of the input Shift_JIS listener: Shift_JIS is set to the opposite of UTF-8's new state
 * after each click. Clicking a selected UTF-8 button deselects it and selects Shift_JIS, so the
 * input pair is never left with neither option on.
 */
package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JRadioButton;

public class FrameDetailedConfigActionRadioButtonSelectInputUTF_8 implements ActionListener{
	
	// 変数定義
	JFrame jFrame;
	JRadioButton jRadioButtonInputShiftJIS;
	JRadioButton jRadioButtonInputUTF_8;

	// コンストラクタ
	public FrameDetailedConfigActionRadioButtonSelectInputUTF_8(JFrame jFrame,
			JRadioButton jRadioButtonInputShiftJIS,
			JRadioButton jRadioButtonInputUTF_8) {

		this.jFrame = jFrame;
		this.jRadioButtonInputShiftJIS = jRadioButtonInputShiftJIS;
		this.jRadioButtonInputUTF_8 = jRadioButtonInputUTF_8;

	}
	
	@Override
	public void actionPerformed(ActionEvent e) {

		// イベント発生元オブジェクトを取得
		JRadioButton jRadioButton = (JRadioButton)e.getSource();
		// イベント発生元の選択状態に合わせて、もう一方のラジオボタンの選択を切り替える
		if (jRadioButton.isSelected()) {
			jRadioButtonInputShiftJIS.setSelected(false);
		} else {
			jRadioButtonInputShiftJIS.setSelected(true);
		}

	}

}
