/*
 * Builds a master-detail window in which the upper head form holds one record and the lower list
 * form shows the detail rows that share its six key fields. init creates both forms and places
 * them in a split container. It also restores two optional column sets from user properties and
 * registers the list and lookup frames the user can open. Before a lookup opens, customizeOpening
 * copies head values into the child form's query fields and sets an extra SQL condition chosen by
 * the static dbModel and the current form states. Two check-box items toggle extra list columns
 * through handleListFormColumns, which sets static flags on the list wrapper and refetches when
 * data is shown.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StatusNaOdslusanStud2ListaForm;
import isvu.app.standalone.gui.form.stud.StatusNaOdslusanStudGlavaForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StatusNaOdslusanStud2Wrapper;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

/**
 * Okvir MD (master-detail) za entitete Predmet, Organizacijska jedinica,
 * KompIzvPred, Student i ElUstNast.
 */
public class StatusNaOdslusanStudMDFrame extends ClassicFormFrame {

    //--- KONSTANTE ZA LOOKUP FORME
    //--- konstante OdslusanStudGlava_lista
    public static final String ODSLUSANSTUDGLAVA_LISTA_NAME  =  "statusNaOdslusanStudGlava_lista";
    /**
     * Each lookup group pairs a NAME with a TITLE, usually a MENU text, and the fully qualified
     * CLASS of the frame handed to bindList or bindLookup. customizeOpening compares the NAME with
     * lastChild.getName(), and canOpenLookup compares it with values[0].
     */
    public static final String ODSLUSANSTUDGLAVA_LISTA_TITLE = "Lista-Komponenta izvedbe predmeta u semestru u akademskoj godini";
    public static final String ODSLUSANSTUDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStudGlavaListaFrame";
    //--- konstante OrgJed_lista
    public static final String ORGJED_LISTA_NAME  =  "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    //--- konstante OrgJed
    public static final String ORGJED_NAME  =  "orgJed";
    public static final String ORGJED_TITLE = "Visoko učilište";
    public static final String ORGJED_MENU = "Visoko učilište";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    //--- konstante Pred
    public static final String PRED_NAME  =  "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    //--- konstante KompIzvPred_lista
    public static final String KOMPIZVPRED_LISTA_NAME  =  "kompIzvPred_lista";
    public static final String KOMPIZVPRED_LISTA_TITLE = "Lista-komponte i izvedbe predmeta";
    public static final String KOMPIZVPRED_LISTA_MENU = "Lista-komponte i izvedbe predmeta";
    public static final String KOMPIZVPRED_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";
    //--- konstante RbrElUstNast_lista
    public static final String RBRELUSTNAST_LISTA_NAME  =  "nazRbrElUstNast_lista";
    public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-semestri u ak.godini";
    public static final String RBRELUSTNAST_LISTA_MENU = "Lista-semestri u ak.godini";
    public static final String RBRELUSTNAST_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
    //--- konstante UpPredStud_lista
    public static final String UPPREDSTUD_LISTA_NAME  =  "upPredStud_lista";
    public static final String UPPREDSTUD_LISTA_TITLE = "Lista-Upisani studenti na predmetu u ak.godini";
    public static final String UPPREDSTUD_LISTA_MENU = "Lista-Upisani studenti na predmetu u ak.godini";
    public static final String UPPREDSTUD_LISTA_CLASS  = "isvu.app.standalone.gui.frame.stud.UpPredStudListaFrame";
    //--- konstante StudUppredTmpGrupa_lista
    public static final String STUDUPPREDTMPGRUPA_NAME  =  "studUppredTmpGrupa_lista";
    /**
     * This lookup is registered only when dbModel is "zavodska", so its branch in customizeOpening
     * and its check in canOpenLookup matter only in that model.
     */
    public static final String STUDUPPREDTMPGRUPA_TITLE = "Lista-Upisani studenti na predmetu (s izvođačima)";
    public static final String STUDUPPREDTMPGRUPA_MENU = "Lista-Upisani studenti na predmetu (s izvođačima)";
    public static final String STUDUPPREDTMPGRUPA_CLASS  = "isvu.app.standalone.gui.frame.stud.StudUppredTmpGrupaListaFrame";
    //--- KONSTANTE ZA LOOKUP FORME

    //--- checkBox i meniji za dodatna polja
    private JCheckBoxMenuItem prikaziCentarVU;
    /**
     * Both check-box items are created in init and later placed on the toolbar or sidebar by
     * addCustomToolbarButtons, so that method relies on init having run first.
     */
    private JCheckBoxMenuItem prikaziSmjerove;
    public static final String DODATNA_POLJA = "Dodatna polja";
    //--- tekstovi labela
    private String CENTAR_VU_I_IZVEDBA_LABELA = "Centar visokog učilišta i izvedba studija";
    private String SMJEROVI_I_IZB_GRUPE_LABELA = "Predmet upisan na el. strukt. studija (izbornoj grupi)";
    //--- property za CENTAR_VU_I_IZVEDBA
    private String CENTAR_VU_I_IZVEDBA_PROP = "statusNaOdslusanStudMDFrame.centriVUInacinIzvedbe_prikaz";
    //--- property za SMJEROVI_I_IZB_GRUPE
    private String SMJEROVI_I_IZB_GRUPE_PROP = "statusNaOdslusanStudMDFrame.smjeroviIizbGrupe_prikaz";

    public static final String STUDENTSKA = "studentska";   //--- studentska model
    public static final String ZAVODSKA = "zavodska";   //--- zavodski model
    public static final String PDS = "pds";   //--- PDS model
    /**
     * The model is static, so one setDbModel call changes it for every instance. It defaults to
     * "zavodska", and it must be set before construction for the constructor and init to see it.
     */
    protected static String dbModel = "zavodska";   //--- zavodski model
    protected StatusNaOdslusanStudGlavaForm statusNaOdslusanStudGlavaForm;
    protected StatusNaOdslusanStud2ListaForm statusNaOdslusanStud2ListaForm;

    /**
     * Only the "studentska" and "pds" models set the alternate context-help id "modul_sis"; the
     * default "zavodska" model sets no alternate id.
     */
    public StatusNaOdslusanStudMDFrame() {
        if (dbModel.equals(STUDENTSKA) || dbModel.equals(PDS)) {
            setAlternateIDForContextHelp("modul_sis");
        }
    }

    /**
     * U metodi init se definiraju komponente okvira.
     * U slučaju da je okvir master - detail potrebno je definirati kako je
     * definirano vezivanje između pojedinih gridova.
     */
    @SuppressWarnings("static-access")
    protected void init() {
        //--- postavljanje teksta labela za verziju 2
        if (GUIApplicationContext.getGuiVersion() == 2) {
            // The HTML form breaks the longer texts onto two lines. This must run before the menu
            // items are built from these fields.
            CENTAR_VU_I_IZVEDBA_LABELA = "<html>Centar visokog učilišta i<br/>izvedba studija</html>";
            SMJEROVI_I_IZB_GRUPE_LABELA = "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
        }
        prikaziCentarVU = new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
        prikaziSmjerove = new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);
        // Each click first stores the new selection as "true" or "false" under the item's property
        // key, which init reads back on the next opening, and then rebuilds the list columns.
        prikaziCentarVU.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                //--- spremanje odabira i osvježavanje kolona liste
                UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP, new Boolean(prikaziCentarVU.isSelected()).toString());
                StatusNaOdslusanStudMDFrame.this.handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, prikaziCentarVU.isSelected());
            }
        });
        prikaziSmjerove.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                //--- spremanje odabira i osvježavanje kolona liste
                UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP, new Boolean(prikaziSmjerove.isSelected()).toString());
                StatusNaOdslusanStudMDFrame.this.handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, prikaziSmjerove.isSelected());
            }
        });
        // The head form is given dbModel; the list form is created without it.
        statusNaOdslusanStudGlavaForm = new StatusNaOdslusanStudGlavaForm(this, dbModel);
        statusNaOdslusanStud2ListaForm = new StatusNaOdslusanStud2ListaForm(this);

        // Both forms must be added before handleListFormColumns runs below, because that method
        // reads the list form's wrapper and fields.
        addForm(statusNaOdslusanStudGlavaForm);
        addForm(statusNaOdslusanStud2ListaForm);

        // The list form takes part in multi-form QBE and is connected to the head through a path
        // that names the list entity and then the head entity.
        statusNaOdslusanStud2ListaForm.setMultiFormQueryEnabled(true);
        statusNaOdslusanStudGlavaForm.addMultiformQbeConnection(
                statusNaOdslusanStud2ListaForm,
                "/statusNaOdslusanStud2/statusNaOdslusanStudGlava");
        //--- dodavanje grida u JSplitPane
        SplitFrameContainer spl = new SplitFrameContainer();
        // The head goes into the top pane and the list into the bottom pane, and the split
        // container then becomes the frame's component.
        spl.addTopFrameComponent(statusNaOdslusanStudGlavaForm);
        spl.addBottomFrameComponent(statusNaOdslusanStud2ListaForm);

        addFrameComponent(spl);

        //--- implementacija dodatnih polja koja se uključuju iz izbornika
        //--- priprema PROP za CENTAR_VU_I_IZVEDBA_PROP
        boolean oznaceno = false;
        // Only the exact string "true" selects the item; any other stored value leaves it cleared.
        // The same variable is reused for the second property below.
        if (UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals("true")) {
            oznaceno = true;
        } else {
            oznaceno = false;
        }
        //--- ako je označeno!
        prikaziCentarVU.setSelected(oznaceno);
        // Calling handleListFormColumns for both states sets the static wrapper flags every time.
        // A flag left true by an earlier frame is therefore reset to false when this user's
        // property is not "true".
        handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);

        //--- priprema PROP za SMJEROVI_I_IZB_GRUPE
        if (UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals("true")) {
            oznaceno = true;
        } else {
            oznaceno = false;
        }
        //--- ako je označeno!
        prikaziSmjerove.setSelected(oznaceno);
        handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);
        //--- kraj implementacije dodatnih polja koja se uključuju iz izbornika

        //--- KONFIGURIRANJE OVISNOSTI MASTER-DETAIL FORMI
        Object[] bf1 = { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast" };
        // The same six head fields serve as both master and detail keys. The list therefore shows
        // only rows whose sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina and rbrElUstNast
        // equal those of the current head record.
        bindMDForms(statusNaOdslusanStudGlavaForm, statusNaOdslusanStud2ListaForm, bf1, bf1);

        //--- KONFIGURIRANJE LOOKUP FORMI
        bindList(ODSLUSANSTUDGLAVA_LISTA_NAME, ODSLUSANSTUDGLAVA_LISTA_TITLE, ODSLUSANSTUDGLAVA_LISTA_CLASS);
        // Each FK/PK pair maps fields of the calling form, in order, to fields of the lookup
        // frame. The names can differ: here sifVU fills sifOrgJed, and below rbrElUstNast fills
        // rbr.
        Object[] bfFkOrgJed = {"F.sifVU"};     //FK
        Object[] bfPkOrgJed = {"F.sifOrgJed"};     //PK
        Object[] bfFkPred = {"F.sifPred"};     //FK
        Object[] bfPkPred = {"F.sifPred"};     //PK
        Object[] bfFkKompIzvPred = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};     //FK za lookup
        Object[] bfPkKompIzvPred = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};     //PK za lookup
        Object[] bfFKRbrElUstNast = {"F.rbrElUstNast"};     //FK
        Object[] bfPKRbrElUstNast = {"F.rbr"};     //PK
        // The two student lookups map six fields each way and pass a third array holding only
        // JMBAG, which its comment marks as FK+PK.
        Object[] bfFkUpPredStud = {"F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.JMBAG"};     //FK
        Object[] bfPkUpPredStud = {"F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.JMBAG"};     //PK
        Object[] bfFkSensitiveUpPredStud = { "F.JMBAG"};     //FK+PK
        Object[] bfFkStudUppredTmpGrupa = {"F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.JMBAG"};     //FK
        Object[] bfPkStudUppredTmpGrupa = {"F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.JMBAG"};     //PK
        Object[] bfFkSensitiveStudUppredTmpGrupa = { "F.JMBAG"};     //FK+PK
        // The first four lookups are bound to the head form and the last two to the list form.
        // customizeOpening still fills all of them from head values.
        bindLookup(
                "Lookup free", ORGJED_LISTA_TITLE,
                ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,
                statusNaOdslusanStudGlavaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup(
                "Lookup free", PRED_TITLE,
                PRED_NAME, PRED_MENU, PRED_CLASS,
                statusNaOdslusanStudGlavaForm, bfFkPred, bfPkPred);
        bindLookup(
                "Lookup grid", KOMPIZVPRED_LISTA_TITLE,
                KOMPIZVPRED_LISTA_NAME, KOMPIZVPRED_LISTA_MENU, KOMPIZVPRED_LISTA_CLASS,
                statusNaOdslusanStudGlavaForm, bfFkKompIzvPred, bfPkKompIzvPred);
        bindLookup(
                "Lookup grid", RBRELUSTNAST_LISTA_TITLE,
                RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_CLASS,
                statusNaOdslusanStudGlavaForm, bfFKRbrElUstNast, bfPKRbrElUstNast);
        bindLookup(
                "Lookup grid", UPPREDSTUD_LISTA_TITLE,
                UPPREDSTUD_LISTA_NAME, UPPREDSTUD_LISTA_MENU, UPPREDSTUD_LISTA_CLASS,
                statusNaOdslusanStud2ListaForm, bfFkUpPredStud, bfPkUpPredStud, bfFkSensitiveUpPredStud);
        // The literal compared here equals ZAVODSKA.
        if (dbModel.equals("zavodska")) {
            bindLookup(
                    "Lookup grid", STUDUPPREDTMPGRUPA_TITLE,
                    STUDUPPREDTMPGRUPA_NAME, STUDUPPREDTMPGRUPA_MENU, STUDUPPREDTMPGRUPA_CLASS,
                    statusNaOdslusanStud2ListaForm, bfFkStudUppredTmpGrupa, bfPkStudUppredTmpGrupa, bfFkSensitiveStudUppredTmpGrupa);
        }

    }

    /**
     * Metoda se poziva prije otvaranja lookup forme i prenosi uvjete
     * iz glave u formu koja se otvara.
     */
    @SuppressWarnings("static-access")
    protected void customizeOpening() {
        // lastChild is the lookup frame about to open; its default form is cast to ClassicForm.
        // The branch is chosen by comparing the frame's name with the NAME constants, and a name
        // matching none of them gets no customization.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        //--- Pred
        if (lastChild.getName().equals(PRED_NAME)) {
            // A head value is copied into the child's QBE string only when it is non-null, so an
            // empty head field leaves that column of the lookup unrestricted.
            WrapperField wf1 = statusNaOdslusanStudGlavaForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (wf1.isNull() == false) {
                wf2.setQbeString(wf1.getValue().toString());
            }
            //---
            WrapperField wf3 = statusNaOdslusanStudGlavaForm.getFormField("F.akGodina").getWrapperField();
            WrapperField wf4 = statusNaOdslusanStudGlavaForm.getFormField("F.rbrElUstNast").getWrapperField();
            String dodatniUvjet = "";
            //--- u zavodskom modelu podupit na kompIzvPredAkGod
            if ((wf3.isNull() == false || wf4.isNull() == false) && dbModel.equals("zavodska")) {
                dodatniUvjet = " EXISTS  (SELECT 1 FROM kompIzvPredAkGod WHERE kompIzvPredAkGod.sifPred = pred.sifPred ";
                if (wf3.isNull() == false) {
                    dodatniUvjet = dodatniUvjet + " AND kompIzvPredAkGod.akGodina = " + statusNaOdslusanStudGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
                }
                if (wf4.isNull() == false) {
                    dodatniUvjet = dodatniUvjet + " AND kompIzvPredAkGod.rbrElUstNast = " + statusNaOdslusanStudGlavaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted();
                }
                dodatniUvjet = dodatniUvjet + ")";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
            //--- za studentsku i pds
            if (dbModel.equals(STUDENTSKA) || dbModel.equals(PDS)) {
                //--- polazeSe = 'N' i sifVu != sifOrgJedIzv
                dodatniUvjet = " pred.polazeSe = 'N' AND pred.sifVU != pred.sifOrgJedIzv";
            }
            //--- ubaciti predefiniran qbe
            if (dodatniUvjet.length() > 0) {
                // The condition is applied only when it is non-empty. In "studentska" and "pds" it
                // is always the fixed pred filter, so the head's year and semester are ignored
                // there. In "zavodska" with both head fields null, no condition is set.
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
            //--- KompIzvPred_lista
        } else if (lastChild.getName().equals(KOMPIZVPRED_LISTA_NAME)) {
            // This follows the Pred branch and also copies sifPred from head to child. Here the
            // subquery uses SELECT * and is applied once, after the model checks.
            WrapperField wf1 = statusNaOdslusanStudGlavaForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (wf1.isNull() == false) {
                wf2.setQbeString(wf1.getValue().toString());
            }
            //---
            WrapperField wf3 = statusNaOdslusanStudGlavaForm.getFormField("F.sifPred").getWrapperField();
            WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();
            if (wf3.isNull() == false) {
                wf4.setQbeString(wf3.getValue().toString());
            }
            //--- samo u zavodskom modelu postoji uvjet na parove akg-rbrelust
            WrapperField wf_akg = statusNaOdslusanStudGlavaForm.getFormField("F.akGodina").getWrapperField();
            WrapperField wf_sem = statusNaOdslusanStudGlavaForm.getFormField("F.rbrElUstNast").getWrapperField();
            String dodatniUvjet = "";
            if ((wf_akg.isNull() == false || wf_sem.isNull() == false) && dbModel.equals("zavodska")) {
                dodatniUvjet = " EXISTS  (SELECT * FROM kompIzvPredAkGod WHERE kompIzvPredAkGod.sifPred = pred.sifPred ";
                if (wf_akg.isNull() == false) {
                    dodatniUvjet = dodatniUvjet + " AND kompIzvPredAkGod.akGodina = " + statusNaOdslusanStudGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
                }
                if (wf_sem.isNull() == false) {
                    dodatniUvjet = dodatniUvjet + " AND kompIzvPredAkGod.rbrElUstNast = " + statusNaOdslusanStudGlavaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted();
                }
                dodatniUvjet = dodatniUvjet + ")";
            }
            //--- za studentsku i pds
            if (dbModel.equals(STUDENTSKA) || dbModel.equals(PDS)) {
                //--- polazeSe = 'N' i sifVu != sifOrgJedIzv
                dodatniUvjet = " pred.polazeSe = 'N' AND pred.sifVU != pred.sifOrgJedIzv";
            }
            //--- ubaciti predefiniran qbe
            if (dodatniUvjet.length() > 0) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
            //--- RbrElUstNast_lista
        } else if (lastChild.getName().equals(RBRELUSTNAST_LISTA_NAME)) {

            statusNaOdslusanStudGlavaForm.getFormField("F.sifPred").getWrapperField();
            statusNaOdslusanStudGlavaForm.getFormField("F.rbrIzvedba").getWrapperField();
            // Only the oznElUstNast query field of the semester list is preset, to the literal
            // "S"; no head values reach this lookup.
            WrapperField wf_oznElUstNast = childForm.getFormField("F.oznElUstNast").getWrapperField();
            wf_oznElUstNast.setQbeString("S");

            //--- UpPredStud_lista
        } else if (lastChild.getName().equals(UPPREDSTUD_LISTA_NAME)) {
            //--- podaci iz glave se uvijek prepisuju
            WrapperField wf1 = statusNaOdslusanStudGlavaForm.getFormField("F.sifVU").getWrapperField();
            // Each of the six head key fields that is non-null becomes a QBE value in the student
            // lookup.
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (wf1.isNull() == false) {
                wf2.setQbeString(wf1.getValue().toString());
            }
            WrapperField wf1a = statusNaOdslusanStudGlavaForm.getFormField("F.sifPred").getWrapperField();
            WrapperField wf1b = childForm.getFormField("F.sifPred").getWrapperField();
            if (wf1a.isNull() == false) {
                wf1b.setQbeString(wf1a.getValue().toString());
            }
            WrapperField wf2a = statusNaOdslusanStudGlavaForm.getFormField("F.rbrIzvedba").getWrapperField();
            WrapperField wf2b = childForm.getFormField("F.rbrIzvedba").getWrapperField();
            if (wf2a.isNull() == false) {
                wf2b.setQbeString(wf2a.getValue().toString());
            }
            WrapperField wf3a = statusNaOdslusanStudGlavaForm.getFormField("F.rbrKompIzvPred").getWrapperField();
            WrapperField wf3b = childForm.getFormField("F.rbrKompIzvPred").getWrapperField();
            if (wf3a.isNull() == false) {
                wf3b.setQbeString(wf3a.getValue().toString());
            }
            WrapperField wf4a = statusNaOdslusanStudGlavaForm.getFormField("F.rbrElUstNast").getWrapperField();
            WrapperField wf4b = childForm.getFormField("F.rbrElUstNast").getWrapperField();
            if (wf4a.isNull() == false) {
                wf4b.setQbeString(wf4a.getValue().toString());
            }
            //---
            WrapperField wf5a = statusNaOdslusanStudGlavaForm.getFormField("F.akGodina").getWrapperField();
            WrapperField wf5b = childForm.getFormField("F.akGodina").getWrapperField();
            if (wf5a.isNull() == false) {
                wf5b.setQbeString(wf5a.getValue().toString());
            }
            //--- stanje glave QUERY_STARTED
            if (statusNaOdslusanStudGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
                // While the head is being queried, the lookup is limited to students that already
                // have a row in the list's table, named through the wrapper's select name. The
                // join uses JMBAG, akGodina, sifPred, rbrKompIzvPred and rbrElUstNast; sifVU and
                // rbrIzvedba are not part of it.
                String dodatniUvjet = " EXISTS (SELECT 1 FROM " +
                        statusNaOdslusanStud2ListaForm.getWrapper().getTableSelectName() +
                        " statusNaOdslusanStud  WHERE statusNaOdslusanStud.JMBAG = upPredStud.JMBAG AND statusNaOdslusanStud.akGodina = upPredStud.akGodina AND statusNaOdslusanStud.sifPred = upPredStud.sifPred AND statusNaOdslusanStud.rbrKompIzvPred = upPredStud.rbrKompIzvPred AND statusNaOdslusanStud.rbrElUstNast =  upPredStud.rbrElUstNast)";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
                //--- stanje grida liste UPDATE_STARTED ili INSERT_STARTED
            } else if (statusNaOdslusanStud2ListaForm.getGridFsa().getState() == GridFSA.UPDATE_STARTED || statusNaOdslusanStud2ListaForm.getGridFsa().getState() == GridFSA.INSERT_STARTED) {
                String tabList = "upPred, upisGodine";
                //--- u aplikaciji isvuzav, ako korisnik nije djelatnik CP, koriste se tabele ZaZav
                if (ApplicationContext.getApplicationName().startsWith("isvuzav") && (!(Globals.isDjelatnikCP))) {
                    tabList = "upPredZaZav upPred, upisGodineZaZav upisGodine";
                }
                // The quoted head values are inserted without null checks, unlike the QBE copies
                // above. rbrElUstNast is not part of this condition.
                String dodatniUvjet = " EXISTS (SELECT 1 FROM " + tabList + " WHERE upPred.sifUpGod = upisGodine.sifUpGod AND upPred.sifVU = upisGodine.sifVU AND upisGodine.JMBAG = upPredStud.JMBAG AND upisGodine.sifVU = " + wf1.getQuotedFormatted() + " AND uppred.sifPred = " + wf1a.getQuotedFormatted() + " AND uppred.rbrIzvedba = " + wf2a.getQuotedFormatted() + " AND uppred.rbrKompIzvPred = " + wf3a.getQuotedFormatted() + " AND upisGodine.akGodina = " + wf5a.getQuotedFormatted() + " AND upPred.sifStatUpPred = 1)";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            } //--- kraj else if

            //--- StudUppredTmpGrupa_lista
        } else if (lastChild.getName().equals(STUDUPPREDTMPGRUPA_NAME)) {
            // The six head values are copied exactly as in the UpPredStud branch.
            WrapperField wf1 = statusNaOdslusanStudGlavaForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (wf1.isNull() == false) {
                wf2.setQbeString(wf1.getValue().toString());
            }
            WrapperField wf1a = statusNaOdslusanStudGlavaForm.getFormField("F.sifPred").getWrapperField();
            WrapperField wf1b = childForm.getFormField("F.sifPred").getWrapperField();
            if (wf1a.isNull() == false) {
                wf1b.setQbeString(wf1a.getValue().toString());
            }
            WrapperField wf2a = statusNaOdslusanStudGlavaForm.getFormField("F.rbrIzvedba").getWrapperField();
            WrapperField wf2b = childForm.getFormField("F.rbrIzvedba").getWrapperField();
            if (wf2a.isNull() == false) {
                wf2b.setQbeString(wf2a.getValue().toString());
            }
            WrapperField wf3a = statusNaOdslusanStudGlavaForm.getFormField("F.rbrKompIzvPred").getWrapperField();
            WrapperField wf3b = childForm.getFormField("F.rbrKompIzvPred").getWrapperField();
            if (wf3a.isNull() == false) {
                wf3b.setQbeString(wf3a.getValue().toString());
            }
            WrapperField wf4a = statusNaOdslusanStudGlavaForm.getFormField("F.rbrElUstNast").getWrapperField();
            WrapperField wf4b = childForm.getFormField("F.rbrElUstNast").getWrapperField();
            if (wf4a.isNull() == false) {
                wf4b.setQbeString(wf4a.getValue().toString());
            }
            //---
            WrapperField wf5a = statusNaOdslusanStudGlavaForm.getFormField("F.akGodina").getWrapperField();
            WrapperField wf5b = childForm.getFormField("F.akGodina").getWrapperField();
            if (wf5a.isNull() == false) {
                wf5b.setQbeString(wf5a.getValue().toString());
            }
            // Unlike the other branches, this condition starts with AND and is set whatever the
            // head state. It matches the semester by passing upPred.rbrElUstNastSlusa and 2 to the
            // database function getRbrElUAkGod and comparing the result with the head's
            // rbrElUstNast.
            String dodatniUvjet =
                    " AND upPred.sifPred = " + wf1a.getQuotedFormatted() +
                    " AND upPred.rbrIzvedba = " + wf2a.getQuotedFormatted() +
                    " AND upPred.rbrKompIzvPred = " + wf3a.getQuotedFormatted() +
                    " AND upisGodine.akGodina = " + wf5a.getQuotedFormatted() +
                    " AND getRbrElUAkGod(upPred.rbrElUstNastSlusa, 2) = " + wf4a.getQuotedFormatted();
            //--- stanje grida liste UPDATE_STARTED ili INSERT_STARTED
            if (statusNaOdslusanStud2ListaForm.getGridFsa().getState() == GridFSA.UPDATE_STARTED || statusNaOdslusanStud2ListaForm.getGridFsa().getState() == GridFSA.INSERT_STARTED) {
                dodatniUvjet = dodatniUvjet + " AND upPred.sifStatUpPred = 1";
            }
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        } //--- kraj else if

    }

    /**
     * Provjera smije li se otvoriti lookup.
     */
    @Override
    public boolean canOpenLookup(Object[] values) {
        // values[0] holds the lookup name. Only the StudUppredTmpGrupa lookup gets extra handling;
        // every other lookup goes straight to the superclass decision.
        if (values[0].equals(STUDUPPREDTMPGRUPA_NAME)) {
            // The lookup is refused while the list form is in QUERY_STARTED. The message shown names
            // that state as the query state.
            if (statusNaOdslusanStud2ListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
                MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
                return false;
            } else {
                // The head's sifPred is stored as a string user property under a fixed key. It is
                // written only when the lookup is not refused above.
                UserPropertyManager.setUserProperty("statusNaOdslusanStudMDFrame.SIF_PRED", statusNaOdslusanStudGlavaForm.getFormField("F.sifPred").getWrapperField().getString());
            }
        }
        // This line is reached after the property is stored as well, so the superclass can still
        // refuse the lookup.
        return super.canOpenLookup(values);
    }

    /**
     * Dodavanje dodatnih polja na toolbar (verzija 1) ili sidebar (verzija 2).
     */
    @Override
    @SuppressWarnings("static-access")
    public void addCustomToolbarButtons() {
        // Version 1 puts both check-box items under one toolbar menu button labelled
        // DODATNA_POLJA; any other version number takes the sidebar branch.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            //--- Dodatna polja *
            addCustomToolbarMenuButton(new ToolbarMenuButton(DODATNA_POLJA),
                    new JComponent[]{
                        prikaziCentarVU,
                        prikaziSmjerove});
        } else {
            //--- v2
            prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            // Only the sidebar items get a hand cursor.
            prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

            // The pane title is the literal "Dodatna polja", the same text as DODATNA_POLJA, and a
            // gap from createSideBarGap separates the two items.
            addCustomSideBarTaskPane("Dodatna polja",
                    new JComponent[]{
                        prikaziCentarVU,
                        createSideBarGap(),
                        prikaziSmjerove
                    });
            // Both the "Aktivno polje" pane and the pane added just above start collapsed.
            setTaskPaneCollapsed("Aktivno polje", true);
            setTaskPaneCollapsed("Dodatna polja", true);
        }
    }

    //--- dodatna implementacija (nadjačavanje) METODA
    /**
     * Nadjačavanje metode kako bi se implementiralo upravljanje komponentama
     * koje se stavljaju na sidebar ili na menu!
     */
    @Override
    protected boolean isActionPermittedByFrame(String action) {
        // Only the two column toggles get extra checks, found by comparing the action with the
        // current label texts. Example: with the head stable and holding no data, the superclass
        // decides. With the head holding data and the list grid mid-edit, the toggle is refused.
        // With the grid stable, the superclass decides again.
        if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA) || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)) {
            //--- glava u stabilnom stanju bez podataka
            if (statusNaOdslusanStudGlavaForm.getFsa().isStableState() && !statusNaOdslusanStudGlavaForm.getFsa().isDataState()) {
                return super.isActionPermittedByFrame(action);
            }
            //--- inače grid liste mora biti u stabilnom stanju
            if (!statusNaOdslusanStud2ListaForm.getGridFsa().isStableState()) {
                return false;
            }
        }
        return super.isActionPermittedByFrame(action);
    }

    /**
     * Uključivanje/isključivanje dodatnih kolona liste i ponovni dohvat podataka.
     */
    public void handleListFormColumns(String mode, boolean startValue) {
        // The cast requires the list form to use a StatusNaOdslusanStud2Wrapper.
        StatusNaOdslusanStud2Wrapper statusNaOdslusanStud2Wrapper = (StatusNaOdslusanStud2Wrapper) statusNaOdslusanStud2ListaForm.getWrapper();
        if (mode.equals(CENTAR_VU_I_IZVEDBA_PROP)) {
            // The flags are static fields of the wrapper class, so the setting is shared by every
            // user of that class, not only this frame. A mode matching neither property key
            // changes no flag but still rebuilds the fields.
            StatusNaOdslusanStud2Wrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
        } else if (mode.equals(SMJEROVI_I_IZB_GRUPE_PROP)) {
            StatusNaOdslusanStud2Wrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE = startValue;
        }
        // The wrapper rebuilds its custom fields from the flags first, and only then does the form
        // add or remove its matching fields.
        statusNaOdslusanStud2Wrapper.handleCustomWrapperFields();
        statusNaOdslusanStud2ListaForm.addOrRemoveFields();
        // Data is fetched again only when the list already shows data, so a toggle on an empty
        // list triggers no query.
        if (statusNaOdslusanStud2ListaForm.getFsa().isDataState()) {
            statusNaOdslusanStud2ListaForm.refetch();
        }
    }

    //--- getteri i setteri
    /**
     * Postavljanje modela baze podatka za okvir.
     * @param dbModel - model
     */
    public static void setDbModel(String dbModel) {
        // This changes the model for all later frames. An instance already built keeps the help id
        // and head form it got from the old value, although its later customizeOpening and
        // init-time checks read the shared field as it stands then.
        StatusNaOdslusanStudMDFrame.dbModel = dbModel;
    }

    /**
     * Dohvat modela baze podataka
     * @return model
     */
    public static String getDbModel() {
        // Returns the shared model, which stays "zavodska" unless setDbModel has changed it.
        return dbModel;
    }
}
