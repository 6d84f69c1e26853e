/*
 * Collects the options for loading e-mail addresses: the file type (OIB or JMBAG radio buttons),
 * which people to update (student and staff checkboxes), and whether to keep existing addresses.
 * The constructor builds the panels, restores the last-used choices from user properties, then
 * adds OK/Cancel and packs. ok refuses to close unless at least one target is checked; otherwise
 * it clears the canceled flag and saves the choices. Callers show the dialog, then read isCanceled
 * and the getters.
 */
package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class UcitajEMailNaVUDialog extends BasicDialog {

	/**
	 * Starts as true, so closing the dialog any way other than a valid OK counts as canceled.
	 */
	private boolean canceled = true;
	
	public static final String TIP_JMBAG_STRING = "datoteka s JMBAG-om";
	public static final String TIP_OIB_STRING = "datoteka s OIB-om (iz AAI imenika)";
	public static final String IZMIJENI_STUD_STRING = "studentima";
	public static final String IZMIJENI_DJELAT_STRING = "djelatnicima";
	public static final String SAMO_NADODATI_STRING = "ne mijenjati postojeće e-mail adrese";
	
	/**
	 * User-property keys under which each selection is saved as "true" or "false".
	 */
	public static final String TIP_OIB = "UcitajEMailNaVU.tipOIB";
	public static final String TIP_JMBAG = "UcitajEMailNaVU.tipJMBAG";
	public static final String IZMIJENI_STUD = "UcitajEMailNaVU.izmjeniStud";
	public static final String IZMIJENI_DJELAT = "UcitajEMailNaVU.izmjeniDjelat";
	public static final String SAMO_NADODATI = "UcitajEMailNaVU.samoNadodati";
	
	private JPanel
		panelTip,
		panelSkup,
		panelPostojeci,
		paneGl;
	
	private JCheckBox
		izmjeniStud,
		izmjeniDjelat,
		samoNadodati;
	
	private JRadioButton
		tipDatotekeJMBAG,
		tipDatotekeOIB;
	
	private ButtonGroup groupTip;
	
	public UcitajEMailNaVUDialog(String title) {
		super(title);
        addPanels();
        // Must run after addPanels, because it sets the components created there, and before pack.
        loadProperties();
        addOkCancelButtons();
        finishAdd();
        pack();
	}
	
	private void addPanels() {
		paneGl = new JPanel();
	    paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	    paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));
		
		panelTip = new JPanel();
		panelTip.setBorder(BorderFactory.createEtchedBorder());
		panelTip.setLayout(new BorderLayout());
		groupTip = new ButtonGroup();
		tipDatotekeJMBAG = new JRadioButton(TIP_JMBAG_STRING, false);
		// OIB is selected by default; the ButtonGroup keeps at most one of the two selected.
		tipDatotekeOIB = new JRadioButton(TIP_OIB_STRING, true);
		
		panelTip.setLayout(new BorderLayout());
		// The titled border set here replaces the etched border set a few steps earlier.
		panelTip.setBorder(getTitledBorder("Tip datoteke:"));
		
		groupTip.add(tipDatotekeOIB);
		groupTip.add(tipDatotekeJMBAG);
		
		panelTip.add(tipDatotekeOIB, BorderLayout.CENTER);
		panelTip.add(tipDatotekeJMBAG, BorderLayout.SOUTH);
		
		panelSkup = new JPanel();
		panelSkup.setBorder(BorderFactory.createEtchedBorder());
		panelSkup.setLayout(new BorderLayout());
		panelSkup.setBorder(getTitledBorder("Postaviti e-mail adresu:"));
		izmjeniStud = new JCheckBox(IZMIJENI_STUD_STRING, true);
		izmjeniDjelat = new JCheckBox(IZMIJENI_DJELAT_STRING, false);
		panelSkup.add(izmjeniStud, BorderLayout.CENTER);
		panelSkup.add(izmjeniDjelat, BorderLayout.SOUTH);
		
		panelPostojeci = new JPanel();
		panelPostojeci.setBorder(BorderFactory.createEtchedBorder());
		panelPostojeci.setLayout(new BorderLayout());
		samoNadodati = new JCheckBox(SAMO_NADODATI_STRING, false);
		panelPostojeci.add(samoNadodati, BorderLayout.NORTH);
		
		paneGl.add(panelTip);
		paneGl.add(panelSkup);
		paneGl.add(panelPostojeci);
		
		// fieldPanel and nullBorder are inherited from BasicDialog; the options column is placed
		// on its west side.
		fieldPanel.add(paneGl, BorderLayout.WEST);
	    fieldPanel.setBorder(nullBorder);
	}
	
	private Border getTitledBorder(String title) {
		Border etched = BorderFactory.createEtchedBorder();
		Border empty = BorderFactory.createEmptyBorder(0, 10, 0, 10);
		// The title sits just under the top etched line, aligned left; the compound border adds
		// 10px of horizontal padding inside it.
		Border titled = BorderFactory.createTitledBorder(etched, title, TitledBorder.LEFT, TitledBorder.BELOW_TOP);
		return BorderFactory.createCompoundBorder(titled, empty);
	}
	
	public void pack() {
		Dimension size = this.getSize();
		// Raises the current size to at least 300 by 100 before the parent pack runs.
		if (size.width < 300) {
			size.width = 300;
		}
		if (size.height < 100) {
			size.height = 100;
		}
		setSize(size);
		super.pack();
	}
	
	public void ok() {
		// If both checkboxes are cleared, an error is shown and the dialog stays open with
		// canceled unchanged and nothing saved.
		if (!izmjeniStud.isSelected() && !izmjeniDjelat.isSelected()) {
			MessageDialog.error("Potrebno je označiti postavlja li se e-mail adresa studentima i/ili djelatnicima");
			return;
		}
		canceled = false;
		// Choices are saved only after a successful OK, never on cancel.
		saveProperties();
		super.ok();
	}

	protected void loadProperties() {
        String tipDatotekeOIBS = UserPropertyManager.getUserProperty(TIP_OIB);
        // An empty value means nothing is stored, so the default stays. Boolean.valueOf treats any
        // text other than "true" (in any case) as false.
        if (!tipDatotekeOIBS.equals("")) {
        	tipDatotekeOIB.setSelected(Boolean.valueOf(tipDatotekeOIBS).booleanValue());
        }
        
        String tipDatotekeJMBAGS = UserPropertyManager.getUserProperty(TIP_JMBAG);
        if (!tipDatotekeJMBAGS.equals("")) {
        	// The values are applied in order, so a stored JMBAG=true selects JMBAG and the group
        	// deselects OIB.
        	tipDatotekeJMBAG.setSelected(Boolean.valueOf(tipDatotekeJMBAGS).booleanValue());
        }
        
        String izmjeniStudS = UserPropertyManager.getUserProperty(IZMIJENI_STUD);
        if (!izmjeniStudS.equals("")) {
        	izmjeniStud.setSelected(Boolean.valueOf(izmjeniStudS).booleanValue());
        }
        
        String izmjeniDjelatS = UserPropertyManager.getUserProperty(IZMIJENI_DJELAT);
        if (!izmjeniDjelatS.equals("")) {
        	izmjeniDjelat.setSelected(Boolean.valueOf(izmjeniDjelatS).booleanValue());
        }
        
        String samoNadodatiS = UserPropertyManager.getUserProperty(SAMO_NADODATI);
        if (!samoNadodatiS.equals("")) {
        	samoNadodati.setSelected(Boolean.valueOf(samoNadodatiS).booleanValue());
        }
	}
	
    protected void saveProperties() {
    	// Stores "true" or "false", exactly the strings loadProperties parses back.
    	UserPropertyManager.setUserProperty(TIP_OIB, new Boolean(tipDatotekeOIB.isSelected()).toString());
    	UserPropertyManager.setUserProperty(TIP_JMBAG, new Boolean(tipDatotekeJMBAG.isSelected()).toString());
        UserPropertyManager.setUserProperty(IZMIJENI_STUD, new Boolean(izmjeniStud.isSelected()).toString());
        UserPropertyManager.setUserProperty(IZMIJENI_DJELAT, new Boolean(izmjeniDjelat.isSelected()).toString());
        UserPropertyManager.setUserProperty(SAMO_NADODATI, new Boolean(samoNadodati.isSelected()).toString());
    }
	
	public void cancel() {
		canceled = true;
		super.cancel();
	}
	
	public void showDialog(Frame parentFrame) {
		// Places the dialog centered over the given parent frame before showing it.
		setLocation(GUIApplicationContext.getCenteredOnParent(this, parentFrame));
        setVisible(true);	
	} 
	
	public final boolean isCanceled() {
		return canceled;
	}
	
	/**
	 * Returns 2 when JMBAG is selected and 1 otherwise, which means OIB.
	 */
	public int getTipDatoteke() {
		if (tipDatotekeJMBAG.isSelected()) return 2; 
		else return 1;
	}
	
	public boolean getIzmijeniStud() {
		return izmjeniStud.isSelected();
	}
	
	public boolean getIzmijeniDjelat() {
		return izmjeniDjelat.isSelected();
	}
	
	public boolean getSamoNadodati() {
		return samoNadodati.isSelected();
	}
	
}
