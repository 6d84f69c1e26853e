/*
 * Builds the body of an RTF appointment decision with iText in three parts: a header with
 * institution data and today's date, a two-column numbered table of authorisations, and a bordered
 * signature box. generirajIzgledDokumenta is the entry point. It asks PodaciZaImenovanje whether
 * any data exists and, only then, fetches the institution name, the people with their function
 * codes and the dean, and writes the parts in that order. The field borderNull is created inside
 * dodajDozvoleNaDokument and read by both cell helpers, so they may only run after it has been
 * set. The fonts such as arialPlain_10 are inherited, not declared here.
 */
package isvu.app.standalone.gui.report.rtf.imenovanje;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;
import com.lowagie.text.rtf.table.RtfBorderGroup;
import com.lowagie.text.rtf.table.RtfCell;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.report.dozvole.model.OsobaDozvoleReport;
import isvu.app.standalone.gui.report.rtf.RtfReport;
import isvu.app.standalone.gui.util.Globals;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Klasa koja služi za kreiranje dokumenta za imenovanje.
 *
 */
public class KreiranjeImenovanja extends RtfReport {
    /**
     * Null rubovi za ćelije u tablici.
     */
    RtfBorderGroup borderNull;
    
    /**
     * Kreiraj dokument imenovanja.
     * @param document - Dokument imenovanja.
     * @param sifVU - Šifra ustrojstvene jedinice visokog učilišta.
     * @param listaOznakaOsoba - Lista oznaka osoba.
     * @return True - ako postoje podaci i dokument je zadovoljio uvjete za kreiranje.
     * @throws DocumentException
     */
    protected Boolean generirajIzgledDokumenta(Document document, int sifVU, List<String> listaOznakaOsoba) throws DocumentException {
        //definiranje klase koja obavlja potrebne dohvate
        PodaciZaImenovanje podaciZaImenovanje = new PodaciZaImenovanje();
        // This check gates everything: when it fails, nothing is added to the document and the
        // caller gets FALSE; the same sifVU and list are reused for every later fetch.
        if(podaciZaImenovanje.imaLiPodatakaZaImenovanje(sifVU, listaOznakaOsoba)) {
            // The name comes back already in the grammatical case needed by the statute sentence,
            // which inserts it unchanged.
            String nazivUstanoveUPadezu = podaciZaImenovanje.dohvatiNazivUstanoveUPadezu(sifVU);
            //generiranje dijelova dokumenta u ovom redoslijedu
            dodajNasloviDioDokumenta(document , nazivUstanoveUPadezu);
            // The order of this list decides the order of names inside each table row, but not the
            // order of the rows themselves.
            List<OsobaDozvoleReport> listaOsobaSDozvolama = podaciZaImenovanje.dohvatiPodatkeODjelatnicima(sifVU, listaOznakaOsoba); 
            // The document order is header, table, then signature, because each helper appends
            // directly to the document.
            dodajDozvoleNaDokument(document, listaOsobaSDozvolama);
            // dodajDonjiDioDokumenta treats a value that is exactly one space as an unknown dean.
            String dekan = podaciZaImenovanje.dohvatiPodatkeODekanu(sifVU);           
            dodajDonjiDioDokumenta(document, dekan );
            return Boolean.TRUE;
        }
        else {
            // The error dialog tells the user why nothing was produced, and the FALSE return tells
            // the caller not to use the empty document.
            MessageDialog.error("Ne postoje evidentirani podaci na temelju kojih se može napraviti novo imenovanje.");            
            return Boolean.FALSE;
            }
    }
    
    /**
     * Dodavanje naslova na dokument imenovanja.
     * @param document - Dokument imenovanja.
     * @param nazivUstanoveUPadezu - Naziv ustanove u padežu.
     * @throws DocumentException 
     */
    private void dodajNasloviDioDokumenta(Document document, String nazivUstanoveUPadezu) throws DocumentException {
       //dohvaćanje i formatiranje podataka o datumu i ustanovi
        Date danas = new Date(System.currentTimeMillis());
        // The pattern gives a two-digit day, a two-digit month and a four-digit year, each
        // followed by a dot, in the default time zone at the moment of the call.
        SimpleDateFormat sdf_dan = new SimpleDateFormat("dd.MM.yyyy.");
        String danasString = sdf_dan.format(danas);
        // The parent unit of Globals.temUstanova supplies the first header line, so this reads
        // shared global session state rather than anything passed in.
        String nazivSveucilista = Globals.temUstanova.nadOrgJed.nazOrgJed.getFormatted();
        String nazivUcilista = Globals.temUstanova.nazOrgJed.getFormatted();
        String adresa = Globals.temUstanova.ulicaBr.getFormatted() + ", " + Globals.temUstanova.mjesto.nazMjesto.getFormatted();
        
        // An empty paragraph carries arialPlain_10, so the chunks added below without their own
        // font are written in it.
        Paragraph paragraf = new Paragraph("", arialPlain_10);
        // An empty university or institution name is replaced by a bracketed placeholder meant for
        // manual editing, and the block ends with one blank line before the date.
        paragraf.add(new Chunk((nazivSveucilista.equals("") ? ">>naziv sveučilišta<<" : nazivSveucilista) +"\n" + 
                (nazivUcilista.equals("") ? ">>naziv učilišta<<" : nazivUcilista) + "\n" +
                (adresa.equals("") ? ">>adresa<<" : adresa) + "\n" + "\n"));
        paragraf.add(new Chunk(danasString + "\n"));
        paragraf.add(new Chunk("Broj: "));
        // The decision number is never filled from data; an italic placeholder is left so the user
        // can type it in the RTF afterwards.
        paragraf.add(new Chunk(">>broj odluke<<" +"\n" + "\n", arialItalic_10));
        paragraf.add(new Chunk("Temeljem članka "));
        // The article number is likewise an italic placeholder, and its trailing space separates
        // it from the following word.
        paragraf.add(new Chunk(">>broj članka<< ",arialItalic_10));
        // This sentence closes the header paragraph and leads directly into the centred title
        // added next.
        paragraf.add(new Chunk( "statuta "+ nazivUstanoveUPadezu + ", a povodom zahtjeva voditelja projekta \"Informacijski sustav" + 
                " visokih učilišta\" (dalje u tekstu: projekt) za određivanje ovlaštenih osoba za koordiniranje i rad na projektu donosim sljedeću " + "\n"));
        //definiranje naslova u ovom dijelu dokumenta
        Paragraph paragrafNaslov = new Paragraph("",arialBold_12);
        // The title chunk has no font of its own, so it uses paragrafNaslov's arialBold_12.
        Chunk naslov = new Chunk("ODLUKU" + "\n");
        paragrafNaslov.setAlignment("center");
        paragrafNaslov.add(naslov);
        // The header paragraph must be added before the title paragraph, because document.add
        // appends in call order.
        document.add(paragraf);
        document.add(paragrafNaslov);
    }
    
    /**
     * Dodavanje dijela dokumenta u kojem su prikazane dozvole.
     * @param document - Dokument imenovanja.
     * @param listaOsobaSDozvolama - Lista osoba sa dozvolama koja se dohvaća iz liste osoba za dozvole.
     * @throws BadElementException
     * @throws DocumentException 
     */
    private void dodajDozvoleNaDokument(Document document, List<OsobaDozvoleReport> listaOsobaSDozvolama) throws BadElementException, DocumentException {
        //puni se lista svim ovlaštenim osobama i oznakama dozvola koje imaju
        //privremene liste sa podacima o osobama
        String popisOsobaKoordinator = "";
        // There is one accumulator per function code; each collects comma-separated "name with
        // title (label)" entries and stays empty when nobody has that code.
        String popisOsoba900 = "";
        String popisOsoba920 = "";
        String popisOsoba901 = "";
        String popisOsoba921 = "";
        String popisOsoba902 = "";
        String popisOsoba922 = "";
        String popisOsoba903 = "";
        String popisOsoba923 = "";
        String popisOsoba904 = "";
        String popisOsoba924 = "";
        String popisOsoba905 = "";
        String popisOsoba925 = "";
        String popisOsoba906 = "";
        String popisOsoba926 = "";
        String popisOsoba907 = "";
        String popisOsoba927 = "";
        String popisOsoba908 = "";
        String popisOsoba928 = "";
        String popisOsoba909 = "";
        String popisOsoba911 = "";
        String popisOsoba19 = ""; //zamjenik koordinatora
        //definiranje ruba koji je "null" i koji se koristi na celijama u tablici
        borderNull = new RtfBorderGroup();
        // The four removeBorder calls strip the group that every cell in this table uses; this
        // assignment also initialises the field that the two helper methods read.
        borderNull.removeBorder(0);
        borderNull.removeBorder(1);
        borderNull.removeBorder(2);
        borderNull.removeBorder(3);
        
        // With two columns, the cells fill left to right, so each row is a number cell followed by
        // a text cell; every addCell must stay paired in that order or the columns shift.
        Table tab = new Table(2); //tablica ovalštenih osoba
        tab.setWidth(100);
        // The relative widths 5 and 95 split the full 100 percent width between the number column
        // and the text column.
        float[] razmaci = {5f,95f};
        tab.setWidths(razmaci);
        // tableFitsPage asks iText to keep the table from being split across pages where possible.
        tab.setTableFitsPage(true);
        
        // j counts only rows actually written, starting at 1, so the numbering has no gaps for
        // codes nobody holds.
        int j = 1; //redni broj
        // Each element is appended to at most one accumulator, because all the ifs compare the
        // same single value. Example: codes 900, 6 and 900 give popisOsoba900 "A (a), C (c)" and
        // the coordinator list "B (b)". Codes not tested here are dropped without notice.
        for(int i = 0; i<listaOsobaSDozvolama.size(); i++) {
            OsobaDozvoleReport osoba = listaOsobaSDozvolama.get(i);
            if(osoba.getSifFunkcija() == 6) {
                // A separator is added only before the second and later names, so a single name
                // has no comma.
                if(!popisOsobaKoordinator.equals("")) {
                    popisOsobaKoordinator += ", ";
                }
                popisOsobaKoordinator += osoba.getOsobaSTitulom()  + " (" + osoba.getOznakaOsobe() + ")"; 
            }
            if(osoba.getSifFunkcija() == 19) {
                if(!popisOsoba19.equals("")) {
                    popisOsoba19 += ", ";
                }
                popisOsoba19 += osoba.getOsobaSTitulom()  + " (" + osoba.getOznakaOsobe() + ")"; 
            }
            if(osoba.getSifFunkcija() == 900) {
                if(!popisOsoba900.equals("")) {
                    popisOsoba900 += ", ";
                }
                popisOsoba900 += osoba.getOsobaSTitulom()  + " (" + osoba.getOznakaOsobe() + ")"; 
            }
            if(osoba.getSifFunkcija() == 920) {
                if(!popisOsoba920.equals("")) {
                    popisOsoba920 += ", ";
                }
                popisOsoba920 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 901) {
                if(!popisOsoba901.equals("")) {
                    popisOsoba901 += ", ";
                }
                popisOsoba901 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 921) {
                if(!popisOsoba921.equals("")) {
                    popisOsoba921 += ", ";
                }
                popisOsoba921 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 902) {
                if(!popisOsoba902.equals("")) {
                    popisOsoba902 += ", ";
                }
                popisOsoba902 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 922) {
                if(!popisOsoba922.equals("")) {
                    popisOsoba922 += ", ";
                }
                popisOsoba922 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 903) {
                if(!popisOsoba903.equals("")) {
                    popisOsoba903 += ", ";
                }
                popisOsoba903 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 923) {
                if(!popisOsoba923.equals("")) {
                    popisOsoba923 += ", ";
                }
                popisOsoba923 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 904) {
                if(!popisOsoba904.equals("")) {
                    popisOsoba904 += ", ";
                }
                popisOsoba904 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 924) {
                if(!popisOsoba924.equals("")) {
                    popisOsoba924 += ", ";
                }
                popisOsoba924 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 905) {
                if(!popisOsoba905.equals("")) {
                    popisOsoba905 += ", ";
                }
                popisOsoba905 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 925) {
                if(!popisOsoba925.equals("")) {
                    popisOsoba925 += ", ";
                }
                popisOsoba925 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 906) {
                if(!popisOsoba906.equals("")) {
                    popisOsoba906 += ", ";
                }
                popisOsoba906 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 926) {
                if(!popisOsoba926.equals("")) {
                    popisOsoba926 += ", ";
                }
                popisOsoba926 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 907) {
                if(!popisOsoba907.equals("")) {
                    popisOsoba907 += ", ";
                }
                popisOsoba907 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 927) {
                if(!popisOsoba927.equals("")) {
                    popisOsoba927 += ", ";
                }
                popisOsoba927 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 908) {
                if(!popisOsoba908.equals("")) {
                    popisOsoba908 += ", ";
                }
                popisOsoba908 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 928) {
                if(!popisOsoba928.equals("")) {
                    popisOsoba928 += ", ";
                }
                popisOsoba928 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 909) {
                if(!popisOsoba909.equals("")) {
                    popisOsoba909 += ", ";
                }
                popisOsoba909 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
            if(osoba.getSifFunkcija() == 911) {
                if(!popisOsoba911.equals("")) {
                    popisOsoba911 += ", ";
                }
                popisOsoba911 += osoba.getOsobaSTitulom() + " (" + osoba.getOznakaOsobe() + ")";
            }
        }
        // Rows are emitted in this fixed code sequence regardless of list order, and an empty
        // accumulator writes no row and leaves j unchanged. Example: only codes 6 and 905 present
        // gives rows 1 and 2, then closing points 3 and 4.
        if(!popisOsobaKoordinator.equals("")) {
            String text = " za koordinatora na projektu.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsobaKoordinator, text); 
            j++;   
        }
        if(!popisOsoba19.equals("")) {
            String text = " za zamjenika koordinatora na projektu.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba19, text);     
            j++;             
        }
        // Each block below repeats the same pattern: it checks for names, writes a number cell via
        // dodajCellRbrNaTablicu, writes a text cell with its fixed phrase, and advances j.
        if(!popisOsoba900.equals("")) {
            String text = " za rad s dozvolama za korisnike.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba900, text);     
            j++;             
        }
        if(!popisOsoba920.equals("")) {
            String text = " za pregled dozvola za korisnike.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba920, text);     
            j++;             
        }
        if(!popisOsoba901.equals("")) {
            String text = " za rad s podacima o ustroju visokog učilišta.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba901, text);     
            j++;             
        }
        if(!popisOsoba921.equals("")) {
            String text = " za pregled podataka o ustroju visokog učilišta.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba921, text);     
            j++;             
        }
        if(!popisOsoba902.equals("")) {
            String text = " za rad s podacima o zaposlenicima.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba902, text);     
            j++;             
        }
        if(!popisOsoba922.equals("")) {
            String text = " za pregled podataka o zaposlenicima.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba922, text);     
            j++;             
        }
        if(!popisOsoba903.equals("")) {
            String text = " za rad s podacima o nastavnim programima.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba903, text);     
            j++;             
        }
        if(!popisOsoba923.equals("")) {
            String text = " za pregled podataka o nastavnim programima.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba923, text);     
            j++;             
        }
        if(!popisOsoba904.equals("")) {
            String text = " za rad s podacima o nastavnom planu.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba904, text);     
            j++;             
        }
        if(!popisOsoba924.equals("")) {
            String text = " za pregled podataka o nastavnom planu.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba924, text);     
            j++;             
        }
        if(!popisOsoba905.equals("")) {
            String text = " za rad s podacima o studentima i upisima.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba905, text);     
            j++;             
        }
        if(!popisOsoba925.equals("")) {
            String text = " za pregled podataka o studentima i upisima.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba925, text);     
            j++;             
        }
        if(!popisOsoba906.equals("")) {
            String text = " za rad s podacima o ispitima.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba906, text);     
            j++;             
        }
        if(!popisOsoba926.equals("")) {
            String text = " za pregled podataka o ispitima.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba926, text);     
            j++;             
        }
        if(!popisOsoba907.equals("")) {
            String text = " za rad s podacima o satnici.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba907, text);     
            j++;             
        }
        if(!popisOsoba927.equals("")) {
            String text = " za pregled podataka o satnici.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba927, text);     
            j++;             
        }
        if(!popisOsoba908.equals("")) {
            String text = " za rad s podacima o školarinama.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba908, text);     
            j++;             
        }
        if(!popisOsoba928.equals("")) {
            String text = " za pregled podataka o školarinama.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba928, text);     
            j++;             
        }
        if(!popisOsoba909.equals("")) {
            String text = " za rad s Nastavničkim portalom.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba909, text);     
            j++;             
        }
        // This is the last code-specific row; whatever value j holds after it becomes the number
        // of the first closing point.
        if(!popisOsoba911.equals("")) {
            String text = " za ISVU sistem inženjera.";
            dodajCellRbrNaTablicu(tab, j);
            dodajCellPodaciOOsobi(tab, popisOsoba911, text);     
            j++;             
        }
        
        //čelija 1 predzadnje točke
        RtfCell cellPredzadnja = new RtfCell();
        // j already points one past the last authorisation row, so this continues the numbering;
        // with an empty list j is still 1 and the closing points become 1 and 2. The leading
        // newline matches the one in the neighbouring text cell so both start on the same line.
        Paragraph paragraphEmpty = new Paragraph(1.0F, "\n" + j + ". ", arialPlain_10);
        paragraphEmpty.setSpacingAfter(3.0F);
        cellPredzadnja.add(paragraphEmpty); 
        cellPredzadnja.setBorders(borderNull);
        
        //čelija 2 predzadnje točke
        RtfCell cellTajnost = new RtfCell();
        // The confidentiality sentence is fixed text, added whether or not any authorisation rows
        // exist.
        Paragraph paragraphTajnost = new Paragraph(1.0F, "\nSve ovlaštene osobe iz ove Odluke koje unose, ažuriraju ili raspolažu tajnim podacima dužne su potpisati izjave o čuvanju tajnosti podataka.", arialPlain_10);
        paragraphTajnost.setSpacingAfter(3.0F);
        cellTajnost.add(paragraphTajnost); 
        cellTajnost.setBorders(borderNull);
        
        //set predzadnje točke
        tab.addCell(cellPredzadnja);
        tab.addCell(cellTajnost);

        //definiranje redaka u tablici - zadnji redak tablice
        
        RtfCell cellZadnja = new RtfCell();
        // The last point uses j+1 without changing j; it is always exactly one higher than the
        // confidentiality point.
        Paragraph paragraphZadnja = new Paragraph(1.0F, (j+1) + ". ", arialPlain_10 );
        paragraphZadnja.setSpacingAfter(3.0F);
        cellZadnja.add(paragraphZadnja);        
        cellZadnja.setBorders(borderNull);
        
        
        RtfCell cellPrilog1 = new RtfCell();
        // The closing reference to an annex is fixed text with no leading newline, unlike the
        // previous point.
        Paragraph paragraphPrilog1 = new Paragraph(1.0F, "Termini korišteni u prethodnim točkama dodatno su pojašnjeni u Prilogu 1.", arialPlain_10);
        paragraphPrilog1.setSpacingAfter(3.0F);
        cellPrilog1.add(paragraphPrilog1);  
        cellPrilog1.setBorders(borderNull);
        
        //set zadnje točke
        tab.addCell(cellZadnja);
        tab.addCell(cellPrilog1);
        
        // The table is added to the document only once all rows are in place, so it lands after
        // the title paragraph.
        document.add(tab);
    }

    /**
     * Dodavanje podataka o osobi (ime i prezime osobe sa titulom) u ćeliju.
     * @param tab
     * @param popisOsoba - Ime i prezime osobe sa titulom.
     * @param text - Dio teksta koji se dodaje u ćeliju.
     */
    private void dodajCellPodaciOOsobi(Table tab, String popisOsoba, String text) {
        RtfCell cellPodaciOOsobi = new RtfCell();
        // The phrase is concatenated directly after the names, so each caller's text starts with a
        // space, giving for example "Ovlašćuje se A (a), C (c) za rad s dozvolama za korisnike."
        Paragraph paragrafPodaciOOsobi = new Paragraph(1.0F, "Ovlašćuje se " + popisOsoba + text, arialPlain_10);
        paragrafPodaciOOsobi.setSpacingAfter(3.0F);
        cellPodaciOOsobi.add(paragrafPodaciOOsobi);
        // This relies on borderNull having already been set by dodajDozvoleNaDokument.
        cellPodaciOOsobi.setBorders(borderNull);
        // This fills the right-hand column, so it must be called right after dodajCellRbrNaTablicu
        // for the same row.
        tab.addCell(cellPodaciOOsobi);
    }

    /**
     * Dodavanje rednog broja u ćeliju.
     * @param tab
     * @param j - Brojač rednog broja.
     */
    private void dodajCellRbrNaTablicu(Table tab, int j) {
        RtfCell cellRbr = new RtfCell();
        // The number is followed by a dot with no space, for example "3.", and goes into the
        // narrow left column.
        Paragraph paragraphRbr = new Paragraph(1.0F, j + ".", arialPlain_10);
        paragraphRbr.setSpacingAfter(3.0F);
        cellRbr.add(paragraphRbr);      
        cellRbr.setBorders(borderNull); 
        // The number cell goes into the left column only if the table's cell count is even at the
        // time of the call, which the paired calls keep true.
        tab.addCell(cellRbr);  
    }
    
    /**
     * Dodavanje dijela dokumenta sa potpisom dekana.
     * @param document - Dokument imenovanja.
     * @param dekan - Dekan uneseno visokoučilište (visoko učilište u sesiji).
     * @throws DocumentException 
     */
    private void dodajDonjiDioDokumenta (Document document,String dekan) throws DocumentException{
    //tablica sa donjim dijelom dokumenta (dekan)
        Table tab = new Table(1);
        // This table keeps its own thin grey border, unlike the borderless authorisation table,
        // which visually frames the signature.
        tab.setBorderWidth(1);
        tab.setBorderColor(new Color(150, 150, 155));
        // A width of 30 percent, combined with the right alignment set below, places a narrow box
        // at the right margin.
        tab.setWidth(30);
        tab.setTableFitsPage(true);
        RtfCell tableCell = new RtfCell();
        Paragraph paragraf = new Paragraph("", arialPlain_10);
        // The title, a blank line, and the signature underline come before the dean's name, so the
        // name is printed under the line.
        paragraf.add(new Chunk("Dekan:" + "\n" + "\n"));
        paragraf.add(new Chunk("_______________________" + "\n"));
        //ako ime dekana nije poznato, upisuje se oznaka za ručni unos
        if(!dekan.equals(" ")){
            paragraf.add(new Chunk(dekan)); 
        }
        else{
            // The italic placeholder marks the dean's name for manual entry, in the same style as
            // the other placeholders.
            paragraf.add(new Chunk(">>ime i prezime<<", arialItalic_10));
        }
        // Centring applies to the text inside the cell, while the table itself is right-aligned
        // below.
        paragraf.setAlignment("center");
        paragraf.setSpacingAfter(10f);
        tableCell.add(paragraf);
        tab.setAlignment("right");
        tab.addCell(tableCell); 
        // The table is wrapped in a paragraph before it is added, so it is appended as part of
        // that paragraph.
        Paragraph tableDekan = new Paragraph(); 
        tableDekan.setAlignment(6);
        tableDekan.add(tab);
        document.add(tableDekan);    
    }
}
