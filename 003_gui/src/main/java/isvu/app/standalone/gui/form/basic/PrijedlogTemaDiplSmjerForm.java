/*
 * Builds a free-layout single-record form over one PrijedlogTemaDiplSmjerWrapper. The constructor
 * creates the wrapper, adds text fields for its own columns and for columns reached through its
 * orgJed, osoba, prijedlogTemaDipl and smjer relations, and then calls addToForm. The wrapper
 * reference is shared state: setDefaultFormFields reads its columns, so setDefaultWrapper must run
 * first or each addFormField call would dereference null. Fields are placed in the order they are
 * added, and each simpleLayoutAddNewline call ends a visual row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrijedlogTemaDiplSmjerWrapper;

public class PrijedlogTemaDiplSmjerForm extends FreeForm {

    /**
     * Typed reference to the wrapper that every form field is paired with. It is set in
     * setDefaultWrapper and also handed to setWrapper, so field setup can name columns directly.
     */
    protected PrijedlogTemaDiplSmjerWrapper prijedlogTemaDiplSmjer;

    /**
     * The order is fixed: wrapper first, then fields, then addToForm, which runs only once every
     * field has been registered.
     */
    public PrijedlogTemaDiplSmjerForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the call stores the typed reference and passes the same object to
        // the base form in one step.
        setWrapper(prijedlogTemaDiplSmjer = new PrijedlogTemaDiplSmjerWrapper());
        prijedlogTemaDiplSmjer.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
		
		// Each TextFormField here takes a field id prefixed with "F.", a label, an empty string, a
		// display width and this form as owner. Width 4 sizes a code field and width 30 sizes a
		// name field.
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, prijedlogTemaDiplSmjer.sifVU);

        // The empty label lets this name sit on the same row right after the code field; the row
        // ends only after it.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, prijedlogTemaDiplSmjer.orgJed.nazOrgJed);
        simpleLayoutAddNewline();

        // The person code, first name and last name share one row, because no newline is added
        // until after the third of these fields.
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
        addFormField(oznOsobaFF, prijedlogTemaDiplSmjer.oznOsoba);

        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 30, this);
        addFormField(osobaImeOsobaFF, prijedlogTemaDiplSmjer.osoba.imeOsoba);

        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 30, this);
        addFormField(osobaPrezOsobaFF, prijedlogTemaDiplSmjer.osoba.prezOsoba);
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, prijedlogTemaDiplSmjer.akGodina);
        simpleLayoutAddNewline();

        FormField rbrTemaFF = new TextFormField("F.rbrTema", "Redni broj teme", "", 2, this);
        addFormField(rbrTemaFF, prijedlogTemaDiplSmjer.rbrTema);
        simpleLayoutAddNewline();

        // From here on, each field is read through the prijedlogTemaDipl relation and is placed on
        // its own row.
        FormField prijedlogTemaDiplSifPredFF = new TextFormField("F.prijedlogTemaDiplSifPred", "Šifra predmeta", "", 4, this);
        addFormField(prijedlogTemaDiplSifPredFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.sifPred);
        simpleLayoutAddNewline();

        FormField prijedlogTemaDiplVrTemaFF = new TextFormField("F.prijedlogTemaDiplVrTema", "Vrsta teme", "", 2, this);
        addFormField(prijedlogTemaDiplVrTemaFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.vrTema);
        simpleLayoutAddNewline();

        FormField prijedlogTemaDiplDatOdobrTemaFF = new TextFormField("F.prijedlogTemaDiplDatOdobrTema", "Datum odobravanja teme", "", 7, this);
        addFormField(prijedlogTemaDiplDatOdobrTemaFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.datOdobrTema);
        simpleLayoutAddNewline();

        FormField prijedlogTemaDiplJMBAGFF = new TextFormField("F.prijedlogTemaDiplJMBAG", "JMBAG", "", 10, this);
        addFormField(prijedlogTemaDiplJMBAGFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.JMBAG);
        simpleLayoutAddNewline();

        FormField prijedlogTemaDiplDatDodjelaTemaFF = new TextFormField("F.prijedlogTemaDiplDatDodjelaTema", "Datum dodjele teme", "", 7, this);
        addFormField(prijedlogTemaDiplDatDodjelaTemaFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.datDodjelaTema);
        simpleLayoutAddNewline();

        FormField prijedlogTemaDiplSifSmjerFF = new TextFormField("F.prijedlogTemaDiplSifSmjer", "Šifra smjera", "", 4, this);
        addFormField(prijedlogTemaDiplSifSmjerFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.sifSmjer);
        simpleLayoutAddNewline();

        FormField prijedlogTemaDiplDatPredRadFF = new TextFormField("F.prijedlogTemaDiplDatPredRad", "Datum predavanja radnje", "", 7, this);
        addFormField(prijedlogTemaDiplDatPredRadFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.datPredRad);
        simpleLayoutAddNewline();

        FormField prijedlogTemaDiplSifOcjenaRadFF = new TextFormField("F.prijedlogTemaDiplSifOcjenaRad", "Ocjena radnje", "", 2, this);
        addFormField(prijedlogTemaDiplSifOcjenaRadFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.sifOcjenaRad);
        simpleLayoutAddNewline();

        FormField prijedlogTemaDiplDatOcjenaRadFF = new TextFormField("F.prijedlogTemaDiplDatOcjenaRad", "Datum ocjenjivanja radnje", "", 7, this);
        addFormField(prijedlogTemaDiplDatOcjenaRadFF, prijedlogTemaDiplSmjer.prijedlogTemaDipl.datOcjenaRad);
        simpleLayoutAddNewline();

        // sifSmjer appears twice, once through prijedlogTemaDipl and once as this wrapper's own
        // column. Their ids differ ("F.prijedlogTemaDiplSifSmjer" and "F.sifSmjer"), so lookups by
        // id can tell them apart.
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
        addFormField(sifSmjerFF, prijedlogTemaDiplSmjer.sifSmjer);
        simpleLayoutAddNewline();

        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
        addFormField(smjerNazSmjerFF, prijedlogTemaDiplSmjer.smjer.nazSmjer);
        simpleLayoutAddNewline();

    }

}
