package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.FreeReport;

/**
 * Klasa IsvuFreeReport nasljeduje klasu FreeReport i prikazuje izvještaj
 * s umanjenim zoomom pregleda.
 */
public class IsvuFreeReport extends FreeReport {

	/**
	 * Konstruktor klase IsvuFreeReport.
	 */
	public IsvuFreeReport(String naslov) {
		// Do nothing.
	}

	/* (non-Javadoc)
	 * @see FreeReport#preview()
	 */
	@Override
	public void preview() {
		// Must be set before super.preview() so that the previewer opens at half zoom.
		previewerZoom = 0.5;
		super.preview();
	}
}
