/*
 * Defines a grid form listing AkGodinaListWrapper rows in two unlabelled columns, sifVU and
 * akGodina. The constructor sets the wrapper, its default order and the fetch fields before
 * binding the columns, since the bindings read the wrapper's members.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AkGodinaListWrapper;

public class AkGodinaListListaForm extends GridForm {

	protected AkGodinaListWrapper akGodinaList;
	
	public AkGodinaListListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(akGodinaList = new AkGodinaListWrapper());
		akGodinaList.setDefaultOrderBy();
		// Only the wrapper itself is fetched, because neither column reads a related record.
		setFetchFields(new Object[] {akGodinaList});
	}
   
	public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
        addFormField(sifVUFF, akGodinaList.sifVU);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
        addFormField(akGodinaFF, akGodinaList.akGodina);
    }

}
