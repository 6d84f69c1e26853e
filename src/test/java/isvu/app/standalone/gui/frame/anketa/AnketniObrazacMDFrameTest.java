/*
 * Checks PDS's survey form screen end to end. Survey data is seeded partly through the head
 * wrapper and partly through SQL. The screen is then driven on the event thread to add questions
 * or copy a form. The result is rendered to HTML through AnketaServiceV2 and AnketaGenerator and
 * checked by the relative positions of texts. Both tests record and dispose unexpected dialogs and
 * require none, re-register the signed-in ConnectionManager after IsvuPDS is built, and restore
 * the look and feel and user.home. button() and all() search the component tree for a button by
 * its action command; unesiPitanje() enters one question under group 10.
 */
package isvu.app.standalone.gui.frame.anketa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.Ispitanik;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.TematikaAnketaElement;
import hr.pelveza.anketa.service.AnketaServiceV2;
import hr.pelveza.anketa.taglib.AnketaGenerator;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.form.anketa.OdgovorPitanjeAnketaListaForm;
import isvu.app.standalone.gui.util.AnketniObrazacDao;
import isvu.db.wrapper.anketa.AnketniObrazacGlavaWrapper;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.StringWriter;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PDS, "Anketa" -> "Anketni obrazac": a survey whose head is entered through its head wrapper, as
 * its form does it, and a question entered in the tab "Pitanje" under a question group of that
 * survey (as the tree's "Dodaj novo pitanje" starts it), with the interval its answer is chosen
 * from, and a question choosing one answer, with the answers the answer-count dialog after it offers
 * and one more typed into its answers grid (which asks for its place in the list before it takes it):
 * the HTML view of the form shows the survey with its questions and their answers.
 */
class AnketniObrazacMDFrameTest {

	/**
	 * A fresh temporary folder per test, used as user.home and passed to signIn.
	 */
	@TempDir
	Path dir;

	@Test
	void questionsEnteredInTheirTabShowInTheSurveysHtmlViewWithTheirAnswers() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// The answer-count dialog is expected. It gets its ok queued instead of a dispose and is
		// not recorded, so only unexpected dialogs reach messages.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				if (d instanceof AnketniObrazacMDFrame.BrojOdgovoraDialog) {
					// the answer-count dialog after a new question, accepted as it offers: five answers and 'Ne mogu procijeniti'
					SwingUtilities.invokeLater(((AnketniObrazacMDFrame.BrojOdgovoraDialog) d)::ok);
					return;
				}
				messages.add(d.getTitle());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			// Assessment object 1 and answer types 1 and 3 are the codes that the head and the two
			// questions use below.
			s.executeUpdate("INSERT INTO objektProcjena VALUES (1, 'Predmet')");
			s.executeUpdate("INSERT INTO tipOdgovorAnketa VALUES (1, 'Odabir jednog odgovora')");
			s.executeUpdate("INSERT INTO tipOdgovorAnketa VALUES (3, 'Odabir vrijednosti iz intervala')");
			// the head as its form enters it (survey 1)
			AnketniObrazacGlavaWrapper glava = new AnketniObrazacGlavaWrapper(DbManager.getDefaultToolkit(), conn);
			glava.nazElement.setValue("Studentska anketa");
			glava.sifObjektProcjena.setValue(1);
			glava.sifOrgJed.setValue(1);
			glava.vrIspitanik.setValue(1);
			glava.grupaIspitanik.setValue(1);
			glava.anonimna.setValue("D");
			glava.insert();
			// Element 10 is the question group under which unesiPitanje places both questions.
			// sastavAnketa links it below survey 1, and its 'hr' text becomes the HTML legend.
			s.executeUpdate("INSERT INTO element VALUES (10, 2, NULL, 1, 1, 'Nastava', NULL, NULL)");
			s.executeUpdate("INSERT INTO elementML VALUES (10, 'hr', 'Nastava', NULL, NULL)");
			s.executeUpdate("INSERT INTO sastavAnketa VALUES (1, 1, 10, NULL)");

			// A one-element array lets the lambda hand the application to code that runs later,
			// outside the event thread.
			IsvuPDS[] pds = new IsvuPDS[1];
			// The manager registered by sign-in is read before IsvuPDS is built so it can be
			// restored after the constructor replaces it.
			ConnectionManager signedIn = ConnectionManager.getConnectionManager(conn);
			SwingUtilities.invokeAndWait(() -> {
				pds[0] = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				// the test constructor registers a connection manager of its own, without the database's locale
				ConnectionManager.addConnectionManager(conn, signedIn);
				pds[0].setEnabledMenus(true);
				pds[0].getMenuItem("Anketni obrazac").doClick();
				AnketniObrazacMDFrame frame = (AnketniObrazacMDFrame) pds[0].getChild("obrazacAnketa");
				// Query by example with sifElement 1 loads the seeded survey into the head; the
				// question forms then work under it.
				frame.anketniObrazacGlavaForm.initQuery(false);
				frame.anketniObrazacGlavaForm.getFormField("F.sifElement").getWrapperField().setQbeString("1");
				frame.anketniObrazacGlavaForm.confirmQuery(false);
				// Question 1 has answer type 3 (interval); its range is set to 1 to 5 with 0
				// decimals.
				unesiPitanje(frame, 1, "Ocjena nastave", 3);
				// the interval form opens in insert mode for a question of type 3
				frame.intervalOdgovorPitanjeAnketaForm.setValue(frame.intervalOdgovorPitanjeAnketaForm.getFormField("F.minVrijednost"), "1");
				frame.intervalOdgovorPitanjeAnketaForm.setValue(frame.intervalOdgovorPitanjeAnketaForm.getFormField("F.maksVrijednost"), "5");
				frame.intervalOdgovorPitanjeAnketaForm.setValue(frame.intervalOdgovorPitanjeAnketaForm.getFormField("F.brojDecimala"), "0");
				frame.intervalOdgovorPitanjeAnketaForm.executeAction("Prihvati (F10)");
				// a question choosing one answer gets its answers from the answer-count dialog, and one more typed into the answers grid
				unesiPitanje(frame, 2, "Razumljivost predavanja", 1);
				OdgovorPitanjeAnketaListaForm odgovori = frame.odgovorPitanjeAnketaListaForm;
				// Makes the answers grid the last focused form, so that Unesi (F8) inserts into
				// the answers and not into the question form.
				odgovori.setLastFocusedComponent();
				odgovori.executeAction("Unesi (F8)");
				// Answer 7 follows the six from the dialog. The first F10 is refused because
				// rbrUListi is empty. The two assertions check the message and the focused field
				// before the place is set and F10 is repeated.
				odgovori.setValue(odgovori.getFormField("F.rbrOdgovor"), 7);
				odgovori.setValue(odgovori.getFormField("F.tekstPonudjeniOdgovor"), "Ne znam");
				odgovori.executeAction("Prihvati (F10)");
				assertEquals("Podatak se mora unijeti.", frame.getLastMessageText());
				assertEquals("F.rbrUListi", odgovori.getFocusedField().getName());
				odgovori.setValue(odgovori.getFormField("F.rbrUListi"), 7);
				odgovori.executeAction("Prihvati (F10)");
			});

			// the HTML view of the form, as "Anketni obrazac" builds it
			AnketaServiceV2 anketaService = new AnketaServiceV2(new AnketniObrazacDao(1, 1, "Studentska anketa"));
			// get(0) throws if no survey in progress is returned for this respondent, which fails
			// the test.
			Anketa anketa = anketaService.getAnketeUTijeku(new Ispitanik("0070070070", "JB007", 1, "Ogledna ustanova"), "hr", null).get(0);
			List<TematikaAnketaElement> tematike = new ArrayList<TematikaAnketaElement>();
			// The survey's assessment object 1 is 'Predmet', so a single course topic is attached
			// before the composition is loaded.
			tematike.add(new Predmet(100, "Predmet za prikaz anketnog obrasca", (short) 1, (short) 1));
			anketa.setTematike(tematike);
			StringWriter html = new StringWriter();
			new AnketaGenerator(anketaService.dohvatiSastavAnkete(anketa, "hr", null)).generirajStandaloneAnketu(html, "hr");
			String stranica = html.toString();
			// Order is checked through indexOf: each later text must sit at a larger index, and a
			// missing later text yields -1, which fails its comparison.
			int pitanje = stranica.indexOf("1. Ocjena nastave");
			assertTrue(pitanje > stranica.indexOf("<legend>Nastava</legend>"), stranica);
			assertTrue(stranica.indexOf("min=\"1\" max=\"5\"") > pitanje, stranica);
			int drugo = stranica.indexOf("2. Razumljivost predavanja");
			assertTrue(drugo > pitanje, stranica);
			// Values 5 and 6 come from the answer-count dialog (its last answer and 'Ne mogu
			// procijeniti'); value 7 is the answer typed into the grid.
			assertTrue(stranica.indexOf("value=\"5\" required> 5</label>") > drugo, stranica);
			assertTrue(stranica.indexOf("value=\"6\" required> Ne mogu procijeniti</label>") > drugo, stranica);
			assertTrue(stranica.indexOf("value=\"7\" required> Ne znam") > drugo, stranica);
			// PDS is disposed on the event thread before messages is checked, so dialogs raised
			// while closing are counted too.
			SwingUtilities.invokeAndWait(pds[0]::dispose);
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * "Kopiranje obrasca" on a survey with a question group and a question with an offered answer: the
	 * head shows the copy under its new key; "Dodaj višejezičnost" on the head lists the copy's three
	 * elements for their English texts, and the copy in English shows its question with its answer.
	 */
	@Test
	void aCopiedFormShowsWithItsElementsListedForTheirEnglishTexts() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO objektProcjena VALUES (1, 'Predmet')");
			s.executeUpdate("INSERT INTO tipOdgovorAnketa VALUES (1, 'Odabir jednog odgovora')");
			// survey 1 with the group Nastava (10) and under it a question (11) with an offered answer and its English text
			AnketniObrazacGlavaWrapper glava = new AnketniObrazacGlavaWrapper(DbManager.getDefaultToolkit(), conn);
			glava.nazElement.setValue("Studentska anketa");
			glava.sifObjektProcjena.setValue(1);
			glava.sifOrgJed.setValue(1);
			glava.vrIspitanik.setValue(1);
			glava.grupaIspitanik.setValue(1);
			glava.anonimna.setValue("D");
			glava.insert();
			// Element 11 has type 3 and is the question under group 10 with prefix '1.'. The 'en'
			// rows give English texts to the survey, the group and the question, and the offered
			// answer 1 gets its own English text.
			s.executeUpdate("INSERT INTO element VALUES (10, 2, NULL, 1, 1, 'Nastava', NULL, NULL), (11, 3, NULL, 1, 1, 'Jesu li predavanja jasna?', NULL, NULL)");
			s.executeUpdate("INSERT INTO elementML VALUES (10, 'hr', 'Nastava', NULL, NULL), (11, 'hr', 'Jesu li predavanja jasna?', NULL, NULL), "
					+ "(1, 'en', 'Student survey', NULL, NULL), (10, 'en', 'Teaching', NULL, NULL), (11, 'en', 'Are the lectures clear?', NULL, NULL)");
			s.executeUpdate("INSERT INTO sastavAnketa VALUES (1, 1, 10, NULL), (1, 10, 11, '1.')");
			s.executeUpdate("INSERT INTO pitanjeAnketa VALUES (11, NULL, 'D', NULL, 2, 3, 1, 'D', 11)");
			s.executeUpdate("INSERT INTO odgovorPitanjeAnketa VALUES (11, 1, 1, 'N', NULL, NULL, 1, 'Da')");
			s.executeUpdate("INSERT INTO odgovorPitanjeAnketaML VALUES (11, 1, 'en', 'Yes')");

			IsvuPDS[] pds = new IsvuPDS[1];
			ConnectionManager signedIn = ConnectionManager.getConnectionManager(conn);
			SwingUtilities.invokeAndWait(() -> {
				pds[0] = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				ConnectionManager.addConnectionManager(conn, signedIn);
				pds[0].setEnabledMenus(true);
				pds[0].getMenuItem("Anketni obrazac").doClick();
				AnketniObrazacMDFrame frame = (AnketniObrazacMDFrame) pds[0].getChild("obrazacAnketa");
				// F7, then sifElement 1, then F10 loads the seeded survey into the head.
				frame.anketniObrazacGlavaForm.executeAction("Dohvati (F7)");
				frame.anketniObrazacGlavaForm.setValue(frame.anketniObrazacGlavaForm.getFormField("F.sifElement"), 1);
				frame.anketniObrazacGlavaForm.executeAction("Prihvati (F10)");
				// the copy is a new form, shown at once
				button(frame, AnketniObrazacMDFrame.KOPIRANJE).doClick();
				// The copy's key is 12, one above the highest seeded element key 11. The copy
				// keeps the survey's name.
				assertEquals(12, frame.anketniObrazacGlavaForm.getFormField("F.sifElement").getWrapperField().getIntValue());
				assertEquals("Studentska anketa", frame.anketniObrazacGlavaForm.getFormField("F.elementNazElement").getWrapperField().getFormatted().trim());
				// its elements, each a new one, listed for their English texts
				frame.anketniObrazacGlavaForm.setLastFocusedComponent();
				button(frame, AnketniObrazacMDFrame.DODAJ_ENG).doClick();
				// The element list opens as a separate child frame under ELEMENTML_NAME. It has 3
				// rows, one per copied element (survey, group, question), and the current row has
				// key 12.
				ClassicForm elementi = (ClassicForm) ((ClassicFormFrame) pds[0].getChild(AnketniObrazacMDFrame.ELEMENTML_NAME)).getDefaultForm();
				assertEquals(3, elementi.getTotalTupleCount());
				assertEquals("12", elementi.getFormField("F.sifElement").getWrapperField().getFormatted().trim());
			});

			// the copy in English, as "Anketni obrazac (eng)" shows it: its question with its answer, in their English texts
			AnketaServiceV2 anketaService = new AnketaServiceV2(new AnketniObrazacDao(12, 1, "Studentska anketa"));
			Anketa anketa = anketaService.getAnketeUTijeku(new Ispitanik("0070070070", "JB007", 1, "Ogledna ustanova"), "en", null).get(0);
			List<TematikaAnketaElement> tematike = new ArrayList<TematikaAnketaElement>();
			tematike.add(new Predmet(100, "Course for displaying survey form", (short) 1, (short) 1));
			anketa.setTematike(tematike);
			StringWriter html = new StringWriter();
			new AnketaGenerator(anketaService.dohvatiSastavAnkete(anketa, "en", null)).generirajStandaloneAnketu(html, "en");
			String stranica = html.toString();
			assertTrue(stranica.indexOf("<legend>Teaching</legend>") > stranica.indexOf("<h1>Student survey</h1>"), stranica);
			assertTrue(stranica.indexOf("value=\"1\" required> Yes") > stranica.indexOf("1. Are the lectures clear?"), stranica);
			SwingUtilities.invokeAndWait(pds[0]::dispose);
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * Returns the first button, in depth-first order, whose action command equals the given one.
	 * If none matches it throws an AssertionError naming the command.
	 */
	private static AbstractButton button(Container c, String action) {
		for (AbstractButton b : all(c, AbstractButton.class)) if (action.equals(b.getActionCommand())) return b;
		throw new AssertionError("no button " + action);
	}

	/**
	 * Collects every descendant of the given type depth-first, each parent before its own
	 * children.
	 */
	private static <T> List<T> all(Container c, Class<T> kind) {
		List<T> list = new ArrayList<>();
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x)) list.add(kind.cast(x));
			if (x instanceof Container) list.addAll(all((Container) x, kind));
		}
		return list;
	}

	/** a question under the group Nastava, entered in the tab "Pitanje" as the tree's "Dodaj novo pitanje" on the group starts it */
	private static void unesiPitanje(AnketniObrazacMDFrame frame, int rbr, String naziv, int sifTipOdgovor) {
		// The question form is made active before initInsert, so insert mode starts on it.
		frame.elementPitanjeFrom.setLastFocusedComponent();
		frame.elementPitanjeFrom.initInsert();
		// Parent 10, element type 3 and unit 1 are set directly on the wrapper instead of through
		// form fields.
		frame.elementPitanjeFrom.getWrapper().getWrapperField("sifNadElement").setValue(10);
		frame.elementPitanjeFrom.getWrapper().getWrapperField("tipElement").setValue(3);
		frame.elementPitanjeFrom.getWrapper().getWrapperField("sifOrgJed").setValue(1);
		// rbr sets both the order and the prefix. Question 2 gets '2.', which the HTML shows as
		// "2. Razumljivost predavanja".
		frame.elementPitanjeFrom.setValue(frame.elementPitanjeFrom.getFormField("F.rbrElement"), rbr);
		frame.elementPitanjeFrom.setValue(frame.elementPitanjeFrom.getFormField("F.prefiks"), rbr + ".");
		frame.elementPitanjeFrom.setValue(frame.elementPitanjeFrom.getFormField("F.elementNazElement"), naziv);
		frame.elementPitanjeFrom.setValue(frame.elementPitanjeFrom.getFormField("F.sifTipOdgovor"), sifTipOdgovor);
		frame.elementPitanjeFrom.executeAction("Prihvati (F10)");
	}
}
