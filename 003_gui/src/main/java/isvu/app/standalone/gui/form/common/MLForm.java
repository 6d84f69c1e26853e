/*
 * Extends FreeForm so that a record whose wrapper is a RowWrapperML gets one group of form fields
 * per language key. It also keeps the matching rows of the wrapper's language table in step with
 * the main record. definirajMLListe builds the fields from the wrapper's flat wfieldsML list.
 * After an insert or update, afterUpdatePreCommit inserts, updates or deletes one language-table
 * row per key. afterDeleteCheck removes the rows tied to a deleted record. Each method that casts
 * wrapper to RowWrapperML needs the wrapper set to such an object before it runs.
 */
package isvu.app.standalone.gui.form.common;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.PerLayoutConstraint;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.common.RowWrapperML;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MLForm extends FreeForm {

  /**
   * Form fields created by definirajMLListe, in the same row-major order as the wrapper's
   * wfieldsML; each call appends and nothing here clears the list.
   */
  protected List ffieldsML = new ArrayList(10);
  /**
   * Field width per column, indexed by column number; the default has one entry, so a wrapper with
   * more than one column needs setDefaultFormFieldLengths before definirajMLListe or the lookup
   * runs past the array.
   */
  private int[] defaultFormFieldLengths = new int [] {20};
  private String saveDbFieldName = null;
  private String saveDbTableName = null;

  public MLForm(FormFrame frame) {
    this(frame, null);
  }

  public MLForm(FormFrame frame, String title) {
    super(frame, title);
    try {
      // Runs a one-row query against systables so that a broken connection shows up at
      // construction; on failure reconnect is tried with the error code, and the stack trace is
      // printed only if reconnect returns false.
      DbStatement.executeSelectIntoAndRelease("SELECT FIRST 1 1 FROM systables WHERE tabid = 1", new WrapperField[] {new SmallintField()});
    } catch (SQLException ex) {
      if (!reconnect(ex.getErrorCode())) ex.printStackTrace();
    }

  }

  public void setDefaultFormFieldLengths(int[] defaultFormFieldLengths) {
    this.defaultFormFieldLengths = defaultFormFieldLengths;
  }

  protected void definirajMLListe() {
    definirajMLListe(null, null);
  }

  /**
   * Walks the wrapper fields language by language: with 3 languages and 2 columns, language 1,
   * column 1 is element 1*2+1 = 3 of wfieldsML. Only column 0 gets the field's long name as label,
   * so each language row is labelled once. Prefix arrays, when given, need one entry per column.
   */
  protected void definirajMLListe(String[] reportShortNamePrefixes, String[] reportLongNamePrefixes) {
    int numberOfLanguages = ( (RowWrapperML) wrapper).getNumberOfLanguages();
    int numberOfColumns = ( (RowWrapperML) wrapper).getNumberOfColumns();
    List wfieldsML = ( (RowWrapperML) wrapper).getWfieldsML();
    List keysML = ( (RowWrapperML) wrapper).getKeysML();

    for (int row = 0; row < numberOfLanguages; row++) {
      for (int column = 0; column < numberOfColumns; column++) {
        WrapperField wf = (WrapperField) wfieldsML.get(row * numberOfColumns + column);
        String formFieldName = "F." + wf.getName();
        String labelText = "";
        if (column == 0) labelText = wf.getLongName();
        // createFormField is the hook through which subclasses supply another control; the column
        // also selects the width from defaultFormFieldLengths.
        FormField ff = createFormField(row, column, formFieldName, labelText, defaultFormFieldLengths[column]);

        if (reportShortNamePrefixes != null) {
          // With prefix "P" and key "K" the short name is "P_K", and the long name below becomes
          // "P(K)".
          String reportShortName = reportShortNamePrefixes[column] + "_" + keysML.get(row);
          ff.setUserDefinedReportShortName(reportShortName);
        }
        if (reportLongNamePrefixes != null) {
          String reportLongName = reportLongNamePrefixes[column] + "(" + keysML.get(row) + ")";
          ff.setUserDefinedReportLongName(reportLongName);
        }

        ffieldsML.add(ff);
      }
    }
  }

  protected FormField createFormField(int row, int column, String formFieldName, String preLabel, int length) {
    // The default control is a TextFormField; row and column are passed so overrides can vary the
    // control by position, but this version ignores them.
    return new TextFormField(formFieldName, preLabel, "", length, this);
  }

/** Osvježuje dijelove tabela za druge jezike nakon unosa u matičnu tablicu
    Čita oznake jezika koje je potrebno unjeti i osvježene odgovarjajuće podatake na formi u tablicu baze podatak.
    Ako više nema nikakvih podataka unesenih, briše zapis.
*/
  @Override
  protected boolean afterInsertPreCommit() {
    // Insert reuses the update sync: with no language row stored yet the count comes back 0, so
    // each language with any filled value is inserted.
    return afterUpdatePreCommit();
  }

/** Osvježuje dijelove tabela za druge jezike nakon unosa u matičnu tablicu
    Čita oznake jezika koje je potrebno unjeti i osvježene odgovarjajuće podatake na formi u tablicu baze podatak.
    Ako više nema nikakvih podataka unesenih, briše zapis.
*/
  @Override
  protected boolean afterUpdatePreCommit() {
    RowWrapper languageWrapper;
    int numberOfLanguages;
    int numberOfColumns;
    List keysML;
    List wfieldsML;
    String jezikTableName;

    languageWrapper = ( (RowWrapperML) wrapper).getLanguageWrapper();
    numberOfLanguages = ( (RowWrapperML) wrapper).getNumberOfLanguages();
    numberOfColumns = ( (RowWrapperML) wrapper).getNumberOfColumns();
    keysML = ( (RowWrapperML) wrapper).getKeysML();
    wfieldsML = ( (RowWrapperML) wrapper).getWfieldsML();
    jezikTableName = languageWrapper.getTable().getSelectName();

    // For each language key the stored language row is loaded, form values are copied into it, and
    // then an insert, update, delete or nothing is chosen. Returning false on an SQL error stops
    // the loop, and languages handled before it have already been written.
    for (int indexJezika = 0; indexJezika < numberOfLanguages; indexJezika++) {
      // Clearing values and QBE strings first keeps the previous language's data out of this
      // lookup.
      languageWrapper.clearWrapperFields();
      languageWrapper.clearQbeStrings();
      String oznJezik = (String) keysML.get(indexJezika);
      languageWrapper.getWrapperField("oznJezik").setQbeString(oznJezik);
      languageWrapper.getWrapperField("oznJezik").setValue(oznJezik);
      // Dohvaca dijelove primarnog kljuca
      ArrayMap wrapperFields = wrapper.getWrapperFields();
      for (int k = 0; k < wrapperFields.size(); k++) {
        WrapperField wf = (WrapperField) wrapperFields.get(k);
        if (wf.getDbField() != null && wf.getDbField().isPartOfPrimaryKey()) {
          // Key parts are copied by field name, so the language wrapper needs a same-named field
          // for each primary-key field of the main wrapper.
          languageWrapper.getWrapperField(wf.getName()).setQbeString(wf.getString());
          languageWrapper.getWrapperField(wf.getName()).setValue(wf.getValue());
        }
      }
      try {
        languageWrapper.fetchRest();
      }
      catch (SQLException ex1) {
        setMessage(ex1);
        return false;
      }

      // Vrši compare vrijednosti u bazi i na formi i obavljaju se unutar wrappera and modRecording
      ArrayMap languageWrapperFields = languageWrapper.getWrapperFields();
      int nonPrimAttributeOfLanguageWrapperIndex = 0;
      for (int k = 0; k < languageWrapperFields.size(); k++) {
        WrapperField wf = (WrapperField) languageWrapperFields.get(k);
        if (wf.getDbField() != null && !wf.getDbField().isPartOfPrimaryKey()) {
          // The n-th non-key field of the language wrapper takes column n of this language's form
          // values, so their order must match the column order of wfieldsML; for language 2 with 3
          // columns, the second non-key field reads element 2*3+1 = 7.
          WrapperField wfieldIzForme = (WrapperField)wfieldsML.get( indexJezika * numberOfColumns + nonPrimAttributeOfLanguageWrapperIndex);
          if ( !wf.equals(wfieldIzForme)) {
            wf.setValue(wfieldIzForme.getValue());
            // The modification flag is set only where the form value differs from the loaded one
            // and cleared otherwise.
            wf.setValueModDuringModRecording(true);
          }
          else {  // Ako je polje isto, oznacava se kao nepromijenjeno
            wf.setValueModDuringModRecording(false);
          }

          nonPrimAttributeOfLanguageWrapperIndex++;
        }
      }
      // Postavlja oznaku padeza
      if ( ( (RowWrapperML) wrapper).isPadez())
        languageWrapper.getWrapperField("oznPadez").setValue("no");
      // Pretrazuje da li vec postoje u jezik tabeli zapisi s nazivima elementa za odabrani jezik
      String sel = "SELECT COUNT(*) FROM " + jezikTableName + " WHERE " +
          languageWrapper.buildCurrentPart(false, false);

      WrapperField c = new IntegerField();
      WrapperField[] wfs = new WrapperField[] {
          c};

      boolean redakJePopunjen = false;
      // The language row counts as filled if any one of its columns is non-null.
      for (int i = indexJezika * numberOfColumns; i < indexJezika * numberOfColumns + numberOfColumns; i++) {
        WrapperField wf = (WrapperField) wfieldsML.get(i);
        if (!wf.isNull()) {
          redakJePopunjen = true;
          break;
        }
      }
      try {
        DbStatement.executeSelectIntoAndRelease(sel, wfs);
        // No stored row and filled means insert; no stored row and empty means nothing; stored row
        // and empty means delete; stored row and filled means update.
        if (c.getIntValue() == 0) {
          if (redakJePopunjen) {
            if ( ( (RowWrapperML) wrapper).isPadez())
              languageWrapper.getWrapperField("oznPadez").setValue("no");
            languageWrapper.insert();
          }
        }
        else { // postoji redak u jezik tabeli za zadani jezik
          if (!redakJePopunjen) {
            languageWrapper.delete();
          }
          else {
            languageWrapper.update();
          }
        }
      }
      catch (SQLException ex) {
        setMessage(ex);
        return false;
      }
    }
    return true;
  }

/** Briše dijelove tabele u drugim jezicima kad se briše glavni zapis
 */
  protected boolean afterDeleteCheck() {
    RowWrapper languageWrapper;
    String jezikTableName;

    languageWrapper = ( (RowWrapperML) wrapper).getLanguageWrapper();
    jezikTableName = languageWrapper.getTable().getDeleteName();

    // The WHERE clause comes from the main wrapper's current key, without oznJezik, so it removes
    // the rows for every language; the key columns must exist under the same names in the language
    // table.
    String del = "DELETE FROM " + jezikTableName + " WHERE " + wrapper.buildCurrentPart(false, false);
    try {
      DbStatement.executeUpdateAndRelease(del);
      return true;
    }
    catch (SQLException ex) {
      setMessage(ex);
      return false;
    }
  }

  /**
   * Ponistava transakciju i zapocinje novu nakon sto afterInsertPreCommit vrati neuspjeh.
   */
  @Override
  protected void afterInsertPreCommitFailed() {
    try {
      // Rolls back and opens a new "INSERT" transaction so the form can carry on; if either step
      // fails, reconnect is tried and the message is shown only when reconnect returns false.
      rollbackWork();
      beginWork("INSERT");
    }
    catch (SQLException ex) {
      if (!reconnect(ex.getErrorCode()))
        setMessage(ex);
    }
  }

  /**
   * Adds a label at grid row redak and column stupac, duljina cells wide and one high, which may
   * grow or shrink only horizontally.
   */
  protected void dodajNaslovOstalihJezika(int redak, int stupac, int duljina, String tekstLabele) {
    PerLayoutConstraint plc;
    plc = new PerLayoutConstraint();
    plc.yPos = redak;
    plc.xPos = stupac;
    plc.xSize = duljina;
    plc.ySize = 1;
    plc.isUpsizableX = true;
    plc.isUpsizableY = false;
    plc.isDownsizableX = true;
    plc.isDownsizableY = false;
    addFormComponent(new FormLabel(tekstLabele), plc);
  }
}
