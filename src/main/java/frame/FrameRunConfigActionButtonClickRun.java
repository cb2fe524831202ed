/*
 * Handles the merge button. It checks the base kifu file, the storage folder, the output folder
 * and name, and a license count read from a properties file, then asks for confirmation and starts
 * a background LogicMergeMain worker. The worker parses the base file into a main line plus 変化
 * branch lists and compares the main line of each storage-folder .kif file with those lists move
 * by move. Each new line is inserted as a branch after the best-matching list, and the merged KIF
 * text is written to the output file. After writing, the worker replaces the frame with a new
 * FrameTop and sets the remaining count to 0 when the stored key doesn't match, and done() shows
 * the resulting message.
 */
package frame;

import common.CommonValue;

import frame.common.FrameCommonValue;
import frame.common.JTextFieldHint;
import frame.common.progress.Indicator;
import frame.common.progress.IndicatorPanel;
import frame.common.progress.ProgressWorker;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import logic.LogicMergeSubPreHenkaComplement;

// 棋譜ファイルのマージ実行ボタン
public class FrameRunConfigActionButtonClickRun implements ActionListener {

	/**
	 * Supplies propertiesFilePath, which is joined with a backslash to find license.properties.
	 */
	CommonValue commonValue = new CommonValue();
	/**
	 * Supplies the dialog font, label size and information-dialog title used by the messages
	 * below.
	 */
	FrameCommonValue frameCommonValue = new FrameCommonValue();

	/**
	 * Owner of every dialog here; the worker disposes it after a successful write.
	 */
	JFrame jFrame;
	JTextFieldHint jTextFieldBaseFilePath;
	JTextFieldHint jTextFieldKakunouFolderPath;
	JTextFieldHint jTextFieldSakuseiFolderPath;
	JTextFieldHint jTextFieldSakuseiFileName;
	JCheckBox jCheckBoxUseDefaultFileName;

	/**
	 * Only stores the shared controls, so their text is read fresh on each click and edits between
	 * runs take effect.
	 */
	public FrameRunConfigActionButtonClickRun(
			JFrame jFrame,
			JTextFieldHint jTextFieldBaseFilePath,
			JTextFieldHint jTextFieldKakunouFolderPath,
			JTextFieldHint jTextFieldSakuseiFolderPath,
			JTextFieldHint jTextFieldSakuseiFileName,
			JCheckBox jCheckBoxUseDefaultFileName) {
		
		this.jFrame = jFrame;
		this.jTextFieldBaseFilePath = jTextFieldBaseFilePath;
		this.jTextFieldKakunouFolderPath = jTextFieldKakunouFolderPath;
		this.jTextFieldSakuseiFolderPath = jTextFieldSakuseiFolderPath;
		this.jTextFieldSakuseiFileName = jTextFieldSakuseiFileName;
		this.jCheckBoxUseDefaultFileName = jCheckBoxUseDefaultFileName;
	}
	
	/**
	 * Runs the checks in order and stops at the first failure, showing its message. The merge
	 * starts only when every check passes and both confirm dialogs return Yes; the license dialog
	 * appears only when the key doesn't match.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		JLabel jLabelDialogMessageLicenseCheck = new JLabel();
		JLabel jLabelDialogMessagePreRun = new JLabel();
		JLabel jLabelDialogMessageCheckBaseFile = new JLabel("ベースファイルが存在しません。");
		JLabel jLabelDialogMessageCheckKakunouKifuFile = new JLabel("格納フォルダに棋譜ファイルが存在しません。");
		JLabel jLabelDialogMessageCheckSakuseiKifuPath = new JLabel("作成ファイルパスが未設定です。");
		JLabel jLabelDialogMessageCheckSakuseiKifuFile = new JLabel("作成ファイルが既に存在します。");
		JLabel jLabelDialogMessageCheckSakuseiKifuFile2 = new JLabel("作成ファイル名が不正です。");
		JLabel jLabelDialogMessageRunExceptionError = new JLabel("棋譜ファイルのマージが失敗しました。");
		JLabel jLabelDialogMessageRunBaseFileError = new JLabel("棋譜ファイルのマージが失敗しました。（ベースファイル不正）");

		File fileBaseFile = new File(jTextFieldBaseFilePath.getText());
		// listFiles gives null when the path isn't a directory; the loop below then throws, and
		// the catch reports that the folder has no kifu files.
		File[] fileArrayKakunouFolder = new File(jTextFieldKakunouFolderPath.getText()).listFiles();
		ArrayList<String> fileNameListKakunouFolderKifuFile = new ArrayList<String>();
		File fileSakuseiFile = null;
		
		Properties properties = new Properties();
		String propertiesLicenseKey = "";
		String propertiesRemainsCountStr = "";
		// Defaults to 1 so that a missing or empty RemainsCount still allows an unlicensed run.
		int propertiesRemainsCount = 1;
		boolean flagLicenseKey = false;

		// ファイル名に使用不可の文字の一覧  <, >, :, *, ?, ", /, \, |
		String regularExpression = "^.*[(<|>|:|\\*|?|\"|/|\\\\|\\|)].*$";
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyyMMddHHmmss");
		String strDate = simpleDateFormat.format(calendar.getTime());

		//  ベースの棋譜ファイルのバリデーション
		if (fileBaseFile.exists()) {
			// A base path that exists but is a directory or unreadable gets the same message as a
			// missing one.
			if (!fileBaseFile.isFile() || !fileBaseFile.canRead()) {
				jLabelDialogMessageCheckBaseFile.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
				JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageCheckBaseFile);
				return; 
			}
		} else {
			jLabelDialogMessageCheckBaseFile.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageCheckBaseFile);
			return; 
		}

		try {
			// Keeps only readable plain files ending in exactly .kif or .KIF, so mixed case such
			// as .Kif is skipped. The base file is dropped by comparing canonical paths, so a base
			// stored inside the folder isn't merged into itself. Only names are kept; the worker
			// joins them back to the folder path.
			for (int i = 0; i < fileArrayKakunouFolder.length; i++) {
				//  ファイル名がバリデーションに影響するものの場合除外
				if (!fileArrayKakunouFolder[i].isFile()
						|| !fileArrayKakunouFolder[i].canRead()
						|| (!fileArrayKakunouFolder[i].getName().endsWith(".kif") && !fileArrayKakunouFolder[i].getName().endsWith(".KIF"))
						|| fileArrayKakunouFolder[i].getCanonicalPath().equals(fileBaseFile.getCanonicalPath())) {
					continue;
				}
				//  以下に来たものをファイル名リストに格納してよい
				fileNameListKakunouFolderKifuFile.add(fileArrayKakunouFolder[i].getName());
			}
		} catch (Exception ex) {
			jLabelDialogMessageCheckKakunouKifuFile.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageCheckKakunouKifuFile);
			return; 
		}
		
		// An empty list means nothing to merge and gets the same message as an unreadable folder.
		if (fileNameListKakunouFolderKifuFile.size() == 0) {
			jLabelDialogMessageCheckKakunouKifuFile.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageCheckKakunouKifuFile);
			return; 
		}

		//  作成棋譜ファイルのパスのバリデーション
		if (jTextFieldSakuseiFolderPath == null) {
			jLabelDialogMessageCheckSakuseiKifuPath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageCheckSakuseiKifuPath);
			return; 
		} else if (jTextFieldSakuseiFolderPath.getText() == null
				|| jTextFieldSakuseiFolderPath.getText().length() == 0) {
			jLabelDialogMessageCheckSakuseiKifuPath.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageCheckSakuseiKifuPath);
			return; 
		}
		
		//  作成ファイル名のバリデーション（未入力、または使用不可の文字を含む場合）
		if (!jCheckBoxUseDefaultFileName.isSelected()) {
			// Checked only when a typed name is used; ".kif" is appended later, so a typed
			// "game.kif" becomes "game.kif.kif".
			if (jTextFieldSakuseiFileName.getText() == null
					|| jTextFieldSakuseiFileName.getText().length() == 0
					|| jTextFieldSakuseiFileName.getText().matches(regularExpression)) {
				jLabelDialogMessageCheckSakuseiKifuFile2.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
				JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageCheckSakuseiKifuFile2);
				return; 
			}
		}

		if (jCheckBoxUseDefaultFileName.isSelected()) {
			// The name is joined to the folder with or without a trailing separator. The default
			// name is the 14-digit yyyyMMddHHmmss timestamp plus ".kif".
			fileSakuseiFile = new File(jTextFieldSakuseiFolderPath.getText(), strDate + ".kif");
		} else {
			fileSakuseiFile = new File(jTextFieldSakuseiFolderPath.getText(), jTextFieldSakuseiFileName.getText() + ".kif");
		}

		// An existing regular file at the chosen path stops the run rather than being overwritten.
		if (fileSakuseiFile.isFile() && fileSakuseiFile.exists()) {
			jLabelDialogMessageCheckSakuseiKifuFile.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageCheckSakuseiKifuFile);
			return; 
		}

		//  ライセンスチェック
		try {
			// Any failure to open or parse leaves the key unmatched and the count at its default
			// of 1.
			InputStream inputStreamLicenseKeyProperties = new FileInputStream(commonValue.propertiesFilePath + "\\" + "license.properties");
			properties.load(inputStreamLicenseKeyProperties);
			propertiesLicenseKey = properties.getProperty("LicenseKey");
			propertiesRemainsCountStr = properties.getProperty("RemainsCount");

		} catch (Exception ex) {
			;
		}

		// Only an exact match of the stored LicenseKey with this constant skips the
		// remaining-count prompt; a null key simply fails the match.
		if ("LICENSE_KEY_PLACEHOLDER".equals(propertiesLicenseKey)) {
			flagLicenseKey = true;
		}

		// プロパティの「RemainsCount」はライセンス利用可の回数が超えているがキーが入っている場合を想定してチェック
		if (propertiesRemainsCountStr == null || "".equals(propertiesRemainsCountStr)) {
			;
		} else {
			propertiesRemainsCount = Integer.valueOf(propertiesRemainsCountStr);
		}

		if (!flagLicenseKey) {
			jLabelDialogMessageLicenseCheck.setText("継続して利用する場合はライセンスキーの購入が必要です。残回数：" + propertiesRemainsCount);
			jLabelDialogMessageLicenseCheck.setFont(new Font("メイリオ", Font.PLAIN, 12));
			int jLabelDialogOption = JOptionPane.showConfirmDialog(jFrame, jLabelDialogMessageLicenseCheck, "確認", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
			// YES_OPTION and OK_OPTION share the same value, so clicking Yes passes. The count
			// must also be above 0, and the worker sets it to 0 after an unlicensed merge.
			if (jLabelDialogOption == JOptionPane.OK_OPTION && propertiesRemainsCount > 0) {
				;
			} else {
				return; 
			}
		}
		
		
		// 読込棋譜ファイル、作成棋譜ファイルに問題なく、ライセンスうんぬんも問題なかった場合、マージ実行チェック
		jLabelDialogMessagePreRun.setText("棋譜ファイルのマージを実行してよろしいですか？ (処理対象棋譜ファイル数：" + fileNameListKakunouFolderKifuFile.size() + ")");
		jLabelDialogMessagePreRun.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
		
		int jLabelDialogOption = JOptionPane.showConfirmDialog(jFrame, jLabelDialogMessagePreRun, frameCommonValue.defaultInformationDialogTitle, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
		if (jLabelDialogOption != JOptionPane.OK_OPTION) {
			return; 
		}
	


		int status = 0;

		try {

			// The worker receives the path strings, the filtered name list and the resolved output
			// File, so it doesn't read the controls while it runs.
			LogicMergeMain logicMergeMain = new LogicMergeMain(
					jFrame,
					jTextFieldBaseFilePath.getText(),
					jTextFieldKakunouFolderPath.getText(),
					fileNameListKakunouFolderKifuFile,
					fileSakuseiFile,
					ProgressWorker.DIALOGINDICATOR);
			
			Indicator indicator = logicMergeMain.getIndicator();
			IndicatorPanel ip = indicator.getIndicatorPanel();
			//  Indicator設定
			ip.setCircleCount(8);
			ip.setRadius(30);
			ip.setCircleSize(12);
			logicMergeMain.execute();
			
		} catch (Exception ex) {

			jLabelDialogMessageRunExceptionError.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageRunExceptionError);
			return; 
		}

		if (status == 1) {
			jLabelDialogMessageRunBaseFileError.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			JOptionPane. showMessageDialog(jFrame, jLabelDialogMessageRunBaseFileError);

			return; 
		}

	}

	/**
	 * Background merge task: working() parses, merges and writes, then returns a message string,
	 * and done() shows a message in a dialog.
	 */
	public class LogicMergeMain extends ProgressWorker<String> {
		JFrame jFrame;

		String baseFilePath;
		String kakunouFolderPath;
		ArrayList<String> fileNameListKakunouFolderKifuFile;
		File fileSakuseiFile;

		public LogicMergeMain(JFrame jFrame, String baseFilePath, String kakunouFolderPath,
				ArrayList<String> fileNameListKakunouFolderKifuFile, File fileSakuseiFile, int indicatorType) {

			super(jFrame, indicatorType);
			this.jFrame = jFrame;
			this.baseFilePath = baseFilePath;
			this.kakunouFolderPath = kakunouFolderPath;
			this.fileNameListKakunouFolderKifuFile = fileNameListKakunouFolderKifuFile;
			this.fileSakuseiFile = fileSakuseiFile;
		}
		
		/**
		 * Returns a completion or failure message. Most exceptions inside the main try are turned
		 * into the failure text rather than thrown.
		 */
		@Override
        protected String working() throws Exception {
		
			publish(new String[] { "Please Wait......" });

			CommonValue commonValue = new CommonValue();
			Properties properties = new Properties();
			String propertiesLicenseKey = "";
			boolean flagLicenseKey = false;

			// Both sides default to Shift_JIS. The detail properties switch each side to UTF-8
			// only when its key is exactly "true", and an unreadable file keeps the defaults.
			String inputMojiCode = "Shift_JIS";
			String outputMojiCode = "Shift_JIS";

			
			try (InputStream inputStreamDetailProperties = new FileInputStream(commonValue.propertiesFilePath + "\\" + commonValue.fileNameDetailProperty)) {

				properties.load(inputStreamDetailProperties);
				if ("true".equals(properties.getProperty(commonValue.propertiesKeyInputUTF_8))) {
					inputMojiCode = "UTF-8";
				}

				if ("true".equals(properties.getProperty(commonValue.propertiesKeyOutputUTF_8))) {
					outputMojiCode = "UTF-8";
				}
			} catch (Exception ex) {
				;
			}


			LogicMergeSubPreHenkaComplement logicMergeSubPreHenkaComplement = null;

			

			// The output file is created here, once the base file is open and before any input is
			// parsed.
			BufferedReader bufferedReaderBaseKifuFile = new BufferedReader(new InputStreamReader(new FileInputStream(new File(baseFilePath)), inputMojiCode));
			PrintWriter printWriterSakuseiKifuFile = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileSakuseiFile), outputMojiCode)));
			
			BufferedReader bufferedReaderKakunouKifuFile = null;
					

			// listOutputKifu first collects the base file's kept lines and is later reused for
			// each new branch. listOutputKifuList holds the main line followed by branch lists,
			// each beginning with its 変化：N手 header.
			ArrayList<String> listOutputKifu = new ArrayList<String>();
			LinkedList<ArrayList<String>> listOutputKifuList = new LinkedList<ArrayList<String>>();
			ArrayList<String> listInputKifu = new ArrayList<String>();
			ArrayList<String> listOutputKifuWork;
			ArrayList<String> henkaList;

			int inputListHenka;
			int outputIndexForSearch;
			int outputStringListForSearchHenka;
			
			int maxInputListHenka;
			int maxOutputIndexForSearch;

			int separatorIndex;
			int outputIndex;
			int outputIndexPre;
			int skipCount;
			int outputIndexKouho;

			boolean continueFlag;
			boolean breakFlag;

			int outputStringListListCount = 1;
			
			
			try {
				
				String kifuFileLine = bufferedReaderBaseKifuFile.readLine();
				while (kifuFileLine != null) {

					// Lines under 5 characters are dropped first, which keeps every substring
					// below in range. The following tests drop header, board-diagram, comment (*),
					// summary (まで) and date lines, so only move lines and 変化 headers remain.
					if (kifuFileLine.length() < 5) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("#".equals(kifuFileLine.substring(0, 1))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("手合割：".equals(kifuFileLine.substring(0, 4))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("先手".equals(kifuFileLine.substring(0, 2))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("後手".equals(kifuFileLine.substring(0, 2))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("手数".equals(kifuFileLine.substring(0, 2))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("  ９ ８".equals(kifuFileLine.substring(0, 5))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("+".equals(kifuFileLine.substring(0, 1))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("|".equals(kifuFileLine.substring(0, 1))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("*".equals(kifuFileLine.substring(0, 1))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("まで".equals(kifuFileLine.substring(0, 2))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("開始日時".equals(kifuFileLine.substring(0, 4))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else if ("終了日時".equals(kifuFileLine.substring(0, 4))) {
						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
						continue;
					} else {

						// The base file is read to its end, so all its branches are kept, unlike
						// the storage files.
						listOutputKifu.add(kifuFileLine);

						kifuFileLine = bufferedReaderBaseKifuFile.readLine();
					}
					
				}


				// 読込ファイルのデータ数が0の場合は処理続行しない（処理失敗）
				if (listOutputKifu.size() == 0) {
					// An empty base fails the whole merge: the outer catch closes the streams
					// again and returns the failure text.
					printWriterSakuseiKifuFile.close();
					bufferedReaderBaseKifuFile.close();
					throw new Exception();
				}


				
				// Splits at each 変化： line. Lines before the first header form the main line, and
				// each header starts a new list holding it and its moves. Example: main moves
				// 1–30, then 変化：12手 with moves 12–20, gives two lists.
				listOutputKifuWork = new ArrayList<String>();
				for (String outputKifu : listOutputKifu) {
					// 変化手の行ごとにリストを区切る
					if ("変化：".equals(outputKifu.substring(0, 3))) {
						listOutputKifuList.add(listOutputKifuWork);
						listOutputKifuWork = new ArrayList<String>();
					}
					listOutputKifuWork.add(outputKifu);
				}
				if (listOutputKifuWork.size() != 0) {
					listOutputKifuList.add(listOutputKifuWork);
				}


				
				// 前に変化手がくる場合の変化手補完処理
				logicMergeSubPreHenkaComplement = new LogicMergeSubPreHenkaComplement();
				// All matching and insertion below work on the list this call returns.
				listOutputKifuList = logicMergeSubPreHenkaComplement.main(listOutputKifuList);
				

				
				bufferedReaderBaseKifuFile.close();


				
				// Files are merged one at a time into the growing list, so a later file can match
				// a branch added from an earlier one, and the folder listing order affects the
				// result.
				for (String kakunouFolderKifuFileName : fileNameListKakunouFolderKifuFile) {

					listInputKifu = new ArrayList<String>();

					bufferedReaderKakunouKifuFile = new BufferedReader(
							new InputStreamReader(
									new FileInputStream(
											new File(
													kakunouFolderPath,
													kakunouFolderKifuFileName)),
											inputMojiCode));

					kifuFileLine = bufferedReaderKakunouKifuFile.readLine();

					while (kifuFileLine != null) {

						// Same filter as the base file, except that reading stops after the first
						// line holding an end-of-game word (resignation, interruption, repetition,
						// impasse, time-out, foul loss, declaration). That line is kept and
						// anything after it is ignored, so only the file's main line is merged.
						if (kifuFileLine.length() < 5) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("#".equals(kifuFileLine.substring(0, 1))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("手合割：".equals(kifuFileLine.substring(0, 4))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("先手".equals(kifuFileLine.substring(0, 2))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("後手".equals(kifuFileLine.substring(0, 2))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("手数".equals(kifuFileLine.substring(0, 2))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("  ９ ８".equals(kifuFileLine.substring(0, 5))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("+".equals(kifuFileLine.substring(0, 1))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("|".equals(kifuFileLine.substring(0, 1))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("*".equals(kifuFileLine.substring(0, 1))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("まで".equals(kifuFileLine.substring(0, 2))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("開始日時".equals(kifuFileLine.substring(0, 4))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;
						} else if ("終了日時".equals(kifuFileLine.substring(0, 4))) {
							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
							continue;

						} else {
							// 投了の行を例外的に取得するために読込追加が後ろ
							listInputKifu.add(kifuFileLine);

							if (kifuFileLine.indexOf("投了") != -1 
									|| kifuFileLine.indexOf("中断") != -1 
									|| kifuFileLine.indexOf("千日手") != -1 
									|| kifuFileLine.indexOf("持将棋") != -1
									|| kifuFileLine.indexOf("時間切れ") != -1
									|| kifuFileLine.indexOf("反則負け") != -1
									|| kifuFileLine.indexOf("宣言") != -1) {
								break;
							}

							kifuFileLine = bufferedReaderKakunouKifuFile.readLine();
						}

					}
					
					// Closed before the emptiness check, so a skipped file isn't left open.
					bufferedReaderKakunouKifuFile.close();


					// 読込ファイルのデータ数が0の場合は処理しない
					if (listInputKifu.size() == 0) {
						continue;
					}

					
					// outputIndexKouho is the 1-based position of the list being compared,
					// recorded with each divergence point.
					outputIndexKouho = 1;
					continueFlag = false;
					// 棋譜ファイルが変化する（分岐する）地点の候補リスト
					henkaList = new ArrayList<String>();

					// Compares the input's moves with each list's moves (headers skipped) by their
					// first 15 characters, index by index from the first move. Every compared line
					// must be at least 15 characters long, or substring throws and the merge
					// fails.
					for (ArrayList<String> listOutputKifuForCheck : listOutputKifuList) {


						inputListHenka = 0;

						// listOutputKifuForCheckの全行を読み込む
						int i = 0;
						for (String outputKifu: listOutputKifuForCheck) {
							// 変化手はチェック対象外
							if ("変化：".equals(outputKifu.substring(0, 3))) {
								continue;
							}

							// 読込ファイルが既存の棋譜の途中までと一致して終わる場合も追加しない
							if (i == listInputKifu.size()) {
								continueFlag = true;
								break;
							}

							// listOutputKifuForCheckとlistInputKifuの指し手が同じかどうかが判定軸
							if (!outputKifu.substring(0, 15).equals(listInputKifu.get(i).substring(0, 15))) {
								// 変化した地点の手数

								// [[変化点,変化した場所にある指定変化手候補],]
								inputListHenka = i + 1;

								// Records "move,list" for the first differing move, counted from
								// 1; for example, a mismatch at index 4 against list 3 gives
								// "5,3".
								henkaList.add(inputListHenka + "," + outputIndexKouho);

								break;
							}
							

							// 読込ファイルが既存の棋譜と最後まで一致する場合は追加しない
							if (listOutputKifuForCheck.get(0).indexOf("変化") != -1) {
								// A branch list carries one header line, so its move count is
								// size-1 and its last move index is size-2; an equal-length full
								// match sets continueFlag.
								if (listInputKifu.size() == listOutputKifuForCheck.size() - 1 && i == listOutputKifuForCheck.size() - 2) {
									continueFlag = true;
								}
							} else {
								if (listInputKifu.size() == listOutputKifuForCheck.size() && i == listOutputKifuForCheck.size() - 1) {
									continueFlag = true;
								}
							}

							i++;
						}

						outputIndexKouho++;
					}


					// A prefix or exact match with any list skips the file, even when other lists
					// recorded divergences.
					if (continueFlag) {
						continue;
					}


					// Picks the deepest divergence, and the strict < keeps the earliest list on
					// ties. Example: "3,1", "7,2", "7,4" gives move 7 and list 2.
					maxInputListHenka = 0;
					maxOutputIndexForSearch = 0;
					// （処理）取得した変化点と変化手候補のうち、変化点が最も大きい地点の変化手候補の位置（＝指定変化手候補）
					for (String inputListHenkaPlusOutputIndex: henkaList) {
						separatorIndex = inputListHenkaPlusOutputIndex.indexOf(",");
						inputListHenka = Integer.parseInt(inputListHenkaPlusOutputIndex.substring(0, separatorIndex));
						outputIndexForSearch = Integer.parseInt(inputListHenkaPlusOutputIndex.substring(separatorIndex + 1, inputListHenkaPlusOutputIndex.length()));
						if (maxInputListHenka < inputListHenka) {
							maxInputListHenka = inputListHenka;
							maxOutputIndexForSearch = outputIndexForSearch;
						} 
					} 

					// 変化手の挿入位置を求める
					outputIndex = maxOutputIndexForSearch;
					// Starts just after the chosen list, since add() at 1-based position m inserts
					// after 0-based index m-1. The loop moves the position past each later branch
					// that shares the input's earlier moves and branches at that move or later,
					// stopping at the first that doesn't. Example: main, 変化：3手, 変化：8手, 変化：5手,
					// 変化：2手, with list 2 chosen at move 5, inserts before 変化：2手.
					outputIndexPre = maxOutputIndexForSearch;
					skipCount = 0;

					for (ArrayList<String> outputStringListForSearch: listOutputKifuList) {
						// 1手目から変化する場合は末尾に追加
						if (maxInputListHenka == 1) {
							outputIndexPre = listOutputKifuList.size();
							break;
						}
						// forで棋譜ファイルの頭からなめていくためmaxOutputIndexForSearchに到達するまで回す
						if (skipCount < maxOutputIndexForSearch) {
							// skipCount passes over the first maxOutputIndexForSearch lists, the
							// chosen one included.
							skipCount++;
							continue;
						}

						// outputIndex now equals this list's 1-based position.
						outputIndex++;
						
						// 変化手ではない場合は処理しない
						if (outputStringListForSearch.get(0).indexOf("変化") == -1) {
							continue;
						}

						
						if (listOutputKifuList.size() < outputIndex) {
							// 範囲外の場合は末尾に追加
							outputIndexPre = listOutputKifuList.size();
							break;
						}

						// 変化点より前の指し手が一致する変化かどうかを確認
						breakFlag = false;
						// Branch lines are shifted by one for their header, so input move i is
						// compared with branch line i+1.
						for(int i = 0; i < maxInputListHenka - 1; i++) {
							if (!listInputKifu.get(i).substring(0, 15).equals(outputStringListForSearch.get(i + 1).substring(0, 15))) {
								breakFlag = true;
								break;
							}
						}
						if (breakFlag) {
							break;
						}

						// Takes the number between the 3-character "変化：" and the first 手; for
						// example, "変化：12手" gives 12.
						outputStringListForSearchHenka = Integer.parseInt(outputStringListForSearch.get(0).substring(3, outputStringListForSearch.get(0).indexOf("手")));

						// 変化点より前で分岐する変化に到達したら終了
						if (maxInputListHenka > outputStringListForSearchHenka) {
							break;
						}

						outputIndexPre = outputIndex;
					}

					// 変化手の見出しと読込ファイルの指し手を、求めた位置に追加
					listOutputKifu = new ArrayList<String>();
					// The new branch keeps the input's full move list from move 1; only the header
					// marks the divergence, and the writer later skips the earlier moves.
					listOutputKifu.add("変化：" + maxInputListHenka + "手");
					for (String inputString : listInputKifu) {
						listOutputKifu.add(inputString);
					}

					listOutputKifuList.add(outputIndexPre, listOutputKifu);

				}
					

				// A fixed header replaces the headers skipped from the inputs: an even game,
				// generic player names and the column line.
				printWriterSakuseiKifuFile.println("# kifuMerge " + commonValue.version);
				printWriterSakuseiKifuFile.println("手合割：平手");
				printWriterSakuseiKifuFile.println("先手：先手");
				printWriterSakuseiKifuFile.println("後手：後手");
				printWriterSakuseiKifuFile.println("手数----指手---------消費時間--");


				outputStringListListCount = 1;
				for (ArrayList<String> outputStringListForOutput: listOutputKifuList) {
					
					outputStringListForSearchHenka = 0;

					// Only position 1 is written as a main line, whatever its first line holds.
					if (outputStringListListCount != 1) {
						outputStringListForSearchHenka = Integer.parseInt(outputStringListForOutput.get(0).substring(3, outputStringListForOutput.get(0).indexOf("手")));
					}
					
					// The counter i rises only on skipped move lines, so moves before N are
					// dropped and the header is printed. Example: 変化：5手 followed by moves 1–10
					// prints the header and moves 5–10.
					int i = 1;
					for (String outputStringForOutput: outputStringListForOutput) {

						if (outputStringListForSearchHenka != 0
								&& outputStringListForSearchHenka > i
								&& outputStringForOutput.indexOf("変化") == -1) {
							i++;
							continue;
						}

						
						printWriterSakuseiKifuFile.println(outputStringForOutput);
					}
					// A blank line separates lists, and none follows the last one.
					if (outputStringListListCount == listOutputKifuList.size()) {
						break;
					}
					
					printWriterSakuseiKifuFile.println("");
					outputStringListListCount++;
				}

				printWriterSakuseiKifuFile.close();
				
				
				// The frame is replaced on the event thread, only after the output file has been closed,
				// and before working() returns, so that done()'s result dialog always comes after it.
				SwingUtilities.invokeAndWait(new Runnable() {
					@Override
					public void run() {
						jFrame.dispose();
						FrameTop frameTop = new FrameTop();
						frameTop.openFrame();
					}
				});


				// 棋譜ファイル作成を実行し終わり、使えるライセンス回数を0にする
				
				properties = new Properties();
				
				// Re-reads the key instead of relying on the click-time result; a read failure
				// leaves the key unmatched.
				try {
					InputStream inputStreamLicenseKeyProperties = new FileInputStream(commonValue.propertiesFilePath + "\\" + "license.properties");
					properties.load(inputStreamLicenseKeyProperties);
					propertiesLicenseKey = properties.getProperty("LicenseKey");
				} catch (Exception ex) {
					;
				}
				
				if ("LICENSE_KEY_PLACEHOLDER".equals(propertiesLicenseKey)) {
					flagLicenseKey = true;
				}
				// Storing a fresh Properties rewrites license.properties with only RemainsCount=0,
				// so other keys in that file are dropped and the next click's count check refuses
				// another unlicensed run. A failed write still returns the completion text.
				if (!flagLicenseKey) {

					String propertiesComments = "FrameRunConfigActionButtonClickRun";
					properties = new Properties();
					properties.setProperty("RemainsCount", "0");

					try {
						OutputStream inputStreamLicenseKeyProperties = new FileOutputStream(commonValue.propertiesFilePath + "\\" + "license.properties");
						properties.store(inputStreamLicenseKeyProperties, propertiesComments);
					} catch (Exception ex) {
						return "棋譜ファイルのマージが完了しました。";
					}

				}
				
				return "棋譜ファイルのマージが完了しました。";
				
			} catch (Exception ex) {
				// Closing already-closed readers and writers has no effect, so these closes are
				// harmless whichever step failed; the failure text is returned rather than thrown.
				bufferedReaderBaseKifuFile.close();
				if (bufferedReaderKakunouKifuFile != null) {
					bufferedReaderKakunouKifuFile.close();
				}
				printWriterSakuseiKifuFile.close();
				return "棋譜ファイルのマージが失敗しました。";
			}
		}
		
		/**
		 * Shows a cancel text when cancelled, otherwise the string from get(), and the failure
		 * text if get() throws.
		 */
		@Override
        public void done() {

			JLabel jLabelDialogMessage = new JLabel();
			jLabelDialogMessage.setFont(new Font(frameCommonValue.defaultFont, Font.PLAIN, frameCommonValue.defaultDialogLabelTextSize));
			try {
				if (isCancelled()) {
					jLabelDialogMessage.setText("棋譜ファイルのマージをキャンセルしました。");
					JOptionPane.showMessageDialog(jFrame, jLabelDialogMessage);
				} else {
					jLabelDialogMessage.setText(get());
					JOptionPane.showMessageDialog(jFrame, jLabelDialogMessage);
				}
			} catch (Exception e) {
				jLabelDialogMessage.setText("棋譜ファイルのマージが失敗しました。");
				JOptionPane.showMessageDialog(jFrame, jLabelDialogMessage);
			}
		}
	}

	
}
