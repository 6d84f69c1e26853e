package com.informix.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;

import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every table class in the build agrees with the schema of the stand-in database: its names reach
 * the table, the columns come in the order of its fields with their types, and the keys agree.
 */
class SchemaTest {

	@TempDir
	Path dir;

	@Test
	void tableClassesAgreeWithTheSchema() throws Exception {
		System.setProperty(IfxDriver.DIR_PROPERTY, dir.toString());
		Connection c = IfxDriverTest.connect("informix");
		String schema;
		try (InputStream in = IfxDriver.class.getResourceAsStream("schema.sql")) {
			schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Path classes = Paths.get(DbTable.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names;
		try (Stream<Path> files = Files.walk(classes.resolve("isvu/db/table"))) {
			names = files.map(p -> classes.relativize(p).toString().replace('\\', '/'))
					.filter(p -> p.endsWith(".class") && !p.contains("$"))
					.map(p -> p.replace('/', '.').replaceAll("\\.class$", "")).sorted().collect(Collectors.toList());
		}
		int checked = 0;
		for (String name : names) {
			Class<?> k = Class.forName(name);
			if (!DbTable.class.isAssignableFrom(k) || Modifier.isAbstract(k.getModifiers())) continue;
			DbTable t = (DbTable) k.getConstructor().newInstance();
			if (schema.contains("-- " + name + ": " + t.getDbManagerName() + " is a temporary table the screens create")) continue;
			List<String> objects = new ArrayList<String>();
			objects.add(t.getDbManagerName());
			for (boolean admin : new boolean[] {false, true}) {
				DbTable.isAdmin = admin;
				objects.add(t.getSelectName());
				objects.add(t.getInsertName());
				objects.add(t.getUpdateName());
				objects.add(t.getDeleteName());
			}
			DbTable.isAdmin = false;
			List<?> fields = t.getFields().getList();
			for (String object : objects) {
				ResultSetMetaData md = c.createStatement().executeQuery("SELECT * FROM " + object + " WHERE 1=0").getMetaData();
				assertEquals(fields.size(), md.getColumnCount(), name + " " + object);
				for (int i = 0; i < fields.size(); i++) {
					DbField f = (DbField) fields.get(i);
					String where = name + " " + object + "." + f.getName();
					assertEquals(f.getName().toLowerCase(), md.getColumnName(i + 1), where);
					assertEquals(type(f), md.getColumnType(i + 1) == Types.NUMERIC ? Types.DECIMAL : md.getColumnType(i + 1), where);
					if (f.getType() == Types.CHAR || f.getType() == Types.VARCHAR) {
						assertEquals(f.getOctetLength(), md.getPrecision(i + 1), where);
					}
				}
			}
			PreparedStatement ps = c.prepareStatement("SELECT k.column_name FROM information_schema.table_constraints n "
					+ "JOIN information_schema.key_column_usage k ON k.constraint_name = n.constraint_name "
					+ "WHERE n.table_name = ? AND n.constraint_type = 'PRIMARY KEY' ORDER BY k.ordinal_position");
			ps.setString(1, t.getDbManagerName().toLowerCase());
			ResultSet rs = ps.executeQuery();
			List<String> key = new ArrayList<String>();
			while (rs.next()) key.add(rs.getString(1));
			List<String> expected = new ArrayList<String>();
			for (Object p : t.getPrimKey()) expected.add(p.toString().toLowerCase());
			// a view (over the tables that hold its rows) has no key of its own
			if (key.isEmpty() && isView(c, t.getDbManagerName())) expected.clear();
			assertEquals(expected, key, name);
			checked++;
		}
		assertTrue(checked >= 20, "table classes checked: " + checked);
		c.close();
	}

	private static boolean isView(Connection c, String name) throws Exception {
		PreparedStatement ps = c.prepareStatement("SELECT 1 FROM information_schema.tables WHERE table_name = ? AND table_type = 'VIEW'");
		ps.setString(1, name.toLowerCase());
		return ps.executeQuery().next();
	}

	/** the JDBC type the program reads for a field of the table class (CHAR columns are kept as VARCHAR) */
	private static int type(DbField f) {
		switch (f.getType()) {
		case Types.TIMESTAMP:
			return f.getUpperQualifier() >= 3 ? Types.TIME : f.getLowerQualifier() >= 0 && f.getLowerQualifier() <= 2 ? Types.DATE : Types.TIMESTAMP;
		case Types.FLOAT:
			return Types.DOUBLE;
		case Types.CHAR:
			return Types.VARCHAR;
		default:
			return f.getType();
		}
	}
}
