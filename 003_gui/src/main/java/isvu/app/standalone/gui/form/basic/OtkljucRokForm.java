/*
 * Builds a single-record form over an OtkljucRokWrapper, using the same sequence as the other free
 * forms here: create and register the wrapper, bind the fields, then call addToForm. Fields bind
 * to the wrapper's own columns and to two nested members, rok and sysUser. Each binding is
 * followed by simpleLayoutAddNewline, and no fetch fields are set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OtkljucRokWrapper;

public class OtkljucRokForm extends FreeForm {
	/**
	 * Null until setDefaultWrapper assigns it, and read by every binding in setDefaultFormFields.
	 */
	protected OtkljucRokWrapper otkljucRok;
	
	/**
	 * Wrapper creation must precede field setup, because setDefaultFormFields dereferences
	 * otkljucRok, rok and sysUser. addToForm runs last, once every field is registered.
	 */
	public OtkljucRokForm(FormFrame ff) {
		super(ff);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	/**
	 * Builds a new wrapper, registers it with setWrapper, and only then applies its default
	 * ordering.
	 */
	public void setDefaultWrapper() {
		otkljucRok = new OtkljucRokWrapper();
		setWrapper(otkljucRok);
		
		otkljucRok.setDefaultOrderBy();
	}
	
	/**
	 * Each key is "F." plus the member path with the dot removed and the next name capitalised, so
	 * rok.oznPismeni becomes F.rokOznPismeni. Each field is passed to addFormField with the member
	 * it edits.
	 */
	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF,otkljucRok.sifPred);
		simpleLayoutAddNewline();
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(datumRokFF,otkljucRok.datumRok);
		simpleLayoutAddNewline();
		FormField rbrOtkljucRokFF = new TextFormField("F.rbrOtkljucRok", "Rbr. otključavanja roka", "", 2, this);
		addFormField(rbrOtkljucRokFF,otkljucRok.rbrOtkljucRok);
		simpleLayoutAddNewline();
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(oznVrstaRokFF,otkljucRok.oznVrstaRok);
		simpleLayoutAddNewline();
		// These four fields bind to the nested rok member. datumOtkljuc below returns to
		// otkljucRok's own columns.
		FormField rokOznPismeniFF = new TextFormField("F.rokOznPismeni", "Oznaka pismenog ispita", "", 2, this);
		addFormField(rokOznPismeniFF,otkljucRok.rok.oznPismeni);
		simpleLayoutAddNewline();
		FormField rokVrijemePrijavaDoFF = new TextFormField("F.rokVrijemePrijavaDo", "Vrijeme prijave do", "", 12, this);
		addFormField(rokVrijemePrijavaDoFF,otkljucRok.rok.vrijemePrijavaDo);
		simpleLayoutAddNewline();
		FormField rokVrijemeOdjavaDoFF = new TextFormField("F.rokVrijemeOdjavaDo", "Vrijeme odjave do", "", 12, this);
		addFormField(rokVrijemeOdjavaDoFF,otkljucRok.rok.vrijemeOdjavaDo);
		simpleLayoutAddNewline();
		FormField rokOznZakljucFF = new TextFormField("F.rokOznZakljuc", "Oznaka zaključavanja", "", 2, this);
		addFormField(rokOznZakljucFF,otkljucRok.rok.oznZakljuc);
		simpleLayoutAddNewline();
		FormField datumOtkljucFF = new TextFormField("F.datumOtkljuc", "Datum otključavanja", "", 7, this);
		addFormField(datumOtkljucFF,otkljucRok.datumOtkljuc);
		simpleLayoutAddNewline();
		FormField razlogOtkljucFF = new TextFormField("F.razlogOtkljuc", "Razlog otključavanja", "", 30, this);
		addFormField(razlogOtkljucFF,otkljucRok.razlogOtkljuc);
		simpleLayoutAddNewline();
		FormField loginOtkljucFF = new TextFormField("F.loginOtkljuc", "Korisnik koji je otključao rok", "", 24, this);
		addFormField(loginOtkljucFF,otkljucRok.loginOtkljuc);
		simpleLayoutAddNewline();
		// These two read from the nested sysUser member and pass empty labels.
		FormField sysUserRolenameFF = new TextFormField("F.sysUserRolename", "", "", 6, this);
		addFormField(sysUserRolenameFF,otkljucRok.sysUser.rolename);
		simpleLayoutAddNewline();
		FormField sysUserDescriptionFF = new TextFormField("F.sysUserDescription", "", "", 30, this);
		addFormField(sysUserDescriptionFF,otkljucRok.sysUser.description);
		simpleLayoutAddNewline();
		// This is the last binding, and it reads otkljucRok's own datumZakljuc column.
		FormField datumZakljucFF = new TextFormField("F.datumZakljuc", "Datum zaključavanja", "", 7, this);
		addFormField(datumZakljucFF,otkljucRok.datumZakljuc);
		simpleLayoutAddNewline();
	}
}
