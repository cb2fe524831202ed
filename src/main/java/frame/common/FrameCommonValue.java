/*
 * Holds shared UI defaults as final instance fields: a font family name, point sizes for dialog,
 * config and menu labels and buttons, and a confirmation dialog title. Callers need an instance to
 * read them.
 */
package frame.common;

public class FrameCommonValue {
	public final String defaultFont = "メイリオ";
	public final int defaultDialogLabelTextSize = 12;
	public final int defaultConfigLabelTextSize = 12;
	public final int defaultConfigLabelHosokuSize = 11;
	public final int defaultConfigSubTitleLabelTextSize = 14;
	public final int defaultConfigTitleLabelTextSize = 16;
	public final int defaultConfigGroupTitleLabelTextSize = 20;
	public final int defaultConfigButtonTextSize = 12;
	public final int defaultMenuButtonTextSize = 16;
	public final String defaultInformationDialogTitle = "確認";
}
