package hr.fer.zpm.app.standalone;

import java.net.InetAddress;

/**
 * Opisuje kontekst u kojem se aplikacija izvršava. Trenutno sadrži sve
 * potrebno, što se tiče informativnih metoda. Mogu se dodati metode koje će
 * vršiti neke poslove, i time rasteretiti druge klase.
 */
public class ApplicationContext {

  // Atributi

  /**
   * Ime aplikacije.
   */
  private static String appName = "";

  /**
   * Puno ime aplikacije.
   */
  private static String appDispName = "";

  /**
   * Verzija aplikacije.
   */
  private static String appVersion = "";

  /**
   * Verzije dijelova aplikacije.
   */
  private static Object[][] appCompVersions;

  /**
   * Podatak o tome izvodi li se aplikacija kao servis.
   */
  private static boolean runningAsService = false;

  /**
   * Naziv jar datoteke koja predstavlja aplikaciju.
   */
  private static String mainJarName = "";

  /**
   * Nazivi komponenti (modula) rješenja arhitekture.
   */
  private static Object[] appCompNames;

  /**
   * Podrazumijevani konstruktor.
   */
  protected ApplicationContext() {}

  // Metode

  /**
   * Postavlja ime aplikacije.
   * @param name ime aplikacije (ime komponente na razini vlasnika koji se koristi
   *          za identifikaciju).
   */
  public static void setApplicationName(String name) {
    appName = name;
  }

  /**
   * Vraća ime aplikacije.
   * @return ime aplikacije (ime komponente koji se koristi za identifikaciju).
   */
  public static String getApplicationName() {
    return appName;
  }

  /**
   * Vraća puno (strukturno) ime aplikacije.
   * @return puno ime aplikacije (vlasnik + ime komponente na razini vlasnika -
   *         javni naziv).
   */
  public static String getFullName() {
    return "APP_" + getApplicationName();
  }

  /**
   * Postavlja javno i verzijsko ime aplikacije.
   * @param name javno i verzijsko ime aplikacije.
   */
  public static void setApplicationDisplayName(String name) {
    appDispName = name;
  }

  /**
   * Vraća javno i verzijsko ime aplikacije.
   * @return javno i verzijsko ime aplikacije (javni naziv).
   */
  public static String getApplicationDisplayName() {
    return appDispName;
  }

  /**
   * Postavlja verziju aplikacije.
   * @param version verzija aplikacije.
   */
  public static void setApplicationVersion(String version) {
    appVersion = version;
  }

  /**
   * Vraća verziju aplikacije.
   * @return verzija aplikacije.
   */
  public static String getApplicationVersion() {
    return appVersion;
  }

  /**
   * Postavlja popis verzija aplikacijskih komponenti.
   * @param compVersions verzije aplikacijskih komponenti.
   */
  public static void setApplicationComponentsVersions(Object[][] compVersions) {
    appCompVersions = compVersions;
  }

  /**
   * Vraća verzije aplikacijskih komponenti.
   * @return verzija aplikacijskih komponenti.
   */
  public static Object[][] getApplicationComponentsVersions() {
    return appCompVersions;
  }

  /**
   * Vraća naziv jar datoteke koja predstavlja aplikaciju.
   * @return naziv jar datoteke aplikacije
   */
  public static String getMainJarName() {
    return mainJarName;
  }

  /**
   * Postavlja naziv jar datoteke koja predstavlja aplikaciju.
   * @param jarName naziv jar datoteke aplikacije.
   */
  public static void setMainJarName(String jarName) {
    mainJarName = jarName;
  }

  /**
   * Vraća popis naziva komponenti (modula) rješenja arhitekture.
   * @return Popis naziva komponenti (modula) rješenja arhitekture.
   */
  public static Object[] getAppCompNames() {
    return appCompNames;
  }

  /**
   * Postavlja popis naziva komponenti (modula) rješenja arhitekture.
   * @param compNames popis naziva komponenti (modula) rješenja arhitekture.
   */
  public static void setAppCompNames(Object[] compNames) {
    appCompNames = compNames;
  }

  /**
   * Postavlja podatak o tome izvršava li se aplikacija kao servis.
   * @param asService true ako se aplikacija izvršava kao servis, false ako se
   *          izvršava kao GUI.
   */
  public static void setRunningAsService(boolean asService) {
    runningAsService = asService;
  }

  /**
   * Vraća podatak o tome izvršava li se aplikacija kao servis.
   * @return true ako se aplikacija izvršava kao servis, false ako se izvršava kao
   *         GUI.
   */
  public static boolean isRunningAsService() {
    return runningAsService;
  }

  /**
   * Vraća IP adresu korisničkog računala.
   * @return IP adresu korisničkog računala, ili prazan String ako je nije moguće
   *         odrediti.
   */
  public static String getLocalIPAdress() {
    try {
      return InetAddress.getLocalHost().getHostAddress();
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Određuje postoji li minimum zadane verzije VM-a.
   * @param requiredVersion minimum tražene verzije VM-a.
   * @return true ako je trenutna verzija u skladu sa zahtjevanom, false
   *         inače.
   */
  public static boolean isSufficientVMVersion(String requiredVersion) {
    String actualVersion = System.getProperty("java.version");
    requiredVersion = substringToChar(requiredVersion, '-');
    actualVersion = substringToChar(actualVersion, '-');
    requiredVersion = substringToChar(requiredVersion, '_');
    actualVersion = substringToChar(actualVersion, '_');
    String[] actual = actualVersion.split("\\.");
    String[] required = requiredVersion.split("\\.");
    for (int i = 0; i < required.length; i++) {
      int dio = (i < actual.length) ? Integer.parseInt(actual[i]) : 0;
      if (dio != Integer.parseInt(required[i])) {
        return dio > Integer.parseInt(required[i]);
      }
    }
    return true;
  }

  /**
   * Vraća dio niza do prvog pojavljivanja zadanog znaka, ili cijeli niz ako ga
   * nema.
   */
  private static String substringToChar(String s, char c) {
    int index = s.indexOf(c);
    if (index > -1) {
      return s.substring(0, index);
    } else {
      return s;
    }
  }

}
