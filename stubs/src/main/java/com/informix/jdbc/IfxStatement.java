/*
 * Stand-in for the Informix JDBC driver's statement type: the statements of the stand-in driver
 * (IfxDriver, over embedded H2) implement it.
 */
package com.informix.jdbc;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * A statement of the Informix driver.
 */
public interface IfxStatement extends Statement {

	/**
	 * @return the SERIAL value given to the row most recently inserted on this connection
	 */
	int getSerial() throws SQLException;
}
