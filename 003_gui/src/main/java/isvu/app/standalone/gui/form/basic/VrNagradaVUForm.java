/*
 * Builds a single-record edit form for VrNagradaVUWrapper rows: the constructor creates and orders
 * the wrapper, binds one TextFormField per column, and then calls addToForm. The bound columns are
 * the row's own sifVrNagrada and sifVU plus fifteen columns reached through the wrapper's orgJed
 * member. The constructor must keep this order, because setDefaultFormFields dereferences
 * vrNagradaVU, which stays null until setDefaultWrapper assigns it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrNagradaVUWrapper;

public class VrNagradaVUForm extends FreeForm
{
	/**
	 * Wrapper bound to the form. setDefaultWrapper sets it once, and every addFormField call reads
	 * a column from it, so it must be non-null before any field is built.
	 */
	protected VrNagradaVUWrapper vrNagradaVU;

	public VrNagradaVUForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
        // addToForm comes last, after setDefaultFormFields has added every field.
        addToForm();
	}

	public void setDefaultWrapper()
	{
	    // The assignment inside the argument stores the new wrapper in vrNagradaVU before
	    // setWrapper runs, so the field and the form refer to the same object.
	    setWrapper(vrNagradaVU = new VrNagradaVUWrapper());
		// Sorting uses the wrapper's own default ordering rather than an explicit list of fields.
		vrNagradaVU.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() 
	{
		// Each field gets a key made of "F." plus the column name, a label, an empty third
		// argument, a numeric argument and this form, and is then bound to a wrapper column. The
		// simpleLayoutAddNewline after each pair puts every field on its own row.
		FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade","", 4, this);
		addFormField(sifVrNagradaFF, vrNagradaVU.sifVrNagrada);
		simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4, this);
		addFormField(sifVUFF, vrNagradaVU.sifVU);
		simpleLayoutAddNewline();

		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed","Kratica ustroj. jed.","",4, this);
		// From here on, each column is read through vrNagradaVU.orgJed rather than from the row
		// itself.
		addFormField(orgJedKratOrgJedFF, vrNagradaVU.orgJed.kratOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed","Vrsta ustroj. jedinice","",2, this);
		addFormField(orgJedSifVrOrgJedFF, vrNagradaVU.orgJed.sifVrOrgJed);
		simpleLayoutAddNewline();
		
		FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed","Nadređena ustroj. jedinica","",4, this);
		addFormField(orgJedSifNadOrgJedFF, vrNagradaVU.orgJed.sifNadOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed","Naziv nasljeđuje od","",4, this);
		addFormField(orgJedSifGenOrgJedFF, vrNagradaVU.orgJed.sifGenOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed","Matično visoko učilište","",4, this);
		addFormField(orgJedSifMatOrgJedFF, vrNagradaVU.orgJed.sifMatOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedTelOrgJedFF = new TextFormField("F.orgJedTelOrgJed","Telefon","",30, this);
		addFormField(orgJedTelOrgJedFF, vrNagradaVU.orgJed.telOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedFaksOrgJedFF = new TextFormField("F.orgJedFaksOrgJed","Faks","",30, this);
		addFormField(orgJedFaksOrgJedFF, vrNagradaVU.orgJed.faksOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed","Email","",22, this);
		addFormField(orgJedEmailOrgJedFF, vrNagradaVU.orgJed.emailOrgJed);
		simpleLayoutAddNewline();

		FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed","URL","",30, this);
		addFormField(orgJedUrlOrgJedFF, vrNagradaVU.orgJed.urlOrgJed);
		simpleLayoutAddNewline();
	
		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava","Država i mjesto ustroj. jed.","",3, this);
		addFormField(orgJedOznDrzavaFF, vrNagradaVU.orgJed.oznDrzava);
		simpleLayoutAddNewline();

		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn","Poštanska oznaka","",9, this);
		addFormField(orgJedPostOznFF, vrNagradaVU.orgJed.postOzn);
		simpleLayoutAddNewline();

		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr","Ulica i kućni broj","",30, this);
		addFormField(orgJedUlicaBrFF, vrNagradaVU.orgJed.ulicaBr);
		simpleLayoutAddNewline();

		// This field and the next two pass an empty label, unlike all the fields above.
		FormField orgJedAAIdcFF = new TextFormField("F.orgJedAAIdc","","",22, this);
		addFormField(orgJedAAIdcFF, vrNagradaVU.orgJed.AAIdc);
		simpleLayoutAddNewline();

		FormField orgJedAAIDNSDomenaFF = new TextFormField("F.orgJedAAIDNSDomena","","",22, this);
		addFormField(orgJedAAIDNSDomenaFF, vrNagradaVU.orgJed.AAIDNSDomena);
		simpleLayoutAddNewline();

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed","","",30, this);
		addFormField(orgJedNazOrgJedFF, vrNagradaVU.orgJed.nazOrgJed);
		simpleLayoutAddNewline();
	}
}
