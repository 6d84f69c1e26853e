/*
 * Shows, in a grid, the students who registered for an exam in the exam group stored in the user
 * property SIF_ISPITGRUPA, each with the group and lecturer they had for every kind of teaching.
 * Construction reads the kinds of teaching into dbcVrNast, builds one tinted set of three columns
 * per kind and recreates the temp table studZaIspitPovIzvTemp. openMainCursor refills that table:
 * one row per student exam, then per-kind slot columns filled by database functions, then the grid
 * cursor joins it to exam, student, subject and unit data. A kind's position i in dbcVrNast links
 * its temp columns, its wrapper fields and its colour boja[i - 1].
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
import isvu.db.wrapper.ispit.StudZaIspitPovIzvWrapper;
import isvu.db.wrapper.ispit.StudZaIspitPovWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class StudZaIspitPovIzvListaForm extends GridForm {

  /**
   * Main wrapper; the first fetch field, so it receives the studZaIspitPovIzvTemp.* columns of the
   * main cursor.
   */
  protected StudZaIspitPovIzvWrapper studZaIspitPovIzv;
  /**
   * Default background of a form component, read in setDefaultFormFields.
   */
  protected Color dbg;
  /**
   * Kinds of teaching for the current exam group, ordered by rbrVrNast; row i gives slot i in the
   * temp table and in the grid columns.
   */
  protected DbCursor dbcVrNast;
  /**
   * Per-column renderers keyed by FormField, filled by createRenderer and read by getCellRenderer.
   */
  private Map renderersForColumns = new HashMap(30);
  /**
   * Colour strings for the kind-of-teaching slots; index i - 1 belongs to slot i.
   */
  String[] boja = new String[15];

  /**
   * Receives oznVrNast of the current dbcVrNast row; each fetchAbsolute overwrites it.
   */
  CharField pOznVrNast = new CharField();
  SmallintField pRbrVrNast = new SmallintField();
  /**
   * Target fields for openVrNast; their order matches the two columns of its SELECT.
   */
  WrapperField[] wfs = { pOznVrNast, pRbrVrNast };

  /**
   * Konstruktor.
   */
  public StudZaIspitPovIzvListaForm(FormFrame formFrame) throws SQLException {
    // The calls below depend on each other's results: setDefaultFormFields needs the wrapper, the
    // dbcVrNast rows and the colours. openMainCursor later needs the temp table.
    super(formFrame);
    setDefaultWrapper();
    openVrNast();
    napuniBoje();
    setDefaultFormFields();
    addToForm();
    initTempTable();
  }

  /**
   * Guard set while sortRows runs, so a refresh reached again during sorting does not reload the
   * ordering and sort again.
   */
  boolean doNotRefresh = false;

  public void refresh() {
    // The base refresh runs every time; the reload and re-sort below run only when not nested
    // inside an earlier sort.
    super.refresh();
    if (!doNotRefresh) {
      super.loadOrderBy();
      doNotRefresh = true;
      super.sortRows(wrapper.orderByWrapperFields,
                     wrapper.orderBySortDirection);
      doNotRefresh = false;
    }
  }

  /**
   * Postavlja wrapper.
   */
  public void setDefaultWrapper() {
    setWrapper(studZaIspitPovIzv = new StudZaIspitPovIzvWrapper());
    // Default ordering: subject name, subject abbreviation, student surname, student first name.
    studZaIspitPovIzv.setOrderBy(new WrapperField[] {
        studZaIspitPovIzv.ispit.rok.pred.nazPred,
        studZaIspitPovIzv.ispit.rok.pred.kratPred,
        studZaIspitPovIzv.ispit.studVU.stud.prezStud,
        studZaIspitPovIzv.ispit.studVU.stud.imeStud});

    // The order here must match the column order of the SELECT in openMainCursor: the wrapper
    // takes the temp table's columns, then sifVU, unit name, local student number, name, surname,
    // lock flag, subject name and abbreviation, exam period kind and attempt number.
    setFetchFields(new Object[] {
                   studZaIspitPovIzv,
                   studZaIspitPovIzv.ispit.sifVU,
        studZaIspitPovIzv.ispit.studVU.orgJed.nazOrgJed,
        studZaIspitPovIzv.ispit.studVU.mbrStudStari,
        studZaIspitPovIzv.ispit.studVU.stud.imeStud,
        studZaIspitPovIzv.ispit.studVU.stud.prezStud,
        studZaIspitPovIzv.ispit.rok.oznZakljuc,
        studZaIspitPovIzv.ispit.rok.pred.nazPred,
        studZaIspitPovIzv.ispit.rok.pred.kratPred,
        studZaIspitPovIzv.ispit.oznVrstaRok,
        studZaIspitPovIzv.ispit.rbrIzlaz});
  }

  public void setDefaultFormFields() {

    // sifVU
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište",
        "", 4, this);
    addFormField(sifVUFF, studZaIspitPovIzv.ispit.sifVU, false, false);

    // nazVU
    FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta",
        "", 14, this);
    addFormField(nazVUFF,
                 studZaIspitPovIzv.ispit.studVU.orgJed.nazOrgJed, false, false);

    // JMBAG
    FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
    addFormField(JMBAGFF, studZaIspitPovIzv.JMBAG);

    // mbrStudStari
    FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.",
        "", 10, this);
    addFormField(mbrStudStariFF,
                 studZaIspitPovIzv.ispit.studVU.mbrStudStari, false, false);

    // imeStud
    FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta",
        "", 12, this);
    addFormField(imeStudFF, studZaIspitPovIzv.ispit.studVU.stud.imeStud);

    // prezStud
    FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta",
        "", 17, this);
    addFormField(prezStudFF, studZaIspitPovIzv.ispit.studVU.stud.prezStud);

    // sifPred
    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet",
        "", 4, this);
    addFormField(sifPredFF, studZaIspitPovIzv.sifPred);

    // nazPred
    FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta",
        "", 15, this);
    addFormField(nazPredFF, studZaIspitPovIzv.ispit.rok.pred.nazPred);

    // kratPred
    FormField kratPredFF = new TextFormField("kratPred", "Kratica predmeta",
        "", 9, this);
    addFormField(kratPredFF, studZaIspitPovIzv.ispit.rok.pred.kratPred, false, false);

    // datumRok
    FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka",
        "", 7, this);
    addFormField(datumRokFF, studZaIspitPovIzv.datumRok, false, false);

    // oznVrstaRok
    FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka",
        "", 2, this);
    addFormField(oznVrstaRokFF, studZaIspitPovIzv.ispit.oznVrstaRok, false, false);

    // oznZakljuc
    FormField rokOznZakljucFF = null;
    // Stored codes N and D are shown as Ne and Da, with N as the default.
    String[] values = {"N", "D"};
    String[] displayValues = {"Ne", "Da"};
    rokOznZakljucFF =
                 ComboBoxFormFieldFactory.createComboBoxFormField(
                 "F.rokOznZakljuc", "Rok zaključan", "", 2,
                 values, displayValues, "N", false, this);

    addFormField(rokOznZakljucFF, studZaIspitPovIzv.ispit.rok.oznZakljuc, false, false);

    // rbrIzlaz
    FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit",
        "", 2, this);
    addFormField(rbrIzlazFF, studZaIspitPovIzv.ispit.rbrIzlaz, true, false);

    // daRasp
    FormField daRaspFF = new TextFormField("F.daRasp", "Raspoređen",
        "", 7, this);
    addFormField(daRaspFF, studZaIspitPovIzv.daRasp, false, true);

    // oznDjelPismeni
    FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni", "Ozn. djel.-pismeni",
        "", 5, this);
    addFormField(oznDjelPismeniFF, studZaIspitPovIzv.oznDjelPismeni);

    // prezImeOsobaPismeni
    FormField imeDjelPismeniFF = new TextFormField("F.prezImeOsobaPismeni", "Djelatnik-pismeni",
        "", 10, this);
    addFormField(imeDjelPismeniFF, studZaIspitPovIzv.prezImeOsobaPismeni);

    // kratOcjenaZaVU
    FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena-pismeni",
        "", 3, this);
    addFormField(kratOcjenaZaVUFF, studZaIspitPovIzv.kratOcjenaZaVU);

    // oznReklam
    FormField oznReklamFF = null;
    // Only the code D is offered, shown as Da, with an empty default.
    String[] values2 = {"D"};
    String[] displayValues2 = {"Da"};
    oznReklamFF =
        ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.oznReklam", "Reklam. uvažena", "", 2,
        values2, displayValues2, "", true, this);

    addFormField(oznReklamFF, studZaIspitPovIzv.oznReklam);

    // zadnjaAkGodSlusa
    FormField zadnjaAkGodSlusaFF = new TextFormField("F.zadnjaAkGodSlusa", "Zadnja ak.god. sluša.",
        "", 7, this);
    addFormField(zadnjaAkGodSlusaFF, studZaIspitPovIzv.zadnjaAkGodSlusa, false, false);

    // centriVUINacinIzvedbe
    FormField centarVUIRazStudijFF = new TextFormField("F.centriVUINacinIzvedbe",
                 "Centar VU(način izvedbe)",
                 "", 10, this);
    addFormField(centarVUIRazStudijFF, studZaIspitPovIzv.centriVUINacinIzvedbe,
                 false, false);

    // smjeroviZadnjaAkGodSlusa
    FormField smjeroviZadnjaAkGodSlusaFF = new TextFormField(
        "F.smjeroviZadnjaAkGodSlusa",
        "El.strukt.studija (izborna grupa)",
        "", 10,
        this);
    addFormField(smjeroviZadnjaAkGodSlusaFF,
                 studZaIspitPovIzv.smjeroviZadnjaAkGodSlusa, false, false);

    // Captures the unselected background of an ordinary text field before the tinted slot columns
    // are built.
    dbg = daRaspFF.getFormComponent().getBackground();

    // po jedan obojani skup stupaca (grupa, izvođač, prezime i ime) za svaku vrstu nastave
    FormField oznGrupaFF;
    FormField oznOsobaFF;
    FormField prezImeOsobaFF;
    try {
      // i runs from 1 to the smaller of the row count and 14. For example, with 3 kinds of
      // teaching, slots 1 to 3 are built with colours boja[0] to boja[2].
      for (int i = 1; i <= dbcVrNast.getRowCount() && i != 15; i++) {
        // Loads row i into pOznVrNast and pRbrVrNast, so the headers below carry that kind's code.
        dbcVrNast.fetchAbsolute(i);
        Color c = CalendarDisplayAttributes.
                  getColorFromString(boja[i - 1]);

        oznGrupaFF = new TextFormField("F.oznGrupa" + i,
            pOznVrNast.getFormatted() + "-Grupa", "", 6, this);
        // The field is looked up by name; "oznGrupa" + i must exist in the wrapper and match the
        // temp table column of the same name.
        addFormField(oznGrupaFF, studZaIspitPovIzv.
                     getWrapperField("oznGrupa" + i), true, false);
        // The group, lecturer code and lecturer name columns of one kind of teaching share colour
        // c, so they read as one block in the grid.
        createRenderer(oznGrupaFF, c);

        oznOsobaFF = new TextFormField("F.oznOsoba" + i,
                                       pOznVrNast.getFormatted() +
                                       "-Izvođač ", "", 5, this);
        addFormField(oznOsobaFF, studZaIspitPovIzv.
                     getWrapperField("oznOsoba" + i), true, false);
        createRenderer(oznOsobaFF, c);

        prezImeOsobaFF = new TextFormField("F.prezImeOsoba" + i,
                                           pOznVrNast.getFormatted() +
                                           "-Prezime,ime izvođača",
                                           "", 25, this);
        addFormField(prezImeOsobaFF, studZaIspitPovIzv.
                     getWrapperField("prezImeOsoba" + i), true, false);
        createRenderer(prezImeOsobaFF, c);

      }
    }
    catch (SQLException sqlex) {
      // A failed read of dbcVrNast is shown as a message and stops adding slot columns; the
      // columns already added stay.
      setMessage(sqlex);
    }
  }

  private void initTempTable() {
    // Drops any earlier copy so the CREATE below does not fail. The exception is ignored, which
    // covers the case where the table does not exist yet.
    try {
      DbStatement.executeUpdateAndRelease(
          "DROP TABLE studZaIspitPovIzvTemp");
    }
    catch (SQLException ex1) {
    }
    try {
      // Fixed columns hold one student's exam data; sifIspitGrupa, JMBAG, sifPred and datumRok
      // identify the exam.
      String s = "CREATE TEMP TABLE studZaIspitPovIzvTemp "
          + "(   sifIspitGrupa          INTEGER "
          + ", JMBAG                  CHAR(10) "
          + ", sifPred                INTEGER "
          + ", datumRok               DATE "
          + ", daRasp                 CHAR(1) "
          + ", oznDjelPismeni         CHAR(5) "
          + ", prezImeOsobaPismeni    CHAR(60) "
          + ", kratOcjenaZaVU         CHAR(5) "
          + ", oznReklam              CHAR(1) "
          + ", zadnjaAkGodSlusa       SMALLINT "
          + ", centriVUInacinIzvedbe  VARCHAR(200) "
          + ", smjeroviZadnjaAkGodSlusa VARCHAR(200) ";
      // Always creates 15 slots of four columns each (kind code, group, lecturer code, lecturer
      // name), for example oznVrNast1 to prezImeOsoba15, whatever number of kinds dbcVrNast holds.
      for (int i = 1; i <= 15; i++) {
        s = s + " , oznVrNast" + i + " CHAR(3) "
            + ", oznGrupa" + i + " CHAR(20) "
            + ", oznOsoba" + i + " CHAR(5) "
            + ", prezImeOsoba" + i + " CHAR(60)";
      }

      s = s + ") WITH NO LOG";
      DbStatement.executeUpdateAndRelease(s);
    }
    catch (SQLException ex) {
      // A failed CREATE is only reported; later inserts into the table would then fail.
      setMessage(ex);
    }
  }

  public void openVrNast() throws SQLException {
    dbcVrNast = new DbCursor();

    StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new
        StudGrupaZaNast2Wrapper();
    StudZaIspitPovWrapper studZaIspitPovWrapper = new
        StudZaIspitPovWrapper();
    // Finds the distinct kinds of teaching in which students of this exam group have a teaching
    // group for the same subject. rbrVrNast fixes their order and so their slot numbers.
    String sel = "SELECT DISTINCT studGrupaZaNast.oznVrNast, vrNastVU.rbrVrNast "
        +
        "FROM " + studGrupaZaNast2Wrapper.getTableSelectName() +
        " studGrupaZaNast, " +
        studZaIspitPovWrapper.getTableSelectName() + " studZaIspitPov, " +
        "vrNastVU WHERE studGrupaZaNast.JMBAG = studZaIspitPov.JMBAG " +
        " AND studGrupaZaNast.sifPred = studZaIspitPov.sifPred " +
        " AND studGrupaZaNast.sifVU = vrNastVU.sifVU " +
        " AND studGrupaZaNast.oznVrNast = vrNastVU.oznVrNast " +
        " AND studZaIspitPov.sifIspitGrupa = " +
        sifIspitGrupaLiteral() +
        " ORDER BY vrNastVU.rbrVrNast";
    // Fills pOznVrNast and pRbrVrNast through wfs.
    dbcVrNast.openAndRelease(sel, wfs);
  }

  /**
   * Builds the exam group code used in SQL as a canonical long. For example, " 42 " becomes "42".
   * A missing value becomes "null", which fails to parse, as does any non-numeric text; both are
   * thrown as SQLException.
   */
  private static String sifIspitGrupaLiteral() throws SQLException {
    Object sif = UserPropertyManager.getUserProperty("SIF_ISPITGRUPA");
    try {
      return String.valueOf(Long.parseLong(String.valueOf(sif).trim()));
    }
    catch (NumberFormatException ex) {
      throw new SQLException("Neispravna šifra ispitne grupe: " + sif);
    }
  }

  /**
   * Puni privremenu tablicu podacima o studentima i njihovim grupama
   * po vrstama nastave te nad njom otvara glavni kursor.
   */
  protected void openMainCursor(Object[] obj) throws SQLException {
    StudZaIspitPovWrapper studZaIspitPovWrapper = new
        StudZaIspitPovWrapper();
    // Clears the rows of the previous load, because the temp table lives across refreshes.
    DbStatement.executeUpdateAndRelease(
        "DELETE FROM studZaIspitPovIzvTemp");

    // Inserts one row per exam of the students selected by the predefined where part. The lecturer
    // name, local grade, last academic year attended, centres and structures come from the
    // database view and functions called in the SELECT.
    String sql = "INSERT INTO studZaIspitPovIzvTemp (" +
        "   sifIspitGrupa " +
        ", JMBAG " +
        ", sifPred " +
        ", datumRok " +
        ", daRasp " +
        ", oznDjelPismeni " +
        ", prezImeOsobaPismeni " +
        ", kratOcjenaZaVU " +
        ", oznReklam  " +
        ", zadnjaAkGodSlusa " +
        ", centriVUInacinIzvedbe " +
        ", smjeroviZadnjaAkGodSlusa" +
        ") " +
        "SELECT studZaIspitPov.sifIspitGrupa, studZaIspitPov.JMBAG, studZaIspitPov.sifPred "
        +
        ", studZaIspitPov.datumRok, studZaIspitPov.daRasp" +
        ", ispit.oznDjelPismeni" +
        ", (SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) FROM vOsobaPub " +
        "  WHERE vosobaPub.oznOsoba = ispit.oznDjelPismeni) " +
        ", vratiLokalnuOcjenu(ispit.sifOcjenaPismeni, ispit.sifVU) " +
        ", ispit.oznReklam " +
        ", getZadnjaAkGodSlusa(studZaIspitPov.JMBAG,studZaIspitPov.sifPred,studZaIspitPov.datumRok) "
        +
        // uzima centre visokih učilišta u kojima je student slušao neki predmet
            ", centriVUINacinIzvedbeUpPred(studZaIspitPov.JMBAG," +
        "(SELECT pred.sifVU FROM pred WHERE sifPred = studZaIspitPov.sifPred), "
        +
        "getZadnjaAkGodSlusa(studZaIspitPov.JMBAG,studZaIspitPov.sifPred,studZaIspitPov.datumRok),"
        +
        "studZaIspitPov.sifPred, 2)" +
        // Uzima sve odslušane strukture za zadnju ak. god. slušanja.
        ", smjeroviOdslusZadnjaAkGodSlusa((SELECT pred.sifVU FROM pred WHERE sifPred = studZaIspitPov.sifPred), "
        +
        "studZaIspitPov.JMBAG," +
        "studZaIspitPov.sifPred, studZaIspitPov.datumRok) " +
        "FROM " + studZaIspitPovWrapper.getTableSelectName() +
        " studZaIspitPov, " + studZaIspitPovIzv.ispit.getTableSelectName() +
        " ispit " +
        "WHERE " +
        studZaIspitPovIzv.getQBEManager().getPredefinedWherePart() +
        " AND studZaIspitPov.JMBAG = ispit.JMBAG " +
        "AND studZaIspitPov.sifPred = ispit.sifPred " +
        "AND studZaIspitPov.datumRok = ispit.datumRok " +
        "AND ispit.JMBAG IN " +
        "(SELECT studZaIspitPov.JMBAG " +
        " FROM " + studZaIspitPovWrapper.getTableSelectName() +
        " studZaIspitPov " +
        " WHERE " + studZaIspitPovIzv.getQBEManager().getPredefinedWherePart() +
        ") AND ispit.datumRok = " +
        "(SELECT DISTINCT studZaIspitPov.datumRok " +
        " FROM " + studZaIspitPovWrapper.getTableSelectName() +
        " studZaIspitPov " +
        " WHERE " + studZaIspitPovIzv.getQBEManager().getPredefinedWherePart() +
        ")";

    // After this, only the fixed columns are filled; all slot columns are still empty.
    DbStatement.executeUpdateAndRelease(sql);

    // Sljedećim dijelom koda podešava se raspodjela za temp table
    for (int i = 1; (i <= dbcVrNast.getRowCount()) && (i != 15); i++) {
      dbcVrNast.fetchAbsolute(i);
      // Writes the kind code into oznVrNast_i. studGrupaZaNastRasp returns the pair (group,
      // lecturer) written into oznGrupa_i and oznOsoba_i for each student and subject.
      DbStatement.executeUpdateAndRelease(
          "UPDATE studZaIspitPovIzvTemp " +
          "SET (oznVrNast" + i + ", oznGrupa" + i + ", oznOsoba" + i + ") = " +
          " (" + pOznVrNast.getQuotedFormatted() + ",  " +
          "studGrupaZaNastRasp " +
          "(studZaIspitPovIzvTemp.JMBAG, " +
          "studZaIspitPovIzvTemp.sifPred, " +
          pOznVrNast.getQuotedFormatted() + " ))");

      // Runs after the previous update because it looks up the lecturer's "surname, name" from the
      // oznOsoba_i just written.
      DbStatement.executeUpdateAndRelease(
          "UPDATE studZaIspitPovIzvTemp SET prezImeOsoba" + i + " = " +
          "(SELECT TRIM(prezOsoba) || ', ' || TRIM(imeOsoba) " +
          "FROM vOsobaPub WHERE vosobaPub.oznOsoba = " +
          "studZaIspitPovIzvTemp.oznOsoba" + i + ")");
    }

    StudVUOPWrapper studVUOPWrapper = new StudVUOPWrapper();
    // Column order follows setFetchFields: temp.* first, then the joined columns. The lock flag
    // comes from a correlated subquery on the exam period matching subject, date and period kind.
    dbcursor.openAndRelease(
        "SELECT studZaIspitPovIzvTemp.* "
        +
        ", ispit.sifVU , vOrgJed.nazOrgJed, studVUOP.mbrStudStari" +
        ", studOP.imeStud, studOP.prezStud" +
        ", (SELECT oznzakljuc FROM " +
        studZaIspitPovIzv.ispit.rok.getTableSelectName() +
        " rok " +
        " WHERE rok.sifPred = ispit.sifPred " +
        "AND rok.datumRok = ispit.datumRok " +
        "AND rok.oznVrstaRok = ispit.oznVrstaRok) " +
        ", vpred.nazPred" +
        ", vpred.kratPred" +
        ", ispit.oznVrstaRok, ispit.rbrIzlaz " +
        "FROM studZaIspitPovIzvTemp" +
        ", " + studZaIspitPovIzv.ispit.getTableSelectName() +
        " ispit" +
        ", studOP, " + studVUOPWrapper.getTableSelectName() + " studVUOP, " +
        "vPred, vOrgJed " +
        "WHERE " +
        "studZaIspitPovIzvTemp.JMBAG = ispit.JMBAG " +
        "AND studZaIspitPovIzvTemp.sifPred = ispit.sifPred " +
        "AND studZaIspitPovIzvTemp.datumRok = ispit.datumRok " +
        "AND ispit.JMBAG = studOP.JMBAG "
        + "AND ispit.sifPred = vpred.sifPred AND vpred.sifVU = vOrgJed.sifOrgJed "
        +
        "AND studOP.JMBAG = studVUOP.JMBAG AND ispit.sifVU = studVUOP.sifVU",
        inputWrapperFields);
  }

  /**
   * Fills the 15 slot colours as hex strings; each is turned into a Color by
   * CalendarDisplayAttributes.getColorFromString.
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
   * Gives the column of ff a renderer with background c for unselected cells and registers it by
   * field.
   */
  private void createRenderer(FormField ff, Color c) {
    GridCellRenderer gcr = new GridCellRenderer(ff);
    gcr.setBackgroundUnselected(c);
    renderersForColumns.put(ff, gcr);
  }

  /**
   * Slot columns get their tinted renderer. Any field without one falls back to the inherited
   * renderer.
   */
  protected TableCellRenderer getCellRenderer(FormField ff) {
    GridCellRenderer gcr = (GridCellRenderer) renderersForColumns.get(ff);
    if (gcr != null) {
      return gcr;
    }
    else {
      return super.getCellRenderer(ff);
    }
  }
}
