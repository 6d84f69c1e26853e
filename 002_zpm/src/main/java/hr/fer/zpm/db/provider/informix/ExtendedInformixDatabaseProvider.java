package hr.fer.zpm.db.provider.informix;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Informix database provider extended with database properties, transaction
 * notifications, row locking through stored procedures and system catalog meta data.
 */ 
public class ExtendedInformixDatabaseProvider extends InformixDatabaseProvider {
	private static Logger sqlLogger = Logger.getLogger("SQL_LOGGER");
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	//-------------------------------------------------------------------------
	/**
	 * Returns the "user info" string for the current user.
	 * If the user has no description in the _sysuser table, the name is obtained from the superclass.
	 * @param conn context connection to use
	 * @return user description string
	 * @throws SQLException if error occurs in the database
	 */
	public String getLongUsername(Connection conn) throws SQLException {
		CharField desc = new CharField(getDatabaseToolkit());
		// USER is the SQL builtin for the current login, so the description belongs to the
		// connected user. A missing row or NULL description falls back to the superclass name.
		boolean rez = DbStatement.executeSelectIntoAndRelease("SELECT description FROM _sysuser WHERE login_name = USER", new WrapperField[]{desc}, getDatabaseToolkit(), conn);
		if (rez && !desc.isNull()) {
			return desc.getString();
		} else {
			return super.getLongUsername(conn);
		}
	}		
	//-------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------
	/**
	 * Returns the value of the specified database property.
	 * @param conn context connection to use
	 * @param key the name of the database property
	 * @return the string representation of property value
	 * @throws SQLException if error occurs in the database
	 */
	public String getDatabaseProperty(Connection conn, String key) throws SQLException {
		CharField propVal = new CharField(getDatabaseToolkit());
		// The key is concatenated into the SQL text, so it must not contain a single quote.
		String sel = "EXECUTE PROCEDURE _getProperty('" + key + "')";
		boolean rez = DbStatement.executeSelectIntoAndRelease(sel, new WrapperField[]{propVal}, getDatabaseToolkit(), conn);
		// Both a missing row and a NULL value give "", so callers comparing with "1" or a letter
		// treat absent properties as off.
		if (rez && !propVal.isNull()) return propVal.getFormatted();
		return "";
	}

	// The flag is read from the database on every call
	protected boolean isTransactionTimestampEnabled(Connection conn) throws SQLException {
		// Costs one database round trip per check, and each notification method below makes this
		// check first.
		return getDatabaseProperty(conn, "database.useTxTimestamp").equals("1");
	}
	
	/**
	 * Updates the timestamp of the planned transaction.
	 * @param conn context connection to use
	 * @throws SQLException if transaction timestamp table doesn't exist or another error was thrown from DB
	 */	
	public void clientTransactionNextToBegin(Connection conn) throws SQLException {
		// only if flag is set in the database
		if (isTransactionTimestampEnabled(conn)) {
			Statement stat = null;
			try {
				// Does nothing unless the property database.useTxTimestamp is exactly "1".
				String stmt = "EXECUTE PROCEDURE _clientTransactionNextToBegin()";
				sqlLogger.debug(stmt);
				stat = conn.createStatement();
				stat.executeUpdate(stmt);
			} finally {
				if (stat != null) {
					try {
						stat.close();
					}
					catch (SQLException se) {
						unhLogger.warn(se);
					}
				}
			}
		}
	}

	/**
	 * Updates the timestamp of the planned commit.
	 * @param conn context connection to use
	 * @throws SQLException if transaction timestamp table doesn't exist or another error was thrown from DB
	 */	
	public void clientTransactionNextToCommit(Connection conn) throws SQLException {
		// only if flag is set in the database
		if (isTransactionTimestampEnabled(conn)) {
			Statement stat = null;
			try {
				String stmt = "EXECUTE PROCEDURE _clientTransactionNextToCommit()";
				sqlLogger.debug(stmt);
				stat = conn.createStatement();
				stat.executeUpdate(stmt);
			} finally {
				if (stat != null) {
					try {
						stat.close();
					}
					catch (SQLException se) {
						unhLogger.warn(se);
					}
				}
			}
		}
	}
	
	/**
	 * Updates the timestamp of the planned rollback.
	 * @param conn context connection to use
	 * @throws SQLException if transaction timestamp table doesn't exist or another error was thrown from DB
	 */	
	public void clientTransactionNextToRollback(Connection conn) throws SQLException {
		// only if flag is set in the database
		if (isTransactionTimestampEnabled(conn)) {
			Statement stat = null;
			try {
				String stmt = "EXECUTE PROCEDURE _clientTransactionNextToRollback()";
				sqlLogger.debug(stmt);
				stat = conn.createStatement();
				stat.executeUpdate(stmt);
			} finally {
				if (stat != null) {
					try {
						stat.close();
					}
					catch (SQLException se) {
						unhLogger.warn(se);
					}
				}
			}
		}
	}
	
	/**
	 * @return true if client transaction description is supported by this DB
	 */	
	public boolean isClientTransactionDescriptionSupported(Connection conn) throws SQLException {
		return isTransactionTimestampEnabled(conn);
	}

	/**
	 * Setting client transaction description in order to monitor the transaction history and debugg it
	 * @param conn context connection to use
	 * @param description a string description of the task with which the transaction is performed
	 * @throws SQLException if transaction timestamp table doesn't exist or another error was thrown from DB
	 */
	public void setClientTransactionDescription(Connection conn, String description) throws SQLException {
		if (isClientTransactionDescriptionSupported(conn)) {
			// A prepared statement binds the description, so quotes in it need no escaping.
			PreparedStatement stat = null;
			try {
				String stmt = "EXECUTE PROCEDURE _setClientTxDesc(?)";
				sqlLogger.debug(stmt);
				stat = conn.prepareStatement(stmt);
				stat.setString(1, description);
				stat.executeUpdate();
			} finally {
				if (stat != null) {
					try {
						stat.close();
					}
					catch (SQLException se) {
						unhLogger.warn(se);
					}
				}
			}
		}
	}

	/**
	 * Returns the transaction description given previously with setClientTransactionDescription().
	 * @return transaction description
	 * @throws SQLException if transaction timestamp table doesn't exist or another error was thrown from DB
	 */
	public String getClientTransactionDescription(Connection conn) throws SQLException {
		String retVal = "";
		if (isClientTransactionDescriptionSupported(conn)) {
			Statement stat = null;
			try {
				String stmt = "EXECUTE PROCEDURE _getClientTxDesc()";
				sqlLogger.debug(stmt);
				stat = conn.createStatement();
				ResultSet rs = stat.executeQuery(stmt);
				// The result of next() is not checked; an empty result set makes getString throw.
				rs.next();
				retVal = rs.getString(1);
			} finally {
				if (stat != null) {
					try {
						stat.close();
					}
					catch (SQLException se) {
						unhLogger.warn(se);
					}
				}
			}
		}
		return retVal;
	}

	// The flag is read from the database on every call
	protected boolean isTransactionTerminatorEnabled(Connection conn) throws SQLException {
		// Gates the start, running and commit notices; it is separate from the timestamp flag.
		return getDatabaseProperty(conn, "database.useTxTerminator").equals("1");
	}
	
	/** 
	* Notifies the server that a transaction has started.
	* @param conn context connection to use
	* @throws SQLException if transaction terminator table doesn't exist or another error was thrown from DB
	*/	
	public void notifyTransactionStarted(Connection conn) throws SQLException {
		// only if flag is set in the database
		if (isTransactionTerminatorEnabled(conn)) {
			Statement stat = null;
			try {
				String stmt = "EXECUTE PROCEDURE _noticeTxStarted()";
				sqlLogger.debug(stmt);
				stat = conn.createStatement();
				stat.executeUpdate(stmt);
			} finally {
				if (stat != null) {
					try {
						stat.close();
					}
					catch (SQLException se) {
						unhLogger.warn(se);
					}
				}
			}
		}
	}

	/** 
	* Notifies the server that the transaction started behind this connection
	* is still running.
	* @param conn context connection to use
	* @throws SQLException if transaction terminator table doesn't exist or another error was thrown from DB
	*/	
	public void notifyTransactionIsRunning(Connection conn) throws SQLException {
		// only if flag is set in the database
		if (isTransactionTerminatorEnabled(conn)) {
			Statement stat = null;
			try {
				String stmt = "EXECUTE PROCEDURE _noticeTxIsRunning()";
				sqlLogger.debug(stmt);
				stat = conn.createStatement();
				stat.executeUpdate(stmt);
			} finally {
				if (stat != null) {
					try {
						stat.close();
					}
					catch (SQLException se) {
						unhLogger.warn(se);
					}
				}
			}
		}
	}

	/** 
	* Notifies the server that the started transaction behind this connection is
	* about to be committed.
	* @param conn context connection to use
	* @throws SQLException if transaction terminator table doesn't exist or another error was thrown from DB
	*/	
	public void notifyTransactionCommitted(Connection conn) throws SQLException {
		// only if flag is set in the database
		if (isTransactionTerminatorEnabled(conn)) {
			Statement stat = null;
			try {
				String stmt = "EXECUTE PROCEDURE _noticeTxToCommit()";
				sqlLogger.debug(stmt);
				stat = conn.createStatement();
				stat.executeUpdate(stmt);
			} finally {
				if (stat != null) {
					try {
						stat.close();
					}
					catch (SQLException se) {
						unhLogger.warn(se);
					}
				}
			}
		}
	}

	/**
	 * Returns true if the currently used database is the stable one for usage at run time.
	 * @param conn context connection
	 * @return true if run database
	 * @throws SQLException if error occurs in the database
	 */
	public boolean isRunDatabase(Connection conn) throws SQLException { 		
		// All warningLevel checks compare a single letter with equals, so case matters and at most
		// one of them is true.
		return getDatabaseProperty(conn, "database.warningLevel").equals("R");
	}

	/**
	 * Returns true if the currently used database is the test one.
	 * @param conn context connection
	 * @return true if test database
	 * @throws SQLException if error occurs in the database
	 */
	public boolean isTestDatabase(Connection conn) throws SQLException { 		
		return getDatabaseProperty(conn, "database.warningLevel").equals("T");
	}

	/**
	 * Returns true if the currently used database is a courses database.
	 * @param conn context connection
	 * @return true if courses database
	 * @throws SQLException if error occurs in the database
	 */
	public boolean isCoursesDatabase(Connection conn) throws SQLException { 		
		return getDatabaseProperty(conn, "database.warningLevel").equals("C");
	}

	/**
	 * Returns true if the currently used database is an integration test database.
	 * @param conn context connection
	 * @return true if integration test database
	 * @throws SQLException if error occurs in the database
	 */
	public boolean isIntegrationTestDatabase(Connection conn) throws SQLException { 		
		return getDatabaseProperty(conn, "database.warningLevel").equals("I");
	}

	/**
	 * Returns true if the currently used database is a pre-release database.
	 * @param conn context connection
	 * @return true if pre-release database
	 * @throws SQLException if error occurs in the database
	 */
	public boolean isPreRunDatabase(Connection conn) throws SQLException { 		
		return getDatabaseProperty(conn, "database.warningLevel").equals("P");
	}
	
	/**
	 * Returns true if the currently used database is a stopped database.
	 * @param conn context connection
	 * @return true if stop database
	 * @throws SQLException if error occurs in the database
	 */
	public boolean isStoppedDatabase(Connection conn) throws SQLException { 		
		return getDatabaseProperty(conn, "database.warningLevel").equals("S");
	}
	//-------------------------------------------------------------------------

	//-------------------------------------------------------------------------
	/**
	 * Checks if the current user has select permission on a row.
	 * @param wrapper the RowWrapper to be checked for view permission
	 * @return true if the current user has select permission
	 * @throws SQLException if there is no permission or error occurs in the database
	 */
	public boolean chkViewPermissions(RowWrapper wrapper) throws SQLException {
		DbStatement dbs = null;
		try {
			dbs = new DbStatement(wrapper.getDatabaseToolkit(),wrapper.getConnection());
			IntegerField count = new IntegerField(wrapper.getDatabaseToolkit());
			WrapperField wfields[] = {count};
			// when selecting from a different object than the updated table, check that the row is visible there
			if (!wrapper.getTableSelectName().equals(wrapper.getTable().getUpdateName())){
				dbs.executeSelectInto(getLockSelectStatement(wrapper),wfields);
				if (count.getIntValue() == 0){
					// Zero matching rows in the update table means the row is not visible to this
					// user.
					throwExceptionNoPermissionForLock();
				}
			}
			return true;				
		} finally {
			if (dbs != null) {
				try {
					dbs.close();
				}
				catch (SQLException se) {
					unhLogger.warn(se);
				}
			}
		}		
	}
	
	/**
	 * Performs row locking and checks if the current user has permission to
	 * change the specified row. If the row doesn't exist and the wrapper requires it,
	 * throws SQLException.
	 * @param wrapper the RowWrapper to be locked
	 * @return true if the current user has permission to change the specified row
	 * @throws SQLException if error occurs in the database
	 */
	public boolean lockRow(RowWrapper wrapper) throws SQLException {
		DbStatement dbs = null;
		try {
			dbs = new DbStatement(wrapper.getDatabaseToolkit(),wrapper.getConnection());
			IntegerField count = new IntegerField(wrapper.getDatabaseToolkit());
			WrapperField wfields[] = {count};
			// when selecting from a different object than the updated table, check that the row is visible there
			if (!wrapper.getTableSelectName().equals(wrapper.getTable().getUpdateName())){
				dbs.executeSelectInto(getLockSelectStatement(wrapper),wfields);
				// If the row is not visible, the lock procedure's count decides the cause: zero
				// means deleted, nonzero means it exists but is hidden, so permission is refused.
				if (count.getIntValue() == 0){
					dbs.executeSelectInto(getLockStatement(wrapper),wfields);
					if (count.getIntValue() == 0){
						// row has been deleted
						if (wrapper.getLockThrowsExceptionOnNoRow()){
							throwExceptionNoRowForLock();
						}
					} else {
						// no permission
						throwExceptionNoPermissionForLock();
					}					
				}
			}
			// lock the row
			dbs.executeSelectInto(getLockStatement(wrapper),wfields);
			if (wrapper.getLockThrowsExceptionOnNoRow() && count.getIntValue() == 0){
				throwExceptionNoRowForLock();
			}
			return true;				
		} finally {
			if (dbs != null) {
				try {
					dbs.close();
				}
				catch (SQLException se) {
					unhLogger.warn(se);
				}
			}
		}		
	}
	
	/**
	 * Throws standard exceptions with error code -746
	 * @throws SQLException exception with error code -746
	 */	
	public void throwExceptionNoRowForLock() throws SQLException {
		// The code -746 is the vendor error code callers match on; the message is user-facing.
		throw new SQLException("Prikazani zapis je obrisan",null,-746);	
	}
	
	/**
	 * Throws standard exceptions with error code -273
	 * @throws SQLException exception with error code -273
	 */	
	public void throwExceptionNoPermissionForLock() throws SQLException {
		throw new SQLException("No permission",null,-273);	
	}
	
	/**
	 * Returns the string with the SQL statement needed to check for permission.
	 */	
	public String getLockSelectStatement(RowWrapper wrapper) {
		// buildCurrentPart builds the WHERE clause that identifies the current row.
		String statement = "SELECT COUNT(*) FROM " + wrapper.getTable().getUpdateName() + " WHERE " + wrapper.buildCurrentPart(false,false);
		return statement;
	}

	/**
	 * Returns the string with the SQL statement needed to check for existence
	 * of the row.
	 */	
	public String getLockStatement(RowWrapper wrapper) {
		StringBuffer statement = new StringBuffer(100);
		// Arguments are the primary key values in getPrimKey order, quoted literals, e.g. a table
		// with key (a, b) gives "EXECUTE PROCEDURE _3tab('x', 5)".
		statement.append("EXECUTE PROCEDURE " + getLockProcedureName(wrapper.getTable(), wrapper.getConnection()) + "(");
		
		List pk = wrapper.getTable().getPrimKey();
		for (int i = 0; i < pk.size(); i++) {
			if (i > 0) statement.append(", ");				
			statement.append(wrapper.getWrapperFieldFromDbField((String)pk.get(i)).getQuotedFormatted());
		}
		
		statement.append(")");
		return statement.toString();
	}

	public String getLockProcedureName(DbTable table, Connection conn) {
		// Let user use his custom lock-procedure name for some table
		String lockProcedureName = table.getTableProperty("lock procedure name");
		
		// A custom procedure name in the table property replaces the generated one.
		if (lockProcedureName.equals("")) {
			/* The default name is "_3" followed by the table name, cut so that
			 * the whole name fits within the max identifier length.
			 */
			try {
				int idLength = getIdLength(conn);
				String name = table.getDbManagerName();
				
				// Two characters are reserved for the "_3" prefix; with idLength 18 a 20-character
				// name is cut to 16, giving an 18-character procedure name.
				String limitedTableName = name.length() > idLength - 2 ? name.substring(0, idLength - 2) : name;
	
				lockProcedureName = "_3" + limitedTableName;
			}
			catch (SQLException e) {
				// If the length lookup fails, the error is logged and "" is returned, which
				// produces an invalid EXECUTE PROCEDURE statement.
				unhLogger.error(e);
			}
		}
		
		return lockProcedureName;
	}
	//-------------------------------------------------------------------------

	//-------------------------------------------------------------------------
	/**
	 * Returns meta data of foreign key.<br>
	 * This method is only responsible for retrieving
	 * the longFkName. If it is unable to retrieve it
	 * from database (via catalogs) it simply returns empty string.
	 *<pre>
	 * OUT 0 - longFkName  
	 *</pre>
	 */	
	public String[] getForeignKeyMetaData(String fkName, Connection conn) throws SQLException {
		// The array always has exactly one element, holding "" if the name is not found.
		String[] metaData = {""};
		
		DbPreparedStatement prepStmt = null;
		try {
			prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);

			prepStmt.prepareStatement("SELECT _sysForeignKey.longFkName FROM _sysForeignKey WHERE "+
			"_sysForeignKey.fkName=?");
			
			prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), fkName));
			
			CharField longName = new CharField(getDatabaseToolkit());
			
			boolean b = prepStmt.executeSelectInto(new WrapperField[]{longName});
	
			if (b) {
				metaData[0] = longName.getString();
			}
			
		} finally {
			if (prepStmt != null) {
				try {
					prepStmt.close();
				}
				catch (SQLException e) {
					unhLogger.warn(e);			
				}	
			}	
		}
		
		return metaData;
	}	

	/**
	 * Returns meta data of database table.<br>
	 * This method retrieves meta data of database table
	 * by reading system catalog.<br>
	 * If chosen table is not found in system catalogs
	 * empty strings are returned.
	 * Currently we are fetching longTabName
	 * and comment from syscatalog table.<br>
	 *<pre>
	 * OUT 0 - longTabName  
	 * OUT 1 - info 
	 *</pre>
	 */	
	public String[] getTableMetaData(DbTable table, Connection conn) throws SQLException {
		String[] metaData = {"", ""};
		
		if (table != null) { // table should not be null
			String tableName = table.getDbManagerName();
			
			// A terminal table is looked up under the table it stands for.
			if (table.getIsTerminalTableFor() != null) {
				tableName =  table.getIsTerminalTableFor();
			}
		
			DbPreparedStatement prepStmt = null;	
			try {
				prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);
	
				prepStmt.prepareStatement("SELECT _systable.longtabname, _systable.comment FROM _systable WHERE "+
				"LOWER(_systable.tabname)=LOWER(?) AND (_systable.syscatalogtabname=? OR _systable.syscatalogtabname=?)");
				
				prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), tableName));
				prepStmt.setValueFromWrapperField(2, CharField.createCharField(getDatabaseToolkit(), tableName.toLowerCase()));
				prepStmt.setValueFromWrapperField(3, CharField.createCharField(getDatabaseToolkit(), ("_" + tableName.toLowerCase())));
				
				CharField longName = new CharField(getDatabaseToolkit());
				CharField desc = new CharField(getDatabaseToolkit());

				boolean b = prepStmt.executeSelectInto(new WrapperField[]{longName, desc});
		
				if (b) {
					metaData[0] = longName.getString();
					metaData[1] = desc.getString();
				}
			} finally {
				if (prepStmt != null) {
					try {
						prepStmt.close();
					}
					catch (SQLException e) {
						unhLogger.warn(e);			
					}	
				}	
			}
				
		}
	
		return metaData;
	}	

	/**
	 * Returns meta data of database table field.<br>
	 * This method retrieves meta data of database table field
	 * by reading system catalog, selecting according to
	 * table name and column name.<br>
	 * If chosen table and table field is not found in system catalogs
	 * empty strings are returned.
	 * Currently we are fetching longColName, info
	 * and default pre and post info strings from syscatalog table.<br>
	 *<pre>
	 * OUT 0 - longColName
	 * OUT 1 - info
	 * OUT 2 - default pre 
	 * OUT 3 - default post-fix
	 *</pre>
	 */	
	public String[] getColumnMetaData(DbField column, DbTable table, Connection conn) throws SQLException {
		String[] metaData = {"", "", "", ""};

		// The table argument is not null-checked and is dereferenced when the column is non-null.
		if (column != null) { // column should not be null
			String dbfieldName = column.getName();
			String tableName = table.getDbManagerName();
		
			if (table.getIsTerminalTableFor() != null) {
				tableName =  table.getIsTerminalTableFor();
			}
			
			DbPreparedStatement prepStmt = null;
				
			try {
				prepStmt = new DbPreparedStatement(getDatabaseToolkit(), conn);
	
				prepStmt.prepareStatement("SELECT _syscolumn.longcolname, _syscolumn.comment, " +
										  "_syscolumn.defaultPreLabel, _syscolumn.defaultPostLabel FROM _syscolumn, " +
										  "_systable WHERE _syscolumn.syscatalogtabname = _systable.syscatalogtabname AND "+
										  "LOWER(_syscolumn.colname)=LOWER(?) AND LOWER(_systable.tabname)=LOWER(?) AND (_systable.syscatalogtabname=? OR _systable.syscatalogtabname=?)");
				
				prepStmt.setValueFromWrapperField(1, CharField.createCharField(getDatabaseToolkit(), dbfieldName));
				prepStmt.setValueFromWrapperField(2, CharField.createCharField(getDatabaseToolkit(), tableName));
				prepStmt.setValueFromWrapperField(3, CharField.createCharField(getDatabaseToolkit(), tableName.toLowerCase()));
				prepStmt.setValueFromWrapperField(4, CharField.createCharField(getDatabaseToolkit(), ("_" + tableName.toLowerCase())));
				
				CharField longName = new CharField(getDatabaseToolkit());
				CharField desc = new CharField(getDatabaseToolkit());
				CharField prefix = new CharField(getDatabaseToolkit());
				CharField suffix = new CharField(getDatabaseToolkit());
			
				boolean b = prepStmt.executeSelectInto(new WrapperField[]{longName, desc, prefix, suffix});
	
				if (b) {
					metaData[0] = longName.getString();
					metaData[1] = desc.getString();
					metaData[2] = prefix.getString();
					metaData[3] = suffix.getString();
				} 
					
			} finally {
				if (prepStmt != null) {
					try {
						prepStmt.close();
					}
					catch (SQLException e) {
						unhLogger.warn(e);			
					}
				}
			}	
		}	
	
		return metaData;
	}	
	//-------------------------------------------------------------------------
}
