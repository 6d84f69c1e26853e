/*
 * Serves as a grid of transfer rules, one row per nasProgSmjer, shown under the
 * praviloParcijalaGlava header form of the same frame. The constructor builds the wrapper before
 * the fields that bind to its columns. Before a grid update the header row is locked and checked
 * by a count query, and the update is cancelled if the header no longer matches. A lookup copies
 * three header keys back into the header form, and insert and delete are refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.PraviloParc2Wrapper;

import java.sql.SQLException;

public class PraviloParc2ListaForm extends GridForm {

	/**
	 * Row wrapper for this grid, assigned in setDefaultWrapper; every form field below binds to
	 * its columns or to columns of its joined child wrappers.
	 */
	protected PraviloParc2Wrapper praviloParc;

	public PraviloParc2ListaForm(FormFrame frame) {
		// setDefaultWrapper must run before setDefaultFormFields, because the fields read
		// praviloParc and its child wrappers, which are null until then.
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	}
	
	public void setDefaultWrapper() {
		setWrapper(praviloParc = new PraviloParc2Wrapper());
		praviloParc.setDefaultOrderBy();
		// Besides the main wrapper, the joined nasProgSmjer, smjer and vrPraviloPrijenos wrappers
		// are fetched so that the name and description columns bound below get loaded.
		setFetchFields(new Object[]{praviloParc,
			        praviloParc.nasProgSmjer,
					praviloParc.nasProgSmjer.smjer,
					praviloParc.vrPraviloPrijenos});
	}
	
	public void setDefaultFormFields() {
		
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
		// The four key columns use the four-argument addFormField with false, true; the
		// descriptive columns below use the two-argument form.
		addFormField(sifNasProgSmjerFF, praviloParc.sifNasProgSmjer, false, true);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, praviloParc.nasProgSmjer.sifVU, false, true);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloParc.nasProgSmjer.akGodina, false, true);
		
		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
		addFormField(rbrElUstNastUpisFF, praviloParc.nasProgSmjer.rbrElUstNastUpis, false, true);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, praviloParc.nasProgSmjer.sifSmjer);
		
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv el. strukt. studija", "", 12, this);
		addFormField(nazSmjerFF, praviloParc.nasProgSmjer.smjer.nazSmjer);
		
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "Vrsta pravila", "", 2, this);
		addFormField(sifVrPraviloFF, praviloParc.sifVrPravilo);
		
		FormField vrPraviloPrijenosOpisVrPraviloPrijenosFF =
		    new TextFormField("F.vrPraviloPrijenosOpisVrPraviloPrijenos",
				              "Opis vrste pravila", "", 30, this);
    addFormField(vrPraviloPrijenosOpisVrPraviloPrijenosFF,
            praviloParc.vrPraviloPrijenos.opisVrPraviloPrijenos);
	}

	
	@Override
	protected boolean beforeUpdateGrid() {
		GridForm form = 
			(GridForm)frame.getForm("praviloParcijalaGlava");
		
		RowWrapper praviloParcijalaGlava = form.getWrapper();
		
		// lock main row...
		try {
			// If the header row cannot be locked, the SQL error is shown and the update is
			// cancelled before any check runs.
			praviloParcijalaGlava.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		
		// The existence check runs only when the header cursor has at least one row; with an empty
		// header cursor the update goes ahead after the lock.
		if (form.getDbCursor().getRowCount()>0) {
			// Counts header rows that join a nasProgSmjer on VU, year and semester, where
			// sifNasProgSmjer equals the quoted value of the header form's own F.sifNasProgSmjer
			// field.
			String upit = 
			  "SELECT COUNT(*) " +
			  "FROM praviloParcijalaGlava, nasProgSmjer " +
			  " WHERE praviloParcijalaGlava.sifVU = nasProgSmjer.sifVU " +
			  "   AND praviloParcijalaGlava.akGodina = nasProgSmjer.akGodina " +
			  "   AND praviloParcijalaGlava.rbrElUstNastUpis = nasProgSmjer.rbrElUstNastUpis " +
			  "   AND nasProgSmjer.sifNasProgSmjer = " + 
			      form.getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted();
						
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
				// A count of 0 means the shown header has since been deleted, so the update is
				// cancelled with an alert instead of writing an orphan row.
				if (count.getIntValue()==0) {
					cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
					return false;
				}
			} catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		
		return true;
	}

	@Override
	protected boolean afterInsertRowCheck() {
		GridForm form = 
			(GridForm)frame.getForm("praviloParcijalaGlava");
		
		RowWrapper praviloParcijalaGlava = form.getWrapper();
		
		try {
			praviloParcijalaGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		
		return true;
	}    

	/**
	 * Copies sifVU, akGodina and rbrElUstNastUpis into the praviloParcijalaGlava form.
	 */
	@Override
	public void transferDataFromLookupChild(ClassicForm childForm) {
		super.transferDataFromLookupChild(childForm);
		GridForm form = 
			(GridForm)frame.getForm("praviloParcijalaGlava");
		// After super has transferred the lookup data, the current row's nasProgSmjer keys are
		// written into the header form's fields of the same names.
		form.setValue(form.getFormField("F.sifVU"), praviloParc.nasProgSmjer.sifVU);
		form.setValue(form.getFormField("F.akGodina"), praviloParc.nasProgSmjer.akGodina);
		form.setValue(form.getFormField("F.rbrElUstNastUpis"), praviloParc.nasProgSmjer.rbrElUstNastUpis);
	}

	@Override
	public boolean isActionPermittedMD(String action) {
		// Insert and delete are matched by their exact button labels and always refused; every
		// other action is decided by isActionPermittedRoot.
		if (action.equals("Unesi (F8)") ||
			action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
	
}
