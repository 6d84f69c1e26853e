/*
 * Builds a header form that shows one organisational unit (code, name, and the name of its parent
 * unit) and blocks entering, changing and deleting records. The wrapper must exist before the
 * fields are bound to its columns. Before each query, the form is prefilled from the current
 * institution held in Globals.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.OrgJedWrapper;

public class IspisAAILozinkeStudGlavaForm extends FreeForm {

	protected OrgJedWrapper orgJed;

	public IspisAAILozinkeStudGlavaForm(FormFrame frame) {
		super(frame);
		// The wrapper has to be created first. The next call binds fields to orgJed's members, and
		// with orgJed still null it would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// This attaches the genOrgJed sub-wrapper. The field bound to orgJed.genOrgJed.nazOrgJed
		// depends on this path being present.
		rwec.setAttachPattern(
			"/orgJed/genOrgJed");
		orgJed = new OrgJedWrapper(rwec);
		setWrapper(orgJed);
		wrapper.setOrderBy(new WrapperField[] { orgJed.nazOrgJed });
	}

	public void setDefaultFormFields() {
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište", "", 5, this);
		addFormField(sifOrgJedFF, orgJed.sifOrgJed);
		sifOrgJedFF.setDefaultToolTip("Šifra");
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 25, this);
		addFormField(nazOrgJedFF, orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");

		FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "", "", 20, this);
		addFormField(nazGenOrgJedFF, orgJed.genOrgJed.nazOrgJed);
		nazGenOrgJedFF.setDefaultToolTip("Naziv nasljeđuje od");
		
		simpleLayoutAddNewline();
	}
	
	/**
	 * Matches only these three exact label strings, case-sensitively. A label spelled any other
	 * way falls through to the superclass decision. The action must not be null, since equals is
	 * called on it.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)") 
				|| action.equals("Izmijeni (F9)") 
				|| action.equals("Obriši (F3)"))
			return false;

		return super.isActionPermittedRoot(action);
	}

	public void beforeQuery() {
		// Both values are written before wrapperToForm runs, so the form shows the current
		// institution's code and name.
		setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
	}

}
