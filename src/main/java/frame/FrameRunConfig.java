/*
 * Builds and shows a fixed-size window where the user picks the inputs and output for a merge of
 * .kif game-record files: a base file, a folder for the variation files, an output folder and an
 * output file name. The window opens prefilled from a properties file if it can be read. openFrame
 * does everything in one pass: it loads saved values, places every component with one reused
 * GridBagConstraints, attaches listener objects that were given references to the frame and the
 * fields, and only then shows the frame. The listeners share those live component objects, so what
 * the user enters is there for them to read.
 */
package frame;

import common.CommonValue;

import frame.common.FrameCommonValue;
import frame.common.JTextFieldHint;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Holds no window state between calls; each openFrame call builds a separate frame with its own
 * components and listeners.
 */
public class FrameRunConfig {

	/**
	 * Supplies the font name and the font sizes used for every label, field, checkbox and button
	 * below.
	 */
	FrameCommonValue frameCommonValue = new FrameCommonValue();
	/**
	 * Supplies the properties folder, the file name and the property keys used to prefill the
	 * fields.
	 */
	CommonValue commonValue = new CommonValue();

	/**
	 * Instance method, not a static entry point, so a caller must create a FrameRunConfig first;
	 * it only delegates to openFrame.
	 */
	public void main() {

		openFrame();
	}

	/**
	 * Works in a fixed order: create components and listeners, load saved values, configure the
	 * frame, register grid constraints, set fonts and initial state, attach listeners, add
	 * components, then show.
	 */
	public void openFrame() {

		JFrame jFrame = new JFrame("マージ実行設定確認");
		JPanel jPanel  = new JPanel();
		JPanel jPanelButton= new JPanel();
		GridBagLayout gridBagLayout = new GridBagLayout();
		GridBagLayout gridBagLayoutButton= new GridBagLayout();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		JLabel jLabelInputTitle = new JLabel("入力設定");
		JLabel jLabelBaseFileTitle = new JLabel("ベースファイル");
		JLabel jLabelBaseFileHosoku = new JLabel("（…変化（分岐）を追加する棋譜ファイル。すでに変化がある棋譜も可。）");
		JLabel jLabelKakunouFileTitle = new JLabel("変化ファイル");
		JLabel jLabelKakunouFileHosoku = new JLabel("（…ベースファイルに追加する棋譜ファイル。すでに変化がある棋譜は不可。）");
		JLabel jLabelKakunouFileName = new JLabel("＊．ｋｉｆ");
		JLabel jLabelSakuseiFileName = new JLabel("．ｋｉｆ");
		JLabel jLabelOutputTitle = new JLabel("出力設定");
		JLabel jLabelSakuseiFolderTitle = new JLabel("作成ファイル");
		JLabel jLabelSakuseiFileHosoku = new JLabel("（…ベースファイルと変化ファイルを基に、新たに作成される棋譜ファイル。）");

		// The path and name fields are JTextFieldHint rather than plain JTextField because the
		// name field later gets a placeholder through setHint.
		JTextFieldHint jTextFieldBaseFilePath = new JTextFieldHint(300);
		JTextFieldHint jTextFieldSakuseiFolderPath = new JTextFieldHint(300);
		JTextFieldHint jTextFieldKakunouFolderPath = new JTextFieldHint(300);
		JTextFieldHint jTextFieldSakuseiFileName = new JTextFieldHint(30);

		// The three buttons share the same caption, so only the listener attached later tells them
		// apart.
		JButton jButtonBaseFilePath           = new JButton("参照...");
		JButton jButtonKakunouFolderPath      = new JButton("参照...");
		JButton jButtonSakuseiFolderPath      = new JButton("参照...");
		JButton jButtonRun          = new JButton("マージ実行");
		JButton jButtonCancel       = new JButton("キャンセル");

		// This checkbox decides whether the output name field is usable; its initial state and the
		// field's enabled state are kept in step by hand further down.
		JCheckBox jCheckBoxUseDefaultFileName = new JCheckBox("自動採番で作成");

		int insetsTop = 20;              // 上下左右　画面
		int insetsTopFirst = 40;
		int insetsTopInGroup = 5;
		int insetsLeft = 40;
		int insetsLeftIndent = 60;
		int insetsLeftInGroup = 5;
		int insetsBottom = 20;
		int insetsBottomInGroup = 5;
		int insetsBottomEnd = 60;
		int insetsRight = 40;
		int insetsRightInGroup = 5;

		// Placeholder for the output name field, applied with setHint after the saved text is set.
		String hintSakuseiFile = "Ｓａｍｐｌｅ";

		// Each listener receives the frame and references to the field objects themselves, not
		// copies of their text.
		FrameRunConfigActionButtonClickBaseFilePath          frameRunConfigActionButtonClickBaseFilePath  = new FrameRunConfigActionButtonClickBaseFilePath (jFrame, jTextFieldBaseFilePath);
		FrameRunConfigActionButtonClickKakunouFolderPath     frameRunConfigActionButtonClickKakunouFolderPath = new FrameRunConfigActionButtonClickKakunouFolderPath (jFrame, jTextFieldKakunouFolderPath);
		FrameRunConfigActionButtonClickSakuseiFolderPath     frameRunConfigActionButtonClickSakuseiFolderPath     = new FrameRunConfigActionButtonClickSakuseiFolderPath     (jFrame, jTextFieldSakuseiFolderPath);
		// The run listener is the only one given all four fields and the checkbox together.
		FrameRunConfigActionButtonClickRun frameRunConfigActionButtonClickRun = new FrameRunConfigActionButtonClickRun (jFrame, jTextFieldBaseFilePath, jTextFieldKakunouFolderPath, jTextFieldSakuseiFolderPath, jTextFieldSakuseiFileName, jCheckBoxUseDefaultFileName);
		FrameRunConfigActionButtonClickCancel                frameRunConfigActionButtonClickCancel        = new FrameRunConfigActionButtonClickCancel(jFrame);
		FrameRunConfigActionCheckBoxSelectDefaultFileName    frameRunConfigActionCheckBoxSelectDefaultFileName = new FrameRunConfigActionCheckBoxSelectDefaultFileName(jFrame, jTextFieldSakuseiFileName);

		// Defaults used when the properties file cannot be read: empty paths and name, and
		// automatic numbering switched on.
		Properties properties = new Properties();
		String propertiesBaseFilePath = "";
		String propertiesKakunouFolderPath = "";
		String propertiesSakuseiFolderPath = "";
		String propertiesSakuseiFileName = "";
		boolean propertiesUseDefaultFileName = true;
		// The icon is looked up at the classpath root through this class's loader, so default.png
		// must be packaged as a top-level resource.
		ClassLoader classLoader = this.getClass().getClassLoader();
		ImageIcon imageIcon = new ImageIcon(classLoader.getResource("default.png"));

		// The path is joined with a backslash, which is the Windows separator. Try-with-resources
		// closes the stream whether or not loading succeeds.
		try (InputStream inputStreamDefaultProperties = new FileInputStream(commonValue.propertiesFilePath + "\\" + commonValue.fileNameDefaultProperty)) {

			properties.load(inputStreamDefaultProperties);
			// getProperty returns null for a key that is absent, and that null replaces the
			// empty-string default set above.
			propertiesBaseFilePath                = properties.getProperty(commonValue.propertiesKeyBaseFilePath);
			propertiesKakunouFolderPath     = properties.getProperty(commonValue.propertiesKeyKakunouFolderPath);
			propertiesSakuseiFolderPath     = properties.getProperty(commonValue.propertiesKeySakuseiFolderPath);
			propertiesSakuseiFileName       = properties.getProperty(commonValue.propertiesKeySakuseiFileName);
			// Only the exact text "false" turns automatic numbering off. A missing key, "FALSE",
			// "no" or any other value leaves it on, because the comparison is case-sensitive and
			// the default is true.
			if("false".equals(properties.getProperty(commonValue.propertiesKeyUseDefaultFileName))) {
				propertiesUseDefaultFileName = false;
			}

		} catch (Exception e) {
			// 設定ファイルを読めない場合は初期値のまま
		}

		// フレームの設定
		jFrame.setIconImage(imageIcon.getImage());
		// setSize comes before setLocationRelativeTo so that centering uses the final 800x600
		// size. If the order were reversed, the frame would be centered at its initial size and
		// end up off-center.
		jFrame.setResizable(false);                               // リサイズ不可
		jFrame.setSize(800, 600);                                 // フレームサイズ
		jFrame.setLocationRelativeTo(null);                       // フレーム位置（画面中央）
		// Closing this window ends the whole JVM, not just this frame.
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);    // クローズ操作

		// The settings and the two action buttons use separate panels, each with its own
		// GridBagLayout, so button constraints below are registered on gridBagLayoutButton.
		jPanel.setLayout(gridBagLayout);
		jPanelButton.setLayout(gridBagLayoutButton);

		// ボタン以外 コンポーネントのGridBagLayout設定
		// 入力設定
		// 全体ラベル
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		// A single GridBagConstraints object is reused for every component. setConstraints stores
		// a copy, so later changes do not affect earlier components. However, any field not
		// reassigned in a block keeps its previous value. Column 0 holds the group titles, which
		// span two columns. Column 1 holds the item labels and browse buttons, and columns 2 to 4
		// hold descriptions, fields and suffix labels.
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 2;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// The first row alone gets a 40-pixel top inset, which sets the gap between the window top
		// and the input group title.
		gridBagConstraints.insets = new Insets(insetsTopFirst, insetsLeft, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelInputTitle, gridBagConstraints);

		// ベースファイル ラベル
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// The item label has a 60-pixel left inset against the group title's 40, which indents it
		// by 20 pixels under the title.
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftIndent, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelBaseFileTitle, gridBagConstraints);

		// ベースファイル 補足
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// A left inset of 0 keeps the description right beside its item label in the same row.
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelBaseFileHosoku, gridBagConstraints);

		// ベースファイル ボタン
		gridBagConstraints.anchor     = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// A bottom inset of insetsBottom (20) ends each file group with a larger gap than the
		// 5-pixel in-group spacing.
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottom, insetsRightInGroup);
		gridBagLayout.setConstraints(jButtonBaseFilePath, gridBagConstraints);

		// ベースファイル テキストフィールド
		gridBagConstraints.gridheight = 1;
		// anchor is not set here, so it stays EAST from the button block. Spanning three columns
		// lets the base path field cover the width that the variation row divides between its
		// field and its suffix label.
		gridBagConstraints.gridwidth  = 3;
		// The column weights settle as column 2 = 10, column 3 = 5 (name field) and column 4 = 1
		// (extension label), with 0 for columns 0 and 1. Spare width therefore goes roughly
		// 10:5:1, so column 2 takes 10 of every 16 spare pixels.
		gridBagConstraints.weightx = 10.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftInGroup, insetsBottom, insetsRight);
		gridBagLayout.setConstraints(jTextFieldBaseFilePath, gridBagConstraints);

		// 変化ファイル ラベル
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftIndent, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelKakunouFileTitle, gridBagConstraints);

		// 変化ファイル 補足
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelKakunouFileHosoku, gridBagConstraints);

		// 変化ファイル ボタン
		gridBagConstraints.anchor     = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottom, insetsRightInGroup);
		gridBagLayout.setConstraints(jButtonKakunouFolderPath, gridBagConstraints);

		// 変化ファイル テキストフィールド
		gridBagConstraints.gridheight = 1;
		// anchor is again carried over as EAST. Here the field covers only column 2, leaving
		// columns 3 and 4 for the file-pattern label.
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 10.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftInGroup, insetsBottom, insetsRightInGroup);
		gridBagLayout.setConstraints(jTextFieldKakunouFolderPath, gridBagConstraints);

		// 変化ファイル ファイル名
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 2;
		// A spanning weight of 0.4 is below the 6 already held by columns 3 and 4, so this label
		// does not change how spare width is split.
		gridBagConstraints.weightx = 0.4;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftInGroup, insetsBottom, insetsRight);
		gridBagLayout.setConstraints(jLabelKakunouFileName, gridBagConstraints);

		// 出力設定
		// 全体ラベル
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 2;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// The output group title uses the regular 20-pixel top inset rather than the 40 used for
		// the very first row.
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelOutputTitle, gridBagConstraints);

		// 作成ファイル ラベル
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftIndent, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelSakuseiFolderTitle, gridBagConstraints);

		// 作成ファイル 補足
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelSakuseiFileHosoku, gridBagConstraints);

		// 作成ファイル ボタン
		gridBagConstraints.anchor     = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// A bottom inset of 0 on row 7 and a top inset of 0 on the checkbox in row 8 keep the
		// checkbox tight under the name field. The 20-pixel gap is applied below the checkbox
		// instead.
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, 0, insetsRightInGroup);
		gridBagLayout.setConstraints(jButtonSakuseiFolderPath, gridBagConstraints);

		// 作成ファイル テキストフィールド
		gridBagConstraints.anchor     = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 10.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftInGroup, 0, insetsRightInGroup);
		gridBagLayout.setConstraints(jTextFieldSakuseiFolderPath, gridBagConstraints);

		// 作成ファイル ファイル名 テキストフィールド
		gridBagConstraints.anchor     = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		// The name field's weight of 5 sets column 3's share of spare width, half that of the
		// folder field in column 2.
		gridBagConstraints.weightx = 5.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftInGroup, 0, insetsRightInGroup);
		gridBagLayout.setConstraints(jTextFieldSakuseiFileName, gridBagConstraints);

		// 作成ファイル 拡張子
		gridBagConstraints.anchor     = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftInGroup, 0, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelSakuseiFileName, gridBagConstraints);


		// 自動採番で作成 チェックボックス
		gridBagConstraints.anchor     = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		// Spanning columns 3 and 4 places the checkbox under both the name field and the extension
		// label.
		gridBagConstraints.gridwidth  = 2;
		gridBagConstraints.weightx = 0.4;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 0, insetsBottom, insetsRight);
		gridBagLayout.setConstraints(jCheckBoxUseDefaultFileName, gridBagConstraints);


		// ボタン設定
		// キャンセル ボタン
		gridBagConstraints.anchor     = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// insetsBottomEnd (60) leaves the largest gap in the window, between the buttons and the
		// bottom of the frame.
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomEnd, insetsRight);
		gridBagLayoutButton.setConstraints(jButtonCancel, gridBagConstraints);

		// マージ実行 ボタン
		gridBagConstraints.anchor     = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth  = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomEnd, insetsRight);
		gridBagLayoutButton.setConstraints(jButtonRun, gridBagConstraints);


		// コンポーネントの設定
		// フォント設定
		// 入力設定ラベル
		jLabelInputTitle   .setFont(new Font(frameCommonValue.defaultFont, Font.BOLD, frameCommonValue.defaultConfigGroupTitleLabelTextSize));
		jLabelBaseFileTitle.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigTitleLabelTextSize));
		jLabelBaseFileHosoku.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelHosokuSize));
		jLabelKakunouFileTitle.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigTitleLabelTextSize));
		jLabelKakunouFileHosoku.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelHosokuSize));
		jLabelKakunouFileName.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		// 出力設定ラベル
		jLabelOutputTitle   .setFont(new Font(frameCommonValue.defaultFont, Font.BOLD, frameCommonValue.defaultConfigGroupTitleLabelTextSize));
		jLabelSakuseiFolderTitle.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigTitleLabelTextSize));
		jLabelSakuseiFileHosoku.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelHosokuSize));
		jLabelSakuseiFileName.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		// テキストフィールド
		jTextFieldBaseFilePath          .setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jTextFieldKakunouFolderPath     .setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jTextFieldSakuseiFolderPath     .setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jTextFieldSakuseiFileName       .setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		// These may be null when a key was missing from the properties file, as noted above.
		jTextFieldBaseFilePath          .setText(propertiesBaseFilePath);
		jTextFieldKakunouFolderPath     .setText(propertiesKakunouFolderPath);
		jTextFieldSakuseiFolderPath     .setText(propertiesSakuseiFolderPath);
		jTextFieldSakuseiFileName       .setText(propertiesSakuseiFileName);
		jTextFieldSakuseiFileName       .setHint(hintSakuseiFile);
		// The three path fields are read-only, so users cannot type into them directly.
		jTextFieldBaseFilePath          .setEditable(false);
		jTextFieldSakuseiFolderPath     .setEditable(false);
		jTextFieldKakunouFolderPath     .setEditable(false);
		// 自動採番で作成 チェックボックス
		jCheckBoxUseDefaultFileName     .setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		// setSelected does not fire ActionEvents, so selecting the checkbox here never reaches the
		// listener added on the next line. That is why the name field's state is set by hand
		// below.
		jCheckBoxUseDefaultFileName     .setSelected(propertiesUseDefaultFileName);
		jCheckBoxUseDefaultFileName     .addActionListener(frameRunConfigActionCheckBoxSelectDefaultFileName);

		// Mirrors the checkbox's initial state. With automatic numbering on, the name field is
		// both read-only and disabled. With it off, the field is both editable and enabled.
		// Updating only one of the two flags would leave the field looking usable but ignoring
		// input, or the reverse.
		if(propertiesUseDefaultFileName) {
			jTextFieldSakuseiFileName.setEditable(false);
			jTextFieldSakuseiFileName.setEnabled(false);
		} else {
			jTextFieldSakuseiFileName.setEditable(true);
			jTextFieldSakuseiFileName.setEnabled(true);
		}

		// ボタン
		jButtonBaseFilePath .setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonKakunouFolderPath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonSakuseiFolderPath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonRun.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonCancel.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));

		// アクション設定
		// 入力設定ボタン
		jButtonBaseFilePath     .addActionListener(frameRunConfigActionButtonClickBaseFilePath);
		jButtonKakunouFolderPath.addActionListener(frameRunConfigActionButtonClickKakunouFolderPath);
		jButtonSakuseiFolderPath.addActionListener(frameRunConfigActionButtonClickSakuseiFolderPath);
		// マージ実行ボタン
		jButtonRun .addActionListener(frameRunConfigActionButtonClickRun);
		// キャンセルボタン
		jButtonCancel.addActionListener(frameRunConfigActionButtonClickCancel);

		// コンポーネントの追加
		// 入力設定関連
		jPanel.add(jLabelInputTitle);
		jPanel.add(jLabelBaseFileTitle);
		jPanel.add(jLabelBaseFileHosoku);
		jPanel.add(jLabelKakunouFileTitle);
		jPanel.add(jLabelKakunouFileHosoku);
		jPanel.add(jLabelKakunouFileName);
		// 出力設定関連
		jPanel.add(jLabelOutputTitle);
		jPanel.add(jLabelSakuseiFolderTitle);
		jPanel.add(jLabelSakuseiFileHosoku);
		jPanel.add(jLabelSakuseiFileName);
		jPanel.add(jTextFieldBaseFilePath);
		jPanel.add(jTextFieldKakunouFolderPath);
		jPanel.add(jTextFieldSakuseiFolderPath);
		jPanel.add(jTextFieldSakuseiFileName);
		jPanel.add(jCheckBoxUseDefaultFileName);
		// ボタン
		jPanel.add(jButtonBaseFilePath);
		jPanel.add(jButtonKakunouFolderPath);
		jPanel.add(jButtonSakuseiFolderPath);
		// These two buttons go into the separate button panel, whose layout received their
		// constraints.
		jPanelButton.add(jButtonRun);
		jPanelButton.add(jButtonCancel);

		// BorderLayout gives the NORTH panel its preferred height, so weighty has no spare height
		// to share out there. The leftover height of the 600-pixel frame stays between the two
		// panels, keeping the buttons at the bottom.
		jFrame.getContentPane().add(jPanel, BorderLayout.NORTH);
		// The frame is made visible only after this, so it first appears fully built and filled.
		jFrame.getContentPane().add(jPanelButton, BorderLayout.SOUTH);

		// 表示
		jFrame.setVisible(true);
	}

}
