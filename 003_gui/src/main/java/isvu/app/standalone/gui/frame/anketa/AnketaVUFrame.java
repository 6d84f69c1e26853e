/*
 * Swing frame that shows a VU survey form above a list of the teachers in that survey, joined
 * master-detail on a five-column key, and runs survey processing and report output from toolbar or
 * sidebar commands. Each command's caption is also its action name: addCustomToolbarButtons builds
 * the controls, isActionPermittedByFrame allows them only in form state DATA, and
 * executeCustomAction dispatches on string equality. Long work runs in a LongJobThread hosted by a
 * LongJobDialog, which gets result codes and error objects back from the job. Teacher reports
 * first fill a temporary table through AnketaNastavnikHelper, then build an XML document that is
 * saved to a file or rendered as a PDF.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.XmlFileChooser;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.xml.XMLServices;

import isvu.app.standalone.gui.form.anketa.AnketaNastavnikListaForm;
import isvu.app.standalone.gui.form.anketa.AnketaVUForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.anketa.AnketaVUReport;
import isvu.db.wrapper.anketa.AnketaNastavnikWrapper;
import isvu.db.wrapper.anketa.AnketaVUWrapper;
import isvu.util.anketa.AnketaNastavnikHelper;
import isvu.util.xml.anketa.pojedinacninastavnik.Ankete;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.xml.transform.TransformerException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Its processing and output methods read the key fields of the survey form's current row. Methods
 * that walk the survey cursor remember its position and restore it in a finally block, so the
 * user's row survives both success and failure.
 */
public class AnketaVUFrame extends ClassicFormFrame {

	/**
	 * Name, title and class name that init passes to bindList to attach the list frame. The class
	 * is given as a string, so renaming that class does not update this value.
	 */
	public static final String ANKETAVU_LISTA_NAME = "anketaVU_lista";

	public static final String ANKETAVU_LISTA_TITLE = "Lista-Anketa za VU";

	public static final String ANKETAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketaVUListaFrame";

	/**
	 * Captions of the menu buttons or sidebar panes and of their items. Each item caption is also
	 * the action string that isActionPermittedByFrame and executeCustomAction compare, so editing
	 * a caption changes which branch it triggers.
	 */
	public static final String ISPIS = "Obrade i ispisi (VU)";

	public static final String OBRADA_VU = "Obrada podataka za VU";

	public static final String OBRADA_SVIH_DOHVACENIH_VU = "Obrada podataka za sve dohvaćene VU";

	public static final String ISPIS_REZULTAT_VU_XML = "Ispis rezultata obrade za VU (XML)";

	public static final String ISPIS_REZULTAT_VU_EXCEL = "Ispis rezultata obrade za VU (Excel)";

	public static final String ISPIS_SIROVI_VU_XML = "Ispis sirovih podataka za VU (XML)";

	public static final String ISPISNAST = "Ispis (Nastavnik)";

	/**
	 * These two are not final because the constructor swaps them for HTML-decorated two-line
	 * captions under GUI version 2. Being static, the swap affects every instance and the action
	 * comparisons, which then match the decorated text the sidebar links were built with.
	 */
	public static String ISPISNAST_PDF = "Ispis PDF izvješća za odabrane nastavnike";

	public static String ISPISNAST_XML = "Ispis XML dokumenta za odabrane nastavnike";

	// ključ putanje XML datoteke u korisničkim postavkama
	private static final String XML_ANKETA_VU_PATH = "AnketaVUFrame.xmlAnketaVuPath";


	/**
	 * Master form whose current row supplies sifAnketa, sifOrgJed, akGodina, oznElustNast and
	 * rbrElUstNast to every processing and printing action.
	 */
	protected AnketaVUForm anketaVUForm;

	/**
	 * Detail list of participating teachers; its table selection chooses whom the teacher reports
	 * cover.
	 */
	protected AnketaNastavnikListaForm anketaNastavnikListaForm;

	/**
	 * Created with the default toolkit and connection when the frame is built. It creates and
	 * fills the temporary survey-teacher table and turns report XML into PDF.
	 */
	private AnketaNastavnikHelper anketaNastavnikHelper = new AnketaNastavnikHelper(DbManager
			.getDefaultToolkit(), DbManager.getDefaultConnection());

	// logger za logiranje
	Logger logger = Logger.getLogger(AnketaVUFrame.class);

	public AnketaVUFrame() {
		// Rewrites the shared teacher captions before addCustomToolbarButtons runs, so sidebar
		// links and action checks use the same decorated strings.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ISPISNAST_PDF = decorateHtmlLinkCaption("Ispis PDF izvješća <br> za odabrane nastavnike");
			ISPISNAST_XML = decorateHtmlLinkCaption("Ispis XML dokumenta <br> za odabrane nastavnike");
		}
	}

	protected void init() {
		// Anonymous subclass so the master form can gate the Preview action on its own state,
		// while leaving every other action to the form's default rules.
		anketaVUForm = new AnketaVUForm(this) {
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					// Preview is offered only when the survey form is enabled and its state
					// machine is in DATA.
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				return super.isActionPermittedRoot(action);
			}
		};
		// Registering the form with the frame lets the frame's action and state handling reach it;
		// the split container below only lays it out.
		addForm(anketaVUForm);

		anketaNastavnikListaForm = new AnketaNastavnikListaForm(this,
				"Nastavnici koji sudjeluju u anketi");
		addForm(anketaNastavnikListaForm);

		// Survey form goes in the top half and the teacher list in the bottom half of a single
		// split component.
		SplitFrameContainer splitFrame = new SplitFrameContainer();
		splitFrame.addTopFrameComponent(anketaVUForm);
		splitFrame.addBottomFrameComponent(anketaNastavnikListaForm);
		this.addFrameComponent(splitFrame);

		// Master and detail arrays name the same five fields in the same order, so each detail row
		// is matched to the master on the full survey key, column by column.
		Object masterFields[] = { "F.sifAnketa", "F.sifOrgJed", "F.akGodina", "F.oznElustNast",
				"F.rbrElUstNast" };

		Object detailFields[] = { "F.sifAnketa", "F.sifOrgJed", "F.akGodina", "F.oznElustNast",
				"F.rbrElUstNast" };

		// After binding, moving the master row drives which teacher rows the list shows.
		bindMDForms(anketaVUForm, anketaNastavnikListaForm, masterFields, detailFields);
		// Multi-form query lets a query-by-example condition entered on the survey form also
		// filter the teacher list through the given path, and the wrapper keeps that condition
		// across later fetches.
		anketaNastavnikListaForm.setMultiFormQueryEnabled(true);
		anketaVUForm.addMultiformQbeConnection(anketaNastavnikListaForm,
				"/anketaNastavnik/kalendarAnketa");
		anketaNastavnikListaForm.getWrapper().setRetainMFQbeCond(true);

		// Attaches the survey list frame defined by the three constants above.
		bindList(ANKETAVU_LISTA_NAME, ANKETAVU_LISTA_TITLE, ANKETAVU_LISTA_CLASS);
	}

	/**
	 * Dodavanje custom dugmadi: za GUI verziju 1 izbornici u alatnoj traci, inače grupe poveznica u
	 * bočnoj traci.
	 */
	public void addCustomToolbarButtons() {
		// Version 1 groups the commands in two drop-down toolbar buttons; any other version builds
		// two sidebar task panes with link buttons separated by gaps.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS), new JComponent[] {
					new JMenuItem(OBRADA_VU), new JMenuItem(OBRADA_SVIH_DOHVACENIH_VU),
					new JSeparator(), new JMenuItem(ISPIS_REZULTAT_VU_XML),
					new JMenuItem(ISPIS_REZULTAT_VU_EXCEL), new JMenuItem(ISPIS_SIROVI_VU_XML) });

			addCustomToolbarMenuButton(new ToolbarMenuButton(ISPISNAST), new JComponent[] {
					new JMenuItem(ISPISNAST_PDF), new JMenuItem(ISPISNAST_XML) });
		} else {
			addCustomSideBarTaskPane(ISPIS, new JComponent[] {
					createLinkButtonForSideBar(OBRADA_VU),
					createSideBarGap(),
					createLinkButtonForSideBar(OBRADA_SVIH_DOHVACENIH_VU),
					createSideBarGap(), createSideBarGap(),
					createLinkButtonForSideBar(ISPIS_REZULTAT_VU_XML), createSideBarGap(),
					createLinkButtonForSideBar(ISPIS_REZULTAT_VU_EXCEL), createSideBarGap(),
					createLinkButtonForSideBar(ISPIS_SIROVI_VU_XML),

			});
			addCustomSideBarTaskPane(ISPISNAST, new JComponent[] {
					createLinkButtonForSideBar(ISPISNAST_PDF), createSideBarGap(),
					createLinkButtonForSideBar(ISPISNAST_XML) });
			// The two standard panes are collapsed by their titles so the custom command panes
			// stay visible.
			setTaskPaneCollapsed("Aktivno polje", true);
			setTaskPaneCollapsed("Pomoć", true);

		}

	}

	/**
	 * Akcije obrade i ispisa ovog prozora dopuštene su samo kad je stanje obrasca ankete DATA; ostale
	 * akcije provjerava nadklasa.
	 * 
	 * @param action ime akcije
	 * @return <code>true</code> ukoliko je akcija dopuštena, <code>false</code> u protivnom
	 */
	protected boolean isActionPermittedByFrame(String action) {
		// Only this frame's seven commands are checked here. For any of them, a survey form state
		// other than DATA refuses the command before the superclass is asked.
		if (action.equals(OBRADA_VU) || action.equals(OBRADA_SVIH_DOHVACENIH_VU)
				|| action.equals(ISPIS_REZULTAT_VU_XML) || action.equals(ISPIS_REZULTAT_VU_EXCEL)
				|| action.equals(ISPIS_SIROVI_VU_XML) || action.equals(ISPISNAST_PDF)
				|| action.equals(ISPISNAST_XML)) {
			// All processing and printing actions of this frame require survey form state DATA. Other
			// actions are decided only by the superclass.
			if (anketaVUForm.getFsaState() != FSA.DATA) {
				return false;
			}
		}

		return super.isActionPermittedByFrame(action);
	}

	/**
	 * Izvršavanje custom akcija. Ime komande koja se šalje kao parametar ove metode jednako je
	 * nazivu komande za menu.
	 * 
	 * @param action ime komande.
	 */
	public void executeCustomAction(String action) {
		// Both processing commands end in obradaSvihDohvacenihVUSirovihPodataka; the argument
		// chooses the current row only or every fetched row, and the confirmation text differs.
		if (action.equals(OBRADA_VU)) {
			// dohvaćanje datuma završetka ankete
			FormField ffDatumDo = anketaVUForm.getFormField("F.datumDo");
			WrapperField wfDatumDo = ffDatumDo.getWrapperField();

			// dohvaćanje trenutnog datuma
			Date danas = new Date();

			// ukoliko je obrada pokrenuta tijekom ankete koja je još u tijeku
			// postavlja se dijaloški okvir kojim korisnik može i dalje
			// nastaviti sa izvršavanjem metode.
			if (!wfDatumDo.isNull() && (wfDatumDo.getDate().after(danas))) {
				// A confirmation is needed only when datumDo is set and later than now; for
				// example an end date of tomorrow asks first, while a past or empty end date
				// processes at once.
				boolean ponoviNast = MessageDialog
						.askConfirm(
								this,
								"Pokrećete obradu ankete koja je u tijeku.\nPokretanjem ove opcije nepotpuni rezultati će postati vidljivi na nastavničkom portalu.\nŽelite li pokrenuti obradu nepotpune ankete?",
								"Pokretanje obrade ankete u tijeku");

				if (ponoviNast) {
					// false restricts processing to the survey row currently shown.
					this.obradaSvihDohvacenihVUSirovihPodataka(false);
				}

			} else {
				// ukoliko je anketa istekla, obrada se izvršava normalno
				this.obradaSvihDohvacenihVUSirovihPodataka(false);
			}
		} else if (action.equals(OBRADA_SVIH_DOHVACENIH_VU)) {
			// Processing every fetched row is always confirmed, because any of them may still be
			// open.
			if (MessageDialog
					.askConfirm(
							this,
							"Pokrećete obradu ankete za sva dohvaćena Visoka učilišta.\n"
									+ "Ukoliko anketa na nekom VU još traje, pokretanjem ove opcije nepotpuni rezultati će postati \n"
									+ "vidljivi na nastavničkom portalu.\n Želite li pokrenuti obradu ankete?",
							"Pokretanje obrade ankete za sva dohvaćena Visoka učilišta")) {
				obradaSvihDohvacenihVUSirovihPodataka(true);
			}
		} else if (action.equals(ISPIS_REZULTAT_VU_XML)) {
			this.ispisVUObradjenihPodatakaXml();
		} else if (action.equals(ISPIS_REZULTAT_VU_EXCEL)) {
			this.ispisVUObradjenihPodatakaExcel();
		} else if (action.equals(ISPIS_SIROVI_VU_XML)) {
			this.ispisVuSirovihPodatakaXml();
		} else if (action.equals(ISPISNAST_PDF)) {
			// Both teacher outputs share one path; the flag picks PDF in a temporary file or XML
			// in a user-chosen file.
			ispisNast(true);
		} else if (action.equals(ISPISNAST_XML)) {
			ispisNast(false);
		}
	}

	/**
	 * Metoda koja za označene nastavnike koji sudjeluju u anketi izrađuje PDF izvještaj ili
	 * zapisuje XML dokument u datoteku
	 */
	private void ispisNast(boolean pdf) {
		// dohvat označenih redova
		int selectedRows[] = null;
		// Selected indices come from the table panel and are zero-based; the loop below adds one
		// because cursor positions start at 1.
		selectedRows = anketaNastavnikListaForm.getTablePanel().getSelectedRows();
		// With no selection the loop below runs zero times, so the temporary table is recreated
		// but gets no rows before the report is built.
		int numRows = selectedRows.length;

		// Dohvat datoteke u koju će xml izvještaj biti zapisan
		String xmlPath = null;
		// Only XML output needs a target file; cancelling the chooser ends the method before any
		// database work.
		if (!pdf) {
			xmlPath = getXmlFilePath();
			if (xmlPath == null) {
				return;
			}
		}

		// Dohvat wrappera
		DbCursor dbc = anketaVUForm.getDbCursor();
		// Wrappers hold the current row's field values; the survey wrapper gives the survey key
		// and the list wrapper gives the teacher's oznOsoba.
		AnketaVUWrapper anketaVU = (AnketaVUWrapper) anketaVUForm.getWrapper();
		AnketaNastavnikWrapper anketaNast = (AnketaNastavnikWrapper) anketaNastavnikListaForm
				.getWrapper();

		// dohvat tekuće pozicije
		dbc.getCurrentPosition();

		// The temporary table is filled on the UI thread so that a database error can be shown and
		// the method ended before the background job starts.
		try {

			// pozivanje procedure koja kreira anketa-nastavnik međutabelu
			anketaNastavnikHelper.createTmpAnketaNastTable();

			// izvršenje pozicija sa ciljem kreiranja međutabele
			for (int i = 0; i < numRows; i++) {

				// pozicioniranje na odabrani redak liste
				anketaNastavnikListaForm.getDbCursor().fetchAbsolute(selectedRows[i] + 1);

				// After fetchAbsolute, the primary key is set from the positioned row and
				// fetchRest loads the remaining columns, so oznOsoba belongs to that row. For
				// selected indices {0, 4}, rows 1 and 5 are fetched and two teachers are inserted.
				anketaNast.setPrimKey(anketaNast.getPrimKeyValues());

				anketaNast.fetchRest();

				// Each inserted row pairs the master's five-part survey key with one selected
				// teacher.
				anketaNastavnikHelper.insertIntoTmpAnketaNastTable(anketaVU.sifAnketa,
						anketaVU.sifOrgJed, anketaVU.akGodina, anketaVU.oznElustNast,
						anketaVU.rbrElUstNast, anketaNast.oznOsoba);

			} // kraj for-a
		} // kraj outer try-a
		catch (SQLException ex) {
			// prikaz poruke o eventualnoj grešci
			MessageDialog.error(this, DbManager.interpret(ex));
			// On SQL failure nothing further runs, so no report job is started with a partial
			// table.
			return;
		}

		// izrada izvještaja u pozadinskom poslu

		final boolean finalPdf = pdf;

		// Final copies let the anonymous job class capture the flag and path.
		final String finalXmlPath = xmlPath;

		// The job builds the report away from the UI thread and reports failures through its
		// dialog's result code and result object instead of throwing.
		final LongJobThread job = new LongJobThread() {

			public void run() {

				try {

					DatabaseToolkit toolkit = DbManager.getDefaultToolkit();
					Connection dbConnection = DbManager.getDefaultConnection();

					// The report is built on the default connection, the same one the helper was
					// given for the temporary table.
					Document xmlData = Ankete.createReport(toolkit, dbConnection);

					// ukoliko je tražen PDF
					if (finalPdf) {

						// kreiranje imena PDF datoteke
						File pdfTempFile = null;
						String pdfTempFileName = null;
						OutputStream fos;
						try {
							// A uniquely named file such as anketa12345.pdf is created in the
							// system temp folder and scheduled for deletion when the JVM exits, so
							// PDFs do not pile up.
							pdfTempFile = File.createTempFile("anketa", ".pdf");
							pdfTempFileName = pdfTempFile.getAbsolutePath();
							pdfTempFile.deleteOnExit();
							fos = null;
						} catch (IOException ex) {
							throw new CustomException(
									"Ulazno/izlazna pogreška pri kreiranju imena PDF datoteke:\n"
											+ ex.toString());
						}

						// otvaranje pdf datoteke
						try {
							// The stream opened on the temporary file receives the PDF that
							// createPdfFromXml writes.
							fos = new FileOutputStream(pdfTempFileName);
						} catch (IOException ex) {
							throw new CustomException(
									"Ulazno/izlazna pogreška pri otvaranju PDF datoteke:\n"
											+ ex.toString());
						}
						// Dohvat wrappera
						AnketaNastavnikWrapper anketaNastavnik = (AnketaNastavnikWrapper) anketaNastavnikListaForm
								.getWrapper();

						// The keys are read from the list wrapper when the job runs; after the
						// loop above it holds the last selected teacher, so that row's survey key
						// and oznOsoba are passed with the document.
						anketaNastavnikHelper.createPdfFromXml(
								anketaNastavnik.sifAnketa.getIntValue(),
								anketaNastavnik.sifOrgJed.getInteger(),
								anketaNastavnik.akGodina.getShort(),
								anketaNastavnik.oznElustNast.getString(),
								anketaNastavnik.rbrElUstNast.getShort(),
								anketaNastavnik.oznOsoba.getString(), xmlData, fos);

						// The finished PDF is handed to the operating system to open in its viewer
						// or browser.
						OSCall.startBrowser(pdfTempFileName);

					} else {

						try {
							// The document is saved to the chosen path with the two encoding names
							// passed as given; I/O and transformer failures are wrapped in
							// CustomException so the outer catch handles them.
							XMLServices.saveXMLDocument(xmlData, finalXmlPath, "cp1250",
									"windows-1250");
						} catch (IOException ex) {
							throw new CustomException(
									"Ulazno/izlazna pogreška pri pisanju u XML datoteku:\n"
											+ ex.toString());
						} catch (TransformerException ex) {
							throw new CustomException(
									"Pogreška transformacije pri pisanju u XML datoteku:\n"
											+ ex.toString());
						}

					}
				} catch (CustomException ex) {
					// Result -1 marks failure, and the exception is kept as the result object for
					// the dialog to report.
					dialog.setResult(-1);
					dialog.setResultObject(ex);
				} catch (SQLException ex) {
					dialog.setResult(-1);
					dialog.setResultObject(ex);
				}

				// super.run() is called after the result is set, on both the success and the
				// failure path.
				super.run();
			}
		};

		// messageOK is overridden with an empty body, so success shows no extra message; the
		// opened PDF or written file is the visible outcome.
		LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Izrada izvještaja", null,
				0) {

			public void messageOK() {
				return;
			}

		};

		d.setJob(job);
		d.startJob();

	} // kraj ispisNast metode

	/**
	 * Metoda koja pokreće obradu sirovih podataka ankete i upis rezultata u bazu podataka
	 * 
	 * @param sviZapisi <code>true</code> za sve dohvaćene VU, <code>false</code> za prikazani VU
	 */
	private void obradaSvihDohvacenihVUSirovihPodataka(boolean sviZapisi) {

		// Final copy so the anonymous job can read the row-scope flag.
		final boolean finalSviZapisi = sviZapisi;

		// poziv metode koja obavlja posao u background tredu koristeći
		// LongJobDialog
		final LongJobThread job = new LongJobThread() {

			// Progress is reset before work. A stopped job gets -99, a completed one gets full
			// progress and 0, and any exception gets -1 with the exception stored.
			public void run() {
				dialog.resetProgress();
				try {
					obradaSvihDohvacenihVUSirovihPodatakaRun(finalSviZapisi, this);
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

		String messageString = null;
		// ako se radi o obradi svih šifri
		if (finalSviZapisi) {
			messageString = "Obrada ankete za sve dohvaćene VU";
		} else {
			messageString = "Obrada ankete za prikazani VU";
		}
		// The owner and parent are both the main frame; messageString in the title is also used as
		// the prefix of the error texts below.
		LongJobDialog d = new LongJobDialog(getMainFrame(), getMainFrame(), messageString, null,
				2) {

			protected String getFinishedMessage() {
				return "XML dokument je zapisan u datoteku: ";
			}

			public void messageOK() {
				// In the development application the message says processing requests were queued,
				// to be followed in the 'Zahtjevi za obradu ankete' window; otherwise it says
				// results were written to the database.
				if (DevApplication.isDevApp()) {
					MessageDialog
							.information(
									parent,
									"Postavljeni su zahtjevi za obradom anketa. Tijek obrade možete pratiti u prozoru 'Zahtjevi za obradu ankete'.");

				} else {
					MessageDialog.information(parent,
							"Obrada uspješno obavljena i rezultati upisani u bazu podataka");
				}
			}

			// SQL errors go through the toolkit's exception interpreter, CustomException shows its
			// own message as the reason, and anything else shows toString() and is also logged at
			// debug level.
			public void messageError() {
				if (resultObject instanceof SQLException) {
					MessageDialog.error(parentComponent, getDatabaseToolkit()
							.getSQLExceptionInterpreter().interpret(
									(SQLException) resultObject, getConnection(), null));
				} else if (resultObject instanceof CustomException) {
					MessageDialog.error(parentComponent, this.messageString
							+ " je prekinuta!\n\nRazlog:\n"
							+ ((CustomException) resultObject).getMessage());
				} else {
					MessageDialog.error(parentComponent, this.messageString
							+ " je prekinuta zbog pogreške:\n" + resultObject.toString());

					if (AnketaVUFrame.this.logger.isDebugEnabled())
						AnketaVUFrame.this.logger.debug(resultObject.toString());

				}
			}

			// Shown when the job was stopped, matching the -99 result set in run.
			public void messageStopped() {
				// ispis poruke po prekidu
				MessageDialog.information(parent, "Obrada ankete za VU je prekinuta");
			}
		};

		d.setJob(job);
		// ukoliko se obrada odnosi na sve zapise
		if (finalSviZapisi) {
			// The progress maximum matches the number of iterations: the default form's total
			// tuple count for all rows, or 1 for the current row, and updateProgress is called
			// once per processed row.
			d.setMaxCount(((ClassicForm) getDefaultForm()).getTotalTupleCount());
		} else {
			// ukoliko se obrada odnosi na samo jedan zapis
			d.setMaxCount(1);
		}
		d.startJob();

	}

	/**
	 * Metoda run koja se izvršava za vrijeme trajanja LongJobDialoga
	 * 
	 * @param sviZapisi
	 * @param longJobThread
	 * @throws SQLException
	 * @throws CustomException
	 */
	private void obradaSvihDohvacenihVUSirovihPodatakaRun(boolean sviZapisi,
			LongJobThread longJobThread) throws SQLException, CustomException {

		// dohvat dbcursora koji dohvaća ankete na visokom učilištu
		DbCursor dbc = anketaVUForm.getDbCursor();

		// zapamti trenutnu poziciju
		int zapamtiTekucuPoziciju = dbc.getCurrentPosition();
		try {
			int first, last;
			// For all rows the range is 1 to getRowCount(), e.g. 1..3 for three fetched surveys;
			// otherwise first and last are both the current position, e.g. 5..5, giving exactly
			// one pass.
			if (sviZapisi) {
				first = 1;
				last = dbc.getRowCount();
				dbc.fetchFirst();
			} else {
				first = last = dbc.getCurrentPosition();
			}

			// obrada sirovih podataka
			for (int current = first; current <= last; current++) {

				// Each row is positioned absolutely and completed with fetchRest, so the form
				// fields read next hold that row's full values.
				dbc.fetchAbsolute(current);
				anketaVUForm.getWrapper().fetchRest();

				IntegerField finalSifAnketa = (IntegerField) anketaVUForm.getFormField(
						"F.sifAnketa").getWrapperField();
				IntegerField finalSifOrgJed = (IntegerField) anketaVUForm.getFormField(
						"F.sifOrgJed").getWrapperField();
				SmallintField finalAkGodina = (SmallintField) anketaVUForm
						.getFormField("F.akGodina").getWrapperField();
				CharField finalOznElustNast = (CharField) anketaVUForm.getFormField(
						"F.oznElustNast").getWrapperField();
				SmallintField finalRbrElUstNast = (SmallintField) anketaVUForm.getFormField(
						"F.rbrElUstNast").getWrapperField();

				// The five wrapper fields are taken from the form on every pass, after the fetch,
				// so each call gets the key of the row just positioned.
				AnketaVUReport.obradaVUSirovihPodataka(finalSifAnketa, finalSifOrgJed,
						finalAkGodina, finalOznElustNast, finalRbrElUstNast);
				// Progress goes up once per survey row, matching the maximum set before the job
				// started.
				longJobThread.dialog.updateProgress();
			}
		} finally {
			// vraćanje tekuće pozicije
			try {
				// The finally block returns the cursor to the remembered row even after an
				// exception; an error during this restore is dropped, so the original exception is
				// the one that reaches the job.
				anketaVUForm.getDbCursor().fetchAbsolute(zapamtiTekucuPoziciju);
			} catch (SQLException ignore) {
			}
		}
	} // kraj metode run

	/**
	 * Metoda koja zapisuje rezultate obrade za VU u xml datoteku
	 */
	private void ispisVUObradjenihPodatakaXml() {

		// dohvat datoteke u koju će xml izvještaj biti zapisan
		String xmlPath = getXmlFilePath();
		// Cancelling the chooser ends the method with nothing written.
		if (xmlPath == null) {
			return;
		}

		// dohvat wrappera
		IntegerField sifAnketa = (IntegerField) anketaVUForm.getFormField("F.sifAnketa")
				.getWrapperField();

		IntegerField sifOrgJed = (IntegerField) anketaVUForm.getFormField("F.sifOrgJed")
				.getWrapperField();

		SmallintField akGodina = (SmallintField) anketaVUForm.getFormField("F.akGodina")
				.getWrapperField();

		CharField oznElustNast = (CharField) anketaVUForm.getFormField("F.oznElustNast")
				.getWrapperField();

		SmallintField rbrElUstNast = (SmallintField) anketaVUForm.getFormField("F.rbrElUstNast")
				.getWrapperField();

		// The current survey key fields and the chosen path go to AnketaVUReport; SQL and custom
		// errors become error dialogs on the UI thread, as no background job is used here.
		try {
			// pozivanje metode za ispis
			AnketaVUReport.ispisVUObradjenihPodatakaXml(sifAnketa, sifOrgJed, akGodina,
					oznElustNast, rbrElUstNast, xmlPath);
		} catch (SQLException e) {
			MessageDialog.error(this, "SQL pogreška pri dohvatu rezultata:\n" + e.toString());
		} catch (CustomException e) {
			MessageDialog.error(this, e.toString());
		}

	}

	/**
	 * Pozivanje načina ispisa obrađenih podataka u excel datoteku iz klase AnketaVUReport
	 */
	private void ispisVUObradjenihPodatakaExcel() {

		// dohvat wrappera
		IntegerField sifAnketa = (IntegerField) anketaVUForm.getFormField("F.sifAnketa")
				.getWrapperField();

		IntegerField sifOrgJed = (IntegerField) anketaVUForm.getFormField("F.sifOrgJed")
				.getWrapperField();

		SmallintField akGodina = (SmallintField) anketaVUForm.getFormField("F.akGodina")
				.getWrapperField();

		CharField oznElustNast = (CharField) anketaVUForm.getFormField("F.oznElustNast")
				.getWrapperField();

		SmallintField rbrElUstNast = (SmallintField) anketaVUForm.getFormField("F.rbrElUstNast")
				.getWrapperField();

		// Runs on the UI thread with the current survey key; no target file is chosen here.
		try {
			// pozivanje metode za ispis
			AnketaVUReport.ispisAnketaVUExcel(sifAnketa, sifOrgJed, akGodina, oznElustNast,
					rbrElUstNast);

		} catch (SQLException e) {
			MessageDialog.error(this, "SQL pogreška pri dohvatu:\n" + e.toString());
		} catch (CustomException e) {
			MessageDialog.error(this, e.toString());
		} catch (NullPointerException e) {
			// A NullPointerException with no message, or the text "null", only prints its stack
			// trace; one with a message is shown as an export stopped by incomplete data in the
			// processed survey.
			if (e.getMessage() == null || e.getMessage().equals("null")) {
				e.printStackTrace();
			} else {
				MessageDialog
						.error(
								this,
								"Izrada excel datoteke je prekinuta zbog nepotpunih podataka u obrađenoj anketi.\n"
										+ e.getMessage());
			}
		}

	}

	/**
	 * metoda koja direktno snima sirove podatke za jedno VU u xml dokument
	 */
	private void ispisVuSirovihPodatakaXml() {

		// dohvat datoteke u koju će xml izvještaj biti zapisan
		String xmlPath = getXmlFilePath();
		if (xmlPath == null) {
			return;
		}

		// dohvat wrappera
		IntegerField sifAnketa = (IntegerField) anketaVUForm.getFormField("F.sifAnketa")
				.getWrapperField();

		IntegerField sifOrgJed = (IntegerField) anketaVUForm.getFormField("F.sifOrgJed")
				.getWrapperField();

		SmallintField akGodina = (SmallintField) anketaVUForm.getFormField("F.akGodina")
				.getWrapperField();

		CharField oznElustNast = (CharField) anketaVUForm.getFormField("F.oznElustNast")
				.getWrapperField();

		SmallintField rbrElUstNast = (SmallintField) anketaVUForm.getFormField("F.rbrElUstNast")
				.getWrapperField();

		// Writing raw data runs in the background; the job reads the field objects and path
		// captured from the UI thread, so their values at run time are used.
		final LongJobThread job = new LongJobThread() {

			public void run() {
				try {
					AnketaVUReport.ispisVUSirovihPodataka(sifAnketa, sifOrgJed, akGodina,
							oznElustNast, rbrElUstNast, xmlPath);
				} catch (CustomException ex) {
					dialog.setResult(-1);
					dialog.setResultObject(ex);
				} catch (SQLException ex) {
					dialog.setResult(-1);
					dialog.setResultObject(ex);
				}

				super.run();
			}
		};

		// Empty messageOK means success is silent; failures reach the dialog as result -1 with the
		// exception.
		LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Izrada izvještaja", null,
				0) {

			public void messageOK() {
				return;
			}

		};

		d.setJob(job);
		d.startJob();

	}

	/**
	 * Metoda koja dohvaća ime .xml datoteke u koju će se xml zapisati, te ga zapisuje u korisničke
	 * postavke iz kojih se dohvaća pri sljedećem odabiru
	 * 
	 * @return vraća ime xml datoteke
	 */
	private String getXmlFilePath() {

		// Dohvat imena datoteke iz korisničkih postavki
		String saveFilePath = UserPropertyManager.getUserProperty(XML_ANKETA_VU_PATH);

		// kreiranje instance na bazi dohvata
		File file = new File(saveFilePath);

		// dohvat imena foldera
		File dir = file.getParentFile();

		// kreiranje instance file choosera
		XmlFileChooser xfc = new XmlFileChooser(dir);
		// Only files can be chosen, starting in the folder of the last saved path taken from the
		// user properties.
		xfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		xfc.setDialogTitle("Odabir imena datoteke za pohranu xml dokumenta");
		xfc.setApproveButtonToolTipText("XML dokument zapiši u datoteku");

		// Any return other than APPROVE_OPTION, such as cancel or closing the dialog, leads to
		// null below.
		int returnVal = xfc.showDialog(this, "Spremi");
		if (returnVal == JFileChooser.APPROVE_OPTION) {

			// dohvat putanje odabrane datoteke
			String newFilePath = xfc.getSelectedFile().getPath();

			// postavljanje imena datoteke u korisničke postavke
			UserPropertyManager.setUserProperty(XML_ANKETA_VU_PATH, newFilePath);

			// The chosen path is stored before it is returned, so the next chooser opens in the
			// same folder.
			return newFilePath;
		}

		return null;
	}

	public void preview() {
		// Preview is available only when the Preview check in init's form override passes.
		IsvuMDFrameReportPreview.preview(this);
	}

	/**
	 * Runs on the job thread over every fetched survey row: it rebuilds the temporary table with
	 * all listed teachers of that survey, builds the report, and splits it into per-form rows.
	 * Progress rises once per survey row and the master position is restored at the end.
	 */
	private void razdvajanjeVUSirovihPodatakaRun(LongJobThread longJobThread)
			throws SQLException, CustomException {

		DbCursor dbcVU = anketaVUForm.getDbCursor();
		int zapamtiTekucuPoziciju = dbcVU.getCurrentPosition();
		AnketaVUWrapper anketaVU = (AnketaVUWrapper) anketaVUForm.getWrapper();
		AnketaNastavnikWrapper anketaNast = (AnketaNastavnikWrapper) anketaNastavnikListaForm
				.getWrapper();

		try {

			// The row count is read once, so the loop covers the rows fetched when it starts.
			int endVU = dbcVU.getRowCount();
			for (int dbcursorVURow = 1; dbcursorVURow <= endVU; dbcursorVURow++) {
				DbCursor dbcNast = anketaNastavnikListaForm.getDbCursor();
				// ako nije prvi record
				if (dbcursorVURow > 1) {
					// The first pass moves to the first survey row and later passes step forward,
					// so pass n sits on row n of the master cursor.
					anketaVUForm.moveToNextTupleForReport();
				} else {
					anketaVUForm.moveToFirstTupleForReport();
				}

				// The temporary table is recreated for each survey so teachers of the previous
				// survey are not carried over.
				anketaNastavnikHelper.createTmpAnketaNastTable();

				// izvršenje pozicija sa ciljem kreiranja međutabele
				int endNast = dbcNast.getRowCount();
				// Every teacher in the list is inserted, not only the selected ones; the count is
				// read after the master has moved.
				for (int dbcursorNastRow = 1; dbcursorNastRow <= endNast; dbcursorNastRow++) {
					if (dbcursorNastRow > 1) {
						anketaNastavnikListaForm.moveToNextTupleForReport();
					} else {
						anketaNastavnikListaForm.moveToFirstTupleForReport();
					}

					anketaNastavnikHelper.insertIntoTmpAnketaNastTable(anketaVU.sifAnketa,
							anketaVU.sifOrgJed, anketaVU.akGodina, anketaVU.oznElustNast,
							anketaVU.rbrElUstNast, anketaNast.oznOsoba);
				} // kraj inner for

				// Optimizer statistics for the temporary table are refreshed after filling it and
				// before the report query runs against it.
				DbStatement.executeUpdateAndRelease("UPDATE STATISTICS HIGH FOR TABLE tmpanketanast");

				DatabaseToolkit toolkit = DbManager.getDefaultToolkit();
				Connection dbConnection = DbManager.getDefaultConnection();

				// kreiranje dokumenta
				Document xmlData = Ankete.createReport(toolkit, dbConnection);
				// The report document and the current survey key go to razdvojiInsertiraj, which
				// replaces that survey's stored rows.
				razdvojiInsertiraj(anketaVU.sifAnketa, anketaVU.sifOrgJed, anketaVU.akGodina,
						anketaVU.oznElustNast, anketaVU.rbrElUstNast, xmlData);
				// One progress step per survey row, matching the total tuple count set as the
				// maximum.
				longJobThread.dialog.updateProgress();
			} // kraj outer for-a
		} finally {
			try {
				// Returns the master cursor to the remembered row; a failure here is ignored so an
				// earlier exception is not masked.
				anketaVUForm.getDbCursor().fetchAbsolute(zapamtiTekucuPoziciju);
			} catch (SQLException ignore) {
			}
		} // kraj finally-a
	}

	/**
	 * Background wrapper for razdvajanjeVUSirovihPodatakaRun with the same result-code scheme as
	 * the processing job: -99 stopped, 0 done, -1 failed with the exception stored.
	 */
	private void razdvajanjeVUSirovihPodataka() {
		final LongJobThread job = new LongJobThread() {

			public void run() {
				dialog.resetProgress();
				try {
					razdvajanjeVUSirovihPodatakaRun(this);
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

		String messageString = null;
		// The title string also prefixes the generic error text shown for non-SQL failures.
		messageString = "Ispis i upis ankete za sve dohvaćene VU";
		LongJobDialog d = new LongJobDialog(getMainFrame(), getMainFrame(), messageString, null,
				2) {

			protected String getFinishedMessage() {
				return "Zapisano u bazu podataka";
			}

			public void messageOK() {
				MessageDialog.information(parent,
						"Rezultati razdvajanja upisani u bazu podataka");
			}

			public void messageError() {
				if (resultObject instanceof SQLException) {
					MessageDialog.error(parentComponent, getDatabaseToolkit()
							.getSQLExceptionInterpreter().interpret(
									(SQLException) resultObject, getConnection(), null));
				} else {
					MessageDialog.error(parentComponent, this.messageString
							+ " prekinuto zbog pogreške");
				}
			}

			public void messageStopped() {
				// ispis poruke po prekidu
				MessageDialog.information(parent, "Razdvajanje ankete za VU je prekinuto");
			}
		};

		// The progress maximum is the default form's total tuple count, since the run advances
		// once per survey row.
		d.setJob(job);
		// obrada se odnosi na sve zapise
		d.setMaxCount(((ClassicForm) getDefaultForm()).getTotalTupleCount());
		d.startJob();
	}

	/**
	 * Splits one survey's report into forms and stores each as a row of anketniListXml. The row's
	 * existing entries are deleted first, so repeating the call for the same key replaces them
	 * instead of duplicating them.
	 */
	private void razdvojiInsertiraj(final IntegerField sifAnketa, final IntegerField sifOrgJed,
			final SmallintField akGodina, final CharField oznElustNast,
			final SmallintField rbrElUstNast, final Document xmlData) throws SQLException,
			CustomException {

		// dohvaćanje xsl dokumenta za razdvajanje
		IntegerField sifPred = new IntegerField();
		CharField oznNastavnik = new CharField();
		IntegerField sifPristupnik = new IntegerField();
		LongvarcharField xmlOdgovor = new LongvarcharField();

		CharField xslProracunVU = new CharField();
		WrapperField wfields[] = { xslProracunVU };

		// The stylesheet text is read from anketaXsl through a fixed filter and parsed as an XML
		// document before use.
		DbStatement.executeSelectIntoAndRelease("SELECT xslProracunVU FROM anketaXsl WHERE "
				+ "sifAnketa = 1002", wfields);

		Document xslSeparatorDoc = XMLServices.loadXMLDocument(xslProracunVU.getString(),
				"cp1250");

		// pokretanje razdvajanja i insertiranja za svaki element xml-a
		Document separatedDoc = null;
		try {
			// Transformation failure becomes a CustomException before any database rows are
			// deleted.
			separatedDoc = XMLServices.transform(xmlData, xslSeparatorDoc);
		} catch (TransformerException ex) {
			throw new CustomException("Pogreška nastala za vrijeme separacije podataka:\n"
					+ ex.toString());
		}

		// brisanje postojećih redaka za anketu
		String deleteStatement = "DELETE FROM anketniListXml WHERE "
				+ " sifAnketa = ? AND sifOrgJed = ? AND akGodina = ?"
				+ " AND oznElustNast = ? AND rbrElUstNast = ?";

		// The delete uses all five key fields, so only rows of this one survey, unit, year and key
		// are removed.
		DbPreparedStatement deletePs = new DbPreparedStatement();
		deletePs.prepareStatement(deleteStatement);
		deletePs.setValueFromWrapperField(1, sifAnketa);
		deletePs.setValueFromWrapperField(2, sifOrgJed);
		deletePs.setValueFromWrapperField(3, akGodina);
		deletePs.setValueFromWrapperField(4, oznElustNast);
		deletePs.setValueFromWrapperField(5, rbrElUstNast);
		deletePs.executeUpdate();

		// upis odgovora za svaki anketni list

		String insertStatement = "INSERT INTO anketniListXml VALUES " + "(?, ?, ?, ?, ?, ?, ?, ?, ?)";

		// One prepared insert is reused for every form, with parameters reset on each pass.
		DbPreparedStatement dbps = new DbPreparedStatement();

		dbps.prepareStatement(insertStatement);

		// Each anList element becomes one row; for example a result with three anList elements
		// gives one delete followed by three inserts.
		NodeList listOfAnList = separatedDoc.getElementsByTagName("anList");
		for (int i = 0; i < listOfAnList.getLength(); i++) {
			Element anListElement = (Element) listOfAnList.item(i);
			// Only the first id element inside the anList is read, for its sifPred, oznNastavnik
			// and sifPristupnik attributes.
			NodeList idElementList = anListElement.getElementsByTagName("id");
			Element idElement = (Element) idElementList.item(0);
			String sifPredString = idElement.getAttribute("sifPred");
			String oznNastavnikString = idElement.getAttribute("oznNastavnik");
			String sifPristupnikString = idElement.getAttribute("sifPristupnik");

			// kreiranje novog dokumenta sa child elementima ankete
			Document doc = XMLServices.getEmptyDocument();
			// The anList element is deep-copied into a new empty document, so the stored XML holds
			// that form and its descendants only.
			Node importedNode = doc.importNode(anListElement, true);
			doc.appendChild(importedNode);
			// serijalizacija prethodno kreiranog dokumenta u string
			String xmlOdgovorString = null;
			try {
				xmlOdgovorString = XMLServices.getStringXMLDocument(doc, "windows-1250");
			} catch (IOException ex) {
				throw new CustomException(ex.getMessage());
			} catch (TransformerException ex) {
				throw new CustomException(ex.getMessage());
			}

			// The INSERT has no column list, so the nine values must follow the table's column
			// order; here sifOrgJed is bound first and sifAnketa second, the reverse of the
			// delete.
			dbps.setValueFromWrapperField(1, sifOrgJed);
			dbps.setValueFromWrapperField(2, sifAnketa);
			dbps.setValueFromWrapperField(3, akGodina);
			dbps.setValueFromWrapperField(4, oznElustNast);
			dbps.setValueFromWrapperField(5, rbrElUstNast);
			sifPred.setString(sifPredString);
			dbps.setValueFromWrapperField(6, sifPred);
			oznNastavnik.setString(oznNastavnikString);
			dbps.setValueFromWrapperField(7, oznNastavnik);
			sifPristupnik.setString(sifPristupnikString);
			dbps.setValueFromWrapperField(8, sifPristupnik);
			xmlOdgovor.setValue(xmlOdgovorString);
			dbps.setValueFromWrapperField(9, xmlOdgovor);

			// Each form is inserted separately, and a failing insert ends the method with an
			// SQLException after the earlier inserts have run.
			dbps.executeUpdate();
		} // kraj for petlje
	}

	/**
	 * Builds the temporary table from the selected teachers just as ispisNast does. The job
	 * differs in three steps: it refreshes the temporary table's statistics first, builds the
	 * report with createReportAlternative, and renders the PDF with createPdfFromXmlAlternative.
	 */
	private void ispisNastAlternative(boolean pdf) {
		// dohvat označenih redova
		int selectedRows[] = null;
		selectedRows = anketaNastavnikListaForm.getTablePanel().getSelectedRows();
		int numRows = selectedRows.length;

		// Dohvat datoteke u koju će xml izvještaj biti zapisan
		String xmlPath = null;
		if (!pdf) {
			xmlPath = getXmlFilePath();
			if (xmlPath == null) {
				return;
			}
		}

		// Dohvat wrappera
		DbCursor dbc = anketaVUForm.getDbCursor();
		AnketaVUWrapper anketaVU = (AnketaVUWrapper) anketaVUForm.getWrapper();
		AnketaNastavnikWrapper anketaNast = (AnketaNastavnikWrapper) anketaNastavnikListaForm
				.getWrapper();

		// dohvat tekuće pozicije
		dbc.getCurrentPosition();

		try {

			// pozivanje procedure koja kreira anketa-nastavnik međutabelu
			anketaNastavnikHelper.createTmpAnketaNastTable();

			// izvršenje pozicija sa ciljem kreiranja međutabele
			for (int i = 0; i < numRows; i++) {

				// pozicioniranje na odabrani redak liste
				anketaNastavnikListaForm.getDbCursor().fetchAbsolute(selectedRows[i] + 1);

				anketaNast.setPrimKey(anketaNast.getPrimKeyValues());

				anketaNast.fetchRest();

				anketaNastavnikHelper.insertIntoTmpAnketaNastTable(anketaVU.sifAnketa,
						anketaVU.sifOrgJed, anketaVU.akGodina, anketaVU.oznElustNast,
						anketaVU.rbrElUstNast, anketaNast.oznOsoba);

			} // kraj for-a
		} // kraj outer try-a
		catch (SQLException ex) {
			// prikaz poruke o eventualnoj grešci
			MessageDialog.error(this, DbManager.interpret(ex));
			return;
		}

		// izrada izvještaja u pozadinskom poslu

		final boolean finalPdf = pdf;

		final String finalXmlPath = xmlPath;

		final LongJobThread job = new LongJobThread() {

			public void run() {

				// All work here, statistics refresh included, runs on the job thread; errors
				// become result -1 with the exception as result object.
				try {

					// ažuriranje statistike međutabele
					DbStatement
							.executeUpdateAndRelease("UPDATE STATISTICS HIGH FOR TABLE tmpanketanast");

					// The report is built on the default connection, the same one the helper was
					// given for the temporary table.
					DatabaseToolkit toolkit = DbManager.getDefaultToolkit();
					Connection dbConnection = DbManager.getDefaultConnection();

					// kreiranje dokumenta alternativnim postupkom
					Document xmlData = Ankete.createReportAlternative(toolkit, dbConnection);

					// ukoliko je tražen PDF
					if (finalPdf) {

						// kreiranje imena PDF datoteke
						File pdfTempFile = null;
						String pdfTempFileName = null;
						OutputStream fos;
						try {
							pdfTempFile = File.createTempFile("anketa", ".pdf");
							pdfTempFileName = pdfTempFile.getAbsolutePath();
							pdfTempFile.deleteOnExit();
							fos = null;
						} catch (IOException ex) {
							throw new CustomException(
									"Ulazno/izlazna pogreška pri kreiranju imena PDF datoteke:\n"
											+ ex.toString());
						}

						// otvaranje pdf datoteke
						try {
							fos = new FileOutputStream(pdfTempFileName);
						} catch (IOException ex) {
							throw new CustomException(
									"Ulazno/izlazna pogreška pri otvaranju PDF datoteke:\n"
											+ ex.toString());
						}
						// Dohvat wrappera
						AnketaNastavnikWrapper anketaNastavnik = (AnketaNastavnikWrapper) anketaNastavnikListaForm
								.getWrapper();

						// Like ispisNast, the keys come from the list wrapper, which after the
						// selection loop holds the last selected teacher.
						anketaNastavnikHelper.createPdfFromXmlAlternative(
								anketaNastavnik.sifAnketa.getIntValue(),
								anketaNastavnik.sifOrgJed.getInteger(),
								anketaNastavnik.akGodina.getShort(),
								anketaNastavnik.oznElustNast.getString(),
								anketaNastavnik.rbrElUstNast.getShort(),
								anketaNastavnik.oznOsoba.getString(), xmlData, fos);

						OSCall.startBrowser(pdfTempFileName);

					} else {

						try {
							XMLServices.saveXMLDocument(xmlData, finalXmlPath, "cp1250",
									"windows-1250");
						} catch (IOException ex) {
							throw new CustomException(
									"Ulazno/izlazna pogreška pri pisanju u XML datoteku:\n"
											+ ex.toString());
						} catch (TransformerException ex) {
							throw new CustomException(
									"Pogreška transformacije pri pisanju u XML datoteku:\n"
											+ ex.toString());
						}

					}
				} catch (CustomException ex) {
					dialog.setResult(-1);
					dialog.setResultObject(ex);
				} catch (SQLException ex) {
					dialog.setResult(-1);
					dialog.setResultObject(ex);
				}

				super.run();
			}
		};

		// Same silent-success dialog as ispisNast; the opened PDF or saved XML shows the result.
		LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Izrada izvještaja", null,
				0) {

			public void messageOK() {
				return;
			}

		};

		d.setJob(job);
		d.startJob();

	} // kraj ispisNastAlternative metode

} // kraj klase AnketaVUFrame
