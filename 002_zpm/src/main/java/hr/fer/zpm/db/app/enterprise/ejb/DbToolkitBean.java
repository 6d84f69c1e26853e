package hr.fer.zpm.db.app.enterprise.ejb;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.app.enterprise.util.DbJNDINames;
import hr.fer.zpm.db.util.DatabaseProvider;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.SQLExceptionInterpreter;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * Session bean koji instancira <code>DatabaseToolkit</code> s vendor specifičnim providerom,
 * efektivno inicijalizirajući cijeli db library neovisno o tipu baze i tipu sučelja
 * prema klijentu - standalone ili enterprise.
 */
public class DbToolkitBean implements SessionBean {

  private static Logger logger = Logger.getLogger(DbToolkitBean.class);
  private DatabaseToolkit toolkit;
  private String toolkitDatasource;

  public void ejbCreate() throws CreateException {  
  }
  
  /**
   * Metoda koja čita fully.qualified.class.name naveden u deployment descriptoru i 
   * instancira ga, postavljajući ga u toolkit kao database provider.   
   * @return <code>DatabaseToolkit</code> za specifičnu bazu.
   */  
  public DatabaseToolkit getDatabaseToolkit(String datasource) throws CustomException{
    // The toolkit is kept per bean instance. Later calls return it only when the same
    // datasource is passed.
    if (toolkit != null && toolkitDatasource.equals(datasource)) {
      logger.debug("\nTrazenje toolkita - vec je dohvacen");
      return toolkit;
    }
    DatabaseProvider provider;
    SQLExceptionInterpreter interpreter;
    try {
      InitialContext ic = new InitialContext();

      // iz deployment deskriptora dohvatimo ime klase koju treba instancirati
      String envEntryProvider = createEnvEntryName(datasource, DbJNDINames.DATABASE_PROVIDER_CLASS);
      logger.debug("\nenvEntryProvider: " + envEntryProvider);
      String providerClassName = (String) ic.lookup(envEntryProvider);
      logger.debug("providerClassName: " + providerClassName);
      // This check runs before the interpreter lookup, so a missing provider entry is reported
      // first.
      if (providerClassName == null) {
        throw new EJBException("DbProviderBean: environment entry '" + envEntryProvider + "' not specified!");
      }
      
      String envEntryInterpreter = createEnvEntryName(datasource, DbJNDINames.SQL_EXCEPTION_INTERPRETER_CLASS);
      String interpreterClassName = (String) ic.lookup(envEntryInterpreter);
      if (interpreterClassName == null) {
        throw new EJBException("DbProviderBean: environment entry '" + envEntryInterpreter + "' not specified!");
      }

      // instanciraj
      provider = (DatabaseProvider) Class.forName(providerClassName).newInstance();
      interpreter = (SQLExceptionInterpreter) Class.forName(interpreterClassName).newInstance();
      
      logger.debug("Instanciranje providera prvi put: " + provider.getClass().getName());
      logger.debug("Instanciranje interpretera prvi put: " + interpreter.getClass().getName());
      
      toolkit = new DatabaseToolkit(provider, interpreter);
      toolkitDatasource = datasource;
      return toolkit;
    } catch (NamingException ne) {
      throw new EJBException(ne.getMessage());
    } catch (Exception ex) {
      throw new CustomException("Dogodila se pogreška kod instanciranja database providera: " + ex.getMessage());
    }
  }
  
  private String createEnvEntryName(String dsName, String entryName) {
    String envPrefix = "java:comp/env/";
    String jdbcPrefix = envPrefix + "jdbc/";
    // The name must start with "java:comp/env/jdbc/", whose 19 characters are cut off. For
    // example, "java:comp/env/jdbc/main" becomes "java:comp/env/main-DatabaseProviderClassName". A
    // shorter name throws StringIndexOutOfBoundsException.
    String ds = dsName.substring(jdbcPrefix.length(), dsName.length());
    return envPrefix + ds + "-" + entryName;
  }
  
  public void ejbRemove() {
  }

  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void setSessionContext(SessionContext sc){ 
  }
}
