package hr.fer.zpm.app.enterprise;

/**
 * Opisuje globalne varijable koje se koriste pri prevođenju.
 */

public interface AppServerCompilation {

  /**
   * Definira da je aplikacijski poslužitelj Orion.
   */
  String ORION = "Orion";

  /**
   * Aplikacijski poslužitelj za koji se prevodi aplikacija.
   */
  String APPSERVER_COMPILATION = ORION;

}
