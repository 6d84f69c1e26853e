/*
 * Builds a single-record form over a VrRezervacijaWrapper. Text fields for oznVrRezervacija and
 * nazVrRezervacija sit on their own rows, followed by a combo box bound to the prioritet column.
 * The combo box stores one of two string values while showing a caption for each. As elsewhere,
 * the wrapper is created first because every binding reads its columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRezervacijaWrapper;

public class VrRezervacijaForm extends FreeForm {
    protected VrRezervacijaWrapper vrRezervacija;

    public VrRezervacijaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRezervacija = new VrRezervacijaWrapper());
        vrRezervacija.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField oznVrRezervacijaFF =
                new TextFormField("F.oznVrRezervacija", "Oznaka vrste rezervacije", "", 2, this);
        addFormField(oznVrRezervacijaFF, vrRezervacija.oznVrRezervacija);
        simpleLayoutAddNewline();
        
        FormField nazVrRezervacijaFF =
                new TextFormField("F.nazVrRezervacija", "Naziv vrste rezervacije", "", 22, this);
        addFormField(nazVrRezervacijaFF, vrRezervacija.nazVrRezervacija);
        simpleLayoutAddNewline();
        
        String[] values;
        String[] displayValues;
        
        // values and displayValues are parallel by index: "1" is shown as "Prije satnice i
        // satnica" and "0" as "Nakon satnice". Adding an option means extending both arrays at the
        // same position.
        values = new String[] {"1","0"};
        displayValues = new String[] {"Prije satnice i satnica", "Nakon satnice"};
        
        // The "0" passed after the arrays is one of the stored values, the one paired with "Nakon
        // satnice".
        FormField prioritetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.prioritet", "Prioritet za rezervaciju", "", 10, 
                values, displayValues, "0", true, this);
        addFormField(prioritetFF, vrRezervacija.prioritet);
        
    }
}
