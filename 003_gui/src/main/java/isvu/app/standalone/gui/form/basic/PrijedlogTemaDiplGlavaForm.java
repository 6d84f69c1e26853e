/*
 * Acts as a header form for diplomski rad topic proposals. It fixes the institution to
 * Globals.temUstanova and captures the mentor and the academic year. Both query and insert start
 * by prefilling sifVU and checking it against its reference. After a successful insert commit,
 * control passes to the form registered on the same frame as "prijedlogTemaDiplML": its insert
 * action is started and focus moves to its rbrTema field. Delete and update actions are refused.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.PrijedlogTemaDiplGlavaWrapper;

import java.sql.SQLException;

/** GUI forma.
  * Tablica Prijedlog teme diplomskog rada --> Forma sifra visokog učilišta.
  */
public class PrijedlogTemaDiplGlavaForm extends FreeForm {
  protected PrijedlogTemaDiplGlavaWrapper prijedlogTemaDiplGlava;

  public PrijedlogTemaDiplGlavaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // detach defaultne detalje
    rwec.setDetachPattern("/prijedlogTemaDiplGlava/orgJed/*|/prijedlogTemaDiplGlava/vOsobaPub/*");
    setWrapper(prijedlogTemaDiplGlava = new PrijedlogTemaDiplGlavaWrapper(rwec));
    prijedlogTemaDiplGlava.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, prijedlogTemaDiplGlava.sifVU);
    FormField nazVUFF = new TextFormField("F.nazVU", "", "", 20, this);
    addFormField(nazVUFF, prijedlogTemaDiplGlava.orgJed.nazOrgJed);
    simpleLayoutAddNewline();
    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Mentor", "", 5, this);
    addFormField(oznOsobaFF, prijedlogTemaDiplGlava.oznOsoba);
    FormField imeOsobaFF = new TextFormField("F.imeOsoba", "", "", 10, this);
    addFormField(imeOsobaFF, prijedlogTemaDiplGlava.vOsobaPub.imeOsoba);
    FormField prezOsobaFF = new TextFormField("F.prezOsoba", "", "", 10, this);
    addFormField(prezOsobaFF, prijedlogTemaDiplGlava.vOsobaPub.prezOsoba);
    simpleLayoutAddNewline();
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, prijedlogTemaDiplGlava.akGodina);
    FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
    addFormField(akGodina2FF, prijedlogTemaDiplGlava.akGodina2);
    simpleLayoutAddNewline();
  }

  @Override
  public void beforeQuery() {
    // sifVU is always overwritten with the institution code from Globals before the reference
    // check. wrapperToForm then copies the wrapper's values to the fields, and focus goes to the
    // mentor field, since the institution is already filled in.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    try {
      // provjera referencijalnog integriteta za sifVU
      prijedlogTemaDiplGlava.checkRefInt(prijedlogTemaDiplGlava.sifVU);
    } catch (SQLException sqle) {
    }
    wrapperToForm();
    moveFocus(getFormField("F.oznOsoba"));
  }
  @Override
  public void beforeInsert() {
    // Insert reuses the query preparation, so a new header also starts with the institution
    // prefilled and checked.
    beforeQuery();
  }

  @Override
  public void confirmInsert(boolean byUser) {
    // Nothing happens if defaultAfterInsertCheck fails. If the pre-commit step fails,
    // afterInsertPreCommitFailed handles it and no commit is attempted.
    if (defaultAfterInsertCheck()) {
      if (defaultAfterInsertPreCommit()) {
        try {
          // On a commit failure, the form shows the exception, returns focus and the cursor, and
          // exits before any counter, state or navigation change.
          commitWork();
        } catch (SQLException sqle) {
          setMessage(sqle);
          focusToFirstField();
          frame.setDefaultCursor();
          return;
        }
        // After a commit, the form holds exactly the one inserted record, so the counter and the
        // navigation are set to position 1 of 1 and the state machine moves to DATA.
        counter.setPos(1);
        counter.setMax(1);
        setNavigation(1, 1);
        fsa.setState(FSA.DATA);
        setMessage("Zapis je upisan u tablicu.");
        maskForView();
        refresh();
        // The field values are turned into query-by-example strings and saved on the wrapper, so
        // they reflect the header just inserted.
        formToQbeStrings();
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
  public void afterInsertPostCommit() {
    // This looks up the other form by its registered name and triggers its insert action by its
    // exact label. The cast assumes that form is a FreeForm, or a ClassCastException follows.
    frame.getForm("prijedlogTemaDiplML").executeAction("Unesi (F8)");
    moveFocus(((FreeForm)frame.getForm("prijedlogTemaDiplML")).getFormField("F.rbrTema"));
  }

  @Override
  protected boolean isActionPermittedRoot(String action) {
    // nema brisanja ni izmjene
    if (action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)")) {
      return false;
    }
    return super.isActionPermittedRoot(action);
  }
}
