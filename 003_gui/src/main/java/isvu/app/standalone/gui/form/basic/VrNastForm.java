/*
 * Single-record form for VrNastWrapper rows with two fields, oznVrNast and komentar, each on its
 * own row. The constructor creates and orders the wrapper before binding fields, because binding
 * dereferences vrNast.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrNastWrapper;

public class VrNastForm extends FreeForm
{
	protected VrNastWrapper vrNast;

	public VrNastForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
        addToForm();
	}

	public void setDefaultWrapper()
	{
	    setWrapper(vrNast = new VrNastWrapper());
		// Ordering comes from the wrapper's default, as in VrNagradaVUForm.
		vrNast.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() 
	{
		FormField oznVrNastFF = new TextFormField("F.oznVrNast","Oznaka","",4, this);
		addFormField(oznVrNastFF, vrNast.oznVrNast);
 		simpleLayoutAddNewline();		

		FormField komentarFF = new TextFormField("F.komentar","Komentar","",30, this);
		addFormField(komentarFF, vrNast.komentar);
 		simpleLayoutAddNewline();		
		
	}
}
