/*
 * Drives the application update flow, while concrete handlers supply the progress callbacks and
 * the display methods of MessageHandler. displayUpdateProgress reads each component's content and
 * metadata through a stored procedure, picks a target directory from the component's special type
 * and zip flag, writes the bytes and records saved components in the caller's map.
 * displayUpdateProgressFromServer downloads components by URL instead; on the first failed
 * download it rolls back through UpdateComponentManager and restarts the application. Both methods
 * log each update through a stored procedure and call the before and after hooks for each
 * component in list order. finishFetchComponent is called once, only after the whole loop
 * completes.
 */
package hr.fer.zpm.app.standalone.update;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractMessageHandler implements MessageHandler {
	
	/**
	 * Used only to record failures when closing statements; those failures are never shown to the
	 * user.
	 */
	private static Logger unhLogger = 
		Logger.getLogger("UNHANDEXC_LOGGER");
	
	public AbstractMessageHandler() {
		super();
	}

	/**
	 * Dohvaca komponente iz baze, sprema ih u odgovarajuce datoteke
	 * i biljezi azuriranje u log tablicu. Uspjesno spremljene komponente
	 * dodaje u mapu heldLocalFiles.
	 */
	public void displayUpdateProgress(List fetchList, Map heldLocalFiles, 
			String deletedComponents) {
		// Called once per component, with the application name as parameter 1 and the component
		// name as parameter 2.
		String sel =
			"EXECUTE PROCEDURE _getComponentDetails(?, ?)";	
	    DbPreparedStatement prepStmt1 = null;
	    DbPreparedStatement prepStmt2 = null;
	    
	    try {
	    	prepStmt1 = new DbPreparedStatement();
			prepStmt1.prepareStatement(sel);
			// Parameter 1 is set once before the loop; only parameter 2 changes for each
			// component.
			prepStmt1.setValueFromWrapperField(1, CharField.createCharField(ApplicationContext.getApplicationName())); // TODO: Promjeniti ako ima potrebe.
	
			String ins =
				"EXECUTE PROCEDURE _updateLog (?, ?, ?, ?, ?, ?)";
		    
			prepStmt2 = new DbPreparedStatement();
	
			prepStmt2.prepareStatement(ins);
	
			//Ime aplikacije
			prepStmt2.setValueFromWrapperField(1, CharField.createCharField(ApplicationContext.getApplicationName()));
	
			CharField compNameF = new CharField();
			CharField compFilenameF = new CharField();
			CharField versionF = new CharField();
			LongvarbinaryField fileF = new LongvarbinaryField();
			CharField zippedF = new CharField();
			CharField spectypeF = new CharField();
			// The same field objects are passed to every executeSelectInto call, so each
			// component's values overwrite the previous ones.
			WrapperField wfs[] = new WrapperField[]{compNameF,
					compFilenameF, versionF, fileF, zippedF, spectypeF};
			
			// Taken once before the loop, so every log row from one run carries the same time.
			Timestamp vrijeme = TimestampField.getCurrent();
			for (int i = 0; i < fetchList.size(); i++) {
				ApplicationComponent ac =
					(ApplicationComponent) fetchList.get(i);
	
				prepStmt1.setValueFromWrapperField(2, CharField.createCharField(ac.getCompName()));
	
				//Obavijesti roditelja da dohvaca komponentu.
				beforeFetchComponent(i, ac);
	
				// An SQLException here leaves the loop through the outer catch. The remaining
				// components are skipped and finishFetchComponent is never reached.
				prepStmt1.executeSelectInto(wfs);
	
				//Fja vraca samo po jedan zapis! Ne moram prolaziti kroz result set.
				byte[] data = (byte[]) fileF.getValue();
	
				//Updateaj i log tablicu
				prepStmt2.setValueFromWrapperField(2, CharField.createCharField(ac.getCompName())); 
				
				prepStmt2.setValueFromWrapperField(3, CharField.createCharField(ApplicationContext.getLocalIPAdress()));
				prepStmt2.setValueFromWrapperField(4, TimestampField.createTimestampField(vrijeme));
				
				prepStmt2.setValueFromWrapperField(5, CharField.createCharField(ac.getOldVersion())); 
				prepStmt2.setValueFromWrapperField(6, CharField.createCharField(ac.getVersion())); 
				
				// A failed log insert is reported but does not stop the file from being saved.
				try {
					prepStmt2.executeUpdate();
				} catch (SQLException e) { 
					this.displaySQLFailed(DbManager.interpret(e));
				}
	
				//Odrediti ime file-a u koji spremam dohvacene podatke
				String name = compFilenameF.getString();
				
				String filename;
				boolean inBaseDir;
				// Target rules: special type "R" goes to the application directory, with any old
				// file deleted first. Otherwise zip flag "N" goes to the temp directory and any
				// other flag goes to the zipped components directory. For example, type "X" with
				// flag "Y" lands in the zipped directory.
				if (spectypeF.getString().equals("R")) {
					//Ako se radi o restart skripti
					filename = AppPropertyManager.getApplicationPath(name);
					inBaseDir = isInsideDirectory(filename,
							AppPropertyManager.getApplicationPath(""));
					// Prvo pobrisi datoteku ako postoji.
					if (inBaseDir) {
						File f = new File(filename);
						// The result of delete is ignored, and deletion happens only when the path
						// stays inside the application directory.
						f.delete();
					}
				} else {
					// Nezipane komponente idu u tmp
					if (zippedF.getString().equals("N")) {
						filename = AppPropertyManager.getApplicationTempPath(name);
						inBaseDir = isInsideDirectory(filename,
								AppPropertyManager.getApplicationTempPath(""));
					} else { // Zipane idu u direktorij za zip komponente
						filename = UpdateComponentManager.getZippedAppComponentsPath(name);
						inBaseDir = isInsideDirectory(filename,
								UpdateComponentManager.getZippedAppComponentsPath(""));
					}
				}
				
				FileOutputStream out = null;
				try {
					// A path that resolves outside its base directory is handled like an
					// unopenable file. It is reported through displayFileSavingFailed, left out of
					// heldLocalFiles, and the loop moves on.
					if (!inBaseDir) {
						throw new FileNotFoundException(filename);
					}
					out = new FileOutputStream(filename);
	
					// The map entry below is reached only if the whole write succeeds.
					out.write(data);
	
					//znaci ako nije bilo greske
					heldLocalFiles.put(compNameF.getString(), versionF.getString());
				} catch (FileNotFoundException e1) {
					displayFileSavingFailed(
						"Ne mogu spremiti podatke u datoteku " + filename);
				} catch (IOException e2) {
					displayFileSavingFailed(
						"Pogre\u0161ka prilikom pisanja u datoteku " + filename);
				} finally {
					// Pobrini se da zatvoris file
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
						}
					}
				}
	
				//Obavijesti roditelja u danoj metodi da je dohvacena komponenta
				afterFetchComponent(i, ac);
				
			}
			// Reached only when every component was processed without an SQLException from the
			// select.
			finishFetchComponent();
		} catch (SQLException e) {
			this.displaySQLFailed(DbManager.interpret(e));
		} finally {
			// Each statement is closed independently; close failures are logged and not rethrown.
			if (prepStmt1 != null) {
				try {
					prepStmt1.close();
				} catch (SQLException se) {
					unhLogger.warn(se);
				}
			}
			if (prepStmt2 != null) {
				try {
					prepStmt2.close();
				} catch (SQLException se) {
					unhLogger.warn(se);
				}		
			}
		}
	}

	
	/**
	 * Compares canonical paths, so ".." segments and links are resolved before the check. The base
	 * gets a trailing separator, so base "/app/tmp" accepts "/app/tmp/a.jar" but rejects
	 * "/app/tmpx/a.jar" and "/app/tmp" itself. A path that cannot be resolved counts as outside.
	 */
	private static boolean isInsideDirectory(String path, String baseDir) {
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Called before the database read for the component at zero-based index i in fetchList.
	 */
	abstract public void beforeFetchComponent(int i, 
			ApplicationComponent ac);

	/**
	 * Called after each component, even when saving its file failed.
	 */
	abstract public void afterFetchComponent(int i, 
			ApplicationComponent ac);
	
	/**
	 * Called once, after all components have been processed in either update method.
	 */
	public abstract void finishFetchComponent();
	
	
	/**
	 * Dohvaca navedene komponente sa servera i biljezi azuriranje u log
	 * tablicu. Ako dohvacanje ne uspije, vraca stanje prije azuriranja i
	 * ponovno pokrece aplikaciju.
	 * @param fetchList
	 * @param deletedComponents
	 */
	public void displayUpdateProgressFromServer(List<String> fetchList, 
				String deletedComponents) {
		// Zipovi idu u direktorij za zip komponente, restart.jar, sh i bat
		// u aplikacijski direktorij, a sve ostalo u tmp.
		
		// Spremi da je update od tebe
		String ins =
			"EXECUTE PROCEDURE _updateLog2 (?, ?, ?, ?)";		 

		DbPreparedStatement prepStmt2 = null;
		
		try {
			// One timestamp is shared by all log rows of this run.
			Timestamp vrijeme = TimestampField.getCurrent();
			
			prepStmt2 = new DbPreparedStatement();
			prepStmt2.prepareStatement(ins);

			//Tip aplikacije
			prepStmt2.setValueFromWrapperField(1, CharField.createCharField(ApplicationContext.getApplicationName())); // TODO: Promjeniti ako ima potrebe.
			// Parameters 1, 3 and 4 stay fixed for the run; parameter 2 is set to each component's
			// name inside the loop.
			prepStmt2.setValueFromWrapperField(3,  CharField.createCharField(ApplicationContext.getLocalIPAdress()));
			prepStmt2.setValueFromWrapperField(4, TimestampField.createTimestampField(vrijeme));

			for (String component: fetchList) {
				beforeFetchComponentFromServer(component);
				
				prepStmt2.setValueFromWrapperField(2, CharField.createCharField(component)); 

				// For example, component "a.zip" is fetched from UPDATEAPPCOMPONENTS_URL +
				// "/a.zip".
				String componentURL = 
					UpdateComponentManager.UPDATEAPPCOMPONENTS_URL + "/" + component;
				// Names ending in ".zip" go to the zipped components directory. The three restart
				// files go to the application directory, and every other name goes to temp.
				if (component.endsWith(".zip")) {
					// Dohvati ga u zip direktorij
					String target = UpdateComponentManager.getZippedAppComponentsPath(component);
					if (!isInsideDirectory(target,
							UpdateComponentManager.getZippedAppComponentsPath(""))
							|| !UpdateComponentManager.fetchComponentFromServer(componentURL,
							target)) {
						// A path that escapes its directory and a failed download both abort the
						// whole loop and trigger the rollback below.
						throw new UpdateFromServerException();
					}
				} else {
					// These fixed names are deleted before the download, so a failed download
					// leaves no such file until the rollback runs.
					if (component.equals("restarter.jar")||
						component.equals("restart.sh")||
						component.equals("restart.bat")) {
							// Te komponente prebrisi ako postoje.
							// Dakle prvo pobrisi staru.
							new File(AppPropertyManager.getApplicationPath(component)).delete();
							// a sada idi dohvatiti novu.
							if (!UpdateComponentManager.fetchComponentFromServer(componentURL, 
							AppPropertyManager.getApplicationPath(component))) {
							throw new UpdateFromServerException();
						}
					} else {
						// Normalne komponente idu u tmp
						String target = AppPropertyManager.getApplicationTempPath(component);
						if (!isInsideDirectory(target,
								AppPropertyManager.getApplicationTempPath(""))
								|| !UpdateComponentManager.fetchComponentFromServer(componentURL, 
								target)) {
							throw new UpdateFromServerException();
						}
					}
				}
		
				try {
					// The log row is written only after a successful download; if the insert
					// fails, the error is reported and the loop continues.
					prepStmt2.executeUpdate();
				} catch (SQLException e) {
					this.displaySQLFailed(DbManager.interpret(e));
				}
				afterFetchComponentFromServer(component);
			}
				
			finishFetchComponent();
		} catch (SQLException e) {
			this.displaySQLFailed(DbManager.interpret(e));
		} catch (UpdateFromServerException e) {
			// vrati stanje prije downloada.
			UpdateComponentManager.resetToStateBeforeUpdate();
			// Runs after the state has been reset, and the restart follows the message.
			displayFileSavingFailed(
					"Pogre\u0161ka prilikom a\u017euriranja aplikacije.");
			
			UpdateComponentManager.restart();
		} finally {
			if (prepStmt2 != null) {
				try {
					prepStmt2.close();
				} catch (SQLException se) {
					unhLogger.warn(se);
				}		
			}
		}
	}
	
	/**
	 * Called before each component's download, in list order.
	 */
	public abstract void beforeFetchComponentFromServer(String component);
	
	/**
	 * Called only after the component was downloaded and its log insert was attempted.
	 */
	public abstract void afterFetchComponentFromServer(String component);
}
