/*
 * Reads a text file of key and value records and, inside one database transaction, writes each
 * value into a column of the matching staff rows (osobaUst) and/or student rows (studVU) of the
 * institution in Globals.temUstanova. It then returns every outcome as sorted report rows.
 * ucitajAAIizDatoteke covers AAI identifiers: it picks a file with odaberiDatoteku, calls ucitaj,
 * and passes each row through postaviRedak into UcitajAAIReport. ucitaj checks each line with
 * provjeri, applies it with postavi for staff and then for students, and logs each outcome with
 * dodaj, which also keeps the per-group counters used in the summary lines. UcitajEMailNaVU shares
 * odaberiDatoteku, ucitaj and postaviRedak, so their parameters and row layout serve both callers.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.TxtFileChooser;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.UcitajAAIReport;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.StudWrapper;

import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JFileChooser;

/**
 * Učitavanje AAI korisničkih oznaka djelatnika i studenata odabranog visokog učilišta iz
 * tekstualne datoteke. Svaki redak datoteke sadrži OIB osobe i njezinu AAI korisničku oznaku
 * (oblika korisnik@domena.hr), odvojene znakom ';', ',', tabulatorom ili razmakom; prazni redci
 * i redci koji počinju znakom '#' se preskaču. Oznaka se postavlja djelatniku i studentu
 * visokog učilišta s tim OIB-om koji je još nemaju; postojeće oznake se ne mijenjaju. Na kraju se
 * prikazuje izvještaj o učitavanju.
 */
public class UcitajAAI {

	/** Skupine redaka izvještaja o učitavanju (vidi UcitajAAIReport) */
	static final int GRUPA_IZVJESTAJ = -1;
	/**
	 * Groups 1 to 5 are also indexes into the counter array in ucitaj, which is sized
	 * GRUPA_POGRESKE + 1. GRUPA_IZVJESTAJ is negative, so dodaj never counts it and sorting puts
	 * the summary lines first.
	 */
	static final int GRUPA_DJELATNICI = 1;
	static final int GRUPA_STUDENTI = 2;
	static final int GRUPA_DJELATNICI_POSTOJI = 3;
	static final int GRUPA_STUDENTI_POSTOJI = 4;
	static final int GRUPA_POGRESKE = 5;

	/** Korisničko svojstvo s mapom zadnje učitane datoteke */
	static final String LAST_TXT_DIR = "UcitajAAI.lastDir";

	/**
	 * Keys are OIBs and values go to the AAIkorisnickaOznaka column of both staff and students.
	 * samoNadodati is true, so existing identifiers are kept.
	 */
	public static void ucitajAAIizDatoteke() {
		File file = odaberiDatoteku("Odabir datoteke s AAI korisničkim oznakama");
		if (file == null) {
			return;
		}
		// ucitaj catches SQL and I/O failures itself and returns null, so the wait cursor is reset
		// on both the success and the failure path.
		GUIApplicationContext.getDefaultFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		List redci = ucitaj(file, true, "AAIkorisnickaOznaka", true, "AAIkorisnickaOznaka", true, true, true);
		GUIApplicationContext.getDefaultFrame().setCursor(Cursor.getDefaultCursor());
		// null means ucitaj has already shown an error dialog.
		if (redci == null) {
			return;
		}
		UcitajAAIReport report = new UcitajAAIReport(
			"U\u010ditavanje AAI korisni\u010dkih oznaka - " + Globals.temUstanova.nazOrgJed.getString().trim());
		try {
			// The same three field objects are refilled by postaviRedak for every row before that
			// row is passed to outputToReport.
			SmallintField rbrGrupa = new SmallintField();
			SmallintField rbrZapis = new SmallintField();
			CharField tekst = new CharField();
			for (int i = 0; i < redci.size(); i++) {
				postaviRedak((Object[]) redci.get(i), rbrGrupa, rbrZapis, tekst);
				report.outputToReport(rbrGrupa, rbrZapis, tekst);
			}
			report.finishReport();
		} catch (SQLException e) {
			// A report failure only shows the error and skips the preview; the changes made by
			// ucitaj were committed before this point.
			MessageDialog.error(DbManager.interpret(e));
			return;
		}
		report.preview();
	}

	/**
	 * Nudi izbor tekstualne datoteke; pamti mapu odabrane datoteke.
	 * @return odabrana datoteka ili null
	 */
	static File odaberiDatoteku(String naslov) {
		String dir = UserPropertyManager.getUserProperty(LAST_TXT_DIR);
		// An empty stored directory falls back to the JVM working directory.
		if (dir.equals("")) {
			dir = System.getProperty("user.dir");
		}
		TxtFileChooser fc = new TxtFileChooser(new File(dir));
		fc.setDialogTitle(naslov);
		fc.setApproveButtonToolTipText("U\u010ditaj iz datoteke");
		if (fc.showDialog(GUIApplicationContext.getDefaultFrame(), "U\u010ditaj") != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File file = fc.getSelectedFile();
		// The directory is stored only after approval, so a cancelled dialog keeps the previous
		// starting directory.
		UserPropertyManager.setUserProperty(LAST_TXT_DIR, file.getParent());
		return file;
	}

	/**
	 * Učitava datoteku redak po redak i upisuje vrijednost u zadani stupac djelatnika (osobaUst)
	 * i/ili studenta (studVU) odabranog visokog učilišta, u jednoj transakciji.
	 *
	 * @param oib true ako redak počinje OIB-om, false ako počinje JMBAG-om (tada samo studenti)
	 * @param aai true za AAI korisničke oznake, false za e-mail adrese
	 * @param samoNadodati true ako se postojeće vrijednosti ne mijenjaju
	 * @return retci izvještaja o učitavanju [skupina, redni broj zapisa, tekst], poredani po
	 * skupini i rednom broju zapisa (izvještaj lomi skupine po promjeni broja skupine), ili null
	 * ako učitavanje nije uspjelo
	 */
	static List ucitaj(File file, boolean oib, String stupacDjelatnik, boolean djelatnici,
			String stupacStudent, boolean studenti, boolean aai, boolean samoNadodati) {
		List redci = new ArrayList();
		// brojZapisa counts only non-blank, non-comment lines. rbrZapis counts every physical
		// line, so report numbers match line numbers in the file.
		int brojZapisa = 0;
		// Indexed directly by group number, so slot 0 is never used.
		int[] broj = new int[GRUPA_POGRESKE + 1];
		// imena tablica za upit i izmjenu prema modelu baze (osobaUst, osoba, studVU, stud)
		String[] nazivi = {new OsobaUstWrapper().getTableSelectName(), new OsobaWrapper().getTableSelectName(),
			new StudVUWrapper().getTableSelectName(), new StudWrapper().getTableSelectName(),
			new OsobaUstWrapper().getTable().getUpdateName(), new StudVUWrapper().getTable().getUpdateName()};
		try {
			// The file is always decoded as UTF-8, whatever the platform default is.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			// The whole file runs as one unit of work. An SQLException or IOException escaping the
			// loop rolls back all rows. Update failures caught inside postavi are only reported
			// and do not prevent the commit.
			TransactionManager.getInstance().beginWork(DbManager.getDefaultConnection(), "UCITAJ_IZ_DATOTEKE");
			try {
				String line;
				int rbrZapis = 0;
				while ((line = reader.readLine()) != null) {
					rbrZapis++;
					line = line.trim();
					if (line.length() == 0 || line.startsWith("#")) {
						continue;
					}
					brojZapisa++;
					String[] polja = line.split("[;,\\t ]+");
					String pogreska = polja.length != 2 ? "redak mora sadr\u017eavati to\u010dno dvije vrijednosti" : null;
					String kljuc = polja[0];
					// The value is lower-cased before checking and storing. A one-field line gets
					// an empty value but already carries an error, so provjeri is not called for
					// it.
					String vrijednost = polja.length > 1 ? polja[1].toLowerCase() : "";
					if (pogreska == null) {
						pogreska = provjeri(oib, kljuc, vrijednost, aai);
					}
					if (pogreska == null) {
						int nadjeno = 0;
						// Staff are matched by OIB only, so a JMBAG file runs just the student
						// pass. nadjeno includes rows that already had a value, so a person found
						// only with an existing value still counts as found.
						if (djelatnici && oib) {
							nadjeno += postavi(redci, broj, nazivi, rbrZapis, true, oib, kljuc, vrijednost, stupacDjelatnik, samoNadodati);
						}
						if (studenti) {
							nadjeno += postavi(redci, broj, nazivi, rbrZapis, false, oib, kljuc, vrijednost, stupacStudent, samoNadodati);
						}
						if (nadjeno == 0) {
							// For example, an OIB file with both groups selected gives "osoba s
							// OIB-om … nije djelatnik ni student visokog učilišta".
							pogreska = (oib ? "osoba s OIB-om " : "student s JMBAG-om ") + kljuc + " nije "
								+ (djelatnici && oib ? (studenti ? "djelatnik ni student" : "djelatnik") : "student")
								+ " visokog u\u010dili\u0161ta";
						}
					}
					if (pogreska != null) {
						dodaj(redci, broj, GRUPA_POGRESKE, rbrZapis, line + " - " + pogreska);
					}
				}
				TransactionManager.getInstance().commitWork(DbManager.getDefaultConnection());
			} catch (SQLException e) {
				TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
				throw e;
			} catch (IOException e) {
				TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
				throw e;
			} finally {
				// The reader is closed after either the commit or the rollback.
				reader.close();
			}

			// The summary lines are added after the loop so the counters are final. All of them
			// use group -1 and record 0.
			String sto = aai ? "AAI korisni\u010dke oznake" : "e-mail adrese";
			dodaj(redci, broj, GRUPA_IZVJESTAJ, 0, "Datoteka: " + file.getAbsolutePath());
			dodaj(redci, broj, GRUPA_IZVJESTAJ, 0, "Broj zapisa: " + brojZapisa);
			dodaj(redci, broj, GRUPA_IZVJESTAJ, 0, "Postavljene " + sto + " za djelatnike: " + broj[GRUPA_DJELATNICI]
				+ ", za studente: " + broj[GRUPA_STUDENTI]);
			dodaj(redci, broj, GRUPA_IZVJESTAJ, 0, "Ve\u0107 evidentirane " + sto + " djelatnika: " + broj[GRUPA_DJELATNICI_POSTOJI]
				+ ", studenata: " + broj[GRUPA_STUDENTI_POSTOJI]);
			dodaj(redci, broj, GRUPA_IZVJESTAJ, 0, "Zapisi s pogre\u0161kom: " + broj[GRUPA_POGRESKE]);
			// Collections.sort is stable, so rows with equal group and record number keep the
			// order they were added in. This applies to the five summary lines and to several
			// matches for one line.
			Collections.sort(redci, new Comparator() {
				public int compare(Object o1, Object o2) {
					Object[] r1 = (Object[]) o1;
					Object[] r2 = (Object[]) o2;
					int c = ((Integer) r1[0]).compareTo((Integer) r2[0]);
					return c != 0 ? c : ((Integer) r1[1]).compareTo((Integer) r2[1]);
				}
			});
			return redci;
		} catch (SQLException e) {
			// The error is shown and null is returned. For SQL failures inside the loop, the
			// transaction has already been rolled back.
			MessageDialog.error(DbManager.interpret(e));
		} catch (IOException e) {
			MessageDialog.error("Pogre\u0161ka pri \u010ditanju datoteke " + file.getAbsolutePath() + ":\n" + e.getMessage());
		}
		return null;
	}

	/**
	 * @return opis pogreške u zapisu ili null ako je zapis ispravan
	 */
	private static String provjeri(boolean oib, String kljuc, String vrijednost, boolean aai) {
		// Checks run in order and the first failure is returned. First the key format (exactly 11
		// digits for OIB, 1 to 10 digits for JMBAG), then the character check, then the shape of
		// the value.
		if (oib && !kljuc.matches("\\d{11}")) {
			return "OIB mora imati 11 znamenaka";
		}
		if (!oib && !kljuc.matches("\\d{1,10}")) {
			return "JMBAG mora imati najvi\u0161e 10 znamenaka";
		}
		if (Globals.sadrziDijakritickeZnakove(vrijednost)) {
			return "vrijednost ne smije sadr\u017eavati zagrade i/ili dijakriti\u010dke znakove";
		}
		if (aai && !vrijednost.matches(".+@.+\\.hr")) {
			return "AAI korisni\u010dka oznaka mora biti oblika <aai_uid>@<domena>.hr";
		}
		// Exactly one '@' with text on both sides: "a@b" passes and "a@@b" fails.
		if (!aai && !vrijednost.matches("[^@]+@[^@]+")) {
			return "e-mail adresa mora sadr\u017eavati znak @";
		}
		return null;
	}

	/**
	 * Postavlja vrijednost djelatnicima (osobaUst) ili studentima (studVU) visokog učilišta s
	 * ključem zapisa koji je još nemaju (ili svima, ako se postojeće vrijednosti mijenjaju).
	 * @return broj pronađenih djelatnika ili studenata
	 */
	private static int postavi(List redci, int[] broj, String[] nazivi, int rbrZapis, boolean djelatnik, boolean oib, String kljuc,
			String vrijednost, String stupac, boolean samoNadodati) throws SQLException {
		// These four fields receive the query columns in SELECT order; kljucField carries the
		// bound key.
		CharField kljucOsobe = new CharField();
		CharField ime = new CharField();
		CharField prezime = new CharField();
		CharField postojeca = new CharField();
		CharField kljucField = new CharField();
		kljucField.setValue(kljuc);
		String upit;
		String tablica;
		String kljucStupac;
		if (djelatnik) {
			tablica = nazivi[4];
			kljucStupac = "oznOsoba";
			// stupac is concatenated into the SQL text, so callers pass fixed column names. The
			// key and the institution code are bound parameters.
			upit = "SELECT osobaUst.oznOsoba, osoba.imeOsoba, osoba.prezOsoba, osobaUst." + stupac
				+ " FROM " + nazivi[0] + " osobaUst, " + nazivi[1] + " osoba"
				+ " WHERE osoba.oznOsoba = osobaUst.oznOsoba AND osoba.OIB = ? AND osobaUst.sifUstanova = ?";
		} else {
			tablica = nazivi[5];
			kljucStupac = "JMBAG";
			// Students are matched by stud.OIB or by stud.JMBAG, depending on the file type.
			upit = "SELECT studVU.JMBAG, stud.imeStud, stud.prezStud, studVU." + stupac
				+ " FROM " + nazivi[2] + " studVU, " + nazivi[3] + " stud"
				+ " WHERE stud.JMBAG = studVU.JMBAG AND stud." + (oib ? "OIB" : "JMBAG") + " = ? AND studVU.sifVU = ?";
		}
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(upit);
		stmt.setValueFromWrapperField(1, kljucField);
		stmt.setValueFromWrapperField(2, Globals.temUstanova.sifOrgJed);
		DbCursor cursor = new DbCursor();
		// Each fetchNext refills kljucOsobe, ime, prezime and postojeca from the current row.
		cursor.openAndRelease(stmt, new WrapperField[] {kljucOsobe, ime, prezime, postojeca});

		int nadjeno = 0;
		while (cursor.fetchNext()) {
			nadjeno++;
			String osoba = prezime.getString().trim() + " " + ime.getString().trim() + " (" + kljucOsobe.getString().trim() + ")";
			// A row is not written when it already holds a value and either samoNadodati is set or
			// the trimmed stored value already equals the new one. Such rows go to the "already
			// recorded" group. Only with samoNadodati false and a different value is the old value
			// overwritten.
			if (!postojeca.isNull() && (samoNadodati || postojeca.getString().trim().equals(vrijednost))) {
				dodaj(redci, broj, djelatnik ? GRUPA_DJELATNICI_POSTOJI : GRUPA_STUDENTI_POSTOJI, rbrZapis,
					osoba + ": " + postojeca.getString().trim());
				continue;
			}
			CharField novaVrijednost = new CharField();
			novaVrijednost.setValue(vrijednost);
			DbPreparedStatement update = new DbPreparedStatement();
			try {
				// The row is targeted by the key returned from the query (oznOsoba or JMBAG)
				// together with the institution code, in the table named for updates.
				update.prepareStatement("UPDATE " + tablica + " SET " + stupac + " = ? WHERE " + kljucStupac + " = ? AND "
					+ (djelatnik ? "sifUstanova" : "sifVU") + " = ?");
				update.setValueFromWrapperField(1, novaVrijednost);
				update.setValueFromWrapperField(2, kljucOsobe);
				update.setValueFromWrapperField(3, Globals.temUstanova.sifOrgJed);
				update.executeUpdate();
				dodaj(redci, broj, djelatnik ? GRUPA_DJELATNICI : GRUPA_STUDENTI, rbrZapis, osoba + ": " + vrijednost);
			} catch (SQLException e) {
				// A failed update is logged under GRUPA_POGRESKE for this line and the loop moves
				// to the next match. The person still counts as found, and ucitaj does not roll
				// back because of it.
				dodaj(redci, broj, GRUPA_POGRESKE, rbrZapis, osoba + ": " + vrijednost + " - " + DbManager.interpret(e));
			} finally {
				update.close();
			}
		}
		return nadjeno;
	}

	private static void dodaj(List redci, int[] broj, int grupa, int rbrZapis, String tekst) {
		// Summary rows have a negative group and are never counted.
		if (grupa > 0) {
			broj[grupa]++;
		}
		redci.add(new Object[] {Integer.valueOf(grupa), Integer.valueOf(rbrZapis), tekst});
	}

	/**
	 * Prepisuje redak izvještaja o učitavanju u polja koja prima izvještaj.
	 */
	static void postaviRedak(Object[] redak, SmallintField rbrGrupa, SmallintField rbrZapis, CharField tekst) {
		// A report row is always [Integer group, Integer line number, String text], as built by
		// dodaj.
		rbrGrupa.setValue(((Integer) redak[0]).intValue());
		rbrZapis.setValue(((Integer) redak[1]).intValue());
		tekst.setValue(redak[2]);
	}
}
