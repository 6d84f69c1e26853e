/*
 * Landscape A4 grid report that renders a JTable through a JTableLens wrapped in IsvuTableStyle,
 * using table layout 0 and alignment 1.
 */
package isvu.app.standalone.gui.report.admin;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import inetsoft.report.lens.swing.JTableLens;

import isvu.app.standalone.gui.report.IsvuGridReport;
import isvu.app.standalone.gui.report.IsvuTableStyle;

import javax.swing.JTable;

public class CPIspisTjedanaDezurstavaReport extends IsvuGridReport {


    public CPIspisTjedanaDezurstavaReport(String naslov) {
        super(naslov);
        setPaper(new CommonStyleSheet.A4LandscapePaper(this));
    }
    
    

    
    @Override
    public void addTable(JTable table) {
		// Wraps the Swing table as a lens so its rows and columns can be styled and laid out by
		// the report.
		JTableLens lens = new JTableLens(table);
		IsvuTableStyle tableStyle = new IsvuTableStyle(lens);
		
		setCurrentTableLayout(0);
		setCurrentAlignment(1);
		addTable(tableStyle);
	}


 }
