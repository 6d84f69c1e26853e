/*
 * Compiles a report template, fills it from a list of header records and writes the result as a
 * PDF file. Each list element becomes one record of the main report, and its fields are read
 * through its getters. The template is compiled again on every call, and the whole PDF is built in
 * memory before the target file is opened.
 */
package isvu.util.jasper.realizirananastava;

import isvu.util.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Izrada izvještaja o realiziranoj nastavi u PDF datoteku. Predložak (.jrxml, ime relativno na
 * mapu Jasper izvještaja) prevodi se pri izradi; svaki izvor podataka liste je jedan zapis glavnog
 * izvještaja.
 */
public class Reporter {

	/**
	 * @throws JRException ako predložak nije moguće učitati ili prevesti ili izvještaj popuniti
	 * @throws IOException ako PDF nije moguće zapisati u datoteku
	 */
	public static void generatePdfReportToFile(String jrxmlPath, String filePath,
			List<? extends RealiziranaNastavaDataSource> podaci) throws JRException, IOException {
		JasperReport jr;
		try {
			// The stream is closed in the finally block even when compilation fails. Any
			// IOException from opening, reading or closing it is rethrown as a JRException naming
			// the template, so every template problem reaches callers as a single exception type.
			InputStream is = ResourceManager.getDefaultJasperStream(jrxmlPath);
			try {
				jr = JasperCompileManager.compileReport(is);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			throw new JRException("Predložak " + jrxmlPath + " nije moguće učitati.", e);
		}
		// No report parameters are passed; only an empty map is given. The list is wrapped as a
		// bean data source, so each element must offer getters matching the template's field
		// names.
		JasperPrint print = JasperFillManager.fillReport(jr, new HashMap<String, Object>(), new JRBeanCollectionDataSource(podaci));
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		// Exporting into a byte buffer first means the file is created only after filling and
		// export have both succeeded, so a failed report leaves no file on disk.
		JasperExportManager.exportReportToPdfStream(print, pdf);

		// Opening the stream replaces any existing file at that path. The stream is closed even if
		// writing fails.
		FileOutputStream out = new FileOutputStream(filePath);
		try {
			pdf.writeTo(out);
		} finally {
			out.close();
		}
	}
}
