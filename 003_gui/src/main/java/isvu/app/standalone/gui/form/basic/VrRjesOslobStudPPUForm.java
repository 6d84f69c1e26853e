/*
 * Builds a single-record form over a VrRjesOslobStudPPUWrapper with two text fields: the
 * sifVrRjesOslobStudPPU code on the first row and the opisVrRjesOslobStudPPU description on the
 * second. The constructor creates and orders the wrapper before binding, because each binding
 * dereferences it, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrRjesOslobStudPPUWrapper;

public class VrRjesOslobStudPPUForm extends FreeForm {
    protected VrRjesOslobStudPPUWrapper vrRjesOslobStudPPU;

    public VrRjesOslobStudPPUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(vrRjesOslobStudPPU = new VrRjesOslobStudPPUWrapper());
        vrRjesOslobStudPPU.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVrRjesOslobStudPPUFF =
                new TextFormField("F.sifVrRjesOslobStudPPU", "Razlog vrste rješenja studenta od participacije", "", 4, this);
        addFormField(sifVrRjesOslobStudPPUFF, vrRjesOslobStudPPU.sifVrRjesOslobStudPPU);
        // Puts the description field on its own row below the code field.
        simpleLayoutAddNewline();
        
        FormField opisVrRjesOslobStudPPUFF =
                new TextFormField("F.opisVrRjesOslobStudPPU", "Opis vrste rješenja oslobođenja studenta od participacije", "", 30, this);
        addFormField(opisVrRjesOslobStudPPUFF, vrRjesOslobStudPPU.opisVrRjesOslobStudPPU);
    }
}
