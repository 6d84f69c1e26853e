/*
 * Edits the names of one vrStudij row in every language and case combination from padezJezik,
 * working through a temporary table. openMainCursor reads the form registered as "vrStudij" in the
 * same frame. It then refills vrStudijPadezTemp with one row per combination, with a null name
 * where none is stored, and opens the grid cursor over that table. afterUpdatePreCommit writes
 * each non-null name into nazVrStudij and deletes stored names that the temp table no longer
 * matches. initTempTable must have created the table before openMainCursor runs, and
 * openMainCursor must run before afterUpdatePreCommit.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellEditor;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrStudijPadezTempWrapper;
import isvu.db.wrapper.basic.VrStudijWrapper;

import java.sql.SQLException;

/**
 * Razred koji predstavlja vezu prikaz vrste studija,
 * njegovog naziva u po padežu i jeziku 
 * (template shema)
 */
public class VrStudijPadezTempListaForm extends GridForm {
  /**
   * Set in openMainCursor and read again in afterUpdatePreCommit; it stays null until the cursor
   * has been opened once.
   */
  protected VrStudijForm vrStudijGlavaForm;
  private GridCellRenderer gclNazVrStudij;
  private GridCellEditor gceNazVrStudij;
  protected VrStudijPadezTempWrapper vrStudijPadezTemp;
  
  public VrStudijPadezTempListaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    // The DELETE and INSERT in openMainCursor need the temp table, so it is created during
    // construction, before the grid is first filled.
    initTempTable();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The constraint is configured before the wrapper is built because it is passed to the
    // wrapper's constructor.
    rwec.setDetachPattern("/vrStudijPadezTemp/vrStudij/*"); 
    setWrapper(vrStudijPadezTemp = new VrStudijPadezTempWrapper(rwec));
    // Prints the wrapper tree to standard output every time this form is constructed.
    System.out.println(getWrapper().getWrapperTree());
    // These sort keys match the ORDER BY in openMainCursor: code, default-language flag, language
    // rbr, then case.
    vrStudijPadezTemp.setOrderBy(new WrapperField[] {
    vrStudijPadezTemp.oznVrStudij, 
    vrStudijPadezTemp.padezJezik.jezik.defJezik,
    vrStudijPadezTemp.padezJezik.jezik.rbr,
    vrStudijPadezTemp.oznPadez});

    // Listed in the same order as the column groups returned by the SELECT in openMainCursor: the
    // temp row, padez.*, jezik.defJezik, then jezik.rbr.
    setFetchFields(new Object[] {
      vrStudijPadezTemp,
      vrStudijPadezTemp.padezJezik.padez,
      vrStudijPadezTemp.padezJezik.jezik.defJezik,
      vrStudijPadezTemp.padezJezik.jezik.rbr});
  }

  public void setDefaultFormFields() {
    FormField oznVrStudijFF = new TextFormField("F.oznVrStudij",
      "Oznaka vrste studija", "", 2, this);
    // The three key columns (code, language, case) can be neither input nor updated. Of the bound
    // fields, only the name is left without such a restriction.
    addFormField(oznVrStudijFF, vrStudijPadezTemp.oznVrStudij, false, true);
    oznVrStudijFF.setUpdateEnabled(false);
    oznVrStudijFF.setInputEnabled(false);

    FormField oznJezikFF = new TextFormField("F.oznJezik",
        "Jezik", "", 2, this);
    addFormField(oznJezikFF, vrStudijPadezTemp.oznJezik, true, false);
    oznJezikFF.setInputEnabled(false);
    oznJezikFF.setUpdateEnabled(false);
    oznJezikFF.setUserDefinedReportLongName("Jezik");
    
    FormField oznPadezFF = new TextFormField("F.oznPadez",
        "Padež", "", 2, this);
    addFormField(oznPadezFF, vrStudijPadezTemp.oznPadez, true, false);
    oznPadezFF.setInputEnabled(false);
    oznPadezFF.setUpdateEnabled(false);
    oznPadezFF.setUserDefinedReportLongName("Padež");

    FormField nazPadezFF = new TextFormField("F.nazPadez",
        "Naziv padeža", "", 6, this);
    // Shows the case name from padez, which the cursor joins in through padezJezik.
    addFormField(nazPadezFF, vrStudijPadezTemp.padezJezik.padez.nazPadez, true, false);

    FormField nazVrStudijFF = new TextFormField("F.nazVrStudij",
      "Naziv vrste studija u padežu", "", 30, this);
    addFormField(nazVrStudijFF, vrStudijPadezTemp.nazVrStudij, true, true);
    nazVrStudijFF.setUserDefinedReportLongName("Naziv vrste studija u padežu");
  }

  /**
   * Privatna pomoćna metoda koja inicijalizira privremenu tablicu
   */
  private void initTempTable() {
    // Drops any temp table left from an earlier construction. The SQLException raised when no such
    // table exists is swallowed, so starting fresh is not an error.
    try{
       DbStatement.executeUpdateAndRelease(
               "DROP TABLE vrStudijPadezTemp");         
    }catch (SQLException tableDoesNotExist){
    }
    // If creation fails, the error is only shown through setMessage and construction continues.
    // The DELETE in openMainCursor would then fail on the missing table.
    try{
      DbStatement.executeUpdateAndRelease(
              "CREATE TEMP TABLE vrStudijPadezTemp (  "+
                " oznVrStudij         CHAR(2) ,"+
                " oznJezik            CHAR(2) ,"+
                " oznPadez            CHAR(2) ,"+
                " nazVrStudij         NCHAR(30) "+
              ") WITH NO LOG ");
    }catch (SQLException cantCreateTable){
      setMessage(cantCreateTable);
    }
  }

  /**
   * Udvostručuje jednostruke navodnike kako bi se tekst mogao
   * sigurno umetnuti u SQL literal
   */
  private static String escapeSql(String value) {
    // Each ' becomes '', so ab'c becomes ab''c. A null value is returned as null.
    return value == null ? null : value.replace("'", "''");
  }

  @Override
  protected void openMainCursor(Object[] intoObjects)
      throws SQLException {
    // The cast throws ClassCastException if the form registered as "vrStudij" is of another type.
    vrStudijGlavaForm = (VrStudijForm)frame.getForm("vrStudij");
    VrStudijWrapper vrStudijWrapper =
      (VrStudijWrapper)vrStudijGlavaForm.getWrapper();

    // Emptying the table first keeps rows of a previously shown code out of the grid.
    DbStatement.executeUpdateAndRelease("DELETE FROM vrStudijPadezTemp");
    // OUTER nazVrStudij makes the name optional, so every padezJezik combination yields a row,
    // with a null name where nothing is stored. The combination with case 'no' in the language
    // returned by getDefaultJezik() is excluded. Only the code currently held by the head form is
    // copied.
    DbStatement.executeUpdateAndRelease(
      "INSERT INTO vrStudijPadezTemp "+
      " SELECT vrStudij.oznVrStudij , padezJezik.oznJezik , "+
      "padezJezik.oznPadez , nazVrStudij.nazVrStudij "+
      "FROM vrStudij, padezJezik, OUTER nazVrStudij "+
      "WHERE nazVrStudij.oznVrStudij  = vrStudij.oznVrStudij "+
      "  AND nazVrStudij.oznJezik  = padezJezik.oznJezik "+
      "  AND nazVrStudij.oznPadez  = padezJezik.oznPadez "+
      "  AND NOT (padezJezik.oznPadez='no'  AND padezJezik.oznJezik = getDefaultJezik() ) "+
      "  AND vrStudij.oznVrStudij = "+
      vrStudijWrapper.oznVrStudij.getQuotedFormatted());

    // Joins the temp rows back to padezJezik, padez and jezik so the grid also receives the case
    // data and the language sort keys. Any SQLException from the three statements propagates to
    // the caller.
    dbcursor.openAndRelease(
      "SELECT vrStudijPadezTemp.* , padez.*, jezik.defJezik, jezik.rbr "+
      " FROM vrStudijPadezTemp, padezJezik, padez, jezik "+
      "WHERE vrStudijPadezTemp.oznPadez = padezJezik.oznPadez "+
      "AND vrStudijPadezTemp.oznJezik = padezJezik.oznJezik "+
      "AND padezJezik.oznPadez = padez.oznPadez "+
      "AND padezJezik.oznJezik = jezik.oznJezik "+
      "ORDER BY vrStudijPadezTemp.oznVrStudij , jezik.defJezik , jezik.rbr , vrStudijPadezTemp.oznPadez",
            inputWrapperFields);
  }

  @Override
  protected boolean afterUpdatePreCommit() {
    // Reused for every row: executeSelectIntoAndRelease writes the COUNT(*) result into it.
    SmallintField cnt = new SmallintField();
    VrStudijWrapper vrStudijWrapper = (VrStudijWrapper)vrStudijGlavaForm.getWrapper();
    try{
      for(int i = 0;i < getRowCount(); i++){
        // Rows with a null name are skipped entirely, so clearing a name writes nothing for that
        // row in this loop.
        if(!isValueNull((getFormField("F.nazVrStudij")),i)){ // ako je nazivo null onda ga ne treba unositi
        String upit =
        "SELECT COUNT(*) "+
        "FROM nazVrStudij "+
        "WHERE oznVrStudij = "+
        "'" + escapeSql(getString(getFormField("F.oznVrStudij"),i)) + "'"+
        " AND oznJezik = "+
        "'" + escapeSql(getString(getFormField("F.oznJezik"),i)) + "'"+
        " AND oznPadez = "+
        "'" + escapeSql(getString(getFormField("F.oznPadez"),i)) + "'";
DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] {cnt});
        // A count above zero builds an UPDATE. Otherwise a positional INSERT is built, whose
        // values must follow nazVrStudij's column order: code, language, case, name. Keys AB/xx/yy
        // and name Z with no stored row give INSERT INTO nazVrStudij VALUES ( 'AB' , 'xx' , 'yy' ,
        // 'Z' ).
        if(cnt.getIntValue() > 0)
          upit =
            "UPDATE nazVrStudij " +
            " SET nazVrStudij = ";
        else
          upit =
            "INSERT INTO nazVrStudij " +
            " VALUES ( "+
            "'" + escapeSql(getString(getFormField("F.oznVrStudij"),i)) + "'"+
            " , "+
            "'" + escapeSql(getString(getFormField("F.oznJezik"),i)) + "'"+
            " , "+
            "'" + escapeSql(getString(getFormField("F.oznPadez"),i)) + "' ";

        if(!isValueNull((getFormField("F.nazVrStudij")),i))
          if(cnt.getIntValue() > 0)
            upit =  upit + "'" + escapeSql(getString(getFormField("F.nazVrStudij"),i)) + "'";
          else
            upit =  upit + ", '" + escapeSql(getString(getFormField("F.nazVrStudij"),i)) + "' ";
        else
          if(cnt.getIntValue() > 0)
            upit =  upit + " NULL ";
          else
            upit =  upit + ", NULL ";

        // The UPDATE is closed with a WHERE on the three key columns, while the INSERT only needs
        // its closing parenthesis.
        if(cnt.getIntValue() > 0)
          upit =
            upit +
          " WHERE oznVrStudij = "+
          "'" + escapeSql(getString(getFormField("F.oznVrStudij"),i)) + "'"+
          " AND oznJezik = "+
          "'" + escapeSql(getString(getFormField("F.oznJezik"),i)) + "'"+
          " AND oznPadez = "+
          "'" + escapeSql(getString(getFormField("F.oznPadez"),i)) + "'";
        else
            upit =
            upit +
            ")";
        
        DbStatement.executeUpdateAndRelease(upit);
        }
      }

      // Deletes names of the head form's code that have no temp-table row with the same keys and
      // the same name. It spares the 'no' case in the default language, the same row the loading
      // query excludes. Inside the subquery, the unqualified nazVrStudij refers to the temp
      // table's column.
      DbStatement.executeUpdateAndRelease(
        "DELETE FROM nazVrStudij "+
        " WHERE oznVrStudij = "+
          vrStudijWrapper.oznVrStudij.getQuotedFormatted()+
        "   AND NOT (nazVrStudij.oznPadez='no'  AND nazVrStudij.oznJezik = getDefaultJezik() ) "+
        "  AND NOT EXISTS (SELECT * "+
        "  FROM vrStudijPadezTemp "+
        " WHERE oznVrStudij = nazVrStudij.oznVrStudij "+
        "   AND oznJezik = nazVrStudij.oznJezik "+
        "   AND oznPadez = nazVrStudij.oznPadez "+
        "   AND nazVrStudij = nazVrStudij.nazVrStudij) ");
    }catch (SQLException couldNotStore){
      // Statements already executed in the loop are not undone here; returning false reports the
      // failure to the caller.
      setMessage(couldNotStore);
      return false;
    }
    return true;
  }

  @Override
  protected boolean isActionPermittedMD(String action) {
    // The row set is generated from padezJezik, so the actions labelled "Unesi (F8)" and "Obriši
    // (F3)" are refused. The match is on the exact label text, and every other action is left to
    // the superclass.
    if (action.equals("Unesi (F8)")) {
      return false;
    } else if(action.equals("Obriši (F3)")) {
    	return false;
    }
    return super.isActionPermittedMD(action);
  }
}
