package isvu.app.standalone.gui.frame.stud;

import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista rješenja o upisu predmeta bez ispunjenih preduvjeta.
 */
public class RjesUpisPredBezPreduvjetListaFrame extends 
				RjesPredBezPreduvjetListaFrame {

/**
 * Inicijalizacija prozora RjesUpisPredBezPreduvjetLista.
 */
public RjesUpisPredBezPreduvjetListaFrame() {
	// "U" is passed to the parent list frame, matching the entry frame.
	super("U");
}

/**
 * Poziv metode IsvuGridFormReportPreview.preview s naslovom izvještaja.
 */
public void preview(){
	// The report title is written out here, not taken from a shared constant.
	IsvuGridFormReportPreview.preview(this, 
			"Rješenje o upisu predmeta bez ispunjenih preduvjeta");
}

}
