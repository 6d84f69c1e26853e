/*
 * Extends NaknEvid2ListaForm with examiner, name, degree, title and exam-date columns, each
 * excluded from querying. A row update passes afterUpdateRowCheck, then afterUpdatePreCommit runs
 * the procedure izStudOdslPredTempN, and after commit the enclosing NaknEvidOcjenaMDFrame
 * refetches all forms. After the examiner code is edited, afterFieldUpdate counts matching teacher
 * records for the subject and alerts when the count is zero.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.NaknEvidOcjenaMDFrame;

import java.sql.SQLException;

public class NaknEvidOcjena2ListaForm extends NaknEvid2ListaForm {

  public NaknEvidOcjena2ListaForm(FormFrame frame)  {
    this(frame, null);
  }

  public NaknEvidOcjena2ListaForm(FormFrame frame, String title) {
    super(frame, title);
  }

  public void setDefaultWrapper() {
    super.setDefaultWrapper();
    naknEvid2.setLongName("Neevidentirani ispiti");
  }

  public void setDefaultFormFields() {
    super.setDefaultFormFields();
    FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni", "Ocjenio ispit", "", 6, this);
    addFormField(oznDjelUsmeniFF, naknEvid2.oznDjelUsmeni, true, true);
    // Query is disabled on every added column, so none of them can carry QBE criteria.
    oznDjelUsmeniFF.setQueryEnabled(false);
    FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni", "Ime", "", 10, this);
    addFormField(imeDjelUsmeniFF, naknEvid2.allOsobaUstPub.allOsobaPub.imeOsoba);
    imeDjelUsmeniFF.setQueryEnabled(false);
    FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni", "Prezime", "", 10, this);
    addFormField(prezDjelUsmeniFF, naknEvid2.allOsobaUstPub.allOsobaPub.prezOsoba);
    prezDjelUsmeniFF.setQueryEnabled(false);
    FormField osobaKratAkStupFF = new TextFormField("F.osobaKratAkStup", "Akademski stupanj", "", 2, this);
    addFormField(osobaKratAkStupFF, naknEvid2.allOsobaUstPub.allOsobaPub.akStup.kratAkStup);
    osobaKratAkStupFF.setQueryEnabled(false);
    FormField osobaNazZvanjeFF = new TextFormField("F.osobaNazZvanje", "Zvanje", "", 2, this);
    addFormField(osobaNazZvanjeFF, naknEvid2.allOsobaUstPub.zvanje.nazZvanje);
    osobaNazZvanjeFF.setQueryEnabled(false);
    FormField datumIspitFF = new TextFormField("F.datumIspit",
                                               "Datum ispita", "", 4, this);
    addFormField(datumIspitFF, naknEvid2.datumIspit, true, true);
    datumIspitFF.setQueryEnabled(false);
  }

   /**
    * Runs izStudOdslPredTempN before commit; on SQLException it shows the error and returns false,
    * otherwise true.
    */
   protected boolean afterUpdatePreCommit() {
      String upit = "EXECUTE PROCEDURE izStudOdslPredTempN()";
      try {
         DbStatement.executeUpdateAndRelease(upit);
         return true;
      }
      catch (SQLException e) {
         setMessage(e, true);
         return false;
      }
   }

   protected void afterUpdatePostCommit() {
      ( (NaknEvidOcjenaMDFrame) frame).refetchAllForms();
   }

  /**
   * The superclass check runs first and its rejection ends the method.
   */
  protected boolean afterUpdateRowCheck() {
    if (!super.afterUpdateRowCheck())
       return false;

     // When any of grade, examiner or date is set and sifStatUpPred is 0, chkPriznatiIspit is
     // called with the quoted JMBAG, sifVU and sifPred; an SQLException is shown and rejects the
     // row.
     if ((!getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull() ||
              !getFormField("F.oznDjelUsmeni").getWrapperField().isNull() ||
              !getFormField("F.datumIspit").getWrapperField().isNull()) &&
              naknEvid2.sifStatUpPred.getIntValue() == 0) {

               String upit1 = "EXECUTE PROCEDURE chkPriznatiIspit (" +
                   naknEvid2.JMBAG.getQuotedFormatted() + ", " +
                   naknEvid2.sifVU.getQuotedFormatted() + ", " +
                   naknEvid2.sifPred.getQuotedFormatted() + ")";
               try {
                  DbStatement.executeUpdateAndRelease(upit1);
               }
               catch (SQLException e) {
                  setMessage(e);
                  return false;
               }
            }

            // grade, examiner and exam date must be entered all together or not at all
            if (getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull() &&
                getFormField("F.oznDjelUsmeni").getWrapperField().isNull() &&
                 getFormField("F.datumIspit").getWrapperField().isNull() ||
                 !getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull() &&
                 !getFormField("F.oznDjelUsmeni").getWrapperField().isNull() &&
                 !getFormField("F.datumIspit").getWrapperField().isNull()) {
           return true;
         }
    // Reached on a partial entry, e.g. grade and date set but examiner empty: neither branch above
    // holds, so a warning is shown and false returned.
    MessageDialog.warning("Da bi evidentirali ispit morate unijeti\n  " +
         "ocjenu, nastavnika i datum ispita!!");
    return false;
  }

  /**
   * Final, so subclasses cannot drop the examiner check; the superclass handling runs first.
   */
  protected final void afterFieldUpdate() {
      super.afterFieldUpdate();
      // Receives the COUNT(*) result of the teacher query.
      WrapperField wf = new IntegerField();
      if (isFocusedField("F.oznDjelUsmeni") &&
          !getFormField("F.oznDjelUsmeni").getWrapperField().isNull()) {

        String upit2 = "SELECT COUNT(*) FROM mjesto";

        // Counts izvodjac rows for the subject and person whose employment is at the subject's
        // sifVU and whose title kind has oznNastavnik 'D'; both values are inserted via
        // getQuotedFormatted.
        String upit = "SELECT COUNT(*) FROM pred, izvodjac, vOsobaPub, vOsobaUstPub,"+
                " zvanje, vrZvanje "+
                "WHERE pred.sifPred = "+ getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+
                "   AND izvodjac.oznOsoba = "+getFormField("F.oznDjelUsmeni").getWrapperField().getQuotedFormatted()+
                "   AND izvodjac.sifPred = pred.sifPred"+
                "   AND vOsobaPub.oznOsoba = vOsobaUstPub.oznOsoba"+
                "    AND izvodjac.oznOsoba = vOsobaPub.oznOsoba" +
                "   AND vOsobaUstPub.sifZvanje = zvanje.sifZvanje"+
                "   AND vOsobaUstPub.sifUstanova = pred.sifVU"+
                "   AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje"+
                "   AND vrZvanje.oznNastavnik = 'D'";
       try {
         DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {wf});
         // A zero count shows an alert and returns focus to the examiner field; any positive count
         // is accepted silently.
         if (wf.getIntValue() == 0) {
            setMessage("Ispit može ocjeniti samo osoba koja je nastavnik",
                               Message.ALERT);
            moveFocus("F.oznDjelUsmeni");
         }
       }
          catch (SQLException e) {
             setMessage(e);
            }
        }
  }

}
