/*
 * A header form for choosing an institution and a function, backed by a temporary table that uses
 * the wrapper's select table name. Each time the main cursor opens, that table is dropped,
 * recreated and filled with every pairing of a VU institution and a function. Entering insert mode
 * only recreates it empty. Delete, edit and list are refused. confirmInsert commits on its own and
 * leaves the form in DATA on the new record.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.CPOsobaUstFunkcijaGlavaTempWrapper;

import java.sql.SQLException;

public class CPOsobaUstFunkcijaGlavaTempForm extends FreeForm {

   //Wrapper
  protected CPOsobaUstFunkcijaGlavaTempWrapper cPOsobaUstFunkcijaGlavaTemp;

  public CPOsobaUstFunkcijaGlavaTempForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper(){
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Attaches orgJed and cPFunkcijaUISVU, so the institution name and function description fields
    // come from the same query.
    rwec.setAttachPattern(
      "/cPOsobaUstFunkcijaGlavaTemp/orgJed|" +
      "/cPOsobaUstFunkcijaGlavaTemp/cPFunkcijaUISVU");
    setWrapper(cPOsobaUstFunkcijaGlavaTemp = new
      CPOsobaUstFunkcijaGlavaTempWrapper(rwec));
    wrapper.setDefaultOrderBy();
  }

  public void setDefaultFormFields(){
    FormField sifOrgJedFF = new TextFormField(
        "F.sifOrgJed", "Visoko učilište", "", 4, this);
    addFormField(sifOrgJedFF, cPOsobaUstFunkcijaGlavaTemp.sifOrgJed);

    FormField nazOrgJedFF = new TextFormField(
        "F.nazOrgJed", "", "", 30, this);
    addFormField(nazOrgJedFF,
             cPOsobaUstFunkcijaGlavaTemp.orgJed.nazOrgJed);

    simpleLayoutAddNewline();

    FormField sifFunkcijaUISVUFF = new TextFormField(
        "F.sifFunkcijaUISVU", "Funkcija", "", 4, this);
    addFormField(sifFunkcijaUISVUFF, cPOsobaUstFunkcijaGlavaTemp.sifFunkcijaUISVU);

    FormField opisFunkcijaUISVUFF = new TextFormField(
        "F.opisFunkcijaUISVU", "", "", 20, this);
    addFormField(opisFunkcijaUISVUFF,
             cPOsobaUstFunkcijaGlavaTemp.cPFunkcijaUISVU.opisFunkcijaUISVU);
   }

  //Logika
  protected void beforeInsert() {
    try {
      // A failure to rebuild the table is shown as a message, and the base insert setup still
      // runs.
      makeTempTable();
    }
    catch (SQLException ex) {
      setMessage(ex);
    }
    super.beforeInsert();
  }

  private void makeTempTable() throws SQLException{
    //izbrisi tablicu
    try {
      // The drop fails when the table does not exist yet; that error is ignored so the create
      // still runs.
      DbStatement.executeUpdateAndRelease("DROP TABLE " +
        cPOsobaUstFunkcijaGlavaTemp.getTableSelectName());
    }
    catch (SQLException ex) {
    }

    //napravi ju ponovno
    String createStatement =
      "CREATE TEMP TABLE " +
      cPOsobaUstFunkcijaGlavaTemp.getTableSelectName() +
      " ("+
      "sifOrgJed           INTEGER  , "+
      "sifFunkcijaUISVU    SMALLINT)";
    // The two columns match what fillTempTable selects, an INTEGER institution code and a SMALLINT
    // function code, so a change to one must be mirrored in the other.
    DbStatement.executeUpdateAndRelease(createStatement);
  }

  private void fillTempTable() throws SQLException{
    CharField oznVU = new CharField();

    IntegerField sifOrgJed = new IntegerField();

    DateField datSt = new DateField();

    String insertIntoTempTable = "";

    // No condition links cPFunkcijaUISVU to the other tables, so each institution whose type has
    // oznVU 'D' is paired with each function; 5 such institutions and 4 functions give 20 rows.
    String insertIntoTempStatement = "INSERT INTO " +
                              cPOsobaUstFunkcijaGlavaTemp.getTableSelectName() +
      " SELECT orgJed.sifOrgJed, cPFunkcijaUISVU.sifFunkcijaUISVU FROM orgJed, vrOrgJed, cPFunkcijaUISVU " +
      " WHERE orgJed.sifVrOrgJed = vrOrgJed.sifVrOrgJed " +
      " AND vrOrgJed.oznVU = 'D'";
    DbStatement.executeUpdateAndRelease(insertIntoTempStatement);
  }

  //privremena tablica se puni prije otvaranja glavnog kursora
  protected void openMainCursor(String selectKeyFromQBE, Object[] intoObjects) throws SQLException{
    // The table is recreated empty and filled before the cursor is opened over it, so each query
    // reads a fresh copy.
    makeTempTable();
    fillTempTable();
    super.openMainCursor(selectKeyFromQBE, intoObjects);
  }

  public void confirmInsert(boolean byUser) {
    if (defaultAfterInsertCheck()) {
      if ( defaultAfterInsertPreCommit()) {
        try {
          commitWork();
        }
        catch (SQLException e) {
          // On a commit failure the form state stays as it was and focus returns to the first
          // field.
          setMessage(e);
          focusToFirstField();
          frame.setDefaultCursor();
          return;
        }
        // Counter and navigation are set to 1 of 1 because the form now shows just the inserted
        // record.
        counter.setPos(1);
        counter.setMax(1);
        setNavigation(1, 1);
        fsa.setState(FSA.DATA);
        setMessage("Zapis je upisan u tablicu.");
        maskForView();
        refresh();

        formToQbeStrings();
        wrapper.saveMFQbeStrings();
        frame.permitClosing();
        fireFormEvent(1, 1202, -2);

        focusToFirstField();
        defaultAfterInsertPostCommit();
      }
      else {
        afterInsertPreCommitFailed();
      }
    }
  }


  //brisanje, izmjena i lista nisu dopusteni
  protected boolean isActionPermittedRoot(String action){    
    // Labels are compared exactly, key hints included.
    if(action.equals("Obriši (F3)")||
        action.equals("Izmijeni (F9)")||
       action.equals("List"))
      return false;
    return super.isActionPermittedRoot(action);
  }
}
