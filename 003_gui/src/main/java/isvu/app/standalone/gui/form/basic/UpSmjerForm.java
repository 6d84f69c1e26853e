/*
 * Builds a free-layout form over a plain UpSmjerWrapper with no expand constraint, so only the
 * wrapper's own columns are bound. The constructor sets the wrapper and its default order, adds
 * six text fields in a single column, and then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UpSmjerWrapper;

public class UpSmjerForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper; setDefaultFormFields reads it, so the constructor must keep
	 * that order.
	 */
	protected UpSmjerWrapper upSmjer;
	
	public UpSmjerForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(upSmjer = new UpSmjerWrapper());
		upSmjer.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upSmjer.sifVU);
		// Called after every field, so each field sits on its own line of the simple layout.
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upSmjer.JMBAG);
		simpleLayoutAddNewline();
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, upSmjer.nastGodina);
		simpleLayoutAddNewline();
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upSmjer.akGodina);
		simpleLayoutAddNewline();
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF,  upSmjer.paralelniStudij);
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF,  upSmjer.sifSmjer);
		simpleLayoutAddNewline();
	}
	
}
