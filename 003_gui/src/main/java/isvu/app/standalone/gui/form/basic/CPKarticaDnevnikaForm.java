/*
 * Builds a single-record form for one CPKarticaDnevnika record. The constructor creates one
 * CPKarticaDnevnikaWrapper, binds one form field to each of its members or to a member of a
 * related wrapper, and then calls addToForm. Each field is added and then followed by a
 * simpleLayoutAddNewline call. The same name, surname, degree and title fields repeat for three
 * related records: osoba, osobaPrimio and osobaZad.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPKarticaDnevnikaWrapper;

import javax.swing.JTextArea;

public class CPKarticaDnevnikaForm extends FreeForm {
	
	/**
	 * Set only by setDefaultWrapper. The same object is the form's wrapper and the target of every
	 * addFormField binding, so it must exist before setDefaultFormFields runs.
	 */
	protected CPKarticaDnevnikaWrapper cPKarticaDnevnika;
	
    public CPKarticaDnevnikaForm(FormFrame frame) {
    	super(frame);
    	// Order matters here. setDefaultFormFields dereferences cPKarticaDnevnika and its related
    	// wrappers, which would throw a NullPointerException before setDefaultWrapper has run.
    	// addToForm is called only after every field has been registered.
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }
    
    public void setDefaultWrapper() {
    	// The assignment inside the call stores the new wrapper in the field and hands the same
    	// instance to setWrapper in one expression. The default ordering is then applied to that
    	// instance.
    	setWrapper(cPKarticaDnevnika = new CPKarticaDnevnikaWrapper());  
    	cPKarticaDnevnika.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
    	// Each field gets a key made of F. plus the bound member path, a label, an empty third
    	// argument, a number and this form. The number is 4 for most codes and 30 for names and
    	// surnames.
    	FormField sifKarticaFF = new TextFormField("F.sifKartica", "Kartica", "", 4, this);  
	    addFormField(sifKarticaFF, cPKarticaDnevnika.sifKartica);  
	    simpleLayoutAddNewline();
    	FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 4, this);  
	    addFormField(oznOsobaFF, cPKarticaDnevnika.oznOsoba);  
	    simpleLayoutAddNewline();
    	FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime", "", 30, this);  
	    // Dotted paths such as osoba.imeOsoba bind to a member of a related wrapper reachable from
	    // the main one. This lets the person's data sit next to the oznOsoba code above.
	    addFormField(osobaImeOsobaFF, cPKarticaDnevnika.osoba.imeOsoba);  
	    simpleLayoutAddNewline();
    	FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime", "", 30, this);  
	    addFormField(osobaPrezOsobaFF, cPKarticaDnevnika.osoba.prezOsoba);  
	    simpleLayoutAddNewline();
    	FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "Akademski stupanj", "", 2, this);  
	    addFormField(osobaSifAkStupFF, cPKarticaDnevnika.osoba.sifAkStup);  
	    simpleLayoutAddNewline();
    	FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "Stručni naziv", "", 4, this);  
	    addFormField(osobaSifStrucniNazivFF, cPKarticaDnevnika.osoba.sifStrucniNaziv);  
	    simpleLayoutAddNewline();
    	FormField appNameFF = new TextFormField("F.appName", "Aplikacija", "", 15, this);  
	    addFormField(appNameFF, cPKarticaDnevnika.appName);  
	    simpleLayoutAddNewline();
    	// The empty label leaves this description directly under the appName code it belongs to.
    	// CPAkcija.opisAkcija after sifAkcija follows the same pattern.
    	FormField _applicationAppDescriptionFF = new TextFormField("F._applicationAppDescription", "", "", 30, this);  
	    addFormField(_applicationAppDescriptionFF, cPKarticaDnevnika._application.appDescription);  
	    simpleLayoutAddNewline();
    	FormField sifAkcijaFF = new TextFormField("F.sifAkcija", "Akcija", "", 2, this);  
	    addFormField(sifAkcijaFF, cPKarticaDnevnika.sifAkcija);  
	    simpleLayoutAddNewline();
    	FormField CPAkcijaOpisAkcijaFF = new TextFormField("F.CPAkcijaOpisAkcija", "", "", 22, this);  
	    addFormField(CPAkcijaOpisAkcijaFF, cPKarticaDnevnika.CPAkcija.opisAkcija);  
	    simpleLayoutAddNewline();
    	FormField kratkiOpisFF = new TextFormField("F.kratkiOpis", "Kratki opis", "", 22, this);  
	    addFormField(kratkiOpisFF, cPKarticaDnevnika.kratkiOpis);  
	    simpleLayoutAddNewline();
	    // Multi-line field. Its numeric arguments follow the same pattern in all three text areas,
	    // with the first, fifth and seventh values rising by one from area to area (13, 14, 15).
	    FormField dugiOpisFF = new TextAreaFormField("F.dugiOpis", "Dugi opis", "", 13, 20, 7, 2, 13, 1, 13, 30, 31, 20, this);
	    ((JTextArea)dugiOpisFF.getValueComponent()).setWrapStyleWord(true);
	    ((JTextArea)dugiOpisFF.getValueComponent()).setLineWrap(true);
	    addFormField(dugiOpisFF, cPKarticaDnevnika.dugiOpis);
	    // After each of the three text areas, 2 is passed here, where one-line fields use the
	    // no-argument call.
	    simpleLayoutAddNewline(2);
	    FormField napravljenoFF = new TextAreaFormField("F.napravljeno", "Napravljeno", "", 14, 20, 7, 2, 14, 1, 14, 30, 31, 20, this);
	    ((JTextArea)napravljenoFF.getValueComponent()).setWrapStyleWord(true);
	    ((JTextArea)napravljenoFF.getValueComponent()).setLineWrap(true);
	    addFormField(napravljenoFF, cPKarticaDnevnika.napravljeno);
	    simpleLayoutAddNewline(2);
	    FormField komentarFF = new TextAreaFormField("F.komentar", "Komentar", "", 15, 20, 7, 2, 15, 1, 15, 30, 31, 20, this);
	    ((JTextArea)komentarFF.getValueComponent()).setWrapStyleWord(true);
	    ((JTextArea)komentarFF.getValueComponent()).setLineWrap(true);
	    addFormField(komentarFF, cPKarticaDnevnika.komentar);
	    simpleLayoutAddNewline(2);
    	// Second person block: the oznOsobaPrimio code followed by the osobaPrimio name, surname,
    	// degree and title, the same four fields as for osoba. The osobaZad block after
    	// oznZadZaRjes repeats the pattern.
    	FormField oznOsobaPrimioFF = new TextFormField("F.oznOsobaPrimio", "Primio poziv", "", 4, this);  
	    addFormField(oznOsobaPrimioFF, cPKarticaDnevnika.oznOsobaPrimio);  
	    simpleLayoutAddNewline();
	    FormField osobaPrimioImeOsobaFF = new TextFormField("F.osobaPrimioImeOsoba", "Ime", "", 30, this);  
	    addFormField(osobaPrimioImeOsobaFF, cPKarticaDnevnika.osobaPrimio.imeOsoba);  
	    simpleLayoutAddNewline();
	    FormField osobaPrimioPrezOsobaFF = new TextFormField("F.osobaPrimioPrezOsoba", "Prezime", "", 30, this);  
	    addFormField(osobaPrimioPrezOsobaFF, cPKarticaDnevnika.osobaPrimio.prezOsoba);  
	    simpleLayoutAddNewline();
	    FormField osobaPrimioSifAkStupFF = new TextFormField("F.osobaPrimioSifAkStup", "Akademski stupanj", "", 2, this);  
	    addFormField(osobaPrimioSifAkStupFF, cPKarticaDnevnika.osobaPrimio.sifAkStup);  
	    simpleLayoutAddNewline();
	    FormField osobaPrimioSifStrucniNazivFF = new TextFormField("F.osobaPrimioSifStrucniNaziv", "Stručni naziv", "", 4, this);  
	    addFormField(osobaPrimioSifStrucniNazivFF, cPKarticaDnevnika.osobaPrimio.sifStrucniNaziv);  
	    simpleLayoutAddNewline();
	    FormField oznZadZaRjesFF = new TextFormField("F.oznZadZaRjes", "Zadužen za rješavanje", "", 4, this);  
	    addFormField(oznZadZaRjesFF, cPKarticaDnevnika.oznZadZaRjes);  
	    simpleLayoutAddNewline();
	    FormField osobaZadImeOsobaFF = new TextFormField("F.osobaZadImeOsoba", "Ime", "", 30, this);  
	    addFormField(osobaZadImeOsobaFF, cPKarticaDnevnika.osobaZad.imeOsoba);  
	    simpleLayoutAddNewline();
	    FormField osobaZadPrezOsobaFF = new TextFormField("F.osobaZadPrezOsoba", "Prezime", "", 30, this);  
	    addFormField(osobaZadPrezOsobaFF, cPKarticaDnevnika.osobaZad.prezOsoba);  
	    simpleLayoutAddNewline();
	    FormField osobaZadSifAkStupFF = new TextFormField("F.osobaZadSifAkStup", "Akademski stupanj", "", 2, this);  
	    addFormField(osobaZadSifAkStupFF, cPKarticaDnevnika.osobaZad.sifAkStup);  
	    simpleLayoutAddNewline();
	    FormField osobaZadSifStrucniNazivFF = new TextFormField("F.osobaZadSifStrucniNaziv", "Stručni naziv", "", 4, this);  
	    addFormField(osobaZadSifStrucniNazivFF, cPKarticaDnevnika.osobaZad.sifStrucniNaziv);  
	    simpleLayoutAddNewline();
    	// The identifier riješeno contains a non-ASCII letter, which Java allows. The source must
    	// be compiled with an encoding that preserves it, and the key F.riješeno uses the same
    	// spelling.
    	FormField riješenoFF = new TextFormField("F.riješeno", "Riješeno", "", 2, this);  
	    addFormField(riješenoFF, cPKarticaDnevnika.riješeno);  
	    simpleLayoutAddNewline();
    	FormField vrijemePozivaFF = new TextFormField("F.vrijemePoziva", "Vrijeme poziva", "", 12, this);  
	    addFormField(vrijemePozivaFF, cPKarticaDnevnika.vrijemePoziva);  
	    simpleLayoutAddNewline();
    }
    
}
