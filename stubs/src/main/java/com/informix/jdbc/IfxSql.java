/*
 * Stand-in for the Informix server and its JDBC driver: this class turns the Informix SQL that the
 * program sends into SQL for the embedded H2 database that holds the data (see IfxDriver).
 */
package com.informix.jdbc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tokenizer and rewriter for Informix statements. A statement either becomes H2 SQL or an
 * action the driver carries out itself (isolation, role, a procedure the server does not know).
 */
final class IfxSql {

	static final int WS = 0, WORD = 1, STR = 2, QSTR = 3, NUM = 4, PUNCT = 5, PARAM = 6;

	/** What the driver does with a statement. */
	enum Kind { SQL, EMPTY, NOOP, ISOLATION, ROLE }

	/** Catalog facts the rewriting needs from the database. */
	interface Catalog {
		/** true if a procedure of that name exists in the database */
		boolean isProcedure(String name);

		/** the table a lock procedure _3name stands for and its key columns, or null */
		List<String> lockTarget(String name);

		/** true if name is a synonym of a table */
		default boolean isSynonym(String name) {
			return false;
		}

		/** true if name is a table or view without a column of that name, so that the name stands for its rows */
		default boolean isRowName(String name) {
			return false;
		}
	}

	static final class Tok {
		final int type;
		String text;

		Tok(int type, String text) {
			this.type = type;
			this.text = text;
		}

		boolean is(String word) {
			return type == WORD && text.equalsIgnoreCase(word);
		}

		boolean isP(String p) {
			return type == PUNCT && text.equals(p);
		}
	}

	static final class Result {
		Kind kind = Kind.SQL;
		String sql;
		/** statements to run after sql (serial triggers) */
		final List<String> after = new ArrayList<String>();
		/** isolation level for ISOLATION, role name for ROLE, procedure name for EMPTY */
		int isolation;
		String role;
		String procedure;
		/** true when sql is a CALL of a procedure */
		boolean call;
	}

	private IfxSql() {}

	// ------------------------------------------------------------------ tokenizer

	static List<Tok> tokenize(String s) {
		List<Tok> out = new ArrayList<Tok>();
		int n = s.length(), i = 0;
		while (i < n) {
			char c = s.charAt(i);
			int j = i + 1;
			int type;
			if (Character.isWhitespace(c)) {
				while (j < n && Character.isWhitespace(s.charAt(j))) j++;
				type = WS;
			} else if (c == '-' && s.startsWith("--", i)) {
				while (j < n && s.charAt(j) != '\n') j++;
				type = WS;
			} else if (c == '/' && s.startsWith("/*", i)) {
				int e = s.indexOf("*/", i + 2);
				j = e < 0 ? n : e + 2;
				type = WS;
			} else if (c == '{' && !collection(out)) {
				int e = s.indexOf('}', i);
				j = e < 0 ? n : e + 1;
				type = WS;
			} else if (c == '\'' || c == '"') {
				while (j < n) {
					if (s.charAt(j) == c) {
						if (j + 1 < n && s.charAt(j + 1) == c) j += 2;
						else { j++; break; }
					} else j++;
				}
				type = c == '\'' ? STR : QSTR;
			} else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1)))) {
				while (j < n && (Character.isDigit(s.charAt(j)) || s.charAt(j) == '.')) j++;
				if (j < n && (s.charAt(j) == 'e' || s.charAt(j) == 'E') && j + 1 < n
						&& (Character.isDigit(s.charAt(j + 1)) || s.charAt(j + 1) == '-')) {
					j += 2;
					while (j < n && Character.isDigit(s.charAt(j))) j++;
				}
				type = NUM;
			} else if (Character.isLetter(c) || c == '_') {
				while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == '$')) j++;
				type = WORD;
			} else if (c == '?') {
				type = PARAM;
			} else {
				if (j < n && Arrays.asList("::", "||", "<=", ">=", "<>", "!=", "==").contains(s.substring(i, j + 1))) j++;
				type = PUNCT;
			}
			out.add(new Tok(type, s.substring(i, j)));
			i = j;
		}
		return out;
	}

	/** whether a brace opens a collection's values (MULTISET{...}) rather than a comment */
	private static boolean collection(List<Tok> out) {
		int p = prev(out, out.size());
		return p >= 0 && out.get(p).is("MULTISET");
	}

	static String text(List<Tok> t, int from, int to) {
		StringBuilder sb = new StringBuilder();
		for (int i = from; i < to; i++) sb.append(t.get(i).text);
		return sb.toString();
	}

	/** index of the next significant token after i, or t.size() */
	static int next(List<Tok> t, int i) {
		do i++; while (i < t.size() && t.get(i).type == WS);
		return i;
	}

	static int prev(List<Tok> t, int i) {
		do i--; while (i >= 0 && t.get(i).type == WS);
		return i;
	}

	static boolean is(List<Tok> t, int i, String word) {
		return i >= 0 && i < t.size() && t.get(i).is(word);
	}

	static boolean isP(List<Tok> t, int i, String p) {
		return i >= 0 && i < t.size() && t.get(i).isP(p);
	}

	/** index of the parenthesis closing the one at i */
	static int close(List<Tok> t, int i) {
		int d = 0;
		for (int k = i; k < t.size(); k++) {
			if (t.get(k).isP("(")) d++;
			else if (t.get(k).isP(")") && --d == 0) return k;
		}
		return t.size();
	}

	// ------------------------------------------------------------------ statements

	static Result rewrite(String sql, Catalog catalog) {
		Result r = new Result();
		List<Tok> t = tokenize(sql);
		int a = next(t, -1), b = next(t, a), c = next(t, b);
		if (is(t, a, "EXECUTE") && (is(t, b, "PROCEDURE") || is(t, b, "FUNCTION"))) {
			procedure(t, c, r, catalog);
			return r;
		}
		if (is(t, a, "SET") && is(t, b, "ISOLATION")) {
			r.kind = Kind.ISOLATION;
			String level = text(t, c, t.size()).toUpperCase(Locale.ROOT);
			// Any level other than DIRTY or REPEATABLE becomes read committed, so CURSOR STABILITY
			// gets no more than COMMITTED READ here, unlike Informix, where cursor stability also
			// keeps a lock on the cursor's current row until the next fetch.
			r.isolation = level.contains("DIRTY") ? java.sql.Connection.TRANSACTION_READ_UNCOMMITTED
					: level.contains("REPEATABLE") ? java.sql.Connection.TRANSACTION_REPEATABLE_READ
					: java.sql.Connection.TRANSACTION_READ_COMMITTED;
			return r;
		}
		if (is(t, a, "SET") && is(t, b, "ROLE")) {
			r.kind = Kind.ROLE;
			Tok role = t.get(c);
			r.role = role.is("NONE") || role.is("NULL") ? null
					: role.type == STR || role.type == QSTR ? role.text.substring(1, role.text.length() - 1) : role.text;
			return r;
		}
		if ((is(t, a, "UPDATE") && is(t, b, "STATISTICS")) || (is(t, a, "SET") && (is(t, b, "LOCK")
				|| is(t, b, "EXPLAIN") || is(t, b, "PDQPRIORITY") || is(t, b, "OPTIMIZATION")))) {
			// These statements are accepted and do nothing here, unlike Informix, where SET LOCK
			// MODE TO WAIT changes how long the session waits on a locked row and UPDATE
			// STATISTICS refreshes the optimizer's data.
			r.kind = Kind.NOOP;
			return r;
		}
		expressions(t);
		if (is(t, a, "UPDATE")) severalValues(t);
		if (is(t, a, "CREATE")) create(t, a, r);
		selectBlocks(t);
		tableRows(t, catalog);
		synonymAliases(t, catalog);
		intoTemp(t, a);
		r.sql = IfxOuterJoin.rewrite(text(t, 0, t.size()));
		return r;
	}

	/** EXECUTE PROCEDURE name(args): a CALL, a lock count, or no rows for an unknown procedure. */
	private static void procedure(List<Tok> t, int n, Result r, Catalog catalog) {
		String name = t.get(n).text;
		int open = next(t, n);
		List<Tok> args = new ArrayList<Tok>();
		if (isP(t, open, "(")) {
			args = t.subList(open + 1, close(t, open));
		}
		expressions(args);
		String argText = text(args, 0, args.size());
		if (catalog.isProcedure(name)) {
			r.sql = "CALL " + name + "(" + argText + ")";
			r.call = true;
			return;
		}
		List<String> lock = name.startsWith("_3") ? catalog.lockTarget(name.substring(2)) : null;
		if (lock == null && name.startsWith("_3")) {
			// a temporary table of the session, which the catalog does not list: the rows it holds
			r.sql = "SELECT COUNT(*) FROM " + name.substring(2);
			return;
		}
		if (lock == null) {
			// A procedure the database does not have gives an empty result here, unlike Informix,
			// which rejects a call of a routine that does not exist with an error.
			r.kind = Kind.EMPTY;
			r.procedure = name;
			return;
		}
		// the lock procedure answers how many rows carry the key it is given
		List<String> values = splitTop(args);
		StringBuilder sb = new StringBuilder("SELECT COUNT(*) FROM " + lock.get(0) + " WHERE 1=1");
		for (int i = 1; i < lock.size() && i <= values.size(); i++) {
			sb.append(" AND ").append(lock.get(i)).append(" = ").append(values.get(i - 1));
		}
		r.sql = sb.toString();
	}

	/**
	 * SET (a, b, c) = (x, f(...)) with fewer values than columns: the last one is a function giving the remaining
	 * columns' values (as an array here), taken apart as f(...)[1], f(...)[2]
	 */
	private static void severalValues(List<Tok> t) {
		for (int i = 0; i < t.size(); i++) {
			int columns = next(t, i), eq = next(t, close(t, columns)), values = next(t, eq);
			if (!t.get(i).is("SET") || !isP(t, columns, "(") || !isP(t, eq, "=") || !isP(t, values, "(") || is(t, next(t, values), "SELECT")) continue;
			int n = splitTop(t.subList(columns + 1, close(t, columns))).size();
			List<String> v = splitTop(t.subList(values + 1, close(t, values)));
			if (v.isEmpty() || v.size() >= n) continue;
			String last = v.remove(v.size() - 1);
			for (int k = 1; v.size() < n; k++) v.add("(" + last + ")[" + k + "]");
			for (int k = values + 1, end = close(t, values); k < end; k++) t.get(k).text = k == values + 1 ? String.join(", ", v) : "";
		}
	}

	/** texts of the comma separated items at the top level of t */
	static List<String> splitTop(List<Tok> t) {
		List<String> out = new ArrayList<String>();
		int d = 0, start = 0;
		for (int i = 0; i < t.size(); i++) {
			Tok k = t.get(i);
			if (k.isP("(")) d++;
			else if (k.isP(")")) d--;
			else if (k.isP(",") && d == 0) {
				out.add(text(t, start, i).trim());
				start = i + 1;
			}
		}
		if (!text(t, start, t.size()).trim().isEmpty()) out.add(text(t, start, t.size()).trim());
		return out;
	}

	/** CREATE TEMP TABLE and SERIAL columns */
	private static void create(List<Tok> t, int a, Result r) {
		int b = next(t, a);
		int tab = b;
		boolean temp = is(t, b, "TEMP");
		if (temp) {
			t.get(b).text = "LOCAL TEMPORARY";
			tab = next(t, b);
		}
		if (!is(t, tab, "TABLE")) return;
		int name = next(t, tab);
		if (is(t, name, "IF")) name = next(t, next(t, next(t, name)));
		String table = t.get(name).text;
		int open = next(t, name);
		if (!isP(t, open, "(")) return;
		int end = close(t, open);
		for (int i = open + 1; i < end; i++) {
			// CHAR columns are kept as VARCHAR: H2 would carry the padding of CHAR values into
			// expressions (UPPER(c) = 'X'), where Informix ignores trailing blanks
			if ((t.get(i).is("CHAR") || t.get(i).is("NCHAR") || t.get(i).is("CHARACTER")) && t.get(prev(t, i)).type == WORD) {
				t.get(i).text = isP(t, next(t, i), "(") ? "VARCHAR" : "VARCHAR(1)";
			}
			if (t.get(i).is("SERIAL") && t.get(prev(t, i)).type == WORD) {
				// the default 0 lets an insert that leaves the column out reach the trigger
				t.get(i).text = "INTEGER DEFAULT 0";
				int p = next(t, i);
				if (isP(t, p, "(")) {
					// A start value written as SERIAL(n) is dropped, so numbering begins at 1
					// here, unlike Informix, where the first generated value is n.
					for (int k = p; k <= close(t, p); k++) t.get(k).text = "";
				}
				r.after.add("CREATE TRIGGER \"serial:" + table + "." + t.get(prev(t, i)).text + "\" BEFORE INSERT ON "
						+ table + " FOR EACH ROW CALL '" + IfxSerial.class.getName() + "'");
			}
		}
		if (temp) {
			int k = next(t, end);
			if (is(t, k, "WITH") && is(t, next(t, k), "NO")) {
				for (int x = k; x <= next(t, next(t, k)); x++) t.get(x).text = "";
			}
			// Temporary tables are made TRANSACTIONAL even when WITH NO LOG was given, so a
			// rollback undoes their rows here, unlike an Informix table created WITH NO LOG, whose
			// changes are not undone by a rollback.
			t.get(end).text = ") TRANSACTIONAL";
		}
	}

	/** SELECT ... INTO TEMP t [WITH NO LOG] becomes a temporary table made from the query */
	private static void intoTemp(List<Tok> t, int a) {
		if (!is(t, a, "SELECT")) return;
		int d = 0;
		for (int i = 0; i < t.size(); i++) {
			Tok k = t.get(i);
			if (k.isP("(")) d++;
			else if (k.isP(")")) d--;
			else if (d == 0 && k.is("INTO") && is(t, next(t, i), "TEMP")) {
				int name = next(t, next(t, i));
				int last = name;
				if (is(t, next(t, name), "WITH") && is(t, next(t, next(t, name)), "NO")) {
					last = next(t, next(t, next(t, name)));
				}
				String table = t.get(name).text;
				for (int x = i; x <= last; x++) t.get(x).text = "";
				t.get(a).text = "CREATE LOCAL TEMPORARY TABLE " + table + " TRANSACTIONAL AS SELECT";
				return;
			}
		}
	}

	// ------------------------------------------------------------------ expressions

	private static final Pattern DMY = Pattern.compile("'(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})'");
	private static final List<String> QUALIFIERS = Arrays.asList("YEAR", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND", "FRACTION");

	/** Informix expressions, literals and types, rewritten in place token by token. */
	static void expressions(List<Tok> t) {
		for (int i = 0; i < t.size(); i++) {
			Tok k = t.get(i);
			int p = prev(t, i), n = next(t, i);
			boolean bare = !isP(t, p, ".") && !isP(t, n, ".");
			if (k.type == STR) {
				Matcher m = DMY.matcher(k.text);
				if (m.matches() && validDate(m.group(3), m.group(2), m.group(1))) {
					k.text = "DATE '" + m.group(3) + "-" + pad(m.group(2)) + "-" + pad(m.group(1)) + "'";
				}
			} else if (k.type == QSTR) {
				k.text = "'" + k.text.substring(1, k.text.length() - 1).replace("\"\"", "\"").replace("'", "''") + "'";
			} else if (k.type == WORD && isP(t, n, "[") && t.get(next(t, n)).type == NUM) {
				substring(t, i, n);
			} else if (k.type != WORD || !bare) {
				continue;
			} else if (k.is("TODAY")) {
				k.text = "CURRENT_DATE";
			} else if (k.is("CURRENT") && !is(t, n, "OF")) {
				int[] q = qualifier(t, n);
				k.text = q == null || q[1] > 2 && q[0] < 3 ? "LOCALTIMESTAMP" : q[0] >= 3 ? "LOCALTIME" : "CURRENT_DATE";
				if (q != null) blank(t, n, q[2]);
			} else if (k.is("DATETIME")) {
				datetime(t, i, n);
			} else if (k.is("USER") && !isP(t, n, "(")) {
				k.text = "@login";
			} else if (k.is("CURRENT_ROLE")) {
				k.text = "@role";
			} else if (k.is("MATCHES")) {
				matches(t, i, n);
			} else if (k.is("UNIQUE") && (is(t, p, "SELECT") || isP(t, p, "("))) {
				k.text = "DISTINCT";
			} else if (k.is("SELECT")) {
				first(t, n);
			} else if (k.is("DATE") && isP(t, n, "(")) {
				k.text = "CAST";
				t.get(close(t, n)).text = " AS DATE)";
			} else if (k.is("TABLE") && isP(t, n, "(") && (is(t, p, "FROM") || isP(t, p, ",") || is(t, p, "JOIN"))) {
				// FROM TABLE(function(...)) AS alias (columns): H2 takes the function itself
				k.text = "";
				t.get(n).text = "";
				t.get(close(t, n)).text = "";
			} else if (k.is("EXTEND") && isP(t, n, "(")) {
				extend(t, i, n);
			} else if (k.is("TO_CHAR") && isP(t, n, "(")) {
				toChar(t, n);
			} else if (k.is("dbinfo") && isP(t, n, "(") && t.get(next(t, n)).text.equalsIgnoreCase("'sqlca.sqlerrd1'")) {
				k.text = "@ifx_serial";
				blank(t, n, close(t, n));
			} else if (k.is("MULTISET") && (isP(t, n, "{") || isP(t, n, "("))) {
				multiset(t, i, n);
			} else if (k.is("LVARCHAR")) {
				k.text = "VARCHAR";
			} else if (k.is("SMALLFLOAT")) {
				k.text = "REAL";
			} else if (k.is("INT8") || k.is("SERIAL8") || k.is("BIGSERIAL")) {
				k.text = "BIGINT";
			} else if (k.is("MONEY")) {
				k.text = "DECIMAL";
			} else if (k.is("BYTE") && t.get(p).type == WORD) {
				k.text = "BLOB";
			} else if (k.is("TEXT") && t.get(p).type == WORD) {
				k.text = "CLOB";
			}
		}
	}

	/** MULTISET{a, b} and MULTISET(SELECT ITEM x FROM ...): an H2 array of the values */
	private static void multiset(List<Tok> t, int i, int n) {
		t.get(i).text = "ARRAY";
		if (isP(t, n, "{")) {
			t.get(n).text = "[";
			int k = n;
			while (k < t.size() && !t.get(k).isP("}")) k++;
			if (k < t.size()) t.get(k).text = "]";
		} else if (is(t, next(t, n), "SELECT") && is(t, next(t, next(t, n)), "ITEM")) {
			t.get(next(t, next(t, n))).text = "";
		}
	}

	private static void blank(List<Tok> t, int from, int to) {
		for (int i = from; i <= to && i < t.size(); i++) t.get(i).text = "";
	}

	private static String pad(String s) {
		return s.length() == 1 ? "0" + s : s;
	}

	private static boolean validDate(String y, String m, String d) {
		try {
			java.time.LocalDate.of(Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d));
			return true;
		} catch (java.time.DateTimeException e) {
			return false;
		}
	}

	/** a DATETIME qualifier "q1 TO q2" starting at i: {q1, q2, last token} or null */
	private static int[] qualifier(List<Tok> t, int i) {
		if (i >= t.size() || !QUALIFIERS.contains(t.get(i).text.toUpperCase(Locale.ROOT))) return null;
		int to = next(t, i);
		if (isP(t, to, "(")) to = next(t, close(t, to));
		if (!is(t, to, "TO")) return null;
		int q2 = next(t, to);
		if (q2 >= t.size() || !QUALIFIERS.contains(t.get(q2).text.toUpperCase(Locale.ROOT))) return null;
		int last = q2;
		if (isP(t, next(t, q2), "(")) last = close(t, next(t, q2));
		return new int[] {QUALIFIERS.indexOf(t.get(i).text.toUpperCase(Locale.ROOT)),
				QUALIFIERS.indexOf(t.get(q2).text.toUpperCase(Locale.ROOT)), last};
	}

	/** DATETIME(literal) q1 TO q2, or the type DATETIME q1 TO q2 */
	private static void datetime(List<Tok> t, int i, int n) {
		if (isP(t, n, "(")) {
			int end = close(t, n);
			int[] q = qualifier(t, next(t, end));
			if (q == null) return;
			String[] parts = text(t, n + 1, end).trim().split("[^0-9]+");
			int[] v = {1900, 1, 1, 0, 0, 0};
			for (int k = 0; k < parts.length && q[0] + k < 6; k++) v[q[0] + k] = Integer.parseInt(parts[k]);
			String frac = q[1] == 6 && parts.length > 6 - q[0] ? "." + parts[6 - q[0]] : "";
			String date = String.format("%04d-%02d-%02d", v[0], v[1], v[2]);
			String time = String.format("%02d:%02d:%02d", v[3], v[4], v[5]) + frac;
			t.get(i).text = q[1] <= 2 ? "DATE '" + date + "'" : q[0] >= 3 ? "TIME '" + time + "'"
					: "TIMESTAMP '" + date + " " + time + "'";
			blank(t, n, q[2]);
		} else {
			int[] q = qualifier(t, n);
			if (q == null) return;
			t.get(i).text = q[1] <= 2 ? "DATE" : q[0] >= 3 ? "TIME" : "TIMESTAMP";
			blank(t, n, q[2]);
		}
	}

	/** EXTEND(x, q1 TO q2): x as a DATE where the qualifier ends at the day, else as a TIMESTAMP */
	private static void extend(List<Tok> t, int i, int open) {
		int end = close(t, open);
		int comma = -1, d = 0;
		for (int k = open + 1; k < end; k++) {
			if (t.get(k).isP("(")) d++;
			else if (t.get(k).isP(")")) d--;
			else if (d == 0 && t.get(k).isP(",")) comma = k;
		}
		if (comma < 0) return;
		int[] q = qualifier(t, next(t, comma));
		if (q == null || q[2] != prev(t, end)) return;
		t.get(i).text = "CAST";
		blank(t, comma, q[2]);
		t.get(comma).text = q[1] <= 2 ? " AS DATE" : " AS TIMESTAMP";
	}

	/** TO_CHAR(x, 'format') with the Informix directives (%Y %m %d %H %M %S ...) in H2's format */
	private static void toChar(List<Tok> t, int open) {
		int end = close(t, open);
		int d = 0;
		for (int k = open + 1; k < end; k++) {
			if (t.get(k).isP("(")) d++;
			else if (t.get(k).isP(")")) d--;
			else if (d == 0 && t.get(k).isP(",")) {
				Tok f = t.get(next(t, k));
				if (f.type != STR || !f.text.contains("%")) return;
				StringBuilder sb = new StringBuilder();
				String s = f.text.substring(1, f.text.length() - 1);
				for (int x = 0; x < s.length(); x++) {
					char c = s.charAt(x);
					String h2 = c == '%' && x + 1 < s.length() ? FORMAT.get(s.charAt(x + 1)) : null;
					if (h2 != null) {
						sb.append(h2);
						x++;
					} else if (c == '%' && x + 1 < s.length() && s.charAt(x + 1) == '%') {
						sb.append('%');
						x++;
					} else if (Character.isLetter(c)) {
						sb.append('"').append(c).append('"');
					} else {
						sb.append(c);
					}
				}
				f.text = "'" + sb + "'";
				return;
			}
		}
	}

	/** the Informix date and time directives of TO_CHAR and their H2 (Oracle) forms */
	private static final java.util.Map<Character, String> FORMAT = java.util.Map.of('Y', "YYYY", 'y', "YY", 'm', "MM",
			'd', "DD", 'H', "HH24", 'M', "MI", 'S', "SS");

	/** x MATCHES 'pattern': LIKE where the pattern allows, otherwise REGEXP */
	private static void matches(List<Tok> t, int i, int n) {
		Tok pat = t.get(n);
		// Informix takes a double-quoted pattern ("ge") as a string too
		boolean dq = pat.text.startsWith("\"");
		if (pat.type == STR || dq) {
			String p = pat.text.substring(1, pat.text.length() - 1).replace(dq ? "\"\"" : "''", dq ? "\"" : "'");
			String like = likePattern(p);
			if (like != null) {
				t.get(i).text = "LIKE";
				pat.text = "'" + like.replace("'", "''") + "'";
			} else {
				t.get(i).text = "REGEXP";
				pat.text = "'" + regexPattern(p).replace("'", "''") + "'";
			}
		} else {
			t.get(i).text = "REGEXP";
			pat.text = "ifx_matches(" + pat.text + ")";
		}
	}

	/**
	 * the LIKE form of a MATCHES pattern, or null if the pattern has character classes or does not
	 * end with "*" (LIKE would then see the trailing blanks of CHAR values)
	 */
	static String likePattern(String p) {
		if (!p.endsWith("*") || p.endsWith("\\*")) return null;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < p.length(); i++) {
			char c = p.charAt(i);
			if (c == '[') return null;
			if (c == '\\' && i + 1 < p.length()) c = p.charAt(++i);
			else if (c == '*') { sb.append('%'); continue; }
			else if (c == '?') { sb.append('_'); continue; }
			if (c == '%' || c == '_' || c == '\\') sb.append('\\');
			sb.append(c);
		}
		return sb.toString();
	}

	/** the regular expression of a MATCHES pattern; trailing blanks of CHAR values are allowed */
	static String regexPattern(String p) {
		StringBuilder sb = new StringBuilder("^");
		for (int i = 0; i < p.length(); i++) {
			char c = p.charAt(i);
			if (c == '*') sb.append(".*");
			else if (c == '?') sb.append('.');
			else if (c == '[') {
				int e = p.indexOf(']', i + 1);
				if (e < 0) e = p.length();
				String cls = p.substring(i + 1, e).replace("\\", "\\\\");
				sb.append('[').append(cls.startsWith("^") ? cls : cls.replace("[", "\\[")).append(']');
				i = e;
			} else {
				if (c == '\\' && i + 1 < p.length()) c = p.charAt(++i);
				if ("\\.^$|?*+()[]{}".indexOf(c) >= 0) sb.append('\\');
				sb.append(c);
			}
		}
		return sb.append(" *$").toString();
	}

	/** SELECT [UNIQUE|DISTINCT] FIRST n becomes SELECT TOP n [DISTINCT] */
	private static void first(List<Tok> t, int n) {
		int mod = -1;
		if (is(t, n, "UNIQUE") || is(t, n, "DISTINCT")) {
			mod = n;
			n = next(t, n);
		}
		int count = next(t, n);
		if (!is(t, n, "FIRST") || count >= t.size() || (t.get(count).type != NUM && t.get(count).type != PARAM)) return;
		t.get(n).text = "TOP";
		if (mod >= 0) {
			t.get(mod).text = "";
			t.get(count).text += " DISTINCT";
		}
	}

	/** col[a,b] becomes SUBSTRING(col, a, b-a+1) */
	private static void substring(List<Tok> t, int i, int open) {
		int a = next(t, open), comma = next(t, a), b = next(t, comma), end = next(t, b);
		if (!isP(t, comma, ",") || !isP(t, end, "]") || t.get(b).type != NUM) return;
		int start = i;
		while (isP(t, prev(t, start), ".") && prev(t, prev(t, start)) >= 0) start = prev(t, prev(t, start));
		int from = Integer.parseInt(t.get(a).text), to = Integer.parseInt(t.get(b).text);
		t.get(start).text = "SUBSTRING(" + t.get(start).text;
		blank(t, open, end);
		t.get(open).text = ", " + from + ", " + (to - from + 1) + ")";
	}

	// ------------------------------------------------------------------ query blocks

	private static final List<String> FROM_ENDS = Arrays.asList("WHERE", "GROUP", "ORDER", "HAVING", "UNION", "INTO", "FOR", "SET");
	private static final List<String> ALIAS_ENDS = Arrays.asList("WHERE", "GROUP", "ORDER", "HAVING", "UNION", "INTO", "FOR", "SET",
			"JOIN", "INNER", "LEFT", "RIGHT", "FULL", "CROSS", "ON");

	/**
	 * A synonym named in a FROM list (also as OUTER (name)) or after UPDATE without an alias: Informix
	 * lets the columns be qualified by the synonym's name, H2 only by the table's, so the synonym gets
	 * its own name as alias.
	 */
	private static void synonymAliases(List<Tok> t, Catalog catalog) {
		int[] depth = depths(t);
		for (int f = 0; f < t.size(); f++) {
			if (!t.get(f).is("FROM") && !t.get(f).is("UPDATE")) continue;
			for (int k = next(t, f); k >= 0 && k < t.size() && depth[k] >= depth[f]; k = next(t, k)) {
				Tok x = t.get(k);
				if (depth[k] == depth[f] && (x.isP(";") || x.type == WORD && FROM_ENDS.contains(x.text.toUpperCase(Locale.ROOT)))) break;
				int p = prev(t, k), n = next(t, k);
				boolean outer = isP(t, p, "(") && is(t, prev(t, p), "OUTER") && depth[p] == depth[f];
				if (depth[k] != depth[f] && !outer || x.type != WORD) continue;
				boolean named = outer || p == f || isP(t, p, ",") || is(t, p, "JOIN") || is(t, p, "OUTER");
				boolean bare = n < 0 || n >= t.size() || isP(t, n, ",") || isP(t, n, ")") || isP(t, n, ";")
						|| t.get(n).type == WORD && ALIAS_ENDS.contains(t.get(n).text.toUpperCase(Locale.ROOT));
				if (named && bare && catalog.isSynonym(x.text)) x.text = x.text + " " + x.text;
			}
		}
	}

	/** SELECT name FROM ... name ...: Informix selects the rows of a table of its FROM by the table's name, H2 by name.* */
	private static void tableRows(List<Tok> t, Catalog catalog) {
		int[] depth = depths(t);
		for (int s = 0; s < t.size(); s++) {
			if (!t.get(s).is("SELECT")) continue;
			int item = next(t, s), from = next(t, item);
			if (!is(t, from, "FROM") || t.get(item).type != WORD) continue;
			for (int k = next(t, from); k < t.size() && depth[k] >= depth[s]; k = next(t, k)) {
				if (depth[k] == depth[s] && (isP(t, k, ";") || t.get(k).type == WORD && FROM_ENDS.contains(t.get(k).text.toUpperCase(Locale.ROOT)))) break;
				int p = prev(t, k);
				if (depth[k] == depth[s] && t.get(k).is(t.get(item).text) && (p == from || isP(t, p, ",") || is(t, p, "JOIN"))
						&& catalog.isRowName(t.get(k).text)) t.get(item).text += ".*";
			}
		}
	}

	/** GROUP BY with column numbers: H2 takes the expressions of the select list instead. */
	private static void selectBlocks(List<Tok> t) {
		int[] depth = depths(t);
		for (int s = 0; s < t.size(); s++) {
			if (!t.get(s).is("SELECT")) continue;
			int from = clause(t, depth, s, "FROM");
			int group = clause(t, depth, s, "GROUP");
			if (from < 0 || group < 0 || !is(t, next(t, group), "BY")) continue;
			int listStart = next(t, s);
			while (is(t, listStart, "DISTINCT") || is(t, listStart, "TOP") || (listStart > 0 && is(t, prev(t, listStart), "TOP"))) {
				listStart = next(t, listStart);
			}
			List<String> items = new ArrayList<String>();
			for (String item : splitTop(t.subList(listStart, from))) items.add(withoutAlias(item));
			for (int k = next(t, next(t, group)); k < t.size() && depth[k] >= depth[s]; k = next(t, k)) {
				Tok x = t.get(k);
				if (depth[k] == depth[s] && (x.isP(";") || x.type == WORD && GROUP_ENDS.contains(x.text.toUpperCase(Locale.ROOT)))) break;
				if (depth[k] == depth[s] && x.type == NUM && !isP(t, prev(t, k), ".")) {
					int pos = Integer.parseInt(x.text);
					if (pos >= 1 && pos <= items.size()) x.text = items.get(pos - 1);
				}
			}
		}
	}

	private static final List<String> GROUP_ENDS = Arrays.asList("HAVING", "ORDER", "UNION", "INTO", "FOR");

	static int[] depths(List<Tok> t) {
		int[] depth = new int[t.size()];
		int d = 0;
		for (int i = 0; i < t.size(); i++) {
			if (t.get(i).isP(")")) d--;
			depth[i] = d;
			if (t.get(i).isP("(")) d++;
		}
		return depth;
	}

	private static final List<String> CLAUSE_ENDS = Arrays.asList("UNION", "INTO", ";");

	/** the position of keyword at the depth of the SELECT at s, before that block ends; or -1 */
	static int clause(List<Tok> t, int[] depth, int s, String keyword) {
		for (int k = next(t, s); k < t.size(); k++) {
			if (depth[k] < depth[s]) return -1;
			if (depth[k] > depth[s]) continue;
			Tok x = t.get(k);
			if (x.is(keyword)) return k;
			if (x.type == WORD && CLAUSE_ENDS.contains(x.text.toUpperCase(Locale.ROOT)) || x.isP(";")) return -1;
		}
		return -1;
	}

	/** a select list item without its column alias */
	static String withoutAlias(String item) {
		List<Tok> t = tokenize(item);
		int last = prev(t, t.size());
		int before = prev(t, last);
		if (last > 0 && t.get(last).type == WORD && before >= 0 && !isP(t, before, ".")
				&& !Arrays.asList("END", "NULL", "TRUE", "FALSE").contains(t.get(last).text.toUpperCase(Locale.ROOT))
				&& (t.get(before).type != PUNCT || isP(t, before, ")"))
				&& !t.get(before).is("AND") && !t.get(before).is("OR") && !t.get(before).is("NOT")) {
			if (t.get(before).is("AS")) before = prev(t, before);
			return text(t, 0, before + 1).trim();
		}
		return item;
	}
}
