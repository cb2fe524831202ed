/*
 * Tests the merge run from the top menu. Each test writes default.properties and KIF files into a
 * fresh folder, opens the merge screen, answers the trial, confirmation and result panes, and then
 * reads the merged file back. The helpers move, moves, line and game build records line by line,
 * so expected output can be written the same way. The tests cover which folder files add
 * variations, the charset settings, automatic naming, variations nested inside variations, and
 * refusals that write nothing and use no trial.
 */
package frame;

import static org.junit.Assert.*;

import frame.common.JTextFieldHint;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

public class MergeTest extends GuiHelper {

	/**
	 * The main line: eight moves, then 投了 as the ninth entry.
	 */
	static final String[] MAIN = { "７六歩(77)", "３四歩(33)", "２六歩(27)", "８四歩(83)", "２五歩(26)", "８五歩(84)", "７八金(69)", "３二金(41)", "投了" };

	Path folder;
	Path out;
	String separator = File.separator;

	@Before
	public void setUp() throws Exception {
		folder = Files.createDirectory(home.resolve("kif"));
		out = Files.createDirectory(home.resolve("out"));
	}

	/** A KIF move line: number, move and time, as a game record writes it. */
	static String move(int number, String move) {
		// Pads the number to four characters, so move(5, "６八銀(79)") gives "   5 ６八銀(79)   (
		// 0:00/00:00:00)".
		return String.format("%4d %s   ( 0:00/00:00:00)", number, move);
	}

	/** Move lines from the given number on. */
	static List<String> moves(int from, String... moves) {
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < moves.length; i++) {
			lines.add(move(from + i, moves[i]));
		}
		return lines;
	}

	/** The main line's first count moves followed by others. */
	static String[] line(int count, String... then) {
		// line(2, "６六歩(67)") keeps the first two main moves and gives ６六歩(67) the number 3, so the
		// record leaves the main line at move 3.
		List<String> all = new ArrayList<String>(Arrays.asList(MAIN).subList(0, count));
		all.addAll(Arrays.asList(then));
		return all.toArray(new String[0]);
	}

	static List<String> game(String... moves) {
		List<String> lines = new ArrayList<String>(Arrays.asList(
				"# ---- test record ----", "手合割：平手", "先手：A", "後手：B", "手数----指手---------消費時間--"));
		lines.addAll(moves(1, moves));
		// The final entry is taken as 投了, so game(MAIN) with its nine entries ends with
		// "まで8手で後手の勝ち".
		lines.add("まで" + (moves.length - 1) + "手で後手の勝ち");
		return lines;
	}

	static void write(Path file, List<String> lines, String charset) throws Exception {
		Files.write(file, lines, Charset.forName(charset));
	}

	/** Writes default.properties as 設定 would, then opens the merge screen from the menu. */
	JFrame openMergeScreen(Path base, boolean autoNumber) throws Exception {
		// Properties.load from a stream reads ISO-8859-1, so the file is written in that charset;
		// separator decides whether folder paths end with File.separator.
		write(Path.of(settings("default.properties").getPath()), Arrays.asList(
				"BaseFilePath=" + base,
				"KakunouFolderPath=" + folder + separator,
				"SakuseiFolderPath=" + out + separator,
				"SakuseiFileName=merged",
				"UseDefaultFileName=" + autoNumber), "ISO-8859-1");
		new FrameTop().openFrame();
		click(frame("ＫｉｆｕＭｅｒｇｅ"), "棋譜のマージ");
		return frame("マージ実行設定確認");
	}

	/** Presses マージ実行, answers the trial prompt and the confirmation, and returns the result message. */
	String runMerge(JFrame run) throws Exception {
		click(run, "マージ実行");
		// The first pane is the trial prompt, whose message ends with the remaining count, here 1
		// because no license.properties exists yet.
		assertTrue(answer(JOptionPane.YES_OPTION).endsWith("残回数：1"));
		assertTrue(answer(JOptionPane.YES_OPTION).startsWith("棋譜ファイルのマージを実行してよろしいですか？"));
		return answer(JOptionPane.OK_OPTION);
	}

	/** A base file with variation 5, and a folder with files off the main line, inside the variation, a duplicate, an unfinished game along the main line and a text file. */
	Path writeFiles(String charset) throws Exception {
		Path base = home.resolve("base.kif");
		// The base record is the main line plus variation 5, separated from it by a blank line.
		List<String> lines = game(MAIN);
		lines.add("");
		lines.add("変化：5手");
		lines.addAll(moves(5, "６八銀(79)", "８五歩(84)", "投了"));
		write(base, lines, charset);
		// Leaves the main line at move 3, so it is expected to add variation 3.
		write(folder.resolve("offmain.kif"), game(line(2, "６六歩(67)", "８四歩(83)", "投了")), charset);
		// Follows variation 5 for one move, then differs at move 6 (６二銀 against ８五歩), so it should
		// add variation 6; the upper-case .KIF name must still be read.
		write(folder.resolve("invariation.KIF"), game(line(4, "６八銀(79)", "６二銀(71)", "投了")), charset);
		// Same moves as the main line, so it adds nothing.
		write(folder.resolve("same.kif"), game(MAIN), charset);
		// Only the first four main moves with no 投了: a prefix of the main line that adds nothing.
		write(folder.resolve("unfinished.kif"), game(line(4)), charset);
		// Would branch at move 2, but its .txt name is expected to keep it out of the merge.
		write(folder.resolve("note.txt"), game(line(1, "投了")), charset);
		return base;
	}

	static List<String> expected() {
		// The merged header replaces the players with 先手 and 後手, and the record ends without the
		// まで line.
		List<String> lines = new ArrayList<String>(Arrays.asList(
				"# kifuMerge 1.00", "手合割：平手", "先手：先手", "後手：後手", "手数----指手---------消費時間--"));
		lines.addAll(moves(1, MAIN));
		lines.add("");
		lines.add("変化：5手");
		lines.addAll(moves(5, "６八銀(79)", "８五歩(84)", "投了"));
		lines.add("");
		// Variation 6 sits inside variation 5, so it follows that variation before variation 3
		// from the main line.
		lines.add("変化：6手");
		lines.addAll(moves(6, "６二銀(71)", "投了"));
		lines.add("");
		lines.add("変化：3手");
		lines.addAll(moves(3, "６六歩(67)", "８四歩(83)", "投了"));
		return lines;
	}

	@Test
	public void mergeWritesVariationsAndUsesUpTheTrial() throws Exception {
		Path base = writeFiles("Shift_JIS");
		JFrame run = openMergeScreen(base, false);
		assertEquals("棋譜ファイルのマージが完了しました。", runMerge(run));
		JFrame top = frame("ＫｉｆｕＭｅｒｇｅ");
		Path merged = out.resolve("merged.kif");
		assertEquals(expected(), Files.readAllLines(merged, Charset.forName("Shift_JIS")));
		// One merge uses up the trial, leaving RemainsCount at 0.
		assertEquals("0", load("license.properties").getProperty("RemainsCount"));

		Files.delete(merged);
		click(top, "棋譜のマージ");
		click(frame("マージ実行設定確認"), "マージ実行");
		// With no runs left, answering yes to the prompt must bring no further pane and no output
		// file.
		assertTrue(answer(JOptionPane.YES_OPTION).endsWith("残回数：0"));
		assertTrue(noDialog());
		assertFalse(Files.exists(merged));
	}

	@Test
	public void mergeReadsAndWritesUtf8WhenSet() throws Exception {
		write(Path.of(settings("detail.properties").getPath()), Arrays.asList(
				"InputShiftJIS=false", "InputUTF_8=true", "OutputShiftJIS=false", "OutputUTF_8=true"), "ISO-8859-1");
		Path base = writeFiles("UTF-8");
		assertEquals("棋譜ファイルのマージが完了しました。", runMerge(openMergeScreen(base, false)));
		assertEquals(expected(), Files.readAllLines(out.resolve("merged.kif"), Charset.forName("UTF-8")));
	}

	@Test
	public void autoNumberingNamesTheFileByTimestamp() throws Exception {
		// folders set by hand without a trailing separator
		separator = "";
		Path base = writeFiles("Shift_JIS");
		assertEquals("棋譜ファイルのマージが完了しました。", runMerge(openMergeScreen(base, true)));
		String[] names = out.toFile().list();
		assertEquals(1, names.length);
		// Automatic naming is expected to give fourteen digits followed by .kif.
		assertTrue(names[0], names[0].matches("\\d{14}\\.kif"));
	}

	@Test
	public void eachVariationIsFilledFromItsOwnParent() throws Exception {
		// variation 5 off the main line, variations 8 and 6 inside it, then variation 3 off the main line
		Path base = home.resolve("base.kif");
		List<String> lines = game(MAIN);
		lines.add("変化：5手");
		// No blank lines separate the variations here, so they must be parsed by their 変化 headers
		// alone.
		lines.addAll(moves(5, "６八銀(79)", "８五歩(84)", "５六歩(57)", "７八金(69)", "投了"));
		lines.add("変化：8手");
		lines.addAll(moves(8, "６二銀(71)", "投了"));
		lines.add("変化：6手");
		lines.addAll(moves(6, "７七角(88)", "投了"));
		lines.add("変化：3手");
		lines.addAll(moves(3, "６六歩(67)", "投了"));
		write(base, lines, "Shift_JIS");
		// branches off variation 8 at move 9, off variation 6 at move 7 and off variation 3 at move 4
		write(folder.resolve("a.kif"), game(line(4, "６八銀(79)", "８五歩(84)", "５六歩(57)", "６二銀(71)", "４八銀(39)", "投了")), "Shift_JIS");
		write(folder.resolve("b.kif"), game(line(4, "６八銀(79)", "７七角(88)", "３三角(22)", "投了")), "Shift_JIS");
		write(folder.resolve("c.kif"), game(line(2, "６六歩(67)", "３三角(22)", "投了")), "Shift_JIS");
		assertEquals("棋譜ファイルのマージが完了しました。", runMerge(openMergeScreen(base, false)));

		List<String> merged = Files.readAllLines(out.resolve("merged.kif"), Charset.forName("Shift_JIS"));
		List<String> variations = new ArrayList<String>();
		for (String line : merged) {
			if (line.startsWith("変化：")) {
				variations.add(line);
			}
		}
		// Each new variation must follow its own parent and that parent's children: 9 after 8, 7
		// after 6 and 4 after 3.
		assertEquals(Arrays.asList("変化：5手", "変化：8手", "変化：9手", "変化：6手", "変化：7手", "変化：3手", "変化：4手"), variations);
		int nine = merged.indexOf("変化：9手");
		// The new variation 9 holds only the moves after the branch: ４八銀 and 投了.
		assertEquals(Arrays.asList(move(9, "４八銀(39)"), move(10, "投了")), merged.subList(nine + 1, nine + 3));
	}

	@Test
	public void mergeRefusesBadInputWithItsOwnMessage() throws Exception {
		Path base = writeFiles("Shift_JIS");
		JFrame run = openMergeScreen(base, false);
		List<JTextFieldHint> fields = all(run.getContentPane(), JTextFieldHint.class);
		Path empty = Files.createDirectory(home.resolve("empty"));
		Files.createFile(empty.resolve("note.txt"));
		Files.createFile(out.resolve("exists.kif"));
		// Every case changes one field, expects one message pane and then restores the field, so
		// each later case starts from valid input.
		String[][] cases = {
				// field, text, message
				{ "0", home.resolve("missing.kif").toString(), "ベースファイルが存在しません。" },
				{ "1", empty + File.separator, "格納フォルダに棋譜ファイルが存在しません。" },
				{ "2", "", "作成ファイルパスが未設定です。" },
				{ "3", "bad:name", "作成ファイル名が不正です。" },
				{ "3", "", "作成ファイル名が不正です。" },
				{ "3", "exists", "作成ファイルが既に存在します。" },
		};
		for (String[] refusal : cases) {
			JTextFieldHint field = fields.get(Integer.parseInt(refusal[0]));
			// The old text is read on the event thread so it can be put back after the case.
			String before = onEdt(() -> field.getText());
			onEdt(() -> {
				field.setText(refusal[1]);
				return null;
			});
			click(run, "マージ実行");
			assertEquals(refusal[2], answer(JOptionPane.OK_OPTION));
			// A refusal must end with that one message, with no trial prompt after it.
			assertTrue(noDialog());
			onEdt(() -> {
				field.setText(before);
				return null;
			});
		}
		assertFalse(first(run.getContentPane(), JCheckBox.class).isSelected());
		// Only exists.kif is in the output folder, so no case wrote a merged file.
		assertEquals(1, out.toFile().list().length);
		// No license.properties means no refusal used up a trial run.
		assertFalse(settings("license.properties").exists());
	}
}
