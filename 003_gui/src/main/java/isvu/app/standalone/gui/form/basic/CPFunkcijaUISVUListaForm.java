/*
 * Lists function records in a grid with code, description and a combo for javnaFunkcijaUISVU. The
 * combo maps the stored codes "D"/"N" to text that says whether adding is enabled. The free-form
 * editor has no such column. The wrapper is set up before the fields bind to it, and addToForm
 * runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;

public class CPFunkcijaUISVUListaForm  extends GridForm{

    protected CPFunkcijaUISVUWrapper cPFunkcijaUISVU;

    public CPFunkcijaUISVUListaForm (FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        this.setWrapper(cPFunkcijaUISVU=new CPFunkcijaUISVUWrapper());
        cPFunkcijaUISVU.setDefaultOrderBy();

        // The whole wrapper is the only fetch field, so the combo's column comes from the same
        // fetched row.
        this.setFetchFields(new Object[]{
                    cPFunkcijaUISVU,
                });
    }

    public void setDefaultFormFields() {

       FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU" , "Šifra funkcije", "", 3, this);
       addFormField(sifFunkcijaUISVUFF, cPFunkcijaUISVU.sifFunkcijaUISVU);

       FormField opisFunkcijaUISVUFF = new TextFormField("F.opisFunkcijaUISVU" , "Opis funkcije", "", 50, this);
       addFormField(opisFunkcijaUISVUFF, cPFunkcijaUISVU.opisFunkcijaUISVU);

       // Parallel arrays: "D" pairs with the first label, "Omogućeno dodavanje", and "N" pairs
       // with the second, "Nije omogućeno dodavanje".
       String []valJavnaFunkcijaUISVU = new String[]{"D", "N"};
       String []displayJavnaFunkcijaUISVU = new String[]{"Omogućeno dodavanje", "Nije omogućeno dodavanje"};

       // The field id is "F.spol" as written, the width is 20, and the preselected value is "N",
       // shown as "Nije omogućeno dodavanje".
       FormField javnaFunkcijaUISVUFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Dodavanje funkcije", "", 20, valJavnaFunkcijaUISVU, displayJavnaFunkcijaUISVU, "N", false, this);
       // Unlike the two text fields above, this one is added with two extra false flags.
       addFormField(javnaFunkcijaUISVUFF, cPFunkcijaUISVU.javnaFunkcijaUISVU, false, false);
    }
}
