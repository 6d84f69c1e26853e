/*
 * Builds a grid list of student records joined with their study, institution unit, study element
 * and mentor, with one column per form field. The constructor reads the global currency flag
 * first, because setDefaultFormFields builds the balance column label from oznValuta. It then
 * creates the wrapper before the fields, since every field binding reads members of that wrapper,
 * and calls addToForm last. setDefaultWrapper decides which joined parent rows are fetched and how
 * rows sort, and setDefaultFormFields binds each column to a field of that wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudZaDiplStudMentorWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudZaDiplStudMentorListaForm extends GridForm {
    
    /**
     * Created by setDefaultWrapper; every binding in setDefaultFormFields dereferences it, so it
     * is null until that method has run.
     */
    protected StudZaDiplStudMentorWrapper studZaDiplStudMentor;
    
    /**
     * Copy of Globals.g_prijeEura taken in the constructor; when true the balance label uses kn,
     * otherwise eur.
     */
    boolean prijeEura = false;
    String oznValuta = "kn";
    
    public StudZaDiplStudMentorListaForm(FormFrame frame) {
        super(frame);
        
	// This must run before setDefaultFormFields, which concatenates oznValuta into the saldo label
	// when that field is created; with g_prijeEura false the label becomes "Saldo (eur)".
	prijeEura = Globals.g_prijeEura;
	if(prijeEura) {
	    oznValuta = "kn";
	} else {
	    oznValuta = "eur";
	}
        
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }
    
    public void setDefaultWrapper() {
	
	// make new RowWrapperExpandConstraint object and initialize it with
	// attach pattern specifying which related wrappers
	// will be attached to the upper wrapper
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	// Each pipe-separated path names one relation to attach under the root wrapper: stud reached
	// through studVU, then orgJed, smjer and osoba. These are the parents whose nested fields are
	// used for ordering, fetching and binding below, so a path dropped here would leave those
	// nested fields without a joined source.
	rwec.setAttachPattern("/studZaDiplStudMentor|/studZaDiplStudMentor/studVU/stud|/studZaDiplStudMentor/orgJed|/studZaDiplStudMentor/smjer|/studZaDiplStudMentor/osoba");
        
        // init wrapper with attach pattern
	setWrapper(studZaDiplStudMentor = new StudZaDiplStudMentorWrapper(rwec));
	
	// Rows sort by unit name, then surname, then first name, then the parallel study code, so rows
	// with the same unit and name end up next to each other, ordered by paralelniStudij.
	studZaDiplStudMentor.setOrderBy(new WrapperField[] {
	    studZaDiplStudMentor.orgJed.nazOrgJed,
	    studZaDiplStudMentor.studVU.stud.prezStud, 
	    studZaDiplStudMentor.studVU.stud.imeStud, 
	    studZaDiplStudMentor.paralelniStudij } );
        
	
	// attach wrappers of parent tables to fetch fields, as display fields (not input fields)
	setFetchFields( new Object[] { 
	    studZaDiplStudMentor, 
	    studZaDiplStudMentor.studVU.stud.imeStud, 
	    studZaDiplStudMentor.studVU.stud.prezStud, 	
	    studZaDiplStudMentor.orgJed.nazOrgJed,
	    studZaDiplStudMentor.smjer.nazSmjer,
	    studZaDiplStudMentor.osoba.imeOsoba,
	    studZaDiplStudMentor.osoba.prezOsoba
	});
    }
    
    @SuppressWarnings("unchecked")
    public void setDefaultFormFields() {

	// main table wrappers
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        // sifVU and the unit name pass an extra false to addFormField, as do akGodina and
        // nastGodina further down, while the student columns use the two-argument form.
        this.addFormField(sifVUFF, studZaDiplStudMentor.sifVU, false);

	FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 26, this);
        this.addFormField(orgJedNazOrgJedFF, studZaDiplStudMentor.orgJed.nazOrgJed, false);
        
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
        this.addFormField(JMBAGFF, studZaDiplStudMentor.JMBAG);
	
	FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 10, this);
        this.addFormField(studImeStudFF, studZaDiplStudMentor.studVU.stud.imeStud);
        
	FormField  studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 14, this);
        this.addFormField(studPrezStudFF,studZaDiplStudMentor.studVU.stud.prezStud);
        
        // Stored codes and display labels pair by index, so both arrays must keep the same length
        // and order; "N" shows as "Ne" and "3" as "Treći". The default passed below is "N".
        String[] values = new String[]{"N","1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        
	FormField paralelniStudijFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 7, values, displayValues, "N", false, this);
        this.addFormField(paralelniStudijFF, studZaDiplStudMentor.paralelniStudij);
        
	 FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
        this.addFormField(datPravaDoFF, studZaDiplStudMentor.datPravaDo);
        
        
        String[] values2 = new String[]{"D", "N"};
	String[] displayValues2 = new String[]{"Da","Ne"};
	
	ImageIcon yesIcon =  GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	ImageIcon noIcon =  GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
	
	// GUI version 1 gets a plain text combo; any other version also passes the yes and no icons in
	// the same order as values2, so "D" pairs with yesIcon and "N" with noIcon. Both branches bind
	// the same wrapper field with default "D".
	if(GUIApplicationContext.getGuiVersion()==1) {
	    FormField oznGlavniStudijFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni studij", "", 3, values2, displayValues2, "D", false, this);
	    this.addFormField(oznGlavniStudijFF, studZaDiplStudMentor.oznGlavniStudij);
	    
	} else {
	    FormField oznGlavniStudijFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni studij", "", 3, values2, displayValues2, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
	    this.addFormField(oznGlavniStudijFF, studZaDiplStudMentor.oznGlavniStudij);
	}
        
        
        // Code "1" pairs with "Završio studij" and "2" with "Ispis sa studija"; "1" is the default
        // below.
        String[] values3 = new String[]{"1", "2"};
	String[] displayValues3 = new String[]{"Završio studij","Ispis sa studija"};

	FormField razlogPrestanakPravaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Razlog prestanka prava studija", "", 5, values3, displayValues3, "1", false, this);
        this.addFormField(razlogPrestanakPravaFF, studZaDiplStudMentor.razlogPrestanakPrava);
        
	
	FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "", 4, this);
        this.addFormField(sifSmjerFF, studZaDiplStudMentor.sifSmjer);
        
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv elementa studija", "", 20, this);
        this.addFormField(nazSmjerFF, studZaDiplStudMentor.smjer.nazSmjer);
        
	    FormField zadnjaAkGodinaFF = new TextFormField("F.zadnjaAkGodina", "Akademska godina", "", 3, this);
        this.addFormField(zadnjaAkGodinaFF, studZaDiplStudMentor.akGodina, false);
	
	FormField zadnjaNastGodinaFF = new TextFormField("F.zadnjaNastGodina", "Nastavna godina", "", 2, this);
        this.addFormField(zadnjaNastGodinaFF, studZaDiplStudMentor.nastGodina, false);
	
	// The label depends on oznValuta, set in the constructor before this method runs.
	FormField saldoUkStudStudijFF = new TextFormField("F.saldoUkStudStudij", "Saldo ("+oznValuta+")", "", 5, this);
        this.addFormField(saldoUkStudStudijFF, studZaDiplStudMentor.saldoUkStudStudij);
        
        // mentor
	FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka mentora", "", 10, this);
        // The three mentor fields use the four-argument overload with two false flags, unlike
        // every other field in this form.
        this.addFormField(oznOsobaFF, studZaDiplStudMentor.oznOsoba, false, false);

	FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime mentora", "", 10, this);
        this.addFormField(imeOsobaFF, studZaDiplStudMentor.osoba.imeOsoba, false, false);

	FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime mentora", "", 14, this);
        this.addFormField(prezOsobaFF, studZaDiplStudMentor.osoba.prezOsoba, false, false);

	// šifre polja 'postojiDiplZavIspit':
	// * D -> diplomski rad
	// * Z -> završni rad
	// * N -> nema
	String[] valPostojiVal = new String[] {"D", "Z", "N"};
	String[] valPostojiText = new String[] {"Diplomski", "Završni", "Nema"};
	// This combo passes true where the other combos in this method pass false; its default code is
	// "D".
	FormField postojiDiplZavIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	    "F.postojiDiplZavIspit", "Završni/diplomski rad", "", 5, valPostojiVal, valPostojiText, 
	    "D", true, this);
	this.addFormField(postojiDiplZavIspitFF, studZaDiplStudMentor.postojiDiplZavIspit);
       
    }
    
}
