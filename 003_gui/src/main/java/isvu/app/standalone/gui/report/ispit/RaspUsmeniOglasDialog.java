package isvu.app.standalone.gui.report.ispit;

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
 * Dijalog koji zna pitati informacije o ispisu: koliko kolona te koje elemente ispisati. Pamti postavke.
 */
public class RaspUsmeniOglasDialog extends BasicDialog {

	/** Oznaka da korisnik zeli ispis u jednoj koloni */
	private static final String JEDNA_KOLONA = "1";
	/** Oznaka da korisnik zeli ispis sa dvije kolone */
	private static final String DVIJE_KOLONE = "2";
	/** Oznaka ispisa ocjene iz pismenog */
	private static final String OCJENA = "Ocjena iz pismenog";
	/** Oznaka ispisa ispitivaca */
	private static final String ISPITIVAC = "Ispitivač";
	/** Oznaka ispisa lokalnog broja studenta */
	private static final String LOKALNI_MBR = "Lokalni mbr. studenta";
	/**
	 * Label of the check box that groups students by subject; its state is saved under
	 * PR_PREDMET_GROUP.
	 */
	private static final String PREDMET_GROUP = "Grupiranje po predmetu";

	
	/** Kljuc za spremanje postavke: je li odabran ispis u jednoj koloni */
	public static final String PR_JEDNA_KOLONA = "raspUsmeniOglasDialog.jednaKolona";
	/** Kljuc za spremanje postavke: je li odabran ispis sa dvije kolone */
	public static final String PR_DVIJE_KOLONE = "raspUsmeniOglasDialog.dvijeKolona";
	/** Kljuc za spremanje postavke: ispisuje li se ocjena studenta na oglasu */
	public static final String PR_OCJENA = "raspUsmeniOglasDialog.ocjena";
	/** Kljuc za spremanje postavke: ispisuje li se ispitivac studenta na oglasu */
	public static final String PR_ISPITIVAC = "raspUsmeniOglasDialog.ispitivac";
	/** Kljuc za spremanje postavke: ispisuje li se lokalni broj studenta na oglasu */
	public static final String PR_LOKALNI_MBR = "raspUsmeniOglasDialog.lokalniMbr";
	/** Kljuc za spremanje postavke: grupiraju li se studenti po predmetu */
	public static final String PR_PREDMET_GROUP = "raspUsmeniOglasDialog.predmetGroup";


	
	/**
	 * Bordered panel holding the column-count label and radio buttons.
	 */
	private JPanel pane1;

	/**
	 * Bordered panel holding the check boxes for which details to print.
	 */
	private JPanel pane2;

	/**
	 * Bordered panel holding only the group-by-subject check box.
	 */
	private JPanel pane3;

	private JPanel buttons;

	/**
	 * Main panel that stacks pane1, pane2 and pane3 top to bottom inside fieldPanel.
	 */
	private JPanel paneGl;

	/** Check boxevi za ispis informacija */
	private final JCheckBox ispOcjena, ispIspitivac, ispLokalniMbr = new JCheckBox(LOKALNI_MBR, true), ispPredmetGroup = new JCheckBox(PREDMET_GROUP, true);

	/** Radio dugme za izbor broja kolona */
	private JRadioButton jednaKolona, dvijeKolone;

	/** Button group za broj kolona */
	private ButtonGroup group;

	/** Labele */
	private JLabel label, label2;
	
	/** Indikator je li korisnik odustao od akcije */
	private boolean canceled = false;
	
	/**
	 * Konstruktor
	 * 
	 * @param parent parent frame dijaloga
	 */
	public RaspUsmeniOglasDialog(Frame parent) {
		// The three panels are built first and placed into fieldPanel. Saved settings are loaded
		// only after that, and the buttons are added last, before pack().
		super(parent, "Tiskanje oglasa");

		// glavni panel
		paneGl = new JPanel();
		paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

		// panel za broj kolona
		pane1 = new JPanel();
		pane1.setBorder(BorderFactory.createEtchedBorder());
		pane1.setLayout(new BorderLayout());

		// labela
		label = new JLabel("Broj kolona ispisa");
		JPanel labelPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		labelPanel1.add(label);
		pane1.add(labelPanel1, BorderLayout.NORTH);

		// radio dugmici
		group = new ButtonGroup();
		// The defaults chosen here are overridden by the setup step below, which selects one
		// column.
		jednaKolona = new JRadioButton(JEDNA_KOLONA, false);
		dvijeKolone = new JRadioButton(DVIJE_KOLONE, true);
		group.add(jednaKolona);
		group.add(dvijeKolone);
		JPanel innerPanel1 = new JPanel(new BorderLayout());
		innerPanel1.add(jednaKolona, BorderLayout.WEST);
		innerPanel1.add(dvijeKolone, BorderLayout.EAST);

		pane1.add(new Box.Filler(new Dimension(10, 0), new Dimension(10, 0),
				new Dimension(10, 0)), BorderLayout.WEST);
		pane1.add(innerPanel1, BorderLayout.CENTER);

		// panel za postavke ispisa
		pane2 = new JPanel(new BorderLayout());
		pane2.setBorder(BorderFactory.createEtchedBorder());

		// labela
		label2 = new JLabel("Ispis");

		// rest
		ispOcjena = new JCheckBox(OCJENA, true);
		ispIspitivac = new JCheckBox(ISPITIVAC, true);

		JPanel labelPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		labelPanel2.add(label2);
		pane2.add(labelPanel2, BorderLayout.NORTH);

		pane2.add(new Box.Filler(new Dimension(10, 0), new Dimension(10, 0),
				new Dimension(10, 0)), BorderLayout.WEST);

		// ispis
		JPanel innerPanel2 = new JPanel();
		innerPanel2.setLayout(new BoxLayout(innerPanel2, BoxLayout.Y_AXIS));
		innerPanel2.add(ispOcjena);
		innerPanel2.add(ispIspitivac);
		innerPanel2.add(ispLokalniMbr);

		pane2.add(innerPanel2, BorderLayout.CENTER);

		// panel za grupiranje studenata po predmetu
		pane3 = new JPanel();
		pane3.setBorder(BorderFactory.createEtchedBorder());
		pane3.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		// This panel uses a FlowLayout, so only the order in which components are added affects
		// placement.
		pane3.add(ispPredmetGroup, BorderLayout.SOUTH);
		
		// dodaj sve
		paneGl.add(pane1);
		paneGl.add(pane2);
		paneGl.add(pane3);

		fieldPanel.add(paneGl, BorderLayout.CENTER);
		fieldPanel.setBorder(nullBorder);

		// setup za dijalog
		jednaKolona.setSelected(true);
		ispOcjena.setEnabled(true);
		ispOcjena.setSelected(true);
		ispIspitivac.setEnabled(true);
		ispIspitivac.setSelected(true);
		
		ispLokalniMbr.setEnabled(true);
		ispLokalniMbr.setSelected(true);
		
		ispPredmetGroup.setEnabled(true);
		ispPredmetGroup.setSelected(false);
		
		// The local student number can only be printed in the one-column layout. Choosing one
		// column makes the box usable again but leaves it unticked.
		jednaKolona.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ispLokalniMbr.setEnabled(true);
			};
		});
		
		// Choosing two columns disables and clears the local number. The cleared state is what
		// gets saved, so it stays off after switching back.
		dvijeKolone.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ispLokalniMbr.setEnabled(false);
				ispLokalniMbr.setSelected(false);
			};
		});
		
		// This must run after the listeners are added and after the defaults are set.
		// setSelected() does not fire ActionListeners, so loadProperties() repeats the column rule
		// itself.
		loadProperties();

		addOkCancelButtons();
		finishAdd();
		pack();
	}

	/**
	 * Pakiraj dijalog na zapotrebanu velicinu (min dim je 250x250)
	 */
	public void pack() {
		super.pack();
		Dimension size = getSize();
		if (size.width < 250)
			size.width = 250;
		if (size.height < 250)
			size.height = 250;
		setSize(size);
	}

	/**
	 * Overrideana cancel metoda, samo postavlja indikator odustajanja od akcije
	 */
	public void cancel() {
		canceled = true;
		super.cancel();
	}
	
	/**
	 * Getter za boolean indikator je li korisnik odustao od akcije.
	 * 
	 * @return true ako je korisnik odustao od akcije, false inace
	 */
	public final boolean isCanceled() {
		return canceled;
	}
	
	/**
	 * Overrideana metoda ok() koja savea postavke dijaloga
	 */
	public void ok() {
		saveProperties();
		super.ok();
	}
	
	/**
	 * Ucitava spremljene postavke dijaloga.
	 */
	protected void loadProperties() {
		String jednaKolonaS = UserPropertyManager.getUserProperty(PR_JEDNA_KOLONA);
		if (!jednaKolonaS.equals(""))
			jednaKolona.setSelected(new Boolean(jednaKolonaS).booleanValue());
		// Both radio keys are read. If both were stored as true, this later one wins because the
		// buttons share one group.
		String dvijeKoloneS = UserPropertyManager.getUserProperty(PR_DVIJE_KOLONE);
		if (!dvijeKoloneS.equals(""))
			dvijeKolone.setSelected(new Boolean(dvijeKoloneS).booleanValue());
		String ispOcjenaS = UserPropertyManager.getUserProperty(PR_OCJENA);
		if (!ispOcjenaS.equals(""))
			ispOcjena.setSelected(new Boolean(ispOcjenaS).booleanValue());
		String ispIspitivacS = UserPropertyManager.getUserProperty(PR_ISPITIVAC);
		if (!ispIspitivacS.equals(""))
			ispIspitivac.setSelected(new Boolean(ispIspitivacS).booleanValue());
		String ispLokalniMbrS = UserPropertyManager.getUserProperty(PR_LOKALNI_MBR);
		if (!ispLokalniMbrS.equals(""))
			ispLokalniMbr.setSelected(new Boolean(ispLokalniMbrS).booleanValue());
		String ispPredmetGroupS = UserPropertyManager.getUserProperty(PR_PREDMET_GROUP);
		if (!ispPredmetGroupS.equals(""))
			ispPredmetGroup.setSelected(new Boolean(ispPredmetGroupS).booleanValue());
		// This reapplies the listeners' rule, because the selections loaded above fire no
		// ActionEvents. A two-column setting forces the local number off even if it was saved as
		// true.
		if (jednaKolona.isSelected()) {
			ispLokalniMbr.setEnabled(true);
		} else {
			ispLokalniMbr.setEnabled(false);
			ispLokalniMbr.setSelected(false);
		}
	}

	/**
	 * Sprema postavke dijaloga.
	 */
	protected void saveProperties() {
		// Every control is saved as "true" or "false", never as an empty string. Once saved, the
		// defaults no longer apply.
		UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA, new Boolean(jednaKolona.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE, new Boolean(dvijeKolone.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_OCJENA, new Boolean(ispOcjena.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_ISPITIVAC, new Boolean(ispIspitivac.isSelected()).toString());		
		UserPropertyManager.setUserProperty(PR_LOKALNI_MBR, new Boolean(ispLokalniMbr.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_PREDMET_GROUP, new Boolean(ispPredmetGroup.isSelected()).toString());
	}
}
