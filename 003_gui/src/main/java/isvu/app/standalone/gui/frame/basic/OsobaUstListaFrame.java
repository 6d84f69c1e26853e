package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OsobaUstListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List view of persons in an institution, opened from OsobaUstFrame through the OSOBAUST_LISTA_*
 * binding.
 */
public class OsobaUstListaFrame extends ClassicFormFrame {

  public OsobaUstListaFrame() {
  }


  //Forms this frame is composed of
  protected OsobaUstListaForm osobaUstListaForm;

  @Override
  protected void init() {
    //Create and add form
    osobaUstListaForm = new OsobaUstListaForm(this);
    addForm(osobaUstListaForm);

    //Add menu/toolbar actions defined in the form
    addFrameComponent(osobaUstListaForm);

  }


  //Custom frame features


  @Override
  public void preview() {
    // The title string is the report heading shown in the preview.
    IsvuGridFormReportPreview.preview(this, "Osoba u ustanovi");
  }


}
