/*
 * Shows a VrDodBodRazredListaForm as the frame's only component and prints it through the grid
 * report preview; VrDodBodRazredFrame opens it by the name in VRDODBODRAZRED_LISTA_CLASS.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDodBodRazredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class VrDodBodRazredListaFrame extends ClassicFormFrame {

    //members
    protected VrDodBodRazredListaForm vrDodBodRazredListaForm;

    /**
     * @inheritDoc
     */
    protected void init() {
        vrDodBodRazredListaForm = new VrDodBodRazredListaForm(this);
        addForm(vrDodBodRazredListaForm);
        addFrameComponent(vrDodBodRazredListaForm);

    }

    public void preview() {
        // This title drops the "Lista-" prefix that the list title constant in VrDodBodRazredFrame
        // carries.
        String title = "Vrste dodatnih bodova na razredbenom ispitu";
        IsvuGridFormReportPreview.preview(this, title);

}
}
