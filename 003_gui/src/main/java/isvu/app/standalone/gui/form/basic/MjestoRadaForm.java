/*
 * Lays out a free form for one MjestoRadaWrapper record whose orgJed branch is matched by a detach
 * pattern, with sifOrgJed and nazOrgJed on one line and sifMjestoRada on the next. beforeQuery
 * fills both orgJed fields from Globals.temUstanova and moves focus to sifMjestoRada; beforeInsert
 * reuses it while check-area handling of the orgJed node is turned off.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.MjestoRadaWrapper;

public class MjestoRadaForm extends FreeForm {

/* Wrapperi
 * --------------------------------------------------- */
	protected MjestoRadaWrapper mjestoRada;

/* Konstruktor
 * --------------------------------------------------- */
	public MjestoRadaForm (FormFrame frame) {
		super(frame);
		setDefaultWrapper(); 
		setDefaultFormFields();
		addToForm();
	}
	
/* setDefaultWrapper
 * --------------------------------------------------- */
	public void setDefaultWrapper() { 
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/mjestoRada/orgJed/*");
		setWrapper(mjestoRada = new MjestoRadaWrapper(rwec));
		mjestoRada.setDefaultOrderBy();
	}

/* setDefaultFormFields
 * --------------------------------------------------- */
	public void setDefaultFormFields() {

/* Glavni dio
 * ....................................................... */
 		FormField sifOrgJedFF = new TextFormField ("F.sifOrgJed", "Ustrojbena jedinica", "", 4, this);
		addFormField(sifOrgJedFF, mjestoRada.sifOrgJed);
 		FormField nazOrgJedFF = new TextFormField ("F.nazOrgJed", "", "", 30, this);
		addFormField(nazOrgJedFF, mjestoRada.orgJed.nazOrgJed);
		// The only line break comes after nazOrgJed, so sifOrgJed and its unlabelled name share a
		// line.
		simpleLayoutAddNewline();
 		FormField sifMjestoRadaFF = new TextFormField ("F.sifMjestoRada", "Šifra mjesta rada", "", 4, this);
		addFormField(sifMjestoRadaFF, mjestoRada.sifMjestoRada);
 	}

/* beforeQuery
 * --------------------------------------------------- */
    public void beforeQuery() {
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.sifMjestoRada"));
    }

/* beforeInsert
 * --------------------------------------------------- */
    public void beforeInsert() {
		// Disabling happens before beforeQuery fills the orgJed fields and is reversed right
		// after, so the node is enabled again before the insert continues.
		disableCheckAreaNode("/mjestoRada/orgJed");
        beforeQuery();
		enableCheckAreaNode("/mjestoRada/orgJed");
    }

}
