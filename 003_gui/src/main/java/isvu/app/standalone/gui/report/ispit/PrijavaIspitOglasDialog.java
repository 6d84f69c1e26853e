/*
 * A settings dialog for printing the exam registration notice, with a one-or-two column choice
 * plus checkboxes for the student's local mbr. and the attempt ordinal. Choices are stored as
 * "true"/"false" user properties: loadProperties fills the controls when the dialog is built, and
 * ok() writes them back before closing. PrijavaIspitReport reads the same keys to lay out its
 * pages. The local mbr. checkbox is kept usable only in one-column mode, both in the listeners and
 * after loading.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
* Dijalog koji omogućava uporabniku da odredi kako će se ispisati ispisni
* oglas - ili da li će se studentima ispisivati lokalni mbr. (za 1 kolonu)
* na koju će se kolonu ispisivati te
* da li će se ispisivati redni broj izlaska na ispit
*/
public class PrijavaIspitOglasDialog extends BasicDialog {
	
	/* Labels */

	public static final String JEDNA_KOLONA = "1";
	public static final String DVIJE_KOLONE = "2";
	/**
	 * LOKALNI_MBR and RBR_IZLAZAK double as the checkbox captions, as the column constants do for
	 * the radio buttons.
	 */
	public static final String LOKALNI_MBR = "Lokalni mbr. studenta";
	public static final String RBR_IZLAZAK = "Rbr. izlaska na ispit";
	
	/* Property keys */
	
	public static final String PR_JEDNA_KOLONA = "prijavaIspitOglasDialog.jednaKolona";
	/**
	 * Each key holds the text written by saveProperties; the report looks up the two-column, local
	 * mbr. and attempt ordinal settings through these constants.
	 */
	public static final String PR_DVIJE_KOLONE = "prijavaIspitOglasDialog.dvijeKolone";
	public static final String PR_LOKALNI_MBR = "prijavaIspitOglasDialog.lokalniMbr";
	public static final String PR_RBR_IZLAZAK = "prijavaIspitOglasDialog.rbrIzlazak";
	
	/* PANELS */
	
	private JPanel pane1, pane2, buttons, paneGl;
	
	/* COMPONENTS */
	
	private JCheckBox lokalniMbr, rbrIzlazak;
	private JRadioButton jednaKolona, dvijeKolone;
	private ButtonGroup group, pages;
	
	private JLabel label, label2;
	
	/**
	 * Set only by cancel(), so callers can tell a cancelled dialog from one closed with OK.
	 */
	private boolean canceled = false;
	
	public PrijavaIspitOglasDialog(Frame parent) {
		super(parent, "Tiskanje oglasa");
					
		paneGl = new JPanel();
		paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));
				
		pane1 = new JPanel();
		pane1.setBorder(BorderFactory.createEtchedBorder());
		pane1.setLayout(new BorderLayout());
		
		label = new JLabel("Broj kolona ispisa");
		pane1.add(label, BorderLayout.NORTH);
		
		group = new ButtonGroup();
		jednaKolona = new JRadioButton(JEDNA_KOLONA, false);		
		// Two columns is the default when nothing has been stored yet.
		dvijeKolone = new JRadioButton(DVIJE_KOLONE, true);
		group.add(jednaKolona);
		group.add(dvijeKolone);
			
		pane1.add(jednaKolona, BorderLayout.WEST);
		pane1.add(dvijeKolone, BorderLayout.EAST);
		
		pane2 = new JPanel();
		pane2.setBorder(BorderFactory.createEtchedBorder());
		pane2.setLayout(new BorderLayout());
		
		label2 = new JLabel("Ispis");
		pane2.add(label2, BorderLayout.NORTH);
		
		// Starts enabled, but loadProperties disables it unless one column ends up selected.
		lokalniMbr = new JCheckBox(LOKALNI_MBR, false);
		pane2.add(lokalniMbr, BorderLayout.CENTER);
		
		rbrIzlazak = new JCheckBox(RBR_IZLAZAK, false);
		pane2.add(rbrIzlazak, BorderLayout.SOUTH);
		
		paneGl.add(pane1);
		paneGl.add(pane2);
		
		fieldPanel.add(paneGl, BorderLayout.CENTER);		
		
		fieldPanel.setBorder( nullBorder );
		
		/* ActionListeners */
		
		jednaKolona.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				//ako je selektiran broj kolona 1, može se dati lokalni mbr
				lokalniMbr.setEnabled(true);
			}
		});
		// Switching to two columns also clears the checkbox, so a hidden true is never saved for a
		// layout that cannot show it.
		dvijeKolone.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				//ako je broj kolona 2 - ne može se dati lokalni mbr
				lokalniMbr.setEnabled(false);
				lokalniMbr.setSelected(false);
			}
		});
			    
	    /* Load any stored property values */
	    loadProperties();

	    // Controls must already be built and loaded here; pack() then sizes the dialog around
	    // them.
	    addOkCancelButtons();
	    finishAdd();
	    pack();
	}
	
	/**
	 * Keeps the dialog at least 250 by 150 even when the packed layout would be smaller.
	 */
	@Override
	public void pack() {
		super.pack();
		Dimension size = getSize();
		if( size.width < 250 ) size.width = 250;
		if( size.height < 150 ) size.height = 150;
		setSize(size);
	}
	
	@Override
	public void cancel() {
		canceled = true;
		super.cancel();
	}	
	
	public final boolean isCanceled() {
		return canceled;
	}
	
	/**
	 * Saving comes before super.ok(), so the report reading the properties afterwards sees the new
	 * choices.
	 */
	@Override
	public void ok() {
		saveProperties();
		super.ok();
	}
	
	/**
	 * Keys are read in a fixed order, so a stored "true" for dvijeKolone is applied after
	 * jednaKolona. Any text other than a case-insensitive "true" counts as false.
	 */
	protected void loadProperties() {
		String jednaKolonaS = UserPropertyManager.getUserProperty(PR_JEDNA_KOLONA);
		// An empty value means the key was never stored, so the control keeps its constructor
		// default.
		if (!jednaKolonaS.equals("")) {
			jednaKolona.setSelected(new Boolean(jednaKolonaS).booleanValue());
		}
		String dvijeKoloneS = UserPropertyManager.getUserProperty(PR_DVIJE_KOLONE);
		if (!dvijeKoloneS.equals("")) {
			dvijeKolone.setSelected(new Boolean(dvijeKoloneS).booleanValue());
		}
		String lokalniMbrS = UserPropertyManager.getUserProperty(PR_LOKALNI_MBR);
		if (!lokalniMbrS.equals("")) {
			lokalniMbr.setSelected(new Boolean(lokalniMbrS).booleanValue());
		}
		String rbrIzlazakS = UserPropertyManager.getUserProperty(PR_RBR_IZLAZAK);
		if (!rbrIzlazakS.equals("")) {
			rbrIzlazak.setSelected(new Boolean(rbrIzlazakS).booleanValue());
		}
		// Repeats the radio listeners' rule for the loaded state: the checkbox is enabled only
		// with one column, and otherwise it is disabled and cleared.
		if (jednaKolona.isSelected()) {
			lokalniMbr.setEnabled(true);
		} else {
			lokalniMbr.setEnabled(false);
			lokalniMbr.setSelected(false);
		}
	}
	
	/**
	 * Both radio states are stored even though only one can be selected.
	 */
	protected void saveProperties() {
		UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA,
			new Boolean(jednaKolona.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE,
			new Boolean(dvijeKolone.isSelected()).toString());			
		UserPropertyManager.setUserProperty(PR_LOKALNI_MBR,
			new Boolean(lokalniMbr.isSelected()).toString());			
		UserPropertyManager.setUserProperty(PR_RBR_IZLAZAK,
			new Boolean(rbrIzlazak.isSelected()).toString());			
	}

}
