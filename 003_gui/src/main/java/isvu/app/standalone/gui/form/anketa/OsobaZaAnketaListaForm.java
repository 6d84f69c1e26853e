/*
 * Grid listing of people assigned to a survey. The wrapper expands the survey calendar record and
 * the person record, so first and last names show alongside the survey keys. While an update is in
 * progress, picks made in the "allOsobaUstPubLista" lookup are copied into this grid one grid row
 * per picked person. Any other lookup transfer goes to the parent.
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

import isvu.db.wrapper.basic.OsobaZaAnketaWrapper;

import java.sql.SQLException;

public class OsobaZaAnketaListaForm extends GridForm {

	protected OsobaZaAnketaWrapper osobaZaAnketa;
	
	public OsobaZaAnketaListaForm(FormFrame frame) {
		// A null title goes to the two-argument constructor, which does all the setup.
		this(frame, null);
	}

	public OsobaZaAnketaListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The two paths are joined with '|', so both the calendar record and the nested osoba
		// record are attached.
		rwec.setAttachPattern("/osobaZaAnketa/kalendarAnketa|/osobaZaAnketa/osobaUst/osoba");
		setWrapper( osobaZaAnketa = new OsobaZaAnketaWrapper(rwec));		
		osobaZaAnketa.setDefaultOrderBy();
		// osobaUst.osoba is in the fetch list so the name columns bound below receive data.
		setFetchFields(new Object[] {osobaZaAnketa, osobaZaAnketa.osobaUst.osoba});
	}

	public void setDefaultFormFields() {
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka", "", 4, this);
		addFormField(oznOsobaFF, osobaZaAnketa.oznOsoba);	
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15, this);
		addFormField(imeOsobaFF, osobaZaAnketa.osobaUst.osoba.imeOsoba);	
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 15, this);
		addFormField(prezOsobaFF, osobaZaAnketa.osobaUst.osoba.prezOsoba);	
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, osobaZaAnketa.sifVU);
		
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Anketa", "", 4, this);
		addFormField(sifAnketaFF, osobaZaAnketa.sifAnketa);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, osobaZaAnketa.akGodina);
		
		FormField oznElustNastFF = new TextFormField("F.oznElUstNast", "", "", 2, this);
		addFormField(oznElustNastFF, osobaZaAnketa.oznElustNast, false);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Anketa za", "", 1, this);
		addFormField(rbrElUstNastFF, osobaZaAnketa.rbrElUstNast);
	}

	/**
	 * When several people are picked in the lookup list while state is UPDATE_STARTED, each picked row is
	 * copied into its own grid row.
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		/*
		 * Implementacija transferiranja podataka
		 */
		if (childForm.getName().equals("allOsobaUstPubLista") && fsa.getState() == FSA.UPDATE_STARTED) {
			// The cast assumes the lookup with that name is a grid. Its table selection supplies
			// the picked rows.
			GridForm form = (GridForm)childForm;
			DoubleHashMap boundFields = childForm.getBoundFields();
			// For this form's name, the first entry holds this form's field names and the second
			// holds the lookup's. They are paired by position j, so both arrays must have the same
			// length.
			Object[] parentBoundFields = (Object[])boundFields.getFirst(getName());
			Object[] childBoundFields = (Object[])boundFields.getSecond(getName());
			int[] selectedRows = form.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;
			// The row that was selected when the lookup returned. The first pick lands there.
			int parentSelectedRow = getSelectedRow();
				
			try {
				for (int i = 0; i < numRows; i++) {				
					// Table selection is 0-based and fetchAbsolute is 1-based, so selected row 0
					// fetches cursor row 1.
					form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
					for (int j = 0; j < parentBoundFields.length; j++) {
						FormField pff = getFormField((String)parentBoundFields[j]);
						WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
						// Each copied value is passed through the wrapper's checkRefInt before the
						// next field is copied.
						wrapper.checkRefInt(pff.getWrapperField());
						System.out.print(cwf.getName()+"="+cwf.getString()+" ");
					}
					// The copied values are written at the parent row's 1-based position, then the
					// form is refreshed from the wrapper.
					updateCursor(parentSelectedRow + 1);
					wrapperToForm();
					if(canParseRowAndColumn()) {
						// No row is inserted after the last pick. For three picks, i=0 and i=1
						// each insert a row and i=2 does not, so three grid rows are filled.
						if(i < numRows-1)
							insertRow(parentSelectedRow);
					}		
				}
			} 
			catch (SQLException e) {
				// An SQL failure stops the loop, leaving the rows already copied in place.
				e.printStackTrace();
				return;
			}							
		}
		else
			super.transferDataFromLookupChild(childForm);
	}


}
