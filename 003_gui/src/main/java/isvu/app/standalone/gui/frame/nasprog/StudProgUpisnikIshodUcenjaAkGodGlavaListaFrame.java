/*
 * Shows study programmes per academic year in a single grid form that init creates and registers.
 * preview prints that grid as a report captioned "Studijski program u akademskoj godini".
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.StudProgUpisnikIshodUcenjaAkGodGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudProgUpisnikIshodUcenjaAkGodGlavaListaFrame extends
		ClassicFormFrame {

    protected StudProgUpisnikIshodUcenjaAkGodGlavaListaForm studProgUpisnikIshodUcenjaAkGodGlavaListaForm;

    protected void init() {
        studProgUpisnikIshodUcenjaAkGodGlavaListaForm = new StudProgUpisnikIshodUcenjaAkGodGlavaListaForm(this);

        addForm(studProgUpisnikIshodUcenjaAkGodGlavaListaForm);
        addFrameComponent(studProgUpisnikIshodUcenjaAkGodGlavaListaForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Studijski program u akademskoj godini");   
    }

}
