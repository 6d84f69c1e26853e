package hr.fer.zpm.app.standalone;

import hr.fer.zpm.common.Encryption;
import hr.fer.zpm.common.PropertyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Omogućuje pristup datoteci sa svojstvima aplikacije. Postoje razne
 * implementacije za rad (učitavanje/pohranjivanje) s datotekama sa svojstvima:
 * radi samo s postojećim nizom svojstava, utvrđuje mjesta nalaženja datoteka
 * (za vrijeme korisničke sjednice i aplikacijsko vrijeme izvođenja), stvaranje
 * potrebnih mapa itd. Osim toga umomogućava šifriranu pohranu podataka.
 */

public class AppPropertyManager extends PropertyManager {

  // Atributi

  private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

  // Deklaracije

  /**
   * Zadana privremena datoteka od koje se očekuje uporaba kod aplikacije.
   */
  private static final String DEFAULT_TEMP_FILE = "_i_0.tmp";

  /**
   * Podrazumijevani konstruktor.
   */
  protected AppPropertyManager() {}

  // Metode

  /**
   * Čita niz svojstava pohranjen u datoteci. Koristi se prilikom upisa novih ili
   * promjene postoječih svojstava te pri pohranjivanju podataka. Ako je
   * šifririana vrijednost true tada se podaci dekodiraju (čitaju) iz šifrirane
   * datoteke. Podrazumijevano se podaci ne šifriraju.
   * @param filename datoteka iz koje se čitaju podaci.
   * @param props popis svojstava.
   * @param encrypted logička vrijednost kojom definiramo da li je u datoteci
   *          šifrirana vrijednost.
   * @exception FileNotFoundException pogreška kod pristupa datoteci.
   * @exception IOException pogreška kod čitanja iz datoteke parametara.
   */
  public static void loadProperties(String filename, Properties props, boolean encrypted) throws FileNotFoundException,
      IOException {
    if (encrypted) {
      String tmpFilename = Files.createTempFile("_i_", ".tmp").toString();
      Encryption.decryptFile(tmpFilename, filename);
      FileInputStream in = new FileInputStream(tmpFilename);
      props.load(in);
      in.close();
      try {
        new File(tmpFilename).delete();
      } catch (Exception e) {
        unhLogger.warn("AppPropertyManager.loadProperties(): " + e);
      }
    } else {
      FileInputStream in = new FileInputStream(filename);
      try {
        props.load(in);
      } finally {
        in.close();
      }
    }
  }

  /**
   * Pohranjuje niz svojstava. Podrazumijevano se podaci ne šifriraju.
   * @param filename datoteka u koju se pohranjuju svojstva.
   * @param props popis svojstava.
   * @exception FileNotFoundException pogreška kod pristupa datoteci.
   * @exception IOException pogreška kod pohranjivanja u datoteku parametara.
   */
  public static void saveProperties(String filename, Properties props, boolean encrypted)
      throws FileNotFoundException, IOException {
    saveProperties(filename, props, "", encrypted);
  }

  /**
   * Pohranjuje niz svojstava. Ako je šifiriranje istina tada se podaci
   * šifriraju. Podrazumijevano se podaci ne šifriraju.
   * @param filename datoteka u koju se pohranjuju svojstva.
   * @param props popis svojstava.
   * @param comment komentar u datoteci sa svojstvima.
   * @exception FileNotFoundException pogreška kod pristupa datoteci.
   * @exception IOException pogreška kod pohranjivanja u datoteku parmetara.
   */
  public static void saveProperties(String filename, Properties props, String comment, boolean encrypted)
      throws FileNotFoundException, IOException {
    if (encrypted) {
      String tmpFilename = Files.createTempFile("_i_", ".tmp").toString();
      FileOutputStream out = new FileOutputStream(tmpFilename);
      props.store(out, comment);
      out.close();
      Encryption.encryptFile(filename, tmpFilename);
      try {
        new File(tmpFilename).delete();
      } catch (Exception e) {
        unhLogger.warn("AppPropertyManager.saveProperties(): " + e);
      }
    } else {
      FileOutputStream out = new FileOutputStream(filename);
      try {
        props.store(out, comment);
      } finally {
        out.close();
      }
    }
  }

  /**
   * Stvara cijelo ime datoteke na temelju imena mape i datoteke.
   * @param dir ime mape bez završnog separatora imena.
   * @param filename ime datoteke.
   * @return cijelo ime datoteke na disku.
   */
  public static String makePath(String dir, String filename) {
    return dir + getSystemProperty("file.separator") + filename;
  }

  /**
   * Stvaranje određene mape ukoliko ne postoji.
   * @param path ime mape.
   */
  public static void createDir(String path) {
    File dir = new File(path);
    if (!dir.exists()) {
      dir.mkdir();
    }
  }

  /**
   * Vraća ime mape iz koje se aplikacija pokreće.
   * @return ime mape iz koje se učitava aplikacija.
   */
  public static String getApplicationDir() {
    return getSystemProperty("user.dir");
  }

  /**
   * Vraća puno ime datoteke sa svojstvima koje pripada aplikaciji.
   * @param filename ime datoteke.
   * @return cijelo ime datoteke na disku.
   */
  public static String getApplicationPath(String filename) {
    return makePath(getApplicationDir(), filename);
  }

  /**
   * Vraća puno ime mape u kojoj se nalaze privremene datoteke koje koristi
   * aplikacija. Podrazumijeva se da je mapa "temp" u glavnoj mapi na kojoj je
   * učitana aplikacije.
   * @return ime mape u kojoj se privremene datoteke.
   */
  public static String getApplicationTempDir() {
    return makePath(getApplicationDir(), "temp");
  }

  /**
   * Vraća puno ime datoteke koja je privremena za aplikaciju. Ova datoteka se
   * nalazi u folderu koji je namjenjen za privremene datoteke.
   * @param filename ime datoteke.
   * @return cijelo ime datoteke na disku.
   */
  public static String getApplicationTempPath(String filename) {
    return makePath(getApplicationTempDir(), filename);
  }

  /**
   * Vraća puno ime mape iz koje se čita konfiguracija pojedinog korisnika
   * aplikacije.
   * @return lokacija na disku sa podacima o korisniku.
   */
  public static String getUserConfigDir() {
    return makePath(getSystemProperty("user.home"), ApplicationContext.getApplicationName());
  }

  /**
   * Vraća puno ime datoteke sa svojstvima koje pripadaju korisniku. Direktorij
   * na disku je u korisnikovoj mapi (titular prijave u operacijski sustav)
   * @param filename ime datoteke.
   * @return cijelo ime datoteke na disku.
   */
  public static String getUserConfigPath(String filename) {
    return makePath(getUserConfigDir(), filename);
  }

  /**
   * Pronalazi zadanu datoteku koja je privremena za aplikaciju. Ova datoteka se
   * nalazi u folderu koji je namjenjen za privremene datoteke od strane JVM-a.
   * @return cijelo ime datoteke na disku.
   */
  public static String getDefaultTempFile() {
    return getTempPath(DEFAULT_TEMP_FILE);
  }

  /**
   * Stvaranje mape u kojoj se drže korisnički podaci u korisničkom okruženju
   * ukoliko ne postoji.
   */
  public static void createUserConfigDir() {
    createDir(getUserConfigDir());
  }

  /**
   * Stvaranje mape koju koristi aplikacija u glavnom direktoriju programa
   * ukoliko ne postoji.
   */
  public static void createApplicationTempDir() {
    createDir(getApplicationTempDir());
  }

}
