/*
 * List frame showing a single grid form as its only component, registered as the frame's form;
 * preview sends the frame to the grid report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.KategorijaObvezePredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KategorijaObvezePredListaFrame extends ClassicFormFrame {

	protected KategorijaObvezePredGlavaListaForm kategorijaObvezePredGlavaListaForm;


	@Override
	protected void init() {
		
		kategorijaObvezePredGlavaListaForm=new KategorijaObvezePredGlavaListaForm(this);
	    addForm(kategorijaObvezePredGlavaListaForm);
		
	    addFrameComponent(kategorijaObvezePredGlavaListaForm);
		
	
	}	
	
	 public void preview() {
		 	     IsvuGridFormReportPreview.preview(this, "Predmet za kategoriju obveze");
	    }
}
