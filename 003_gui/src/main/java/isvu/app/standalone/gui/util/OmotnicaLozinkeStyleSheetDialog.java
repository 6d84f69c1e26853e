/*
 * Builds a Swing dialog that prints password envelopes for students. The user picks one record or
 * a from/to range, sets the start row and column of each printed block (header, title, personal
 * data, AAI mark, password, fixed text, additional text) and edits the title and additional text.
 * The constructor reads the current student from the parent frame's forms, which also fixes type:
 * 1 for the password-print frame, 0 for the enrolment frames. It then builds the layout and
 * restores saved settings. On OK, the input is validated and each student's password status is
 * read. srediPassword then either creates and stores a new password or reads the stored one, and
 * every envelope goes into one OmotnicaLozinkeStyleSheetReport that is printed once.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.PrintPsswdStudGlavaForm;
import isvu.app.standalone.gui.form.stud.StudVUForm;
import isvu.app.standalone.gui.form.stud.UpisStudRazredForm;
import isvu.app.standalone.gui.frame.stud.PrintPsswdStudMDFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudDMFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudRazredFrame;
import isvu.app.standalone.gui.report.katalog.OmotnicaLozinkeStyleSheetReport;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.stud.PrintPsswdStudGlavaWrapper;
import isvu.db.wrapper.stud.StudVURazredWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

/**
 * Acts as its own listener for the two quantity radio buttons, while the OK handling is overridden
 * in ok() below. All settings live as user properties under keys that setPropertyNames builds.
 */
public class OmotnicaLozinkeStyleSheetDialog extends BasicDialog implements ActionListener {
	/**
	 * Property keys for the saved state of the 'all records' and 'one record' radio buttons.
	 * Unlike the keys below, they are fixed strings and do not use TYPE_PREFIX.
	 */
	public static final String SVI = "OmotnicaStyleSheetLozinke.ispisSvihZapisa";
	public static final String JEDAN = "OmotnicaStyleSheetLozinke.ispisJednogZapisa";
	public static final String SVI_LABELA = "Ispis svih dohvaćenih zapisa";
	public static final String JEDAN_LABELA = "Ispis samo prikazanog zapisa";

	/**
	 * These hold property key names, not values. setPropertyNames fills each one with TYPE_PREFIX
	 * plus a description, and they stay null until it runs. They are static, so every dialog
	 * instance shares the same keys.
	 */
	public static String LINES_PER_PAGE;
	public static String REDAK_VU, STUPAC_VU;
	public static String REDAK_NASLOV, STUPAC_NASLOV, NASLOV;
	public static String REDAK_OSOB_POD, STUPAC_OSOB_POD;
	public static String REDAK_AAI_POD, STUPAC_AAI_POD;
	public static String REDAK_PASSWORD, STUPAC_PASSWORD;
	public static String REDAK_TEXT, STUPAC_TEXT, PRINTER_OUTPUT, USER_DEF_TEXT, INIT_PRINT_STRING;
	public static String REDAK_FIXED_TEXT, STUPAC_FIXED_TEXT;
	public static String REDAK_ADDITIONAL_TEXT, STUPAC_ADDITIONAL_TEXT, ADDITIONAL_TEXT;
	private static String TYPE_PREFIX = null;

	/**
	 * Upper bounds that checkRowAndColumn enforces on each block's start row (232) and start
	 * column (80). 80 is also the last argument ok() passes to outputToReport.
	 */
	private final int MAX_REDAKA_NA_STRANICI = 232;
	private final int MAX_STUPACA_NA_STRANICI = 80;
	private final int MIN_REDAKA_NA_STRANICI = 0;
	private final int MIN_STUPACA_NA_STRANICI = 0;

	/**
	 * SHOW_PROPERTIES turns ok() into a save-only action with no printing and no validation. When
	 * ENABLE_ONE_TO_MANY is false, both quantity radio buttons and the range fields are locked.
	 */
	private boolean SHOW_PROPERTIES = false;
	private boolean ENABLE_ONE_TO_MANY = false;

	private static Logger kkLogger = Logger.getLogger(OmotnicaLozinkeStyleSheetDialog.class);

	/**
	 * Shown on the range path when any student in the range has password status 2. The whole batch
	 * is then cancelled before any password is generated or any page is added.
	 */
	private static final String ONE_AT_A_TIME_ERROR =
				"Ukoliko u grupi studenata za koje želite ispisati omotnice\n" +
				"sa lozinkom, postoje studenti koji su već dobili omotnicu i\n" +
				"promijenili svoju lozinku, omotnice možete ispisivati samo jednu\n" +
				"po jednu.";
	/**
	 * Asked on the single-student path when the status is 2. Declining saves the settings and
	 * closes the dialog without generating a password or printing.
	 */
	private static final String NEW_PASSWORD_WARNING =
			 "Student za kojeg namjeravate ispisati omotnicu sa lozinkom, već je\n" +
			 "dobio svoju omotnicu i promijenio svoju lozinku.\n\n" +
			 "Ako nastavite, za tog studenta će se generirati nova lozinka. U tom\n" +
			 "slučaju morate osigurati da student dobije omotnicu koju ćete ispisati.\n\n\n" +
			 "Jeste li sigurni da želite generirati novu lozinku i ispisati\n" +
			 "omotnicu za ovog studenta?";

	/**
	 * Quantity choice: rbJedanZapis prints the single student captured in the constructor, and
	 * rbSviZapisi prints a cursor range. The range choice is honoured only when type is 1.
	 */
	protected JRadioButton rbSviZapisi;
	protected JRadioButton rbJedanZapis;
	protected ButtonGroup kolicinaButtonGroup;

	/**
	 * Range bounds, read as 1-based absolute cursor positions of the print form. They are
	 * validated only when printing all records with type 1.
	 */
	protected JTextField fromField;
	protected JLabel fromLabel;

	protected JTextField toField;
	protected JLabel toLabel;

	private JTextField aaiPodRedakStartField;
	private JTextField aaiPodStupacStartField;
	private JLabel aaiPodStartLabel;

	private JTextField osobPodRedakStartField;
	private JTextField osobPodStupacStartField;
	private JLabel osobPodStartLabel;

	private JTextField vuRedakStartField;
	private JTextField vuStupacStartField;
	private JLabel vuStartLabel;

	private JTextField passwordRedakStartField;
	private JTextField passwordStupacStartField;
	private JLabel passwordStartLabel;

	private JTextField naslovRedakStartField;
	private JTextField naslovStupacStartField;
	private JLabel naslovStartLabel;
	private JTextArea naslovField;
	private JLabel naslovLabel;
	private JLabel naslovLabel2;

	private JTextField nepromjenjiviTextRedakStartField;
	private JTextField nepromjenjiviTextStupacStartField;
	private JLabel nepromjenjiviTextStartLabel;
	private JTextArea nepromjenjiviTextField;
	private JLabel nepromjenjiviTextLabel;
	private JLabel nepromjenjiviTextLabel2;
	private JLabel nepromjenjiviTextLabel3;

	private JTextField additionalTextRedakStartField;
	private JTextField additionalTextStupacStartField;
	private JLabel additionalTextStartLabel;
	private JTextArea additionalTextField;
	private JLabel additionalTextLabel;
	private JLabel additionalTextLabel2;
	private JLabel additionalTextLabel3;

	private JPanel paneGl;
	private JPanel topPanel;
	private JPanel bottomPanel;
	private JPanel naslovPanel;
	private JPanel additionalTextPanel;
	private JPanel nepromjenjiviTextPanel;


	private FormFrame parent;
	/**
	 * type is 1 when the dialog is opened from PrintPsswdStudMDFrame and 0 when opened from the
	 * enrolment frames. The value -1 never outlives construction, because any other parent ends
	 * the process.
	 */
	private int type = -1;
	/**
	 * Values of the single current student, captured once in the constructor. The single-envelope
	 * path in ok() prints these captured values rather than re-reading the forms.
	 */
	private String nazOrgJed;
	private String nazGenOrgJed;
	private String JMBAG;
	private String AAIkorisnickaOznaka;
	private String sifVU;
	private String imeStud, prezStud;
	private String nepromjenjiviTextString;

	/**
	 * Set only for type 1 and left null for the enrolment frames. Code that touches them must
	 * first check type or null, as checkEnteredValues and setDefaultPrintBounds do.
	 */
	PrintPsswdStudGlavaForm printPsswdForm;
	PrintPsswdStudGlavaWrapper printPsswdStudWrapper;

	StudVUForm studVUForm;
	StudVUWrapper studVUWrapper;


	/**
	 * Opens as a printing dialog, not in settings-only mode, with range printing allowed.
	 */
	public OmotnicaLozinkeStyleSheetDialog(FormFrame parent, String title) {
		this(parent, title, false, true);
	}

	public OmotnicaLozinkeStyleSheetDialog(FormFrame parent, String title, boolean showProperties, boolean enableOneToMany) {
		super(parent.getMainFrame(), title);
		this.parent = parent;
		SHOW_PROPERTIES = showProperties;
		ENABLE_ONE_TO_MANY = enableOneToMany;

		// Must run before loadProperties and before the old-text button is used, otherwise every
		// property key would still be null.
		setPropertyNames();

		// For type 1, JMBAG and the names come from the printPsswdStudGlava form, while the
		// organisation names, sifVU and the AAI mark come from the studVU form.
		if( parent instanceof PrintPsswdStudMDFrame) {
			printPsswdForm = (PrintPsswdStudGlavaForm)parent.getForm("printPsswdStudGlava");
			studVUForm = (StudVUForm) parent.getForm("studVU");
			studVUWrapper = (StudVUWrapper)studVUForm.getWrapper();
			type = 1;
			printPsswdStudWrapper = (PrintPsswdStudGlavaWrapper)printPsswdForm.getWrapper();
			nazOrgJed = studVUWrapper.orgJed.nazOrgJed.getFormatted();
			nazGenOrgJed = studVUWrapper.orgJed.genOrgJed.nazOrgJed.getFormatted();
			JMBAG = printPsswdStudWrapper.JMBAG.getFormatted();
			AAIkorisnickaOznaka = studVUForm.getWrapper().getWrapperField("AAIkorisnickaOznaka").getFormatted();
			sifVU = studVUWrapper.sifVU.getFormatted();
			imeStud = printPsswdStudWrapper.imeStud.getFormatted();
			prezStud = printPsswdStudWrapper.prezStud.getFormatted();
		} else if(( parent instanceof UpisStudRazredFrame ) || (parent instanceof UpisStudDMFrame )) {
				UpisStudRazredForm form = (UpisStudRazredForm) parent.getForm("upisStudRazred");
				type = 0;
				StudVURazredWrapper wrapper = (StudVURazredWrapper) form.getWrapper();
				nazOrgJed = wrapper.orgJed.nazOrgJed.getFormatted();
				nazGenOrgJed = wrapper.orgJed.genOrgJed.nazOrgJed.getFormatted();
				JMBAG = wrapper.JMBAG.getFormatted();
				imeStud = wrapper.stud.imeStud.getFormatted();
				prezStud = wrapper.stud.prezStud.getFormatted();
				sifVU = wrapper.sifVU.getFormatted();
		} else {
				System.out.println("Tiskanje omotnica dozvoljeno je samo ako je aktivirano iz: PrintPswdStudMDFrame, "
					+ "PrintPswdOsobaMDFrame, UpisStudRazredFrame, UpisStudDMFrame");
				System.exit(-1);
			}

		// Layout: topPanel holds the quantity choice, and bottomPanel holds the row/column grid
		// and the three text areas. paneGl stacks the two (NORTH and SOUTH) and is placed in
		// BasicDialog's fieldPanel.
		paneGl = new JPanel();
		paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		paneGl.setLayout(new BorderLayout(5, 5));

		topPanel = new JPanel();
		topPanel.setBorder(BorderFactory.createTitledBorder("Sadržaj ispisa"));
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

		bottomPanel = new JPanel();
		bottomPanel.setBorder(BorderFactory.createTitledBorder("Tekst ispisa"));

		// rbJedanZapis starts selected; loadProperties may later switch the selection from saved
		// values.
		kolicinaButtonGroup = new ButtonGroup();
		rbSviZapisi = new JRadioButton(SVI_LABELA, false);
		rbSviZapisi.addActionListener(this);
		rbJedanZapis = new JRadioButton(JEDAN_LABELA, true);
		rbJedanZapis.addActionListener(this);

		fromLabel = new JLabel("Od");
		// Both fields start with a single space, which setDefaultPrintBounds replaces straight
		// away.
		fromField = new JTextField(" ", 3);
		toLabel = new JLabel("Do");
		toField = new JTextField(" ", 3);

		// Relies on type and printPsswdForm already being set by the branch above. For example,
		// with 40 rows in the print form the fields become 1 and 40.
		setDefaultPrintBounds();

		JPanel kolicinaPanel = new JPanel();
		kolicinaPanel.setLayout(new GridLayout(2,1));
		JPanel kolicinaVisePanel = new JPanel();
		kolicinaVisePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		// Putting both buttons in one ButtonGroup makes them mutually exclusive, so selecting one
		// fires its listener and deselects the other.
		kolicinaButtonGroup.add(rbJedanZapis);
		kolicinaButtonGroup.add(rbSviZapisi);
		kolicinaVisePanel.add(rbSviZapisi);
		kolicinaVisePanel.add(new Box.Filler(new Dimension(5,0), new Dimension(5,0), new Dimension(5,0)));
		kolicinaVisePanel.add(fromLabel);
		kolicinaVisePanel.add(new Box.Filler(new Dimension(5,0), new Dimension(5,0), new Dimension(5,0)));
		kolicinaVisePanel.add(fromField);
		kolicinaVisePanel.add(new Box.Filler(new Dimension(5,0), new Dimension(5,0), new Dimension(5,0)));
		kolicinaVisePanel.add(toLabel);
		kolicinaVisePanel.add(new Box.Filler(new Dimension(5,0), new Dimension(5,0), new Dimension(5,0)));
		kolicinaVisePanel.add(toField);

		kolicinaPanel.add(rbJedanZapis);
		kolicinaPanel.add(kolicinaVisePanel);

		topPanel.add(kolicinaPanel);

		JLabel pocetakIspisaLabel = new JLabel("  Početak ispisa:");
		JLabel redakLabel = new JLabel("Redak");
		JLabel stupacLabel = new JLabel("Stupac");

		// Each printed block gets a pair of right-aligned, three-column fields for its start row
		// and column. They are left empty here and filled by loadProperties.
		vuRedakStartField = new JTextField("", 3);
		vuRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
		vuStupacStartField = new JTextField("", 3);
		vuStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
		vuStartLabel = new JLabel("  - Zaglavlje");

		naslovRedakStartField = new JTextField("", 3);
		naslovRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
		naslovStupacStartField = new JTextField("", 3);
		naslovStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
		naslovStartLabel = new JLabel("  - Naslov");

		osobPodRedakStartField = new JTextField("", 3);
		osobPodRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
		osobPodStupacStartField = new JTextField("", 3);
		osobPodStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
		osobPodStartLabel = new JLabel("  - Osobni podaci");

		aaiPodRedakStartField = new JTextField("", 3);
		aaiPodRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
		aaiPodStupacStartField = new JTextField("", 3);
		aaiPodStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
		aaiPodStartLabel = new JLabel("  - AAI@EduHr korisnička oznaka");

		passwordRedakStartField = new JTextField("", 3);
		passwordRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
		passwordStupacStartField = new JTextField("", 3);
		passwordStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
		passwordStartLabel = new JLabel("  - Lozinka");

		nepromjenjiviTextRedakStartField = new JTextField("", 3);
		nepromjenjiviTextRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
		nepromjenjiviTextStupacStartField = new JTextField("", 3);
		nepromjenjiviTextStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
		nepromjenjiviTextStartLabel = new JLabel("  - Nepromjenjivi tekst");

		additionalTextRedakStartField = new JTextField("", 3);
		additionalTextRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
		additionalTextStupacStartField = new JTextField("", 3);
		additionalTextStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
		additionalTextStartLabel = new JLabel("  - Dodatni tekst");

		JPanel lowerPanel = new JPanel();
		lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.X_AXIS));

		JPanel lowerLeftPanel = new JPanel();
		lowerLeftPanel.setLayout(new BoxLayout(lowerLeftPanel, BoxLayout.Y_AXIS));

		naslovLabel = new JLabel("Sadržaj naslova");
		nepromjenjiviTextLabel = new JLabel("Sadržaj nepr. teksta  ");
		additionalTextLabel = new JLabel("Sadržaj dod. teksta");

		lowerLeftPanel.add(naslovLabel);
		// Fixed vertical gaps (45, 102 and 50 px) space the left captions against the text areas
		// of 2, 6 and 5 rows on the right.
		lowerLeftPanel.add(new Box.Filler(new Dimension(0, 45), new Dimension(0, 45), new Dimension(0, 45)));
		lowerLeftPanel.add(nepromjenjiviTextLabel);
		lowerLeftPanel.add(new Box.Filler(new Dimension(0, 102), new Dimension(0, 102), new Dimension(0, 102)));
		lowerLeftPanel.add(additionalTextLabel);
		lowerLeftPanel.add(new Box.Filler(new Dimension(0, 50), new Dimension(0, 50), new Dimension(0, 50)));

		// Once the user confirms, appends a newline and the text saved under USER_DEF_TEXT to
		// whatever is already in the additional-text area. The existing text is kept, so pressing
		// it twice adds the saved text twice.
		JButton btnUcitajStariTekst = new JButton("Učitaj stari tekst");
		btnUcitajStariTekst.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				String message =
						"Želite li uz već uneseni dodatni tekst učitati i stari tekst\n" +
								"koji ste koristili do verzije aplikacije 2015.7?\n\n" +
								"Ukoliko ga niste prilagodili, stari tekst skoro u potpunosti\n" +
								"odgovara novom nepromjenjivom tekstu.";

				if( MessageDialog.askConfirm(getParent(), message, "Učitavanje starog teksta") ) {
					additionalTextField.setText(additionalTextField.getText() + "\n" + UserPropertyManager.getUserProperty(USER_DEF_TEXT));
				}
			}
		});
		lowerLeftPanel.add(btnUcitajStariTekst);

		JPanel lowerRightPanel = new JPanel();
		lowerRightPanel.setLayout(new BoxLayout(lowerRightPanel, BoxLayout.Y_AXIS));
		lowerRightPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

		// Each text area uses a monospaced font one size below its default, so every character
		// takes the same width, as the column positions assume.
		naslovField = new JTextArea("", 2, 65);
		int fontSizeNaslov = naslovField.getFont().getSize();
		Font monoNaslov = new Font(Font.MONOSPACED, Font.PLAIN, fontSizeNaslov -1);
		naslovField.setFont(monoNaslov);
		JScrollPane naslovScrollPane = new JScrollPane();
		naslovScrollPane.setViewportView(naslovField);
		naslovField.setWrapStyleWord(false);
		naslovScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		naslovScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		lowerRightPanel.add(naslovScrollPane);
		lowerRightPanel.add(new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10)));

		// [start] - definiram tekst ovisno o tome da li je ustanova sa AAIAuth ili ne
		if( Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted()) ) {
			// The fixed text depends on whether the home institution uses AAI authentication. The
			// same check in loadProperties picks the default row for the additional text.
			nepromjenjiviTextString =
				"Studomatu se može pristupiti na http://www.pelveza.hr/studomat.\n" +
				"Za pristup Studomatu radi obavljanja prvog upisa godine \n" +
				"koristite korisničko ime (JMBAG) i aktivacijski kod, \n" +
				"a za sva spajanja nakon toga AAI@EduHr elektronički identitet.\n" +
				"Ovaj aktivacijski kod može se iskoristiti samo jednom, stoga se \n" +
				"ukoliko zaboravite svoju lozinku, a niste još obavili prvi upis \n" +
				"godine, mora izdati novi aktivacijski kod.\n" +
				"Upute za korištenje Studomata možete naći na http://www.pelveza.hr.";

		} else {
			nepromjenjiviTextString =
				"Studomatu se može pristupiti na http://www.pelveza.hr/studomat.\n" +
				"Pri prvom pokretanju Studomata potrebno je postaviti lozinku \n" +
				"koju ćete nadalje koristiti za pristup Studomatu.\n" +
				"Ovaj aktivacijski kod može se iskoristiti samo jednom, stoga se \n" +
				"ukoliko zaboravite lozinku mora izdati novi aktivacijski kod.\n" +
				"Upute za korištenje Studomata možete naći na http://www.pelveza.hr.";
		}
		// [end] - definiram tekst ovisno o tome da li je ustanova sa AAIAuth ili ne

		nepromjenjiviTextField = new JTextArea("", 6, 65);
		int fontSizeNepr = nepromjenjiviTextField.getFont().getSize();
		Font monoNepr = new Font(Font.MONOSPACED, Font.PLAIN, fontSizeNepr -1);
		nepromjenjiviTextField.setFont(monoNepr);
		JScrollPane nepromjenjiviTextScrollPane = new JScrollPane();
		nepromjenjiviTextScrollPane.setViewportView(nepromjenjiviTextField);
		nepromjenjiviTextField.setWrapStyleWord(false);
		// The fixed text is filled in and the area disabled, so the user cannot edit it. ok()
		// still reads it through getText() for every page.
		nepromjenjiviTextField.setText(nepromjenjiviTextString);
		nepromjenjiviTextField.setEnabled(false);
		nepromjenjiviTextScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		nepromjenjiviTextScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		lowerRightPanel.add(nepromjenjiviTextScrollPane);
		lowerRightPanel.add(new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10)));

		additionalTextField = new JTextArea("", 5, 65);
		int fontSizeAdd = additionalTextField.getFont().getSize();
		Font monoAdd = new Font(Font.MONOSPACED, Font.PLAIN, fontSizeAdd -1);
		additionalTextField.setFont(monoAdd);
		JScrollPane additionalTextScrollPane = new JScrollPane();
		additionalTextScrollPane.setViewportView(additionalTextField);
		additionalTextField.setWrapStyleWord(false);
		additionalTextScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		additionalTextScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		lowerRightPanel.add(additionalTextScrollPane);
		lowerRightPanel.add(new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10)));

		lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.X_AXIS));
		lowerPanel.add(lowerLeftPanel);
		lowerPanel.add(lowerRightPanel);

		// An 8x3 grid with a spacer in the first column, then the row field and the column field.
		// Its rows must stay in the same order as the eight captions in captionsPanel, because the
		// two grids sit side by side.
		JPanel upperRightPanel = new JPanel(new GridLayout(8, 3, 15, 4));

		upperRightPanel.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10)));
		upperRightPanel.add(redakLabel);
		upperRightPanel.add(stupacLabel);

		upperRightPanel.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10)));
		upperRightPanel.add(vuRedakStartField);
		upperRightPanel.add(vuStupacStartField);

		upperRightPanel.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10)));
		upperRightPanel.add(naslovRedakStartField);
		upperRightPanel.add(naslovStupacStartField);

		upperRightPanel.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10)));
		upperRightPanel.add(osobPodRedakStartField);
		upperRightPanel.add(osobPodStupacStartField);

		upperRightPanel.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10)));
		upperRightPanel.add(aaiPodRedakStartField);
		upperRightPanel.add(aaiPodStupacStartField);

		upperRightPanel.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10)));
		upperRightPanel.add(passwordRedakStartField);
		upperRightPanel.add(passwordStupacStartField);

		upperRightPanel.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10)));
		upperRightPanel.add(nepromjenjiviTextRedakStartField);
		upperRightPanel.add(nepromjenjiviTextStupacStartField);

		upperRightPanel.add(new Box.Filler(new Dimension(10, 10), new Dimension(10, 10), new Dimension(10, 10)));
		upperRightPanel.add(additionalTextRedakStartField);
		upperRightPanel.add(additionalTextStupacStartField);

		JPanel captionsPanel = new JPanel(new GridLayout(8, 1, 15, 4));
		captionsPanel.add(pocetakIspisaLabel);
		captionsPanel.add(vuStartLabel);
		captionsPanel.add(naslovStartLabel);
		captionsPanel.add(osobPodStartLabel);
		captionsPanel.add(aaiPodStartLabel);
		captionsPanel.add(passwordStartLabel);
		captionsPanel.add(nepromjenjiviTextStartLabel);
		captionsPanel.add(additionalTextStartLabel);

		JPanel totalUpperRightPanel = new JPanel();
		totalUpperRightPanel.setLayout(new GridLayout(1, 2, 15, 4));
		totalUpperRightPanel.add(captionsPanel);
		totalUpperRightPanel.add(upperRightPanel);

		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));
		bottomPanel.add(totalUpperRightPanel);
		bottomPanel.add(new Box.Filler(new Dimension(0,25), new Dimension(0,25), new Dimension(0,25)));
		bottomPanel.add(lowerPanel);

		paneGl.add(topPanel, BorderLayout.NORTH);
		paneGl.add(bottomPanel, BorderLayout.SOUTH);

		// fieldPanel and nullBorder come from BasicDialog.
		fieldPanel.add(paneGl, BorderLayout.CENTER);
		fieldPanel.setBorder(nullBorder);

		// Runs after every component exists, because it writes straight into them. It may change
		// the selected radio button, so the enabled state of the range fields is set after it.
		loadProperties();

		nepromjenjiviTextField.setEnabled(false);
		if(rbSviZapisi.isSelected())
			enableFromAndTo();
		else
			disableFromAndTo();

		// With one-to-many printing off, both radio buttons and the range fields are locked
		// whatever the saved selection was.
		if(!ENABLE_ONE_TO_MANY) {
			rbJedanZapis.setEnabled(false);
			rbSviZapisi.setEnabled(false);
			disableFromAndTo();
		}

		addOkCancelButtons();
		finishAdd();
		pack();
	}

	/**
	 * Greys out the range fields using the look-and-feel colour FormField.inactiveBackground;
	 * enableFromAndTo uses the matching active colour.
	 */
	private void disableFromAndTo() {
		fromField.setEnabled(false);
		fromField.setBackground(UIManager.getColor("FormField.inactiveBackground"));
		toField.setEnabled(false);
		toField.setBackground(UIManager.getColor("FormField.inactiveBackground"));
	}

	private void enableFromAndTo() {
		fromField.setEnabled(true);
		fromField.setBackground(UIManager.getColor("FormField.activeBackground"));
		toField.setEnabled(true);
		toField.setBackground(UIManager.getColor("FormField.activeBackground"));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if( e.getSource() == rbSviZapisi && rbSviZapisi.isSelected()) {
			enableFromAndTo();
			setDefaultPrintBounds();
		}
		if( e.getSource() == rbJedanZapis && rbJedanZapis.isSelected()) {
			disableFromAndTo();
		}
	}

	@Override
	public void pack() {
		super.pack();

		Dimension size = getSize();
		
		if( size.width < 250 ) size.width = 250;
		if( size.height < 450 ) size.height = 450;

		setSize(size);
	}

	/**
	 * Validates the range (only for all-records printing with type 1), then each block's
	 * row/column pair in grid order. It stops at the first error after showing a warning. Every
	 * row and column field is trimmed in place, so the saved values are trimmed as well.
	 */
	private boolean checkEnteredValues() {
		int maxC = 0;

		// maxC stays 0 without the print form. It is used only in the range check, which needs
		// type 1, where the form is set.
		if(printPsswdForm != null)
			maxC = printPsswdForm.getDbCursor().getRowCount();
		
		final String ERR_FROM_AND_TO_REQUIRED =
			"Potrebno je unijeti i od i do kojeg zapisa se želi ispisivati.";

		final String ERR_FROM_OR_TO_NOT_VALID =
			"Podatak od kojeg zapisa ili do kojeg zapisa nije ispravno unešen.";

		final String ERR_FROM_NOT_VALID =
			"Podatak od kojeg zapisa se tiska mora biti između 1 i " + maxC + ".";

		final String ERR_TO_NOT_VALID =
			"Podatak do kojeg zapisa se tiska mora biti između 1 i " + maxC + ".";

		final String ERR_TO_LESS_THAN_FROM =
			"Od kojeg zapisa mora biti veće nego do kojeg zapisa se ispisuje.";

		if( rbSviZapisi.isSelected() && (type == 1) ) {
			String from = fromField.getText().trim();
			String to = toField.getText().trim();
			// provjera pocetka i kraja ispisa

			// ako treba ispisati cijeli ispis trebaju biti uneseni i pocetak i kraj
			if( !((from.length() > 0) && (to.length() > 0)) ) {
				MessageDialog.warning(this, ERR_FROM_AND_TO_REQUIRED);
				return false;
			}

			// Any parse failure of either bound falls to the catch and shows the generic message.
			// For example, with 40 rows, 'from 5 to 50' fails the 'to' check, 'from 10 to 3' fails
			// the order check, and 'from a' fails parsing.
			try {
				int iFrom = Integer.parseInt(from);
				int iTo = Integer.parseInt(to);

				if((iFrom < 1) || (iFrom > maxC ) ) {
					MessageDialog.warning(this, ERR_FROM_NOT_VALID);
					return false;
				}

				if((iTo < 1) || (iTo > maxC ) ) {
					MessageDialog.warning(this, ERR_TO_NOT_VALID);
					return false;
				}

				if( iTo < iFrom ) {
					MessageDialog.warning(this, ERR_TO_LESS_THAN_FROM);
					return false;
				}
			} catch( Exception e ) {
				MessageDialog.warning(this, ERR_FROM_OR_TO_NOT_VALID);
				return false;
			}
		}

		// provjera za zaglavlje vu
		vuRedakStartField.setText(vuRedakStartField.getText().trim());
		vuStupacStartField.setText(vuStupacStartField.getText().trim());

		// The quoted label only names the block in the warning text, and the first failing block
		// stops the remaining checks.
		if( !checkRowAndColumn(vuRedakStartField.getText(), vuStupacStartField.getText(), "\"Zaglavlje\""))
			return false;

		// provjera za naslov
		naslovRedakStartField.setText(naslovRedakStartField.getText().trim());
		naslovStupacStartField.setText(naslovStupacStartField.getText().trim());

		if( !checkRowAndColumn(naslovRedakStartField.getText(), naslovStupacStartField.getText(), "\"Naslov\""))
			return false;

		// provjera za osobne podatke
		osobPodRedakStartField.setText(osobPodRedakStartField.getText().trim());
		osobPodStupacStartField.setText(osobPodStupacStartField.getText().trim());

		if( !checkRowAndColumn(osobPodRedakStartField.getText(), osobPodStupacStartField.getText(), "\"Osobni podaci\""))
			return false;

		// provjera za aai@eduhr podatke
		aaiPodRedakStartField.setText(aaiPodRedakStartField.getText().trim());
		aaiPodStupacStartField.setText(aaiPodStupacStartField.getText().trim());

		if( !checkRowAndColumn(aaiPodRedakStartField.getText(), aaiPodStupacStartField.getText(), "\"AAI podaci\""))
			return false;

		// provjera za lozinku
		passwordRedakStartField.setText(passwordRedakStartField.getText().trim());
		passwordStupacStartField.setText(passwordStupacStartField.getText().trim());

		if( !checkRowAndColumn(passwordRedakStartField.getText(), passwordStupacStartField.getText(), "\"Lozinka\""))
			return false;

		// provjera za nepromjenjivi tekst
		nepromjenjiviTextRedakStartField.setText(nepromjenjiviTextRedakStartField.getText().trim());
		nepromjenjiviTextStupacStartField.setText(nepromjenjiviTextStupacStartField.getText().trim());

		if( !checkRowAndColumn(nepromjenjiviTextRedakStartField.getText(), nepromjenjiviTextStupacStartField.getText(), "\"Nepromjenjivi tekst\""))
			return false;

		// provjera za dodatni tekst
		additionalTextRedakStartField.setText(additionalTextRedakStartField.getText().trim());
		additionalTextStupacStartField.setText(additionalTextStupacStartField.getText().trim());

		if( !checkRowAndColumn(additionalTextRedakStartField.getText(), additionalTextStupacStartField.getText(), "\"Dodatni tekst\""))
			return false;

		return true;
	}

	/**
	 * A pair is valid when both fields are empty, or when both hold integers with the row in
	 * 0..232 and the column in 0..80. For example, row '12' with an empty column fails the pairing
	 * check, row '250' fails the row range, and row 'x' fails parsing with the same row message.
	 * An empty pair later reaches the report as -1 through getInt.
	 */
	private boolean checkRowAndColumn( String redak, String stupac, String imeRetka) {

		final String ERR_ROW_AND_COLUMN_NOT_ENTERED =
			"I redak i stupac moraju biti unešeni ili ostavljeni praznim, podatak: ";

		final String ERR_ROW_NOT_VALID =
			"Broj retka mora biti između 0 i " + MAX_REDAKA_NA_STRANICI + ", podatak: ";

		final String ERR_COLUMN_NOT_VALID =
			"Broj stupca mora biti između 0 i " + MAX_STUPACA_NA_STRANICI + ", podatak: ";

		// neispravni podaci ako redak ili stupac nisu uneseni, a postoji neki drugi podatak
		if( !((( redak.length() == 0 ) && ( stupac.length() == 0)) || (( redak.length() != 0 ) && ( stupac.length() != 0))) ) {
			MessageDialog.warning(this, ERR_ROW_AND_COLUMN_NOT_ENTERED + imeRetka);
			return false;
		}

		// ako je postavljen pocetak ispisa treba provjeriti jesu li dobre vrijednosti unesene
		if(( redak.length() > 0 ) && ( stupac.length() > 0 )) {
			try {
				int intRedak = Integer.parseInt(redak);
				if( intRedak < 0 ) {
					MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
					return false;
				}
				if( intRedak > MAX_REDAKA_NA_STRANICI ) {
					MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
					return false;
				}
			} catch( NumberFormatException nfe1 ) {
				MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
				return false;
			}

			// uzme se stupac kojim treba ispisivati
			try {
				int intStupac = Integer.parseInt(stupac);
				if( intStupac < 0 ) {
					MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
					return false;
				}
				if( intStupac > MAX_STUPACA_NA_STRANICI ) {
					MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
					return false;
				}
			} catch( NumberFormatException nfe2 ) {
				MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
				return false;
			}
		}

		return true;
	}

	@Override
	public void ok() {		
		if( SHOW_PROPERTIES ) {
			saveProperties();
			super.ok();
			return;
		}

		if(!checkEnteredValues())
			return;

		// Range printing also needs type 1, so the enrolment frames always take the single-student
		// path.
		boolean printajSveZapise = rbSviZapisi.isSelected() && (type == 1);
		int initPos = 0;
		
		// The current cursor position is remembered so that the range path can move the cursor
		// back to it afterwards.
		if(type == 1) {
			initPos = printPsswdForm.getDbCursor().getCurrentPosition();
		}

		// getInt reads an empty field as 0.
		int upperBound = getInt(toField);
		int lowerBound = getInt(fromField);

		// Result holders: wf1 receives a row of the student query, wf only the password status,
		// and wf2 the AAI mark. statusPasswordField belongs to both wf and wf1, so whichever of
		// those queries ran last sets its value.
		CharField JMBAG = new CharField();
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		IntegerField statusPasswordField = new IntegerField();
		WrapperField[] wf1 = new WrapperField[]{
			JMBAG,
			imeStud,
			prezStud,
			statusPasswordField
		};

		WrapperField[] wf = new WrapperField[]{
			statusPasswordField
		};

		// Each query is completed by appending a JMBAG value that is already quoted.
		String upit = "SELECT stud.JMBAG, stud.imeStud, stud.prezStud, getStatusPsswdStud(stud.JMBAG) FROM stud WHERE stud.jmbag = ";

		CharField AAIkorisnickaOznaka = new CharField();
		WrapperField[] wf2 = new WrapperField[]{
			AAIkorisnickaOznaka
		};

		// sifVU is the value captured in the constructor and is appended without quotes.
		String upit2 = "SELECT aaikorisnickaoznaka FROM studVU  WHERE sifVU = " + sifVU + " AND JMBAG = ";

		
		// One report collects every page, and nothing reaches the printer until report.print
		// below.
		OmotnicaLozinkeStyleSheetReport report =
			new OmotnicaLozinkeStyleSheetReport(parent);

		// Na samom pocetku treba provjeriti da li je lozinka za barem jednog studenta
		// izmjenjena - jer u tom slucaju ispisivanje vise omotnica je zabranjeno
		
		if(!printajSveZapise ) {
			try {
				
				// dohvati status za studenta za kojeg se zeli tiskati omotnica
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getStatusPsswdStud(" + quote(this.JMBAG) + ")", wf);
				System.out.println("psswdStatus = " + statusPasswordField.getIntValue());

				// dohvati AAIkorisnickuOznaku za studenta za kojeg se zeli tiskati
				DbStatement.executeSelectIntoAndRelease(upit2 + quote(this.JMBAG), wf2);

				// kod upisa se omotnica ispisuje samo ako lozinka jos nije generirana
				if(((parent instanceof UpisStudRazredFrame) || (parent instanceof UpisStudDMFrame)) && statusPasswordField.getIntValue() != 0) {
					// For the enrolment frames, any non-zero status stops here, so only a student
					// with status 0 ever gets an envelope from those frames.
					String message =
						"Za zadnog studenta lozinka je već generirana.\nOmotnica neće biti ispisana.";
					MessageDialog.error(message);
					return;
				}
				
				// Per the warning text, status 2 means the student already received an envelope
				// and changed the password. If the user confirms, srediPassword creates a new one.
				if( statusPasswordField.getIntValue() == 2 ) {
					boolean ok = MessageDialog.askConfirm(null, NEW_PASSWORD_WARNING, "Generiranje nove lozinke");

					if(!ok) {
						MessageDialog.information("Lozinka nije iznova generirana i\nomotnica nije ispisana");
						saveProperties();
						super.ok();
						return;
					}
				}

				// The header has the parent organisation name above the unit name. Start rows and
				// columns go to the report 0-based: a field value of 12 becomes 11, and an empty
				// field (read as 0) becomes -1.
				String zaglavlje = nazGenOrgJed + "\n" + nazOrgJed + "\n";
				// Must come after the status checks and the confirmation, because for status 0 or
				// 2 it writes a new password to the database.
				String pwd = srediPassword(this.JMBAG, statusPasswordField.getIntValue());

				// ispisati jednu stranicu
				report.outputToReport(
					zaglavlje,
					naslovField.getText(),
					nepromjenjiviTextField.getText(),
					additionalTextField.getText(),
					this.imeStud,
					this.prezStud,					
					this.JMBAG, 
					pwd,								 
					AAIkorisnickaOznaka.getFormatted(),
					getInt(vuRedakStartField) -1, 
					getInt(vuStupacStartField) -1,
					getInt(naslovRedakStartField) -1,
					getInt(naslovStupacStartField) -1,
					getInt(osobPodRedakStartField) -1,
					getInt(osobPodStupacStartField) -1,
					getInt(aaiPodRedakStartField) -1,
					getInt(aaiPodStupacStartField) -1,					
					getInt(passwordRedakStartField) -1,
					getInt(passwordStupacStartField) -1,
					getInt(nepromjenjiviTextRedakStartField) -1,
					getInt(nepromjenjiviTextStupacStartField) -1,
					getInt(additionalTextRedakStartField) -1,
					getInt(additionalTextStupacStartField) -1,
					80
				);
			} catch( SQLException ex ) {
					// A database error goes to the parent frame's message area, and the dialog
					// stays open without printing or saving.
					parent.setMessage(ex);
					return;
			}
		} else {
			// provjeriti status lozinke svih zadanih studenata koje treba ispisati
			try {
				// The first pass only checks statuses, so one status-2 student cancels the whole
				// batch before any password is generated. For example, in range 3..7 with student
				// 5 at status 2, the loop stops at i=5 and nothing is printed.
				for( int i = lowerBound; i <= upperBound; i++ ) {
					printPsswdForm.getDbCursor().fetchAbsolute(i);
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getStatusPsswdStud(" + printPsswdForm.getWrapper().getWrapperField("JMBAG").getQuotedFormatted() + ")", wf);
					if (statusPasswordField.getIntValue() == 2) {
						MessageDialog.error(null, ONE_AT_A_TIME_ERROR, "Nedozvoljena akcija");
						saveProperties();
						// Puts the cursor back where the user was before the dialog closes.
						printPsswdForm.getDbCursor().fetchAbsolute(initPos);
						super.ok();
						return;
					}
				}
			} catch (SQLException e) {
				System.out.println(e);
				printPsswdForm.setMessage(e);
				return;
			}

			try {
				// The second pass moves the cursor to each record in turn. The print form's
				// wrapper then reflects that record, and the queries and header read from it.
				for( int i = lowerBound; i <= upperBound; i++ ) {
					printPsswdForm.getDbCursor().fetchAbsolute(i);
					DbStatement.executeSelectIntoAndRelease(upit + printPsswdForm.getWrapper().getWrapperField("JMBAG").getQuotedFormatted(), wf1);
					
					// dohvatiti korisnicku oznaku
					AAIkorisnickaOznaka.setNull();
					DbStatement.executeSelectIntoAndRelease(upit2 + printPsswdForm.getWrapper().getWrapperField("JMBAG").getQuotedFormatted(), wf2);

					// Here the unit name comes first and the parent organisation name second, the
					// opposite order from the single-student header.
					String zaglavlje = printPsswdStudWrapper.orgJed.nazOrgJed.getFormatted()
						+ "\n"
						+ printPsswdStudWrapper.orgJed.genOrgJed.nazOrgJed.getFormatted()
						+ "\n";

					// statusPasswordField now holds the status from this record's wf1 query, so
					// each student's password is created or read according to that student's own
					// status.
					String pwd = srediPassword(printPsswdStudWrapper.JMBAG.getFormatted(), statusPasswordField.getIntValue());
					// ispisati jednu stranicu
					report.outputToReport(
						zaglavlje,
						naslovField.getText(), 
						nepromjenjiviTextField.getText(), 
						additionalTextField.getText(), 
						imeStud.getFormatted(),
						prezStud.getFormatted(),
						printPsswdStudWrapper.JMBAG.getFormatted(), 
						pwd, 
						AAIkorisnickaOznaka.getFormatted(),
						getInt(vuRedakStartField) -1,
						getInt(vuStupacStartField) -1,
						getInt(naslovRedakStartField) -1,
						getInt(naslovStupacStartField) -1,
						getInt(osobPodRedakStartField) -1,
						getInt(osobPodStupacStartField) -1,
						getInt(aaiPodRedakStartField) -1,
						getInt(aaiPodStupacStartField) -1,
						getInt(passwordRedakStartField) -1,
						getInt(passwordStupacStartField) -1,
						getInt(nepromjenjiviTextRedakStartField) -1,
						getInt(nepromjenjiviTextStupacStartField) -1,
						getInt(additionalTextRedakStartField) -1,
						getInt(additionalTextStupacStartField) -1,
						80
					);
				}
				// The cursor returns to its starting position only after the whole range succeeds.
				printPsswdForm.getDbCursor().fetchAbsolute(initPos);
			} catch( SQLException ex ) {
				printPsswdForm.setMessage(ex);
				return;
			}
		}

		try {
			// On a print failure the exception text is shown and the dialog stays open. The
			// settings are then not saved, but passwords already created by srediPassword remain
			// stored.
			report.print();
		} catch (Exception ex) {
			MessageDialog.error(ex.toString());
			return;
		}
		
		saveProperties();
		super.ok();
	}

	/**
	 * Restores the radio selection and each block's start row, column and text from user
	 * properties, using built-in defaults when a property is empty. The defaults are header 1/1,
	 * title 9/1, personal data 12/1, AAI 16/1, password 18/1, fixed text 20/1, and additional text
	 * 29/1 or 27/1. Each result is compared with equals, so getUserProperty must return a string,
	 * never null.
	 */
	protected void loadProperties() {
		// Boolean.valueOf gives true only for 'true' in any letter case; any other stored text
		// deselects the button.
		String propertyValue = UserPropertyManager.getUserProperty(SVI);
		if( !propertyValue.equals("") )
			rbSviZapisi.setSelected(Boolean.valueOf(propertyValue));

		propertyValue = UserPropertyManager.getUserProperty(JEDAN);
		if( !propertyValue.equals("") )
			rbJedanZapis.setSelected(Boolean.valueOf(propertyValue));

		// redak i stupac vu kojim treba ispisati
		String osobPodRedakStartString = UserPropertyManager.getUserProperty(REDAK_OSOB_POD);
		if( !osobPodRedakStartString.equals("") )
			osobPodRedakStartField.setText(osobPodRedakStartString);
		else
			osobPodRedakStartField.setText("12");

		String osobPodStupacStartString = UserPropertyManager.getUserProperty(STUPAC_OSOB_POD);
		if( !osobPodStupacStartString.equals("") )
			osobPodStupacStartField.setText(osobPodStupacStartString);
		else
			osobPodStupacStartField.setText("1");

		// redak i stupac vu kojim treba ispisati
		String aaiPodRedakStartString = UserPropertyManager.getUserProperty(REDAK_AAI_POD);
		if( !aaiPodRedakStartString.equals("") )
			aaiPodRedakStartField.setText(aaiPodRedakStartString);
		else
			aaiPodRedakStartField.setText("16");

		String aaiPodStupacStartString = UserPropertyManager.getUserProperty(STUPAC_AAI_POD);
		if( !aaiPodStupacStartString.equals("") )
			aaiPodStupacStartField.setText(aaiPodStupacStartString);
		else
			aaiPodStupacStartField.setText("1");

		// redak i stupac vu kojim treba ispisati
		String vuRedakStartString = UserPropertyManager.getUserProperty(REDAK_VU);
		if( !vuRedakStartString.equals("") )
			vuRedakStartField.setText(vuRedakStartString);
		else
			vuRedakStartField.setText("1");

		String vuStupacStartString = UserPropertyManager.getUserProperty(STUPAC_VU);
		if( !vuStupacStartString.equals("") )
			vuStupacStartField.setText(vuStupacStartString);
		else
			vuStupacStartField.setText("1");

		String naslovRedakStartString = UserPropertyManager.getUserProperty(REDAK_NASLOV);
		if( !naslovRedakStartString.equals("") )
			naslovRedakStartField.setText(naslovRedakStartString);
		else
			naslovRedakStartField.setText("9");

		String naslovStupacStartString = UserPropertyManager.getUserProperty(STUPAC_NASLOV);
		if( !naslovStupacStartString.equals("") )
			naslovStupacStartField.setText(naslovStupacStartString);
		else
			naslovStupacStartField.setText("1");

		String naslovString = UserPropertyManager.getUserProperty(NASLOV);
		if( !naslovString.equals("") )
			naslovField.setText(naslovString);
		else
			naslovField.setText("Korisničko ime i aktivacijski kod za pristup Studomatu");

		// redak i stupac vu kojim treba ispisati
		String passwordRedakStartString = UserPropertyManager.getUserProperty(REDAK_PASSWORD);
		if( !passwordRedakStartString.equals("") )
			passwordRedakStartField.setText(passwordRedakStartString);
		else
			passwordRedakStartField.setText("18");

		String passwordStupacStartString = UserPropertyManager.getUserProperty(STUPAC_PASSWORD);
		if( !passwordStupacStartString.equals("") )
			passwordStupacStartField.setText(passwordStupacStartString);
		else
			passwordStupacStartField.setText("1");

		// redak i stupac vu kojim treba ispisati
		String nepromjenjiviTextRedakStartString = UserPropertyManager.getUserProperty(REDAK_FIXED_TEXT);
		if( !nepromjenjiviTextRedakStartString.equals("") )
			nepromjenjiviTextRedakStartField.setText(nepromjenjiviTextRedakStartString);
		else
			nepromjenjiviTextRedakStartField.setText("20");

		String nepromjenjiviTextStupacStartString = UserPropertyManager.getUserProperty(STUPAC_FIXED_TEXT);
		if( !nepromjenjiviTextStupacStartString.equals("") )
			nepromjenjiviTextStupacStartField.setText(nepromjenjiviTextStupacStartString);
		else
			nepromjenjiviTextStupacStartField.setText("1");

		// redak i stupac vu kojim treba ispisati
		String additionalTextRedakStartString = UserPropertyManager.getUserProperty(REDAK_ADDITIONAL_TEXT);
		if( !additionalTextRedakStartString.equals("") )
			additionalTextRedakStartField.setText(additionalTextRedakStartString);
		else {
			// With the default fixed-text row of 20, the AAI fixed text (8 lines) fills rows 20 to
			// 27 and the other text (6 lines) fills rows 20 to 25. So 29 and 27 each leave one
			// blank row before the additional text.
			if( Globals.isAAIAuthEnabled(Globals.temUstanova.sifOrgJed.getFormatted()) )
				additionalTextRedakStartField.setText("29");
			else
				additionalTextRedakStartField.setText("27");
		}

		String additionalTextStupacStartString = UserPropertyManager.getUserProperty(STUPAC_ADDITIONAL_TEXT);
		if( !additionalTextStupacStartString.equals("") )
			additionalTextStupacStartField.setText(additionalTextStupacStartString);
		else
			additionalTextStupacStartField.setText("1");

		String additionalTextString = UserPropertyManager.getUserProperty(ADDITIONAL_TEXT);
		if( !additionalTextString.equals("") )
			additionalTextField.setText(additionalTextString);
		else
			additionalTextField.setText("");
	}

	/**
	 * Writes back what the fields hold at that moment. The fixed text is not stored, because the
	 * constructor rebuilds it each time from the institution's AAI setting.
	 */
	protected void saveProperties() {
		UserPropertyManager.setUserProperty(SVI, new Boolean(rbSviZapisi.isSelected()).toString());
		UserPropertyManager.setUserProperty(JEDAN, new Boolean(rbJedanZapis.isSelected()).toString());
		UserPropertyManager.setUserProperty(REDAK_OSOB_POD, osobPodRedakStartField.getText());
		UserPropertyManager.setUserProperty(STUPAC_OSOB_POD, osobPodStupacStartField.getText());
		UserPropertyManager.setUserProperty(REDAK_AAI_POD, aaiPodRedakStartField.getText());
		UserPropertyManager.setUserProperty(STUPAC_AAI_POD, aaiPodStupacStartField.getText());
		UserPropertyManager.setUserProperty(REDAK_VU, vuRedakStartField.getText());
		UserPropertyManager.setUserProperty(STUPAC_VU, vuStupacStartField.getText());
		UserPropertyManager.setUserProperty(REDAK_NASLOV, naslovRedakStartField.getText());
		UserPropertyManager.setUserProperty(STUPAC_NASLOV, naslovStupacStartField.getText());
		UserPropertyManager.setUserProperty(NASLOV, naslovField.getText());
		UserPropertyManager.setUserProperty(REDAK_PASSWORD, passwordRedakStartField.getText());
		UserPropertyManager.setUserProperty(STUPAC_PASSWORD, passwordStupacStartField.getText());
		UserPropertyManager.setUserProperty(REDAK_FIXED_TEXT, nepromjenjiviTextRedakStartField.getText());
		UserPropertyManager.setUserProperty(STUPAC_FIXED_TEXT, nepromjenjiviTextStupacStartField.getText());
		UserPropertyManager.setUserProperty(REDAK_ADDITIONAL_TEXT, additionalTextRedakStartField.getText());
		UserPropertyManager.setUserProperty(STUPAC_ADDITIONAL_TEXT, additionalTextStupacStartField.getText());
		UserPropertyManager.setUserProperty(ADDITIONAL_TEXT, additionalTextField.getText());
	}

	/**
	 * Sets the range to the whole result: from 1 to the print form's row count for type 1, or from
	 * 1 to 1 otherwise. It is called from the constructor and whenever 'all records' is selected.
	 */
	protected void setDefaultPrintBounds() {
		fromField.setText("1");
		
		String maxC;

		if(type == 1) {
			maxC = Integer.toString(printPsswdForm.getDbCursor().getRowCount());
		} else {
			maxC = "1";
		}
		
		toField.setText(maxC);

		System.out.println("OmotnicaLozinkeDialog: setDefaultPrintBounds");
	}

	/**
	 * Empty or blank text gives 0, and a non-numeric value throws NumberFormatException to the
	 * caller.
	 */
	private int getInt(JTextComponent text) {
    	String t = text.getText().trim();
    	
		if( t.length() == 0 ) {
			return 0;
		} else {
			return Integer.parseInt(t);
		}
	}

	// ako je zaporka vec postavljena, treba ju dohvatiti, inace se generira nova
	private final String srediPassword(String osobPod, int statusPassword ) throws SQLException {
		String retVal = "";

		if( statusPassword == 0 || statusPassword == 2 ) {
			// generirati novu zaporku
			String newPassword = UnixEncryption.generateNumericPassword(8);
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDecryptPsswdStud(" + quote(osobPod) + ", " + quote(newPassword) + ")");
			retVal = newPassword;
		} else {
			CharField oldpsswd = new CharField();
			WrapperField[] wfields = new WrapperField[]{
				oldpsswd
			};

			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getDecryptPsswdStud(" + quote(osobPod) + ")", wfields);
			retVal = oldpsswd.getString();
		}

		// poslati zahtjev za promjenu
		if(( type == 0 ) && (parent instanceof  UpisStudDMFrame)) {
			try {
				DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE zahtjevZaPostavljanjeLozinkeStudent (" + quote(JMBAG) + ", " + Globals.temUstanova.sifOrgJed.getIntValue() + ", " + quote(retVal) + ")"
				);
			} catch (SQLException e) {

				ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
				eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
				MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
			}
		}
		return retVal;
	}

	/**
	 * Wraps a value in single quotes and doubles any quotes inside it, so O'Neil becomes
	 * 'O''Neil'. A null value becomes the word null inside quotes.
	 */
	private static String quote(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

    /**
     * Builds every property key from one shared prefix. The keys are static, so calling this again
     * simply sets the same values. It must run before loadProperties, saveProperties or the
     * old-text button reads them.
     */
    public static void setPropertyNames() {
    	TYPE_PREFIX = "OmotnicaLozinkeStyleSheetStud.";

    	LINES_PER_PAGE = TYPE_PREFIX + "Max. broj redaka na stranici";
    	REDAK_VU = TYPE_PREFIX + "Redak početka ispisa zaglavlja";
    	STUPAC_VU = TYPE_PREFIX + "Stupac početka ispisa zaglavlja";
    	REDAK_NASLOV = TYPE_PREFIX + "Redak početka ispisa naslova";
    	STUPAC_NASLOV = TYPE_PREFIX + "Stupac početka ispisa naslova";
    	NASLOV = TYPE_PREFIX + "Naslov";
    	REDAK_OSOB_POD = TYPE_PREFIX + "Redak početka ispisa osobnih podataka";
    	STUPAC_OSOB_POD = TYPE_PREFIX + "Stupac početka ispisa osobnih podataka";
    	REDAK_AAI_POD = TYPE_PREFIX + "Redak početka ispisa aai podataka";
    	STUPAC_AAI_POD = TYPE_PREFIX + "Stupac početka ispisa aai podataka";
    	REDAK_PASSWORD = TYPE_PREFIX + "Redak početka ispisa lozinke";
    	STUPAC_PASSWORD = TYPE_PREFIX + "Stupac početka ispisa lozinke";
    	REDAK_TEXT = TYPE_PREFIX + "Redak početka ispisa teksta";
    	STUPAC_TEXT = TYPE_PREFIX + "Stupac početka ispisa teksta";
    	PRINTER_OUTPUT = TYPE_PREFIX + "Izlaz";
    	USER_DEF_TEXT = TYPE_PREFIX + "Korisnički definirani tekst";
    	REDAK_ADDITIONAL_TEXT = TYPE_PREFIX + "Redak početka ispisa dodatnog teksta";
    	STUPAC_ADDITIONAL_TEXT = TYPE_PREFIX + "Stupac početka ispisa dodatnog teksta";
    	ADDITIONAL_TEXT = TYPE_PREFIX + "Dodatni tekst";
    	INIT_PRINT_STRING = TYPE_PREFIX + "Inicijalizacijski string za pisač";

		REDAK_FIXED_TEXT = TYPE_PREFIX + "Redak početka ispisa nepromjenjivog teksta";
		STUPAC_FIXED_TEXT = TYPE_PREFIX + "Stupac početka ispisa nepromjenjivog teksta";
	}

}
