/*
 * Collects printer and layout settings for password envelopes, fetches the chosen student or
 * person records, obtains or generates their passwords and passes everything to OmotnicaLozinke
 * for printing. The constructor takes the record type from the class of the calling frame and sets
 * the static property keys through setPropertyNames. It then builds the widgets and restores the
 * last settings with loadProperties; this order matters because the keys and the widgets must both
 * exist before anything is read. ok() validates every input through checkEnteredValues, then
 * either handles the one displayed record on the calling thread or hands a range of cursor records
 * to a LongJobThread that runs in one transaction. For persons, each new password is also
 * registered with a user management service, and a stored procedure records the login it returns.
 * On most exits from ok(), saveProperties writes the current settings back to user properties.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.service.user.UserManagementClient;

import isvu.app.standalone.gui.frame.stud.PrintPsswdOsobaFrame;
import isvu.app.standalone.gui.frame.stud.PrintPsswdStudMDFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudDMFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudRazredFrame;
import isvu.app.standalone.gui.report.katalog.OmotnicaLozinke;
import isvu.db.wrapper.basic.StudWrapper;
import isvu.util.service.AdUser;
import isvu.util.service.IsvuUserManagementClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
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
 * <p>Dijalog za unos podataka potrebnih za ispis omotnica s lozinkom.
 * </p>
 */
public class OmotnicaLozinkeDialog extends BasicDialog implements ActionListener {

	// property names i labele za ove parametre su:
	public static final String SVI = "OmotnicaLozinke.ispisSvihZapisa";
	/**
	 * This key and SVI above are user property names under which saveProperties stores each amount
	 * button's state as "true" or "false". The _LABELA strings are only the captions shown on the
	 * buttons.
	 */
	public static final String JEDAN = "OmotnicaLozinke.ispisJednogZapisa";
	public static final String SVI_LABELA = "Ispis svih dohvaćenih zapisa";
	public static final String JEDAN_LABELA = "Ispis samo prikazanog zapisa";

	/**
	 * Each code page button gets one stored boolean under its key. ok() does not use these keys;
	 * it maps the selected button to the names iso8859-2, cp1250, cp852 or croscii that go to the
	 * report.
	 */
	public static final String ISO = "OmotnicaLozinke.ISO-8859-2";
	public static final String ISO_LABELA = "ISO-8859-2";
	public static final String CP = "OmotnicaLozinke.Cp1250";
	public static final String CP_LABELA = "Cp1250";
	public static final String CP852 = "OmotnicaLozinke.Cp852";
	public static final String CP852_LABELA = "Cp852";
	public static final String CROSCII = "OmotnicaLozinke.Croscii";
	public static final String CROSCII_LABELA = "Croscii";

	/**
	 * FF gives the page mode "formfeed" and LF gives "newlines". LF is the only mode in which the
	 * lines-per-page field is enabled and validated.
	 */
	public static final String FF = "OmotnicaLozinke.Form Feed (FF)";
	public static final String FF_LABELA = "FF (Form Feed)";
	public static final String LF = "OmotnicaLozinke.Line Feed (LF)";
	public static final String LF_LABELA = "LF (Line Feed)";

    /**
     * Used only for debug output after a single envelope is printed.
     */
    private static Logger kkLogger = Logger.getLogger(OmotnicaLozinkeDialog.class);

	// property names ovisni o tipu, postavljaju se u setPropertyNames
	public static String LINES_PER_PAGE;
	/**
	 * These keys are static, so all instances share them. Each constructor call overwrites them
	 * through setPropertyNames, and the type prefix keeps separate saved layouts for students and
	 * persons.
	 */
	public static String REDAK_VU;
	public static String STUPAC_VU;
	public static String REDAK_OSOB_POD;
	public static String STUPAC_OSOB_POD;
	public static String REDAK_PASSWORD;
	public static String STUPAC_PASSWORD;
	public static String REDAK_TEXT;
	public static String STUPAC_TEXT;
	public static String PRINTER_OUTPUT;
	public static String USER_DEF_TEXT;
	public static String INIT_PRINT_STRING;
	/**
	 * Holds the prefix chosen by the last setPropertyNames call and is null before the first call.
	 */
	private static String TYPE_PREFIX = null;

	/**
	 * Upper bounds for the row and column start positions and for lines per page. The warning
	 * texts in checkRowAndColumn and checkEnteredValues spell out 232 and 132 literally, so a
	 * change here must also be made there.
	 */
	private final int MAX_REDAKA_NA_STRANICI 	= 232;
	private final int MAX_STUPACA_NA_STRANICI 	= 132;

	/**
	 * Inclusive lower bounds: row 0 passes and row -1 is rejected.
	 */
	private final int MIN_REDAKA_NA_STRANICI 	= 0;
	private final int MIN_STUPACA_NA_STRANICI 	= 0;

	// poruke za studente i za osobe

	private final static String STUDENT_ONE_AT_A_TIME_ERROR =
		"Ukoliko u grupi studenata za koje želite ispisati omotnice\n" +
		"sa lozinkom, postoje studenti koji su već dobili omotnicu i\n" +
		"promijenili svoju lozinku, omotnice možete ispisivati samo jednu\n" +
		"po jednu.";

	/**
	 * The constructor copies this into ONE_AT_A_TIME_ERROR for persons. It is shown when a range
	 * of more than one record contains someone for whom hasOwnPassword is true.
	 */
	private final static String OSOBA_ONE_AT_A_TIME_ERROR =
		"Osobama kojima je omotnica već ispisana ne možete omotnicu\n" +
		"ispisati ponovno. Takve se osobe nalaze u grupi za koju vi\n" +
		"želite ispisivati lozinke. Za ispis odaberite samo osobe kojima\n" +
		"lozinka još nije ispisana";

	/**
	 * The range branch of ok() uses this constant directly for a one-record student range. The
	 * single displayed record path reaches it through NEW_PASSWORD_WARNING.
	 */
	private final static String STUDENT_NEW_PASSWORD_WARNING  =
		"Student za kojeg namjeravate ispisati omotnicu sa lozinkom, već je\n"+
		"dobio svoju omotnicu i promijenio svoju lozinku.\n\n" +
		"Ako nastavite, za tog studenta će se generirati nova lozinka. U tom\n" +
		"slučaju morate osigurati da student dobije omotnicu koju ćete ispisati.\n\n\n" +
		"Jeste li sigurni da želite generirati novu lozinku i ispisati\n" +
		"omotnicu za ovog studenta?";

	/**
	 * Reached only through NEW_PASSWORD_WARNING in the displayed-record path. In the range path, a
	 * person with an own password is refused instead of being asked.
	 */
	private final static String OSOBA_NEW_PASSWORD_WARNING  =
		"Osoba za koju namjeravate ispisati omotnicu sa lozinkom, već je\n"+
		"dobila svoju omotnicu i promijenila svoju lozinku.\n\n" +
		"Ako nastavite, za tu osobu će se generirati nova lozinka. U tom\n" +
		"slučaju morate osigurati da osoba dobije omotnicu koju ćete ispisati.\n\n\n" +
		"Jeste li sigurni da želite generirati novu lozinku i ispisati\n" +
		"omotnicu za ovu osobu?";

	// use a group of two radio button to indicate which of theese it is
	protected JRadioButton rbSviZapisi;
	protected JRadioButton rbJedanZapis;
	/**
	 * Makes the two amount buttons mutually exclusive; rbJedanZapis starts selected, unless
	 * loadProperties restores the other choice.
	 */
	protected ButtonGroup kolicinaButtonGroup;

	// the four code page radio buttons
    private JRadioButton rbIso;
    private JRadioButton rbCp;
	private JRadioButton rbCp852;
    private JRadioButton rbCroscii;

	// the button group encompassing theese four codepage radio buttons
	private ButtonGroup codeButtonGroup;

    // label for the code form field
    private JLabel codeLabel;

	// two radio buttons indicating the method of switching a new page
	private JRadioButton rbFf;
    private JRadioButton rbLf;

	// new page button group a new page label
	private ButtonGroup newPageButtonGroup;
	private JLabel newPageLabel;

    // text field for the first record to print
    protected JTextField fromField;

	// label indicating what the from field it for
	protected JLabel fromLabel;

    // text field for the last record to print
    protected JTextField toField;

	// label indicating what the to field it for
	protected JLabel toLabel;

    // text field to be used for entering the output file / printer name
    private JTextField printerField;

	// label indicating what the printer / file  field it for
	private JLabel printerLabel;

	// text field with the printer initialization string (hex)
	private JTextField printerInitField;

	// label indicating what the initialization string field it for
	private JLabel printerInitLabel;

	// text field with the maximum number of lines on a page
	private JTextField linesPerPageField;

	// label indicating what the lines per page field it for
	private JLabel linesPerPageLabel;

    // the following page position indicators
    private JTextField osobPodRedakStartField;
	/**
	 * Each printed block has a row field and a column field. Both may be empty, and getInt then
	 * reads them as 0. checkRowAndColumn rejects a pair where only one of the two is filled.
	 */
	private JTextField osobPodStupacStartField;
	private JLabel osobPodStartLabel;

    private JTextField vuRedakStartField;
	private JTextField vuStupacStartField;
    private JLabel vuStartLabel;

    private JTextField passwordRedakStartField;
	private JTextField passwordStupacStartField;
    private JLabel passwordStartLabel;

    private JTextField textRedakStartField;
	private JTextField textStupacStartField;
    private JLabel textStartLabel;

	// text area for displaying the user defined string and its label
	private JTextArea userDefinedTextField;
	private JLabel textLabel;

	/**
	 * Calling frame: its class decides type, and its getMainFrame() owns this dialog and the long
	 * job dialog.
	 */
	private BasicInternalFrame parent;

	// leftPanel contains all the printer settings (name, code page, new page mode)
	private JPanel leftPanel;

	// rightPanel contains all position-related fields and the user defined text
	private JPanel rightPanel;

	// paneGl is contained in dialog fieldPanel
	private JPanel paneGl;

	// topPanel contains at the moment only kolicinaPanel
	protected JPanel topPanel;

	private JPanel kolicinaPanel;

	// text fields and labels for writing printer parameters
	private JPanel printerPanel;
    private JPanel printerInitPanel;

    private JPanel codePanel;
    private JPanel newPagePanel;

	private JPanel osobPodPanel;
    private JPanel vuPanel;
    private JPanel passwordPanel;
    private JPanel textStartPanel;
    private JPanel textPanel;

	// a form from which all the data comes from
	private ClassicForm printPsswdForm = null;

	// the type of objects for which we print passwords:
	// 0 = upis studenata
	// 1 = studenti
	// 2 = osobe
	private int type = -1;

	// this forms field contains the identifier of theese objects (jmbag or oznosoba)
	private String IDENTIFIKATOR_FORM_FIELD = null;

	// error message shown when printing several records and at least one
	// of them already has its own password
	private String ONE_AT_A_TIME_ERROR = null;

	// warning shown before generating a new password
	private String NEW_PASSWORD_WARNING = null;

	/**
	 * Builds the dialog for the given calling frame in a fixed order. First come type and the
	 * type-dependent texts, then the property keys, then the widgets. Next, loadProperties runs,
	 * which needs both the keys and the widgets, followed by the enabled states derived from the
	 * restored buttons, and finally the buttons and packing.
	 */
	public OmotnicaLozinkeDialog( BasicInternalFrame parent, String title )
    {
        super( parent.getMainFrame(), title );

		// variable initialization
		this.parent = parent;

		// Only four frame classes are accepted. Student and person frames supply the form whose
		// cursor holds the records to print. The two enrollment frames leave printPsswdForm null,
		// so the range bounds get no row count to check against.
		if (  parent instanceof PrintPsswdStudMDFrame ) {
			// STUDENTI
			printPsswdForm = (ClassicForm) ((FormFrame) parent).getForm("printPsswdStudGlava");
			type = 1;
		}
		else if ( parent instanceof PrintPsswdOsobaFrame ) {
			// OSOBE
			printPsswdForm = (ClassicForm) ((FormFrame) parent).getForm("printPsswdOsoba");
			type = 2;
		}
		else if  ( parent instanceof UpisStudRazredFrame || parent instanceof UpisStudDMFrame ) {
			printPsswdForm = null;
			type = 0;
		}
		else {
			// Any other caller gets a message on standard output, and System.exit(-1) then ends
			// the whole JVM, not just this dialog.
			System.out.println("Tiskanje omotnica dozvoljeno je samo ako je aktivirano iz: PrintPswdStudMDFrame, PrintPswdOsobaMDFrame, UpisStudRazredFrame, UpisStudDMFrame");
			System.exit(-1);
		}

		// For type 0 none of the three values below is set, and they stay null.
		if( type == 1) {
			// STUDENTI
			IDENTIFIKATOR_FORM_FIELD = "F.JMBAG";
			ONE_AT_A_TIME_ERROR      = STUDENT_ONE_AT_A_TIME_ERROR;
			NEW_PASSWORD_WARNING     = STUDENT_NEW_PASSWORD_WARNING;
		}

		else if( type == 2) {
			// OSOBE
			IDENTIFIKATOR_FORM_FIELD = "F.oznOsoba";
			ONE_AT_A_TIME_ERROR      = OSOBA_ONE_AT_A_TIME_ERROR;
			NEW_PASSWORD_WARNING     = OSOBA_NEW_PASSWORD_WARNING;
		}

		// we set the property names first
        setPropertyNames(type);

		paneGl = new JPanel();
		paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		paneGl.setLayout(new BorderLayout(5, 5));

		// top panel contains printing amount (number of records)
		topPanel = new JPanel();
        topPanel.setBorder(BorderFactory.createTitledBorder("Sadržaj ispisa"));
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

        leftPanel = new JPanel();
        GridBagLayout gblLeftPanel = new GridBagLayout();
		GridBagConstraints gbcLeftPanel = new GridBagConstraints();
		gbcLeftPanel.insets = new Insets(4,4,4,4);
        gbcLeftPanel.fill = GridBagConstraints.VERTICAL;
        gbcLeftPanel.gridwidth = 1;
		gbcLeftPanel.gridheight = 1;
        gbcLeftPanel.anchor = GridBagConstraints.WEST;
		leftPanel.setBorder(BorderFactory.createTitledBorder("Pisač"));
        leftPanel.setLayout(gblLeftPanel);

		rightPanel = new JPanel();
		GridBagLayout gblRightPanel = new GridBagLayout();
		GridBagConstraints gbcRightPanel = new GridBagConstraints();
		gbcRightPanel.insets = new Insets(8,4,8,4);
        gbcRightPanel.fill = GridBagConstraints.VERTICAL;
        gbcRightPanel.gridwidth = 1;
		gbcRightPanel.gridheight = 1;
        gbcRightPanel.anchor = GridBagConstraints.EAST;
		rightPanel.setBorder(BorderFactory.createTitledBorder("Parametri ispisa"));
        rightPanel.setLayout(gblRightPanel);

        ///////////////////////////////////////////////////////////////////////
        // top panel - printing amount                                       //
        ///////////////////////////////////////////////////////////////////////

		// the kolicinaPanel contains two radio buttons and the from / to fields
        kolicinaPanel = new JPanel();
        kolicinaPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// we'll have either JEDAN and or SVI
		kolicinaPanel.setLayout(new GridLayout(2,1));

        kolicinaButtonGroup = new ButtonGroup();
        rbSviZapisi = new JRadioButton(SVI_LABELA, false);
		rbSviZapisi.addActionListener(this);
        rbJedanZapis = new JRadioButton(JEDAN_LABELA, true);
		rbJedanZapis.addActionListener(this);

		fromLabel = new JLabel("Od");
		// The initial text is a single space. setDefaultPrintBounds below sets from to 1 and, when
		// a form exists, sets to to the row count.
		fromField = new JTextField(" ", 3);
		toLabel = new JLabel("Do");
		toField = new JTextField(" ", 3);

		// Runs before loadProperties, which never touches from and to, so every new dialog starts
		// with the full range from 1 to the row count.
		setDefaultPrintBounds();

		// this panel holds the SVI radio button with the from and to fields
		JPanel kolicinaJedanPanel = new JPanel();
		kolicinaJedanPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		// Grouping makes the choice exclusive. rbSviZapisi shares its row with the from and to
		// fields because those bounds apply only to it.
		kolicinaButtonGroup.add(rbJedanZapis);
		kolicinaButtonGroup.add(rbSviZapisi);
		kolicinaPanel.add(rbJedanZapis);
        kolicinaJedanPanel.add(rbSviZapisi);
        kolicinaJedanPanel.add(new Box.Filler(new Dimension( 5, 0), new Dimension( 5, 0), new Dimension( 5, 0)));
        kolicinaJedanPanel.add(fromLabel);
        kolicinaJedanPanel.add(new Box.Filler(new Dimension( 5, 0), new Dimension( 5, 0), new Dimension( 5, 0)));
        kolicinaJedanPanel.add(fromField);
        kolicinaJedanPanel.add(new Box.Filler(new Dimension( 5, 0), new Dimension( 5, 0), new Dimension( 5, 0)));
        kolicinaJedanPanel.add(toLabel);
        kolicinaJedanPanel.add(new Box.Filler(new Dimension( 5, 0), new Dimension( 5, 0), new Dimension( 5, 0)));
		kolicinaJedanPanel.add(toField);

		kolicinaPanel.add(kolicinaJedanPanel);

		topPanel.add(kolicinaPanel);

        ///////////////////////////////////////////////////////////////////////
        // Lower left panel - printer parameters                             //
        ///////////////////////////////////////////////////////////////////////

		// first put the printer text field and label in the printer panel
		printerPanel = new JPanel();
        GridBagLayout gblPrinterPanel = new GridBagLayout();
		GridBagConstraints gbcPrinterPanel = new GridBagConstraints();
		gbcPrinterPanel.insets = new Insets(4,4,4,4);
        gbcPrinterPanel.fill = GridBagConstraints.HORIZONTAL;
        gbcPrinterPanel.gridwidth = 1;
		gbcPrinterPanel.gridheight = 1;

		printerLabel = new JLabel("Naziv");
        // Default output name used when no PRINTER_OUTPUT value is saved; loadProperties replaces
        // it only with a non-empty stored value.
        printerField = new JTextField("lpt1:", 15);

        printerField.setEnabled(true);
        printerField.setBackground(UIManager.getColor("FormField.activeBackground"));

		printerPanel.setLayout(gblPrinterPanel);

		printerInitLabel = new JLabel("Inicijalizacijski niz (hex)");
        // Accepts hex byte pairs separated by spaces, such as "1b 40". checkEnteredValues
        // normalises the text before ok() reads it.
        printerInitField = new JTextField("", 15);

        gbcPrinterPanel.gridx = 0;
        gbcPrinterPanel.gridy = 0;
        gbcPrinterPanel.anchor = GridBagConstraints.WEST;

        gblPrinterPanel.setConstraints(printerLabel, gbcPrinterPanel);
        gbcPrinterPanel.gridx = 1;
        gbcPrinterPanel.gridy = 0;
        gblPrinterPanel.setConstraints(printerField, gbcPrinterPanel);

        gbcPrinterPanel.gridx = 0;
        gbcPrinterPanel.gridy = 1;
        // From here on, the init label anchors EAST. Reusing one constraints object is fine
        // because GridBagLayout.setConstraints keeps a copy, but each later call inherits whatever
        // fill and anchor were set last.
        gbcPrinterPanel.anchor = GridBagConstraints.EAST;
        gblPrinterPanel.setConstraints(printerInitLabel, gbcPrinterPanel);
		gbcPrinterPanel.gridx = 1;
        gbcPrinterPanel.gridy = 1;
		gblPrinterPanel.setConstraints(printerInitField, gbcPrinterPanel);

        printerPanel.add(printerLabel);
        printerPanel.add(printerField);
        printerPanel.add(printerInitLabel);
        printerPanel.add(printerInitField);

	    // the codePanel contains four radio buttons and their labels
		codePanel = new JPanel(new BorderLayout());
		codePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		JPanel codeButtonsPanel = new JPanel(new GridLayout(4,1,0,0));

        codeButtonGroup = new ButtonGroup();
		codeLabel = new JLabel("Kodna stranica pisača");

		// originally ISO is selected
        rbIso = new JRadioButton(ISO_LABELA, true);
        rbCp = new JRadioButton(CP_LABELA, false);
		rbCp852 = new JRadioButton(CP852_LABELA, false);
        rbCroscii = new JRadioButton(CROSCII_LABELA, false);

		codePanel.add(codeLabel, BorderLayout.NORTH);
		// a little gap on the west edge
        codePanel.add(new Box.Filler(new Dimension( 15, 0), new Dimension( 15, 0), new Dimension( 15, 0)), BorderLayout.WEST);

		codeButtonGroup.add(rbIso);
		codeButtonGroup.add(rbCp);
		codeButtonGroup.add(rbCp852);
		codeButtonGroup.add(rbCroscii);

		codeButtonsPanel.add(rbIso);
		codeButtonsPanel.add(rbCp);
		codeButtonsPanel.add(rbCp852);
		codeButtonsPanel.add(rbCroscii);
		codePanel.add(codeButtonsPanel, BorderLayout.CENTER);

		// newPage modes
		newPagePanel = new JPanel(new BorderLayout());
		newPagePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		newPageLabel = new JLabel("Način prelaska na novu stranicu");
		// Three rows: the FF button, the LF button, and the lines-per-page row beneath them.
		JPanel newPageButtonsPanel = new JPanel(new GridLayout(3,1,0,0));

        newPageButtonGroup = new ButtonGroup();

		// originally formfeed is selected
        rbFf = new JRadioButton(FF_LABELA, true);
		// Only the page-mode and amount buttons have listeners. The code page buttons are read
		// only when ok() runs.
		rbFf.addActionListener(this);
        rbLf = new JRadioButton(LF_LABELA, false);
		rbLf.addActionListener(this);

		linesPerPageLabel = new JLabel("Redaka na stranici");
		// Default 72, validated against the range 0 to MAX_REDAKA_NA_STRANICI only while LF is
		// selected.
		linesPerPageField = new JTextField("72", 3);

		// make it only align right
		linesPerPageField.setHorizontalAlignment(JTextField.RIGHT);

		newPageButtonGroup.add(rbFf);
		newPageButtonGroup.add(rbLf);

		newPagePanel.add(newPageLabel, BorderLayout.NORTH);
		// a little gap on the west edge
        newPagePanel.add(new Box.Filler(new Dimension( 15, 0), new Dimension( 15, 0), new Dimension( 15, 0)), BorderLayout.WEST);

		newPageButtonsPanel.add(rbFf);
		newPageButtonsPanel.add(rbLf);
		JPanel linesPerPagePanel = new JPanel();
		linesPerPagePanel.add(linesPerPageLabel);
		linesPerPagePanel.add(linesPerPageField);

		newPageButtonsPanel.add(linesPerPagePanel);

		newPagePanel.add(newPageButtonsPanel, BorderLayout.CENTER);

        ///////////////////////////////////////////////////////////////////////
        // Lower right panel - start positions                               //
        ///////////////////////////////////////////////////////////////////////

		JLabel pocetakIspisaLabel = new JLabel("Početak ispisa:");
		JLabel redakLabel = new JLabel("Redak");
		JLabel stupacLabel = new JLabel("Stupac");

        vuRedakStartField = new JTextField("", 3);
		vuRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
        vuStupacStartField = new JTextField("", 3);
		vuStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
        vuStartLabel = new JLabel("  Zaglavlje");

		osobPodRedakStartField = new JTextField("", 3);
		osobPodRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
        osobPodStupacStartField = new JTextField("", 3);
		osobPodStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
        osobPodStartLabel = new JLabel("  Osobni podaci");

        passwordRedakStartField = new JTextField("", 3);
		passwordRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
        passwordStupacStartField = new JTextField("", 3);
		passwordStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
        passwordStartLabel = new JLabel("  Lozinka");

        textRedakStartField = new JTextField("", 3);
		textRedakStartField.setHorizontalAlignment(JTextField.RIGHT);
        textStupacStartField = new JTextField("", 3);
		textStupacStartField.setHorizontalAlignment(JTextField.RIGHT);
        textStartLabel = new JLabel("  Tekst");

        // text panel
		textPanel = new JPanel();
        GridBagLayout gblTextPanel = new GridBagLayout();
		GridBagConstraints gbcTextPanel = new GridBagConstraints();
		gbcTextPanel.insets = new Insets(0,8,0,0);
        gbcTextPanel.fill = GridBagConstraints.HORIZONTAL;
		gbcTextPanel.gridwidth = 1;
		gbcTextPanel.gridheight = 1;
		textPanel.setLayout(gblTextPanel);

		textLabel = new JLabel("Sadržaj teksta");

		// Nine rows by thirty columns. The text goes unchanged to OmotnicaLozinke, placed at the
		// Tekst row and column.
		userDefinedTextField = new JTextArea("", 9, 30);
		// monospaced font, one point smaller than the default
		int fontSize = userDefinedTextField.getFont().getSize();
		// Fixed-width font one point below the area's default size; for example, a default of 12
		// becomes 11.
		Font mono = new Font("Monospaced", Font.PLAIN, fontSize - 1);
		userDefinedTextField.setFont(mono);

		JScrollPane userDefinedTextScrollPane = new JScrollPane();
		userDefinedTextScrollPane.setViewportView(userDefinedTextField);

		userDefinedTextScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		userDefinedTextScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        gbcTextPanel.gridx = 0;
        gbcTextPanel.gridy = 0;
		gbcTextPanel.anchor = GridBagConstraints.NORTH;
        gblTextPanel.setConstraints(textLabel, gbcTextPanel);
        gbcTextPanel.gridx = 1;
        gbcTextPanel.gridy = 0;

		gblTextPanel.setConstraints(userDefinedTextScrollPane, gbcTextPanel);
		textPanel.add(textLabel);
        textPanel.add(userDefinedTextScrollPane);

		gbcLeftPanel.gridx = 0;
		gbcLeftPanel.gridy = 0;
        gblLeftPanel.setConstraints(printerPanel, gbcLeftPanel);
		gbcLeftPanel.gridx = 0;
        gbcLeftPanel.gridy = 1;
        gblLeftPanel.setConstraints(codePanel, gbcLeftPanel);
		gbcLeftPanel.gridx = 0;
		gbcLeftPanel.gridy = 2;
		gblLeftPanel.setConstraints(newPagePanel, gbcLeftPanel);
		leftPanel.add(printerPanel);

		leftPanel.add(codePanel);

		leftPanel.add(newPagePanel);

		// row / column fields, one row per printed block
		JPanel upperRightPanel = new JPanel(new GridLayout(5,3,15,4));
		upperRightPanel.add(new Box.Filler(new Dimension( 10, 10), new Dimension( 10, 10), new Dimension( 10, 10)));
		upperRightPanel.add(redakLabel);
		upperRightPanel.add(stupacLabel);

		upperRightPanel.add(new Box.Filler(new Dimension( 10, 10), new Dimension( 10, 10), new Dimension( 10, 10)));
		upperRightPanel.add(vuRedakStartField);
		upperRightPanel.add(vuStupacStartField);

		upperRightPanel.add(new Box.Filler(new Dimension( 10, 10), new Dimension( 10, 10), new Dimension( 10, 10)));
        upperRightPanel.add(osobPodRedakStartField);
        upperRightPanel.add(osobPodStupacStartField);

        upperRightPanel.add(new Box.Filler(new Dimension( 10, 10), new Dimension( 10, 10), new Dimension( 10, 10)));
        upperRightPanel.add(passwordRedakStartField);
        upperRightPanel.add(passwordStupacStartField);

        upperRightPanel.add(new Box.Filler(new Dimension( 10, 10), new Dimension( 10, 10), new Dimension( 10, 10)));
        upperRightPanel.add(textRedakStartField);
        upperRightPanel.add(textStupacStartField);

		// captions panel
		JPanel captionsPanel = new JPanel(new GridLayout(5,1,15,4));
		captionsPanel.add(pocetakIspisaLabel);
		captionsPanel.add(vuStartLabel);
		captionsPanel.add(osobPodStartLabel);
		captionsPanel.add(passwordStartLabel);
		captionsPanel.add(textStartLabel);

		// upper right panel consists of captions panel and the fields panel
		JPanel totalUpperRightPanel = new JPanel(new BorderLayout());

		totalUpperRightPanel.add(captionsPanel, BorderLayout.WEST);
		totalUpperRightPanel.add(upperRightPanel, BorderLayout.EAST);

        gbcRightPanel.gridx = 0;
        gbcRightPanel.gridy = 1;

		gblRightPanel.setConstraints(totalUpperRightPanel, gbcRightPanel);

        gbcRightPanel.gridx = 0;
        gbcRightPanel.gridy = 2;
		// REMAINDER lets the text panel take the rest of its row beneath the position grid.
		gbcRightPanel.gridwidth = GridBagConstraints.REMAINDER;
		gblRightPanel.setConstraints(textPanel, gbcRightPanel);

        rightPanel.add(totalUpperRightPanel);

		rightPanel.add(textPanel);

		paneGl.add(topPanel, BorderLayout.NORTH);
        paneGl.add(leftPanel, BorderLayout.WEST);
		paneGl.add(rightPanel, BorderLayout.EAST);

        // fieldPanel and nullBorder are inherited from BasicDialog.
        fieldPanel.add(paneGl, BorderLayout.CENTER);
		fieldPanel.setBorder(nullBorder);

		// load dialog properties from user profile
        loadProperties();

		// lines per page field is enabled only for line feed
		if (rbLf.isSelected())
			enableLinesPerPage();
		else
			disableLinesPerPage();

		// from and to fields are enabled only when printing all records
		if (rbSviZapisi.isSelected())
			enableFromAndTo();
		else
			disableFromAndTo();

		// add the remaining OK and Cancel Button
        addOkCancelButtons();

        // addOkCancelButtons and finishAdd are BasicDialog steps. pack is the override below, so
        // the minimum size applies from the first display.
        finishAdd();

        pack();

    }

	/**
	 * Disabling also switches the background to the UIManager's inactive form colour. The text is
	 * kept and is still saved by saveProperties.
	 */
	private void disableLinesPerPage() {
		linesPerPageField.setEnabled(false);
		linesPerPageField.setBackground(UIManager.getColor("FormField.inactiveBackground"));
	}

	private void enableLinesPerPage() {
		linesPerPageField.setEnabled(true);
		linesPerPageField.setBackground(UIManager.getColor("FormField.activeBackground"));
	}

	/**
	 * Same treatment as disableLinesPerPage, applied to both bounds; their text survives and is
	 * restored to the full range when Svi is selected again.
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

	// listens to the radio buttons
	public void actionPerformed(ActionEvent e) {
		// Each branch checks both the event source and that the button is now selected. Selecting
		// Svi also resets from and to to the full range, which discards any bounds typed earlier.
		if (e.getSource() == rbFf && rbFf.isSelected()) {
			disableLinesPerPage();
		}
		if (e.getSource() == rbLf && rbLf.isSelected()) {
			enableLinesPerPage();
		}


		if (e.getSource() == rbSviZapisi && rbSviZapisi.isSelected()) {
			enableFromAndTo();
			// reset the bounds to all fetched records
			setDefaultPrintBounds();
		}
		if (e.getSource() == rbJedanZapis && rbJedanZapis.isSelected()) {
			disableFromAndTo();
		}

	}

	/**
	 * Packs to the preferred size, then raises each dimension to at least 250 by 450. For example,
	 * a packed 600 by 380 becomes 600 by 450, while larger sizes are left alone.
	 */
	public void pack() {
		super.pack();
		// enforce a minimal dialog size
		Dimension size = this.getSize();

		if (size.width < 250) size.width = 250;
		if (size.height < 450) size.height = 450;
		setSize(size);
	}

	// redak must be a number between MIN_REDAKA_NA_STRANICI and MAX_REDAKA_NA_STRANICI
	// stupac must be a number between MIN_STUPACA_NA_STRANICI and MAX_STUPACA_NA_STRANICI
	// both must be entered or both left empty
    private boolean checkRowAndColumn(String redak, String stupac, String imeRetka) {

        // The arguments arrive already trimmed by checkEnteredValues, and imeRetka is the quoted
        // caption added to every warning. The method shows the first warning and returns false. It
        // returns true when both values are empty or both are in range: ("5","10") passes,
        // ("5","") fails, and ("240","10") fails on the row.
        String ERR_ROW_AND_COLUMN_NOT_ENTERED = "I redak i stupac moraju biti unešeni ili ostavljeni praznim, podatak: ";
        String ERR_ROW_NOT_VALID = "Broj retka mora biti između 0 i 232, podatak: ";
        String ERR_COLUMN_NOT_VALID = "Broj stupca mora biti između 0 i 132, podatak: ";

		// check for entered string
        if ( (redak.length() == 0 && stupac.length() != 0) ||
			 (redak.length() != 0 && stupac.length() == 0) ) {

            MessageDialog.warning(this, ERR_ROW_AND_COLUMN_NOT_ENTERED + imeRetka);
			return false;
		}

		// The row is checked fully before the column, so a bad row hides a bad column. Non-numeric
		// text such as "a" gets the same out-of-range warning.
		if (redak.length() > 0 && stupac.length() > 0) {
			try {
				int intRedak = Integer.parseInt(redak);

				if (intRedak < MIN_REDAKA_NA_STRANICI ) {

                    MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
					return false;
                }
                else if (intRedak > MAX_REDAKA_NA_STRANICI) {

                    MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
					return false;

                }
			}
			catch (NumberFormatException nfe1) {
				MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
				return false;
			}

			try {
				int intStupac = Integer.parseInt(stupac);

				if (intStupac < MIN_STUPACA_NA_STRANICI ) {

                    MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
					return false;

                } else if (intStupac > MAX_STUPACA_NA_STRANICI) {

                    MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
					return false;
				}
			}
			catch (NumberFormatException nfe2) {
				MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
				return false;
			}
		}
		return true;
	}
	// checks all of the screen fields filled by the user
	private boolean checkEnteredValues() {

		// number of records in the print password form
		int maxC = 0;
		// Row count of the form's cursor, used as the upper limit for from and to. It stays 0
		// without a form, but the range check below is skipped in that case.
		if (printPsswdForm != null) {
			maxC = printPsswdForm.getDbCursor().getRowCount();
		}

        // strings with error messages
        String ERR_FROM_AND_TO_REQUIRED = "Potrebno je unijeti i od i do kojeg zapisa se želi ispisivati.";
        String ERR_FROM_OR_TO_NOT_VALID = "Podatak od kojeg zapisa ili do kojeg zapisa nije ispravno unešen.";
        String ERR_FROM_NOT_VALID = "Podatak od kojeg zapisa se tiska mora biti između 1 i " + maxC + ".";
        String ERR_TO_NOT_VALID = "Podatak do kojeg zapisa se tiska mora biti između 1 i " + maxC + ".";
        String ERR_TO_LESS_THAN_FROM = "Od kojeg zapisa mora biti veće nego do kojeg zapisa se ispisuje.";

        String ERR_NOT_2_DIGIT_HEX_TOKENS =
			"Inicijalizacijski niz se mora sastojati od parova heksadekadskih znamenki razdvojenih razmacima.";

        String ERR_IRREGULAR_HEX_TOKEN = "Neispravan heksadekadski broj: ";
		String ERR_NEGATIVE_HEX_TOKEN = "Negativan heksadekadski broj: ";
        String ERR_LINES_PER_PAGE_NOT_ENTERED   = "Broj redaka na stranici mora biti unešen ako je odabrano Line feed";
        String ERR_LINES_PER_PAGE_NOT_VALID  = "Broj redaka na stranici mora biti između 0 i 232.";

		// Bounds are checked only in range mode and only when a form exists. With 10 rows, from 3
		// to 7 passes, from 0 fails on from, and from 3 to 12 fails on to. From 7 to 3 fails the
		// ordering check, and text such as "3a" lands in the catch.
		if ( rbSviZapisi.isSelected() && printPsswdForm != null) {

			String from = fromField.getText().trim();
			String to = toField.getText().trim();

			// first check whether data are here
			if (from.length() > 0 && to.length() > 0 ) {

				// then check whether data have an integer format
				try {
					int iFrom = Integer.parseInt(from);
					int iTo   = Integer.parseInt(to);

					if (iFrom < 1 || iFrom > maxC ) {
                        MessageDialog.warning(this, ERR_FROM_NOT_VALID);
						return false;
                    }
                    else if (iTo < 1 || iTo > maxC) {
                        MessageDialog.warning(this, ERR_TO_NOT_VALID);
						return false;
                    }
                    else if (iTo < iFrom) {
                        MessageDialog.warning(this, ERR_TO_LESS_THAN_FROM);
						return false;
					}

				}
				catch(Exception e) {
                    MessageDialog.warning(this, ERR_FROM_OR_TO_NOT_VALID);
					return false;
				}

			} else {
				MessageDialog.warning(this, ERR_FROM_AND_TO_REQUIRED);
				return false;
			}
		}

		// the printer init string
		// first cut off the spaces from both ends
		printerInitField.setText(printerInitField.getText().trim());
		String hexString = printerInitField.getText();

		if (hexString.length() > 0 ) {

			// Splits on spaces only, so runs of spaces yield no empty tokens. A tab stays inside
			// its token and breaks the length check.
			StringTokenizer st = new StringTokenizer(hexString, " ");
			String currentToken = new String();
			String regularHexString = new String();

			while (st.hasMoreTokens()) {

				currentToken = st.nextToken();

				// check whether each token consists of two digits
				if (currentToken.length() != 2) {

					MessageDialog.warning(this, ERR_NOT_2_DIGIT_HEX_TOKENS);
				        return false;
                } else {
					try {
						int hexInt = Integer.parseInt(currentToken, 16);
						if (hexInt >= 0) {
							// add it to regularHexString
							regularHexString += currentToken + " ";
						} else {
							MessageDialog.warning(this, ERR_NEGATIVE_HEX_TOKEN + currentToken);
							return false;
						}
					} catch (NumberFormatException nfe) {
                        MessageDialog.warning(this, ERR_IRREGULAR_HEX_TOKEN + currentToken);
						return false;
					}
				}
			}
			// tokens separated by single spaces, without the trailing one
			printerInitField.setText(regularHexString.trim());
		}


		// Lines per page are validated only in LF mode. In FF mode the field is disabled, and ok()
		// still reads its text through getInt.
		if ( rbLf.isSelected() ) {
			// check the number of lines per page

			// cut off spaces
			linesPerPageField.setText(linesPerPageField.getText().trim());
			String redakaNaStranici = linesPerPageField.getText();

			// Empty text after trimming is refused; otherwise the value must be between 0 and 232
			// inclusive. For example, 72 passes, while 233 and "7x" fail.
			if (redakaNaStranici.trim().length() <= 0 ) {

                MessageDialog.warning(this, ERR_LINES_PER_PAGE_NOT_ENTERED);
				return false;

            } else {
				try {
					int brRedakaInt = Integer.parseInt(redakaNaStranici);

					if (brRedakaInt < 0) {

                        MessageDialog.warning(this, ERR_LINES_PER_PAGE_NOT_VALID);
						return false;
                    } else if (brRedakaInt > MAX_REDAKA_NA_STRANICI) {
                        MessageDialog.warning(this, ERR_LINES_PER_PAGE_NOT_VALID);
						return false;
					}
				}
				catch (NumberFormatException nfe2) {
                    MessageDialog.warning(this, ERR_LINES_PER_PAGE_NOT_VALID);
					return false;
				}
			}
		}

		// now check position values

		vuRedakStartField.setText(vuRedakStartField.getText().trim());
		vuStupacStartField.setText(vuStupacStartField.getText().trim());
		if (!checkRowAndColumn(vuRedakStartField.getText(), vuStupacStartField.getText(), "\"Zaglavlje\"")) {
			return false;
		}

		osobPodRedakStartField.setText(osobPodRedakStartField.getText().trim());
		osobPodStupacStartField.setText(osobPodStupacStartField.getText().trim());
		if (!checkRowAndColumn(osobPodRedakStartField.getText(), osobPodStupacStartField.getText(),
								"\"Osobni podaci\"")) {
			return false;
		}

		passwordRedakStartField.setText(passwordRedakStartField.getText().trim());
		passwordStupacStartField.setText(passwordStupacStartField.getText().trim());
		if (!checkRowAndColumn(passwordRedakStartField.getText(), passwordStupacStartField.getText(),
								"\"Lozinka\"")) {
			return false;
		}

		textRedakStartField.setText(textRedakStartField.getText().trim());
		textStupacStartField.setText(textStupacStartField.getText().trim());
		if (!checkRowAndColumn(textRedakStartField.getText(), textStupacStartField.getText(), "\"Tekst\"")) {
			return false;
		}

		return true;

	}

	/**
	 * Runs when the user confirms. If validation fails it returns without closing, so the user can
	 * correct the input.
	 */
	public void ok() {
		// now check entered values whether are valid
		if ( !checkEnteredValues() ) {
			return;
		}
		// All settings are read from the widgets on this thread before any work starts, and the
		// background job in range mode uses these captured values.
		String printerOutput = printerField.getText().trim();
		String printerInit = printerInitField.getText().trim();

		int linesPerPage;
		// getInt maps an empty field to 0, so an unset position pair reaches OmotnicaLozinke as
		// row 0, column 0.
		linesPerPage = getInt(linesPerPageField);

		// position indicators

		int redakVU;
		int stupacVU;
		redakVU = getInt(vuRedakStartField);
		stupacVU = getInt(vuStupacStartField);

		int redakIdentifikator;
		int stupacIdentifikator;
		redakIdentifikator = getInt(osobPodRedakStartField);
		stupacIdentifikator = getInt(osobPodStupacStartField);

		int redakPassword;
		int stupacPassword;
		redakPassword = getInt(passwordRedakStartField);
		stupacPassword = getInt(passwordStupacStartField);

		int redakText;
		int stupacText;
		redakText = getInt(textRedakStartField);
		stupacText = getInt(textStupacStartField);

		boolean printajSveZapise;
		printajSveZapise = rbSviZapisi.isSelected();

		String codePage;
		// Maps the selected code page button to the name passed to the report; croscii is used if
		// no button is selected.
		if ( rbIso.isSelected() == true ) codePage = "iso8859-2";
		else if ( rbCp.isSelected() == true ) codePage = "cp1250";
		else if ( rbCp852.isSelected() == true ) codePage = "cp852";
		else if ( rbCroscii.isSelected() == true ) codePage = "croscii";
		else codePage = "croscii";

		String newPageMode;
		// Maps the page-mode button to "formfeed" or "newlines", with "formfeed" as the fallback
		// when neither is selected.
		if ( rbFf.isSelected() == true ) newPageMode = "formfeed";
		else if ( rbLf.isSelected() == true ) newPageMode = "newlines";
		else newPageMode = "formfeed";

		String text = userDefinedTextField.getText();

		// organizational unit data for the report header
		String nazVU = Globals.temUstanova.nazOrgJed.getString();
		// Header texts come from Globals.temUstanova: nazVU from its nazOrgJed, and nazGenOrgJed
		// from the nazOrgJed of its genOrgJed.
		String nazGenOrgJed = Globals.temUstanova.genOrgJed.nazOrgJed.getString();

		// the upit is different for studenti and osobe
		String upit = null;
		// The SELECT ends with "= " so the quoted identifier of the current record can be
		// appended. Its column order must match wfields below: four columns for students and six
		// for persons, with the password status last in both.
		if (type == 1 ) {
			// STUDENTI
			upit = "SELECT " +
				"stud.JMBAG, stud.imeStud, stud.prezStud, getStatusPsswdStud(stud.JMBAG) " +
				" FROM stud " +
				" WHERE stud.jmbag = ";

		} else {
			// OSOBE
			upit = "SELECT " +
				"osoba.oznOsoba, osoba.imeOsoba, osoba.prezOsoba, osoba.jmbg, " +
				"getOsobaTitula(osoba.oznOsoba, " +
				  Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ", 0, 0), getStatusPsswdOsoba(osoba.oznOsoba) " +
				" FROM osoba " +
				" WHERE osoba.oznOsoba = ";
		}

		// Students read into StudWrapper fields built with a detach pattern; persons read into
		// plain CharFields.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		WrapperField[] wfields = null;

		// This single IntegerField sits last in both arrays, so statusPassword is read from it for
		// either type.
		IntegerField statusPasswordField = new IntegerField();

		if (type == 1) {
			// STUDENTI
			rwec.setDetachPattern("/stud/*");
			StudWrapper stud = new StudWrapper(rwec);

			wfields = new WrapperField[] { stud.JMBAG, stud.imeStud, stud.prezStud, statusPasswordField };
		} else {
			// OSOBE
			wfields = new WrapperField[] { new CharField(), new CharField(), new CharField(), new CharField(), new CharField(), statusPasswordField };
		}

		// The identifier form field of the form's current record. In range mode its quoted value
		// is read after each cursor move, so each query targets the record just fetched.
		WrapperField wfIdentifikator  = printPsswdForm.getFormField(IDENTIFIKATOR_FORM_FIELD).getWrapperField();
		WrapperField[] wfs = wfields;
		// Reassigned only in the displayed-record path for persons.
		AdUser user = new AdUser();

		// Range mode: records lowerBound to upperBound of the form cursor are fetched here on the
		// calling thread. Password handling and printing then run as a background job.
		if ( printajSveZapise == true ) {
			// printing the selected range of records

			DbCursor dbPsswd    = printPsswdForm.getDbCursor();

			// from and to are 1-based positions of records in the cursor
			int upperBound = getInt(toField);
			int lowerBound = getInt(fromField);

			// the cursor is moved back here after fetching
			int initPos = dbPsswd.getCurrentPosition();

			// count is the inclusive size of the range. For example, from 3 to 7 gives 5, and
			// record i fills index i - lowerBound, so record 3 goes to index 0 and record 7 to
			// index 4.
			int count = upperBound - lowerBound + 1;

			// Parallel arrays with one slot per record. jmbg, titulaPrezimeIme and login are
			// filled only for persons and stay null for students.
			String[] identifikator = new String[count];
			String[] ime = new String[count];
			String[] prezime = new String[count];
			// OSOBE
			String[] jmbg  = new String[count];
			// OSOBE
			String[] titulaPrezimeIme = new String[count];

			int[] statusPassword  = new int[count];

			String[] password = new String[count];

			String[] login = new String[count];

			// more than one record: nobody in the range may have an own password
			if ( upperBound - lowerBound > 0) {

				// Moves the cursor to each record in turn and runs the SELECT for its identifier.
				// Every failure path restores the cursor to initPos, saves settings and hands over
				// to BasicDialog's ok.
				for (int i = lowerBound; i <= upperBound; ++i) {
					try {
						dbPsswd.fetchAbsolute(i);
					 	// Fills wfs, which is the same array as wfields, so the values are read
					 	// back through wfields straight afterwards.
					 	DbStatement.executeSelectIntoAndRelease(upit + wfIdentifikator.getQuotedFormatted(), wfs);
					}
					catch (SQLException e) {
						MessageDialog.error(DbManager.interpret(e));
						// Settings are saved even on this failure, so the entered layout survives
						// for the next opening.
						saveProperties();
						// move the cursor back to its initial position
						try {
							dbPsswd.fetchAbsolute(initPos);
						}
						catch (SQLException ee) {
							System.out.println(ee);
						}

                        super.ok();
						return;
					}

					if (type == 1) {
						// STUDENTI
						identifikator[i - lowerBound] = wfields[0].getString();
						ime[i - lowerBound] 		= wfields[1].getString();
						prezime[i - lowerBound] 	= wfields[2].getString();
						statusPassword[i - lowerBound] = wfields[3].getIntValue();
					} else {
						// OSOBE
						identifikator[i - lowerBound] = wfields[0].getString();
						ime[i - lowerBound] 		= wfields[1].getString();
						prezime[i - lowerBound] 	= wfields[2].getString();
						jmbg[i - lowerBound]		= wfields[3].getString();
						titulaPrezimeIme[i - lowerBound]	= wfields[4].getString();
						statusPassword[i - lowerBound] = wfields[5].getIntValue();
					}

					// A single record with its own password aborts the whole range before anything
					// is generated, so no earlier record in the range has its password changed
					// either.
					if ( hasOwnPassword(statusPassword[i - lowerBound]) ) {
						// such records can only be printed one at a time
						MessageDialog.error(null, ONE_AT_A_TIME_ERROR, "Nedozvoljena akcija");
						saveProperties();

						try {
							dbPsswd.fetchAbsolute(initPos);
						}
						catch (SQLException e) {
							System.out.println(e);
						}
						super.ok();
						return;
					}
				}
			}

			// exactly one record in the range
			if ( upperBound - lowerBound == 0 ) {

				// A one-record range gets the same fetch. Instead of a blanket refusal, a student
				// may confirm a new password, while a person is refused.
				try {
					dbPsswd.fetchAbsolute(lowerBound);
					DbStatement.executeSelectIntoAndRelease(upit + wfIdentifikator.getQuotedFormatted(), wfs);
				}
				catch (SQLException e) {
					MessageDialog.error(DbManager.interpret(e));
					saveProperties();
					try {
						dbPsswd.fetchAbsolute(initPos);
					}
					catch (SQLException ee) {
						System.out.println(ee);
					}

                    super.ok();
					return;
				}

				if ( type == 1) {
					// STUDENTI
					identifikator[0] = wfields[0].getString();
					ime[0]			 = wfields[1].getString();
					prezime[0]		 = wfields[2].getString();
					statusPassword[0]= wfields[3].getIntValue();
				}
				else {
					// OSOBE
					identifikator[0] = wfields[0].getString();
					ime[0]			 = wfields[1].getString();
					prezime[0]		 = wfields[2].getString();
					jmbg[0]			 = wfields[3].getString();
					titulaPrezimeIme[0]	 = wfields[4].getString();
					statusPassword[0]= wfields[5].getIntValue();
				}

				// For a confirmed student, statusPassword[0] stays 2, which srediPassword treats
				// as a reason to generate, so the stored password is replaced.
				if ( hasOwnPassword(statusPassword[0]) ) {
					// ask whether user wants to really print the omotnica
					boolean ok;
					if (type == 1) {
						ok = MessageDialog.askConfirm(null, STUDENT_NEW_PASSWORD_WARNING, "Generiranje nove lozinke");
					} else {
						// osobe with an own password cannot get a new envelope
						MessageDialog.warning("Ne možete ispisivati omotnice za osobe\n  kojima je lozinka već generirana!!");
						// Unlike the other early exits in this branch, this one closes without
						// calling saveProperties.
						super.ok();
						return;
					}
					if ( !ok ) {
						MessageDialog.information("Lozinka nije iznova generirana i\nomotnica nije ispisana");
						saveProperties();
						super.ok();
						return;
					}
				}
			}

			// passwords are generated and the report is printed in a separate thread
			LongJobThread job = new LongJobThread() {

				// Runs on the job thread. All password writes and, for persons, all procedure
				// calls happen between beginWork named SET_PASSWD and a commit after the loop. Any
				// SQLException marks the dialog result -1, rolls back if transOn, and skips
				// printing.
				public void run() {
					boolean transOn = false;
					try {
						TransactionManager.getInstance().beginWork(DbManager.getDefaultConnection(), "SET_PASSWD");
						// transOn tells the catch whether a rollback is still owed; the service
						// error path clears it after rolling back itself.
						transOn = true;
						// the url of the user management service is a database property
						String serviceURL =
							DbManager.getDefaultToolkit().
							getDatabaseProvider().
							getDatabaseProperty(DbManager.getDefaultConnection(), "userManagementService.URL");
						// The loop also ends when isStopped() reports a stop. The records done so
						// far are then committed, and printing still runs with the arrays as
						// filled.
						for (int i = lowerBound; i <= upperBound && isStopped() != true; ++i) {
    	    	                   // The status fetched before the job decides whether
    	    	                   // srediPassword generates and stores a new password or reads
    	    	                   // back the stored one.
    	    	                   password[i - lowerBound] = ( srediPassword(identifikator[i - lowerBound], statusPassword[i - lowerBound]));

							if (type == 2) {
								// OSOBE
								// create the user in the user management service
								AdUser user = new AdUser(ime[i - lowerBound], prezime[i - lowerBound], identifikator[i - lowerBound], null, jmbg[i - lowerBound],
											  Globals.temUstanova.sifOrgJed.getInteger(),
											  Globals.temUstanova.nazOrgJed.getFormatted(), password[i - lowerBound]);
								UserManagementClient manager = new IsvuUserManagementClient();
								try {
									// addUser returns the user as the service recorded it, and its
									// getLogin() supplies the login printed on the envelope.
									user = (AdUser)manager.addUser(serviceURL, user);
								}
								catch (CustomException ex) {
									// The service error is stored as result object, the
									// transaction is rolled back, and a SQLException is thrown so
									// the shared catch below records the failure. That catch then
									// replaces the result object with its own interpreted text.
									dialog.setResultObject(ex);
									System.out.println("Riknulo je dodavanje u Active directory!!");
									if (transOn)
										TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
									transOn = false;
									throw new SQLException(ex.getMessage());
								}

								login[i - lowerBound] = user.getLogin();
								// Passes the identifier, the login and the unit code from
								// Globals.temUstanova.sifOrgJed to srediSveZaOsobuOld.
								// quoteLiteral doubles embedded quotes in both strings. This local
								// upit shadows the SELECT of the same name.
								String upit = new String("EXECUTE PROCEDURE srediSveZaOsobuOld(" + quoteLiteral(identifikator[i - lowerBound]) + ", " +
														  quoteLiteral(login[i - lowerBound]) + ", " + Globals.temUstanova.sifOrgJed.getFormatted() + ");");

								DbStatement.executeUpdateAndRelease(upit);

							}
						}

						TransactionManager.getInstance().commitWork(DbManager.getDefaultConnection());
					}
					catch (SQLException e) {
						// The -1 result set here is checked below to skip printing.
						dialog.setResult(-1);
						// -674 means missing permission or missing procedure
						if (e.getErrorCode() == -674) {
							// The replacement exception carries code -746 and a fixed text, and
							// DbManager.interpret sees it instead of the original.
							e = new SQLException("Korisnik nema dozvolu za navedenu operaciju ili ne postoji potrebna procedura", "", -746);
						}
						// The interpreted text becomes the result object; a failed rollback just
						// below would overwrite it with that exception.
						String errorText = DbManager.interpret(e);
						dialog.setResultObject(errorText);

						if (transOn)
							try {
								TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
							}
							catch (SQLException et) {
								dialog.setResultObject(et);
							}

						try {
							// Restores the cursor to the row the form showed before the range was
							// fetched.
							dbPsswd.fetchAbsolute(initPos);
						}
						catch (SQLException ee) {
							System.out.println(ee);
						}
					}

					// print only if password generation did not fail
					if ( dialog.getResult() != -1 ) {

						// Students get their identifier, the JMBAG column, printed as the login;
						// persons get the login returned by the service.
						String[] loginZaIspis = (type == 1) ? identifikator : login;

						// The report receives every layout value captured in ok() together with
						// the parallel arrays; titulaPrezimeIme holds only nulls for students.
						OmotnicaLozinke ol = new OmotnicaLozinke(nazVU, nazGenOrgJed,
							   printerOutput, printerInit,
							   codePage, newPageMode,
							   linesPerPage,
							   redakVU, stupacVU,
							   redakIdentifikator, stupacIdentifikator,
							   redakPassword, stupacPassword,
							   redakText, stupacText,
							   text,
							   loginZaIspis, ime, prezime, titulaPrezimeIme, password,
					   		   type);


						// finishReport produces the output. The cursor is restored only on success
						// here; an IO or argument error becomes a -1 result with the exception as
						// result object.
						try {
							ol.finishReport();
							dbPsswd.fetchAbsolute(initPos);

						}
						catch (IOException e) {
							dialog.setResult(-1);
							dialog.setResultObject(e);
						}
						catch (IllegalArgumentException e) {
							dialog.setResult(-1);
							dialog.setResultObject(e);
						}
						catch (SQLException e) {
							System.out.println(e);
						}
					}

					// Calls the inherited run last, after the result has been set.
					super.run();
				}
			};

            // The number shown is the inclusive range size, the same value as count.
            JLabel countLabel = new JLabel("Omotnica za otisnuti : " + (upperBound - lowerBound + 1));
            countLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
            LongJobDialog d = new LongJobDialog(parent.getMainFrame(), this,
					"Tiskanje omotnica",
					countLabel, 0) {
            };

            // The job must be attached before startJob. The long job dialog is owned by the
            // parent's main frame, with this dialog passed along.
            d.setJob(job);
            d.startJob();
		}
		else {
			// printing only the displayed record

		 	try {
				// Displayed-record mode: the query uses the identifier of the record the form
				// currently shows, without moving the cursor.
				DbStatement.executeSelectIntoAndRelease(upit + wfIdentifikator.getQuotedFormatted(), wfs);
			}
			catch (SQLException e) {
				MessageDialog.error(DbManager.interpret(e));
				saveProperties();

                super.ok();
				return;
			}

			String[] ime = new String[1];
			String[] prezime = new String[1];
			String[] identifikator = new String[1];
			String[] jmbg = new String[1];
			String[] titulaPrezimeIme = new String[1];
			int[] statusPassword = new int[1];
			String[] password = new String[1];
			String[] login = new String[1];

			if (type == 1) {
				identifikator[0] = wfs[0].getString();
				ime[0] = wfs[1].getString();
				prezime[0] = wfs[2].getString();
				statusPassword[0] = wfs[3].getIntValue();
			} else {
				// podaci za osobe
				identifikator[0] = wfs[0].getString();
				ime[0] = wfs[1].getString();
				prezime[0] = wfs[2].getString();
                jmbg[0] = wfs[3].getString();
                titulaPrezimeIme[0] = wfs[4].getString();
				statusPassword[0] = wfs[5].getIntValue();
			}

			boolean ok;
            boolean hadOwnPassword;
			// ask before generating a new password over an own one
			if ( hasOwnPassword(statusPassword[0]) ) {
				hadOwnPassword = true;
				ok = MessageDialog.askConfirm(null, NEW_PASSWORD_WARNING, "Generiranje nove lozinke");
				if ( !ok ) {
					MessageDialog.information("Lozinka nije iznova generirana i\nomotnica nije ispisana");
					saveProperties();

                    super.ok();
					return;
				}
			} else {
				ok = true;
                hadOwnPassword = false;
            }

            if (ok) {
                try {
                    // When the record had its own password, the status passed is 0, which forces
                    // srediPassword to generate a new one; a person with status 1 would otherwise
                    // have the stored password read back. Otherwise the fetched status decides: 0
                    // or 2 generates, and any other value reads the stored password.
                    password[0] = srediPassword(identifikator[0], hadOwnPassword ? 0 : statusPassword[0]);
                    // Persons are registered with the service using the new password, name, JMBG
                    // and unit data. The service URL is read as a database property on each call.
                    if (type == 2) {
                        // get the url of our user management service
                        String serviceURL =
							DbManager.getDefaultToolkit().
							getDatabaseProvider().
							getDatabaseProperty(DbManager.getDefaultConnection(), "userManagementService.URL");
                        // OSOBE
                        // create the user in the user management service
                        user = new AdUser(ime[0], prezime[0], identifikator[0], null, jmbg[0],
                                          Globals.temUstanova.sifOrgJed.getInteger(),
                                          Globals.temUstanova.nazOrgJed.getFormatted(), password[0]);
                        UserManagementClient manager = new IsvuUserManagementClient();
                        System.out.println("Kreirao sam objekte!");
                        try {
                            user = (AdUser)manager.addUser(serviceURL, user);
                            System.out.println("Dodao sam usera!");
                        }
                        catch (CustomException ex) {
							// On a service error the message is shown, settings are saved and the
							// dialog hands over to BasicDialog's ok; no envelope is printed.
							System.out.println("Riknulo je dodavanje u Active directory!!");
							System.out.println(ex.toString());
                            MessageDialog.error(ex.getMessage());
                            saveProperties();

                            super.ok();
                            return;
                        }

                        login[0] = user.getLogin();
                        // Unlike the range path, this calls srediSveZaOsobu, and the assignment
                        // reuses the upit variable that held the SELECT.
                        upit = new String("EXECUTE PROCEDURE srediSveZaOsobu(" + quoteLiteral(identifikator[0]) + ", " +
                                          quoteLiteral(login[0]) + ", " + Globals.temUstanova.sifOrgJed.getFormatted() + ");");

                        DbStatement.executeUpdateAndRelease(upit);
                    }
                }
                catch (SQLException e) {
                    System.out.println("(KK) Dogodio se SQL exception!!");
                    // -674 means missing permission or missing procedure
                    if (e.getErrorCode() == -674) {
                        e = new SQLException("Korisnik nema dozvolu za navedenu operaciju ili ne postoji potrebna procedura", "", -746);
                    }

                    MessageDialog.error(DbManager.interpret(e));

                    saveProperties();

                    super.ok();
                    return;
                }

                String[] loginZaIspis = (type == 1) ? identifikator : login;

                OmotnicaLozinke ol = new OmotnicaLozinke(nazVU, nazGenOrgJed,
					   printerOutput, printerInit,
					   codePage, newPageMode,
					   linesPerPage,
					   redakVU, stupacVU,
					   redakIdentifikator, stupacIdentifikator,
					   redakPassword, stupacPassword,
					   redakText, stupacText,
					   text,
					   loginZaIspis, ime, prezime, titulaPrezimeIme, password,
							type);
				try {
					// Any exception from printing is shown as an error. The success message says
					// whether a password was regenerated.
					ol.finishReport();
					if (hadOwnPassword)
						MessageDialog.information("Lozinka je ponovno generirana i\nomotnica je ispisana na pisaču");
					else
						MessageDialog.information("Omotnica je ispisana na pisaču");
                    if (kkLogger.isDebugEnabled())
                        kkLogger.debug("(KK) Samo malo testiram");
				}
				catch (Exception e) {
                    MessageDialog.error(e.getMessage());
                    if (kkLogger.isDebugEnabled()) {
                        kkLogger.debug("(KK) pojavio se onaj Exception");
                        kkLogger.debug("(KK) klasa: " + e.getClass().toString());
                        kkLogger.debug("(KK) message = " + e.getMessage());
                        kkLogger.debug("(KK) localized message = " + e.getLocalizedMessage());
                    }
				}
            }
            else {
                if (hadOwnPassword)
                    MessageDialog.information("Lozinka nije ponovno generirana i\n" +
                                                 "omotnica nije ispisana");
                else
                    MessageDialog.information("Omotnica nije ispisana");
            }
		}

		// Reached after a single print, or straight after the range job has been started, so the
		// job may still be running when settings are saved and control passes to BasicDialog's ok.
		saveProperties();
        super.ok();

	}


    /**
     * Initializes dialog sa property values.
     */
    protected void loadProperties() {

        // Each stored value is applied only when it is non-empty, so missing keys keep the
        // constructor defaults. new Boolean gives true only for "true", ignoring case; for
        // example, SVI stored as "true" selects rbSviZapisi, and a later JEDAN "false" leaves that
        // selection in place.
        String kolicinaString = UserPropertyManager.getUserProperty(SVI);
        if (!kolicinaString.equals(""))
            rbSviZapisi.setSelected((new Boolean(kolicinaString)).booleanValue());
        kolicinaString = UserPropertyManager.getUserProperty(JEDAN);
        if (!kolicinaString.equals(""))
            rbJedanZapis.setSelected((new Boolean(kolicinaString)).booleanValue());


        // PRINTER_OUTPUT and the keys below are the static names set by setPropertyNames, so the
        // values loaded depend on the dialog type.
        String printerString = UserPropertyManager.getUserProperty(PRINTER_OUTPUT);
        if (!printerString.equals(""))
            printerField.setText(printerString);
        String printerInitString = UserPropertyManager.getUserProperty(INIT_PRINT_STRING);
        if (!printerInitString.equals(""))
            printerInitField.setText(printerInitString);


        String linesPerPageString = UserPropertyManager.getUserProperty(LINES_PER_PAGE);
        if (!linesPerPageString.equals(""))
			linesPerPageField.setText(linesPerPageString);


        // Applied in the order ISO, Cp, Cp852, Croscii; because of the button group, the last
        // button stored as "true" ends up selected.
        String codePageString = UserPropertyManager.getUserProperty(ISO);
        if (!codePageString.equals(""))
            rbIso.setSelected((new Boolean(codePageString)).booleanValue());
        codePageString = UserPropertyManager.getUserProperty(CP);
        if (!codePageString.equals(""))
            rbCp.setSelected((new Boolean(codePageString)).booleanValue());
		codePageString = UserPropertyManager.getUserProperty(CP852);
        if (!codePageString.equals(""))
            rbCp852.setSelected((new Boolean(codePageString)).booleanValue());
		codePageString = UserPropertyManager.getUserProperty(CROSCII);
        if (!codePageString.equals(""))
            rbCroscii.setSelected((new Boolean(codePageString)).booleanValue());

		String newPageString = UserPropertyManager.getUserProperty(FF);
        if (!newPageString.equals(""))
            rbFf.setSelected((new Boolean(newPageString)).booleanValue());
        newPageString = UserPropertyManager.getUserProperty(LF);
        if (!newPageString.equals(""))
            rbLf.setSelected((new Boolean(newPageString)).booleanValue());


		// The position fields receive stored text without validation; checkEnteredValues checks
		// them only when the user confirms.
		String osobPodRedakStartString = UserPropertyManager.getUserProperty(REDAK_OSOB_POD);
        if (!osobPodRedakStartString.equals(""))
            osobPodRedakStartField.setText(osobPodRedakStartString);
        String osobPodStupacStartString = UserPropertyManager.getUserProperty(STUPAC_OSOB_POD);
        if (!osobPodStupacStartString.equals(""))
            osobPodStupacStartField.setText(osobPodStupacStartString);

        String vuRedakStartString = UserPropertyManager.getUserProperty(REDAK_VU);
        if (!vuRedakStartString.equals(""))
            vuRedakStartField.setText(vuRedakStartString);
        String vuStupacStartString = UserPropertyManager.getUserProperty(STUPAC_VU);
        if (!vuStupacStartString.equals(""))
            vuStupacStartField.setText(vuStupacStartString);

        String passwordRedakStartString = UserPropertyManager.getUserProperty(REDAK_PASSWORD);
        if (!passwordRedakStartString.equals(""))
            passwordRedakStartField.setText(passwordRedakStartString);
        String passwordStupacStartString = UserPropertyManager.getUserProperty(STUPAC_PASSWORD);
        if (!passwordStupacStartString.equals(""))
            passwordStupacStartField.setText(passwordStupacStartString);

		String textRedakStartString = UserPropertyManager.getUserProperty(REDAK_TEXT);
        if (!textRedakStartString.equals(""))
            textRedakStartField.setText(textRedakStartString);
        String textStupacStartString = UserPropertyManager.getUserProperty(STUPAC_TEXT);
        if (!textStupacStartString.equals(""))
            textStupacStartField.setText(textStupacStartString);

		String userDefinedTextString = UserPropertyManager.getUserProperty(USER_DEF_TEXT);
        if (!userDefinedTextString.equals(""))
            userDefinedTextField.setText(userDefinedTextString);

    }

    /**
     * Stores values of user entered fields to user properties
     */
    protected void saveProperties() {

        // Writes every setting back under the same keys loadProperties reads, with booleans as
        // "true"/"false" and text fields verbatim, including fields that are disabled at the time.
        UserPropertyManager.setUserProperty(SVI, new Boolean(rbSviZapisi.isSelected()).toString());
        UserPropertyManager.setUserProperty(JEDAN, new Boolean(rbJedanZapis.isSelected()).toString());

        UserPropertyManager.setUserProperty(PRINTER_OUTPUT, printerField.getText());
        UserPropertyManager.setUserProperty(INIT_PRINT_STRING, printerInitField.getText());
        UserPropertyManager.setUserProperty(LINES_PER_PAGE, linesPerPageField.getText());



        UserPropertyManager.setUserProperty(ISO, new Boolean(rbIso.isSelected()).toString());
        UserPropertyManager.setUserProperty(CP, new Boolean(rbCp.isSelected()).toString());
		UserPropertyManager.setUserProperty(CP852, new Boolean(rbCp852.isSelected()).toString());
		UserPropertyManager.setUserProperty(CROSCII, new Boolean(rbCroscii.isSelected()).toString());

        UserPropertyManager.setUserProperty(FF, new Boolean(rbFf.isSelected()).toString());
        UserPropertyManager.setUserProperty(LF, new Boolean(rbLf.isSelected()).toString());

        UserPropertyManager.setUserProperty(REDAK_OSOB_POD,osobPodRedakStartField.getText());
        UserPropertyManager.setUserProperty(STUPAC_OSOB_POD,osobPodStupacStartField.getText());

        UserPropertyManager.setUserProperty(REDAK_VU,vuRedakStartField.getText());
        UserPropertyManager.setUserProperty(STUPAC_VU,vuStupacStartField.getText());

        UserPropertyManager.setUserProperty(REDAK_PASSWORD,passwordRedakStartField.getText());
        UserPropertyManager.setUserProperty(STUPAC_PASSWORD,passwordStupacStartField.getText());

        UserPropertyManager.setUserProperty(REDAK_TEXT,textRedakStartField.getText());
		UserPropertyManager.setUserProperty(STUPAC_TEXT,textStupacStartField.getText());

		UserPropertyManager.setUserProperty(USER_DEF_TEXT,userDefinedTextField.getText());
    }

	/**
	 * Uses the row count of the form cursor when printPsswdForm is set.
	 */
	protected void setDefaultPrintBounds() {

		// from is the number of the first record
		fromField.setText("1");

		// to is the number of the last record
		if (printPsswdForm != null) {
			// The to field is set only when a form exists; for example, 25 cursor rows give a
			// range of 1 to 25. Without a form, to keeps its current text.
			String maxC = Integer.toString(printPsswdForm.getDbCursor().getRowCount());
			toField.setText(maxC);
		}

		System.out.println("OmotnicaLozinkeDialog: setDefaultPrintBounds");

    }

	// pretvori zapis u textfieldu u int, prazan zapis je 0
	private int getInt(JTextComponent text) {

		// Trims and parses the text: a blank field gives 0 and " 12 " gives 12. Non-numeric text
		// throws NumberFormatException to the caller.
		String t = text.getText().trim();

		if (t.length() == 0) {
			return 0;
		}

		return Integer.parseInt(t);
	}

    // generates a new password for status 0 or 2, otherwise returns the stored one
    private final String srediPassword(String osobPod, int statusPassword) throws SQLException {

		// Branches on the dialog's type, not on anything from the caller. Students with status 0
		// or 2 get an 8-digit numeric password stored through setDecryptPsswdStud; any other
		// status reads the stored one back through getDecryptPsswdStud.
		if (type == 1) {
			if ((statusPassword == 0) ||
				(statusPassword == 2)) {
				// new numeric password, stored decrypted

				String newPassword;
				newPassword = UnixEncryption.generateNumericPassword(8);

				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDecryptPsswdStud(" + quoteLiteral(osobPod) + ", " + quoteLiteral(newPassword) + ")");

				return newPassword;

			} else {
				// read the existing password

				CharField oldpsswd = new CharField();
				WrapperField[] wfields = { oldpsswd };

				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getDecryptPsswdStud(" + quoteLiteral(osobPod) + ")", wfields);

				return oldpsswd.getString();
			}
		}
		else if (type == 2) {
			// Persons with status 0 or 2 get a generated character password. Only the result of
			// UnixEncryption.encrypt goes to setEncryptPsswdOsoba, while the plain text is
			// returned for printing. Any other status reads through getDecryptPsswdOsoba.
			if ((statusPassword == 0) ||
				(statusPassword == 2)) {

				String newPassword;
				newPassword = new String(UnixEncryption.generateCharPassword());

				String newEncryptedPsswd = UnixEncryption.encrypt(newPassword);

				// only the encrypted password is stored
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setEncryptPsswdOsoba(" + quoteLiteral(osobPod) + ", " + quoteLiteral(newEncryptedPsswd) + ")");

				return newPassword;

			} else {
				// read the existing password

				CharField oldpsswd = new CharField();
				WrapperField[] wfields = { oldpsswd };

				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getDecryptPsswdOsoba(" + quoteLiteral(osobPod) + ")", wfields);

				return oldpsswd.getString();
			}
		}
		// Type 0 matches neither branch and gets null.
		return null;
	}

	// SQL string literal with embedded single quotes doubled
	private static String quoteLiteral(String value) {
		// Wraps the value in single quotes and doubles any embedded ones, so a'b becomes 'a''b'.
		// String.valueOf turns null into the text null, so a null value gives 'null'.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * The result depends on type, so the same status means different things: status 2 is an own
	 * password for students, yet for persons it is a status srediPassword regenerates.
	 */
	private final boolean hasOwnPassword(int statusPasswd) {
		// studenti: status 2, osobe: status 1
		return (type == 1) ? (statusPasswd == 2) : (statusPasswd == 1);
	}

    /**
     * Validates, then hands over to BasicDialog's ok without printing and without saving settings.
     */
    public void ok1() {
        // now check entered values whether are valid
        if ( !checkEnteredValues() ) {
            return;
        }
		super.ok();
	}

	// inits some property names
	public static void setPropertyNames(int type) {

		// Type 0 uses the student prefix, so the enrollment frames and the student frame share
		// saved settings. For example, type 2 gives PRINTER_OUTPUT the value
		// "OmotnicaLozinkeOsoba.Izlaz".
		if (type == 1) {
			TYPE_PREFIX = "OmotnicaLozinkeStud.";
		} else if ( type == 2 ) {
			TYPE_PREFIX = "OmotnicaLozinkeOsoba.";
		} else if ( type == 0 ) {
			TYPE_PREFIX = "OmotnicaLozinkeStud.";
		}

		// The keys are rebuilt on every call and, being static, switch for every instance of this
		// dialog.
		LINES_PER_PAGE = TYPE_PREFIX + "Max. broj redaka na stranici";
		REDAK_VU = TYPE_PREFIX + "Redak početka ispisa zaglavlja";
		STUPAC_VU = TYPE_PREFIX + "Stupac početka ispisa zaglavlja";
		REDAK_OSOB_POD = TYPE_PREFIX + "Redak početka ispisa osobnih podataka";
		STUPAC_OSOB_POD = TYPE_PREFIX + "Stupac početka ispisa osobnih podataka";

		REDAK_PASSWORD = TYPE_PREFIX + "Redak početka ispisa lozinke";
		STUPAC_PASSWORD = TYPE_PREFIX + "Stupac početka ispisa lozinke";
		REDAK_TEXT = TYPE_PREFIX + "Redak početka ispisa teksta";
		STUPAC_TEXT = TYPE_PREFIX + "Stupac početka ispisa teksta";


		PRINTER_OUTPUT = TYPE_PREFIX + "Izlaz";
		USER_DEF_TEXT = TYPE_PREFIX + "Korisnički definirani tekst";
		INIT_PRINT_STRING = TYPE_PREFIX + "Inicijalizacijski string za pisač";

	}

}
