/*
 * List frame showing one grid form as its only component; preview sends the frame to the grid
 * report preview with a fixed title string.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.KategorijaObvezeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KategorijaObvezeListaFrame extends ClassicFormFrame {

	protected KategorijaObvezeListaForm kategorijaObvezeListaForm;


	@Override
	protected void init() {
		
		kategorijaObvezeListaForm=new KategorijaObvezeListaForm(this);
	    addForm(kategorijaObvezeListaForm);
		
	    addFrameComponent(kategorijaObvezeListaForm);
		
	
	}	
	
	 public void preview() {
		 	     IsvuGridFormReportPreview.preview(this, "Kategorija obveze");
	    }
}
