package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * <p>Title: IzvPredListaFrame</p>
 * <p>Description: This class represents the implementation of the frame for showing the records of the table 'Izvedba predmeta'.</p>
 */
public class IzvPredListaFrame extends ClassicFormFrame {

  /* @associates IzvPredListaForm */
  protected IzvPredListaForm izvPredListaForm;

  /**
   * Constructor
   */
  public IzvPredListaFrame() {
    // The list frame needs no help ID or lookups, only its form.
    super();
  }

  /**
   * Initializes the component GUI.
   * Form and columns are created.
   */
  protected void init() {
    //form for presentation and data enetring of IzvPred table attributes
    izvPredListaForm = new IzvPredListaForm(this);
    //add form to the frame's top level
    addForm(izvPredListaForm);
    // Registers the form's bound components; without it the columns would not be tied to the
    // frame.
    addFrameComponent(izvPredListaForm); //add on form all components bound to a table column
  }

  /**
   * The title passed here is what heads the printed grid report.
   */
  public void preview(){
    IsvuGridFormReportPreview.preview(this, "Izvedba predmeta");
  }
}
