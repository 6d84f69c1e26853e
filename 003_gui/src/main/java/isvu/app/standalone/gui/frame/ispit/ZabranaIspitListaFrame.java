/*
 * Hosts the list form that ZabranaIspitFrame binds as its list, registers it with the frame, and
 * previews it as a report.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.ZabranaIspitListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZabranaIspitListaFrame extends ClassicFormFrame {
    
	/**
	 * Null until init assigns it.
	 */
	protected ZabranaIspitListaForm zabranaIspitListaForm;
    
    protected void init() {
    	zabranaIspitListaForm = new ZabranaIspitListaForm(this);
        addForm(zabranaIspitListaForm);
        addFrameComponent(zabranaIspitListaForm);        
    }

    public void preview() {
        // The frame is passed to the shared preview helper with a fixed heading.
        IsvuGridFormReportPreview.preview(this, "Privremena zabrana izlaska na ispit");
    }
}
