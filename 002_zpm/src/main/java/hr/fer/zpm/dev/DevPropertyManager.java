/*
 * Answers whether a debug level is switched on by searching the app.debugLevel system property,
 * which it reads through the inherited getSystemProperty.
 */
package hr.fer.zpm.dev;

import hr.fer.zpm.common.PropertyManager;

/**
 * <p><b>Naziv:</b>DevPropertyManager</p>
 * <p><b>Opis:</b> klasa daje pristup razvojnim svojstvima aplikacije,
 * npr. razini ispisa.</p>
 */
public class DevPropertyManager extends PropertyManager {
  
  
  public static final String DEBUG_LEVEL = "app.debugLevel";
  
  protected DevPropertyManager(){
    super();
  }
 
  /**
   * The property value is upper-cased before a substring search, so the level must be passed in
   * upper case. For example, a value of "sql,trace" matches "SQL" but never "sql".
   */
  public static boolean isDebugLevel(String level){
    return (getSystemProperty(DEBUG_LEVEL).toUpperCase().indexOf(level) >= 0);
  }
  
  
}
