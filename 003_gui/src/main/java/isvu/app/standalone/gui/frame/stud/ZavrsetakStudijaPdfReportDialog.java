/*
 * Builds and shows a modal-style Swing dialog that collects settings for a PDF supplement report:
 * short or full form, language, all fetched records or only the shown one, and an issue date. The
 * constructor must call populate before loadProperties, because loadProperties selects the radio
 * buttons and combo item that populate creates. showDialog shows the dialog and, unless it was
 * cancelled, calls saveProperties and then executeProgressJob. That job runs createAndShowReport
 * or createAndShowVerzijaReport on a LongJobThread, walking the owner form's cursor into an XML
 * "supplements" document. Both builders end in showReport, which turns the XML into XSL-FO,
 * renders a temporary PDF and opens it.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.xml.stud.Supplement;
import isvu.util.xml.stud.SupplementVerzija;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ZavrsetakStudijaPdfReportDialog extends BasicDialog implements PrintProperties {
	
	/**
	 * Owning frame; it supplies the parent window, the default form whose total tuple count sizes
	 * the progress bar, and the form's cursor and wrapper read by the report builders.
	 */
	private ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame;
	
	/**
	 * Filled by loadProperties and replaced by saveProperties. Compression and content hold the
	 * display strings below, language holds a language code (oznJezik), and the date holds the raw
	 * text typed by the user.
	 */
	private String reportCompressionMode;
	private String reportLanguage;
	private String reportContent;
	private String reportDatumIzdavanja;
	
	/**
	 * Keys under which the last chosen compression, language and content are stored per user; the
	 * issue date is never stored.
	 */
	private static final String PDF_REPORT_COMPRESSION_MODE = "print.suppPdfReportCompressionMode";	
	private static final String PDF_REPORT_LANGUAGE = "print.suppPdfReportLanguage";
	private static final String PDF_REPORT_CONTENT = "print.suppPdfReportContent";
	
	/**
	 * These labels are also the values written to and compared against the user properties.
	 * Renaming one makes an old stored value match nothing, so loadProperties falls back to the
	 * uncompressed button.
	 */
	private static final String COMPRESSED = "Skraćeni oblik";
	private static final String UNCOMPRESSED = "Prošireni oblik";
	
	private static final String DEFAULT_PDF_REPORT_COMPRESSION_MODE = UNCOMPRESSED;
	/**
	 * A display name rather than a code, because loadProperties passes it straight to the combo
	 * box as the item to select.
	 */
	private static final String DEFAULT_REPORT_LANGUAGE = "Hrvatski";
	
	private static final String REPORT_ALL_TUPLES = 
		"Svi dohvaćeni zapisi za koje se dopunska isprava može izdati";
	private static final String REPORT_SINGLE_TUPLE = 
		"Samo prikazani zapis";
	private static final String DEFAULT_PDF_REPORT_CONTENT =
		REPORT_ALL_TUPLES;
	
	/**
	 * Static but rebuilt by every constructor, so it always reflects the last dialog created.
	 */
	private static LangList langList;
	
	private JPanel printPdfPanel = new JPanel();
	
	/**
	 * Starts true and is cleared only in ok(), after checkProperties passes, so closing the dialog
	 * any other way counts as cancel.
	 */
	private boolean canceled = true;
	
	/**
	 * Chooses between createAndShowVerzijaReport (true) and createAndShowReport (false).
	 */
	private boolean supplementVerzija;
	
	private JRadioButton compressedRadioButton;
	private JRadioButton uncompressedRadioButton;
	private JComboBox langComboBox;
	private JRadioButton allTuplesRadioButton;
	private JRadioButton singleTupleRadioButton;
	private JTextField tfDatumIzdavanja;
	
	public ZavrsetakStudijaPdfReportDialog(ZavrsetakStudijStudMDFrame zavrsetakStudijStudFrame, boolean supplementVerzija) {
		super(zavrsetakStudijStudFrame.getMainFrame(), "Izbor postavki za ispis izvještaja");
		this.zavrsetakStudijStudFrame = zavrsetakStudijStudFrame;
		this.supplementVerzija = supplementVerzija;
		langList = new LangList();
		populate(printPdfPanel);
		loadProperties();
		fieldPanel.add(printPdfPanel);
		addOkCancelButtons();
		okButton.setText("Prikaži PDF izvještaj");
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
	 * Copies the chosen settings into final locals so the anonymous job can read them. The job
	 * reports -99 when stopped, 0 on success, and -1 with the exception as result object on any
	 * failure.
	 */
	private void executeProgressJob() {
		
		final String finalCompressionMode = reportCompressionMode;
		final String finalContent = reportContent;
		final String finalLang = reportLanguage;
		final String finalDatumIzdavanja = reportDatumIzdavanja;
		
		LongJobThread job = new LongJobThread() {
			public void run() {
				dialog.resetProgress();
				try {
					// Both builders receive the job itself so they can poll isStopped and advance
					// the progress bar once per record.
					if (supplementVerzija) {
						createAndShowVerzijaReport(
								finalCompressionMode, 
								finalLang, 
								finalContent.equals(REPORT_ALL_TUPLES), 
								finalDatumIzdavanja,
								this);
					} else {
						createAndShowReport(
								finalCompressionMode, 
								finalLang, 
								finalContent.equals(REPORT_ALL_TUPLES), 
								finalDatumIzdavanja,
								this);
					}					
					if (isStopped()) {
						dialog.setResult(-99);
					} else {
						dialog.finishProgress();
						dialog.setResult(0);
					}
				} catch (Exception e) {
					dialog.setResult(-1);		
					dialog.setResultObject(e);
				}
				super.run();
			}			
		};
		
	// Maps a failed result to a message. SQLExceptions go through the toolkit's interpreter;
	// MultiLangXMLException is turned into an HTML page of the unknown names, opened in the
	// browser; anything else shows its message or text.
	LongJobDialog d = new LongJobDialog(zavrsetakStudijStudFrame.getMainFrame(),
			zavrsetakStudijStudFrame, "Ispis PDF izvještaja", null, 2) {
					
			protected String getFinishedMessage() {return null;}
				
			public void messageOK() {}
				
			public void messageError() {
				if (resultObject instanceof SQLException) {
					MessageDialog.error(
						parentComponent,
						getDatabaseToolkit().getSQLExceptionInterpreter().interpret(
							(SQLException)resultObject, getConnection(), null));
				} else if (resultObject instanceof MultiLangXMLException) {
					try {
						// Transforms the exception's unknown-name data with a stylesheet into a
						// temp HTML file. Failures to write or transform the page are reported as
						// plain error messages instead.
						String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
						XML2HTMLConverter.transform(((MultiLangXMLException)resultObject).getUnknownNames(),
								ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
						
						OSCall.startBrowser(htmlFile);
					} catch (IOException e) {
							MessageDialog.error(parentComponent,
									"Za vrijeme otvaranja html dokumenta s opisom nepostojećih naziva" +
									"dogodila se nepredviđena pogreška: \n"+e.getMessage());
					} catch (TransformerException e) {
						MessageDialog.error(parentComponent,
								"Za vrijeme stvaranja html dokumenta s opisom nepostojećih naziva" +
								"dogodila se nepredviđena pogreška: \n"+e.getMessage());
					}
				} else if (resultObject != null) {
					if (resultObject instanceof Exception)
						MessageDialog.error(parentComponent, ((Exception)resultObject).getMessage());
					else
						MessageDialog.error(parentComponent,  resultObject.toString());
				} else {
					MessageDialog.error(parentComponent, messageString + " prekinuto zbog pogreške");
				}
			}
			
			public void messageStopped() {MessageDialog.information(parent, "Ispis XML dokumenta je prekinut");}
		};
		
	d.setJob(job);
	// The maximum matches the number of updateProgress calls the builders make: one per loop
	// iteration, so 1 for the single record.
	if (finalContent.equals(REPORT_ALL_TUPLES))
		d.setMaxCount(((ClassicForm)zavrsetakStudijStudFrame.getDefaultForm()).getTotalTupleCount());
	else
		d.setMaxCount(1);
	
	d.startJob();
	
	}
	
	/**
	 * Only a passing checkProperties lets the dialog close as accepted; since it always returns
	 * true, every OK press counts.
	 */
	public void ok() {
		if (!checkProperties()) return;
		canceled = false;
		super.ok();
	}
	
	public boolean isCanceled() {
		return canceled;
	}
	
	/**
	 * Lays out a GridBag grid: row 0 holds the compression panel in column 0 and the language
	 * panel in column 1, row 1 the content choice, row 2 the issue date.
	 */
	public void populate(JPanel printPdfPanel) {
		
		this.printPdfPanel = printPdfPanel;
		
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		printPdfPanel.setLayout(gbl);
		
		gbc.insets = new Insets(6, 6, 6, 6);
		
	
		JPanel compressionModePanel = new JPanel();
		compressionModePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		compressionModePanel.setMaximumSize(new Dimension(80, 32767));
		compressionModePanel.setLayout(new GridLayout(2, 1, 0, 5));
		compressionModePanel.setBorder(getTitledBorder("Oblik izvještaja"));
		
		ButtonGroup compressionModeGroup = new ButtonGroup();
		
		uncompressedRadioButton = new JRadioButton(UNCOMPRESSED);
		compressionModePanel.add(uncompressedRadioButton);
		compressionModeGroup.add(uncompressedRadioButton);
		
		compressedRadioButton = new JRadioButton(COMPRESSED);
		compressionModePanel.add(compressedRadioButton);
		compressionModeGroup.add(compressedRadioButton);
		
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.LINE_START;
		
		gbl.setConstraints(compressionModePanel, gbc);
		printPdfPanel.add(compressionModePanel);
	
		
				
		JPanel langPanel = new JPanel();
		
		GridBagLayout gblLangPanel = new GridBagLayout();
		GridBagConstraints gbcLangPanel = new GridBagConstraints();
		
		langPanel.setLayout(gblLangPanel);
		langPanel.setBorder(getTitledBorder("Odabir jezika"));
		langPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		langComboBox = new JComboBox();
		
		// Combo items appear in the order LangList loaded them, that is by defJezik then nazJezik.
		ArrayList langArray = langList.getNazJezikList();
		for (int i = 0; i < langArray.size(); i++) langComboBox.addItem((String)langArray.get(i));
				
		gbcLangPanel.gridx = 0;
		gbcLangPanel.gridy = 0;
		gbcLangPanel.anchor = GridBagConstraints.LINE_START;
		
		gblLangPanel.setConstraints(langComboBox, gbcLangPanel);
		langPanel.add(langComboBox);
		
		
		gbc.gridx++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.LINE_START;
		// Zero insets apply only to the language panel; the content panel below sets the 6-pixel
		// insets again.
		gbc.insets = new Insets(0, 0, 0, 0);
		
		gbl.setConstraints(langPanel, gbc);
		printPdfPanel.add(langPanel);
	
		
		gbc.gridy++;
				
		
		JPanel reportContentTuplePanel = new JPanel();
		reportContentTuplePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		reportContentTuplePanel.setLayout(new GridLayout(2, 1, 0, 5));
		reportContentTuplePanel.setBorder(getTitledBorder("Sadržaj"));
		
		
		ButtonGroup singleTupleGroup = new ButtonGroup();
		
		allTuplesRadioButton = new JRadioButton(REPORT_ALL_TUPLES);
		singleTupleGroup.add(allTuplesRadioButton);
		reportContentTuplePanel.add(allTuplesRadioButton);
		
		singleTupleRadioButton = new JRadioButton(REPORT_SINGLE_TUPLE);
		singleTupleGroup.add(singleTupleRadioButton);
		reportContentTuplePanel.add(singleTupleRadioButton);
		
		
		// gridx goes back to 0 while gridy has moved to 1, starting the next row.
		gbc.gridx = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.insets = new Insets(6, 6, 6, 6);
		
		gbl.setConstraints(reportContentTuplePanel, gbc);
		printPdfPanel.add(reportContentTuplePanel);
		
		gbc.gridy++;
			
		
		
		JPanel datumIzdavanjaPanel = new JPanel();
		datumIzdavanjaPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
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
		printPdfPanel.add(datumIzdavanjaPanel);
		
		gbc.gridy++;
			
		
	}
	
	/**
	 * Reads the three stored settings, substitutes defaults for empty values and reflects them in
	 * the controls. Anything other than an exact COMPRESSED or REPORT_ALL_TUPLES match selects the
	 * other button of the pair.
	 */
	protected void loadProperties() {
			
		reportCompressionMode =  
			UserPropertyManager.getUserProperty(PDF_REPORT_COMPRESSION_MODE); 
		
		if (reportCompressionMode.equals(""))
			reportCompressionMode = DEFAULT_PDF_REPORT_COMPRESSION_MODE;
		
		if (reportCompressionMode.equals(COMPRESSED))
			compressedRadioButton.setSelected(true);
		else
			uncompressedRadioButton.setSelected(true);
		
		String nazReportLanguage = null;
		
		reportLanguage = UserPropertyManager.getUserProperty(PDF_REPORT_LANGUAGE);
		
		// The stored value is a code, so it is mapped back to a display name; an unknown code maps
		// to the first loaded language.
		if (reportLanguage.equals(""))
			nazReportLanguage = DEFAULT_REPORT_LANGUAGE;
		else
			nazReportLanguage = langList.getNazJezik(reportLanguage);
			
		langComboBox.setSelectedItem(nazReportLanguage);
		
		reportContent =  
			UserPropertyManager.getUserProperty(PDF_REPORT_CONTENT); 
		
		if (reportContent.equals(""))
			reportContent = DEFAULT_PDF_REPORT_CONTENT;
		
		if (reportContent.equals(REPORT_ALL_TUPLES))
			allTuplesRadioButton.setSelected(true);
		else
			singleTupleRadioButton.setSelected(true);
	}
	
	/**
	 * Writes the controls back into the fields and user properties. The combo's display name is
	 * converted to a code before storing, and an unmatched name yields the first language's code.
	 */
	protected void saveProperties() {
		
		String nazReportLanguage = (String)langComboBox.getSelectedItem();
		reportLanguage = langList.getOznJezik(nazReportLanguage);
		
		UserPropertyManager.setUserProperty(PDF_REPORT_LANGUAGE, reportLanguage);
		
		reportCompressionMode = compressedRadioButton.isSelected()?
				COMPRESSED : UNCOMPRESSED;
		
		UserPropertyManager.setUserProperty(PDF_REPORT_COMPRESSION_MODE, reportCompressionMode);
		
		// The issue date goes only into the field; it is parsed later, inside the report builders.
		reportDatumIzdavanja = tfDatumIzdavanja.getText();
		
		if (allTuplesRadioButton.isSelected())
			reportContent = REPORT_ALL_TUPLES;
		else
			reportContent = REPORT_SINGLE_TUPLE;
		
		UserPropertyManager.setUserProperty(PDF_REPORT_CONTENT, reportContent);
		
	}
	
	/**
	 * Validation hook called by ok(); nothing is rejected at this stage, so a bad date is only
	 * caught when the report is built.
	 */
	protected boolean checkProperties() {
		return true; 
	}
	
	/**
	 * Wraps an etched, titled border around 10-pixel left and right padding so the contents do not
	 * touch the frame.
	 */
	private Border getTitledBorder(String title) {
		Border etched = BorderFactory.createEtchedBorder();
		Border empty = BorderFactory.createEmptyBorder(0, 10, 0, 10);
		Border titled = BorderFactory.createTitledBorder(etched, title);
		return BorderFactory.createCompoundBorder(titled, empty);
	}
	
	/**
	 * canceled is read after setVisible(true); saving and the report job run only when ok()
	 * cleared it.
	 */
	public final void showDialog() {
		setLocation(GUIApplicationContext.getCenteredOnParent(this, zavrsetakStudijStudFrame));
		setVisible(true);
		if (isCanceled()) return;
		saveProperties();
		executeProgressJob();
	}
	
	/**
	 * Builds one supplement element per record of the form's cursor and shows the result as PDF.
	 * The cursor position on entry is restored in finally, and a failure there is ignored so that
	 * the original exception still propagates.
	 */
	private final void createAndShowReport(String commpressionMode, String oznJezik, boolean sviZapisi,
			String datumIzdavanja, LongJobThread longJobThread)
	throws SQLException, CustomException, MultiLangXMLException {
		
		Document xmlData = null, xmlError = null;
		DbCursor dbc = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor();
		ZavrsetakStudijStudWrapper wrapper = 
			(ZavrsetakStudijStudWrapper)zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getWrapper();
		
		Supplement supplement = null;
		
		int zapamtiTekucuPoziciju = 
			zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().getCurrentPosition();
		
		try {
			xmlData = XMLServices.getEmptyDocument();
			xmlError = DataSourceServices.createErrorDocument(oznJezik);
			Element rootElement = null;
			supplement = new Supplement();
			DateField datIzdavanja = new DateField();
			datIzdavanja.setNull();
			// Empty text leaves the date null; text the DateField cannot parse aborts the report
			// with a CustomException before any record is read.
			try {
				if (datumIzdavanja.length() > 0)
					datIzdavanja.setString(datumIzdavanja);
			}  catch (ConversionException ce) {
				datIzdavanja.setNull();
				throw new CustomException("Pogrešan format datuma izdavanja.");
			}
			supplement.init(oznJezik, datIzdavanja, xmlData, xmlError);
			rootElement = xmlData.createElement("supplements");
			xmlData.appendChild(rootElement);
			int first, last;
			// With all records, a 5-row cursor gives first=1 and last=5, so rows 1..5 are fetched
			// and the progress bar advances five times. Otherwise only the current position is
			// visited.
			if (sviZapisi) {
				first = 1;
				last = dbc.getRowCount();
				dbc.fetchFirst(); 
			}
			else
				first = last = dbc.getCurrentPosition();
			
			MultiLangXMLException wasMleException = null;
			
			for (int current = first; current <= last && !longJobThread.isStopped(); ++current) {
				dbc.fetchAbsolute(current);
				// Completes the wrapper's fields for the row just fetched, since the supplement
				// element and the type check read from the wrapper.
				wrapper.fetchRest();
				Element subElement = null;
				// records of document type 23 get no supplement
				if (wrapper.sifVrDokum.getIntValue() != 23) {
					try {
						subElement = supplement.createSupplementElement(wrapper);
						rootElement.appendChild(subElement);
					} catch (MultiLangXMLException mle) {
						// Missing translations do not stop the loop. Only the last such exception
						// is kept and rethrown after all records, so no PDF is produced when any
						// record failed.
						wasMleException = mle;
					}
				}
				// Progress advances for skipped type-23 records too, keeping the count equal to
				// the maximum set in executeProgressJob.
				longJobThread.dialog.updateProgress();
			}
			if (wasMleException != null) throw wasMleException;
			// A stopped job returns without a PDF; the finally block still restores the cursor
			// position.
			if (longJobThread.isStopped()) return;
		} finally {
			try {
				zavrsetakStudijStudFrame.zavrsetakStudijStudForm.
					getDbCursor().fetchAbsolute(zapamtiTekucuPoziciju);
			} catch (SQLException se) { }
		}
		
		// The compression choice becomes the "yes" or "no" string passed as a stylesheet
		// parameter.
		showReport(xmlData, oznJezik, commpressionMode.equals(COMPRESSED)?"yes":"no");
	}
	
	/**
	 * Same flow as createAndShowReport but uses SupplementVerzija, whose init takes an extra false
	 * argument. The local supplementVerzija hides the boolean field of the same name inside this
	 * method.
	 */
	private final void createAndShowVerzijaReport(String commpressionMode, String oznJezik, boolean sviZapisi,
			String datumIzdavanja, LongJobThread longJobThread)
	throws SQLException, CustomException, MultiLangXMLException {
		
		Document xmlData = null, xmlError = null;
		DbCursor dbc = zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor();
		ZavrsetakStudijStudWrapper wrapper = 
			(ZavrsetakStudijStudWrapper)zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getWrapper();
		
		SupplementVerzija supplementVerzija = null;
		
		int zapamtiTekucuPoziciju = 
			zavrsetakStudijStudFrame.zavrsetakStudijStudForm.getDbCursor().getCurrentPosition();
		
		try {
			xmlData = XMLServices.getEmptyDocument();
			xmlError = DataSourceServices.createErrorDocument(oznJezik);
			Element rootElement = null;
			supplementVerzija = new SupplementVerzija();
			DateField datIzdavanja = new DateField();
			datIzdavanja.setNull();
			try {
				if (datumIzdavanja.length() > 0)
					datIzdavanja.setString(datumIzdavanja);
			}  catch (ConversionException ce) {
				datIzdavanja.setNull();
				throw new CustomException("Pogrešan format datuma izdavanja.");
			}
			supplementVerzija.init(oznJezik, datIzdavanja, false, xmlData, xmlError);
			rootElement = xmlData.createElement("supplements");
			xmlData.appendChild(rootElement);
			int first, last;
			if (sviZapisi) {
				first = 1;
				last = dbc.getRowCount();
				dbc.fetchFirst(); 
			}
			else
				first = last = dbc.getCurrentPosition();
			
			MultiLangXMLException wasMleException = null;
			
			// Same record walk as in createAndShowReport: all rows from 1 to getRowCount, or just
			// the current row, stopping early when the job is stopped.
			for (int current = first; current <= last && !longJobThread.isStopped(); ++current) {
				dbc.fetchAbsolute(current);
				wrapper.fetchRest();
				Element subElement = null;
				// records of document type 23 get no supplement
				if (wrapper.sifVrDokum.getIntValue() != 23) {  
					try {
						subElement = supplementVerzija.createSupplementElement(wrapper);
						rootElement.appendChild(subElement);
					} catch (MultiLangXMLException mle) {
						wasMleException = mle;
					}
				}
				longJobThread.dialog.updateProgress();
			}
			// As in createAndShowReport, a missing-translation failure on any record is rethrown
			// only after the walk, so no partial PDF is shown.
			if (wasMleException != null) throw wasMleException;
			if (longJobThread.isStopped()) return;
		} finally {
			try {
				zavrsetakStudijStudFrame.zavrsetakStudijStudForm.
					getDbCursor().fetchAbsolute(zapamtiTekucuPoziciju);
			} catch (SQLException se) { }
		}
		
		showReport(xmlData, oznJezik, commpressionMode.equals(COMPRESSED)?"yes":"no");
	}
	
	
	/**
	 * Loads the supplement stylesheet, transforms the XML to XSL-FO with the lang and compressed
	 * parameters, and renders it into a temporary PDF that is opened with the system handler.
	 * Setup failures are wrapped in CustomException with the cause's message.
	 */
	public static void showReport(Document xmlData, String kratLang, String isCompressed)
	throws SQLException, CustomException {
		Document foDocument = null;
		Document xslFo = null;
		try {
			xslFo = XMLServices.loadXMLDocument(
					ResourceManager.getDefaultXSLTStream("nasprog/supplementProvjera.xsl"));
		} catch (IOException io) {
			throw new CustomException("Nepredviđena pogreška pri dohvatu xsl dokumenta."+ io.getMessage());
		}
		Hashtable ht = new Hashtable();
		ht.put("lang", kratLang);
		ht.put("compressed", isCompressed);
		try {
			foDocument = XMLServices.transform(xmlData, xslFo, ht);
		} catch (Exception e) {
			throw new CustomException("Nepredviđena pogreška pri transformaciji u xsl-fo."+ e.getMessage());
		}
		
		File pdfTempFile;
		String pdfTempFileName;

		try {
			pdfTempFile = File.createTempFile("supplementProvjera", ".pdf");
			pdfTempFileName = pdfTempFile.getAbsolutePath();
			// The temp file is removed when the JVM exits, so each report viewed in a session
			// stays available until then.
			pdfTempFile.deleteOnExit();
		} catch (IOException io) {
			throw new CustomException("Pogreška pri otvaranju pdf dokumenta:"+io.getMessage());
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(pdfTempFileName);
		} catch (IOException ioe) {
			throw new CustomException("Pogreška pri otvaranju toka podataka za pdf dokument:"+ioe.getMessage());
		}

		// Rendering errors are shown in a message dialog rather than thrown, and the browser is
		// still launched on the file afterwards.
		try {
			FOPServices.createPDF(foDocument, fos);
		} catch (Exception e) {
			MessageDialog.error("Pogreška pri kreiranju pdf dokumenta:"+e.getMessage());
		}

		OSCall.startBrowser(pdfTempFileName);
	}
	
	/**
	 * Two parallel lists keep code and display name at the same index; the lookups map one to the
	 * other by that index.
	 */
	private class LangList {
		
		private ArrayList oznJezikList = new ArrayList();
		private ArrayList nazJezikList = new ArrayList();
		private int langCount = 0;
		
		
		public LangList() {loadLang();}
		
		/**
		 * Linear search by display name; an unknown name returns the first code, which is the
		 * default-language ordering's first entry.
		 */
		public String getOznJezik(String nazJezik) {
			
			for (int i = 0; i < nazJezikList.size(); i++)
				if (((String)nazJezikList.get(i)).equals(nazJezik))
					return (String)oznJezikList.get(i);
				
			return (String)oznJezikList.get(0);
			
		}
		
		/**
		 * Reverse lookup by code, with the same fall-back to index 0.
		 */
		public String getNazJezik(String oznJezik) {
			
			for (int i = 0; i < oznJezikList.size(); i++)
				if (((String)oznJezikList.get(i)).equals(oznJezik))
					return (String)nazJezikList.get(i);
				
			return (String)nazJezikList.get(0);
			
		}
		
		public ArrayList getOznJezikList() {
			return oznJezikList;
		}
		
		public ArrayList getNazJezikList() {
			return nazJezikList;
		}
		
		public int getLangCount() {
			return langCount;
		}
		
		/**
		 * Fills both lists from the jezik table in one pass. If the query fails, any rows already
		 * read are discarded and a single "hr"/"Hrvatski" entry is used, so the dialog still has
		 * one language to offer.
		 */
		private void loadLang() {
			
			DbCursor dbc = new DbCursor();
			CharField oznJezik = new CharField();
			CharField nazJezik = new CharField();
			
			langCount = 0;
			
			try {
				// Ordering by defJezik first decides which language sits at index 0 and therefore
				// serves as the fall-back in both lookups.
				dbc.openAndRelease("SELECT oznJezik, nazJezik FROM jezik "+
						"  ORDER BY defJezik, nazJezik ",
						new WrapperField[]{oznJezik, nazJezik});
				while(dbc.fetchNext()) {
					oznJezikList.add(oznJezik.getString());
					nazJezikList.add(nazJezik.getString());
					++langCount;
				}
			} catch (SQLException e) {
				oznJezikList.clear();
				nazJezikList.clear();
				oznJezikList.add("hr");
				nazJezikList.add("Hrvatski");
				langCount = 1;
			}
			
		}
		
	}
	
}
