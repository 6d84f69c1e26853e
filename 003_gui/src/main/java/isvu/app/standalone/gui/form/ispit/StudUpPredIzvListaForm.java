/*
 * Shows, for the subject held in the SIF_PRED user property, one grid row per student, with
 * columns for group, instructor code and instructor name per teaching type. The constructor steps
 * must run in order. The teaching-type cursor opened by openVrNast decides how many group columns
 * setDefaultFormFields builds and which numbered temp columns the fill methods update. The temp
 * table must exist before any open. The special-row renderers must be made after every field is
 * added. Each open rebuilds studUpPredIzvTemp, through napuniUpPredIzv or napuniOdslPredIzv, and
 * then lets GridForm read that table. Rows whose imaPreduvjet is below 1 are drawn in blue.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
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
import isvu.db.wrapper.basic.StudOdslPredWrapper;
import isvu.db.wrapper.ispit.StudUpPredIzvWrapper;
import isvu.db.wrapper.ispit.StudUpPredWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/**
 * Keeps one DbCursor of teaching types for the form's whole life. Field building and both fill
 * methods take position i in that cursor as the numeric suffix of the temp columns, so all three
 * agree on column i.
 */
public class StudUpPredIzvListaForm extends GridForm {

  protected StudUpPredIzvWrapper studUpPredIzv;
  protected Color dbg;
  /**
   * Holds the rows of openVrNast, ordered by rbrVrNast. It is opened once in the constructor and
   * read again on every reload with fetchAbsolute.
   */
  protected DbCursor dbcVrNast;
  /**
   * Maps each group column's FormField to a GridCellRenderer with that teaching type's background
   * colour.
   */
  private Map renderersForColumns = new HashMap(30);
  /**
   * Maps every FormField to a blue-foreground renderer, used for whole rows that getCellRenderer
   * singles out.
   */
  private Map renderersForSpecialRow = new HashMap(40);
  
  /**
   * Colour strings, one per teaching-type position. Entry index-1 colours the columns of cursor
   * row index.
   */
  String boja[] = new String[15];
  
  CharField pOznVrNast = new CharField();
  SmallintField pRbrVrNast = new SmallintField();
  
  /**
   * Receives the two columns of the openVrNast query in SELECT order, so each fetchAbsolute on
   * dbcVrNast loads pOznVrNast and pRbrVrNast.
   */
  WrapperField[] wfs = {pOznVrNast,pRbrVrNast};
  
public StudUpPredIzvListaForm(FormFrame frame) throws SQLException {
  super(frame);
  setDefaultWrapper();
  openVrNast();
  napuniBoje();
  setDefaultFormFields();
  addToForm();
  initTempTable();
  createRenderersForSpecialRow();
}

public void setDefaultWrapper() {
  setWrapper(studUpPredIzv = new StudUpPredIzvWrapper());
  // The grid reads from the temp table that openMainCursor fills, not from a base table.
  studUpPredIzv.setTableSelectName("studUpPredIzvTemp");
  studUpPredIzv.setOrderBy(new WrapperField[]{studUpPredIzv.JMBAG});
  // Besides the wrapper's own columns, it fetches joined student number, name, surname and status
  // description for display.
  setFetchFields(new Object[]{
    studUpPredIzv,
    studUpPredIzv.studVU.mbrStudStari,
    studUpPredIzv.studVU.stud.imeStud,
    studUpPredIzv.studVU.stud.prezStud,
    studUpPredIzv.statUpPred.opisStatUpPred
    });
}

public void setDefaultFormFields() {
  FormField sifVUFF = new TextFormField(
"F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
  addFormField(sifVUFF, studUpPredIzv.sifVU, false, true);

  FormField sifPredFF = new TextFormField(
"F.sifPred", "Predmet", "", 4, this);
  addFormField(sifPredFF, studUpPredIzv.sifPred, false, true);

  FormField JMBAGFF = new TextFormField(
    "F.JMBAG", "JMBAG", "", 7, this);
  addFormField(JMBAGFF, studUpPredIzv.JMBAG);

  FormField mbrStudStariFF = new TextFormField(
    "F.mbrStudStari", "Lokalni mbr.", 
    "", 10, this);
  addFormField(mbrStudStariFF, studUpPredIzv.studVU.mbrStudStari, false, false);

  FormField imeStudFF = new TextFormField(
    "F.imeStud", "Ime studenta", "", 12, this);
  addFormField(imeStudFF, studUpPredIzv.studVU.stud.imeStud);

  FormField prezStudFF = new TextFormField(
    "F.prezStud", 
    "Prezime studenta", "", 17, this);
  addFormField(prezStudFF, studUpPredIzv.studVU.stud.prezStud);

  FormField sifStatUpPredFF = new TextFormField(
    "F.sifStatUpPred", 
    "Status predmeta", 
    "", 4, this);
  addFormField(sifStatUpPredFF, studUpPredIzv.sifStatUpPred);

  FormField opisStatUpPredFF = new TextFormField(
    "F.opisStatUpPred", 
    "Opis statusa", 
    "", 20, this);
  addFormField(opisStatUpPredFF, studUpPredIzv.statUpPred.opisStatUpPred);

  // Shared by the two yes/no combos: stored "1" shows "Da" and "0" shows "Ne", with "0" as the
  // default.
  String values2[] = {"1","0"};
  String displayValues2[] = {"Da","Ne"};
  ComboBoxFormField imaPreduvjetFF = 
    ComboBoxFormFieldFactory.createComboBoxFormField(
      "F.imaPreduvjet", 
      "Ispunjen preduvjet za polaganje", 
      "", 2, values2, displayValues2, "0", false, this);
  addFormField(imaPreduvjetFF, studUpPredIzv.imaPreduvjet, true, false);
  
  FormField centriVUInacinIzvedbeFF = new TextFormField(
    "F.centriVUInacinIzvedbe", 
    "Centar VU(na\u010din izvedbe)", 
    "", 10, this);
  addFormField(centriVUInacinIzvedbeFF, 
    studUpPredIzv.centriVUInacinIzvedbe);

  ComboBoxFormField naAktivnomStudijuFF = 
    ComboBoxFormFieldFactory.createComboBoxFormField(
      "F.naAktivnomStudiju", 
      "Predmet na aktivnom studiju studenta", 
      "", 2, values2, displayValues2, "0", false, this);
  addFormField(naAktivnomStudijuFF, studUpPredIzv.naAktivnomStudiju, true, 
    false);
 
  String values1[] = {"P","U"};
  String displayValues1[] = {"Pismenog","Usmenog"};
  FormField oznVrOslobFF = 
    ComboBoxFormFieldFactory.createComboBoxFormField(
      "F.oznVrOslob", 
      "Oslobo\u0111en od", 
      "", 2, values1, displayValues1, "P", false, this);
  addFormField(oznVrOslobFF, studUpPredIzv.oznVrOslob, true, false);
 
  FormField kratOcjenaOslobFF = new TextFormField(
    "F.kratOcjenaOslob", 
    "Oslobo\u0111en s ocjenom", 
    "", 5, this);
  addFormField(kratOcjenaOslobFF, studUpPredIzv.kratOcjenaOslob, false, false);

  FormField zadnjaAkGodSlusaFF = new TextFormField(
    "F.zadnjaAkGodSlusa", 
    "Zadnja ak.god. slu\u0161a.", 
    "", 7, this);
  addFormField(zadnjaAkGodSlusaFF, studUpPredIzv.zadnjaAkGodSlusa, 
    false, false);

  FormField smjeroviZadnjaAkGodSlusaFF = new TextFormField(
    "F.smjeroviZadnjaAkGodSlusa", 
    "El.strukt.studija (izborna grupa)", 
    "", 10, this);
  addFormField(smjeroviZadnjaAkGodSlusaFF, 
    studUpPredIzv.smjeroviZadnjaAkGodSlusa, false, false);
  
  dbg = oznVrOslobFF.getFormComponent().getBackground();
  int index;
  try {
    // Makes one column triple per teaching type, at most 14, since index 15 ends the loop. With
    // three types, for example, oznGrupa1..3, oznOsoba1..3 and prezImeOsoba1..3 are added, each
    // labelled with that type's code.
    for (index = 1; index <= dbcVrNast.getRowCount() && index != 15;index++) {
      dbcVrNast.fetchAbsolute(index);
      Color c = CalendarDisplayAttributes.getColorFromString(boja[index-1]);
    
      FormField oznGrupaFF = new TextFormField(
        "F.oznGrupa"+index, 
        pOznVrNast.getFormatted() + "-Grupa", 
        "", 6, this);
      // The field name is built at run time, so the wrapper must have a field for every suffix the
      // loop can reach.
      addFormField(oznGrupaFF, studUpPredIzv.getWrapperField("oznGrupa"+index), true, false);
      createRenderer(oznGrupaFF, c);
      

      FormField oznOsobaFF = new TextFormField(
        "F.oznOsoba"+index, 
        pOznVrNast.getFormatted() + "-Izvo\u0111a\u010d ", 
        "", 5, this);
        addFormField(oznOsobaFF, studUpPredIzv.getWrapperField("oznOsoba"+index), 
          true, false);
      createRenderer(oznOsobaFF, c);
    
      FormField prezImeOsobaFF = new TextFormField(
        "F.prezImeOsoba"+index, 
        pOznVrNast.getFormatted() + "-Prezime,ime izvo\u0111a\u010da",
        "", 25, this);
        addFormField(prezImeOsobaFF, 
          studUpPredIzv.getWrapperField("prezImeOsoba"+index), true, false);
      createRenderer(prezImeOsobaFF, c);
    }
  } catch (SQLException e) {
    // A cursor failure is shown on the form. Columns added before it stay in place and the
    // constructor goes on.
    setMessage(e);
  }
    
}

private void initTempTable() {
  try {
    // Errors from the drop are ignored, so a missing table does not stop creation.
    DbStatement.executeUpdateAndRelease(
      "DROP TABLE IF EXISTS studUpPredIzvTemp");
  } catch (SQLException e) { 
  }
  try {
    String str = 
"CREATE TEMP TABLE studUpPredIzvTemp ("+
"  JMBAG                  CHAR(10), sifVU                  INTEGER, sifPred                INTEGER"+
", sifStatUpPred          SMALLINT, imaPreduvjet           SMALLINT"+
", centriVUInacinIzvedbe  VARCHAR(200), naAktivnomStudiju      SMALLINT"+
", oznVrOslob             CHAR(1), kratOcjenaOslob        CHAR(5)"+
", zadnjaAkGodSlusa       SMALLINT, smjeroviZadnjaAkGodSlusa VARCHAR(200)";

    // Always creates 15 sets of teaching-type columns, whatever the number of types for the
    // subject.
    for (int index=1; index <=15; index++) {
      str = str + 
      ", oznVrNast"+index+   " CHAR(3)"+
      ", oznGrupa"+index +   " CHAR(20)"+
      ", oznOsoba"+index +   " CHAR(5)"+
      ", prezImeOsoba"+index+" CHAR(60)";
    }
    str = str +") WITH NO LOG";
    DbStatement.executeUpdateAndRelease(str);
  } catch (SQLException e) {
    setMessage(e);
  }
}

//Izabrati sve oznVrNast iz wrappera  StudGrupaZaNast2Wrapper
public void openVrNast() throws SQLException {
  dbcVrNast = new DbCursor();
  StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper =
    new StudGrupaZaNast2Wrapper();
  
  // The subject code from SIF_PRED is concatenated straight into the SQL. DISTINCT with the join
  // gives each teaching type once, ordered by rbrVrNast.
  String sel = 
"SELECT DISTINCT studGrupaZaNast.oznVrNast, vrNastVU.rbrVrNast "+
"FROM "+ studGrupaZaNast2Wrapper.getTableSelectName() + " studGrupaZaNast, vrNastVU "+
"WHERE studGrupaZaNast.sifPred = "+ UserPropertyManager.getUserProperty(
  "SIF_PRED")+
"  AND studGrupaZaNast.sifVU = vrNastVU.sifVU  AND studGrupaZaNast.oznVrNast = vrNastVU.oznVrNast "+
"ORDER BY vrNastVU.rbrVrNast";
  dbcVrNast.openAndRelease(sel, wfs);
}

//u tablicu upisati kratice vrsta nastave
@Override
protected void openMainCursor(Object[] intoObjects) throws SQLException {

  // Both conditions must hold for enrolled subjects (napuniUpPredIzv) to be loaded: an application
  // name starting with "isvuzav" and a parent form named "zabranaIzlPredLista". Otherwise attended
  // subjects are loaded.
  boolean sviUpisaniPredmeti = false;
  if (
    ApplicationContext.getApplicationName().startsWith("isvuzav") && 
    getParentForm().getName().equals("zabranaIzlPredLista")
  )
    sviUpisaniPredmeti = true;

  // Saved because napuniUpPredIzv replaces the QBE filter with a constant condition. The finally
  // block puts it back, so the next open filters the source table with the user's original
  // condition again.
  String predefinedWherePart =
    studUpPredIzv.getQBEManager().getPredefinedWherePart();
  try {
  // Both fill methods recreate pomTempstudUpPredIzvTemp with SELECT ... INTO TEMP, so any leftover
  // copy has to go first.
  DbStatement.executeUpdateAndRelease("DROP TABLE IF EXISTS pomTempstudUpPredIzvTemp");
  // Clears the previous load. Without this, rows from earlier opens would pile up.
  DbStatement.executeUpdateAndRelease("DELETE FROM studUpPredIzvTemp");
  if (sviUpisaniPredmeti)
    napuniUpPredIzv();
  else
    napuniOdslPredIzv();
  // GridForm then queries studUpPredIzvTemp with whatever predefined where part the fill method
  // left.
  super.openMainCursor(intoObjects);
  } finally {
    studUpPredIzv.getQBEManager().setPredefinedWherePart(predefinedWherePart);
  }
}

//dohvati up pred
protected void napuniUpPredIzv() throws SQLException {
  StudUpPredWrapper studUpPredWrapper = new StudUpPredWrapper();
  // The user's QBE condition filters the enrolled-subject rows. The alias studUpPredIzv lets that
  // condition name columns as the form's wrapper does.
  DbStatement.executeUpdateAndRelease(" "+

"SELECT studUpPredIzv.JMBAG, studUpPredIzv.sifVU, studUpPredIzv.sifPred, "+
"studUpPredIzv.rbrIzvedba, studUpPredIzv.rbrKompIzvPred, "+
"studUpPredIzv.sifStatUpPred, studUpPredIzv.akGodina, studUpPredIzv.rbrElUAkGod "+
"FROM "+studUpPredWrapper.getTableSelectName()+" studUpPredIzv " +
"WHERE "+studUpPredIzv.getQBEManager().getPredefinedWherePart()+
" INTO TEMP pomTempstudUpPredIzvTemp WITH NO LOG"
);

// ako postoje razlicite izvedbe za isti upisani predmet, lista ostaje prazna
  SmallintField p_rbrIzvedba = new SmallintField();
  // These hold the single offering key used in the per-type updates. They are filled only when
  // exactly one distinct key exists.
  SmallintField p_rbrKompIzvPred = new SmallintField();
  SmallintField p_akGodina = new SmallintField();
  SmallintField p_rbrElUAkGod = new SmallintField();
  DbCursor dbc = new DbCursor();
  
  dbc.openAndRelease("SELECT DISTINCT rbrIzvedba, rbrKompIzvPred"+
    ", akGodina, rbrElUAkGod FROM pomTempstudUpPredIzvTemp ",
    new WrapperField[] {p_rbrIzvedba, p_rbrKompIzvPred, p_akGodina, p_rbrElUAkGod});
  // Two or more distinct keys set the filter to the always-false "1!=1", so the grid shows no rows
  // while the temp table still holds them. With no key, the fields stay unfetched, but the temp
  // table is then empty and the updates change nothing.
  if (dbc.getRowCount() > 1) 
     studUpPredIzv.getQBEManager().setPredefinedWherePart("1!=1");
  else {
     if (dbc.getRowCount() == 1)
       dbc.fetchAbsolute(1);
     // "1=1" drops the user's filter for the temp-table query, because the rows were already
     // filtered when copied.
     studUpPredIzv.getQBEManager().setPredefinedWherePart("1=1");
  }

  // Derived columns come from database functions called per row. The semester-based call uses a
  // date built from each row's akGodina.
  DbStatement.executeUpdateAndRelease(
"INSERT INTO studUpPredIzvTemp ( "+
  "  JMBAG "+
", sifVU "+
", sifPred "+
", sifStatUpPred "+
", centriVUInacinIzvedbe "+
", naAktivnomStudiju "+
", zadnjaAkGodSlusa "+
", smjeroviZadnjaAkGodSlusa)"+
" SELECT t.JMBAG, t.sifVU, t.sifPred, t.sifStatUpPred,"+
" centriVUINacinIzvedbeUpPred"+
" (t.JMBAG, t.sifVU, t.akGodina, t.sifPred, 2), upPredNaAktivnomStudiju"+
" (t.JMBAG, t.sifVU, t.akGodina,t.sifPred,t.rbrIzvedba,t.rbrKompIzvPred),"+
" getZadnjaAkGodSlusa (t.JMBAG, t.sifPred, '1.1.3000'),"+
" smjeroviOdslusZadnjaAkGodSlusa(t.sifVU, t.JMBAG, t.sifPred,"+
" MDY(10,1,t.akGodina)) FROM pomTempstudUpPredIzvTemp t"
  );
  // Same cap of 14 types and same suffix mapping as the field loop, so each update fills the
  // columns the grid shows.
  for (int i=1; i <= dbcVrNast.getRowCount() && i != 15;i++) {
    dbcVrNast.fetchAbsolute(i);
    // One statement per type sets the type code and fills the group and instructor columns from a
    // function called with the student, the subject and the fetched offering key. Those key values
    // are written into the SQL text.
    DbStatement.executeUpdateAndRelease("UPDATE studUpPredIzvTemp SET"+
    " (oznVrNast"+i+", oznGrupa"+i+", oznOsoba"+i+") = "+
    " ("+pOznVrNast.getQuotedFormatted()+ ", studGrupaZaNastZaKIPAkGodina"+
    " (studUpPredIzvTemp.JMBAG, studUpPredIzvTemp.sifPred, "+
        p_rbrIzvedba.getValue() + ", "+p_rbrKompIzvPred.getValue()+
         ", "+p_akGodina.getValue()+ ", "+
         p_rbrElUAkGod.getValue()+", "+ pOznVrNast.getQuotedFormatted()+" ))");
    // The instructor name is built as trimmed surname, a comma and a space, then trimmed first
    // name. For example, 'X ' and 'Y' give 'X, Y'. When no vOsobaPub row matches, the subquery
    // leaves the column NULL.
    DbStatement.executeUpdateAndRelease("UPDATE studUpPredIzvTemp SET prezImeOsoba"+i+
       " = (SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) FROM vOsobaPub"+
          " WHERE vosobaPub.oznOsoba = studUpPredIzvTemp.oznOsoba"+i+")");
  }
}

//dohvati odslusane predmete
protected void napuniOdslPredIzv() throws SQLException {
  StudOdslPredWrapper studOdslPredWrapper = new StudOdslPredWrapper();
  
  // Only the "isvuzav" application, for users without Globals.isDjelatnikCP, reads attended
  // subjects through the studOdslPredZaZav select name.
  if(
     ApplicationContext.getApplicationName().startsWith("isvuzav") && 
     !Globals.isDjelatnikCP
    ) {
     studOdslPredWrapper.getTable().setSelectName("studOdslPredZaZav");
  }

  // Filters with the user's QBE condition. Unlike napuniUpPredIzv, this method leaves the
  // predefined where part as it is, so the grid applies it again to the temp table.
  DbStatement.executeUpdateAndRelease(" "+

"SELECT studUpPredIzv.JMBAG, studUpPredIzv.sifVU, studUpPredIzv.sifPred, "+
"studUpPredIzv.sifStatUpPred, studUpPredIzv.imaPreduvjet "+
"FROM "+studOdslPredWrapper.getTableSelectName()+" studUpPredIzv " +
"WHERE "+studUpPredIzv.getQBEManager().getPredefinedWherePart()+
" INTO TEMP pomTempstudUpPredIzvTemp WITH NO LOG"
);
  
  // The DATUM_ROK user property is pasted into the SQL as literal text four times, so it must
  // already be a valid SQL date expression. This path also fills imaPreduvjet and the exemption
  // columns, which the enrolled-subject path leaves NULL.
  DbStatement.executeUpdateAndRelease(
"INSERT INTO studUpPredIzvTemp ( "+
  "  JMBAG "+
", sifVU "+
", sifPred "+
", sifStatUpPred "+
", imaPreduvjet "+
", centriVUInacinIzvedbe "+
", naAktivnomStudiju "+
", zadnjaAkGodSlusa "+
", smjeroviZadnjaAkGodSlusa "+
", oznVrOslob "+
", kratOcjenaOslob)"+
" SELECT t.JMBAG, t.sifVU, t.sifPred, t.sifStatUpPred, t.imaPreduvjet,"+
" centriVUINacinIzvedbeUpPred"+
" (t.JMBAG, t.sifVU, NULL,t.sifPred, 2), upPredNaAktivnomStudiju"+
" (t.JMBAG, t.sifVU, NULL,t.sifPred,NULL,NULL),"+
" getZadnjaAkGodSlusa (t.JMBAG, t.sifPred,"+
  UserPropertyManager.getUserProperty("DATUM_ROK") +"),"+
" smjeroviOdslusZadnjaAkGodSlusa(t.sifVU, t.JMBAG, t.sifPred,"+
  UserPropertyManager.getUserProperty("DATUM_ROK") +")"+
", getOslobDioIspit (t.sifPred, t.JMBAG, "+
  UserPropertyManager.getUserProperty("DATUM_ROK")+")"+
", vratiLokalnuOcjenu(getOcjenaOslobDioIspit(t.sifPred, t.JMBAG,"+
  UserPropertyManager.getUserProperty("DATUM_ROK") +"), t.sifVU)"+
" FROM pomTempstudUpPredIzvTemp t"
  );

  // Same 1-to-14 suffix mapping as the field loop. The group function here takes only student,
  // subject and type code, without an offering key.
  for (int i=1; i <= dbcVrNast.getRowCount() && i != 15;i++) {
    dbcVrNast.fetchAbsolute(i);
    DbStatement.executeUpdateAndRelease("UPDATE studUpPredIzvTemp SET"+
    " (oznVrNast"+i+", oznGrupa"+i+", oznOsoba"+i+") = "+
    " ("+pOznVrNast.getQuotedFormatted()+ ", studGrupaZaNastRasp"+
    " (studUpPredIzvTemp.JMBAG, studUpPredIzvTemp.sifPred, "+
        pOznVrNast.getQuotedFormatted()+" ))");
    // Fills instructor names exactly as napuniUpPredIzv does, NULL where no person matches.
    DbStatement.executeUpdateAndRelease("UPDATE studUpPredIzvTemp SET prezImeOsoba"+i+
       " = (SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) FROM vOsobaPub"+
          " WHERE vosobaPub.oznOsoba = studUpPredIzvTemp.oznOsoba"+i+")");

  }
}
//popuni boje
public void napuniBoje() {
  // Each string is turned into a Color by CalendarDisplayAttributes.getColorFromString when the
  // group columns are built.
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
 * Only group columns get an entry. Other fields fall back to the default renderer in
 * getCellRenderer.
 */
private void createRenderer(FormField ff, Color c) {
  GridCellRenderer gcr = new GridCellRenderer(ff);
  gcr.setBackgroundUnselected(c);
  renderersForColumns.put(ff, gcr);
}

/**
 * The row check comes first. A row with imaPreduvjet below 1, e.g. 0, gets the blue renderer on
 * every column, including group columns, so their per-type background does not show there.
 */
@Override
protected TableCellRenderer getCellRenderer(
  int row, FormField ff
) {
  if (
   getShortValue(studUpPredIzv.imaPreduvjet, row) < 1
  ) 
    return (GridCellRenderer)renderersForSpecialRow.get(ff);
  GridCellRenderer gcr = (GridCellRenderer)renderersForColumns.get(ff);
  if (gcr!=null) return gcr;
  // Fields with no column renderer, such as JMBAG or the name fields, use GridForm's standard
  // renderer.
  return super.getCellRenderer(ff);
}

private void createRenderersForSpecialRow() {
  // Covers every field present at this point, which is why the constructor calls it last.
  for (int i = 0; i<formFields.size(); i++) {
    FormField ff = (FormField)formFields.get(i);
    GridCellRenderer gcr = new GridCellRenderer(ff);
    gcr.setForegroundUnselected(Color.blue);
    gcr.setForegroundSelected(Color.blue.darker());
    renderersForSpecialRow.put(ff, gcr);
  }
}

}
