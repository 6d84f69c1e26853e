/*
 * Builds the grid counterpart of VrRjesOslobStudPPUForm over the same wrapper type with default
 * ordering, listed as the sole fetch object. Its two columns, code and description, take the same
 * widths as in the single-record form. Construction runs wrapper, then fields, then addToForm,
 * since the bindings read columns from the wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRjesOslobStudPPUWrapper;

public class VrRjesOslobStudPPUListaForm extends GridForm {
    protected VrRjesOslobStudPPUWrapper vrRjesOslobStudPPU;

    public VrRjesOslobStudPPUListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRjesOslobStudPPU = new VrRjesOslobStudPPUWrapper());
        vrRjesOslobStudPPU.setDefaultOrderBy();
        // Only the main wrapper is fetched; both bound columns belong to it directly.
        setFetchFields(new Object[] { vrRjesOslobStudPPU });
    }

    public void setDefaultFormFields() {
        FormField sifVrRjesOslobStudPPUFF =
                new TextFormField("F.sifVrRjesOslobStudPPU", "Šifra vrste rješenja oslobođenja studenta od participacije", "", 4, this);
        addFormField(sifVrRjesOslobStudPPUFF, vrRjesOslobStudPPU.sifVrRjesOslobStudPPU);
        
        FormField opisVrRjesOslobStudPPUFF =
                new TextFormField("F.opisVrRjesOslobStudPPU", "Opis vrste rješenja oslobo]enja studenta od participacije", "", 30, this);
        addFormField(opisVrRjesOslobStudPPUFF, vrRjesOslobStudPPU.opisVrRjesOslobStudPPU);
    }
}
