/*
 * Builds a tuition-records window with one master form for a student's year enrolment and three
 * detail forms below it: enrolled study elements, tuition per enrolled subject, and the tuition
 * transactions. init creates the forms, links their queries and key fields to the master, arranges
 * them in nested split panes and attaches lookups. The same static caption strings serve as
 * toolbar or side-bar labels and as the action names that executeCustomAction and
 * isActionPermittedByFrame compare against. The custom actions call database procedures or a PDF
 * generator and show the results in message dialogs or the browser. A cancel dialog stores a
 * reason, and the frame remembers the last reason entered for the next cancellation.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.app.standalone.gui.form.basic.UpSmjerListaForm;
import isvu.app.standalone.gui.form.stud.EvidSkolarinaGlavaForm;
import isvu.app.standalone.gui.form.stud.EvidSkolarinaListaForm;
import isvu.app.standalone.gui.form.stud.EvidSkolarinaUpPredListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.EvidSkolarinaUpPredWrapper;
import isvu.db.wrapper.stud.EvidSkolarinaGlavaWrapper;
import isvu.db.wrapper.stud.EvidSkolarinaWrapper;
import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.rjesenje.RjesenjeZaduzenja;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.xml.transform.TransformerException;

/**
 * Frame for master-detail relation. Master part corresponds to EvidSkolarinaGlavaForm form
 * and detail parts correspond to UpSmjerListaForm, EvidSkolarinaUpPredListaForm and
 * EvidSkolarinaListaForm forms. When <code>Globals.isPDS</code> is set, the EvidSkolarinaListaForm
 * table inserts, updates and deletes through "uEvidSkolarinaZaPDS".
 * <p/>
 * This frame contains additional UI functionality : actions "Ispis obavijesti",
 * "Podaci za uplatu odabranog zaduženja" and "Trenutno stanje školarine".
 */
public class EvidSkolarinaMDFrame extends ClassicFormFrame {
    /**
     * The NAME, TITLE, MENU and CLASS groups are passed to bindList and bindLookup in init, and
     * the NAME values are compared with the opened child's name in customizeOpening.
     */
    public static final String EVIDSKOLARINAGLAVA_LISTA_NAME = "evidSkolarinaGlava_lista";
    public static final String EVIDSKOLARINAGLAVA_LISTA_TITLE = "Lista-Evidencija školarine";
    public static final String EVIDSKOLARINAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.EvidSkolarinaGlavaListaFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Visoko učilište";
    public static final String ORGJED_MENU = "Visoko učilište";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String UPISGODINE_NAME = "upisGodine";
    public static final String UPISGODINE_TITLE = "Upis godine";
    public static final String UPISGODINE_MENU = "Upis godine";
    public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";
    public static final String STUDOP_LISTA_NAME = "studOP_lista";
    public static final String STUDOP_LISTA_TITLE = "Lista-Student";
    public static final String STUDOP_LISTA_MENU = "Lista-Student";
    public static final String STUDOP_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPListaFrame";
    public static final String STUDOP_NAME = "studOP";
    public static final String STUDOP_TITLE = "Student";
    public static final String STUDOP_MENU = "Student";
    public static final String STUDOP_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPFrame";
    public static final String VRPLACA_NAME = "vrPlaca";
    public static final String VRPLACA_TITLE = "Način plaćanja";
    public static final String VRPLACA_MENU = "Način plaćanja";
    public static final String VRPLACA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPlacanjeFrame";
    public static final String VRPLACA_LISTA_NAME = "vrPlaca_lista";
    public static final String VRPLACA_LISTA_TITLE = "Lista-Način plaćanja";
    public static final String VRPLACA_LISTA_MENU = "Lista-Način plaćanja";
    public static final String VRPLACA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPlacanjeListaFrame";
    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    /**
     * Caption of the notices menu or task pane; it is also the key passed to setTaskPaneCollapsed.
     */
    public static final String OBAVIJESTI = "Ispis obavijesti";
    /**
     * Not final because the constructor replaces these captions with HTML versions in GUI version
     * 2. They are static, so the change affects every instance. Because each caption is also the
     * action name matched in executeCustomAction and isActionPermittedByFrame, the button text and
     * the compared string stay identical.
     */
    public static String OBAVIJESTI_1 = "Nepodmirene školarine (za prikazanog studenta)";
    public static String OBAVIJESTI_SVI = "Nepodmirene školarine (za sve dohvaćene studente)";
    /**
     * Caption and task-pane key for the tools group that holds the payment-data and current-state
     * actions.
     */
    private static final String ALATI_BUTTON = "Alati";
    public static String INFOZAUPLATU = "Podaci za uplatu odabranog zaduženja";
    public static String PRIKAZSTUDOMAT = "Trenutno stanje školarine";

    /**
     * Form EvidSkolarinaGlavaForm for displaying master.
     */
    protected EvidSkolarinaGlavaForm evidSkolarinaGlavaForm;
    /**
     * Form EvidSkolarinaListaForm for displaying details.
     */
    protected EvidSkolarinaListaForm evidSkolarinaListaForm;
    /**
     * Form EvidSkolarinaUpPredListaForm for displaying details.
     */
    protected EvidSkolarinaUpPredListaForm evidSkolarinaUpPredListaForm;
    /**
     * Detail form with the student's enrolled study elements; init makes it read-only for insert,
     * update and delete.
     */
    protected UpSmjerListaForm upSmjerListaForm;

    /**
     * Last cancellation reason confirmed in StornoSkolarineDialog, used to prefill the next
     * dialog; it stays null until a dialog is first confirmed with OK.
     */
    private String razlogStornaText;

  /**
   * The captions must be replaced before addCustomToolbarButtons creates the links, because both
   * the links and the action checks read these static fields.
   */
  public EvidSkolarinaMDFrame() {
        if (GUIApplicationContext.getGuiVersion()==2) {
            // side bar link captions are broken into several lines
            OBAVIJESTI_1 = decorateHtmlLinkCaption("Nepodmirene školarine<br>(za prikazanog<br>studenta)");
            OBAVIJESTI_SVI = decorateHtmlLinkCaption("Nepodmirene školarine<br>(za sve dohvaćene<br>studente)");
            INFOZAUPLATU = decorateHtmlLinkCaption("Podaci za uplatu<br>   odabranog zaduženja");
            PRIKAZSTUDOMAT = decorateHtmlLinkCaption("Trenutno stanje školarine");
        }
      setHelpIDString("ID_evidSkolarina");
    }

    /**
     * Order matters here: the forms are built and added first, then query connections, layout,
     * master-detail bindings, the list binding and lookups are attached, all referring to the form
     * fields created above.
     */
    protected void init() {
        // The master form permits "Preview" only while it is enabled and its state machine is in
        // DATA. Every other action follows the inherited rules.
        evidSkolarinaGlavaForm = new EvidSkolarinaGlavaForm(this) {
            protected boolean isActionPermittedRoot(String action) {
                // preview is permitted only when the form is enabled and in DATA
                if (action.equals("Preview"))
                    return (!formFsa.isDisabled()) && (fsa.getState() == FSA.DATA);
                else
                    return super.isActionPermittedRoot(action);
            }
        };
        // Its wrapper is cast to EvidSkolarinaWrapper in the PDS branch, so the form's wrapper
        // must be of that type.
        evidSkolarinaListaForm = new EvidSkolarinaListaForm(this, "Evidencija školarina");
        if (Globals.isPDS) {
            // insert, update and delete through the PDS specific interface
          ((EvidSkolarinaWrapper)evidSkolarinaListaForm.getWrapper()).getTable().setInsertName("uEvidSkolarinaZaPDS");
          ((EvidSkolarinaWrapper)evidSkolarinaListaForm.getWrapper()).getTable().setUpdateName("uEvidSkolarinaZaPDS");
          ((EvidSkolarinaWrapper)evidSkolarinaListaForm.getWrapper()).getTable().setDeleteName("uEvidSkolarinaZaPDS");
        }


        // enrolled study elements are read-only here
        upSmjerListaForm = new UpSmjerListaForm(this, "Upisani smjerovi studenta") {
            // Blocks the edit, delete and insert actions by their button captions; every other
            // action, such as querying, falls back to the inherited rule.
            protected boolean isActionPermittedMD(String action) {
                if (action.equals("Izmijeni (F9)")
                        || action.equals("Obriši (F3)")
                        || action.equals("Unesi (F8)"))
                    return false;
                else
                    return super.isActionPermittedMD(action);
            }
        };
        evidSkolarinaUpPredListaForm = new EvidSkolarinaUpPredListaForm(this, "Školarine po upisanim predmetima");
        // add forms in the desired sequence
        addForm(evidSkolarinaGlavaForm);
        addForm(upSmjerListaForm);
        addForm(evidSkolarinaListaForm);
        addForm(evidSkolarinaUpPredListaForm);

        // multiform query connections from master to details
      evidSkolarinaListaForm.setMultiFormQueryEnabled(true);
        // The string argument names the connection path between detail and master; the
        // study-element connection uses the same pattern.
        evidSkolarinaGlavaForm.addMultiformQbeConnection(evidSkolarinaListaForm, "/evidSkolarina/evidSkolarinaGlava");
        upSmjerListaForm.setMultiFormQueryEnabled(true);
        evidSkolarinaGlavaForm.addMultiformQbeConnection(upSmjerListaForm, "/upSmjer/evidSkolarinaGlava");
        evidSkolarinaUpPredListaForm.setMultiFormQueryEnabled(true);
        EvidSkolarinaGlavaWrapper masterWrapper = (EvidSkolarinaGlavaWrapper)evidSkolarinaGlavaForm.getWrapper();
        EvidSkolarinaUpPredWrapper detailWrapper = (EvidSkolarinaUpPredWrapper)evidSkolarinaUpPredListaForm.getWrapper();
        // With no path given, the link is made through explicit field arrays that pair the
        // master's sifUpGod with the detail's sifUpGod. This single key is also the only field
        // bound for this form further down.
        evidSkolarinaGlavaForm.addMultiformQbeConnection(evidSkolarinaUpPredListaForm, null,
                new WrapperField[]{masterWrapper.sifUpGod}, new WrapperField[]{detailWrapper.sifUpGod});

        // layout: master above enrolled study elements and subjects, all above the tuition records
      SplitFrameContainer sp = new SplitFrameContainer(1);
      sp.addTopFrameComponent(upSmjerListaForm);
      sp.addBottomFrameComponent(evidSkolarinaUpPredListaForm);

      SplitFrameContainer spl = new SplitFrameContainer();
      spl.addTopFrameComponent(evidSkolarinaGlavaForm);
      spl.addBottomFrameComponent(sp);

      SplitFrameContainer sp2 = new SplitFrameContainer();
      sp2.addTopFrameComponent(spl);
      sp2.addBottomFrameComponent(evidSkolarinaListaForm);
      addFrameComponent(sp2);

        // bind master to detail forms
        Object[] bf1 = new Object[]{"F.sifVU", "F.JMBAG", "F.akGodina", "F.nastGodina", "F.paralelniStudij", "F.sifUpGod"};
        bindMDForms(evidSkolarinaGlavaForm, evidSkolarinaListaForm, bf1, bf1);
        Object[] bf2 = new Object[]{"F.sifVU", "F.JMBAG", "F.akGodina", "F.nastGodina", "F.paralelniStudij", "F.sifUpGod"};
        bindMDForms(evidSkolarinaGlavaForm, upSmjerListaForm, bf2, bf2);
        // Subject tuition is tied to the master only by the enrolment code, not by the six-field
        // key.
        Object[] bf3 = new Object[]{"F.sifUpGod"};
        bindMDForms(evidSkolarinaGlavaForm, evidSkolarinaUpPredListaForm, bf3, bf3);
        // bind list frame
        bindList(EVIDSKOLARINAGLAVA_LISTA_NAME, EVIDSKOLARINAGLAVA_LISTA_TITLE, EVIDSKOLARINAGLAVA_LISTA_CLASS);

        // lookup handlers
		Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
		Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
        Object[] bfFkStudOP = new Object[]{"F.JMBAG"};
        Object[] bfPkStudOP = new Object[]{"F.JMBAG"};
        Object[] bfFkVrPlacanje = new Object[]{"F.sifVrPlacanje"};
        Object[] bfPkVrPlacanje = new Object[]{"F.sifVrPlacanje"};
        Object[] bfFkUpisGodine = new Object[]{"F.sifVU", "F.JMBAG", "F.akGodina", "F.nastGodina", "F.paralelniStudij", "F.sifUpGod"};
        Object[] bfPkUpisGodine = new Object[]{"F.sifVU", "F.JMBAG", "F.akGodina", "F.nastGodina", "F.paralelniStudij", "F.sifUpGod"};
        Object[] bfFkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
        Object[] bfFkPred = new Object[]{"F.sifPred"};
        Object[] bfPkPred = new Object[]{"F.sifPred"};

		// The student lookup is bound twice with the same key arrays, once as "Lookup free" and
		// once as "Lookup grid". The other lookups attach to the detail form that holds their key
		// fields.
		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, evidSkolarinaGlavaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", UPISGODINE_TITLE, UPISGODINE_NAME, UPISGODINE_MENU, UPISGODINE_CLASS, evidSkolarinaGlavaForm, bfFkUpisGodine, bfPkUpisGodine);
        bindLookup("Lookup free", STUDOP_TITLE, STUDOP_NAME, STUDOP_MENU, STUDOP_CLASS, evidSkolarinaGlavaForm, bfFkStudOP, bfPkStudOP);
        bindLookup("Lookup grid", STUDOP_LISTA_TITLE, STUDOP_LISTA_NAME, STUDOP_LISTA_MENU, STUDOP_LISTA_CLASS, evidSkolarinaGlavaForm, bfFkStudOP, bfPkStudOP);
        bindLookup("Lookup grid", VRPLACA_LISTA_TITLE, VRPLACA_LISTA_NAME, VRPLACA_LISTA_MENU, VRPLACA_LISTA_CLASS, evidSkolarinaListaForm, bfFkVrPlacanje, bfPkVrPlacanje);
        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, upSmjerListaForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, evidSkolarinaUpPredListaForm, bfFkPred, bfPkPred);
    }

     /**
      * lastChild is the frame that has just been opened. Its default form is cast to ClassicForm
      * so that query strings can be set on its wrapper fields before it queries.
      */
     protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        // when opening "Lista-Student", "Student" or "Upis godine", master form values become
        // qbe strings of the opened child form
        if (lastChild.getName().equals(STUDOP_LISTA_NAME) || lastChild.getName().equals(STUDOP_NAME) || lastChild.getName().equals(UPISGODINE_NAME)) {
            // value from the master form
             FormField ff1 = evidSkolarinaGlavaForm.getFormField("F.sifVU");
             WrapperField wf1 = ff1.getWrapperField();
            // qbe string of the child form
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            wf2.setQbeString(ff1.getRawValue().toString());
            // Only the enrolment-year frame also gets the academic and study year. Each is copied
            // only when set in the master, so an empty master field leaves that child field
            // unrestricted.
            if (lastChild.getName().equals(UPISGODINE_NAME)) {
                ff1 = evidSkolarinaGlavaForm.getFormField("F.akGodina");
                wf1 = ff1.getWrapperField();
                if (!wf1.isNull()) {
                    ff2 = childForm.getFormField("F.akGodina");
                    wf2 = ff2.getWrapperField();
                    wf2.setQbeString(ff1.getRawValue().toString());
                }
                ff1 = evidSkolarinaGlavaForm.getFormField("F.nastGodina");
                wf1 = ff1.getWrapperField();
                if (!wf1.isNull()) {
                    ff2 = childForm.getFormField("F.nastGodina");
                    wf2 = ff2.getWrapperField();
                    wf2.setQbeString(ff1.getRawValue().toString());
                }
            }
        }
    }

    /**
     *
     * @param komentarStorno - wrapper field u koji se upisuje razlog storna
     * @param tekst - opis storna
     * @param sifZapis - šifra zapisa koji se stornira
     * @return true - ako se je napunio storno komentar, false - ako je korisnik odabrao da se ne napuni
     */
    public boolean stornoSkolarine(CharField komentarStorno, String tekst, int sifZapis) {
        if (tekst.length() > 0) {
            if (!MessageDialog.askConfirm(this, tekst, "Storno zapisa?"))
                return false;
        }
        StornoSkolarineDialog pvu = new StornoSkolarineDialog(this, "Upišite razlog storna zapisa (šifra zapisa = " + sifZapis
                + ")", komentarStorno);
        pvu.show();
        // The cancel path disposes the dialog here and reports false; the OK path returns true.
        if (pvu.isCanceled()) {
            pvu.dispose();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Modal-style prompt for a cancellation reason. OK writes the typed text into the caller's
     * CharField and into the frame's razlogStornaText, while cancel only sets the flag that the
     * caller reads.
     */
    protected class StornoSkolarineDialog extends BasicDialog {
        private boolean canceled = false;
        private CharField razlog = null;
        private JTextField razlogText = new JTextField(25);

        public StornoSkolarineDialog(FormFrame parent, String title, CharField razlog) {
            super(parent.getMainFrame(), title);
            this.razlog = razlog;
            // The initial size is overridden later by pack, which enforces its own minimums.
            setSize(600, 400);
            addOkCancelButtons();

            fieldPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
            fieldPanel.add(new JLabel("Razlog storniranja"));
            fieldPanel.add(razlogText);
            // Prefills the last confirmed reason so that repeated cancellations can reuse it.
            razlogText.setText(EvidSkolarinaMDFrame.this.razlogStornaText);

            finishAdd();
            // The centred location is computed before pack resizes the dialog.
            setLocation(GUIApplicationContext.getCenteredOnParent(this, parent, true));
            pack();
        }

        /**
         * Raises the current size to at least 400 by 100 before delegating. For example, a 350 by
         * 80 size becomes 400 by 100, while the 600 by 400 set in the constructor passes
         * unchanged.
         */
        public void pack() {
            Dimension size = getSize();
            if (size.width < 400)
                size.width = 400;
            if (size.height < 100)
                size.height = 100;
            setSize(size);
            super.pack();
        }

        public void cancel() {
            // The flag must be set before super.cancel so that isCanceled reports it once show
            // returns in stornoSkolarine.
            canceled = true;
            clearMessage(evidSkolarinaListaForm);
            super.cancel();
        }

        public final boolean isCanceled() {
            return (canceled);
        }

        public void ok() {
            // An empty reason shows an error and keeps the dialog open with nothing written; text
            // made only of spaces is not rejected.
            if (razlogText.getText().length() == 0) {
                MessageDialog.error(evidSkolarinaListaForm, "Potrebno je unijeti razlog storna.");
                return;
            }

            // The caller's field is filled before super.ok closes the dialog, so stornoSkolarine
            // can rely on it when it returns true.
            this.razlog.setValue(razlogText.getText());
            EvidSkolarinaMDFrame.this.razlogStornaText = razlogText.getText();
            super.ok();
        }

    }

    /**
     * GUI version 1 puts each action group in a toolbar menu button. Other versions use collapsed
     * side-bar task panes whose link buttons carry the HTML captions set in the constructor.
     */
    public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion()==1) {
            addCustomToolbarMenuButton(new ToolbarMenuButton(OBAVIJESTI), new JComponent[] {new JMenuItem(OBAVIJESTI_1), new JMenuItem(OBAVIJESTI_SVI)});
            addToolbarGap();
            addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON), new JComponent[] {new JMenuItem(INFOZAUPLATU), new JMenuItem(PRIKAZSTUDOMAT)});
            addToolbarGap();
        } else {
            addCustomSideBarTaskPane(OBAVIJESTI, new JComponent[] {createLinkButtonForSideBar(OBAVIJESTI_1), createSideBarGap(), createLinkButtonForSideBar(OBAVIJESTI_SVI)});
            setTaskPaneCollapsed(OBAVIJESTI, true);
            addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[] {createLinkButtonForSideBar(INFOZAUPLATU), createSideBarGap(), createLinkButtonForSideBar(PRIKAZSTUDOMAT)});
            setTaskPaneCollapsed(ALATI_BUTTON, true);
        }
    }

    /**
     * The three checks are separate if statements rather than an else chain; because the captions
     * differ, at most one branch runs for a given action.
     */
    public void executeCustomAction(String action) {
        if (action.equals(OBAVIJESTI_1) || action.equals(OBAVIJESTI_SVI)) {
            // These casts assume the master's wrapper field types; the values identify the
            // displayed student's enrolment for the single-student notice.
            CharField JMBAG = (CharField)evidSkolarinaGlavaForm.getFormField("F.JMBAG").getWrapperField();
            IntegerField sifVU = (IntegerField)evidSkolarinaGlavaForm.getFormField("F.sifVU").getWrapperField();
            CharField paralelniStudij = (CharField)evidSkolarinaGlavaForm.getFormField("F.paralelniStudij").getWrapperField();
            SmallintField akGodina = (SmallintField)evidSkolarinaGlavaForm.getFormField("F.akGodina").getWrapperField();
            SmallintField nastGodina = (SmallintField)evidSkolarinaGlavaForm.getFormField("F.nastGodina").getWrapperField();

            EvidSkolarinaGlavaWrapper wrapper = (EvidSkolarinaGlavaWrapper)evidSkolarinaGlavaForm.getWrapper();
            // For all fetched students, the master wrapper and its cursor are handed over whole
            // instead of the single-record fields.
            DbCursor cursor = evidSkolarinaGlavaForm.getDbCursor();
            String pdfFile = "";
            try {
                if (action.equals(OBAVIJESTI_1))
                    pdfFile = RjesenjeZaduzenja.getPdfFile(JMBAG, sifVU, paralelniStudij, akGodina, nastGodina);
                else if (action.equals(OBAVIJESTI_SVI))
                    pdfFile = RjesenjeZaduzenja.getPdfFileAll(wrapper, cursor);
                // Opens the generated PDF file path in the browser; an exception in either
                // generator skips this.
                OSCall.startBrowser(pdfFile);
            } catch (SQLException e) {
                MessageDialog.error(this, DbManager.interpret(e));
            } catch (CustomException e) {
                MessageDialog.error(this, "Za vrijeme stvaranja dokumenta dogodila se nepredviđena pogreška: \n" + e.getMessage());
            } catch (MultiLangXMLException e) {
                // show the names missing in the language data as html
                try {
                    String htmlFile = PropertyManager.getTempPath("rjesenjeLangErr.html");
                    XML2HTMLConverter.transform(e.getUnknownNames(), ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
                    OSCall.startBrowser(htmlFile);
                } catch (IOException e1) {
                    MessageDialog.error(this, "Za vrijeme otvaranja html dokumenta s opisom nepostojećih naziva"
                            + "dogodila se nepredviđena pogreška: \n" + e1.getMessage());
                } catch (TransformerException e1) {
                    MessageDialog.error(this, "Za vrijeme stvaranja html dokumenta s opisom nepostojećih naziva"
                            + "dogodila se nepredviđena pogreška: \n" + e1.getMessage());
                }
            }
        }
        // Database errors that escape either helper are shown through setMessage. Both helpers
        // already catch errors from their own procedure calls.
        if (action.equals(INFOZAUPLATU)) {
            try {
                generirajInfoZaUplatu();
            } catch (SQLException exc) {
                setMessage(exc);
            }
        }
        if (action.equals(PRIKAZSTUDOMAT)) {
            try {
                prikazNaStudomatu();
            } catch (SQLException exc) {
                setMessage(exc);
            }
        }
    }

    /**
     * The single-student notice needs the master in DATA state and a negative balance. For
     * example, a balance of -250.00 allows it, while 0.00 or 120.00 blocks it. The all-students
     * notice needs only DATA state. Both otherwise fall through to the inherited rule.
     */
    protected boolean isActionPermittedByFrame(String action) {
        if (action.equals(OBAVIJESTI_1) && (!evidSkolarinaGlavaForm.getFsa().isDataState()
                || evidSkolarinaGlavaForm.getFormField("F.saldoNaDanKN").getWrapperField().getDoubleValue() >= 0.0))
            return false;
        if (action.equals(OBAVIJESTI_SVI) && !(evidSkolarinaGlavaForm.getFsa().isDataState()))
            return false;
        // These two actions return their own result without consulting the inherited rule. Both
        // need the transaction list in a stable DATA state, and payment data also needs the
        // selected transaction's vrTran to be "Z".
        if (action.equals(INFOZAUPLATU))
            return (evidSkolarinaListaForm.getFsa().isDataState() && evidSkolarinaListaForm.getFsa().isStableState()) && 
                    ((evidSkolarinaListaForm.getFormField("F.vrTran").getWrapperField().getString()).equals("Z"));
        if (action.equals(PRIKAZSTUDOMAT))
            return (evidSkolarinaListaForm.getFsa().isDataState() && evidSkolarinaListaForm.getFsa().isStableState());

        return super.isActionPermittedByFrame(action);
    }

    /**
     * Runs dohvatiInfoZaUplatu with the selected transaction's sifTran written directly into the
     * statement text. The six outputs fill the CharFields in the listed order. A failed call sets
     * the message and returns without showing a dialog.
     */
    public void generirajInfoZaUplatu() throws SQLException {
        String poruka = "";
        CharField brojRacun = new CharField();
        CharField model = new CharField();
        CharField pozivNaBroj = new CharField();
        CharField sifNamjena = new CharField();
        CharField svrhaUplate = new CharField();
        CharField prikazStudomat = new CharField();

        try {
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE dohvatiInfoZaUplatu( " +
                evidSkolarinaListaForm.getFormField("F.sifTran").getWrapperField().getValue() + ") ",
                new WrapperField[]{brojRacun, model, pozivNaBroj, sifNamjena, svrhaUplate, prikazStudomat});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }
        
        poruka = "\n";
        poruka += "IBAN / br.računa:  " + brojRacun.getValue() + "\n";
        poruka += "Model:\t   " + model.getValue() + "\n";
        poruka += "Poziv na broj:\t   " + pozivNaBroj.getValue() + "\n";
        poruka += "Šifra namjene:\t   " + sifNamjena.getValue() + "\n";
        poruka += "Opis plaćanja:\t   " + svrhaUplate.getValue() + "\n\n";
        // Amount, currency and due date come from the selected transaction row rather than from
        // the procedure.
        poruka += "Iznos:\t   " + evidSkolarinaListaForm.getFormField("F.iznDuguje").getWrapperField().getValue() + " " + 
                evidSkolarinaListaForm.getFormField("F.oznValutaTran").getWrapperField().getString() + "\n";
        poruka += "Datum dospjeća: " + evidSkolarinaListaForm.getFormField("F.datTran").getWrapperField().getFormatted() + "\n";
        
        // A warning line is appended when the account is null or equal to the placeholder text, or
        // when the procedure's display flag is "N".
        if (brojRacun.isNull() || 
            brojRacun.getString().equals("[Nije definiran]") || 
            prikazStudomat.getString().equals("N"))
            poruka += "\nPodaci za uplatu se ne prikazuju na Studomatu !\n";
     
        MessageDialog.userNotificationDialog(poruka, false, "Podaci za uplatu", "", new String[]{"Zatvori prozor"});
    }

    /**
     * Calls ispisPodaciStanjeSkolarine with the master's JMBAG and paralelniStudij quoted and
     * sifVU unquoted. Each returned row adds its two texts joined by a space as one line.
     */
    public void prikazNaStudomatu() throws SQLException {
       String poruka = "";
       CharField p_tekst1 = new CharField();
       CharField p_tekst2 = new CharField();
       
       WrapperField[] wfs = new WrapperField[] {p_tekst1, p_tekst2};
       DbCursor cursor = new DbCursor();      

       String sel = "EXECUTE PROCEDURE ispisPodaciStanjeSkolarine( " + 
           evidSkolarinaGlavaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
           evidSkolarinaGlavaForm.getFormField("F.sifVU").getWrapperField().getFormatted() + ", " + 
           evidSkolarinaGlavaForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")";

       try {
           cursor.openAndRelease(sel, wfs);
           poruka = "\n";
           // For example, rows ("Dug:", "500") and ("Uplaćeno:", "200") give "\nDug:
           // 500\nUplaćeno: 200\n". With no rows the dialog shows only a newline.
           while (cursor.fetchNext()) {
               poruka += p_tekst1.getValue() + " " + p_tekst2.getValue() +"\n";
           }
        } catch (SQLException e) {
            setMessage(e);
            return;
        }
        
        MessageDialog.userNotificationDialog(poruka, false, "Trenutno stanje školarine", "", new String[]{"Zatvori prozor"});
    }
    
    /**
     * Hands the whole frame to the report preview. The master form permits this action only while
     * it is enabled and in DATA state.
     */
    public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
}
