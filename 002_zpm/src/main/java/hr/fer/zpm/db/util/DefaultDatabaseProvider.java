/*
 * Implements DatabaseProvider for any JDBC connection: formats are built from qualifier and digit
 * counts, identity and isolation calls go to the Connection and its DatabaseMetaData, serials come
 * from generated keys, and every database-specific hook does nothing, allows the action, or
 * returns false or empty strings. Exceptions are plain SQLExceptions carrying only a message.
 * Subclasses replace individual methods.
 */
package hr.fer.zpm.db.util;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Provajder koji vrijedi za svaku JDBC bazu: zadani formati, podaci iz
 * DatabaseMetaData, a posebnosti (svojstva baze, zakljucavanje, obavijesti o
 * transakcijama) ne radi nista. Konkretni provajderi nadjacavaju ono sto znaju bolje.
 */
public class DefaultDatabaseProvider implements DatabaseProvider {

  /**
   * Indexed by qualifier, 0 YEAR up to 6 FRACTION, the same numbering getDefaultTimestampFormat
   * uses.
   */
  private static final String[] DATETIME_NAMES =
      {"YEAR", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND", "FRACTION"};

  /**
   * Set by the DatabaseToolkit constructor; null until then.
   */
  private DatabaseToolkit databaseToolkit;

  public DefaultDatabaseProvider() {}

  public void setDatabaseToolkit(DatabaseToolkit databaseToolkit) {
    this.databaseToolkit = databaseToolkit;
  }

  public DatabaseToolkit getDatabaseToolkit() {
    return databaseToolkit;
  }

  //-------------------------------------------------------------------------
  public String getDefaultDateFormat() {
    return "dd.MM.yyyy";
  }

  /**
   * Npr. YEAR TO SECOND daje "dd.MM.yyyy HH:mm:ss", HOUR TO MINUTE "HH:mm".
   */
  public String getDefaultTimestampFormat(int lowerQualifier, int upperQualifier) {
    // Date parts are prepended, so the result runs day first; upperQualifier is the coarse end,
    // and if it exceeds lowerQualifier no part is taken apart from SSS when lowerQualifier is 6 or
    // more.
    String date = "";
    String[] dateParts = {"yyyy", "MM", "dd"};
    for (int i = 0; i <= 2; i++) {
      if (i >= upperQualifier && i <= lowerQualifier) {
        date = date.length() == 0 ? dateParts[i] : dateParts[i] + "." + date;
      }
    }
    String time = "";
    String[] timeParts = {"HH", "mm", "ss"};
    // Time parts are appended in order; e.g. DAY TO FRACTION (2, 6) gives date "dd", time
    // "HH:mm:ss.SSS" and result "dd HH:mm:ss.SSS".
    for (int i = 3; i <= 5; i++) {
      if (i >= upperQualifier && i <= lowerQualifier) {
        time = time.length() == 0 ? timeParts[i - 3] : time + ":" + timeParts[i - 3];
      }
    }
    // FRACTION adds milliseconds, joined with a dot, or standing alone as "SSS" when no other time
    // part was taken.
    if (lowerQualifier >= 6) {
      time = time.length() == 0 ? "SSS" : time + ".SSS";
    }
    if (date.length() > 0 && time.length() > 0) {
      return date + " " + time;
    }
    return date + time;
  }

  public String getDatetimeSqlName(int qualifier) {
    // A qualifier outside 0..6 throws ArrayIndexOutOfBoundsException.
    return DATETIME_NAMES[qualifier];
  }

  public String getDefaultIntegerFormat(int digits, boolean signed) {
    // signed is ignored by all four number formats.
    return getNumberFormat(digits, 0);
  }

  public String getDefaultSmallintFormat(int digits, boolean signed) {
    return getNumberFormat(digits, 0);
  }

  public String getDefaultDecimalFormat(int digits, int decimals, boolean signed) {
    return getNumberFormat(digits, decimals);
  }

  public String getDefaultDoubleFormat(int digits, int decimals, boolean signed) {
    return getNumberFormat(digits, decimals);
  }

  /**
   * Uzorak za DecimalFormat: (digits - decimals) mjesta za cijeli dio, npr.
   * 6, 0 daje "#####0", a 4, 1 daje "##0.0". Predznak dodaje DecimalFormat.
   */
  private String getNumberFormat(int digits, int decimals) {
    StringBuffer sb = new StringBuffer();
    // One '#' for each integer digit beyond the first; e.g. 5, 2 gives "##0.00", and decimals
    // equal to digits still keeps the single "0" before the point, as 2, 2 gives "0.00".
    for (int i = 1; i < digits - decimals; i++) {
      sb.append('#');
    }
    sb.append('0');
    if (decimals > 0) {
      sb.append('.');
      for (int i = 0; i < decimals; i++) {
        sb.append('0');
      }
    }
    return sb.toString();
  }
  //-------------------------------------------------------------------------

  /**
   * Opca baza nema dodatne autorizacije.
   */
  public void additionalAuth(Connection conn, int level, Object addInfo) throws SQLException {
  }

  public String getDatabaseEncoding(Connection conn) {
    // Fixed value; the connection is not consulted.
    return "UTF-8";
  }

  /**
   * Najveca duljina identifikatora koju javlja driver; 0 (nema granice) daje Integer.MAX_VALUE.
   */
  public int getIdLength(Connection conn) throws SQLException {
    // The table-name limit stands for all identifiers; JDBC reports 0 when there is no limit or it
    // is unknown.
    int length = conn.getMetaData().getMaxTableNameLength();
    // E.g. a driver answering 0 makes every identifier length acceptable.
    return length > 0 ? length : Integer.MAX_VALUE;
  }

  public String getLongUsername(Connection conn) throws SQLException {
    return conn.getMetaData().getUserName();
  }

  public String getLongDatabaseName(Connection conn) throws SQLException {
    // The JDBC catalog serves as the long name and may be null when the driver has no catalog.
    return conn.getCatalog();
  }

  public boolean isSuperUser(Connection conn) throws SQLException {
    return false;
  }

  public boolean supportsStatementCancelation() {
    return false;
  }

  public void setIsolationToDirtyRead(Connection conn) throws SQLException {
    // READ_UNCOMMITTED is the JDBC level that allows dirty reads.
    conn.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
  }

  public void setIsolationToRepeatableRead(Connection conn) throws SQLException {
    conn.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
  }

  //-------------------------------------------------------------------------
  /**
   * Zadnja generirana vrijednost kljuca naredbe.
   */
  public int getSerial(DbStatement dbs) throws SQLException {
    // Reads column 1 of the first generated-keys row as an int; the statement must have been
    // executed so that the driver returns generated keys.
    ResultSet rs = dbs.getStatement().getGeneratedKeys();
    try {
      if (!rs.next()) {
        // Goes through getUserDefinedException so a subclass's exception type is used.
        throw getUserDefinedException("Naredba nije generirala serial.");
      }
      return rs.getInt(1);
    } finally {
      // Closed in finally, on the no-row path too.
      rs.close();
    }
  }

  public int getColumnType(ResultSetMetaData rsmd, int i) throws SQLException {
    // Passed through unchanged; subclasses may remap driver types.
    return rsmd.getColumnType(i);
  }

  //-------------------------------------------------------------------------
  public SQLException getUserDefinedException(String text) {
    // These carry only a message: SQLState stays null and the vendor code is 0.
    return new SQLException(text);
  }

  public SQLException getNotExactlyOneRowException() {
    return new SQLException("A subquery has returned not exactly one row.");
  }

  public SQLException getBlobReadingException() {
    return new SQLException("Blob reading failed");
  }

  public SQLException getWrongNumberOfColumnsException() {
    return new SQLException("Number of host variables does not match SELECT list");
  }

  public SQLException getNoCurrentRowException() {
    return new SQLException("There is no current row");
  }

  //-------------------------------------------------------------------------
  /**
   * Opca baza nema svojstava: vraca "" kao i za nepostojece svojstvo.
   */
  public String getDatabaseProperty(Connection conn, String key) throws SQLException {
    return "";
  }

  public boolean isRunDatabase(Connection conn) throws SQLException {
    // The generic database is none of the special kinds.
    return false;
  }

  public boolean isTestDatabase(Connection conn) throws SQLException {
    return false;
  }

  public boolean isCoursesDatabase(Connection conn) throws SQLException {
    return false;
  }

  public boolean isIntegrationTestDatabase(Connection conn) throws SQLException {
    return false;
  }

  public boolean isPreRunDatabase(Connection conn) throws SQLException {
    return false;
  }

  public boolean isStoppedDatabase(Connection conn) throws SQLException {
    return false;
  }

  //-------------------------------------------------------------------------
  public void clientTransactionNextToBegin(Connection conn) throws SQLException {
  }

  /**
   * Transaction hooks do nothing for a generic JDBC database.
   */
  public void clientTransactionNextToCommit(Connection conn) throws SQLException {
  }

  public void clientTransactionNextToRollback(Connection conn) throws SQLException {
  }

  public void setClientTransactionDescription(Connection conn, String description) throws SQLException {
  }

  public void notifyTransactionStarted(Connection conn) throws SQLException {
  }

  public void notifyTransactionIsRunning(Connection conn) throws SQLException {
  }

  public void notifyTransactionCommitted(Connection conn) throws SQLException {
  }

  //-------------------------------------------------------------------------
  /**
   * Opca baza ne zakljucava zapis; promjena je dopustena.
   */
  public boolean lockRow(RowWrapper wrapper) throws SQLException {
    return true;
  }

  /**
   * View checks likewise always allow the row.
   */
  public boolean chkViewPermissions(RowWrapper wrapper) throws SQLException {
    return true;
  }

  /**
   * OUT 0 - longTabName, OUT 1 - info; bez kataloga prazni.
   */
  public String[] getTableMetaData(DbTable table, Connection conn) throws SQLException {
    return new String[] {"", ""};
  }

  /**
   * OUT 0 - longColName, 1 - info, 2 - default pre, 3 - default post-fix; bez kataloga prazni.
   */
  public String[] getColumnMetaData(DbField column, DbTable table, Connection conn) throws SQLException {
    return new String[] {"", "", "", ""};
  }
}
