/*
 * Shows a head form of permissions on a subject (F.sifPred) above a list of the employees who hold
 * them, and adds a report of all fetched permissions. init builds both forms, ties them
 * master-detail on F.sifVU and F.sifPred, and binds the subject and person lookups.
 * customizeOpening then narrows each person lookup to the head's F.sifVU as it opens. A checkbox
 * menu item, created in init and placed by addCustomToolbarButtons, keeps a D/N user property.
 * executeCustomAction builds the report by walking the head cursor and the list cursor, and
 * isActionPermittedByFrame offers the report only in the DATA state.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.DjelatDozvPred2ListaForm;
import isvu.app.standalone.gui.form.nasplan.DjelatDozvPredGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.nasplan.SveDozvoleNaPredReport;
import isvu.db.wrapper.basic.DjelatDozvPredGlavaWrapper;
import isvu.db.wrapper.nasplan.DjelatDozvPred2Wrapper;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

import org.apache.log4j.Logger;

/**
 * Prozor s glavnom formom dozvola djelatnicima za operacije nad predmetom i
 * listom djelatnika koji te dozvole imaju.
 */
public class DjelatDozvPredMDFrame extends ClassicFormFrame {

    private static Logger logger = Logger.getLogger(DjelatDozvPredMDFrame.class);

    // lista dozvola
    public static final String DJELATDOZVPRED_LISTA_NAME = "djelatDozvPred_lista";
    public static final String DJELATDOZVPRED_LISTA_TITLE = "Lista-Dozvole djelatnicima za operacije nad predmetom";
    /**
     * The *_CLASS constants are fully qualified class names given as strings to bindList and
     * bindLookup, so renaming or moving one of those frame classes means changing the string here
     * too.
     */
    public static final String DJELATDOZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DjelatDozvPredGlavaListaFrame";

    // Predmet
    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
    public static final String PRED_LISTA_NAME = "pred_lista";
    public static final String PRED_LISTA_TITLE = "Lista-Predmet";
    public static final String PRED_LISTA_MENU = "Lista-Predmet";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    // Osoba
    public static final String ALLOSOBAUSTPUB_NAME = "allOsobaUstPub";
    public static final String ALLOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
    public static final String ALLOSOBAUSTPUB_MENU = "Osoba";
    public static final String ALLOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame";
    /**
     * customizeOpening compares ALLOSOBAUSTPUB_NAME and this name with the opened child's
     * getName() to choose the branch that filters by institution.
     */
    public static final String ALLOSOBAUSTPUB_LISTA_NAME = "allOsobaUstPub_lista";
    public static final String ALLOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
    public static final String ALLOSOBAUSTPUB_LISTA_MENU = "Lista osoba";
    public static final String ALLOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame";

    /**
     * The same text is the button or link label and the action string that executeCustomAction and
     * isActionPermittedByFrame match.
     */
    public static final String IZVJESTAJI = "Ispi\u0161i dozvole";
    public static final String IZVJESTAJ_SVIH_DOZVOLA_PO_P = "Popis dozvola po svim dohva\u0107enim predmetima";

    /**
     * Both form fields are set only in init, so every method that uses them depends on init having
     * run.
     */
    protected DjelatDozvPredGlavaForm djelatDozvPredGlavaForm;
    protected DjelatDozvPred2ListaForm djelatDozvPred2ListaForm;

    /**
     * The same title names the toolbar menu and the side-bar pane, and setTaskPaneCollapsed finds
     * the pane by this string.
     */
    private static final String ALATI_BUTTON = "Alati";
    /**
     * Key of the user property, written as "D" or "N" by the checkbox listener in init.
     */
    public static final String MOZE_IZMJENA_PROPERTY = "PONUDI_MOZE_MIJENJATI_PRED";
    /**
     * The HTML markup lets the menu item text break onto two lines at the br tag.
     */
    private String MOZE_IZMJENA_TITLE = "<html>"
            + "Pretpostavljena vrijednost atributa<br/>" + "\"Dozvola za izmjenu\" je \"Da\"" + "</html>";

    /**
     * Created in init and placed by addCustomToolbarButtons in either the toolbar menu or the side
     * bar.
     */
    private JCheckBoxMenuItem ponudiMozeMijenjatiJcb;

    public DjelatDozvPredMDFrame() {

        setHelpIDString("ID_djelatDozvPred");
    }

    protected void init() {
        // The property is read once per init: "D" checks the box, any other non-empty value
        // unchecks it.
        String mozeIzmjenaPredmeta = UserPropertyManager.getUserProperty(MOZE_IZMJENA_PROPERTY);

        ponudiMozeMijenjatiJcb = new JCheckBoxMenuItem(MOZE_IZMJENA_TITLE);
        System.out.println("MOZE_IZMJENA_PROPERTY = " + mozeIzmjenaPredmeta);
        if (!mozeIzmjenaPredmeta.equals("")) {
            if (mozeIzmjenaPredmeta.equals("D")) {
                ponudiMozeMijenjatiJcb.setSelected(true);
            } else {
                ponudiMozeMijenjatiJcb.setSelected(false);
            }
        } else {
            // nema zapisane vrijednosti - pretpostavljeno je odabrano
            ponudiMozeMijenjatiJcb.setSelected(true);
        }
        // Each toggle is saved at once as "D" or "N", so the next init of this frame starts from
        // the last choice.
        ponudiMozeMijenjatiJcb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (ponudiMozeMijenjatiJcb.isSelected()) {
                    System.out.println("Pi\u0161em MOZE_IZMJENA_PROPERTY = D");
                    UserPropertyManager.setUserProperty(MOZE_IZMJENA_PROPERTY, "D");
                } else {
                    System.out.println("Pi\u0161em MOZE_IZMJENA_PROPERTY = N");
                    UserPropertyManager.setUserProperty(MOZE_IZMJENA_PROPERTY, "N");
                }
            }
        });

        // definicija forme i frame-a
        djelatDozvPredGlavaForm = new DjelatDozvPredGlavaForm(this) {
            // Preview is allowed only while the head form is enabled and its state machine is in
            // DATA; every other action follows the default rules.
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview")) {
                    return (!formFsa.isDisabled()) && (fsa.getState() == FSA.DATA);
                }
                return super.isActionPermittedRoot(action);
            }
        };

        // The list form is built separately, and both forms are registered with addForm before the
        // MD, QBE and lookup links refer to them.
        djelatDozvPred2ListaForm = new DjelatDozvPred2ListaForm(this);

        addForm(djelatDozvPredGlavaForm);
        addForm(djelatDozvPred2ListaForm);

        // definicija MD veze forme djelatDozvPredGlavaForm i
        // djelatDozvPred2ListaForm
        djelatDozvPred2ListaForm.setMultiFormQueryEnabled(true);
        // setMultiFormQueryEnabled on the list, together with this connection through the given
        // path, links the two forms' query-by-example input.
        djelatDozvPredGlavaForm.addMultiformQbeConnection(djelatDozvPred2ListaForm, "/djelatDozvPred2/djelatDozvPredGlava");

        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(djelatDozvPredGlavaForm);
        sp1.addBottomFrameComponent(djelatDozvPred2ListaForm);
        addFrameComponent(sp1);

        // The same array is used on both sides, so the head's F.sifVU and F.sifPred fill the
        // list's fields of the same names and the list follows the current head row.
        Object[] bf1 = { "F.sifVU", "F.sifPred" }; // mapiranje u slave formu
        bindMDForms(djelatDozvPredGlavaForm, djelatDozvPred2ListaForm, bf1, bf1);

        // povezivanje s listom dozvola
        bindList(DJELATDOZVPRED_LISTA_NAME, DJELATDOZVPRED_LISTA_TITLE, DJELATDOZVPRED_LISTA_CLASS);

        // lookup veze na predmet i na osobe zaposlene u ustanovi
        Object[] bfFkPred = { "F.sifPred" };
        Object[] bfPkPred = { "F.sifPred" };
        // The person arrays line up by position: the list's F.oznOsoba and F.sifVU stand opposite
        // the person frame's F.oznOsoba and F.sifUstanova.
        Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};
        Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};

        // Each target has a free-form lookup and a grid lookup: subject lookups serve the head
        // form, person lookups serve the list form.
        bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, DjelatDozvPredMDFrame.PRED_CLASS,
                djelatDozvPredGlavaForm, bfFkPred, bfPkPred);
        bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE,
                DjelatDozvPredMDFrame.PRED_LISTA_CLASS, djelatDozvPredGlavaForm, bfFkPred, bfPkPred);
        bindLookup("Lookup free", ALLOSOBAUSTPUB_MENU, ALLOSOBAUSTPUB_NAME, ALLOSOBAUSTPUB_TITLE,
                DjelatDozvPredMDFrame.ALLOSOBAUSTPUB_CLASS, djelatDozvPred2ListaForm, bfFkOsobaUst, bfPkOsobaUst);
        bindLookup("Lookup grid", ALLOSOBAUSTPUB_LISTA_MENU, ALLOSOBAUSTPUB_LISTA_NAME, ALLOSOBAUSTPUB_LISTA_TITLE,
                DjelatDozvPredMDFrame.ALLOSOBAUSTPUB_LISTA_CLASS, djelatDozvPred2ListaForm, bfFkOsobaUst, bfPkOsobaUst);

    }

    protected void customizeOpening() {
        // lastChild is the lookup frame now opening, and its default form receives the filter and
        // preset values below.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        String lcName = lastChild.getName();

        if (lcName.equals(ALLOSOBAUSTPUB_NAME) || lcName.equals(ALLOSOBAUSTPUB_LISTA_NAME)) {
            WrapperField wf = djelatDozvPredGlavaForm.getFormField("F.sifVU").getWrapperField();

            if (!wf.isNull()) {
                // Limits the lookup's fetch to rows whose sifUstanova equals the head's F.sifVU,
                // inserted in quoted formatted form. If F.sifVU is null, no predefined condition
                // is set.
                String pwp = " --table--.sifUstanova = " + wf.getQuotedFormatted();
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
            }

            // sifra visokog ucilista prenosi se u sifru ustanove lookup forme,
            // posebno za dohvat, a posebno za unos ili izmjenu
            if (djelatDozvPred2ListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
                System.out.println("U\u0161ao sam u dohvat!");
                if (wf.getQbeString().length() > 0) {
                    WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
                    wf2.setQbeString(wf.getQbeString());
                }

            } else {
                // Outside query state, the head's current F.sifVU value, not its QBE text, is
                // written into F.sifUstanova as QBE text.
                System.out.println("U\u0161ao sam u insert ili update!");
                FormField ff2 = childForm.getFormField("F.sifUstanova");
                WrapperField wf2 = ff2.getWrapperField();
                if (!wf.isNull())
                    wf2.setQbeString(wf.getValue().toString());
                // The casts assume the free-form person frame opens a FreeForm and the grid one
                // opens a GridForm. The grid version allows picking several persons at once.
                if (lcName.equals(ALLOSOBAUSTPUB_NAME))
                    ((FreeForm) childForm).setFetchLookupIfFull(true);
                if (lcName.equals(ALLOSOBAUSTPUB_LISTA_NAME))
                    ((GridForm) childForm).setMultiSelectionAllowed(true);
            }
        } else if (lcName.equals(PRED_NAME) || lcName.equals(PRED_LISTA_NAME)) {
            WrapperField wf = djelatDozvPredGlavaForm.getFormField("F.sifVU").getWrapperField();
        }
    }

    public void addCustomToolbarButtons() {
        // Version 1 puts the report button and the Alati menu on the toolbar. Other versions show
        // both as side-bar task panes, with Alati collapsed. Both paths reuse the checkbox from
        // init.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarButton(new ControlButton(IZVJESTAJI));
            addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON),
                    new JComponent[] { ponudiMozeMijenjatiJcb });
        } else {
            // side bar "Dodatni poslovi"
            addCustomSideBarTaskPane("Dodatni poslovi",
                    new JComponent[] { createLinkButtonForSideBar(IZVJESTAJI) });
            addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[] { ponudiMozeMijenjatiJcb });
            setTaskPaneCollapsed(ALATI_BUTTON, true);
        }

    }

    public void executeCustomAction(String action) {
        // Matches the label given to the report button or link.
        if (action.equals(IZVJESTAJI)) {
            logger.debug("test");
            printIzvjestajSvihDozvolaNaPredmetu();
        }
    }

    private void printIzvjestajSvihDozvolaNaPredmetu() {
        // The wrappers are read inside the loops after each move and selection, so each report
        // line takes the fields of the current head row and list row.
        DjelatDozvPredGlavaWrapper dozvolPred = (DjelatDozvPredGlavaWrapper) djelatDozvPredGlavaForm.getWrapper();
        DjelatDozvPred2Wrapper dozvolDjelat = (DjelatDozvPred2Wrapper) djelatDozvPred2ListaForm.getWrapper();

        DbCursor dbcGlava = djelatDozvPredGlavaForm.getDbCursor();
        DbCursor dbcLista = djelatDozvPred2ListaForm.getDbCursor();

        SveDozvoleNaPredReport dozvoleZaKorisnikeReport = new SveDozvoleNaPredReport(
                "Izvje\u0161taj o dozvolama korisnika na predmetima");

        try {
            setWaitCursor();

            // Head rows are addressed from 1 by moveAbsolute, while selectRow takes a zero-based
            // index, hence j - 1. The list row count is read again after every head move. Example:
            // two head rows with 3 and 1 list rows give 4 report lines.
            for (int i = 1; i <= dbcGlava.getRowCount(); i++) {
                djelatDozvPredGlavaForm.moveAbsolute(i, false);
                for (int j = 1; j <= dbcLista.getRowCount(); j++) {
                    djelatDozvPred2ListaForm.selectRow(j - 1);
                    dozvoleZaKorisnikeReport.outputToReport(dozvolDjelat.oznOsoba,
                            dozvolDjelat.allOsobaUstPub.allOsobaPub.imeOsoba,
                            dozvolDjelat.allOsobaUstPub.allOsobaPub.prezOsoba, dozvolPred.sifPred,
                            dozvolPred.pred.kratPred, dozvolPred.pred.nazPred);
                }
            }

            // The report is finished and the wait cursor is restored before the preview window
            // opens.
            dozvoleZaKorisnikeReport.finishReport();
            setDefaultCursor();
            dozvoleZaKorisnikeReport.preview();
        } catch (SQLException e) {
            // A database error while moving or selecting is shown as a dialog, with the message
            // translated by DbManager.interpret.
            MessageDialog.error(this, DbManager.interpret(e));
        }
    }

    protected boolean isActionPermittedByFrame(String action) {

        // The report is offered only while the head form is in DATA.
        if ((action.equals(IZVJESTAJI)) && (djelatDozvPredGlavaForm.getFsa().getState() != FSA.DATA)) {

            return false;
        }

        // All other actions follow the inherited rules.
        return super.isActionPermittedByFrame(action);
    }

    public void preview() {
        // Prints the whole master-detail frame, separate from the permissions report.
        IsvuMDFrameReportPreview.preview(this);
    }
}
