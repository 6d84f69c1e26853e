/*
 * Passes "U" to RjesPredBezPreduvjetForm as its second constructor argument and adds nothing else.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

public class RjesUpisPredBezPreduvjetForm extends RjesPredBezPreduvjetForm {

	public RjesUpisPredBezPreduvjetForm(FormFrame frame) {
		super(frame,"U");
	}
}
