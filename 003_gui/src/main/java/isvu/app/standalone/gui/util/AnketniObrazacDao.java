/*
 * Survey data access used only to display a survey form, with no real participant. The form
 * structure comes from the database: getSastavAnketeDohvatiElemente and
 * getSastavAnketeDohvatiPitanja call stored procedures, and getAnketeUTijeku reads the survey's
 * own rows by sifAnketa. Course, study, semester, status and lecturer data are fixed sample values
 * chosen by language, and the insert and access-check methods store and check nothing.
 * getSastavAnketeDohvatiElemente keeps its result in elementiAnkete, and
 * getSastavAnketeDohvatiTematike iterates that list, so the elements must be fetched before the
 * lecturer data is requested.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.pelveza.anketa.dao.AnketaDaoV2;
import hr.pelveza.anketa.data.Anketa;
import hr.pelveza.anketa.data.AnketaSemestar;
import hr.pelveza.anketa.data.Element;
import hr.pelveza.anketa.data.IntervalOdgovor;
import hr.pelveza.anketa.data.OdgovorPitanjeAnketaData;
import hr.pelveza.anketa.data.Pitanje;
import hr.pelveza.anketa.data.PodaciVrNastPitanjeAnketaData;
import hr.pelveza.anketa.data.PoredakOdgovorData;
import hr.pelveza.anketa.data.PozicijaOdgovorData;
import hr.pelveza.anketa.data.PozicijaSlobodanTekstData;
import hr.pelveza.anketa.data.PozicijaTekstOdgovorData;
import hr.pelveza.anketa.data.Predmet;
import hr.pelveza.anketa.data.StandardniOdgovor;
import hr.pelveza.anketa.data.Status;
import hr.pelveza.anketa.data.StudijSmjer;
import hr.pelveza.anketa.data.TipElementData;
import hr.pelveza.anketa.data.TipOdgovorData;
import hr.pelveza.anketa.data.VrstaNastaveIzvodjacPredmetData;
import hr.pelveza.anketa.data.VrstaObjektProcjeneData;
import hr.pelveza.anketa.exception.AnketaException;

import isvu.db.wrapper.anketa.ElementMLWrapper;
import isvu.db.wrapper.basic.AnketaWrapper;
import isvu.db.wrapper.basic.ElementWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Klasa koja omogucuje prikaz anketnog obrasca.
 * DAO korisnika s modulom za elektronsko ispunjavanje anketnog obrasca
 *
 */
public class AnketniObrazacDao implements AnketaDaoV2{

    /**
     * Šifra ankete.
     */ 
     private int sifAnketa;
     
    /**
     * Šifra vrste ispitanika.
     */ 
     private int sifVrIspitanik;
     
     /**
      * Naziv ankete.
      */
     private String naziv;
     
     /**
      * Holds the elements from the last successful getSastavAnketeDohvatiElemente call; it stays
      * null until then.
      */
     List<Element> elementiAnkete;
     
    /**
     * Only sifAnketa and jezik affect the result; the participant, institution and date arguments
     * are ignored, and the list always holds exactly one survey.
     */
    public List<Anketa> getAnketeUTijeku(String jmbag, String oznOsoba,
            Integer sifVU, String jezik,  Date datum) throws AnketaException {
        
        // For each of the three wrappers, both the value and the query-by-example string are set
        // to the key. The element and language rows are looked up with the survey code as the
        // element code.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/element");
        ElementWrapper ew = new ElementWrapper(rwec);
        ew.sifElement.setValue(sifAnketa);
        ew.sifElement.setQbeString(new Integer(sifAnketa).toString());
        RowWrapperExpandConstraint rwec2 = new RowWrapperExpandConstraint();
        rwec2.setAttachPattern("/anketa");
        AnketaWrapper aw = new AnketaWrapper(rwec2);
        aw.sifAnketa.setValue(sifAnketa);
        aw.sifAnketa.setQbeString(new Integer(sifAnketa).toString());
        RowWrapperExpandConstraint rwec3 = new RowWrapperExpandConstraint();
        rwec3.setAttachPattern("/elementML");
        ElementMLWrapper emlw = new ElementMLWrapper(rwec3);
        emlw.sifElement.setValue(sifAnketa);
        emlw.sifElement.setQbeString(new Integer(sifAnketa).toString());
        // The language row is filtered by jezik as well, so its name and descriptions are in the
        // requested language.
        emlw.oznJezik.setValue(jezik);
        emlw.oznJezik.setQbeString(jezik);
        try {
            ew.fetchRest();
            aw.fetchRest();
            emlw.fetchRest();
        } catch (SQLException ex) {
            throw new AnketaException(ex.getMessage());
        }
        // The name and both descriptions come from the language row, and the assessment object
        // kind comes from the element row.
        Anketa anketa = new Anketa (sifAnketa, emlw.nazElement.getString(),
                emlw.opisElementPrije.getString(), emlw.opisElementPoslije.getString(),
                new VrstaObjektProcjeneData(ew.sifObjektProcjena.getIntValue()), 1, "");
        // Any language other than exactly "hr", including null, gets the English label.
        String semestar = "hr".equals(jezik) ? "semestar" : "semester";
        // The semester shown on the form is built from fixed values, not read from the database.
        anketa.setAnketaSemestar(new AnketaSemestar(new Short("2012"),
                "S", new Short("1"), semestar));
        anketa.setStatus(new Status(1, "'Dozvoljen pristup procjeni.'"));
        ArrayList<Anketa> ankete = new ArrayList<Anketa>(1);
        ankete.add(anketa);
        return ankete;
    }

    /**
     * Every argument except jezik is ignored; the result is always one sample course with code 100
     * and a label in the requested language.
     */
    public List<Predmet> getAnketeUTijekuDrugiNivoPredmet(String jmbag, 
            String oznOsoba, Integer sifVU, Integer sifAnketa, Short akGodina, 
            String oznElUstNast, Short rbrElUstNaststar, String jezik,
            Date datum) throws AnketaException {
        String nazPred = "hr".equals(jezik) ? "Predmet za prikaz anketnog obrasca" :
            "Course for displaying survey form";
        Predmet pred = new Predmet(new Integer(100), nazPred,
                new Short("1"), new Short("1"));
        ArrayList<Predmet> predmeti = new ArrayList<Predmet>(1);
        predmeti.add(pred);
        return predmeti;
    }

    /**
     * As with courses, this always returns a single sample study direction whose label depends
     * only on jezik.
     */
    public List<StudijSmjer> getAnketeUTijekuDrugiNivoStudijSmjer(String jmbag,
            String oznOsoba, Integer sifVU, Integer sifAnketa, Short akGodina, 
            String oznElUstNast, Short rbrElUstNaststar, String jezik,
            Date datum) throws AnketaException {
        String nazSmjer = "hr".equals(jezik) ? "Smjer za prikaz anketnog obrasca" :
            "Course of study for displaying survey form";
        StudijSmjer ss = new StudijSmjer(new Short("1"), nazSmjer);
        ArrayList<StudijSmjer> ass = new ArrayList<StudijSmjer>(1);
        ass.add(ss);
        return ass;
    }

    /**
     * Returns null regardless of the arguments.
     */
    public Integer getImaKorisnikAnketeUTijeku(String jmbag, String oznOsoba,
            Integer sifVU, Date datum) throws AnketaException {
        return null;
    }
        
    /** Lista svih podelemenata odredjenog elemeneta istupnog obrasca.
     * 
     * @param sifElement Korjenski element cije elemente zelimo dobiti.
     * @param jezik Jezik naziva.
     * @return Lista elemenata.
     * @throws AnketaException U slucaju greske sa SQL-om ili ako nema elemenata.
     */
    public List<Element> getSastavAnketeDohvatiElemente(int sifElement,
            String jezik) throws AnketaException {
        // These fields receive the procedure's result columns in order, so the array below must
        // list them in the same column order.
        IntegerField sifNadElement = new IntegerField();
        IntegerField sifPodElement = new IntegerField();
        SmallintField rbrElement = new SmallintField();
        CharField opisElementPrije = new CharField();
        CharField prefiks = new CharField();
        CharField nazElement = new CharField();
        CharField opisElementPoslije = new CharField();
        SmallintField tipElement = new SmallintField();
        SmallintField sifObjektProcjena = new SmallintField();
        DbCursor dc = new DbCursor();
        ArrayList<Element> elementi;
        try {
            // jezik is put in quotes with each single quote doubled; a null language becomes the
            // text "null". sifElement is an int and is concatenated as a number.
            dc.openAndRelease("EXECUTE PROCEDURE getSastavAnketa( " +
                    sifElement + ", '" + String.valueOf(jezik).replace("'", "''") + "', 'D')",
                    new WrapperField[]{sifNadElement, sifPodElement,
                    rbrElement, opisElementPrije, prefiks, nazElement,
                    opisElementPoslije, tipElement, sifObjektProcjena});
            // The row count is used only as the list's initial capacity.
            elementi = new ArrayList<Element>(dc.getRowCount());
            while (dc.fetchNext()) {
                Element e = new Element();
                e.setTipElementData(new TipElementData(tipElement.getIntValue()));
                // The parent and child are placeholder elements that carry only their codes. Each
                // row adds exactly one child, which getSastavAnketeDohvatiTematike later reads
                // with get(0).
                Element nadElement = new Element();
                nadElement.setSifElement(sifNadElement.getIntValue());
                e.setNadElement(nadElement);
                Element podElement = new Element();
                podElement.setSifElement(sifPodElement.getIntValue());
                e.getPodElementLista().add(podElement);
                e.setNaziv(nazElement.getString());
                // Optional columns are copied only when present, so a null column leaves the
                // element's default value.
                if (!opisElementPrije.isNull()) {
                    e.setOpisPrije(opisElementPrije.getString());
                }
                if (!opisElementPoslije.isNull()) {
                    e.setOpisPoslije(opisElementPoslije.getString());
                }
                e.setVrstaObjektProcjeneData(new
                        VrstaObjektProcjeneData(sifObjektProcjena.
                        getIntValue()));
                e.setRbrElement(rbrElement.getIntValue());
                if (!prefiks.isNull()) {
                    e.setPrefiks(prefiks.getString());
                }
                elementi.add(e);
            }
            // An empty result is raised as an error to the caller, and elementiAnkete then keeps
            // its previous value.
            if (elementi.isEmpty()) {
                throw new AnketaException("Nije moguće prikazati anketni obrazac na engleskom\n dok svi elementi nisu definirani i na engleskom jeziku!");
            }
        } catch (SQLException ex) {
            // Using toString includes the exception class name in the message, unlike the
            // message-only wrapping in getAnketeUTijeku.
            throw new AnketaException(ex.toString());
        }
        
        // The list is cached only after a successful, non-empty fetch.
        elementiAnkete = elementi;
        return elementi;
    }

    /** Lista svih elemeneta odredjenog elemeneta na najnizoj razini istupnog obrasca.
     * 
     * @param sifElement Korjenski element cije elemente zelimo dobiti.
     * @param jezik Jezik naziva.
     * @return Lista pitanja.
     * @throws AnketaException U slucaju greske sa SQL-om.
     */
    public List<OdgovorPitanjeAnketaData> getSastavAnketeDohvatiPitanja(
            int sifElement, String jezik) throws AnketaException {
        // These nineteen fields are bound positionally to the procedure's columns, in the order
        // given in the array below.
        IntegerField sifPitanje = new IntegerField();
        SmallintField sifTipOdgovor = new SmallintField();
        CharField odgovorObavezan = new CharField();
        SmallintField pozicijaOdgovor = new SmallintField();
        SmallintField poredakOdgovor = new SmallintField();
        SmallintField pozicijaTekstOdgovor = new SmallintField();
        SmallintField dozvBrOdgovor = new SmallintField();
        CharField vidljivo = new CharField();
        SmallintField rbrOdgovor = new SmallintField();
        CharField tekstPonudjeniOdgovor = new CharField();
        SmallintField pozicijaSlobodanTekst = new SmallintField();
        CharField slobodanTekstObavezan = new CharField();
        DecimalField sirinaSlobodanTekst = new DecimalField();
        DecimalField visinaSlobodanTekst = new DecimalField();
        SmallintField rbrUListi = new SmallintField();
        IntegerField minVrijednost = new IntegerField();
        IntegerField maksVrijednost = new IntegerField();
        SmallintField brojDecimala = new SmallintField();
        CharField izracunatiOdgovor = new CharField();
        DbCursor dc = new DbCursor();
        try {
            // The call is built the same way as in getSastavAnketeDohvatiElemente, with single
            // quotes doubled in the language argument.
            dc.openAndRelease("EXECUTE PROCEDURE getOdgovorPitanjeAnketa ( " +
                    sifElement + ", '" + String.valueOf(jezik).replace("'", "''") + "', 'D')",
                    new WrapperField[]{sifPitanje,
                    sifTipOdgovor, odgovorObavezan, pozicijaOdgovor, 
                    poredakOdgovor, pozicijaTekstOdgovor, dozvBrOdgovor, 
                    vidljivo, rbrOdgovor, 
                    tekstPonudjeniOdgovor, pozicijaSlobodanTekst, 
                    slobodanTekstObavezan, sirinaSlobodanTekst, 
                    visinaSlobodanTekst, rbrUListi, minVrijednost, 
                    maksVrijednost, brojDecimala, izracunatiOdgovor});
            ArrayList<OdgovorPitanjeAnketaData> odgovori = new 
                    ArrayList<OdgovorPitanjeAnketaData>(dc.getRowCount());
            while (dc.fetchNext()) {
                Pitanje pitanje = new Pitanje();
                pitanje.setSifElement(sifPitanje.getIntValue());
                pitanje.setTipOdgovorData(new TipOdgovorData(sifTipOdgovor.
                        getIntValue()));
                // Flag columns are passed as their formatted text, and the conversion is left to
                // the setters.
                pitanje.setOdgovorObavezanString(odgovorObavezan.getFormatted());
                pitanje.setPozicijaOdgovorData(new PozicijaOdgovorData(pozicijaOdgovor.
                        getIntValue()));
                pitanje.setPoredakOdgovorData(new PoredakOdgovorData(poredakOdgovor.
                        getIntValue()));
                pitanje.setPozicijaTekstOdgovorData(new 
                        PozicijaTekstOdgovorData(pozicijaTekstOdgovor.
                        getIntValue()));
                pitanje.setDozvBrOdgov(dozvBrOdgovor.getIntValue());
                pitanje.setVidljivoString(vidljivo.getFormatted());
                OdgovorPitanjeAnketaData odgovor = new OdgovorPitanjeAnketaData();
                odgovor.setPitanje(pitanje);
                // The mandatory free-text flag is true only when its formatted text is exactly
                // "D"; the raw string is also stored through the setter below.
                StandardniOdgovor so = new StandardniOdgovor(rbrOdgovor.getIntValue(),
                        tekstPonudjeniOdgovor.getFormatted(),
                        new PozicijaSlobodanTekstData(pozicijaSlobodanTekst.
                        getIntValue()), slobodanTekstObavezan.getFormatted().
                        equals("D"),
                        sirinaSlobodanTekst.getDoubleValue(),
                        visinaSlobodanTekst.getDoubleValue(),
                        rbrUListi.getIntValue());
                so.setSlobodanTekstObavezanString(slobodanTekstObavezan.
                        getFormatted());
                odgovor.setStandardniOdgovor(so);
                
                // Every row gets both a standard answer and an interval answer, whatever its
                // answer type.
                IntervalOdgovor io = new IntervalOdgovor(minVrijednost.getIntValue(),
                    maksVrijednost.getIntValue(),
                    brojDecimala.getShortValue());
                odgovor.setIntervalOdgovor(io);
                odgovori.add(odgovor);
            }
            return odgovori;
        } catch (SQLException ex) {
            throw new AnketaException(ex.toString());
        }
    }

    /**
     * Vraća primjerne podatke o vrsti nastave i izvođaču za pitanja
     * o izvođaču iz zadnje dohvaćenih elemenata ankete.
     * @return Lista podataka o vrsti nastave po pitanju.
     */
    public List<PodaciVrNastPitanjeAnketaData> getSastavAnketeDohvatiTematike(
            String jmbag, String oznOsoba, Integer sifVU, Integer sifAnketa,
            Short akGodina, String oznElUstNast, Short rbrElUstNast, 
            Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred, 
            String jezik, Date datum) throws AnketaException {
        // Only jezik and elementiAnkete affect the result; every other argument is ignored.
        ArrayList<PodaciVrNastPitanjeAnketaData> podaciVrNast = new
                ArrayList<PodaciVrNastPitanjeAnketaData>();
        // "hr" selects the Croatian code and name; any other language, including null, gets the
        // English pair.
        String oznakaVrNast = "hr".equals(jezik) ? "P" : "L";
        String nazivVrNast = "hr".equals(jezik) ? "Predavanja" : "Lectures";
        for (Element pitanje : elementiAnkete) {
            // Only elements with type code 3 and assessment object kind 4 produce an entry.
            if (pitanje.getTipElementData().getSifTipElementData() == 3 &&
                    pitanje.getVrstaObjektProcjeneData().
                    getSifVrObjektProcjenaData() == 4) {
                PodaciVrNastPitanjeAnketaData pvnpad = new PodaciVrNastPitanjeAnketaData();
                // The question code is taken from the single child that
                // getSastavAnketeDohvatiElemente adds to each element.
                pvnpad.setSifPitanje(pitanje.getPodElementLista().get(0).
                        getSifElement());
                // Every selected element gets the same fixed sample course, teaching group and
                // lecturer.
                VrstaNastaveIzvodjacPredmetData vnipd = 
                        new VrstaNastaveIzvodjacPredmetData(new Integer(100),
                        new Short("1"), new Short("1"), 
                        oznakaVrNast, nazivVrNast, "A", "JB007", 
                        "prof. dr. sc. Pero Perić");
                pvnpad.setVrstaNastaveIzvodjacPredmetData(vnipd);
                podaciVrNast.add(pvnpad);
            }
        }
        return podaciVrNast;
    }

    /**
     * Has an empty body, so answers given while viewing the form are not stored.
     */
    public void insertOdgovorPitanjeAnketa(Integer sifPristupnikAnAnketa, 
            Integer sifVU, Integer sifAnketa, Short akGodina, 
            String oznElUstNast, Short rbrElUstNast, Short sifSmjer, 
            Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred, 
            String oznVrNast, String oznGrupa, String oznOsobaI, 
            Integer sifPitanje, Integer rbrOdgovor, String tekstOdgovor)
            throws AnketaException {
    }

    /**
     * Pri prikazu obrasca nista se ne upisuje; uvijek vraca null.
     */
    public Integer insertPristupnikAnketaDoOdgovora(String jmbag, String oznOsoba, 
            Integer sifVU, Integer sifAnketa, Short akGodina, 
            String oznElUstNast, Short rbrElUstNast, Short sifSmjer, 
            Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred)
            throws AnketaException {
        return null;
    }

    /**
     * Provjera može li korisnik ispuniti anketu; pri prikazu obrasca pristup je uvijek dozvoljen.
     */
    public void provjeriMozePristupitiAnketi(String jmbag, String oznOsoba,
            Integer sifVU, Integer sifAnketa, Short akGodina, 
            String oznElUstNast, Short rbrElUstNast, Short sifSmjer, 
            Integer sifPred, Short rbrIzvedba, Short rbrKompIzvPred, 
            String jezik, Date datum) throws AnketaException {
    }
    
    /**
     * Of the three values, the shown methods read only sifAnketa, which keys the lookups in
     * getAnketeUTijeku.
     */
    public AnketniObrazacDao(int sifAnketa, int sifVrIspitanik, String naziv) {
        this.sifAnketa = sifAnketa;
        this.sifVrIspitanik = sifVrIspitanik;
        this.naziv = naziv;
    }
}
