package isvu.app.standalone.gui.frame.ispit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.util.Globals;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Zavodska, the exam chain from its menus, with only catalogue rows seeded (a course, two students
 * enrolled in it, a kind of exam period, a hall, the grades, a permission for the course of the
 * user's person): "Ispitni rok" -> two periods of the course, queried back with their registration
 * deadlines; "Raspored za pismeni ispit" -> an exam group in the first period with the course and a
 * term in the hall; "Prijava ispita" -> the two students registered, the first one again refused
 * with a message naming the registration's key; "Rezultati pismenih ispita" -> a grade for each,
 * queried back; "Pregled prijava i odjava ispita" and "Pregled ispita" show the registrations, the
 * latter with the grade.
 */
class IspitniLanacTest {

	@TempDir
	Path dir;

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	/** a click into the grid's cell of the field in the current row and the text typed there */
	static void type(GridForm grid, String field, String text) {
		click(grid, field);
		grid.getCellEditorForField(grid.getFormField(field)).setValue(text);
	}

	/** a click into the grid's cell of the field in the current row, leaving the cell before */
	static void click(GridForm grid, String field) {
		int column = 0;
		while (grid.getVisibleFormField(column) != grid.getFormField(field)) column++;
		grid.getTablePanel().changeSelection(Math.max(grid.getSelectedRow(), 0), column, false, false);
	}

	static String text(ClassicForm form, String field) {
		return String.valueOf(form.getFormField(field).getRawValue()).trim();
	}

	/** the texts of a dialog */
	static String text(Container c) {
		StringBuilder b = new StringBuilder();
		for (Component k : c.getComponents()) {
			if (k instanceof JTextComponent) b.append(((JTextComponent) k).getText()).append(' ');
			if (k instanceof JLabel) b.append(((JLabel) k).getText()).append(' ');
			if (k instanceof Container) b.append(text((Container) k));
		}
		return b.toString();
	}

	static String cell(GridForm grid, String field, int row) {
		return String.valueOf(grid.getValue(grid.getFormField(field), row)).trim();
	}

	@Test
	void aPeriodItsWrittenExamRegistrationsAndGradesGoThroughTheExamScreens() throws Exception {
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
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (101, 'Matematika', 'MAT', 1, 'D')");
			// the course is among the user's permissions: a permission of the user's person, employed at the institution
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, login_name) VALUES ('RE001', 'Rea', 'Erak', 'referada')");
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova) VALUES ('RE001', 1)");
			s.executeUpdate("INSERT INTO djelatDozvPred (oznOsoba, sifPred, sifVU, mozeMijenjati) VALUES ('RE001', 101, 1, 'D')");
			s.executeUpdate("INSERT INTO vrstaRok VALUES ('R', 'redovni', 'D')");
			s.executeUpdate("INSERT INTO dvorana (sifDvorana, sifVU, oznDvorana, kapacitetIspit) VALUES (7, 1, 'D1', 100)");
			s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz) VALUES (1, 'A', 'ECTS', 'D'), (6, 'F', 'ECTS', 'N')");
			s.executeUpdate("UPDATE paramVU SET oznVrstaOcjena = 'ECTS', brDanaZaPrijavu = 7, brDanaZaOdjavu = 2 WHERE sifVU = 1");
			for (String jmbag : new String[] {"0001000001", "0001000002"}) {
				s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('" + jmbag + "', 'Ana', 'Horvat', 1)");
				s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('" + jmbag + "', 1)");
				s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, akGodina, obavioSve) VALUES (0, '" + jmbag + "', 1, 2026, 'D')");
				s.executeUpdate("INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred) "
						+ "SELECT sifUpGod, 101, 1, 1 FROM upisGodine WHERE JMBAG = '" + jmbag + "'");
			}
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				zav.setEnabledMenus(true);

				// two periods of the course under a new head, queried back
				zav.getMenuItem("Ispitni rok").doClick();
				ClassicFormFrame rok = (ClassicFormFrame) zav.getChild("rok");
				ClassicForm rokGlava = (ClassicForm) rok.getForm("rokGlava");
				GridForm rokovi = (GridForm) rok.getForm("rok2Lista");
				rokGlava.executeAction("Unesi (F8)");
				type(rokGlava, "F.sifPred", "101");
				rokGlava.executeAction("Prihvati (F10)");
				String[] datumi = {"25.01.2027", "15.02.2027"};
				for (int i = 0; i < datumi.length; i++) {
					// the new head starts the first row itself
					if (i > 0) rokovi.executeAction("Unesi (F8)");
					type(rokovi, "F.datumRok", datumi[i]);
					click(rokovi, "F.opisRok");
					rokovi.executeAction("Prihvati (F10)");
				}
				rokGlava.executeAction("Dohvati (F7)");
				type(rokGlava, "F.sifPred", "101");
				rokGlava.executeAction("Prihvati (F10)");
				assertEquals(2, rokovi.getRowCount());
				assertEquals("2027-01-25", cell(rokovi, "F.datumRok", 0));
				assertTrue(cell(rokovi, "F.vrijemePrijavaDo", 0).startsWith("2027-01-18"), cell(rokovi, "F.vrijemePrijavaDo", 0));

				// an exam group in the first period, with the course and a term in the hall
				zav.getMenuItem("Raspored za pismeni ispit").doClick();
				ClassicFormFrame raspored = (ClassicFormFrame) zav.getChild("ispitRaspPism");
				ClassicForm grupa = (ClassicForm) raspored.getForm("ispitGrupaPismeni");
				GridForm predmeti = (GridForm) raspored.getForm("predIspitGrupaPismeniLista");
				GridForm termini = (GridForm) raspored.getForm("terminPismeniLista");
				grupa.executeAction("Unesi (F8)");
				type(grupa, "F.datumRok", "25.01.2027");
				grupa.executeAction("Prihvati (F10)");
				assertEquals("1", text(grupa, "F.sifIspitGrupa"));
				type(predmeti, "F.sifPred", "101");
				click(predmeti, "F.ukStudPred");
				predmeti.executeAction("Prihvati (F10)");
				assertEquals("R", cell(predmeti, "F.oznVrstaRok", 0));
				termini.setLastFocusedComponent();
				termini.executeAction("Unesi (F8)");
				type(termini, "F.datumIspit", "25.01.2027");
				type(termini, "F.satIspitOd", "09:00");
				type(termini, "F.satIspitDo", "11:00");
				type(termini, "F.sifDvorana", "7");
				click(termini, "F.opisMjestoPismeni");
				termini.executeAction("Prihvati (F10)");
				assertEquals("1", cell(termini, "F.sifTerminPismeni", 0));
				assertEquals("D1", cell(termini, "F.oznDvorana", 0));

				// the two students registered for the period under a new head
				zav.getMenuItem("Prijava ispita").doClick();
				ClassicFormFrame prijava = (ClassicFormFrame) zav.getChild("ispit");
				ClassicForm ispitGlava = (ClassicForm) prijava.getForm("ispitGlava");
				GridForm prijave = (GridForm) prijava.getForm("prijavaIspitLista");
				ispitGlava.executeAction("Unesi (F8)");
				type(ispitGlava, "F.sifPred", "101");
				ispitGlava.moveFocusByMouse(ispitGlava.getFormField("F.datumRok"));
				assertEquals("25.01.2027", text(ispitGlava, "F.datumRok"));
				ispitGlava.executeAction("Prihvati (F10)");
				String[] studenti = {"0001000001", "0001000002"};
				for (int i = 0; i < studenti.length; i++) {
					if (i > 0) prijave.executeAction("Unesi (F8)");
					type(prijave, "F.JMBAG", studenti[i]);
					click(prijave, "F.imeStud");
					prijave.executeAction("Prihvati (F10)");
				}
				assertEquals(2, prijave.getRowCount());
				assertEquals("1", cell(prijave, "F.rbrIzlaz", 1));
				// the first student registered again is refused, the message naming the registration's key
				prijave.executeAction("Unesi (F8)");
				type(prijave, "F.JMBAG", studenti[0]);
				click(prijave, "F.imeStud");
				prijave.executeAction("Prihvati (F10)");
				String poruka = text(prijava);
				assertTrue(poruka.contains("navedenim vrijednostima za polja") && poruka.contains("jmbag"), poruka);
				prijave.executeAction("Odbaci (ESC)");

				// a grade for each, queried back
				zav.getMenuItem("Rezultati pismenih ispita").doClick();
				ClassicFormFrame evidencija = (ClassicFormFrame) zav.getChild("ispitEvidPism");
				ClassicForm evidGlava = (ClassicForm) evidencija.getForm("evidPIspitGlava");
				GridForm rezultati = (GridForm) evidencija.getForm("ispitEvidPismLista");
				// publishing and printing the results before any is fetched do nothing
				evidencija.executeCustomAction(IspitEvidPismMDFrame.OBJAVA);
				evidencija.executeCustomAction(IspitEvidPismMDFrame.PRINT_REZULTAT);
				evidGlava.executeAction("Dohvati (F7)");
				type(evidGlava, "F.datumRok", "25.01.2027");
				evidGlava.executeAction("Prihvati (F10)");
				rezultati.setLastFocusedComponent();
				rezultati.executeAction("Izmijeni (F9)");
				type(rezultati, "F.kratOcjenaZaVU", "A");
				rezultati.getTablePanel().changeSelection(1, 0, false, false);
				type(rezultati, "F.kratOcjenaZaVU", "F");
				rezultati.executeAction("Prihvati (F10)");
				evidGlava.executeAction("Dohvati (F7)");
				type(evidGlava, "F.datumRok", "25.01.2027");
				evidGlava.executeAction("Prihvati (F10)");
				assertEquals("A", cell(rezultati, "F.kratOcjenaZaVU", 0));
				assertEquals("F", cell(rezultati, "F.kratOcjenaZaVU", 1));
				// a head queried by a student of its list: the head's query keeps the rows of the periods' kinds it shows
				evidGlava.executeAction("Dohvati (F7)");
				type(rezultati, "F.JMBAG", "0001000002");
				evidGlava.executeAction("Prihvati (F10)");
				assertEquals("25.01.2027", text(evidGlava, "F.datumRok"));

				// the overviews show the registrations, with the grade
				zav.getMenuItem("Pregled prijava i odjava ispita").doClick();
				ClassicForm pregledPrijava = (ClassicForm) ((ClassicFormFrame) zav.getChild("prijava")).getDefaultForm();
				pregledPrijava.executeAction("Dohvati (F7)");
				type(pregledPrijava, "F.sifPred", "101");
				pregledPrijava.executeAction("Prihvati (F10)");
				assertEquals(2, pregledPrijava.getTotalTupleCount());
				zav.getMenuItem("Pregled ispita").doClick();
				ClassicForm pregledIspita = (ClassicForm) ((ClassicFormFrame) zav.getChild("tabIspit")).getDefaultForm();
				pregledIspita.executeAction("Dohvati (F7)");
				type(pregledIspita, "F.JMBAG", "0001000001");
				pregledIspita.executeAction("Prihvati (F10)");
				assertEquals(1, pregledIspita.getTotalTupleCount());
				assertEquals("A", text(pregledIspita, "F.kratOcjenaPZaVU"));
				zav.dispose();
			});
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
