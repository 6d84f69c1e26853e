/*
 * Lists record types in a grid with the same three fields and widths as the free-form editor. It
 * uses the wrapper's default ordering, not the priority-then-code order that the editor sets. The
 * wrapper is created before the fields bind to it, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPDnevnikDezurstavaVrZapisWrapper;

public class CPDnevnikDezurstavaVrZapisListaForm extends GridForm {

	protected CPDnevnikDezurstavaVrZapisWrapper vrZapis;

    public CPDnevnikDezurstavaVrZapisListaForm (FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

	public void setDefaultWrapper() {
		this.setWrapper(vrZapis=new CPDnevnikDezurstavaVrZapisWrapper());
        // The default ordering is used here, so the list order may differ from the editor's
        // explicit priority-then-code order.
        vrZapis.setDefaultOrderBy();
        
        // The whole wrapper is passed as the only fetch field.
        this.setFetchFields(new Object[] {
        		vrZapis
        });
	}

	public void setDefaultFormFields() {

		FormField oznVrZapisFF = new TextFormField("F.oznVrZapis" , "Oznaka vrste zapisa", "", 2, this);
		addFormField(oznVrZapisFF, vrZapis.oznVrZapis);

        FormField opisVrZapisFF = new TextFormField("F.opisVrZapis" , "Opis", "", 22, this);
        addFormField(opisVrZapisFF, vrZapis.opisVrZapis);

        FormField prioritetFF = new TextFormField("F.prioritet" , "Prioritet prikaza u tablici", "", 2, this);
        addFormField(prioritetFF, vrZapis.prioritet);
	}
}
