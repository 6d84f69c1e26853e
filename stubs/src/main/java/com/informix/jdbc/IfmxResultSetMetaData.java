/*
 * Stand-in for the Informix JDBC driver's result set meta data type: the result sets of the
 * stand-in driver (IfxDriver, over embedded H2) describe their columns through it.
 */
package com.informix.jdbc;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Result set meta data with the Informix column types.
 */
public interface IfmxResultSetMetaData extends ResultSetMetaData {

	/**
	 * @return the Informix type code of the column (0 CHAR, 1 SMALLINT, 2 INTEGER, 7 DATE,
	 *         10 DATETIME, 11 BYTE, 12 TEXT, 13 VARCHAR, 40 LVARCHAR, ...)
	 */
	int getIfxColumnType(int column) throws SQLException;

	/**
	 * @return the extended type id of the column (0 for the built-in types)
	 */
	int getColumnExtendedId(int column) throws SQLException;
}
