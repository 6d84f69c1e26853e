/*
 * Builds a two-page letter for one recipient unit from a single row of values. outputToReport
 * stores all values in fields and calls procesRow; the body is then printed in onEveryRow. The
 * first page is a cover letter: logo, sender block, reference numbers, recipient address, a
 * gendered salutation, body paragraphs and an attachment list. After a page break comes a
 * confidentiality declaration form with blank personal fields, the recipient unit and the
 * declaration text. The footer is defined once in the constructor and then printed on the pages.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;

import javax.imageio.ImageIO;

@SuppressWarnings("serial")
public class IsvuOmotnicaVUReport extends IsvuFreeReport {
	/**
	 * Only some of these fonts are used; all of them name the same family.
	 */
	private Font helveticaBold_12 = new Font("Sanserif",Font.BOLD,12);
	private Font helveticaPlain_12 = new Font("Sanserif",Font.PLAIN,12);
	private Font helveticaBold_16 = new Font("Sanserif",Font.BOLD,16);
	private Font helveticaPlain_11 = new Font("Sanserif",Font.PLAIN,11);
	
	private Font helveticaBold_11 = new Font("Sanserif",Font.BOLD,11);
	private Font helveticaPlain_10 = new Font("Sanserif",Font.PLAIN,10);
	private Font helveticaBold_10 = new Font("Sanserif",Font.BOLD,10);
	private Font helveticaPlain_9 = new Font("Sanserif",Font.PLAIN,9);
	private Font helveticaBold_9 = new Font("Sanserif",Font.BOLD,9);
	
	protected WrapperField sifMatUstanova;
	protected WrapperField nazMatOrgJedGen;
	protected WrapperField nazGenOrgJed;
	protected WrapperField nazMatOrgJed;
	protected WrapperField ulicaBr;
	protected WrapperField postOzn;
	protected WrapperField nazMjesto;
	protected WrapperField urBroj;
	protected WrapperField klasa;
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
	 * Chooses between the singular and plural wording in the attachment line; only a value above 1
	 * gives the plural.
	 */
	protected int brDjelatnika;
	protected CharField nazivGenitiv;
	
	private FormFrame frameComponent;
	
	/**
	 * The indent of body text in inches; paragraphEndWidth subtracts the part above 0.5, giving
	 * 6.2 - 0.15 = 6.05 inches of wrap width.
	 */
	private float documentIndent = (float) 0.65; //osnovna linija paragrafa
	private float paragraphEndWidth = 6.2F - (documentIndent - 0.5F);
	
	/**
	 * The frame is kept only as the parent for the error dialog shown when the logo cannot be
	 * read.
	 */
	public IsvuOmotnicaVUReport(FormFrame fc){
		super("");
		
		frameComponent=fc;
		
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		setMargin(new Margin(0.7,0.7,0.7,0.7));
		
		// The footer is set up first because it changes alignment and colour; the two calls after
		// it restore left-side body settings and black text.
		definirajFooter();
		
		setCurrentAlignment(1);
		setCurrentForeground(Color.BLACK);
	}//Konstruktor
	
	/**
	 * Every value is only stored here; nothing is printed until procesRow calls onEveryRow, so
	 * each call produces a full two-page letter.
	 */
	public void outputToReport (WrapperField sifMatUstanova, WrapperField nazMatOrgJedGen, WrapperField nazGenOrgJed,
			WrapperField nazMatOrgJed, WrapperField ulicaBr, WrapperField nazMjesto, WrapperField postOzn,
			WrapperField dekan, WrapperField dekanPrezime, WrapperField urBroj, WrapperField klasa, WrapperField datum,
			WrapperField titula, WrapperField titulaGen, WrapperField titulaVok, WrapperField spol,
			WrapperField vrOrgJedGen, WrapperField urBrojSrce, WrapperField klasaSrce, WrapperField datumSrce,
			WrapperField djelatnici, int brDjelatnika) throws SQLException{
		
		this.sifMatUstanova=sifMatUstanova;
		this.nazMatOrgJedGen=nazMatOrgJedGen;
		this.nazGenOrgJed=nazGenOrgJed;
		this.nazMatOrgJed=nazMatOrgJed;
		this.ulicaBr=ulicaBr;
		this.postOzn=postOzn;
		this.nazMjesto=nazMjesto;
		this.dekan=dekan;
		this.datumSrce=datumSrce;
		this.urBrojSrce=urBrojSrce;
		this.klasaSrce=klasaSrce;
		this.dekanPrezime=dekanPrezime;
		this.urBroj=urBroj;
		this.klasa=klasa;
		this.datum=datum;
		this.titula=titula;
		this.titulaGen=titulaGen;
		this.titulaVok=titulaVok;
		this.spol=spol;
		this.vrOrgJedGen=vrOrgJedGen;
		this.djelatnici=djelatnici;
		this.brDjelatnika=brDjelatnika;
		
		super.procesRow();
	}//outputToReport
	
	public void onEveryRow() throws SQLException {
		CharField nazivGenitiv = new CharField();
		
    	// The logo and sender block start left of the normal margin; body text is moved to
    	// documentIndent before the reference lines.
    	setCurrentIndent(-0.25);
    	
    	setFont(helveticaPlain_10);
    	
    	//dodavanje slike u report
		Image img;
		// The logo is loaded from the classpath on every row; if reading fails an error dialog is
		// shown and the method returns before printing anything, so no letter is produced for that
		// row.
		URL url = ClassLoader.getSystemResource("hr/fer/zpm/app/standalone/gui/resource/srcelogo_old.jpg");
		try{
        	img=ImageIO.read(url);
        }catch (IOException  eIO)
		 {
            MessageDialog.error(frameComponent, eIO.toString());
            return;
        }
		
		setCurrentWrapping(1);
		println();
		addImage(img,1.8,0.524);
		setCurrentIndent(documentIndent);
		println();
		println("Primjerna Akademija");
		println("Primjerni Ured");
		println();
        println("KLASA: " + klasaSrce.getString());
        println("URBROJ: " + urBrojSrce.getString());
        println("Datum: " + datumSrce.getString());
        
        // The recipient block is printed at a 4-inch indent and wrapped to 2.7 inches so it stays
        // in the right-hand part of the page.
        setCurrentIndent(4);
        setFont(helveticaBold_11);
        println();
        // Unit names that are null are skipped, so the block shrinks rather than printing empty
        // lines.
        if(!nazGenOrgJed.isNull())
        	this.printWrapped(nazGenOrgJed.getFormatted().trim().toString(),0,2.7);
        if(!nazMatOrgJed.isNull())
        	this.printWrapped(nazMatOrgJed.getFormatted(),0,2.7);
        setFont(helveticaPlain_11);
        this.printWrapped(dekan.getFormatted()+", "+titula.getFormatted(),0,2.7);
        println(ulicaBr.getFormatted());
        println(postOzn.getFormatted()+" "+nazMjesto.getFormatted());
        
        setCurrentIndent(documentIndent);
        println();
        println("Predmet: Dostava lozinki korisnicima ISVU");
        println();
        println();
        
        setCurrentIndent(documentIndent);
        // Only the exact value "Ž" selects the female salutation; any other value, including an
        // empty one, gets the male form.
        if(spol.getString().equals("Ž"))
        	println("Poštovana profesorice "+dekanPrezime.getString()+",");
        else
        	println("Poštovani profesore "+dekanPrezime.getString()+",");
		println();
		
		setFont(helveticaPlain_11);
		
		setCurrentIndent(documentIndent);
		println();
		
        // The paragraphs concatenate the stored fields directly; some use getString and others
        // getFormatted, so dates and numbers can appear in different forms.
        this.printWrapped("Temeljem Vašeg dopisa od "+datum.getString()+" godine, klase: "+klasa.getFormatted()+", " +
        		"ur. broj: "+urBroj.getFormatted()+" o imenovanju zaposlenika Vašeg "+vrOrgJedGen.getString()+" korisnicima " +
        		"Informacijskog sustava visokih učilišta, dostavljamo Vam njihove lozinke u zatvorenim omotnicama.", 0, paragraphEndWidth);
        
        println();
        this.printWrapped("Molimo Vas da priložene zatvorene omotnice osobno uručite imenovanim zaposlenicima, te da oni svojim potpisom " +
        		"potvrde njihov primitak. Navedeni dokument treba čuvati zajedno s Izjavama o čuvanju tajnosti podataka koje su " +
        		"potpisali imenovani zaposlenici u svrhu zaštite "+nazMatOrgJedGen.getFormatted()+" od neovlaštenog raspolaganja " +
        		"tajnim podacima.", 0, paragraphEndWidth);
		
		println();
		this.printWrapped("Ukoliko nekom od imenovanih zaposlenika prestane radni odnos na Vašem fakultetu ili dođe do bilo kakve promjene " +
				"koja bi utjecala na definirane dozvole pristupa podacima, molimo da nas o tome promptno izvijestite.", 0, paragraphEndWidth);
		
		println();
		println("U privitku Vam dostavljamo rezervni obrazac Izjave o čuvanju tajnosti podataka.");
		
		println();
		setCurrentIndent(documentIndent);
		println();
		println("Unaprijed Vam zahvaljujemo na suradnji.");
		println();
		println("S poštovanjem,");
		
		setCurrentIndent(4);
		println();
		println("Voditelj Centra potpore");
		println();
		println("Marko Primjer, dipl.inž.");

		setCurrentIndent(documentIndent);
		setCurrentIndent(documentIndent);
		println();
		println("Prilozi:");
		println("Obrazac Izjave o čuvanju tajnosti podataka");
		println("Obrazac Izjave o primitku lozinke za rad s ISVU");
		// With brDjelatnika of 2 or more the plural wording is used; with 0 or 1 the singular
		// wording is used, while the list in djelatnici is printed either way.
		if(brDjelatnika>1)
			this.printWrapped("Lozinke za rad s ISVU za djelatnike : "+djelatnici.getFormatted(), 0, paragraphEndWidth);
		else
			this.printWrapped("Lozinka za rad s ISVU za djelatnika : "+djelatnici.getFormatted(), 0, paragraphEndWidth);
		
		// The declaration form starts on a new page and repeats the recipient unit block.
		addPageBreak();
		setFont(helveticaBold_11);
		println("____________________");
		println("( Ime i prezime )");
		
		println("____________________");
		println("( OIB )");
		
		println("____________________");
		println("( Ulica i kućni broj )");
		
		println("____________________");
		println("( Poštanski broj i mjesto )");
		
		setCurrentIndent(4);
        println();
        if(!nazGenOrgJed.isNull())
        	this.printWrapped(nazGenOrgJed.getFormatted().trim().toString(),0,2.7);
        if(!nazMatOrgJed.isNull())
        	this.printWrapped(nazMatOrgJed.getFormatted(),0,2.7);
        // The address line is printed only when both street and place are present, unlike the
        // first page, which prints them without checks.
        if(!ulicaBr.isNull() && !nazMjesto.isNull())
        	println(ulicaBr.getFormatted()+", "+nazMjesto.getFormatted());
		
        println();
        setCurrentIndent(documentIndent);
        setFont(helveticaPlain_11);
        println();
        this.printWrapped("      U svojstvu zaposlenika "+nazMatOrgJedGen.getFormatted()+" ovlaštenog za unos podataka za potrebe projekta “Informacijski sustav " +
        		"visokih učilišta” dajem sljedeću",0,paragraphEndWidth);
        
        setCurrentIndent(1.5);
        setFont(helveticaBold_11);
        println();
        println();
        // The title width is the current maximum line width minus the 1.5-inch indent set just
        // above, so the heading stays within the printable line.
        printpos(0.0,"IZJAVU O ČUVANJU TAJNOSTI PODATAKA",this.getMaxCurrentLineWidthInches()-1.5,2);
        println();
        
        setCurrentIndent(documentIndent);
        setFont(helveticaPlain_11);
        println();
        this.printWrapped("Poznato mi je da su podaci koje sam Odlukom broj "+urBroj.getFormatted()+" od "+datum.getFormatted()+" ovlaštena/ovlašten " +
        		"unositi i ažurirati u bazu podataka za potrebe “Informacijski sustav visokih učilišta” tajni.",0,paragraphEndWidth);
        
        println();
        this.printWrapped("Ovom izjavom izričito izjavljujem da tajne podatke koji su mi bili dostupni, kao i one koji će mi tijekom rada na projektu biti " +
        		"dostupni, neću iznositi, niti na bilo koji drugi način učiniti dostupnim trećim osobama, osim osobama koje ovlasti "+nazMatOrgJed.getFormatted()+", " +
        				"kao i da ću poduzeti sve mjere osiguranja za zaštitu tajnosti podataka.",0,paragraphEndWidth);
        
        println();
        this.printWrapped("Obvezujem se da ću u radu na projektu postupati s povećanom pažnjom, prema pravilima struke i običajima (pažnja dobrog " +
        		"stručnjaka).",0,paragraphEndWidth);
        
        println();
        this.printWrapped("Ukoliko na bilo koji način dođe do otkrivanja gore navedenih podataka mojom krivnjom (namjerno ili nepažnjom), obvezujem se " +
        		"da ću nadoknaditi nastalu štetu.",0,paragraphEndWidth);
        
        println();
        this.printWrapped("Ovu izjavu dajem pod punom moralnom, radnopravnom,  materijalnom i kaznenom odgovornošću.",0,paragraphEndWidth);
        
        println();
        this.printWrapped("Ovu Izjavu sam u potpunosti pročitao/pročitala, ona predstavlja moju pravu volju i neopoziva je, te ju u znak suglasnosti " +
        		"potpisujem.",0,paragraphEndWidth);
        
        println();
        this.printWrapped("Ova Izjava se daje isključivo u svrhu zaštite "+nazMatOrgJedGen.getFormatted()+" od neovlaštenog raspolaganja tajnim podacima te se " +
        		"u druge svrhe ne može koristiti.",0,paragraphEndWidth);
        
        println();
        println();
        // The signing line combines the recipient's place with the current year from DateField and
        // leaves the day and month blank.
        println("      "+nazMjesto.getString()+", "+" __________________"+" "+DateField.getYear(DateField.getToday())+".");
		
        println();
        println("      Potpis:");
        println("Ime i prezime");
	}//onEveryRow
	
	/**
	 * Footer printing is switched on only while the separator and address text are added, then
	 * switched off so that later output goes to the page body.
	 */
	private void definirajFooter() {
		setFooterPrinting(true);
		setFont(helveticaPlain_10);
		setCurrentAlignment(4);
		setCurrentForeground(Color.RED);
		
		// Red is active only for the separator; the text after it is switched to grey.
		addFooterSeparator(4097);
		
		setCurrentForeground(Color.GRAY);
		setFont(helveticaPlain_9);
		setCurrentAlignment(2);
		addFooterText("Primjerna ulica 1, 00000 Primjerovo,  tel: (00) 000 00 00,  faks: (00) 000 00 01,  e-mail: ured@mail.example");
		
		setFooterPrinting(false);
	}
	
}//IsvuOmotnicaVUReport
