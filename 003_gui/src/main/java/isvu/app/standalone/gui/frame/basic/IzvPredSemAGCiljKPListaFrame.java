package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvPredSemAGCiljKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * <p>Title: IzvPredSemAGCiljKPListaFrame</p>
 * <p>Description: This class represents the implementation of the frame for showing the records of the table 'Cilj izvedbe predmeta u semestru u akademskoj godini'.</p>
 */
public class IzvPredSemAGCiljKPListaFrame extends ClassicFormFrame {

  /* @associates IzvPredSemAGCiljKPListaForm */
  protected IzvPredSemAGCiljKPListaForm izvPredSemAGCiljKPListaForm;

  /**
   * Constructor
   */
  public IzvPredSemAGCiljKPListaFrame() {
    // Only the base constructor is called here; the form is built in init.
    super();
  }

  /**
   * Initializes the component GUI.
   * Form and columns are created.
   */
  protected void init() {
    //form for presentation and data enetring of IzvPredSemAGCiljKP table attributes
    izvPredSemAGCiljKPListaForm = new IzvPredSemAGCiljKPListaForm(this);
    //add form to the frame's top level
    addForm(izvPredSemAGCiljKPListaForm);
    // Registers the form's column bound components with the frame.
    addFrameComponent(izvPredSemAGCiljKPListaForm); //add on form all components bound to a table column
  }

  /**
   * Preview prints the current grid, titled with the table description.
   */
  public void preview(){
    IsvuGridFormReportPreview.preview(this, "Cilj izvedbe predmeta u semestru u akademskoj godini");
  }
}
