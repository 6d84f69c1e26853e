/*
 * Grid listing of course offerings taken into a survey. The wrapper attaches the survey calendar
 * and the course record, and the fixed fields show the survey keys and the course code, name and
 * short name. Three optional read-only count columns follow, each added or removed by a static
 * flag on the wrapper class. While an update is in progress, picks in the "kompIzvPredAkGodLista"
 * lookup are spread over several grid rows, one per pick.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.anketa.PredKalendarAnketaWrapper;

import java.sql.SQLException;

public class PredKalendarAnketaListaForm extends GridForm {

	protected PredKalendarAnketaWrapper predKalendarAnketa;

	public PredKalendarAnketaListaForm(FormFrame frame) {
		// A null title delegates to the full constructor.
		this(frame, null);
	}

	public PredKalendarAnketaListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {						
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two paths are separated by '|', so the calendar record and the nested pred record
		// are both attached for the course name columns.
		rwec.setAttachPattern("/predKalendarAnketa/kalendarAnketa|/predKalendarAnketa/kompIzvPredAkGod/kompIzvPred/izvPred/pred");
		setWrapper( predKalendarAnketa = new PredKalendarAnketaWrapper(rwec));
		predKalendarAnketa.setDefaultOrderBy();		
		// Three objects are listed here, but addOrRemoveFields, run at the end of
		// setDefaultFormFields, replaces this list with inputWrapperFields.
		setFetchFields(new Object[] {predKalendarAnketa, 
									 predKalendarAnketa.kalendarAnketa,
									 predKalendarAnketa.kompIzvPredAkGod.kompIzvPred.izvPred.pred});
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, predKalendarAnketa.sifVU);	
		
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, predKalendarAnketa.sifAnketa);
			
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, predKalendarAnketa.akGodina);				
	
		FormField oznElustNastFF = new TextFormField("F.oznElUstNast", "Oznaka", "", 2, this);		
		addFormField(oznElustNastFF, predKalendarAnketa.oznElustNast);
		
		FormField rbrElustNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);		
		addFormField(rbrElustNastFF, predKalendarAnketa.rbrElUstNast);
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, predKalendarAnketa.sifPred, true, true);
		
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 14, this);
		// The name and short name are reached through the offering chain, so they depend on the
		// pred path in the attach pattern.
		addFormField(nazPredFF, predKalendarAnketa.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred, true, true);
		
		FormField kratPredFF =  new TextFormField("F.kratPred", "Kratica predmeta", "", 6, this);
		addFormField(kratPredFF, predKalendarAnketa.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred , false , false );
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, predKalendarAnketa.rbrIzvedba, true, true);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, predKalendarAnketa.rbrKompIzvPred, true, true);
		
		// Runs after all fixed fields, so any optional count columns come last in the grid.
		addOrRemoveFields();
	}
	
	/**
	 * Only picks from the offering lookup in UPDATE_STARTED spread over several rows; other lookups go to
	 * the parent.
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		/*
		 * Implementacija transferiranja podataka
		 */
		if (childForm.getName().equals("kompIzvPredAkGodLista") && fsa.getState() == FSA.UPDATE_STARTED) {
			// The lookup is treated as a grid so its selected table rows can be read.
			GridForm form = (GridForm)childForm;
			DoubleHashMap boundFields = childForm.getBoundFields();
			// Field names are looked up under this form's name. The first array names this form's
			// fields and the second names the lookup's, matched by position.
			Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
			Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
			int[] selectedRows = form.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;
			int parentSelectedRow = getSelectedRow();
				
			try {
				for (int i = 0; i < numRows; i++) {				
					// The table index is shifted by one because the cursor is 1-based: selected
					// row 4 fetches cursor row 5.
					form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
					for (int j = 0; j < parentBoundFields.length; j++) {
						FormField pff = getFormField((String)parentBoundFields[j]);
						WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
						// checkRefInt is run on each field right after its value is copied.
						wrapper.checkRefInt(pff.getWrapperField());
						System.out.print(cwf.getName()+"="+cwf.getString()+" ");
					}
					// The picked values are written to the cursor at the parent's selected row,
					// then the form is refreshed.
					updateCursor(parentSelectedRow + 1);
					wrapperToForm();
					if(canParseRowAndColumn()) {
						// A new row is inserted for every pick except the last, so two picks give
						// one insert and two filled rows.
						if(i < numRows-1)
							insertRow(parentSelectedRow);
					}		
				}
			} 
			catch (SQLException e) {
				// An SQL error ends the transfer early, and rows filled before it remain.
				e.printStackTrace();
				return;
			}							
		}
		else
			super.transferDataFromLookupChild(childForm);
	}
	
	/**
	 * Safe to call more than once: a column is added only when its flag is on and no field with
	 * that name exists, and removed only when the flag is off and the field exists. Added columns
	 * accept neither input nor update, so they only display values.
	 */
	public void addOrRemoveFields() {
		// Fetch fields are reset to inputWrapperFields first, replacing the list set in
		// setDefaultWrapper.
		setFetchFields(inputWrapperFields);
		
		// The enrolled-students count is added only when its flag is set and the field is not
		// present yet.
		if (PredKalendarAnketaWrapper.PRIKAZI_UKUPNOUPISALOKIPZAANKETA && getFormField("F.ukupnoUpisaloKIPZaAnketa") == null) {
			FormField ukupnoUpisaloKIPZaAnketaFF = new TextFormField("F.ukupnoUpisaloKIPZaAnketa", "Upisalo studenata", "", 6, this);
			addFormField(ukupnoUpisaloKIPZaAnketaFF, predKalendarAnketa.ukupnoUpisaloKIPZaAnketa, true, false);
			ukupnoUpisaloKIPZaAnketaFF.setInputEnabled(false);
			ukupnoUpisaloKIPZaAnketaFF.setUpdateEnabled(false);
		}
		else if (!PredKalendarAnketaWrapper.PRIKAZI_UKUPNOUPISALOKIPZAANKETA && getFormField("F.ukupnoUpisaloKIPZaAnketa") != null) {
			removeFormFieldFromFormFields(getFormField("F.ukupnoUpisaloKIPZaAnketa"));
		}
		
		// Same add-or-remove rule for the count of students who may take the survey.
		if (PredKalendarAnketaWrapper.PRIKAZI_BRSTUDMOZEPRISTUPITIANKETA && getFormField("F.brStudMozePristupitiAnketa") == null) {
			FormField brStudMozePristupitiAnketaFF = new TextFormField("F.brStudMozePristupitiAnketa", "Može pristupiti", "", 6, this);
			addFormField(brStudMozePristupitiAnketaFF, predKalendarAnketa.brStudMozePristupitiAnketa, true, false);
			brStudMozePristupitiAnketaFF.setInputEnabled(false);
			brStudMozePristupitiAnketaFF.setUpdateEnabled(false);
		}
		else if (!PredKalendarAnketaWrapper.PRIKAZI_BRSTUDMOZEPRISTUPITIANKETA && getFormField("F.brStudMozePristupitiAnketa") != null) {
			removeFormFieldFromFormFields(getFormField("F.brStudMozePristupitiAnketa"));
		}
		
		// Same add-or-remove rule for the count of students who took the survey.
		if (PredKalendarAnketaWrapper.PRIKAZI_BRSTUDPRISTUPIOANKETA && getFormField("F.brStudPristupioAnketa") == null) {
			FormField brStudPristupioAnketaFF = new TextFormField("F.brStudPristupioAnketa", "Pristupilo", "", 6, this);
			addFormField(brStudPristupioAnketaFF, predKalendarAnketa.brStudPristupioAnketa, true, false);
			brStudPristupioAnketaFF.setInputEnabled(false);
			brStudPristupioAnketaFF.setUpdateEnabled(false);
		}
		else if (!PredKalendarAnketaWrapper.PRIKAZI_BRSTUDPRISTUPIOANKETA && getFormField("F.brStudPristupioAnketa") != null) {
			removeFormFieldFromFormFields(getFormField("F.brStudPristupioAnketa"));
		}

		// The columns are rebuilt only if a table model already exists, so the grid matches the
		// current field set.
		initColumnsIfTableModelExists();
	}

}
