package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

/**
 * Reporter za popis studenata s datumima ispitnih rokova i
 * predmetima.
 */
public class PraviloIzlazRokPopisStudReport extends IsvuFreeReport {

    // podaci o predmetu i roku koji se zadaju u outputToReport()
    private IntegerField sifPred;
    private DateField datumRok;
    private CharField nazPred;

    // iskoristava se za zapisivanje i dohvat informacija
    protected static WrapperField JMBAG = new CharField();
    private CharField imeStud;
    private CharField prezStud;

    /**
     * The student counter is increased once per new JMBAG group, not once per row.
     */
    int brStud = 0; 
    String naslov;

    // font koji se koristi
    private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);

    /**
     * Konstruktor.
     *
     * @param naslov naslov reporta
     */
    public PraviloIzlazRokPopisStudReport(String naslov) {
        super(naslov);
        this.naslov = naslov;
        setPaper(new CommonStyleSheet.A4LandscapePaper(this));
        // The group block must be registered before rows are processed, so that a change of JMBAG
        // triggers beforeGroup.
        addGroup(new StudBlock());
        definirajHeader();
        definirajFooter();
    } //-- PraviloIzlazRokPopisStudReport

    /**
     * Metoda koja salje podatke o studentu, predmetu i datumu roka
     * na tisak.
     *
     * @param JMBAG JMBAG danog studenta
     * @param sifPred šifra predmeta
     * @param datumRok datum ispitnog roka
     * @exception SQLException ako je došlo do greške u bazi podataka
     */
    public void outputToReport(CharField JMBAG, IntegerField sifPred,
                               DateField datumRok) 
        throws SQLException {
        // The JMBAG is copied into the shared static field, where the group block compares it to
        // detect a new student.
        passInputValuesToParameters(JMBAG, PraviloIzlazRokPopisStudReport.JMBAG);
        this.sifPred = sifPred;
        this.datumRok = datumRok;

        procesRow();
    } //-- outputToReport
    
    /**
     * Ispisuje zaglavlje.
     *
     */
    public void beforeFirstRow() {
        ispisZaglavlja();
    } //-- beforeFirstRow

    /**
     * Definira podatke koji se nalaze u grupnom bloku.
     *
     */
    private class StudBlock extends ReportGroupBlock {

        /**
         * Definira elemente po kojima se provjerava promjena grupe.
         *
         */
        public void initGroupBlock() {
            add(JMBAG);
        } //-- initGroupBlock

        /**
         * Ponasanje za svaku novu grupu.
         *
         * @throws SQLException ako je došlo do greške u bazi podataka
         */
        public void beforeGroup() throws SQLException {
            // At least three lines are reserved so that the name and the first row of a student do
            // not split across a page break.
            needLines(3);
            brStud++;

            printcol(1, brStud, 5, 1);
            printcol(6, JMBAG, 14, 1);

            // dohvat informacija o danom studentu
            String upit = "SELECT imeStud, prezStud FROM stud " +
                "WHERE stud.JMBAG = " + JMBAG.getQuotedFormatted();
            try {
                // New fields are created for every group so that the previous student's name is
                // never carried over. If the query fails, the name prints as empty values.
                imeStud = new CharField();
                prezStud = new CharField();
                DbStatement.executeSelectIntoAndRelease(upit,
                                                        new WrapperField[]{imeStud, prezStud}); 
            } catch (SQLException e) {
                MessageDialog.warning(e.toString());
            }
            printcol(17, prezStud.getValue() + ", " + 
                     imeStud.getValue().toString().trim(), 25, 1);
        } //-- beforeGroup

        /**
         * Tvori novi red.
         *
         * @throws SQLException ako je došlo do greške u bazi podataka
         */
        public void afterGroup() throws SQLException {
            // This adds an extra blank line after each student's group of rows.
            println();
        } //-- afterGroup
    } //-- class StudBlock

    /**
     * Definira sto se dogada sa podacima svakog reda.
     */
    public void onEveryRow() {
        // daj informacije o predmetu
        String upit1 = "SELECT nazPred FROM vpred " + 
            "WHERE vpred.sifPred = " + sifPred.getQuotedFormatted();
        try {
            nazPred = new CharField();
            DbStatement.executeSelectIntoAndRelease(upit1, new WrapperField[]{nazPred});
        } catch (SQLException e) {
            MessageDialog.warning(e.toString());
        }
  
        printcol(50, datumRok, 10, 1);
        // The course code is placed in its own column and uses alignment 4, unlike the other
        // columns, which use alignment 1.
        printcol(60, sifPred.getValue(), 6, 4);
        printcol(67, nazPred.getValue(), 59, 1);

        println();
    } //-- onEveryRow

    /**
     * Definira header.
     *
     */
    private void definirajHeader() {
        setHeaderPrinting(true);
        (new IsvuHeader()).setIsvuHeader(this, naslov);
        setHeaderPrinting(false);
    } //-- definirajHeader

    /**
     * Definira footer.
     *
     */
    private void definirajFooter() {
        setFooterPrinting(true);
        setFont(helveticaPlain_10);
        setCurrentAlignment(4);
        addFooterText("Stranica {P}/{N}");
        setFooterPrinting(false);
    } //-- definirajFooter

    /**
     * Zapocinje novu stranicu i ispisuje zaglavlje tablice.
     *
     */
    public void novaStranica() {
        // The table header is printed again after the page is skipped, so every page starts with
        // the column titles.
        skipToTopOfPage();
        ispisZaglavlja();
    } //-- novaStranica

    /**
     * Ispisuje zaglavlje za tablicu.
     *
     */
    protected void ispisZaglavlja() {
        println();

        println(0.05, 4097);
        printcol(1, "Rbr.", 4, 1);      
        printcol(6, "JMBAG", 6, 1);     
        printcol(17, "Student", 8, 1);       
        printcol(50, "Datum roka", 10, 1);     
        printcol(60, "Predmet", 8, 1);     
        println();

        println(0.05, 4097);
    } //-- ispisZaglavlja
} //-- class PraviloIzlazRokPopisStudReport
