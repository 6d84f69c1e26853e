/*
 * Shows a grid of studZaPismeni rows with one set of group, lecturer-code and lecturer-name
 * columns for each teaching type found for the configured exam group. At construction it reads
 * SIF_ISPITGRUPA to query the distinct teaching types into dbcVrNast and fills a colour table. It
 * then builds the fixed columns plus three coloured columns per teaching type, and recreates a
 * temporary table. Each load through openMainCursor refills that temp table and fills the per-type
 * columns with one pair of UPDATEs per cursor row. It then selects the temp rows joined with exam,
 * student, course, institution and period data. Per-column renderers live in a map that
 * getCellRenderer consults.
 */
package isvu.app.standalone.gui.form.ispit;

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

import isvu.db.wrapper.basic.StudVUOPWrapper;
import isvu.db.wrapper.ispit.StudZaPismeniIzvWrapper;
import isvu.db.wrapper.ispit.StudZaPismeniWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class StudZaPismeniIzvListaForm extends GridForm {
  protected StudZaPismeniIzvWrapper studZaPismeniIzv;

  /**
   * Background colour of the daRasp field's component, captured right after that field is created.
   */
  protected java.awt.Color dbg;

  /**
   * Cursor over the distinct (oznVrNast, rbrVrNast) pairs for the exam group, ordered by
   * rbrVrNast. Row i drives column set i both in the form fields and in the temp-table updates.
   */
  protected DbCursor dbcVrNast;

  /**
   * Maps a FormField to the GridCellRenderer that createRenderer made for it; only the per-type
   * columns get an entry.
   */
  private Map renderersForColumns;

  /**
   * Fifteen colour strings filled by napuniBoje; entry i-1 colours the columns of teaching-type
   * row i.
   */
  String[] boja;

  /**
   * Receives oznVrNast of the current dbcVrNast row; it and pRbrVrNast are bound to the cursor
   * through wfs in openVrNast.
   */
  CharField pOznVrNast = new CharField();

  SmallintField pRbrVrNast = new SmallintField();

  WrapperField[] wfs = { pOznVrNast, pRbrVrNast };

  /**
   * Order matters: dbcVrNast and boja must exist before setDefaultFormFields loops over them, and
   * the temp table must exist before openMainCursor writes to it. An SQLException from openVrNast,
   * including one for a bad SIF_ISPITGRUPA value, aborts construction.
   */
  public StudZaPismeniIzvListaForm(FormFrame frame) throws SQLException {
    super(frame);

    this.renderersForColumns = new HashMap(30);

    this.boja = new String[15];

    setDefaultWrapper();
    openVrNast();
    this.napuniBoje();
    setDefaultFormFields();
    addToForm();
    initTempTable();
  }

  /**
   * Re-entry guard: the flag is true while sortRows runs, so any refresh reached from it skips
   * reloading and re-sorting.
   */
  boolean doNotRefresh = false;

  public void refresh() {
    super.refresh();
    if (!doNotRefresh) {
      // After the base refresh, the wrapper's order-by fields and directions are reloaded and
      // applied to the rows.
      super.loadOrderBy();
      doNotRefresh = true;
      super.sortRows(wrapper.orderByWrapperFields, wrapper.orderBySortDirection);
      doNotRefresh = false;
    }

  }

  public void setDefaultWrapper() {
    setWrapper(studZaPismeniIzv = new StudZaPismeniIzvWrapper());
    studZaPismeniIzv.setOrderBy(new WrapperField[] {
        studZaPismeniIzv.ispit.rok.pred.nazPred,
        studZaPismeniIzv.ispit.studVU.stud.prezStud,
        studZaPismeniIzv.ispit.studVU.stud.imeStud });
    // The wrapper itself comes first, followed by joined columns. The final SELECT in
    // openMainCursor lists the temp-table columns and then these same joined columns in this same
    // order.
    setFetchFields(new Object[] {
        studZaPismeniIzv,
        studZaPismeniIzv.ispit.sifVU,
        studZaPismeniIzv.ispit.studVU.orgJed.nazOrgJed,
        studZaPismeniIzv.ispit.studVU.mbrStudStari,
        studZaPismeniIzv.ispit.studVU.stud.imeStud,
        studZaPismeniIzv.ispit.studVU.stud.prezStud,
        studZaPismeniIzv.ispit.studVU.datIspis,
        studZaPismeniIzv.ispit.rok.oznZakljuc,
        studZaPismeniIzv.ispit.rok.pred.nazPred,
        studZaPismeniIzv.ispit.rok.pred.kratPred,
        studZaPismeniIzv.ispit.oznVrstaRok,
        studZaPismeniIzv.ispit.rbrIzlaz });
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4,
        this);
    addFormField(sifVUFF, studZaPismeniIzv.ispit.sifVU, false, false);

    FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta",
        "", 14, this);
    addFormField(nazVUFF, studZaPismeniIzv.ispit.studVU.orgJed.nazOrgJed,
        false, false);

    FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
    addFormField(JMBAGFF, studZaPismeniIzv.JMBAG);

    FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",
        "Lokalni mbr.", "", 10, this);
    addFormField(mbrStudStariFF, studZaPismeniIzv.ispit.studVU.mbrStudStari,
        false, false);

    FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 12,
        this);
    addFormField(imeStudFF, studZaPismeniIzv.ispit.studVU.stud.imeStud);

    FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta",
        "", 17, this);
    addFormField(prezStudFF, studZaPismeniIzv.ispit.studVU.stud.prezStud);

    FormField datIspisFF = new TextFormField("F.datIspis",
        "Datum ispisa studenta s VU", "", 25, this);
    addFormField(datIspisFF, studZaPismeniIzv.ispit.studVU.datIspis, false,
        false);
    datIspisFF.setUserDefinedReportLongName("Datum ispisa s VU");

    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
    addFormField(sifPredFF, studZaPismeniIzv.sifPred);

    FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "",
        15, this);
    addFormField(nazPredFF, studZaPismeniIzv.ispit.rok.pred.nazPred);

    FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta", "",
        9, this);
    addFormField(kratPredFF, studZaPismeniIzv.ispit.rok.pred.kratPred, false,
        false);

    FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 7,
        this);
    addFormField(datumRokFF, studZaPismeniIzv.datumRok, false, false);

    FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka",
        "", 2, this);
    addFormField(oznVrstaRokFF, studZaPismeniIzv.ispit.oznVrstaRok, false,
        false);

    String values[] = { "N", "D" };
    String displayValues[] = { "Ne", "Da" };

    FormField rokOznZakljucFF = ComboBoxFormFieldFactory
        .createComboBoxFormField("F.rokOznZakljuc", "Rok zaključan", "", 2,
            values, displayValues, "N", false, this);
    addFormField(rokOznZakljucFF, studZaPismeniIzv.ispit.rok.oznZakljuc, false,
        false);

    FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz",
        "Rbr. izlaska na ispit", "", 2, this);
    addFormField(rbrIzlazFF, studZaPismeniIzv.ispit.rbrIzlaz, true, false);

    // P and U map by index to Pismenog and Usmenog, with P as the initial value.
    String values1[] = { "P", "U" };
    String displayValues1[] = { "Pismenog", "Usmenog" };

    FormField oznVrOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.oznVrOslob", "Oslobođen od", "", 2, values1, displayValues1, "P",
        false, this);
    addFormField(oznVrOslobFF, studZaPismeniIzv.oznVrOslob, true, false);

    FormField daRaspFF = new TextFormField("F.daRasp", "Raspoređen", "", 7,
        this);
    addFormField(daRaspFF, studZaPismeniIzv.daRasp, false, true);
    dbg = daRaspFF.getFormComponent().getBackground();

    FormField zadnjaAkGodSlusaFF = new TextFormField("F.zadnjaAkGodSlusa",
        "Zadnja ak.god. sluša.", "", 7, this);
    addFormField(zadnjaAkGodSlusaFF, studZaPismeniIzv.zadnjaAkGodSlusa, false,
        false);

    FormField centarVUIRazStudijFF = new TextFormField(
        "F.centriVUINacinIzvedbe", "Centar VU(način izvedbe)", "", 10, this);
    addFormField(centarVUIRazStudijFF,
        studZaPismeniIzv.centriVUINacinIzvedbe, false, false);

    FormField smjeroviZadnjaAkGodSlusaFF = new TextFormField(
        "F.smjeroviZadnjaAkGodSlusa", "El.strukt.studija (izborna grupa)", "",
        10, this);
    addFormField(smjeroviZadnjaAkGodSlusaFF,
        studZaPismeniIzv.smjeroviZadnjaAkGodSlusa, false, false);

    // Adds three columns per teaching-type row, for rows 1 to 14 at most, since the loop stops
    // when i reaches 15. For a row whose oznVrNast is X, the captions become X-Grupa, X-Izvođač
    // and X-Prezime,ime izvođača. Names get the suffix i, e.g. F.oznGrupa2 bound to the wrapper
    // field oznGrupa2, and all three columns share the colour boja[i-1].
    try {
      for (int i = 1; i <= dbcVrNast.getRowCount() && i != 15; i++) {
        // Loads row i into pOznVrNast and pRbrVrNast, which the captions read.
        dbcVrNast.fetchAbsolute(i);
        Color c = CalendarDisplayAttributes.getColorFromString(boja[i - 1]);
        FormField oznGrupaFF = new TextFormField("F.oznGrupa" + i, pOznVrNast
            .getFormatted()
            + "-Grupa", "", 6, this);
        addFormField(oznGrupaFF, studZaPismeniIzv.getWrapperField("oznGrupa"
            + i), true, false);
        createRenderer(oznGrupaFF, c);

        FormField oznOsobaFF = new TextFormField("F.oznOsoba" + i, pOznVrNast
            .getFormatted()
            + "-Izvođač ", "", 5, this);
        addFormField(oznOsobaFF, studZaPismeniIzv.getWrapperField("oznOsoba"
            + i), true, false);
        createRenderer(oznOsobaFF, c);

        FormField prezImeOsobaFF = new TextFormField("F.prezImeOsoba" + i,
            pOznVrNast.getFormatted() + "-Prezime,ime izvođača", "", 25, this);
        addFormField(prezImeOsobaFF, studZaPismeniIzv
            .getWrapperField("prezImeOsoba" + i), true, false);
        createRenderer(prezImeOsobaFF, c);
      }
    } catch (SQLException ex) {
      // A cursor error keeps the columns added so far and reports the exception instead of
      // throwing it.
      setMessage(ex);
    }
  }

  /**
   * Drops and recreates the temp table; the drop's exception is ignored because the table need not
   * exist yet.
   */
  private void initTempTable() {
    try {
      DbStatement.executeUpdateAndRelease("DROP TABLE studZaPismeniIzvTemp");
    } catch (SQLException ex1) {
    }

    try {
      String createSql = "CREATE TEMP TABLE studZaPismeniIzvTemp (" +
          "   sifIspitGrupa          INTEGER " + ", JMBAG                  CHAR(10) "
          + ", sifPred                INTEGER " +
          ", datumRok               DATE " +
          ", oznVrOslob             CHAR(1) " + ", daRasp                 CHAR(1) " +
          ", zadnjaAkGodSlusa       SMALLINT " +
          ", centriVUInacinIzvedbe  VARCHAR(200) " +
          ", smjeroviZadnjaAkGodSlusa VARCHAR(200)";
      // Always creates all 15 column sets (oznVrNast, oznGrupa, oznOsoba and prezImeOsoba with
      // suffix 1 to 15), regardless of how many teaching types the cursor returned.
      for (int i = 1; i <= 15; i++) {
        createSql = createSql + " , oznVrNast" + i + " CHAR(3) , oznGrupa" + i
            + " CHAR(20) , oznOsoba" + i
            + " CHAR(5) , prezImeOsoba" + i + " VARCHAR(60)";
      }
      createSql = createSql + ") WITH NO LOG";
      DbStatement.executeUpdateAndRelease(createSql);
    } catch (SQLException ex) {
      setMessage(ex);
    }
  }

  /**
   * Joins the group view to studZaPismeni on JMBAG and sifPred, and to vrNastVU on sifVU and
   * oznVrNast, keeping only the configured exam group. DISTINCT yields one row per type, and
   * ordering by rbrVrNast keeps the column positions stable.
   */
  public void openVrNast() throws SQLException {
    dbcVrNast = new DbCursor();

    StudZaPismeniWrapper studZaPismeniWrapper = new
        StudZaPismeniWrapper();
    StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new
        StudGrupaZaNast2Wrapper();

    String sel = "SELECT DISTINCT " + "studGrupaZaNast.oznVrNast, "
        + "vrNastVU.rbrVrNast FROM "
        + studGrupaZaNast2Wrapper.getTableSelectName()
        + " studGrupaZaNast, "
        + studZaPismeniWrapper.getTableSelectName() + " studZaPismeni, vrNastVU "
        + "WHERE studGrupaZaNast.JMBAG = studZaPismeni.JMBAG " +
        " AND studGrupaZaNast.sifPred = studZaPismeni.sifPred " +
        " AND studGrupaZaNast.sifVU = vrNastVU.sifVU " +
        " AND studGrupaZaNast.oznVrNast = vrNastVU.oznVrNast " +
        " AND studZaPismeni.sifIspitGrupa = "
        + getSifIspitGrupa() +
        " ORDER BY vrNastVU.rbrVrNast";
    dbcVrNast.openAndRelease(sel, wfs);

  }

  /**
   * Reads SIF_ISPITGRUPA, trims it and round-trips it through Long.parseLong, so only a decimal
   * integer is spliced into the SQL text; e.g. " 042" becomes 42. A null value becomes the text
   * null and, like any non-numeric value, raises an SQLException that names the value.
   */
  private static String getSifIspitGrupa() throws SQLException {
    String value = String.valueOf(
        UserPropertyManager.getUserProperty("SIF_ISPITGRUPA")).trim();
    try {
      return String.valueOf(Long.parseLong(value));
    } catch (NumberFormatException ex) {
      throw new SQLException("Neispravna šifra ispitne grupe: " + value);
    }
  }

  /**
   * Rebuilds the temp table's contents on every load before opening the grid cursor. The INSERT
   * copies the studZaPismeni rows matched by the wrapper's predefined QBE where part. It computes
   * zadnjaAkGodSlusa with getZadnjaAkGodSlusa and the two VARCHAR columns with further functions
   * that take the course's sifVU from pred. The final SELECT joins each temp row to its ispit row
   * by JMBAG, sifPred and datumRok, then to student, course, institution and period data, fetching
   * into inputWrapperFields.
   */
  protected void openMainCursor(Object[] intoObjects) throws SQLException {

    StudZaPismeniWrapper studZaPismeniWrapper = new StudZaPismeniWrapper();

    // Emptying the table first keeps rows from a previous load from mixing with this one.
    DbStatement.executeUpdateAndRelease("DELETE FROM studZaPismeniIzvTemp");
    DbStatement
        .executeUpdateAndRelease("INSERT INTO studZaPismeniIzvTemp ("
            + "   sifIspitGrupa " + ", JMBAG " + ", sifPred "
            + ", datumRok " + ", oznVrOslob " + ", daRasp "
            + "      , zadnjaAkGodSlusa " + "      , centriVUInacinIzvedbe "
            + "      , smjeroviZadnjaAkGodSlusa) "
            + "SELECT studZaPismeni.sifIspitGrupa, " + "studZaPismeni.JMBAG, "
            + "studZaPismeni.sifPred , " + "studZaPismeni.datumRok, "
            + "studZaPismeni.oznVrOslob, " + "studZaPismeni.daRasp, "
            + "getZadnjaAkGodSlusa(studZaPismeni.JMBAG, studZaPismeni.sifPred, studZaPismeni.datumRok), "
            + "centriVUINacinIzvedbeUpPred(" +
            "studZaPismeni.JMBAG,(SELECT pred.sifVU FROM pred WHERE sifPred = studZaPismeni.sifPred), "
            +
            "getZadnjaAkGodSlusa(studZaPismeni.JMBAG,studZaPismeni.sifPred,studZaPismeni.datumRok),"
            +
            "studZaPismeni.sifPred, 2), "
            + "smjeroviOdslusZadnjaAkGodSlusa((SELECT pred.sifVU FROM pred "
            + "  WHERE sifPred = studZaPismeni.sifPred), "
            + "  studZaPismeni.JMBAG," + "studZaPismeni.sifPred, "
            + "studZaPismeni.datumRok) " + "FROM "
            + studZaPismeniWrapper.getTableSelectName() + " studZaPismeni "
            + "WHERE " + studZaPismeniIzv.getQBEManager().getPredefinedWherePart());

    // Uses the same 14-row bound as the form-field loop, so column set i here matches the form
    // fields with suffix i.
    for (int i = 1; i <= dbcVrNast.getRowCount() && i != 15; i++) {
      dbcVrNast.fetchAbsolute(i);
      // Writes the quoted type code into oznVrNast i. It lets studGrupaZaNastRasp, called with the
      // temp row's JMBAG, sifPred and that code, supply both oznGrupa i and oznOsoba i in one
      // assignment.
      DbStatement.executeUpdateAndRelease(
          "UPDATE studZaPismeniIzvTemp "
              + "SET (oznVrNast" + i + ", " + "oznGrupa" + i + ", "
              + "oznOsoba" + i + ") = "
              + " (" + pOznVrNast.getQuotedFormatted() + ", "
              +
              "studGrupaZaNastRasp (" + "studZaPismeniIzvTemp.JMBAG, "
              + "studZaPismeniIzvTemp.sifPred, "
              + pOznVrNast.getQuotedFormatted() + " " + "))");
      // Must follow the previous update, since it looks up the person by the oznOsoba i just
      // written and builds trimmed surname, comma, trimmed first name. An unmatched code leaves
      // the column null.
      DbStatement
          .executeUpdateAndRelease("UPDATE studZaPismeniIzvTemp SET " + "prezImeOsoba"
              + i + " = " + "(SELECT " + "TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) " + "FROM vOsobaPub "
              + "WHERE " + "vosobaPub.oznOsoba = studZaPismeniIzvTemp.oznOsoba" + i + ")");
    }

    StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
    dbcursor
        .openAndRelease("SELECT studZaPismeniIzvTemp.* , " + "ispit.sifVU, "
            + "vOrgJed.nazOrgJed, " + "studVUOP.mbrStudStari, " +
            "studOP.imeStud , " + "studOP.prezStud , " + "studVUOP.datIspis , " +
            "rok.oznZakljuc , " + "vpred.nazPred , " + "vpred.kratPred , " +
            "ispit.oznVrstaRok , " + "ispit.rbrIzlaz " + "FROM " +
            "studZaPismeniIzvTemp, " +
            studZaPismeniIzv.ispit.getTableSelectName() + " ispit, " +
            "studOP, " + studVUOPWrapper.getTableSelectName() + " studVUOP, " +
            "vPred, " + "vOrgJed, " + studZaPismeniIzv.ispit.rok.getTableSelectName() +
            " rok " + "WHERE " + "studZaPismeniIzvTemp.JMBAG = ispit.JMBAG AND " +
            "studZaPismeniIzvTemp.sifPred = ispit.sifPred AND " + "studZaPismeniIzvTemp.datumRok = ispit.datumRok AND " +
            "ispit.JMBAG = studOP.JMBAG AND " + "ispit.sifPred = vpred.sifPred AND " + "vpred.sifVU = vOrgJed.sifOrgJed AND "
            + "rok.sifPred = ispit.sifPred AND " + "rok.datumRok = ispit.datumRok AND " +
            "rok.oznVrstaRok = ispit.oznVrstaRok AND " + "studOP.JMBAG = studVUOP.JMBAG AND " +
            "ispit.sifVU = studVUOP.sifVU",
            inputWrapperFields);
  }

  /**
   * Fills the fifteen colour strings that setDefaultFormFields parses with
   * CalendarDisplayAttributes.getColorFromString, so it must run before that method.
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
   * Builds a renderer whose unselected background is c and stores it under its field so
   * getCellRenderer can return it.
   */
  private void createRenderer(FormField ff, Color c) {
    GridCellRenderer gcr = new GridCellRenderer(ff);
    gcr.setBackgroundUnselected(c);

    renderersForColumns.put(ff, gcr);
  }

  /**
   * Returns the stored per-type renderer when one exists; every other column falls back to the
   * grid's default renderer.
   */
  protected TableCellRenderer getCellRenderer(FormField ff) {
    GridCellRenderer gcr = (GridCellRenderer) renderersForColumns.get(ff);
    if (gcr != null) {
      return gcr;
    }
    return super.getCellRenderer(ff);
  }

}
