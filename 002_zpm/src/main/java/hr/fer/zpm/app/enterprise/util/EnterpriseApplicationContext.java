package hr.fer.zpm.app.enterprise.util;

/**
 * Pohranjuje podatke o aplikaciji, te daje potrebne podatke koje je potrebno
 * koristiti pri pristupu JNDI strukturi.
 */

public class EnterpriseApplicationContext {

  // Atributi

  /**
   * Ime aplikacije.
   */
  private static String appName;

  /**
   * Podrazumijevani konstruktor.
   */
  protected EnterpriseApplicationContext() {}

  // Metode

  /**
   * Postavlja ime aplikacije.
   * @param appName ime aplikacije.
   */
  public static void setAppName(String appName) {
    EnterpriseApplicationContext.appName = appName;
  }

  /**
   * Vraća ime aplikacije.
   * @return ime aplikacije.
   */
  public static String getAppName() {
    return appName;
  }

  /**
   * Vraća puno (strukturno) ime aplikacije.
   * @return puno ime aplikacije.
   */
  public static String getFullName() {
    return "APP_" + getAppName();
  }

  /**
   * Vraća puno ime komponente.
   * @param beanClassName ime komponente (klase).
   * @return puno ime komponente.
   */
  public static String getFullBeanName(String beanClassName) {
    return getFullName() + "." + beanClassName.substring(beanClassName.lastIndexOf(".") + 1, beanClassName.length());
  }

}
