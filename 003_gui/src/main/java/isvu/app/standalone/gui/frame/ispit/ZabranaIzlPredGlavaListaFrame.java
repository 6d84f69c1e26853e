/*
 * Hosts one grid form with no lookup override, registers it with the frame in init, and previews
 * it under a fixed heading through the shared report helper.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.ZabranaIzlPredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZabranaIzlPredGlavaListaFrame extends ClassicFormFrame {
	
	/**
	 * Null until init assigns it.
	 */
	protected ZabranaIzlPredGlavaListaForm zabranaIzlPredGlavaListaForm;
	
	protected void init() {    
        zabranaIzlPredGlavaListaForm = new ZabranaIzlPredGlavaListaForm(this);
        addForm(zabranaIzlPredGlavaListaForm);
        addFrameComponent(zabranaIzlPredGlavaListaForm);
    }
    
    public void preview() {
        // Only the heading differs from the other list frames' preview calls.
        IsvuGridFormReportPreview.preview(this, "Zabrana izlaska na ispit iz predmeta - glava");
    }
}
