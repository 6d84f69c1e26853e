/*
 * Builds an RTF report of enrolled students for one institution, study and academic year, then
 * asks the operating system to open the finished file. napraviIzvjestaj drives the whole run: it
 * reads the places of delivery, calls init to open the document with its page header and footer,
 * writes the title, lets the cover-page subclass load and write study and institution data, adds
 * one student table per place, and closes the document through finish. The document and fonts are
 * static, so the subclass's static writers add their paragraphs to the same document that init
 * opened.
 */
package isvu.app.standalone.gui.report.rtf.mzos;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.rtf.RtfWriter2;
import com.lowagie.text.rtf.field.RtfPageNumber;
import com.lowagie.text.rtf.headerfooter.RtfHeaderFooter;
import com.lowagie.text.rtf.headerfooter.RtfHeaderFooterGroup;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class IzvjestajOBrojuStudenata {

	private static Logger logger = Logger.getLogger(IzvjestajOBrojuStudenataUAkGodini.class);
	/**
	 * Passed as the font family to every font built in the constructor.
	 */
	protected static int baseFont = 2;
	private int baseFontSize = 12;

	/**
	 * Static so the static writer methods here and in the subclass can use them; every
	 * construction of this class or a subclass rebuilds all six with the same values.
	 */
	protected static Font baseFontRegular;
	protected static Font baseFontHeading;
	protected static Font baseFontBold;
	protected static Font baseFontUnderline;
	protected static Font baseFontSmall;
	protected static Font baseFontHint;
	
	
	/**
	 * Set by init and closed by finish; because it is static, a later init replaces it for every
	 * class that writes into it.
	 */
	protected static Document document;
	/**
	 * Distinct place-of-delivery codes from napraviIzvjestaj, in query order; each one gets its
	 * own table.
	 */
	private ArrayList mjestoIzvodjenjaLista;

	public IzvjestajOBrojuStudenata() throws IOException {

		baseFontRegular = new Font(baseFont, baseFontSize, Font.NORMAL);
		baseFontBold = new Font(baseFont, baseFontSize, Font.BOLD);
		baseFontSmall = new Font(baseFont, (float)10, Font.NORMAL);
		baseFontHint = new Font ( baseFont , (float)8, Font.NORMAL);
		baseFontUnderline = new Font(baseFont, baseFontSize, Font.UNDERLINE);
		baseFontHeading = new Font(baseFont, 14, Font.BOLD);


	}

	/**
	 * Opens the static document so it writes RTF to out, with a page header naming institution and
	 * study and a footer with the page number. The three codes serve only to look up the header
	 * texts.
	 */
	protected void init(OutputStream out,int sifVU,int sifSmjer, int akGodina) throws DocumentException, SQLException, IOException {
		// Margins are left, right, top and bottom; 2.54 cm is about 72 points, and the top margin
		// is one centimetre narrower than the others.
		document = new Document(PageSize.A4, cmToPoints (2.54f), cmToPoints (2.54f), cmToPoints (1.54f), cmToPoints (2.54f));
		RtfWriter2.getInstance(document, out);

		RtfHeaderFooterGroup headerGroup = new RtfHeaderFooterGroup();
		headerGroup.setAlignment(Paragraph.ALIGN_LEFT);

		// The header text is needed before the document opens, so names are loaded here into this
		// instance's own model, separate from the cover instance.
		IzvjestajOBrojuStudenataNaslovnica izvjestaj = new IzvjestajOBrojuStudenataNaslovnica();
		izvjestaj.dodajNazivUstanove(sifVU);
		izvjestaj.dodajNazivStudija(sifVU,sifSmjer,akGodina);
        Paragraph phead = new Paragraph();
       
        Chunk ck1 = new Chunk(izvjestaj.studijskiProgram.getNazivUstanove()+"\n",baseFontHint);
                    Chunk ck2 = new Chunk("Naziv studija: "+izvjestaj.studijskiProgram.getNazivStudija(), baseFontHint);
	        phead.setAlignment(Paragraph.ALIGN_LEFT);
		phead.add(ck1);
                phead.add(ck2);
		RtfHeaderFooter header = new RtfHeaderFooter(phead);
		headerGroup.setHeaderFooter(header, 1);

		RtfHeaderFooterGroup footerGroup = new RtfHeaderFooterGroup();
		footerGroup.setAlignment(Paragraph.ALIGN_RIGHT);
		Paragraph p = new Paragraph(1, "Stranica ", baseFontHint);
		p.add(new RtfPageNumber());
		p.setAlignment(Paragraph.ALIGN_RIGHT);
		RtfHeaderFooter footer = new RtfHeaderFooter(p);
		footerGroup.setHeaderFooter(footer, 1);
		
		
		// Header and footer are attached before open so they apply from the first page onward.
		document.setHeader(headerGroup);
		document.setFooter(footerGroup);

		document.open();
	}
	
	
    /**
     * Writes the centred title; for academic year N the text reads N./N+1. A DocumentException is
     * printed and not passed on.
     */
    public static void dodajHeader(int akGodina) {
        String naslov = "\nIZVJEŠTAJ O UPISANIM STUDENTIMA \nU AKADEMSKOJ GODINI ";
        int akGodinaPlusJedan=akGodina + 1;
        String akGodinaProsirena=akGodina +"./"+ akGodinaPlusJedan +".";
        Paragraph p1 = new Paragraph(naslov + akGodinaProsirena + "\n", baseFontHeading);
        p1.setSpacingBefore(5);
        p1.setSpacingAfter(5);
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        try {
            document.add(p1);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }


  /**
   * Writes the report to datoteka in this order: collect places, open document, title, cover page,
   * one table per place, close, open the file. If the place query fails, an error dialog is shown
   * and the method returns before the file is created.
   */
  public void napraviIzvjestaj(File datoteka, int sifVu,int sifSmjer, int akGodina) throws SQLException, IOException, DocumentException {
  /**
	* Metoda koja parsira podatke potrebne za popunjavanje predloška za RTF izvještaj
        */
               mjestoIzvodjenjaLista = new ArrayList();
               DbCursor dbc = new DbCursor();
               CharField mjestoIzvodjenja = new CharField();
               // This instance only serves to fetch the study codes.
               IzvjestajOBrojuStudenataUAkGodini izvjeAkGod = new IzvjestajOBrojuStudenataUAkGodini("",(short)0);
               // The codes are joined with ", " for the IN clause; codes 3 and 7 become "3, 7".
               ArrayList sifreSmjerova = izvjeAkGod.dohvatiSifreSmjerova(sifVu,sifSmjer);
               String sifSmjerovaString = "";
               for ( int i = 0; i < sifreSmjerova.size(); i++ ) {
                    if ( i != 0 ) sifSmjerovaString = sifSmjerovaString + ", ";
                    sifSmjerovaString = sifSmjerovaString + sifreSmjerova.get(i);
                }
                try {
                    	dbc .openAndRelease(
			"SELECT DISTINCT oznCentarVU " +
			"FROM upisGodine, upGodSmjer " +
			" WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod " +
			" AND upGodSmjer.sifVU = " + sifVu +
			" AND sifSmjer IN (" + sifSmjerovaString + ")" +
			" AND akGodina = " + akGodina +
			" ORDER BY 1", new WrapperField[]
			{mjestoIzvodjenja}
				);

                // Dodajem u mjestoIzvodjenjaLista izlaz iz upita
                while (dbc.fetchNext()) {
                        // Each code is stored as text and later handed to the table for that
                        // place.
                        String mjestoIzvodjenjaIspis = mjestoIzvodjenja.getValue().toString();
                        mjestoIzvodjenjaLista.add(mjestoIzvodjenjaIspis);
                    }
                } catch (SQLException e1) {
                    MessageDialog.error(DbManager.interpret(e1));
                    return;
                }

                Iterator it = this.mjestoIzvodjenjaLista.iterator();
		String mjestoIzvodjenjaIspis=null;
		init(new FileOutputStream(datoteka),sifVu,sifSmjer,akGodina);

                dodajHeader(akGodina);
                IzvjestajOBrojuStudenataNaslovnica izvjestajNaslovnica = new IzvjestajOBrojuStudenataNaslovnica();
                izvjestajNaslovnica.dodajPodatkeOStudiju(sifVu, sifSmjer, akGodina);
                // A non-empty place list makes the cover end with a page break, so the first table
                // starts on a new page.
                izvjestajNaslovnica.dodajPodatkeOUstanovi(!mjestoIzvodjenjaLista.isEmpty());

		while (it.hasNext ()) {
                        mjestoIzvodjenjaIspis = (String)it.next();
                        // Delivery mode and contract flag come from the cover model, so
                        // dodajPodatkeOStudiju must have run before this loop.
                        IzvjestajOBrojuStudenataUAkGodini izvjestajAkGod = new IzvjestajOBrojuStudenataUAkGodini(izvjestajNaslovnica.studijskiProgram.getNacinIzvedbe(),izvjestajNaslovnica.studijskiProgram.getKoristiPU());
                        izvjestajAkGod.dodajTablicuSBrojemStudenata(sifVu,sifSmjer,akGodina,mjestoIzvodjenjaIspis);
                        izvjestajAkGod.dodajPodatkeOBrojuStudenata();
		}
			
		// The file is opened only after the document is closed; a failure to open it is ignored.
		finish();
		try  {
			OSCall.openFile(datoteka.getAbsoluteFile());
		} catch (IOException e3) {
		}

	}

	/**
	 * Multiplies by points per centimetre, 72 / 2.54.
	 */
	protected static float cmToPoints(float cm)  {
		return (cm * 28.3464567f);
	}

	protected void finish() throws DocumentException {
		document.close();
	}
}
