/*
 * Prints the continuous-assessment results for one course execution, with students grouped by the
 * goal they reached. prirediReport builds the page header, then queries student results filtered
 * by the key of the given course execution. It feeds every fetched row through outputToReport into
 * the base report, which drives the group block and onEveryRow. The group block starts a new
 * section whenever the goal name changes, restarting the row numbering and printing a section
 * heading. counter and groupCounter are shared between the group block and the row printer.
 */
package isvu.app.standalone.gui.report.kontpracenje;

import hr.fer.zpm.app.standalone.gui.report.ReportGroupBlock;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;
import isvu.db.wrapper.kontpracenje.StudRezultatProvjeraKPWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

public class KonacniRezultatKPReport extends IsvuFreeReport
{
    /**
     * The goal name field here is the one registered in initGroupBlock; outputToReport overwrites
     * the other static fields with each row's fields.
     */
    private static CharField JMBAG = new CharField();
    private static CharField imeStud = new CharField();
    private static CharField prezStud = new CharField();
    private static CharField nazCilj = new CharField();
    private static DecimalField sumaBod = new DecimalField();
    private static CharField ocjena = new CharField();

    /**
     * counter numbers rows within the current section; groupCounter counts the sections started so
     * far.
     */
    private int counter = 0;
    private int groupCounter = 0;

    private Font helveticaBold_11 = new Font("Helvetica", Font.BOLD, 11);
    private Font helveticaPlain_11 = new Font("Helvetica", Font.PLAIN, 11);
    private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
    private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
    private Font helveticaPlain_9 = new Font("Helvetica", Font.PLAIN, 9);
    private Font helveticaBold_9 = new Font("Helvetica", Font.BOLD, 9);

    private StudRezultatProvjeraKPWrapper srpKP;
    private IzvPredSemAGWrapper izvPredSemAGWrapper;

    public KonacniRezultatKPReport(IzvPredSemAGWrapper izvPredSemAGWrapper)
    {
        super("Rezultati kontinuiranog pra\u0107enja nastave");

        this.izvPredSemAGWrapper = izvPredSemAGWrapper;

        // Definira grupni blok
        addGroup(new KonacniRezultatKPBlock());
    }

    /**
     * Called once per fetched row, in query order.
     */
    public void outputToReport(CharField JMBAG, CharField imeStud, CharField prezStud,
                               CharField nazCilj, DecimalField sumaBod, CharField ocjena)
        throws SQLException
    {
        this.JMBAG = JMBAG;
        this.imeStud = imeStud;
        this.prezStud = prezStud;
        this.sumaBod = sumaBod;
        this.ocjena = ocjena;

        // Unlike the other fields, the goal name is passed to passInputValuesToParameters together
        // with the field registered in the group block, before the row goes to procesRow.
        passInputValuesToParameters(nazCilj, this.nazCilj);
        super.procesRow();
    }

    private class KonacniRezultatKPBlock extends ReportGroupBlock
    {

        /**
         * The goal name is the only grouping field, so a section covers consecutive rows with the
         * same goal; ordering by goal priority keeps those rows together.
         */
        public void initGroupBlock()
        {
            add(nazCilj);
        }

        /**
         * Runs at each section start and restarts numbering at 1. groupCounter is incremented
         * after printZaglavlje, so the first heading sees 0 and skips needLines.
         */
        public void beforeGroup() throws SQLException
        {
            counter = 0;
            printZaglavlje();
            groupCounter++;
        }
    }

    /**
     * Reads values from srpKP, whose fields hold the cursor's current row, not from the fields
     * passed to outputToReport. The pre-increment makes a section's first row "1. ". The column
     * positions 1, 8, 18, 22, 42 and 50 match the titles printed in printZaglavlje.
     */
    public void onEveryRow() throws SQLException
    {
        setFont(helveticaPlain_11, 14, Font.PLAIN);
        printcol(1, String.valueOf(++counter) + ". ", 4, 4);
        printcol(8, srpKP.JMBAG, 10, 1);
        printcol(18, "   ", 3, 4);
        printcol(22, srpKP.stud.prezStud.getString() + ", " +
                     srpKP.stud.imeStud.getString(), 40, 1);
        printcol(42, srpKP.sumaBodova.getFormatted(), 8, 1);
        printcol(50, srpKP.kratOcjenaZaVU.getFormatted(), 8, 1);
        println();
    }

    /**
     * Resets both counters so each run starts with numbering and section count at zero.
     */
    public void beforeFirstRow() throws java.sql.SQLException
    {
        counter = 0;
        groupCounter = 0;
    }


    /**
     * Order of steps: header first, then the query, then one outputToReport per row, then
     * finishReport.
     */
    public void prirediReport() throws SQLException
    {
        DbCursor dbc;
        Object[] fetchFields;

        definirajHeader();

        // Dohvati podatke
        dbc = new DbCursor();
        // The attach pattern joins in the goal through izvPredSemAGCiljKP and the student row,
        // which supply the goal name and the student names.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/studRezultatProvjeraKP/izvPredSemAGCiljKP/ciljKP|/studRezultatProvjeraKP/stud");

        srpKP = new StudRezultatProvjeraKPWrapper(rwec);

        // Each key part of the course execution is set both as QBE string and as value,
        // restricting the query to results of that one execution.
        srpKP.sifPred.setQbeString(izvPredSemAGWrapper.sifPred.getFormatted());
        srpKP.sifPred.setValue(izvPredSemAGWrapper.sifPred.getIntValue());
        srpKP.akGodina.setQbeString(izvPredSemAGWrapper.akGodina.getFormatted());
        srpKP.akGodina.setValue(izvPredSemAGWrapper.akGodina.getIntValue());
        srpKP.rbrIzvedba.setQbeString(izvPredSemAGWrapper.rbrIzvedba.getFormatted());
        srpKP.rbrIzvedba.setValue(izvPredSemAGWrapper.rbrIzvedba.getIntValue());
        srpKP.rbrElUstNast.setQbeString(izvPredSemAGWrapper.rbrElUstNast.getFormatted());
        srpKP.rbrElUstNast.setValue(izvPredSemAGWrapper.rbrElUstNast.getIntValue());

        // The goal key is made nullable so students who reached no goal are fetched too; they form
        // the section headed as meeting no goal.
        srpKP.sifCiljKP.getDbField().setNullable(true);

        // Goal priority ascending keeps each goal's rows consecutive for grouping; within a goal
        // the highest point total comes first, e.g. 87.5 before 62.
        srpKP.setOrderBy(new WrapperField[] {srpKP.izvPredSemAGCiljKP.ciljKP.prioritet,
                                             srpKP.sumaBodova},
                         new String[]     {"ASC",
                                            "DESC"});

        // The same three wrappers define both the selected columns and the fields the cursor
        // fills.
        fetchFields = new Object[] {srpKP,
                                    srpKP.stud,
                                    srpKP.izvPredSemAGCiljKP.ciljKP};

        dbc.openAndRelease(srpKP.getQBEManager().makeQuery(fetchFields, true),
                           RowWrapper.createWrapperFieldArray(fetchFields));

        // Each fetchNext refills the srpKP fields, so every outputToReport call sees the current
        // row.
        while (dbc.fetchNext())
        {
            outputToReport(srpKP.JMBAG,
                           srpKP.stud.imeStud,
                           srpKP.stud.prezStud,
                           srpKP.izvPredSemAGCiljKP.ciljKP.nazCiljKP,
                           srpKP.sumaBodova,
                           srpKP.kratOcjenaZaVU);
        }

        finishReport();
    }

    /**
     * Builds the repeating page header: the two institution names, paired with the page counter
     * and the print date, then the course title, academic year and semester.
     */
    private void definirajHeader()
    {
        String datum;

        setMargin(new Margin(2, .7, .5, .5));
        setHeaderPrinting(true);

        setFont(helveticaPlain_10);
        setCurrentAlignment(1);
        addHeaderText(Globals.temUstanova.genOrgJed.nazOrgJed.getString());

        setFont(helveticaPlain_9);
        setCurrentAlignment(4);
        // {P} and {N} are left for the report engine to fill with the current page and the page
        // count.
        addHeaderText("Stranica {P}/{N}");
        addHeaderNewline(1);

        setFont(helveticaPlain_10);
        setCurrentAlignment(1);
        addHeaderText(Globals.temUstanova.nazOrgJed.getString());

        setFont(helveticaPlain_9);
        setCurrentAlignment(4);
        datum = DateField.formatDateTime(new Date(), "dd.MM.yyyy");
        addHeaderText(datum + " ");
        addHeaderNewline(2);

        setCurrentAlignment(2);
        setFont(helveticaBold_11);
        addHeaderText("Rezultati kontinuiranog pra\u0107enja za predmet - " + izvPredSemAGWrapper.izvPred.pred.nazPred.getFormatted());
        addHeaderNewline(1);
        addHeaderText("(akademska godina " + izvPredSemAGWrapper.akGodina.getString() + "/" +
                izvPredSemAGWrapper.akGodina2.getString() + ", " +
                izvPredSemAGWrapper.rbrElUstNast.getString() + " semestar)");
        addHeaderNewline(2);
        // The execution number line is added only when the procedure reports more than one
        // execution in that year and semester. A failing query is ignored, leaving the header
        // without that line.
        try
        {
            if (getBrojIzvPredAkGod().intValue() > 1)
            {
                addHeaderText("(" + izvPredSemAGWrapper.rbrIzvedba.getString() + ". izvedba predmeta)");
            }
        }
        catch (SQLException sqle)
        {
            // continue
        }

        // Header printing is switched off before returning so later output goes to the body, and
        // the body font is restored.
        setHeaderPrinting(false);
        setFont(helveticaPlain_10, 14, Font.PLAIN);
    }

    /**
     * Prints the section heading for the current goal and the column titles. needLines(100) is
     * requested only from the second section on.
     */
    private void printZaglavlje()
    {
        setFont(helveticaPlain_11);

        if (groupCounter > 0)
        {
            needLines(100);
        }
        println();

        // A null goal name marks students who reached no goal. For that section the Ocjena title
        // is also left out, while onEveryRow still prints the grade column.
        if (nazCilj.isNull())
        {
            printcol(1, "Studenti koji nisu zadovoljili niti jedan cilj", 50, 1);
        }
        else
        {
            printcol(1, "Studenti koji su zadovoljili cilj " + nazCilj.getFormatted().toLowerCase(),
                     50, 1);
        }

        println();
        println(0.05, 4097);
        printcol(1, "Rbr.", 4, 1);
        printcol(8, "JMBAG", 10, 1);
        printcol(18, "   ", 3, 4);
        printcol(22, "Student", 20, 1);
        printcol(42, "Broj bod.", 8, 1);
        if (!nazCilj.isNull())
        {
            printcol(50, "Ocjena", 8, 1);
        }
        println();
        println(0.05, 4097);
        setFont(helveticaPlain_10, 14, Font.PLAIN);
    }

    /**
     * Asks the stored procedure getBrojIzvPreduSemAkGod how many executions the course has in the
     * given year and semester. The key values are concatenated into the statement text, and the
     * single result lands in brojIzvPredAkGod.
     */
    public Integer getBrojIzvPredAkGod() throws SQLException
    {
        IntegerField brojIzvPredAkGod = new IntegerField();
        String upit;

        upit = "EXECUTE PROCEDURE getBrojIzvPreduSemAkGod(" +
                izvPredSemAGWrapper.sifPred.getValue() + ", " +
                izvPredSemAGWrapper.akGodina.getValue() + ", " +
                izvPredSemAGWrapper.rbrElUstNast.getValue() + ")";

        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{brojIzvPredAkGod});

        return brojIzvPredAkGod.getInteger();
    }
}
