/*
 * Stand-in for the Informix server's views of survey elements (elementPitanje, elementAGP): this
 * INSTEAD OF trigger writes a row of such a view into the tables under it (see IfxDriver and the
 * views at the end of schema.sql).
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
 * A row of an element view is an element (its texts also in elementML in the default language,
 * where the survey's HTML view and the multilingual element screen read them), its place in the
 * survey (sastavAnketa, when it has a parent element) and, for a question, its answer settings
 * (pitanjeAnketa). A new element takes the next sifElement, kept as the session's last serial;
 * without an object of assessment it assesses what its parent does.
 */
public class IfxElement implements Trigger {

	private static final String[] ELEMENT = {"sifElement", "tipElement", "komentarElement", "sifObjektProcjena",
			"sifOrgJed", "nazElement", "opisElementPrije", "opisElementPoslije"};
	private static final String[] ELEMENT_ML = {"nazElement", "opisElementPrije", "opisElementPoslije"};
	private static final String[] SASTAV = {"rbrElement", "sifNadElement", "prefiks"};
	private static final String[] PITANJE = {"dozvBrOdgovor", "odgovorObavezan", "poredakOdgovor", "pozicijaOdgovor",
			"pozicijaTekstOdgovor", "sifTipOdgovor", "vidljivo"};
	private static final String DEF_JEZIK = "(SELECT oznJezik FROM jezik WHERE defJezik = 'D')";

	private String view;
	private List<String> columns;

	public void init(Connection conn, String schema, String trigger, String view, boolean before, int type) {
		this.view = view;
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		if (columns == null) {
			List<String> names = new ArrayList<String>();
			ResultSetMetaData md = conn.createStatement().executeQuery("SELECT * FROM " + view + " WHERE 1=0").getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) names.add(md.getColumnName(i).toLowerCase());
			columns = names;
		}
		boolean pitanje = columns.contains("siftipodgovor");
		if (newRow != null && get(newRow, "sifObjektProcjena") == null) {
			// the question screen leaves it to the element's parent: what the group assesses
			try (PreparedStatement ps = conn.prepareStatement("SELECT sifObjektProcjena FROM element WHERE sifElement = ?")) {
				ps.setObject(1, get(newRow, "sifNadElement"));
				ResultSet rs = ps.executeQuery();
				if (rs.next()) newRow[columns.indexOf("sifobjektprocjena")] = rs.getObject(1);
			}
		}
		if (oldRow != null) {
			Object sif = get(oldRow, "sifElement");
			if (pitanje) run(conn, "DELETE FROM pitanjeAnketa WHERE sifPitanje = ?", sif);
			run(conn, "DELETE FROM sastavAnketa WHERE sifPodElement = ? AND sifNadElement = ?", sif, get(oldRow, "sifNadElement"));
			run(conn, "DELETE FROM elementML WHERE sifElement = ? AND oznJezik = " + DEF_JEZIK, sif);
			if (newRow == null) {
				run(conn, "DELETE FROM element WHERE sifElement = ?", sif);
				return;
			}
			// an update: the element keeps its key, the rows under it are written anew
			Object[] v = values(newRow, ELEMENT);
			v[0] = sif;
			Object[] set = new Object[ELEMENT.length];
			System.arraycopy(v, 1, set, 0, ELEMENT.length - 1);
			set[ELEMENT.length - 1] = sif;
			run(conn, "UPDATE element SET tipElement = ?, komentarElement = ?, sifObjektProcjena = ?, sifOrgJed = ?, "
					+ "nazElement = ?, opisElementPrije = ?, opisElementPoslije = ? WHERE sifElement = ?", set);
		} else {
			run(conn, "INSERT INTO element VALUES (?, ?, ?, ?, ?, ?, ?, ?)", values(newRow, ELEMENT));
		}
		ResultSet rs = conn.createStatement().executeQuery("SELECT @ifx_serial");
		rs.next();
		Object sif = oldRow != null ? get(oldRow, "sifElement") : rs.getObject(1);
		rs.close();
		run(conn, "INSERT INTO elementML SELECT ?, oznJezik, ?, ?, ? FROM jezik WHERE defJezik = 'D'",
				prepend(sif, values(newRow, ELEMENT_ML)));
		if (get(newRow, "sifNadElement") != null) {
			Object[] s = values(newRow, SASTAV);
			run(conn, "INSERT INTO sastavAnketa VALUES (?, ?, ?, ?)", s[0], s[1], sif, s[2]);
		}
		if (pitanje) {
			Object[] p = prepend(sif, values(newRow, PITANJE));
			Object[] all = new Object[p.length + 1];
			System.arraycopy(p, 0, all, 0, p.length);
			all[p.length] = sif;
			run(conn, "INSERT INTO pitanjeAnketa VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", all);
		}
	}

	private Object get(Object[] row, String column) {
		return row[columns.indexOf(column.toLowerCase())];
	}

	private Object[] values(Object[] row, String[] names) {
		Object[] v = new Object[names.length];
		for (int i = 0; i < names.length; i++) v[i] = get(row, names[i]);
		return v;
	}

	private static Object[] prepend(Object first, Object[] rest) {
		Object[] v = new Object[rest.length + 1];
		v[0] = first;
		System.arraycopy(rest, 0, v, 1, rest.length);
		return v;
	}

	private static void run(Connection conn, String sql, Object... args) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
			ps.executeUpdate();
		}
	}
}
