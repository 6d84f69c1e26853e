package hr.fer.zpm.db.app.standalone;

import hr.fer.zpm.db.util.DatabaseToolkit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.Timer;

import org.apache.log4j.Logger;

/**
 * <code>TransactionMonitor</code> definira i implementira automat s konačno mnogo stanja,
 * koji na temelju nastupajućih poruka o stanju transakcije donosi zaključke o vremenskim
 * rokovima koji nisu zadovoljeni i prema tome poduzima odgovarajuće akcije.
 * TransactionMonitor postoji za svaku novostvorenu konekciju.
 */
public class TransactionMonitor {
	/**
	 * Shared by every monitor; records SQL errors raised by the keep-alive timer, which would
	 * otherwise be lost on the timer thread.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
	
	// Timeouts set for transactions, same for all connections, may change at runtime
	private static int idleTimeout    = 600;
	/**
	 * Values are in seconds. Existing monitors keep the timer delays they were built with; only
	 * monitors created after a setter call pick up the new values.
	 */
	private static int waitTimeout	  = 120;
	private static int keepAliveInterval = 120;
	
	public static void setIdleTransactionTimeout(int tout) {
		idleTimeout = tout;
	}

	public static int getIdleTransactionTimeout() { return idleTimeout; }
	
	public static void setWaitTransactionTimeout(int tout) {
		waitTimeout = tout;
	}

	public static int getWaitTransactionTimeout() { return waitTimeout; }
	
	public static void setKeepAliveTransactionInterval(int tout) {
		keepAliveInterval = tout;
	}

	public static int getKeepAliveTransactionInterval() { return keepAliveInterval; }
	
	// Message codes, received at updateState(int message) method
	public static final int MESSAGE_BEGIN        = 0;
	public static final int MESSAGE_UPDATE       = 1;
	public static final int MESSAGE_END          = 2;
	public static final int MESSAGE_IDLE_TIMEOUT = 3;
	public static final int MESSAGE_WAIT_TIMEOUT = 4;
	public static final int MESSAGE_USER		 = 5;
	public static final int MESSAGE_TICK		 = 6;
	
	// State codes
	public static final int INACTIVE         	   = 1;
	public static final int STARTED_INACTIVE 	   = 2;
	public static final int ACTIVE_COUNTING 	   = 3;
	public static final int INACTIVE_COUNTING      = 4;
	
	private int          	  state;
	private Connection		  conn;
	private DatabaseToolkit	  toolkit;
	private Timer	   		  idleTimer;
	private Timer	   		  waitTimer;
	private Timer			  keepAliveTimer;
	private int		   		  waitCounter;
	private ActionListener	  idleListener;
	private ActionListener	  waitListener;
	private ActionListener	  keepAliveListener;

	/**
	 * Konstruktor
	 * @param conn veza iz DbConnectionProviderImpl-a
	 * @param toolkit veza iz DbConnectionProviderImpl-a
	 */	
	public TransactionMonitor(Connection conn, DatabaseToolkit toolkit) {
		this.conn = conn;
		this.toolkit = toolkit;
		state = INACTIVE;
		
		resetWaitCounter();

		idleListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateState(MESSAGE_IDLE_TIMEOUT);
			}
		};

		waitListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The counter is decremented before the test, so with waitTimeout 120 the 120th
				// one-second tick sends MESSAGE_WAIT_TIMEOUT and 119 ticks send MESSAGE_TICK. A
				// waitTimeout of 0 or less times out on the first tick.
				if (--waitCounter > 0) {
					updateState(MESSAGE_TICK);
				} else {
					updateState(MESSAGE_WAIT_TIMEOUT);
				}
			}
		};
					
		keepAliveListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The keep-alive ping reports to the server that the transaction is still
					// open. Failures are only logged, so the timer keeps firing.
					TransactionMonitor.this.toolkit.getDatabaseProvider().notifyTransactionIsRunning(TransactionMonitor.this.conn);
				}
				catch (SQLException ex){
					unhLogger.error(ex);
				}
			}
		};
		
		// Multiplying by 1000 converts seconds to milliseconds. An idle timeout above about
		// 2147483 seconds overflows int.
		idleTimer = new Timer(idleTimeout * 1000, idleListener);
		// Fires every second; the user-facing countdown is derived from waitCounter.
		waitTimer = new Timer(1000, waitListener);
		keepAliveTimer = new Timer(keepAliveInterval * 1000, keepAliveListener);

		// The idle timer fires once; it is restarted by updates and by the user leaving the wait
		// state.
		idleTimer.setRepeats(false);
		waitTimer.setRepeats(true);
		keepAliveTimer.setRepeats(true);
	}

	/**
	 * Must run whenever the wait phase ends, so the next countdown starts from the full
	 * waitTimeout.
	 */
	private void resetWaitCounter() {
		this.waitCounter = waitTimeout;
	}
		
	/**
	 * Modul ove transakcije je pokrenuo programski naredbom BEGIN WORK.
	 */	
	public void notifyBegin() throws SQLException {
		// The server is notified before keep-alive pings start, so a ping never precedes the start
		// notice.
		toolkit.getDatabaseProvider().notifyTransactionStarted(conn);
		keepAliveTimer.start();
	}
	
	/**
	 * Modul ove transakcije je programski izvršio naredbu COMMIT.
	 */	
	public void notifyCommit() throws SQLException {
		toolkit.getDatabaseProvider().notifyTransactionCommitted(conn);
		keepAliveTimer.stop();
	}

	/**
	 * Modul ove transakcije je programski izvršio naredbu ROLLBACK.
	 */	
	public void notifyRollback() throws SQLException {
		// Unlike commit, no server notification is sent here; only the pings stop.
		keepAliveTimer.stop();
	}
	
	/**
	 * Obavještava server baze podataka o tome da slijedi ODABIR transakcije.
	 */	
	public void clientTransactionNextToBegin() throws SQLException {
		toolkit.getDatabaseProvider().clientTransactionNextToBegin(conn);
	}

	/**
	 * Obavještava server baze podataka o tome da slijedi POTVRDA transakcije.
	 */	
	public void clientTransactionNextToCommit() throws SQLException {
		toolkit.getDatabaseProvider().clientTransactionNextToCommit(conn);
	}

	/**
	 * Obavještava server baze podataka o tome da slijedi PONIŠTAVANJE transakcije.
	 */	
	public void clientTransactionNextToRollback() throws SQLException {
		toolkit.getDatabaseProvider().clientTransactionNextToRollback(conn);
	}
	
	/**
	 * Glavna metoda automata stanja transakcije, koja reaguje na ukupno sedam poruka o promjeni
	 * stanja koje za klijenta nastaju interakcijom korisnika i istekom vremenskih brojača.
	 * @param message moguće su vrijednosti MESSAGE_BEGIN, MESSAGE_UPDATE, MESSAGE_END,
	 * 				  MESSAGE_IDLE_TIMEOUT, MESSAGE_WAIT_TIMEOUT, MESSAGE_USER i MESSAGE_TICK
	 * @see javax.swing.Timer
	 */	
	public void updateState(final int message){
		// Messages not listed for the current state are ignored, so duplicate or late timer events
		// are harmless.
		switch (state) {
			case INACTIVE:
				switch (message) {
					case MESSAGE_BEGIN: 		// Transaction started
						state = STARTED_INACTIVE;
						break;
					default:
						break;
				}
				break;
			case STARTED_INACTIVE:
				switch (message) {
					case MESSAGE_UPDATE: 		// Update or delete performed
						state = ACTIVE_COUNTING;
						// The idle countdown begins only after the first data change, not at
						// BEGIN; a read-only transaction is never timed out.
						idleTimer.start();
						break;
					case MESSAGE_END: 			// Commit or rollback performed
						state = INACTIVE;
						break;
					default:
						break;
				}
				break;
			case ACTIVE_COUNTING:
				switch (message) {
					case MESSAGE_UPDATE: 		// Update after update performed
						idleTimer.restart();
						break;
					case MESSAGE_END: 			// Commit or rollback performed
						state = INACTIVE;
						idleTimer.stop();
						break;
					case MESSAGE_IDLE_TIMEOUT:  // Idle timeout exceeded -> popup "do you want to cancel?"
						state = INACTIVE_COUNTING;
						idleTimer.stop();
						waitTimer.start();
						// The handler presents the timeout prompt; MESSAGE_USER or MESSAGE_UPDATE
						// from it cancels the countdown.
						TransactionManager.getInstance().getTransactionHandler().startCounting(this);
						break;
					default:
						break;
				}
				break;
			case INACTIVE_COUNTING:
				switch (message) {
					case MESSAGE_UPDATE:  		// User declined idle timeout message -> continue solving the case
						state = ACTIVE_COUNTING;
						waitTimer.stop();
						resetWaitCounter();						
						idleTimer.start();
						break;
					case MESSAGE_END:	  		// Stop the wait counting, the transaction is finished
						// END while waiting returns to INACTIVE, so the idle timer stays stopped.
						state = INACTIVE;
						waitTimer.stop();
						resetWaitCounter();
						break;
					case MESSAGE_USER:	  		// User responded -> stop counting
						state = ACTIVE_COUNTING;
						waitTimer.stop();
						resetWaitCounter();
						idleTimer.start();
						break;
					case MESSAGE_WAIT_TIMEOUT:  // User did not respond to idle timeout message on time -> roll back the transaction
						state = INACTIVE;
						waitTimer.stop();
						// The keep-alive timer is stopped before the forced rollback so no ping is
						// sent for a transaction being terminated.
						keepAliveTimer.stop();
						resetWaitCounter();
						// The order matters: the handler is told of the timeout, the rollback is
						// forced, then the handler finishes termination.
						TransactionManager.getInstance().getTransactionHandler().timeout(this);
						TransactionManager.getInstance().forceRollback();
						TransactionManager.getInstance().getTransactionHandler().terminateAfterTimeout(this);
						break;
					case MESSAGE_TICK:         // Refresh counter
						// waitCounter is already decremented, so the handler shows the seconds
						// remaining.
						TransactionManager.getInstance().getTransactionHandler().setCounter(waitCounter);
						break;
				}
				break;
			default:
				break;
		}
	}
}
