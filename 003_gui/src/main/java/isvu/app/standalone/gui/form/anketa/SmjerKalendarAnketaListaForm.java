/*
 * Builds a grid form over SmjerKalendarAnketaWrapper rows, with name, type and level data fetched
 * from the linked smjer row. The constructor must run setDefaultWrapper before
 * setDefaultFormFields, because every field binding reads the wrapper it creates; addToForm runs
 * last. When a lookup returns from the child "smjerMLLista" during an update, each row selected in
 * that child is copied into this grid, and new rows are inserted so that several selections fill
 * several rows. Any other lookup uses the inherited transfer.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SmjerKalendarAnketaWrapper;

import java.sql.SQLException;

public class SmjerKalendarAnketaListaForm extends GridForm
{
	/**
	 * Null until setDefaultWrapper assigns it; setDefaultFormFields and the lookup transfer
	 * dereference it, so the constructor call order matters.
	 */
	protected SmjerKalendarAnketaWrapper smjerKalendarAnketa;

	
	public SmjerKalendarAnketaListaForm(FormFrame frame)
	{
		// Passes a null title, so any defaulting of the title is left to the superclass.
		this(frame, null);
	}

	public SmjerKalendarAnketaListaForm(FormFrame frame, String title)
	{
		super(frame, title);
	    // Wrapper first, then fields: setDefaultFormFields binds to smjerKalendarAnketa's wrapper
	    // fields and would throw a NullPointerException if this order were swapped.
	    setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{	
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pipe-separated paths name the three related rows to attach; they match the
		// kalendarAnketa, smjer.tipSmjer and smjer.razStudij entries in the fetch list below.
		rwec.setAttachPattern("/smjerKalendarAnketa/kalendarAnketa|"+
				"/smjerKalendarAnketa/smjer/tipSmjer|"+
				"/smjerKalendarAnketa/smjer/razStudij");
		
		// Assigns the field and installs it as the form's wrapper in one expression, so both refer
		// to the same object.
		setWrapper(smjerKalendarAnketa = new SmjerKalendarAnketaWrapper(rwec));
		smjerKalendarAnketa.setDefaultOrderBy();
		
		// The fetch list pulls the linked smjer columns that the form fields below display, next
		// to the wrapper's own columns.
		setFetchFields(new Object[] {
				smjerKalendarAnketa,
				smjerKalendarAnketa.kalendarAnketa,
				smjerKalendarAnketa.smjer.nazSmjer,
				smjerKalendarAnketa.smjer.sifRazStudij,
				smjerKalendarAnketa.smjer.sifTipSmjer,
				smjerKalendarAnketa.smjer.kratSmjer,
				smjerKalendarAnketa.smjer.nacinIzvedbe,
				smjerKalendarAnketa.smjer.tipSmjer,
				smjerKalendarAnketa.smjer.razStudij
		});
	}

	public void setDefaultFormFields()
	{		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, smjerKalendarAnketa.sifVU);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra elementa", "", 4, this);
		addFormField(sifSmjerFF, smjerKalendarAnketa.sifSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv elementa strukture studija", "", 30, this);
		addFormField(smjerNazSmjerFF, smjerKalendarAnketa.smjer.nazSmjer);
		
		FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
		// The fields taken from the joined smjer row pass an extra false to addFormField, while
		// the wrapper's own columns use the two-argument call.
		addFormField(smjerKratSmjerFF, smjerKalendarAnketa.smjer.kratSmjer, false);
		
		FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Šifra tipa", "", 2, this);
		addFormField(smjerSifTipSmjerFF, smjerKalendarAnketa.smjer.sifTipSmjer, false);
		
		FormField smjerNazTipSmjerFF = new TextFormField("F.smjerNazTipSmjer", "Tip", "", 2, this);
		addFormField(smjerNazTipSmjerFF, smjerKalendarAnketa.smjer.tipSmjer.nazTipSmjer,false);
		
		FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Šifra razine", "", 2, this);
		addFormField(smjerSifRazStudijFF, smjerKalendarAnketa.smjer.sifRazStudij, false);
		
		FormField smjerNazRazStudijFF = new TextFormField("F.smjerNazRazStudij", "Razina studija", "", 2, this);
		addFormField(smjerNazRazStudijFF, smjerKalendarAnketa.smjer.razStudij.nazRazStudij, false);
		
		// The value and label arrays are parallel by index, so "Z" is stored when "Razlikovni" is
		// chosen; "R" is the default value.
		String[] valuesRI = {"R", "I", "Z", "C"};
		String[] displayValuesRI = {"Redoviti",  "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "Način izvedbe", 
				"", 5, valuesRI, displayValuesRI, "R", false, this), smjerKalendarAnketa.smjer.nacinIzvedbe, false);
		
		FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, smjerKalendarAnketa.sifAnketa);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, smjerKalendarAnketa.akGodina);
		
		FormField oznElustNastFF = new TextFormField("F.oznElUstNast", "Oznaka", "", 2, this);
		addFormField(oznElustNastFF, smjerKalendarAnketa.oznElustNast);
		
		FormField rbrElustNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
		addFormField(rbrElustNastFF, smjerKalendarAnketa.rbrElUstNast);
		
	}
	
	@Override
	public void transferDataFromLookupChild(ClassicForm childForm) 
	{
		System.out.println(childForm.getName());
		// Only a lookup coming back from the child named "smjerMLLista" while the form state
		// machine reports UPDATE_STARTED takes the multi-row path; every other child or state falls
		// through to the inherited single-row transfer.
		if(childForm.getName().equals("smjerMLLista") && this.fsa.getState() == FSA.UPDATE_STARTED) {
			// The cast assumes the returning child is a GridForm, since its table selection and
			// cursor are read below.
			GridForm form = (GridForm) childForm;
			DoubleHashMap boundFields 
				= childForm.getBoundFields();
			// Under this form's name, the child's bound fields hold two parallel arrays: parent
			// field names first and child field names second, matched by index j below.
			Object[] parentBoundFields 
				= ((Object[])boundFields.getFirst(getName()));
			Object[] childBoundFields 
				= ((Object[])boundFields.getSecond(getName()));
				
			int[] selectedRows 
				= form.getTablePanel().getSelectedRows();
			// With no rows selected, numRows is 0 and the loop leaves the grid unchanged.
			int numRows = selectedRows.length;
			// Read once before the loop, so every iteration writes relative to the row that was
			// selected when the lookup started.
			int parentSelectedRow = this.getSelectedRow();
			try {
				for (int i = 0; i < numRows; ++i) {				
					// dohvati i-ti red
					form.getDbCursor().fetchAbsolute(selectedRows[i]+1);
					
					// simuliraj dohvaćanje retka 
					// prenosom vrijednosti polja forme				
					for (int j = 0; j < parentBoundFields.length; ++j) 
					{
						FormField pff 
							= this.getFormField((String)parentBoundFields[j]);
						WrapperField cwf 
							= childForm.getFormField((String)childBoundFields[j]).getWrapperField();
						
						// Each value is copied and its reference integrity is checked before the
						// next one, in the order of the bound-field arrays.
						setValue(pff, cwf);
						this.wrapper.checkRefInt(pff.getWrapperField());
						System.out.print(cwf.getName()+"="+cwf.getString()+" ");
					}
					
					// The +1 matches the fetchAbsolute call above, which also adds 1 to a table
					// row index before using it as a cursor position.
					updateCursor(parentSelectedRow+1);
					wrapperToForm();
					
					// A row is inserted only between copies: with 3 selected rows the loop runs 3
					// times but inserts 2 rows, after i = 0 and i = 1.
					if(canParseRowAndColumn() && i < numRows-1) {
						insertRow(parentSelectedRow);
					}
				}
			} catch(SQLException e) {
				// An SQLException stops the remaining rows; rows already copied stay, and the
				// exception is only printed.
				e.printStackTrace();
			}

		} else { // obavi defaultno
			super.transferDataFromLookupChild(childForm);
		}
	}
}
