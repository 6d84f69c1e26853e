/*
 * Lists errors raised while generating dates for teaching reservations. The caller passes the
 * reservation code, group label and error text to outputToReport, which stores them and calls
 * procesRow so that onEveryRow prints one framed block. The constructors all reach the full one,
 * which sets up the page, header and footer once.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

public class GeneriranjeDatumaErrReport extends IsvuFreeReport {

   /**
    * Null until outputToReport or the full constructor supplies them; onEveryRow reads all three.
    */
   private IntegerField sifRezervacija=null;
   private CharField oznGrupa=null;
   private CharField errText=null;
   private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
   private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);

   public GeneriranjeDatumaErrReport(String naslov, IntegerField sifRezervacija,
                 CharField oznGrupa, CharField errText) {
      super(naslov);
      this.sifRezervacija=sifRezervacija;
      this.oznGrupa=oznGrupa;
      this.errText=errText;
      setPaper(new CommonStyleSheet.A4PortraitPaper(this));
      definirajHeader();
      definirajFooter();
   }
   /**
    * The constructors without a title reuse the heading text used in the page header.
    */
   public GeneriranjeDatumaErrReport(String naslov) {
      this (naslov, null, null, null);
   }
   public GeneriranjeDatumaErrReport(IntegerField sifRezervacija,
                 CharField oznGrupa, CharField errText) {
      this ("Greške kod generiranja datuma za nastavne rezervacije",
            sifRezervacija, oznGrupa, errText);
   }
   public GeneriranjeDatumaErrReport() {
      this ("Greške kod generiranja datuma za nastavne rezervacije",
            null, null, null);
   }

   private void definirajHeader() {
      setHeaderPrinting(true);
      new IsvuHeader().setIsvuHeader(this, "Greške kod generiranja datuma za nastavne rezervacije");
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
    * Each call overwrites the three values, so each block reflects only its own arguments.
    */
   public void outputToReport(IntegerField sifRezervacija,
                 CharField oznGrupa, CharField errText) throws SQLException{
     this.sifRezervacija=sifRezervacija;
     this.oznGrupa=oznGrupa;
     this.errText=errText;
     procesRow();
   }

   /**
    * No database lookup happens here: the block shows the raw group label and reservation code.
    */
   public void onEveryRow() {
      String tekst;
      /*ispis */
      println(0.05,4097);
      tekst="Grupa:  "+oznGrupa.getValue()+
                  "  Rezervacija: "+sifRezervacija.getValue();
      println(tekst);
      println();
      tekst="Razlog greške: "+errText.getString();
      println(tekst);
      println();
      println(0.05,4097);
   }

   public void afterLastRow() {
   }

}
