/*
 * Adds a login-time role check and a per-connection property cache to the Informix provider.
 * additionalAuth runs procedure s1 for ten integers, derives nine values from the first nine and
 * passes them to s2, which answers with a role name that is then set unless the tenth integer is
 * 1. getDatabaseProperty reads named values through procedure _getProperty and caches them per
 * connection hash code, empty results included. The encoding is looked up through
 * ConnectionManager.
 */
package hr.fer.zpm.db.provider.informix.standalone;

import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.provider.informix.ExtendedInformixDatabaseProvider;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class StandaloneInformixDatabaseProvider extends ExtendedInformixDatabaseProvider {

  private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

  /**
   * Maps an Integer connection hash code to the Properties already fetched for that connection.
   */
  protected Map cachedDatabaseMap = new HashMap();

  public void additionalAuth(Connection conn, int level, Object addInfo) throws SQLException {
    int[] x = new int[10];
    int[] y = new int[9];

    //Inicijalizacija WrapperField objekata, koji ce se koristiti za dohvat rezultata autorizacijske procedure
    WrapperField[] wfs = new WrapperField[10];
    // Ten integer fields receive the ten columns of the single row s1 returns.
    for (int i = 0; i < 10; i++) {
      wfs[i] = new IntegerField(getDatabaseToolkit());
    }

    DbStatement statement = null;
    try {
      //Instanciranje DbStatement objekta
      statement = new DbStatement(getDatabaseToolkit(), conn);
      // false means s1 returned no row, which is reported as a user-defined exception.
      if (!statement.executeSelectInto("EXECUTE PROCEDURE s1()", wfs)) {
        throw getUserDefinedException("Autorizacijska procedura nije vratila ništa.");
      }

    // Transformiran rezultat iz WrapperField[] u obicni int[]
    for (int i = 0; i < 10; i++)
      x[i] = wfs[i].getIntValue();

    // Izracunavanje vrijednosti vektora y iz vektora x
    int y1 = x[0];
    int y2 = x[1];
    int y3 = x[2];
    int y4 = x[3];
    int y5 = x[4];
    int y6 = x[5];
    int y7 = x[6];
    int y8 = x[7];
    int y9 = x[8];
    // Integer arithmetic: divisions truncate and % keeps the dividend's sign; s2 receives the nine
    // results in this order.
    int z1 = 15 * y4 + y3 * y7 + 3 * y6 * y2 / (y1 + 1) + 2 * y8 * y8;
    int z2 = y6 * y7 + 3 * y1 * y2 / y6 + 7 * y2 / (y1 + 1) + 11 * y2 % (y1 + 1);
    int z3 = y8 * y9 / 17 + 2 * y5 / y6 + y4;
    int z4 = 23 * y1 / y8 + y5 - y6;
    int z5 = y7 * y8 - y1 * y2 + y8 * y9 / (y1 + 17);
    int z6 = y6 * y8 % (y4 + 1) + y1 * y8;
    int z7 = (421 * y4 + 1432) % y8;
    int z8 = y1 * y3 - y4;
    int z9 = 2 * y7 + 6 * y6 + y5 + 19 * y1;
    y[0] = z1;
    y[1] = z2;
    y[2] = z3;
    y[3] = z4;
    y[4] = z5;
    y[5] = z6;
    y[6] = z7;
    y[7] = z8;
    y[8] = z9;
    String s2text = "EXECUTE PROCEDURE s2(";
    // Example: y = {1,2,3,4,5,6,7,8,9} builds "EXECUTE PROCEDURE s2(1,2,3,4,5,6,7,8,9)".
    for (int i = 0; i < 9; i++) {
      s2text += y[i];
      if (i < 8)
        s2text += ",";
      else
        s2text += ")";
    }

    // Drugi stored procedure vraca ulogu trenutnog korisnika
    CharField role = new CharField(getDatabaseToolkit());
    // No row from s2 means no role is defined for the connection's database user.
    if (!statement.executeSelectInto(s2text, new WrapperField[] {role})) {
      throw getUserDefinedException("Za korisnika '" + conn.getMetaData().getUserName() + "' nije definirana uloga u bazi podataka.");
    }

    // Uloga se postavlja samo ako je x[9] razlicit od jedan
    if (x[9] == 1) {
      return;
    }
    statement.executeUpdate("SET ROLE " + role.getString());
    } finally {
      // Runs on every path, including the early return; a close failure is only logged so it does
      // not replace the exception already in flight.
      if (statement != null){
        try {
          statement.close();
        } catch (SQLException e) {
          unhLogger.warn(e);
        }
      }
    }

  }

  public String getDatabaseProperty(Connection conn, String key) throws SQLException {

    // Keyed by hash code, so a later connection with the same hash code reads the earlier
    // connection's cached values.
    Integer connKey = new Integer(conn.hashCode());
    Properties props = (Properties)cachedDatabaseMap.get(connKey);
    if (props == null) {
      props = new Properties();
      cachedDatabaseMap.put(connKey, props);
    }
    String value = props.getProperty(key);
    if (value == null) {
      CharField propVal = new CharField(getDatabaseToolkit());
      // Doubling single quotes keeps the key inside the SQL string literal.
      String sel = "EXECUTE PROCEDURE _getProperty('" + key.replace("'", "''") + "')";
      boolean rez = DbStatement.executeSelectIntoAndRelease(sel, new WrapperField[] {propVal}, getDatabaseToolkit(), conn);
      // Ako se ne može dohvatiti ili je null onda je vrijednost "" (stand. ponasanje)
      if (rez && !propVal.isNull())
        value = propVal.getFormatted();
      else
        value = "";
      props.setProperty(key, value);
    }
    return value;
  }

  /**
   * Looked up by connection alone, through ConnectionManager's static method.
   */
  public String getDatabaseEncoding(Connection connection) {
    return ConnectionManager.getDatabaseEncoding(connection);
  }

}
