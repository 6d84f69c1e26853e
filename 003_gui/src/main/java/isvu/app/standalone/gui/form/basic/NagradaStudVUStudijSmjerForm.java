/*
 * Builds a form over a NagradaStudVUStudijSmjerWrapper and three wrappers reached through its
 * members (nagradaStudVU, studStudijVU and smjer). The constructor sets the order of work. First
 * the wrapper is created and registered. Then one text field is built for each of 38 wrapper
 * attributes and paired with that attribute. Last, addToForm is called. The wrapper instance is
 * the state shared between these steps, since every field binding reads an attribute from it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NagradaStudVUStudijSmjerWrapper;

/**
 * Only the choice of wrapper and the list of field bindings are defined here; all other form
 * behaviour comes from FreeForm.
 */
public class NagradaStudVUStudijSmjerForm extends FreeForm {

    /**
     * Same object that is passed to setWrapper, kept with its concrete type so
     * setDefaultFormFields can reach typed attributes such as JMBAG or smjer.nazSmjer. It is null
     * until setDefaultWrapper assigns it; being protected, subclasses can read it too.
     */
    protected NagradaStudVUStudijSmjerWrapper nagradaStudVUStudijSmjer;

    /**
     * The three calls must stay in this order. setDefaultFormFields dereferences
     * nagradaStudVUStudijSmjer, which is null before setDefaultWrapper assigns it, so swapping
     * them throws NullPointerException. addToForm runs only after all 38 addFormField calls. Both
     * setup methods are public and overridable and run from the constructor, so a subclass
     * override executes before that subclass's own field initializers.
     */
    public NagradaStudVUStudijSmjerForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Assigns the field and passes the same new instance to setWrapper in one expression, so the
     * field and the registered wrapper are one object. Calling this again later replaces the field
     * with a fresh wrapper, while fields bound earlier were given attributes of the previous
     * instance.
     */
    public void setDefaultWrapper() {
        setWrapper(nagradaStudVUStudijSmjer = new NagradaStudVUStudijSmjerWrapper());
        // Runs on the instance setWrapper has just received, so the default ordering is set before
        // setDefaultFormFields binds any attribute.
        nagradaStudVUStudijSmjer.setDefaultOrderBy();
    }

    /**
     * Each field is built as a TextFormField from a key string, a label, a second text, a number
     * and this form as owner. It is passed with its matching wrapper attribute to addFormField and
     * followed by simpleLayoutAddNewline. Keys follow one pattern: "F." plus the attribute path,
     * keeping the nested wrapper name and capitalizing the next name. For example,
     * studStudijVU.datPravaDo gives "F.studStudijVUDatPravaDo". To add, remove or reorder a field,
     * edit its three lines as a unit.
     */
    public void setDefaultFormFields() {

        // The first four fields, JMBAG through akGodinaNagrade, bind attributes of the wrapper
        // itself.
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, nagradaStudVUStudijSmjer.JMBAG);
        simpleLayoutAddNewline();

        FormField sifVrNagradaFF = new TextFormField("F.sifVrNagrada", "Vrsta nagrade", "", 4, this);
        addFormField(sifVrNagradaFF, nagradaStudVUStudijSmjer.sifVrNagrada);
        simpleLayoutAddNewline();

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, nagradaStudVUStudijSmjer.sifVU);
        simpleLayoutAddNewline();

        FormField akGodinaNagradeFF = new TextFormField("F.akGodinaNagrade", "Akademska godina za koju se dodjeljuje nagrada", "", 4, this);
        addFormField(akGodinaNagradeFF, nagradaStudVUStudijSmjer.akGodinaNagrade);
        simpleLayoutAddNewline();

        // The next three fields bind attributes under nagradaStudVU. The "F.nagradaStudVU" key
        // prefix keeps this field distinct from the top-level paralelniStudij field further down,
        // which has the same label.
        FormField nagradaStudVUParalelniStudijFF = new TextFormField("F.nagradaStudVUParalelniStudij", "Paralelni studij", "", 2, this);
        addFormField(nagradaStudVUParalelniStudijFF, nagradaStudVUStudijSmjer.nagradaStudVU.paralelniStudij);
        simpleLayoutAddNewline();

        FormField nagradaStudVUSifSmjerFF = new TextFormField("F.nagradaStudVUSifSmjer", "Element strukture studija", "", 4, this);
        addFormField(nagradaStudVUSifSmjerFF, nagradaStudVUStudijSmjer.nagradaStudVU.sifSmjer);
        simpleLayoutAddNewline();

        FormField nagradaStudVUDatumDodjelaFF = new TextFormField("F.nagradaStudVUDatumDodjela", "Datum dodjele nagrade", "", 7, this);
        addFormField(nagradaStudVUDatumDodjelaFF, nagradaStudVUStudijSmjer.nagradaStudVU.datumDodjela);
        simpleLayoutAddNewline();

        // This field has the same label, "Paralelni studij", as the nagradaStudVU field above. It
        // binds the wrapper's own paralelniStudij under key "F.paralelniStudij", so the two differ
        // only by key and binding.
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        addFormField(paralelniStudijFF, nagradaStudVUStudijSmjer.paralelniStudij);
        simpleLayoutAddNewline();

        // Ten fields follow, datPravaDo through rbrPrijavaRazred, each bound to an attribute of
        // studStudijVU.
        FormField studStudijVUDatPravaDoFF = new TextFormField("F.studStudijVUDatPravaDo", "Studentska prava na studiju do", "", 7, this);
        addFormField(studStudijVUDatPravaDoFF, nagradaStudVUStudijSmjer.studStudijVU.datPravaDo);
        simpleLayoutAddNewline();

        FormField studStudijVUOznGlavniStudijFF = new TextFormField("F.studStudijVUOznGlavniStudij", "Glavni studij", "", 2, this);
        addFormField(studStudijVUOznGlavniStudijFF, nagradaStudVUStudijSmjer.studStudijVU.oznGlavniStudij);
        simpleLayoutAddNewline();

        FormField studStudijVURazlogPrestanakPravaFF = new TextFormField("F.studStudijVURazlogPrestanakPrava", "Razlog prestanka prava na studiju", "", 1, this);
        addFormField(studStudijVURazlogPrestanakPravaFF, nagradaStudVUStudijSmjer.studStudijVU.razlogPrestanakPrava);
        simpleLayoutAddNewline();

        FormField studStudijVUOznTipIndeksFF = new TextFormField("F.studStudijVUOznTipIndeks", "Tip indeksa", "", 3, this);
        addFormField(studStudijVUOznTipIndeksFF, nagradaStudVUStudijSmjer.studStudijVU.oznTipIndeks);
        simpleLayoutAddNewline();

        FormField studStudijVUSifPosStatFF = new TextFormField("F.studStudijVUSifPosStat", "Šifra posebnog statusa", "", 2, this);
        addFormField(studStudijVUSifPosStatFF, nagradaStudVUStudijSmjer.studStudijVU.sifPosStat);
        simpleLayoutAddNewline();

        FormField studStudijVUKoristiPosStatFF = new TextFormField("F.studStudijVUKoristiPosStat", "Student koristi poseban status", "", 2, this);
        addFormField(studStudijVUKoristiPosStatFF, nagradaStudVUStudijSmjer.studStudijVU.koristiPosStat);
        simpleLayoutAddNewline();

        FormField studStudijVUAkGodinaRazredFF = new TextFormField("F.studStudijVUAkGodinaRazred", "Akademska godina razredbenog postupka", "", 4, this);
        addFormField(studStudijVUAkGodinaRazredFF, nagradaStudVUStudijSmjer.studStudijVU.akGodinaRazred);
        simpleLayoutAddNewline();

        FormField studStudijVURbrRokRazredFF = new TextFormField("F.studStudijVURbrRokRazred", "Redni broj razredbenog roka", "", 2, this);
        addFormField(studStudijVURbrRokRazredFF, nagradaStudVUStudijSmjer.studStudijVU.rbrRokRazred);
        simpleLayoutAddNewline();

        FormField studStudijVUSifSmjerRazredFF = new TextFormField("F.studStudijVUSifSmjerRazred", "El. strukture studija na razredbenom postupku", "", 4, this);
        addFormField(studStudijVUSifSmjerRazredFF, nagradaStudVUStudijSmjer.studStudijVU.sifSmjerRazred);
        simpleLayoutAddNewline();

        FormField studStudijVURbrPrijavaRazredFF = new TextFormField("F.studStudijVURbrPrijavaRazred", "Redni broj prijave na razredbenom postupku", "", 8, this);
        addFormField(studStudijVURbrPrijavaRazredFF, nagradaStudVUStudijSmjer.studStudijVU.rbrPrijavaRazred);
        simpleLayoutAddNewline();

        // This field binds the wrapper's own sifSmjer. Its label repeats the one on the
        // nagradaStudVU.sifSmjer field, and the two stay distinct through the keys "F.sifSmjer"
        // and "F.nagradaStudVUSifSmjer".
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 4, this);
        addFormField(sifSmjerFF, nagradaStudVUStudijSmjer.sifSmjer);
        simpleLayoutAddNewline();

        // The remaining 19 fields all bind attributes of smjer and use keys prefixed "F.smjer".
        FormField smjerKratSmjerFF = new TextFormField("F.smjerKratSmjer", "Kratica", "", 10, this);
        addFormField(smjerKratSmjerFF, nagradaStudVUStudijSmjer.smjer.kratSmjer);
        simpleLayoutAddNewline();

        FormField smjerSifTipSmjerFF = new TextFormField("F.smjerSifTipSmjer", "Tip", "", 2, this);
        addFormField(smjerSifTipSmjerFF, nagradaStudVUStudijSmjer.smjer.sifTipSmjer);
        simpleLayoutAddNewline();

        FormField smjerSifRazStudijFF = new TextFormField("F.smjerSifRazStudij", "Razina studija", "", 2, this);
        addFormField(smjerSifRazStudijFF, nagradaStudVUStudijSmjer.smjer.sifRazStudij);
        simpleLayoutAddNewline();

        FormField smjerNacinIzvedbeFF = new TextFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
        addFormField(smjerNacinIzvedbeFF, nagradaStudVUStudijSmjer.smjer.nacinIzvedbe);
        simpleLayoutAddNewline();

        FormField smjerSifNadSmjerFF = new TextFormField("F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
        addFormField(smjerSifNadSmjerFF, nagradaStudVUStudijSmjer.smjer.sifNadSmjer);
        simpleLayoutAddNewline();

        FormField smjerOznElUstNastFF = new TextFormField("F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
        addFormField(smjerOznElUstNastFF, nagradaStudVUStudijSmjer.smjer.oznElUstNast);
        simpleLayoutAddNewline();

        // Unlike most fields, this one and the next pass a non-empty second text argument
        // alongside the label.
        FormField smjerTrajeElUstNastFF = new TextFormField("F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
        addFormField(smjerTrajeElUstNastFF, nagradaStudVUStudijSmjer.smjer.trajeElUstNast);
        simpleLayoutAddNewline();

        FormField smjerBrElUpisPodFF = new TextFormField("F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
        addFormField(smjerBrElUpisPodFF, nagradaStudVUStudijSmjer.smjer.brElUpisPod);
        simpleLayoutAddNewline();

        FormField smjerSifStrucniNazivFF = new TextFormField("F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
        addFormField(smjerSifStrucniNazivFF, nagradaStudVUStudijSmjer.smjer.sifStrucniNaziv);
        simpleLayoutAddNewline();

        FormField smjerUpisParalelnogESSFF = new TextFormField("F.smjerUpisParalelnogESS", "", "", 2, this);
        addFormField(smjerUpisParalelnogESSFF, nagradaStudVUStudijSmjer.smjer.upisParalelnogESS);
        simpleLayoutAddNewline();

        FormField smjerAkGodinaOdFF = new TextFormField("F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
        addFormField(smjerAkGodinaOdFF, nagradaStudVUStudijSmjer.smjer.akGodinaOd);
        simpleLayoutAddNewline();

        FormField smjerAkGodinaDoFF = new TextFormField("F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
        addFormField(smjerAkGodinaDoFF, nagradaStudVUStudijSmjer.smjer.akGodinaDo);
        simpleLayoutAddNewline();

        FormField smjerIspisujeSeFF = new TextFormField("F.smjerIspisujeSe", "", "", 2, this);
        addFormField(smjerIspisujeSeFF, nagradaStudVUStudijSmjer.smjer.ispisujeSe);
        simpleLayoutAddNewline();

        FormField smjerPostojiDiplZavIspitFF = new TextFormField("F.smjerPostojiDiplZavIspit", "Završni rad", "", 2, this);
        addFormField(smjerPostojiDiplZavIspitFF, nagradaStudVUStudijSmjer.smjer.postojiDiplZavIspit);
        simpleLayoutAddNewline();

        FormField smjerZavUkupnoECTSBodFF = new TextFormField("F.smjerZavUkupnoECTSBod", "Ukupno ESCT bodova", "", 4, this);
        addFormField(smjerZavUkupnoECTSBodFF, nagradaStudVUStudijSmjer.smjer.zavUkupnoECTSBod);
        simpleLayoutAddNewline();

        FormField smjerZavECTSOdAkGodinaFF = new TextFormField("F.smjerZavECTSOdAkGodina", "", "", 4, this);
        addFormField(smjerZavECTSOdAkGodinaFF, nagradaStudVUStudijSmjer.smjer.zavECTSOdAkGodina);
        simpleLayoutAddNewline();

        FormField smjerNastavnikIndexFF = new TextFormField("F.smjerNastavnikIndex", "U indeksu se ispisuje nastavnik/Izvođač", "", 2, this);
        addFormField(smjerNastavnikIndexFF, nagradaStudVUStudijSmjer.smjer.nastavnikIndex);
        simpleLayoutAddNewline();

        FormField smjerModelStudijFF = new TextFormField("F.smjerModelStudij", "", "", 2, this);
        addFormField(smjerModelStudijFF, nagradaStudVUStudijSmjer.smjer.modelStudij);
        simpleLayoutAddNewline();

        // This is the only field whose number argument is 30; every other field passes a value
        // from 1 to 10.
        FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 30, this);
        addFormField(smjerNazSmjerFF, nagradaStudVUStudijSmjer.smjer.nazSmjer);
        simpleLayoutAddNewline();
    }
}
