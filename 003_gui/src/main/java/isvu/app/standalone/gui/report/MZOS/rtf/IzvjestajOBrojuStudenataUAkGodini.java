/*
 * Builds an RTF report, with iText, of student counts per teaching year for one institution, study
 * programme, academic year and delivery location. dodajTablicuSBrojemStudenata must be called
 * first. It gathers the related programme codes, finds the teaching years that have enrolments,
 * runs three stored procedures that fill temporary tables, and sums their rows per year into
 * BrojStudenata objects kept in brojStudenataLista. dodajPodatkeOBrojuStudenata then writes, for
 * each of those objects, a heading from dodajNaslov and a category table from dodajBody into the
 * inherited document, using the inherited fonts. Calling the rendering method first would fail,
 * because the list field is still null.
 */
package isvu.app.standalone.gui.report.MZOS.rtf;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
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

import isvu.app.standalone.gui.report.MZOS.model.BrojStudenata;

import java.awt.Color;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class IzvjestajOBrojuStudenataUAkGodini extends IzvjestajOBrojuStudenata {

    private static Logger logger = Logger.getLogger(IzvjestajOBrojuStudenataUAkGodini.class);
    /**
     * One entry per row of the distinct year/location query, in ascending teaching-year order.
     * dodajTablicuSBrojemStudenata replaces it on every call and fills in its counts, and
     * dodajPodatkeOBrojuStudenata reads it.
     */
    private ArrayList<BrojStudenata> brojStudenataLista;
    private ArrayList<String> mjestaIzvodjenjaLista;
    /**
     * Rebuilt on every call to dohvatiSifreSmjerova, which returns this same list object rather
     * than a copy.
     */
    private ArrayList<String> sifreSmjerovaLista;

    public IzvjestajOBrojuStudenataUAkGodini() throws IOException {
        super();
    }
    
    /**
     * Writes the location line, the "N. godina" line and a one-row header table for a single
     * teaching year. The header table has the same 2 columns and 80/20 width split as the table
     * from dodajBody, so the two tables line up as one grid when added one after the other.
     */
    private void dodajNaslov(BrojStudenata brojStudenata) throws DocumentException {
        Table tab = new Table(2);
        tab.setAutoFillEmptyCells(true);
        tab.setBorder(1);
        tab.setBorderColor(new Color(000, 000, 000));
        tab.setWidth(100f);
        // Relative widths: with the table at 100 percent of the page, the label column takes 80
        // percent and the count column 20.
        tab.setWidths(new float[] { 80f, 20f });
        tab.setPadding(4);
        
        Paragraph p = new Paragraph();
        // The fixed label uses the regular font and the location value uses the bold font, so they
        // are added as two chunks of one paragraph.
        Chunk ck2p = new Chunk("Mjesto izvođenja studija: ", baseFontRegular);
        Chunk ck3p = new Chunk(brojStudenata.getMjestoIzvodjenja(), baseFontBold);
        p.add(ck2p);
        p.add(ck3p);
        
        Paragraph p0 = new Paragraph();
        // Calls toString on the boxed teaching year, so the year must be set, as
        // dodajTablicuSBrojemStudenata does from the first query.
        Chunk ck2p0 = new Chunk(brojStudenata.getNastavnaGodina().toString(), baseFontBold);
        Chunk ck3p0 = new Chunk(". godina", baseFontBold);
        p0.add(ck2p0);
        p0.add(ck3p0);

        Paragraph p1 = new Paragraph(1, "Kategorija", baseFontBold);
        p1.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p1);
        
        Paragraph p2 = new Paragraph(1, "Broj studenata", baseFontBold);
        p2.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p2);
        
        tab.setAlignment(Element.ALIGN_CENTER);
        
        // The order of these calls fixes the layout: location, then year, then column headers, all
        // before the body table for the same year.
        document.add(p);
        document.add(p0);
        document.add(tab);
    }
    
    /**
     * Fills a two-column table with label/count pairs. A two-column Table places each pair of
     * addCell calls on one row, so the order of the calls below is the order of the rows. Each
     * value comes from a getter whose result has toString called on it, so every count used here
     * must be non-null when the method runs.
     */
    private void dodajBody(BrojStudenata brojStudenata) throws DocumentException {
        Table tab = new Table(2);
        tab.setAutoFillEmptyCells(true);
        tab.setBorder(1);
        tab.setBorderColor(new Color(000, 000, 000));
        tab.setBackgroundColor(new Color(000, 005, 002));
        tab.setWidth(100f);
        tab.setWidths(new float[] { 80f, 20f });
        tab.setPadding(2);

        Font baseFont10Point = new Font(baseFont, 10, Font.NORMAL);
        
        Paragraph p11 = new Paragraph(1, "", baseFontHint);
        Paragraph p011 = new Paragraph(1, "1. Uz potporu MZOŠ-a (uključujući i posebne kategorije)", baseFont10Point);
        p011.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p011);
        
        Paragraph p012 = new Paragraph(1, brojStudenata.getRedovitiStudenti().toString(), baseFont10Point);
        p012.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p012);
        
        Paragraph p021 = new Paragraph(1, "1.1. Posebne kategorije", baseFont10Point);
        p021.setIndentationLeft(20f);
        p021.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p021);
        
        // An empty value cell for the "1.1" subheading keeps the cells paired; without it every
        // later label would fall into the count column.
        Paragraph p022 = new Paragraph(1, "", baseFont10Point);
        p022.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p022);
        
        Paragraph p031 = new Paragraph(1, "1.1.1. Dijete smrtno stradalog, zato\u010Denog ili nestalog "
                + "hrvatskog branitelja iz Domovinskog rata",
                baseFont10Point);
        // An indent of 30 marks the 1.1.x rows as children of 1.1, which is indented 20, and the
        // same scheme is used for 5.1 and 5.2.
        p031.setIndentationLeft(30f);
        p031.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p031);
        
        // Filled from the temporary-table sum for status codes 11 and 12 together.
        Paragraph p032 = new Paragraph(1, brojStudenata.getPosebanStatus11ili12().toString(), baseFont10Point);
        p032.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p032);
        
        Paragraph p041 = new Paragraph(1, "1.1.2. HRVI iz Domovinskog rata",
                baseFont10Point);
        p041.setIndentationLeft(30f);
        p041.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p041);
        
        Paragraph p042 = new Paragraph(1, brojStudenata.getPosebanStatus2().toString(), baseFont10Point);
        p042.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p042);
        
        Paragraph p051 = new Paragraph(1, "1.1.3. Dijete HRVI iz Domovinskog rata",
                baseFont10Point);
        p051.setIndentationLeft(30f);
        p051.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p051);
        
        Paragraph p052 = new Paragraph(1, brojStudenata.getPosebanStatus6().toString(), baseFont10Point);
        p052.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p052);
        
        Paragraph p061 = new Paragraph(1, "1.1.4. Hrvatski branitelji iz Domovinskog rata",
                baseFont10Point);
        p061.setIndentationLeft(30f);
        p061.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p061);
        
        Paragraph p062 = new Paragraph(1, brojStudenata.getPosebanStatus7().toString(), baseFont10Point);
        p062.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p062);
        
        Paragraph p071 = new Paragraph(1, "1.1.5. Dragovoljac iz Domovinskog rata",
                baseFont10Point);
        p071.setIndentationLeft(30f);
        p071.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p071);
        
        Paragraph p072 = new Paragraph(1, brojStudenata.getPosebanStatus9().toString(), baseFont10Point);
        p072.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p072);
        
        Paragraph p0711 = new Paragraph(1, "1.1.6. Dijete dragovoljca iz Domovinskog rata",
                baseFont10Point);
        p0711.setIndentationLeft(30f);
        p0711.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p0711);
        
        Paragraph p0721 = new Paragraph(1, brojStudenata.getPosebanStatus10().toString(), baseFont10Point);
        p0721.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p0721);
        
        Paragraph p081 = new Paragraph(1, "1.1.7. Studenti s pravima iz Zakona o za\u0161titi vojnih i civilnih invalida rada",
                baseFont10Point);
        p081.setIndentationLeft(30f);
        p081.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p081);
        
        // Filled from the sum over status codes 8, 13, 14 and 15, so the value includes code 8 as
        // well.
        Paragraph p082 = new Paragraph(1, brojStudenata.getPosebanStatus13do15().toString(), baseFont10Point);
        p082.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p082);
        
        Paragraph p091 = new Paragraph(1, "2. Za osobne potrebe", baseFont10Point);
        p091.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p091);
        
        Paragraph p092 = new Paragraph(1, brojStudenata.getOsobnePotrebe().toString(), baseFont10Point);
        p092.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p092);
        
        Paragraph p101 = new Paragraph(1, "3. Izvanredni studenti", baseFont10Point);
        p101.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p101);
        
        Paragraph p102 = new Paragraph(1, brojStudenata.getIzvanredniStudenti().toString(), baseFont10Point);
        p102.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p102);
        
        Paragraph p111 = new Paragraph(1, "4. Strani studenti", baseFont10Point);
        p111.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p111);
        
        Paragraph p112 = new Paragraph(1, brojStudenata.getStraniStudenti().toString(), baseFont10Point);
        p112.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p112);
        
        
        // For teaching year 3 the label reads "5. Ukupno studenata treće godine". For a year
        // outside 1..10 the helper returns null, which string concatenation prints as "null".
        String nastGodOpis = dohvatiNastGodinaText(brojStudenata);
        Paragraph p121 = new Paragraph(1, "5. Ukupno studenata " + nastGodOpis + " godine", baseFont10Point);
        p121.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p121);
        
        // This total comes from a direct COUNT over the enrolment tables, not from the sums above,
        // so it need not equal rows 1 to 4 added together.
        Paragraph p122 = new Paragraph(1, brojStudenata.getUkupnoStudenataNaGodini().toString(), baseFont10Point);
        p122.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p122);
        
        Paragraph p131 = new Paragraph(1, "5.1. Od tog broja upisani prvi put",
                baseFont10Point);
        p131.setIndentationLeft(20f);
        p131.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p131);
        
        Paragraph p132 = new Paragraph(1, brojStudenata.getPrviPutUpisani().toString(), baseFont10Point);
        p132.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p132);
        
        Paragraph p141 = new Paragraph(1, "5.2. Od tog broja ponavlja\u010Di",
                baseFont10Point);
        p141.setIndentationLeft(20f);
        p141.setAlignment(Element.ALIGN_LEFT);
        tab.addCell(p141);
        
        Paragraph p142 = new Paragraph(1, brojStudenata.getPonavljajuGodinu().toString(), baseFont10Point);
        p142.setAlignment(Element.ALIGN_CENTER);
        tab.addCell(p142);
        
        document.add(tab);   
    }

    // Doubles single quotes so the value is safe inside an SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Collects every count for the report into brojStudenataLista. Each stored procedure call must
     * come before the SELECTs that read the temporary table it fills. SQLExceptions from the first
     * query are shown in a dialog, while those from the procedures and later queries leave this
     * method.
     */
    public void dodajTablicuSBrojemStudenata(int sifVU, int sifSmjer, int akGodina, String mjestoIzvodjenja) throws SQLException {
        ArrayList<String> sifreSmjerova = dohvatiSifreSmjerova(sifVU, sifSmjer);
        // Joins the programme codes for use in an IN list, so ["12", "15"] becomes "12, 15".
        String sifSmjerovaString = "";
        for (int i = 0; i < sifreSmjerova.size(); i++) {
            if(i!=0) {
                sifSmjerovaString += ", ";
            }
            sifSmjerovaString += sifreSmjerova.get(i);
        }
        // These two fields are bound as output columns. nastGodina is reused as the first column
        // of every later query, and each fetch overwrites it.
        IntegerField nastGodina = new IntegerField();
        CharField mjestoIzvodjenjaZaStudij = new CharField();
        // Reset on each call, so a second call discards the previous results instead of adding to
        // them.
        brojStudenataLista = new ArrayList<BrojStudenata>();
        mjestaIzvodjenjaLista = new ArrayList<String>();
        DbCursor dbc = new DbCursor();
        try {
            // ORDER BY 1 sorts by teaching year, which gives the order of the report sections. A
            // year appearing with two centre names would give two list entries, and both would
            // receive the same counts below.
            dbc.openAndRelease("SELECT DISTINCT nastGodina, nazCentarVU"
                    + " FROM upisGodine, upGodSmjer, centarVU "
                    + " WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod "
                    + " AND upisGodine.sifVU = centarVU.sifVU "
                    + " AND upisGodine.oznCentarVU = centarVU.oznCentarVU"
                    + " AND sifSmjer IN (" + sifSmjerovaString + ")"
                    + " AND akGodina = " + akGodina + " AND upGodSmjer.sifVU = " + sifVU + " AND upisGodine.oznCentarVU = '" + escapeSql(mjestoIzvodjenja) + "'"
                    + " ORDER BY 1",
                    new WrapperField[] { nastGodina, mjestoIzvodjenjaZaStudij });
            // Creates one BrojStudenata per result row with only the year and location set. Its
            // counts are filled in by the queries that follow.
            while (dbc.fetchNext()) {
                BrojStudenata bs = new BrojStudenata();
                bs.setNastavnaGodina(nastGodina.getInteger());
                bs.setMjestoIzvodjenja(mjestoIzvodjenjaZaStudij.getValue().toString());
                brojStudenataLista.add(bs);
            }
        } catch (SQLException e1) {
            MessageDialog.error(DbManager.interpret(e1));
        }
        
        IntegerField brojStudUNastGod = new IntegerField();
        IntegerField brojStudPravo11 = new IntegerField();
        IntegerField brojStudPravo2 = new IntegerField();
        IntegerField brojStudPravo6 = new IntegerField();
        IntegerField brojStudPravo10 = new IntegerField();
        IntegerField brojStudPravo9 = new IntegerField();
        IntegerField brojStudPravo7 = new IntegerField();
        IntegerField brojStudPravo13 = new IntegerField();
        IntegerField brojStudOsobnePotrebe = new IntegerField();
        IntegerField brojStudIzvanredni = new IntegerField();
        IntegerField brojStudStranci = new IntegerField();
        IntegerField brojStudUkupno = new IntegerField();
        IntegerField brojStudPrviPutUpisuju = new IntegerField();
        IntegerField brojStudPonavljaci = new IntegerField();

        // Fills izvjMZOSstudAkGodTmp, which the temeljFin queries read. The procedure receives the
        // single programme code, while the direct SQL queries use the expanded code list.
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izbrojiSudentePremaTemeljuFinanciranja ("
                + sifVU + ", " + sifSmjer + ", " + akGodina + ", '" + escapeSql(mjestoIzvodjenja) + "')");
        // Sums the rows with temeljFin 1 per teaching year. The result is printed as row 1 of the
        // body table.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSstudAkGodTmp"
                + " WHERE temeljFin = 1"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudUNastGod });
        // Matches each result row to list entries by teaching year by scanning the whole list. A
        // year with no result row keeps whatever value BrojStudenata holds for that count.
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setRedovitiStudenti(brojStudUNastGod.getInteger());
                }
            }
        }
        
        // Fills izvjMZOSStudPosStatTmp. Each of the next seven queries sums the rows for one set
        // of sifPosStat codes where koristiPosStat is 'D', per teaching year.
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izbrojiStudenteSPosebnimPravom ("
                + sifVU + ", " + sifSmjer + ", " + akGodina + ", '" + escapeSql(mjestoIzvodjenja) + "')");
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSStudPosStatTmp"
                + " WHERE sifPosStat IN (11, 12) AND koristiPosStat = 'D'"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo11 });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPosebanStatus11ili12(brojStudPravo11.getInteger());
                }
            }
        }
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSStudPosStatTmp"
                + " WHERE sifPosStat = 2 AND koristiPosStat = 'D'"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo2 });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPosebanStatus2(brojStudPravo2.getInteger());
                }
            }
        }
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSStudPosStatTmp"
                + " WHERE sifPosStat = 6 AND koristiPosStat = 'D'"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo6 });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPosebanStatus6(brojStudPravo6.getInteger());
                }
            }
        }
        // The queries run in a different order from the rows in dodajBody. Code 10 feeds row
        // 1.1.6, code 9 row 1.1.5 and code 7 row 1.1.4, because the body method chooses which
        // getter goes on which row.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSStudPosStatTmp"
                + " WHERE sifPosStat = 10 AND koristiPosStat = 'D'"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo10 });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPosebanStatus10(brojStudPravo10.getInteger());
                }
            }
        }
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSStudPosStatTmp"
                + " WHERE sifPosStat = 9 AND koristiPosStat = 'D'"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo9 });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPosebanStatus9(brojStudPravo9.getInteger());
                }
            }
        }
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSStudPosStatTmp"
                + " WHERE sifPosStat = 7 AND koristiPosStat = 'D'"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo7 });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPosebanStatus7(brojStudPravo7.getInteger());
                }
            }
        }
        // Four codes are combined by the IN list. For example, 2 students with code 8 and 3 with
        // code 14 in year 1 give a single value of 5 for that year.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSStudPosStatTmp"
                + " WHERE sifPosStat IN (8, 13, 14, 15) AND koristiPosStat = 'D'"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPravo13 });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPosebanStatus13do15(brojStudPravo13.getInteger());
                }
            }
        }
        
        // temeljFin values 2 and 6 are summed together for row 2 of the body table.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSstudAkGodTmp"
                + " WHERE temeljFin IN (2, 6)"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudOsobnePotrebe });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setOsobnePotrebe(brojStudOsobnePotrebe.getInteger());
                }
            }
        }
        // temeljFin values 3 and 5 are summed for row 3.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSstudAkGodTmp"
                + " WHERE temeljFin IN (3, 5)"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudIzvanredni });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setIzvanredniStudenti(brojStudIzvanredni.getInteger());
                }
            }
        }
        // temeljFin values 4, 7 and 8 are summed for row 4. Temporary rows of 3 and 2 for year 1
        // would give 5.
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSstudAkGodTmp"
                + " WHERE temeljFin IN (4, 7, 8)"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudStranci });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setStraniStudenti(brojStudStranci.getInteger());
                }
            }
        }
        // Counts JMBAG values per teaching year straight from the enrolment tables, for the same
        // location, institution, programme codes and academic year, keeping only rows whose
        // datIspis is null.
        dbc.openAndRelease(" SELECT nastGodina, COUNT(upisGodine.JMBAG)"
                + " FROM upisGodine, upGodSmjer, studVU"
                + " WHERE upisGodine.sifUpGod = upGodSmjer.sifUpGod"
                + " AND upisGodine.JMBAG = studVU.JMBAG"
                + " AND upisGodine.sifVU = studVU.sifVU"
                + " AND upisGodine.oznCentarVU = '" + escapeSql(mjestoIzvodjenja) + "'"
                + " AND upisGodine.sifVU = " + sifVU + " AND sifSmjer IN (" + sifSmjerovaString + ")"
                + " AND akGodina = " + akGodina + " AND datIspis IS NULL"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudUkupno });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setUkupnoStudenataNaGodini(brojStudUkupno.getInteger());
                }
            }
        }
        // Fills izvjMZOSstudIndUpisTmp, which the last two queries read. indikatorUpisa 1 feeds
        // row 5.1, and values 2 and 3 together feed row 5.2.
        DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izbrojiStudenteIndikatorUpisa ("
                + sifVU + ", " + sifSmjer + ", " + akGodina + ", '" + escapeSql(mjestoIzvodjenja) + "')");
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSstudIndUpisTmp"
                + " WHERE indikatorUpisa = 1"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPrviPutUpisuju });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPrviPutUpisani(brojStudPrviPutUpisuju.getInteger());
                }
            }
        }
        dbc.openAndRelease("SELECT nastGodina, SUM(brojStudenata)"
                + " FROM izvjMZOSstudIndUpisTmp"
                + " WHERE indikatorUpisa IN (2, 3)"
                + " GROUP BY 1",
                new WrapperField[] { nastGodina, brojStudPonavljaci });
        while (dbc.fetchNext()) {
            for (int i = 0; i < brojStudenataLista.size(); i++) {
                BrojStudenata bs = brojStudenataLista.get(i);
                if(bs.getNastavnaGodina() == nastGodina.getIntValue()) {
                    bs.setPonavljajuGodinu(brojStudPonavljaci.getInteger());
                }
            }
        }
    }
    
    /**
     * Returns, as text, every programme code for which the database function dioSmjer returns 1
     * given the requested programme and institution. The codes are formatted with getFormatted so
     * they can be joined straight into SQL. If the query fails, a dialog is shown and the codes
     * fetched so far are returned, possibly none.
     */
    public ArrayList<String> dohvatiSifreSmjerova (int sifVU, int sifSmjer) {
        DbCursor dbcsifSmjer = new DbCursor();
        IntegerField sifreSmjerova = new IntegerField();
        sifreSmjerovaLista = new ArrayList<String>();
        try {
            dbcsifSmjer.openAndRelease("SELECT DISTINCT sifSmjer FROM smjer WHERE dioSmjer(sifSmjer, " + sifSmjer + ", " + sifVU + ") = 1",
                    new WrapperField[] { sifreSmjerova });
            while (dbcsifSmjer.fetchNext()) {
                sifreSmjerovaLista.add(sifreSmjerova.getFormatted());
            }
        } catch (SQLException e) {
            MessageDialog.error(DbManager.interpret(e));
        }
        return sifreSmjerovaLista;
    }
    
    /**
     * Maps teaching years 1 to 10 to the Croatian ordinal forms used in the row 5 label, for
     * example 4 becomes "četvrte". Any other value leaves the result null.
     */
    private static String dohvatiNastGodinaText(BrojStudenata brojStudenata) {
        String nastGodOpis = null;
        int ng = brojStudenata.getNastavnaGodina();
        if(ng == 1) {
            nastGodOpis = "prve";
        } else if(ng == 2) {
            nastGodOpis = "druge";
        } else if(ng == 3) {
            nastGodOpis = "treće";
        } else if(ng == 4) {
            nastGodOpis = "četvrte";
        } else if(ng == 5) {
            nastGodOpis = "pete";
        } else if(ng == 6) {
            nastGodOpis = "šeste";
        } else if(ng == 7) {
            nastGodOpis = "sedme";
        } else if(ng == 8) {
            nastGodOpis = "osme";
        } else if(ng == 9) {
            nastGodOpis = "devete";
        } else if(ng == 10) {
            nastGodOpis = "desete";
        }   
        return nastGodOpis;
    }
    
    /**
     * Renders the years in list order, which is ascending by year from the first query. Each year
     * gets its own heading, header table and body table. brojStudenataLista must already have been
     * built by dodajTablicuSBrojemStudenata.
     */
    public void dodajPodatkeOBrojuStudenata() throws DocumentException {
        for (int i = 0; i < brojStudenataLista.size(); i++) {
            BrojStudenata bs = brojStudenataLista.get(i);
            dodajNaslov(bs);
            dodajBody(bs);
        }
        
    }

}
