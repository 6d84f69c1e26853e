/*
 * Keeps the client's application components in step with what the database or an update server
 * lists. init creates the working directories, unpacks waiting archives and loads appProps, the
 * component-name-to-version map, from the main components file or its backup.
 * updateApplicationComponents takes one of two paths. When the update URL, user, password and main
 * jar name can be read, it compares a downloaded components2 listing with a local one. Otherwise
 * it compares database versions with appProps. Both paths record names to delete, pass the fetch
 * list to the MessageHandler and may end in restart, which starts a script and exits the JVM. All
 * state is static and shared (appProps, handler, the UPDATEAPPCOMPONENTS fields), so
 * setMessageHandler must run before any method that reports errors.
 */
package hr.fer.zpm.app.standalone.update;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.FileCopy;
import hr.fer.zpm.common.FileUtilities;
import hr.fer.zpm.common.ZipUtilities;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;
import hr.fer.zpm.dev.IDEApplication;
import hr.srce.fileworker.Datoteka;
import hr.srce.fileworker.FileWorker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Authenticator;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

/**
 * Upravlja komponentama aplikacije predlo&#353;ka.
 * 
 */
public class UpdateComponentManager extends AppPropertyManager {

	/**
	 * Shared logger that gets failures shown to nobody, such as close errors and property file
	 * problems.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	public static final String FONT_PROPERTIES = "font.properties.hr";

	public static final String COMPONENTS_FILE = "app.components";

	public static final String COMPONENTS_BACKUP_FILE = COMPONENTS_FILE + ".back";

	public static final String RESTARTER = "restart";

	/**
	 * Created in the temp directory by whatever the restart script starts; restart waits for it to
	 * appear before exiting.
	 */
	public static final String SYNC_FILE = "x_x_x";
	
	/**
	 * Plain text file in the application directory with one component name per line; both update
	 * paths overwrite it with the names to remove.
	 */
	public static final String TO_BE_DELETED_FILE = "to_be_deleted.txt";
	
	/**
	 * The server's copy is downloaded into the temp directory and the client's copy sits in the
	 * application directory; the two are compared entry by entry.
	 */
	public static final String COMPONENTS2_FILE = "application.components2";
	
	
	// URL, korisnicko ime i lozinka za HTTP BASIC AUTHENTICATION koji
	// se postavljaju preko Authenticator.setDefault()
	// u fetchComponentFromServer
	
	public static String UPDATEAPPCOMPONENTS_URL;
	/**
	 * Set by loadUpdateAppCompenentsParameters; the URL then already ends with the main jar name
	 * without ".jar".
	 */
	public static String UPDATEAPPCOMPONENTS_USER;
	public static String UPDATEAPPCOMPONENTS_PASS;

	/**
	 * Component name to version string; loaded once by loadAppProperties, cut down and extended
	 * during a database-path update, written back by saveAppProperties.
	 */
	private static Properties appProps = new Properties();
	/**
	 * Null until setMessageHandler is called; every error path below reports through it.
	 */
	private static MessageHandler handler;

	/**
	 * Inicijalizira komponente na klijentu. <br/>
	 * 1. Kreira direktorij "tmp" ako ne postoji.<br/>
	 * 2. Kreira direktorij "zipped" ako ne postoji.<br/>
	 * 3. Raspakirava na klijentu zipane komponente sa servera.<br/>
	 * 4. Puni listu aplikacijskih komponenti.<br/>
	 */
	public static void init() {

		// Order matters: unzipAppComponents lists the zipped directory, which must exist first.
		// Unpacking runs before loading, so if an archive carries the components file, the fresh
		// copy is the one read.
		createApplicationTempDir();
		createZippedAppComponentsDir();
		unzipAppComponents();
		loadAppProperties();
	}
	/**
	 * Na klijentu uzima zipane datoteke sa servera i raspakirava ih.
	 */
	public static void unzipAppComponents() {
		
		// listFiles returns null when the directory is missing, so this relies on
		// createZippedAppComponentsDir having run.
		File zippedDir = new File(getZippedAppComponentsDir());
		File files[] = zippedDir.listFiles();
		for(int i=0; i<files.length; i++) {
			try {
				// The archive is deleted only after it has unpacked without an exception, so a
				// failed archive stays and is tried again on the next call.
				ZipUtilities.unzipFileToDir(files[i], getApplicationDir());
				files[i].delete();
			} catch (FileNotFoundException e) {
				handler.displayFileSavingFailed("Pogre\u0161ka kod raspakiravanja datoteke " + 
									files[i] + " u direktorij " + 
									getApplicationDir() + "\n\n" +
									e.getMessage());
			} catch (IOException e) {
				handler.displayFileSavingFailed("Pogre\u0161ka kod raspakiravanja datoteke " + 
						files[i] + " u direktorij " + 
						getApplicationDir() + "\n\n" +
						e.getMessage());
				
			}
		}
	}
	
	/**
	 * Database-driven variant: a stored procedure names this application's zipped components, and
	 * each one found in the application directory is unpacked there and then deleted. Names with
	 * no file behind them are skipped without a message.
	 */
	public static void unzipAppComponents_Temp() {

        String sel;

        DbPreparedStatement prepStmt = null;

        try {
              sel = "EXECUTE PROCEDURE _getZippedComponentFilenames( ? )";

              prepStmt = new DbPreparedStatement();
              prepStmt.prepareStatement(sel);

              prepStmt.setValueFromWrapperField(1, CharField.createCharField(ApplicationContext.getApplicationName()));

              CharField compFilenameF = new CharField();

              WrapperField[] wfs = {compFilenameF};

              DbCursor dbc = new DbCursor();
              dbc.openAndRelease(prepStmt, wfs);
              // Each fetchNext refills compFilenameF, the single field bound to the cursor.
              while (dbc.fetchNext()) {
            	  File file = new File(getApplicationPath(compFilenameF.getString()));
            	  if(file.exists()) {
	            	  try {
						ZipUtilities.unzipFileToDir(file, getApplicationDir());
						file.delete();
	            	  } catch (FileNotFoundException e) {
	            		  handler.displayFileSavingFailed("Pogre\u0161ka kod raspakiravanja datoteke " + 
	            				  file + " u direktorij " + 
	            				  getApplicationDir() + "\n\n" +
	            				  e.getMessage());
	            	  } catch (IOException e){
	            		  handler.displayFileSavingFailed("Pogre\u0161ka kod raspakiravanja datoteke " + 
	            				  file + " u direktorij " + 
	            				  getApplicationDir() + "\n\n" +
	            				  e.getMessage());
	            	  }
            	  }
              }
        }
        catch (SQLException e) {
              // An SQL failure stops the loop, so archives after the failing row stay packed; the
              // statement is still closed in finally.
              handler.displaySQLFailed(DbManager.interpret(e));
        }
        finally {
              if (prepStmt != null)
                    try {
                          prepStmt.close();
                    }
                    catch (SQLException se) {
                          unhLogger.warn(se);
                    }
        }
	}
	/**
	 * Raspakirava dohva&#263;ene datoteke.
	 * @param serverFilesList Datoteke na serveru.
	 */
	public static void unzipAppComponents_Temp(List<Datoteka> serverFilesList) {
		
		// Matching is a substring test, so both "lib.zip" and "lib.zip.old" are unpacked, while
		// names without ".zip" are left alone.
		serverFilesList.stream()
			.filter(item -> item.getNaziv().contains(".zip"))
			.forEach(item -> unzipSpecificAppComponent(item.getNaziv()));
	}
	
	
	/**
	 * Raspakirava odre&#273;enu datoteku.
	 * @param zippedComponent Datoteka koja se raspakirava
	 */
	private static void unzipSpecificAppComponent(String zippedComponent) {
		
		// Resolved against the application directory, not the zipped directory, because the server
		// listing names files where they were downloaded.
		File file = new File(getApplicationPath(zippedComponent));
  	  	if(file.exists()) {
          	  try {
					ZipUtilities.unzipFileToDir(file, getApplicationDir());
					file.delete();
          	  } catch (FileNotFoundException e) {
          		  handler.displayFileSavingFailed("Pogre\u0161ka kod raspakiravanja datoteke " + 
          				  file + " u direktorij " + 
          				  getApplicationDir() + "\n\n" +
          				  e.getMessage());
          	  } catch (IOException e){
          		  handler.displayFileSavingFailed("Pogre\u0161ka kod raspakiravanja datoteke " + 
          				  file + " u direktorij " + 
          				  getApplicationDir() + "\n\n" +
          				  e.getMessage());
          	  }
        	  }
	}
	/**
	 * U properties objekt appProps puni sadr&#382;aj file-a COMPONENTS_FILE 
	 * a ako taj file ne postoji, onda sadr&#382;aj file-a COMPONENTS_BACKUP_FILE. 
	 */
	public static void loadAppProperties() {
	
	    String filename = getApplicationPath(COMPONENTS_FILE);
	    String backupFilename = getApplicationPath(COMPONENTS_BACKUP_FILE);
	    try {
		    File mainFile = new File(filename);
		    File backupFile = new File(backupFilename);
		    // Main file present and non-empty: it is loaded, and first copied to the backup only
		    // if the backup is missing or empty, so a backup with content is never refreshed here.
		    // Otherwise a non-empty backup is loaded. If both are missing or empty, appProps keeps
		    // whatever it already held.
		    if (mainFile.exists() && mainFile.length() != 0) {
			    if (!backupFile.exists() || backupFile.length() == 0)				    	
			    	FileCopy.copy(mainFile, backupFile); // zapisana verzija komponenti
			    loadProperties(filename, appProps, false);
		    } else {
			    if (backupFile.exists() && backupFile.length() != 0)	
			    	loadProperties(backupFilename, appProps, false);
		    }
	    } catch (FileNotFoundException e) {
			unhLogger.error("UpdateComponentManager.loadAppProperties(): " + e);
	    } catch (IOException e) {
			unhLogger.error("UpdateComponentManager.loadAppProperties(): " + e);
	    } finally {
	    	if (appProps.isEmpty());
	    }
	}
	/**
	 * Sadr&#382;aj objekta appProps zapisuje u file COMPONENTS_FILE.
	 */
	public static void saveAppProperties() {

		String filename = getApplicationPath(COMPONENTS_FILE);
		try {
			// Skipping an empty map keeps the file on disk from being replaced by an empty one,
			// which loadAppProperties would then treat as missing.
			if (appProps.isEmpty())
				unhLogger.warn("UpdateComponentManager.saveAppProperties(): empty properties -> saving skipped!");
			else
				saveProperties(filename, appProps, false);
		}
		catch (FileNotFoundException e) {
			unhLogger.error("UpdateComponentManager.saveAppProperties(): " + e);
		}
		catch (IOException e) {
			unhLogger.error("UpdateComponentManager.saveAppProperties(): " + e);
		}
	}

	public static void setMessageHandler(MessageHandler messageHandler) {

		handler = messageHandler;
	}

	public static MessageHandler getMessageHandler() {

		return handler;
	}

	public static String getRestarterSyncFile() {

		// Lives in the temp directory, which restart polls.
		return getTempPath(SYNC_FILE);
	}
	
	public static String getToBeDeletedFile() {

		return getApplicationPath(TO_BE_DELETED_FILE);
	}

	/**
	 * Chooses the command by the os.name prefix: "Windows" gives "restart.bat", "Linux" gives
	 * "./restart.sh", and any other system gets the bare "restart".
	 */
	public static String getRestarterScript() {

		if (System.getProperty("os.name").startsWith("Windows"))
			return RESTARTER + ".bat";
		else if (System.getProperty("os.name").startsWith("Linux"))
			return "./" + RESTARTER + ".sh";
		
		return RESTARTER;
	}
	
	public static String getZippedAppComponentsDir() {
		// Builds <application dir><separator>zipped using the platform file separator.
		return getApplicationDir() + getSystemProperty("file.separator") + "zipped";
	}

	public static String getZippedAppComponentsPath(String filename) {
		
		return getZippedAppComponentsDir() + getSystemProperty("file.separator") + filename;
	}

	public static void createZippedAppComponentsDir() {
		
		File zipdir = new File(UpdateComponentManager.getZippedAppComponentsDir());
		// mkdir creates only the last level, so the application directory must already exist.
		if (!zipdir.exists())
			zipdir.mkdir();
	}

	public static Properties getAppProperties() {

		return appProps;
	}

	public static void dumpAppProperties() {
		
		dump(appProps);
	}
	
	public static void updateFontProperties() {
	}
	
	/**
	 * Same as the two-argument form with automatic restart on.
	 */
	public static boolean updateApplicationComponents() {
		return updateApplicationComponents(true);
	}

	/**
	 * 
	 * Provjerava verzije aplikacijskih komponenti (sa servera ili iz baze),
	 * dohva&#263;a nove verzije i bilje&#382;i komponente koje treba obrisati.
	 *  
	 * @param restartAutomatically Ponovno pokre&#263;e aplikaciju nakon 
	 * 								a&#382;uriranja ili brisanja komponenti.
	 * 
	 * @return Vra&#263;a true ako su komponente a&#382;urirane ili obrisane. 
	 * 		     U protivnom false.
	 * 
	 */
	public static boolean updateApplicationComponents(boolean restartAutomatically) {
		// Set only on the server path; later code uses it to choose between the server listing
		// comparison and the database version comparison.
		boolean areComponentsOnServer = false;
		List<Datoteka> serverFilesList = null;
		List<Datoteka> localFileList = null;
		
		// Runs from the IDE never update.
		if (IDEApplication.isIdeApp())
			return false;

		boolean updateEnabled = false;
		boolean isSuperUser = false;

		IntegerField developerDba = new IntegerField();

		try {
			// A user counts as super user when the database provider says so or when isDeveloper
			// returns a value above zero.
			isSuperUser = DbManager.getDefaultToolkit().getDatabaseProvider().isSuperUser(DbManager.getDefaultConnection());
			// Updates are allowed unless the version.upgrade property equals "D"; super users may
			// update either way.
			updateEnabled = !DbManager.getDatabaseProperty("version.upgrade").equals("D");
			if (!isSuperUser) {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE isDeveloper()", new WrapperField[] {developerDba});
				if (developerDba.getIntValue() > 0)
					isSuperUser = true;
			}
		} catch (SQLException e) {
			handler.displaySQLFailed(DbManager.interpret(e));
			// Any SQL failure here ends the update before files are touched.
			return false;
		}
		
		String version;
		// If the server parameters cannot be read, control skips to the database path below; if
		// they can but the user may not update, the method returns false at once.
		if(loadUpdateAppCompenentsParameters()) {
			if (updateEnabled || isSuperUser) {
				
				// The address is base URL, main jar name without ".jar", then
				// "/application.components2"; no separator is added between the base and the jar
				// name, so base "B" and "app.jar" give "Bapp/application.components2".
				if (!fetchComponentFromServer(	UPDATEAPPCOMPONENTS_URL + "/" + "application.components2",
												AppPropertyManager.getApplicationTempPath(COMPONENTS2_FILE))) {
					return false;
				}
				// The version comes from the manifest of the main jar in the application directory
				// and is stored before any comparison.
				version = ManifestReader.getAttributeFromJar(AppPropertyManager.getApplicationPath(ApplicationContext.getMainJarName()),
						"Implementation-Version");
				ApplicationContext.setApplicationVersion(version);
				areComponentsOnServer = true;
				// dijelovi koji se koriste za update i brisanje sadrze se u objektu koji se zove Datoteka
				FileWorker fileWorker = new FileWorker();
	
				// na serveru
				File serverComponents2 = new File(AppPropertyManager.getApplicationTempPath(COMPONENTS2_FILE));
				// A failed download leaves no file, so this also stops when nothing was saved.
				if (!serverComponents2.exists() || serverComponents2.isDirectory()) {
					return false;
				}
				
				// na serveru
				serverFilesList = fileWorker.getDatotekaFromApplicationComponentsFile(serverComponents2.getPath());
				// na klijentu
				File localComponents2 = new File(AppPropertyManager.getApplicationPath(COMPONENTS2_FILE));
				// With no local listing, one is built from the files in the application directory,
				// so the first comparison is against what is actually installed. If that fails,
				// resetToStateBeforeUpdate clears pending deletions and the temp and zipped
				// directories.
				if(!localComponents2.exists() || localComponents2.isDirectory()) {
					try {
						fileWorker.createApplicationComponentsFile(AppPropertyManager.getApplicationPath(COMPONENTS2_FILE), fileWorker.listingFiles(AppPropertyManager.getApplicationDir()));
					} catch (IOException e) {
						unhLogger.error("Neuspje\u0161no generiranje datoteke " + COMPONENTS2_FILE + " , uzrok : " + e.getMessage());
						resetToStateBeforeUpdate();
						return false;
					}
				}	
					localFileList = fileWorker.getDatotekaFromApplicationComponentsFile(localComponents2.getPath());
			} else {
				return false;
			}
		}
		// Archives are unpacked before comparing: by database names on the database path, by
		// listing names on the server path.
		if(!areComponentsOnServer) {
			unzipAppComponents_Temp();
		} else {
			unzipAppComponents_Temp(serverFilesList);
		}
		
		//da li je developersa application i da li je korisnik developer
		if (DevApplication.isDevApp() && !isSuperUser) {
			MessageDialog.error("Pokrenuli ste razvojnu verziju aplikacije a da za to nemate ovlasti. Aplikacija će se sada ugasiti.");
			System.exit(-1);
		}
		
		if (areComponentsOnServer && (updateEnabled || isSuperUser)) {	
			boolean filesDeleted = false;
			boolean filesUpdated = false;
			
			// Fetch list: server entries with no equal local entry. Delete list: local entries
			// with no equal server entry. Both use Datoteka equality through contains.
			List<String> fetchList = getServerFetchListFromDatotekaList(localFileList, serverFilesList);
			// delete list predstavlja slucaj kad imam datoteku na klijentu koja ne postoji vise na serveru
			List<String> deleteList = getDeleteListFromDatotekaList(localFileList, serverFilesList);
			// The context gets every name in the server listing, not only the changed ones.
			ApplicationContext.setAppCompNames(serverFilesList.stream().map(Datoteka::getNaziv).toArray());
	
			// The names are only written to the delete file here; nothing is removed by this
			// method.
			if (!deleteList.isEmpty()) {
				try {
					PrintWriter pw = new PrintWriter(new FileWriter(getToBeDeletedFile()));

					deleteList.forEach(pw::println);

					pw.close();
				} catch (IOException e) {
					handler.displayFileSavingFailed("Pogre\u0161ka prilikom pisanja u datoteku " + getToBeDeletedFile() + "\n\n" + e.getMessage());
				}
				// Set even when writing failed, so the run still ends as a change and may restart.
				filesDeleted = true;
			}

			if (!fetchList.isEmpty()) {
				// The handler receives the names to fetch and, joined with newlines, the names
				// marked for deletion.
				handler.displayUpdateProgressFromServer(fetchList, String.join("\n", deleteList));
				filesUpdated = true;
			}

			// A separate message only when nothing is fetched; otherwise the delete names went
			// along with the progress call.
			if (filesDeleted && !filesUpdated)
					handler.displayFilesDeleted(String.join("\n", deleteList));
			
			if (filesDeleted || filesUpdated) {
				
				if (restartAutomatically)
					restart();
				return true;
			} else {
				// Nothing changed, so the downloaded listing is removed from the temp directory;
				// the local listing is left as it was.
				new File(AppPropertyManager.getApplicationTempPath(COMPONENTS2_FILE)).delete();
			}
		} else {	
			
			// Database path: reached only when the server parameters were not found.
			if (!DevApplication.isDevApp() && (updateEnabled || isSuperUser)) {
				List fetchList = new ArrayList();
				// Local state is taken from appProps, name to version.
				Map localFiles = getPropertiesAsMap(appProps);
				Set filesInDatabase = new HashSet();
				
				try {
					fetchVersions(localFiles, fetchList, filesInDatabase);
				} catch (SQLException e) {
					handler.displaySQLFailed(DbManager.interpret(e));
					return false;
				}
				
				// An empty set means the database lists nothing; returning here keeps every local
				// component from being queued for deletion.
				if (filesInDatabase.isEmpty())
					return false;
				
				Map heldLocalFiles = new HashMap();
				List deleteList = new ArrayList();
				// Splits local names: those the database no longer lists go to deleteList, the
				// rest keep their versions in heldLocalFiles.
				Iterator it = localFiles.keySet().iterator();
				while (it.hasNext()) {
					String fn = (String)it.next();
					if (!filesInDatabase.contains(fn))
						deleteList.add(fn);
					else
						heldLocalFiles.put(fn, localFiles.get(fn));
				}
				
				// appProps is reduced to the kept entries before any fetch, so deleted components
				// drop out of the saved file.
				setPropertiesFromMap(appProps, heldLocalFiles);
				boolean filesDeleted = false;
				StringBuffer deletedComponents = new StringBuffer();
				if (!deleteList.isEmpty()) {
					DbPreparedStatement prepStmt = null;
					try {
						WrapperField[] wfs = {new CharField(), new CharField()};
						prepStmt = new DbPreparedStatement();
						prepStmt.prepareStatement("EXECUTE PROCEDURE _getComponentDescription(?, ?)");
						prepStmt.setValueFromWrapperField(1, CharField.createCharField(ApplicationContext.getApplicationName()));
						PrintWriter pw = new PrintWriter(new FileWriter(getToBeDeletedFile()));
						for (int i=0; i<deleteList.size(); i++) {
							// Each name to delete is looked up; the first returned field goes into
							// the delete file, and the second is shown with the first in
							// parentheses. Rows where the first field is null are skipped.
							prepStmt.setValueFromWrapperField(2, CharField.createCharField((String)deleteList.get(i)));
							prepStmt.executeSelectInto(wfs);
							if (wfs[0].isNull())
								continue;
							pw.println(wfs[0].getString());
							deletedComponents.append(wfs[1].getString() + " (" + wfs[0].getString() + ")");
							deletedComponents.append("\n\n");
						}
						pw.close();
						filesDeleted = true;
					}
					catch (IOException ex) {
						handler.displayFileSavingFailed("Pogre\u0161ka prilikom pisanja u datoteku " + getToBeDeletedFile() + "\n\n" + ex.getMessage());
					}
					catch (SQLException ex) {
						handler.displaySQLFailed(DbManager.interpret(ex));
					} finally {
						if (prepStmt != null)
							try {
								prepStmt.close();
							}
							catch (SQLException se) {
								unhLogger.warn(se);
							}
					}
				}
	
				boolean filesUpdated = false;
				if (!fetchList.isEmpty()) {
					// The handler gets heldLocalFiles with the fetch list; whatever it holds
					// afterwards is added back into appProps.
					handler.displayUpdateProgress(fetchList, heldLocalFiles, deletedComponents.toString());
					addPropertiesFromMap(appProps, heldLocalFiles);
					filesUpdated = true;
				}
	
				if (filesDeleted && !filesUpdated)
						handler.displayFilesDeleted(deletedComponents.toString());
				
				if (filesDeleted || filesUpdated) {
					// Saved before restart, because restart ends the JVM and the new versions
					// would otherwise be lost.
					saveAppProperties();
					if (restartAutomatically)
						restart();
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Runs _getAllComponents for this application and, for each row, queues an
	 * ApplicationComponent in fetchList when the name is missing locally (old version "(ne
	 * postoji)") or its local version string differs. Every row's name goes into filesInDatabase.
	 * The version of the row with spec type "M" becomes the application version.
	 */
	private static void fetchVersions(Map localFiles, List fetchList, Set filesInDatabase) throws SQLException {
		
		String sel;

		DbPreparedStatement prepStmt = null;

		try {
			CharField compNameF = new CharField();
			CharField compDescF = new CharField();
			CharField versionF = new CharField();
			CharField filenameF = new CharField();
			CharField lowerFilenameF = new CharField();
			CharField spectypeF = new CharField();
	
			sel = "EXECUTE PROCEDURE _getAllComponents( ? )";

			prepStmt = new DbPreparedStatement();
			prepStmt.prepareStatement(sel);
			prepStmt.setValueFromWrapperField(1, CharField.createCharField(ApplicationContext.getApplicationName()));

			WrapperField[] wfs;
			wfs = new WrapperField[] {compNameF, compDescF, versionF, filenameF, lowerFilenameF, spectypeF};

			DbCursor cursor = new DbCursor();
			cursor.open(prepStmt, wfs);

			String appJarVersion = "";
			// Sized from the row count before fetching; only the filename and version columns are
			// filled.
			Object[][] componentVersions = new Object[cursor.getRowCount()][3];
			
			File rt = new File("restart.test");
			int i = 0;
			while (cursor.fetchNext()) {
				String compName = compNameF.getString();
				String compDesc = compDescF.getString();
				String version = versionF.getString();
				String filename = filenameF.getString();
				if (spectypeF.getString().equals("M"))
					appJarVersion = version;
				componentVersions[i][0] = filename;
				componentVersions[i++][1] = version;
				ApplicationComponent ac = new ApplicationComponent(compName, compDesc, version, filename);
				if (!localFiles.containsKey(compName)) {
					ac.setOldVersion("(ne postoji)");
					fetchList.add(ac);
				} else if (!localFiles.get(compName).toString().equals(version)) {
					ac.setOldVersion(localFiles.get(compName).toString());
					fetchList.add(ac);
				} else if (compName.equals("restarter") && version.equals("1.0") && !rt.exists()) {
					ac.setOldVersion(localFiles.get(compName).toString()+"*");
					fetchList.add(ac);
					try {
						PrintWriter pw = new PrintWriter(new FileWriter(rt));
						pw.println("Restarter.class is updated");
						pw.close();
					}
					catch (IOException ie) {
						handler.displayFileSavingFailed("Pogre\u0161ka kod spremanja datoteke " + rt + "\n\n" + ie.getMessage());
					}
				}
				filesInDatabase.add(compName);
			}
			// Stays "" when no row has spec type "M".
			ApplicationContext.setApplicationVersion(appJarVersion);
			ApplicationContext.setApplicationComponentsVersions(componentVersions);
		}
		finally {
			if (prepStmt != null)
				try {
					prepStmt.close();
				}
				catch (SQLException se) {
					unhLogger.warn(se);
				}
		}
	}
	
	public static void restart() {
		
		try {
			// A sync file left from an earlier run is deleted first, so it cannot be mistaken for
			// the new signal.
			File syncFile = new File(getRestarterSyncFile());
			syncFile.delete();
			Runtime.getRuntime().exec(getRestarterScript());
			// Polls at most 50 times every 200 ms, about 10 seconds, then exits with 0 whether or
			// not the file appeared.
			final long TIMESTAMP = 200, LOOPS = 50;
			int brojac = 0;
			while (!syncFile.exists() && brojac < LOOPS) {
				Thread.sleep(TIMESTAMP);
				brojac++;
			}
			syncFile.delete();
			System.exit(0);
		}
		catch (Exception e) {
			// Even a failed launch ends the JVM, after the handler has shown the reason.
			handler.displayAutomaticRestartFailed(e.getMessage());
			System.exit(0);
		}
	}
	
	public static boolean isApplicationTempDirEmpty() {

		File dir = new File(AppPropertyManager.getApplicationTempDir());
		File[] files = dir.listFiles();
		// A missing temp directory also counts as empty, since listFiles then returns null.
		return files == null || files.length == 0;
	}

	private static boolean loadUpdateAppCompenentsParameters(){
		try{
			UPDATEAPPCOMPONENTS_URL = DbManager.getDatabaseProperty("updateAppComponents.BaseUrl");
			UPDATEAPPCOMPONENTS_USER = DbManager.getDatabaseProperty("updateAppComponents.User");
			UPDATEAPPCOMPONENTS_PASS = DbManager.getDatabaseProperty("updateAppComponents.Pass");
			
			// Any of the three properties empty means no server path; a main jar name is needed as
			// well.
			if (UPDATEAPPCOMPONENTS_URL.isEmpty() || 
				UPDATEAPPCOMPONENTS_USER.isEmpty() || 
				UPDATEAPPCOMPONENTS_PASS.isEmpty()){
				return false;
			}
			
			if (!loadAplicationMainJarName()) {
				return false;
			}
			
			// replace removes every ".jar" in the name, so "client.jar" becomes "client", and it
			// is appended directly to the base URL.
			UPDATEAPPCOMPONENTS_URL = UPDATEAPPCOMPONENTS_URL + ApplicationContext.getMainJarName().replace(".jar", "");
			return true;
			
		} catch (SQLException e) {
			unhLogger.error("Greška kod dohvaćanja parametara za ažuriranje sa servera. Uzrok: " + DbManager.interpret(e));
			return false;
		}
	}
	
	private static boolean loadAplicationMainJarName() {
		
		DbPreparedStatement prepStmt = null;
		
		try {
			CharField mainJarNameField = new CharField();
		
			prepStmt = new DbPreparedStatement();
			prepStmt.prepareStatement("EXECUTE PROCEDURE _getApplicationContext(?)");
			prepStmt.setValueFromWrapperField(1, CharField.createCharField(ApplicationContext.getApplicationName()));
			prepStmt.executeSelectInto(new WrapperField[] {mainJarNameField});
									
			// An empty name returns false and leaves the stored main jar name unchanged.
			if (mainJarNameField.getString().length() == 0)
				return false;
			
			ApplicationContext.setMainJarName(mainJarNameField.getString());
					
			return true;
		} catch (SQLException e) {
			unhLogger.error("Greška kod dohvaćanja imena pokretačkog jara. Uzrok: " + DbManager.interpret(e));
			
			return false;
		
		}finally {
			if (prepStmt != null)
				try {
					prepStmt.close();
				}
				catch (SQLException se) {
					unhLogger.warn(se);
				}
		}
	}
	
	public static boolean fetchComponentFromServer(String urlString, String pathName) {
		URL website;
		
		ReadableByteChannel rbc = null;
		FileOutputStream fos = null;
		
		try {
			// Authenticator.setDefault is process-wide, so these credentials answer every later
			// authentication request in the JVM, not only this download.
			Authenticator.setDefault(new ServerAuthenticator(UPDATEAPPCOMPONENTS_USER, UPDATEAPPCOMPONENTS_PASS));
			website = new URL(urlString);
			rbc = Channels.newChannel(website.openStream());
			fos = new FileOutputStream(pathName);
			// Copies from position 0 until the stream ends, overwriting any earlier file at
			// pathName.
			fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
		} catch (IOException e) {
			handler.displayFileSavingFailed("Pogre\u0161ka prilikom dohvaćanja s URL: " + urlString + "\n i pisanja u datoteku " + pathName);
			e.printStackTrace();
			// On failure the handler is told and false is returned; errors while closing are
			// ignored.
			return false;
		} finally {
			try {
				fos.close();
				rbc.close();
			} catch (Exception e) {
				
			}
			
		}
		
		return true;
	}

	// sve datoteke koje treba obrisati i koje trebaju biti dohvacene se vežu u listu stringova
	/**
	 * Dohva&#263;a listu imena datoteka koje je potrebno dohvatiti. 
	 * @param localFilesAndHashes Lista datoteka na klijentu.
	 * @param serverFilesAndHashes Lista datoteka na serveru.
	 * @return Lista imena datoteka.
	 * <br/>
	 * {@link #getDeleteListFromDatotekaList(List,List)}
	 */
	private static List<String> getServerFetchListFromDatotekaList(List<Datoteka> localFilesAndHashes, List<Datoteka> serverFilesAndHashes) {

		List<String> fetchList = new ArrayList<String>();
		// Each server entry is checked against the whole local list, so the cost grows with the
		// product of both sizes.
		fetchList = serverFilesAndHashes.stream()
						// vratiti one kojih nema na klijentu
						.filter(	item -> 
									{return !localFilesAndHashes.contains(item);
									})
						.map(Datoteka::getNaziv)
						.collect(Collectors.toList());
		
		return fetchList;
	    
	}
	/**
	 * Dohva&#263;a listu imena datoteka koje je potrebno obrisati. 
	 * @param localFilesAndHashes Lista datoteka na klijentu.
	 * @param serverFilesAndHashes Lista datoteka na serveru.
	 * @return Lista imena datoteka.
	 * <br/>
	 * {@link #getServerFetchListFromDatotekaList(List,List)}
	 */
	private static List<String> getDeleteListFromDatotekaList(List<Datoteka> localFilesAndHashes, List<Datoteka> serverFilesAndHashes) {
		List<String> deleteList = new ArrayList<String>();
		// Local entries missing from the server are dropped from the list when they are restart or
		// uninstaller files, so those are never scheduled for deletion.
		deleteList = localFilesAndHashes.stream()
				// vratiti one kojih nema na serveru
				.filter(	item -> 
							{return !serverFilesAndHashes.contains(item);
							})
				//filtrira:  restarter.jar, restart.bat, restart.sh, unins000.exe, unins000.dat 
				.filter(item -> !(item.getNaziv().equals("restarter.jar") || 
								item.getNaziv().equals("restart.bat") || 
								item.getNaziv().equals("restart.sh") || 
								item.getNaziv().equals("unins000.dat") || 
								item.getNaziv().equals("unins000.exe")))
				.map(Datoteka::getNaziv)
				.collect(Collectors.toList());
		
		return deleteList;
	    
	}

	/**
	 * Undoes the pending parts of an update: the delete list file and the contents of the temp and
	 * zipped directories. Files already in the application directory are not touched.
	 */
	public static void resetToStateBeforeUpdate(){
		new File(getToBeDeletedFile()).delete();
		FileUtilities.cleanDirectory(new File(getApplicationTempDir()));
		FileUtilities.cleanDirectory(new File(getZippedAppComponentsDir()));
	}
}
