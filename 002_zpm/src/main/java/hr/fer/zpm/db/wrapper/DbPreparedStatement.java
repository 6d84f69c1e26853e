package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;

import org.apache.log4j.Logger;

/**
 * RelDb interface, prepared statement class.
 *
 */
public final class DbPreparedStatement extends DbStatement {

	private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	private String lastPreparedStatementString = null;
	protected PreparedStatement preparedStatement = null;

	/**
	 * Constructor
	 */
	public DbPreparedStatement() throws SQLException {
		super(DbManager.getDefaultToolkit(), DbManager.getDefaultConnection());
	}

	/**
	 * Constructor
	 */
	public DbPreparedStatement(DatabaseToolkit toolkit, Connection connection) throws SQLException {
		super(toolkit, connection);
	}

	/**
	 * Override of DbStatement method
	 *
	 */
	protected void createStatement() throws SQLException {}

	/**
	 * Method which gets the java.sql.Statement object used by this
	 * class. Overriden from super class
	 * <p>
	 * Exceptions
	 * None.
	 *
	 *@return Statement Statement object
	 */
	public Statement getStatement() {
		return getPreparedStatement();
	}

	/**
	 * Prepares the given SQL statement, closing the previously prepared one.
	 *
	 *@exception SQLException Error reported while preparing the statement
	 */
	public void prepareStatement(String sqlStmt) throws SQLException {
		
		// Close the previous statement, both not to have many of open statements 
		// and close ResultSets which might be associated with it
		if (preparedStatement != null)
			try {
			  this.close();
			}
			catch (SQLException e) {
			  unhLogger.warn(e);
			}
		
		if (sqlLogger.isDebugEnabled()) {
			sqlLogger.debug("Preparing statement: " + sqlStmt);
			// The SQL text is kept only while debug logging is on. It is used only for the
			// "Executing" debug lines, so those lines are skipped if debug was off when the
			// statement was prepared.
			lastPreparedStatementString = sqlStmt;
		}
		
		preparedStatement = connection.prepareStatement(sqlStmt);
	}

	/**
	 *
	 * Method which should return the java.sql.PreparedStatement object used.
	 * Logs a warning if the statement has not been prepared yet.
	 */
	public PreparedStatement getPreparedStatement() {
		if (preparedStatement == null) {
			sqlLogger.warn("Getting prepared statement that has not been prepared yet!");
		}
		return preparedStatement;
	}

	/**
	 *
	 * Method executes update on this statement.
	 *
	 */
	public int executeUpdate() throws SQLException {
		if (sqlLogger.isDebugEnabled() && lastPreparedStatementString != null) {
			sqlLogger.debug("Executing prepared statement: " + lastPreparedStatementString);
		}
		// Move transaction
		DbManager.notifyTransactionListener(connection);
		
		return getPreparedStatement().executeUpdate();
	}

	/**
	 * Executes select into list of WrapperFields.
	 *
	 *@return boolean whether the operation was successful or not.
	 */
	public boolean executeSelectInto(WrapperField[] aWrapperField) throws SQLException {
		if (sqlLogger.isDebugEnabled() && lastPreparedStatementString != null) {
			sqlLogger.debug("Executing prepared statement: " + lastPreparedStatementString);
		}
		
		// Move transaction
		DbManager.notifyTransactionListener(connection);
		
		ResultSet rs = null;
		try {
			rs = getPreparedStatement().executeQuery();
			return executeSelectInto(rs, aWrapperField);
		}
		finally {
			if (rs != null)
				try {
					rs.close();
				}
				catch (SQLException e) {
					unhLogger.warn(e);
				}
		}
	}

	/**
	 * Executes a select statemen and return a ResultSet object.
	 *
	 *@return ResultSet of the executed query.
	 */
	public ResultSet executeQuery() throws SQLException {
		if (sqlLogger.isDebugEnabled() && lastPreparedStatementString != null) {
			sqlLogger.debug("Executing prepared statement: " + lastPreparedStatementString);
		}
		
		// Move transaction
		DbManager.notifyTransactionListener(connection);
		
		return getPreparedStatement().executeQuery();
	}
	
	/**
	 * Sets wrapper field value to its preparedStatement representation.
	 * A null wrapper field value is set as SQL NULL.
	 */
	public void setValueFromWrapperField(int j, WrapperField wf) throws SQLException {
		setValueFromWrapperField(j, wf, false);
	}
	
	/**
	 * Sets wrapper field value to its preparedStatement representation.
	 */
	public void setValueFromWrapperField (int j, WrapperField wf, boolean useInitCap) throws SQLException {
		if (wf.isNull()) {
			getPreparedStatement().setNull(j, wf.getType());
		} else {
			if (wf.getType() == Types.DOUBLE) {
				getPreparedStatement().setDouble(j, wf.getDoubleValue());
			} else if (wf.getType() == Types.DECIMAL) {
				getPreparedStatement().setBigDecimal(j, wf.getBigDecimal());
			} else if (wf.getType() == Types.DATE) {
				getPreparedStatement().setDate(j, new java.sql.Date(((java.util.Date) wf.getValue()).getTime()));
			} else if (wf.getType() == Types.TIMESTAMP) {
				java.sql.Timestamp time = ((TimestampField) wf).getTimestamp();
				getPreparedStatement().setTimestamp(j, time);
			} else if (wf.getType() == Types.LONGVARBINARY) {
				// Compressed LONGVARBINARY fields send their compressed bytes, with that length.
				// In all other cases the raw byte array is sent.
				if (wf.getDbField() != null) {
					if (wf.getDbField().isCompressed()) {
						getPreparedStatement().setBinaryStream(
							j,
							new ByteArrayInputStream(
								((CompressedLongvarbinaryField) wf).getCompressedValue()),
							((CompressedLongvarbinaryField) wf).getCompressedValue().length);
					} else {
						getPreparedStatement().setBinaryStream(
							j,
							new ByteArrayInputStream((byte[]) wf.getValue()),
							((byte[]) wf.getValue()).length);
					}
				} else {
					getPreparedStatement().setBinaryStream(
						j,
						new ByteArrayInputStream((byte[]) wf.getValue()),
						((byte[]) wf.getValue()).length);
				}
			} else if (wf.getType() == Types.LONGVARCHAR) {
				getPreparedStatement().setString(j, wf.getString());
			} else if (wf.getType() == Types.CHAR) {
				if (useInitCap && ((CharField) wf).isInitCap()) {
					getPreparedStatement().setString(j, Utilities.initCapString(wf.getString()));
				} else {
					getPreparedStatement().setString(j, wf.getString());
				}
			} else if (wf.getType() == Types.VARCHAR) {
				getPreparedStatement().setString(j, wf.getString());
			} else if (wf.getType() == Types.INTEGER) {
				getPreparedStatement().setInt(j, wf.getIntValue());
			} else if (wf.getType() == Types.SMALLINT) {
				getPreparedStatement().setShort(j, wf.getShortValue());
			} else {
				throw toolkit.getDatabaseProvider().getUserDefinedException(
					"setWrapperField(): unsupported type [" + wf.getJdbcName() + "]");
			}
		}
	}
	
	/**
	 * Sets string value of the given SQL type to its preparedStatement representation.
	 */
	public void setValueFromString (int j, String val, int type) throws SQLException {
		if (val == null) {
			getPreparedStatement().setNull(j, type);
		} else {
			if (type == Types.DOUBLE) {
				getPreparedStatement().setString(j, val);
			} else if (type == Types.DECIMAL) {
				getPreparedStatement().setString(j, val);
			} else if (type == Types.DATE) {
				getPreparedStatement().setString(j, val);
			} else if (type == Types.TIMESTAMP) {
				getPreparedStatement().setString(j, val);
			} else if (type == Types.LONGVARCHAR) {
				try {
				  String encoding = toolkit.getDatabaseProvider().getDatabaseEncoding(connection);
				  ByteArrayInputStream stream = new ByteArrayInputStream(val.getBytes(encoding));
				  // For a ByteArrayInputStream, available() equals the full byte length, so the
				  // whole string is sent. In a multibyte encoding this length can be larger than
				  // the number of characters.
				  getPreparedStatement().setAsciiStream(j, stream, stream.available());
				}
				catch (UnsupportedEncodingException ue) {
				  throw toolkit.getDatabaseProvider().getUserDefinedException("Unsupported encoding exception (in Java)");
				}
			} else if (type == Types.CHAR) {
				getPreparedStatement().setString(j, val);
			} else if (type == Types.VARCHAR) {
				getPreparedStatement().setString(j, val);
			} else if (type == Types.INTEGER) {
				getPreparedStatement().setString(j, val);
			} else if (type == Types.SMALLINT) {
				getPreparedStatement().setString(j, val);
			} else {
				throw toolkit.getDatabaseProvider().getUserDefinedException(
					"setValueFromString(): unsupported type [" + type + "]");
			}
		}
	}
}
