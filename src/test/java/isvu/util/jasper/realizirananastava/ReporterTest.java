/*
 * Builds data for each of the three lecturer reports (Sati, NormaSati, RadniSati) and renders it
 * through Reporter.generatePdfReportToFile. It then reads the PDF back with iText to check the
 * page count and the page text. The report helper derives both the template name and the output
 * file from the kind of report. The start and end dates given to each data source decide whether a
 * Razdoblje line is printed, and in which form.
 */
package isvu.util.jasper.realizirananastava;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The three reports on teaching carried out by a lecturer (RealiziranaNastavaIzvodjacFrame, Ispis):
 * the shipped template named by the frame is compiled, filled with the header, the lecturer and
 * that lecturer's rows per course, and saved as PDF; a lecturer with many rows runs onto a second
 * page.
 */
class ReporterTest {

	@TempDir
	File dir;

	@Test
	void eachReportOfALecturerIsSavedAsPdfWithItsRows() throws Exception {
		// The academic year 2019 must be printed as 2019./2020. in the header.
		OpciPodaci osoba = new OpciPodaci("12345", "Ivan", "Horvat", "dr. sc.", "12345678901", "D", "zaposlenik",
				"docent", Integer.valueOf(2019));

		RealiziranaNastavaSati sati = new RealiziranaNastavaSati(osoba);
		List<SatiOdradjeneNastave> satiRetci = new ArrayList<SatiOdradjeneNastave>();
		// Eighty rows are enough to run past one page, so the last one, Predmet79, must appear on
		// page 2.
		for (int i = 0; i < 80; i++) {
			satiRetci.add(new SatiOdradjeneNastave(Integer.valueOf(1000 + i), "Predmet" + i, "P", "Predavanja",
					Double.valueOf(30), null));
		}
		sati.setSatiOdradjeneNastaveIzvodjac(satiRetci);
		// Only the start date is given, so the header must read "Razdoblje: od 01.10.2019".
		PdfReader pdf = report("Sati", new RealiziranaNastavaSatiDataSource("Sveučilište", "Fakultet", "01.10.2019",
				"", Collections.singletonList(sati)));
		assertEquals(2, pdf.getNumberOfPages());
		String tekst = new PdfTextExtractor(pdf).getTextFromPage(1);
		assertTrue(tekst.contains("Sveučilište") && tekst.contains("dr. sc. Ivan Horvat (12345)")
				&& tekst.contains("Akademska godina: 2019./2020.") && tekst.contains("Razdoblje: od 01.10.2019"), tekst);
		assertTrue(new PdfTextExtractor(pdf).getTextFromPage(2).contains("Predmet79"));

		RealiziranaNastavaNormaSati norma = new RealiziranaNastavaNormaSati(osoba);
		norma.setNormaSatiOdradjeneNastave(Collections.singletonList(new NormaSatiOdradjeneNastave(
				Integer.valueOf(7), "Fizika", "V", null, Double.valueOf(15), Double.valueOf(22.5), "preddiplomski",
				Integer.valueOf(40), Integer.valueOf(2))));
		// Both dates are empty, so the report must have no Razdoblje line at all.
		pdf = report("NormaSati", new RealiziranaNastavaNormaSatiDataSource("Sveuciliste", "Fakultet", "", "",
				Collections.singletonList(norma)));
		tekst = new PdfTextExtractor(pdf).getTextFromPage(1);
		// The expected number is formatted with the JVM's default locale, as the report is
		// expected to do; 22.5 becomes "22,50" under a Croatian locale and "22.50" under an
		// English one.
		assertTrue(tekst.contains("Fizika") && tekst.contains(new DecimalFormat("#,##0.00").format(22.5)) && !tekst.contains("Razdoblje"), tekst);

		RealiziranaNastavaRadniSati radni = new RealiziranaNastavaRadniSati(osoba);
		radni.setRadniSatiOdradjeneNastave(Collections.singletonList(new RadniSatiOdradjeneNastave(
				Integer.valueOf(7), "Kemija", "L", "Laboratorij", Double.valueOf(45), null, Double.valueOf(30), null,
				"diplomski", Integer.valueOf(12), Integer.valueOf(1))));
		// Only the end date is given, so the header must read "Razdoblje: do 30.09.2020".
		pdf = report("RadniSati", new RealiziranaNastavaRadniSatiDataSource("Sveuciliste", "Fakultet", "",
				"30.09.2020", Collections.singletonList(radni)));
		tekst = new PdfTextExtractor(pdf).getTextFromPage(1);
		assertTrue(tekst.contains("Kemija") && tekst.contains(new DecimalFormat("#,##0.00").format(45)) && tekst.contains("Razdoblje: do 30.09.2020"), tekst);
	}

	/**
	 * For example, "Sati" selects
	 * realizirananastava/RealiziranaNastavaIzvodjacSatiMasterReport.jrxml and writes Sati.pdf into
	 * the temporary directory.
	 */
	private PdfReader report(String vrsta, RealiziranaNastavaDataSource podaci) throws Exception {
		File pdf = new File(dir, vrsta + ".pdf");
		Reporter.generatePdfReportToFile("realizirananastava/RealiziranaNastavaIzvodjac" + vrsta + "MasterReport.jrxml",
				pdf.getAbsolutePath(), Collections.singletonList(podaci));
		return new PdfReader(pdf.getAbsolutePath());
	}
}
