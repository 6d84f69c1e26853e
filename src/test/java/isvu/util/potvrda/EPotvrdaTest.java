/*
 * Inserts one student with enrolment and programme rows, builds an EPotvrda from wrapper fields
 * with request id 0, and turns it into an XSL-FO Document. It checks the text of that document,
 * then renders it to PDF with FOPServices, as the print preview does, and expects exactly one
 * page. Every input except the plain strings at the end is a db wrapper field, so it can be null
 * as well as hold a value.
 */
package isvu.util.potvrda;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.xml.fop.FOPServices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * PDS Potvrde, zahtjev za potvrdu s elektroničkim pečatom (ZahtjevIzdavanjeEPotvrdaTMPFrame),
 * pregled: the trial certificate as XSL-FO, printed to PDF as the frame does.
 */
class EPotvrdaTest {

	@TempDir
	File dir;

	@Test
	void trialCertificatePrintsToPdf() throws Exception {
		System.setProperty("isvu.db.dir", dir.getPath());
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "referada");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		DbManager.setDefaultToolkit(new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
			new StandaloneInformixExceptionInterpreter()));
		DbManager.setDefaultConnection(c);
		Statement s = c.createStatement();
		s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0036000001', 'Ana', 'Kova\u010d')");
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer) VALUES (1, 10)");
		// The nazSmjer insert gives no column list, so the values fill the columns in table order;
		// the last one is the programme name, Fizika.
		s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 10, 'hr', 'no', 'Fizika')");
		// Enrolment year 2024 in year of study 2 must appear in the certificate as 2024./2025.
		s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (100, '0036000001', 1, 'N', 2024, 2)");
		s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (100, 1, 10)");

		IntegerField idZahtjev = new IntegerField();
		// Request id 0 must produce the trial wording PROBNA POTVRDA.
		idZahtjev.setValue(0);
		IntegerField sifVU = new IntegerField();
		sifVU.setValue(1);
		IntegerField sifPotvrda = new IntegerField();
		sifPotvrda.setValue(1);
		DateField datRodj = new DateField();
		// The date of birth is set to SQL null rather than given a value.
		datRodj.setNull();
		SmallintField akGodinaOd = new SmallintField();
		// akGodinaOd is 2023, yet the text must still show 2024./2025., the year of the enrolment
		// row.
		akGodinaOd.setValue(2023);
		Document fo = new EPotvrda(idZahtjev, polje("0036000001"), sifVU, polje("N"), sifPotvrda, polje("hr"), polje("N"),
			polje("N"), polje(""), datRodj, polje("HR"), polje("10000"), polje("HR"), polje("10000"), polje("R"), akGodinaOd,
			polje("D"), "TEST", "TEST", "TEST", "TEST", "TEST").createFoXml();
		// getTextContent joins every text node of the FO tree, so the checks do not depend on how
		// the blocks are marked up.
		String tekst = fo.getDocumentElement().getTextContent();
		assertTrue(tekst.contains("PROBNA POTVRDA") && tekst.contains("Ogledna ustanova") && tekst.contains("Fizika")
			&& tekst.contains("2024./2025."), tekst);
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		FOPServices.createPDF(fo, pdf);
		assertTrue(new PdfReader(pdf.toByteArray()).getNumberOfPages() == 1);
	}

	/**
	 * The helper wraps a plain string in a CharField, the type the EPotvrda constructor takes for
	 * its text inputs.
	 */
	private static CharField polje(String vrijednost) {
		CharField polje = new CharField();
		polje.setValue(vrijednost);
		return polje;
	}
}
