package hr.fer.zpm.db.util;

import java.sql.Connection;

/**
 * Slusac transakcije; prima obavijest s konekcijom nad kojom se transakcija odvija.
 */
public interface TransactionListener {
  /**
   * Called with the connection that carries the transaction.
   */
  void notify(Connection connection);
}
