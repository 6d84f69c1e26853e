/*
 * Prints a list of students for one exam term. The caller passes the subject code, term date and
 * type, plus one student's JMBAG, name and error text, to outputToReport, which stores them in
 * fields and calls procesRow. beforeFirstRow reads the subject and term fields, looks up the full
 * subject name and the term description in the database, and prints them above a table heading.
 * onEveryRow reads the student fields and prints one numbered table line. Both callbacks read the
 * stored fields, so outputToReport must set them before either one runs.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.IsvuFreeReport;
import isvu.app.standalone.gui.report.IsvuHeader;

import java.awt.Font;
import java.sql.SQLException;

public class PrijaviStudenteNaRokReport extends IsvuFreeReport {

    /**
     * Current row values, replaced on every outputToReport call and read by beforeFirstRow and
     * onEveryRow; they are references to the caller's field objects, not copies.
     */
    private IntegerField sifPred;
    private CharField oznVrstaRok;
    private DateField datumRok;
    private CharField jmbag;
    private CharField prezImeStud;
    private CharField pogreska;
    
    private Font helveticaPlain_10 = new Font("Helvetica", Font.PLAIN, 10);
    private Font helveticaBold_10 = new Font("Helvetica", Font.BOLD, 10);
    
    /** Izrada izvjestaja */
    public PrijaviStudenteNaRokReport( String naslov ) {
        // The paper is set before the header and footer are defined, and the header gets the same
        // title that is passed to the superclass.
        super( naslov );
        setPaper( new CommonStyleSheet.A4PortraitPaper( this ) );
        definirajHeader( naslov );
        definirajFooter();
    }
    
    /** Izrada izvjestaja s podrazumijevanim naslovom izvjestaja. */
    public PrijaviStudenteNaRokReport() {
        this( "Prijava na ispitni rok" );
    }
    
    /** Definiranje headera i dodavanje odgovarajuceg teksta */
    private void definirajHeader( String naslov ) {
        // Header mode is switched on only while IsvuHeader adds its content to this report, and
        // switched off again before the footer is defined.
        setHeaderPrinting( true );
        (new IsvuHeader()).setIsvuHeader( this, naslov );
        setHeaderPrinting( false );
    }
    
    /** Definiranje footera izvjestaja (broj stranice). */
    private void definirajFooter() {
        setFooterPrinting( true );
        // The footer text is added in the plain 10-point font set here, with footer mode enabled
        // only around these calls.
        setFont( helveticaPlain_10 );
        setCurrentAlignment( 4 );
        addFooterText( "Stranica {P}/{N}" );
        setFooterPrinting( false );
    }

    
    /** Pokretanje dopune izvjestaja
     *
     */
    public void outputToReport( IntegerField sifPred, DateField datumRok, CharField oznVrstaRok, CharField jmbag, CharField prezImeStud, CharField pogreska ) throws SQLException {
        
        //Nastavak informacija za tabelarni dio izvjestaja.
        this.sifPred = sifPred;
        this.datumRok = datumRok;
        this.oznVrstaRok = oznVrstaRok;
        this.jmbag = jmbag;
        this.prezImeStud = prezImeStud;
        this.pogreska = pogreska;
        
        // All six fields are assigned before procesRow, because the row callbacks read them.
        procesRow(); //Procesira sve redove koji su mu proslijedjeni.
    }

    
    /** Ispis jedinstvenog dijela informacija pocetnog dijela izvjestaja. */
    public void beforeFirstRow() {
        //Trebam dohvatiti puni naziv predmeta i vrste roka:
        CharField nazPred = new CharField();
        // The subject code is put into the SQL text through getQuotedFormatted, and the single
        // nazPred column is read into the local field.
        String upit = "SELECT nazPred FROM vpred WHERE vpred.sifPred = " + sifPred.getQuotedFormatted();
        try {
            DbStatement.executeSelectIntoAndRelease( upit, new WrapperField[]{nazPred} );
        } catch( SQLException e ) {
            // A failed lookup only shows a warning and printing continues, so the subject line is
            // still printed even if the name was not fetched.
            MessageDialog.warning( e.toString() );
        }
        CharField opisVrstaRok = new CharField();
        upit = "SELECT opisVrstaRok FROM vrstaRok WHERE vrstaRok.oznVrstaRok = " + oznVrstaRok.getQuotedFormatted();
        try {
            DbStatement.executeSelectIntoAndRelease( upit, new WrapperField[]{opisVrstaRok} );
        } catch( SQLException e ) {
            MessageDialog.warning( e.toString() );
        }
        
        println();
        print( "Predmet: " );
        // The subject line shows the fetched name followed by the code in parentheses, e.g. code
        // 123 gives "<name> (123)".
        printcol( 11, nazPred.getString() + " (" + sifPred.getValue() + ")", 80, 1 );
        println();
        print( "Ispitni rok:" );
        // The term line adds a period after the formatted date, then the term description in
        // parentheses.
        printcol( 11, datumRok.getFormatted() + ". (" + opisVrstaRok.getFormatted() + ")", 60, 1 );
        println();
        println();
        // The same println(0.05, 4097) call is used above and below the column headings and after
        // every row, which frames the table lines the same way.
        println( 0.05, 4097 );
        printcol( 1, "Rbr.", 4, 1 );
        printcol( 5, "JMBAG", 6, 1 );
        printcol( 14, "Student", 50, 1 );
        printcol( 37, "Komentar", 80, 1 );
        println();
        println( 0.05, 4097 );
    }

    
    /** Ispis jednog retka tablice. */
    public void onEveryRow() {
        // The row number comes from getRowCount, so numbering follows the count kept by the base
        // report, not any stored value.
        printcol( 1, Integer.toString( getRowCount() ), 5, 1 );
        printcol( 5, jmbag.getValue(), 10, 1 );
        printcol( 14, prezImeStud.getString(), 22, 1 );
        // The comment goes through printWrapped, so a long error message continues on further
        // lines instead of sitting in a fixed-width cell like the other three values.
        printWrapped( pogreska.getValue(), 3.5, 7.3 );
        println( 0.05, 4097 );
    }
    
}
