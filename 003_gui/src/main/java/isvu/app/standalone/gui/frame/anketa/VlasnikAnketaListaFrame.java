/*
 * Hosts one VlasnikAnketaListaForm, the list VlasnikAnketaMDFrame binds by class name; init adds
 * it as form and component, and preview prints its grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.VlasnikAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VlasnikAnketaListaFrame extends ClassicFormFrame {
  protected VlasnikAnketaListaForm vlasnikAnketaListaForm;

  protected void init(){
    vlasnikAnketaListaForm = new VlasnikAnketaListaForm(this);
    addForm(vlasnikAnketaListaForm);
    addFrameComponent(vlasnikAnketaListaForm);
  }

  //don't edit
  public void preview(){
    IsvuGridFormReportPreview.preview(this,"Anketa za Sveučilište");
  }
}
