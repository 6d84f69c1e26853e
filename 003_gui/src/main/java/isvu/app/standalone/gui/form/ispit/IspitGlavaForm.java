/*
 * Form for exam header records, each tied to an institution, a subject and an exam-term date. Its
 * fields are bound to an IspitGlavaWrapper that also joins the term with its kind, the institution
 * with its generic parent, and the subject. Query and insert start with the institution prefilled
 * from Globals.temUstanova. While the user types, afterFieldInput reacts to the subject code and
 * the date: it proposes the earliest future open term, looks up the term kind and warns about
 * dates that match no open term. Insert is validated against the same term conditions before
 * committing, and the modify and delete actions are refused.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IspitGlavaWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IspitGlavaForm extends FreeForm
{
   /**
    * Assigned in setDefaultWrapper, and every field binding in setDefaultFormFields reads its
    * subfields, so the wrapper must exist before the fields are built.
    */
   protected IspitGlavaWrapper ispitGlava;

   // pomocna polja
   private SmallintField rokUProslosti = new SmallintField();

   /**
    * The order matters: the wrapper, then the fields bound to it, then the form assembly.
    */
   public IspitGlavaForm(FormFrame frame)
   {
     super(frame);
     setDefaultWrapper();
     setDefaultFormFields();
     addToForm();
   }

   public void setDefaultWrapper()
   {
     // Without this attach pattern the joined columns used below, such as
     // rok.vrstaRok.opisVrstaRok, orgJed.genOrgJed.nazOrgJed and pred.nazPred, would not be
     // expanded into the wrapper.
     RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
     rwec.setAttachPattern("/ispitGlava/rok/vrstaRok|/ispitGlava/orgJed/genOrgJed|/ispitGlava/pred");

     setWrapper(ispitGlava=new IspitGlavaWrapper(rwec));
     // Rows are sorted newest exam date first, then by subject code ascending within one date.
     ispitGlava.setOrderBy(new WrapperField[]{ispitGlava.datumRok,ispitGlava.sifPred},new String[]{"DESC", "ASC"});
   }

   /**
    * Fields are placed in call order; simpleLayoutAddNewline breaks rows, giving institution,
    * subject, term date with kind and closed flag, and term description.
    */
   public void setDefaultFormFields()
   {
      FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te","",6,this);
      addFormField(sifVUFF,ispitGlava.sifVU);
      sifVUFF.setDefaultToolTip("\u0160ifra");
      sifVUFF.setInputEnabled(true);
      FormField nazVUFF = new TextFormField("F.nazVU","","",30,this);
      addFormField(nazVUFF,ispitGlava.orgJed.nazOrgJed);
      nazVUFF.setDefaultToolTip("Naziv");
      nazVUFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");
      FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",15,this);
      addFormField(orgJedNazGenOrgJedFF,ispitGlava.orgJed.genOrgJed.nazOrgJed);
      orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
      orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
      orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");
      simpleLayoutAddNewline();
      FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",6,this);
      addFormField(sifPredFF, ispitGlava.sifPred);
      sifPredFF.setDefaultToolTip("\u0160ifra");
      FormField nazPredFF = new TextFormField("F.nazPred", "","", 37, this);
      addFormField(nazPredFF, ispitGlava.pred.nazPred);
      nazPredFF.setDefaultToolTip("Naziv");
      FormField kratPredFF = new TextFormField("F.kratPred", "","", 8, this);
      addFormField(kratPredFF, ispitGlava.pred.kratPred);
      kratPredFF.setDefaultToolTip("Kratica");
      simpleLayoutAddNewline();
      FormField datumRokFF = new TextFormField("F.datumRok","Datum roka","",6,this);
      addFormField(datumRokFF,ispitGlava.datumRok);
      simpleLayoutAddSpaces(5);
      FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
      addFormField(oznVrstaRokFF, ispitGlava.oznVrstaRok);
      oznVrstaRokFF.setDefaultToolTip("Oznaka");
      // The term kind is filled only by the lookups in this form, so typing into it is disabled.
      oznVrstaRokFF.setInputEnabled(false);
      FormField opisVrstaRokFF = new TextFormField("F.opisVrstaRok", "", "", 15, this);
      addFormField(opisVrstaRokFF, ispitGlava.rok.vrstaRok.opisVrstaRok);
      opisVrstaRokFF.setDefaultToolTip("Opis");
      // The combo stores D or N, shows Da or Ne, and defaults to N.
      String[] values={"D", "N"}; String[] displayValues={"Da", "Ne"};
      
      // Under GUI version 2 the closed flag gets icons and width 3 after 3 spaces; otherwise it is
      // a plain combo of width 2 after 5 spaces.
      if(GUIApplicationContext.getGuiVersion()==2) {
        simpleLayoutAddSpaces(3);
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        FormField oznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljuc", "Zaklju\u010dan", "",
                                     3, values, displayValues, new Icon[]{yesIcon,noIcon},"N", false, false, this);
        addFormField(oznZakljucFF, ispitGlava.rok.oznZakljuc);
      }
      else {
        simpleLayoutAddSpaces(5);
        addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljuc","Zaklju\u010dan", "",2,
                                           values,displayValues,"N",false,this), ispitGlava.rok.oznZakljuc);
      }
      simpleLayoutAddNewline();
      simpleLayoutAddSpaces(21);
      FormField opisRokFF = new TextFormField("F.opisRok", "Opis roka", "", 35, this);
      addFormField(opisRokFF, ispitGlava.rok.opisRok);
   }

   /**
    * Prefills the institution code, name and generic name from the current institution, redisplays
    * the wrapper, and starts the user at the subject code.
    */
   public void beforeQuery()
   {
     setValue(getFormField("F.sifVU"),Globals.temUstanova.sifOrgJed);
     setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
     setValue(getFormField("F.orgJedNazGenOrgJed"),Globals.temUstanova.genOrgJed.nazOrgJed);
     wrapperToForm();
     moveFocus(getFormField("F.sifPred"));
   }

   /**
    * The institution check node is switched off while beforeQuery prefills it, so the prefill does
    * not run that node's database check, and is switched back on afterwards.
    */
   public void beforeInsert()
   {
     disableCheckAreaNode("/ispitGlava/orgJed");
     beforeQuery();
     enableCheckAreaNode("/ispitGlava/orgJed");
   }

   /**
    * Copies the wrapper's term kind into its field, then resolves it through checkRefInt. On an
    * SQL error the message is shown and the redisplay is skipped.
    */
   private void prikaziVrstuRoka() {
      setValue(getFormField("F.oznVrstaRok"),ispitGlava.oznVrstaRok.getValue());
      try {
         ispitGlava.checkRefInt(ispitGlava.oznVrstaRok);
      }
      catch(SQLException ex){ setMessage(ex); return;}
      wrapperToForm();
   }
   
   /**
    * Clearing the kind first makes prikaziVrstuRoka show an empty kind.
    */
   private void makniVrstuRoka() {
      ispitGlava.oznVrstaRok.setNull();
      prikaziVrstuRoka();
   }
   
   /**
    * Reads the kind of the term for the current subject and date, counting only terms whose kind
    * has zaStudomat = 'D' and that are not closed. The result is written straight into
    * ispitGlava.oznVrstaRok.
    */
   private void odrediVrstuRoka() {
      RokWrapper rokWrapper = new RokWrapper();
      String upit = "SELECT rok.oznVrstaRok " +
                    "   FROM " + rokWrapper.getTableSelectName() +" rok, vrstaRok " +
                    "  WHERE rok.sifPred = " + ispitGlava.sifPred.getQuotedFormatted() +
                    "    AND rok.datumRok = " + ispitGlava.datumRok.getQuotedFormatted() +
                    "    AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
                    "     AND vrstaRok.zaStudomat = 'D' " +                    
                    "     AND rok.oznZakljuc = 'N'";

       try {
         DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { ispitGlava.oznVrstaRok });
       }
       catch (SQLException ex) { setMessage(ex); return; }
       prikaziVrstuRoka();
   }
   
   /**
    * Takes the smallest term date after TODAY for the subject under the same open-term conditions,
    * which gives the earliest upcoming term. If there is one, it fills the date, resolves its kind
    * and takes focus away from the subject and institution; otherwise it clears the kind.
    */
   private void ponudiZadnjiRok(){
      RokWrapper rokWrapper = new RokWrapper();
      String upit = "SELECT MIN(datumRok) " +
                    "    FROM "+ rokWrapper.getTableSelectName() +" rok, vrstaRok " +
                    "   WHERE rok.sifPred = " + ispitGlava.sifPred.getQuotedFormatted() +
                    "     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
                    "      AND rok.datumRok > TODAY " +
                    "      AND vrstaRok.zaStudomat = 'D' " +
                    "      AND rok.oznZakljuc = 'N'";
                   
      DateField datumRok = new DateField();
      try {
         DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{datumRok});
      }
      catch (SQLException ex) { setMessage(ex); return; }
      
      if (!datumRok.isNull()) {
         setValue(getFormField("F.datumRok"),datumRok.getValue());
         odrediVrstuRoka();
         setFocusEnabled("F.sifPred",false);
         setFocusEnabled("F.sifVU",false);
         setFocusEnabled("F.oznVrstaRok",true);
      }
      else makniVrstuRoka();
      
      // Focus ends on the date in both cases, so the user can accept or change the proposed date.
      moveFocus(getFormField("F.datumRok"));      
   }
   
   /**
    * Handles the subject-code and date fields separately, and both checks can run in one call. The
    * method always ends with a redisplay.
    */
   public void afterFieldInput()
   {
      RokWrapper rokWrapper = new RokWrapper();
      if(isFocusedField("F.sifPred")) {
         // A subject with no date triggers a proposal. A cleared subject while a date is still set
         // clears the date and the kind, then returns focus to the subject.
         if (!ispitGlava.sifPred.isNull() && ispitGlava.datumRok.isNull()){
            ponudiZadnjiRok();
         }
         else if (ispitGlava.sifPred.isNull() && !ispitGlava.datumRok.isNull() ){
            ispitGlava.datumRok.setNull();
            makniVrstuRoka();
            moveFocus(getFormField("F.sifPred"));
         }                           
      }
      if(isFocusedField("F.datumRok")) {
         // With both subject and date present, the date is checked by counting matching open
         // terms.
         if (!ispitGlava.sifPred.isNull() && !ispitGlava.datumRok.isNull()) {
            String upit = "SELECT COUNT(*) " +
                          "    FROM " + rokWrapper.getTableSelectName() +" rok, vrstaRok " +
                          "   WHERE rok.sifPred = " + ispitGlava.sifPred.getQuotedFormatted() +
                          "     AND rok.datumRok = " + ispitGlava.datumRok.getQuotedFormatted() +
                          "     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
                          "      AND vrstaRok.zaStudomat = 'D' " +
                          "     AND rok.oznZakljuc = 'N'";
            SmallintField count = new SmallintField();
            try {
               DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
            }
            catch (SQLException ex) { setMessage(ex); return; }
            // For example, a count of 1 resolves the kind, while 0 leaves the kind unchanged and
            // raises an alert listing the possible reasons.
            if (count.getShortValue()>0) odrediVrstuRoka();
            else setMessage("Unijeli ste datum ispitnog roka koji:\n - ne postoji ili\n - se na njega ne smije prijavljivati studente ili\n - je zaklju\u010dan.",Message.ALERT);
            
            // ROK U PROSLOSTI UPOZORENJE
            if(rokUProslosti.isNull()) {
               // rokUProslosti is filled only here and cleared nowhere in this form, so the
               // procedure runs at most once per form instance. A result of 0 produces the warning
               // that the date lies more than a year in the past.
               try {
                 String ex = "EXECUTE PROCEDURE chkDatumRokUProslosti("+ispitGlava.datumRok.getQuotedFormatted()+") ";
                 DbStatement.executeSelectIntoAndRelease(ex,new WrapperField[]{rokUProslosti});
                 if(rokUProslosti.getShortValue()==0){
                   setMessage("Navedeni datum roka je bio \nprije vi\u0161e od godinu dana!", Message.WARNING);
                 }
               } catch(SQLException ex){ setMessage(ex); return;}
            }
            // KRAJ ROK U PROSLOSTI UPOZORENJE
            wrapperToForm();
         }
         else if (ispitGlava.datumRok.isNull()){            
            // Clearing the date undoes what ponudiZadnjiRok locked: the kind is cleared and the
            // subject and institution can take focus again.
            makniVrstuRoka();
            setFocusEnabled("F.sifPred",true);
            setFocusEnabled("F.sifVU",true);
         }
      }      
      wrapperToForm();
   }

   /**
    * The action strings must match the labels exactly, including the key suffix. All other actions
    * fall through to the superclass.
    */
   protected boolean isActionPermittedRoot(String action)
   {
     // moze li se ovaj cvor rabiti za neku akciju?
     if (action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)")) return false;
     return super.isActionPermittedRoot(action);
   }

   /**
    * Commits only when both the check and the pre-commit step pass. A commit error shows the
    * message, refocuses the first field, restores the cursor and leaves the form as it was. A
    * failed pre-commit goes to afterInsertPreCommitFailed instead.
    */
   public void confirmInsert(boolean byUser) {
      if(defaultAfterInsertCheck()) {
         if(defaultAfterInsertPreCommit()) {
            try { commitWork(); } catch(SQLException ex) {
               setMessage(ex);
               focusToFirstField();
               frame.setDefaultCursor();
               return;
            }
            // After the commit the form holds only the inserted record, so navigation is set to
            // record 1 of 1 and the state becomes DATA.
            counter.setPos(1);
            counter.setMax(1);
            setNavigation(1,1);
            fsa.setState(FSA.DATA);
            setMessage("Zapis je upisan u tablicu.");
            maskForView();
            refresh();
            // The view is masked and refreshed, and the displayed values are saved as the
            // wrapper's query strings.
            formToQbeStrings();
            wrapper.saveMFQbeStrings();
            frame.permitClosing();
            fireFormEvent(1, 1202, -2);
            focusToFirstField();
            defaultAfterInsertPostCommit();
         }
         else afterInsertPreCommitFailed();
      }
   }

   /**
    * Only the institution, subject and date fields get the adjusted handling below; every other
    * field uses the default check unchanged.
    */
   protected void checkFieldInput_Integrities(FormField source, FormField target) throws FocusMovingException {
     if((source==getFormField("F.sifVU")) || (source==getFormField("F.sifPred")) ||
        (source==getFormField("F.datumRok"))) {
         try { super.checkFieldInput_Integrities(source,target); } catch(FocusMovingException ex) {
         Object obj=ex.getObject();
         if(obj instanceof CheckAreaNode) {
            CheckAreaNode result=(CheckAreaNode)obj;
            // ALREADY_EXISTS from the base check is treated as a referential-integrity result. The
            // subject is resolved through checkRefInt, and focus is allowed to move instead of
            // rethrowing.
            if(result.getLastDbCheckStatus()==CheckAreaNode.ALREADY_EXISTS) {
               // referential integrity
               try {
                  // Fills in the record related to the subject code and redisplays. Returning here
                  // lets focus move on even if that lookup reports an SQL error.
                  ispitGlava.checkRefInt(ispitGlava.sifPred);
                  wrapperToForm();
               }
               catch(java.sql.SQLException sqlex) { setMessage(sqlex); }
               return;
            }
            // FOUND_ZERO sends focus back to the exam date, whichever of the three fields
            // raised it.
            if(result.getLastDbCheckStatus()==CheckAreaNode.FOUND_ZERO) {
               setMessage(result.getErrorText());
               throw new FocusMovingException(getFormField("F.datumRok"));
            }
         }
         // Any other status, or an exception not carrying a CheckAreaNode, is rethrown, so focus
         // stays where the base check put it.
         throw ex;
       }
     } else super.checkFieldInput_Integrities(source,target);
   }
   
   /**
    * Repeats the open-term count from afterFieldInput for the final subject and date. It returns
    * false, after showing a message, on an SQL error or a zero count, so an insert is refused if
    * no open term has the kind flag zaStudomat set to 'D'.
    */
   protected boolean afterInsertCheck(){
     RokWrapper rokWrapper = new RokWrapper();
     String upit = "SELECT COUNT(*)  " +
                   "   FROM " + rokWrapper.getTableSelectName() +" rok, vrstaRok  " +
                   "  WHERE rok.sifPred = " + ispitGlava.sifPred.getQuotedFormatted() +
                   "    AND rok.datumRok = " + ispitGlava.datumRok.getQuotedFormatted() +
                   "    AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
                   "     AND vrstaRok.zaStudomat = 'D' " +
                   "     AND rok.oznZakljuc = 'N'";
     SmallintField count = new SmallintField();
     try {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
     }
     catch (SQLException ex) { setMessage(ex); return false; }
     if(count.getShortValue()==0) {
       setMessage("Unijeli ste datum ispitnog roka koji:\n - ne postoji ili\n - se na njega ne smije prijavljivati studente ili\n - je zaklju\u010dan.",Message.ALERT);
       return false;
     }
     return true;
   }
   
}
