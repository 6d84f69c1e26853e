/*
 * Supplies the SQL Server database provider, which reports the encoding name "8859_1" whatever
 * connection is passed.
 */
package hr.fer.zpm.db.provider.sqlserver;

import hr.fer.zpm.db.util.DefaultDatabaseProvider;

import java.sql.Connection;

public class SQLServerDatabaseProvider extends DefaultDatabaseProvider {

  public String getDatabaseEncoding(Connection conn) {
    return "8859_1";
  }
}
