/*
 * Builds a free-layout form for one network-of-university student record. The constructor creates
 * the wrapper, then binds the fields, then calls addToForm. That order matters because every field
 * binds to a column of the studMrezaUniStud wrapper. The upper block shows the record's own ESI,
 * network code, name, birth date and sex. Below a drawn line and a label, a second block shows the
 * student the ESI is assigned to, and most of its fields have input and update switched off.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.mrezauni.StudMrezaUniStudWrapper;

import javax.swing.JLabel;

/**
 * Forma koja prikazuje sifru i ESI studenta na mrezi sveucilista
 * te sadrzi osnovne informacije o studentu
 */
public class StudMrezaUniStudForm extends FreeForm {

    
	/** wrapper stud_mreza_uni */
    protected StudMrezaUniStudWrapper studMrezaUniStud;

    
    /** 
     * Konstruktor forme
     * @param frame okvir u kojem se forma prikazuje
     */
    public StudMrezaUniStudForm(FormFrame frame) {
        super(frame);
        // The wrapper has to exist before setDefaultFormFields runs, because that method
        // dereferences studMrezaUniStud for every field; in the reverse order it would throw a
        // NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

   
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern follows the same orgJed and orgJed.genOrgJed path that the two name fields
        // at the end of setDefaultFormFields bind to.
        rwec.setAttachPattern("/studMrezaUniStud/orgJed/genOrgJed");
        studMrezaUniStud = new StudMrezaUniStudWrapper(rwec);
        // The ordering below is set through the inherited wrapper reference, so it comes after
        // setWrapper. Its column and direction arrays pair by index, which gives ESI ascending.
        setWrapper(studMrezaUniStud);
        // Order by
        wrapper.setOrderBy(new WrapperField[] {
        		studMrezaUniStud.ESI
        }, new String[] {
            "ASC"
        });
    }

    public void setDefaultFormFields() {
        // ESI
        FormField ESIFF = new TextFormField("F.ESI", "ESI", "", 40, this);
        // The field sits on the current layout row; the next field stays on the same row until
        // simpleLayoutAddNewline moves on.
        addFormField(ESIFF, studMrezaUniStud.ESI);

        // Sifra studenta u mrezi sveucilista
        FormField sifStudMrezaUniFF = new TextFormField("F.sifStudMrezaUni", "Šifra studenta iz mreže", "", 8, this);
        addFormField(sifStudMrezaUniFF, studMrezaUniStud.sifStudMrezaUni);
        
        simpleLayoutAddNewline();
        
        // Ime i prezime
        FormField imeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 17, this);
        // Name and surname share one row and one label: the surname field below has an empty
        // label, so the tooltips are what tell the two apart.
        addFormField(imeStudFF, studMrezaUniStud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        FormField prezStudFF = new TextFormField("F.prezStud", "", "", 22, this);
        addFormField(prezStudFF, studMrezaUniStud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(22);  // jer je label "Ime i prezime"; 
        
        // Datum rodenja
        FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
        addFormField(datRodjFF, studMrezaUniStud.datRodj);
        simpleLayoutAddSpaces(3);  // jer je label "Datum rodenja"; 
        // Spol
        String valSpol[] = {"M", "Ž"};
        String displaySpol[] = {"muški", "ženski"};
        FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "",
                                   3, valSpol, displaySpol, null, true, this);
        addFormField(spolFF, studMrezaUniStud.spol);
        
        simpleLayoutAddNewline(3);

        // Linija
        addGraphicLine(4, 3, 52);
        // Labela student kojem je dodijeljen ESI
        JLabel labela2 = new FormLabel("Student kojem je dodijeljen ESI:");
        addFormLabel(labela2, 5, 7, 20, 1);
        
        
        // JMBAG
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
        addFormField(JMBAGFF, studMrezaUniStud.JMBAG);
        // From here on the fields describe the student the ESI is assigned to, so input and update
        // are both switched off for them.
        JMBAGFF.setInputEnabled(false);
        JMBAGFF.setUpdateEnabled(false);
        
        simpleLayoutAddSpaces(6);
        
        // OIB
        FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
        addFormField(OIBFF, studMrezaUniStud.OIB);
        OIBFF.setInputEnabled(false);
        OIBFF.setUpdateEnabled(false);
        simpleLayoutAddNewline();

        // Ime i prezime studenta kojem je dodijaljen ESI
        FormField imeStudStudFF = new TextFormField("F.imeStudStud", "Ime i prezime studenta", "", 17, this);
        addFormField(imeStudStudFF, studMrezaUniStud.imeStudStud);
        imeStudStudFF.setDefaultToolTip("Ime");
        imeStudStudFF.setInputEnabled(false);
        imeStudStudFF.setUpdateEnabled(false);
        FormField prezStudStudFF = new TextFormField("F.prezStudStud", "", "", 22, this);
        addFormField(prezStudStudFF, studMrezaUniStud.prezStudStud);
        prezStudStudFF.setDefaultToolTip("Prezime");
        prezStudStudFF.setInputEnabled(false);
        prezStudStudFF.setUpdateEnabled(false);
        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(22);  // jer je label "Ime i prezime"; 
        
        // Datum rodenja studenta kojem je dodijaljen ESI
        FormField datRodjStudFF = new TextFormField("F.datRodjStud", "Datum rođenja", "", 7, this);
        addFormField(datRodjStudFF, studMrezaUniStud.datRodjStud);
        datRodjStudFF.setInputEnabled(false);
        datRodjStudFF.setUpdateEnabled(false);
        simpleLayoutAddSpaces(3);  // jer je label "Datum rodenja"; 
        // Spol studenta kojem je dodijaljen ESI
        FormField spolStudFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spolStud", "Spol", "",
                3, valSpol, displaySpol, null, false, this);
        addFormField(spolStudFF, studMrezaUniStud.spolStud);
        spolStudFF.setInputEnabled(false);
        spolStudFF.setUpdateEnabled(false);        

        simpleLayoutAddNewline();
        
        // Nadlezno VU studenta kojem je dodijaljen ESI
        FormField sifVUStudFF = new TextFormField("F.sifVUStud", "Nadležno VU studenta", "", 4, this);
        addFormField(sifVUStudFF, studMrezaUniStud.sifVUStud);
        sifVUStudFF.setDefaultToolTip("Šifra nadležnog visokog učilišta studenta");
        // Only update is switched off here, unlike the other fields of this block, so input stays
        // enabled for this one.
        sifVUStudFF.setUpdateEnabled(false);

        // The unlabelled name field follows the code on the same row; the report long name set
        // below is what names it outside the form.
        FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 20, this);
        addFormField(nazVUFF, studMrezaUniStud.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv nadležnog visokog učilišta studenta");
        nazVUFF.setUserDefinedReportLongName("Nadležno VU studenta - naziv");
        // naziv generickog VU
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 14, this);
        // The bound column is two joins deep, orgJed then genOrgJed, and the attach pattern set in
        // setDefaultWrapper covers both steps.
        addFormField(orgJedNazGenOrgJedFF, studMrezaUniStud.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Nadležno VU studenta - naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Nadležno VU studenta - naziv generičkog VU");

        
    }


}
