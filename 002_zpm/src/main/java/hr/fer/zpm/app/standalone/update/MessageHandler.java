/*
 * Callback contract between the update process and the user interface. Implementations report
 * progress, database failures, file-saving failures and deletions, and perform the two update
 * flows.
 */
package hr.fer.zpm.app.standalone.update;

import java.util.List;
import java.util.Map;

public interface MessageHandler {
	
	public void displayFontPropertiesInstalled();
	
	/**
	 * Obavijesti korisnika da je doslo do greske pri ponovnom pokretanju.
	 * @param msg
	 */
	public void displayAutomaticRestartFailed(String msg);

	/**
	 * Prikazuje poruku da nije bilo moguce ucitati ili osvjeziti podatke u
	 * bazi.
	 * @param msg
	 */
	public void displaySQLFailed(String msg);

	/**
	 * Prikazuje poruku da nije bilo moguce spremiti datoteke.
	 * @param msg
	 */
	public void displayFileSavingFailed(String msg);

	/**
	 * Prikazuje poruku s imenima obrisanih datoteka.
	 * @param msg
	 */
	public void displayFilesDeleted(String msg);

	/**
	 * In AbstractMessageHandler, heldLocalFiles receives the component name and version of every
	 * file that was written successfully.
	 */
	public void displayUpdateProgress(List fetchList, Map heldLocalFiles, 
		String deletedComponents);
	
	/**
	 * Dohvaca navedene komponente sa servera.
	 * @param fetchList - imena komponenti koje treba dohvatiti
	 * @param deletedComponents
	 */
	public void displayUpdateProgressFromServer(List<String> fetchList, 
			String deletedComponents);
}
