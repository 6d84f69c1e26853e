/*
 * Edits one record type in a free layout with three fields: code, description and display
 * priority. Unlike the list form, it sets an explicit ordering by priority and then code in place
 * of the wrapper's default. The constructor creates the wrapper first, because the ordering and
 * the fields both refer to its members.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.CPDnevnikDezurstavaVrZapisWrapper;

public class CPDnevnikDezurstavaVrZapisForm extends FreeForm {


	/**
	 * Assigned in setDefaultWrapper. Its prioritet and oznVrZapis members are used both for
	 * ordering and for the fields.
	 */
	protected CPDnevnikDezurstavaVrZapisWrapper vrZapis;

	public CPDnevnikDezurstavaVrZapisForm (FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
    }

	public void setDefaultWrapper() {
		this.setWrapper(vrZapis=new CPDnevnikDezurstavaVrZapisWrapper());
		// The field and direction arrays are parallel. Rows are sorted by prioritet ascending,
		// then by oznVrZapis ascending, so all priority-1 rows come before priority-2 rows, and
		// rows with equal priority are ordered by code.
		vrZapis.setOrderBy(new WrapperField []{vrZapis.prioritet, vrZapis.oznVrZapis}, new String[] {"ASC", "ASC"});
	}

	public void setDefaultFormFields() {

		FormField oznVrZapisFF = new TextFormField("F.oznVrZapis" , "Oznaka vrste zapisa", "", 2, this);
		addFormField(oznVrZapisFF, vrZapis.oznVrZapis);
        simpleLayoutAddNewline();

        FormField opisVrZapisFF = new TextFormField("F.opisVrZapis" , "Opis", "", 22, this);
        addFormField(opisVrZapisFF, vrZapis.opisVrZapis);
        simpleLayoutAddNewline();

        // Width 2 holds the priority value that drives the ordering set above.
        FormField prioritetFF = new TextFormField("F.prioritet" , "Prioritet prikaza u tablici", "", 2, this);
        addFormField(prioritetFF, vrZapis.prioritet);
        simpleLayoutAddNewline();
	}
}
