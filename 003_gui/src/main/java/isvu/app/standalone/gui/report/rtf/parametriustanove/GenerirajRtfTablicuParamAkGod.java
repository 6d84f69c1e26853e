/*
 * Appends the table of academic-year parameters to the shared report document. It starts with a
 * title row, then has either one "not recorded" row or two label/value rows. Those two rows give
 * the allowed number of exam attempts with its date range and the allowed number of course
 * enrolments on student request. The value -1 marks a missing figure. The table goes to the static
 * document through document.add, so init must have opened it beforehand.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriUAkGod;

import java.awt.Color;
import java.io.IOException;

/**
 * Razred koji u sebi sadrzi parametre u akademskoj godini
 *
 */
public class GenerirajRtfTablicuParamAkGod extends NapraviReportOParametrimaUstanove {
	
	public GenerirajRtfTablicuParamAkGod() throws IOException {
		super();
	}
	
	/**
	 * Metpda dodaje parametre u tekucoj akademskoj godini
	 * @throws DocumentException
	 */
	public void dodajParametreUAkGod(ParametriUAkGod parametriAkGod) throws DocumentException {
		
		// Border group for every data cell; the title cell uses mixedBorders.
		RtfBorderGroup dotted = new RtfBorderGroup(15, 4, 1, new Color(0, 0, 0));
		
		
		RtfCell mixedBorder = new RtfCell();
		RtfBorderGroup mixedBorders = new RtfBorderGroup();
		mixedBorders.addBorder(8, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(4, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(1, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(2, 7, 1, new Color(0, 0, 0));
		mixedBorder.setBorders(mixedBorders);
		
		RtfBorderGroup borderNull = new RtfBorderGroup();
		borderNull.removeBorder(0);
		borderNull.removeBorder(1);
		borderNull.removeBorder(2);
		borderNull.removeBorder(3);
		
		RtfCell prazna = new RtfCell();
		Paragraph pprazan = new Paragraph(1, "   ", arialPlain_5);
		prazna.add(pprazan);
		prazna.setBorders(borderNull);		
		
		Table tab = new Table(2);
        tab.setBorderWidth(1f);
        tab.setBorderColor(new Color(205, 205, 205));
        tab.setWidth(100);
        // Sirine stupaca
        tab.setWidths(new float[] { 45, 55 });
        // Padding
        tab.setPadding(2);
        // true keeps this short table whole on one page.
        tab.setTableFitsPage(true);
        
        // celija u kojoj se nalazi naslov
        RtfCell cell10 = new RtfCell();
        // The title spans both columns, so the two-column grid starts on the next row.
        cell10.setColspan(2);
        Paragraph p10 = new Paragraph(1, "PARAMETRI VISOKOG UČILIŠTA U AKADEMSKOJ GODINI:", arialBold_10);
        p10.setAlignment(Element.ALIGN_LEFT);
        cell10.add(p10);
        cell10.setBorders(mixedBorders);
        tab.addCell(cell10);
        
        // -1 as the exam-attempt count means the data is not recorded: the table then gets one
        // full-width "Podaci nisu evidentirani" row and no detail rows, even if the enrolment
        // count is set. compareTo needs a non-null Integer.
        if(parametriAkGod.getSmijeIzcaiNaIspPuta().compareTo(new Integer(-1)) == 0) {
        	RtfCell cell20 = new RtfCell();
            cell20.setColspan(2);
            Paragraph p20 = new Paragraph(1, "Podaci nisu evidentirani", arialPlain_10);
            p20.setIndentationLeft(2);
            p20.setAlignment(Element.ALIGN_LEFT);
            cell20.add(p20);
            cell20.setBorders(dotted);
            
            tab.addCell(cell20);
            
        } else {
        
	        RtfCell cell20 = new RtfCell();
	        Paragraph p20 = new Paragraph(1,"Dozvoljeni broj izlazaka na ispit:", arialPlain_10);
	        p20.setIndentationLeft(2);
	        p20.setAlignment(Element.ALIGN_LEFT);
	        cell20.add(p20);
	        cell20.setBorders(dotted);
	        
	        RtfCell cell21 = new RtfCell();
	        // Count and period share one cell, e.g. a count of 4 prints "4, u periodu od "
	        // followed by the two dates in whatever form their toString gives.
	        Paragraph p21 = new Paragraph(1, parametriAkGod.getSmijeIzcaiNaIspPuta()+ ", u periodu od " + parametriAkGod.getOdDatuma() + 
	        	" do " + parametriAkGod.getDoDatuma() , arialPlain_10);
	        p21.setIndentationLeft(2);
	        p21.setAlignment(Element.ALIGN_LEFT);
	        cell21.add(p21);
	        cell21.setBorders(dotted);
	        
	        tab.addCell(cell20);
	        tab.addCell(cell21);
	        
	        RtfCell cell30 = new RtfCell();
	        Paragraph p30 = new Paragraph(1, "Dozvoljeni broj upisa predmeta " +
	        		"na studentov zahtjev:", arialPlain_10);
	        p30.setIndentationLeft(2);
	        p30.setAlignment(Element.ALIGN_LEFT);
	        cell30.add(p30);
	        cell30.setBorders(dotted);
	        
	        RtfCell cell31 = new RtfCell();
	        // Here -1 affects only this value cell, which then reads "podatak nije evidentiran.";
	        // the label cell is still printed.
	        if(parametriAkGod.getDozvoljeniBrUpisaPredmeta().compareTo(new Integer(-1)) != 0) {
	        	Paragraph p31 = new Paragraph(1, parametriAkGod.getDozvoljeniBrUpisaPredmeta().toString()
	        			, arialPlain_10);
	        	p31.setIndentationLeft(2);
	        	p31.setAlignment(Element.ALIGN_LEFT);
	        	cell31.add(p31);
	        } else {
	        	Paragraph p31 = new Paragraph(1, "podatak nije evidentiran.", arialPlain_10);
	        	p31.setIndentationLeft(2);
	        	p31.setAlignment(Element.ALIGN_LEFT);
	        	cell31.add(p31);	        	
	        }
	        cell31.setBorders(dotted);
	        
	        tab.addCell(cell30);
	        tab.addCell(cell31);
        }
        
        // Added once, after whichever branch ran.
        document.add(tab);
	
	}

}
