/*
 * Stand-in for the Informix server's views that the program writes through (studentPDS,
 * studentVUPDS, vOsobaPP, the numbered names such as djelatDozvPred2): this INSTEAD OF trigger
 * writes a row of such a view into a table whose rows it shows (see the views at the end of
 * schema.sql).
 */
package com.informix.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.h2.api.Trigger;

/**
 * The table is named by the trigger, after its last underscore (studentPDS_stud writes stud). A new
 * row of the view is inserted into the table with the columns the table has, a changed one updates
 * those columns of the table's row with the old key, a deleted one deletes that row (a head's row,
 * whose key leaves out or leaves empty the table's own key columns, the table's rows under the rest
 * of the key); the view's other columns are written by the screens themselves. A trigger that names
 * two tables (danGeneralnoGlava_danGeneralno_danGeneralnoGlavaUnos) inserts into the last one and
 * changes and deletes in both; a row with a value in a column that only the first one has (a
 * reservation's course, rezervacijaGlava_rezervacijaNast_rezervacija) is written into the first one
 * too, under the number the last one's SERIAL gave it.
 */
public class IfxView implements Trigger {

	private String view;
	private String table;
	/** the view's columns in the order of its rows, lower case */
	private List<String> columns;
	private final List<String> own = new ArrayList<String>();
	private final List<String> key = new ArrayList<String>();
	/** the table named before this one, which takes the changes and deletions as well */
	private IfxView previous;
	/** the table named after this one */
	private IfxView next;

	public void init(Connection conn, String schema, String trigger, String view, boolean before, int type) {
		this.view = view;
		int i = trigger.lastIndexOf('_');
		table = trigger.substring(i + 1);
		if (trigger.lastIndexOf('_', i - 1) > 0) {
			previous = new IfxView();
			previous.init(conn, schema, trigger.substring(0, i), view, before, type);
			previous.next = this;
		}
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		if (columns == null) read(conn);
		if (previous != null && oldRow != null) previous.fire(conn, oldRow, newRow);
		List<Object> args = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		if (oldRow == null) {
			StringBuilder values = new StringBuilder();
			for (String c : own) {
				sql.append(sql.length() == 0 ? "" : ", ").append(c);
				values.append(values.length() == 0 ? "?" : ", ?");
				args.add(newRow[columns.indexOf(c)]);
			}
			run(conn, "INSERT INTO " + table + " (" + sql + ") VALUES (" + values + ")", args);
			if (previous != null && previous.fills(newRow)) {
				ResultSet rs = conn.createStatement().executeQuery("SELECT @ifx_serial");
				rs.next();
				for (String c : key) {
					if (Integer.valueOf(0).equals(newRow[columns.indexOf(c)])) newRow[columns.indexOf(c)] = rs.getObject(1);
				}
				previous.fire(conn, null, newRow);
			}
			return;
		}
		if (newRow == null) {
			sql.append("DELETE FROM ").append(table);
		} else {
			for (String c : own) {
				sql.append(sql.length() == 0 ? "UPDATE " + table + " SET " : ", ").append(c).append(" = ?");
				args.add(newRow[columns.indexOf(c)]);
			}
		}
		String where = " WHERE ";
		for (int i = 0; i < key.size(); i++) {
			// a head leaves out its detail rows' own key columns, or a deleted one leaves them empty: they stand for all of them
			if (!columns.contains(key.get(i))) continue;
			Object value = oldRow[columns.indexOf(key.get(i))];
			if (newRow == null && value == null) continue;
			sql.append(where).append(key.get(i)).append(" = ?");
			args.add(value);
			where = " AND ";
		}
		if (run(conn, sql.toString(), args) == 0 && next != null && newRow != null && fills(newRow)) fire(conn, null, newRow);
	}

	/** whether the row has a value in a column that this table has and the table named after it lacks */
	private boolean fills(Object[] row) {
		for (String c : own) if (!next.own.contains(c) && row[columns.indexOf(c)] != null) return true;
		return false;
	}

	/** the view's columns, those of them the table has and the table's key */
	private void read(Connection conn) throws SQLException {
		List<String> names = new ArrayList<String>();
		ResultSetMetaData md = conn.createStatement().executeQuery("SELECT * FROM " + view + " WHERE 1=0").getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) names.add(md.getColumnName(i).toLowerCase());
		ResultSet rs = conn.getMetaData().getColumns(null, null, table.toLowerCase(), null);
		while (rs.next()) {
			String c = rs.getString("COLUMN_NAME").toLowerCase();
			if (names.contains(c)) own.add(c);
		}
		rs = conn.getMetaData().getPrimaryKeys(null, null, table.toLowerCase());
		while (rs.next()) key.add(rs.getString("COLUMN_NAME").toLowerCase());
		columns = names;
		if (previous != null && previous.columns == null) previous.read(conn);
	}

	private static int run(Connection conn, String sql, List<Object> args) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < args.size(); i++) ps.setObject(i + 1, args.get(i));
			return ps.executeUpdate();
		}
	}
}
