/*
 * Builds one of two fixed contact-line footers and installs it on an iText document with
 * setFooter, which replaces any footer set earlier on that document. The fonts and the centimetre
 * conversion come from RtfReport. The first variant frames the text in a bordered table cell and
 * shifts it sideways; the second is a plain centred paragraph.
 */
package isvu.app.standalone.gui.report.rtf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.headerfooter.RtfHeaderFooter;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import java.awt.Color;

public  class RtfFooter extends RtfReport{

    /**
     * Dodaje footer sveučilišnog računskog centra
     * 
     * @param document dokument u koji se dodaje footer
     * @throws com.lowagie.text.DocumentException
     */
    public  void dodajSrceFooter(Document document) throws DocumentException{
            // A one-column table gives the text a bordered cell. setWidth takes a percentage of
            // the available width, so 110 makes the table wider than the text area.
            Table footerTable = new Table(1);
            footerTable.setWidth(110f);
            RtfCell footerCell =
                  new RtfCell(new Phrase("Primjerna ulica 1, 10000 Grad,  tel: (00) 000 00 00,  faks: (00) 000 00 01,  e-mail: ured@ustanova.example", arialPlain_9));
            footerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            // Bitmask 1 is Rectangle.TOP, so a single 1-point red line is drawn only along the top
            // edge of the cell.
            footerCell.setBorders(new RtfBorderGroup(1, 1, 1.0f, new Color(255, 0,
                                                                            0)));
            footerTable.addCell(footerCell);
            Paragraph pomakniMeLijevo = new Paragraph();

            // Shifts the widened table right by 1.5 cm, which is about 42.5 points (1.5 × 72 /
            // 2.54).
            pomakniMeLijevo.setIndentationLeft(cmToPoints( 1.5f));
            pomakniMeLijevo.add(footerTable);

            RtfHeaderFooter footer = new RtfHeaderFooter(pomakniMeLijevo);
            // 1 is RtfHeaderFooter.DISPLAY_ALL_PAGES, so this footer repeats on every page.
            footer.setDisplayAt(1);
            document.setFooter(footer);
    }
    
    /**
     * Dodaje footer aplikacije ISVU
     * 
     * @param document dokument u koji se dodaje footer
     * @throws com.lowagie.text.DocumentException
     */
    public  void dodajISVUFooter(Document document) throws DocumentException{
            Table footerTable = new Table(1);
            footerTable.setWidth(100f);
            Phrase phrase=
                  new Phrase("Primjerna ulica 1, 10000 Grad,  tel: (00) 000 00 02,  faks: (00) 000 00 03,  e-mail: podrska@ustanova.example", arialPlain_8);
            Paragraph paragraph=new Paragraph(phrase);
            paragraph.setAlignment(Element.ALIGN_CENTER);
            // The false argument means no page number is appended after the phrase.
            HeaderFooter footer = new HeaderFooter(paragraph, false);
            
            footer.setAlignment(Element.ALIGN_CENTER);
            document.setFooter(footer);
    }
    
    

}
