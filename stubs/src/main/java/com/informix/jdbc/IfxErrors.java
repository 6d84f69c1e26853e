/*
 * Stand-in for the Informix server and its JDBC driver: this class turns errors of the embedded H2
 * database into the Informix error codes the program interprets (see IfxDriver).
 */
package com.informix.jdbc;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.ErrorCode;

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
		case ErrorCode.DUPLICATE_KEY_1: // duplicate key in a primary key or unique constraint
			String name = m.contains("PRIMARY KEY ON") ? first(TABLE, m) : q.split(" ")[0].replaceAll("^[^.]*\\.", "");
			return error(-268, "Unique constraint (informix." + name + ") violated.", e);
		case ErrorCode.REFERENTIAL_INTEGRITY_VIOLATED_PARENT_MISSING_1:
			return error(-691, "Missing key in referenced table for referential constraint (informix." + c + ").", e);
		case ErrorCode.REFERENTIAL_INTEGRITY_VIOLATED_CHILD_EXISTS_1:
			return error(-692, "Key value for constraint (informix." + c + ") is still being referenced.", e);
		case ErrorCode.NULL_NOT_ALLOWED:
			return error(-391, "Cannot insert a null into column (" + q + ").", e);
		case ErrorCode.CHECK_CONSTRAINT_VIOLATED_1:
			return error(-530, "Check constraint (informix." + c + ") failed.", e);
		case ErrorCode.VALUE_TOO_LONG_2:
			return error(-1279, "Value exceeds string column length.", e);
		case ErrorCode.NUMERIC_VALUE_OUT_OF_RANGE_1:
		case ErrorCode.NUMERIC_VALUE_OUT_OF_RANGE_2:
			return error(-1215, "Value exceeds limit of INTEGER precision.", e);
		case ErrorCode.INVALID_DATETIME_CONSTANT_2:
			return error(-1218, "String to date conversion error.", e);
		case ErrorCode.DIVISION_BY_ZERO_1:
			return error(-1202, "An attempt was made to divide by zero.", e);
		case ErrorCode.DATA_CONVERSION_ERROR_1:
			return error(-1213, "A character to numeric conversion process failed.", e);
		case ErrorCode.TABLE_OR_VIEW_ALREADY_EXISTS_1:
			return error(-310, "Table (" + q + ") already exists in database.", e);
		case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_1:
		case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_WITH_CANDIDATES_2:
		case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_DATABASE_EMPTY_1:
			return error(-206, "The specified table (" + q + ") is not in the database.", e);
		case ErrorCode.COLUMN_NOT_FOUND_1:
			return error(-217, "Column (" + q + ") not found in any table in the query (or SLV is undefined).", e);
		case ErrorCode.AMBIGUOUS_COLUMN_NAME_1:
			return error(-324, "Ambiguous column (" + q + ").", e);
		case ErrorCode.MUST_GROUP_BY_COLUMN_1:
			return error(-294, "The column (" + q + ") must be in the GROUP BY list.", e);
		case ErrorCode.COLUMN_COUNT_DOES_NOT_MATCH:
			return error(-236, "Number of columns in INSERT does not match number of VALUES.", e);
		case ErrorCode.SYNTAX_ERROR_1:
		case ErrorCode.SYNTAX_ERROR_2:
			return error(-201, "A syntax error has occurred.", e);
		case ErrorCode.FUNCTION_NOT_FOUND_1:
			return error(-674, "Routine (" + q + ") can not be resolved.", e);
		case ErrorCode.LOCK_TIMEOUT_1:
			return error(-244, "Could not do a physical-order read to fetch next row.", e);
		case ErrorCode.DEADLOCK_1:
			return error(-143, "ISAM error: deadlock detected.", e);
		case ErrorCode.STATEMENT_WAS_CANCELED:
			return error(-213, "Statement interrupted by user.", e);
		case ErrorCode.DATABASE_ALREADY_OPEN_1:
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
