/*
 * Builds a printed list of students whose mentor assignment is marked valid for one institution
 * code, study-programme code and academic year, grouped by mentor. The constructor runs the query
 * into a cursor bound to the static field objects, builds the institution name, defines the page
 * footer and registers MentorBlock keyed on oznOsoba. prirediReport() must then be called: it
 * prints the header, passes each fetched row through outputToReport to procesRow, and finishes the
 * report. MentorBlock's beforeGroup prints a heading per mentor and resets the row counter, and
 * onEveryRow prints one numbered line per student.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;

import java.awt.Font;
import java.sql.SQLException;

public class PotvrdeniMentoriReport extends IsvuFreeReport {

  /**
   * These static fields are bound to the query columns through wfields, are read after each
   * fetchNext, and are shared by every instance of the report.
   */
  private static CharField JMBAG = new CharField();
  private static CharField imeStud = new CharField();
  private static CharField prezStud = new CharField();
  private static CharField oznOsoba = new CharField();
  private static CharField mentor = new CharField();
  /**
   * Assigned by the constructor and used by beforeGroup to print the academic year.
   */
  private static int akGodina = 0;
  private static DateField datum = new DateField();
  /**
   * Reset to zero at each mentor heading and incremented once per printed student row.
   */
  private static int counter = 0;
  private Font helveticaBold_12 = new Font("Helvetica", Font.BOLD, 12);
  private Font helveticaPlain_12 = new Font("Helvetica", Font.PLAIN, 12);
  private Font helveticaBold_13 = new Font("Helvetica", Font.BOLD, 13);
  private Font helveticaBold_14 = new Font("Helvetica", Font.BOLD, 14);
  private Font helveticaPlain_14 = new Font("Helvetica", Font.PLAIN, 14);
  private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
  private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
  private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);
  private Font helveticaBold_9 = new Font("Helvetica", Font.BOLD, 9);
  private Font helveticaBold_8 = new Font("Helvetica", Font.BOLD, 8);
  private Font helveticaPlain_11 = new Font("Helvetica", Font.PLAIN, 11);
  private Font courierPlain = new Font("Helvetica", Font.PLAIN, 10);
  private Font courierBold = new Font("Helvetica", Font.BOLD, 10);
  private Font helveticaPlain = new Font("Helvetica", Font.PLAIN, 8);
  private Font helveticaBold = new Font("Helvetica", Font.BOLD, 8);
  private String nazivFakulteta;

  private BasicFrame parentFrame;
  private DbCursor dbc = new DbCursor();

  public PotvrdeniMentoriReport(int sifVU, int sifSmjer, int akGodina) {
    super("Popis studenata prema odabranim mentorima");
    this.akGodina = akGodina;

    // The order of the bound fields must match the SELECT column order: person id, titled mentor
    // name, JMBAG, first name, surname and assignment date.
    WrapperField wfields[] = new WrapperField[] {
        oznOsoba, mentor, JMBAG, imeStud, prezStud, datum};

    try {
      // dohvati potvrđene mentore i njihove studente
      DiplStudIzborMentorWrapper diplStudIzborMentorWrapper = new DiplStudIzborMentorWrapper();

      // Sorting by mentor surname, first name, then id keeps each mentor's students together for
      // the oznOsoba group, and keeps apart two mentors with the same name. Students are listed by
      // JMBAG within each mentor.
      dbc.openAndRelease("SELECT " +
                         "osoba.oznOsoba, " +
                         "getOsobaTitula(osoba.oznOsoba, diplStudIzborMentor.sifVU, 0, 0), " +
                         " stud.jmbag, stud.imeStud, stud.prezStud, " +
                         " diplStudIzborMentor.datdodjelamentor " +
                         " FROM " + diplStudIzborMentorWrapper.getTableSelectName() +
                         " diplStudIzborMentor, osoba, stud " +
                         " WHERE " +
                         "osoba.oznOsoba = diplStudIzborMentor.oznOsoba " +
                         " AND diplStudIzborMentor.JMBAG = stud.JMBAG " +
                         " AND diplStudIzborMentor.mentorVazi = 'D' " +
                         " AND diplStudIzborMentor.akGodina =  " + akGodina +
                         "  AND diplStudIzborMentor.sifSmjer = " + sifSmjer +
                         "  AND diplStudIzborMentor.sifVU = " + sifVU +
                         "  ORDER BY osoba.prezOsoba, osoba.imeOsoba, osoba.oznOsoba, stud.jmbag",
                         wfields);
    }
    catch (Exception e) {
    }

    // Joins the institution's name and its place name with a single space.
    nazivFakulteta = Globals.temUstanova.nazOrgJed.getString() + " " +
        Globals.temUstanova.mjesto.nazMjesto.getString();

    definirajFooter();
    addGroup(new MentorBlock());
  }

  /**
   * Assigns the given values to the report fields and copies them into the report parameters
   * before processing the row. prirediReport passes the static fields themselves.
   */
  public void outputToReport(CharField oznOsoba, CharField mentor,
                             CharField JMBAG, CharField imeStud,
                             CharField prezStud, DateField datum) throws
      SQLException {

    this.oznOsoba = oznOsoba;
    this.mentor = mentor;
    this.JMBAG = JMBAG;
    this.imeStud = imeStud;
    this.prezStud = prezStud;
    this.datum = datum;

    this.passInputValuesToParameters(oznOsoba, this.oznOsoba);
    this.passInputValuesToParameters(mentor, this.mentor);
    this.passInputValuesToParameters(JMBAG, this.JMBAG);
    this.passInputValuesToParameters(imeStud, this.imeStud);
    this.passInputValuesToParameters(prezStud, this.prezStud);
    this.passInputValuesToParameters(datum, this.datum);

    super.procesRow();
  }

  private class MentorBlock extends ReportGroupBlock {

    public void initGroupBlock() {
      // The group key is the mentor's person id, so a new heading starts whenever that value
      // changes.
      add(oznOsoba);
    }

    public void beforeGroup() throws SQLException {

      // For example, akGodina 2021 gives "2021./2022.".
      String strAkGod = akGodina + "./" + (akGodina + 1) + "."; // NOI18N

      counter = 0;

      needLines(5);
      println();
      println();
      println();

      setFont(helveticaPlain_12);
      printcol(1, "Akademska godina: ", 16, 1);
      setFont(helveticaBold_13);
      printcol(17, strAkGod, 60, 1);
      println();

      setFont(helveticaPlain_12);
      printcol(1, "Mentor : ", 16, 4);
      setFont(helveticaBold_13);
      printcol(17, mentor, 50, 1);
      println();

      println();

      setFont(helveticaPlain_12);
      printcol(1, "Rbr.", 4, 1);
      printcol(4, "JMBAG", 10, 2);
      printcol(14, "   ", 3, 4);
      printcol(18, "Prezime", 20, 1);
      printcol(38, "Ime", 20, 1);
      printcol(60, "Datum dodjele", 20, 1);
      setFont(helveticaBold_12);
      println();
      println(0.05, 4097);
    }

    public void afterGroup() throws SQLException {}
  }

  public void onEveryRow() throws SQLException {
    setFont(helveticaPlain_12);
    // The prefix increment numbers the first student of each mentor as "1. ".
    printcol(1, String.valueOf(++counter) + ". ", 4, 4);
    printcol(4, JMBAG, 13, 2);
    printcol(18, prezStud, 20, 1);
    printcol(38, imeStud, 20, 1);
    printcol(60, datum, 20, 1);
    println();
  }

  public void beforeFirstRow() throws SQLException {}

  /**
   * Registers the footer text once, with font size 10 and alignment 4, between switching footer
   * printing on and off.
   */
  private void definirajFooter() {
    setFooterPrinting(true);
    setFont(helveticaPlain_10);
    setCurrentAlignment(4);
    addFooterText("Stranica {P}/{N}");
    setFooterPrinting(false);
  }

  /**
   * Prints the titled header, then processes every remaining cursor row and finishes the report.
   * It returns true in every case that does not throw.
   */
  public boolean prirediReport() throws SQLException {

    String naslov = "Popis studenata koji imaju potvr\u0111ene mentore";
    new IsvuHeader().setIsvuHeader(this, naslov);

    while (dbc.fetchNext()) {
      outputToReport(oznOsoba, mentor, JMBAG, imeStud, prezStud, datum);
    }

    finishReport();
    return true;
  }

}
