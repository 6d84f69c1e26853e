/*
 * Shows students in a grid list form, with each student's place name and organizational-unit name
 * beside their codes. The constructor's order matters: setDefaultWrapper creates studOP and its
 * nested mjesto and orgJed wrappers. setDefaultFormFields then binds each grid field to a member
 * of those wrappers. addToForm comes last, once every field is registered.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.kontpracenje.StudOPWrapper;

/**
 * StudOPListaForm extends GridForm
 */
public class StudOPListaForm extends GridForm {

    /**
     * general Wrapper-object <br>
     * this is the alias for {@link #wrapper wrapper}.
     */
    protected StudOPWrapper studOP;

    /**
     * Constructor
     * @param frame FormFrame
     * @see GridForm#GridForm(hr.fer.zpm.app.standalone.gui.frame.FormFrame)
     */
    public StudOPListaForm(FormFrame frame) {
        super(frame);
        // Must run before setDefaultFormFields, because every addFormField call there reads
        // studOP, which stays null until this method assigns it.
        setDefaultWrapper();
        setDefaultFormFields();
        // Called only after both setup steps, so all twelve bound fields already exist when the
        // form is assembled.
        addToForm();
    }

    /**
     * Use Wrapper and database fields from database table into which the data
     * in {@link #wrapper wrapper} are inserted or updated.
     * @see #setDefaultFormFields
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern names exactly the orgJed and mjesto branches under studOP, the same two
        // nested wrappers listed in the fetch fields below.
        rwec.setDetachPattern("/studOP/orgJed/*|/studOP/mjesto/*");
        studOP = new StudOPWrapper(rwec);
        setWrapper(studOP);
        // Ordering is set on studOP only after it is built with the expand constraint, so it
        // applies to the wrapper the form actually uses.
        studOP.setDefaultOrderBy();
        // Includes both nested wrappers so the name columns bound to mjesto.nazMjesto and
        // orgJed.nazOrgJed have fetched values to display.
        setFetchFields(new Object[]{studOP, studOP.mjesto, studOP.orgJed});
    }

    /**
     * Use FormField and fields from Wrapper and display them in the Form.
     */
    public void setDefaultFormFields() {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, studOP.JMBAG);

        FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
        addFormField(JMBGFF, studOP.JMBG);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 30, this);
        addFormField(prezStudFF, studOP.prezStud);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 30, this);
        addFormField(imeStudFF, studOP.imeStud);

        FormField spolFF = new TextFormField("F.spol", "Spol", "", 2, this);
        addFormField(spolFF, studOP.spol);

        FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
        addFormField(datRodjFF, studOP.datRodj);

        FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država", "", 3, this);
        addFormField(oznDrzavaRodjFF, studOP.oznDrzavaRodj);

        FormField postOznRodjFF = new TextFormField("F.postOznRodj", "Pbr.", "", 9, this);
        addFormField(postOznRodjFF, studOP.postOznRodj);

        FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 30, this);
        // Unlike the fields above, this one binds to the nested place wrapper, so it relies on
        // mjesto being among the fetch fields.
        addFormField(mjestoNazMjestoFF, studOP.mjesto.nazMjesto);

        FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno visoko učilište", "", 4, this);
        addFormField(sifVUFF, studOP.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv nadležnog visokog učilišta", "", 30, this);
        // Shows the name for the sifVU code bound just above, read from the nested orgJed wrapper
        // rather than from studOP.
        addFormField(orgJedNazOrgJedFF, studOP.orgJed.nazOrgJed);

        FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa za nastavu", "", 10, this);
        addFormField(oznGrupaFF, studOP.oznGrupa);

    }

}
