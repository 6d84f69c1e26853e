/*
 * Grid form of exam rows (Ispit2Wrapper) that works with a header form registered in the same
 * frame under the name "ispitGlava". The wrapper attaches the student and ispitGlava paths, and
 * the fetch adds the student's first and last name. Before a grid update and after an insert
 * check, the header's wrapper is locked. Before an update, the form also counts rows in table
 * ispit to confirm that the header's sifPred and datumRok still exist. After a lookup child
 * transfers data, the three key values are copied into the header form.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.Ispit2Wrapper;

import java.sql.SQLException;


public class Ispit2ListaForm extends GridForm {

  protected Ispit2Wrapper ispit;


  public Ispit2ListaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();

    setDefaultFormFields();

    addToForm();

    // The check area tree is set up only after the fields are added to the form, and then the
    // ispitGlava node is disabled in it.
    checkAreaTreeInit();

    disableCheckAreaNode("/ispit2/ispitGlava");
  }



  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/ispit2/studVU/stud|/ispit2/ispitGlava");

    setWrapper(ispit = new Ispit2Wrapper(rwec));
    ispit.setDefaultOrderBy();

    // The student name fields are listed so the attached stud columns are loaded along with each
    // exam row.
    setFetchFields(new Object[] {
      ispit,
      ispit.studVU.stud.imeStud,
      ispit.studVU.stud.prezStud
    });
  }

  public void setDefaultFormFields() {
    FormField sifPredFF = new TextFormField(
         "F.sifPred", "Predmet",
         "", 4, this);
    addFormField(sifPredFF, ispit.sifPred, false);

    FormField datumRokFF = new TextFormField(
         "F.datumRok", "Datum roka",
         "", 7, this);
    addFormField(datumRokFF, ispit.datumRok, false);

    FormField sifVUFF = new TextFormField(
        "F.sifVU", "Visoko učilište",
        "", 4, this);
    addFormField(sifVUFF, ispit.sifVU, false);

    FormField JMBAGFF = new TextFormField(
        "F.JMBAG", "JMBAG",
        "", 10, this);
    addFormField(JMBAGFF, ispit.JMBAG);

    FormField imeStudFF = new TextFormField(
        "F.imeStud", "Ime studenta",
        "", 12, this);
    addFormField(imeStudFF, ispit.studVU.stud.imeStud);

    FormField prezStudFF = new TextFormField(
        "F.prezStud", "Prezime studenta",
        "", 17, this);
    addFormField(prezStudFF, ispit.studVU.stud.prezStud);
  }

  protected boolean beforeUpdateGrid() {
    // The cast assumes the frame holds a FreeForm named "ispitGlava"; any other form type there
    // would throw ClassCastException.
    FreeForm form = (FreeForm)frame.getForm("ispitGlava");
	RowWrapper ispitGlava = form.getWrapper();

	try {
      // If the header cannot be locked, the update is cancelled, the SQL error is shown, and
      // returning false stops the update.
      ispitGlava.lock();
    }
    catch(SQLException e) {
      cancelUpdate(false);
      setMessage(e);
      return false;
    }


	// Make sure the displayed exam header still exists in the database
	if(form.getDbCursor().getRowCount() > 0) {
      // The header's field values are inserted into the SQL text in their quoted, formatted form.
      String upit = "SELECT COUNT(*) FROM ispit " +
                    " WHERE sifPred = " + form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
                    " AND datumRok = " + form.getFormField("F.datumRok").getWrapperField().getQuotedFormatted();

      IntegerField count = new IntegerField();
      try {
        DbStatement.executeSelectIntoAndRelease(upit,
                               new WrapperField[] {count});

        // A count of zero means the header row was deleted after it was displayed, so the update
        // is cancelled with an alert.
        if(count.getIntValue() == 0) {
          cancelUpdate(false);
      	  setMessage("Prikazani zapis je u međuvremenu obrisan!", Message.ALERT);
      	  return false;
        }
      }
      catch(SQLException e) {
        cancelUpdate(false);
        setMessage(e);
        return false;
      }
    }

    return true;
  }

  protected boolean afterInsertRowCheck() {
    FreeForm form = (FreeForm)frame.getForm("ispitGlava");
    RowWrapper ispitGlava = form.getWrapper();

    try {
      // Unlike beforeUpdateGrid, a lock failure here only shows the message and returns false,
      // without calling cancelUpdate.
      ispitGlava.lock();
    }
    catch(SQLException e) {
      setMessage(e);
      return false;
    }

    return true;
  }

  public void transferDataFromLookupChild(ClassicForm childForm) {
    super.transferDataFromLookupChild(childForm);

    FreeForm form = (FreeForm)frame.getForm("ispitGlava");

    // The values the lookup filled into this grid's wrapper are pushed into the header fields, so
    // the header matches the chosen row.
    form.setValue(form.getFormField("F.sifPred"), ispit.sifPred);
    form.setValue(form.getFormField("F.datumRok"), ispit.datumRok);
    form.setValue(form.getFormField("F.sifVU"), ispit.sifVU);

  }
}
