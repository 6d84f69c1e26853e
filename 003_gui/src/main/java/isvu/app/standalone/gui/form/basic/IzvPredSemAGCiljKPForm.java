/*
 * Single-record form over an IzvPredSemAGCiljKPWrapper. The constructor first creates the wrapper
 * with its default ordering. It then binds, one per row, the course, performance, semester and
 * academic-year columns, the goal code, two columns of the related ciljKP record and the minimum
 * points. Fields must be bound after setDefaultWrapper, because the bindings dereference
 * izvPredSemAGCiljKP and its ciljKP member.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IzvPredSemAGCiljKPWrapper;

public class IzvPredSemAGCiljKPForm extends FreeForm {

	/**
	 * Assigned inside setDefaultWrapper and passed to setWrapper in the same expression, so the
	 * form and its bound fields share one wrapper instance.
	 */
	protected IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;
	
	public IzvPredSemAGCiljKPForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(izvPredSemAGCiljKP = new IzvPredSemAGCiljKPWrapper());
		izvPredSemAGCiljKP.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, izvPredSemAGCiljKP.sifPred);
		
		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, izvPredSemAGCiljKP.rbrIzvedba);
		
		simpleLayoutAddNewline();

		// The rbrElUstNast column is shown to users under the label Semestar.
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, izvPredSemAGCiljKP.rbrElUstNast);
		
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, izvPredSemAGCiljKP.akGodina);
		
		simpleLayoutAddNewline();

		FormField sifCiljKPFF = new TextFormField("F.sifCiljKP", "Cilj kontinuiranog praćenja", "", 4, this);
		addFormField(sifCiljKPFF, izvPredSemAGCiljKP.sifCiljKP);
		
		simpleLayoutAddNewline();

		// The goal's name and its grading flag come from the related ciljKP wrapper, not from the
		// record's own columns.
		FormField ciljKPNazCiljKPFF = new TextFormField("F.ciljKPNazCiljKP", "Naziv cilja kontinuiranog praćenja", "", 30, this);
		addFormField(ciljKPNazCiljKPFF, izvPredSemAGCiljKP.ciljKP.nazCiljKP);
		
		simpleLayoutAddNewline();

		FormField ciljKPRezultiraOcjenomFF = new TextFormField("F.ciljKPRezultiraOcjenom", "Rezultira ocjenom", "", 2, this);
		addFormField(ciljKPRezultiraOcjenomFF, izvPredSemAGCiljKP.ciljKP.rezultiraOcjenom);
		
		simpleLayoutAddNewline();

		FormField minBrojBodFF = new TextFormField("F.minBrojBod", "Minimalni broj bodova potrebnih da se postigne cilj", "", 7, this);
		addFormField(minBrojBodFF, izvPredSemAGCiljKP.minBrojBod);
		
		simpleLayoutAddNewline();
	}
	
}
