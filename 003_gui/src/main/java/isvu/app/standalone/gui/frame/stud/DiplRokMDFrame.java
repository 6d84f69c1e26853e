/*
 * Hosts a master form for a diplRok record above a dependent list of its days, registers the
 * lookup child frames it can open, and adds a "Kopiranje roka" action that opens a copy list.
 * Master and dependent are linked twice: by a multiform QBE path and by copying the three key
 * fields into dependent rows. When any child frame opens, customizeOpening restricts the child's
 * query with a predefined where part and seeds its sifVU from the master. For the copy list it
 * also stores the master keys in user properties and hands this frame to the child.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.DiplRokForm;
import isvu.app.standalone.gui.form.basic.DiplRokVrDanListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import javax.swing.JComponent;

public class DiplRokMDFrame extends ClassicFormFrame {
    public final static String DIPLROK_LISTA_NAME = "diplRok_lista";

    public final static String DIPLROK_LISTA_TITLE = "Lista-Diplomski rokovi";

    public final static String DIPLROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokListaFrame";

    public final static String SMJER_NAME = "smjer";

    public final static String SMJER_TITLE = "Smjer na VU";

    public final static String SMJER_MENU = "Smjer na VU";

    public final static String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public final static String SMJER_LISTA_NAME = "smjer_lista";

    public final static String SMJER_LISTA_TITLE = "Lista-Smjer na VU";

    public final static String SMJER_LISTA_MENU = "Lista-Smjer na VU";

    public final static String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    public final static String DIPLVRDAN_LISTA_NAME = "diplVrDan_lista";

    public final static String DIPLVRDAN_LISTA_TITLE = "Lista-Vrsta dana na završnom/diplomskom";

    public final static String DIPLVRDAN_LISTA_MENU = "Lista-Vrsta dana na završnom/diplomskom";

    public final static String DIPLVRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplVrDanListaFrame";

    public final static String DIPKROKCOPY_LISTA_NAME = "diprokCopy_lista";

    public final static String DIPKROKCOPY_LISTA_TITLE = "Lista elemenata strukt. studija za koje će se kopirati rok za diplomski";

    public final static String DIPKROKCOPY_LISTA_MENU = "Lista elemenata strukt. studija za koje će se kopirati rok za diplomski";

    public final static String DIPKROKCOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.DiplRokCopyListaFrame";     
    
    public final static String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";

    public final static String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";

    public final static String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";

    public final static String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
    
    protected DiplRokForm diplRokForm;

    protected DiplRokVrDanListaForm diplRokVrDanListaForm;

    /**
     * Default constructor.
     */
    public DiplRokMDFrame() {
        super();
        setHelpIDString("ID_DiplRok");
    }

    protected void init() {

        // Creates forms
        diplRokForm = new DiplRokForm(this) {

            // Preview is allowed only while the form is enabled and the master holds fetched data
            // (FSA.DATA); every other action name falls through to the inherited rule.
            protected boolean isActionPermittedRoot(String actionName) {
                if (actionName.equals("Preview")) {
                    return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
                } else {
                    return super.isActionPermittedRoot(actionName);
                }
            }
        };
        diplRokVrDanListaForm = new DiplRokVrDanListaForm(this, "Dani na roku");

        // Bind forms
        addForm(diplRokForm);
        addForm(diplRokVrDanListaForm);

        // The dependent form joins multiform querying so the master can be queried through it
        // along the given path.
        diplRokVrDanListaForm.setMultiFormQueryEnabled(true);
        diplRokForm.addMultiformQbeConnection(diplRokVrDanListaForm,
                "/diplRokVrDan/diplRok");

        // Bind master and dependent forms,
        // copy key values from master into linked rows of dependent forms.
        Object sourceFieldsNames[] = { "F.sifVU", "F.sifSmjer",
                "F.datumDiplRok" };
        // Source and destination names pair up by position: index 0 copies sifVU to sifVU, index 1
        // sifSmjer, index 2 datumDiplRok, so both arrays must keep the same order and length.
        Object destFieldsNames[] = { "F.sifVU", "F.sifSmjer",
                "F.datumDiplRok" };
        bindMDForms(diplRokForm, diplRokVrDanListaForm, sourceFieldsNames,
                destFieldsNames);

        // Setup layout infrastructure
        SplitFrameContainer sfc = new SplitFrameContainer();
        // The master sits in the top pane and the day list in the bottom pane of one split
        // container.
        sfc.addTopFrameComponent(diplRokForm);
        sfc.addBottomFrameComponent(diplRokVrDanListaForm);

        // Setup layout infrastructure
        addFrameComponent(sfc);

        // Create lookups
        bindList(DIPLROK_LISTA_NAME, DIPLROK_LISTA_TITLE,
                DIPLROK_LISTA_CLASS);

        // Foreign-key names on the form pair by position with key names in the looked-up frame;
        // only sifSmjer is passed as the sensitive field for the smjer lookups.
        Object bfFkSmjer[] = {"F.sifVU", "F.sifSmjer"};
        Object bfPkSmjer[] = {"F.sifVU", "F.sifSmjer"};
        Object sensitiveSmjer[] = {"F.sifSmjer"};
        Object bfFkVrDan[] = {"F.sifDiplVrDan"};
        Object bfPkVrDan[] = {"F.sifDiplVrDan"};
        Object bfFkRazStudij[] = {"F.sifRazStudij"};
        Object bfPkRazStudij[] = {"F.sifRazStudij"};
        // The free and grid smjer lookups share the same key arrays and differ only in mode, menu,
        // name, title and class.
        bindLookup("Lookup free", SMJER_MENU,
                SMJER_NAME, SMJER_TITLE, SMJER_CLASS, diplRokForm,
                bfFkSmjer, bfPkSmjer, sensitiveSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_MENU,
                SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS,
                diplRokForm, bfFkSmjer, bfPkSmjer, sensitiveSmjer);
        bindLookup("Lookup grid", RAZSTUDIJ_LISTA_MENU,
                RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS,
                diplRokForm, bfFkRazStudij, bfPkRazStudij);
        // This lookup is bound to the dependent form, so sifDiplVrDan is filled in a day row, not
        // in the master.
        bindLookup("Lookup grid", DIPLVRDAN_LISTA_MENU,
                DIPLVRDAN_LISTA_NAME, DIPLVRDAN_LISTA_TITLE, DIPLVRDAN_LISTA_CLASS,
                diplRokVrDanListaForm, bfFkVrDan, bfPkVrDan);
    }

    public void addCustomToolbarButtons() {

        // Version 1 gets a toolbar button plus a gap; any other version gets a side-bar pane. Both
        // carry the same action name, which executeCustomAction and isActionPermittedByFrame match
        // as a string.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarButton(new ControlButton("Kopiranje roka"));
            addToolbarGap();
        } else {
            addCustomSideBarTaskPane("Dodatni postupci", new JComponent[] {
                    createLinkButtonForSideBar("Kopiranje roka")});
        }
    }

    protected boolean isActionPermittedByFrame(String actionName) {
        if (actionName.equals("Kopiranje roka")) {
            // Copying is enabled only when the master FSA is in the data state, so the keys read
            // later in customizeOpening come from a fetched record.
            return diplRokForm.getFsa().isDataState()
                    && diplRokForm.getFsa().isDataState();
        } else {
            return super.isActionPermittedByFrame(actionName);
        }
    }

    public void executeCustomAction(String actionName) {
        if (actionName.equals("Kopiranje roka")) {
            // The values array follows the same name, title, class order as the bindList
            // arguments.
            Object[] values = {DIPKROKCOPY_LISTA_NAME, DIPKROKCOPY_LISTA_TITLE,
                            DIPKROKCOPY_LISTA_CLASS};
            openChild(values);
        }  
    }    
   
    protected void customizeOpening() {  
        // lastChild is the frame that was just opened; its default form is cast to ClassicForm
        // before its fields and wrapper are used.
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();        
        if (lastChild.getName().equals(SMJER_NAME)||lastChild.getName().equals(SMJER_LISTA_NAME)) { 
            FormField ff = diplRokForm
            .getFormField("F.sifVU");
            WrapperField wf = ff.getWrapperField();
            FormField ff1 = childForm
            .getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            // Both smjer lookups list only rows whose postojiDiplZavIspit is 'Z' or 'D'.
            String pwp = " smjer.postojiDiplZavIspit IN ('Z','D')";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
            // While the master is in QUERY_STARTED, the raw value typed in the field is copied as
            // the child's QBE. Otherwise the wrapper value is copied. Either way nothing is copied
            // when the master's wrapper field is null.
            if (diplRokForm.getFsa().getState()==FSA.QUERY_STARTED) {
                if (!wf.isNull()){ 
                    wf1.setQbeString(ff.getRawValue().toString());    
                }   
            }
            else {
                if (!wf.isNull()){ 
                    wf1.setQbeString(wf.getValue().toString());    
                }
            }                
        } else if (lastChild.getName().equals(DIPKROKCOPY_LISTA_NAME)) {
            // The three master keys are stored as quoted, formatted strings under the FF_ property
            // names, so they can be read back through UserPropertyManager by those keys.
            UserPropertyManager.setUserProperty("FF_datumDiplRok", diplRokForm
                    .getFormField("F.datumDiplRok").getWrapperField()
                    .getQuotedFormatted());
            UserPropertyManager.setUserProperty("FF_sifVU", diplRokForm
                    .getFormField("F.sifVU").getWrapperField()
                    .getQuotedFormatted());
            UserPropertyManager.setUserProperty("FF_sifSmjer", diplRokForm
                    .getFormField("F.sifSmjer").getWrapperField()
                    .getQuotedFormatted());
            ((DiplRokCopyListaFrame) lastChild).setReferenca(this);
            FormField ff1 = diplRokForm
                            .getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = diplRokForm
                            .getFormField("F.sifSmjer");
            ff2.getWrapperField();
            FormField ff3 = diplRokForm
                            .getFormField("F.datumDiplRok");
            WrapperField wf3 = ff3.getWrapperField();
            FormField ff = childForm
                            .getFormField("F.sifVU");
            WrapperField wf = ff.getWrapperField();
            // The child's sifVU QBE is seeded only when the master sifVU is non-null, which keeps
            // the list within the master's VU.
            if (!wf1.isNull()){ 
                wf.setQbeString(wf1.getValue().toString());    
            }   
            // Besides the 'Z'/'D' filter, smjer rows that already have a diplRok at the master's
            // sifVU and datumDiplRok are excluded. For example, if smjer 3 already has that date
            // and smjer 5 does not, only 5 is offered as a copy target.
            String pwp = " smjer.postojiDiplZavIspit IN ('Z','D')"+
                        " AND smjer.sifSmjer NOT IN (SELECT sifSmjer FROM diplRok"+
                        " WHERE diplRok.sifVU = "+wf1.getQuotedFormatted()+
                        " AND diplRok.datumDiplRok = "+wf3.getQuotedFormatted()+")";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
            // The query is confirmed at once, so the copy list opens already filled instead of
            // waiting for user input.
            childForm.confirmQuery(true);
        }        
    }

    public void preview() {
        // Report preview is delegated with this frame as the source.
        IsvuMDFrameReportPreview.preview(this);
    }
}
