/*
 * Builds a free-layout form over the StudMentorGlavaWrapper from the basic wrapper package. It
 * shows only the three key columns sifVU, sifSmjer and JMBAG, each in its own group closed by
 * simpleLayoutAddNewline. setDefaultWrapper must run before setDefaultFormFields, since field
 * binding dereferences studMentorGlava.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StudMentorGlavaWrapper;

public class StudMentorGlavaForm extends FreeForm {
	
	/**
	 * Null until setDefaultWrapper assigns it.
	 */
	protected StudMentorGlavaWrapper studMentorGlava;
	
	public StudMentorGlavaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper((studMentorGlava = new StudMentorGlavaWrapper()));
		studMentorGlava.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, studMentorGlava.sifVU);
		
		simpleLayoutAddNewline();
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, studMentorGlava.sifSmjer);
		
		simpleLayoutAddNewline();
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, studMentorGlava.JMBAG);
		
		simpleLayoutAddNewline();
	}
}
