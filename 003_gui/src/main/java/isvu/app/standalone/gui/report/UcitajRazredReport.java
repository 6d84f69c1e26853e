/*
 * Prints a report of text entries grouped by record number on A4 portrait pages with the standard
 * header and footer. outputToReport copies each input pair into static fields and then processes
 * the row. The BlockRbrZapis group prints a "Redni broj zapisa:" heading before each group, and
 * onEveryRow prints the row's text wrapped after a dash.
 */
package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.Font;
import java.sql.SQLException;

public class UcitajRazredReport extends IsvuFreeReport {
	private Font helveticaBold_9 = new Font("Helvetica", Font.BOLD,  9);
	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN,  9);
	
	/**
	 * Static, so all instances share these two fields; the group block and onEveryRow read the
	 * values that the last outputToReport call copied in.
	 */
	private static WrapperField rbrZapis = new SmallintField();
	private static WrapperField tekst = new CharField();
	
	public UcitajRazredReport(String naslov) {
		super(naslov);
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		new IsvuHeader().setIsvuHeaderFirstPage(this, naslov);
		IsvuFooter.setIsvuFooter(this);
		addGroup(new BlockRbrZapis());
	}
	
	/**
	 * Copies the values first and only then processes the row, so group and row output see the
	 * current record.
	 */
	public void outputToReport(
			WrapperField rbrZapis, 
			WrapperField tekst) throws SQLException {
		
		passInputValuesToParameters(rbrZapis, UcitajRazredReport.rbrZapis);
		passInputValuesToParameters(tekst, UcitajRazredReport.tekst);
		
		super.procesRow();
	}
	
	public void onEveryRow() throws SQLException {
		setFont(helveticaPlain_9);
		printcol(3, "-");
	  printWrapped(tekst.getString(), 0.25, 7.0);
	}

	private class BlockRbrZapis extends ReportGroupBlock {

		public void initGroupBlock() {
			add(rbrZapis);
		}

	  /**
	   * Asks for five lines of room before it prints the group heading, then prints the label in
	   * plain type and the number in bold.
	   */
	  public void beforeGroup() {
	  	needLines(5);
			setFont(helveticaPlain_9);
			print("Redni broj zapisa:");
			setFont(helveticaBold_9);
	  	println(rbrZapis);
	  }
	  
	  public void afterGroup() {
	  	println();
	  }
	}

}
