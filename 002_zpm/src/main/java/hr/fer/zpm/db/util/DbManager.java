/*
 * Holds process-wide static state for the db layer: the current toolkit, the default connection, a
 * name-to-connection map and one transaction listener. interpret, isBussinessRuleViolation and
 * getDatabaseProperty go through whichever toolkit and default connection are set when they are
 * called, so setting them later changes their behaviour. Nothing here is synchronized.
 */
package hr.fer.zpm.db.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Staticko mjesto za zadani toolkit i zadanu konekciju aplikacije, interpretaciju
 * SQL iznimki i obavjestavanje slusaca transakcije.
 */
public class DbManager {

  /**
   * Dok aplikacija ne postavi svoj toolkit, koristi se opci (polja i naredbe
   * tada imaju zadane formate i poruke).
   */
  private static DatabaseToolkit defaultToolkit =
      new DatabaseToolkit(new DefaultDatabaseProvider(), new DefaultExceptionInterpreter());
  private static Connection defaultConnection = null;
  private static TransactionListener transactionListener = null;
  /**
   * Raw HashMap from name to Connection; a repeated name replaces the earlier connection, and an
   * unknown name gives null.
   */
  private static Map connections = new HashMap();

  private DbManager() {}

  public static DatabaseToolkit getDefaultToolkit() {
    return defaultToolkit;
  }

  public static void setDefaultToolkit(DatabaseToolkit toolkit) {
    defaultToolkit = toolkit;
  }

  public static Connection getDefaultConnection() {
    return defaultConnection;
  }

  public static void setDefaultConnection(Connection conn) {
    defaultConnection = conn;
  }

  /**
   * Pamti konekciju pod imenom (namedConnection).
   */
  public static void registerConnection(String name, Connection conn) {
    connections.put(name, conn);
  }

  public static Connection getConnection(String name) {
    // The cast holds because registerConnection is the only way entries go in.
    return (Connection) connections.get(name);
  }

  public static void setTransactionListener(TransactionListener listener) {
    transactionListener = listener;
  }

  /**
   * Javlja slusacu transakcije da je nad konekcijom izvrsena naredba.
   */
  public static void notifyTransactionListener(Connection conn) {
    // With no listener set, the notification is dropped.
    if (transactionListener != null) {
      transactionListener.notify(conn);
    }
  }

  /**
   * Tekst poruke za korisnika, preko interpretera zadanog toolkita i zadane konekcije.
   */
  public static String interpret(SQLException e) {
    return interpret(e, null);
  }

  /**
   * @param additionalInformation npr. RowWrapper cije je brisanje odbijeno
   */
  public static String interpret(SQLException e, Object additionalInformation) {
    // defaultConnection is passed even when still null; the third argument is whatever the caller
    // supplied.
    return defaultToolkit.getSQLExceptionInterpreter().interpret(e, defaultConnection,
        additionalInformation);
  }

  public static boolean isBussinessRuleViolation(SQLException e) {
    return defaultToolkit.getSQLExceptionInterpreter().isBussinessRuleViolationException(e);
  }

  /**
   * Svojstvo baze za zadanu konekciju ("" ako ne postoji); provajder ga
   * moze pamtiti po konekciji.
   */
  public static String getDatabaseProperty(String key) throws SQLException {
    // While the initial toolkit is in place, the result is "" for every key.
    return defaultToolkit.getDatabaseProvider().getDatabaseProperty(defaultConnection, key);
  }
}
