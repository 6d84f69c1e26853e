/*
 * Prints a report of students who passed a course on the given term but still have that course
 * registered on a later term, one row per student. The constructor stores the course code and term
 * date and sets up the paper, the header and the page footer. Each student is supplied through
 * outputToReport, which stores the five values in fields and then calls procesRow. beforeFirstRow
 * looks up the course name and prints the explanation and the table heading, and onEveryRow prints
 * one row from the stored fields.
 */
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
 * Klasa ZakljucRokReport predstavlja izvjestaj prilikom
 * zakljucivanja roka.
 */

public class ZakljucRokReport3 extends IsvuFreeReport {

  /**
   * Given at construction and read only in beforeFirstRow, for the course-name lookup and the
   * introductory message.
   */
  private IntegerField sifPred;
  private DateField datumRok;

  /**
   * Values of the current row, replaced by each outputToReport call and read by onEveryRow.
   */
  private CharField jmbag, ime, prezime;
  private DateField datumRok2;
  private CharField komentar;

  private Font
     helveticaPlain_10 = new Font("Helvetica",Font.PLAIN,10),
     helveticaBold_10 = new Font("Helvetica",Font.BOLD,10);

  public ZakljucRokReport3(String naslov, IntegerField sifPred, DateField datumRok) {
    super(naslov);
    this.sifPred = sifPred;
    this.datumRok = datumRok;
    setPaper(new CommonStyleSheet.A4PortraitPaper(this));
    definirajHeader();
    definirajFooter();
  }

  public ZakljucRokReport3(String naslov) {
    this(naslov,null,null);
  }

  public ZakljucRokReport3(IntegerField sifPred, DateField datumRok) {
    this("Prijave u budućnosti", sifPred, datumRok);
  }

  public ZakljucRokReport3() {
    this("Prijave u budućnosti", null, null);
  }

  /** definira header izvjestaja */
  private void definirajHeader() {
    setHeaderPrinting(true); // kažem izvj. generatoru da želim tiskati header
    new IsvuHeader().setIsvuHeader(this, "Prijave u budućnosti");
    setHeaderPrinting(false); // kažem tome istom da sam gotov
  }

  private void definirajFooter() {
    setFooterPrinting(true); // ukljucim tisak footera
    setFont(helveticaPlain_10);
    setCurrentAlignment(4);
    addFooterText("Stranica {P}/{N}");
    setFooterPrinting(false); // kažem tome istom da sam gotov
  }

  /**
   * Called once per student; the row is printed from the fields, so they are all set before
   * procesRow runs.
   */
  public void outputToReport(
     CharField jmbag,
     CharField ime,
     CharField prezime,
     DateField datumRok2,
     CharField komentar)
     throws SQLException {
      this.jmbag=jmbag;
      this.ime=ime;
      this.prezime=prezime;
      this.datumRok2=datumRok2;
      this.komentar=komentar;
      procesRow();
  }

  public void beforeFirstRow() {
    // dohvatim naziv predmeta i ispisem zaglavlje tablice
    String upit;
    CharField nazPred = new CharField();
    // With a null course code the query is skipped, and a failed query shows a warning and the
    // report goes on; in both cases nazPred keeps its state from creation and is still used in the
    // message.
    if (!sifPred.isNull()) {
      upit="SELECT nazPred FROM vpred WHERE vpred.sifPred = "+sifPred.getQuotedFormatted();
      try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {nazPred});
      } catch (SQLException e) {
        MessageDialog.warning(e.toString());
      }
    }
    println();
    String message = "Dolje navedeni studenti su na roku "+datumRok.getFormatted()+" položili ispit iz predmeta "+nazPred.getString()+" ("+sifPred.getFormatted().trim()+"), ali imaju taj predmet prijavljen i na nekom kasnijem roku. Prije nego što zaključate ovaj rok, potrebno je obrisati prijave s kasnijih rokova.";
    printWrapped(message, 0, 7);
    println();
    println();
    println(0.05, 4097);
    printcol(1, "Rbr.", 4, 1);
    printcol(6, "Mbr.", 4, 1);
    printcol(16, "Student", 8, 1);
    printcol(41, "Prijavljen za rok", 15, 1);
    println();
    println(0.05, 4097);
  }
  public void onEveryRow() {
    // The row number comes from the base report's row count rather than from a counter in this
    // class.
    printcol(1,Integer.toString(getRowCount()), 5,1);
    printcol(6,jmbag.getValue(),10,1);
    String student = prezime.getValue()+", "+ime.getValue();
    printcol(16,student,25,1);
    // datumRok2 is passed as the field itself rather than as a string, unlike jmbag and the
    // student name.
    printcol(42,datumRok2,13,1);
    printcol(51,komentar,25,1);
    println();
  }
  public void afterLastRow() {
  }

}
