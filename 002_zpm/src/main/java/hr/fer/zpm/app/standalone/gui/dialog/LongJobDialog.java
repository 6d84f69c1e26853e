/*
 * Runs a LongJobThread while a progress dialog is shown, then reports the outcome. startJob starts
 * the thread and may wait up to delay; then, on the event thread, it either handles a job that has
 * already ended or shows the dialog. A modal dialog blocks in setVisible, a non-modal one in
 * waitForJob. The job reports its end through jobFinished, which sets finished once and queues
 * finishJob. finishJob sets handled once and either reports at once or relabels the button
 * "Zatvori". Progress fields written by the job reach Swing only through invokeLater.
 */
package hr.fer.zpm.app.standalone.gui.dialog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * Dijalog napretka dugotrajnog posla. Posao ({@link LongJobThread}) izvodi se u
 * svojoj dretvi, a dijalog prikazuje poruku, dodatnu komponentu pozivatelja i traku
 * napretka te, ovisno o vrsti, gumb za prekid posla. <code>startJob()</code> vraća
 * tek kad je posao gotov. Na kraju posla dijalog se
 * zatvara i, prema rezultatu, u dretvi za događaje poziva
 * <code>messageOK()</code> (rezultat 0), <code>messageError()</code> (rezultat -1)
 * ili <code>messageStopped()</code> (rezultat -99 ili prekid korisnika).
 * <p>
 * Vrste dijaloga: 0 - bez gumba za prekid, 1 - s gumbom za prekid, 2 - s gumbom za
 * prekid i trakom napretka do zadanog broja koraka (<code>setMaxCount</code>,
 * <code>updateProgress</code>).
 */
public class LongJobDialog extends BasicDialog {

	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	/**
	 * Prozor vlasnik dijaloga.
	 */
	protected Frame parent;

	/**
	 * Komponenta iz koje je posao pokrenut; uz nju se vežu poruke o rezultatu.
	 */
	protected Component parentComponent;

	/**
	 * Opis posla; ujedno naslov dijaloga.
	 */
	protected String messageString;

	/**
	 * Dodatna komponenta pozivatelja prikazana ispod opisa (može biti null).
	 */
	protected Component messageComponent;

	/**
	 * Vrsta dijaloga (0, 1 ili 2).
	 */
	protected int type;

	/**
	 * Rezultat posla: 0 uspjeh, -1 pogreška, -99 prekid.
	 */
	protected int result = 0;

	/**
	 * Objekt rezultata (npr. iznimka ili tekst pogreške).
	 */
	protected Object resultObject = null;

	/**
	 * Boja kojom se prikazuju podaci o napretku.
	 */
	protected Color dataColor = new Color(0, 0, 153);

	protected JProgressBar progressBar;

	protected JLabel progressLabel;

	protected JButton stopButton;

	/**
	 * Set by setJob; startJob does nothing while this is null.
	 */
	private LongJobThread job;

	/**
	 * 0 means the dialog is shown without waiting first.
	 */
	private long delay = 0;

	private boolean explicitClosingRequired = false;

	/**
	 * Written by the job thread and read on the event thread. count is raised with ++, which reads
	 * and writes in separate steps, so steps must be reported from one thread.
	 */
	private volatile int maxCount = 0;

	private volatile int count = 0;

	/**
	 * Posao je javio da je gotov.
	 */
	private volatile boolean finished = false;

	/**
	 * Kraj posla je obrađen (dijalog zatvoren ili čeka zatvaranje, poruke prikazane).
	 */
	private boolean handled = false;

	/**
	 * Dijalog je zatvoren prije kraja posla.
	 */
	private volatile boolean closed = false;

	/**
	 * Modalni dijalog napretka.
	 * @param parent prozor vlasnik
	 * @param parentComponent komponenta uz koju se prikazuju poruke
	 * @param messageString opis posla
	 * @param messageComponent dodatna komponenta (može biti null)
	 * @param type vrsta dijaloga (0, 1 ili 2)
	 */
	public LongJobDialog(Frame parent, Component parentComponent, String messageString,
			Component messageComponent, int type) {
		// Modal by default.
		this(parent, parentComponent, messageString, messageComponent, type, true);
	}

	/**
	 * Dijalog napretka.
	 * @param modal je li dijalog modalan; nemodalni ne priječi rad u drugim prozorima, a
	 *        <code>startJob()</code> i tada vraća tek na kraju posla
	 */
	public LongJobDialog(Frame parent, Component parentComponent, String messageString,
			Component messageComponent, int type, boolean modal) {
		super(parent, messageString);
		// Modality is set before the dialog is shown. Only a modal setVisible blocks its caller,
		// and startJob relies on that to return after the job.
		setModal(modal);
		this.parent = parent;
		this.parentComponent = parentComponent;
		this.messageString = messageString;
		this.messageComponent = messageComponent;
		this.type = type;

		constructProgressMessagePanel();

		// Types 1 and 2 get a stop button here; type 0 has none unless finishJob adds a close
		// button.
		if (type >= 1) {
			stopButton = new JButton("Prekini");
			stopButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// While the job runs the button requests a stop; once finishJob has relabelled
					// it, it closes the dialog and reports the result.
					if (handled) {
						closeAndReport();
					} else {
						stopJob();
					}
				}
			});
			buttonPanel.add(stopButton);
		}
		finishAdd();
		// pack comes before centring, so getCenteredOnParent sees the real size.
		pack();
		// Centred over parentComponent when it is given, otherwise over the owner frame.
		setLocation(GUIApplicationContext.getCenteredOnParent(this, parentComponent != null ? parentComponent : parent));
	}

	/**
	 * Slaže sadržaj dijaloga: opis posla, dodatnu komponentu i traku napretka.
	 * Podrazredi mogu dodati svoje komponente.
	 */
	protected void constructProgressMessagePanel() {
		fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));

		JLabel message = new JLabel(messageString);
		message.setAlignmentX(Component.CENTER_ALIGNMENT);
		message.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		fieldPanel.add(message);

		if (messageComponent != null) {
			if (messageComponent instanceof javax.swing.JComponent) {
				((javax.swing.JComponent) messageComponent).setAlignmentX(Component.CENTER_ALIGNMENT);
			}
			fieldPanel.add(messageComponent);
		}

		JPanel progressPanel = new JPanel(new BorderLayout(6, 6));
		progressPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		progressBar = new JProgressBar();
		// Indeterminate until setMaxCount supplies a positive step count.
		progressBar.setIndeterminate(true);
		progressBar.setPreferredSize(new Dimension(320, 18));
		progressPanel.add(progressBar, BorderLayout.CENTER);
		// A single blank keeps the label's height in the layout before any progress text is set.
		progressLabel = new JLabel(" ");
		progressLabel.setForeground(dataColor);
		progressPanel.add(progressLabel, BorderLayout.EAST);
		fieldPanel.add(progressPanel);
	}

	/**
	 * Postavlja posao koji dijalog pokreće.
	 */
	public void setJob(LongJobThread job) {
		this.job = job;
		// Links back so the job can reach this dialog to report progress and its end.
		job.dialog = this;
	}

	/**
	 * Vrijeme (u milisekundama) nakon kojeg se dijalog prikazuje ako posao još traje;
	 * posao završen prije toga ne prikazuje dijalog.
	 */
	public void setDelay(long delay) {
		this.delay = delay;
	}

	/**
	 * Ako je postavljeno, dijalog nakon kraja posla ostaje otvoren dok ga korisnik ne
	 * zatvori.
	 */
	public void setExplicitClosingRequired(boolean explicitClosingRequired) {
		this.explicitClosingRequired = explicitClosingRequired;
	}

	/**
	 * Pokreće posao i prikazuje dijalog. Vraća se nakon kraja posla i poruke o
	 * rezultatu.
	 */
	public void startJob() {
		// setJob must be called first; without a job nothing is started or shown.
		if (job == null) {
			return;
		}
		// An exception escaping the job becomes result -1 with the throwable as resultObject. This
		// is skipped only when the job already set -1 with its own object. The end is then
		// reported through jobFinished.
		job.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				unhLogger.error("LongJobDialog: " + messageString, e);
				if (result != -1 || resultObject == null) {
					result = -1;
					resultObject = e;
				}
				jobFinished();
			}
		});
		// The handler is installed before start so that an early failure is caught as well.
		job.start();
		if (delay > 0) {
			try {
				// Waits at most delay ms; a job that ends by then is handled below without the
				// dialog ever being shown.
				job.join(delay);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// Called from another thread, this waits through invokeAndWait. For a modal dialog that
		// wait lasts until the dialog is hidden, so startJob returns only after the job is
		// handled.
		runOnEventThread(new Runnable() {
			public void run() {
				if (finished) {
					finishJob();
				} else if (!closed) {
					setVisible(true);
				}
			}
		});
		// A non-modal setVisible returns at once, so the wait happens in waitForJob.
		if (!isModal()) {
			waitForJob();
		}
	}

	/**
	 * Waits for the end of a non-modal dialog's job, as its callers read what the job wrote right
	 * after <code>startJob()</code>. On the event thread, events are still dispatched meanwhile.
	 */
	private void waitForJob() {
		// Off the event thread a plain join blocks until the job thread ends.
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				job.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return;
		}
		// On the event thread a plain join would freeze the interface. The secondary loop keeps
		// dispatching events, finishJob among them, until the waiter exits it.
		final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		Thread waiter = new Thread("LongJobDialog") {
			public void run() {
				try {
					job.join();
				} catch (InterruptedException e) {
				}
				// a job that does not report its end (no super.run()) ends with its thread
				jobFinished();
				// loop.exit is queued after the finishJob that jobFinished queued, so the end is
				// handled before enter returns.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						loop.exit();
					}
				});
			}
		};
		// Daemon, so a waiting thread does not keep the JVM alive.
		waiter.setDaemon(true);
		waiter.start();
		loop.enter();
	}

	/**
	 * Zahtjev za prekid posla (gumb "Prekini" ili zatvaranje prozora).
	 */
	public void stopJob() {
		if (job != null) {
			// This only requests a stop through setStopped. The job has to check it, and the
			// dialog stays up until the job ends.
			job.setStopped();
		}
		if (stopButton != null) {
			stopButton.setEnabled(false);
		}
		// Changes Swing components directly, so call it on the event thread.
		progressLabel.setText("Prekidanje...");
	}

	/**
	 * Zatvaranje prozora dijaloga: za posao koji se može prekinuti traži prekid, a
	 * nakon kraja posla zatvara dijalog.
	 */
	public void cancel() {
		// Once the end is handled, closing the window closes the dialog and reports. Before that,
		// only types 1 and 2 request a stop, and a type 0 dialog ignores the request.
		if (handled) {
			closeAndReport();
		} else if (type >= 1) {
			stopJob();
		}
	}

	/**
	 * Zatvara dijalog prije kraja posla (posao se nastavlja).
	 */
	public void close() {
		// closed is set at once, and the dialog is hidden later through invokeLater. When the job
		// ends, finishJob sees an invisible dialog and still reports the result.
		closed = true;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setVisible(false);
			}
		});
	}

	/**
	 * Posao javlja da je gotov (iz dretve posla).
	 */
	void jobFinished() {
		// The job, the uncaught-exception handler and the waiter thread can all call this; the
		// finished flag lets the first call queue finishJob. handled in finishJob stops any second
		// run.
		if (finished) {
			return;
		}
		finished = true;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				finishJob();
			}
		});
	}

	/**
	 * Obrada kraja posla u dretvi za događaje.
	 */
	private void finishJob() {
		// finishJob can be queued by jobFinished and also called directly from startJob, so
		// handled keeps it to one run.
		if (handled) {
			return;
		}
		handled = true;
		if (explicitClosingRequired && isVisible()) {
			// A successful job that was not stopped and has a known step count ends with a full
			// bar, even if it reported fewer steps.
			if (maxCount > 0 && result == 0 && !job.isStopped()) {
				count = maxCount;
			}
			refreshProgress();
			progressBar.setIndeterminate(false);
			progressLabel.setText("Gotovo");
			// A type 0 dialog gets its first button here, and pack resizes the dialog to fit it.
			if (stopButton == null) {
				stopButton = new JButton();
				stopButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						closeAndReport();
					}
				});
				buttonPanel.add(stopButton);
				pack();
			}
			stopButton.setText("Zatvori");
			stopButton.setEnabled(true);
		} else {
			// Without explicit closing, or when the dialog is not visible (the job ended within
			// the delay or the dialog was closed), the result is reported at once.
			closeAndReport();
		}
	}

	private void closeAndReport() {
		setVisible(false);
		// Disposed before the message, so the report appears after the progress dialog is gone.
		dispose();
		// -1 takes priority over a stop; -99 or a stopped job counts as stopped; any other result,
		// such as 5, counts as success.
		if (result == -1) {
			messageError();
		} else if (result == -99 || (job != null && job.isStopped())) {
			messageStopped();
		} else {
			messageOK();
		}
	}

	/**
	 * Poruka nakon uspješnog posla.
	 */
	public void messageOK() {
		MessageDialog.information(parentComponent, messageString + ": posao je uspje\u0161no zavr\u0161en.");
	}

	/**
	 * Poruka nakon pogreške; tekst se uzima iz objekta rezultata.
	 */
	public void messageError() {
		String text;
		// SQLException text comes from DbManager.interpret. Other throwables give their message,
		// or toString when it is null. Any other object gives its toString, and null gives a
		// generic error text.
		if (resultObject instanceof SQLException) {
			text = DbManager.interpret((SQLException) resultObject);
		} else if (resultObject instanceof Throwable) {
			text = ((Throwable) resultObject).getMessage();
			if (text == null) {
				text = resultObject.toString();
			}
		} else if (resultObject != null) {
			text = resultObject.toString();
		} else {
			text = messageString + ": posao je prekinut zbog pogre\u0161ke.";
		}
		MessageDialog.error(parentComponent, text);
	}

	/**
	 * Poruka nakon prekida posla.
	 */
	public void messageStopped() {
		MessageDialog.information(parentComponent, messageString + ": posao je prekinut.");
	}

	/**
	 * Broj koraka posla za traku napretka.
	 */
	public void setMaxCount(int maxCount) {
		// Callable from the job thread: the field is written at once, and the bar is updated later
		// on the event thread, which reads the field again. A value of zero or less keeps the bar
		// indeterminate, and the maximum is at least 1.
		this.maxCount = maxCount;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				progressBar.setIndeterminate(LongJobDialog.this.maxCount <= 0);
				progressBar.setMaximum(Math.max(LongJobDialog.this.maxCount, 1));
				refreshProgress();
			}
		});
	}

	/**
	 * Posao je napravio jedan korak.
	 */
	public void updateProgress() {
		// Each step queues its own refresh, which reads count when it runs, so several steps may
		// show as one jump.
		count++;
		invokeRefreshProgress();
	}

	/**
	 * Napredak na početak.
	 */
	public void resetProgress() {
		count = 0;
		invokeRefreshProgress();
	}

	/**
	 * Napredak na kraj.
	 */
	public void finishProgress() {
		// With maxCount 0 this sets count to 0, and refreshProgress changes nothing.
		count = maxCount;
		invokeRefreshProgress();
	}

	private void invokeRefreshProgress() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				refreshProgress();
			}
		});
	}

	private void refreshProgress() {
		// An indeterminate bar gets no value or text. The value is capped at maxCount, but the
		// label is not, so count 12 of 10 shows a full bar with "12 / 10".
		if (maxCount > 0) {
			progressBar.setValue(Math.min(count, maxCount));
			// Once the end is handled or a stop is requested, the label is left alone so "Gotovo"
			// or "Prekidanje..." stays.
			if (!handled && (job == null || !job.isStopped())) {
				progressLabel.setText(count + " / " + maxCount);
			}
		}
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		// A job can set -1 or -99 here to choose which report closeAndReport shows.
		this.result = result;
	}

	public Object getResultObject() {
		return resultObject;
	}

	public void setResultObject(Object resultObject) {
		this.resultObject = resultObject;
	}

	/**
	 * Gumb za prekid posla (null za dijalog vrste 0).
	 */
	public JButton getStopButton() {
		return stopButton;
	}

	/**
	 * Veza s bazom podataka u kojoj posao radi.
	 */
	public Connection getConnection() {
		// Always DbManager's default connection, shared with the rest of the program.
		return DbManager.getDefaultConnection();
	}

	public DatabaseToolkit getDatabaseToolkit() {
		return DbManager.getDefaultToolkit();
	}

	private static void runOnEventThread(Runnable r) {
		// Runs inline on the event thread and otherwise waits for it. An exception inside r is
		// logged, not rethrown, and an interrupt only restores the flag, so the caller continues
		// either way.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(r);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} catch (InvocationTargetException e) {
				unhLogger.error("LongJobDialog", e.getCause());
			}
		}
	}
}
