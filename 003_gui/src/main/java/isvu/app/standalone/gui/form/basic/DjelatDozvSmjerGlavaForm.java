/*
 * Builds a free-layout form over a DjelatDozvSmjerGlavaWrapper that binds only its sifSmjer and
 * sifVU columns, each followed by a newline call. The constructor sets the wrapper before
 * registering fields, because setDefaultFormFields reads the djelatDozvSmjerGlava field that
 * setDefaultWrapper assigns. It calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DjelatDozvSmjerGlavaWrapper;

public class DjelatDozvSmjerGlavaForm extends FreeForm {
	protected DjelatDozvSmjerGlavaWrapper djelatDozvSmjerGlava;
	
	public DjelatDozvSmjerGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(djelatDozvSmjerGlava = new DjelatDozvSmjerGlavaWrapper());
		djelatDozvSmjerGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// The code column carries the label "Šifra i naziv", although no name column is bound in
		// this form.
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra i naziv", "", 4, this);
		addFormField(sifSmjerFF, djelatDozvSmjerGlava.sifSmjer);
			simpleLayoutAddNewline();
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, djelatDozvSmjerGlava.sifVU);
			simpleLayoutAddNewline();
	}
}
