/*
 * Single-record form for a person's link to an institution: rank, employment status,
 * organisational unit, institution code and person code. The constructor must create the wrapper
 * before the fields, since each field binds to a column of the azvoOsobaUst wrapper or of a
 * related wrapper joined through the attach pattern. simpleLayoutAddNewline calls split the fields
 * into rows in the order they are added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.AzvoOsobaUstWrapper;

/**
 * Klasa koja opisuje formular podataka o vezi zaposlenika i ustanove.
 */
@SuppressWarnings("serial")
public class AzvoOsobaUstForm extends FreeForm {

    protected AzvoOsobaUstWrapper azvoOsobaUst;
    /**
     * Names kept as constants. This form applies a name only when one is passed to the
     * three-argument constructor.
     */
    public static String AZVO = "azvoOsobaUstLista";
    public static String AZVOUISVU = "azvoOsobaUstISVULista";

	/**
	 * Konstruira novu instancu.
	 *
	 * @param frame
	 *            prozor u kojem je form
	 */
    public AzvoOsobaUstForm(FormFrame frame) {
    	// A null title and name are passed on, so setName is skipped.
    	this(frame,null,null);
    }

    public AzvoOsobaUstForm(FormFrame frame,String title, String name) {
		super(frame,title);
    	if(name != null) setName(name);
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }

    /**
	 * Postavlja defaultni wrapper.
	 */
    public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		// Joins institution, organisational unit, person, rank and head rows, so the name fields
		// can read columns such as zvanje.nazZvanje and orgJed.nazOrgJed.
		rwec.setAttachPattern("/azvoOsobaUst/ustanova|/azvoOsobaUst/orgJed|/azvoOsobaUst/azvoOsoba|/azvoOsobaUst/zvanje|/azvoOsobaUst/azvoOsobaGlava");
		setWrapper(azvoOsobaUst=new AzvoOsobaUstWrapper(rwec));
		azvoOsobaUst.setDefaultOrderBy();
    }

	/**
	 * Defaultno postavljanje forme.
	 */
    public void setDefaultFormFields() {
    	//----------- zvanje ------------------
	    	FormField sifZvanjeFF = new TextFormField("F.sifZvanje","Zvanje","",4,this);
			addFormField(sifZvanjeFF,azvoOsobaUst.sifZvanje);
			// Empty label, so the rank name sits beside its code on the same row.
			FormField nazZvanjeFF = new TextFormField("F.nazZvanje","","",19,this);
			addFormField(nazZvanjeFF,azvoOsobaUst.zvanje.nazZvanje);
		//----------- zvanje ------------------
		simpleLayoutAddNewline();
		//----------- status ------------------
			String[] realValues1 = {"R","Z","N","B"};
			// Stored codes R, Z, N and B match these texts by position. R, an employment
			// relationship, is preselected.
			String[] displayValues1={"Radni odnos","Vanjski suradnik - zaposlen u drugoj ustanovi","Vanjski suradnik - umirovljenik/nezaposlen","Vanjski suradnik - bez ugovora o radu"};
    		FormField statOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.statOsobaUst","Status","",22,
				realValues1,displayValues1,"R", false,this);
		addFormField(statOsobaUstFF,azvoOsobaUst.statOsobaUst);
		simpleLayoutAddNewline();
    	//----------- status ------------------
		//----------- orgJed ------------------
			FormField sifOrgJedFF = new TextFormField("F.sifOrgJed","U\u017ea ustrojstvena jedinica","",4,this);
			addFormField(sifOrgJedFF,azvoOsobaUst.sifOrgJed);
			// Tooltips tell the code field and the unlabelled name field apart.
			sifOrgJedFF.setDefaultToolTip("\u0160ifra");
			FormField nazOrgJedFF = new TextFormField("F.nazOrgJed","","",19,this);
			addFormField(nazOrgJedFF,azvoOsobaUst.orgJed.nazOrgJed);
			nazOrgJedFF.setDefaultToolTip("Naziv");
		//----------- orgJed ------------------
		//----------- ustanova ------------------
	    	FormField sifUstanovaFF = new TextFormField("F.sifUstanova","Ustanova","",4,this);
			// Institution and person codes are added with an extra false argument, unlike the
			// other fields.
			addFormField(sifUstanovaFF,azvoOsobaUst.sifUstanova,false);
			sifUstanovaFF.setDefaultToolTip("\u0160ifra ustanove");
		//----------- ustanova ------------------
		//----------- osoba ------------------
		 	FormField oznOsobaFF = new TextFormField("F.oznOsoba","Osoba","",4,this);
			addFormField(oznOsobaFF,azvoOsobaUst.oznOsoba,false);
			oznOsobaFF.setDefaultToolTip("Oznaka osobe");
	    //----------- osoba ------------------

	}

}
