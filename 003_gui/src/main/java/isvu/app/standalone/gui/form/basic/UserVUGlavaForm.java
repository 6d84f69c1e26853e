/*
 * Free-form header showing the sifOrgJed and nazOrgJed columns of one UserVUWrapper row. The
 * constructor first builds the wrapper, then binds the two named fields to its columns, then adds
 * them to the form. Before each query, beforeQuery fills the two fields from Globals.temUstanova
 * and moves focus to the name field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UserVUWrapper;

/**
 * Forma glave.
 *
 */
public class UserVUGlavaForm extends FreeForm {
	protected UserVUWrapper userVU;
	public UserVUGlavaForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, which reads userVU columns; if the two calls were
		// swapped, userVU would still be null there.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/userVU/nadOrgJed/*|/userVU/matOrgJed/*|/userVU/genOrgJed/*");
		setWrapper(userVU = new UserVUWrapper(rwec));
		userVU.setDefaultOrderBy();
	}
	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
		addFormField(sifOrgJedFF, userVU.sifOrgJed);
		FormField nazOrgJedFF = new TextFormField("F.nazVU", "", "", 20, this);
		addFormField(nazOrgJedFF, userVU.nazOrgJed);
	}
	public void beforeQuery() {
		// The names passed to getFormField must match the names registered in
		// setDefaultFormFields.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		wrapperToForm(); 
		moveFocus(getFormField("F.nazVU"));
	}
}
