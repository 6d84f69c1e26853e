/*
 * Builds a free-layout single-record form over one DiplSmjerGlavaWrapper, with three text fields
 * (VU code, smjer code and akGodina), each on its own line. The constructor must create the
 * wrapper before binding fields, because each binding reads a column of diplSmjerGlava, and it
 * calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplSmjerGlavaWrapper;

public class DiplSmjerGlavaForm extends FreeForm {

    protected DiplSmjerGlavaWrapper diplSmjerGlava;

    public DiplSmjerGlavaForm(FormFrame frame) {
	super(frame);
	setDefaultWrapper();
	setDefaultFormFields();
	addToForm();
    }

    public void setDefaultWrapper() {
	// No expand constraint is passed here; all three fields bind the wrapper's own columns.
	setWrapper(diplSmjerGlava = new DiplSmjerGlavaWrapper());
	diplSmjerGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
		4, this);
	addFormField(sifVUFF, diplSmjerGlava.sifVU);
	simpleLayoutAddNewline();

	FormField sifSmjerFF = new TextFormField("F.sifSmjer",
		"Smjer", "", 4, this);
	addFormField(sifSmjerFF, diplSmjerGlava.sifSmjer);
	simpleLayoutAddNewline();

	FormField akGodinaFF = new TextFormField("F.akGodina",
		"Ak. godina", "", 4, this);
	addFormField(akGodinaFF, diplSmjerGlava.akGodina);
	simpleLayoutAddNewline();

    }
}
