/*
 * Builds the index section of the institution-parameter report as a two-column RTF table appended
 * to the inherited document. It uses the same heading-plus-label/value layout as the other section
 * generators: a bold heading row spanning both columns, then the index type shown as returned by
 * the model, and the course-load display mode mapped from its code.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriUstanove;

import java.awt.Color;
import java.io.IOException;

public class GenerirajRtfTablicuOIndeksu extends NapraviReportOParametrimaUstanove {

	public GenerirajRtfTablicuOIndeksu() throws IOException {
		super();
	}
	
	/**
	 * Adds the "INDEKS" table with two rows: the type of index in use and how course load is
	 * printed.
	 */
	public void dodajPodatkeOIndeksu(ParametriUstanove parametriUst) throws DocumentException {
		RtfBorderGroup dotted = new RtfBorderGroup(Rectangle.BOX, 4, 1f, new Color(0, 0, 0)); 			    
	    RtfCell mixedBorder = new RtfCell();        
	    RtfBorderGroup mixedBorders = new RtfBorderGroup();
	    mixedBorders.addBorder(Rectangle.RIGHT, 4, 1f, new Color(0, 0, 0)); 
	    mixedBorders.addBorder(Rectangle.LEFT, 4, 1f, new Color(0, 0, 0)); 
	    mixedBorders.addBorder(Rectangle.TOP, 4, 1f, new Color(0, 0, 0)); 
	    mixedBorders.addBorder(Rectangle.BOTTOM, 7, 1f, new Color(0, 0, 0));
	    mixedBorder.setBorders(mixedBorders);
	    
	    Table tab = new Table(2);
	    tab.setBorderWidth(0.5f);  
	    tab.setBorderColor(new Color(205, 205, 205));    
	    tab.setWidth(100f); 
	    tab.setWidths(new float[]{45f, 55f});
	    tab.setPadding(2);
	    tab.setTableFitsPage(true);
	    	    
	    RtfCell cell10 = new RtfCell();
	    cell10.setColspan(2);
	    Paragraph p10 = new Paragraph(1f, "INDEKS:", arialBold_10);
	    p10.setAlignment(Element.ALIGN_LEFT);
	    cell10.add(p10); 
	    cell10.setBorders(mixedBorders);    
	    
	    tab.addCell(cell10);
	    
	    RtfCell cell20 = new RtfCell();
	    Paragraph p20 = new Paragraph(1f, "Tip indeksa koji se koristi:", arialPlain_10);
	    p20.setIndentationLeft(2f); 
	    p20.setAlignment(Element.ALIGN_LEFT);
	    cell20.add(p20); 
	    cell20.setBorders(dotted);
	    
	    RtfCell cell21 = new RtfCell();
	    // The index type is printed unchanged, with no code mapping.
	    Paragraph p21 = new Paragraph(1f, parametriUst.getTipIndexa(), arialPlain_10);
	    p21.setIndentationLeft(2f); 
	    p21.setAlignment(Element.ALIGN_LEFT);
	    cell21.add(p21); 
	    cell21.setBorders(dotted);
	    
	    tab.addCell(cell20);
	    tab.addCell(cell21);
	    
	    RtfCell cell30 = new RtfCell();
	    Paragraph p30 = new Paragraph(1f, "Način ispisa opterećenja predmeta: ", arialPlain_10);
	    p30.setIndentationLeft(2f); 
	    p30.setAlignment(Element.ALIGN_LEFT);
	    cell30.add(p30); 
	    cell30.setBorders(dotted);
	    
	    RtfCell cell31 = new RtfCell();
	    // Only the exact code "T" prints "tjedno" (weekly). Any other value, including an empty
	    // string, prints "ukupno" (total). A null value throws NullPointerException before the
	    // table is added.
	    Paragraph p31 = new Paragraph(1f, parametriUst.getTipOpterecenjaPredmeta().equals("T") ? "tjedno" : "ukupno", arialPlain_10);
	    p31.setIndentationLeft(2f); 
	    p31.setAlignment(Element.ALIGN_LEFT);
	    cell31.add(p31); 
	    cell31.setBorders(dotted);
	 
	    tab.addCell(cell30);
	    tab.addCell(cell31);
	    
	    // The table is added to the document only after both rows are built.
	    document.add(tab);
	}
}
