/*
 * Defines a grid form with one row per AAIParamVUVrPovezanostWrapper record. The constructor
 * builds the wrapper and its fetch list first, then binds each column to a wrapper field, then
 * calls addToForm. This order is required because every binding dereferences the
 * AAIParamVUVrPovezanost field, which is null until setDefaultWrapper assigns it. The columns are
 * text fields, lookup combos over two catalog tables, and D/N combos whose look depends on the GUI
 * version.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.AAIParamVUVrPovezanostWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AAIParamVUVrPovezanostListaForm extends GridForm {

	/**
	 * Wrapper shared by both setup methods: setDefaultWrapper assigns it, and every addFormField
	 * binding in setDefaultFormFields reads it afterwards.
	 */
	protected AAIParamVUVrPovezanostWrapper AAIParamVUVrPovezanost;
	
	public AAIParamVUVrPovezanostListaForm(FormFrame parent) {
		super(parent);
		setDefaultWrapper();
		setDefaultFormFields();
		//we always end with
		addToForm();
	}

	public void setDefaultWrapper(){
		// The field is assigned inside the setWrapper call, so the instance registered with the
		// form is the same one used for the field bindings.
		setWrapper(AAIParamVUVrPovezanost = new AAIParamVUVrPovezanostWrapper());
		AAIParamVUVrPovezanost.setDefaultOrderBy();
		// Besides the root wrapper, the fetch list names the two joined name fields,
		// orgJed.nazOrgJed and orgJed.genOrgJed.nazOrgJed, which match the two name columns bound
		// in setDefaultFormFields.
		setFetchFields(new Object[]{AAIParamVUVrPovezanost,
				AAIParamVUVrPovezanost.orgJed.nazOrgJed,
				AAIParamVUVrPovezanost.orgJed.genOrgJed.nazOrgJed});
	}
	
	public void setDefaultFormFields(){
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra", "", 9, this);
		addFormField(sifVUFF,AAIParamVUVrPovezanost.sifVU);

    	// The grid label is only "Šifra", so reports are given the longer name here.
    	sifVUFF.setUserDefinedReportLongName("Šifra visokog učilišta");

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
		addFormField(orgJedNazOrgJedFF,AAIParamVUVrPovezanost.orgJed.nazOrgJed);
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 30, this);
		addFormField(orgJedNazGenOrgJedFF,AAIParamVUVrPovezanost.orgJed.genOrgJed.nazOrgJed);
		// Choices come from AAIVrstaPovezanost, showing nazivPovezanost for each sifVrPovezanost
		// and sorted ascending by code. The query offers only codes whose podrzanaUISVU is 'D',
		// which is the flag edited in AAIVrstaPovezanostForm.
		ComboBoxFormField sifVrPovezanostFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifVrPovezanost",
				"Vrsta povezanosti","",15,
				AAIParamVUVrPovezanost.AAIVrstaPovezanost.sifVrPovezanost,
				AAIParamVUVrPovezanost.AAIVrstaPovezanost.nazivPovezanost,
				false,true,
				new WrapperField[]{AAIParamVUVrPovezanost.AAIVrstaPovezanost.sifVrPovezanost},
				new String[]{"ASC"},
				"SELECT sifVrPovezanost " +
				"FROM AAIVrstaPovezanost " +
				"WHERE podrzanaUISVU = 'D'",
	    		this);
		// The combo is bound to the record's own sifVrPovezanost. The catalog fields passed above
		// only supply its choices and display text.
		this.addFormField(sifVrPovezanostFF,AAIParamVUVrPovezanost.sifVrPovezanost);


		// Both algorithm combos read the AAIAlgoritam table through separate related wrappers,
		// AAIAlgoritamUID here and AAIAlgoritamMail below. They differ only in the vrAlgoritam
		// value in their query, 1 here and 2 below, so each offers a disjoint set of rows.
		ComboBoxFormField sifAAIAlgoritamUIDFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifAAIAlgoritamUID",
				"Algoritam za generiranje UID-a","",35,
				AAIParamVUVrPovezanost.AAIAlgoritamUID.sifAAIAlgoritam,
				AAIParamVUVrPovezanost.AAIAlgoritamUID.opis,
				false,false,
				new WrapperField[]{AAIParamVUVrPovezanost.AAIAlgoritamUID.sifAAIAlgoritam},
				new String[]{"ASC"},
				"SELECT sifAAIAlgoritam " +
				"FROM AAIAlgoritam " +
				"WHERE vrAlgoritam = 1" ,
	    		this);
		this.addFormField(sifAAIAlgoritamUIDFF,AAIParamVUVrPovezanost.sifAAIAlgoritamUID);


		ComboBoxFormField sifAAIAlgoritamMailFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.sifAAIAlgoritamMail",
				"Algoritam za generiranje prvog dijela maila","",35,
				AAIParamVUVrPovezanost.AAIAlgoritamMail.sifAAIAlgoritam,
				AAIParamVUVrPovezanost.AAIAlgoritamMail.opis,
				false,false,
				new WrapperField[]{AAIParamVUVrPovezanost.AAIAlgoritamMail.sifAAIAlgoritam},
				new String[]{"ASC"},
				"SELECT sifAAIAlgoritam " +
				"FROM AAIAlgoritam " +
				"WHERE vrAlgoritam = 2" ,
	    		this);
		this.addFormField(sifAAIAlgoritamMailFF,AAIParamVUVrPovezanost.sifAAIAlgoritamMail);


		FormField poddomenaMailFF = new TextFormField("F.poddomenaMail", "Poddomena za mail adresu", "", 27, this);
		addFormField(poddomenaMailFF,AAIParamVUVrPovezanost.poddomenaMail);


		// The icons are loaded once and shared by both D/N combos below, but they are passed on
		// only in the branch for GUI versions other than 1.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// values and displayValues pair by index, so a stored "D" shows as "Da" and "N" as "Ne".
		// The icon arrays below follow the same order, with the accept icon first.
		String[] values = {"D","N"};
		String[] displayValues = {"Da","Ne"};

		FormField autoKreiranjeEIFF;
    	// GUI version 1 gets a plain combo, and any other version gets the icon variant, which
    	// takes one extra boolean argument. Both variants default to "N".
    	if (GUIApplicationContext.getGuiVersion() == 1)
    		autoKreiranjeEIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        			"F.autoKreiranjeEI",
        			"Automatsko kreiranje el. identiteta?","",3,values,displayValues,"N",false,this);
    	else
    		autoKreiranjeEIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.autoKreiranjeEI",
    			"Automatsko kreiranje el. identiteta?","",3,values,displayValues,
    			new Icon[]{yesIcon,noIcon},"N",false,false,this);
		this.addFormField(autoKreiranjeEIFF,AAIParamVUVrPovezanost.autoKreiranjeEI);

		// Built the same way as the field above, reusing the same value, display and icon arrays.
		FormField autoBrisanjeEIFF;
    	if (GUIApplicationContext.getGuiVersion() == 1)
    		autoBrisanjeEIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.autoBrisanjeEI",
    			"Automatsko brisanje el. identiteta?","",3,values,displayValues,"N",false,this);
    	else
    		autoBrisanjeEIFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    			"F.autoBrisanjeEI",
    			"Automatsko brisanje el. identiteta?","",3,values,displayValues,
    			new Icon[]{yesIcon,noIcon},"N",false,false,this);
		this.addFormField(autoBrisanjeEIFF,AAIParamVUVrPovezanost.autoBrisanjeEI);

		// A plain text field, unlike the two D/N flags before it.
		FormField autoBrisanjeNakonBrDanaFF = new TextFormField("F.autoBrisanjeNakonBrDana", "Automatsko brisanje nakon dana", "", 30, this);
		addFormField(autoBrisanjeNakonBrDanaFF,AAIParamVUVrPovezanost.autoBrisanjeNakonBrDana);

	}
	
}
