/*
 * Lays out a free-form editor for one SmjerP row. The constructor creates the wrapper, binds four
 * fields to it and then adds everything to the form, in that order because the bindings read the
 * smjerP field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.SmjerPWrapper;

public class SmjerPForm extends FreeForm {
	protected SmjerPWrapper smjerP;

	public SmjerPForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/smjerP/mjestoRada/orgJed/*");
		setWrapper(smjerP = new SmjerPWrapper(rwec));
		// Sorting uses the wrapper's own default order rather than an explicit list of fields.
		smjerP.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField brMjestaRadaFF = new TextFormField("F.brMjestaRada", "Mjesta rada", "", 4, this);
		addFormField(brMjestaRadaFF, smjerP.brMjestaRada);
		brMjestaRadaFF.setDefaultToolTip("Šifra mjesta rada");

		FormField nazMjestaRadaFF = new TextFormField("F.nazMjestaRada", "", "", 25, this);
		addFormField(nazMjestaRadaFF, smjerP.mjestoRada.orgJed.nazOrgJed);
		nazMjestaRadaFF.setDefaultToolTip("Naziv mjesta rada");
		// The workplace code and name share one line, which this call ends. Each later newline
		// then puts the smjera code and the smjera name on rows of their own.
		simpleLayoutAddNewline();

		FormField sifSmjeraFF = new TextFormField("F.sifSmjera", "Šifra smjera", "", 4, this);
		addFormField(sifSmjeraFF, smjerP.sifSmjera);
		simpleLayoutAddNewline();

		FormField nazSmjeraFF = new TextFormField("F.nazSmjera", "Naziv smjera", "", 30, this);
		addFormField(nazSmjeraFF, smjerP.nazSmjera);
		simpleLayoutAddNewline();
	}
}
