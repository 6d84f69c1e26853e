/*
 * Lays out a free form for one request to re-enrol a subject, placing each field on its own row.
 * The rows show the student's JMBAG, JMBG, code, surname and first name, then the responsible
 * institution, the subject, its delivery and teaching element, the academic year, semester,
 * re-enrolment date and number of missed exams. The constructor builds the wrapper before binding
 * fields, because setDefaultFormFields dereferences nested wrapper members such as studVU.stud and
 * izvPred. Student details are read through the studVU.stud path and the teaching element through
 * izvPred, while the remaining values sit on the request itself.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZahtjevPonUpPredWrapper;

/**
 * Klasa koja predstavlja pripadni obrazac kojim se opisuje
 * zahtjev za ponovni upis predmeta
 */
public class ZahtjevPonUpPredForm extends FreeForm
{
    /**
     * Assigned once in setDefaultWrapper; every binding in setDefaultFormFields goes through it.
     */
    protected ZahtjevPonUpPredWrapper zahtjevPonUpPred;

    public ZahtjevPonUpPredForm(FormFrame frame)
    {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper()
    {
        // Assigning inside the call keeps this field and the form's wrapper the same object, so
        // later bindings target the wrapper the form uses.
        setWrapper(zahtjevPonUpPred = new ZahtjevPonUpPredWrapper());
        zahtjevPonUpPred.setDefaultOrderBy();
    }

    public void setDefaultFormFields()
    {
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, zahtjevPonUpPred.JMBAG);
        // Every field is followed by a newline, so the form shows one field per row in the order
        // added here.
        simpleLayoutAddNewline();

        FormField studJMBGFF = new TextFormField("F.studJMBG", "JMBG", "", 10, this);
        addFormField(studJMBGFF, zahtjevPonUpPred.studVU.stud.JMBG);
        simpleLayoutAddNewline();

        FormField studSifStudFF = new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this);
        addFormField(studSifStudFF, zahtjevPonUpPred.studVU.stud.sifStud);
        simpleLayoutAddNewline();

        // This surname row has no label; the caption "Ime i prezime" sits on the first-name row
        // below it.
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 30, this);
        addFormField(studPrezStudFF, zahtjevPonUpPred.studVU.stud.prezStud);
        simpleLayoutAddNewline();

        FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this);
        addFormField(studImeStudFF, zahtjevPonUpPred.studVU.stud.imeStud);
        simpleLayoutAddNewline();

        FormField studSifVUFF = new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
        addFormField(studSifVUFF, zahtjevPonUpPred.sifVU);
        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, zahtjevPonUpPred.sifPred);
        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, zahtjevPonUpPred.rbrIzvedba);
        simpleLayoutAddNewline();

        FormField izvPredOznElUstNastFF = new TextFormField("F.izvPredOznElUstNast", "Predmet se izvodi u", "", 2, this);
        addFormField(izvPredOznElUstNastFF, zahtjevPonUpPred.izvPred.oznElUstNast);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina u kojoj student ponovo upisuje predmet", "", 4, this);
        addFormField(akGodinaFF, zahtjevPonUpPred.akGodina);
        simpleLayoutAddNewline();

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
        addFormField(rbrElUstNastFF, zahtjevPonUpPred.rbrElUstNast);
        simpleLayoutAddNewline();

        FormField datumUpisaFF = new TextFormField("F.datumUpisa", "Datum upisa predmeta ponovo", "", 7, this);
        addFormField(datumUpisaFF, zahtjevPonUpPred.datumUpisa);
        simpleLayoutAddNewline();

        FormField brojPropustIspitFF = new TextFormField("F.brojPropustIspit", "Broj propuštenih ispita", "", 2, this);
        addFormField(brojPropustIspitFF, zahtjevPonUpPred.brojPropustIspit);
        simpleLayoutAddNewline();
    }
}
