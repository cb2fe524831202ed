/*
 * Tests the settings screens opened from the top menu. Paths are chosen through the file choosers,
 * saved with both prompts answered, and checked in the properties files under user.home. The merge
 * screen must then read the same values back. Each test reaches the screen through openConfig and
 * drives buttons and panes with the GuiHelper methods, which click on the event thread and wait
 * for windows to show.
 */
package frame;

import static org.junit.Assert.*;

import frame.common.JTextFieldHint;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import org.junit.Test;

public class ConfigTest extends GuiHelper {

	/**
	 * Opens the top menu, presses 設定 and returns the settings frame; frame waits up to 20 seconds
	 * for it to show.
	 */
	JFrame openConfig() throws Exception {
		new FrameTop().openFrame();
		click(frame("ＫｉｆｕＭｅｒｇｅ"), "設定");
		return frame("設定変更");
	}

	@Test
	public void savedSettingsPrefillTheMergeScreen() throws Exception {
		// Both paths sit inside the fresh temp folder made before each test, so nothing has been
		// chosen or saved yet.
		File base = Files.createFile(home.resolve("base.kif")).toFile();
		File folder = Files.createDirectory(home.resolve("kif")).toFile();
		JFrame config = openConfig();
		List<JTextFieldHint> fields = all(config.getContentPane(), JTextFieldHint.class);
		List<JButton> browse = all(config.getContentPane(), JButton.class);
		// 参照... buttons in order: base file, variation folder, output folder
		click(browse.get(0));
		choose(base);
		click(browse.get(1));
		choose(folder);
		click(browse.get(2));
		choose(home.toFile());
		// The choosers are answered on the event thread after choose returns, so the test waits
		// for the last field to fill before reading any of them.
		waitFor("the output folder", () -> !fields.get(2).getText().isEmpty());
		assertEquals(base.getAbsolutePath(), fields.get(0).getText());
		// Folder fields are expected to end with the platform separator, while the base file path
		// has none.
		assertEquals(folder.getAbsolutePath() + File.separator, fields.get(1).getText());

		JTextFieldHint name = fields.get(3);
		// The name field starts disabled; pressing 自動採番で作成 is expected to enable it, and
		// UseDefaultFileName is later saved as false.
		assertFalse(name.isEnabled());
		click(config, "自動採番で作成");
		waitFor("the name field", () -> name.isEnabled() && name.isEditable());
		// setText runs on the event thread, as Swing components require.
		onEdt(() -> {
			name.setText("merged");
			return null;
		});

		click(config, "設定の保存");
		// Two panes follow the save button in turn: the confirmation, answered yes, then the
		// completion notice, answered OK.
		assertEquals("設定値を保存してよろしいですか？", answer(JOptionPane.YES_OPTION));
		assertEquals("設定値の保存が完了しました。", answer(JOptionPane.OK_OPTION));
		JFrame top = frame("ＫｉｆｕＭｅｒｇｅ");
		// load reads default.properties from user.home, where the program is expected to write it.
		Properties saved = load("default.properties");
		assertEquals(base.getAbsolutePath(), saved.getProperty("BaseFilePath"));
		assertEquals(folder.getAbsolutePath() + File.separator, saved.getProperty("KakunouFolderPath"));
		assertEquals(home.toFile().getAbsolutePath() + File.separator, saved.getProperty("SakuseiFolderPath"));
		assertEquals("merged", saved.getProperty("SakuseiFileName"));
		assertEquals("false", saved.getProperty("UseDefaultFileName"));

		// The merge screen must fill its fields from the saved file: field 3 holds the name and is
		// enabled, and the checkbox is clear because UseDefaultFileName was saved as false.
		click(top, "棋譜のマージ");
		JFrame run = frame("マージ実行設定確認");
		List<JTextFieldHint> runFields = all(run.getContentPane(), JTextFieldHint.class);
		assertEquals(base.getAbsolutePath(), runFields.get(0).getText());
		assertEquals(folder.getAbsolutePath() + File.separator, runFields.get(1).getText());
		assertEquals("merged", runFields.get(3).getText());
		assertTrue(runFields.get(3).isEnabled());
		assertFalse(first(run.getContentPane(), JCheckBox.class).isSelected());
		click(run, "キャンセル");
		frame("ＫｉｆｕＭｅｒｇｅ");
	}

	@Test
	public void answeringNoOrCancelWritesNothing() throws Exception {
		JFrame config = openConfig();
		click(config, "設定の保存");
		// Answering no must leave the settings frame open with no further pane, and cancelling
		// must return to the top menu without creating default.properties.
		answer(JOptionPane.NO_OPTION);
		assertTrue(noDialog());
		assertTrue(config.isShowing());
		click(config, "キャンセル");
		frame("ＫｉｆｕＭｅｒｇｅ");
		assertFalse(settings("default.properties").exists());
	}

	@Test
	public void detailedSettingsKeepPairsOppositeAndSave() throws Exception {
		click(openConfig(), "詳細な設定");
		JFrame detail = frame("詳細な設定変更");
		List<JRadioButton> radios = all(detail.getContentPane(), JRadioButton.class);
		// input Shift_JIS, input UTF-8, output Shift_JIS, output UTF-8
		assertTrue(radios.get(0).isSelected() && radios.get(2).isSelected());
		click(radios.get(1));
		click(radios.get(3));
		// Choosing UTF-8 in each pair must clear its Shift_JIS partner, so each pair stays one
		// choice.
		waitFor("UTF-8 chosen", () -> !radios.get(0).isSelected() && !radios.get(2).isSelected()
				&& radios.get(1).isSelected() && radios.get(3).isSelected());

		click(detail, "設定の保存");
		assertEquals("設定値を保存してよろしいですか？", answer(JOptionPane.YES_OPTION));
		answer(JOptionPane.OK_OPTION);
		// After the notice the detail screen closes and the settings frame shows again.
		JFrame config = frame("設定変更");
		Properties saved = load("detail.properties");
		assertEquals("false", saved.getProperty("InputShiftJIS"));
		assertEquals("true", saved.getProperty("InputUTF_8"));
		assertEquals("false", saved.getProperty("OutputShiftJIS"));
		assertEquals("true", saved.getProperty("OutputUTF_8"));

		click(config, "詳細な設定");
		// Reopening checks that the detail screen reads detail.properties back into its radio
		// buttons.
		List<JRadioButton> reopened = all(frame("詳細な設定変更").getContentPane(), JRadioButton.class);
		assertFalse(reopened.get(0).isSelected());
		assertTrue(reopened.get(1).isSelected());
		assertFalse(reopened.get(2).isSelected());
		assertTrue(reopened.get(3).isSelected());
		click(frame("詳細な設定変更"), "キャンセル");
		frame("設定変更");
	}
}
