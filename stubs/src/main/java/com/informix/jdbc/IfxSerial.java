/*
 * Stand-in for the Informix server and its JDBC driver: this trigger gives SERIAL columns of the
 * embedded H2 database their Informix meaning (see IfxDriver).
 */
package com.informix.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.h2.api.Trigger;

/**
 * Before each insert: a SERIAL value of 0 (or none) takes the next number of the column, and the
 * value stored is kept as the session's last serial (IfxStatement.getSerial,
 * dbinfo('sqlca.sqlerrd1')). The trigger is named "serial:table.column".
 */
public class IfxSerial implements Trigger {

	private String table;
	private String column;
	private int index = -1;

	public void init(Connection conn, String schema, String trigger, String table, boolean before, int type)
			throws SQLException {
		this.table = table;
		this.column = trigger.substring(trigger.lastIndexOf('.') + 1);
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		if (index < 0) {
			// looked up on the session's own connection, which also sees its temporary tables
			ResultSetMetaData md = conn.createStatement().executeQuery("SELECT * FROM " + table + " WHERE 1=0").getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				if (md.getColumnName(i).equalsIgnoreCase(column)) index = i - 1;
			}
		}
		Object v = newRow[index];
		if (v == null || ((Number) v).intValue() == 0) {
			// The next number is the column's highest stored value plus one, unlike Informix,
			// whose per-table counter never hands out a deleted top number again.
			ResultSet rs = conn.createStatement().executeQuery("SELECT COALESCE(MAX(" + column + "), 0) + 1 FROM " + table);
			rs.next();
			newRow[index] = rs.getInt(1);
			rs.close();
		}
		PreparedStatement ps = conn.prepareStatement("SET @ifx_serial = ?");
		ps.setInt(1, ((Number) newRow[index]).intValue());
		ps.execute();
		ps.close();
	}
}
