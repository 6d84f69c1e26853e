/*
 * Builds an RTF report of enrolled students for one institution, study and academic year, writes
 * it to a file and opens that file. napraviIzvjestaj first looks up every direction code of the
 * study and the distinct places of delivery for that year. Then init opens the RTF document with a
 * header naming the institution and study and a footer with the page number, and dodajHeader
 * writes the title. After that, a cover section and one section per place are added, and finish
 * closes the document. The document and fonts are static, so the constructor must run before
 * dodajHeader, and init must run before dodajHeader or finish.
 */
package isvu.app.standalone.gui.report.MZOS.rtf;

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

	// base font family
	protected static int baseFont = Font.TIMES_ROMAN;
	/**
	 * Size in points shared by the regular, bold and underline fonts; the small, hint and heading
	 * fonts use their own fixed sizes.
	 */
	private int baseFontSize = 12;
	/**
	 * These fonts are static but are assigned in the instance constructor, so they stay null until
	 * an instance exists, and each new instance replaces them.
	 */
	protected static Font baseFontRegular;
	protected static Font baseFontHeading;
	protected static Font baseFontBold;
	protected static Font baseFontUnderline;
	protected static Font baseFontSmall;
	protected static Font baseFontHint;
	
	/**
	 * Static, so it always refers to the document that init opened most recently, which is also
	 * the one the static dodajHeader writes to.
	 */
	protected static Document document;
	
	/**
	 * Distinct place-of-delivery codes found for the study and year, in query order;
	 * napraviIzvjestaj fills it before it writes any output.
	 */
	private ArrayList mjestoIzvodjenjaLista;

	public IzvjestajOBrojuStudenata() throws IOException {
		// basic font sizes
		baseFontRegular = new Font(baseFont, baseFontSize, Font.NORMAL);
		baseFontBold = new Font(baseFont, baseFontSize, Font.BOLD);
		baseFontSmall = new Font(baseFont, 10.0f, Font.NORMAL);
		baseFontHint = new Font(baseFont, 8.0f, Font.NORMAL);
		baseFontUnderline = new Font(baseFont, baseFontSize, Font.UNDERLINE);
		baseFontHeading = new Font(baseFont, 14.0f, Font.BOLD);
}

	/**
	 * Binds a new A4 document to out, sets the page header and footer, and opens the document for
	 * writing. It queries the institution and study names through
	 * IzvjestajOBrojuStudenataNaslovnica, so it can throw SQLException.
	 */
	protected void init(OutputStream out, int sifVU, int sifSmjer, int akGodina) throws DocumentException, SQLException, IOException {

		// cmToPoints(2.54f) gives 72 points for the side and bottom margins; the top margin,
		// cmToPoints(1.54f), is about 43.65 points.
		document = new Document(
				PageSize.A4,
				cmToPoints(2.54f),  // lijeva
				cmToPoints(2.54f),  // desna
				cmToPoints(1.54f),  // gore
				cmToPoints(2.54f)); // dolje
		// The RTF writer has to be attached before open, or nothing is written to out.
		RtfWriter2.getInstance(document, out);
		
		//headerfooter
    // mora se ponoviti RtfHeadERFooter* jednom za header i jednom za footer !
    RtfHeaderFooterGroup headerGroup = new RtfHeaderFooterGroup();
    headerGroup.setAlignment(RtfHeaderFooter.ALIGN_LEFT); 

		// A separate Naslovnica instance fetches the institution and study names that the page
		// header shows.
		IzvjestajOBrojuStudenataNaslovnica izvjestaj = new IzvjestajOBrojuStudenataNaslovnica();
		izvjestaj.dodajNazivUstanove(sifVU);
		izvjestaj.dodajNazivStudija(sifVU, sifSmjer, akGodina);
		
    Paragraph phead = new Paragraph();
    Chunk ck1 = new Chunk(izvjestaj.studijskiProgram.getNazivUstanove()+ "\n", baseFontHint);      // naziv ustanove
    Chunk ck2 = new Chunk("Naziv studija: "+ izvjestaj.studijskiProgram.getNazivStudija(), baseFontHint); // naziv studija
    
    phead.setAlignment(Paragraph.ALIGN_LEFT);
    phead.add(ck1);
    phead.add(ck2);
    RtfHeaderFooter header = new RtfHeaderFooter(phead);
    headerGroup.setHeaderFooter(header, 1); // uniformno za sve stranice
   
    // footer
    RtfHeaderFooterGroup footerGroup = new RtfHeaderFooterGroup();
    footerGroup.setAlignment(RtfHeaderFooter.ALIGN_RIGHT);
    
    // The page number is an RTF field, so the program that reads the file fills in each page's
    // number, after the word "Stranica ".
    Paragraph p  = new Paragraph(1.0f, "Stranica ", baseFontHint);
    p.add(new RtfPageNumber());
    p.setAlignment(Paragraph.ALIGN_RIGHT);
    RtfHeaderFooter footer = new RtfHeaderFooter(p);
    footerGroup.setHeaderFooter(footer, 1); // uniformno za sve stranice
    
    
		// Header and footer are set before open so that they apply from the first page.
		document.setHeader(headerGroup);
		document.setFooter(footerGroup);

		document.open(); 
	
	}
	
	
	/**
	 * Writes the centred report title with the year range built as akGodina, a dot, a slash,
	 * akGodina + 1 and a dot. It uses the static document and heading font, so it needs an open
	 * document and a constructed instance.
	 */
	public static void dodajHeader (int akGodina) {
		String naslov = "\nIZVJEŠTAJ O UPISANIM STUDENTIMA \nU AKADEMSKOJ GODINI ";
		int akGodinaPlusJedan = akGodina +1;
		String akGodinaProsirena = akGodina +"./"+akGodinaPlusJedan+".";
		Paragraph p1 = new Paragraph(naslov + akGodinaProsirena +"\n", baseFontHeading);	
		p1.setSpacingBefore(5f);
		p1.setSpacingAfter(5f);
		p1.setAlignment(Paragraph.ALIGN_CENTER);
		// A failure to add the title is only printed, and the report goes on without a title.
		try {
			document.add(p1);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the whole report: it collects the places of delivery, opens the RTF file, adds the
	 * title, cover data and one section per place, closes the document and opens the file.
	 */
	public void napraviIzvjestaj(File datoteka, int sifVu, int sifSmjer, int akGodina) throws SQLException, IOException, DocumentException {
		mjestoIzvodjenjaLista = new ArrayList();		

		DbCursor dbc = new DbCursor();
		CharField mjestoIzvodjenja = new CharField();
		
		//dohvati SVE šifre smjerova na studiju tako da ih se može iskoristiti u where uvjetu upita
		IzvjestajOBrojuStudenataUAkGodini izvjeAkGod = new IzvjestajOBrojuStudenataUAkGodini();
		// Joins the direction codes for the SQL IN list; for codes 3, 7 and 9 the loop builds "3,
		// 7, 9", with a separator only before the second and later codes.
		ArrayList sifreSmjerova = izvjeAkGod.dohvatiSifreSmjerova(sifVu, sifSmjer);
		String sifSmjerovaString = "";
		for (int i = 0; i < sifreSmjerova.size(); i++) {
			if (i != 0) {
				sifSmjerovaString += ", ";
			}
			sifSmjerovaString += sifreSmjerova.get(i);
		}
		try {
			// Selects each distinct place code for the institution, the listed directions and the
			// year, sorted by that code, and binds the column to mjestoIzvodjenja.
			dbc.openAndRelease("SELECT DISTINCT oznCentarVU FROM upisGodine, upGodSmjer "+
											" WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod "+
											" AND upGodSmjer.sifVU = "+sifVu+
											" AND sifSmjer IN ("+sifSmjerovaString+")"+
											" AND akGodina = "+akGodina+
											" ORDER BY 1", 
											new WrapperField[]{mjestoIzvodjenja});
			// Each row's value is turned into a string and kept, so a later loop can make one
			// section per place.
			while (dbc.fetchNext()) {
				String mjestoIzvodjenjaIspis = mjestoIzvodjenja.getValue().toString();
				mjestoIzvodjenjaLista.add(mjestoIzvodjenjaIspis);
			}
		} catch (SQLException e) {
			MessageDialog.error(DbManager.interpret(e));
			return;
		}
		// The iterator is taken before writing begins; the list is not changed afterwards, so the
		// later loop can use it safely.
		Iterator it = mjestoIzvodjenjaLista.iterator();
		String mjestoIzvodjenjaIspis = null;

		// A FileOutputStream creates the target file or truncates an existing one before the
		// document is opened on it.
		init(new FileOutputStream(datoteka), sifVu, sifSmjer, akGodina);
		
		dodajHeader(akGodina);

		IzvjestajOBrojuStudenataNaslovnica izvjestajNaslovnica = new IzvjestajOBrojuStudenataNaslovnica();
		izvjestajNaslovnica.dodajPodatkeOStudiju(sifVu, sifSmjer, akGodina);
		// Tells the cover section whether at least one place of delivery was found.
		izvjestajNaslovnica.dodajPodatkeOUstanovi(!mjestoIzvodjenjaLista.isEmpty());
	
		while(it.hasNext()) {
			mjestoIzvodjenjaIspis = (String)it.next();

			// Each place gets a fresh instance, so the table and counts for one place come from a
			// separate object.
			IzvjestajOBrojuStudenataUAkGodini izvjestajAkGod = new IzvjestajOBrojuStudenataUAkGodini();
			
			izvjestajAkGod.dodajTablicuSBrojemStudenata(sifVu, sifSmjer, akGodina, mjestoIzvodjenjaIspis);
			izvjestajAkGod.dodajPodatkeOBrojuStudenata();

		}
		
		// The document must be closed before the file is opened, so that the complete RTF is
		// written out.
		finish();
		
		// Quotes around the path keep a path with spaces together as a single argument of the OS
		// call.
		OSCall.startBrowser("\""+datoteka.getPath()+"\"" );
	}
	
	/**
	 * 28.346457 is 72 / 2.54, the number of points in a centimetre; for example 2.54 cm becomes 72
	 * points.
	 */
	protected static float cmToPoints(float cm) {
		return 28.346457f*cm;
	}
	
	protected void finish() throws DocumentException {
		document.close();
	}
}
