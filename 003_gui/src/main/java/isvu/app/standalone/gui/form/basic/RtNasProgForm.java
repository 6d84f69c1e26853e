package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RtNasProgWrapper;

import java.sql.SQLException;

/**
 * Single-record form linking a login to an institution.
 */
public class RtNasProgForm extends FreeForm {
	
	//BEANS
	protected RtNasProgWrapper rtNasProg;
	
	//CONSTRUCTORS
	public RtNasProgForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	//BEAN METHODS
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Paths matching this pattern are detached from the wrapper's expansion.
		rwec.setDetachPattern("/rtNasProg/admParamVU/orgJed/*");
		this.setWrapper(rtNasProg = new RtNasProgWrapper(rwec));
		rtNasProg.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
		this.addFormField(sifOrgJedFF, rtNasProg.sifOrgJed);
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 36, this);
		this.addFormField(orgJedNazOrgJedFF, rtNasProg.admParamVU.orgJed.nazOrgJed);
		this.simpleLayoutAddNewline();
		FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 10, this);
		this.addFormField(login_nameFF, rtNasProg.login_name);
		login_nameFF.setDefaultToolTip("Login");
		FormField _sysuserDescriptionFF = new TextFormField("F._sysuserDescription", "", "", 30, this);
		this.addFormField(_sysuserDescriptionFF, rtNasProg._sysuser.description);
		_sysuserDescriptionFF.setDefaultToolTip("Opis");
		this.simpleLayoutAddNewline();
	}
	
	/**
	 * The institution is preset from Globals.temUstanova, and checkRefInt on that code runs before
	 * wrapperToForm so the values it loads reach the form. Focus then moves to the login field,
	 * since the institution is already filled.
	 */
	public void beforeQuery() {
		this.setValue(this.getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
		try {
			this.wrapper.checkRefInt(rtNasProg.sifOrgJed);
		} catch (SQLException e) { }
		this.wrapperToForm();
		this.moveFocus(this.getFormField("F.login_name"));
	}

	/**
	 * Insert starts from the same preset institution as a query.
	 */
	public void beforeInsert() {
		this.beforeQuery();
	}

}
