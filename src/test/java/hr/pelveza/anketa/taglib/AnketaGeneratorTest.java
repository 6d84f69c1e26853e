package hr.pelveza.anketa.taglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.IntervalOdgovor;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PoredakOdgovorData;
import hr.pelveza.anketa.data.PozicijaOdgovorData;
import hr.pelveza.anketa.data.PozicijaSlobodanTekstData;
import hr.pelveza.anketa.data.PozicijaTekstOdgovorData;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.service.AnketaServiceV2;

import isvu.app.standalone.gui.util.AnketniObrazacDao;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * A survey assembled by AnketaServiceV2 from the rows of the program's DAO (given here in mixed order, as
 * the server's procedures may give them) and written by AnketaGenerator holds its groups, questions and
 * answers in their order.
 */
class AnketaGeneratorTest {

	/** one row of getSastavAnketa, built as AnketniObrazacDao builds it */
	private static Element red(int nad, int sif, int rbr, String naziv, int tip) {
		Element e = new Element();
		e.setTipElementData(new TipElementData(tip));
		Element nadElement = new Element();
		nadElement.setSifElement(nad);
		e.setNadElement(nadElement);
		Element podElement = new Element();
		podElement.setSifElement(sif);
		e.getPodElementLista().add(podElement);
		e.setNaziv(naziv);
		e.setRbrElement(rbr);
		e.setVrstaObjektProcjeneData(new VrstaObjektProcjeneData(1));
		return e;
	}

	/** one row of getOdgovorPitanjeAnketa */
	private static OdgovorPitanjeAnketaData odgovor(int sifPitanje, int tipOdgovor, int rbr, String tekst) {
		Pitanje p = new Pitanje();
		p.setSifElement(sifPitanje);
		p.setTipOdgovorData(new TipOdgovorData(tipOdgovor));
		p.setOdgovorObavezanString("D");
		p.setPozicijaOdgovorData(new PozicijaOdgovorData(2));
		p.setPoredakOdgovorData(new PoredakOdgovorData(1));
		p.setPozicijaTekstOdgovorData(new PozicijaTekstOdgovorData(3));
		p.setDozvBrOdgov(1);
		OdgovorPitanjeAnketaData o = new OdgovorPitanjeAnketaData();
		o.setPitanje(p);
		o.setStandardniOdgovor(new StandardniOdgovor(rbr, tekst, new PozicijaSlobodanTekstData(1), false, 0, 0, rbr));
		o.setIntervalOdgovor(new IntervalOdgovor(1, 10, (short) 0));
		return o;
	}

	@Test
	void assembledSurveyIsWrittenWithItsQuestionsAndAnswersInOrder() throws Exception {
		AnketniObrazacDao dao = new AnketniObrazacDao(1, 1, "Anketa") {
			public List<Element> getSastavAnketeDohvatiElemente(int sifElement, String jezik) {
				List<Element> redovi = new ArrayList<Element>();
				redovi.add(red(10, 12, 2, "Drugo pitanje", 3));
				redovi.add(red(1, 20, 2, "Grupa B", 2));
				redovi.add(red(10, 11, 1, "Prvo pitanje", 3));
				redovi.add(red(1, 10, 1, "Grupa A", 2));
				redovi.add(red(20, 21, 1, "Ocjena", 3));
				return redovi;
			}

			public List<OdgovorPitanjeAnketaData> getSastavAnketeDohvatiPitanja(int sifElement, String jezik) {
				List<OdgovorPitanjeAnketaData> redovi = new ArrayList<OdgovorPitanjeAnketaData>();
				redovi.add(odgovor(12, 1, 2, "Ne"));
				redovi.add(odgovor(11, 1, 2, "Nikad"));
				redovi.add(odgovor(12, 1, 1, "Da"));
				redovi.add(odgovor(11, 1, 1, "Uvijek"));
				redovi.add(odgovor(21, 3, 1, ""));
				return redovi;
			}
		};
		Anketa anketa = new Anketa(1, "Studentska anketa", "Uvod", null, new VrstaObjektProcjeneData(1), 1, "");
		anketa = new AnketaServiceV2(dao).dohvatiSastavAnkete(anketa, "hr", null);

		StringWriter html = new StringWriter();
		new AnketaGenerator(anketa).generirajStandaloneAnketu(html, "hr");

		String s = html.toString();
		assertEquals(1, s.split("<form").length - 1);
		Matcher m = Pattern.compile("<legend>([^<]*)</legend>|<p>([^<]*)</p>|value=\"(\\d+)\"[^>]*> ([^<]*)|type=\"number\" name=\"(p\\d+)\" min=\"(\\d+)\" max=\"(\\d+)\"").matcher(s);
		List<String> redoslijed = new ArrayList<String>();
		while (m.find()) {
			redoslijed.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2)
					: m.group(3) != null ? m.group(3) + " " + m.group(4) : m.group(5) + " " + m.group(6) + "-" + m.group(7));
		}
		assertEquals(List.of("Uvod", "Grupa A", "Prvo pitanje", "1 Uvijek", "2 Nikad", "Drugo pitanje", "1 Da", "2 Ne",
				"Grupa B", "Ocjena", "p21 1-10"), redoslijed);
		assertTrue(s.contains("<input type=\"radio\" name=\"p11\" value=\"1\" required>"), s);
	}
}
