/*
 * Builds and shows a fixed-size settings window whose fields start from a saved properties file.
 * openFrame reads the base file path, Kakunou folder path, Sakusei folder path, Sakusei file name
 * and the default-file-name flag. If the file cannot be read, it keeps empty strings and a checked
 * box. It then lays out an input section, an output section and a three-button bar with two
 * GridBagLayouts, registering each component's constraints before adding it. The listeners get the
 * frame and the fields when they are built, so browsing, saving, cancelling and toggling all act
 * on the components created here.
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
 * Has no state beyond two holders of shared values; each openFrame call builds a separate window
 * from scratch.
 */
public class FrameConfig {
	/**
	 * Supplies the font name and the font sizes used for group titles, item titles, hint labels,
	 * text and buttons.
	 */
	FrameCommonValue frameCommonValue = new FrameCommonValue();
	/**
	 * Supplies the folder and file name of the properties file, and the key under which each
	 * setting is stored.
	 */
	CommonValue commonValue = new CommonValue();
	
	//openFrameメソッド
	public void openFrame() {
		/* インスタンス・変数 定義 */
		JFrame jFrame = new JFrame("設定変更");
		JPanel jPanel = new JPanel();
		JPanel jPanelButton = new JPanel();
		GridBagLayout gridBagLayout = new GridBagLayout();
		GridBagLayout gridBagLayoutButton = new GridBagLayout();
		// One constraints object serves every component in both panels.
		// GridBagLayout.setConstraints keeps a copy, so each block below only has to set the
		// fields it wants before the next block changes them.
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
		JTextFieldHint jTextFieldBaseFilePath = new JTextFieldHint(300);					//テキストフィールド
		JTextFieldHint jTextFieldSakuseiFolderPath = new JTextFieldHint(300);				//テキストフィールド
		JTextFieldHint jTextFieldKakunouFolderPath = new JTextFieldHint(300);
		JTextFieldHint jTextFieldSakuseiFileName = new JTextFieldHint(30);
		JButton jButtonBaseFilePath = new JButton("参照...");
		JButton jButtonKakunouFolderPath = new JButton("参照...");
		JButton jButtonSakuseiFolderPath = new JButton("参照...");
		JButton jButtonRun = new JButton("設定の保存");
		JButton jButtonDetailedConfig = new JButton("詳細な設定");
		JButton jButtonCancel = new JButton("キャンセル");
		JCheckBox jCheckBoxUseDefaultFileName = new JCheckBox("自動採番で作成");
		
		// Insets in pixels. For example, section titles use insetsLeft 40 and item titles use
		// insetsLeftIndent 60, so item titles sit 20 pixels further right than their section
		// heading.
		int insetsTop = 20;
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

		// Shown as a hint in the Sakusei file name field.
		String hintSakuseiFile = "Ｓａｍｐｌｅ";
		
		// Each browse listener gets the frame and the one path field it serves, so it can update
		// the text of that same field.
		FrameConfigActionButtonClickBaseFilePath frameConfigActionButtonClickBaseFilePath = new FrameConfigActionButtonClickBaseFilePath(jFrame, jTextFieldBaseFilePath);
		FrameConfigActionButtonClickKakunouFolderPath frameConfigActionButtonClickKakunouFolderPath = new FrameConfigActionButtonClickKakunouFolderPath(jFrame, jTextFieldKakunouFolderPath);
		FrameConfigActionButtonClickSakuseiFolderPath frameConfigActionButtonClickSakuseiFolderPath = new FrameConfigActionButtonClickSakuseiFolderPath(jFrame, jTextFieldSakuseiFolderPath);
		// The save listener gets all four text fields and the checkbox, so on click it reads
		// whatever they hold at that moment rather than the values loaded below.
		FrameConfigActionButtonClickRun frameConfigActionButtonClickRun = new FrameConfigActionButtonClickRun(jFrame, jTextFieldBaseFilePath, jTextFieldSakuseiFolderPath, jTextFieldKakunouFolderPath, jTextFieldSakuseiFileName, jCheckBoxUseDefaultFileName);
		FrameConfigActionButtonClickDetailedConfig frameConfigActionButtonClickDetailedConfig = new FrameConfigActionButtonClickDetailedConfig(jFrame);
		FrameConfigActionButtonClickCancel frameConfigActionButtonClickCancel = new FrameConfigActionButtonClickCancel(jFrame);
		// Gets the file name field so that changing the checkbox can act on it; its initial state
		// is set further down to match the loaded flag.
		FrameConfigActionCheckBoxSelectDefaultFileName frameConfigActionCheckBoxSelectDefaultFileName = new FrameConfigActionCheckBoxSelectDefaultFileName(jFrame, jTextFieldSakuseiFileName);

		// These starting values are what the window shows when the properties file is missing or
		// unreadable: empty paths and automatic naming turned on.
		Properties properties = new Properties();
		String propertiesBaseFilePath = "";
		String propertiesKakunouFolderPath = "";
		String propertiesSakuseiFolderPath = "";
		String propertiesSakuseiFileName = "";
		boolean propertiesUseDefaultFileName = true;
		// The window icon is loaded from the classpath, not from the properties folder, so it has
		// to be packaged with the classes.
		ClassLoader classLoader = this.getClass().getClassLoader();
		ImageIcon imageIcon = new ImageIcon(classLoader.getResource("default.png"));
		
		// The path is joined with a backslash, a Windows-style separator. The try-with-resources
		// closes the stream even when loading fails.
		try (InputStream inputStreamDefaultProperties = new FileInputStream(commonValue.propertiesFilePath + "\\" + commonValue.fileNameDefaultProperty)) {
			properties.load(inputStreamDefaultProperties);
			// A key that is absent from a file that did load makes getProperty return null, so
			// these variables can hold null instead of the empty-string defaults.
			propertiesBaseFilePath = properties.getProperty(commonValue.propertiesKeyBaseFilePath);
			propertiesKakunouFolderPath = properties.getProperty(commonValue.propertiesKeyKakunouFolderPath);
			propertiesSakuseiFolderPath = properties.getProperty(commonValue.propertiesKeySakuseiFolderPath);
			propertiesSakuseiFileName = properties.getProperty(commonValue.propertiesKeySakuseiFileName);
			//UseDefaultFileNameは"false"のときのみチェックなし（それ以外はチェックあり）
			if("false".equals(properties.getProperty(commonValue.propertiesKeyUseDefaultFileName))) {
				// The comparison is exact and case-sensitive, so values such as "FALSE", an empty
				// string or a missing key leave the box checked.
				propertiesUseDefaultFileName = false;
			}
		}catch(Exception e) {
			//読み込めない場合は初期値のまま
		}
		
		/* JFrame の設定 */
		jFrame.setIconImage(imageIcon.getImage());
		jFrame.setResizable(false);		//サイズを変更できなくする
		// The size is fixed because resizing is turned off above. Any extra vertical space is
		// shared between the grid rows, since every component below uses weighty 1.0.
		jFrame.setSize(800, 600);
		jFrame.setLocationRelativeTo(null);		//画面中央に表示
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);		//×ボタンを押すとプログラムを終了する
		
		// Rows 0 to 8 of this grid hold the input and output sections. Column 0 holds the section
		// titles, column 1 the item titles and browse buttons, and columns 2 to 4 the hints,
		// fields and name labels.
		jPanel.setLayout(gridBagLayout);
		jPanelButton.setLayout(gridBagLayoutButton);
		
		/* 入力設定 */
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Spans columns 0 and 1 so the section title is not held to the width of the item-title
		// column.
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// The first section title gets a 40-pixel top inset, while the output title uses 20, which
		// leaves extra space above the first section.
		gridBagConstraints.insets = new Insets(insetsTopFirst, insetsLeft, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelInputTitle, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// Item titles sit in column 1 with the 60-pixel indent, and their hint labels go in column
		// 2 on the same row.
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftIndent, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelBaseFileTitle, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// A left inset of 0 puts the hint label right next to the item title.
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelBaseFileHosoku, gridBagConstraints);

		// The browse button goes on the row below the title and is anchored EAST in column 1, so
		// it lines up with the right edge of the title column and sits beside its field.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottom, insetsRightInGroup);
		gridBagLayout.setConstraints(jButtonBaseFilePath, gridBagConstraints);

		// This block sets no anchor, so it keeps EAST from the button block above; putting a new
		// block between them would change that.
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.weightx = 10.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		// weightx 10 with HORIZONTAL fill makes the path field take most of the extra width.
		// Spanning columns 2 and 3 lets it reach the right margin, since this row has no name
		// label.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsRightInGroup, insetsBottom, insetsRight);
		gridBagLayout.setConstraints(jTextFieldBaseFilePath, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftIndent, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelKakunouFileTitle, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelKakunouFileHosoku, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottom, insetsRightInGroup);
		gridBagLayout.setConstraints(jButtonKakunouFolderPath, gridBagConstraints);

		// Unlike the base file field, this one spans only column 2, so column 3 is left for the
		// Kakunou file name label on the same row. Its anchor is again the EAST carried over from
		// the button block.
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 10.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsRightInGroup, insetsBottom, insetsRightInGroup);
		gridBagLayout.setConstraints(jTextFieldKakunouFolderPath, gridBagConstraints);

		// The fixed file name label takes columns 3 and 4 with a small weight, so nearly all extra
		// width still goes to the folder field.
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.weightx = 0.4;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsRightInGroup, insetsBottom, insetsRight);
		gridBagLayout.setConstraints(jLabelKakunouFileName, gridBagConstraints);

		/* 出力設定 */
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The output section repeats the input layout from row 5 down, with a 20-pixel top inset
		// instead of 40.
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelOutputTitle, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftIndent, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelSakuseiFolderTitle, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, insetsBottomInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelSakuseiFileHosoku, gridBagConstraints);

		// Bottom insets on this row are 0 because the checkbox in row 8 sits directly below and
		// already adds the section's bottom spacing.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, 0, 0, insetsRightInGroup);
		gridBagLayout.setConstraints(jButtonSakuseiFolderPath, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		// On row 7 the folder field, the name field and the fixed suffix label have weights 10, 5
		// and 1. Extra width goes mostly to the folder field, the name field gets less, and the
		// suffix label stays narrow.
		gridBagConstraints.weightx = 10.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsRightInGroup, 0, insetsRightInGroup);
		gridBagLayout.setConstraints(jTextFieldSakuseiFolderPath, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 5.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsRightInGroup, 0, insetsRightInGroup);
		gridBagLayout.setConstraints(jTextFieldSakuseiFileName, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsRightInGroup, 0, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelSakuseiFileName, gridBagConstraints);

		// Spans columns 3 and 4 so the checkbox sits under the file name field and its suffix
		// label.
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.weightx = 0.4;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Top and left are 0, so the checkbox sits directly under the file-name field.
		// The bottom of 20 closes the section.
		gridBagConstraints.insets = new Insets(0, 0, insetsBottom, insetsRight);
		gridBagLayout.setConstraints(jCheckBoxUseDefaultFileName, gridBagConstraints);

		/* ボタン */
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The button panel has its own GridBagLayout, and gridx alone sets the order: Cancel on
		// the left, the detailed-settings button in the middle and Save on the right. The order of
		// the add calls does not change this.
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// Each of the three buttons has weightx 1.0, so the extra width is split evenly between
		// their columns. The 60-pixel bottom inset leaves space at the foot of the window.
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomEnd, insetsRight);
		gridBagLayoutButton.setConstraints(jButtonCancel, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomEnd, insetsRight);
		gridBagLayoutButton.setConstraints(jButtonDetailedConfig, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomEnd, insetsRight);
		gridBagLayoutButton.setConstraints(jButtonRun, gridBagConstraints);

		/* 各文字・ボタン フォント設定 */
		jLabelInputTitle.setFont(new Font(frameCommonValue.defaultFont, Font.BOLD, frameCommonValue.defaultConfigGroupTitleLabelTextSize));
		// All fonts come from the shared values, so changing a size there restyles every window
		// that uses the same field.
		jLabelBaseFileTitle.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigTitleLabelTextSize));
		jLabelBaseFileHosoku.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelHosokuSize));
		jLabelKakunouFileTitle.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigTitleLabelTextSize));
		jLabelKakunouFileHosoku.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelHosokuSize));
		jLabelKakunouFileName.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jLabelOutputTitle.setFont(new Font(frameCommonValue.defaultFont, Font.BOLD, frameCommonValue.defaultConfigGroupTitleLabelTextSize));
		jLabelSakuseiFolderTitle.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigTitleLabelTextSize));
		jLabelSakuseiFileHosoku.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelHosokuSize));
		jLabelSakuseiFileName.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jTextFieldBaseFilePath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jTextFieldKakunouFolderPath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jTextFieldSakuseiFolderPath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jTextFieldSakuseiFileName.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		// Fills the fields with the loaded values. Setting the text here, after the listeners were
		// built with these fields, means the listeners see these values when they read the fields
		// later.
		jTextFieldBaseFilePath.setText(propertiesBaseFilePath);
		jTextFieldKakunouFolderPath.setText(propertiesKakunouFolderPath);
		jTextFieldSakuseiFolderPath.setText(propertiesSakuseiFolderPath);
		jTextFieldSakuseiFileName.setText(propertiesSakuseiFileName);
		// The hint is set after the text.
		jTextFieldSakuseiFileName.setHint(hintSakuseiFile);
		// Users cannot type into the path fields, so the path text is left for the browse
		// listeners that hold these fields.
		jTextFieldBaseFilePath.setEditable(false);
		jTextFieldSakuseiFolderPath.setEditable(false);
		jTextFieldKakunouFolderPath.setEditable(false);
		// The file name field starts locked and disabled when automatic naming is on, and editable
		// otherwise. This must match the checkbox state set just below, or the two would disagree
		// until the first toggle.
		if(propertiesUseDefaultFileName) {
			jTextFieldSakuseiFileName.setEditable(false);
			jTextFieldSakuseiFileName.setEnabled(false);
		}else {
			jTextFieldSakuseiFileName.setEditable(true);
			jTextFieldSakuseiFileName.setEnabled(true);
		}
		jCheckBoxUseDefaultFileName.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jCheckBoxUseDefaultFileName.setSelected(propertiesUseDefaultFileName);
		// The checkbox listener is attached after setSelected, and setSelected does not fire an
		// ActionEvent, so loading the saved flag does not run the toggle logic.
		jCheckBoxUseDefaultFileName.addActionListener(frameConfigActionCheckBoxSelectDefaultFileName);
		jButtonBaseFilePath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonKakunouFolderPath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonSakuseiFolderPath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonRun.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonDetailedConfig.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonCancel.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		
		/* ボタンにアクション設定 */
		jButtonBaseFilePath.addActionListener(frameConfigActionButtonClickBaseFilePath);
		// All listeners are attached before the window is shown, so no click can reach a button
		// that has nothing to handle it.
		jButtonKakunouFolderPath.addActionListener(frameConfigActionButtonClickKakunouFolderPath);
		jButtonSakuseiFolderPath.addActionListener(frameConfigActionButtonClickSakuseiFolderPath);
		jButtonRun.addActionListener(frameConfigActionButtonClickRun);
		jButtonDetailedConfig.addActionListener(frameConfigActionButtonClickDetailedConfig);
		jButtonCancel.addActionListener(frameConfigActionButtonClickCancel);

		/* 文字・テキストフィールドをJPanelに追加*/
		jPanel.add(jLabelInputTitle);
		// add is called without constraints, so GridBagLayout keeps the constraints registered
		// earlier for each component; passing a new constraints object here would replace them.
		jPanel.add(jLabelBaseFileTitle);
		jPanel.add(jLabelBaseFileHosoku);
		jPanel.add(jLabelKakunouFileTitle);
		jPanel.add(jLabelKakunouFileHosoku);
		jPanel.add(jLabelKakunouFileName);
		jPanel.add(jLabelOutputTitle);
		jPanel.add(jLabelSakuseiFolderTitle);
		jPanel.add(jLabelSakuseiFileHosoku);
		jPanel.add(jLabelSakuseiFileName);
		jPanel.add(jTextFieldBaseFilePath);
		jPanel.add(jTextFieldKakunouFolderPath);
		jPanel.add(jTextFieldSakuseiFolderPath);
		jPanel.add(jTextFieldSakuseiFileName);
		jPanel.add(jCheckBoxUseDefaultFileName);
		jPanel.add(jButtonBaseFilePath);
		jPanel.add(jButtonKakunouFolderPath);
		jPanel.add(jButtonSakuseiFolderPath);

		/* ボタンをJPanelに追加*/
		jPanelButton.add(jButtonRun);
		jPanelButton.add(jButtonDetailedConfig);
		jPanelButton.add(jButtonCancel);

		/* JFrame に JPanel を追加 */
		jFrame.getContentPane().add(jPanel, BorderLayout.NORTH);
		// Only the content pane is filled; the frame sets no layout itself and relies on the
		// default BorderLayout of the content pane.
		jFrame.getContentPane().add(jPanelButton, BorderLayout.SOUTH);

		/* JFrameを表示 */
		jFrame.setVisible(true);
	}
}
