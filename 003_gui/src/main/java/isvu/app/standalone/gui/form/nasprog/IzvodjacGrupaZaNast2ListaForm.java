/*
 * Grid form over IzvodjacGrupaZaNastWrapper rows, with grupaZaNastPred and izvodjac attached and
 * rows ordered by oznGrupa. Every field except oznGrupa and postoObavNast is read-only. On insert,
 * postoObavNast defaults to 100 and a procedure may suggest oznGrupa. During an update, a
 * multi-row pick from the grupaZaNastPredLista lookup fills one row per pick. Before commit, each
 * row is checked by provjeriPostoObavNast, and groups that fail are listed in a warning that does
 * not itself stop the commit. After a commit or cancel, other open list forms of the same frame
 * are refetched by name.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;

import java.sql.SQLException;
import java.util.ArrayList;

public class IzvodjacGrupaZaNast2ListaForm extends GridForm {

	protected IzvodjacGrupaZaNastWrapper izvodjacGrupaZaNast;

	public IzvodjacGrupaZaNast2ListaForm(FormFrame frame) {
		this(frame, "");
	}

	public IzvodjacGrupaZaNast2ListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two attach paths are joined with "|" so both the grupaZaNastPred and izvodjac levels are
		// attached.
		rwec
				.setAttachPattern(
						"/izvodjacGrupaZaNast/grupaZaNastPred"
						+ "|/izvodjacGrupaZaNast/izvodjac");
		setWrapper(izvodjacGrupaZaNast = new IzvodjacGrupaZaNastWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[]{izvodjacGrupaZaNast.oznGrupa});
		// The whole wrapper is passed as the only fetch entry, not a list of single fields.
		setFetchFields(new Object[]{izvodjacGrupaZaNast});
	}

	public void setDefaultFormFields() {

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe",	"", 5, this);
		addFormField(oznOsobaFF, izvodjacGrupaZaNast.oznOsoba, true);
		oznOsobaFF.setDefaultToolTip("Oznaka osobe");
		oznOsobaFF.setInputEnabled(false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 15, this);
		addFormField(sifVUFF, izvodjacGrupaZaNast.sifVU, false);
		sifVUFF.setInputEnabled(false);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "",	7, this);
		addFormField(sifPredFF, izvodjacGrupaZaNast.sifPred, false);
		sifPredFF.setInputEnabled(false);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 12, this);
		addFormField(rbrIzvedbaFF, izvodjacGrupaZaNast.rbrIzvedba, false);
		rbrIzvedbaFF.setInputEnabled(false);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente izvedbe", "", 23, this);
		addFormField(rbrKompIzvPredFF, izvodjacGrupaZaNast.rbrKompIzvPred, false);
		rbrKompIzvPredFF.setInputEnabled(false);
        
        FormField akGodinaPocFF = new TextFormField("F.akGodinaPoc", "Po\u010d. ak. god.", "", 13, this);
        addFormField(akGodinaPocFF, izvodjacGrupaZaNast.akGodinaPoc, false);
        akGodinaPocFF.setInputEnabled(false);
        
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 29, this);
        addFormField(rbrElUstNastFF, izvodjacGrupaZaNast.rbrElUstNast, false);
        rbrElUstNastFF.setInputEnabled(false);

		FormField akGodinaIzvFF = new TextFormField("F.akGodinaIzvKom", "Izved. ak. god.", "", 15, this);
		addFormField(akGodinaIzvFF, izvodjacGrupaZaNast.akGodinaIzvKom, false);
		akGodinaIzvFF.setInputEnabled(false);

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 13, this);
		addFormField(oznVrNastFF, izvodjacGrupaZaNast.oznVrNast, true);
		oznVrNastFF.setInputEnabled(false);

		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 7, this);
		addFormField(oznGrupaFF, izvodjacGrupaZaNast.oznGrupa);

		FormField postoObavNastFF = new TextFormField("F.postoObavNast", "Izvodi (%) nastave", "", 16, this);
		addFormField(postoObavNastFF, izvodjacGrupaZaNast.postoObavNast);
	}

	
	@Override
	protected void beforeInsertRow() {
		// Defaults are applied only while postoObavNast is empty, so an insert whose percentage is
		// already set gets neither the 100 nor a group suggestion.
		if (getFormField("F.postoObavNast").getWrapperField().isNull()) {
			setValue(getFormField("F.postoObavNast"), 100.0);
			// Pushes the 100 into the visible field before focus moves to oznGrupa.
			wrapperToForm();
			moveFocus(getFormField("F.oznGrupa"));
			
			// Ponudi grupu na polju oznGrupa ako još nije postavljena
			if ( isFocusedField("F.oznGrupa") && izvodjacGrupaZaNast.oznGrupa.isNull()) {
				try {					
					// The procedure gets the row's seven key values and its single result is
					// selected straight into oznGrupa; on SQLException the message is shown and
					// oznGrupa stays empty.
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiGrupaZaNastPred( "
							+ izvodjacGrupaZaNast.sifVU.getQuotedFormatted() + ", "
							+ izvodjacGrupaZaNast.sifPred.getQuotedFormatted() + ", "
							+ izvodjacGrupaZaNast.rbrIzvedba.getQuotedFormatted() + ", "
							+ izvodjacGrupaZaNast.rbrKompIzvPred.getQuotedFormatted() + ", "
							+ izvodjacGrupaZaNast.akGodinaIzvKom.getQuotedFormatted() + ", "
							+ izvodjacGrupaZaNast.rbrElUstNast.getQuotedFormatted() + ", "
							+ izvodjacGrupaZaNast.oznVrNast.getQuotedFormatted() + ");",
							new WrapperField[]{izvodjacGrupaZaNast.oznGrupa});
				
					wrapperToForm();
					
				} catch (SQLException e) {
					setMessage(e);
				}
			}
		}
	}


	@Override
	public void transferDataFromLookupChild(ClassicForm childForm) {
		// UPDATE_STARTED is compared to fsa.getState() as it stands. In that state a multi-row pick from
		// grupaZaNastPredLista becomes one row here per selected child row; other cases use the
		// default transfer.
		if ( childForm.getName().equals("grupaZaNastPredLista") && fsa.getState() == FSA.UPDATE_STARTED) {
			
			// The cast assumes the grupaZaNastPredLista form is a GridForm.
			GridForm form = (GridForm)childForm;
			DoubleHashMap boundFields = childForm.getBoundFields();
			// The two arrays are used as parallel name lists: parent field j takes the value of
			// child field j.
			Object[] parentBoundFields =
				(Object[])boundFields.getFirst(getName());
			Object[] childBoundFields =
				(Object[])boundFields.getSecond(getName());

			int[] selectedRows = form.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;
			int parentSelectedRow = getSelectedRow();
			WrapperField cwf;
			FormField pff;
			try {
				for (int i = 0; i < numRows; i++) {
					// Table selection indexes start at 0 and cursor positions at 1, so selected
					// table row 0 fetches cursor row 1.
					form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
					for (int j = 0; j < parentBoundFields.length; j++) {
						pff = getFormField((String)parentBoundFields[j]);
						cwf =
							childForm
								.getFormField((String)childBoundFields[j])
								.getWrapperField();

						setValue(pff, cwf);
					    
						// Each copied value is checked by checkRefInt against the wrapper.
						wrapper.checkRefInt(pff.getWrapperField());
						
						// Runs once per copied field, so every filled row ends with postoObavNast
						// at 100.
						setValue(getFormField("F.postoObavNast"), 100.0);
					}
					// Each pass writes into cursor position parentSelectedRow + 1. A new row is
					// inserted only between picks (i < numRows - 1), so three picks insert twice
					// and leave no empty row after the last.
					updateCursor(parentSelectedRow + 1);
					wrapperToForm();
					if (canParseRowAndColumn() && i < numRows - 1) {
						insertRow(parentSelectedRow);
					}
					selectRow(parentSelectedRow);
				}
			}
			
			catch (SQLException e) {
				// A fetch failure only prints the trace and returns, keeping the rows already
				// filled.
				e.printStackTrace();
				return;
			}
		}
		else {
			super.transferDataFromLookupChild(childForm);
		}
	}
	
	@Override
	protected boolean afterUpdatePreCommit() {
		// The temp list is refetched before this form's rows are checked.
		refetchAllForms();
     
		int numRows = getRowCount();
		ArrayList<String> grupe = new ArrayList<String>();
			
		try {
			for (int i = 1; i <= numRows; i++) {
				getDbCursor().fetchAbsolute(i);
				// A fresh IntegerField per row receives the procedure's result; a value of 1 marks
				// that row's group for the warning.
				IntegerField err = new IntegerField();
		 
				 DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE provjeriPostoObavNast ("
								+ izvodjacGrupaZaNast.sifPred.getQuotedFormatted() + ","
					    		+ izvodjacGrupaZaNast.oznOsoba.getQuotedFormatted() + ","
					    		+ izvodjacGrupaZaNast.rbrIzvedba.getQuotedFormatted() + ","
					    		+ izvodjacGrupaZaNast.rbrKompIzvPred.getQuotedFormatted() + ","
					    		+ izvodjacGrupaZaNast.akGodinaIzvKom.getQuotedFormatted() + ","
					    		+ izvodjacGrupaZaNast.rbrElUstNast.getQuotedFormatted() + ","
				 				+ izvodjacGrupaZaNast.oznVrNast.getQuotedFormatted() + ","
				 				+ izvodjacGrupaZaNast.oznGrupa.getQuotedFormatted() + ","
				 				+ izvodjacGrupaZaNast.postoObavNast.getQuotedFormatted() + ")", new WrapperField[]{err});
			     
				 if (err.getIntValue() == 1) {
					grupe.add(izvodjacGrupaZaNast.oznGrupa.getString());
				 }
		 
			}
    	
		} catch (SQLException e) {
			e.printStackTrace();
			// An SQL failure returns false without calling the parent's pre-commit step.
			return false;
		}  
		if (!grupe.isEmpty()) {
			String grupeString = "";
			for ( String grupa : grupe) {
				grupeString += grupa + ", ";
			}
			// Drops the trailing ", ": groups A and B build "A, B, " and end as "A, B". The list
			// is non-empty here, so the cut is at least two characters.
			grupeString = grupeString.substring(0, grupeString.length() - 2);

			MessageDialog.warning("Ukupni postotak izvođenja nastave je veći od 100%.\n" +
					"Provjerite postotke izvedbe nastave izvođača po izvedbi, rbr. komponente,\n" +
					"ak. godini izvođenja komponente i vrsti nastave.\nPopis grupa: "+grupeString,
					"Provjera ukupnog postotka izvođenja nastave");
		
		}
		
		// Reached with or without the warning, so the commit continues unless the parent refuses
		// it.
		return super.afterUpdatePreCommit();
	}
	
	
	@Override
	public void cancelUpdate(boolean byUser) {
		super.cancelUpdate(byUser);
		
		// Refetches only after the parent has finished cancelling.
		refetchAllForms();
	}
	
	
	// Ponovno dohvaćanje forme izvodjacTempLista, ako je otvorena
	protected void refetchAllForms() {
		
		// The frame's form map is checked by name first, so nothing happens when that form is not
		// open.
		if (frame.getForms().get("izvodjacTempLista") != null){
			GridForm izvodjacTempListaForm = 
		        (GridForm)frame.getForm("izvodjacTempLista");
			izvodjacTempListaForm.refetchSingleForm();
		}
	}
    
	
	@Override
	protected void afterUpdatePostCommit() {
	    
	    // Three dependent list forms are refreshed after a commit, each only if it is open in this
	    // frame.
	    if (frame.getForms().get("kipAkGodVrNastLista") != null){
	    	GridForm kipAkGodVrNastListaForm = 
	    		(GridForm)frame.getForm("kipAkGodVrNastLista");
	    	kipAkGodVrNastListaForm.refetchSingleForm();
	    }
	    
	    if (frame.getForms().get("grupaZaNastPred2Lista") != null){
	    	GridForm grupaZaNastPred2ListaForm = 
	    		(GridForm)frame.getForm("grupaZaNastPred2Lista");
	    	grupaZaNastPred2ListaForm.refetchSingleForm();
	    }

		if (frame.getForms().get("izvodjacGrupaZaNastLista") != null) {
			GridForm izvodjacGrupaZaNastListaForm = (GridForm) frame
					.getForm("izvodjacGrupaZaNastLista");
			izvodjacGrupaZaNastListaForm.refetchSingleForm();
       	}
	}
 
}
