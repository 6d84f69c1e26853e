/*
 * Builds the grid counterpart of VrRezervacijaForm with shorter captions: two text columns and the
 * same prioritet combo box, with the main wrapper as its only fetch object. The combo options are
 * declared again here instead of shared. The two forms therefore show the same choices only while
 * both files keep identical arrays.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRezervacijaWrapper;

public class VrRezervacijaListaForm extends GridForm {
    protected VrRezervacijaWrapper vrRezervacija;

    public VrRezervacijaListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRezervacija = new VrRezervacijaWrapper());
        vrRezervacija.setDefaultOrderBy();
        setFetchFields(new Object[] { vrRezervacija });
    }

    public void setDefaultFormFields() {
        FormField oznVrRezervacijaFF =
                new TextFormField("F.oznVrRezervacija", "Oznaka", "", 2, this);
        addFormField(oznVrRezervacijaFF, vrRezervacija.oznVrRezervacija);
        
        FormField nazVrRezervacijaFF =
                new TextFormField("F.nazVrRezervacija", "Naziv", "", 22, this);
        addFormField(nazVrRezervacijaFF, vrRezervacija.nazVrRezervacija);
        
        String[] values;
        String[] displayValues;
        
        // Same pairing as in the single-record form: index 0 stores "1" and index 1 stores "0".
        // Both arrays must keep equal length and order.
        values = new String[] {"1","0"};
        displayValues = new String[] {"Prije satnice i satnica", "Nakon satnice"};
        
        // Identical to the single-record combo apart from the shorter caption, including "0" as
        // the value after the arrays.
        FormField prioritetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prioritet", "Prioritet", "", 10, 
                values, displayValues, "0", true, this);
        addFormField(prioritetFF, vrRezervacija.prioritet);
    }
}
