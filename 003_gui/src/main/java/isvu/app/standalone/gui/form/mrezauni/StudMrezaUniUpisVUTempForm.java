/*
 * Provides a single-record entry form that enrols a network student at a higher education
 * institution from a temporary record holding OIB, citizenship and enrolment date. On update,
 * afterUpdateCheck first asks the database to validate the OIB and lets the user go on despite a
 * warning. afterUpdatePreCommit then runs the enrolment procedure with the record's values. After
 * commit or a confirmed cancel, the form closes its own frame and refetches the list in the parent
 * frame. That parent frame must be supplied through setReferenca before either path runs.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniAkGodVUMDFrame;
import isvu.db.wrapper.mrezauni.StudMrezaUniUpisVUTempWrapper;

import java.sql.SQLException;

public class StudMrezaUniUpisVUTempForm extends FreeForm {
  /**
   * The parent frame whose "studMrezaUniAkGodVU" form is refetched after commit or cancel; until
   * setReferenca is called it is null, and those paths would throw NullPointerException.
   */
  protected FormFrame studMrezaUniAkGodVUMDFrame;
  protected StudMrezaUniUpisVUTempWrapper studMrezaUniUpisVUTemp;
  public StudMrezaUniUpisVUTempForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Joins the country record so the country name can be shown next to its code.
    rwec.setAttachPattern("/studMrezaUniUpisVUTemp/drzava");
    setWrapper(studMrezaUniUpisVUTemp = new StudMrezaUniUpisVUTempWrapper(rwec));
    System.out.println(wrapper.getWrapperTree());
  }
  public void setDefaultFormFields() {
    FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
    addFormField(OIBFF, studMrezaUniUpisVUTemp.OIB);
    simpleLayoutAddNewline();
    FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Državljanstvo", "", 3, this);
    addFormField(oznDrzavaFF, studMrezaUniUpisVUTemp.oznDrzava);
    oznDrzavaFF.setDefaultToolTip("Oznaka države");
    FormField nazDrzavaFF = new TextFormField("F.nazDrzava", "", "", 20, this);
    addFormField(nazDrzavaFF, studMrezaUniUpisVUTemp.drzava.nazDrzava);
    nazDrzavaFF.setDefaultToolTip("Naziv države");
    simpleLayoutAddNewline();
    FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa na VU", "", 8, this);
    addFormField(datUpisFF, studMrezaUniUpisVUTemp.datUpis);
  }
  public boolean afterUpdateCheck() {
    // The check runs only when the OIB field is visible and filled; a hidden or empty OIB passes
    // straight through.
    if(getFormField("F.OIB").isVisible() && !getFormField("F.OIB").getWrapperField().isNull()) {
      try {
        CharField p_poruka = new CharField();
        // The value starts as null, so a null after the call means the procedure returned no
        // warning and the check passes.
        p_poruka.setNull();
        DbStatement.executeSelectIntoAndRelease(
          (
            "EXECUTE PROCEDURE provjeriStudMrezaUniOIB (" +
              studMrezaUniUpisVUTemp.sifVU.getQuotedFormattedForInsert() +
              ", " + getFormField("F.OIB").getWrapperField().getQuotedFormattedForInsert() +
              ")"
          ),
          new WrapperField[] {
            p_poruka,
          }
        );
        if(p_poruka.isNull()) {
          return true;
        }
        // the procedure returns line breaks as literal "\n" sequences
        p_poruka.setValue(p_poruka.getString().replaceAll("\\\\n", "\n"));
        // The procedure's message is shown with a continue question, and the user's answer becomes
        // the check result.
        if(MessageDialog.askConfirm(this, p_poruka.getString() + "\nŽelite li nastaviti s upisom  ? ", "Provjera OIB-a")) {
          return true;
        } else {
          return false;
        }
      } catch(SQLException e){
        // A database error is reported on the form and fails the check.
        setMessage(e);
        return false;
      }
    } else {
      return true;
    }
  }
  public boolean afterUpdatePreCommit() {
    try {
      CharField p_poruka = new CharField();
      // The arguments are concatenated in a fixed positional order that must match the procedure's
      // parameter list, each quoted by its own field's formatter.
      DbStatement.executeSelectIntoAndRelease(
        (
          "EXECUTE PROCEDURE studMrezaUniUpisVU (" +
            studMrezaUniUpisVUTemp.ESI.getQuotedFormattedForInsert() + ", " +
            studMrezaUniUpisVUTemp.sifVU.getQuotedFormattedForInsert() + ", " +
            studMrezaUniUpisVUTemp.sifOrgJedPartner.getQuotedFormattedForInsert() + ", " +
            studMrezaUniUpisVUTemp.sifMrezaUni.getQuotedFormattedForInsert() + ", " +
            studMrezaUniUpisVUTemp.virtUpis.getQuotedFormattedForInsert() + ", " +
            studMrezaUniUpisVUTemp.JMBAG.getQuotedFormattedForInsert() + ", " +
            studMrezaUniUpisVUTemp.OIB.getQuotedFormattedForInsert() + ", " +
            studMrezaUniUpisVUTemp.oznDrzava.getQuotedFormattedForInsert() + ", " +
            studMrezaUniUpisVUTemp.datUpis.getQuotedFormattedForInsert() + ",  0)"
        ),
        new WrapperField[] {
          p_poruka,
        }
      );
    } catch(SQLException e){
      // A failure stops here, so the parent's pre-commit step runs only after the procedure
      // succeeds.
      setMessage(e);
      return false;
    }
  return super.afterUpdatePreCommit();
  }
  protected void afterUpdatePostCommit() {
    // The frame is closed before the parent form is looked up by name and cast to
    // StudMrezaUniAkGodVUForm; a different form registered under that name would throw
    // ClassCastException.
    getParentFrame().close();
    ((StudMrezaUniAkGodVUForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniAkGodVU")).refetch();
  }
  /**
   * Only update-style editing of the single record remains; insert, delete and fetch are blocked
   * by exact label.
   */
  protected boolean isActionPermittedRoot(String menuActionName) {
    if(menuActionName.equals("Unesi (F8)") ||
      menuActionName.equals("Obriši (F3)") ||
      menuActionName.equals("Dohvati (F7)")) {
      return false;
    }
    return super.isActionPermittedRoot(menuActionName);
  }
  public void cancelUpdate(boolean resetActivity) {
    // Declining keeps the user in the form with focus on the enrolment date; confirming cancels
    // the update, closes the frame and refreshes the parent list, just as a successful commit
    // does.
    if(!MessageDialog.askConfirm(this, "Upis studenta na visoko učilište neće biti obavljen.\nŽelite li odustati od upisa studenta?", "UPOZORENJE")) {
      moveFocus("F.datUpis");
      return;
    }
    super.cancelUpdate(resetActivity);
    getParentFrame().close();
    ((StudMrezaUniAkGodVUForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniAkGodVU")).refetch();
  }
  public void setReferenca(FormFrame studMrezaUniAkGodVUMDFrame) {
    // The argument must actually be a StudMrezaUniAkGodVUMDFrame, otherwise the cast throws
    // ClassCastException.
    this.studMrezaUniAkGodVUMDFrame = (StudMrezaUniAkGodVUMDFrame)studMrezaUniAkGodVUMDFrame;
  }
}
