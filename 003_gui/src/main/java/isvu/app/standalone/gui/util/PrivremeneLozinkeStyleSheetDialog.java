/*
 * Builds a dialog that lays out and prints envelopes with a newly generated password, either for
 * the student on the parent's current record or for a range of rows in the parent form's cursor,
 * and writes each new password to the database. The constructor copies student and unit data from
 * whichever parent frame opened it. It then builds the Swing layout and loads saved layout
 * settings through UserPropertyManager; setPropertyNames must run before that so the property keys
 * exist. ok() validates input, checks password status with a stored procedure, creates and stores
 * passwords through srediPassword and srediAAIPassword, passes each student to
 * PrivremeneLozinkeStyleSheetReport and prints once. saveProperties writes the settings back on
 * the paths that close the dialog.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.IspisPrivrLozinkiStudGlavaForm;
import isvu.app.standalone.gui.form.stud.StudVUForm;
import isvu.app.standalone.gui.form.stud.UpisStudRazredForm;
import isvu.app.standalone.gui.frame.stud.IspisPrivrLozinkiStudMDFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudDMFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudRazredFrame;
import isvu.app.standalone.gui.report.katalog.PrivremeneLozinkeStyleSheetReport;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.stud.IspisPrivrLozinkiStudGlavaWrapper;
import isvu.db.wrapper.stud.StudVURazredWrapper;

import java.awt.BorderLayout;
import java.awt.Component;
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
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

/**
 * Acts as its own ActionListener for the range radio buttons and the eight print checkboxes; the
 * load-old-text button has a separate anonymous listener.
 */
public class PrivremeneLozinkeStyleSheetDialog
   extends BasicDialog
   implements ActionListener {

   /**
    * Property keys for the two radio buttons, used by saveProperties; loadProperties reads the
    * same key strings written out literally, so changing a key here needs the matching change in
    * loadProperties.
    */
   public static final String          SVI = "PrivremeneLozinkeStyleSheet.ispisZaSveZapise";
   public static final String          JEDAN = "PrivremeneLozinkeStyleSheet.ispisZaJedanZapis";
   public static final String          SVI_LABELA = "Ispis za sve dohvaćene zapise";
   public static final String          JEDAN_LABELA = "Ispis samo za prikazani zapis";

   /**
    * Property keys for the layout settings, filled by setPropertyNames; they are null until that
    * runs, and the constructor calls it before loadProperties for that reason.
    */
   public static String LINES_PER_PAGE, ISPIS_VU,        REDAK_VU,        STUPAC_VU,
              ISPIS_NASLOV,    REDAK_NASLOV,    STUPAC_NASLOV,    NASLOV,
              ISPIS_OSOB_POD,  REDAK_OSOB_POD,  STUPAC_OSOB_POD,  ISPIS_AAI_POD,
              REDAK_AAI_POD,   STUPAC_AAI_POD,
              ISPIS_AAI_EMAIL_NA_VU,           REDAK_AAI_EMAIL_NA_VU,
              STUPAC_AAI_EMAIL_NA_VU,
              ISPIS_PASSWORD,  REDAK_PASSWORD,  STUPAC_PASSWORD,  ISPIS_ADDITIONAL_TEXT,
              REDAK_ADDITIONAL_TEXT,           STUPAC_ADDITIONAL_TEXT,
              ADDITIONAL_TEXT, OLD_ADDITIONAL_TEXT,
              ISPIS_FIXED_TEXT, REDAK_FIXED_TEXT, STUPAC_FIXED_TEXT;

   /**
    * Prefix that setPropertyNames puts in front of most keys; it stays null until that method
    * runs.
    */
   private static String TYPE_PREFIX = null;

   /**
    * Limits that checkRowAndColumn enforces on the 1-based start positions, so row 233 or column
    * 89 is refused. MAX_STUPACA_NA_STRANICI is also the column count of the three text areas and
    * the last argument passed to outputToReport.
    */
   private final int
      MAX_REDAKA_NA_STRANICI   = 232,
      MAX_STUPACA_NA_STRANICI  = 88,

      MIN_REDAKA_NA_STRANICI   = 1,
      MIN_STUPACA_NA_STRANICI  = 1;

   /**
    * Set by the constructor. SHOW_PROPERTIES makes ok() only validate, save settings and close.
    * ENABLE_ONE_TO_MANY keeps the range radio buttons usable. PRINT_AAI is one of the conditions
    * srediAAIPassword checks for type 1.
    */
   private boolean SHOW_PROPERTIES = false;
   private boolean ENABLE_ONE_TO_MANY = false;
   private boolean PRINT_AAI = false;
   private static Logger kkLogger = Logger.getLogger(PrivremeneLozinkeStyleSheetDialog.class);

   /**
    * Shown by ok() in batch mode when any row in the chosen range has password status 1; the whole
    * batch is then abandoned before any password is generated.
    */
   private static final String
      ONE_AT_A_TIME_ERROR =
            "Ukoliko u grupi studenata za koje želite ispisati privremene lozinke\n" +
            "postoje studenti koji su već dobili omotnicu i lozinka im je još\n" +
            "uvijek valjana, omotnice možete ispisivati samo jednu po jednu.";

   /**
    * Confirmation asked in single-record mode when the status is 1; if the user declines, the
    * dialog closes without printing or generating a password.
    */
   private static final String
      NEW_PASSWORD_WARNING =
            "Student za kojeg namjeravate ispisati privremenu lozinku već je\n" +
            "dobio svoju omotnicu i lozinka mu je još uvijek valjana.\n\n" +
            "Ako nastavite, za tog studenta će se generirati nova privremena lozinka.\n" +
            "U tom slučaju morate osigurati da student dobije omotnicu koju ćete ispisati.\n\n\n" +
            "Jeste li sigurni da želite generirati novu privremenu lozinku\n" +
            "i ispisati omotnicu za ovog studenta?";

   // from/to
   protected JRadioButton
      rbSviZapisi,
      rbJedanZapis;

   /**
    * Groups the two radio buttons so selecting one clears the other.
    */
   protected ButtonGroup               kolicinaButtonGroup;

   /**
    * The range fields hold the 1-based first and last cursor rows for batch printing; only type 1
    * with rbSviZapisi selected actually uses them.
    */
   protected JTextField                fromField;
   protected JLabel                    fromLabel;
   protected JTextField                toField;
   protected JLabel                    toLabel;

   // aaiInfo
   private JTextField
      aaiPodRedakStartField,
      aaiPodStupacStartField;
   /**
    * Each printed block follows the same pattern: a checkbox deciding whether it is printed, row
    * and column fields for its 1-based start position, and a caption label. The personal-data and
    * password checkboxes are forced on and disabled by loadProperties.
    */
   private JCheckBox                   aaiPodIspisCheckBox;
   private JLabel                      aaiPodStartLabel;
   private JTextField
      aaiEmailNaVURedakStartField,
      aaiEmailNaVUStupacStartField;
   private JCheckBox                   aaiEmailNaVUIspisCheckBox;
   private JLabel                      aaiEmailNaVUStartLabel;

   // osob podaci
   private JTextField
      osobPodRedakStartField,
      osobPodStupacStartField;
   private JCheckBox                   osobPodIspisCheckBox;
   private JLabel                      osobPodStartLabel;

   // vuInfo
   private JTextField
      vuRedakStartField,
      vuStupacStartField;
   private JCheckBox                   vuIspisCheckBox;
   private JLabel                      vuStartLabel;

   // passwordInfo
   private JTextField
      passwordRedakStartField,
      passwordStupacStartField;
   private JCheckBox                   passwordIspisCheckBox;
   private JLabel                      passwordStartLabel;

   // naslov
   private JTextField
      naslovRedakStartField,
      naslovStupacStartField;
   private JCheckBox                   naslovIspisCheckBox;
   private JLabel                      naslovStartLabel;
   /**
    * Editable title text; it is saved under NASLOV and passed to the report in both modes.
    */
   private JTextArea                   naslovField;
   private JLabel                      naslovLabel;

   //nepromjenjiviText
   private JTextField
      nepromjenjiviTextRedakStartField,
      nepromjenjiviTextStupacStartField;
   private JCheckBox                   nepromjenjiviTextIspisCheckBox;
   private JLabel                      nepromjenjiviTextStartLabel;
   /**
    * Shows the fixed text. It is disabled so the user cannot edit it, and batch printing sends its
    * contents to the report.
    */
   private JTextArea                   nepromjenjiviTextField;
   private JLabel                      nepromjenjiviTextLabel;

   //additionalText
   private JTextField
      additionalTextRedakStartField,
      additionalTextStupacStartField;
   private JCheckBox                   additionalTextIspisCheckBox;
   private JLabel                      additionalTextStartLabel;
   /**
    * Free text added to every envelope. It is saved under ADDITIONAL_TEXT, and the load-old-text
    * button can append text saved under OLD_ADDITIONAL_TEXT.
    */
   private JTextArea                   additionalTextField;
   private JLabel                      additionalTextLabel;

   private JPanel
      paneGl,
      topPanel,
      bottomPanel;

   /**
    * Parent frame, which decides type and where student data comes from; ok() also uses it to show
    * SQL errors in single-record mode and to build the report.
    */
   private FormFrame                    parent;

   /**
    * Which parent opened the dialog: 1 for IspisPrivrLozinkiStudMDFrame, 0 for UpisStudRazredFrame
    * or UpisStudDMFrame. It stays -1 only on the path that exits the process. It selects batch
    * support, the range check, the status rule and the AAI rule.
    */
   private int                          type = -1;
   /**
    * Copied from the parent's current record in the constructor; single-record printing uses these
    * copies rather than rereading the form. AAIkorisnickaOznaka and emailNaVU are filled only for
    * type 1, and ok() reads its own values from studVU instead.
    */
   private String                       nazOrgJed;
   private String                       nazGenOrgJed;
   private String                       JMBAG;
   private String                       AAIkorisnickaOznaka;
   private String                       emailNaVU;
   private String                       sifVU;
   private String                       imeStud, prezStud;
   /**
    * Fixed text sent to the single-record report. srediAAIPassword appends AAI instructions to it
    * each time it generates an AAI password, so it can grow with every call.
    */
   private String                       nepromjenjiviTextString;

   /**
    * Set only for type 1. checkEnteredValues, setDefaultPrintBounds and ok() use this form's
    * cursor for the row count, for moving between rows and for restoring the position.
    */
   IspisPrivrLozinkiStudGlavaForm ispisPrivrLozinkiForm;
   IspisPrivrLozinkiStudGlavaWrapper ispisPrivrLozinkiStudWrapper;
   StudVUForm studVUForm;
   StudVUWrapper studVUWrapper;

   /**
    * Defaults: no settings-only mode, range printing allowed, no AAI password for type 1.
    */
   public PrivremeneLozinkeStyleSheetDialog(FormFrame parent, String title) {
      this(parent, title, false, true, false);
   }

   /**
    * Same defaults as the two-argument constructor, except that it chooses whether type 1 may
    * generate an AAI password.
    */
   public PrivremeneLozinkeStyleSheetDialog(FormFrame parent, String title, boolean printAAI) {
      this(parent, title, false, true, printAAI);
   }

   /**
    * Leaves PRINT_AAI false.
    */
   public PrivremeneLozinkeStyleSheetDialog(FormFrame parent, String title, boolean showProperties, boolean enableOneToMany) {
      this(parent, title, showProperties, enableOneToMany, false);
   }

   /**
    * Order matters here. setPropertyNames runs before loadProperties, type is set before
    * setDefaultPrintBounds reads it, and every component exists before loadProperties fills it.
    */
   public PrivremeneLozinkeStyleSheetDialog(FormFrame parent, String title, boolean showProperties, boolean enableOneToMany,  boolean printAAI) {
      super(parent.getMainFrame(), title);
      this.parent = parent;
      SHOW_PROPERTIES = showProperties;
      ENABLE_ONE_TO_MANY = enableOneToMany;
      PRINT_AAI = printAAI;
      setPropertyNames();

      // Type 1 looks up the header form and the studVU form by name and copies the current
      // record's values from their wrappers.
      if (parent instanceof IspisPrivrLozinkiStudMDFrame){
         ispisPrivrLozinkiForm = (IspisPrivrLozinkiStudGlavaForm)(parent.getForm("ispisPrivrLozinkiStudGlava"));
         studVUForm = (StudVUForm) (parent.getForm("studVU"));
         studVUWrapper = (StudVUWrapper)(studVUForm.getWrapper());
         type = 1;
         ispisPrivrLozinkiStudWrapper = (IspisPrivrLozinkiStudGlavaWrapper) ispisPrivrLozinkiForm.getWrapper();
         nazOrgJed = studVUWrapper.orgJed.nazOrgJed.getFormatted();
         nazGenOrgJed = studVUWrapper.orgJed.genOrgJed.nazOrgJed.getFormatted();
         JMBAG = ispisPrivrLozinkiStudWrapper.JMBAG.getFormatted();
         // Read by field name through the generic wrapper rather than through a typed field.
         AAIkorisnickaOznaka = studVUForm.getWrapper().getWrapperField("AAIkorisnickaOznaka").getFormatted();
         emailNaVU = studVUWrapper.emailNaVU.getFormatted();
         sifVU = studVUWrapper.sifVU.getFormatted();
         imeStud = ispisPrivrLozinkiStudWrapper.imeStud.getFormatted();
         prezStud = ispisPrivrLozinkiStudWrapper.prezStud.getFormatted();
      }
      else {
         // Type 0 copies the single record from the upisStudRazred form. The e-mail and AAI
         // identifier are not set here; ok() reads them from studVU.
         if (parent instanceof UpisStudRazredFrame || parent instanceof UpisStudDMFrame) {
            final UpisStudRazredForm form = (UpisStudRazredForm) parent.getForm("upisStudRazred");
            type = 0;
            final StudVURazredWrapper wrapper = (StudVURazredWrapper) form.getWrapper();
            nazOrgJed = wrapper.orgJed.nazOrgJed.getFormatted();
            nazGenOrgJed = wrapper.orgJed.genOrgJed.nazOrgJed.getFormatted();
            JMBAG = wrapper.JMBAG.getFormatted();
            imeStud = wrapper.stud.imeStud.getFormatted();
            prezStud = wrapper.stud.prezStud.getFormatted();
            sifVU = wrapper.sifVU.getFormatted();
         }
         else {
            // Any other parent prints a message to standard output and ends the whole process with
            // status -1.
            System.out.println("Ispis privremenih lozinki dozvoljen je samo ako je " +
                  "aktiviran iz: IspisPrivrLozinkiStudMDFrame, UpisStudRazredFrame, " +
                  "UpisStudDMFrame");
            System.exit(-1);
         }
      }


      // The main pane puts the range choice in topPanel at the north and the position settings and
      // texts in bottomPanel at the south.
      paneGl = new JPanel();
      paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      paneGl.setLayout(new BorderLayout(5, 5));

      topPanel = new JPanel();
      topPanel.setBorder(BorderFactory.createTitledBorder("Sadržaj ispisa"));
      topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));

      bottomPanel = new JPanel();
      bottomPanel.setBorder(BorderFactory.createTitledBorder("Tekst ispisa"));
      kolicinaButtonGroup = new ButtonGroup();

      // rbJedanZapis starts selected; loadProperties may change both buttons afterwards.
      rbSviZapisi =
            new JRadioButton(SVI_LABELA, false);
      rbSviZapisi.addActionListener(this);
      rbJedanZapis =
            new JRadioButton(JEDAN_LABELA, true);
      rbJedanZapis.addActionListener(this);

      // from & to
      fromLabel = new JLabel("od");
      // The single-space initial text is replaced straight away by setDefaultPrintBounds.
      fromField = new JTextField(" ", 3);

      toLabel = new JLabel("do");
      toField = new JTextField(" ", 3);

      // postavljanje defaultnih from/to
      setDefaultPrintBounds();

      // Two-row grid: the one-record button on top, and under it the all-records button with its
      // od/do fields.
      final JPanel kolicinaPanel = new JPanel();
      kolicinaPanel.setLayout(new GridLayout(2,1));
      final JPanel kolicinaVisePanel = new JPanel();
      kolicinaVisePanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

      kolicinaButtonGroup.add(rbJedanZapis);
      kolicinaButtonGroup.add(rbSviZapisi);

      kolicinaVisePanel.add(rbSviZapisi);
      // Fixed 5-pixel gaps between the radio button, labels and fields. A new Filler is made for
      // each gap because a Swing component can have only one parent.
      Box.Filler space = new Box.Filler(
            new Dimension(5, 0),
            new Dimension(5, 0),
            new Dimension(5, 0));
      kolicinaVisePanel.add(space);
      kolicinaVisePanel.add(fromLabel);
      space = new Box.Filler(
            new Dimension(5, 0),
            new Dimension(5, 0),
            new Dimension(5, 0));
      kolicinaVisePanel.add(space);
      kolicinaVisePanel.add(fromField);
      space = new Box.Filler(
            new Dimension(5, 0),
            new Dimension(5, 0),
            new Dimension(5, 0));
      kolicinaVisePanel.add(space);
      kolicinaVisePanel.add(toLabel);
      space = new Box.Filler(
            new Dimension(5, 0),
            new Dimension(5, 0),
            new Dimension(5, 0));
      kolicinaVisePanel.add(space);
      kolicinaVisePanel.add(toField);
      kolicinaPanel.add(rbJedanZapis);
      kolicinaPanel.add(kolicinaVisePanel);
      topPanel.add(kolicinaPanel);



      // Column headings for the position grid; the leading spaces indent the caption column's
      // heading.
      final JLabel pocetakIspisaLabel = new JLabel("  Početak ispisa:");
      final JLabel ispisLabel = new JLabel("Ispisati?");
      final JLabel redakLabel = new JLabel("Redak");
      final JLabel stupacLabel = new JLabel("Stupac");

      //vuInfo
      vuRedakStartField =
            new JTextField("", 3);
      // Each start field is three columns wide and right-aligned. Its checkbox enables or disables
      // the pair in actionPerformed.
      vuRedakStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      vuStupacStartField =
            new JTextField("", 3);
      vuStupacStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      vuIspisCheckBox =
            new JCheckBox();
      vuIspisCheckBox.addActionListener(this);
      vuStartLabel = new JLabel("  - Zaglavlje");

      //naslov
      naslovRedakStartField =
            new JTextField("", 3);
      naslovRedakStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      naslovStupacStartField =
            new JTextField("", 3);
      naslovStupacStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      naslovIspisCheckBox =
            new JCheckBox();
      naslovIspisCheckBox.addActionListener(this);
      naslovStartLabel = new JLabel("  - Naslov");

      //osobPodInfo
      osobPodRedakStartField =
            new JTextField("", 3);
      osobPodRedakStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      osobPodStupacStartField =
            new JTextField("", 3);
      osobPodStupacStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      osobPodIspisCheckBox =
            new JCheckBox();
      osobPodIspisCheckBox.addActionListener(this);
      osobPodStartLabel = new JLabel("  - Osobni podaci");

      //passwordInfo
      passwordRedakStartField =
            new JTextField("", 3);
      passwordRedakStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      passwordStupacStartField =
            new JTextField("", 3);
      passwordStupacStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      passwordIspisCheckBox =
            new JCheckBox();
      passwordIspisCheckBox.addActionListener(this);
      passwordStartLabel = new JLabel("  - Privremena lozinka");

      //aaiPodInfo
      aaiPodRedakStartField =
            new JTextField("", 3);
      aaiPodRedakStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      aaiPodStupacStartField =
            new JTextField("", 3);
      aaiPodStupacStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      aaiPodIspisCheckBox =
            new JCheckBox();
      aaiPodIspisCheckBox.addActionListener(this);
      aaiPodStartLabel = new JLabel("  - AAI@EduHr podaci");

      //aaiEmailNaVUInfo
      aaiEmailNaVURedakStartField =
            new JTextField("", 3);
      aaiEmailNaVURedakStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      aaiEmailNaVUStupacStartField =
            new JTextField("", 3);
      aaiEmailNaVUStupacStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      aaiEmailNaVUIspisCheckBox =
            new JCheckBox();
      aaiEmailNaVUIspisCheckBox.addActionListener(this);
      aaiEmailNaVUStartLabel = new JLabel("  - E-mail na visokom učilištu");

      //nepromjenjiviTextInfo
      nepromjenjiviTextRedakStartField =
            new JTextField("", 3);
      nepromjenjiviTextRedakStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      nepromjenjiviTextStupacStartField =
            new JTextField("", 3);
      nepromjenjiviTextStupacStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      nepromjenjiviTextIspisCheckBox =
            new JCheckBox();
      nepromjenjiviTextIspisCheckBox.addActionListener(this);
      nepromjenjiviTextStartLabel = new JLabel("  - Nepromjenjivi tekst");

      //additionalTextInfo
      additionalTextRedakStartField =
            new JTextField("", 3);
      additionalTextRedakStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      additionalTextStupacStartField =
            new JTextField("", 3);
      additionalTextStupacStartField.setHorizontalAlignment(SwingConstants.RIGHT);
      additionalTextIspisCheckBox =
            new JCheckBox();
      additionalTextIspisCheckBox.addActionListener(this);
      additionalTextStartLabel = new JLabel("  - Dodatni tekst");

      // Lower area: captions on the left and the three text areas on the right, side by side along
      // the X axis.
      final JPanel lowerPanel = new JPanel();
      lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.X_AXIS));

      final JPanel lowerLeftPanel = new JPanel();
      lowerLeftPanel.setLayout(new BoxLayout(lowerLeftPanel, BoxLayout.Y_AXIS));

      naslovLabel = new JLabel("Sadržaj naslova");
      nepromjenjiviTextLabel = new JLabel("Sadržaj nepr. teksta  ");
      additionalTextLabel = new JLabel("Sadržaj dod. teksta");

      // A fixed-height gap after each caption sets its vertical distance to the next caption, so
      // the captions stand beside their text areas.
      lowerLeftPanel.add(naslovLabel);
      lowerLeftPanel.add(
            new Box.Filler(
                  new Dimension(0, 45),
                  new Dimension(0, 45),
                  new Dimension(0, 45)));

      lowerLeftPanel.add(nepromjenjiviTextLabel);
      lowerLeftPanel.add(
            new Box.Filler(
                  new Dimension(0, 102),
                  new Dimension(0, 102),
                  new Dimension(0, 102)));
      lowerLeftPanel.add(additionalTextLabel);
      lowerLeftPanel.add(
            new Box.Filler(
                  new Dimension(0, 50),
                  new Dimension(0, 50),
                  new Dimension(0, 50)));

      // Offers to append text saved under OLD_ADDITIONAL_TEXT, a key outside this dialog's prefix,
      // to the additional text.
      final JButton btnUcitajStariTekst = new JButton("Učitaj stari tekst");
      btnUcitajStariTekst.addActionListener(
            new ActionListener(){
               public void actionPerformed(ActionEvent e) {
                  String message = "";
                  final String stariTekst =
                     UserPropertyManager.getUserProperty(OLD_ADDITIONAL_TEXT);

                  // An empty saved value means there is nothing to load, so only an information
                  // message is shown.
                  if (!stariTekst.isEmpty()) {
                     message =
                        "Želite li uz eventualno već uneseni dodatni tekst učitati i tekst\n"+
                        "koji ste koristili prilikom ispisa lozinki za studomat pomoću\n"+
                        "jedne od prijašnjih opcija 'Omotnice - novo' ili\n'Ispisati omotnicu s lozinkom za studomat (NOVO)?'?\n";
                     if (MessageDialog.askConfirm(
                           PrivremeneLozinkeStyleSheetDialog.this.getParent(),
                           message,
                           "Učitavanje starog teksta"))
                     {
                        // Appends with a newline after the existing text, even when the field is
                        // empty, so an empty field then starts with a blank line.
                        additionalTextField.setText(
                              additionalTextField.getText() + "\n" +
                              stariTekst);
                     }
                  }
                  else {
                     message =
                        "Prilikom ispisa lozinki za studomat pomoću jedne od prijašnjih opcija\n"+
                        "'Ispisati omotnicu s lozinkom za studomat (NOVO)?' ili 'Omotnice - novo'\n"+
                        "niste definirali dodatni tekst pa nema starog teksta za učitati.";
                     MessageDialog.information(
                           PrivremeneLozinkeStyleSheetDialog.this.getParent(),
                           message,
                           "Učitavanje starog teksta");
                  }
               }
            });
      lowerLeftPanel.add(btnUcitajStariTekst);

      final JPanel lowerRightPanel = new JPanel();
      lowerRightPanel.setLayout(new BoxLayout(lowerRightPanel, BoxLayout.Y_AXIS));
      lowerRightPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

      // Two rows by MAX_STUPACA_NA_STRANICI columns. The monospaced font, one point smaller than
      // the default, gives every character the same width.
      naslovField = new JTextArea("", 2, MAX_STUPACA_NA_STRANICI);
      final int fontSizeNaslov = naslovField.getFont().getSize();
      final Font monoNaslov = new Font("Monospaced",Font.PLAIN,fontSizeNaslov-1);
      naslovField.setFont(monoNaslov);

      final JScrollPane naslovScrollPane = new JScrollPane();
      naslovScrollPane.setViewportView(naslovField);
      naslovField.setWrapStyleWord(false);

      naslovScrollPane.setHorizontalScrollBarPolicy(
         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      naslovScrollPane.setVerticalScrollBarPolicy(
         JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

      lowerRightPanel.add(naslovScrollPane);
      lowerRightPanel.add(
         new Box.Filler(
            new Dimension(0, 10),
            new Dimension(0, 10),
            new Dimension(0, 10)));

      // Default fixed text. Single-record printing sends this string, which srediAAIPassword may
      // extend. Batch printing sends the text area that displays it.
      nepromjenjiviTextString =
         "Studomatu se može pristupiti na http://www.pelveza.hr/studomat.\n\n" +
         "Za pristup Studomatu radi obavljanja prvog upisa godine koristite korisničko ime\n" +
         "(JMBAG) i privremenu lozinku, a za kasnija spajanja AAI@EduHr elektronički identitet\n" +
         "(AAI@EduHr korisničku oznaku i lozinku).\n\n" +
         "Privremena lozinka vrijedi ukupno 15 dana počevši od dana izdavanja. Ako ste je\n" +
         "zaboravili, izgubili ili je privremena lozinka prestala vrijediti, a niste još obavili\n" +
         "prvi upis godine, zatražite izdavanje nove privremene lozinke ili pristupite Studomatu\n" +
         "koristeći AAI@EduHr korisničku oznaku i lozinku.\n\n" +
         "Upute za korištenje Studomata možete naći na http://www.pelveza.hr.\n";

      nepromjenjiviTextField =
         new JTextArea("", 6, MAX_STUPACA_NA_STRANICI);
      final int fontSizeNepr = nepromjenjiviTextField.getFont().getSize();
      final Font monoNepr = new Font("Monospaced",Font.PLAIN,fontSizeNepr-1);
      nepromjenjiviTextField.setFont(monoNepr);

      final JScrollPane nepromjenjiviTextScrollPane = new JScrollPane();
      nepromjenjiviTextScrollPane.setViewportView(nepromjenjiviTextField);
      nepromjenjiviTextField.setWrapStyleWord(false);
      nepromjenjiviTextField.setText(nepromjenjiviTextString);
      // Disabled so the fixed text cannot be edited; the constructor disables it again after
      // loadProperties.
      nepromjenjiviTextField.setEnabled(false);

      nepromjenjiviTextScrollPane.setHorizontalScrollBarPolicy(
         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      nepromjenjiviTextScrollPane.setVerticalScrollBarPolicy(
         JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

      lowerRightPanel.add(nepromjenjiviTextScrollPane);
      lowerRightPanel.add(
         new Box.Filler(
            new Dimension(0, 10),
            new Dimension(0, 10),
            new Dimension(0, 10)));

      additionalTextField = new JTextArea("", 5, MAX_STUPACA_NA_STRANICI);
      final int fontSizeAdd = additionalTextField.getFont().getSize();
      final Font monoAdd = new Font("Monospaced",Font.PLAIN,fontSizeAdd-1);
      additionalTextField.setFont(monoAdd);

      final JScrollPane additionalTextScrollPane = new JScrollPane();
      additionalTextScrollPane.setViewportView(additionalTextField);
      additionalTextField.setWrapStyleWord(false);

      additionalTextScrollPane.setHorizontalScrollBarPolicy(
         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      additionalTextScrollPane.setVerticalScrollBarPolicy(
         JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

      lowerRightPanel.add(additionalTextScrollPane);
      lowerRightPanel.add(
            new Box.Filler(
                  new Dimension(0, 10),
                  new Dimension(0, 10),
                  new Dimension(0, 10)));

      lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.X_AXIS));

      lowerPanel.add(lowerLeftPanel);
      lowerPanel.add(lowerRightPanel);

      // Grid of 9 rows by 4 columns: a heading row, then for each block a blank filler, the print
      // checkbox, the row field and the column field. The block order must stay the same as in
      // captionsPanel, which lists the captions row by row.
      final JPanel upperRightPanel =
         new JPanel(new GridLayout(9, 4, 15 /*hgap*/, 4 /*vgap*/));

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(ispisLabel);
      upperRightPanel.add(redakLabel);
      upperRightPanel.add(stupacLabel);

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(vuIspisCheckBox);
      upperRightPanel.add(vuRedakStartField);
      upperRightPanel.add(vuStupacStartField);

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(naslovIspisCheckBox);
      upperRightPanel.add(naslovRedakStartField);
      upperRightPanel.add(naslovStupacStartField);

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(osobPodIspisCheckBox);
      upperRightPanel.add(osobPodRedakStartField);
      upperRightPanel.add(osobPodStupacStartField);

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(passwordIspisCheckBox);
      upperRightPanel.add(passwordRedakStartField);
      upperRightPanel.add(passwordStupacStartField);

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(aaiPodIspisCheckBox);
      upperRightPanel.add(aaiPodRedakStartField);
      upperRightPanel.add(aaiPodStupacStartField);

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(aaiEmailNaVUIspisCheckBox);
      upperRightPanel.add(aaiEmailNaVURedakStartField);
      upperRightPanel.add(aaiEmailNaVUStupacStartField);

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(nepromjenjiviTextIspisCheckBox);
      upperRightPanel.add(nepromjenjiviTextRedakStartField);
      upperRightPanel.add(nepromjenjiviTextStupacStartField);

      //prazno
      upperRightPanel.add(
         new Box.Filler(
            new Dimension(10, 10),
            new Dimension(10, 10),
            new Dimension(10, 10)));
      upperRightPanel.add(additionalTextIspisCheckBox);
      upperRightPanel.add(additionalTextRedakStartField);
      upperRightPanel.add(additionalTextStupacStartField);

      // One caption per row of upperRightPanel, in the same order and with the same 4-pixel
      // vertical gap, so each caption lines up with its fields.
      final JPanel captionsPanel = new JPanel(
                                                new GridLayout(9,1,15,4));
      captionsPanel.add(pocetakIspisaLabel);
      captionsPanel.add(vuStartLabel);
      captionsPanel.add(naslovStartLabel);
      captionsPanel.add(osobPodStartLabel);
      captionsPanel.add(passwordStartLabel);
      captionsPanel.add(aaiPodStartLabel);
      captionsPanel.add(aaiEmailNaVUStartLabel);
      captionsPanel.add(nepromjenjiviTextStartLabel);
      captionsPanel.add(additionalTextStartLabel);

      // Places the captions and the field grid side by side in two equal columns.
      final JPanel totalUpperRightPanel = new JPanel();
      totalUpperRightPanel.setLayout(new GridLayout(1,2,15,4));
      totalUpperRightPanel.add(captionsPanel);
      totalUpperRightPanel.add(upperRightPanel);

      bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.Y_AXIS));

      bottomPanel.add(totalUpperRightPanel);
      bottomPanel.add(
         new Box.Filler(
            new Dimension(0, 25),
            new Dimension(0, 25),
            new Dimension(0, 25)));

      bottomPanel.add(lowerPanel);

      paneGl.add(topPanel, BorderLayout.NORTH);
      paneGl.add(bottomPanel, BorderLayout.SOUTH);

      // fieldPanel and nullBorder are inherited from BasicDialog.
      fieldPanel.add(paneGl, BorderLayout.CENTER);
      fieldPanel.setBorder(nullBorder);

      // Fills the components built above from saved settings, including the radio buttons. The
      // range fields are enabled or disabled afterwards to match the loaded selection.
      loadProperties();

      nepromjenjiviTextField.setEnabled(false);
      if (rbSviZapisi.isSelected()) {
         enableFromAndTo();
      } else {
         disableFromAndTo();
      }

      // Without one-to-many, both radio buttons are locked in their loaded state and the range
      // fields are disabled. ok() still reads rbSviZapisi, so the loaded choice still decides the
      // branch there.
      if (!ENABLE_ONE_TO_MANY) {
         rbJedanZapis.setEnabled(false);
         rbSviZapisi.setEnabled(false);
         disableFromAndTo();
      }

      // Adds the OK and Cancel buttons and completes the BasicDialog layout before pack sizes the
      // window.
      addOkCancelButtons();
      finishAdd();
      pack();
   }

   /**
    * Greys out the range fields using colours from UIManager; getColor returns null when the key
    * is not defined in the look and feel.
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

   /**
    * Each branch tests a different event source, so a single event runs at most one of them.
    */
   public void actionPerformed(ActionEvent e) {
      // Choosing all records resets the range to 1 through the cursor's row count, discarding any
      // range typed earlier.
      if (e.getSource() == rbSviZapisi && rbSviZapisi.isSelected()) {
         enableFromAndTo();
         setDefaultPrintBounds();
      }

      if (e.getSource() == rbJedanZapis && rbJedanZapis.isSelected()) {
         disableFromAndTo();
      }

      // Each checkbox enables its row and column fields only while it is checked. Disabled fields
      // keep their text, and checkEnteredValues still validates them and saveProperties still
      // saves them.
      if(e.getSource() == vuIspisCheckBox){
         final boolean b = vuIspisCheckBox.isSelected();
         vuRedakStartField.setEnabled(b);
         vuStupacStartField.setEnabled(b);
      }

      if(e.getSource() == naslovIspisCheckBox){
         final boolean b = naslovIspisCheckBox.isSelected();
         naslovRedakStartField.setEnabled(b);
         naslovStupacStartField.setEnabled(b);
      }

      if(e.getSource() == osobPodIspisCheckBox){
         final boolean b = osobPodIspisCheckBox.isSelected();
         osobPodRedakStartField.setEnabled(b);
         osobPodStupacStartField.setEnabled(b);
      }
      if(e.getSource() == passwordIspisCheckBox){
         final boolean b = passwordIspisCheckBox.isSelected();
         passwordRedakStartField.setEnabled(b);
         passwordStupacStartField.setEnabled(b);
      }
      if(e.getSource() == aaiPodIspisCheckBox){
         final boolean b = aaiPodIspisCheckBox.isSelected();
         aaiPodRedakStartField.setEnabled(b);
         aaiPodStupacStartField.setEnabled(b);
      }
      if(e.getSource() == aaiEmailNaVUIspisCheckBox){
         final boolean b = aaiEmailNaVUIspisCheckBox.isSelected();
         aaiEmailNaVURedakStartField.setEnabled(b);
         aaiEmailNaVUStupacStartField.setEnabled(b);
      }
      if(e.getSource() == nepromjenjiviTextIspisCheckBox){
         final boolean b = nepromjenjiviTextIspisCheckBox.isSelected();
         nepromjenjiviTextRedakStartField.setEnabled(b);
         nepromjenjiviTextStupacStartField.setEnabled(b);
      }
      if(e.getSource() == additionalTextIspisCheckBox){
         final boolean b = additionalTextIspisCheckBox.isSelected();
         additionalTextRedakStartField.setEnabled(b);
         additionalTextStupacStartField.setEnabled(b);
      }
   }

   /**
    * Keeps the packed size but raises it to at least 250 by 450 pixels.
    */
   public void pack() {
      super.pack();
      final Dimension size = getSize();
      if (size.width < 250) size.width = 250;
      if (size.height < 450) size.height = 450;
      setSize(size);
   }

   /**
    * Returns false right after showing the first warning it finds. The range is checked only for
    * type 1 with all records selected. The start positions of all eight blocks are checked every
    * time, whether or not the block is printed.
    */
   private boolean checkEnteredValues() {

      // Row count of the header form's cursor. It stays 0 without that form, which happens only
      // for type 0, where the range check is skipped.
      int maxC = 0;
      if (ispisPrivrLozinkiForm != null) {
         maxC = ispisPrivrLozinkiForm.getDbCursor().getRowCount();
      }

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

      if (rbSviZapisi.isSelected()) {
         if (type == 1) {
            final String from = fromField.getText().trim();
            final String to = toField.getText().trim();

            // Both bounds must be given. With 40 rows, od 5 and do 3 fail the order check, od 0
            // fails the first check, do 41 fails the second, and od x fails to parse.
            if (from.length() > 0 && to.length() > 0) {
               try {
                  final int iFrom = Integer.parseInt(from);
                  final int iTo = Integer.parseInt(to);

                  if (iFrom < 1 || iFrom > maxC) {
                     MessageDialog.warning(this, ERR_FROM_NOT_VALID);
                     return false;
                  }

                  if (iTo < 1 || iTo > maxC) {
                     MessageDialog.warning(this, ERR_TO_NOT_VALID);
                     return false;
                  }

                  if (iTo < iFrom) {
                     MessageDialog.warning(this, ERR_TO_LESS_THAN_FROM);
                     return false;
                  }
               } catch (final Exception e) {
                  // Any parse failure of either bound ends here with one common message.
                  MessageDialog.warning(this, ERR_FROM_OR_TO_NOT_VALID);
                  return false;
               }
            } else {
               MessageDialog.warning(this, ERR_FROM_AND_TO_REQUIRED);
               return false;
            }
         }
      }

      // The trimmed text is written back into the field, so the saved properties and the later
      // getInt reads see the same value that was checked.
      vuRedakStartField.setText(vuRedakStartField.getText().trim());
      vuStupacStartField.setText(vuStupacStartField.getText().trim());

      // The quoted block name is appended to the warning so the user knows which block is wrong.
      if (!checkRowAndColumn(vuRedakStartField.getText(),vuStupacStartField.getText(),"\"Zaglavlje\"")){
         return false;
      }

      naslovRedakStartField.setText(naslovRedakStartField.getText().trim());
      naslovStupacStartField.setText(naslovStupacStartField.getText().trim());

      if (!checkRowAndColumn(naslovRedakStartField.getText(),naslovStupacStartField.getText(),"\"Naslov\"")){
         return false;
      }

      osobPodRedakStartField.setText(osobPodRedakStartField.getText().trim());
      osobPodStupacStartField.setText(osobPodStupacStartField.getText().trim());

      if (!checkRowAndColumn(osobPodRedakStartField.getText(),osobPodStupacStartField.getText(),"\"Osobni podaci\"")){
         return false;
      }

      aaiPodRedakStartField.setText(aaiPodRedakStartField.getText().trim());
      aaiPodStupacStartField.setText(aaiPodStupacStartField.getText().trim());

      if (!checkRowAndColumn(aaiPodRedakStartField.getText(),aaiPodStupacStartField.getText(),"\"AAI@EduHr podaci\"")){
         return false;
      }

      aaiEmailNaVURedakStartField.setText(aaiEmailNaVURedakStartField.getText().trim());
      aaiEmailNaVUStupacStartField.setText(aaiEmailNaVUStupacStartField.getText().trim());

      if (!checkRowAndColumn(aaiEmailNaVURedakStartField.getText(),aaiEmailNaVUStupacStartField.getText(),"\"E-mail na visokom učilištu\"")){
         return false;
      }

      passwordRedakStartField.setText(passwordRedakStartField.getText().trim());
      passwordStupacStartField.setText(passwordStupacStartField.getText().trim());

      if (!checkRowAndColumn(passwordRedakStartField.getText(),passwordStupacStartField.getText(),"\"Privremena lozinka\"")){
         return false;
      }

      nepromjenjiviTextRedakStartField.setText(nepromjenjiviTextRedakStartField.getText().trim());
      nepromjenjiviTextStupacStartField.setText(nepromjenjiviTextStupacStartField.getText().trim());

      if (!checkRowAndColumn(nepromjenjiviTextRedakStartField.getText(),nepromjenjiviTextStupacStartField.getText(),"\"Nepromjenjivi tekst\"")){
         return false;
      }

      additionalTextRedakStartField.setText(additionalTextRedakStartField.getText().trim());
      additionalTextStupacStartField.setText(additionalTextStupacStartField.getText().trim());

      if (!checkRowAndColumn(additionalTextRedakStartField.getText(),additionalTextStupacStartField.getText(),"\"Dodatni tekst\"")){
         return false;
      }

      return true;

   }

   /**
    * Checks one block's start position. Both fields empty is accepted, exactly one empty is
    * refused, and two values must parse to a row from 1 to 232 and a column from 1 to 88. For
    * example 12 and 1 pass, 0 and 5 fail on the row, and 10 and 90 fail on the column.
    */
   private boolean checkRowAndColumn(String redak, String stupac, String imeRetka){

      final String ERR_ROW_AND_COLUMN_NOT_ENTERED =
         "I redak i stupac moraju biti unešeni ili ostavljeni praznim, podatak: ";

      final String ERR_ROW_NOT_VALID =
         "Broj retka mora biti između 1 i " + MAX_REDAKA_NA_STRANICI + ", podatak: ";

      final String ERR_COLUMN_NOT_VALID =
         "Broj stupca mora biti između 1 i " + MAX_STUPACA_NA_STRANICI + ", podatak: ";

      // True when exactly one of the two fields is empty.
      if ((redak.length() == 0 && stupac.length() != 0)
         ||(redak.length() != 0 && stupac.length() == 0))
      {
         MessageDialog.warning(this, ERR_ROW_AND_COLUMN_NOT_ENTERED + imeRetka);
         return false;
      }

      if (redak.length() > 0 && stupac.length() > 0){

         try{
            // Text that does not parse is reported with the same range message as an out-of-range
            // number.
            int intRedak = Integer.parseInt(redak);
            if (intRedak < MIN_REDAKA_NA_STRANICI){
               MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
               return false;
            }
            if (intRedak > MAX_REDAKA_NA_STRANICI){
               MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
               return false;
            }
         }
         catch (final NumberFormatException nfeRedak){
            MessageDialog.warning(this, ERR_ROW_NOT_VALID + imeRetka);
            return false;
         }

         try{
            final int intStupac = Integer.parseInt(stupac);
            if (intStupac < MIN_STUPACA_NA_STRANICI) {
               MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
               return false;
            }
            if (intStupac > MAX_STUPACA_NA_STRANICI) {
               MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
               return false;
            }
         }
         catch(final NumberFormatException nfeStupac){
            MessageDialog.warning(this, ERR_COLUMN_NOT_VALID + imeRetka);
            return false;
         }
      }

      return true;

   }

   /**
    * Validation failure, SQL errors, a type-0 student with a nonzero status and a print failure
    * all return and leave the dialog open. The batch refusal, a declined confirmation and a
    * successful print save settings and close it.
    */
   public void ok() {

      if (!checkEnteredValues()) return;

      // Settings-only mode stores the validated settings and closes without touching the database.
      if (SHOW_PROPERTIES) {
         saveProperties();
         super.ok();
         return;
      }

      // Batch printing needs type 1. With type 0 an all-records selection is ignored and the
      // single-record branch runs.
      final boolean printajSveZapise = rbSviZapisi.isSelected() && type == 1;

      // Cursor position before the loops, restored afterwards so the form shows the same row
      // again.
      int initPos = 0;
      if(type==1){
         initPos = ispisPrivrLozinkiForm.getDbCursor().getCurrentPosition();
      }

      // Read in both modes but used only as the batch loop bounds, which checkEnteredValues has
      // already placed between 1 and the row count.
      final int upperBound = getInt(toField);
      final int lowerBound = getInt(fromField);

      // Targets for executeSelectIntoAndRelease. statusPasswordField sits in both arrays, so the
      // per-row student query also refreshes the status.
      final CharField JMBAG = new CharField();
      final CharField imeStud = new CharField();
      final CharField prezStud = new CharField();
      final IntegerField statusPasswordField = new IntegerField();
      final WrapperField wfStudent[] = {JMBAG, imeStud, prezStud, statusPasswordField};
      final WrapperField wfStatus[] = {statusPasswordField};
      // Completed per row by appending the quoted JMBAG; its fourth column calls
      // getStatusPrivremeneLozinkeStud for that student.
      final String upit = "SELECT stud.JMBAG, stud.imeStud, stud.prezStud, " +
      		         "getStatusPrivremeneLozinkeStud (stud.JMBAG) FROM stud WHERE " +
      		         "stud.jmbag = ";


      final CharField AAIkorisnickaOznaka = new CharField();
      final CharField emailNaVU = new CharField();
      final CharField virtualIDStatus = new CharField();
      final WrapperField wfVU[] = {
            AAIkorisnickaOznaka, emailNaVU, virtualIDStatus};
      // studVU query fixed to this dialog's sifVU; each use appends the student's quoted JMBAG.
      final String upit2 =
            "SELECT AAIkorisnickaOznaka, emailNaVU, virtualIDStatus " +
            "FROM studVU " +
            " WHERE sifVU = " + quoteLiteral(sifVU) + " AND JMBAG = ";

      // One report receives every envelope in the loop and is printed once after it.
      final PrivremeneLozinkeStyleSheetReport report =
         new PrivremeneLozinkeStyleSheetReport(parent);

      // Two passes over the same rows. The first only checks status, so a refused batch generates
      // no password; the second generates passwords and fills the report.
      if(printajSveZapise){

         try{
            // Inclusive bounds, so od 3 do 5 visits rows 3, 4 and 5.
            for (int i= lowerBound; i <= upperBound; i++){
               ispisPrivrLozinkiForm.getDbCursor().fetchAbsolute(i);
               DbStatement.executeSelectIntoAndRelease(
                     "EXECUTE PROCEDURE getStatusPrivremeneLozinkeStud("+
                     ispisPrivrLozinkiForm.getWrapper().getWrapperField("JMBAG").getQuotedFormatted() +
                     ")", wfStatus);
               // Status 1 on any row refuses the whole batch. Settings are saved, the cursor is
               // restored and the dialog closes without printing.
               if(statusPasswordField.getIntValue() == 1){
                  MessageDialog.error(
                        null,
                        ONE_AT_A_TIME_ERROR,
                        "Nedozvoljena akcija");
                  saveProperties();
                  ispisPrivrLozinkiForm.getDbCursor().fetchAbsolute(initPos);
                  super.ok();
                  return;
               }
            }
         }
         catch(final SQLException e){
            // An SQL failure in the check pass is reported on the form, and no passwords are
            // generated.
            ispisPrivrLozinkiForm.setMessage(e);
            return;
         }

         try{
            for (int i= lowerBound; i <= upperBound; i++){
               ispisPrivrLozinkiForm.getDbCursor().fetchAbsolute(i);
               DbStatement.executeSelectIntoAndRelease(
                     upit +
                     ispisPrivrLozinkiForm.getWrapper().getWrapperField("JMBAG").getQuotedFormatted(),
                     wfStudent);
               // Reset before the query so each row starts from null instead of keeping the
               // previous row's values.
               AAIkorisnickaOznaka.setNull();
               emailNaVU.setNull();
               virtualIDStatus.setNull();
               DbStatement.executeSelectIntoAndRelease(
                     upit2 + ispisPrivrLozinkiForm.getWrapper().getWrapperField("JMBAG").getQuotedFormatted(),
                     wfVU);
               // The batch header comes from Globals.temUstanova, as two lines each ending in a
               // newline, rather than from the names copied in the constructor.
               final String zaglavlje = Globals.temUstanova.genOrgJed.nazOrgJed.getFormatted() + "\n" + Globals.temUstanova.nazOrgJed.getFormatted() + "\n";
               // Passwords are stored in the database here, before report.print(). Rows already
               // handled keep their new passwords if a later row or the printing fails.
               final String pwd = srediPassword(ispisPrivrLozinkiStudWrapper.JMBAG.getFormatted(), statusPasswordField.getIntValue());
               final String aaiPwd = srediAAIPassword(ispisPrivrLozinkiStudWrapper.JMBAG.getFormatted(), virtualIDStatus.getString());

               // The typed start positions are converted from 1-based to 0-based, so row 15
               // becomes 14; a blank pair reaches the report as -1 and -1. In batch mode the fixed
               // text is read from the text area.
               report.outputToReport(
                  zaglavlje,
                  naslovField.getText(),
                  nepromjenjiviTextField.getText(),
                  additionalTextField.getText(),
                  imeStud.getFormatted(),
                  prezStud.getFormatted(),
                  ispisPrivrLozinkiStudWrapper.JMBAG.getFormatted(),
                  pwd,
                  AAIkorisnickaOznaka.getFormatted(),
                  aaiPwd,
                  emailNaVU.getFormatted(),

                  vuIspisCheckBox.isSelected(),
                  getInt(vuRedakStartField)-1,
                  getInt(vuStupacStartField)-1,

                  naslovIspisCheckBox.isSelected(),
                  getInt(naslovRedakStartField)-1,
                  getInt(naslovStupacStartField)-1,

                  osobPodIspisCheckBox.isSelected(),
                  getInt(osobPodRedakStartField)-1,
                  getInt(osobPodStupacStartField)-1,

                  passwordIspisCheckBox.isSelected(),
                  getInt(passwordRedakStartField)-1,
                  getInt(passwordStupacStartField)-1,

                  aaiPodIspisCheckBox.isSelected(),
                  getInt(aaiPodRedakStartField)-1,
                  getInt(aaiPodStupacStartField)-1,

                  aaiEmailNaVUIspisCheckBox.isSelected(),
                  getInt(aaiEmailNaVURedakStartField)-1,
                  getInt(aaiEmailNaVUStupacStartField)-1,

                  nepromjenjiviTextIspisCheckBox.isSelected(),
                  getInt(nepromjenjiviTextRedakStartField)-1,
                  getInt(nepromjenjiviTextStupacStartField)-1,

                  additionalTextIspisCheckBox.isSelected(),
                  getInt(additionalTextRedakStartField)-1,
                  getInt(additionalTextStupacStartField)-1,

                  MAX_STUPACA_NA_STRANICI);
            }

            // Returns the form to the row it showed before printing once the loop has finished.
            ispisPrivrLozinkiForm.getDbCursor().fetchAbsolute(initPos);
         }
         catch(final SQLException ex){
            ispisPrivrLozinkiForm.setMessage(ex);
            return;
         }
      }else{
         try {
            // Single-record mode uses the JMBAG copied in the constructor, quoted by quoteLiteral.
            DbStatement.executeSelectIntoAndRelease(
                  "EXECUTE PROCEDURE getStatusPrivremeneLozinkeStud(" + quoteLiteral(this.JMBAG) + ")",
                  wfStatus);
            System.out.println("psswdStatus = " + statusPasswordField.getIntValue());
            // Fills the AAI identifier, e-mail and virtual ID status that are printed and checked
            // below.
            DbStatement.executeSelectIntoAndRelease(
                  upit2 + quoteLiteral(this.JMBAG),
                  wfVU);

            // Type-0 parents refuse any nonzero status outright, before the status-1 confirmation
            // below. The dialog stays open.
            if ((parent instanceof UpisStudRazredFrame || parent instanceof UpisStudDMFrame)
                  && statusPasswordField.getIntValue() != 0) {
               final String message =
                  "Za zadanog studenta privremena lozinka je već generirana.\n" +
                  "Omotnica neće biti ispisana.";
               MessageDialog.error(message);
               return;
            }

            // For type 1, only status 1 asks for confirmation; any other value goes straight on to
            // generate a password.
            if (statusPasswordField.getIntValue() == 1) {
               final boolean ok = MessageDialog.askConfirm(
                     null,
                     NEW_PASSWORD_WARNING,
                     "Generiranje nove privremene lozinke");
               if (!ok) {
                  MessageDialog.information(
                        "Privremena lozinka nije iznova generirana i\n" +
                        "omotnica nije ispisana.");
                  saveProperties();
                  super.ok();
                  return;
               }
            }

            // The single-record header uses the unit names copied in the constructor.
            final String zaglavlje = nazGenOrgJed + "\n" + nazOrgJed + "\n";
            final String pwd = srediPassword(this.JMBAG, statusPasswordField.getIntValue());
            // Runs before outputToReport, so any AAI instructions it appends to
            // nepromjenjiviTextString are already in the string passed below.
            final String aaiPwd = srediAAIPassword(this.JMBAG, virtualIDStatus.getString());
            report.outputToReport(
               zaglavlje,
               naslovField.getText(),
               nepromjenjiviTextString,
               additionalTextField.getText(),
               this.imeStud, this.prezStud,
               this.JMBAG,
               pwd,
               AAIkorisnickaOznaka.getFormatted(),
               aaiPwd,
               emailNaVU.getFormatted(),

               vuIspisCheckBox.isSelected(),
               getInt(vuRedakStartField)-1,
               getInt(vuStupacStartField)-1,

               naslovIspisCheckBox.isSelected(),
               getInt(naslovRedakStartField)-1,
               getInt(naslovStupacStartField)-1,

               osobPodIspisCheckBox.isSelected(),
               getInt(osobPodRedakStartField)-1,
               getInt(osobPodStupacStartField)-1,

               passwordIspisCheckBox.isSelected(),
               getInt(passwordRedakStartField)-1,
               getInt(passwordStupacStartField)-1,

               aaiPodIspisCheckBox.isSelected(),
               getInt(aaiPodRedakStartField)-1,
               getInt(aaiPodStupacStartField)-1,

               aaiEmailNaVUIspisCheckBox.isSelected(),
               getInt(aaiEmailNaVURedakStartField)-1,
               getInt(aaiEmailNaVUStupacStartField)-1,

               nepromjenjiviTextIspisCheckBox.isSelected(),
               getInt(nepromjenjiviTextRedakStartField)-1,
               getInt(nepromjenjiviTextStupacStartField)-1,

               additionalTextIspisCheckBox.isSelected(),
               getInt(additionalTextRedakStartField)-1,
               getInt(additionalTextStupacStartField)-1,

               MAX_STUPACA_NA_STRANICI);
         }
         catch(final SQLException ex1){
            // SQL errors in single-record mode are shown on the parent frame, and the dialog stays
            // open.
            parent.setMessage(ex1);
            return;
         }
      }


      try {
         // Prints every envelope added above. A failure shows the exception text and leaves the
         // dialog open without saving settings.
         report.print();
      } catch (final Exception ex2) {
         MessageDialog.error(ex2.toString());
         return;
      }


      // Settings are saved only after a successful print, then the dialog closes.
      saveProperties();
      super.ok();
   }

   /**
    * Fills every component from user properties and uses a built-in default when the saved value
    * is empty. Positions come back as raw text and are not checked until checkEnteredValues runs.
    * Boolean.valueOf gives true only for "true" in any letter case.
    */
   protected void loadProperties() {

      String propertyValue =
         UserPropertyManager.getUserProperty("PrivremeneLozinkeStyleSheet.ispisZaSveZapise");

      // With no saved value the radio button keeps the state set in the constructor.
      if (!propertyValue.equals(""))
         rbSviZapisi.setSelected(Boolean.valueOf(propertyValue).booleanValue());

      propertyValue =
         UserPropertyManager.getUserProperty("PrivremeneLozinkeStyleSheet.ispisZaJedanZapis");

      if(!propertyValue.equals(""))
         rbJedanZapis.setSelected(Boolean.valueOf(propertyValue).booleanValue());

      //osobPodInfo

      String parameterValueN = UserPropertyManager.getUserProperty(REDAK_OSOB_POD);
      // Defaults when nothing is saved: personal data at row 12, AAI data 18, e-mail 20, header 1,
      // title 8, password 15, fixed text 24 and additional text 47, all in column 1.
      if(!parameterValueN.equals("")) {
         osobPodRedakStartField.setText(parameterValueN);
      } else
         osobPodRedakStartField.setText("12");

      parameterValueN = UserPropertyManager.getUserProperty(STUPAC_OSOB_POD);
      if(!parameterValueN.equals("")) {
         osobPodStupacStartField.setText(parameterValueN);
      } else
         osobPodStupacStartField.setText("1");

      // Personal data is always printed. The checkbox is forced on and disabled, so ISPIS_OSOB_POD
      // is saved but not loaded.
      osobPodIspisCheckBox.setSelected(true);
      osobPodIspisCheckBox.setEnabled(false);

      //aaiPodInfo
      parameterValueN = UserPropertyManager.getUserProperty(REDAK_AAI_POD);
      if(!parameterValueN.equals("")) {
         aaiPodRedakStartField.setText(parameterValueN);
      } else
         aaiPodRedakStartField.setText("18");

      parameterValueN = UserPropertyManager.getUserProperty(STUPAC_AAI_POD);
      if(!parameterValueN.equals("")) {
         aaiPodStupacStartField.setText(parameterValueN);
      } else
         aaiPodStupacStartField.setText("1");

      // A saved flag sets the checkbox and the enabled state of both fields together, the same
      // rule actionPerformed applies; the AAI block defaults to printed.
      parameterValueN = UserPropertyManager.getUserProperty(ISPIS_AAI_POD);
      if(!parameterValueN.equals("")) {
         final boolean b = Boolean.valueOf(parameterValueN).booleanValue();
         aaiPodIspisCheckBox.setSelected(b);
         aaiPodRedakStartField.setEnabled(b);
         aaiPodStupacStartField.setEnabled(b);
      }
      else{
         aaiPodIspisCheckBox.setSelected(true);
         aaiPodRedakStartField.setEnabled(true);
         aaiPodStupacStartField.setEnabled(true);
      }

      //aaiEmailNaVUInfo
      parameterValueN = UserPropertyManager.getUserProperty(REDAK_AAI_EMAIL_NA_VU);
      if(!parameterValueN.equals("")) {
         aaiEmailNaVURedakStartField.setText(parameterValueN);
      } else
         aaiEmailNaVURedakStartField.setText("20");

      parameterValueN = UserPropertyManager.getUserProperty(STUPAC_AAI_EMAIL_NA_VU);
      if(!parameterValueN.equals("")) {
         aaiEmailNaVUStupacStartField.setText(parameterValueN);
      } else
         aaiEmailNaVUStupacStartField.setText("1");

      // Unlike the other optional blocks, the e-mail block defaults to not printed, with its
      // fields disabled.
      parameterValueN = UserPropertyManager.getUserProperty(ISPIS_AAI_EMAIL_NA_VU);
      if(!parameterValueN.equals("")) {
         final boolean b = Boolean.valueOf(parameterValueN).booleanValue();
         aaiEmailNaVUIspisCheckBox.setSelected(b);
         aaiEmailNaVURedakStartField.setEnabled(b);
         aaiEmailNaVUStupacStartField.setEnabled(b);
      }
      else{
         aaiEmailNaVUIspisCheckBox.setSelected(false);
         aaiEmailNaVURedakStartField.setEnabled(false);
         aaiEmailNaVUStupacStartField.setEnabled(false);
      }
      //vuInfo
      parameterValueN = UserPropertyManager.getUserProperty(REDAK_VU);
      if(!parameterValueN.equals("")) {
         vuRedakStartField.setText(parameterValueN);
      } else
         vuRedakStartField.setText("1");

      parameterValueN = UserPropertyManager.getUserProperty(STUPAC_VU);
      if(!parameterValueN.equals("")) {
         vuStupacStartField.setText(parameterValueN);
      } else
         vuStupacStartField.setText("1");

      parameterValueN = UserPropertyManager.getUserProperty(ISPIS_VU);
      if(!parameterValueN.equals("")) {
         final boolean b = Boolean.valueOf(parameterValueN).booleanValue();
         vuIspisCheckBox.setSelected(b);
         vuRedakStartField.setEnabled(b);
         vuStupacStartField.setEnabled(b);
      }
      else{
         vuIspisCheckBox.setSelected(true);
         vuRedakStartField.setEnabled(true);
         vuStupacStartField.setEnabled(true);
      }

      //naslov
      parameterValueN = UserPropertyManager.getUserProperty(REDAK_NASLOV);
      if(!parameterValueN.equals("")) {
         naslovRedakStartField.setText(parameterValueN);
      } else
         naslovRedakStartField.setText("8");

      parameterValueN = UserPropertyManager.getUserProperty(STUPAC_NASLOV);
      if(!parameterValueN.equals("")) {
         naslovStupacStartField.setText(parameterValueN);
      } else
         naslovStupacStartField.setText("1");

      parameterValueN = UserPropertyManager.getUserProperty(ISPIS_NASLOV);
      if(!parameterValueN.equals("")) {
         final boolean b = Boolean.valueOf(parameterValueN).booleanValue();
         naslovIspisCheckBox.setSelected(b);
         naslovRedakStartField.setEnabled(b);
         naslovStupacStartField.setEnabled(b);
      }
      else{
         naslovIspisCheckBox.setSelected(true);
         naslovRedakStartField.setEnabled(true);
         naslovStupacStartField.setEnabled(true);
      }
      // An empty saved title falls back to the default heading, so a blank title does not survive
      // from one session to the next.
      parameterValueN = UserPropertyManager.getUserProperty(NASLOV);
      if(!parameterValueN.equals("")) {
         naslovField.setText(parameterValueN);
      } else
         naslovField.setText("Korisničko ime i privremena lozinka za pristup Studomatu");

      //passwordInfo
      parameterValueN = UserPropertyManager.getUserProperty(REDAK_PASSWORD);
      if(!parameterValueN.equals("")) {
         passwordRedakStartField.setText(parameterValueN);
      } else
         passwordRedakStartField.setText("15");

      parameterValueN = UserPropertyManager.getUserProperty(STUPAC_PASSWORD);
      if(!parameterValueN.equals("")) {
         passwordStupacStartField.setText(parameterValueN);
      } else
         passwordStupacStartField.setText("1");

      // The password block is also forced on and disabled, so ISPIS_PASSWORD is saved but not
      // loaded.
      passwordIspisCheckBox.setSelected(true);
      passwordIspisCheckBox.setEnabled(false);

      //nepromjenjiviTextInfo
      parameterValueN = UserPropertyManager.getUserProperty(REDAK_FIXED_TEXT);
      if(!parameterValueN.equals("")) {
         nepromjenjiviTextRedakStartField.setText(parameterValueN);
      } else
         nepromjenjiviTextRedakStartField.setText("24");

      parameterValueN = UserPropertyManager.getUserProperty(STUPAC_FIXED_TEXT);
      if(!parameterValueN.equals("")) {
         nepromjenjiviTextStupacStartField.setText(parameterValueN);
      } else
         nepromjenjiviTextStupacStartField.setText("1");

      parameterValueN = UserPropertyManager.getUserProperty(ISPIS_FIXED_TEXT);
      if(!parameterValueN.equals("")) {
         final boolean b = Boolean.valueOf(parameterValueN).booleanValue();
         nepromjenjiviTextIspisCheckBox.setSelected(b);
         nepromjenjiviTextRedakStartField.setEnabled(b);
         nepromjenjiviTextStupacStartField.setEnabled(b);
      }
      else{
         nepromjenjiviTextIspisCheckBox.setSelected(true);
         nepromjenjiviTextRedakStartField.setEnabled(true);
         nepromjenjiviTextStupacStartField.setEnabled(true);
      }

      //AdditionalTextInfo
      parameterValueN = UserPropertyManager.getUserProperty(REDAK_ADDITIONAL_TEXT);
      if(!parameterValueN.equals("")) {
         additionalTextRedakStartField.setText(parameterValueN);
      } else
         additionalTextRedakStartField.setText("47");

      parameterValueN = UserPropertyManager.getUserProperty(STUPAC_ADDITIONAL_TEXT);
      if(!parameterValueN.equals("")) {
         additionalTextStupacStartField.setText(parameterValueN);
      } else
         additionalTextStupacStartField.setText("1");

      parameterValueN = UserPropertyManager.getUserProperty(ISPIS_ADDITIONAL_TEXT);
      if(!parameterValueN.equals("")) {
         final boolean b = Boolean.valueOf(parameterValueN).booleanValue();
         additionalTextIspisCheckBox.setSelected(b);
         additionalTextRedakStartField.setEnabled(b);
         additionalTextStupacStartField.setEnabled(b);
      }
      else{
         additionalTextIspisCheckBox.setSelected(true);
         additionalTextRedakStartField.setEnabled(true);
         additionalTextStupacStartField.setEnabled(true);
      }

      // An additional text left empty stays empty.
      parameterValueN = UserPropertyManager.getUserProperty(ADDITIONAL_TEXT);
      if(!parameterValueN.equals("")) {
         additionalTextField.setText(parameterValueN);
      } else
         additionalTextField.setText("");

   }

   /**
    * Writes every setting back as text: radio and checkbox states as "true" or "false", positions
    * exactly as in the fields, and the full title and additional text. The fixed text is not
    * saved.
    */
   protected void saveProperties() {
      UserPropertyManager.setUserProperty(
         SVI, new Boolean(rbSviZapisi.isSelected()).toString());

      UserPropertyManager.setUserProperty(
         JEDAN, new Boolean(rbJedanZapis.isSelected()).toString());

      //osobPod
      UserPropertyManager.setUserProperty(
         ISPIS_OSOB_POD, new Boolean(osobPodIspisCheckBox.isSelected()).toString());
      UserPropertyManager.setUserProperty(REDAK_OSOB_POD, osobPodRedakStartField.getText());
      UserPropertyManager.setUserProperty(STUPAC_OSOB_POD, osobPodStupacStartField.getText());

      //aaiInfo
      UserPropertyManager.setUserProperty(
         ISPIS_AAI_POD, new Boolean(aaiPodIspisCheckBox.isSelected()).toString());
      UserPropertyManager.setUserProperty(REDAK_AAI_POD, aaiPodRedakStartField.getText());
      UserPropertyManager.setUserProperty(STUPAC_AAI_POD, aaiPodStupacStartField.getText());
      //aaiEmailNaVUInfo
      UserPropertyManager.setUserProperty(
            ISPIS_AAI_EMAIL_NA_VU, new Boolean(aaiEmailNaVUIspisCheckBox.isSelected()).toString());
      UserPropertyManager.setUserProperty(
            REDAK_AAI_EMAIL_NA_VU, aaiEmailNaVURedakStartField.getText());
      UserPropertyManager.setUserProperty(
            STUPAC_AAI_EMAIL_NA_VU, aaiEmailNaVUStupacStartField.getText());


      //vuInfo
      UserPropertyManager.setUserProperty(
         ISPIS_VU, new Boolean(vuIspisCheckBox.isSelected()).toString());
      UserPropertyManager.setUserProperty(REDAK_VU, vuRedakStartField.getText());
      UserPropertyManager.setUserProperty(STUPAC_VU, vuStupacStartField.getText());

      //naslovInfo
      UserPropertyManager.setUserProperty(
         ISPIS_NASLOV, new Boolean(naslovIspisCheckBox.isSelected()).toString());
      UserPropertyManager.setUserProperty(REDAK_NASLOV, naslovRedakStartField.getText());
      UserPropertyManager.setUserProperty(STUPAC_NASLOV, naslovStupacStartField.getText());
      UserPropertyManager.setUserProperty(NASLOV, naslovField.getText());

      //passwordInfo
      UserPropertyManager.setUserProperty(
         ISPIS_PASSWORD, new Boolean(passwordIspisCheckBox.isSelected()).toString());
      UserPropertyManager.setUserProperty(REDAK_PASSWORD, passwordRedakStartField.getText());
      UserPropertyManager.setUserProperty(STUPAC_PASSWORD, passwordStupacStartField.getText());

      //fixedTextInfo
      UserPropertyManager.setUserProperty(
         ISPIS_FIXED_TEXT, new Boolean(nepromjenjiviTextIspisCheckBox.isSelected()).toString());
      UserPropertyManager.setUserProperty(REDAK_FIXED_TEXT, nepromjenjiviTextRedakStartField.getText());
      UserPropertyManager.setUserProperty(STUPAC_FIXED_TEXT, nepromjenjiviTextStupacStartField.getText());

      //additionalTextInfo
      UserPropertyManager.setUserProperty(
         ISPIS_ADDITIONAL_TEXT, new Boolean(additionalTextIspisCheckBox.isSelected()).toString());
      UserPropertyManager.setUserProperty(REDAK_ADDITIONAL_TEXT, additionalTextRedakStartField.getText());
      UserPropertyManager.setUserProperty(STUPAC_ADDITIONAL_TEXT, additionalTextStupacStartField.getText());
      UserPropertyManager.setUserProperty(ADDITIONAL_TEXT, additionalTextField.getText());

   }

   /**
    * Sets the range to 1 through the cursor's row count for type 1, or to 1 through 1 otherwise.
    * It is called from the constructor once type is known, and again whenever all records is
    * chosen.
    */
   protected void setDefaultPrintBounds() {
      fromField.setText("1");
      String maxC;
      if (type == 1) {
         maxC = Integer.toString(ispisPrivrLozinkiForm.getDbCursor().getRowCount());
      }else{
         maxC = "1";
      }
      toField.setText(maxC);
      System.out.println("PrivremeneLozinkeDialog: setDefaultPrintBounds");
   }

   /**
    * Returns the trimmed field value as an int, or 0 when it is blank. Non-numeric text throws
    * NumberFormatException to the caller.
    */
   private int getInt(JTextComponent text) {
      String t = text.getText().trim();
      if (t.length() == 0) return 0;
      return Integer.parseInt(t);
   }

   /**
    * Builds an SQL string literal: wraps the value in single quotes and doubles each quote inside
    * it, so a'b becomes 'a''b'. A null value becomes the quoted text null through String.valueOf.
    */
   private static String quoteLiteral(String value) {
      return "'" + String.valueOf(value).replace("'", "''") + "'";
   }

   /**
    * Asks UnixEncryption for an 8-character numeric password, stores it for the student with the
    * setDecryptPsswdStud procedure and returns the plain value for printing. Every call stores a
    * new password, and an SQLException propagates to ok().
    */
   private final String srediPassword(
      String osobPod,
      int    statusPassword)
      throws SQLException
   {
      final String newPassword = UnixEncryption.generateNumericPassword(8); // 8 znakova
      DbStatement.executeUpdateAndRelease(
         "EXECUTE PROCEDURE setDecryptPsswdStud(" + quoteLiteral(osobPod) + ", " + quoteLiteral(newPassword) + ")");
      return newPassword;
   }

   /**
    * Returns a new AAI password, or an empty string when the conditions are not met. One is made
    * for type 0 opened from UpisStudDMFrame when all three Globals checks pass, or for type 1 with
    * PRINT_AAI when the first two checks pass and virtualIDStatus is K or Z. UpisStudRazredFrame
    * never qualifies.
    */
   private final String srediAAIPassword (
         String osobPod,
         String virtualIDStatus)
         throws SQLException
      {
         String newAAIPassword = "";
         if (    (  (    type == 0
                 && parent instanceof UpisStudDMFrame
                 && Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString())
                 && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(), 2)
                 && Globals.isAutomaticAAIForAffiliation(Globals.temUstanova.sifOrgJed.getString(), 2))
                 )
              || (  (    type == 1
               && PRINT_AAI
               && Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString())
               && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(), 2)
               && (   virtualIDStatus.equals("K") || virtualIDStatus.equals("Z")))
                 ))
         {
            // Joins two generated parts and keeps the first 8 characters; substring requires the
            // two parts together to be at least 8 characters long.
            newAAIPassword = UnixEncryption.generateCharPassword() + UnixEncryption.generateCharPassword();
            newAAIPassword = newAAIPassword.substring(0,8); // 8 znakova


            // Stores the request with the student, the institution's sifOrgJed as a number and the
            // quoted password. An SQLException propagates to ok().
            DbStatement.executeUpdateAndRelease(
                     "EXECUTE PROCEDURE zahtjevZaPostavljanjeLozinkeStudent (" + quoteLiteral(osobPod) + ", "+ Globals.temUstanova.sifOrgJed.getIntValue() + ", " + quoteLiteral(newAAIPassword) +")");

            // Appends the AAI instructions to the fixed-text string. Because the text is added on
            // each call, every AAI password adds another copy.
            nepromjenjiviTextString += "\nAAI@EduHr lozinku potrebno je promijeniti u roku od 48 sati. Ako to ne učinite, moći\n" +
                  "ćete je koristiti još 5 puta, nakon čega se zaključava AAI@EduHr elektronički identitet.\n" +
                  "Za otključavanje zaključanog identiteta javite se službi koja Vam je izdala lozinku.\n\n" +
                  "AAI@EduHr lozinku možete izmijeniti na adresi:  https://login.aaiedu.hr/promjenazaporke\n\n"+
                  "Upute za izmjenu AAI@EduHr lozinke nalaze se na adresi\n" +
                  "http://www.aaiedu.hr/za-krajnje-korisnike/cesto-postavljana-pitanja/kako-promijeniti-\n" +
                  "zaporku-u-sustavu-aaieduhr";

         }

         // Empty when no AAI password was due, which the report receives as the AAI password
         // value.
         return newAAIPassword;

      }

   /**
    * Assigns every key string. The fields are static and shared, so each new dialog runs this
    * again with the same values. OLD_ADDITIONAL_TEXT alone uses a different prefix and is only
    * read, by the load-old-text button.
    */
   public static void setPropertyNames() {

      TYPE_PREFIX = "PrivremeneLozinkeStyleSheetStud.";

      LINES_PER_PAGE   = TYPE_PREFIX + "Max. broj redaka na stranici";
      ISPIS_VU = TYPE_PREFIX + "Ispisati zaglavlje";
      REDAK_VU = TYPE_PREFIX + "Redak početka ispisa zaglavlja";
      STUPAC_VU = TYPE_PREFIX + "Stupac početka ispisa zaglavlja";
      ISPIS_NASLOV = TYPE_PREFIX + "Ispisati naslov";
      REDAK_NASLOV = TYPE_PREFIX + "Redak početka ispisa naslova";
      STUPAC_NASLOV = TYPE_PREFIX + "Stupac početka ispisa naslova";
      NASLOV = TYPE_PREFIX + "Naslov";
      ISPIS_OSOB_POD = TYPE_PREFIX + "Ispisati osobne podatke";
      REDAK_OSOB_POD= TYPE_PREFIX + "Redak početka ispisa osobnih podataka";
      STUPAC_OSOB_POD = TYPE_PREFIX + "Stupac početka ispisa osobnih podataka";
      ISPIS_AAI_POD = TYPE_PREFIX + "Ispisati aai podatke";
      REDAK_AAI_POD = TYPE_PREFIX + "Redak početka ispisa aai podataka";
      STUPAC_AAI_POD = TYPE_PREFIX + "Stupac početka ispisa aai podataka";
      ISPIS_AAI_EMAIL_NA_VU = TYPE_PREFIX + "Ispisati e-mail na VU";
      REDAK_AAI_EMAIL_NA_VU = TYPE_PREFIX + "Redak početka ispisa e-maila na VU";
      STUPAC_AAI_EMAIL_NA_VU = TYPE_PREFIX + "Stupac početka ispisa e-maila na VU";
      ISPIS_PASSWORD = TYPE_PREFIX + "Ispisati lozinku";
      REDAK_PASSWORD = TYPE_PREFIX + "Redak početka ispisa lozinke";
      STUPAC_PASSWORD = TYPE_PREFIX + "Stupac početka ispisa lozinke";
      ISPIS_ADDITIONAL_TEXT = TYPE_PREFIX + "Ispisati dodatni tekst";
      REDAK_ADDITIONAL_TEXT = TYPE_PREFIX + "Redak početka ispisa dodatnog teksta";
      STUPAC_ADDITIONAL_TEXT = TYPE_PREFIX + "Stupac početka ispisa dodatnog teksta";
      ADDITIONAL_TEXT = TYPE_PREFIX + "Dodatni tekst";
      OLD_ADDITIONAL_TEXT = "OmotnicaLozinkeStyleSheetStud.Dodatni tekst";
      ISPIS_FIXED_TEXT = TYPE_PREFIX + "Ispisati nepromjenjivi tekst";
      REDAK_FIXED_TEXT= TYPE_PREFIX + "Redak početka ispisa nepromjenjivog teksta";
      STUPAC_FIXED_TEXT = TYPE_PREFIX + "Stupac početka ispisa nepromjenjivog teksta";

   }
}
