/*
 * Header form for transfer rules, used by the detail grid in the same frame, which reads its
 * F.rbrElUstNastUpis and F.oznZakljucan fields by id. The wrapper is built with a constraint that
 * detaches the orgJed subtree. The institution name from orgJed is still bound next to the
 * institution code. Insert, update and delete are refused at root level, so the form is used for
 * querying. Before a query, beforeQuery fills the institution code from Globals, refreshes the
 * related data, pushes the wrapper into the form and puts focus on the academic year. The lock
 * flag is a read-only D/N combo.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PraviloPrijenosGlavaWrapper;

import java.sql.SQLException;

public class PraviloPrijenosGlavaForm extends FreeForm {

	protected PraviloPrijenosGlavaWrapper praviloPrijenosGlava;
	/**
	 * The detail grid reads this combo through F.oznZakljucan and refuses edits when it holds "D".
	 */
	private FormField oznZakljucanFF;

	public PraviloPrijenosGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The detach pattern covers every path under orgJed on this wrapper.
		rwec.setDetachPattern("/praviloPrijenosGlava/orgJed/*");
		setWrapper(praviloPrijenosGlava = new PraviloPrijenosGlavaWrapper(rwec));
		praviloPrijenosGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				4, this);
		addFormField(sifVUFF, praviloPrijenosGlava.sifVU);

		// No newline follows sifVU, so the institution name sits beside its code on the same line.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 15, this);
		addFormField(nazVUFF, praviloPrijenosGlava.orgJed.nazOrgJed);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 2, this);
		addFormField(akGodinaFF, praviloPrijenosGlava.akGodina);

		// The "/" label joins akGodina and akGodina2 on one line, splitting the academic year into
		// two parts.
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 2,
				this);
		addFormField(akGodina2FF, praviloPrijenosGlava.akGodina2);

		// The detail grid uses this field's value as the strict upper bound for its semester
		// column.
		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis",
				"Semestar", "", 2, this);
		addFormField(rbrElUstNastUpisFF, praviloPrijenosGlava.rbrElUstNastUpis);
		simpleLayoutAddNewline();

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
				"Element ustroja nastave", "", 1, this);
		addFormField(oznElUstNastFF, praviloPrijenosGlava.oznElUstNast, false);

		FormField nazElUstNastFF = new TextFormField("F.nazElUstNast", "", "",
				10, this);
		addFormField(nazElUstNastFF,
				praviloPrijenosGlava.elUstNast.nazElUstNast, false);

		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };
		oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZakljucan", "Pravila prijenosa zaključana", "", 2,
				values, displayValues, "N", false, this);
		addFormField(oznZakljucanFF, praviloPrijenosGlava.oznZakljucan, true);
		// Input is disabled after binding, so the lock flag can be displayed but not changed from
		// this form.
		oznZakljucanFF.setInputEnabled(false);
	}

	/**
	 * Root-level insert, update and delete are denied by their full label text; every other action
	 * defers to FreeForm.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)"))
			return false;
		else
			return super.isActionPermittedRoot(action);
	}

	public void beforeQuery() {
		// Presets the institution code from Globals.temUstanova before the query criteria are
		// entered.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		try {
			praviloPrijenosGlava.checkRefInt(praviloPrijenosGlava.sifVU);
		} catch (SQLException e) {
			;
		}
		wrapperToForm();
		moveFocus(getFormField("F.akGodina"));
	}

}
