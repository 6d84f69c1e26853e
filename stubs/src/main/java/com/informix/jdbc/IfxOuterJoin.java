/*
 * Stand-in for the Informix server and its JDBC driver: this class turns Informix OUTER joins into
 * the LEFT JOINs of the embedded H2 database that holds the data (see IfxDriver).
 */
package com.informix.jdbc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.informix.jdbc.IfxSql.Tok;

/**
 * Rewrites "FROM a, OUTER b, OUTER(c, OUTER d) WHERE ..." into LEFT JOINs. Informix keeps every row
 * of the dominant tables; a WHERE condition that names a subservient table takes part in its join
 * (it becomes the ON condition of that OUTER group) instead of filtering the dominant rows.
 */
final class IfxOuterJoin {

	/** The tables of one FROM level: plain (inner) tables and OUTER groups below them. */
	private static final class Group {
		final Group parent;
		final List<String> plain = new ArrayList<String>();
		final List<Group> outers = new ArrayList<Group>();
		final List<String> on = new ArrayList<String>();
		int order;

		Group(Group parent) {
			this.parent = parent;
		}

		List<Group> path() {
			List<Group> p = new ArrayList<Group>();
			for (Group g = this; g.parent != null; g = g.parent) p.add(0, g);
			return p;
		}
	}

	private IfxOuterJoin() {}

	static String rewrite(String sql) {
		// one block a round; a statement has far fewer blocks than this
		for (int round = 0; round < 100; round++) {
			List<Tok> t = IfxSql.tokenize(sql);
			int[] depth = IfxSql.depths(t);
			String done = null;
			for (int s = t.size() - 1; s >= 0 && done == null; s--) {
				if (t.get(s).is("SELECT")) done = block(t, depth, s);
			}
			if (done == null || done.equals(sql)) return sql;
			sql = done;
		}
		return sql;
	}

	private static final List<String> FROM_ENDS = java.util.Arrays.asList("WHERE", "GROUP", "ORDER", "HAVING", "UNION", "INTO", "FOR");

	/** the end of the clause that starts at k, at the depth of the SELECT at s */
	private static int clauseEnd(List<Tok> t, int[] depth, int s, int k, List<String> ends) {
		for (k = k + 1; k < t.size(); k++) {
			if (depth[k] < depth[s] || depth[k] == depth[s] && (t.get(k).isP(";")
					|| t.get(k).type == IfxSql.WORD && ends.contains(t.get(k).text.toUpperCase(Locale.ROOT)))) {
				return k;
			}
		}
		return t.size();
	}

	/** the rewritten statement if the block of the SELECT at s has OUTER tables, else null */
	private static String block(List<Tok> t, int[] depth, int s) {
		int from = IfxSql.clause(t, depth, s, "FROM");
		if (from < 0) return null;
		int fromEnd = clauseEnd(t, depth, s, from, FROM_ENDS);
		boolean outer = false;
		for (int k = from; k < fromEnd; k++) outer |= t.get(k).is("OUTER");
		if (!outer) return null;

		Map<String, Group> aliases = new HashMap<String, Group>();
		Group top = new Group(null);
		parse(t.subList(from + 1, fromEnd), top, aliases);
		number(top, new int[1]);

		int whereEnd = fromEnd;
		List<String> where = new ArrayList<String>();
		if (t.get(fromEnd < t.size() ? fromEnd : 0).is("WHERE") && fromEnd < t.size()) {
			whereEnd = clauseEnd(t, depth, s, fromEnd, java.util.Arrays.asList("GROUP", "ORDER", "HAVING", "UNION", "INTO", "FOR"));
			for (List<Tok> c : conjuncts(t.subList(fromEnd + 1, whereEnd))) {
				String text = IfxSql.text(c, 0, c.size()).trim();
				Group g = place(c, aliases);
				if (g == null) where.add(text);
				else g.on.add("(" + text + ")");
			}
		}
		StringBuilder sb = new StringBuilder(IfxSql.text(t, 0, from + 1));
		sb.append(' ').append(level(top)).append(' ');
		if (!where.isEmpty()) sb.append("WHERE ").append(String.join(" AND ", where)).append(' ');
		return sb.append(IfxSql.text(t, whereEnd, t.size())).toString();
	}

	/** reads a FROM list into g */
	private static void parse(List<Tok> t, Group g, Map<String, Group> aliases) {
		int d = 0, start = 0;
		for (int i = 0; i <= t.size(); i++) {
			if (i < t.size() && t.get(i).isP("(")) d++;
			else if (i < t.size() && t.get(i).isP(")")) d--;
			else if (i == t.size() || d == 0 && t.get(i).isP(",")) {
				item(t.subList(start, i), g, aliases);
				start = i + 1;
			}
		}
	}

	private static void item(List<Tok> t, Group g, Map<String, Group> aliases) {
		int a = IfxSql.next(t, -1);
		if (a >= t.size()) return;
		if (t.get(a).is("OUTER")) {
			Group o = new Group(g);
			g.outers.add(o);
			int b = IfxSql.next(t, a);
			if (IfxSql.isP(t, b, "(") && IfxSql.next(t, IfxSql.close(t, b)) >= t.size()) {
				parse(t.subList(b + 1, IfxSql.close(t, b)), o, aliases);
			} else {
				item(t.subList(b, t.size()), o, aliases);
			}
			return;
		}
		g.plain.add(IfxSql.text(t, a, t.size()).trim());
		int last = IfxSql.prev(t, t.size());
		if (last >= 0 && t.get(last).type == IfxSql.WORD) aliases.put(t.get(last).text.toLowerCase(Locale.ROOT), g);
	}

	/** numbers the groups in the order their joins are written */
	private static void number(Group g, int[] n) {
		g.order = n[0]++;
		for (Group o : g.outers) number(o, n);
	}

	/** the conditions joined by AND at the top level of a WHERE clause */
	private static List<List<Tok>> conjuncts(List<Tok> t) {
		List<List<Tok>> out = new ArrayList<List<Tok>>();
		int d = 0, start = 0;
		boolean between = false;
		for (int i = 0; i < t.size(); i++) {
			Tok k = t.get(i);
			if (k.isP("(")) d++;
			else if (k.isP(")")) d--;
			else if (d == 0 && k.is("OR")) return java.util.Collections.singletonList(t);
			else if (d == 0 && k.is("BETWEEN")) between = true;
			else if (d == 0 && k.is("AND")) {
				if (between) {
					between = false;
				} else {
					out.add(t.subList(start, i));
					start = i + 1;
				}
			}
		}
		out.add(t.subList(start, t.size()));
		return out;
	}

	/** the OUTER group whose ON clause takes the condition c, or null if it stays in WHERE */
	private static Group place(List<Tok> c, Map<String, Group> aliases) {
		Set<Group> groups = new HashSet<Group>();
		for (int i = 0; i + 1 < c.size(); i++) {
			Group g = aliases.get(c.get(i).text.toLowerCase(Locale.ROOT));
			if (c.get(i).type == IfxSql.WORD && c.get(i + 1).isP(".") && g != null && !IfxSql.isP(c, i - 1, ".") && !subqueryOwn(c, i)) {
				groups.add(g);
			}
		}
		List<List<Group>> paths = new ArrayList<List<Group>>();
		for (Group g : groups) paths.add(g.path());
		if (paths.isEmpty()) return null;
		List<Group> common = new ArrayList<Group>(paths.get(0));
		for (List<Group> p : paths) {
			int k = 0;
			while (k < common.size() && k < p.size() && common.get(k) == p.get(k)) k++;
			common = common.subList(0, k);
		}
		Group best = null;
		for (List<Group> p : paths) {
			if (p.size() > common.size() && (best == null || p.get(common.size()).order > best.order)) {
				best = p.get(common.size());
			}
		}
		if (best == null && !common.isEmpty()) best = common.get(common.size() - 1);
		return best;
	}

	/**
	 * true when the name at i stands in a subquery that names a table so itself (EXISTS (SELECT * FROM
	 * zvanje WHERE ... zvanje.sifZvanje)): the name is that table's, not the outer query's
	 */
	private static boolean subqueryOwn(List<Tok> c, int i) {
		for (int b = i - 1, d = 0; b >= 0; b--) {
			if (c.get(b).isP(")")) d++;
			else if (c.get(b).isP("(") && d > 0) d--;
			else if (c.get(b).isP("(") && IfxSql.is(c, IfxSql.next(c, b), "SELECT")) {
				for (int k = b + 1; k < IfxSql.close(c, b); k++) {
					if (c.get(k).text.equalsIgnoreCase(c.get(i).text) && !IfxSql.isP(c, k - 1, ".") && !IfxSql.isP(c, k + 1, ".")) return true;
				}
			}
		}
		return false;
	}

	/** the joins of one level: its plain tables, then each OUTER group as a LEFT JOIN */
	private static String level(Group g) {
		StringBuilder sb = new StringBuilder(String.join(" CROSS JOIN ", g.plain));
		for (Group o : g.outers) {
			String inner = o.plain.size() == 1 && o.outers.isEmpty() ? o.plain.get(0) : "(" + level(o) + ")";
			sb.append(" LEFT JOIN ").append(inner).append(" ON ").append(o.on.isEmpty() ? "1=1" : String.join(" AND ", o.on));
		}
		return sb.toString();
	}
}
