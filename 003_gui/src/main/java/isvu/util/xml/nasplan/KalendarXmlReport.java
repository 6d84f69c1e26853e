/*
 * Builds a calendar with one element per day for an institution over an inclusive date range.
 * getKalendarXml parses the bounds and collects the day-type periods of three tables into one list
 * through citajDane. It adds the allowed day types from getDozvoljeneVrsteDana, then steps through
 * the range one day at a time. A month element is started at the first day and on every 1st of a
 * month. All queries use the toolkit and connection that are passed in. Each day checks every
 * collected period, so the work grows with days times periods.
 */
package isvu.util.xml.nasplan;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Kalendar visokog učilišta u XML obliku za zadano razdoblje:
 * <pre>
 * &lt;kalendar sifVU datumOd datumDo&gt;
 *   &lt;dozvoljeneVrsteDana&gt;
 *     &lt;vrDan sifVrDan prioritetPrikaza oznRadni&gt;
 *       &lt;opisVrDan&gt;..&lt;/opisVrDan&gt;
 *       &lt;atributiPrikaza fontName fontStyle fgColor bgColor/&gt;
 *     &lt;/vrDan&gt;
 *   &lt;/dozvoljeneVrsteDana&gt;
 *   &lt;mjesec godina rbrMjesec&gt;
 *     &lt;dan rbrDanMjesec datum rbrDanTjedan&gt;
 *       &lt;vrDan sifVrDan akGodina oznElUstNast rbrElUstNast/&gt;
 *     &lt;/dan&gt;
 *   &lt;/mjesec&gt;
 * &lt;/kalendar&gt;
 * </pre>
 * Svaki dan razdoblja ima svoj element dan; vrste dana za dan dolaze iz općih dana učilišta
 * (danGeneralno), dana elemenata ustroja nastave (danUstrojNast) i dana rednih brojeva elemenata
 * ustroja (danRbrUstrojNast). Dozvoljene su vrste dana dozvoljene za vrstu ustrojbene jedinice
 * učilišta (dozvVrDan) i sve vrste koje se u razdoblju pojavljuju.
 */
public class KalendarXmlReport {

	/**
	 * @param sifVU šifra visokog učilišta
	 * @param datumOd prvi dan razdoblja, d.M.yyyy (točka na kraju je dozvoljena)
	 * @param datumDo zadnji dan razdoblja, d.M.yyyy
	 */
	public static Document getKalendarXml(String sifVU, String datumOd, String datumDo,
			DatabaseToolkit toolkit, Connection connection) throws SQLException, CustomException {

		IntegerField sifVUField = new IntegerField();
		DateField odField = new DateField();
		DateField doField = new DateField();
		// sifVU must be a plain integer, or parseInt throws NumberFormatException.
		sifVUField.setValue(Integer.parseInt(sifVU.trim()));
		odField.setValue(parseDatum(datumOd));
		doField.setValue(parseDatum(datumDo));

		// dani iz sve tri evidencije, kao [sifVrDan, akGodina, oznElUstNast, rbrElUstNast, od, do]
		List dani = new ArrayList();
		// danGeneralno has no teaching element, so it selects '' and a null number; danUstrojNast
		// likewise selects a null number. This lets all three tables give six columns of the same
		// types.
		citajDane(dani, "SELECT sifVrDan, akGodina, '', NULL::SMALLINT, datumOd, datumDo FROM danGeneralno"
				+ " WHERE sifOrgJed = ? AND datumOd <= ? AND NVL(datumDo, datumOd) >= ?",
				sifVUField, odField, doField, toolkit, connection);
		citajDane(dani, "SELECT sifVrDan, akGodina, oznElUstNast, NULL::SMALLINT, datumOd, datumDo FROM danUstrojNast"
				+ " WHERE sifVU = ? AND datumOd <= ? AND NVL(datumDo, datumOd) >= ?",
				sifVUField, odField, doField, toolkit, connection);
		citajDane(dani, "SELECT sifVrDan, akGodina, oznElUstNast, rbrElUstNast, datumOd, datumDo FROM danRbrUstrojNast"
				+ " WHERE sifVU = ? AND datumOd <= ? AND NVL(datumDo, datumOd) >= ?",
				sifVUField, odField, doField, toolkit, connection);

		Document document = XMLServices.getEmptyDocument();
		Element kalendar = document.createElement("kalendar");
		kalendar.setAttribute("sifVU", sifVUField.getFormatted().trim());
		// The attributes keep the caller's original strings, trailing dot included, not the parsed
		// dates.
		kalendar.setAttribute("datumOd", datumOd);
		kalendar.setAttribute("datumDo", datumDo);
		document.appendChild(kalendar);

		// Keeps the first-seen order and drops duplicates. Every type used in the range is later
		// treated as allowed, even if dozvVrDan does not list it.
		Set vrste = new LinkedHashSet();
		for (int i = 0; i < dani.size(); i++) {
			vrste.add(((Object[]) dani.get(i))[0]);
		}
		kalendar.appendChild(getDozvoljeneVrsteDana(document, sifVUField, vrste, toolkit, connection));

		// Parsed dates fall at midnight in the default time zone, and comparing with after makes
		// datumDo inclusive.
		Calendar dan = Calendar.getInstance();
		dan.setTime(odField.getDate());
		Element mjesec = null;
		while (!dan.getTime().after(doField.getDate())) {
			// When the range starts mid-month, the first day still opens a month element. For
			// example, a range from the 28th to the 3rd of the next month gives two month elements
			// with 4 and 3 days.
			if (mjesec == null || dan.get(Calendar.DAY_OF_MONTH) == 1) {
				mjesec = document.createElement("mjesec");
				mjesec.setAttribute("godina", String.valueOf(dan.get(Calendar.YEAR)));
				mjesec.setAttribute("rbrMjesec", String.valueOf(dan.get(Calendar.MONTH) + 1));
				kalendar.appendChild(mjesec);
			}
			Element danElement = document.createElement("dan");
			danElement.setAttribute("rbrDanMjesec", String.valueOf(dan.get(Calendar.DAY_OF_MONTH)));
			danElement.setAttribute("datum", new SimpleDateFormat("d.M.yyyy").format(dan.getTime()));
			// ponedjeljak je 1. dan tjedna, nedjelja 7.
			danElement.setAttribute("rbrDanTjedan", String.valueOf((dan.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1));
			for (int i = 0; i < dani.size(); i++) {
				Object[] d = (Object[]) dani.get(i);
				Date od = (Date) d[4];
				Date doDatum = d[5] == null ? od : (Date) d[5];
				// Both ends are inclusive; a period whose start and end fall on the same day
				// matches only that day.
				if (!dan.getTime().before(od) && !dan.getTime().after(doDatum)) {
					Element vrDan = document.createElement("vrDan");
					vrDan.setAttribute("sifVrDan", (String) d[0]);
					vrDan.setAttribute("akGodina", (String) d[1]);
					vrDan.setAttribute("oznElUstNast", (String) d[2]);
					vrDan.setAttribute("rbrElUstNast", (String) d[3]);
					danElement.appendChild(vrDan);
				}
			}
			mjesec.appendChild(danElement);
			// Calendar.add carries over into the next month and year, so ranges that cross a year
			// need no special case.
			dan.add(Calendar.DAY_OF_MONTH, 1);
		}
		return document;
	}

	/**
	 * A trailing dot is removed before parsing. Non-lenient parsing rejects impossible dates, such
	 * as day 31 in a 30-day month, instead of rolling them forward. A ParseException becomes a
	 * CustomException that shows the caller's text.
	 */
	private static Date parseDatum(String datum) throws CustomException {
		String d = datum.trim();
		if (d.endsWith(".")) {
			d = d.substring(0, d.length() - 1);
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("d.M.yyyy");
			sdf.setLenient(false);
			return sdf.parse(d);
		} catch (ParseException e) {
			throw new CustomException("Neispravan datum kalendara: " + datum);
		}
	}

	/**
	 * Appends to dani rather than replacing it, so the three calls add up. Each query must select
	 * these six columns in this order and have three placeholders: institution, range end and
	 * range start.
	 */
	private static void citajDane(List dani, String upit, IntegerField sifVU, DateField od, DateField doDatum,
			DatabaseToolkit toolkit, Connection connection) throws SQLException {
		SmallintField sifVrDan = new SmallintField();
		SmallintField akGodina = new SmallintField();
		CharField oznElUstNast = new CharField();
		SmallintField rbrElUstNast = new SmallintField();
		DateField datumOd = new DateField();
		DateField datumDo = new DateField();

		DbPreparedStatement stmt = new DbPreparedStatement(toolkit, connection);
		stmt.prepareStatement(upit);
		stmt.setValueFromWrapperField(1, sifVU);
		// razdoblje zahvata dan ako počinje do kraja razdoblja i završava od njegova početka
		stmt.setValueFromWrapperField(2, doDatum);
		stmt.setValueFromWrapperField(3, od);
		DbCursor cursor = new DbCursor(toolkit, connection);
		cursor.openAndRelease(stmt, new WrapperField[] {sifVrDan, akGodina, oznElUstNast, rbrElUstNast, datumOd, datumDo});
		while (cursor.fetchNext()) {
			// Codes are stored as trimmed formatted strings, so they can be compared with the
			// strings of getDozvoljeneVrsteDana.
			dani.add(new Object[] {sifVrDan.getFormatted().trim(), akGodina.getFormatted().trim(), oznElUstNast.getFormatted().trim(),
				rbrElUstNast.getFormatted().trim(), datumOd.getDate(), datumDo.isNull() ? null : datumDo.getDate()});
		}
	}

	/**
	 * Opens the day-type cursor first and reads it last, after the allowed set is complete. That
	 * way the output keeps the priority and code order of the vrDan query.
	 */
	private static Element getDozvoljeneVrsteDana(Document document, IntegerField sifVU, Set vrste,
			DatabaseToolkit toolkit, Connection connection) throws SQLException {
		SmallintField sifVrDan = new SmallintField();
		CharField opisVrDan = new CharField();
		CharField oznRadni = new CharField();
		SmallintField prioritetPrikaza = new SmallintField();
		CharField fontName = new CharField();
		CharField fontStyle = new CharField();
		CharField fgColor = new CharField();
		CharField bgColor = new CharField();

		DbPreparedStatement stmt = new DbPreparedStatement(toolkit, connection);
		stmt.prepareStatement("SELECT sifVrDan, opisVrDan, oznRadni, prioritetPrikaza, fontName, fontStyle, fgColor, bgColor"
				+ " FROM vrDan ORDER BY prioritetPrikaza, sifVrDan");
		DbCursor cursor = new DbCursor(toolkit, connection);
		cursor.openAndRelease(stmt, new WrapperField[] {sifVrDan, opisVrDan, oznRadni, prioritetPrikaza,
			fontName, fontStyle, fgColor, bgColor});

		// Copying leaves the caller's set unchanged while the dozvVrDan codes are added.
		Set dozvoljene = new LinkedHashSet(vrste);
		SmallintField dozvoljena = new SmallintField();
		stmt = new DbPreparedStatement(toolkit, connection);
		// Allowed types are tied to the kind of the institution's own organisational unit, not to
		// the institution directly.
		stmt.prepareStatement("SELECT dozvVrDan.sifVrDan FROM dozvVrDan, orgJed"
				+ " WHERE dozvVrDan.sifVrOrgJed = orgJed.sifVrOrgJed AND orgJed.sifOrgJed = ?");
		stmt.setValueFromWrapperField(1, sifVU);
		DbCursor dozvCursor = new DbCursor(toolkit, connection);
		dozvCursor.openAndRelease(stmt, new WrapperField[] {dozvoljena});
		while (dozvCursor.fetchNext()) {
			dozvoljene.add(dozvoljena.getFormatted().trim());
		}

		Element element = document.createElement("dozvoljeneVrsteDana");
		while (cursor.fetchNext()) {
			// Both sides are trimmed SmallintField strings, so the same code always compares
			// equal.
			if (!dozvoljene.contains(sifVrDan.getFormatted().trim())) {
				continue;
			}
			Element vrDan = document.createElement("vrDan");
			vrDan.setAttribute("sifVrDan", sifVrDan.getFormatted().trim());
			// A null priority is written as "0", and a null working-day flag is written as "D".
			vrDan.setAttribute("prioritetPrikaza", prioritetPrikaza.isNull() ? "0" : prioritetPrikaza.getFormatted().trim());
			vrDan.setAttribute("oznRadni", oznRadni.isNull() ? "D" : oznRadni.getString().trim());
			Element opis = document.createElement("opisVrDan");
			opis.appendChild(document.createTextNode(opisVrDan.getString().trim()));
			vrDan.appendChild(opis);
			// vrste bez zadanog izgleda prikazuju se kao obični radni dan
			Element atributi = document.createElement("atributiPrikaza");
			atributi.setAttribute("fontName", fontName.isNull() ? "sanserif" : fontName.getString().trim());
			atributi.setAttribute("fontStyle", fontStyle.isNull() ? "plain" : fontStyle.getString().trim());
			atributi.setAttribute("fgColor", fgColor.isNull() ? "000000" : fgColor.getString().trim());
			atributi.setAttribute("bgColor", bgColor.isNull() ? "ffffff" : bgColor.getString().trim());
			vrDan.appendChild(atributi);
			element.appendChild(vrDan);
		}
		return element;
	}
}
