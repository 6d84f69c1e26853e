/*
 * Builds an RTF letter and a second-page form from database wrapper fields, all from inside the
 * constructor. The constructor stores the fields and asks the user for a target directory. It then
 * attaches an RtfWriter2 to an A4 Document, calls generateReport to fill and close it, and finally
 * tries to open the written file through OSCall. generateReport writes, in order, a cover letter
 * on delivering ISVU passwords to the head of the recipient unit, a forced page break, and a
 * confidentiality statement form addressed to the same unit. The chosen directory is stored as a
 * frame-specific user property, so the next chooser starts there.
 */
package isvu.app.standalone.gui.report.katalog;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.RtfWriter2;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.rtf.RtfFooter;
import isvu.app.standalone.gui.report.rtf.RtfHeader;
import isvu.app.standalone.gui.report.rtf.RtfReport;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

/**
 * The constructor is the only public member, so creating an instance either produces the file or
 * abandons it when the user cancels the chooser or writing fails.
 */
public class IsvuOmotnicaVURtfReport extends RtfReport 
{
	/**
	 * The constructor keeps the references as given; their values are read only while
	 * generateReport runs inside the constructor.
	 */
	protected WrapperField sifMatUstanova;
	protected WrapperField nazMatOrgJedGen;
	protected WrapperField nazGenOrgJed;
	protected WrapperField nazMatOrgJed;
	protected WrapperField ulicaBr;
	protected WrapperField klasa;
	protected WrapperField postOzn;
	protected WrapperField nazMjesto;
	protected WrapperField urBroj;
	protected WrapperField dekan; 	
	protected WrapperField dekanPrezime;
	protected WrapperField datum;
	protected WrapperField titula;
	protected WrapperField titulaGen;
	protected WrapperField titulaVok;
	protected WrapperField spol;
	protected WrapperField vrOrgJedGen;
	protected WrapperField urBrojSrce;
	protected WrapperField klasaSrce;
	protected WrapperField datumSrce;
	protected WrapperField djelatnici;
	/**
	 * Selects only the wording of the attachment line: values greater than 1 give the plural
	 * sentence, while 1, 0 or a negative count give the singular one.
	 */
	protected int brDjelatnika;
	protected CharField nazivGenitiv;
	/**
	 * Created in the constructor before the file is chosen. A writer is attached only after a
	 * directory is picked, and generateReport is what opens and closes it.
	 */
	private Document rtfDokument; 
	private static Logger logger = Logger.getLogger(IsvuOmotnicaVURtfReport.class);
	//podesavajka za nacin ispisa
	private float indentPrimatelj = (float)8, 
				  indentPotpis0 = (float)7.5, indentPotpis1 = (float)9.2,  indentPotpis2 = (float)9.5;
	/**
	 * The indents above pass through cmToPoints before setIndentationLeft. indentPrimatelj places
	 * both recipient blocks, and indentPotpis0 to indentPotpis2 stagger the three signature lines
	 * of the letter. leading1, by contrast, goes to setLeading on the two statement paragraphs
	 * without any conversion.
	 */
	private float leading1 = (float)3.0;
	/**
	 * Used for messages and error dialogs, and for building the property key of the remembered
	 * directory; odaberiDatoteku calls frame.getPropertyName before anything else, so it must be
	 * non-null.
	 */
	private FormFrame frame;
	/** constructor generira i ujedno poziva otvaranje izlaznog rtf dokumenta */
	public IsvuOmotnicaVURtfReport(FormFrame frame, String fileName, WrapperField sifMatUstanova,	WrapperField nazMatOrgJedGen, 
								   WrapperField nazGenOrgJed, WrapperField nazMatOrgJed, WrapperField ulicaBr, WrapperField nazMjesto, WrapperField postOzn,
								   WrapperField dekan, WrapperField dekanPrezime,
								   WrapperField urBroj, WrapperField klasa, WrapperField datum, WrapperField titula,WrapperField titulaGen,WrapperField titulaVok, 
								   WrapperField spol, WrapperField vrOrgJedGen, WrapperField urBrojSrce, 
								   WrapperField klasaSrce, WrapperField datumSrce, WrapperField djelatnici, int brDjelatnika){
		
		//incijalizacija
		this.sifMatUstanova  = sifMatUstanova;
		this.nazMatOrgJedGen =	nazMatOrgJedGen;
		this.nazGenOrgJed	 =	nazGenOrgJed;
		this.nazMatOrgJed	 =	nazMatOrgJed; 
		this.ulicaBr		 =	ulicaBr;
		this.postOzn		 =	postOzn;
		this.nazMjesto		 =	nazMjesto;
		this.dekan	         = dekan;
		this.datumSrce		 = datumSrce;
		this.urBrojSrce		 = urBrojSrce;
		this.klasaSrce		 = klasaSrce;
		this.dekanPrezime	 = dekanPrezime;
		this.urBroj			 = urBroj;
		this.klasa			 =	klasa;
		this.datum			 = datum;
		this.titula			 =	titula;
		this.titulaGen		 = titulaGen;
		this.titulaVok       = titulaVok;
		this.spol			 = spol;
		this.vrOrgJedGen	 = vrOrgJedGen;
		this.djelatnici      = djelatnici; 
		this.brDjelatnika    = brDjelatnika;
		this.frame = frame;
		
		// iText's Document constructor takes left, right, top and bottom margins, here 3.3, 2.2,
		// 2.5 and 2.15 passed through cmToPoints.
		rtfDokument = new Document(PageSize.A4,cmToPoints((float)3.3), cmToPoints((float)2.2), cmToPoints((float)2.5), cmToPoints((float)2.15) ); 
		// A null result means the directory chooser was cancelled; returning then leaves the
		// document unopened and no file is created.
		File datoteka = odaberiDatoteku(fileName);
		//korisnik je odustao od odabira direktorija
		if(datoteka == null) return;
		try 
		{  
			// RtfWriter2 registers itself as a listener on the document, so every element added
			// later in generateReport is written to this stream.
			RtfWriter2.getInstance(  rtfDokument, new FileOutputStream( datoteka ) );
			}catch(FileNotFoundException ex){
				// Only fileName, not the full path, is shown to the user; no report is generated
				// after this.
				frame.setMessage(frame, "Nisam uspio prona\u0107i datoteku: "+fileName);
				return;
			}//try
		//generiranje izlaza
		try {
			// A DocumentException is shown in an error dialog and the OS open step is skipped; the
			// FileOutputStream has already created the file, so a partial file can remain.
			generateReport();
		} catch (DocumentException e) {
			MessageDialog.error(frame, e.getMessage()); 
			return;
		}
		
		if(logger.isDebugEnabled()) logger.debug("Eto dokumenta : "+rtfDokument.toString());
		//otvaranje generiranog dokumenta, greska se zanemaruje
		try		{ OSCall.openFile(datoteka.getAbsoluteFile() );
		}catch( IOException e) { }
} 
	
	/** generira sadrzaj rtf dokumenta */
	private void generateReport() throws DocumentException 
	{	 
		//osnovni podaci o stranici
		new RtfHeader().dodajSrceHeader(rtfDokument);
		// Header and footer are attached before open() so that iText applies them from the first
		// page on.
		new RtfFooter().dodajSrceFooter(rtfDokument);
		rtfDokument.open();
		//klasa, urbroj i datum
		rtfDokument.add(new Phrase("KLASA: " + klasaSrce.getFormatted(), arialPlain_10));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("URBROJ: " + urBrojSrce.getFormatted(), arialPlain_10));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("Zagreb, " + datumSrce.getFormatted(), arialPlain_10));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(Chunk.NEWLINE);
		//primatelj dopisa
		Paragraph primatelj = new Paragraph(); 
		// Each unit-name line is added only when its field is not null, so this block has three to
		// five lines; the name with title, the street, and the postcode with place are always
		// printed.
		primatelj.setIndentationLeft(cmToPoints(indentPrimatelj));
		if(!nazGenOrgJed.isNull()){
			primatelj.add(new Phrase(nazGenOrgJed.getFormatted(), arialBold_11));
			primatelj.add(Chunk.NEWLINE);
		}
		if(!nazMatOrgJed.isNull()){ 
			primatelj.add(new Phrase(nazMatOrgJed.getFormatted(), arialBold_11));
			primatelj.add(Chunk.NEWLINE);
		}
			
		// Phrase(0, ...) gives the phrase zero leading; the title is joined after a comma, so
		// dekan X and titula Y print as "X, Y".
		primatelj.add(new Phrase(0, dekan.getFormatted()+", "+titula.getFormatted(), arialPlain_11));
		primatelj.add(new Phrase(0, Chunk.NEWLINE));
		primatelj.add(new Phrase(0, ulicaBr.getFormatted(), arialPlain_11));
		primatelj.add(new Phrase(0, Chunk.NEWLINE));
		primatelj.add(new Phrase(0, postOzn.getFormatted()+" "+nazMjesto.getFormatted(), arialPlain_11));
		rtfDokument.add(primatelj);
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		// Subject line, in bold, followed by two blank lines before the salutation.
		rtfDokument.add(new Phrase(0, "Predmet:   Dostava lozinki korisnicima ISVU",arialBold_11));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		//pozdrav..
		if(spol.getString().equals("\u017d")){
			rtfDokument.add(new Phrase(0, "Po\u0161tovana profesorice " +dekanPrezime.getString()+",", arialPlain_11));
		}else {
			rtfDokument.add(new Phrase(0, "Po\u0161tovani profesore " +dekanPrezime.getString()+",", arialPlain_11));
		}
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		//text  
		Paragraph par1 = new Paragraph (new Phrase(0, "Temeljem Va\u0161eg dopisa od " +datum.getString()+" godine, klase: "+klasa.getFormatted()+", ur. broj: "+urBroj.getFormatted()+" o imenovanju zaposlenika Va\u0161eg "+vrOrgJedGen.getString()+" korisnicima Informacijskog sustava visokih u\u010dili\u0161ta, dostavljamo Vam njihove lozinke u zatvorenim omotnicama.",arialPlain_11));
		// Only par1 is justified; the lines added straight to the document afterwards use the
		// default alignment.
		par1.setAlignment(Paragraph.ALIGN_JUSTIFIED);
		par1.add(new Phrase(0, Chunk.NEWLINE));
		par1.add(new Phrase(0, Chunk.NEWLINE));
		par1.add(new Phrase(0, "Molimo Vas da prilo\u017eene zatvorene omotnice osobno uru\u010dite imenovanim zaposlenicima, te da oni svojim potpisom potvrde njihov primitak. Navedeni dokument treba \u010duvati zajedno s Izjavama o \u010duvanju tajnosti podataka koje su potpisali imenovani zaposlenici u svrhu za\u0161tite "+nazMatOrgJedGen.getFormatted()+" od neovla\u0161tenog raspolaganja tajnim podacima.",arialPlain_11));
		par1.add(new Phrase(0, Chunk.NEWLINE));
		par1.add(new Phrase(0, Chunk.NEWLINE));
		par1.add(new Phrase(0, "Ukoliko nekom od imenovanih zaposlenika prestane radni odnos na Va\u0161em fakultetu ili do\u0111e do bilo kakve promjene koja bi utjecala na definirane dozvole pristupa podacima, molimo da nas o tome promptno izvijestite.",arialPlain_11));
		par1.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(par1);
		rtfDokument.add(new Phrase(0, "U privitku Vam dostavljamo rezervni obrazac Izjave o \u010duvanju tajnosti podataka.",arialPlain_11));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, "Unaprijed Vam zahvaljujemo na suradnji.",arialPlain_11));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, "S po\u0161tovanjem,",arialPlain_11));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		
		// The signature uses three separate paragraphs so each line can have its own indent (7.5,
		// 9.2, then 9.5); voditelj0 begins with a NEWLINE to separate it from the closing.
		Paragraph voditelj0 = new Paragraph();
		voditelj0.add(new Phrase(0, Chunk.NEWLINE));
		voditelj0.setIndentationLeft(cmToPoints(indentPotpis0));
		voditelj0.add(new Phrase(0, "Predstojnik Sektora za informacijske sustave i",arialPlain_11));
		rtfDokument.add(voditelj0);
		
		Paragraph voditelj1 = new Paragraph();
		voditelj1.setIndentationLeft(cmToPoints(indentPotpis1));
		voditelj1.add(new Phrase(0, "voditelj Centra potpore ISVU",arialPlain_11));
		voditelj1.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(voditelj1);
	   
		Paragraph voditelj2 = new Paragraph();
		voditelj2.setIndentationLeft(cmToPoints(indentPotpis2));
		// Fixed signatory text; it is not taken from any field.
		voditelj2.add(new Phrase(0, "Marko Primjerak, dipl.in\u017e.",arialPlain_11));
		 voditelj2.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(voditelj2);
		
		//tablica footer-a, ne dodaje se u dokument
		Table footerTable = new Table(1);
		footerTable.setWidth(1);
		 
		
		//Privitci..
		rtfDokument.add(new Phrase(0, "Prilozi:",arialPlain_11));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, "Obrazac Izjave o \u010duvanju tajnosti podataka", arialPlain_11));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		rtfDokument.add(new Phrase(0, "Obrazac Izjave o primitku lozinke za rad s ISVU", arialPlain_11));
		rtfDokument.add(new Phrase(0, Chunk.NEWLINE));
		// For example, brDjelatnika 3 prints the plural sentence, and 1 the singular; either way
		// djelatnici is appended through getFormatted.
		if(brDjelatnika>1){
			rtfDokument.add(new Phrase(0, "Lozinke za rad s ISVU za djelatnike : "+djelatnici.getFormatted(), arialPlain_11));
		}else {
			rtfDokument.add(new Phrase(0, "Lozinka za rad s ISVU za djelatnika : "+djelatnici.getFormatted(), arialPlain_11));
		}
	    Chunk c = new Chunk("");
	    // An empty chunk flagged with setNewPage forces a page break, so the statement form always
	    // starts on a new page.
	    c.setNewPage();
	    
	    rtfDokument.add(c);
	    
		// Underlines with bold captions give the employee blanks to fill in by hand: name, OIB,
		// street with house number, and postcode with place.
		rtfDokument.add(new Phrase("____________________", arialBold_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("( Ime i prezime )", arialBold_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("____________________", arialBold_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("( OIB )", arialBold_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("____________________", arialBold_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("( Ulica i ku\u0107ni broj )", arialBold_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("____________________", arialBold_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(new Phrase("( Po\u0161tanski broj i mjesto )", arialBold_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(Chunk.NEWLINE);
		// Repeats the unit names from page one, but in bold; street and place are added only when
		// both ulicaBr and nazMjesto are non-null, while postOzn itself is not checked.
		Paragraph primatelj1 = new Paragraph(); 
		primatelj1.setIndentationLeft(cmToPoints(indentPrimatelj));
		if(!nazGenOrgJed.isNull()){
			primatelj1.add(new Phrase(nazGenOrgJed.getFormatted(), arialBold_11));
			primatelj1.add(Chunk.NEWLINE);
		}
		if(!nazMatOrgJed.isNull()){ 
			primatelj1.add(new Phrase(nazMatOrgJed.getFormatted(), arialBold_11));
			primatelj1.add(Chunk.NEWLINE);
		}
			
		if(!ulicaBr.isNull() && !	nazMjesto.isNull()){
			primatelj1.add(new Phrase(ulicaBr.getFormatted(), arialBold_11));
			primatelj1.add(Chunk.NEWLINE);
			primatelj1.add(new Phrase(postOzn.getFormatted()+" "+nazMjesto.getFormatted(), arialBold_11));
			
		}
		rtfDokument.add(primatelj1);
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(Chunk.NEWLINE);
		Paragraph para3 = new Paragraph();
		para3.setAlignment(Paragraph.ALIGN_JUSTIFIED);
		// leading1 is applied to para3 and para2 only; the surrounding lines keep their default
		// leading.
		para3.setLeading(leading1);
		para3.add(new Phrase("      U svojstvu zaposlenika "+ nazMatOrgJedGen.getFormatted()+" ovla\u0161tenog za unos podataka za potrebe projekta \u201cInformacijski sustav visokih u\u010dili\u0161ta\u201d dajem sljede\u0107u",arialPlain_11));
		rtfDokument.add(para3);
		rtfDokument.add(Chunk.NEWLINE); 
		rtfDokument.add(Chunk.NEWLINE);
		
		// The statement title is bold, centred and one size larger than the body text.
		Paragraph naslov = new Paragraph (new Phrase("IZJAVU O \u010cUVANJU TAJNOSTI PODATAKA",arialBold_12));
		naslov.setAlignment(Paragraph.ALIGN_CENTER);
		rtfDokument.add(naslov);
		rtfDokument.add(Chunk.NEWLINE); 
		
		Paragraph para2 = new Paragraph();
		para2.setAlignment(Paragraph.ALIGN_JUSTIFIED);
		para2.setLeading(leading1);
		// The statement reuses urBroj and datum from the request letter, so the form refers to the
		// same decision as page one.
		para2.add(new Phrase("Poznato mi je da su podaci koje sam Odlukom broj "+urBroj.getFormatted()+" od "+datum.getFormatted()+" ovla\u0161tena/ovla\u0161ten unositi i a\u017eurirati u bazu podataka za potrebe \u201cInformacijski sustav visokih u\u010dili\u0161ta\u201d tajni.",arialPlain_11));
		para2.add(Chunk.NEWLINE);
		para2.add(Chunk.NEWLINE);
		para2.add(new Phrase("Ovom izjavom izri\u010dito izjavljujem da tajne podatke koji su mi bili dostupni, kao i one koji \u0107e mi tijekom rada na projektu biti dostupni, ne\u0107u iznositi, niti na bilo koji drugi na\u010din u\u010diniti dostupnim tre\u0107im osobama, osim osobama koje ovlasti "+nazMatOrgJed.getFormatted()+", kao i da \u0107u poduzeti sve mjere osiguranja za za\u0161titu tajnosti podataka.",arialPlain_11));
		para2.add(Chunk.NEWLINE);
		para2.add(Chunk.NEWLINE);
		para2.add(new Phrase("Obvezujem se da \u0107u u radu na projektu postupati s pove\u0107anom pa\u017enjom, prema pravilima struke i obi\u010dajima (pa\u017enja dobrog stru\u010dnjaka).",arialPlain_11));
		para2.add(Chunk.NEWLINE); 
		para2.add(Chunk.NEWLINE);	
		para2.add(new Phrase("Ukoliko na bilo koji na\u010din do\u0111e do otkrivanja gore navedenih podataka mojom krivnjom (namjerno ili nepa\u017enjom), obvezujem se da \u0107u nadoknaditi nastalu \u0161tetu.",arialPlain_11));	
		para2.add(Chunk.NEWLINE);
		para2.add(Chunk.NEWLINE);
		para2.add(new Phrase("Ovu izjavu dajem pod punom moralnom, radnopravnom,  materijalnom i kaznenom odgovorno\u0161\u0107u.",arialPlain_11));
		para2.add(Chunk.NEWLINE);
		para2.add(Chunk.NEWLINE);
		para2.add(new Phrase("Ovu Izjavu sam u potpunosti pro\u010ditao/pro\u010ditala, ona predstavlja moju pravu volju i neopoziva je, te ju u znak suglasnosti potpisujem.",arialPlain_11));
		para2.add(Chunk.NEWLINE);
		para2.add(Chunk.NEWLINE);
		para2.add(new Phrase("Ova Izjava se daje isklju\u010divo u svrhu za\u0161tite " +nazMatOrgJedGen.getFormatted()+" od neovla\u0161tenog raspolaganja tajnim podacima te se u druge svrhe ne mo\u017ee koristiti.", arialPlain_11));
		rtfDokument.add(para2);
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(Chunk.NEWLINE);
		// The place is followed by a blank for day and month and then the current year from
		// DateField.getToday(), so the year reflects when the report is generated, not datum.
		rtfDokument.add(new Phrase("      "+nazMjesto.getString()+",  __________________ "+ DateField.getYear(DateField.getToday())+".", arialPlain_11));
		rtfDokument.add(Chunk.NEWLINE);
		rtfDokument.add(Chunk.NEWLINE);
		
		Paragraph potpis = new Paragraph(new Phrase("Potpis:", arialPlain_11));
		potpis.setAlignment(Paragraph.ALIGN_LEFT);
		// Reuses indentPotpis1, the same indent as the letter's second signature line.
		potpis.setIndentationLeft(cmToPoints(indentPotpis1));
		potpis.add(Chunk.NEWLINE); 
		potpis.add(Chunk.NEWLINE);
		potpis.add(new Phrase("Ime i prezime", arialPlain_11));
		rtfDokument.add(potpis);
		// The last element before close is a period in 0.01-point red bold Courier.
		Phrase bugFix = new Phrase(".", new Font(Font.COURIER, 0.01f, Font.BOLD, new Color(255,0,0)));
		rtfDokument.add(bugFix);
		// close() finishes the RTF output through RtfWriter2; nothing may be added after it.
		rtfDokument.close();
	}
	
	/** vraca file objekt datoteke u koju zelimo zapisati rtf */
	private File odaberiDatoteku(String fileName)
	{
		// The last chosen directory is read from a per-frame user property and offered as the
		// chooser's start. An empty result means cancel and leaves the stored property unchanged;
		// otherwise the new path is saved before the File is built.
		String path = choosePath(UserPropertyManager.getUserProperty(frame.getPropertyName("lastSaveRtfReportPath")) );
		if(path.equals("")) return null;
		else 	UserPropertyManager.setUserProperty(frame.getPropertyName("lastSaveRtfReportPath"), path);
		// For example, directory /home/u and fileName r.rtf with separator '/' build
		// "/home/u/r.rtf/"; java.io.File normalizes away the trailing separator, giving
		// /home/u/r.rtf.
		return new File(path+System.getProperty("file.separator")+fileName+System.getProperty("file.separator"));
	}
	
	/** pita za direktorij u koji se sprema rtf */
	private String choosePath(String initPath)  
	{ 
				// DirFileChooser starts at initPath, and showDialog with a null parent has no
				// owner window and uses "Prihvati" as the approve button text. Any outcome other
				// than APPROVE_OPTION, including closing the dialog, returns an empty string,
				// which odaberiDatoteku treats as cancel.
				JFileChooser fc = new DirFileChooser(new File(initPath));  
				if (fc.showDialog(null , "Prihvati") == JFileChooser.APPROVE_OPTION)	return fc.getSelectedFile().getAbsolutePath();
				else return new String("");
	}  
}
