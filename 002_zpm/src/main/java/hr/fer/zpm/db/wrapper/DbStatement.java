/*
 * Wraps one JDBC Statement on a given or default connection, so SQL text can be run as an update,
 * a query or a single-row select whose columns are copied into WrapperField objects. Every execute
 * method logs the SQL at debug level and notifies DbManager's transaction listener with the
 * connection before running it. The statement is created once in the constructor and reused until
 * close(), which closes only the statement and leaves the connection open. The static AndRelease
 * helpers bundle create, run and close for one-off commands.
 */
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class DbStatement {
	/**
	 * Receives each SQL string at debug level before it is executed.
	 */
	private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");

	/**
	 * Receives close failures that are swallowed, so they do not hide the result or the exception
	 * of the main operation.
	 */
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

    protected DatabaseToolkit toolkit;
    protected Connection connection;
    protected Statement statement = null;

    /**
     * Takes the toolkit and connection from DbManager's defaults.
     */
    public DbStatement() throws SQLException {
    	this(DbManager.getDefaultToolkit(), DbManager.getDefaultConnection());
    }
    public DbStatement(DatabaseToolkit toolkit, Connection connection) throws SQLException {
        this.toolkit = toolkit;
        this.connection = connection;
        createStatement();
    }
    /**
     * Called from the constructor, so an overriding subclass version runs before that subclass's
     * own field initializers.
     */
    protected void createStatement() throws SQLException {
        statement = connection.createStatement();
    }
    public Statement getStatement() {
        return statement;
    }
	public Connection getConnection() {
		return connection;
	}  
    public int executeUpdate(String stmt) throws SQLException {
    	sqlLogger.debug(stmt);
		// The listener is told about the connection before the statement runs, so it sees the call
		// even when execution then fails.
		DbManager.notifyTransactionListener(this.connection);
        return getStatement().executeUpdate(stmt);
    }
    public ResultSet executeQuery(String stmt) throws SQLException {
    	sqlLogger.debug(stmt);
		DbManager.notifyTransactionListener(this.connection);
        return getStatement().executeQuery(stmt);
    }

    /**
     * Runs the query and reads its single row into the given fields.
     * @return false if the query returned no rows
     */
    public boolean executeSelectInto(String stmt, WrapperField[] aWrapperField) throws SQLException {
    	sqlLogger.debug(stmt);
		DbManager.notifyTransactionListener(this.connection);
		ResultSet rs = null;
        try {
            // The result set is closed in the finally block even when reading it throws; a failure
            // to close is only logged.
            rs = getStatement().executeQuery(stmt);
            return  executeSelectInto(rs, aWrapperField);
        } finally {
    		if (rs != null) {
    			try {
                    rs.close();
                } catch (SQLException e) {
        			unhLogger.warn(e);
                }
            }
		}
    }

    /**
     * Reads the single row of the result set into the given fields.
     * @return false if the result set has no rows
     */
    public boolean executeSelectInto(ResultSet rs, WrapperField[] aWrapperField) throws SQLException {
        boolean flag = false;
        ResultSetMetaData rsmd = rs.getMetaData();
        int numCols = rsmd.getColumnCount();
		// The field array must match the query's column list one to one; for example, SELECT a, b
		// with three fields throws before any row is read.
		if (numCols != aWrapperField.length) {
            throw toolkit.getDatabaseProvider().getWrongNumberOfColumnsException();
        }
        // With no rows the fields are left untouched and false is returned.
        if (rs.next()) {

            for (int i = 1; i <= numCols; i++) {
				// JDBC columns are 1-based while the field array is 0-based, hence i-1 below; the
				// provider decides the column type used to convert the raw value.
				int colType = toolkit.getDatabaseProvider().getColumnType(rsmd, i);
	            Object value = SQLUtilities.sqlToJavaObject(rs, i, colType,
	            		toolkit, connection);
	            aWrapperField[i-1].cursorToWrapperField(value);
            }
            flag = true;
            // The fields are already filled when a second row triggers this exception.
            if (rs.next()) {
                throw toolkit.getDatabaseProvider().getNotExactlyOneRowException();
            }
        }

        return flag;
    }

	public void close() throws SQLException {
        Statement s = getStatement();
		if (s != null) {
		   s.close();
		}   
    }

	/**
	 * Delegates to the database provider, which receives this wrapper and with it the statement
	 * and connection.
	 */
	public int getSerial() throws SQLException {
        return toolkit.getDatabaseProvider().getSerial(this);
    }

	/**
	 * Opens a fresh statement on the default connection, runs one update, and closes the statement
	 * whether or not the update failed; returns the update count.
	 */
	public static int executeUpdateAndRelease(String stringSql) throws SQLException {
		DbStatement dbs = new DbStatement();
		try {
			return dbs.executeUpdate(stringSql);
		} finally {
			if (dbs != null) {
				try {
					dbs.close();
				} catch (SQLException e) {
                	unhLogger.warn(e);
                }
			}
		}
	}

	public static int executeUpdateAndRelease(String stringSql, DatabaseToolkit toolkit, Connection conn) throws SQLException {
		DbStatement dbs = new DbStatement(toolkit, conn);
		try {
			return dbs.executeUpdate(stringSql);
		} finally {
			if (dbs != null) {
				try {
					dbs.close();
				} catch (SQLException e) {
                	unhLogger.warn(e);
                }
			}
		}
	}

	/**
	 * Follows the same pattern as executeUpdateAndRelease and returns whether a row was read into
	 * the fields.
	 */
	public static boolean executeSelectIntoAndRelease(String stringSql, WrapperField[] aWrapperField) throws SQLException {
		DbStatement dbs = new DbStatement();
		try {
			return dbs.executeSelectInto(stringSql, aWrapperField);
		} finally {
			if (dbs != null) {
				try {
					dbs.close();
				} catch (SQLException e) {
                	unhLogger.warn(e);
                }
			}
		}
	}
	public static boolean executeSelectIntoAndRelease(String stringSql, WrapperField[] aWrapperField, DatabaseToolkit toolkit, Connection conn) throws SQLException {
		DbStatement dbs = new DbStatement(toolkit, conn);
		try {
			return dbs.executeSelectInto(stringSql, aWrapperField);
		} finally {
			if (dbs != null) {
				try {
					dbs.close();
				} catch (SQLException e) {
                	unhLogger.warn(e);
                }
			}
		}
	}
}
