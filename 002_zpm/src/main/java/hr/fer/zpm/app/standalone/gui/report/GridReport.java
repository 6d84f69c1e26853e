/*
 * Report type that adds only a no-argument constructor to CommonStyleSheet.
 */
package hr.fer.zpm.app.standalone.gui.report;

public class GridReport extends CommonStyleSheet {
	
	/**
	 * Konstruktor
	 */
	public GridReport() {
	}
	
		
}
