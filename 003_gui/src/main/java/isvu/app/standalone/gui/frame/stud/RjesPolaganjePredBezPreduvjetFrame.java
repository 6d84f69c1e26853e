/*
 * Passes "P" to the parent constructor and sets its own help ID.
 */
package isvu.app.standalone.gui.frame.stud;

public class RjesPolaganjePredBezPreduvjetFrame extends RjesPredBezPreduvjetFrame {


	public RjesPolaganjePredBezPreduvjetFrame() {
		super("P");
		setHelpIDString("ID_RjesUpisPredBezPreduvjet");
	}
	
	
	
}
