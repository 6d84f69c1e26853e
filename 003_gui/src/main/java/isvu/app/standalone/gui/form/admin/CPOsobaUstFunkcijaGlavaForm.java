/*
 * Shows and inserts the header of a person's functions at an institution, keyed by person marking
 * and institution code. Name, surname, institution name and generic VU name are pulled in through
 * the attach pattern. The edit and delete actions are refused, and other actions follow the base
 * rules. confirmInsert commits on its own and leaves the form in DATA showing only the new record.
 * Integrity checks on the person and institution fields are intercepted, so an already existing
 * header or a missing institution is handled before focus moves.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.CPOsobaUstFunkcijaGlavaWrapper;

import java.sql.SQLException;

public class CPOsobaUstFunkcijaGlavaForm extends FreeForm {

  //Wrapper
  protected CPOsobaUstFunkcijaGlavaWrapper cPOsobaUstFunkcijaGlava;

  public CPOsobaUstFunkcijaGlavaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper(){
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // genOrgJed is reached through orgJed, so the generic VU name needs both the orgJed and the
    // orgJed/genOrgJed entries.
    rwec.setAttachPattern(
      "/cPOsobaUstFunkcijaGlava/osoba|" +
      "/cPOsobaUstFunkcijaGlava/orgJed|" +
      "/cPOsobaUstFunkcijaGlava/orgJed/genOrgJed");
    setWrapper(cPOsobaUstFunkcijaGlava =
      new CPOsobaUstFunkcijaGlavaWrapper(rwec));
    cPOsobaUstFunkcijaGlava.setDefaultOrderBy();
  }

  public void setDefaultFormFields(){
    FormField oznOsobaFF = new TextFormField(
        "F.oznOsoba", "Osoba", "", 4, this);
    addFormField(oznOsobaFF, cPOsobaUstFunkcijaGlava.oznOsoba);
    oznOsobaFF.setDefaultToolTip("Oznaka osobe");

    FormField osobaImeOsobaFF = new TextFormField(
        "F.osobaImeOsoba", "", "", 25, this);
    addFormField(osobaImeOsobaFF, cPOsobaUstFunkcijaGlava.osoba.imeOsoba);
    osobaImeOsobaFF.setDefaultToolTip("Ime osobe");

    FormField osobaPrezOsobaFF = new TextFormField(
        "F.osobaPrezOsoba", "", "", 30, this);
    addFormField(osobaPrezOsobaFF, cPOsobaUstFunkcijaGlava.osoba.prezOsoba);
    osobaPrezOsobaFF.setDefaultToolTip("Prezime osobe");

    // Starts a new layout row, so the institution fields appear below the person fields.
    simpleLayoutAddNewline();

    FormField sifsifOrgJedFF = new TextFormField(
        "F.sifOrgJed", "Ustanova", "", 4, this);
    addFormField(sifsifOrgJedFF, cPOsobaUstFunkcijaGlava.sifOrgJed);
    sifsifOrgJedFF.setDefaultToolTip("Šifra ustanove");

    FormField orgJedNazOrgJedFF = new TextFormField(
        "F.orgJedNazOrgJed", "", "", 35, this);
    addFormField(orgJedNazOrgJedFF,
                 cPOsobaUstFunkcijaGlava.orgJed.nazOrgJed);
    orgJedNazOrgJedFF.setDefaultToolTip("Naziv ustanove");

    FormField orgJedNazGenOrgJedFF = new TextFormField(
        "F.orgJedNazGenOrgJed", "", "", 20, this);
    addFormField(orgJedNazGenOrgJedFF,
                 cPOsobaUstFunkcijaGlava.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
  }

  protected boolean isActionPermittedRoot(String action){
    // Labels are matched exactly, including the key hint, so a changed action label would no
    // longer be refused.
    if(action.equals("Izmijeni (F9)")||action.equals("Obriši (F3)"))
      return false;
    return super.isActionPermittedRoot(action);
  }

  public void confirmInsert(boolean byUser) {
    // The stages must pass in turn: insert check, pre-commit hook, then commit. A failed
    // pre-commit goes to afterInsertPreCommitFailed without committing.
    if (defaultAfterInsertCheck()) {
      if ( defaultAfterInsertPreCommit()) {
        try {
          commitWork();
        }
        catch (SQLException e) {
          // On a commit failure the form state is left unchanged and focus returns to the first
          // field for correction.
          setMessage(e);
          focusToFirstField();
          frame.setDefaultCursor();
          return;
        }
        // Position and maximum are both 1 because after the insert the form holds just the one new
        // record.
        counter.setPos(1);
        counter.setMax(1);
        setNavigation(1, 1);
        // Moves the form state machine to DATA only after a successful commit.
        fsa.setState(FSA.DATA);
        setMessage("Zapis je upisan u tablicu.");
        maskForView();
        refresh();

        // Copies the inserted values into the query strings and saves them on the wrapper.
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

  protected void checkFieldInput_Integrities(FormField source, FormField target) throws
      FocusMovingException {
    if (source == getFormField("F.oznOsoba") ||
        source == getFormField("F.sifOrgJed")) {
      try {
        super.checkFieldInput_Integrities(source, target);
      }
      catch (FocusMovingException e) {
        Object obj = e.getObject();
        if(obj instanceof CheckAreaNode) {
          CheckAreaNode result = (CheckAreaNode)obj;
          // On ALREADY_EXISTS the institution reference is rechecked and the form redrawn, and the
          // focus move is allowed; the FOUND_ZERO case below sends focus to the institution field
          // with its error text.
          if(result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS) {
            try {
              cPOsobaUstFunkcijaGlava.checkRefInt(cPOsobaUstFunkcijaGlava.
                                                  sifOrgJed);
              wrapperToForm();
            }
            catch (SQLException ex) {
              // A failed recheck is only reported; the method still returns normally, so focus
              // moves on.
              setMessage(ex);
            }
            return;
          }
          else if(result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
            setMessage(result.getErrorText());
            // Focus goes to the institution field even when the check started from the person
            // field.
            throw new FocusMovingException(getFormField("F.sifOrgJed"));
          }
        }
        // Any other status, or an exception whose object is not a CheckAreaNode, is rethrown
        // unchanged.
        throw e;
      }
    }
    else
      super.checkFieldInput_Integrities(source, target);
  }
}
