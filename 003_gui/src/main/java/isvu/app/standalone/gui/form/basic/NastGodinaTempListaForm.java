/*
 * Defines a one-column read-only grid of teaching years (nastGodina) in default order. Only the
 * root wrapper is fetched. Delete, insert and update are refused at the root level, and other
 * actions go to GridForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NastGodinaTempWrapper;

public class NastGodinaTempListaForm extends GridForm {

    protected NastGodinaTempWrapper nastGodinaTemp;

    public NastGodinaTempListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(nastGodinaTemp = new NastGodinaTempWrapper());
        nastGodinaTemp.setDefaultOrderBy();

        setFetchFields(new Object[] {nastGodinaTemp});
    }

    public void setDefaultFormFields() {
        FormField nastGodinaFF = new TextFormField("F.nastGodina","Nastavna godina","",15,this);
        addFormField(nastGodinaFF,nastGodinaTemp.nastGodina);

    }

	/**
	 * Returns false for the three edit captions, matched exactly, key hint included. Any other
	 * caption gets GridForm's answer, and a null action throws NullPointerException.
	 */
	@Override
	public boolean isActionPermittedRoot(String action) {
		if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)")
				|| action.equals("Izmijeni (F9)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}

 
}
