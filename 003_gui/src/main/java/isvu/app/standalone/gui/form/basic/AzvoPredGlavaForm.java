/*
 * Header form for the institution used by the subject lists, showing its code and name with long
 * names that reports use as labels. Before each query it copies the current institution from
 * Globals.temUstanova into both fields and then calls wrapperToForm, so the header follows that
 * global selection.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.AzvoPredGlavaWrapper;

/**
 * Klasa koja opisuje formular koji je odgovoran za zaglavlje lista koje se
 * koriste u azvou - glavno u\u010dili\u0161te.
 */
public class AzvoPredGlavaForm extends FreeForm {

	protected AzvoPredGlavaWrapper azvoPredGlava;

	/**
	 * Konstruira novu instancu.
	 *
	 * @param frame
	 *            prozor u kojem je form
	 */
	public AzvoPredGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja defaultni wrapper.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/azvoPredGlava/orgJed");
		setWrapper(azvoPredGlava=new AzvoPredGlavaWrapper(rwec));
		azvoPredGlava.setDefaultOrderBy();
	}

	/**
	 * Defaultno postavljanje forme.
	 */
	public void setDefaultFormFields() {
		//-------------------- orgJed ----------------------------------------------------
			FormField sifOrgJedFF = new TextFormField("F.sifOrgJed","Visoko u\u010dili\u0161te","",5,this);
			addFormField(sifOrgJedFF,azvoPredGlava.sifOrgJed);
			// Long names set here label these fields in reports. The name field has an empty
			// on-screen label.
			sifOrgJedFF.setUserDefinedReportLongName("Visoko u\u010dili\u0161te");
			FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",23,this);
			addFormField(orgJedNazOrgJedFF,azvoPredGlava.orgJed.nazOrgJed);
			orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
			//-------------------- orgJed ----------------------------------------------------
	}

	@Override
	public void beforeQuery(){
		// Values are set first and then wrapperToForm refreshes the form, so both fields show the
		// global institution before the query runs.
		setValue(getFormField("F.sifOrgJed"),Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),Globals.temUstanova.nazOrgJed);
		wrapperToForm();
	}
}
