package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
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
 * Reporter za evidentiranje oslobođenja od pismenog dijela ispita
 * za studente koji na roku imaju prolazne ocjene pismenog dijela
 * ispita.
 */
public class EvidOslobPismeniReport extends IsvuFreeReport {

    // podaci koji se mogu zadati kao parametri konstruktoru
    private IntegerField sifPred;
    /**
     * Both the course code and the exam date are kept by reference, and they are read only when
     * the first row is printed.
     */
    private DateField datumRok;

    // podaci koji se čitaju u metodi outputToReport()
    private CharField jmbag;
    private CharField ime;
    private CharField prezime;
    private IntegerField akGodina;
    private CharField kratOcjenaPismeni;
    private DateField datumAktiviranja;
    private CharField komentar;

    // fontovi koji se koriste
    private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
    private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);

    /**
     * Konstruktor.
     *
     * @param naslov naslov reporta
     * @param sifPred šifra predmeta
     * @param datumRok datum ispitnog roka
     */
    public EvidOslobPismeniReport(String naslov, IntegerField sifPred, 
                             DateField datumRok) {
        super(naslov);
        this.sifPred = sifPred;
        this.datumRok = datumRok;
        // The paper must be set before the header and footer are defined, because their layout
        // depends on the page.
        setPaper(new CommonStyleSheet.A4PortraitPaper(this));
        definirajHeader();
        definirajFooter();
    } //-- EvidOslobPismeniReport

    /**
     * Konstruktor.
     *
     * @param sifPred šifra predmeta
     * @param datumRok datum ispitnog roka
     */
    public EvidOslobPismeniReport(IntegerField sifPred, DateField datumRok) {
        // The default title uses a Unicode escape so that the letter đ does not depend on the
        // source file encoding.
        this("Oslobo\u0111enja od pismenog dijela ispita", sifPred, datumRok);
    } //-- EvidOslobPismeniReport

    /**
     * Definira header.
     *
     */
    private void definirajHeader() {
        // Header printing mode is switched on only around the IsvuHeader call, so that only that
        // content goes into the page header.
        setHeaderPrinting(true);
        (new IsvuHeader()).setIsvuHeader(this, "Oslobo\u0111enje od pismenog dijela ispita");
        setHeaderPrinting(false);
    } //-- definirajHeader

    /**
     * Definira footer.
     *
     */
    private void definirajFooter() {
        setFooterPrinting(true);
        setFont(helveticaPlain_10);
        // The footer text is added while footer mode is on, and {P} and {N} are page placeholders
        // filled in by the report base.
        setCurrentAlignment(4);
        addFooterText("Stranica {P}/{N}");
        setFooterPrinting(false);
    } //-- definirajFooter

    /**
     * Metoda koja šalje podatke o danom studentu na tisak.
     *
     * @param jmbag matični broj studenta
     * @param ime ime studenta
     * @param prezime prezime studenta
     * @param akGodina akademska godina
     * @param kratOcjenaPismeni kratica ocjene iz pismenog dijela ispita
     * @param datumAktiviranja datum od kada je oslobođenje aktivno
     * @param komentar komentar ako iz nekog razloga nije moguće evidentirati 
     *                 oslobodjenje
     * @exception SQLException ako je došlo do greške u bazi podataka
     */
    public void outputToReport(CharField jmbag, CharField ime, 
                               CharField prezime, IntegerField akGodina, 
                               CharField kratOcjenaPismeni, 
                               DateField datumAktiviranja, CharField komentar)
        throws SQLException {
        // The values are stored in fields because procesRow calls back into onEveryRow, which has
        // no parameters.
        this.jmbag = jmbag;
        this.ime = ime;
        this.prezime = prezime;
        this.akGodina = akGodina;
        this.kratOcjenaPismeni = kratOcjenaPismeni;
        this.datumAktiviranja = datumAktiviranja;
        this.komentar = komentar;

        // Each call prints one row. The first call also triggers beforeFirstRow, which is why
        // sifPred and datumRok must already be set.
        procesRow();
    } //-- outputToReport

    /**
     * Ispisuje uvodni tekst i zaglavlje tablice.
     *
     */
    public void beforeFirstRow() {
        CharField nazPred = new CharField();

        // dohvatimo naziv predmeta 
        if (!sifPred.isNull()) {
            String upit = "SELECT nazPred FROM vpred " +
                "WHERE vpred.sifPred = " + sifPred.getQuotedFormatted();
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{nazPred});
            } catch (SQLException e) {
                // A query failure only shows a warning, and the report still prints with an empty
                // course name.
                MessageDialog.warning(e.toString());
            }
        } //-- if

        println();
        String message = "Navedeni studenti su na roku " + 
            datumRok.getFormatted() + " polo\u017eili pismeni dio ispita " + 
            "ispit iz predmeta " + nazPred.getString() + " (" + 
            sifPred.getFormatted().trim() + 
            "), ali na ispitu nisu ostvarili prolaznu ocjenu. Za studente " + 
            "su prikazana evidentirana oslobo\u0111enja od pismenog " + 
            "dijela ispita ili komentar za\u0161to oslobo\u0111enje nije uspje\u0161no evidentirano";
        printWrapped(message, 0.0, 7.0);
        println();
        println();

        // stvaramo okvir za rbr.
        println(0.05, 4097);
        printcol(1, "Rbr.", 4, 1);
        printcol(5, "Student", 8, 1);

        println();
        println(0.05, 4097);
    } //-- beforeFirstRow

    /**
     * Metoda koja se poziva svaki put kad su podaci spremni za ispis.
     *
     */
    public void onEveryRow() {
        // getRowCount supplies the running row number that is printed in the Rbr. column.
        printcol(1, Integer.toString(getRowCount()), 5, 1);

        printcol(5, jmbag.getValue(), 10, 1);
        String poruka = prezime.getValue() + ", " + ime.getValue();
        // A null comment means the exemption was recorded, so its year, grade and date are
        // printed. Otherwise only the comment explains why it was not.
        if (komentar.isNull()) {
            poruka += " - Evidentirano oslobo\u0111enje: " + 
                "ak.god: " + akGodina.getFormatted().trim() + 
                " ocjena: " + kratOcjenaPismeni.getFormatted() + 
                ", datum: " + datumAktiviranja.getFormatted().trim();
        } else {
            poruka += " - " + komentar.getString();
        }
        // The text wraps starting at 1.3, so that a long name and comment stay to the right of the
        // row number and JMBAG columns.
        printWrapped(poruka, 1.3, 7.5);
    } //-- onEveryRow

    /**
     * Nothing is printed after the rows; the footer supplies the page numbering.
     */
    public void afterLastRow() {
    }
} //-- class EvidOslobPismeniReport
