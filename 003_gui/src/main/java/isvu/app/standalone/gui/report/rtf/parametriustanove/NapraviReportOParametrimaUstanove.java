/*
 * Base for the institution-parameters RTF report, owning the static document that every
 * table-building subclass writes into. napraviIzvjestaj runs the whole cycle. init creates and
 * opens the document over a file stream, the data loaders run for the given institution code,
 * finish closes the document, and the file is then opened by the operating system. Tables can be
 * added only between init and finish. A later init replaces the document for every subclass.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.rtf.RtfWriter2;

import hr.fer.zpm.app.standalone.gui.util.OSCall;

import isvu.app.standalone.gui.report.rtf.RtfFooter;
import isvu.app.standalone.gui.report.rtf.RtfHeader;
import isvu.app.standalone.gui.report.rtf.RtfReport;
import isvu.app.standalone.gui.report.rtf.parametriustanove.podaci.DohvatiPodatkeOParametrimaIspita;
import isvu.app.standalone.gui.report.rtf.parametriustanove.podaci.DohvatiPodatkeOParametrimaStudija;
import isvu.app.standalone.gui.report.rtf.parametriustanove.podaci.DohvatiPodatkeOParametrimaUstanove;
import isvu.app.standalone.gui.report.rtf.parametriustanove.podaci.DohvatiPodatkeOUstanovi;
import isvu.app.standalone.gui.report.rtf.parametriustanove.podaci.DohvatiPodatkeOpArametrimaOstalo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Klasa koja kreira report o parametrima ustanove
 *
 */
public class NapraviReportOParametrimaUstanove extends RtfReport {

	/**
	 * Static, so a table built by any subclass instance goes into the document most recently
	 * created by init.
	 */
	protected static Document document;
	
	public NapraviReportOParametrimaUstanove() throws IOException {
		super();
	}

	protected void init(OutputStream out,
			int sifVU) throws 
			DocumentException, SQLException, IOException {
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.");
		Date rok = new Date();
		
		// A4 page; the iText margin order is left, right, top, bottom, so the top margin is 1.54
		// cm and the others 2.54 cm, converted to points.
		document = new Document(PageSize.A4, cmToPoints(2.54f), cmToPoints(2.54f),
				cmToPoints(1.54f), cmToPoints(2.54f));
		
		// Instanca RtfWriter objekta
		RtfWriter2.getInstance(document, out);
		
		// Dodaj header
		RtfHeader header = new RtfHeader();
		// Header and footer are attached before document.open(), so they are in place from the
		// first page.
		header.dodajDozvoleVUHeader(document, "Izvještaj o parametrima " +
				"ustanove");
				
		RtfFooter footer = new RtfFooter();
		footer.dodajISVUFooter(document);
				
		document.open();
	}
	
	/**
	 * Metoda kreira report
	 * @param datoteka
	 * @throws SQLException
	 * @throws IOException
	 * @throws DocumentException
	 */
	public void napraviIzvjestaj(File datoteka, int sifVu) throws 
			SQLException, IOException, DocumentException {
		
		// The file is created or overwritten when the stream opens, before any data is loaded.
		init(new FileOutputStream(datoteka), sifVu);
		
		// hvata podatke o fakultetu
		DohvatiPodatkeOUstanovi dp = new DohvatiPodatkeOUstanovi();
		dp.dodajPodatkeOUstanovi(sifVu);
		
		// hvata parametre ustanove i indeksa
		DohvatiPodatkeOParametrimaUstanove dppu = new DohvatiPodatkeOParametrimaUstanove();
		dppu.dodajPodatkeOUstanovi(sifVu);
		dppu.dohvatiPodatkeOIndeksu(sifVu);
		
		// hvata parametre ispita
		DohvatiPodatkeOParametrimaIspita dpi = new DohvatiPodatkeOParametrimaIspita();
		dpi.dodajPodatkeOParametrimaIspita(sifVu);
		
		// hvata parametre studomata, zakljucavanja i ostalo
		DohvatiPodatkeOpArametrimaOstalo dpo = new DohvatiPodatkeOpArametrimaOstalo();
		dpo.dodajPodatkeOUpisuGodine(sifVu);
		dpo.dodajPodatkeOStudomatu(sifVu);
		dpo.dodajPodatkeONastavnickomPortalu(sifVu);
		dpo.dodajPodatkeOZakljucavanjima(sifVu);
		
		// hvata podatke o studjima
		DohvatiPodatkeOParametrimaStudija dps = new DohvatiPodatkeOParametrimaStudija();
		dps.dodajPodatkeOStudijima(sifVu);
	    
		// finish must follow all loaders because it closes the document; the file is opened only
		// after that, and an IOException from opening it is ignored, so the written report stays
		// even if no viewer starts.
		finish();
		try {
			OSCall.openFile(datoteka.getAbsoluteFile());
		} catch (IOException e1) {
		}
	}

	protected void finish() throws DocumentException {
		document.close();
	}
}
