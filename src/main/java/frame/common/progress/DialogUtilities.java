/*
 * Static helpers for modal dialogs: an information message, a yes/no question whose answer comes
 * back as a JOptionPane option constant, and a text dialog with an OK button. The text dialog
 * shows a message or an exception's stack trace in a scrollable area, and getStackTrace builds the
 * text that the exception overload passes on.
 */
package frame.common.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class DialogUtilities {
	public static void messageDialog(Component parent, String message, String title){
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}
	
	public static int confirmDialog(Component parent, String message, String title){
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION);
	}

	public static void textareaDialog(Window parent, String msg, String title){
		final JDialog dialog = new JDialog(parent);
		// Document-modal blocks input only to the parent's window hierarchy, not to other
		// top-level windows.
		dialog.setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
		dialog.setTitle(title);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setSize(500, 300);
		dialog.setLocationRelativeTo(parent);
		
		JTextArea area = new JTextArea();
        area.setText(msg);
        // Moves the caret to the start, so long text opens scrolled to the top instead of the end.
        area.setCaretPosition(0);
		JScrollPane scroll = new JScrollPane( area,
                						ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
                						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		
		Container c = dialog.getContentPane();
		c.setLayout(new BorderLayout());
		JPanel south = new JPanel();
		south.setLayout(new FlowLayout(FlowLayout.CENTER));
	    JButton ok = new JButton("O K");
	    ok.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}});
	    south.add(ok);
	    
	    c.add(scroll, BorderLayout.CENTER);
	    c.add(south, BorderLayout.SOUTH);
	    
	    // Being modal, this call returns only after the dialog is closed by OK or by the close
	    // button, and both of these dispose it.
	    dialog.setVisible(true);
	}
	
	public static void textareaDialog(Window parent, Exception e, String title){
		textareaDialog(parent, getStackTrace(e), title);
	}
	
	public static String getStackTrace(Exception e){
		StackTraceElement[] list = e.getStackTrace();
		// The first line is the class's toString, which begins with "class ", then a colon and the
		// message (the text "null" if none), then one line per stack frame. Causes are not
		// included.
		String rtn = e.getClass() + ":" + e.getMessage() + "\n";
		for(StackTraceElement s : list){
			rtn += (s.toString() + "\n");
		}
		return rtn;
	}
}
