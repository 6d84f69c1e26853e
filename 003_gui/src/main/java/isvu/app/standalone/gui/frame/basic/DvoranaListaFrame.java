/*
 * Hosts the hall list form in a window and adds a report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DvoranaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor koji predstavlja listu dvorana na visokom učilištu.
 * 
 */

public class DvoranaListaFrame extends ClassicFormFrame {

    protected DvoranaListaForm dvoranaListaForm;

    protected void init() {

        dvoranaListaForm = new DvoranaListaForm(this);
        addForm(dvoranaListaForm);

        addFrameComponent(dvoranaListaForm);
    }

    /**
     * Hands the frame itself and a fixed report title to the shared grid report preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Dvorana na visokom učilištu");
    }
}
