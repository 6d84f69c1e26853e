package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import java.awt.Font;

/**
 *         <p>
 *         Klasa {@link IsvuFooter} definira footer reporta s brojem stranice.
 *         </p>
 */
public class IsvuFooter {

	/**
	 * Metoda kreira footer na report koji se ispisuje.
	 * 
	 * @param report
	 *            referenca na report objekt
	 */
	public static void setIsvuFooter(CommonStyleSheet report) {
		// The style changes below are made inside a saved context, and selecting it at the end
		// brings back the caller's alignment and font.
		report.saveContext("settingFooter");
		report.setCurrentFooter(512);
		report.addFooterSeparator(4097);
		report.setCurrentAlignment(4);
		report.setCurrentFont(new Font("Helvetica", Font.BOLD, 9));
		// {P} and {N} are placeholders that the report fills in with the page number and the page
		// count.
		report.addFooterText("List {P}/{N}");
		report.selectContext("settingFooter");
		report.removeContext("settingFooter");
	}
}
