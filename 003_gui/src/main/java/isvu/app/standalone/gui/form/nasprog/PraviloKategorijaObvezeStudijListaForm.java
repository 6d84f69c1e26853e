/*
 * Lists category-of-obligation rules per study as a grid bound to a
 * PraviloKategorijaObvezeStudijWrapper. The constructor builds the wrapper, binds text and combo
 * fields to it, and adds them to the form. It then initialises the check-area tree and disables
 * the node for the rule head. Fields reach into the related obligation category and its type, so
 * the wrapper is built with those paths attached and fetched.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.PraviloKategorijaObvezeStudijWrapper;

public class PraviloKategorijaObvezeStudijListaForm extends GridForm {

	/**
	 * Assigned in setDefaultWrapper and read by setDefaultFormFields, which binds every form field
	 * to one of its members.
	 */
	protected PraviloKategorijaObvezeStudijWrapper praviloKategorijaObvezeStudijWrapper;

	public PraviloKategorijaObvezeStudijListaForm(FormFrame formFrame,
			String listEntityName) {
		super(formFrame, listEntityName);

		// The wrapper must exist before the fields are built, because setDefaultFormFields
		// dereferences its members; swapping these calls would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		checkAreaTreeInit();

		// This path is the second alternative of the attach pattern set in setDefaultWrapper.
		disableCheckAreaNode("/praviloKategorijaObvezeStudij/praviloKategorijaObvezeStudijGlava");
	}

	public PraviloKategorijaObvezeStudijListaForm(FormFrame formFrame) {
		// Passes a null list entity name to the main constructor.
		this(formFrame, null);
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pipe separates two paths: the category chain down to its type, and the rule head.
		rwec.setAttachPattern("/praviloKategorijaObvezeStudij/kategorijaObveze/tipKategorijaObveze|/praviloKategorijaObvezeStudij/praviloKategorijaObvezeStudijGlava");
		setWrapper(praviloKategorijaObvezeStudijWrapper = new PraviloKategorijaObvezeStudijWrapper(rwec));
		// Rows sort first by end year, then by start year, then by category code.
		praviloKategorijaObvezeStudijWrapper.setOrderBy(new WrapperField[]{
				  praviloKategorijaObvezeStudijWrapper.akademskaGodinaDo, 
				  praviloKategorijaObvezeStudijWrapper.akademskaGodinaOd, 
				  praviloKategorijaObvezeStudijWrapper.sifKategorijaObveze
		});

		// Fetches the rule, its category and that category's type, which match the nested wrapper
		// members the form fields bind to.
		setFetchFields(new Object[]{praviloKategorijaObvezeStudijWrapper,praviloKategorijaObvezeStudijWrapper.kategorijaObveze,praviloKategorijaObvezeStudijWrapper.kategorijaObveze.tipKategorijaObveze});

	}
	
	 
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište nositelj","",5,this);
		addFormField(sifVUFF, praviloKategorijaObvezeStudijWrapper.sifVU);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer","Šifra i naziv","",5,this);
		addFormField(sifSmjerFF, praviloKategorijaObvezeStudijWrapper.sifSmjer);
		// The report uses this name instead of the on-screen label "Šifra i naziv".
		sifSmjerFF.setUserDefinedReportLongName("Šifra smjera");
		
		FormField sifKategorijaObvezeFF = new TextFormField("F.sifKategorijaObveze","Šifra kategorije obveze","",4,this);
		addFormField(sifKategorijaObvezeFF, praviloKategorijaObvezeStudijWrapper.sifKategorijaObveze, true, true);
		
		FormField nazKategorijaObvezeFF = new TextFormField("F.nazKategorijaObveze","Naziv kategorije obveze","",10,this);
		addFormField(nazKategorijaObvezeFF, praviloKategorijaObvezeStudijWrapper.kategorijaObveze.nazKategorijaObveze);
		
		FormField sifTipKategorijaObvezeFF = new TextFormField("F.sifTipKategorijaObveze","Šifra tipa kategorije obveze","",4,this);
		addFormField(sifTipKategorijaObvezeFF,praviloKategorijaObvezeStudijWrapper.kategorijaObveze.sifTipKategorijaObveze, false, false);
		
		FormField nazTipKategorijaObvezeFF = new TextFormField("F.nazTipKategorijaObveze","Naziv tipa kategorije obveze","",4,this);
		addFormField(nazTipKategorijaObvezeFF,praviloKategorijaObvezeStudijWrapper.kategorijaObveze.tipKategorijaObveze.nazTipKategorijaObveze, false, false);
		
		// Values and display labels pair by index, so "K" shows as "Količina" and "E" as "ECTS
		// bodovi"; both arrays must stay the same length and order.
		String[] valMjeraKategorijeObveze = new String[] { "K", "E" };
		String[] dispMjeraKategorijeObveze = new String[] { "Količina", "ECTS bodovi" };
		FormField mjeraKategorijeObvezeFF = ComboBoxFormFieldFactory
		.createComboBoxFormField("F.mjeraKategorijeObveze", "Mjera",
				"", 6, valMjeraKategorijeObveze,
				dispMjeraKategorijeObveze, null, false, this);
		addFormField(mjeraKategorijeObvezeFF,praviloKategorijaObvezeStudijWrapper.kategorijaObveze.mjeraKategorijeObveze);
		
		FormField akademskaGodinaOdFF = new TextFormField("F.akademskaGodinaOd","Akademska godina od","",4,this);
		addFormField(akademskaGodinaOdFF, praviloKategorijaObvezeStudijWrapper.akademskaGodinaOd, true, true);
		
		FormField akademskaGodinaDoFF = new TextFormField("F.akademskaGodinaDo","Akademska godina do","",4,this);
		addFormField(akademskaGodinaDoFF, praviloKategorijaObvezeStudijWrapper.akademskaGodinaDo);
		
		FormField iznosFF = new TextFormField("F.iznos","Iznos","",5,this);
		addFormField(iznosFF, praviloKategorijaObvezeStudijWrapper.iznos, true, true);
	}
}
