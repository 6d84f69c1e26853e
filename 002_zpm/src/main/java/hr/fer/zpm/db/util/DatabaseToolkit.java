/*
 * Binds one DatabaseProvider and one SQLExceptionInterpreter into a unit and gives each a
 * reference back to it, so either can reach the other through the toolkit.
 */
package hr.fer.zpm.db.util;

import java.io.Serializable;

/**
 * Par provajdera baze podataka i interpretera SQL iznimki koji zajedno
 * opisuju jedan sustav za upravljanje bazom podataka.
 */
public class DatabaseToolkit implements Serializable {
  private DatabaseProvider databaseProvider;
  private SQLExceptionInterpreter sqlExceptionInterpreter;

  /**
   * Provajder i interpreter dobivaju ovaj toolkit, jer ga koriste za vlastite upite.
   */
  public DatabaseToolkit(DatabaseProvider databaseProvider,
      SQLExceptionInterpreter sqlExceptionInterpreter) {
    this.databaseProvider = databaseProvider;
    this.sqlExceptionInterpreter = sqlExceptionInterpreter;
    // Rebinds the parts even if they already belong to another toolkit; null arguments throw
    // NullPointerException here.
    databaseProvider.setDatabaseToolkit(this);
    sqlExceptionInterpreter.setDatabaseToolkit(this);
  }

  public DatabaseProvider getDatabaseProvider() {
    return databaseProvider;
  }

  public SQLExceptionInterpreter getSQLExceptionInterpreter() {
    return sqlExceptionInterpreter;
  }
}
