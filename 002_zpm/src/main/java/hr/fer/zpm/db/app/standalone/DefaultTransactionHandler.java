package hr.fer.zpm.db.app.standalone;

/**
 * Default implementacija koja osigurava da aplikacija ne nastavi raditi u nekonzistentnom stanju.
 */ 
public class DefaultTransactionHandler implements TransactionHandler {

  /**
   * Ne radi ništa.
   */
  @Override
  public void startCounting(TransactionMonitor m) {}

  /**
   * Ne radi ništa.
   */
	@Override
	public void setCounter(int sek) {}

  /**
   * Ne radi ništa.
   */
  @Override
  public void timeout(TransactionMonitor m) {}

  /**
   * Nema načina da se transakcija uspješno završi pa se aplikacija gasi.
   */	
	@Override
	public void terminateAfterTimeout(TransactionMonitor m) {
		// Exit code -1 terminates the whole JVM. Nothing after this call runs.
		System.exit(-1);
	}
	
	/**
	 * Neuspjeli rollback - gasimo aplikaciju da je nitko više ne može nastaviti.
	 */
	@Override
	public void terminateAfterRollbackFailed(TransactionMonitor m) {
		// The process is stopped so no further work runs on a connection in an unknown transaction
		// state.
		System.exit(-1);
	}
}
