/*
 * Builds one XML document from the records of the parent frame's form with Supplement,
 * SvjedodzbaCZU or SvjedodzbaBolonja, chosen by vrstaRep. It then either writes the document to a
 * file the user picks or stores it in the database as a request for a PDF document. showDialog is
 * the entry point: it shows the settings dialog, and only after ok() has passed checkProperties
 * does it copy the controls into fields with saveProperties and start executeProgressJobGenData.
 * That method runs createXml, and in PDF mode insertDisisRequest, inside a LongJobThread. It
 * reports progress, a stop or an error through an ExtendedLongJobDialog. Every setting is stored
 * per document kind, because getPropName appends vrstaRep to each property key.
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
import isvu.util.xml.stud.Supplement;
import isvu.util.xml.stud.SvjedodzbaBolonja;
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
import javax.swing.SwingConstants;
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
* Dijalog za generiranje XML datoteke koja svojom strukturom odgovara
* predlošku za ispis dokumenta.
*
* Dohvat podataka u xml datoteku se poziva u threadu LongJobThread
* radi omogućavanja prekidanja. Nakon dohvata podataka prema potrebi
* se poziva funkcija za evidenciju zahtjeva za izradu dokumenta.
*
* */
public class ZavrsetakStudijaXmlReportDialog extends BasicDialog implements PrintProperties {

  // generira se SUPP, CZU svjedodžbe ili Bolonja svjedodžbe
  private String vrstaRep;
  /**
   * When true, the XML goes to a temporary file that is inserted into disisRequestXmlFile and then
   * deleted, and no file-name panel is built. When false, the XML is written to saveFilePath.
   */
  private boolean pokreniIzraduPdf; // izrada XML dokumenta ili pokretanje obrade podataka za završetak studija
  private ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame;

  /**
   * Target path in XML mode. loadProperties loads it from user properties, saveProperties
   * refreshes it from the text field, and getXmlFilePath uses its parent directory as the
   * chooser's start folder.
   */
  private String saveFilePath;
  /**
   * Filled by saveProperties and read later by the worker thread. reportLanguage holds the
   * language code, not the name shown in the combo, and reportDatumIzdavanja holds the raw text
   * that createXml parses.
   */
  private String xmlCodePage, reportLanguage, reportContent,reportDatumIzdavanja;
  // veličina slova predmeta i poglavlja 4.2
  private String reportPredmetiFont, reportP42Font, reportPredmetiFontName, reportP24FontName;
  // stvaranje PDF dokumenta u A3 formatu
  private boolean generateA3also;

  /**
   * Key stems only: getPropName turns each into stem + "_" + vrstaRep, so settings saved for one
   * document kind do not affect another.
   */
  private static final String XML_REPORT_FILEPATH = "print.suppReportFilepath";
  private static final String XML_REPORT_CODE_PAGE = "print.suppReportCodePage";
  private static final String XML_REPORT_LANGUAGE = "print.suppReportLanguage";
  private static final String XML_REPORT_CONTENT = "print.suppReportContent";
  private static final String XML_REPORT_P42FONT = "print.p42FONT";
  private static final String XML_REPORT_PREDMETI_FONT = "print.predFont";
  private static final String DEFAULT_XML_REPORT_FILEPATH = "";
  private static final String UTF8 = "UTF-8";
  private static final String ISO8859_2 = "ISO-8859-2";
  private static final String DEFAULT_XML_REPORT_CODE_PAGE = UTF8;
  /**
   * These labels are also the stored property values and the flag that executeProgressJobGenData
   * compares. Any stored value other than REPORT_ALL_TUPLES selects the single-record option when
   * the settings are loaded.
   */
  private static final String REPORT_ALL_TUPLES = "Svi dohvaćeni zapisi za koje se dokument može izdati";
  private static final String REPORT_SINGLE_TUPLE = "Samo prikazani zapis";
  private static final String DEFAULT_XML_REPORT_CONTENT = REPORT_ALL_TUPLES;

  //  misc konstante
  private static final String REPORT_p42_FONT_DEFAULT = "Određeno automatski";
  /**
   * The labels are what is stored in user properties; saveProperties translates them into the
   * tokens "default", "small" and "large" that go into the XML.
   */
  private static final String REPORT_p42_FONT_SMALL = "Manji font";
  private static final String REPORT_p42_FONT_LARGE = "Veći font";

  private static final String REPORT_PREDMETI_FONT_DEFAULT = "Određeno automatski";
  private static final String REPORT_PREDMETI_FONT_SMALL = "Manji font";

  /**
   * Display name selected in the language combo when no language code has been saved yet.
   */
  private static final String DEFAULT_REPORT_LANGUAGE = "Hrvatski";

  // izradi također i A3 dokument
  public static final String CREATE_A3_ALSO = "print.createA3also";
  /**
   * Kept as text because the stored property is compared with "true" in loadProperties.
   */
  public static final String DEFAULT_CREATE_A3_ALSO = "true";

  /**
   * Static, yet each constructor replaces it with a fresh list read from the jezik table, and it
   * must exist before populate fills the language combo.
   */
  private static LangList langList;
  // adresa DISIS aplikacije
  private static String disisAppBaseUrl = null;

  private JPanel printXmlPanel = new JPanel();
  /**
   * Starts true, so any way of closing the dialog other than an accepted OK counts as a cancel in
   * showDialog.
   */
  private boolean canceled = true;
  private JTextField filePathTextField;

  /**
   * The ISO-8859-2 button is disabled in populate, so only UTF-8 can be picked in the dialog.
   */
  private JRadioButton utf8RadioButton, iso8859_2RadioButton;
  private JComboBox langComboBox;
  private JCheckBox createA3alsoCheckBox;
  private JRadioButton allTuplesRadioButton, singleTupleRadioButton, p42FontDefaultRadioButton,
  	p42FontSmallRadioButton, p42FontLargeRadioButton, predmetiFontDefaultRadioButton, predmetiFontSmallRadioButton;
  private JTextField tfDatumIzdavanja;

  /**
   * The steps run in a fixed order. The language list is loaded first because populate fills the
   * combo from it. populate runs before loadProperties because loadProperties selects the controls
   * that populate creates. The button texts are set after addOkCancelButtons has created the
   * buttons.
   */
  public ZavrsetakStudijaXmlReportDialog(String vrstaRep, boolean pokreniIzraduPdf, ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame) {
    super(zavrsetakStudijStudFrame.getMainFrame(), 
    		pokreniIzraduPdf?
    				"Izbor postavki za dohvat podataka i evidenciju zahtjeva za izradu PDF dokumenta"
    				:"Izbor postavki za dohvat podataka i zapisivanje u XML dokument");
    this.zavrsetakStudijStudFrame = zavrsetakStudijStudFrame;
    this.vrstaRep=vrstaRep;
    this.pokreniIzraduPdf=pokreniIzraduPdf;
    langList = new LangList();
    populate(printXmlPanel);
    loadProperties();
    fieldPanel.add(printXmlPanel);
    addOkCancelButtons();
    // The OK button label tells the user which of the two modes the dialog will run.
    String okButtonTekst;
    if(pokreniIzraduPdf) okButtonTekst="Dohvati podatke i generiraj zahtjev za izradu PDF dokumenta";
    else okButtonTekst="Dohvati podatke i zapiši XML dokument";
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

  // Dohvat podataka se izvodi u threadu LongJobThread, za slučaj prekidanja
  private void executeProgressJobGenData(){
      // kopije za ugniježđene klase:
      final String finalVrstaRep = this.vrstaRep;
      // The settings are copied into final locals so the anonymous job can read them. Other
      // fields, such as xmlCodePage and saveFilePath, are still read directly from the dialog.
      final boolean finalTrebaIzradaPDF = this.pokreniIzraduPdf;
     final String finalContent = this.reportContent;
     final String finalLang = this.reportLanguage;
    final String finalDatumIzdavanja = this.reportDatumIzdavanja;
     final String finalPredmetiFont = this.reportPredmetiFont;
     final String finalP42Font = this.reportP42Font;

    // The worker marks a stop with result -99, a failure with -1 and the exception as result
    // object, and success with 0. The dialog's messageOK, messageError and messageStopped turn
    // these into messages for the user.
    final LongJobThread job = new LongJobThread() {
      @Override
	public void run() {
        // Each caught type is one of the checked exceptions createXml declares, so any failure
        // while building the document ends up stored as the result object.
        dialog.resetProgress();
        File xmlFile=null;
        
        try {
          // kod izrade PDF dokumenta xml se stvara u privremenu datoteku
          if(pokreniIzraduPdf){
        	  // The temporary file is marked deleteOnExit by getTempFile and is also deleted by
        	  // insertDisisRequest as soon as the insert ends.
        	  xmlFile = getTempFile();
           } else xmlFile = new File(saveFilePath);

           // sviZapisi is true only when the content setting equals the all-records label exactly;
           // any other value builds only the record the cursor is on.
           createXml(finalVrstaRep, finalTrebaIzradaPDF, finalLang, finalContent.equals(REPORT_ALL_TUPLES) ,finalDatumIzdavanja,
        		   finalPredmetiFont, finalP42Font, xmlFile, xmlCodePage, this);
          if (isStopped()) {
            dialog.setResult(-99);
          }
        }catch(MultiLangXMLException e){
          dialog.setResult(-1);
          dialog.setResultObject(e);
        }catch (CustomException e) {
          dialog.setResult(-1);
          dialog.setResultObject(e);
        }catch (SQLException e) {
          dialog.setResult(-1);
          dialog.setResultObject(e);
        }

        // The PDF request is recorded only if the XML phase was neither stopped nor left an
        // exception as the result object, so a partial or failed document is never inserted.
        if (!isStopped() && !(dialog.getResultObject() instanceof Exception) && pokreniIzraduPdf){
            try {
          	  // The URL is read before the insert and kept in a static field so that messageOK can
          	  // show it after the job ends.
          	  disisAppBaseUrl = DbManager.getDatabaseProperty("disis.appBaseUrl");
          	  // insertDisisRequest deletes the temporary file in its finally block, even when the
          	  // insert throws.
          	  insertDisisRequest(dialog, xmlFile);
              if (isStopped()) dialog.setResult(-99);
              else dialog.updateProgress();
            }catch (IOException e) {
              dialog.setResult(-1);
              dialog.setResultObject(e);
            }catch (SQLException e) {
              dialog.setResult(-1);
              dialog.setResultObject(e);
            }
      }
        // finishProgress and result 0 are set only when neither a stop nor an exception was
        // recorded; otherwise the earlier -99 or -1 stays.
        if (! (isStopped() || dialog.getResultObject() instanceof Exception)){
        	dialog.finishProgress();
          	dialog.setResult(0);
        }
        super.run();
      }
    };

    String jobStoppedString = "Dohvat podataka je prekinut";
    String titleString;
    if(pokreniIzraduPdf) titleString = "Dohvat podataka i evidencija zahtjeva za izradu PDF dokumenta";
    else titleString = "Dohvat podataka i ispis XML dokumenta u datoteku";
    // The anonymous subclass supplies the outcome messages. messageOK in PDF mode shows
    // disisAppBaseUrl as it was set by the job.
    LongJobDialog d = new ExtendedLongJobDialog(zavrsetakStudijStudFrame.getMainFrame(), zavrsetakStudijStudFrame, titleString, null, 2) {
      public void messageOK(){
          if(pokreniIzraduPdf) MessageDialog.information(parent, 
        		   "<html>Podaci su dohvaćeni i zabilježen je zahtjev za izradu PDF dokumenta.<br><br>Na adresi <b>"+ 
        		  disisAppBaseUrl +"</b> pod opcijom <b>Pregled dokumenata</b><br>" +
                  "možete pratiti status zahtjeva i preuzeti izrađeni PDF dokument. <br>Dokument se automatski briše nakon 10 dana.<br></html>");
          else MessageDialog.information(parent, "XML dokument je zapisan u datoteku: "+saveFilePath);
      }

      // The message depends on the exception type. SQLException goes through the toolkit's
      // interpreter with the current connection. IOException can only come from the PDF request
      // step. MultiLangXMLException produces an HTML report instead of a message box.
      public void messageError(){
	        if (resultObject instanceof SQLException){
	          MessageDialog.error(parentComponent, getDatabaseToolkit().getSQLExceptionInterpreter().interpret((SQLException)resultObject, getConnection(), null));
	        }else if(resultObject instanceof IOException){
	        	MessageDialog.error(parentComponent, "Pri bilježenju zahtjeva za izradu PDF dokumenta dogodila se pogreška:\n"+((IOException)resultObject).getMessage());
	        }else if (resultObject instanceof MultiLangXMLException){
	        	try{
	        		// The unknown names carried by the exception are transformed with the
	        		// missingLangData.xsl stylesheet into an HTML file in the temp path, which is
	        		// opened in the default browser. If either step fails, an error box is shown
	        		// instead.
	        		String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
	        		// generiraj dokument koji opisuje nedefinirana imena
	        		XML2HTMLConverter.transform(((MultiLangXMLException)resultObject).getUnknownNames(),
	        				ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
	        		// prikaži dokument u default browser-u
	        		OSCall.startBrowser(htmlFile);
	        	}catch(IOException e1){
		          MessageDialog.error(parentComponent,"Za vrijeme otvaranja html dokumenta s opisom nepostojećih naziva" +
		          		"dogodila se nepredviđena pogreška: \n"+e1.getMessage());
	        	}catch (TransformerException e2) {
			          MessageDialog.error(parentComponent,"Za vrijeme stvaranja html dokumenta s opisom nepostojećih naziva" +
				          		"dogodila se nepredviđena pogreška: \n"+e2.getMessage());
		        }
	        }else if (resultObject!=null){
	        	// Any other result object is shown by its message if it is an Exception, or by
	        	// toString otherwise. A null result gets a generic text built from the dialog
	        	// title.
	        	if (resultObject instanceof Exception)
	                MessageDialog.error(parentComponent, ((Exception)resultObject).getMessage());
	        	else
	                MessageDialog.error(parentComponent, resultObject.toString());
	        }
	        else MessageDialog.error(parentComponent, this.messageString +" prekinuto zbog pogreške.");
	      }

      // jobStoppedString is reached here as a local captured by the anonymous class.
      public void messageStopped(){
        MessageDialog.information(parent, jobStoppedString);
      }
    };

    // The job is attached before the step count is set and before startJob.
    d.setJob(job);
    // određuje se maksimalan broj koraka
    if(finalContent.equals(REPORT_ALL_TUPLES)){
       // Each record walked in createXml calls updateProgress once, and PDF mode adds one step for
       // the request. For example, 120 records in PDF mode give 121 steps, and a single record
       // gives 1 step in XML mode or 2 in PDF mode.
       if(pokreniIzraduPdf) d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount()+1);
       else d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount());
     }else if(pokreniIzraduPdf) d.setMaxCount(2);
     else d.setMaxCount(1);
    d.startJob();
  }

  /**
   * canceled is cleared only when checkProperties passes; showDialog reads that flag after
   * setVisible returns.
   */
  public void ok(){
    if (!checkProperties()) return;
    canceled = false;
    super.ok();
  }

  public boolean isCanceled(){
    return canceled;
  }


  /**
   * Does nothing outside PDF mode. The progress step is counted only when the insert succeeds, but
   * the temporary file is deleted either way.
   */
  private void insertDisisRequest(LongJobDialog dialog, File xmlFile) throws SQLException , IOException{
  		// ukoliko je predviđena izrada PDF dokumenta
	    if(pokreniIzraduPdf){
	    	try{
	    		executeInsertDisisRequest(xmlFile);
	    		dialog.updateProgress();
	    	}finally{
	    		// odmah se briše tmp datoteka u koju se ispis zapisao
	    		xmlFile.delete();
	    	}
	    }
  }

  /**
   * Builds the DOM by visiting the chosen cursor rows and then serialises it to xmlFile. Rows that
   * raise a MultiLangXMLException are skipped, and the last such exception is thrown once all rows
   * have been tried. A stop returns without writing anything.
   */
  private final void createXml(String vrstaRep,boolean trebaIzradaPDF,
		  String oznJezik, boolean sviZapisi, String datumIzdavanja, String predmetiFont, String p42Font,
		  File xmlFile, String xmlEncoding, LongJobThread longJobThread) throws SQLException, CustomException, MultiLangXMLException {
    Document xmlData = null;
    Document xmlError = null;
    // fetchAbsolute moves this shared form cursor, and wrapper.fetchRest loads the rest of that
    // row into the same wrapper. So the wrapper fields used below always describe the row just
    // fetched.
    DbCursor dbc = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor();
    ZavrsetakStudijStudWrapper wrapper = (ZavrsetakStudijStudWrapper)zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getWrapper();
    Supplement supplement = null;
    SvjedodzbaBolonja svjedodzbaBolonja = null;
    SvjedodzbaCZU svjedodzbaCZU = null;
    // pozicija kursora se vraća nakon dohvata
    int zapamtiTekucuPoziciju = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().getCurrentPosition();
    // The finally block puts the form cursor back on the remembered row, even when building fails.
    // An SQLException from that restore is swallowed so it cannot replace the original error.
    try{
    	xmlData = XMLServices.getEmptyDocument();
      	// The error document is built in the chosen language and passed to the document builder's
      	// init together with the data document.
      	xmlError = DataSourceServices.createErrorDocument(oznJezik);

    	Element rootElement = null;
    	Element konfiguracija = null;
        // Empty text leaves the date null. Non-empty text is parsed by DateField.setString, and a
        // ConversionException becomes a CustomException, which the job reports as an error before
        // any row is read.
        DateField datIzdavanja = new DateField();
        datIzdavanja.setNull();
        try{
        	if(datumIzdavanja.length()>0){
        		datIzdavanja.setString(datumIzdavanja);
         	}
         } catch (ConversionException ce){
         	datIzdavanja.setNull();
             throw new CustomException("Pogrešan format datuma izdavanja.");
         }

    	// "supp" gives a supplements root with a konfiguracija child; with the font settings small
    	// and default its attributes are poglavlje_4_2_font="small" and predmeti_font="default".
    	// "svjCZU" gives svjedodzbeCZU, and any other value falls through to svjedodzbe built by
    	// SvjedodzbaBolonja.
    	if(vrstaRep.equals("supp")){
		   supplement = new Supplement();
		   supplement.init(oznJezik, datIzdavanja, xmlData, xmlError);
		   rootElement = xmlData.createElement("supplements");
		   konfiguracija = xmlData.createElement("konfiguracija");
		   konfiguracija.setAttribute("poglavlje_4_2_font", p42Font);
		   konfiguracija.setAttribute("predmeti_font", predmetiFont);
		   rootElement.appendChild(konfiguracija);
		}else if(vrstaRep.equals("svjCZU")){
		   svjedodzbaCZU = new SvjedodzbaCZU();
		   svjedodzbaCZU.init(oznJezik, datIzdavanja, xmlData, xmlError);
		   rootElement = xmlData.createElement("svjedodzbeCZU");
		}else{
	       svjedodzbaBolonja = new SvjedodzbaBolonja();
	       svjedodzbaBolonja.init(oznJezik, datIzdavanja, xmlData, xmlError);
	       rootElement = xmlData.createElement("svjedodzbe");
	    }
        xmlData.appendChild(rootElement);

        int current, first, last;
       // For all records the range runs from 1 to getRowCount. For a single record first and last
       // are both the current position, so with the cursor on row 5 the loop runs once with
       // current = 5.
       if(sviZapisi){
         first = 1;
         last = dbc.getRowCount();
         dbc.fetchFirst();
       }else{
         first = last = dbc.getCurrentPosition();
       }

      // omogućava uhvatiti nedefinirane nazive
      MultiLangXMLException wasMleException = null;
      // The counter is shown in the progress dialog, while wasMleException keeps only the most
      // recent exception caught.
      int multiLangExceptionCounter = 0;
       for (current=first; current<=last; current++){
       	// The count so far is pushed into the error label. The cast holds because
       	// executeProgressJobGenData always runs this job under an ExtendedLongJobDialog.
       	if(multiLangExceptionCounter>0) ((ExtendedLongJobDialog)longJobThread.dialog).setErrorCounter(multiLangExceptionCounter);
         // The stop flag is checked before each fetch. After the break, a stored
         // MultiLangXMLException is still thrown first; otherwise the method returns before the
         // file is written.
         if (longJobThread.isStopped()) break;
         dbc.fetchAbsolute(current);
         wrapper.fetchRest();
         ZavrsetakStudijStudSmjerWrapper zavrsetakStudijStudSmjerWrapper = new ZavrsetakStudijStudSmjerWrapper();
         SmjerWrapper smjerWrapper = new SmjerWrapper();
         SmallintField sifRazStudij = new SmallintField();
         sifRazStudij.setNull();
         // Looks up the sifRazStudij of one study direction for the current row's sifVU, JMBAG and
         // paralelniStudij by joining the two wrappers' tables. The key values are embedded in the
         // SQL through getQuotedFormatted.
         DbStatement.executeSelectIntoAndRelease(
        		 "SELECT FIRST 1 s.sifRazStudij FROM "+
        		 zavrsetakStudijStudSmjerWrapper.getTableSelectName()+" zsss , "+
        		 smjerWrapper.getTableSelectName()+" s WHERE " +
        		 "zsss.sifVU = "+wrapper.sifVU.getQuotedFormatted()+" AND " +
        		 "zsss.JMBAG = "+wrapper.JMBAG.getQuotedFormatted()+ " AND "+
        		 "zsss.paralelniStudij = "+wrapper.paralelniStudij.getQuotedFormatted()+" AND "+
        		 "zsss.sifSmjer = s.sifSmjer AND "+
        		 "zsss.sifVU = s.sifVU",
        		 new WrapperField[]{sifRazStudij});
		 Element subElement = null;
		 
		 // The condition traced through: sifVrDokum 10 with sifRazStudij 2 is included in XML mode
		 // but skipped in PDF mode, while sifVrDokum 23 is skipped in both modes.
		 if(vrstaRep.equals("supp")){
			 // vrsta dokumenta 23 se preskače; kod izrade PDF-a preskaču se i razine studija 1, 2 i 7
			 if(wrapper.sifVrDokum.getIntValue() != 23 &&
				 (trebaIzradaPDF && sifRazStudij.getIntValue() != 1 && sifRazStudij.getIntValue() != 2 && 
					          sifRazStudij.getIntValue() != 7 || !trebaIzradaPDF)){
				 try{
	        	  subElement = supplement.createSupplementElement(wrapper);
		          rootElement.appendChild(subElement);
				 }catch(MultiLangXMLException mle){
				       wasMleException = mle;
				 }
			 }
		 }else if(vrstaRep.equals("svjCZU")){
			 // za CZU svjedodžbe se uzima samo vrsta dokumenta 23
			 if(wrapper.sifVrDokum.getIntValue() == 23){
				 try{
					 subElement = svjedodzbaCZU.createSvjedodzbaCZUElement(wrapper);
					 rootElement.appendChild(subElement);
				 }catch(MultiLangXMLException mle){
       	  	   		wasMleException = mle;
       	  	   		multiLangExceptionCounter++;
				 }
			 
			 }
		 }else if(wrapper.sifVrDokum.getIntValue() != 23){
		     try{
          	  subElement = svjedodzbaBolonja.createSvjedodzbaElement(wrapper);
        	  rootElement.appendChild(subElement);
      	  	   }catch(MultiLangXMLException mle){
      	  		   wasMleException = mle;
       	  	   	   multiLangExceptionCounter++;
      	  	   }
		 }

         // Progress moves once per visited record, whether or not an element was added, which
         // matches the step count set in executeProgressJobGenData.
         longJobThread.dialog.updateProgress();
       }

	  // ako su pronađeni nedefinirani nazivi, baca se iznimka
	  if(wasMleException != null) {
            // The exception is thrown only after every record has been tried, and the XML file is
            // not written. The job stores it so that messageError can build the HTML list of
            // undefined names.
            throw wasMleException;
      }
      

      // A stopped job returns here; the cursor is still restored by the finally block, but no file
      // is produced.
      if (longJobThread.isStopped()) return;
     }finally{
       try{
       	// The cursor is restored to the row the user had selected before the walk.
       	zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().fetchAbsolute(zapamtiTekucuPoziciju);
       } catch (SQLException e){
       }
     }

     FileOutputStream fos = null;
     OutputStreamWriter osw = null;
     // An identity Transformer writes the DOM through a writer in xmlEncoding. The same encoding
     // is set as an output property so the XML declaration matches the bytes written.
     try{
       fos = new FileOutputStream(xmlFile);
       osw = new OutputStreamWriter(fos, xmlEncoding);
       StreamResult sr = new StreamResult(osw);
       TransformerFactory tFactory = TransformerFactory.newInstance();
       Transformer transformer = null;
       try{
         transformer = tFactory.newTransformer();
       }catch (TransformerConfigurationException tce){
         // Configuration, transform and I/O failures all become CustomException, so the job
         // reports them through the CustomException branch.
         throw new CustomException("Pogreška pri ispisu dokumenta u datoteku. \n"+tce.getMessage());
       }
       transformer.setOutputProperty(OutputKeys.INDENT, "yes");
       transformer.setOutputProperty(OutputKeys.ENCODING, xmlEncoding);
       try {
         transformer.transform (new DOMSource(xmlData), sr);
       }catch (TransformerException tce){
         throw new CustomException("Pogreška pri transformaciji dokumenta \n"+tce.getMessage());
       }
     }catch (IOException ioe){
       throw new CustomException("Pogreška pri ispisu dokumenta u datoteku. \n" + ioe.getMessage());
     }finally{
       // Closing the writer flushes buffered text and closes the underlying stream. The stream is
       // only closed here when the writer was created.
       if (osw!=null){
         try{
           osw.close();
           fos.close();
         }catch (IOException e){}
       }
     }
  }



	/**
	 * Reads the whole XML file into memory and inserts a request row plus a row holding the file,
	 * in one transaction. Failing to read the file throws IOException before any transaction
	 * starts.
	 */
	private void executeInsertDisisRequest(File xmlFile) throws SQLException, IOException {
		
		// XML datoteka se učitava u LongvarbinaryField
		LongvarbinaryField xmlFileField = new LongvarbinaryField();
    	byte[] buffer = Files.readAllBytes(xmlFile.toPath());
	  	xmlFileField.setValue(buffer);
	  	
	  	String description = null;
	  	SmallintField requestType = new SmallintField();
        
        // Request type 1, 3 or 2 and the description prefix follow the same vrstaRep dispatch as
        // createXml. The description ends with a yyyy-MM-dd-HH-mm-ss timestamp of the moment of
        // insertion.
        if (vrstaRep.equals("supp")){
        	description = "SIS-isprave-";
        	requestType.setValue(1);
        }else if(vrstaRep.equals("svjCZU")){
        	description = "SIS-svjedodžbeCŽU-";
        	requestType.setValue(3);
        }else{
        	description = "SIS-diplome-";
        	requestType.setValue(2);
        }
      	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
      	Date d = new Date();
        description += sdf.format(d);
        
        // zastavica za izradu A3 formata se zapisuje u bazu
        CharField genA3 = new CharField();
        // The flag comes from the checkbox state that saveProperties copied into generateA3also.
        genA3.setValue(generateA3also?"D":"N");
        
        Connection c = DbManager.getDefaultConnection();
        TransactionManager tm =  TransactionManager.getInstance();
        // The request row is inserted with status 0 and the user's login from
        // getISVULoginNameForUser. Its serial key is then read from the same statement and becomes
        // requestId of the file row. Any SQLException rolls back both inserts and is rethrown to
        // the job.
        try {
        	tm.beginWork(c, ApplicationContext.getFullName() + ".INSERT_DISIS_REQUEST_AND_XML");
        	
          String sql =
          "INSERT INTO disisRequest (login_name, requestTstamp, status, genA3, requestType, requestDescription)  " +
          "VALUES ( TRIM(getISVULoginNameForUser()), CURRENT, 0, "+genA3.getQuotedFormatted()+
          ", "+ requestType.getQuotedFormatted()+
          ", '"+description+"' )";
          
          DbStatement stmt = new DbStatement();
          stmt.executeUpdate(sql);
          IntegerField lastSerialInserted = new IntegerField();
          // getSerial reads from stmt, so it has to be called before stmt is closed.
          lastSerialInserted.setValue(DbManager.getDefaultToolkit().getDatabaseProvider().getSerial(stmt));
          stmt.close();
          
          DbPreparedStatement pstmt = new DbPreparedStatement();
          pstmt.prepareStatement("INSERT INTO disisRequestXmlFile (requestId, xmlFileName, xmlFile) VALUES ( ?, ?, ? )");
          pstmt.setValueFromWrapperField(1, lastSerialInserted);
          // The stored file name is the temporary file's generated name.
          pstmt.setValueFromString(2, xmlFile.getName(), Types.VARCHAR);
          pstmt.setValueFromWrapperField(3, xmlFileField);
          pstmt.executeUpdate();
          pstmt.close();
          tm.commitWork(c);
          
        }catch (SQLException sqlException){
          tm.rollbackWork(c);
          throw sqlException;
        }
     
       
	}



	/**
	 * Two parallel lists hold the language code and name at the same index, in the order defJezik,
	 * nazJezik. Both lookups return the first entry when no match is found, so an unknown code
	 * like "xx" maps to the first name.
	 */
	private class LangList{
		private ArrayList<String> oznJezikList = new ArrayList<String>();
		private ArrayList<String> nazJezikList = new ArrayList<String>();
		private int langCount = 0;

		public LangList(){
			loadLang();
		}

		/**
		 * Linear search; the first matching name wins if names repeat.
		 */
		public String getOznJezik(String nazJezik){
			for(int i=0; i<nazJezikList.size(); i++){
				if(nazJezikList.get(i).equals(nazJezik)) return oznJezikList.get(i);
			}
			return oznJezikList.get(0);
		}

		public String getNazJezik(String oznJezik){
			for(int i=0; i<oznJezikList.size(); i++){
				if(oznJezikList.get(i).equals(oznJezik)) return nazJezikList.get(i);
			}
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

		/**
		 * If the query fails, both lists are cleared, dropping rows already read, and replaced by
		 * the single entry hr / Hrvatski with langCount 1.
		 */
		private void loadLang(){
			DbCursor dbc = new DbCursor();
			CharField oznJezik = new CharField();
			CharField nazJezik = new CharField();
			langCount = 0;
			try{
				dbc.openAndRelease("SELECT oznJezik, nazJezik FROM jezik "+
		                                      "  ORDER BY defJezik, nazJezik ",
		                                      new WrapperField[]{oznJezik, nazJezik});
			    while(dbc.fetchNext()){
			    	oznJezikList.add(oznJezik.getString());
			    	nazJezikList.add(nazJezik.getString());
			    	langCount++;
			   }
			}catch (SQLException e){
				oznJezikList.clear();
				nazJezikList.clear();
				oznJezikList.add("hr");
				nazJezikList.add("Hrvatski");
				langCount = 1;
			}
		}
	}



  /**
   * Adds a row above the progress panel that shows how many records failed to build in the chosen
   * language.
   */
  private class ExtendedLongJobDialog extends LongJobDialog{

	  JLabel lab; JLabel labCounter;
	  public ExtendedLongJobDialog(Frame parent, Component parentComponent, String messageString, Component messageComponent, int type) {
		super(parent,parentComponent,messageString,messageComponent,type);
	  }

	  /**
	   * Builds the base panel first, then adds the error row at NORTH with a compound etched
	   * border and starts the counter at 0.
	   */
	  protected void constructProgressMessagePanel(){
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
    	 mainPane.add(errorsPanel, BorderLayout.NORTH);
    	 setErrorCounter(0);
	  }

	  /**
	   * Called from the worker thread, so the label update is posted to the Swing event thread
	   * with invokeLater. The count is copied into a final local for the Runnable.
	   */
	  public void setErrorCounter(int count){

		  final int c = count;
		  SwingUtilities.invokeLater(new Runnable() {public void run() { labCounter.setText(Integer.toString(c));} });

	  }
  }


	/**
	 * Creates a file with prefix "tmp" and suffix ".xml" in the default temp directory.
	 * deleteOnExit removes it at JVM exit if insertDisisRequest did not already delete it, and an
	 * IOException becomes a CustomException that the job reports.
	 */
	private File getTempFile() throws CustomException{
        File xmlTempFile = null;
		try{
			xmlTempFile = File.createTempFile("tmp",".xml");
			xmlTempFile.deleteOnExit();
		}catch (IOException io){
			throw new CustomException("Nije uspjelo otvaranje privremene datoteke:\n"+io.getMessage());
		}

		return xmlTempFile;
	}

  //==================== konstrukcija kostura za dijalog ==================================
  public void populate(JPanel printXmlPanel){
    // All panels share one GridBagLayout and one mutable GridBagConstraints. setConstraints stores
    // a copy, so each panel must have its gridx, gridy, width, anchor and insets set before its
    // own setConstraints call.
    this.printXmlPanel = printXmlPanel;

    // =========================== dijalog za ime datoteke =============================================
    filePathTextField = new JTextField("", 25);
    JButton chooseFileButton = new JButton(" ... ");
    // The chosen path only fills the text field; it is saved to user properties by saveProperties
    // once OK is accepted.
    chooseFileButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      	String fileName = getXmlFilePath();
        if (fileName!=null) filePathTextField.setText(fileName);
      }
    });
    // =========================== checkbox za stvaranje pdf A3 dokumenta =============================================
    createA3alsoCheckBox = new JCheckBox();


    // The checkbox is created in every mode because saveProperties always reads it, even when its
    // panel is not shown.
    GridBagLayout gbl = new GridBagLayout(); GridBagConstraints gbc = new GridBagConstraints();
    printXmlPanel.setLayout(gbl);
    gbc.insets = new Insets(6, 6, 6, 6);


    // unos naziva xml dokumenta prikazuje se samo ako dokument ne ide na obradu u DISIS
    if(!pokreniIzraduPdf){
      // The file-name panel spans two columns, and it is built only in XML mode, which is also the
      // only mode in which checkProperties and saveProperties read the field.
      JPanel filePathPanel = new JPanel(new FlowLayout( FlowLayout.LEFT, 0, 0 ));
      filePathPanel.setAlignmentX(0);
      filePathPanel.setBorder(getTitledBorder("Naziv datoteke za pohranu XML dokumenta"));
      filePathPanel.add(filePathTextField); filePathPanel.add(chooseFileButton);

      gbc.gridx = 0;
      gbc.gridwidth = 2;
      gbc.gridheight = 1;
      gbc.anchor = GridBagConstraints.WEST;
      printXmlPanel.setAlignmentX(0);
      gbl.setConstraints(filePathPanel, gbc);
      printXmlPanel.add(filePathPanel);

    }

    // =========================== odabir kodne stranice =============================================
    JPanel codePagePanel = new JPanel();
    codePagePanel.setAlignmentX(0);
    codePagePanel.setMaximumSize(new Dimension(80, 32767));
    codePagePanel.setLayout(new GridLayout(2,1,0,5));
    codePagePanel.setBorder(getTitledBorder("Kodna stranica"));
    ButtonGroup codePageGroup = new ButtonGroup();
    utf8RadioButton = new JRadioButton(UTF8);
    codePageGroup.add(utf8RadioButton);
    codePagePanel.add(utf8RadioButton);
    iso8859_2RadioButton = new JRadioButton(ISO8859_2);
    // Disabled, so UTF-8 is the only encoding that can be selected.
    iso8859_2RadioButton.setEnabled(false);
    codePageGroup.add(iso8859_2RadioButton);
    codePagePanel.add(iso8859_2RadioButton);

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(codePagePanel, gbc);
    printXmlPanel.add(codePagePanel);

    // =========================== padajući izbornik sa listom jezika =============================================

    JPanel langPanel = new JPanel();
    GridBagLayout gblLangPanel = new GridBagLayout(); GridBagConstraints gbcLangPanel = new GridBagConstraints();
    langPanel.setLayout(gblLangPanel);
    langPanel.setBorder(getTitledBorder("Odabir jezika"));
    langPanel.setAlignmentX(0);
    langComboBox = new JComboBox();
    // The combo holds display names; saveProperties maps the selected name back to a code with
    // LangList.getOznJezik.
    ArrayList langArray = langList.getNazJezikList();
    for(int i=0; i<langArray.size(); i++) langComboBox.addItem(langArray.get(i));
    gbcLangPanel.gridx = 0;
    gbcLangPanel.gridy = 0;
    gbcLangPanel.anchor = GridBagConstraints.WEST;

    gblLangPanel.setConstraints(langComboBox, gbcLangPanel);
    langPanel.add(langComboBox);

    gbc.gridx = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.anchor = GridBagConstraints.WEST;
    // Insets are set to zero for the language panel only and set back to 6 pixels before the next
    // panel.
    gbc.insets = new Insets(0, 0, 0, 0);
    gbl.setConstraints(langPanel, gbc);
    printXmlPanel.add(langPanel);

    gbc.gridy++;
    // =========================== radio gumbi za Sadržaj =============================================
    JPanel reportContentTuplePanel = new JPanel();
    reportContentTuplePanel.setAlignmentX(0);
    reportContentTuplePanel.setLayout(new GridLayout(2,1,0,5));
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
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(6, 6, 6, 6);

    gbl.setConstraints(reportContentTuplePanel, gbc);
    printXmlPanel.add(reportContentTuplePanel);

    // The font panels exist only for "supp". For other kinds their radio buttons stay null, which
    // is why loadProperties and saveProperties check the same vrstaRep before touching them.
    if(vrstaRep.equals("supp")){

    	// =========================== radio gumbi za veličinu slova poglavlja 4.2   =============================================
    	JPanel p42Panel = new JPanel();
    	p42Panel.setAlignmentX(0);
    	GridBagLayout gblp42Panel = new GridBagLayout();
    	p42Panel.setLayout(new GridLayout(3,1,0,5));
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
    	gbc.gridwidth=1;
    	gbc.gridheight = 1;
    	gbc.anchor = GridBagConstraints.WEST;
    	gbc.insets = new Insets(6, 6, 6, 6);
    	gbl.setConstraints(p42Panel, gbc);
    	printXmlPanel.add(p42Panel);

    	gbc.gridy++;
    
		// =========================== radio gumbi za veličinu slova predmeta   =============================================
    	JPanel predmetiPanel = new JPanel();
		GridBagLayout gblpredmetiPanel = new GridBagLayout(); GridBagConstraints gbcpredmetiPanel = new GridBagConstraints();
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
    	gbcpredmetiPanel.anchor = GridBagConstraints.WEST;

		gbc.gridx = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(6, 6, 6, 6);

		gbl.setConstraints(predmetiPanel, gbc);
		printXmlPanel.add(predmetiPanel);
    }

    // =========================== textField za datum izdavanja   =============================================
    gbc.gridy++;
    // The date is typed as free text next to a format hint. createXml parses it, and an empty
    // field leaves the date unset.
    JPanel datumIzdavanjaPanel = new JPanel();
    datumIzdavanjaPanel.setAlignmentX(0);
    datumIzdavanjaPanel.setLayout(new GridLayout(1,10,0,0));
    datumIzdavanjaPanel.setBorder(getTitledBorder("Datum izdavanja"));

    tfDatumIzdavanja = new JTextField( 12);
    datumIzdavanjaPanel.add(tfDatumIzdavanja);
    JLabel datumLabel = new JLabel("   ( format: dd.mm.gggg )  ");
    datumIzdavanjaPanel.add(datumLabel);

    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(datumIzdavanjaPanel, gbc);
    printXmlPanel.add(datumIzdavanjaPanel);


    gbc.gridy++;

    // =========================== checkbox za stvaranje pdf A3 dokumenta =============================================
    // prikazuje se samo za SUPP, i kada je generiranje XML dokumenta vezano za evidenciju u disisRequest
    if(pokreniIzraduPdf && vrstaRep.equals("supp") ){
      // The A3 option is shown only for "supp" in PDF mode, because only executeInsertDisisRequest
      // writes it to the database.
      JPanel a3Panel = new JPanel(new FlowLayout( FlowLayout.LEFT, 0, 0 ));
      a3Panel.setAlignmentX(0);
      a3Panel.setBorder(getTitledBorder("Format PDF datoteke"));
      JLabel labFormat = new JLabel("Izradi (pored A4) također i A3 format  ");
      labFormat.setHorizontalAlignment(SwingConstants.LEFT);
      a3Panel.add( labFormat);
      a3Panel.add(createA3alsoCheckBox);

      gbc.gridx = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.anchor = GridBagConstraints.WEST;
      gbl.setConstraints(a3Panel, gbc);
      printXmlPanel.add(a3Panel);

      gbc.gridy++;
    }
  }

  /**
   * Each setting is read from user properties under its per-kind key, and an empty value is
   * treated as unset and replaced by the default.
   */
  protected void loadProperties(){

    xmlCodePage = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_CODE_PAGE));
    if(xmlCodePage.equals("")) xmlCodePage = DEFAULT_XML_REPORT_CODE_PAGE;
    if(xmlCodePage.equals(ISO8859_2)) iso8859_2RadioButton.setSelected(true);
    else utf8RadioButton.setSelected(true);
    utf8RadioButton.setSelected(true);

    String nazReportLanguage=null;
    reportLanguage = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_LANGUAGE));
    // A stored language code is turned back into its display name; a code missing from the list
    // selects the first name.
    if(reportLanguage.equals("")) nazReportLanguage = DEFAULT_REPORT_LANGUAGE;
    else nazReportLanguage = langList.getNazJezik(reportLanguage);
    langComboBox.setSelectedItem(nazReportLanguage);

    if(vrstaRep.equals("supp")){
    // postavke fonta za ispis poglavlja 4.2
      String p24FontSettings = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_P42FONT));
      if(p24FontSettings.equals(REPORT_p42_FONT_SMALL)) p42FontSmallRadioButton.setSelected(true);
      else if(p24FontSettings.equals(REPORT_p42_FONT_LARGE)) p42FontLargeRadioButton.setSelected(true);
      else p42FontDefaultRadioButton.setSelected(true);
    // postavke fonta za ispis predmeta
      String predmetSettings = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_PREDMETI_FONT));
      if(predmetSettings.equals(REPORT_PREDMETI_FONT_SMALL)) predmetiFontSmallRadioButton.setSelected(true);
      else predmetiFontDefaultRadioButton.setSelected(true);

    }
    // The local shadows the field; the field is assigned at the end so that getXmlFilePath and the
    // job can use it.
    String saveFilePath = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_FILEPATH));
    if(saveFilePath.equals("")) saveFilePath = DEFAULT_XML_REPORT_FILEPATH;
    this.saveFilePath = saveFilePath;

    // vrijednost iz forme se koristi samo kod izrade xml dokumenta
    if(!pokreniIzraduPdf){
      // The text field is filled only in XML mode, the only mode in which its panel is shown.
      filePathTextField.setText(saveFilePath);
      filePathTextField.setEnabled(true);
    }

  //  Sadržaj
    reportContent = UserPropertyManager.getUserProperty(getPropName(XML_REPORT_CONTENT));
    // Anything but the all-records label, including an older stored label text, selects the
    // single-record option.
    if(reportContent.equals("")) reportContent = DEFAULT_XML_REPORT_CONTENT;
    if(reportContent.equals(REPORT_ALL_TUPLES)) allTuplesRadioButton.setSelected(true);
    else singleTupleRadioButton.setSelected(true);

//	generating A3 document (default is true)    
    if(pokreniIzraduPdf && vrstaRep.equals("supp")){
    	// A3 defaults to selected when nothing is stored for this kind.
    	String generateA3also = UserPropertyManager.getUserProperty(getPropName(CREATE_A3_ALSO));
        if(generateA3also.equals("")) generateA3also = DEFAULT_CREATE_A3_ALSO;
    	createA3alsoCheckBox.setSelected(generateA3also.equals("true"));
    }

  }

  /**
   * Copies the controls into the fields the worker reads and persists them. showDialog calls it
   * after an accepted OK and before the job starts.
   */
  protected void saveProperties(){
    // vrijednost iz forme se koristi samo kod izrade xml dokumenta
	if(!pokreniIzraduPdf){
		String saveFilePath = filePathTextField.getText();
		UserPropertyManager.setUserProperty(getPropName(XML_REPORT_FILEPATH), saveFilePath);
		this.saveFilePath = saveFilePath;
	}

    // The selected display name is converted to its code, which is what createXml and the stored
    // property use.
    String nazReportLanguage = (String)langComboBox.getSelectedItem();
    reportLanguage = langList.getOznJezik(nazReportLanguage);
    UserPropertyManager.setUserProperty(getPropName(XML_REPORT_LANGUAGE), reportLanguage);

    xmlCodePage = utf8RadioButton.isSelected()?UTF8:ISO8859_2;
    UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CODE_PAGE), xmlCodePage);

    // The issue date is copied for this run only and is never saved to user properties.
    reportDatumIzdavanja = tfDatumIzdavanja.getText();
    if(allTuplesRadioButton.isSelected()) reportContent = REPORT_ALL_TUPLES;
    else reportContent = REPORT_SINGLE_TUPLE;
    UserPropertyManager.setUserProperty(getPropName(XML_REPORT_CONTENT), reportContent);

    if(vrstaRep.equals("supp")){
       // The radio choices become the attribute tokens written into konfiguracija, while the label
       // texts are what gets stored.
       if(predmetiFontDefaultRadioButton.isSelected()){
    	   reportPredmetiFont = "default";
    	   reportPredmetiFontName = REPORT_PREDMETI_FONT_DEFAULT;
       }
       else{
    	   reportPredmetiFont = "small";
    	   reportPredmetiFontName = REPORT_PREDMETI_FONT_SMALL;
       }
       UserPropertyManager.setUserProperty(getPropName(XML_REPORT_PREDMETI_FONT), reportPredmetiFontName);
     
       if(p42FontDefaultRadioButton.isSelected()){
    	   reportP42Font = "default";
    	   reportP24FontName = REPORT_p42_FONT_DEFAULT;
       }
       else if(p42FontSmallRadioButton.isSelected()){
    	   reportP42Font = "small";
    	   reportP24FontName = REPORT_p42_FONT_SMALL;
       }else{
    	   reportP42Font = "large";
    	   reportP24FontName = REPORT_p42_FONT_LARGE;
       }
       UserPropertyManager.setUserProperty(getPropName(XML_REPORT_P42FONT), reportP24FontName);

    }

// a3 check
    String generateA3also = createA3alsoCheckBox.isSelected()?"true":"false";
    // The checkbox state is stored as "true" or "false" and parsed into the boolean that
    // executeInsertDisisRequest writes as D or N.
    UserPropertyManager.setUserProperty(getPropName(CREATE_A3_ALSO), generateA3also);
    this.generateA3also=Boolean.valueOf(generateA3also);
  }

  /**
   * Opens the chooser in the parent folder of saveFilePath. Returns the chosen path, or null when
   * the user does not approve, in which case the caller leaves the text field unchanged.
   */
  private String getXmlFilePath(){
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
   * In XML mode the checks run in order: the name is not blank, it is not an existing directory,
   * its parent exists or is created, an existing file is overwritten only after confirmation, and
   * the file can be opened for writing. PDF mode always passes.
   */
  protected boolean checkProperties(){
	// vrijednost iz forme se koristi samo kod izrade xml dokumenta
	if(!pokreniIzraduPdf){
	    String txt = filePathTextField.getText();
	    if (txt.trim().length()==0) {
	      MessageDialog.error(printXmlPanel, "\nIme datoteke se mora navesti.\n");
	      return false;
	    }
	    File file = new File(txt);
	    if (file.exists() && file.isDirectory()){
	      MessageDialog.error(printXmlPanel, "\nKao ime datoteke se ne smije navesti ime postojećeg kazala (direktorija)\n");
	      return false;
	    }
	    File directory = file.getParentFile();
	    if (directory!=null){
	      boolean dirExists = PathChecker.checkAndCreateDirWithDialog(directory, printXmlPanel);
	      if (dirExists==false) return false;
	    }
	    if (file.exists()){
	      boolean doOverwrite = MessageDialog.askConfirm(printXmlPanel, "\nDatoteka\n     " + file.getPath() + "\nveć postoji. Želite li prebrisati postojeću datoteku?\n\n",
	                                                     "Prebrisati postojeću datoteku?");
	      if (doOverwrite==false) return false;
	    }
	    try{
	      // Opening the stream creates or empties the file now, which is why this step comes after
	      // the overwrite confirmation.
	      FileOutputStream fos = new FileOutputStream(txt);
	      fos.close();
	    }catch (IOException e){
	      MessageDialog.error(printXmlPanel, "\nDatoteku " + txt + "\nnije moguće otvoriti za zapisivanje.\n\n("+e.toString()+")");
	      return false;
	    }
	}
    return true;
  }
  
  /**
   * Etched titled border with 10 pixels of inner padding on the left and right, shared by every
   * panel in the dialog.
   */
  private Border getTitledBorder(String title){
    Border etched = BorderFactory.createEtchedBorder();
    Border empty = BorderFactory.createEmptyBorder(0, 10, 0, 10);
    Border titled = BorderFactory.createTitledBorder(etched, title);
    return BorderFactory.createCompoundBorder(titled, empty);
  }

  /**
   * For example, "print.p42FONT" with vrstaRep "supp" becomes "print.p42FONT_supp" before the
   * frame turns it into the full property name.
   */
  protected final String getPropName(String prop){
    return zavrsetakStudijStudFrame.getPropertyName(prop+"_"+vrstaRep);
  }

  // entry point
  public final void showDialog(){
    // The steps after setVisible rely on the state left by ok(): when canceled is still true,
    // nothing is saved and no job starts.
    setLocation(GUIApplicationContext.getCenteredOnParent(this, zavrsetakStudijStudFrame));
    setVisible(true);
    if (isCanceled()) return;
    saveProperties();
    executeProgressJobGenData();
  }

}
