/*
 * A Swing master-detail frame for the final results of continuous assessment (kontinuirano
 * praćenje) of a course performance in an academic year. init builds the forms, binds them on
 * shared key fields and nests them in split and tab containers. The side actions go through
 * executeCustomAction, which dispatches to four flows: previewing a report, setting grade point
 * thresholds for a goal, setting goal thresholds after clearing grade thresholds, and locking the
 * assessment. Every action except the report is enabled only while the master form holds stable
 * data and its zakljucanoPracenje field is not "D". Locking sets that flag locally, which disables
 * further threshold edits without a refetch.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDisplayAttributes;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGCiljKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGCiljKPOcjenaListaForm;
import isvu.app.standalone.gui.form.kontpracenje.IzvPredSemAGForm;
import isvu.app.standalone.gui.form.kontpracenje.StudRezultatProvjeraKP2ListaForm;
import isvu.app.standalone.gui.form.kontpracenje.StudRezultatProvjeraKP3TempListaForm;
import isvu.app.standalone.gui.form.kontpracenje.StudRezultatProvjeraKPListaForm;
import isvu.app.standalone.gui.form.kontpracenje.VrProvjeraKPListaForm;
import isvu.app.standalone.gui.report.kontpracenje.KonacniRezultatKPReport;
import isvu.app.standalone.gui.util.graphdialog.GraphDialog;
import isvu.app.standalone.gui.util.graphdialog.GraphDialogData;
import isvu.app.standalone.gui.util.graphdialog.GraphDialogDataInitializationException;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.kontpracenje.IzvPredSemAGWrapper;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Master-detail pogled na konačne rezultate kontinuiranog praćenja: izvedba predmeta,
 * njezini ciljevi s razdiobom bodova za ocjene te rezultati studenata po ciljevima i provjerama.
 * Dodatne akcije omogućuju definiranje bodovnih granica, pregled rezultata i zaključavanje
 * praćenja.
 */
public class KonacniRezultatKPMDFrame extends ClassicFormFrame {

    /**
     * Identifikatori formi za povezivanje liste i lookup formi.
     */
    public final static String
        IZVPREDSEMAG_LISTA_NAME = "izvPredSemAG_lista",
        IZVPREDSEMAG_LISTA_TITLE = "Lista-Izvedba predmeta u semestru u akademskoj godini",
        IZVPREDSEMAG_LISTA_CLASS = "isvu.app.standalone.gui.frame.kontpracenje.IzvPredSemAGListaFrame",

        IZVPRED_NAME = "izvPred",
        IZVPRED_TITLE = "Izvedba predmeta",
        IZVPRED_MENU = "Izvedba predmeta",
        IZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredFrame",

        IZVPRED_LISTA_NAME = "izvPred_lista",
        IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta",
        IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta",
        IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame",

        PRED_NAME = "pred",
        PRED_TITLE = "Predmet",
        PRED_MENU = "Predmet",
        PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame",

        PRED_LISTA_NAME = "pred_lista",
        PRED_LISTA_TITLE = "Lista-Predmet",
        PRED_LISTA_MENU = "Lista-Predmet",
        PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame",

        CILJKP_NAME = "ciljKP",
        CILJKP_TITLE = "Ciljevi kontinuiranog praćenja",
        CILJKP_MENU = "Ciljevi kontinuiranog praćenja",
        CILJKP_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPFrame",

        CILJKP_LISTA_NAME = "ciljKP_lista",
        CILJKP_LISTA_TITLE = "Lista-Ciljevi kontinuiranog praćenja",
        CILJKP_LISTA_MENU = "Lista-Ciljevi kontinuiranog praćenja",
        CILJKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPListaFrame"
    ;
    
    /**
     * Naziv menija i izbornika.
     */
    public static final String
        ALATI = "Alati";
    /**
     * These captions are static but not final because the constructor replaces them with HTML
     * captions for GUI version 2. The button builders and the string comparisons in
     * executeCustomAction and isActionPermittedByFrame all read these same fields, so a caption
     * always matches its dispatch branch. The values are shared by every instance of the frame.
     */
    public /*pseudo-final*/ static String
        GRANICAOCJENA = "Definiranje bodovnih granica za ocjene",
        GRANICACILJ = "Definiranje bodovnih granica za ciljeve",
        IZVJESTAJ = "Pregled rezultata kontinuiranog praćenja",
        ZAKLJUCAVANJE = "Zaključavanje kontinuiranog praćenja";
    
    /**
     * Forme koje sudjeluju u master-detail odnosu.
     */
    protected IzvPredSemAGForm
	izvPredSemAGForm;
    /**
     * Goals of the master performance, one row per goal; its selected row drives every form below
     * it.
     */
    protected IzvPredSemAGCiljKPListaForm
        izvPredSemAGCiljKPListaForm;
    /**
     * Per-grade minimum points for the selected goal, filtered in init to rows whose
     * rezultiraOcjenom is 'D'.
     */
    protected IzvPredSemAGCiljKPOcjenaListaForm
        izvPredSemAGCiljKPOcjenaListaForm;
    /**
     * Students who met the selected goal; its F.sumaBodStud column feeds the histogram in
     * granicaOcjena.
     */
    protected StudRezultatProvjeraKPListaForm
        studRezultatProvjeraKPListaForm;
    /**
     * Students who did not meet a goal, linked to the goal list only on the four performance key
     * fields.
     */
    protected StudRezultatProvjeraKP2ListaForm
        studRezultatProvjeraKP2ListaForm;
    /**
     * Student results for the check type selected in vrProvjeraKPListaForm.
     */
    protected StudRezultatProvjeraKP3TempListaForm
        studRezultatProvjeraKP3TempListaForm;
    /**
     * Check types for the selected goal; insert, update and delete are always refused for it.
     */
    protected VrProvjeraKPListaForm
        vrProvjeraKPListaForm;

    /**
     * Konstruktor postavlja help ID i, za drugu verziju sučelja, natpise akcija.
     */
    public KonacniRezultatKPMDFrame() {
	// The captions are rewritten after the frame is created. Toolbar and sidebar buttons must
	// therefore be built afterwards, or they would carry the plain version 1 text.
	setHelpIDString("ID_KonacniRezKontPrac");
        // Version 2 shows the actions as sidebar links, so a line break is inserted for a two-line
        // HTML caption.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            GRANICAOCJENA = decorateHtmlLinkCaption("Definiranje bodovnih <br>granica za ocjene");
            GRANICACILJ = decorateHtmlLinkCaption("Definiranje bodovnih <br>granica za ciljeve");
            IZVJESTAJ = decorateHtmlLinkCaption("Pregled rezultata <br>kontinuiranog praćenja");
            ZAKLJUCAVANJE = decorateHtmlLinkCaption("Zaključavanje <br>kontinuiranog praćenja");
        }
    }

    /**
     * Rukuje se formama i postavljaju se veze.
     */
    protected void init() {
        // The master form is read-only here. Insert, update and delete are refused by matching
        // their exact button captions, so a caption change elsewhere would re-enable them.
        izvPredSemAGForm = new IzvPredSemAGForm(this) {
	    protected boolean isActionPermittedRoot(String str) {
		if (str.equals("Unesi (F8)") || str.equals("Izmijeni (F9)") ||
		    str.equals("Obriši (F3)")) return false;
		else return super.isActionPermittedRoot(str);
	    }
	};
	// Even in other modes (for example query), the assessment flag and the comment must not be
	// edited from this frame.
	izvPredSemAGForm.getFormField("F.kontPracenje").setUpdateEnabled(false);
	izvPredSemAGForm.getFormField("F.komentar").setUpdateEnabled(false);

        izvPredSemAGCiljKPListaForm
            = new IzvPredSemAGCiljKPListaForm(this, CILJKP_TITLE, true);
        // Grade thresholds may still be edited here until the performance is locked. The check
        // reads zakljucanoPracenje from the master wrapper on each call, so it takes effect as
        // soon as zakljucajKP sets "D".
        izvPredSemAGCiljKPOcjenaListaForm
            = new IzvPredSemAGCiljKPOcjenaListaForm(this, "Razdioba bodova za ocjenu") {
                protected boolean isActionPermittedMD(String str) {
                    IzvPredSemAGWrapper izvSemWrapper2
                        = (IzvPredSemAGWrapper)izvPredSemAGForm.getWrapper();
                    if (izvSemWrapper2.zakljucanoPracenje.getValue().equals("D")) {
                        if (
                            str.equals("Unesi (F8)") ||
                            str.equals("Izmijeni (F9)") ||
                            str.equals("Obriši (F3)")
                        )
                            return false;
                    }
                    return super.isActionPermittedMD(str);
                }
	    };

        // Check types are display-only in this frame: insert, update and delete are always
        // refused.
        vrProvjeraKPListaForm
            = new VrProvjeraKPListaForm(this) {
                protected boolean isActionPermittedMD(String str) {
                    if (
                        str.equals("Unesi (F8)") ||
                        str.equals("Izmijeni (F9)") ||
                        str.equals("Obriši (F3)")
                    )
                        return false;
                    return super.isActionPermittedMD(str);
                }
            };
        // Only goals that result in a grade get rows in the grade-threshold list.
        izvPredSemAGCiljKPOcjenaListaForm.getWrapper().getQBEManager().setPredefinedWherePart(" rezultiraOcjenom = 'D'");

        // The student result lists use their stock behaviour with no action overrides.
        studRezultatProvjeraKPListaForm = new StudRezultatProvjeraKPListaForm(this);
        studRezultatProvjeraKP2ListaForm = new StudRezultatProvjeraKP2ListaForm(this);
        studRezultatProvjeraKP3TempListaForm = new StudRezultatProvjeraKP3TempListaForm(this);

	// Forms are registered before any binding, layout or lookup refers to them.
	addForm(izvPredSemAGForm);
        addForm(izvPredSemAGCiljKPListaForm);
        addForm(izvPredSemAGCiljKPOcjenaListaForm);
        addForm(studRezultatProvjeraKPListaForm);
        addForm(studRezultatProvjeraKP2ListaForm);
        addForm(studRezultatProvjeraKP3TempListaForm);
        addForm(vrProvjeraKPListaForm);

        // Lets the goal list take part in a query started from the master form, through the
        // connection path given below.
        izvPredSemAGCiljKPListaForm.setMultiFormQueryEnabled(true);

        izvPredSemAGForm.addMultiformQbeConnection(izvPredSemAGCiljKPListaForm, "/izvPredSemAGCiljKP/izvPredSemAG");

        // Keeps the master-derived query condition on the goal list across its own requeries.
        izvPredSemAGCiljKPListaForm.getWrapper().setRetainMFQbeCond(true);
        // The goal list sits above its grade distribution so the grade thresholds follow the
        // selected goal.
        SplitFrameContainer sp2 = new SplitFrameContainer(1, this);
        sp2.addTopFrameComponent(izvPredSemAGCiljKPListaForm);
        sp2.addBottomFrameComponent(izvPredSemAGCiljKPOcjenaListaForm);

        // Check types above the per-check results form the third tab.
        SplitFrameContainer sp4 = new SplitFrameContainer();
        sp4.addTopFrameComponent(vrProvjeraKPListaForm);
        sp4.addBottomFrameComponent(studRezultatProvjeraKP3TempListaForm);

        TabbedFrameContainer tab = new TabbedFrameContainer();
        tab.addFrameComponent(studRezultatProvjeraKPListaForm, "Studenti koji su zadovoljili cilj");
        tab.addFrameComponent(studRezultatProvjeraKP2ListaForm, "Studenti koji nisu zadovoljili cilj");
        tab.addFrameComponent(sp4, "Rezultati po provjerama");

        // Final layout: master on top, then the goals and grades pair, then the tabs with student
        // results.
        SplitFrameContainer sp3 = new SplitFrameContainer();
        sp3.addTopFrameComponent(sp2);
        sp3.addBottomFrameComponent(tab);

        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(izvPredSemAGForm);
        sp1.addBottomFrameComponent(sp3);

        addFrameComponent(sp1);

	// lista za master formu

        bindList(IZVPREDSEMAG_LISTA_NAME, IZVPREDSEMAG_LISTA_TITLE, IZVPREDSEMAG_LISTA_CLASS);

	// definicije spojnih polja

	Object[] bf1 = new Object[] {
	    "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast"
	};
        // bf1 holds the performance key: course, academic year, performance number and element
        // number. bf2 adds the goal code and bf3 adds the check type code, so each detail narrows
        // its master by one more key.
        Object[] bf2 = new Object[] {
	    "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifCiljKP"
	};
        Object[] bf3 = new Object[] {
	    "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera"
	};

	// povezuju se forme
	//a) master-detail povezivanje
	bindMDForms(izvPredSemAGForm, izvPredSemAGCiljKPListaForm, bf1, bf1);
        // Grade thresholds, students who met the goal and check types all follow the selected goal
        // through bf2.
        bindMDForms(izvPredSemAGCiljKPListaForm, izvPredSemAGCiljKPOcjenaListaForm, bf2, bf2);
        bindMDForms(izvPredSemAGCiljKPListaForm, studRezultatProvjeraKPListaForm, bf2, bf2);
        // Only bf1 is used here, so this list is filtered by performance alone and not by the
        // selected goal.
        bindMDForms(izvPredSemAGCiljKPListaForm, studRezultatProvjeraKP2ListaForm, bf1, bf1);
        bindMDForms(izvPredSemAGCiljKPListaForm, vrProvjeraKPListaForm, bf2, bf2);
        bindMDForms(vrProvjeraKPListaForm, studRezultatProvjeraKP3TempListaForm, bf3, bf3);

        // Lookups map a foreign key field to the looked-up form's key field of the same name.
        Object[] bfFkPred = {"F.sifPred"}, bfPkPred = {"F.sifPred"};
        Object[] bfFkCiljKP = {"F.sifCiljKP"}, bfPkCiljKP = {"F.sifCiljKP"};

	//b) lookup povezivanje
	bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS,
		   izvPredSemAGForm,
		   bfFkPred,
		   bfPkPred);
	// Each lookup target has a single-record and a list variant, and both share the same key
	// mapping.
	bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU,
                                              PRED_LISTA_CLASS,
		   izvPredSemAGForm,
		   bfFkPred,
		   bfPkPred);
        bindLookup("Lookup free", CILJKP_TITLE, CILJKP_NAME, CILJKP_MENU, CILJKP_CLASS,
		   izvPredSemAGCiljKPListaForm,
		   bfFkCiljKP,
		   bfPkCiljKP);
	bindLookup("Lookup grid", CILJKP_LISTA_TITLE, CILJKP_LISTA_NAME,
                CILJKP_LISTA_MENU, CILJKP_LISTA_CLASS,
		   izvPredSemAGCiljKPListaForm,
		   bfFkCiljKP,
		   bfPkCiljKP);
    }

    /**
     *  Prije otvaranja lookup forme za predmet prenosi šifru visokog učilišta
     *  iz master forme u QBE uvjet lookup forme.
     */
    protected void customizeOpening() {
	// lastChild is the form just opened from a lookup. Only the course lookups are adjusted.
	ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

	// ako je šifra visokog učilišta postavljena, a otvara se forma predmeta, postaviti vrijednost

	if (lastChild.getName().equals(PRED_LISTA_NAME) ||
	    lastChild.getName().equals(PRED_NAME)) {
	    // If the master has an institution code (F.sifVU), it becomes the query condition of the
	    // opened course form, so the lookup lists only that institution's courses. A null code
	    // leaves the lookup unfiltered.
	    WrapperField wf1 = izvPredSemAGForm.getFormField("F.sifVU").getWrapperField();
	    WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();

	    if (!wf1.isNull()) {
	        wf2.setQbeString(wf1.getValue().toString());
	    }
	}
    }

    /**
     * Each branch compares against the static captions set in the constructor.
     * super.executeCustomAction still runs after any branch, so the parent class also sees every
     * action name.
     */
    public void executeCustomAction(String actionName) {
        if (actionName.equals(IZVJESTAJ)) {
            // The report is built from the current master wrapper, so it covers the performance
            // shown at the moment of the click.
            KonacniRezultatKPReport kpReport = new KonacniRezultatKPReport((IzvPredSemAGWrapper)izvPredSemAGForm.getWrapper());
            setWaitCursor();
            try {
                setWaitCursor();
                kpReport.prirediReport();
                kpReport.preview();
            }
            catch (SQLException e) {
                setDefaultCursor();
                MessageDialog.error(this, DbManager.interpret(e));
            }
            finally {
                setDefaultCursor();
            }
        }
        else if (actionName.equals(ZAKLJUCAVANJE)) {
            zakljucajKP();
        }
        else if (actionName.equals(GRANICAOCJENA)) {
            granicaOcjena();
        }
        else if (actionName.equals(GRANICACILJ)) {
            // Goal thresholds first go through a check that may delete the grade thresholds before
            // the graph dialog opens.
            provjeriOcjeneZaCiljeve();
        }
        super.executeCustomAction(actionName);
    }
        
    /**
     * Version 1 groups the four actions in an Alati toolbar menu. Version 2 shows them as sidebar
     * links. The separator and the double gap both set the report and locking actions apart from
     * the threshold actions.
     */
    public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 1) {
            ToolbarMenuButton tmButton = new ToolbarMenuButton(ALATI);
            addCustomToolbarMenuButton(tmButton, new JComponent[] {
                   new JMenuItem(GRANICAOCJENA),
                   new JMenuItem(GRANICACILJ),
                   new JSeparator(),
                   new JMenuItem(IZVJESTAJ),
                   new JMenuItem(ZAKLJUCAVANJE)
            });
        }
        else {
            addCustomSideBarTaskPane("Dodatne akcije", new JComponent[] {
                createLinkButtonForSideBar(GRANICAOCJENA),
                createSideBarGap(),
                createLinkButtonForSideBar(GRANICACILJ),
                createSideBarGap(),
                createSideBarGap(),
                createLinkButtonForSideBar(IZVJESTAJ),
                createSideBarGap(),
                createLinkButtonForSideBar(ZAKLJUCAVANJE)
            });
        }
    }

    /**
     * Locking and both threshold actions need a fetched master record in a stable state that is
     * not already locked. The report (IZVJESTAJ) is not listed, so it falls through to the parent
     * rule and stays available after locking.
     */
    public boolean isActionPermittedByFrame(String str) {
        if (str.equals(ZAKLJUCAVANJE) ||
            str.equals(GRANICAOCJENA) ||
            str.equals(GRANICACILJ)) {
            return
                izvPredSemAGForm.getFsa().isDataState() &&
                izvPredSemAGForm.getFsa().isStableState() &&
                !izvPredSemAGForm.getFormField("F.zakljucanoPracenje").getWrapperField().getFormatted().equals("D");
        }
        else return super.isActionPermittedByFrame(str);
    }

    /**
     * Puni mapu zahtijevanim bodovima kod lociranja broja bodova za ocjene.
     * @param form - forma s koje se uzimaju podaci
     * @param dataMap - mapa u koje se pune podaci
     * @param minBrojBod - minimalni broj korisnih bodova
     * @param zadovoljiliCilj - true punim s koliko bodova su zadovoljili cilj,
     *                          false punim s koliko bodova nisu zadovoljili cilj
     */
    private void fillDataMap(GridForm form, HashMap dataMap, double minBrojBod, boolean zadovoljiliCilj) {
        // Builds a histogram of points to student count from each row's F.sumaBodStud. For
        // example, rows 12, 15, 12 give {12=2.0, 15=1.0}. With zadovoljiliCilj false, any value at
        // or above minBrojBod is counted under key 0 instead. Keys are BigDecimal, and counts are
        // Double so they can be copied straight into the double[][] used by the graph.
        for (int i = 0; i < form.getRowCount(); i++) {
            BigDecimal vrijednostUListi = (BigDecimal)form.getValue(
                form.getFormField("F.sumaBodStud"), i
            );
            if (!zadovoljiliCilj && vrijednostUListi.doubleValue() >= minBrojBod) {
                vrijednostUListi = new BigDecimal(0);
            }
            if (dataMap.containsKey(vrijednostUListi)) {
                Double brojStudenata
                    = (Double)dataMap.get(vrijednostUListi);
                dataMap.remove(vrijednostUListi);
                dataMap.put(vrijednostUListi, new Double(brojStudenata.doubleValue() + 1));
            }
            else {
                dataMap.put(vrijednostUListi, new Double(1));
            }
        }
    }

    /**
     * Ukoliko grafički dijalog za definiranje pozicije bodova za ciljeve/ocjene nema početnu
     * poziciju za ocjene ili ciljeve, ova funkcija napravi početne pozicije.
     * Donju početnu poziciju za ciljeve, gornju za najveću ocjenu i napravi jednak razmak.
     * @param minValue minimalna vrijednost za cilj
     * @param maxValue maksimalna vrijednost za ocjenu
     * @param countValues broj vrijednosti koje treba prikazati (broj ciljeva ili broj ocjena)
     * @param valuesArray niz u koji će funkcija spremiti vrijednosti
     */
    private boolean napraviPocetnePozicije(double minValue, double maxValue, int countValues, double[] valuesArray) {
        // Without at least one category the step below would divide by zero.
        if (countValues < 1) {
            setMessage(this, "Broj vrijednosti koje se prikazuju mora biti veći od 0.");
            return false;
        }
        // Equal or inverted bounds would give a zero or negative step, so the markers would not
        // rise.
        if (minValue >= maxValue) {
            setMessage(this, "Minimalna vrijednost za cilj mora biti manja od maksimalne.");
            return false;
        }
        
        // The markers are spaced evenly from minValue upward, and the last one stays one step
        // below maxValue. For example, min 10, max 50, count 4 gives step 10 and positions 10, 20,
        // 30, 40. valuesArray must hold at least countValues entries.
        double step = (maxValue - minValue) / countValues;
        double valueToPut = minValue;
        for (int i = 0; i < countValues; i++) {
            valuesArray[i] = valueToPut;
            valueToPut += step;
        }
        return true;
    }
    
    /**
     * Prefix of the user property that stores a grade's colour, completed with the short grade
     * name such as its kratOcjena.
     */
    private static final String OCJENA = "BOJA_OCJENE_";
    /**
     * Definiranje bodovnih granica za ocjene.
     */
    private void granicaOcjena() {
        // The histogram comes from students who met the selected goal. The goal's own minBrojBod
        // serves both as the graph's lower bound and as the argument fillDataMap ignores when
        // zadovoljiliCilj is true.
        HashMap dataMap = new HashMap();
        
        // trebaju nam: vektor s podacima, vektor boja, vektor ocjena i vektor
        // pocetnih pozicija
        DecimalField minBrojBod = new DecimalField();
        boolean postojiPocetnaPozicija = true; // je li zapisana u bazi neka pocetna pozicija
        fillDataMap(studRezultatProvjeraKPListaForm, dataMap,
                    izvPredSemAGCiljKPListaForm.getFormField("F.minBrojBod").getWrapperField().getDoubleValue(), true);
        
        // Sorting the keys orders the histogram bars by ascending points. Column 0 holds the
        // points and column 1 the number of students with that total.
        ArrayList lista = new ArrayList(dataMap.keySet());
        Collections.sort(lista);
        
        double[][] data = new double[lista.size()][2];
        int i;
        for (i = 0; i < lista.size(); i++) {
            data[i][0] = ((BigDecimal)lista.get(i)).doubleValue();
            data[i][1] = ((Double)dataMap.get(lista.get(i))).doubleValue();
        }
        
        double[] pocetnaPozicija;
        int[] sifreOcjena;
        String[] ocjene;
        Color[] boje;
        DbCursor dbc = new DbCursor();
        SmallintField sifOcjena = new SmallintField();
        CharField kratOcjena = new CharField();
        String bojaProperty = "";
        try {
            ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
            // One row per grade of the institution's grade type, translated through ocjenaUOcjena.
            // Descriptive grades, the "0" grade and grades without a weight are excluded, and rows
            // are ordered by weight. The third column is the minimum points already stored for
            // this goal and grade, or null if none. This row order fixes the order of markers in
            // the dialog and of sifreOcjena used when saving.
            dbc.openAndRelease("SELECT ocjenaUOcjena.sifOcjenaU, ocjena.kratOcjena, " +
                "(SELECT minBrojBod FROM izvPredSemAGCiljKPOcjena WHERE " +
                "sifPred = " + izvPredSemAGCiljKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + " AND " +
                "rbrIzvedba = " + izvPredSemAGCiljKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + " AND " +
                "rbrElUstNast = " + izvPredSemAGCiljKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + " AND " +
                "akGodina = " + izvPredSemAGCiljKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + " AND " +
                "sifCiljKP = " + izvPredSemAGCiljKPListaForm.getFormField("F.sifCiljKP").getWrapperField().getQuotedFormatted() + " AND " +
                "sifOcjena = ocjenaUOcjena.sifOcjenaU) " +
                " FROM ocjena, " + paramVUWrapper.getTableSelectName() + " paramVU, ocjenaUOcjena " +
                " WHERE " +
                "paramVU.sifVU = " + izvPredSemAGForm.getFormField("F.sifVU").getWrapperField().getFormatted() + " AND " +
                "ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " +
                " AND ocjena.sifOcjena = ocjenaUOcjena.sifOcjenaIz " +
                " AND ocjena.opisnaOcjena = 'N' " +
                " AND ocjena.kratOcjena <> '0'" + // iskljuci neocijenjivanje
                " AND ocjena.tezinaOcjena IS NOT NULL " +
                "ORDER BY tezinaOcjena ASC, kratOcjena ASC", new WrapperField[] {sifOcjena, kratOcjena, minBrojBod});
            // All arrays are sized from the cursor's row count, so index i lines up a grade's
            // code, colour, marker position and label.
            pocetnaPozicija = new double[dbc.getRowCount()];
            sifreOcjena = new int[dbc.getRowCount()];
            ocjene = new String[dbc.getRowCount()];
            boje = new Color[dbc.getRowCount()];
            i = 0;
            while (dbc.fetchNext()) {
                sifreOcjena[i] = sifOcjena.getIntValue();
                // ako je u property postavljena boja ocjene, koristi nju
                bojaProperty = UserPropertyManager.getUserProperty(OCJENA + kratOcjena.getFormatted());
                // An empty property falls back to black.
                if (bojaProperty.length() > 0) {
                    boje[i] = CalendarDisplayAttributes.getColorFromString(bojaProperty);
                }
                else {
                    boje[i] = Color.black;
                }
                // One grade without a stored threshold is enough to discard all stored ones. The
                // block after the loop then regenerates every position evenly.
                if (!minBrojBod.isNull()) {
                    pocetnaPozicija[i] = minBrojBod.getDoubleValue();
                }
                else {
                    postojiPocetnaPozicija = false;
                }
                ocjene[i++] = kratOcjena.getFormatted();
            }
        }
        catch (SQLException ex2) {
            setMessage(ex2);
            return;
        }
        
        // Generated positions run from the goal's minimum points up toward the total points of all
        // checks, one per grade. For example, 3 grades between 40 and 100 start at 40, 60 and 80.
        if (!postojiPocetnaPozicija) {
            // nema pocetne pozicije u bazi, moramo je sami napraviti
            if (!napraviPocetnePozicije(izvPredSemAGCiljKPListaForm.getFormField("F.minBrojBod").getWrapperField().getDoubleValue(),
                                        izvPredSemAGForm.getFormField("F.sumaBodVrProvjera").getWrapperField().getDoubleValue(),
                                        dbc.getRowCount(),
                                        pocetnaPozicija))
                return;
        }

        GraphDialogData gdd = null;
        try {
            // The dialog's axis spans from the goal's minimum to F.sumaBodVrProvjera. One marker
            // per grade is labelled with its short name.
            gdd = new GraphDialogData(
                "Određivanje granice bodova za ocjenu",
                izvPredSemAGCiljKPListaForm.getFormField("F.minBrojBod").getWrapperField().getDoubleValue(),
                izvPredSemAGForm.getFormField("F.sumaBodVrProvjera").getWrapperField().getDoubleValue(),
                data,
                ocjene,
                pocetnaPozicija,
                new String[] {
                    "ocjena",
                    "minimalna vrijednost",
                    "broj studenata u kategoriji",
                    "% studenata u kategoriji"
                },
                new String[] {"Bodovi", "Broj studenata"},
                boje
            );
        }
        catch (GraphDialogDataInitializationException e) {
            MessageDialog.error(e.getMessage());
            return;
        }

        GraphDialog gd = new GraphDialog("Određivanje granice bodova za ocjenu", gdd);

        gd.setVisible(true);
        // values[i] is the chosen minimum for the grade at the same index. The results are saved
        // as whole numbers because getValues returns int.
        if (!gd.userCanceled) {
            final int[] values = gd.getValues();
            // The job runs on a LongJobThread with progress reporting and no stop option. Every
            // grade is updated inside one unit of work, so a failure rolls back all of them.
            LongJobThread job = new LongJobThread(){
                public void run() {
                    dialog.resetProgress();
                    dialog.getStopButton().setEnabled(false);
                    try {
                        beginWork();
                        for (int i = 0; i < values.length; i++) {
                            // The azurMinBrojBodZaOcjenu procedure stores one grade's minimum for
                            // the selected goal, and progress advances once per grade.
                            DbStatement.executeUpdateAndRelease(
                                "EXECUTE PROCEDURE azurMinBrojBodZaOcjenu (" +
                                izvPredSemAGCiljKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", " +
                                izvPredSemAGCiljKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + ", " +
                                izvPredSemAGCiljKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + ", " +
                                izvPredSemAGCiljKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
                                izvPredSemAGCiljKPListaForm.getFormField("F.sifCiljKP").getWrapperField().getQuotedFormatted() + ", " +
                                sifreOcjena[i] + ", " +
                                values[i] + ")"
                            );
                            dialog.updateProgress();
                        }
                        commitWork();
                        dialog.finishProgress();
                        // Result 0 marks success. On failure the result is -1, and the exception
                        // is kept for the dialog's messageError.
                        dialog.setResult(0);
                    }
                    catch (SQLException ex) {
                        try {
                            // If the rollback itself fails, the job only reports that error and
                            // returns without setting a result or calling super.run.
                            rollbackWork();
                        }
                        catch (SQLException ex1) {
                            setMessage(ex1);
                            return;
                        }
                        dialog.setResult(-1);
                        dialog.setResultObject(ex);
                    }
                    super.run();
                }
            };

            JLabel countLabel = new JLabel("Broj ocjena za obraditi : " + gd.getValues().length);
            countLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
            // The dialog's error path casts the stored result object to SQLException, which
            // matches what the job stores on failure.
            LongJobDialog d = new LongJobDialog(getMainFrame(), this,
                "Računanje ocjena studenata", countLabel, 2) {
                public void messageError() {
                    MessageDialog.error(parentComponent, DbManager.interpret((SQLException)getResultObject(), null));
                }
            };
            d.setJob(job);
            d.setMaxCount(gd.getValues().length);
            d.setDelay(1000);
            d.startJob();

            // Refetching the goal list reloads the goal and its grade thresholds.
            izvPredSemAGCiljKPListaForm.refetch();
        }
    }

    /**
     * Provjerava jesu li za ciljeve definirane ocjene. Ukoliko jesu, uz potvrdu korisnika
     * briše ih, a zatim pokreće definiranje bodovnih granica za ciljeve.
     */
    private void provjeriOcjeneZaCiljeve() {
        // Counts grade thresholds for any goal of the current performance, not only the selected
        // goal.
        SmallintField brOcjenaZaCilj = new SmallintField();
        try {
            DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) " +
                " FROM izvPredSemAGCiljKPOcjena " +
                " WHERE" +
                " sifPred = " + izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
                " AND akGodina = " + izvPredSemAGForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                " AND rbrIzvedba = " + izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() +
                " AND rbrElUstNast = " + izvPredSemAGForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted(),
                new WrapperField[] {brOcjenaZaCilj}
            );
        }
        catch (SQLException ex) {
            setMessage(ex);
            return;
        }
        // Goal thresholds can only be redefined once no grade thresholds exist for the
        // performance. The user may decline, and then nothing is deleted or opened.
        if (brOcjenaZaCilj.getIntValue() > 0) {
            // ako postoje ocjene
            if (!MessageDialog.askConfirm(
                this,
                "Za neki cilj kontinuiranog praćenja nastave definirane su ocjene.\n" +
                "Da bi se mogle definirati bodovne granice za cilj \n" +
                "potrebno je obrisati definirane ocjene.\n\n" +
                "Želite li da se obrišu ocjene za sve ciljeve?", "Brisanje ocjena za sve ciljeve")) {
                return;
            }
            try {
                // Deletes the grade thresholds of every goal of this performance in one statement,
                // before the goal dialog is shown.
                DbStatement.executeUpdateAndRelease("DELETE izvPredSemAGCiljKPOcjena " +
                    " WHERE" +
                    " sifPred = " + izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
                    " AND akGodina = " + izvPredSemAGForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                    " AND rbrIzvedba = " + izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() +
                    " AND rbrElUstNast = " + izvPredSemAGForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                );
            }
            catch (SQLException ex1) {
                setMessage(ex1);
                return;
            }
            granicaCilj();
        }
        else {
            granicaCilj();
        }
    }
    
    /**
     * Definiranje bodovnih granica za ciljeve.
     */
    private void granicaCilj() {
        // The histogram here counts sumaBodova over all student results of the performance,
        // without filtering by goal, and keys them by Double.
        DecimalField sumaBodova = new DecimalField();
        DbCursor dbc = new DbCursor();
        HashMap dataMap;
        try {
            dbc.openAndRelease("SELECT sumaBodova FROM studRezultatProvjeraKP WHERE sifPred = " + 
                               izvPredSemAGCiljKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
                               " AND akGodina = " +
                               izvPredSemAGCiljKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                               " AND rbrIzvedba = " +
                               izvPredSemAGCiljKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() +
                               " AND rbrElUstNast = " + 
                               izvPredSemAGCiljKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted(),
                               new WrapperField[] {sumaBodova});
            // Repeated totals raise their count. For example, totals 20, 20, 35 give {20.0=2.0,
            // 35.0=1.0}.
            dataMap = new HashMap(dbc.getRowCount());
            
            while (dbc.fetchNext()) {
                if (dataMap.containsKey(sumaBodova.getDouble())) {
                    Double brojStudenata
                        = (Double)dataMap.get(sumaBodova.getDouble());
                    dataMap.remove(sumaBodova.getDouble());
                    dataMap.put(sumaBodova.getDouble(), new Double(brojStudenata.doubleValue() + 1));
                }
                else {
                    dataMap.put(sumaBodova.getDouble(), new Double(1));
                }
            }
            
        }
        catch (SQLException ex) {
            setMessage(ex);
            return;
        }

        // The keys are sorted so the bars go from lowest to highest points.
        ArrayList lista = new ArrayList(dataMap.keySet());
        Collections.sort(lista);
        
        double[][] data = new double[lista.size()][2];
        int i;
        for (i = 0; i < lista.size(); i++) {
            data[i][0] = ((Double)lista.get(i)).doubleValue();
            data[i][1] = ((Double)dataMap.get(lista.get(i))).doubleValue();
        }
        
        // One marker per goal row currently loaded, placed at the goal's stored minBrojBod and
        // labelled with its name. sifreCiljeva keeps the goal code for each marker index.
        String[] ciljevi = new String[izvPredSemAGCiljKPListaForm.getRowCount()];
        double[] pocetnaPozicija = new double[izvPredSemAGCiljKPListaForm.getRowCount()];   
        Color[] boje = new Color[izvPredSemAGCiljKPListaForm.getRowCount()];
        int[] sifreCiljeva = new int[izvPredSemAGCiljKPListaForm.getRowCount()];
        for (i = 0; i < izvPredSemAGCiljKPListaForm.getRowCount(); i++) {
            ciljevi[i] = izvPredSemAGCiljKPListaForm.getString(izvPredSemAGCiljKPListaForm.getFormField("F.ciljKPNazCiljKP"), i);
            pocetnaPozicija[i] = izvPredSemAGCiljKPListaForm.getDoubleValue(izvPredSemAGCiljKPListaForm.getFormField("F.minBrojBod"), i);
            boje[i] = Color.BLACK;
            sifreCiljeva[i] = izvPredSemAGCiljKPListaForm.getIntValue(izvPredSemAGCiljKPListaForm.getFormField("F.sifCiljKP"), i);
        }

        GraphDialogData gdd = null;
        try {
            // For goals the axis starts at 0 and ends at the total points of all checks.
            gdd = new GraphDialogData(
                "Određivanje granice za cilj",
                0,
                izvPredSemAGForm.getFormField("F.sumaBodVrProvjera").getWrapperField().getDoubleValue(),
                data,
                ciljevi,
                pocetnaPozicija,
                new String[] {
                    "cilj",
                    "minimalna vrijednost",
                    "broj studenata u kategoriji",
                    "% studenata u kategoriji"
                },
                new String[] {"Bodovi", "Broj studenata"},
                boje
            );
        }
        catch (ConversionException ex1) {
            setMessage(this, ex1.toString());
            return;
        }
        catch (GraphDialogDataInitializationException ex1) {
            setMessage(this, ex1.toString());
            return;
        }
        GraphDialog gd = new GraphDialog("Određivanje granice bodova za ocjenu", gdd);
        gd.setVisible(true);
        // Saving runs in one unit of work. The nested loop finds each marker's goal row by code
        // and updates it only when the chosen value differs from the loaded minBrojBod, so
        // unchanged goals cause no statement.
        if (!gd.userCanceled) {
            final int[] values = gd.getValues();
            try {
                beginWork("AZUR_CILJ");
                for (i = 0; i < values.length; i++) {
                    for (int j = 0; j < izvPredSemAGCiljKPListaForm.getRowCount(); j++) {
                        if (izvPredSemAGCiljKPListaForm.getIntValue(izvPredSemAGCiljKPListaForm.getFormField("F.sifCiljKP"), j) == sifreCiljeva[i] &&
                            izvPredSemAGCiljKPListaForm.getDoubleValue(izvPredSemAGCiljKPListaForm.getFormField("F.minBrojBod"), j) != values[i]) {
                            // ako je razlicit broj
                            DbStatement.executeUpdateAndRelease("UPDATE izvPredSemAGCiljKP SET minBrojBod =" +
                                values[i] + " WHERE sifPred = " +
                                izvPredSemAGCiljKPListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
                                " AND akGodina = " +
                                izvPredSemAGCiljKPListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                                " AND rbrIzvedba = " +
                                izvPredSemAGCiljKPListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() +
                                " AND rbrElUstNast = " + 
                                izvPredSemAGCiljKPListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() +
                                " AND sifCiljKP = " + sifreCiljeva[i]);
                        }
                    }
                }
                // All changed goals commit together. On failure everything rolls back and the
                // error is shown, and the refetch below is skipped.
                commitWork();
            }
            catch (SQLException e) {
                try {
                    rollbackWork();
                }
                catch (SQLException ex2) {
                    setMessage(ex2);
                    return;
                }
                setMessage(e);
                return;
            }
            // The refetch shows the new minimums in the goal list.
            izvPredSemAGCiljKPListaForm.refetch();
        }
    }

    /**
     * Asks for a deadline date, which defaults to today. It then runs the zakljucajKP procedure
     * for the master performance in its own unit of work.
     */
    private void zakljucajKP() {
        PrihvatiZakljucavanjeDialog dialog = new PrihvatiZakljucavanjeDialog(this, DateField.createDateField(DateField.getToday()));
        dialog.setVisible(true);
        
        // Cancelling disposes the dialog, and nothing is written.
        if (dialog.isCanceled()) {
            dialog.dispose();
        }
        else {
            try {
                beginWork();
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE zakljucajKP (" +
                    izvPredSemAGForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", " +
                    izvPredSemAGForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + ", " +
                    izvPredSemAGForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() + ", " +
                    izvPredSemAGForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
                    dialog.getDatumRoka().getQuotedFormatted() + ")");
                commitWork();
            }
            catch (SQLException e) {
                try {
                    // A rollback failure is shown first, then the original error, and the local
                    // flag stays unchanged.
                    rollbackWork();
                }
                catch (SQLException er) {
                    setMessage(er);
                }
                setMessage(e);
                return;
            }

            // Setting the flag locally and pushing it to the form disables the threshold and
            // locking actions, and the grade-list edits, without a refetch.
            izvPredSemAGForm.getFormField("F.zakljucanoPracenje").getWrapperField().setValue("D");
            izvPredSemAGForm.wrapperToForm();

            MessageDialog.information(
                "\nKontinuirano praćenje je zaključano.\n\n" +
                "\nRezultati kontinuiranog praćenja preslikani su u stvarne ciljeve." +
                "\nRezultati više nije moguće mijenjati, nego se mijenjaju \n" +
                "ostvarneni ciljevi, npr. ocjena oslobođenja ili položenog ispita.");
        }
    }
    
    /**
     * A confirmation dialog showing the lock deadline, with a button that opens a calendar to
     * change it. The frame reads isCanceled and getDatumRoka after the modal setVisible returns.
     */
    private class PrihvatiZakljucavanjeDialog extends BasicDialog {
        private DateField datumRoka;
        private ControlButton promijeniDatumButton;
        private FormFrame parentFrame;
        private JLabel tekst;
        private boolean canceled = false;

        /**
         * The given DateField is kept and changed in place, and getDatumRoka returns that same
         * field.
         */
        public PrihvatiZakljucavanjeDialog(FormFrame parent, DateField datumRoka) {
            super(parent.getMainFrame(), "Zaključavanje rezultata kontinuiranog praćenja");
            this.datumRoka = datumRoka;
            parentFrame = parent;

            tekst = new JLabel();
            setLabelText();
            
            promijeniDatumButton = new ControlButton("Promijeni datum roka");
            // After a date is picked, the label is rebuilt so the question shows the new deadline.
            promijeniDatumButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    prikaziKalendar();
                    setLabelText();
                }
            });
            
            fieldPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
            fieldPanel.add(tekst);
            fieldPanel.add(promijeniDatumButton);

            addOkCancelButtons();
            finishAdd();

            pack();
            setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
        }

        /**
         * A null result from the calendar keeps the previous date.
         */
        public void prikaziKalendar() {
            java.util.Date tmpDate = CalendarDialog.chooseDate(parentFrame.getMainFrame(), GUIApplicationContext.getCenteredOnScreen(this), datumRoka.getDate());
            if (tmpDate != null) {
                datumRoka.setValue(tmpDate);
            }
        }

        public void setLabelText() {
            tekst.setText("Želite li zaključati rezultate kontinuiranog praćenja s datumom roka " + datumRoka.getFormatted() + "?");
        }

        /**
         * Keeps the dialog at least 300 by 100 pixels, even when the packed content is smaller.
         */
        public void pack() {
            super.pack();
            java.awt.Dimension size = getSize();
            if (size.width < 300) {
                size.width = 300;
            }
            if (size.height < 100) {
               size.height = 100;
            }
            setSize(size);
        }

        /**
         * Only the cancel path sets the flag, so closing through OK leaves isCanceled false.
         */
        public void cancel() {
            canceled = true;
            super.cancel();
        }

        public final boolean isCanceled() {
            return canceled;
        }
        
        public DateField getDatumRoka() {
            return datumRoka;
        }
    }

}
