/*
 * Builds a single-record form over a ZakljucavanjeREUNWrapper, binding a text field to columns of
 * that wrapper and of its nested orgJed and elUstNastVU members. The constructor runs three steps
 * in a fixed order: create the wrapper, bind the fields to its members, then call addToForm. Field
 * binding reads the zakljucavanjeREUN field, so it must run after setDefaultWrapper, or it would
 * dereference null. Every binding is followed by a simpleLayoutAddNewline call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZakljucavanjeREUNWrapper;

public class ZakljucavanjeREUNForm extends FreeForm {
	
	/**
	 * Wrapper whose members the fields are bound to; it is null until setDefaultWrapper runs, and
	 * it is protected so subclasses can reach it.
	 */
	protected ZakljucavanjeREUNWrapper zakljucavanjeREUN;
	
	/**
	 * super(frame) must run first, as Java requires; the three calls after it keep their order
	 * because field binding needs the wrapper set by the first call, and addToForm comes only
	 * after all fields exist.
	 */
	public ZakljucavanjeREUNForm(FormFrame frame) {
		super(frame);
		/* Postavljamo wrapper */
		setDefaultWrapper();
		/* Postavljamo polja forme */
		setDefaultFormFields();
		/* Dodajemo polja u formu */
		addToForm();
	}
	
	/**
	 * One expression assigns the new wrapper to zakljucavanjeREUN and passes that same instance to
	 * setWrapper, so the form and the field share one object. Because the constructor calls this
	 * public method, a subclass override would run before that subclass's own field initializers.
	 */
	public void setDefaultWrapper() {
		setWrapper(zakljucavanjeREUN = new ZakljucavanjeREUNWrapper());
		zakljucavanjeREUN.setDefaultOrderBy();
	}
	
	/**
	 * Binds 19 text fields: six to the wrapper's own members, eleven to orgJed and two to
	 * elUstNastVU. The first argument is an "F."-prefixed key built from the member path, e.g.
	 * orgJed.kratOrgJed gives "F.orgJedKratOrgJed", and the second is the label text.
	 */
	public void setDefaultFormFields() {
		// The one local sifVrZakljucavanjeFF is reassigned for every field; each new TextFormField
		// is passed to addFormField before the next assignment replaces it.
		FormField sifVrZakljucavanjeFF = new TextFormField("F.sifVrZakljucavanje", "Vrsta zaključavanja", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.sifVrZakljucavanje);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.sifOrgjed", "Visoko učilište", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.sifOrgjed);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
		// From here the bindings reach into the nested orgJed wrapper, so zakljucavanjeREUN.orgJed
		// must already be non-null when this method runs.
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.kratOrgJed);
		simpleLayoutAddNewline();
		
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.sifVrOrgJed);
		simpleLayoutAddNewline();
		
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.sifNadOrgJed);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.sifGenOrgJed);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.sifMatOrgJed);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.emailOrgJed);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.urlOrgJed);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.oznDrzava);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedPostOzn", "Poštanska oznaka", "", 9, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.postOzn);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.ulicaBr);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.akGodina);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.oznElUstNast);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		// These two bindings go to the nested elUstNastVU wrapper rather than to zakljucavanjeREUN
		// itself, so that member must be non-null here as well.
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.elUstNastVU.akGodinaOd);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.elUstNastVU.akGodinaDo);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.rbrElUstNast);
		simpleLayoutAddNewline();
		sifVrZakljucavanjeFF = new TextFormField("F.oznZakljucan", "Zaključan?", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.oznZakljucan);
		simpleLayoutAddNewline();
	}
	
}
