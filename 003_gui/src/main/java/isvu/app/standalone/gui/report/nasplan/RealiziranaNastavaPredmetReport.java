/*
 * Prints a per-course report of planned and realised teaching load on A4 portrait pages,
 * optionally limited to a date period, with a header carrying the title and a page footer. The
 * constructor sets the title, header, footer and the teaching-type name list. Each course is then
 * handed in through outputToReport, which stores its keys in the fields and calls the inherited
 * procesRow. The overridden hooks read those fields: beforeFirstRow prints one opening block about
 * either a study programme or an organisational unit, and onEveryRow prints one course per page.
 * Every section builds its stored-procedure call by concatenating the stored keys and period
 * dates, so the fields must be set before any printing method runs.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.db.wrapper.basic.VrNastAkGodVUWrapper;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper;
import isvu.db.wrapper.nasprog.NasProgSmjerWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

public class RealiziranaNastavaPredmetReport extends IsvuFreeReport {

    /**
     * Report title. The constructor appends the period to it before the header is built, so the
     * header shows the extended text.
     */
    private static String naslov;
    private static DateField datumPeriodOd;
    private static DateField datumPeriodDo;
    /**
     * Selects the opening block. 1 prints the study programme; 2 prints the organisational unit
     * and drops the per-course unit lines; any other value prints neither block.
     */
    private static int tipIzvjestaja;

    private static NasProgSmjerWrapper smjerWrapper;
    private static IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJedGlavaWrapper;

    /**
     * Keys of the current course. Each outputToReport call overwrites them, and every query below
     * reads them.
     */
    private static IntegerField sifVU;
    private static IntegerField sifPred;
    private static SmallintField rbrIzvedba;
    private static SmallintField rbrKompIzvPred;
    private static CharField nazPred;
    private static CharField kratPred;
    private static IntegerField sifNajuzaOrgJed;
    private static SmallintField akGodina;
    private static SmallintField akGodina2;
    private static SmallintField rbrElUstNast;

    /**
     * Number of courses printed so far. beforeFirstRow resets it, and onEveryRow uses it to decide
     * page breaks.
     */
    private static int counter = 0;

    /**
     * Code-to-name table of teaching types, loaded once from the database when the report is
     * constructed.
     */
    private static VrstaNastaveList vrstaNastaveList;

    private Font sanserifBold_12 = new Font("Sanserif", Font.BOLD, 12);
    private Font sanserifBold_10 = new Font("Sanserif", Font.BOLD, 10);
    private Font sanserifPlain_10 = new Font("Sanserif", Font.PLAIN, 10);
    private Font sanserifItalic_10 = new Font("Sanserif", Font.ITALIC, 10);

    /**
     * The period dates may hold a null value. Only datumPeriodOd is tested, and when it is set
     * both dates are formatted into the title.
     */
    public RealiziranaNastavaPredmetReport(String naslov, DateField datumPeriodOd, DateField datumPeriodDo,
            int tipIzvjestaja, NasProgSmjerWrapper smjer,
            IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJed) {
        super(naslov);

        this.naslov = naslov;
        this.datumPeriodOd = datumPeriodOd;
        this.datumPeriodDo = datumPeriodDo;
        this.tipIzvjestaja = tipIzvjestaja;
        this.smjerWrapper = smjer;
        this.najuzaOrgJedGlavaWrapper = najuzaOrgJed;

        setPaper(new CommonStyleSheet.A4PortraitPaper(this));
        setMargin(new Margin(0.5, 0.5, 0.5, 0.5));
        // postavi naslov
        if (!datumPeriodOd.isNull()) {
            // For a title T and a set period this yields "T (from - to)" in the fields' own
            // formatting. With no start date the title stays T.
            String datumi = " (" + datumPeriodOd.getFormatted() + " - " + datumPeriodDo.getFormatted() + ")";
            this.naslov += datumi;

        }

        // Must run after the title is extended, because definirajHeader reads this.naslov.
        definirajHeader();
        definirajFooter();

        // Created last, after the header and footer. Every table printed per course looks names up
        // in it.
        this.vrstaNastaveList = new VrstaNastaveList();
    }

    /**
     * Stores the given course keys in the fields and then processes the row. The fields stay set
     * after the call, so later sections keep seeing the last course passed in.
     */
    public void outputToReport(IntegerField sifVU, IntegerField sifPred, SmallintField rbrIzvedba,
            SmallintField rbrKompIzvPred, CharField nazPred, CharField kratPred, IntegerField sifNajuzaOrgJed,
            SmallintField akGodina, SmallintField akGodina2, SmallintField rbrElUstNast) throws SQLException {

        this.sifVU = sifVU;
        this.sifPred = sifPred;
        this.rbrIzvedba = rbrIzvedba;
        this.rbrKompIzvPred = rbrKompIzvPred;
        this.nazPred = nazPred;
        this.kratPred = kratPred;
        this.sifNajuzaOrgJed = sifNajuzaOrgJed;
        this.akGodina = akGodina;
        this.akGodina2 = akGodina2;
        this.rbrElUstNast = rbrElUstNast;

        super.procesRow();

    }

    /**
     * Runs before the first course. It restarts the page-break counter and prints the opening
     * block chosen by tipIzvjestaja, at the given column positions.
     */
    @Override
    public void beforeFirstRow() throws SQLException {
        counter = 0;
        // ispisi podatke o smjeru
        if (tipIzvjestaja == 1) {
            ispisiOpciPodaciSmjer(0.0, 2.0, 3.5);
        }
        // ispisi podatke o najuzoj ouj
        if (tipIzvjestaja == 2) {
            ispisiOpciPodaciNajuzaOrgJed(0.0, 2.0);
        }
    }

    /**
     * Prints the unit name, its parent unit name and its leader, each label followed by a value at
     * startCol2. Both names come from najuzaOrgJedGlavaWrapper, while the leader lookup reads the
     * sifVU and sifNajuzaOrgJed fields.
     */
    private void ispisiOpciPodaciNajuzaOrgJed(double indent, double startCol2) throws SQLException {
        setCurrentIndent(indent);

        setFont(sanserifBold_12);
        print("Ustrojstvena jedinica: ");
        // ispisiNazivOrgJed ends the line itself, so no println follows here.
        printpos(startCol2);

        ispisiNazivOrgJed(najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed);

        setFont(sanserifPlain_10);
        print("Nadređena ustr. jedinica: ");
        printpos(startCol2);
        // ispiši naziv nadređene org jed
        ispisiNazivOrgJed(najuzaOrgJedGlavaWrapper.najuzaOrgJed.sifNadOrgJed);
        // ispiši voditelja najuže org jed
        ispisiVoditeljNajuzaOrgJed(startCol2);

        // Two blank lines separate this block from the first course.
        println();
        println();
    }

    /**
     * Prints the programme block in three groups of lines. The first holds type and name; the
     * second holds code and abbreviation at startCol2 - 0.2. The last holds study kind, level,
     * delivery mode, parallel enrolment, semester and academic year, split between the left margin
     * and startCol3.
     */
    private void ispisiOpciPodaciSmjer(double indent, double startCol2, double startCol3) throws SQLException {

        setCurrentIndent(indent);

        setFont(sanserifBold_12);
        print(smjerWrapper.smjer.tipSmjer.nazTipSmjer.getFormatted().trim() + ": ");
        printpos(startCol2 - 0.2, smjerWrapper.smjer.nazSmjer.getFormatted().trim());
        println();

        setFont(sanserifPlain_10);
        print("Šifra: " + smjerWrapper.sifSmjer.getFormatted().trim());
        printpos(startCol2 - 0.2, "Kratica: " + smjerWrapper.smjer.kratSmjer.getFormatted().trim());
        println();
        println();

        print("Vrsta studija: " + smjerWrapper.smjer.razStudij.vrStudij.nazVrStudij.getFormatted().trim());
        printpos(startCol3, "Razina studija: " + smjerWrapper.smjer.razStudij.nazRazStudij.getFormatted().trim());
        println();

        String nacinIzvedbe = "";
        // Codes I, R, Z and C map to Croatian labels. Any other code leaves nacinIzvedbe empty, so
        // the line shows only its label.
        switch (smjerWrapper.smjer.nacinIzvedbe.getString()) {
            case "I":
                nacinIzvedbe = "izvanredni";
                break;
            case "R":
                nacinIzvedbe = "redovni";
                break;
            case "Z":
                nacinIzvedbe = "razlikovni";
                break;
            case "C":
                nacinIzvedbe = "cjeloživotno učenje";
                break;
        }
        String dvopredmetni = "";
        // Only the value 2 prints "da"; every other value, including 0 and 1, prints "ne".
        if (smjerWrapper.smjer.upisParalelnogESS.getIntValue() == 2) {
            dvopredmetni = "da";
        } else {
            dvopredmetni = "ne";
        }
        print("Način izvedbe: " + nacinIzvedbe);
        printpos(startCol3, "Upisuje se paralelno s drugim elementom: " + dvopredmetni);
        println();

        print("Semestar: " + smjerWrapper.rbrElUstNastUpis.getFormatted().trim());
        printpos(startCol3, "Akademska godina: " + smjerWrapper.akGodina.getFormatted().trim()
                + "./" + smjerWrapper.akGodina2.getFormatted().trim() + ".");
        println();

        println();
        println();
    }

    @Override
    public void onEveryRow() throws SQLException {
        // counter is 1 for the first course, so that course prints under the opening block. From
        // the second course on, each course starts at the top of a page. For example, three
        // courses give counter values 1, 2 and 3 and two page skips.
        counter++;
        // svaki predmet osim prvog počinje na novoj stranici
        if (counter > 1) {
            skipToTopOfPage();
        }

        // This order fixes the page layout: general course data with planned load, then
        // attendance, then the two realised-load tables.
        ispisOpciPodaciPredmet(0.0, 2.0, 3.5, 5.0);
        ispisPrisustvoStudenata(3.0, 4.5);
        ispisRealiziranaNastava(0.0, 3.3, 4.3, 5.3, 6.3);
    }

    /**
     * Prints the course name, code and abbreviation ("--" when the abbreviation is null). Unless
     * tipIzvjestaja is 2, it then prints the course's unit and leader. After that come semester,
     * academic year, execution, component and the planned-load table. A semester number of 1
     * prints "zimski" and any other number prints "ljetni".
     */
    public void ispisOpciPodaciPredmet(double indent, double startCol2, double startCol3, double startCol4) throws SQLException {
        setCurrentIndent(indent);

        setFont(sanserifBold_12);
        print("Predmet: ");
        printpos(startCol2 - 1.0);
        println(nazPred.getFormatted().trim());

        setFont(sanserifPlain_10);
        print("Šifra: " + sifPred.getFormatted().trim());
        printpos(startCol2 - 1.0);
        println("Kratica: " + (!kratPred.isNull() ? kratPred.getFormatted().trim() : "--"));
        println();
        // ispisi najužu org jedinicu predmeta i voditelja
        if (tipIzvjestaja != 2) {
            print("Najuža ustr. jedinica predmeta: ");
            printpos(startCol2);
            ispisiNazivOrgJed(sifNajuzaOrgJed);

            ispisiVoditeljNajuzaOrgJed(startCol2);
            println();
        }

        // ispisi ak god i komponentu izvedbe
        print("Semestar: " + (rbrElUstNast.getIntValue() == 1 ? "zimski" : "ljetni"));
        printpos(startCol2);
        println("Akademska godina: " + this.akGodina.getString() + "./" + this.akGodina2.getString() + ".");
        print("Izvedba: " + this.rbrIzvedba.getFormatted().trim());
        printpos(startCol2);
        println("Komponenta: " + this.rbrKompIzvPred.getFormatted().trim());
        // komponente opterećenja
        println(0.05, 4097);
        setFont(sanserifBold_10);
        print("Vrsta nastave");
        // Heading offsets are smaller than the value offsets passed below. With the defaults 2.0,
        // 3.5 and 5.0, headings sit at 3.3, 4.5 and 5.6, while values go to 3.6, 4.8 and 6.3.
        printpos(startCol2 + 1.3);
        print("Opterećenje");
        printpos(startCol3 + 1.0);
        print("Norma sati");
        printpos(startCol4 + 0.6);
        println("Broj nastavnih grupa");
        // ispisi i pripadajuća opterećenja
        setFont(sanserifPlain_10);
        ispisiOpterecenje(indent + 0.1, startCol2 + 1.6, startCol3 + 1.3, startCol4 + 1.3);
        println(0.05, 4097);
        println();
    }

    /**
     * Prints two tables with the same column layout: realised load for the whole course, then
     * realised load per teacher. Each has a two-line heading in which "Sati" and "Norma sati" head
     * pairs of semester and period columns. With the defaults 3.3, 4.3, 5.3 and 6.3, those two
     * labels sit at 4.0 and 5.8, above sub-headings at 3.3, 4.3, 5.3 and 6.3.
     */
    public void ispisRealiziranaNastava(double indent, double startCol2, double startCol3, double startCol4, double startCol5) throws SQLException {

        // podatci o realiziranom opterećenju predmeta
        setCurrentIndent(indent);
        setFont(sanserifBold_12);
        println();
        println("Realizirano opterećenje predmeta");
        setFont(sanserifBold_10);
        println();
        println(0.05, 4097);
        print("Vrsta nastave");
        printpos(startCol2 + 0.7);
        print("Sati");
        printpos(startCol4 + 0.5);
        print("Norma sati");
        println();
        printpos(startCol2);
        print("-u semestru");
        printpos(startCol3);
        print("-u periodu");
        printpos(startCol4);
        print("-u semestru");
        printpos(startCol5);
        print("-u periodu");
        println();

        setFont(sanserifPlain_10);
        // Data rows are indented 0.1 beyond the headings.
        ispisiRealiziranoOpterecenjeZaPredmet(indent + 0.1, startCol2, startCol3, startCol4, startCol5);
        println(0.05, 4097);
        println();

        // podatci o realiziranom opterećenju nastavnika
        setFont(sanserifBold_12);
        println();
        println("Realizirano opterećenje nastavnika");
        setFont(sanserifBold_10);
        println();
        println(0.1, 4097);
        print("Nastavnik (oznaka), rbr. nositelja");
        printpos(startCol2 + 0.7);
        print("Sati");
        printpos(startCol4 + 0.5);
        print("Norma sati");
        println();
        printpos(startCol2);
        print("-u semestru");
        printpos(startCol3);
        print("-u periodu");
        printpos(startCol4);
        print("-u semestru");
        printpos(startCol5);
        print("-u periodu");
        println();
        println(0.05, 4097);
        setFont(sanserifPlain_10);
        // ispiši realizirano opterećenje po nastavniku
        ispisiRealiziranoOpterecenjeNastavnika(indent, startCol2, startCol3, startCol4, startCol5);

        println(0.1, 4097);
        setFont(sanserifPlain_10);
        println();

    }

    /**
     * Calls getRealiziranoOpterecenjePredmetNS with the course keys, the fixed 'S' argument and
     * the quoted period dates, and prints one line per teaching type. A row whose teaching-type
     * code is null is the total and is printed in bold as "Ukupno". Where that total lands depends
     * on the row order the procedure returns.
     */
    private void ispisiRealiziranoOpterecenjeZaPredmet(double indent, double startCol2, double startCol3, double startCol4, double startCol5) throws SQLException {
        DbCursor realiziranoOptPredmet = new DbCursor();

        CharField oznVrNast = new CharField();
        DecimalField realSatiPredmet = new DecimalField();
        DecimalField realNormaSatiPredmet = new DecimalField();
        DecimalField realSatiPeriodPredmet = new DecimalField();
        DecimalField realNormaSatiPeriodPredmet = new DecimalField();

        realSatiPredmet.setFormat("####0.00");
        realNormaSatiPredmet.setFormat("####0.00");
        realSatiPeriodPredmet.setFormat("####0.00");
        realNormaSatiPeriodPredmet.setFormat("####0.00");

        String upit = "EXECUTE PROCEDURE getRealiziranoOpterecenjePredmetNS ("
                + this.sifPred.getString() + ", " + this.rbrIzvedba.getString() + " , "
                + this.rbrKompIzvPred.getString() + ", " + this.sifVU.getString() + ", "
                + this.akGodina.getString() + ", " + this.rbrElUstNast.getString() + ", 'S', "
                + this.datumPeriodOd.getQuotedFormattedForInsert() + " , "
                + this.datumPeriodDo.getQuotedFormattedForInsert() + ")";

        // The array order binds result columns in turn: code, semester hours, period hours,
        // semester norm hours, period norm hours. This differs from the order in which the fields
        // are declared.
        realiziranoOptPredmet.openAndRelease(upit,
                new WrapperField[]{oznVrNast, realSatiPredmet, realSatiPeriodPredmet, realNormaSatiPredmet, realNormaSatiPeriodPredmet});
        while (realiziranoOptPredmet.fetchNext()) {
            if (oznVrNast.isNull()) {
                // ispiši zadnji redak (ukupno)
                setFont(sanserifBold_10);
                printpos(indent, "Ukupno");
                printpos(startCol2, realSatiPredmet.getFormatted(), 1.0, 2);
                printpos(startCol3, realSatiPeriodPredmet.getFormatted(), 1.0, 2);
                printpos(startCol4, realNormaSatiPredmet.getFormatted(), 1.0, 2);
                printpos(startCol5, realNormaSatiPeriodPredmet.getFormatted(), 1.0, 2);
                println();
            } else {
                setFont(sanserifPlain_10);
                // A code missing from vrstaNastaveList gives null from getNazVrNast, which string
                // concatenation prints as the word null.
                printpos(indent, vrstaNastaveList.getNazVrNast(oznVrNast.getString()) + " (" + oznVrNast.getString() + ")");
                printpos(startCol2, realSatiPredmet.getFormatted(), 1.0, 2);
                printpos(startCol3, realSatiPeriodPredmet.getFormatted(), 1.0, 2);
                printpos(startCol4, realNormaSatiPredmet.getFormatted(), 1.0, 2);
                printpos(startCol5, realNormaSatiPeriodPredmet.getFormatted(), 1.0, 2);
                println();
            }
        }
    }

    /**
     * Lists the course's teachers with getNastavniciPredmet. For each teacher it calls
     * getRealiziranoOpterecenjeNastavnikPredmetNS with that teacher's quoted code and jeIzvodjac
     * plus the course keys and period. It prints the teacher line, then per-type rows in italics,
     * then a plain "Ukupno" row where the type code is null.
     */
    private void ispisiRealiziranoOpterecenjeNastavnika(double indent, double startCol2, double startCol3, double startCol4, double startCol5) throws SQLException {
        // dohvati sve nastavnike na predmetu
        DbCursor nastavnici = new DbCursor();
        CharField nastavnik = new CharField();
        CharField oznNastavnik = new CharField();
        SmallintField jeIzvodjac = new SmallintField();

        DbCursor realiziranoOpt = new DbCursor();

        CharField oznVrNast = new CharField();
        DecimalField realSati = new DecimalField();
        DecimalField realNormaSati = new DecimalField();
        DecimalField realSatiPeriod = new DecimalField();
        DecimalField realNormaSatiPeriod = new DecimalField();

        realSati.setFormat("###0.00");
        realNormaSati.setFormat("###0.00");
        realSatiPeriod.setFormat("###0.00");
        realNormaSatiPeriod.setFormat("###0.00");

        String upitNast = "EXECUTE PROCEDURE getNastavniciPredmet ("
                + this.sifPred.getString() + ", " + this.rbrIzvedba.getString() + " , "
                + this.rbrKompIzvPred.getString() + ", " + this.sifVU.getString() + ", "
                + this.akGodina.getString() + ", " + this.rbrElUstNast.getString() + ", 'S')";

        nastavnici.openAndRelease(upitNast,
                new WrapperField[]{oznNastavnik, nastavnik, jeIzvodjac});

        while (nastavnici.fetchNext()) {

            String upitOpt = "EXECUTE PROCEDURE getRealiziranoOpterecenjeNastavnikPredmetNS ("
                    + oznNastavnik.getQuotedFormattedForInsert() + ", " + jeIzvodjac.getString() + ", "
                    + this.sifPred.getString() + ", " + this.rbrIzvedba.getString() + " , "
                    + this.rbrKompIzvPred.getString() + ", " + this.sifVU.getString() + ", "
                    + this.akGodina.getString() + ", " + this.rbrElUstNast.getString() + ", 'S', "
                    + this.datumPeriodOd.getQuotedFormattedForInsert() + " , "
                    + this.datumPeriodDo.getQuotedFormattedForInsert() + ")";

            // realiziranoOpt is reopened for each teacher inside the fetch loop of the separate
            // nastavnici cursor, and each reopening overwrites its bound fields.
            realiziranoOpt.openAndRelease(upitOpt,
                    new WrapperField[]{oznVrNast, realSati, realSatiPeriod, realNormaSati, realNormaSatiPeriod});
            int brRedaka = realiziranoOpt.getRowCount();
            // Passes the result row count plus one for the teacher's name line, so a teacher with
            // three result rows asks for four lines.
            needLines(brRedaka + 1);
            setFont(sanserifPlain_10);
            println(0.05, 4097);
            printpos(indent, nastavnik.getString());
            println();
            while (realiziranoOpt.fetchNext()) {
                if (oznVrNast.isNull()) {
                    setFont(sanserifPlain_10);
                    // ispiši ukupni zbroj
                    printpos(indent + 0.1, "Ukupno");
                    printpos(startCol2, realSati.getFormatted(), 1.0, 2);
                    printpos(startCol3, realSatiPeriod.getFormatted(), 1.0, 2);
                    printpos(startCol4, realNormaSati.getFormatted(), 1.0, 2);
                    printpos(startCol5, realNormaSatiPeriod.getFormatted(), 1.0, 2);
                    println();
                } else {
                    setFont(sanserifItalic_10);
                    printpos(indent + 0.1, vrstaNastaveList.getNazVrNast(oznVrNast.getString()) + " (" + oznVrNast.getString() + ")");
                    printpos(startCol2, realSati.getFormatted(), 1.0, 2);
                    printpos(startCol3, realSatiPeriod.getFormatted(), 1.0, 2);
                    printpos(startCol4, realNormaSati.getFormatted(), 1.0, 2);
                    printpos(startCol5, realNormaSatiPeriod.getFormatted(), 1.0, 2);
                    println();
                }

            }
        }

    }

    /**
     * Fetches the average attendance for the semester and for the period with one select into two
     * fields. It prints the semester value with a percent sign at startCol2, or "--" when that
     * value is null.
     */
    private void ispisPrisustvoStudenata(double startCol2, double startCol3) throws SQLException {
        DecimalField prisustvoPostotak = new DecimalField();
        prisustvoPostotak.setFormat("##0.00");
        // Starting both fields as null makes "--" the output whenever the select leaves them
        // unset.
        prisustvoPostotak.setNull();

        DecimalField prisustvoPostotakPeriod = new DecimalField();
        prisustvoPostotakPeriod.setFormat("##0.00");
        prisustvoPostotakPeriod.setNull();

        String upit = "EXECUTE PROCEDURE getProsjecnoPrisustvoStudNastaviPred ("
                + this.sifPred.getString() + ", " + this.rbrIzvedba.getString() + " , "
                + this.rbrKompIzvPred.getString() + ", " + this.sifVU.getString() + ", "
                + this.akGodina.getString() + ", " + this.rbrElUstNast.getString() + ", 'S', "
                + this.datumPeriodOd.getQuotedFormattedForInsert() + ", "
                + this.datumPeriodDo.getQuotedFormattedForInsert() + ")";

        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{prisustvoPostotak, prisustvoPostotakPeriod});
        // ispiši podatke
        setFont(sanserifBold_12);
        print("Prisustvo studenata nastavi");
        println();

        setFont(sanserifPlain_10);
        print("Prosječno prisustvo nastavi po studentu: ");
        printpos(startCol2, !prisustvoPostotak.isNull() ? prisustvoPostotak.getFormatted() + "%" : "--");
        println();
    }

    /**
     * Holds teaching-type codes and names in two parallel lists, where index i of one list matches
     * index i of the other. Lookups scan linearly and return the first match, or null when nothing
     * matches.
     */
    private class VrstaNastaveList {

        private ArrayList<String> oznVrNastList;
        private ArrayList<String> nazVrNastList;
        private int vrNastCount;

        public VrstaNastaveList() {
            this.oznVrNastList = new ArrayList<>();
            this.nazVrNastList = new ArrayList<>();
            this.vrNastCount = 0;

            loadVrNast();
        }

        public String getOznVrNast(String nazVrNast) {
            for (int i = 0; i < this.nazVrNastList.size(); i++) {
                if (nazVrNastList.get(i).equals(nazVrNast)) {
                    return oznVrNastList.get(i);
                }
            }
            return null;
        }

        public String getNazVrNast(String oznVrNast) {

            for (int i = 0; i < this.oznVrNastList.size(); i++) {
                if (oznVrNastList.get(i).equals(oznVrNast)) {
                    return nazVrNastList.get(i);
                }
            }
            return null;
        }

        public ArrayList<String> getOznVrNastList() {
            return oznVrNastList;
        }

        public ArrayList<String> getNazVrNastList() {
            return nazVrNastList;
        }

        public int getVrNastCount() {
            return vrNastCount;
        }

        /**
         * Reads every teaching type, ordered by code, into both lists and counts them. On an SQL
         * error it shows the message in a dialog and keeps whatever rows were already added, so
         * later lookups for missing codes return null.
         */
        private void loadVrNast() {

            DbCursor dbc = new DbCursor();
            CharField oznVrNast = new CharField();
            CharField nazVrNast = new CharField();
            this.vrNastCount = 0;

            new VrNastAkGodVUWrapper();

            try {
                dbc.openAndRelease("SELECT oznVrNast, nazVrNast FROM vvrnast ORDER BY oznVrNast ",
                        new WrapperField[]{oznVrNast, nazVrNast});

                while (dbc.fetchNext()) {
                    oznVrNastList.add(oznVrNast.getString());
                    nazVrNastList.add(nazVrNast.getString());
                    vrNastCount++;
                }
            } catch (SQLException ex) {
                MessageDialog.error(ex.getMessage());
            }
        }
    }

    /**
     * Prints the planned load per teaching type from getInfoZaOpterVrNastKIP. Seven columns are
     * bound in array order, but only the type, total hours, norm hours and number of groups are
     * printed.
     */
    private void ispisiOpterecenje(double indent, double startCol2, double startCol3, double startCol4) throws SQLException {
        CharField oznVrNast = new CharField();
        SmallintField satiUkupno = new SmallintField();
        SmallintField brojGrupaZaNast = new SmallintField();
        DbCursor dbcOpterecenje = new DbCursor();
        SmallintField norNasGrupa = new SmallintField();
        DecimalField normaSat = new DecimalField();
        DecimalField ponderOrigNast = new DecimalField();
        DecimalField ponderRepetNast = new DecimalField();

        String upit = "EXECUTE PROCEDURE getInfoZaOpterVrNastKIP ("
                + this.sifPred.getString() + ", " + this.rbrIzvedba.getString() + ", "
                + this.rbrKompIzvPred.getString() + ", " + this.sifVU.getString() + ", "
                + this.akGodina.getString() + ", " + this.rbrElUstNast.getString() + ")";

        dbcOpterecenje.openAndRelease(upit, new WrapperField[]{oznVrNast, satiUkupno, brojGrupaZaNast, norNasGrupa, normaSat, ponderOrigNast, ponderRepetNast});
        while (dbcOpterecenje.fetchNext()) {
            printpos(indent);
            print(vrstaNastaveList.getNazVrNast(oznVrNast.getString()) + " (" + oznVrNast.getString() + ")");
            printpos(startCol2);
            print(satiUkupno.getString());
            printpos(startCol3);
            print(normaSat.getString());
            printpos(startCol4);
            println(brojGrupaZaNast.getString());
        }
    }

    /**
     * Prints the unit leader for the current sifNajuzaOrgJed. With a null unit, or a unit for
     * which getVoditeljOrgJed returns no rows, it prints a generic label and "--". Otherwise it
     * prints one line per returned row, with the duty name as label and the person at startCol.
     */
    private void ispisiVoditeljNajuzaOrgJed(double startCol) throws SQLException {
        CharField voditelj = new CharField();
        CharField nazivDuznosti = new CharField();
        voditelj.setNull();
        nazivDuznosti.setNull();
        DbCursor dbcVoditelj = new DbCursor();

        if (!this.sifNajuzaOrgJed.isNull()) {
            String upit = "EXECUTE PROCEDURE getVoditeljOrgJed ("
                    + this.sifVU.getQuotedFormatted() + ", " + this.sifNajuzaOrgJed.getQuotedFormatted() + ")";

            dbcVoditelj.openAndRelease(upit, new WrapperField[]{nazivDuznosti, voditelj});
            // ispiši voditelja ako postoji
            if (dbcVoditelj.getRowCount() > 0) {
                while (dbcVoditelj.fetchNext()) {
                    print(nazivDuznosti.getFormatted().trim() + ":");
                    printpos(startCol);
                    println(voditelj.getFormatted());
                }
            } // ako ga nema onda nije definiran voditelj
            else {
                print("Predstojnik/pročelnik/voditelj: ");
                printpos(startCol);
                println("--");
            }
        } else { // ako je najuža org jed nedefinirana voditelj nije definiran
            print("Predstojnik/pročelnik/voditelj: ");
            printpos(startCol);
            println("--");
        }

    }

    /**
     * Prints the unit name for the given code, or "--" for a null code. It ends the line in both
     * cases, so callers can print a label and position before calling it.
     */
    private void ispisiNazivOrgJed(IntegerField sifOrgJed) throws SQLException {
        CharField nazivOrgJed = new CharField();

        if (!sifOrgJed.isNull()) {
            DbStatement.executeSelectIntoAndRelease("SELECT nazOrgJed FROM vOrgJed WHERE sifOrgJed = "
                    + sifOrgJed.getQuotedFormatted(), new WrapperField[]{nazivOrgJed});

            println(nazivOrgJed.getFormatted());
        } else {
            println("--");
        }

    }

    /**
     * Nothing follows the last course; page numbering comes from the footer set up in the
     * constructor.
     */
    @Override
    public void afterLastRow() {

    }

    /**
     * Header content is captured only while header printing is on. It is switched on around
     * IsvuHeader and back off so that later output goes to the page body.
     */
    private void definirajHeader() {
        setHeaderPrinting(true);
        IsvuHeader isvuHeader = new IsvuHeader();
        isvuHeader.setIsvuHeader(this, this.naslov.trim());

        setHeaderPrinting(false);
    }

    /**
     * Uses the same on/off pattern as the header: the font, alignment and page text added here
     * become the footer. The braced markers in the text are left for the report engine to fill.
     */
    private void definirajFooter() {
        setFooterPrinting(true);
        setFont(sanserifPlain_10);
        setCurrentAlignment(4);
        addFooterText("Stranica {P}/{N}");
        setFooterPrinting(false);
    }

}
