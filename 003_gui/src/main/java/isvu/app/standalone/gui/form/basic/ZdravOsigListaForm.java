/*
 * Grid listing of the same health-insurance records shown in ZdravOsigForm, with one column for
 * the code and one for the description, set up in the same wrapper-then-fields order.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZdravOsigWrapper;

public class ZdravOsigListaForm extends GridForm {
    protected ZdravOsigWrapper zdravOsig;

	public ZdravOsigListaForm(FormFrame frame) {
		super(frame);
    	setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
	}

    public void setDefaultWrapper() {
        setWrapper(zdravOsig = new ZdravOsigWrapper());
        zdravOsig.setDefaultOrderBy();
        // Only the wrapper itself is fetched, since both columns read its own fields and neither
        // uses a nested path; this is the one setup step the free form does not take.
        setFetchFields(new Object[]{zdravOsig});
    }

    public void setDefaultFormFields() {
        FormField sifZdravOsigFF = new TextFormField("F.sifZdravOsig", "Šifra zdravstvenog osiguranja", "", 2, this);
        addFormField(sifZdravOsigFF, zdravOsig.sifZdravOsig);

        FormField opisZdravOsigFF = new TextFormField("F.opisZdravOsig", "Opis zdravstvenog osiguranja", "", 22, this);
        addFormField(opisZdravOsigFF, zdravOsig.opisZdravOsig);
    }
}
