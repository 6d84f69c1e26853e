/*
 * Edits the rows of cPOsobaUstFunkcija2 in a grid, joining each row to its function description.
 * It works under a header form that the frame holds as "cPOsobaUstFunkcijaGlava". A row is
 * inserted only if that header's wrapper can be locked. Before an insert or update, an empty start
 * date defaults to tomorrow. After an update commit, the person markings of all cursor rows are
 * gathered in lastRows. Picking several functions from the cPFunkcijaUISVULista lookup during an
 * update fills the current row and adds a row for each further pick.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.admin.CPOsobaUstFunkcija2Wrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CPOsobaUstFunkcija2ListaForm extends GridForm {

  //Wrapper
  protected CPOsobaUstFunkcija2Wrapper cPOsobaUstFunkcija;

  /**
   * Holds the oznOsoba strings gathered by afterUpdatePostCommit; this class only appends to it,
   * so each commit adds the markings again.
   */
  protected List lastRows;

  public CPOsobaUstFunkcija2ListaForm(FormFrame frame) {
    this(frame, null);
  }

  public CPOsobaUstFunkcija2ListaForm(FormFrame frame, String title) {
    super(frame, title);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();

    //checkAreas
    checkAreaTreeInit();
    disableCheckAreaNode("/cPOsobaUstFunkcija2/CPOsobaUstFunkcijaGlava");

    //oznake osoba iz zadnje azuriranih redaka
    lastRows = new ArrayList();
  }

  public void setDefaultWrapper(){
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Expands the wrapper with the function table and the header table, so joined columns such as
    // the function description can be read from each row.
    rwec.setAttachPattern(
      "/cPOsobaUstFunkcija2/CPFunkcijaUISVU|" +
      "/cPOsobaUstFunkcija2/CPOsobaUstFunkcijaGlava");
    setWrapper(cPOsobaUstFunkcija = new CPOsobaUstFunkcija2Wrapper(rwec));
    System.out.println(cPOsobaUstFunkcija.getWrapperTree());
    cPOsobaUstFunkcija.setDefaultOrderBy();

    // The fetch list includes the joined opisFunkcijaUISVU, so the "F.opisFunkcijaUISVU" field is
    // filled by the same query as the row itself.
    setFetchFields(new Object[]{
                   cPOsobaUstFunkcija,
                   cPOsobaUstFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU});
  }

  public void setDefaultFormFields(){
    FormField oznOsobaFF = new TextFormField(
        "F.oznOsoba", "Oznaka osobe", "", 4, this);
    addFormField(oznOsobaFF, cPOsobaUstFunkcija.oznOsoba);

    FormField sifsifOrgJedFF = new TextFormField(
        "F.sifOrgJed", "Ustanova", "", 4, this);
    addFormField(sifsifOrgJedFF, cPOsobaUstFunkcija.sifOrgJed);

    FormField sifFunkcijaUISVUFF = new TextFormField(
      "F.sifFunkcijaUISVU", "Šifra funkcije", "", 3, this);
    addFormField(sifFunkcijaUISVUFF, cPOsobaUstFunkcija.sifFunkcijaUISVU);

    FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new TextFormField(
        "F.opisFunkcijaUISVU", "Opis funkcije", "", 15, this);
    addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF,
                 cPOsobaUstFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU);

    FormField datumOdFF = new TextFormField(
      "F.datumOd", "Datum od", "", 7, this);
    addFormField(datumOdFF, cPOsobaUstFunkcija.datumOd);

    FormField datumDoFF = new TextFormField(
      "F.datumDo", "Datum do", "", 7, this);
    addFormField(datumDoFF, cPOsobaUstFunkcija.datumDo);
  }

  protected void beforeInsertRow(){
    // Inserts share the update rule, so a new row without a start date also gets tomorrow's date.
    beforeUpdateRow();
  }

  //ako datum od nije upisan, postavlja se na sutrasnji datum
  protected void beforeUpdateRow(){
    // The value is computed as DateField.addDay(getToday(), 1); a date already entered, past or
    // future, is kept as it is.
    if (getFormField("F.datumOd").getWrapperField().isNull())
      setValue(getFormField("F.datumOd"),DateField.addDay(DateField.getToday(),1));
  }

  protected void afterUpdatePostCommit() {
    // Walks cursor positions 1 to getRowCount(), because fetchAbsolute is 1-based, so 3 rows fetch
    // 1, 2 and 3. Each fetch refreshes the F.oznOsoba wrapper field that is then read.
    int maxRows = dbcursor.getRowCount();
    for(int i=0;i<maxRows;i++){
      try {
        dbcursor.fetchAbsolute(i+1);
      }
      catch (SQLException e) {
        // A failed fetch stops the walk; markings added before it stay in lastRows.
        setMessage(e);
        return;
      }
      lastRows.add(getFormField("F.oznOsoba").getWrapperField().getString());
    }
  }

  protected boolean afterInsertRowCheck() {
    // The frame must hold a FreeForm under this name or the cast throws. If lock() on its wrapper
    // throws, the message is shown and false rejects the insert.
    FreeForm form = (FreeForm)frame.getForm("cPOsobaUstFunkcijaGlava");
    RowWrapper cPOsobaUstFunkcijaGlava = form.getWrapper();
    try {
      cPOsobaUstFunkcijaGlava.lock();
    }
    catch (SQLException e) {
      setMessage(e);
      return false;
    }
    return true;
  }



  public void transferDataFromLookupChild(ClassicForm childForm) {
    // Special handling applies only to the function lookup while this form is in UPDATE_STARTED; every
    // other case goes to the default transfer.
    if (childForm.getName().equals("cPFunkcijaUISVULista") && fsa.getState() ==
        FSA.UPDATE_STARTED) {
      GridForm form = (GridForm) childForm;
      DoubleHashMap boundFields = childForm.getBoundFields();
      // Bound fields are kept per parent form name: the first array names this form's fields and
      // the second names the lookup's fields, paired by the same index j.
      Object[] parentBoundFields = (Object[]) boundFields.
          getFirst(getName());
      Object[] childBoundFields = (Object[]) boundFields.
          getSecond(getName());
      int[] selectedRows = form.getTablePanel().getSelectedRows();
      int numRows = selectedRows.length;
      int parentSelectedRow = getSelectedRow();
      try {
        for (int i = 0; i < numRows; i++) {
          // Table selection indices start at 0 and cursor positions at 1, hence the +1; selected
          // rows {0, 2} fetch positions 1 and 3.
          form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
          for (int j = 0; j < parentBoundFields.length; j++) {
            FormField pff = getFormField( (String) parentBoundFields[j]);
            WrapperField cwf = childForm.getFormField( (String) childBoundFields[
                j]).getWrapperField();
            setValue(pff, cwf);
            // Rechecks the reference of each copied field, so joined values such as the
            // description are reloaded.
            wrapper.checkRefInt(pff.getWrapperField());
            System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
          }
          // Each pick is written into the row that was selected when the transfer began, then
          // shown in the form.
          updateCursor(parentSelectedRow + 1);
          wrapperToForm();
          // Every pick but the last calls insertRow so the next pick has a fresh row; three picks
          // fill the current row plus two inserted rows.
          if (canParseRowAndColumn() && i < numRows - 1)
            insertRow(parentSelectedRow);
        }
      }
      catch (SQLException e) {
        // A database error ends the loop; rows already filled keep their values.
        e.printStackTrace();
      }
    }
    else
      super.transferDataFromLookupChild(childForm);

  }

}
