/*
 * Shows the detail grid of scholarship rows that belong to the header record in the frame's
 * "studStipendGlava" free form, so this grid needs that form in the same frame. Before grid
 * updates and after row inserts it locks the header wrapper. Before updates it also counts
 * studStipendija rows that match the header's keys, to catch a header removed in the meantime.
 * During insert it rejects a second row with the same stipenditor, academic year and JMBAG. When
 * JMBAG is entered with no sifSmjer, it fills sifSmjer through the database procedure
 * getSifSmjerZaStipendiju.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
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

import isvu.db.wrapper.stud.StudStipendija2Wrapper;

import java.sql.SQLException;

public class StudStipendija2ListaForm extends GridForm { 

   /**
    * Assigned in setDefaultWrapper; every field binding and query in this class reads it, so it is
    * null until that method has run.
    */
   protected StudStipendija2Wrapper studStipendija; 

   /**
    * Order matters: setDefaultFormFields binds fields to studStipendija's members, which exist
    * only after setDefaultWrapper. The check-area node is disabled only after checkAreaTreeInit
    * has run.
    */
   public StudStipendija2ListaForm(FormFrame frm) {
      super(frm);
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
      checkAreaTreeInit();

      disableCheckAreaNode("/studStipendija2/studStipendGlava"); 

      studStipendija.setLongName("Lista stipendiranih studenata"); 
   }

   public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint(); 

      rwec.setDetachPattern("/studStipendija2/stud/*|/studStipendija2/smjer/*|"+
        "/studStipendija2/orgJedStipenditor/*|/studStipendija2/orgJedUstanova/*|"+
        "/studStipendija2/studStipendGlava/*"); 

      setWrapper(studStipendija = new StudStipendija2Wrapper(rwec)); 

      studStipendija.setDefaultOrderBy();

      // Fetches the row itself plus its stud and smjer relations, which supply F.imeStud,
      // F.prezStud and F.nazSmjer.
      setFetchFields(new Object[] {
        studStipendija,
        studStipendija.stud,
        studStipendija.smjer
      }); 
   }

   public void setDefaultFormFields() {
      FormField F;

      F = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this); 
      addFormField(F, studStipendija.sifVU, false, true); 

      F = new TextFormField("F.sifUstanova", "Ustanova", "", 4, this); 
      addFormField(F, studStipendija.sifUstanova, false, true);

      F = new TextFormField("F.sifStipenditor", "Stipenditor", "", 4, this); 
      addFormField(F, studStipendija.sifStipenditor, false, true); 

      F = new TextFormField("F.sifVrStipendija", "Vrsta stipendije", "", 4, this); 
      addFormField(F, studStipendija.sifVrStipendija, false, true); 

      F = new TextFormField("F.akGodina", "Akademska godina", "", 4, this); 
      addFormField(F, studStipendija.akGodina, false, true); 

      // afterFieldInput looks up F.sifSmjer and F.JMBAG by these exact names, so renaming either
      // breaks its focus tests and the procedure call.
      F = new TextFormField("F.sifSmjer", "Element strukt. studija", "", 4, this); 
      addFormField(F, studStipendija.sifSmjer, true, true); 
      F.setUserDefinedReportLongName("Element strukt. studija"); 

      F = new TextFormField("F.nazSmjer", "Naziv el. strukt. studija", "", 20, this); 
      addFormField(F, studStipendija.smjer.nazSmjer);

      F = new TextFormField("F.JMBAG", "JMBAG", "", 8, this); 
      addFormField(F, studStipendija.JMBAG, true, true); 
      F.setUserDefinedReportLongName("JMBAG"); 

      F = new TextFormField("F.imeStud", "Ime studenta", "", 12, this); 
      addFormField(F, studStipendija.stud.imeStud);

      F = new TextFormField("F.prezStud", "Prezime studenta", "", 16, this); 
      addFormField(F, studStipendija.stud.prezStud);
   }

   /**
    * Decides whether a grid change may proceed; a lock or query failure cancels the update, shows
    * the SQL error and returns false.
    */
   protected boolean beforeUpdateGrid() {

      FreeForm studStipendGlavaForm = (FreeForm)frame.getForm("studStipendGlava"); 
      RowWrapper wrpSSG = studStipendGlavaForm.getWrapper();

      try {
         wrpSSG.lock(); // postavi RFW lockove !
      } catch(SQLException ex) {
         cancelUpdate(false);
         setMessage(ex);
         return false;
      }

      // With no header row on the cursor the method returns true without a recheck. Otherwise the
      // five header key values are quoted into a COUNT query. A count of 0 cancels the update with
      // the alert, while a count of 1 or more lets it go on.
      if(studStipendGlavaForm.getDbCursor().getRowCount()>0) {

     String upit = "SELECT COUNT(*) FROM studStipendija " + 
      " WHERE sifVU = " +

studStipendGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + 
         " AND akGodina = " +
   
studStipendGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + 
         " AND sifUstanova = " + 
     
studStipendGlavaForm.getFormField("F.sifUstanova").getWrapperField().getQuotedFormatted() + 
         " AND sifStipenditor = " +
   
studStipendGlavaForm.getFormField("F.sifStipenditor").getWrapperField().getQuotedFormatted() + 
         " AND sifVrStipendija = " + 
     
studStipendGlavaForm.getFormField("F.sifVrStipendija").getWrapperField().getQuotedFormatted(); 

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
    * Only locks the header wrapper after an insert; unlike beforeUpdateGrid, a lock failure
    * returns false without calling cancelUpdate.
    */
   protected boolean afterInsertRowCheck() {
      FreeForm studStipendGlavaForm = (FreeForm)frame.getForm("studStipendGlava"); 
      RowWrapper wrpSSG = studStipendGlavaForm.getWrapper();

      try {
         wrpSSG.lock(); // postavi RFW lockove !
      } catch(SQLException ex) {
         setMessage(ex);
         return false;
      }

      return true;
   }

   /**
    * Only in INSERT_STARTED is the duplicate check made; every other state passes.
    */
   public boolean afterUpdateCheck() {
      if(getFsa().getState()==FSA.INSERT_STARTED) {

         FreeForm studStipendGlavaForm = (FreeForm)frame.getForm("studStipendGlava");

     // The stipenditor comes from the header form, while akGodina and JMBAG come from this grid's
     // current row. A count above 0, for example one existing row with the same three values,
     // rejects the row.
     String upit = "SELECT COUNT(*) FROM studStipendija " + 
      " WHERE sifStipenditor = " + 
 
studStipendGlavaForm.getFormField("F.sifStipenditor").getWrapperField().getQuotedFormatted() +
         " AND akGodina = " +  studStipendija.akGodina.getQuotedFormatted() +
         " AND jmbag = " + studStipendija.JMBAG.getQuotedFormatted();

         IntegerField count = new IntegerField(); 

         try {
           DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
           if(count.getIntValue()>0) {
              setMessage("U tablicu\n" + 
              "          Stipendije studenta\n" +
              "nije dozvoljeno unijeti zapis s navedenim vrijednostima za polja:\n\n" + 
              "              Stipenditor\n" +
              "              JMBAG\n" + 
              "              Akademska godina\n\n" + 
              "ukoliko u tablici već postoji zapis s takvim vrijednostima.", Message.ALERT);
              return false;
           } else {
              return true; 
           }
         } catch(SQLException ex) {
           setMessage(ex); 
           return false;
         }
      }

      return true;
   }

   public void afterFieldInput() {
      // Automatsko postavljanje sifSmjer na osnovi JMBAG-a iz pomocne BPL funkcije

      if(isFocusedField("F.JMBAG") || isFocusedField("F.sifSmjer")) {
         // The duplicate check needs both JMBAG and sifSmjer. Outside INSERT_STARTED it always
         // passes; on failure, focus goes back to whichever of the two fields was being edited.
         if(!studStipendija.JMBAG.isNull() && !studStipendija.sifSmjer.isNull()) {
            if(!afterUpdateCheck()) {
               if(isFocusedField("F.JMBAG")) {
                  moveFocus(getFormField("F.JMBAG")); 
               } else if(isFocusedField("F.sifSmjer")) {
                  moveFocus(getFormField("F.sifSmjer")); 
               }
            }
         }
      }

      // Runs only when JMBAG was just entered and sifSmjer is still null, so a sifSmjer already
      // present is left alone. The procedure takes sifVU, JMBAG and akGodina and writes its one
      // result into the sifSmjer field. The duplicate check above is not repeated for a code
      // filled in here.
      if(isFocusedField("F.JMBAG") && !studStipendija.JMBAG.isNull() && studStipendija.sifSmjer.isNull()) {
         try {
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSifSmjerZaStipendiju(" + 

getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " + //sif VU

getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +  //jmbag

getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ")", //ak god
                                new WrapperField[] {getFormField("F.sifSmjer").getWrapperField()}); //sif smjera
            // Only a non-null result gets checkRefInt; a null result leaves sifSmjer empty and
            // unchecked.
            if(!getFormField("F.sifSmjer").getWrapperField().isNull()) { 
               studStipendija.checkRefInt(studStipendija.sifSmjer);
            }
         } catch(SQLException ex) {
            setMessage(ex); 
            return;
         }
      }
   }
}
