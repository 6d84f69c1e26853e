/*
 * Prints a prerequisite listing for one course taken from a header wrapper. prirediReport walks
 * every row of dbcPredmet. For each row it rebuilds a QBE query on dbcPred from the header's
 * course code and action code, then passes each fetched row to outputToReport. outputToReport
 * loads the static fields that the group block and onEveryRow print from, then hands the row to
 * procesRow. UvjetPredBlock prints a course heading with column titles before its group.
 * onEveryRow prints one line per prerequisite course.
 */
package isvu.app.standalone.gui.report.nasprog;

import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UvjetPredGlavaWrapper;
import isvu.db.wrapper.nasprog.UvjetPred2Wrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

public class UvjetPredReport extends IsvuFreeReport
{
    /**
     * setPred is taken from dbcPred's row count at the start of prirediReport and is used by
     * beforeGroup to reserve setPred+6 lines.
     */
    private int currPred,setPred,rbrPred,setPredmet,rbrPredmet,currPredmet;
    /**
     * These static fields hold the row being printed and are shared by every instance.
     * outputToReport replaces four of them by reference and copies values into the other two.
     */
    private static IntegerField sifPredUvj=new IntegerField();
    private static CharField nazPredUvj=new CharField();
    private static CharField uvjet=new CharField();
    private static IntegerField sifPredAkc=new IntegerField();
    private static CharField nazPredAkc=new CharField();
    private static CharField akcija=new CharField();
    /**
     * These are set to 0, 1.5 and 4 in prirediReport and shifted by 1.2 when printed. The code,
     * name and condition columns therefore start at 1.2, 2.7 and 5.2.
     */
    private double pozSifPred,pozNazPred,pozUvjet;
    private String nazRepOrgJed;
    private Font helveticaPlain_9=new Font("Helvetica",Font.PLAIN,9);
    private Font helveticaPlain_10=new Font("Helvetica",Font.PLAIN,10);
    private Font helveticaBold_10=new Font("Helvetica",Font.BOLD,10);
    private Font helveticaBold_11=new Font("Helvetica",Font.BOLD,11);   

    private UvjetPredGlavaWrapper uvjetPredGlava;
    private UvjetPred2Wrapper uvjetPred;

    private DbCursor dbcPred;
    private DbCursor dbcPredmet;

    /**
     * This is copied into maxRedakaNaStranici each time prirediReport starts.
     */
    private static final int MAX_ROWS_PER_PAGE = 48;
    private int maxRedakaNaStranici = 0;
    private boolean novaStranica;
    private double maxNaziv; 

    public UvjetPredReport(UvjetPredGlavaWrapper uvjetPredGlava, DbCursor dbcPredmet) {
        super("");
        this.uvjetPredGlava = uvjetPredGlava;
        this.dbcPredmet = dbcPredmet;

        // The pattern attaches the predUvj and predAkc child wrappers, whose nazPred fields are
        // among the fetch targets in prirediReport.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/uvjetPred2/predUvj|/uvjetPred2/predAkc"); 
        uvjetPred=new UvjetPred2Wrapper(rwec);
        System.out.println(uvjetPred.getWrapperTree()); 

        dbcPred = new DbCursor();
        addGroup(new UvjetPredBlock()); 
    }

    public void outputToReport(IntegerField sifPredAkc, CharField nazPredAkc, CharField akcija, IntegerField sifPredUvj, CharField nazPredUvj, CharField uvjet)
            throws SQLException 
    {
        this.nazPredAkc=nazPredAkc;
        this.sifPredUvj=sifPredUvj;
        this.nazPredUvj=nazPredUvj;
        this.uvjet=uvjet;
        
        // Only sifPredAkc and akcija are copied, and they are the two fields registered with
        // UvjetPredBlock in initGroupBlock.
        passInputValuesToParameters(sifPredAkc, this.sifPredAkc);
        passInputValuesToParameters(akcija, this.akcija);


        super.procesRow();
    }

    private class UvjetPredBlock
            extends ReportGroupBlock {

        public void initGroupBlock() {
            add(sifPredAkc);
            add(akcija);
        }

        /**
         * The reserve grows with setPred. With setPred of 10, 16 lines are requested before the
         * heading is printed.
         */
        public void beforeGroup() throws SQLException {
            needLines(setPred+6); 
            printZaglavlje();
        }

        public void afterGroup() throws SQLException {
        }
    }

    public boolean prirediReport()
            throws SQLException 
    {
        // The caller's row on dbcPredmet is saved here and restored after the loop, since the loop
        // repositions that cursor.
        int currUlPredmet = dbcPredmet.getCurrentPosition();
        setPred = dbcPred.getRowCount();
        setPredmet = dbcPredmet.getRowCount();

        // This must be set before getNazRepOrgJed, whose procedure call reads
        // uvjetPred.sifPredAkc.
        uvjetPred.sifPredAkc.setValue(uvjetPredGlava.sifPredAkc.getIntValue());
        nazRepOrgJed=getNazRepOrgJed();

        setMargin(new Margin(1.6, 0.7, 0.5, 0.5));
        definirajHeader();
        setFont(helveticaPlain_10, 12, 1);
        currPred = 0;
        currPredmet = 0;

        pozSifPred=0.0;
        pozNazPred=1.5;
        pozUvjet=4;

        novaStranica = false;
        maxRedakaNaStranici = MAX_ROWS_PER_PAGE;

        // For each dbcPredmet row, the QBE criteria are set from uvjetPredGlava and the dbcPred
        // query is opened afresh.
        for (int i = 1; i <= dbcPredmet.getRowCount(); i++) {
            dbcPredmet.fetchAbsolute(i);
            uvjetPred.sifPredAkc.setValue(uvjetPredGlava.sifPredAkc.getIntValue());
            uvjetPred.sifPredAkc.setQbeString(uvjetPredGlava.sifPredAkc.getQuotedFormatted());
            uvjetPred.oznAkcija.setQbeString(uvjetPredGlava.oznAkcija.getString());

            Object fetchFields[] = {uvjetPred, uvjetPred.predUvj.nazPred, uvjetPred.predAkc.nazPred};
            // The query fetches the whole uvjetPred wrapper plus the two course names from its
            // attached children. The wrapper field array binds the results to those same fields.
            dbcPred.openAndRelease(uvjetPred.getQBEManager().makeQuery(fetchFields, true), RowWrapper.createWrapperFieldArray(fetchFields));

            while ((dbcPred.fetchNext())) 
            {
                System.out.println(
                        uvjetPred.sifPredAkc.getString() + ", " +
                        uvjetPred.predAkc.nazPred.getString() + ", " +
                        uvjetPred.oznAkcija.getString() + ", " +
                        uvjetPred.sifPredUvj.getString() + ", " +
                        uvjetPred.predUvj.nazPred.getString() + ", " +
                        uvjetPred.oznUvjet.getString());

                // Every fetched row goes through procesRow, which drives the group block and
                // onEveryRow.
                outputToReport(uvjetPred.sifPredAkc,uvjetPred.predAkc.nazPred,uvjetPred.oznAkcija,
                                uvjetPred.sifPredUvj, uvjetPred.predUvj.nazPred, uvjetPred.oznUvjet);
            }
        }

        dbcPredmet.fetchAbsolute(currUlPredmet);
        // finishReport runs only after all dbcPredmet rows have been processed and the cursor
        // restored.
        finishReport();
        return true;
    }

    public void onEveryRow() throws SQLException {

        // The codes P, U and O map to a word. Any other code leaves the condition column empty.
        String uvjet1 = "";
        if (uvjet.getString().equals("P"))
            uvjet1="položen";
        if (uvjet.getString().equals("U"))
            uvjet1="upisan";
        if (uvjet.getString().equals("O"))
            uvjet1="odslušan";

        setFont(helveticaPlain_10,12,1);
        printpos(1.2+pozSifPred,sifPredUvj.getFormatted(),0.5,4);
        printpos(1.2+pozNazPred,nazPredUvj.getFormatted(),2.0,1);
        printpos(1.2+pozUvjet,uvjet1);
        setFont(helveticaPlain_10,12,1);

        println();

    }

    /**
     * A condition phrase is printed only for action codes P and U; any other code leaves the
     * sentence unfinished. The code in parentheses is trimmed, but the course name is not.
     */
    private void printZaglavlje()
    {
        double pozPoc=0;
        println();
        println();
        setFont(helveticaPlain_10,12,1);
        printpos(pozPoc,"Predmet:");
        setFont(helveticaBold_10,12,1);
        printpos(pozPoc+0.7,nazPredAkc.getFormatted()+" ("+sifPredAkc.getFormatted().trim()+")");
        println();
        setFont(helveticaPlain_10,12,1);
        printpos(pozPoc,"Preduvjet vrijedi za ");

        if (akcija.getString().equals("P"))
        {
            printpos(pozPoc+1.2,"polaganje");
            printpos(pozPoc+1.8," predmeta.");
        }
        if (akcija.getString().equals("U"))
        {
            printpos(pozPoc+1.2,"upis");
            printpos(pozPoc+1.5," predmeta.");
        }
        println();

        println(pozPoc+0.05,4097);
        println();
        pozPoc=0;
        setFont(helveticaPlain_10,12,1);
        printpos(pozPoc,"Popis predmeta: ");

        println();

        printpos(1.2+pozSifPred,"Šifra predmeta");
        printpos(1.2+pozNazPred,"Naziv predmeta");
        printpos(1.2+pozUvjet,"Uvjet");

        println();
        // The indent is raised only for the rule under the column titles, then reset to 0 so the
        // data rows start from the margin.
        setCurrentIndent(pozPoc+2.2);
        println(pozPoc+0.05,4097);
        setCurrentIndent(0);
        println();
    }

    public void afterLastRow() throws SQLException
    {
        println();
    }

    /**
     * Text added between setHeaderPrinting(true) and setHeaderPrinting(false) forms the page
     * header. It has a two-part line with institution names, page marker and date, a line with
     * nazRepOrgJed, and then the title after two newlines.
     */
    private void definirajHeader() {

        setHeaderPrinting(true);

        setFont(helveticaPlain_10);

        setCurrentAlignment(1);
        addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());
        setFont(helveticaPlain_9);
        setCurrentAlignment(4);
        addHeaderText("Stranica {P}/{N}");


        addHeaderNewline(1);
        setFont(helveticaPlain_10);
        setCurrentAlignment(1);
        addHeaderText(Globals.temUstanova.nazOrgJed.getString());
        setFont(helveticaPlain_9);
        setCurrentAlignment(4);
        // The date is formatted once, when the report is prepared, so every page shows the same
        // day.
        String datum = DateField.formatDateTime(new Date(),"dd.MM.yyyy");
        addHeaderText(datum+" ");

        addHeaderNewline(1);
        setFont(helveticaPlain_10);
        setCurrentAlignment(1);
        addHeaderText(nazRepOrgJed);
        addHeaderNewline(2);
        setCurrentAlignment(2);

        setFont(helveticaBold_11);
        addHeaderText("Pregled preduvjeta za upis/polaganje predmeta");
        setHeaderPrinting(false);
    }

    /**
     * The procedure is called with the action course code written into the statement text. Its two
     * results are read into a code and a name, and only the name is returned.
     */
    public String getNazRepOrgJed() throws SQLException
    {
        CharField nazRepOrgJed=new CharField();
        IntegerField sifRepOrgJed=new IntegerField();
        String upit = "EXECUTE PROCEDURE getRepOrgJedPred ("+uvjetPred.sifPredAkc.getValue()+")";
        DbStatement.executeSelectIntoAndRelease(
                upit, new WrapperField[] {sifRepOrgJed, nazRepOrgJed});
        return nazRepOrgJed.getString();
    }
}
