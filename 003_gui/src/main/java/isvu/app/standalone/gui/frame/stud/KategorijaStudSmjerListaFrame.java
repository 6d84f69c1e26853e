/*
 * Shows the category-on-study records in one list form and previews them as a grid report.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.KategorijaStudSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class KategorijaStudSmjerListaFrame extends ClassicFormFrame{
  
  protected KategorijaStudSmjerListaForm kategorijaStudSmjerListaForm;  

  
  
  protected void init(){
       kategorijaStudSmjerListaForm = new KategorijaStudSmjerListaForm(this);
       addForm(kategorijaStudSmjerListaForm);
       addFrameComponent(kategorijaStudSmjerListaForm);
  }
  
  
  /**
   * Hands this frame to the shared grid-report preview under a fixed title.
   */
  public void preview(){
      IsvuGridFormReportPreview.preview(this, "Kategorija studenata na smjeru");
    
  }
}
