/*
 * Stand-in for the Informix server's updatable views: this INSTEAD OF trigger writes a row of a view
 * that shows the rows of one table, in an order of its columns of its own, into that table, as the
 * server writes through such a view (see IfxDriver and the views at the end of schema.sql).
 */
package com.informix.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.Trigger;

/**
 * The view's columns carry the names of the table's columns; a column of the view that the table
 * lacks is not written, a column of the table that the view lacks keeps its default. A row is
 * changed and deleted by the table's primary key.
 */
public class IfxView implements Trigger {

	private static final Pattern FROM = Pattern.compile("\\bFROM\\s+(?:\"?\\w+\"?\\.)?\"?(\\w+)\"?",
			Pattern.CASE_INSENSITIVE);

	private String view;
	private String table;
	/** the view's columns, those of them that the table has, and the table's key */
	private List<String> columns;
	private List<String> written;
	private List<String> key;

	public void init(Connection conn, String schema, String trigger, String view, boolean before, int type) {
		this.view = view;
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		if (columns == null) describe(conn);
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

	/** the table under the view (the first of its FROM), the columns both have and the table's key */
	private void describe(Connection conn) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("SELECT view_definition FROM information_schema.views "
				+ "WHERE LOWER(table_name) = ?")) {
			ps.setString(1, view.toLowerCase(Locale.ROOT));
			ResultSet rs = ps.executeQuery();
			Matcher m = FROM.matcher(rs.next() ? rs.getString(1) : "");
			if (!m.find()) throw new SQLException("View " + view + " shows no table", "IX000", -201);
			table = m.group(1).toLowerCase(Locale.ROOT);
		}
		List<String> names = new ArrayList<String>();
		ResultSetMetaData md = conn.createStatement().executeQuery("SELECT * FROM " + view + " WHERE 1=0").getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) names.add(md.getColumnName(i).toLowerCase(Locale.ROOT));
		List<String> inTable = new ArrayList<String>();
		md = conn.createStatement().executeQuery("SELECT * FROM " + table + " WHERE 1=0").getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) inTable.add(md.getColumnName(i).toLowerCase(Locale.ROOT));
		written = new ArrayList<String>();
		for (String c : names) if (inTable.contains(c)) written.add(c);
		key = new ArrayList<String>();
		try (PreparedStatement ps = conn.prepareStatement("SELECT k.column_name FROM information_schema.table_constraints c "
				+ "JOIN information_schema.key_column_usage k ON k.constraint_name = c.constraint_name "
				+ "AND k.table_name = c.table_name WHERE c.table_name = ? AND c.constraint_type = 'PRIMARY KEY' "
				+ "ORDER BY k.ordinal_position")) {
			ps.setString(1, table);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) key.add(rs.getString(1).toLowerCase(Locale.ROOT));
		}
		columns = names;
	}
}
