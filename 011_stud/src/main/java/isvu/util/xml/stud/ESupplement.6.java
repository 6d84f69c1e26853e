package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import isvu.util.DataSourceServices;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ESupplement {
    private CharField JMBAG;
    private IntegerField sifVU;
    private SmallintField sifSmjer;
    private CharField oznJezik;
    private CharField paralelniStudij; //da li je za osobu evidentiran paralelni studij
    private CharField oznSpol;
    private DateField datumVerzijaPodataka;

    private Document xmlData = null;
    private Element puniNazivElement;
    private Element podrucjeStudijElement;

    /**
     * This builds one kvalifikacijaStudij per final code and also stores each one in the temp
     * content table under document kind 33.
     */
    private Element getKvalifikacije(DateField datumVerzijaPodataka) throws SQLException, CustomException {
        IntegerField sifraKvalifikacije=new IntegerField();
        CharField nazivKvalifikacije = new CharField();
        CharField nazivTitule=new CharField();
        SmallintField rbrStudij=new SmallintField();
        //U slucaju da je za vu evidentiran i drugi studij, u ispis se stavlja i druga kvalifikacija
        rbrStudij.setValue(1);
        Element kvalifikacije= xmlData.createElement("kvalifikacijePoStudijima");
        DbCursor dbcSmjer = new DbCursor();
        dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" +
                JMBAG.getQuotedFormatted() + ", " +
                sifVU.getQuotedFormatted() + ", " +
                paralelniStudij.getQuotedFormatted() + ")",
                 new WrapperField[]{sifSmjer});
        // As in getSmjerovi, the first row is read before the loop and the body runs at least
        // once.
        dbcSmjer.fetchFirst();
        do{
            Element kvalifikacija= xmlData.createElement("kvalifikacijaStudij");
            kvalifikacije.appendChild(kvalifikacija);
             //dohvati sifru temeljem sifraVu, sifraSmjer,jezik
             DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppKvalifikacijaSifra (" +
                                sifVU.getQuotedFormatted() + ", " +
                                sifSmjer.getQuotedFormatted() + ", " +
                                oznJezik.getQuotedFormatted() + ", " +
                                oznSpol.getQuotedFormatted() + "," +
                                " 'E', " +
                                datumVerzijaPodataka.getQuotedFormatted() + ")",
                         new WrapperField[]{sifraKvalifikacije,nazivKvalifikacije,nazivTitule});
             DataSourceServices.appendAttributeFromWrapperField(kvalifikacija, rbrStudij,"rbrStudij" );
             DataSourceServices.appendChildFromWrapperField(kvalifikacija,nazivKvalifikacije,"nazivKvalifikacije",xmlData);
             DataSourceServices.appendChildFromWrapperField(kvalifikacija,nazivTitule,"nazivTitule",xmlData);
             //dodaj informacije u zavDokumSadrzajStavkaTemp
              ubaciSadrzajStavke(33, "sifStrucniNaziv", rbrStudij.getIntValue(),sifraKvalifikacije.getQuotedFormattedForInsert(),rbrStudij.getIntValue());
              ubaciSadrzajStavke(33, "nazStrucniNaziv", rbrStudij.getIntValue(),nazivKvalifikacije.getQuotedFormattedForInsert(),rbrStudij.getIntValue());
              ubaciSadrzajStavke(33, "kratStrucniNaziv", rbrStudij.getIntValue(),nazivTitule.getQuotedFormattedForInsert(),rbrStudij.getIntValue());
              rbrStudij.setValue(2);
        //za dvostruki studij dohvati i drugu kvalifikaciju
        } while(dbcSmjer.fetchNext());
        return kvalifikacije;
    }

    private Element getSpojeniNazivKvalifikacijeElement() throws SQLException, CustomException {
        Element spojeniNazivKvalifikacijeElement = null;
        CharField spojeniNazivKvalifikacije = new CharField();
        List<String> smjerovi = new ArrayList<>();
        DbCursor dbcSmjer = new DbCursor();
        dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" +
                JMBAG.getQuotedFormatted() + ", " +
                sifVU.getQuotedFormatted() + ", " +
                paralelniStudij.getQuotedFormatted() + ")",
                new WrapperField[]{sifSmjer});
        // fetchFirst is not called, so this loop reads rows with fetchNext only; the count of
        // codes decides whether a joined name is looked up at all.
        while (dbcSmjer.fetchNext()) {
            smjerovi.add(sifSmjer.getString());
        }
        //Spojeni naziv kvalifikacije postoji samo za tocno dva smjera, inace se vraca NULL
        if (smjerovi.size() != 2) {
            return spojeniNazivKvalifikacijeElement;
        }

        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSpojeniNazivKvalifikacije (" +
                        sifVU.getQuotedFormattedForInsert() + ", " +
                        (!smjerovi.get(0).isEmpty() ? smjerovi.get(0) : "NULL") + ", " +
                        (!smjerovi.get(1).isEmpty() ? smjerovi.get(1) : "NULL") + ", " +
                        oznJezik.getQuotedFormattedForInsert() + ", " +
                        oznSpol.getQuotedFormattedForInsert() + ", " +
                        "33" + ", " +
                        datumVerzijaPodataka.getQuotedFormatted() + ")",
                new WrapperField[]{spojeniNazivKvalifikacije});
        // The element is built only when the procedure returns a value; otherwise the method still
        // returns null.
        if (!spojeniNazivKvalifikacije.isNull()) {
          spojeniNazivKvalifikacijeElement = xmlData.createElement("spojeniNazivKvalifikacije");
          spojeniNazivKvalifikacijeElement.appendChild(xmlData.createTextNode(spojeniNazivKvalifikacije.getFormatted().trim()));
        }
        return spojeniNazivKvalifikacijeElement;
    }

    /**
     * The data is read for the code held in the sifSmjer field. getSmjerovi is called here, and it
     * refills that field with each code in turn and builds puniNazivElement and
     * podrucjeStudijElement, which are appended right after.
     */
    private Element getStudijskiProgramElement(DateField datumVerzijaPodataka,DateField datZavrsetakStudij) throws SQLException, CustomException {
        Element studijskiProgramElement = xmlData.createElement("studijskiProgram");
        CharField nazVrsteStudij = new CharField();
        CharField nazRazineStudij = new CharField();
        CharField ispisECTS = new CharField();
        CharField postojiDiplZavIspit = new CharField();

        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSvjPuniNazivVrsteStudij (" +
                sifVU.getQuotedFormatted() + ", " +
                sifSmjer.getQuotedFormatted() + ", " +
                oznJezik.getQuotedFormatted() + ", " +
                datumVerzijaPodataka.getQuotedFormatted() + ")",
                new WrapperField[]{nazVrsteStudij, nazRazineStudij});

        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazVrsteStudij,"nazVrsteStudij",xmlData);
        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, nazRazineStudij,"nazRazineStudij",xmlData);

        // Both values come from the version of the study level that applies on
        // datumVerzijaPodataka.
        DbStatement.executeSelectIntoAndRelease(" SELECT razStudijVerzija.ispisECTS," +
                 " smjer.postojiDiplZavIspit" +
                 " FROM razStudijVerzija, smjer WHERE" +
                 " smjer.sifRazStudij = razStudijVerzija.sifRazStudij" +
                 " AND smjer.sifSmjer = " + sifSmjer.getQuotedFormatted() +
                 " AND smjer.sifVU = " + sifVU.getQuotedFormatted() +
                 " AND razStudijVerzija.rbrVerzija = getRazStudijVerzija (razStudijVerzija.sifRazStudij, " + datumVerzijaPodataka.getQuotedFormatted() + ")",
                 new WrapperField[]{ispisECTS, postojiDiplZavIspit});

        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, ispisECTS,"ispisECTS",xmlData);
        DataSourceServices.appendChildFromWrapperField(studijskiProgramElement, postojiDiplZavIspit,"postojiDiplZavIspit",xmlData);

        Element smjerovi=null;
        // This must run before the two appends below, since it is what sets the elements they
        // append.
        smjerovi=getSmjerovi(datZavrsetakStudij);

        studijskiProgramElement.appendChild(puniNazivElement);
        studijskiProgramElement.appendChild(podrucjeStudijElement);


        studijskiProgramElement.appendChild(smjerovi);

        return studijskiProgramElement;
    }

    private Element getSmjerovi(DateField datZavrsetakStudij) throws SQLException, CustomException {
        Element smjerovi = xmlData.createElement("smjerovi");
        /**
         * Puni naziv sadrzi sve nazive smjerova koji se ispisuju na zavrsnim dokumentima.
         * U slučaju da student ima više završenih studija nazivi se spajaju u formatu "STUDIJ/STUDIJ"
         */

        SmallintField rbrIspis = new SmallintField();
        SmallintField sifSmjer2 = new SmallintField();
        CharField nazSmjer = new CharField();
        CharField kratSmjer = new CharField();
        SmallintField sifTipSmjer = new SmallintField();
        CharField nazTipSmjer = new CharField();
        CharField puniNazivZavProg = new CharField();
        // The text starts with a NUL character, and every name is appended after it. It ends up at
        // the start of puniNazivZavProg and of the stored nazSmjer values; trim() removes it
        // because it is below a space.
        String puniNaziv="\0";
        String strPodrucjeStudij="";

        DbCursor dbcSmjer = new DbCursor();
        dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU (" +
                                JMBAG.getQuotedFormatted() + ", " +
                                sifVU.getQuotedFormatted() + ", " +
                                paralelniStudij.getQuotedFormatted() + ")",
                new WrapperField[]{sifSmjer});
        // Only one do/while pass follows, so the first row is assumed to be there. If the cursor
        // returns no rows, sifSmjer keeps its earlier value and is processed once.
        dbcSmjer.fetchFirst();
        int rbrSmjer = 0; //Redni broj stavke u elementu smjerovi za pojedinačnog studenta
        int cnt=0;
        int cntPolje=0;
        int cntPodrucje=0;
        String strPolje="";
        String strPodrucje="";
        // Each pass handles one final code and gets rbrSmjer 1, 2, ... in order. The counters cnt,
        // cntPolje and cntPodrucje are never reset, so item numbers keep rising across all codes.
        do{
            rbrSmjer++;
            //Provjeri da li je za pojedini sifSmjer evidentirana makar jedna šifra iz Upisnika studijskih programa
            SmallintField akGodinaOdUpisnik = new SmallintField();
            // The fields start as null so that an empty cursor can be told apart from a fetched
            // value in the check below.
            akGodinaOdUpisnik.setNull();
            IntegerField sifStudProgUpisnik = new IntegerField();
            sifStudProgUpisnik.setNull();

             DbCursor dbcStudProgUpisnik = new DbCursor();
             dbcStudProgUpisnik.openAndRelease("EXECUTE PROCEDURE getStudProgUpisnikZaSmjerUAkGod (" +
                                            sifVU.getQuotedFormatted() + ", " +
                                            sifSmjer.getQuotedFormattedForInsert() + ", " +
                                            "getAktAkGodina (" + datZavrsetakStudij.getQuotedFormattedForInsert() + "))",
                                            new WrapperField[]{sifStudProgUpisnik, akGodinaOdUpisnik});

             //Dohvatiti sve šifre iz Upisnika
            while (dbcStudProgUpisnik.fetchNext()) {
            cnt++;
            ubaciSadrzajStavke(33, "sifStudProgUpisnik", cnt, sifStudProgUpisnik.getQuotedFormattedForInsert(), rbrSmjer);
            }

             // After the loop the field holds the last fetched row. If it is still null, no
             // register code exists for the code and generation stops.
             if (sifStudProgUpisnik.isNull()) {
                 throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getFormatted() + "</b><br>nije evidentirana / ne može se odrediti <br>šifra iz Upisnika studijskih programa!</html>");
             }
             CharField polje = new CharField();
             polje.setNull();
             CharField poljeOznaka = new CharField();
             poljeOznaka.setNull();
             IntegerField poljeSifra = new IntegerField();
             poljeSifra.setNull();
             SmallintField vrstaPolje = new SmallintField();
             vrstaPolje.setNull();
             CharField nazPolje = new CharField();
             CharField nazPodrucje = new CharField();
             DbCursor dbcNazPolje = new DbCursor();

             String strPoljeSmjer="";
             String strPodrucjeSmjer="";

             boolean postojePoljaUzSmjer=true;
            dbcNazPolje.openAndRelease("EXECUTE PROCEDURE getNazivPPGZaSmjer (" +
                                            sifVU.getQuotedFormatted() + ", " +
                                            sifSmjer.getQuotedFormatted() + ", " +
                                            oznJezik.getQuotedFormatted() + ", 'no', " +
                                            "getAktAkGodina(" + datZavrsetakStudij.getQuotedFormattedForInsert() + "), " +
                                            "2" + ")",
                                            new WrapperField[]{poljeSifra, polje, poljeOznaka,vrstaPolje});
             // This row count is kept as a flag because the combined check against
             // interdisciplinary areas comes later, after that second cursor has been opened.
             if (dbcNazPolje.getRowCount() == 0L) {
                 postojePoljaUzSmjer=false;
             }

             // These are cleared on each code so that names from an earlier code do not leak into
             // this one.
             strPolje="";
             strPodrucje="";

             SmallintField vrstaPodrucja = new SmallintField();

             while (dbcNazPolje.fetchNext()) {
                 cntPolje++;

                if (polje.isNull()) {
                     throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>nedostaje naziv znanstvenog ili umjetničkog polja (oznaka <b>" + poljeOznaka.getString() + "</b>) na jeziku <b>" + oznJezik.getString() + "</b>.</html>");
                }
                 IntegerField sifZnanstvenoPodrucje = new IntegerField();
                 CharField oznZnanstvenoPodrucje = new CharField();
                 CharField nazZnanstvenoPodrucje = new CharField();

                 DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPPGVrsteZaPPG (" +
                         poljeSifra.getQuotedFormatted() + ", 1, " +
                         oznJezik.getQuotedFormatted() +
                         ", 'no'" + ")",
                         new WrapperField[]{sifZnanstvenoPodrucje, nazZnanstvenoPodrucje, oznZnanstvenoPodrucje, vrstaPodrucja});

                 if (nazZnanstvenoPodrucje.isNull()) {
                   throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>nedostaje naziv znanstvenog ili umjetničkog područja (oznaka <b>" + oznZnanstvenoPodrucje.getString() + "</b>) na jeziku <b>" + oznJezik.getString() + "</b>.</html>");
                 }

                 SmallintField rbrStavka = new SmallintField();
                 rbrStavka.setNull();
                 // The lookup finds whether this area code was already stored under the current
                 // rbrSmjer. If it was, only the field is added and is linked to the existing area
                 // item's number.
                 DbStatement.executeSelectIntoAndRelease("SELECT redniBroj FROM zavDokumSadrzajStavkaTemp" + " WHERE sifVrDokum = 33 AND nazStavka = 'oznZnanstvenoPodrucje' AND vrijednost = " +
                         oznZnanstvenoPodrucje.getQuotedFormatted() + " AND redniBrojRoditelj = " + rbrSmjer,
                           new WrapperField[]{rbrStavka});
                 if (!rbrStavka.isNull()) { //ako postoji onda se radi o istom podrucju
                     //za ostale nema potrebe ponavljati podrucje
                             ubaciSadrzajStavke(33, "oznZnanstvenoPolje", cntPolje, poljeOznaka.getQuotedFormattedForInsert(), rbrStavka.getIntValue());
                             ubaciSadrzajStavke(33, "nazZnanstvenoPolje", cntPolje, polje.getQuotedFormattedForInsert(), cntPolje);

                 }
                 else {
                            //Unutar jedne strukture studija za pojedino podrucje moze postojati vise polja
                           cntPodrucje++;
                           ubaciSadrzajStavke(33, "oznZnanstvenoPodrucje", cntPodrucje, oznZnanstvenoPodrucje.getQuotedFormattedForInsert(), rbrSmjer);
                           ubaciSadrzajStavke(33, "nazZnanstvenoPodrucje", cntPodrucje, nazZnanstvenoPodrucje.getQuotedFormattedForInsert(),cntPodrucje );
                           ubaciSadrzajStavke(33, "oznZnanstvenoPolje", cntPolje, poljeOznaka.getQuotedFormattedForInsert(), cntPodrucje);
                           ubaciSadrzajStavke(33, "nazZnanstvenoPolje", cntPolje, polje.getQuotedFormattedForInsert(),cntPolje); //ovaj dodajem u sve slucajevima
                 }

                 strPolje=polje.getString();
                 strPodrucje=nazZnanstvenoPodrucje.getString();
                 if(strPoljeSmjer.isEmpty()) {
                     strPoljeSmjer=strPolje;
                 }
                 else
                 {
                     // Duplicates are caught with a substring test, not by exact match. A name
                     // that lies inside one already collected is skipped. For example, with
                     // "Fizika, Biofizika" collected, "Fizika" is not added again.
                     if(!strPoljeSmjer.contains(strPolje)) {
                         strPoljeSmjer=strPoljeSmjer + ", " + strPolje;
                     }
                 }
                 if(strPodrucjeSmjer.isEmpty()) {
                     strPodrucjeSmjer=strPodrucje;
                 }
                 else
                 {
                     if(!strPodrucjeSmjer.contains(strPodrucje)) {
                         strPodrucjeSmjer=strPodrucjeSmjer + ", " + strPodrucje;
                     }
                 }
             } //while (dbcNazPolje.fetchNext())

             DbCursor dbCursorIDPodrucje=new DbCursor();
             SmallintField vrstaIDPodrucja=new SmallintField();
             CharField oznIDPodrucje=new CharField();
             CharField nazIDPodrucje =new CharField();
             IntegerField sifIDPodrucje=new IntegerField();
             dbCursorIDPodrucje.openAndRelease("EXECUTE PROCEDURE getNazivInterPodrucjeZaSmjer (" +
                                               sifVU.getQuotedFormatted() + ", " +
                                               sifSmjer.getQuotedFormatted() + ", " +
                                               oznJezik.getQuotedFormatted() + ", " +
                                               "'no', " +
                                               "getAktAkGodina(" + datZavrsetakStudij.getQuotedFormatted() + "))",
                                               new WrapperField[]{sifIDPodrucje, nazIDPodrucje, oznIDPodrucje, vrstaIDPodrucja});
             //Smjer mora imati barem jedno polje ili interdisciplinarno podrucje
             if (dbCursorIDPodrucje.getRowCount()==0 &&(!postojePoljaUzSmjer))
             {throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>nije evidentirano znanstveno/umjetničko polje ili interdisciplinarno područje<br>koje vrijedi u akademskoj godini završetka studija.</html>");}
             //dohvatiti sva interdisciplinarna područja
             while( dbCursorIDPodrucje.fetchNext()){

                 if (nazIDPodrucje.isNull()) {
                    throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>nedostaje naziv interdisciplinarnog područja (oznaka " + oznIDPodrucje.getString() + ") na jeziku <b>" + oznJezik.getString() + "</b>.</html>");
                 }

                SmallintField rbrStavka = new SmallintField();
                rbrStavka.setNull();
                DbStatement.executeSelectIntoAndRelease("SELECT redniBroj FROM zavDokumSadrzajStavkaTemp" +
                        " WHERE sifVrDokum = 33 AND nazStavka = 'oznZnanstvenoPodrucje' AND vrijednost = " + oznIDPodrucje.getQuotedFormatted() + " AND redniBrojRoditelj = " + rbrSmjer,
                        /*parameters*/ new WrapperField[]{rbrStavka});
                // An interdisciplinary area shares the 'oznZnanstvenoPodrucje' item with the
                // scientific areas, so one already stored for this rbrSmjer is not inserted again.
                if (rbrStavka.isNull()) {
                    cntPodrucje++;
                    ubaciSadrzajStavke(33, "oznZnanstvenoPodrucje", cntPodrucje, oznIDPodrucje.getQuotedFormattedForInsert(), rbrSmjer);
                    ubaciSadrzajStavke(33, "nazZnanstvenoPodrucje", cntPodrucje, nazIDPodrucje.getQuotedFormattedForInsert(),cntPodrucje);
                }

                strPodrucje=nazIDPodrucje.getString();

                if(strPodrucjeSmjer.isEmpty()) {
                         strPodrucjeSmjer=strPodrucje;
                     }
                     else
                     {
                         if(!strPodrucjeSmjer.contains(strPodrucje)) {
                             strPodrucjeSmjer=strPodrucjeSmjer + ", " + strPodrucje;
                         }
                     }


            }

           nazPolje.setValue(strPoljeSmjer);
           nazPodrucje.setValue(strPodrucjeSmjer);

           DbCursor dbc = new DbCursor();
           dbc.openAndRelease(
               "EXECUTE PROCEDURE getSviSmjeroviZaZavStudij(" + sifVU.getQuotedFormatted() + ", " + sifSmjer.getQuotedFormatted() + ")",
               /*parameters*/ new WrapperField[]{sifSmjer2, nazSmjer, kratSmjer, sifTipSmjer, nazTipSmjer, rbrIspis});
           // A procedure result with a null first code is taken to mean that no code for this
           // final code is printed on documents.
           dbc.fetchFirst();
           if (sifSmjer2.isNull()) {
               throw new CustomException("<html>Za studentov završni element strukture studija sa šifrom <b>" + sifSmjer.getString() + "</b><br>ne postoji niti jedan element strukture studija <br>koji se ispisuje na završnim dokumentima!</html>");
               }
           do {
                Element smjer = xmlData.createElement("smjer");
                smjerovi.appendChild(smjer);
               if (nazSmjer.isNull()) {
                   throw new CustomException("<html>Za element strukture studija sa šifrom <b>" + sifSmjer2.getString() + "</b><br>nedostaje naziv na jeziku <b>" + oznJezik.getString() + "</b>!</html>");
               }

                DataSourceServices.appendChildFromWrapperField(smjer, rbrIspis,"rbrIspis",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazSmjer,"nazSmjer",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, kratSmjer,"kratSmjer",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, sifSmjer2,"sifSmjer",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazTipSmjer,"nazTipSmjer",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazPodrucje,"nazZnanstvenoPodrucje",xmlData);
                DataSourceServices.appendChildFromWrapperField(smjer, nazPolje,"nazZnanstvenoPolje",xmlData);

                // The item with rbrIspis 1 is written by name alone. Later items are prefixed with
                // their type name, e.g. "A, Smjer B".
                if (rbrIspis.getInteger().intValue()==1){
                  puniNaziv=puniNaziv+  nazSmjer.getString();
                } else
                {
                  puniNaziv=puniNaziv+  nazTipSmjer.getString() + " " + nazSmjer.getString();
                }
                //ako postoji jos stavki unutar cursora dodati zarez
                if (!dbc.isLast()){
                    puniNaziv=puniNaziv+", ";
                }
            } while (dbc.fetchNext());

            // Final codes are joined with "/", giving "STUDIJ/STUDIJ" as the comment above
            // describes.
            if(!dbcSmjer.isLast()){
               puniNaziv=puniNaziv+"/";
            }

            if(strPodrucjeStudij.isEmpty()) {
               strPodrucjeStudij=nazPodrucje.getString();
            }
            else
            {
                // Areas of different final codes are joined with " / ", unlike the ", " used
                // inside one code.
                strPodrucjeStudij=strPodrucjeStudij+" / "+nazPodrucje.getString();
            }


         // This is written last on each pass, after the child items that reference rbrSmjer as
         // their parent number.
         ubaciSadrzajStavke(33, "sifSmjer", rbrSmjer, sifSmjer.getQuotedFormattedForInsert(), null);
         } while (dbcSmjer.fetchNext());


       puniNazivZavProg.setValue(puniNaziv);

       // These elements are kept in fields instead of being returned. getStudijskiProgramElement
       // appends them, so getSmjerovi must run before that append.
       puniNazivElement = xmlData.createElement("puniNazivZavProg");
        puniNazivElement.appendChild(xmlData.createTextNode(puniNazivZavProg.getFormatted().trim()));

       podrucjeStudijElement = xmlData.createElement("podrucjeStudij");
        podrucjeStudijElement.appendChild(xmlData.createTextNode(strPodrucjeStudij.trim()));

        // The same joined name is stored once for every code, numbers 1 to rbrSmjer, each child
        // pointing to its own number. The do/while writes at least one row even if rbrSmjer were
        // 0.
        puniNazivZavProg.setValue(puniNaziv.trim());
        int i=0;
        do{
         i++;
         ubaciSadrzajStavke(33, "nazSmjer", i, puniNazivZavProg.getQuotedFormatted(), i);
        } while(i<rbrSmjer);
    return smjerovi;
    }
}
