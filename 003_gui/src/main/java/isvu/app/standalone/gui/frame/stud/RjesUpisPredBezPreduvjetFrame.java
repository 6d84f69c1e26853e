package isvu.app.standalone.gui.frame.stud;

/**
 * Prozor za unos i pregled rješenja o upisu predmeta bez ispunjenih
 * preduvjeta.
 */
public class RjesUpisPredBezPreduvjetFrame extends RjesPredBezPreduvjetFrame {

/**
 * Inicijalizacija prozora RjesUpisPredBezPreduvjet.
 */
public RjesUpisPredBezPreduvjetFrame() {
	// "U" is passed to the shared parent frame unchanged.
	super("U");
	setHelpIDString("ID_RjesUpisPredBezPreduvjet");
}

}
