/*
 * Reads data for the appointment reports from the database, keyed on an organisational-unit code
 * sifVU: staff with their functions, the unit's name with its parent's name, and the person
 * holding duty code 1 today. Each method opens its own DbCursor, binds result columns to wrapper
 * fields, copies them out in a fetchNext() loop, and on SQLException shows an error dialog and
 * returns what it held so far. imaLiPodatakaZaImenovanje reruns the staff query only to see
 * whether it yields rows.
 */
package isvu.app.standalone.gui.report.rtf.imenovanje;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.dozvole.model.OsobaDozvoleReport;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Klasa je odgovorna za upite na bazu podataka za potrebe imenovanja
 */
public class PodaciZaImenovanje {

    /**
     * An empty listaOznakaOsoba selects all staff of unit sifVU; otherwise only the listed labels
     * are selected.
     */
    protected List<OsobaDozvoleReport> dohvatiPodatkeODjelatnicima(int sifVU, List<String> listaOznakaOsoba) {

        // Kreiranje potrebnih varijabli
        DbCursor dbc = new DbCursor();
        CharField oznakaOsobe = new CharField();
        CharField osobaSTitulom = new CharField();
        IntegerField sifFunkcija = new IntegerField();
        CharField opisFunkcije = new CharField();
        OsobaDozvoleReport osoba = null;
        List<OsobaDozvoleReport> osobaFunkcijaLista = null;

        // The SELECT columns bind in order to osobaSTitulom, oznakaOsobe, sifFunkcija and
        // opisFunkcije, so reordering them means reordering both WrapperField arrays below.
        String upit = " SELECT getOsobaTitula(CPOsobaUstFunkcijaTrazena.oznOsoba, CPOsobaUstFunkcijaTrazena.sifOrgJed, 0, 0)"
                + "      , CPOsobaUstFunkcijaTrazena.oznOsoba, CPOsobaUstFunkcijaTrazena.sifFunkcijaUISVU, opisFunkcijaUISVU "
                + "   FROM CPOsobaUstFunkcijaTrazena, CPFunkcijaUISVU, osoba  "
                + " WHERE CPOsobaUstFunkcijaTrazena.oznOsoba = osoba.oznOsoba "
                + "    AND CPOsobaUstFunkcijaTrazena.sifFunkcijaUISVU = CPFunkcijaUISVU.sifFunkcijaUISVU "
                + "    AND CPOsobaUstFunkcijaTrazena.sifOrgJed = " + sifVU;

        // Formiranje Stringa oznOsoba
        String oznOsoba = "";
        if (!listaOznakaOsoba.isEmpty() || listaOznakaOsoba != null) {
            for (int i = 0; i < listaOznakaOsoba.size(); i++) {
                // Navodnici unutar oznake se udvostrucuju kako ne bi prekinuli SQL literal
                oznOsoba = oznOsoba + "\'" + listaOznakaOsoba.get(i).toString().replace("'", "''") + "\'";
                if (oznOsoba != null && i + 1 < listaOznakaOsoba.size()) {
                    oznOsoba = oznOsoba + ", ";
                }
            }
        }

        // Built even for an empty list but run only when the list has entries; labels A1 and O'B
        // give IN ( 'A1', 'O''B' ).
        String upitZaOdabrane = upit + " AND CPOsobaUstFunkcijaTrazena.oznOsoba IN ( " + oznOsoba + " )";

        try {

            // Radi li se o svim ili o odabranim djelatnicima
            if (listaOznakaOsoba.isEmpty()) {
                dbc.openAndRelease(upit, new WrapperField[]{osobaSTitulom, oznakaOsobe, sifFunkcija, opisFunkcije});
            } else {
                dbc.openAndRelease(upitZaOdabrane, new WrapperField[]{osobaSTitulom, oznakaOsobe, sifFunkcija, opisFunkcije});
            }

            // Inicijaliziraj listu s dohvacenim podacima
            osobaFunkcijaLista = new ArrayList<>(dbc.getRowCount());

            // Dohvati podatke za svaku pronadjenu osobu
            while (dbc.fetchNext()) {

                // A new report object is made per row because the same four wrapper fields are
                // read again on every fetchNext().
                osoba = new OsobaDozvoleReport(osobaSTitulom.getFormatted(), oznakaOsobe.getFormatted(), sifFunkcija.getIntValue(), opisFunkcije.getFormatted());

                // Dodaj objekt u listu
                osobaFunkcijaLista.add(osoba);

            }

        } catch (SQLException e) {
            // The method then falls through, so the caller gets null if the open failed, or a
            // partial list if a later fetch failed.
            MessageDialog.error(DbManager.interpret(e));
        }

        return osobaFunkcijaLista;

    }

    /**
     * Joins the unit's name and its parent unit's name with one space, using rows whose case and
     * language codes match "ge" and "hr".
     */
    protected String dohvatiNazivUstanoveUPadezu(int sifVU) {

        DbCursor dbc = new DbCursor();

        CharField nazOrgJedGenitiv = new CharField();
        CharField nazNadOrgJedGenitiv = new CharField();

        // Returned unchanged when no row matches or the query throws, so the report then shows
        // this placeholder.
        String nazNadOrgJedGen = ">>naziv učilišta<< >>naziv sveučilišta<<";

        try {

            dbc.openAndRelease(" SELECT naz1.nazOrgJed, naz2.nazOrgJed "
                    + " FROM orgjed, nazOrgjed naz1, nazOrgJed naz2 "
                    + " WHERE orgJed.sifOrgJed = naz1.sifOrgJed"
                    + "   AND orgJed.sifNadOrgJed = naz2.sifOrgJed"
                    + "   AND orgJed.sifOrgJed = " + sifVU
                    + "   AND naz1.oznPadez MATCHES \"ge\""
                    + "   AND naz2.oznPadez MATCHES \"ge\""
                    + "   AND naz1.oznJezik MATCHES \"hr\""
                    + "   AND naz2.oznJezik MATCHES \"hr\"",
                    new WrapperField[]{nazOrgJedGenitiv, nazNadOrgJedGenitiv});

            while (dbc.fetchNext()) {

                // With several matching rows, each overwrites the last, so the final fetched pair
                // is returned.
                nazNadOrgJedGen = nazOrgJedGenitiv.getFormatted() + " " + nazNadOrgJedGenitiv.getFormatted();

            }

        } catch (SQLException e) {
            MessageDialog.error(DbManager.interpret(e));

        }

        return nazNadOrgJedGen;
    }

    /**
     * Returns the titled name of the person with duty code 1 at sifVU whose date range covers
     * today, the last fetched one if several match, or an empty string on no row or failure.
     */
    protected String dohvatiPodatkeODekanu(int sifVU) {

        //Kreiranje potrebnih varijabli
        String dekan = "";
        CharField dekanChr = new CharField();
        DbCursor dbc = new DbCursor();

        try {

            dbc.openAndRelease(" SELECT getOsobaTitula(obavljaduznost.oznOsoba, obavljaDuznost.sifVU, 0 ,0)"
                    + "   FROM obavljaduznost, osoba"
                    + " WHERE obavljaDuznost.oznOsoba = osoba.oznOsoba"
                    + "   AND obavljaduznost.sifVU = " + sifVU
                    + "   AND obavljaduznost.sifduznost = 1"
                    + "   AND TODAY BETWEEN obavljaduznost.datumod AND obavljaduznost.datumdo ",
                    new WrapperField[]{dekanChr});

            while (dbc.fetchNext()) {
                dekan = dekanChr.getFormatted();
            }

        } catch (SQLException e) {
            MessageDialog.error(DbManager.interpret(e));
        }

        return dekan;
    }

    // Metoda za provjeru postoje li podaci za dohvat i imenovanje
    protected Boolean imaLiPodatakaZaImenovanje(int sifVU, List<String> listaOznakaOsoba) {

        // A null result from a failed query counts as no data.
        List<OsobaDozvoleReport> osobeSDozvolom = dohvatiPodatkeODjelatnicima(sifVU, listaOznakaOsoba);

        // A null list from a failed query and an empty list both give false.
        if (osobeSDozvolom != null && osobeSDozvolom.size() > 0) {

            return true;
        }

        return false;

    }

}
