package hr.fer.zpm.db.util;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Ovo sucelje apstrahira interpretaciju sql iznimki, koja ovisi o aplikaciji
 * i o konkretnom sustavu za upravljanje bazom podataka.
 */
public interface SQLExceptionInterpreter extends Serializable {
  /**
   * The database toolkit used while interpreting errors; set it before calling interpret.
   */
  public void setDatabaseToolkit(DatabaseToolkit databaseToolkit);
  public DatabaseToolkit getDatabaseToolkit();

  /**
   * Turns an exception into a message. The connection and locale let implementations look up or
   * localise the text.
   */
  public String interpret(SQLException e, Connection connection, Object locale);
  public boolean isSystemException(SQLException e);
  public boolean isUserException(SQLException e);
  /**
   * Whether retrying the same operation could succeed.
   */
  public boolean isExceptionTransient(SQLException e);
  public boolean isExceptionDenotingUserCancelation(SQLException e);
  public boolean isBussinessRuleViolationException(SQLException e);
  public String makeUnknownError(SQLException exception);
  public String makeUnpredictableError(SQLException e);
  public String makeUnpredictableError(String value);

}
