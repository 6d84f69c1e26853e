/*
 * Shows one checkbox per teaching week, labelled 1 to brojTjedanaNastave and checked at the start.
 * The label text also serves as the week number: setSelectedTjedni and getSelectedTjedni convert
 * between labels and Integer values, so a list of Integers goes in and comes out.
 */
package isvu.app.standalone.gui.raspored;

import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class TjedniSelectionPanel extends JPanel {

	JCheckBox[] check;
	
	public TjedniSelectionPanel() {
				
		super();
		// Five rows, with the column count derived from the number of weeks; for 15 weeks that is
		// 15/5+1 = 4 columns.
		setLayout(new GridLayout(5,RasporedConstants.brojTjedanaNastave/5+1));
		
		check=new JCheckBox[RasporedConstants.brojTjedanaNastave];
		
		for (int i=0; i<RasporedConstants.brojTjedanaNastave; i++) {
			check[i]=new JCheckBox(String.valueOf(i+1));
			check[i].setSelected(true);
			add(check[i]);
		}
		
	}
	
    /**
     * Sets selected tjedni.
     */
	public void setSelectedTjedni(ArrayList al, boolean ifEmptySelectAll) {
		// An empty list sets every box to ifEmptySelectAll, so it can mean either all weeks or
		// none.
		if (al.isEmpty()) {
			for (int i=0; i<check.length;i++) {
				check[i].setSelected(ifEmptySelectAll); 
			}
		} else {
			for (int i=0; i<check.length;i++) { 
				// contains compares Integer values, so the list must hold Integers; for example, a
				// String "3" would never match box 3.
				if (al.contains(new Integer(check[i].getText()))) {
					check[i].setSelected(true);
				} else {
					check[i].setSelected(false);
				}
			}
		}
	}

	/**
	 * Returns the list of selected 'tjedni'. Empty list means no selected 'tjedni'.
	 */
	public ArrayList getSelectedTjedni() {
		ArrayList al = new ArrayList();
		for (int i=0; i<check.length;i++) { 
			if (check[i].isSelected()) {
				al.add(new Integer(check[i].getText()));
			}
		}
		return al;		
	}

	public boolean hasSelectedTjedni() {
		for (int i=0; i<check.length;i++) { 
			if (check[i].isSelected()) {
				return true;
			}
		}
		return false;
	}
	
	public void setEnabled(boolean enabled) {
		for (int i=0; i<check.length;i++) { 
			check[i].setEnabled(enabled);
		}
	}
		
	public void selectAll() {
		for (int i=0; i<check.length;i++) { 
			check[i].setSelected(true);
		}		
	}
	
	public void deselectAll() {
		for (int i=0; i<check.length;i++) { 
			check[i].setSelected(false);
		}		
	}
}
