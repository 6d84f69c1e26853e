/*
 * Produces the PDF decision on a student's move from one study programme to another. It first
 * finds the new enrolment of the given year and parallel study that rjesPrelazSm links to the old
 * enrolment. Then it reads the decision number, date and reason, the student's name and the old
 * enrolment's year. The Croatian nominative names of the institution and of both enrolments'
 * programmes are checked together, and every missing one is collected into one error document.
 * Only when none is missing is the PDF written to a temporary file. The method returns that file's
 * path.
 */
package isvu.util.rjesenje;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * Rješenje o prijelazu studenta sa smjera na smjer (rjesPrelazSm) u PDF obliku: stari upisni list
 * (sifUpGodStari) i novi upisni list studenta u zadanoj akademskoj godini i paralelnom studiju.
 */
public class RjesenjePrelaz {

	/**
	 * Izrađuje rješenje u privremenu PDF datoteku.
	 * @return puni put PDF datoteke
	 * @throws MultiLangXMLException ako smjer ili visoko učilište nema hrvatski naziv
	 * @throws CustomException ako novi upisni list ili rješenje o prijelazu nije evidentirano
	 */
	public static String getPdfFile(IntegerField sifUpGodStari, CharField JMBAG, IntegerField sifVU,
			CharField paralelniStudij, SmallintField akGodina) throws SQLException, CustomException, MultiLangXMLException {

		IntegerField sifUpGod = new IntegerField();
		// The subquery ties the new enrolment to the old one, so a student with several enrolments
		// in the year gets the one that the transfer decision names.
		if (!selectInto("SELECT sifUpGod FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? AND akGodina = ?"
				+ " AND sifUpGod IN (SELECT sifUpGod FROM rjesPrelazSm WHERE sifUpGodStari = ?)",
				new WrapperField[] {JMBAG, sifVU, paralelniStudij, akGodina, sifUpGodStari}, new WrapperField[] {sifUpGod})) {
			throw new CustomException("Za studenta s JMBAG-om " + JMBAG.getFormatted().trim() + " nije evidentiran prijelaz u akademskoj godini "
				+ akGodina.getFormatted().trim() + ".");
		}
		CharField brojRjesenje = new CharField();
		DateField datumRjesenje = new DateField();
		CharField razlogPrelaza = new CharField();
		// Both keys are used because the pair of enrolments identifies the decision row.
		selectInto("SELECT brojRjesenje, datumRjesenje, razlogPrelaza FROM rjesPrelazSm WHERE sifUpGod = ? AND sifUpGodStari = ?",
			new WrapperField[] {sifUpGod, sifUpGodStari}, new WrapperField[] {brojRjesenje, datumRjesenje, razlogPrelaza});
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		selectInto("SELECT imeStud, prezStud FROM stud WHERE JMBAG = ?", new WrapperField[] {JMBAG},
			new WrapperField[] {imeStud, prezStud});
		SmallintField akGodinaStara = new SmallintField();
		selectInto("SELECT akGodina FROM upisGodine WHERE sifUpGod = ?", new WrapperField[] {sifUpGodStari},
			new WrapperField[] {akGodinaStara});

		org.w3c.dom.Document xmlError = DataSourceServices.createErrorDocument("hr");
		// One set of four maps is shared by every missing-name report below, so all the reports go
		// into the same error document.
		HashMap[] mape = {new HashMap(), new HashMap(), new HashMap(), new HashMap()};
		CharField nazVU = new CharField();
		if (!selectInto("SELECT nazOrgJed FROM nazOrgJed WHERE sifOrgJed = ? AND oznJezik = 'hr' AND oznPadez = 'no'",
				new WrapperField[] {sifVU}, new WrapperField[] {nazVU}) || nazVU.isNull()) {
			DataSourceServices.appendNotDescribedValueElement(mape[0], mape[1], mape[2], xmlError,
				new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "no",
					new String[] {"sifOrgJed"}, new String[] {sifVU.getFormatted().trim()}), mape[3]);
		}
		// Missing programme names are appended to xmlError without throwing, so the institution
		// name and both enrolments are all checked before one exception reports every gap.
		String stariSmjer = naziviSmjerova(sifUpGodStari, xmlError, mape);
		String noviSmjer = naziviSmjerova(sifUpGod, xmlError, mape);
		// Any appended report adds a child to the root, so a root with children means at least one
		// name is missing.
		if (xmlError.getDocumentElement().hasChildNodes()) {
			throw new MultiLangXMLException(xmlError);
		}

		// Gives Croatian-style dates, e.g. 5 March 2024 becomes "5. 3. 2024.".
		SimpleDateFormat sdf = new SimpleDateFormat("d. M. yyyy.");
		try {
			File pdf = File.createTempFile("rjesenjePrelaz", ".pdf");
			// The file is removed when the JVM exits, so the caller must use the returned path
			// within the same run.
			pdf.deleteOnExit();
			// The CP1250 encoding lets the standard Helvetica font print Croatian letters such as
			// š and ć; false means the font is not embedded in the PDF.
			BaseFont helvetica = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1250, false);
			BaseFont helveticaBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1250, false);
			Font font = new Font(helvetica, 12);
			// A4 with 72-point (one-inch) margins on every side.
			Document document = new Document(PageSize.A4, 72, 72, 72, 72);
			PdfWriter.getInstance(document, new FileOutputStream(pdf));
			document.open();
			document.add(new Paragraph(nazVU.getString().trim(), new Font(helveticaBold, 12)));
			document.add(new Paragraph("Broj: " + brojRjesenje.getFormatted().trim(), font));
			document.add(new Paragraph("Datum: " + (datumRjesenje.isNull() ? "" : sdf.format(datumRjesenje.getDate())), font));
			Paragraph naslov = new Paragraph("\n\nRJE\u0160ENJE\no prijelazu\n\n", new Font(helveticaBold, 16));
			naslov.setAlignment(Element.ALIGN_CENTER);
			document.add(naslov);
			Paragraph tekst = new Paragraph("Studentu " + imeStud.getString().trim() + " " + prezStud.getString().trim()
				+ ", JMBAG " + JMBAG.getString().trim() + ", odobrava se prijelaz sa studija " + stariSmjer
				+ (akGodinaStara.isNull() ? "" : " (ak. god. " + akGodina(akGodinaStara) + ")") + " na studij " + noviSmjer
				+ " u akademskoj godini " + akGodina(akGodina), font);
			tekst.setAlignment(Element.ALIGN_JUSTIFIED);
			document.add(tekst);
			if (!razlogPrelaza.isNull()) {
				String razlog = razlogPrelaza.getString().trim();
				// Reason codes "1" and "2" are written as text; any other stored value is printed
				// as it is.
				document.add(new Paragraph("\nRazlog prijelaza: " + (razlog.equals("1") ? "Regularan" : razlog.equals("2")
					? "Zbog gubitka prava studiranja na prethodnom studiju" : razlog), font));
			}
			Paragraph potpis = new Paragraph("\n\n\n______________________________", font);
			potpis.setAlignment(Element.ALIGN_RIGHT);
			document.add(potpis);
			// Closing the document finishes the PDF content before the path is handed out.
			document.close();
			return pdf.getAbsolutePath();
		} catch (DocumentException e) {
			throw new CustomException("Pogre\u0161ka pri izradi rje\u0161enja: " + e.getMessage());
		} catch (IOException e) {
			throw new CustomException("Pogre\u0161ka pri izradi rje\u0161enja: " + e.getMessage());
		}
	}

	/** akademska godina u obliku 2024./2025. */
	private static String akGodina(SmallintField akGodina) {
		// For example, 2024 gives "2024./2025.".
		return akGodina.getIntValue() + "./" + (akGodina.getIntValue() + 1) + ".";
	}

	/**
	 * Hrvatski nazivi smjerova upisnog lista, odvojeni zarezom; smjer bez naziva upisuje se u
	 * dokument pogrešaka.
	 */
	private static String naziviSmjerova(IntegerField sifUpGod, org.w3c.dom.Document xmlError, HashMap[] mape)
			throws SQLException {
		IntegerField sifVU = new IntegerField();
		SmallintField sifSmjer = new SmallintField();
		CharField nazSmjer = new CharField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		// The outer join keeps programmes that have no Croatian nominative name as rows with a
		// null nazSmjer, so they can be reported instead of silently vanishing.
		stmt.prepareStatement("SELECT upGodSmjer.sifVU, upGodSmjer.sifSmjer, nazSmjer.nazSmjer FROM upGodSmjer"
			+ " LEFT OUTER JOIN nazSmjer ON nazSmjer.sifVU = upGodSmjer.sifVU AND nazSmjer.sifSmjer = upGodSmjer.sifSmjer"
			+ " AND nazSmjer.oznJezik = 'hr' AND nazSmjer.oznPadez = 'no' WHERE upGodSmjer.sifUpGod = ? ORDER BY upGodSmjer.sifSmjer");
		stmt.setValueFromWrapperField(1, sifUpGod);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {sifVU, sifSmjer, nazSmjer});
		StringBuffer nazivi = new StringBuffer();
		while (cursor.fetchNext()) {
			// An unnamed programme is reported and left out of the text. The text is not used
			// then, because the caller throws once xmlError has children.
			if (nazSmjer.isNull()) {
				DataSourceServices.appendNotDescribedValueElement(mape[0], mape[1], mape[2], xmlError,
					new DataSourceServices.NotDescribedValue("smjer", "nazSmjer", "nazSmjer", "no",
						new String[] {"sifVU", "sifSmjer"}, new String[] {sifVU.getFormatted().trim(), sifSmjer.getFormatted().trim()}),
					mape[3]);
				continue;
			}
			// Names are joined in sifSmjer order, e.g. "Računarstvo, Elektrotehnika".
			if (nazivi.length() > 0) nazivi.append(", ");
			nazivi.append(nazSmjer.getString().trim());
		}
		return nazivi.toString();
	}

	private static boolean selectInto(String upit, WrapperField[] parametri, WrapperField[] polja) throws SQLException {
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(upit);
		for (int i = 0; i < parametri.length; i++) {
			stmt.setValueFromWrapperField(i + 1, parametri[i]);
		}
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, polja);
		// True when the query returned at least one row, in which case the out fields hold its
		// first row; further rows are ignored.
		return cursor.fetchFirst();
	}
}
