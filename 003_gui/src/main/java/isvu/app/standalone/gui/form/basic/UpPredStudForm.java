/*
 * Builds a single-record form for a student's course enrolment. The constructor creates the
 * wrapper with default ordering, binds seven text fields to its direct columns one per row, and
 * then calls addToForm. The wrapper must exist before the fields are bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpPredStudWrapper;

/**
 * Slobodan obrazac (FreeForm) za instancu Entiteta UpPredStud.
 * 
 */
public class UpPredStudForm extends FreeForm {
	
	/**
	 * Set in setDefaultWrapper; every binding in setDefaultFormFields reads it.
	 */
	protected UpPredStudWrapper upPredStud;
	
	/**
	 * Konstruktor. Stvara novi FreeForm s pripadnim poljima.
	 * 
	 * @param frame		
	 */
	public UpPredStudForm(FormFrame frame) {
		
		// eksplicitno zvati konstruktor od FreeForm-a
		super(frame);
		
		// Runs before the fields, because each binding dereferences upPredStud.
		setDefaultWrapper();
		
		setDefaultFormFields();
		
		addToForm();
		
	}
	
	public void setDefaultWrapper() {
		setWrapper(upPredStud = new UpPredStudWrapper());
		upPredStud.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		// The order starts with institution and study codes and ends with JMBAG, whereas the
		// parallel-study forms put JMBAG first.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upPredStud.sifVU);
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, upPredStud.sifSmjer);
		simpleLayoutAddNewline();
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, upPredStud.sifPred);
		simpleLayoutAddNewline();
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "", "", 2, this);
		addFormField(rbrIzvedbaFF, upPredStud.rbrIzvedba);
		simpleLayoutAddNewline();
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, upPredStud.rbrKompIzvPred);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
		addFormField(akGodinaFF, upPredStud.akGodina);		
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upPredStud.JMBAG);
		simpleLayoutAddNewline();

	}
	
}
