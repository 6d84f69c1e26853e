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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * Dijalog koji zna pitati informacije o ispisu: koliko kolona te koje elemente ispisati. Pamti postavke.
 */
public class RezPismeniOglasDialog extends BasicDialog {

	/** Oznaka da korisnik zeli ispis u jednoj koloni */
	private static final String JEDNA_KOLONA = "1";
	/** Oznaka da korisnik zeli ispis sa dvije kolone */
	private static final String DVIJE_KOLONE = "2";
	/** Oznaka ispisa lokalnog broja studenta */
	private static final String LOKALNI_MBR = "Lokalni mbr. studenta";
	/** Oznaka ispisa djelatnika koji je ispravio pismeni */
	private static final String ISPRAVLJAC = "Djelatnik koji je ispravio pismeni";
	/**
	 * Oznaka grupiranja po predmetu
	 */
	private static final String PREDMET_GROUP = "Grupiranje po predmetu";
	
	/** Kljuc za spremanje postavke: je li odabran ispis u jednoj koloni */
	public static final String PR_JEDNA_KOLONA = "rezPismeniOglasDialog.jednaKolona";
	/** Kljuc za spremanje postavke: je li odabran ispis sa dvije kolone */
	public static final String PR_DVIJE_KOLONE = "rezPismeniOglasDialog.dvijeKolone";
	/** Kljuc za spremanje postavke: ispisuje li se lokalni broj studenta na oglasu */
	public static final String PR_LOKALNI_MBR = "rezPismeniOglasDialog.lokalniMbr";
	/** Kljuc za spremanje postavke: ispisuje li se djelatnik koji je ispravio pismeni na oglasu */
	public static final String PR_ISPRAVLJAC = "rezPismeniOglasDialog.ispravljac";
	/**
	 * Kljuc za spremanje postavke: grupiraju li se studenti po predmetu
	 */
	public static final String PR_PREDMET = "rezPismeniOglasDialog.grupiranjePredmet";
	/** Kljuc za spremanje postavke: dodatni tekst na oglasu */
	public static final String PR_TEKST = "rezPismeniOglasDialog.tekst";
	
	private JPanel pane1;

	private JPanel pane1a;

	private JPanel pane2;

	private JPanel pane3;

	private JPanel buttons;

	private JPanel paneGl;

	/** Check boxevi za ispis informacija */
	private final JCheckBox ispIspravljac = new JCheckBox(ISPRAVLJAC, true), ispLokalniMbr = new JCheckBox(LOKALNI_MBR, true);
	/**
	 * This box is created in every case, even when it is not shown. Its saved value is therefore
	 * still loaded and written back when okGroup is false.
	 */
	private JCheckBox ispPredmetGroup;

	/** Radio dugme za izbor broja kolona */
	private JRadioButton jednaKolona, dvijeKolone;
	
	/** Button group za broj kolona */
	private ButtonGroup group, pages;

	/** Labele */
	private JLabel label = new JLabel("Broj kolona ispisa"), label4 = new JLabel("Ispis");
	        
	/** Textareaa za unos dodatnog teksta */
	private JTextArea tekst = new JTextArea();

	/** Indikator je li korisnik odustao od akcije */
	private boolean canceled = false;
	
	/**
	 * Konstruktor
	 * 
	 * @param parent parent frame dijaloga
	 * @param okGroup prikazuje li se opcija grupiranja po predmetu
	 */
	public RezPismeniOglasDialog(Frame parent, boolean okGroup) {
		super(parent, "Tiskanje oglasa");
		// glavni panel
		JPanel innerMainPanel = new JPanel();
		// The fixed option panels go NORTH in fieldPanel and the text area goes CENTER, so any
		// extra height goes to the text area.
		innerMainPanel.setLayout(new BoxLayout(innerMainPanel, BoxLayout.Y_AXIS));

		// panel za broj kolona
		pane1 = new JPanel();
		pane1.setLayout(new BoxLayout(pane1, BoxLayout.Y_AXIS));
		pane1.setBorder(BorderFactory.createEtchedBorder());

		// radio dugmici
		group = new ButtonGroup();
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

		// panel za postavke ispisa
		pane1a = new JPanel();
		
		JPanel innerPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		innerPanel4.add(label4);
		
		pane1a.setLayout(new BorderLayout());
		pane1a.setBorder(BorderFactory.createEtchedBorder());

		pane1a.add(innerPanel4, BorderLayout.NORTH);
		pane1a.add(new Box.Filler(new Dimension(10, 0), new Dimension(10, 0),
				new Dimension(10, 0)), BorderLayout.WEST);

		// ispis
		JPanel innerPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
		// Replacing the layout with BorderLayout makes the constraint-less ispLokalniMbr go to
		// CENTER, and ispIspravljac goes SOUTH below it.
		innerPanel3.setLayout(new BorderLayout());
		innerPanel3.add(ispLokalniMbr);
		innerPanel3.add(ispIspravljac, BorderLayout.SOUTH);
		
		pane1a.add(innerPanel3, BorderLayout.CENTER);

		// panel za grupiranje studenata po predmetu
		pane2 = new JPanel();
		pane2.setBorder(BorderFactory.createEtchedBorder());
		pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
		ispPredmetGroup = new JCheckBox(PREDMET_GROUP, true); 
		// With okGroup false, neither the check box nor its panel is added. Grouping then follows
		// the saved or default value, unseen by the user.
		if (okGroup)
			pane2.add(ispPredmetGroup, BorderLayout.SOUTH);
		
		pane3 = new JPanel(new BorderLayout());
		pane3.setBorder(BorderFactory.createEtchedBorder());
				
		JLabel lblText = new JLabel("Dodatni tekst na oglasu");
		JScrollPane scrText = new JScrollPane();
		scrText.setViewportView(tekst);
		scrText.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrText.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		pane3.add(lblText, BorderLayout.NORTH);
		pane3.add(scrText, BorderLayout.CENTER);
		
		// dodaj sve
		innerMainPanel.add(pane1);
		innerMainPanel.add(pane1a);
		if (okGroup)
			innerMainPanel.add(pane2);

		fieldPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		fieldPanel.setLayout(new BorderLayout());
		fieldPanel.add(innerMainPanel, BorderLayout.NORTH);		
		fieldPanel.add(pane3, BorderLayout.CENTER);

		// setup za dijalog
		jednaKolona.setSelected(true);
		ispIspravljac.setEnabled(true);
		ispIspravljac.setSelected(true);
		
		ispLokalniMbr.setEnabled(true);
		ispLokalniMbr.setSelected(true);

		// Choosing one column enables both boxes again but does not tick them.
		jednaKolona.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ispIspravljac.setEnabled(true);
				ispLokalniMbr.setEnabled(true);
			};
		});
		
		// Two columns leave no room for the local number or the corrector. Both are disabled and
		// cleared, and that cleared state is what OK saves.
		dvijeKolone.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ispIspravljac.setEnabled(false);
				ispIspravljac.setSelected(false);
				ispLokalniMbr.setEnabled(false);
				ispLokalniMbr.setSelected(false);
			};
		});

		// This must run after the listeners are added. setSelected() fires no ActionEvent, so
		// loadProperties() reapplies the column rule itself.
		loadProperties();
		addOkCancelButtons();
		finishAdd();
		pack();
	}

	/**
	 * Pakiraj dijalog na zapotrebanu velicinu (min dim je 250x150, max dim je 450x350)
	 */
	public void pack() {
		super.pack();
		Dimension size = getSize();
		if (size.width < 250)
			size.width = 250;
		if (size.height < 150)
			size.height = 150;
		if (size.width > 450)
			size.width = 450;
		if (size.height > 350)
			size.height = 350;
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
	 * Overrideana metoda ok() koja snima postavke dijaloga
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
		String dvijeKoloneS = UserPropertyManager.getUserProperty(PR_DVIJE_KOLONE);
		if (!dvijeKoloneS.equals(""))
			dvijeKolone.setSelected(new Boolean(dvijeKoloneS).booleanValue());
		String ispLokalniMbrS = UserPropertyManager.getUserProperty(PR_LOKALNI_MBR);
		if (!ispLokalniMbrS.equals(""))
			ispLokalniMbr.setSelected(new Boolean(ispLokalniMbrS).booleanValue());
		String ispIspravljacS = UserPropertyManager.getUserProperty(PR_ISPRAVLJAC);
		if (!ispIspravljacS.equals(""))
			ispIspravljac.setSelected(new Boolean(ispIspravljacS).booleanValue());
		String ispPredmetGroupS = UserPropertyManager.getUserProperty(PR_PREDMET);
		if (!ispPredmetGroupS.equals(""))
			ispPredmetGroup.setSelected(new Boolean(ispPredmetGroupS).booleanValue());
		// An empty text is stored as "" on save and skipped here, leaving the area empty anyway.
		// Multi-line text round-trips only as far as the property store keeps line breaks.
		String tekstS = UserPropertyManager.getUserProperty(PR_TEKST);
		if (!tekstS.equals(""))
			tekst.setText(tekstS);
		
		// This rule has to be reapplied because the loaded selections fired no listener. In
		// two-column mode, both boxes are forced off whatever was saved.
		if (jednaKolona.isSelected()) {
			ispIspravljac.setEnabled(true);
			ispLokalniMbr.setEnabled(true);
		}
		else {
			ispIspravljac.setEnabled(false);
			ispIspravljac.setSelected(false);
			ispLokalniMbr.setEnabled(false);
			ispLokalniMbr.setSelected(false);
		}
	}

	/**
	 * Sprema postavke dijaloga.
	 */
	protected void saveProperties() {
		// All flags are written as "true" or "false" on every OK. After the first save, the
		// constructor defaults never take effect again.
		UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA, new Boolean(jednaKolona.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE, new Boolean(dvijeKolone.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_LOKALNI_MBR, new Boolean(ispLokalniMbr.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_ISPRAVLJAC, new Boolean(ispIspravljac.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_PREDMET, new Boolean(ispPredmetGroup.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_TEKST, tekst.getText());
	}
}
