package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.db.AppConnectionController;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormFocusManager;
import hr.fer.zpm.app.standalone.gui.dialog.ChangePswdDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LoginDialog;
import hr.fer.zpm.app.standalone.gui.dialog.ParamsDialog;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.update.UpdateComponentManager;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.util.DatabaseProvider;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

/**
 * Glavni ekran aplikacije.
 * 
 */
@SuppressWarnings("deprecation")
public abstract class ApplicationFrame extends MainFrame {

	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	/**
	 * Kljuc u bazi za adresu Web strane vezane uz aplikaciju.
	 */
	public static final String PROJECT_WEB_SITE = "project.website";
	/**
	 * Kljuc u bazi vezan uz URL na kojem su vezane novosti aplikacije.
	 */
	public static final String NEWS_WEB_SITE = "news.website";
	/**
	 * Naziv svojstva koristenog za spremanje vremena zadnjeg pregleda
	 * novosti aplikacije.
	 */
	public static final String LAST_TIME = "lastTimeWhenNewsViewed";

	public static final String NOT_CONNECTED = "Nije spojeno";
	public static final String CONNECTED = "Spojeno";

	public static final String DBTYPE_RUN = "Produkcijski sustav";
	public static final String DBTYPE_DEV = "Razvojni sustav";
	public static final String DBTYPE_PRO = "Probni sustav";
	public static final String DBTYPE_TEC = "Tečajni sustav";
	public static final String DBTYPE_IT = "Integration test";
	public static final String DBTYPE_PRERUN = "Predprodukcijski sustav";

	/**
	 * True ako je aplikacija u testnom okruzenju, FALSE inace.
	 */
	public static boolean TESTING_ENVIRONMENT = false;

	/**
	 * zadani FocusManager aplikacije
	 */
	public static FocusManager fman = new FormFocusManager();

	/**
	 * Ukoliko je postavljena na <code>true</code>, u glavnom izborniku ce se
	 * pojaviti stavka vezana uz promjenu lozinke. Vise u
	 * {@link ChangePswdDialog}.
	 */
	private boolean changePasswordEnabled = false;

	/** zadani connection manager */
	private ConnectionManager defaultConnectionManager;

	/**
	 * Ovisno o ovoj varijabli aplikacija ce se prekinuti ukoliko prilikom
	 * pokretanja nije napravljena prijava na sustav. Vrijednost ovisi
	 * o aplikaciji koja je u pitanju - ukoliko aplikacija prilikom pokretanja
	 * nije u stanju obaviti nikakve korisne stvari ukoliko je korisnik odbio
	 * unijeti korisničke podatke za prijavu u sustav, iskljuci aplikaciju,
	 * odnosno postavi ovu varijablu na true.
	 */
	private boolean terminate;

	/**
	 * Koristi li se prijava iz bilo kojeg AAI-a ili s ISVU korisnickim imenom.
	 */
	private boolean useAAI = false;

	private SimpleDateFormat sdf;

	private int connectId;

	/**
	 * Creates new instance.
	 * 
	 * @param name
	 *            Component name.
	 * @param title
	 *            Title to set.
	 */
	public ApplicationFrame(String name, String title) {
		this(name, title, null);
	}

	/**
	 * Creates new instance, allows specifying custom background color to be
	 * filled by LibJDesktopPane.
	 * 
	 * @param name
	 *            Component name.
	 * @param title
	 *            Title to set.
	 * @param customBackgroundColor
	 *            Pozadinska boja koju treba postaviti LibJDesktopPaneu.
	 */
	public ApplicationFrame(final String name, final String title,
			final Color customBackgroundColor) {
		super(name, title, customBackgroundColor);
		setTitle(includeDev(title));
		
		// This sets the default locale for the whole JVM, not just this frame, and it is set on
		// every construction.
		Locale.setDefault(new Locale("hr", "HR"));
		ParamsDialog.setDefaultProperties();

		// fman is one static instance, shared by every frame created in this JVM.
		FocusManager.setCurrentManager(fman);
		
		sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	}

	private String includeDev(String title) {
		if (DevApplication.isDevApp()) return title + " <<< Razvojna verzija >>>";
		return title;
	}
	
	/** @see #changePasswordEnabled */
	public void setChangePasswordEnabled(boolean en) {
		changePasswordEnabled = en;
	}

	/** @see #changePasswordEnabled */
	public boolean isChangePasswordEnabled() {
		return changePasswordEnabled;
	}

	/**
	 * Adds the options menu (password change, parameters and, in the
	 * development version, background color) to the menu bar.
	 */
	protected void addOptionMenu() {
		ActionListener paramsListener = new
				ActionListener() {
					public void actionPerformed(ActionEvent e) {
						showParams();
					}
				};
		
		ActionListener alBojaPozadine = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Color initialColor = null;
				String strColor = UserPropertyManager.getUserProperty("desktopBackColor");
				// The stored colour is the signed integer written by the save below. An empty
				// property means the chooser opens with no initial colour.
				if(!strColor.isEmpty()){
					initialColor = new Color(Integer.valueOf(strColor));
				}
				Color result = JColorChooser.showDialog(ApplicationFrame.this, "Odaberite osnovnu boju", initialColor);
				if (result != null) {
					// Only a desktop built with a stored colour paints a new one at once; the
					// plain default desktop takes the colour at the next start.
					if (desktopPane instanceof LibJDesktopPane)
						((LibJDesktopPane) desktopPane).updateBackgroundColor(result);
					// getRGB packs alpha into the high byte, so the stored number is usually
					// negative. Reading it back with new Color(int) ignores that alpha.
					UserPropertyManager.setUserProperty("desktopBackColor", String.valueOf(result.getRGB()));
					UserPropertyManager.saveUserProperties();
				}
			}
		};
		// The colour item appears only in the development build. The password item appears in
		// either build only when password change is enabled.
		if (DevApplication.isDevApp()) {
			if (isChangePasswordEnabled()) {
				ActionListener changePasswordListener = new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						showChangePassword();
					}
				};
				addMenuBranch(new Object[] { "Opcije", Character.valueOf('O') },
						new Object[][] {
								{ "menu_item", "Izmjena lozinke",
										changePasswordListener,
										Character.valueOf('L') },
								{ "separator" },
								{ "menu_item", "Parametri", paramsListener,
										Character.valueOf('P') },
								{ "separator" },
								{ "menu_item", "Boja pozadine",
										alBojaPozadine,
										Character.valueOf('B')}

			});
			} else {
				addMenuBranch(new Object[] { "Opcije", Character.valueOf('O') },
						new Object[][] {
								{ "menu_item", "Parametri", paramsListener,
										Character.valueOf('P') },
								{ "separator" },
								{ "menu_item", "Boja pozadine",
										alBojaPozadine,
										Character.valueOf('B')}

			});
			}

		} else {
			if (isChangePasswordEnabled()) {
				ActionListener changePasswordListener = new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						showChangePassword();
					}
				};
				addMenuBranch(new Object[] { "Opcije", Character.valueOf('O') },
						new Object[][] {
								{ "menu_item", "Izmjena lozinke",
										changePasswordListener,
										Character.valueOf('L') },
								{ "separator" },
								{ "menu_item", "Parametri", paramsListener,
										Character.valueOf('P') } });
			} else {
				addMenuBranch(new Object[] { "Opcije", Character.valueOf('O') },
						new Object[][] { { "menu_item", "Parametri",
								paramsListener, Character.valueOf('P') } });
			}
		}
		// The parent's option entries are added after the Opcije branch built here.
		super.addOptionMenu();
	}

	/** @see MainFrame#checkForcedClose */
	public boolean checkForcedClose() {
		return MessageDialog.askConfirm(
				this,
				"Niste potvrdili ili prekinuli započetu akciju."
						+ "\nAko zatvorite aplikaciju, započeta akcija će se prekinuti."
						+ "\n\n Jeste li sigurni da želite zatvoriti aplikaciju?",
				"Potvrda zatvaranja");
	}

	/*
	 * Ako se nije registriralo na sustav pri pokretanju aplikacije, onda u
	 * metodi gdje se to radi postavi na true ovu varijablu, ukoliko aplikacija
	 * ne moze funkcionirati bez servera.
	 */
	public void setTerminateNotConnected(boolean term) {
		terminate = term;
	}

	public boolean isTerminateNotConnected() {
		return terminate;
	}

	/**
	 * Sets the default connection manager.
	 * 
	 * @param cm
	 *            the default connection manager.
	 */
	public void setDefaultConnectionManager(ConnectionManager cm) {
		defaultConnectionManager = cm;
	}

	/**
	 * Returns the default connection manager.
	 * 
	 * @return the default connection manager.
	 */
	public ConnectionManager getDefaultConnectionManager() {
		return defaultConnectionManager;
	}

	public boolean isConnected() {
		Connection c;
		try { // mozda postoji, ali je zatvoren?
			c = DbManager.getDefaultConnection();
			// A connection that exists but is closed counts as not connected. A SQLException while
			// checking is logged and also reported as not connected.
			return c != null && c.isClosed() == false;
		} catch (SQLException e) {
			unhLogger.warn("isConnected e=" + e);
			return false;
		}
	}

	/**
	 * Performs the connection after user clicks on the toolbar button and
	 * starts login procedure; if operation fails, returns false.
	 * 
	 * @return true if and only if connection has been established.
	 */
	public boolean connect() {
		if(useAAI) return connect("<html><br/>Prijavite se sa svojim AAI@EduHr identitetom.");
		else return connect("<html>Unesite svoje korisničko ime i lozinku za ISVU. <br><br>Ukoliko ste tek dobili aktivacijski kod, najprije <br>pomoću njega postavite lozinku na <br>adresi www.prijava.example/lozinke.");
	} // connect

	public boolean reconnect() {
		boolean retVal;
		if(useAAI) retVal = connect("<html>Zbog dulje neaktivnosti ste odspojeni od sustava. <br><br>Da biste nastavili s radom, ponovno se <br>prijavite s Vašim AAI@EduHr identitetom. <br>");
		else retVal = connect("<html>Zbog dulje neaktivnosti ste odspojeni od sustava. <br><br>Da biste nastavili s radom, ponovno se <br>prijavite s Vašim korisničkim imenom i lozinkom. <br>");
		if (retVal) {
			// Frames registered as working with temporary tables are closed only after a
			// successful re-login. A failed reconnect leaves them open.
			closeTempTableFrames();
		}
		return retVal;
	}

	public boolean connect(final String uputa) {
		// A connection manager must be set before any connect or reconnect. Otherwise this throws
		// instead of opening the login dialog.
		if (getDefaultConnectionManager() == null) {
			throw new RuntimeException(
					"ApplicationFrame.connect: ConnectionManager not defined!");
		}
		Connection conn;
		if (isConnected()) {
			// When already connected, the old session is marked disconnected only after the new
			// login succeeds. A cancelled or failed login leaves the existing session as it was.
			conn = LoginDialog.login(this, "default", getDefaultConnectionManager(), uputa, useAAI);
			if (conn != null) {
				disconnect(); // prekini staro
				DbManager.setDefaultConnection(conn);
				updateNames();
				setStatus(ApplicationFrame.CONNECTED);
				checkDatabaseType();
				return true;
			}
		} else {
			conn = LoginDialog.login(this, "default",
					getDefaultConnectionManager(), uputa, useAAI);
			if (conn != null) {
				DbManager.setDefaultConnection(conn);
				updateNames();
				setStatus(ApplicationFrame.CONNECTED);
				checkDatabaseType();
				return true;
			}
			// The exit happens only when there was no usable connection before the login attempt.
			// A failed re-login on a live connection just returns false.
			if (isTerminateNotConnected())
				System.exit(0);
		}
		return false;
	}

	/**
	 * Kod override-a: ako se koriste namedConnection-i vezani za default
	 * connection, s njima treba napraviti DbManager.registerConnection za novi
	 * default connection
	 */
	public void executeOnReconnect() {

	}

	/**
	 * Marks the session as disconnected and clears the user and server names.
	 */
	public void disconnect() {
		setStatus(ApplicationFrame.NOT_CONNECTED);
		clearNames();
	} // disconnect()

	/** iscitaj korisnika i server i postavi oznaku sigurnosti veze */
	public void updateNames() {
		try {
			user.setText(" "
					+ DbManager.getDefaultToolkit().getDatabaseProvider()
							.getLongUsername(DbManager.getDefaultConnection()) + " ");
			if(DevApplication.isDevApp()) {
				url.setText(getDefaultConnectionManager().getDisplayURL());
			} else {
				url.setText(getDbType());
			}
			setSecureConnection(AppConnectionController.isThroughTunnel("default"));
		} catch (SQLException e) {
			unhLogger.warn("updateNames e=" + e);
		}
	}

	private String getDbType() {
		DatabaseProvider dp = DbManager.getDefaultToolkit().getDatabaseProvider();
		try {
			// The checks run in this order and the first match wins. A connection that matches no
			// category is shown as the development system.
			if (dp.isRunDatabase(DbManager.getDefaultConnection())) return DBTYPE_RUN;
			if (dp.isTestDatabase(DbManager.getDefaultConnection())) return DBTYPE_PRO;
			if (dp.isCoursesDatabase(DbManager.getDefaultConnection())) return DBTYPE_TEC;
			if (dp.isIntegrationTestDatabase(DbManager.getDefaultConnection())) return DBTYPE_IT;
			if (dp.isPreRunDatabase(DbManager.getDefaultConnection())) return DBTYPE_PRERUN;
			return DBTYPE_DEV;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached only when a check throws. The label is then set to an empty string.
		return "";
	}
	
	/**
	 * Postavlja ikonu koja oznacava sigurnost veze.
	 * @param secure - <code>true</code> za sigurnu (sa slikom katanca), a <code>false</code> za nesigurnu vezu
	 */
	public void setSecureConnection(boolean secure) {
		if (secure) {
			connType.setIcon(GUIApplicationContext.getSystemIcon("secure.gif"));
			connType.setBackground(UIManager.getColor("Label.background"));
			connType.setToolTipText(GUIApplicationContext.transformTooltip("Spojeni ste na bazu podataka preko sigurne (SSL) veze - svi podaci se kriptiraju"));
		} else {
			connType.setIcon(GUIApplicationContext.getSystemIcon("nonsecure.gif"));
			connType.setBackground(Color.red);
			connType.setToolTipText(GUIApplicationContext.transformTooltip("Spojeni ste na bazu podataka preko nesigurne veze - podaci se ne kriptiraju!"));
		}
		
	}

	/** ocisti korisnika i server */
	public void clearNames() {
		// The URL label is cleared only in the development build. The service build keeps showing
		// the database type.
		user.setText(" ");
		if(DevApplication.isDevApp()) {
			url.setText(" ");
		}
	}

	public void checkDatabaseType() {
		try {
			// razvojna verzija
			if (DevApplication.isDevApp()) {
				// The development build warns loudly about the live database and marks the user
				// label yellow on red, so changes to real data are not made unnoticed.
				if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isRunDatabase(DbManager.getDefaultConnection())) {
					MessageDialog.warning(
							this,
							"Radite s razvojnom verzijom aplikacije"
									+ " na živoj bazi!" + "\n\nSvaka promjena"
									+ " bit će učinjena nad  P R A V I M"
									+ "  podacima!!!");
					user.setForeground(Color.yellow);
					user.setBackground(Color.red);
					addWallpaper((ImageIcon) null);
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isTestDatabase(DbManager.getDefaultConnection())) {
					MessageDialog
							.information(
									this,
									"Radite na PROBNOJ verziji baze podataka."
											+ "\nNa ovu bazu se spajaju i korisnici, pa je nužan oprez.");
					user.setForeground(Color.blue);
					user.setBackground(Color.green);
					addWallpaper("probnabaza.gif");
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isCoursesDatabase(DbManager.getDefaultConnection())) {
					MessageDialog.information(this,
							"Radite na TEČAJNOJ verziji baze podataka.\n");
					user.setForeground(Color.blue);
					user.setBackground(Color.green);
					addWallpaper("tecajbaza.gif");
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isIntegrationTestDatabase(DbManager.getDefaultConnection())) {
					MessageDialog.information(this,
							"Radite na INTEGRATION TEST verziji baze podataka.\n");
					user.setForeground(Color.blue);
					user.setBackground(Color.green);
					addWallpaper("inttestbaza.gif");
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isPreRunDatabase(DbManager.getDefaultConnection())) {
					MessageDialog.information(this,
							"Radite na PREDPRODUKCIJSKOJ verziji baze podataka.\n");
					user.setForeground(Color.blue);
					user.setBackground(Color.green);
					addWallpaper("predprodukcijskabaza.png");
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isStoppedDatabase(DbManager.getDefaultConnection())) {
					
					// The message file name comes from a database property. After the dialog the
					// application exits, so no work can be done on a stopped database.
					String htmlFile = DbManager
							.getDefaultToolkit()
							.getDatabaseProvider()
							.getDatabaseProperty(
									DbManager.getDefaultConnection(),
									"stoppedDatabase.messageFile");
					MessageDialog
							.htmlDispayDialog(
									htmlFile,
									"Spojili ste se na bazu podataka koja je zatvorena za rad. \n" +
									"Molim instalirajte aplikaciju ponovno kako biste se mogli spojiti na ispravan poslužitelj. ");
					// Iskljucuje se aplikacija
					System.exit(0);
				} else {
					addWallpaper("devbaza.gif");
				}
			} else { // service verzija
				if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isRunDatabase(DbManager.getDefaultConnection())) {
					addWallpaper((ImageIcon) null);
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isTestDatabase(DbManager.getDefaultConnection())) {
					MessageDialog
							.information(
									this,
									"                                 U  P  O  Z  O  R  E  N  J  E\n\n"
											+ "Aktivirali ste PROBNU BAZU PODATAKA\n\n"
											+ "To znači da niti jedna promjena podataka koju obavite neće biti\n"
											+ "evidentirana u PRAVOJ BAZI.\n\n"
											+ "To Vam omogućava slobodno eksperimentiranje sa svim podacima i\n"
											+ "funkcijama u sustavu, bez straha od uništenja PRAVIH podataka.\n\n");
					user.setForeground(Color.blue);
					user.setBackground(Color.green);
					addWallpaper("probnabaza.gif");
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isCoursesDatabase(DbManager.getDefaultConnection())) {
					MessageDialog
							.information(
									this,
									"                                 U  P  O  Z  O  R  E  N  J  E\n\n"
											+ "Aktivirali ste TEČAJNU BAZU PODATAKA\n\n");
					user.setForeground(Color.blue);
					user.setBackground(Color.green);
					addWallpaper("tecajbaza.gif");
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isIntegrationTestDatabase(DbManager.getDefaultConnection())) {
					MessageDialog
							.information(
									this,
									"                                 U  P  O  Z  O  R  E  N  J  E\n\n"
											+ "Aktivirali ste INTEGRATION TEST BAZU PODATAKA\n\n");
					user.setForeground(Color.blue);
					user.setBackground(Color.green);
					addWallpaper("inttestbaza.gif");
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isPreRunDatabase(DbManager.getDefaultConnection())) {
					MessageDialog
							.information(
									this,
									"                                 U  P  O  Z  O  R  E  N  J  E\n\n"
											+ "Aktivirali ste PREDPRODUKCIJSKU BAZU PODATAKA\n\n");
					user.setForeground(Color.blue);
					user.setBackground(Color.green);
					addWallpaper("predprodukcijskabaza.png");
				} else if (DbManager.getDefaultToolkit().getDatabaseProvider()
						.isStoppedDatabase(DbManager.getDefaultConnection())) {
					
					String htmlDispay = "<html>Ovo je <b>moj</b> <font color=\"red\">tekst</font><br/>";
					MessageDialog.error(htmlDispay);
					System.exit(0);
				} else {
					// In the service build, a database that matches none of the known categories
					// is treated as a development database and the user is warned.
					MessageDialog
							.warning(
									this,
									"Radite na razvojnoj verziji baze podataka."
											+ "\n\nOva baza nije predviđena za rad krajnjih korisnika."
											+ "\n\nMolimo Vas da ne radite s ovom bazom te da obavijestite administratore sustava");
					user.setForeground(Color.yellow);
					user.setBackground(Color.red);
					addWallpaper("devbaza.gif");
				}
			}
		} catch (SQLException e) {
			// On a database error the category is unknown. Only the warning is shown, and no
			// wallpaper or background colour is changed.
			MessageDialog.warning(DbManager.interpret(e));
			user.setForeground(Color.blue);
		}
	}

	/** Nadje popis korisnika baze. */
	private String[] getUsers(Connection conn) throws SQLException {
		DbPreparedStatement prepStmt = null;
		try {
			CharField username = new CharField(DbManager.getDefaultToolkit().getDatabaseProvider()
					.getDatabaseToolkit());
			prepStmt = new DbPreparedStatement(DbManager.getDefaultToolkit().getDatabaseProvider()
					.getDatabaseToolkit(), conn);
			prepStmt.prepareStatement("SELECT username FROM sysusers"
					+ " WHERE usertype = 'C' "
					+ getUsersQueryWherePartExtension() + "ORDER BY 1");
			DbCursor cursor = new DbCursor(DbManager.getDefaultToolkit().getDatabaseProvider()
					.getDatabaseToolkit(), conn);
			// Each fetched row is read from the same username field, which the cursor refills per
			// row.
			cursor.open(prepStmt, new WrapperField[] { username });
			List list = new ArrayList();
			while (cursor.fetchNext()) {
				list.add(username.getString());
			} // while
			return (String[]) list.toArray(new String[list.size()]);
		} finally {
			if (prepStmt != null) {
				try {
					prepStmt.close();
				} catch (SQLException se) {
					unhLogger.warn(se);
				}
			}
		}
	} // getUsers(Connection)

	/**
	 * omoguci override u pogledu kojih usernama se dohvacaju standardi usernami
	 * uvedenim u ISVU
	 */
	protected String getUsersQueryWherePartExtension() {
		return "";
	}

	/**
	 * Prije zatvaranja aplikacije osigurava da veza prema bazi podataka
	 * vise nije oznacena kao spojena.
	 */
	protected void saveContext() {
		// make sure DB connection is closed
		if (isConnected()) {
			disconnect();
		}
	}

	/**
	 * Shows the parameters dialog.
	 */
	protected void showParams() {
		ParamsDialog paramsDialog = new ParamsDialog(this);
		paramsDialog.setLocation(GUIApplicationContext
				.getCenteredOnParent(paramsDialog, this));
		paramsDialog.setVisible(true);
	}

	/**
	 * Shows the dialog that enables changing of the password.
	 */
	protected void showChangePassword() {
		String username = UserPropertyManager.getUserProperty("username");
		// Usernames that contain '@' and end in .hr or .com are handled by another system. For
		// them the password dialog is not opened.
		if(username.contains("@") && (username.endsWith(".hr") || username.endsWith(".com"))) {
			MessageDialog.warning("Promjenu lozinke obavite kroz za to nadležni sustav.", "Promjena lozinke nije dopuštena");
			return;
		}
		new ChangePswdDialog(this);
	}

	protected void checkNews() {
		// evidentiraj spajanje
		azurConnectAppLogin();
		// Prvo je potrebno provjeriti offset vremena baze podataka
		// kako bi se predstavilo istu vremensku zonu kao i DateField. Tek
		// nakon toga se moze usporediti kada je promijenjena vijest da se
		// prikaze korisniku
		getDbTimeOffset();
		
		// get the data
		TimestampField lastNews = new TimestampField();
		try {
			// search URL
			String url = DbManager
					.getDatabaseProperty(ApplicationFrame.NEWS_WEB_SITE);
			// An empty news property turns the whole news check off, so the database procedure is
			// not called.
			if (!url.equals("")) { // URL is defined
				DbStatement.executeSelectIntoAndRelease(
						"EXECUTE PROCEDURE _checkFreshNews('"
								+ ApplicationContext.getApplicationName()
								+ "')",
						new WrapperField[] { lastNews });
				if (!lastNews.isNull()) {
					Date lastViewedDate = getLastViewed();
					// With no recorded last view, the news is always shown. Otherwise it is shown
					// only when the news timestamp is strictly later than the last view.
					if (lastViewedDate == null
							|| lastNews.getDate().getTime() > lastViewedDate
									.getTime()) {
						showNews();
					}
				}
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e), "Pogreška");
		}
	}

	private Date getLastViewed() {
		TimestampField lastViewed = new TimestampField();
		try {
			DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE getLastViewedNews('"
							+ ApplicationContext.getApplicationName()
							+ "')",
					new WrapperField[] { lastViewed });
		} catch (SQLException e) {
			// On failure the field stays empty and the method returns null. The news is then
			// treated as never viewed.
			e.printStackTrace();
		}
		if (lastViewed.isNull()) {
			return null;
		} else {
			return (Date)lastViewed.getValue();
		}
	}

	/**
	 * Otvara prozor s novostima aplikacije, ako vec nije otvoren.
	 */
	protected void showNews() {
		// The "novost" child name keeps at most one news window open. A second call while it is
		// open does nothing.
		if (getChild("novost") == null) {
			AppNews appNews = new AppNews();
			appNews.setMainFrame(this);
			instantiateChild(
							"novost",
							"Novost o aplikaciji "
									+ ApplicationContext
											.getApplicationDisplayName(),
							AppNews.class.getName(), 
							appNews, true);
		}
	}

	/** Udvostrucuje apostrofe kako bi vrijednost bila ispravan SQL string literal. */
	private static String escapeSql(String value) {
		// Doubling each apostrophe keeps the value inside its quoted literal. A null stays null,
		// and string concatenation then writes the text "null" into the statement.
		return value == null ? null : value.replace("'", "''");
	}

	protected void azurConnectAppLogin() {
		// zapisivanje nove prijave u bazu
		String hostName = null;
		try {
			hostName = InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			// Any failure to resolve the local host name is recorded as this fixed text instead of
			// aborting the login record.
			hostName = "nepoznato";
		}
		IntegerField connectIdField = new IntegerField();
		try {
			DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE azurConnectAppLogin('"
							+ ApplicationContext.getApplicationName()
							+ "','" + escapeSql(System.getProperty("os.arch")) + "','"
							+ escapeSql(System.getProperty("os.name")) + "','"
							+ escapeSql(System.getProperty("os.version")) + "','"
							+ escapeSql(System.getProperty("user.name")) + "','"
							+ escapeSql(hostName) + "','"
							+ escapeSql(ApplicationContext.getApplicationVersion())
							+ "','"
							+ escapeSql(System.getProperty("java.runtime.version"))
							+ "')", new WrapperField[] { connectIdField });
			// connectId identifies this login for the later logout record. If the call above
			// fails, it keeps its previous value, which is 0 before any successful login.
			connectId = connectIdField.getIntValue();
		} catch (Exception e) {
			MessageDialog
					.warning("Došlo je do pogreške prilikom evidenticije prijave: \n"
							+ e.getMessage() + "\n\nMožete nastaviti s radom.");
		}

		// Every call registers another shutdown hook. Each hook writes the logout for the
		// connectId current at shutdown, so repeated calls write it more than once.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				saveLogoutTime();
			}
		});
	}

	protected void saveLogoutTime() {
		// zapisivanje odjave u bazu
		try {
			DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE azurConnectAppLogout(" + connectId
							+ ")");
		} catch (SQLException e) {
			// ignore
		}
	}

	protected void getDbTimeOffset() {
		DateField current = new DateField();
		// dohvati vrijeme klijenta prije kontakta sa serverom
		long t1 = Calendar.getInstance().getTimeInMillis();
		try {
			DbStatement.executeSelectIntoAndRelease(
					"SELECT FIRST 1 CURRENT FROM systables",
					new WrapperField[] { current });
		} catch (SQLException e) {
			MessageDialog.error(this,
					"Nije moguće kontaktirati poslužitelj. Aplikacija će se "
							+ "sada ugasiti.");
			// Without a database time the offset cannot be set, so the application stops here with
			// a non-zero exit code.
			System.exit(-1);
		}
		// dohvati vrijeme klijenta nakon kontakta sa serverom
		long t2 = Calendar.getInstance().getTimeInMillis();
		// All three times are cut to whole seconds by integer division. Sub-second parts are
		// dropped before the difference is taken.
		long c = current.getDate().getTime() / 1000;
		t1 = t1 / 1000;
		t2 = t2 / 1000;
		// A call of one second or less, after truncation, is treated as instant and the database
		// time is used unadjusted. Longer calls assume the database read its clock halfway through
		// the call.
		if (t2 - t1 > 1) {
			// ako je odziv trajao dulje od sekunde, pretpostavi da je
			// vrijeme baze ocitano na polovici odziva
			c += (t2 - t1) / 2;
		}

		// The offset is in whole seconds, client time minus database time. Example: t1 = 1000 s,
		// t2 = 1004 s and the database reads 900 s. The call took 4 s, so c becomes 900 + 2 = 902
		// and the offset is 1004 - 902 = 102 s.
		DateField.setOffsetToDatabaseTime(t2 - c);
	}

	protected void showProjectWeb() {
		String url = "";
		try {
			url = DbManager.getDatabaseProperty(ApplicationFrame.PROJECT_WEB_SITE);
			if (!url.equals("")) {
				OSCall.startBrowser(url);
			} else {
				MessageDialog.warning(this,
						"Internet stranica aplikacije nije definirana!",
						"Upozorenje");
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e), "Pogreška");
		}
	}

	/** zatvori aplikaciju */
	protected void closeWindow() {
		super.closeWindow();
		// The process exits even if the parent's close did not dispose the frame. This also
		// triggers the registered logout hooks.
		System.exit(0);
	}

	/**
	 * Provjerava je li privremeni direktorij aplikacije prazan. Ako nije, nova
	 * verzija aplikacije nije ispravno instalirana pa se korisnika upozorava i
	 * aplikacija se gasi. U razvojnoj verziji se provjera ne radi.
	 */
	protected void checkTempDirEmpty() {
		if (DevApplication.isDevApp())
			return;
		// A non-empty temporary directory means a new version was left half-installed. The user is
		// told how to move the files and the application exits before connecting.
		if (!UpdateComponentManager.isApplicationTempDirEmpty()) {
			MessageDialog
					.error(GUIApplicationContext.getDefaultFrame(),
							"Nova verzija aplikacije nije ispravno instalirana. \n\n"
									+ "Potrebno je ručno premjestiti (ne iskopirati!) sve datoteke koje"
									+ " se nalaze u direktoriju\n         "
									+ AppPropertyManager
											.getApplicationTempDir()
									+ "\nu direktorij:\n         "
									+ AppPropertyManager
											.getApplicationDir()
									+ "\n\nIdentične datoteke koje već postoje u tom direktoriju "
									+ "je potrebno zamijeniti novima.\nNakon premještanja direktorij "
									+ AppPropertyManager
											.getApplicationTempDir()
									+ " treba ostati prazan.\n\n\n"
									+ "Inače se ovaj postupak radi automatski, no vjerojatno nije "
									+ "uspio zbog neispravnih\novlasti za pisanje u navedene direktorije."
									+ "\n\nUkoliko je potrebno, za pomoć oko premještanja datoteka i "
									+ "postavljanja ispravnih ovlasti\n"
									+ "molimo kontaktirajte ISVU koordinatora ili sistem-administratora"
									+ " na Vašoj ustanovi.",
							"Neispravno instalirana nova verzija");
			System.exit(0);

		}
	}

	/**
	 * @return the useAAI
	 */
	public boolean getUseAAI() {
		return useAAI;
	}

	/**
	 * @param useAAI the useAAI to set
	 */
	public void setUseAAILogin(boolean useAAI) {
		this.useAAI = useAAI;
	}

	/**
	 * Nazivi internal frameova koji rade s privremenim tablicama i koje treba
	 * zatvoriti nakon ponovnog spajanja na sustav.
	 */
	private List<String> tempTableFrames;
	
	/**
	 * Registrira internal frame koji radi s privremenim tablicama, pa ga
	 * nakon ponovnog spajanja treba zatvoriti.
	 * @param frameName naziv prozora
	 */
	public void registerTempTableFrame(String frameName) {
		// The list is created on first registration. The same name may be added more than once,
		// and it is never removed.
		if (tempTableFrames == null) tempTableFrames = new ArrayList<String>();
		tempTableFrames.add(frameName);
	}
	
	/**
	 * Vraca true ako je prozor zadanog naziva registriran kao prozor koji
	 * radi s privremenim tablicama.
	 * 
	 * @param frameName naziv prozora
	 * @return je li prozor registriran
	 */
	public boolean isTempTableFrame(String frameName) {
		// With nothing registered, no frame is treated as a temp-table frame.
		if (tempTableFrames == null) return false;
		return tempTableFrames.contains(frameName);
	}
	
	/**
	 * Zatvara registrirane prozore koji rade s privremenim tablicama; ako
	 * prozor ima zapocetu akciju, ona se prije zatvaranja odbacuje.
	 */
	private void closeTempTableFrames() {
		JInternalFrame children[] = getDesktopPane().getAllFrames();
		for (int i = 0; i < children.length; i++) {
			// Every internal frame on the desktop is cast to BasicInternalFrame. A frame of any
			// other type makes this throw.
			BasicInternalFrame child = (BasicInternalFrame) children[i];
			if (isTempTableFrame(child.getName())) {
				// This message is shown once for each registered frame that is open, not once in
				// total.
				MessageDialog.information("<html>Rad s nekim otvorenim prozorima nije moguće <br/>nastaviti nakon ponovnog spajanja.<br/>" +
						"Molimo, pokrenite ih ponovno.");
				// A frame with a pending action cannot close normally. The action is first
				// discarded through its escape action, and any failure is ignored so that close is
				// still attempted.
				if (child.canClose() == false) {
					try {
						child.executeAction("Odbaci (ESC)");
					} catch (Exception e) {
						// NoOp
					}
				}
				child.close();
			}
		}
	}

}
