/*
 * Creates and registers the list form in init; preview hands this frame to
 * IsvuGridFormReportPreview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SastavAnalizaAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SastavAnalizaAnketaListaFrame extends ClassicFormFrame {

	protected SastavAnalizaAnketaListaForm sastavAnalizaAnketaListaForm;

	protected void init() {
	
		sastavAnalizaAnketaListaForm = new SastavAnalizaAnketaListaForm(this);
		addForm(sastavAnalizaAnketaListaForm);
		addFrameComponent(sastavAnalizaAnketaListaForm);
	}
	
	public void preview() {
        // The title equals SASTAVANALIZAANKETA_LISTA_TITLE in SastavAnalizaAnketaFrame without the
        // Lista- prefix, written here as a literal.
        IsvuGridFormReportPreview.preview(this, "Sastav analize ankete");
     }
   
}
