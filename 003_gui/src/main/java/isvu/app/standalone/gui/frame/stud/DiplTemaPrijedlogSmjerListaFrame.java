/*
 * Shows proposed study-direction topics in a list frame: init creates and registers its single
 * form, and preview sends the frame to the shared grid report preview under the caption "Prijedlog
 * teme na smjeru".
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.DiplTemaPrijedlogSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista prijedloga tema
 *
 */
public class DiplTemaPrijedlogSmjerListaFrame
	extends ClassicFormFrame
{
	protected DiplTemaPrijedlogSmjerListaForm diplTemaPrijedlogSmjerListaForm;
	
	protected void init()
	{
		diplTemaPrijedlogSmjerListaForm = new DiplTemaPrijedlogSmjerListaForm(this);
		
		addForm(diplTemaPrijedlogSmjerListaForm);

		addFrameComponent(diplTemaPrijedlogSmjerListaForm);
	}
	
    public void preview() {
      IsvuGridFormReportPreview.preview(this, "Prijedlog teme na smjeru");
    }

}
