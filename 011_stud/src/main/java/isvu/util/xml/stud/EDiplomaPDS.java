/*
 * Builds the XML element for a diploma or certificate (root "svjedodzba") of a student's completed
 * study. Alongside it, ubaciSadrzajStavke inserts one row per data item into the temporary table
 * zavDokumSadrzajStavkaTemp, and the seal step fills zavDokumZahtjevPotpisnikTemp. The caller runs
 * init with the GUID, language, issue date and two DOM documents, then createSvjedodzbaElement
 * with two wrappers that must describe the same completion. That method sets the database default
 * language, builds the header, providers, student, completion and study-programme parts in a fixed
 * order, and restores the default language in a finally block. The parts share state through
 * fields: flags set by earlier parts steer later ones, and missing translations are collected into
 * xmlError, which makes createSvjedodzbaElement throw MultiLangXMLException once all parts are
 * built, while many other gaps throw CustomException with an HTML message at once.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper;
import isvu.db.wrapper.stud.ZagOrgJedEZavDokumWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.ZavrsetakStudijStudSmjerPDSWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EDiplomaPDS {


    /*
	 * Polje GUID je obavezno polje svjedodžbe/diplome.
	 */
    private CharField guid;
    /**
     * Filled in createSvjedodzbaElement only after both wrappers are found to agree on it; every
     * per-student query in the helpers reads the student identifier from here.
     */
    private CharField JMBAG;
	/*
	 * Podaci koji identificiraju zavrsetak studija (kljuc: JMBAG + sifVU + paralelniStudij).
	 */
    private IntegerField sifVU;
    /**
     * Final study element taken from the PDS wrapper; createSvjedodzbaElement throws if it is
     * null, because the header special case, the qualification calls, the study PPG and the list
     * of study elements all query by it.
     */
    private SmallintField sifSmjer;
    /**
     * Document language code. The value "hr" switches on the extra grammatical-case lookups
     * (locative, genitive, dative) throughout the class, and "en" only changes the joining word
     * chosen in replaceStrWithCommaAnd.
     */
    private CharField oznJezik;
    /**
     * Read from the completion wrapper after the agreement check and passed to every per-student
     * stored procedure together with JMBAG and sifVU.
     */
    private CharField paralelniStudij;
    /**
     * Gender code, not set by createSvjedodzbaElement but written by the student SELECT in
     * getStudentElement; getKvalifikacijeUzZavRadElement and getStudijskiProgramElement pass it to
     * their procedures, so the student part has to be built before them.
     */
    private CharField oznSpol;
    private SmallintField sifVrDokum;
    /**
     * Document title, filled by the getZavrsetakStudijaPDS call in getZavrsetakStudijaElement and
     * only then written as the nazivIsprave attribute of the root, which is why that attribute is
     * added after the completion part is built.
     */
    private CharField nazivIspraveZavrsetkaStudija = new CharField();
    /**
     * Issue date supplied by the caller. When it holds a value it wins over the document date from
     * the database in getZavrsetakStudijaElement, and when podaciNaDatumIzdavanja is true it also
     * becomes the data version date.
     */
    private DateField datumIzdavanjaByKorisnik;
    /**
     * Date against which the study level, qualification and other version-dependent study data are
     * read in getStudijskiProgramElement; set in createSvjedodzbaElement either to the completion
     * date or to the caller's issue date.
     */
    private DateField datumVerzijaPodataka;
	/*
	 * Datum zavrsetka studija.
	 */
    private DateField datumZavrsetakStudij;
    /**
     * Collector for values that lack a description (names of org units, places, countries). Its
     * root must exist before createSvjedodzbaElement runs, because that method throws as soon as
     * the root has any children.
     */
    private Document xmlError = null;
    /**
     * Owner document for every element created here; createSvjedodzbaElement returns the built
     * tree rather than attaching it to this document.
     */
    private Document xmlData = null;
	/*
	 * Ako je uneseno "true" datum verzije podataka se uzima prema datumu unosenog prilikom izdavanja dokumenta (diplome).
	 * Ako je uneseno "false" datum verzije podataka se uzima prema datumu zavrsetka studija.
	 */
    private boolean podaciNaDatumIzdavanja = false;
	/*
	 * Ako je uneseno "true" akademski naziv je student stekao izradom zavrsnog rada;
	 * ako je uneseno "false" akademski naziv NIJE stecen izradom zavrsnog rada.
	 * inicijalno je postavljeno na false i samo se prilikom dohvata zavrsnog rada/PPG-a postavlja na true.
	 */
    private boolean steceniNazivUzZavRad = false;
    /*
     * Ako je uneseno "true" znanstveno podrucje i polje (PPG) su navedeni u vezi sa zavrsnim radom;
     * ako je uneseno "false" PPG nije naveden uz zavrsni rad vec se uzima uz studij (smjer).
     * inicijalno je postavljeno na false i samo se prilikom dohvata zavrsnog rada/PPG-a postavlja na true.
     */
    private boolean ppgUzZavRad = false;

    /**
     * Set true by dohvatiUstanoveZaPecatUTemp when at least one seal row belongs to an institution
     * other than sifVU; only init sets it back to false.
     */
    private boolean visePecata = false;

    /**
     * Set true by getPotpisniciElement or dohvatiUstanoveZaPecatUTemp when the superior unit of
     * sifVU is 9996 and a signer or sealer row belongs to that unit; getSifVUIzdavanja then takes
     * 9996 as the issuing institution. Only init clears it.
     */
    private boolean nadOrgJedUniZgPotpisPecat = false;

    /**
     * These four maps are handed together to DataSourceServices.appendNotDescribedValueElement
     * each time a missing name is recorded, so they are shared by all parts of one document; init
     * replaces them with fresh maps.
     */
    private Map notDescribedValuesHashMap = new HashMap();
    private Map tablesHashMap = new HashMap();
    private Map columnsHashMap = new HashMap();
    private Map padezHashMap = new HashMap();

    /**
     * Root of the document being built. It must exist before the helpers run because
     * getZaglavljeElement adds the sifVU and sifUni attributes to it directly.
     */
    private Element svjedodzbaElement;
    /**
     * Element holding the joined name of all study elements. It is created as a side effect of
     * getSmjerovi and appended by getStudijskiProgramElement right after that call.
     */
    private Element puniNazivElement;

    /**
     * Prepares the object for one document: stores the two DOM documents, wraps guid and language
     * in CharFields, and gives every key field, date and collector map a fresh instance so nothing
     * carries over from a previous document. Must run before createSvjedodzbaElement, since the
     * flags that later parts switch to true are cleared only here.
     */
    public void init(String guid, String oznJezik, DateField datIzdByKorisnik, boolean podaciNaDatumIzdavanja,
                     Document xmlData, Document xmlError)
            throws SQLException, CustomException, MultiLangXMLException {

        this.xmlData = xmlData;
        this.xmlError = xmlError;
        this.oznJezik = new CharField();
        this.oznJezik.setValue(oznJezik);
        this.guid = new CharField();
        this.guid.setValue(guid);
        this.datumIzdavanjaByKorisnik = new DateField();
        // The field ends up referring to the caller's DateField object itself, so the date read
        // later is whatever that object holds at that moment.
        this.datumIzdavanjaByKorisnik = datIzdByKorisnik;
        this.podaciNaDatumIzdavanja = podaciNaDatumIzdavanja;
        this.notDescribedValuesHashMap = new HashMap();
        this.tablesHashMap = new HashMap();
        this.columnsHashMap = new HashMap();
        this.padezHashMap = new HashMap();
        this.JMBAG = new CharField();
        this.sifVU = new IntegerField();
        this.sifSmjer = new SmallintField();
        this.paralelniStudij = new CharField();
        this.oznSpol = new CharField();
        this.sifVrDokum = new SmallintField();
        this.datumVerzijaPodataka = new DateField();
        this.datumZavrsetakStudij = new DateField();
        // Reset here because steceniNazivUzZavRad and the two seal flags are only ever switched to
        // true elsewhere; without this, a second document would inherit the previous student's
        // thesis title, seal and signer decisions.
        steceniNazivUzZavRad = false;
        this.ppgUzZavRad = false;
        this.setVisePecata(false);
        this.setNadOrgJedUniZgPotpisPecat(false);

    }

    /**
     * Fills the key fields from the two wrappers, writes the first content rows, then builds the
     * parts under the document language and assembles them under the root. The order is needed:
     * the student part supplies oznSpol, and the completion part fills
     * nazivIspraveZavrsetkaStudija and sets the thesis and signer/seal flags. The study-programme
     * part reads all of these.
     */
    public Element createSvjedodzbaElement(ZavrsetakStudijStudWrapper wrapper,
                                           ZavrsetakStudijStudSmjerPDSWrapper smjerPDSwrapper)
            throws SQLException, CustomException, MultiLangXMLException {

        // Both wrappers must agree on JMBAG, sifVU and paralelniStudij, otherwise the extra PDS
        // data would describe a different completion than the one being printed.
        if (!(wrapper.JMBAG.getString().equals(smjerPDSwrapper.JMBAG.getString())
                && wrapper.sifVU.getIntValue() == smjerPDSwrapper.sifVU.getIntValue()
                && wrapper.paralelniStudij.getString().equals(smjerPDSwrapper.paralelniStudij.getString()))) {

            throw new CustomException(
                    "Dodatni podaci o završetku studija studenta ne odgovaraju završetku studija studenta (JMBAG " +
                            wrapper.JMBAG.getString() + ")");
        } else {
            // Keys are copied only after the agreement check, so on a mismatch the fields keep the
            // empty values given by init.
            JMBAG.setValue(wrapper.JMBAG);
            sifVU.setValue(wrapper.sifVU.getIntValue());
            paralelniStudij.setValue(wrapper.paralelniStudij);
            sifSmjer.setValue(smjerPDSwrapper.sifSmjer.getIntValue());
            // Example: with podaciNaDatumIzdavanja false the completion date from the wrapper is
            // used. With true the caller's issue date is used, and getStudijskiProgramElement then
            // reads study data valid on that date.
            if (!podaciNaDatumIzdavanja) {
                datumVerzijaPodataka.setValue(wrapper.datZavrsetakStudij.getDate());
            } else {
                datumVerzijaPodataka.setValue(this.datumIzdavanjaByKorisnik.getDate());
            }
            datumZavrsetakStudij.setValue(wrapper.datZavrsetakStudij.getDate());
            CharField vrstaIsprave = new CharField();
            // Only two document codes are accepted: 15 becomes "D" and 14 becomes "S", stored
            // under vrstaIsprave. Any other code stops generation before a single content row is
            // inserted.
            if (wrapper.sifVrDokum.getIntValue() == 15) {
                vrstaIsprave.setValue("D");
            } else if (wrapper.sifVrDokum.getIntValue() == 14) {
                vrstaIsprave.setValue("S");
            } else {
                throw new CustomException("Vrsta dokumenta nije niti diploma niti svjedodžba (student " +
                        JMBAG.getString() + ")");
            }

            // Checked after the key fields are set so the message can quote the JMBAG.
            if (sifSmjer.isNull()) {
                throw new CustomException("Nije moguće odrediti završni element studija za studenta " +
                        JMBAG.getString());
            }
            // These rows carry number 1 and no parent; the values are the quoted literals returned
            // by getQuotedFormattedForInsert.
            ubaciSadrzajStavke(32, "vrstaIsprave", 1, vrstaIsprave.getQuotedFormattedForInsert(), null);
            ubaciSadrzajStavke(32, "JMBAG", 1, this.JMBAG.getQuotedFormattedForInsert(), null);
            ubaciSadrzajStavke(32, "paralelniStudij", 1, this.paralelniStudij.getQuotedFormattedForInsert(), null);
            ubaciSadrzajStavke(32, "sifVUZavrsetak", 1, this.sifVU.getQuotedFormattedForInsert(), null);
            ubaciSadrzajStavke(32, "jezikDokum", 1, this.oznJezik.getQuotedFormattedForInsert(), null);

            Element zaglavljeElement = null;
            Element izvodjaciElement = null;
            Element studentElement = null;
            Element zavrsetakStudija = null;
            Element studijskiProgramElement = null;

            try {
                // Switches the database default language for all queries below; the finally block
                // resets it with setDefaultJezikDefault both on success and when a part throws.
                DbStatement.executeUpdateAndRelease(
                        "EXECUTE PROCEDURE setDefaultJezik(" + this.oznJezik.getQuotedFormatted() + ")");

                // Created first because the header and completion steps add attributes to this
                // element while they run.
                this.svjedodzbaElement = this.xmlData.createElement("svjedodzba");
                DataSourceServices.appendAttributeFromWrapperField(this.svjedodzbaElement, this.oznJezik, "lang");
                zaglavljeElement = this.getZaglavljeElement();
                izvodjaciElement = this.getIzvodjaciElement();
                studentElement = this.getStudentElement();
                zavrsetakStudija = this.getZavrsetakStudijaElement();
                DataSourceServices.appendAttributeFromWrapperField(this.svjedodzbaElement,
                        this.nazivIspraveZavrsetkaStudija, "nazivIsprave");
                // Must come after getStudentElement and getZavrsetakStudijaElement, because it
                // reads oznSpol, steceniNazivUzZavRad and ppgUzZavRad that those set.
                studijskiProgramElement = getStudijskiProgramElement();
            } catch (SQLException sqe) {
                throw sqe;
            } catch (CustomException ce) {
                throw ce;
            } finally {
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezikDefault()");
            }
            // Missing names were only recorded in xmlError while the parts were built; checking
            // here reports every gap from every part in one exception instead of stopping at the
            // first.
            if (xmlError.getDocumentElement().hasChildNodes()) {
                throw new MultiLangXMLException(xmlError);
            }

            // Children are attached only after the error check, so a run that fails leaves the
            // root without its parts.
            this.svjedodzbaElement.appendChild(zaglavljeElement);
            this.svjedodzbaElement.appendChild(izvodjaciElement);
            this.svjedodzbaElement.appendChild(studentElement);
            this.svjedodzbaElement.appendChild(zavrsetakStudija);
            this.svjedodzbaElement.appendChild(studijskiProgramElement);

            // GUID is added last, both as a child element and as a content row.
            DataSourceServices.appendChildFromWrapperField(this.svjedodzbaElement, this.guid, "GUID", this.xmlData);
            ubaciSadrzajStavke(32, "GUID", 1, this.guid.getQuotedFormattedForInsert(), null);

            return this.svjedodzbaElement;
        }

    }

    /**
     * Builds the institucijaZaNaslov header. For sifVU 251 with sifSmjer 1, 2, 5 or 6 it uses one
     * fixed org unit (9996). Otherwise it walks the rows of getZaglOrgJedEZavDokum and sorts each
     * into a university-level or institution-level entry. Institution-level entries need a
     * register code, a settlement id and a place name in the document language or the method
     * throws; a missing unit name is only recorded in xmlError.
     */
    private Element getZaglavljeElement() throws SQLException, CustomException {

        ZagOrgJedEZavDokumWrapper rw = new ZagOrgJedEZavDokumWrapper();
        // Attribute on the shared root, which is why createSvjedodzbaElement creates
        // svjedodzbaElement before calling this method.
        DataSourceServices.appendAttributeFromWrapperField(this.svjedodzbaElement, this.sifVU, "sifVU");

        Element zagOrgJed = this.xmlData.createElement("institucijaZaNaslov");

        // za sifVU 251 i smjerove 1, 2, 5 i 6 naslov se uzima iz yOrgJed sa sifOrgJed 9996
        if (this.sifVU.getIntValue() == 251 && (this.sifSmjer.getIntValue() == 1 || this.sifSmjer.getIntValue() == 2 ||
                this.sifSmjer.getIntValue() == 5 || this.sifSmjer.getIntValue() == 6)) {

            // The header unit is looked up by this fixed code rather than by sifVU, and is stored
            // under the sifVU/nazVU/sifVUUpisnik rows like an ordinary institution.
            rw.sifOrgJed.setValue(9996);
            DbStatement.executeSelectIntoAndRelease(
                    "SELECT nazOrgJed, sifUpisnikVU, oib " +
                            "  FROM yOrgJed " +
                            " WHERE sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(),
                    new WrapperField[]{rw.nazOrgJed, rw.sifUpisnikVU, rw.oib});

            // A missing register code stops generation at once, while a missing unit name is only
            // recorded in xmlError further down.
            if (rw.sifUpisnikVU.isNull()) {
                throw new CustomException(
                        "<html>Za visoko učilište sa šifrom <b>" + rw.sifOrgJed.getFormatted() + "</b><br>" +
                                "nije evidentirana šifra iz Upisnika visokih učilišta!</html>");
            }

            DataSourceServices.appendChildFromWrapperField(zagOrgJed, rw.nazOrgJed, "nazVU", this.xmlData);
            ubaciSadrzajStavke(32, "sifVU", 1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
            ubaciSadrzajStavke(32, "nazVU", 1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
            ubaciSadrzajStavke(32, "sifVUUpisnik", 1, rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);

            CharField nazNaseljeSjedisteVU = new CharField();
            CharField jedIdNaseljeSjedisteVU = new CharField();

            WrapperField[] wfieldsSjediste = {nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU};


            // Seat lookup with outer joins on place and place name, so the orgJed row is still
            // read when either is missing; the two null checks below turn those gaps into errors.
            // The place name is taken in the nominative ('no') of the document language.
            DbStatement.executeSelectIntoAndRelease(
                    "SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje " +
                            "  FROM orgJed, OUTER mjesto, OUTER nazMjesto " +
                            " WHERE orgJed.oznDrzava = mjesto.oznDrzava " +
                            "   AND orgJed.postOzn = mjesto.postOzn " +
                            "   AND orgJed.oznDrzava = nazMjesto.oznDrzava " +
                            "   AND orgJed.postOzn = nazMjesto.postOzn " +
                            "   AND nazMjesto.oznJezik = " + this.oznJezik.getQuotedFormatted() +
                            "   AND nazMjesto.oznPadez = 'no' " +
                            "   AND orgJed.sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(),
                    wfieldsSjediste);

            if (jedIdNaseljeSjedisteVU.isNull()) {
                throw new CustomException(
                        "<html>Za sjedište visokog učilišta nije evidentiran jedinstveni id naselja! </html>");
            }

            if (nazNaseljeSjedisteVU.isNull()) {
                throw new CustomException(
                        "<html>Za visoko učilište nedostaje naziv sjedišta <br>" +
                                "na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
            } else {
                // Both seat values are stored with parent 1, tying them to the first institution
                // entry.
                ubaciSadrzajStavke(32, "jedIdNaseljeSjedisteVU", 1, jedIdNaseljeSjedisteVU.
                        getQuotedFormattedForInsert(), 1);
                ubaciSadrzajStavke(32, "nazNaseljeSjedisteVU", 1, nazNaseljeSjedisteVU.
                        getQuotedFormattedForInsert(), 1);
                DataSourceServices.appendChildFromWrapperField(zagOrgJed, nazNaseljeSjedisteVU, "sjediste", this.xmlData);
            }

            // Recorded rather than thrown; createSvjedodzbaElement raises MultiLangXMLException
            // for all recorded gaps once the parts are built.
            if (rw.nazOrgJed.isNull()) {
                String keyColumnValues[] = new String[1];
                keyColumnValues[0] = rw.sifOrgJed.getFormatted();
                DataSourceServices.NotDescribedValue notDescribedValue =
                        new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "no",
                                new String[]{"sifOrgJed"}, keyColumnValues);
                DataSourceServices.appendNotDescribedValueElement(
                        this.tablesHashMap,
                        this.columnsHashMap,
                        this.padezHashMap,
                        this.xmlError, notDescribedValue,
                        this.notDescribedValuesHashMap);
            }

        } else {

            DbCursor dbc = new DbCursor();
            // Each fetched row overwrites the fields of rw, so every check and insert in the loop
            // body works on the current row only.
            dbc.openAndRelease("EXECUTE PROCEDURE getZaglOrgJedEZavDokum(" + this.sifVU.getQuotedFormatted() +
                            ", " + this.oznJezik.getQuotedFormatted() + ")",
                    new WrapperField[]{rw.sifOrgJed, rw.sifVrOrgJed, rw.nazOrgJed, rw.sifUpisnikVU, rw.oib});
            while (dbc.fetchNext()) {

                if (rw.sifOrgJed.getIntValue() == 1) continue; // org. jedinica sa sifrom 1 se ne ispisuje u zaglavlju
                // Every row that was not skipped needs a register code, whatever its kind.
                if (rw.sifUpisnikVU.isNull()) {
                    throw new CustomException(
                            "<html>Za visoko učilište sa šifrom <b>" + rw.sifOrgJed.getFormatted() + "</b><br>" +
                                    "nije evidentirana šifra iz Upisnika visokih učilišta!</html>");
                }

                // Kinds other than 1, 37 and 27 are written as an institution (nazVU) with its
                // seat; these three kinds go to the else branch and appear as a university name.
                if (!(rw.sifVrOrgJed.getIntValue() == 1 || rw.sifVrOrgJed.getIntValue() == 37 ||
                        rw.sifVrOrgJed.getIntValue() == 27)) {
                    DataSourceServices.appendChildFromWrapperField(zagOrgJed, rw.nazOrgJed, "nazVU", this.xmlData);
                    ubaciSadrzajStavke(32, "sifVU", 1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
                    ubaciSadrzajStavke(32, "nazVU", 1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
                    ubaciSadrzajStavke(32, "sifVUUpisnik", 1, rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);

                    CharField nazNaseljeSjedisteVU = new CharField();
                    CharField jedIdNaseljeSjedisteVU = new CharField();

                    WrapperField[] wfieldsSjediste = {nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU};


                    DbStatement.executeSelectIntoAndRelease(
                            "SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje " +
                                    "  FROM orgJed, OUTER mjesto, OUTER nazMjesto " +
                                    " WHERE orgJed.oznDrzava = mjesto.oznDrzava " +
                                    "   AND orgJed.postOzn = mjesto.postOzn " +
                                    "   AND orgJed.oznDrzava = nazMjesto.oznDrzava " +
                                    "   AND orgJed.postOzn = nazMjesto.postOzn " +
                                    "   AND nazMjesto.oznJezik = " + this.oznJezik.getQuotedFormatted() +
                                    "   AND nazMjesto.oznPadez = 'no' " +
                                    "   AND orgJed.sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(),
                            wfieldsSjediste);

                    if (jedIdNaseljeSjedisteVU.isNull()) {
                        throw new CustomException(
                                "<html>Za sjedište visokog učilišta nije evidentiran jedinstveni id naselja! </html>");
                    }

                    if (nazNaseljeSjedisteVU.isNull()) {
                        throw new CustomException(
                                "<html>Za visoko učilište nedostaje naziv sjedišta <br>" +
                                        "na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
                    } else {
                        ubaciSadrzajStavke(32, "jedIdNaseljeSjedisteVU", 1, jedIdNaseljeSjedisteVU.
                                getQuotedFormattedForInsert(), 1);
                        ubaciSadrzajStavke(32, "nazNaseljeSjedisteVU", 1, nazNaseljeSjedisteVU.
                                getQuotedFormattedForInsert(), 1);
                        DataSourceServices.appendChildFromWrapperField(zagOrgJed, nazNaseljeSjedisteVU, "sjediste", this.xmlData);
                    }

                } else {
                    // Every row of kind 1, 37 or 27 appears in the XML as nazSveuciliste and sets
                    // sifUni on the root; only the content rows differ below.
                    DataSourceServices.appendChildFromWrapperField(zagOrgJed, rw.nazOrgJed, "nazSveuciliste", this.xmlData);


                    DataSourceServices.appendAttributeFromWrapperField(this.svjedodzbaElement,
                            rw.sifOrgJed, "sifUni");

                    // Example: kind 1, or kind 27 whose code differs from sifVU, writes
                    // sifSveuciliste rows. Kind 37, or kind 27 whose code equals sifVU, is stored
                    // as the institution itself with sifVU/nazVU rows plus a seat, so such a unit
                    // shows as university in the XML but as institution in the stored rows.
                    if (!(rw.sifVrOrgJed.getIntValue() == 37 ||
                            (rw.sifVrOrgJed.getIntValue() == 27 && rw.sifOrgJed.getIntValue() == this.sifVU.getIntValue()))) {
                        ubaciSadrzajStavke(32, "sifSveuciliste", 1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
                        ubaciSadrzajStavke(32, "nazSveuciliste", 1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
                        ubaciSadrzajStavke(32, "sifSveucilisteUpisnik", 1, rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);
                    } else {
                        ubaciSadrzajStavke(32, "sifVU", 1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
                        ubaciSadrzajStavke(32, "nazVU", 1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
                        ubaciSadrzajStavke(32, "sifVUUpisnik", 1, rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);

                        CharField nazNaseljeSjedisteVU = new CharField();
                        CharField jedIdNaseljeSjedisteVU = new CharField();

                        WrapperField[] wfieldsSjediste = {nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU};


                        DbStatement.executeSelectIntoAndRelease(
                                "SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje " +
                                        "  FROM orgJed, OUTER mjesto, OUTER nazMjesto " +
                                        " WHERE orgJed.oznDrzava = mjesto.oznDrzava " +
                                        "   AND orgJed.postOzn = mjesto.postOzn " +
                                        "   AND orgJed.oznDrzava = nazMjesto.oznDrzava " +
                                        "   AND orgJed.postOzn = nazMjesto.postOzn " +
                                        "   AND nazMjesto.oznJezik = " + this.oznJezik.getQuotedFormatted() +
                                        "   AND nazMjesto.oznPadez = 'no' " +
                                        "   AND orgJed.sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(),
                                wfieldsSjediste);

                        if (jedIdNaseljeSjedisteVU.isNull()) {
                            throw new CustomException(
                                    "<html>Za sjedište visokog učilišta nije evidentiran jedinstveni id naselja! </html>");
                        }

                        if (nazNaseljeSjedisteVU.isNull()) {
                            throw new CustomException(
                                    "<html>Za visoko učilište nedostaje naziv sjedišta <br>" +
                                            "na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
                        } else {
                            ubaciSadrzajStavke(32, "jedIdNaseljeSjedisteVU", 1, jedIdNaseljeSjedisteVU.
                                    getQuotedFormattedForInsert(), 1);
                            ubaciSadrzajStavke(32, "nazNaseljeSjedisteVU", 1, nazNaseljeSjedisteVU.
                                    getQuotedFormattedForInsert(), 1);
                            DataSourceServices.appendChildFromWrapperField(zagOrgJed, nazNaseljeSjedisteVU, "sjediste", this.xmlData);
                        }

                    }

                }
                // Checked for every row that passed the skip, in either branch.
                if (rw.nazOrgJed.isNull()) {
                    String keyColumnValues[] = new String[1];
                    keyColumnValues[0] = rw.sifOrgJed.getFormatted();
                    DataSourceServices.NotDescribedValue notDescribedValue =
                            new DataSourceServices.NotDescribedValue("orgJed",
                                    "nazOrgJed",
                                    "nazOrgJed", "no",
                                    new String[]{"sifOrgJed"},
                                    keyColumnValues);
                    DataSourceServices.appendNotDescribedValueElement(
                            this.tablesHashMap,
                            this.columnsHashMap,
                            this.padezHashMap,
                            this.xmlError, notDescribedValue,
                            this.notDescribedValuesHashMap);
                }
            }
        }
        return zagOrgJed;
    }

    /**
     * Lists the institutions that deliver the study, from getIzvodjaciEZavDokum, one izvodjac
     * element per row. Each row needs a nominative name and a seat name, and for Croatian also a
     * locative name; when the row has a superior unit, the same holds for that unit's names. Any
     * gap throws CustomException naming the unit.
     */
    private Element getIzvodjaciElement() throws SQLException, CustomException {
        Element izvodjaciElement = this.xmlData.createElement("izvodjaci");
        IntegerField sifOrgJed = new IntegerField();
        sifOrgJed.setNull();
        IntegerField sifOrgJedUpisnik = new IntegerField();
        sifOrgJedUpisnik.setNull();
        SmallintField sifVrOrgJed = new SmallintField();
        sifVrOrgJed.setNull();
        CharField nazMjestoOrgJed = new CharField();
        nazMjestoOrgJed.setNull();
        CharField nazOrgJedNominativ = new CharField();
        nazOrgJedNominativ.setNull();
        CharField nazOrgJedLokativ = new CharField();
        nazOrgJedLokativ.setNull();
        IntegerField sifNadOrgJed = new IntegerField();
        sifNadOrgJed.setNull();
        IntegerField sifNadOrgJedUpisnik = new IntegerField();
        sifNadOrgJedUpisnik.setNull();
        CharField nazNadOrgJedNominativ = new CharField();
        nazNadOrgJedNominativ.setNull();
        CharField nazNadOrgJedLokativ = new CharField();
        nazNadOrgJedLokativ.setNull();

        // Row counter used both as the item number and as the parent number of the rows that
        // belong to the same provider. For example, the second provider writes
        // sifVUIzvodjacStudija 2 with no parent and nazVUIzvodjacStudija 2 with parent 2.
        int rbr = 0;
        DbCursor dbcIzv = new DbCursor();
        dbcIzv.openAndRelease(
                "EXECUTE PROCEDURE getIzvodjaciEZavDokum (" +
                        this.JMBAG.getQuotedFormatted() + ", " +
                        this.sifVU.getQuotedFormatted() + ", " +
                        this.paralelniStudij.getQuotedFormatted() + ", " +
                        this.oznJezik.getQuotedFormatted() + ", 'lo')",
                new WrapperField[]{sifOrgJed, sifOrgJedUpisnik, sifVrOrgJed, nazMjestoOrgJed,
                        nazOrgJedNominativ, nazOrgJedLokativ,
                        sifNadOrgJed, sifNadOrgJedUpisnik, nazNadOrgJedNominativ, nazNadOrgJedLokativ});

        // No provider at all is an error, since the XML part and its content rows would be empty.
        if (dbcIzv.getRowCount() == 0) {
            throw new CustomException(
                    "<html>Za završni/e element/e studentovog studija <br>(JMBAG <b>" + JMBAG.getFormatted() + "</b>, " +
                            "VU <b>" + sifVU.getFormatted() + "</b>, " +
                            "paralelni studij <b>" + paralelniStudij.getFormatted() + "</b>)<br>" +
                            "nisu evidentirani izvođači studija!</html>");
        } else {
            while (dbcIzv.fetchNext()) {

                // The nominative institution name and the seat name are required for every
                // language.
                if (nazOrgJedNominativ.isNull()) {
                    throw new CustomException(
                            "<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>" +
                                    "nedostaje naziv ustanove na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
                }
                // Locative names are demanded only for "hr"; for other languages a null locative
                // passes this check and is still handed to appendChildFromWrapperField below.
                if (this.oznJezik.getString().equals("hr") && nazOrgJedLokativ.isNull()) {
                    throw new CustomException(
                            "<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>" +
                                    "nedostaje naziv ustanove u lokativu na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
                }
                if (nazMjestoOrgJed.isNull()) {
                    throw new CustomException(
                            "<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>" +
                                    "nedostaje naziv sjedišta na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
                }
                if (!sifNadOrgJed.isNull()) {
                    if (nazNadOrgJedNominativ.isNull()) {
                        throw new CustomException(
                                "<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>" +
                                        "nedostaje naziv nadređene ustanove (šifra <b>" + sifNadOrgJed.getFormatted() + "</b>)" +
                                        " na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
                    }
                    if (this.oznJezik.getString().equals("hr") && nazNadOrgJedLokativ.isNull()) {
                        throw new CustomException(
                                "<html>Za izvođača studija (ustanovu sa šifrom <b>" + sifOrgJed.getFormatted() + "</b>) <br>" +
                                        "nedostaje naziv nadređene ustanove (šifra <b>" + sifNadOrgJed.getFormatted() + "</b>)" +
                                        " u lokativu na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
                    }
                }

                Element izvodjacElement = this.xmlData.createElement("izvodjac");
                izvodjaciElement.appendChild(izvodjacElement);
                rbr++;
                ubaciSadrzajStavke(32, "sifVUIzvodjacStudija", rbr, sifOrgJed.getQuotedFormattedForInsert(), null);
                // Register codes are optional: when null their row is skipped, and the numbers of
                // the provider's other rows stay the same.
                if (!sifOrgJedUpisnik.isNull()) {
                    ubaciSadrzajStavke(32, "sifVUUpisnikIzvodjacStudija", rbr, sifOrgJedUpisnik.getQuotedFormattedForInsert(), rbr);
                }
                ubaciSadrzajStavke(32, "nazVUIzvodjacStudija", rbr, nazOrgJedNominativ.getQuotedFormattedForInsert(), rbr);
                // University-level elements and rows appear only when the provider has a superior
                // unit.
                if (!sifNadOrgJed.isNull()) {
                    DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazNadOrgJedNominativ,
                            "nazSveuciliste", this.xmlData);
                    DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazNadOrgJedLokativ,
                            "nazSveucilisteLokativ", this.xmlData);
                    ubaciSadrzajStavke(32, "sifSveucilisteIzvodjacStudija", rbr, sifNadOrgJed.getQuotedFormattedForInsert(), rbr);
                    if (!sifNadOrgJedUpisnik.isNull()) {
                        ubaciSadrzajStavke(32, "sifSveucilisteUpisnikIzvodjacStudija", rbr, sifNadOrgJedUpisnik.getQuotedFormattedForInsert(), rbr);
                    }
                    ubaciSadrzajStavke(32, "nazSveucilisteIzvodjacStudija", rbr, nazNadOrgJedNominativ.getQuotedFormattedForInsert(), rbr);
                }
                DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazOrgJedNominativ,
                        "nazVU", this.xmlData);
                DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazOrgJedLokativ,
                        "nazVULokativ", this.xmlData);
                DataSourceServices.appendChildFromWrapperField(izvodjacElement, nazMjestoOrgJed,
                        "sjediste", this.xmlData);
                ubaciSadrzajStavke(32, "nazSjedisteVUIzvodjacStudija", rbr, nazMjestoOrgJed.getQuotedFormattedForInsert(), rbr);
            }
        }
        return izvodjaciElement;
    }

    /**
     * Reads the student's name, OIB, gender, birth date, birth place and country in one SELECT and
     * builds the student element. As a side effect it fills the oznSpol field, which later parts
     * pass to the qualification procedures. A missing postal code of the birth place throws,
     * whereas missing place or country names are recorded in xmlError.
     */
    private Element getStudentElement() throws SQLException, CustomException {

        CharField imeStud = new CharField();
        CharField prezStud = new CharField();
        CharField oib = new CharField();

        DateField datRodStud = new DateField();
        CharField postOznRodj = new CharField();
        CharField mjestoRodStud = new CharField();
        CharField mjestoRodStudNominativ = new CharField();
        CharField jedIdNaseljeRod = new CharField();
        CharField oznDrzavaRodj = new CharField();
        CharField drzavaRodStud = new CharField();
        // this.oznSpol is one of the target fields, so the SELECT writes the gender straight into
        // the shared field.
        WrapperField[] wfields = {imeStud, prezStud, oib, this.oznSpol, datRodStud,
                postOznRodj, mjestoRodStud, mjestoRodStudNominativ, jedIdNaseljeRod, oznDrzavaRodj, drzavaRodStud};

        String oznPadez = null;

        // The birth place for the XML is taken in the locative ('lo') for Croatian and the
        // nominative otherwise. The separate nazMjestoNominativ join always fetches the
        // nominative, which is what the content rows store.
        if (this.oznJezik.getString().equals("hr")) {
            oznPadez = "lo";
        } else {
            oznPadez = "no";
        }

        // All name tables are outer-joined, so the student row is read even when a translation is
        // missing; the missing names come back null and are handled below.
        DbStatement.executeSelectIntoAndRelease("SELECT stud.imeStud, stud.prezStud, " +
                "               stud.OIB, stud.spol, " +
                "               stud.datRodj, stud.postOznRodj, nazMjesto.nazMjesto, nazMjestoNominativ.nazMjesto, " +
                "               mjesto.jedIdNaselje, stud.oznDrzavaRodj, nazDrzava.nazDrzava          " +
                " FROM stud" +
                "   , OUTER mjesto" +
                "   , OUTER nazDrzava" +
                "   , OUTER nazMjesto" +
                "   , OUTER nazMjesto nazMjestoNominativ" +
                " WHERE stud.oznDrzavaRodj = nazDrzava.oznDrzava " +
                " AND stud.postOznRodj = mjesto.postOzn " +
                " AND stud.oznDrzavaRodj = mjesto.oznDrzava " +
                " AND stud.postOznRodj = nazMjesto.postOzn " +
                " AND stud.oznDrzavaRodj = nazMjesto.oznDrzava " +
                " AND stud.postOznRodj = nazMjestoNominativ.postOzn " +
                " AND stud.oznDrzavaRodj = nazMjestoNominativ.oznDrzava " +
                " AND stud.JMBAG =" + this.JMBAG.getQuotedFormatted() +
                " AND nazDrzava.oznJezik = " + this.oznJezik.getQuotedFormatted() +
                " AND nazMjesto.oznJezik = " + this.oznJezik.getQuotedFormatted() +
                " AND nazMjesto.oznPadez = '" + oznPadez + "' " +
                " AND nazMjestoNominativ.oznJezik = " + this.oznJezik.getQuotedFormatted() +
                " AND nazMjestoNominativ.oznPadez = 'no'",
                wfields);

        Element stud = this.xmlData.createElement("student");


        // Only the postal code is mandatory here; the place and country names, when null, are
        // recorded in xmlError further down instead of throwing.
        if (postOznRodj.isNull()) {
            throw new CustomException("<html>Studentu s JMBAGom <b>" + this.JMBAG.getFormatted() + "</b> <br>" +
                    "nije evidentirano mjesto rođenja!</html>");
        }
        DataSourceServices.appendChildFromWrapperField(stud, this.JMBAG, "JMBAG", this.xmlData);
        DataSourceServices.appendChildFromWrapperField(stud, imeStud, "imeStud", this.xmlData);
        ubaciSadrzajStavke(32, "prezStud", 1, prezStud.getQuotedFormattedForInsert(), 1);

        DataSourceServices.appendChildFromWrapperField(stud, prezStud, "prezStud", this.xmlData);
        ubaciSadrzajStavke(32, "imeStud", 1, imeStud.getQuotedFormattedForInsert(), 1);
        DataSourceServices.appendChildFromWrapperField(stud, oib, "oib", this.xmlData);
        ubaciSadrzajStavke(32, "OIB", 1, oib.getQuotedFormattedForInsert(), 1);
        DataSourceServices.appendChildFromWrapperField(stud, this.oznSpol, "spol", this.xmlData);
        ubaciSadrzajStavke(32, "spol", 1, this.oznSpol.getQuotedFormattedForInsert(), 1);


       // The birth date is written in words through ESupplement.getDugiOpisDatuma with case 'ge'
       // for Croatian and 'no' otherwise, while the stored row keeps the plain date value.
       oznPadez=this.oznJezik.getString().equals("hr")?"ge":"no";
        String finalDatDugiOpis=ESupplement.getDugiOpisDatuma(datRodStud,this.oznJezik.getString(),oznPadez);
        CharField dugiOpisDatuma = new CharField();
        dugiOpisDatuma.setValue(finalDatDugiOpis);
        DataSourceServices.appendChildFromWrapperField(stud, dugiOpisDatuma, "datRodStud", this.xmlData);
        ubaciSadrzajStavke(32, "datRodStud", 1, datRodStud.getQuotedFormattedForInsert(), 1);
        DataSourceServices.appendChildFromWrapperField(stud, mjestoRodStud, "mjestoRodStud", this.xmlData);
        ubaciSadrzajStavke(32, "nazMjestoRodStud", 1, mjestoRodStudNominativ.getQuotedFormattedForInsert(), 1);
        // No row is written when the birth place has no unique settlement id.
        if (!jedIdNaseljeRod.isNull()) {
            ubaciSadrzajStavke(32, "jedIdNaseljeMjestoRodStud", 1, jedIdNaseljeRod.getQuotedFormattedForInsert(), 1);
        }
        DataSourceServices.appendChildFromWrapperField(stud, drzavaRodStud, "drzavaRodStud", this.xmlData);
        ubaciSadrzajStavke(32, "oznDrzavaRodStud", 1, oznDrzavaRodj.getQuotedFormattedForInsert(), 1);
        ubaciSadrzajStavke(32, "nazDrzavaRodStud", 1, drzavaRodStud.getQuotedFormattedForInsert(), 1);

        // The recorded key is the postal code, and the case matches the one used in the SELECT
        // ('lo' for hr, 'no' otherwise), so the reported gap is exactly the name the XML needed.
        if (mjestoRodStud.isNull()) {
            String keyColumnValues[] = new String[1];
            keyColumnValues[0] = postOznRodj.getFormatted();
            DataSourceServices.NotDescribedValue notDescribedValue =
                    new DataSourceServices.NotDescribedValue("mjesto", "nazMjesto", "nazMjesto",
                            this.oznJezik.getString().equals("hr") ? "lo" : "no",
                            new String[]{"postOzn"}, keyColumnValues);
            DataSourceServices.appendNotDescribedValueElement(this.tablesHashMap,
                    this.columnsHashMap, this.padezHashMap, xmlError,
                    notDescribedValue, this.notDescribedValuesHashMap);
        }

        if (drzavaRodStud.isNull()) {
            String keyColumnValues[] = new String[1];
            keyColumnValues[0] = oznDrzavaRodj.getFormatted();
            DataSourceServices.NotDescribedValue notDescribedValue =
                    new DataSourceServices.NotDescribedValue("drzava", "nazDrzava", "nazDrzava", "no",
                            new String[]{"oznDrzava"}, keyColumnValues);
            DataSourceServices.appendNotDescribedValueElement(this.tablesHashMap,
                    this.columnsHashMap, this.padezHashMap, xmlError,
                    notDescribedValue, this.notDescribedValuesHashMap);
        }

        return stud;
    }

    /**
     * Builds zavrsetakStudija from one getZavrsetakStudijaPDS call: document number, completion
     * and issue dates in words, honours, signers, issuing place, dean, total ECTS and, when the
     * student has a thesis topic, the thesis with its PPG, qualification, defence date and
     * mentors. It also fills nazivIspraveZavrsetkaStudija. Through its helpers it writes the seal
     * rows and sets visePecata, nadOrgJedUniZgPotpisPecat, ppgUzZavRad and steceniNazivUzZavRad.
     */
    private Element getZavrsetakStudijaElement() throws SQLException, CustomException {

        DateField datumPocetkaStudija = new DateField();
        DateField datumDovrsetkaStudija = new DateField();

        CharField nazCumLaude = new CharField();
        CharField latNazCumLaude = new CharField();
        CharField brojIspraveZavrsetkaStudija = new CharField();

        DateField datDokumZavStudij = new DateField();

        SmallintField sifPDSTema = new SmallintField();
        CharField naslovTema = new CharField();
        CharField naslovTemaZaIspis = new CharField();
        CharField naslovTemaIzvorniJezik = new CharField();
        CharField naslovTemaZaIspisIzvorniJezik = new CharField();
        CharField oznJezikRad = new CharField();
        DateField datumObrane = new DateField();

        CharField kratOcjenaObrane = new CharField();
        DecimalField osvojeniECTSObrana = new DecimalField();
        osvojeniECTSObrana.setDigits(4);
        osvojeniECTSObrana.setDecimals(1);
        osvojeniECTSObrana.setFormat("##0.#");


        // nazivIspraveZavrsetkaStudija in the target list is the object field, so this call also
        // sets the document title that createSvjedodzbaElement puts on the root afterwards.
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getZavrsetakStudijaPDS ("
                        + this.JMBAG.getQuotedFormatted() + ", "
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.paralelniStudij.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ")",
                new WrapperField[]{datumPocetkaStudija, datumDovrsetkaStudija, nazCumLaude, latNazCumLaude,
                        brojIspraveZavrsetkaStudija, nazivIspraveZavrsetkaStudija, datDokumZavStudij, sifPDSTema,
                        naslovTema, naslovTemaZaIspis, naslovTemaIzvorniJezik,
                        naslovTemaZaIspisIzvorniJezik, oznJezikRad, datumObrane,
                        kratOcjenaObrane, osvojeniECTSObrana});

        Element zavrsetakStudija = this.xmlData.createElement("zavrsetakStudija");
        DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, brojIspraveZavrsetkaStudija,
                "brojIspraveZavrsetkaStudija", this.xmlData);
        ubaciSadrzajStavke(32, "jedinstveniBrojIsprave", 1, brojIspraveZavrsetkaStudija.getQuotedFormattedForInsert(), null);
        String oznPadez=this.oznJezik.getString().equals("hr")?"ge":"no";
        String finalDatDugiOpis=ESupplement.getDugiOpisDatuma(datumDovrsetkaStudija,this.oznJezik.getString(),oznPadez);
        CharField dugiOpisDatuma=new CharField();
        dugiOpisDatuma.setValue(finalDatDugiOpis);
        ubaciSadrzajStavke(32, "datumZavStud", 1, datumDovrsetkaStudija.getQuotedFormattedForInsert(), null);
        DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, dugiOpisDatuma, "datumDovrsetkaStudija", this.xmlData);
        DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, nazCumLaude, "nazCumLaude", this.xmlData);
        DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, latNazCumLaude, "latNazCumLaude", this.xmlData);
        // The issue date is the caller's date when it holds a value, otherwise the document date
        // from the procedure. Example: if the caller passes a null-valued DateField,
        // datDokumZavStudij is used for the text, the stored row, the signers, the seals and the
        // dean lookup.
        DateField di=!this.datumIzdavanjaByKorisnik.isNull()?this.datumIzdavanjaByKorisnik:datDokumZavStudij;

        String finalDatIzdavanjaDugiOpis=ESupplement.getDugiOpisDatuma(di,this.oznJezik.getString(),oznPadez);
        CharField dugiOpisDatumaIzdavanja=new CharField();
        dugiOpisDatumaIzdavanja.setValue(finalDatIzdavanjaDugiOpis);
        DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, dugiOpisDatumaIzdavanja,
                "datumIzdavanjaDokumenta", this.xmlData);
        ubaciSadrzajStavke(32, "datumIzdavanjaDokum", 1, di.getQuotedFormattedForInsert(), null);

        // Signers and seals are read before getSifVUIzdavanja because both can set
        // nadOrgJedUniZgPotpisPecat, which decides the issuing institution.
        Element potpisnici = this.getPotpisniciElement(di);
        this.dohvatiUstanoveZaPecatUTemp(di);

        CharField nazMjestoOrgJedNom = new CharField();
        nazMjestoOrgJedNom.setNull();
        CharField nazMjestoOrgJedLok = new CharField();
        nazMjestoOrgJedLok.setNull();
        CharField postOzn = new CharField();
        postOzn.setNull();
        CharField oznDrzava = new CharField();
        oznDrzava.setNull();
        CharField jedIdNaselje = new CharField();
        jedIdNaselje.setNull();

        IntegerField sifVUIzdavanja = new IntegerField();
        sifVUIzdavanja.setNull();

        // Replaces the null-initialised local with the field returned, holding either sifVU or
        // 9996.
        sifVUIzdavanja = this.getSifVUIzdavanja(this.sifVU);

        // Outer join to mjesto: the org unit row is read even when no place matches, leaving
        // jedIdNaselje null, which the check below reports.
        DbStatement.executeSelectIntoAndRelease("SELECT orgJed.postOzn, orgJed.oznDrzava, mjesto.jedIdNaselje " +
                        " FROM orgJed, OUTER mjesto " +
                        "WHERE orgJed.postOzn = mjesto.postOzn " +
                        "  AND orgJed.oznDrzava = mjesto.oznDrzava " +
                        "  AND orgJed.sifOrgJed = " + sifVUIzdavanja.getQuotedFormatted(),
                new WrapperField[]{postOzn, oznDrzava, jedIdNaselje});
        if (postOzn.isNull()) {
            throw new CustomException(
                    "<html>Za visoko učilište koje izdaje dokument (VU <b>" + sifVUIzdavanja.getString() + "</b>) <br>" +
                            "nije evidentirano sjedište! </html>");
        }
        if (jedIdNaselje.isNull()) {
            throw new CustomException(
                    "<html>Za sjedište visokog učilišta koje izdaje dokument (VU <b>" + sifVUIzdavanja.getString() + "</b>) <br>" +
                            "nije evidentiran jedinstveni id naselja! </html>");
        }

        DbStatement.executeSelectIntoAndRelease("SELECT nazMjesto " +
                        " FROM nazMjesto" +
                        " WHERE  oznPadez = 'no' " +
                        " AND oznJezik = " + this.oznJezik.getQuotedFormatted() +
                        " AND postOzn = " + postOzn.getQuotedFormatted() +
                        " AND oznDrzava = " + oznDrzava.getQuotedFormatted(),
                new WrapperField[]{nazMjestoOrgJedNom});
        if (nazMjestoOrgJedNom.isNull()) {
            throw new CustomException(
                    "<html>Za sjedište (<b>" + oznDrzava.getString() + "-" + postOzn.getString() + "</b>)" +
                            " visokog učilišta koje izdaje dokument (VU <b>" + sifVUIzdavanja.getString() + "</b>) <br>" +
                            "nije evidentiran naziv mjesta u nominativu na jeziku <b>" + this.oznJezik.getString() + "</b>! </html>");
        }


        // Croatian needs the locative too, and the locative is what goes into the XML; other
        // languages use the nominative. The stored row always holds the nominative.
        if (this.oznJezik.getString().equals("hr")) {
            DbStatement.executeSelectIntoAndRelease("SELECT nazMjesto " +
                            " FROM nazMjesto" +
                            " WHERE  oznPadez = 'lo' " +
                            " AND oznJezik = " + this.oznJezik.getQuotedFormatted() +
                            " AND postOzn = " + postOzn.getQuotedFormatted() +
                            " AND oznDrzava = " + oznDrzava.getQuotedFormatted(),
                    new WrapperField[]{nazMjestoOrgJedLok});
            if (nazMjestoOrgJedLok.isNull()) {
                throw new CustomException(
                        "<html>Za sjedište (<b>" + oznDrzava.getString() + "-" + postOzn.getString() + "</b>)" +
                                " visokog učilišta koje izdaje dokument (VU <b>" + sifVUIzdavanja.getString() + "</b>) <br>" +
                                "nije evidentiran naziv mjesta u lokativu na jeziku <b>" + this.oznJezik.getString() + "</b>! </html>");
            }
        }
        if (this.oznJezik.getString().equals("hr")) {
            DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, nazMjestoOrgJedLok, "nazMjestoVU", this.xmlData);
        } else {
            DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, nazMjestoOrgJedNom, "nazMjestoVU", this.xmlData);
        }
        ubaciSadrzajStavke(32, "jedIdNaseljeIzdavanjaDokum", 1, jedIdNaselje.getQuotedFormattedForInsert(), null);
        ubaciSadrzajStavke(32, "nazivNaseljaIzdavanjaDokum", 1, nazMjestoOrgJedNom.getQuotedFormattedForInsert(), 1);

        CharField dekan = new CharField();
        // The dean is the holder of duty 1 at sifVU whose period contains the issue date di,
        // formatted with title by getOsobaTitula. Unlike the seat values, the result is not
        // checked for null before it is appended.
        DbStatement.executeSelectIntoAndRelease("SELECT getOsobaTitula(obavljaduznost.oznOsoba, obavljaDuznost.sifVU, 0 ,0) " +
                        " FROM  obavljaduznost " +
                        " WHERE obavljaduznost.sifVU = " + this.sifVU.getQuotedFormatted() +
                        " AND obavljaduznost.sifduznost = 1 " +
                        " AND " + di.getQuotedFormatted() +
                        " BETWEEN obavljaduznost.datumod AND obavljaduznost.datumdo ",
                new WrapperField[]{dekan});
        DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, dekan, "dekan", this.xmlData);




        zavrsetakStudija.appendChild(potpisnici);
        CharField nazProsjOcj = new CharField();

        DecimalField prosjOcj = new DecimalField();
        prosjOcj.setDigits(3);
        prosjOcj.setDecimals(2);
        prosjOcj.setFormat("#.##");

        CharField nazSredProsjOcj = new CharField();
        DecimalField sredProsjOcj = new DecimalField();
        sredProsjOcj.setDigits(3);
        sredProsjOcj.setDecimals(2);
        sredProsjOcj.setFormat("#.##");

        DecimalField ukupnoEcts = new DecimalField();
        ukupnoEcts.setDigits(4);
        ukupnoEcts.setDecimals(1);
        ukupnoEcts.setFormat("###.#");

        // getSuppProsjOcj runs under the default language, and the document language is set back
        // right after, so the queries that follow (PPG, qualification, mentors) still use
        // oznJezik.
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezikDefault()");
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppProsjOcj ("
                        + this.JMBAG.getQuotedFormatted() + ", "
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.paralelniStudij.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ")",
                new WrapperField[]{nazProsjOcj, prosjOcj, ukupnoEcts, nazSredProsjOcj, sredProsjOcj});


        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezik(" + this.oznJezik.getQuotedFormatted() + ")");
        // The ECTS total is written both as an XML child and as the ukupnoECTS content row.
        DataSourceServices.appendChildFromWrapperField(zavrsetakStudija, ukupnoEcts, "ukupnoEcts", this.xmlData);
        ubaciSadrzajStavke(32, "ukupnoECTS", 1, ukupnoEcts.getQuotedFormattedForInsert(), null);

        Element zavrsniRadElement = this.xmlData.createElement("zavrsniRad");
        // With no thesis topic, zavrsniRad stays an empty element and the PPG and qualification
        // helpers are not called. The two thesis flags then keep their init value false, so
        // getSmjerovi and getStudijskiProgramElement store the study's own PPG and qualification
        // rows instead.
        if (!sifPDSTema.isNull()) {
            String attFoName = "xmlns:fo";
            String attFoValue = "http://www.w3.org/1999/XSL/Format";
            String attXslName = "xmlns:xsl";
            String attXslValue = "http://www.w3.org/1999/XSL/Transform";

            // The title element carries the xmlns:fo and xmlns:xsl declarations as attributes. The
            // printed title prefers naslovTemaZaIspis after ESupplement.decodeLatexReferences and
            // falls back to naslovTema, while the stored row always uses naslovTema.
            Element nazivElement = this.xmlData.createElement("naziv");
            nazivElement.setAttribute(attFoName, attFoValue);
            nazivElement.setAttribute(attXslName, attXslValue);
            if (!naslovTemaZaIspis.isNull()) {
                naslovTemaZaIspis.setString(ESupplement.decodeLatexReferences(naslovTemaZaIspis.getString()));
                nazivElement.setTextContent(naslovTemaZaIspis.getFormatted());
            } else {
                nazivElement.setTextContent(naslovTema.getFormatted());
            }
            zavrsniRadElement.appendChild(nazivElement);
            ubaciSadrzajStavke(32, "naslovZavrsniRad", 1, naslovTema.getQuotedFormattedForInsert(), null);

            // The original-language title is added only for Croatian documents whose thesis
            // language is not Croatian, following the same print-text-first rule.
            if (this.oznJezik.getString().equals("hr") && !oznJezikRad.getString().equals("hr")) {

                Element nazivIzvElement = this.xmlData.createElement("nazivIzvorniJezik");
                nazivIzvElement.setAttribute(attFoName, attFoValue);
                nazivIzvElement.setAttribute(attXslName, attXslValue);
                if (!naslovTemaZaIspisIzvorniJezik.isNull()) {
                    naslovTemaZaIspisIzvorniJezik.setString(ESupplement.decodeLatexReferences(naslovTemaZaIspisIzvorniJezik.getString()));
                    nazivIzvElement.setTextContent(naslovTemaZaIspisIzvorniJezik.getFormatted());
                } else {
                    nazivIzvElement.setTextContent(naslovTemaIzvorniJezik.getFormatted());
                }
                zavrsniRadElement.appendChild(nazivIzvElement);
                ubaciSadrzajStavke(32, "naslovZavrsniRadIzvorniJezik", 1, naslovTemaIzvorniJezik.getQuotedFormattedForInsert(), 1);
            }


            // PPG comes before qualification, defence date and mentors inside zavrsniRad;
            // getPPGUzZavRadElement also decides ppgUzZavRad, which getSmjerovi reads later.
            Element ppgElement = this.getPPGUzZavRadElement(sifPDSTema);
            zavrsniRadElement.appendChild(ppgElement);
            Element kvalifikacijeElement = getKvalifikacijeUzZavRadElement(sifPDSTema);
            zavrsniRadElement.appendChild(kvalifikacijeElement);

            oznPadez=this.oznJezik.getString().equals("hr")?"ge":"no";
            String datumObraneDugi=ESupplement.getDugiOpisDatuma(datumObrane,this.oznJezik.getString(),oznPadez);
            CharField dugiOpisDatumaObrane=new CharField();
            dugiOpisDatumaObrane.setValue(datumObraneDugi);
            DataSourceServices.appendChildFromWrapperField(zavrsniRadElement, dugiOpisDatumaObrane, "datumObrane", this.xmlData);
            ubaciSadrzajStavke(32, "datumObrane", 1, datumObrane.getQuotedFormattedForInsert(), 1);

            Element mentoriElement = getMentoriElement(sifPDSTema);
            zavrsniRadElement.appendChild(mentoriElement);
        }

        zavrsetakStudija.appendChild(zavrsniRadElement);

        return zavrsetakStudija;

    }

    /**
     * Returns a new field holding the issuing institution code: sifVU itself, or 9996 when
     * nadOrgJedUniZgPotpisPecat is already true. The flag therefore has to be set beforehand,
     * which getZavrsetakStudijaElement does by calling getPotpisniciElement and
     * dohvatiUstanoveZaPecatUTemp first.
     */
    private IntegerField getSifVUIzdavanja(IntegerField sifVU) throws SQLException {
        IntegerField sifVUIzdavanja = new IntegerField();
        sifVUIzdavanja.setNull();
        IntegerField sifNadOrgJed = new IntegerField();
        sifNadOrgJed.setNull();


        DbStatement.executeSelectIntoAndRelease(
                "SELECT orgJed.sifNadOrgJed " +
                        " FROM orgJed " +
                        "WHERE orgJed.sifOrgJed = " + sifVU.getQuotedFormatted(),
                new WrapperField[]{sifNadOrgJed});

        sifVUIzdavanja.setValue(sifVU.getIntValue());
        if (this.isNadOrgJedUniZgPotpisPecat()) {
            sifVUIzdavanja.setValue(9996);
        }
        return sifVUIzdavanja;
    }

    /**
     * Reads the sealing persons via getOsobaEVrDokum with 2 as its sixth argument
     * (getPotpisniciElement passes 1) on the given date. Each person is inserted as a row
     * (institution, order number, OIB) into zavDokumZahtjevPotpisnikTemp. A row without OIB
     * throws, and the message names the institution when it is not sifVU. Afterwards it counts
     * rows of other institutions to set visePecata; inside the loop it may set
     * nadOrgJedUniZgPotpisPecat.
     */
    private void dohvatiUstanoveZaPecatUTemp(DateField datum) throws SQLException, CustomException {

        DbCursor dbcPecatari = new DbCursor();
        IntegerField sifOrgJed = new IntegerField();
        sifOrgJed.setNull();
        SmallintField rbr = new SmallintField();
        rbr.setNull();
        SmallintField sifDuznost = new SmallintField();
        sifDuznost.setNull();
        CharField puniNazivOsoba = new CharField();
        puniNazivOsoba.setNull();
        CharField funkcijaOsoba = new CharField();
        funkcijaOsoba.setNull();
        CharField oibOsoba = new CharField();
        oibOsoba.setNull();
        CharField oznOsoba = new CharField();
        oznOsoba.setNull();

        IntegerField sifSmjerParam = new IntegerField();
        sifSmjerParam.setNull();
        SmallintField rbrSmjerParam = new SmallintField();
        rbrSmjerParam.setNull();

        IntegerField sifVUNadOrgJed = new IntegerField();
        sifVUNadOrgJed.setNull();

        DbStatement.executeSelectIntoAndRelease(
                "SELECT orgJed.sifNadOrgJed" +
                        "  FROM orgJed" +
                        " WHERE orgJed.sifOrgJed = " + this.sifVU.getQuotedFormatted(),
                new WrapperField[]{sifVUNadOrgJed});

        dbcPecatari.openAndRelease("EXECUTE PROCEDURE getOsobaEVrDokum ("
                        + this.JMBAG.getQuotedFormatted() + ", "
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.paralelniStudij.getQuotedFormatted() + ", 32, "
                        + this.oznJezik.getQuotedFormatted() + ", 2, "
                        + datum.getQuotedFormatted() + ", 1)",
                new WrapperField[]{sifOrgJed, rbr, sifDuznost, puniNazivOsoba, funkcijaOsoba, oibOsoba, oznOsoba, sifSmjerParam, rbrSmjerParam});
        while (dbcPecatari.fetchNext()) {
            if (oibOsoba.isNull()) {
                if (this.sifVU.getIntValue() == sifOrgJed.getIntValue()) {
                    throw new CustomException(
                            "<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ")" +
                                    " koja pečatira diplomu!</html>");
                } else {
                    throw new CustomException(
                            "<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ")" +
                                    " s visokog učilišta " + sifOrgJed.getString() +
                                    ", koja pečatira diplomu!</html>");
                }
            }

            String strIns = "INSERT INTO zavDokumZahtjevPotpisnikTemp VALUES (" +
                    sifOrgJed.getQuotedFormattedForInsert() + ", " +
                    rbr.getQuotedFormattedForInsert() + ", " +
                    oibOsoba.getQuotedFormattedForInsert() + ")";

            DbStatement.executeUpdateAndRelease(strIns);

            // Sets the flag when sifVU's superior unit is 9996 and the sealing row belongs to that
            // same unit; the flag is never cleared here.
            if (!sifVUNadOrgJed.isNull() && sifVUNadOrgJed.getIntValue() == 9996) {
                if (sifOrgJed.getIntValue() == sifVUNadOrgJed.getIntValue()) {
                    this.setNadOrgJedUniZgPotpisPecat(true);
                }
            }
        }

        IntegerField brPecat = new IntegerField();
        brPecat.setNull();
        // Counts every row in the table whose institution differs from sifVU, not only those
        // inserted above. For example, rows for sifVU plus one row from another institution give
        // 1, which sets visePecata.
        String strSel = "SELECT COUNT(*) FROM zavDokumZahtjevPotpisnikTemp WHERE sifOrgJed <> " + this.sifVU.getFormatted();
        DbStatement.executeSelectIntoAndRelease(strSel, new WrapperField[]{brPecat});
        if (brPecat.getIntValue() >= 1) {
            this.setVisePecata(true);
        }
    }

    /**
     * Builds potpisnici from getOsobaEVrDokum with 1 as the sixth argument. Each row needs a duty
     * name in the document language and an OIB, else it throws CustomException. Each valid row
     * yields a potpisnik element and three content rows numbered by the rbr the procedure returns.
     * Like the seal method, it sets nadOrgJedUniZgPotpisPecat when a signer belongs to the 9996
     * superior unit of sifVU.
     */
    private Element getPotpisniciElement(DateField datum) throws SQLException, CustomException {

        Element potpisniciElement = this.xmlData.createElement("potpisnici");
        DbCursor dbcPotpisnici = new DbCursor();
        IntegerField sifOrgJed = new IntegerField();
        sifOrgJed.setNull();
        SmallintField rbr = new SmallintField();
        rbr.setNull();
        SmallintField sifDuznost = new SmallintField();
        sifDuznost.setNull();
        CharField puniNazivOsoba = new CharField();
        puniNazivOsoba.setNull();
        CharField funkcijaOsoba = new CharField();
        funkcijaOsoba.setNull();
        CharField oibOsoba = new CharField();
        oibOsoba.setNull();
        CharField oznOsoba = new CharField();
        oznOsoba.setNull();

        IntegerField sifSmjerParam = new IntegerField();
        sifSmjerParam.setNull();
        SmallintField rbrSmjerParam = new SmallintField();
        rbrSmjerParam.setNull();

        IntegerField sifVUNadOrgJed = new IntegerField();
        sifVUNadOrgJed.setNull();

        DbStatement.executeSelectIntoAndRelease(
                "SELECT orgJed.sifNadOrgJed" +
                        "  FROM orgJed" +
                        " WHERE orgJed.sifOrgJed = " + this.sifVU.getQuotedFormatted(),
                new WrapperField[]{sifVUNadOrgJed});

        dbcPotpisnici.openAndRelease("EXECUTE PROCEDURE getOsobaEVrDokum ("
                        + this.JMBAG.getQuotedFormatted() + ", "
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.paralelniStudij.getQuotedFormatted() + ", 32, "
                        + this.oznJezik.getQuotedFormatted() + ", 1, "
                        + datum.getQuotedFormatted() + ", 1)",
                new WrapperField[]{sifOrgJed, rbr, sifDuznost, puniNazivOsoba,
                        funkcijaOsoba, oibOsoba, oznOsoba, sifSmjerParam, rbrSmjerParam});
        while (dbcPotpisnici.fetchNext()) {
            if (funkcijaOsoba.isNull()) {
                throw new CustomException(
                        "<html>Ne postoji naziv dužnosti <b>" + sifDuznost.getFormatted() + "</b> na jeziku <b>" + this.oznJezik.getFormatted() + "</b>!</html>");
            } else {
                if (oibOsoba.isNull()) {
                    if (this.sifVU.getIntValue() == sifOrgJed.getIntValue()) {
                        throw new CustomException(
                                "<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ")" +
                                        " koja potpisuje diplomu!</html>");
                    } else {
                        throw new CustomException(
                                "<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ")" +
                                        " s visokog učilišta " + sifOrgJed.getString() +
                                        ", koja potpisuje diplomu!</html>");
                    }
                }
                Element potpisnikElement = this.xmlData.createElement("potpisnik");
                DataSourceServices.appendChildFromWrapperField(potpisnikElement, funkcijaOsoba,
                        "funkcijaPotpisnika", this.xmlData);
                DataSourceServices.appendChildFromWrapperField(potpisnikElement, puniNazivOsoba,
                        "imePotpisnika", this.xmlData);
                // Numbering comes from the procedure's rbr, not from a local counter. The OIB row
                // has no parent, and the name and duty rows point to the same number; for example,
                // signer 2 writes oibPotpisnik 2/NULL, puniNazivPotpisnik 2/2 and duznostPotpisnik
                // 2/2.
                int redniBroj = rbr.getInteger();
                ubaciSadrzajStavke(32, "oibPotpisnik", redniBroj,
                        oibOsoba.getQuotedFormattedForInsert(), null);
                ubaciSadrzajStavke(32, "puniNazivPotpisnik", redniBroj,
                        puniNazivOsoba.getQuotedFormattedForInsert(), redniBroj);
                ubaciSadrzajStavke(32, "duznostPotpisnik", redniBroj,
                        funkcijaOsoba.getQuotedFormattedForInsert(), redniBroj);
                potpisniciElement.appendChild(potpisnikElement);

                if (!sifVUNadOrgJed.isNull() && sifVUNadOrgJed.getIntValue() == 9996) {
                    if (sifOrgJed.getIntValue() == sifVUNadOrgJed.getIntValue()) {
                        this.setNadOrgJedUniZgPotpisPecat(true);
                    }
                }
            }
        }
        return potpisniciElement;
    }


    /**
     * Builds the PPG element for a thesis topic. For each field from getNazivPPGZaPDSTema it looks
     * up the field's area and groups fields under one podrucje element per area name, then adds
     * interdisciplinary areas as podrucje elements with an empty polja list. Content rows are
     * numbered with cntPolje and cntPodrucje, and an area already stored in
     * zavDokumSadrzajStavkaTemp is reused rather than written again. Any returned row sets
     * ppgUzZavRad, which later stops getSmjerovi from storing the study's own PPG rows.
     */
    private Element getPPGUzZavRadElement(SmallintField sifPDSTema) throws SQLException, CustomException {


        DbCursor dbCursorZnanstvenoPolje = new DbCursor();
        SmallintField vrstaPolja = new SmallintField();
        vrstaPolja.setNull();
        CharField oznZnanstvenoPolje = new CharField();
        oznZnanstvenoPolje.setNull();
        CharField nazZnanstvenoPolje = new CharField();
        nazZnanstvenoPolje.setNull();
        CharField nazZnanstvenoPoljeGenitiv = new CharField();
        nazZnanstvenoPoljeGenitiv.setNull();
        IntegerField sifZnanstvenoPolje = new IntegerField();
        sifZnanstvenoPolje.setNull();
        int cntPolje = 0;
        int cntPodrucje = 0;

        // Cleared before the loops so the flag reflects only this topic; with no rows of either
        // kind it stays false.
        this.ppgUzZavRad = false;
        dbCursorZnanstvenoPolje.openAndRelease("EXECUTE PROCEDURE getNazivPPGZaPDSTema ("
                        + this.JMBAG.getQuotedFormatted() + ", "
                        + sifPDSTema.getQuotedFormatted() + ", "
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ", 'no', 2)",
                new WrapperField[]{sifZnanstvenoPolje, nazZnanstvenoPolje, oznZnanstvenoPolje, vrstaPolja});


        Element ppgRadElement = this.xmlData.createElement("PPG");

        while (dbCursorZnanstvenoPolje.fetchNext()) {    // iterating OVER znanstvena polja
            cntPolje++;
            if (nazZnanstvenoPolje.isNull()) {
                throw new CustomException(
                        "<html>Za studenta (JMBAG <b>" + this.JMBAG.getString() + "</b>) i " +
                                "temu završnog rada (šifra <b>" + sifPDSTema.getString() + "</b>)<br>" +
                                "nedostaje naziv znanstvenog ili umjetničkog polja (oznaka <b>" +
                                oznZnanstvenoPolje.getString() + "</b>) na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
            }
            IntegerField sifZnanstvenoPodrucje = new IntegerField();
            CharField oznZnanstvenoPodrucje = new CharField();
            CharField nazZnanstvenoPodrucje = new CharField();
            CharField nazZnanstvenoPodrucjeGenitiv = new CharField();
            CharField nazZnanstvenoPodrucjeLokativ = new CharField();
            SmallintField vrstaPodrucja = new SmallintField();

            // Area of the current field, from the same procedure with level 1 and the nominative
            // case.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                            + sifZnanstvenoPolje.getQuotedFormatted() + ", 1, "
                            + this.oznJezik.getQuotedFormatted() + ", 'no')",
                    new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucje,
                            oznZnanstvenoPodrucje, vrstaPodrucja});

            if (nazZnanstvenoPodrucje.isNull()) {
                throw new CustomException(
                        "<html>Za studenta (JMBAG <b>" + this.JMBAG.getString() + "</b>) i " +
                                "temu završnog rada (šifra <b>" + sifPDSTema.getString() + "</b>)<br>" +
                                "nedostaje naziv znanstvenog ili umjetničkog područja (oznaka <b>" +
                                oznZnanstvenoPodrucje.getString() + "</b>) na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
            }

            SmallintField rbrStavka = new SmallintField();
            rbrStavka.setNull();

            // Looks for an area already stored under this code with parent 1. Example: field A of
            // area X gets no hit, so cntPodrucje becomes 1 and X is stored as area 1; field B of X
            // finds redniBroj 1 and is stored as field 2 with parent 1. Field C of area Y gets no
            // hit, so Y becomes area 2 and C is field 3 with parent 2.
            DbStatement.executeSelectIntoAndRelease(
                    "SELECT redniBroj " +
                            " FROM zavDokumSadrzajStavkaTemp " +
                            "WHERE sifVrDokum = 32 " +
                            "  AND nazStavka = 'oznZnanstvenoPodrucje' " +
                            "  AND vrijednost = " + oznZnanstvenoPodrucje.getQuotedFormatted() +
                            "   AND redniBrojRoditelj = 1",
                    new WrapperField[]{rbrStavka});

            if (!rbrStavka.isNull()) {
                ubaciSadrzajStavke(32, "oznZnanstvenoPolje", cntPolje, oznZnanstvenoPolje.getQuotedFormattedForInsert(), rbrStavka.getIntValue());
                ubaciSadrzajStavke(32, "nazZnanstvenoPolje", cntPolje, nazZnanstvenoPolje.getQuotedFormattedForInsert(), cntPolje);

                // Each field is stored twice, under the oznZnanstvenoPolje/nazZnanstvenoPolje
                // names and the shorter oznPolje/nazPolje names, with the same numbers and
                // parents.
                ubaciSadrzajStavke(32, "oznPolje", cntPolje, oznZnanstvenoPolje.getQuotedFormattedForInsert(), rbrStavka.getIntValue());
                ubaciSadrzajStavke(32, "nazPolje", cntPolje, nazZnanstvenoPolje.getQuotedFormattedForInsert(), cntPolje);

            } else {
                // New area: cntPodrucje grows, the area is stored with parent 1, and the field
                // points to the new area number.
                cntPodrucje++;
                ubaciSadrzajStavke(32, "oznZnanstvenoPodrucje", cntPodrucje, oznZnanstvenoPodrucje.getQuotedFormattedForInsert(), 1);
                ubaciSadrzajStavke(32, "nazZnanstvenoPodrucje", cntPodrucje, nazZnanstvenoPodrucje.getQuotedFormattedForInsert(), cntPodrucje);

                ubaciSadrzajStavke(32, "oznZnanstvenoPolje", cntPolje, oznZnanstvenoPolje.getQuotedFormattedForInsert(), cntPodrucje);
                ubaciSadrzajStavke(32, "nazZnanstvenoPolje", cntPolje, nazZnanstvenoPolje.getQuotedFormattedForInsert(), cntPolje);

                ubaciSadrzajStavke(32, "oznPodrucje", cntPodrucje, oznZnanstvenoPodrucje.getQuotedFormattedForInsert(), 1);
                ubaciSadrzajStavke(32, "nazPodrucje", cntPodrucje, nazZnanstvenoPodrucje.getQuotedFormattedForInsert(), cntPodrucje);

                ubaciSadrzajStavke(32, "oznPolje", cntPolje, oznZnanstvenoPolje.getQuotedFormattedForInsert(), cntPodrucje);
                ubaciSadrzajStavke(32, "nazPolje", cntPolje, nazZnanstvenoPolje.getQuotedFormattedForInsert(), cntPolje);
            }
            this.ppgUzZavRad = true; // ako ima PPG
            // For Croatian the genitive and locative area names and the genitive field name are
            // required. The same variables are reused, so the field-genitive call also overwrites
            // sifZnanstvenoPolje, oznZnanstvenoPolje and vrstaPolja with its result.
            if (this.oznJezik.getString().equals("hr")) {
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifZnanstvenoPolje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'ge')",
                        new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucjeGenitiv,
                                oznZnanstvenoPodrucje, vrstaPodrucja});
                if (nazZnanstvenoPodrucjeGenitiv.isNull()) {
                    throw new CustomException(
                            "<html>Za studenta (JMBAG <b>" + this.JMBAG.getString() + "</b>) i " +
                                    "temu završnog rada (šifra <b>" + sifPDSTema.getString() + "</b>)<br>" +
                                    "nedostaje naziv znanstvenog ili umjetničkog područja (oznaka <b>" +
                                    oznZnanstvenoPodrucje.getString() + "</b>) u genitivu na jeziku <b>"
                                    + this.oznJezik.getString() + "</b>.</html>");
                }
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifZnanstvenoPolje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'lo')",
                        new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucjeLokativ,
                                oznZnanstvenoPodrucje, vrstaPodrucja});
                if (nazZnanstvenoPodrucjeLokativ.isNull()) {
                    throw new CustomException(
                            "<html>Za studenta (JMBAG <b>" + this.JMBAG.getString() + "</b>) i " +
                                    "temu završnog rada (šifra <b>" + sifPDSTema.getString() + "</b>)<br>" +
                                    "nedostaje naziv znanstvenog ili umjetničkog područja (oznaka <b>" +
                                    oznZnanstvenoPodrucje.getString() + "</b>) u lokativu na jeziku <b>"
                                    + this.oznJezik.getString() + "</b>.</html>");
                }
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifZnanstvenoPolje.getQuotedFormatted() + ", 2, "
                                + this.oznJezik.getQuotedFormatted() + ", 'ge')",
                        new WrapperField[]{sifZnanstvenoPolje, nazZnanstvenoPoljeGenitiv,
                                oznZnanstvenoPolje, vrstaPolja});
                if (nazZnanstvenoPoljeGenitiv.isNull()) {
                    throw new CustomException(
                            "<html>Za studenta (JMBAG <b>" + this.JMBAG.getString() + "</b>) i " +
                                    "temu završnog rada (šifra <b>" + sifPDSTema.getString() + "</b>)<br>" +
                                    "nedostaje naziv znanstvenog ili umjetničkog polja (oznaka <b>" +
                                    oznZnanstvenoPolje.getString() + "</b>) u genitivu na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
                }
            }


            Element elPodrucje = null;
            // Grouping is by the area name text. The first field of an area creates a podrucje
            // with its names and an empty polja, and later fields with the same area name are
            // appended to that polja.
            Element elPolja = this.findPoljaNazPodrucjeInPPG(ppgRadElement, nazZnanstvenoPodrucje.getString());
            if (elPolja == null) {
                elPodrucje = this.xmlData.createElement("podrucje");
                DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucje, "nazPodrucje", this.xmlData);

                DataSourceServices.appendChildFromWrapperField(elPodrucje, vrstaPodrucja, "vrstaPodrucje", this.xmlData);
                if (this.oznJezik.getString().equals("hr")) {
                    DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucjeGenitiv, "nazPodrucjeGenitiv", this.xmlData);
                    DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucjeLokativ, "nazPodrucjeLokativ", this.xmlData);
                }

                elPolja = this.xmlData.createElement("polja");
                elPodrucje.appendChild(elPolja);
                ppgRadElement.appendChild(elPodrucje);
            }
            Element poljeElement = this.xmlData.createElement("polje");
            DataSourceServices.appendChildFromWrapperField(poljeElement, nazZnanstvenoPolje, "nazPolje", this.xmlData);
            if (this.oznJezik.getString().equals("hr")) {
                DataSourceServices.appendChildFromWrapperField(poljeElement, nazZnanstvenoPoljeGenitiv, "nazPoljeGenitiv", this.xmlData);
            }
            elPolja.appendChild(poljeElement);
        }

// ************ INTERDISCIP PODRUCJE ***********************************************************************************************

        DbCursor dbCursorIDPodrucje = new DbCursor();
        SmallintField vrstaIDPodrucja = new SmallintField();

        CharField oznIDPodrucje = new CharField();
        CharField nazIDPodrucje = new CharField();
        CharField nazIDPodrucjeGenitiv = new CharField();
        CharField nazIDPodrucjeLokativ = new CharField();
        IntegerField sifIDPodrucje = new IntegerField();

        dbCursorIDPodrucje.openAndRelease("EXECUTE PROCEDURE getNazivInterPodrucjeZaPDSTema ("
                        + this.JMBAG.getQuotedFormatted() + ", "
                        + sifPDSTema.getQuotedFormatted() + ", "
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ", 'no')",
                new WrapperField[]{sifIDPodrucje, nazIDPodrucje,
                        oznIDPodrucje, vrstaIDPodrucja});

        // Interdisciplinary areas continue the cntPodrucje numbering of the field loop; an area
        // already stored gets no new rows but still sets the flag.
        while (dbCursorIDPodrucje.fetchNext()) {    // iterating OVER interdisciplinarna podrucja
            if (nazIDPodrucje.isNull()) {
                throw new CustomException(
                        "<html>Za studenta (JMBAG <b>" + this.JMBAG.getString() + "</b>) i " +
                                "temu završnog rada (šifra <b>" + sifPDSTema.getString() + "</b>)<br>" +
                                "nedostaje naziv interdisciplinarnog područja (oznaka " +
                                oznIDPodrucje.getString() + ") na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
            }
            SmallintField rbrStavka = new SmallintField();
            rbrStavka.setNull();

            DbStatement.executeSelectIntoAndRelease(
                    "SELECT redniBroj " +
                            " FROM zavDokumSadrzajStavkaTemp " +
                            "WHERE sifVrDokum = 32 " +
                            "  AND nazStavka = 'oznZnanstvenoPodrucje' " +
                            "  AND vrijednost = " + oznIDPodrucje.getQuotedFormatted() +
                            "   AND redniBrojRoditelj = 1",
                    new WrapperField[]{rbrStavka});
            if (rbrStavka.isNull()) {
                cntPodrucje++;
                ubaciSadrzajStavke(32, "oznZnanstvenoPodrucje", cntPodrucje, oznIDPodrucje.getQuotedFormattedForInsert(), 1);
                ubaciSadrzajStavke(32, "nazZnanstvenoPodrucje", cntPodrucje, nazIDPodrucje.getQuotedFormattedForInsert(), cntPodrucje);
                ubaciSadrzajStavke(32, "oznPodrucje", cntPodrucje, oznIDPodrucje.getQuotedFormattedForInsert(), 1);
                ubaciSadrzajStavke(32, "nazPodrucje", cntPodrucje, nazIDPodrucje.getQuotedFormattedForInsert(), cntPodrucje);
            }
            this.ppgUzZavRad = true; // ako ima PPG
            if (this.oznJezik.getString().equals("hr")) {
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifIDPodrucje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'ge')",
                        new WrapperField[]{sifIDPodrucje, nazIDPodrucjeGenitiv,
                                oznIDPodrucje, vrstaIDPodrucja});
                if (nazIDPodrucjeGenitiv.isNull()) {
                    throw new CustomException(
                            "<html>Za studenta (JMBAG <b>" + this.JMBAG.getString() + "</b>) i " +
                                    "temu završnog rada (šifra <b>" + sifPDSTema.getString() + "</b>)<br>" +
                                    "nedostaje naziv interdisciplinarnog područja (oznaka " + oznIDPodrucje.getString() + ")"
                                    + " u genitivu na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
                }
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifIDPodrucje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'lo')",
                        new WrapperField[]{sifIDPodrucje, nazIDPodrucjeLokativ,
                                oznIDPodrucje, vrstaIDPodrucja});
                if (nazIDPodrucjeLokativ.isNull()) {
                    throw new CustomException(
                            "<html>Za studenta (JMBAG <b>" + this.JMBAG.getString() + "</b>) i " +
                                    "temu završnog rada (šifra <b>" + sifPDSTema.getString() + "</b>)<br>" +
                                    "nedostaje naziv interdisciplinarnog područja (oznaka " + oznIDPodrucje.getString() + ")" +
                                    " u lokativu na jeziku <b>" + this.oznJezik.getString() + "</b>.</html>");
                }
            }


            // These areas get a podrucje with an empty polja child. If an area of the same name
            // already exists from the field loop, nothing is added.
            Element elPodrucje = null;
            Element elPolja = this.findPoljaNazPodrucjeInPPG(ppgRadElement, nazIDPodrucje.getString());
            if (elPolja == null) {
                elPodrucje = this.xmlData.createElement("podrucje");
                DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucje, "nazPodrucje", this.xmlData);

                DataSourceServices.appendChildFromWrapperField(elPodrucje, vrstaIDPodrucja, "vrstaPodrucje", this.xmlData);
                if (this.oznJezik.getString().equals("hr")) {
                    DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucjeGenitiv, "nazPodrucjeGenitiv", this.xmlData);
                    DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucjeLokativ, "nazPodrucjeLokativ", this.xmlData);
                }

                elPolja = this.xmlData.createElement("polja");
                elPodrucje.appendChild(elPolja);
                ppgRadElement.appendChild(elPodrucje);
            }
        }

        return ppgRadElement;
    }

    /**
     * Reads the qualification tied to the thesis topic via getKvalifikacijaPDS, which also takes
     * sifSmjer and the gender in oznSpol. More than one row is an error, so the loop runs at most
     * once. That row is stored as both StrucniNaziv and SteceniNaziv rows and sets
     * steceniNazivUzZavRad, which keeps getStudijskiProgramElement from storing the study's
     * qualification as StrucniNaziv. No row leaves an empty kvalifikacije element.
     */
    private Element getKvalifikacijeUzZavRadElement(SmallintField sifPDSTema) throws SQLException, CustomException {

        Element kvalifRadElement = this.xmlData.createElement("kvalifikacije");

        IntegerField sifraKvalifikacije = new IntegerField();
        sifraKvalifikacije.setNull();
        CharField nazivKvalifikacije = new CharField();
        nazivKvalifikacije.setNull();
        CharField nazivTitule = new CharField();
        nazivTitule.setNull();

        int rbr = 0;

        DbCursor dbcKvalif = new DbCursor();
        dbcKvalif.openAndRelease("EXECUTE PROCEDURE getKvalifikacijaPDS ("
                        + this.JMBAG.getQuotedFormatted() + ", "
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.paralelniStudij.getQuotedFormatted() + ", "
                        + sifPDSTema.getQuotedFormatted() + ", "
                        + this.sifSmjer.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ", "
                        + this.oznSpol.getQuotedFormatted() + ")",
                new WrapperField[]{sifraKvalifikacije, nazivKvalifikacije, nazivTitule});

        // Checked before any fetch, using the cursor's row count.
        if (dbcKvalif.getRowCount() > 1) {
            throw new CustomException(
                    "<html>Za studenta s JMBAGom <b>" + this.JMBAG.getFormatted() + "</b> <br>" +
                            "evidentirano je više od jednog stečenog naziva <br>" +
                            "uz završni rad (šifra teme <b>" + sifPDSTema.getString() + "</b>, " +
                            "paralelni studij <b>" + this.paralelniStudij.getString() + "</b>)!</html>");
        }

        while (dbcKvalif.fetchNext()) {
            rbr++;
            Element kvalifElement = this.xmlData.createElement("kvalifikacija");
            DataSourceServices.appendChildFromWrapperField(kvalifElement, nazivKvalifikacije, "nazivKvalifikacije", this.xmlData);
            DataSourceServices.appendChildFromWrapperField(kvalifElement, nazivTitule, "nazivTitule", this.xmlData);

            // Always true on the single allowed row, since rbr starts at 0.
            if (rbr == 1) {
                ubaciSadrzajStavke(32, "sifStrucniNaziv", rbr,
                        sifraKvalifikacije.getQuotedFormattedForInsert(), 1);
                ubaciSadrzajStavke(32, "nazStrucniNaziv", rbr,
                        nazivKvalifikacije.getQuotedFormattedForInsert(), rbr);
                ubaciSadrzajStavke(32, "kratStrucniNaziv", rbr,
                        nazivTitule.getQuotedFormattedForInsert(), rbr);
                this.steceniNazivUzZavRad = true;
            }
            ubaciSadrzajStavke(32, "sifSteceniNaziv", rbr,
                    sifraKvalifikacije.getQuotedFormattedForInsert(), 1);
            ubaciSadrzajStavke(32, "nazSteceniNaziv", rbr,
                    nazivKvalifikacije.getQuotedFormattedForInsert(), rbr);
            ubaciSadrzajStavke(32, "kratSteceniNaziv", rbr,
                    nazivTitule.getQuotedFormattedForInsert(), rbr);

            kvalifRadElement.appendChild(kvalifElement);
        }

        return kvalifRadElement;
    }

    /**
     * Lists thesis mentors from getMentoriPDSTema, one mentor element each with name and gender.
     * Content rows are numbered from 1 by rbr: the oznMentor row has parent 1 and the others point
     * to their own number. OIB and role rows are written only when those values are present.
     */
    private Element getMentoriElement(SmallintField sifPDSTema) throws SQLException, CustomException {

        Element mentoriElement = this.xmlData.createElement("mentori");
        CharField oznOsoba = new CharField();
        oznOsoba.setNull();
        CharField OIB = new CharField();
        OIB.setNull();
        CharField puniNaziv = new CharField();
        puniNaziv.setNull();
        CharField spol = new CharField();
        spol.setNull();
        SmallintField sifDuznost = new SmallintField();
        sifDuznost.setNull();
        CharField nazDuznost = new CharField();
        nazDuznost.setNull();
        CharField kratNazDuznost = new CharField();
        kratNazDuznost.setNull();
        int rbr = 0;

        DbCursor dbcMentori = new DbCursor();
        dbcMentori.openAndRelease("EXECUTE PROCEDURE getMentoriPDSTema ("
                        + this.JMBAG.getQuotedFormatted() + ", "
                        + this.sifVU.getQuotedFormatted() + ", "
                        + sifPDSTema.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ")",
                new WrapperField[]{oznOsoba, OIB, puniNaziv, spol, sifDuznost, nazDuznost, kratNazDuznost});
        while (dbcMentori.fetchNext()) {
            Element mentorElement = this.xmlData.createElement("mentor");

            DataSourceServices.appendChildFromWrapperField(mentorElement, puniNaziv, "imeMentor", this.xmlData);
            DataSourceServices.appendChildFromWrapperField(mentorElement, spol, "spol", this.xmlData);
            rbr++;
            ubaciSadrzajStavke(32, "oznMentor", rbr, oznOsoba.getQuotedFormattedForInsert(), 1);
            if (!OIB.isNull()) {
                ubaciSadrzajStavke(32, "oibMentor", rbr, OIB.getQuotedFormattedForInsert(), rbr);
            }
            ubaciSadrzajStavke(32, "puniNazivMentor", rbr, puniNaziv.getQuotedFormattedForInsert(), rbr);
            ubaciSadrzajStavke(32, "spolMentor", rbr, spol.getQuotedFormattedForInsert(), rbr);
            if (!kratNazDuznost.isNull()) {
                ubaciSadrzajStavke(32, "ulogaMentor", rbr, kratNazDuznost.getQuotedFormattedForInsert(), rbr);
            }

            mentoriElement.appendChild(mentorElement);
        }

        return mentoriElement;
    }

    /**
     * Builds studijskiProgram from study data valid on datumVerzijaPodataka. It holds the study
     * type and level names, the level print text and ECTS text, the puniNazivZavProg and smjerovi
     * children from getSmjerovi, the study qualification and the obtained-title name. It must run
     * after the completion part because it reads steceniNazivUzZavRad.
     */
    private Element getStudijskiProgramElement() throws SQLException, CustomException {

        Element studijskiProgramElement = this.xmlData.createElement("studijskiProgram");
        SmallintField sifRazinaStudij = new SmallintField();
        CharField oznVrstaStudij = new CharField();
        CharField nazVrstaStudij = new CharField();
        CharField nazRazinaStudij = new CharField();
        CharField ispisECTS = new CharField();
        CharField ispisRazStudij = new CharField();
        // Study type and level names for the version date; they are appended without a null check.
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSvjPuniNazivVrsteStudijAll ("
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.sifSmjer.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ", "
                        + this.datumVerzijaPodataka.getQuotedFormatted() + ")",
                new WrapperField[]{oznVrstaStudij, nazVrstaStudij,
                        sifRazinaStudij, nazRazinaStudij});

        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, sifRazinaStudij,
                "sifRazinaStudij", this.xmlData);

        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazVrstaStudij,
                "nazVrsteStudij", this.xmlData);
        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazRazinaStudij,
                "nazRazineStudij", this.xmlData);

        // The version row of the study level is the one getRazStudijVerzija selects for
        // datumVerzijaPodataka.
        DbStatement.executeSelectIntoAndRelease(

                " SELECT getIspisRazStudij (razStudijVerzija.nacGenDugiNaz), razStudijVerzija.ispisECTS" +
                        " FROM razStudijVerzija, smjer" +
                        " WHERE smjer.sifRazStudij = razStudijVerzija.sifRazStudij " +
                        " AND smjer.sifSmjer = " + this.sifSmjer.getQuotedFormatted() +
                        " AND smjer.sifVU = " + this.sifVU.getQuotedFormatted() +
                        " AND razStudijVerzija.rbrVerzija = getRazStudijVerzija (razStudijVerzija.sifRazStudij, " +
                        this.datumVerzijaPodataka.getQuotedFormatted() + ")",

                new WrapperField[]{ispisRazStudij, ispisECTS});

        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, ispisRazStudij, "ispisRazStudij", this.xmlData);
        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, ispisECTS, "ispisECTS", this.xmlData);

        Element smjerovi = null;
        // getSmjerovi returns the list of study elements and also creates puniNazivElement, so it
        // has to be called before that field is appended.
        smjerovi = this.getSmjerovi();

        studijskiProgramElement.appendChild(this.puniNazivElement);
        studijskiProgramElement.appendChild(smjerovi);

        IntegerField sifraKvalifikacije = new IntegerField();
        CharField nazivKvalifikacije = new CharField();
        CharField nazivTitule = new CharField();

        Element kvalifikacije = this.xmlData.createElement("kvalifikacijePoStudijima");
        studijskiProgramElement.appendChild(kvalifikacije);

        // Study qualification for sifSmjer, gender oznSpol and the version date. It always goes
        // into the XML, but into the content rows only when no thesis qualification was stored.
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppKvalifikacijaSifra ("
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.sifSmjer.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ", "
                        + this.oznSpol.getQuotedFormatted() + ", "
                        + "'N', "
                        + this.datumVerzijaPodataka.getQuotedFormatted() + ")",
                new WrapperField[]{sifraKvalifikacije, nazivKvalifikacije, nazivTitule});

        Element kvalifikacija = this.xmlData.createElement("kvalifikacijaStudij");
        kvalifikacije.appendChild(kvalifikacija);
        DataSourceServices.appendChildFromWrapperField(kvalifikacija, nazivKvalifikacije, "nazivKvalifikacije", this.xmlData);
        DataSourceServices.appendChildFromWrapperField(kvalifikacija, nazivTitule, "nazivTitule", this.xmlData);

        // Avoids a second StrucniNaziv row with number 1 when getKvalifikacijeUzZavRadElement has
        // already written one.
        if (!this.steceniNazivUzZavRad) {
            ubaciSadrzajStavke(32, "sifStrucniNaziv", 1,
                    sifraKvalifikacije.getQuotedFormattedForInsert(), 1);
            ubaciSadrzajStavke(32, "nazStrucniNaziv", 1,
                    nazivKvalifikacije.getQuotedFormattedForInsert(), 1);
            ubaciSadrzajStavke(32, "kratStrucniNaziv", 1,
                    nazivTitule.getQuotedFormattedForInsert(), 1);
        }

        CharField nazivStecenogNaziva = new CharField();
        // Name of the obtained title for the final study element; it is appended to the XML
        // without a content row.
        DbStatement.executeSelectIntoAndRelease(
                "EXECUTE PROCEDURE getNazivStecenogNaziva  ("
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.sifSmjer.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ")",
                new WrapperField[]{nazivStecenogNaziva});

        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazivStecenogNaziva, "nazivStecenogNaziva", this.xmlData);


        return studijskiProgramElement;
    }

    /**
     * Builds smjerovi and, as a side effect, puniNazivElement. It stores the programme register
     * codes for the academic year of completion, then collects the study's scientific fields and
     * interdisciplinary areas into a PPG element and into '#'-joined area names. It then walks
     * every study element from getSviSmjeroviZaZavStudij, giving each a smjer with names, the
     * joined area names and its own copy of the PPG. Content rows for the study's PPG are written
     * only when ppgUzZavRad is false.
     */
    private Element getSmjerovi() throws SQLException, CustomException {

        Element smjerovi = this.xmlData.createElement("smjerovi");
        SmallintField rbrIspis = new SmallintField();
        SmallintField sifSmjer2 = new SmallintField();
        CharField nazSmjer = new CharField();
        CharField nazStudijGenitiv = new CharField();
        CharField kratSmjer = new CharField();
        SmallintField sifTipSmjer = new SmallintField();
        CharField nazTipSmjer = new CharField();
        CharField puniNazivZavProg = new CharField();
        // Starts as a single NUL character. The trim() before storing removes it, because
        // String.trim drops leading characters up to U+0020.
        String puniNaziv = "\0";
        int cnt = 0;
        int cntPolje = 0;
        int cntPodrucje = 0;


        SmallintField akGodinaOdUpisnik = new SmallintField();
        akGodinaOdUpisnik.setNull();

        IntegerField sifStudProgUpisnik = new IntegerField();
        sifStudProgUpisnik.setNull();

        DbCursor dbcStudProgUpisnik = new DbCursor();
        // Every register code valid in the academic year of the completion date is stored as
        // sifStudProgUpisnik 1, 2, and so on, each with parent 1.
        dbcStudProgUpisnik.openAndRelease("EXECUTE PROCEDURE getStudProgUpisnikZaSmjerUAkGod (" +
                        this.sifVU.getQuotedFormatted() + ", " +
                        this.sifSmjer.getQuotedFormattedForInsert() + ", " +
                        "getAktAkGodina (" + this.datumZavrsetakStudij.getQuotedFormattedForInsert() + "))",
                new WrapperField[]{sifStudProgUpisnik, akGodinaOdUpisnik});
        while (dbcStudProgUpisnik.fetchNext()) {
            cnt++;
            ubaciSadrzajStavke(32, "sifStudProgUpisnik", cnt, sifStudProgUpisnik.getQuotedFormattedForInsert(), 1);
        }

        // Checks the value the field holds after the loop; null means no register code could be
        // determined.
        if (sifStudProgUpisnik.isNull()) {
            throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getFormatted() + "</b>" +
                    "<br>nije evidentirana / ne može se odrediti " +
                    "<br>šifra iz Upisnika studijskih programa!</html>");
        }


        DbCursor dbCursorZnanstvenoPolje = new DbCursor();
        SmallintField vrstaPolja = new SmallintField();
        CharField oznZnanstvenoPolje = new CharField();
        CharField nazZnanstvenoPolje = new CharField();
        CharField nazZnanstvenoPoljeGenitiv = new CharField();
        IntegerField sifZnanstvenoPolje = new IntegerField();

        boolean postojePoljaUzSmjer = true;

        dbCursorZnanstvenoPolje.openAndRelease("EXECUTE PROCEDURE getNazivPPGZaSmjer ("
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.sifSmjer.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ", 'no', "
                        + "getAktAkGodina(" + this.datumZavrsetakStudij.getQuotedFormatted() + ")" +
                        ", 2)",
                new WrapperField[]{sifZnanstvenoPolje, nazZnanstvenoPolje, oznZnanstvenoPolje, vrstaPolja});


        // Remembered so that a study with neither fields nor interdisciplinary areas can be
        // rejected once the second cursor is open.
        if (dbCursorZnanstvenoPolje.getRowCount() == 0) {
            postojePoljaUzSmjer = false;
        }

        CharField puniNazivPodrucje = new CharField();
        puniNazivPodrucje.setNull();

        CharField puniNazivPodrucjeGenitiv = new CharField();
        puniNazivPodrucjeGenitiv.setNull();

        CharField puniNazivPodrucjeDativ = new CharField();
        puniNazivPodrucjeDativ.setNull();

        SmallintField vrstaPodrucja = new SmallintField();
        vrstaPodrucja.setNull();

        Element ppgElement = this.xmlData.createElement("PPG");

        while (dbCursorZnanstvenoPolje.fetchNext()) {    // iterating OVER znanstvena polja

            cntPolje++;
            if (nazZnanstvenoPolje.isNull()) {
                throw new CustomException(
                        "<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                                "<br>nedostaje naziv znanstvenog ili umjetničkog polja (oznaka " +
                                oznZnanstvenoPolje.getString() + ") na jeziku <b>" +
                                this.oznJezik.getString() + "</b>.</html>");
            }
            IntegerField sifZnanstvenoPodrucje = new IntegerField();
            CharField oznZnanstvenoPodrucje = new CharField();
            CharField nazZnanstvenoPodrucje = new CharField();
            CharField nazZnanstvenoPodrucjeGenitiv = new CharField();
            CharField nazZnanstvenoPodrucjeDativ = new CharField();
            CharField nazZnanstvenoPodrucjeLokativ = new CharField();

            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                            + sifZnanstvenoPolje.getQuotedFormatted() + ", 1, "
                            + this.oznJezik.getQuotedFormatted() + ", 'no')",
                    new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucje,
                            oznZnanstvenoPodrucje, vrstaPodrucja});

            if (nazZnanstvenoPodrucje.isNull()) {
                throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                        "<br>nedostaje naziv znanstvenog ili umjetničkog područja (oznaka <b>" +
                        oznZnanstvenoPodrucje.getString() + "</b>) na jeziku <b>" +
                        this.oznJezik.getString() + "</b>.</html>");
            }
            // Same reuse rule as in getPPGUzZavRadElement: an area already stored with parent 1 is
            // not written again, and new areas continue cntPodrucje.
            if (!this.ppgUzZavRad) {
                SmallintField rbrStavka = new SmallintField();
                rbrStavka.setNull();

                DbStatement.executeSelectIntoAndRelease(
                        "SELECT redniBroj " +
                                " FROM zavDokumSadrzajStavkaTemp " +
                                "WHERE sifVrDokum = 32 " +
                                "  AND nazStavka = 'oznZnanstvenoPodrucje' " +
                                "  AND vrijednost = " + oznZnanstvenoPodrucje.getQuotedFormatted() +
                                " AND redniBrojRoditelj = 1",
                        new WrapperField[]{rbrStavka});
                if (!rbrStavka.isNull()) {
                    ubaciSadrzajStavke(32, "oznZnanstvenoPolje", cntPolje,
                            oznZnanstvenoPolje.getQuotedFormattedForInsert(), rbrStavka.getIntValue());
                    ubaciSadrzajStavke(32, "nazZnanstvenoPolje", cntPolje,
                            nazZnanstvenoPolje.getQuotedFormattedForInsert(), cntPolje);
                } else {
                    cntPodrucje++;
                    ubaciSadrzajStavke(32, "oznZnanstvenoPodrucje", cntPodrucje,
                            oznZnanstvenoPodrucje.getQuotedFormattedForInsert(), 1);
                    ubaciSadrzajStavke(32, "nazZnanstvenoPodrucje", cntPodrucje,
                            nazZnanstvenoPodrucje.getQuotedFormattedForInsert(), cntPodrucje);

                    ubaciSadrzajStavke(32, "oznZnanstvenoPolje", cntPolje,
                            oznZnanstvenoPolje.getQuotedFormattedForInsert(), cntPodrucje);
                    ubaciSadrzajStavke(32, "nazZnanstvenoPolje", cntPolje,
                            nazZnanstvenoPolje.getQuotedFormattedForInsert(), cntPolje);
                }
            }
            // Area names are joined with '#' and deduplicated by a substring test. For example,
            // areas X, X, Y give "X#Y"; replaceStrWithCommaAnd later turns the separators into
            // commas and a final conjunction.
            if (puniNazivPodrucje.isNull()) {
                puniNazivPodrucje.setValue(nazZnanstvenoPodrucje.getString());
            } else if (!puniNazivPodrucje.getString().contains(nazZnanstvenoPodrucje.getString())) {
                puniNazivPodrucje.setValue(puniNazivPodrucje.getString() + "#" + nazZnanstvenoPodrucje.getString());
            }

            // Croatian also needs the genitive, dative and locative area names and the genitive
            // field name. Genitive and dative are joined the same way for the smjer element, while
            // the locative goes only into podrucje.
            if (this.oznJezik.getString().equals("hr")) {

                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifZnanstvenoPolje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'ge')",
                        new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucjeGenitiv,
                                oznZnanstvenoPodrucje, vrstaPodrucja});
                if (nazZnanstvenoPodrucjeGenitiv.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                            "<br>nedostaje naziv znanstvenog ili umjetničkog područja u genitivu na jeziku <b>" +
                            this.oznJezik.getString() + "</b>.</html>");
                }
                if (puniNazivPodrucjeGenitiv.isNull()) {
                    puniNazivPodrucjeGenitiv.setValue(nazZnanstvenoPodrucjeGenitiv.getString());
                } else if (!puniNazivPodrucjeGenitiv.getString().contains(nazZnanstvenoPodrucjeGenitiv.getString())) {
                    puniNazivPodrucjeGenitiv.setValue(puniNazivPodrucjeGenitiv.getString() + "#" + nazZnanstvenoPodrucjeGenitiv.getString());
                }

                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifZnanstvenoPolje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'da')",
                        new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucjeDativ,
                                oznZnanstvenoPodrucje, vrstaPodrucja});
                if (nazZnanstvenoPodrucjeDativ.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                            "<br>nedostaje naziv znanstvenog ili umjetničkog područja u dativu na jeziku <b>" +
                            this.oznJezik.getString() + "</b>.</html>");
                }
                if (puniNazivPodrucjeDativ.isNull()) {
                    puniNazivPodrucjeDativ.setValue(nazZnanstvenoPodrucjeDativ.getString());
                } else if (!puniNazivPodrucjeDativ.getString().contains(nazZnanstvenoPodrucjeDativ.getString())) {
                    puniNazivPodrucjeDativ.setValue(puniNazivPodrucjeDativ.getString() + "#" + nazZnanstvenoPodrucjeDativ.getString());
                }


                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifZnanstvenoPolje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'lo')",
                        new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucjeLokativ,
                                oznZnanstvenoPodrucje, vrstaPodrucja});
                if (nazZnanstvenoPodrucjeLokativ.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                            "<br>nedostaje naziv znanstvenog ili umjetničkog područja u lokativu na jeziku <b>" +
                            this.oznJezik.getString() + "</b>.</html>");
                }

                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifZnanstvenoPolje.getQuotedFormatted() + ", 2, "
                                + this.oznJezik.getQuotedFormatted() + ", 'ge')",
                        new WrapperField[]{sifZnanstvenoPolje, nazZnanstvenoPoljeGenitiv,
                                oznZnanstvenoPolje, vrstaPolja});
                if (nazZnanstvenoPoljeGenitiv.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                            "<br>nedostaje naziv znanstvenog ili umjetničkog polja u genitivu na jeziku <b>" +
                            this.oznJezik.getString() + "</b>.</html>");
                }
            }
            Element elPodrucje = null;
            Element elPolja = this.findPoljaNazPodrucjeInPPG(ppgElement, nazZnanstvenoPodrucje.getString());
            if (elPolja == null) {
                elPodrucje = this.xmlData.createElement("podrucje");
                DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucje, "nazPodrucje", this.xmlData);
                DataSourceServices.appendChildFromWrapperField(elPodrucje, vrstaPodrucja, "vrstaPodrucje", this.xmlData);
                if (this.oznJezik.getString().equals("hr")) {
                    DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucjeGenitiv, "nazPodrucjeGenitiv", this.xmlData);
                    DataSourceServices.appendChildFromWrapperField(elPodrucje, nazZnanstvenoPodrucjeLokativ, "nazPodrucjeLokativ", this.xmlData);
                }

                elPolja = this.xmlData.createElement("polja");
                elPodrucje.appendChild(elPolja);
                ppgElement.appendChild(elPodrucje);
            }
            Element poljeElement = this.xmlData.createElement("polje");
            DataSourceServices.appendChildFromWrapperField(poljeElement, nazZnanstvenoPolje, "nazPolje", this.xmlData);
            if (this.oznJezik.getString().equals("hr")) {
                DataSourceServices.appendChildFromWrapperField(poljeElement, nazZnanstvenoPoljeGenitiv, "nazPoljeGenitiv", this.xmlData);
            }
            elPolja.appendChild(poljeElement);
        }

// ************ INTERDISCIP PODRUCJE ***********************************************************************************************

        DbCursor dbCursorIDPodrucje = new DbCursor();
        SmallintField vrstaIDPodrucja = new SmallintField();

        CharField oznIDPodrucje = new CharField();
        CharField nazIDPodrucje = new CharField();
        CharField nazIDPodrucjeGenitiv = new CharField();
        CharField nazIDPodrucjeDativ = new CharField();
        CharField nazIDPodrucjeLokativ = new CharField();
        IntegerField sifIDPodrucje = new IntegerField();

        dbCursorIDPodrucje.openAndRelease("EXECUTE PROCEDURE getNazivInterPodrucjeZaSmjer ("
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.sifSmjer.getQuotedFormatted() + ", "
                        + this.oznJezik.getQuotedFormatted() + ", 'no', "
                        + "getAktAkGodina(" + this.datumZavrsetakStudij.getQuotedFormatted() + "))",
                new WrapperField[]{sifIDPodrucje, nazIDPodrucje,
                        oznIDPodrucje, vrstaIDPodrucja});

        // At least one field or interdisciplinary area valid in the academic year of completion is
        // required.
        if (dbCursorIDPodrucje.getRowCount() == 0 && !postojePoljaUzSmjer) {
            throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                    "<br>nije evidentirano znanstveno/umjetničko polje ili interdisciplinarno područje" +
                    "<br>koje vrijedi u akademskoj godini završetka studija.</html>");
        }

        while (dbCursorIDPodrucje.fetchNext()) {    // iterating OVER interdisciplinarna podrucja
            if (nazIDPodrucje.isNull()) {
                throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                        "<br>nedostaje naziv interdisciplinarnog područja (oznaka " +
                        oznIDPodrucje.getString() + ") na jeziku <b>" +
                        this.oznJezik.getString() + "</b>.</html>");
            }
            if (!this.ppgUzZavRad) {
                SmallintField rbrStavka = new SmallintField();
                rbrStavka.setNull();

                DbStatement.executeSelectIntoAndRelease(
                        "SELECT redniBroj " +
                                " FROM zavDokumSadrzajStavkaTemp " +
                                "WHERE sifVrDokum = 32 " +
                                "  AND nazStavka = 'oznZnanstvenoPodrucje' " +
                                "  AND vrijednost = " +
                                oznIDPodrucje.getQuotedFormatted() + " " +
                                "AND redniBrojRoditelj = 1",
                        new WrapperField[]{rbrStavka});
                if (rbrStavka.isNull()) {
                    cntPodrucje++;
                    ubaciSadrzajStavke(32, "oznZnanstvenoPodrucje", cntPodrucje,
                            oznIDPodrucje.getQuotedFormattedForInsert(), 1);
                    ubaciSadrzajStavke(32, "nazZnanstvenoPodrucje", cntPodrucje,
                            nazIDPodrucje.getQuotedFormattedForInsert(), cntPodrucje);
                }
            }
            if (puniNazivPodrucje.isNull()) {
                puniNazivPodrucje.setValue(nazIDPodrucje.getString());
            } else if (!puniNazivPodrucje.getString().contains(nazIDPodrucje.getString())) {
                puniNazivPodrucje.setValue(puniNazivPodrucje.getString() + "#" + nazIDPodrucje.getString());
            }

            if (this.oznJezik.getString().equals("hr")) {

                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifIDPodrucje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'ge')",
                        new WrapperField[]{sifIDPodrucje, nazIDPodrucjeGenitiv,
                                oznIDPodrucje, vrstaIDPodrucja});
                if (nazIDPodrucjeGenitiv.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                            "<br>nedostaje naziv interdisciplinarnog područja u genitivu na jeziku <b>" +
                            this.oznJezik.getString() + "</b>.</html>");
                }
                if (puniNazivPodrucjeGenitiv.isNull()) {
                    puniNazivPodrucjeGenitiv.setValue(nazIDPodrucjeGenitiv.getString());
                } else if (!puniNazivPodrucjeGenitiv.getString().contains(nazIDPodrucjeGenitiv.getString())) {
                    puniNazivPodrucjeGenitiv.setValue(puniNazivPodrucjeGenitiv.getString() + "#" + nazIDPodrucjeGenitiv.getString());
                }

                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifIDPodrucje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'da')",
                        new WrapperField[]{sifIDPodrucje, nazIDPodrucjeDativ,
                                oznIDPodrucje, vrstaIDPodrucja});
                if (nazIDPodrucjeDativ.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                            "<br>nedostaje naziv interdisciplinarnog područja u dativu na jeziku <b>" +
                            this.oznJezik.getString() + "</b>.</html>");
                }
                if (puniNazivPodrucjeDativ.isNull()) {
                    puniNazivPodrucjeDativ.setValue(nazIDPodrucjeDativ.getString());
                } else if (!puniNazivPodrucjeDativ.getString().contains(nazIDPodrucjeDativ.getString())) {
                    puniNazivPodrucjeDativ.setValue(puniNazivPodrucjeDativ.getString() + "#" + nazIDPodrucjeDativ.getString());
                }

                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG ("
                                + sifIDPodrucje.getQuotedFormatted() + ", 1, "
                                + this.oznJezik.getQuotedFormatted() + ", 'lo')",
                        new WrapperField[]{sifIDPodrucje, nazIDPodrucjeLokativ,
                                oznIDPodrucje, vrstaIDPodrucja});
                if (nazIDPodrucjeLokativ.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + this.sifSmjer.getString() + "</b>" +
                            "<br>nedostaje naziv interdisciplinarnog područja u lokativu na jeziku <b>" +
                            this.oznJezik.getString() + "</b>.</html>");
                }
            }
            Element elPodrucje = null;
            Element elPolja = this.findPoljaNazPodrucjeInPPG(ppgElement, nazIDPodrucje.getString());
            if (elPolja == null) {
                elPodrucje = this.xmlData.createElement("podrucje");
                DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucje, "nazPodrucje", this.xmlData);
                DataSourceServices.appendChildFromWrapperField(elPodrucje, vrstaIDPodrucja, "vrstaPodrucje", this.xmlData);
                if (this.oznJezik.getString().equals("hr")) {
                    DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucjeGenitiv, "nazPodrucjeGenitiv", this.xmlData);
                    DataSourceServices.appendChildFromWrapperField(elPodrucje, nazIDPodrucjeLokativ, "nazPodrucjeLokativ", this.xmlData);
                }

                elPolja = this.xmlData.createElement("polja");
                elPodrucje.appendChild(elPolja);
                ppgElement.appendChild(elPodrucje);
            }
        }

        DbCursor dbc = new DbCursor();
        dbc.openAndRelease("EXECUTE PROCEDURE getSviSmjeroviZaZavStudij("
                        + this.sifVU.getQuotedFormatted() + ", "
                        + this.sifSmjer.getQuotedFormatted() + ")",
                new WrapperField[]{sifSmjer2, nazSmjer, kratSmjer, sifTipSmjer, nazTipSmjer, rbrIspis});
        // fetchFirst positions on the first study element, and a null sifSmjer2 throws. Otherwise
        // the do-while starts with that row already loaded and fetchNext advances it.
        dbc.fetchFirst();
        Boolean prvi = true;
        if (sifSmjer2.isNull()) {
            throw new CustomException("<html>Za studentov završni element strukture studija sa šifrom <b>" +
                    this.sifSmjer.getString() + "</b>" +
                    "<br>ne postoji niti jedan element strukture studija <br>koji se ispisuje na završnim dokumentima!</html>");
        }
        do {
            if (nazSmjer.isNull()) {
                throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer2.getString() + "</b>" +
                        "<br>nedostaje naziv na jeziku <b>" +
                        this.oznJezik.getString() + "</b>!</html>");

            }
            // Cleared on each pass so the genitive of an earlier element cannot carry over to a
            // later one.
            nazStudijGenitiv.setNull();
            // Only the first element of a Croatian document needs the genitive name, and for it
            // the name is mandatory.
            if (this.oznJezik.getString().equals("hr") && prvi) {

                String oznPadez = "ge";
                DbCursor dbcPadez = new DbCursor();
                dbcPadez.openAndRelease("SELECT nazSmjer " +
                        " FROM nazSmjer" +
                        " WHERE sifVU = " + this.sifVU.getQuotedFormatted() +
                        "   AND sifSmjer = " + sifSmjer2.getString() +
                        "   AND oznJezik = " + this.oznJezik.getQuotedFormatted() +
                        "   AND oznPadez = '" + oznPadez + "'", new WrapperField[]{nazStudijGenitiv});


                // No genitive row for the element is an error; when found, the value lands in
                // nazStudijGenitiv.
                if (!dbcPadez.fetchFirst()) {
                    throw new CustomException("<html>Za element strukture studija pod šifrom <b>" + sifSmjer2.getString() +
                            "</b> nije opisan naziv u padežu (<b>" + oznPadez + "</b>)!</html>");
                }
            }
            Element smjer = this.xmlData.createElement("smjer");
            smjerovi.appendChild(smjer);

            DataSourceServices.appendChildFromWrapperField(smjer, rbrIspis, "rbrIspis", this.xmlData);
            if (this.oznJezik.getString().equals("hr") && prvi) {   // za hrvatski se prvi smjer ispisuje u genitivu
                DataSourceServices.appendChildFromWrapperField(smjer, nazStudijGenitiv, "nazSmjer", this.xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazSmjer, "nazSmjerNominativ", this.xmlData);
                // Overwriting nazSmjer makes the joined full name below use the genitive as well.
                // Example: elements (type T1, name N1) and (T2, N2) in Croatian give puniNaziv "T1
                // N1-genitive, T2 N2".
                nazSmjer.setValue(nazStudijGenitiv.getString());
            } else {
                DataSourceServices.appendChildFromWrapperField(smjer, nazSmjer, "nazSmjer", this.xmlData);
            }
            DataSourceServices.appendChildFromWrapperField(smjer, nazTipSmjer, "nazTipSmjer", this.xmlData);

            // The replacement changes the string only on the first pass, because no '#' is left
            // afterwards, so later elements get the same text. Example: "X#Y#Z" becomes "X, Y i Z"
            // in Croatian.
            puniNazivPodrucje.setValue(replaceStrWithCommaAnd(puniNazivPodrucje.getString(), this.oznJezik.getString(), "#"));
            DataSourceServices.appendChildFromWrapperField(smjer, puniNazivPodrucje, "nazZnanstvenoPodrucje", this.xmlData);
            // When the study has only interdisciplinary areas, the area kind comes from the value
            // left by the interdisciplinary loop.
            if (vrstaPodrucja.isNull()) {
                vrstaPodrucja.setValue(vrstaIDPodrucja.getIntValue());
            }
            DataSourceServices.appendChildFromWrapperField(smjer, vrstaPodrucja, "vrstaZnanstvenoPodrucje", this.xmlData);
            if (this.oznJezik.getString().equals("hr")) {
                puniNazivPodrucjeGenitiv.setValue(replaceStrWithCommaAnd(puniNazivPodrucjeGenitiv.getString(), this.oznJezik.getString(), "#"));
                DataSourceServices.appendChildFromWrapperField(smjer, puniNazivPodrucjeGenitiv, "nazZnanstvenoPodrucjeGenitiv", this.xmlData);
                puniNazivPodrucjeDativ.setValue(replaceStrWithCommaAnd(puniNazivPodrucjeDativ.getString(), this.oznJezik.getString(), "#"));
                DataSourceServices.appendChildFromWrapperField(smjer, puniNazivPodrucjeDativ, "nazZnanstvenoPodrucjeDativ", this.xmlData);
            }

            smjer.appendChild(ppgElement.cloneNode(true)); // kopija, jer se isti cvor ne moze dodati pod vise smjerova
            puniNaziv += nazTipSmjer.getString() + " " + nazSmjer.getString();
            // isLast keeps the separator off the final element.
            if (!dbc.isLast()) {
                puniNaziv += ", ";
            }
            prvi = false;
        } while (dbc.fetchNext());

        // Stored once after the loop under number 1: the final element code and the joined full
        // name. The name uses getQuotedFormatted rather than the insert form.
        ubaciSadrzajStavke(32, "sifSmjer", 1, this.sifSmjer.getQuotedFormattedForInsert(), null);
        puniNazivZavProg.setValue(puniNaziv.trim());
        this.puniNazivElement = this.xmlData.createElement("puniNazivZavProg");
        this.puniNazivElement.appendChild(this.xmlData.createTextNode(puniNazivZavProg.getFormatted()));
        ubaciSadrzajStavke(32, "nazSmjer", 1, puniNazivZavProg.getQuotedFormatted(), 1);

        return smjerovi;
    }

    /**
     * vrijednost must already be a quoted SQL literal (or NULL), as produced by
     * getQuotedFormattedForInsert, and it is trimmed before insertion. The document type is always
     * written as 32. A null parent becomes SQL NULL. An SQLException goes to the caller.
     */
    private static void ubaciSadrzajStavke(Integer sifVrDokum, String nazStavka, Integer redniBroj,
                                           String vrijednost, Integer redniBrojRoditelj) throws SQLException {
        // Columns in order are document type, item name, item number, value and parent number.
        // Example: ("vrstaIsprave", 1, "'D'", null) becomes INSERT INTO zavDokumSadrzajStavkaTemp
        // VALUES (32, 'vrstaIsprave',1, 'D', NULL).
        String str = "INSERT INTO zavDokumSadrzajStavkaTemp VALUES (" +
                "32, " +
                "'" + nazStavka + "'," +
                redniBroj + ", " +
                vrijednost.trim() + ", " +
                (redniBrojRoditelj == null ? "NULL" : redniBrojRoditelj) + ")";

        DbStatement.executeUpdateAndRelease(str);
    }

    /**
     * Turns a separator-joined list into prose: the last separator becomes " and " for "en" or " i
     * " for any other language, and the remaining ones become ", ". Example with "#": "X#Y#Z" in
     * hr gives "X#Y i Z", then "X, Y i Z". A source without the separator comes back unchanged.
     */
    private String replaceStrWithCommaAnd(String source, String lang, String str) {

        String target = source;
        int last = source.lastIndexOf(str);
        if (last != -1) {
            //dodaj 'and' umjesto #
            if (lang.equals("en")) {
                target = target.substring(0, last) + " and " + target.substring(last + str.length());
            } else {
                target = target.substring(0, last) + " i " + target.substring(last + str.length());
            }
            // Done after the last separator is replaced; otherwise that one would already have
            // become a comma.
            target = target.replace(str, ", ");
        }

        return target;
    }

    /**
     * Searches every podrucje below the given element, in document order, for one whose first
     * nazPodrucje text equals nazPodrucje exactly, and returns its first polja child. Null means
     * no match, which tells the callers to create a new podrucje.
     */
    private Element findPoljaNazPodrucjeInPPG(Element ppgElement, String nazPodrucje) {
        NodeList searchPPG = ppgElement.getElementsByTagName("podrucje");
        Element podrucjeElement = null;
        Element poljaElement = null;

        // The loop stops at the first match because poljaElement is then no longer null.
        for (int i = 0; i < searchPPG.getLength() && poljaElement == null; i++) {
            podrucjeElement = (Element) searchPPG.item(i);
            Element elNazPodrucje = (Element) podrucjeElement.getElementsByTagName("nazPodrucje").item(0);
            String strNazPodrucjeInPPG = elNazPodrucje.getTextContent();
            if (strNazPodrucjeInPPG.equals(nazPodrucje)) {
                poljaElement = (Element) podrucjeElement.getElementsByTagName("polja").item(0);
            }
        }
        return poljaElement;
    }

    /**
     * Read by the caller after createSvjedodzbaElement; true only if the seal step found a row
     * from an institution other than sifVU.
     */
    public boolean isVisePecata() {
        return visePecata;
    }

    private void setVisePecata(boolean visePecata) {
        this.visePecata = visePecata;
    }

    /**
     * True once a signer or sealer from the 9996 superior unit was found; the setter is private,
     * so only this class changes it.
     */
    public boolean isNadOrgJedUniZgPotpisPecat() {
        return nadOrgJedUniZgPotpisPecat;
    }

    private void setNadOrgJedUniZgPotpisPecat(boolean nadOrgJedUniZgPotpisPecat) {
        this.nadOrgJedUniZgPotpisPecat = nadOrgJedUniZgPotpisPecat;
    }
}
