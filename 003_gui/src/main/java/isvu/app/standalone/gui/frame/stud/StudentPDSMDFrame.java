/*
 * Shows one postgraduate student record as a master form on top, with three detail lists in tabs
 * below (citizenships, employments and ESI identifiers) that follow the master's current row by
 * JMBAG. Foreign-key fields on the master and on two of the details are bound to lookup frames,
 * and some of those lookups are narrowed to rows that match the current student when they open.
 * The frame adds four tools: a modal birthplace-change child window, export of student photos to a
 * directory, a dialog that changes an employment's start year through a stored procedure, and a
 * jurisdiction takeover that runs a stored procedure inside a transaction. Each tool is enabled by
 * isActionPermittedByFrame and run through executeCustomAction, and both of these match the action
 * by its caption string.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.MjestoRodjenjaStudForm;
import isvu.app.standalone.gui.form.stud.StudDrzavListaForm;
import isvu.app.standalone.gui.form.stud.StudESIListaForm;
import isvu.app.standalone.gui.form.stud.StudentPDSForm;
import isvu.app.standalone.gui.form.stud.ZaposlenjeStudPDSListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ZaposlenjeStudPDSWrapper;
import isvu.db.wrapper.stud.StudWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Builds its layout and bindings in init; the parent frame calls the hook methods below to open
 * children, gate actions and run custom actions.
 */
public class StudentPDSMDFrame extends ClassicFormFrame {

    // studentPDS_lista
    public static final String STUDENTPDS_LISTA_NAME = "studentPDS_lista";
    /**
     * Each lookup target is described by a name (the child key, which customizeOpening compares
     * with lastChild.getName()), a window title, a menu caption and the class name of the frame to
     * open. All four are passed together to bindList or bindLookup in init.
     */
    public static final String STUDENTPDS_LISTA_TITLE = "Lista - Matični podaci poslijediplomskog studenta";
    public static final String STUDENTPDS_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSListaFrame";

    // mjesto
    public static final String MJESTO_NAME = "mjesto";
    public static final String MJESTO_TITLE = "Mjesto";
    public static final String MJESTO_MENU = "Mjesto";
    public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoMLFrame";

    // mjesto_lista
    public static final String MJESTO_LISTA_NAME = "mjesto_lista";
    public static final String MJESTO_LISTA_TITLE = "Lista - Mjesto";
    public static final String MJESTO_LISTA_MENU = "Lista - Mjesto";
    public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

    // opcina
    public static final String OPCINA_NAME = "opcina";
    public static final String OPCINA_TITLE = "Općina";
    public static final String OPCINA_MENU = "Općina";
    public static final String OPCINA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";

    // opcina_lista
    public static final String OPCINA_LISTA_NAME = "opcina_lista";
    public static final String OPCINA_LISTA_TITLE = "Lista - Općina";
    public static final String OPCINA_LISTA_MENU = "Lista - Općina";
    public static final String OPCINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";

    // narod
    public static final String NAROD_NAME = "narod";
    public static final String NAROD_TITLE = "Nacionalnosti";
    public static final String NAROD_MENU = "Nacionalnosti";
    public static final String NAROD_CLASS = "isvu.app.standalone.gui.frame.basic.NarodFrame";

    // narod_lista
    public static final String NAROD_LISTA_NAME = "narod_lista";
    public static final String NAROD_LISTA_TITLE = "Lista - Nacionalnosti";
    public static final String NAROD_LISTA_MENU = "Lista - Nacionalnosti";
    public static final String NAROD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NarodListaFrame";

    // skola
    public static final String SKOLA_NAME = "skola";
    public static final String SKOLA_TITLE = "Škola";
    public static final String SKOLA_MENU = "Škola";
    public static final String SKOLA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaFrame";

    // skola_lista
    public static final String SKOLA_LISTA_NAME = "skola_lista";
    public static final String SKOLA_LISTA_TITLE = "Lista - Škola";
    public static final String SKOLA_LISTA_MENU = "Lista - Škola";
    public static final String SKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";

    // struka
    public static final String STRUKA_NAME = "struka";
    public static final String STRUKA_TITLE = "Strukovno područje";
    public static final String STRUKA_MENU = "Strukovno područje";
    public static final String STRUKA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaFrame";

    // struka_lista
    public static final String STRUKA_LISTA_NAME = "struka_lista";
    public static final String STRUKA_LISTA_TITLE = "Lista - Strukovno područje";
    public static final String STRUKA_LISTA_MENU = "Lista - Strukovno područje";
    public static final String STRUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";

    // progIzobrazbe
    public static final String PROGIZOBRAZBE_NAME = "progIzobrazbe";
    public static final String PROGIZOBRAZBE_TITLE = "Program izobrazbe";
    public static final String PROGIZOBRAZBE_MENU = "Program izobrazbe";
    public static final String PROGIZOBRAZBE_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeFrame";

    // prorIzobrazbe_lista
    public static final String PROGIZOBRAZBE_LISTA_NAME = "prorIzobrazbe_lista";
    public static final String PROGIZOBRAZBE_LISTA_TITLE = "Lista - Program izobrazbe";
    public static final String PROGIZOBRAZBE_LISTA_MENU = "Lista - Program izobrazbe";
    public static final String PROGIZOBRAZBE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeListaFrame";

    // vu_lista
    public static final String VU_LISTA_NAME = "vu_lista";
    public static final String VU_LISTA_TITLE = "Lista - Visoko učilište";
    public static final String VU_LISTA_MENU = "Lista - Visoko učilište";
    public static final String VU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";

    // ustanova_lista
    public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
    public static final String USTANOVA_LISTA_TITLE = "Lista - Ustanova";
    public static final String USTANOVA_LISTA_MENU = "Lista - Ustanova";
    public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    // drzava
    public static final String DRZAVA_NAME = "drzava";
    public static final String DRZAVA_TITLE = "Država";
    public static final String DRZAVA_MENU = "Država";
    public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";

    // drzava_lista
    public static final String DRZAVA_LISTA_NAME = "drzava_lista";
    public static final String DRZAVA_LISTA_TITLE = "Lista - Država";
    public static final String DRZAVA_LISTA_MENU = "Lista - Država";
    public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
    
    // nivoPravaVlasnikP_lista
    public static final String NIVOPRAVAVLASNIKP_LISTA_NAME = "nivoPravaVlasnikP_lista";
    public static final String NIVOPRAVAVLASNIKP_LISTA_TITLE = "Lista - Razina prava na prehranu";
    public static final String NIVOPRAVAVLASNIKP_LISTA_MENU = "Lista - Razina prava na prehranu";
    public static final String NIVOPRAVAVLASNIKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.NivoPravaVlasnikPOsnListaFrame";

    // mjestoRodjenjaStud
    public static final String MJESTORODJENJASTUD_NAME = "mjestoRodjenjaStud";
    public static final String MJESTORODJENJASTUD_TITLE = "Promjena mjesta rođenja studenta";
    public static final String MJESTORODJENJASTUD_MENU = "Mjesto rođenja studenta";
    public static final String MJESTORODJENJASTUD_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRodjenjaStudFrame";

    
    /**
     * These captions are non-final statics because they also serve as action identifiers, and init
     * replaces three of them with HTML captions under GUI version 2. The new value applies
     * class-wide, so toolbar creation, permission checks and dispatch all compare against the same
     * string.
     */
    public static String ALATI_STUD = "Alati";
    public static String ALATI_STUD_SLIKA = "Slike studenata";
    public static String MJESTO_RODJENJA_STUD = "Mjesto rođenja studenta";
    public static String GODINA_ZAPOSLENJA_STUD = "Promjena godine zaposlenja";
    public static String NADLEZNOST_STUD = "Preuzimanje nadležnosti";

    protected MjestoRodjenjaStudForm mjestoRodjenjaStudForm;

    /**
     * Master form; its current row's F.JMBAG drives all three detail lists.
     */
    protected StudentPDSForm studentPDSForm;

    protected StudDrzavListaForm studDrzavListaForm;

    protected ZaposlenjeStudPDSListaForm zaposlenjeStudPDSListaForm;

    protected StudESIListaForm studESIListaForm;

    /**
     * Order matters: forms must be created and registered with addForm before they are placed in
     * containers, connected for multi-form queries and bound as master-detail pairs, and lookups
     * can only be bound to forms that already exist.
     */
    protected void init() {

        // Version 2 shows these captions as sidebar links, and the line breaks keep the long
        // captions short. They must be replaced before addCustomToolbarButtons builds the links,
        // because the link caption is the string later passed to the action methods.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            MJESTO_RODJENJA_STUD = decorateHtmlLinkCaption("Mjesto rođenja<br/> studenta");
            GODINA_ZAPOSLENJA_STUD = decorateHtmlLinkCaption("Promjena godine<br/> zaposlenja");
            NADLEZNOST_STUD = decorateHtmlLinkCaption("Preuzimanje <br/>  nadležnosti");

        }

        // Preview is allowed only while the form is enabled and its state machine is in DATA;
        // every other action keeps the inherited rule.
        studentPDSForm = new StudentPDSForm(this) {
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview")) {
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                }

                return super.isActionPermittedRoot(action);
            }
        };

        // Each detail list takes this frame as its owner, as the master does.
        studDrzavListaForm = new StudDrzavListaForm(this);
        zaposlenjeStudPDSListaForm = new ZaposlenjeStudPDSListaForm(this);
        studESIListaForm = new StudESIListaForm(this);

        addForm(studentPDSForm);
        addForm(studDrzavListaForm);
        addForm(zaposlenjeStudPDSListaForm);
        addForm(studESIListaForm);

        // The three detail lists share one tabbed area, so only one is visible at a time, but all
        // stay bound to the master.
        TabbedFrameContainer tab0 = new TabbedFrameContainer();
        tab0.addFrameComponent(studDrzavListaForm, "Državljanstva poslijediplomskog studenta");
        tab0.addFrameComponent(zaposlenjeStudPDSListaForm, "Zaposlenja poslijediplomskog studenta");
        tab0.addFrameComponent(studESIListaForm, "Europski studentski identifikator (ESI)");

        // The master sits in the top half of the split and the tabbed details in the bottom half.
        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(studentPDSForm);
        sp1.addBottomFrameComponent(tab0);

        addFrameComponent(sp1);

        // Each detail is first enabled for multi-form querying and then connected to the master
        // with its own path string. The path is what links that detail's criteria to the master's
        // query, so it must match the detail's data.
        studDrzavListaForm.setMultiFormQueryEnabled(true);
        studentPDSForm.addMultiformQbeConnection(studDrzavListaForm, "/studDrzav/stud");

        zaposlenjeStudPDSListaForm.setMultiFormQueryEnabled(true);
        studentPDSForm.addMultiformQbeConnection(zaposlenjeStudPDSListaForm, "/zaposlenjeStudPDS/studPDS");

        studESIListaForm.setMultiFormQueryEnabled(true);
        studentPDSForm.addMultiformQbeConnection(studESIListaForm, "/studESI/stud");

        // The same one-element array serves as both the master field list and the detail field
        // list, because the key field has the same name, F.JMBAG, on both sides.
        Object[] bf = { "F.JMBAG" };
        bindMDForms(studentPDSForm, studDrzavListaForm, bf, bf);
        bindMDForms(studentPDSForm, zaposlenjeStudPDSListaForm, bf, bf);
        bindMDForms(studentPDSForm, studESIListaForm, bf, bf);

        // Registers the list frame for the master's own records under STUDENTPDS_LISTA_NAME.
        bindList(STUDENTPDS_LISTA_NAME, STUDENTPDS_LISTA_TITLE, STUDENTPDS_LISTA_CLASS);

        // Foreign-key and primary-key arrays pair up by position, so the place of birth uses a
        // two-column key: F.postOznRodj maps to F.postOzn and F.oznDrzavaRodj maps to F.oznDrzava.
        // Reordering one array without the other would break the match.
        Object[] bfFkMjesto = { "F.postOznRodj", "F.oznDrzavaRodj" };
        Object[] bfPkMjesto = { "F.postOzn", "F.oznDrzava" };

        Object[] bfFkOpcina = { "F.sifOpcinaRodj" };
        Object[] bfPkOpcina = { "F.sifOpcina" };

        Object[] bfFkNarod = { "F.sifNarod" };
        Object[] bfPkNarod = { "F.sifNarod" };

        Object[] bfFkSkola = { "F.sifSkola" };
        Object[] bfPkSkola = { "F.sifSkola" };

        Object[] bfFkStruka = { "F.sifStrukaZavSkola" };
        Object[] bfPkStruka = { "F.sifStruka" };

        Object[] bfFkProgIzobrazbe = { "F.sifProgIzobrazbe" };
        Object[] bfPkProgIzobrazbe = { "F.sifProgIzobrazbe" };

        // Two lookups target the same key F.sifOrgJed. One fills the master's F.sifVU and the
        // other fills the employment detail's F.sifUstanova.
        Object[] bfFkOrgJed = { "F.sifVU" };
        Object[] bfPkOrgJed = { "F.sifOrgJed" };

        Object[] bfFkOrgJed2 = { "F.sifUstanova" };
        Object[] bfPkOrgJed2 = { "F.sifOrgJed" };

        Object[] bfFkDrzava = { "F.oznDrzavlj" };
        Object[] bfPkDrzava = { "F.oznDrzava" };
        
        Object[] bfFkNivoPrava = { "F.sifNivoaPrava" };
        Object[] bfPkNivoPrava = { "F.sifNivoaPrava" };

        // Most entities are bound twice, once as "Lookup free" with a single-record frame and once
        // as "Lookup grid" with a list frame, both filling the same field pair. The
        // higher-education institution, the institution and the meal-rights level are bound only
        // as grids.
        bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, studentPDSForm, bfFkMjesto, bfPkMjesto);

        bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, studentPDSForm, bfFkMjesto,
                bfPkMjesto);

        bindLookup("Lookup free", OPCINA_TITLE, OPCINA_NAME, OPCINA_MENU, OPCINA_CLASS, studentPDSForm, bfFkOpcina, bfPkOpcina);

        bindLookup("Lookup grid", OPCINA_LISTA_TITLE, OPCINA_LISTA_NAME, OPCINA_LISTA_MENU, OPCINA_LISTA_CLASS, studentPDSForm, bfFkOpcina,
                bfPkOpcina);

        bindLookup("Lookup free", NAROD_TITLE, NAROD_NAME, NAROD_MENU, NAROD_CLASS, studentPDSForm, bfFkNarod, bfPkNarod);

        bindLookup("Lookup grid", NAROD_LISTA_TITLE, NAROD_LISTA_NAME, NAROD_LISTA_MENU, NAROD_LISTA_CLASS, studentPDSForm, bfFkNarod,
                bfPkNarod);

        bindLookup("Lookup free", SKOLA_TITLE, SKOLA_NAME, SKOLA_MENU, SKOLA_CLASS, studentPDSForm, bfFkSkola, bfPkSkola);

        bindLookup("Lookup grid", SKOLA_LISTA_TITLE, SKOLA_LISTA_NAME, SKOLA_LISTA_MENU, SKOLA_LISTA_CLASS, studentPDSForm, bfFkSkola, bfPkSkola);

        bindLookup("Lookup free", STRUKA_TITLE, STRUKA_NAME, STRUKA_MENU, STRUKA_CLASS, studentPDSForm, bfFkStruka, bfPkStruka);

        bindLookup("Lookup grid", STRUKA_LISTA_TITLE, STRUKA_LISTA_NAME, STRUKA_LISTA_MENU, STRUKA_LISTA_CLASS, studentPDSForm, bfFkStruka,
                bfPkStruka);

        bindLookup("Lookup free", PROGIZOBRAZBE_TITLE, PROGIZOBRAZBE_NAME, PROGIZOBRAZBE_MENU, PROGIZOBRAZBE_CLASS, studentPDSForm,
                bfFkProgIzobrazbe, bfPkProgIzobrazbe);

        bindLookup("Lookup grid", PROGIZOBRAZBE_LISTA_TITLE, PROGIZOBRAZBE_LISTA_NAME, PROGIZOBRAZBE_LISTA_MENU, PROGIZOBRAZBE_LISTA_CLASS,
                studentPDSForm, bfFkProgIzobrazbe, bfPkProgIzobrazbe);

        bindLookup("Lookup grid", VU_LISTA_TITLE, VU_LISTA_NAME, VU_LISTA_MENU, VU_LISTA_CLASS, studentPDSForm, bfFkOrgJed, bfPkOrgJed);
        
        // This lookup fills the employment detail rather than the master, and customizeOpening
        // restricts its rows when it opens.
        bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS,
                zaposlenjeStudPDSListaForm, bfFkOrgJed2, bfPkOrgJed2);
        
        bindLookup("Lookup grid", NIVOPRAVAVLASNIKP_LISTA_TITLE, NIVOPRAVAVLASNIKP_LISTA_NAME, NIVOPRAVAVLASNIKP_LISTA_MENU, NIVOPRAVAVLASNIKP_LISTA_CLASS,
                studentPDSForm, bfFkNivoPrava, bfPkNivoPrava);

        // The country lookups fill F.oznDrzavlj on the citizenship detail, not on the master.
        bindLookup("Lookup free", DRZAVA_TITLE, DRZAVA_NAME, DRZAVA_MENU, DRZAVA_CLASS, studDrzavListaForm, bfFkDrzava, bfPkDrzava);

        bindLookup("Lookup grid", DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME, DRZAVA_LISTA_MENU, DRZAVA_LISTA_CLASS, studDrzavListaForm, bfFkDrzava,
                bfPkDrzava);

    }

    /**
     * Called after a child frame has been opened as lastChild. The child's name decides which
     * filter is set on its default form's QBE manager, and names that match no branch are left
     * unchanged.
     */
    protected void customizeOpening() {

        // Both the programme list and the single programme frame are narrowed to programmes whose
        // sifStruka equals the master's F.sifStrukaZavSkola. When that field is null, no
        // predefined WHERE part is set here.
        if (lastChild.getName().equals(PROGIZOBRAZBE_LISTA_NAME) || lastChild.getName().equals(PROGIZOBRAZBE_NAME)) {
            ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
            FormField ff1 = studentPDSForm.getFormField("F.sifStrukaZavSkola");
            WrapperField wf1 = ff1.getWrapperField();
            if (!wf1.isNull()) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" progIzobrazbe.sifStruka = " + wf1.getQuotedFormatted());
            }
        } else if (lastChild.getName().equals(USTANOVA_LISTA_NAME)) {
            ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
            FormField ff1 = zaposlenjeStudPDSListaForm.getFormField("F.sifUstanova");
            WrapperField wf1 = ff1.getWrapperField();
            String str = " orgJed.sifVrOrgJed <> 0"
                    + " AND orgJed.sifVrOrgJed IN (SELECT sifVrOrgJed FROM vrOrgJed WHERE ispodVU = 'N')";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(str);
        } else if (lastChild.getName().equals(MJESTORODJENJASTUD_NAME)) {
            MjestoRodjenjaStudForm childForm = (MjestoRodjenjaStudForm) lastChild.getDefaultForm();
            FormField ff1 = studentPDSForm.getFormField("F.JMBAG");
            WrapperField wf1 = ff1.getWrapperField();
            if (!wf1.isNull()) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" mjestorodjenjastud.jmbag = " + wf1.getFormatted());
                childForm.confirmQuery(true);
                childForm.initUpdate(true);
            }
        }

    }

    /**
     * Version 1 offers the birthplace action as a toolbar button and puts the photo export and the
     * employment-year change in a "tools" menu button; the jurisdiction action has no control
     * there. Version 2 puts all four actions into one sidebar pane, separated by gaps.
     */
    public void addCustomToolbarButtons() {

        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarButton(new ControlButton(MJESTO_RODJENJA_STUD));
            addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_STUD), new JComponent[] { new JMenuItem(ALATI_STUD_SLIKA),
                    new JMenuItem(GODINA_ZAPOSLENJA_STUD) });
        } else { // Frejm verzija 2
            addCustomSideBarTaskPane("Alati", new JComponent[] { createLinkButtonForSideBar(MJESTO_RODJENJA_STUD), createSideBarGap(),
                    createLinkButtonForSideBar(ALATI_STUD_SLIKA), createSideBarGap(), createLinkButtonForSideBar(GODINA_ZAPOSLENJA_STUD), createSideBarGap(),
                    createLinkButtonForSideBar(NADLEZNOST_STUD) });
        }

    }

    /**
     * Enables the custom actions from the forms' state machines: each requires the master to be in
     * a stable data state. Actions not handled here fall back to the inherited rule.
     */
    protected boolean isActionPermittedByFrame(String action) {
        if (action.equals(MJESTO_RODJENJA_STUD) || action.equals(ALATI_STUD_SLIKA)) {
            return studentPDSForm.getFsa().isDataState() && studentPDSForm.getFsa().isStableState();
        } else if (action.equals(GODINA_ZAPOSLENJA_STUD)) {
            return studentPDSForm.getFsa().isDataState() && studentPDSForm.getFsa().isStableState() && zaposlenjeStudPDSListaForm.getFsa().isDataState()
                    && zaposlenjeStudPDSListaForm.getFsa().isStableState();
        } else if (action.equals(NADLEZNOST_STUD)) {
            // For example, a student with both OIB and JMBG null, F.sifVU of 10 and a current
            // institution code of 20 enables the action. With F.sifVU also 20, or with either
            // identifier filled, the action stays disabled.
            if (studentPDSForm.getFsa().isDataState() && studentPDSForm.getFsa().isStableState()) {
                // gumb je dozvoljen ako student nema OIB ni JMBG i ako
                // nadležno VU nije trenutna ustanova
                if (studentPDSForm.getFormField("F.OIB").getWrapperField().isNull() && studentPDSForm.getFormField("F.JMBG").getWrapperField().isNull()
                        && studentPDSForm.getFormField("F.sifVU").getWrapperField().getIntValue() != Globals.temUstanova.sifOrgJed.getIntValue())

                    return true;
                else
                    return false;

            } else {
                return false;
            }
        } else {
            return super.isActionPermittedByFrame(action);
        }
    }

    /**
     * The checks are separate if statements rather than an else-if chain, but the captions differ,
     * so one call runs at most one branch.
     */
    public void executeCustomAction(String action) {

        if (action.equals(MJESTO_RODJENJA_STUD)) {
            // Looks for an admparamvu row for the student's higher-education institution with
            // datStudUISVU set. The code treats a null result as "no such row" and only then opens
            // the birthplace child.
            WrapperField wSifVU = new IntegerField();
            try {
                FormField ff1 = studentPDSForm.getFormField("F.sifVU");
                WrapperField wf1 = ff1.getWrapperField();
                System.out.println("VU=" + wf1.getQuotedFormatted());
                DbStatement.executeSelectIntoAndRelease("SELECT sifVU FROM admparamvu WHERE sifvu=" + wf1.getQuotedFormatted()
                        + " AND datStudUISVU IS NOT NULL ", new WrapperField[] { wSifVU });
                System.out.println("VU=" + wSifVU.getQuotedFormatted());
                if (wSifVU.isNull()) {
                    System.out.println("wSifVU je NULL");
                    // The name, title and class triple is passed to openChild. Using the
                    // MJESTORODJENJASTUD_NAME constant itself matters, because isOpeningModal
                    // compares by reference.
                    Object[] values = { MJESTORODJENJASTUD_NAME, MJESTORODJENJASTUD_TITLE, MJESTORODJENJASTUD_CLASS };
                    openChild(values);
                } else
                    setMessage("Ova opcija se izvodi samo za studente kojima nadležno VU nije u ISVU", Message.ALERT);

            } catch (SQLException e) {
                setMessage(e);
            }

        }

        if (action.equals(ALATI_STUD_SLIKA))
            eksportSlika();

        if (action.equals(GODINA_ZAPOSLENJA_STUD)) {
            // The dialog does the update itself: once it is confirmed, showDialog calls
            // promijeniGodinuZaposlenja on this frame.
            PromjenaGodinaZaposlenjaStudDialog promjenaGodinaZaposlenjaStudDialog = new PromjenaGodinaZaposlenjaStudDialog(this,
                    "Promjena godine zaposlenja studenta");
            promjenaGodinaZaposlenjaStudDialog.showDialog();
            return;
        }

        // Asks for confirmation first and returns without touching the database if the user
        // declines.
        if (action.equals(NADLEZNOST_STUD)) {
            String tekstUpozorenja = "Napomena: preuzimanje nadležnosti moguće je samo za studente bez OIB-a i JMBG-a ,\n"
                    + "za koje na trenutno nadležnom VU ne postoji aktivan studij.";

            if (!MessageDialog.askConfirm(this, tekstUpozorenja.trim() + "\n\n Želite li nastaviti s preuzimanjem nadležnosti?", "Preuzimanje nadležnosti"))
                return;

            String ex;
            try {
                // The stored procedure runs inside a named unit of work so that a failure can be
                // rolled back. It receives the current institution's code and the student's quoted
                // JMBAG; with a code of 20 the statement reads "EXECUTE PROCEDURE
                // preuzmiNadleznostStud (20, " followed by the quoted JMBAG and ")".
                beginWork("NADLEŽNOST_STUD");

                ex = "EXECUTE PROCEDURE preuzmiNadleznostStud (" + Globals.temUstanova.sifOrgJed.getIntValue() + ", "
                        + studentPDSForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ")";

                DbStatement.executeUpdateAndRelease(ex);

                commitWork();

            } catch (SQLException e) {
                // A failed rollback is reported too, and the original error is still shown after
                // it. The early return skips the refetch.
                try {
                    rollbackWork();
                } catch (SQLException e2) {
                    setMessage(studentPDSForm, e2, true);
                }
                setMessage(studentPDSForm, e, true);
                return;
            }

            // Refetching reloads the master row, so the changed F.sifVU is shown and the action's
            // permission is checked again against it.
            studentPDSForm.refetch();
            return;
        }

    }

    /**
     * Asks whether to export the current student or every fetched student, and into which
     * directory. A cancel closes the dialog and exports nothing.
     */
    public void eksportSlika() {
        SlikaSviIliJedanDialog slikaSviIliJedan = new SlikaSviIliJedanDialog(this, "Slike studenata", "");
        slikaSviIliJedan.show();
        if (slikaSviIliJedan.isCanceled()) {
            slikaSviIliJedan.dispose();
            return;
        }

        DbCursor dbc = studentPDSForm.getDbCursor();
        StudWrapper stud = (StudWrapper) studentPDSForm.getWrapper();
        String path;
        try {

            path = slikaSviIliJedan.getSavePath();

            // For the current student, stud.JMBAG is read from the master wrapper, which holds the
            // displayed row.
            if (slikaSviIliJedan.getTrenutni()) {
                zapisiSliku(path, stud.JMBAG);
            } else {
                // Cursor rows are numbered from 1 to getRowCount(). Each fetchAbsolute loads row i
                // into the wrapper, so stud.JMBAG changes on every pass, and the saved position is
                // fetched again afterwards so the form goes back to the row the user was on.
                int currPos = dbc.getCurrentPosition();

                for (int i = 1; i <= dbc.getRowCount(); i++) {
                    dbc.fetchAbsolute(i);
                    zapisiSliku(path, stud.JMBAG);
                }
                dbc.fetchAbsolute(currPos);
            }
        } catch (SQLException e) {
            MessageDialog.error(this, DbManager.interpret(e));
        } catch (IOException io) {
            MessageDialog.error(this, "Za vrijeme zapisivanja slika dogodila se nepredviđena pogreška: \n" + io.getMessage());
        }

    }

    /**
     * The OUTER join on slikaPotpisStud still returns the name for a student without a photo row,
     * in which case slika is null.
     */
    public void zapisiSliku(String path, CharField JMBAG) throws SQLException, IOException {
        CharField imeStud = new CharField();
        CharField prezStud = new CharField();
        LongvarbinaryField slikaField = new LongvarbinaryField();
        String upit = "SELECT prezStud, imeStud, slika FROM stud, OUTER slikaPotpisStud"
                + " WHERE stud.JMBAG = slikaPotpisStud.JMBAG AND stud.JMBAG = " + JMBAG.getQuotedFormatted();

        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { prezStud, imeStud, slikaField });

        // The file name joins surname, first name and JMBAG. A directory D with surname S, first
        // name N and JMBAG J gives D/S_N_J.jpg, and an existing file with that name is
        // overwritten.
        String fname = path + "/" + prezStud.getString() + "_" + imeStud.getString() + "_" + JMBAG.getString() + ".jpg";
        byte[] buffer = (byte[]) slikaField.getValue();
        // student bez slike se preskače
        if (buffer == null)
            return;
        FileOutputStream fileOutputStream = new FileOutputStream(fname);
        fileOutputStream.write(buffer, 0, buffer.length);
        fileOutputStream.close();
    }

    /**
     * Collects two choices for the photo export: only the current student or all fetched students,
     * and a target directory remembered in the user property SAVE_DIR.
     */
    private class SlikaSviIliJedanDialog extends BasicDialog implements ActionListener {

        public String SVI_LABELA = "Slike svih dohvaćenih studenata";
        public String JEDAN_LABELA = "Slika samo prikazanog studenta";

        /**
         * Set only by cancel, so the caller can tell a dismissal from OK.
         */
        private boolean canceled = false;

        /**
         * Recorded in ok; until OK is pressed it keeps its default of false.
         */
        private boolean trenutni;

        private JRadioButton zaTr;

        private JRadioButton zaSve;

        private ButtonGroup sviJedanGroup;

        private JPanel pane1;

        private JPanel pane2;

        private JTextField tfSaveDir;

        private static final String SAVE_DIR = "slike.stud.savedir";

        /**
         * The extra label is appended after a space, so an empty argument leaves a trailing space.
         * "Current student only" starts selected, and the two buttons are grouped so that exactly
         * one stays selected.
         */
        public SlikaSviIliJedanDialog(FormFrame parent, String title, String dodatnaLabela) {
            super(parent.getMainFrame(), title);

            addOkCancelButtons();
            SVI_LABELA = SVI_LABELA + " " + dodatnaLabela;
            sviJedanGroup = new ButtonGroup();
            zaSve = new JRadioButton(SVI_LABELA, false);
            zaTr = new JRadioButton(JEDAN_LABELA, true);
            sviJedanGroup.add(zaTr);
            sviJedanGroup.add(zaSve);
            pane1 = new JPanel();
            pane1.setLayout(new BorderLayout());
            pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            pane1.add(zaTr, BorderLayout.NORTH);
            pane1.add(zaSve, BorderLayout.SOUTH);
            fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
            fieldPanel.add(pane1);

            pane2 = new JPanel();
            pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 5));
            tfSaveDir = new JTextField("", 20);
            JButton btnChooseDir = new JButton("...");
            tfSaveDir.setEnabled(true);
            btnChooseDir.setEnabled(true);
            // Pre-fills the directory field with the last directory chosen through the button, if
            // one was stored.
            String savedDir = UserPropertyManager.getUserProperty(SAVE_DIR);
            if (!savedDir.equals("")) {
                tfSaveDir.setText(savedDir);
            }
            btnChooseDir.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    String dir = izaberiDir();
                    if (dir != null) {
                        tfSaveDir.setText(dir);
                    }
                }
            });
            fieldPanel.add(new JSeparator(SwingConstants.HORIZONTAL));

            // The same fixed 10-pixel filler sits in front of the label and in front of the text
            // field, so the two line up.
            int leftOffset = 10;
            JPanel pnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 3));
            JLabel labDat = new JLabel("Slike spremiti u direktorij: ");

            pnl.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
            pnl.add(labDat);
            fieldPanel.add(pnl);

            JPanel pane3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

            pane3.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
            pane3.add(tfSaveDir);
            pane3.add(btnChooseDir);
            fieldPanel.add(pane3);

            finishAdd();
            pack();
            setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));

        }

        @Override
        public void actionPerformed(ActionEvent e) {

        }

        /**
         * Keeps the packed dialog at least 300 by 100 pixels; for example, a packed size of 250 by
         * 80 becomes 300 by 100, and larger sizes are left alone.
         */
        @Override
        public void pack() {
            super.pack();
            Dimension size = getSize();
            if (size.width < 300)
                size.width = 300;
            if (size.height < 100)
                size.height = 100;
            setSize(size);
        }

        public void cancel() {
            canceled = true;
            super.cancel();
        }

        public final boolean isCanceled() {
            return canceled;
        }

        /**
         * The selection is read before super.ok closes the dialog, so getTrenutni reflects what
         * was chosen.
         */
        public void ok() {
            trenutni = zaTr.isSelected();
            super.ok();
        }

        public boolean getTrenutni() {
            return this.trenutni;
        }

        /**
         * The chooser starts in the last saved directory. An approved choice is stored back into
         * SAVE_DIR for the next time, and null is returned on cancel so the caller keeps the
         * current text.
         */
        private String izaberiDir() {
            JFileChooser fic = new DirFileChooser(new File(UserPropertyManager.getUserProperty(SAVE_DIR)));
            int returnVal = fic.showDialog(this, "Izaberi");

            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = fic.getSelectedFile();
                UserPropertyManager.setUserProperty(SAVE_DIR, file.getAbsolutePath());
                return file.getAbsolutePath();
            }

            return null;
        }

        /**
         * Returns whatever is in the text field, including text typed by hand that was never
         * stored in SAVE_DIR.
         */
        public String getSavePath() {
            return tfSaveDir.getText();
        }

    }

    protected boolean isOpeningModal(Object[] values) {
        // A reference comparison that works because executeCustomAction passes the very same
        // MJESTORODJENJASTUD_NAME constant, so only the birthplace child opens modally.
        if (values[0] == MJESTORODJENJASTUD_NAME)
            return true;
        else
            return super.isOpeningModal(values);
    }

    /**
     * The master form permits Preview only while it is enabled and its state machine is in DATA,
     * so this is reached only with a loaded record.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }

    /**
     * Static nested class, so it keeps an explicit parent reference and calls back into it to
     * apply the change.
     */
    private static class PromjenaGodinaZaposlenjaStudDialog extends BasicDialog {
        private boolean canceled = false;

        private JLabel godinaOdLabel = new JLabel("Godina od");

        private JTextField tfGodinaOd = new JTextField(4);

        private JLabel opis = new JLabel();

        private StudentPDSMDFrame parent;

        public PromjenaGodinaZaposlenjaStudDialog(final StudentPDSMDFrame parent, final String title) {
            super(parent.getMainFrame(), title);

            this.parent = parent;

            // The dialog only asks for the new start year; the employment to change is the detail
            // list's current row.
            tfGodinaOd.setToolTipText("Godina od kada je student zaposlen na ustanovi");

            String t = "<html>Upišite točnu godinu od kada je student zaposlen na ustanovi.<br>"
                    + "Nakon pritiska na gumb 'Izmijeni godinu' polje 'Godina od' na kartici <br>"
                    + "'Zaposlenja poslijediplomskog studenta' bit će izmijenjeno.<br><br>";

            opis.setText(t);

            JPanel opisPanel = new JPanel();
            opisPanel.setLayout(new GridLayout(1, 1, 5, 5));
            opisPanel.add(opis);

            JPanel poljaPanel = new JPanel();
            poljaPanel.setLayout(new GridLayout(1, 2, 5, 5));
            poljaPanel.add(godinaOdLabel);
            poljaPanel.add(tfGodinaOd);

            fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
            fieldPanel.add(opisPanel);
            fieldPanel.add(poljaPanel);

            // The OK button is renamed after it is created, and both buttons lose their icons.
            addOkCancelButtons();
            okButton.setText("Izmijeni godinu");
            okButton.setIcon(null);
            cancelButton.setText("Odustani");
            cancelButton.setIcon(null);

            finishAdd();
            pack();
            this.setResizable(false);
        }

        /**
         * The flag is set after super.cancel returns, and ok resets it to false, so isCanceled
         * reflects the last button pressed.
         */
        public void cancel() {
            super.cancel();
            canceled = true;
        }

        /**
         * Keeps the dialog open on invalid input: an empty field and non-numeric text (for example
         * "abc") each show an error and return before super.ok. Text such as "2015" passes.
         */
        public void ok() {

            boolean godinaOdUnesena = true;

            if (tfGodinaOd.getText().equals(""))
                godinaOdUnesena = false;

            if (!godinaOdUnesena) {
                MessageDialog.error("Polje 'Godina od' se mora popuniti.");
                return;
            }

            if (!tfGodinaOd.getText().isEmpty()) {
                try {
                    new Integer(tfGodinaOd.getText());
                } catch (NumberFormatException e) {
                    MessageDialog.error("Neispravno unesena vrijednost godine (nije broj).");
                    return;
                }
            }

            canceled = false;
            super.ok();
        }

        public boolean isCanceled() {
            return canceled;
        }

        /**
         * Parses the text on every call, so it is only valid after ok has accepted the input.
         */
        public Integer getGodinaOd() {
            return new Integer(tfGodinaOd.getText());
        }

        /**
         * Centers the dialog on the parent and shows it. When isCanceled is false afterwards, the
         * entered year is passed to the parent frame.
         */
        public void showDialog() {
            setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
            setVisible(true);

            if (isCanceled())
                return;

            System.out.println("godinaOd = " + getGodinaOd());
            parent.promijeniGodinuZaposlenja(getGodinaOd());

        }

    }

    /**
     * Identifies the employment by the employment detail's current row, using its institution,
     * JMBAG, statOsobaUst and current godinaOd, and passes the new year and godinaDo to the stored
     * procedure. For example, changing a row's start year from 2010 to 2012 passes 2010 as the
     * fourth argument and 2012 as the fifth.
     */
    public void promijeniGodinuZaposlenja(Integer godinaOd) {
        ZaposlenjeStudPDSWrapper wrapper = (ZaposlenjeStudPDSWrapper) zaposlenjeStudPDSListaForm.getWrapper();
        IntegerField godinaOdField = new IntegerField();

        // Wrapping the year in an IntegerField lets it be formatted for SQL like the other
        // arguments. A conversion failure aborts before anything is sent to the database.
        try {
            godinaOdField.setValue(godinaOd);
        } catch (ConversionException e) {
            MessageDialog.error("Neispravno unesena vrijednost godine (nije broj).");
            return;
        }

        try {
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE promijeniGodinuZaposlenjaStud( " + wrapper.sifUstanova.getQuotedFormatted() + ", "
                    + wrapper.JMBAG.getQuotedFormatted() + ", " + wrapper.statOsobaUst.getQuotedFormatted() + ", " + wrapper.godinaOd.getQuotedFormatted() + ", "
                    + godinaOdField.getQuotedFormatted() + ", " + wrapper.godinaDo.getQuotedFormattedForInsert() + " )");

            MessageDialog.information("Promjena godine zaposlenja studenta uspješno obavljena.");
            // Refetching the employment list shows the changed start year.
            zaposlenjeStudPDSListaForm.refetch();

        } catch (SQLException e) {
            // Database errors are turned into a message by the extended Informix interpreter, set
            // up with the default toolkit and connection, instead of showing the raw exception.
            ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
            eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());

            MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));

        }

    }

}
