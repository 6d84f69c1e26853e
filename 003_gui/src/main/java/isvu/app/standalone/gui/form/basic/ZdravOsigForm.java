/*
 * Builds a free-layout detail form for one health-insurance record, with a code field and a
 * description field. The constructor picks the wrapper before creating the fields because both
 * fields bind to columns of the wrapper stored in zdravOsig.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZdravOsigWrapper;

public class ZdravOsigForm extends FreeForm {
    protected ZdravOsigWrapper zdravOsig;

	public ZdravOsigForm(FormFrame frame) {
		super(frame);
    	setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}

    public void setDefaultWrapper() {
        setWrapper(zdravOsig = new ZdravOsigWrapper());
        zdravOsig.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifZdravOsigFF = new TextFormField("F.sifZdravOsig", "Šifra zdravstvenog osiguranja", "", 2, this);
        addFormField(sifZdravOsigFF, zdravOsig.sifZdravOsig);
        // A newline after each field puts the code and the description on separate rows.
        simpleLayoutAddNewline();

        FormField opisZdravOsigFF = new TextFormField("F.opisZdravOsig", "Opis zdravstvenog osiguranja", "", 22, this);
        addFormField(opisZdravOsigFF, zdravOsig.opisZdravOsig);
        simpleLayoutAddNewline();
    }
}
