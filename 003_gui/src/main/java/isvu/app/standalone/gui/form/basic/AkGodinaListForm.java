/*
 * Defines a free form over one AkGodinaListWrapper row with two unlabelled text fields, sifVU and
 * akGodina, each followed by a newline so they stack. The constructor creates and orders the
 * wrapper before binding the fields to its members, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AkGodinaListWrapper;

public class AkGodinaListForm extends FreeForm {

	/**
	 * Null until setDefaultWrapper runs; both field bindings read it.
	 */
	protected AkGodinaListWrapper akGodinaList;
	
	public AkGodinaListForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(akGodinaList = new AkGodinaListWrapper());
		akGodinaList.setDefaultOrderBy();
	}
   
	public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
        addFormField(sifVUFF, akGodinaList.sifVU);
        
        this.simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
        addFormField(akGodinaFF, akGodinaList.akGodina);
        
        this.simpleLayoutAddNewline();
    }

}
