/*
 * Builds the "other" sections of the institution-parameter report as two-column RTF tables and
 * appends each one to the inherited document. The sections are year enrolment, course, studomat,
 * teacher portal and locks in the current academic year. Every public method builds the same
 * layout from scratch: a bold heading row spanning both columns with a heavier bottom border, then
 * label/value rows. Each value is mapped from a ParametriOstalo code to Croatian text. The class
 * keeps no state of its own between calls, so the order in which a caller invokes the methods is
 * the order the tables appear in the document.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriOstalo;

import java.awt.Color;
import java.io.IOException;

public class GenerirajRtfTabliceOstalo extends NapraviReportOParametrimaUstanove {

	/**
	 * Does no setup of its own; any IOException from the parent constructor propagates to the
	 * caller.
	 */
	public GenerirajRtfTabliceOstalo() throws IOException {
		super();
	}
	
	/**
	 * Adds the "UPIS GODINE" table with two rows: whether all signatures are needed for enrolling
	 * a higher year, and whether enrolment through Studomat is restricted.
	 */
	public void dodajPodatkeOUpisuGodine(ParametriOstalo parametriOstalo) throws DocumentException {
		// Data cells get the same border on all four sides. It uses style code 4, the code the
		// heading cell uses on its sides, so the rows line up visually.
		RtfBorderGroup dotted = new RtfBorderGroup(Rectangle.BOX, 4, 1f, new Color(0, 0, 0)); 			    
	    RtfCell mixedBorder = new RtfCell();        
	    // The heading border matches the data cells on right, left and top, but uses style code 7
	    // on the bottom to set the heading apart from the rows below it.
	    RtfBorderGroup mixedBorders = new RtfBorderGroup();
	    mixedBorders.addBorder(Rectangle.RIGHT, 4, 1f, new Color(0, 0, 0)); 
	    mixedBorders.addBorder(Rectangle.LEFT, 4, 1f, new Color(0, 0, 0)); 
	    mixedBorders.addBorder(Rectangle.TOP, 4, 1f, new Color(0, 0, 0)); 
	    mixedBorders.addBorder(Rectangle.BOTTOM, 7, 1f, new Color(0, 0, 0));
	    mixedBorder.setBorders(mixedBorders);
	    
	    // The widths 45 and 55 are relative shares of a table that spans 100% of the page, so
	    // labels get 45% of the width and values get 55%.
	    Table tab = new Table(2);
	    tab.setBorderWidth(0.5f);  
	    tab.setBorderColor(new Color(205, 205, 205));    
	    tab.setWidth(100f); 
	    tab.setWidths(new float[]{45f, 55f});
	    tab.setPadding(2);
	    // Asks the writer to keep the whole table on one page instead of splitting it.
	    tab.setTableFitsPage(true);
	    	    
	    RtfCell cell10 = new RtfCell();
	    // The heading fills both columns. Table places cells left to right, so after this cell
	    // each following pair of addCell calls forms one label/value row. Adding cells out of pair
	    // order would shift values into the label column.
	    cell10.setColspan(2);
	    Paragraph p10 = new Paragraph(1f, "UPIS GODINE:", arialBold_10);
	    p10.setAlignment(Element.ALIGN_LEFT);
	    cell10.add(p10); 
	    cell10.setBorders(mixedBorders);    
	    
	    tab.addCell(cell10);
	    
	    RtfCell cell20 = new RtfCell();
	    Paragraph p20 = new Paragraph(1f, "Potrebni svi potpisi za upis više godine:", arialPlain_10);
	    p20.setIndentationLeft(2f); 
	    p20.setAlignment(Element.ALIGN_LEFT);
	    cell20.add(p20); 
	    cell20.setBorders(dotted);
	    
	    RtfCell cell21 = new RtfCell();
	    // Only the exact code "D" prints "da". Any other value, including an empty string, prints
	    // "ne". A null from the getter throws NullPointerException here, before document.add, so
	    // none of this section reaches the document.
	    Paragraph p21 = new Paragraph(1f, parametriOstalo.getSviPotpisi().equals("D") ? "da" : "ne", arialPlain_10);
	    p21.setIndentationLeft(2f); 
	    p21.setAlignment(Element.ALIGN_LEFT);
	    cell21.add(p21); 
	    cell21.setBorders(dotted);
	    
	    tab.addCell(cell20);
	    tab.addCell(cell21);
	    
	    RtfCell cell30 = new RtfCell();
	    Paragraph p30 = new Paragraph(1f, "Upis godine putem Studomata:", arialPlain_10);
	    p30.setIndentationLeft(2f); 
	    p30.setAlignment(Element.ALIGN_LEFT);
	    cell30.add(p30); 
	    cell30.setBorders(dotted);
	    
	    RtfCell cell31 = new RtfCell();
	    // The code "D" selects the text for exclusive use of the institution's own studomats.
	    // Every other value selects the text for any computer with Internet access.
	    Paragraph p31 = new Paragraph(1f, parametriOstalo.getIskljUpisStudomatVU().equals("D") ? "korištenje isključivo studomata na visokom učilištu" : "korištenje bilo kojeg računala koje ima pristup Internetu", arialPlain_10);
	    p31.setIndentationLeft(2f); 
	    p31.setAlignment(Element.ALIGN_LEFT);
	    cell31.add(p31); 
	    cell31.setBorders(dotted);
	    
	    tab.addCell(cell30);
	    tab.addCell(cell31);   
	    
	    // The table reaches the document only at this point. A failure in any earlier step leaves
	    // the document without a partial section.
	    document.add(tab);
	}
	
	/**
	 * Adds the "PREDMET" table with two rows: the narrowest organisational unit that owns a
	 * course, and whether a course passed through another course exempts the student from it.
	 */
	public void dodajPodatkeOPredmetu(ParametriOstalo parametriOstalo) throws DocumentException {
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
	    Paragraph p10 = new Paragraph(1f, "PREDMET:", arialBold_10);
	    p10.setAlignment(Element.ALIGN_LEFT);
	    cell10.add(p10); 
	    cell10.setBorders(mixedBorders);    
	    
	    tab.addCell(cell10);
	    
	    RtfCell cell20 = new RtfCell();
	    Paragraph p20 = new Paragraph(1f, "Najuža ustr. jedinica predmeta:", arialPlain_10);
	    p20.setIndentationLeft(2f); 
	    p20.setAlignment(Element.ALIGN_LEFT);
	    cell20.add(p20); 
	    cell20.setBorders(dotted);
	    
	    RtfCell cell21 = new RtfCell();
	    // The unit text is shown exactly as the model returns it, with no mapping.
	    Paragraph p21 = new Paragraph(1f, parametriOstalo.getPredmetPripada(), arialPlain_10);
	    p21.setIndentationLeft(2f); 
	    p21.setAlignment(Element.ALIGN_LEFT);
	    cell21.add(p21); 
	    cell21.setBorders(dotted);
	    
	    tab.addCell(cell20);
	    tab.addCell(cell21);
	    
	    RtfCell cell30 = new RtfCell();
	    Paragraph p30 = new Paragraph(1f, "Oslobađanje obveze polaganja predmeta obavljenog kroz drugi predmet:", arialPlain_10);
	    p30.setIndentationLeft(2f); 
	    p30.setAlignment(Element.ALIGN_LEFT);
	    cell30.add(p30); 
	    cell30.setBorders(dotted);
	    
	    RtfCell cell31 = new RtfCell();
	    // This test is the reverse of the enrolment flags: only the exact code "N" prints "ne".
	    // Any other value, such as "D" or an empty string, prints "da".
	    Paragraph p31 = new Paragraph(1f, parametriOstalo.getOslPolaganjaZamPred().equals("N") ? "ne" : "da", arialPlain_10);
	    p31.setIndentationLeft(2f); 
	    p31.setAlignment(Element.ALIGN_LEFT);
	    cell31.add(p31); 
	    cell31.setBorders(dotted);
	    
	    tab.addCell(cell30);
	    tab.addCell(cell31);   
	    
	    document.add(tab);
	}
	
	/**
	 * Adds the "STUDOMAT" table, which has the heading and a single row.
	 */
	public void dodajPodatkeOStudomatu(ParametriOstalo parametriOstalo) throws DocumentException {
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
	    Paragraph p10 = new Paragraph(1f, "STUDOMAT:", arialBold_10);
	    p10.setAlignment(Element.ALIGN_LEFT);
	    cell10.add(p10); 
	    cell10.setBorders(mixedBorders);    
	    
	    tab.addCell(cell10);
	    
	    RtfCell cell20 = new RtfCell();
	    Paragraph p20 = new Paragraph(1f, "VU koristi studomate:", arialPlain_10);
	    p20.setIndentationLeft(2f); 
	    p20.setAlignment(Element.ALIGN_LEFT);
	    cell20.add(p20); 
	    cell20.setBorders(dotted);
	    
	    RtfCell cell21 = new RtfCell();
	    // The test here is emptiness, not a code: an empty string prints "ne", and any non-empty
	    // value, even "N", prints "da".
	    Paragraph p21 = new Paragraph(1f, parametriOstalo.getKoristiLiVUStudomat().equals("") ? "ne" : "da", arialPlain_10);
	    p21.setIndentationLeft(2f); 
	    p21.setAlignment(Element.ALIGN_LEFT);
	    cell21.add(p21); 
	    cell21.setBorders(dotted);
	    
	    tab.addCell(cell20);
	    tab.addCell(cell21);   
	    
	    document.add(tab);
	}
	
	/**
	 * Adds the "NASTAVNIČKI PORTAL" table with two flags: a ban on numeric grades for courses that
	 * do not count toward the average, and whether only the registered teacher may grade an exam.
	 */
	public void dodajPodatkeONastavnickomPortalu(ParametriOstalo parametriOstalo) throws DocumentException {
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
	    Paragraph p10 = new Paragraph(1f, "NASTAVNIČKI PORTAL:", arialBold_10);
	    p10.setAlignment(Element.ALIGN_LEFT);
	    cell10.add(p10); 
	    cell10.setBorders(mixedBorders);    
	    
	    tab.addCell(cell10);
	    
	    RtfCell cell20 = new RtfCell();
	    Paragraph p20 = new Paragraph(1f, "Zabrana brojčanih ocjena za predmete koji ne ulaze u prosjek:", arialPlain_10);
	    p20.setIndentationLeft(2f); 
	    p20.setAlignment(Element.ALIGN_LEFT);
	    cell20.add(p20); 
	    cell20.setBorders(dotted);
	    
	    RtfCell cell21 = new RtfCell();
	    // "N" prints "ne"; any other value prints "da".
	    Paragraph p21 = new Paragraph(1f, parametriOstalo.getZabranaBrojcanaOcjenaPredNeUlaziUProsjekNP().equals("N") ? "ne" : "da", arialPlain_10);
	    p21.setIndentationLeft(2f); 
	    p21.setAlignment(Element.ALIGN_LEFT);
	    cell21.add(p21); 
	    cell21.setBorders(dotted);
	    
	    tab.addCell(cell20);
	    tab.addCell(cell21);   
	    
	    RtfCell cell30 = new RtfCell();
	    Paragraph p30 = new Paragraph(1f, "Ocjenjivač na ispitu može biti samo prijavljeni nastavnik:", arialPlain_10);
	    p30.setIndentationLeft(2f); 
	    p30.setAlignment(Element.ALIGN_LEFT);
	    cell30.add(p30); 
	    cell30.setBorders(dotted);
	    
	    RtfCell cell31 = new RtfCell();
	    // The same "N"-only rule applies; for example, "D" or "" both print "da".
	    Paragraph p31 = new Paragraph(1f, parametriOstalo.getOcjenjivacSamoPrijavljeniNastavnikNP().equals("N") ? "ne" : "da", arialPlain_10);
	    p31.setIndentationLeft(2f); 
	    p31.setAlignment(Element.ALIGN_LEFT);
	    cell31.add(p31); 
	    cell31.setBorders(dotted);
	    
	    tab.addCell(cell30);
	    tab.addCell(cell31);   
	    
	    document.add(tab);
	}
	
	/**
	 * Adds the locks table for the current academic year: five rows for teaching programme,
	 * academic calendar, tuition fees, rules for enrolling a higher year, and rules for enrolling
	 * courses from a higher year when repeating a year.
	 */
	public void dodajPodatkeOZakljucavanjima(ParametriOstalo parametriOstalo) throws DocumentException {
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
	    Paragraph p10 = new Paragraph(1f, "ZAKLJUČAVANJA U TEKUĆOJ AKADEMSKOJ GODINI:", arialBold_10);
	    p10.setAlignment(Element.ALIGN_LEFT);
	    cell10.add(p10); 
	    cell10.setBorders(mixedBorders);    
	    
	    tab.addCell(cell10);
	    
	    RtfCell cell20 = new RtfCell();
	    Paragraph p20 = new Paragraph(1f, "Zaključan nastavni program:", arialPlain_10);
	    p20.setIndentationLeft(2f); 
	    p20.setAlignment(Element.ALIGN_LEFT);
	    cell20.add(p20); 
	    cell20.setBorders(dotted);
	    
	    RtfCell cell21 = new RtfCell();
	    // Every lock flag in this table uses the same mapping: "N" prints "ne" and anything else
	    // prints "da".
	    Paragraph p21 = new Paragraph(1f, parametriOstalo.getZakljucNP().equals("N") ? "ne" : "da", arialPlain_10);
	    p21.setIndentationLeft(2f); 
	    p21.setAlignment(Element.ALIGN_LEFT);
	    cell21.add(p21); 
	    cell21.setBorders(dotted);
	    
	    tab.addCell(cell20);
	    tab.addCell(cell21);
	    
	    RtfCell cell30 = new RtfCell();
	    Paragraph p30 = new Paragraph(1f, "Zaključan akademski kalendar:", arialPlain_10);
	    p30.setIndentationLeft(2f); 
	    p30.setAlignment(Element.ALIGN_LEFT);
	    cell30.add(p30); 
	    cell30.setBorders(dotted);
	    
	    RtfCell cell31 = new RtfCell();
	    Paragraph p31 = new Paragraph(1f, parametriOstalo.getZakljucAkKal().equals("N") ? "ne" : "da", arialPlain_10);
	    p31.setIndentationLeft(2f); 
	    p31.setAlignment(Element.ALIGN_LEFT);
	    cell31.add(p31); 
	    cell31.setBorders(dotted);
	    
	    tab.addCell(cell30);
	    tab.addCell(cell31);   
	    
	    RtfCell cell40 = new RtfCell();
	    Paragraph p40 = new Paragraph(1f, "Zaključane školarine:", arialPlain_10);
	    p40.setIndentationLeft(2f); 
	    p40.setAlignment(Element.ALIGN_LEFT);
	    cell40.add(p40); 
	    cell40.setBorders(dotted);
	    
	    RtfCell cell41 = new RtfCell();
	    Paragraph p41 = new Paragraph(1f, parametriOstalo.getZakljucSkolarine().equals("N") ? "ne" : "da", arialPlain_10);
	    p41.setIndentationLeft(2f); 
	    p41.setAlignment(Element.ALIGN_LEFT);
	    cell41.add(p41); 
	    cell41.setBorders(dotted);
	    
	    tab.addCell(cell40);
	    tab.addCell(cell41); 
	    
	    RtfCell cell50 = new RtfCell();
	    Paragraph p50 = new Paragraph(1f, "Zaključana pravila za upis više godine:", arialPlain_10);
	    p50.setIndentationLeft(2f); 
	    p50.setAlignment(Element.ALIGN_LEFT);
	    cell50.add(p50); 
	    cell50.setBorders(dotted);
	    
	    RtfCell cell51 = new RtfCell();
	    Paragraph p51 = new Paragraph(1f, parametriOstalo.getZakljucPravilaUpisa().equals("N") ? "ne" : "da", arialPlain_10);
	    p51.setIndentationLeft(2f); 
	    p51.setAlignment(Element.ALIGN_LEFT);
	    cell51.add(p51); 
	    cell51.setBorders(dotted);
	    
	    tab.addCell(cell50);
	    tab.addCell(cell51);
	    
	    RtfCell cell60 = new RtfCell();
	    // This is the last row. Because the heading spans two columns and every later row is a
	    // complete pair, the table ends with six rows and no empty cells.
	    Paragraph p60 = new Paragraph(1f, "Zaključana pravila za upis predmeta s više godine pri ponavljanju godine:", arialPlain_10);
	    p60.setIndentationLeft(2f); 
	    p60.setAlignment(Element.ALIGN_LEFT);
	    cell60.add(p60); 
	    cell60.setBorders(dotted);
	    
	    RtfCell cell61 = new RtfCell();
	    Paragraph p61 = new Paragraph(1f, parametriOstalo.getZakljucUpisParcijale().equals("N") ? "ne" : "da", arialPlain_10);
	    p61.setIndentationLeft(2f); 
	    p51.setAlignment(Element.ALIGN_LEFT);
	    cell61.add(p61); 
	    cell61.setBorders(dotted);
	    
	    tab.addCell(cell60);
	    tab.addCell(cell61);   
	    
	    // The complete table is appended in one step, after all five rows have been built.
	    document.add(tab);
	}
}
