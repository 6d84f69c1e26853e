/*
 * Stand-in for the Informix database server and its JDBC driver. No Informix server can run here:
 * this driver accepts the jdbc:informix-sqli: URLs the program builds, keeps each database in an
 * embedded H2 database, and hands every statement to H2 after rewriting the Informix SQL (IfxSql,
 * IfxOuterJoin). host and port are accepted and not dialled.
 */
package com.informix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The Informix JDBC driver of the stand-in. The database files live in the folder named by the
 * system property {@value #DIR_PROPERTY} (default: the folder isvu-db in the user's home), one H2
 * database per Informix database name. An empty database gets the schema and seed of schema.sql
 * and seed.sql (beside this class); every database gets the procedures of IfxProcedures.
 */
public class IfxDriver implements Driver {

	/** system property naming the folder of the databases */
	public static final String DIR_PROPERTY = "isvu.db.dir";

	private static final String PREFIX = "jdbc:informix-sqli:";

	private static final Map<String, Database> DATABASES = new HashMap<String, Database>();

	/** the program's shutdown hooks: the JDK's own table of them, which no public call lists */
	private static final Map<?, ?> HOOKS;

	static {
		try {
			DriverManager.registerDriver(new IfxDriver());
			Runtime.getRuntime().addShutdownHook(new Thread(IfxDriver::close));
			Field hooks = Class.forName("java.lang.ApplicationShutdownHooks").getDeclaredField("hooks");
			Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			field.setAccessible(true);
			sun.misc.Unsafe unsafe = (sun.misc.Unsafe) field.get(null);
			HOOKS = (Map<?, ?>) unsafe.getObject(unsafe.staticFieldBase(hooks), unsafe.staticFieldOffset(hooks));
		} catch (SQLException | ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Closes the databases at the program's end, once its other shutdown hooks have ended: they run
	 * beside this one and still write (the logout of the session), so H2 closes none on its own.
	 */
	private static void close() {
		for (Object hook : HOOKS.keySet()) {
			Thread thread = (Thread) hook;
			try {
				if (thread == Thread.currentThread()) continue;
				// the JDK starts the hooks one after another: one not yet started is waited for too
				while (thread.getState() == Thread.State.NEW) Thread.yield();
				thread.join();
			} catch (InterruptedException e) {
				// closed at once
			}
		}
		synchronized (DATABASES) {
			for (Database db : DATABASES.values()) {
				try {
					db.admin.createStatement().execute("SHUTDOWN");
				} catch (SQLException e) {
					// closed already
				}
			}
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		Properties p = new Properties();
		String rest = url.substring(PREFIX.length());
		if (rest.startsWith("//")) rest = rest.substring(2);
		int slash = rest.indexOf('/');
		String database = "";
		String settings;
		if (slash >= 0) {
			int colon = rest.indexOf(':', slash);
			database = colon < 0 ? rest.substring(slash + 1) : rest.substring(slash + 1, colon);
			settings = colon < 0 ? "" : rest.substring(colon + 1);
		} else {
			int colon = rest.indexOf(':', rest.indexOf(':') + 1);
			settings = colon < 0 ? "" : rest.substring(colon + 1);
		}
		for (String s : settings.split(";")) {
			int eq = s.indexOf('=');
			if (eq > 0) p.setProperty(s.substring(0, eq).trim().toUpperCase(Locale.ROOT), s.substring(eq + 1).trim());
		}
		if (info != null) {
			for (String key : info.stringPropertyNames()) p.setProperty(key.toUpperCase(Locale.ROOT), info.getProperty(key));
		}
		// The PASSWORD property is never read here: any non-empty USER connects, unlike an
		// Informix server, which checks the password and refuses a wrong one.
		String user = p.getProperty("USER", "").trim();
		if (user.isEmpty()) {
			throw new SQLException("Incorrect password or user is not known on the database server.", "28000", -951);
		}
		if (!database.matches("[A-Za-z_][A-Za-z0-9_$]*")) {
			throw new SQLException("Database not found or no system permission.", "IX000", -329);
		}
		String locale = p.getProperty("DB_LOCALE", "");
		String charset = locale.toLowerCase(Locale.ROOT).contains("utf8") ? "UTF-8" : "ISO-8859-2";
		// A database name that has no files yet is created on the spot and filled from schema.sql
		// and seed.sql, whereas an Informix server refuses a connection to a database that does
		// not exist.
		Database db = database(database.toLowerCase(Locale.ROOT));
		synchronized (db) {
			IfxProcedures.register(db.admin, user);
		}
		Connection h2 = db.open();
		PreparedStatement ps = h2.prepareStatement("SET @ifx_user = ?");
		ps.setString(1, user);
		ps.execute();
		ps.close();
		ps = h2.prepareStatement("SET @login = ?");
		ps.setString(1, user);
		ps.execute();
		ps.close();
		h2.createStatement().execute("SET @role = CAST(NULL AS VARCHAR)");
		return IfxProxy.connection(h2, db, user, url, charset);
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	/** 4.50, so that the program takes statement cancelling as supported */
	public int getMajorVersion() {
		return 4;
	}

	public int getMinorVersion() {
		return 50;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	/** the folder of the databases */
	static Path folder() {
		String dir = System.getProperty(DIR_PROPERTY, "");
		return dir.trim().isEmpty() ? Paths.get(System.getProperty("user.home"), "isvu-db") : Paths.get(dir);
	}

	private static Database database(String name) throws SQLException {
		Path file = folder().resolve(name).toAbsolutePath();
		synchronized (DATABASES) {
			Database db = DATABASES.get(file.toString());
			if (db == null) {
				db = new Database(file);
				DATABASES.put(file.toString(), db);
			}
			return db;
		}
	}

	/**
	 * One database: its H2 URL and a connection of its own that loads the schema, registers the
	 * procedures and creates the stand-ins of unknown functions outside the users' transactions.
	 */
	static final class Database implements IfxSql.Catalog {
		final String url;
		final Connection admin;
		private final Map<String, List<String>> locks = new HashMap<String, List<String>>();
		/** the synonyms of the loaded schema, lower case */
		private Set<String> synonyms;
		private boolean loading;

		Database(Path file) throws SQLException {
			try {
				Files.createDirectories(file.getParent());
			} catch (IOException e) {
				throw new SQLException("Cannot create " + file.getParent() + ": " + e.getMessage(), "IX000", -908);
			}
			url = "jdbc:h2:" + file + ";DATABASE_TO_LOWER=TRUE;DB_CLOSE_ON_EXIT=FALSE";
			admin = open();
			// the procedures first: the schema's views call some of them
			for (String name : IfxProcedures.NAMES) {
				admin.createStatement().execute("CREATE ALIAS IF NOT EXISTS " + name + " FOR '"
						+ IfxProcedures.class.getName() + "." + name + "'");
			}
			ResultSet rs = admin.createStatement().executeQuery(
					"SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'public'");
			rs.next();
			if (rs.getInt(1) == 0) {
				loading = true;
				load("schema.sql");
				load("seed.sql");
				loading = false;
				// on disk at once: a program that ends abruptly must not leave the schema without its seed
				admin.createStatement().execute("CHECKPOINT SYNC");
			}
		}

		Connection open() throws SQLException {
			Properties p = new Properties();
			p.setProperty("user", "informix");
			p.setProperty("password", "");
			Connection c = new org.h2.Driver().connect(url, p);
			if (c == null) throw new SQLException("Cannot open " + url, "IX000", -908);
			return c;
		}

		/** runs the Informix statements of a resource beside this class */
		private void load(String resource) throws SQLException {
			String text;
			try (InputStream in = IfxDriver.class.getResourceAsStream(resource)) {
				if (in == null) throw new SQLException("Missing resource " + resource, "IX000", -908);
				text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} catch (IOException e) {
				throw new SQLException("Cannot read " + resource + ": " + e.getMessage(), "IX000", -908);
			}
			Statement st = admin.createStatement();
			for (String sql : statements(text)) {
				IfxSql.Result r = IfxSql.rewrite(sql, this);
				try {
					st.execute(r.sql);
					for (String s : r.after) st.execute(s);
				} catch (SQLException e) {
					throw new SQLException(resource + ": " + e.getMessage(), e.getSQLState(), e.getErrorCode(), e);
				}
			}
			st.close();
		}

		public synchronized boolean isSynonym(String name) {
			if (loading) return false;
			if (synonyms == null) {
				Set<String> names = new HashSet<String>();
				try (ResultSet rs = admin.createStatement().executeQuery("SELECT synonym_name FROM information_schema.synonyms")) {
					while (rs.next()) names.add(rs.getString(1).toLowerCase(Locale.ROOT));
				} catch (SQLException e) {
					return false;
				}
				synonyms = names;
			}
			return synonyms.contains(name.toLowerCase(Locale.ROOT));
		}

		public synchronized boolean isRowName(String name) {
			if (loading) return false;
			try (PreparedStatement ps = admin.prepareStatement("SELECT 1 FROM information_schema.tables t WHERE table_schema = 'public' "
					+ "AND table_name = ? AND NOT EXISTS (SELECT 1 FROM information_schema.columns c WHERE c.table_schema = 'public' "
					+ "AND c.table_name = t.table_name AND c.column_name = t.table_name)")) {
				ps.setString(1, name.toLowerCase(Locale.ROOT));
				return ps.executeQuery().next();
			} catch (SQLException e) {
				return false;
			}
		}

		/** creates the stand-in of a function the database does not know: it returns NULL */
		synchronized void unknownFunction(String name) throws SQLException {
			admin.createStatement().execute("CREATE ALIAS IF NOT EXISTS " + name + " FOR '"
					+ IfxProcedures.class.getName() + ".unknown'");
		}

		public boolean isProcedure(String name) {
			for (String n : IfxProcedures.NAMES) {
				if (n.equalsIgnoreCase(name)) return true;
			}
			return false;
		}

		/**
		 * The table of a lock procedure: the table, or the synonym, of that name, or the only one
		 * whose name starts with it when the procedure name was cut to the identifier length.
		 */
		public synchronized List<String> lockTarget(String name) {
			String key = name.toLowerCase(Locale.ROOT);
			if (locks.containsKey(key)) return locks.get(key);
			List<String> target = null;
			try {
				PreparedStatement ps = admin.prepareStatement("SELECT table_name FROM information_schema.tables "
						+ "WHERE table_schema = 'public' AND table_name LIKE ? ESCAPE '\\' UNION "
						+ "SELECT synonym_for FROM information_schema.synonyms WHERE synonym_name LIKE ? ESCAPE '\\'");
				String like = key.replace("\\", "\\\\").replace("_", "\\_").replace("%", "\\%");
				ps.setString(1, like);
				ps.setString(2, like);
				String table = single(ps);
				if (table == null) {
					ps.setString(1, like + "%");
					ps.setString(2, like + "%");
					table = single(ps);
				}
				ps.close();
				if (table != null) {
					target = new ArrayList<String>();
					target.add(table);
					ps = admin.prepareStatement("SELECT k.column_name FROM information_schema.table_constraints c "
							+ "JOIN information_schema.key_column_usage k ON k.constraint_name = c.constraint_name "
							+ "AND k.table_name = c.table_name WHERE c.table_name = ? AND c.constraint_type = 'PRIMARY KEY' "
							+ "ORDER BY k.ordinal_position");
					ps.setString(1, table);
					ResultSet rs = ps.executeQuery();
					while (rs.next()) target.add(rs.getString(1));
					ps.close();
				}
			} catch (SQLException e) {
				target = null;
			}
			locks.put(key, target);
			return target;
		}

		private static String single(PreparedStatement ps) throws SQLException {
			ResultSet rs = ps.executeQuery();
			String found = rs.next() ? rs.getString(1) : null;
			return found != null && !rs.next() ? found : null;
		}
	}

	/** the statements of a script, split at the semicolons that end them */
	static List<String> statements(String text) {
		List<String> out = new ArrayList<String>();
		List<IfxSql.Tok> t = IfxSql.tokenize(text);
		int start = 0;
		for (int i = 0; i <= t.size(); i++) {
			if (i == t.size() || t.get(i).isP(";")) {
				if (IfxSql.next(t, start - 1) < i) out.add(IfxSql.text(t, start, i).trim());
				start = i + 1;
			}
		}
		return out;
	}
}
