/*
 * Builds a previewed report with one section per unit code. For each code, a SELECT fetches the
 * unit's name joined to its parent's name, and a stored procedure returns name/value rows that are
 * copied into a two-column table. Sections are separated by blank lines, with a page break after
 * every second one. An SQLException for a unit is printed, the rest of that unit's section is
 * skipped, and the loop moves on to the next code.
 */
package isvu.app.standalone.gui.report;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.Font;
import java.sql.SQLException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class PeriodicniIzvjestajReport {

	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
	private Font helveticaBold_9 = new Font("Helvetica", Font.BOLD, 9);
	
	/**
	 * Wraps the single code in a one-element array so both entry points share one path.
	 */
	public void printReport(int sifVU) {
		int [] sifra = new int[1];
		sifra[0] = sifVU;
		printReport(sifra);
	}
	
	public void printReport(int [] sifVU) {
		IsvuGridReport report = new IsvuGridReport("ISVU izvje\u0161taj");
		report.addNewline(7);
		
		DbCursor dbc = new DbCursor(); 
		CharField nazivVU = new CharField();
		DateField datum = new DateField();
		CharField nazivPodatka = new CharField();
		IntegerField brojPodataka = new IntegerField();
		
		for (int i=0;i<sifVU.length;i++) {
			try {
				DbStatement.executeSelectIntoAndRelease(
						"SELECT TRIM(n1.nazorgjed) || ', ' ||  TRIM(n2.nazorgjed), TODAY " +
						" FROM vorgjed n1, vorgjed n2 " +
						" WHERE n1.siforgjed = " + sifVU[i] + " AND n1.sifgenorgjed = n2.siforgjed",
						new WrapperField[]{nazivVU,datum});
				report.setCurrentFont(helveticaPlain_9);
				report.addText(nazivVU.getFormatted());
				report.addNewline(2);
				dbc.openAndRelease(
						"EXECUTE PROCEDURE periodicniIzvjestajZaVU(" + sifVU[i] + ")",
						new WrapperField[]{nazivPodatka,brojPodataka});
				
				// The model is sized from the cursor's row count up front; each fetchNext
				// refreshes the bound fields, which are then copied into the next row by index.
				MyTableModel model = new MyTableModel(dbc.getRowCount(),2);
				int row = 0;
				while (dbc.fetchNext()) {
				    model.setValueAt(nazivPodatka.getFormatted(),row,0);
				    model.setValueAt(brojPodataka.getFormatted(),row++,1);
				}
				report.addTable(new JTable(model));
				report.addNewline(4);
				// Example with four codes: at i=1 a break is added, so two sections share a page;
				// at i=3, i+1 equals the length, so no page break trails the last section.
				if ((i+1 < sifVU.length) && (i % 2 != 0)) {
					report.addPageBreak();
					report.addNewline(7);
				}
			} catch (SQLException e) {e.printStackTrace();}
		}
		// The preview opens after the loop, even when some units failed.
		report.preview();
	}
	
	private class MyTableModel extends DefaultTableModel {
	    public MyTableModel(int rowCount, int columnCount) {
	        super(rowCount, columnCount);
	    }
	 
	    /**
	     * Any column other than 0 or 1 gets an empty header.
	     */
	    public String getColumnName(int column) {
	    	if (column == 0) return "Podatak";
	    	if (column == 1) return "Vrijednost";
	    	return "";
	    }
	}
	            
}
