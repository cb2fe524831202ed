/*
 * Paints a gray hint string over the field after normal painting, only while the field holds no
 * text and the hint is not empty; setHint repaints at once so a new hint appears without waiting
 * for input.
 */
package frame.common;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * 未入力のときにヒント文字を薄い色で表示するテキストフィールド。
 */
public class JTextFieldHint extends JTextField {

	// ヒント文字
	String hint = "";

	public JTextFieldHint(int columns) {
		super(columns);
	}

	public void setHint(String hint) {
		this.hint = hint;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// 文字が入力されていない場合のみヒントを表示
		if (getText().isEmpty() && !hint.isEmpty()) {
			Insets insets = getInsets();
			g.setColor(Color.GRAY);
			g.setFont(getFont());
			g.drawString(hint, insets.left, insets.top + g.getFontMetrics().getAscent());
		}
	}
}
