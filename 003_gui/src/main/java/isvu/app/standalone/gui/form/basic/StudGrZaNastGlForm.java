/*
 * Shows one record as a free form with one field per row: institution, course, offering and
 * component numbers, academic year, element number and teaching type. Every field binds directly
 * to the StudGrZaNastGl wrapper, whose expand constraint attaches only the root path, so no linked
 * wrapper is read. The constructor builds the wrapper before the fields, because each binding
 * reads the studGrZaNastGl field, and calls addToForm after the last one.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudGrZaNastGlWrapper;

public class StudGrZaNastGlForm extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields, so it is
	 * null until the constructor's second step.
	 */
	protected StudGrZaNastGlWrapper studGrZaNastGl;

	/**
	 * Creates a form for displaying and editing StudGrZaNastGl entities.
	 * 
	 * @param frame  parent frame
	 */
	public StudGrZaNastGlForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Sets the default wrapper used by the associated StudGrZaNastGl entity.
	 */
	@Override
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the root path is attached, which matches the fact that no field below reads a
		// linked wrapper.
		rwec.setAttachPattern("/studGrZaNastGl");
		studGrZaNastGl = new StudGrZaNastGlWrapper(rwec);
		setWrapper(studGrZaNastGl);
		studGrZaNastGl.setDefaultOrderBy();
	}

	/**
	 * Sets default form fields for StudGrZaNastGl entity.
	 */
	@Override
	public void setDefaultFormFields() {
		// Each field is followed by simpleLayoutAddNewline, so every field gets its own row, the
		// last one included.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studGrZaNastGl.sifVU);
		simpleLayoutAddNewline();
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, studGrZaNastGl.sifPred);
		simpleLayoutAddNewline();
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, studGrZaNastGl.rbrIzvedba);
		simpleLayoutAddNewline();
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, studGrZaNastGl.rbrKompIzvPred);
		simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studGrZaNastGl.akGodina);
		simpleLayoutAddNewline();
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 1, this);
		addFormField(rbrElUstNastFF, studGrZaNastGl.rbrElUstNast);
		simpleLayoutAddNewline();
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 3, this);
		addFormField(oznVrNastFF, studGrZaNastGl.oznVrNast);
		simpleLayoutAddNewline();
	}

}
