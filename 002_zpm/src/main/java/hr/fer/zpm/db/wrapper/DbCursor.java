package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.Sorter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * DbCursor class is in-memory cursor.
 * It holds a cursor and provides appropriate <i>fetchXXX</i> methods.
 * It is similar to SQL cursor in many ways but in addition you can add, delete 
 * and sort rows. It is not meant to manage very large result sets.
 *
 */
public class DbCursor {
	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
	
	private DatabaseToolkit toolkit;
	private Connection connection;
	
	private List rows;
	private int numRows;
	private int currentRowNum; // 1-based, 0 means before the first row
	
	/**
	 * Associated statement.
	 * A cursor can or can not be associated with a statement (<i>DbStatement</i> object).
	 */
	private DbStatement activeStatement = null; // May be null!
	private WrapperField[] wrapperFieldList = null;
	
	/**
	 * MAY BE NULL!!! Created in setValue().
	 */
	private HashMap wrapperFieldMap = null;
	
	public DbCursor() {
		this(DbManager.getDefaultToolkit(), DbManager.getDefaultConnection());
	}
	
	public DbCursor(DatabaseToolkit toolkit, Connection connection) {
		this.toolkit = toolkit;
		this.connection = connection;
		rows = new ArrayList();
		numRows = 0;
		currentRowNum = 0;
	}
	
	/**
	 * Return the rows held by this cursor.
	 * Everybody else should prefer fetchXXX() methods to do this.
	 * @return rows of the cursor (for internal needs only)
	 */
	public List getRows() {
		return rows;
	}
	
	/**
	 * Set rows
	 * @param rows rows.
	 */
	private void setRows(List rows) {
		this.rows = rows;
		numRows = rows.size();
	}
	
	/**
	 * Set rows and wrapperFields which belong to them.
	 * @param rows rows.
	 * @param intoObjects wrapper objects which belong to the columns in cursor
	 */
	public void setRows(List rows, Object[] intoObjects) {
		this.rows = rows;
		numRows = rows.size();
		wrapperFieldList = RowWrapper.createWrapperFieldArray(intoObjects);
		wrapperFieldMap = null;
	}
	
	/**
	 * Fetch an absolute row
	 * @param n The row to fetch
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchAbsolute(int n) throws SQLException {
		return fetchAbsolute(n, wrapperFieldList);
	}
	
	/**
	 * Fetch an absolute row
	 * @param n The row to fetch
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchAbsolute(int n, WrapperField[] wfieldList) throws SQLException {
		if (n >= 1 && n <= getRowCount()) {
			currentRowNum = n;
			
			// Populate WrapperFields with data
			for (int i = 0; i < Array.getLength(wfieldList); i++) {
			  wfieldList[i].cursorToWrapperField(((List)rows.get(n-1)).get(i));
			}
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Fetch current (cursor position) row
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchCurrent() throws SQLException {
		return fetchCurrent(wrapperFieldList);
	}
	
	/**
	 * Fetch current (cursor position) row
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchCurrent(WrapperField[] wfieldList) throws SQLException {
		return fetchAbsolute(currentRowNum, wfieldList);
	}
	
	/**
	 * This method sets current position (ordinal number of current row) 
	 * for cursor without fetching it!
	 * @param newCurrentRow New value of current position
	 * @exception None
	 * @return Was (re)positioning successful?
	 */
	public boolean setCurrentPosition(int newCurrentRow) {
		if (newCurrentRow > 0 && newCurrentRow <= getRowCount()) {
			currentRowNum = newCurrentRow;
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Set currentRowNum to 0.
	 */
	public void setBeforeFirstRow() {
		currentRowNum = 0;
	}
	
	/**
	 * Fetch first row
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchFirst() throws SQLException {
		return fetchFirst(wrapperFieldList);
	}
	
	/**
	 * Fetch first row
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchFirst(WrapperField[] wfieldList) throws SQLException {
		return fetchAbsolute(1, wfieldList);
	}
	
	/**
	 * Fetch last row
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchLast() throws SQLException {
		return fetchLast(wrapperFieldList);
	}
	
	/**
	 * Fetch last row
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchLast(WrapperField[] wfieldList) throws SQLException {
		return fetchAbsolute(getRowCount(), wfieldList);
	}
	
	/**
	 * Fetch next row
	 * @exception SQLException
	 * @return Was fetch successful?
	 */
	public boolean fetchNext() throws SQLException {
		return fetchNext(wrapperFieldList);
	}
	
	/**
	 * Fetch next row
	 * @exception SQLException
	 * @return Was fetch successful?
	 */
	public boolean fetchNext(WrapperField[] wfieldList) throws SQLException {
		return fetchAbsolute(currentRowNum+1, wfieldList);
	}
	
	/**
	 * Fetch previous row
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchPrevious() throws SQLException {
		return fetchPrevious(wrapperFieldList);
	}
	
	/**
	 * Fetch previous row
	 * @exception SQLException When a wrapper field cannot be populated
	 * @return Was fetch successful?
	 */
	public boolean fetchPrevious(WrapperField[] wfieldList) throws SQLException {
		return fetchAbsolute(currentRowNum-1, wfieldList);
	}
	
	/**
	 * Returns whether cursor is on first row
	 * @return Is current position first row?
	 */
	public boolean isFirst() {
		return currentRowNum == 1;
	}
	
	/**
	 * Returns whether cursor is on last row
	 * @return Is current position is last row?
	 */
	public boolean isLast() {
		return currentRowNum == getRowCount();
	}
	
	/**
	 * Insert a new row to cursor in memory.
	 * KEEP IN MIND: does not post automatically!
	 * Parameter rowNum accepts numbers for insertion at the begin (1), at the end (=numRows+1), or somewhere between!
	 * @param rowNum Position at which the row is inserted
	 * @param row A new row
	 */
	public void insertRow(int rowNum, List row) throws SQLException {
		if (rowNum >= 1 && rowNum <= getRowCount()+1) {
			// Only rows is changed here, so numRows is not updated by insertions.
			rows.add(rowNum-1, row);
			// Leaves the position just before the inserted row, so a following fetchNext() fetches
			// it. For example, inserting at 3 sets the position to 2.
			currentRowNum = rowNum - 1;
		}
		else {
			throw toolkit.getDatabaseProvider().getNoCurrentRowException();
		}
	}
	
			
	/**
	 * Add a new row to cursor in memory.
	 * KEEP IN MIND: does not post automatically!
	 * @param row A new row
	 */
	public void addRow(List row) throws SQLException {
		// getRowCount()+1 is always in range, so this appends and never throws.
		insertRow(getRowCount()+1, row);
	}
	
	/**
	 * Delete a row from cursor in memory.
	 * KEEP IN MIND: does not post automatically!
	 * @param rowNum Number of row to be deleted
	 * @return True if rows remain after deletion, otherwise false.
	 */
	public boolean deleteRow(int rowNum) throws SQLException {
		if (rowNum >= 1 && rowNum <= getRowCount()) {
			rows.remove(rowNum-1);
			currentRowNum = rowNum - 1;
			// With no rows left, the position stays 0 from the line above.
			if (getRowCount() == 0) {
				return false;
			}
			if (rowNum > getRowCount()) {
				currentRowNum = rowNum-1;
			}
			else {
				currentRowNum = rowNum;
			}
			return true;
		}
		else {
			throw toolkit.getDatabaseProvider().getNoCurrentRowException();
		}
	}
	
	/**
	 * Check the number the columns in table view
	 * @return How many columns in table?
	 */
	public int getColumnCount() {
		if (wrapperFieldList != null) { 
			return Array.getLength(wrapperFieldList);
		}
		else return 0;
	}
	
	/**
	 * Check the number of the rows in table view
	 * @return How many rows in table?
	 */
	public int getRowCount() {
		if (rows == null) {
			return 0;
		}
		else {
			return rows.size();
		}
	}
	
	/**
	 * Return current position (ordinal number of current row)
	 * @return Current position (ordinal number of current row)
	 */
	public int getCurrentPosition() {
		return currentRowNum;
	}
	
	/**
	 * Return current row
	 * @return Current row
	 */
	public List getCurrentRow() {
		if (rows == null) {
			return null;
		}
		else {
			return (List)rows.get(currentRowNum-1);
		}
	}
	
	/**
	 * Return row number i
	 * @param i Row number I want to get
	 * @return Row number i
	 */
	public List getRow(int i) {
		if (rows == null) {
			return null;
		}
		else {
			return (List)rows.get(i-1);
		}
	}
	
	/**
	 * Cancels operation running over current statement.
	 */
	public void cancelQuery() throws SQLException {
		if (activeStatement != null) {
			activeStatement.getStatement().cancel();
		}
	}
	/**
	 * Execute a query and fetch resultset into list.
	 * This methods returns all the resultset into list, this is equivalent to 
	 * instatiating a resultset, and than doing resultset.next() until resultset is empty.
	 * Method uses dedicated query statement.
	 *
	 * @param selStmt Select statement with "into" clause changed to "from" clause
	 * @param intoObjects Objects which belong to the columns in cursor
	 */
	public void openAndRelease(String selStmt, Object[] intoObjects) throws SQLException {
		DbStatement dbs = new DbStatement(toolkit, connection);
		try {
			open(dbs, selStmt, intoObjects);
		}
		finally {
			try {
				dbs.close();
			}
			catch (SQLException se) {
				unhLogger.warn(se);
			}
		}
	}
	
	/**
	 * Execute a query and fetch resultset into list.
	 *
	 * @param stmt Prepared statement
	 * @param intoObjects Objects which belong to the columns in cursor
	 */
	public void open(DbPreparedStatement stmt, Object[] intoObjects) throws SQLException {
		open(stmt, "", intoObjects);
	}
	
	/**
	 * Execute a query and fetch resultset into list.
	 * @param stmt Prepared statement
	 * @param intoObjects Objects which belong to the columns in cursor
	 */
	public void openAndRelease(DbPreparedStatement stmt, Object[] intoObjects) throws SQLException {
		try {
			open(stmt, "", intoObjects);
		}
		finally {
			try {
				stmt.close();
			}
			catch (SQLException se) {
				unhLogger.warn(se);
			}
		}
	}
	
	/**
	 * Execute a query and fetch resultset into list.
	 * Called from both open methods with method-specific parameter.
	 * @param stmt Prepared statement or dedicated statement
	 * @param selStmt Select statement with "into" clause changed to "from" clause
	 * @param intoObjects Objects which belong to the columns in cursor
	 */
	private void open(DbStatement stmt, String selStmt, Object[] intoObjects) throws SQLException {
	  // Remembered so that cancelQuery() can cancel it. openAndRelease() closes the statement but
	  // keeps this reference.
	  activeStatement = stmt;
	  boolean containsUnboundFields = false;
	  java.util.List rowWrapperListWithUnbound = null;
	
	
	  // The column wrappers are rebuilt on every open, so the map of fields to columns is dropped
	  // and built again in setValue().
	  wrapperFieldList = RowWrapper.createWrapperFieldArray(intoObjects);
	  wrapperFieldMap = null;
	
	  currentRowNum = 0;
	  ResultSet rs = null;
	  ResultSetMetaData rsmd = null;
	  
	  // Move transaction
	  DbManager.notifyTransactionListener(connection);
	
	  try {
	  	
	  	if (stmt instanceof DbPreparedStatement) {
	  		rs = ((DbPreparedStatement)stmt).executeQuery();
	  	}
	  	else {
	  		// selStmt is used only for a plain statement. Prepared statements ignore it, which is
	  		// why the callers pass "".
	  		rs = stmt.executeQuery(selStmt);
	  	}
	  	
		  rsmd = rs.getMetaData();
		  int numCols = rsmd.getColumnCount();
	
	   	// When some wrapper fields are unbound, the result set columns fill only the bound fields,
	   	// in order. Each stored row is then rebuilt with one value for every wrapper field, so row
	   	// indexes match wrapperFieldList positions. Without unbound fields, the stored row is the
	   	// raw columns.
	   	containsUnboundFields = RowWrapper.wrapperFieldListContainsUnboundFields(wrapperFieldList);
	   	if (containsUnboundFields) {
	   	  rowWrapperListWithUnbound = RowWrapper.createUnboundRowWrapperList(intoObjects);
	   	}
	   	
			// CREATE CURSOR ARRAY
			// Each column i stored as ith row element of List object.
			rows = new ArrayList();
			
		 	// Loop through data rows in resultset
			while (rs.next()) {
				 // Loop through columns in one row and create the row list
			   List newRow = new ArrayList();
				 for (int i = 1; i <= numCols; i++) {
				   int colType = toolkit.getDatabaseProvider().getColumnType(rsmd,i);
				   Object value = SQLUtilities.sqlToJavaObject(rs, i, colType, toolkit, connection);
					 newRow.add(value);
				 }
				 if (containsUnboundFields) {
			    // The fetched row holds values of bound fields only.
			    // Copy them, one by one, into the bound wrapper fields;
			    // unbound wrapper fields are reset and filled afterwards.
				
				int k = 0;
			        for (int j = 0; j < Array.getLength(wrapperFieldList); j++) {
			          WrapperField wf = wrapperFieldList[j];
			          if (! wf.isUnbound()) {
					        wf.cursorToWrapperField(newRow.get(k));
			            k++;
			          }
			          else {
			            // Initialize wrapper field which does not care about fetched value
			            wf.setNull();
			          }
			        }
					
					// Fill unbound wrapper fields, row wrapper by row wrapper
					for (int i = 0; i < rowWrapperListWithUnbound.size(); i++) {
			      ((RowWrapper)rowWrapperListWithUnbound.get(i)).fillUnboundWrapperFields();
					}
					
					// Replace the fetched row with values of all wrapper fields,
					// including the unbound ones
					newRow = new ArrayList(Array.getLength(wrapperFieldList));
					for (int i = 0; i < Array.getLength(wrapperFieldList); i++) {
			      WrapperField wf = wrapperFieldList[i];
			      Object value;
			      if (wf.isNull()) {
			      	value = null;
			      }
			      else {
			      	value = wf.getValue();
			      }
			      newRow.add(value);
					}
	      }
				
				// Add a row into cursor
				rows.add(newRow);
			}
	  }
	  finally {
	  	if (rs != null) {
	  		try {
			  	rs.close();
	  		}
	  		catch (SQLException se) {
	  			unhLogger.warn(se);
	  		}
	  	}
	  }
	}
		/**
	 * Sort this cursor using the array of 
	 * wrapper fields as the key of sort.
	 *
	 * For descending order enter strings "DESC" or "desc" in asc
	 */
	public int sortCursor(List wfields, List asc) {
		return sortCursor(wfields, asc, null, -1);
	}
	
	/**
	 * Sort this cursor using the array of 
	 * wrapper fields as the key of sort.
	 *
	 * For descending order enter strings "DESC" or "desc" in asc
	 *
	 * peerCursor is cursor which moves accordingly to this cursor 
	 * sort.
	 */
	public int sortCursor(List wfields, List asc, DbCursor peerCursor, int currentIndex) {
	
		// Uppercase it for easier comparations later
		List asc2 = new ArrayList(asc.size());
		for (int i = 0; i < asc.size(); i++) {
			asc2.add(asc.get(i).toString().toUpperCase());
		}
		
		// Detect which columns our wfields represent
		final int maxLevel = wfields.size();
		final int[] sortIndices = new int[maxLevel];
		// A field in wfields that is not in wrapperFieldList keeps index 0 and sorts by the first
		// column.
		for (int i = 0; i < wfields.size(); i++) {
			for (int j = 0; j < wrapperFieldList.length; j++) {
				if ((WrapperField)wfields.get(i) == wrapperFieldList[j]) {
					sortIndices[i] = j;
					break; // break inner loop, next i
				}
			}
		}
		
		// These are scratch wrappers, one pair per sort level, so comparing rows never overwrites
		// the cursor's own fields. They need a public no-argument constructor. If creating them
		// fails, the exception is printed and the rows stay unsorted.
		final WrapperField[] wfs1 = new WrapperField[maxLevel];
		final WrapperField[] wfs2 = new WrapperField[maxLevel];
		
		try {
			for (int i = 0; i < maxLevel; i++) {
				wfs1[i] = (WrapperField)wfields.get(i).getClass().newInstance();
				wfs2[i] = (WrapperField)wfields.get(i).getClass().newInstance();
			}
			
			// From Java docs on Comparator:
			// There is no need for the Comparator to implement equals.
			Comparator comparator = new Comparator() {
				Object valX;
				Object valY;
				int r;
				public int compare(Object o1, Object o2) {
					return compareLevel(o1, o2, 0);
				}
				// Compares level by level, going to the next key only on a tie. When all keys are
				// equal the result is 0.
				private int compareLevel(Object o1, Object o2, int level) {
	  			if (level == maxLevel) return 0;
					// Populate WrapperFields with data
					valX = ((List)o1).get(sortIndices[level]);
					valY = ((List)o2).get(sortIndices[level]);
	  			try {
						wfs1[level].cursorToWrapperField(valX);
						wfs2[level].cursorToWrapperField(valY);
	  			}
	  			catch(SQLException e1) {
				  	}
				  	
				  	r = 0;
				  	
				  	// Compare
					r = wfs1[level].compareTo(wfs2[level]);
					if (r == 0) return compareLevel(o1, o2, level+1);
					if ((asc2.get(level)).equals("ASC")) {
						return r;
					}
					else {
						return -r;
					}
				}
				
				// Override object equals
				public boolean equals(Object o) {
					return true;
				}
			};
			
			// Sort & (if necessary) synchronize with peer array
			if (peerCursor == null) {
				Object[] rows = getRows().toArray();
				currentIndex = Sorter.sortAndRememberIndex(rows, currentIndex, comparator);
				setRows(new ArrayList(Arrays.asList(rows)));
			} 
			else {
				Object[] rows = getRows().toArray();
				Object[] peerRows = peerCursor.getRows().toArray();
				currentIndex = Sorter.sortAndRememberIndex(rows, peerRows, currentIndex, comparator);
				setRows(new ArrayList(Arrays.asList(rows)));
				peerCursor.setRows(new ArrayList(Arrays.asList(peerRows)));
			}
	  	}
	  	catch (Exception e) {
	  		e.printStackTrace();
	  	}
	  	return currentIndex;
	}
	
	/**
	 * Clear the cursor.
	 */
	public void clear() {
		rows.clear();
		numRows = 0;
		currentRowNum = 0;
	}
	
	/**
	 * Set the value of wrapper field.
	 */
	public void setValue(int row, WrapperField whichWfield, WrapperField wfieldWithNewValue) {
		// Lazy instantiation of map
		if (wrapperFieldMap == null) {
			wrapperFieldMap = new HashMap(wrapperFieldList.length);
			for (int i = 0; i < wrapperFieldList.length; i++) {
				wrapperFieldMap.put(wrapperFieldList[i], new Integer(i));
			}
		}
		List redak = getRow(row);
		
		int index = ((Integer)wrapperFieldMap.get(whichWfield)).intValue();
		
		// The target type is taken from whichWfield's current value, not from the new field's
		// type. If whichWfield holds null, the new value is stored as returned by getValue().
		Object value;
		if (wfieldWithNewValue.isNull()) {
			value = null;
		}
		else if (whichWfield.getValue() instanceof String) {
			value = wfieldWithNewValue.getString();
		}
		else if (whichWfield.getValue() instanceof Integer) {
			value = wfieldWithNewValue.getInteger();
		}
		else if (whichWfield.getValue() instanceof java.util.Date) {
			value = wfieldWithNewValue.getDate();
		}
		else if (whichWfield.getValue() instanceof Short) {
			value = wfieldWithNewValue.getShort();
		}
		else if (whichWfield.getValue() instanceof BigDecimal) {
			value = wfieldWithNewValue.getBigDecimal();
		}
		else if (whichWfield.getValue() instanceof Double) {
			value = wfieldWithNewValue.getDouble();
		}
		else {
			value = wfieldWithNewValue.getValue();
		}
		redak.set(index, value);
	}
	
	/**
	 * Dump the content of this cursor to STDOUT
	 */
	public void dump() {
		for (int i = 1; i <= getRowCount(); i++) {
			List row = getRow(i);
			for (int j = 0; j < row.size(); j++) {
				System.out.print(row.get(j) + " ");
			}
			System.out.println();
		}
	}
	
	public void setToolkit(DatabaseToolkit toolkit) {
		this.toolkit = toolkit;
	}
	
	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	
}
