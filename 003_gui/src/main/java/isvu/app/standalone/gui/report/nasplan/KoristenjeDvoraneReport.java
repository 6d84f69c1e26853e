/*
 * Prints how one hall is used over a period. The constructor stores the hall's descriptive fields
 * and the period in static fields, then sets up the page header and footer. beforeFirstRow prints
 * the hall details and the column headings. Each outputToReport call stores one usage interval and
 * its activity and processes a row, which onEveryRow prints as three columns. Because all data
 * fields are static, they are shared by every instance, and constructing a new report replaces the
 * values an existing one prints.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;


public class KoristenjeDvoraneReport extends IsvuFreeReport {
  /**
   * These initial empty fields are replaced by the constructor's arguments.
   */
  private static WrapperField sifDvorana = new IntegerField();
  private static WrapperField oznDvorana = new CharField();
  private static WrapperField opisTipDvorana = new CharField();
  private static WrapperField kapacitetPred = new SmallintField();
  private static WrapperField kapacitetIspit = new SmallintField();
  private static WrapperField nazMjesto = new CharField();
  private static WrapperField ulicaBr = new CharField();
  private static WrapperField postOzn = new CharField();
  private static WrapperField oznJavna = new CharField();
  private static WrapperField nazCentarVU = new CharField();

  private static String datumOd;
  private static String datumDo;
  private static String aktivnost;

  private static Calendar datumPeriodOd;
  private static Calendar datumPeriodDo;

  private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
  private Font helveticaPlain_10 = new Font("Sanserif", Font.PLAIN, 10);
  private Font helveticaPlain_12 = new Font("Sanserif", Font.PLAIN, 12);

  public KoristenjeDvoraneReport(String naslov, Calendar a_datumPeriodOd, Calendar a_datumPeriodDo,
                                 IntegerField a_sifDvorana, CharField a_oznDvorana,
                                 CharField a_opisTipDvorana, SmallintField a_kapacitetPred,
                                 SmallintField a_kapacitetIspit, CharField a_nazMjesto,
                                 CharField a_ulicaBr, CharField a_postOzn, CharField a_oznJavna,
                                 CharField a_nazCentarVU) {
    super(naslov);

    datumPeriodOd = a_datumPeriodOd;
    datumPeriodDo = a_datumPeriodDo;
    sifDvorana = a_sifDvorana;
    oznDvorana = a_oznDvorana;
    opisTipDvorana = a_opisTipDvorana;
    kapacitetPred =  a_kapacitetPred;
    kapacitetIspit = a_kapacitetIspit;
    nazMjesto = a_nazMjesto;
    ulicaBr = a_ulicaBr;
    postOzn = a_postOzn;
    oznJavna = a_oznJavna;
    nazCentarVU = a_nazCentarVU;

    setPaper(new CommonStyleSheet.A4PortraitPaper(this));

    definirajHeader();
    definirajFooter();
  }

  /**
   * onEveryRow reads these static values, so they are set before the row is processed. Each call
   * produces one printed line.
   */
  public void outputToReport(String datumOd, String datumDo, String aktivnost) throws SQLException {
    KoristenjeDvoraneReport.datumOd = datumOd;
    KoristenjeDvoraneReport.datumDo = datumDo;
    KoristenjeDvoraneReport.aktivnost = aktivnost;
    super.procesRow();
  }

    public void beforeFirstRow() {
      // Dates are printed as two-digit day, two-digit month and four-digit year, each followed by
      // a dot.
      SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.");

      setFont(helveticaPlain_12);
      print("Dvorana: ");
      setFont(helveticaBold_12);
      // Only the text before the first space is kept, for example "predavaonica" from a longer
      // type description.
      String opis = opisTipDvorana.getFormatted().split(" ", 2)[0];
      // grammatical gender follows the ending of the first word of the room type
      String javna = oznJavna.getFormatted().equals("D")?"javna":"privatna";
      // A first word not ending in "a" switches to the masculine forms. An empty type description
      // would make substring(-1) throw an exception.
      if (!(opis.substring(opis.length()-1).equals("a")))
        javna = oznJavna.getFormatted().equals("D")?"javni":"privatni";
      // The result reads as the hall label, its trimmed code in parentheses, the public or private
      // adjective, and the full type description.
      println(oznDvorana.getFormatted()+" ("+sifDvorana.getFormatted().trim()+"), " + javna + " " + opisTipDvorana.getFormatted());

      setFont(helveticaPlain_12);
      print("Kapacitet za predavanja: ");
      setFont(helveticaBold_12);
      print(kapacitetPred);

      setFont(helveticaPlain_12);
      print("       Kapacitet za ispit: ");
      setFont(helveticaBold_12);
      println(kapacitetIspit);

      setFont(helveticaPlain_12);
      print("Adresa: ");
      setFont(helveticaBold_12);
      println(ulicaBr.getFormatted() + ", " + postOzn.getFormatted() + " " + nazMjesto.getFormatted());

      setFont(helveticaPlain_12);
      print("Centar VU: ");
      setFont(helveticaBold_12);
      println(nazCentarVU.getFormatted());

      setFont(helveticaPlain_12);
      print("Period za koji se prikazuje kori\u0161tenje dvorane: ");
      setFont(helveticaBold_12);
      // Both ends of the period come from the Calendars passed to the constructor, not from the
      // row values.
      println(sdf.format(datumPeriodOd.getTime()) + " - " +sdf.format(datumPeriodDo.getTime()));

      println();
      setFont(helveticaBold_12);

      setFont(helveticaPlain_12);
      printcol(1, "Po\u010detak", 16, 1);
      printcol(18, "Kraj", 16, 1);
      printcol(35, "Vrsta aktivnosti", 30, 1);
      println();

      println(0.05, 4097);
    }

  public void onEveryRow() {
    setFont(helveticaPlain_10);
    printcol(1, datumOd, 20, 1);
    printcol(21, datumDo, 20, 1);
    printcol(41, aktivnost, 40, 1);
    println();
  }

  /**
   * Nothing is printed after the last row.
   */
  public void afterLastRow(){}

  private void definirajHeader() {
    // Header printing is switched on only while IsvuHeader adds its content, so that content goes
    // into the page header and not the body.
    setHeaderPrinting(true);
    new IsvuHeader().setIsvuHeader(this, "Popis kori\u0161tenja dvorane u odabranom periodu");
    setHeaderPrinting(false);
  }

  private void definirajFooter() {
    // Footer mode is on while the alignment and "Stranica {P}/{N}" text are added; {P} and {N} are
    // placeholders for the current page and the page count.
    setFooterPrinting(true);
    setFont(helveticaPlain_10);
    setCurrentAlignment(4);
    addFooterText("Stranica {P}/{N}");
    setFooterPrinting(false);
  }
}
