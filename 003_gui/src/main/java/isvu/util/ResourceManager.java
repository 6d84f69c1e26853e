/*
 * Locates report templates on the classpath under a fixed root for each kind: XSL stylesheets and
 * Jasper reports. Both kinds go through the class loader. A template that is missing fails with
 * FileNotFoundException rather than null. A Jasper report that is missing in compiled form is
 * compiled in memory from its .jrxml source.
 */
package isvu.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;

/**
 * Predlošci izvještaja (XSL stilovi i Jasper izvještaji) koji se isporučuju s aplikacijom.
 * Predložak se traži po imenu relativnom na mapu svoje vrste, npr. "diplomski/greska.xsl" ili
 * "prijavnice/prijavnice.jasper".
 */
public class ResourceManager {

	/** Mapa (na classpathu) s XSL stilovima */
	private static final String XSLT_ROOT = "isvu/util/xslt/";

	/** Mapa (na classpathu) s Jasper izvještajima */
	private static final String JASPER_ROOT = "isvu/util/jasper/";

	/**
	 * Vraća tok za čitanje XSL stila zadanog imena.
	 * @throws IOException ako stil ne postoji
	 */
	public static InputStream getDefaultXSLTStream(String name) throws IOException {
		// For example, "kalendar/kalendar.xsl" is looked up as
		// isvu/util/xslt/kalendar/kalendar.xsl. The caller must close the returned stream.
		return getStream(XSLT_ROOT + name);
	}

	/**
	 * Vraća tok s prevedenim (.jasper) izvještajem zadanog imena. Ako prevedeni izvještaj nije
	 * isporučen, prevodi se njegov izvorni oblik (.jrxml istog imena).
	 * @throws IOException ako izvještaj ne postoji ili se ne može prevesti
	 */
	public static InputStream getDefaultJasperStream(String name) throws IOException {
		InputStream compiled = ResourceManager.class.getClassLoader().getResourceAsStream(JASPER_ROOT + name);
		if (compiled != null) {
			return compiled;
		}
		// A name without the .jasper suffix has no source to fall back on. getStream looks up the
		// same path again and throws FileNotFoundException.
		if (!name.endsWith(".jasper")) {
			return getStream(JASPER_ROOT + name);
		}
		// For example, "prijavnice/prijavnice.jasper" falls back to
		// isvu/util/jasper/prijavnice/prijavnice.jrxml. The source is compiled on every call;
		// nothing is cached.
		InputStream source = getStream(JASPER_ROOT + name.substring(0, name.length() - ".jasper".length()) + ".jrxml");
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			JasperCompileManager.compileReportToStream(source, out);
			return new ByteArrayInputStream(out.toByteArray());
		} catch (JRException e) {
			IOException ioe = new IOException("Izvještaj " + name + " nije moguće prevesti: " + e.getMessage());
			// The JRException is attached as the cause, so its stack trace survives the conversion
			// to IOException.
			ioe.initCause(e);
			throw ioe;
		} finally {
			// The source stream is closed whether compilation succeeds or fails; the returned
			// in-memory stream needs no such care.
			source.close();
		}
	}

	private static InputStream getStream(String path) throws IOException {
		InputStream is = ResourceManager.class.getClassLoader().getResourceAsStream(path);
		if (is == null) {
			throw new FileNotFoundException("Predložak " + path + " ne postoji.");
		}
		return is;
	}
}
