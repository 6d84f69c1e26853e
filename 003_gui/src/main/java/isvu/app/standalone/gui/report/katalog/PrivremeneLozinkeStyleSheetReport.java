/*
 * Lays out a report with a student's temporary Studomat password and optional AAI@EduHr data on A4
 * portrait paper as a grid of text rows. outputToReport stores the texts and, for each block, a
 * print flag, starting row and column, plus the line width, then calls the base class's procesRow.
 * onEveryRow has fillListaZaIspis rebuild a 200-row list, placing only the flagged blocks through
 * obradiText, which indents, splits at newlines and wraps at spaces, and then prints rows up to
 * brojRedakaZaIspis. The fields must be set before onEveryRow reads them.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Predložak izvještaja za ispis poruke s privremenim lozinkama.
 */
public class PrivremeneLozinkeStyleSheetReport extends IsvuFreeReport {

    private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
    private Font helveticaPlain_12 = new Font("Sanserif", Font.PLAIN, 12);
    private Font helveticaBold_16 = new Font("Sanserif", Font.BOLD, 16);
    private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
    private Font helveticaBold_11 = new Font("Sanserif", Font.BOLD, 11);
    private Font helveticaPlain_10 = new Font("Sanserif", Font.PLAIN, 10);
    private Font helveticaBold_10 = new Font("Sanserif", Font.BOLD, 10);
    private Font helveticaPlain_9 = new Font("Sanserif", Font.PLAIN, 9);
    private Font helveticaBold_9 = new Font("Sanserif", Font.BOLD, 9);

    /**
     * Block texts; a null text whose block is printed makes obradiText fail when it builds its
     * StringBuffer.
     */
    protected String zaglavlje;
    protected String naslov;
    protected String nepromjenjiviTekst;
    protected String dodatniTekst;
    protected String imeStud;
    protected String prezStud;
    protected String loginStud;
    protected String pwdStud;
    protected String AAIkorisnickaOznaka;
    /**
     * AAIkorisnickaOznaka, AAIpwdStud and AAIemailNaVUStud are checked with isEmpty while their
     * flags are set, so they must be non-null then.
     */
    protected String AAIpwdStud;
    protected String AAIemailNaVUStud;

    /**
     * Block switches: a false flag skips that block, leaving its rows as newline entries unless
     * another block writes there.
     */
    protected boolean ispisZaglavlje;
    protected boolean ispisNaslov;
    protected boolean ispisOsobniPodaci;
    protected boolean ispisAAIPodaci;
    protected boolean ispisAAIemailNaVU;
    protected boolean ispisLozinka;
    protected boolean ispisNepromjenjiviTekst;
    protected boolean ispisDodatniTekst;

    /**
     * Starting row in listaZaIspis and leading space count per block; the AAI password has no pair
     * of its own and always goes one row below redAAIPodaci.
     */
    protected int redZaglavlje;
    protected int stupacZaglavlje;
    protected int redNaslov;
    protected int stupacNaslov;
    protected int redOsobniPodaci;
    protected int stupacOsobniPodaci;
    protected int redAAIPodaci;
    protected int stupacAAIPodaci;
    protected int redAAIemailNaVU;
    protected int stupacAAIemailNaVU;
    protected int redLozinka;
    protected int stupacLozinka;
    protected int redNepromjenjiviTekst;
    protected int stupacNepromjenjiviTekst;
    protected int redDodatniTekst;
    protected int stupacDodatniTekst;

    /**
     * Line width in characters, indent included; rows are cut to at most maxStupac minus the
     * block's column characters.
     */
    protected int maxStupac;

    /**
     * Row grid rebuilt on each onEveryRow call, indexed by row number; unwritten rows hold a lone
     * newline string.
     */
    private ArrayList listaZaIspis;

    /**
     * Highest row written so far; never reset, so it keeps the maximum over every call and later
     * prints include rows up to it.
     */
    private int brojRedakaZaIspis = 0;

    private BasicInternalFrame frameComponent;

    /**
     * Only the first onEveryRow call skips needLines(100); it clears this flag.
     */
    private boolean firstPage = true;

    /**
     * Uses A4 portrait paper with a 0.7 margin on each side; frameComponent is kept but not read
     * here.
     */
    public PrivremeneLozinkeStyleSheetReport (BasicInternalFrame frameComponent) {

        super("");
        this.frameComponent = frameComponent;

        setPaper(new CommonStyleSheet.A4PortraitPaper(this));
        setMargin(new Margin(0.7,0.7,0.7,0.7));
        setCurrentAlignment(1);

    }

    /**
     * Arguments come in groups of flag, row and column per block and are all copied to fields
     * before procesRow, because fillListaZaIspis uses only the fields.
     */
    public void outputToReport(String zaglavlje, String naslov, String nepromjenjiviTekst, String dodatniTekst,
                               String imeStud, String prezStud, String loginStud, String pwdStud,
                               String AAIkorisnickaOznaka, String AAIpwdStud, String AAIemailNaVUStud,
                               boolean ispisZaglavlje, int redZaglavlje, int stupacZaglavlje,
                               boolean ispisNaslov, int redNaslov, int stupacNaslov,
                               boolean ispisOsobniPodaci, int redOsobniPodaci, int stupacOsobniPodaci,
                               boolean ispisLozinka, int redLozinka, int stupacLozinka,
                               boolean ispisAAIPodaci, int redAAIPodaci, int stupacAAIPodaci,
                               boolean ispisAAIemailNaVU, int redAAIemailNaVU, int stupacAAIemailNaVU,
                               boolean ispisNepromjenjiviTekst, int redNepromjenjiviTekst, int stupacNepromjenjiviTekst,
                               boolean ispisDodatniTekst, int redDodatniTekst, int stupacDodatniTekst,
                               int maxStupac) throws SQLException {

        this.zaglavlje=zaglavlje;
        this.naslov=naslov;
        this.nepromjenjiviTekst=nepromjenjiviTekst;
        this.dodatniTekst=dodatniTekst;
        this.imeStud=imeStud;
        this.prezStud=prezStud;
        this.loginStud=loginStud;
        this.pwdStud=pwdStud;
        this.AAIkorisnickaOznaka=AAIkorisnickaOznaka;
        this.AAIpwdStud=AAIpwdStud;
        this.AAIemailNaVUStud=AAIemailNaVUStud;
        this.ispisZaglavlje=ispisZaglavlje;
        this.redZaglavlje=redZaglavlje;
        this.stupacZaglavlje=stupacZaglavlje;
        this.ispisNaslov=ispisNaslov;
        this.redNaslov=redNaslov;
        this.stupacNaslov=stupacNaslov;
        this.ispisOsobniPodaci=ispisOsobniPodaci;
        this.redOsobniPodaci=redOsobniPodaci;
        this.stupacOsobniPodaci=stupacOsobniPodaci;
        this.ispisAAIPodaci=ispisAAIPodaci;
        this.redAAIPodaci=redAAIPodaci;
        this.stupacAAIPodaci=stupacAAIPodaci;
        this.ispisAAIemailNaVU=ispisAAIemailNaVU;
        this.redAAIemailNaVU=redAAIemailNaVU;
        this.stupacAAIemailNaVU=stupacAAIemailNaVU;
        this.ispisLozinka=ispisLozinka;
        this.redLozinka=redLozinka;
        this.stupacLozinka=stupacLozinka;
        this.ispisNepromjenjiviTekst=ispisNepromjenjiviTekst;
        this.redNepromjenjiviTekst=redNepromjenjiviTekst;
        this.stupacNepromjenjiviTekst=stupacNepromjenjiviTekst;
        this.ispisDodatniTekst=ispisDodatniTekst;
        this.redDodatniTekst=redDodatniTekst;
        this.stupacDodatniTekst=stupacDodatniTekst;
        this.maxStupac=maxStupac;

        super.procesRow();
    }

    /**
     * Builds the grid from the fields and prints every row from 0 to brojRedakaZaIspis with
     * println at 11-point plain sans-serif, wrapping on and indent 0.5.
     */
    public void onEveryRow() {
        setFont(helveticaPlain_11);
        setCurrentWrapping(1);
        setCurrentIndent(0.5);

        fillListaZaIspis();

        if (!firstPage) {
            needLines(100);
        } else {
            firstPage = false;
        }

        for(int i=0; i<=brojRedakaZaIspis; i++)
            println((String) listaZaIspis.get(i ));
    }

    private void fillListaZaIspis() {

        // A fresh 200-row list per call, so flags switched off since an earlier call leave no text
        // behind; a block reaching row 200 or beyond makes set throw IndexOutOfBoundsException.
        listaZaIspis = new ArrayList(200);

        for(int i=0;i<200;i++) {
            listaZaIspis.add(new String("\n"));
        }

        // Blocks are written in this order, so where their rows overlap the later block wins.
        if (ispisZaglavlje) {
            obradiText(zaglavlje,redZaglavlje,stupacZaglavlje);
        }
        if (ispisNaslov) {
            obradiText(naslov,redNaslov,stupacNaslov);
        }
        if (ispisOsobniPodaci) {
            // The newline puts the login on the row right after the name, both at the same column.
            obradiText("Ime i prezime: " + imeStud + " " + prezStud + "\nKorisničko ime (JMBAG): " + loginStud,redOsobniPodaci,stupacOsobniPodaci);
        }
        if (ispisLozinka) {
            obradiText("Privremena lozinka za Studomat: " + pwdStud,redLozinka,stupacLozinka);
        }
        // The identifier goes to redAAIPodaci and the password to redAAIPodaci+1, each only if
        // non-empty; with an empty identifier the password still uses the row below.
        if (ispisAAIPodaci) {
            if (!AAIkorisnickaOznaka.isEmpty()) {
                obradiText("AAI@EduHr korisnička oznaka: " + AAIkorisnickaOznaka,redAAIPodaci,stupacAAIPodaci);
            }
            if (!AAIpwdStud.isEmpty()) {
                obradiText("AAI@EduHr lozinka: " + AAIpwdStud,redAAIPodaci+1,stupacAAIPodaci);
            }
        }
        // The flag is tested first and && stops there, so the address is only read when the flag
        // is set.
        if (ispisAAIemailNaVU && !AAIemailNaVUStud.isEmpty()) {
            obradiText("E-mail na visokom učilištu: " + AAIemailNaVUStud,redAAIemailNaVU,stupacAAIemailNaVU);
        }
        if (ispisNepromjenjiviTekst) {
            obradiText(nepromjenjiviTekst,redNepromjenjiviTekst,stupacNepromjenjiviTekst);
        }
        if (ispisDodatniTekst) {
            obradiText(dodatniTekst,redDodatniTekst,stupacDodatniTekst);
        }
    }

    /**
     * Places text from row red downward, one row per newline-delimited piece, wrapping pieces
     * longer than maxStupac minus stupac, each row prefixed with stupac spaces, and raises
     * brojRedakaZaIspis to the last row used.
     */
    private void obradiText (String text, int red, int stupac) {

        StringBuffer initSbf = new StringBuffer(text);

        int i = red;

        String pocetnePraznine = "";

        for (int j=0; j<stupac; j++) {
            pocetnePraznine = pocetnePraznine + " ";
        }

        int beginRow = 0;
        int endRow = initSbf.indexOf("\n");
        if (endRow == -1) endRow=initSbf.length();

        while (true) {

            StringBuffer sbf = new StringBuffer(initSbf.substring(beginRow,endRow));

            int cntCharStart = 0;
            int cntCharEnd = maxStupac-stupac;

            // Wrapping requires stupac below maxStupac; otherwise the width is zero or negative
            // and the substring index goes below zero.
            if (sbf.length() + stupac > maxStupac) {
                // Chooses the first break: e.g. stupac 4, maxStupac 10 gives width 6; for
                // "ABCDEFGHIJ" no space is found, so the cut falls at 6, giving rows "ABCDEF" and
                // "GHIJ", each after four spaces.
                for(;;) {
                    if (sbf.substring(cntCharEnd-1,cntCharEnd).equals(" "))
                        break;
                    if (cntCharEnd == sbf.length())
                        break;
                    // Walks back to just after the last space, keeping words whole; the space ends
                    // the emitted row.
                    while (cntCharEnd > cntCharStart && !sbf.substring(cntCharEnd-1,cntCharEnd).equals(" ")) {
                        cntCharEnd--;
                    }
                    // No space in the window at all, so the row is cut at full width, clamped to
                    // the piece's length.
                    if (cntCharEnd <= cntCharStart) {
                        cntCharEnd = cntCharStart+maxStupac-stupac;
                        if (cntCharEnd > sbf.length())
                            cntCharEnd = sbf.length();
                    }
                    break;

                }

                // Writes a chunk, advances the window by one width and repeats the space search,
                // until the chunk ending at the piece's end has been written.
                for(;;) {

                    listaZaIspis.set(i,new String(pocetnePraznine + sbf.substring(cntCharStart,cntCharEnd)));

                    if (i>brojRedakaZaIspis) brojRedakaZaIspis = i;
                    i++;

                    cntCharStart=cntCharEnd;

                    if (cntCharEnd >= sbf.length()) break;

                    cntCharEnd += maxStupac-stupac;
                    if (cntCharEnd > sbf.length())
                        cntCharEnd = sbf.length();

                    for(;;) {

                        if (sbf.substring(cntCharEnd-1,cntCharEnd).equals(" "))
                            break;
                        if (cntCharEnd == sbf.length())
                            break;
                        while (cntCharEnd > cntCharStart && !sbf.substring(cntCharEnd-1,cntCharEnd).equals(" ")) {
                            cntCharEnd--;
                        }
                        if (cntCharEnd <= cntCharStart) {
                            cntCharEnd = cntCharStart+maxStupac-stupac;
                            if (cntCharEnd > sbf.length())
                                cntCharEnd = sbf.length();
                        }

                        break;
                    }
                }
            } else {
                // A fitting piece is written as is on one row.
                listaZaIspis.set(i,new String(pocetnePraznine + sbf.toString()));
                if (i>brojRedakaZaIspis) brojRedakaZaIspis = i;
                i++;
            }

            // Continues after the newline; when endRow reaches the text length the last piece is
            // done. A trailing newline adds one more row with only the indent.
            beginRow = endRow+1;
            if (endRow >= initSbf.length()) break;
            endRow = initSbf.indexOf("\n",endRow+1);
            if (endRow == -1) endRow=initSbf.length();
        }
    }

    /**
     * Splits text at newline characters and hands each piece to printWrapped with the same
     * startPos and endPos; a text without newlines is passed whole.
     */
    private void printWrappedWithCRLF(String text,double startPos,double endPos) {

        StringBuffer sbf = new StringBuffer(text);

        int start = 0;
        int end = sbf.indexOf("\n");

        if (end <= 0) printWrapped(text,startPos,endPos);
        if (end < 0) return;

        for (;;) {
            // Each later piece begins with its newline: a lone newline, from two newlines in a
            // row, becomes an empty println; otherwise that newline is skipped before
            // printWrapped.
            if (sbf.substring(start,end).equals("\n")) {
                println();
            } else {
                if (sbf.substring(start,start+1).equals("\n")) start++;
                printWrapped(sbf.substring(start,end),startPos,endPos);
            }
            start = end;
            if (end >= sbf.length()) break;
            end = sbf.indexOf("\n",end+1);
            if (end < 0) end=sbf.length();
        }
    }

}
