package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzracunPartStudAkGodPPUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * <p>Title: IzracunPartStudAkGodPPUListaFrame</p>
 * <p>Description: This class represents the implementation of the frame for showing the records of the table 'Izračun partipacije studenta u akademskoj godini temeljem programskog ugovora'.</p>
 */
public class IzracunPartStudAkGodPPUListaFrame extends ClassicFormFrame {

  /* @associates IzracunPartStudAkGodPPUListaForm */
  protected IzracunPartStudAkGodPPUListaForm izracunPartStudAkGodPPUListaForm;

  /**
   * Constructor
   */
  public IzracunPartStudAkGodPPUListaFrame() {
    // Only the base setup runs here; the form is created later, in init.
    super();
  }

  /**
   * Initializes the component GUI.
   * Form and columns are created.
   */
  protected void init() {
    //form for presentation and data enetring of IzracunPartStudAkGodPPU table attributes
    izracunPartStudAkGodPPUListaForm = new IzracunPartStudAkGodPPUListaForm(this);
    //add form to the frame's top level
    addForm(izracunPartStudAkGodPPUListaForm);
    // If addFrameComponent is left out, the form is shown but its column bound components are not
    // registered with the frame.
    addFrameComponent(izracunPartStudAkGodPPUListaForm); //add on form all components bound to a table column
  }

  /**
   * Builds a printable preview of the grid, using the Croatian table description as the report
   * title.
   */
  public void preview(){
    IsvuGridFormReportPreview.preview(this, "Izračun partipacije studenta u akademskoj godini temeljem programskog ugovora");
  }
}
