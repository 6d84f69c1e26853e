/*
 * Registers one StudPrijeStudijVUListaForm in init. On preview, it prints that grid through
 * IsvuGridFormReportPreview under the title given in preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.StudPrijeStudijVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StudPrijeStudijVUListaFrame extends ClassicFormFrame{

	protected StudPrijeStudijVUListaForm studPrijeStudijVUListaForm;
	
	protected void init(){
		studPrijeStudijVUListaForm = new StudPrijeStudijVUListaForm(this);
		addForm(studPrijeStudijVUListaForm);
		
		addFrameComponent(studPrijeStudijVUListaForm);
	}
	
	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Akltivnost studenta prije upisa na studij");
	}

}
