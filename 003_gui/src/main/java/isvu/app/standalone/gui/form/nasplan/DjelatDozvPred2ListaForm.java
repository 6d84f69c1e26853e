/*
 * Grid form listing the persons permitted on one subject of one higher-education institution,
 * shown under the header form "djelatDozvPredGlava" of the same frame. Before a row update or
 * insert it locks the header form's row, and before an update it also recounts the djelatDozvPred
 * rows for the header's sifVU and sifPred to find out whether they were deleted meanwhile. Typing
 * two characters into F.oznOsoba searches persons by that prefix and either completes the value or
 * opens a lookup. A multi-row pick from the person lookup during UPDATE_STARTED writes each
 * selected person into the grid, inserting a fresh row between picks.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.DjelatDozvPred2Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DjelatDozvPred2ListaForm extends GridForm {
  protected DjelatDozvPred2Wrapper djelatDozvPred2;

  public DjelatDozvPred2ListaForm(FormFrame frame) {

    super(frame);
    // Must run before setDefaultFormFields, which binds fields to the djelatDozvPred2 wrapper
    // assigned here.
    this.setDefaultWrapper();
    this.setDefaultFormFields();
    this.addToForm();

    checkAreaTreeInit();
    disableCheckAreaNode("/djelatDozvPred2/djelatDozvPredGlava");
  }

  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Paths matching these |-separated patterns are detached from the wrapper's expansion, the
    // header relation djelatDozvPredGlava among them.
    rwec.setDetachPattern("/djelatDozvPred2/pred/*|/djelatDozvPred2/allOsobaUstPub/orgJed|/djelatDozvPred2/allOsobaUstPub/orgJed/*|/djelatDozvPred2/allOsobaUstPub/ustanova/*|/djelatDozvPred2/djelatDozvPredGlava/*|/djelatDozvPred2/dozvDjelatPredGlava");
    setWrapper(djelatDozvPred2 = new DjelatDozvPred2Wrapper(rwec));
    djelatDozvPred2.setDefaultOrderBy();

    // Besides the row itself, the subject and the person chain are fetched; imeOsoba and prezOsoba
    // bound below come through allOsobaUstPub.allOsobaPub.
    setFetchFields(new Object[] {
                   djelatDozvPred2,
                   djelatDozvPred2.pred,
                   djelatDozvPred2.allOsobaUstPub,
                   djelatDozvPred2.allOsobaUstPub.allOsobaPub
    });
  }

  public void setDefaultFormFields() {

    FormField sifPredFF=new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
    addFormField(sifPredFF, djelatDozvPred2.sifPred, false, true);
    FormField sifVUFF=new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
    addFormField(sifVUFF, djelatDozvPred2.sifVU, false, true);
    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 3, this);
    // Unlike the two key codes, oznOsoba gets true as the third argument and is then enabled for
    // update and input, so it is the column the user types.
    addFormField(oznOsobaFF, djelatDozvPred2.oznOsoba, true, true);
    oznOsobaFF.setUpdateEnabled(true);
    oznOsobaFF.setInputEnabled(true);
    FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe", "", 8, this);
    addFormField(imeOsobaFF, djelatDozvPred2.allOsobaUstPub.allOsobaPub.imeOsoba);
    FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe", "", 8, this);
    addFormField(prezOsobaFF, djelatDozvPred2.allOsobaUstPub.allOsobaPub.prezOsoba);

    String[] displayValues = {"Da", "Ne"};
    String[] realValues = {"D", "N"};

    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // An empty user property makes "D" (shown as "Da") the combo's default value.
    String mozeIzmjenaPredmeta = UserPropertyManager.getUserProperty("PONUDI_MOZE_MIJENJATI_MENTOR");
    if (mozeIzmjenaPredmeta.equals(""))
      mozeIzmjenaPredmeta = "D";

    // GUI version 1 gets a plain combo two wide; any other version gets one three wide with the
    // accept and error icons, paired by index with D and N.
    if (GUIApplicationContext.getGuiVersion() == 1)
    {
      FormField mozeMijenjatiFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeMijenjati", "Dozvola za izmjenu", "", 2, realValues, displayValues, mozeIzmjenaPredmeta, false, this);
      this.addFormField(mozeMijenjatiFF, djelatDozvPred2.mozeMijenjati, true, true);
      mozeMijenjatiFF.setDefaultToolTip("Ima li osoba dozvolu za izmjenu");
    } else {
    FormField mozeMijenjatiFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.mozeMijenjati", "Dozvola za izmjenu", "", 3, realValues, displayValues, new Icon[] {yesIcon, noIcon}, mozeIzmjenaPredmeta, false, false , this);
    this.addFormField(mozeMijenjatiFF, djelatDozvPred2.mozeMijenjati, true, true);
    mozeMijenjatiFF.setDefaultToolTip("Ima li osoba dozvolu za izmjenu");

    }
  }

  @Override
  protected boolean beforeUpdateGrid()
  {
    FreeForm form = (FreeForm)frame.getForm("djelatDozvPredGlava");
    RowWrapper djelatDozvPredGlava = form.getWrapper();

    try {
      // If the header row cannot be locked, the update is cancelled, the SQL error is shown and
      // false stops it.
      djelatDozvPredGlava.lock();
    } catch (SQLException e) {
      cancelUpdate(false);
      setMessage(e);
      return false;
    }

    // Only with a header row present: a count of zero for its sifVU and sifPred means the records
    // were deleted since display, so the update is cancelled with an alert.
    if (form.getDbCursor().getRowCount() > 0) {
      String upit = "SELECT COUNT(*) " +
                    "FROM djelatDozvPred " +
                    " WHERE sifVU = " + form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                    "   AND sifPred = " + form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted();
      IntegerField count = new IntegerField();
      try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
        if (count.getIntValue() == 0) {
          cancelUpdate(false);
          setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
          return false;
        }

      } catch (SQLException e) {
        cancelUpdate(false);
        setMessage(e);
        return false;
      }
    }

    return true;

  }

  @Override
  protected boolean afterInsertRowCheck()
  {
    FreeForm form = (FreeForm)frame.getForm("djelatDozvPredGlava");
    RowWrapper djelatDozvPredGlava = form.getWrapper();
    try {
      // Inserts also lock the header row; here a failure only shows the error and returns false,
      // without calling cancelUpdate.
      djelatDozvPredGlava.lock();
      return true;
    } catch (SQLException e) {
      setMessage(e);
      return false;
    }
  }


  @Override
  public void transferDataFromLookupChild(ClassicForm childForm) {

    // Only a pick from the person lookup in UPDATE_STARTED fills several rows; any other child or state
    // uses the default transfer.
    if (!childForm.getName().equals("allOsobaUstPubLista") || !(fsa.getState() == FSA.UPDATE_STARTED)) {
      super.transferDataFromLookupChild(childForm);
      return;
    }

    GridForm form = (GridForm)childForm;

    // The map holds, under this form's name, the parent field names first and the child field
    // names second, paired by index j.
    DoubleHashMap boundFields = childForm.getBoundFields();
    Object[] parentBoundFields = (Object[]) boundFields.getFirst(this.getName());
    Object[] childBoundFields = (Object[]) boundFields.getSecond(this.getName());

    // Table rows are zero-based while fetchAbsolute is one-based, so selecting table rows 0 and 2
    // fetches cursor rows 1 and 3.
    int[] selectedRows = form.getTablePanel().getSelectedRows();
    int numRows = selectedRows.length;

    // Read once; every pick is written through updateCursor at parentSelectedRow + 1.
    int parentSelectedRow = getSelectedRow();

    try {
      for (int i=0; i<numRows; i++) {

        form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);

        for (int j=0; j<parentBoundFields.length; j++) {
          FormField pff = getFormField((String) parentBoundFields[j]);
          WrapperField cwf = childForm.getFormField((String) childBoundFields[j]).
                               getWrapperField();
          setValue(pff, cwf);
          // Each copied value is checked against referential integrity before the next field is
          // copied.
          wrapper.checkRefInt(pff.getWrapperField());
          System.out.print(cwf.getName()+"="+cwf.getString()+ " ");
        }
        System.out.println("prije wrapperToForm");
        updateCursor(parentSelectedRow + 1);
        wrapperToForm();

        // novi prazan red za sljedeći odabrani zapis
        if (canParseRowAndColumn()) {
          // A new row is inserted only between picks, so three selected persons cause two inserts
          // and no empty row is left after the last.
          if (i < numRows-1)
            insertRow(parentSelectedRow);
        }

      }

    } catch (SQLException e) {
      // The error is only printed; rows already filled in earlier iterations stay in the grid.
      e.printStackTrace();
    }
  }

  public void afterFieldInput() {

    if (isFocusedField("F.mozeMijenjati") &&
        !djelatDozvPred2.mozeMijenjati.isNull() &&
        getFormField("F.mozeMijenjati").getWrapperField().getString().equals("D")) {

    }

  }

  /**
   * Runs only while F.oznOsoba is focused and holds exactly two characters; any other length
   * returns at once.
   */
  private void searchByInitials() {

    if (!isFocusedField("F.oznOsoba")) return;

    String value = djelatDozvPred2.oznOsoba.getString();
    if (value.length() != 2) {
      return;
    }
    // apostrofi se udvostručuju unutar SQL literala
    String escapedValue = value.replace("'", "''");

    IntegerField count = new IntegerField();
    try {
      // Counts persons of institution sifVU whose oznOsoba begins with the typed prefix, using
      // MATCHES with a trailing *.
      DbStatement.executeSelectIntoAndRelease(
        "SELECT COUNT(*) " +
        "  FROM allOsobaUstPub " +
        " WHERE sifUstanova = " + djelatDozvPred2.sifVU.getQuotedFormatted() +
        "   AND oznOsoba MATCHES '" + escapedValue + "*'",
        new WrapperField[] {count});
        System.out.println("->" + count.getString());

      // Exactly one match overwrites the two typed characters with that person's full oznOsoba; no
      // match leaves the value unchanged.
      if (count.getIntValue() == 1) {
        DbStatement.executeSelectIntoAndRelease(
          "SELECT oznOsoba " +
          "  FROM allOsobaUstPub " +
          " WHERE sifUstanova = " + djelatDozvPred2.sifVU.getQuotedFormatted() +
          "   AND oznOsoba MATCHES '" + escapedValue + "*'",
         new WrapperField[] {djelatDozvPred2.oznOsoba});

      } else if (count.getIntValue() > 1) {
        ((ClassicFormFrame)frame).setLookupWherePart(
          "allOsobaUstPub.oznOsoba MATCHES '" + escapedValue + "*'");
        ((ClassicFormFrame)frame).openLookupByKey("Lookup grid");
        ((ClassicFormFrame)frame).setLookupWherePart("");

        // With several matches the filtered lookup is opened, the where part reset to empty so
        // later lookups are unfiltered, and this exception keeps focus on F.oznOsoba.
        throw new FocusMovingException(getFormField("F.oznOsoba"));

      }

    } catch (SQLException e) {
    }

  }

  /**
   * Update and insert share the same prefix search.
   */
  public void afterFieldUpdate_BeforeCheckIntegrities() {
    this.searchByInitials();
  }

  public void afterFieldInsert_BeforeCheckIntegrities() {
    this.searchByInitials();
  }

  protected void beforeInsertRow()
  {
    // Inserts apply the same permission default as updates.
    beforeUpdateRow();
  }

  protected void beforeUpdateRow()
  {
    // Reads PONUDI_MOZE_MIJENJATI_PRED, not the _MENTOR property used for the combo's default;
    // only D or N overwrite the field, while null or any other value leaves it.
    String mozeIzmjenaPredmeta = UserPropertyManager.getUserProperty("PONUDI_MOZE_MIJENJATI_PRED");
    if (mozeIzmjenaPredmeta != null) {
    if ((mozeIzmjenaPredmeta.equals("D")) || (mozeIzmjenaPredmeta.equals("N")))
      getFormField("F.mozeMijenjati").getWrapperField().setValue(mozeIzmjenaPredmeta);
    }
  }
}
