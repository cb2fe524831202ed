/*
 * Builds and shows the top menu window: four buttons in one column, each wired to a listener that
 * receives the window. Before showing it, the code reads LicenseKey from license.properties. When
 * that value matches the expected key exactly, the license button is disabled and relabelled as
 * registered. The window shown is a new JFrame created inside openFrame, not this object, and it
 * is that inner window that the listeners receive.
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
import javax.swing.JPanel;

public class FrameTop extends JFrame {

	/**
	 * Supplies propertiesFilePath, the folder that is searched for license.properties.
	 */
	CommonValue 			commonValue 			= new CommonValue();
	/**
	 * Supplies the font name and text size used by all four buttons.
	 */
	FrameCommonValue 		frameCommonValue 		= new FrameCommonValue();

	public void openFrame(){
		/*------------------------------
		 * 各種オブジェクトの生成
		 *----------------------------*/
		// 画面
		JFrame jFrame = new JFrame( "ＫｉｆｕＭｅｒｇｅ" );
		// パネルの設定
		JPanel jPanel = new JPanel();
		// パネルのLayoutの設定
		GridBagLayout gridBagLayout = new GridBagLayout();
		// GridBagLayoutのGridBagConstraintsの設定
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// ボタン
		JButton jButtonRun = new JButton("棋譜のマージ");
		JButton jButtonConfig = new JButton("設定");
		JButton jButtonLicense = new JButton("ライセンス登録");
		JButton jButtonClose = new JButton("閉じる");
		// Insetsの設定
		int insetsTop = 20;
		int insetsLeft = 40;
		int insetsBottom = 20;
		int insetsRight = 40;
		// The first button's top margin and the last button's bottom margin are 60 pixels instead
		// of 20, which moves the column away from the window edges. Between neighbouring buttons
		// the gap is 20 below plus 20 above, 40 pixels in all.
		int insetsTopFirst = 60;
		int insetsBottomEnd = 60;
		// イベントの生成
		FrameTopActionButtonClickRun frameTopActionButtonClickRun = new FrameTopActionButtonClickRun( jFrame );
		// Each listener gets the local jFrame built above, so any dispose or dialog they perform
		// acts on the window shown here.
		FrameTopActionButtonClickConfig frameTopActionButtonClickConfig = new FrameTopActionButtonClickConfig( jFrame );
		FrameTopActionButtonClickLicense frameTopActionButtonClickLicense = new FrameTopActionButtonClickLicense( jFrame );
		FrameTopActionButtonClickClose frameTopActionButtonClickClose = new FrameTopActionButtonClickClose( jFrame );
		
		//画像表示用
		ClassLoader classLoader = this.getClass().getClassLoader();
		// The icon is read from the classpath root by resource name, not from the working
		// directory.
		ImageIcon imageIcon = new ImageIcon( classLoader.getResource( "default.png" ) );
		// 取得したファイルを読み込むためのプロパティ
		Properties properties = new Properties();
		// 読み込んだファイルのKey値
		String propertiesLicenseKey = "";
		// 読み込んだファイルのKey値が正しいかのチェックフラグ
		boolean flagLicenseKey = false;
		// プロパティファイルへの接続
		try{
			// The folder and file name are joined with a backslash. Any failure here, such as a
			// missing or unreadable file, is swallowed, which leaves propertiesLicenseKey empty
			// and the flag false.
			InputStream inputStreamProperties = new FileInputStream( commonValue.propertiesFilePath + "\\" + "license.properties" );
			properties.load( inputStreamProperties );
			// プロパティ（Key値）の取得
			propertiesLicenseKey = properties.getProperty( "LicenseKey" );
		}catch( Exception e ){
		}
		// Comparing from the constant side means a file without LicenseKey, where getProperty
		// returns null, simply fails the check. Only an exact match enables the registered state.
		if( "LICENSE_KEY_PLACEHOLDER".equals( propertiesLicenseKey ) ){
			flagLicenseKey = true;
		}
		
		/*------------------------------
		 * 画面の設定
		 *----------------------------*/
		// 画面のアイコンの設定
		jFrame.setIconImage( imageIcon.getImage() );
		// 画面のサイズ変更の設定
		jFrame.setResizable( false );
		// 画面のサイズの設定
		jFrame.setSize( 400, 500 );
		// 画面の位置の設定
		jFrame.setLocationRelativeTo( null );
		// 画面の閉じる(x)ボタンを押したときの動作の設定
		jFrame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		
		/*------------------------------
		 * パネルの設定
		 *----------------------------*/
		// LayoutをGridBagLayoutにする
		jPanel.setLayout( gridBagLayout );
		// GridBagConstraintsの設定（共通設定）
		gridBagConstraints.gridx = 1;	// 配置の始点のX位置
		gridBagConstraints.gridy = 0;	// 配置の始点のY位置
		gridBagConstraints.gridheight = 1;	// 配置の始点からの高さ
		gridBagConstraints.weightx = 1.0;	// 配置の始点からの横幅の増加率
		gridBagConstraints.weighty = 1.0;	// 配置の始点からの縦幅の増加率
		gridBagConstraints.fill = GridBagConstraints.BOTH;	// 配置されるコンポーネントのサイズ変更（GridBagConstraints.BOTH(縦横))
		gridBagConstraints.insets = new Insets(insetsTopFirst,insetsLeft,insetsBottom,insetsRight);	// 配置される前後のスペースの設定(上左下右のマージン)
		// GridBagConstraintsの設定（部品単位の設定）
		gridBagLayout.setConstraints(jButtonRun, gridBagConstraints);
		// One constraints object is reused for every button. GridBagLayout.setConstraints stores a
		// copy, so changing gridy and insets afterwards affects only the buttons that follow. The
		// buttons fill rows 0 to 3 of column 1.
		gridBagConstraints.gridy 		= 1;	// 配置の始点のY位置
		gridBagConstraints.insets 		= new Insets(insetsTop,insetsLeft,insetsBottom,insetsRight);	// 配置される前後のスペースの設定(上左下右のマージン)
		gridBagLayout.setConstraints(jButtonConfig, gridBagConstraints);
		gridBagConstraints.gridy 		= 2;	// 配置の始点のY位置
		gridBagConstraints.insets 		= new Insets(insetsTop,insetsLeft,insetsBottom,insetsRight);	// 配置される前後のスペースの設定(上左下右のマージン)
		gridBagLayout.setConstraints(jButtonLicense, gridBagConstraints);
		gridBagConstraints.gridy 		= 3;	// 配置の始点のY位置
		// The last row uses the 60-pixel bottom margin, matching the enlarged top margin of row 0.
		gridBagConstraints.insets 		= new Insets(insetsTop,insetsLeft,insetsBottomEnd,insetsRight);	// 配置される前後のスペースの設定(上左下右のマージン)
		gridBagLayout.setConstraints(jButtonClose, gridBagConstraints);
		
		/*------------------------------
		 * 部品の設定
		 *----------------------------*/
		// ボタンのフォント設定
		jButtonRun.setFont( new Font( frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultMenuButtonTextSize ) );
		jButtonConfig.setFont( new Font( frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultMenuButtonTextSize ) );
		jButtonLicense.setFont( new Font( frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultMenuButtonTextSize ) );
		jButtonClose.setFont( new Font( frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultMenuButtonTextSize ) );
		// ライセンスキーが読み込めた場合
		if( flagLicenseKey ){
			// A disabled button fires no action events, so the registration dialog cannot be
			// opened once a valid key has been read.
			jButtonLicense.setEnabled( false );
			jButtonLicense.setText( "ライセンス登録済み" );
		}
		// ランを開始するボタン
		jButtonRun.addActionListener( frameTopActionButtonClickRun );
		// 設定ボタン
		jButtonConfig.addActionListener( frameTopActionButtonClickConfig );
		// ライセンスボタン
		jButtonLicense.addActionListener( frameTopActionButtonClickLicense );
		// 閉じるボタン
		jButtonClose.addActionListener( frameTopActionButtonClickClose );
		
		/*------------------------------
		 * パネルに部品を追加
		 *----------------------------*/
		jPanel.add( jButtonRun );
		jPanel.add( jButtonConfig );
		jPanel.add( jButtonLicense );
		jPanel.add( jButtonClose );
		
		/*------------------------------
		 * 画面にパネルを追加
		 *----------------------------*/
		jFrame.getContentPane().add( jPanel, BorderLayout.CENTER );
		
		/*------------------------------
		 * 画面の表示
		 *----------------------------*/
		// 画面の表示
		jFrame.setVisible( true );
	}
}
