/*
 * Builds a printed report of the continuous-monitoring setup for one course offering, identified
 * by the key fields of the izvPredSemAG wrapper. prirediReport runs the whole sequence. It writes
 * a page header and a course block, then a table of goals with their check types and minimum
 * points, then the check types with their point totals, and finally a list of individual checks
 * for each type. Each query string is built by a priredi method just before its cursor is opened.
 * The rows are read through static WrapperField objects that each fetchAbsolute overwrites.
 */
package isvu.app.standalone.gui.report.kontpracenje;

import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VrProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGCiljKPWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

/**
 * Free-form report for one course offering. All SQL is built from the wrapper's sifPred,
 * rbrIzvedba, rbrElUstNast and akGodina values.
 */
public class IzvPredSemAGReport extends IsvuFreeReport{

    /**
     * These fields are static, so every instance of this report reads and writes the same objects.
     * Each holds only the value from the last row fetched by whichever cursor it is bound to.
     */
    private static CharField  nazCiljKP = new CharField();
    private static DecimalField     minBrojBod = new DecimalField();
    private static CharField  opisVrProvjeraKP = new CharField();
    private static CharField    opisVrProvjera = new CharField();
    private static IntegerField     sifCiljKP = new IntegerField();
    private static SmallintField    sifVrProvjera  = new SmallintField();
    private static DecimalField     minBrojBodVrProvjera = new DecimalField();
    private static DecimalField     maxBrojBodVrProvjera = new DecimalField();
    private static DecimalField     ukupanBrojBodVrProvjera = new DecimalField();
    
    /**
     * These fields receive the columns of the per-type check query built by prirediProvjeraKPUpit.
     */
    private static SmallintField    rbrVrProvjera= new SmallintField(); 
    private static SmallintField    rbrOdrzProvjera= new SmallintField();
    private static DateField        datumProvjera= new DateField();
    private static CharField        opisProvjera = new CharField();
    private static DecimalField     maxBrojBodProvjera = new DecimalField();
    
     
     private int  currPrijava;
     private int  setPrijava;
     private int  rbrPrijava;
     /**
      * Set by getNazRepOrgJed before definirajHeader runs, because the header prints it as its
      * third line.
      */
     private String nazRepOrgJed;
    
     /**
      * Each query string is rebuilt right before its cursor is opened. The per-goal and per-type
      * strings change with every outer row.
      */
     private String ciljeviKPUpit;
     private String vrProvjeraCiljKPUpit;
     private String vrProvjeraUpit;
     private String ukupanBrojBodUpit;
     private String provjeraKPUpit;
     
     

     private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
     private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
     private Font helveticaBold_10  = new Font("Helvetica", Font.BOLD, 10);
     private Font helveticaBold_11  = new Font("Helvetica", Font.BOLD, 11);
     private Font helveticaItalic_10= new Font("Helvetica", Font.ITALIC, 10);
     private VrProvjeraKPWrapper vrProvjeraKP;
     private IzvPredSemAGWrapper izvPredSemAG;
     private IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP;
     private ProvjeraKPWrapper provjeraKP;
     private DbCursor  dbcPrijava ;
     private DbCursor  dbcCilj;
     private DbCursor  dbcVrProvjera;
     private DbCursor  dbcVrProvjeraKP;
     private DbCursor  dbcUkupanBrojBod;
     private DbCursor  dbcProvjeraKP;
     
     /**
      * In each array the field order follows the column order of the matching SELECT list, so
      * reordering either side mismatches values.
      */
     private WrapperField[] ciljKPFields;
     private WrapperField[] vrProvjeraFields;
     private WrapperField[] vrProvjeraKPFields;
     private WrapperField[] ukupanBrojBodVrProvjeraFields;   
     private WrapperField[] provjeraKPFields;
    
     /**
      * Column offsets derived through gti from the widest measured text. The other printpos
      * offsets are added to them.
      */
     private double maxIcilj;
     private double maxVrProvjera;
     private double maxUkupBrojBod;
    
     private int setCiljKP;
     private int setVrProvjeraKP; 
     private int setVrProvjera;
     
    /**
     * Only stores the wrappers and the cursor; no query runs until prirediReport is called.
     */
    public IzvPredSemAGReport (IzvPredSemAGWrapper izvPredSemAG, VrProvjeraKPWrapper vrProvjeraKP, IzvPredSemAGCiljKPWrapper izvPredSemAGCiljKP,
              ProvjeraKPWrapper provjeraKP, DbCursor dbcPrijava)

    {
       super("");
       this.izvPredSemAG=izvPredSemAG;
       this.vrProvjeraKP=vrProvjeraKP;
       this.izvPredSemAGCiljKP=izvPredSemAGCiljKP;
       this.provjeraKP=provjeraKP;  
       this.dbcPrijava     =  dbcPrijava;
      
      
    }


     /**
      * Runs the full report in a fixed order: header, course block, goals table, definition table,
      * then per-type check lists. It finishes the report and returns true; any SQLException from a
      * query propagates to the caller.
      */
     public boolean prirediReport()  throws SQLException
    {
         dbcPrijava.getCurrentPosition();   
         setPrijava = dbcPrijava.getRowCount();   
         
         // New cursors are created on every call, so a repeated call starts with no rows left over
         // from the previous run.
         dbcCilj=new DbCursor();
         dbcVrProvjeraKP=new DbCursor();
         dbcVrProvjera=new DbCursor();
         dbcUkupanBrojBod=new DbCursor();
         dbcProvjeraKP=new DbCursor();
      
         ciljKPFields = new WrapperField[] { sifCiljKP, nazCiljKP, minBrojBod };
         vrProvjeraKPFields=new WrapperField[]{opisVrProvjeraKP,minBrojBodVrProvjera};
         vrProvjeraFields=new WrapperField[]{sifVrProvjera, opisVrProvjera,maxBrojBodVrProvjera};
         ukupanBrojBodVrProvjeraFields=new WrapperField[]{ukupanBrojBodVrProvjera};
         provjeraKPFields=new WrapperField[]{rbrVrProvjera,rbrOdrzProvjera,datumProvjera, opisProvjera,maxBrojBodProvjera};
         
         // This must run before definirajHeader, which uses nazRepOrgJed.
         nazRepOrgJed = getNazRepOrgJed();
         setMargin(new Margin(1.6, 0.7, .5, .5));
          
          definirajHeader();
          setFont(helveticaPlain_10,12, Font.BOLD);
          pred();
          println();
         
          setFont(helveticaBold_10,12, Font.BOLD);    
          printpos(0, "Ciljevi i vrste provjere kontinuiranog praćenja:");
          println();
         
          println();
          prirediCiljeviKPUpit();
          // After this call dbcCilj holds one row per goal, ordered by sifCiljKP, and its rows
          // fill sifCiljKP, nazCiljKP and minBrojBod.
          dbcCilj.openAndRelease(ciljeviKPUpit, ciljKPFields);
          
          setCiljKP=dbcCilj.getRowCount();
          setVrProvjeraKP=dbcVrProvjeraKP.getRowCount();
          int maxPcilj=0, pomPcilj=0;
          int maksVrProvjera=0, pomVrProvjera=0;
          int ukupBrojBod=0;
          
          setFont(helveticaPlain_10,11, 2);
          
          // column positions follow the widest text in each column
          for(int i=0; i<=dbcCilj.getRowCount(); i++)
          {
              dbcCilj.fetchAbsolute(i);
              // The width is name plus minimum points plus the ", " separator. For example, 150 +
              // 20 + 8 gives 178, and the largest such sum across rows becomes maxPcilj.
              pomPcilj=StringWrapping.getStringWidth( nazCiljKP.getString(), font)+   StringWrapping.getStringWidth( minBrojBod.getString(), font)+StringWrapping.getStringWidth(", ", font);
             
              if(maxPcilj<pomPcilj)
                 maxPcilj=pomPcilj;
              
              // Recomputed on every pass from the running maximum, so after the loop it reflects
              // the widest goal row.
              maxIcilj=gti(maxPcilj);

          }
        
          for(int i=0; i<=dbcVrProvjeraKP.getRowCount(); i++)
          {
              dbcVrProvjeraKP.fetchAbsolute(i);
              // Measures a check-type description plus the separator, keeping the running maximum
              // in maksVrProvjera.
              pomVrProvjera= StringWrapping.getStringWidth(opisVrProvjeraKP.getString(), font)+StringWrapping.getStringWidth(", ", font); 
             
              if(maksVrProvjera<pomVrProvjera)
                 maksVrProvjera=pomVrProvjera; 
              maxVrProvjera=gti(maksVrProvjera);
          }
          // The label's width sets where the points column of the definition table starts, so the
          // points clear the longest left-hand text.
          ukupBrojBod=StringWrapping.getStringWidth("Ukupan broj bodova za sve vrste provjere:", font);
          maxUkupBrojBod=gti(ukupBrojBod);
        
         setFont(helveticaItalic_10);
         
         println( .1, 4099);
         printpos( 0.0, "Ciljevi KP");
         // Headers are placed relative to maxIcilj. With maxIcilj = 2.0 they sit at 0, 2.0, 2.8
         // and 4.5, and the values below print slightly to the right at 2.2, 2.8 and 4.8.
         printpos( maxIcilj, "min. br. bod");
         printpos( maxIcilj +.8, "Vrste provjere");
         printpos( maxIcilj +2.5, "minimalan broj bodova");
        
         setFont(helveticaPlain_10,11, 2);


         println();
         
         println( .1, 4099);
         // Cursor rows are read from 1 to getRowCount inclusive.
         for(int j=1;j<=dbcCilj.getRowCount();j++)
        {
           dbcCilj.fetchAbsolute(j);
           printpos( 0.0, nazCiljKP.getString());
           printpos( maxIcilj+.2, minBrojBod.getString());
   
           
           // The per-goal query is rebuilt and the cursor reopened for each goal. The goal code is
           // inserted into the SQL as a bare string.
           prirediVrProvjeraCiljKPUpit(sifCiljKP.getString());
           dbcVrProvjeraKP.openAndRelease(vrProvjeraCiljKPUpit, vrProvjeraKPFields);
           
           // The goal name shares a line with its first check type, because println only follows
           // each check type. A goal with no check types gets its line ended by the println after
           // this loop.
           for(int z=1;z<=dbcVrProvjeraKP.getRowCount();z++)
           {
              dbcVrProvjeraKP.fetchAbsolute(z);
              printpos( maxIcilj +.8, opisVrProvjeraKP.getString());
              printpos( maxIcilj +2.8, minBrojBodVrProvjera.getString());
              println();
            }
              
              println ( .1, 4097);
       }
          
          println();
          
          setFont(helveticaBold_10,12, Font.BOLD);
          
          printpos(0, "Definicija kontinuiranog praćenja:");
          println();
          println();
          setFont(helveticaItalic_10);
          println( .1, 4099);
         
          printpos(0.0, "Vrste provjere");
          printpos(maxUkupBrojBod, "Ukupan broj bodova");
          
          setFont(helveticaPlain_10,11, 2);
          
          println();
          println( .1, 4099);
          
          prirediVrProvjeraUpit();
          // Each row carries the type code, its description and the summed points of its
          // first-session checks. It fills sifVrProvjera, opisVrProvjera and maxBrojBodVrProvjera.
          dbcVrProvjera.openAndRelease(vrProvjeraUpit, vrProvjeraFields);
          setVrProvjera=dbcVrProvjera.getRowCount();
          
          for(int j=1;j<=dbcVrProvjera.getRowCount();j++)
          {
             dbcVrProvjera.fetchAbsolute(j);
          
            printpos(0.0, opisVrProvjera.getString()); 
            printpos(maxUkupBrojBod+.2, maxBrojBodVrProvjera.getString());
            
            println();
          }
          
          ukupanBrojBodVrProvjeraUpit();
          dbcUkupanBrojBod.openAndRelease(ukupanBrojBodUpit, ukupanBrojBodVrProvjeraFields);
          // SUM without GROUP BY returns a single row, so only the first row is read.
          dbcUkupanBrojBod.fetchFirst();
         
          println (.05, 4097);
          printpos(0.0, "Ukupan broj bodova za sve vrste provjere:");
          printpos(maxUkupBrojBod+.2, ukupanBrojBodVrProvjera.getString());
          println();
          println();
          
          System.out.println("-------------- gdfuag2" +dbcVrProvjera.getRowCount());
          println();
          
          setFont(helveticaBold_10,12, Font.BOLD);
          // The loop walks dbcVrProvjera again. Each fetchAbsolute reloads sifVrProvjera, so the
          // per-type query below is built with that row's code.
          for(int j=1;j<= dbcVrProvjera.getRowCount();j++)
          {
             dbcVrProvjera.fetchAbsolute(j);
             setFont(helveticaBold_10,12, Font.BOLD);
             printpos( 0.0, opisVrProvjera.getString());
             println();
           
            setFont(helveticaItalic_10);

            println ( .05, 4097);
            printpos( 0.0, "Provjera");
            printpos( .6, "Održavanje");
            printpos( 1.4, "Datum");
            printpos( 2.2, "Opis");
            printpos (5.5, "br. bod");
            println();
            println ( .05, 4097);
             
            setFont(helveticaPlain_10,11, 2);
           
            prirediProvjeraKPUpit(sifVrProvjera.getString());
            // Rows arrive ordered by rbrVrProvjera and then rbrOdrzProvjera, which the grouping
            // rule below relies on.
            dbcProvjeraKP.openAndRelease(provjeraKPUpit, provjeraKPFields);
            // Holds the previous row's rbrVrProvjera, so a rule is printed before the first row of
            // each higher check number.
            int temp=1;
           
            for (int z=1; z<=dbcProvjeraKP.getRowCount(); z++)
            {
              dbcProvjeraKP.fetchAbsolute(z);
              // Example: rows (1,1), (1,2), (2,1) get a rule only before the third row. Because
              // temp starts at 1, a first row numbered 2 is preceded by a rule.
              if(temp<rbrVrProvjera.getIntValue())
                 println ( .05, 4097);
              
              printpos( 0.0, rbrVrProvjera.getString());
              printpos( .6, rbrOdrzProvjera.getString());
              printpos( 1.4, datumProvjera.getString());
              
              // Descriptions longer than 40 characters are cut to the first 40 and end in "...". A
              // 55-character text prints as 40 characters plus the dots, so it stays before the
              // points column at 5.5.
              if(opisProvjera.getString().length()>40)
                 printpos( 2.2, opisProvjera.getString().substring(0,40)+"...");
              else 
                 printpos( 2.2, opisProvjera.getString());
                 
              printpos( 5.5, maxBrojBodProvjera.getString());
              // Updated after printing so that the comparison on the next row sees this row's
              // number.
              temp=rbrVrProvjera.getIntValue();
              println();
            
              } 
              println(); 
        }
        
      finishReport();
      return true;
    }

    /**
     * Delegates row processing to the base report's procesRow.
     */
    public void outputToReport()  throws SQLException
    {    
       super.procesRow();
    }
    
    
     /**
      * Prints three labelled lines: the course name with its code in parentheses, the academic
      * year as two formatted values joined by " / ", and the semester from rbrElUstNast. Colons
      * sit at 0.6 or 1.2 depending on label length, and values follow 0.1 to the right.
      */
     private void pred()
    {
       
       setFont(helveticaPlain_10,12, Font.BOLD);
       printpos(0, "Predmet");
       printpos(.6, ":");
       setFont(helveticaBold_10,12, Font.BOLD);
       printpos(.7, izvPredSemAG.izvPred.pred.nazPred.getString() + " (" + izvPredSemAG.sifPred.getValue() + ")");
       println();

       setFont(helveticaPlain_10,12, Font.BOLD);
       printpos(0, "Akademska godina");
       printpos(1.2, ":");

       setFont(helveticaBold_10,12, Font.BOLD);
       printpos(1.3, izvPredSemAG.akGodina.getFormatted()
            + " / " + izvPredSemAG.akGodina2.getFormatted());
     
       setFont(helveticaPlain_10,12, Font.BOLD);
       println();

     
       setFont(helveticaPlain_10,12, Font.BOLD);
       printpos(0, "Semestar");
       printpos(.6, ":");

       setFont(helveticaBold_10,12, Font.BOLD);
       printpos(.7, izvPredSemAG.rbrElUstNast.getFormatted());
       println();
  
    }
    
 
     /**
      * Prints the goal name held by the izvPredSemAGCiljKP wrapper after a blank line.
      */
     private void ciljeviIvrsteKP()
    {
      println();
       
      setFont(helveticaPlain_10,12, Font.BOLD);
      printpos(0, izvPredSemAGCiljKP.ciljKP.nazCiljKP.getValue());
       
    
     }
    
    /**
     * Joins goals to their offering rows on sifCiljKP and filters by the four offering keys
     * through getQuotedFormatted. Ordering by goal code fixes the row order the goals table
     * prints.
     */
    public void prirediCiljeviKPUpit ()
    {
         ciljeviKPUpit = "SELECT "
	    		      + "izvPredSemAGCiljKP.sifCiljKP, "
                      + "ciljKP.nazCiljKP, "
                      + "izvPredSemAGCiljKP.minBrojBod "
                + "FROM "    
                      +"ciljKP, "
                      +"izvPredSemAGCiljKP "
                + "WHERE "
                      + "ciljKP.sifCiljKP = izvPredSemAGCiljKP.sifCiljKP AND "
                      + "izvPredSemAGCiljKP.sifPred = "+izvPredSemAG.sifPred.getQuotedFormatted() + " AND "
                      + "izvPredSemAGCiljKP.rbrIzvedba = "+izvPredSemAG.rbrIzvedba.getQuotedFormatted()+ " AND "
                      + "izvPredSemAGCiljKP.rbrElUstNast = "+izvPredSemAG.rbrElUstNast.getQuotedFormatted()+ " AND "
                      + "izvPredSemAGCiljKP.akGodina = "+izvPredSemAG.akGodina.getQuotedFormatted()+
                " ORDER BY "   
                      + "izvPredSemAGCiljKP.sifCiljKP";
      
          
    }
    
    
     /**
      * Lists the check types and minimum points tied to one goal, ordered by type code. Unlike the
      * offering keys, p_sifCiljKP is inserted without quoting.
      */
     public void prirediVrProvjeraCiljKPUpit (String p_sifCiljKP) 
    {
         vrProvjeraCiljKPUpit = "SELECT "
	    		      + "vrProvjera.opisVrProvjera, "
                      + "vrProvjeraKP.minBrojBod "
                + "FROM "    
                      +"vrProvjera, "
                      +"vrProvjeraKP "
                + "WHERE "
                      + "vrProvjeraKP.sifVrProvjera = vrProvjera.sifVrProvjera AND "
                      + "vrProvjeraKP.sifPred = "+izvPredSemAG.sifPred.getQuotedFormatted() + " AND "
                      + "vrProvjeraKP.rbrIzvedba = "+izvPredSemAG.rbrIzvedba.getQuotedFormatted()+ " AND "
                      + "vrProvjeraKP.rbrElUstNast = "+izvPredSemAG.rbrElUstNast.getQuotedFormatted()+ " AND "
                      + "vrProvjeraKP.akGodina = "+izvPredSemAG.akGodina.getQuotedFormatted()+ " AND "
                      + "vrProvjeraKP.sifCiljKP = "+p_sifCiljKP+
                " ORDER BY "   
                      + "vrProvjeraKP.sifVrProvjera";
      
          
    }
    
    /**
     * The correlated subquery sums maxBrojBod only over checks with rbrOdrzProvjera = 1 for the
     * row's type, so later sessions of the same check add nothing. Under standard SQL a type with
     * no such checks gets NULL rather than zero.
     */
    public void prirediVrProvjeraUpit()
    {
      vrProvjeraUpit= "SELECT "
                          +"vrProvjera.sifVrProvjera, "
                          +"vrProvjera.opisVrProvjera, "
                         + "(SELECT SUM(maxBrojBod) "
                            + "FROM provjeraKP " 
                         +" WHERE "
                             + "provjeraKP.sifPred = "+ izvPredSemAG.sifPred.getQuotedFormatted() + " AND "
                             + "provjeraKP.rbrIzvedba = "+ izvPredSemAG.rbrIzvedba.getQuotedFormatted() + " AND "
                             + "provjeraKP.rbrElUstNast = "+ izvPredSemAG.rbrElUstNast.getQuotedFormatted() + " AND "
                             + "provjeraKP.akGodina = "+ izvPredSemAG.akGodina.getQuotedFormatted() + " AND "
                             + "provjeraKP.sifVrProvjera = izvPredSemAGVrProvjeraKP.sifVrProvjera AND "
                             + "provjeraKP.rbrOdrzProvjera = 1"
                         +") "
                     +"FROM "
                      +"vrProvjera, "
                      +"izvPredSemAGVrProvjeraKP "
                 +"WHERE "
                     +"vrProvjera.sifVrProvjera = izvPredSemAGVrProvjeraKP.sifVrProvjera AND "
                     +"izvPredSemAGVrProvjeraKP.sifPred = "+ izvPredSemAG.sifPred.getQuotedFormatted() + " AND "
                     +"izvPredSemAGVrProvjeraKP.rbrIzvedba = "+ izvPredSemAG.rbrIzvedba.getQuotedFormatted() + " AND "
                     +"izvPredSemAGVrProvjeraKP.rbrElUstNast = "+ izvPredSemAG.rbrElUstNast.getQuotedFormatted() + " AND "
                     +"izvPredSemAGVrProvjeraKP.akGodina = "+ izvPredSemAG.akGodina.getQuotedFormatted()  +
                " ORDER BY vrProvjera.sifVrProvjera";
       
    }
    
   /**
    * Uses the same first-session filter as the subquery above without the type condition, giving
    * one total row for the whole offering.
    */
   public void ukupanBrojBodVrProvjeraUpit()
   {
     ukupanBrojBodUpit=" SELECT "
                            + "SUM(maxBrojBod) "
                        + "FROM "
                            + "provjeraKP "  
                      + " WHERE "
                            + "provjeraKP.sifPred = "+ izvPredSemAG.sifPred.getQuotedFormatted() + " AND "
                            + "provjeraKP.rbrIzvedba = "+ izvPredSemAG.rbrIzvedba.getQuotedFormatted() + " AND "
                            + "provjeraKP.rbrElUstNast = "+ izvPredSemAG.rbrElUstNast.getQuotedFormatted() + " AND "
                            + "provjeraKP.akGodina = "+ izvPredSemAG.akGodina.getQuotedFormatted() + " AND "
                            + "provjeraKP.rbrOdrzProvjera = 1"; 
   }
   
    /**
     * Lists every session of every check of one type for the offering. The two-level ordering lets
     * prirediReport group sessions under each check number.
     */
    public void prirediProvjeraKPUpit(String p_sifVrProvjera)
   {
      provjeraKPUpit=" SELECT "
                         + "provjeraKP.rbrVrProvjera, "
                         + "provjeraKP.rbrOdrzProvjera, "
                         + "provjeraKP.datumProvjera, "
                         + "provjeraKP.opisProvjera, "
                         + "provjeraKP.maxBrojBod "
                      + "FROM "
                          + "provjeraKP "
                      + "WHERE "
                          + "provjeraKP. sifPred = "+ izvPredSemAG.sifPred.getQuotedFormatted() + " AND "
                          + "provjeraKP.rbrIzvedba = "+ izvPredSemAG.rbrIzvedba.getQuotedFormatted() + " AND "
                          + "provjeraKP.rbrElUstNast= "+ izvPredSemAG.rbrElUstNast.getQuotedFormatted() + " AND "
                          + "provjeraKP.akGodina = "+ izvPredSemAG.akGodina.getQuotedFormatted() + " AND "
                          + "provjeraKP.sifVrProvjera = "+p_sifVrProvjera+
            " ORDER BY "
                    + "provjeraKP.rbrVrProvjera, "
                    + "provjeraKP.rbrOdrzProvjera";
       
   }          
    
    
      /**
       * Header content is added only between setHeaderPrinting(true) and (false). Lines pair a
       * left-aligned institution text with right-aligned page numbering, then the date. The date
       * is formatted as dd.MM.yyyy when the header is built, not when a page prints.
       */
      private void definirajHeader()
    {
       setHeaderPrinting(true);

       setFont( helveticaPlain_10);
       setCurrentAlignment(1);
       addHeaderText( Globals.temUstanova.genOrgJed.nazOrgJed.getString());
       
       setFont( helveticaPlain_9);
       setCurrentAlignment(4);
       addHeaderText("Stranica {P}/{N}");
       addHeaderNewline(1);

       setFont(helveticaPlain_10);
       setCurrentAlignment(1);

       addHeaderText(Globals.temUstanova.nazOrgJed.getString());
       setFont(helveticaPlain_9);       

       setCurrentAlignment(4);
       String datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");
       addHeaderText(datum + " ");
       addHeaderNewline(1);

       setFont(helveticaPlain_10);
       setCurrentAlignment(1);
       addHeaderText(nazRepOrgJed);
       addHeaderNewline(2);

       setCurrentAlignment(2);
       setFont( helveticaBold_11);
       addHeaderText("Kontinuirano praćenje nastave za predmet");
       
       setHeaderPrinting(false);
    }
    
    /**
     * Runs the getRepOrgJedPred procedure with the course code and reads two result values into
     * local fields. It returns only the name; the code is discarded.
     */
    public String getNazRepOrgJed() throws SQLException
    {
        CharField nazRepOrgJed       = new CharField();
        IntegerField sifRepOrgJed    = new IntegerField();
        
        String upit = "EXECUTE PROCEDURE getRepOrgJedPred (" + izvPredSemAG.sifPred.getValue() +")";
        
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifRepOrgJed, nazRepOrgJed});
        
        return nazRepOrgJed.getString();
    }
    
}
