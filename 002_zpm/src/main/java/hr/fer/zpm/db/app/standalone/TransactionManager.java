/*
 * Tracks transaction nesting per JDBC connection, so that only the outermost begin, commit or
 * rollback touches the connection itself. A lazily created singleton registers itself as
 * DbManager's transaction listener and gets a DefaultTransactionHandler. Each connection has a
 * depth counter in transactions and a TransactionMonitor in monitors, and begin, commit, rollback
 * and notify all update that monitor. Commits and rollbacks then run the statements queued by
 * addPostTxStatement. A failed rollback is either rethrown, during a reconnect and for two error
 * codes, or passed to the handler.
 */
package hr.fer.zpm.db.app.standalone;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.util.TransactionListener;
import hr.fer.zpm.db.wrapper.DbStatement;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TransactionManager implements TransactionListener {

	/**
	 * SQL_LOGGER traces each begin, commit and rollback with its depth; UNHANDEXC_LOGGER records
	 * SQL errors that are caught and not rethrown.
	 */
	private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
	
  /**
   * Singleton
   */
  private static TransactionManager sharedInstance = null;
  /**
   * Static and shared by every instance: set through the instance setter, read through the static
   * isReconnecting, and consulted only when a rollback fails.
   */
  private static boolean isReconnecting = false;

  /**
   * The first call builds the instance, wires it to DbManager as listener and installs the default
   * handler; later calls return that same instance.
   */
  public static TransactionManager getInstance(){
    if (sharedInstance == null) {
      sharedInstance = new TransactionManager();
      DbManager.setTransactionListener(sharedInstance);
      sharedInstance.setTransactionHandler(new DefaultTransactionHandler());
    }
    return sharedInstance;
  }

  /**
   * Mapa koja svakom connectionu pridružuje broj ugniježđenih poziva <code>beginWork</code>.
   * Pozivi <code>commitWork</code> i <code>rollbackWork</code> stvarno završavaju
   * transakciju tek kad taj broj padne na nulu.
   */
  private Map transactions = new HashMap();

  /**
   * Mapa koja svakom connectionu koji je uključen u transakciju
   * (vidi <code>transactions</code>) pridružuje instancu <code>TransactionMonitor</code>-a
   */
  private Map monitors = new HashMap();

  /**
   * Handler kojem se javlja neuspjeli rollback.
   **/
  private TransactionHandler handler;

  protected TransactionManager() {}

  /**
   * Počinje transakciju na danom connectionu, ili povećava dubinu ugniježđene transakcije.
   * @param conn connection na kojem se počinje transakcija
   */
  public void beginWork(Connection conn) throws SQLException {
    // These overloads fall back to DbManager's default toolkit and an empty description.
    beginWork(conn, DbManager.getDefaultToolkit(), "");
  }

  public void beginWork(Connection conn, String description) throws SQLException {
    beginWork(conn, DbManager.getDefaultToolkit(), description);
  }

  public void beginWork(Connection conn, DatabaseToolkit toolkit) throws SQLException {
    beginWork(conn, toolkit, "");
  }

  /**
   * Only at depth 0 does anything reach the connection: autocommit goes off, the monitor is told
   * of the begin and the provider stores the description. The depth is then raised, so three
   * nested calls leave depth 3 and the second and third descriptions are not used.
   */
  public void beginWork(Connection conn, DatabaseToolkit toolkit, String description) throws SQLException {
    int transOn = getTransOn(conn);
    if (transOn == 0) {
      conn.setAutoCommit(false);
      sqlLogger.debug("BEGIN WORK (real begin)" +
                      " database=" + getDatabase(conn, toolkit));
      getTransactionMonitor(conn, toolkit).updateState(TransactionMonitor.MESSAGE_BEGIN);
      getTransactionMonitor(conn, toolkit).notifyBegin();
      getTransactionMonitor(conn, toolkit).clientTransactionNextToBegin();
      toolkit.getDatabaseProvider().setClientTransactionDescription(conn, description);
    }
    transOn++;
    setTransOn(conn, transOn);
    if (transOn > 1) {
      sqlLogger.debug("BEGIN WORK (nested begin " + transOn + ")" +
                      " database=" + getDatabase(conn, toolkit));
    }
  }

  public void commitWork(Connection conn) throws SQLException {
    commitWork(conn, DbManager.getDefaultToolkit());
  }

  public void commitWorkFromRoot(Connection conn) throws SQLException {
    commitWorkFromRoot(conn, DbManager.getDefaultToolkit());
  }

  /**
   * At depth 1 the connection really commits and autocommit returns; deeper calls only lower the
   * count, so depth 3 becomes 2 and logs nested commit 2. At depth 0 the queued post-transaction
   * statements still run before the Error is thrown.
   */
  public void commitWork(Connection conn, DatabaseToolkit toolkit) throws SQLException {
    int transOn = getTransOn(conn);
    boolean shouldThrow = false;
    if (transOn > 0) {
      if (transOn == 1) {
        getTransactionMonitor(conn, toolkit).clientTransactionNextToCommit();
        conn.commit();
        conn.setAutoCommit(true);
        getTransactionMonitor(conn, toolkit).updateState(TransactionMonitor.MESSAGE_END);
        getTransactionMonitor(conn, toolkit).notifyCommit();
      }
      transOn--;
      setTransOn(conn, transOn);
      if (transOn == 0) {
        sqlLogger.debug("COMMIT WORK (real commit)" +
                        " database=" + getDatabase(conn, toolkit));
      }
      else if (transOn > 0) {
        sqlLogger.debug("COMMIT WORK (nested commit " + transOn + ")" +
                        " database=" + getDatabase(conn, toolkit));
      }
    }
    else {
    	shouldThrow = true;
    }
    executePostTxStatements();
    if (shouldThrow) throw new Error("Upozorenje! Pozvan je commitWork, a da nismo u transakciji!!!");
  }
  
	// commitWorkFromRoot dopuštamo samo ako je on zaista najvanjski na dubini 1.
	// Ta greška u kodiranju se u dbmanager transaction dijelu ne može detektirati na drugi način, osim
	// ove provjere da je postignuta dubina transakcije baš 1.
	public void commitWorkFromRoot(Connection conn, DatabaseToolkit toolkit) throws SQLException {
		int transOn = getTransOn(conn);
		if (transOn != 1) throw new Error("Upozorenje! Pozvan je commitWorkFromRoot s neispravnim brojem transakcija: " + transOn + ".\n Molimo javite se Centru potpore.");
		
    getTransactionMonitor(conn, toolkit).clientTransactionNextToCommit();
		conn.commit();
		conn.setAutoCommit(true);
		getTransactionMonitor(conn, toolkit).updateState(TransactionMonitor.MESSAGE_END);
		getTransactionMonitor(conn, toolkit).notifyCommit();
		setTransOn(conn, 0);
		sqlLogger.debug("COMMIT WORK (real commit)" +
                    " database=" + getDatabase(conn, toolkit));
		executePostTxStatements();
	}

  public void rollbackWork(Connection conn) throws SQLException {
    rollbackWork(conn, DbManager.getDefaultToolkit());
  }

  /**
   * Mirrors commitWork: only depth 1 rolls back the connection, and deeper calls just lower the
   * count.
   */
  public void rollbackWork(Connection conn, DatabaseToolkit toolkit) throws SQLException {
    int transOn = getTransOn(conn);
    SQLException exToThrow = null;
    if (transOn > 0) {
      try {
        if (transOn == 1) {
          getTransactionMonitor(conn, toolkit).clientTransactionNextToRollback();
          conn.rollback();
          conn.setAutoCommit(true);
          getTransactionMonitor(conn, toolkit).notifyRollback();
        }
      }
      catch (SQLException e) {
        // forceRollback acts on every connection in monitors, not only conn: each one still open
        // is rolled back, set to autocommit, given depth 0 and closed.
        forceRollback();
        // kod reconnecta se ove greške prosljeđuju pozivatelju, inače se aplikacija gasi
        if (TransactionManager.isReconnecting() &&
            (e.getErrorCode() == -79716 || e.getErrorCode() == -79730)) {
          // The return does not swallow the exception: the finally block below still updates the
          // depth and then rethrows it.
          exToThrow = e;
          return;
        } else {
          // With DefaultTransactionHandler this exits the process; a handler that returns lets the
          // finally block run as usual.
          this.getTransactionHandler().terminateAfterRollbackFailed(getTransactionMonitor(conn, toolkit));
          return;
        }
      }
      finally {
        // Runs on success and failure alike: MESSAGE_END only for depth 1, then the decrement, the
        // log line and the post-transaction statements, with any saved exception thrown last.
        if (transOn == 1) getTransactionMonitor(conn, toolkit).updateState(TransactionMonitor.MESSAGE_END);
        transOn--;
        setTransOn(conn, transOn);
        if (transOn == 0) {
          sqlLogger.debug("ROLLBACK WORK (real rollback)" +
                          " database=" + getDatabase(conn, toolkit));
        }
        else if (transOn > 0) {
          sqlLogger.debug("ROLLBACK WORK (nested rollback " + transOn + ")" +
                          " database=" + getDatabase(conn, toolkit));
        }
        executePostTxStatements();
        if (exToThrow != null) {
          throw exToThrow;
        }
      }
    }
    else {
      // Unlike commitWork, a rollback with no transaction throws without running the
      // post-transaction statements.
      throw new Error("Upozorenje! Pozvan je rollbackWork, a da nismo u transakciji!!!");
    }
  }

  public void setReconnecting(boolean reconnecting) {
    isReconnecting = reconnecting;
  }

  public static boolean isReconnecting() {
    return isReconnecting;
  }

  /**
   * Closed connections are skipped; a SQLException on one is logged and the loop moves on, and the
   * monitors stay in the map.
   */
  public void forceRollback() {
    Iterator i = monitors.keySet().iterator();
    while (i.hasNext()) {
      Connection c = (Connection) i.next();
      try {
        if (!c.isClosed()) {
        	c.rollback();
        	c.setAutoCommit(true);
        	setTransOn(c, 0);
        	c.close();
        }
      } catch (SQLException e) {
      	unhLogger.error(e);
      }
    }
  }

  public boolean isTransactionOn(Connection conn) {
    return getTransOn(conn) > 0;
  }

  private int getTransOn(Connection conn) {
    Integer transOn;
    // A connection never seen before counts as depth 0.
    transOn = (Integer)transactions.get(conn);
    if (transOn == null) {
      transOn = new Integer(0);
    }
    return transOn.intValue();
  }

  private void setTransOn(Connection conn, int transOn) {
    transactions.put(conn, new Integer(transOn));
  }

  @Override
  public void notify(Connection conn) {
    notify(conn, DbManager.getDefaultToolkit());
  }

  public void notify(Connection conn, DatabaseToolkit toolkit) {
    // MESSAGE_UPDATE marks work done inside the transaction. MESSAGE_BEGIN is sent on begin and
    // MESSAGE_END on end.
    getTransactionMonitor(conn, toolkit).updateState(TransactionMonitor.MESSAGE_UPDATE);
  }

  /**
   * The monitor is built with the toolkit of the first call for that connection and reused
   * afterwards, whatever toolkit later calls pass.
   */
  private TransactionMonitor getTransactionMonitor(Connection conn, DatabaseToolkit toolkit) {
    TransactionMonitor tm = (TransactionMonitor)monitors.get(conn);
    if (tm == null) {
      tm = new TransactionMonitor(conn, toolkit);
      monitors.put(conn, tm);
    }

    return tm;
  }

  public void setTransactionHandler(TransactionHandler th) {
    this.handler = th;
  }

  public TransactionHandler getTransactionHandler() {
    return this.handler;
  }

  private String getDatabase(Connection conn, DatabaseToolkit toolkit) {
    String name = "";
    try {
      name = toolkit.getDatabaseProvider().getLongDatabaseName(conn);
    }
    catch (SQLException e) {
    	unhLogger.warn(e);
    }
    return name;
  }

  /**
   * Tells the monitor its transaction ended by rollback, then drops it so the next use of the
   * connection creates a new one.
   */
  public void stopTransactionMonitorTimer(Connection conn, DatabaseToolkit toolkit) {
    try {
      TransactionMonitor tm = getTransactionMonitor(conn, toolkit);
      tm.clientTransactionNextToRollback();
      tm.notifyRollback();
      monitors.remove(conn);
    }
    catch (SQLException e) {
    }
  }

  /**
   * One queue for all connections: it is drained after the next commit or rollback on any
   * connection.
   */
  private List<String> postTxStatements = new ArrayList<String>();
  
  public void addPostTxStatement(String statement) {
  	postTxStatements.add(statement);
  }
  
  /**
   * A copy of the queue is walked, and the head of the real queue is removed after each success.
   * With queue [A, B], if A runs and B throws, the queue is left as [B] and the exception reaches
   * the caller.
   */
  private void executePostTxStatements() throws SQLException {
    if (postTxStatements.size() > 0) {
      List<String> todo = new ArrayList<String>();
      for (int i = 0; i < postTxStatements.size(); i++) {
      	todo.add(i, postTxStatements.get(i));
      }
      for (int i = 0; i < todo.size(); i++) {
        DbStatement.executeUpdateAndRelease(todo.get(i));
        // izvršena naredba je uvijek prva preostala u listi
        postTxStatements.remove(0);
      }
    }
  }
}
