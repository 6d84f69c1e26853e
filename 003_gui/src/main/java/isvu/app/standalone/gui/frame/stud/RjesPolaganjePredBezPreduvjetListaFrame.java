/*
 * List window for the "P" variant: it passes "P" to its parent.
 */
package isvu.app.standalone.gui.frame.stud;

import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesPolaganjePredBezPreduvjetListaFrame extends RjesPredBezPreduvjetListaFrame{

	public RjesPolaganjePredBezPreduvjetListaFrame() {
		super("P");
	}
	
	public void preview() {
		// Overrides preview only to supply this variant's report heading.
		IsvuGridFormReportPreview.preview(this, "Rješenje o polaganju predmeta bez ispunjenih preduvjeta");
	}
}
