/*
 * Lists, person by person, the courses each staff member is allowed to work on. outputToReport
 * copies one row's person and course fields into static fields and stores the running number, then
 * calls procesRow. The BlockOsoba group is keyed on the person fields. Its beforeGroup prints the
 * person heading and the column titles, and onEveryRow prints one course line under it. Callers
 * should pass rows ordered by person, so each person's courses share a single heading.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

public class DozvDjelatPredReport extends IsvuFreeReport {
   /**
    * Static, so the values are shared by every instance of this report; the group block reads them
    * by class name.
    */
   private static WrapperField oznOsoba = new CharField();
   private static WrapperField imeOsoba = new CharField();
   private static WrapperField prezOsoba = new CharField();
   private static WrapperField sifPred = new IntegerField();
   private static WrapperField kratPred = new CharField();
   private static WrapperField nazPred = new CharField();

   private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN,
                                             10);
   /**
    * Running number supplied by the caller and printed as the first column.
    */
   Integer rbr;

   public DozvDjelatPredReport(String naslov) {
      super(naslov);
      setPaper(new CommonStyleSheet.A4PortraitPaper(this));
      definirajHeader();
      definirajFooter();
      addGroup(new BlockOsoba());
   }

   /**
    * The values must be copied into the static fields before procesRow, because both the group
    * check and the row print read them.
    */
   public void outputToReport(CharField oznOsoba, CharField imeOsoba,
                              CharField prezOsoba, IntegerField sifPred,
                              CharField kratPred, CharField nazPred,
                              int rbrValue) throws SQLException {
      passInputValuesToParameters(oznOsoba,
                                  DozvDjelatPredReport.oznOsoba);
      passInputValuesToParameters(imeOsoba,
                                  DozvDjelatPredReport.imeOsoba);
      passInputValuesToParameters(prezOsoba,
                                  DozvDjelatPredReport.prezOsoba);
      passInputValuesToParameters(sifPred,
                                  DozvDjelatPredReport.sifPred);
      passInputValuesToParameters(kratPred,
                                  DozvDjelatPredReport.kratPred);
      passInputValuesToParameters(nazPred,
                                  DozvDjelatPredReport.nazPred);
      rbr = new Integer(rbrValue);
      super.procesRow();

   }

   public void beforeFirstRow() {
   }

   /**
    * The start columns and widths match the headings printed in beforeGroup, so change both
    * together.
    */
   public void onEveryRow() {
      printcol(1, rbr, 4, 1);
      printcol(5, sifPred.getString(), 6, 1);
      printcol(12, kratPred, 12, 1);
      printcol(25, nazPred, 60, 1);
      println();
   }

   public void afterLastRow() {
       }

   private void definirajHeader() {
      setHeaderPrinting(true);
      new IsvuHeader().setIsvuHeader(this,
              "Popis djelatnika s dozvolama za predmet");
      setHeaderPrinting(false);
   }

   private void definirajFooter() {
      setFooterPrinting(true);
      setFont(helveticaPlain_10);
      setCurrentAlignment(4);
      addFooterText("Stranica {P}/{N}");
      setFooterPrinting(false);
   }

   /**
    * Groups rows by person and prints a heading with column titles each time a new person starts.
    */
   private class BlockOsoba extends ReportGroupBlock {

      public BlockOsoba() {
      }

      /**
       * Registers the three person fields that define when a group begins.
       */
      public void initGroupBlock() {
         add(DozvDjelatPredReport.oznOsoba);
         add(DozvDjelatPredReport.imeOsoba);
         add(DozvDjelatPredReport.prezOsoba);
      }

      public void beforeGroup() {
         println();
         print("   Osoba: ");
         // A row with no person code prints only the "Osoba:" label without a name.
         if (!DozvDjelatPredReport.oznOsoba.isNull()) {
            print(DozvDjelatPredReport.imeOsoba);
            print(" ");
            print(DozvDjelatPredReport.prezOsoba);
         }
         println();
         println();
         println(0.05,4097);
         printcol(1, "Rbr.", 4, 1);
         printcol(5, "Šifra", 6, 1);
         printcol(12, "Kratica", 12, 1);
         printcol(25, "Naziv predmeta", 60, 1);
         println();
         println(0.05,4097);
      }

      public void afterGroup() {
         println();
      }
   }
}
