/*
 * Prints one portrait page of access credentials for a REST service: institution and system names,
 * system code, username, password, a database description and a base link. outputToReport stores
 * these values in fields and then hands control to the inherited procesRow. onEveryRow reads only
 * those fields to lay out the page, so it relies on them being set first. The counter i lets
 * repeated calls produce one page per set of credentials.
 */
package isvu.app.standalone.gui.report.katalog;

import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.Margin;

import isvu.app.standalone.gui.report.IsvuFreeReport;

import java.awt.Font;
import java.sql.SQLException;

public class RestApiUsernameReport extends IsvuFreeReport {

    private Font helveticaBold_12 = new Font("Sanserif", Font.BOLD, 12);
    private Font helveticaBold_16 = new Font("Sanserif", Font.BOLD, 16);
    private Font helveticaPlain_11 = new Font("Sanserif", Font.PLAIN, 11);
    private Font helveticaBold_11 = new Font("Sanserif", Font.BOLD, 11);
    private Font helveticaBold_9 = new Font("Sanserif", Font.BOLD, 9);

    protected WrapperField nazOrgJed = null;
    protected WrapperField nazivRIS = null;
    protected WrapperField sifRIS = null;
    protected String login = null;
    protected String password = null;
    protected String opisBazeZaIspis = null;
    protected String restapiUrl = null;

    /**
     * Counts pages laid out so far by onEveryRow; it is never reset, so it grows across every call
     * on the same instance.
     */
    private int i = 0;

    public RestApiUsernameReport() {
        super("");    //ovo je default i prazno
        // The custom paper replaces the default page format before any content is printed, and the
        // margins apply to every page.
        setPaper(new RestApiUsernameReport.MyPortraitPaper());
        setMargin(new Margin(0.7, 0.7, 0.7, 0.3));
    }

    public class MyPortraitPaper extends CommonStyleSheet.CommonStyleSheetPaper {
        public MyPortraitPaper() {
            super(RestApiUsernameReport.this);
            setSize(576, 884);
            setImageableArea(25, 25, getWidth() - 25, getHeight() - 25);
        }

        /**
         * Fixed to false so this paper is always treated as portrait.
         */
        public final boolean isLandscape() {
            return false;
        }
    }

    public void outputToReport(WrapperField nazOrgJed, WrapperField sifRIS, WrapperField nazivRIS, String login, String password, String opisBazeZaIspis, String restapiUrl) throws SQLException {
        this.nazOrgJed = nazOrgJed;
        this.sifRIS = sifRIS;
        this.nazivRIS = nazivRIS;
        this.login = login;
        this.password = password;
        this.opisBazeZaIspis = opisBazeZaIspis;
        this.restapiUrl = restapiUrl;

        // Called last because the row handler reads the fields assigned above; calling it before
        // the assignments would print the previous or null values.
        super.procesRow();
    }

    public void onEveryRow() throws SQLException {
        println();
        // i is 0 only on the first call, so the first page starts without a break and each later
        // set of credentials begins on a new page.
        if (i > 0) {
            addPageBreak();
        }

        i++;
        setCurrentIndent(0);
        println();
        println();
        setFont(helveticaBold_16);

        printpos(0, "Podaci za pristup ISVU REST API", getMaxCurrentLineWidthInches(), 2);
        println();
        printpos(0, "(" + opisBazeZaIspis + ")", getMaxCurrentLineWidthInches(), 2);
        println();
        println();

        setCurrentIndent(0);
        setFont(helveticaPlain_11);

        // The institution and system names come from the wrapper fields' formatted form, so they
        // print as those fields format them, not as raw values.
        printWrapped("Temeljem odobrenog Zahtjeva za kori\u0161tenjem ISVU REST API " +
                " za ustanovu " + nazOrgJed.getFormatted() + " i evidentiranih podataka o informacijskom sustavu koji \u0107e ga koristiti " +
                " (" + nazivRIS.getFormatted() + ") izdaju se korisni\u010dko ime i lozinka za pristup servisu.", 0.4d, 6.3d);
        printWrapped("Lozinku je mogu\u0107e promijeniti samo generiranjem nove lozinke  u modulu ISVU Admin Koordinator.", 0.4, 6.3d);
        println();
        println();
        println();
        println();
        
        setCurrentIndent(0);
        printWrapped("\u0160ifra informacijskog sustava:", 0.4d, 5.8d);
        println();
        // Each label is printed at a 0.4 indent with its value on the next line at a 3 indent,
        // which lines the values up in a second column.
        printWrapped(sifRIS, 3d, 5.8d);
        println();
        printWrapped("Korisni\u010dko ime:", 0.4d, 5.8d);
        println();
        printWrapped(login, 3d, 5.8d);
        println();
        printWrapped("Lozinka:", 0.4d, 5.8d);
        println();
        printWrapped(password, 3d, 5.8d);
        println();
        printWrapped("Osnovna poveznica servisa:", 0.4d, 5.8d);
        println();
        // restapiUrl must not be null here; an empty string skips only the value, while the
        // following println calls keep the spacing so the notes stay in place.
        if(!restapiUrl.isEmpty()) {
            printWrapped(restapiUrl, 3d, 5.8d);
        }
        println();
        println();
        println();
        println();
        printWrapped("Napomene:", 0.4d, 5.8d);
        println();
        setFont(helveticaPlain_11);
        printWrapped("Korisni\u010dko ime i lozinku unijeti doslovno onako kako su napisani, paziti na velika i mala slova.", 1d, 5.8d);
        println();
        printWrapped("U smislu sigurnosti preporu\u010damo da korisni\u010dko ime i lozinku za pristup ISVU REST API \u010duvate na skrivenom mjestu. "
                + "U slu\u010daju da \u0107e korisni\u010dko ime i lozinka biti upisani u konfiguracijske datoteke informacijskog sustava, preporu\u010damo "
                + "da te konfiguracijske datoteke budu kriptirane, te da pravo pristupa ima samo ograni\u010deni broj osoba.",
                1d, 5.8d);
        println();
        printWrapped("Sve izmjene provedene nad podacima u ISVU se bilje\u017ee s korisni\u010dkim imenom i vremenom pristupa.",
                1d, 5.8d);
    }
}
