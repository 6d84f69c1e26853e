/*
 * Interprets every SQLException as unexpected: interpret formats the exception and its
 * getNextException chain, one "code: message" line each, under a fixed header. All classification
 * predicates answer false except isSystemException, which is the negation of isUserException, so a
 * subclass that overrides isUserException changes both.
 */
package hr.fer.zpm.db.util;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Interpreter koji ne poznaje kodove pogresaka: svaku iznimku prikazuje kao
 * nepredvidenu. Interpreteri za konkretne baze ga nasljeduju.
 */
public class DefaultExceptionInterpreter implements SQLExceptionInterpreter {

  /**
   * Set by the DatabaseToolkit constructor.
   */
  private DatabaseToolkit databaseToolkit;

  public void setDatabaseToolkit(DatabaseToolkit databaseToolkit) {
    this.databaseToolkit = databaseToolkit;
  }

  public DatabaseToolkit getDatabaseToolkit() {
    return databaseToolkit;
  }

  /**
   * The connection and third argument are ignored.
   */
  public String interpret(SQLException e, Connection connection, Object locale) {
    return makeUnpredictableError(e);
  }

  public boolean isSystemException(SQLException e) {
    return !isUserException(e);
  }

  public boolean isUserException(SQLException e) {
    return false;
  }

  public boolean isExceptionTransient(SQLException e) {
    return false;
  }

  public boolean isExceptionDenotingUserCancelation(SQLException e) {
    return false;
  }

  public boolean isBussinessRuleViolationException(SQLException e) {
    return false;
  }

  /**
   * Kod i tekst iznimke te iznimaka ulancanih iza nje (npr. ISAM greska), svaka u svom retku.
   */
  public String makeUnknownError(SQLException exception) {
    StringBuffer sb = new StringBuffer();
    // E.g. a chain with codes 1 and 2 and messages a and b gives "1: a" and "2: b" on two lines; a
    // null exception gives an empty string.
    for (SQLException e = exception; e != null; e = e.getNextException()) {
      if (sb.length() > 0) {
        sb.append('\n');
      }
      sb.append(e.getErrorCode()).append(": ").append(e.getMessage());
    }
    return sb.toString();
  }

  public String makeUnpredictableError(SQLException e) {
    return makeUnpredictableError(makeUnknownError(e));
  }

  public String makeUnpredictableError(String value) {
    // Header, blank line, then the detail text.
    return "Dogodila se nepredvi\u0111ena pogre\u0161ka!\n\n" + value;
  }
}
