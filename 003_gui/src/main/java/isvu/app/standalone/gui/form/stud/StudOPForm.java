/*
 * Shows one student's personal data in a free form: identifiers, names, birth date and place, and
 * the responsible institution. Insert, edit and delete are refused at the root level. The
 * constructor creates the wrapper before the fields that bind to its columns, then lays them out.
 * beforeQuery and afterQueryCheck both act differently when the parent form is named "studVU".
 * There, no institution is prefilled, and at least one of five search conditions must be given
 * before the query proceeds.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudWrapper;
import isvu.db.wrapper.stud.StudOPWrapper;

import java.sql.SQLException;

public class StudOPForm extends FreeForm {

    private boolean is_first;
    /**
     * Anonymous subclass of StudOPWrapper kept here; every form field is bound to its columns.
     */
    protected StudOPWrapper studOP;

    public StudOPForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The detach pattern covers everything under orgJed and mjesto, the two related rows whose
        // name columns appear on the form.
        rwec.
                setDetachPattern("/studOP/orgJed/*|/studOP/mjesto/*");

        studOP = new StudOPWrapper(rwec) {
            // Separate StudWrapper kept by the anonymous subclass; only its JMBAG field is touched
            // here.
            RowWrapper stud = new StudWrapper();

            // Before locking, copies the formatted JMBAG of the current row into the stud
            // wrapper's JMBAG field, so that wrapper carries the same student key when super.lock
            // runs.
            public boolean lock() throws SQLException {
                stud.getWrapperField("JMBAG").setValue(JMBAG.getFormatted());
                return super.lock();
            }
        };
        setWrapper(studOP);
        studOP.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU",
                                              "Nadležno visoko učilište", "",
                5, this);
        addFormField(sifVUFF, studOP.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
         FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
                "", "", 38, this);
        addFormField(orgJedNazOrgJedFF,
                     studOP.orgJed.nazOrgJed);
               orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        // Each simpleLayoutAddNewline starts a new layout line. The lines hold, in order: the
        // institution; the JMBAG and name; the OIB; the JMBG with birth date and sex; then the
        // birth country and place.
        simpleLayoutAddNewline();
        FormField JMBAGFF = new TextFormField("F.JMBAG",
                                              "Student", "", 8, this);
        addFormField(JMBAGFF, studOP.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        FormField imeStudFF = new TextFormField("F.imeStud",
                "", "", 16, this);
        addFormField(imeStudFF, studOP.imeStud);
        imeStudFF.setDefaultToolTip("Ime");
        FormField prezStudFF = new TextFormField("F.prezStud",
                 "", "", 18, this);
        addFormField(prezStudFF, studOP.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");
        simpleLayoutAddNewline();
        
        FormField OIBFF = new TextFormField("F.OIB",
                                            "OIB", "", 10, this);
        addFormField(OIBFF, studOP.OIB);
        simpleLayoutAddNewline();
        FormField JMBGFF = new TextFormField("F.JMBG",
                                             "JMBG", "", 10, this);
        addFormField(JMBGFF, studOP.JMBG);
        simpleLayoutAddSpaces(5);
        FormField datRodjFF = new TextFormField("F.datRodj",
                "Datum rođenja", "", 7, this);
        addFormField(datRodjFF, studOP.datRodj);
        simpleLayoutAddSpaces(1);

        // The same array serves as both codes and labels, so "M" and "Ž" are shown as stored; "M"
        // is preset.
        String values[] = {"M", "Ž"};
        FormField spolFF = ComboBoxFormFieldFactory.
                createComboBoxFormField("F.spol", "Spol", "", 2, values, values,
                                        "M", false, this);

        addFormField(spolFF, studOP.spol);
        simpleLayoutAddNewline();
        FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj",
                "Država i mjesto rođenja", "",
                3, this);
        addFormField(oznDrzavaRodjFF, studOP.oznDrzavaRodj);
                oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

        FormField postOznRodjFF = new TextFormField("F.postOznRodj",
                "", "", 8, this);
        addFormField(postOznRodjFF, studOP.postOznRodj);
      postOznRodjFF.setDefaultToolTip("Poštanski broj mjesta");

        FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto",
                "", "", 20, this);
        addFormField(mjestoNazMjestoFF, studOP.mjesto.nazMjesto);
        mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");

    }

    public void beforeQuery() {
        // Under a parent form named "studVU", nothing is prefilled and focus goes to JMBG.
        // Otherwise the institution code and name come from Globals.temUstanova, wrapperToForm
        // shows them, and focus goes to JMBAG. For example, when the form is opened on its own,
        // the search starts with the current institution already filled in.
        if(getParentForm()!=null && getParentForm().getName().equals("studVU")) {
            moveFocus(getFormField("F.JMBG"));
        return;}
       else {
           setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
           setValue(getFormField("F.orgJedNazOrgJed"),
                    Globals.temUstanova.nazOrgJed);
           wrapperToForm();
           moveFocus(getFormField("F.JMBAG"));
       }
    }

    /**
     * Three labels are refused at the root level: edit, delete and insert, each compared with its
     * key hint. Any other label goes to the parent rule.
     */
    protected boolean isActionPermittedRoot(String s) {
        if (s.equals("Izmijeni (F9)") | s.equals("Obriši (F3)") |
            s.equals("Unesi (F8)")) {
            return false;
        }
        return super.isActionPermittedRoot(s);
    }

    protected boolean afterQueryCheck(){
        // Returns false and shows the message only when the form sits under "studVU" and all five
        // QBE strings are empty: JMBG, OIB, JMBAG, sifVU and the institution name. If any one of
        // them is filled, or the parent is different, it returns true. For example, entering only
        // an OIB under studVU lets the query go on.
        boolean retValue = true;
        if(getParentForm()!=null && getParentForm().getName().equals("studVU")&&
            getFormField("F.JMBG").getWrapperField().getQbeString().equals("")&&
            getFormField("F.OIB").getWrapperField().getQbeString().equals("")&&
            getFormField("F.JMBAG").getWrapperField().getQbeString().equals("")&&
            getFormField("F.sifVU").getWrapperField().getQbeString().equals("")&&
            getFormField("F.orgJedNazOrgJed").getWrapperField().getQbeString().equals("")) {
        
            MessageDialog.information("Potrebno je postaviti uvjet dohvata.");
            retValue = false;
        }
        return retValue;
    }
}
