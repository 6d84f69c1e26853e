/*
 * Shows the same network-of-university student records as a grid, with one column per bound field.
 * The constructor follows the same sequence as the free-form version: wrapper, then fields, then
 * addToForm. This version takes the wrapper's default ordering and adds an explicit fetch list. No
 * field here has input or update switched off. Each column carries its own full header, because
 * grid columns cannot share a label the way the free form's name and surname fields do.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.mrezauni.StudMrezaUniStudWrapper;

/**
 * Grid forma koja prikazuje sifru i ESI studenta na mrezi sveucilista
 * te sadrzi osnovne informacije o studentu
 */
public class StudMrezaUniStudListaForm extends GridForm {

    
	/** wrapper stud_mreza_uni */
    protected StudMrezaUniStudWrapper studMrezaUniStud;

    
    /** 
     * Konstruktor forme
     * @param frame okvir u kojem se forma prikazuje
     */
    public StudMrezaUniStudListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

   
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The path matches the joins behind the last two columns, orgJed.nazOrgJed and
        // orgJed.genOrgJed.nazOrgJed.
        rwec.setAttachPattern("/studMrezaUniStud/orgJed/genOrgJed");
        studMrezaUniStud = new StudMrezaUniStudWrapper(rwec);
        // After registering, ordering is taken from the wrapper's own default rather than set to
        // ESI. The fetch list names the whole row wrapper plus the two joined names, which are the
        // values the last two columns bind to.
        setWrapper(studMrezaUniStud);
        // Order by
        studMrezaUniStud.setDefaultOrderBy();

        // Dohvat polja
        setFetchFields(new Object[] {
        		studMrezaUniStud,
        		studMrezaUniStud.orgJed.nazOrgJed,
        		studMrezaUniStud.orgJed.genOrgJed.nazOrgJed
        });
    }

    public void setDefaultFormFields() {

        // Sifra studenta u mrezi sveucilista
        FormField sifStudMrezaUniFF = new TextFormField("F.sifStudMrezaUni", "Šifra studenta iz mreže", "", 8, this);
        // In the grid, column order follows the order of the addFormField calls, so the network
        // code comes first here and ESI second.
        addFormField(sifStudMrezaUniFF, studMrezaUniStud.sifStudMrezaUni);
        
        // ESI
        FormField ESIFF = new TextFormField("F.ESI", "ESI", "", 40, this);
        addFormField(ESIFF, studMrezaUniStud.ESI);

        // Ime i prezime
        FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 17, this);
        addFormField(imeStudFF, studMrezaUniStud.imeStud);
        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 22, this);
        addFormField(prezStudFF, studMrezaUniStud.prezStud);
        
        // Datum rodenja
        FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
        addFormField(datRodjFF, studMrezaUniStud.datRodj);
        // Spol
        String valSpol[] = {"M", "Ž"};
        String displaySpol[] = {"muški", "ženski"};
        // Stored and shown values pair by index, so a stored "Ž" appears as "ženski". The same
        // arrays serve the assigned student's sex column further down, which passes false instead
        // of true as the boolean argument.
        FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "",
                                   3, valSpol, displaySpol, null, true, this);
        addFormField(spolFF, studMrezaUniStud.spol);
        
        // JMBAG
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
        addFormField(JMBAGFF, studMrezaUniStud.JMBAG);
        
        // OIB
        FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
        addFormField(OIBFF, studMrezaUniStud.OIB);
        
        // Ime i prezime studenta kojem je dodijaljen ESI
        FormField imeStudStudFF = new TextFormField("F.imeStudStud", "Ime (student)", "", 12, this);
        addFormField(imeStudStudFF, studMrezaUniStud.imeStudStud);
        FormField prezStudStudFF = new TextFormField("F.prezStudStud", "Prezime (student)", "", 18, this);
        addFormField(prezStudStudFF, studMrezaUniStud.prezStudStud);
        
        // Datum rodenja studenta kojem je dodijaljen ESI
        FormField datRodjStudFF = new TextFormField("F.datRodjStud", "Datum rođenja (student)", "", 7, this);
        addFormField(datRodjStudFF, studMrezaUniStud.datRodjStud);
        // Spol studenta kojem je dodijaljen ESI
        FormField spolStudFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spolStud", "Spol (student)", "",
                3, valSpol, displaySpol, null, false, this);
        addFormField(spolStudFF, studMrezaUniStud.spolStud);

        // The column label spells out what the free form leaves to the report long name, since
        // this column has no neighbouring code field to explain it.
        FormField nazVUFF = new TextFormField("F.nazOrgJed", "Nadležno VU studenta - naziv", "", 20, this);
        addFormField(nazVUFF, studMrezaUniStud.orgJed.nazOrgJed);
        // naziv generickog VU
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Nadležno VU studenta - naziv generičkog VU", "", 14, this);
        addFormField(orgJedNazGenOrgJedFF, studMrezaUniStud.orgJed.genOrgJed.nazOrgJed);

    }
}
