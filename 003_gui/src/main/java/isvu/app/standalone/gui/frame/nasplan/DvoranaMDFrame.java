/*
 * Builds a master-detail window where the top form edits a hall record and the bottom list shows
 * the institutions that use it. The two forms are linked through F.sifDvorana, so the list follows
 * the selected hall and joins the hall's query. init sets up the forms, a split layout, a list
 * window and several lookup windows keyed by field-name arrays, and customizeOpening narrows one
 * of those lookups when it opens. A custom Ispis action adds a Zauzetost dvorane entry. That entry
 * asks for a period, runs a stored procedure for the current hall, groups the returned bookings by
 * start time and passes them to a report that is then previewed.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.DvoranaForm;
import isvu.app.standalone.gui.form.basic.VUKoristiDvoranuListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.nasplan.KoristenjeDvoraneReport;
import isvu.app.standalone.gui.util.OdaberiPeriodDialog;
import isvu.db.wrapper.basic.DvoranaWrapper;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class DvoranaMDFrame extends ClassicFormFrame {

    /**
     * Each NAME/TITLE/MENU/CLASS group describes one window opened from this frame. init passes
     * the groups to bindList or bindLookup, and customizeOpening compares an opened window's name
     * against these NAME values.
     */
    public static final String DVORANA_LISTA_NAME  = "dvorana_lista";
    public static final String DVORANA_LISTA_TITLE = "Lista - Dvorana";
    public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

    public static final String USERVU_LISTA_NAME  = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista visokih učilišta";
    public static final String USERVU_LISTA_MENU  = "Lista visokih učilišta";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    /**
     * Uses the same window class as USERVU but its own name, so customizeOpening can tell this
     * lookup, which is bound to the detail list, apart from the one bound to the hall form.
     */
    public static final String USERVU2_LISTA_NAME  = "userVU2_lista";
    public static final String USERVU2_LISTA_TITLE = "Lista visokih učilišta";
    public static final String USERVU2_LISTA_MENU  = "Lista visokih učilišta";
    public static final String USERVU2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    public static final String TIPDVORANA_NAME  = "tipDvorana";
    public static final String TIPDVORANA_TITLE = "Tip dvorane";
    public static final String TIPDVORANA_MENU  = "Tip dvorane";
    public static final String TIPDVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.TipDvoranaFrame";

    public static final String TIPDVORANA_LISTA_NAME  = "tipDvorana_lista";
    public static final String TIPDVORANA_LISTA_TITLE = "Lista - Tip dvorane";
    public static final String TIPDVORANA_LISTA_MENU  = "Lista - Tip dvorane";
    public static final String TIPDVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipDvoranaListaFrame";

    public static final String MJESTO_NAME  = "mjesto";
    public static final String MJESTO_TITLE = "Mjesto";
    public static final String MJESTO_MENU  = "Mjesto";
    public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

    public static final String MJESTO_LISTA_NAME  = "mjesto_lista";
    public static final String MJESTO_LISTA_TITLE = "Lista - Mjesto";
    public static final String MJESTO_LISTA_MENU  = "Lista - Mjesto";
    public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

    public static final String CENTARVU_NAME  = "centarVU";
    public static final String CENTARVU_TITLE = "Centri visokog učilišta";
    public static final String CENTARVU_MENU  = "Centri visokog učilišta";
    public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

    public static final String CENTARVU_LISTA_NAME  = "centarVU_lista";
    public static final String CENTARVU_LISTA_TITLE = "Lista - Centri visokog učilišta";
    public static final String CENTARVU_LISTA_MENU  = "Lista - Centri visokog učilišta";
    public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

    /**
     * Master and detail forms, created in init and read later by customizeOpening,
     * isActionPermittedByFrame and napraviReport.
     */
    protected DvoranaForm dvoranaForm;
    protected VUKoristiDvoranuListaForm vuKoristiDvoranuListaForm;

    /**
     * Each of these strings is both a visible label and an action name. ZAUZETOST is also matched
     * in executeCustomAction and isActionPermittedByFrame, so the label and those checks change
     * together.
     */
    private String ZAUZETOST = "Zauzetost dvorane";
    private String ISPIS = "Ispis";


    public DvoranaMDFrame() {
        super();
        setHelpIDString("ID_dvorana");
    }

    /**
     * Creates and links the forms. The hall form is created as an anonymous subclass so that
     * Preview can get its own permission rule.
     */
    protected void init() {
        //
        // forme:
        //
        dvoranaForm = new DvoranaForm(this) {
            @Override
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview")) {
                    // Preview is allowed only while the form is enabled and its state machine is
                    // in DATA. Every other action falls back to the base rules.
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                } else {
                    return super.isActionPermittedRoot(action);
                }
            }
        };
        vuKoristiDvoranuListaForm = new VUKoristiDvoranuListaForm(this, "Visoka učilišta koja koriste dvoranu");

        //
        // prividno pozicioniranje master-detail formi:
        //
        addForm(dvoranaForm);
        addForm(vuKoristiDvoranuListaForm);

        // razdvajanje:
        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(dvoranaForm);
        spl.addBottomFrameComponent(vuKoristiDvoranuListaForm);
        addFrameComponent(spl);

        //
        // postavljanje master-detail forme:
        //
        vuKoristiDvoranuListaForm.setMultiFormQueryEnabled(true);
        // Registers the detail list for a combined query-by-example with the hall form, joined
        // through the path /VUKoristiDvoranu/dvorana. setMultiFormQueryEnabled just above enables
        // this for the list.
        dvoranaForm.addMultiformQbeConnection(vuKoristiDvoranuListaForm, "/VUKoristiDvoranu/dvorana");
        Object[] bf = {"F.sifDvorana"};
        // One array serves as both the master key and the detail key because the field is named
        // F.sifDvorana on both forms.
        bindMDForms(dvoranaForm, vuKoristiDvoranuListaForm, bf, bf);

        //
        // povezivanje liste:
        //

        bindList(DVORANA_LISTA_NAME, DVORANA_LISTA_TITLE, DVORANA_LISTA_CLASS);

        //
        // povezivanje lookup formi:
        //
        Object[] bfFkTipDvorana = {"F.oznTipDvorana"};
        Object[] bfPkTipDvorana = {"F.oznTipDvorana"};

        Object[] bfFkMjesto = {"F.oznDrzava", "F.postOzn"};
        Object[] bfPkMjesto = {"F.oznDrzava", "F.postOzn"};

        // The hall's F.sifVU refers to a unit whose key field is F.sifOrgJed, so the foreign-key
        // and primary-key arrays differ. The detail list reaches the same target from
        // F.sifVUKoristi.
        Object[] bfFkOrgJed1 = {"F.sifVU"};
        Object[] bfPkOrgJed1 = {"F.sifOrgJed"};

        // Composite keys are paired by position: the first foreign-key field maps to the first
        // primary-key field, and so on.
        Object[] bfFkCentarVU = {"F.sifVU", "F.oznCentarVU"};
        Object[] bfPkCentarVU = {"F.sifVU", "F.oznCentarVU"};

        Object[] bfFkOrgJed2 = {"F.sifVUKoristi"};
        Object[] bfPkOrgJed2 = {"F.sifOrgJed"};

        // Both institution lookups open the same window class. The first fills the hall's F.sifVU
        // and the second fills the list's F.sifVUKoristi.
        bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, dvoranaForm, bfFkOrgJed1, bfPkOrgJed1);
        bindLookup("Lookup grid", USERVU2_LISTA_TITLE, USERVU2_LISTA_NAME, USERVU2_LISTA_MENU, USERVU2_LISTA_CLASS, vuKoristiDvoranuListaForm, bfFkOrgJed2, bfPkOrgJed2);

        // Hall type and place each get two lookups, one "Lookup free" and one "Lookup grid", which
        // share the same key arrays.
        bindLookup("Lookup free", TIPDVORANA_TITLE, TIPDVORANA_NAME, TIPDVORANA_MENU, TIPDVORANA_CLASS, dvoranaForm, bfFkTipDvorana, bfPkTipDvorana);
        bindLookup("Lookup grid", TIPDVORANA_LISTA_TITLE, TIPDVORANA_LISTA_NAME, TIPDVORANA_LISTA_MENU, TIPDVORANA_LISTA_CLASS, dvoranaForm, bfFkTipDvorana, bfPkTipDvorana);

        bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, dvoranaForm, bfFkMjesto, bfPkMjesto);
        bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, dvoranaForm, bfFkMjesto, bfPkMjesto);

        bindLookup("Lookup grid", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS, dvoranaForm, bfFkCentarVU, bfPkCentarVU);
        bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, dvoranaForm, bfFkCentarVU, bfPkCentarVU);
    }


    /**
     * Runs with lastChild set to the window being opened, and changes only the second institution
     * lookup. If the hall has a value in F.sifVU, a fixed condition is added to that lookup's
     * query. For a hall with F.sifVU 42 the condition reads " userVU.sifOrgJed <> " followed by 42
     * as getQuotedFormatted renders it. The list offered for F.sifVUKoristi then leaves out the
     * hall's own institution. If F.sifVU is empty, no condition is set.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

        if (lastChild.getName().equals(USERVU2_LISTA_NAME)) {
            FormField ff1 = dvoranaForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            if (!wf1.isNull()) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" userVU.sifOrgJed <> " + wf1.getQuotedFormatted());
            }
        }

    }

    /**
     * Preview of the whole frame is delegated to IsvuMDFrameReportPreview.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }


    //***********************************************************************************
    // Dodavanje custom dugmića na toolbar:
    //***********************************************************************************
    @Override
    public void addCustomToolbarButtons() {
        // GUI version 2 shows the action as a link in a side-bar pane titled Ispis. Any other
        // version puts an Ispis menu button on the toolbar with a single item. Both use ZAUZETOST
        // as the label.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            addCustomSideBarTaskPane(ISPIS, new JComponent[] { createLinkButtonForSideBar(ZAUZETOST) });
        } else {
            addCustomToolbarMenuButton(
                    new ToolbarMenuButton(ISPIS),
                    new JComponent[] {
                            new JMenuItem(ZAUZETOST)
                    });
        }

    }


    //***********************************************************************************
    // Izvođenje custom dugmića:
    //***********************************************************************************
    @Override
    public void executeCustomAction(String action) {
        // Only ZAUZETOST is handled; any other action name is ignored here.
        if (action.equals(ZAUZETOST)) {
            OdaberiPeriodDialog opd = new OdaberiPeriodDialog(this, "Odabir perioda za prikaz korištenja dvorane");
            opd.setLocation(GUIApplicationContext.getCenteredOnParent(opd, this));
            // The dialog's result is read right after setVisible. If the user cancels, no report
            // is built.
            opd.setVisible(true);
            if (opd.isCanceled()) return;

            napraviReport(opd.getDatumOd(), opd.getDatumDo());
        }
    }


    //***********************************************************************************
    // Bussines rules:
    //***********************************************************************************
    @Override
    protected boolean isActionPermittedByFrame(String action) {
        if (action.equals(ZAUZETOST)) {
            // The report needs a displayed hall, so the action is refused unless the hall form's
            // state machine is both in its data state and stable. In all other cases the base
            // rules decide.
            if (!dvoranaForm.getFsa().isDataState() || !dvoranaForm.getFsa().isStableState()) return false;
        }
        return super.isActionPermittedByFrame(action);
    }


    /**
     * Builds and previews the usage report for the hall shown in dvoranaForm between datumOd and
     * datumDo. Header values come from the hall form; rows come from the stored procedure
     * getZauzeceDvorane. The wait cursor set at the start is reset on every exit: SQL errors, an
     * empty result and success.
     */
    public void napraviReport(Calendar datumOd, Calendar datumDo) {
        new SimpleDateFormat("dd.MM.yyyy. hh:mm");
        // Only day, month and year of each chosen date reach the procedure; the time of day is
        // dropped.
        SimpleDateFormat sdfShort = new SimpleDateFormat("dd.MM.yyyy");

        setWaitCursor();

        // Header values are passed as the form's field objects, cast to their concrete types. The
        // hall type description comes from the wrapper's tipDvorana instead of a form field.
        KoristenjeDvoraneReport koristenjeDvoraneReport = new KoristenjeDvoraneReport(
                "Korištenje dvorane",
                datumOd,
                datumDo,
                (IntegerField)dvoranaForm.getFormField("F.sifDvorana").getWrapperField(),
                (CharField)dvoranaForm.getFormField("F.oznDvorana").getWrapperField(),
                ((DvoranaWrapper)dvoranaForm.getWrapper()).tipDvorana.opisTipDvorana,
                (SmallintField)dvoranaForm.getFormField("F.kapacitetPred").getWrapperField(),
                (SmallintField)dvoranaForm.getFormField("F.kapacitetIspit").getWrapperField(),
                (CharField)dvoranaForm.getFormField("F.mjestoNazMjesto").getWrapperField(),
                (CharField)dvoranaForm.getFormField("F.ulicaBr").getWrapperField(),
                (CharField)dvoranaForm.getFormField("F.postOzn").getWrapperField(),
                (CharField)dvoranaForm.getFormField("F.oznJavna").getWrapperField(),
                (CharField)dvoranaForm.getFormField("F.centarVUnazCentarVU").getWrapperField()
        );

        // These three fields receive each row's columns in order: start, end and activity. The
        // 24-hour pattern HH formats the times printed in the report.
        final TimestampField datumOdField = new TimestampField();
        datumOdField.setFormat("dd.MM.yyyy. HH:mm");
        final TimestampField datumDoField = new TimestampField();
        datumDoField.setFormat("dd.MM.yyyy. HH:mm");
        final CharField aktivnostField = new CharField();
        DbCursor dbc = new DbCursor();
        // The TreeMap keeps start times in ascending order. Rows that share a start time go into
        // one list, kept in the order they arrive.
        Map<Calendar, List<Vector<String>>> termini = new TreeMap<Calendar, List<Vector<String>>>();

        try {
            // The hall key and both dates are concatenated into the EXECUTE PROCEDURE text. The
            // key is quoted by getQuotedFormatted and the dates by the literal quote characters.
            dbc.openAndRelease(
                    "EXECUTE PROCEDURE getZauzeceDvorane ("
                    + dvoranaForm.getFormField("F.sifDvorana").getWrapperField().getQuotedFormatted()
                    + ", '" + sdfShort.format(datumOd.getTime())
                    + "', '" + sdfShort.format(datumDo.getTime()) + "')",
                    new WrapperField[] { datumOdField, datumDoField, aktivnostField }
            );
            while (dbc.fetchNext()) {
                // The grouping key is the row's start date with its hour and minute taken from
                // datumOdField.
                Calendar cal = Calendar.getInstance();
                cal.setTime(datumOdField.getDate());
                cal.set(Calendar.HOUR_OF_DAY, datumOdField.getHour());
                cal.set(Calendar.MINUTE, datumOdField.getMinute());
                List<Vector<String>> listaTermina;
                // An existing list is reused and added to in place. A new list is put into the map
                // only after its first row has been added.
                if (termini.containsKey(cal)) {
                    listaTermina = termini.get(cal);
                } else {
                    listaTermina = new ArrayList<Vector<String>>();
                }
                Vector<String> termin = new Vector<String>(3);
                termin.add(datumOdField.getFormatted());
                // A row with no end time shows a dash in that column instead of leaving it empty.
                termin.add(datumDoField.isNull()? "    -" : datumDoField.getFormatted());
                termin.add(aktivnostField.getFormatted());
                listaTermina.add(termin);
                if (!termini.containsKey(cal)) {
                    termini.put(cal, listaTermina);
                }
            }

        } catch (SQLException e) {
            // SQL errors are shown through setMessage, and the method ends before anything is
            // written to the report.
            setMessage(e);
            setDefaultCursor();
            return;
        }

        // With no rows, the user is told the hall was not used in the period and no report is
        // previewed.
        if (termini.size() == 0) {
            MessageDialog.information("U odabranom periodu nije zabilježeno korištenje dvorane.");
            setDefaultCursor();
            return;
        }

        try {
            // Rows reach the report sorted by start time, and within one start time in the order
            // the procedure returned them. finishReport is called after the last row and before
            // preview.
            for (Calendar cal : termini.keySet()) {
                for (Vector<String> termin : termini.get(cal)) {
                    koristenjeDvoraneReport.outputToReport(termin.get(0), termin.get(1), termin.get(2));
                }
            }
            koristenjeDvoraneReport.finishReport();
        } catch (SQLException e) {
            setMessage(e);
            setDefaultCursor();
            return;
        }

        // The cursor is reset before preview, so the normal cursor shows while the preview is
        // open.
        setDefaultCursor();
        koristenjeDvoraneReport.preview();
    }

}
