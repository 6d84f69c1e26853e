/*
 * Stand-in for the Informix JDBC driver: the connection, statements and result sets it hands out.
 * They pass every call to the embedded H2 database (see IfxDriver), with the statements rewritten
 * from Informix SQL and the errors given their Informix codes.
 */
package com.informix.jdbc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.ErrorCode;
import org.h2.api.Interval;
import org.h2.api.IntervalQualifier;

/**
 * Dynamic proxies over the H2 JDBC objects. Only the calls that differ from H2 are handled here;
 * all others go to the H2 object unchanged.
 */
final class IfxProxy {

	private IfxProxy() {}

	static Connection connection(Connection h2, IfxDriver.Database db, String user, String url, String charset) {
		Conn c = new Conn(h2, db, user, url, charset);
		c.proxy = (Connection) Proxy.newProxyInstance(IfxProxy.class.getClassLoader(), new Class<?>[] {Connection.class}, c);
		return c.proxy;
	}

	/** calls m on target, handing on the SQLException the target throws */
	private static Object call(Object target, Method m, Object[] args) throws SQLException {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof SQLException) throw (SQLException) e.getCause();
			if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
			throw new SQLException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new SQLException(e);
		}
	}

	/** equals, hashCode and toString of a proxy */
	private static Object object(Object handler, Object proxy, Method m, Object[] args) {
		if (m.getName().equals("equals")) return proxy == args[0];
		if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
		return "Ifx" + handler.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
	}

	private interface Action {
		Object run() throws SQLException;
	}

	private static final Pattern UNKNOWN_FUNCTION = Pattern.compile("Function \"([A-Za-z_][A-Za-z0-9_]*)\" not found");

	// ------------------------------------------------------------------ connection

	private static final class Conn implements InvocationHandler {
		final Connection h2;
		final IfxDriver.Database db;
		final String user, url, charset;
		Connection proxy;

		Conn(Connection h2, IfxDriver.Database db, String user, String url, String charset) {
			this.h2 = h2;
			this.db = db;
			this.user = user;
			this.url = url;
			this.charset = charset;
		}

		public Object invoke(Object p, Method m, Object[] args) throws Throwable {
			if (m.getDeclaringClass() == Object.class) return object(this, p, m, args);
			try {
				String name = m.getName();
				if (name.equals("createStatement")) {
					return statement((Statement) call(h2, m, args), null, Statement.class);
				}
				if (name.equals("prepareStatement") || name.equals("prepareCall")) {
					IfxSql.Result r = rewrite((String) args[0]);
					if (r.kind != IfxSql.Kind.SQL) return statement(null, r, m.getReturnType());
					final Object[] a = args.clone();
					a[0] = r.sql;
					return statement((Statement) retrying(() -> call(h2, m, a)), r, m.getReturnType());
				}
				if (name.equals("nativeSQL")) return rewrite((String) args[0]).sql;
				if (name.equals("getMetaData")) return metaData((DatabaseMetaData) call(h2, m, args));
				return call(h2, m, args);
			} catch (SQLException e) {
				throw IfxErrors.map(e);
			}
		}

		IfxSql.Result rewrite(String sql) {
			return IfxSql.rewrite(sql, db);
		}

		/** runs the action again after giving each unknown function its NULL stand-in */
		Object retrying(Action a) throws SQLException {
			for (int i = 0; ; i++) {
				try {
					return a.run();
				} catch (SQLException e) {
					Matcher m = UNKNOWN_FUNCTION.matcher(String.valueOf(e.getMessage()));
					if (e.getErrorCode() != ErrorCode.FUNCTION_NOT_FOUND_1 || i > 50 || !m.find() || m.group(1).equalsIgnoreCase("outer")) throw e;
					db.unknownFunction(m.group(1));
				}
			}
		}

		int serial() throws SQLException {
			ResultSet rs = h2.createStatement().executeQuery("SELECT @ifx_serial");
			rs.next();
			int serial = rs.getInt(1);
			rs.close();
			return serial;
		}

		Object statement(Statement h2s, IfxSql.Result prepared, Class<?> type) {
			Stmt s = new Stmt(this, h2s, prepared);
			s.proxy = Proxy.newProxyInstance(IfxProxy.class.getClassLoader(), new Class<?>[] {type, IfxStatement.class}, s);
			return s.proxy;
		}

		ResultSet rows(ResultSet h2rs, Object statement) {
			if (h2rs == null) return null;
			return (ResultSet) Proxy.newProxyInstance(IfxProxy.class.getClassLoader(), new Class<?>[] {ResultSet.class},
					new Rows(this, h2rs, statement));
		}

		DatabaseMetaData metaData(final DatabaseMetaData md) {
			return (DatabaseMetaData) Proxy.newProxyInstance(IfxProxy.class.getClassLoader(),
					new Class<?>[] {DatabaseMetaData.class}, (p, m, args) -> {
						if (m.getDeclaringClass() == Object.class) return object(md, p, m, args);
						String name = m.getName();
						if (name.equals("getUserName")) return user;
						if (name.equals("getURL")) return url;
						if (name.equals("getConnection")) return proxy;
						if (name.startsWith("getMax") && name.endsWith("NameLength")) return 128;
						try {
							return call(md, m, args);
						} catch (SQLException e) {
							throw IfxErrors.map(e);
						}
					});
		}
	}

	// ------------------------------------------------------------------ statements

	private static final Pattern DMY = Pattern.compile("(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})");

	private static final class Stmt implements InvocationHandler {
		final Conn conn;
		final Statement h2;
		final IfxSql.Result prepared;
		Object proxy;
		ResultSet special;

		Stmt(Conn conn, Statement h2, IfxSql.Result prepared) {
			this.conn = conn;
			this.h2 = h2;
			this.prepared = prepared;
		}

		public Object invoke(Object p, Method m, Object[] args) throws Throwable {
			if (m.getDeclaringClass() == Object.class) return object(this, p, m, args);
			try {
				String name = m.getName();
				boolean execute = name.equals("execute") || name.equals("executeQuery") || name.equals("executeUpdate")
						|| name.equals("executeLargeUpdate");
				if (name.equals("getSerial")) return conn.serial();
				if (name.equals("getConnection")) return conn.proxy;
				if (execute && args != null && args.length > 0 && args[0] instanceof String) {
					return run(conn.rewrite((String) args[0]), m, args);
				}
				if (name.equals("addBatch") && args != null && args.length == 1 && args[0] instanceof String) {
					IfxSql.Result r = conn.rewrite((String) args[0]);
					if (r.kind == IfxSql.Kind.SQL) h2.addBatch(r.sql);
					return null;
				}
				if (execute && prepared != null) return run(prepared, m, null);
				if (special != null && name.equals("getResultSet")) return special;
				if (special != null && name.equals("getUpdateCount")) return -1;
				if (special != null && name.equals("getMoreResults")) {
					special = null;
					return false;
				}
				// A statement the stub runs itself has no H2 statement behind it. Every remaining
				// call on it, including parameter setters, close and isClosed, does nothing and
				// returns false, 0 or null. So, unlike a JDBC driver, isClosed stays false after
				// close.
				if (h2 == null) return nothing(m.getReturnType());
				// The length argument of setAsciiStream is ignored: the whole stream is read and
				// bound as one string, decoded with the connection's charset. A JDBC driver reads
				// only the given number of bytes.
				if (name.startsWith("setAsciiStream") && args[1] instanceof InputStream) {
					((PreparedStatement) h2).setString((Integer) args[0], read((InputStream) args[1]));
					return null;
				}
				if (name.equals("setString") && args[1] instanceof String && DMY.matcher((String) args[1]).matches()) {
					int type = ((PreparedStatement) h2).getParameterMetaData().getParameterType((Integer) args[0]);
					if (type == Types.DATE || type == Types.TIMESTAMP) {
						Matcher d = DMY.matcher((String) args[1]);
						d.matches();
						((PreparedStatement) h2).setDate((Integer) args[0], java.sql.Date.valueOf(java.time.LocalDate.of(
								Integer.parseInt(d.group(3)), Integer.parseInt(d.group(2)), Integer.parseInt(d.group(1)))));
						return null;
					}
				}
				Object result = call(h2, m, args);
				return result instanceof ResultSet ? conn.rows((ResultSet) result, proxy) : result;
			} catch (SQLException e) {
				throw IfxErrors.map(e);
			}
		}

		private String read(InputStream in) throws SQLException {
			try {
				return new String(in.readAllBytes(), conn.charset);
			} catch (IOException e) {
				throw new SQLException("loc_read() failed", "IX000", -454);
			}
		}

		/** executes a rewritten statement */
		private Object run(IfxSql.Result r, Method m, Object[] args) throws SQLException {
			special = null;
			String name = m.getName();
			switch (r.kind) {
			case ISOLATION:
				try {
					conn.h2.setTransactionIsolation(r.isolation);
				} catch (SQLException e) {
					// H2 keeps the level of a transaction already begun
				}
				return done(name, null);
			case ROLE:
				PreparedStatement ps = conn.h2.prepareStatement("SET @role = ?");
				ps.setString(1, r.role);
				ps.execute();
				ps.close();
				return done(name, null);
			case NOOP:
				return done(name, null);
			case EMPTY:
				special = conn.rows(IfxProcedures.noRows(r.procedure), proxy);
				return done(name, special);
			default:
				break;
			}
			boolean update = name.startsWith("executeUpdate") || name.equals("executeLargeUpdate");
			if (r.sql.trim().regionMatches(true, 0, "INSERT", 0, 6)) {
				// as in Informix, an insert into a table without a SERIAL column leaves the serial 0
				Statement st = conn.h2.createStatement();
				st.execute("SET @ifx_serial = 0");
				st.close();
			}
			Object result;
			if (prepared != null) {
				if (update && r.call) {
					((PreparedStatement) h2).execute();
					result = 0;
				} else {
					result = call(h2, m, null);
				}
			} else if (update && r.call) {
				conn.retrying(() -> h2.execute(r.sql));
				result = 0;
			} else {
				final Object[] a = args.clone();
				a[0] = r.sql;
				result = conn.retrying(() -> call(h2, m, a));
			}
			for (String s : r.after) {
				Statement st = conn.h2.createStatement();
				st.execute(s);
				st.close();
			}
			if (name.equals("executeLargeUpdate") && result instanceof Integer) result = ((Integer) result).longValue();
			return result instanceof ResultSet ? conn.rows((ResultSet) result, proxy) : result;
		}

		/** the answer of an execute method for a statement the driver carried out itself */
		private Object done(String name, ResultSet rows) {
			if (name.equals("execute")) return rows != null;
			if (name.equals("executeQuery")) return rows != null ? rows : conn.rows(IfxProcedures.noRows(""), proxy);
			return name.equals("executeLargeUpdate") ? (Object) 0L : (Object) 0;
		}

		private Object nothing(Class<?> type) {
			if (type == boolean.class) return false;
			if (type == int.class) return 0;
			if (type == long.class) return 0L;
			return null;
		}
	}

	// ------------------------------------------------------------------ results

	private static final class Rows implements InvocationHandler {
		final Conn conn;
		final ResultSet h2;
		final Object statement;

		Rows(Conn conn, ResultSet h2, Object statement) {
			this.conn = conn;
			this.h2 = h2;
			this.statement = statement;
		}

		public Object invoke(Object p, Method m, Object[] args) throws Throwable {
			if (m.getDeclaringClass() == Object.class) return object(this, p, m, args);
			try {
				String name = m.getName();
				if (name.equals("getStatement")) return statement;
				if (name.equals("getMetaData")) return metaData(h2.getMetaData());
				if (name.equals("getAsciiStream")) {
					String s = (String) call(h2, ResultSet.class.getMethod("getString", m.getParameterTypes()), args);
					return s == null ? null : new ByteArrayInputStream(s.getBytes(conn.charset));
				}
				// a BYTE column's stream, as the Informix driver's, has all its bytes available at once
				if (name.equals("getBinaryStream")) {
					byte[] b = (byte[]) call(h2, ResultSet.class.getMethod("getBytes", m.getParameterTypes()), args);
					return b == null ? null : new ByteArrayInputStream(b);
				}
				Object v = call(h2, m, args);
				// Informix counts and sums of integers are integers
				if (name.equals("getObject") && args.length == 1 && v instanceof Long
						&& (Long) v == ((Long) v).intValue()) {
					return ((Long) v).intValue();
				}
				// an Informix difference of two dates is their number of days
				if (name.equals("getObject") && args.length == 1 && v instanceof Interval
						&& ((Interval) v).getQualifier() == IntervalQualifier.DAY) {
					return (int) ((Interval) v).getDays();
				}
				return v;
			} catch (SQLException e) {
				throw IfxErrors.map(e);
			}
		}

		private IfmxResultSetMetaData metaData(final ResultSetMetaData md) {
			return (IfmxResultSetMetaData) Proxy.newProxyInstance(IfxProxy.class.getClassLoader(),
					new Class<?>[] {IfmxResultSetMetaData.class}, (p, m, args) -> {
						if (m.getDeclaringClass() == Object.class) return object(md, p, m, args);
						String name = m.getName();
						// Gives 0 for every column in this stub, whereas the Informix driver
						// reports the column's extended type id.
						if (name.equals("getColumnExtendedId")) return 0;
						if (name.equals("getIfxColumnType")) return ifxType(md.getColumnType((Integer) args[0]));
						Object v = call(md, m, args);
						if (name.equals("getColumnType")) {
							int t = (Integer) v;
							return t == Types.CLOB || t == Types.NCLOB ? Types.LONGVARCHAR : t == Types.BLOB ? Types.LONGVARBINARY : t;
						}
						return v;
					});
		}
	}

	/** the Informix type code of a JDBC type */
	static int ifxType(int jdbc) {
		switch (jdbc) {
		case Types.CHAR: return 0;
		case Types.SMALLINT: case Types.TINYINT: return 1;
		case Types.INTEGER: return 2;
		case Types.DOUBLE: case Types.FLOAT: return 3;
		case Types.REAL: return 4;
		case Types.DECIMAL: case Types.NUMERIC: return 5;
		case Types.DATE: return 7;
		case Types.TIMESTAMP: case Types.TIME: return 10;
		case Types.BLOB: case Types.LONGVARBINARY: case Types.VARBINARY: case Types.BINARY: return 11;
		case Types.CLOB: case Types.NCLOB: case Types.LONGVARCHAR: return 12;
		case Types.BIGINT: return 17;
		case Types.BOOLEAN: return 45;
		// Every JDBC type not listed above gives 13 here, so distinct column types share one code,
		// whereas the Informix driver's getIfxColumnType reports each column's own Informix type.
		default: return 13;
		}
	}
}
