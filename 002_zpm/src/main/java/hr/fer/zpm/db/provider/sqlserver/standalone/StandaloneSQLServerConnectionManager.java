/*
 * Opens JDBC connections to SQL Server through the JSQLConnect driver for the standalone
 * application. setParameters must run first: it reads host, port, database and credentials from
 * the parameters and builds the connection URL with the credentials embedded. getConnection loads
 * the driver, connects with customProps, registers the connection with ConnectionManager, and
 * turns failures into CustomException messages. The label and property-name lists tell the caller
 * which settings to ask for.
 */
package hr.fer.zpm.db.provider.sqlserver.standalone;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class StandaloneSQLServerConnectionManager extends ConnectionManager {
  /**
   * Shared named logger for SQL diagnostics; debug output is written only when it is enabled.
   */
  private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");

  /**
   * Key of the database name in the parameters, also the only name returned by getPropertyNames.
   */
  public static final String DATABASE = "database";
  public static final String DEFAULT_PORT = "1433";  

  /**
   * Loaded again on every getConnection call.
   */
  private Driver driver;
  /**
   * host and port are kept only for getDisplayURL; the URL already contains them.
   */
  private String host = "";
  private String port = "";

  public StandaloneSQLServerConnectionManager(DatabaseToolkit toolkit) {
    setDatabaseToolkit(toolkit);
  }
  
  public void setParameters(Properties parameters) {
    this.parameters = parameters;
    setDefaultParameters();
    host = PropertyManager.getProperty(parameters, "host");
    port = PropertyManager.getProperty(parameters, "port");
    String database = PropertyManager.getProperty(parameters, DATABASE);
    String user = PropertyManager.getProperty(parameters, "username");
    String password = PropertyManager.getProperty(parameters, "password");
    setDefaultCustomProperties();
    this.URL = new StringBuffer().append("jdbc:JSQLConnect://")
    .append(host).append(":").append(port)
    .append("/database=").append(database)
    .append("/user=").append(user)
    .append("/password=").append(password)
    .toString();
  }
  
  public void setDefaultParameters() {
    PropertyManager.setProperty(parameters, "port", DEFAULT_PORT);
  }
  
  /**
   * Sent to the driver as a connection property on every connect.
   */
  public void setDefaultCustomProperties() {
    customProps.setProperty("sqlVersion", "6");
  }

  public Connection getConnection() throws CustomException {
    try {
      if (sqlLogger.isDebugEnabled()) {
        // log the URL without the password part
        sqlLogger.debug("URL = " + URL.substring(0, URL.indexOf("password")));
        sqlLogger.debug("Properties:");
        PropertyManager.dump(customProps);
      }
      // The driver is loaded by reflection, and each reflection failure is mapped to its own
      // Croatian message below.
      driver = (Driver) Class.forName("com.jnetdirect.jsql.JSQLDriver").newInstance();

      
      Connection connection = driver.connect(URL, customProps);  
      // Records this manager against the new connection in ConnectionManager's static registry
      // before the connection is returned.
      ConnectionManager.addConnectionManager(connection, this);  
      return connection;
    }
    catch (SQLException e) {
      if (sqlLogger.isDebugEnabled()) {
        sqlLogger.debug("Can't connect: " + e.getErrorCode() + " " + e.toString());
      }
      // No connection exists yet, so null is passed; the array order, database then username,
      // matches the indexes SQLServerExceptionInterpreter reads.
      throw new CustomException(
      toolkit.getSQLExceptionInterpreter().interpret(e, null,
      new Object[]{
        PropertyManager.getProperty(parameters, DATABASE),
        PropertyManager.getProperty(parameters, "username"),
      }));
    }
    catch (ClassNotFoundException e) {
      throw new CustomException("Ne mogu u\u010Ditati SQL Server JDBC driver");
    }
    catch (IllegalAccessException e) {
      throw new CustomException("Ne mogu pristupiti klasi koja sadr\u017Ei SQL Server JDBC driver");
    }
    catch (InstantiationException e) {
      throw new CustomException("Ne mogu instancirati SQL Server JDBC driver");
    }
  }

  /**
   * A display form without credentials, for example "h:1433/d".
   */
  public String getDisplayURL() {
    return new StringBuffer()
    .append(host)
    .append(":").append(port)
    .append("/").append(PropertyManager.getProperty(parameters, DATABASE))
    .toString();
  }

  /**
   * Parallel to getPropertyNames: the label at each index prompts for the property name at the
   * same index. Each call returns a new list that the caller may change.
   */
  public List getLabels() {
    return new ArrayList(Arrays.asList(new String[] {
        "Baza: "}));
  }

  public List getPropertyNames() {
    return new ArrayList(Arrays.asList(new String[] {DATABASE}));
  }

  /**
   * Every property except "port" is required, since a default port is set.
   */
  public boolean isPropertyObligatory(String propertyName) {
    return ! propertyName.equals("port");
  }
  
  /**
   * Returns null whatever the state, so no existing connection is ever offered.
   */
  public Connection getExistingConnection() throws CustomException {
    return null;
  }

  public String getDatabaseEncoding() {
    return "8859_1";
  }
}
