/*
 * Shows re-enrolment requests for subjects as a grid with one row per request, joined with the
 * student's names, the subject's name and the name of the subject's organisational unit.
 * setDefaultWrapper fixes a four-key sort and the related rows to fetch, and setDefaultFormFields
 * binds the columns. The wrapper must therefore exist before the fields are bound, which is the
 * order the constructor keeps. The wrapper type here comes from the stud package, not the basic
 * one used by the single-record form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.ZahtjevPonUpPredWrapper;

/**
 * Klasa koja predstavlja pripadni obrazac (lista) kojim se opisuju
 * zahtjevi za ponovni upis predmeta
 */
public class ZahtjevPonUpPredListaForm extends GridForm
{
    protected ZahtjevPonUpPredWrapper zahtjevPonUpPred;

    public ZahtjevPonUpPredListaForm(FormFrame frame)
    {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper()
    {
        setWrapper(zahtjevPonUpPred = new ZahtjevPonUpPredWrapper());
        // Rows sort by institution code, then subject name, then student surname and first name.
        // For two requests at the same institution for the same subject, surname A comes before
        // surname B regardless of JMBAG.
        zahtjevPonUpPred.setOrderBy(
            new WrapperField[] {
                zahtjevPonUpPred.sifVU,
                zahtjevPonUpPred.pred.nazPred,
                zahtjevPonUpPred.studVU.stud.prezStud,
                zahtjevPonUpPred.studVU.stud.imeStud
            }
        );

        // Lists the related rows whose fields the columns read: the student's first name and
        // surname, the subject's name and the name of the subject's unit.
        setFetchFields(
            new Object[] {
                zahtjevPonUpPred,
                zahtjevPonUpPred.studVU.stud.imeStud,
                zahtjevPonUpPred.studVU.stud.prezStud,
                zahtjevPonUpPred.pred.orgJed.nazOrgJed,
                zahtjevPonUpPred.pred.nazPred
            }
        );
    }

    public void setDefaultFormFields()
    {
        FormField sifVUFF = new TextFormField("F.sifVU", "VU", "", 4, this);
        addFormField(sifVUFF, zahtjevPonUpPred.sifVU);

        // The "Naziv VU" column shows the name of the organisational unit attached to the subject,
        // reached through pred.orgJed rather than through the sifVU code in the column before it.
        FormField nazVUFF = new TextFormField("F.nazOrgJed", "Naziv VU", "", 39, this);
        addFormField(nazVUFF, zahtjevPonUpPred.pred.orgJed.nazOrgJed);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, zahtjevPonUpPred.JMBAG);

        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime", "", 30, this);
        addFormField(studPrezStudFF, zahtjevPonUpPred.studVU.stud.prezStud);

        FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime", "", 30, this);
        addFormField(studImeStudFF, zahtjevPonUpPred.studVU.stud.imeStud);

        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, zahtjevPonUpPred.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
        addFormField(nazPredFF, zahtjevPonUpPred.pred.nazPred);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, zahtjevPonUpPred.rbrIzvedba);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. god. ponovnog upisa predmeta", "", 4, this);
        addFormField(akGodinaFF, zahtjevPonUpPred.akGodina);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
        addFormField(rbrElUstNastFF, zahtjevPonUpPred.rbrElUstNast);

        FormField datumUpisaFF = new TextFormField("F.datumUpisa", "Datum ponovnog upisa predmeta", "", 7, this);
        addFormField(datumUpisaFF, zahtjevPonUpPred.datumUpisa);

        FormField brojPropustIspitFF = new TextFormField("F.brojPropustIspit", "Broj propuštenih ispita", "", 2, this);
        addFormField(brojPropustIspitFF, zahtjevPonUpPred.brojPropustIspit);
    }
}
