/*
 * Produces a receipt form on which listed people confirm, by signature, that they received their
 * ISVU credentials in a sealed envelope. prirediReport fills the page header with the title and
 * declaration text, and the footer with the place and year. outputToReport then stores one
 * person's name and calls the inherited procesRow, and onEveryRow prints that name beside a
 * signature line. The header and footer are built from arguments alone, independent of the rows.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.Font;
import java.sql.SQLException;

public class IzjavaOPrimitkuReport  extends IsvuFreeReport{

    //Definicija fontova
    private Font helveticaBold_12=new Font("Sanserif", Font.BOLD, 12);
    private Font helveticaBold_16=new Font("Sanserif", Font.BOLD, 16);
    private Font helveticaBold_14=new Font("Sanserif", Font.BOLD, 14);    
    private Font helveticaPlain_11=new Font("Sanserif", Font.PLAIN, 11);
    private Font helveticaBold_11=new Font("Sanserif", Font.BOLD,11);
    private Font helveticaBold_9=new Font("Sanserif", Font.BOLD,9);

    protected WrapperField imePrezimeTitula;
    private int i=0;
            
    public IzjavaOPrimitkuReport() {
      super("");
      setPaper(new MyPortraitPaper());
      setMargin(new Margin(4, .7, 2.5, 0.7));
     }

    public class MyPortraitPaper extends CommonStyleSheet.CommonStyleSheetPaper {
        public MyPortraitPaper() {
            super(IzjavaOPrimitkuReport.this);
            setSize(576, 884);
            setImageableArea(25, 25, getWidth() - 25,
                    getHeight() - 25);
        }
        public final boolean isLandscape() {
            return false;
        }
    }

    /**
     * The name is assigned before procesRow, so the printed row uses this person's value; each
     * call overwrites the previous one.
     */
    public void outputToReport(WrapperField imePrezimeTitula) throws SQLException{
        this.imePrezimeTitula=imePrezimeTitula;
        super.procesRow();        
    }



    public void prirediReport(String dobivaSe, String dobivaSeGen, String nazMjesto, int akGodina)throws SQLException{
        header(dobivaSe, dobivaSeGen);
        footer(nazMjesto, akGodina);        
    }

    public void onEveryRow() throws SQLException {
        println();
        // getString is used here rather than getFormatted, so the name prints as stored. The
        // underscores at 2.5 give each person a blank signature line on the same row.
        printpos(0, imePrezimeTitula.getString(), getMaxCurrentLineWidthInches(), 1);
        printpos(2.5, "______________________", getMaxCurrentLineWidthInches(), 1);
        println();
        println();

    }

    /**
     * Every call between setHeaderPrinting(true) and setHeaderPrinting(false) goes into the
     * header, so the toggle must enclose all the text and newlines. dobivaSe is upper-cased only
     * in the title line.
     */
    protected void header(String dobivaSe, String dobivaSeGen) throws SQLException{
        setHeaderPrinting(true);
        setCurrentIndent(0);
        addHeaderNewline(3);
        setFont(helveticaBold_14);
        setCurrentAlignment(2);
        addHeaderText("IZJAVA O PRIMITKU "+dobivaSe.toUpperCase()+" ZA RAD S INFORMACIJSKIM SUSTAVOM VISOKIH U\u010cILI\u0160TA (ISVU)");
        setCurrentAlignment(1);
        addHeaderNewline(3);
        setCurrentIndent(.1);
        setFont(helveticaPlain_11);
        addHeaderText("Ovim potvr\u0111ujem da sam primila/primio "+dobivaSeGen+" za rad s Informacijskim sustavom visokih u\u010dili\u0161ta" +
                " Republike Hrvatske u zatvorenoj omotnici." +
                " Poznato mi je da svoju lozinku ne smijem namjerno ili slu\u010dajno otkriti bilo kojoj drugoj osobi.");
        addHeaderNewline(3);
        setCurrentIndent(1);
        // The column captions for the rows below are spaced by hand inside one string rather than
        // positioned separately.
        addHeaderText("Ime i Prezime:                                                Potpis:");
        setHeaderPrinting(false);
    }

    /**
     * The footer is placed 2 from the page edge and reads the place, a blank for the day, then the
     * year and a period. The printing flag is reset afterwards, as in header.
     */
    protected void footer(String nazMjesto, int akGodina) throws SQLException{
        setFooterPrinting(true);
        setFooterFromEdge(2);
        addFooterText(nazMjesto+", ___________________ "+akGodina+".");
        setFooterPrinting(false);
    }

 }
