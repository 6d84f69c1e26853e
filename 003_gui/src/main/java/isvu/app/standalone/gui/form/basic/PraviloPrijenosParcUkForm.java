/*
 * Builds a single-record edit form over one PraviloPrijenosParcUkWrapper. The constructor creates
 * the wrapper and sets its default order. It then binds four text fields to the wrapper's columns,
 * each on its own line, and calls addToForm. The wrapper field is the state the two setup methods
 * share, so setDefaultWrapper has to run before setDefaultFormFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcUkWrapper;

public class PraviloPrijenosParcUkForm extends FreeForm {
	
	/**
	 * Assigned inside setDefaultWrapper and read by setDefaultFormFields; it stays null until
	 * setDefaultWrapper runs.
	 */
	protected PraviloPrijenosParcUkWrapper praviloPrijenosParcUk;
	
	
	public PraviloPrijenosParcUkForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcUk =new PraviloPrijenosParcUkWrapper());
		praviloPrijenosParcUk.setDefaultOrderBy();
	}

	public void setDefaultFormFields()
	{
		FormField sifNasProgSmjerFF=new TextFormField("F.sifNasProgSmjer","Šifra nastavnog programa - smjer","",4,this);
		// Only this binding passes the extra false argument; the other three fields use the
		// two-argument addFormField.
		addFormField(sifNasProgSmjerFF,praviloPrijenosParcUk.sifNasProgSmjer,false);
		simpleLayoutAddNewline();
		
		FormField KolUpisParcFF=new TextFormField("F.KolUpisParc","Količina parcijalnog upisa","",4,this);
		addFormField(KolUpisParcFF,praviloPrijenosParcUk.kolUpisParc);
		simpleLayoutAddNewline();

		FormField kolPrijenosFF=new TextFormField("F.kolPrijenos","Količina prijenosa","",4,this);
		addFormField(kolPrijenosFF,praviloPrijenosParcUk.kolPrijenosParcUk);
		simpleLayoutAddNewline();
		
		FormField oznPolozioFF=new TextFormField("F.oznPolozio","Položio?","",2,this);
		addFormField(oznPolozioFF,praviloPrijenosParcUk.oznPolozio);
		simpleLayoutAddNewline();
	}
}
