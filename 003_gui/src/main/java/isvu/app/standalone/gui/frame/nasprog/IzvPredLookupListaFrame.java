/*
 * Grid frame listing subject deliveries; IzvPredLookupFrame names this class as its list frame.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.IzvPredLookupListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvPredLookupListaFrame extends ClassicFormFrame
{
    protected IzvPredLookupListaForm izvPredListaForm;
    
    protected void init()
    {
        izvPredListaForm = new IzvPredLookupListaForm(this);
        addForm(izvPredListaForm);
        addFrameComponent(izvPredListaForm);
    }
    
    /**
     * Report preview of the grid, titled with a fixed string.
     */
    public void preview() {
		IsvuGridFormReportPreview.preview(this, "Izvedba predmeta");
	}

}
