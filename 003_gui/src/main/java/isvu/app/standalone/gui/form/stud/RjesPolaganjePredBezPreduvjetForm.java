/*
 * Reuses RjesPredBezPreduvjetForm unchanged, only passing "P" to its constructor.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

public class RjesPolaganjePredBezPreduvjetForm extends RjesPredBezPreduvjetForm {

  public RjesPolaganjePredBezPreduvjetForm(FormFrame frame)  {
    super(frame,"P");
  }
}
