/*
 * Registers one StudPredPrijeStudijVUListaForm in init. On preview, it prints that grid through
 * IsvuGridFormReportPreview under the title given in preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudPredPrijeStudijVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudPredPrijeStudijVUListaFrame extends ClassicFormFrame{

	protected StudPredPrijeStudijVUListaForm studPredPrijeStudijVUListaForm;
	
	protected void init(){
		studPredPrijeStudijVUListaForm = new StudPredPrijeStudijVUListaForm(this);
		addForm(studPredPrijeStudijVUListaForm);
		
		addFrameComponent(studPredPrijeStudijVUListaForm);
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Predmeti studenta prije upisa na studij");
	}

}
