/*
 * Header form for entering a student's mentor. It shows the institution, the study element and the
 * student, each as a code followed by name fields, laid out on three rows. Before a query or an
 * insert, the institution code is filled from Globals.temUstanova and checked with checkRefInt. A
 * successful insert commits, switches the form to viewing the single saved record, and
 * afterInsertPostCommit moves the studMentorLista grid into insert mode. Delete and change are
 * refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudMentorGlavaWrapper;

import java.sql.SQLException;

/** Zaglavlje za unos mentora studenta. */

public class StudMentorGlavaForm extends FreeForm {

   /** Mentor studenta. */
   protected StudMentorGlavaWrapper studMentorGlava;

   /**
    * setDefaultWrapper comes first because setDefaultFormFields dereferences studMentorGlava.
    */
   public StudMentorGlavaForm(FormFrame frm) {
      super(frm);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper() {
     RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
     rwec.setDetachPattern(
       "/studMentor/studVU/*|"+
       "/studMentorGlava/stud/*|"+
       "/studMentorGlava/studVUSmjerSada/*|"+
       "/studMentorGlava/orgjed/*|"+
       "/studMentorGlava/smjer/*");
      
     setWrapper(studMentorGlava = new StudMentorGlavaWrapper(rwec));
      
     // Unlike the grid forms, no fetch list is set here.
     studMentorGlava.setDefaultOrderBy();
   }

   public void setDefaultFormFields() {
      FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4, this);
      addFormField(sifVUFF, studMentorGlava.sifVU);

      FormField nazOrgJedFF = new TextFormField("F.nazOrgJed","","",20, this);
      addFormField(nazOrgJedFF, studMentorGlava.orgJed.nazOrgJed);

      // Each simpleLayoutAddNewline ends a row, giving three rows: institution, study element and
      // student.
      simpleLayoutAddNewline();

      FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukt. studija","",4, this);
      addFormField(sifSmjerFF, studMentorGlava.sifSmjer);

      FormField nazSmjerFF = new TextFormField("F.nazSmjer","","",20, this);
      addFormField(nazSmjerFF, studMentorGlava.smjer.nazSmjer);

      simpleLayoutAddNewline();

      FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",10, this);
      addFormField(JMBAGFF, studMentorGlava.JMBAG);

      FormField imeStudFF = new TextFormField("F.imeStud","","",15, this);
      addFormField(imeStudFF, studMentorGlava.stud.imeStud);

      FormField prezStudFF = new TextFormField("F.prezStud","","",15, this);
      addFormField(prezStudFF, studMentorGlava.stud.prezStud);

      simpleLayoutAddNewline();
   }

   public void beforeQuery() {
      // The field is filled from Globals.temUstanova.sifOrgJed before checkRefInt runs on sifVU. A
      // failed check is swallowed, so the method still reaches wrapperToForm and puts focus on the
      // study-element field.
      setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
      try {
         studMentorGlava.checkRefInt(studMentorGlava.sifVU);
      }
      catch (SQLException ex) {
         /* greška provjere se zanemaruje */
      }
      wrapperToForm();
      moveFocus(getFormField("F.sifSmjer"));
   }

   /** Prije unosa treba dohvatiti naziv sifVU i sifOrgJed.
    */
   public void beforeInsert() {
      // An insert starts with the same prefill and check as a query.
      beforeQuery();
   }

   public void confirmInsert(boolean byUser) {
      if (defaultAfterInsertCheck()) {
         if (defaultAfterInsertPreCommit()) {
            try {
               // If the commit throws, the error is shown, focus and cursor are reset and the
               // method returns. The counter, navigation and FSA state are left as they were.
               commitWork();
            }
            catch (SQLException ex) {
               setMessage(ex);
               focusToFirstField();
               frame.setDefaultCursor();
               return;
            }
            
            // After the commit exactly one record is shown, so the counter and navigation are set
            // to position 1 of 1, and the state machine moves to FSA.DATA.
            counter.setPos(1);
            counter.setMax(1);
            setNavigation(1,1);
            fsa.setState(FSA.DATA);
            setMessage("Zapis je upisan u tablicu.");
            maskForView();
            refresh();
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

   // nakon upisa prelazi se na unos u listu mentora
   public void afterInsertPostCommit() {
      // The cast requires the form registered as studMentorLista to be a GridForm. Focus goes to
      // its F.oznOsoba field after the insert action starts.
      frame.getForm("studMentorLista").executeAction("Unesi (F8)");
      moveFocus(((GridForm)frame.getForm("studMentorLista")).getFormField("F.oznOsoba"));
      
   }

   protected boolean isActionPermittedRoot(String action) {
     // Insert stays allowed, so new headers can be entered. Only delete and change are refused.
     if (action.equals("Obriši (F3)")
         || action.equals("Izmijeni (F9)")) {
       return false;
     }
     else {
       return super.isActionPermittedRoot(action);
     }
   }
}
