package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.Barcode;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;
import inetsoft.report.Painter;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.sql.SQLException;

/**
 * Izvjestaj prijavnice za ispit.
 * 
 */
@SuppressWarnings("serial")
public class PrijavnicaReport extends IsvuFreeReport {

	/* Labele */
	private static final String naslov = "PRIJAVNICA ZA ISPIT";
	/**
	 * Label texts are drawn on every form at fixed positions, and each must fit before its value's
	 * offset, e.g. matBrojLabela at x 407 with its value at 460.
	 */
	private static final String matBrojLabela = "Matični broj:";
	private static final String oldMatBrojLabela = "Lokalni mat. broj:";
	private static final String rbrMatKnjLabela = "R. br. u mat. knj.:";
	private static final String imePrezLabela = "Ime i prezime studenta:";
	private static final String smjerGodLabela = "Smjer i godina studija:";
	private static final String nazPredLabela = "Naziv predmeta:";
	private static final String zadnjaAkGodSlusaLabela = "Odslušan ak. godine:";
	private static final String rbrIzlazLabela = "R. br. izlaska:";
	private static final String datRokLabela = "Datum roka:";
	private static final String datPolLabela = "Datum polaganja ispita:";
	private static final String nastLabela = "Nastavnik-ispitivač:";
	private static final String uspjehLabela = "Uspjeh na ispitu:";

	private static final String isvuCopyright = (new String(new char[] { '©' }) + " ISVU");

	/**
	 * Uppercase copies of the organisation names, computed once per outputToReport call.
	 */
	private String nazOrgJedString;
	private String nazGenOrgJedString;
	private WrapperField nazOrgJed;
	private WrapperField nazGenOrgJed;
	private WrapperField JMBAG;
	private WrapperField mbrStudStari;
	private WrapperField rbrMatKnj;
	private WrapperField imeStud;
	private WrapperField prezStud;
	private WrapperField sifPred;
	/**
	 * A separate field used only to render the subject code with the constructor's "000000" format
	 * inside the first barcode.
	 */
	private IntegerField sifPredInterni = new IntegerField();
	private WrapperField godinaSmjerZaIspis;
	private WrapperField nazPred;
	private WrapperField zadnjaAkGodSlusa;
	private WrapperField rbrIzlaz;
	private WrapperField datumRok;
	private WrapperField datumIspit;
	private WrapperField kratOsoba;
	private WrapperField imePrezTitulaOsoba;
	private WrapperField ocjena;
	private WrapperField ocjenaZaIspis;
	/**
	 * Barcode contents: the first is the JMBAG followed by the formatted subject code; the second
	 * is the trimmed examiner code, the formatted exam date and the grade joined together.
	 */
	private String bcString1;
	private String bcString2;

	/* Fontovi */
	private static final Font zaglavlje1Font = new Font("SanSerif", Font.BOLD, 9);
	private static final Font zaglavlje2Font = new Font("SanSerif", Font.PLAIN, 9);
	private static final Font naslovFont = new Font("SanSerif", Font.BOLD, 15);
	private static final Font labelaFont = new Font("SanSerif", Font.PLAIN, 9);
	private static final Font textVeciFont = new Font("Serif", Font.BOLD, 12);
	private static final Font textManjiFont = new Font("Serif", Font.BOLD, 11);
	private static final Font textNajManjiFont = new Font("Serif", Font.BOLD, 9);
	private static final Font copyrightFont = new Font("SanSerif", Font.PLAIN, 5)
			.deriveFont(AffineTransform.getRotateInstance(-Math.PI / 2.0));

	/* Boje */
	Color grayFillColor = Color.gray.brighter();
	Color textColor = Color.black;

	/* Pozicije I dimenzije */
	private static final Dimension prefSize = new Dimension(553, 230);
	/**
	 * paint builds the vertical layout by adding these gaps to yPos: starting at 15, the second
	 * header line falls at 27, the title at 56, name at 74, study line at 90, subject at 106, last
	 * year and attempt at 122, term date at 138, exam date and grade at 173, examiner at 189 and
	 * the signature line at 216.
	 */
	private static final int startingAtHeight = 15;
	private static final int leftMarginLabel = 10;
	private static final int leftMarginText = 112;
	private static final int newlineSpaceStart = 12;
	private static final int newlineSpace = 16;
	private static final int doNovogOkviraSpace = 35;
	private static final int beforeNaslovLineHeight = 17;
	private static final int afterNaslovLineHeight = 18;
	private static final int leftMarginRbrIzlazLabel = 180;
	private static final int leftMarginRbrIzlaz = 238;
	private static final int leftMarginMatBrojLabel = 407;
	private static final int leftMarginMatBrojText = 460;
	/**
	 * The three right-hand identifiers are offset from the first line's baseline of 15, which
	 * gives baselines of 20, 32 and 42.
	 */
	private static final int matBrojVertSpace = 5;
	private static final int leftMarginOldMatBrojLabel = 407;
	private static final int leftMarginOldMatBrojText = 478;
	private static final int oldMatBrojVertSpace = 17;
	private static final int leftMarginRbrMatKnjLabel = 407;
	private static final int leftMarginRbrMatKnjText = 478;
	private static final int rbrMatKnjVertSpace = 27;
	private static final int leftMarginNaslov = 200;
	private static final int leftMarginUspjehLabel = 304;
	private static final int leftMarginUspjehText = 374;
	private static final int leftMarginBarcode = 354;
	/**
	 * The barcodes use absolute offsets, not yPos: their tops are at 117 and 131, both inside the
	 * upper frame, which ends at 146.
	 */
	private static final int barcode1TopMargin = 117;
	private static final int barcode2TopMargin = 131;
	private static final float litleBarcodeWidth = 0.7F;
	private static final float bigBarcodeWidth = 1.6F;
	private static final float barcodeHeight = 11.5F;
	private static final int isvuCopyrightX = 545;
	private static final int isvuCopyrightY = 143;
	private static final int potpisLineWidth = 210;
	private static final float potpisLineWeight = 0.8F;
	private static final BasicStroke potpisLineStroke = new BasicStroke(potpisLineWeight);
	private static final int beforePotpisLineSpace = 27;

	/* Za crtanje okvira */
	private static final int rx = 3, rwidth = 545;
	private static final int ry1 = 3, rheight1 = 143;
	private static final int ry2 = 149, rheight2 = 75;

	/**
	 * Izrada izvjestaja s podrazumijevanim naslovom izvjestaja.
	 */
	public PrijavnicaReport() {
		super("");
		setPaper(new CommonStyleSheet.A4PortraitPaper(this));
		setMargin(new Margin(0.45, 0.28, 0.32, 0.28));
		// The format is set once here; outputToReport only changes the value.
		sifPredInterni.setFormat("000000");
		setCurrentAlignment(1);
	}

	/**
	 * Pokretanje dopune izvjestaja
	 */
	public void outputToReport(WrapperField nazOrgJed1, WrapperField nazGenOrgJed1, WrapperField JMBAG1,
			WrapperField mbrStudStari1, WrapperField rbrMatKnj1, WrapperField imeStud1, WrapperField prezStud1,
			WrapperField godinaSmjerZaIspis1, WrapperField sifPred1, WrapperField nazPred1,
			WrapperField zadnjaAkGodSlusa1, WrapperField rbrIzlaz1, WrapperField datumRok1, WrapperField datumIspit1,
			WrapperField kratOsoba1, WrapperField kratOsobaZaBarcode1, WrapperField imePrezTitulaOsoba1,
			WrapperField ocjena1, WrapperField ocjenaZaIspis1) throws SQLException {
		nazOrgJed = nazOrgJed1;
		nazGenOrgJed = nazGenOrgJed1;
		JMBAG = JMBAG1;
		mbrStudStari = mbrStudStari1;
		rbrMatKnj = rbrMatKnj1;
		imeStud = imeStud1;
		prezStud = prezStud1;
		godinaSmjerZaIspis = godinaSmjerZaIspis1;
		sifPred = sifPred1;
		nazPred = nazPred1;
		zadnjaAkGodSlusa = zadnjaAkGodSlusa1;
		rbrIzlaz = rbrIzlaz1;
		datumRok = datumRok1;
		datumIspit = datumIspit1;
		kratOsoba = kratOsoba1;
		imePrezTitulaOsoba = imePrezTitulaOsoba1;
		ocjena = ocjena1;
		ocjenaZaIspis = ocjenaZaIspis1;

		// The subject code is copied into sifPredInterni through getIntValue, so it takes the
		// fixed format when appended to the first barcode.
		sifPredInterni.setValue(sifPred.getIntValue());

		nazOrgJedString = nazOrgJed.getString().toUpperCase();
		nazGenOrgJedString = nazGenOrgJed.getString().toUpperCase();
		bcString1 = JMBAG.getString() + sifPredInterni.getFormatted();
		// kratOsobaZaBarcode1 is used only here, and it is trimmed so surrounding spaces do not
		// enter the barcode.
		bcString2 = kratOsobaZaBarcode1.getString().trim() + datumIspit.getFormatted() + ocjena.getString();

		// procesRow runs only after all fields and derived strings are set, because onEveryRow
		// reads them.
		super.procesRow(); // Procesira sve redove koji su mu proslijedjeni.
	}

	public void onEveryRow() throws SQLException {

		// Row counts divisible by three, e.g. 3 and 6, get no bottom gap; every other row gets a
		// 29-unit gap below the form.
		if (getRowCount() % 3 == 0) {
			setCurrentPainterMargin(new Insets(0, 0, 0, 2));
		} else {
			setCurrentPainterMargin(new Insets(0, 0, 29, 2));
		}

		// The values are copied into strings here so the painter keeps this record's data; the
		// student name is the first and last name joined with a space.
		addPainter(new PrijavnicaPainter(
						nazOrgJedString, 
						nazGenOrgJedString,
						JMBAG.getString(), 
						mbrStudStari.getString(),
						rbrMatKnj.getString(), 
						imeStud.getString() + " " + prezStud.getString(),
						godinaSmjerZaIspis.getString(), 
						nazPred.getString(),
						zadnjaAkGodSlusa.getString(),
						rbrIzlaz.getString(), 
						datumRok.getFormatted(), 
						datumIspit.getFormatted(), 
						imePrezTitulaOsoba.getString(),
						ocjena.getString(), 
						ocjenaZaIspis.getString(), 
						bcString1, // barkod1
						bcString2) // barkod2
		);
	}

	/**
	 * Holds one form's values as strings and paints them; every string must be non-null, because
	 * paint draws them and calls length() on some of them.
	 */
	private class PrijavnicaPainter implements Painter {
		// stringovi
		private String xnazOrgJed, xnazGenOrgJed, xJMBAG, xmbrStudStari, xrbrMatKnj, ximePrezStud, xgodinaSmjerZaIspis;
		private String xnazPred;
		private String xzadnjaAkGodSlusa;
		private String xrbrIzlaz;
		private String xdatumRok, xdatumIspit;
		private String ximePrezTitulaOsoba;
		private String xocjena, xocjenaZaIspis;
		private String xbcString1;
		private String xbcString2;

		public PrijavnicaPainter(String nazOrgJed1, String nazGenOrgJed1, String JMBAG1, String mbrStudStari1,
				String rbrMatKnj1, String imePrezStud1, String godinaSmjerZaIspis1, String nazPred1,
				String zadnjaAkGodSlusa1, String rbrIzlaz1, String datumRok1, String datumIspit1,
				String imePrezTitulaOsoba1, String ocjena1, String ocjenaZaIspis1,
				String bcString11, String bcString21) {
			xnazOrgJed = nazOrgJed1;
			xnazGenOrgJed = nazGenOrgJed1;
			xJMBAG = JMBAG1;
			xmbrStudStari = mbrStudStari1;
			xrbrMatKnj = rbrMatKnj1;
			ximePrezStud = imePrezStud1;
			xgodinaSmjerZaIspis = godinaSmjerZaIspis1;
			xnazPred = nazPred1;
			xzadnjaAkGodSlusa = zadnjaAkGodSlusa1;
			xrbrIzlaz = rbrIzlaz1;
			xdatumRok = datumRok1;
			xdatumIspit = datumIspit1;
			ximePrezTitulaOsoba = imePrezTitulaOsoba1;
			xocjena = ocjena1;
			xocjenaZaIspis = ocjenaZaIspis1;
			xbcString1 = bcString11;
			xbcString2 = bcString21;
		}

		/**
		 * Returns false, so the form keeps its fixed pixel layout instead of being resized.
		 */
		public boolean isScalable() {
			return false;
		}

		public java.awt.Dimension getPreferredSize() {
			return prefSize;
		}

		public void paint(Graphics g, int x, int y, int w, int h) {
			g.setColor(textColor);
			// The cast assumes the Graphics passed in is a Graphics2D, which setStroke and drawing
			// the Line2D need.
			Graphics2D g2d = (Graphics2D) g;
			{
				int yPos = startingAtHeight;

				// na vrhu nazOrgJed i nazGenOrgJed,xJMBAG i xmbrStudStari,
				// rbrMatKnj

				// 1. linija - crtamo mat br, stari mat br i rbrmatknj te
				// nazGenOrgJed
				g2d.setFont(zaglavlje1Font);
				g2d.drawString(xnazGenOrgJed, x + leftMarginLabel, y + yPos);
				// matični broj - oznaka
				g2d.setFont(labelaFont);
				g2d.drawString(matBrojLabela, x + leftMarginMatBrojLabel, y + yPos + matBrojVertSpace);
				// matični broj - tekst
				g2d.setFont(textVeciFont);
				g2d.drawString(xJMBAG, x + leftMarginMatBrojText, y + yPos + matBrojVertSpace);

				// The local number and the book number rows are drawn only when their strings are
				// non-empty; otherwise that part of the right column stays blank.
				if (xmbrStudStari.length() > 0) { // ako je dohvaćeni String
													// > 0, tj. podaci o
													// staromu matičnom broju
													// postoje...
					g2d.setFont(labelaFont);
					g2d.drawString(oldMatBrojLabela, x + leftMarginOldMatBrojLabel, y + yPos + oldMatBrojVertSpace);
					g2d.setFont(textNajManjiFont);
					g2d.drawString(xmbrStudStari, x + leftMarginOldMatBrojText, y + yPos + oldMatBrojVertSpace);
				}

				if (xrbrMatKnj.length() > 0) {
					// rbrmatknj - oznaka + vrijednost
					g2d.setFont(labelaFont);
					g2d.drawString(rbrMatKnjLabela, x + leftMarginRbrMatKnjLabel, y + yPos + rbrMatKnjVertSpace);
					g2d.setFont(textNajManjiFont);
					g2d.drawString(xrbrMatKnj, x + leftMarginRbrMatKnjText, y + yPos + rbrMatKnjVertSpace);
				}

				// 2. linija - crtamo nazOrgJed
				yPos = yPos + newlineSpaceStart;
				g2d.setFont(zaglavlje2Font);
				g2d.drawString(xnazOrgJed,x+leftMarginLabel,y+yPos);
				// u sljedećoj liniji malo ide naslov
				yPos = yPos + beforeNaslovLineHeight;
				// crtamo naslov
				yPos = yPos + newlineSpaceStart;
				g2d.setFont(naslovFont);
				g2d.drawString(naslov, x + leftMarginNaslov, y + yPos);

				yPos = yPos + afterNaslovLineHeight;

				// Ime i prezime
				g2d.setFont(labelaFont);
				g2d.drawString(imePrezLabela, x + leftMarginLabel, y + yPos);
				g2d.setFont(textVeciFont);
				g2d.drawString(ximePrezStud, x + leftMarginText, y + yPos);

				yPos = yPos + newlineSpace;

				// Smjer i godina studija
				g2d.setFont(labelaFont);
				g2d.drawString(smjerGodLabela, x + leftMarginLabel, y + yPos);
				g2d.setFont(textManjiFont);
				g2d.drawString(xgodinaSmjerZaIspis, x + leftMarginText, y + yPos);

				yPos = yPos + newlineSpace;

				// Naziv predmeta
				g2d.setFont(labelaFont);
				g2d.drawString(nazPredLabela, x + leftMarginLabel, y + yPos);
				g2d.setFont(textManjiFont);
				g2d.drawString(xnazPred, x + leftMarginText, y + yPos);

				// Barkodovi: matični broj i šifra predmeta te nastavnik, datum i ocjena
				// dočekuje x i y, height, malo i veliko barWidth podaci
				Barcode.drawCode39(g2d, xbcString1, x + leftMarginBarcode, y + barcode1TopMargin, barcodeHeight, litleBarcodeWidth, bigBarcodeWidth, false);
				Barcode.drawCode39(g2d, xbcString2, x + leftMarginBarcode, y + barcode2TopMargin, barcodeHeight, litleBarcodeWidth, bigBarcodeWidth, false);

				g2d.setFont(copyrightFont);
				g2d.drawString(isvuCopyright, x + isvuCopyrightX, y + isvuCopyrightY);

				yPos = yPos + newlineSpace;

				// Zadnja akad. godina slušana
				g2d.setFont(labelaFont);
				g2d.drawString(zadnjaAkGodSlusaLabela, x + leftMarginLabel, y + yPos);
				g2d.setFont(textManjiFont);
				// The last year attended must parse as an integer, or parseInt throws; a value Y
				// prints as "Y/(Y+1).", e.g. 7 shows as "7/8.".
				g2d.drawString(xzadnjaAkGodSlusa + "/" + (Integer.parseInt(xzadnjaAkGodSlusa) + 1) + ".",
						x + leftMarginText, y + yPos);

				// R. br. izlaska
				g2d.setFont(labelaFont);
				g2d.drawString(rbrIzlazLabela, x + leftMarginRbrIzlazLabel, y + yPos);
				g2d.setFont(textManjiFont);
				g2d.drawString(xrbrIzlaz, x + leftMarginRbrIzlaz, y + yPos);

				yPos = yPos + newlineSpace;

				g2d.setFont(labelaFont);
				g2d.drawString(datRokLabela, x + leftMarginLabel, y + yPos);
				g2d.setFont(textVeciFont);
				g2d.drawString(xdatumRok + ".", x + leftMarginText, y + yPos);

				// ----------------------- Okvir za ispunu -----------------
				g2d.setColor(grayFillColor);
				// The gray fill is painted before both outlines and the lower text, so they stay
				// visible on top of it.
				g2d.fillRect(x + rx, y + ry2, rwidth, rheight2);

				// iscrtava okvire
				g2d.setColor(textColor);
				g2d.drawRect(x + rx, y + ry1, rwidth, rheight1);
				g2d.drawRect(x + rx, y + ry2, rwidth, rheight2);

				// The jump of 35 moves from the last upper line at 138 into the lower frame, which
				// starts at 149.
				yPos = yPos + doNovogOkviraSpace;

				g2d.setFont(labelaFont);
				g2d.drawString(datPolLabela, x + leftMarginLabel, y + yPos);
				g2d.setFont(textVeciFont);
				// The exam date is printed with a trailing period only when it is non-empty, while
				// its label is always printed.
				if (xdatumIspit.length() != 0) {
					g2d.drawString(xdatumIspit + ".", x + leftMarginText, y + yPos);
				}

				g2d.setFont(labelaFont);
				g2d.drawString(uspjehLabela, x + leftMarginUspjehLabel, y + yPos);
				g2d.setFont(textVeciFont);
				g2d.drawString(xocjenaZaIspis, x + leftMarginUspjehText, y + yPos);

				yPos = yPos + newlineSpace;
				g2d.setFont(labelaFont);
				g2d.drawString(nastLabela, x + leftMarginLabel, y + yPos);
				g2d.setFont(textVeciFont);
				g2d.drawString(ximePrezTitulaOsoba, x + leftMarginText, y + yPos);

				// linija za potpis
				yPos = yPos + beforePotpisLineSpace;
				g2d.setStroke(potpisLineStroke);
				// The signature line starts under the grade label at x 304 and runs 210 units to
				// 514, 27 below the examiner line, drawn with the 0.8 stroke.
				Line2D.Float line = new Line2D.Float(x + leftMarginUspjehLabel, y + yPos, x + leftMarginUspjehLabel
						+ potpisLineWidth, y + yPos);
				g2d.draw(line);
			}
		}
	}
}
