/*
 * Lists microcredential records for students in a grid. Each row is joined to the student's name
 * through the study and institution links. The constructor builds the wrapper first, then the form
 * fields bound to that wrapper's columns, then lays them out with addToForm. The fields read
 * studMikrokvalifikacija, so the wrapper step has to come first. Edit and delete are refused by
 * their labels, while inserting presets the recognition date to today.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.StudMikrokvalifikacijaWrapper;

public class StudMikrokvalifikacijaListaForm extends GridForm {

    /**
     * Row wrapper created in setDefaultWrapper and shared by every field binding; it stays null
     * until that call runs.
     */
    protected StudMikrokvalifikacijaWrapper studMikrokvalifikacija;
    
    public StudMikrokvalifikacijaListaForm(FormFrame frame, String title){
        super(frame,title);
        
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        
    }
    
    public void setDefaultWrapper() {
        // The attach pattern names two paths: the record itself, and the chain through
        // studStudijVU and studVU to stud. The fetch fields list the same two objects, so the grid
        // query brings the student's first and last name columns along with each record.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/studMikrokvalifikacija"+
                "|/studMikrokvalifikacija/studStudijVU/studVU/stud");
        setWrapper(studMikrokvalifikacija=new StudMikrokvalifikacijaWrapper(rwec));
        studMikrokvalifikacija.setDefaultOrderBy();
        setFetchFields(new Object[]{
                studMikrokvalifikacija,studMikrokvalifikacija.studStudijVU.studVU.stud});
        
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU",
                          "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, studMikrokvalifikacija.sifVU,
                     false, true);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer",
                    "Element strukture studija", "", 5, this);
        addFormField(sifSmjerFF, studMikrokvalifikacija.sifSmjer,
                     false, true);
        FormField akGodinaFF = new TextFormField("F.akGodina",
                    "Akademska godina", "", 5, this);
        addFormField(akGodinaFF, studMikrokvalifikacija.akGodina,
                     false, true);
        FormField JMBAGFF = new TextFormField("F.JMBAG",
                      "JMBAG", "", 10, this);
        addFormField(JMBAGFF, studMikrokvalifikacija.JMBAG);
        FormField imeStudFF = new TextFormField("F.imeStud",
                      "Ime studenta", "", 10, this);
        addFormField(imeStudFF,
                     studMikrokvalifikacija.studStudijVU.studVU.stud.imeStud);
        FormField prezStudFF = new TextFormField("F.prezStud",
                      "Prezime studenta", "", 15, this);
        addFormField(prezStudFF,
                 studMikrokvalifikacija.studStudijVU.studVU.stud.prezStud);
        // Codes and labels are matched by index, ten of each: "N" shows as "Ne", "1" as "Prvi",
        // and so on up to "9" as "Deveti". "N" is the preset value, and the trailing comma adds no
        // element.
        String values1[] = {"N","1","2","3","4","5","6","7","8","9",};
        String displayValues1[] = {"Ne","Prvi","Drugi","Treći","Četvrti",
                                "Peti","Šesti","Sedmi","Osmi","Deveti"};
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.
        createComboBoxFormField("F.paralelniStudij", "Paralelni studij",
                        "",6, values1, displayValues1, "N", false, this);
        addFormField(paralelniStudijFF, studMikrokvalifikacija.paralelniStudij);
        String values2[] = {"K","P"};
        String displayValues2[] = {"Klasično","Priznato"};
        // Two codes, "K" for Klasično and "P" for Priznato, with "P" preset; input is switched off
        // just after, so the user cannot pick a different code here.
        FormField nacinPolaganjaFF = ComboBoxFormFieldFactory.
            createComboBoxFormField("F.nacinPolaganja", "Način polaganja",
                            "", 3, values2, displayValues2, "P", true, this);
        addFormField(nacinPolaganjaFF, studMikrokvalifikacija.nacinPolaganja);
        nacinPolaganjaFF.setInputEnabled(false);
        FormField datumPolozenaFF = new TextFormField("F.datumPolozena",
                             "Datum polaganja", "", 5, this);
        addFormField(datumPolozenaFF, studMikrokvalifikacija.datumPolozena);
        FormField datumPriznataFF = new TextFormField("F.datumPriznata",
                             "Datum priznavanja", "", 5, this);
        addFormField(datumPriznataFF, studMikrokvalifikacija.datumPriznata);
        // The recognition date cannot be typed in; beforeInsertRow fills it instead.
        datumPriznataFF.setInputEnabled(false);
        FormField komentarFF = new TextFormField("F.komentar",
                             "Komentar", "", 20, this);
        addFormField(komentarFF, studMikrokvalifikacija.komentar);
        
        
    }

    /**
     * Matches action labels exactly, including the key hint, so "Izmijeni (F9)" and "Obriši (F3)"
     * are refused while every other label goes to the parent rule.
     */
    protected boolean isActionPermittedMD(String s) {
        if (s.equals("Izmijeni (F9)")|s.equals("Obriši (F3)"))return false;
        return super.isActionPermittedMD(s);
    }
    
    /**
     * Before a new row is entered, sets the recognition date field to today's date and then calls
     * wrapperToForm so the preset value shows on the form.
     */
    public void beforeInsertRow(){
        
        setValue(getFormField("F.datumPriznata"),DateField.getToday());
        wrapperToForm();
    }

}
