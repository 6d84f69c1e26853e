/*
 * Grid listing RtNasProgWrapper rows: user login, institution code, the institution's name reached
 * through admParamVU.orgJed, and the user's description from _sysuser. The one-argument
 * constructor passes a null title to the two-argument one. That constructor builds the wrapper
 * before the fields that read it.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RtNasProgWrapper;

public class RtNasProgListaForm extends GridForm {
	
	// buffers 
	protected RtNasProgWrapper rtNasProg;
	
	public RtNasProgListaForm(FormFrame frame) {
		this(frame, null);
	}
	
	public RtNasProgListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
	}
	
	/**
	 * Inicijalizira wrapper-e.
	 */	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two expanded paths: the organisational unit under admParamVU, which supplies nazOrgJed,
		// and the _sysuser row, which supplies description.
		rwec.setAttachPattern("/rtNasProg/admParamVU/orgJed|/rtNasProg/_sysuser");
		setWrapper(rtNasProg = new RtNasProgWrapper(rwec));
		System.out.println(getWrapper().getWrapperTree());
		
		rtNasProg.setDefaultOrderBy();
		
		// Every field bound below lies either on the root or on one of these joined paths.
		setFetchFields(new Object[] {
		rtNasProg,
		rtNasProg._sysuser,
		rtNasProg.admParamVU,
		rtNasProg.admParamVU.orgJed.nazOrgJed,  
		});
	}
	
	/**
	 * Instancira wrapper fieldove na odredenu formu. 
	 */
	public void setDefaultFormFields() {	
		
		FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 6, this);
		addFormField(login_nameFF, rtNasProg.login_name);
		
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
		addFormField(sifOrgJedFF, rtNasProg.sifOrgJed);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 20, this);
		addFormField(orgJedNazOrgJedFF, rtNasProg.admParamVU.orgJed.nazOrgJed);
		
		FormField _sysuserDescriptionFF = new TextFormField("F._sysuserDescription", "Opis korisnika", "", 20, this);
		addFormField(_sysuserDescriptionFF, rtNasProg._sysuser.description);
				
	}

}
