package isvu.app.standalone.gui.report.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Dijalog za unos parametara ispisa izvjestaja rezultati provjere.
 */
public class RezultatProvjeraDialog extends BasicDialog {
	/** Oznaka za jednu kolonu */
	public static final String JEDNA_KOLONA = "1";
	/** Oznaka za dvije kolone */
	public static final String DVIJE_KOLONE = "2";
	/** Naziv polja za ispisivatelja */
	private static final String ISPRAVLJAC = "Djelatnik koji je ispravio pismeni";
	
	/** Kljuc postavke za jednu kolonu ispisa */
	public static final String PR_JEDNA_KOLONA = "rezultatProvjeraDialog.jednaKolona";
	/** Kljuc postavke za dvije kolone ispisa */
	public static final String PR_DVIJE_KOLONE = "rezultatProvjeraDialog.dvijeKolone";
	/** Kljuc postavke za ispisivatelja */
	public static final String PR_ISPRAVLJAC = "rezultatProvjeraDialog.ispravljac";
	
	/** Panel za odabir broja kolona ispisa */
	private JPanel pane1, pane3;
	
	/** Panel za postavljanje opcija za ispis ispravljaca */
	private JPanel pane2;
	
	/**
	 * Checkbox za ukljucivanje/iskljuccivanje ispisa ispravljaca
	 *
	 */
	private final JCheckBox ispIspravljac = 
		new JCheckBox(ISPRAVLJAC, true);
	
	/**
	 * RadioButton za jednu kolonu ispisa
	 *
	 */
	private JRadioButton jednaKolona;
	
	/**
	 * RadioButton za dvije kolone ispisa
	 *
	 */
	private JRadioButton dvijeKolone;
	
	/**
	 * Logicka grupacija dva navedena radio gumba
	 *
	 */
	private ButtonGroup group;
	
	private ButtonGroup pages;
	
	/** Natpisi promjenjivih elemenata */
	private JLabel label = new JLabel("Broj kolona ispisa"), label4 = new JLabel("Ispis");
	
	/** Kontrola koja provjerava je li dijalog kanceliran */
	private boolean canceled = false;
	
	/**
	 * Konstruira dijalog za unos parametara ispisa popisa
	 * @param parent roditelj na kojemu se dijalog otvara
	 */
	public RezultatProvjeraDialog(Frame parent) {
		super(parent, "Tiskanje oglasa");
		
		JPanel innerMainPanel = new JPanel();
		innerMainPanel.setLayout(new BoxLayout(innerMainPanel, BoxLayout.Y_AXIS));
		
		pane1 = new JPanel();
		pane1.setLayout(new BoxLayout(pane1, BoxLayout.Y_AXIS));
		pane1.setBorder(BorderFactory.createEtchedBorder());
		
		group = new ButtonGroup();
		
		// The button labels are the same "1" and "2" strings exposed as column codes.
		jednaKolona = new JRadioButton(JEDNA_KOLONA, true);
		dvijeKolone = new JRadioButton(DVIJE_KOLONE, false);
		
		group.add(jednaKolona);
		group.add(dvijeKolone);
		
		JPanel innerPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		innerPanel1.add(label);
		
		JPanel innerPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
		innerPanel2.add(jednaKolona);
		innerPanel2.add(dvijeKolone, BorderLayout.EAST);
				
		pane1.add(innerPanel1);
		pane1.add(innerPanel2);
				
		pane2 = new JPanel();
		
		JPanel innerPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		innerPanel4.add(label4);

		pane2.setLayout(new BorderLayout());
		pane2.setBorder(BorderFactory.createEtchedBorder());
		pane2.add(innerPanel4, BorderLayout.NORTH);
		pane2.add(new Box.Filler(new Dimension(10,0), 
								 new Dimension(10,0), 
								 new Dimension(10,0)), BorderLayout.WEST);
		pane2.add(ispIspravljac, BorderLayout.CENTER);
				
		innerMainPanel.add(pane1);
		innerMainPanel.add(pane2);
		
		// dodajemo stavke u glavni layout dijaloga		
		fieldPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		fieldPanel.setLayout(new BorderLayout());
		fieldPanel.add(innerMainPanel, BorderLayout.NORTH);
		
		// inicijalne vrijednosti
		jednaKolona.setSelected(true);
		ispIspravljac.setEnabled(true);
		ispIspravljac.setSelected(true);
		
		// ispravljac se moze ispisati samo uz jednu kolonu ispisa
		jednaKolona.addActionListener(new ActionListener() {
			// Only re-enables the box; the user has to tick it again after switching back from two
			// columns.
			public void actionPerformed(ActionEvent e) {
				ispIspravljac.setEnabled(true);
			}
		});
		
		// Two columns leave no room for the corrector, so the box is cleared as well as disabled,
		// and a saved setting cannot turn it on.
		dvijeKolone.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ispIspravljac.setEnabled(false);
				ispIspravljac.setSelected(false);
			}
		});
				
		// Loaded after the listeners and initial values, so stored settings override the defaults
		// set above.
		loadProperties();
		
		addOkCancelButtons();
		
		finishAdd();
		
		pack();
	}

	/* (non-Javadoc)
	 * @see java.awt.Window#pack()
	 */
	public void pack() {
		super.pack();
		Dimension size = getSize();
		// Keeps the packed size within 250x150 to 450x350, so a wide label cannot stretch the
		// dialog past 450.
		if (size.width < 250) size.width = 250;
		if (size.height < 150) size.height = 150;
		if (size.width > 450) size.width = 450;
		if (size.height > 350) size.height = 350;
		setSize(size);
	}

	/* (non-Javadoc)
	 * @see hr.fer.zpm.app.standalone.gui.dialog.BasicDialog#cancel()
	 */
	public void cancel() {
		// The flag is set before the base cancel runs, so callers checking isCanceled after the
		// dialog closes see true.
		canceled = true;
		super.cancel();
	}
	
	public final boolean isCanceled() {
		return canceled;
	}
	
	/* (non-Javadoc)
	 * @see hr.fer.zpm.app.standalone.gui.dialog.BasicDialog#ok()
	 */
	public void ok() {
		// Settings are saved before the dialog closes, because the report reads them back from
		// UserPropertyManager rather than from this dialog.
		saveProperties();
		super.ok();
	}

	/**
	 * Pomocna metoda za ucitavanje postavki (radi neposredno sa
	 * UserPropertyManagerom)
	 */
	protected void loadProperties() {
		// An empty value means no stored setting, and the control keeps its constructor default;
		// any other text that is not "true" (ignoring case) reads as false.
		String jednaKolonaS = UserPropertyManager.getUserProperty(PR_JEDNA_KOLONA);
		if (!jednaKolonaS.equals(""))
			jednaKolona.setSelected((Boolean.valueOf(jednaKolonaS)).booleanValue());
		
		String dvijeKoloneS = UserPropertyManager.getUserProperty(PR_DVIJE_KOLONE);
		if (!dvijeKoloneS.equals(""))
			dvijeKolone.setSelected((Boolean.valueOf(dvijeKoloneS)).booleanValue());
		
		String ispIspravljacS = UserPropertyManager.getUserProperty(PR_ISPRAVLJAC);
		if (!ispIspravljacS.equals(""))
			ispIspravljac.setSelected((Boolean.valueOf(ispIspravljacS)).booleanValue());
		
		// Runs after the three stored values are applied, so the checkbox state always agrees with
		// the column choice, even when stored settings disagree with each other.
		if (jednaKolona.isSelected()) {
			ispIspravljac.setEnabled(true);
		} else {
			ispIspravljac.setEnabled(false);
			ispIspravljac.setSelected(false);
		}
	}
	
	/**
	 * Pomocna metoda za snimanje postavki (radi neposredno sa
	 * UserPropertyManagerom)
	 */
	protected void saveProperties() {
		// Both radio states are stored, and the report reads only the two-column key to choose its
		// layout.
		UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA, (new Boolean(jednaKolona.isSelected())).toString());
		UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE, (new Boolean(dvijeKolone.isSelected())).toString());
		UserPropertyManager.setUserProperty(PR_ISPRAVLJAC, (new Boolean(ispIspravljac.isSelected())).toString());
	}
}
