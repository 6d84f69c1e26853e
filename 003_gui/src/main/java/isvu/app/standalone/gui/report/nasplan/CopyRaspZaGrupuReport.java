/*
 * Prints one block per failed copy of a timetable hour, collecting readable names before printing.
 * The caller passes a hall, start, duration, course, delivery, component, teaching type, weekday
 * and error text to outputToReport, which stores them in the fields and calls procesRow. The base
 * report then calls onEveryRow for that row. onEveryRow runs three lookups that fill local fields:
 * course and teaching-type names, the hall label, and start and end clock times. It then prints
 * the block. Every constructor sets up the page, header and footer once, so each later call only
 * adds rows.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;

import java.awt.Font;
import java.sql.SQLException;

/**
 * Fields hold the values of the row being printed; the short constructors leave them null, so
 * outputToReport must set them before any row is printed.
 */
public class CopyRaspZaGrupuReport extends IsvuFreeReport {

   private IntegerField sifDvorana=null;
   private SmallintField vrijemeOd=null;
   private SmallintField trajanje =null;
   private IntegerField sifPred = null;
   private SmallintField rbrIzvedba=null;
   private SmallintField rbrKompIzvPred=null;
   private CharField oznVrNast = null;
   private SmallintField rbrDan = null;
   private CharField errText=null;
   private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
   private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);

   /**
    * Each constructor ends up here, so paper, header and footer are set up exactly once per
    * report.
    */
   public CopyRaspZaGrupuReport(String naslov, IntegerField sifDvorana, SmallintField vrijemeOd,
                 SmallintField trajanje, IntegerField sifPred, SmallintField rbrIzvedba, SmallintField rbrKompIzvPred,
                 CharField oznVrNast, SmallintField rbrDan, CharField errText) {
      super(naslov);
      this.sifDvorana=sifDvorana;
      this.vrijemeOd=vrijemeOd;
      this.trajanje=trajanje;
      this.sifPred=sifPred;
      this.rbrIzvedba=rbrIzvedba;
      this.rbrKompIzvPred=rbrKompIzvPred;
      this.oznVrNast=oznVrNast;
      this.rbrDan=rbrDan;
      this.errText=errText;
      setPaper(new CommonStyleSheet.A4PortraitPaper(this));
      definirajHeader();
      definirajFooter();
   }
   public CopyRaspZaGrupuReport(String naslov) {
      this (naslov, null, null, null, null, null, null, null, null, null);
   }
   /**
    * The constructors without a title use the same fixed title as the page header.
    */
   public CopyRaspZaGrupuReport(IntegerField sifDvorana, SmallintField vrijemeOd,
                 SmallintField trajanje, IntegerField sifPred, SmallintField rbrIzvedba, SmallintField rbrKompIzvPred,
                 CharField oznVrNast, SmallintField rbrDan, CharField errText) {
      this ("Greške kod kopiranja sati nastave", sifDvorana, vrijemeOd,
                 trajanje, sifPred, rbrIzvedba, rbrKompIzvPred,
                 oznVrNast, rbrDan, errText);
   }
   public CopyRaspZaGrupuReport() {
      this ("Greške kod kopiranja sati nastave", null, null, null, null, null, null, null, null, null);
   }

   /**
    * Header content is added only while header printing is on, and it is switched off again so
    * later output goes to the page body.
    */
   private void definirajHeader() {
      setHeaderPrinting(true);
      new IsvuHeader().setIsvuHeader(this, "Greške kod kopiranja sati nastave");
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
    * Replaces all stored values on each call, so each call prints exactly one block built from the
    * arguments just passed.
    */
   public void outputToReport(IntegerField sifDvorana, SmallintField vrijemeOd,
                 SmallintField trajanje, IntegerField sifPred, SmallintField rbrIzvedba, SmallintField rbrKompIzvPred,
                 CharField oznVrNast, SmallintField rbrDan, CharField errText) throws SQLException{
     this.sifDvorana=sifDvorana;
     this.vrijemeOd=vrijemeOd;
     this.trajanje=trajanje;
     this.sifPred=sifPred;
     this.rbrIzvedba=rbrIzvedba;
     this.rbrKompIzvPred=rbrKompIzvPred;
     this.oznVrNast=oznVrNast;
     this.rbrDan=rbrDan;
     this.errText=errText;
     procesRow();
   }

   /**
    * A failed lookup shows a warning and printing continues, so that line of the block shows
    * whatever the unfilled field holds.
    */
   public void onEveryRow() {
      String tekst;
      CharField nazPred = new CharField();
      CharField nazVrNast = new CharField();
      CharField oznDvorana = new CharField();
      CharField nazDan = new CharField();
      TimestampField satOd = new TimestampField();
      TimestampField satDo = new TimestampField();
      // Both times are formatted to hour and minute only, for the printed "from - to" range.
      satOd.setFormat("HH:mm");
      satDo.setFormat("HH:mm");
      // The join through optKompIzvPred fetches the course name and the teaching-type name in one
      // query, keyed by the full component identity.
      String upit="SELECT vpred.nazPred, vvrnast.nazVrNast FROM optKompIzvPred, vpred, vvrnast WHERE " +
            "optKompIzvPred.sifPred = "+sifPred.getQuotedFormatted()+
                  " AND optKompIzvPred.rbrIzvedba = "+rbrIzvedba.getQuotedFormatted()+
                  " AND optKompIzvPred.rbrKompIzvPred = "+rbrKompIzvPred.getQuotedFormatted()+
                  " AND optKompIzvPred.oznVrNast = "+oznVrNast.getQuotedFormatted()+
                  " AND vpred.sifPred = optKompIzvPred.sifPred"+
                  " AND vvrnast.oznVrNast = optKompIzvPred.oznVrNast ";
      try { DbStatement.executeSelectIntoAndRelease(upit,
                  new WrapperField[]{nazPred, nazVrNast});
      } catch (SQLException e) { MessageDialog.warning(e.toString());
      }
      upit="SELECT dvorana.oznDvorana FROM dvorana WHERE dvorana.sifDvorana = "+
               sifDvorana.getQuotedFormatted();
      try { DbStatement.executeSelectIntoAndRelease(upit,
                  new WrapperField[]{oznDvorana});
      } catch (SQLException e) { MessageDialog.warning(e.toString());
      }
      ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
      // Start and end are converted by the database function getIntUSat for the current
      // institution; the end is computed in SQL as start plus duration, so a start of 10 and
      // duration 2 converts 10 + 2.
      upit = "SELECT getIntUSat("+vrijemeOd.getQuotedFormatted()+", sifVU), "+
                             "getIntUSat("+vrijemeOd.getQuotedFormatted()+" + "+trajanje.getQuotedFormatted()+", sifVU) "+
                                "FROM "+ paramVUWrapper.getTableSelectName() +" paramVU WHERE "+
                  "paramVU.sifVU = "+Globals.temUstanova.sifOrgJed.getValue();
      try { DbStatement.executeSelectIntoAndRelease(upit,
                  new WrapperField[]{satOd, satDo});
      } catch (SQLException e) { MessageDialog.warning(e.toString());
      }
      /*ispis */
      println(0.05,4097);
      tekst="Predmet: ("+sifPred.getValue()+")  "+nazPred.getString();
      println(tekst);
      println();
      tekst="Izvedba: "+rbrIzvedba.getValue()+
                  "  Komponeneta: "+rbrKompIzvPred.getValue()+
                  "  Vrsta nastave: "+nazVrNast.getString();
      println(tekst);
      tekst="Dvorana: ("+sifDvorana.getValue()+")  "+oznDvorana.getString();
      println(tekst);
      tekst="Vrijeme rezervacije: "+
                  satOd.getFormatted()+" - "+satDo.getFormatted();
      println(tekst);
      println();
      // 0 = nedjelja, 1 = ponedjeljak, ... 6 = subota
      switch (rbrDan.getIntValue()) {
         case 0: nazDan.setValue("Nedjelja");break;
         case 1: nazDan.setValue("Ponedjeljak");break;
         case 2: nazDan.setValue("Utorak");break;
         case 3: nazDan.setValue("Srijeda");break;
         case 4: nazDan.setValue("Četvrtak");break;
         case 5: nazDan.setValue("Petak");break;
         case 6: nazDan.setValue("Subota");break;
         default: nazDan.setValue("??");break;
      }
      tekst="Dan u tjednu:  "+nazDan.getValue();
      println(tekst);
      println();
      tekst="Razlog greške: "+errText.getString();
      println(tekst);
      println();
      // The same call is made at the start and end of the block, so consecutive errors are
      // visually framed.
      println(0.05,4097);
   }

   public void afterLastRow() {
   }

}
