/*
 * Redirects the standard error stream into an appending error log in non-dev runs and turns
 * reported stack traces into a modal error dialog. initGUIWriter installs an instance as
 * System.err, and setApplicationFrame stores the main frame that writeErrorInDb later walks to
 * capture the open frames, forms and field values. displayMessage first tries to insert a row into
 * _unhErrorLog, then tells the user whether that worked and offers to continue or restart. A
 * restart first rolls back any open transaction on the default connection. isExceptionAcceptable
 * matches traces against a fixed list of library fragments.
 */
package hr.fer.zpm.app.standalone.gui.misc;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.ErrorWriter;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.update.UpdateComponentManager;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DatabaseProvider;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.dev.DevApplication;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

public class GUIErrorWriter extends ErrorWriter {

	/**
	 * Named log4j logger for failures while setting up the redirection, since stderr itself may
	 * not be redirected yet at that point.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	public static final String CONTINUE = "Nastavi raditi";
	public static final String SENDMAIL = "Pošalji e-mail";
	public static final String RESTART = "Pokreni ponovo";

	/**
	 * Database property keys for the mailer servlet address and the recipient, read only by
	 * displayMessageOld; both values must be non-empty for the mail option to appear.
	 */
	private static final String MAILER = "mailer.servletURL";
	private static final String RECEIVER = "mailer.emailReceiver";

	/**
	 * Shared by every instance and read by writeErrorInDb; if it was never set, that method fails
	 * inside its try block and reports the row as not written.
	 */
	private static ApplicationFrame applicationFrame;
	
	/**
	 * Inicijalizacija prosljeđivača stderr.
	 * 
	 */
	public static void initGUIWriter() {

		// Ako ne radim u dev modu, standardni error napravi log errora
		if (!DevApplication.isDevApp()) {
			// The log is opened in append mode so entries from earlier runs stay, and autoflush is
			// off. If the file can't be opened or setErr is refused, the failure is logged and
			// stderr stays as it was.
			try {
				FileOutputStream errorLogStream = new FileOutputStream(
						getDefaultErrorLogFile(), true);
				PrintStream errorPrintStream = new GUIErrorWriter(
						errorLogStream, false);
				System.setErr(errorPrintStream);
			} catch (FileNotFoundException e) {
				unhLogger.error("Ne mogu otvoriti error log datoteku " + "e="
						+ e);
			} catch (SecurityException e) {
				unhLogger.error("Ne mogu preusmjeriti stderr " + "e=" + e);
			}
		}
	}
	
	public static void setApplicationFrame(ApplicationFrame applicationFrame) {
		GUIErrorWriter.applicationFrame = applicationFrame;
	}

	/**
	 * Konstruktor preko kojega se određuje izlazni tok i autoflush
	 * 
	 * @param out
	 *            Izlazni tok u kojega PrintStream upisuje podatke
	 * @param autoflush
	 *            Da li da autoflush bude true ili false
	 */
	public GUIErrorWriter(OutputStream out, boolean autoflush) {
		super(out, autoflush);
	}

	/**
	 * Postoje okolnosti kad errorWriter radi problema i radije to
	 * jednostavno zanemarimo. Preskačemo ako se kao uzrok javlja bilo koja
	 * od isključenih metoda ili iznimaka.
	 * 
	 * @param trace
	 *            puna metoda ili postupak koji je uzrokovao problem
	 * @return true ako se exception prihvaća
	 */
	@Override
	protected boolean isExceptionAcceptable(String trace) {

		// True when the trace contains any of six class or method fragments anywhere in its text,
		// so a match in a cause line counts too; this is plain substring matching with no parsing
		// of frames.
		return (trace.indexOf("javax.swing.DefaultFocusManager.childrenTabOrder") > -1
				|| trace.indexOf("javax.swing.text.BoxView.childAllocation") > -1
				|| trace.indexOf("javax.swing.table.DefaultTableColumnModel.getColumn") > -1
				|| trace.indexOf("javax.swing.table.DefaultTableColumnModel.moveColumn") > -1
				|| trace.indexOf("javax.help.BadIDException") > -1 || trace
				.indexOf("sun.io.UnknownCharacterException") > -1);

	}
	
	/**
	 * Ispis stack trace-a u odgovarajućem mediju.
	 * 
	 * @param message
	 *            poruka (stack trace) koju ćemo zapisati u bazu i prikazati na ekranu.
	 */
	@Override
	protected void displayMessage(String message) {

		// Without a toolkit or a default connection the insert isn't tried at all, and the dialog
		// reports the details as not recorded.
		boolean pogreskaKodPisanjaUBazu = false; 
		if (DbManager.getDefaultToolkit() == null
				|| DbManager.getDefaultConnection() == null) {
			pogreskaKodPisanjaUBazu = true;
		} else {
			pogreskaKodPisanjaUBazu = !writeErrorInDb(message);
		}

		Object[] options = { CONTINUE, RESTART };
		
		JPanel p = new JPanel(new BorderLayout());
		JLabel label = new JLabel();
		// The short text is everything before the first line break, so the message is expected to
		// contain one; e.g. a trace starting with 'java.lang.NullPointerException\n\tat ...' shows
		// just the exception line.
		label.setText("<html>Došlo je do pogreške koju sustav ne može obraditi.<br/><br/>"
				+ "Kratki tekst pogreške: <br/><i>"
				+ message.substring(0, message.indexOf("\n"))
				+ "</i><br/><br/>"
				+ "Okolnosti pogreške "
				+ (pogreskaKodPisanjaUBazu ? "NISU zapisane u sustavu, pa molimo da obavijestite<br/> administratora sustava."
						: "su zapisane u sustavu.")
				+ "<br/><br/>Moguće je da nakon ovoga aplikacija neće raditi ispravno ili da će se ova<br/>poruka nastaviti pojavljivati. "
				+ "U tom slučaju aplikaciju ponovno pokrenite <br/>pritiskom na gumb '"
				+ RESTART
				+ "'.<br/>"
				+ "<br/>Pritiskom na gumb '"
				+ CONTINUE + "' možete pokušati dalje raditi s aplikacijom.");
		
		p.add(label, BorderLayout.CENTER);

		int i = JOptionPane.showOptionDialog(
				GUIApplicationContext.getDefaultFrame(), p,
				"Pogreška u radu aplikacije", JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE, null, options, options[0]);

		// Index 1 is RESTART in the options array; 0 or a closed dialog (CLOSED_OPTION, -1) falls
		// through and the application keeps running.
		if (i == 1) {
			TransactionManager transactionManager = TransactionManager.getInstance();
			Connection connection = DbManager.getDefaultConnection();
			// An open transaction is rolled back before the restart; a failed rollback is ignored
			// so the restart still happens.
			if (transactionManager.isTransactionOn(connection)) {
				try {
					transactionManager.rollbackWork(connection);
				} catch (SQLException e) {
				}
			}
			UpdateComponentManager.restart();
		}

		// Za development ispiši poruku i na standardni izlaz
		if (DevApplication.isDevApp()) {
			System.out.println(message);
		}

	}
	
	/**
	 * Variant of the dialog that shows the full trace in a scrolling text area and adds a third
	 * option when the database names both a mailer and a recipient.
	 */
	protected void displayMessageOld(String message) {

		boolean emailEnabled = false;
		String mailerURL = "";
		String receiver = "";
		if (DbManager.getDefaultToolkit() != null
				&& DbManager.getDefaultConnection() != null) {
			try {
				mailerURL = DbManager.getDatabaseProperty(MAILER);
				receiver = DbManager.getDatabaseProperty(RECEIVER);
				// A SQLException from reading either property or from writing the log row turns
				// the mail option off.
				emailEnabled = (!mailerURL.equals("") && !receiver.equals(""));

				writeErrorInDb(message);
			} catch (SQLException e) {
				// Ako se ovdje pokloni, najvjerojatnije je sve
				// gotovo i ne mogu više ništa napraviti
				emailEnabled = false;
			}
		}

		Object[] options = { CONTINUE, RESTART };
		if (emailEnabled) {
			options = new Object[] { SENDMAIL, CONTINUE, RESTART };
		}

		JPanel p = new JPanel(new BorderLayout());

		JPanel upper = new JPanel(new GridLayout(4, 1));
		upper.add(new JLabel("Došlo je do pogreške u radu aplikacije."));
		upper.add(new JLabel(""));
		upper.add(new JLabel("Detaljni prikaz pogreške:"));
		upper.add(new JLabel(""));

		JTextArea area = new JTextArea();
		area.setText(message.replace('\t', ' '));
		JScrollPane scroll = new JScrollPane(area);
		scroll.setPreferredSize(new Dimension(500, 150));
		scroll.setAutoscrolls(true);
		area.setCaretPosition(0);

		// Six rows hold the base labels, and three more (a blank line and two mail hints) are
		// added when mail is enabled, giving 9 rows instead of 6.
		JPanel lower = new JPanel(new GridLayout((emailEnabled ? 9 : 6), 1));
		lower.add(new JLabel(""));
		lower.add(new JLabel(
				"Moguće je da nakon ovoga aplikacija neće raditi ispravno"));
		lower
				.add(new JLabel(
						"ili da će Vam se ova poruka konstantno pojavljivati što god učinili."));
		lower
				.add(new JLabel(
						"U tom slučaju aplikaciju ponovno pokrenite pritiskom na gumb 'Pokreni ponovo'."));
		lower.add(new JLabel(""));
		lower
				.add(new JLabel(
						"Pritiskom na gumb 'Nastavi raditi' možete pokušati dalje raditi s aplikacijom."));
		if (emailEnabled) {
			lower.add(new JLabel(""));
			lower
					.add(new JLabel(
							"Ako želite, možete o ovoj pogrešci putem e-maila obavijestiti grupu za održavanje sustava."));
			lower
					.add(new JLabel(
							"Za slanje obavijesti dovoljno je pritisnuti gumb 'Pošalji e-mail'"));
		}

		p.add(upper, BorderLayout.NORTH);
		p.add(scroll, BorderLayout.CENTER);
		p.add(lower, BorderLayout.SOUTH);

		int i = JOptionPane.showOptionDialog(
				GUIApplicationContext.getDefaultFrame(), p,
				"Pogreška u radu aplikacije", JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE, null, options, options[0]);

		// Button indices shift with the options array: with mail, 0 is send, 1 continue and 2
		// restart; without mail, only index 1 restarts.
		if (emailEnabled) {
			if (i == 0) {
				DatabaseProvider provider = DbManager.getDefaultToolkit()
						.getDatabaseProvider();
				Connection conn = DbManager.getDefaultConnection();
				// Assembles a report of application name and version, database kind, connected
				// user, the current time formatted as dd.MM.yyyy HH:mm, and the full trace; a
				// lookup that fails puts placeholder text in place instead of aborting.
				String text = "";
				text += "Aplikacija: "
						+ ApplicationContext.getApplicationDisplayName() + " ("
						+ ApplicationContext.getApplicationName() + ")\n";
				text += "Verzija: "
						+ ApplicationContext.getApplicationVersion() + "\n";

				String baza = "";
				try {
					// The run database is checked before the test one; anything else counts as
					// dev.
					if (provider.isRunDatabase(conn)) {
						baza = "run";
					} else if (provider.isTestDatabase(conn)) {
						baza = "proba";
					} else {
						baza = "dev";
					}
				} catch (SQLException e) {
					baza = "neuspješno određivanje o kojoj bazi se radi";
				}

				text += "Baza: " + baza + "\n";

				String user = "";
				try {
					user = DbManager.getDefaultConnection().getMetaData()
							.getUserName();
				} catch (SQLException e) {
					user = "neuspješno određivanje o kojem korisniku se radi";
				}

				text += "Korisnik: " + user + "\n";

				TimestampField tf = TimestampField
						.createTimestampField(new Timestamp(System
								.currentTimeMillis()));
				tf.setFormat("dd.MM.yyyy HH:mm");
				text += "Vrijeme: " + tf.getFormatted() + "\n";
				text += "Tekst pogreške:\n" + message + "\n";
			} else if (i == 2) {
				UpdateComponentManager.restart();
			}
		} else if (i == 1) {
			UpdateComponentManager.restart();
		}

	}
	
	/**
	 * Zapisuje u tablicu _unhErrorLog podatke o greškama.
	 * 
	 * @param message
	 *            poruka (stack trace) koju ćemo zapisati u bazu.
	 * @return true ako je zapis uspio ili je odgođen do kraja transakcije
	 */
	private boolean writeErrorInDb(String message) {
		String app = ApplicationContext.getApplicationName();
		String frameName = "";
		String formName = "";
		String formState = "";
		String data = "";
		try {
			// Walks every internal frame on the desktop. Only the first one in getAllFrames order
			// supplies the frame, form and state columns, while every frame adds a block to the
			// data text. Each frame is cast to BasicInternalFrame, so any other kind of frame ends
			// in the catch and returns false.
			JInternalFrame children[] = applicationFrame.getDesktopPane()
					.getAllFrames();
			for (int i = 0; i < children.length; i++) {
				BasicInternalFrame child = (BasicInternalFrame) children[i];
				if (i == 0) {
					frameName = child.getName();
				}
				if (data.length() >= 0) {
					data += "\n\n";
				}
				data += "Frame: " + child.getName();

				if (child instanceof FormFrame) {
					FormFrame formFrame = (FormFrame) child;
					ScreenForm screenForm = formFrame.getLastFocusedForm();
					if (i == 0) {
						formName = screenForm.getName();
					}
					data += "\nForm: " + screenForm.getName();
					if (screenForm instanceof ClassicForm) {
						ClassicForm classicForm = (ClassicForm) screenForm;
						if (i == 0) {
							formState = classicForm.getFsa().getStateText();
						}
						data += "\nFSAState: "
								+ classicForm.getFsa().getStateText();
						for (int j = 0; j < classicForm.getFormFields().size(); j++) {
							FormField ff = (FormField) classicForm.getFormFields().get(j);
							// Each field is written as 'name: value', with 'null' when the wrapper
							// field is null.
							data += (data.length() == 0 ? "" : "\n")
									+ ff.getName()
									+ ": "
									+ (ff.getWrapperField().isNull() ? "null"
											: ff.getWrapperField().getValue()
													.toString());
						}
					}
				}
			}
			// Every interpolated value goes through escapeSql; USER and CURRENT are left for the
			// database to evaluate at insert time.
			String upit = 
				"INSERT INTO _unhErrorLog " +
				"(errorId, login_name, errorTime, appName, frame, form, formState, data, errorText) " +
				"VALUES (0, USER, CURRENT, '" + escapeSql(app) + "', '" + escapeSql(frameName) + "', '" + escapeSql(formName) + "', '" + escapeSql(formState) + "', '" + escapeSql(data) + "', '" + escapeSql(message) + "')";
			
			TransactionManager transactionManager = TransactionManager.getInstance();
			// While the default connection has an open transaction, the insert is handed to the
			// transaction manager instead of running now, so it doesn't execute inside that
			// transaction; otherwise it is executed right away.
			if (transactionManager.isTransactionOn(DbManager.getDefaultConnection())) {					
				transactionManager.addPostTxStatement(upit);
			} else {					
				DbStatement.executeUpdateAndRelease(upit);
			}
			// True covers both the immediate insert and the queued one; displayMessage uses it to
			// choose what the dialog says.
			return true;
		} catch (Exception e) {

			// Izlazim tiho, bez pisanja u log i displayanja error poruke
			// Ako se javi greška u bazi (neko je zatvorio ili je pukla
			// veza) centralni sustav za grešku ne smije ovdje ljepiti još
			// jednu pop up poruku
			return false;
		}
	}

	/**
	 * Udvostručuje jednostruke navodnike kako bi vrijednost bila sigurna
	 * unutar SQL string literala.
	 */
	private static String escapeSql(String value) {
		// String.valueOf turns null into the text 'null'; e.g. it's becomes it''s, which the
		// database reads back as it's.
		return String.valueOf(value).replace("'", "''");
	}
}
