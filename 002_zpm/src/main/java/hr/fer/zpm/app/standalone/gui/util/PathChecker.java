/*
 * Makes sure a target directory exists, asking the user through MessageDialog before creating it
 * along with any missing parents.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.awt.Component;
import java.io.File;

/**
 * Provjera direktorija u koji se zapisuje datoteka.
 */
public class PathChecker {

	protected PathChecker() {}

	/**
	 * Provjerava postoji li direktorij; ako ne postoji, pita korisnika treba li ga
	 * stvoriti i stvara ga.
	 * @param dir direktorij
	 * @param parent komponenta uz koju se prikazuju dijalozi
	 * @return true ako direktorij postoji ili je stvoren
	 */
	public static boolean checkAndCreateDirWithDialog(File dir, Component parent) {
		if (dir.isDirectory()) {
			return true;
		}
		// A path that exists but is not a directory cannot be fixed by creating it, so an error is
		// reported without asking.
		if (dir.exists()) {
			MessageDialog.error(parent, dir.getPath() + "\nnije direktorij.");
			return false;
		}
		if (!MessageDialog.askConfirm(parent, "Direktorij\n     " + dir.getPath()
				+ "\nne postoji. \u017delite li ga stvoriti?", "Stvaranje direktorija")) {
			return false;
		}
		// mkdirs returns false on failure, and the method then returns false after telling the
		// user.
		if (!dir.mkdirs()) {
			MessageDialog.error(parent, "Direktorij\n     " + dir.getPath() + "\nnije mogu\u0107e stvoriti.");
			return false;
		}
		return true;
	}
}
