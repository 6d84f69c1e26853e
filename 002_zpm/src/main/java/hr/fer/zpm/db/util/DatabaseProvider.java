/*
 * Declares every database-specific operation the db layer reaches through a DatabaseToolkit: value
 * formats, identity and session queries, isolation changes, serial retrieval, exception factories,
 * database-kind flags, client transaction hooks, row locking and catalog metadata. An
 * implementation receives its toolkit from the DatabaseToolkit constructor through
 * setDatabaseToolkit, and, being Serializable, must keep its state serializable.
 */
package hr.fer.zpm.db.util;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Ovo sucelje apstrahira sve sto ovisi o konkretnom sustavu za upravljanje
 * bazom podataka: formate, posebne naredbe, iznimke i svojstva baze.
 */
public interface DatabaseProvider extends Serializable {
  public void setDatabaseToolkit(DatabaseToolkit databaseToolkit);
  public DatabaseToolkit getDatabaseToolkit();

  // formati
  public String getDefaultDateFormat();
  /**
   * @param lowerQualifier najfiniji dio (0 YEAR ... 6 FRACTION)
   * @param upperQualifier najgrublji dio
   */
  public String getDefaultTimestampFormat(int lowerQualifier, int upperQualifier);
  /**
   * Maps a qualifier in the 0..6 range used by getDefaultTimestampFormat to its SQL keyword.
   */
  public String getDatetimeSqlName(int qualifier);
  /**
   * Return number patterns; digits counts all digits, decimals those after the point.
   */
  public String getDefaultIntegerFormat(int digits, boolean signed);
  public String getDefaultSmallintFormat(int digits, boolean signed);
  public String getDefaultDecimalFormat(int digits, int decimals, boolean signed);
  public String getDefaultDoubleFormat(int digits, int decimals, boolean signed);

  // konekcija i korisnik
  public void additionalAuth(Connection conn, int level, Object addInfo) throws SQLException;
  public String getDatabaseEncoding(Connection conn);
  /**
   * Longest allowed identifier for the connection's database.
   */
  public int getIdLength(Connection conn) throws SQLException;
  public String getLongUsername(Connection conn) throws SQLException;
  public String getLongDatabaseName(Connection conn) throws SQLException;
  public boolean isSuperUser(Connection conn) throws SQLException;
  /**
   * Tells callers whether a running statement can be cancelled on this database.
   */
  public boolean supportsStatementCancelation();
  public void setIsolationToDirtyRead(Connection conn) throws SQLException;
  public void setIsolationToRepeatableRead(Connection conn) throws SQLException;

  // naredbe i rezultati
  public int getSerial(DbStatement dbs) throws SQLException;
  /**
   * Column type for result column i, letting a provider remap what the driver reports.
   */
  public int getColumnType(ResultSetMetaData rsmd, int i) throws SQLException;

  // iznimke
  public SQLException getUserDefinedException(String text);
  /**
   * These build exceptions without throwing them, so the caller decides where to throw.
   */
  public SQLException getNotExactlyOneRowException();
  public SQLException getBlobReadingException();
  public SQLException getWrongNumberOfColumnsException();
  public SQLException getNoCurrentRowException();

  // svojstva baze
  public String getDatabaseProperty(Connection conn, String key) throws SQLException;
  /**
   * Flags telling which kind of database the connection points to.
   */
  public boolean isRunDatabase(Connection conn) throws SQLException;
  public boolean isTestDatabase(Connection conn) throws SQLException;
  public boolean isCoursesDatabase(Connection conn) throws SQLException;
  public boolean isIntegrationTestDatabase(Connection conn) throws SQLException;
  public boolean isPreRunDatabase(Connection conn) throws SQLException;
  public boolean isStoppedDatabase(Connection conn) throws SQLException;

  // transakcije
  public void clientTransactionNextToBegin(Connection conn) throws SQLException;
  /**
   * Client transaction hooks; an implementation with nothing to record may leave them empty.
   */
  public void clientTransactionNextToCommit(Connection conn) throws SQLException;
  public void clientTransactionNextToRollback(Connection conn) throws SQLException;
  public void setClientTransactionDescription(Connection conn, String description) throws SQLException;
  public void notifyTransactionStarted(Connection conn) throws SQLException;
  public void notifyTransactionIsRunning(Connection conn) throws SQLException;
  public void notifyTransactionCommitted(Connection conn) throws SQLException;

  // zapisi i katalog
  public boolean lockRow(RowWrapper wrapper) throws SQLException;
  /**
   * lockRow returns true when the change may go ahead.
   */
  public boolean chkViewPermissions(RowWrapper wrapper) throws SQLException;
  /**
   * Both return fixed-size arrays whose slots are given by position, as DefaultDatabaseProvider
   * documents.
   */
  public String[] getTableMetaData(DbTable table, Connection conn) throws SQLException;
  public String[] getColumnMetaData(DbField column, DbTable table, Connection conn) throws SQLException;
}
