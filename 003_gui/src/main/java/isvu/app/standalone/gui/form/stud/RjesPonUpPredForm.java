/*
 * Enters and queries RjesPonUpPred records one at a time, with institution, student and subject
 * data attached through the wrapper. The constructor builds the wrapper before binding fields to
 * it, since both use the shared rjesPonUpPred field. Before an insert, it fills in the current
 * institution, today's date and a number from the genBrojRjesPonUpPred procedure; before a query,
 * it fills in only the institution. After an insert is entered, afterInsertCheck finds the study
 * model of the student's latest enrolment of the subject. When that model is 1 it asks for
 * confirmation and cancels the insert if the user declines.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesPonUpPredWrapper;

import java.sql.SQLException;

public class RjesPonUpPredForm extends FreeForm {

  public RjesPonUpPredForm(FormFrame frame)  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/rjesPonUpPred/studVU/orgJed"+
                          "|/rjesPonUpPred/studVU/stud"+
                          "|/rjesPonUpPred/pred");
    setWrapper(rjesPonUpPred = new RjesPonUpPredWrapper(rwec));
    rjesPonUpPred.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",6,this);
    addFormField(sifVUFF,rjesPonUpPred.sifVU);
    // The institution key, like the student and subject keys below, cannot be changed on update.
    sifVUFF.setUpdateEnabled(false);
    sifVUFF.setDefaultToolTip("Šifra");

    simpleLayoutAddSpaces(4);

    FormField nazVUFF = new TextFormField("F.nazVU","","",29,this);
    addFormField(nazVUFF,rjesPonUpPred.studVU.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");

    simpleLayoutAddNewline();

    FormField jmbagFF = new TextFormField("F.JMBAG","Student", "",7, this);
    addFormField(jmbagFF,rjesPonUpPred.jmbag);
    jmbagFF.setUpdateEnabled(false);
    jmbagFF.setDefaultToolTip("JMBAG");

    simpleLayoutAddSpaces(2);

    FormField imeStudFF = new TextFormField("F.imeStud","", "",12, this);
    addFormField(imeStudFF,rjesPonUpPred.studVU.stud.imeStud);
    imeStudFF.setDefaultToolTip("Ime");

    simpleLayoutAddSpaces(2);

    FormField prezStudFF = new TextFormField("F.prezStud","", "",15, this);
    addFormField(prezStudFF,rjesPonUpPred.studVU.stud.prezStud);
    prezStudFF.setDefaultToolTip("Prezime");

    simpleLayoutAddNewline();

    FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",6,this);
    addFormField(sifPredFF,rjesPonUpPred.sifPred);
    sifPredFF.setUpdateEnabled(false);
    sifPredFF.setDefaultToolTip("Šifra");

    FormField predKratPredFF = new TextFormField("F.predKratPred","","",12,this);
    addFormField(predKratPredFF,rjesPonUpPred.pred.kratPred);
    predKratPredFF.setDefaultToolTip("Kratica");

    FormField nazPredFF = new TextFormField("F.nazPred","","",20,this);
    addFormField(nazPredFF,rjesPonUpPred.pred.nazPred);
    nazPredFF.setDefaultToolTip("Naziv");

    simpleLayoutAddNewline();

    FormField sifRjesPonUpPredFF = new TextFormField("F.sifRjesPonUpPred","Šifra rješenja","",4,this);
    addFormField(sifRjesPonUpPredFF,rjesPonUpPred.sifRjesPonUpPred,false);

    FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
    addFormField(datumRjesenjeFF,rjesPonUpPred.datumRjesenje);

    simpleLayoutAddNewline();

    FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",17,this);
    addFormField(brojRjesenjeFF,rjesPonUpPred.brojRjesenje);

    simpleLayoutAddSpaces(4);

    FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",5,this);
    addFormField(genBrojRjesenjeFF,rjesPonUpPred.genBrojRjesenje);
    // beforeInsert fills this number; the user can neither type it nor update it.
    genBrojRjesenjeFF.setInputEnabled(false);
    genBrojRjesenjeFF.setUpdateEnabled(false);

    simpleLayoutAddNewline();

    FormField komentarFF = new TextFormField("F.komentar","Komentar","",40,this);
    addFormField(komentarFF,rjesPonUpPred.komentar);

    simpleLayoutAddNewline();

  }

  public void beforeInsert() {
    // Checks on the institution node are off while the institution values are set here and are
    // turned back on at the end of this method.
    disableCheckAreaNode("/rjesPonUpPred/studVU/orgJed");

    setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.datumRjesenje"),DateField.getToday());
    // Starts at 0, so the field has a value whatever the procedure returns.
    setValue(getFormField("F.genBrojRjesenje"), 0);

    try {
      // The procedure's single integer result lands in this one-element array; its argument is the
      // institution code just set.
      WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
      wf_genBrojRjesenje[0] = new IntegerField();

      // sljedeci generirani broj rjesenja za visoko uciliste
      DbStatement.executeSelectIntoAndRelease(

          "EXECUTE PROCEDURE genBrojRjesPonUpPred("
            + rjesPonUpPred.sifVU.getQuotedFormatted()
            + ") ", wf_genBrojRjesenje);

      // Only a positive result replaces the 0. A result of 7 sets 7, while 0 or a negative value
      // keeps 0.
      if (wf_genBrojRjesenje[0].getIntValue() > 0) {
        rjesPonUpPred.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
      }
    }
    catch (SQLException sqle) {
      // On a database error the message is shown and the method returns at once, skipping
      // wrapperToForm, the focus move and the re-enabling of the institution check.
      setMessage(sqle);
      return;
    }

    wrapperToForm();

    moveFocus(getFormField("F.JMBAG"));

    enableCheckAreaNode("/rjesPonUpPred/studVU/orgJed");
  }

  /**
   * Does the same institution prefill as beforeInsert, without the date, the number or the
   * node-check toggling.
   */
  public void beforeQuery() {
    setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
    wrapperToForm();
    moveFocus(getFormField("F.JMBAG"));
  }

  public boolean afterInsertCheck() {
    //Ako je student predmet upisao po modelu studija 1, trazi potvrdu unosa

    WrapperField wfModelStudij = new CharField();

    // Reads the study model of each smjer through which this student at this institution enrolled
    // this subject, newest academic year first. The key values come from the form's sifPred, sifVU
    // and JMBAG fields.
    String upit = "SELECT smjer.modelStudij "
                + " FROM smjer, upisGodine, upPred "
                + "WHERE upPred.sifVU = smjer.sifVU "
                + "  AND upPred.sifSmjer = smjer.sifSmjer "
                + "  AND upPred.sifUpGod = upisGodine.sifUpGod "
                + "  AND upPred.sifPred = " + getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
                + "   AND upPred.sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
                + "   AND upisGodine.JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
                + "   AND upisGodine.sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
                + " ORDER BY upisGodine.akGodina DESC";

    DbCursor cursor = new DbCursor();

    try {
      cursor.openAndRelease(upit, new WrapperField[] {wfModelStudij});

      // No matching enrolment means no warning, so the parent's check alone decides.
      if (cursor.getRowCount() < 1) {
        return super.afterInsertCheck();
      }
      // Only the first row, from the most recent academic year, is examined.
      cursor.fetchFirst();

      // The value is trimmed, so a padded "1 " still counts as model 1.
      if (wfModelStudij.getString().trim().equals("1")) {
        boolean retval = MessageDialog.askConfirm(this,"Unosite rješenje za predmet koji je student upisao po modelu 1.\n" +
                                                       "                       Želite li nastaviti?","Potvrda unosa");

        // Declining cancels the insert and returns false; accepting falls through to the parent
        // check.
        if (retval == false) {
          cancelInsert();
          return false;
        }
      }
    }
    catch (SQLException sqle) {
      // A query error also rejects the insert, after the message is shown.
      setMessage(sqle);
      return false;
    }

    return super.afterInsertCheck();
  }

  /**
   * Set by setDefaultWrapper and used by every other method.
   */
  protected RjesPonUpPredWrapper rjesPonUpPred;
}
