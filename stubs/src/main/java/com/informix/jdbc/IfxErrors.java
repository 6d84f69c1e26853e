/*
 * Stand-in for the Informix server and its JDBC driver: this class turns errors of the embedded H2
 * database into the Informix error codes the program interprets (see IfxDriver).
 */
package com.informix.jdbc;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps an H2 error to the Informix SQLCODE and message text. The messages keep the Informix form
 * "(owner.name)" that the exception interpreters cut the constraint name from.
 */
final class IfxErrors {

	private IfxErrors() {}

	private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");
	private static final Pattern CONSTRAINT = Pattern.compile("\"([^\": ]+): ");
	private static final Pattern TABLE = Pattern.compile("ON [^.\" ]+\\.([^( ]+)\\(");

	static SQLException map(SQLException e) {
		int code = e.getErrorCode();
		if (code < 0) {
			// raised by a procedure with an Informix code of its own
			SQLException own = e.getCause() instanceof SQLException ? (SQLException) e.getCause() : e;
			return own.getErrorCode() == code ? own : new SQLException(e.getMessage(), e.getSQLState(), code, e);
		}
		String m = e.getMessage();
		String q = first(QUOTED, m), c = first(CONSTRAINT, m);
		switch (code) {
		case 23505: // duplicate key in a primary key or unique constraint
			String name = m.contains("PRIMARY KEY ON") ? first(TABLE, m) : q.split(" ")[0].replaceAll("^[^.]*\\.", "");
			return error(-268, "Unique constraint (informix." + name + ") violated.", e);
		case 23506:
			return error(-691, "Missing key in referenced table for referential constraint (informix." + c + ").", e);
		case 23503:
			return error(-692, "Key value for constraint (informix." + c + ") is still being referenced.", e);
		case 23502:
			return error(-391, "Cannot insert a null into column (" + q + ").", e);
		case 23513:
			return error(-530, "Check constraint (informix." + c + ") failed.", e);
		case 22001:
			return error(-1279, "Value exceeds string column length.", e);
		case 22003:
		case 22004:
			return error(-1215, "Value exceeds limit of INTEGER precision.", e);
		case 22007:
			return error(-1218, "String to date conversion error.", e);
		case 22012:
			return error(-1202, "An attempt was made to divide by zero.", e);
		case 22018:
			return error(-1213, "A character to numeric conversion process failed.", e);
		case 42101:
			return error(-310, "Table (" + q + ") already exists in database.", e);
		case 42102:
		case 42103:
		case 42104:
			return error(-206, "The specified table (" + q + ") is not in the database.", e);
		case 42122:
			return error(-217, "Column (" + q + ") not found in any table in the query (or SLV is undefined).", e);
		case 90059:
			return error(-324, "Ambiguous column (" + q + ").", e);
		case 90016:
			return error(-294, "The column (" + q + ") must be in the GROUP BY list.", e);
		case 21002:
			return error(-236, "Number of columns in INSERT does not match number of VALUES.", e);
		case 42000:
		case 42001:
			return error(-201, "A syntax error has occurred.", e);
		case 90022:
			return error(-674, "Routine (" + q + ") can not be resolved.", e);
		case 50200:
			return error(-244, "Could not do a physical-order read to fetch next row.", e);
		case 40001:
			return error(-143, "ISAM error: deadlock detected.", e);
		case 57014:
			return error(-213, "Statement interrupted by user.", e);
		case 90020:
			return error(-908, "Attempt to connect to database server failed.", e);
		default:
			return e;
		}
	}

	private static String first(Pattern p, String m) {
		Matcher x = p.matcher(m == null ? "" : m);
		return x.find() ? x.group(1) : "";
	}

	private static SQLException error(int code, String message, SQLException cause) {
		return new SQLException(message, cause.getSQLState(), code, cause);
	}
}
