/*
 * Builds a one-page A4 certificate of enrolment as an XSL-FO DOM from database lookups and the
 * values given to the constructor. createFoXml reads the student's name, the latest enrolment on
 * the given parallel study and the names of the institution, programme and certificate type. It
 * then stops with a multilingual error if a name is missing in the chosen language, composes
 * Croatian or English text and lays it out through blok, which appends each styled block to the
 * page flow. selectInto runs each parameterised query and fills only the first row into the output
 * fields. Nothing is cached, so every call queries again.
 */
package isvu.util.potvrda;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Potvrda s elektroničkim pečatom za zahtjev za izdavanje (idZahtjev; 0 za pregled bez
 * evidentiranog zahtjeva) kao XSL-FO dokument, iz kojeg FOPServices izrađuje PDF koji se zatim
 * pečatira. Tekst je hrvatski za jezik hr, inače engleski; nazivi učilišta i smjera su na jeziku
 * potvrde. Probna potvrda to navodi u zaglavlju.
 */
public class EPotvrda {

	/**
	 * Namespace URI for every element built here. Using it for all elements keeps the fo: prefix
	 * resolvable for the FO processor.
	 */
	private static final String FO = "http://www.w3.org/1999/XSL/Format";

	private IntegerField idZahtjev;
	private CharField JMBAG;
	private IntegerField sifVU;
	private CharField paralelniStudij;
	private IntegerField sifPotvrda;
	private CharField oznJezik;
	private CharField ispisPotvrdaBezPristojbe;
	private CharField dopunskiTekst;
	private DateField datRodj;
	private WrapperField akGodinaOd;
	/**
	 * Only a trimmed value of D marks a trial certificate.
	 */
	private CharField probnaPotvrda;
	/**
	 * The document number and verification code are printed exactly as passed in.
	 */
	private String brojDokumenta;
	private String kontrolniBroj;

	/**
	 * @param ispisNepolozPredmeta zahtjev za ispisom nepoloženih predmeta; ova potvrda ih ne navodi
	 * @param oznDrzavaRodj država rođenja studenta (potvrda navodi samo datum rođenja)
	 * @param oznNacIzvStudij način izvođenja studija s upisnog lista
	 * @param akGodinaOd akademska godina od koje student studira
	 * @param vrijemePostavljanjeZahtjev vrijeme postavljanja zahtjeva
	 * @param vrijemeObradaZahtjev vrijeme obrade zahtjeva
	 * @param izvorZahtjev izvor zahtjeva
	 */
	public EPotvrda(IntegerField idZahtjev, CharField JMBAG, IntegerField sifVU, CharField paralelniStudij,
			IntegerField sifPotvrda, CharField oznJezik, CharField ispisNepolozPredmeta, CharField ispisPotvrdaBezPristojbe,
			CharField dopunskiTekst, DateField datRodj, CharField oznDrzavaRodj, CharField postOznRodj,
			CharField oznDrzavaVU, CharField postOznVU, WrapperField oznNacIzvStudij, WrapperField akGodinaOd,
			CharField probnaPotvrda, String brojDokumenta, String kontrolniBroj, String vrijemePostavljanjeZahtjev,
			String vrijemeObradaZahtjev, String izvorZahtjev) {
		this.idZahtjev = idZahtjev;
		this.JMBAG = JMBAG;
		this.sifVU = sifVU;
		this.paralelniStudij = paralelniStudij;
		this.sifPotvrda = sifPotvrda;
		this.oznJezik = oznJezik;
		this.ispisPotvrdaBezPristojbe = ispisPotvrdaBezPristojbe;
		this.dopunskiTekst = dopunskiTekst;
		this.datRodj = datRodj;
		this.akGodinaOd = akGodinaOd;
		this.probnaPotvrda = probnaPotvrda;
		this.brojDokumenta = brojDokumenta;
		this.kontrolniBroj = kontrolniBroj;
	}

	/**
	 * @return XSL-FO dokument potvrde
	 * @throws MultiLangXMLException ako učilište ili smjer nema naziv na jeziku potvrde
	 * @throws CustomException ako student nema upisni list na paralelnom studiju
	 */
	public Document createFoXml() throws MultiLangXMLException, CustomException, SQLException {
		// The code is trimmed before the comparison so padding cannot stop a match. Only exactly
		// hr selects Croatian, and every other language code produces the English text.
		String jezik = oznJezik.getFormatted().trim();
		boolean hrvatski = "hr".equals(jezik);
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		selectInto("SELECT imeStud, prezStud FROM stud WHERE JMBAG = ?", new WrapperField[] {JMBAG},
			new WrapperField[] {imeStud, prezStud});
		SmallintField sifSmjer = new SmallintField();
		SmallintField akGodina = new SmallintField();
		SmallintField nastGodina = new SmallintField();
		// Sorting both academic year and year of study in descending order, then keeping only the
		// first row, picks the most recent enrolment. For example, rows (2022, 1), (2023, 1) and
		// (2023, 2) give academic year 2023 and year of study 2.
		if (!selectInto("SELECT upGodSmjer.sifSmjer, upisGodine.akGodina, upisGodine.nastGodina FROM upisGodine, upGodSmjer"
				+ " WHERE upisGodine.JMBAG = ? AND upisGodine.sifVU = ? AND upisGodine.paralelniStudij = ?"
				+ " AND upGodSmjer.sifUpGod = upisGodine.sifUpGod ORDER BY upisGodine.akGodina DESC, upisGodine.nastGodina DESC",
				new WrapperField[] {JMBAG, sifVU, paralelniStudij}, new WrapperField[] {sifSmjer, akGodina, nastGodina})) {
			// A missing enrolment ends the call before any names are looked up or any document is
			// built.
			throw new CustomException("Student s JMBAG-om " + JMBAG.getFormatted().trim() + " nema upisni list na paralelnom studiju "
				+ paralelniStudij.getFormatted().trim() + ".");
		}
		CharField nazVU = new CharField();
		CharField nazSmjer = new CharField();
		CharField nazPotvrda = new CharField();
		// The institution and programme names are fetched in the certificate's language and the no
		// case form. A missing row is found through the isNull check below, not through the return
		// value.
		selectInto("SELECT nazOrgJed FROM nazOrgJed WHERE sifOrgJed = ? AND oznJezik = ? AND oznPadez = 'no'",
			new WrapperField[] {sifVU, oznJezik}, new WrapperField[] {nazVU});
		selectInto("SELECT nazSmjer FROM nazSmjer WHERE sifVU = ? AND sifSmjer = ? AND oznJezik = ? AND oznPadez = 'no'",
			new WrapperField[] {sifVU, sifSmjer, oznJezik}, new WrapperField[] {nazSmjer});
		// The type name is optional and is used only in the Croatian title, so a missing row just
		// leaves the title without it.
		selectInto("SELECT nazPotvrda FROM potvrda WHERE sifPotvrda = ?", new WrapperField[] {sifPotvrda},
			new WrapperField[] {nazPotvrda});
		// Both missing names are gathered into one error document instead of stopping at the
		// first, so a single exception reports every untranslated value.
		if (nazVU.isNull() || nazSmjer.isNull()) {
			Document xmlError = DataSourceServices.createErrorDocument(jezik);
			// The same four maps are passed to both calls so the two entries accumulate in one
			// shared state for the error document.
			Map[] mape = {new HashMap(), new HashMap(), new HashMap(), new HashMap()};
			if (nazVU.isNull()) {
				DataSourceServices.appendNotDescribedValueElement(mape[0], mape[1], mape[2], xmlError,
					new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "no",
						new String[] {"sifOrgJed"}, new String[] {sifVU.getFormatted().trim()}), mape[3]);
			}
			if (nazSmjer.isNull()) {
				DataSourceServices.appendNotDescribedValueElement(mape[0], mape[1], mape[2], xmlError,
					new DataSourceServices.NotDescribedValue("smjer", "nazSmjer", "nazSmjer", "no",
						new String[] {"sifVU", "sifSmjer"}, new String[] {sifVU.getFormatted().trim(), sifSmjer.getFormatted().trim()}),
					mape[3]);
			}
			throw new MultiLangXMLException(xmlError);
		}

		// Croatian dates print like 5. 3. 2001., and English dates like 05/03/2001.
		SimpleDateFormat sdf = new SimpleDateFormat(hrvatski ? "d. M. yyyy." : "dd/MM/yyyy");
		String ime = imeStud.getFormatted().trim() + " " + prezStud.getFormatted().trim();
		// The academic year is shown as start./end.; for example, 2023 becomes 2023./2024.
		String godina = akGodina.getIntValue() + "./" + (akGodina.getIntValue() + 1) + ".";
		String tekst;
		if (hrvatski) {
			// The birth date and the starting year are optional clauses. Each is left out when its
			// field is null or holds a null value, so the sentence still reads correctly without
			// them.
			tekst = "kojom se potvr\u0111uje da je " + ime + ", JMBAG " + JMBAG.getFormatted().trim()
				+ (datRodj == null || datRodj.isNull() ? "" : ", datum ro\u0111enja " + sdf.format(datRodj.getDate()))
				+ ", u akademskoj godini " + godina + " upisan(a) u " + nastGodina.getFormatted().trim()
				+ ". godinu studija " + nazSmjer.getString().trim()
				+ (akGodinaOd == null || akGodinaOd.isNull() ? "" : ", a studira od akademske godine " + akGodinaOd.getFormatted().trim())
				+ ".";
		} else {
			tekst = "This is to certify that " + ime + ", student ID " + JMBAG.getFormatted().trim()
				+ (datRodj == null || datRodj.isNull() ? "" : ", date of birth " + sdf.format(datRodj.getDate()))
				+ ", is enrolled in the academic year " + godina + " in year " + nastGodina.getFormatted().trim()
				+ " of the study programme " + nazSmjer.getString().trim()
				+ (akGodinaOd == null || akGodinaOd.isNull() ? "" : ", studying since the academic year " + akGodinaOd.getFormatted().trim())
				+ ".";
		}

		// Page setup uses one A4 master with 2.5 cm margins, which the single page sequence refers
		// to by name, and a flow that fills the body region. The name A4 must match between master
		// and sequence, and the flow name must match the body region, or nothing is laid out.
		Document fo = XMLServices.getEmptyDocument();
		Element root = fo.createElementNS(FO, "fo:root");
		fo.appendChild(root);
		Element masters = fo.createElementNS(FO, "fo:layout-master-set");
		Element master = fo.createElementNS(FO, "fo:simple-page-master");
		master.setAttribute("master-name", "A4");
		master.setAttribute("page-height", "29.7cm");
		master.setAttribute("page-width", "21cm");
		master.setAttribute("margin", "2.5cm");
		master.appendChild(fo.createElementNS(FO, "fo:region-body"));
		masters.appendChild(master);
		root.appendChild(masters);
		Element sequence = fo.createElementNS(FO, "fo:page-sequence");
		sequence.setAttribute("master-reference", "A4");
		Element flow = fo.createElementNS(FO, "fo:flow");
		flow.setAttribute("flow-name", "xsl-region-body");
		sequence.appendChild(flow);
		root.appendChild(sequence);

		// The trial warning is the first block when present, so it heads the page above the
		// institution name.
		boolean probna = probnaPotvrda != null && "D".equals(probnaPotvrda.getFormatted().trim());
		if (probna) {
			blok(fo, flow, hrvatski ? "PROBNA POTVRDA - NIJE VALJANA" : "TRIAL CERTIFICATE - NOT VALID", "bold", "center");
		}
		// The header blocks appear in call order: institution name, then document number, then
		// request number.
		blok(fo, flow, nazVU.getString().trim(), "bold", "start");
		blok(fo, flow, (hrvatski ? "Broj dokumenta: " : "Document no.: ") + brojDokumenta, "normal", "start");
		blok(fo, flow, (hrvatski ? "Broj zahtjeva: " : "Request no.: ") + idZahtjev.getFormatted().trim(), "normal", "start");
		// The English title never includes the type name. The Croatian title adds it after a dash
		// when the name exists.
		Element naslov = blok(fo, flow, (hrvatski ? "POTVRDA" : "CERTIFICATE")
			+ (nazPotvrda.isNull() || !hrvatski ? "" : " - " + nazPotvrda.getString().trim()), "bold", "center");
		// blok returns the element, so the title overrides the default 12pt size and adds spacing
		// above and below.
		naslov.setAttribute("space-before", "2cm");
		naslov.setAttribute("space-after", "1cm");
		naslov.setAttribute("font-size", "16pt");
		blok(fo, flow, tekst, "normal", "justify");
		// The extra text is added only when it is present and not blank after trimming.
		if (dopunskiTekst != null && !dopunskiTekst.isNull() && dopunskiTekst.getString().trim().length() > 0) {
			blok(fo, flow, dopunskiTekst.getString().trim(), "normal", "justify").setAttribute("space-before", "0.5cm");
		}
		// The fee-exemption line appears only for a trimmed value of D; a null field or any other
		// value leaves it out.
		if (ispisPotvrdaBezPristojbe != null && "D".equals(ispisPotvrdaBezPristojbe.getFormatted().trim())) {
			blok(fo, flow, hrvatski ? "Potvrda je oslobo\u0111ena pla\u0107anja pristojbe." : "This certificate is exempt from fees.",
				"normal", "start").setAttribute("space-before", "0.5cm");
		}
		// The verification line is placed 2 cm below the preceding content in 9pt type.
		Element provjera = blok(fo, flow, (hrvatski ? "Kontrolni broj za provjeru vjerodostojnosti: " : "Verification code: ")
			+ kontrolniBroj, "normal", "start");
		provjera.setAttribute("space-before", "2cm");
		provjera.setAttribute("font-size", "9pt");
		return fo;
	}

	/**
	 * Appends one 12pt Helvetica block with the given weight and alignment to the flow and returns
	 * it, so callers can override attributes afterwards. Blocks appear on the page in the order
	 * this is called.
	 */
	private static Element blok(Document fo, Element flow, String tekst, String fontWeight, String textAlign) {
		Element block = fo.createElementNS(FO, "fo:block");
		block.setAttribute("font-family", "Helvetica");
		block.setAttribute("font-size", "12pt");
		block.setAttribute("font-weight", fontWeight);
		block.setAttribute("text-align", textAlign);
		block.appendChild(fo.createTextNode(tekst));
		flow.appendChild(block);
		return block;
	}

	/**
	 * Binds the parameters by position from 1, in array order, opens a cursor bound to the output
	 * fields and fetches only the first row. It returns whether that row existed, so any further
	 * rows are ignored.
	 */
	private static boolean selectInto(String upit, WrapperField[] parametri, WrapperField[] polja) throws SQLException {
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(upit);
		for (int i = 0; i < parametri.length; i++) {
			stmt.setValueFromWrapperField(i + 1, parametri[i]);
		}
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, polja);
		return cursor.fetchFirst();
	}
}
