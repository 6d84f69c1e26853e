/*
 * Wraps FOP 0.20.5 for turning an XSL-FO DOM document into PDF. init loads FOP's options, with an
 * optional user configuration file, and createPDF builds a fresh Driver per call that renders to
 * the given stream with a shared console logger at warning level.
 */
package hr.fer.zpm.xml.fop;

import hr.fer.zpm.common.CustomException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.fop.apps.Driver;
import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.Options;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * Pretvorba XSL-FO dokumenata u PDF (FOP 0.20.5).
 */
public class FOPServices {

	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	private static org.apache.avalon.framework.logger.Logger defaultLogger =
		new ConsoleLogger(ConsoleLogger.LEVEL_WARN);

	/**
	 * Ucitava standardnu FOP konfiguraciju i korisnicku (npr. fontove) iz zadane datoteke,
	 * ako ona postoji.
	 */
	public static void init(String userConfigFile) {
		try {
			// A missing file falls back to FOP's standard options; a configuration error is only
			// logged, so the caller is never told of it.
			File userConfig = new File(userConfigFile);
			if (userConfig.exists()) {
				new Options(userConfig);
			} else {
				new Options();
			}
		} catch (FOPException e) {
			unhLogger.error("FOPServices.init: " + e);
		}
	}

	public static org.apache.avalon.framework.logger.Logger getDefaultLogger() {
		return defaultLogger;
	}

	/**
	 * Zapisuje FO dokument kao PDF u izlaz i zatvara izlaz.
	 */
	public static void createPDF(Document foDocument, OutputStream out) throws CustomException {
		Driver driver = new Driver();
		driver.setLogger(getDefaultLogger());
		driver.setRenderer(Driver.RENDER_PDF);
		driver.setOutputStream(out);
		try {
			driver.render(foDocument);
		} catch (FOPException fEx) {
			// FOPException is wrapped as the next exception of a CustomException; other runtime
			// exceptions pass through after the stream is closed.
			CustomException ce = new CustomException("FOP Processing Exception. See nextException for details.");
			ce.setNextException(fEx);
			throw ce;
		} finally {
			try {
				// Closed on failure too; a close error is logged as a warning and not thrown.
				out.close();
			} catch (IOException e) {
				unhLogger.warn(e);
			}
		}
	}
}
