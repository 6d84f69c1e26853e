/*
 * Builds a free-layout edit form for StrSpremaWrapper rows with code, abbreviation and name
 * fields, each created after the wrapper it binds to.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StrSpremaWrapper;

public class StrSpremaForm extends FreeForm {
	
	protected StrSpremaWrapper strSprema;

	public StrSpremaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(strSprema = new StrSpremaWrapper());
		strSprema.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
        // Only the code field gets a visible label. The abbreviation field that follows has an
        // empty label and is told apart only by its "Kratica" tooltip, and there is no newline
        // call between the two.
        FormField sifStrSpremaFF = new TextFormField("F.sifStrSprema", "Stručna sprema", "", 5, this);
        addFormField(sifStrSpremaFF, strSprema.sifStrSprema);
        sifStrSpremaFF.setDefaultToolTip("Šifra");
        FormField kratStrSpremaFF = new TextFormField("F.kratStrSprema", "", "", 10, this);
        addFormField(kratStrSpremaFF, strSprema.kratStrSprema);
        kratStrSpremaFF.setDefaultToolTip("Kratica");
        simpleLayoutAddNewline();
        FormField nazStrSpremaFF = new TextFormField("F.nazStrSprema", "Naziv stručne spreme", "", 16, this);
        addFormField(nazStrSpremaFF, strSprema.nazStrSprema);
        simpleLayoutAddNewline();
	}

}
