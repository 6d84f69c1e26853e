/*
 * Loads the data for the report's cover page from the database into a Studij model and writes the
 * cover into the document opened by the base class. dodajPodatkeOStudiju fills the whole model
 * through several queries, and dodajPodatkeOUstanovi then writes institution, date, dean and study
 * blocks through the two static writers, so that order must hold and init must already have opened
 * the document. dodajNazivUstanove and dodajNazivStudija fill just the short names the page header
 * uses. Each instance keeps its own model, so the header and the cover load their data separately.
 */
package isvu.app.standalone.gui.report.rtf.mzos;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.rtf.model.Osoba;
import isvu.app.standalone.gui.report.rtf.model.Studij;
import isvu.app.standalone.gui.report.rtf.model.brojstudenata.BrojStudenata;
import isvu.app.standalone.gui.util.Globals;

import java.io.IOException;
import java.sql.SQLException;

public class IzvjestajOBrojuStudenataNaslovnica extends IzvjestajOBrojuStudenata {

    /**
     * Filled by the dodaj* loaders and read by the static writers; dodajNazivUstanove and
     * dodajPodatkeOStudiju both write the institution name here, and the one called last wins.
     */
    Studij studijskiProgram = new Studij();
    BrojStudenata brojStudenata = new BrojStudenata();

    public IzvjestajOBrojuStudenataNaslovnica() throws IOException {
    }

    /**
     * Dodaje podatke o ustanovi.
     */
    public static void dodajUstanovu(Studij studijskiProgram) throws DocumentException {


        // Writes the institution, date and dean blocks; the values come from dodajPodatkeOStudiju,
        // which gives the multi-line address and the formatted date. Leading spaces indent each
        // value under its small label.
        Paragraph p1 = new Paragraph();
        Chunk ck1P1 = new Chunk("Naziv visokoškolske ustanove: \n\n", baseFontSmall);

        Chunk ck2P1 = new Chunk("          " + studijskiProgram.getNazivUstanove(), baseFontBold);

        Chunk ck3P1 = new Chunk("\n", baseFontBold);

        p1.add(ck1P1);
        p1.add(ck2P1);
        p1.add(ck3P1);

        document.add(p1);

        Paragraph p2 = new Paragraph();
        Chunk ck1P2 = new Chunk("Datum:  \n", baseFontSmall);

        Chunk ck2P2 = new Chunk("          " + studijskiProgram.getDatum(), baseFontBold);

        Chunk ck3P2 = new Chunk("\n", baseFontBold);

        p2.add(ck1P2);
        p2.add(ck2P2);
        p2.add(ck3P2);

        document.add(p2);

        Paragraph p3 = new Paragraph();
        // Title, degree, first and last name joined by single spaces; getDekan is set only by
        // dodajPodatkeOStudiju, so this needs that call first.
        String dekan = studijskiProgram.getDekan().getTitula() + " " + studijskiProgram.getDekan().getDrSc() + " " + studijskiProgram.getDekan().getImeOsoba() + " " + studijskiProgram.getDekan().getPrezimeOsoba();
        Chunk ck1P3 = new Chunk("                                                                                                                                Rektor/dekan: \n", baseFontSmall);

        Chunk ck2P3 = new Chunk("                                                                                          " + dekan, baseFontBold);

        p3.add(ck1P3);
        p3.add(ck2P3);

        // A signature line with a small caption under it, then blank lines that end the
        // institution block.
        p3.add(new Chunk("\n\n                                                                                                _____________________\n", baseFontRegular));
        p3.add(new Chunk("                                                                                                                                 ( potpis i žig )         \n\n\n\n", baseFontSmall));
        p3.setAlignment(Paragraph.ALIGN_LEFT);
        document.add(p3);
    }

    /**
     * Writes study name and study type from the model, then underscore lines to be filled by hand
     * for kind of study and code, each followed by a small centred hint. When postojiNastGodina is
     * true the cover ends with a page break.
     */
    public static void dodajStudij(Studij studijskiProgram, BrojStudenata brojStudenata,boolean postojiNastGodina) throws DocumentException {

        Paragraph p = new Paragraph();
        Chunk ck = new Chunk("Naziv studija: ", baseFontSmall);

        // The study name comes from dodajNazivStudija, which dodajPodatkeOStudiju calls first.
        Chunk ck0 = new Chunk(studijskiProgram.getNazivStudija().toString(), baseFontBold);

        p.add(ck);
        p.add(ck0);
        document.add(p);
        
        Paragraph p1 = new Paragraph();
        Chunk ck1 = new Chunk("( upisati točan naziv studija kako je navedeno na dopusnici )\n\n", baseFontHint);
        p1.add(ck1);
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(p1);

        Paragraph p2 = new Paragraph();
        Chunk ck2 = new Chunk("Tip studija: ", baseFontSmall);
        Chunk ck2P2 = new Chunk(studijskiProgram.getTipStudija().toString(), baseFontBold);
        p2.add(ck2);
        p2.add(ck2P2);
        document.add(p2);
        Paragraph p20 = new Paragraph();
        Chunk ckp20 = new Chunk("( stručni / sveučilišni )\n\n", baseFontHint);
        p20.setAlignment(Paragraph.ALIGN_CENTER);
        p20.add(ckp20);
        document.add(p20);

        Paragraph p3 = new Paragraph();
        Chunk ck1p3 = new Chunk("Vrsta studija:", baseFontSmall);
        Chunk ck2P3 = new Chunk("_________________________________________________________________");
        p3.add(ck1p3);
        p3.add(ck2P3);
        p1.setAlignment(Paragraph.ALIGN_LEFT);
        document.add(p3);


        Paragraph p4 = new Paragraph();
        Chunk ck1p4 = new Chunk("( stručni / specijalistički diplomski / preddiplomski / diplomski / poslijediplomski ) \n\n", baseFontHint);
        p4.add(ck1p4);
        p4.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(p4);


        Paragraph p7 = new Paragraph();
        Chunk ck4 = new Chunk("Mozvag šifra: ", baseFontSmall);
        Chunk ck5 = new Chunk("_________________________________________________________________");
        Chunk ck6 = new Chunk("");
        // The page break rides on an empty chunk added last, so it falls after the code line and
        // nothing else from the cover moves to the next page.
        if (postojiNastGodina) {
            ck6.setNewPage();
        }
        p7.add(ck4);
        p7.add(ck5);
        p7.add(ck6);

        document.add(p7);
    }

    /**
     * Loads the study name, then study type, delivery mode and contract flag, the full institution
     * address, today's date and the current dean into studijskiProgram. In each query the selected
     * columns map in order onto the fields listed with it, and each result is read as one row.
     */
    public void dodajPodatkeOStudiju(int sifVU,int sifSmjer, int akGodina) throws SQLException {
        CharField tipStudija = new CharField();
        CharField nacinIzvedbe = new CharField();
        SmallintField koristiPU = new SmallintField();

        CharField nazivUstanove = new CharField(),  nazivNadOrgJed = new CharField(),  adresa = new CharField(),  postanskiBroj = new CharField(),  mjesto = new CharField(), drzava = new CharField();

        IntegerField dan = new IntegerField();
        CharField mjesec = new CharField();
        IntegerField godina = new IntegerField();

        CharField titula = new CharField(),  drSc = new CharField(),  ime = new CharField(),  prezime = new CharField();

        dodajNazivStudija(sifVU,sifSmjer,akGodina);

        // koristiPU is the result of the database function koristiSeProgramskiUgovor for this
        // institution, year and study level; with nacinIzvedbe it is later passed to every
        // per-place table.
        DbStatement.executeSelectIntoAndRelease(
                "SELECT nazVrStudij, nacinIzvedbe, koristiSeProgramskiUgovor (sifVU, " + akGodina + ", smjer.sifRazStudij) " +
                " FROM smjer, razStudij, vvrStudij " +
                " WHERE smjer.sifRazStudij = razStudij.sifRazStudij " +
                " AND razStudij.oznVrStudij = vvrStudij.oznVrStudij " +
                " AND sifVU = " + sifVU +
                " AND sifSmjer = " + sifSmjer, new WrapperField[]{tipStudija, nacinIzvedbe, koristiPU});
        studijskiProgram.setTipStudija(tipStudija.getValue().toString());
        studijskiProgram.setNacinIzvedbe(nacinIzvedbe.getValue().toString());
        studijskiProgram.setKoristiPU(koristiPU.getShort());


        // Place and country are outer-joined; the names are in the language of Globals.jezik, case
        // code 'no', and places are restricted to the country of Globals.drzava.
        DbStatement.executeSelectIntoAndRelease(
                "SELECT vorgjed.nazOrgJed , nazOrgJed.nazOrgJed , vorgJed.ulicaBr , vorgJed.postOzn , nazMjesto , nazDrzava " +
                " FROM vorgjed, nazOrgJed, OUTER (vmjesto), OUTER(vdrzava) " +
                " WHERE vorgJed.sifNadOrgJed = nazOrgJed.sifOrgJed " +
                " AND vorgJed.postOzn = vmjesto.postOzn " +
                " AND vorgJed.oznDrzava = vdrzava.oznDrzava " +
                " AND oznJezik = " + Globals.jezik.oznJezik.getQuotedFormatted() +
                " AND oznPadez = 'no' " +
                " AND vmjesto.oznDrzava = " + Globals.drzava.oznDrzava.getQuotedFormatted() +
                " AND vorgJed.sifOrgJed = " + sifVU, new WrapperField[]{nazivUstanove, nazivNadOrgJed, adresa, postanskiBroj, mjesto, drzava});

        // Builds the address block with newlines and ten-space indents matching the layout in
        // dodajUstanovu; this replaces the short name that dodajNazivUstanove sets.
        studijskiProgram.setNazivUstanove(nazivUstanove.getValue().toString() + ", " + nazivNadOrgJed.getValue().toString() + "\n          " + adresa.getValue().toString() + "\n          " + postanskiBroj.getValue().toString() + " " + mjesto.getValue().toString() + "\n          "

                + drzava.getValue().toString());

        // Day and year come from the database's TODAY; the month name comes from nazMjesec in the
        // default language with case code 'ge'.
        DbStatement.executeSelectIntoAndRelease(
                "SELECT DAY(TODAY) rbrMjesec  , nazMjesec  , YEAR(TODAY) rbrGodina " +
                "FROM padezJezik, OUTER nazMjesec " +
                "WHERE padezJezik.oznJezik = getDefaultJezik() " +
                "AND rbrMjesec = MONTH(TODAY) " +
                "AND padezJezik.oznPadez = nazMjesec.oznPadez " +
                "AND padezJezik.oznJezik = nazMjesec.oznJezik " +
                "AND padezJezik.oznPadez = 'ge' ", new WrapperField[]{dan, mjesec, godina});

        // Produces text shaped as day number, dot, month name, year, dot.
        String datum = dan.getInteger() + ". " + mjesec.getValue().toString() + " " + godina.getInteger() + ".";
        studijskiProgram.setDatum(datum);

        // Selects the person holding duty code 1 at this institution whose term has not ended,
        // that is datumDo is today or later; degree and title are outer-joined.
        DbStatement .executeSelectIntoAndRelease(
                " SELECT kratTitula, kratAkStup, imeOsoba, prezOsoba " +
                " FROM obavljaDuznost, osoba, osobaUst, OUTER (akStup), OUTER (vZvanje zvanje)" +
                " WHERE obavljaDuznost.oznOsoba = osoba.oznOsoba" +
                " AND osoba.oznOsoba = osobaUst.oznOsoba" +
                " AND osoba.sifAkStup = akStup.sifAkStup" +
                " AND osobaUst.sifZvanje = zvanje.sifZvanje" +
                " AND sifDuznost = 1" +
                " AND datumDo >= TODAY" +
                " AND sifVu = " + sifVU +
                " AND sifUstanova = " + sifVU, new WrapperField[]{titula, drSc, ime, prezime});

        // The four parts are stored separately and joined only when dodajUstanovu writes the dean
        // line.
        Osoba dekan = new Osoba();
	dekan.setTitula ( titula.getValue().toString() );
	dekan.setDrSc ( drSc.getValue().toString() );
	dekan.setImeOsoba ( ime.getValue().toString() );
	dekan.setPrezimeOsoba(  prezime.getValue().toString() );
        studijskiProgram.setDekan(dekan);
    }

    /**
     * Short "name, parent name" form, used by init for the page header.
     */
    public void dodajNazivUstanove(int sifVU) throws SQLException {
        CharField nazivUstanove = new CharField(), nazivNadOrgJed = new CharField();

        DbStatement.executeSelectIntoAndRelease(
                "SELECT vorgjed.nazOrgJed , nazOrgJed.nazOrgJed " +
                " FROM vorgjed, nazOrgJed " +
                " WHERE vorgJed.sifNadOrgJed = nazOrgJed.sifOrgJed " +
                " AND nazOrgJed.oznJezik = " + Globals.jezik.oznJezik.getQuotedFormatted() +
                " AND nazOrgJed.oznPadez = 'no' " +
                " AND vorgJed.sifOrgJed = " + sifVU, new WrapperField[]{nazivUstanove, nazivNadOrgJed});
        studijskiProgram.setNazivUstanove(nazivUstanove.getValue().toString() + ", " + nazivNadOrgJed.getValue().toString());
    }
    /**
     * Reads the study name from podaciZaIzvjestajMZOSTmp by study code and academic year; the page
     * header and the cover both show it.
     */
    public void dodajNazivStudija(int sifVU,int sifSmjer, int akGodina) throws SQLException {
        CharField nazivSmjer = new CharField();
        DbStatement.executeSelectIntoAndRelease(
        "SELECT nazSmjer " +
        "FROM podaciZaIzvjestajMZOSTmp " +
        " WHERE sifSmjer = " + sifSmjer +
        " AND akGodina = " + akGodina, new WrapperField[]{nazivSmjer});
        this.studijskiProgram.setNazivStudija(nazivSmjer.getValue().toString());
    }

    /**
     * Writes the institution block first and the study block after it, so the page break from
     * postojiNastGodina ends the cover.
     */
    public void dodajPodatkeOUstanovi(boolean postojiNastGodina) throws DocumentException {
        IzvjestajOBrojuStudenataNaslovnica.dodajUstanovu(this.studijskiProgram);
        IzvjestajOBrojuStudenataNaslovnica.dodajStudij(this.studijskiProgram, this.brojStudenata,postojiNastGodina);
    }
}
