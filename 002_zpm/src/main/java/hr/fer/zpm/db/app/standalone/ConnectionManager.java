package hr.fer.zpm.db.app.standalone;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Apstraktna klasa koja uvodi interfejs za klase koje implementiraju bazno specifičan način
 * dohvaćanja connectiona i ekvivalentne funkcionalnosti.
 */
public abstract class ConnectionManager {

  private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

  public static final String TUNNEL_NAME = "db";
  public static final String TUNNEL_NAME_PAM = "dbpam"; // tunnel name za PAM sustav
  
  public static final String USER = "username";
  public static final String PASSWORD = "password";
  public static final String HOST = "host";
  public static final String PORT = "port";
  
  protected DatabaseToolkit toolkit;
  protected String URL;
  protected Properties parameters;
  protected Properties customProps;
  /**
   * The cache is keyed by name. Putting a second connection under the same name replaces the first
   * one without closing it.
   */
  protected Map connectionCache = new HashMap();
  protected String username, password;
  
  /**
   * Custom properties start empty. The connection parameters stay null until setParameters is
   * called.
   */
  public ConnectionManager() {
    this.customProps = new Properties();
  }
  
  /**
   * Postavlja parametre koji sudjeluju u gradnji url-a.
   */
  public abstract void setParameters(Properties params);
  
  /**
   * Dohvat parametara koji su postavljeni s pomoću setParameters metode.
   */
  public Properties getParameters() {
    return this.parameters;
  }
  
  /**
   * Inicijalno postavi default vrijednosti parametara koji sudjeluju u gradnji url-a.
   */
  public abstract void setDefaultParameters();
  
  /**
   * Inicijalno postavi default vrijednosti proizvoljnih parametara.
   */
  public abstract void setDefaultCustomProperties();
  
  /**
   * Postavi vrijednost proizvoljne custom property.
   */
  public void setCustomProperty(String prop, String value) {
    PropertyManager.setProperty(this.customProps, prop, value);
  }
  
  /**
   * Dohvati vrijednost proizvoljne custom property.
   */
  public String getCustomProperty(String prop) {
    return PropertyManager.getProperty(this.customProps, prop);
  }
  
  /**
   * Postavlja odgovarajući <code>DatabaseToolkit</code> baze 
   * s kojom ovaj manager radi.
   */
  public void setDatabaseToolkit(DatabaseToolkit toolkit) {
    this.toolkit = toolkit;
  }

  /**
   * Odgovarajući toolkit za bazu.
   */
  public DatabaseToolkit getDatabaseToolkit() {
    return this.toolkit;
  }
  
  /**
   * Metoda koja temeljem postavljenih parametara vraća otvoreni connection.
   */  
  public abstract Connection getConnection() throws CustomException;
  
  /**
   * Metode za dohvat i spremanje connectiona iz cachea.
   */ 
  public void putConnectionInCache(String name, Connection conn) {
    this.connectionCache.put(name, conn);
  }
  
  public Connection getConnectionFromCache(String name) {
    return (Connection) this.connectionCache.get(name);
  }
  
  /**
   * Zatvara i briše sve cacheirane connectione.
   */ 
  public void disconnectAllAndClearCache() {
    // Each connection is closed separately, so one failure is logged without stopping the rest.
    // The cache is then cleared even if some closes failed.
    Iterator it = this.connectionCache.keySet().iterator();
    while (it.hasNext()) {
      try {
        ((Connection) this.connectionCache.get((String) it.next())).close();
      } catch (SQLException e) {
      	unhLogger.warn(e);
      } 
    }
    this.connectionCache.clear();
  }
  
  /**
   * Vraća URL koji se vidi u log-u - u slučaju enterprise app-a vraca npr.: 'jdbc/...'.
   */
  public abstract String getDisplayURL();
  
  /**
   * Vraća listu labela koje koristimo kod unosa svojstava.
   */
  public abstract List getLabels();
  
  /**
   * Vraća imena svojstava koja treba unijeti prilikom spajanja.
   */
  public abstract List getPropertyNames();
  
  /**
   * Vraća true za obavezna, a false za neobavezna svojstva.
   */
  public abstract boolean isPropertyObligatory(String property);
  
  /**
   * Vraća postojeći connection.
   */
  public abstract Connection getExistingConnection() throws CustomException;
  
  public abstract String getDatabaseEncoding();
  
  /**
   * Tablica i metode za čuvanje referenci na ConnectionManager s obzirom na Connection.
   */
  
  private static final Map connectionManagersMap = new HashMap();
  public static final void addConnectionManager(Connection c, ConnectionManager cm) {
    connectionManagersMap.put(c, cm);
  }
  
  public static final ConnectionManager getConnectionManager(Connection c) {
    return (ConnectionManager)connectionManagersMap.get(c);
  }
  
  /**
   * This throws NullPointerException if no manager was registered for the connection through
   * addConnectionManager.
   */
  public static final String getDatabaseEncoding(Connection c) {
    ConnectionManager cm = getConnectionManager(c);
    return cm.getDatabaseEncoding();
  }
}
