/*
 * Prints the result lines of a load run as a grouped free-form report on A4 portrait paper with
 * the standard header and footer. Callers feed one row at a time through outputToReport, which
 * copies the values into static fields and triggers row processing. The group block keyed on
 * rbrGrupa prints a bold heading whenever the group value changes, and onEveryRow prints an
 * optional record number followed by wrapped text.
 */
package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.Font;
import java.sql.SQLException;

public class UcitajAAIReport extends IsvuFreeReport {

	/**
	 * These are static and shared by all instances; each outputToReport call overwrites them with
	 * the current row's values.
	 */
	private static WrapperField
		rbrGrupa = new SmallintField(),
		rbrZapis = new SmallintField(),
		tekst = new CharField()
	;

	private Font helveticaBold_9 = new Font("Helvetica", Font.BOLD, 9);
	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);

	public UcitajAAIReport(String naslov) {
		super(naslov);
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		IsvuHeader ph = new IsvuHeader();
		ph.setIsvuHeaderFirstPage(this, naslov);
	    IsvuFooter.setIsvuFooter(this);
	    addGroup(new BlockRbrGrupa());
	}
	
	public void outputToReport(WrapperField rbrGrupa,
            WrapperField rbrZapis,
            WrapperField tekst
    	) throws SQLException {
        // The values must be copied before procesRow so that group-change detection and onEveryRow
        // see the current row.
        passInputValuesToParameters(rbrGrupa, UcitajAAIReport.rbrGrupa);
        passInputValuesToParameters(rbrZapis, UcitajAAIReport.rbrZapis);
        passInputValuesToParameters(tekst, UcitajAAIReport.tekst);
		
        super.procesRow();
    }

	public void onEveryRow() throws SQLException {
		this.setFont(helveticaPlain_9);
		rbrZapis.setFormat("#####0");
		// The record number is printed only when it is positive. For example, 12 prints "-" at
		// column 1, then "12", then ":" at column 8, followed by the text; 0 prints the text
		// alone.
		if(rbrZapis.getInteger().intValue() > 0){
			printcol(1, "-");
			print(rbrZapis);
			printcol(8, ":");
		}
		printWrapped(tekst.getString(), 0.6, 7.0);
	}

	private class BlockRbrGrupa extends ReportGroupBlock {

		public void initGroupBlock() {        
            add(rbrGrupa);
		}

		public void beforeGroup() {
			needLines(3);
			setFont(helveticaBold_9);
			// Heading choice: -1 gives the general report heading, 1 to 4 give category headings,
			// and any other value gives the error heading.
			if(rbrGrupa.getIntValue() == -1) println("Izvje\u0161taj:");
			else if(rbrGrupa.getIntValue() == 1) println("Postavljene AAI korisni\u010dke oznake za djelatnike - zapisi rbr:");
			else if(rbrGrupa.getIntValue() == 2) println("Postavljene AAI korisni\u010dke oznake za studente - zapisi rbr:");
			else if(rbrGrupa.getIntValue() == 3) println("Djelatnici s ve\u0107 evidentiranium AAI korisni\u010dkim oznakama - zapisi rbr:");
			else if(rbrGrupa.getIntValue() == 4) println("Studenti s ve\u0107 evidentiranium AAI korisni\u010dkim oznakama - zapisi rbr:");
			else println("Pogreške u zapisima rbr:");	
			// Switches back to the plain font so the rows of the group are not printed bold.
			setFont(helveticaPlain_9);
		}

		public void afterGroup() {
			// Leaves a blank line after each group.
			println();
		}

	}

}
