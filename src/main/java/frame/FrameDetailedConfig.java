/*
 * Builds and shows the detailed settings window, where the user picks Shift_JIS or UTF-8 as the
 * character encoding for input files and for output files. openFrame creates the labels, four
 * radio buttons and two buttons, and reads the saved selections from a properties file. It then
 * lays the parts out on three GridBagLayout panels, attaches one listener object per control and
 * makes the frame visible. Each listener is given the frame and the same button instances shown
 * here, so it reads and changes their live state. The two radio pairs have no ButtonGroup; their
 * listeners keep each pair exclusive instead.
 */
package frame;

import common.CommonValue;

import frame.common.FrameCommonValue;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class FrameDetailedConfig {
	
	// 共用変数 作成
	FrameCommonValue frameCommonValue = new FrameCommonValue();
	/**
	 * Supplies the properties directory, the file name and the four keys used to load the initial
	 * selections; the save listener builds its own CommonValue and writes under the same keys.
	 */
	CommonValue commonValue = new CommonValue();
	
	// コンストラクタ
	public FrameDetailedConfig(){
		
		
	}

	// フレーム作成メソッド
	public void openFrame(){
		
		// 各部品作成
		JFrame jFrame = new JFrame("詳細な設定変更");
		// jPanel holds only the group title, jPanelMojiCode holds the two-row grid of sub-labels
		// and radio buttons, and jPanelButton holds the two buttons; each panel gets its own
		// GridBagLayout because constraints are registered per layout.
		JPanel jPanel = new JPanel();
		JPanel jPanelMojiCode = new JPanel();
		JPanel jPanelButton = new JPanel();
		GridBagLayout gridBagLayout = new GridBagLayout();
		GridBagLayout gridBagLayoutMojiCode = new GridBagLayout();
		GridBagLayout gridBagLayoutButton = new GridBagLayout();
		// One constraints object is reused for every component; GridBagLayout.setConstraints
		// stores a clone, so changing this object afterwards does not affect parts already
		// registered.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		JLabel jLabelMojiCodeTitle = new JLabel("文字コード設定");
		JLabel jLabelMojiCodeSubTitleInput = new JLabel("入力ファイル：");
		JLabel jLabelMojiCodeSubTitleOutput = new JLabel("出力ファイル：");
		JRadioButton jRadioButtonInputShiftJIS = new JRadioButton("シフトJISコード");
		JRadioButton jRadioButtonInputUTF_8 = new JRadioButton("Unicode（UTF-8）");
		JRadioButton jRadioButtonOutputShiftJIS = new JRadioButton("シフトJISコード");
		JRadioButton jRadioButtonOutputUTF_8 = new JRadioButton("Unicode（UTF-8）");
		JButton jButtonRun = new JButton("設定の保存");
		JButton jButtonCancel = new JButton("キャンセル");
		
		// 余白設定
		int insetsTop = 20;
		// Pixel insets: the InGroup values give tight spacing inside the encoding grid,
		// insetsTopFirst sets the larger gap above the title, insetsLeftIndent indents the
		// sub-labels past the radio columns, and insetsBottomEnd leaves room under the buttons.
		int insetsTopInGroup = 5;
		int insetsTopFirst = 40;
		int insetsLeft = 40;
		int insetsLeftIndent = 60;
		int insetsBottom = 20;
		int insetsBottomInGroup = 5;
		int insetsBottomEnd = 60;
		int insetsRight = 40;
		int insetsRightInGroup = 5;

		// イベント定義
		FrameDetailedConfigActionRadioButtonSelectInputShiftJIS frameDetailedConfigActionRadioButtonSelectInputShiftJIS = new FrameDetailedConfigActionRadioButtonSelectInputShiftJIS(jFrame, jRadioButtonInputShiftJIS, jRadioButtonInputUTF_8);
		// Each pair listener gets only the two buttons of its own pair, so input and output
		// selections never affect each other.
		FrameDetailedConfigActionRadioButtonSelectInputUTF_8 frameDetailedConfigActionRadioButtonSelectInputUTF_8 = new FrameDetailedConfigActionRadioButtonSelectInputUTF_8(jFrame, jRadioButtonInputShiftJIS, jRadioButtonInputUTF_8);
		FrameDetailedConfigActionRadioButtonSelectOutputShiftJIS frameDetailedConfigActionRadioButtonSelectOutputShiftJIS = new FrameDetailedConfigActionRadioButtonSelectOutputShiftJIS(jFrame, jRadioButtonOutputShiftJIS, jRadioButtonOutputUTF_8);
		FrameDetailedConfigActionRadioButtonSelectOutputUTF_8 frameDetailedConfigActionRadioButtonSelectOutputUTF_8 = new FrameDetailedConfigActionRadioButtonSelectOutputUTF_8(jFrame, jRadioButtonOutputShiftJIS, jRadioButtonOutputUTF_8);
		FrameDetailedConfigActionButtonClickRun frameDetailedConfigActionButtonClickRun = new FrameDetailedConfigActionButtonClickRun(jFrame, jRadioButtonInputShiftJIS, jRadioButtonInputUTF_8, jRadioButtonOutputShiftJIS, jRadioButtonOutputUTF_8);
		FrameDetailedConfigActionButtonClickCancel frameDetailedConfigActionButtonClickCancel = new FrameDetailedConfigActionButtonClickCancel(jFrame);

		// 設定ファイルから初期値読み込み準備
		Properties properties = new Properties();
		// Defaults select Shift_JIS for both input and output and leave UTF-8 off; they stay in
		// force when the file cannot be read or a key is missing.
		boolean propertiesInputShiftJIS = true;
		boolean propertiesInputUTF_8 = false;
		boolean propertiesOutputShiftJIS = true;
		boolean propertiesOutputUTF_8 = false;
		ClassLoader classLoader = this.getClass().getClassLoader();

		// ロゴアイコン作成
		ImageIcon imageIcon = new ImageIcon(classLoader.getResource("default.png"));

		// 設定ファイルから初期値読み込み ※エラーが発生した場合は初期値のまま
		try (InputStream inputStreamDetailProperties = new FileInputStream(commonValue.propertiesFilePath + "\\" + commonValue.fileNameDetailProperty)) {
			// The path joins the directory and file name with a backslash; if opening or loading
			// throws, none of the four flags below is changed.
			properties.load(inputStreamDetailProperties);
			// Only the exact string "false" turns Shift_JIS off and only "true" turns UTF-8 on;
			// for example InputShiftJIS=false with InputUTF_8=true selects UTF-8 alone, while
			// "FALSE" in capitals leaves Shift_JIS selected.
			if ( "false".equals(properties.getProperty(commonValue.propertiesKeyInputShiftJIS)) ) propertiesInputShiftJIS = false;
			if ( "true".equals(properties.getProperty(commonValue.propertiesKeyInputUTF_8)) ) propertiesInputUTF_8 = true;
			if ( "false".equals(properties.getProperty(commonValue.propertiesKeyOutputShiftJIS)) ) propertiesOutputShiftJIS = false;
			if ( "true".equals(properties.getProperty(commonValue.propertiesKeyOutputUTF_8)) ) propertiesOutputUTF_8 = true;
		} catch (Exception e){

		}
		
		// フレーム設定
		jFrame.setIconImage(imageIcon.getImage());
		// A fixed 800x380 window, centred on the screen by the null argument; closing it from the
		// title bar ends the whole application, whereas Cancel returns to the basic settings
		// frame.
		jFrame.setResizable(false);
		jFrame.setSize(800, 380);
		jFrame.setLocationRelativeTo(null);
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// 各部品の設定
		jPanel.setLayout(gridBagLayout);
		jPanelButton.setLayout(gridBagLayoutButton);
		jPanelMojiCode.setLayout(gridBagLayoutMojiCode);
		
		// 各部品の位置設定
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopFirst, insetsLeft, insetsTopInGroup, insetsRightInGroup);
		gridBagLayout.setConstraints(jLabelMojiCodeTitle, gridBagConstraints);

		// Every field is set again in each block even when it is unchanged, so each block stands
		// alone and blocks can be reordered without carrying over settings.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeftIndent, insetsBottom, insetsRightInGroup);
		// The input row is y=0: the sub-label is in column 0 with the 60-pixel indent, Shift_JIS
		// in column 1 and UTF-8 in column 2.
		gridBagLayoutMojiCode.setConstraints(jLabelMojiCodeSubTitleInput, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottom, insetsRightInGroup);
		gridBagLayoutMojiCode.setConstraints(jRadioButtonInputShiftJIS, gridBagConstraints);
		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottom, insetsRightInGroup);
		gridBagLayoutMojiCode.setConstraints(jRadioButtonInputUTF_8, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		// The output row is y=1 and uses the 5-pixel in-group top inset, so it sits closer to the
		// input row than the 20-pixel gap above that row.
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeftIndent, insetsBottom, insetsRightInGroup);
		gridBagLayoutMojiCode.setConstraints(jLabelMojiCodeSubTitleOutput, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeft, insetsBottom, insetsRightInGroup);
		gridBagLayoutMojiCode.setConstraints(jRadioButtonOutputShiftJIS, gridBagConstraints);
		
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTopInGroup, insetsLeft, insetsBottom, insetsRightInGroup);
		gridBagLayoutMojiCode.setConstraints(jRadioButtonOutputUTF_8, gridBagConstraints);

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomEnd, insetsRight);
		// Cancel takes column 0 anchored WEST and Run takes column 2 anchored EAST; column 1 is
		// empty and collapses to zero width, so the weights pass the extra width to the two button
		// columns and push the buttons apart.
		gridBagLayoutButton.setConstraints(jButtonCancel, gridBagConstraints);
		
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.insets = new Insets(insetsTop, insetsLeft, insetsBottomEnd, insetsRight);
		gridBagLayoutButton.setConstraints(jButtonRun, gridBagConstraints);

		// フォント設定
		jLabelMojiCodeTitle.setFont(new Font(frameCommonValue.defaultFont, Font.BOLD, frameCommonValue.defaultConfigGroupTitleLabelTextSize));
		jLabelMojiCodeSubTitleInput.setFont(new Font(frameCommonValue.defaultFont, Font.BOLD, frameCommonValue.defaultConfigSubTitleLabelTextSize));
		jLabelMojiCodeSubTitleOutput.setFont(new Font(frameCommonValue.defaultFont, Font.BOLD, frameCommonValue.defaultConfigSubTitleLabelTextSize));
		jRadioButtonInputShiftJIS.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jRadioButtonInputUTF_8.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jRadioButtonOutputShiftJIS.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jRadioButtonOutputUTF_8.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigLabelTextSize));
		jButtonRun.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));
		jButtonCancel.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultConfigButtonTextSize));

		// イベント設定
		jRadioButtonInputShiftJIS.addActionListener(frameDetailedConfigActionRadioButtonSelectInputShiftJIS);
		jRadioButtonInputUTF_8.addActionListener(frameDetailedConfigActionRadioButtonSelectInputUTF_8);
		jRadioButtonOutputShiftJIS.addActionListener(frameDetailedConfigActionRadioButtonSelectOutputShiftJIS);
		jRadioButtonOutputUTF_8.addActionListener(frameDetailedConfigActionRadioButtonSelectOutputUTF_8);
		jButtonRun.addActionListener(frameDetailedConfigActionButtonClickRun);
		jButtonCancel.addActionListener(frameDetailedConfigActionButtonClickCancel);

		// 各部品設定
		jPanel.add(jLabelMojiCodeTitle);	
		jPanelMojiCode.add(jLabelMojiCodeSubTitleInput);	
		jPanelMojiCode.add(jLabelMojiCodeSubTitleOutput);	
		// ラジオボタンの初期値設定
		jRadioButtonInputShiftJIS.setSelected(propertiesInputShiftJIS);
		jRadioButtonInputUTF_8.setSelected(propertiesInputUTF_8);
		jRadioButtonOutputShiftJIS.setSelected(propertiesOutputShiftJIS);
		jRadioButtonOutputUTF_8.setSelected(propertiesOutputUTF_8);
		jPanelMojiCode.add(jRadioButtonInputShiftJIS);	
		jPanelMojiCode.add(jRadioButtonInputUTF_8);	
		jPanelMojiCode.add(jRadioButtonOutputShiftJIS);	
		jPanelMojiCode.add(jRadioButtonOutputUTF_8);	
		jPanelButton.add(jButtonRun);
		jPanelButton.add(jButtonCancel);

		// フレームへの配置
		jFrame.getContentPane().add(jPanel, BorderLayout.NORTH);	
		jFrame.getContentPane().add(jPanelMojiCode, BorderLayout.WEST);	
		jFrame.getContentPane().add(jPanelButton, BorderLayout.SOUTH);	

		// 表示
		jFrame.setVisible(true);
		
	}

}
