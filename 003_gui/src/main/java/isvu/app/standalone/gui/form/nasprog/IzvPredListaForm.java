/*
 * Grid list of course performances (izvPred), sorted by performance number, with elUstNast fetched
 * along with each row. A new row gets the marker "S" before insert. Deleting a row must pass two
 * database procedures and then a user confirmation. In applications whose name starts with
 * "isvuzav", insert, delete and update are refused.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.SQLException;

public class IzvPredListaForm extends GridForm {
	
	protected IzvPredWrapper izvPred;

	public IzvPredListaForm (FormFrame frame) {
		this(frame, null);
	}
	
	public IzvPredListaForm(FormFrame frame, String title) {
	  super(frame, title);
	  setDefaultWrapper();
	  setDefaultFormFields();
	  addToForm();
  }
	
  public void setDefaultWrapper() {
  	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    
  	rwec.setDetachPattern(
          "/izvPred/pred/*"+
          "|/izvPred/elUstNast/*"
          );
  	setWrapper(izvPred = new IzvPredWrapper(rwec));
  	// Rows come back sorted by rbrIzvedba alone, so the performances of a course appear in number
  	// order.
  	wrapper.setOrderBy(new WrapperField[]{  izvPred.rbrIzvedba });
    setFetchFields(new Object[]{izvPred, izvPred.elUstNast});
  }
  
  public void setDefaultFormFields() {
  	FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 6, this);
  	addFormField(sifPredFF, izvPred.sifPred);
  	FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Redni broj izvedbe", "", 16, this);
  	addFormField(rbrIzvedbaFF, izvPred.rbrIzvedba);
  	FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka", "", 5, this);
  	addFormField(oznElUstNastFF, izvPred.oznElUstNast, false, true);
  	FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 20, this);
  	addFormField(trajeElUstNastFF, izvPred.trajeElUstNast);
  	trajeElUstNastFF.setUserDefinedReportLongName("Trajanje u semestrima");
  	FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 12, this);
  	addFormField(ECTSBodFF, izvPred.ECTSBod);
  	ECTSBodFF.setUserDefinedReportLongName("ECTS bodovi");
  }

  @Override
  public void beforeFieldInsert() {
  	//novi zapis dobiva oznaku "S"
  	setValue(getFormField("F.oznElUstNast"), "S"); 
  }
  
  @Override
  protected boolean beforeDeleteRowCheck() {
    //prije brisanja provjerava se izvedba procedurama u bazi i traži potvrda korisnika
    if (izvPred.rbrIzvedba.isNull() == true) 
    	return true;
    try {
      // sifPred is added to the SQL text as an already quoted literal. If the procedure raises an
      // SQLException, the message is shown and the delete is refused.
      String stmt = "EXECUTE PROCEDURE lastIzvPred(" + izvPred.sifPred.getQuotedFormatted() + ")";
      DbStatement.executeUpdateAndRelease(stmt);
    }
    catch (SQLException e) {
      setMessage(e);
      return false;
    }
    
    try {
      // This runs only when lastIzvPred succeeded, so the two checks short-circuit in order. It
      // gets both keys of the row, the course code and the performance number.
      String stmt = "EXECUTE PROCEDURE chkIzvPredDel1(" + izvPred.sifPred.getQuotedFormatted() + ", " 
                  + izvPred.rbrIzvedba.getQuotedFormatted() + ")";
      DbStatement.executeUpdateAndRelease(stmt);
    }
    catch (SQLException e) {
      setMessage(e);
      return false;
    }
    
    // Only the user's explicit confirmation returns true; the warning says the workloads of the
    // performance's components are deleted as well.
    if(MessageDialog.askConfirm(this, 
				"Izbrisat će se i opterećenja pripadnih komponentata izvedbe? \n Jeste li sigurni da želite izbrisati zapise?", 
				"Potvrda brisanja") == true) {
    	return true;
    }
    else
    	return false;
  }
  
  @Override
  protected boolean isActionPermittedMD(String action) {
  	// The test is a prefix match on the application name; every other application, and any other
  	// action, falls through to the superclass.
  	if(ApplicationContext.getApplicationName().startsWith("isvuzav") == true) {
  		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))
  			return false;
  	}
  	return super.isActionPermittedMD(action);
  }
}
