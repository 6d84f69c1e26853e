/*
 * Builds the grid view of CPKarticaDnevnika records. One wrapper is created, the related wrappers
 * whose members are bound are registered as fetch fields, and one form field per value is added in
 * sequence. Unlike the single-record form, this one has no text areas, and two fields depend on
 * GUIApplicationContext.getGuiVersion(). Version 1 gets plain text fields for the action and a
 * plain combo box for riješeno. Any other version gets a catalog combo box for the action and an
 * icon combo box for riješeno.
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

import isvu.db.wrapper.basic.CPKarticaDnevnikaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class CPKarticaDnevnikaListaForm extends GridForm {
	
	protected CPKarticaDnevnikaWrapper cPKarticaDnevnika;
	
    public CPKarticaDnevnikaListaForm(FormFrame frame) {
    	super(frame);
    	// setDefaultWrapper must run first, because it assigns cPKarticaDnevnika and the fetch
    	// fields that setDefaultFormFields dereferences.
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }
    
    public void setDefaultWrapper() {
    	setWrapper(cPKarticaDnevnika = new CPKarticaDnevnikaWrapper());  
    	cPKarticaDnevnika.setDefaultOrderBy();
	    // Lists the main wrapper and each related wrapper reached by the dotted paths below:
	    // osoba, osobaPrimio, osobaZad, CPAkcija and _application. Keep it in step with the
	    // related wrappers used in setDefaultFormFields.
	    setFetchFields(new Object[] {cPKarticaDnevnika, cPKarticaDnevnika.osoba, cPKarticaDnevnika.osobaPrimio, cPKarticaDnevnika.osobaZad, cPKarticaDnevnika.CPAkcija, cPKarticaDnevnika._application});
    }
    
    public void setDefaultFormFields() {
    	// Unlike the single-record form, no simpleLayoutAddNewline calls are made here; fields are
    	// only registered in sequence.
    	FormField sifKarticaFF = new TextFormField("F.sifKartica", "Kartica", "", 4, this);  
	    addFormField(sifKarticaFF, cPKarticaDnevnika.sifKartica);  
    	FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);  
	    addFormField(oznOsobaFF, cPKarticaDnevnika.oznOsoba);  
    	FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime", "", 30, this);  
	    addFormField(osobaImeOsobaFF, cPKarticaDnevnika.osoba.imeOsoba);  
    	FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime", "", 30, this);  
	    addFormField(osobaPrezOsobaFF, cPKarticaDnevnika.osoba.prezOsoba);  
    	FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this);  
	    addFormField(osobaSifAkStupFF, cPKarticaDnevnika.osoba.sifAkStup);  
    	FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "Stručni naziv", "", 4, this);  
	    addFormField(osobaSifStrucniNazivFF, cPKarticaDnevnika.osoba.sifStrucniNaziv);  
    	FormField appNameFF = new TextFormField("F.appName", "Aplikacija", "", 15, this);  
	    addFormField(appNameFF, cPKarticaDnevnika.appName);  
    	FormField _applicationAppDescriptionFF = new TextFormField("F._applicationAppDescription", "", "", 30, this);  
	    addFormField(_applicationAppDescriptionFF, cPKarticaDnevnika._application.appDescription);  
		// Version 1 shows the action as two text fields, code and description, while any other
		// version shows one combo box. Both variants use the key F.sifAkcija and bind to
		// sifAkcija, so outside version 1 only the separate description field is absent.
		if (GUIApplicationContext.getGuiVersion() == 1) {
	    	FormField sifAkcijaFF = new TextFormField("F.sifAkcija", "Akcija", "", 2, this);  
		    addFormField(sifAkcijaFF, cPKarticaDnevnika.sifAkcija);  
	    	FormField CPAkcijaOpisAkcijaFF = new TextFormField("F.CPAkcijaOpisAkcija", "", "", 22, this);  
		    addFormField(CPAkcijaOpisAkcijaFF, cPKarticaDnevnika.CPAkcija.opisAkcija);  
		} else {
		    // The combo box takes CPAkcija.sifAkcija and CPAkcija.opisAkcija, ordered by sifAkcija
		    // with direction ASC. The WrapperField and String arrays are parallel, with one
		    // direction per ordering field.
		    ComboBoxFormField sifAkcijaFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifAkcija", "Akcija", "", 20, 
	    			cPKarticaDnevnika.CPAkcija.sifAkcija, 
	    			cPKarticaDnevnika.CPAkcija.opisAkcija, 
	    			false, true, new WrapperField[] {cPKarticaDnevnika.CPAkcija.sifAkcija}, new String[] {"ASC"}, null, this);
		    addFormField(sifAkcijaFF, cPKarticaDnevnika.sifAkcija);
		}
	    
    	FormField kratkiOpisFF = new TextFormField("F.kratkiOpis", "Kratki opis", "", 22, this);  
	    addFormField(kratkiOpisFF, cPKarticaDnevnika.kratkiOpis);  
    	FormField oznOsobaPrimioFF = new TextFormField("F.oznOsobaPrimio", "Primio poziv", "", 4, this);  
	    addFormField(oznOsobaPrimioFF, cPKarticaDnevnika.oznOsobaPrimio);  
	    FormField osobaPrimioImeOsobaFF = new TextFormField("F.osobaPrimioImeOsoba", "Ime", "", 30, this);  
	    addFormField(osobaPrimioImeOsobaFF, cPKarticaDnevnika.osobaPrimio.imeOsoba);  
	    FormField osobaPrimioPrezOsobaFF = new TextFormField("F.osobaPrimioPrezOsoba", "Prezime", "", 30, this);  
	    addFormField(osobaPrimioPrezOsobaFF, cPKarticaDnevnika.osobaPrimio.prezOsoba);  
	    FormField osobaPrimioSifAkStupFF = new TextFormField("F.osobaPrimioSifAkStup", "Akademski stupanj", "", 2, this);  
	    addFormField(osobaPrimioSifAkStupFF, cPKarticaDnevnika.osobaPrimio.sifAkStup);  
	    FormField osobaPrimioSifStrucniNazivFF = new TextFormField("F.osobaPrimioSifStrucniNaziv", "Stručni naziv", "", 4, this);  
	    addFormField(osobaPrimioSifStrucniNazivFF, cPKarticaDnevnika.osobaPrimio.sifStrucniNaziv);  
	    FormField oznZadZaRjesFF = new TextFormField("F.oznZadZaRjes", "Zadužen za rješavanje", "", 4, this);  
	    addFormField(oznZadZaRjesFF, cPKarticaDnevnika.oznZadZaRjes);  
	    FormField osobaZadImeOsobaFF = new TextFormField("F.osobaZadImeOsoba", "Ime", "", 30, this);  
	    addFormField(osobaZadImeOsobaFF, cPKarticaDnevnika.osobaZad.imeOsoba);  
	    FormField osobaZadPrezOsobaFF = new TextFormField("F.osobaZadPrezOsoba", "Prezime", "", 30, this);  
	    addFormField(osobaZadPrezOsobaFF, cPKarticaDnevnika.osobaZad.prezOsoba);  
	    FormField osobaZadSifAkStupFF = new TextFormField("F.osobaZadSifAkStup", "Akademski stupanj", "", 2, this);  
	    addFormField(osobaZadSifAkStupFF, cPKarticaDnevnika.osobaZad.sifAkStup);  
	    FormField osobaZadSifStrucniNazivFF = new TextFormField("F.osobaZadSifStrucniNaziv", "Stručni naziv", "", 4, this);  
	    addFormField(osobaZadSifStrucniNazivFF, cPKarticaDnevnika.osobaZad.sifStrucniNaziv);  
	    
	    // values and displayValues are index-matched: D is shown as Da and N as Ne. The N passed
	    // below in both branches is one of these stored values, so any new option needs an entry
	    // in both arrays.
	    String[] values = new String[] {"D", "N"};
	    String[] displayValues = new String[] {"Da", "Ne"};
	    FormField riješenoFF;
	    // getGuiVersion is read again here. Both branches create the field under the same key
	    // F.riješeno and bind it to riješeno below.
	    if (GUIApplicationContext.getGuiVersion() == 1) {
		    riješenoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.riješeno", "Riješeno", "", 4, values, displayValues, "N", true, this);
	    } else {
	    	// Icons are loaded by path. The Icon array below follows the order of values, so
	    	// yesIcon goes with D and noIcon with N.
	    	ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	    	ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		    riješenoFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.riješeno", "Riješeno", "", 4, values, displayValues, new Icon[] {yesIcon, noIcon}, "N", true, false, this);
	    }
	    addFormField(riješenoFF, cPKarticaDnevnika.riješeno);  
    	FormField vrijemePozivaFF = new TextFormField("F.vrijemePoziva", "Vrijeme poziva", "", 12, this);  
	    addFormField(vrijemePozivaFF, cPKarticaDnevnika.vrijemePoziva);  
    }
    
}
