/*
 * Grid frame listing elective subjects in an academic year through one list form, with a report
 * preview of that grid.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.IzbPredAkGodinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzbPredAkGodinaListaFrame extends ClassicFormFrame
{
    protected IzbPredAkGodinaListaForm izbPredAkGodinaListaForm;
    
    protected void init()
    {
        izbPredAkGodinaListaForm = new IzbPredAkGodinaListaForm(this);
        addForm(izbPredAkGodinaListaForm);
        addFrameComponent(izbPredAkGodinaListaForm);
    }
    
    /**
     * Passes this frame to the shared grid report preview; the string is used as the report title.
     */
    public void preview() {
		IsvuGridFormReportPreview.preview(this, "Izborni predmeti u akademskoj godini");
	}

}
