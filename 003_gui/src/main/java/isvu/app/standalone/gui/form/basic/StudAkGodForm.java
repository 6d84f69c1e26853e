/*
 * Builds a free-layout form over one StudAkGodWrapper row, binding a text field to each of its
 * columns and to descriptive columns of related rows reached through it, such as
 * studAkGod.mjestoPreb.nazMjesto. The constructor fixes the call order: the wrapper and its expand
 * constraint are created and registered first, then the fields are created against the wrapper's
 * columns, then addToForm runs. Fields mostly sit one per row, grouped as the ...Preb and ...Stan
 * address blocks, the ...Majka, ...Otac and ...Uzdrz blocks, then oznBrak, health insurance and
 * sifVU, with two education code and name pairs closing the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudAkGodWrapper;

/**
 * Each field is tied to a wrapper column when it is created, so the form depends on the column
 * layout StudAkGodWrapper exposes, nested related wrappers included.
 */
public class StudAkGodForm extends FreeForm {

    /**
     * Stays null until setDefaultWrapper runs; setDefaultFormFields reads columns from it, so it
     * must be assigned first. Protected, so subclasses can reach the same wrapper.
     */
    protected StudAkGodWrapper studAkGod;

    public StudAkGodForm(FormFrame frame) {
        // The FreeForm constructor runs before this class's own setup, so studAkGod is still null
        // at that point.
        super(frame);

        // setup wrappers
        setDefaultWrapper();

        // setup form fields
        setDefaultFormFields();

        // place ui components into form
        addToForm();
    }

    /**
     * Setup wrapper for this form.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/studAkGod/mjestoPreb/*|/studAkGod/opcinaPreb/*|/studAkGod/mjestoStan/*|" +
                "/studAkGod/opcinaStan/*|/studAkGod/stud/*|" +
                "/studAkGod/orgJed/*|/studAkGod/strSpremaMajka/*|" +
                "/studAkGod/zanimanjeMajka/*|/studAkGod/polUZanMajka/*|" +
                "/studAkGod/strSpremaOtac/*|/studAkGod/zanimanjeOtac/*|" +
                "/studAkGod/polUZanOtac/*|/studAkGod/uzdrzavatelj/*|" +
                "/studAkGod/zanimanjeUzdrz/*|/studAkGod/polUZanUzdrz/*|" +
                "/studAkGod/statStan/*|" +
                "/studAkGod/zdravOsig/*");

        // Assigning the field here, not just a local, is what lets setDefaultFormFields bind to
        // studAkGod.JMBAG and the other columns.
        studAkGod = new StudAkGodWrapper(rwec);
        // Registers the wrapper before the ordering call, so the form and setDefaultOrderBy work
        // on the same object.
        setWrapper(studAkGod);
        studAkGod.setDefaultOrderBy();
    }

    /**
     * Setup form fields.
     */
    public void setDefaultFormFields() {
        // Field names are "F." plus the bound column's path with the dots removed, e.g.
        // studAkGod.mjestoPreb.nazMjesto becomes "F.mjestoPrebNazMjesto"; keep that pattern when
        // adding fields so names stay unique.
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, studAkGod.JMBAG);

        // Each simpleLayoutAddNewline ends the current row, so every field from here down to sifVU
        // gets a row of its own.
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
        addFormField(akGodinaFF, studAkGod.akGodina);

        simpleLayoutAddNewline();

        // The ...Preb block runs from here to datPrebOd. Its labels repeat in the ...Stan block
        // ("Država i mjesto", "Naziv mjesta", "Općina"), so only the field names and bound columns
        // tell the two blocks apart.
        FormField oznDrzavaPrebFF = new TextFormField("F.oznDrzavaPreb", "Država i mjesto", "", 3, this);
        addFormField(oznDrzavaPrebFF, studAkGod.oznDrzavaPreb);

        simpleLayoutAddNewline();

        FormField mjestoPrebNazMjestoFF = new TextFormField("F.mjestoPrebNazMjesto", "Naziv mjesta", "", 30, this);
        // Code columns such as oznDrzavaPreb live on studAkGod itself, while the matching
        // description comes from the related wrapper mjestoPreb, one of the paths listed in the
        // detach pattern.
        addFormField(mjestoPrebNazMjestoFF, studAkGod.mjestoPreb.nazMjesto);

        simpleLayoutAddNewline();

        FormField mjestoPrebSifZupanijaFF = new TextFormField("F.mjestoPrebSifZupanija", "Županija", "", 2, this);
        addFormField(mjestoPrebSifZupanijaFF, studAkGod.mjestoPreb.sifZupanija);

        simpleLayoutAddNewline();

        FormField postOznPrebFF = new TextFormField("F.postOznPreb", "", "", 9, this);
        addFormField(postOznPrebFF, studAkGod.postOznPreb);

        simpleLayoutAddNewline();

        FormField sifOpcinaPrebFF = new TextFormField("F.sifOpcinaPreb", "Općina", "", 4, this);
        addFormField(sifOpcinaPrebFF, studAkGod.sifOpcinaPreb);

        simpleLayoutAddNewline();

        FormField opcinaPrebNazOpcinaFF = new TextFormField("F.opcinaPrebNazOpcina", "Naziv općine", "", 30, this);
        addFormField(opcinaPrebNazOpcinaFF, studAkGod.opcinaPreb.nazOpcina);

        simpleLayoutAddNewline();

        FormField ulicaBrPrebFF = new TextFormField("F.ulicaBrPreb", "Ulica i broj", "", 30, this);
        addFormField(ulicaBrPrebFF, studAkGod.ulicaBrPreb);

        simpleLayoutAddNewline();

        FormField telPrebFF = new TextFormField("F.telPreb", "Tel.", "", 11, this);
        addFormField(telPrebFF, studAkGod.telPreb);

        simpleLayoutAddNewline();

        FormField datPrebOdFF = new TextFormField("F.datPrebOd", "Datum izdavanja potvrde o prebivalištu", "", 7, this);
        addFormField(datPrebOdFF, studAkGod.datPrebOd);

        simpleLayoutAddNewline();

        FormField sifStatStanFF = new TextFormField("F.sifStatStan", "Status stanovanja", "", 2, this);
        addFormField(sifStatStanFF, studAkGod.sifStatStan);

        simpleLayoutAddNewline();

        FormField statStanOpisStatStanFF = new TextFormField("F.statStanOpisStatStan", "Opis statusa stanovanja", "", 30, this);
        addFormField(statStanOpisStatStanFF, studAkGod.statStan.opisStatStan);

        simpleLayoutAddNewline();

        FormField oznDrzavaStanFF = new TextFormField("F.oznDrzavaStan", "Država i mjesto", "", 3, this);
        addFormField(oznDrzavaStanFF, studAkGod.oznDrzavaStan);

        simpleLayoutAddNewline();

        FormField mjestoStanNazMjestoFF = new TextFormField("F.mjestoStanNazMjesto", "Naziv mjesta", "", 30, this);
        addFormField(mjestoStanNazMjestoFF, studAkGod.mjestoStan.nazMjesto);

        simpleLayoutAddNewline();

        FormField mjestoStanSifZupanijaFF = new TextFormField("F.mjestoStanSifZupanija", "Županija", "", 2, this);
        addFormField(mjestoStanSifZupanijaFF, studAkGod.mjestoStan.sifZupanija);

        simpleLayoutAddNewline();

        FormField postOznStanFF = new TextFormField("F.postOznStan", "", "", 9, this);
        addFormField(postOznStanFF, studAkGod.postOznStan);

        simpleLayoutAddNewline();

        FormField sifOpcinaStanFF = new TextFormField("F.sifOpcinaStan", "Općina", "", 4, this);
        addFormField(sifOpcinaStanFF, studAkGod.sifOpcinaStan);

        simpleLayoutAddNewline();

        FormField opcinaStanNazOpcinaFF = new TextFormField("F.opcinaStanNazOpcina", "Naziv općine", "", 30, this);
        addFormField(opcinaStanNazOpcinaFF, studAkGod.opcinaStan.nazOpcina);

        simpleLayoutAddNewline();

        FormField ulicaBrStanFF = new TextFormField("F.ulicaBrStan", "Ulica i broj", "", 30, this);
        addFormField(ulicaBrStanFF, studAkGod.ulicaBrStan);

        simpleLayoutAddNewline();

        FormField telStanFF = new TextFormField("F.telStan", "Tel.", "", 11, this);
        addFormField(telStanFF, studAkGod.telStan);

        simpleLayoutAddNewline();

        // From here the ...Majka, ...Otac and ...Uzdrz blocks repeat the same code and description
        // pattern, each code column on studAkGod followed by the text from its own related
        // wrapper, so a change to one block usually has to be mirrored in the other two.
        FormField sifStrSpMajkaFF = new TextFormField("F.sifStrSpMajka", "Stručna sprema", "", 3, this);
        addFormField(sifStrSpMajkaFF, studAkGod.sifStrSpMajka);

        simpleLayoutAddNewline();

        FormField strSpremaMajkaKratStrSpremaFF = new TextFormField("F.strSpremaMajkaKratStrSprema", "Kratica stručne spreme", "", 8, this);
        addFormField(strSpremaMajkaKratStrSpremaFF, studAkGod.strSpremaMajka.kratStrSprema);

        simpleLayoutAddNewline();

        FormField strSpremaMajkaNazStrSpremaFF = new TextFormField("F.strSpremaMajkaNazStrSprema", "Naziv stručne spreme", "", 22, this);
        addFormField(strSpremaMajkaNazStrSpremaFF, studAkGod.strSpremaMajka.nazStrSprema);

        simpleLayoutAddNewline();

        FormField sifZanimanjeMajkaFF = new TextFormField("F.sifZanimanjeMajka", "Zanimanje", "", 2, this);
        addFormField(sifZanimanjeMajkaFF, studAkGod.sifZanimanjeMajka);

        simpleLayoutAddNewline();

        FormField zanimanjeMajkaOpisZanimanjeFF = new TextFormField("F.zanimanjeMajkaOpisZanimanje", "Opis zanimanja", "", 30, this);
        addFormField(zanimanjeMajkaOpisZanimanjeFF, studAkGod.zanimanjeMajka.opisZanimanje);

        simpleLayoutAddNewline();

        FormField sifPolUZanMajkaFF = new TextFormField("F.sifPolUZanMajka", "Položaj u zanimanju", "", 2, this);
        addFormField(sifPolUZanMajkaFF, studAkGod.sifPolUZanMajka);

        simpleLayoutAddNewline();

        FormField polUZanMajkaOpisPolUZanimanjuFF = new TextFormField("F.polUZanMajkaOpisPolUZanimanju", "Opis položaja u zanimanju", "", 30, this);
        addFormField(polUZanMajkaOpisPolUZanimanjuFF, studAkGod.polUZanMajka.opisPolUZanimanju);

        simpleLayoutAddNewline();

        FormField sifStrSpOtacFF = new TextFormField("F.sifStrSpOtac", "Stručna sprema", "", 3, this);
        addFormField(sifStrSpOtacFF, studAkGod.sifStrSpOtac);

        simpleLayoutAddNewline();

        FormField strSpremaOtacKratStrSpremaFF = new TextFormField("F.strSpremaOtacKratStrSprema", "Kratica stručne spreme", "", 8, this);
        addFormField(strSpremaOtacKratStrSpremaFF, studAkGod.strSpremaOtac.kratStrSprema);

        simpleLayoutAddNewline();

        FormField strSpremaOtacNazStrSpremaFF = new TextFormField("F.strSpremaOtacNazStrSprema", "Naziv stručne spreme", "", 22, this);
        addFormField(strSpremaOtacNazStrSpremaFF, studAkGod.strSpremaOtac.nazStrSprema);

        simpleLayoutAddNewline();

        FormField sifZanimanjeOtacFF = new TextFormField("F.sifZanimanjeOtac", "Zanimanje", "", 2, this);
        addFormField(sifZanimanjeOtacFF, studAkGod.sifZanimanjeOtac);

        simpleLayoutAddNewline();

        FormField zanimanjeOtacOpisZanimanjeFF = new TextFormField("F.zanimanjeOtacOpisZanimanje", "Opis zanimanja", "", 30, this);
        addFormField(zanimanjeOtacOpisZanimanjeFF, studAkGod.zanimanjeOtac.opisZanimanje);

        simpleLayoutAddNewline();

        FormField sifPolUZanOtacFF = new TextFormField("F.sifPolUZanOtac", "Položaj u zanimanju", "", 2, this);
        addFormField(sifPolUZanOtacFF, studAkGod.sifPolUZanOtac);

        simpleLayoutAddNewline();

        FormField polUZanOtacOpisPolUZanimanjuFF = new TextFormField("F.polUZanOtacOpisPolUZanimanju", "Opis položaja u zanimanju", "", 30, this);
        addFormField(polUZanOtacOpisPolUZanimanjuFF, studAkGod.polUZanOtac.opisPolUZanimanju);

        simpleLayoutAddNewline();

        // The ...Uzdrz block adds sifUzdrzavatelj and its description ahead of the zanimanje and
        // polUZan pairs, unlike the ...Majka and ...Otac blocks, which start with stručna sprema.
        FormField sifUzdrzavateljFF = new TextFormField("F.sifUzdrzavatelj", "Uzdržavatelj", "", 2, this);
        addFormField(sifUzdrzavateljFF, studAkGod.sifUzdrzavatelj);

        simpleLayoutAddNewline();

        FormField uzdrzavateljOpisUzdrzavateljFF = new TextFormField("F.uzdrzavateljOpisUzdrzavatelj", "Opis uzdržavatelja", "", 30, this);
        addFormField(uzdrzavateljOpisUzdrzavateljFF, studAkGod.uzdrzavatelj.opisUzdrzavatelj);

        simpleLayoutAddNewline();

        FormField sifZanimanjeUzdrzFF = new TextFormField("F.sifZanimanjeUzdrz", "Zanimanje", "", 2, this);
        addFormField(sifZanimanjeUzdrzFF, studAkGod.sifZanimanjeUzdrz);

        simpleLayoutAddNewline();

        FormField  zanimanjeUzdrzOpisZanimanjeFF = new TextFormField("F.zanimanjeUzdrzOpisZanimanje", "Opis zanimanja", "", 30, this);
        addFormField(zanimanjeUzdrzOpisZanimanjeFF, studAkGod.zanimanjeUzdrz.opisZanimanje);

        simpleLayoutAddNewline();

        FormField sifPolUZanUzdrzFF = new TextFormField("F.sifPolUZanUzdrz", "Položaj u zanimanju", "", 2, this);
        addFormField(sifPolUZanUzdrzFF, studAkGod.sifPolUZanUzdrz);

        simpleLayoutAddNewline();

        FormField polUZanUzdrzOpisPolUZanimanjuFF = new TextFormField("F.polUZanUzdrzOpisPolUZanimanju", "Opis položaja u zanimanju", "", 30, this);
        addFormField(polUZanUzdrzOpisPolUZanimanjuFF, studAkGod.polUZanUzdrz.opisPolUZanimanju);

        simpleLayoutAddNewline();

        // oznBrak has no related description field, unlike the code columns around it.
        FormField oznBrakFF = new TextFormField("F.oznBrak", "Bračno stanje", "", 2, this);
        addFormField(oznBrakFF, studAkGod.oznBrak);

        simpleLayoutAddNewline();

        FormField sifZdravOsigFF = new TextFormField("F.sifZdravOsig", "Zdravstveno osiguranje", "", 2, this);
        addFormField(sifZdravOsigFF, studAkGod.sifZdravOsig);

        simpleLayoutAddNewline();

        FormField zdravOsigOpisZdravOsigFF = new TextFormField("F.zdravOsigOpisZdravOsig", "Opis zdravstvenog osiguranja", "", 22, this);
        addFormField(zdravOsigOpisZdravOsigFF, studAkGod.zdravOsig.opisZdravOsig);

        simpleLayoutAddNewline();

        // sifVU is the last field in the one-field-per-row run.
        FormField sifVUFF = new TextFormField("F.sifVU", "Nadležno visoko učilište", "", 4, this);
        addFormField(sifVUFF, studAkGod.sifVU);

        // Two consecutive newlines leave an empty row that separates the education pairs below
        // from the rest of the form.
        simpleLayoutAddNewline();
        simpleLayoutAddNewline();

        FormField sifPostignutoObrazovanjeMajkaFF = new TextFormField("F.sifPostignutoObrazovanjeMajka", "Postignuto obrazovanje", "", 2, this);
        addFormField(sifPostignutoObrazovanjeMajkaFF, studAkGod.sifPostignutoObrazovanjeMajka);
        sifPostignutoObrazovanjeMajkaFF.setDefaultToolTip("Šifra postignutog obrazovanja");
        // Bound to studAkGod.postignutoObrazovanjeMajka, a related wrapper whose path does not
        // appear in the detach pattern built in setDefaultWrapper.
        FormField postignutoObrMajkaNazPostignutoObrFF = new TextFormField("F.postignutoObrMajkaNazPostignutoObr", "", "", 20, this);
        addFormField(postignutoObrMajkaNazPostignutoObrFF, studAkGod.postignutoObrazovanjeMajka.nazPostignutoObrazovanje);
        postignutoObrMajkaNazPostignutoObrFF.setDefaultToolTip("Opis postignutog obrazovanja");

        simpleLayoutAddNewline();

        // The empty label leaves this row without a caption, so it reads as a continuation of the
        // labelled row above; the code and name fields again share one row.
        FormField sifPostignutoObrazovanjeOtacFF = new TextFormField("F.sifPostignutoObrazovanjeOtac", "", "", 2, this);
        addFormField(sifPostignutoObrazovanjeOtacFF, studAkGod.sifPostignutoObrazovanjeOtac);
        sifPostignutoObrazovanjeOtacFF.setDefaultToolTip("Šifra postignutog obrazovanja");
        // The variable name differs in case from its field name string ("nazPostignutoObr" against
        // "NazPostignutoObr"); the string passed to the constructor is what names the field.
        FormField postignutoObrOtacnazPostignutoObrFF = new TextFormField("F.postignutoObrOtacNazPostignutoObr", "", "", 20, this);
        addFormField(postignutoObrOtacnazPostignutoObrFF, studAkGod.postignutoObrazovanjeOtac.nazPostignutoObrazovanje);
        // No newline after the last pair, so nothing further follows this row before addToForm
        // places the components.
        postignutoObrOtacnazPostignutoObrFF.setDefaultToolTip("Opis postignutog obrazovanja");
    }
}
