package hr.fer.zpm.app.standalone;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Omogućuje pristup datoteci sa svojstvima korisnika sustava. U trenutku
 * učitavanja aplikacije učitava se datoteka u kojoj su podaci o personalnim
 * postavkama korisnika aplikacije, a pri gašenju aplikacije ti se podaci
 * spremaju.
 */

public class UserPropertyManager extends AppPropertyManager {

  // Atributi

  private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

  // Deklaracije

  /**
   * Datoteka koja sadrži korisničke postavke.
   */
  private static final String SETTINGS_FILE = "app.settings";

  // Objektne reference

  private static Properties userProps = new Properties();

  /**
   * Podrazumijevani konstruktor.
   */
  protected UserPropertyManager() {}

  /**
   * Inicijalizira mapu korisničkih postavki.
   */
  public static void init() {
    createUserConfigDir();
    Runtime.getRuntime().addShutdownHook(new Thread() {
      public void run() {
        saveUserProperties();
      }
    });
    loadUserProperties();
  }

  /**
   * Učitavanje datoteke sa svojstvima korisnika aplikacije u postupku
   * inicijalizacije. Ako pri učitavanju nastane pogreška postupak se nastavlja.
   */
  public static void loadUserProperties() {
    String filename = getUserConfigPath(SETTINGS_FILE);
    try {
      loadProperties(filename, userProps, false);
    } catch (FileNotFoundException e) {
      unhLogger.warn("UserPropertyManager.loadUserProperties(): " + e);
    } catch (IOException e) {
      unhLogger.warn("UserPropertyManager.loadUserProperties(): " + e);
    }
  }

  /**
   * Spremanje podataka datoteke sa svojstvima korisnika aplikacije u postupku
   * gašenja aplikacije. Ako pri spremanju nastane pogreška postupak se nastavlja.
   */
  public static void saveUserProperties() {
    String filename = getUserConfigPath(SETTINGS_FILE);
    try {
      saveProperties(filename, userProps, false);
    } catch (FileNotFoundException e) {
      unhLogger.warn("UserPropertyManager.saveUserProperties(): " + e);
    } catch (IOException e) {
      unhLogger.warn("UserPropertyManager.saveUserProperties(): " + e);
    }
  }

  /**
   * Postavlja svojstvo.
   * @param key naziv korisničkog svojstva.
   * @param value vrijednost korisničkog svojstva.
   */
  public static void setUserProperty(String key, String value) {
    setProperty(userProps, key, value);
  }

  /**
   * Vraća korisničko svojstvo.
   * @param key naziv korisničkog svojstva.
   * @return vrijednost korisničkog svojstva.
   */
  public static String getUserProperty(String key) {
    return getProperty(userProps, key);
  }

  /**
   * Provjerava postoji li vrijednost za zadano korisničko svojstvo.
   * @param key ključ svojstva.
   * @return true ako postoji vrijednost svojstva, false ako ne postoji vrijednost
   */
  public static boolean isDefinedUserProperty(String key) {
    String value = userProps.getProperty(key);
    return (value != null);
  }

  /**
   * Vraća niz svojstava koji se odnosi na korisnika.
   * @return korisnikov niz svojstava.
   */
  public static Properties getUserProperties() {
    return userProps;
  }

  /**
   * Ispisuje korisnička svojstva.
   */
  public static void dumpUserProperties() {
    dump(userProps);
  }

}
