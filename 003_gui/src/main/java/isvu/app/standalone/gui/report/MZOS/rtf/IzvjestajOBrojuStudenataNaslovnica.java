/*
 * Builds the cover page of a student-count report: query methods fill the Studij model held in
 * studijskiProgram, and static methods write label and value paragraphs to the inherited document
 * using the inherited fonts. dodajPodatkeOStudiju first calls dodajNazivStudija, which runs a
 * stored procedure and then reads the study name from podaciZaIzvjestajMZOSTmp; it then reads the
 * study type, the institution address, today's date and the current head. dodajPodatkeOUstanovi
 * renders only what is already stored in studijskiProgram, so the query methods must run before it
 * for the page to carry values.
 */
package isvu.app.standalone.gui.report.MZOS.rtf;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.MZOS.model.BrojStudenata;
import isvu.app.standalone.gui.report.MZOS.model.Dekan;
import isvu.app.standalone.gui.report.MZOS.model.Studij;
import isvu.app.standalone.gui.util.Globals;

import java.io.IOException;
import java.sql.SQLException;

public class IzvjestajOBrojuStudenataNaslovnica extends IzvjestajOBrojuStudenata {

	/**
	 * Shared state between the query methods, which set its values, and dodajPodatkeOUstanovi,
	 * which renders it.
	 */
	Studij studijskiProgram = new Studij();
	/**
	 * Only passed on to dodajStudij by dodajPodatkeOUstanovi.
	 */
	BrojStudenata brojStudenata = new BrojStudenata();

	/**
	 * Konstruktor naslovnice izvje\u0161taja o broju studenata
	 * 
	 * @throws IOException
	 */
	public IzvjestajOBrojuStudenataNaslovnica() throws IOException {
		super();
	}

	/**
	 * Dodaje infromacije o visokoskolskoj ustanovi na prvi dio naslovnice
	 * izvjestaja o broju studenata
	 * 
	 * @param studijskiProgram
	 * @throws DocumentException
	 */
	public static void dodajUstanovu(Studij studijskiProgram)
			throws DocumentException {
		// Each block is a paragraph made of a small label chunk, a bold value chunk and a closing
		// newline.
		Paragraph p1 = new Paragraph();
		Chunk ck1P1 = new Chunk("Naziv visoko\u0161kolske ustanove: \n\n",
				baseFontSmall);
		// The ten leading spaces indent the value, matching the ten-space indents
		// dodajPodatkeOStudiju puts after each newline in the institution text, so its address
		// lines align under the first line.
		Chunk ck2P1 = new Chunk("          "
				+ studijskiProgram.getNazivUstanove(), baseFontBold);
		Chunk ck3P1 = new Chunk("\n", baseFontBold);
		p1.add(ck1P1);
		p1.add(ck2P1);
		p1.add(ck3P1);
		document.add(p1);

		Paragraph p2 = new Paragraph();
		Chunk ck1P2 = new Chunk("Datum:  \n", baseFontSmall);
		Chunk ck2P2 = new Chunk("          " + studijskiProgram.getDatum(),
				baseFontBold);
		Chunk ck3P2 = new Chunk("\n", baseFontBold);
		p2.add(ck1P2);
		p2.add(ck2P2);
		p2.add(ck3P2);
		document.add(p2);

		Paragraph p3 = new Paragraph();
		// Joins title, degree, first name and surname with single spaces, in that order, from the
		// Dekan set by dodajPodatkeOStudiju.
		String dekan = studijskiProgram.getDekan().getTitula() + " "
				+ studijskiProgram.getDekan().getDrSc() + " "
				+ studijskiProgram.getDekan().getImeDekan() + " "
				+ studijskiProgram.getDekan().getPrezimeDekan();
		// The paragraph is left aligned, so these runs of spaces push the label, name, signature
		// line and stamp hint toward the right side; their position depends on the font's space
		// width.
		Chunk ck1P3 = new Chunk(
				"                                                                                                                                Rektor/dekan: \n",
				baseFontSmall);
		Chunk ck2P3 = new Chunk(
				"                                                                                          "
						+ dekan, baseFontBold);
		p3.add(ck1P3);
		p3.add(ck2P3);
		// Underscores form a blank line for a handwritten signature, with a hint below it and
		// empty lines after the block.
		p3.add(new Chunk(
				"\n\n                                                                                                _____________________\n",
				baseFontRegular));
		p3.add(new Chunk(
				"                                                                                                                                 ( potpis i \u017eig )         \n\n\n\n",
				baseFontSmall));
		p3.setAlignment(Element.ALIGN_LEFT);
		document.add(p3);
	}

	/**
	 * Dodaje informacije o studiju na prvi dio naslovnice izvjestaja o broju
	 * studenata
	 * 
	 * @param studijskiProgram
	 * @param brojStudenata
	 * @param postojiNastGodina
	 * @throws DocumentException
	 */
	public static void dodajStudij(Studij studijskiProgram,
			BrojStudenata brojStudenata, boolean postojiNastGodina)
			throws DocumentException {

		// naziv studija
		Paragraph p = new Paragraph();
		// Study name label and value; toString is called on the stored value, not on a literal.
		Chunk ck = new Chunk("Naziv studija: ", baseFontSmall);
		Chunk ck0 = new Chunk(studijskiProgram.getNazivStudija().toString(),
				baseFontBold);
		p.add(ck);
		p.add(ck0);
		document.add(p);

		// A centred hint in the hint font follows each field.
		Paragraph p1 = new Paragraph();
		Chunk ck1 = new Chunk(
				"( upisati to\u010dan naziv studija kako je navedeno na dopusnici )\n\n",
				baseFontHint);
		p1.add(ck1);
		p1.setAlignment(Element.ALIGN_CENTER);
		document.add(p1);

		// tip studija
		Paragraph p2 = new Paragraph();
		Chunk ck2 = new Chunk("Tip studija: ", baseFontSmall);
		Chunk ck2P2 = new Chunk(studijskiProgram.getTipStudija().toString(),
				baseFontBold);
		p2.add(ck2);
		p2.add(ck2P2);
		document.add(p2);

		Paragraph p20 = new Paragraph();
		Chunk ckp20 = new Chunk(
				"( stru\u010dni / sveu\u010dili\u0161ni )\n\n",baseFontHint);
		p20.setAlignment(Element.ALIGN_CENTER);
		p20.add(ckp20);
		document.add(p20);

		// vrsta studija
		Paragraph p3 = new Paragraph();
		Chunk ck1p3 = new Chunk("Vrsta studija:", baseFontSmall);
		// The type-of-study value is a blank underline to fill by hand; no font is given, so the
		// Chunk default font is used.
		Chunk ck2P3 = new Chunk(
				"_________________________________________________________________");
		p3.add(ck1p3);
		p3.add(ck2P3);
		p1.setAlignment(Element.ALIGN_LEFT);
		document.add(p3);

		Paragraph p4 = new Paragraph();
		Chunk ck1p4 = new Chunk("( stru\u010dni / specijalisti\u010dki diplomski / preddiplomski / diplomski / poslijediplomski ) \n\n\n",
				baseFontHint);
		p4.add(ck1p4);
		p4.setAlignment(Element.ALIGN_CENTER);
		document.add(p4);

		// stranica 1 - MOZVAG sifra
		Paragraph p7 = new Paragraph();
		// The Mozvag code is likewise a blank underline to fill by hand.
		Chunk ck4 = new Chunk("Mozvag \u0161ifra: ", baseFontSmall);
		Chunk ck5 = new Chunk(
				"_________________________________________________________________");
		// The empty chunk only carries an optional page break, so when postojiNastGodina is true,
		// content added after this paragraph starts on a new page.
		Chunk ck6 = new Chunk("");
		if (postojiNastGodina)
			ck6.setNewPage();
		p7.add(ck4);
		p7.add(ck5);
		p7.add(ck6);
		document.add(p7);

	}

	/**
	 * Dohvaca informacije o studiju iz baze podataka
	 * 
	 * @throws SQLException
	 */

	public void dodajPodatkeOStudiju(int sifVU, int sifSmjer, int akGodina)
			throws SQLException {

		CharField tipStudija = new CharField();
		CharField nazivUstanove = new CharField();
		CharField nazivNadOrgJed = new CharField();
		CharField adresa = new CharField();
		CharField postanskiBroj = new CharField();
		CharField mjesto = new CharField();
		CharField drzava = new CharField();
		IntegerField dan = new IntegerField();
		CharField mjesec = new CharField();
		IntegerField godina = new IntegerField();
		CharField titula = new CharField();
		CharField drSc = new CharField();
		CharField ime = new CharField();
		CharField prezime = new CharField();

		// Fills the study name first; that call runs the stored procedure before its own select.
		dodajNazivStudija(sifVU, sifSmjer, akGodina);

		/**
		 * naziv 2. razine u hijerarhiji
		 */
		String query = "SELECT nazVrStudij "
				+ "FROM smjer, razStudij, vvrStudij  "
				+ "WHERE smjer.sifRazStudij = razStudij.sifRazStudij  "
				+ "AND razStudij.oznVrStudij = vvrStudij.oznVrStudij  "
				+ "AND sifVu = " + sifVU + " AND sifSmjer = " + sifSmjer;

		// The code reads tipStudija right after this call, so the call is relied on to store the
		// selected column in the field.
		DbStatement.executeSelectIntoAndRelease(query,
				new WrapperField[] { tipStudija });

		// The fields are listed in select-column order, so each field gets the matching column.
		studijskiProgram.setTipStudija(tipStudija.getValue().toString());

		/**
		 * podaci o ustanovi
		 */

		query = "SELECT vorgjed.nazOrgJed , nazOrgJed.nazOrgJed , vorgJed.ulicaBr , "
				+ "vorgJed.postOzn , nazMjesto , nazDrzava  "
				+ "FROM vorgjed, nazOrgJed, OUTER (vmjesto), OUTER(vdrzava)  "
				+ "WHERE vorgJed.sifNadOrgJed = nazOrgJed.sifOrgJed  "
				+ "AND vorgJed.postOzn = vmjesto.postOzn "
				+ " AND vorgJed.oznDrzava = vdrzava.oznDrzava "
				+ " AND oznJezik = "
				+ Globals.jezik.oznJezik.getQuotedFormatted()
				+ " AND oznPadez = 'no' "
				+ " AND vmjesto.oznDrzava = "
				+ Globals.drzava.oznDrzava.getQuotedFormatted()
				+ " AND vorgJed.sifOrgJed = " + sifVU;

		// Six columns map in order to name, parent unit name, street, postal code, place and
		// country; place and country come through OUTER joins.
		DbStatement.executeSelectIntoAndRelease(query, new WrapperField[] {
				nazivUstanove, nazivNadOrgJed, adresa, postanskiBroj, mjesto,
				drzava });

		// Gives, for example, "U, N\n          S\n          P M\n          D": name and parent on
		// the first line, then street, postal code with place, and country, each on an indented
		// line.
		studijskiProgram.setNazivUstanove(nazivUstanove.getValue().toString()
				+ ", " + nazivNadOrgJed.getValue().toString() + "\n          "
				+ adresa.getValue().toString() + "\n          "
				+ postanskiBroj.getValue().toString() + " "
				+ mjesto.getValue().toString() + "\n          "
				+ drzava.getValue().toString());

		/**
		 * datum
		 */

		query = "SELECT DAY(TODAY) rbrMjesec  , nazMjesec  , YEAR(TODAY) rbrGodina "
				+ "FROM padezJezik, OUTER nazMjesec "
				+ "WHERE padezJezik.oznJezik = getDefaultJezik() "
				+ "AND rbrMjesec = MONTH(TODAY) "
				+ "AND padezJezik.oznPadez = nazMjesec.oznPadez "
				+ "AND padezJezik.oznJezik = nazMjesec.oznJezik "
				+ "AND padezJezik.oznPadez = 'ge' ";

		// The day, the month name from nazMjesec and the year are read into dan, mjesec and
		// godina; the month name comes from the row for the default language and case 'ge'.
		DbStatement.executeSelectIntoAndRelease(query, new WrapperField[] { dan,
				mjesec, godina });

		// With day d, month name m and year y this gives "d. m y.", for example "5. m y.".
		String datum = dan.getInteger() + ". " + mjesec.getValue().toString()
				+ " " + godina.getInteger() + ".";
		studijskiProgram.setDatum(datum);

		/**
		 * podaci o dekanu/rektoru
		 */
		query = " "
				+ "SELECT kratTitula, kratAkStup, imeOsoba, prezOsoba  "
				+ "FROM obavljaDuznost, osoba, osobaUst, OUTER (akStup), OUTER (vZvanje zvanje) "
				+ "WHERE obavljaDuznost.oznOsoba = osoba.oznOsoba "
				+ "AND osoba.oznOsoba = osobaUst.oznOsoba "
				+ "AND osoba.sifAkStup = akStup.sifAkStup "
				+ "AND osobaUst.sifZvanje = zvanje.sifZvanje " + "AND sifDuznost = 1 "
				+ "AND datumDo >= TODAY " + "AND sifVu = " + sifVU + " AND sifUstanova = "
				+ sifVU;

		// Selects the person whose duty record matches the filters and whose datumDo is today or
		// later, for the same sifVU used as both sifVu and sifUstanova.
		DbStatement.executeSelectIntoAndRelease(query, new WrapperField[] {
				titula, drSc, ime, prezime });

		// The four columns are copied into a new Dekan, which replaces any earlier one on the
		// model.
		Dekan dekan = new Dekan();
		dekan.setTitula(titula.getValue().toString());
		dekan.setDrSc(drSc.getValue().toString());
		dekan.setImeDekan(ime.getValue().toString());
		dekan.setPrezimeDekan(prezime.getValue().toString());

		studijskiProgram.setDekan(dekan);

	}

	/**
	 * Sets only "name, parent name" without the address, overwriting any value set by
	 * dodajPodatkeOStudiju; the language filter comes from Globals.jezik.
	 */
	public void dodajNazivUstanove(int sifVU) throws SQLException {

		CharField nazivUstanove = new CharField();
		CharField nazivNadOrgJed = new CharField();

		String query = "SELECT vorgjed.nazOrgJed , nazOrgJed.nazOrgJed "
				+ " FROM vorgjed, nazOrgJed  WHERE vorgJed.sifNadOrgJed = nazOrgJed.sifOrgJed "
				+ " AND nazOrgJed.oznJezik = "
				+ Globals.jezik.oznJezik.getQuotedFormatted()
				+ " AND nazOrgJed.oznPadez = 'no' "
				+ " AND vorgJed.sifOrgJed = " + sifVU;

		DbStatement.executeSelectIntoAndRelease(query, new WrapperField[] {
				nazivUstanove, nazivNadOrgJed });

		studijskiProgram.setNazivUstanove(nazivUstanove.getValue().toString()
				+ ", " + nazivNadOrgJed.getValue().toString());
	}

	/**
	 * The procedure is executed with sifVU before each select on podaciZaIzvjestajMZOSTmp, which
	 * is then filtered by sifSmjer and akGodina.
	 */
	public void dodajNazivStudija(int sifVU, int sifSmjer, int akGodina)
			throws SQLException {

		CharField nazivSmjer = new CharField();

		DbStatement
				.executeUpdateAndRelease("EXECUTE PROCEDURE podaciZaIzvjestajMZOS ("
						+ sifVU + ")");

		DbStatement.executeSelectIntoAndRelease(
				"SELECT nazSmjer FROM podaciZaIzvjestajMZOSTmp "

				+ " WHERE sifSmjer = " + sifSmjer + " AND akGodina = "
						+ akGodina, new WrapperField[] { nazivSmjer });

		studijskiProgram.setNazivStudija(nazivSmjer.getValue().toString());

	}

	/**
	 * Writes the institution block and then the study block, so the institution, date and head
	 * come first on the page.
	 */
	public void dodajPodatkeOUstanovi(boolean postojiNastGodina)
			throws DocumentException {
		// na naslovnicu se dodaju podaci o ustanovi i podaci o studiju
		dodajUstanovu(studijskiProgram);
		dodajStudij(studijskiProgram, brojStudenata, postojiNastGodina);

	}

}
