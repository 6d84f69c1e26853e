/*
 * Builds a report of student counts per teaching year for one institution, study programme,
 * academic year and location, writing it into the document and fonts inherited from
 * IzvjestajOBrojuStudenata. The constructor only stores the two layout switches, nacinIzvedbe and
 * koristiPU. dodajTablicuSBrojemStudenata reads the database and fills brojStudenataLista with one
 * BrojStudenata per distinct teaching year and centre name. It runs three stored procedures that
 * fill temporary tables, then copies each grouped SUM or COUNT into the entries with the matching
 * year. dodajPodatkeOBrojuStudenata then writes a header table and a body table for each entry, so
 * it must run after dodajTablicuSBrojemStudenata, because brojStudenataLista is null until that
 * call.
 */
package isvu.app.standalone.gui.report.rtf.mzos;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Table;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.rtf.model.brojstudenata.BrojStudenata;

import java.awt.Color;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Adds no fonts or document of its own: document, baseFont, baseFontRegular, baseFontBold and
 * baseFontHint are not declared here and come from the superclass.
 */
public class IzvjestajOBrojuStudenataUAkGodini extends IzvjestajOBrojuStudenata
{
    private static Logger logger =
        Logger.getLogger(IzvjestajOBrojuStudenataUAkGodini.class);

    /**
     * Holds one BrojStudenata for each row of the DISTINCT year and centre query, in ascending
     * year order. It is replaced by a new list on every call of dodajTablicuSBrojemStudenata and
     * stays null before the first call.
     */
    private ArrayList brojStudenataLista;
    private ArrayList mjestaIzvodjenjaLista;
    /**
     * Holds the programme codes from dohvatiSifreSmjerova as formatted strings, not Integers, so
     * they can be joined straight into SQL text; the method returns this same list object.
     */
    private ArrayList sifreSmjerovaLista;
    
    /**
     * Compared with "Z" in dodajBody through nacinIzvedbe.equals, so it must not be null by the
     * time the body is written.
     */
    private String nacinIzvedbe;
    /**
     * Read only when nacinIzvedbe is not "Z": the value 1 selects the seven-section layout, and
     * any other value selects the five-section layout. A null here throws when shortValue is
     * called.
     */
    private Short koristiPU;
    
    /**
     * Does no database or document work; the IOException in the throws clause can only come from
     * the superclass constructor, since the body just stores the arguments.
     */
    public IzvjestajOBrojuStudenataUAkGodini(String nacinIzvedbe, Short koristiPU)
            throws IOException
    {
        super();
        
        this.nacinIzvedbe = nacinIzvedbe;
        this.koristiPU = koristiPU;
        
    }
    
    /**
     * Writes three elements for one entry, in this order: the location line, the year line, and a
     * two-column header row labelled "Kategorija" and "Broj studenata". For an entry with year 3
     * and centre "Zagreb", the output is "Mjesto izvođenja studija: Zagreb", then "3. godina",
     * then the header row.
     */
    private void dodajNaslov(BrojStudenata brojStudenata)
        throws DocumentException
    {
        Table tab = new Table(2);
        tab.setAutoFillEmptyCells(true);
        tab.setBorder(1);
        tab.setBorderColor(new Color(0x000000));
        tab.setWidth(100f);
        // Relative widths, so the first column takes 80/(80+20) = 4/5 of the full width; dodajBody
        // uses the same split so its cells line up under these headings.
        tab.setWidths(new float[] { 80.0f, 20.0f });
        tab.setPadding(4);
        
        Paragraph mjestoParagraph = new Paragraph();
        mjestoParagraph.setSpacingBefore(15f);
        
        // The label is set in the regular font and the centre name in bold, so both are chunks
        // inside one paragraph rather than separate paragraphs.
        Chunk mjestoLabelChunk = new Chunk("Mjesto izvo\u0111enja studija: ", baseFontRegular);
        
        Chunk mjestoValueChunk = new Chunk(brojStudenata.
                getMjestoIzvodjenja(), baseFontBold);
        
        mjestoParagraph.add(mjestoLabelChunk);
        mjestoParagraph.add(mjestoValueChunk);
        
        Paragraph godinaParagraph = new Paragraph();
        godinaParagraph.setSpacingAfter(0f);
        
        // getNastavnaGodina is dereferenced directly, so an entry without a year would throw here;
        // every entry built by dodajTablicuSBrojemStudenata has its year set from the query.
        Chunk godinaChunk = new Chunk(brojStudenata.
                getNastavnaGodina().toString(), baseFontBold);
        
        Chunk godinaSuffixChunk = new Chunk(". godina", baseFontBold);
        
        godinaParagraph.add(godinaChunk);
        godinaParagraph.add(godinaSuffixChunk);
        
        // The first constructor argument is the leading, so 1 gives almost no line spacing; the
        // cell padding set above supplies the visible space.
        Paragraph kategorijaParagraph =
             new Paragraph(1, "Kategorija", baseFontBold);
        kategorijaParagraph.setAlignment(Paragraph.ALIGN_CENTER);
        tab.addCell(kategorijaParagraph);
        
        Paragraph brojParagraph = new Paragraph(1, "Broj studenata", baseFontBold);
        brojParagraph.setAlignment(Paragraph.ALIGN_CENTER);
        tab.addCell(brojParagraph);
        
        tab.setAlignment(Table.ALIGN_CENTER);
        
        // The order of these three adds is the order they appear in the document, with the header
        // table directly under the year line.
        document.add(mjestoParagraph);
        document.add(godinaParagraph);
        document.add(tab);
    }
    
    
    /**
     * Writes the category rows for one entry as a second table placed directly under the header
     * table. It picks one of three fixed layouts: "Z" gives only the total, first-time and
     * repeater rows. koristiPU 1 gives sections 1 to 7 with the rows for paying and exempt
     * students. Anything else gives sections 1 to 5 with the "Osobne potrebe" row.
     */
    private void dodajBody(BrojStudenata brojStudenata)
        throws DocumentException
    {
        Table tab = new Table(2);
        tab.setAutoFillEmptyCells(true);
        tab.setBorder(1);
        tab.setBorderColor(new Color(0x000000));
        tab.setBackgroundColor(new Color(0xFF, 0xFF, 0xFF));
        tab.setWidth(100f);
        // Must stay 80/20, like the header table in dodajNaslov, or the values stop lining up
        // under "Broj studenata".
        tab.setWidths(new float[] { 80.0f, 20.0f });
        tab.setPadding(2);
        // The offset is the space above the table, kept at 1 so the body reads as a continuation
        // of the header table above it.
        tab.setOffset(1);

        // A 10 point normal variant of the inherited baseFont, used for every label and value cell
        // in the body.
        Font baseFont10Point = new Font(baseFont, 10f, Font.NORMAL);
        
        Paragraph tocka;
        String nastGodOpis;
        
        Paragraph hint = new Paragraph(1, "", baseFontHint);
        
        // In the "Z" layout the section number is 1, but in the other layouts the same three rows
        // are numbered 7 or 5, so the labels are written out separately in each branch.
        if (nacinIzvedbe.equals("Z"))
        {
            // The ordinal comes from dohvatiNastGodinaText; for year 2 the label reads "1. Ukupno
            // studenata razlikovnog studija druge godine".
            nastGodOpis = dohvatiNastGodinaText(brojStudenata);
            
            Paragraph ukupnoLabel = new Paragraph(1,
                       "1. Ukupno studenata razlikovnog studija " + nastGodOpis
                      + " godine", baseFont10Point);
            ukupnoLabel.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(ukupnoLabel);
            
            // Each label cell is followed by exactly one value cell; in a two-column table a
            // missing or extra cell shifts every later row by one column.
            Paragraph ukupnoValue = new Paragraph(1,
                      brojStudenata.getUkupnoStudenataNaGodini().toString(), baseFont10Point);
            ukupnoValue.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(ukupnoValue);
            
            Paragraph prviPutLabel = new Paragraph(1, 
                      "1.1. Od tog broja upisani prvi put", baseFont10Point);
            // An indent of 20 marks a sub-item of the row above; 30 is used one level deeper for
            // the special categories.
            prviPutLabel.setIndentationLeft(20f);
            prviPutLabel.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(prviPutLabel);
            
            Paragraph prviPutValue = new Paragraph(1,
                      brojStudenata.getPrviPutUpisani().toString(), baseFont10Point);
            prviPutValue.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(prviPutValue);
            
            Paragraph ponavljaLabel = new Paragraph(1, 
                      "1.2. Od tog broja ponavlja\u010di", baseFont10Point);
            ponavljaLabel.setIndentationLeft(20f);
            ponavljaLabel.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(ponavljaLabel);
            
            Paragraph ponavljaValue = new Paragraph(1,
                      brojStudenata.getPonavljajuGodinu().toString(), baseFont10Point);
            ponavljaValue.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(ponavljaValue);
        }
        else
        if (koristiPU.shortValue() == 1)
        {
            tocka = new Paragraph(1,
                    "1. Uz subvenciju MZO-a (uklju\u010duju\u0107i i posebne kategorije)",
                    baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getRedovitiStudentiPU().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1. Posebne kategorije", baseFont10Point);
            tocka.setIndentationLeft(20f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            // The "1.1. Posebne kategorije" heading row has no count of its own, so an empty value
            // cell keeps the two-column pairing intact.
            tocka = new Paragraph(1, "", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.1. Dijete smrtno stradalog, zato\u010denog "
                    + "ili nestalog hrvatskog branitelja iz Domovinskog rata",
                    baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            // Filled from special status codes 11 and 12 added together in
            // dodajTablicuSBrojemStudenata.
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus11ili12().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.2. HRVI iz Domovinskog rata", baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus2().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.3. Dijete HRVI iz Domovinskog rata", baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus6().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.4. Hrvatski branitelji iz Domovinskog rata",
                    baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getPosebanStatus7().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.5. Dragovoljac iz Domovinskog rata", baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getPosebanStatus9().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.6. Dijete dragovoljca iz Domovinskog rata",
                    baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus10().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.7. Studenti s pravima iz Zakona o " +
                  "za\u0161titi vojnih i civilnih invalida rada", baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            // Filled from special status codes 8, 13, 14 and 15 added together, despite the
            // getter's name.
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus13do15().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "2. Uz pla\u0107anje dijela ili punog iznosa tro\u0161kova "
                + "studija prema PU", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            // Filled from temeljFin 11 and 12; this row, and the next two, appear only in this
            // layout.
            tocka = new Paragraph(1, brojStudenata.getPlacanjePU().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "3. Oslobo\u0111eni pla\u0107anja odlukom visokog u\u010dili\u0161ta",
                    baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getOslobodjeniPlacanja().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "4. Neodre\u0111ena (nije obavljen izra\u010dun "
                    + "participacije prema PU)", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getNeodredjeni().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "5. Izvanredni studenti", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            // The same getter as row 3 of the five-section layout, fed from temeljFin 3 and 5.
            tocka = new Paragraph(1, brojStudenata.getIzvanredniStudenti().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "6. Strani studenti", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getStraniStudenti().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            // Called again in this branch because nastGodOpis is only assigned inside each branch;
            // for year 7 the label becomes "7. Ukupno studenata sedme godine".
            nastGodOpis = dohvatiNastGodinaText(brojStudenata);

            tocka = new Paragraph(1, "7. Ukupno studenata " + nastGodOpis + " godine",
                    baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            // This total comes from a direct COUNT over upisGodine, not from the stored-procedure
            // tables, so it need not equal the sum of the rows above it.
            tocka = new Paragraph(1, brojStudenata.
                    getUkupnoStudenataNaGodini().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "7.1. Od tog broja upisani prvi put", baseFont10Point);
            tocka.setIndentationLeft(20f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPrviPutUpisani().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "7.2. Od tog broja ponavlja\u010di", baseFont10Point);
            tocka.setIndentationLeft(20f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPonavljajuGodinu().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
        }
        else
        {
            tocka = new Paragraph(1, "1. Uz potporu MZO-a (uklju\u010duju\u0107i i posebne kategorije)",
                                     baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getRedovitiStudenti().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1. Posebne kategorije", baseFont10Point);
            tocka.setIndentationLeft(20f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            // The same empty value cell as in the other layout, so the "1.1." heading row takes
            // both columns.
            tocka = new Paragraph(1, "", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1,
                       "1.1.1. Dijete smrtno stradalog, zato\u010denog "
                       + "ili nestalog hrvatskog branitelja iz Domovinskog rata",
                       baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus11ili12().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.2. HRVI iz Domovinskog rata", baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus2().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.3. Dijete HRVI iz Domovinskog rata",
                    baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus6().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.4. Hrvatski branitelji iz Domovinskog rata",
                    baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getPosebanStatus7().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.5. Dragovoljac iz Domovinskog rata", baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getPosebanStatus9().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "1.1.6. Dijete dragovoljca iz Domovinskog rata",
                    baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata
                    .getPosebanStatus10().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            
            tocka = new Paragraph(1, "1.1.7. Studenti s pravima iz Zakona o za\u0161titi vojnih "
                    + "i civilnih invalida rada", baseFont10Point);
            tocka.setIndentationLeft(30f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPosebanStatus13do15().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "2. Osobne potrebe", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            // Filled from temeljFin 2 and 6 together; this row appears only in this layout.
            tocka = new Paragraph(1, brojStudenata.getOsobnePotrebe().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "3. Izvanredni studenti", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getIzvanredniStudenti().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "4. Strani studenti", baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getStraniStudenti().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);

            // For year 1 this gives "5. Ukupno studenata prve godine".
            nastGodOpis = dohvatiNastGodinaText(brojStudenata);
            
            tocka = new Paragraph(1, "5. Ukupno studenata " + nastGodOpis + " godine",
                    baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getUkupnoStudenataNaGodini().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "5.1. Od tog broja upisani prvi put", baseFont10Point);
            tocka.setIndentationLeft(20f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.
                    getPrviPutUpisani().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, "5.2. Od tog broja ponavlja\u010di", baseFont10Point);
            tocka.setIndentationLeft(20f);
            tocka.setAlignment(Paragraph.ALIGN_LEFT);
            tab.addCell(tocka);
            
            tocka = new Paragraph(1, brojStudenata.getPonavljajuGodinu().toString(), baseFont10Point);
            tocka.setAlignment(Paragraph.ALIGN_CENTER);
            tab.addCell(tocka);
        }
        
        // The table is added only after all of its cells exist, so it lands in the document below
        // the header table from dodajNaslov.
        document.add(tab);
    }
    
    
    /**
     * Fills brojStudenataLista for one institution (sifVU), programme tree (sifSmjer), academic
     * year (akGodina) and centre code (mjestoIzvodjenja). It first creates the entries, then runs
     * each category query and copies its per-year totals into them. Only the first query is inside
     * a try block: its SQLException is shown in a dialog and swallowed, while SQLExceptions from
     * the stored procedures and later queries propagate to the caller.
     */
    public void dodajTablicuSBrojemStudenata(
        int sifVU, int sifSmjer, int akGodina, String mjestoIzvodjenja)
    throws SQLException {
        
        //Apostrofi se udvostrucuju da vrijednost ne moze prekinuti SQL literal.
        mjestoIzvodjenja = mjestoIzvodjenja == null ? null : mjestoIzvodjenja.replace("'", "''");
        
        // The codes come back as formatted strings, so the joining loop below needs no conversion;
        // with three codes the loop produces "a, b, c", with no separator before the first one.
        ArrayList sifreSmjerova = dohvatiSifreSmjerova(sifVU, sifSmjer);
        String sifSmjerovaString = "";
        //Sastavljamo string u kojem ce sifre smjerova biti navedene zarezima.
        //Taj ce string zatim biti iskoristen u IN() dijelu SQL naredbe.
        //Npr. ako je sifreSmjerova array u kojem su 2 elementa, string ce biti:
        //sifSmjerovaString = "sifreSmjerova[0], sifreSmjerova[1]"
        for (int i = 0; i < sifreSmjerova.size(); i++){
            if (i != 0){
                sifSmjerovaString += ", ";
            }
            sifSmjerovaString += sifreSmjerova.get(i);
        }
        
        
        
        // These two fields are bound as output columns, and each fetchNext overwrites them.
        // nastGodina is reused as the first bound column of every later query, so its value is
        // only meaningful inside the loop that reads that row.
        IntegerField nastGodina = new IntegerField();
        CharField mjestoIzvodjenjaZaStudij = new CharField();
        // Both lists are replaced with new ones, so a second call starts from empty lists instead
        // of appending to the first call's entries.
        brojStudenataLista = new ArrayList();
        mjestaIzvodjenjaLista = new ArrayList();
        
        // A single cursor serves every query in this method; each openAndRelease starts a new
        // result set on it.
        DbCursor dbc = new DbCursor();
        
        
        
        //Odabiru se razlicite nastavne godine i mjesta izvodjenja koja
        //zadovoljavaju parametre upita.
        try
        {
            // Joins enrolment years to their programme rows and centre, limited by programme
            // codes, academic year, institution and centre code. ORDER BY 1 sorts by teaching
            // year, which fixes the order in which dodajPodatkeOBrojuStudenata prints the entries.
            dbc.openAndRelease("SELECT DISTINCT nastGodina, nazCentarVU "
                    + "FROM upisGodine, upGodSmjer, centarVU  "
                    + "WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod  "
                    + "AND upisGodine.sifVU = centarVU.sifVU  AND upisGodine.oznCentarVU = "
                    + "centarVU.oznCentarVU AND sifSmjer IN (" + sifSmjerovaString
                    + ") AND akGodina = " + akGodina + " AND upGodSmjer.sifVU = "
                    + sifVU + " AND upisGodine.oznCentarVU = '"
                    + mjestoIzvodjenja +"'  ORDER BY 1",
                    new WrapperField[] { nastGodina, mjestoIzvodjenjaZaStudij });
            
            // Each row becomes an entry with only its year and centre name set; every count is
            // filled by the queries further down.
            while (dbc.fetchNext())
            {
                BrojStudenata bs = new BrojStudenata();
                bs.setNastavnaGodina(nastGodina.getInteger());
                bs.setMjestoIzvodjenja(mjestoIzvodjenjaZaStudij.getValue().toString());
                brojStudenataLista.add(bs);
                
            }
        }
        catch (SQLException e1)
        {
            // After an error the list keeps whatever rows were already fetched, and the method
            // goes on; later results are then copied only into those entries.
            MessageDialog.error(DbManager.interpret(e1));
        }
        
        
        //Dohvatiti broj studenata koji pripadaju odredenim kategorijama
        
        //Deklariranje varijabli koje ce se koristiti prilikom dohvata
        //podataka za pojedine kategorije
        IntegerField brojStudUNastGod        = new IntegerField();
        // Each IntegerField is the second bound column of exactly one query below and receives
        // that query's per-year total.
        IntegerField brojStudRedovitiPU      = new IntegerField();
        IntegerField brojStudPravo11         = new IntegerField();
        IntegerField brojStudPravo2          = new IntegerField();
        IntegerField brojStudPravo6          = new IntegerField();
        IntegerField brojStudPravo10         = new IntegerField();
        IntegerField brojStudPravo9          = new IntegerField();
        IntegerField brojStudPravo7          = new IntegerField();
        IntegerField brojStudPravo13         = new IntegerField();
        IntegerField brojStudOsobnePotrebe   = new IntegerField();
        IntegerField brojStudPlacanjePU      = new IntegerField();
        IntegerField brojStudOslobodjeniPlacanja = new IntegerField();
        IntegerField brojStudNeodredjeni     = new IntegerField();
        IntegerField brojStudIzvanredni      = new IntegerField();
        IntegerField brojStudStranci         = new IntegerField();
        IntegerField brojStudRazlikovni      = new IntegerField();
        IntegerField brojStudUkupno          = new IntegerField();
        IntegerField brojStudPrviPutUpisuju  = new IntegerField();
        IntegerField brojStudPonavljaci      = new IntegerField();
        
        
        //Dohvat broja studenata koji pripadaju kategoriji "redoviti studenti".
        //Broj studenata u toj kategoriji dobivamo tako da:
        //1. izvršimo stored proceduru koja puni tablicu izvjMZOSstudAkGodTmp
        //2. odaberemo podatke iz te tablice koje zadovoljavaju potrebnim uvjetima
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izbrojiSudentePremaTemeljuFinanciranja ("
                + sifVU + ", " + sifSmjer + ", " + akGodina + ", '" + mjestoIzvodjenja
                + "')");
        // Reads back the table filled by the procedure call just above, so that call must come
        // first. It sums rows with temeljFin 1 per teaching year; for example, result rows (1, 40)
        // and (2, 35) give 40 to every year-1 entry and 35 to every year-2 entry.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE temeljFin = 1 GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudUNastGod });
        //Podatke dohvacene iz SELECT upita stavljamo u brojStudenataLista
        while (dbc.fetchNext())
        {
            // Every result row is compared against every entry. If the same year appears with two
            // centre names, both entries get the same total, and an entry whose year has no result
            // row is never passed to the setter.
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                // Matches by year only, since every grouped query below returns just the year and
                // one sum.
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setRedovitiStudenti(brojStudUNastGod.getInteger());
            }
        }
        
        
        
        //Dohvat broja studenata koji pripadaju kategoriji "redoviti studenti uz PU"
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE temeljFin = 10 GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudRedovitiPU });
        
        // Same per-year copy as above, but for temeljFin 10, read later only by the koristiPU 1
        // layout.
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setRedovitiStudentiPU(brojStudRedovitiPU.getInteger());
            }
        }
        //Posebne kategorije puni zasebna stored procedura u izvjMZOSStudPosStatTmp
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izbrojiStudenteSPosebnimPravom ("
                + sifVU + ", " + sifSmjer + ", " + akGodina + ", '" + mjestoIzvodjenja
                + "')");
        // Reads the special-status table filled by the second procedure call, counting only rows
        // whose koristiPosStat is 'D'; codes 11 and 12 are added into one value.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSStudPosStatTmp WHERE "
                + "sifPosStat IN (11, 12) AND koristiPosStat = 'D' GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo11 });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPosebanStatus11ili12(brojStudPravo11.getInteger());
            }
        }
        
        
        // Special status code 2 alone, with the same 'D' filter; the results go to
        // setPosebanStatus2.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSStudPosStatTmp WHERE "
                + "sifPosStat = 2 AND koristiPosStat = 'D' GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo2 });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPosebanStatus2(brojStudPravo2.getInteger());
            }
        }
        
        
        // Special status code 6 alone; the results go to setPosebanStatus6.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSStudPosStatTmp WHERE "
                + "sifPosStat = 6 AND koristiPosStat = 'D' GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo6 });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPosebanStatus6(brojStudPravo6.getInteger());
            }
        }
        
        
        
        // Special status code 10 alone; the results go to setPosebanStatus10, shown as row 1.1.6.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSStudPosStatTmp WHERE "
                + "sifPosStat = 10 AND koristiPosStat = 'D' GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo10 });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPosebanStatus10(brojStudPravo10.getInteger());
            }
        }
        
                
        // Special status code 9 alone; the results go to setPosebanStatus9, shown as row 1.1.5.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSStudPosStatTmp WHERE "
                + "sifPosStat = 9 AND koristiPosStat = 'D' GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo9 });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPosebanStatus9(brojStudPravo9.getInteger());
            }
        }
        
        
        // Special status code 7 alone; the results go to setPosebanStatus7, shown as row 1.1.4.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSStudPosStatTmp WHERE "
                + "sifPosStat = 7 AND koristiPosStat = 'D' GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo7 });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPosebanStatus7(brojStudPravo7.getInteger());
            }
        }
        
        
        
        // Four codes, 8, 13, 14 and 15, are added together here, so the sum behind
        // getPosebanStatus13do15 also includes code 8.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSStudPosStatTmp WHERE "
                + "sifPosStat IN (8, 13, 14, 15) AND koristiPosStat = 'D' GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo13 });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPosebanStatus13do15(brojStudPravo13.getInteger());
            }
        }
        
        
        // Back on the first temporary table: temeljFin 2 and 6 are added together into the "Osobne
        // potrebe" count.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE "
                + "temeljFin IN (2, 6) GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudOsobnePotrebe });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setOsobnePotrebe(brojStudOsobnePotrebe.getInteger());
            }
        }
        
        
        
        // temeljFin 11 and 12 are added together into the payment count.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE "
                + "temeljFin IN (11, 12) GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPlacanjePU });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPlacanjePU(brojStudPlacanjePU.getInteger());
            }
        }
        
        
        // Only temeljFin 13 counts toward the exempt students.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE "
                + "temeljFin = 13 GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudOslobodjeniPlacanja });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setOslobodjeniPlacanja(brojStudOslobodjeniPlacanja.getInteger());
            }
        }
        
        
        // Only temeljFin 9 counts toward the undetermined group.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE "
                + "temeljFin = 9 GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudNeodredjeni });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setNeodredjeni(brojStudNeodredjeni.getInteger());
            }
        }
        
        
        // temeljFin 3 and 5 are added together into the part-time count, which both non-"Z"
        // layouts print.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE "
                + "temeljFin IN (3, 5) GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudIzvanredni });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setIzvanredniStudenti(brojStudIzvanredni.getInteger());
            }
        }
        
        
        // temeljFin 4, 7 and 8 are added together into the foreign-student count.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE "
                + "temeljFin IN (4, 7, 8) GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudStranci });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setStraniStudenti(brojStudStranci.getInteger());
            }
        }
        
        
        // Only temeljFin 14 is stored, through setRazlikovni.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudAkGodTmp WHERE "
                + "temeljFin = 14 GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudRazlikovni });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setRazlikovni(brojStudRazlikovni.getInteger());
            }
        }
        
        //ISTO ZA UKUPAN BROJ STUDENATA
        dbc.openAndRelease(" SELECT nastGodina, COUNT(upisGodine.JMBAG) "
                + "FROM upisGodine, upGodSmjer, studVU "
                + "WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod "
                + "AND upisGodine.JMBAG = studVU.JMBAG "
                + "AND upisGodine.sifVU = studVU.sifVU "
                + "AND upisGodine.oznCentarVU = '" + mjestoIzvodjenja + "' "
                + "AND upisGodine.sifVU = " + sifVU + "" + "AND sifSmjer IN (" + sifSmjerovaString + ") "
                + "AND akGodina = " + akGodina + "" + "AND datIspis IS NULL GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudUkupno });
        // This total is not read from a temporary table: it counts enrolment rows (JMBAG) linked
        // to studVU that have no datIspis, with the same programme, year, institution and centre
        // limits as the first query.
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setUkupnoStudenataNaGodini(brojStudUkupno.getInteger());
            }
        }
        
        
        //PRVI PUT UPISUJU --- I PONAVLJAJU GODINU
        
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izbrojiStudenteIndikatorUpisa ("
                + sifVU + ", " + sifSmjer + ", " + akGodina + ", '"
                + mjestoIzvodjenja + "')");
        
        
        // Reads the table filled by the third procedure call; rows with indikatorUpisa 1 are
        // summed into the first-time enrolment count.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudIndUpisTmp WHERE "
                + "indikatorUpisa = 1 GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPrviPutUpisuju });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPrviPutUpisani(brojStudPrviPutUpisuju.getInteger());
            }
        }
        
        
        // indikatorUpisa 2 and 3 are added together into the repeater count; together with the
        // previous query these feed the two sub-rows under each total.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata) "
                + "FROM izvjMZOSstudIndUpisTmp WHERE "
                + "indikatorUpisa IN (2, 3) GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPonavljaci });
        
        while (dbc.fetchNext())
        {
            for (int i = 0; i < brojStudenataLista.size(); i++)
            {
                BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
                if (bs.getNastavnaGodina().intValue() == nastGodina.getIntValue())
                    bs.setPonavljajuGodinu(brojStudPonavljaci.getInteger());
            }
        }
    }
    
    
    /**
     * Collects every programme code at institution sifVU for which the database function dioSmjer
     * reports membership in programme sifSmjer, as formatted strings. On an SQLException it shows
     * the error in a dialog and returns the codes fetched so far, which may be none.
     */
    public ArrayList dohvatiSifreSmjerova(int sifVU, int sifSmjer)
    {
        // A cursor of its own, separate from the one in dodajTablicuSBrojemStudenata.
        DbCursor dbcsifSmjer = new DbCursor();
        IntegerField sifreSmjerova = new IntegerField();
        //dohvat svih sifri smjerova visokog ucilista sifVU koji su
        //dio smjera sa sifrom sifSmjer
        
        sifreSmjerovaLista = new ArrayList();
        try
        {
            // DISTINCT keeps each code once, even if several smjer rows match the condition.
            dbcsifSmjer.openAndRelease("SELECT DISTINCT sifSmjer FROM smjer "
                    + "WHERE dioSmjer(sifSmjer, " + sifSmjer + ", "
                    + sifVU + ") = 1", new WrapperField[] { sifreSmjerova });
            while (dbcsifSmjer.fetchNext())
            {
                // getFormatted stores text rather than a number, which is what the caller joins
                // into its IN list.
                sifreSmjerovaLista.add(sifreSmjerova.getFormatted());
            }
            
        }
        catch (SQLException e)
        {
            MessageDialog.error(DbManager.interpret(e));
        }
        return sifreSmjerovaLista;
    }
    
    /**
     * Maps teaching year 1 to 10 to the word used in the report's labels, for example 4 gives
     * "četvrte" and 6 gives "šeste". For any other year it returns null, and string concatenation
     * then writes the word "null" into the label.
     */
    private static String dohvatiNastGodinaText(BrojStudenata brojStudenata) {
        String nastGodOpis = null;
        // The year is unboxed into an int, so an entry whose year is null throws here before any
        // comparison.
        int ng = brojStudenata.
        getNastavnaGodina();

        if (ng == 1) nastGodOpis = "prve";
        else if (ng == 2) nastGodOpis = "druge";
        else if (ng == 3) nastGodOpis = "tre\u0107e";
        else if (ng == 4) nastGodOpis = "\u010detvrte";
        else if (ng == 5) nastGodOpis = "pete";
        else if (ng == 6) nastGodOpis = "\u0161este";
        else if (ng == 7) nastGodOpis = "sedme";
        else if (ng == 8) nastGodOpis = "osme";
        else if (ng == 9) nastGodOpis = "devete";
        else if (ng == 10) nastGodOpis = "desete";
        return nastGodOpis;
    }
    
    /**
     * Writes the whole report body by walking brojStudenataLista in stored order, that is, by
     * ascending teaching year. It adds a header and then a body for each entry, and adds nothing
     * for an empty list.
     */
    public void dodajPodatkeOBrojuStudenata() throws DocumentException {
        for (int i = 0; i < brojStudenataLista.size(); i++){
            BrojStudenata bs = (BrojStudenata) brojStudenataLista.get(i);
            // The header must come before the body, because the body table relies on its small
            // offset to sit directly under the header table.
            dodajNaslov(bs);
            dodajBody(bs);
        }
    }
}
