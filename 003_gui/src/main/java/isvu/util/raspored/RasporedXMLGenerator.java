/*
 * Builds the DOM document of a timetable for an institution, academic year and semester from the
 * reservation tables. The caller first gives the names and grid through setDataForRaspored.
 * getTermini then reads the joined reservation rows and folds them into one Termin per reservation
 * and day of the week. It keeps only those that run in a week of the turnus. The getTurnusXML*
 * methods wrap those terms in a turnus element, one child per hall, group, subject or teacher. The
 * getDocument* methods put the header and one turnus into a new document. Halls, subjects and
 * teachers are written by name through the stored maps.
 */
package isvu.util.raspored;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the XML of a timetable (raspored sati) of an institution for an academic year and a
 * semester: a header (element raspored) and, for each turnus (a set of teaching weeks), the terms
 * of the chosen halls, groups, subjects or teachers. The terms are the reservations of
 * rezervacijaGlava (hall, hours, subject run, kind of class, group, teacher as the owner) with
 * their days from rezervacijaStavke (week, day of the week, date).
 * <p>
 * A turnus is written as the timetable screens write it: "Svi tjedni" (every week), "Nijedan
 * tjedan" or "Bilo koji" (no restriction) or a list of week numbers "3, 5, 7". A term belongs to a
 * turnus when it runs in at least one of its weeks.
 */
public class RasporedXMLGenerator {

	/**
	 * The turnus text meaning every teaching week from 1 to brojTjedanaNastave. It is also the
	 * name written for a null turnus.
	 */
	public static final String SVI_TJEDNI = "Svi tjedni";

	/**
	 * Indexed by rbrDan - 1, so day 1 is Ponedjeljak and day 7 is Nedjelja; addTermini writes an
	 * empty day for any other number.
	 */
	static final String[] DANI = {"Ponedjeljak", "Utorak", "Srijeda", "Četvrtak", "Petak", "Subota", "Nedjelja"};

	/** one term of the timetable: a reservation on one day of the week, with its weeks and dates */
	public static class Termin {
		public int sifRezervacija;
		public int sifDvorana;
		public String satOd;
		public String satDo;
		public int sifPred;
		public int rbrIzvedba;
		public int rbrKompIzvPred;
		public String oznVrNast;
		public String oznGrupa;
		public String oznOsoba;
		public int rbrDan;
		/**
		 * Sorted and without duplicates: one reservation day met in week 5 on several rows still
		 * counts week 5 once, and the weeks are written in ascending order.
		 */
		public TreeSet<Integer> tjedni = new TreeSet<Integer>();
		/**
		 * Dates are appended in the order the query returns them. Within one Termin that is
		 * ascending datumRezervacija, since the key fixes the reservation and the day.
		 */
		public List<Date> datumi = new ArrayList<Date>();
	}

	private Connection conn;
	private DatabaseToolkit toolkit;

	private int sifVU;
	private int brojTjedanaNastave;
	private Map mapDvorana;
	private Map mapPredmet;
	private Map mapOsoba;
	private String nazUstanova;
	private String nazVU;
	private int minutniInterval;
	private int brojDana;
	private int pocetniSat;
	private int zavrsniSat;
	/**
	 * Set only by setDataForRaspored. Until then the maps are null, names fall back to the raw
	 * keys, and "Svi tjedni" yields no weeks because brojTjedanaNastave is 0.
	 */
	private boolean podaciPostavljeni;

	public RasporedXMLGenerator(Connection conn, DatabaseToolkit toolkit) {
		this.conn = conn;
		this.toolkit = toolkit;
	}

	/**
	 * Sets what the timetable is written with: the institution, the number of teaching weeks, the
	 * names of halls (sifDvorana -> oznDvorana), subjects (sifPred -> nazPred) and teachers
	 * (oznOsoba -> name), and the grid of the timetable (minutes in a step, days, first and last
	 * hour).
	 */
	public void setDataForRaspored(int sifVU, int brojTjedanaNastave, Map mapDvorana, Map mapPredmet, Map mapOsoba,
			String nazUstanova, String nazVU, int minutniInterval, int brojDana, int pocetniSat, int zavrsniSat) {
		this.sifVU = sifVU;
		this.brojTjedanaNastave = brojTjedanaNastave;
		this.mapDvorana = mapDvorana;
		this.mapPredmet = mapPredmet;
		this.mapOsoba = mapOsoba;
		this.nazUstanova = nazUstanova;
		this.nazVU = nazVU;
		this.minutniInterval = minutniInterval;
		this.brojDana = brojDana;
		this.pocetniSat = pocetniSat;
		this.zavrsniSat = zavrsniSat;
		podaciPostavljeni = true;
	}

	public boolean isPodaciPostavljeni() {
		return podaciPostavljeni;
	}

	public Map getMapDvorana() {
		return mapDvorana;
	}

	public Map getMapPredmet() {
		return mapPredmet;
	}

	public Map getMapOsoba() {
		return mapOsoba;
	}

	/**
	 * The date the timetable of the semester was last published (objavaRasporedaSati), or an empty
	 * text. The semester is the index of the semester combo (0 winter, 1 summer).
	 */
	public String getDatumObjave(int sifVU, int akGodina, int semestarIndex) {
		// The semester is passed as index + 1, so index 0 looks up rbrElUstNast 1. A missing row,
		// a null date or an SQLException all end in the empty text below.
		try (PreparedStatement ps = conn.prepareStatement("SELECT datumZadnjeObjave FROM objavaRasporedaSati "
				+ "WHERE sifVU = ? AND akGodina = ? AND oznElUstNast = 'S' AND rbrElUstNast = ?")) {
			ps.setInt(1, sifVU);
			ps.setInt(2, akGodina);
			ps.setInt(3, semestarIndex + 1);
			ResultSet rs = ps.executeQuery();
			if (rs.next() && rs.getDate(1) != null) return new SimpleDateFormat("dd.MM.yyyy").format(rs.getDate(1));
		} catch (SQLException e) {
			// no date is shown when it cannot be read
		}
		return "";
	}

	/**
	 * The header element raspored of the document, for the caller to append to it; with
	 * vrijemeGeneriranja it also says when the timetable was written.
	 */
	public Element createZaglavlje(Document doc, int sifVU, int akGodina, int semestar, boolean vrijemeGeneriranja) {
		Element root = doc.createElement("raspored");
		root.setAttribute("ustanova", nazUstanova == null ? "" : nazUstanova);
		root.setAttribute("vu", nazVU == null ? "" : nazVU);
		root.setAttribute("sifVU", String.valueOf(sifVU));
		// Written as a span, e.g. 2024 gives "2024/2025".
		root.setAttribute("akGodina", akGodina + "/" + (akGodina + 1));
		// Only semestar 1 is winter; every other value, including 0, is written as summer.
		root.setAttribute("semestar", semestar == 1 ? "zimski" : "ljetni");
		root.setAttribute("brojTjedana", String.valueOf(brojTjedanaNastave));
		root.setAttribute("brojDana", String.valueOf(brojDana));
		root.setAttribute("pocetniSat", String.valueOf(pocetniSat));
		root.setAttribute("zavrsniSat", String.valueOf(zavrsniSat));
		root.setAttribute("minutniInterval", String.valueOf(minutniInterval));
		if (vrijemeGeneriranja) root.setAttribute("generirano", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date()));
		return root;
	}

	/** the number of weeks of a turnus */
	public int getBrojTjedanaUTurnusu(String turnus) {
		TreeSet<Integer> tjedni = getTjedni(turnus);
		// A null set means the turnus does not limit the weeks, so the whole teaching term counts.
		// For example, "3, 5, 7" gives 3 and "Bilo koji" gives brojTjedanaNastave.
		return tjedni == null ? brojTjedanaNastave : tjedni.size();
	}

	public Element getTurnusXMLDvorana(Document doc, int[] sifDvorana, String turnus, int akGodina, int semestar)
			throws CustomException {
		Element eTurnus = createTurnus(doc, turnus);
		for (int i = 0; i < sifDvorana.length; i++) {
			Element e = doc.createElement("dvorana");
			e.setAttribute("sifDvorana", String.valueOf(sifDvorana[i]));
			e.setAttribute("oznDvorana", naziv(mapDvorana, Integer.valueOf(sifDvorana[i])));
			// Only the hall criterion is set, so the hall gets every term held in it whatever the
			// subject, group or teacher.
			addTermini(doc, e, getTermini(Integer.valueOf(sifDvorana[i]), null, null, null, null, null, null, turnus, akGodina, semestar));
			eTurnus.appendChild(e);
		}
		return eTurnus;
	}

	/**
	 * The terms of the groups. The share of a group's students for which a class of another group
	 * is shown (postoStudZaSat) is written into the element; the terms are those of the group.
	 */
	public Element getTurnusXMLGrupa(Document doc, String[] oznGrupa, String turnus, int akGodina, int semestar,
			int postoStudZaSat) throws CustomException {
		Element eTurnus = createTurnus(doc, turnus);
		for (int i = 0; i < oznGrupa.length; i++) {
			Element e = doc.createElement("grupa");
			e.setAttribute("oznGrupa", oznGrupa[i]);
			// The same percentage is written on every group element; it does not affect which
			// terms are read.
			e.setAttribute("postoStudZaSat", String.valueOf(postoStudZaSat));
			addTermini(doc, e, getTermini(null, null, null, null, oznGrupa[i], null, null, turnus, akGodina, semestar));
			eTurnus.appendChild(e);
		}
		return eTurnus;
	}

	public Element getTurnusXMLPredmet(Document doc, int[] sifPred, int[] rbrIzvedba, int[] rbrKompIzvPred, String turnus,
			int akGodina, int semestar) throws CustomException {
		Element eTurnus = createTurnus(doc, turnus);
		for (int i = 0; i < sifPred.length; i++) {
			Element e = doc.createElement("predmet");
			e.setAttribute("sifPred", String.valueOf(sifPred[i]));
			e.setAttribute("rbrIzvedba", String.valueOf(rbrIzvedba[i]));
			e.setAttribute("rbrKompIzvPred", String.valueOf(rbrKompIzvPred[i]));
			e.setAttribute("nazPred", naziv(mapPredmet, Integer.valueOf(sifPred[i])));
			// The run numbers are narrowed to short to match the Short parameters of getTermini.
			// uvjet widens them back to Integer before binding, so values outside the short range
			// would wrap.
			addTermini(doc, e, getTermini(null, Integer.valueOf(sifPred[i]), Short.valueOf((short) rbrIzvedba[i]),
					Short.valueOf((short) rbrKompIzvPred[i]), null, null, null, turnus, akGodina, semestar));
			eTurnus.appendChild(e);
		}
		return eTurnus;
	}

	public Element getTurnusXMLNastavnik(Document doc, String[] oznOsoba, String turnus, int akGodina, int semestar)
			throws CustomException {
		Element eTurnus = createTurnus(doc, turnus);
		for (int i = 0; i < oznOsoba.length; i++) {
			Element e = doc.createElement("nastavnik");
			e.setAttribute("oznOsoba", oznOsoba[i]);
			e.setAttribute("ime", naziv(mapOsoba, oznOsoba[i]));
			addTermini(doc, e, getTermini(null, null, null, null, null, oznOsoba[i], null, turnus, akGodina, semestar));
			eTurnus.appendChild(e);
		}
		return eTurnus;
	}

	public Document getDocumentDvorana(int sifDvorana, String turnus, int akGodina, int semestar) throws CustomException {
		Document doc = newDocument();
		// appendChild returns the appended header, so the turnus is nested inside raspored, not
		// placed beside it as a second root.
		doc.appendChild(createZaglavlje(doc, sifVU, akGodina, semestar, false))
				.appendChild(getTurnusXMLDvorana(doc, new int[] {sifDvorana}, turnus, akGodina, semestar));
		return doc;
	}

	public Document getDocumentPredmet(int sifPred, int rbrIzvedba, int rbrKompIzvPred, String turnus, int akGodina,
			int semestar) throws CustomException {
		Document doc = newDocument();
		doc.appendChild(createZaglavlje(doc, sifVU, akGodina, semestar, false)).appendChild(getTurnusXMLPredmet(doc,
				new int[] {sifPred}, new int[] {rbrIzvedba}, new int[] {rbrKompIzvPred}, turnus, akGodina, semestar));
		return doc;
	}

	public Document getDocumentGrupa(String oznGrupa, String turnus, int akGodina, int semestar, int postoStudZaSat)
			throws CustomException {
		Document doc = newDocument();
		doc.appendChild(createZaglavlje(doc, sifVU, akGodina, semestar, false))
				.appendChild(getTurnusXMLGrupa(doc, new String[] {oznGrupa}, turnus, akGodina, semestar, postoStudZaSat));
		return doc;
	}

	public Document getDocumentNastavnik(String oznOsoba, String turnus, int akGodina, int semestar)
			throws CustomException {
		Document doc = newDocument();
		doc.appendChild(createZaglavlje(doc, sifVU, akGodina, semestar, false))
				.appendChild(getTurnusXMLNastavnik(doc, new String[] {oznOsoba}, turnus, akGodina, semestar));
		return doc;
	}

	/**
	 * The timetable of the terms that meet every criterion given (null: any), as the timetable
	 * screen prints it.
	 */
	public Document getDocumentForParams(Integer sifDvorana, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred,
			String oznGrupa, String oznOsoba, String oznVrNast, String turnus, int akGodina, int semestar)
			throws CustomException {
		List<Termin> termini = getTermini(sifDvorana, sifPred, rbrIzvedba, rbrKompIzvPred, oznGrupa, oznOsoba, oznVrNast,
				turnus, akGodina, semestar);
		// Unlike the getDocument* methods, an empty result is reported as an error instead of
		// giving a timetable with no terms.
		if (termini.isEmpty()) throw new CustomException("Za odabrane kriterije u rasporedu nema nijednog termina.");
		Document doc = newDocument();
		Element eTurnus = createTurnus(doc, turnus);
		addTermini(doc, eTurnus, termini);
		// The turnus is filled before it is attached, and the header is built last. The order does
		// not change the result, because all nodes belong to the same document.
		doc.appendChild(createZaglavlje(doc, sifVU, akGodina, semestar, false)).appendChild(eTurnus);
		return doc;
	}

	/**
	 * The terms of the institution in the academic year and semester that meet every criterion
	 * given (null: any) and run in the turnus, ordered by day and hour.
	 */
	public List<Termin> getTermini(Integer sifDvorana, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred, String oznGrupa,
			String oznOsoba, String oznVrNast, String turnus, int akGodina, int semestar) throws CustomException {
		StringBuilder sql = new StringBuilder("SELECT g.sifRezervacija, g.sifDvorana, g.satOd, g.satDo, g.sifPred, "
				+ "g.rbrIzvedba, g.rbrKompIzvPred, g.oznVrNast, g.oznGrupa, g.oznVlasnik, s.rbrDan, s.rbrTjedan, "
				+ "s.datumRezervacija FROM rezervacijaGlava g, rezervacijaStavke s "
				+ "WHERE s.sifRezervacija = g.sifRezervacija AND g.sifVU = ? AND g.akGodina = ? AND g.rbrElUstNast = ?");
		List<Object> values = new ArrayList<Object>();
		values.add(Integer.valueOf(sifVU));
		values.add(Integer.valueOf(akGodina));
		values.add(Integer.valueOf(semestar));
		uvjet(sql, values, "g.sifDvorana", sifDvorana);
		uvjet(sql, values, "g.sifPred", sifPred);
		uvjet(sql, values, "g.rbrIzvedba", rbrIzvedba);
		uvjet(sql, values, "g.rbrKompIzvPred", rbrKompIzvPred);
		uvjet(sql, values, "g.oznGrupa", oznGrupa);
		uvjet(sql, values, "g.oznVlasnik", oznOsoba);
		uvjet(sql, values, "g.oznVrNast", oznVrNast);
		// Sorting by day and start hour first makes the LinkedHashMap below keep its terms in
		// timetable order. Dates come last, so each term's dates are added in ascending order.
		sql.append(" ORDER BY s.rbrDan, g.satOd, g.sifRezervacija, s.datumRezervacija");

		Map<String, Termin> termini = new LinkedHashMap<String, Termin>();
		SimpleDateFormat sat = new SimpleDateFormat("HH:mm");
		try (PreparedStatement ps = conn.prepareStatement(sql.toString())) {
			for (int i = 0; i < values.size(); i++) ps.setObject(i + 1, values.get(i));
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// One row per reserved date. Keying by reservation and day of the week merges,
				// e.g., reservation 12 on Mondays of weeks 1, 3 and 5 into a single Termin "12/1"
				// with three weeks.
				String kljuc = rs.getInt(1) + "/" + rs.getInt(11);
				Termin t = termini.get(kljuc);
				if (t == null) {
					t = new Termin();
					t.sifRezervacija = rs.getInt(1);
					t.sifDvorana = rs.getInt(2);
					// Times are kept as "HH:mm" text; a null time becomes an empty string rather
					// than failing when the element is written.
					t.satOd = rs.getTime(3) == null ? "" : sat.format(rs.getTime(3));
					t.satDo = rs.getTime(4) == null ? "" : sat.format(rs.getTime(4));
					t.sifPred = rs.getInt(5);
					t.rbrIzvedba = rs.getInt(6);
					t.rbrKompIzvPred = rs.getInt(7);
					// trim maps null to "", so the later isEmpty check and the attributes never
					// see null.
					t.oznVrNast = trim(rs.getString(8));
					t.oznGrupa = trim(rs.getString(9));
					t.oznOsoba = trim(rs.getString(10));
					t.rbrDan = rs.getInt(11);
					termini.put(kljuc, t);
				}
				t.tjedni.add(Integer.valueOf(rs.getInt(12)));
				if (rs.getDate(13) != null) t.datumi.add(new Date(rs.getDate(13).getTime()));
			}
		} catch (SQLException e) {
			throw new CustomException("Pogreška prilikom čitanja rasporeda. Tekst pogreške: \n\n" + e.getMessage());
		}
		TreeSet<Integer> tjedni = getTjedni(turnus);
		List<Termin> lista = new ArrayList<Termin>();
		for (Termin t : termini.values()) {
			// Filtering happens after grouping, so a kept term still lists all its weeks. For
			// example, with turnus "2, 4", a term in weeks {1, 2, 3} is kept and a term in weeks
			// {1, 3} is dropped. An empty turnus set drops every term.
			if (tjedni == null || !java.util.Collections.disjoint(tjedni, t.tjedni)) lista.add(t);
		}
		return lista;
	}

	/** the name the map gives the key, or the key itself */
	public String naziv(Map map, Object kljuc) {
		Object naziv = map == null ? null : map.get(kljuc);
		// A missing map or missing entry gives the key's text, e.g. hall 105 unnamed is written
		// "105".
		return naziv == null ? String.valueOf(kljuc) : naziv.toString();
	}

	/** the weeks of a turnus, or null when it does not restrict the weeks */
	private TreeSet<Integer> getTjedni(String turnus) {
		// Both these texts and null mean no restriction, so every term passes the filter in
		// getTermini.
		if (turnus == null || turnus.equals("Nijedan tjedan") || turnus.equals("Bilo koji")) return null;
		TreeSet<Integer> tjedni = new TreeSet<Integer>();
		if (turnus.equals(SVI_TJEDNI)) {
			// With brojTjedanaNastave 15 this is {1..15}; with 0 the set is empty and no term
			// matches.
			for (int i = 1; i <= brojTjedanaNastave; i++) tjedni.add(Integer.valueOf(i));
			return tjedni;
		}
		for (String t : turnus.split(",")) {
			// Empty pieces are skipped, so "3,,5 " gives {3, 5}. A piece that is not a whole
			// number throws NumberFormatException.
			if (!t.trim().isEmpty()) tjedni.add(Integer.valueOf(t.trim()));
		}
		return tjedni;
	}

	private Element createTurnus(Document doc, String turnus) {
		Element e = doc.createElement("turnus");
		e.setAttribute("naziv", turnus == null ? SVI_TJEDNI : turnus);
		// The week count comes from the same parsing as the filter, so it always matches the weeks
		// used to choose the terms.
		e.setAttribute("brojTjedana", String.valueOf(getBrojTjedanaUTurnusu(turnus)));
		return e;
	}

	private void addTermini(Document doc, Element parent, List<Termin> termini) {
		for (Termin t : termini) {
			Element e = doc.createElement("termin");
			e.setAttribute("sifRezervacija", String.valueOf(t.sifRezervacija));
			e.setAttribute("rbrDan", String.valueOf(t.rbrDan));
			e.setAttribute("dan", t.rbrDan >= 1 && t.rbrDan <= DANI.length ? DANI[t.rbrDan - 1] : "");
			e.setAttribute("satOd", t.satOd);
			e.setAttribute("satDo", t.satDo);
			e.setAttribute("sifPred", String.valueOf(t.sifPred));
			e.setAttribute("predmet", naziv(mapPredmet, Integer.valueOf(t.sifPred)));
			e.setAttribute("vrstaNastave", t.oznVrNast);
			e.setAttribute("grupa", t.oznGrupa);
			e.setAttribute("dvorana", naziv(mapDvorana, Integer.valueOf(t.sifDvorana)));
			// Teacher names come from mapOsoba; a reservation without an owner gets an empty
			// teacher rather than the key text.
			e.setAttribute("nastavnik", t.oznOsoba.isEmpty() ? "" : naziv(mapOsoba, t.oznOsoba));
			StringBuilder tjedni = new StringBuilder();
			// The weeks are joined with ", ", e.g. {3, 5, 7} becomes "3, 5, 7", the same form a
			// turnus is written in.
			for (Integer tj : t.tjedni) tjedni.append(tjedni.length() > 0 ? ", " : "").append(tj);
			e.setAttribute("tjedni", tjedni.toString());
			parent.appendChild(e);
		}
	}

	private static void uvjet(StringBuilder sql, List<Object> values, String stupac, Object value) {
		if (value == null) return;
		// Only the fixed column names from getTermini are put into the SQL text; the value is
		// always bound as a parameter.
		sql.append(" AND ").append(stupac).append(" = ?");
		// Shorts are widened to Integer so every numeric criterion is bound through setObject as
		// an Integer.
		values.add(value instanceof Short ? Integer.valueOf(((Short) value).intValue()) : value);
	}

	private static String trim(String s) {
		return s == null ? "" : s.trim();
	}

	private static Document newDocument() throws CustomException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception e) {
			// Parser configuration failures are turned into the CustomException the callers
			// already declare.
			throw new CustomException("Pogreška prilikom kreiranja XMLa. Tekst pogreške: \n\n" + e.getMessage());
		}
	}
}
