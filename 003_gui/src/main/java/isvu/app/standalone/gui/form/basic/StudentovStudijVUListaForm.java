/*
 * Builds a grid list of students' studies at a higher-education institution, joined with the
 * student record and the institution unit. The constructor runs setDefaultWrapper before
 * setDefaultFormFields, because each field binding reads members of the studentovStudijVU wrapper,
 * and then calls addToForm to place the fields. The attach pattern in setDefaultWrapper controls
 * which parent rows come with each row, and the fetch list names the joined columns the grid
 * shows.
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

import isvu.db.wrapper.basic.StudentovStudijVUWrapper;

import javax.swing.ImageIcon;

public class StudentovStudijVUListaForm extends GridForm {
    
    /**
     * Created in setDefaultWrapper and null until then, so field setup must come after it.
     */
    protected StudentovStudijVUWrapper studentovStudijVU;
    
    public StudentovStudijVUListaForm(FormFrame frame) {
        super(frame);
        
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }
    
    public void setDefaultWrapper() {
	
	// make new RowWrapperExpandConstraint object and initialize it with
	// attach pattern specifying which related wrappers
	// will be attached to the upper wrapper
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	// Both stud and orgJed are reached through studVU, so the unit name is read as
	// studVU.orgJed.nazOrgJed. In StudZaDiplStudMentorListaForm, by contrast, orgJed hangs
	// directly off the root.
	rwec.setAttachPattern("/studentovStudijVU|/studentovStudijVU/studVU/stud|/studentovStudijVU/studVU/orgJed");
	
	// init wrapper with attach pattern
	setWrapper(studentovStudijVU = new StudentovStudijVUWrapper(rwec));
	
	// Rows sort by unit name, then surname, then first name, then the parallel study code.
	studentovStudijVU.setOrderBy(new WrapperField[] { 
	    studentovStudijVU.studVU.orgJed.nazOrgJed,
	    studentovStudijVU.studVU.stud.prezStud,
	    studentovStudijVU.studVU.stud.imeStud,
	    studentovStudijVU.paralelniStudij 
	});

	// attach wrappers of parent tables to fetch fields, as display fields (not input fields)
	setFetchFields( new Object[] { 
	    studentovStudijVU, 
	    studentovStudijVU.studVU.stud.OIB, 
	    studentovStudijVU.studVU.stud.imeStud, 
	    studentovStudijVU.studVU.stud.prezStud,
	    studentovStudijVU.studVU.orgJed.nazOrgJed	    
	});
    }
    
    @SuppressWarnings("unchecked")
    public void setDefaultFormFields() {

	// main table wrappers
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        // Only sifVU passes the extra false flag here; the unit name field uses the two-argument
        // form.
        this.addFormField(sifVUFF, studentovStudijVU.sifVU, false);

	FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 26, this);
        this.addFormField(orgJedNazOrgJedFF, studentovStudijVU.studVU.orgJed.nazOrgJed);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        this.addFormField(JMBAGFF, studentovStudijVU.JMBAG);

	// OIB comes from the joined stud wrapper and is in the fetch list above, which is how a value
	// reaches this column.
	FormField studOibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
        this.addFormField(studOibFF, studentovStudijVU.studVU.stud.OIB);
	
	FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 20, this);
        this.addFormField(studImeStudFF, studentovStudijVU.studVU.stud.imeStud);
        
	FormField  studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 24, this);
        this.addFormField(studPrezStudFF,studentovStudijVU.studVU.stud.prezStud);
        
        // Codes and labels pair by index: "N" shows as "Ne", "1" as "Prvi" and "9" as "Deveti";
        // the default below is "N".
        String[] values = new String[]{"N","1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
        
	FormField paralelniStudijFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 7, values, displayValues, "N", false, this);
        this.addFormField(paralelniStudijFF, studentovStudijVU.paralelniStudij);
        
	 FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
        this.addFormField(datPravaDoFF, studentovStudijVU.datPravaDo);
        
        String[] values2 = new String[]{"D", "N"};
	String[] displayValues2 = new String[]{"Da","Ne"};
	
	ImageIcon yesIcon =  GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
	ImageIcon noIcon =  GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        
        // Code "1" pairs with "Završio studij" and "2" with "Ispis sa studija", with "1" as the
        // default.
        String[] values3 = new String[]{"1", "2"};
	String[] displayValues3 = new String[]{"Završio studij","Ispis sa studija"};

	FormField razlogPrestanakPravaFF=ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Razlog prestanka prava na studiju", "", 5, values3, displayValues3, "1", false, this);
        this.addFormField(razlogPrestanakPravaFF, studentovStudijVU.razlogPrestanakPrava);
	
	FormField mbrStudStudijVUFF = new TextFormField("F.mbrStudStudijVU", "Lokalni matični broj na studiju", "", 11, this);
        this.addFormField(mbrStudStudijVUFF, studentovStudijVU.mbrStudStudijVU);
        
        // nazSmjer and razinaVrstaStudija are read straight from the root wrapper rather than from
        // a joined smjer wrapper, so the attach pattern needs no smjer path.
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Zadnji upisani studij/smjer", "", 52, this);
        this.addFormField(nazSmjerFF, studentovStudijVU.nazSmjer);
        
        FormField razinaVrstaStudijaFF = new TextFormField("F.razinaVrstaStudija", "Razina i vrsta studija", "", 25, this);
        this.addFormField(razinaVrstaStudijaFF, studentovStudijVU.razinaVrstaStudija);
        
	// the following fields are created but not added to the form
	new TextFormField("F.sifPosStat", "Šifra pos. statusa", "", 4, this);
	new TextFormField("F.posStatNazPosStat", "Naziv pos. statusa", "", 30, this);

	ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Koristi pos. status", "", 3, values2, displayValues2, "D", true, this);
    }
}
