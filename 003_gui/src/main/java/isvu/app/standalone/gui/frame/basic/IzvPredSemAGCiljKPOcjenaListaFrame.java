package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvPredSemAGCiljKPOcjenaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * <p>Title: IzvPredSemAGCiljKPOcjenaListaFrame</p>
 * <p>Description: This class represents the implementation of the frame for showing the records of the table 'Ocjena za cilj kontinuiranog praćenja za predmet'.</p>
 */
public class IzvPredSemAGCiljKPOcjenaListaFrame extends ClassicFormFrame {

  /* @associates IzvPredSemAGCiljKPOcjenaListaForm */
  protected IzvPredSemAGCiljKPOcjenaListaForm izvPredSemAGCiljKPOcjenaListaForm;

  /**
   * Constructor
   */
  public IzvPredSemAGCiljKPOcjenaListaFrame() {
    // Only the base constructor runs; the form is added in init.
    super();
  }

  /**
   * Initializes the component GUI.
   * Form and columns are created.
   */
  protected void init() {
    //form for presentation and data enetring of IzvPredSemAGCiljKPOcjena table attributes
    izvPredSemAGCiljKPOcjenaListaForm = new IzvPredSemAGCiljKPOcjenaListaForm(this);
    //add form to the frame's top level
    addForm(izvPredSemAGCiljKPOcjenaListaForm);
    // Registers the form's bound components so they follow the frame's table model.
    addFrameComponent(izvPredSemAGCiljKPOcjenaListaForm); //add on form all components bound to a table column
  }

  /**
   * The preview title is the table description in Croatian.
   */
  public void preview(){
    IsvuGridFormReportPreview.preview(this, "Ocjena za cilj kontinuiranog praćenja za predmet");
  }
}
