/*
 * Single-record form for one course offering in an elective group, with one field per row: group
 * code, academic year, course code, offering number, where the offering runs, print order and a
 * Studomat enrolment note. setDefaultWrapper must run before setDefaultFormFields, because the
 * bindings read izbGrupaPred.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzbGrupaPredWrapper;

/**
 * Obrazac za izvođenje predmeta koje pripada grupi izbornih predmeta.
 */

public class IzbGrupaPredForm extends FreeForm  {

	/**
	 * Wrapper
	 */
	protected IzbGrupaPredWrapper izbGrupaPred;
	
	/**
	 * Argumenti - roditeljski okvir
	 */
	public IzbGrupaPredForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}


	public void setDefaultWrapper() {
		// Built with the no-argument constructor and no expand constraint; the default ordering is
		// applied right after.
		setWrapper(izbGrupaPred = new IzbGrupaPredWrapper());
		izbGrupaPred.setDefaultOrderBy();
	}
	
	
	public void setDefaultFormFields() {
		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Grupa izbornih predmeta", "", 4, this);
		addFormField(sifIzbGrupaFF, izbGrupaPred.sifIzbGrupa);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izbGrupaPred.akGodina);
		simpleLayoutAddNewline();
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, izbGrupaPred.sifPred);
		simpleLayoutAddNewline();
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izbGrupaPred.rbrIzvedba);
		simpleLayoutAddNewline();
		// The only field read through a nested wrapper, izvPred, rather than from izbGrupaPred
		// itself.
		FormField izvPredOznElUstNastFF = new TextFormField("F.izvPredOznElUstNast", "Predmet se izvodi u", "", 2, this);
		addFormField(izvPredOznElUstNastFF, izbGrupaPred.izvPred.oznElUstNast);
		simpleLayoutAddNewline();
		FormField rbrIspisFF = new TextFormField("F.rbrIspis", "Redni broj ispisa", "", 4, this);
		addFormField(rbrIspisFF, izbGrupaPred.rbrIspis);
		simpleLayoutAddNewline();
		// Width 20, the widest field here; the others are 2 or 4.
		FormField napomenaUpisStudomatFF = new TextFormField("F.napomenaUpisStudomat", "Napomena za upis na studomatu", "", 20, this);
		addFormField(napomenaUpisStudomatFF, izbGrupaPred.napomenaUpisStudomat);
		simpleLayoutAddNewline();
	}


}
