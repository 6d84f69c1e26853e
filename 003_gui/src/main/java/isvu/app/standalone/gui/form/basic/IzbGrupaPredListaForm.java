/*
 * Grid form listing the courses of elective groups, which can also be filled from a lookup of
 * group-year rows. When the lookup child izbGrupaAkGodinaLista returns during an update, each
 * selected child row is copied into its own parent row. The offering number of each copied row
 * comes from copyRbrIzvedba, which has to be set beforehand. After a committed update, the
 * predAkGodPocPredNasProgLista form in the same frame is refetched if it is open.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.PredAkGodPocPredNasProgListaForm;
import isvu.db.wrapper.basic.IzbGrupaPredWrapper;
import isvu.db.wrapper.nasprog.IzbGrupaPredOptWrapper;

import java.sql.SQLException;

/**
 * Obrazac za predmete izbornih grupa.
 */

public class IzbGrupaPredListaForm extends GridForm {

	/**
	 * Wrapper
	 */
	protected IzbGrupaPredWrapper izbGrupaPred;
	
	/**
	 * Argumenti - roditeljski okvir
	 */
	public IzbGrupaPredListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}


	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two attach paths separated by "|": the group-year wrapper to its group, and izvPred to
		// pred.
		rwec.setAttachPattern("/izbGrupaPred/izbGrupaAkGodina/izbGrupa|/izbGrupaPred/izvPred/pred");
		// The field is typed IzbGrupaPredWrapper but holds an IzbGrupaPredOptWrapper, so that
		// class must extend it.
		izbGrupaPred = new IzbGrupaPredOptWrapper(rwec);
		setWrapper(izbGrupaPred);
		// Rows are ordered by sifIzbGrupa alone instead of through setDefaultOrderBy.
		izbGrupaPred.setOrderBy(new WrapperField[]{izbGrupaPred.sifIzbGrupa});
		setFetchFields(new Object[]{izbGrupaPred, izbGrupaPred.izvPred, izbGrupaPred.izbGrupaAkGodina, izbGrupaPred.izbGrupaAkGodina.izbGrupa});
	}
	
	
	public void setDefaultFormFields() {
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupe", "", 4, this);
		addFormField(sifIzbGrupaFF, izbGrupaPred.sifIzbGrupa);
		FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa", "Naziv izborne grupe", "", 24, this);
		addFormField(nazIzbGrupaFF, izbGrupaPred.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izbGrupaPred.akGodina);
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, izbGrupaPred.sifPred);
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba predmeta", "", 2, this);
		addFormField(rbrIzvedbaFF, izbGrupaPred.rbrIzvedba);
		FormField rbrIspisFF = new TextFormField("F.rbrIspis", "Redni broj ispisa", "", 4, this);
		addFormField(rbrIspisFF, izbGrupaPred.rbrIspis);
		FormField napomenaUpisStudomatFF = new TextFormField("F.napomenaUpisStudomat", "Napomena za upis na studomatu", "", 20, this);
		addFormField(napomenaUpisStudomatFF, izbGrupaPred.napomenaUpisStudomat);
	}
	
	
	
	/**
	 * Racuna zeljene vrijednosti i kopira ih u parent polja.
	 * Za svaki red odabran u child formi popunjava se po jedan red parent forme.
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		// Handles only the izbGrupaAkGodinaLista child and only in the UPDATE_STARTED state; any
		// other child or state goes to the base class.
		if (childForm.getName().equals("izbGrupaAkGodinaLista") && fsa.getState() == FSA.UPDATE_STARTED) {
			GridForm gform = (GridForm) childForm;
			DoubleHashMap boundFields = childForm.getBoundFields();
			// The child's bound-field map, keyed by this form's name, gives parallel arrays in
			// which index j pairs a parent field name with the child field it copies from.
			Object[] parentBoundFields = (Object[]) boundFields.getFirst(getName());
			Object[] childBoundFields = (Object[]) boundFields.getSecond(getName());
			int[] selectedRows = gform.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;
			// Captured once, so every copied row is written at this position, and insertRow adds a
			// fresh row at the same index for the next one; with three selected rows, inserts
			// happen only after the first two, so three rows are filled.
			int parentSelectedRow = getSelectedRow();
			try {
				for (int i = 0; i < numRows; i++) {
					// Table rows are zero-based and the cursor is one-based, so selecting rows 0
					// and 2 fetches positions 1 and 3.
					gform.getDbCursor().fetchAbsolute(selectedRows[i]+1);
					for (int j=0; j<parentBoundFields.length; j++) {
						FormField pff = getFormField((String) parentBoundFields[j]);
						WrapperField cwf = childForm.getFormField((String) childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
						wrapper.checkRefInt(pff.getWrapperField());
					}
					// Written after the bound fields, so copyRbrIzvedba overrides any bound value
					// for F.rbrIzvedba; it is 0 until setCopyRbrIzvedba is called.
					setValue(getFormField("F.rbrIzvedba"), copyRbrIzvedba);
					//završi s roditeljom
					updateCursor(parentSelectedRow+1);
					wrapperToForm();
					//za sljedeći odabrani red treba stvoriti novi red
					if (canParseRowAndColumn() && i<numRows-1) insertRow(parentSelectedRow);
				}
			} catch (SQLException e) {
				// An SQLException ends the loop at that row and is only printed, not rethrown.
				e.printStackTrace();
			}
		}
		else super.transferDataFromLookupChild(childForm);
	}


    //postavlja vrijednost privatne varijable za rbrIzvedbe postojećeg predmeta koji se želi prekopirati ove akademske godine
    int copyRbrIzvedba;
 	/**
 	 * Read in transferDataFromLookupChild for every copied row, so it must be set before the
 	 * lookup child returns.
 	 */
 	public void setCopyRbrIzvedba(int copyRbrIzvedba) {
		this.copyRbrIzvedba=copyRbrIzvedba;
	}

	
	/**
	 * Automatski osvježava određenu child formu
	 */
	protected void afterUpdatePostCommit() {
		// Looks the form up by name in the frame's form map and casts it; when the frame has no
		// such form, nothing happens.
		if (frame.getForms().get("predAkGodPocPredNasProgLista")!=null) {
			((PredAkGodPocPredNasProgListaForm) frame.getForm("predAkGodPocPredNasProgLista")).refetchSingleForm();
		}
	}

	
}
