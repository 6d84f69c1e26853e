/*
 * Grid list of funding sources per higher-education institution, each row joined to its
 * organisational unit and that unit's generic unit so names can be shown next to codes. The
 * constructor must call setDefaultWrapper before setDefaultFormFields, because the form fields
 * bind to wrapper fields that exist only after izvorFinVU is created, and addToForm runs last to
 * lay out the bound fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IzvorFinVUWrapper;

public class IzvorFinVUListaForm
extends GridForm {

protected IzvorFinVUWrapper izvorFinVU;
public IzvorFinVUListaForm(FormFrame parent) {
	super(parent);
	setDefaultWrapper();
	setDefaultFormFields();
	addToForm();
}

public void setDefaultWrapper(){
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	// The attach pattern pulls in orgJed and its genOrgJed, which the nazOrgJed columns read; the
	// fetch list names the same three levels so all of them are loaded per row.
	rwec.setAttachPattern("/izvorFinVU/orgJed|/izvorFinVU/orgJed/genOrgJed");
	setWrapper(izvorFinVU = new IzvorFinVUWrapper(rwec));
	izvorFinVU.setDefaultOrderBy();
	setFetchFields(new Object[] {izvorFinVU,izvorFinVU.orgJed,izvorFinVU.orgJed.genOrgJed});
}

public void setDefaultFormFields(){
	FormField sifVUFF;
	addFormField(sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this), izvorFinVU.sifVU);
	FormField nazVUFF;
	addFormField(nazVUFF = new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 30, this), izvorFinVU.orgJed.nazOrgJed);
	FormField orgJedNazGenOrgJedFF;
	// Unlike the other columns, this one uses the overload with two extra false flags.
	addFormField(orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 19, this), izvorFinVU.orgJed.genOrgJed.nazOrgJed, false,false);
	FormField sifIzvorFinVUFF;
	addFormField(sifIzvorFinVUFF = new TextFormField("F.sifIzvorFin", "Šifra izvora financiranja", "", 7, this), izvorFinVU.sifIzvorFin);
	FormField opisIzvorFinVUFF;
	addFormField(opisIzvorFinVUFF = new TextFormField("F.opisIzvorFinVU", "Opis izvora financiranja", "", 60, this), izvorFinVU.opisIzvorFin);
}

}
