/*
 * Lets the user choose settings for generating final study documents, either a supplement when
 * vrstaRep is "esuppxml" or a diploma otherwise. For the row shown in the owning frame's form, or
 * for every fetched row, it builds one XML document per eligible student. Each document is either
 * written to a GUID-named file or stored in the database as a request for a PDF document.
 * showDialog drives the flow: once the dialog is accepted, saveProperties copies the controls into
 * fields. executeProgressJobGenData then looks up the institution's registry code, the document
 * content version and the service URL, and runs createXml on a LongJobThread behind an
 * ExtendedLongJobDialog. createXml moves the form's shared DbCursor and restores the original
 * position in a finally block.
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
import isvu.util.xml.stud.EDiploma;
import isvu.util.xml.stud.ESupplement;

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
 * Klasa modelira dijalog koji sluzi za upravljanje postavkama ispisa
 * zavrsnih dokumenata u XML datoteku.
 */
public class ZavrsetakStudijaEZavDokumXmlReportDialog
    extends BasicDialog
    implements PrintProperties
{
	/**
	 * Report kind. "esuppxml" selects the supplement path with its font options, and createXml
	 * treats "ediplomaxml" as the diploma path, which may also rewrite document dates.
	 */
	private String vrstaRep;
	/**
	 * When true, each document goes through a temporary file into database request tables and the
	 * file path panel is not shown. When false, documents are written to a directory on disk.
	 */
	private boolean zapisiZahtjevIzradaPdf;
	/**
	 * Owning frame. It supplies the parent window, property names, the form whose cursor and
	 * wrapper createXml walks, and the tuple count used for the progress maximum.
	 */
	private ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame;

	/** Panel za prikaz postavki za XML ispis */
	private JPanel printXmlPanel;
	
    /**
     * Path taken from the settings panel. When writing files only its parent directory is used,
     * because every document gets its own GUID-based name in that directory.
     */
    private String saveFilePath;
    /**
     * Encoding name used both for the OutputStreamWriter and for the XML declaration of every
     * output document, so the bytes and the declared encoding agree.
     */
    private String xmlCodePage;
    /**
     * Holds the language code (oznJezik), not the display name. LangList converts it from and to
     * the combo box entry.
     */
    private String reportLanguage;
    /**
     * Holds REPORT_ALL_TUPLES or REPORT_SINGLE_TUPLE. It is compared by string equality to decide
     * which rows are processed and what the progress maximum is.
     */
    private String reportContent;
    /**
     * Raw text of the issue-date field, parsed only in createXml. An empty string means no issue
     * date.
     */
    private String reportDatumIzdavanja;

    /**
     * Either "default" or "small". It is written into the konfiguracija element as the
     * predmeti_font attribute.
     */
    private String reportPredmetiFont;
    /**
     * Either "default", "small" or "large". It is written into the konfiguracija element as the
     * poglavlje_4_2_font attribute.
     */
    private String reportP42Font;

    /**
     * Display labels that are persisted as settings, unlike the short codes above, which go into
     * the XML.
     */
    private String reportPredmetiFontName;
    private String reportP24FontName;
    
    /**
     * Passed unchanged to the init method of ESupplement or EDiploma for every row.
     */
    private boolean podaciNaDatumIzdavanja = false;

    /**
     * Base property keys. getPropName appends "_" and vrstaRep, so diploma and supplement settings
     * are stored under separate keys.
     */
    private static final String XML_REPORT_FILEPATH
        = "print.suppReportFilepath";

    private static final String XML_REPORT_CODE_PAGE
        = "print.suppReportCodePage";

    private static final String XML_REPORT_LANGUAGE
        = "print.suppReportLanguage";

    private static final String XML_REPORT_CONTENT
        = "print.suppReportContent";

    private static final String XML_REPORT_P42FONT
		= "print.p42FONT";
    
    private static final String XML_REPORT_PREDMETI_FONT
		= "print.predFont";

    private static final String DEFAULT_XML_REPORT_FILEPATH = "";
    private static final String UTF8 = "UTF-8";
    private static final String ISO8859_2 = "ISO-8859-2";

    private static final String DEFAULT_XML_REPORT_CODE_PAGE
        = UTF8;

    /**
     * Used both as the radio button text and as the stored property value. If the wording changes,
     * previously stored values no longer match and loadProperties falls back to the single-record
     * choice.
     */
    private static final String REPORT_ALL_TUPLES
        = "Svi dohvaćeni zapisi za koje se dokument može izdati";

    private static final String REPORT_SINGLE_TUPLE
        = "Samo prikazani zapis";

    private static final String DEFAULT_XML_REPORT_CONTENT
        = REPORT_ALL_TUPLES;

    /**
     * The font labels are also stored verbatim. loadProperties matches the small and large labels
     * and treats any other stored text as the automatic default.
     */
    private static final String REPORT_p42_FONT_DEFAULT
		= "Određeno automatski";

    private static final String REPORT_p42_FONT_SMALL
		= "Manji font";

    private static final String REPORT_p42_FONT_LARGE
		= "Veći font";

    private static final String REPORT_PREDMETI_FONT_DEFAULT
	= "Određeno automatski";

    private static final String REPORT_PREDMETI_FONT_SMALL
	= "Manji font";

    /**
     * Display name selected when no language is stored. It must equal an entry loaded into
     * langComboBox, otherwise the selection has no effect.
     */
    private static final String DEFAULT_REPORT_LANGUAGE
        = "Hrvatski";
    
    /**
     * Shared language list, rebuilt from the jezik table each time the dialog is constructed.
     */
    private static LangList langList;
    
    /**
     * Base address of the document service. It is read from a database property before each run
     * and shown in the success message for PDF requests.
     */
    private static String eDiplomeAppBaseUrl = null;

    /**
     * Stays true unless ok() passes checkProperties, so closing the dialog any other way skips
     * both saving and generation.
     */
    private boolean canceled = true;

    /**
     * Filled by the three lookups at the start of executeProgressJobGenData and read later by the
     * job thread. idVerzijaSadrzajVrDokum and sifVrDokumZaEDiplome go into each request row, and
     * sifVUUpisnik goes into each GUID.
     */
    private Integer idVerzijaSadrzajVrDokum = null;
    private Integer sifVrDokumZaEDiplome = null;
    private String oibVU = null;
    private Integer sifVU = null;
    private Integer sifVUUpisnik = null;

    /**
     * Two parallel lists of language codes and names, kept aligned by index. The constructor fills
     * them once.
     */
    private class LangList{
    	private ArrayList<String> oznJezikList;
    	private ArrayList<String> nazJezikList;
    	private int langCount;
    	
    	public LangList(){
    		oznJezikList = new ArrayList<String>();
    		nazJezikList = new ArrayList<String>();
    		langCount = 0;
            loadLang();
    	}

    	/**
    	 * Linear search by name that returns the code at the same index. An unknown name yields
    	 * the code of the first row, which is the first language in defJezik order.
    	 */
    	public String getOznJezik(String nazJezik){
        	for(int i=0;i<nazJezikList.size();i++)
        		if(nazJezikList.get(i).equals(nazJezik) )
        			return oznJezikList.get(i);
        	return oznJezikList.get(0);
        }
    	
    	/**
    	 * Mirror of getOznJezik: an unknown code maps to the first name. A stored code that has
    	 * since disappeared from the table therefore preselects the first language.
    	 */
    	public String getNazJezik(String oznJezik){
        	for(int i=0;i<oznJezikList.size();i++)
        		if(oznJezikList.get(i).equals(oznJezik) )
        			return nazJezikList.get(i);
        	return nazJezikList.get(0);
        }
    	
    	public ArrayList<String> getOznJezikList(){
        		return oznJezikList;
    	}
    	
    	public ArrayList<String> getNazJezikList(){
    		return nazJezikList;
    	}
    	
    	public int getLangCount(){
            return langCount;
        }

        //uchuva listu na jezicite 
        private void loadLang(){
            DbCursor dbc = new DbCursor();
            CharField oznJezik = new CharField();
            CharField nazJezik = new CharField();

            langCount=0;

            try {
                dbc.openAndRelease("SELECT oznJezik, nazJezik FROM jezik " +
                                   "  ORDER BY defJezik, nazJezik ",
                                   new WrapperField[] { oznJezik, nazJezik });

                // langCount is incremented together with each pair of list additions, so it always
                // equals the size of both lists.
                while (dbc.fetchNext()) {
                    oznJezikList.add( oznJezik.getString() );
                    nazJezikList.add( nazJezik.getString() );
                    langCount++;
                }
            }
            catch (SQLException e) {
            	oznJezikList.clear();
            	nazJezikList.clear();
            	oznJezikList.add("hr");
            	nazJezikList.add("Hrvatski");
            	langCount=1;
            }
        }
    }
    
    /**
     * Dijalog napretka koji dodatno prikazuje broj pogresaka
     * i JMBAG studenta na kojem se pogreska dogodila.
     */
    private class ExtendedLongJobDialog
    	extends LongJobDialog {

        /**
         * lab and labCounter show the running error count. labJmbag and labJmbagCurrent show the
         * student being processed but stay hidden until setErrorHappend swaps the two pairs.
         */
        JLabel lab;
        JLabel labCounter;
        
        JLabel labJmbag;
        JLabel labJmbagCurrent;
        
        public ExtendedLongJobDialog(Frame parent, Component parentComponent, String messageString, Component messageComponent, int type){
            super(parent, parentComponent, messageString, messageComponent, type);
        }
        
        /**
         * Adds an extra bordered row at the north of mainPane to the base progress panel. The
         * inherited empty and defaultBorder fields are reassigned here as a side effect.
         */
        protected void constructProgressMessagePanel() {
            super.constructProgressMessagePanel();
            

            // Novi paneli za poruke
            lab = new JLabel("  Pronađeno pogrešaka :   ");
            labCounter = new JLabel(" ");
            labCounter.setForeground(dataColor);
            
            labJmbag = new JLabel("  Greška se dogodila na studentu s JMBAG-om :   ");
            labJmbag.setVisible(false);
            labJmbagCurrent = new JLabel(" ");
            labJmbagCurrent.setForeground(dataColor);
            labJmbagCurrent.setVisible(false);
            
            JPanel errorsPanel = new JPanel();

            Border etched = BorderFactory.createEtchedBorder();
            // Padding on both sides of the etched line gives the error row the same framed look as
            // the rest of the progress panel.
            empty = BorderFactory.createEmptyBorder(6,6,6,6);
            Border compound = BorderFactory.createCompoundBorder(empty, etched);
            Border empty2 = BorderFactory.createEmptyBorder(6,6,6,6);
            defaultBorder = BorderFactory.createCompoundBorder(compound, empty2);
            
            errorsPanel.setBorder(defaultBorder);

            errorsPanel.setLayout(new BoxLayout(errorsPanel, BoxLayout.X_AXIS));

            errorsPanel.add(lab);

            errorsPanel.add(labCounter);

            errorsPanel.add(labJmbag);

            errorsPanel.add(labJmbagCurrent);
            
            mainPane.add(errorsPanel,BorderLayout.NORTH);

            // Initial values go through the same invokeLater setters that the worker thread uses
            // later.
            setErrorCounter(0);
            setJmbagCurrent("");
            
        }
        
        /**
         * Called from the job thread, so the label change is queued on the event dispatch thread
         * instead of touching Swing from the worker.
         */
        public void setErrorCounter(final int count)
        {
            final int c=count;

            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    labCounter.setText(Integer.toString(c));
                }
            });
        }
        
        /**
         * createXml calls this before checking each row, so after a failure the label holds the
         * JMBAG of the row that threw.
         */
        public void setJmbagCurrent(final String jmbag)
        {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    labJmbagCurrent.setText(jmbag);
                }
            });
        }
        
        /**
         * Hides the error counter and reveals the JMBAG label pair. The user then sees which
         * student the job stopped on instead of a count.
         */
        public void setErrorHappend()
        {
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
	 * Built in populate in every mode, but added to the panel only when documents are written to
	 * files.
	 */
	private JTextField filePathTextField;

	private JRadioButton utf8RadioButton;

	private JRadioButton iso8859_2RadioButton;
	
	/**
	 * Holds the display names from LangList. saveProperties maps the selected name back to a code.
	 */
	private JComboBox langComboBox;

	private JRadioButton allTuplesRadioButton;

	private JRadioButton singleTupleRadioButton;

	private JRadioButton p42FontDefaultRadioButton;

	private JRadioButton p42FontSmallRadioButton;
	
	private JRadioButton p42FontLargeRadioButton;

	private JRadioButton predmetiFontDefaultRadioButton;

	private JRadioButton predmetiFontSmallRadioButton;

	/**
	 * Free-text issue date, shown with a dd.mm.gggg hint and parsed only when the job runs.
	 */
	private JTextField tfDatumIzdavanja;

	/**
     * Konstruktor za dijalog u ovisnosti o vrsta izlaza
     * @param vrstaRep String
     * @param sifVU Integer
     * @param zapisiZahtjevIzradaPdf boolean
     * @param zavrsetakStudijStudFrame ZavrsetakStudijStudMDFrame
     */
	public ZavrsetakStudijaEZavDokumXmlReportDialog(
		String vrstaRep,
		Integer sifVU,
		boolean zapisiZahtjevIzradaPdf,
		ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame)
	{
		// Both the window title and the OK button text depend on whether PDF requests or XML files
		// are produced.
		super(	
			zavrsetakStudijStudFrame.getMainFrame(),
			zapisiZahtjevIzradaPdf ? "Izbor postavki za dohvat podataka i evidenciju zahtjeva za izradu PDF dokumenta" : "Izbor postavki za dohvat podataka i zapisivanje u XML dokument");

		this.zavrsetakStudijStudFrame = zavrsetakStudijStudFrame;

		this.vrstaRep = vrstaRep;

		this.sifVU = sifVU;

		this.zapisiZahtjevIzradaPdf = zapisiZahtjevIzradaPdf;
		// The order matters. LangList must exist before populate, which fills the combo box from
		// it, and populate must run before loadProperties, which selects the buttons and combo
		// entry that populate creates.
		langList = new LangList();
		printXmlPanel = new JPanel();

		populate(printXmlPanel);
		loadProperties();
		fieldPanel.add(printXmlPanel);
		
		String okButtonTekst;
		// The OK and cancel buttons are relabelled after addOkCancelButtons, and their icons are
		// removed.
		addOkCancelButtons();
		if(zapisiZahtjevIzradaPdf)
			okButtonTekst = "Dohvati podatke i generiraj zahtjev za izradu PDF dokumenta";
		else
			okButtonTekst = "Dohvati podatke i zapiši XML dokument";
			
		okButton.setText(okButtonTekst);
		okButton.setIcon(null);
		cancelButton.setText("Odustani");
		cancelButton.setIcon(null);

		mainPane.add(fieldPanel, BorderLayout.CENTER);
		mainPane.add(buttonPanel, BorderLayout.SOUTH);
		setContentPane(mainPane);
		pack();
		setResizable(false);
		
	}

	/**
	 * Metoda vrsi pokretanje potrebne procedure za dohvat podatka.
	 */
    private void executeProgressJobGenData()
    {	
		// The settings are copied into final locals so the anonymous job can read them. showDialog
		// has already filled these fields through saveProperties.
		final String finalVrstaRep = vrstaRep;
		final boolean finalTrebaIzradaPDF = zapisiZahtjevIzradaPdf;
		final String finalContent = reportContent;
		final boolean  finalPodaciNaDatumIzdavanja = podaciNaDatumIzdavanja;
		final String finalLang = reportLanguage;
		final String finalDatumIzdavanja = reportDatumIzdavanja;
		final String finalPredmetiFont = reportPredmetiFont;
		final String finalP42Font = reportP42Font;
    	
		// The three lookups run on the calling thread, and each shows its own error and returns
		// false. A missing registry code, content version or service URL therefore aborts before
		// any progress dialog appears.
		if(! dohvatiOibSifVUUpisnik(sifVU))
			return;
		
		if(! dohvatiVrDokumZaEDiplomeIdVerzijaSadrzaj())
			return;
		
		if(! dohvatiEDiplomeUrl())
			return;
		
		LongJobThread job = new LongJobThread()
        {   //Anonimna klasa koja modelira nit u kojoj se obavlja zadatak.
            public void run() {
                dialog.resetProgress();
                try {
                    // The content string becomes the sviZapisi flag here. xmlCodePage is read from
                    // the field at run time rather than from a final copy.
                    createXml(
                    	finalVrstaRep, finalTrebaIzradaPDF, finalLang, finalContent.equals(REPORT_ALL_TUPLES), finalPodaciNaDatumIzdavanja, finalDatumIzdavanja, finalPredmetiFont, finalP42Font, xmlCodePage, this);
                    // Result codes: -99 when stopped, -1 with the exception as the result object
                    // on failure, 0 on completion.
                    if (isStopped()) {
                        dialog.setResult(-99);  // Stopped!
                    }
                } catch(MultiLangXMLException e) {
                	((ExtendedLongJobDialog)dialog).setErrorHappend();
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
                // Success is recorded only when the job was not stopped and no exception was
                // stored. A stop requested inside createXml, such as a declined date confirmation,
                // therefore ends as -99 rather than 0.
                if (!isStopped() && !(dialog.getResultObject() instanceof Exception)) {
                    dialog.finishProgress();
                    dialog.setResult(0);   // O.K.!
                }
                super.run();
            }
        };

        String jobStoppedString = "Dohvat podataka je prekinut";
        
        String titleString;
        if (zapisiZahtjevIzradaPdf)
            titleString = "Dohvat podataka i evidencija zahtjeva za izradu PDF dokumenta";
        else
            titleString = "Dohvat podataka i ispis XML dokumenta u datoteku";

        // The subclass overrides decide which message the user sees for each outcome of the job
        // set up above.
        LongJobDialog d = new ExtendedLongJobDialog(
            zavrsetakStudijStudFrame.getMainFrame(),
            zavrsetakStudijStudFrame,
            titleString, null, 2)
        {
            // In PDF mode the message points the user to the service URL read by
            // dohvatiEDiplomeUrl. Otherwise it names the save path and explains that file names
            // are the request GUIDs.
            public void messageOK()
            {
            	if (zapisiZahtjevIzradaPdf)
            		MessageDialog.information(parent, "<html>Podaci su dohvaćeni i zabilježen je zahtjev za izradu PDF dokumenta.<br><br>" +
            				"U Modulu za izradu završnih dokumenata (eDiplome) <br>" +
							"na adresi <b>" + eDiplomeAppBaseUrl + "</b><br>" +
							"možete pratiti status zahtjeva, <br>" +
							"generirane dokumente poslati na elektroničko pečatiranje <br>" +
							"te pečatirane dokumente isporučiti studentima.<br></html>");
            	else 
            		MessageDialog.information(
            		parent, "XML dokument je zapisan u datoteku: " + saveFilePath + ". Imena datoteke su GUID-ovi zahtjeva."); 
            }

            // Chooses the message by the type of the stored result object. SQL errors are
            // interpreted against the connection, and other exceptions show their own message.
            public void messageError()
            {
                if (resultObject instanceof SQLException)
                    MessageDialog.error(
                        parentComponent,	
                        "Pri bilježenju zahtjeva dogodila se pogreška:\n" +
                        getDatabaseToolkit().getSQLExceptionInterpreter()
                            .interpret(
                                (SQLException)resultObject,
                                getConnection(), null));
                else if (resultObject instanceof IOException)
                {
                    MessageDialog.error(
                        parentComponent,
                        "Pri bilježenju zahtjeva za izradu PDF dokumenta dogodila se pogreška:\n" +
                        ((IOException)resultObject).getMessage());
                }
                else if(resultObject instanceof MultiLangXMLException)
                {
                	String htmlFile;
                	try{
                		// Missing multilingual names are turned into an HTML page in the temp
                		// directory with an XSLT, and that page is opened in the system browser
                		// instead of a plain message box.
                		htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
                		XML2HTMLConverter.transform(((MultiLangXMLException)resultObject).getUnknownNames(),
                                ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"),
                                htmlFile);
                		OSCall.startBrowser(htmlFile);
                	}
                	catch (IOException e) 
                	{
                		MessageDialog.error(parentComponent,"Za vrijeme otvaranja html dokumenta s opisom nepostojećih naziva" +
                				"dogodila se nepredviđena pogreška: \n" + e.getMessage() );
                	} 
                	catch (TransformerException e) 
                	{
                		MessageDialog.error(parentComponent,"Za vrijeme stvaranja html dokumenta s opisom nepostojećih naziva" +
                				"dogodila se nepredviđena pogreška: \n" + e.getMessage() );
                	} 
                }
                else if (resultObject != null)
                {
                    if (resultObject instanceof Exception)
                        MessageDialog.error(
                            parentComponent,
                            ((Exception)resultObject).getMessage());
                    else
                        MessageDialog.error(
                            parentComponent,
                            resultObject.toString());
                }
                else
                    MessageDialog.error(
                        parentComponent,
                        messageString + " prekinuto zbog pogreške.");
            }
            
            public void messageStopped()
            {
                MessageDialog.information(parent, "Dohvat podataka je prekinut");
            }
        };

        // The job must be attached before startJob, and the maximum must be set before the job
        // begins calling updateProgress.
        d.setJob(job);
        d.setExplicitClosingRequired(true);
        
        
        // Each processed or skipped row calls updateProgress once. For example, 40 fetched rows
        // give a maximum of 41 in PDF mode and 40 in file mode. A single record gives 2 or 1.
        if (finalContent.equals(REPORT_ALL_TUPLES)) {
            if (zapisiZahtjevIzradaPdf)
                d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount() + 1);
            else
                d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount());
        }
        else {
            if (zapisiZahtjevIzradaPdf)
                d.setMaxCount(2);
            else
                d.setMaxCount(1);
        }
        d.startJob();
    }

	public void ok()
	{
		// Poziv metode za provjeru valjanosti ispraznih i ispravnost
		// popunjenih polja
		if (!checkProperties())
			return;

		// Cleared only after validation, so showDialog proceeds to saving and generation only for
		// an accepted, valid dialog.
		canceled = false;

		super.ok();
	}

	public boolean isCanceled()
	{
		return canceled;
	}

	/**
	 * Metoda za odabrane zapise generira XML dokumente te ih zapisuje u datoteke
	 * ili evidentira kao zahtjeve za izradu PDF dokumenta.
	 * @param vrstaRep Stringvrsta Reporta
	 * @param trebaIzradaPDF boolean 
	 * @param oznJezik String
	 * @param sviZapisi boolean
	 * @param podaciNaDatumIzdavanja boolean
	 * @param datumIzdavanja String
	 * @param predmetiFont String
	 * @param p42Font String
	 * @param xmlEncoding String
	 * @param longJobThread LongJobThread
	 * @throws SQLException
	 * @throws CustomException
	 */
    private final void createXml(String vrstaRep, boolean trebaIzradaPDF, String oznJezik, boolean sviZapisi, boolean podaciNaDatumIzdavanja, String datumIzdavanja, String predmetiFont, String p42Font, String xmlEncoding, LongJobThread longJobThread)
        throws SQLException, CustomException, MultiLangXMLException
    {
        
        // The issue date starts as null. Empty text keeps it null, and unparsable text throws a
        // CustomException before any row is touched.
        DateField datIzdavanja = new DateField(); datIzdavanja.setNull();
        try {
            if(datumIzdavanja.length()>0)
                datIzdavanja.setString(datumIzdavanja);
        }
        catch (ConversionException ce) {
        	datIzdavanja.setNull();
            throw new CustomException("Pogrešan format datuma izdavanja.");
        }
        // Only for diplomas with an issue date, the user must confirm, because rows may have their
        // document date overwritten. Declining marks the thread stopped and returns, and the job
        // then reports a stop.
        if (vrstaRep.equals("ediplomaxml") && !datIzdavanja.isNull())
        {
			String msg;
			if (sviZapisi)
			{
				msg = "Ako za nekog od studenata, za koje se generira diploma/svjedodžba,\n"
					+"datum dokumenta nije naveden ili je različit od upravo unesenog datuma izdavanja, \n"
					+"obavit će se ažuriranje datuma dokumenta na uneseni datum izdavanja ("+datIzdavanja.getFormatted()+")!\n\n"
					+"Želite li nastaviti s generiranjem?\n";
			}
			else
			{
				msg = "Ako za studenta datum dokumenta nije naveden ili je različit od upravo unesenog datuma izdavanja, \n"
					+"obavit će se ažuriranje datuma dokumenta na uneseni datum izdavanja ("+datIzdavanja.getFormatted()+")!\n\n"
					+"Želite li nastaviti s generiranjem?\n";
			}

		    if(!MessageDialog.askConfirm(printXmlPanel, msg, "Obavijest o ažuriranju datuma izdavanja dokumenta")) {
		    	longJobThread.setStopped();
            	return;
		    }
        }

    	// Uses the form's own cursor and wrapper, so fetching rows here changes what the form
    	// shows. The current position is remembered and restored in the finally block.
    	DbCursor dbc = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor();
		ZavrsetakStudijStudWrapper wrapper = (ZavrsetakStudijStudWrapper) zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getWrapper();
		int zapamtiTekucuPoziciju = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().getCurrentPosition();
		try 
		{
			int first, last;
	    	// All records means positions 1 to getRowCount. A single record means only the current
	    	// position. For example, with the cursor on row 7, first and last are both 7 and the
	    	// loop runs once.
	    	if (sviZapisi) 
	    	{
	    		first = 1;
	    		last = dbc.getRowCount();
	    		dbc.fetchFirst();
	    	}
	    	else //samo aktivni zapis
	    		first = last = dbc.getCurrentPosition();
	                	
        	MultiLangXMLException wasMleException = null;
        	
        	int multiLangExceptionCounter = 0;
	    	for (int current=first; current<=last; current++) 
	        {
				Document xmlData = null;
	            Document xmlError = null;
	        	ESupplement supplement = null;
	        	EDiploma diploma = null;
				
	        	// The error counter on the progress dialog is refreshed only after at least one
	        	// multilingual error has been counted.
	        	if(multiLangExceptionCounter>0)
	        		((ExtendedLongJobDialog)longJobThread.dialog).setErrorCounter(multiLangExceptionCounter);
	        	             		
				// The stop flag is checked at the start of each row, so a stop takes effect
				// between students, never halfway through one.
				if (longJobThread.isStopped())
	                break;                
	    		
	            //First restore from db!
	    		dbc.fetchAbsolute(current);
	            //Create record
                wrapper.fetchRest();
                
        		((ExtendedLongJobDialog)longJobThread.dialog).setJmbagCurrent(wrapper.JMBAG.getFormatted());
                
                // An issue date earlier than the student's completion date aborts the whole job
                // with a CustomException that names the student. Rows already processed keep their
                // files or requests.
                if (!datIzdavanja.isNull() && datIzdavanja.getDate().before(wrapper.datZavrsetakStudij.getDate()))
                	throw new CustomException("<html>Student JMBAG <b>"+wrapper.JMBAG.getFormatted() +"</b>:<br>Upisani datum izdavanja (<b>"+datIzdavanja.getFormatted()+"</b>) <br>manji je od datuma završetka studija (<b>"+wrapper.datZavrsetakStudij.getFormatted() +"</b>)!</html>");
                // The document date is updated when it is null or differs from the issue date. The
                // update commits in its own transaction before the document is built, so it stays
                // even if later steps for this row fail.
                if(vrstaRep.equals("ediplomaxml") && !datIzdavanja.isNull()
                		&& ( wrapper.datDokumZavStudij.isNull() 
                				|| 
                				(!wrapper.datDokumZavStudij.isNull() && !datIzdavanja.getDate().equals(wrapper.datDokumZavStudij.getDate()))
                			)
                  )
                {
                	azurirajDatDokumNaDatIzdavanja(   wrapper.JMBAG, wrapper.sifVU, wrapper.paralelniStudij, wrapper.datDokumZavStudij,  datIzdavanja );
                }
                
                //Dohvaca razinu studija i nacin izvedbe smjera studenta
                ZavrsetakStudijStudSmjerWrapper zavrsetakStudijStudSmjerWrapper = new ZavrsetakStudijStudSmjerWrapper();
                // Reads the level and mode of delivery from the first programme row found for this
                // student, institution and parallel-study flag.
                SmjerWrapper smjerWrapper = new SmjerWrapper();
                SmallintField sifRazStudij = new SmallintField(); sifRazStudij.setNull();
                CharField nacinIzvedbe = new CharField(); nacinIzvedbe.setNull();
    			// The values are spliced into the SQL as quoted text produced by the wrapper
    			// fields.
    			DbStatement.executeSelectIntoAndRelease("SELECT FIRST 1 s.sifRazStudij, s.nacinIzvedbe"
    					+" FROM "+zavrsetakStudijStudSmjerWrapper.getTableSelectName()+" zsss , "+smjerWrapper.getTableSelectName()+" s" 
    					+" WHERE zsss.sifVU = "+wrapper.sifVU.getQuotedFormatted()
    					+" AND zsss.JMBAG = "+wrapper.JMBAG.getQuotedFormatted() 
    					+" AND zsss.paralelniStudij = "+wrapper.paralelniStudij.getQuotedFormatted() 
    					+" AND zsss.sifSmjer = s.sifSmjer AND zsss.sifVU = s.sifVU"
    					
    					,new WrapperField []{sifRazStudij, nacinIzvedbe}
    			);
    			
    			// A row is skipped unless sifVrDokum is 14 or 15, the level is 3, 4, 5, 6, 8 or 9,
    			// and the mode is not "Z". For example, sifVrDokum 14 with level 7 is skipped, but
    			// it still advances the progress bar so the total still matches.
    			int iVrDokum = wrapper.sifVrDokum.getIntValue();
    			int iRazina = sifRazStudij.getIntValue();
    			if (!(iVrDokum == 14 || iVrDokum == 15) || !(iRazina == 3 || iRazina == 4 || iRazina == 5 
    					|| iRazina == 6 || iRazina == 8 || iRazina == 9 ) || nacinIzvedbe.getString().equals("Z")) 
    			{
    				longJobThread.dialog.updateProgress();
    				continue;
    			}
            
                //Retrieve data to generate the document & draw file if required
                xmlData = XMLServices.getEmptyDocument();
                xmlError = DataSourceServices.createErrorDocument(oznJezik);
				Element rootElement = null;
				Element konfiguracija = null; 
                String guid = generateGuid(sifVUUpisnik);
                // A supplement uses a "supplements" root with a konfiguracija child that carries
                // both font settings. A diploma uses a "svjedodzbe" root with no configuration
                // element.
                if(vrstaRep.equals("esuppxml"))
                {	
					supplement = new ESupplement();
					supplement.init(guid,oznJezik, datIzdavanja, podaciNaDatumIzdavanja, xmlData, xmlError);
					rootElement = xmlData.createElement("supplements");
					// postavke velicine fontova
					konfiguracija = xmlData.createElement("konfiguracija");
					konfiguracija.setAttribute("poglavlje_4_2_font", p42Font);
					konfiguracija.setAttribute("predmeti_font", predmetiFont);
					rootElement.appendChild(konfiguracija);
				}
                else
                {
					diploma = new EDiploma();
					diploma.init(guid,oznJezik, datIzdavanja, podaciNaDatumIzdavanja, xmlData, xmlError);
					rootElement = xmlData.createElement("svjedodzbe");
				}
				xmlData.appendChild(rootElement);

				Element subElement = null;

				// Both temp tables are dropped and recreated for each row, so they start empty.
				// executeInsertEDiplomeRequest later reads zavDokumZahtjevPotpisnikTemp and calls
				// a procedure that copies from the temp tables.
				createTempTableStavke();
				createTempTablePotpisnici();
				
		    	if(vrstaRep.equals("esuppxml"))
				{
		    		try
		    		{
		    			// A MultiLangXMLException from building the element is counted and
		    			// remembered instead of propagating at once.
		    			subElement = supplement.createSupplementElement(wrapper);
		    			rootElement.appendChild(subElement);
		    		}
		    		catch (MultiLangXMLException mle) {
		    			wasMleException = mle;
		    			multiLangExceptionCounter++;
		    		}
				}
		    	else if (vrstaRep.equals("ediplomaxml")) 
				{
		    		try
		    		{
		    			subElement = diploma.createSvjedodzbaElement(wrapper);
		    			rootElement.appendChild(subElement);
		    		}
		    		catch (MultiLangXMLException mle) {
		    			wasMleException = mle;
		    			multiLangExceptionCounter++;
		    		}
				}

    			// A remembered multilingual error is rethrown after the row. This ends the loop,
    			// and the job shows the HTML list of unknown names.
    			if(wasMleException!=null) 
            		throw wasMleException;

                File xmlFile = null; 

            	// In PDF mode the XML goes to a temporary file. Otherwise it is written next to
            	// the chosen path, for example /data/out.xml gives /data/<guid>.xml, so each
            	// student gets a separate file.
            	if(trebaIzradaPDF)            		
            		xmlFile = getTempFile();
            	else
            	{            		
            		File file = new File(saveFilePath);
            		File directory = file.getAbsoluteFile().getParentFile();
                    xmlFile = new File(directory.getAbsoluteFile()+"/"+guid+".xml");
            	}

        		FileOutputStream fos = null;
        		OutputStreamWriter osw = null;
        		
	            // An identity Transformer serialises the DOM with indentation and the chosen
	            // encoding. Transformer and I/O failures are rewrapped as CustomException.
	            try {
	            	fos = new FileOutputStream(xmlFile);
                    osw = new OutputStreamWriter(fos, xmlEncoding);
                    StreamResult sr = new StreamResult(osw);
                    // Get an XML Transformer
                    TransformerFactory tFactory = TransformerFactory.newInstance();
                    Transformer transformer = null;
                    try {
                        transformer = tFactory.newTransformer();
                    }
                    catch (TransformerConfigurationException tce) {
                        throw new CustomException("Pogreška pri ispisu dokumenta u datoteku. \n" +
        					tce.getMessage());
                    }
                    // Set some output properties
                    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                	transformer.setOutputProperty(OutputKeys.ENCODING, xmlEncoding);
                	// Transform the XML tree into a StreamResult
                    try {
						transformer.transform(new DOMSource(xmlData), sr);
					}
					catch (TransformerException tce) {
						throw new CustomException("Pogreška pri transformaciji dokumenta \n" +
								tce.getMessage());
					}
                }
				catch (IOException ioe) {
					throw new CustomException("Pogreška pri ispisu dokumenta u datoteku. \n" +
							ioe.getMessage());
				}
                finally {
                	// The writer and the stream are closed quietly in finally, so the file is
                	// released before it is read back or deleted.
                	if (osw!=null)
						try {osw.close(); fos.close();} catch (IOException e) {}
                }
            	// In PDF mode the recipient e-mail is looked up per student. A missing address
            	// aborts the job with a CustomException before anything is inserted for that row.
            	if(trebaIzradaPDF) 
				{	
					CharField emailPrimatelj = new CharField(); emailPrimatelj.setNull();
					emailPrimatelj = dohvatiEmailPrimatelj(wrapper.sifVU, wrapper.JMBAG);
					if(emailPrimatelj.isNull())
					{
						throw new CustomException("Ne postoji e-mail adresa primatelja dokumenta!");
					}
					
					CharField cfOznJezik = new CharField();
					cfOznJezik.setValue(oznJezik);
					CharField cfGuid = new CharField();
					cfGuid.setValue(guid);
					
					try
	    			{
						// The multiple-seal flag comes from whichever document object was built
						// for this row.
						if(vrstaRep.equals("esuppxml"))
		    				executeInsertEDiplomeRequest(xmlFile, wrapper.JMBAG, wrapper.sifVU, wrapper.paralelniStudij, cfOznJezik,
		    						cfGuid, emailPrimatelj, supplement.isVisePecata());
						else
							executeInsertEDiplomeRequest(xmlFile, wrapper.JMBAG, wrapper.sifVU, wrapper.paralelniStudij, cfOznJezik,
	    						cfGuid, emailPrimatelj, diploma.isVisePecata());
	    			}
	            	catch (IOException ioe) {
						throw new CustomException("Pogreška pri bilježenju zahtjeva za izdavanje dokumenta u bazu podataka. \n" +
								ioe.getMessage());
					}
	            	finally {
	            		// The temporary XML file is deleted whether or not the insert succeeded.
	            		xmlFile.delete();
	            	}	            	
					
				}
	            // One progress step for each row that reached the end.
	            longJobThread.dialog.updateProgress();            	 
			}//for
	    	if (longJobThread.isStopped())
                return;
	    }//try
	    finally {//To recover the DbCursor and Form
            // Restores the remembered cursor position and refetches the form. An SQLException here
            // is ignored so it does not replace an exception thrown from the loop.
            try {
            	zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().fetchAbsolute(zapamtiTekucuPoziciju);
            	zavrsetakStudijStudFrame.zavrsetakStudijStudForm.refetch();
            }
            catch (SQLException e) {}
	    }
    }
    
    /**
     * Stores one request in a single transaction: the request row, the XML as binary content, the
     * document items copied by a procedure from the temp table, and, when visePecata is set, the
     * signers.
     */
    private void executeInsertEDiplomeRequest(File xmlFile, CharField jmbag, IntegerField sifVU, CharField paralelniStudij, CharField oznJezik,
    		CharField guid, CharField emailPrimatelj, boolean visePecata) throws SQLException, IOException 
    {
    	
    	// Read xml file to temp byte array.
       LongvarbinaryField xmlFileField = new LongvarbinaryField();
       // The file is read before the transaction starts, so an IOException leaves no partial rows
       // behind.
       byte[] buffer = Files.readAllBytes(xmlFile.toPath());
       xmlFileField.setValue(buffer);
       
		Connection c = DbManager.getDefaultConnection();
        TransactionManager tm = TransactionManager.getInstance();
		try {
			// The transaction name combines the application name with a fixed suffix.
			tm.beginWork(c, ApplicationContext.getFullName() + ".INSERT_EDIPLOME_ZAHTJEV_XML_SADRZAJ");

			// insert data to zavDokumZahtjev
			String sql = 
			"INSERT INTO zavDokumZahtjev ( " +
			" idZahtjev, jmbag, sifVU, paralelniStudij, oznJezik, idVerzijaSadrzaj, sifVrDokum, guid, " +
			"login_name, sifStatus, vrijemePostavljanje, emailPrimatelj, visePecata " +
			") " +
			" VALUES ( " +
			"0, "+jmbag.getQuotedFormattedForInsert() + ", " + sifVU.getQuotedFormattedForInsert() + "," + 
			paralelniStudij.getQuotedFormattedForInsert() + ", " + oznJezik.getQuotedFormattedForInsert() + ", " +
			idVerzijaSadrzajVrDokum + ", " + sifVrDokumZaEDiplome + ", " + guid.getQuotedFormattedForInsert() + ", " +
			"TRIM(getISVULoginNameForUser()), 1, CURRENT, " + emailPrimatelj.getQuotedFormattedForInsert() + ", "+ (visePecata ? "'D'": "'N'")+" )";
			
			// idZahtjev is inserted as 0, and getSerial on the same statement then returns the
			// generated key. The statement must stay open until the key has been read.
			DbStatement stmt = new DbStatement();
			stmt.executeUpdate(sql);

			// dohvati id unesenog zahtjeva
			IntegerField idZahtjevF = new IntegerField();
			idZahtjevF.setValue(DbManager.getDefaultToolkit()
					.getDatabaseProvider().getSerial(stmt));

			stmt.close();

			// umetanje xml fajla u bazu podataka
			DbPreparedStatement pstmt = new DbPreparedStatement();
			// The XML bytes are bound as a parameter rather than spliced into SQL text, and they
			// are linked to the request by the serial just read.
			pstmt.prepareStatement("INSERT INTO zavDokumZahtjevDokum "
							+ "(idZahtjev, xml) VALUES ( ?, ? )");
			pstmt.setValueFromWrapperField(1, idZahtjevF);
			pstmt.setValueFromWrapperField(2, xmlFileField);

			pstmt.executeUpdate();
			pstmt.close();
			

			// unosi sav sadrzaj u produkcijske tablice
			String proc = "EXECUTE PROCEDURE ubaciZavDokumZahtjevSadrzajDokumStavkaIzTemp("+idZahtjevF.getQuotedFormattedForInsert()+")";
			DbStatement procstmt = new DbStatement();
			procstmt.executeUpdate(proc);
			procstmt.close();

			// Signers are copied from the temp table in rbr order, each with the value 1 and the
			// CURRENT timestamp.
			if(visePecata){
				String sqlIns = "INSERT INTO zavDokumZahtjevPotpisnik "+
								"SELECT "+idZahtjevF.getQuotedFormattedForInsert()+" , "+
										"sifOrgJed, rbr, OIBPotpisnik , 1 , CURRENT "+
								"FROM zavDokumZahtjevPotpisnikTemp "+
								"ORDER BY rbr ASC";
				
				DbStatement stmt2 = new DbStatement();
				stmt2.executeUpdate(sqlIns);
				stmt2.close();
			}
			
			tm.commitWork(c);
		} 
		catch (SQLException sqlException) {
			// Any SQLException rolls back all inserts of this request and is rethrown to
			// createXml, which lets it end the job.
			tm.rollbackWork(c);
			throw sqlException;
		}
	}

    /**
     * Rewrites datDokumZavStudij for one student in its own committed transaction, outside any
     * request transaction.
     */
    private void azurirajDatDokumNaDatIzdavanja ( CharField jmbag, IntegerField sifVU, CharField paralelniStudij, 
    		DateField datDokumZavStudij, DateField datIzdavanja ) throws SQLException {
    	
    	//U tablici zavrsetakStudijStud ažurira datum na datum izdavanja
        ZavrsetakStudijStudWrapper zss = new ZavrsetakStudijStudWrapper();
    	// The key fields and the old date are loaded first. Mod recording is switched on only
    	// before the new date is assigned, so only that assignment happens while recording.
    	zss.JMBAG.setValue(jmbag.getString());
        zss.sifVU.setValue(sifVU.getInteger());
        zss.paralelniStudij.setValue(paralelniStudij.getString());
        zss.datDokumZavStudij.setValue(datDokumZavStudij.getDate());
        
        Connection c = DbManager.getDefaultConnection();
        TransactionManager tm = TransactionManager.getInstance();
        try {
	        tm.beginWork(c, ApplicationContext.getFullName()+".UPDATE_zavrsetakStudijStud_datDokumZavStudij");
	        zss.setModRecording(true);
	        zss.datDokumZavStudij.setValue(datIzdavanja.getDate());
	        zss.update();
	        tm.commitWork(c);
        }
        catch (SQLException sqlException) {
            tm.rollbackWork(c);
            throw sqlException;
        }
        // Recording is switched off again after a successful update.
        zss.setModRecording(false);

	}

	/**
	 * Creates a uniquely named temporary XML file. deleteOnExit is a backstop to the explicit
	 * delete in createXml.
	 */
	private File getTempFile() throws CustomException
    {
        File xmlTempFile = null;
        try {
            xmlTempFile = File.createTempFile("tmp", ".xml");
            xmlTempFile.deleteOnExit();
            return xmlTempFile;
        }
        catch (IOException io) {
            throw new CustomException("Nije uspjelo otvaranje privremene datoteke:\n"+io.getMessage());
        }
    }

	/**
	 * Builds the settings grid. The file path row appears only when writing files, and the two
	 * font panels appear only for "esuppxml".
	 */
	public void populate(JPanel printXmlPanel)
	{
		this.printXmlPanel = printXmlPanel;
		filePathTextField = new JTextField("", 25);
		JButton chooseFileButton = new JButton(" ... ");		
        chooseFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancelling the chooser returns null and leaves the current text unchanged.
                String fileName = getXmlFilePath();
                if (fileName != null)
                    filePathTextField.setText(fileName);
            }
        });

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		printXmlPanel.setLayout(gbl);

		gbc.insets = new Insets(6, 6, 6, 6);

		// The file path panel takes row 0 across two columns. In PDF mode the grid starts at row
		// 1.
		if(!zapisiZahtjevIzradaPdf)
		{
			JPanel filePathPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
			filePathPanel.setAlignmentX(LEFT_ALIGNMENT);
			filePathPanel.setBorder(getTitledBorder("Naziv datoteke za pohranu XML dokumenta"));
			filePathPanel.add(filePathTextField);
			filePathPanel.add(chooseFileButton);
	
			gbc.gridx = 0;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.LINE_START;
	
			printXmlPanel.setAlignmentX(LEFT_ALIGNMENT);
			gbl.setConstraints(filePathPanel, gbc);
			printXmlPanel.add(filePathPanel);
		}

		JPanel codePagePanel = new JPanel();

		codePagePanel.setAlignmentX(LEFT_ALIGNMENT);

		codePagePanel.setMaximumSize(new Dimension(80, Short.MAX_VALUE));

		codePagePanel.setLayout(new GridLayout(2, 1, 0, 5));
        
        codePagePanel.setBorder(getTitledBorder("Kodna stranica"));

        ButtonGroup codePageGroup = new ButtonGroup();
		utf8RadioButton = new JRadioButton(UTF8);
		codePageGroup.add(utf8RadioButton);
		codePagePanel.add(utf8RadioButton);
        
        iso8859_2RadioButton = new JRadioButton(ISO8859_2);
        // The ISO-8859-2 button is disabled, so UTF-8 is the only encoding the user can select.
        iso8859_2RadioButton.setEnabled(false);
		codePageGroup.add(iso8859_2RadioButton);
		codePagePanel.add(iso8859_2RadioButton);

		// The code page panel sits at column 0 and the language panel at column 1 of row 1.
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

        langPanel.setAlignmentX(LEFT_ALIGNMENT);
        
        langComboBox = new JComboBox();
    	ArrayList langArray = langList.getNazJezikList();
    	for (int i=0; i<langArray.size(); i++)
    		langComboBox.addItem( langArray.get(i) );

        gbcLangPanel.gridx = 0;
        gbcLangPanel.gridy = 0;
        gbcLangPanel.anchor = GridBagConstraints.LINE_START;
        
        gblLangPanel.setConstraints(langComboBox, gbcLangPanel);
        langPanel.add(langComboBox);

        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.LINE_START;
        
        // The language panel is placed with zero insets. The insets are reset to 6 before the
        // content panel is placed.
        gbc.insets = new java.awt.Insets(0,0,0,0);
        gbl.setConstraints(langPanel, gbc);
        printXmlPanel.add(langPanel);
        
        // gridy goes from 1 to 2 and is then set to 2 explicitly for the content panel at column
        // 0. The p42 panel takes column 1 of the same row.
        gbc.gridy++;
		
		
		JPanel reportContentTuplePanel = new JPanel();
        
		reportContentTuplePanel.setAlignmentX(LEFT_ALIGNMENT);
        
		reportContentTuplePanel.setLayout(new GridLayout(2, 1, 0, 5));

		reportContentTuplePanel.setBorder(getTitledBorder("Sadržaj"));

		ButtonGroup singleTupleGroup = new ButtonGroup();
		allTuplesRadioButton = new JRadioButton(REPORT_ALL_TUPLES);
		singleTupleGroup.add(allTuplesRadioButton);
		reportContentTuplePanel.add(allTuplesRadioButton);

		singleTupleRadioButton = new JRadioButton(REPORT_SINGLE_TUPLE);
		singleTupleGroup.add(singleTupleRadioButton);
		reportContentTuplePanel.add(singleTupleRadioButton);

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.insets = new Insets(6, 6, 6, 6);
		gbl.setConstraints(reportContentTuplePanel, gbc);
		printXmlPanel.add(reportContentTuplePanel);
        
        // For supplements the layout is p42 at (1,2), the subject font panel at (0,3) and the date
        // at (0,4). For diplomas the date lands at (0,3).
        if(vrstaRep.equals("esuppxml"))
        {	
			JPanel p42Panel = new JPanel();
			p42Panel.setAlignmentX(LEFT_ALIGNMENT);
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
			
			gbc.gridx = 1;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.insets = new Insets(6, 6, 6, 6);
			gbl.setConstraints(p42Panel, gbc);
			printXmlPanel.add(p42Panel);
	
			gbc.gridy++;
			
			JPanel predmetiPanel = new JPanel();
			GridBagLayout gblpredmetiPanel = new GridBagLayout();
			GridBagConstraints gbcpredmetiPanel = new GridBagConstraints();
	        
			predmetiPanel.setLayout(gblp42Panel);
			predmetiPanel.setBorder(getTitledBorder("Veličina slova predmeta"));
	
			predmetiPanel.setAlignmentX(LEFT_ALIGNMENT);
			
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
			
			gbc.gridx = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.insets = new Insets(6, 6, 6, 6);
			gbl.setConstraints(predmetiPanel, gbc);
			printXmlPanel.add(predmetiPanel);
		}
		// Advances to the next free row before placing the issue-date panel.
		gbc.gridy++;
		
		JPanel datumIzdavanjaPanel = new JPanel();
        
		datumIzdavanjaPanel.setAlignmentX(LEFT_ALIGNMENT);
        
		// Holds the date text field and its format hint side by side.
		datumIzdavanjaPanel.setLayout(new GridLayout(1, 10, 0, 0));

		datumIzdavanjaPanel.setBorder(getTitledBorder("Datum izdavanja"));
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
     * Metoda iz propertiesa dohvaca spremljene postavke za XML ispis
     */
	protected void loadProperties()
	{
		// Ucitavanje postavki za izlazni XML report.
		xmlCodePage = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_CODE_PAGE));

		// Each setting falls back to its default when the stored value is empty.
		if (xmlCodePage.equals(""))
            xmlCodePage = DEFAULT_XML_REPORT_CODE_PAGE;

        if (xmlCodePage.equals(ISO8859_2))
			iso8859_2RadioButton.setSelected(true);
		else
			utf8RadioButton.setSelected(true);
        utf8RadioButton.setSelected(true);
        

        String nazReportLanguage = null;
        // The language is stored as a code and shown as a name. A code missing from the list shows
        // the first language.
        reportLanguage = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_LANGUAGE));

        if (reportLanguage.equals(""))
            nazReportLanguage = DEFAULT_REPORT_LANGUAGE;
        else
        	nazReportLanguage = langList.getNazJezik(reportLanguage);
        langComboBox.setSelectedItem( nazReportLanguage );
        
        // The font panels exist only for supplements, so their buttons are set only then. Any
        // unrecognised stored label selects the automatic option.
        if(vrstaRep.equals("esuppxml"))
        {	
			String p24FontSettings;
			p24FontSettings = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_P42FONT));
			
			if (p24FontSettings.equals(REPORT_p42_FONT_SMALL) )
				p42FontSmallRadioButton.setSelected(true);
			else if (p24FontSettings.equals(REPORT_p42_FONT_LARGE) )
				p42FontLargeRadioButton.setSelected(true);
			else
				p42FontDefaultRadioButton.setSelected(true);
			
			String predmetSettings;
			predmetSettings = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_PREDMETI_FONT));
			
			if (predmetSettings.equals(REPORT_PREDMETI_FONT_SMALL))
				predmetiFontSmallRadioButton.setSelected(true);
			else
				predmetiFontDefaultRadioButton.setSelected(true);
        }

        // The local variable shadows the field and is copied into it at the end.
        String saveFilePath;
        saveFilePath = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_FILEPATH));

        if (saveFilePath.equals(""))
            saveFilePath = DEFAULT_XML_REPORT_FILEPATH;

        this.saveFilePath = saveFilePath;

        // The text field is filled only when the file panel is shown.
        if(!zapisiZahtjevIzradaPdf)
        {	
			filePathTextField.setText(this.saveFilePath);
			filePathTextField.setEnabled(true);
        }
		// Ucitavanje postavki za izlazni XML report end.

        reportContent = UserPropertyManager.getUserProperty(
                            getPropName(XML_REPORT_CONTENT));

        // A stored value other than REPORT_ALL_TUPLES selects the single-record button.
        if (reportContent.equals(""))
            reportContent = DEFAULT_XML_REPORT_CONTENT;

        if (reportContent.equals(REPORT_ALL_TUPLES))
            allTuplesRadioButton.setSelected(true);
        else
            singleTupleRadioButton.setSelected(true);
	}

    /**
     * Metoda sprema postavke iz dijaloga u propertise
     */
	protected void saveProperties()
	{
		// Copies the controls into fields for the job and persists them per report kind. In PDF
		// mode saveFilePath keeps its loaded value.
		if (!zapisiZahtjevIzradaPdf) {
			// Pamcenje postavki za izlazni XML report.
			String saveFilePath = filePathTextField.getText();
			UserPropertyManager.setUserProperty(getPropName(XML_REPORT_FILEPATH), saveFilePath);
			this.saveFilePath = saveFilePath;
		}

        String nazReportLanguage;
        nazReportLanguage = (String) langComboBox.getSelectedItem();
        // Converts the selected display name back into a language code before storing it.
        reportLanguage = langList.getOznJezik(nazReportLanguage);
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_LANGUAGE), reportLanguage);

        xmlCodePage = utf8RadioButton.isSelected() ? UTF8 : ISO8859_2;
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CODE_PAGE), xmlCodePage);
        
        // The issue date is copied for this run only and is not persisted, so it starts empty
        // every time.
        reportDatumIzdavanja = tfDatumIzdavanja.getText();
        
        if(allTuplesRadioButton.isSelected()) {
            reportContent = REPORT_ALL_TUPLES;
        }
        else {
            reportContent = REPORT_SINGLE_TUPLE;
        }
        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CONTENT), reportContent);
       
        // Each font choice is stored twice: as a short code in a field for the XML, and as its
        // display label in the user properties.
        if(vrstaRep.equals("esuppxml"))
        {
	        if(predmetiFontDefaultRadioButton.isSelected()) {
	        	reportPredmetiFont = "default";
	        	reportPredmetiFontName = REPORT_PREDMETI_FONT_DEFAULT;
			}
			else {
				reportPredmetiFont = "small";
				reportPredmetiFontName = REPORT_PREDMETI_FONT_SMALL;
			}
	        UserPropertyManager.setUserProperty(getPropName(XML_REPORT_PREDMETI_FONT), reportPredmetiFontName);
	        
			if(p42FontDefaultRadioButton.isSelected()) {
	        	reportP42Font = "default";
	        	reportP24FontName = REPORT_p42_FONT_DEFAULT;
			}
			else if (p42FontSmallRadioButton.isSelected()) {
				reportP42Font = "small";
				reportP24FontName = REPORT_p42_FONT_SMALL;
			}
			else {
				reportP42Font = "large";
				reportP24FontName = REPORT_p42_FONT_LARGE;
			}
			UserPropertyManager.setUserProperty(getPropName(XML_REPORT_P42FONT), reportP24FontName);
        }
        // Pamcenje postavki za izlazni XML report end.
	}

	/**
	 * Opens the chooser in the directory of the current save path. It returns the selected path,
	 * or null when the chooser is not approved.
	 */
	private String getXmlFilePath()
	{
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
	 * Validates only in file mode, because PDF mode takes no path: the name must be non-empty, it
	 * must not be an existing directory, its parent must exist or be created, and an existing file
	 * needs an overwrite confirmation.
	 */
	protected boolean checkProperties()
	{
		if(!zapisiZahtjevIzradaPdf)
		{	
			String txt = filePathTextField.getText();
			if (txt.trim().length() == 0) {
				MessageDialog.error(printXmlPanel, "\nIme datoteke se mora navesti.\n");
				return false;
			}
			File file = new File(txt);
			if (file.exists() && file.isDirectory()) {
				MessageDialog.error(
					printXmlPanel,
					"\nKao ime datoteke se ne smije navesti ime postojećeg kazala (direktorija)\n");
				return false;
			}
			//Ako ne postoji, pokusava se napraviti direktorij!
			File directory = file.getParentFile();
	
			// A bare file name has no parent, so the directory check is skipped and the name
			// resolves against the working directory.
			if (directory != null) {
				boolean dirExists =
					PathChecker.checkAndCreateDirWithDialog(directory, printXmlPanel);
				if (!dirExists)
					return false;
			}
	
			if (file.exists()) {
				boolean doOverwrite =
					MessageDialog.askConfirm(
						printXmlPanel,
						"\nDatoteka\n     " + file.getPath() + "\nveć postoji. Želite li prebrisati postojeću datoteku?\n\n",
						"Prebrisati postojeću datoteku?");
				if (!doOverwrite)
					return false;
			}
	
			// Try to open the file for testing!
			try {
				// The trial open creates or truncates the named file, proving it is writable
				// before the dialog closes.
				FileOutputStream fos = new FileOutputStream(txt);
				fos.close();
			}
			catch (IOException e) {
				MessageDialog.error(
					printXmlPanel,
					"\nDatoteku " + txt + "\nnije moguće otvoriti za zapisivanje.\n\n(" + e.toString() + ")");
				return false;
			}
		}
		return true;
	}

	/**
	 * Wraps an etched titled border around 10-pixel side padding, giving every settings panel the
	 * same frame.
	 */
	private Border getTitledBorder(String title)
	{
		Border etched = BorderFactory.createEtchedBorder();
		Border empty = BorderFactory.createEmptyBorder(0, 10, 0, 10);
		Border titled = BorderFactory.createTitledBorder(etched, title);
		return BorderFactory.createCompoundBorder(titled, empty);
	}

	/**
	 * For example, with vrstaRep "esuppxml", XML_REPORT_LANGUAGE becomes
	 * "print.suppReportLanguage_esuppxml" before the frame builds the full property name.
	 */
	protected final String getPropName(String prop)
	{
		return zavrsetakStudijStudFrame.getPropertyName(prop+"_"+vrstaRep);
	}
	
    /**
     * The dialog is centred on the frame. Once it has been dismissed, saving and generation run
     * only when ok() cleared the canceled flag.
     */
    public final void showDialog()
    {   
        setLocation(GUIApplicationContext.
                    getCenteredOnParent(this, zavrsetakStudijStudFrame));
        setVisible(true);

        if (isCanceled())
            return;

        saveProperties();
        executeProgressJobGenData();
	}
	
	/**
	 * Dohvaca oznaku verzije sadrzaja za dopunsku ispravu ili svjedodzbu.
	 */
	public boolean dohvatiVrDokumZaEDiplomeIdVerzijaSadrzaj() {	
		// Chooses document kind 33 for "esuppxml" and 32 otherwise, and then asks a procedure for
		// that kind's content version. A null result shows an error and aborts the run.
		Integer pomVrstaRep = 32;	
		if(vrstaRep.equals("esuppxml")) 
			pomVrstaRep = 33;
		
		sifVrDokumZaEDiplome = pomVrstaRep;
		
		try {
			SmallintField p_idVerzijaSadrzaj = new SmallintField();
			p_idVerzijaSadrzaj.setNull();
			
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getVerzijaSadrzajVrDokum( "+sifVrDokumZaEDiplome+")", new WrapperField[] {p_idVerzijaSadrzaj});
			
			if(p_idVerzijaSadrzaj.isNull()){
				MessageDialog.error(printXmlPanel, "Nije opisan sadržaj dokumenta vrste "+sifVrDokumZaEDiplome+"!");
				return false;
			}
			else {			
				idVerzijaSadrzajVrDokum = p_idVerzijaSadrzaj.getInteger();	
			}
			
		}
		catch(SQLException e) {
			MessageDialog.error(printXmlPanel, e.toString());
			return false;
		}
		
		return true;
	}
	
	/**
	 * Reads the eDiplome.appBaseUrl database property into the static field. An SQL error is shown
	 * and aborts the run.
	 */
	private boolean dohvatiEDiplomeUrl() {
		try {
			eDiplomeAppBaseUrl = DbManager.getDatabaseProperty("eDiplome.appBaseUrl");
		}catch(SQLException e) {
			MessageDialog.error(zavrsetakStudijStudFrame, e.toString());
			return false;
		}
		
		return true;
	}
	
    /**
     * Any error from the DROP is ignored, so a missing table does not stop the CREATE. The table
     * is session-scoped and created without logging.
     */
    private void createTempTableStavke() throws SQLException {
        try {
            DbStatement
                .executeUpdateAndRelease("DROP TABLE IF EXISTS zavDokumSadrzajStavkaTemp");
        }
        catch (SQLException e) {}
        
        String str =
        	 "CREATE TEMP TABLE zavDokumSadrzajStavkaTemp ( "
        	+"sifVrDokum            SMALLINT         NOT NULL, "
        	+"nazStavka             CHAR(255)        NOT NULL, "
        	+"redniBroj             SMALLINT         , "
        	+"vrijednost            LVARCHAR(5000)   , "
        	+"redniBrojRoditelj     SMALLINT         ) "
        	+"WITH NO LOG";
        
        DbStatement.executeUpdateAndRelease(str);
        
    }
    
    /**
     * Same drop-and-create pattern for the signer table, with columns matching the INSERT ...
     * SELECT in executeInsertEDiplomeRequest.
     */
    private void createTempTablePotpisnici() throws SQLException {
        try {
            DbStatement
                .executeUpdateAndRelease("DROP TABLE IF EXISTS zavDokumZahtjevPotpisnikTemp");
        }
        catch (SQLException e) {}
        
        String str =
        	 "CREATE TEMP TABLE zavDokumZahtjevPotpisnikTemp ( "
        	+"sifOrgJed       INTEGER     NOT NULL, "
        	+"rbr             SMALLINT    NOT NULL, "
        	+"OIBPotpisnik    CHAR(11)    NOT NULL"
        	+") WITH NO LOG";
        
        DbStatement.executeUpdateAndRelease(str);
        
    }
    
	/**
	 * The field starts null. If the procedure yields no address it stays null, and createXml
	 * treats that as an error.
	 */
	private CharField dohvatiEmailPrimatelj(IntegerField sifVU, CharField jmbag) throws SQLException {
    	CharField p_emailPrimatelj = new CharField(); p_emailPrimatelj.setNull();
		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getEmailPrimateljZavDokum( "
				+sifVU.getQuotedFormattedForInsert()+", "+jmbag.getQuotedFormattedForInsert()+")",new WrapperField[] {p_emailPrimatelj});
		
		return p_emailPrimatelj;
    }
	
	/**
	 * Both outputs start null. If either stays null, an error is shown and false is returned,
	 * which stops the run before the progress dialog opens.
	 */
	private boolean dohvatiOibSifVUUpisnik(Integer sifVU) {
		
		try {
			IntegerField p_sifVUUpisnik = new IntegerField();
			CharField p_oibVU = new CharField();
			p_sifVUUpisnik.setNull();
			p_oibVU.setNull();
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSifUpisnikOIBZaVU( "+sifVU+")", new WrapperField[] {p_sifVUUpisnik, p_oibVU});
			
			if(p_sifVUUpisnik.isNull() || p_oibVU.isNull()){
				MessageDialog.error(printXmlPanel, "Generiranje zahtjeva nije moguće!\n Visoko učilište nema evidentiran OIB i/ili šifru iz Upisnika.");
				return false;
			}
			else {			
				sifVUUpisnik = p_sifVUUpisnik.getInteger();
				oibVU = p_oibVU.getString(); 
			}
			
		}
		catch(SQLException e) {
			MessageDialog.error(printXmlPanel, e.toString());
			return false;
		}
		
		return true;
	}
	
	/**
	 * Metoda za generiranje guid-a od sifre iz upisnika, datuma i slucajnog UUID-a
	 */
	private String generateGuid( Integer sifVUUpisnik ) {
		// Builds "H", the registry code left-padded with zeros to 8 digits, "-", today's date as
		// yyyyMMdd, "-" and a random UUID. For example, code 123 becomes
		// "H00000123-<date>-<uuid>", while codes longer than 8 digits keep their full length.
		String guid="H";
		
		//sifra upisnika duljine 8 -> pocinju sa nulama ako nisu ekstra velike
		String sifVUUpisnikString=sifVUUpisnik.toString().trim();
		while(sifVUUpisnikString.length()<8) 
			sifVUUpisnikString = "0"+sifVUUpisnikString;
		
		//datum u formatu ggggMMdd
		guid = guid+sifVUUpisnikString+"-";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date d = new Date();
		guid = guid+sdf.format(d)+"-";
		
		UUID uuid = UUID.randomUUID(); 
		guid = guid + uuid;
		
		return guid;
	}
}
