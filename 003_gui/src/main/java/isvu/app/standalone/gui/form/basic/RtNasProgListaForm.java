package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RtNasProgWrapper;

/**
 * Read-only style grid of logins with their institutions, both shown with descriptive names.
 */
public class RtNasProgListaForm extends GridForm {
	
	//BEANS
	protected RtNasProgWrapper rtNasProg;
	
	//CONSTRUCTORS
	public RtNasProgListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	//BEAN METHODS
	public void setDefaultWrapper() {
		this.setWrapper(rtNasProg = new RtNasProgWrapper());
		rtNasProg.setDefaultOrderBy();
		// The columns read _sysuser.description and admParamVU.orgJed.nazOrgJed, so these wrappers
		// are fetched with each row; without them the description and name columns stay empty.
		this.setFetchFields(
			new Object[] {
				rtNasProg,	// 0
				rtNasProg._sysuser,	// 1
				rtNasProg.admParamVU,	// 2
				rtNasProg.admParamVU.orgJed.nazOrgJed	// 3
			}
		);
	}
	
	public void setDefaultFormFields() {
		FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 6, this);
		this.addFormField(login_nameFF, rtNasProg.login_name);		
		FormField _sysuserDescriptionFF = new TextFormField("F._sysuserDescription", "Opis korisnika", "", 30, this);
		this.addFormField(_sysuserDescriptionFF, rtNasProg._sysuser.description);
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
		this.addFormField(sifOrgJedFF, rtNasProg.sifOrgJed);		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 20, this);
		this.addFormField(orgJedNazOrgJedFF, rtNasProg.admParamVU.orgJed.nazOrgJed);
	}

}
