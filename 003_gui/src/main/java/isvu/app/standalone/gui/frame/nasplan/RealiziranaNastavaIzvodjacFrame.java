/*
 * Builds a master-detail window for the realizirana nastava data. A glava form drives a list of
 * izvodjaci, and that list drives two tabbed detail lists; init wires them together through
 * bindMDForms key pairs. Side-bar links let the user pick or clear a date period, which is kept as
 * two dd.MM.yyyy strings in shared fields, and then produce one of three PDF reports for the rows
 * selected in the list. Each report runs in a LongJobThread: it walks the selected rows through
 * the list's cursor, calls a stored procedure per row with the period bounds, and collects the
 * results into report objects. It then hands one data source to executeIspisZahtjeva, which asks
 * for a file and renders the PDF with Reporter. The actions rely on init having reset the period
 * strings and created the forms that they and the permission checks read.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.RealiziranaNastavaIzvodjacGlavaForm;
import isvu.app.standalone.gui.form.nasplan.RealiziranaNastavaIzvodjacListaForm;
import isvu.app.standalone.gui.form.nasplan.RealiziranaNastavaIzvodjacTempListaForm;
import isvu.app.standalone.gui.form.nasplan.RealiziranaNastavaIzvodjacZbirnoTempListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.OdaberiPeriodDialog;
import isvu.db.wrapper.nasplan.RealiziranaNastavaIzvodjacGlavaWrapper;
import isvu.db.wrapper.nasplan.RealiziranaNastavaIzvodjacWrapper;
import isvu.util.jasper.realizirananastava.NormaSatiOdradjeneNastave;
import isvu.util.jasper.realizirananastava.OpciPodaci;
import isvu.util.jasper.realizirananastava.RadniSatiOdradjeneNastave;
import isvu.util.jasper.realizirananastava.RealiziranaNastavaDataSource;
import isvu.util.jasper.realizirananastava.RealiziranaNastavaNormaSati;
import isvu.util.jasper.realizirananastava.RealiziranaNastavaNormaSatiDataSource;
import isvu.util.jasper.realizirananastava.RealiziranaNastavaRadniSati;
import isvu.util.jasper.realizirananastava.RealiziranaNastavaRadniSatiDataSource;
import isvu.util.jasper.realizirananastava.RealiziranaNastavaSati;
import isvu.util.jasper.realizirananastava.RealiziranaNastavaSatiDataSource;
import isvu.util.jasper.realizirananastava.Reporter;
import isvu.util.jasper.realizirananastava.SatiOdradjeneNastave;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

import net.sf.jasperreports.engine.JRException;

/**
 * A ClassicFormFrame whose four forms are created in init. The report jobs read the glava and
 * lista forms, and the two temp lists are refetched whenever the period changes while the list has
 * stable data.
 */
public class RealiziranaNastavaIzvodjacFrame extends ClassicFormFrame {

    /**
     * Top form. Its F.akGodina and F.sifVU fields seed the period dialog, and its wrapper supplies
     * the orgJed names printed on every report.
     */
    protected RealiziranaNastavaIzvodjacGlavaForm realiziranaNastavaIzvodjacGlavaForm;
    /**
     * List of izvodjaci. Its selected table rows decide which people each report covers, and its
     * cursor is moved row by row while a report is built.
     */
    protected RealiziranaNastavaIzvodjacListaForm realiziranaNastavaIzvodjacListaForm;
    /**
     * Detail list bound to the list by sifVU, akGodinaIzvKom and oznOsobaOdrzalaNastavu; it is
     * refetched when the period is set or cleared.
     */
    protected RealiziranaNastavaIzvodjacTempListaForm realiziranaNastavaIzvodjacTempListaForm;
    /**
     * Second detail list. It is bound to the same three list fields, but they are matched against
     * its own sifVU, akGodina and oznOsoba fields. It is also refetched on period changes.
     */
    protected RealiziranaNastavaIzvodjacZbirnoTempListaForm realiziranaNastavaIzvodjacZbirnoTempListaForm;

    /**
     * Key under which UserPropertyManager keeps the full path of the last saved report; only
     * executeIspisZahtjeva reads and writes it.
     */
    private static final String LAST_SAVE_FILE_PATH = "lastSaveFilePath";

    //Izvjestaj o realiziranoj nastavi  
    private final String POSTAVI_PERIOD_REALIZIRANA_NASTAVA = decorateHtmlLinkCaption("Odabir perioda");
    /**
     * Each caption, once passed through decorateHtmlLinkCaption, is both the text of a side-bar
     * link and the action name that executeCustomAction and isActionPermittedByFrame match with
     * equals. A link and its checks therefore stay tied only while they use the same constant.
     */
    private final String PONISTI_POSTAVI_PERIOD_REALIZIRANA_NASTAVA = decorateHtmlLinkCaption("Poništavanje perioda");
    /**
     * The br tags split the long report captions over three lines of link text.
     */
    private final String IZVJESTAJ_REALIZIRANA_NASTAVA_SATI = decorateHtmlLinkCaption("Izvještaj o realiziranoj nastavi<br>izraženoj satima odrađene<br>nastave");
    private final String IZVJESTAJ_REALIZIRANA_NORMA_NASTAVA_SATI = decorateHtmlLinkCaption("Izvještaj o realiziranoj nastavi<br>izraženoj norma satima<br>odrađene nastave");
    private final String IZVJESTAJ_REALIZIRANA_NASTAVA_RADNI_SATI = decorateHtmlLinkCaption("Izvještaj o realiziranoj nastavi<br>izraženoj radnim satima<br>odrađene nastave");

    /**
     * Lower bound of the period in dd.MM.yyyy form, or an empty string when no lower bound is
     * chosen. The report builders send the empty string to the procedures as SQL NULL.
     */
    public String datumPeriodOdString;
    /**
     * Upper bound, with the same format and the same empty-string rule. postavljenPeriod counts
     * the period as set when either bound is non-blank.
     */
    public String datumPeriodDoString;

    /**
     * Tabbed container holding the two detail lists; it is built in init and placed under the list
     * form.
     */
    protected TabbedFrameContainer tab;

    /**
     * Dodavanje gumba u sidebar za specificne akcije opisujuce 
     * izradu izvjestaja o realiziranoj nastavi
     * 
     */
    public void addCustomToolbarButtons() {
        // akcije postavljanja/ponistavanja perioda
        addCustomSideBarTaskPane("Parametri dohvata", new JComponent[]{
            createLinkButtonForSideBar(POSTAVI_PERIOD_REALIZIRANA_NASTAVA),
            createSideBarGap(),
            createLinkButtonForSideBar(PONISTI_POSTAVI_PERIOD_REALIZIRANA_NASTAVA)});

        // Report links. Each is permitted only while the list form is in a stable data state, as
        // checked in isActionPermittedByFrame.
        addCustomSideBarTaskPane("Ispis", new JComponent[]{
            createLinkButtonForSideBar(IZVJESTAJ_REALIZIRANA_NASTAVA_SATI),
            createLinkButtonForSideBar(IZVJESTAJ_REALIZIRANA_NORMA_NASTAVA_SATI),
            createLinkButtonForSideBar(IZVJESTAJ_REALIZIRANA_NASTAVA_RADNI_SATI)});
    }

    /**
     * Metoda koja pokrece odgovarajuce akcije za ispis izvjestaja o realiziranoj nastavi -
     * akcija koja otvara dijalog za postavljanje perioda i
     * akciju za ponistavanje postavljenog perioda
     * 
     */
    public void executeCustomAction(String action) {

        // The three report actions share one entry test and are then told apart. Each receives the
        // period strings as they stand now, which are empty if no period was chosen or it was
        // cleared.
        if (action.equals(IZVJESTAJ_REALIZIRANA_NASTAVA_SATI) ||
                action.equals(IZVJESTAJ_REALIZIRANA_NORMA_NASTAVA_SATI) || action.equals(IZVJESTAJ_REALIZIRANA_NASTAVA_RADNI_SATI)) {

            if (action.equals(IZVJESTAJ_REALIZIRANA_NASTAVA_SATI)) {
                // Hours of held teaching, from getSatiOdradjeneNastaveZaNastavnika.
                napraviReportRealiziranaNastavaSati(datumPeriodOdString, datumPeriodDoString);
            } else if (action.equals(IZVJESTAJ_REALIZIRANA_NASTAVA_RADNI_SATI)) {
                // Radni sati report, from getRadniSatiOdradjeneNastaveZaNastavnika.
                napraviReportRealiziranaNastavaRadniSati(datumPeriodOdString, datumPeriodDoString);
            } else {
                // Given the outer test, only the norma sati action can reach this branch.
                napraviReportRealiziranaNastavaNormaSati(datumPeriodOdString, datumPeriodDoString);
            }
        }

        // Choosing a period opens the dialog with default dates, stores the chosen bounds as
        // strings, refreshes the detail lists and updates the period label on the glava form.
        if (action.equals(POSTAVI_PERIOD_REALIZIRANA_NASTAVA)) {

            OdaberiPeriodDialog opd = new OdaberiPeriodDialog(this, "Odabir perioda za izradu izvještaja", false, false);

            // glava forma
            int akGodina = 0;

            // akGodina stays 0 unless the glava form is both in a data state and stable. An
            // unsettled or empty form therefore falls back to the value from getAktAkGodina.
            if (realiziranaNastavaIzvodjacGlavaForm.getFsa().isDataState() && realiziranaNastavaIzvodjacGlavaForm.getFsa().isStableState()) {
                akGodina = realiziranaNastavaIzvodjacGlavaForm.getFormField("F.akGodina").getWrapperField().getIntValue();
            }

            // The current value is looked up from the glava form's F.sifVU field whatever state
            // the form is in.
            int aktualnaAkGodina = IsvuFunctions.getAktAkGodina(realiziranaNastavaIzvodjacGlavaForm.getFormField("F.sifVU").getWrapperField().getIntValue());

            // A stored year other than the current one gets its full span: for akGodina Y the
            // dialog opens on 1 October Y to 30 September Y+1. A zero year, or one equal to
            // aktualnaAkGodina, takes the else branch and ends on today.
            if (akGodina != aktualnaAkGodina && akGodina != 0) {
                opd.setDates(new GregorianCalendar(akGodina, Calendar.OCTOBER, 1), new GregorianCalendar(akGodina + 1,
                        Calendar.SEPTEMBER, 30));
            } else {
                // postavi pocetni datum na 1.listopada tekuce akgod, krajnji datum na danasnji
                opd.setDates(new GregorianCalendar(aktualnaAkGodina, Calendar.OCTOBER, 1), Calendar.getInstance());
            }

            opd.setLocation(GUIApplicationContext.getCenteredOnParent(opd, this));
            opd.setVisible(true);

            // Cancelling returns before any field is touched, so the previous period, the lists
            // and the label stay as they were.
            if (opd.isCanceled()) {
                return;
            }

            // Dates become text with a two-digit day and month and a four-digit year, so the first
            // of October is written 01.10. followed by the year. This same text is later quoted
            // into the procedure calls.
            final java.text.SimpleDateFormat sdfShort = new SimpleDateFormat("dd.MM.yyyy");

            // A bound the dialog leaves null is stored as the empty literal, meaning no bound.
            // That same literal is what the report builders compare against to send NULL instead
            // of a quoted date.
            datumPeriodOdString = "";
            if (opd.getDatumOd() != null) {
                datumPeriodOdString = sdfShort.format(opd.getDatumOd().getTime());
            }
            datumPeriodDoString = "";
            if (opd.getDatumDo() != null) {
                datumPeriodDoString = sdfShort.format(opd.getDatumDo().getTime());
            }

            // The detail lists are refetched only when the list has stable data, so they are
            // queried again after the period changed; otherwise they are left alone.
            if (realiziranaNastavaIzvodjacListaForm.getFsa().isDataState() && realiziranaNastavaIzvodjacListaForm.getFsa().isStableState()) {
                realiziranaNastavaIzvodjacTempListaForm.refetch();
                realiziranaNastavaIzvodjacZbirnoTempListaForm.refetch();
            }

            // The label is refreshed even when the lists were not, so it always follows the stored
            // period.
            realiziranaNastavaIzvodjacGlavaForm.postaviPeriodLabelaTekst();

        }

        // Clearing is reachable only while a period is set, per isActionPermittedByFrame. It
        // empties both bounds and then refreshes the lists and label like the branch above.
        if (action.equals(PONISTI_POSTAVI_PERIOD_REALIZIRANA_NASTAVA)) {

            // After this both strings are empty, so later reports send NULL for both bounds.
            ponistiPeriodDohvata();

            if (realiziranaNastavaIzvodjacListaForm.getFsa().isDataState() && realiziranaNastavaIzvodjacListaForm.getFsa().isStableState()) {
                realiziranaNastavaIzvodjacTempListaForm.refetch();
                realiziranaNastavaIzvodjacZbirnoTempListaForm.refetch();
            }

            realiziranaNastavaIzvodjacGlavaForm.postaviPeriodLabelaTekst();
        }

    }

    /**
     * Returns false only when both bounds are blank after trim, so a period with just one bound
     * still counts as set. It relies on init having set both fields to non-null strings before the
     * first call.
     */
    public boolean postavljenPeriod() {

        if (datumPeriodOdString.trim().length() == 0 && datumPeriodDoString.trim().length() == 0) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns the stored lower bound after echoing it to standard output; an empty result means no
     * lower bound.
     */
    public String getPeriodOd() {

        System.out.println("datumPeriodOdString: " + datumPeriodOdString);
        return datumPeriodOdString;

    }

    /**
     * Same as getPeriodOd, for the upper bound.
     */
    public String getPeriodDo() {

        System.out.println("datumPeriodDoString: " + datumPeriodDoString);
        return datumPeriodDoString;

    }

    /**
     * Interna metoda - ponistavanje trenutno postavljenog perioda za svrhe dohvata podataka u izvjestaju
     * 
     */
    private void ponistiPeriodDohvata() {
        // Both bounds go back to the empty string, which the rest of the class reads as no bound
        // and postavljenPeriod reports as unset.
        datumPeriodOdString = "";
        datumPeriodDoString = "";
    }

    /**
     * Metoda za definiranje ogranicavanja koje se 
     * odnose na cijeli radni prostor.
     * Akcije za ispis izvjestaja dopustene su samo kad je lista izvodjaca
     * u stabilnom stanju s podacima, a ponistavanje perioda samo kad je period postavljen.
     * 
     */
    protected boolean isActionPermittedByFrame(String action) {

        // Any of the three report actions is refused while the list is not both in a data state
        // and stable, because the report jobs read its selected rows and move its cursor.
        if ((action.equals(IZVJESTAJ_REALIZIRANA_NASTAVA_SATI) ||
                action.equals(IZVJESTAJ_REALIZIRANA_NORMA_NASTAVA_SATI) || action.equals(IZVJESTAJ_REALIZIRANA_NASTAVA_RADNI_SATI)) && !((realiziranaNastavaIzvodjacListaForm.getFsa().isDataState() && realiziranaNastavaIzvodjacListaForm.getFsa().isStableState()))) {
            return false;
        }

        // Clearing is refused when postavljenPeriod is false, so the link is active only when
        // there is a bound to clear.
        if (action.equals(PONISTI_POSTAVI_PERIOD_REALIZIRANA_NASTAVA) && (postavljenPeriod() == false)) {
            return false;
        }

        // Anything not refused here is decided by the superclass rule.
        return super.isActionPermittedByFrame(action);
    }

    /**
     * Creates the forms, lays them out and binds them. The period reset comes first so that
     * postavljenPeriod and the report actions never see null strings.
     */
    protected void init() {

        //incijalno, postavi da nema perioda odabranog -> reset datuma
        ponistiPeriodDohvata();

        // FORMS
        realiziranaNastavaIzvodjacGlavaForm = new RealiziranaNastavaIzvodjacGlavaForm(this) {
            // Preview on the glava form is allowed only while its formFsa is not disabled and its
            // fsa is in the DATA state; every other action keeps the inherited rule.
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview")) { return !formFsa.isDisabled() && fsa.getState() == FSA.DATA; }
                return super.isActionPermittedRoot(action);
            }
        };
        realiziranaNastavaIzvodjacListaForm = new RealiziranaNastavaIzvodjacListaForm(this, "Izvođači nastave");
        // privremeni oblici
        realiziranaNastavaIzvodjacTempListaForm = new RealiziranaNastavaIzvodjacTempListaForm(this);
        realiziranaNastavaIzvodjacZbirnoTempListaForm = new RealiziranaNastavaIzvodjacZbirnoTempListaForm(this);

        // All four forms are registered with the frame, including the two tabbed temp lists.
        addForm(realiziranaNastavaIzvodjacGlavaForm);
        addForm(realiziranaNastavaIzvodjacListaForm);

        addForm(realiziranaNastavaIzvodjacTempListaForm);
        addForm(realiziranaNastavaIzvodjacZbirnoTempListaForm);

        // These are the names used for each form's user-defined report.
        realiziranaNastavaIzvodjacGlavaForm.setUserDefinedReportLongName("Realizirana nastava za izvođača");
        realiziranaNastavaIzvodjacListaForm.setUserDefinedReportLongName("Izvođači nastave");
        // privremeni oblici
        realiziranaNastavaIzvodjacTempListaForm.setUserDefinedReportLongName("Realizirana nastava po predmetima");
        realiziranaNastavaIzvodjacZbirnoTempListaForm.setUserDefinedReportLongName("Realizirana nastava zbirno");

        // TAB 
        tab = new TabbedFrameContainer();
        // The two detail lists share one tab container, each under its own title.
        tab.addFrameComponent(realiziranaNastavaIzvodjacTempListaForm, "Realizirana nastava po predmetima");
        tab.addFrameComponent(realiziranaNastavaIzvodjacZbirnoTempListaForm, "Realizirana nastava zbirno");

        // Tab-Split-Master
        SplitFrameContainer sp1 = new SplitFrameContainer();
        // The list sits on top and the tab below it; this split is itself the bottom half of the
        // outer split under the glava form.
        sp1.addTopFrameComponent(realiziranaNastavaIzvodjacListaForm);
        sp1.addBottomFrameComponent(tab);

        // Glava-(Tab-Split-Master)
        SplitFrameContainer sp0 = new SplitFrameContainer();
        sp0.addTopFrameComponent(realiziranaNastavaIzvodjacGlavaForm);
        sp0.addBottomFrameComponent(sp1);

        // Only the outer split is added to the frame; it carries the whole nested layout.
        addFrameComponent(sp0);

        // BINDINGS
        // IsvuMDForm -> IsvuMDForm
        Object[] bfPK = new Object[]{"F.sifVU", "F.akGodina"};
        // Keys pair by position: the glava's F.sifVU and F.akGodina are linked to the list's
        // F.sifVU and F.akGodinaIzvKom.
        Object[] bfFK = new Object[]{"F.sifVU", "F.akGodinaIzvKom"};
        bindMDForms(realiziranaNastavaIzvodjacGlavaForm, realiziranaNastavaIzvodjacListaForm, bfPK, bfFK);
        // multiform upit na listi
        realiziranaNastavaIzvodjacListaForm.setMultiFormQueryEnabled(true);
        realiziranaNastavaIzvodjacGlavaForm.addMultiformQbeConnection(realiziranaNastavaIzvodjacListaForm, "realiziranaNastavaIzvodjacGlava");
        // retain
        realiziranaNastavaIzvodjacListaForm.getWrapper().setRetainMFQbeCond(true);

        // privremeni oblici
        // IsvuMDForm -> IsvuMDForm
        Object[] bfIzvodjacPK = new Object[]{"F.sifVU", "F.akGodinaIzvKom", "F.oznOsobaOdrzalaNastavu"};
        // The same three field names are used on both sides, so the per-subject detail list is
        // linked to the list row by all of them.
        Object[] bfIzvodjacFK = new Object[]{"F.sifVU", "F.akGodinaIzvKom", "F.oznOsobaOdrzalaNastavu"};
        bindMDForms(realiziranaNastavaIzvodjacListaForm, realiziranaNastavaIzvodjacTempListaForm, bfIzvodjacPK, bfIzvodjacFK);

        Object[] bfZbirnoPK = new Object[]{"F.sifVU", "F.akGodinaIzvKom", "F.oznOsobaOdrzalaNastavu"};
        // Here the names differ by position: akGodinaIzvKom pairs with F.akGodina, and
        // oznOsobaOdrzalaNastavu pairs with F.oznOsoba in the zbirno list.
        Object[] bfZbirnoFK = new Object[]{"F.sifVU", "F.akGodina", "F.oznOsoba"};
        bindMDForms(realiziranaNastavaIzvodjacListaForm, realiziranaNastavaIzvodjacZbirnoTempListaForm, bfZbirnoPK, bfZbirnoFK);

        // multiform upit na listi
        realiziranaNastavaIzvodjacListaForm.setMultiFormQueryEnabled(true);
        realiziranaNastavaIzvodjacGlavaForm.addMultiformQbeConnection(realiziranaNastavaIzvodjacListaForm, "realiziranaNastavaIzvodjacGlava");
    }

    /**
     * Izrada izvjestaja RealiziranaNastavaSati - jednog ili kombinacije
     * 
     * @param datumOdString datumPeriodOdString
     * @param datumDoString datumPeriodDoString
     * 
     * */
    private void napraviReportRealiziranaNastavaSati(final String datumOdString, final String datumDoString) {

        // The report is built inside a LongJobThread run by the LongJobDialog below. It reaches
        // this frame's forms through the enclosing instance and takes the period bounds as final
        // parameters.
        LongJobThread job = new LongJobThread() {
            public void run() {
                setWaitCursor();

                // uzmi indekse selektiranih redova
                int[] selectedRows = null;
                // Selected rows are read once at the start. With no selection numRows is 0, the
                // loop does nothing, and a report with an empty izvodjac list is still produced.
                selectedRows = realiziranaNastavaIzvodjacListaForm.getTablePanel().getSelectedRows();
                int numRows = selectedRows.length;

                // kursor i wrapper liste
                DbCursor dbcSelected = realiziranaNastavaIzvodjacListaForm.getDbCursor();
                // One list wrapper is reused for every row. Each cursor move changes what its
                // fields return, so all values for a row must be read within that iteration.
                RealiziranaNastavaIzvodjacWrapper rniWrapper = (RealiziranaNastavaIzvodjacWrapper)realiziranaNastavaIzvodjacListaForm.getWrapper();

                // wrapper detaljne forme radi dohvata podataka o fakultetu
                RealiziranaNastavaIzvodjacGlavaWrapper rniGlavaWrapper = (RealiziranaNastavaIzvodjacGlavaWrapper)realiziranaNastavaIzvodjacGlavaForm.getWrapper();

                // Any exception while building or saving sets the dialog result to -1 and keeps
                // the exception, so the dialog can report the failure.
                try {

                    //lista izvodjac item objekata
                    List<RealiziranaNastavaSati> podaci = new ArrayList<RealiziranaNastavaSati>();

                    // za svaku selektiranu oznaku 
                    for (int i = 0; i < numRows; i++) {
                        // Table indexes start at 0, but fetchAbsolute is given index + 1, so table
                        // row 0 maps to cursor position 1. fetchRest is then called on the wrapper
                        // before getOpciPodaci and the call below read its fields.
                        dbcSelected.fetchAbsolute(selectedRows[i] + 1);
                        rniWrapper.fetchRest();

                        //opci podaci izvodjaca                     
                        OpciPodaci opciPodaci = getOpciPodaci(rniWrapper);

                        //konstruiraj podatak o izvodjacu
                        RealiziranaNastavaSati rns = new RealiziranaNastavaSati(opciPodaci);

                        //dohvati predmeti realizirane nastave sati za pojedinog izvodjaca, dohvati podatke
                        IntegerField sifPredField = new IntegerField();
                        CharField nazPredField = new CharField();
                        CharField oznVrNastField = new CharField();
                        CharField nazVrNastField = new CharField();

                        DecimalField udioRealiziraneNaVrField = new DecimalField();
                        DecimalField sumaSatiNaVrstiField = new DecimalField();

                        // A new cursor per izvodjac runs the procedure, and its result columns
                        // fill the six fields in the order of the array.
                        DbCursor dbcSatiOdradjeneNastave = new DbCursor();
                        // Arguments are sifVU, the quoted oznOsobaOdrzalaNastavu, akGodinaIzvKom
                        // and the two bounds. An empty bound is sent as NULL and a set one as a
                        // quoted dd.MM.yyyy string, so with only a lower bound the call ends with
                        // that quoted date followed by NULL). The array order must match the
                        // procedure's result columns.
                        dbcSatiOdradjeneNastave.openAndRelease("EXECUTE PROCEDURE getSatiOdradjeneNastaveZaNastavnika(" + rniWrapper.sifVU.getIntValue() + "," +
                                                                                                                       rniWrapper.oznOsobaOdrzalaNastavu.getQuotedFormatted() + "," +
                                                                                                                       rniWrapper.akGodinaIzvKom.getIntValue() + "," +
                                                                                                                       ((datumOdString == "") ? "NULL" + "," : "'" + datumOdString + "'" + ",") +
                                                                                                                       ((datumDoString == "") ? "NULL" + ")" : "'" + datumDoString + "'" + ")"), new WrapperField[] { sifPredField,
                                                                                                                                                                                                                      nazPredField,
                                                                                                                                                                                                                      oznVrNastField,
                                                                                                                                                                                                                      nazVrNastField,
                                                                                                                                                                                                                      sumaSatiNaVrstiField,
                                                                                                                                                                                                                      udioRealiziraneNaVrField });
                        // The same field objects are overwritten by each fetchNext, so each row's
                        // values are copied into a new SatiOdradjeneNastave before the next fetch.
                        List<SatiOdradjeneNastave> satiOdradjeneNastaveIzvodjac = new ArrayList<SatiOdradjeneNastave>();
                        while (dbcSatiOdradjeneNastave.fetchNext()) {
                            // NULL decimals are passed as null rather than through getDouble, so
                            // the report can tell a missing sum or udio from zero. The suma comes
                            // before udio here, as in the field array.
                            SatiOdradjeneNastave sati = new SatiOdradjeneNastave(sifPredField.getInteger(),
                                                                                 nazPredField.getString(),
                                                                                 oznVrNastField.getString(),
                                                                                 nazVrNastField.getString(),
                                                                                 (sumaSatiNaVrstiField.isNull()) ? null : sumaSatiNaVrstiField.getDouble(),
                                                                                 (udioRealiziraneNaVrField.isNull()) ? null : udioRealiziraneNaVrField.getDouble());
                            satiOdradjeneNastaveIzvodjac.add(sati);
                        }

                        // The rows are attached to this izvodjac's object before it is added to
                        // podaci, which keeps the order of the selected rows.
                        rns.setSatiOdradjeneNastaveIzvodjac(satiOdradjeneNastaveIzvodjac);

                        //dodaj izvodjaca u listu
                        podaci.add(rns);
                    }

                    // instancirati podatke za report
                    RealiziranaNastavaSatiDataSource realiziranaNastavaSatiDataSource = new RealiziranaNastavaSatiDataSource(rniGlavaWrapper.orgJed.nadOrgJed.nazOrgJed.getString(),
                                                                                                                            rniGlavaWrapper.orgJed.nazOrgJed.getString(),
                                                                                                                            datumOdString,
                                                                                                                            datumDoString, podaci);

                    // The report takes a list but receives exactly one data source, which holds
                    // every selected izvodjac plus the two orgJed names from the glava wrapper.
                    List<RealiziranaNastavaSatiDataSource> podaciZaReport = new ArrayList<RealiziranaNastavaSatiDataSource>();
                    podaciZaReport.add(realiziranaNastavaSatiDataSource);

                    // pokreni izradu izvjestaja o realiziranoj nastavi - 1 podatak
                    executeIspisZahtjeva("realiziranaNastavaSati",
                                         "realizirananastava/RealiziranaNastavaIzvodjacSatiMasterReport.jrxml",
                                         podaciZaReport);

                    // Result 0 is set once executeIspisZahtjeva returns. That includes a cancelled
                    // file dialog or a failed render, since that method handles those cases itself
                    // without throwing.
                    dialog.setResult(0);

                } catch (Exception e) {
                    // On failure the result is -1 and the exception is kept as the result object
                    // for the dialog.
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                    e.printStackTrace();
                } finally {
                    // The cursor is restored whether the job succeeded or not.
                    setDefaultCursor();
                }

                // super.run() is called last, after the result is stored and the cursor restored.
                super.run();
            }

        };

        // messageOK does nothing because executeIspisZahtjeva already shows its own confirmation;
        // messageError shows a generic error.
        LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Izrada izvještaja o satima realizirane nastave", null, 0) {
            public void messageOK() {

            }

            public void messageError() {
                MessageDialog.error(this.parentComponent,
                                    "Pogreška prilikom izrade izvještaja.",
                                    "Izrada izvještaja nije uspjela");
            }
        };
        // The job must be attached before startJob is called.
        d.setJob(job);
        d.startJob();

    }

    /**
     * Izrada izvjestaja RealiziranaNastavaNormaSati - jednog ili kombinacije
     * 
     * @param datumOdString datumPeriodOdString
     * @param datumDoString datumPeriodDoString
     * 
     * */
    private void napraviReportRealiziranaNastavaNormaSati(final String datumOdString, final String datumDoString) {

        // Same flow as the sati report. Each izvodjac gets NormaSatiOdradjeneNastave rows from
        // getNormaSatiOdradjeneNastaveZaNastavnika, and the result goes into a
        // RealiziranaNastavaNormaSatiDataSource.
        LongJobThread job = new LongJobThread() {
            public void run() {
                setWaitCursor();

                // uzmi indekse selektiranih redova
                int[] selectedRows = null;
                // As in the sati report, an empty selection still yields a report with no
                // izvodjaci.
                selectedRows = realiziranaNastavaIzvodjacListaForm.getTablePanel().getSelectedRows();
                int numRows = selectedRows.length;

                // kursor i wrapper liste
                DbCursor dbcSelected = realiziranaNastavaIzvodjacListaForm.getDbCursor();
                RealiziranaNastavaIzvodjacWrapper rniWrapper = (RealiziranaNastavaIzvodjacWrapper)realiziranaNastavaIzvodjacListaForm.getWrapper();

                // wrapper detaljne forme radi dohvata podataka o fakultetu
                RealiziranaNastavaIzvodjacGlavaWrapper rniGlavaWrapper = (RealiziranaNastavaIzvodjacGlavaWrapper)realiziranaNastavaIzvodjacGlavaForm.getWrapper();

                // An exception anywhere below sets the dialog result to -1 with the exception
                // attached.
                try {                    

                    //lista izvodjac item objekata
                    List<RealiziranaNastavaNormaSati> podaci = new ArrayList<RealiziranaNastavaNormaSati>();

                    // za svaku selektiranu oznaku 
                    for (int i = 0; i < numRows; i++) {
                        // The cursor position is the table row index plus one, and fetchRest runs
                        // before the wrapper's fields are read for that row.
                        dbcSelected.fetchAbsolute(selectedRows[i] + 1);
                        rniWrapper.fetchRest();

                        //opci podaci izvodjaca                     
                        OpciPodaci opciPodaci = getOpciPodaci(rniWrapper);

                        //konstruiraj podatak o izvodjacu
                        RealiziranaNastavaNormaSati realiziranaNastavaNormaSati = new RealiziranaNastavaNormaSati(opciPodaci);

                        //dohvati predmeti realizirane nastave sati za pojedinog izvodjaca, dohvati podatke
                        IntegerField sifPredField = new IntegerField();
                        CharField nazPredField = new CharField();
                        CharField oznVrNastField = new CharField();
                        CharField nazVrNastField = new CharField();

                        // Nine fields receive the procedure's columns by array position; the last
                        // three are nazRazStudij, brojStudenata and brojGrupa.
                        DecimalField sumaNormaSatiNaVrstiField = new DecimalField();
                        DecimalField sumaSatiNaVrstiField = new DecimalField();

                        CharField nazRazStudijField = new CharField();
                        IntegerField brojStudenataField = new IntegerField();
                        IntegerField brojGrupaField = new IntegerField();

                        DbCursor dbcNormaSatiOdradjeneNastave = new DbCursor();
                        // The call string is built like the sati one: sifVU, the quoted
                        // oznOsobaOdrzalaNastavu, akGodinaIzvKom, then each bound as a quoted
                        // date, or NULL when empty. The array lists sumaSati before sumaNormaSati,
                        // and the constructor below takes them in that same order.
                        dbcNormaSatiOdradjeneNastave.openAndRelease("EXECUTE PROCEDURE getNormaSatiOdradjeneNastaveZaNastavnika(" + rniWrapper.sifVU.getIntValue() + "," +
                                                                                                                                    rniWrapper.oznOsobaOdrzalaNastavu.getQuotedFormatted() +
                                                                                                                                    "," +
                                                                                                                                    rniWrapper.akGodinaIzvKom.getIntValue() +
                                                                                                                                    "," +
                                                                                                                                    ((datumOdString == "") ?
                            "NULL" + "," :
                            "'" + datumOdString + "'" + ",") + ((datumDoString == "") ?
                            "NULL" + ")" :
                            "'" + datumDoString + "'" + ")"), new WrapperField[] { sifPredField,
                                                                                                                                                                   nazPredField,
                                                                                                                                                                   oznVrNastField,
                                                                                                                                                                   nazVrNastField,
                                                                                                                                                                   sumaSatiNaVrstiField,
                                                                                                                                                                   sumaNormaSatiNaVrstiField,
                                                                                                                                                                   nazRazStudijField,
                                                                                                                                                                   brojStudenataField,
                                                                                                                                                                   brojGrupaField });
                        // Field objects are reused across fetchNext, so each row is copied into a
                        // new NormaSatiOdradjeneNastave before moving on.
                        List<NormaSatiOdradjeneNastave> normaSatiOdradjeneNastaveIzvodjac = new ArrayList<NormaSatiOdradjeneNastave>();
                        while (dbcNormaSatiOdradjeneNastave.fetchNext()) {
                            // Both decimal sums become null when the column is NULL; the integer
                            // fields go through getInteger.
                            NormaSatiOdradjeneNastave normaSatiOdradjeneNastave = new NormaSatiOdradjeneNastave(sifPredField.getInteger(),
                                                                                                                nazPredField.getString(),
                                                                                                                oznVrNastField.getString(),
                                                                                                                nazVrNastField.getString(),
                                                                                                                (sumaSatiNaVrstiField.isNull()) ?
                                                                                                                null :
                                                                                                                sumaSatiNaVrstiField.getDouble(),
                                                                                                                (sumaNormaSatiNaVrstiField.isNull()) ?
                                                                                                                null :
                                                                                                                sumaNormaSatiNaVrstiField.getDouble(),
                                                                                                                nazRazStudijField.getString(),
                                                                                                                brojStudenataField.getInteger(),
                                                                                                                brojGrupaField.getInteger());
                            normaSatiOdradjeneNastaveIzvodjac.add(normaSatiOdradjeneNastave);
                        }

                        realiziranaNastavaNormaSati.setNormaSatiOdradjeneNastave(normaSatiOdradjeneNastaveIzvodjac);

                        //dodaj izvodjaca u listu
                        podaci.add(realiziranaNastavaNormaSati);
                    }

                    // instancirati podatke za report
                    RealiziranaNastavaNormaSatiDataSource realiziranaNastavaNormaSatiDataSource =
                        new RealiziranaNastavaNormaSatiDataSource(rniGlavaWrapper.orgJed.nadOrgJed.nazOrgJed.getString(),
                                                                  rniGlavaWrapper.orgJed.nazOrgJed.getString(), datumOdString,
                                                                  datumDoString, podaci);

                    // One data source carries all selected izvodjaci and the orgJed names from the
                    // glava wrapper.
                    List<RealiziranaNastavaNormaSatiDataSource> podaciZaReport = new ArrayList<RealiziranaNastavaNormaSatiDataSource>();
                    podaciZaReport.add(realiziranaNastavaNormaSatiDataSource);

                    // pokreni izradu izvjestaja o realiziranoj nastavi - 1 podatak
                    executeIspisZahtjeva("realiziranaNastavaNormaSati",
                                         "realizirananastava/RealiziranaNastavaIzvodjacNormaSatiMasterReport.jrxml",
                                         podaciZaReport);


                } catch (Exception e) {                    
                    // Failure stores -1 and the exception for the dialog, then prints the trace.
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                    e.printStackTrace();
                } finally {
                    // The cursor is reset on both paths.
                    setDefaultCursor();
                }

                // super.run() comes after the result handling, as in the other report jobs.
                super.run();
            }

        };

        // Dialog for the norma sati job, with the same empty messageOK and generic messageError as
        // the other reports.
        LongJobDialog d =
            new LongJobDialog(getMainFrame(), this, "Izrada izvještaja o norma satima realizirane nastave", null,
                              0) {
            public void messageOK() {

            }

            public void messageError() {
                MessageDialog.error(this.parentComponent,
                                    "Pogreška prilikom izrade izvještaja.",
                                    "Izrada izvještaja nije uspjela");
            }
        };
        // setJob comes before startJob.
        d.setJob(job);
        d.startJob();

    }

    /**
     * Izrada izvjestaja RealiziranaNastavaRadniSati - jednog ili kombinacije
     * 
     * @param datumOdString datumPeriodOdString
     * @param datumDoString datumPeriodDoString
     * 
     * */
    private void napraviReportRealiziranaNastavaRadniSati(final String datumOdString, final String datumDoString) {

        // Same flow again for radni sati: one procedure call per selected izvodjac yields
        // RadniSatiOdradjeneNastave rows, and all of them go into one
        // RealiziranaNastavaRadniSatiDataSource.
        LongJobThread job = new LongJobThread() {
            public void run() {

                setWaitCursor();

                // uzmi indekse selektiranih redova
                int[] selectedRows = null;
                // Zero selected rows gives a report with an empty izvodjac list.
                selectedRows = realiziranaNastavaIzvodjacListaForm.getTablePanel().getSelectedRows();
                int numRows = selectedRows.length;

                // kursor i wrapper liste
                DbCursor dbcSelected = realiziranaNastavaIzvodjacListaForm.getDbCursor();
                RealiziranaNastavaIzvodjacWrapper rniWrapper = (RealiziranaNastavaIzvodjacWrapper)realiziranaNastavaIzvodjacListaForm.getWrapper();

                // wrapper detaljne forme radi dohvata podataka o fakultetu
                RealiziranaNastavaIzvodjacGlavaWrapper rniGlavaWrapper = (RealiziranaNastavaIzvodjacGlavaWrapper)realiziranaNastavaIzvodjacGlavaForm.getWrapper();

                try {

                    //lista izvodjac item objekata
                    List<RealiziranaNastavaRadniSati> podaci = new ArrayList<RealiziranaNastavaRadniSati>();

                    // za svaku selektiranu oznaku 
                    for (int i = 0; i < numRows; i++) {
                        // The cursor position is the table index + 1.
                        dbcSelected.fetchAbsolute(selectedRows[i] + 1);

                        // fetchRest is called after each move, before getOpciPodaci and the
                        // procedure call read the wrapper.
                        rniWrapper.fetchRest();

                        //opci podaci izvodjaca                     
                        OpciPodaci opciPodaci = getOpciPodaci(rniWrapper);

                        //konstruiraj podatak o izvodjacu
                        RealiziranaNastavaRadniSati realiziranaNastavaRadniSati = new RealiziranaNastavaRadniSati(opciPodaci);

                        //dohvati predmeti realizirane nastave radni sati za pojedinog izvodjaca, dohvati podatke
                        IntegerField sifPredField = new IntegerField();
                        CharField nazPredField = new CharField();
                        CharField oznVrNastField = new CharField();
                        CharField nazVrNastField = new CharField();

                        // Four decimal sums, orig and repet radni sati followed by orig and repet
                        // sati, in the order the field array binds them.
                        DecimalField sumaOrigRadniSatiNaVrstiField = new DecimalField();
                        DecimalField sumaRepetRadniSatiNaVrstiField = new DecimalField();
                        DecimalField sumaOrigSatiNaVrstiField = new DecimalField();
                        DecimalField sumaRepetSatiNaVrstiField = new DecimalField();

                        CharField nazRazStudijField = new CharField();
                        IntegerField brojStudenataField = new IntegerField();
                        IntegerField brojGrupaField = new IntegerField();

                        // dohvat podataka za izradu izvjestaja o radnim satima realizirane nastave
                        DbCursor dbcRadniSatiOdradjeneNastave = new DbCursor();
                        // Arguments follow the same pattern as the other reports: sifVU, the
                        // quoted oznOsobaOdrzalaNastavu, akGodinaIzvKom and the two bounds, each
                        // NULL when empty or a quoted date otherwise. The eleven fields bind to
                        // the result columns by position.
                        dbcRadniSatiOdradjeneNastave.openAndRelease("EXECUTE PROCEDURE " +
                                                                     "getRadniSatiOdradjeneNastaveZaNastavnika(" +
                                                                     rniWrapper.sifVU.getIntValue() + "," +
                                                                     rniWrapper.oznOsobaOdrzalaNastavu.getQuotedFormatted() + "," +
                                                                     rniWrapper.akGodinaIzvKom.getIntValue() + "," +
                                                                     ((datumOdString == "") ? "NULL" + "," : "'" + datumOdString + "',") + 
                                                                     ((datumDoString == "") ? "NULL" + ")" : "'" + datumDoString + "')"), 
                                                     new WrapperField[] { sifPredField,
                                                                                nazPredField,
                                                                                oznVrNastField,
                                                                                nazVrNastField,
                                                                                sumaOrigRadniSatiNaVrstiField,
                                                                                sumaRepetRadniSatiNaVrstiField,
                                                                                sumaOrigSatiNaVrstiField,
                                                                                sumaRepetSatiNaVrstiField,
                                                                                nazRazStudijField,
                                                                                brojStudenataField,
                                                                                brojGrupaField });

                        // Rows are copied out of the reused fields on each fetchNext.
                        List<RadniSatiOdradjeneNastave> radniSatiOdradjeneNastaveIzvodjac = new ArrayList<RadniSatiOdradjeneNastave>();
                        while (dbcRadniSatiOdradjeneNastave.fetchNext()) {
                            // Each of the four sums becomes null when NULL and is passed in the
                            // same order as the field array.
                            RadniSatiOdradjeneNastave radniSatiOdradjeneNastave =
                                new RadniSatiOdradjeneNastave(sifPredField.getInteger(),
                                                              nazPredField.getString(),
                                                              oznVrNastField.getString(),
                                                              nazVrNastField.getString(),
                                                              (sumaOrigRadniSatiNaVrstiField.isNull()) ? null :
                                                              sumaOrigRadniSatiNaVrstiField.getDouble(),
                                                              (sumaRepetRadniSatiNaVrstiField.isNull()) ? null :
                                                              sumaRepetRadniSatiNaVrstiField.getDouble(),
                                                              (sumaOrigSatiNaVrstiField.isNull()) ? null :
                                                              sumaOrigSatiNaVrstiField.getDouble(),
                                                              (sumaRepetSatiNaVrstiField.isNull()) ? null :
                                                              sumaRepetSatiNaVrstiField.getDouble(),
                                                              nazRazStudijField.getString(),
                                                              brojStudenataField.getInteger(),
                                                              brojGrupaField.getInteger());
                            radniSatiOdradjeneNastaveIzvodjac.add(radniSatiOdradjeneNastave);
                        }

                        // setiraj listu objekata o radnim satima odrzane nastave na odabranog realiziranaNastavaRadniSati izvodjaca
                        realiziranaNastavaRadniSati.setRadniSatiOdradjeneNastave(radniSatiOdradjeneNastaveIzvodjac);

                        //dodaj izvodjaca u listu
                        podaci.add(realiziranaNastavaRadniSati);
                    }

                    // instancirati podatke za report
                    RealiziranaNastavaRadniSatiDataSource realiziranaNastavaRadniSatiDataSource =
                        new RealiziranaNastavaRadniSatiDataSource(rniGlavaWrapper.orgJed.nadOrgJed.nazOrgJed.getString(),
                                                                  rniGlavaWrapper.orgJed.nazOrgJed.getString(),
                                                                  datumOdString, datumDoString, podaci);

                    // A single data source in the list covers all selected izvodjaci.
                    List<RealiziranaNastavaRadniSatiDataSource> podaciZaReport =
                        new ArrayList<RealiziranaNastavaRadniSatiDataSource>();
                    podaciZaReport.add(realiziranaNastavaRadniSatiDataSource);

                    // pokreni izradu izvjestaja o realiziranoj nastavi - 1 podatak
                    executeIspisZahtjeva("realiziranaNastavaRadniSati",
                                         "realizirananastava/RealiziranaNastavaIzvodjacRadniSatiMasterReport.jrxml",
                                         podaciZaReport);


                } catch (Exception e) {
                    // Failure sets result -1, keeps the exception for the dialog and prints the
                    // trace.
                    dialog.setResult(-1);
                    dialog.setResultObject(e);
                    e.printStackTrace();
                } finally {
                    // The cursor is reset whether or not the build failed.
                    setDefaultCursor();
                }

                // super.run() is called after the cursor is restored.
                super.run();
            }

        };

        // messageOK is empty, and messageError shows the same generic error as the other reports.
        LongJobDialog d =
            new LongJobDialog(getMainFrame(), this, "Izrada izvještaja o radnim satima realizirane nastave", null,
                              0) {
            public void messageOK() {

            }

            public void messageError() {
                MessageDialog.error(this.parentComponent,
                                    "Pogreška prilikom izrade izvještaja.",
                                    "Izrada izvještaja nije uspjela");
            }
        };
        // The job is attached, then started.
        d.setJob(job);
        d.startJob();

    }

    /**
     * Interna metoda - dohvat opcih podataka o izvodjacu nastave
     * 
     * @param rniWrapper wrapper liste izvodjaca
     * 
     * @return opci podaci izvodjaca
     * */
    private OpciPodaci getOpciPodaci(RealiziranaNastavaIzvodjacWrapper rniWrapper) {
        // These five fields receive the procedure's columns in array order: oibField,
        // aktivnaField, statOsobaUstField, nazZvanjeField, ispisTituleOsobe.
        CharField oibField = new CharField();
        CharField aktivnaField = new CharField();
        CharField statOsobaUstField = new CharField();
        CharField nazZvanjeField = new CharField();
        CharField ispisTituleOsobe = new CharField();

        // The person is looked up by sifVU and the quoted oznOsobaOdrzalaNastavu only;
        // akGodinaIzvKom is not an argument of this procedure.
        DbCursor dbc = new DbCursor();
        try {
            dbc.openAndRelease("EXECUTE PROCEDURE getOpciPodaciOsobeZaIzvjestajRealiziranaNastava (" +
                                rniWrapper.sifVU.getIntValue() +
                                "," +
                                rniWrapper.oznOsobaOdrzalaNastavu.getQuotedFormatted() +
                                ")", new WrapperField[] { oibField, aktivnaField, statOsobaUstField, nazZvanjeField,
                                                          ispisTituleOsobe });
            // Only the first returned row is read.
            dbc.fetchNext();
        } catch (SQLException e) {
            // An SQLException is printed and not rethrown, so the OpciPodaci below is still built,
            // with the procedure fields as they were when created.
            e.printStackTrace();
        }

        //opci podaci izvodjaca                     
        OpciPodaci opciPodaci = new OpciPodaci(rniWrapper.oznOsobaOdrzalaNastavu.getString(),
                                               rniWrapper.osoba.imeOsoba.getString(),
                                               rniWrapper.osoba.prezOsoba.getString(), ispisTituleOsobe.getString(),
                                               oibField.getString(), aktivnaField.getString(),
                                               statOsobaUstField.getString(), nazZvanjeField.getString(),
                                               rniWrapper.akGodinaIzvKom.getInteger());

        // The result combines the wrapper's current row (oznOsobaOdrzalaNastavu, osoba.imeOsoba,
        // osoba.prezOsoba, akGodinaIzvKom) with the procedure fields. The caller must therefore
        // have moved the list cursor to the wanted row first.
        return opciPodaci;
    }

    /**
     * Interna metoda - poziv izrade izvjestaja o realiziranoj
     * nastavi - prikaz dijaloga za spremanje izrade izvjestaja u datoteku
     * 
     * @param naziv pocetni naziv datoteke
     * @param jrxmlPath path do datoteke templatea
     * @param listaZahtjeva lista objekata koji definiraju podatke za report
     * */
    private void executeIspisZahtjeva(String naziv,
                                      String jrxmlPath,
                                      List<? extends RealiziranaNastavaDataSource> listaZahtjeva) {
        // dohvati poziciju zadnje korisnicke pohrane
        String initPath = UserPropertyManager.getUserProperty(LAST_SAVE_FILE_PATH);
        // The chooser starts from the path last stored under LAST_SAVE_FILE_PATH and proposes
        // naziv plus .pdf, for example realiziranaNastavaSati.pdf for the sati report.
        JFileChooser fc = new JFileChooser(new File(initPath));
        fc.setSelectedFile(new File(naziv + ".pdf"));

        // postavi naziv rezultata i lokaciju na zadnji...
        if (fc.showDialog(null, "Prihvati") == JFileChooser.APPROVE_OPTION) {
            // Only an approved choice saves anything; any other outcome returns without a message.
            String filePath = fc.getSelectedFile().getAbsolutePath();

            // spremi na korisnicki nivo zadnje mjesto spremanja
            UserPropertyManager.setUserProperty(LAST_SAVE_FILE_PATH, filePath);

            // The path was stored just before this try, so it is kept as the next starting point
            // even when rendering or writing fails.
            try {
                // Reporter receives the template path, the target file path and the data sources.
                Reporter.generatePdfReportToFile(jrxmlPath, filePath, listaZahtjeva);
            } catch (JRException e) {
                // A JRException means the document could not be generated, and an IOException
                // means it could not be written. Each gets its own message and returns before the
                // success dialog.
                e.printStackTrace();
                setMessage("Nije uspjelo generiranje dokumenta.", 64);
                return;
            } catch (IOException e) {
                setMessage("Nije uspjelo spremanje u datoteku.", 64);
                return;
            }
            // The success dialog is reached only when Reporter returned without an exception.
            MessageDialog.information("Dokument uspješno pohranjen", "Potvrda spremanja dokumenta");

        }
    }

    /**
     * Preview of the whole frame is handed to IsvuMDFrameReportPreview.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }

}
