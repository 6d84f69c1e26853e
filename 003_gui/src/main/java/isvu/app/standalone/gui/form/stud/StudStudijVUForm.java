/*
 * Builds a form for one student's study record at an institution, with each input field bound to a
 * column of a StudStudijVUWrapper, including columns reached through related rows: the student,
 * the organisational unit, the index type, special status, transfer data and entrance-exam
 * results. The constructor creates the wrapper first, then creates and binds the fields in order,
 * with simpleLayoutAddNewline and simpleLayoutAddSpaces calls between the blocks, and calls
 * addToForm last. Two flags set at construction shape the result: podaciORazredbenom adds the
 * whole entrance-exam section and its validation, and prijeEura, copied from Globals, decides
 * which of the two balance fields comes first. afterFieldInput fills the second academic-year
 * field from the first, and afterUpdateCheck requires the three application fields to be filled
 * together or left empty together.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudStudijVUWrapper;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * FreeForm subclass in which every addFormField call binds a column of the single studStudijVU
 * wrapper, so the field names used in the check methods map onto that one row.
 */
public class StudStudijVUForm extends FreeForm {

    /**
     * Created in setDefaultWrapper. Every addFormField call in setDefaultFormFields dereferences
     * it, so it must be assigned before the fields are built. afterFieldInput and afterUpdateCheck
     * also read and clear its columns directly.
     */
    protected StudStudijVUWrapper studStudijVU;
    /**
     * When false, the entrance-exam section is not built, and afterUpdateCheck returns true
     * straight away without looking at those fields. The one-argument constructor passes true.
     */
    private boolean podaciORazredbenom;

    /**
     * The initializer false only holds until the constructor overwrites it with
     * Globals.g_prijeEura. It only controls which of the kuna and euro balance fields is laid out
     * first and gets the "Saldo" label.
     */
    boolean prijeEura = false;

    /**
     * Builds the full form, including the entrance-exam section, by delegating with
     * podaciORazredbenom set to true.
     */
    public StudStudijVUForm(FormFrame frame) {
        this(frame, true);
    }

    /**
     * Both flags are assigned before setDefaultFormFields runs, because that method branches on
     * prijeEura and podaciORazredbenom. Assigning them after it would lay the form out using the
     * field defaults.
     */
    public StudStudijVUForm(FormFrame frame, boolean podaciORazredbenom) {
        super(frame);
        prijeEura  =  Globals.g_prijeEura;

        this.podaciORazredbenom = podaciORazredbenom;
        // The order matters. setDefaultWrapper assigns studStudijVU, and setDefaultFormFields
        // dereferences it on its first binding, so swapping these two calls would throw a
        // NullPointerException. addToForm runs last, after every field exists.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Metoda postavlja wrapper koji je vezan uz ovu formu.
     */
    public void setDefaultWrapper() {
        // The attach pattern lists, separated by "|", the related-row paths that start at
        // /studStudijVU. Each nested column bound later lies along one of these paths, for example
        // studVU.stud.imeStud or prelazStudVU.orgJedPrel.genOrgJed.nazOrgJed. A new field that
        // reaches a different related row needs its path added here.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/studStudijVU" +
                       "|/studStudijVU/studVU/stud" +
                       "|/studStudijVU/studVU/orgJed" +
                       "|/studStudijVU/tipIndeks" +
                       "|/studStudijVU/rezultatRazred/smjer/razStudij/vrStudij" +
                       "|/studStudijVU/studPosStat/posStat" +
                       "|/studStudijVU/studStudijVUPPU/razStudij" +
                       "|/studStudijVU/dugiRazStudij" +
                       "|/studStudijVU/prelazStudVU/orgJedPrel/genOrgJed");
        // Assigns the field and registers the same object as the form's wrapper in one expression,
        // so studStudijVU and the form's wrapper are always the same instance.
        setWrapper(studStudijVU = new StudStudijVUWrapper(rwec));
        // Rows sort by unit name, then surname, then first name, then paralelniStudij. Records of
        // the same name at the same unit therefore end up next to each other, ordered by the
        // parallel-study code.
        studStudijVU.setOrderBy(new WrapperField[] {
                                studStudijVU.studVU.orgJed.nazOrgJed,
                                studStudijVU.studVU.stud.prezStud,
                                studStudijVU.studVU.stud.imeStud,
                                studStudijVU.paralelniStudij });
    }

    /**
     * Creates every field in the order it appears and binds each one with addFormField. The
     * newline and spacing calls sit between the blocks, so a block should move together with the
     * layout calls around it. Labels and tooltips set here are display text only; the binding is
     * the second argument of addFormField.
     */
    public void setDefaultFormFields() {
        // Display labels shared by several yes/no combo boxes below. Each box pairs them by
        // position with its own code array, so the same label can stand for different stored
        // codes.
        String[] dispValDaNe = {"Da", "Ne"};
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 7, this);
        addFormField(sifVUFF, studStudijVU.sifVU);
        sifVUFF.setDefaultToolTip("\u0160ifra");
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
        addFormField(orgJedNazOrgJedFF, studStudijVU.studVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, studStudijVU.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 10, this);
        addFormField(studImeStudFF, studStudijVU.studVU.stud.imeStud);
        studImeStudFF.setDefaultToolTip("Ime");
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 14, this);
        addFormField(studPrezStudFF, studStudijVU.studVU.stud.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime");
        simpleLayoutAddNewline();

        // Codes and labels pair by index. "N" shows the first label, and "1" to "9" show the
        // ordinal labels, so a stored "3" displays as displayValues[3]. The default passed below
        // is "N".
        String[] values = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues = {"Ne", "Prvi", "Drugi", "Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi", "Deveti"};
        FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 2, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, studStudijVU.paralelniStudij);

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        simpleLayoutAddSpaces(-1);

        String[] values2 = {"D", "N"};
        String[] displayValues2 = {"Da", "Ne"};
        // The same D/N pairing, with yesIcon and noIcon in matching order. Input and update are
        // both switched off right after, so this column cannot be set through this form when
        // inserting or updating.
        FormField oznGlavniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni", "", 3, values2, displayValues2, new Icon[] {yesIcon, noIcon}, "D", false, false,this);
        addFormField(oznGlavniStudijFF, studStudijVU.oznGlavniStudij);
        oznGlavniStudijFF.setInputEnabled(false);
        oznGlavniStudijFF.setUpdateEnabled(false);
        oznGlavniStudijFF.setDefaultToolTip("Glavni studij na VU");

        simpleLayoutAddSpaces(-1);
        FormField mbrStudStudijVUFF = new TextFormField("F.mbrStudStudijVU", "Lokalni mati\u010dni br. na studiju", "", 10, this);
        addFormField(mbrStudStudijVUFF, studStudijVU.mbrStudStudijVU);
        mbrStudStudijVUFF.setUserDefinedReportLongName("Lokalni mati\u010dni broj na studiju");

        simpleLayoutAddSpaces(-1);
        FormField studentGostFF;
        String[] valuesGost = {"D", "N"};
        // GUI version 1 gets the plain combo box, and any other version gets the variant with the
        // yes/no icons. Both branches bind the same column with the same report name and default
        // "N", so a change to one branch should be made in the other as well.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost", "Gostuju\u0107i student", "", 3, valuesGost, dispValDaNe, "N", false, this);
            addFormField(studentGostFF, studStudijVU.studentGost);
            studentGostFF.setUserDefinedReportLongName("Gostuju\u0107i student");
        } else {
            studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost", "Gostuju\u0107i student", "", 3, valuesGost, dispValDaNe, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
            addFormField(studentGostFF, studStudijVU.studentGost);
            studentGostFF.setUserDefinedReportLongName("Gostuju\u0107i student");
        }

        // "C", "P" and "S" map by index to the three labels, and "S" is the default for a new
        // entry.
        String[] valuesVrUpisniList = {"C", "P", "S"};
        String[] displayVrUpisniList = {"Studiji i studenti/C\u017dU", "Poslijediplomski studiji", "Studiji i studenti"};
        FormField oznVrUpisniListFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrUpisniList", "ISVU upisni list", "", 9, valuesVrUpisniList, displayVrUpisniList, "S", false, this);
        addFormField(oznVrUpisniListFF, studStudijVU.oznVrUpisniList);

        simpleLayoutAddNewline();
        // Catalog combo box that offers tipIndeks.oznTipIndeks codes shown with opisTipIndeks and
        // sorted ascending by the code. The "ASC" entry pairs by position with the single sort
        // field. The chosen code is stored in the record's own studStudijVU.oznTipIndeks column.
        ComboBoxFormField oznTipIndeksFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznTipIndeks", "Tip indeksa", "", 26, studStudijVU.tipIndeks.oznTipIndeks, studStudijVU.tipIndeks.opisTipIndeks, false, true, new WrapperField[] {
                        studStudijVU.tipIndeks.oznTipIndeks }, new String[] {
                                "ASC" }, null, this);
        addFormField(oznTipIndeksFF, studStudijVU.oznTipIndeks);
        simpleLayoutAddSpaces(1);
        FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
        addFormField(datPravaDoFF, studStudijVU.datPravaDo);
        // Only input is switched off here and update stays enabled, unlike the neighbouring fields
        // that disable both.
        datPravaDoFF.setInputEnabled(false);

        simpleLayoutAddSpaces(1);
        String[] values3 = {"1", "2"};
        String[] displayValues3 = {"Zavr\u0161io studij", "Ispis sa studija"};
        // "1" and "2" select the two reasons in order, with "1" as the default. Input and update
        // are disabled below, so the value can only come from data already in the wrapper.
        FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Razlog prestanka prava", "", 8, values3, displayValues3, "1", true, this);
        addFormField(razlogPrestanakPravaFF, studStudijVU.razlogPrestanakPrava);
        razlogPrestanakPravaFF.setInputEnabled(false);
        razlogPrestanakPravaFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();
        FormField serijskiBrojIndeksaFF = new TextFormField("F.serijskiBrojIndeksa", "Serijski broj indeksa", "", 10, this);
        addFormField(serijskiBrojIndeksaFF, studStudijVU.serijskiBrojIndeksa);
        serijskiBrojIndeksaFF.setDefaultToolTip("Serijski broj indeksa");

        String[] valuesPosStat = {"D", "N"};
        String[] displayValuesPosStat = {"koristi", "ne koristi"};
        // Unlike the other yes/no boxes, this one passes null as its default instead of a code.
        // Update and input are then enabled explicitly.
        FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Poseban status", "", 6, valuesPosStat, displayValuesPosStat, new Icon[] {yesIcon, noIcon}, null, false, false, this);
        addFormField(koristiPosStatFF, studStudijVU.koristiPosStat);
        koristiPosStatFF.setUpdateEnabled(true);
        koristiPosStatFF.setInputEnabled(true);
        koristiPosStatFF.setDefaultToolTip("Student koristi pos. status pri upisu na studij");

        // Entries are listed and sorted by posStat.nazPosStat, so the user picks by name. The
        // matching sifPosStat code is what gets stored in studStudijVU.sifPosStat.
        FormField sifPosStatFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifPosStat", "", "", 48, studStudijVU.studPosStat.posStat.sifPosStat, studStudijVU.studPosStat.posStat.nazPosStat, false, true, new WrapperField[] {
                        studStudijVU.studPosStat.posStat.nazPosStat }, new String[] {
                                "ASC" }, null, this);
        addFormField(sifPosStatFF, studStudijVU.sifPosStat);
        sifPosStatFF.setDefaultToolTip("Poseban status");

        simpleLayoutAddNewline();
        FormField ispravaTemeljZaUpisFF = new TextFormField("F.ispravaTemeljZaUpis", "Upis temeljem isprave", "", 49, this);
        addFormField(ispravaTemeljZaUpisFF, studStudijVU.ispravaTemeljZaUpis);
        ispravaTemeljZaUpisFF.setDefaultToolTip("Upis temeljem isprave");

        simpleLayoutAddSpaces(2);
        FormField akGodUpisStudNaVrStudijFF = new TextFormField("F.akGodUpisStudNaVrStudij", "Akademska godina prvog upisa na ovu vrstu studija", "", 5, this);
        addFormField(akGodUpisStudNaVrStudijFF, studStudijVU.akGodUpisStudNaVrStudij);
        akGodUpisStudNaVrStudijFF.setUserDefinedReportLongName("Akademska godina prvog upisa na vrstu studij");

        simpleLayoutAddNewline();
        FormField prosjekOcjenaZaStudijFF = new TextFormField("F.prosjekOcjenaZaStudij", "Prosjek ocjena", "", 5, this);
        addFormField(prosjekOcjenaZaStudijFF, studStudijVU.prosjekOcjenaZaStudij);
        prosjekOcjenaZaStudijFF.setDefaultToolTip("Prosjek ocjena");
        prosjekOcjenaZaStudijFF.setUserDefinedReportLongName("Prosjek ocjena");
        // Both grade averages are excluded from query input, so they cannot be used as search
        // criteria, but they are still bound and shown.
        prosjekOcjenaZaStudijFF.setQueryEnabled(false);

        simpleLayoutAddSpaces(-1);
        FormField tezinskiProsjekOcjenaZaStudijFF = new TextFormField("F.tezinskiProsjekOcjenaZaStudij", "Te\u017einski prosjek ocjena", "", 5, this);
        addFormField(tezinskiProsjekOcjenaZaStudijFF, studStudijVU.tezinskiProsjekOcjenaZaStudij);
        tezinskiProsjekOcjenaZaStudijFF.setDefaultToolTip("Te\u017einski prosjek ocjena");
        tezinskiProsjekOcjenaZaStudijFF.setUserDefinedReportLongName("Te\u017einski prosjek ocjena");
        tezinskiProsjekOcjenaZaStudijFF.setQueryEnabled(false);

        simpleLayoutAddSpaces(2);

        // When prijeEura is true, the kuna balance comes first with the "Saldo" label and the euro
        // balance follows after "/". Otherwise the order is reversed. Both columns are bound in
        // either case; only their position and labels differ.
        if (prijeEura) {
            FormField saldoUkStudStudijKNFF = new TextFormField("F.saldoUkStudStudijKN", "Saldo", "kn", 6, this);
            addFormField(saldoUkStudStudijKNFF, studStudijVU.saldoUkStudStudijKN);
            saldoUkStudStudijKNFF.setUserDefinedReportLongName("Saldo (kn)");

            simpleLayoutAddSpaces(-1);
            FormField saldoUkStudStudijEURFF = new TextFormField("F.saldoUkStudStudijEUR", "/", "eur", 6, this);
            addFormField(saldoUkStudStudijEURFF, studStudijVU.saldoUkStudStudijEUR);
            saldoUkStudStudijEURFF.setUserDefinedReportLongName("Saldo (eur)");
        } else {
            FormField saldoUkStudStudijEURFF = new TextFormField("F.saldoUkStudStudijEUR", "Saldo", "eur", 6, this);
            addFormField(saldoUkStudStudijEURFF, studStudijVU.saldoUkStudStudijEUR);
            saldoUkStudStudijEURFF.setUserDefinedReportLongName("Saldo (eur)");

            simpleLayoutAddSpaces(-1);
            FormField saldoUkStudStudijKNFF = new TextFormField("F.saldoUkStudStudijKN", "/", "kn", 6, this);
            addFormField(saldoUkStudStudijKNFF, studStudijVU.saldoUkStudStudijKN);
            saldoUkStudStudijKNFF.setUserDefinedReportLongName("Saldo (kn)");
        }

        simpleLayoutAddSpaces(-1);
        FormField generacijaIspitPovFF = new TextFormField("F.generacijaIspitPov", "Generacija za ispit pred povj./ izra\u010dunata", "", 5, this);
        addFormField(generacijaIspitPovFF, studStudijVU.generacijaIspitPov);
        generacijaIspitPovFF.setDefaultToolTip("Generacija za ispit pred povjerenstvom");
        generacijaIspitPovFF.setUserDefinedReportLongName("Generacija za ispit pred povj.");

        simpleLayoutAddSpaces(-1);
        // The field after "/" shows generacijaIspitPovDefault beside generacijaIspitPov, so the
        // stored value and the computed value of the same item sit side by side.
        FormField generacijaIspitPovDefaultFF = new TextFormField("F.generacijaIspitPovDefault", "/", "", 5, this);
        addFormField(generacijaIspitPovDefaultFF, studStudijVU.generacijaIspitPovDefault);
        generacijaIspitPovDefaultFF.setDefaultToolTip("Izra\u010dunata generacija za ispit pred povjerenstvom");
        generacijaIspitPovDefaultFF.setUserDefinedReportLongName("Generacija (izra\u010dunata)");

        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(76);
        FormField godinaPravilnikFF = new TextFormField("F.godinaPravilnik", "Godina pravilnika studiranja", "", 5, this);
        addFormField(godinaPravilnikFF, studStudijVU.godinaPravilnik);
        godinaPravilnikFF.setUserDefinedReportLongName("Godina pravilnika studiranja");

        simpleLayoutAddNewline();
        // Section headings are drawn with addFormLabel and addGraphicLine. Their first argument
        // rises from 9 to 15 across the headings below, keeping step with the rows built between
        // them, so inserting a row above a heading may require changing these numbers.
        JLabel labelaZadnjiUpis = new FormLabel("Zadnji upisni list:");
        addFormLabel(labelaZadnjiUpis, 9, 5, 35, 1);
        labelaZadnjiUpis.setForeground(Color.blue.darker().darker());
        addGraphicLine(9, 2, 2);

        simpleLayoutAddSpaces(12);
        // The last-enrolment block and the first-enrolment block below bind matching column sets:
        // nazSmjer, zadnjaAkGodina and zadnjaNastGodina against nazSmjerPrvi, prvaAkGodina and
        // prvaNastGodina.
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "El. strukture studija", "", 43, this);
        addFormField(nazSmjerFF, studStudijVU.nazSmjer);
        nazSmjerFF.setUserDefinedReportLongName("El. strukture studija na zadnjem upisnom listu");

        FormField zadnjaAkGodinaFF = new TextFormField("F.zadnjaAkGodina", "Akademska godina", "", 5, this);
        addFormField(zadnjaAkGodinaFF, studStudijVU.zadnjaAkGodina);
        zadnjaAkGodinaFF.setUserDefinedReportLongName("Akademska godina zadnjeg upisa");
        FormField zadnjaNastGodinaFF = new TextFormField("F.zadnjaNastGodina", "Nastavna godina", "", 2, this);
        addFormField(zadnjaNastGodinaFF, studStudijVU.zadnjaNastGodina);
        zadnjaNastGodinaFF.setUserDefinedReportLongName("Nastavna godina zadnjeg upisa");

        simpleLayoutAddNewline();
        JLabel labelaPrviUpis = new FormLabel("Prvi upisni list:");
        addFormLabel(labelaPrviUpis, 10, 5, 35, 1);
        labelaPrviUpis.setForeground(Color.blue.darker().darker());
        addGraphicLine(10, 2, 2);

        simpleLayoutAddSpaces(12);
        FormField nazSmjerPrviFF = new TextFormField("F.nazSmjerPrvi", "El. strukture studija", "", 43, this);
        addFormField(nazSmjerPrviFF, studStudijVU.nazSmjerPrvi);
        nazSmjerPrviFF.setUserDefinedReportLongName("El. strukture studija na prvom upisnom listu");
        FormField prvaAkGodinaFF = new TextFormField("F.prvaAkGodina", "Akademska godina", "", 5, this);
        addFormField(prvaAkGodinaFF, studStudijVU.prvaAkGodina);
        prvaAkGodinaFF.setUserDefinedReportLongName("Akademska godina prvog upisa");
        FormField prvaNastGodinaFF = new TextFormField("F.prvaNastGodina", "Nastavna godina", "", 2, this);
        addFormField(prvaNastGodinaFF, studStudijVU.prvaNastGodina);
        prvaNastGodinaFF.setUserDefinedReportLongName("Nastavna godina prvog upisa");

        simpleLayoutAddNewline(2);
        JLabel labelaP = new FormLabel("Podaci o prelasku s drugog visokog u\u010dili\u0161ta");
        addFormLabel(labelaP, 11, 5, 35, 1);
        labelaP.setForeground(Color.blue.darker().darker());
        addGraphicLine(11, 2, 2);
        addGraphicLine(11, 27, 62);

        FormField rbrPrelazFF = new TextFormField("F.rbrPrelaz", "Rbr. prelaska", "", 3, this);
        addFormField(rbrPrelazFF, studStudijVU.rbrPrelaz);

        // The transfer fields read through prelazStudVU and prelazStudVU.orgJedPrel.genOrgJed,
        // which the attach pattern covers with its last path.
        FormField sifVUPrelFF = new TextFormField("F.sifVUPrel", "Visoko u\u010dili\u0161te", "", 5, this);
        addFormField(sifVUPrelFF, studStudijVU.prelazStudVU.sifVUPrel);
        sifVUPrelFF.setDefaultToolTip("\u0160ifra");
        sifVUPrelFF.setUserDefinedReportLongName("Visoko u\u010dili\u0161te s kojeg prelazi");
        FormField nazOrgJedPrelFF = new TextFormField("F.nazOrgJedPrel", "", "", 31, this);
        addFormField(nazOrgJedPrelFF, studStudijVU.prelazStudVU.orgJedPrel.nazOrgJed);
        nazOrgJedPrelFF.setDefaultToolTip("Naziv");
        nazOrgJedPrelFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta s kojeg prelazi");
        FormField nazGenOrgJedPrelFF = new TextFormField("F.nazGenOrgJedPrel", "", "", 16, this);
        addFormField(nazGenOrgJedPrelFF, studStudijVU.prelazStudVU.orgJedPrel.genOrgJed.nazOrgJed);
        nazGenOrgJedPrelFF.setDefaultToolTip("Naziv generi\u010dkog VU");
        nazGenOrgJedPrelFF.setUserDefinedReportLongName("Generi\u010dko VU za ustanovu s koje prelazi");

        FormField datUpisVUPrelFF = new TextFormField("F.datUpisVUPrel", "Datum upisa", "", 7, this);
        addFormField(datUpisVUPrelFF, studStudijVU.prelazStudVU.datUpisVUPrel);
        datUpisVUPrelFF.setUserDefinedReportLongName("Datum upisa na visoko u\u010dili\u0161te s kojeg prelazi");


        simpleLayoutAddNewline(2);
        JLabel labelaPPU = new FormLabel("Podaci o upisu na razinu studija (s obzirom na programske ugovore)");
        addFormLabel(labelaPPU, 13, 5, 35, 1);
        labelaPPU.setForeground(Color.blue.darker().darker());
        addGraphicLine(13, 2, 2);
        addGraphicLine(13, 38, 51);

        FormField rbrStudijPPUFF = new TextFormField("F.rbrStudijPPU", "R.br. studija", "", 3, this);
        addFormField(rbrStudijPPUFF, studStudijVU.rbrStudijPPU);
        rbrStudijPPUFF.setUserDefinedReportLongName("Redni broj studija");

        // Offers levels from dugiRazStudij, shown with dugiNazivRazStudij and sorted by code. The
        // chosen code is stored in studStudijVU.sifRazStudij, not in the studStudijVUPPU row whose
        // dates follow.
        ComboBoxFormField sifRazStudijPPUFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifRazStudijPPU", "Razina", "", 24, studStudijVU.dugiRazStudij.sifRazStudij, studStudijVU.dugiRazStudij.dugiNazivRazStudij, true, true, new WrapperField[] {
                        studStudijVU.dugiRazStudij.sifRazStudij }, new String[] {
                                "ASC" }, null, this);
        addFormField(sifRazStudijPPUFF, studStudijVU.sifRazStudij);

        FormField datUpisStudijPPUFF = new TextFormField("F.datUpisStudijPPU", "Datum upisa", "", 7, this);
        addFormField(datUpisStudijPPUFF, studStudijVU.studStudijVUPPU.datUpisStudijPPU);
        datUpisStudijPPUFF.setUserDefinedReportLongName("Datum upisa na studij");
        FormField akGodinaUpisStudijPPUFF = new TextFormField("F.akGodinaUpisStudijPPU", "Akademska godina upisa", "", 5, this);
        addFormField(akGodinaUpisStudijPPUFF, studStudijVU.studStudijVUPPU.akGodinaUpisStudijPPU);
        akGodinaUpisStudijPPUFF.setUserDefinedReportLongName("Akademska godina upisa na studij");

        simpleLayoutAddNewline();

        // The whole entrance-exam section exists only when podaciORazredbenom is true. The fields
        // that afterUpdateCheck looks up by name are registered only here, which is why that
        // method returns early when the flag is false.
        if (podaciORazredbenom) {
            JLabel labela = new FormLabel("Podaci o prijavi na dr\u017eavnu maturu/razredbeni postupak");
            addFormLabel(labela, 15, 5, 31, 1);
            labela.setForeground(Color.blue.darker().darker());
            addGraphicLine(15, 2, 2);
            addGraphicLine(15, 46, 43);

            String[] valuesIP = { "M", "R" };
            String[] displayValuesIP = {"dr\u017eavna matura", "razredbeni postupak"};

            simpleLayoutAddSpaces(30);
            // "M" and "R" pair with the two labels, and "M" is the default. afterUpdateCheck
            // requires this column when all three application fields are filled, and sets it to
            // null when they are not.
            FormField izvorPodatakaRazredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izvorPodataka", "", "", 10, valuesIP, displayValuesIP, "M", false, this);
            addFormField(izvorPodatakaRazredFF, studStudijVU.rezultatRazred.izvorPodataka);
            simpleLayoutAddNewline();
            // F.akGodinaRazred, F.rbrRokRazred and F.rbrPrijavaRazred form the group that
            // afterUpdateCheck requires to be filled all together or not at all. The year typed
            // here also drives F.akGodinaRazred2 through afterFieldInput.
            FormField akGodinaRazredFF = new TextFormField("F.akGodinaRazred", "Akademska godina", "", 4, this);
            addFormField(akGodinaRazredFF, studStudijVU.akGodinaRazred);
            // Bound to rezultatRazred.akGodina2 and filled automatically as the first year plus
            // one, so 2022 entered in F.akGodinaRazred shows here as 2023.
            FormField akGodinaRazred2FF = new TextFormField("F.akGodinaRazred2", "/", "", 4, this);
            addFormField(akGodinaRazred2FF, studStudijVU.rezultatRazred.akGodina2);
            akGodinaRazred2FF.setUserDefinedReportLongName("/");
            FormField rbrRokRazredFF = new TextFormField("F.rbrRokRazred", "R.br. roka", "", 2, this);
            addFormField(rbrRokRazredFF, studStudijVU.rbrRokRazred);
            FormField rbrPrijavaRazredFF = new TextFormField("F.rbrPrijavaRazred", "R.br. prijave", "", 6, this);
            addFormField(rbrPrijavaRazredFF, studStudijVU.rbrPrijavaRazred);

            simpleLayoutAddNewline();

            // afterUpdateCheck sets sifSmjerRazred to null whenever the three application fields
            // are not all filled.
            FormField sifSmjerRazredFF = new TextFormField("F.sifSmjerRazred", "Element strukt. studija", "", 3, this);
            addFormField(sifSmjerRazredFF, studStudijVU.sifSmjerRazred);
            sifSmjerRazredFF.setUpdateEnabled(false); // ne ide na bazu

            FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "", "", 36, this);
            addFormField(smjerNazSmjerFF, studStudijVU.rezultatRazred.smjer.nazSmjer);

            // "R", "I", "Z" and "C" pair by index with the four labels, and "R" is the default.
            String[] values1 = { "R", "I", "Z", "C"};
            String[] displayValues1 = {"Redovni", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje" };
            FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "", "", 5, values1, displayValues1, "R", false, this);
            addFormField(smjerNacinIzvedbeFF, studStudijVU.rezultatRazred.smjer.nacinIzvedbe);


            // The codes are "2" and "1", paired by position with dispValDaNe, so "2" displays as
            // "Da" and "1" as "Ne". The default "1" therefore shows "Ne".
            String[] val21 = { "2", "1" };
            FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 3, val21, dispValDaNe, new Icon[] {yesIcon, noIcon}, "1", false, false, this);
            addFormField(upisParalelnogESSFF, studStudijVU.rezultatRazred.smjer.upisParalelnogESS);


            simpleLayoutAddNewline();

            // Shows the level code from rezultatRazred.smjer together with its names from
            // razStudij and vrStudij, the rows reached by the attach path ending in
            // /razStudij/vrStudij.
            FormField sifRazStudijFF = new TextFormField("F.sifRazStudij", "Razina studija", "", 3, this);
            addFormField(sifRazStudijFF, studStudijVU.rezultatRazred.smjer.sifRazStudij);
            sifRazStudijFF.setDefaultToolTip("\u0160ifra razine studija");
            FormField nazRazStudijFF = new TextFormField("F.nazRazStudij", "", "", 24, this);
            addFormField(nazRazStudijFF, studStudijVU.rezultatRazred.smjer.razStudij.nazRazStudij);
            nazRazStudijFF.setDefaultToolTip("Naziv razine studija");
            FormField nazVrStudijFF = new TextFormField("F.nazVrStudij", "", "", 11, this);
            addFormField(nazVrStudijFF, studStudijVU.rezultatRazred.smjer.razStudij.vrStudij.nazVrStudij);
            nazVrStudijFF.setDefaultToolTip("Naziv vrste studija");

            simpleLayoutAddSpaces(5);

            String[] valModel = { "1","2" };
            String[] dispValModel = { "Prema nastavnom programu", "Upis predmeta prema preduvjetima" };

            // "1" and "2" pair with the two model labels, and "1" is the default.
            FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 17, valModel, dispValModel, "1", false, this);
            addFormField(modelStudijFF, studStudijVU.rezultatRazred.smjer.modelStudij);


            FormField jePDSparalelniStudijFF = new TextFormField("F.jePDSparalelniStudij", "", "", 1, this);
            // Unlike every other binding in this form, this call passes a third argument, false.
            // The field has no label and a width of 1.
            addFormField(jePDSparalelniStudijFF, studStudijVU.jePDSparalelniStudij, false);

        }  // podaci o razredbenom postupku
    }


    /**
     * Runs after a field's input. When the focus is on F.akGodinaRazred and its bound year column
     * is not null, F.akGodinaRazred2 is set to that year plus one (2021 gives 2022), and
     * wrapperToForm then refreshes the form from the wrapper. An empty year leaves the second
     * field as it was.
     */
    public void afterFieldInput() {
        if (isFocusedField("F.akGodinaRazred") && !studStudijVU.akGodinaRazred.isNull()) {
            setValue(getFormField("F.akGodinaRazred2"), studStudijVU.akGodinaRazred.getIntValue() + 1);
            wrapperToForm();
        }

    }



    /**
     * Returns false with an alert message when the application group is inconsistent, and true
     * otherwise. For example, year 2021 and round 1 with no application number clears
     * sifSmjerRazred and izvorPodataka, then fails. All three filled without izvorPodataka fails
     * and moves the focus to the year field. None filled passes after the clearing. All three
     * filled with izvorPodataka set passes.
     */
    @Override
    public boolean afterUpdateCheck() {
        // Without the entrance-exam section, the fields looked up below were never registered, so
        // there is nothing to check.
        if (!podaciORazredbenom) {
            return true;
        }
        // ak. godina, rbr roka i rbr prijave su obavezni
        if ( (!getFormField("F.akGodinaRazred").getWrapperField().isNull()) &&
             (!getFormField("F.rbrRokRazred").getWrapperField().isNull()) &&
             (!getFormField("F.rbrPrijavaRazred").getWrapperField().isNull()) ) {

            // With all three fields present but no source code, the message says the data must be
            // taken from the helper table opened from the application fields. The focus goes to
            // the year field so the user can do that.
            if ( getFormField("F.izvorPodataka").getWrapperField().isNull()) {
                setMessage("Podatke o prijavi na dr\u017eavnu maturu/razredbeni postupak\n" +
                           "potrebno je dohvatiti iz odgovaraju\u0107e pomo\u0107ne tablice,\n" +
                            "koju je mogu\u0107e otvoriti u poljima koja se odnose na prijavu.\n", Message.ALERT);
                moveFocus(getFormField("F.akGodinaRazred"));
                return false;
            }
        } else {
            // ako nisu sva polja unesena, brisu se sifSmjerRazred i izvorPodataka
            studStudijVU.sifSmjerRazred.setNull();
            studStudijVU.rezultatRazred.izvorPodataka.setNull();
            wrapperToForm();

            // ni jedno se ne smije unijeti ako nisu sva unesena
            if ((!getFormField("F.akGodinaRazred").getWrapperField().isNull()) ||
                (!getFormField("F.rbrRokRazred").getWrapperField().isNull()) ||
                (!getFormField("F.rbrPrijavaRazred").getWrapperField().isNull()) ) {
                setMessage("Ako se navode podaci o prijavi na dr\u017eavnu maturu/razredbeni postupak, \n" +
                                   "potrebno je navesti akademsku godinu, redni broj roka i broj prijave.\n\n" +
                                   "Podatke o prijavi na dr\u017eavnu maturu/razredbeni postupak\n" +
                                   "potrebno je dohvatiti iz odgovaraju\u0107e pomo\u0107ne tablice,\n" +
                                   "koju je mogu\u0107e otvoriti u tim poljima.\n", Message.ALERT);
                return false;
            }
        }
        return true;
    }
}
