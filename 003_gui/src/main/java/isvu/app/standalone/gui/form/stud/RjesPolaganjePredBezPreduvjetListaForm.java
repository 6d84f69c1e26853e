/*
 * Reuses RjesPredBezPreduvjetListaForm unchanged, only passing "P" to its constructor.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

public class RjesPolaganjePredBezPreduvjetListaForm extends RjesPredBezPreduvjetListaForm {

  public RjesPolaganjePredBezPreduvjetListaForm(FormFrame frame)  {
    super(frame,"P");
  }
}
