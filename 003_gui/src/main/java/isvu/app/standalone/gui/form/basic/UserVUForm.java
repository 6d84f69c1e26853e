/*
 * Shows one organisational unit record in a free-form layout. It covers the unit's codes and
 * names, its type with the VU flag, its parent, inherited-name and home-institution units,
 * registry code, OIB, contact details, address and active flag. The constructor builds the wrapper
 * first, because every field binding reads a column of userVU or of one of its related wrappers,
 * and only then calls addToForm. Fields are added in display order with simpleLayoutAddNewline
 * separating groups, so moving an addFormField call moves the field on screen.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UserVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UserVUForm  extends FreeForm {

	/**
	 * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields.
	 */
	protected UserVUWrapper userVU;
	
	/**
	 * default constructor
	 * @param frame
	 */
	public UserVUForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		//TO SET = detach
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/userVU/nadOrgJed/*|/userVU/matOrgJed/*|/userVU/genOrgJed/*|/userVU/mjesto/*");
		setWrapper(userVU = new UserVUWrapper(rwec));
		//ORDER BY
		userVU.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		//Zaglavlje
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustrojbene jedinice", "", 4, this);
		addFormField(sifOrgJedFF, userVU.sifOrgJed);
		FormField kratOrgJedFF = new TextFormField("F.kratOrgJed", "Kratica", "", 4, this);
		addFormField(kratOrgJedFF, userVU.kratOrgJed);
		// A code and its short name share a group, and the newline closes it.
		simpleLayoutAddNewline();
		
		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustrojbene jedinice", "", 30, this);
		addFormField(nazOrgJedFF, userVU.nazOrgJed);
		simpleLayoutAddNewline();

		//Vrsta i Djeluje kao VU
		FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed", "Vrsta ustrojbene jedinice", "", 2, this);
		addFormField(sifVrOrgJedFF, userVU.sifVrOrgJed);
		sifVrOrgJedFF.setDefaultToolTip("Šifra");
		// Empty label: this name field sits beside the code field, is identified only by its Naziv
		// tooltip, and reads nazVrOrgJed through the vrOrgJed relation.
		FormField vrOrgJedNazVrOrgJedFF = new TextFormField("F.vrOrgJedNazVrOrgJed", "", "", 19, this);
		addFormField(vrOrgJedNazVrOrgJedFF, userVU.vrOrgJed.nazVrOrgJed);
		vrOrgJedNazVrOrgJedFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
		// Shared by both Da/Ne combos in this form: "D" pairs with Da and "N" with Ne by index.
		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		FormField vrOrgJedOznVUFF;
        // Version 1 builds a text-only combo, and any other version adds icons matched by index to
        // the values, loaded only on that branch. Both default to "D" and bind oznVU through the
        // vrOrgJed relation.
        if (GUIApplicationContext.getGuiVersion()==1)
        {	
   			vrOrgJedOznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 2, values, displayValues, "D", false, this);
            addFormField(vrOrgJedOznVUFF, userVU.vrOrgJed.oznVU);
        }
        else
        {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			vrOrgJedOznVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 3, values, displayValues, 
					new Icon[] { yesIcon, noIcon},
					"D", false, false, this); 
			addFormField(vrOrgJedOznVUFF, userVU.vrOrgJed.oznVU);
        }			
        simpleLayoutAddNewline();
		
		//Nadredena Org Jedinica
		FormField sifNadOrgJedFF = new TextFormField("F.sifNadOrgJed", "Nadređena ustrojbene jedinica", "", 4, this);
		addFormField(sifNadOrgJedFF, userVU.sifNadOrgJed);
        sifNadOrgJedFF.setDefaultToolTip("Šifra");
		FormField nadOrgJedNazOrgJedFF = new TextFormField("F.nadOrgJedNazOrgJed", "", "", 25, this);
		addFormField(nadOrgJedNazOrgJedFF, userVU.nadOrgJed.nazOrgJed);
		nadOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();	
		//Naslijedjena Org Jedinica
		FormField sifGenOrgJedFF = new TextFormField("F.sifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(sifGenOrgJedFF, userVU.sifGenOrgJed);
        sifGenOrgJedFF.setDefaultToolTip("Šifra");
		FormField genOrgJedNazOrgJedFF = new TextFormField("F.genOrgJedNazOrgJed", "", "", 25, this);
		addFormField(genOrgJedNazOrgJedFF, userVU.genOrgJed.nazOrgJed);
		genOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();		
		//Maticno visoko uciliste
		FormField sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(sifMatOrgJedFF, userVU.sifMatOrgJed);
        sifMatOrgJedFF.setDefaultToolTip("Naziv");
		FormField matOrgJedNazOrgJedFF = new TextFormField("F.matOrgJedNazOrgJed", "", "", 25, this);
		addFormField(matOrgJedNazOrgJedFF, userVU.matOrgJed.nazOrgJed);
		matOrgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		simpleLayoutAddNewline();
		
		//SifUpisnikVU
		FormField sifUpisnikVUFF = new TextFormField("F.sifUpisnikVU", "Šifra iz Upisnika visokih učilišta", "", 4, this);
		addFormField(sifUpisnikVUFF, userVU.sifUpisnikVU);
		simpleLayoutAddNewline();
		
		//OIB
		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 11, this);
		addFormField(oibFF, userVU.OIB);
		simpleLayoutAddNewline();
		
		//Telefon i faks
		FormField telOrgJedFF = new TextFormField("F.telOrgJed", "Telefon", "", 13, this);
		addFormField(telOrgJedFF, userVU.telOrgJed);
		FormField faksOrgJedFF = new TextFormField("F.faksOrgJed", "Faks", "", 12, this);
		addFormField(faksOrgJedFF, userVU.faksOrgJed);
		simpleLayoutAddNewline();
		
		//E-mail i URL
		FormField emailOrgJedFF = new TextFormField("F.emailOrgJed", "E-mail", "", 11, this);
		addFormField(emailOrgJedFF, userVU.emailOrgJed);
		FormField urlOrgJedFF = new TextFormField("F.urlOrgJed", "URL", "", 14, this);
		addFormField(urlOrgJedFF, userVU.urlOrgJed);
		simpleLayoutAddNewline();
		
		//Drzava i mjesto
		FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Država i mjesto ustrojbene jed.", "", 3, this);
		addFormField(oznDrzavaFF, userVU.oznDrzava);
        oznDrzavaFF.setDefaultToolTip("Oznaka države");		
		FormField postOznFF = new TextFormField("F.postOzn", "", "", 5, this);
		addFormField(postOznFF, userVU.postOzn);
        postOznFF.setDefaultToolTip("Poštanski broj");	
		FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 11, this);
		addFormField(mjestoNazMjestoFF, userVU.mjesto.nazMjesto);
        mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");
		simpleLayoutAddNewline();
		
		//Ulica i broj
		FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 20, this);
		addFormField(ulicaBrFF, userVU.ulicaBr);
		simpleLayoutAddNewline();
		
		// Aktivna
		FormField aktivnaFF;
        // Same version split as the VU flag, reusing the same D/N arrays and the default "D".
        if (GUIApplicationContext.getGuiVersion()==1)
        {
	        aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.aktivna", "Aktivna ustrojstvena jedinica", "", 3, values, displayValues, "D", false, this); 
	        addFormField(aktivnaFF, userVU.aktivna);
        }
        else
        {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.aktivna", "Aktivna ustrojstvena jedinica", "", 3, values, displayValues, 
					new Icon[] { yesIcon, noIcon},
                    "D", false, false, this); 
	        addFormField(aktivnaFF, userVU.aktivna);
        }            
	}
	
}
