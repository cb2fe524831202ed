package frame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JRadioButton;

/**
 * Keeps the output pair exclusive without a ButtonGroup. UTF-8 always takes the opposite of
 * Shift_JIS's new state, so a click that deselects Shift_JIS selects UTF-8.
 */
public class FrameDetailedConfigActionRadioButtonSelectOutputShiftJIS implements ActionListener{

	// 変数定義
	JFrame jFrame;
	JRadioButton jRadioButtonOutputShiftJIS;
	JRadioButton jRadioButtonOutputUTF_8;
	
	// コンストラクタ
	public FrameDetailedConfigActionRadioButtonSelectOutputShiftJIS(JFrame jFrame,
			JRadioButton jRadioButtonOutputShiftJIS,
			JRadioButton jRadioButtonOutputUTF_8){
		
		this.jFrame = jFrame;
		this.jRadioButtonOutputShiftJIS = jRadioButtonOutputShiftJIS;
		this.jRadioButtonOutputUTF_8 = jRadioButtonOutputUTF_8;

	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// イベント発生元オブジェクトを取得
		JRadioButton jRadioButton = (JRadioButton)e.getSource();
		
		// イベント発生元の選択状態に合わせて、もう一方のラジオボタンの選択を切り替える
		if (jRadioButton.isSelected()) {
			jRadioButtonOutputUTF_8.setSelected(false);
		} else {
			jRadioButtonOutputUTF_8.setSelected(true);
		}

	}

}
