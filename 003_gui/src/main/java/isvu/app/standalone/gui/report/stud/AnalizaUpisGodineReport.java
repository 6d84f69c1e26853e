/*
 * Builds a printed analysis of students enrolling into a higher year of study, broken down by
 * county and then either by place of residence or by finished secondary school. prirediReport
 * shows the option dialog, reads the chosen layout into reportType, builds the page header and
 * streams each row of a stored-procedure result through outputToReport. outputToReport copies each
 * row into the static fields shared by the printing code before handing the row to the base
 * report. beforeFirstRow prints the summary table and fills ukupno, which AnalizaBlock and
 * printRedak then pass to further procedures returning a breakdown by funding basis. The static
 * fields and reportType are the shared state, so the dialog, header and summary must come before
 * any group or row output.
 */
package isvu.app.standalone.gui.report.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;
import inetsoft.report.lens.swing.JTableLens;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.AnalizaUpisGodineWrapper;

import java.awt.Font;
import java.sql.SQLException;

import javax.swing.JTable;

/**
 *
 * Klasa generira izvjestaje analize upisa na visu godinu po nekom kriteriju. Kriteriji su: zupanija i mjesto
 * prebivalista te zavrsena srednja skola studenta.
 *
 **/
public class AnalizaUpisGodineReport extends IsvuFreeReport{

   /**
    * Static, so every instance of this report shares these row fields; they hold the current
    * result row and are what the group block and the row printing read.
    */
   private static SmallintField sifZupanija = new SmallintField();
   private static CharField nazZupanija = new CharField();
   private static IntegerField sifSkola = new IntegerField();
   private static CharField nazSkola = new CharField();
   private static CharField nazMjestoSkola = new CharField();
   private static CharField postOznMjestoPreb = new CharField();
   private static CharField nazMjestoPreb = new CharField();
   /**
    * Total enrolled count, filled only through the summary cursor in ispisSumarneTablice and then
    * passed as the last argument of every funding-basis procedure call.
    */
   private static IntegerField ukupno = new IntegerField();

   /**
    * Per-county totals and the current row's totals with their percentages, copied in from each
    * result row by outputToReport.
    */
   private static IntegerField upisanoZupanija = new IntegerField();
   private static DecimalField upisanoPostoZupanija = new DecimalField();
   private static IntegerField upisano = new IntegerField();
   private static DecimalField upisanoPosto = new DecimalField();

   /**
    * Targets of the funding-basis cursors: the pair ending in Zupanija is bound in beforeGroup and
    * the other pair in printRedak, so neither loop overwrites the per-county or per-row values
    * above.
    */
   private static IntegerField upisanoZupanijaTF = new IntegerField();
   private static DecimalField upisanoPostoZupanijaTF = new DecimalField();
   private static IntegerField upisanoTF = new IntegerField();
   private static DecimalField upisanoPostoTF = new DecimalField();


   private Font helveticaBold_12 = new Font("Helvetica", Font.BOLD, 12);
   private Font helveticaPlain_12 = new Font("Helvetica", Font.PLAIN, 12);
   private Font helveticaBold_14 = new Font("Helvetica", Font.BOLD, 14);
   private Font helveticaPlain_14 = new Font("Helvetica", Font.PLAIN, 14);
   private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
   private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
   private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);
   private Font helveticaBold_9 = new Font("Helvetica", Font.BOLD, 9);
   private Font helveticaBold_8 = new Font("Helvetica", Font.BOLD, 8);
   private Font helveticaPlain_11 = new Font("Helvetica", Font.PLAIN, 11);

   private Font courierPlain = new Font("Helvetica", Font.PLAIN, 8);
   private Font courierBold = new Font("Helvetica", Font.BOLD, 8);
   private Font helveticaPlain = new Font("Helvetica", Font.PLAIN, 8);
   private Font helveticaBold = new Font("Helvetica", Font.BOLD, 8);

   /**
    * Set in init from the unit name plus its place; definirajHeader declares a local of the same
    * name, so the header does not print this field.
    */
   private String nazivFakulteta;
   private BasicFrame parentFrame;
   private AnalizaUpisGodineWrapper analizaUpisGodine;
   /**
    * Set from a user property in prirediReport after the dialog closes and compared with MJESTO
    * and SKOLA to choose procedures, row layout and title; while it is null, any equals call on it
    * throws NullPointerException.
    */
   private String reportType;

   /**
    * Compared with String.equals, which is case-sensitive, so any other spelling of the stored
    * property falls to the default branch of each test.
    */
   private final String SKOLA = "Ispis s razradom po \u0161kolama";
   private final String MJESTO = "Ispis s razradom po mjestima";


   public AnalizaUpisGodineReport(AnalizaUpisGodineWrapper analizaUpisGodine) {
      super("Analiza podataka o upisima i prelascima na vi\u0161u godinu");
      this.analizaUpisGodine = analizaUpisGodine;
      init();
   }


   //Metoda koja cini inicijalne postavke za prikaz izvjestaja.
   private void init() {

      nazivFakulteta = Globals.temUstanova.nazOrgJed.getString()+" "+Globals.temUstanova.mjesto.nazMjesto.getString();

      setMargin(new Margin(1.8, 0.7, 0.5, 0.5));
      setPaper(new CommonStyleSheet.A4PortraitPaper(this));

      // Registers the county group; its beforeGroup prints each county heading together with that
      // county's funding-basis breakdown.
      addGroup(new AnalizaBlock());

      // Patterns show counts as whole numbers and percentages with two decimals, both for the row
      // fields and for the funding-basis fields.
      sifZupanija.setFormat("##0");
      sifSkola.setFormat("#####0");
      upisanoZupanija.setFormat("####0");
      upisanoPostoZupanija.setFormat("##0.00");
      upisano.setFormat("####0");
      upisanoPosto.setFormat("##0.00");
      upisanoZupanijaTF.setFormat("####0");
      upisanoPostoZupanijaTF.setFormat("##0.00");
      upisanoTF.setFormat("####0");
      upisanoPostoTF.setFormat("##0.00");
   }


   //Prenosi vrijednosti jednog retka u staticka polja izvjestaja i obradjuje redak.
   public void outputToReport(SmallintField sifZupanija, CharField nazZupanija, IntegerField sifSkola,
                              CharField nazSkola, CharField nazMjestoSkola, CharField postOznMjestoPreb,
                              CharField nazMjestoPreb, IntegerField upisanoZupanija,
                              DecimalField upisanoPostoZupanija, IntegerField upisano,
                              DecimalField upisanoPosto) throws SQLException {
      // The parameters shadow the static fields, so the class name is needed to reach the targets;
      // each call takes the source first and the static field second.
      passInputValuesToParameters(sifZupanija, AnalizaUpisGodineReport.sifZupanija);
      passInputValuesToParameters(nazZupanija, AnalizaUpisGodineReport.nazZupanija);
      passInputValuesToParameters(sifSkola, AnalizaUpisGodineReport.sifSkola);
      passInputValuesToParameters(nazSkola, AnalizaUpisGodineReport.nazSkola);
      passInputValuesToParameters(nazMjestoSkola, AnalizaUpisGodineReport.nazMjestoSkola);
      passInputValuesToParameters(postOznMjestoPreb, AnalizaUpisGodineReport.postOznMjestoPreb);
      passInputValuesToParameters(nazMjestoPreb, AnalizaUpisGodineReport.nazMjestoPreb);
      passInputValuesToParameters(upisanoZupanija, AnalizaUpisGodineReport.upisanoZupanija);
      passInputValuesToParameters(upisanoPostoZupanija, AnalizaUpisGodineReport.upisanoPostoZupanija);
      passInputValuesToParameters(upisano, AnalizaUpisGodineReport.upisano);
      passInputValuesToParameters(upisanoPosto, AnalizaUpisGodineReport.upisanoPosto);
      // Runs after all eleven copies, so whatever the base report does for this row sees the new
      // values.
      super.procesRow();
   }


   //Grupa po zupaniji.
   private class AnalizaBlock extends ReportGroupBlock {

      public void initGroupBlock() {
         add(sifZupanija);
      }

      // Metoda koja se vrti prije svake grupe (zupanije). Ispisuje zupaniju i njezinu razradu po temelju financiranja.
      public void beforeGroup() throws SQLException {
         needLines(16);
         print(2, -32001);
         // The column headings are repeated at the top of every county block, so each county
         // starts with its own Upisano and Upisano (%) titles.
         ispisZaglavljaStupaca();
         setFont(courierBold);
         printcol(1, sifZupanija, 6, 4);
         print(2, -32000);
         setFont(helveticaBold);
         printcol(9 , nazZupanija.getString(), 42, 1);

         setFont(courierPlain);
         // Columns 60 and 78 match the positions of the headings from ispisZaglavljaStupaca, so
         // counts and percentages line up under them.
         printcol(60, upisanoZupanija);
         printcol(78, upisanoPostoZupanija);
         println("%");

         DbCursor dbc = new DbCursor();
         CharField opisTemeljFin = new CharField();
         WrapperField wfields[] = {opisTemeljFin, upisanoZupanijaTF, upisanoPostoZupanijaTF};
         String pomSifZupanija;
         // A missing county is sent as the bare SQL word null; otherwise the quoted formatted code
         // is spliced into the call text.
         if (sifZupanija.isNull())
            pomSifZupanija = "null";
         else
            pomSifZupanija = sifZupanija.getQuotedFormatted();
         // Both branches send the same five selection values from the wrapper plus county and
         // total; only the procedure differs, and any type other than MJESTO takes the school
         // branch.
         if ( reportType.equals(MJESTO)){

            try{
               dbc.openAndRelease("EXECUTE PROCEDURE analizaZupanMjestoTF(" +
                                   analizaUpisGodine.sifVU.getQuotedFormatted() + ", " +
                                   analizaUpisGodine.sifSmjer.getQuotedFormatted() + ", " +
                                   analizaUpisGodine.akGodina.getQuotedFormatted() + ", " +
                                   analizaUpisGodine.nastGodina.getQuotedFormatted() + ", " +
                                   analizaUpisGodine.sifIndUpis.getQuotedFormatted() + ", " +
                                   pomSifZupanija + ", " + ukupno.getQuotedFormatted() + ") ",
                                  wfields);
            } catch(SQLException e) {
            }
         }
         else {

            try{
               dbc.openAndRelease("EXECUTE PROCEDURE analizaZupanSkolaTF(" +
                                   analizaUpisGodine.sifVU.getQuotedFormatted() + ", " +
                                   analizaUpisGodine.sifSmjer.getQuotedFormatted() + ", " +
                                   analizaUpisGodine.akGodina.getQuotedFormatted() + ", " +
                                   analizaUpisGodine.nastGodina.getQuotedFormatted() + ", " +
                                   analizaUpisGodine.sifIndUpis.getQuotedFormatted() + ", " +
                                   pomSifZupanija + ", " + ukupno.getQuotedFormatted() + ") ",
                                  wfields);
            } catch(SQLException e) {
            }

         }

         // Rows are read by absolute position from 1 to cnt, each fetch refilling the three bound
         // fields; with no rows the loop is skipped and only the county line appears.
         int cnt = dbc.getRowCount();
         for(int i = 0; i < cnt; i++) {
            try {
               dbc.fetchAbsolute(i + 1);
            } catch(SQLException e) {
            }
            // The dash prefix sets each funding-basis line apart beneath the county name, in the
            // same column.
            printcol(9 , " - " + opisTemeljFin.getString(), 42, 1);
            setFont(courierPlain);
            printcol(60, upisanoZupanijaTF);
            printcol(78, upisanoPostoZupanijaTF);
            println("%");
         }
         println(.05, 4097);
      }

      public void afterGroup() throws SQLException {
      }
   }


   public void beforeFirstRow() throws SQLException {
      // Prints the summary table and, through its cursor, fills ukupno for every later breakdown
      // query.
      ispisSumarneTablice();
   }


   public void onEveryRow() throws SQLException {
      // Prints one place or school line followed by its own funding-basis breakdown.
      printRedak();
   }


   /*
      Prikazuje dijalog za odabir tipa izvjestaja, dohvaca podatke odgovarajucom procedurom
      (po mjestima ili po skolama) i salje ih u izvjestaj redak po redak.
      Vraca false ako je korisnik odustao.
    */
    public boolean prirediReport() throws SQLException {

      // Locals with the same names as the static fields; the cursor fills these, and
      // outputToReport copies them into the statics for each row.
      SmallintField sifZupanija = new SmallintField();
      CharField nazZupanija = new CharField();
      IntegerField sifSkola = new IntegerField();
      CharField nazSkola = new CharField();
      CharField nazMjestoSkola = new CharField();
      CharField postOznMjestoPreb = new CharField();
      CharField nazMjestoPreb = new CharField();
      IntegerField upisanoZupanija = new IntegerField();
      DecimalField upisanoPostoZupanija = new DecimalField();
      IntegerField upisano = new IntegerField();
      DecimalField upisanoPosto = new DecimalField();

      AnalizaUpisGodineDialog analizaUpisGodineDialog =
         new AnalizaUpisGodineDialog(GUIApplicationContext.getDefaultFrame());
      analizaUpisGodineDialog.setVisible(true);
      // Returning false here leaves the report with no header and no data.
      if (analizaUpisGodineDialog.isCanceled())
         return false;
      // Read only after the dialog closes; the header title and every later branch depend on this
      // value.
      reportType = UserPropertyManager.getUserProperty("print.statistikaZup.type");

      // Built after reportType is known and before the fetch loop, since the title wording depends
      // on the report type.
      definirajHeader();

      DbCursor dbc = new DbCursor();

      if (reportType.equals(MJESTO)) {
         // The place layout does not bind the school fields, so they are nulled once and passed on
         // as null with every row.
         sifSkola.setNull();
         nazSkola.setNull();
         nazMjestoSkola.setNull();

         // Binding order must follow the column order of the procedure result: county code and
         // name, postal mark and name of the place, then county and row counts with percentages.
         WrapperField wfields[] = {sifZupanija, nazZupanija, postOznMjestoPreb, nazMjestoPreb, upisanoZupanija, upisanoPostoZupanija, upisano, upisanoPosto};
         dbc.openAndRelease("EXECUTE PROCEDURE analizaZupanMjesto(" +
                             analizaUpisGodine.sifVU.getQuotedFormatted() + ", " +
                             analizaUpisGodine.sifSmjer.getQuotedFormatted() + ", " +
                             analizaUpisGodine.akGodina.getQuotedFormatted() + ", " +
                             analizaUpisGodine.nastGodina.getQuotedFormatted() + ", " +
                             analizaUpisGodine.sifIndUpis.getQuotedFormatted() + ")",
                            wfields);
      }
      else {
         // The school layout does not bind the place fields, so they stay null for every row.
         postOznMjestoPreb.setNull();
         nazMjestoPreb.setNull();

         // Nine fields here against eight for places: school code, school name and the school's
         // place take the place of the postal mark and place name.
         WrapperField wfields[] = {sifZupanija, nazZupanija, sifSkola, nazSkola, nazMjestoSkola, upisanoZupanija, upisanoPostoZupanija, upisano, upisanoPosto};
         dbc.openAndRelease("EXECUTE PROCEDURE analizaZupanSkola(" +
                             analizaUpisGodine.sifVU.getQuotedFormatted() + ", " +
                             analizaUpisGodine.sifSmjer.getQuotedFormatted() + ", " +
                             analizaUpisGodine.akGodina.getQuotedFormatted() + ", " +
                             analizaUpisGodine.nastGodina.getQuotedFormatted() + ", " +
                             analizaUpisGodine.sifIndUpis.getQuotedFormatted() + ")",
                            wfields);
      }

      // Each fetched row refills the bound locals and is pushed through outputToReport; an empty
      // result goes straight to finishReport.
      while (dbc.fetchNext()){
         outputToReport(sifZupanija, nazZupanija, sifSkola, nazSkola, nazMjestoSkola, postOznMjestoPreb, nazMjestoPreb, upisanoZupanija, upisanoPostoZupanija, upisano, upisanoPosto);
      }
      finishReport();
      return true;
   }

    /*
      Metoda koja formira glavu izvjestaja. Pritom se koriste definirani fontovi, ispisuje naslov,
      kao i podaci o smjeru i akademskoj godini iz baze.
     */
    private void definirajHeader(){
      // Output added from here until the switch near the end of this method goes into the page
      // header; an early return on a failed query leaves this mode on.
      setHeaderPrinting(true);

      // This local shadows the field set in init and holds only the unit name, without its place.
      String nazivFakulteta = Globals.temUstanova.nazOrgJed.getString();

      setFont(helveticaPlain_10);
      setCurrentAlignment(1);
      // The first header line pairs the parent organisation's name with the page text; the second
      // pairs the unit name with today's date.
      String nazivSveucilista = Globals.temUstanova.genOrgJed.nazOrgJed.getString();
      addHeaderText(nazivSveucilista);

      setFont(helveticaPlain_10);
      setCurrentAlignment(4);
      addHeaderText("Stranica {P}/{N}");
      addHeaderNewline(1);

      setFont(helveticaPlain_11);
      setCurrentAlignment(1);

      addHeaderText(nazivFakulteta);

      setFont(helveticaPlain_10);
      setCurrentAlignment(4);

      addHeaderText(DateField.formatDateTime(DateField.getToday(), "dd.MM.yyyy") + " ");
      addHeaderNewline(1);

      CharField nazTipSmjer = new CharField();
      CharField nazSmjer = new CharField();
      // Looks up the type and name of the selected programme by its code and institution, with
      // both values spliced in as quoted formatted strings.
      String upit =
         "SELECT vTipSmjer.nazTipSmjer, vsmjer.nazSmjer " +
         "   FROM vTipSmjer, vSmjer " +
         "   WHERE vTipSmjer.sifTipSmjer = vsmjer.sifTipSmjer " +
         "   AND vsmjer.sifSmjer = " + analizaUpisGodine.sifSmjer.getQuotedFormatted() +
         "   AND vsmjer.sifVU = " + analizaUpisGodine.sifVU.getQuotedFormatted();

      try{
         // On failure the method returns at once, so the programme line, the year line and the
         // title are never added.
         DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {nazTipSmjer, nazSmjer});
      }catch(SQLException e){
         return;
      }

      CharField opisIndUpis = new CharField();

      // Fetches the description of the selected enrolment indicator, shown in brackets after the
      // academic year.
      upit =
         "SELECT opisIndUpis FROM indUpis" +
         "   WHERE sifIndUpis = " + analizaUpisGodine.sifIndUpis.getQuotedFormatted();

      try{
         DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {opisIndUpis});
      }catch(SQLException e){
         return;
      }

      setFont(helveticaBold_10);
      setCurrentAlignment(1);
      addHeaderText(nazSmjer.getString());
      addHeaderNewline(1);
      // Joins both academic-year fields of the wrapper and the enrolment description into one
      // header line.
      addHeaderText("ak. god. " + analizaUpisGodine.akGodina.getString() + "./" +
                    analizaUpisGodine.akGodina2.getString() + ". " +
                    "(" + opisIndUpis.getString() + ")");
      addHeaderNewline(2);

      String naslov = "Analiza upisa u " + analizaUpisGodine.nastGodina.getString() + ". nastavnu godinu";
      // Only MJESTO gets the residence wording; any other type gets the secondary-school wording.
      if (reportType.equals(MJESTO))
         naslov += " prema prebivali\u0161tu studenata";
      else
         naslov += " prema zavr\u0161enoj srednjoj \u0161koli studenata";

      setFont(helveticaBold_14);
      setCurrentAlignment(2);
      addHeaderText(naslov);
      addHeaderNewline(2);
      println();
      // From here on, output goes to the report body again.
      setHeaderPrinting(false);
      setFont(courierBold);
      setCurrentAlignment(1);
      setCurrentAlignment(1);
      addHeaderNewline(4);
   }


   //Metoda za formiranje zaglavlja stupaca.
   private void ispisZaglavljaStupaca(){
      // Headings sit at columns 60 and 78, the positions used for counts and percentages in
      // beforeGroup and printRedak.
      setFont(courierBold);
      printcol(60, "Upisano");
      printcol(78, "Upisano (%)");
      println();
      setLineSpacing(4);
      println();
      println(.05, 4097);
   }


   //Metoda za ispis jednog retka (mjesta ili skole) s razradom po temelju financiranja.
   private void printRedak(){
      needLines(2);
      IntegerField sifraSkola = new IntegerField();
      CharField            temeljFinanciranja = new CharField();
      sifraSkola.setFormat("#####0");
      setFont(courierBold);
      setFont(helveticaBold);
      // The place layout prints only the place name; the school layout joins the school name and
      // its place with a comma in a wider column.
      if (reportType.equals(MJESTO)){
         printcol(9 , nazMjestoPreb.getString(), 40, 1);
      }
      else{
         String pomNazivSkola = nazSkola.getString();
         String pomNazivMjestoSkola = nazMjestoSkola.getString();
         printcol(9, pomNazivSkola + ", " + pomNazivMjestoSkola, 60, 1);
      }
      setFont(courierPlain);
      printcol(60, upisano);
      printcol(78, upisanoPosto);
      print("%");
      println();

      DbCursor dbc = new DbCursor();
      CharField opisTemeljFin = new CharField();
      String pomSifZupanija;
      // Unlike beforeGroup, a non-null county code is spliced in through getString, without
      // quoting; a missing one becomes the SQL word null.
      if (sifZupanija.isNull())
         pomSifZupanija = "null";
      else
         pomSifZupanija = sifZupanija.getString();
      WrapperField wfields[] = {opisTemeljFin, upisanoTF, upisanoPostoTF};
      // The place breakdown is selected by county and the place's postal mark, the school
      // breakdown by school code alone; both pass ukupno from the summary.
      if (reportType.equals(MJESTO)){

         try{
            dbc.openAndRelease("EXECUTE PROCEDURE analizaMjestoTF(" +
                                analizaUpisGodine.sifVU.getQuotedFormatted() + ", " +
                                analizaUpisGodine.sifSmjer.getQuotedFormatted() + ", " +
                                analizaUpisGodine.akGodina.getQuotedFormatted() + ", " +
                                analizaUpisGodine.nastGodina.getQuotedFormatted() + ", " +
                                analizaUpisGodine.sifIndUpis.getQuotedFormatted() + ", " +
                                pomSifZupanija + ", " + postOznMjestoPreb.getQuotedFormatted() +
                                ", " + ukupno.getQuotedFormatted() + ") ",
                               wfields);
         } catch(SQLException e) {
         }
      }
      else {

         try{
            dbc.openAndRelease("EXECUTE PROCEDURE analizaSkolaTF(" +
                                analizaUpisGodine.sifVU.getQuotedFormatted() + ", " +
                                analizaUpisGodine.sifSmjer.getQuotedFormatted() + ", " +
                                analizaUpisGodine.akGodina.getQuotedFormatted() + ", " +
                                analizaUpisGodine.nastGodina.getQuotedFormatted() + ", " +
                                analizaUpisGodine.sifIndUpis.getQuotedFormatted() + ", " +
                                sifSkola.getQuotedFormatted() + ", " + ukupno.getQuotedFormatted() + ") ",
                               wfields);
         } catch(SQLException e) {
         }

      }

      // The same 1-based absolute fetch loop as in beforeGroup, here reusing the row-level TF
      // fields.
      int cnt = dbc.getRowCount();
      for(int i = 0; i < cnt; i++) {
         try {
            dbc.fetchAbsolute(i + 1);
         } catch(SQLException e) {
         }
         printcol(9 , " - " + opisTemeljFin.getString(), 42, 1);
         setFont(courierPlain);
         printcol(60, upisanoTF);
         printcol(78, upisanoPostoTF);
         println("%");
      }
    }


   //Metoda za ispis sumarne tablice.
   private void ispisSumarneTablice() throws SQLException{
      // Locals bound to the summary cursor together with the static ukupno, which this query
      // fills.
      IntegerField ukupnoKriterij = new IntegerField();
      SmallintField        sifTemeljFin = new SmallintField();
      CharField            opisTemeljFin = new CharField();
      IntegerField         ukupnoTemeljFin = new IntegerField();
      IntegerField         ukupnoTemeljFinKriterij = new IntegerField();

      DbCursor dbc = new DbCursor();
      WrapperField wfields[] = {ukupno, ukupnoKriterij, sifTemeljFin, opisTemeljFin, ukupnoTemeljFin, ukupnoTemeljFinKriterij};

      // Here the test is against SKOLA, so any value other than SKOLA takes the place summary.
      if (reportType.equals(SKOLA)){

         try{
            dbc.openAndRelease("EXECUTE PROCEDURE zagAnalizaSkola(" +
                               analizaUpisGodine.sifVU.getQuotedFormatted() + ", " +
                               analizaUpisGodine.sifSmjer.getQuotedFormatted() + ", " +
                               analizaUpisGodine.akGodina.getQuotedFormatted() + ", " +
                               analizaUpisGodine.nastGodina.getQuotedFormatted() + ", " +
                               analizaUpisGodine.sifIndUpis.getQuotedFormatted() + ") ",
                               wfields);
         } catch(SQLException e) {
            // Failures are rethrown to the caller of beforeFirstRow.
            throw e;
         }
      }
      else {

         try{
            dbc.openAndRelease("EXECUTE PROCEDURE zagAnalizaMjesto(" +
                               analizaUpisGodine.sifVU.getQuotedFormatted() + ", " +
                               analizaUpisGodine.sifSmjer.getQuotedFormatted() + ", " +
                               analizaUpisGodine.akGodina.getQuotedFormatted() + ", " +
                               analizaUpisGodine.nastGodina.getQuotedFormatted() + ", " +
                               analizaUpisGodine.sifIndUpis.getQuotedFormatted() + ") ",
                               wfields);
         } catch(SQLException e) {
            throw e;
         }
      }

      try{
         // The two totals printed below are read from this first row.
         dbc.fetchFirst(wfields);
      } catch(SQLException e) {
         throw e;
      }
     println();
     println();

      printcol(10, "Ukupan broj upisanih studenata: " + ukupno.getString(), 32, 1);
      println();
      String kriterij;
      if (reportType.equals(SKOLA)){
         printcol(10, "Broj studenata kojima je navedena zavr\u0161ena srednja \u0161kola: " + ukupnoKriterij.getString(), 52, 1);
         kriterij = "S poznatom \u0161kolom";
      }
      else{
         printcol(10, "Broj studenata kojima je navedeno prebivali\u0161te: " + ukupnoKriterij.getString(), 52, 1);
         kriterij = "S poznatim prebivali\u0161tem";
      }
      println();
      // One table row per cursor row: for example, three funding bases give a 3 by 4 array filled
      // from positions 1, 2 and 3, so the first row is fetched again.
      int cnt = dbc.getRowCount();
      Object podaci[][] = new Object[cnt][4];
      for(int i = 0; i < cnt; i++) {
         try {
            dbc.fetchAbsolute(i + 1);
         } catch(SQLException e) {
         }
         podaci[i][0] = sifTemeljFin.getString();
         podaci[i][1] = opisTemeljFin.getString();
         podaci[i][2] = ukupnoTemeljFin.getString();
         podaci[i][3] = ukupnoTemeljFinKriterij.getString();
      }


      // The fourth heading names the criterion column in the wording of the chosen layout.
      String[] strings =
              { "\u0160ifra",
                "Temelj financiranja",
                "Ukupno studenata",
                kriterij};

      JTable table = new JTable(podaci, strings);
      // Minimum and maximum widths bound each column; the code column is fixed at 40, while the
      // description ranges from 120 to 180.
      table.getColumnModel().getColumn(0).setMaxWidth(40);
      table.getColumnModel().getColumn(1).setMaxWidth(180);
      table.getColumnModel().getColumn(2).setMaxWidth(80);
      table.getColumnModel().getColumn(3).setMaxWidth(120);
      table.getColumnModel().getColumn(0).setMinWidth(40);
      table.getColumnModel().getColumn(1).setMinWidth(120);
      table.getColumnModel().getColumn(2).setMinWidth(60);
      table.getColumnModel().getColumn(3).setMinWidth(80);
      // The Swing table is wrapped in a lens and a table style so the report can add it with the
      // header and body fonts set below.
      JTableLens lens = new JTableLens(table);
      AnalizaTableStyle tableStyle = new AnalizaTableStyle(lens);
      tableStyle.setHeaderFont(helveticaBold_8);
      tableStyle.setNormalFont(courierPlain);

      setCurrentTableLayout(0);
      setCurrentAlignment(2);
      addNewline(1);
      addTable(tableStyle);
      addNewline(2);

    }

   //Metoda koja niz skracuje na zadanu duljinu ili ga do nje dopunjuje tockama.
   private String dodajTocke(String ulaz, int ukDuljina){
      StringBuffer izlaz;
      // Worked example: Zagreb with ukDuljina 10 keeps all six characters, gains a space and three
      // dots for ten in all; a 14-character input is cut to its first 10 characters with no space
      // or dots. A null ulaz throws NullPointerException at the length call.
      izlaz = new StringBuffer(ulaz.substring(0,Math.min(ulaz.length(), ukDuljina)));
      // The space is added only when there is room, so an input exactly ukDuljina long comes back
      // unchanged.
      if (izlaz.length() < ukDuljina){
         izlaz.append(" ");
      }
      while (izlaz.length() < ukDuljina){
         izlaz.append(".");
      }
      return(izlaz.toString());
   }

} // end of class
