/*
 * Shows a grid of students' exam registrations, loaded from a per-session temp table rather than
 * read straight from the base tables. The constructor sets up the wrapper and loads the subject's
 * teaching types from the SIF_PRED user property. It then fills the colour table, builds the form
 * fields and creates the temp table. Each main-cursor open clears the temp table and refills it
 * with an insert-select. Per-type updates then add group and teacher data, and the superclass
 * reads the grid from that table. Each per-type column gets a coloured renderer kept in a map that
 * getCellRenderer consults.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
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

import isvu.db.wrapper.ispit.StudPrijavIzvWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.table.TableCellRenderer;

public class StudPrijavIzvListaForm extends GridForm {

  /**
   * Registered with setWrapper and redirected to the temp table, so every grid read goes through
   * studPrijavIzvTemp.
   */
  protected StudPrijavIzvWrapper studPrijavIzv;
  protected java.awt.Color dbg;
  /**
   * Holds distinct teaching types for the subject, ordered by rbrVrNast. Rows are read by absolute
   * position both when columns are built and when the temp table is filled, so row i always maps
   * to column suffix i.
   */
  protected DbCursor dbcVrNast;

  /**
   * Keys are form fields, values their GridCellRenderer; written only by createRenderer and read
   * by getCellRenderer.
   */
  private Map renderersForColumns = new HashMap(30); 

  // boje za najvise 15 vrsta nastave
  String[] boja = new String[15];
  CharField pOznVrNast = new CharField();
  SmallintField pRbrVrNast = new SmallintField();
  /**
   * Binding order matches the select list in openVrNast: first the type code, then its ordinal.
   */
  WrapperField[] wfs = new WrapperField[]{pOznVrNast, pRbrVrNast};

  public StudPrijavIzvListaForm(FormFrame frame) throws SQLException {

    super(frame);

    // Must come first because setDefaultFormFields refers to fields of studPrijavIzv.
    setDefaultWrapper();

    // Must precede setDefaultFormFields, which walks dbcVrNast to add the per-type columns.
    openVrNast();

    // Fills boja before the columns are built, since each per-type column takes its colour from
    // boja[i-1].
    napuniBoje();

    setDefaultFormFields();
    addToForm();

    // openMainCursor deletes from and inserts into studPrijavIzvTemp, so the table must exist
    // before the first grid load.
    initTempTable();
  }

  public void setDefaultWrapper() {

    setWrapper(studPrijavIzv = new StudPrijavIzvWrapper());
    // Grid reads come from the temp table that openMainCursor fills, not from the registration
    // table itself.
    studPrijavIzv.setTableSelectName("studPrijavIzvTemp");

    // Rows sort by subject name, then surname, then first name.
    studPrijavIzv.setOrderBy(new WrapperField[] {studPrijavIzv.ispit.rok.pred.nazPred,
    studPrijavIzv.ispit.studVU.stud.prezStud, studPrijavIzv.ispit.studVU.stud.imeStud});

    // Besides the wrapper itself, related values are fetched through its ispit reference:
    // institution, student, term and attempt data.
    setFetchFields(new Object[] {studPrijavIzv,
    studPrijavIzv.ispit.sifVU,
    studPrijavIzv.ispit.studVU.orgJed.nazOrgJed,
    studPrijavIzv.ispit.studVU.mbrStudStari,
    studPrijavIzv.ispit.studVU.stud.imeStud, 
    studPrijavIzv.ispit.studVU.stud.prezStud,
    studPrijavIzv.ispit.studVU.datIspis,
    studPrijavIzv.ispit.rok.oznZakljuc,
    studPrijavIzv.ispit.rok.pred.nazPred,
    studPrijavIzv.ispit.oznVrstaRok,
    studPrijavIzv.ispit.rbrIzlaz}
    );
  }   

  public void setDefaultFormFields() {

    FormField ff;

    // sifVU

    ff = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);

    addFormField(ff,studPrijavIzv.ispit.sifVU, false, false); 

    ff = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 14, this);

    addFormField(ff,studPrijavIzv.ispit.studVU.orgJed.nazOrgJed, false, false); 

    // JMBAG

    ff = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);

    addFormField(ff,studPrijavIzv.JMBAG);

    // *** PODATCI SA VISOKOG UCILISTA 
    // mbrStudStari

    ff = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);

    addFormField(ff,studPrijavIzv.ispit.studVU.mbrStudStari, false, false);

    // imeStud

    ff = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);   

    addFormField(ff,studPrijavIzv.ispit.studVU.stud.imeStud);

    // prezStud

    ff = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this);   

    addFormField(ff,studPrijavIzv.ispit.studVU.stud.prezStud);

    // datIspis

    ff = new TextFormField("F.datIspis", "Datum ispisa studenta s VU", "", 25, this);  

    addFormField(ff,studPrijavIzv.ispit.studVU.datIspis, false, false); 

    // Reports use this shorter label instead of the long field title.
    ff.setUserDefinedReportLongName("Datum ispisa s VU");

    // *** PODATCI O PREDMETU NA KOJI SE STUDENT PRIJAVLJUJE
    // sifPred

    ff = new TextFormField("F.sifPred", "Predmet", "", 4, this);

    addFormField(ff,studPrijavIzv.sifPred); 

    // nazPred

    ff = new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this); 

    addFormField(ff,studPrijavIzv.ispit.rok.pred.nazPred); 

    // datumRok

    ff = new TextFormField("F.datumRok", "Datum roka", "", 7, this); 

    addFormField(ff,studPrijavIzv.datumRok, false, false); 

    // oznVrstaRok

    ff = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this); 

    addFormField(ff,studPrijavIzv.ispit.oznVrstaRok, false, false); 

    // rokOznZakljuc

    String[] values ={"N", "D"};
    String[] displayValues={"Ne","Da"};

    FormField cff;

    // Version 2 shows an icon beside each choice; the icons line up with values, so N gets the
    // first icon and D the second. The text GUI uses width 2 and no icons.
    if(GUIApplicationContext.getGuiVersion() == 2) { // Graphical GUI
      Icon[] images = {GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png"), GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png")};
      cff = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan",
                                                         "", 3,
                                                         values, displayValues, images,
                                                         "N", 
                                                         false,
                                                         false,
                                                         this);
  
    }
    else { // Text GUI
      cff = ComboBoxFormFieldFactory.createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan",
                                                         "", 2,
                                                         values, displayValues,
                                                         "N", false, this);
    }
    addFormField(cff,studPrijavIzv.ispit.rok.oznZakljuc, false, false); 

    // rbrIzlaz

    ff = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this); 

    addFormField(ff,studPrijavIzv.ispit.rbrIzlaz, true, false); 

    // oznVrOslob    

    String[] values1 ={"P", "U"};
    String[] displayValues1={"Pismenog","Usmenog"};

    FormField oznVrOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznVrOslob", "Oslobođen od",
                                                            "", 2,
                                                            values1, displayValues1,
                                                            "P", false, this);

    addFormField(oznVrOslobFF, studPrijavIzv.oznVrOslob, true, false);

    // kratOcjenaOslob

    ff = new TextFormField("F.kratOcjenaOslob", "Oslobođen s ocjenom", "", 5, this); 

    addFormField(ff, studPrijavIzv.kratOcjenaOslob, false, false);

    // ispitPredPovj

    String[] values2 ={"P", "Ž", "R"};
    String[] displayValues2={"pravilo", "žalba", "rješenje"};

    cff = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispitPredPovj", "Razlog ispita pred povj.",
                                                            "", 5,
                                                            values2, displayValues2,
                                                            "", false,this);

    addFormField(cff, studPrijavIzv.ispitPredPovj, false, false);

    // zadnjaAkGodSlusa

    ff = new TextFormField("F.zadnjaAkGodSlusa", "Zadnja ak.god. sluša.", "", 7, this); 

    addFormField(ff, studPrijavIzv.zadnjaAkGodSlusa, false, false);

    // centarVUIRazStudij

    ff = new TextFormField("F.centarVUIRazStudij", "Centar VU(način izvedbe)", "", 10, this); 

    addFormField(ff, studPrijavIzv.centriVUInacinIzvedbe);

    // smjeroviZadnjaAkGodSlusa

    ff = new TextFormField("F.smjeroviZadnjaAkGodSlusa", "El.strukt.studija (izborna grupa)", "", 10, this); 

    addFormField(ff, studPrijavIzv.smjeroviZadnjaAkGodSlusa, false, false);


    // !!! Dodjeljivanje boja formFieldima za vrNastVU i grupe, izvodaca za te vr.nat !!!

    dbg = oznVrOslobFF.getFormComponent().getBackground(); // default background color

    try {
      // For each teaching-type row, three columns are added whose suffix i matches both the
      // wrapper field names and the temp table columns. All three share the colour boja[i-1]. For
      // example, the second row adds F.oznGrupa2, F.oznOsoba2 and F.prezImeOsoba2, each labelled
      // with that row's type code.
      for(int i = 1; i <= dbcVrNast.getRowCount() && i != 15; i++) {             
        // Positions the cursor and loads pOznVrNast through wfs, so getFormatted below returns
        // this row's code.
        dbcVrNast.fetchAbsolute(i);
        Color boj = CalendarDisplayAttributes.getColorFromString(boja[i-1]);

        // oznGrupa

        ff = new TextFormField("F.oznGrupa" + i, pOznVrNast.getFormatted() + "-Grupa", "", 6, this); 
        addFormField(ff,studPrijavIzv.getWrapperField("oznGrupa" + i), true, false);
        createRenderer(ff, boj);	

        // oznOsoba

        ff = new TextFormField("F.oznOsoba" + i, pOznVrNast.getFormatted() + "-Izvođač ", "", 5, this); 
        addFormField(ff,studPrijavIzv.getWrapperField("oznOsoba" + i), true, false);
        createRenderer(ff, boj);

        // prezImeOsoba

        ff = new TextFormField("F.prezImeOsoba" + i, pOznVrNast.getFormatted() + "-Prezime,ime izvođača", "", 25, this); 
        addFormField(ff,studPrijavIzv.getWrapperField("prezImeOsoba" + i), true, false);
        createRenderer(ff, boj);
      }
    } catch(SQLException ex) {
      // A database error is only shown; any columns already added stay on the form.
      setMessage(ex);
    }
  }

  private void initTempTable() {

    try {
      // Removes an earlier copy so CREATE does not fail. The error is ignored because the table is
      // normally absent on first use.
      DbStatement.executeUpdateAndRelease("DROP TABLE studPrijavIzvTemp");
    } catch(SQLException ignore) {}

    try {
      StringBuilder sql = new StringBuilder();

      // The layout matches the columns that openMainCursor inserts and updates, by name.
      sql.append("CREATE TEMP TABLE studPrijavIzvTemp (");
      sql.append("  JMBAG                  CHAR(10)");
      sql.append(", sifPred                INTEGER");
      sql.append(", datumRok               DATE");
      sql.append(", oznVrOslob             CHAR(1)");
      sql.append(", kratOcjenaOslob        CHAR(5)");
      sql.append(", ispitPredPovj          CHAR(1)");
      sql.append(", zadnjaAkGodSlusa       SMALLINT");
      sql.append(", smjeroviZadnjaAkGodSlusa VARCHAR(200)");

      // Always creates 15 sets of four columns, however many types the subject has. For example,
      // i=3 adds oznVrNast3, oznGrupa3, oznOsoba3 and prezImeOsoba3.
      for (int i = 1; i <= 15; i++) { 
        sql.append(", oznVrNast").append(i).append(" CHAR(3)");
        sql.append(", oznGrupa").append(i).append(" CHAR(20)");
        sql.append(", oznOsoba").append(i).append(" CHAR(5)");
        sql.append(", prezImeOsoba").append(i).append(" CHAR(60)");
      } 
      sql.append(") WITH NO LOG");

      DbStatement.executeUpdateAndRelease(sql.toString());
    } catch(SQLException ex) {
      setMessage(ex);
    }
  }

  public void openVrNast() throws SQLException {

    dbcVrNast = new DbCursor();

    StudGrupaZaNast2Wrapper sgzn3 = new StudGrupaZaNast2Wrapper();

    // A missing property becomes the text "null", which fails to parse and is reported below as an
    // invalid subject code.
    String sifPredProperty = String.valueOf(UserPropertyManager.getUserProperty("SIF_PRED")).trim();
    int sifPred;
    try {
      // Only a parsed int is concatenated into the query text.
      sifPred = Integer.parseInt(sifPredProperty);
    } catch(NumberFormatException ex) {
      throw new SQLException("Neispravna šifra predmeta: " + sifPredProperty);
    }

    // Gives distinct type codes used by the subject's groups, joined to vrNastVU on both sifVU and
    // code. Ordering by rbrVrNast keeps each type on the same column suffix.
    String sel = "SELECT DISTINCT studGrupaZaNast.oznVrNast, vrNastVU.rbrVrNast"
                + " FROM " + sgzn3.getTableSelectName() + " studGrupaZaNast, vrNastVU"
                +" WHERE studGrupaZaNast.sifPred = " + sifPred + " " 
                +" AND studGrupaZaNast.sifVU = vrNastVU.sifVU " 
                +" AND studGrupaZaNast.oznVrNast = vrNastVU.oznVrNast"
                +" ORDER BY vrNastVU.rbrVrNast";
    // Opens the cursor with the bindings in wfs, so each fetched row fills pOznVrNast and
    // pRbrVrNast.
    dbcVrNast.openAndRelease(sel, wfs);
  }

  protected void openMainCursor(Object[] keyValues) throws SQLException {

    // Clears the rows of the previous load; the table is per session, so only this form's data is
    // removed.
    DbStatement.executeUpdateAndRelease("DELETE FROM studPrijavIzvTemp");


    // Inserts one row per exam matching the query criteria. The oslobođenje, committee, last-year
    // and study-line columns come from database functions evaluated per row. The per-type columns
    // stay null until the updates below.
    StringBuilder sql = new StringBuilder("INSERT INTO studPrijavIzvTemp (");
    sql.append("   JMBAG , sifPred , datumRok , oznVrOslob , kratOcjenaOslob , ispitPredPovj , zadnjaAkGodSlusa , smjeroviZadnjaAkGodSlusa)");
    sql.append(" SELECT ispit.JMBAG, ispit.sifPred, ispit.datumRok, getOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok),");
    sql.append(" vratiLokalnuOcjenu(getOcjenaOslobDioIspit(ispit.sifPred, ispit.JMBAG, ispit.datumRok), ispit.sifVU),");
    sql.append(" razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok), getZadnjaAkGodSlusa(ispit.JMBAG, ispit.sifPred,");
    sql.append("ispit.datumRok), smjeroviOdslusZadnjaAkGodSlusa((SELECT pred.sifVU FROM pred WHERE sifPred = ispit.sifPred), ispit.JMBAG,");
    sql.append("ispit.sifPred, ispit.datumRok)"); 
    sql.append(" FROM ").append(studPrijavIzv.ispit.getTableSelectName()).append(" ispit");
    // Applies the predefined where part from the wrapper's QBE manager.
    sql.append(" WHERE ").append(studPrijavIzv.getQBEManager().getPredefinedWherePart());

    DbStatement.executeUpdateAndRelease(sql.toString());    

    for(int i = 1; i <= dbcVrNast.getRowCount() && i != 15; i++) {         // za svaki oznVrNast (indeks pocinje od 1)
      dbcVrNast.fetchAbsolute(i);              // idemo po svim oznVrNast za pred redom

      // Fills three columns from one row value: the quoted type code, plus the result of
      // studGrupaZaNastRasp for that student, subject and type. That result must supply two
      // values, for group and person.
      DbStatement.executeUpdateAndRelease("UPDATE studPrijavIzvTemp SET (oznVrNast" + i + ", oznGrupa" + i + ", oznOsoba" + i + ") "
      + "=  (" + pOznVrNast.getQuotedFormatted() + ", studGrupaZaNastRasp (studPrijavIzvTemp.JMBAG, studPrijavIzvTemp.sifPred, " + pOznVrNast.getQuotedFormatted() + " ))");

      // This correlated lookup reads oznOsoba i written by the update just above, so it must run
      // after it. It yields "Surname, Name", or null when no person matches.
      DbStatement.executeUpdateAndRelease("UPDATE studPrijavIzvTemp SET prezImeOsoba" + i + " = "
      + "(SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) FROM vOsobaPub "
      + "WHERE vosobaPub.oznOsoba = studPrijavIzvTemp.oznOsoba" + i + ")");

    }

    // Must come last: the superclass fills the grid through the wrapper, whose select name is the
    // temp table just prepared.
    super.openMainCursor(keyValues);      
    // pozvati na kraju, puni grid iz studPrijavIzvTemp
  }

  public void napuniBoje()
  {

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

  private void createRenderer(FormField ff, Color c) {
    // The cell background applies only to unselected cells, so selected rows keep the grid's
    // selection look.
    GridCellRenderer gcr = new GridCellRenderer(ff);
    gcr.setBackgroundUnselected(c);
    renderersForColumns.put(ff, gcr);
  }

  protected TableCellRenderer getCellRenderer(FormField ff) {
    // Only per-type columns have an entry; every other field gets the superclass renderer.
    GridCellRenderer gcr = (GridCellRenderer)renderersForColumns.get(ff);
    if(gcr != null)
      return gcr; 
    return super.getCellRenderer(ff);
  }
}
