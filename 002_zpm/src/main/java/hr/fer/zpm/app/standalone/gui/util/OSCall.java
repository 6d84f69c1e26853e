/*
 * Opens web addresses, local documents and files with the system's default handlers. It prefers
 * java.awt.Desktop and otherwise runs a platform command chosen from the os.name property.
 * Failures in startBrowser are logged and shown to the user, while openFile throws instead.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.log4j.Logger;

/**
 * Pozivi operacijskog sustava: otvaranje web adrese ili dokumenta u pregledniku i
 * otvaranje datoteke programom koji je u sustavu pridružen njezinoj vrsti.
 */
public class OSCall {

	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	protected OSCall() {}

	/**
	 * Otvara web adresu ili lokalnu datoteku (npr. HTML ili PDF dokument) u pregledniku.
	 * Ako se preglednik ne može pokrenuti, korisnik dobiva poruku s adresom.
	 * @param url web adresa ili put do datoteke
	 */
	public static void startBrowser(String url) {
		if (url == null || url.trim().equals("")) {
			return;
		}
		try {
			URI uri;
			File f = new File(url);
			// A string without "://" that names an existing file becomes a file URI. Everything
			// else is parsed as a URI after trimming and encoding spaces as %20, so "x y" becomes
			// "x%20y".
			if (url.indexOf("://") < 0 && f.exists()) {
				uri = f.toURI();
			} else {
				uri = new URI(url.trim().replace(" ", "%20"));
			}
			// Desktop may be unavailable or lack the browse action on some systems; in that case
			// the external command is tried.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(uri);
			} else {
				execute(uri.toString());
			}
		} catch (IOException e) {
			reportError(url, e);
		} catch (URISyntaxException e) {
			reportError(url, e);
		}
	}

	/**
	 * Otvara datoteku programom pridruženim njezinoj vrsti.
	 * @param file datoteka
	 * @throws IOException ako se datoteka ne može otvoriti
	 */
	public static void openFile(File file) throws IOException {
		if (!file.exists()) {
			throw new IOException("Datoteka " + file.getPath() + " ne postoji.");
		}
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
			Desktop.getDesktop().open(file);
		} else {
			execute(file.getAbsolutePath());
		}
	}

	/**
	 * Pokreće naredbu sustava za otvaranje adrese ili datoteke.
	 */
	private static void execute(String target) throws IOException {
		String os = System.getProperty("os.name").toLowerCase();
		String[] cmd;
		if (os.startsWith("windows")) {
			cmd = new String[] {"rundll32", "url.dll,FileProtocolHandler", target};
		} else if (os.startsWith("mac")) {
			cmd = new String[] {"open", target};
		} else {
			cmd = new String[] {"xdg-open", target};
		}
		// exec starts the process and returns at once; its exit status and output are not checked.
		Runtime.getRuntime().exec(cmd);
	}

	private static void reportError(String url, Exception e) {
		unhLogger.warn("OSCall.startBrowser(" + url + "): " + e);
		MessageDialog.error("Nije mogu\u0107e otvoriti preglednik za adresu\n" + url + "\n\n" + e.getMessage());
	}
}
