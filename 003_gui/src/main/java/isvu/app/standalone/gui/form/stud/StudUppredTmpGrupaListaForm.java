/*
 * Builds a grid that lists students' enrolled courses and, for each kind of teaching of one
 * course, the student's group and lecturer. The constructor wires the wrapper, opens a cursor of
 * teaching kinds for the course code stored in a user property, fills a colour palette, adds fixed
 * columns plus three coloured columns per teaching kind, and recreates a temporary table.
 * openMainCursor refills that table from the enrolment tables, fills the group and lecturer
 * columns row by row of the same teaching-kind cursor, then opens the grid cursor. Column i and
 * the table's set i both come from cursor row i, so the cursor and the palette must be ready
 * before the fields are built.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;
import isvu.db.wrapper.stud.StudUppredTmpGrupaWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class StudUppredTmpGrupaListaForm extends GridForm{
  /**
   * Wrapper over the temporary table; created in setDefaultWrapper and used for the form fields,
   * field lookup by name and the predefined WHERE part.
   */
  protected  StudUppredTmpGrupaWrapper studUppredTmpGrupa;
  protected Color dbg;

  /**
   * Distinct teaching kinds of the chosen course, ordered by rbrVrNast; each fetch loads the
   * current row into pOznVrNast and pRbrVrNast.
   */
  protected DbCursor dbcVrNast;

  /**
   * Maps each group, lecturer and name FormField to its coloured renderer, looked up in
   * getCellRenderer.
   */
  private Map renderersForColumns = new HashMap(30);

  /**
   * Hex colour strings, one per teaching kind; teaching kind i uses boja[i-1].
   */
  String[] boja = new String[15];

  CharField pOznVrNast = new CharField();
  SmallintField pRbrVrNast = new SmallintField();
  /**
   * Receives the cursor columns in SELECT order: oznVrNast first, then rbrVrNast.
   */
  WrapperField[] wfs = {pOznVrNast, pRbrVrNast};

    /**
     * The order matters: setDefaultFormFields reads dbcVrNast and boja, so openVrNast and
     * napuniBoje must run first; a bad course code makes openVrNast throw out of the constructor.
     */
    public StudUppredTmpGrupaListaForm(FormFrame frame) throws SQLException {
      super(frame);
      setDefaultWrapper();
      openVrNast();
      napuniBoje();
      setDefaultFormFields();
      addToForm();
      initTempTable();
    }

    public void setDefaultWrapper(){
        setWrapper(studUppredTmpGrupa = new StudUppredTmpGrupaWrapper());
        // Rows are sorted by course, then surname, then first name.
        studUppredTmpGrupa.setOrderBy(new WrapperField[] {studUppredTmpGrupa.sifPred, studUppredTmpGrupa.studVU.stud.prezStud, studUppredTmpGrupa.studVU.stud.imeStud});
        // Besides the table row, fetches the institution name, local student number, first name,
        // surname and status text, matching the extra columns joined in openMainCursor.
        setFetchFields(new Object[]{ studUppredTmpGrupa , studUppredTmpGrupa.studVU.orgJed.nazOrgJed , studUppredTmpGrupa.studVU.mbrStudStari , studUppredTmpGrupa.studVU.stud.imeStud , studUppredTmpGrupa.studVU.stud.prezStud, studUppredTmpGrupa.statUpPred.opisStatUpPred  });
   }

   public void setDefaultFormFields(){
     FormField ff = null;
     ff = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.sifVU,false,false);
     ff = new TextFormField("F.nazVU", "Naziv visokog u\u010dili\u0161ta", "", 14,this);
     addFormField(ff, studUppredTmpGrupa.studVU.orgJed.nazOrgJed,false,false);
     ff = new TextFormField("F.JMBAG", "JMBAG", "", 7,this);
     addFormField(ff, studUppredTmpGrupa.JMBAG);
     ff = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10,this);
     addFormField(ff, studUppredTmpGrupa.studVU.mbrStudStari,false,false);
     ff = new TextFormField("F.imeStud", "Ime studenta", "", 12,this);
     addFormField(ff, studUppredTmpGrupa.studVU.stud.imeStud);
     ff = new TextFormField("F.prezStud", "Prezime studenta", "", 17,this);
     addFormField(ff, studUppredTmpGrupa.studVU.stud.prezStud);
     ff = new TextFormField("F.akGodina", "Ak.godina", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.akGodina);
     ff = new TextFormField("F.nastGodina", "Nast.godina", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.nastGodina);
     ff = new TextFormField("F.sifSmjer", "Smjer", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.sifSmjer);
     ff = new TextFormField("F.sifPred", "Predmet", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.sifPred);
     ff = new TextFormField("F.rbrIzvedba", "Izvedba", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.rbrIzvedba);
     ff = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.rbrKompIzvPred);
     // shortValues are the codes stored in nacUpPred and longValues the labels shown; "1" is the
     // default.
     String[] shortValues = {"1","2","3", "4", "5"};
     String[] longValues = {"Prvi put","Ponovno zbog pada na ispitu pred povjerenstvom",
                            "Ponovo zbog neispunjenja nastavnih obveza", "Ponovo na studentov zahtjev",
                            "Ponovo zbog nepolaganja predmeta"};
     ff = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred", "Na\u010din upisa", "", 12, shortValues, longValues, "1", true,this);
     addFormField(ff, studUppredTmpGrupa.nacUpPred);
     ff = new TextFormField("F.rbrElUstNastSlusa", "Sem slu\u0161anja", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.rbrElUstNastSlusa);
     ff = new TextFormField("F.sifStatUpPred", "Status predmeta", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.sifStatUpPred);
     ff = new TextFormField("F.statUpPredOpisStatUpPred", "Opis statusa", "", 30,this);
     addFormField(ff, studUppredTmpGrupa.statUpPred.opisStatUpPred);
     ff = new TextFormField("F.oslPolaganja", "oslPolaganja", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.oslPolaganja);
     ff = new TextFormField("F.rbrElUstNast", "rbrElUstNast", "", 4,this);
     addFormField(ff, studUppredTmpGrupa.rbrElUstNast);

     try{
       // The i != 15 guard caps the columns at 14 teaching kinds, although the table holds 15
       // sets; e.g. 3 cursor rows give oznGrupa1 to oznGrupa3.
       int pmax = dbcVrNast.getRowCount();
       // one coloured group of columns per kind of teaching of the course
       for (int i = 1; i <= pmax && i != 15; i++) {
          // Cursor positions are 1-based; fetching loads pOznVrNast, whose code prefixes the three
          // column labels.
          dbcVrNast.fetchAbsolute(i);
          Color c = CalendarDisplayAttributes.getColorFromString(boja[i-1]);

          ff = new TextFormField("F.oznGrupa"+i, pOznVrNast.getFormatted() + "-Grupa", "", 6,this);
          // The wrapper must hold a field named oznGrupa followed by the index, matching the
          // columns created in initTempTable.
          addFormField(ff,studUppredTmpGrupa.getWrapperField("oznGrupa"+i),true,false);
          createRenderer(ff,c);

          ff = new TextFormField("F.oznOsoba"+i, pOznVrNast.getFormatted() + "-Izvo\u0111a\u010d ", "", 5,this);
          addFormField(ff,studUppredTmpGrupa.getWrapperField("oznOsoba"+i),true,false);
          createRenderer(ff,c);

          ff = new TextFormField("F.prezImeOsoba"+i, pOznVrNast.getFormatted() + "-Prezime,ime izvo\u0111a\u010da", "", 25,this);
          addFormField(ff, studUppredTmpGrupa.getWrapperField("prezImeOsoba"+i),true,false);
          createRenderer(ff,c);
       }
     } catch (SQLException e) {
        // On a cursor error the fixed columns stay and only the teaching-kind columns are missing.
        setMessage(e);
     }
  }

  private void initTempTable() {
    try {
      // Dropping first gives each new form a fresh table; the error when it does not exist yet is
      // ignored.
      DbStatement.executeUpdateAndRelease("DROP TABLE studUppredTmpGrupa");
    } catch (SQLException ex) {
      // the table may not exist yet
    }

    try {
      String upit = "CREATE TEMP TABLE studUppredTmpGrupa ("
             + "   JMBAG                  CHAR(10)"
             + " , sifVU                  INTEGER"
             + " , akGodina               SMALLINT"
             + " , nastGodina             SMALLINT"
             + " , sifSmjer               SMALLINT"
             + " , sifPred                INTEGER"
             + " , rbrIzvedba             SMALLINT"
             + " , rbrKompIzvPred         SMALLINT"
             + " , nacUpPred              CHAR(1)"
             + " , rbrElUstNastSlusa      SMALLINT"
             + " , sifStatUpPred          SMALLINT"
             + " , oslPolaganja           CHAR(1)"
             + " , rbrElUstNast           SMALLINT";
       // Fifteen column sets, each holding the teaching kind code, group, lecturer code and
       // lecturer's full name.
       for (int i = 1; i <= 15; i ++){
         upit += " , oznVrNast" + i + " CHAR(3) , oznGrupa" + i + " CHAR(20) , oznOsoba" + i + " CHAR(5) , prezImeOsoba" + i + " CHAR(60)";
       }
       // The key allows one row per student, course, component and study programme, so duplicates
       // from the INSERT fail.
       upit += " , PRIMARY KEY (JMBAG, sifPred, rbrKompIzvPred, sifSmjer)"
             + ") WITH NO LOG";
       DbStatement.executeUpdateAndRelease(upit);
    } catch (SQLException ex) {
      setMessage(ex);
    }
  }

  public void openVrNast() throws SQLException{
    dbcVrNast = new DbCursor();
    StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();

    // DISTINCT pairs ordered by rbrVrNast fix the left-to-right order of the teaching-kind
    // columns.
    String sel = "SELECT DISTINCT studGrupaZaNast.oznVrNast, vrNastVU.rbrVrNast"
               + " FROM " + studGrupaZaNast2Wrapper.getTableSelectName() + " studGrupaZaNast, vrNastVU"
               + " WHERE studGrupaZaNast.sifPred = " + toSifPred(UserPropertyManager.getUserProperty("statusNaOdslusanStudMDFrame.SIF_PRED"))
               + "  AND studGrupaZaNast.sifVU = vrNastVU.sifVU"
               + "  AND studGrupaZaNast.oznVrNast = vrNastVU.oznVrNast"
               + " ORDER BY vrNastVU.rbrVrNast";
    dbcVrNast.openAndRelease(sel, wfs);
  }

  private static int toSifPred(Object value) throws SQLException {
    // A missing property becomes an empty string, which fails parsing and surfaces as an
    // SQLException.
    String s = value == null ? "" : value.toString().trim();
    try {
      return Integer.parseInt(s);
    } catch (NumberFormatException e) {
      throw new SQLException("Neispravna \u0161ifra predmeta: " + s);
    }
  }

  protected void openMainCursor(Object[] intoObjects)throws SQLException{
     // Clears the previous result before each refill.
     DbStatement.executeUpdateAndRelease("DELETE FROM studUppredTmpGrupa");
     String tabList = "upisGodine, upGodSmjer, uppred, smjer, elUstNast";
     // Applications whose name starts with isvuzav read the ZaZav tables, unless
     // Globals.isDjelatnikCP is set, in which case only a console message is printed and the
     // default table list stays.
     if (ApplicationContext.getApplicationName().startsWith("isvuzav")) {
       if (!Globals.isDjelatnikCP)
      tabList = "upisGodineZaZav upisGodine, upGodSmjerZaZav upGodSmjer, upPredZaZav uppred , vSmjerVU smjer, elUstNast";
       else System.out.println("Pazi!!!!! U zavodskoj je FROM promijenjen na: upisGodineZaZav upisGodine, upGodSmjerZaZav upGodSmjer, upPredZaZav uppred , vSmjerVU smjer, elUstNast");
     }
     DbStatement.executeUpdateAndRelease("INSERT INTO studUppredTmpGrupa"
     + " ("
     + "   JMBAG, sifVU, akGodina, nastGodina"
     + " , sifSmjer , sifPred, rbrIzvedba, rbrKompIzvPred"
     + ", nacUpPred , rbrElUstNastSlusa, sifStatUpPred, oslPolaganja"
     + " , rbrElUstNast"
     + " )"
     + " SELECT upisGodine.JMBAG, upisGodine.sifVU, upisGodine.akGodina, upisGodine.nastGodina, upGodSmjer.sifSmjer, uppred.sifPred, uppred.rbrIzvedba, uppred.rbrKompIzvPred, uppred.nacUpPred, uppred.rbrElUstNastSlusa, uppred.sifStatUpPred, uppred.oslPolaganja, MOD ((upPred.rbrElUstNastSlusa + elUstNast.brojElAkGod - 1), elUstNast.brojElAkGod) + 1 FROM " + tabList
     + " WHERE upisGodine.sifUpGod = upGodSmjer.sifUpgod"
     + " AND upPred.sifUpGod = upGodSmjer.sifUpGod"
     + " AND upPred.sifVU = upGodSmjer.sifVU"
     + " AND upPred.sifSmjer = upGodSmjer.sifSmjer"
     + " AND uppred.rbrKompIzvPred = maxRbrKompIzvPred(upPred.sifPred, upPred.rbrIzvedba)"
     + " AND upPred.sifSmjer = smjer.sifSmjer"
     + " AND upPred.sifVU = smjer.sifVU"
     + " AND smjer.oznElUstNast = elUstNast.oznElUstNast "
     + studUppredTmpGrupa.getQBEManager().getPredefinedWherePart());

     // Uses the same cursor rows and the same 14-row cap as setDefaultFormFields, so set i lines
     // up with column i.
     for (int i = 1; i <= dbcVrNast.getRowCount() && i != 15 ; i++) {
        dbcVrNast.fetchAbsolute(i);
        // The teaching kind code goes into oznVrNast, and studGrupaZaNastRasp supplies the group
        // and lecturer code for each student and course.
        DbStatement.executeUpdateAndRelease("UPDATE studUppredTmpGrupa SET (oznVrNast" + i + ", oznGrupa" + i + ", oznOsoba" + i + ") = "
        + " (" + pOznVrNast.getQuotedFormatted() + ", studGrupaZaNastRasp"
        + " (studUppredTmpGrupa.JMBAG, studUppredTmpGrupa.sifPred, " + pOznVrNast.getQuotedFormatted() + " ))"
        );
        // Builds "Surname, Name" from vOsobaPub; a lecturer code with no match leaves the name
        // NULL.
        DbStatement.executeUpdateAndRelease("UPDATE studUppredTmpGrupa SET prezImeOsoba" + i + " = (SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba)"
        + " FROM vOsobaPub WHERE vosobaPub.oznOsoba = studUppredTmpGrupa.oznOsoba" + i + ")");
       }
       StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
     // These joins are inner joins, so table rows missing a student record, institution or status
     // are not shown.
     dbcursor.openAndRelease("SELECT studUppredTmpGrupa.* , vOrgJed.nazOrgJed , studVUOP.mbrStudStari , studOP.imeStud , studOP.prezStud , statUpPred.opisStatUpPred"
     + " FROM studUppredTmpGrupa, studOP, " + studVUOPWrapper.getTableSelectName() + " studVUOP, vOrgJed, statUpPred "
     + " WHERE studUppredTmpGrupa.JMBAG = studOP.JMBAG"
     + " AND studUppredTmpGrupa.sifVU = vOrgJed.sifOrgJed"
     + " AND studOP.JMBAG = studVUOP.JMBAG"
     + " AND studUppredTmpGrupa.sifVU = studVUOP.sifVU"
     + " AND studUppredTmpGrupa.sifStatUpPred = statUpPred.sifStatUpPred"
     + " ORDER BY studOP.prezStud, studOP.imeStud"
     , inputWrapperFields);
  }

   /**
    * Fills the palette read by setDefaultFormFields; it must run before that method.
    */
   public void napuniBoje() {
    boja[0] = "B7C9D3";
    boja[1] = "A9C0CD";
    boja[2] = "9BB7C7";
    boja[3] = "8DAEC1";
    boja[4] = "7FA5BB";
    boja[5] = "6A98B2";
    boja[6] = "C9D4D9";
    boja[7] = "BDCBD1";
    boja[8] = "B1C1C9";
    boja[9] = "B1C1C9";
    boja[10] = "99AFB9";
    boja[11] = "8DA6B1";
    boja[12] = "819CA9";
    boja[13] = "7593A1";
    boja[14] = "B6CEC9";
  }


  /**
   * Unselected cells of the column get colour c, so all three columns of one teaching kind share a
   * background.
   */
  private void createRenderer(FormField ff, Color c) {
       GridCellRenderer gcr = new GridCellRenderer(ff);
       gcr.setBackgroundUnselected(c);
       renderersForColumns.put(ff, gcr);
  }
  /**
   * Coloured teaching-kind columns get their own renderer, and every other column falls back to
   * the grid's default renderer.
   */
  protected TableCellRenderer getCellRenderer(FormField ff) {
         GridCellRenderer gcr = (GridCellRenderer)renderersForColumns.get(ff);
         if (gcr != null) {
           return gcr;
         }
         return super.getCellRenderer(ff);
  }
}
