/*
 * Prints the result lines of the e-mail address load as a grouped free-form report on A4 portrait
 * paper with the standard header and footer. Each input row goes through outputToReport into
 * shared static fields, after which procesRow drives the group block and onEveryRow. A bold
 * heading chosen by rbrGrupa opens each group, and each row prints its record number, when
 * positive, followed by wrapped text.
 */
package isvu.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.Font;
import java.sql.SQLException;

public class UcitajEMailNaVUReport extends IsvuFreeReport {

	/**
	 * These are static, so every instance and every row share them; each outputToReport call
	 * replaces their values.
	 */
	private static WrapperField
		rbrGrupa = new SmallintField(),
		rbrZapis = new SmallintField(),
		tekst = new CharField()
	;

	private Font helveticaBold_9 = new Font("Helvetica", Font.BOLD, 9);
	private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);

	public UcitajEMailNaVUReport(String naslov) {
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
        // The copies must happen before procesRow, or the group check and the row output would use
        // the previous row's values.
        passInputValuesToParameters(rbrGrupa, UcitajEMailNaVUReport.rbrGrupa);
        passInputValuesToParameters(rbrZapis, UcitajEMailNaVUReport.rbrZapis);
        passInputValuesToParameters(tekst, UcitajEMailNaVUReport.tekst);
		
        super.procesRow();
    }

	public void onEveryRow() throws SQLException {
		this.setFont(helveticaPlain_9);
		rbrZapis.setFormat("#####0");
		// For example, record 7 prints "-" at column 1, then "7", then ":" at column 8, before the
		// text; a value of 0 or below skips the number.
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
			// A value of -1 gives the general heading, 1 to 4 give the set or already-present
			// headings, and anything else gives the error heading.
			if(rbrGrupa.getIntValue() == -1) println("Izvje\u0161taj:");
			else if(rbrGrupa.getIntValue() == 1) println("Postavljene e-mail adrese za djelatnike - zapisi rbr:");
			else if(rbrGrupa.getIntValue() == 2) println("Postavljene e-mail adrese e za studente - zapisi rbr:");
			else if(rbrGrupa.getIntValue() == 3) println("Djelatnici s ve\u0107 evidentiranium e-mail adresama - zapisi rbr:");
			else if(rbrGrupa.getIntValue() == 4) println("Studenti s ve\u0107 evidentiranium e-mail adresama - zapisi rbr:");
			else println("Pogreške u zapisima rbr:");	
			// Restores the plain font for the rows that follow the heading.
			setFont(helveticaPlain_9);
		}

		public void afterGroup() {
			// Separates consecutive groups with an empty line.
			println();
		}

	}

}
