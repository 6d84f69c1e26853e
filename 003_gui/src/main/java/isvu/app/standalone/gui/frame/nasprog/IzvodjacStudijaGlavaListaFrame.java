/*
 * Grid frame showing a single list form of study performers, with a report preview of that grid.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.IzvodjacStudijaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvodjacStudijaGlavaListaFrame extends ClassicFormFrame
{
    protected IzvodjacStudijaGlavaListaForm izvodjacStudijaGlavaListaForm;
    
    protected void init()
    {
        izvodjacStudijaGlavaListaForm = new IzvodjacStudijaGlavaListaForm(this);
        addForm(izvodjacStudijaGlavaListaForm);
        addFrameComponent(izvodjacStudijaGlavaListaForm);
    }
    
    /**
     * Passes this frame to the shared grid report preview, titled with a fixed string.
     */
    public void preview() {
		IsvuGridFormReportPreview.preview(this, "Izvođač studija");
	}
}
