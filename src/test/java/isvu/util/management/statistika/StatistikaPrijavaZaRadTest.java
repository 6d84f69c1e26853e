/*
 * Checks the login statistics in StatistikaPrijavaZaRad and the session register in
 * EvidencijaPrijavaZaRad. Each successful or failed login is counted in the current buffer, which
 * is always at index 0 of getSveBuffer. Once a buffer has expired, the next event opens a new one
 * and pushes the older ones down the list. When the buffers given to the constructor run out, the
 * oldest data is gathered into a single buffer that starts at the start time.
 * EvidencijaPrijavaZaRad keeps only successful sessions and passes every attempt on to its
 * statistics.
 */
package isvu.util.management.statistika;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import isvu.util.management.statistika.prijavazarad.BufferPrijavaZaRad;
import isvu.util.management.statistika.prijavazarad.EvidencijaPrijavaZaRad;
import isvu.util.management.statistika.prijavazarad.StatistikaPrijavaZaRad;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class StatistikaPrijavaZaRadTest {

	/**
	 * Moving the end time 1 ms into the past makes the buffer expired, so the next event rolls
	 * over at once without waiting for real time to pass.
	 */
	private static void istekni(Buffer buffer) {
		buffer.setKraj(new Date(System.currentTimeMillis() - 1));
	}

	@Test
	void brojiPrijaveUTrenutnomBufferu() {
		StatistikaPrijavaZaRad s = new StatistikaPrijavaZaRad(3, 15);
		s.dodajUspjesnuPrijavuZaRad();
		s.dodajUspjesnuPrijavuZaRad();
		s.dodajNeuspjesnuPrijavuZaRad();

		BufferPrijavaZaRad b = (BufferPrijavaZaRad) s.getSveBuffer().get(0);
		assertEquals(2, b.getBrojUspjesnih());
		assertEquals(1, b.getBrojNeuspjesnih());
		assertTrue(b.getKraj().after(b.getPocetak()));
	}

	@Test
	void istekliBufferiIduUPovijestPaUStariBuffer() {
		StatistikaPrijavaZaRad s = new StatistikaPrijavaZaRad(2, 15);
		s.dodajUspjesnuPrijavuZaRad();
		Buffer prvi = s.getSveBuffer().get(0);

		istekni(prvi);
		// Because the first buffer has expired, this failure opens a new buffer at index 0, and
		// the first buffer moves to index 1.
		s.dodajNeuspjesnuPrijavuZaRad();
		List<Buffer> svi = s.getSveBuffer();
		assertSame(prvi, svi.get(1));
		assertEquals(1, ((BufferPrijavaZaRad) svi.get(0)).getBrojNeuspjesnih());
		assertEquals(0, ((BufferPrijavaZaRad) svi.get(0)).getBrojUspjesnih());

		istekni(svi.get(0));
		// A second rollover needs a third buffer where only 2 were allowed. The oldest data
		// therefore goes into the buffer for older data, which holds the first success and starts
		// at getVrijemePokretanja, and the count of buffers used reaches 3.
		s.dodajUspjesnuPrijavuZaRad();
		BufferPrijavaZaRad stari = (BufferPrijavaZaRad) s.getBufferSPodacimaStarijimOdIntervalaKojiSePrati();
		assertEquals(1, stari.getBrojUspjesnih());
		assertEquals(s.getVrijemePokretanja(), stari.getPocetak());
		assertEquals(3, s.getBrojKoristenihBuffera());
	}

	@Test
	void prviBufferZavrsavaNaPunomSatu() {
		Calendar c = Calendar.getInstance();
		// 10:05:32.878 on 5 March 2020 must round up to 11:00:00.000.
		c.set(2020, Calendar.MARCH, 5, 10, 5, 32);
		c.set(Calendar.MILLISECOND, 878);
		Calendar puni = Calendar.getInstance();
		puni.setTime(AbstractStatistika.nadjiPrviSlijedeciPuniSat(c.getTime()));
		assertEquals(11, puni.get(Calendar.HOUR_OF_DAY));
		// The sum is 0 only when minutes, seconds and milliseconds are all 0.
		assertEquals(0, puni.get(Calendar.MINUTE) + puni.get(Calendar.SECOND) + puni.get(Calendar.MILLISECOND));
	}

	@Test
	void evidencijaPamtiRazliciteSesijeIBrojiSvePokusaje() {
		EvidencijaPrijavaZaRad e = new EvidencijaPrijavaZaRad();
		e.setStatistika(new StatistikaPrijavaZaRad(3, 15));
		e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "s1", "1", true);
		// This failed attempt uses the same session s1 but is not registered, so only the first
		// login and the one on s2 remain: 2 logged-in users, with 2 successes and 1 failure
		// counted.
		e.dodajPrijavuZaRad("Ana", "Anić", "aanic", "localhost", "s1", "1", false);
		e.dodajPrijavuZaRad("Ana", "Anić", "aanic", "localhost", "s2", "2", true);
		assertEquals(2, e.getBrojPrijavljenihKorisnika());

		BufferPrijavaZaRad b = (BufferPrijavaZaRad) e.getStatistika().getSveBuffer().get(0);
		assertEquals(2, b.getBrojUspjesnih());
		assertEquals(1, b.getBrojNeuspjesnih());

		// Names and login are null; the host, session and the last value alone pick out the entry
		// to remove, which leaves only aanic.
		e.obrisiPrijavuZaRad(null, null, null, "localhost", "s1", "1");
		assertEquals(1, e.getBrojPrijavljenihKorisnika());
		assertEquals("aanic", e.getPrijaveZaRad().iterator().next().getLogin());
	}

	@Test
	void neuspjelaPrijavaNijePrijavljeniKorisnik() {
		EvidencijaPrijavaZaRad e = new EvidencijaPrijavaZaRad();
		e.setStatistika(new StatistikaPrijavaZaRad(3, 15));
		// The failure is counted in the statistics but never becomes a logged-in user.
		e.dodajPrijavuZaRad("Ana", "Anić", "aanic", "localhost", "s3", "3", false);
		assertEquals(0, e.getBrojPrijavljenihKorisnika());

		BufferPrijavaZaRad b = (BufferPrijavaZaRad) e.getStatistika().getSveBuffer().get(0);
		assertEquals(1, b.getBrojNeuspjesnih());
	}
}
