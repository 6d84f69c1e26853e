/*
 * List frame that creates and registers one DodPodUpisGodinePListaForm in init and offers a print
 * preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DodPodUpisGodinePListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DodPodUpisGodinePListaFrame extends ClassicFormFrame
{

    protected DodPodUpisGodinePListaForm dodPodUpisGodinePListaForm;

    protected void init()
    {
        dodPodUpisGodinePListaForm = new DodPodUpisGodinePListaForm(this);
        addForm(dodPodUpisGodinePListaForm);
        addFrameComponent(dodPodUpisGodinePListaForm);
    }

    public void preview()
    {
        // Hands this frame and a literal report heading to the shared preview helper. The heading
        // is not derived from any constant.
        IsvuGridFormReportPreview.preview(this, "Dodatni podaci za upis godine iz prehrane");
    }
}
