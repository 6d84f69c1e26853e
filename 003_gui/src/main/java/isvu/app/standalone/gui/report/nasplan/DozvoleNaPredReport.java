/*
 * Prints, for one course, every user who holds a permission on it. outputToReport stores the
 * course wrapper and the user wrapper and then calls procesRow. Those wrappers must be set first,
 * because beforeFirstRow prints the title, the course line and the list heading from wPredmeti.
 * onEveryRow then prints one numbered user line from the current position of wKorisnici.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.db.wrapper.basic.DjelatDozvPredGlavaWrapper;
import isvu.db.wrapper.nasplan.DjelatDozvPred2Wrapper;

import java.awt.Font;
import java.sql.SQLException;

/**
 * <p>Naslov: Izvje&scaron;taj o dozvolama korisnika za predmet</p>
 * <p>Sadr&zcaron;aj:<br>
 *    Podaci o predmetu
 *    i podaci o svim korisnicima koji imaju dozvolu za predmet</p>
 * <p>Izvor: DjelatDozvPredGlavaWrapper, DjelatDozvPred2Wrapper</p>
 */
public class DozvoleNaPredReport extends IsvuFreeReport {
   private Font helveticaBold_14 = new Font("Sanserif", Font.BOLD, 14);
   private Font helveticaBold_13 = new Font("Sanserif", Font.BOLD, 13);
   private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
   private Font helveticaBold_15 = new Font("Sanserif", Font.BOLD, 15);
   private Font helveticaBold_16 = new Font("Sanserif", Font.BOLD, 16);
   private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
   private Font helveticaBold_10 = new Font("Sanserif", Font.BOLD, 10);
   private Font helveticaBold_11 = new Font("Sanserif", Font.BOLD, 11);
   private Font helveticaBold_9 = new Font("Sanserif", Font.BOLD, 9);
   private Font helveticaBold_5 = new Font("Sanserif", Font.BOLD, 5);
   private Font helveticaBold_8 = new Font("Sanserif", Font.BOLD, 8);
   private Font helveticaPlain_8 = new Font("Sanserif", Font.PLAIN, 8);
   private Font helveticaPlain_12 = new Font("Sanserif", Font.PLAIN, 12);

   protected WrapperField j = new SmallintField();
   protected WrapperField sifPred = new SmallintField();
   protected WrapperField nazPred = new CharField();
   protected WrapperField imeOsoba = new CharField();
   protected WrapperField prezOsoba = new CharField();
   protected WrapperField titOsoba = new CharField();
   protected WrapperField oznOsoba = new CharField();
   protected WrapperField dozvolaIzmjene = new CharField();

   /**
    * Both wrappers are supplied by the caller and read in place, not copied.
    */
   DjelatDozvPredGlavaWrapper wPredmeti;
   DjelatDozvPred2Wrapper wKorisnici;

   public DozvoleNaPredReport() {
      super("Izvještaj o dozvolama korisnika za predmet");
      setPaper(new CommonStyleSheet.A4PortraitPaper(this));
      setMargin(new Margin(0.7, 0.1, 0.9, 0.1));
   }

   public void outputToReport(DjelatDozvPredGlavaWrapper wPredmeti,
                              DjelatDozvPred2Wrapper wKorisnici) throws
      SQLException {
      this.wPredmeti = wPredmeti;
      this.wKorisnici = wKorisnici;
      super.procesRow();
   }

   /**
    * Runs once before the first user line, so the course heading appears once at the top of the
    * list.
    */
   public void beforeFirstRow() throws SQLException {
      setFont(helveticaPlain_12);
      new IsvuHeader().setIsvuHeader(this,
              "Izvještaj o dozvolama korisnika za predmet");
      String PRVI="Predmet: ";
      setFont(helveticaBold_12); print(PRVI); setFont(helveticaPlain_12);
      // Course line reads as name, code in parentheses, then abbreviation, for example "Matematika
      // (123), MAT".
      print(wPredmeti.pred.nazPred.getFormatted()+
            " ("+wPredmeti.pred.sifPred.getFormatted()+"), "+
            wPredmeti.pred.kratPred.getFormatted());
      println(); println();
      println();
      setFont(helveticaBold_12);
      println("Korisnici sa dozvolom na predmetu:");
      println(0.05,4097);
   }

   public void onEveryRow() throws SQLException {
      setFont(helveticaPlain_11);
      // The number comes from the base report's row count, so the third printed user is shown as
      // "3. ".
      print(Integer.toString(getRowCount())+". ");
      // Fixed horizontal positions line up the user code and the "surname, name" text across all
      // rows.
      printpos(0.3);
      print(wKorisnici.allOsobaUstPub.allOsobaPub.oznOsoba);
      printpos(1.3);
      print(wKorisnici.allOsobaUstPub.allOsobaPub.prezOsoba);
      print(", ");
      print(wKorisnici.allOsobaUstPub.allOsobaPub.imeOsoba);
      println();
   }
}
