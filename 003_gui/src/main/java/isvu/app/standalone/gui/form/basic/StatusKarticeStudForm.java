/*
 * Builds a free-layout form for a StatusKarticeStudWrapper row that shows the record's own columns
 * together with data reached through its nested wrappers. Student details come through
 * studVU.stud, and the status definition comes through statusKartice. The constructor creates the
 * wrapper before setDefaultFormFields, because each binding dereferences statusKarticeStud and its
 * nested members, and addToForm runs last. Every field is a TextFormField followed by a
 * simpleLayoutAddNewline call, and no fetch fields are set, unlike the list form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatusKarticeStudWrapper;

public class StatusKarticeStudForm extends FreeForm {
    
    protected StatusKarticeStudWrapper statusKarticeStud;

    public StatusKarticeStudForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(statusKarticeStud = new StatusKarticeStudWrapper());
        // Uses the wrapper's own default ordering, while StatusKarticeStudListaForm sets an
        // explicit three-field order.
        statusKarticeStud.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {

        // JMBAG
        FormField JMBAGFF =
            new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        // JMBAG is a column of the record itself, while the fields that follow, up to
        // sifNivoaPrava, are read from the nested student wrapper.
        addFormField(JMBAGFF, statusKarticeStud.JMBAG);
        simpleLayoutAddNewline();

        // studVU.stud.JMBG
        FormField studJMBGFF =
            new TextFormField("F.studJMBG", "JMBG", "", 10, this);
        // JMBG is reached through two nested levels, studVU and then stud, so both members must be
        // non-null on the wrapper or this line throws a NullPointerException.
        addFormField(studJMBGFF, statusKarticeStud.studVU.stud.JMBG);
        simpleLayoutAddNewline();

        // studVU.stud.sifStud
        FormField studSifStudFF =
            new TextFormField("F.studSifStud", "Šifra studenta", "", 4, this);
        addFormField(studSifStudFF, statusKarticeStud.studVU.stud.sifStud);
        simpleLayoutAddNewline();

        // studVU.stud.prezStud
        FormField studPrezStudFF =
            new TextFormField("F.studPrezStud", "", "", 30, this);
        // The label here is blank and the following imeStud field carries the combined name label,
        // yet each still gets its own newline call.
        addFormField(studPrezStudFF, statusKarticeStud.studVU.stud.prezStud);
        simpleLayoutAddNewline();

        // studVU.stud.imeStud
        FormField studImeStudFF =
            new TextFormField("F.studImeStud", "Ime i prezime", "", 30, this);
        addFormField(studImeStudFF, statusKarticeStud.studVU.stud.imeStud);
        simpleLayoutAddNewline();

        // studVU.stud.djevPrezime
        FormField studDjevPrezimeFF =
            new TextFormField("F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
        addFormField(studDjevPrezimeFF, statusKarticeStud.studVU.stud.djevPrezime);
        simpleLayoutAddNewline();

        // studVU.stud.spol
        FormField studSpolFF =
            new TextFormField("F.studSpol", "Spol", "", 2, this);
        addFormField(studSpolFF, statusKarticeStud.studVU.stud.spol);
        simpleLayoutAddNewline();

        // studVU.stud.datRodj
        FormField studDatRodjFF =
            new TextFormField("F.studDatRodj", "Datum rođenja", "", 7, this);
        // Date of birth is bound as a plain TextFormField with size argument 7, the same as JMBAG,
        // and no date-specific control is used.
        addFormField(studDatRodjFF, statusKarticeStud.studVU.stud.datRodj);
        simpleLayoutAddNewline();

        // studVU.stud.oznDrzavaRodj
        FormField studOznDrzavaRodjFF =
            new TextFormField("F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
        // The country field is labelled for both country and place of birth, while postOznRodj
        // below has a blank label, and each gets its own newline call.
        addFormField(studOznDrzavaRodjFF, statusKarticeStud.studVU.stud.oznDrzavaRodj);
        simpleLayoutAddNewline();

        // studVU.stud.postOznRodj
        FormField studPostOznRodjFF =
            new TextFormField("F.studPostOznRodj", "", "", 9, this);
        addFormField(studPostOznRodjFF, statusKarticeStud.studVU.stud.postOznRodj);
        simpleLayoutAddNewline();

        // studVU.stud.sifOpcinaRodj
        FormField studSifOpcinaRodjFF =
            new TextFormField("F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
        addFormField(studSifOpcinaRodjFF, statusKarticeStud.studVU.stud.sifOpcinaRodj);
        simpleLayoutAddNewline();

        // studVU.stud.sifNarod
        FormField studSifNarodFF =
            new TextFormField("F.studSifNarod", "Nacionalnost", "", 2, this);
        addFormField(studSifNarodFF, statusKarticeStud.studVU.stud.sifNarod);
        simpleLayoutAddNewline();

        // studVU.stud.sifSkola
        FormField studSifSkolaFF =
            new TextFormField("F.studSifSkola", "Završena srednja škola", "", 4, this);
        addFormField(studSifSkolaFF, statusKarticeStud.studVU.stud.sifSkola);
        simpleLayoutAddNewline();

        // studVU.stud.godZavSkola
        FormField studGodZavSkolaFF =
            new TextFormField("F.studGodZavSkola", "Godina završetka škole", "", 4, this);
        addFormField(studGodZavSkolaFF, statusKarticeStud.studVU.stud.godZavSkola);
        simpleLayoutAddNewline();

        // studVU.stud.sifStrukaZavSkola
        FormField studSifStrukaZavSkolaFF =
            new TextFormField("F.studSifStrukaZavSkola", "Struka", "", 2, this);
        addFormField(studSifStrukaZavSkolaFF, statusKarticeStud.studVU.stud.sifStrukaZavSkola);
        simpleLayoutAddNewline();

        // studVU.stud.sifProgIzobrazbe
        FormField studSifProgIzobrazbeFF =
            new TextFormField("F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
        addFormField(studSifProgIzobrazbeFF, statusKarticeStud.studVU.stud.sifProgIzobrazbe);
        simpleLayoutAddNewline();

        // studVU.stud.imeMajka
        FormField studImeMajkaFF =
            new TextFormField("F.studImeMajka", "Ime majke", "", 19, this);
        addFormField(studImeMajkaFF, statusKarticeStud.studVU.stud.imeMajka);
        simpleLayoutAddNewline();

        // studVU.stud.imeOtac
        FormField studImeOtacFF =
            new TextFormField("F.studImeOtac", "Ime oca", "", 19, this);
        addFormField(studImeOtacFF, statusKarticeStud.studVU.stud.imeOtac);
        simpleLayoutAddNewline();

        // studVU.stud.sifVU
        FormField studSifVUFF =
            new TextFormField("F.studSifVU", "Nadležno visoko učilište", "", 4, this);
        // This sifVU is read from the student wrapper, and the sifVU bound further down belongs to
        // the status record, so both are shown.
        addFormField(studSifVUFF, statusKarticeStud.studVU.stud.sifVU);
        simpleLayoutAddNewline();

        // studVU.stud.slobodanStud
        FormField studSlobodanStudFF =
            new TextFormField("F.studSlobodanStud", "Slobodan student", "", 2, this);
        addFormField(studSlobodanStudFF, statusKarticeStud.studVU.stud.slobodanStud);
        simpleLayoutAddNewline();

        // studVU.stud.sifNivoaPrava
        FormField studSifNivoaPravaFF =
            new TextFormField("F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this);
        // sifNivoaPrava is the last student field, and from here on the bindings return to the
        // record and its statusKartice wrapper.
        addFormField(studSifNivoaPravaFF, statusKarticeStud.studVU.stud.sifNivoaPrava);
        simpleLayoutAddNewline();

        // sifVU
        FormField sifVUFF =
            new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, statusKarticeStud.sifVU);
        simpleLayoutAddNewline();

        // sifStatusaKartice
        FormField sifStatusaKarticeFF =
            new TextFormField("F.sifStatusaKartice", "Status kartice", "", 2, this);
        // The status code is a column of the record itself, and the five fields after it read the
        // nested statusKartice wrapper: aktivna, level, name, SN, povecavaSaldo.
        addFormField(sifStatusaKarticeFF, statusKarticeStud.sifStatusaKartice);
        simpleLayoutAddNewline();
        
        // statusKartice.aktivna
        FormField statusKarticeAktivnaFF =
            new TextFormField("F.statusKarticeAktivna", "Aktivna kartica", "", 4, this);
        // Here aktivna is a plain TextFormField rather than the Ne/Da combo box of the status
        // forms, so its stored value appears as text without that mapping.
        addFormField(statusKarticeAktivnaFF, statusKarticeStud.statusKartice.aktivna);
        simpleLayoutAddNewline();
        
        // statusKartice.nivoStatusaKartice
        FormField statusKarticeNivoStatusaKarticeFF =
            new TextFormField("F.statusKarticeNivoStatusaKartice", "Nivo statusa kartice", "", 4, this);
        addFormField(statusKarticeNivoStatusaKarticeFF, statusKarticeStud.statusKartice.nivoStatusaKartice);
        simpleLayoutAddNewline();
        
        // statusKartice.nazStatusaKartice
        FormField statusKarticeNazStatusaKarticeFF =
            new TextFormField("F.statusKarticeNazStatusaKartice", "Naziv statusa kartice", "", 30, this);
        addFormField(statusKarticeNazStatusaKarticeFF, statusKarticeStud.statusKartice.nazStatusaKartice);
        simpleLayoutAddNewline();
        
        // statusKartice.SN
        FormField statusKarticeSNFF =
            new TextFormField("F.statusKarticeSN", "SN", "", 4, this);
        // Unlike StatusKarticeForm, SN and povecavaSaldo are added here without the extra false
        // argument.
        addFormField(statusKarticeSNFF, statusKarticeStud.statusKartice.SN);
        simpleLayoutAddNewline();
        
        // statusKartice.povecavaSaldo
        FormField statusKarticePovecavaSaldoFF =
            new TextFormField("F.statusKarticePovecavaSaldo", "Povećava saldo", "", 4, this);
        addFormField(statusKarticePovecavaSaldoFF, statusKarticeStud.statusKartice.povecavaSaldo);
        simpleLayoutAddNewline();

        // datValjanosti
        FormField datValjanostiFF =
            new TextFormField("F.datValjanosti", "Vrijedi do", "", 15, this);
        // The validity date gets size argument 15, against 10 in the list form.
        addFormField(datValjanostiFF, statusKarticeStud.datValjanosti);
        simpleLayoutAddNewline();
    }
    
}
