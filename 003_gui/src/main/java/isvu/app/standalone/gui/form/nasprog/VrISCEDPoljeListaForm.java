/*
 * Grid list of ISCED field-type rows; the constructor first creates the wrapper with its default
 * ordering and fetch fields, then binds a code column and a name column to that wrapper's fields,
 * and finally calls addToForm.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.nasprog.VrISCEDPoljeWrapper;

public class VrISCEDPoljeListaForm extends GridForm {

    protected VrISCEDPoljeWrapper vrISCEDPolje;

    public VrISCEDPoljeListaForm(FormFrame frame) {
        super(frame);
        // This must run before setDefaultFormFields, which reads the vrISCEDPolje field assigned
        // here. In the reverse order, that method would see a null wrapper.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrISCEDPolje = new VrISCEDPoljeWrapper());
        vrISCEDPolje.setDefaultOrderBy();
        setFetchFields(new Object[] { vrISCEDPolje });
    }

    public void setDefaultFormFields() {
        FormField sifVrISCEDPoljeFF = new TextFormField(
            "F.sifVrISCEDPolje", 
            "Šifra vrste ISCED polja",
            "", 2, this);
        addFormField(sifVrISCEDPoljeFF, vrISCEDPolje.sifVrISCEDPolje);
        
        FormField nazVrISCEDPoljeFF = new TextFormField(
            "F.nazVrISCEDPolje", 
            "Naziv vrste ISCED polja",
            "", 20, this);
        addFormField(nazVrISCEDPoljeFF, vrISCEDPolje.nazVrISCEDPolje);

    } //setDefaultFormFields

}
