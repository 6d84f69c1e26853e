/*
 * Collects export options for completed-study records from the parent frame's form cursor. It then
 * either writes them as one XML document to a chosen file or stores the XML in a database request
 * table so that a PDF can be made from it. The constructor builds the controls with populate and
 * restores saved choices with loadProperties. After the dialog closes with OK, showDialog calls
 * saveProperties, which copies the controls into fields and stores them per user.
 * executeProgressJobGenData then runs createXml and, in PDF mode, insertDisisRequest on a
 * LongJobThread shown by an ExtendedLongJobDialog. The job reads those fields, so saveProperties
 * must run before it starts.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PathChecker;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.app.standalone.gui.util.XmlFileChooser;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;
import hr.fer.zpm.xml.XMLServices;

import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.stud.ZavrsetakStudijStudSmjerWrapper;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.xml.stud.SupplementVerzija;
import isvu.util.xml.stud.SvjedodzbaBolonjaVerzija;
import isvu.util.xml.stud.SvjedodzbaCZU;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Komponeta koja pruža mogućnost odabira opcija pri kreiranju xml datoteke s podatcima.
 */
public class ZavrsetakStudijaVerzijaXmlReportDialog extends BasicDialog implements PrintProperties {

    /**
     * Document kind key. "supp" and "svjCZU" get their own branches, and any other value goes to
     * the svjedodzbe branch. It is also the suffix getPropName adds to every property key.
     */
    private String vrstaRep;
    /**
     * True selects the PDF request path: a temporary file instead of a chosen one, no file path
     * panel, different titles, the A3 option, and the insert into the request tables.
     */
    private boolean pokreniIzraduPdf;
    /**
     * Parent frame that supplies the form cursor and wrapper, the main frame for dialogs, and the
     * resolution of property names.
     */
    private ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame;

    // Defaultni atributi forme
    private String  saveFilePath;
    /**
     * Set by saveProperties to UTF-8 or ISO-8859-2. createXml uses it both as the writer charset
     * and as the declared XML encoding, so the two always agree.
     */
    private String  xmlCodePage;
    /**
     * Holds a language code (oznJezik), not the display name; LangList converts between the combo
     * box name and this code.
     */
    private String  reportLanguage;
    /**
     * Always one of the REPORT_ALL_TUPLES or REPORT_SINGLE_TUPLE label strings; the job compares
     * it with equals to decide between all rows and the current row.
     */
    private String  reportContent;
    /**
     * Raw text of the issue date field. An empty string means no date, and createXml then leaves
     * the DateField null.
     */
    private String  reportDatumIzdavanja;
    /**
     * Code written into the konfiguracija element: "default" or "small".
     */
    private String  reportPredmetiFont;
    /**
     * Code written into the konfiguracija element: "default", "small" or "large".
     */
    private String  reportP42Font;
    /**
     * Label form of the same choice. The label, not the code, is what gets stored as the user
     * property, and loadProperties compares against it.
     */
    private String  reportPredmetiFontName;
    private String  reportP24FontName;
    /**
     * Set by saveProperties from the checkbox; executeInsertDisisRequest turns it into "D" or "N"
     * for the request row.
     */
    private boolean generateA3also;

    /**
     * Passed unchanged through the job into createXml and from there to the init calls of the
     * supplement and Bologna builders.
     */
    private boolean podaciNaDatumIzdavanja = false;

    /**
     * Base property keys. getPropName appends "_" plus vrstaRep, so each document kind keeps its
     * own saved settings.
     */
    private static final String XML_REPORT_FILEPATH     = "print.suppReportFilepath";
    private static final String XML_REPORT_CODE_PAGE    = "print.suppReportCodePage";
    private static final String XML_REPORT_LANGUAGE     = "print.suppReportLanguage";
    private static final String XML_REPORT_CONTENT      = "print.suppReportContent";
    private static final String XML_REPORT_P42FONT      = "print.p42FONT";
    private static final String XML_REPORT_PREDMETI_FONT = "print.predFont";
    private static final String DEFAULT_XML_REPORT_FILEPATH = "";
    private static final String UTF8 = "UTF-8";
    private static final String ISO8859_2 = "ISO-8859-2";
    private static final String DEFAULT_XML_REPORT_CODE_PAGE = UTF8;
    /**
     * These labels serve three roles: radio button text, stored property values and comparison
     * keys. Changing the text makes previously stored values no longer match, and loadProperties
     * then falls back to the defaults.
     */
    private static final String REPORT_ALL_TUPLES = "Svi dohvaćeni zapisi za koje se dokument može izdati";
    private static final String REPORT_SINGLE_TUPLE = "Samo prikazani zapis";
    private static final String DEFAULT_XML_REPORT_CONTENT = REPORT_ALL_TUPLES;
    private static final String REPORT_p42_FONT_DEFAULT = "Određeno automatski";
    private static final String REPORT_p42_FONT_SMALL = "Manji font";
    private static final String REPORT_p42_FONT_LARGE = "Veći font";
    private static final String REPORT_PREDMETI_FONT_DEFAULT = "Određeno automatski";
    private static final String REPORT_PREDMETI_FONT_SMALL = "Manji font";
    private static final String DEFAULT_REPORT_LANGUAGE = "Hrvatski";

    /**
     * Stored as the strings "true" or "false". The default makes the A3 checkbox start selected
     * when nothing is stored yet.
     */
    public static final String CREATE_A3_ALSO = "print.createA3also";
    public static final String DEFAULT_CREATE_A3_ALSO = "true";

    // Osnovni dijelovi forme
    private JPanel printXmlPanel = new JPanel();

    /**
     * indicates whether the dialog was closed without
     * pressing the OK button
     */
    private boolean canceled = true;

    /**
     * Controls are created in populate. The four font radio buttons exist only when vrstaRep is
     * "supp", so every access to them is guarded by the same check.
     */
    private JTextField      filePathTextField;
    private JRadioButton    utf8RadioButton;
    private JRadioButton    iso8859_2RadioButton;
    private JComboBox       langComboBox;
    private JCheckBox       createA3alsoCheckBox;
    private JRadioButton    allTuplesRadioButton;
    private JRadioButton    singleTupleRadioButton;
    private JRadioButton    p42FontDefaultRadioButton;
    private JRadioButton    p42FontSmallRadioButton;
    private JRadioButton    p42FontLargeRadioButton;
    private JRadioButton    predmetiFontDefaultRadioButton;
    private JRadioButton    predmetiFontSmallRadioButton;
    private JTextField      tfDatumIzdavanja;

    /**
     * Static, but replaced in each constructor, so every new dialog reloads the language list from
     * the database.
     */
    private static LangList langList;

    /**
     * Static so the worker thread can set it before the insert and messageOK can later show it in
     * the success message.
     */
    private static String   disisAppBaseUrl = null;

	/**
	 * Konstruktor
	 *
	 * @param  vrstaRep      Odabrana vrsta dokumenta
	 * @param  pokreniIzraduPdf pokretanje izrade PDF datoteke
	 * @param  zavrsetakStudijStudFrame Window za podatke o zavrsenim studijima
	 *
	 */
	public ZavrsetakStudijaVerzijaXmlReportDialog(String vrstaRep, boolean pokreniIzraduPdf , ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame) {
        // Title depends on the mode. The owner is the main frame, not the detail frame itself.
        super(zavrsetakStudijStudFrame.getMainFrame(), pokreniIzraduPdf
                    ? "Izbor postavki za dohvat podataka i evidenciju zahtjeva za izradu PDF dokumenta"
                    : "Izbor postavki za dohvat podataka i zapisivanje u XML dokument");
        this.zavrsetakStudijStudFrame = zavrsetakStudijStudFrame;
        this.vrstaRep = vrstaRep;
        this.pokreniIzraduPdf = pokreniIzraduPdf;
		// Must be created before populate, which fills the language combo box from this list.
		langList = new LangList();
        // populate has to run before loadProperties, because loadProperties selects controls that
        // populate creates.
        populate(printXmlPanel);
        loadProperties();
        // fieldPanel, mainPane, buttonPanel, okButton and cancelButton are inherited from
        // BasicDialog.
        fieldPanel.add(printXmlPanel);
        // dorada dijelova forme
        addOkCancelButtons();
        String okButtonTekst;
        if (pokreniIzraduPdf) {
            okButtonTekst = "Dohvati podatke i generiraj zahtjev za izradu PDF dokumenta";
        } else {
            okButtonTekst = "Dohvati podatke i zapiši XML dokument";
        }
        okButton.setText( okButtonTekst );
        okButton.setIcon( null );
        cancelButton.setText("Odustani");
        cancelButton.setIcon( null );
        mainPane.add(fieldPanel, BorderLayout.CENTER);
        mainPane.add(buttonPanel, BorderLayout.SOUTH);
        setContentPane(mainPane);
        // Sized only after all panels and buttons are added; setResizable(false) then fixes that
        // size.
        pack();
        setResizable(false);
    }

    /**
     *  Metoda koja je zasluzena za pokretanje dretve koja ispunjava xml datoteku podatcima.
     *  Kod se mora izvrsavati u posebnoj dretvi jer je ispunjavanje xml elemenata
     *  dugotrajna operacija.
     */
    private void executeProgressJobGenData() {
        // kopirani atributi iz glavne klase, zbog finala kod kreiranja nove dretve
        final String finalVrstaRep               = vrstaRep;
        // Copies taken on the calling thread so the anonymous thread sees the values
        // saveProperties has just set.
        final boolean finalTrebaIzradaPDF        = pokreniIzraduPdf;
        final String  finalContent               = reportContent;
        final boolean finalPodaciNaDatumIzdavanja= podaciNaDatumIzdavanja;
        final String  finalLang                  = reportLanguage;
        final String  finalDatumIzdavanja        = reportDatumIzdavanja;
        final String  finalPredmetiFont          = reportPredmetiFont;
        final String  finalP42Font               = reportP42Font;

        // Definiranje dretve za dohvat podataka i slanje zahtjeva za izradu PDF dokumenta
        LongJobThread job = new LongJobThread() {
            // Worker body. It builds the XML and, in PDF mode, stores the request. It reports the
            // outcome through the dialog's result: -99 when stopped, -1 with the exception as
            // result object on failure, 0 on success.
            public void run() {
                dialog.resetProgress();
                File xmlFile = null;
                try {
                    // kreiraj i popuni privremenu datoteku
                    if (pokreniIzraduPdf) {
                        // The temporary file is deleted again by insertDisisRequest after the
                        // insert attempt.
                        xmlFile = getTempFile();
                    } else {
                        // Reads the field directly; saveProperties set it from the text field
                        // before the job started.
                        xmlFile = new File(saveFilePath);
                    }
                    // The last argument is this thread; createXml polls it for stop requests and
                    // uses its dialog for progress and the error counter.
                    createXml(finalVrstaRep, finalTrebaIzradaPDF, finalLang, finalContent.equals(REPORT_ALL_TUPLES), finalPodaciNaDatumIzdavanja, finalDatumIzdavanja,
                                finalPredmetiFont, finalP42Font, xmlFile, xmlCodePage, this);
                    // On a stop, createXml returns before writing. The file opened and truncated
                    // by checkProperties is then left empty.
                    if (isStopped()) {
                        dialog.setResult(-99);
                    }
                } catch (MultiLangXMLException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (CustomException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (SQLException e) {
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                }
                // Any exception stored above skips the request step, so no database row is written
                // for a failed or partial export.
                if (!isStopped() && !(dialog.getResultObject() instanceof Exception) ) {
                    if (pokreniIzraduPdf) {
                        try {
                            // Read before the insert so messageOK can show the address where the
                            // request is followed.
                            disisAppBaseUrl = DbManager.getDatabaseProperty( "disis.appBaseUrl" );

                            // Deletes the temporary file whether or not the insert succeeds.
                            insertDisisRequest(dialog, xmlFile);

                            if (isStopped()) {
                                dialog.setResult(-99);
                            } else {
                                // The progress maximum set below already includes one extra step
                                // in PDF mode for the request.
                                dialog.updateProgress();
                            }

                        } catch (IOException e) {
                            dialog.setResult(-1);
                            dialog.setResultObject(e);

                        } catch (SQLException e) {
                            dialog.setResult(-1);
                            dialog.setResultObject(e);
                        }
                    }
                }
                // Success is declared only when no stop happened and no exception was stored by
                // either step.
                if (!isStopped() && !(dialog.getResultObject() instanceof Exception) ) {
                    dialog.finishProgress();
                    dialog.setResult(0);
                }
                // Called last, after the result fields are set, so the base run sees the final
                // outcome.
                super.run();
            }
        };

        // definiranje dijaloga koji se prikazuje
        String jobStoppedString = "Dohvat podataka je prekinut";

        String titleString;
        if (pokreniIzraduPdf) {
            titleString = "Dohvat podataka i evidencija zahtjeva za izradu PDF dokumenta";
        } else {
            titleString = "Dohvat podataka i ispis XML dokumenta u datoteku";
        }

        // The anonymous subclass keeps the error counter panel and supplies the three end-of-job
        // messages chosen by the result.
        LongJobDialog d = new ExtendedLongJobDialog( zavrsetakStudijStudFrame.getMainFrame(), zavrsetakStudijStudFrame, titleString ,
                                                       null, 2) {

            @Override
            public void messageOK() {

                // PDF mode shows the base URL read by the worker; the XML mode shows the path
                // written to.
                if (pokreniIzraduPdf) {
                    MessageDialog.information(parent,
                        "<html>Podaci su dohvaćeni i zabilježen je zahtjev za izradu PDF dokumenta.<br>" +
                               "<br>Na adresi <b>" + disisAppBaseUrl + "</b> pod opcijom <b>Pregled dokumenata</b><br>možete pratiti status zahtjeva i preuzeti izrađeni PDF dokument. <br>" +
                               "Dokument se automatski briše nakon 10 dana.<br></html>");
                } else {
                    MessageDialog.information(parent, "XML dokument je zapisan u datoteku: "+ saveFilePath );
                }
            }

            @Override
            public void messageError() {
                // Dispatches on the type of the stored result object. A SQLException goes through
                // the database toolkit's interpreter, and an IOException can only come from the
                // request step. A MultiLangXMLException is turned into an HTML page, and any other
                // exception shows its message. A null object shows a generic text built from
                // messageString.
                if (resultObject instanceof SQLException)
                    MessageDialog.error(parentComponent,
                        getDatabaseToolkit().getSQLExceptionInterpreter().interpret((SQLException)resultObject, getConnection(), null));
                else if (resultObject instanceof IOException)
                    MessageDialog.error(parentComponent, "Pri bilježenju zahtjeva za izradu PDF dokumenta dogodila se pogreška:\n" + ((IOException)resultObject).getMessage() );
                else if (resultObject instanceof MultiLangXMLException) {
                    try {
                        // Fixed name in the temp path, so each report overwrites the previous
                        // page.
                        String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
                        // Transforms the unknown names carried by the exception with the
                        // missingLangData stylesheet and opens the result in the system browser
                        // instead of an error box.
                        XML2HTMLConverter.transform(((MultiLangXMLException)resultObject).getUnknownNames(), ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
                        OSCall.startBrowser(htmlFile);
                        return;
                    } catch (IOException e1) {
                        MessageDialog.error(parentComponent, "Za vrijeme otvaranja html dokumenta s opisom nepostojećih nazivadogodila se nepredviđena pogreška: \n" + e1.getMessage());
                        return;
                    } catch (TransformerException e2) {
                        MessageDialog.error(parentComponent, "Za vrijeme stvaranja html dokumenta s opisom nepostojećih nazivadogodila se nepredviđena pogreška: \n" + e2.getMessage());
                        return;
                    }
                } else if (resultObject != null) {
                    if (resultObject instanceof Exception) {
                        MessageDialog.error(parentComponent, ((Exception)resultObject).getMessage());
                    } else
                        MessageDialog.error(parentComponent, resultObject.toString());
                } else
                    MessageDialog.error(parentComponent, messageString + " prekinuto zbog pogreške.");
            }

            @Override
            public void messageStopped() {
                MessageDialog.information(parent, jobStoppedString);
            }
        };
        d.setJob(job);
        // Progress maximum. With all rows it is the form's total tuple count, plus one in PDF mode
        // for the request step; for example, 40 rows in PDF mode give 41. A single row gives 1, or
        // 2 in PDF mode.
        if (finalContent.equals(REPORT_ALL_TUPLES)) {
            if (pokreniIzraduPdf) {
                d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount() + 1);
            } else {
                d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount());
            }
        }
        else
            if (pokreniIzraduPdf) {
                d.setMaxCount(2);
            } else {
                d.setMaxCount(1);
            }
        d.startJob();

    }

    /**
     * Validation comes first. canceled becomes false only when checkProperties accepts the input;
     * otherwise the dialog stays open.
     */
    public void ok() {
        if (!checkProperties()) return;
        canceled = false;
        super.ok();
    }

    /**
     * Stays true when the dialog is closed any way other than an accepted OK; showDialog checks it
     * to skip saving and exporting.
     */
    public boolean isCanceled() {
        return canceled;
    }

    /**
     *  Unos upita za stvaranje zahtjeva DISIS i binarne datoteka xml u tablicu
     *
     *  @param  dialog  dijalog za prikaz napretka i prekid postupka
     *  @param  xmlFile objekt datoteke s xml dokumentom
     *
     */
    private void insertDisisRequest(LongJobDialog dialog, File xmlFile) throws SQLException, IOException {
        // The file is removed in finally, so a failed insert leaves no temporary file. Progress
        // advances only after a successful insert.
        if (pokreniIzraduPdf) {
            try {
                executeInsertDisisRequest( xmlFile );
                dialog.updateProgress();
            } finally {
                xmlFile.delete();
            }
        }
    }

    /**
     *  Stvaranje xml dokumenta i zapisivanje u datoteku
     *
     *  @param  oznJezik Oznaka jezika koja se koristi u dokumentu
     *  @param  sviZapisi TRUE ako se bira ispis svih zapisa, inace FALSE
     *  @param  xmlFile  Datoteka u koju se zapisuju xml podatci
     *  @param  xmlEncoding Kodna stranica za pohranu
     *  @param  longJobThread Reference na objekt koji nadgleda rad metode, radi testiranja prekida
     *
     */
    private final void createXml(String vrstaRep, boolean trebaIzradaPDF, String oznJezik, boolean sviZapisi, boolean podaciNaDatumIzdavanja,  String datumIzdavanja,
                                        String predmetiFont, String p42Font, File xmlFile, String xmlEncoding, LongJobThread longJobThread)
                                                             throws SQLException, CustomException, MultiLangXMLException {
        // xmlData receives the records and xmlError is handed to the builders' init for their own
        // error output; only xmlData is written to the file.
        Document xmlData = null;
        Document xmlError = null;
        // Uses the visible form's own cursor, so the loop moves the form's current row. The
        // position saved below is restored in finally.
        DbCursor dbc = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor();
        ZavrsetakStudijStudWrapper wrapper = (ZavrsetakStudijStudWrapper)zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getWrapper();
        SupplementVerzija supplement = null;
        SvjedodzbaBolonjaVerzija svjedodzbaBolonjaVerzija = null;
        SvjedodzbaCZU svjedodzbaCZU = null;
        // zapamti trenutnu poziciju zapisa u obrascu
        int zapamtiTekucuPoziciju = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().getCurrentPosition();
        // uzmi podatke iz obrasca i napuni xml datoteke
        try {
            xmlData = XMLServices.getEmptyDocument();
            xmlError = DataSourceServices.createErrorDocument(oznJezik);
            Element rootElement = null;
            Element konfiguracija = null;
            // Starts null so that an empty date field means no issue date.
            DateField datIzdavanja = new DateField();
            datIzdavanja.setNull();
            // ako je upisan datum, formatiraj ga
            try {
                // Any text is parsed by setString. A ConversionException becomes a
                // CustomException, which aborts the export before any row is read.
                if (datumIzdavanja.length() > 0)
                    datIzdavanja.setString( datumIzdavanja );
            } catch (ConversionException ce) {
                datIzdavanja.setNull();
                throw new CustomException("Pogrešan format datuma izdavanja.");
            }
            // stvori root tag
            if (vrstaRep.equals("supp")) {
                supplement = new SupplementVerzija();
                supplement.init(oznJezik, datIzdavanja, podaciNaDatumIzdavanja, xmlData, xmlError);
                rootElement = xmlData.createElement("supplements");
                konfiguracija = xmlData.createElement("konfiguracija");
                konfiguracija.setAttribute( "poglavlje_4_2_font", p42Font);
                konfiguracija.setAttribute( "predmeti_font", predmetiFont);
                rootElement.appendChild(konfiguracija);
            }
            else if (vrstaRep.equals("svjCZU")) {
                svjedodzbaCZU = new SvjedodzbaCZU();
                svjedodzbaCZU.init(oznJezik, datIzdavanja, xmlData, xmlError);
                 rootElement = xmlData.createElement("svjedodzbeCZU");
            } else {
                svjedodzbaBolonjaVerzija = new SvjedodzbaBolonjaVerzija();
                svjedodzbaBolonjaVerzija.init(oznJezik, datIzdavanja, podaciNaDatumIzdavanja, xmlData, xmlError);
                rootElement = xmlData.createElement("svjedodzbe");
            }
            xmlData.appendChild(rootElement);
            // provjeri da li se ispisuju svi zapisi ili samo tekući zapis
            int first, last;
            // All rows: positions 1 to the cursor's row count. Single row: first and last are both
            // the current position, so for position 7 the loop runs once with current = 7.
            if (sviZapisi) {
                first = 1;
                last = dbc.getRowCount();
                dbc.fetchFirst();
            }
            else
                first = last = dbc.getCurrentPosition();
            // Only the last MultiLangXMLException is kept. The loop carries on, so every row is
            // still attempted and counted.
            MultiLangXMLException wasMleException = null;
            int multiLangExceptionCounter = 0;
           // procitaj zapise i zapisi u datoteku
            for (int current = first; current <= last; current++) {
                // Shows the count from earlier rows before each new row. The cast relies on the
                // job being run by the ExtendedLongJobDialog made in executeProgressJobGenData.
                if (multiLangExceptionCounter>0)
                   ((ExtendedLongJobDialog)longJobThread.dialog).setErrorCounter(multiLangExceptionCounter);
                // A stop request is checked once per row. After the break, a recorded language
                // error is still thrown before the stop return below.
                if (longJobThread.isStopped())
                    break;
                // Positions the cursor on the row, then fetchRest fills the wrapper fields the
                // builders read.
                dbc.fetchAbsolute(current);
                wrapper.fetchRest();
                // dohvati razinu studija
                ZavrsetakStudijStudSmjerWrapper zavrsetakStudijStudSmjerWrapper = new ZavrsetakStudijStudSmjerWrapper();
                SmjerWrapper smjerWrapper = new SmjerWrapper();
                SmallintField sifRazStudij = new SmallintField();
                sifRazStudij.setNull();
                // Looks up one study level for the student by sifVU, JMBAG and paralelniStudij,
                // joined to smjer on sifSmjer and sifVU. If no row matches, sifRazStudij keeps the
                // null set just above. Values are inlined with getQuotedFormatted.
                DbStatement.executeSelectIntoAndRelease( "SELECT FIRST 1 s.sifRazStudij FROM " + zavrsetakStudijStudSmjerWrapper.getTableSelectName() +
                            " zsss , " + smjerWrapper.getTableSelectName() + " s" +
                            " WHERE zsss.sifVU = " + wrapper.sifVU.getQuotedFormatted() +
                            " AND zsss.JMBAG = " + wrapper.JMBAG.getQuotedFormatted() +
                            " AND zsss.paralelniStudij = " + wrapper.paralelniStudij.getQuotedFormatted() +
                            " AND zsss.sifSmjer = s.sifSmjer" +
                            " AND zsss.sifVU = s.sifVU",
                            new WrapperField[] { sifRazStudij });

                Element subElement = null;
                // vrsta dokumenta 23 je svjedodžba CZU
                if (vrstaRep.equals("supp")) {
                    // uzmi podtag
                    // ako je ispis supplementa onda sve vrste zavrsne dokumente koje nemaju DODP ispisuju
                    if (wrapper.sifVrDokum.getIntValue() != 23 && (!trebaIzradaPDF ||
                                (trebaIzradaPDF &&  !(sifRazStudij.getIntValue() == 1 || sifRazStudij.getIntValue() == 2 || sifRazStudij.getIntValue() == 7)))) {
                        try {
                            subElement = supplement.createSupplementElement(wrapper);
                            rootElement.appendChild(subElement);
                        } catch (MultiLangXMLException mle) {
                            // This branch records the exception without raising
                            // multiLangExceptionCounter, unlike the two branches below.
                            wasMleException = mle;
                        }
                    }
                }
                else if (vrstaRep.equals("svjCZU")) {
                    // ako je ispis svjedodžbi CZU dokumenata onda uzmi samo CZU dokumente
                    if (wrapper.sifVrDokum.getIntValue() == 23) {
                        try {
                            subElement = svjedodzbaCZU.createSvjedodzbaCZUElement(wrapper);
                            rootElement.appendChild(subElement);
                        } catch (MultiLangXMLException mle) {
                            wasMleException = mle;
                            multiLangExceptionCounter++;
                        }
                    }
                }
                else {
                    // ako je ispis svjedodžbi onda uzmi sve vrste zavrsne dokumente koje nemaju SVJCZU
                    if (wrapper.sifVrDokum.getIntValue() != 23) {
                        try {
                            subElement = svjedodzbaBolonjaVerzija.createSvjedodzbaElement(wrapper);
                            rootElement.appendChild(subElement);
                        } catch (MultiLangXMLException mle) {
                            wasMleException = mle;
                            multiLangExceptionCounter++;
                        }
                    }
                }
                // Advances once per position in the range, including skipped rows, which matches
                // the maximum set from the tuple count.
                longJobThread.dialog.updateProgress();
            } // ispis svih zapisa
            // Thrown after the loop, so no file is written when any row failed. messageError then
            // reports the unknown names of this last exception.
            if (wasMleException!=null) throw wasMleException;
            // A stopped job returns here, before the file is opened.
            if (longJobThread.isStopped() ) return;
        } finally {
            // vrati poziciju na trenutni zapis
            try {
                // Restore errors are swallowed so they cannot replace the method's own result or
                // exception.
                zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().fetchAbsolute(zapamtiTekucuPoziciju);
            } catch (SQLException e) {
            }
        }
        // zapiši root element u datoteku
        FileOutputStream   fos = null;
        OutputStreamWriter osw = null;
        try {
        	// Opening the stream creates or truncates xmlFile. An IOException here, including an
        	// unsupported encoding name, becomes a CustomException.
        	fos = new FileOutputStream(xmlFile);
        	osw = new OutputStreamWriter(fos, xmlEncoding);
        	StreamResult sr = new StreamResult(osw);
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = tFactory.newTransformer();
            } catch (TransformerConfigurationException tce) {
                throw new CustomException("Pogreška pri ispisu dokumenta u datoteku. \n" + tce.getMessage());
            }
            // An identity transformer serialises the DOM with indentation. The ENCODING property
            // makes the declaration match the writer's charset.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, xmlEncoding);
            try {
                transformer.transform(new DOMSource(xmlData), sr);
            } catch (TransformerException tce) {
                throw new CustomException("Pogreška pri transformaciji dokumenta \n" + tce.getMessage());
            }
        } catch (IOException ioe) {
            throw new CustomException("Pogreška pri ispisu dokumenta u datoteku. \n" + ioe.getMessage());
        } finally {
        	// Closing the writer flushes its buffered characters to the stream; close errors are
        	// ignored.
        	if (osw != null)
        		try {
        			osw.close();
        			fos.close();
        		} catch (IOException e) {
        		}
        }
    }

    /**
     *  Upit za stvaranje zahtjeva DISIS i binarne datoteka xml u tablicu
     *
     *  @param  xmlFile objekt datoteke s xml dokumentom
     *
     */
    private void executeInsertDisisRequest(File xmlFile) throws SQLException, IOException {
        // The whole XML file is read into memory and bound as one binary value.
        LongvarbinaryField xmlFileField = new LongvarbinaryField();
        byte[] buffer = Files.readAllBytes(xmlFile.toPath());
        xmlFileField.setValue( buffer );

        String description = null;
        SmallintField requestType = new SmallintField();
        // Request type and description prefix by kind: "supp" gives 1, "svjCZU" gives 3, and
        // anything else gives 2. The description ends with the current time formatted as
        // yyyy-MM-dd-HH-mm-ss.
        if (vrstaRep.equals( "supp")) {
            description = "SIS-isprave-";
            requestType.setValue( 1 );
        } else if (vrstaRep.equals( "svjCZU")) {
            description = "SIS-svjedodžbeCŽU-";
            requestType.setValue( 3 );
        } else {
            description = "SIS-diplome-";
            requestType.setValue( 2 );
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date d = new Date();
        description += sdf.format( d );

        CharField genA3 = new CharField();
        genA3.setValue( generateA3also ? "D" : "N" );

        // Povezivanje i definiranje transakcija
        Connection c = DbManager.getDefaultConnection();
        TransactionManager tm = TransactionManager.getInstance();
        try {
            tm.beginWork(c, ApplicationContext.getFullName() + ".INSERT_DISIS_REQUEST_AND_XML");
            // Kreiranje DISIS zahtjeva
            String sql =
                "INSERT INTO disisRequest (login_name, requestTstamp, status, genA3, requestType, requestDescription) " +
                " VALUES ( TRIM(getISVULoginNameForUser()), CURRENT, 0, "  + genA3.getQuotedFormatted() + ", " + requestType.getQuotedFormatted() + ", '" + description + "' )";
            DbStatement stmt = new DbStatement();
            stmt.executeUpdate( sql );
            // Prikupljanje serijskog broja reda
            IntegerField lastSerialInserted = new IntegerField();
            // The serial of the row just inserted is read from the same statement before it is
            // closed and becomes requestId of the file row.
            lastSerialInserted.setValue( DbManager.getDefaultToolkit().getDatabaseProvider().getSerial(stmt) );
            stmt.close();
            // Stvaranje binarne definicije upita
            DbPreparedStatement pstmt = new DbPreparedStatement();
            pstmt.prepareStatement(
                "INSERT INTO disisRequestXmlFile (requestId, xmlFileName, xmlFile) VALUES ( ?, ?, ? )");
            pstmt.setValueFromWrapperField(1, lastSerialInserted);
            // The stored file name is the temporary file's own name.
            pstmt.setValueFromString(2, xmlFile.getName(), Types.VARCHAR);
            pstmt.setValueFromWrapperField(3, xmlFileField);
            pstmt.executeUpdate();
            pstmt.close();
            tm.commitWork(c);
        } catch (SQLException sqlException) {
            // Rollback removes both rows. The exception is rethrown so the worker stores it and
            // messageError interprets it.
            tm.rollbackWork(c);
            throw sqlException;
        }
    }

    /**
     * Grupa komponenti potrebna za postavljanje i ocitavanje liste jezika datoteke
     */
    private class LangList {

        /**
         * Two parallel lists: the code at index i belongs to the name at index i.
         */
        private ArrayList<String> oznJezikList = new ArrayList();
        private ArrayList<String> nazJezikList = new ArrayList();
        private int langCount = 0;

        public LangList() {
            loadLang();
        }

        /**
         * Linear search by name. An unknown name falls back to the first entry; with empty lists,
         * get(0) throws IndexOutOfBoundsException.
         */
        public String getOznJezik(String nazJezik) {
            for (int i=0; i<nazJezikList.size(); i++)
                if (nazJezikList.get(i).equals(nazJezik))
                    return oznJezikList.get(i);
            return oznJezikList.get(0);
        }

        /**
         * Reverse lookup with the same fallback to the first entry.
         */
        public String getNazJezik(String oznJezik) {
            for (int i=0; i<oznJezikList.size(); i++)
                if (oznJezikList.get(i).equals(oznJezik))
                    return nazJezikList.get(i);
            return nazJezikList.get(0);
        }

        public ArrayList<String> getOznJezikList() {
            return oznJezikList;
        }

        public ArrayList<String> getNazJezikList() {
            return nazJezikList;
        }

        public int getLangCount() {
            return langCount;
        }

        /**
         * Ordered by defJezik and then nazJezik, which decides the first entry and so the fallback
         * of both lookups.
         */
        private void loadLang() {
            DbCursor dbc = new DbCursor();
            CharField oznJezik = new CharField();
            CharField nazJezik = new CharField();
            langCount = 0;
            try {
                dbc.openAndRelease("SELECT oznJezik, nazJezik FROM jezik "  +
                        "  ORDER BY defJezik, nazJezik ", new WrapperField[] {oznJezik, nazJezik});
                while (dbc.fetchNext()) {
                    oznJezikList.add(oznJezik.getString());
                    nazJezikList.add(nazJezik.getString());
                    langCount ++;
                }
            } catch (SQLException e) {
            	// Any rows read before the error are cleared. A single hr entry with the default
            	// name is left so the combo box and lookups still work.
            	oznJezikList.clear();
                nazJezikList.clear();
                oznJezikList.add("hr");
                nazJezikList.add(DEFAULT_REPORT_LANGUAGE);
                langCount = 1;
            }
        }
    }

    /**
     * Progress dialog with an extra panel showing how many records failed with language errors.
     */
    private class ExtendedLongJobDialog extends LongJobDialog {
        JLabel lab;
        JLabel labCounter;

        public ExtendedLongJobDialog(Frame parent, Component parentComponent, String messageString, Component messageComponent, int type) {
            super(parent, parentComponent, messageString, messageComponent, type);
        }

        /**
         * Poziva se iz konstruktora objekta radi konstruiranja panela
         * koji prikazuje u tekstualnom obliku visinu tekuceg postotka ukupnog posla.
         */
        protected void constructProgressMessagePanel() {
            // The base panel is built first. dataColor, empty, defaultBorder and mainPane are
            // inherited fields, and two of them are overwritten here.
            super.constructProgressMessagePanel();
            lab = new JLabel("  Pronađeno pogrešaka :   ");
            labCounter = new JLabel(" ");
            labCounter.setForeground(dataColor);
            JPanel errorsPanel = new JPanel();
            Border etched = BorderFactory.createEtchedBorder();
            empty = BorderFactory.createEmptyBorder(6, 6, 6, 6);
            Border compound = BorderFactory.createCompoundBorder(empty, etched);
            Border empty2 = BorderFactory.createEmptyBorder(6, 6, 6, 6);
            defaultBorder = BorderFactory.createCompoundBorder(compound, empty2);
            errorsPanel.setBorder(defaultBorder);
            errorsPanel.setLayout(new BoxLayout(errorsPanel, BoxLayout.X_AXIS));
            errorsPanel.add(lab);
            errorsPanel.add(labCounter);
            // Placed at the north of the inherited mainPane, above the base progress panel.
            mainPane.add(errorsPanel, BorderLayout.NORTH);
            setErrorCounter(0);
        }

        /**
         * Called from the worker thread. The text is set through invokeLater so Swing is touched
         * only on the event thread, and c gives the Runnable a fixed copy.
         */
        public void setErrorCounter(int count) {
            int c = count;
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                    labCounter.setText(Integer.toString(c));
                }
            });
        }

    }

    /**
     *  Kreiranje privremene datoteke s xml podatcima
     */
    private File getTempFile() throws CustomException {
        File xmlTempFile = null;
        try {
            // Prefix "tmp" and suffix ".xml" in the default temp directory. deleteOnExit covers
            // the case where the explicit delete after the insert never runs.
            xmlTempFile = File.createTempFile("tmp", ".xml");
            xmlTempFile.deleteOnExit();
        } catch (IOException io) {
            // Wrapped as CustomException so the worker reports it through messageError like the
            // other failures.
            throw new CustomException("Nije uspjelo otvaranje privremene datoteke:\n" + io.getMessage());
        }
        return xmlTempFile;
    }

    /**
     * Popunjava izgledom panel
     * odredene klase.
     */
    public void populate(JPanel printXmlPanel) {
    	// The constructor passes the field's own panel, so this assignment keeps the same object.
    	this.printXmlPanel = printXmlPanel;

        // Panel za ime datoteke
        filePathTextField = new JTextField("", 25);
        JButton chooseFileButton = new JButton(" ... ");
        chooseFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A null return means the chooser was cancelled, and the field keeps its text.
                String fileName = getXmlFilePath();
                if (fileName != null) {
                    filePathTextField.setText(fileName);
                }
            }
        });

        // Panel za izbor postojanja A3 formata
        createA3alsoCheckBox = new JCheckBox();

        // Layout i syncheniranje
        GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		printXmlPanel.setLayout( gbl );

        gbc.insets    = new Insets(6, 6, 6, 6);

        // Layout rows: the file path spans two columns at the top, but only in XML mode. Code page
        // and language share row 1, and content and the 4.2 font choice share row 2. Subject font,
        // issue date and A3 follow on later rows.
        if(!pokreniIzraduPdf) {
            JPanel filePathPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            filePathPanel.setAlignmentX(0);
            filePathPanel.setBorder( getTitledBorder("Naziv datoteke za pohranu XML dokumenta") );
            filePathPanel.add(filePathTextField);
            filePathPanel.add(chooseFileButton);

            gbc.gridx      = 0;
            gbc.gridwidth  = 2;
            gbc.gridheight = 1;
            gbc.anchor     = GridBagConstraints.LINE_START;
            printXmlPanel.setAlignmentX(0);
            gbl.setConstraints( filePathPanel, gbc );
            printXmlPanel.add( filePathPanel );
        }

                // Panel za odabir kodne stranice
                JPanel codePagePanel = new JPanel();
                codePagePanel.setAlignmentX(0);
                codePagePanel.setMaximumSize(new Dimension(80,Short.MAX_VALUE));
                codePagePanel.setLayout(new GridLayout(2, 1, 0, 5));
                codePagePanel.setBorder( getTitledBorder("Kodna stranica") );
                ButtonGroup codePageGroup = new ButtonGroup();

                utf8RadioButton = new JRadioButton(UTF8);
                codePageGroup.add(utf8RadioButton);
                codePagePanel.add(utf8RadioButton);

                iso8859_2RadioButton = new JRadioButton(ISO8859_2);
                // The ISO-8859-2 choice is shown but cannot be selected by the user.
                iso8859_2RadioButton.setEnabled(false);
                codePageGroup.add(iso8859_2RadioButton);
                codePagePanel.add(iso8859_2RadioButton);

                gbc.gridx      = 0;
                gbc.gridy      = 1;
                gbc.gridwidth  = 1;
                gbc.gridheight = 1;
                gbc.anchor     = GridBagConstraints.LINE_START;
                gbl.setConstraints( codePagePanel, gbc );
                printXmlPanel.add( codePagePanel );
        JPanel langPanel = new JPanel();
        GridBagLayout gblLangPanel = new GridBagLayout();
		GridBagConstraints gbcLangPanel = new GridBagConstraints();
		langPanel.setLayout(gblLangPanel);
        langPanel.setBorder( getTitledBorder("Odabir jezika") );
        langPanel.setAlignmentX(0);
        langComboBox = new JComboBox();
        // Items keep LangList order, so the first item is the lookup fallback.
        ArrayList<String> langArray = langList.getNazJezikList();
        for (int i =0; i < langArray.size(); i++)
            langComboBox.addItem(langArray.get(i));
        gbcLangPanel.gridx      = 0;
        gbcLangPanel.gridy      = 0;
        gbcLangPanel.anchor     = GridBagConstraints.LINE_START;
        gblLangPanel.setConstraints( langComboBox, gbcLangPanel );
        langPanel.add(langComboBox);

        gbc.gridx = 1;
        gbc.gridwidth  = 1;
        gbc.gridheight = 1;
        gbc.anchor     = GridBagConstraints.LINE_START;
        // The language panel gets no insets. The content panel resets them to 6 on every side.
        gbc.insets = new Insets(0, 0, 0, 0);
        gbl.setConstraints( langPanel, gbc );
        printXmlPanel.add(langPanel);

        gbc.gridy++;

        // Izbor sadržaja izvješća (svi zapisi ili pojedinačni zapis)
        JPanel reportContentTuplePanel = new JPanel();
                reportContentTuplePanel.setAlignmentX(0);
                reportContentTuplePanel.setLayout(new GridLayout(2, 1, 0, 5));
                reportContentTuplePanel.setBorder( getTitledBorder("Sadržaj") );
                ButtonGroup singleTupleGroup = new ButtonGroup();
                allTuplesRadioButton = new JRadioButton(REPORT_ALL_TUPLES);
                singleTupleGroup.add(allTuplesRadioButton);
                reportContentTuplePanel.add(allTuplesRadioButton);
                singleTupleRadioButton = new JRadioButton(REPORT_SINGLE_TUPLE);
                singleTupleGroup.add(singleTupleRadioButton);
                reportContentTuplePanel.add(singleTupleRadioButton);
                gbc.gridx      = 0;
                gbc.gridy      = 2;
                gbc.gridwidth  = 1;
                gbc.gridheight = 1;
                gbc.anchor     = GridBagConstraints.LINE_START;
                gbc.insets    = new Insets(6, 6, 6, 6);
                gbl.setConstraints( reportContentTuplePanel, gbc );
                printXmlPanel.add( reportContentTuplePanel );

        // Font panels exist only for "supp"; for other kinds their radio button fields stay null.
        if(vrstaRep.equals("supp")) {

                JPanel p42Panel = new JPanel();
                p42Panel.setAlignmentX(0);
                GridBagLayout gblp42Panel = new GridBagLayout();

                p42Panel.setLayout(new GridLayout(3, 1, 0, 5));
                p42Panel.setBorder(getTitledBorder("Veličina slova poglavlja 4.2"));
                ButtonGroup p42Group = new ButtonGroup();

                p42FontDefaultRadioButton = new JRadioButton(REPORT_p42_FONT_DEFAULT);
                p42Group.add(p42FontDefaultRadioButton);
                p42Panel.add(p42FontDefaultRadioButton);

                p42FontSmallRadioButton = new JRadioButton(REPORT_p42_FONT_SMALL);
                p42Group.add(p42FontSmallRadioButton);
                p42Panel.add(p42FontSmallRadioButton);

                p42FontLargeRadioButton = new JRadioButton(REPORT_p42_FONT_LARGE);
                p42Group.add(p42FontLargeRadioButton);
                p42Panel.add(p42FontLargeRadioButton);

                gbc.gridx      = 1;
                gbc.gridwidth  = 1;
                gbc.gridheight = 1;
                gbc.anchor     = GridBagConstraints.LINE_START;
                gbc.insets    = new Insets(6, 6, 6, 6);
                gbl.setConstraints(p42Panel, gbc);
                printXmlPanel.add(p42Panel);


                gbc.gridy++;
                JPanel predmetiPanel = new JPanel();
                GridBagLayout gblpredmetiPanel = new GridBagLayout();
                GridBagConstraints gbcpredmetiPanel = new GridBagConstraints();

                predmetiPanel.setLayout(gblp42Panel);
                predmetiPanel.setBorder(getTitledBorder("Veličina slova predmeta"));
                predmetiPanel.setAlignmentX(0);
                ButtonGroup predmetiGroup = new ButtonGroup();


                predmetiFontDefaultRadioButton = new JRadioButton(REPORT_PREDMETI_FONT_DEFAULT);
                predmetiGroup.add(predmetiFontDefaultRadioButton);
                predmetiPanel.add(predmetiFontDefaultRadioButton);

                predmetiFontSmallRadioButton = new JRadioButton(REPORT_PREDMETI_FONT_SMALL);
                predmetiGroup.add(predmetiFontSmallRadioButton);
                predmetiPanel.add(predmetiFontSmallRadioButton);

                gbcpredmetiPanel.gridx = 0;
                gbcpredmetiPanel.gridy = 0;
                gbcpredmetiPanel.anchor = GridBagConstraints.LINE_START;
                gbc.gridx      = 0;
                gbc.gridwidth  = 1;
                gbc.gridheight = 1;
                gbc.anchor     = GridBagConstraints.LINE_START;
                gbc.insets    = new Insets(6, 6, 6, 6);
                gbl.setConstraints(predmetiPanel, gbc);
                printXmlPanel.add(predmetiPanel);

        }
        
                // For "supp" this is row 4, after the subject font row; for other kinds it is row
                // 3.
                gbc.gridy++;
                JPanel datumIzdavanjaPanel = new JPanel();
                datumIzdavanjaPanel.setAlignmentX(0);
                datumIzdavanjaPanel.setLayout(new GridLayout(1, 10, 0, 0));
                datumIzdavanjaPanel.setBorder(getTitledBorder("Datum izdavanja"));
                // Free text, parsed later by createXml; the label shows the expected dd.mm.gggg
                // form.
                tfDatumIzdavanja = new JTextField(12);
                datumIzdavanjaPanel.add(tfDatumIzdavanja);
                JLabel datumLabel = new JLabel("   ( format: dd.mm.gggg )  ");
                datumIzdavanjaPanel.add(datumLabel);
                gbc.gridx      = 0;
                gbc.gridwidth  = 1;
                gbc.gridheight = 1;
                gbc.anchor     = GridBagConstraints.LINE_START;
                gbl.setConstraints(datumIzdavanjaPanel, gbc);
                printXmlPanel.add(datumIzdavanjaPanel);

                gbc.gridy++;

        // The A3 choice only matters for a PDF of the supplement.
        if (pokreniIzraduPdf) {
            if (vrstaRep.equals("supp")) {
                JPanel a3Panel = new JPanel( new FlowLayout(FlowLayout.LEFT, 0, 0));
                a3Panel.setAlignmentX(0);
                a3Panel.setBorder( getTitledBorder("Format PDF datoteke") );
                JLabel labFormat = new JLabel("Izradi (pored A4) također i A3 format  ");
                labFormat.setHorizontalAlignment(JLabel.LEFT);
                a3Panel.add(labFormat);
                a3Panel.add(createA3alsoCheckBox);
                gbc.gridx      = 0;
                gbc.gridwidth  = 1;
                gbc.gridheight = 1;
                gbc.anchor     = GridBagConstraints.LINE_START;
                gbl.setConstraints( a3Panel, gbc );
                printXmlPanel.add( a3Panel );
                gbc.gridy++;
            }
        }
    } // end populate

    /**
     *  Metoda za dohvat defaultnih vrijednosti atributa i upravljačkih komponenti.
     */
    protected void loadProperties() {
        // An empty stored value is treated as unset and replaced by the default.
        xmlCodePage = UserPropertyManager.getUserProperty( getPropName( XML_REPORT_CODE_PAGE ) );
        if ( xmlCodePage.equals("") )
            xmlCodePage = DEFAULT_XML_REPORT_CODE_PAGE;
        if ( xmlCodePage.equals( ISO8859_2 ) )
            iso8859_2RadioButton.setSelected(true);
        else
            utf8RadioButton.setSelected(true);
            utf8RadioButton.setSelected(true);
        // A stored code is mapped back to its name; an unknown code falls back to the first
        // LangList entry.
        String nazReportLanguage = null;
        reportLanguage = UserPropertyManager.getUserProperty( getPropName(XML_REPORT_LANGUAGE));
        if ( reportLanguage.equals("") ) {
            nazReportLanguage = DEFAULT_REPORT_LANGUAGE;
        } else {
            nazReportLanguage = langList.getNazJezik(reportLanguage);
        }
        langComboBox.setSelectedItem( nazReportLanguage );
        // Stored labels are compared with the constants. Any other text, including an empty one,
        // selects the automatic option.
        if (vrstaRep.equals("supp")) {
                String p24FontSettings = UserPropertyManager.getUserProperty( getPropName(XML_REPORT_P42FONT));
                if (p24FontSettings.equals(REPORT_p42_FONT_SMALL)) {
                    p42FontSmallRadioButton.setSelected( true );
                } else if (p24FontSettings.equals(REPORT_p42_FONT_LARGE)) {
                    p42FontLargeRadioButton.setSelected( true );
                } else {
                    p42FontDefaultRadioButton.setSelected( true );
                }

                String predmetSettings = UserPropertyManager.getUserProperty( getPropName(XML_REPORT_PREDMETI_FONT));
                if (predmetSettings.equals(REPORT_PREDMETI_FONT_SMALL)) {
                    predmetiFontSmallRadioButton.setSelected( true );
                } else {
                    predmetiFontDefaultRadioButton.setSelected( true );
                }
        }
        // The local shadows the field. The field still gets the stored path in PDF mode, where the
        // text field is not shown.
        String saveFilePath = UserPropertyManager.getUserProperty( getPropName(XML_REPORT_FILEPATH) );
        if ( saveFilePath.equals("") )
            saveFilePath = DEFAULT_XML_REPORT_FILEPATH;
        this.saveFilePath = saveFilePath;
        if (!pokreniIzraduPdf) {
            filePathTextField.setText(this.saveFilePath);
            filePathTextField.setEnabled(true);
        }
        // Anything other than the all-records label selects the single record button.
        reportContent = UserPropertyManager.getUserProperty( getPropName(XML_REPORT_CONTENT) );
        if ( reportContent.equals("") )
            reportContent = DEFAULT_XML_REPORT_CONTENT;
        if ( reportContent.equals( REPORT_ALL_TUPLES ) )
            allTuplesRadioButton.setSelected(true);
        else
            singleTupleRadioButton.setSelected(true);
        // Restored only where the checkbox is shown. The default string "true" leaves it selected.
        if (pokreniIzraduPdf) {
            if (vrstaRep.equals("supp")) {
                String generateA3also = UserPropertyManager.getUserProperty(getPropName(CREATE_A3_ALSO));
                if (generateA3also.equals(""))
                    generateA3also = DEFAULT_CREATE_A3_ALSO;
                createA3alsoCheckBox.setSelected( generateA3also.equals("true")  );
            }
        }
    }

    /**
     *  Metoda za upis defaultnih vrijednosti atributa i upravljačkih komponenti.
     */
    protected void saveProperties() {
        // In PDF mode the stored path is left untouched.
        if (!pokreniIzraduPdf) {
            String saveFilePath = filePathTextField.getText();
            UserPropertyManager.setUserProperty( getPropName(XML_REPORT_FILEPATH), saveFilePath);
            this.saveFilePath = saveFilePath;
        }
        String nazReportLanguage = (String)langComboBox.getSelectedItem();
        // The combo box shows names, but the code is what gets stored and used by createXml.
        reportLanguage = langList.getOznJezik(nazReportLanguage);
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_LANGUAGE), reportLanguage);
        // Anything but a selected UTF-8 button means ISO-8859-2.
        xmlCodePage = utf8RadioButton.isSelected() ? UTF8 : ISO8859_2;
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CODE_PAGE), xmlCodePage);
        // Kept only for this run and never stored as a property.
        reportDatumIzdavanja = tfDatumIzdavanja.getText();

        if (allTuplesRadioButton.isSelected())
            reportContent = REPORT_ALL_TUPLES;
        else
            reportContent = REPORT_SINGLE_TUPLE;
        UserPropertyManager.setUserProperty( getPropName(XML_REPORT_CONTENT), reportContent );
        // Codes feed the XML attributes, while the labels are stored so loadProperties can select
        // the matching button.
        if (vrstaRep.equals("supp")) {
                if(predmetiFontDefaultRadioButton.isSelected()) {
                    reportPredmetiFont = "default";
                    reportPredmetiFontName = REPORT_PREDMETI_FONT_DEFAULT;
                } else {
                    reportPredmetiFont = "small";
                    reportPredmetiFontName = REPORT_PREDMETI_FONT_SMALL;
                }
                UserPropertyManager.setUserProperty(getPropName(XML_REPORT_PREDMETI_FONT), reportPredmetiFontName);

                if(p42FontDefaultRadioButton.isSelected()) {
                    reportP42Font = "default";
                    reportP24FontName = REPORT_p42_FONT_DEFAULT;
                } else if (p42FontSmallRadioButton.isSelected()) { // Set some Font smaller
                    reportP42Font = "small";
                    reportP24FontName = REPORT_p42_FONT_SMALL;
                } else { // Set some Font larger
                    reportP42Font = "large";
                    reportP24FontName = REPORT_p42_FONT_LARGE;
                }
                UserPropertyManager.setUserProperty(getPropName(XML_REPORT_P42FONT), reportP24FontName);
        }
        // Stored and copied into the field in every mode, even where the checkbox is hidden.
        String generateA3also = createA3alsoCheckBox.isSelected() ? "true" : "false";
        UserPropertyManager.setUserProperty( getPropName( CREATE_A3_ALSO ), generateA3also );
        this.generateA3also = Boolean.valueOf(generateA3also);
    }

    /**
     * Metoda koja dohvaca naziv datoteke u koju se pohranjuju podatci  xml izvjestaja.
     */
    private String getXmlFilePath() {
        // The chooser opens in the parent folder of the current path.
        File file = new File(saveFilePath);
        File dir = file.getParentFile();
        XmlFileChooser xfc = new XmlFileChooser(dir);
        xfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        xfc.setDialogTitle("Odabir imena datoteke za pohranu xml dokumenta");
        xfc.setApproveButtonToolTipText("XML dokument zapiši u datoteku");
        int returnVal = xfc.showDialog(zavrsetakStudijStudFrame, "Spremi");
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            String newFilePath = xfc.getSelectedFile().getPath();
            UserPropertyManager.setUserProperty(XML_REPORT_FILEPATH, newFilePath);
            return newFilePath;
        }
        return null;
    }

    /**
     * Metoda za provjeravanje unesenih vrijednosti na formi prije ispisa.
     */
    protected boolean checkProperties() {
        // Checks run only in XML mode and stop at the first failure. The order is: a non-blank
        // name, not an existing directory, a parent directory that exists or is created, confirmed
        // overwrite, and a trial open.
        if (!pokreniIzraduPdf) {
            String txt = filePathTextField.getText();
            if ( txt.trim().length() == 0 ) {
                MessageDialog.error(printXmlPanel,
                    "\nIme datoteke se mora navesti.\n"
                );
                return false;
            }
            File file = new File(txt);
            if ( file.exists() && file.isDirectory() ) {
                MessageDialog.error(printXmlPanel,
                    "\nKao ime datoteke se ne smije navesti ime postojećeg kazala (direktorija)\n"
                );
                return false;
            }
            File directory = file.getParentFile();
            // A bare file name has no parent, so the directory step is skipped.
            if (directory != null) {
                boolean dirExists = PathChecker.checkAndCreateDirWithDialog( directory, printXmlPanel );
                if (!dirExists) return false;
            }
            if ( file.exists() ) {
                boolean doOverwrite = MessageDialog.askConfirm(printXmlPanel,
                    "\nDatoteka\n     " + file.getPath() + "\nveć postoji. Želite li prebrisati postojeću datoteku?\n\n",
                    "Prebrisati postojeću datoteku?"
                );
                if ( !doOverwrite ) return false;
            }
            // try to open writer
            try {
                // This trial open creates or empties the file, so a confirmed overwrite already
                // truncates it before the export runs.
                FileOutputStream fos = new FileOutputStream(txt);
                fos.close();
            } catch (IOException e) {
                MessageDialog.error(printXmlPanel,
                    "\nDatoteku " + txt + "\nnije moguće otvoriti za zapisivanje.\n"
                    + "\n(" + e.toString() +")"
                );
                return false;
            }
        }
        return true;
    }

    /**
     * Etched titled border with an inner padding of 10 pixels on the left and right.
     */
    private Border getTitledBorder(String title){
        Border etched = BorderFactory.createEtchedBorder();
        Border empty = BorderFactory.createEmptyBorder(0,10,0,10);
        Border titled = BorderFactory.createTitledBorder(etched,title);
        return BorderFactory.createCompoundBorder(titled, empty);
    }

    /**
     * For example, XML_REPORT_LANGUAGE with vrstaRep "supp" gives "print.suppReportLanguage_supp",
     * which the frame then turns into the full property name.
     */
    protected final String getPropName(String prop) {
    	return zavrsetakStudijStudFrame.getPropertyName(prop + "_" + vrstaRep);
    }

    public final void showDialog() {
        // isCanceled is read right after setVisible, so this expects setVisible to block until the
        // dialog is closed.
        setLocation(GUIApplicationContext.getCenteredOnParent(this, zavrsetakStudijStudFrame));
        setVisible(true);
        if (isCanceled())
            return;
        // Has to come before the job, which reads the fields this sets.
        saveProperties();

        // izvrsavanje posla
        executeProgressJobGenData();
    }

}
