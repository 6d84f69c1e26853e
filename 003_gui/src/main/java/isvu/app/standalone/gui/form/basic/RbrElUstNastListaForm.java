/*
 * Builds a grid listing of ordinal records for teaching structure elements, with each column bound
 * to a field of an RbrElUstNastWrapper or of its nested elustNast wrapper. The constructor sets up
 * the wrapper, then the columns, then calls addToForm. That order matters because the column setup
 * dereferences the wrapper. How the element column looks depends on the GUI version reported by
 * GUIApplicationContext.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.RbrElUstNastWrapper;

public class RbrElUstNastListaForm extends GridForm {
    /**
     * Assigned in setDefaultWrapper. Both branches of setDefaultFormFields read it and its nested
     * elustNast, so it must be set first.
     */
    protected RbrElUstNastWrapper rbrElUstNast;

    public RbrElUstNastListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    @Override
    public void setDefaultWrapper() {
        setWrapper(rbrElUstNast = new RbrElUstNastWrapper());
        rbrElUstNast.setDefaultOrderBy();

        // The nested elustNast wrapper is listed beside the main one because both branches below
        // bind or read its fields.
        setFetchFields(new Object[] { rbrElUstNast, rbrElUstNast.elustNast });
    }

    @Override
    public void setDefaultFormFields() {
        // Version 1 shows the element code and its name as two text columns. Every other version
        // replaces both with one catalog combo box whose items come from elustNast's code and
        // name, sorted ascending by code, while the selection is still stored in
        // rbrElUstNast.oznElUstNast.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 21, this);
            addFormField(oznElUstNastFF, rbrElUstNast.oznElUstNast);

            FormField elustNastNazElUstNastFF = new TextFormField("F.elustNastNazElUstNast", "Naziv elementa ustroja nastave", "", 27, this);
            addFormField(elustNastNazElUstNastFF, rbrElUstNast.elustNast.nazElUstNast);

        } else {
            ComboBoxFormField oznElUstNastFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznElUstNast", "Element ustroja nastave", "", 21, rbrElUstNast.elustNast.oznElUstNast,
                rbrElUstNast.elustNast.nazElUstNast, false, true, new WrapperField[] { rbrElUstNast.elustNast.oznElUstNast },
                new String[] { "ASC" }, null, this);

            addFormField(oznElUstNastFF, rbrElUstNast.oznElUstNast);
        }


        FormField rbrFF = new TextFormField("F.rbr", "Redni broj", "", 10, this);
        addFormField(rbrFF, rbrElUstNast.rbr);

        FormField nazRbrElUstNastFF = new TextFormField("F.nazRbrElUstNast", "Naziv rbr. semestra", "", 18, this);
        addFormField(nazRbrElUstNastFF, rbrElUstNast.nazRbrElUstNast);
    }
}
