/*
 * Turns the terms held by a RasporedXMLGenerator into iCalendar text. The constructor refuses a
 * generator whose data are not set, so every later call can read that generator's terms and name
 * maps. generateICSEvents asks the generator for the terms that match the criteria and writes one
 * VEVENT for each date of each term. generateICSContent wraps those events in the header and
 * footer. Because header, events and footer are separate public methods, a caller can also put
 * events of several criteria between one header and one footer.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.common.CustomException;

import isvu.util.raspored.RasporedXMLGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Writes the terms of a timetable as an iCalendar (ICS, RFC 5545) file: one event for each date
 * of a term (the dates generated for the timetable), with the subject and kind of class as its
 * summary, the hall as its location and the group and teacher in its description. The times are
 * local times of the institution. The terms and names come from the RasporedXMLGenerator the
 * timetable data were set on.
 */
public class RasporedICSGenerator {

	private static final String CRLF = "\r\n";

	private RasporedXMLGenerator generator;

	public RasporedICSGenerator(RasporedXMLGenerator generator) throws CustomException {
		// Both a null generator and a generator without loaded data are rejected with the same
		// message.
		if (generator == null || !generator.isPodaciPostavljeni()) {
			throw new CustomException("Podaci za raspored nisu učitani.");
		}
		this.generator = generator;
	}

	public String generateICSHeader() {
		return "BEGIN:VCALENDAR" + CRLF + "VERSION:2.0" + CRLF + "PRODID:-//ISVU//Raspored sati//HR" + CRLF
				+ "CALSCALE:GREGORIAN" + CRLF + "METHOD:PUBLISH" + CRLF;
	}

	public String generateICSFooter() {
		return "END:VCALENDAR" + CRLF;
	}

	/**
	 * The events of the terms that meet every criterion given (null: any). Events written for
	 * several criteria into one file (uIstuDatoteku) carry the criterion in their UID, so that a
	 * term shown for two groups stays two events.
	 */
	public String generateICSEvents(Integer sifDvorana, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred,
			String oznGrupa, String oznOsoba, String oznVrNast, String turnus, int akGodina, int semestar,
			boolean uIstuDatoteku) throws CustomException {
		List<RasporedXMLGenerator.Termin> termini = generator.getTermini(sifDvorana, sifPred, rbrIzvedba, rbrKompIzvPred,
				oznGrupa, oznOsoba, oznVrNast, turnus, akGodina, semestar);
		// The suffix names only the first criterion given, in the order hall, subject, group,
		// teacher. Hall 12 gives "-d12", and group "A 1" with no hall or subject gives "-gA 1".
		// Without uIstuDatoteku, or with none of these four set, the suffix is empty.
		String kriterij = !uIstuDatoteku ? "" : "-" + (sifDvorana != null ? "d" + sifDvorana : sifPred != null ? "p" + sifPred
				: oznGrupa != null ? "g" + oznGrupa : oznOsoba != null ? "n" + oznOsoba : "");
		SimpleDateFormat dan = new SimpleDateFormat("yyyyMMdd");
		// DTSTAMP must be written in UTC with a trailing Z, so only this formatter gets the UTC
		// zone. The day formatter stays in the default zone, matching the local start and end
		// times.
		SimpleDateFormat utc = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		// One stamp is taken per call, so every event written by the call carries the same
		// DTSTAMP.
		String dtstamp = utc.format(new Date());
		StringBuilder ics = new StringBuilder();
		for (RasporedXMLGenerator.Termin t : termini) {
			// The subject name is looked up once per term and reused for all of that term's dates.
			String predmet = generator.naziv(generatorPredmeti(), Integer.valueOf(t.sifPred));
			for (Date datum : t.datumi) {
				String d = dan.format(datum);
				ics.append("BEGIN:VEVENT").append(CRLF);
				// Characters other than letters, digits and '-' are stripped from the suffix, so
				// "-gA 1" becomes "-gA1". The UID is then reservation code, '-', the yyyyMMdd day,
				// the suffix and "@isvu".
				ics.append("UID:").append(t.sifRezervacija).append('-').append(d).append(kriterij.replaceAll("[^A-Za-z0-9-]", ""))
						.append("@isvu").append(CRLF);
				ics.append("DTSTAMP:").append(dtstamp).append(CRLF);
				// For a time text such as "08:15", removing the colon and appending "00" gives
				// "081500". No zone is written, so DTSTART and DTEND are floating local times.
				ics.append("DTSTART:").append(d).append('T').append(t.satOd.replace(":", "")).append("00").append(CRLF);
				ics.append("DTEND:").append(d).append('T').append(t.satDo.replace(":", "")).append("00").append(CRLF);
				// The kind of class is added in parentheses only when it is non-empty, so kind "P"
				// gives a summary of the subject name followed by " (P)".
				ics.append("SUMMARY:").append(tekst(predmet + (t.oznVrNast.isEmpty() ? "" : " (" + t.oznVrNast + ")"))).append(CRLF);
				ics.append("LOCATION:").append(tekst(generator.naziv(generatorDvorane(), Integer.valueOf(t.sifDvorana)))).append(CRLF);
				// The group and teacher lines are joined by a newline only when both are present,
				// and tekst later turns that newline into a backslash followed by n.
				String opis = (t.oznGrupa.isEmpty() ? "" : "Grupa: " + t.oznGrupa)
						+ (t.oznOsoba.isEmpty() ? "" : (t.oznGrupa.isEmpty() ? "" : "\n") + "Nastavnik: " + generator.naziv(generatorOsobe(), t.oznOsoba));
				// A term with neither a group nor a teacher gets no DESCRIPTION line at all.
				if (!opis.isEmpty()) ics.append("DESCRIPTION:").append(tekst(opis)).append(CRLF);
				ics.append("END:VEVENT").append(CRLF);
			}
		}
		return ics.toString();
	}

	/**
	 * A whole calendar of the terms that meet every criterion given, or an empty text when there
	 * is no such term.
	 */
	public String generateICSContent(Integer sifDvorana, Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred,
			String oznGrupa, String oznOsoba, String oznVrNast, String turnus, int akGodina, int semestar)
			throws CustomException {
		String events = generateICSEvents(sifDvorana, sifPred, rbrIzvedba, rbrKompIzvPred, oznGrupa, oznOsoba, oznVrNast,
				turnus, akGodina, semestar, false);
		// When no term matches, the result is an empty string rather than a calendar without
		// events, so callers can test the result with isEmpty.
		return events.isEmpty() ? "" : generateICSHeader() + events + generateICSFooter();
	}

	private java.util.Map generatorPredmeti() {
		return generator.getMapPredmet();
	}

	private java.util.Map generatorDvorane() {
		return generator.getMapDvorana();
	}

	private java.util.Map generatorOsobe() {
		return generator.getMapOsoba();
	}

	/** a text value of iCalendar: backslash, semicolon, comma and new line escaped */
	private static String tekst(String s) {
		// The backslash is escaped first. If it were escaped last, it would double the backslashes
		// added by the other replacements, and "a;b" would end as "a\\;b" instead of "a\;b".
		return s.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n");
	}
}
