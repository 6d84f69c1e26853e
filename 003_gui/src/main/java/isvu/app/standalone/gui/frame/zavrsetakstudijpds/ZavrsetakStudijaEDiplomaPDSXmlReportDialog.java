/*
 * Collects settings for generating study-completion document XML and then either writes one XML
 * file per student or records each document as a request row set in the database. The constructor
 * builds the form with populate and fills it from stored user properties with loadProperties.
 * showDialog returns early unless ok() passed checkProperties; otherwise saveProperties copies
 * widget state into fields and executeProgressJobGenData runs three database lookups before
 * starting createXml on a LongJobThread inside an ExtendedLongJobDialog. createXml walks the rows
 * of the frame's master form cursor, builds each document with EDiplomaPDS, and either writes it
 * through a Transformer or passes its bytes to executeInsertEDiplomeRequest. The fields filled by
 * the lookups (registry code, document kind, content version, base URL) are shared state that
 * createXml and the insert read later, so the lookups must succeed first.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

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
import isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.ZavrsetakStudijStudSmjerPDSWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.xml.stud.EDiplomaPDS;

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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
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
 * Settings are remembered per user under keys built by getPropName, so each vrstaRep value keeps
 * its own file path, language, code page and content choice.
 */
public class ZavrsetakStudijaEDiplomaPDSXmlReportDialog extends BasicDialog implements PrintProperties{
    /**
     * Report kind given by the caller; its main effect here is to suffix every property key,
     * keeping stored settings separate per kind.
     */
    private String vrstaRep;
    /**
     * Selects the mode: true records each document as a database request and hides the file path
     * panel; false writes each document to a file and enables the file checks in checkProperties.
     */
    private boolean zapisiZahtjevIzradaPdf;
    private ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame;
    /**
     * Only the parent directory of this path is used for output, because each document is written
     * to that directory as its GUID plus ".xml"; in request mode it keeps whatever loadProperties
     * read.
     */
    private String saveFilePath;
    /**
     * Encoding name used both for the character writer or byte conversion and for the encoding
     * declared in the XML output, so the declaration matches the bytes.
     */
    private String xmlCodePage;
    /**
     * Holds the language code, not the display name; saveProperties converts the combo box name to
     * a code through LangList and loadProperties converts back.
     */
    private String reportLanguage;
    /**
     * Holds exactly the text of REPORT_ALL_TUPLES or REPORT_SINGLE_TUPLE, and that same text is
     * what gets stored as the user property and compared with equals.
     */
    private String reportContent;
    /**
     * Raw text of the issue date field; an empty string means no issue date, and createXml parses
     * it, failing the run on a bad format.
     */
    private String reportDatumIzdavanja;
    /**
     * This class sets it only here, so createXml and EDiplomaPDS.init always receive false from
     * this dialog.
     */
    private boolean podaciNaDatumIzdavanja = false;
    
    /**
     * Base property keys; getPropName appends "_" and vrstaRep and lets the frame turn the result
     * into the full property name.
     */
    private static final String XML_REPORT_FILEPATH = "print.suppReportFilepath";
    private static final String XML_REPORT_CODE_PAGE = "print.suppReportCodePage";
    private static final String XML_REPORT_LANGUAGE = "print.suppReportLanguage";
    private static final String XML_REPORT_CONTENT = "print.suppReportContent";
    /**
     * An empty default path means the chooser and the file panel start without a file and
     * checkProperties rejects the dialog until one is given.
     */
    private static final String DEFAULT_XML_REPORT_FILEPATH = "";
    private static final String UTF8 = "UTF-8";
    private static final String ISO8859_2 = "ISO-8859-2";
    private static final String DEFAULT_XML_REPORT_CODE_PAGE = UTF8;
    /**
     * The radio button labels double as stored values, so changing this text makes a previously
     * saved all-records choice load as single record, because loadProperties selects single record
     * for anything that does not equal it.
     */
    private static final String REPORT_ALL_TUPLES = "Svi dohva\u0107eni zapisi za koje se dokument mo\u017ee izdati";
    private static final String REPORT_SINGLE_TUPLE = "Samo prikazani zapis";
    /**
     * Same text as REPORT_ALL_TUPLES, so a user with no stored choice starts with all records
     * selected.
     */
    private static final String DEFAULT_XML_REPORT_CONTENT = "Svi dohva\u0107eni zapisi za koje se dokument mo\u017ee izdati";
    /**
     * Display name, not code, because loadProperties hands it straight to the language combo box.
     */
    private static final String DEFAULT_REPORT_LANGUAGE = "Hrvatski";
    /**
     * Static, yet replaced by every constructor call, so all instances share the list loaded most
     * recently.
     */
    private static LangList langList;
    /**
     * Filled by dohvatiEDiplomeUrl before the job starts and shown only in the success message of
     * request mode.
     */
    private static String eDiplomeAppBaseUrl = null;
    
    
    private JPanel printXmlPanel = new JPanel();
    /**
     * Starts true and only ok() clears it after checkProperties passes, so closing the dialog any
     * other way makes showDialog return without saving or running anything.
     */
    private boolean canceled = true;
    
    // s kojom verzijom sadr\u017eaja dokumenta vrste za e-Diplome \u0107e se raditi
    private Integer idVerzijaSadrzajVrDokum = null;
    /**
     * Set by dohvatiVrDokumZaEDiplomeIdVerzijaSadrzaj and written, with idVerzijaSadrzajVrDokum,
     * into every request row inserted by executeInsertEDiplomeRequest.
     */
    private Integer sifVrDokumZaEDiplome = null;
    
    // za zapisivanje za koje OIB i \u0161ifru iz Upisnika se bilje\u017ei zahtjev 
    private String oibVU = null;
    /**
     * Institution code from the constructor, used only to look up the registry code and OIB before
     * generation.
     */
    private Integer sifVU = null;
    /**
     * Registry code read by dohvatiOibSifVUUpisnik; generateGuid pads it into the prefix of every
     * document GUID, so it must be set before createXml runs.
     */
    private Integer sifVUUpisnik = null;
    
    
    private JTextField filePathTextField;
    private JRadioButton utf8RadioButton;
    private JRadioButton iso8859_2RadioButton;
    private JComboBox langComboBox;
    
    private JRadioButton allTuplesRadioButton;
    private JRadioButton singleTupleRadioButton;
    
    /**
     * The issue date text is neither saved nor restored as a property, so it starts empty each
     * time the dialog opens.
     */
    private JTextField tfDatumIzdavanja;

    /**
     * Builds the dialog in a required order: the mode fields first because populate reads
     * zapisiZahtjevIzradaPdf, then the language list that populate puts in the combo box, then the
     * widgets, and only then loadProperties, which sets their selections.
     */
    public ZavrsetakStudijaEDiplomaPDSXmlReportDialog(
                                        String vrstaRep,
                                        Integer sifVU,
                                        boolean zapisiZahtjevIzradaPdf,
                                        ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame) {
        // The parent frame and title come from the caller's frame; the title and the OK button
        // text set below both depend only on the mode flag.
        super(zavrsetakStudijStudFrame.getMainFrame(), 
                      (zapisiZahtjevIzradaPdf 
                       ? "Izbor postavki za dohvat podataka i evidenciju zahtjeva za izradu PDF dokumenta"
                       : "Izbor postavki za dohvat podataka i zapisivanje u XML dokument"));
        this.zavrsetakStudijStudFrame = zavrsetakStudijStudFrame;
        this.vrstaRep = vrstaRep;
        this.sifVU = sifVU;
        this.zapisiZahtjevIzradaPdf = zapisiZahtjevIzradaPdf;
        
        // Queries the language table now; on an SQL error the list falls back to a single entry
        // instead of failing the constructor.
        langList = new LangList();
        
        populate(printXmlPanel);
        loadProperties();
        fieldPanel.add(printXmlPanel);
        
        // Creates the inherited OK and Cancel buttons, which must exist before their labels and
        // icons are replaced just below.
        addOkCancelButtons();
        String okButtonTekst;
        if (zapisiZahtjevIzradaPdf) {
            okButtonTekst = "Dohvati podatke i generiraj zahtjev za izradu PDF dokumenta";
        } else {
            okButtonTekst = "Dohvati podatke i zapi\u0161i XML dokument";
        }
        okButton.setText(okButtonTekst);
        okButton.setIcon(null);
        cancelButton.setText("Odustani");
        cancelButton.setIcon(null);

        
        // The form panel built by populate goes in the centre and the buttons at the bottom; pack
        // sizes the fixed-size dialog around them.
        mainPane.add(fieldPanel, BorderLayout.CENTER);
        mainPane.add(buttonPanel, BorderLayout.SOUTH);
        setContentPane(mainPane);
        pack();
        setResizable(false);
    }

    /**
     * Runs the lookups on the calling thread and then starts createXml as a background job with a
     * progress dialog; any failed lookup has already shown its own error message, so the method
     * just returns without opening the progress dialog.
     */
    private void executeProgressJobGenData() {
        // Snapshots the values saveProperties just stored, so the job works with the settings as
        // they were when it was started.
        final String finalVrstaRep = vrstaRep;
        final boolean finalTrebaIzradaPDF = zapisiZahtjevIzradaPdf;
        final String finalContent = reportContent;
        final boolean finalPodaciNaDatumIzdavanja = podaciNaDatumIzdavanja;
        final String finalLang = reportLanguage;
        final String finalDatumIzdavanja = reportDatumIzdavanja;
        
        // The three lookups fill sifVUUpisnik for the GUID, the document kind and content version
        // for request rows, and the base URL for the success message; they run in both modes, so a
        // missing registry code or OIB blocks file output too.
        if(!dohvatiOibSifVUUpisnik(sifVU)){
            // ima gre\u0161ke, prekidamo izvo\u0111enje
            return;
        }
        if(!dohvatiVrDokumZaEDiplomeIdVerzijaSadrzaj()){
            // ima gre\u0161ke, prekidamo izvo\u0111enje
            return;
        }
        if(!dohvatiEDiplomeUrl()){
          // ima gre\u0161ke, prekidamo izvo\u0111enje
          return;
        }

        // Job body run on the worker thread: each of the three handled exception types is recorded
        // as result -1 with the exception as result object, which messageError below sorts by
        // type.
        LongJobThread job = new LongJobThread() {
            public void run() {
                // Clears the progress before the first row is processed so a reused dialog starts
                // from zero.
                dialog.resetProgress();
                try {
                    // The content choice turns into the sviZapisi flag by string equality with
                    // REPORT_ALL_TUPLES; any other value means only the current record.
                    createXml(finalVrstaRep, finalTrebaIzradaPDF,
                               finalLang, finalContent.equals(REPORT_ALL_TUPLES),
                               finalPodaciNaDatumIzdavanja,finalDatumIzdavanja,
                               xmlCodePage, this);
                    // Stopped covers both a user stop and a declined issue date confirmation,
                    // since createXml calls setStopped when the user answers no.
                    if (isStopped()) {
                        dialog.setResult(-99);
                    }
                } catch (MultiLangXMLException e) {
                    ((ExtendedLongJobDialog)dialog).setErrorHappend();
                    // The error-happened call above swaps the progress counter for the JMBAG
                    // label, which then shows the student last set by setJmbagCurrent.
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (CustomException e) {
                    ((ExtendedLongJobDialog)dialog).setErrorHappend();
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                } catch (SQLException e) {
                    ((ExtendedLongJobDialog)dialog).setErrorHappend();
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                }
                // Success is declared only when nothing stopped the job and no exception was
                // stored, so a stopped run keeps -99 and a failed one keeps -1.
                if (!isStopped() && !(dialog.getResultObject() instanceof Exception)) {
                    dialog.finishProgress();
                    dialog.setResult(0);
                }
                super.run();
            }
        };
        
        String jobStoppedString = "Dohvat podataka je prekinut";
        String titleString;
        if (zapisiZahtjevIzradaPdf) {
            titleString = "Dohvat podataka i evidencija zahtjeva za izradu PDF dokumenta";
        } else {
            titleString = "Dohvat podataka i ispis XML dokumenta u datoteku";
        }
        // Progress dialog subclass with the extra error labels; its message hooks are overridden
        // below to give texts specific to each mode.
        LongJobDialog d = new ExtendedLongJobDialog(zavrsetakStudijStudFrame.getMainFrame(),
                                                    zavrsetakStudijStudFrame,
                                                    titleString, null, 2){

            // In request mode the message points to the base URL read by dohvatiEDiplomeUrl; in
            // file mode it names the chosen path and explains that the real files carry GUID
            // names.
            public void messageOK() {
                if(zapisiZahtjevIzradaPdf){
                    MessageDialog.information(parent, 
                                             "<html>Podaci su dohva\u0107eni i zabilje\u017een je zahtjev za izradu PDF dokumenta.<br><br>" +
                                             "U Modulu za izradu zavr\u0161nih dokumenata (eDiplome) <br>"+
                                             "na adresi <b>"+eDiplomeAppBaseUrl+"</b><br>mo\u017eete pratiti status zahtjeva, <br>"+
                                             "generirane dokumente poslati na elektroni\u010dko pe\u010datiranje <br>te pe\u010datirane dokumente isporu\u010diti studentima.<br></html>");
                }else{
                    MessageDialog.information(parent, 
                                             "XML dokument je zapisan u datoteku: " + saveFilePath+". Imena datoteke su GUID-ovi zahtjeva.");
                }
            }
                                        
            // Chooses the error text by the type of the stored result object: SQL errors are
            // interpreted by the database toolkit, IO errors show their message, and language
            // errors produce an HTML report.
            public void messageError() {
                if (resultObject instanceof SQLException) {
                    MessageDialog.error(parentComponent, "Pri bilje\u017eenju zahtjeva dogodila se pogre\u0161ka:\n" 
                    + getDatabaseToolkit().getSQLExceptionInterpreter().
                    interpret((SQLException)resultObject, getConnection(), null));
                }else if(resultObject instanceof IOException){
                    MessageDialog.error(parentComponent, "Pri bilje\u017eenju zahtjeva za izradu PDF dokumenta dogodila se pogre\u0161ka:\n" 
                      + ((IOException)resultObject).getMessage());
                }else if (resultObject instanceof MultiLangXMLException) {
                    // Converts the unknown names carried by the exception into an HTML file in the
                    // temp directory with an XSLT stylesheet and opens it in the browser; failures
                    // of either step are reported in a message box instead.
                    try {// kreira html dokument
                         String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
                         XML2HTMLConverter.transform(((MultiLangXMLException)resultObject).getUnknownNames(), 
                                                     ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), 
                                                     htmlFile);
                         // otvori dokument u web browseru
                         OSCall.startBrowser(htmlFile);
                    } catch (IOException e1) {
                        MessageDialog.error(parentComponent, 
                                            "Za vrijeme otvaranja html dokumenta s opisom nepostoje\u0107ih naziva" +
                                            "dogodila se nepredvi\u0111ena pogre\u0161ka: \n" +
                                            e1.getMessage());
                    } catch (TransformerException e1) {
                         MessageDialog.error(parentComponent,
                                             "Za vrijeme stvaranja html dokumenta s opisom nepostoje\u0107ih naziva" +
                                             "dogodila se nepredvi\u0111ena pogre\u0161ka: \n" +
                                              e1.getMessage());
                    }
                } else if (resultObject != null) {
                    // Any other stored object is shown by its message when it is an exception and
                    // by toString otherwise; with no object at all a generic interruption text is
                    // used.
                    if (resultObject instanceof java.lang.Exception)
                    MessageDialog.error(parentComponent, 
                                        ((java.lang.Exception)resultObject).getMessage());
                    else
                    MessageDialog.error(parentComponent, resultObject.toString());
                } else {
                    MessageDialog.error(parentComponent, 
                                        messageString + " prekinuto zbog pogre\u0161ke.");
                }
            }
                    
            // Shown both when the user stops the job and when the issue date confirmation is
            // declined.
            public void messageStopped() {
                MessageDialog.information(parent, 
                                        "Dohvat podataka je prekinut");
                
            }
        };
        d.setJob(job);
        d.setExplicitClosingRequired(true);
        // Progress maximum: in all-records mode the form's total tuple count, one higher in
        // request mode; in single-record mode 1, or 2 in request mode. createXml advances progress
        // once per row it visits.
        if (finalContent.equals(REPORT_ALL_TUPLES)) {
            if (zapisiZahtjevIzradaPdf) {
                d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount()+1);
            } else {
                d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount());
            }
        } else {
            if (zapisiZahtjevIzradaPdf) {
                d.setMaxCount(2);
            } else {
                d.setMaxCount(1);
            }
        }
        // Starts the job; the dialog then waits for an explicit close because of the flag set
        // above.
        d.startJob();
    }
    
    /**
     * Validates the settings first; on failure the dialog stays open and canceled stays true,
     * otherwise the flag is cleared before the superclass closes the dialog.
     */
    public void ok() {
        if (!checkProperties()) {
            return;
        }
        
        canceled = false;
        super.ok();
    }
    
    public boolean isCanceled() {
        return canceled;
    }
    
    /**
     * Generates one document per selected cursor row: it checks the issue date, possibly updates
     * the stored document date, builds the XML, and writes it to a file or records it as a
     * request. The cursor position is restored in the finally block whatever happens, and any
     * thrown exception aborts the remaining rows.
     */
    private final void createXml(String vrstaRep,
                                 boolean trebaIzradaPDF,
                                 String oznJezik, 
                                 boolean sviZapisi,
                                 boolean podaciNaDatumIzdavanja,
                                 String datumIzdavanja,
                                 String xmlEncoding,
                                 LongJobThread longJobThread) throws SQLException, CustomException, MultiLangXMLException {
        
        // Empty text leaves the date null, meaning stored document dates are not touched;
        // reportDatumIzdavanja comes from a text field, so it is never null here. A text the date
        // field cannot parse fails the whole run.
        DateField datIzdavanja = new DateField();
        datIzdavanja.setNull();
        try{
            if(datumIzdavanja.length() > 0){
                datIzdavanja.setString(datumIzdavanja);
            }   
        }catch(ConversionException ce){
            datIzdavanja.setNull();
            throw new CustomException("Pogre\u0161an format datuma izdavanja.");
        }
        
        // A non-empty issue date changes data, so the user is asked first, with wording for many
        // students or one; answering no stops the job before the cursor is touched.
        if(datIzdavanja.isNull()){
            // ne mijenja se datum izdavanja 
        }else {
            String msg;
            if(sviZapisi){
                msg = "Ako za nekog od studenata, za koje se generira diploma,\n" +
                      "datum dokumenta nije naveden ili je razli\u010dit od upravo unesenog datuma izdavanja, \n" +
                      "obavit \u0107e se a\u017euriranje datuma dokumenta na uneseni datum izdavanja (" + datIzdavanja.getFormatted() + ")!\n" +
                      "\n\u017delite li nastaviti s generiranjem?\n";
            }else{
                msg = "Ako za studenta datum dokumenta nije naveden ili je razli\u010dit od upravo unesenog datuma izdavanja, \n" +
                      "obavit \u0107e se a\u017euriranje datuma dokumenta na uneseni datum izdavanja (" + datIzdavanja.getFormatted() + ")!\n" +
                      "\n\u017delite li nastaviti s generiranjem?\n";
            }
            if(!MessageDialog.askConfirm(printXmlPanel, msg, "Obavijest o a\u017euriranju datuma izdavanja dokumenta")){
                longJobThread.setStopped();
                return;
            }
        }
        
        // The master form's cursor and wrapper are used directly; after each fetchAbsolute and
        // fetchRest below the wrapper holds the current student, and the program list form's
        // wrapper is loaded for the same student.
        DbCursor dbc = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor();
        ZavrsetakStudijStudWrapper wrapper = 
            (ZavrsetakStudijStudWrapper)zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getWrapper();
        ZavrsetakStudijStudSmjerPDSWrapper smjerPDSwrapper = 
            (ZavrsetakStudijStudSmjerPDSWrapper)zavrsetakStudijStudFrame.zavrsetakStudijStudSmjerPDSListaForm.getWrapper();
        
        int first, last;
        // Remembered so the finally block can move the form back to the record the user was
        // viewing.
        int zapamtiTekucuPoziciju = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().getCurrentPosition();
        try {
            // Cursor positions are 1-based: with 3 fetched rows and all records chosen, i runs 1,
            // 2, 3; with one record, first and last both equal the current position, so the loop
            // runs once.
            if (sviZapisi) {
                first = 1;
                last = dbc.getRowCount();
                dbc.fetchFirst();
            } else {
                first = last = dbc.getCurrentPosition();
            }
            // Declared outside the loop, but the first language error caught below is rethrown at
            // once, so it ends the run with that exception as the job result.
            MultiLangXMLException wasMleException = null;
            int multiLangExceptionCounter = 0;
            for (int i = first; i <= last; i++) {
                Document xmlData = null;
                Document xmlError = null;
                EDiplomaPDS diplomaPDS = null;

                // Shows how many language errors have been counted so far in the progress dialog's
                // counter label.
                if (multiLangExceptionCounter > 0) {
                    ((ExtendedLongJobDialog)longJobThread.dialog).setErrorCounter(multiLangExceptionCounter);
                }
                // Checked before each row so a stop takes effect between students, never in the
                // middle of one.
                if (longJobThread.isStopped())
                    break;

                // Positions the cursor on row i and loads the remaining columns into the master
                // wrapper for that student.
                dbc.fetchAbsolute(i);
                wrapper.fetchRest();

                // dohvatim i podatke u SmjerPDS wrapper bazi
                smjerPDSwrapper.JMBAG.setValue(wrapper.JMBAG.getString());
                smjerPDSwrapper.sifVU.setValue(wrapper.sifVU.getInteger());
                smjerPDSwrapper.paralelniStudij.setValue(wrapper.paralelniStudij.getString());
                // The three key fields copied above pick the row this fetchRest loads, and the
                // JMBAG is passed to the progress dialog so a later error names the right student.
                smjerPDSwrapper.fetchRest();
                
                ((ExtendedLongJobDialog)longJobThread.dialog).setJmbagCurrent(wrapper.JMBAG.getFormatted());
                
                // An issue date earlier than the completion date aborts the whole run at this
                // student; documents of earlier students are already written or committed and
                // stay.
                if(!datIzdavanja.isNull() && datIzdavanja.getDate().before(wrapper.datZavrsetakStudij.getDate())){
                    throw new CustomException("<html>Student JMBAG <b>"+wrapper.JMBAG.getFormatted()+"</b>:<br>" +
                                              "Upisani datum izdavanja (<b>"+datIzdavanja.getFormatted()+"</b>) <br>" +
                                              "manji je od datuma zavr\u0161etka studija (<b>"+wrapper.datZavrsetakStudij.getFormatted()+"</b>)!</html>");
                }
                
                // When an issue date is given and the stored document date is missing or
                // different, it is updated in its own transaction, so the update stays even if
                // building this student's document fails afterwards.
                if(!datIzdavanja.isNull() && (
                   wrapper.datDokumZavStudij.isNull() ||
                   (!wrapper.datDokumZavStudij.isNull() && 
                    !datIzdavanja.getDate().equals(wrapper.datDokumZavStudij.getDate())))
                  ){
                    // treba a\u017eurirati ZavrsetakStudijStud.datDokumZavStudij
                    azurirajDatDokumNaDatIzdavanja(wrapper.JMBAG, wrapper.sifVU, wrapper.paralelniStudij, wrapper.datDokumZavStudij, datIzdavanja);
                }
                
                // Reads the level and delivery mode of the student's study program; both fields
                // start null so they stay null when no program row matches.
                SmjerWrapper smjerWrapper = new SmjerWrapper();
                SmallintField sifRazStudij = new SmallintField();
                sifRazStudij.setNull();
                CharField nacinIzvedbe = new CharField();
                nacinIzvedbe.setNull();
                // FIRST 1 keeps the select to at most one row so the two fields receive a single
                // set of values.
                DbStatement.executeSelectIntoAndRelease(
                            "SELECT FIRST 1 s.sifRazStudij, s.nacinIzvedbe "+
                              "FROM "+smjerWrapper.getTableSelectName()+" s "+
                            "WHERE s.sifVU = "+smjerPDSwrapper.sifVU.getQuotedFormatted()+
                              " AND s.sifSmjer = "+smjerPDSwrapper.sifSmjer.getQuotedFormatted(),
                               new WrapperField[]{sifRazStudij, nacinIzvedbe});
                
// ukoliko je vrsta dokumenta diplomski ispit 
// I razina studija
// ne elektronski

                if(wrapper.sifVrDokum.getIntValue() == 15 &&
                   (sifRazStudij.getIntValue() == 10 || sifRazStudij.getIntValue() == 11) &&
                   !nacinIzvedbe.getString().equals("Z")){
                
                    // Reached only for rows matching the document kind, level and delivery mode
                    // checks above; other rows produce nothing but still advance the progress.
                    xmlData = XMLServices.getEmptyDocument();
                    xmlError = DataSourceServices.createErrorDocument(oznJezik);
                    Element rootElement = null;
                    // One GUID per document; it becomes the file name in file mode and the
                    // request's guid column in request mode.
                    String guid = generateGuid(sifVUUpisnik);
                    diplomaPDS = new EDiplomaPDS();
                    // The document is initialised with the chosen language, issue date and both
                    // documents before the root element is added.
                    diplomaPDS.init(guid, oznJezik, datIzdavanja, podaciNaDatumIzdavanja, xmlData, xmlError);
                    Element subElement = null;
                    rootElement = xmlData.createElement("svjedodzbe");
                    xmlData.appendChild(rootElement);
                    
                    // Both temporary tables are dropped and recreated before each document is
                    // built, so no rows carry over from the previous student; the signer table is
                    // read by executeInsertEDiplomeRequest.
                    createTempTableStavke();
                    createTempTablePotpisnici();
                    
                    try {
                        subElement = diplomaPDS.createSvjedodzbaElement(wrapper, smjerPDSwrapper);  
                        rootElement.appendChild(subElement);
                    }catch (MultiLangXMLException mle) {
                        wasMleException = mle;
                        multiLangExceptionCounter++;
                    }
                    
                    if (wasMleException != null) {
                        throw wasMleException;
                    }

                    // In file mode only xmlFile is used, in request mode only xmlByteArray.
                    File xmlFile = null;
                    byte [] xmlByteArray = null;
                    // Output goes next to the chosen file: for saveFilePath dir/a.xml the document
                    // is written to dir/<guid>.xml, so several students give several files in that
                    // directory.
                    if(!trebaIzradaPDF){
                        File file = new File(saveFilePath);
                        File directory = file.getAbsoluteFile().getParentFile();
                        xmlFile = new File(directory.getAbsoluteFile()+"/"+guid+".xml");
                        FileOutputStream fos = null;
                        OutputStreamWriter osw = null;
                        try {
                            // zapi\u0161i dokument transformiraju\u0107i ga u dokument xml formata
                            fos = new FileOutputStream(xmlFile);
                            // The writer's encoding and the ENCODING output property set below are
                            // the same value, so the declared encoding matches the written bytes.
                            osw = new OutputStreamWriter(fos, xmlEncoding);
                            
                            StreamResult sr = new StreamResult(osw);
                            TransformerFactory tFactory = TransformerFactory.newInstance();
                            Transformer transformer = null;
                            try {
                                transformer = tFactory.newTransformer();
                            } catch (TransformerConfigurationException tce) {
                                throw new CustomException("Pogre\u0161ka pri ispisu dokumenta u datoteku. \n"+
                                                tce.getMessage());
                            }
                            // Indented output; each transformer failure is rewrapped as
                            // CustomException so the job reports its message.
                            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                            transformer.setOutputProperty(OutputKeys.ENCODING,xmlEncoding);
                            
                            try {
                                transformer.transform(new DOMSource(xmlData), sr);
                            } catch (TransformerException tce) {
                                throw new CustomException("Pogre\u0161ka pri transformaciji dokumenta \n"+
                                                    tce.getMessage());
                            }
                        } catch (IOException ioe) {
                            throw new CustomException("Pogre\u0161ka pri ispisu dokumenta u datoteku. \n"+
                                                ioe.getMessage());
                        } finally {
                            if (osw != null) {
                                try {
                                    osw.close();
                                    fos.close();
                                } catch (IOException e) {}
                            }
                        }
                    }
                    
                    // Request mode: the document is serialised to bytes, the recipient email is
                    // looked up, and everything is inserted in one transaction.
                    if(trebaIzradaPDF){
                        // uzeti xml dokument u obliku memorijske slike i zapisati ga u tablicu za zahtjeve
                        try {
                            // Uses the same serialisation as the public helper below, including
                            // its un-escaping of the naziv and nazivIzvorniJezik elements.
                            xmlByteArray = getByteArrayXMLDocument(xmlData, xmlEncoding);
                        } catch (TransformerConfigurationException tce) {
                            throw new CustomException("Pogre\u0161ka pri kreiranju transformera: \n"+
                                                      tce.getMessage());
                        } catch (TransformerException te){
                            throw new CustomException("Pogre\u0161ka pri transformaciji dokumenta: \n"+
                                                      te.getMessage());
                        } catch (UnsupportedEncodingException e) {
                            throw new CustomException("Pogre\u0161ka pri transformaciji dokumenta: \n"+
                                                      e.getMessage());
                        }
                        
                        
                        // Replaced by the lookup result; a null result means the stored procedure
                        // gave no address, and that aborts the run at this student.
                        CharField emailPrimatelj = new CharField();
                        emailPrimatelj.setNull();
                        emailPrimatelj = dohvatiEmailPrimatelj(wrapper.sifVU, wrapper.JMBAG);
                        if(emailPrimatelj.isNull()){
                            throw new CustomException("Ne postoji e-mail adresa primatelja dokumenta!");
                        }
                        
                        
                        // The language code and GUID are wrapped as fields so the insert can use
                        // their quoted formatting.
                        CharField cfOznJezik = new CharField();
                        cfOznJezik.setValue(oznJezik);
                        CharField cfGuid = new CharField();
                        cfGuid.setValue(guid);
                        
                        // The flag for several seals decides whether signers are copied into the
                        // request as well.
                        try {
                          executeInsertEDiplomeRequest(xmlByteArray, 
                                                       wrapper.JMBAG, wrapper.sifVU, wrapper.paralelniStudij, 
                                                       cfOznJezik, cfGuid, emailPrimatelj, diplomaPDS.isVisePecata());
                        }catch(IOException ioe){
                            throw new CustomException("Pogre\u0161ka pri bilje\u017eenju zahtjeva za izdavanje dokumenta u bazu podataka. \n"+
                                                       ioe.getMessage());
                        }
                    }   
                }   
                // Advanced once for every visited row, including rows that produced no document,
                // to match the maximum set before the job started.
                longJobThread.dialog.updateProgress();
            }
            
            
            
        } finally {
            // Runs on success, stop and failure alike; an SQL error here is swallowed so any
            // exception from the loop is the one that propagates.
            try {
                zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().fetchAbsolute(zapamtiTekucuPoziciju);
                zavrsetakStudijStudFrame.zavrsetakStudijStudForm.refetch();
            } catch (SQLException e) {}
        }
    }
    
    /**
     * Serialises the document with indentation in the given encoding, decodes the bytes back to a
     * string, turns entity-escaped markup inside the first naziv and nazivIzvorniJezik elements
     * back into real markup, and encodes the result again.
     */
    public static byte[] getByteArrayXMLDocument(Document document, String encoding) 
                                  throws TransformerException, TransformerConfigurationException, UnsupportedEncodingException {
        ByteArrayOutputStream baos = null;
        
        try {
            // 32 KB is only the initial buffer size; the stream grows for larger documents.
            baos = new ByteArrayOutputStream(32*1024);
            StreamResult sr = new StreamResult(baos);
        
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            transformer = tFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING,encoding);

            transformer.transform(new DOMSource(document), sr);
            
            // Throws UnsupportedEncodingException for an encoding name the platform does not know,
            // before any replacement is made.
            String xmlString = baos.toString(encoding);
            
            // Only opening tags that carry a namespace declaration are matched; the end indexes
            // add the closing tag lengths, 8 for "</naziv>" and 20 for "</nazivIzvorniJezik>", so
            // each substring includes its closing tag.
            int beginIndexN = xmlString.indexOf("<naziv xmlns:");
            int endIndexN =  xmlString.indexOf("</naziv>") + 8; 
            int beginIndexNIJ = xmlString.indexOf("<nazivIzvorniJezik xmlns:");
            int endIndexNIJ =   xmlString.indexOf("</nazivIzvorniJezik>") + 20; 
            if (beginIndexN != -1){
                String strNaziv = xmlString.substring(beginIndexN, endIndexN);
                // Un-escaping runs in the order &gt;, &lt;, then &amp;, so text that was
                // "&amp;lt;" after serialization ends up as "<" rather than "&lt;".
                String strNazivNew = strNaziv.replace("&gt;",">").replace("&lt;","<").replace("&amp;","&");
                // For example, a naziv element holding "A &lt;i&gt;B&lt;/i&gt;" becomes "A
                // <i>B</i>" with a real child element; String.replace changes every occurrence of
                // that exact text in the document.
                xmlString = xmlString.replace(strNaziv,strNazivNew) ;
            }
            if (beginIndexNIJ != -1){ 
                String strNazivIzvorniJezik = xmlString.substring(beginIndexNIJ, endIndexNIJ);
                String strNazivIzvorniJezikNew = strNazivIzvorniJezik.replace("&gt;",">").replace("&lt;","<").replace("&amp;","&");
                xmlString =  xmlString.replace(strNazivIzvorniJezik, strNazivIzvorniJezikNew);
            }
            
            // Re-encoded with the same encoding the declaration names, so the returned bytes stay
            // consistent with it.
            byte [] documentByteArray = xmlString.getBytes(encoding);
            
            return documentByteArray;
        }finally{
            if (baos != null) {
              try {
                   baos.close();                   
              } catch (IOException e) {}
            }
        }
    }
    
    /**
     * Records one request in a single transaction on the default connection: the header row, the
     * XML row, the stored procedure call for the request, and, with several seals, the signers.
     * Any SQL error rolls all of it back and is rethrown.
     */
    private void executeInsertEDiplomeRequest(byte[] xmlByteArray, 
                                              CharField jmbag, IntegerField sifVU, CharField paralelniStudij,
                                              CharField oznJezik, CharField guid, CharField emailPrimatelj, boolean visePecata) throws SQLException, IOException {
       LongvarbinaryField xmlField = new LongvarbinaryField();   
       xmlField.setValue(xmlByteArray);  
       
       Connection c = DbManager.getDefaultConnection();
       TransactionManager tm = TransactionManager.getInstance();
       
       try{
          tm.beginWork(c, ApplicationContext.getFullName() + 
                ".INSERT_EDIPLOME_ZAHTJEV_XML_SADRZAJ");
        
          // The login name and current time are filled in by the database and the status starts at
          // 1; visePecata becomes 'D' or 'N'.
          String sql = "INSERT INTO zavDokumZahtjev (" +
                        "  idZahtjev, jmbag, sifVU, paralelniStudij, oznJezik, idVerzijaSadrzaj, sifVrDokum, guid, login_name, sifStatus, vrijemePostavljanje, " +
                        "emailPrimatelj, visePecata " +
                        ")" +
                        "  VALUES ( 0, " + 
                        jmbag.getQuotedFormattedForInsert() + ", " +
                        sifVU.getQuotedFormattedForInsert() + "," +
                        paralelniStudij.getQuotedFormattedForInsert() + ", " +
                        oznJezik.getQuotedFormattedForInsert() + ", "+
                        idVerzijaSadrzajVrDokum + ", " +
                        sifVrDokumZaEDiplome + ", " +
                        guid.getQuotedFormattedForInsert() + ", " +
                        "TRIM(getISVULoginNameForUser()), 1, CURRENT, "+
                        emailPrimatelj.getQuotedFormattedForInsert() + ", "+
                        (visePecata ? "'D'" : "'N'")+ 
                        " )";
                       DbStatement stmt = new DbStatement();
                       stmt.executeUpdate(sql);
                       // The generated id is read from the insert statement before it is closed,
                       // and it links every following row to this request.
                       IntegerField idZahtjevF = new IntegerField();
                       idZahtjevF.setValue(DbManager.getDefaultToolkit().getDatabaseProvider().getSerial(stmt));
                       stmt.close();
          
          DbPreparedStatement pstmt;
	      pstmt = new DbPreparedStatement();
	      // The XML bytes go in as a bound parameter, so binary content of any size is not built
	      // into SQL text.
	      pstmt.prepareStatement("INSERT INTO zavDokumZahtjevDokum (idZahtjev, xml) VALUES ( ?, ? )");
	      pstmt.setValueFromWrapperField(1, idZahtjevF);
	      pstmt.setValueFromWrapperField(2, xmlField);
          pstmt.executeUpdate();
	      pstmt.close();
                       
          // The stored procedure gets the new request id in quoted form.
          String proc = "EXECUTE PROCEDURE ubaciZavDokumZahtjevSadrzajDokumStavkaIzTemp(" +  
          idZahtjevF.getQuotedFormattedForInsert() + ")";
          
          DbStatement procstmt = new DbStatement();
          procstmt.executeUpdate(proc);
          procstmt.close();
                       
          // Signers are copied from the temporary table filled for this student, ordered by rbr,
          // each with status 1 and the current time.
          if(visePecata){
              // unijeti potpisnike
              String sqlIns = "INSERT INTO zavDokumZahtjevPotpisnik " +
                                  "SELECT " + idZahtjevF.getQuotedFormattedForInsert() + " , "+
                                  "sifOrgJed, rbr, OIBPotpisnik , 1 , CURRENT "+
                                  "FROM zavDokumZahtjevPotpisnikTemp ORDER BY rbr ASC"; 
              DbStatement stmt2 = new DbStatement();
              stmt2.executeUpdate(sqlIns);
              stmt2.close();
          }               
          tm.commitWork(c);
       }catch(SQLException sqlException){
          tm.rollbackWork(c);
          throw sqlException;
        }
    }
    
    /**
     * Writes the issue date into the student's stored document date in its own committed
     * transaction.
     */
    private void azurirajDatDokumNaDatIzdavanja(CharField jmbag, IntegerField sifVU, CharField paralelniStudij, 
                                                DateField datDokumZavStudij, DateField datIzdavanja ) throws SQLException{
        // A fresh wrapper is keyed by JMBAG, institution and parallel study and starts with the
        // old date; recording is switched on before the new date is set, then update runs.
        ZavrsetakStudijStudWrapper zss = new ZavrsetakStudijStudWrapper();
        zss.JMBAG.setValue(jmbag.getString());
        zss.sifVU.setValue(sifVU.getInteger());
        zss.paralelniStudij.setValue(paralelniStudij.getString());
        zss.datDokumZavStudij.setValue(datDokumZavStudij.getDate());
        
        Connection c = DbManager.getDefaultConnection();
        TransactionManager tm = TransactionManager.getInstance();
        try{
            tm.beginWork(c, ApplicationContext.getFullName() + ".UPDATE_zavrsetakStudijStud_datDokumZavStudij");
            zss.setModRecording(true);
            zss.datDokumZavStudij.setValue(datIzdavanja.getDate());
            zss.update();
            tm.commitWork(c);
        }catch(SQLException sqlException){
            tm.rollbackWork(c);
            throw sqlException;
        }
        // Reached only after a successful commit; an SQL error leaves the method through the
        // rethrow above.
        zss.setModRecording(false);
    }
    
    
    /**
     * Klasa koja opisuje listu svih postoje\u0107ih jezika
     */
    private class LangList {
        /**
         * Parallel lists: index i of the code list and of the name list describe the same
         * language, and the combo box shows the names in this same order.
         */
        private ArrayList<String> oznJezikList;
        private ArrayList<String> nazJezikList;
        private int langCount;
        
        public LangList() {
            oznJezikList = new ArrayList<String>();
            nazJezikList = new ArrayList<String>();
            langCount = 0;
            loadLang();
        }
        
        /**
         * Linear search by display name returning the code at the same index; for codes [hr, en]
         * and names [Hrvatski, English], "English" gives "en", and an unknown name gives the first
         * code, which assumes at least one language was loaded.
         */
        public String getOznJezik(String nazJezik) {
            for (int i = 0; i < nazJezikList.size(); i++) {
                if (nazJezikList.get(i).equals(nazJezik)) {
                    return oznJezikList.get(i);
                }
            }
            
            return oznJezikList.get(0);
        }
        
        /**
         * Reverse lookup by code with the same fallback to the first entry, so an unknown stored
         * code selects the first listed language.
         */
        public String getNazJezik(String oznJezik) {
            for (int i = 0; i < oznJezikList.size(); i++) {
                if (oznJezikList.get(i).equals(oznJezik)) {
                    return nazJezikList.get(i);
                }
            }
            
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
         * Rows come ordered by defJezik and then name, which decides which language sits at index
         * 0 and is used as the fallback.
         */
        private void loadLang() {
            DbCursor dbc = new DbCursor();
            CharField oznJezik = new CharField();
            CharField nazJezik = new CharField();
            langCount = 0;
            
            try {
                dbc.openAndRelease(
                    "SELECT oznJezik, nazJezik " +
                    "FROM jezik "+ 
                    "  ORDER BY defJezik, nazJezik ",
                    new WrapperField[] {oznJezik, nazJezik}
                );
                
                while(dbc.fetchNext()) {
                    oznJezikList.add(oznJezik.getString());
                    nazJezikList.add(nazJezik.getString());
                    langCount++;
                }
            } catch (SQLException e) {
                // On an SQL error any rows already read are discarded and a single Croatian entry
                // is used, so the lists stay aligned.
                oznJezikList.clear();
                nazJezikList.clear();
                oznJezikList.add("hr");
                nazJezikList.add("Hrvatski");
                langCount = 1;
            }
        }
    }
    
    /**
     * Dijaloge za prikaz napretka u radu.
     * Dodaje dodatni label za prikaz broja grešaka.
     */
    private class ExtendedLongJobDialog extends LongJobDialog {
        /**
         * Extra labels in the errors strip: a counter pair visible at first, and a JMBAG pair
         * hidden until setErrorHappend swaps them.
         */
        JLabel lab;
        JLabel labCounter;
        JLabel labJmbag;
        JLabel labJmbagCurrent;
        
        public ExtendedLongJobDialog(Frame parent,
                                     Component parentComponent,
                                     String messageString,
                                     Component messageComponent, 
                                     int type) {
            super(parent, parentComponent, messageString, messageComponent, type);
        }
        
        /**
         * Builds the superclass progress panel first, then adds the errors strip at the top with
         * the same compound border style as the form; it also assigns the inherited empty and
         * defaultBorder fields.
         */
        protected void constructProgressMessagePanel() {
            super.constructProgressMessagePanel();
            lab = new JLabel("  Prona\u0111eno pogre\u0161aka :   ");
            labCounter = new JLabel(" ");
            labCounter.setForeground(dataColor);
            labJmbag = new JLabel("  Gre\u0161ka se dogodila na studentu s JMBAG-om :   ");
            labJmbag.setVisible(false);
            labJmbagCurrent = new JLabel(" ");
            labJmbagCurrent.setForeground(dataColor);
            labJmbagCurrent.setVisible(false);
            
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
            errorsPanel.add(labJmbag);
            errorsPanel.add(labJmbagCurrent);
            
            mainPane.add(errorsPanel, BorderLayout.NORTH);
            
            // Starts with counter 0 and an empty JMBAG.
            setErrorCounter(0);
            setJmbagCurrent("");
        }
        
        /**
         * Called from the job thread, so the label change is posted to the Swing event thread; the
         * count is copied into a final local for the Runnable.
         */
        public void setErrorCounter(int count) {
            final int c = count;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    labCounter.setText(Integer.toString(c));
                }
            });
        }
        
        /**
         * Posted to the event thread like the counter; the JMBAG text stays hidden until an error
         * makes its label visible.
         */
        public void setJmbagCurrent(String jmbag) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    labJmbagCurrent.setText(jmbag);
                }
            });
        }
        
        /**
         * After an error the counter is hidden and the failing student's JMBAG shown, which is the
         * one set last by createXml.
         */
        public void setErrorHappend(){
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {                    
                    lab.setVisible(false);
                    labCounter.setVisible(false);
                    labJmbag.setVisible(true);
                    labJmbagCurrent.setVisible(true);                    
                }
            });
        }
    }
    
    /**
     * Creates a temp file named tmp*.xml that the JVM deletes on exit; an IO failure becomes a
     * CustomException with the original message.
     */
    private File getTempFile() throws CustomException {
        File xmlTempFile = null;
        try {
            xmlTempFile =  File.createTempFile("tmp", ".xml");
            xmlTempFile.deleteOnExit();
            
        } catch(IOException io) {
            throw new CustomException("Nije uspjelo otvaranje privremene datoteke:\n" +
                                      io.getMessage());
        }
        
        return (xmlTempFile);
    }
    
    
    /**
     * Lays out the form on a grid bag: the file path row only in file mode, then code page and
     * language side by side, then the content choice, then the issue date.
     */
    public void populate(JPanel printXmlPanel) {
        this.printXmlPanel = printXmlPanel;
        
        filePathTextField = new JTextField("", 25);
        JButton chooseFileButton = new JButton(" ... ");
        // The "..." button opens the file chooser; a cancelled chooser returns null and the text
        // field keeps its value.
        ActionListener l = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String fileName = getXmlFilePath();
                if (fileName != null) {
                    filePathTextField.setText(fileName);
                }
            }
        };
        chooseFileButton.addActionListener(l);
        
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        
        printXmlPanel.setLayout(gbl);
        gbc.insets = new Insets(6, 6, 6, 6);

        if (!zapisiZahtjevIzradaPdf) {
            // Present only in file mode, spanning both columns; in request mode the text field
            // exists but is never shown.
            JPanel filePathPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            filePathPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            filePathPanel.setBorder(getTitledBorder("Naziv datoteke za pohranu XML dokumenta"));
            filePathPanel.add(filePathTextField);
            filePathPanel.add(chooseFileButton);
            gbc.gridx = 0;
            gbc.gridwidth = 2;
            gbc.gridheight = 1;
            gbc.anchor = GridBagConstraints.LINE_START;
            printXmlPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            gbl.setConstraints(filePathPanel, gbc);
            printXmlPanel.add(filePathPanel);
        }

        JPanel codePagePanel = new JPanel();
        codePagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        codePagePanel.setMaximumSize(new Dimension(80, Short.MAX_VALUE));
        codePagePanel.setLayout(new GridLayout(2, 1, 0, 5));
        codePagePanel.setBorder(getTitledBorder("Kodna stranica"));
        ButtonGroup codePageGroup = new ButtonGroup();
        utf8RadioButton = new JRadioButton(UTF8);
        codePageGroup.add(utf8RadioButton);
        codePagePanel.add(utf8RadioButton);
        iso8859_2RadioButton = new JRadioButton(ISO8859_2);
        // The ISO button is disabled, so UTF-8 is the only code page a user can pick.
        iso8859_2RadioButton.setEnabled(false);
        codePageGroup.add(iso8859_2RadioButton);
        codePagePanel.add(iso8859_2RadioButton);
        
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbl.setConstraints(codePagePanel, gbc);
        printXmlPanel.add(codePagePanel);
        
        
        JPanel langPanel = new JPanel();
        GridBagLayout gblLangPanel = new GridBagLayout();
        GridBagConstraints gbcLangPanel = new GridBagConstraints();
        
        langPanel.setLayout(gblLangPanel);
        langPanel.setBorder(getTitledBorder("Odabir jezika"));
        langPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        langComboBox = new JComboBox();
        // Filled with display names in LangList order, which keeps combo items aligned with the
        // code list used by getOznJezik.
        ArrayList langArray = langList.getNazJezikList();
        for (int i = 0; i < langArray.size(); i++) {
            langComboBox.addItem((String)langArray.get(i));
        }
        gbcLangPanel.gridx = 0;
        gbcLangPanel.gridy = 0;
        gbcLangPanel.anchor = GridBagConstraints.LINE_START;
        gblLangPanel.setConstraints(langComboBox, gbcLangPanel);
        langPanel.add(langComboBox);
        
        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.LINE_START;
        // Zero insets place the language panel tight next to the code page panel in the same row;
        // the insets are set back to 6 for the rows below.
        gbc.insets = new Insets(0, 0, 0, 0);
        gbl.setConstraints(langPanel, gbc);
        printXmlPanel.add(langPanel);
        gbc.gridy++;
        
        
        
        JPanel reportContentTuplePanel = new JPanel();
        reportContentTuplePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        reportContentTuplePanel.setLayout(new GridLayout(2, 1, 0, 5));
        reportContentTuplePanel.setBorder(getTitledBorder("Sadr\u017eaj"));
        ButtonGroup singleTupleGroup = new ButtonGroup();
        allTuplesRadioButton = new JRadioButton(REPORT_ALL_TUPLES);
        singleTupleGroup.add(allTuplesRadioButton);
        reportContentTuplePanel.add(allTuplesRadioButton);
        singleTupleRadioButton = new JRadioButton(REPORT_SINGLE_TUPLE);
        singleTupleGroup.add(singleTupleRadioButton);
        reportContentTuplePanel.add(singleTupleRadioButton);
        
        gbc.gridx = 0;
        // Fixed to row 2; the increments around it move the issue date panel to row 3.
        gbc.gridy = 2;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets = new Insets(6, 6, 6, 6);
        gbl.setConstraints(reportContentTuplePanel, gbc);
        printXmlPanel.add(reportContentTuplePanel);
        gbc.gridy++;
        
        
        
        JPanel datumIzdavanjaPanel = new JPanel();
        datumIzdavanjaPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        datumIzdavanjaPanel.setLayout(new GridLayout(1, 10, 0, 0));
        datumIzdavanjaPanel.setBorder(getTitledBorder("Datum izdavanja"));
        // Twelve columns hold a dd.mm.yyyy date; the text is only checked later, when createXml
        // parses it.
        tfDatumIzdavanja = new JTextField(12);
        datumIzdavanjaPanel.add(tfDatumIzdavanja);
        JLabel datumLabel = new JLabel("   ( format: dd.mm.gggg )  ");
        datumIzdavanjaPanel.add(datumLabel);
        
        gbc.gridx = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.LINE_START;
        gbl.setConstraints(datumIzdavanjaPanel, gbc);
        printXmlPanel.add(datumIzdavanjaPanel);
        gbc.gridy++;
        
    }
    
    /**
     * An empty stored value means unset and is replaced by the default; each value is then pushed
     * into its widget.
     */
    protected void loadProperties() {
        xmlCodePage = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_CODE_PAGE));
        if (xmlCodePage.equals("")) {
            xmlCodePage = DEFAULT_XML_REPORT_CODE_PAGE;
        }
        
        if (xmlCodePage.equals(ISO8859_2)) {
            iso8859_2RadioButton.setSelected(true);
        } else {
            utf8RadioButton.setSelected(true);
        }
        utf8RadioButton.setSelected(true);
        
        String nazReportLanguage = null;
        // The stored value is a language code and is mapped to a display name for the combo box;
        // an unknown code selects the first listed language.
        reportLanguage = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_LANGUAGE));
        if (reportLanguage.equals("")) {
            nazReportLanguage = DEFAULT_REPORT_LANGUAGE;
        } else {
            nazReportLanguage = langList.getNazJezik(reportLanguage);
        }
        langComboBox.setSelectedItem(nazReportLanguage);
        
        // A local with the field's name shadows it here; the result is copied into the field and,
        // in file mode, shown in the text field.
        String saveFilePath = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_FILEPATH));
        if (saveFilePath.equals("")) {
            saveFilePath = DEFAULT_XML_REPORT_FILEPATH;
        }
        this.saveFilePath = saveFilePath;
        if(!zapisiZahtjevIzradaPdf){
            filePathTextField.setText(this.saveFilePath);
            filePathTextField.setEnabled(true);
        }
        
        // Any stored text other than the all-records label selects the single-record button.
        reportContent = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_CONTENT));
        if (reportContent.equals("")) {
            reportContent = DEFAULT_XML_REPORT_CONTENT;
        }
        if (reportContent.equals(REPORT_ALL_TUPLES)) {
            allTuplesRadioButton.setSelected(true);
        } else {
            singleTupleRadioButton.setSelected(true);
        }
    }
    
    /**
     * Copies widget state into the fields createXml reads and stores the choices as user
     * properties; showDialog calls it after ok, just before the job starts.
     */
    protected void saveProperties() {
        // In request mode the path is left unchanged, so the field keeps the value loadProperties
        // read.
        if(!zapisiZahtjevIzradaPdf) {
            String saveFilePath = filePathTextField.getText();
            UserPropertyManager.setUserProperty(getPropName(XML_REPORT_FILEPATH), saveFilePath);
            this.saveFilePath = saveFilePath;
        }
        
        String nazReportLanguage = (String)langComboBox.getSelectedItem();
        // The selected display name is converted to its code, and the code is what gets stored.
        reportLanguage = langList.getOznJezik(nazReportLanguage);
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_LANGUAGE), reportLanguage);

        xmlCodePage = (utf8RadioButton.isSelected() ? UTF8 : ISO8859_2);
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CODE_PAGE), xmlCodePage);
        
        // The issue date is kept in the field only, not as a property.
        reportDatumIzdavanja = tfDatumIzdavanja.getText();
        
        if (allTuplesRadioButton.isSelected()) {
            reportContent = REPORT_ALL_TUPLES;
        } else {
            reportContent = REPORT_SINGLE_TUPLE;
        }
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CONTENT), reportContent);

    }
    
    /**
     * Starts the chooser in the parent directory of the current path and returns the chosen file's
     * path, or null when the user does not approve.
     */
    private String getXmlFilePath() {
        File file = new File(saveFilePath);
        File dir = file.getParentFile();
        XmlFileChooser xfc = new XmlFileChooser(dir);
        xfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        xfc.setDialogTitle("Odabir imena datoteke za pohranu xml dokumenta");
        xfc.setApproveButtonToolTipText("XML dokument zapi\u0161i u datoteku");

        int returnVal = xfc.showDialog(zavrsetakStudijStudFrame, "Spremi");
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            String newFilePath = xfc.getSelectedFile().getPath();
            UserPropertyManager.setUserProperty(XML_REPORT_FILEPATH, newFilePath);
            
            return newFilePath;
        }
        
        return null;
    }
    
    /**
     * Checks only in file mode: the name must be non-blank and not an existing directory, its
     * directory must exist or be created, and an existing file is overwritten only after
     * confirmation.
     */
    protected boolean checkProperties() {
        if(!zapisiZahtjevIzradaPdf) {
            String txt = filePathTextField.getText();
            if (txt.trim().length() == 0) {
                MessageDialog.error(printXmlPanel, "\nIme datoteke se mora navesti.\n");
                return false;
            }
            File file;
            file = new File(txt);
            if (file.exists() && file.isDirectory()) {
                MessageDialog.error(printXmlPanel, 
                                    "\nKao ime datoteke se ne smije navesti ime postoje\u0107eg kazala (direktorija)\n");
                return false;
            }
            File directory = file.getParentFile();
            // A bare file name has no parent, so the directory check is skipped and the path
            // resolves against the working directory.
            if (directory != null) {
                boolean dirExists = PathChecker.checkAndCreateDirWithDialog(directory,printXmlPanel);
                if (!dirExists) {
                   return false;
                }
            }
            
            if (file.exists()) {
                boolean doOverwrite = 
                    MessageDialog.askConfirm(printXmlPanel, 
                                             "\nDatoteka\n     " + file.getPath() +
                                             "\nve\u0107 postoji. \u017delite li prebrisati postoje\u0107u datoteku?\n\n",
                                             "Prebrisati postoje\u0107u datoteku?");
                if (!doOverwrite) {
                    return false;
                }
            }
            
            // Opening and closing the stream proves the file can be written; it creates the file
            // or truncates an existing one to zero bytes, and as documents go to GUID-named files,
            // this file stays empty.
            try {
                FileOutputStream fos = new FileOutputStream(txt);
                fos.close();
            } catch (java.io.FileNotFoundException e) {
                MessageDialog.error(printXmlPanel, 
                        "\nDatoteku " + txt + "\nnije mogu\u0107e otvoriti za zapisivanje.\n\n" +
                        "(" + e.toString() + ")");
                return false;
            } catch (java.io.IOException e) {
                MessageDialog.error(printXmlPanel, 
                        "\nDatoteku " + txt + "\nnije mogu\u0107e otvoriti za zapisivanje.\n\n" +
                        "(" + e.toString() + ")");
                return false;
            }
        }
        return true;
    }
    
    /**
     * Etched titled border with 10 pixels of inner padding on the left and right, used for every
     * group in the form.
     */
    private Border getTitledBorder(String title) {
        Border etched = BorderFactory.createEtchedBorder();
        Border empty = BorderFactory.createEmptyBorder(0, 10, 0, 10);
        Border titled = 
            BorderFactory.createTitledBorder(etched, title);
        
        return BorderFactory.createCompoundBorder(titled, empty);
    }
    
    /**
     * For prop "print.suppReportLanguage" and vrstaRep "X" this asks the frame for the property
     * name of "print.suppReportLanguage_X".
     */
    protected final String getPropName(String prop) {
        return (zavrsetakStudijStudFrame.getPropertyName(prop + "_" + vrstaRep));
    }
    
    
    /**
     * Centres the dialog on the frame and shows it; when it returns without OK nothing is saved or
     * run, otherwise settings are saved first so the job sees them.
     */
    public final void showDialog() {
        setLocation(GUIApplicationContext.getCenteredOnParent(this, zavrsetakStudijStudFrame));
        setVisible(true);
        if (isCanceled()) {
            return;
        }
        saveProperties();
        executeProgressJobGenData(); 
    }
  
    /**
     * Sets the document kind and asks the database for its current content version; a missing
     * version or an SQL error is shown to the user and returns false, which stops generation.
     */
    public boolean dohvatiVrDokumZaEDiplomeIdVerzijaSadrzaj(){
        // dohvatiti \u0161ifru vrste dokumenta za diplomski ispit 
        sifVrDokumZaEDiplome = Integer.valueOf(32); //vrDokument Sifra = 32
        // The procedure returns a smallint that is kept as an Integer and later written into each
        // request row as text.
        try {
           SmallintField p_idVerzijaSadrzaj = new SmallintField();
           p_idVerzijaSadrzaj.setNull();
       
           DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getVerzijaSadrzajVrDokum( "+sifVrDokumZaEDiplome+")",
                           new WrapperField[]{p_idVerzijaSadrzaj});
           if(p_idVerzijaSadrzaj.isNull()){
               MessageDialog.error(printXmlPanel, "Nije opisan sadr\u017eaj dokumenta vrste "+sifVrDokumZaEDiplome+"!");       
               return false;
           }else {
               idVerzijaSadrzajVrDokum = p_idVerzijaSadrzaj.getInteger();
               return true;
           }
        }catch(SQLException e){
              MessageDialog.error(printXmlPanel, e.toString());       
              return false;  
        }    
    }
    
    /**
     * Reads the base URL shown in the success message; only an SQL error stops generation, a
     * returned value is not checked further.
     */
    private boolean dohvatiEDiplomeUrl(){
        try {
            eDiplomeAppBaseUrl = DbManager.getDatabaseProperty("eDiplome.appBaseUrl");
            return true;
        } catch (SQLException e) {
            MessageDialog.error(zavrsetakStudijStudFrame, e.toString());
            return false;
        }
    }
    
    /**
     * Any error from the drop is ignored so generation continues whether or not the table existed;
     * a failure of the create propagates and aborts the run.
     */
    private void createTempTableStavke() throws SQLException {
      try {
        DbStatement.executeUpdateAndRelease(
            "DROP TABLE IF EXISTS zavDokumSadrzajStavkaTemp");
      } catch (SQLException e) {}
        
      // Columns for document items: kind, item name, order number, value up to 5000 characters,
      // and the order number of the parent item.
      String createTableSql = "CREATE TEMP TABLE zavDokumSadrzajStavkaTemp ( " +
                                    "sifVrDokum            SMALLINT         NOT NULL, " +
                                    "nazStavka             CHAR(255)        NOT NULL, " +
                                          "redniBroj             SMALLINT         , " +
                                          "vrijednost            LVARCHAR(5000)   , " +
                                          "redniBrojRoditelj     SMALLINT         " +
                            ") WITH NO LOG";
      DbStatement.executeUpdateAndRelease(createTableSql);
    }
    
    /**
     * Same drop-then-create pattern for signers: organisational unit, order rbr and signer OIB,
     * all required; executeInsertEDiplomeRequest copies these rows in rbr order.
     */
    private void createTempTablePotpisnici() throws SQLException {
       try {
         DbStatement.executeUpdateAndRelease(
           "DROP TABLE IF EXISTS zavDokumZahtjevPotpisnikTemp");
       } catch (SQLException e) {}
           String createTableSql = "CREATE TEMP TABLE zavDokumZahtjevPotpisnikTemp ( " +
                                        "sifOrgJed       INTEGER     NOT NULL, "+
                                        "rbr             SMALLINT    NOT NULL, "+
                                        "OIBPotpisnik    CHAR(11)    NOT NULL) "+
                                   "WITH NO LOG";
           DbStatement.executeUpdateAndRelease(createTableSql);
    }
    
    /**
     * Both arguments are inserted in quoted form; the result field starts null, so a procedure
     * that returns no address leaves it null and the caller aborts.
     */
    private CharField dohvatiEmailPrimatelj(IntegerField sifVU, CharField jmbag) throws SQLException {
       CharField p_emailPrimatelj = new CharField();
       p_emailPrimatelj.setNull();
       
       DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getEmailPrimateljZavDokum( "+
                                            sifVU.getQuotedFormattedForInsert() + ", "+
                                            jmbag.getQuotedFormattedForInsert() + ")",
                        new WrapperField[]{p_emailPrimatelj});
       return p_emailPrimatelj;   
    }
    
    /**
     * Both the registry code and the OIB must be returned; if either is null, or the call fails,
     * the user gets a message and false stops generation.
     */
    private boolean dohvatiOibSifVUUpisnik(Integer sifVU) {
        try {
            IntegerField p_sifVUUpisnik = new IntegerField();
            CharField p_oibVU = new CharField();
            p_sifVUUpisnik.setNull();
            p_oibVU.setNull();
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSifUpisnikOIBZaVU( "+sifVU +")",
                new WrapperField[]{p_sifVUUpisnik, p_oibVU});
            if(p_sifVUUpisnik.isNull() || p_oibVU.isNull()){
                MessageDialog.error(printXmlPanel, "Generiranje zahtjeva nije mogu\u0107e!\n Visoko u\u010dili\u0161te nema evidentiran OIB i/ili \u0161ifru iz Upisnika.");
                return false;
            }
            sifVUUpisnik = p_sifVUUpisnik.getInteger();
            oibVU = p_oibVU.getString();
            return true;
        }catch(SQLException e){
            MessageDialog.error(printXmlPanel, e.toString());
            return false;
        }
    }
    
    // "H" + sifVUUpisnik (8 znamenki) + "-" + GGGGMMDD + "-" + generirani UUID
    private String generateGuid(Integer sifVUUpisnik) {
        // Worked example: registry code 1234 is padded to 00001234, giving H00001234-, then the
        // current local date as yyyyMMdd, a dash and a random 36-character UUID, 55 characters in
        // all; codes longer than 8 digits are not cut.
        String guid = "H";
        String sifVUUpisnikString = sifVUUpisnik.toString().trim();
        while(sifVUUpisnikString.length() < 8){
           sifVUUpisnikString = "0" + sifVUUpisnikString;
        }
        guid = guid + sifVUUpisnikString+"-";
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date d = new Date();
        guid = guid + sdf.format(d)+"-";
        
        UUID uuid = UUID.randomUUID();
        guid = guid + uuid;
        
        return guid;
    }
}
