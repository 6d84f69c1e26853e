package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.OsobaZaAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

/**
 * List of staff to be surveyed; this frame builds its printable report directly instead of using
 * the grid preview helper.
 */
public class OsobaZaAnketaListaFrame extends ClassicFormFrame {


  public OsobaZaAnketaListaFrame() {
  }


  //The forms this frame is composed of
  protected OsobaZaAnketaListaForm osobaZaAnketaListaForm;

  @Override
  protected void init() {
    //Create and add form
    osobaZaAnketaListaForm = new OsobaZaAnketaListaForm(this);
    addForm(osobaZaAnketaListaForm);

    //Add menu/toolbar actions defined in the form
    addFrameComponent(osobaZaAnketaListaForm);


  }



  //Custom frame features

  @Override
  public CommonStyleSheet createReport() {
    // The constructor argument is the report title.
    IsvuGridReport report = new IsvuGridReport("Djelatnik kojeg je potrebno anketirati");
    report.setDefaultHeaderFooter();
    // The table comes from the list form, so init must have run before createReport is called.
    report.addTable(osobaZaAnketaListaForm.getTablePanel());
    return report;
  }



}
