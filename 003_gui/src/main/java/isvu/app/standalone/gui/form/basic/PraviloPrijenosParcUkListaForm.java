/*
 * Grid counterpart of the same record form: it binds the same four columns to a GridForm, without
 * line breaks, and its wrapper setup also sets a list of fetch fields. Construction keeps the same
 * order: wrapper first, then the fields that dereference it, then addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PraviloPrijenosParcUkWrapper;

public class PraviloPrijenosParcUkListaForm extends GridForm {
	
	protected PraviloPrijenosParcUkWrapper praviloPrijenosParcUk;
	
	public PraviloPrijenosParcUkListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(praviloPrijenosParcUk = new PraviloPrijenosParcUkWrapper());
		praviloPrijenosParcUk.setDefaultOrderBy();
		// Names the row wrapper together with its nested praviloParc wrapper as the objects the
		// grid fetches.
		setFetchFields(new Object[] {
				praviloPrijenosParcUk,
				praviloPrijenosParcUk.praviloParc
		});
	}

	public void setDefaultFormFields()
	{
		FormField sifNasProgSmjerFF=new TextFormField("F.sifNasProgSmjer","Šifra nastavnog programa - smjer","",4,this);
		// The only binding with two extra flags, false and true; the free-form version of this
		// field passes just false.
		addFormField(sifNasProgSmjerFF,praviloPrijenosParcUk.sifNasProgSmjer,false,true);
		
		FormField KolUpisParcFF=new TextFormField("F.KolUpisParc","Količina parcijalnog upisa","",4,this);
		addFormField(KolUpisParcFF,praviloPrijenosParcUk.kolUpisParc);
		
		FormField kolPrijenosFF=new TextFormField("F.kolPrijenos","Količina prijenosa","",4,this);
		addFormField(kolPrijenosFF,praviloPrijenosParcUk.kolPrijenosParcUk);
		
		FormField oznPolozioFF=new TextFormField("F.oznPolozio","Položio?","",2,this);
		addFormField(oznPolozioFF,praviloPrijenosParcUk.oznPolozio);
	}
}
