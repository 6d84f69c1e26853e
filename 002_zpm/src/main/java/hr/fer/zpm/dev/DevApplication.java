/*
 * Keeps two process-wide flags, devApp and prijeEura, in static fields that every caller shares.
 * The setters turn null into false, and the getters report false until a setter has run, so
 * callers never receive null.
 */
package hr.fer.zpm.dev;

public class DevApplication {
  private static Boolean devApp;
  private static Boolean prijeEura;
  
  /**
   * Postavlja vrijednost ulaznog svojstva u kod
   * koji indicira je li aplikacija aplikacija
   * za razvoj ili za produkciju
   * @param isDevApp - vrijednost svojstva; null se tumači kao false
   */
  public static void setDevApp(Boolean isDevApp) {
    if (isDevApp == null){
      isDevApp = false;
    }
    DevApplication.devApp = isDevApp;
  }
  public static Boolean isDevApp(){
    if (devApp == null){
      return false;
    }
    return devApp;
  } 
  
  public static void setPrijeEura(Boolean prijeEura) {
    if (prijeEura == null){
      prijeEura = false;
    }
    DevApplication.prijeEura = prijeEura;
  }
  /**
   * Unlike isDevApp, this getter also stores false in the field when it is still unset.
   */
  public static Boolean isPrijeEura(){
    if (prijeEura == null){
      prijeEura = false;
    }
    return prijeEura;
  }
}
