/*
 * Grid (list) counterpart of DiplSmjerGlavaForm: it shows the same three DiplSmjerGlavaWrapper
 * columns, bound after the wrapper is created and before addToForm, with no line breaks.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplSmjerGlavaWrapper;

public class DiplSmjerGlavaListaForm extends GridForm {

    protected DiplSmjerGlavaWrapper diplSmjerGlava;

    /**
     * Wrapper first, fields second, addToForm last; swapping the first two would dereference a
     * null diplSmjerGlava.
     */
    public DiplSmjerGlavaListaForm(FormFrame frame) {
	super(frame);
	setDefaultWrapper();
	setDefaultFormFields();
	addToForm();
    }

    public void setDefaultWrapper() {
	setWrapper(diplSmjerGlava = new DiplSmjerGlavaWrapper());
	diplSmjerGlava.setDefaultOrderBy();

	// Only the row wrapper itself is fetched, since every column shown belongs to it and no expand
	// constraint is set.
	setFetchFields(new Object[] { diplSmjerGlava });
    }

    public void setDefaultFormFields() {
	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
		4, this);
	addFormField(sifVUFF, diplSmjerGlava.sifVU);

	FormField sifSmjerFF = new TextFormField("F.sifSmjer",
		"Smjer", "", 4, this);
	addFormField(sifSmjerFF, diplSmjerGlava.sifSmjer);

	FormField akGodinaFF = new TextFormField("F.akGodina",
		"Ak. godina", "", 4, this);
	addFormField(akGodinaFF, diplSmjerGlava.akGodina);

    }
}
