/*
 * Shows and edits one ISCED polje row in a free-form layout: its own code, mark and name, the same
 * three values for its parent polje, and its kind chosen from a catalog combo box. The constructor
 * creates the wrapper, binds the fields in row order and adds them to the form.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.ISCEDPoljeWrapper;

public class ISCEDPoljeForm extends FreeForm {

    protected ISCEDPoljeWrapper ISCEDPolje;
    
    public ISCEDPoljeForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        // The wrapper is created, assigned and registered with the form in one step, then given
        // its default ordering.
        setWrapper(ISCEDPolje = new ISCEDPoljeWrapper());
        ISCEDPolje.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        FormField sifISCEDPoljeFF = new TextFormField("F.sifISCEDPolje", "ISCED polje", "", 5, this);
        addFormField(sifISCEDPoljeFF, ISCEDPolje.sifISCEDPolje);
        sifISCEDPoljeFF.setDefaultToolTip("Šifra");
        
        FormField oznISCEDPoljeFF = new TextFormField("F.oznISCEDPolje", "", "", 5, this);
        addFormField(oznISCEDPoljeFF, ISCEDPolje.oznISCEDPolje);
        oznISCEDPoljeFF.setDefaultToolTip("Oznaka");
        
        FormField nazISCEDPoljeFF = new TextFormField("F.nazISCEDPolje", "", "", 65, this);
        addFormField(nazISCEDPoljeFF, ISCEDPolje.nazISCEDPolje);
        nazISCEDPoljeFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();
        
        FormField sifNadISCEDPoljeFF = new TextFormField("F.sifNadISCEDPolje", "Nadređeno ISCED polje", "", 5, this);
        addFormField(sifNadISCEDPoljeFF, ISCEDPolje.sifNadISCEDPolje);
        sifNadISCEDPoljeFF.setDefaultToolTip("Šifra");
        
        FormField oznNadISCEDPoljeFF = new TextFormField("F.oznNadISCEDPolje", "", "", 5, this);
        // The parent's mark and name come from the nadISCEDPolje related row, while the parent
        // code is this row's own sifNadISCEDPolje column.
        addFormField(oznNadISCEDPoljeFF, ISCEDPolje.nadISCEDPolje.oznISCEDPolje);
        oznNadISCEDPoljeFF.setDefaultToolTip("Oznaka");

        FormField nazNadISCEDPoljeFF = new TextFormField("F.nazNadISCEDPolje", "", "", 65, this);
        addFormField(nazNadISCEDPoljeFF, ISCEDPolje.nadISCEDPolje.nazISCEDPolje);
        nazNadISCEDPoljeFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();
        
        // The combo box lists vrISCEDPolje rows ordered by code ascending and shows their name,
        // and the chosen code is bound to this row's sifVrISCEDPolje.
        ComboBoxFormField sifVrISCEDPoljeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrISCEDPolje", "Vrsta ISCED polja", "", 20, 
            ISCEDPolje.vrISCEDPolje.sifVrISCEDPolje, ISCEDPolje.vrISCEDPolje.nazVrISCEDPolje, false, true, new WrapperField[] {ISCEDPolje.vrISCEDPolje.sifVrISCEDPolje}, new String[] {"ASC"}, null, this);
        addFormField(sifVrISCEDPoljeFF, ISCEDPolje.sifVrISCEDPolje);

        simpleLayoutAddNewline();
    }
}
