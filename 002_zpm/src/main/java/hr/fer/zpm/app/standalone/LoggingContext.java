package hr.fer.zpm.app.standalone;

import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.dev.DevApplication;

import java.io.File;

import org.apache.log4j.PropertyConfigurator;

/**
 * Stvara, iskazuje i omogućuje postavljanje konteksta zapisa poruka u
 * protokolu. Konfigurira razinu zapisivanja poruka. Postavlja mjesto zapisa
 * poruka  u datoteku ili drugi izlaz (slanje porukom elektroničkom poštom itd.)
 */

public class LoggingContext {

  // Deklaracije

  /**
   * Naziv svojstva u kojem se nalazi datoteka sa svojstvima (log4j).
   */
  public static final String CONFIG_FILE_PROPERTY = "log4j.configuration";

  /**
   * Zadana konfiguracijska datoteka.
   */
  public static final String DEFAULT_CONFIG_FILE = "";

  /**
   * Zadana razvojna konfiguracijska datoteka.
   */
  public static final String DEFAULT_DEV_CONFIG_FILE = "app_dev.lcf";

  /**
   * Naziv podmape u kojoj se spremaju datoteke za logiranje.
   */
  public static final String LOG_SUBDIR = "log";

  /**
   * Podrazumijevani konstruktor.
   */
  protected LoggingContext() {}

  /**
   * Postavlja zadanu konfiguraciju logiranja. Ukoliko se nalazi u razvojnoj
   * verziji tada se koristi DEFAULT_DEV_CONFIG_FILE. Svojstvo
   * "log4j.configuration" se smatra datotekom za prilagođavanje programa.
   */
  public static void init() {
    init(AppPropertyManager.getApplicationPath(LOG_SUBDIR), PropertyManager.getSystemProperty(CONFIG_FILE_PROPERTY));
  }

  /**
   * Postavlja zadanu konfiguraciju logiranja. Ukoliko se nalazi u razvojnoj
   * verziji tada se koristi DEFAULT_DEV_CONFIG_FILE.
   * @param configFileName ime konfiguracijske datoteke.
   */
  public static void init(String configFileName) {
    init(AppPropertyManager.getApplicationPath(LOG_SUBDIR), configFileName);
  }

  /**
   * Postavlja zadanu konfiguraciju logiranja. Ukoliko ime konfiguracijske
   * datoteke nije zadano, a radi se o razvojnoj verziji, tada se koristi
   * DEFAULT_DEV_CONFIG_FILE ako postoji.
   * @param logDir lokacija na disku za logiranje.
   * @param configFileName ime konfiguracijske datoteke.
   */
  public static void init(String logDir, String configFileName) {
    AppPropertyManager.createDir(logDir);
    if (configFileName.equals(DEFAULT_CONFIG_FILE)) {
      String defCfgName = AppPropertyManager.getApplicationPath(DEFAULT_CONFIG_FILE);
      if (DevApplication.isDevApp()) {
        defCfgName = AppPropertyManager.getApplicationPath(DEFAULT_DEV_CONFIG_FILE);
      }
      File defCfgFile = new File(defCfgName);
      if (defCfgFile.isFile()) {
        PropertyConfigurator.configure(defCfgName);
      }
    } else {
      PropertyConfigurator.configure(configFileName);
    }
  }

}
