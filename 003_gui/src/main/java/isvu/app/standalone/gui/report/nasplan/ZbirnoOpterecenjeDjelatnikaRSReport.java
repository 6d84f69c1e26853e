/*
 * Prints a report of teaching workload for the employees of one organizational unit. Each table
 * cell shows an original and a repeated value, for the semester and for a date period, both as
 * hours and as work hours. The constructor stores the unit, period and title, sets up page, header
 * and footer, and loads teaching-type codes and names into a lookup list. For each employee,
 * outputToReport stores the person's code and title and calls the base class's procesRow.
 * beforeFirstRow prints the unit details and table heading, onEveryRow prints that employee's rows
 * from a stored procedure, and afterLastRow prints unit-wide totals from a second procedure.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

public class ZbirnoOpterecenjeDjelatnikaRSReport extends IsvuFreeReport {
    
    /**
     * Report title; the constructor appends the period to it before the header is built from it.
     */
    private static String naslov;
    /**
     * Period bounds passed to both stored procedures; only datumPeriodOd is checked for null, when
     * the title is built.
     */
    private static DateField datumPeriodOd, datumPeriodDo;
    /**
     * Header row of the unit, supplying the unit code, the higher unit code, sifVU, akGodina and
     * rbrElUstNast for every query here.
     */
    private static IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJedGlavaWrapper;
    /**
     * Employee code and title for the row being printed, set by outputToReport; a null oznOsoba
     * makes onEveryRow print the no-employee message instead of a table block.
     */
    private static CharField oznOsoba, osobaTitula;
    /**
     * Code-to-name lookup for teaching types, filled once in the constructor and read when
     * labelling each per-type row.
     */
    private static VrstaNastaveList vrstaNastaveList;
    
    /**
     * Created once per report and switched with setFont before each block: size 12 for the unit
     * block and heading, 10 and 9 for table content.
     */
    private Font sanserifBold_12, sanserifPlain_12;
    private Font sanserifBold_10, sanserifPlain_10, sanserifItalic_10;
    private Font sanserifBold_9, sanserifPlain_9, sanserifItalic_9;
    
    
    
    public ZbirnoOpterecenjeDjelatnikaRSReport(String naslov,
                                               DateField datumPeriodOd,
                                               DateField datumPeriodDo,
                                               IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaWrapper najuzaOrgJed) {
        super(naslov);
        // font-ovi
        this.sanserifBold_12 = new Font("Sanserif", Font.BOLD, 12);
        this.sanserifPlain_12 = new Font("Sanserif", Font.PLAIN, 12);
        this.sanserifBold_10 = new Font("Sanserif", Font.BOLD, 10);
        this.sanserifPlain_10 = new Font("Sanserif", Font.PLAIN, 10);
        this.sanserifItalic_10 = new Font("Sanserif", Font.ITALIC, 10);
        this.sanserifBold_9 = new Font("Sanserif", Font.BOLD, 9);
        this.sanserifPlain_9 = new Font("Sanserif", Font.PLAIN, 9);
        this.sanserifItalic_9 = new Font("Sanserif", Font.ITALIC, 9);
        
        // These fields are static, so assigning them through this sets the values seen by every
        // instance of the class.
        this.naslov = naslov;
        this.datumPeriodOd = datumPeriodOd;
        this.datumPeriodDo = datumPeriodDo;
        this.najuzaOrgJedGlavaWrapper = najuzaOrgJed;
        // A4 portrait paper with a margin of 0.5 on each side.
        setPaper(new CommonStyleSheet.A4PortraitPaper(this));
        setMargin(new Margin(0.5, 0.5, 0.5, 0.5));
        // Appends " (start - end)" only when the start date is set; the end date is formatted
        // without its own check. A title "T" becomes "T (start - end)" with both dates formatted.
        if( !datumPeriodOd.isNull() )
            this.naslov += " (" + datumPeriodOd.getFormatted() +
                                  " - " +
                                  datumPeriodDo.getFormatted() + ")";
        // Must follow the title change above, because definirajHeader reads naslov.
        definirajHeader();
        definirajFooter();
        // Loads teaching types from the database right away, so creating the report already runs a
        // query; a failed load shows an error dialog and leaves the lists with whatever rows were
        // read.
        this.vrstaNastaveList = new VrstaNastaveList();
    } // ZbirnoOpterecenjeDjelatnikaRSReport()
    
    
    
    
    /**
     * Called once per employee: stores the code and title where the row methods read them, then
     * hands over to the base class. A null code leads to the no-employee message.
     */
    public void outputToReport(CharField oznOsoba, CharField osobaTitula) throws SQLException{
        this.oznOsoba = oznOsoba;
        this.osobaTitula = osobaTitula;
        
        // The two fields must be set before this call, since onEveryRow reads them rather than
        // taking arguments.
        super.procesRow();
    }
    
    
    
    
    
    /******** beforeFirstRow *************************************************
     *
     *************************************************************************/
    public void beforeFirstRow() throws SQLException {
        
        // Prints the unit block, then the table heading. The heading's positions 2.2, 3.25, 4.6
        // and 5.8 equal those passed by onEveryRow and afterLastRow. The unit block gets its own
        // set, of which only col2 is read.
        ispisiOpciPodaciNajuzaOrgJed(0.0, 3.3, 4.3, 5.3, 6.3);
        ispisLabelaTablicaVrNast(2.2, 3.25, 4.6, 5.8);
    } // beforeFirstRow()
    
    
    
    
    /******** ispisiOpciPodaciNajuzaOrgJed ***********************************
     *
     *************************************************************************/
    private void ispisiOpciPodaciNajuzaOrgJed( double indent, double col2, double col3,
                                              double col4, double col5)  throws SQLException {
        
        // Labels start at the indent and values at col2 - 0.5, which is 3.3 - 0.5 = 2.8 with the
        // values from beforeFirstRow; ispisiNazivOrgJed ends each value line itself.
        setCurrentIndent(indent);
        setFont(sanserifBold_12);
        print("Ustrojstvena jedinica:");
        printpos(col2 - 0.5);
        // Name of the unit itself, or "--" when its code is null.
        ispisiNazivOrgJed(najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed);
        
        setFont(sanserifPlain_12);
        print("Nadređena ustr. jedinica:");
        printpos(col2 - 0.5);
        // The higher unit's code is taken from najuzaOrgJed inside the header wrapper.
        ispisiNazivOrgJed(najuzaOrgJedGlavaWrapper.najuzaOrgJed.sifNadOrgJed);
        
        // Prints one line per leader row or a single "--" line; the two println calls after it add
        // two empty lines before the table heading.
        ispisiVoditeljNajuzaOrgJed(col2 - 0.5);
        println();
        
        println();
    } // ispisiOpciPodaciNajuzaOrgJed()
    
    
    
    
    /******** ispisLabelaTablicaVrNast ****************************************
     *
     *************************************************************************/
    public void ispisLabelaTablicaVrNast ( double col2, double col3,
                                           double col4, double col5 ) {
        
        // The heading names the order original/repeated, which matches the value, slash, value
        // layout of each cell below.
        setFont(sanserifBold_12);
        println("Zbirno opterećenje djelatnika ustrojstvene jedinice " +
                "(originalna/repetitivna nastava)");
        println();
        
        setFont(sanserifBold_9);
        // The two-argument println draws a horizontal rule, as the double line before the totals
        // shows; the column headings sit between this rule and the one at the end.
        println( 0.1, 4097 );
        print("Djelatnik (oznaka)");
        // Group headings are shifted right of their columns: "Sati" at 2.2 + 1.15 = 3.35 spans the
        // two hour columns, "Radni sati" at 4.6 + 1.1 = 5.7 spans the two work-hour columns.
        printpos(col2 + 1.15);
        print("Sati");
        printpos(col4 + 1.1);
        print("Radni sati");
        println();
        // Sub-headings name the four columns in print order: semester and period hours, then
        // semester and period work hours, each 0.35 or 0.4 right of its column start, e.g. 2.2 +
        // 0.35 = 2.55.
        printpos(col2 + 0.35); print("-u semestru");
        printpos(col3 + 0.4);  print("-u periodu");
        printpos(col4 + 0.35); print("-u semestru");
        printpos(col5 + 0.4);  print("-u periodu");
        println();
        println( 0.05, 4097 );
        
    } // ispisLabelaTablicaVrNast()
    
    
    
    
    /******** onEveryRow *****************************************************
     *
     *************************************************************************/
    public void onEveryRow() throws SQLException {
        
        // Same column positions as the heading so values fall under their labels.
        ispisOpterecenjeDjelatnika(0.0, 2.2, 3.25, 4.6, 5.8);
        
    } // onEveryRow()
    
    
    
    
    
    /******** ispisOpterecenjeDjelatnika **************************************
     *
     *************************************************************************/
    private void ispisOpterecenjeDjelatnika (  double indent, double col2, double col3,
                                               double col4, double col5)  throws SQLException {
        // A null employee code prints a single message framed by empty lines and runs no query.
        if( oznOsoba.isNull() ){
            this.println();
            println(" --- nema niti jednog djelatnika za izvještaj ---");
            println();
            return;
        }
        
        // Call arguments in order: employee, unit, sifVU, akGodina and rbrElUstNast without
        // quotes, the literal 'S', then start and end date. The totals call uses the same list
        // without the employee.
        String proc2 =  "EXECUTE PROCEDURE getUkupnoRealOptPoVrNastDjelatnikaOrgJedRS " +
                        "(" +
                        oznOsoba.getQuotedFormattedForInsert() + ", " +
                        
                        najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed.getQuotedFormattedForInsert() +
                        ", " +
                        
                        najuzaOrgJedGlavaWrapper.sifVU.getQuotedFormattedForInsert() + ", " +
                        najuzaOrgJedGlavaWrapper.akGodina.getString() + ", " +
                        najuzaOrgJedGlavaWrapper.rbrElUstNast.getString() + ", " +
                        "'S', " +
                        datumPeriodOd.getQuotedFormattedForInsert() + ", " +
                        datumPeriodDo.getQuotedFormattedForInsert() +
                        
                        ");";

        DbCursor cursor = new DbCursor();
        
        // Nine output fields whose order in openAndRelease must match the procedure's result
        // columns: type code, then hours for semester, work hours for semester, hours for period
        // and work hours for period, each as an original/repeated pair.
        CharField oznVrNast = new CharField();
        DecimalField realOrigSatiSemNastavnik = new DecimalField();
        DecimalField realRepetSatiSemNastavnik = new DecimalField();
        DecimalField realOrigRadniSatiSemNastavnik = new DecimalField();
        DecimalField realRepetRadniSatiSemNastavnik = new DecimalField();
        DecimalField realOrigSatiPeriodNastavnik = new DecimalField();
        DecimalField realRepetSatiPeriodNastavnik = new DecimalField();
        DecimalField realOrigRadniSatiPeriodNastavnik = new DecimalField();
        DecimalField realRepetRadniSatiPeriodNastavnik = new DecimalField();
        
        // Each column has three positions: a for the original value, c for the repeated value and
        // b for the slash. For col2 = 2.2 that gives a = 2.2, c = 2.72, b = 2.94; the c offset
        // varies per column (0.52, 0.55, 0.6, 0.6), while b is always a + 0.74.
        double col2a = col2;
        double col2b = col2a + 0.74;
        double col2c = col2a + 0.52;
        
        double col3a = col3;
        double col3b = col3a + 0.74;
        double col3c = col3a + 0.55;
        
        double col4a = col4;
        double col4b = col4a + 0.74;
        double col4c = col4a + 0.6;
        
        double col5a = col5;
        double col5b = col5a + 0.74;
        double col5c = col5a + 0.6;
        
        // All eight values use the same ####0.00 pattern, so every cell shows the same number of
        // decimals.
        realOrigSatiSemNastavnik.setFormat( "####0.00");
        realRepetSatiSemNastavnik.setFormat( "####0.00");
        realOrigRadniSatiSemNastavnik.setFormat( "####0.00");
        realRepetRadniSatiSemNastavnik.setFormat( "####0.00");
        realOrigSatiPeriodNastavnik.setFormat( "####0.00");
        realRepetSatiPeriodNastavnik.setFormat( "####0.00");
        realOrigRadniSatiPeriodNastavnik.setFormat( "####0.00");
        realRepetRadniSatiPeriodNastavnik.setFormat( "####0.00");
        
        // Runs the call and binds each fetched row into the fields above; every fetchNext
        // overwrites them, so each row is printed inside the loop before the next fetch.
        cursor.openAndRelease ( proc2, new WrapperField[] { oznVrNast, realOrigSatiSemNastavnik,
                                                             realRepetSatiSemNastavnik, realOrigRadniSatiSemNastavnik,
                                                             realRepetRadniSatiSemNastavnik, realOrigSatiPeriodNastavnik,
                                                             realRepetSatiPeriodNastavnik, realOrigRadniSatiPeriodNastavnik,
                                                             realRepetRadniSatiPeriodNastavnik } );
        
        // The row count, read before fetching, is passed to needLines as the name line plus one
        // line per result row.
        int brojRedaka = cursor.getRowCount();
        needLines(brojRedaka + 1);
        
        setFont(sanserifPlain_10);
        // Rule above each employee block.
        println( 0.05, 4097 );
        // ispis titule i oznake djelatnika
        printpos( indent, osobaTitula.getFormatted().trim() + " (" +
                                  oznOsoba.getFormatted().trim() + ") ");
        
        println();
        
        // ukoliko ne postoje zapisi ispisuju se crtice
        if( brojRedaka == 0 ){
            // With no rows the employee still gets one line: a "--" label and a "--" in each of
            // the four columns, in fields 1.0 wide.
            printpos( indent + 0.1, "--" );
            
            printpos( col2, "--", 1.0, 2 );
            printpos( col3, "--", 1.0, 2 );
            printpos( col4, "--", 1.0, 2 );
            printpos( col5, "--", 1.0, 2 );
            
            println();
        }else{
            while( cursor.fetchNext() ){
                // Asks again for the whole block's count on every row, not for the rows still
                // left.
                needLines(brojRedaka + 1);
                // Reset because the previous type row leaves the italic font set.
                setFont(sanserifPlain_9);
                
                // ispis kosih crtica
                printpos( col2b, "/" );
                printpos( col3b, "/" );
                printpos( col4b, "/" );
                printpos( col5b, "/" );
                
                // A row with a type code is a per-type line; the row with a null code is the
                // employee's total. The label is the type name from the list plus the code, and a
                // code missing from the list gives "null (code)" through string concatenation.
                if( !oznVrNast.isNull() ){
                    setFont(sanserifItalic_9);
                    // Wrapped between 0.1 and 2.5 past the indent without ending the line, so the
                    // values follow on the same line.
                    printWrappedNoLastNL( vrstaNastaveList.getNazVrNast(
                            oznVrNast.getString() ) + " (" +
                            oznVrNast.getString() + ")", indent + 0.1, indent + 2.5 );
                }else{
                    setFont(sanserifPlain_9);
                    printpos( indent + 0.1, "Ukupno za djelatnika" );
                }
                
                // Values keep the label's font, italic for type rows and plain for the total. The
                // print order (semester hours, period hours, semester work hours, period work
                // hours) differs from the bind order, and each value sits in a field 0.7 wide.
                printpos(col2a, realOrigSatiSemNastavnik.getFormatted(), 0.7, 4);
                printpos(col2c, realRepetSatiSemNastavnik.getFormatted(), 0.7, 4);
                
                printpos(col3a, realOrigSatiPeriodNastavnik.getFormatted(), 0.7, 4);
                printpos(col3c, realRepetSatiPeriodNastavnik.getFormatted(), 0.7, 4);
                
                printpos(col4a, realOrigRadniSatiSemNastavnik.getFormatted(), 0.7, 4);
                printpos(col4c, realRepetRadniSatiSemNastavnik.getFormatted(), 0.7, 4);
                
                printpos(col5a, realOrigRadniSatiPeriodNastavnik.getFormatted(), 0.7, 4);
                printpos(col5c, realRepetRadniSatiPeriodNastavnik.getFormatted(), 0.7, 4);
                
                // Ends the row, so the next fetched row starts on a new line.
                println();
            } // while
        } // else
    } // ispisOpterecenjeDjelatnika()
    
    
    
    
    /******** ispisiVoditeljNajuzaOrgJed **************************************
     *
     *************************************************************************/
    private void ispisiVoditeljNajuzaOrgJed( double col ) throws SQLException{
        // Prints one line per leader the procedure returns, with the duty name and a colon as the
        // label and the person at col. When the unit code is null or no row comes back, it prints
        // a fixed leader label with "--".
        CharField voditelj = new CharField();
        CharField nazivDuznosti = new CharField();
        voditelj.setNull();
        nazivDuznosti.setNull();
        DbCursor dbcVoditelj = new DbCursor();
        if(!najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed.isNull()){
            // Arguments are sifVU and the unit code, formatted with getQuotedFormatted rather than
            // the ForInsert variant used by the workload calls.
            String upit =  "EXECUTE PROCEDURE getVoditeljOrgJed (" +
                    najuzaOrgJedGlavaWrapper.sifVU.getQuotedFormatted() + ", " +
                    najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed.getQuotedFormatted() + ")";
            
            // Bind order is duty name first, then person, matching the procedure's result columns.
            dbcVoditelj.openAndRelease(upit, new WrapperField[]{nazivDuznosti, voditelj});
            if(dbcVoditelj.getRowCount() > 0){
                while( dbcVoditelj.fetchNext()){
                    print(nazivDuznosti.getFormatted().trim() + ":");
                    printpos(col);
                    println(voditelj.getFormatted());
                }
            }else{
                print( "Predstojnik/pročelnik/voditelj: ");
                printpos(col);
                println( "--" );
            }
        }else{
            print("Predstojnik/pročelnik/voditelj: ");
            printpos(col);
            println("--");
        }
        
    } // ispisiVoditeljNajuzaOrgJed()
    
    
    
    
    /******** ispisiNazivOrgJed ***********************************************
     *
     *************************************************************************/
    private void ispisiNazivOrgJed(IntegerField sifOrgJed) throws SQLException{
        // Looks up the unit name by code in vOrgJed and prints it on its own line; a null code
        // prints "--" without querying.
        CharField nazivOrgJed = new CharField();
        if(!sifOrgJed.isNull()){
            DbStatement.executeSelectIntoAndRelease("SELECT nazOrgJed FROM vOrgJed WHERE sifOrgJed = " +
                    sifOrgJed.getQuotedFormatted(), new WrapperField[]{nazivOrgJed});
            
            println(nazivOrgJed.getFormatted());
        }else
            println( "--" );
        
    } // ispisiNazivOrgJed()
    
    
    
    
    /******** afterLastRow ***************************************************
     *
     *************************************************************************/
    public void afterLastRow() throws SQLException{
        // Totals over all employees of the unit, using the same column positions as the heading
        // and the rows.
        ispisUkupnoOpterecenje( 0.0, 2.2, 3.25, 4.6, 5.8 );
    } // afterLastRow()
    
    
    
    
    /******** ispisUkupnoOpterecenje ******************************************
     *
     *************************************************************************/
    private void ispisUkupnoOpterecenje ( double indent, double col2, double col3,
                                          double col4, double col5)  throws SQLException {
        // Same arguments as the per-employee call, with the employee code left out.
        String proc2 =  "EXECUTE PROCEDURE getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJedRS " +
                        " (" +
                        
                        najuzaOrgJedGlavaWrapper.sifNajuzaOrgJed.getQuotedFormattedForInsert() +
                        ", " +
                        
                        najuzaOrgJedGlavaWrapper.sifVU.getQuotedFormattedForInsert() + ", " +
                        najuzaOrgJedGlavaWrapper.akGodina.getString() + ", " +
                        najuzaOrgJedGlavaWrapper.rbrElUstNast.getString() + ", " +
                        "'S', " +
                        datumPeriodOd.getQuotedFormattedForInsert() + ", " +
                        datumPeriodDo.getQuotedFormattedForInsert() +
                        
                        ");";
        
        DbCursor cursor = new DbCursor();
        
        CharField oznVrNast = new CharField();
        DecimalField realOrigSatiSem = new DecimalField();
        DecimalField realRepetSatiSem = new DecimalField();
        DecimalField realOrigRadniSatiSem = new DecimalField();
        DecimalField realRepetRadniSatiSem = new DecimalField();
        DecimalField realOrigSatiPeriod = new DecimalField();
        DecimalField realRepetSatiPeriod = new DecimalField();
        DecimalField realOrigRadniSatiPeriod = new DecimalField();
        DecimalField realRepetRadniSatiPeriod = new DecimalField();
        
        realOrigSatiSem.setFormat( "####0.00");
        realRepetSatiSem.setFormat( "####0.00");
        realOrigRadniSatiSem.setFormat( "####0.00");
        realRepetRadniSatiSem.setFormat( "####0.00");
        realOrigSatiPeriod.setFormat( "####0.00");
        realRepetSatiPeriod.setFormat( "####0.00");
        realOrigRadniSatiPeriod.setFormat( "####0.00");
        realRepetRadniSatiPeriod.setFormat( "####0.00");
        
        double col2a = col2;
        double col2b = col2a + 0.74;
        double col2c = col2a + 0.52;
        
        double col3a = col3;
        double col3b = col3a + 0.74;
        double col3c = col3a + 0.55;
        
        double col4a = col4;
        double col4b = col4a + 0.74;
        double col4c = col4a + 0.6;
        
        double col5a = col5;
        double col5b = col5a + 0.74;
        double col5c = col5a + 0.6;
        
        // Same nine-field bind order as the per-employee call, so the column meanings match.
        cursor.openAndRelease ( proc2, new WrapperField[] { oznVrNast, realOrigSatiSem,
                                                             realRepetSatiSem, realOrigRadniSatiSem,
                                                             realRepetRadniSatiSem, realOrigSatiPeriod,
                                                             realRepetSatiPeriod, realOrigRadniSatiPeriod,
                                                             realRepetRadniSatiPeriod } );
        
        int brojRedaka = cursor.getRowCount();
        
        // dvostruka crta ispred ukupnog opterećenja
        println( 0.05, 4097 );
        println( 0.05, 4097);
        
        setFont(sanserifPlain_9);
        // No rows: asks for two lines, the section heading and one line of dashes, and prints "--"
        // in each column.
        if( brojRedaka == 0 ){
            needLines(2);
            printpos( indent, "Ukupno za vrstu nastave" );
            println();
            printpos( indent + 0.1, "--" );
            
            printpos( col2, "--", 1.0, 2 );
            printpos( col3, "--", 1.0, 2 );
            printpos( col4, "--", 1.0, 2 );
            printpos( col5, "--", 1.0, 2 );
            
            println();
        }else{
            // The section heading comes first in both branches; here room is asked once for every
            // row plus the heading.
            needLines(brojRedaka + 1);
            printpos( indent, "Ukupno za vrstu nastave" );
            println();
            
            while( cursor.fetchNext() ){
                // Slashes use the 10-point font; the label then switches to a 9-point font, which
                // the values on that line keep.
                setFont(sanserifPlain_10);
                
                // ispis kosih crtica
                printpos( col2b, "/" );
                printpos( col3b, "/" );
                printpos( col4b, "/" );
                printpos( col5b, "/" );
                
                // A null type code marks the overall total row, labelled "Ukupno".
                if( !oznVrNast.isNull() ){
                    setFont(sanserifItalic_9);
                    printWrappedNoLastNL( vrstaNastaveList.getNazVrNast(
                            oznVrNast.getString() ) + " (" + oznVrNast.getString() + ")",
                            indent + 0.1, indent + 2.5 );
                }else{
                    setFont(sanserifPlain_9);
                    printpos( indent + 0.1, "Ukupno");
                }
                
                printpos(col2a, realOrigSatiSem.getFormatted(), 0.7, 4);
                printpos(col2c, realRepetSatiSem.getFormatted(), 0.7, 4);
                
                printpos(col3a, realOrigSatiPeriod.getFormatted(), 0.7, 4);
                printpos(col3c, realRepetSatiPeriod.getFormatted(), 0.7, 4);
                
                printpos(col4a, realOrigRadniSatiSem.getFormatted(), 0.7, 4);
                printpos(col4c, realRepetRadniSatiSem.getFormatted(), 0.7, 4);
                
                printpos(col5a, realOrigRadniSatiPeriod.getFormatted(), 0.7, 4);
                printpos(col5c, realRepetRadniSatiPeriod.getFormatted(), 0.7, 4);
                
                println();
            } // while
        } // else
        // Closing rule under the totals, printed whether or not the call returned rows.
        println( 0.1, 4097);
    } // ispisUkupnoOpterecenje
    
    
    
    
    /******** definirajHeader *************************************************
     *
     *************************************************************************/
    private void definirajHeader() {
        // IsvuHeader fills the header with the trimmed title while header printing is on; it is
        // switched off again before any body output.
        setHeaderPrinting(true);
        new IsvuHeader().setIsvuHeader(this, naslov.trim());
        setHeaderPrinting(false);
    } // definirajHeader()
    
    
    
    
    
    /******** definirajFooter *************************************************
     *
     *************************************************************************/
    private void definirajFooter() {
        // Footer text is added while footer printing is on, with the plain 10-point font and
        // alignment 4; "Stranica {P}/{N}" is left with its placeholders for each page.
        setFooterPrinting(true);
        setFont(sanserifPlain_10);
        setCurrentAlignment(4);
        addFooterText("Stranica {P}/{N}");
        setFooterPrinting(false);
    } // definirajFooter()
    
    
    
    
    
    /**************** VrstaNastaveList ***************************************
     * Ova pomoćna klasa se koristi za prestavljanje liste vrsta nastave,
     * i to na način da se učitaju vrste nastave iz baze podataka koje nadalje
     * ispisuju u tablicu.
     */
    private class VrstaNastaveList{
        /**
         * Two parallel lists: index i of oznVrNastList and index i of nazVrNastList hold the code
         * and name of the same teaching type, in code order.
         */
        private ArrayList<String> oznVrNastList;
        private ArrayList<String> nazVrNastList;
        /**
         * Number of rows loaded, equal to the size of each list.
         */
        private int vrNastCount;
        
        public VrstaNastaveList(){
            oznVrNastList = new ArrayList<String>();
            nazVrNastList = new ArrayList<String>();
            
            loadVrNast();
        } // VrstaNastaveList()
        
        
        /**
         * Linear search from the start; returns the code at the first index whose name matches, so
         * a duplicate name resolves to the lowest index, or null when none matches.
         */
        public String getOznVrNast(String nazVrNast){
            for( int i = 0; i < nazVrNastList.size(); i++ )
                if( nazVrNastList.get(i).equals( nazVrNast )){
                    return oznVrNastList.get(i);
                }
            return null;
        } // getOznVrNast(String nazVrNast)
        
        
        /**
         * Reverse lookup by code with the same first-match rule; null when the code was not
         * loaded.
         */
        public String getNazVrNast(String oznVrNast){
            for( int i = 0; i < oznVrNastList.size(); i++ )
                if( oznVrNastList.get(i).equals( oznVrNast )){
                    return nazVrNastList.get(i);
                }
            return null;
        } // getNazVrNast(String oznVrNast)
        
        
        /**
         * Returns the list field itself, so changes made by a caller affect later lookups.
         */
        public ArrayList<String> getOznVrNastList(){
            return oznVrNastList;
        } // getOznVrNastList()
        
        public ArrayList<String> getNazVrNastList(){
            return nazVrNastList;
        } // getNazVrNastList()
        
        public int getVrNastCount(){
            return vrNastCount;
        } // getVrNastCount()
        
        
        
        /**
         * Reads every teaching type sorted by code; each fetch overwrites the two fields, so their
         * strings are added to the lists before the next fetch.
         */
        private void loadVrNast(){
            
            DbCursor dbc = new DbCursor();
            
            CharField oznVrNast = new CharField();
            CharField nazVrNast = new CharField();
            // Counter restarts at zero and grows by one per added pair, keeping it equal to the
            // list sizes.
            vrNastCount = 0;
            
            try{
                dbc.openAndRelease ( "SELECT oznVrNast, nazVrNast FROM vvrnast ORDER BY oznVrNast ", new WrapperField[] {
                    oznVrNast, nazVrNast } );
                while( dbc.fetchNext() ){
                    oznVrNastList.add( oznVrNast.getString() );
                    nazVrNastList.add( nazVrNast.getString() );
                    vrNastCount ++;
                }
            }catch(SQLException e){
                // On an SQL failure the message is shown in an error dialog and the rows added so
                // far stay; the exception does not reach the report's constructor.
                MessageDialog.error(e.getMessage());
            }
        } // loadVrNast()
        
    } // class VrstaNastaveList
    
    
    
    
} // class
