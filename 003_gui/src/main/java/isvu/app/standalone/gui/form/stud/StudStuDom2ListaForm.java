/*
 * Shows the detail grid of student-dormitory rows under the header record in the frame's
 * "studStuDomGlava" free form. The header wrapper is locked before grid updates and after row
 * inserts. Before updates, the code counts studStuDom rows matching the header's sifVU, akGodina
 * and sifUstanova to detect a header removed in the meantime. afterUpdateCheck counts rows for the
 * same school, year and JMBAG on each call. After an insert, the JMBAG reference is checked and
 * the wrapper is copied back to the form.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.StudStuDom2Wrapper;

import java.sql.SQLException;

public class StudStuDom2ListaForm extends GridForm {

  /**
   * Assigned in setDefaultWrapper, which the constructor calls before setDefaultFormFields binds
   * fields to its members.
   */
  protected StudStuDom2Wrapper studStuDom2;

  public StudStuDom2ListaForm(FormFrame frm) {
    super(frm);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    checkAreaTreeInit();

    disableCheckAreaNode("/studStuDom2/studStuDomGlava");
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint(); 

    rwec.setDetachPattern("/studStuDom2/studVU/orgJed/*|"+
  "/studStuDom2/studVU/stud/nivoPravaVlasnikP/*|/studStuDom2/studVU/stud/orgJed|" +
  "/studStuDom2/studVU/stud/progIzobrazbe|/studStuDom2/studVU/stud/struka|" +
  "/studStuDom2/studVU/stud/skola|/studStuDom2/studVU/stud/narod|"+
  "/studStuDom2/studVU/stud/opcina|/studStuDom2/studVU/stud/mjesto|"+
  "/studStuDom2/studVU/smjer/*|/studStuDom2/orgJed/*|"+
  "/studStuDom2/studStuDomGlava/*"); 

    setWrapper(studStuDom2 = new StudStuDom2Wrapper(rwec));
    studStuDom2.setDefaultOrderBy();

      // Fetches single fields rather than whole relations, reaching through studVU.stud for the
      // student's names and sifNivoaPrava, and through nivoPravaVlasnikP for nazNivoaPrava.
      setFetchFields(new Object[] {
         studStuDom2.sifVU, 
         studStuDom2.JMBAG,
     studStuDom2.studVU.stud.imeStud, 
         studStuDom2.studVU.stud.prezStud,
     studStuDom2.studVU.stud.sifNivoaPrava,
     studStuDom2.studVU.stud.nivoPravaVlasnikP.nazNivoaPrava,
         studStuDom2.sifUstanova, 
         studStuDom2.akGodina
    }); 

  }

  public void setDefaultFormFields() {
    FormField F;

    F = new TextFormField("F.sifVU", "VU", "", 4, this); 
    addFormField(F, studStuDom2.sifVU, false, true); 

    F = new TextFormField("F.JMBAG", "Student", "", 7, this); 
    addFormField(F, studStuDom2.JMBAG, true, true);

    F = new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
    addFormField(F, studStuDom2.studVU.stud.imeStud, true, false); 
  
    F = new TextFormField("F.prezStud", "Prezime studenta", "", 17, this); 
    addFormField(F, studStuDom2.studVU.stud.prezStud, true, false);

    F = new TextFormField("F.sifUstanova", "Stud. dom", "", 4 ,this); 
    addFormField(F, studStuDom2.sifUstanova, false, true);

    F = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
    addFormField(F, studStuDom2.akGodina, false, true);

    F = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 3, this); 
    addFormField(F, studStuDom2.studVU.stud.sifNivoaPrava); 

  }

  /**
   * Returns whether the grid change may proceed; a lock failure cancels the update, shows the
   * error and returns false.
   */
  protected boolean beforeUpdateGrid() {

    FreeForm studStuDomGlavaForm = (FreeForm)frame.getForm("studStuDomGlava"); 
    RowWrapper wrpSSDG = studStuDomGlavaForm.getWrapper();

    try {
      wrpSSDG.lock(); // postavi RFW lockove !
    } catch(SQLException ex) {
      cancelUpdate(false);
      setMessage(ex);
      return false;
    }

    // No header row on the cursor returns true. Otherwise a count of 0 studStuDom rows for the
    // header's three keys cancels the update with an alert, and any other count lets it continue.
    if(studStuDomGlavaForm.getDbCursor().getRowCount()>0) {

 String upit = "SELECT COUNT(*) FROM studStuDom " + 
        " WHERE sifVU = " +
 
studStuDomGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + 
        " AND akGodina = " +
 
studStuDomGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + 
        " AND sifUstanova = " + 
 
studStuDomGlavaForm.getFormField("F.sifUstanova").getWrapperField().getQuotedFormatted(); 

      IntegerField count = new IntegerField();

      try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
      if(count.getIntValue()==0) {
           cancelUpdate(false);
           setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT); 
           return false;
      } else {
           return true;
     }
    } catch(SQLException ex) {
      cancelUpdate(false);
      setMessage(ex);
      return false;
    }
   }

    return true;
  }

  /**
   * Locks the header after an insert; a failure shows the error and returns false but, unlike
   * beforeUpdateGrid, does not cancel the update.
   */
  protected boolean afterInsertRowCheck() {
    FreeForm studStuDomGlavaForm = (FreeForm)frame.getForm("studStuDomGlava"); 
    RowWrapper wrpSSDG = studStuDomGlavaForm.getWrapper();

    try {
      wrpSSDG.lock(); // postavi RFW lockove !
    } catch(SQLException ex) {
      setMessage(ex);
      return false;
    }

    return true;
  }

  /**
   * Runs in every form state, with no INSERT_STARTED test. sifVU and akGodina come from the header
   * and JMBAG from this grid. The row is rejected only above 1, so a count of 1 returns true and a
   * count of 2 shows the alert. On rejection or SQL error, focus returns to F.JMBAG.
   */
  protected boolean afterUpdateCheck() {

    FreeForm studStuDomGlavaForm =(FreeForm)frame.getForm("studStuDomGlava");

 String upit = "SELECT COUNT(*) FROM studStuDom " + 
      " WHERE sifVU = " +
 
studStuDomGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + 
      " AND akGodina = " +
 
studStuDomGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + 
 
      " AND jmbag = " + 
getFormField("F.JMBAG").getWrapperField().getQuotedFormatted();

      IntegerField count = new IntegerField();

      try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
      if(count.getIntValue()>1) {
           setMessage("U tablicu\n" + 
   "               Studentski domovi studenta\n" +
   "nije dozvoljeno unijeti zapis s navedenim vrijednostima za polja:\n\n" + 
   "                 šifra visokog učilišta\n" +
   "                         JMBAG\n" + 
   "                    akademska godina\n\n" +
   "ukoliko u tablici već postoji zapis s takvim vrijednostima.", Message.ALERT);
              moveFocus(getFormField("F.JMBAG"));
      return false;
      } else  {
          return true;
     }
     
    } catch(SQLException ex) {
      setMessage(ex);
      moveFocus(getFormField("F.JMBAG"));
      return false;
    }
  }

  /**
   * Any SQLException from checkRefInt is dropped, so wrapperToForm still runs and the wrapper's
   * current values are shown.
   */
  protected void afterInsertRow() {
    try {
      studStuDom2.checkRefInt(studStuDom2.JMBAG); 
    } catch(SQLException ignorable) {}

    wrapperToForm(); 
  }
}
