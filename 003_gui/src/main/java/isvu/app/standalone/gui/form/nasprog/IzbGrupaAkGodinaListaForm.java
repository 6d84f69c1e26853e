/*
 * Grid of academic years attached to a choice group, working under a master form in the same
 * frame. Rows are fetched with their izbGrupa parent and sorted by group code, then year. Before a
 * delete it counts matching izbGrupaPred rows and asks for confirmation when there are any. After
 * an insert it runs a database procedure for the new group and year. The Izmijeni action is
 * refused, fetchFromMaster recomputes a lock flag through another procedure, and beforeUpdate
 * locks the master row first.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.IzbGrupaAkGodinaWrapper;

import java.sql.SQLException;

public class IzbGrupaAkGodinaListaForm
  extends GridForm {

  protected IzbGrupaAkGodinaWrapper izbGrupaAkGodina;

  /**
   * Holds the last result of calculateActionsPermitted; it starts true and is recomputed on each
   * fetchFromMaster.
   */
  private boolean actionsPermitted=true;
  /**
	 * Konstruktor IzbGrupaAkGodinaListaForm forme.
	 * @param frame forma korisne\u0107enja.
	 */
  public IzbGrupaAkGodinaListaForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
	 * Pomocne metode koje postavljaju defaultne atribute forme.
	 */
  public void setDefaultWrapper() {
    // Attaching the izbGrupa node pulls the parent group into this wrapper, so the second fetch
    // field has data to read.
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/izbGrupaAkGodina/izbGrupa");

    izbGrupaAkGodina = new IzbGrupaAkGodinaWrapper(rwec);
    setWrapper(izbGrupaAkGodina);

    // Group code ascending, then year descending, so within one group the newest year is listed
    // first.
    wrapper.setOrderBy(new WrapperField[]{izbGrupaAkGodina.sifIzbGrupa,izbGrupaAkGodina.akGodina},
                       new String[]{ "ASC", "DESC"});
    setFetchFields(
                   new Object[] { izbGrupaAkGodina,
                                  izbGrupaAkGodina.izbGrupa, });
            
  }


  /** pomo\u0107na kolekcija atributa forme */
  public void setDefaultFormFields() {

    // Izborna Grupa
    FormField sifIzbGrupaFF =
      new TextFormField(
        "F.sifIzbGrupa",
        "Izborna Grupa",
        "",
        4, this);
    addFormField(
          sifIzbGrupaFF,
          izbGrupaAkGodina.sifIzbGrupa,
          false,
          true);

    // akGodina
    FormField akGodinaFF =
      new TextFormField("F.akGodina", "Akademska godina", "", 3, this);
    addFormField(
    		akGodinaFF,
            izbGrupaAkGodina.akGodina,
            true,
            true);

  }

  @Override
  protected boolean beforeDeleteRowCheck() {
      // Without a year there is nothing in izbGrupaPred to match, so the count query is skipped
      // and the delete goes ahead.
      if(izbGrupaAkGodina.akGodina.isNull())
          return true;//Ovo je nova akademska godina i izborna grupa, i nije još pokrenuta

      // Counts izbGrupaPred rows with the same group code and year as the current row, with both
      // values inserted through getQuotedFormatted.
      String stmt=
   	 "SELECT COUNT(*)"
   	 +" FROM izbGrupaPred "
   	 +" WHERE izbGrupaPred.sifIzbGrupa = "+izbGrupaAkGodina.sifIzbGrupa.getQuotedFormatted()+
   	 " AND izbGrupaPred.akGodina = "+izbGrupaAkGodina.akGodina.getQuotedFormatted();
	// A one-element target array receives the single COUNT(*) column.
	WrapperField[] wf_cnt=new WrapperField[1];
	wf_cnt[0]=new IntegerField();
        try{
          DbStatement.executeSelectIntoAndRelease(stmt, wf_cnt);
          // A count of zero lets the delete go ahead without a prompt; any positive count, for
          // example 3, opens the confirmation dialog, and its answer becomes the result. A failed
          // query shows the error and blocks the delete.
          if (wf_cnt[0].getIntValue()<=0)
            return true;
          else
          {
            if(MessageDialog.askConfirm(this,
                  "Izbrisat će se i svi izborni predmeti u izbornoj grupi za tu " +
                   "akademsku godinu !!!? \nJeste li sigurni da želite izbrisati sve" +
                   " izborne predmete iz grupe za akademsku godinu?",
                   "Potvrda brisanja"))
              return true;
            else
              return false;
          }
        }
        catch(SQLException e){setMessage(e);return false;}

  }
  
  @Override
  protected boolean isActionPermittedMD(String action) {
      // The action is matched by its exact label text; every other action is left to the parent
      // form to decide.
      if (action.equals("Izmijeni (F9)")) {
          return false;
      }
      
     return super.isActionPermittedMD(action);
 }

  @Override
  public void fetchFromMaster(ClassicForm parentForm) {
      // Runs before super.fetchFromMaster, so it reads whatever group code and year the wrapper
      // holds before the parent's fetch.
      actionsPermitted=calculateActionsPermitted();
      super.fetchFromMaster(parentForm);
  }
  
  /**
   * Returns false when either key is null, when the procedure answers "D", or when the call fails
   * (after the error is shown); any other answer gives true.
   */
  protected boolean calculateActionsPermitted() {
CharField zakljuc=new CharField();
        try{
         if(izbGrupaAkGodina.sifIzbGrupa.isNull()||izbGrupaAkGodina.akGodina.isNull())
            return false;
        	
        String ex="EXECUTE PROCEDURE zakljucanNPIzbGr ("+izbGrupaAkGodina.sifIzbGrupa.getQuotedFormatted()+", "+izbGrupaAkGodina.akGodina.getQuotedFormatted()+")";
        DbStatement.executeSelectIntoAndRelease(ex,
            new WrapperField[]{zakljuc});

        return !zakljuc.getString().equals("D");
        }
        catch(SQLException e){setMessage(e,true);}
        return false;
    }
  
  
  /**
   * Locks the row of the frame's izbGrupaML form before this row is updated; if the lock fails,
   * the error is shown and the update is cancelled.
   */
  public void beforeUpdate() {

	   // zaključava redak izborne grupe iz master forme
	   RowWrapper izbGrupa = ((ClassicForm) frame
			   .getForm("izbGrupaML")).getWrapper();
	   try {
		   izbGrupa.lock();
	   } catch (SQLException e) {
		   setMessage(e);
		   cancelUpdate(false);
	   }
   }
  
  
  @Override
  protected void afterInsertRow(){
	 
	  System.out.println("AfterInsertRow");
	  // The izbGrupaPredAGIns procedure gets the newly inserted group code and year. A failure is
	  // only reported through setMessage, and nothing here undoes the insert.
	  String upit="EXECUTE PROCEDURE izbGrupaPredAGIns ("
		 +izbGrupaAkGodina.sifIzbGrupa.getQuotedFormatted()+","
		 +izbGrupaAkGodina.akGodina.getQuotedFormatted()+")";
	  System.out.println(upit);
          
        try{
        DbStatement.executeUpdateAndRelease(upit);
        }
        catch(SQLException e){setMessage(e);}
  }
  
}
