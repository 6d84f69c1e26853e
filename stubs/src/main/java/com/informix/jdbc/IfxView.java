/*
 * Stand-in for the Informix server's views that show the rows of one table under another name and
 * column order (rok2, ispitGrupaPismeni, ispit2, ispitEvidPism): this INSTEAD OF trigger writes a
 * row of such a view into that table (see IfxDriver and the views of the exam chain in schema.sql).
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
 * The trigger is named view__table. A row inserted through the view becomes a row of the table with
 * the view's columns that the table has; an update writes those columns into the table's row with
 * the old row's key, a delete removes that row. The view's other columns are the server's reckoning
 * and are not written.
 */
public class IfxView implements Trigger {

	private String view;
	private String table;
	/** the view's columns, lower case */
	private List<String> columns;
	/** the view's columns that the table has */
	private List<String> written;
	/** the table's primary key */
	private List<String> key;

	public void init(Connection conn, String schema, String trigger, String view, boolean before, int type) {
		this.view = view;
		this.table = trigger.substring(trigger.lastIndexOf("__") + 2);
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		if (columns == null) {
			columns = names(conn, view);
			written = new ArrayList<String>(columns);
			written.retainAll(names(conn, table));
			key = new ArrayList<String>();
			try (PreparedStatement ps = conn.prepareStatement("SELECT k.column_name FROM information_schema.table_constraints c "
					+ "JOIN information_schema.key_column_usage k ON k.constraint_name = c.constraint_name "
					+ "AND k.table_name = c.table_name WHERE c.table_name = ? AND c.constraint_type = 'PRIMARY KEY' "
					+ "ORDER BY k.ordinal_position")) {
				ps.setString(1, table.toLowerCase());
				ResultSet rs = ps.executeQuery();
				while (rs.next()) key.add(rs.getString(1).toLowerCase());
			}
		}
		List<Object> args = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		if (oldRow == null) {
			StringBuilder values = new StringBuilder();
			for (String c : written) {
				sql.append(sql.length() == 0 ? "" : ", ").append(c);
				values.append(values.length() == 0 ? "?" : ", ?");
				args.add(newRow[columns.indexOf(c)]);
			}
			sql.insert(0, "INSERT INTO " + table + " (").append(") VALUES (").append(values).append(")");
		} else {
			if (newRow == null) {
				sql.append("DELETE FROM ").append(table);
			} else {
				for (String c : written) {
					sql.append(sql.length() == 0 ? "UPDATE " + table + " SET " : ", ").append(c).append(" = ?");
					args.add(newRow[columns.indexOf(c)]);
				}
			}
			for (int i = 0; i < key.size(); i++) {
				sql.append(i == 0 ? " WHERE " : " AND ").append(key.get(i)).append(" = ?");
				args.add(oldRow[columns.indexOf(key.get(i))]);
			}
		}
		try (PreparedStatement ps = conn.prepareStatement(sql.toString())) {
			for (int i = 0; i < args.size(); i++) ps.setObject(i + 1, args.get(i));
			ps.executeUpdate();
		}
	}

	/** the columns of a table or view, lower case */
	private static List<String> names(Connection conn, String name) throws SQLException {
		List<String> names = new ArrayList<String>();
		ResultSetMetaData md = conn.createStatement().executeQuery("SELECT * FROM " + name + " WHERE 1=0").getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) names.add(md.getColumnName(i).toLowerCase());
		return names;
	}
}
