package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoPredGlavaWrapper;

/**
 * Slu\u017ei za prikaz podataka o visokom u\u010dili\u0161tu u listi tabli\u010dnom prikazu (u glavnom prozoru)
 */
public class AzvoPredGlavaListaForm extends GridForm {

	/**
	 * Bound to the same header wrapper type as AzvoPredGlavaForm, shown here in grid form.
	 */
	protected AzvoPredGlavaWrapper azvoPredGlava;

	/**
	 * Konstruira novu instancu
	 * 
	 * @param frame
	 *            frame u koji treba dodati formular
	 */
	public AzvoPredGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja defaultni wrapper tj. defaultne fetch fields.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/azvoPredGlava/orgJed");
		setWrapper(azvoPredGlava=new AzvoPredGlavaWrapper(rwec));
		azvoPredGlava.setDefaultOrderBy();
		// The institution name comes from the joined orgJed row, so it has to be fetched along
		// with the main row or its column stays empty.
		setFetchFields(new Object[]{
			azvoPredGlava,azvoPredGlava.orgJed.nazOrgJed
		});
	}

	/**
	 * Defaultno postavljanje forme.
	 */
	public void setDefaultFormFields() {
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed","Visoko u\u010dili\u0161te","",4,this);
		addFormField(sifOrgJedFF,azvoPredGlava.sifOrgJed);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","Naziv visokog u\u010dili\u0161ta","",23,this);
		addFormField(orgJedNazOrgJedFF,azvoPredGlava.orgJed.nazOrgJed);
	}

}
