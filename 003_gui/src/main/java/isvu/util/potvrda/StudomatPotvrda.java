/*
 * Writes a student-status certificate straight to a PDF file with iText. createPDF loads the
 * student, the latest enrolment and the names of the institution, programme, certificate type and
 * purpose, and stops with an error if the institution or programme name is missing in the chosen
 * language. It then builds gender-aware Croatian text or plain English text and adds the
 * paragraphs in a fixed order. The optional years section comes from godine and popis, and it
 * appears only if the setters supplied an issued-certificate key and a print flag of 1 before
 * createPDF is called.
 */
package isvu.util.potvrda;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Potvrda o studiranju (vrsta potvrde iz kataloga potvrda, u zadanu svrhu) u PDF obliku, na
 * hrvatskom ili, za ostale jezike, engleskom tekstu; nazivi učilišta i smjera su na jeziku
 * potvrde. Broj potvrde 0 označava probnu potvrdu. Potvrda s popisom godina (izdana potvrda s
 * akademskim i nastavnim godinama) navodi godine zapisane uz izdanu potvrdu.
 */
public class StudomatPotvrda {

	private Integer sifPotvrda;
	private String JMBAG;
	private String oznJezik;
	private Integer sifVU;
	private Integer sifSvrhaPotvrde;
	private Integer rbrPotvrda;
	private String paralelniStudij;
	private String ispisPotvrdaBezPristojbe;
	private String dopunskiTekst;

	/**
	 * These optional fields are set only through the setters. While they are null, the years
	 * section is left out.
	 */
	private IntegerField sifIzdanaPotvrda;
	private SmallintField ispisiNastGodina;
	private SmallintField nastGodinaSUpisnogLista;

	/**
	 * @param ispisNepolozPredmeta zahtjev za ispisom nepoloženih predmeta; ova potvrda ih ne navodi
	 */
	public StudomatPotvrda(Integer sifPotvrda, String JMBAG, String oznJezik, Integer sifVU, Integer sifSvrhaPotvrde,
			Integer rbrPotvrda, String paralelniStudij, String ispisNepolozPredmeta, String ispisPotvrdaBezPristojbe,
			String dopunskiTekst) {
		this.sifPotvrda = sifPotvrda;
		this.JMBAG = JMBAG;
		this.oznJezik = oznJezik;
		this.sifVU = sifVU;
		this.sifSvrhaPotvrde = sifSvrhaPotvrde;
		this.rbrPotvrda = rbrPotvrda;
		this.paralelniStudij = paralelniStudij;
		this.ispisPotvrdaBezPristojbe = ispisPotvrdaBezPristojbe;
		this.dopunskiTekst = dopunskiTekst;
	}

	/** izdana potvrda uz koju su zapisane akademske i nastavne godine */
	public void setSifIzdanaPotvrda(IntegerField sifIzdanaPotvrda) {
		this.sifIzdanaPotvrda = sifIzdanaPotvrda;
	}

	/** 1 ako potvrda navodi godine zapisane uz izdanu potvrdu */
	public void setIspisiNastGodina(SmallintField ispisiNastGodina) {
		this.ispisiNastGodina = ispisiNastGodina;
	}

	/** 1 ako potvrda uz nastavne godine navodi akademsku godinu upisnog lista kojem pripadaju */
	public void setNastGodinaSUpisnogLista(SmallintField nastGodinaSUpisnogLista) {
		this.nastGodinaSUpisnogLista = nastGodinaSUpisnogLista;
	}

	/**
	 * Izrađuje potvrdu u PDF datoteku.
	 * @throws MultiLangXMLException ako učilište ili smjer nema naziv na jeziku potvrde
	 * @throws CustomException ako student nema upisni list na paralelnom studiju
	 */
	public void createPDF(String filePath) throws MultiLangXMLException, CustomException, SQLException {
		// Unlike the other language checks, no trim is done here, so the code must be exactly hr
		// to select Croatian.
		boolean hrvatski = "hr".equals(oznJezik);
		// Plain constructor values are wrapped into fields because selectInto binds only wrapper
		// fields. sifVU must not be null, since intValue is called on it directly.
		CharField jmbag = polje(JMBAG);
		IntegerField vu = new IntegerField();
		vu.setValue(sifVU.intValue());
		CharField jezik = polje(oznJezik);

		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		CharField spol = new CharField();
		DateField datRodj = new DateField();
		// A missing student row is fatal here, unlike the name lookups, whose missing rows are
		// checked afterwards.
		if (!selectInto("SELECT imeStud, prezStud, spol, datRodj FROM stud WHERE JMBAG = ?", new WrapperField[] {jmbag},
				new WrapperField[] {imeStud, prezStud, spol, datRodj})) {
			throw new CustomException("Student s JMBAG-om " + JMBAG + " nije evidentiran.");
		}
		SmallintField sifSmjer = new SmallintField();
		SmallintField akGodina = new SmallintField();
		SmallintField nastGodina = new SmallintField();
		// The same ordering as the student lookup is used: descending academic year, then
		// descending year of study, first row only. This gives the most recent enrolment.
		if (!selectInto("SELECT upGodSmjer.sifSmjer, upisGodine.akGodina, upisGodine.nastGodina FROM upisGodine, upGodSmjer"
				+ " WHERE upisGodine.JMBAG = ? AND upisGodine.sifVU = ? AND upisGodine.paralelniStudij = ?"
				+ " AND upGodSmjer.sifUpGod = upisGodine.sifUpGod ORDER BY upisGodine.akGodina DESC, upisGodine.nastGodina DESC",
				new WrapperField[] {jmbag, vu, polje(paralelniStudij)}, new WrapperField[] {sifSmjer, akGodina, nastGodina})) {
			throw new CustomException("Student s JMBAG-om " + JMBAG + " nema upisni list na paralelnom studiju " + paralelniStudij + ".");
		}
		CharField nazVU = new CharField();
		CharField nazSmjer = new CharField();
		CharField nazPotvrda = new CharField();
		CharField nazSvrhaPotvrde = new CharField();
		selectInto("SELECT nazOrgJed FROM nazOrgJed WHERE sifOrgJed = ? AND oznJezik = ? AND oznPadez = 'no'",
			new WrapperField[] {vu, jezik}, new WrapperField[] {nazVU});
		selectInto("SELECT nazSmjer FROM nazSmjer WHERE sifVU = ? AND sifSmjer = ? AND oznJezik = ? AND oznPadez = 'no'",
			new WrapperField[] {vu, sifSmjer, jezik}, new WrapperField[] {nazSmjer});
		// sifra binds a null code as a SQL null, so an absent type or purpose matches no row and
		// leaves its name null instead of failing.
		selectInto("SELECT nazPotvrda FROM potvrda WHERE sifPotvrda = ?", new WrapperField[] {sifra(sifPotvrda)},
			new WrapperField[] {nazPotvrda});
		selectInto("SELECT nazSvrhaPotvrde FROM svrhaPotvrde WHERE sifSvrhaPotvrde = ?",
			new WrapperField[] {sifra(sifSvrhaPotvrde)}, new WrapperField[] {nazSvrhaPotvrde});
		// Both missing names are collected into one multilingual error document before throwing,
		// so the caller sees every untranslated value at once.
		if (nazVU.isNull() || nazSmjer.isNull()) {
			org.w3c.dom.Document xmlError = DataSourceServices.createErrorDocument(oznJezik);
			Map[] mape = {new HashMap(), new HashMap(), new HashMap(), new HashMap()};
			if (nazVU.isNull()) {
				DataSourceServices.appendNotDescribedValueElement(mape[0], mape[1], mape[2], xmlError,
					new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "no",
						new String[] {"sifOrgJed"}, new String[] {sifVU.toString()}), mape[3]);
			}
			if (nazSmjer.isNull()) {
				DataSourceServices.appendNotDescribedValueElement(mape[0], mape[1], mape[2], xmlError,
					new DataSourceServices.NotDescribedValue("smjer", "nazSmjer", "nazSmjer", "no",
						new String[] {"sifVU", "sifSmjer"}, new String[] {sifVU.toString(), sifSmjer.getFormatted().trim()}), mape[3]);
			}
			throw new MultiLangXMLException(xmlError);
		}

		// Female means the trimmed value is Z in either case or the escaped capital letter. Any
		// other value, including an empty one, gives the masculine forms.
		boolean zensko = spol.getFormatted().trim().equalsIgnoreCase("Z") || spol.getFormatted().trim().equals("\u017d");
		// The same pattern formats both the birth date and the issue date, for example 5. 3. 2001.
		// in Croatian and 05/03/2001 in English.
		SimpleDateFormat sdf = new SimpleDateFormat(hrvatski ? "d. M. yyyy." : "dd/MM/yyyy");
		String ime = imeStud.getFormatted().trim() + " " + prezStud.getFormatted().trim();
		StringBuffer tekst = new StringBuffer();
		if (hrvatski) {
			tekst.append("kojom se potvr\u0111uje da je ").append(ime).append(", JMBAG ").append(JMBAG);
			// The birth-date clause is added only when a date is stored, and it uses a gendered
			// word in Croatian.
			if (!datRodj.isNull()) tekst.append(", ").append(zensko ? "ro\u0111ena " : "ro\u0111en ").append(sdf.format(datRodj.getDate()));
			// Feminine forms append ica to student and a to upisan. The academic year is printed
			// as start./end. through akGodina.
			tekst.append(", student").append(zensko ? "ica" : "").append(" studija ").append(nazSmjer.getString().trim())
				.append(" te je u akademskoj godini ").append(akGodina(akGodina)).append(" upisan").append(zensko ? "a" : "")
				.append(" u ").append(nastGodina.getFormatted().trim()).append(". godinu studija.");
		} else {
			// The English text has no gendered forms and uses the same optional birth-date rule.
			tekst.append("This is to certify that ").append(ime).append(", student ID ").append(JMBAG);
			if (!datRodj.isNull()) tekst.append(", born ").append(sdf.format(datRodj.getDate()));
			tekst.append(", is a student of the study programme ").append(nazSmjer.getString().trim())
				.append(", enrolled in the academic year ").append(akGodina(akGodina)).append(" in year ")
				.append(nastGodina.getFormatted().trim()).append(" of study.");
		}
		// The years section is computed before any file is opened, so a query error here stops the
		// call before the PDF file is created.
		String godine = godine(hrvatski, akGodina);

		try {
			// The CP1250 encoding lets Central European letters in names and texts print. The
			// fonts are not embedded.
			BaseFont helvetica = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1250, false);
			BaseFont helveticaBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1250, false);
			Font font = new Font(helvetica, 12);
			// A4 page with 72-point margins on every side.
			Document document = new Document(PageSize.A4, 72, 72, 72, 72);
			// Creating the writer opens the output file and replaces any existing file at that
			// path.
			PdfWriter.getInstance(document, new FileOutputStream(filePath));
			document.open();
			document.add(new Paragraph(nazVU.getString().trim(), new Font(helveticaBold, 12)));
			// A null or zero sequence number prints a trial marker in place of the number.
			document.add(new Paragraph((hrvatski ? "Broj potvrde: " : "Certificate no.: ")
				+ (rbrPotvrda == null || rbrPotvrda.intValue() == 0 ? (hrvatski ? "PROBNA POTVRDA" : "TRIAL CERTIFICATE") : rbrPotvrda.toString()), font));
			// The printed date is the current day at the moment the PDF is created.
			document.add(new Paragraph((hrvatski ? "Datum: " : "Date: ") + sdf.format(new Date()), font));
			// Blank lines above and below give the title vertical space. The type name appears on
			// its own line only in Croatian.
			Paragraph naslov = new Paragraph("\n\n" + (hrvatski ? "POTVRDA" : "CERTIFICATE")
				+ (nazPotvrda.isNull() || !hrvatski ? "" : "\n" + nazPotvrda.getString().trim()) + "\n\n", new Font(helveticaBold, 16));
			naslov.setAlignment(Element.ALIGN_CENTER);
			document.add(naslov);
			Paragraph sadrzaj = new Paragraph(tekst.toString(), font);
			sadrzaj.setAlignment(Element.ALIGN_JUSTIFIED);
			document.add(sadrzaj);
			// The years paragraph is added only when godine returned non-empty text.
			if (godine.length() > 0) {
				document.add(new Paragraph(godine, font));
			}
			if (dopunskiTekst != null && dopunskiTekst.trim().length() > 0) {
				document.add(new Paragraph("\n" + dopunskiTekst.trim(), font));
			}
			// The purpose line is shown only when a purpose name was found.
			if (!nazSvrhaPotvrde.isNull()) {
				document.add(new Paragraph("\n" + (hrvatski ? "Potvrda se izdaje u svrhu: " : "Purpose: ")
					+ nazSvrhaPotvrde.getString().trim(), font));
			}
			// The fee-exemption line is added only when the flag equals exactly D, without
			// trimming.
			if ("D".equals(ispisPotvrdaBezPristojbe)) {
				document.add(new Paragraph(hrvatski ? "Potvrda je oslobo\u0111ena pla\u0107anja pristojbe."
					: "This certificate is exempt from fees.", font));
			}
			// Leading newlines push the signature line down, and it is right-aligned.
			Paragraph potpis = new Paragraph("\n\n\n______________________________", font);
			potpis.setAlignment(Element.ALIGN_RIGHT);
			document.add(potpis);
			document.close();
		} catch (DocumentException e) {
			throw new CustomException("Pogre\u0161ka pri izradi potvrde: " + e.getMessage());
		} catch (IOException e) {
			throw new CustomException("Pogre\u0161ka pri izradi potvrde: " + e.getMessage());
		}
	}

	/**
	 * Akademske i nastavne godine zapisane uz izdanu potvrdu, ako ih potvrda navodi; inače prazno.
	 */
	private String godine(boolean hrvatski, SmallintField akGodinaUpisa) throws SQLException {
		// Returns empty text unless the print flag is exactly 1 and an issued-certificate key is
		// present. Leaving either setter uncalled switches the section off.
		if (ispisiNastGodina == null || ispisiNastGodina.isNull() || ispisiNastGodina.getIntValue() != 1
				|| sifIzdanaPotvrda == null || sifIzdanaPotvrda.isNull()) {
			return "";
		}
		StringBuffer godine = new StringBuffer();
		// Academic years come first, and their line is dropped when there are none. The
		// years-of-study label is always written, even when that list is empty.
		String akGodine = popis("SELECT akGodina FROM izdanaPotvrdaAkGodinaTMP WHERE sifIzdanaPotvrda = ? ORDER BY akGodina", true);
		if (akGodine.length() > 0) {
			godine.append(hrvatski ? "Akademske godine: " : "Academic years: ").append(akGodine).append("\n");
		}
		godine.append(hrvatski ? "Nastavne godine: " : "Years of study: ")
			.append(popis("SELECT nastGodina FROM izdanaPotvrdaNastGodinaTMP WHERE sifIzdanaPotvrda = ? ORDER BY nastGodina", false));
		// With the flag set to 1, a suffix names the academic year of the latest enrolment, for
		// example (prema upisnom listu akademske godine 2023./2024.).
		if (nastGodinaSUpisnogLista != null && !nastGodinaSUpisnogLista.isNull() && nastGodinaSUpisnogLista.getIntValue() == 1) {
			godine.append(hrvatski ? " (prema upisnom listu akademske godine " : " (according to the enrolment of the academic year ")
				.append(akGodina(akGodinaUpisa)).append(")");
		}
		return godine.toString();
	}

	/**
	 * Runs a query with one parameter, bound to sifIzdanaPotvrda, and joins the single year value
	 * of every row with commas. Academic years print as start./end. and years of study get a
	 * trailing dot; for example, rows 1 and 2 give 1., 2., and rows 2022 and 2023 give
	 * 2022./2023., 2023./2024.
	 */
	private String popis(String upit, boolean akademske) throws SQLException {
		SmallintField godina = new SmallintField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(upit);
		stmt.setValueFromWrapperField(1, sifIzdanaPotvrda);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {godina});
		StringBuffer popis = new StringBuffer();
		// The separator is added before every value except the first, so the list has no trailing
		// comma. No rows give empty text.
		while (cursor.fetchNext()) {
			if (popis.length() > 0) popis.append(", ");
			popis.append(akademske ? akGodina(godina) : godina.getFormatted().trim() + ".");
		}
		return popis.toString();
	}

	/** akademska godina u obliku 2024./2025. */
	private static String akGodina(SmallintField akGodina) {
		// For example, 2024 gives 2024./2025.
		return akGodina.getIntValue() + "./" + (akGodina.getIntValue() + 1) + ".";
	}

	/**
	 * Wraps a string in a CharField so that it can be bound as a query parameter.
	 */
	private static CharField polje(String vrijednost) {
		CharField polje = new CharField();
		polje.setValue(vrijednost);
		return polje;
	}

	/**
	 * A null code becomes an explicit null field instead of reaching intValue, so optional codes
	 * can still be bound.
	 */
	private static IntegerField sifra(Integer vrijednost) {
		IntegerField polje = new IntegerField();
		if (vrijednost == null) {
			polje.setNull();
		} else {
			polje.setValue(vrijednost.intValue());
		}
		return polje;
	}

	/**
	 * Binds the parameters by position from 1, opens a cursor bound to the output fields and
	 * fetches only the first row. It returns whether that row existed, and any further rows are
	 * ignored.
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
