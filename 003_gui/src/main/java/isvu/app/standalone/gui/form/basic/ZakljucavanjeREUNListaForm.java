/*
 * Builds a grid form over a ZakljucavanjeREUNWrapper with the same 19 bindings as the
 * single-record form (same keys, labels, arguments and order), reaching into the nested orgJed and
 * elUstNastVU members. The constructor creates the wrapper, binds the fields, then calls
 * addToForm; binding reads zakljucavanjeREUN, so it has to follow setDefaultWrapper. Unlike the
 * single-record form, this one also registers fetch fields and puts no layout call between
 * bindings.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZakljucavanjeREUNWrapper;

public class ZakljucavanjeREUNListaForm extends GridForm {
	
	/**
	 * Wrapper whose members the grid columns are bound to; null until setDefaultWrapper assigns
	 * it.
	 */
	protected ZakljucavanjeREUNWrapper zakljucavanjeREUN;
	
	/**
	 * The order matters: setDefaultFormFields dereferences the wrapper and its nested members,
	 * which exist only after setDefaultWrapper.
	 */
	public ZakljucavanjeREUNListaForm(FormFrame frame) {
		super(frame);
		/* Postavljamo wrapper */
		setDefaultWrapper();
		/* Postavljamo polja forme */
		setDefaultFormFields();
		/* Dodajemo polja u formu */
		addToForm();
	}
	
	/**
	 * One expression stores the new wrapper in zakljucavanjeREUN and hands the same instance to
	 * setWrapper, and then its default ordering is set.
	 */
	public void setDefaultWrapper() {
		setWrapper(zakljucavanjeREUN = new ZakljucavanjeREUNWrapper());
		zakljucavanjeREUN.setDefaultOrderBy();
		// The fetch-field array lists the main wrapper and its orgJed and elUstNastVU members,
		// exactly the three objects whose members the bindings in setDefaultFormFields refer to.
		Object[] fetchFields = new Object[] {zakljucavanjeREUN, zakljucavanjeREUN.orgJed, zakljucavanjeREUN.elUstNastVU};
		setFetchFields(fetchFields);
	}
	
	/**
	 * Adds the 19 bindings back to back; keys follow "F." plus the member path, e.g.
	 * elUstNastVU.akGodinaOd gives "F.elUstNastVUAkGodinaOd".
	 */
	public void setDefaultFormFields() {
		// The single local is reused for every column; each TextFormField goes to addFormField
		// before the variable is overwritten.
		FormField sifVrZakljucavanjeFF = new TextFormField("F.sifVrZakljucavanje", "Vrsta zaključavanja", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.sifVrZakljucavanje);
		sifVrZakljucavanjeFF = new TextFormField("F.sifOrgjed", "Visoko učilište", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.sifOrgjed);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.kratOrgJed);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.sifVrOrgJed);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.sifNadOrgJed);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.sifGenOrgJed);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.sifMatOrgJed);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.emailOrgJed);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.urlOrgJed);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.oznDrzava);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedPostOzn", "Poštanska oznaka", "", 9, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.postOzn);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.ulicaBr);
		sifVrZakljucavanjeFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.orgJed.nazOrgJed);
		sifVrZakljucavanjeFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.akGodina);
		sifVrZakljucavanjeFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.oznElUstNast);
		sifVrZakljucavanjeFF = new TextFormField("F.elUstNastVUAkGodinaOd", "Akademska godina od", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.elUstNastVU.akGodinaOd);
		sifVrZakljucavanjeFF = new TextFormField("F.elUstNastVUAkGodinaDo", "Akademska godina do", "", 4, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.elUstNastVU.akGodinaDo);
		sifVrZakljucavanjeFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.rbrElUstNast);
		sifVrZakljucavanjeFF = new TextFormField("F.oznZakljucan", "Zaključan?", "", 2, this);
		addFormField(sifVrZakljucavanjeFF, zakljucavanjeREUN.oznZakljucan);
	}

}
