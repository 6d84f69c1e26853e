package isvu.app.standalone.gui.frame.mrezauni;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniAkGodVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame with a single list form for network students in an academic year; preview prints the grid
 * with a fixed title.
 */
public class StudMrezaUniAkGodVUListaFrame extends ClassicFormFrame {

	//Forme unutar prozora
	protected StudMrezaUniAkGodVUListaForm studMrezaUniAkGodVUListaForm;
	
	/**
	 * Collects named forms used in frame
	 * Defines new and extended relations
	 */
	@Override
	protected void init() {
		
		//Kreirati ce instancu forme
		studMrezaUniAkGodVUListaForm = new StudMrezaUniAkGodVUListaForm(this);

    	//Dodati formu u prozor
    	addForm(studMrezaUniAkGodVUListaForm);
    	addFrameComponent(studMrezaUniAkGodVUListaForm);
  	
	}
	
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Student iz mre\u017Ee sveu\u010Dili\u0161ta u akademskoj godini");
	}
}
