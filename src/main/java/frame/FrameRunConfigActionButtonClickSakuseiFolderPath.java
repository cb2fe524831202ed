/*
 * Lets the user pick the output folder for created files, starting the chooser at the path now in
 * the text field. Only directories can be chosen. On approval the field gets the absolute path
 * with a trailing separator, and cancelling leaves it as it was.
 */
package frame;

import frame.common.JTextFieldHint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class FrameRunConfigActionButtonClickSakuseiFolderPath implements ActionListener{

	JFrame 					jFrame				;
	JTextFieldHint			jTextField			;

	public FrameRunConfigActionButtonClickSakuseiFolderPath(JFrame jFrame2,JTextFieldHint jTextField2) {
		jFrame 				= jFrame2;
		jTextField 			= jTextField2;
	}

    @Override
    public void actionPerformed( ActionEvent e ){

    	/*
    	 * 作成ファイルの格納先フォルダパス
    	 */
		File currentDir = new File( jTextField.getText() );
		final JFileChooser jFileChooser = new JFileChooser( currentDir );
		int selected = 0;
		jFileChooser.setDialogTitle( "作成ファイルの格納先の選択" );
		jFileChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
		jFileChooser.setAcceptAllFileFilterUsed( false );
		selected = jFileChooser.showSaveDialog( jFrame );

		if( selected == JFileChooser.APPROVE_OPTION ) {
			File selectedFile = jFileChooser.getSelectedFile();
			// The trailing separator gives a path that ends in one. For example, a chosen D:\out
			// becomes D:\out\ on Windows.
			jTextField.setText( selectedFile.getAbsolutePath() + File.separator );
		}
    }

}
