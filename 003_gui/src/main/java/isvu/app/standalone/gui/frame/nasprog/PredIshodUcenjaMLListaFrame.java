/*
 * A read-only-style list frame for learning outcomes (ishodi učenja). init builds the single list
 * form, registers it and shows it, and preview prints that grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PredIshodUcenjaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * ClassSIsvu frame s ListomSIsvu za prikaz ishoda učenja
 */
@SuppressWarnings("serial")
public class PredIshodUcenjaMLListaFrame extends ClassicFormFrame {
    /**
     * forma predIshodUcenjaMLListaForm
     */
    protected PredIshodUcenjaMLListaForm predIshodUcenjaMLListaForm;

    /**
     * inicijalizira formu
     */
    protected void init() {
        // The same form instance is registered as the frame's form and added as its component.
        predIshodUcenjaMLListaForm = new PredIshodUcenjaMLListaForm(this);
        this.addForm(predIshodUcenjaMLListaForm);
        this.addFrameComponent(predIshodUcenjaMLListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Ishod učenja");
    }

}
