package hr.fer.zpm.app.enterprise;

import hr.fer.zpm.common.Conversion;
import hr.fer.zpm.dev.OSCompilation;

/**
 * Klasa omogućava jednostavno proširivanje kodne tablice konverzije hrvatskih
 * slova za neke operacijske sustave ili aplikacijske poslužitelje (za koje Java
 * nije pronašla točan znakovni skup). Mapiranje znakovnih skupova nije
 * dvosmjerno (nemaju svi Unicode znakovi mapiranje u Cp1250 znakove).
 */

public final class CustomAppServerConversion implements OSCompilation, AppServerCompilation {

  public static char[] win_cp1250 = {};

  public static char[] lin_cp1250 = {};

  private CustomAppServerConversion() {}

  /**
   * Izvršava konverziju iz nacionalnog Windows znakovnog skupa u Unicode
   * znakovni skup.
   * @param source ulazni String.
   * @return konvertirani String.
   */
  public static String Cp1250ToUnicode(String source) {
    if (ORION.equals(APPSERVER_COMPILATION) && WINDOWS.equals(OS_COMPILATION)) {
      return Conversion.replace(win_cp1250, Conversion.uni, source);
    } else if (ORION.equals(APPSERVER_COMPILATION) && LINUX.equals(OS_COMPILATION)) {
      return Conversion.replace(lin_cp1250, Conversion.uni, source);
    } else {
      return Conversion.Cp1250ToUnicode(source);
    }
  }

  /**
   * Izvršava konverziju iz Unicode znakovnog skupa u nacionalni Windows znakovni
   * skup.
   * @param source ulazni String.
   * @return konvertirani String.
   */
  public static String UnicodeToCp1250(String source) {
    if (ORION.equals(APPSERVER_COMPILATION) && WINDOWS.equals(OS_COMPILATION)) {
      return Conversion.replace(Conversion.uni, win_cp1250, source);
    } else if (ORION.equals(APPSERVER_COMPILATION) && LINUX.equals(OS_COMPILATION)) {
      return Conversion.replace(Conversion.uni, lin_cp1250, source);
    } else {
      return Conversion.UnicodeToCp1250(source);
    }
  }

  /**
   * Vraća Unicode String od zadanog Srednjeeuropskog (Latin2) String objekta.
   * @param source ulazni String.
   * @return konvertirani String.
   */
  public static String ISOToUnicode(String source) {
    return Conversion.ISOToUnicode(source);
  }

  /**
   * Vraća Srednjeeuropski (Latin2) String od zadanog Unicode String objekta.
   * @param source ulazni String.
   * @return konvertirani String.
   */
  public static String UnicodeToISO(String source) {
    return Conversion.UnicodeToISO(source);
  }

}
