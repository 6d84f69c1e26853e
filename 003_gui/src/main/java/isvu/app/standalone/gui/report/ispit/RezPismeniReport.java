/*
 * Builds the printed list of written-exam results for one exam date from a cursor of exam rows,
 * limited to the selected subject codes. prirediReport reads the user's display options, resolves
 * the shared reporting-unit name and defines the page header. It then calls getAllForPred, which
 * scans the whole cursor once to collect row positions, counts and abbreviation flags, and to
 * measure text widths. From those widths it sets the column positions, then fetches each collected
 * row and calls outputToReport. onEveryRow prints one student line from counters set just before
 * each call, so the cursor must be positioned and currStud, rbrStud and brojStudZaPred updated
 * before outputToReport.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.StringWrapping;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.ispit.IspitEvidPismWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class RezPismeniReport extends IsvuFreeReport {
  private String  oznPismeniIspitGrupa;
  private int tipReport;
  /**
   * Serial number printed before a student; in two-column mode it follows the column order, not
   * the print order.
   */
  private int rbrStud;
  /**
   * 1-based count of lines printed in the current block; 1 triggers the block heading and odd or
   * even picks the column.
   */
  private int currStud;
  /**
   * Number of students in the current block, used for page-break estimates and to detect the
   * block's last line.
   */
  private int brojStudZaPred;
  /**
   * Widest student name and widest local number seen in getAllForPred, later clamped before the
   * column positions are derived.
   */
  private double maxIime;
  private double maxImbr;
  private IspitEvidPismWrapper ispitEvidPism;
  private DbCursor dbcIspit;
  private List selectedSifList;
  /**
   * Subject names in the same order as selectedSifList, filled only when rows are not grouped by
   * subject.
   */
  private List selectedNazList;
  /**
   * Cursor row positions of the block being printed, taken from predStudMap.
   */
  private List selectedStudList;
  private String tekst;
  private boolean ispis2kolone, ispisLokalniMbr, ispisIspravljac, ispisPredmetGroup;
  /**
   * Cache of lecturer titles keyed by formatted lecturer code, cleared on every prirediReport.
   */
  private Map titulaMap;
  /**
   * Per block key, an Oslob whose flags tell which abbreviations the legend must explain.
   */
  private Map oslobMap;
  /**
   * predMap maps a block key to its student count, predStudMap to its list of cursor positions;
   * the key is a subject code, or laznaSifPred for the single ungrouped block.
   */
  private Map predMap;
  private Map predStudMap;
  private String nazRepOrgJed;
  /**
   * Column offsets for one column; in two-column mode the right column adds 3.35 to each.
   */
  private double pozRbr, pozMbr, pozJMBAG, pozIme, pozOcjena;
  private Integer laznaSifPred;

  /**
   * Three flags, each 0 or 1, recording whether any row in a block shows OP, OU or R.
   */
  private class Oslob {
    public Integer oslobPismeni;
    public Integer oslobUsmeni;
    public Integer reklamacija;

    public Oslob(Integer oslobPismeni, Integer oslobUsmeni, Integer reklamacija) {
      this.oslobPismeni = oslobPismeni;
      this.oslobUsmeni = oslobUsmeni;
      this.reklamacija = reklamacija;
    }
  }

  private Font
    helveticaPlain_9  = new Font("Helvetica", Font.PLAIN, 9),
    helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10),
    helveticaBold_10  = new Font("Helvetica", Font.BOLD, 10),
    helveticaBold_11  = new Font("Helvetica", Font.BOLD, 11);

  /**
   * titulaMap and oslobMap are created once here and only cleared later, while the other maps and
   * lists are rebuilt by getAllForPred.
   */
  public RezPismeniReport(IspitEvidPismWrapper ispitEvidPism,DbCursor dbcIspit, List selectedSifList) {
    super("");
    this.ispitEvidPism = ispitEvidPism;
    this.dbcIspit = dbcIspit;
    this.selectedSifList = selectedSifList;
    titulaMap = new HashMap();
    oslobMap = new HashMap();
  }

  public void outputToReport() throws SQLException {
    super.procesRow();
  }

  public boolean prirediReport() throws SQLException {
    // getAllForPred and the print loops move the shared cursor, so the starting position is saved
    // and restored at the end.
    int currIspit = dbcIspit.getCurrentPosition();
    titulaMap.clear();
    oslobMap.clear();
    nazRepOrgJed=getNazRepOrgJed();

    setMargin(new Margin(1.8, 0.7, 0.5,0.5));

    ispisLokalniMbr=false;
    String valIspisLokalniMbr=UserPropertyManager.getUserProperty("rezPismeniOglasDialog.lokalniMbr");
    if (valIspisLokalniMbr.equals("true")) {
      ispisLokalniMbr=true;
    }

    ispisIspravljac=false;
    String valIspravljac=UserPropertyManager.getUserProperty("rezPismeniOglasDialog.ispravljac");
    if (valIspravljac.equals("true")) {
      ispisIspravljac=true;
    }

    // A lecturer column leaves no room for two columns, so the lecturer option overrides the
    // two-column option.
    ispis2kolone=false;
    String valDvijeKolone=UserPropertyManager.getUserProperty("rezPismeniOglasDialog.dvijeKolone");
    if (valDvijeKolone.equals("true")) {
      ispis2kolone=true;
      if (ispisIspravljac) {
        ispis2kolone=false;
      }
    }

    // Grouping by subject is considered only when more than one subject is selected; with one
    // subject the single ungrouped block already holds it.
    ispisPredmetGroup=false;
    if (selectedSifList.size()>1) {
      String valPredmetGroup=UserPropertyManager.getUserProperty("rezPismeniOglasDialog.grupiranjePredmet");
      if (valPredmetGroup.equals("true")) {
        ispisPredmetGroup=true;
      }
    }

    // The first selected code serves as the one map key for the ungrouped block; selectedSifList
    // must not be empty.
    laznaSifPred=(Integer)selectedSifList.get(0);

    definirajHeader();
    setLineSpacing(2);
    setFont(helveticaPlain_10, 11, 1);

    // Must follow the option reads above, because the grouping flag decides which block keys and
    // lists getAllForPred builds.
    getAllForPred();

    // Name width is capped harder when more columns share the line. For example, a measured 3.0
    // becomes 2.5 with the lecturer column and 1.5 in two-column mode.
    if (maxIime>4.55) maxIime=4.55;
    if (ispisLokalniMbr) {
      if (maxImbr>2.0) {
        maxImbr=2.0;
      } else
      if (maxImbr<0.8) {
        maxImbr=0.8;
      }
    }
    if ((ispisIspravljac)&&(maxIime>2.5)) maxIime=2.5;
    if ((ispis2kolone)&&(maxIime>1.5)) maxIime=1.5;

    pozRbr  =  0.0;
    pozJMBAG  = 0.36;
    pozMbr    = 1.2;
    if (ispisLokalniMbr) {
      pozIme  = pozMbr + maxImbr  + 0.2;
    } else {
      pozIme  = pozMbr;
    }
    // Example: local number width 1.0 and name width 2.0 give pozIme = 1.2 + 1.0 + 0.2 = 2.4 and
    // pozOcjena = 2.4 + 2.0 + 0.15 = 4.55; without the local number, pozIme is 1.2.
    pozOcjena = pozIme + maxIime    + 0.15;

    brojStudZaPred = 0;
    currStud = 0;

    if (ispisPredmetGroup) {
      for (int rbrPred = 0; rbrPred < selectedSifList.size(); rbrPred++) {
        Integer selSifPred=(Integer)selectedSifList.get(rbrPred);
        Integer br=(Integer)predMap.get(selSifPred);
        brojStudZaPred=br.intValue();
        selectedStudList=(List)predStudMap.get(selSifPred);

        rbrStud = 0;
        currStud = 0;

        if (ispis2kolone) {
          // pola is the size of the left column, rounding up, so 5 students give 3 on the left and
          // 2 on the right.
          int pola=((brojStudZaPred + 1)/2);

          // naizmjenicno lijeva i desna kolona: 1, pola+1, 2, pola+2, ...
          rbrStud = 1;
          currStud = 0;
          // Each left entry k is followed by k+pola on the same line. For 5 students with pola 3
          // the order is 1, 4, 2, 5, 3; for 4 students it is 1, 3, 2, 4, and setting rbrStud past
          // the count ends the loop.
          while (rbrStud < brojStudZaPred + 1) {
            currStud++;
            int jumpIspit=((Integer)selectedStudList.get(rbrStud-1)).intValue();
            dbcIspit.fetchAbsolute(jumpIspit);
            outputToReport();
            if (rbrStud <= pola) {
              rbrStud += pola;
              continue;
            }
            rbrStud = rbrStud - pola + 1;
            if (rbrStud > pola) {
              rbrStud = brojStudZaPred + 1;
            }
          }
        } else {
          // Single-column output prints in stored order, so rbrStud and currStud advance together.
          for (int i=0; i<selectedStudList.size(); i++) {
            int jumpIspit=((Integer)selectedStudList.get(i)).intValue();
            dbcIspit.fetchAbsolute(jumpIspit);
            currStud++;
            rbrStud++;
            outputToReport();
          }
        }
      }
    } else {
      // Without grouping, all selected subjects form one block stored under laznaSifPred.
      Integer br=(Integer)predMap.get(laznaSifPred);
      brojStudZaPred=br.intValue();
      selectedStudList=(List)predStudMap.get(laznaSifPred);

      rbrStud = 0;
      currStud = 0;

      if (ispis2kolone) {
        int pola=((brojStudZaPred + 1)/2);

        // naizmjenicno lijeva i desna kolona: 1, pola+1, 2, pola+2, ...
        rbrStud = 1;
        currStud = 0;
        while (rbrStud < brojStudZaPred + 1) {
          currStud++;
          int jumpIspit=((Integer)selectedStudList.get(rbrStud-1)).intValue();
          dbcIspit.fetchAbsolute(jumpIspit);
          outputToReport();
          if (rbrStud <= pola) {
            rbrStud += pola;
            continue;
          }
          rbrStud = rbrStud - pola + 1;
          if (rbrStud > pola) {
            rbrStud = brojStudZaPred + 1;
          }
        }
      } else {
        for (int i=0; i<selectedStudList.size(); i++) {
          int jumpIspit=((Integer)selectedStudList.get(i)).intValue();
          dbcIspit.fetchAbsolute(jumpIspit);
          currStud++;
          rbrStud++;
          outputToReport();
        }
      }
    }

    finishReport();
    // Restores the cursor position saved at the start, after finishReport has used it.
    dbcIspit.fetchAbsolute(currIspit);
    return true;
  }

  /**
   * Everything added between the two setHeaderPrinting calls goes into the repeated page header;
   * the header takes nazRepOrgJed as already computed.
   */
  private void definirajHeader() {
    setHeaderPrinting(true);    //prelazak u mod za ispis header-a

    setFont(helveticaPlain_10);
    setCurrentAlignment(1);
    addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());

    setFont(helveticaPlain_9);
    setCurrentAlignment(4);
    addHeaderText("Stranica {P}/{N}");
    addHeaderNewline(1);

    setFont(helveticaPlain_10);
    setCurrentAlignment(1);
    addHeaderText(Globals.temUstanova.nazOrgJed.getString());

    setFont(helveticaPlain_9);
    setCurrentAlignment(4);
    // The date is taken when the header is defined, so it shows the day the report was built.
    String datum=DateField.formatDateTime(new Date(), "dd.MM.yyyy");
    addHeaderText(datum+" ");
    addHeaderNewline(1);

    setFont(helveticaPlain_10);
    setCurrentAlignment(1);
    addHeaderText(nazRepOrgJed);
    addHeaderNewline(2);

    setCurrentAlignment(2);
    setFont(helveticaBold_11);
    addHeaderText("Rezultati pismenog ispita");
    addHeaderNewline(1);
    addHeaderText("za rok dana "+  ispitEvidPism.datumRok.getFormatted() + ".");
    setFont(helveticaPlain_10);

    setHeaderPrinting(false);    //prelazak u normalni mod ispisa
  }

  /**
   * Prints one "name (code)" line per selected subject. It relies on selectedNazList holding one
   * name per code in the same order, which getAllForPred provides only if every code has at least
   * one row.
   */
  public void ispisPredmeta() throws SQLException {

    for (int rbrPred = 0; rbrPred < selectedSifList.size(); rbrPred++) {
      Integer selSifPred=(Integer)selectedSifList.get(rbrPred);
      String nazPred=(String)selectedNazList.get(rbrPred);

      printpos(0, nazPred+" ("+selSifPred+")");
      println();
    }

  }

  /**
   * The block heading is printed before the first line of each block. It asks to keep the whole
   * block together if it fits in 48 lines and otherwise only 10. Five extra lines cover the
   * heading in grouped mode, and four plus one per subject line without grouping. Two columns
   * halve the student lines.
   */
  public void onEveryRow() throws SQLException {
    String prezIme;
    double pozPoc=0.0;

    if (ispis2kolone) {
      if (currStud==1) {
        if (ispisPredmetGroup) {
          if (brojStudZaPred/2+5<=48) {
            needLines(brojStudZaPred/2+5);
          } else {
            needLines(10);
          }
        } else {
          if (brojStudZaPred/2+4+selectedSifList.size()<=48) {
            needLines(brojStudZaPred/2+4+selectedSifList.size());
          } else {
            needLines(10);
          }
        }

        println();
        setFont(helveticaBold_11);
        if (ispisPredmetGroup) {
          printcol(1, ispitEvidPism.pred.nazPred.getString()+" ("+ispitEvidPism.sifPred.getValue()+")", 70, 1);
        } else {
          ispisPredmeta();
        }
        setFont(helveticaPlain_10, 11, 1);
        println();
        println();
        pozPoc=0.0;
        printpos(pozPoc + pozJMBAG, "JMBAG",       10, 1);
        printpos(pozPoc + pozIme, "Student",       10, 1);
        printpos(pozPoc + pozOcjena-0.15, "Ocjena", 10, 1);

        // The right column starts 3.35 to the right; with name width capped at 1.5, the left grade
        // column starts at 1.2 + 1.5 + 0.15 = 2.85.
        pozPoc=3.35;
        printpos(pozPoc + pozJMBAG, "JMBAG",       10, 1);
        printpos(pozPoc + pozIme, "Student",       10, 1);
        printpos(pozPoc + pozOcjena-0.15, "Ocjena", 10, 1);

        println();
        println(0.05, 4097);
      }
      // Odd counts fill the left column and even counts the right, matching the alternating order
      // built in prirediReport.
      if (currStud%2==1) {
        pozPoc=0.0;
      } else {
        pozPoc=3.35;
      }
    } else {
      if (currStud==1) {
        if (ispisPredmetGroup) {
          if (brojStudZaPred+5<=48) {
            needLines(brojStudZaPred+5);
          } else {
            needLines(10);
          }
        }else {
          if (brojStudZaPred+4+selectedSifList.size()<=48) {
            needLines(brojStudZaPred+4+selectedSifList.size());
          } else {
            needLines(10);
          }
        }

        println();
        setFont(helveticaBold_10, 11, 1);
        if (ispisPredmetGroup) {
          printcol(1, ispitEvidPism.pred.nazPred.getString()+" ("+ispitEvidPism.sifPred.getValue()+")", 70, 1);
        } else {
          ispisPredmeta();
        }

        setFont(helveticaPlain_10, 11, 1);
        println();
        println();
        printpos(pozPoc + pozJMBAG, "JMBAG",       10, 1);
        if (ispisLokalniMbr) {
          printpos(pozPoc + pozMbr,   "Lokalni mbr.");
        }
        printpos(pozPoc + pozIme, "Student",       10, 1);
        printpos(pozPoc + pozOcjena-0.15, "Ocjena", 10, 1);
        if (ispisIspravljac) {
          printpos(pozPoc + pozOcjena+0.5, "Ispravljao", 20, 1);
        }
        println();
        println(0.05, 4097);
      }
    }

    prezIme=ispitEvidPism.studVU.stud.prezStud.getValue() + ", " +
            ispitEvidPism.studVU.stud.imeStud.getValue();
    setFont(helveticaPlain_10, 11, 1);
    printpos(pozPoc + pozRbr,   rbrStud+". ", 0.34, 4);
    printpos(pozPoc + pozJMBAG, ispitEvidPism.JMBAG);
    if (ispisLokalniMbr) {
      printpos(pozPoc + pozMbr,   ispitEvidPism.studVU.mbrStudStari.getValue(),   maxImbr+0.1, 1);
    }
    printpos(pozPoc + pozIme, prezIme,   maxIime+0.1, 1);
    // A missing grade is shown as "(-)" so the abbreviation still lines up in the grade column.
    if (!ispitEvidPism.kratOcjenaZaVU.isNull()) {
      printpos(pozPoc + pozOcjena, "(" +
                                  ispitEvidPism.kratOcjenaZaVU.getString() +
                                  ") " + getStudOPR(), 7, 1);
    } else {
      printpos(pozPoc + pozOcjena, "(-) " + getStudOPR(), 7, 1);
    }
    if (ispisIspravljac) {
      if (!ispitEvidPism.oznDjelPismeni.isNull()) {
        // The lecturer column gets whatever line width remains to the right of its start.
        printpos(pozPoc + pozOcjena+0.5, getOsobaTitula(ispitEvidPism.oznDjelPismeni,ispitEvidPism.sifVU), getMaxCurrentLineWidthInches()-pozPoc-pozOcjena-0.5, 1);
      }
    }
    if (ispis2kolone) {
      // A line ends after the right-column entry, or after the last student when the count is odd
      // and the right side stays empty.
      if ((currStud%2==0) || (currStud==brojStudZaPred)) {
        println();
      }
    } else {
      println();
    }

    // After the block's last student, a legend lists only the abbreviations that occur in that
    // block.
    if (brojStudZaPred==currStud) {
      Oslob imaOslob;
      if (ispisPredmetGroup) {
        imaOslob=(Oslob)oslobMap.get(ispitEvidPism.sifPred.getInteger());
      } else {
        imaOslob=(Oslob)oslobMap.get(laznaSifPred);
      }
      if ((imaOslob.oslobPismeni.intValue()==1)||(imaOslob.oslobUsmeni.intValue()==1)||(imaOslob.reklamacija.intValue()==1)) {
        println();
        tekst="Objašnjenje kratica: ";
        if (imaOslob.oslobPismeni.intValue()==1) {
          tekst=tekst+"  OP - oslobođen pismenog ";
        }
        if (imaOslob.oslobUsmeni.intValue()==1) {
          tekst=tekst+"  OU - oslobođen usmenog ";
        }
        if (imaOslob.reklamacija.intValue()==1) {
          tekst=tekst+"  R - uvažena reklamacija ";
        }
        setFont(helveticaPlain_9);
        println(tekst);
        setFont(helveticaPlain_10, 11, 1);
      }
    }

  }

  /**
   * Appends the user's free text after the list, one wrapped paragraph per line; StringTokenizer
   * skips empty lines, and an empty property prints nothing.
   */
  public void afterLastRow() throws SQLException {
    String t=UserPropertyManager.getUserProperty("rezPismeniOglasDialog.tekst");
    if (!t.equals("") ) {
      println();
      println();
      StringTokenizer st = new StringTokenizer(t,"\n",false);
      while (st.hasMoreTokens()) {
        printWrapped(st.nextToken(), 0.2, 8);
      }
    }
  }

  /**
   * Exemptions take precedence: a row exempt from the written or the oral part shows OP or OU even
   * if a complaint is marked. Otherwise a complaint shows R, and anything else shows a blank.
   */
  public String getStudOPR() {
    if (ispitEvidPism.imaOslob.getString().equals("P")) {
      return "OP";
    } else
    if (ispitEvidPism.imaOslob.getString().equals("U")) {
      return "OU";
    } else
    if (ispitEvidPism.oznReklam.getString().equals("D")) {
      return "R";
    }
    return " ";
  }

  /**
   * Walks the whole cursor to fill predMap, predStudMap and oslobMap, and to measure the widest
   * name and local number using the current font.
   */
  public void getAllForPred() throws SQLException {
    maxIime=0;
    double pomIime=0;
    maxImbr=0;
    double pomImbr=0;
    predMap=new HashMap();
    Integer ibrojStud;
    IntegerField oslobP=new IntegerField();
    IntegerField oslobU=new IntegerField();
    IntegerField reklamacija=new IntegerField();
    selectedNazList=new ArrayList();
    predStudMap=new HashMap();

    // Grouped mode builds one block per selected code, scanning the cursor once per code, so a
    // code with no rows gets a count of 0 and an empty list.
    if (ispisPredmetGroup) {
      for (int rbrPred = 0; rbrPred < selectedSifList.size(); rbrPred++) {
        Integer selSifPred=(Integer)selectedSifList.get(rbrPred);
        int brojStud=0;
        oslobP.setValue(0);
        oslobU.setValue(0);
        reklamacija.setValue(0);
        selectedStudList=new ArrayList();
        predStudMap.put(selSifPred, selectedStudList);

        for (int i=1; i<=dbcIspit.getRowCount(); i++) {
          dbcIspit.fetchAbsolute(i);
          if (ispitEvidPism.sifPred.getInteger().equals(selSifPred)) {
            selectedStudList.add(new Integer(i));

            pomIime=gti(StringWrapping.getStringWidth(ispitEvidPism.studVU.stud.imeStud.getString(), font) +
                         StringWrapping.getStringWidth(ispitEvidPism.studVU.stud.prezStud.getString(), font));
            if (pomIime>maxIime) maxIime=pomIime;
            if (ispisLokalniMbr) {
              pomImbr=gti(StringWrapping.getStringWidth(ispitEvidPism.studVU.mbrStudStari.getString(), font));
              if (pomImbr>maxImbr) maxImbr=pomImbr;
            }

            brojStud++;
            // The flags follow the same precedence as getStudOPR, so a flag is set only when some
            // row will actually show that abbreviation.
            if (ispitEvidPism.imaOslob.getString().equals("P")) {
              oslobP.setValue(1);
            } else
            if (ispitEvidPism.imaOslob.getString().equals("U")) {
              oslobU.setValue(1);
            } else
            if (ispitEvidPism.oznReklam.getString().equals("D")) {
              reklamacija.setValue(1);
            }
          }
        }
        ibrojStud=new Integer(brojStud);
        predMap.put(selSifPred, ibrojStud);
        oslobMap.put(selSifPred, new Oslob(oslobP.getInteger(), oslobU.getInteger(), reklamacija.getInteger()));
      }
    } else {
      // Ungrouped mode builds one block of all rows whose code is selected, in cursor order. A
      // code listed twice adds its rows twice. In this branch local numbers are not measured, so
      // with that option maxImbr ends at the 0.8 lower bound.
      int brojStud=0;
      oslobP.setValue(0);
      oslobU.setValue(0);
      reklamacija.setValue(0);
      selectedStudList=new ArrayList();
      predStudMap.put(laznaSifPred, selectedStudList);
      for (int i=1; i<=dbcIspit.getRowCount(); i++) {
        dbcIspit.fetchAbsolute(i);
        for (int rbrPred = 0; rbrPred < selectedSifList.size(); rbrPred++) {
          Integer selSifPred=(Integer)selectedSifList.get(rbrPred);
          if (ispitEvidPism.sifPred.getInteger().equals(selSifPred)) {
            selectedStudList.add(new Integer(i));
            pomIime=gti(StringWrapping.getStringWidth(ispitEvidPism.studVU.stud.imeStud.getString(), font) +
                         StringWrapping.getStringWidth(ispitEvidPism.studVU.stud.prezStud.getString(), font));
            if (pomIime>maxIime) maxIime=pomIime;
            brojStud++;
            if (ispitEvidPism.imaOslob.getString().equals("P")) {
              oslobP.setValue(1);
            } else
            if (ispitEvidPism.imaOslob.getString().equals("U")) {
              oslobU.setValue(1);
            } else
            if (ispitEvidPism.oznReklam.getString().equals("D")) {
              reklamacija.setValue(1);
            }
          }
        }
      }
      ibrojStud=new Integer(brojStud);
      predMap.put(laznaSifPred, ibrojStud);
      oslobMap.put(laznaSifPred, new Oslob(oslobP.getInteger(), oslobU.getInteger(), reklamacija.getInteger()));

      // Takes each subject's name from its first matching row, keeping the names in selection
      // order for ispisPredmeta.
      for (int rbrPred = 0; rbrPred < selectedSifList.size(); rbrPred++) {
        Integer selSifPred=(Integer)selectedSifList.get(rbrPred);
        for (int i=1; i<=dbcIspit.getRowCount(); i++) {
          dbcIspit.fetchAbsolute(i);
          if (ispitEvidPism.sifPred.getInteger().equals(selSifPred)) {
            selectedNazList.add(ispitEvidPism.pred.nazPred.getFormatted());
            break;
          }
        }
      }
    }
  }

  /**
   * Returns null for an empty lecturer code. An empty title found in the cache is looked up again
   * rather than reused.
   */
  public String getOsobaTitula(CharField oznOsoba, IntegerField sifUstanova) throws SQLException  {
    if (oznOsoba.isNull()) {
      return null;
    }
    String titula=(String) titulaMap.get(oznOsoba.getFormatted());
    if ((titula==null)||(titula.equals(""))) {
      titula=IsvuFunctions.getOsobaTitula(oznOsoba, sifUstanova);
      titulaMap.put(oznOsoba.getFormatted(), titula);
    }
    return titula;
  }

  /**
   * Returns the reporting-unit name shared by all selected subjects, or a single space if any
   * subject has no unit or two subjects have different names.
   */
  public String getNazRepOrgJed() throws SQLException {
    CharField nazRepOrgJed=new CharField();
    IntegerField  sifRepOrgJed=new IntegerField();
    CharField oldNazRepOrgJed=new CharField();
    IntegerField oldSifRepOrgJed=new IntegerField();

    oldNazRepOrgJed.setNull();
    oldSifRepOrgJed.setNull();

    for (int rbrPred = 0; rbrPred < selectedSifList.size(); rbrPred++) {
      Integer selSifPred=(Integer)selectedSifList.get(rbrPred);
      String upit = "EXECUTE PROCEDURE getNazRepOrgJed ("+selSifPred + ")";
      DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{sifRepOrgJed, nazRepOrgJed});
      if (sifRepOrgJed.isNull()) return " ";
      if (rbrPred > 0) {
        // ako su razliciti NazRepOrgJed vrati prazan string
        if (!oldNazRepOrgJed.getValue().equals(nazRepOrgJed.getValue())) {
          return " ";
        }
      }

      oldNazRepOrgJed.setValue(nazRepOrgJed.getValue());
      oldSifRepOrgJed.setValue(sifRepOrgJed.getValue());
    }

    // Reached only when every subject gave the same name, so the last fetched name stands for all
    // of them.
    return nazRepOrgJed.getString();
  }

}
