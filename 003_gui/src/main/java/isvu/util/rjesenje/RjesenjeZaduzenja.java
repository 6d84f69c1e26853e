/*
 * Produces PDF notices of unpaid tuition. A student owes when the sum of debits minus credits in
 * evidSkolarina, without cancelled entries, is above zero for a year and teaching year. For one
 * student or for every row of an open cursor, dodajObavijest collects the debtors as small arrays.
 * izradiPdf then looks up the institution's Croatian name and writes one page per debtor to a
 * temporary file. An empty list is turned into a CustomException before any PDF is made, and a
 * missing institution name into a MultiLangXMLException.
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
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.EvidSkolarinaGlavaWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Obavijest o nepodmirenoj školarini (zaduženje iz evidencije školarine umanjeno za uplate) u
 * PDF obliku, za jednog studenta ili za sve dohvaćene studente (stranica po studentu s dugom).
 */
public class RjesenjeZaduzenja {

	/**
	 * Obavijest za studenta u akademskoj i nastavnoj godini.
	 * @return puni put PDF datoteke
	 * @throws CustomException ako student nema nepodmirenu školarinu
	 */
	public static String getPdfFile(CharField JMBAG, IntegerField sifVU, CharField paralelniStudij,
			SmallintField akGodina, SmallintField nastGodina) throws SQLException, CustomException, MultiLangXMLException {
		// Holds at most one entry here, because dodajObavijest adds nothing when the student owes
		// nothing.
		List obavijesti = new ArrayList();
		dodajObavijest(obavijesti, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina);
		if (obavijesti.isEmpty()) {
			throw new CustomException("Student s JMBAG-om " + JMBAG.getFormatted().trim() + " nema nepodmirenu \u0161kolarinu.");
		}
		return izradiPdf(sifVU, obavijesti);
	}

	/**
	 * Obavijesti za sve retke kursora evidencije školarine; kursor se vraća na redak na kojem je bio.
	 * @return puni put PDF datoteke
	 * @throws CustomException ako nitko od dohvaćenih studenata nema nepodmirenu školarinu
	 */
	public static String getPdfFileAll(EvidSkolarinaGlavaWrapper wrapper, DbCursor cursor)
			throws SQLException, CustomException, MultiLangXMLException {
		// Saved so the caller's cursor ends up on the same row; positions below 1 are not
		// restored.
		int tekuci = cursor.getCurrentPosition();
		List obavijesti = new ArrayList();
		IntegerField sifVU = null;
		try {
			for (int i = 1; i <= cursor.getRowCount(); i++) {
				// Moving the cursor changes the row whose key fields are passed below, so each
				// iteration reads the next student.
				cursor.fetchAbsolute(i);
				if (sifVU == null) {
					sifVU = new IntegerField();
					// The value of the first row is copied into a new field because wrapper.sifVU
					// changes with every fetch. The institution name of the PDF is therefore that
					// of the first row.
					sifVU.setValue(wrapper.sifVU.getIntValue());
				}
				dodajObavijest(obavijesti, wrapper.JMBAG, wrapper.sifVU, wrapper.paralelniStudij, wrapper.akGodina, wrapper.nastGodina);
			}
		} finally {
			// Runs also when a query fails midway, so the cursor is never left on the last row
			// read.
			if (tekuci >= 1) {
				cursor.fetchAbsolute(tekuci);
			}
		}
		// This check also covers an empty cursor, where sifVU would still be null for izradiPdf.
		if (obavijesti.isEmpty()) {
			throw new CustomException("Nitko od dohva\u0107enih studenata nema nepodmirenu \u0161kolarinu.");
		}
		return izradiPdf(sifVU, obavijesti);
	}

	/**
	 * Dodaje [ime i prezime, JMBAG, akGodina, nastGodina, dug] ako je zaduženje veće od uplata.
	 */
	private static void dodajObavijest(List obavijesti, CharField JMBAG, IntegerField sifVU, CharField paralelniStudij,
			SmallintField akGodina, SmallintField nastGodina) throws SQLException {
		DecimalField dug = new DecimalField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		// NVL treats a missing amount as 0, and rows with oznStorno 'D' are left out. For example,
		// debits 1000 and credits 400 give 600.
		stmt.prepareStatement("SELECT SUM(NVL(iznDuguje, 0) - NVL(iznPotrazuje, 0)) FROM evidSkolarina"
			+ " WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? AND akGodina = ? AND nastGodina = ?"
			+ " AND (oznStorno IS NULL OR oznStorno <> 'D')");
		WrapperField[] kljuc = {JMBAG, sifVU, paralelniStudij, akGodina, nastGodina};
		for (int i = 0; i < kljuc.length; i++) {
			stmt.setValueFromWrapperField(i + 1, kljuc[i]);
		}
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {dug});
		// No row, a null sum (no matching entries) or a sum of 0 or less means nothing is owed, so
		// no notice is added.
		if (!cursor.fetchFirst() || dug.isNull() || dug.getBigDecimal().signum() <= 0) {
			return;
		}
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		stmt = new DbPreparedStatement();
		stmt.prepareStatement("SELECT imeStud, prezStud FROM stud WHERE JMBAG = ?");
		stmt.setValueFromWrapperField(1, JMBAG);
		cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {imeStud, prezStud});
		cursor.fetchFirst();
		// Array layout read by izradiPdf: [0] full name, [1] JMBAG, [2] academic year as Integer,
		// [3] teaching year text, [4] the debt as BigDecimal.
		obavijesti.add(new Object[] {imeStud.getFormatted().trim() + " " + prezStud.getFormatted().trim(),
			JMBAG.getFormatted().trim(), Integer.valueOf(akGodina.getIntValue()), nastGodina.getFormatted().trim(),
			dug.getBigDecimal()});
	}

	/**
	 * @throws MultiLangXMLException ako visoko učilište nema hrvatski naziv
	 */
	private static String izradiPdf(IntegerField sifVU, List obavijesti) throws SQLException, CustomException, MultiLangXMLException {
		CharField nazVU = new CharField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement("SELECT nazOrgJed FROM nazOrgJed WHERE sifOrgJed = ? AND oznJezik = 'hr' AND oznPadez = 'no'");
		stmt.setValueFromWrapperField(1, sifVU);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {nazVU});
		// A missing Croatian institution name is reported as a multilingual error before any file
		// is created.
		if (!cursor.fetchFirst() || nazVU.isNull()) {
			org.w3c.dom.Document xmlError = DataSourceServices.createErrorDocument("hr");
			DataSourceServices.appendNotDescribedValueElement(new HashMap(), new HashMap(), new HashMap(), xmlError,
				new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "no",
					new String[] {"sifOrgJed"}, new String[] {sifVU.getFormatted().trim()}), new HashMap());
			throw new MultiLangXMLException(xmlError);
		}
		// Croatian symbols give dot grouping and a decimal comma, e.g. 1234.5 is written
		// "1.234,50".
		DecimalFormat iznos = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("hr", "HR")));
		try {
			File pdf = File.createTempFile("obavijestSkolarina", ".pdf");
			pdf.deleteOnExit();
			BaseFont helvetica = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1250, false);
			BaseFont helveticaBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1250, false);
			Font font = new Font(helvetica, 12);
			Document document = new Document(PageSize.A4, 72, 72, 72, 72);
			PdfWriter.getInstance(document, new FileOutputStream(pdf));
			document.open();
			for (int i = 0; i < obavijesti.size(); i++) {
				Object[] o = (Object[]) obavijesti.get(i);
				// Every notice after the first starts on a new page, so each student gets a page
				// of their own.
				if (i > 0) {
					document.newPage();
				}
				int akGodina = ((Integer) o[2]).intValue();
				document.add(new Paragraph(nazVU.getString().trim(), new Font(helveticaBold, 12)));
				// The date printed is the moment of writing, not a date taken from the tuition
				// entries.
				document.add(new Paragraph("Datum: " + new SimpleDateFormat("d. M. yyyy.").format(new Date()), font));
				Paragraph naslov = new Paragraph("\n\nOBAVIJEST\no nepodmirenoj \u0161kolarini\n\n", new Font(helveticaBold, 16));
				naslov.setAlignment(Element.ALIGN_CENTER);
				document.add(naslov);
				// Prints the academic year as a span, e.g. 2024 gives "2024./2025.".
				Paragraph tekst = new Paragraph("Student " + o[0] + ", JMBAG " + o[1] + ", za akademsku godinu " + akGodina
					+ "./" + (akGodina + 1) + ". i " + o[3] + ". nastavnu godinu nije podmirio \u0161kolarinu u iznosu od "
					+ iznos.format((BigDecimal) o[4]) + ". Molimo da dug podmirite u najkra\u0107em roku.", font);
				tekst.setAlignment(Element.ALIGN_JUSTIFIED);
				document.add(tekst);
				Paragraph potpis = new Paragraph("\n\n\n______________________________", font);
				potpis.setAlignment(Element.ALIGN_RIGHT);
				document.add(potpis);
			}
			document.close();
			// The file is marked for deletion on JVM exit, so the caller must use this path within
			// the same run.
			return pdf.getAbsolutePath();
		} catch (DocumentException e) {
			throw new CustomException("Pogre\u0161ka pri izradi obavijesti: " + e.getMessage());
		} catch (IOException e) {
			throw new CustomException("Pogre\u0161ka pri izradi obavijesti: " + e.getMessage());
		}
	}
}
