/*
 * Produces a Croatian PDF certificate stating that a student completed a differential study at an
 * institution. The constructor reads all data through selectInto into wrapper fields. It rejects a
 * student with no record or with no recorded completion date, and createPDF then only reads those
 * fields. A missing locative institution name is not checked in the constructor. Instead, it makes
 * createPDF throw a MultiLangXMLException before any file is written. The text, labels and date
 * format are always Croatian.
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
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Potvrda o završetku razlikovnog studija (razlikovnih obveza) studenta na visokom učilištu, u
 * PDF obliku. Podaci se čitaju pri stvaranju objekta; naziv visokog učilišta u lokativu mora biti
 * upisan (nazOrgJed), inače createPDF prijavljuje nedostajući naziv.
 */
public class PotvrdaRazlikovni {

	/**
	 * Printed verbatim after the Klasa and Ur. broj labels.
	 */
	private String klasa;
	private String urBroj;

	private CharField imeStud = new CharField();
	private CharField prezStud = new CharField();
	private CharField spol = new CharField();
	private DateField datRodj = new DateField();
	private CharField JMBAG = new CharField();
	private IntegerField sifVU = new IntegerField();
	private CharField nazVU = new CharField();
	/**
	 * The locative Croatian name is needed because the sentence ends with "na" followed by the
	 * institution. nazVU is the base orgJed name used for the bold heading.
	 */
	private CharField nazVULokativ = new CharField();
	private DateField datZavrsetakStudij = new DateField();
	private CharField nazSmjer = new CharField();

	/**
	 * @throws CustomException ako student nije završio razlikovni studij na visokom učilištu
	 */
	public PotvrdaRazlikovni(String JMBAG, int sifVU, String paralelniStudij, String klasa, String urBroj)
			throws SQLException, CustomException {
		// paralelniStudij is used only as a query parameter and is not kept.
		this.klasa = klasa;
		this.urBroj = urBroj;
		this.JMBAG.setValue(JMBAG);
		this.sifVU.setValue(sifVU);
		CharField paralelni = new CharField();
		paralelni.setValue(paralelniStudij);

		if (!selectInto("SELECT imeStud, prezStud, spol, datRodj FROM stud WHERE JMBAG = ?",
				new WrapperField[] {this.JMBAG}, new WrapperField[] {imeStud, prezStud, spol, datRodj})) {
			throw new CustomException("Student s JMBAG-om " + JMBAG + " nije evidentiran.");
		}
		// This fails both when no completion row exists and when the row has a null date. That
		// lets createPDF format datZavrsetakStudij without a null check.
		if (!selectInto("SELECT datZavrsetakStudij FROM zavrsetakStudijStud WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?",
				new WrapperField[] {this.JMBAG, this.sifVU, paralelni}, new WrapperField[] {datZavrsetakStudij})
				|| datZavrsetakStudij.isNull()) {
			throw new CustomException("Za studenta s JMBAG-om " + JMBAG + " nije evidentiran zavr\u0161etak studija.");
		}
		// The programme is optional: with no row, nazSmjer stays null and the name in parentheses
		// is left out. The query has no ORDER BY, so with several programmes it is not fixed which
		// one is read.
		selectInto("SELECT smjer.nazSmjer FROM zavrsetakStudijStudSmjer, smjer WHERE zavrsetakStudijStudSmjer.JMBAG = ?"
			+ " AND zavrsetakStudijStudSmjer.sifVU = ? AND zavrsetakStudijStudSmjer.paralelniStudij = ?"
			+ " AND smjer.sifVU = zavrsetakStudijStudSmjer.sifVU AND smjer.sifSmjer = zavrsetakStudijStudSmjer.sifSmjer",
			new WrapperField[] {this.JMBAG, this.sifVU, paralelni}, new WrapperField[] {nazSmjer});
		// The heading name comes from orgJed without a language or case filter, and its result is
		// not checked.
		selectInto("SELECT nazOrgJed FROM orgJed WHERE sifOrgJed = ?", new WrapperField[] {this.sifVU}, new WrapperField[] {nazVU});
		// The result is ignored here because its absence is reported by createPDF.
		selectInto("SELECT nazOrgJed FROM nazOrgJed WHERE sifOrgJed = ? AND oznJezik = 'hr' AND oznPadez = 'lo'",
			new WrapperField[] {this.sifVU}, new WrapperField[] {nazVULokativ});
	}

	/**
	 * Izrađuje potvrdu u PDF datoteku.
	 * @throws MultiLangXMLException ako naziv visokog učilišta u lokativu nije upisan
	 */
	public void createPDF(String filePath) throws MultiLangXMLException, CustomException, SQLException {
		// Only the locative name is required; a null programme name or birth date just shortens
		// the text.
		if (nazVULokativ.isNull()) {
			org.w3c.dom.Document xmlError = DataSourceServices.createErrorDocument("hr");
			// Fresh maps are enough because only one missing value can be reported. The key is the
			// formatted sifVU code.
			DataSourceServices.appendNotDescribedValueElement(new HashMap(), new HashMap(), new HashMap(), xmlError,
				new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "lo",
					new String[] {"sifOrgJed"}, new String[] {sifVU.getFormatted()}), new HashMap());
			throw new MultiLangXMLException(xmlError);
		}
		boolean zensko = spol.getString().trim().equalsIgnoreCase("Z") || spol.getString().trim().equals("\u017d");
		// One format serves all dates, e.g. 5. 3. 2021. for the issue, birth and completion dates.
		SimpleDateFormat sdf = new SimpleDateFormat("d. M. yyyy.");
		try {
			BaseFont helvetica = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1250, false);
			BaseFont helveticaBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1250, false);
			Font font = new Font(helvetica, 12);
			Document document = new Document(PageSize.A4, 72, 72, 72, 72);
			// Opening the output stream can throw an IOException. Like document errors, it is
			// reported as a CustomException that carries the underlying message.
			PdfWriter.getInstance(document, new FileOutputStream(filePath));
			document.open();
			document.add(new Paragraph(nazVU.getString().trim(), new Font(helveticaBold, 12)));
			document.add(new Paragraph("Klasa: " + klasa, font));
			document.add(new Paragraph("Ur. broj: " + urBroj, font));
			document.add(new Paragraph("Datum: " + sdf.format(new Date()), font));
			Paragraph naslov = new Paragraph("\n\nPOTVRDA\n\n", new Font(helveticaBold, 16));
			naslov.setAlignment(Element.ALIGN_CENTER);
			document.add(naslov);
			Paragraph tekst = new Paragraph("kojom se potvr\u0111uje da je " + imeStud.getString().trim() + " "
				+ prezStud.getString().trim() + ", JMBAG " + JMBAG.getString().trim()
				+ (datRodj.isNull() ? "" : ", " + (zensko ? "ro\u0111ena " : "ro\u0111en ") + sdf.format(datRodj.getDate()))
				+ ", dana " + sdf.format(datZavrsetakStudij.getDate()) + " " + (zensko ? "zavr\u0161ila" : "zavr\u0161io")
				+ " razlikovni studij na " + nazVULokativ.getString().trim()
				+ (nazSmjer.isNull() ? "" : " (" + nazSmjer.getString().trim() + ")") + ".", font);
			tekst.setAlignment(Element.ALIGN_JUSTIFIED);
			document.add(tekst);
			// This fixed closing sentence is the only paragraph besides the title that does not
			// depend on the student's data.
			document.add(new Paragraph("\nPotvrda se izdaje na zahtjev studenta.", font));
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
	 * The same helper as in the withdrawal certificate. It binds parameters 1 to n in order, fills
	 * polja from the first row only and returns whether a row existed.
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
