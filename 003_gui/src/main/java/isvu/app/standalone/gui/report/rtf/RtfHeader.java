/*
 * Builds page headers for iText RTF documents and installs them with Document.setHeader; each call
 * replaces the previous header. One variant combines a logo loaded from the system classpath with
 * two lines of institution text. The other is a three-line text header that carries a
 * caller-supplied title and the current date. Both take their fonts and centimetre sizes from
 * RtfReport.
 */
package isvu.app.standalone.gui.report.rtf;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.rtf.headerfooter.RtfHeaderFooter;
import com.lowagie.text.rtf.headerfooter.RtfHeaderFooterGroup;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public  class RtfHeader extends RtfReport{
        
    /**
     * Dodaje header sveučilišnog računskog centra
     * 
     * @param document dokument u koji se dodaje header
     * @throws com.lowagie.text.DocumentException
     */
    public  void dodajSrceHeader(Document document) throws
          DocumentException{
            Paragraph text = new Paragraph();
            Paragraph slika = new Paragraph();
            Paragraph heading = new Paragraph();
            Image grb = null;
            try {
                    grb = Image.getInstance(ClassLoader.
                                            getSystemResource("hr/fer/zpm/app/standalone/gui/resource/srcelogo2_old.jpg"));
            }
            catch (IOException ioe) {
                    // Wrapping the IOException lets callers handle image-loading failures through
                    // the single DocumentException they already declare.
                    throw new DocumentException(ioe);
            }
            // Fixes the logo at 5.7 × 1.66 cm, about 161.6 × 47.1 points, whatever the image's own
            // pixel size.
            grb.scaleAbsolute(cmToPoints( 5.7f), cmToPoints(  1.66f));
            slika.add(new Chunk(grb, 0.0f, 0.0f));
            text.setAlignment(Element.ALIGN_LEFT);
            text.setSpacingBefore(0.0f);
            // The leading newline and the runs of spaces offset the two text lines downward and to
            // the right.
            text.add(Chunk.NEWLINE);
            text.add(new Chunk("                  Sveučilište u Zagrebu", arialPlain_10));
            text.add(Chunk.NEWLINE);
            text.add(new Chunk("                  Sveučilišni računski centar", arialPlain_10));
            // A negative indent of 2.75 cm (about -78 points) pulls the header into the left
            // margin. Zero leading stops the paragraph from adding line spacing above the logo.
            heading.setIndentationLeft(cmToPoints( -2.75f));
            heading.setLeading(0.0f);
            heading.add(grb);
            heading.add(text);
            RtfHeaderFooterGroup header = new RtfHeaderFooterGroup();
            // Display mode 0 is RtfHeaderFooter.DISPLAY_FIRST_PAGE, so inside the group this
            // header is registered for the first page.
            header.setHeaderFooter(new RtfHeaderFooter(heading),
                                0);
            document.setHeader(header);
    }
    
    
        
    /**
     * Dodaje header za dozvole VU
     * 
     * @param document dokument u koji se dodaje header
     * @throws com.lowagie.text.DocumentException
     */
    public  void dodajDozvoleVUHeader(Document document, String naslov )
          throws DocumentException {
              // The date is read when the method runs and is formatted as day.month.year with a
              // trailing dot.
              SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy.");
              String danas = formatter.format(new Date());
              
              Phrase naslovZaDodati = new Phrase( "Informacijski sustav visokih" +
                        " učilišta\n"+naslov+"\nDatum ispisa: "+danas+"\n" , arialPlain_8 );
              
              
              // The false argument suppresses the page number. A null naslov would appear as the
              // text null, because of string concatenation.
              HeaderFooter header =  new HeaderFooter(naslovZaDodati,false);
              document.setHeader(header);
        }
}
