package hr.fer.zpm.db.app.standalone;

/**
 * Interfejs handlera za transakcije. Implementacija se postavlja pozivom
 * <code>TransactionManager.setTransactionHandler()</code>.
 */
public interface TransactionHandler {

	/**
	 * Javlja da treba početi mjeriti vrijeme za timeout nekog commit ili rollback work-a.
	 */
	public void startCounting(TransactionMonitor m);
	
  /**
   * Postavi/podesi timeout za <code>startCounting</code> timere.
   */
	public void setCounter(int sek);
	
	/**
   * Javlja da je timeout istekao.
   */
	public void timeout(TransactionMonitor m);
	
  /**
   * Javlja da nije bilo moguće provesti rukovanje s timeoutom - aplikacija nije u stanju
   * uspješno izvršiti svoje transakcije.
   */
	public void terminateAfterTimeout(TransactionMonitor m);
	
  /**
   * Javlja da rollback nije uspio.
   */	
	public void terminateAfterRollbackFailed(TransactionMonitor m);
}
