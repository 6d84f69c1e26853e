/*
 * Writes a fixed-layout exam sheet to a temporary PDF with the iText library and opens it in the
 * system's viewer. previewForDesktop shows a wait cursor and calls createPdf. It then converts any
 * failure into a CustomException and opens the file only after creation has succeeded. createPdf
 * first reads the name of the unit responsible for the course. It then reads the students
 * registered for the exam date and term, and writes one table row per student.
 */
package isvu.util.ispit;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.IspitWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

/**
 * Ispitna lista stalnog izgleda (bez parametara ispisa): svi studenti prijavljeni na ispitni rok
 * predmeta, poredani po prezimenu i imenu, s praznim stupcima za ocjene, datum i potpis
 * ispitivača. Izrađuje se u PDF datoteku koja se otvara pregledničkim programom računala.
 */
public class IspitnaListaFiksnaReport {

	private String naslov;
	private IntegerField sifPred;
	private CharField kratPred;
	private CharField nazPred;
	private DateField datumRok;
	private CharField oznVrstaRok;
	private ClassicFormFrame frame;

	public IspitnaListaFiksnaReport(String naslov, IntegerField sifPred, CharField kratPred, CharField nazPred,
			DateField datumRok, CharField oznVrstaRok, ClassicFormFrame parentFrame) {
		this.naslov = naslov;
		this.sifPred = sifPred;
		this.kratPred = kratPred;
		this.nazPred = nazPred;
		this.datumRok = datumRok;
		this.oznVrstaRok = oznVrstaRok;
		this.frame = parentFrame;
	}

	/**
	 * Izrađuje ispitnu listu i otvara je na računalu korisnika.
	 */
	public void previewForDesktop() throws CustomException {
		File pdfTempFile;
		frame.setWaitCursor();
		try {
			pdfTempFile = File.createTempFile("ispitnaLista", ".pdf");
			// The file is removed when the JVM exits, not when the viewer closes, so it stays
			// readable while the program runs.
			pdfTempFile.deleteOnExit();
			createPdf(pdfTempFile);
		} catch (IOException e) {
			throw new CustomException("Za vrijeme izrade pdf dokumenta dogodila se nepredvi\u0111ena pogre\u0161ka: \n" + e.getMessage());
		} catch (DocumentException e) {
			throw new CustomException("Za vrijeme izrade pdf dokumenta dogodila se nepredvi\u0111ena pogre\u0161ka: \n" + e.getMessage());
		} catch (SQLException e) {
			// The SQLException is chained to the CustomException so its details stay available to
			// whoever handles it.
			CustomException ce = new CustomException("Pogre\u0161ka pri dohvatu studenata prijavljenih na ispit");
			ce.setNextException(e);
			throw ce;
		} finally {
			// The cursor is restored on both success and failure, before the viewer is launched.
			frame.setDefaultCursor();
		}
		try {
			OSCall.openFile(pdfTempFile);
		} catch (IOException e) {
			throw new CustomException("Neuspje\u0161no otvaranje preglednika pdf dokumenata. \n" + e.getMessage());
		}
	}

	private void createPdf(File file) throws IOException, DocumentException, SQLException {
		// ugrađeni font s kodnom stranicom za hrvatska slova
		BaseFont helvetica = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1250, false);
		// CP1250 is the single-byte code page that contains the Croatian letters such as č and đ,
		// which are used in the headings.
		BaseFont helveticaBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1250, false);
		Font font = new Font(helvetica, 10);
		Font fontBold = new Font(helveticaBold, 10);

		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		try {
			stmt.prepareStatement("EXECUTE PROCEDURE getNazRepOrgJed(?)");
			stmt.setValueFromWrapperField(1, sifPred);
			// The procedure returns two values that are bound by position into the code and the
			// name; only the name is printed.
			stmt.executeSelectInto(new WrapperField[] {sifRepOrgJed, nazRepOrgJed});
		} finally {
			stmt.close();
		}

		CharField jmbag = new CharField();
		CharField prezStud = new CharField();
		CharField imeStud = new CharField();
		SmallintField rbrIzlaz = new SmallintField();
		stmt = new DbPreparedStatement();
		// The sort ends with JMBAG, which gives students with the same name a fixed order.
		stmt.prepareStatement("SELECT ispit.JMBAG, studOP.prezStud, studOP.imeStud, ispit.rbrIzlaz"
			+ " FROM " + new IspitWrapper().getTableSelectName() + " ispit, studOP"
			+ " WHERE ispit.JMBAG = studOP.JMBAG AND ispit.sifPred = ? AND ispit.datumRok = ? AND ispit.oznVrstaRok = ?"
			+ " ORDER BY studOP.prezStud, studOP.imeStud, ispit.JMBAG");
		stmt.setValueFromWrapperField(1, sifPred);
		stmt.setValueFromWrapperField(2, datumRok);
		stmt.setValueFromWrapperField(3, oznVrstaRok);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {jmbag, prezStud, imeStud, rbrIzlaz});

		// Landscape A4 with 36-point margins leaves enough width for the nine columns.
		Document document = new Document(PageSize.A4.rotate(), 36, 36, 36, 36);
		PdfWriter.getInstance(document, new FileOutputStream(file));
		document.open();
		document.add(new Paragraph(nazRepOrgJed.getString().trim(), font));
		Paragraph p = new Paragraph(naslov, new Font(helveticaBold, 14));
		p.setAlignment(Element.ALIGN_CENTER);
		document.add(p);
		document.add(new Paragraph("Predmet: " + kratPred.getString().trim() + " " + nazPred.getString().trim()
			+ " (" + sifPred.getFormatted() + ")", fontBold));
		document.add(new Paragraph("Ispitni rok: " + datumRok.getFormatted(), fontBold));
		document.add(new Paragraph(" ", font));

		String[] zaglavlje = {"Rbr.", "JMBAG", "Prezime, ime", "Izlazak", "Pismeni", "Datum usm.", "Kona\u010dna ocj.", "Ispitiva\u010d", "Potpis"};
		// The relative widths sum to 100, so each is a percentage of the page width. There are
		// nine, matching the header labels and the cells of each row; all three must change
		// together.
		PdfPTable table = new PdfPTable(new float[] {4, 9, 24, 6, 8, 9, 9, 16, 15});
		table.setWidthPercentage(100);
		// The first row is marked as a header, so it repeats at the top of every page.
		table.setHeaderRows(1);
		for (int i = 0; i < zaglavlje.length; i++) {
			PdfPCell cell = new PdfPCell(new Phrase(zaglavlje[i], fontBold));
			cell.setGrayFill(0.85f);
			table.addCell(cell);
		}
		int rbr = 0;
		while (cursor.fetchNext()) {
			// rbr doubles as the row number and the total. With no registered students it stays 0,
			// and the sheet has only the header row and "Ukupno prijavljenih studenata: 0".
			rbr++;
			String[] redak = {rbr + ".", jmbag.getString().trim(),
				prezStud.getString().trim() + ", " + imeStud.getString().trim(), rbrIzlaz.getFormatted(), "", "", "", "", ""};
			for (int i = 0; i < redak.length; i++) {
				PdfPCell cell = new PdfPCell(new Phrase(redak[i], font));
				// The minimum height leaves room for handwriting in the empty columns.
				cell.setMinimumHeight(20f);
				table.addCell(cell);
			}
		}
		document.add(table);
		document.add(new Paragraph(" ", font));
		document.add(new Paragraph("Ukupno prijavljenih studenata: " + rbr, font));
		// Closing the document completes the PDF; the file is not a valid PDF before this call.
		document.close();
	}
}
