/*
 * Shows a student's exam list in a read-only form and offers a single custom action that withdraws
 * the selected exam through a stored procedure. The action caption, held in ODJAVA_ISPITA, is the
 * key that ties the toolbar or sidebar button to executeCustomAction and isActionPermittedByFrame.
 * After a successful withdrawal, the frame refetches its own list, and it also refetches a parent
 * frame named zakljucRok when that frame shows the same subject, date and term type. A static
 * dbModel string, shared by every instance, can be set and read through static accessors.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.IspitListaForm;

import java.sql.SQLException;

import javax.swing.JComponent;

public class IspitStudListaFrame extends ClassicFormFrame {

	protected IspitListaForm ispitStudListaForm;
	protected FormFrame zakljucRokMDFrame;
	
	/**
	 * Allowed values for dbModel; the setter does not check that a given value is one of them.
	 */
	public static final String STUDENTSKA = "studentska";
	public static final String ZAVODSKA = "zavodska";
	public static final String ISVUADMIN = "isvuadmin";
	protected static String dbModel = STUDENTSKA;
	
	/**
	 * Not final and static, so the constructor's rewrite applies to every frame from then on, and
	 * to each comparison against the caption.
	 */
	public static String ODJAVA_ISPITA = "Odjava označenog ispita";
	
	public IspitStudListaFrame() {
		// GUI version 2 turns the caption into a link caption, which must stay identical to the
		// one the sidebar button sends back as its action.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ODJAVA_ISPITA = decorateHtmlLinkCaption("Odjava označenog ispita<br>");
		}
	}
	
	protected void init() {
		ispitStudListaForm = new IspitListaForm(this) {
			// Fetch, edit, delete and insert are blocked by their exact captions, leaving the list
			// read-only; any other action falls through to the form's own rule.
			protected boolean isActionPermittedRoot(String action) {
				if ( (action.equals("Dohvati (F7)")) ||
					 (action.equals("Izmijeni (F9)")) ||
					 (action.equals("Obriši (F3)")) ||
					 (action.equals("Unesi (F8)")) ) { 
					return false;
				}
				
				return super.isActionPermittedRoot(action);
			}
		};
		Object [] notVisibleFields = new Object [] { "F.sifVU",
													 "F.nazVU",
													 "F.nazGenOrgJed",
													 "F.OIB",
													 "F.mbrStudStari",
													 "F.akGodPrviUpisNaVU",
													 "F.ispitVazi"};
		// The same field set is hidden and also marked fixed.
		ispitStudListaForm.setFormFieldVisibleFlag(notVisibleFields, false);
		ispitStudListaForm.setFormFieldFixedFlag(notVisibleFields, true);
		addForm(ispitStudListaForm);
		addFrameComponent(ispitStudListaForm);
	}

	public void addCustomToolbarButtons() {
		// Version 1 gets a toolbar button; any other version gets a link inside an "Alati" sidebar
		// pane.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarButton(new ControlButton(ODJAVA_ISPITA));
		} else {
			addCustomSideBarTaskPane("Alati", new JComponent[] {
				createLinkButtonForSideBar(ODJAVA_ISPITA)
			});
		}
	}

	public void executeCustomAction(String action) {
		if (action.equals(ODJAVA_ISPITA)) {
			WrapperField wf_JMBAG = ispitStudListaForm.getFormField("F.JMBAG").getWrapperField();
			WrapperField wf_imeStud = ispitStudListaForm.getFormField("F.imeStud").getWrapperField();
			WrapperField wf_prezStud = ispitStudListaForm.getFormField("F.prezStud").getWrapperField();
			WrapperField wf_sifPred = ispitStudListaForm.getFormField("F.sifPred").getWrapperField();
			WrapperField wf_nazPred = ispitStudListaForm.getFormField("F.nazPred").getWrapperField();
			WrapperField wf_datumRok = ispitStudListaForm.getFormField("F.datumRok").getWrapperField();
			WrapperField wf_oznVrstaRok = ispitStudListaForm.getFormField("F.oznVrstaRok").getWrapperField();
			
			// The warning and the student, subject and term details are joined into one
			// confirmation text; declining returns before any database work.
			String tekstUpozorenja = "Napomena: moguća je odjava samo zadnjeg ispita, ako nije pred ispitnim povjerenstvom,\n" +
							 		 "i ako je evidentirana neprolazna nakon prolazne ocjene.";
			tekstUpozorenja += "\n\n" + 
					  "Zatražena je odjava ispita za studenta " + wf_JMBAG.getFormatted() + " " +
					  wf_imeStud.getFormatted() + " " + wf_prezStud.getFormatted() + "\n" +
					  "iz predmeta " + wf_sifPred.getFormatted() + " " + wf_nazPred.getFormatted() + "\n" +
					  "na roku " + wf_datumRok.getFormatted() + ".";
					  
			boolean ok = MessageDialog.askConfirm(this,
					tekstUpozorenja.trim() + 
					"\n\n Želite li nastaviti s odjavom odabranog ispita studenta?",
					"Odjava odabranog ispita");
			if (!ok) {
				return;
			}
			try {
				// The procedure call sits inside a named unit of work, so commit and rollback
				// cover it as a whole.
				beginWork("ISPIT_ODJAVA");
					// The statement is built by concatenating the quoted formatted values of
					// JMBAG, subject code and term date, followed by a fixed final argument of 1.
					String ex = "EXECUTE PROCEDURE obrisiIspitNakonPolozenog (" +
							wf_JMBAG.getQuotedFormatted() + ", " + 
							wf_sifPred.getQuotedFormatted() + ", " +
							wf_datumRok.getQuotedFormatted() +
							", 1)";
					
					DbStatement.executeUpdateAndRelease(ex);
				commitWork();
			} catch (SQLException e) {
				// If the rollback fails too, both the rollback error and the original error are
				// reported, and the method returns without refreshing anything.
				try {
					rollbackWork();
				} catch (SQLException ee) {
					setMessage(ispitStudListaForm, ee, true);
				}
				setMessage(ispitStudListaForm, e, true);
				return;
			}
			MessageDialog.information("Odjava obavljena!");
			// refresh the parent exam-term frame if it shows the same subject and term
			if ( (mainFrame.getParentFrame(this) != null) && (mainFrame.getParentFrame(this).getName().equals("zakljucRok")) ) {
				WrapperField wf_sifPredPolazni = ((FreeForm) ((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).
				getFormField("F.sifPred").getWrapperField();
				WrapperField wf_datumRokPolazni = ((FreeForm) ((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).
				getFormField("F.datumRok").getWrapperField();
				WrapperField wf_oznVrstaRokPolazni = ((FreeForm) ((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).
				getFormField("F.oznVrstaRok").getWrapperField();
				
				// The subject is compared as an int, and the date and term type as strings, so the
				// parent reloads only when all three match the withdrawn row.
				if ( (wf_sifPredPolazni.getIntValue() == wf_sifPred.getIntValue()) &&
					 (wf_datumRokPolazni.getString().equals(wf_datumRok.getString())) && 
					 (wf_oznVrstaRokPolazni.getString().equals(wf_oznVrstaRok.getString())) ) {
					((FreeForm) ((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).refetch();
				}
			}
			// The local list is always refetched after a successful withdrawal, so the withdrawn
			// exam's new state shows.
			ispitStudListaForm.refetch();
		}
	}
	
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(ODJAVA_ISPITA)) {
			// The withdrawal is enabled only when the form is in a stable data state with exactly
			// one selected row; with zero rows or several, it stays disabled.
			if ( (ispitStudListaForm.getFsa().isStableState() && ispitStudListaForm.getFsa().isDataState()
					&& ispitStudListaForm.getTablePanel().getSelectedRows().length == 1) ) {
				return super.isActionPermittedByFrame(action);
			} else {
				return false;
			}
		}
		return super.isActionPermittedByFrame(action);
	}
	
	public void setReferenca(FormFrame frame) {
		zakljucRokMDFrame = frame;
	}
	
	/**
	 * Writes the shared static field, so the change reaches every instance, including frames
	 * already open.
	 */
	public static void setDbModel(String dbModel) {
		IspitStudListaFrame.dbModel = dbModel;
	}
	
	public static String getDbModel() {
		return IspitStudListaFrame.dbModel;
	}

}
