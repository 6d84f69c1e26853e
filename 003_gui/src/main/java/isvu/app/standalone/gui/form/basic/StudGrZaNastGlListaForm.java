/*
 * Shows the same seven fields as StudGrZaNastGlForm, but in a grid, so setDefaultFormFields adds
 * them one after another with no newline or spacing calls. The wrapper attaches only its root path
 * and is the sole fetch field, since no column reads a linked wrapper. The constructor keeps the
 * same order: wrapper first, then bindings that read studGrZaNastGl, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudGrZaNastGlWrapper;

public class StudGrZaNastGlListaForm extends GridForm {

	/**
	 * Null until setDefaultWrapper assigns it; every column binding dereferences it.
	 */
	protected StudGrZaNastGlWrapper studGrZaNastGl;

	/**
	 * Creates a form for displaying and editing StudGrZaNastGl entities.
	 * 
	 * @param frame  parent frame
	 */
	public StudGrZaNastGlListaForm(FormFrame frame) {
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
		rwec.setAttachPattern("/studGrZaNastGl");
		studGrZaNastGl=new StudGrZaNastGlWrapper(rwec);
		setWrapper(studGrZaNastGl);
		studGrZaNastGl.setDefaultOrderBy();
		// Only the wrapper itself is fetched. The citizenship list also lists its linked wrappers,
		// because its columns read from them.
		setFetchFields(new Object[] {studGrZaNastGl});
	}

	/**
	 * Sets default form fields for StudGrZaNastGl entity.
	 */
	@Override
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studGrZaNastGl.sifVU);
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, studGrZaNastGl.sifPred);
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, studGrZaNastGl.rbrIzvedba);
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, studGrZaNastGl.rbrKompIzvPred);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studGrZaNastGl.akGodina);
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. elementa ustroja nastave", "", 1, this);
		addFormField(rbrElUstNastFF, studGrZaNastGl.rbrElUstNast);
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 3, this);
		addFormField(oznVrNastFF, studGrZaNastGl.oznVrNast);
	}

}
