/*
 * Builds a dialog in which the user enters two text values and picks a language for a printout.
 * The constructor loads language codes and names from the jezik table through the inner LangList,
 * fills the combo box with the names and lays out label-field pairs. Callers then check isCanceled
 * and read getKlasa, getUrBroj and getOznJezik; getOznJezik turns the selected name back into its
 * language code.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IspisnicaDialog extends BasicDialog {

	private boolean canceled = false;
	private JLabel klasaLabel = new JLabel ("Klasa");	
	private JLabel urBrojLabel = new JLabel ("Ur. broj");
	private JLabel jezikLabel = new JLabel ("Odabir jezika");
	private JTextField klasaTextField = new JTextField(10);
	private JTextField urBrojTextField = new JTextField (10);
	/**
	 * Static, so each new dialog replaces the list that getOznJezik reads in every instance of
	 * this class.
	 */
	private static LangList langList;
	private JComboBox jezikComboBox;
	
	public IspisnicaDialog (final ClassicFormFrame parentFrame, final String title) {
		
		super (parentFrame.getMainFrame(), title);
		langList = new LangList();
		JPanel langPanel = new JPanel ();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		langPanel.setLayout (gridbag);	
		langPanel.setAlignmentX (JComboBox.LEFT_ALIGNMENT);
		
		// The combo box selects the first name added, and the query puts the code 'hr' first, so
		// Croatian is the default choice when that code exists.
		jezikComboBox = new JComboBox ();
		ArrayList langArray = langList.getNazJezikList ();
		for (int i = 0; i < langArray.size(); i++)
			jezikComboBox.addItem (langArray.get(i));
		
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.LINE_START;
		gridbag.setConstraints (jezikComboBox, c);
		langPanel.add (jezikComboBox);
		
		JPanel poljaPanel = new JPanel();
		poljaPanel.setLayout (new GridLayout(3,2,5,5));
		poljaPanel.add (klasaLabel);
		poljaPanel.add (klasaTextField);
		poljaPanel.add (urBrojLabel);
		poljaPanel.add (urBrojTextField);
		poljaPanel.add (jezikLabel);
		poljaPanel.add (jezikComboBox);
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
		fieldPanel.add (poljaPanel);
		addOkCancelButtons ();
		okButton.setText("Prihvati");
		okButton.setIcon(null);
		cancelButton.setText("Odbaci");
		cancelButton.setIcon(null);

		finishAdd();
		pack();
		setResizable(false);
		
	}
	
	/**
	 * Holds two parallel lists in which index i gives one language's code and its display name;
	 * loadLang fills both together so the indexes stay aligned.
	 */
	private class LangList {
		
		private ArrayList <String> oznJezikList = new ArrayList();
		private ArrayList <String> nazJezikList = new ArrayList();
		private int langCount = 0;
		
		public LangList () {
			
			loadLang ();

		}
		
		/**
		 * Linear search over names; a name that is not found yields the first code, which is 'hr'
		 * when that code exists. With empty lists the fallback get(0) throws
		 * IndexOutOfBoundsException.
		 */
		public String getOznJezik (String nazJezik) {
			
			for (int i = 0; i < nazJezikList.size(); i++) {
				
				if (nazJezikList.get(i).equals (nazJezik))
					return oznJezikList.get(i);
			
			}
			
			return oznJezikList.get(0);
			
		}
		
		public String getNazJezik (String oznJezik) {
			
			for (int i = 0; i < oznJezikList.size(); i++) {
				
				if (oznJezikList.get(i).equals (oznJezik))
					return nazJezikList.get(i);
			
			}
			
			return nazJezikList.get(0);
			
		}
		
		public ArrayList <String> getOznJezikList () {
			
			return oznJezikList;
			
		}
		
		public ArrayList <String> getNazJezikList () {
			
			return nazJezikList;
			
		}
		
		public int getLangCount () {
			
			return langCount;
			
		}
		
		private void loadLang () {
			
			DbCursor dbc = new DbCursor ();
			CharField oznJezik = new CharField ();
			CharField nazJezik = new CharField ();
			langCount = 0;
			
			try {
				
				// The third select column ranks 'hr' as 1 and every other code as 2; ordering by
				// it, then defJezik, then nazJezik puts Croatian first.
				dbc.openAndRelease ("SELECT oznJezik, nazJezik, CASE WHEN oznJezik = 'hr' THEN 1 " +
														"ELSE 2 END CASE  " + 
													 "FROM jezik   " + 
													 "ORDER BY 3, defJezik, nazJezik ",
										new WrapperField [] {oznJezik, 
												             nazJezik});	

				while (dbc.fetchNext()) {
					
					
			        oznJezikList.add (oznJezik.getString());
			        nazJezikList.add (nazJezik.getString());
			        langCount++;
			
				}
			}
			catch (SQLException ex) {
				// fall back to Croatian only
				oznJezikList.clear();
				// Clearing first drops rows fetched before the failure, so both lists hold one
				// aligned entry.
				nazJezikList.clear();
				oznJezikList.add ("hr");
				nazJezikList.add ("Hrvatski");
				langCount = 1;
			}
			
		}
	}
	
	/**
	 * canceled is set after the base cancel and cleared before the base ok, so isCanceled reflects
	 * the button used last; it starts false.
	 */
	public void cancel () {
		
		super.cancel();
		canceled = true;
		
	}
	
	public void ok () {
		
		canceled = false;
		super.ok ();
		
	}
	
	public boolean isCanceled () {
		
		return canceled;
				
	}
	
	public String getKlasa () {
		
		return new String (klasaTextField.getText());
		
	}
	
	public String getUrBroj () {
		
		return new String (urBrojTextField.getText());
		
	}
	
	public String getOznJezik () {
		
		return langList.getOznJezik (jezikComboBox.getSelectedItem().toString());
		
	}
	
}
