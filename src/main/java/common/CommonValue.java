/*
 * Holds the fixed strings the program uses for its settings: property file names, the keys written
 * into those files, encoding-type keys, a version string and the folder the files live in. Every
 * value is an instance field, so callers create an instance to read them, as the save handler
 * does.
 */
package common;

/**
 * 設定ファイルに関する情報の定数を保持するファイル。
 * シングルトンで使わない。
 *
 */
public class CommonValue {
	
	public final String version					= "1.00";

	/** デフォルトの情報が格納されたプロパティファイルの名前 */
	public final String fileNameDefaultProperty				= "default.properties";
	/**
	 * The names of the other two property files, without a folder part.
	 */
	public final String fileNameDetailProperty				= "detail.properties";
	public final String fileNameLicenseKeyProperty			= "license.properties";
	
	/** プロパティKey */
	public final String propertiesKeyBaseFilePath 			= "BaseFilePath";
	public final String propertiesKeyKakunouFolderPath 		= "KakunouFolderPath";
	public final String propertiesKeySakuseiFolderPath		= "SakuseiFolderPath";
	public final String propertiesKeySakuseiFileName		= "SakuseiFileName";
	/**
	 * The save handler stores the text true or false under this key, taken from the checkbox
	 * state.
	 */
	public final String propertiesKeyUseDefaultFileName		= "UseDefaultFileName";
	public final String propertiesKeyLicenseKey				= "LicenseKey";
	public final String propertiesKeyRemainsCount			= "RemainsCount";
	
	/** プロパティファイルの格納場所 */
	public final String propertiesFilePath		= System.getProperty("user.home");

	/** 入力エンコードタイプ：ShiftJIS */
	public final String propertiesKeyInputShiftJIS				= "InputShiftJIS";
	/** 入力エンコードタイプ：UTF-8 */
	public final String propertiesKeyInputUTF_8				= "InputUTF_8";
	/** 出力エンコードタイプ：ShiftJIS */
	public final String propertiesKeyOutputShiftJIS				= "OutputShiftJIS";
	/** 出力エンコードタイプ：UTF-8 */
	public final String propertiesKeyOutputUTF_8				= "OutputUTF_8";
	
	public final String licenseKey				= "KMfrom2017";
}
