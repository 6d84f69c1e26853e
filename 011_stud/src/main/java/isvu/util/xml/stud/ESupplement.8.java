package isvu.util.xml.stud;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SupplementSmjerVerzijaMLWrapper;
import isvu.db.wrapper.basic.SupplementSmjerVerzijaMLZnanjeWrapper;
import isvu.util.DataSourceServices;

import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ESupplement {

    /**
     * Builds the additional-data part of the supplement XML under tuple: the qualification, the
     * study requirements and results, the grading system, access to further study, regulated
     * profession, professional status and other sources. Most values are also passed to
     * ubaciSadrzajStavke under a key, with the study ordinal 1 or 2. The *2 parameters describe a
     * second study; when sifSmjerZadnji2 is null there is no second study. Throws CustomException
     * when no HKO level name exists for oznJezik.
     */
    public static void createSupplementDopunskiPodaciDocument(SupplementSmjerVerzijaMLWrapper supplementSmjerWrapper, Document document, Element tuple,
        CharField JMBAG, IntegerField sifVU, CharField paralelniStudij, CharField oznJezik, IntegerField sifSmjerZadnji,
        IntegerField sifStudijSupp, IntegerField rbrVerzija, IntegerField sifSmjerZadnji2, IntegerField sifStudijSupp2, IntegerField rbrVerzija2, DateField datumVerzijaPodataka)
        throws SQLException, CustomException {
        CharField predvidjenoTrajanje2 = new CharField();
        CharField pristupDaljnjemStudiju2 = new CharField();
        CharField pristupReguliranojProfesiji2 = new CharField();
        CharField profesionalniStatus2 = new CharField();
        CharField zahtjeviStudija2 = new CharField();
        CharField jeziciStudija2 = new CharField();
        CharField izdajeInstPravniStatusStud2 = new CharField();
        CharField izvodiInstPravniStatusStud2 = new CharField();
        CharField ostaleInfo2 = new CharField();
        CharField izdajeInstNazivNad = new CharField();
        LongvarcharField izdajeInstPravniStatusInstNad = new LongvarcharField();
        LongvarcharField izvodiInstNazivNad = new LongvarcharField();
        LongvarcharField izvodiInstPravniStatusInstNad = new LongvarcharField();
        CharField razinaKvalifikacijeNad = new CharField();
        CharField predvidjenoTrajanjeStudijaNad = new CharField();
        CharField potrebnaObrazovnaRazinaNad = new CharField();
        CharField nacinIzvodjenjaStudijaNad = new CharField();
        LongvarcharField sustavOcjenjivanjaNad = new LongvarcharField();
        LongvarcharField ostaliIzvoriNad = new LongvarcharField();
        CharField ostaleInfoNad = new CharField();
        // The procedure result is copied into these fields by position, so this order must match
        // the procedure's column order exactly. Reordering or inserting a field shifts every later
        // value into the wrong variable.
        WrapperField suppWfields[] = new WrapperField[] { predvidjenoTrajanje2, pristupDaljnjemStudiju2, pristupReguliranojProfesiji2,
                profesionalniStatus2, zahtjeviStudija2, jeziciStudija2, izdajeInstPravniStatusStud2,
                izvodiInstPravniStatusStud2, ostaleInfo2, izdajeInstNazivNad, izdajeInstPravniStatusInstNad,
                izvodiInstNazivNad, izvodiInstPravniStatusInstNad, razinaKvalifikacijeNad,
                predvidjenoTrajanjeStudijaNad, potrebnaObrazovnaRazinaNad, nacinIzvodjenjaStudijaNad,
                sustavOcjenjivanjaNad, ostaliIzvoriNad, ostaleInfoNad };
        SmallintField rbrStudij = new SmallintField();
        // for a two-subject study, the parent study's data replaces the institution and level data
        if (sifSmjerZadnji2.isNull() == false)  {
            // Runs only for a two-subject study. Otherwise every field in suppWfields stays as
            // newly constructed, and all "second study" blocks below rely on their blank-string
            // checks to stay silent.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSupplementDvopredmetniStudijZaXMLAll (" +
                    sifVU.getQuotedFormatted()+ ", " +
                    sifSmjerZadnji2.getQuotedFormatted()+ ", " +
                    sifStudijSupp2.getQuotedFormatted()+ ", " +
                    rbrVerzija2.getQuotedFormatted() + ", " +
                    oznJezik.getQuotedFormatted() + ", " +
                    datumVerzijaPodataka.getQuotedFormatted() + ")", suppWfields);
            supplementSmjerWrapper.izdajeInstNaziv.setValue(izdajeInstNazivNad);
            supplementSmjerWrapper.izdajeInstPravniStatusInst.setValue(izdajeInstPravniStatusInstNad.getValue());
            supplementSmjerWrapper.izvodiInstNaziv.setValue(izvodiInstNazivNad.getValue());
            supplementSmjerWrapper.izvodiInstPravniStatusInst.setValue(izvodiInstPravniStatusInstNad.getValue());
            supplementSmjerWrapper.potrebnaObrazovnaRazina.setValue(potrebnaObrazovnaRazinaNad);
            supplementSmjerWrapper.razinaKvalifikacije.setValue(razinaKvalifikacijeNad);
            supplementSmjerWrapper.nacinIzvodjenjaStudija.setValue(nacinIzvodjenjaStudijaNad);
            supplementSmjerWrapper.sustavOcjenjivanja.setValue(sustavOcjenjivanjaNad.getValue());
            supplementSmjerWrapper.ostaliIzvori.setValue(ostaliIzvoriNad.getValue());
            // For sifVU 130 the first study's duration is kept, and the parent's duration is
            // emitted separately as study 2 further below. For every other sifVU the parent's
            // duration replaces the first study's duration and no second duration is written.
            if (sifVU.getString().trim().equals("130") == false) supplementSmjerWrapper.predvidjenoTrajanjeStudija.setValue(predvidjenoTrajanjeStudijaNad);

        }
        // Child elements are appended in document order. Reordering these blocks changes the
        // element order in the output.
        Element elem = document.createElement("kvalifikacija");
        tuple.appendChild(elem);
        Element elem1 = document.createElement("izdajeInstitucija");
        elem.appendChild(elem1);

        // Character references are decoded before the value is written to XML and stored. The
        // decoded string is written back into the wrapper, so later reads of this field see the
        // decoded form.
        supplementSmjerWrapper.izdajeInstNaziv.setString(decodeCharReferences(supplementSmjerWrapper.izdajeInstNaziv.getString()));
        DataSourceServices.appendChildFromWrapperField(elem1, supplementSmjerWrapper.izdajeInstNaziv, "naziv", document);
        ubaciSadrzajStavke(33, "nazAdresaVUDodjeljuje", 1, supplementSmjerWrapper.izdajeInstNaziv.getQuotedFormattedForInsert(), null);

        supplementSmjerWrapper.izdajeInstPravniStatusInst.setString(decodeCharReferences(supplementSmjerWrapper.izdajeInstPravniStatusInst.getString()));
        DataSourceServices.appendChildFromWrapperField(elem1,
                supplementSmjerWrapper.izdajeInstPravniStatusInst, "pravniStatusInstitucija", document);
        ubaciSadrzajStavke(33, "akreditacijaVU", 1, supplementSmjerWrapper.izdajeInstPravniStatusInst.getQuotedFormattedForInsert(), null);

        Element elem2 = document.createElement("pravniStatusPoStudiju");
        elem1.appendChild(elem2);

        supplementSmjerWrapper.izdajeInstPravniStatusStud.setString(decodeCharReferences(supplementSmjerWrapper.izdajeInstPravniStatusStud.getString()));
        Element elem3 = document.createElement("pravniStatusStudij");
        elem2.appendChild(elem3);
        // rbrStudij is one shared field reused for every attribute, so it must be set immediately
        // before each append. Otherwise the previous block's ordinal leaks into the next element.
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
        DataSourceServices.appendTextFromWrapperField(elem3, supplementSmjerWrapper.izdajeInstPravniStatusStud, document);
        ubaciSadrzajStavke(33, "akreditacijaStudija", 1, supplementSmjerWrapper.izdajeInstPravniStatusStud.getQuotedFormattedForInsert(), null);

        // A second legal-status entry is written only when the second study supplied non-blank
        // text. It carries rbrStudij 2 and is stored under ordinal 2 beside the first.
        if (izdajeInstPravniStatusStud2.getString().trim().length() != 0) {
            elem3 = document.createElement("pravniStatusStudij");
            elem2.appendChild(elem3);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
            DataSourceServices.appendTextFromWrapperField(elem3,
                    izdajeInstPravniStatusStud2, document);
            ubaciSadrzajStavke(33, "akreditacijaStudija", 2, izdajeInstPravniStatusStud2.getQuotedFormattedForInsert(), null);
        }

        elem1 = document.createElement("izvodiInstitucija");
        elem.appendChild(elem1);
        // An empty name is replaced by "-" so the element is never empty. Decoding is applied only
        // to real text, never to the placeholder.
        if (supplementSmjerWrapper.izvodiInstNaziv.getString().trim().length() == 0) {
            supplementSmjerWrapper.izvodiInstNaziv.setString("-");
        } else {
            supplementSmjerWrapper.izvodiInstNaziv.setString(decodeCharReferences(supplementSmjerWrapper.izvodiInstNaziv.getString()));
        }
        DataSourceServices.appendChildFromWrapperField(elem1, supplementSmjerWrapper.izvodiInstNaziv, "naziv", document);
        ubaciSadrzajStavke(33, "nazAdresaVUIzvodjac", 1, supplementSmjerWrapper.izvodiInstNaziv.getQuotedFormattedForInsert(), null);

        // The same "-" placeholder rule as for the performing institution's name.
        if (supplementSmjerWrapper.izvodiInstPravniStatusInst.getString().trim().length() == 0) {
            supplementSmjerWrapper.izvodiInstPravniStatusInst.setString("-");
        } else {
            supplementSmjerWrapper.izvodiInstPravniStatusInst.setString(decodeCharReferences(supplementSmjerWrapper.izvodiInstPravniStatusInst.getString()));
        }
        DataSourceServices.appendChildFromWrapperField(elem1,
                supplementSmjerWrapper.izvodiInstPravniStatusInst, "pravniStatusInstitucija", document);

        elem2 = document.createElement("pravniStatusPoStudiju");
        elem1.appendChild(elem2);

        supplementSmjerWrapper.izvodiInstPravniStatusStud.setString(decodeCharReferences(supplementSmjerWrapper.izvodiInstPravniStatusStud.getString()));
        elem3 = document.createElement("pravniStatusStudij");
        elem2.appendChild(elem3);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
        DataSourceServices.appendTextFromWrapperField(elem3,
                supplementSmjerWrapper.izvodiInstPravniStatusStud, document);

        if (izvodiInstPravniStatusStud2.getString().trim().length() != 0) {
            elem3 = document.createElement("pravniStatusStudij");
            elem2.appendChild(elem3);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
            DataSourceServices.appendTextFromWrapperField(elem3,
                    izvodiInstPravniStatusStud2, document);
        }

        // The first study's languages are always written, even when empty. The second study's are
        // added only when non-blank.
        elem1 = document.createElement("jeziciPoStudijima");
        elem.appendChild(elem1);
        supplementSmjerWrapper.jeziciStudija.setString(decodeCharReferences(supplementSmjerWrapper.jeziciStudija.getString()));
        elem3 = document.createElement("jeziciStudija");
        elem1.appendChild(elem3);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
        DataSourceServices.appendChildFromWrapperField(elem3,
                supplementSmjerWrapper.jeziciStudija, "jezici", document);
        ubaciSadrzajStavke(33, "jezikIzvodjenja", 1, supplementSmjerWrapper.jeziciStudija.getQuotedFormattedForInsert(), null);


        if (jeziciStudija2.getString().trim().length() != 0) {
            elem3 = document.createElement("jeziciStudija");
            elem1.appendChild(elem3);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
            DataSourceServices.appendChildFromWrapperField(elem3, jeziciStudija2, "jezici", document);
            ubaciSadrzajStavke(33, "jezikIzvodjenja", 2, jeziciStudija2.getQuotedFormattedForInsert(), null);
        }

        supplementSmjerWrapper.razinaKvalifikacije.setString(decodeCharReferences(supplementSmjerWrapper.razinaKvalifikacije.getString()));
        DataSourceServices.appendChildFromWrapperField(elem,
                supplementSmjerWrapper.razinaKvalifikacije, document);
        ubaciSadrzajStavke(33, "razinaKvalifikacije", 1, supplementSmjerWrapper.razinaKvalifikacije.getQuotedFormattedForInsert(), null);

        // Preset to null so that an empty result is detectable. If the join finds no row, the
        // fields stay null and the check below throws.
        CharField cfNazRazinaHKO = new CharField();
        cfNazRazinaHKO.setNull();
        CharField cfOznRazinaHKO = new CharField();
        cfOznRazinaHKO.setNull();
        SmallintField ifSifRazinaEQF = new SmallintField();
        ifSifRazinaEQF.setNull();
        DbStatement.executeSelectIntoAndRelease("SELECT nazRazinaHKO, oznRazinaHKO, sifRazinaEQF " +
            "  FROM smjer, razStudijKat, razinaHKO, nazRazinaHKO" +
            " WHERE smjer.sifRazStudij =  razStudijKat.sifRazStudij " +
            "  AND razStudijKat.sifRazinaHKO = razinaHKO.sifRazinaHKO " +
            "  AND razinaHKO.sifRazinaHKO = nazRazinaHKO.sifRazinaHKO " +
            "  AND nazRazinaHKO.oznJezik = " + oznJezik.getQuotedFormatted() +
            "   AND smjer.sifVU = " + sifVU.getQuotedFormatted() +
            "   AND smjer.sifSmjer = " + supplementSmjerWrapper.sifSmjer.getQuotedFormatted(),
            new WrapperField[] { cfNazRazinaHKO, cfOznRazinaHKO, ifSifRazinaEQF});

        // Only the name is checked; a found row with a null code or EQF level still passes and is
        // emitted as is. The message is HTML and names the requested language.
        if (cfNazRazinaHKO.isNull()) {
            throw new CustomException("<html>Nije mogu\u0107e odrediti HKO razinu studija i/ili naziv HKO razine na jeziku <b>" +
                    oznJezik.getFormatted() + "</b>!</html>");
        }
        DataSourceServices.appendChildFromWrapperField(elem, cfNazRazinaHKO, "nazRazinaHKO", document);
        DataSourceServices.appendChildFromWrapperField(elem, cfOznRazinaHKO, "oznRazinaHKO", document);
        DataSourceServices.appendChildFromWrapperField(elem, ifSifRazinaEQF, "razinaEQF", document);
        ubaciSadrzajStavke(33, "oznRazinaHKO", 1, cfOznRazinaHKO.getQuotedFormattedForInsert(), null);
        ubaciSadrzajStavke(33, "nazRazinaHKO", 1, cfNazRazinaHKO.getQuotedFormattedForInsert(), 1);
        ubaciSadrzajStavke(33, "razinaEQF", 1, ifSifRazinaEQF.getQuotedFormattedForInsert(), 1);

        // This runs after the two-subject override, so the decoded value is the one chosen above:
        // the parent's duration or the first study's own.
        supplementSmjerWrapper.predvidjenoTrajanjeStudija.setString(decodeCharReferences(supplementSmjerWrapper.predvidjenoTrajanjeStudija.getString()));
        elem1 = document.createElement("predvidjenoTrajanjePoStudiju");
        elem.appendChild(elem1);
        elem3 = document.createElement("predvidjenoTrajanjeStudija");
        elem1.appendChild(elem3);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
        DataSourceServices.appendChildFromWrapperField(elem3,
                supplementSmjerWrapper.predvidjenoTrajanjeStudija, "predvidjenoTrajanje", document);
        ubaciSadrzajStavke(33, "trajanjeStudija", rbrStudij.getIntValue(), supplementSmjerWrapper.predvidjenoTrajanjeStudija.getQuotedFormattedForInsert(), null);

        // Asks the procedure for the next free ordinal for "other additional information" for this
        // student, institution, parallel study and language. Both ostaleInfo entries below are
        // numbered from it.
        SmallintField sljedeciRbr = new SmallintField();
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getRbrDodInfoSupp("+
                    JMBAG.getQuotedFormatted() + ", " +
                    sifVU.getQuotedFormatted() + ", " +
                    paralelniStudij.getQuotedFormatted() + ", " +
                    oznJezik.getQuotedFormatted() + ")",
                new WrapperField[] { sljedeciRbr });

        // The null test is deliberate. An empty but non-null text is still stored; unlike most
        // second-study values, it is not filtered by a blank check.
        if (supplementSmjerWrapper.ostaleInfo.isNull() == false) {
            ubaciSadrzajStavke(33, "ostaleDodatneInformacije", sljedeciRbr.getInteger(), supplementSmjerWrapper.ostaleInfo.getQuotedFormattedForInsert(), null);
        }
        if (ostaleInfo2.isNull() == false) {
            // Numbering continues from the next free ordinal returned by getRbrDodInfoSupp. If
            // that ordinal is 3 and both texts exist, the first is stored as 3 and the second as
            // 4. If only the second exists, it takes 3, so no gap is left.
            ubaciSadrzajStavke(33, "ostaleDodatneInformacije", (supplementSmjerWrapper.ostaleInfo.isNull()) ? sljedeciRbr.getInteger().intValue() : (sljedeciRbr.getInteger().intValue() + 1), ostaleInfo2.getQuotedFormattedForInsert(), null);
        }

        // The condition mirrors the sifVU 130 exception above. elem1 still points at
        // predvidjenoTrajanjePoStudiju because nothing between its creation and here reassigns it,
        // so the second duration lands beside the first. Moving code that reassigns elem1 above
        // this block would misplace it.
        if (sifVU.getString().trim().equals("130") && predvidjenoTrajanje2.getString().trim().length() != 0) {
            elem3 = document.createElement("predvidjenoTrajanjeStudija");
            elem1.appendChild(elem3);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem3, rbrStudij, "rbrStudij");
            DataSourceServices.appendChildFromWrapperField(elem3,
                    predvidjenoTrajanje2, "predvidjenoTrajanje", document);
            ubaciSadrzajStavke(33, "trajanjeStudija", rbrStudij.getIntValue(), predvidjenoTrajanje2.getQuotedFormattedForInsert(), null);
        }

        supplementSmjerWrapper.potrebnaObrazovnaRazina.setString(decodeCharReferences(supplementSmjerWrapper.potrebnaObrazovnaRazina.getString()));
        DataSourceServices.appendChildFromWrapperField(elem,
                supplementSmjerWrapper.potrebnaObrazovnaRazina, document);
        ubaciSadrzajStavke(33, "uvjetiZaPristup", 1, supplementSmjerWrapper.potrebnaObrazovnaRazina.getQuotedFormattedForInsert(), null);

        supplementSmjerWrapper.nacinIzvodjenjaStudija.setString(decodeCharReferences(supplementSmjerWrapper.nacinIzvodjenjaStudija.getString()));
        DataSourceServices.appendChildFromWrapperField(elem,
                supplementSmjerWrapper.nacinIzvodjenjaStudija, document);
        ubaciSadrzajStavke(33, "nacinIzvodjenja", 1, supplementSmjerWrapper.nacinIzvodjenjaStudija.getQuotedFormattedForInsert(), null);

        // Each study gets its own zahtjeviRezultatiStudija element. The first study's knowledge
        // groups go into stecenaZnanja inside it.
        elem = document.createElement("zahtjeviRezultatiStudijaPoStudiju");
        tuple.appendChild(elem);
        elem1 = document.createElement("zahtjeviRezultatiStudija");
        elem.appendChild(elem1);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
        addParaElements(elem1, document, "para", decodeCharReferences(supplementSmjerWrapper.zahtjeviStudija.getString()));
        ubaciSadrzajStavke(33, "nacinZavrsetkaStudija", rbrStudij.getIntValue(), supplementSmjerWrapper.zahtjeviStudija.getQuotedFormattedForInsert(), null);
        Element elem4= document.createElement("stecenaZnanja");
        elem1.appendChild(elem4);

        DbCursor dbcZnanje;
        RowWrapperExpandConstraint rwec;
        SupplementSmjerVerzijaMLZnanjeWrapper supplementSmjerVerzijaMLZnanje;

        dbcZnanje = new DbCursor();
        rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/supplementSmjerVerzijaMLZnanje");
        supplementSmjerVerzijaMLZnanje = new SupplementSmjerVerzijaMLZnanjeWrapper(rwec);
        // Knowledge groups are emitted in rbrGrupaZnanje order, which also fixes their order in
        // the XML.
        supplementSmjerVerzijaMLZnanje.setOrderBy(new WrapperField[] { supplementSmjerVerzijaMLZnanje.rbrGrupaZnanje });
        supplementSmjerVerzijaMLZnanje.clearQbeStrings();
        supplementSmjerVerzijaMLZnanje.sifVU.setQbeString(supplementSmjerWrapper.sifVU.getString());
        supplementSmjerVerzijaMLZnanje.sifSmjer.setQbeString(supplementSmjerWrapper.sifSmjer.getString());
        supplementSmjerVerzijaMLZnanje.rbrVerzija.setQbeString(supplementSmjerWrapper.rbrVerzija.getString());
        supplementSmjerVerzijaMLZnanje.oznJezik.setQbeString(supplementSmjerWrapper.oznJezik.getString());
        // The query is built from the QBE strings set above, so it is limited to this study's
        // sifVU, sifSmjer, rbrVerzija and oznJezik.
        dbcZnanje.openAndRelease(supplementSmjerVerzijaMLZnanje.
                getQBEManager().makeQuery(supplementSmjerVerzijaMLZnanje.
                getPrimKeyFieldsArray(), true), supplementSmjerVerzijaMLZnanje.getPrimKeyFieldsArray());

        Element elem5;
        // Rows are addressed 1-based, up to the row count. The cursor was opened on primary-key
        // fields only, so fetchRest is needed to load the name and description of each row before
        // they are read.
        for (int i = 1; i <= dbcZnanje.getRowCount(); i++) {
            dbcZnanje.fetchAbsolute(i);
            supplementSmjerVerzijaMLZnanje.fetchRest();
            elem5 = document.createElement("grupaZnanja");
            elem4.appendChild(elem5);

            supplementSmjerVerzijaMLZnanje.nazivGrupaZnanje.setString(decodeCharReferences(supplementSmjerVerzijaMLZnanje.nazivGrupaZnanje.getString()));
            DataSourceServices.appendChildFromWrapperField(elem5, supplementSmjerVerzijaMLZnanje.nazivGrupaZnanje,
                "nazivGrupeZnanja", document);
            addParaElements(elem5, document, "znanje",
                    decodeCharReferences(supplementSmjerVerzijaMLZnanje.opisGrupaZnanje.getString()));
        }

        if (zahtjeviStudija2.getString().trim().length() != 0) {

            // The second study's requirements and results, with their own knowledge groups, are
            // read directly for sifStudijSupp2 and rbrVerzija2 in the same language.
            Element elem7 = document.createElement("zahtjeviRezultatiStudija");
            elem.appendChild(elem7);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem7, rbrStudij, "rbrStudij");
            addParaElements(elem7, document, "para", decodeCharReferences(zahtjeviStudija2.getString()));
            ubaciSadrzajStavke(33, "nacinZavrsetkaStudija", rbrStudij.getIntValue(), zahtjeviStudija2.getQuotedFormattedForInsert(), null);

            IntegerField rbrGrupaZnanje = new IntegerField();
            CharField nazivGrupaZnanje = new CharField();
            CharField opisGrupaZnanje = new CharField();
            DbCursor dbcZnanje2 = new DbCursor();
            dbcZnanje2.openAndRelease("SELECT rbrGrupaZnanje " +
                "    , nazivGrupaZnanje " +
                "    , opisGrupaZnanje " +
                " FROM " + supplementSmjerVerzijaMLZnanje.getTableSelectName() + " supplementSmjerVerzijaMLZnanje " +
                "WHERE sifVU = " + sifVU.getQuotedFormatted() +
                "   AND sifSmjer = " + sifStudijSupp2.getQuotedFormatted() +
                "   AND rbrVerzija = " + rbrVerzija2.getQuotedFormatted() +
                "   AND oznJezik = " + oznJezik.getQuotedFormatted() +
                " ORDER BY rbrGrupaZnanje ASC",
                new WrapperField[] { rbrGrupaZnanje, nazivGrupaZnanje, opisGrupaZnanje });

            // The cursor is not row-counted here. A blank group name after the first fetch is
            // taken to mean there are no rows, so stecenaZnanja is created only when at least one
            // group exists. For the first study it is always created, even when empty. The
            // do/while emits the already-fetched first row before advancing.
            dbcZnanje2.fetchFirst();
            if (nazivGrupaZnanje.getString().trim().length() != 0) {
                elem4= document.createElement("stecenaZnanja");
                elem7.appendChild(elem4);
                do {
                    elem5 = document.createElement("grupaZnanja");
                    elem4.appendChild(elem5);
                    DataSourceServices.appendChildFromWrapperField(elem5, nazivGrupaZnanje,
                            "nazivGrupeZnanja", document);
                    addParaElements(elem5, document, "znanje",
                            decodeCharReferences(opisGrupaZnanje.getString()));
                } while (dbcZnanje2.fetchNext() == true);
            }
        }

        // The grading system has no per-study variant; only the value chosen above is emitted, so
        // for a two-subject study it is the parent's.
        elem= document.createElement("sustavOcjenjivanja");
        tuple.appendChild(elem);
        addParaElements(elem, document, "para", decodeCharReferences(supplementSmjerWrapper.sustavOcjenjivanja.getString()));
        ubaciSadrzajStavke(33, "sustavOcjenjivanja", 1, supplementSmjerWrapper.sustavOcjenjivanja.getQuotedFormattedForInsert(), null);

        elem = document.createElement("pristupDaljnjemStudijuPoStudiju");
        tuple.appendChild(elem);
        elem1 = document.createElement("pristupDaljnjemStudiju");
        elem.appendChild(elem1);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
        addParaElements(elem1, document, "para", decodeCharReferences(supplementSmjerWrapper.pristupDaljnjemStudiju.getString()));
        ubaciSadrzajStavke(33, "pristupDaljnjimRazinama", 1, supplementSmjerWrapper.pristupDaljnjemStudiju.getQuotedFormattedForInsert(), null);

        // Written as a second entry only when the second study supplied non-blank text.
        if (pristupDaljnjemStudiju2.getString().trim().length() != 0) {
            elem1 = document.createElement("pristupDaljnjemStudiju");
            elem.appendChild(elem1);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
            addParaElements(elem1, document, "para", decodeCharReferences(pristupDaljnjemStudiju2.getString()));
            ubaciSadrzajStavke(33, "pristupDaljnjimRazinama", 2, pristupDaljnjemStudiju2.getQuotedFormattedForInsert(), null);
        }

        elem = document.createElement("reguliranaProfesijaPoStudiju");
        tuple.appendChild(elem);
        elem1 = document.createElement("reguliranaProfesija");
        elem.appendChild(elem1);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
        addParaElements(elem1, document, "para", decodeCharReferences(supplementSmjerWrapper.pristupReguliranojProfesiji.getString()));
        ubaciSadrzajStavke(33, "pristupReguliranojProfesiji", 1, supplementSmjerWrapper.pristupReguliranojProfesiji.getQuotedFormattedForInsert(), null);

        // Written as a second entry only when the second study supplied non-blank text.
        if (pristupReguliranojProfesiji2.getString().trim().length() != 0) {
            elem1 = document.createElement("reguliranaProfesija");
            elem.appendChild(elem1);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
            addParaElements(elem1, document, "para", decodeCharReferences(pristupReguliranojProfesiji2.getString()));
            ubaciSadrzajStavke(33, "pristupReguliranojProfesiji", 2, pristupReguliranojProfesiji2.getQuotedFormattedForInsert(), null);
        }

        elem = document.createElement("profesionalniStatusPoStudiju");
        tuple.appendChild(elem);
        elem1 = document.createElement("profesionalniStatus");
        elem.appendChild(elem1);
        rbrStudij.setValue(1);
        DataSourceServices.appendAttributeFromWrapperField(elem1, rbrStudij, "rbrStudij");
        addParaElements(elem1, document, "para", decodeCharReferences(supplementSmjerWrapper.profesionalniStatus.getString()));
        ubaciSadrzajStavke(33, "profesionalniStatusTrzisteRada", 1, supplementSmjerWrapper.profesionalniStatus.getQuotedFormattedForInsert(), null);

        // Written as a second entry only when the second study supplied non-blank text.
        if (profesionalniStatus2.getString().trim().length() != 0) {
            elem2 = document.createElement("profesionalniStatus");
            elem.appendChild(elem2);
            rbrStudij.setValue(2);
            DataSourceServices.appendAttributeFromWrapperField(elem2, rbrStudij, "rbrStudij");
            addParaElements(elem2, document, "para", decodeCharReferences(profesionalniStatus2.getString()));
            ubaciSadrzajStavke(33, "profesionalniStatusTrzisteRada", 2, profesionalniStatus2.getQuotedFormattedForInsert(), null);
        }

        // Sources are split into izvor elements by addParaElements and stored once under ordinal
        // 1.
        elem = document.createElement("ostaliIzvori");
        tuple.appendChild(elem);
        addParaElements(elem, document, "izvor", decodeCharReferences(supplementSmjerWrapper.ostaliIzvori.getString()));
        ubaciSadrzajStavke(33, "izvoriDodatnihInformacija", 1, supplementSmjerWrapper.ostaliIzvori.getQuotedFormattedForInsert(), null);
    }

}
