package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog for choosing teaching weeks through a TjedniSelectionPanel, with select-all and clear
 * buttons.
 */
public class TjedniSelectionDialog extends BasicDialog {

	TjedniSelectionPanel tsp;
	/**
	 * Starts as true, so getSelectedTjedni returns the panel state even before the dialog was
	 * shown.
	 */
	boolean userOKed = true;
	public TjedniSelectionDialog(Frame parent, String title) {
		super(parent, title);
		
		fieldPanel.setLayout(new BorderLayout());
		JLabel lblTjedni = new JLabel("Tjedni izvođenja");
		tsp = new TjedniSelectionPanel();
		fieldPanel.add(lblTjedni, BorderLayout.NORTH);
		fieldPanel.add(new Box.Filler(new java.awt.Dimension(20,0), new java.awt.Dimension(20,0), new java.awt.Dimension(20,0)), BorderLayout.WEST);
		fieldPanel.add(tsp, BorderLayout.CENTER);
		
		JButton btnSelectAll=new JButton("Odaberi sve");
		JButton btnDeselectAll=new JButton("Poništi odabir");
		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tsp.selectAll();
			}
		});
		btnDeselectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tsp.deselectAll();
			}
		});
		
		JPanel upperButtonPanel = new JPanel();
		upperButtonPanel.add(btnSelectAll);
		upperButtonPanel.add(btnDeselectAll);
		
		fieldPanel.add(upperButtonPanel, BorderLayout.SOUTH);
		
		addOkCancelButtons();
		finishAdd();
		
		pack();
	    setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));

	}
	
	/**
	 * An empty list clears every checkbox here, because ifEmptySelectAll is false.
	 */
	public void show(ArrayList al) {
		tsp.setSelectedTjedni(al, false);
		show();
	}
	
	/**
	 * Handles user OK action.
	 */
	public void ok() {
		userOKed = true;
		super.ok();
	}

	/**
	 * Handles user cancel.
	 */
	public void cancel() {
		userOKed = false;
		super.cancel();
	}

	/**
	 * Tells whether the user confirmed the dialog.
	 */
	public boolean getUserAnswer() {
		return userOKed;
	}

	/**
	 * Returns the list of chosen 'tjedni' in the form of ArrayList containing Integers.
	 * If the user cancelled the dialog an empty list is returned.
	 */
	public List getSelectedTjedni() {
		if (userOKed) {
			return tsp.getSelectedTjedni();
		}
		
		return new ArrayList();
	}
	
	
	/**
	 * Sets the list of chosen 'tjedni' expected in List containing Integers.
	 */
	public void setSelectedTjedni(List al) {
		// The cast requires an ArrayList; any other List type throws ClassCastException.
		tsp.setSelectedTjedni((ArrayList)al, false);
	}

}
