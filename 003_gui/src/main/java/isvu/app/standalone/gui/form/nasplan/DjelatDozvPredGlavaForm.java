/*
 * Header form showing the one institution and subject whose permissions the grid form
 * "djelatDozvPred2Lista" of the same frame lists. Query and insert prefill the institution from
 * Globals.temUstanova and move focus to the subject code, and typing either code checks through
 * vPred that the subject belongs to that institution. The update action is refused; after an
 * insert commits, the grid is put into insert on F.oznOsoba. A delete asks for confirmation when
 * permissions exist for the subject.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DjelatDozvPredGlavaWrapper;

import java.sql.SQLException;

public class DjelatDozvPredGlavaForm extends FreeForm {
  protected DjelatDozvPredGlavaWrapper djelatDozvPredGlava;

  public DjelatDozvPredGlavaForm(FormFrame frame) {

    super(frame);
    this.setDefaultWrapper();
    this.setDefaultFormFields();
    this.addToForm();
  }

  public void setDefaultWrapper()
  {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Attaches the header, its subject, the generic organisational unit and the djelatDozvPred2
    // relation paths to the wrapper's expansion.
    rwec.setAttachPattern("/djelatDozvPredGlava|/djelatDozvPredGlava/pred|/djelatDozvPredGlava/orgJed/genOrgJed|/djelatDozvPredGlava/djelatDozvPred2");
    setWrapper(djelatDozvPredGlava = new DjelatDozvPredGlavaWrapper(rwec));
    djelatDozvPredGlava.setDefaultOrderBy();
  }


  public void setDefaultFormFields()
  {

      FormField sifVUFF= new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
      addFormField(sifVUFF,djelatDozvPredGlava.sifVU);
      sifVUFF.setDefaultToolTip("Šifra");

      FormField nazVUFF=new TextFormField("F.nazVU", "", "", 30, this);
      addFormField(nazVUFF,djelatDozvPredGlava.orgJed.nazOrgJed);
      nazVUFF.setDefaultToolTip("Naziv");
      nazVUFF.setUserDefinedReportLongName("Naziv");

      FormField orgJedNazGenOrgJedFF=new TextFormField("F.orgJedNazGenOrgJed", "", "", 11, this);
      addFormField(orgJedNazGenOrgJedFF,djelatDozvPredGlava.orgJed.genOrgJed.nazOrgJed);
      orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
      orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

      this.simpleLayoutAddNewline();

      FormField sifPredFF= new TextFormField("F.sifPred", "Predmet", "", 5, this);
      addFormField(sifPredFF,djelatDozvPredGlava.sifPred);
      sifPredFF.setDefaultToolTip("Šifra");

      FormField nazPredFF=new TextFormField("F.nazPred", "", "", 34, this);
      addFormField(nazPredFF,djelatDozvPredGlava.pred.nazPred);
      nazPredFF.setDefaultToolTip("Naziv");

      FormField kratPredFF=new TextFormField("F.kratPred", "", "", 7, this);
      addFormField(kratPredFF,djelatDozvPredGlava.pred.kratPred);
      kratPredFF.setDefaultToolTip("Kratica");
      this.simpleLayoutAddNewline();
  }

  public void beforeQuery(){
    // Copies the current institution's code, name and generic unit name into the wrapper, then
    // wrapperToForm shows them before focus goes to F.sifPred.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

    wrapperToForm();
    moveFocus(getFormField("F.sifPred"));

  }
  public void beforeInsert(){
    // The orgJed check node is disabled only while beforeQuery sets the institution values, and
    // enabled again right after.
    disableCheckAreaNode("/djelatDozvPredGlava/orgJed");
    beforeQuery();
    enableCheckAreaNode("/djelatDozvPredGlava/orgJed");
  }

  protected boolean isActionPermittedRoot(String action) {
    // Izmijeni (F9) is always refused, and Obriši (F3) is refused while the cursor has no rows.
    if (action.equals("Izmijeni (F9)"))
      return false;

    if (action.equals("Obriši (F3)") && (getDbCursor().getRowCount() == 0))
      return false;

    return super.isActionPermittedRoot(action);
  }

  public void confirmInsert(boolean byUser) {

  // A failed check or pre-commit skips the commit; a failed commit shows the error, refocuses and
  // returns, leaving state and navigation unchanged.
  if (defaultAfterInsertCheck()) {
    if (defaultAfterInsertPreCommit()) {
      try {
        this.commitWork();
      } catch (SQLException e) {
        setMessage(e);
        focusToFirstField();
        frame.setDefaultCursor();
        return;
      }
      // After a successful commit the form shows the single new record as 1 of 1 in DATA state.
      counter.setPos(1);
      counter.setMax(1);
      setNavigation(1,1); fsa.setState(FSA.DATA);
      setMessage("Zapis je upisan u tablicu.");
      maskForView(); refresh(); formToQbeStrings();
      wrapper.saveMFQbeStrings();
      frame.permitClosing();
      fireFormEvent(1, 1202, -2);
      focusToFirstField();
      defaultAfterInsertPostCommit();
    } else {
      afterInsertPreCommitFailed();
    }
  }

  }

  @Override
  public void afterInsertPostCommit(){
    // Starts "Unesi (F8)" on the grid and focuses its F.oznOsoba, so permissions can be typed
    // straight after the header is saved.
    frame.getForm("djelatDozvPred2Lista").executeAction("Unesi (F8)");
    this.moveFocus(((GridForm)frame.getForm("djelatDozvPred2Lista")).getFormField("F.oznOsoba"));
  }

  @Override
  protected boolean beforeDeleteCheck() {

    // Zero permission rows for the subject lets the delete go ahead silently; otherwise the user
    // must confirm that all of them will be deleted, and declining or an SQL error cancels.
    String upit = "SELECT COUNT(*) " +
                  "FROM djelatDozvPred " +
                  " WHERE sifPred = " +
                          djelatDozvPredGlava.sifPred.getQuotedFormatted() +
                 "    AND sifVU = " +
                          djelatDozvPredGlava.sifVU.getQuotedFormatted();
    IntegerField count = new IntegerField();
    try {
      DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
      if (count.getIntValue() <= 0)
        return true;

      if (!MessageDialog.askConfirm(this,
          "Izbrisat će se sve dozvole za prikazani predmet!!! \nŽelite li nastaviti s brisanjem ? ",
        "Potvrda brisanja"))
        return false;

    } catch (SQLException e) {
      setMessage(e);
      return false;
    }

    return true;
  }

  public void afterFieldInput() {
    // Checks only when one of the two codes is focused and both are filled.
    if (!(isFocusedField("F.sifPred") || isFocusedField("F.sifVU"))) return;

    if (djelatDozvPredGlava.sifPred.isNull() || djelatDozvPredGlava.sifVU.isNull()) return;

    WrapperField[] wf=new WrapperField[1];
    wf[0]=new IntegerField();

    String upit="SELECT sifVU FROM vPred " +
                " WHERE sifPred = " + djelatDozvPredGlava.sifPred.getQuotedFormatted();
    try {
      // No vPred row gives a warning; otherwise the subject's sifVU is compared as int with
      // F.sifVU, so a subject of institution 12 typed while F.sifVU holds 7 warns and keeps focus
      // on the current field, without clearing either value.
      if (!DbStatement.executeSelectIntoAndRelease(upit, wf)) {
        setMessage("UPOZORENJE: ne postoji predmet sa upisanom šifrom!",
                      Message.WARNING);
      } else {
        int sifVUPred =
          ((IntegerField)
            wf[0]).
            getIntValue();
        int sifVU =
        ((IntegerField)
             this.getFormField("F.sifVU").
             getWrapperField()).
             getIntValue();
        if (sifVUPred != sifVU) {
          setMessage("UPOZORENJE: navedeni predmet ne predaje se\n      na navedenom visokom učilištu!",
                        Message.WARNING);
          this.moveFocus(this.getFocusedField());
        }
      }
    } catch(SQLException e) {
      setMessage(e);
    }
  }

}
