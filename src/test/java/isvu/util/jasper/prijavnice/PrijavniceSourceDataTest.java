/*
 * Fills the shipped prijavnice template with PrijavniceSourceData over four rows, one per student,
 * and exports the result to PDF. Each row is a map keyed by the template's field names. The
 * template is loaded already compiled through ResourceManager and filled with no report
 * parameters. The test then checks the page count and the PDF header bytes.
 */
package isvu.util.jasper.prijavnice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import isvu.util.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.junit.jupiter.api.Test;

/**
 * The exam application slips (ZakljucRokMDFrame, PDF print): the shipped template is loaded by
 * name, filled with one row per student and exported to PDF, three slips to a page.
 */
class PrijavniceSourceDataTest {

	@Test
	void slipsOfFourStudentsFillTwoPagesOfPdf() throws Exception {
		List podaci = new ArrayList();
		for (int i = 0; i < 4; i++) {
			Map redak = new HashMap();
			redak.put("fax", "FAKULTET");
			// Appending i gives each row its own JMBAG, from 0036000000 to 0036000003.
			redak.put("JMBAG", "003600000" + i);
			redak.put("prezStud", "Peri\u0107");
			redak.put("imeStud", "Ivan");
			redak.put("sifPred", "123");
			redak.put("zadnjaAkGodSlusa", "-/-");
			redak.put("datumRok", new Date());
			redak.put("rbrIzlaz", Short.valueOf((short) 1));
			// The exam date is null in every row, so the fill must cope with a missing date.
			redak.put("datumIspit", null);
			podaci.add(redak);
		}
		JasperReport jr = (JasperReport) JRLoader.loadObject(ResourceManager.getDefaultJasperStream("prijavnice/prijavnice.jasper"));
		JasperPrint print = JasperFillManager.fillReport(jr, null, new PrijavniceSourceData(podaci));
		// Four slips at three per page give one full page plus one page with a single slip: 2
		// pages.
		assertEquals(2, print.getPages().size());

		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		JasperExportManager.exportReportToPdfStream(print, pdf);
		// ISO-8859-1 maps each byte to one char, so the first five bytes can be compared as text
		// with the %PDF marker.
		assertTrue(new String(pdf.toByteArray(), 0, 5, "ISO-8859-1").startsWith("%PDF"));
	}
}
