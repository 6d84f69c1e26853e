package hr.fer.zpm.db.app.enterprise.util;

/**
 * Sadrži String konstante za JNDI lookupove kroz <code>InitialContext</code>.
 */
public interface DbJNDINames {
	/**
	 * This is a full JNDI name. The other two are suffixes appended after "<datasource>-".
	 */
	String DBTOOLKIT_EJBHOME = "java:comp/env/ejb/DbToolkit";
	String DATABASE_PROVIDER_CLASS = "DatabaseProviderClassName";
  String SQL_EXCEPTION_INTERPRETER_CLASS = "SQLExceptionInterpreterClassName";
}
