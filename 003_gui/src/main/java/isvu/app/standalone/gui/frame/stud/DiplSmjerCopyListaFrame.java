/*
 * Copies records for one smjer and akGodina, taken from the single list form, to the target held
 * in the NEW_AKGODINA and NEW_SIFSMJER user properties. The static dbModel selects the path:
 * STUDENTSKA runs one stored procedure, while ZAVODSKA reads mentor oznOsoba values row by row and
 * inserts them under the new keys. Both paths run inside beginWork/commitWork, refetch two grid
 * forms of the frame given through setReferenca, then close. On SQLException the work is rolled
 * back and the error is shown on the form.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.DiplSmjerCopyListaForm;
import isvu.db.wrapper.stud.PonudaMentorSmjerWrapper;

import java.sql.SQLException;

public class DiplSmjerCopyListaFrame  extends ClassicFormFrame {
    
    protected DiplSmjerCopyListaForm diplSmjerCopyListaForm;
    /**
     * Set only by setReferenca; both copy paths refetch its "diplSmjer2Lista" and
     * "ponudaMentorSmjerLista" forms, so it has to be set before the copy action runs.
     */
    protected FormFrame diplSmjerMDFrame;

    public final static String STUDENTSKA = "studentska";
    public final static String ZAVODSKA = "zavodska";
    public final static String ISVUADMIN = "isvuadmin";
    /**
     * Static, so one value applies to every instance; a value other than STUDENTSKA or ZAVODSKA
     * matches neither branch and no copy is run.
     */
    protected static String dbModel = STUDENTSKA;      
    
    protected void init() {
        diplSmjerCopyListaForm = new DiplSmjerCopyListaForm(this);
        addForm(diplSmjerCopyListaForm);
        addFrameComponent(diplSmjerCopyListaForm);
    }
    
      public void addCustomToolbarButtons() {
          addCustomToolbarButton(new ControlButton("Kopiranje zapisa"));
      }
      
      public void executeCustomAction(String actionName) {
          if (actionName.equals("Kopiranje zapisa")) {
              setWaitCursor();
              try {
                  beginWork("KOPI_DIPL_SMJ");
                  if(dbModel.equals(STUDENTSKA)){
                      // Procedure arguments in order: sifVU, old akGodina, new akGodina, old
                      // sifSmjer, new sifSmjer. The NEW_ properties are inserted exactly as
                      // stored, with no quoting added here.
                      String ex = "EXECUTE PROCEDURE copyDiplSmjerZaSmjer ("+
                              diplSmjerCopyListaForm.getFormField("F.sifVU")
                              .getWrapperField()
                              .getQuotedFormatted()+", "+
                              diplSmjerCopyListaForm.getFormField("F.akGodina")
                              .getWrapperField()
                              .getQuotedFormatted()+ ", "+
                              UserPropertyManager.getUserProperty("NEW_AKGODINA")+", "+
                              diplSmjerCopyListaForm.getFormField("F.sifSmjer")
                              .getWrapperField()
                              .getQuotedFormatted()+ ", "+
                              UserPropertyManager.getUserProperty("NEW_SIFSMJER")+
                              ");";      
                      DbStatement.executeUpdateAndRelease(ex);
                      ((GridForm) diplSmjerMDFrame.getForm("diplSmjer2Lista")).refetch();
                      ((GridForm) diplSmjerMDFrame.getForm("ponudaMentorSmjerLista")).refetch();	                  
                      // The commit comes after the refetches, and the frame closes only after the
                      // message confirms success.
                      commitWork(); 
                      setDefaultCursor();
                      MessageDialog.information("Kopiranje obavljeno!");
                      close();
                  }
                  if(dbModel.equals(ZAVODSKA)){
                      PonudaMentorSmjerWrapper ponudaMentorSmjerWrapper = new PonudaMentorSmjerWrapper();
                      // Selects oznOsoba of old-key rows that are not yet present under the new
                      // key and whose oznOsoba is a djelatDozvMentor oznMentor with mozeMijenjati
                      // 'D'. Example: old rows A and B, both permitted, with A already under the
                      // new key, yield only B.
                      String stmt = "SELECT "+"ponudaMentorSmjerOld."+"oznOsoba"+" "+
      		         " FROM "+ponudaMentorSmjerWrapper.getTableSelectName()+" "+"ponudaMentorSmjerOld "+
      		     // Old values
      		     " WHERE "+"ponudaMentorSmjerOld"+"."+"sifVU"+
			     " = "+diplSmjerCopyListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
			     " AND "+"ponudaMentorSmjerOld"+"."+"sifSmjer"+
			     " = "+diplSmjerCopyListaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()+
			     " AND "+"ponudaMentorSmjerOld"+"."+"akGodina"+
		         " = "+diplSmjerCopyListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
		         // New values
		         " AND "+
		         "not EXISTS ("+
		         "SELECT * FROM "+ponudaMentorSmjerWrapper.getTableSelectName()+" "+"ponudaMentorSmjerNew "+
		         " WHERE "+"ponudaMentorSmjerNew"+"."+"sifVU"+
		         " = "+diplSmjerCopyListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
	             " AND "+"ponudaMentorSmjerNew"+"."+"sifSmjer"+
	             " = "+UserPropertyManager.getUserProperty("NEW_SIFSMJER")+
	             " AND "+"ponudaMentorSmjerNew"+"."+"akGodina"+
	             " = "+ UserPropertyManager.getUserProperty("NEW_AKGODINA")+
      		     "AND ponudaMentorSmjerNew.oznOsoba = ponudaMentorSmjerOld.oznOsoba)"+
      		     "AND ponudaMentorSmjerOld.oznOsoba IN (SELECT " + "djelatDozvMentor."+"oznMentor"+" "+
 		     	 " FROM " +"djelatDozvMentor "+   
 		     	 "  WHERE " + "djelatDozvMentor."+"mozeMijenjati"+
 		     	 " = 'D')";   
                      DbCursor cursor1 = new DbCursor();
                      CharField wf_oznOsoba = new CharField();
                      int counter1 = 0;
                      // Each fetchNext writes the current row's oznOsoba into wf_oznOsoba, which
                      // the insert below reads.
                      cursor1.openAndRelease(stmt, new WrapperField[] {wf_oznOsoba});  
                      while (cursor1.fetchNext()) {	            	
	                 // No column list is given, so the values must follow the table's column
	                 // order: sifVU, new sifSmjer, new akGodina, quoted oznOsoba.
	                 DbStatement.executeUpdateAndRelease("INSERT INTO "+
	                         ponudaMentorSmjerWrapper.getTable().getInsertName()+" VALUES ("+
                              diplSmjerCopyListaForm.getFormField("F.sifVU")
                              .getWrapperField()
                              .getQuotedFormatted()+", "+
                              UserPropertyManager.getUserProperty("NEW_SIFSMJER")+", "+
                              UserPropertyManager.getUserProperty("NEW_AKGODINA")+", "+
                              "'"+wf_oznOsoba.getFormatted() + "'"+
                              ")");
                          counter1++;
                      }  
                      ((GridForm) diplSmjerMDFrame.getForm("diplSmjer2Lista")).refetch();
                      ((GridForm) diplSmjerMDFrame.getForm("ponudaMentorSmjerLista")).refetch();
                      commitWork(); 
                      setDefaultCursor();
                      MessageDialog.information("Kopiranje obavljeno!");
                      close();
                   }     
              } catch (SQLException e) {
                  // The cursor is restored first. If rollback also fails, that error is shown, and
                  // the original error is still shown after it.
                  setDefaultCursor();
                  try {
                      rollbackWork();
                  } catch (SQLException e1) {
                      setMessage(diplSmjerCopyListaForm, e1, true);
                  }
                  setMessage(diplSmjerCopyListaForm, e, true);
              }
          } 
      }
      
      public void setReferenca(FormFrame frame){
	  	this.diplSmjerMDFrame = frame;
      }

      /**
       * Being static, this switches the copy path for all instances at once.
       */
      public static void setDbModel(String dbModel) {
      	DiplSmjerCopyListaFrame.dbModel = dbModel;
      }
      
      public static String getDbModel() {
          return dbModel;
      }   

}
