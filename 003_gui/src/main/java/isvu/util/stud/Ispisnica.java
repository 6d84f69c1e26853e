/*
 * Builds a one-page PDF withdrawal certificate for a student leaving one institution's parallel
 * study. The constructor does every database read through selectInto and fills wrapper fields.
 * createPDF only reads those fields, so it works on the data as it was when the object was built.
 * A missing student or enrolment row fails in the constructor with CustomException. A missing
 * translated name is tolerated there and reported later by createPDF as a MultiLangXMLException.
 * The certificate kind chooses the language of the text, while oznJezik chooses the language of
 * the looked-up names.
 */
package isvu.util.stud;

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
 * Ispisnica: potvrda o ispisu studenta s paralelnog studija visokog učilišta, u PDF obliku.
 * Nazivi učilišta i smjera (smjer zadnjeg upisnog lista) su na jeziku ispisnice; vrsta potvrde 6
 * ima hrvatski tekst, ostale engleski. Podaci se čitaju pri stvaranju objekta.
 */
public class Ispisnica {

	/** vrsta potvrde s hrvatskim tekstom */
	private static final int ISPISNICA_HR = 6;

	/**
	 * These are printed verbatim after the Klasa/Class and Ur. broj/Reg. no. labels. oznJezik sets
	 * the language of the looked-up names and of the error document.
	 */
	private String klasa;
	private String urBroj;
	private String oznJezik;
	/**
	 * True only for certificate kind 6; a null or any other kind gives English text and English
	 * date formats.
	 */
	private boolean hrvatski;

	/**
	 * These fields are either bound as query parameters (JMBAG, sifVU, sifSmjer) or filled as
	 * query outputs. A field that gets no row stays null, and createPDF checks it with isNull.
	 */
	private CharField JMBAG = new CharField();
	private IntegerField sifVU = new IntegerField();
	private CharField imeStud = new CharField();
	private CharField prezStud = new CharField();
	private CharField spol = new CharField();
	private DateField datRodj = new DateField();
	private DateField datIspis = new DateField();
	private SmallintField sifSmjer = new SmallintField();
	private SmallintField akGodina = new SmallintField();
	private SmallintField nastGodina = new SmallintField();
	private CharField nazVU = new CharField();
	private CharField nazSmjer = new CharField();

	/**
	 * @throws CustomException ako student nema upisni list na paralelnom studiju
	 */
	public Ispisnica(String JMBAG, Integer sifVU, String paralelniStudij, String klasa, String urBroj, String oznJezik,
			Integer sifVrPotvrda) throws SQLException, CustomException {
		this.klasa = klasa;
		this.urBroj = urBroj;
		this.oznJezik = oznJezik;
		this.hrvatski = sifVrPotvrda != null && sifVrPotvrda.intValue() == ISPISNICA_HR;
		this.JMBAG.setValue(JMBAG);
		// The value is unboxed here, so sifVU must not be null.
		this.sifVU.setValue(sifVU.intValue());
		CharField paralelni = new CharField();
		paralelni.setValue(paralelniStudij);
		CharField jezik = new CharField();
		jezik.setValue(oznJezik);

		// A missing student row aborts construction; otherwise the first row fills the name, sex
		// and birth date.
		if (!selectInto("SELECT imeStud, prezStud, spol, datRodj FROM stud WHERE JMBAG = ?",
				new WrapperField[] {this.JMBAG}, new WrapperField[] {imeStud, prezStud, spol, datRodj})) {
			throw new CustomException("Student s JMBAG-om " + JMBAG + " nije evidentiran.");
		}
		// No row is not an error here: datIspis stays null and the text leaves out the withdrawal
		// date.
		selectInto("SELECT datIspis FROM studVU WHERE JMBAG = ? AND sifVU = ?", new WrapperField[] {this.JMBAG, this.sifVU},
			new WrapperField[] {datIspis});
		// smjer i godine zadnjeg upisnog lista na paralelnom studiju
		if (!selectInto("SELECT upGodSmjer.sifSmjer, upisGodine.akGodina, upisGodine.nastGodina FROM upisGodine, upGodSmjer"
				+ " WHERE upisGodine.JMBAG = ? AND upisGodine.sifVU = ? AND upisGodine.paralelniStudij = ?"
				+ " AND upGodSmjer.sifUpGod = upisGodine.sifUpGod ORDER BY upisGodine.akGodina DESC, upisGodine.nastGodina DESC",
				new WrapperField[] {this.JMBAG, this.sifVU, paralelni}, new WrapperField[] {sifSmjer, akGodina, nastGodina})) {
			// The query sorts newest first, so the first row is the latest enrolment. For example,
			// rows (2019, 2), (2020, 1) and (2020, 2) give akGodina 2020 and nastGodina 2. No row
			// at all means the student has no enrolment on this parallel study.
			throw new CustomException("Student s JMBAG-om " + JMBAG + " nema upisni list na paralelnom studiju " + paralelniStudij + ".");
		}
		// Both names are read in the nominative case ('no') and in the oznJezik language. Their
		// results are ignored so that a missing translation surfaces only in createPDF. The
		// programme lookup needs sifSmjer from the query above, so the order of the queries
		// matters.
		selectInto("SELECT nazOrgJed FROM nazOrgJed WHERE sifOrgJed = ? AND oznJezik = ? AND oznPadez = 'no'",
			new WrapperField[] {this.sifVU, jezik}, new WrapperField[] {nazVU});
		selectInto("SELECT nazSmjer FROM nazSmjer WHERE sifVU = ? AND sifSmjer = ? AND oznJezik = ? AND oznPadez = 'no'",
			new WrapperField[] {this.sifVU, sifSmjer, jezik}, new WrapperField[] {nazSmjer});
	}

	/**
	 * Izrađuje ispisnicu u PDF datoteku.
	 * @throws MultiLangXMLException ako učilište ili smjer nema naziv na jeziku ispisnice
	 */
	public void createPDF(String filePath) throws MultiLangXMLException, CustomException {
		// This check runs before the output file is opened, so no PDF is started when a name is
		// missing.
		if (nazVU.isNull() || nazSmjer.isNull()) {
			org.w3c.dom.Document xmlError = DataSourceServices.createErrorDocument(oznJezik);
			// The same four maps and error document are passed to both append calls, so one
			// exception reports both names when both are missing.
			Map[] mape = {new HashMap(), new HashMap(), new HashMap(), new HashMap()};
			if (nazVU.isNull()) {
				// The key values are the trimmed formatted codes: sifOrgJed for the institution,
				// and sifVU plus sifSmjer for the programme.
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
		boolean zensko = spol.getFormatted().trim().equalsIgnoreCase("Z") || spol.getFormatted().trim().equals("\u017d");
		// Croatian dates look like 5. 3. 2021. and English ones like 05/03/2021. The same format
		// serves the birth, withdrawal and issue dates.
		SimpleDateFormat sdf = new SimpleDateFormat(hrvatski ? "d. M. yyyy." : "dd/MM/yyyy");
		String ime = imeStud.getFormatted().trim() + " " + prezStud.getFormatted().trim();
		// For akGodina 2020 this gives 2020./2021 in Croatian, which the text's following ". u"
		// completes to 2020./2021. u. English gives 2020/2021.
		String godina = hrvatski ? akGodina.getIntValue() + "./" + (akGodina.getIntValue() + 1)
			: akGodina.getIntValue() + "/" + (akGodina.getIntValue() + 1);
		String tekst;
		if (hrvatski) {
			// The birth-date and withdrawal-date clauses are dropped when those fields are null.
			// When zensko is set, the participles take the feminine ending, e.g. upisana and
			// ispisana.
			tekst = "kojom se potvr\u0111uje da je " + ime + ", JMBAG " + JMBAG.getString().trim()
				+ (datRodj.isNull() ? "" : ", " + (zensko ? "ro\u0111ena " : "ro\u0111en ") + sdf.format(datRodj.getDate()))
				+ ", " + (zensko ? "bila" : "bio") + " upisan" + (zensko ? "a" : "") + " na studij " + nazSmjer.getString().trim()
				+ ", zadnji put u akademskoj godini " + godina + ". u " + nastGodina.getFormatted().trim() + ". godinu studija, te je"
				+ (datIspis.isNull() ? "" : " dana " + sdf.format(datIspis.getDate())) + " ispisan" + (zensko ? "a" : "")
				+ " s visokog u\u010dili\u0161ta.";
		} else {
			tekst = "This is to certify that " + ime + ", student ID " + JMBAG.getString().trim()
				+ (datRodj.isNull() ? "" : ", born " + sdf.format(datRodj.getDate()))
				+ ", was enrolled in the study programme " + nazSmjer.getString().trim() + ", last in the academic year "
				+ godina + " in year " + nastGodina.getFormatted().trim() + " of study, and withdrew from the institution"
				+ (datIspis.isNull() ? "" : " on " + sdf.format(datIspis.getDate())) + ".";
		}
		try {
			// The CP1250 encoding lets the standard Helvetica fonts show the Croatian letters in
			// names and text. The false argument means the font is not embedded.
			BaseFont helvetica = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1250, false);
			BaseFont helveticaBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1250, false);
			Font font = new Font(helvetica, 12);
			// The page is A4 with 72-point margins, which is one inch on every side.
			Document document = new Document(PageSize.A4, 72, 72, 72, 72);
			// Opening the output stream can throw an IOException. The catch below turns it into a
			// CustomException, as it does for font and document errors.
			PdfWriter.getInstance(document, new FileOutputStream(filePath));
			// Paragraphs are added in page order: the institution name in bold, the file
			// references, the issue date, a centred title, the justified body and a right-aligned
			// signature line.
			document.open();
			document.add(new Paragraph(nazVU.getString().trim(), new Font(helveticaBold, 12)));
			document.add(new Paragraph((hrvatski ? "Klasa: " : "Class: ") + klasa, font));
			document.add(new Paragraph((hrvatski ? "Ur. broj: " : "Reg. no.: ") + urBroj, font));
			document.add(new Paragraph((hrvatski ? "Datum: " : "Date: ") + sdf.format(new Date()), font));
			Paragraph naslov = new Paragraph(hrvatski ? "\n\nISPISNICA\n\n" : "\n\nCERTIFICATE OF WITHDRAWAL\n\n",
				new Font(helveticaBold, 16));
			naslov.setAlignment(Element.ALIGN_CENTER);
			document.add(naslov);
			Paragraph sadrzaj = new Paragraph(tekst, font);
			sadrzaj.setAlignment(Element.ALIGN_JUSTIFIED);
			document.add(sadrzaj);
			Paragraph potpis = new Paragraph("\n\n\n______________________________", font);
			potpis.setAlignment(Element.ALIGN_RIGHT);
			document.add(potpis);
			document.close();
		} catch (DocumentException e) {
			throw new CustomException("Pogre\u0161ka pri izradi ispisnice: " + e.getMessage());
		} catch (IOException e) {
			throw new CustomException("Pogre\u0161ka pri izradi ispisnice: " + e.getMessage());
		}
	}

	/**
	 * Binds parametri to placeholders 1 to n in array order and opens a cursor whose columns fill
	 * polja in select order. Only the first row is read, and the return value says whether a row
	 * was found; extra rows are ignored.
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
