/*
 * Seeds a full survey form for institution 1: elements for the survey, a section and two
 * questions, with Croatian texts, the survey row, its composition, question settings, two offered
 * answers for one question and a numeric interval for the other. AnketaServiceV2 is built on
 * AnketniObrazacDao, and the first survey in progress for a sample respondent is taken and given
 * one course as its topic. Its composition in hr is written as HTML by AnketaGenerator. The page
 * must show the expected pieces in a fixed order, and asking for the composition in en must fail.
 */
package isvu.app.standalone.gui.util;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.exception.AnketaException;
import hr.pelveza.anketa.service.AnketaServiceV2;
import hr.pelveza.anketa.taglib.AnketaGenerator;

import java.io.StringWriter;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Anketni obrazac, prikaz: a survey form entered in the database (its elements, their composition,
 * questions, offered answers and interval) is read by AnketniObrazacDao through the server's
 * procedures getSastavAnketa and getOdgovorPitanjeAnketa and written as HTML, as
 * AnketniObrazacMDFrame joins AnketniObrazacDao, AnketaServiceV2 and AnketaGenerator.
 */
class AnketniObrazacDaoTest {

	@TempDir
	Path dir;

	@Test
	void surveyFormFromTheDatabaseIsWrittenAsHtmlWithItsQuestionsAndAnswers() throws Exception {
		Connection c = StandaloneInformixConnectionTest.signIn(dir, "referada");
		Statement s = c.createStatement();
		s.executeUpdate("INSERT INTO element VALUES (1, 1, NULL, 1, 1, 'Studentska anketa', NULL, NULL)");
		s.executeUpdate("INSERT INTO element VALUES (10, 2, NULL, 1, 1, 'Nastava', NULL, NULL)");
		s.executeUpdate("INSERT INTO element VALUES (11, 3, NULL, 1, 1, 'Ocjena nastave', NULL, NULL)");
		s.executeUpdate("INSERT INTO element VALUES (12, 3, NULL, 1, 1, 'Dolazak', NULL, NULL)");
		s.executeUpdate("INSERT INTO elementML VALUES (1, 'hr', 'Studentska anketa', 'Uvod u anketu', NULL)");
		s.executeUpdate("INSERT INTO elementML VALUES (10, 'hr', 'Nastava', NULL, NULL)");
		s.executeUpdate("INSERT INTO elementML VALUES (11, 'hr', 'Ocjena nastave', NULL, NULL)");
		s.executeUpdate("INSERT INTO elementML VALUES (12, 'hr', 'Jeste li pohađali nastavu?', NULL, NULL)");
		s.executeUpdate("INSERT INTO anketa VALUES (1, 1, 1, 'D', 'D', 'N')");
		// Question 11 is inserted before question 12, yet the expected page shows question 12 with
		// label '1.' first, so the page follows the composition's order, not insertion order.
		s.executeUpdate("INSERT INTO sastavAnketa VALUES (1, 1, 10, NULL)");
		s.executeUpdate("INSERT INTO sastavAnketa VALUES (2, 10, 11, '2.')");
		s.executeUpdate("INSERT INTO sastavAnketa VALUES (1, 10, 12, '1.')");
		s.executeUpdate("INSERT INTO pitanjeAnketa VALUES (11, 1, 'D', 1, 2, 3, 3, 'D', 11)");
		s.executeUpdate("INSERT INTO pitanjeAnketa VALUES (12, 1, 'D', 1, 2, 3, 1, 'D', 12)");
		// Answers are inserted with Ne first, but the page is expected to show Da (value 1) before
		// Ne (value 2).
		s.executeUpdate("INSERT INTO odgovorPitanjeAnketa VALUES (12, 2, 1, 'N', NULL, NULL, 2, 'Ne')");
		s.executeUpdate("INSERT INTO odgovorPitanjeAnketa VALUES (12, 1, 1, 'N', NULL, NULL, 1, 'Da')");
		// The interval from 1 to 5 for question 11 is expected on the page as min and max of a
		// number input named p11.
		s.executeUpdate("INSERT INTO intervalOdgovorPitanjeAnketa VALUES (11, '1', '5', '0')");

		AnketaServiceV2 anketaService = new AnketaServiceV2(new AnketniObrazacDao(1, 1, "Studentska anketa"));
		// get(0) takes the first survey in progress for this respondent; an empty list would throw
		// here.
		Anketa anketa = anketaService.getAnketeUTijeku(new Ispitanik("0070070070", "JB007", 1, "Ogledna ustanova"), "hr", null).get(0);
		List<TematikaAnketaElement> tematike = new ArrayList<TematikaAnketaElement>();
		tematike.add(new Predmet(100, "Predmet za prikaz anketnog obrasca", (short) 1, (short) 1));
		// The topic list is set before dohvatiSastavAnkete is called, so the composition is
		// fetched for a survey that already has its course.
		anketa.setTematike(tematike);
		StringWriter html = new StringWriter();
		// The composition returned for hr is what AnketaGenerator is built with, and
		// generirajStandaloneAnketu writes the page into the StringWriter.
		new AnketaGenerator(anketaService.dohvatiSastavAnkete(anketa, "hr", null)).generirajStandaloneAnketu(html, "hr");

		String stranica = html.toString();
		// Starting at -1 lets the first piece sit at index 0; each later piece must be found after
		// the one before it, and a missing piece (indexOf -1) can never pass.
		int prethodni = -1;
		for (String dio : new String[] {"<h1>Studentska anketa</h1>", "Uvod u anketu", "<legend>Nastava</legend>",
				"1. Jeste li pohađali nastavu?", "value=\"1\" required> Da", "value=\"2\" required> Ne",
				"2. Ocjena nastave", "type=\"number\" name=\"p11\" min=\"1\" max=\"5\""}) {
			int i = stranica.indexOf(dio);
			assertTrue(i > prethodni, dio + " in\n" + stranica);
			prethodni = i;
		}
		// the form has no texts in English yet
		AnketaException e = assertThrows(AnketaException.class, () -> anketaService.dohvatiSastavAnkete(anketa, "en", null));
		assertTrue(e.getMessage().contains("na engleskom"), e.getMessage());
	}
}
