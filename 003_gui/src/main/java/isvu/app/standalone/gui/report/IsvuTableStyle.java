package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.CommonTableStyle;

import inetsoft.report.TableLens;

/**
 * <p>
 * Klasa {@link IsvuTableStyle} nasljeđuje {@link CommonTableStyle}.
 * </p>
 */
public class IsvuTableStyle extends CommonTableStyle {

	/**
	 * Konstruktor za klasu.
	 */
	public IsvuTableStyle() {
		this(null);
	}

	/**
	 * Konstruktor klase {@link IsvuTableStyle}.
	 * 
	 * @param table
	 */
	public IsvuTableStyle(TableLens table) {
		super(table);
	}
}
