/*
 * Opens a file chooser, starting from the path currently in the text field, that shows only files
 * with a kif or KIF extension. When the user approves a file, its absolute path is written back
 * into the same field; cancelling leaves the field unchanged.
 */
package frame;

import frame.common.JTextFieldHint;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FrameRunConfigActionButtonClickBaseFilePath implements ActionListener{

	JFrame 					jFrame				;
	JTextFieldHint			jTextField			;

	public FrameRunConfigActionButtonClickBaseFilePath(JFrame jFrame2,JTextFieldHint jTextField2) {
		jFrame 				= jFrame2;
		jTextField 			= jTextField2;
	}

    @Override
    public void actionPerformed( ActionEvent e ){

    	/*
    	 * ベースファイルの選択
    	 */
		File currentDir = new File( jTextField.getText() );
		final JFileChooser jFileChooser = new JFileChooser( currentDir );
		int selected = 0;
		jFileChooser.setDialogTitle( "ベースファイルの選択" );
		jFileChooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
		FileFilter fileFilter = new FileNameExtensionFilter( "KIFファイル", "kif", "KIF" );
		jFileChooser.setFileFilter( fileFilter );
		// Removing the "All Files" entry makes the kif filter the only choice, so other files stay
		// hidden.
		jFileChooser.setAcceptAllFileFilterUsed( false );
		// A save-style dialog is used for picking, and the return value is tested against
		// APPROVE_OPTION alone, so cancel, close and error results all leave the text field as it
		// was.
		selected = jFileChooser.showSaveDialog( jFrame );

		if( selected == JFileChooser.APPROVE_OPTION ) {
			File selectedFile = jFileChooser.getSelectedFile();
			jTextField.setText( selectedFile.getAbsolutePath() );
		}

    }

}
