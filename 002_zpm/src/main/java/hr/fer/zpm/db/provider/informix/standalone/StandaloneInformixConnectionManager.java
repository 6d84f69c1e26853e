/*
 * Builds Informix JDBC connections from a Properties set. setParameters reads host, port,
 * database, server and locales into an informix-sqli URL and fills the inherited customProps with
 * credentials and driver options. getConnection loads the driver, opens a connection with that URL
 * and customProps, keeps it as the current connection and registers it with ConnectionManager,
 * wrapping failures in CustomException. getExistingConnection reuses the kept connection while a
 * statement can still be created on it and otherwise opens a new one. setParameters must run
 * before either connection call, since URL and customProps are filled there.
 */
package hr.fer.zpm.db.provider.informix.standalone;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class StandaloneInformixConnectionManager extends ConnectionManager {

  private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");

  public static final String DATABASE = "database";
  public static final String DB_SERVER = "informixserver";
  public static final String DB_LOCALE = "db_locale";
  public static final String CLIENT_LOCALE = "client_locale";

  /**
   * host and port are kept apart from the URL so getDisplayURL can rebuild a short label from
   * them.
   */
  private String host = "";
  private String port = "";
  private String db_locale = "";
  /**
   * Java charset name derived from db_locale in setParameters and returned by getDatabaseEncoding.
   */
  private String javaStyleDb_locale = "";

  /**
   * Last connection opened by getConnection; null until the first successful call and replaced on
   * each reconnect.
   */
  private Connection existingConnection = null;

  public StandaloneInformixConnectionManager(
      DatabaseToolkit toolkit) {
    setDatabaseToolkit(toolkit);
  }

  public void setParameters(Properties parameters) {

    // Stored first because setDefaultCustomProperties and the error messages in getConnection read
    // the credentials from it.
    this.parameters = parameters;

    setDefaultParameters();

    host = PropertyManager.getProperty(parameters, "host");
    port = PropertyManager.getProperty(parameters, "port");
    String database = PropertyManager.getProperty(parameters, DATABASE);
    String informixserver = PropertyManager.getProperty(parameters, DB_SERVER);
    db_locale = PropertyManager.getProperty(parameters, DB_LOCALE);
    // Example: "en_us.utf8" maps to "UTF-8", while any locale without "utf8", including an empty
    // one, maps to "8859_2".
    javaStyleDb_locale = convertToJavaEncodingStyle(db_locale);
    String client_locale = PropertyManager.getProperty(parameters, CLIENT_LOCALE);

    // The match ignores case, but only this one locale is rewritten to the spelling with
    // upper-case CP1250; other values pass through as given.
    if (client_locale.toLowerCase().equals("hr_hr.cp1250"))
      client_locale = "hr_hr.CP1250";

    setDefaultCustomProperties();

    URL = "jdbc:informix-sqli://" + host + ":" + port + (database.equals("") ? "" : "/" + database) + ":INFORMIXSERVER=" + informixserver + ";DB_LOCALE=" + db_locale + ";CLIENT_LOCALE=" + client_locale;
  }

  /**
   * Empty hook run before any property is read; a subclass can override it to seed defaults into
   * parameters.
   */
  public void setDefaultParameters() {
  }

  /**
   * Copies username and password into customProps together with fixed driver options, overwriting
   * values from an earlier call.
   */
  public void setDefaultCustomProperties() {
    String user = PropertyManager.getProperty(parameters, "username");
    String password = PropertyManager.getProperty(parameters, "password");
    customProps.setProperty("USER", user);
    customProps.setProperty("PASSWORD", password);
    customProps.setProperty("LOBCACHE", "4096");
    customProps.setProperty("IFX_USEPUT", "1");
    customProps.setProperty("INFORMIXSTACKSIZE", "64");

  }

  public Connection getConnection() throws CustomException {

    try {

      // At debug level every connection property is logged; the PASSWORD value is replaced by
      // asterisks and null values are shown as empty.
      if (sqlLogger.isDebugEnabled()) {

        sqlLogger.debug("URL = " + URL);
        sqlLogger.debug("Properties:");
        Enumeration e = customProps.propertyNames();
        String key;
        String value;
        while (e.hasMoreElements()) {
          key = e.nextElement().toString();
          value = customProps.getProperty(key);
          if (value == null)
            value = "";
          if (key.equals("PASSWORD"))
            sqlLogger.debug(key + "=***************");
          else
            sqlLogger.debug(key + "=" + value);
        }
      }

      if (sqlLogger.isDebugEnabled())
        sqlLogger.debug("Učitavanje Informix JDBC drivera ...");

      // Loading the class lets DriverManager find the driver; a missing driver class lands in the
      // ClassNotFoundException branch.
      Class.forName("com.informix.jdbc.IfxDriver");

      if (sqlLogger.isDebugEnabled()) {
        // Logs the first driver DriverManager lists, which is the Informix one only if no other
        // driver was registered before it.
        Driver d = DriverManager.getDrivers().nextElement();
        sqlLogger.debug("Informix JDBC driver učitan, classname " + d.getClass().getName() + ", majorVersion " + d.getMajorVersion() + ", minorVersion " +
            d.getMinorVersion());
        sqlLogger.debug("Dohvat konekcije ...");
      }

      existingConnection = DriverManager.getConnection(URL, customProps);

      if (sqlLogger.isDebugEnabled())
        sqlLogger.debug("Konekcija dohvaćena; konekcija = " + (existingConnection == null ? "null" : " " + existingConnection.toString()));

      if (existingConnection == null) {
        if (sqlLogger.isDebugEnabled())
          sqlLogger.debug("Spajanje nije uspjelo, dohvaćena konekcija je null !!!");
        throw new CustomException("Spajanje korisnika " + PropertyManager.getProperty(parameters, "username") + " na bazu nije uspjelo!");
      }

      ConnectionManager.addConnectionManager(existingConnection, this);

      return existingConnection;

    } catch (SQLException e) {
      if (sqlLogger.isDebugEnabled())
        sqlLogger.debug("Can't connect: " + e.getErrorCode() + " " + e.toString());
      // The toolkit's interpreter turns the SQL error into a message, given database, server and
      // username as extra information and no connection, since none was opened.
      throw new CustomException(toolkit.getSQLExceptionInterpreter().interpret(e, null, new Object[] {PropertyManager.getProperty(parameters, DATABASE),
          PropertyManager.getProperty(parameters, DB_SERVER), PropertyManager.getProperty(parameters, "username")}));
    } catch (ClassNotFoundException e) {
      if (sqlLogger.isDebugEnabled())
        sqlLogger.debug("Ne mogu učitati Informix JDBC driver");
      throw new CustomException("Ne mogu učitati Informix JDBC driver");
    } catch (Exception e) {
      if (sqlLogger.isDebugEnabled())
        sqlLogger.debug("Pogreška pri spajanju na bazu: " + e.getMessage());
      throw new CustomException("Pogreška pri spajanju korisnika " + PropertyManager.getProperty(parameters, "username") + " na bazu: " + e.getMessage());
    }
  }

  /**
   * Example: host "h", port "p", database "d" and server "s" give "h:p/d@s"; locales are left out.
   */
  public String getDisplayURL() {
    return host + ":" + port + "/" + PropertyManager.getProperty(parameters, DATABASE) + "@" + PropertyManager.getProperty(parameters, DB_SERVER);
  }

  /**
   * Labels match getPropertyNames by position, so the two lists must keep the same order and
   * length.
   */
  public List getLabels() {
    return new ArrayList(Arrays.asList(new String[] {"Baza: ", "DBServer: ", "DB_LOCALE: ", "CLIENT_LOCALE: "}));
  }

  public List getPropertyNames() {
    return new ArrayList(Arrays.asList(new String[] {DATABASE, DB_SERVER, DB_LOCALE, CLIENT_LOCALE}));
  }

  /**
   * Every property is reported as required, whatever name is passed.
   */
  public boolean isPropertyObligatory(String propertyName) {
    return true;
  }

  /**
   * When testConnection fails, getConnection opens a new connection and replaces
   * existingConnection.
   */
  public Connection getExistingConnection() throws CustomException {

    if (existingConnection != null) {
      boolean b = testConnection(existingConnection);
      if (b)
        return existingConnection;
      else
        return getConnection();
    } else
      return getConnection();
  }

  public String getDatabaseEncoding() {
    return javaStyleDb_locale;
  }

  /**
   * A substring test on the lower-cased name decides between the two charsets.
   */
  private String convertToJavaEncodingStyle(String dbEncoding) {
    if (dbEncoding.toLowerCase().indexOf("utf8") != -1)
      return "UTF-8";
    else
      return "8859_2";
  }

  /**
   * A connection counts as usable when a statement can be created on it; any SQLException marks it
   * as dead.
   */
  private boolean testConnection(Connection connection) {
    try {
      connection.createStatement();
      return true;
    } catch (SQLException e) {
      return false;
    }
  }

}
