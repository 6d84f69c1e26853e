/*
 * Appends a two-column block with no cell lines to the shared report document. It holds the
 * institution's name, university, address lines and dean. dodajTablicuOUstanovi is the public
 * entry point and passes the Ustanova to dodajNaslov. dodajNaslov builds the rows and adds the
 * table with document.add, so init must have opened the document first. Optional lines are left
 * out when their text is empty.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import isvu.app.standalone.gui.report.rtf.model.Ustanova;

import java.awt.Color;
import java.io.IOException;
import java.sql.SQLException;

/**
 * Klasa koja kreira tablicu s opisom ustanove
 *
 */
public class GenerirajRtfTablicuOUstanovi extends NapraviReportOParametrimaUstanove {
	
	public GenerirajRtfTablicuOUstanovi() throws IOException {
		super();
	}
	
	/**
	 * Metoda dodaje Naslov visokog učilišta
	 * @param ustanova
	 * @throws DocumentException
	 */
	protected void dodajNaslov(Ustanova ustanova) throws DocumentException {
		
		RtfCell mixedBorder = new RtfCell();
		RtfBorderGroup mixedBorders = new RtfBorderGroup();
		mixedBorders.addBorder(8, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(4, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(1, 4, 1, new Color(0, 0, 0));
		mixedBorders.addBorder(2, 7, 1, new Color(0, 0, 0));
		mixedBorder.setBorders(mixedBorders);
		
		// Border group with its borders removed; every cell of this table uses it, so no cell
		// lines are drawn.
		RtfBorderGroup borderNull = new RtfBorderGroup();
		borderNull.removeBorder(0);
		borderNull.removeBorder(1);
		borderNull.removeBorder(2);
		borderNull.removeBorder(3);
		
		// A single filler cell with blank small text, reused as the left cell of each optional row
		// so the value lines up in the right column under the name.
		RtfCell prazna = new RtfCell();
		Paragraph pprazan = new Paragraph(1, "   ", arialPlain_5);
		prazna.add(pprazan);
		prazna.setBorders(borderNull);
		
		Table tab = new Table(2);
        tab.setBorderWidth(1f);
        tab.setBorderColor(new Color(205, 205, 205));
        // Width 100 is a percentage of the page; the column widths that follow are relative, so 15
        // and 75 give about 17% and 83%.
        tab.setWidth(100);
        // Sirine stupaca
        tab.setWidths(new float[] { 15, 75 });
        // Padding
        tab.setPadding(2);
        // true keeps the table whole on one page instead of splitting it.
        tab.setTableFitsPage(true);
        
        RtfCell cell10 = new RtfCell();
        
        Paragraph p10 = new Paragraph(1,"Ustanova:", arialPlain_10);
        p10.setAlignment(Element.ALIGN_LEFT);
        cell10.add(p10);
        cell10.setBorders(borderNull);

        RtfCell cell11 = new RtfCell();
        Paragraph p11 = new Paragraph(1, ustanova.getNazivUstanove(), arialPlain_10);
        p11.setIndentationLeft(2);
        p11.setAlignment(Element.ALIGN_LEFT);
        cell11.add(p11);
        cell11.setBorders(borderNull);
        
        tab.addCell(cell10);
        tab.addCell(cell11);
        
        // Each optional row is added only for a non-empty value; getAdresa() and getDekan() must
        // return objects and the compared strings must not be null, or NullPointerException is
        // thrown.
        if(!ustanova.getSveuciliste().equals("")) {
	        RtfCell cell21 = new RtfCell();
	        Paragraph p21 = new Paragraph(1, ustanova.getSveuciliste(), arialPlain_10);
	        p21.setIndentationLeft(2);
	        p21.setAlignment(Element.ALIGN_LEFT);
	        cell21.add(p21);
	        cell21.setBorders(borderNull);
        
	        tab.addCell(prazna);
	        tab.addCell(cell21);
        }
        if(!ustanova.getAdresa().getUlicaIBroj().equals("")) {
        	RtfCell cell31 = new RtfCell();
	        Paragraph p31 = new Paragraph(1, ustanova.getAdresa().getUlicaIBroj(), arialPlain_10);
	        p31.setIndentationLeft(2);
	        p31.setAlignment(Element.ALIGN_LEFT);
	        cell31.add(p31);
	        cell31.setBorders(borderNull);
        
	        tab.addCell(prazna);
	        tab.addCell(cell31);
        }
        if(!ustanova.getAdresa().getPostanskiBroj().equals("")) {
        	RtfCell cell41 = new RtfCell();
	        // Postal code and place share one line, e.g. "10000 Zagreb"; only the postal code is
	        // checked, so the place is printed whenever a code exists.
	        Paragraph p41 = new Paragraph(1, ustanova.getAdresa()
	        		.getPostanskiBroj() + " " + ustanova.getAdresa().getNazivMjesto()
	        		, arialPlain_10);
	        p41.setIndentationLeft(2);
	        p41.setAlignment(Element.ALIGN_LEFT);
	        cell41.add(p41);
	        cell41.setBorders(borderNull);
	        
	        tab.addCell(prazna);
	        tab.addCell(cell41);
        }
        if(!ustanova.getAdresa().getDrzava().equals("")) {
        	RtfCell cell51 = new RtfCell();
	        Paragraph p51 = new Paragraph(1, ustanova.getAdresa().getDrzava()
	        		, arialPlain_10);
	        p51.setIndentationLeft(2);
	        p51.setAlignment(Element.ALIGN_LEFT);
	        cell51.add(p51);
	        cell51.setBorders(borderNull);
	        
	        tab.addCell(prazna);
	        tab.addCell(cell51);
        }
        // The dean row appears only when a surname exists; title, degree, first name and surname
        // are joined with single spaces, so an empty title leaves a leading space.
        if(!ustanova.getDekan().getPrezimeOsoba().equals("")){
        	RtfCell cell60 = new RtfCell();
	        Paragraph p60 = new Paragraph(1, "Dekan:"
	        		, arialPlain_10);
	        p60.setAlignment(Element.ALIGN_LEFT);
	        cell60.add(p60);
	        cell60.setBorders(borderNull);
	        
	        RtfCell cell61 = new RtfCell();
	        Paragraph p61 = new Paragraph(1, 
	        		ustanova.getDekan().getTitula() 
	        		+ " " + ustanova.getDekan().getDrSc() 
	        		+ " " + ustanova.getDekan().getImeOsoba() 
	        		+ " " + ustanova.getDekan().getPrezimeOsoba()
	        		, arialPlain_10);
	        p61.setIndentationLeft(2);
	        p61.setAlignment(Element.ALIGN_LEFT);
	        cell61.add(p61);
	        cell61.setBorders(borderNull);
	        
	        tab.addCell(cell60);
	        tab.addCell(cell61);
        }
        
        document.add(tab);
	}
	

	public void dodajTablicuOUstanovi(int sifVU, Ustanova ustanova) throws 
			DocumentException, SQLException {
		dodajNaslov(ustanova);		
	}
	
}
