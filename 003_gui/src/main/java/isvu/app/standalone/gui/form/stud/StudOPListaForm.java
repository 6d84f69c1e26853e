/*
 * Lists student personal data in a grid, one column per form field in the order they are added,
 * from JMBAG through birth place to the responsible institution. The constructor creates the
 * wrapper before the fields that bind to its columns, then lays them out with addToForm. The class
 * overrides no action rules, so GridForm's rules decide which actions are allowed.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.StudOPWrapper;

public class StudOPListaForm extends GridForm {

    /**
     * Wrapper set in setDefaultWrapper; it is null until then, so setDefaultFormFields depends on
     * that call coming first.
     */
    protected StudOPWrapper studOP;

    public StudOPListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/studOP/orgJed/*|/studOP/mjesto/*");
        setWrapper(studOP = new StudOPWrapper(rwec));
        
        studOP.setDefaultOrderBy();
        // Besides the wrapper itself, the fetch fields add mjesto and orgJed, so each row also
        // carries the values for the place name and institution name columns.
        setFetchFields(new Object[] {
                       studOP,
                       studOP.mjesto,
                       studOP.orgJed,});
    }

    public void setDefaultFormFields() {
       FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG", "", 7, this);
       addFormField(JMBAGFF, studOP.JMBAG);
       
       FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 10, this);
       addFormField(OIBFF,studOP.OIB);
       
       FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
       addFormField(JMBGFF, studOP.JMBG);
       
       FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 30, this);
       addFormField(prezStudFF, studOP.prezStud);
     
       FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 30, this);
       addFormField(imeStudFF, studOP.imeStud);
       
       // Sex is a plain text column here, whereas StudOPForm uses an M/Ž combo box.
       FormField spolFF = new TextFormField("F.spol", "Spol", "", 2, this);
       addFormField(spolFF, studOP.spol);
       
       FormField datRodjFF = new TextFormField("F.datRodj","Datum rođenja", "", 7, this);
       addFormField(datRodjFF, studOP.datRodj);
       
       FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj","Država", "", 3, this);
       addFormField(oznDrzavaRodjFF, studOP.oznDrzavaRodj);

       FormField postOznRodjFF = new TextFormField("F.postOznRodj","Pbr.", "", 9, this);
       addFormField(postOznRodjFF, studOP.postOznRodj);
       
       FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto","Naziv mjesta", "", 30, this);
       addFormField(mjestoNazMjestoFF, studOP.mjesto.nazMjesto);
       
       FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno visoko učilište", "", 4, this);
       addFormField(sifVUFF, studOP.sifVU);
       
       FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv nadležnog visokog učilišta", "", 30, this);
       addFormField(orgJedNazOrgJedFF, studOP.orgJed.nazOrgJed);

}
}
