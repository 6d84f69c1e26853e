package hr.fer.zpm.db.provider.informix;

import com.informix.jdbc.IfmxResultSetMetaData;
import com.informix.jdbc.IfxStatement;

import hr.fer.zpm.db.util.DefaultDatabaseProvider;
import hr.fer.zpm.db.util.SQL;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Ova klasa enkapsulira sve metode koje postoje u sloju provajdera, a veceinu njih implementira
 * na nacin koji ima smisla za INFORMIX bazu.<br><br>
 * Prekidanje naredbi podrzano je samo uz Javu 1.4 ili noviju i Informix JDBC driver
 * verzije 2.21 ili novije.
 */
public class InformixDatabaseProvider extends DefaultDatabaseProvider implements SQL{
  
  private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
  
  public InformixDatabaseProvider() {}
  
  /**
   * Vraca da li se podrzava statement cancelation
   * @return da li se podrzava statement cancelation
   */
  public boolean supportsStatementCancelation() {
    try {
      // The driver is loaded by name so that a missing or unloadable driver class ends up in the
      // catch and yields false rather than failing the caller.
      Driver driver = (Driver) Class.forName("com.informix.jdbc.IfxDriver").newInstance();
      int major = driver.getMajorVersion();
      int minor = driver.getMinorVersion();
      String javaSpecVersion = System.getProperty("java.specification.version");
      double javaDouble = new Double(javaSpecVersion).doubleValue();
      // Cancelation needs driver 2.21 or newer and Java 1.4 or newer; for example driver 2.21 on
      // Java 1.4 passes, while 2.20 or 1.3 fails.
      return (major > 2 || (major == 2 && minor >= 21)) && (javaDouble >= 1.4);
    } catch (Exception e) {
      return false;
    }
  }
  
  
  
  /**
   * Vraca listu korisnika
   * @return lista korisnika
   */
  public String[] getUsers(Connection conn) throws SQLException {
    DbPreparedStatement prepStmt = null;
    try {
      CharField username = new CharField(getDatabaseToolkit());
      prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);
      prepStmt.prepareStatement("SELECT username FROM sysusers WHERE usertype = 'C' ORDER BY 1");
      DbCursor cursor = new DbCursor(getDatabaseToolkit(), conn);
      cursor.open(prepStmt, new WrapperField[] {username});
      List list = new ArrayList();
      while (cursor.fetchNext()) {
        list.add(username.getString());
      }
      // The array is sized from the list, so no matching users gives an empty array, not null.
      return (String[]) list.toArray(new String[list.size()]);
    } finally {
      if (prepStmt != null) {
        try {
          prepStmt.close();
        } catch (SQLException e) {
          unhLogger.warn(e);
        }
      }
    }
  }
  
  
  /**
   * Vraca true, ako je trenutni korisnik superuser
   * @return true, ako je trenutni korisnik superuser
   */
  public boolean isSuperUser(Connection conn) throws SQLException {
    CharField username = new CharField(getDatabaseToolkit());
    boolean rez = DbStatement.executeSelectIntoAndRelease(
      "SELECT username FROM sysusers WHERE username = USER AND usertype = 'D' and priority = 9",
      new WrapperField[] {username}, getDatabaseToolkit(), conn);
    // A missing row or a null username both mean the current user is not a superuser.
    return rez && ! username.isNull();
  }
  
  /**
   * Vraca listu korisnika koji su superuseri
   * @return lista korisnika koji su superuseri
   */
  public List<String> getSuperUsers(Connection conn) throws SQLException {
      CharField username = new CharField();
      DbCursor dbc = new DbCursor(getDatabaseToolkit(), conn);
      // The cursor is opened with the release variant, unlike getUsers, which closes its own
      // prepared statement.
      dbc.openAndRelease("SELECT username FROM sysusers WHERE usertype = 'D' and priority = 9", new WrapperField[] {username});
      List<String> retList = new ArrayList();
      while (dbc.fetchNext()) {
          retList.add(username.getFormatted());
      }
      return retList;
  }
  
  /**
   * Poziva DbStatement.executeUpdateAndRelease() nad upitom "SET ISOLATION TO DIRTY READ"
   * @throws SQLException
   */
  public void setIsolationToDirtyRead(Connection conn) throws SQLException {
    DbStatement.executeUpdateAndRelease("SET ISOLATION TO DIRTY READ", getDatabaseToolkit(), conn);
  }
  
  /**
   * Poziva DbStatement.executeUpdateAndRelease() nad upitom "SET ISOLATION TO REPEATABLE READ"
   * @throws SQLException
   */
  public void setIsolationToRepeatableRead(Connection conn) throws SQLException {
    DbStatement.executeUpdateAndRelease("SET ISOLATION TO REPEATABLE READ", getDatabaseToolkit(), conn);
  }
  
  /**
   * getSerial
   * @return int
   */
  public int getSerial(DbStatement dbs) throws SQLException {
    // The driver statement reports the last serial directly; other statements fall back to
    // querying sqlca.sqlerrd1 on the same connection.
    if (dbs.getStatement() instanceof IfxStatement) {
      return ((IfxStatement) dbs.getStatement()).getSerial();
    } else {
      IntegerField serial = new IntegerField(getDatabaseToolkit());
      // The single systables row with tabid 1 makes the query return exactly one row carrying the
      // serial value.
      DbStatement.executeSelectIntoAndRelease(
        "SELECT dbinfo('sqlca.sqlerrd1') FROM systables WHERE tabid = 1",
        new WrapperField[] {serial}, getDatabaseToolkit(), dbs.getConnection());
      return serial.getIntValue();
    }
  }
  
  
  /**
   * Vraca -746
   */
  public SQLException getUserDefinedException(String text) {
    // The vendor code -746 is what InformixExceptionInterpreter treats as a user-defined business
    // rule violation and shows by its message.
    return new SQLException(text, null, -746);
  }
  
 /**
  * Vraca -284
  */
  public SQLException getNotExactlyOneRowException() {
    return new SQLException("A subquery has returned not exactly one row.", null, -284);
  }
  /**
   * Vraca -454
   */
  public SQLException getBlobReadingException() {
    return new SQLException("loc_read() failed", null, -454);
  }
  
  /**
   * Vraca -455
   */
  public SQLException getBlobWritingException() {
    return new SQLException("loc_write() failed", null, -455);
  }
  /**
   * Vraca -485
   */
  public SQLException getWrongNumberOfColumnsException() {
    return new SQLException("Number of host variables does not match SELECT list", null, -485);
  }
  
  /**
   * Vraca -266
   */
  public SQLException getNoCurrentRowException() {
    return new SQLException("There is no current row for UPDATE/DELETE cursor", null, -266);
  }

  /**
   * Metoda koju je potrebno nadefinirati u slojevima koji podrzavaju korisnicke tipove.
   * Dohvaca pravi column type za rsmd i kolonu na poziciji i.
   * @param rsmd rsmd
   * @param i pozicija kolona
   * @return korisnicki tip
   */
  public int getColumnType(ResultSetMetaData rsmd, int i) throws SQLException {
    int colType = rsmd.getColumnType(i);
    // Only LONGVARCHAR columns are examined; all other JDBC types pass through unchanged.
    if (colType == Types.LONGVARCHAR) {
      int ifxColType = ((IfmxResultSetMetaData) rsmd).getIfxColumnType(i);
      // Informix type 40 with extended id 1 is reported as CHAR instead of LONGVARCHAR.
      if (ifxColType == 40) {
        int ifxExtendedTypeId = ((IfmxResultSetMetaData) rsmd).getColumnExtendedId(i);
        if (ifxExtendedTypeId == 1) {
          colType = Types.CHAR;
        }
      } 
    }
    return colType;
  }  
}
