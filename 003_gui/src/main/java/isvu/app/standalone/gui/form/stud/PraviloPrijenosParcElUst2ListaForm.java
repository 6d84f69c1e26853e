/*
 * Grid form listing per-semester transfer rules for partial enrolment, as the detail of the
 * "praviloPrijenosParcUk2Lista" list in the same frame. Each row gives the semester transferred
 * from, a transfer quantity and a passed or not-passed flag. Before an update the parent list's
 * row is locked and matching praviloPrijenosParcUk rows are counted, cancelling when none remain;
 * after an insert the same row is locked. Insert, change and delete are refused while the
 * "praviloParcijalaGlava" header has "D" in F.oznZakljucan.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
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

import isvu.db.wrapper.stud.PraviloPrijenosParcElUst2Wrapper;

import java.sql.SQLException;

public class PraviloPrijenosParcElUst2ListaForm extends GridForm {

  //----------MD DATA----------
  protected PraviloPrijenosParcElUst2Wrapper praviloPrijenosParcElUst;
  
  //----------CONSTRUCTORS----------
  
  public PraviloPrijenosParcElUst2ListaForm(FormFrame frame) {
	// Builds the form with a null title.
	this(frame, null);
  }
  
  public PraviloPrijenosParcElUst2ListaForm(FormFrame frame, String title) {
    super(frame, title);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  //----------GUI Layout----------
  
  public void setDefaultWrapper() {
    // Setup wrapper
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The parent transfer-rule sub-wrapper is marked detached, while glava is still listed among
    // the fetch fields.
    rwec.setDetachPattern("/praviloPrijenosParcElUst2/praviloPrijenosParcUk2/*");
    setWrapper(praviloPrijenosParcElUst = new PraviloPrijenosParcElUst2Wrapper(rwec));
    // Setup default order by
    praviloPrijenosParcElUst.setDefaultOrderBy();
    // Setup fetch fields
    setFetchFields(new Object [] {praviloPrijenosParcElUst, praviloPrijenosParcElUst.glava});

    // Prints the wrapper tree to standard output each time the form is built.
    System.out.println(praviloPrijenosParcElUst.getWrapperTree());
 }

  public void setDefaultFormFields() {
    FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer",
      "Šifra nastavnog programa - smjer", "", 4, this);
    // The first two fields, added with two extra flags, hold the parent's key, which
    // transferDataFromLookupChild copies back into the parent list.
    addFormField(sifNasProgSmjerFF, praviloPrijenosParcElUst.sifNasProgSmjer, false, true);

    FormField kolUpisParcFF = new TextFormField("F.kolUpisParc", 
      "Količina pracijalnog upisa", "", 4, this);
    addFormField(kolUpisParcFF, praviloPrijenosParcElUst.kolUpisParc, false, true);

    FormField rbrElUstNastPrijenosFF = new TextFormField("F.rbrElUstNastPrijenos", 
      "Semestar iz kojeg se prenosi", "", 2, this);
    addFormField(rbrElUstNastPrijenosFF, praviloPrijenosParcElUst.rbrElUstNastPrijenos);
    
    FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", 
      "Količina prijenosa", "", 4, this);
    addFormField(kolPrijenosFF, praviloPrijenosParcElUst.kolPrijenosElUst);
    
    // Stored values map to the shown labels by position, so P shows as passed and N as not passed;
    // "N" is given as the field's default value.
    String[] realValues = {"P","N"};
    String[] displayValues = {"Položio", "Nije položio"};
    FormField oznPolozioFF = ComboBoxFormFieldFactory.createComboBoxFormField(
    	"F.oznPolozio", "Položio?", "", 2, realValues, displayValues, "N", false, this);
    
    addFormField(oznPolozioFF, praviloPrijenosParcElUst.oznPolozio);
  }
  
  
  /**
   * Locks the parent list's row, then, if the parent cursor has rows, counts praviloPrijenosParcUk
   * rows for its direction code and partial-enrolment quantity. A count of 0 means the parent row
   * was deleted in the meantime, so the update is cancelled with an alert; SQL errors also cancel.
   * Returns true only when the update may go on.
   */
  protected boolean beforeUpdateGrid()
  {
	  GridForm form = (GridForm) frame.getForm("praviloPrijenosParcUk2Lista");
	  RowWrapper praviloPrijenosParcUk2Lista = form.getWrapper();
	  try {
		  praviloPrijenosParcUk2Lista.lock();
	  } catch (SQLException e) {
		this.cancelUpdate(false);
		setMessage(e);
		return false;
	  }
	  if(form.getDbCursor().getRowCount() > 0)
	  {
		  String upit = "SELECT COUNT(*) FROM praviloPrijenosParcUk  " +
		  		"WHERE sifNasProgSmjer = " 
		  			+ form.getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted() +
		  		"   AND kolUpisParc = " 
		  			+ form.getFormField("F.kolUpisParc").getWrapperField().getQuotedFormatted();
		  IntegerField count = new IntegerField();
		  try {
			 DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{count});			
			 if(count.getIntValue() == 0)
			 {
				 this.cancelUpdate(false);
				 setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
				 return false;
			 }
			 else {
				 return true;
			 }
		  } catch (SQLException e) {
			  this.cancelUpdate(false);
			  setMessage(e);
			  return false;
		  }
	  }
	  else return true;
  }
  
  /**
   * After an insert, locks the parent list's row; a lock failure shows the error and returns false
   * without cancelling.
   */
  protected boolean afterInsertRowCheck()
  {
	  GridForm form = (GridForm) frame.getForm("praviloPrijenosParcUk2Lista");
	  RowWrapper praviloPrijenosParcUk2Lista = form.getWrapper();
	  try {
		  praviloPrijenosParcUk2Lista.lock();
	  } catch (SQLException e) {
		setMessage(e);
		return false;
	  }
	return true;
  }
  
  	/**
  	 * After a lookup child returns, copies this row's direction code and partial-enrolment
  	 * quantity into the parent list's fields.
  	 */
  	public void transferDataFromLookupChild(ClassicForm childForm) {
  		super.transferDataFromLookupChild(childForm);
  		GridForm form = (GridForm) frame.getForm("praviloPrijenosParcUk2Lista");
  		form.setValue(form.getFormField("F.sifNasProgSmjer"), this.praviloPrijenosParcElUst.sifNasProgSmjer);
  		form.setValue(form.getFormField("F.kolUpisParc"), this.praviloPrijenosParcElUst.kolUpisParc);
  	}
  
  	/**
  	 * While the header is marked "D", insert, change and delete are all refused; other actions and
  	 * the unlocked case go to the inherited check.
  	 */
  	public boolean isActionPermittedMD(String action) {
  		if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) {
  			FreeForm glava = (FreeForm) frame.getForm("praviloParcijalaGlava");
  			String oznZakljuc = glava.getFormField("F.oznZakljucan").getWrapperField().getString();
  			if (oznZakljuc.equals("D"))
  				return false;
  		}	
  		return super.isActionPermittedMD(action);
  
  }

}
