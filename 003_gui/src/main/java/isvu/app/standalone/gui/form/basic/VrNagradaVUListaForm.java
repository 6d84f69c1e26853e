/*
 * Builds the grid view of the VrNagradaVUWrapper rows that VrNagradaVUForm edits one at a time,
 * binding the same seventeen columns under the same "F." keys. The constructor follows the same
 * order: wrapper first, then fields, then addToForm, because creating the fields dereferences
 * vrNagradaVU. Unlike the free form, it declares fetch fields and makes no layout calls between
 * fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrNagradaVUWrapper;

public class VrNagradaVUListaForm extends GridForm
{
	/**
	 * Null until setDefaultWrapper assigns it, so setDefaultFormFields must never run first.
	 */
	protected VrNagradaVUWrapper vrNagradaVU;

	public VrNagradaVUListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
        addToForm();
	}

	public void setDefaultWrapper()
	{
	    setWrapper(vrNagradaVU = new VrNagradaVUWrapper());
		vrNagradaVU.setDefaultOrderBy();
		// The fetch fields list the root wrapper and its orgJed member, and every column bound in
		// setDefaultFormFields belongs to one of these two.
		setFetchFields(new Object[]{vrNagradaVU, vrNagradaVU.orgJed});
	}
	
	
	public void setDefaultFormFields() 
	{
		// Fields are added back to back with no layout calls. Their keys, labels and numeric
		// arguments match VrNagradaVUForm field for field.
		FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade","", 4, this);
		addFormField(sifVrNagradaFF, vrNagradaVU.sifVrNagrada);

		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4, this);
		addFormField(sifVUFF, vrNagradaVU.sifVU);

		// From here on, each column is read through vrNagradaVU.orgJed, matching the orgJed entry
		// in the fetch fields.
		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed","Kratica ustroj. jed.","",4, this);
		addFormField(orgJedKratOrgJedFF, vrNagradaVU.orgJed.kratOrgJed);

		FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed","Vrsta ustroj. jedinice","",2, this);
		addFormField(orgJedSifVrOrgJedFF, vrNagradaVU.orgJed.sifVrOrgJed);
		
		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed","Nadređena ustroj. jedinica","",4, this);
		addFormField(orgJedSifNadOrgJedFF, vrNagradaVU.orgJed.sifNadOrgJed);

		FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed","Naziv nasljeđuje od","",4, this);
		addFormField(orgJedSifGenOrgJedFF, vrNagradaVU.orgJed.sifGenOrgJed);

		FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed","Matično visoko učilište","",4, this);
		addFormField(orgJedSifMatOrgJedFF, vrNagradaVU.orgJed.sifMatOrgJed);

		FormField orgJedTelOrgJedFF = new TextFormField("F.orgJedTelOrgJed","Telefon","",30, this);
		addFormField(orgJedTelOrgJedFF, vrNagradaVU.orgJed.telOrgJed);

		FormField orgJedFaksOrgJedFF = new TextFormField("F.orgJedFaksOrgJed","Faks","",30, this);
		addFormField(orgJedFaksOrgJedFF, vrNagradaVU.orgJed.faksOrgJed);

		FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed","Email","",22, this);
		addFormField(orgJedEmailOrgJedFF, vrNagradaVU.orgJed.emailOrgJed);

		FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed","URL","",30, this);
		addFormField(orgJedUrlOrgJedFF, vrNagradaVU.orgJed.urlOrgJed);
	
		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava","Država i mjesto ustroj. jed.","",3, this);
		addFormField(orgJedOznDrzavaFF, vrNagradaVU.orgJed.oznDrzava);

		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn","Poštanska oznaka","",9, this);
		addFormField(orgJedPostOznFF, vrNagradaVU.orgJed.postOzn);

		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr","Ulica i kućni broj","",30, this);
		addFormField(orgJedUlicaBrFF, vrNagradaVU.orgJed.ulicaBr);
	
		// The last three columns get empty labels, as they do in the free form.
		FormField orgJedAAIdcFF = new TextFormField("F.orgJedAAIdc","","",22, this);
		addFormField(orgJedAAIdcFF, vrNagradaVU.orgJed.AAIdc);
	
		FormField orgJedAAIDNSDomenaFF = new TextFormField("F.orgJedAAIDNSDomena","","",22, this);
		addFormField(orgJedAAIDNSDomenaFF, vrNagradaVU.orgJed.AAIDNSDomena);
	
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",30, this);
		addFormField(orgJedNazOrgJedFF, vrNagradaVU.orgJed.nazOrgJed);
	}
}
