/*
 * Lists students and lets the user file a request, through a stored procedure, for the electronic
 * identities of the selected rows, one per student. addCustomToolbarButtons shows the action
 * caption as a toolbar button or side-bar link, and executeCustomAction matches that same string.
 * The action runs a LongJobThread that moves the list form's cursor to each selected row, calls
 * the procedure in its own transaction and reports progress to a LongJobDialog. The frame then
 * closes and refetches the form passed to setReferenca, so that call must come before the action
 * runs.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudIstekliEIBezUpisaUTekucuAkGodListaForm;
import isvu.db.wrapper.stud.StudIstekliEIBezUpisaUTekucuAkGodWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class StudIstekliEIBezUpisaUTekucuAkGodListaFrame extends ClassicFormFrame {

	protected StudIstekliEIBezUpisaUTekucuAkGodListaForm studIstekliEIBezUpisaUTekucuAkGodListaForm;
	protected FreeForm studVUForm;

	/**
	 * The caption is also the action key. Because it is static, the constructor's GUI version 2
	 * rewrite changes it for every instance, and later comparisons use the rewritten text.
	 */
	public static String BRISANJEISTEKLIHEI_LINK = "Zatraži brisanje elektroničkih identiteta odabranih studenata";

	public StudIstekliEIBezUpisaUTekucuAkGodListaFrame() {
		if (GUIApplicationContext.getGuiVersion() == 2) {
			// The side-bar link and the equals check in executeCustomAction both read this
			// decorated string, so they still match each other.
			BRISANJEISTEKLIHEI_LINK = decorateHtmlLinkCaption("Zatraži brisanje <br> elektroničkih identiteta <br> odabranih studenata");
		}
	}
	
	protected void init() {
		studIstekliEIBezUpisaUTekucuAkGodListaForm = new StudIstekliEIBezUpisaUTekucuAkGodListaForm(this);

		addForm(studIstekliEIBezUpisaUTekucuAkGodListaForm);
		addFrameComponent(studIstekliEIBezUpisaUTekucuAkGodListaForm);
	}
	
	public void addCustomToolbarButtons() {
		// GUI version 1 gets a toolbar button. Any other version gets a side-bar task pane holding
		// one link.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarButton(new ControlButton(BRISANJEISTEKLIHEI_LINK));
		} else {
			addCustomSideBarTaskPane("Brisanje isteklih EI", new JComponent[] { createLinkButtonForSideBar(BRISANJEISTEKLIHEI_LINK) });
		}
	}

	public void executeCustomAction(String action) {
		if (action.equals(BRISANJEISTEKLIHEI_LINK)) {
			// pročitaj odabrane retke
			int[] odabraniStudenti = studIstekliEIBezUpisaUTekucuAkGodListaForm.getTablePanel().getSelectedRows();

			// zapamti wrapper
			final StudIstekliEIBezUpisaUTekucuAkGodWrapper wStudIEIBUUTAG = (StudIstekliEIBezUpisaUTekucuAkGodWrapper) studIstekliEIBezUpisaUTekucuAkGodListaForm.getWrapper();
			// This one count bounds the job loop and sets the dialog's maximum and label.
			final int brojStudenata = odabraniStudenti.length;

			// posao
			final LongJobThread job = new LongJobThread() {
				public void run() {
					try {
						int brojGresaka = 0;

						dialog.resetProgress();
						// isStopped is checked before each student, so a stop takes effect between
						// procedure calls, not during one.
						for (int i = 0; i < brojStudenata && !isStopped(); i++) {
							// pozicioniraj se na student
							DbCursor dbcStudIstekli = studIstekliEIBezUpisaUTekucuAkGodListaForm.getDbCursor();
							// The +1 shifts each selected row index to the cursor's absolute
							// position, so row 0 is fetched as position 1. The fetch fills the
							// wrapper whose fields then build the procedure call.
							dbcStudIstekli.fetchAbsolute(odabraniStudenti[i] + 1);

							// složi naredbu
							String naredba = "EXECUTE PROCEDURE provjeriMozeBrisanjeObrisiEIStudent(" + wStudIEIBUUTAG.JMBAG.getQuotedFormatted() + ", "
									+ wStudIEIBUUTAG.sifVU.getFormatted() + ", " + wStudIEIBUUTAG.AAIkorisnickaOznaka.getQuotedFormatted() + ")";

							// pripremi povratne vrijednosti
							IntegerField status = new IntegerField();
							// These receive, in order, the three values the procedure selects.
							IntegerField sifraVUsPodacima = new IntegerField();
							CharField nazivVUsPodacima = new CharField();

							try {
								// Each student has its own named transaction, so a failure rolls
								// back only that student and the loop goes on to the next.
								beginWork("BRISANJE_ISTEKLOG_EI_" + wStudIEIBUUTAG.JMBAG.getFormatted());
								DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[] { status, sifraVUsPodacima, nazivVUsPodacima });
								commitWork();
								// Progress advances only after a successful commit.
								dialog.updateProgress();
							} catch (SQLException sqle) {
								// vrati transakciju
								brojGresaka++;

								// A rollback failure gets its own error dialog, and the original
								// error is still reported below.
								try {
									rollbackWork();
								} catch (SQLException sqle2) {
									ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
									eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
									MessageDialog.error(studIstekliEIBezUpisaUTekucuAkGodListaForm, eiei.interpret(sqle2, DbManager.getDefaultConnection(), null));
								}

								// i javi grešku
								ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
								eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
								MessageDialog.error(studIstekliEIBezUpisaUTekucuAkGodListaForm, "Postavljanje zahtjeva za brisanjem isteklog elektroničkog identiteta \nstudenta s JMBAG-om "
										+ wStudIEIBUUTAG.JMBAG.getFormatted() + " nije uspjelo.\n" + eiei.interpret(sqle, DbManager.getDefaultConnection(), null));
							}
						}

						// The result codes are -99 when stopped, 0 when every call succeeded and
						// -1 when any call failed.
						if (isStopped()) {
							dialog.setResult(-99);
						} else {
							if (brojGresaka == 0) {
								dialog.finishProgress();
								dialog.setResult(0);
							} else {
								dialog.setResult(-1);

								// For example, 3 selected with 1 failure gives this partial
								// message, 3 selected with 2 failures gives the next one, and 2
								// selected with 2 failures gives the plural "not done" text below.
								if (brojGresaka == 1 && brojGresaka < brojStudenata) dialog.setResultObject("Zbog prethodne pogreške postavljanje zahtjeva za brisanjem \n"
										+ "elektroničkih identiteta odabranih studenata nije obavljeno u potpunosti.");
								if (brojGresaka > 1 && brojGresaka < brojStudenata) dialog.setResultObject("Zbog prethodnih pogrešaka postavljanje zahtjeva za brisanjem \n"
										+ "elektroničkih identiteta odabranih studenata nije obavljeno u potpunosti.");
								if (brojGresaka >= brojStudenata) {
									if (brojGresaka == 1) dialog.setResultObject("Zbog prethodne pogreške postavljanje zahtjeva za brisanjem \n"
											+ "elektroničkog identiteta odabranog studenta nije obavljeno.");
									if (brojGresaka > 1) dialog.setResultObject("Zbog prethodnih pogrešaka postavljanje zahtjeva za brisanjem \n"
											+ "elektroničkih identiteta odabranih studenata nije obavljeno.");
								}
							}
						}
					} catch (SQLException sqle3) {
						// An SQLException raised outside the per-student try ends the whole loop
						// with -1 and the interpreted message.
						dialog.setResult(-1);
						dialog.setResultObject(DbManager.interpret(sqle3));
					}

					// This runs on every path, after the result has been set.
					super.run();
				}
			};

			// konfiguracija dijaloga
			String messageString = "Postavljanje zahtjeva za brisanjem elektroničkih identiteta odabranih studenata";
			JLabel lblMessage = new JLabel("Broj zahtjeva za postavljanje: " + brojStudenata, SwingConstants.CENTER);

			LongJobDialog d = new LongJobDialog(getMainFrame(), this, messageString, lblMessage, 2) {
			};
			d.setJob(job);
			// Each successful updateProgress counts as one of brojStudenata steps.
			d.setMaxCount(brojStudenata);
			d.setDelay(0);

			// procesiraj
			d.startJob();
			// studVUForm is dereferenced right after closing, so setReferenca must already have
			// supplied it.
			close();

			// osvježi formu ŠV
			if (studVUForm.getFsa().isDataState()) studVUForm.refetch();
		}
	}

	public boolean isActionPermittedByFrame(final String action) {
		// The action is refused unless the list form is in data state.
		if (action.equals(BRISANJEISTEKLIHEI_LINK) && !studIstekliEIBezUpisaUTekucuAkGodListaForm.getFsa().isDataState()) return false;
		return super.isActionPermittedByFrame(action);
	}

	public void setReferenca(FreeForm form) {
		studVUForm = form;
	}
}
