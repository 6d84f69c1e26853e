/*
 * Passes "U" to RjesPredBezPreduvjetListaForm as its second constructor argument and adds nothing
 * else.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

public class RjesUpisPredBezPreduvjetListaForm extends RjesPredBezPreduvjetListaForm {
	public RjesUpisPredBezPreduvjetListaForm(FormFrame frame) {
		super(frame, "U");
	}
}
