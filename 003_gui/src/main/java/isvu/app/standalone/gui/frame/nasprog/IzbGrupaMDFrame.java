/*
 * Shows an elective group as a four-level master–detail view: the group header, its academic
 * years, the subjects in the selected year, and the components of the selected subject's delivery.
 * Each level is filtered by the key fields of the selected row above it. The frame also copies
 * subjects between groups. The copy action opens a second instance of this same frame as a child.
 * The child's renamed button then sends the chosen group and year back to the parent's
 * kopirajIzbornuGrupu. While the child is open, the copyFrameOpened flag blocks every action on
 * the parent.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.IzbGrupaAkGodinaListaForm;
import isvu.app.standalone.gui.form.nasprog.IzbGrupaMLForm;
import isvu.app.standalone.gui.form.nasprog.IzbGrupaPredOptListaForm;
import isvu.app.standalone.gui.form.nasprog.KompIzvPredOptListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.KompIzvPredWrapper;
import isvu.db.wrapper.nasprog.IzbGrupaPredOptWrapper;

import java.sql.SQLException;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class IzbGrupaMDFrame extends ClassicFormFrame 
{
	/**
	 * Name, title and class of the list frame bound by bindList in init. The other constant groups
	 * below are opened the same way as lookups through bindLookup. The IZBGRUPA group describes
	 * the copy-source child, whose class is this frame itself.
	 */
	public static final String    IZBGRUPA_LISTA_NAME = "izbGrupa_lista";
    public static final String    IZBGRUPA_LISTA_TITLE = "Lista - Grupa izbornih predmeta";
    public static final String    IZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame"; 

    public static final String    ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String    ORGJED_LISTA_TITLE = "Lista - visoko učilište";
    public static final String    ORGJED_LISTA_MENU = "Lista - visoko učilište";
    public static final String    ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    public static final String    IZVPRED_NAME = "izvPred";
    public static final String    IZVPRED_TITLE = "Izvedba predmeta";
    public static final String    IZVPRED_MENU = "Izvedba predmeta";
    public static final String    IZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzvPredLookupFrame";

    public static final String    PRED_NAME = "pred";
    public static final String    PRED_TITLE = "Predmet";
    public static final String    PRED_MENU = "Predmet";
    public static final String    PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

    public static final String    PRED_LISTA_NAME = "pred_lista";
    public static final String    PRED_LISTA_TITLE = "Lista - Predmet";
    public static final String    PRED_LISTA_MENU = "Lista - Predmet";
    public static final String    PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    public static final String    IZBGRUPA_NAME = "izbGrupa";
    public static final String    IZBGRUPA_TITLE = "Odabir izborne grupe iz koje će se kopirati predmeti";
    public static final String    IZBGRUPA_MENU = "Odabir izborne grupe iz koje će se kopirati predmeti";
    public static final String    IZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame";

    /**
     * Forms of the four levels, chained in init as izbGrupaMLForm, izbGrupaAkGodinaListaForm,
     * izbGrupaPredOptListaForm, kompIzvPredListaForm.
     */
    protected IzbGrupaMLForm izbGrupaMLForm;
    protected IzbGrupaPredOptListaForm izbGrupaPredOptListaForm;
    protected KompIzvPredOptListaForm kompIzvPredListaForm;
    protected IzbGrupaAkGodinaListaForm izbGrupaAkGodinaListaForm;
    
    /**
     * In a child opened for copying, this is the parent frame that receives the chosen group;
     * setReferenca sets it. It stays null in a frame opened any other way.
     */
    public IzbGrupaMDFrame izbGrupaMDFrameZaKopiranje;
    /**
     * Created only for GUI version 1; other versions use a sidebar link button, so this field
     * stays null there.
     */
    public ControlButton kopirajOdaberiButton;
    /**
     * Set on the parent while its copy child is open and cleared by the child's closeMyself. While
     * it is true, isActionPermittedByFrame refuses every action.
     */
    public boolean copyFrameOpened = false;


    /**
     * These two strings serve as button names, action commands and labels, and are the action
     * names compared in isActionPermittedByFrame and executeCustomAction.
     */
    private String KOPIRANJE_PREDMETA = "Kopiranje predmeta";
    private String ODABIR_PREDMETA = "Odabir predmeta";
    
    public IzbGrupaMDFrame() {
        setHelpIDString("ID_grupe_izbornih_predmeta"); 
    }

    /**
     * Builds the forms, links them for multi-form query and master–detail, lays them out in nested
     * splits, and binds the list and lookup frames.
     */
    protected void init() {
        izbGrupaMLForm = new IzbGrupaMLForm(this) {
        	
        	protected boolean isActionPermittedRoot(String command)
        	{
        		// Preview is allowed only while the form is enabled and its state machine is in
        		// DATA, and every other command keeps the inherited rule.
        		if (command.equals("Preview"))
        			return ! formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        		return super.isActionPermittedRoot(command); 		
        	}      	
        	
        };
        
        izbGrupaPredOptListaForm = new IzbGrupaPredOptListaForm(this, "Predmeti u grupi u akademskoj godini");
        kompIzvPredListaForm = new KompIzvPredOptListaForm(this, "Komponente izvedbe predmeta");
        izbGrupaAkGodinaListaForm = new IzbGrupaAkGodinaListaForm(this);

        addForm(izbGrupaMLForm); 
        addForm(izbGrupaPredOptListaForm); 
        addForm(kompIzvPredListaForm); 
        addForm(izbGrupaAkGodinaListaForm);

        // Multi-form QBE lets criteria entered on a higher level also filter the levels below it.
        // The string arguments are the relation paths linking each detail to its master.
        izbGrupaAkGodinaListaForm.setMultiFormQueryEnabled(true);
        izbGrupaMLForm.addMultiformQbeConnection(izbGrupaAkGodinaListaForm, "/izbGrupaAkGodina/izbGrupa");
        izbGrupaPredOptListaForm.setMultiFormQueryEnabled(true);
        izbGrupaAkGodinaListaForm.addMultiformQbeConnection(izbGrupaPredOptListaForm, "/izbGrupaPred/izbGrupaAkGodina");

        // The components level is linked by explicit field pairs instead of a path: sifPred and
        // rbrIzvedba of the subject row match the same two fields of the component row.
        IzbGrupaPredOptWrapper masterWrapper = (IzbGrupaPredOptWrapper) izbGrupaPredOptListaForm.getWrapper();
        KompIzvPredWrapper wrapperNHead = (KompIzvPredWrapper) kompIzvPredListaForm.getWrapper();
        kompIzvPredListaForm.setMultiFormQueryEnabled(true);
        izbGrupaPredOptListaForm.addMultiformQbeConnection(kompIzvPredListaForm, null,
        	new WrapperField[]{masterWrapper.sifPred, masterWrapper.rbrIzvedba},
            new WrapperField[]{wrapperNHead.sifPred, wrapperNHead.rbrIzvedba});

        // Layout: the header is on top, the years list is below it, and below that a split holds
        // subjects above components.
        SplitFrameContainer sp0 = new SplitFrameContainer();
        sp0.addTopFrameComponent(izbGrupaPredOptListaForm);
        sp0.addBottomFrameComponent(kompIzvPredListaForm);

        SplitFrameContainer sp3 = new SplitFrameContainer(1);
        sp3.addTopFrameComponent(izbGrupaAkGodinaListaForm);
        sp3.addBottomFrameComponent(sp0);

        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(izbGrupaMLForm);
        spl.addBottomFrameComponent(sp3);

        addFrameComponent(spl);  

        // Each binding passes the master's key fields to its detail. For example, selecting group
        // 12 in the header lists only the year rows with F.sifIzbGrupa 12. Selecting one of those
        // years then passes both F.sifIzbGrupa and F.akGodina to the subjects list.
        Object [] bf = {"F.sifIzbGrupa"};
        bindMDForms(izbGrupaMLForm, izbGrupaAkGodinaListaForm, bf, bf);
        Object [] bf2 = {"F.sifIzbGrupa", "F.akGodina"};
        bindMDForms(izbGrupaAkGodinaListaForm, izbGrupaPredOptListaForm, bf2, bf2);
        Object [] bf1 = {"F.sifPred", "F.rbrIzvedba"};
        bindMDForms(izbGrupaPredOptListaForm, kompIzvPredListaForm, bf1, bf1);

        bindList(IZBGRUPA_LISTA_NAME, IZBGRUPA_LISTA_TITLE, IZBGRUPA_LISTA_CLASS);  

        // The organisational-unit lookup maps the header's F.sifVU to the list's F.sifOrgJed. The
        // subject lookups fill F.sifPred on the subjects list, and the delivery lookup also fills
        // F.rbrIzvedba.
        Object [] bfFkOrgJed = {"F.sifVU"};
        Object [] bfPkOrgJed = {"F.sifOrgJed"};
        Object [] bfIzvPred = {"F.sifPred", "F.rbrIzvedba"};    
        Object [] bfFkPred = {"F.sifPred"};    
        Object [] bfPkPred = {"F.sifPred"};    
        bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, izbGrupaMLForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", IZVPRED_MENU, IZVPRED_NAME, IZVPRED_TITLE, IZVPRED_CLASS, izbGrupaPredOptListaForm, bfIzvPred, bfIzvPred);
        bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, izbGrupaPredOptListaForm, bfFkPred, bfPkPred);
        bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, izbGrupaPredOptListaForm, bfFkPred, bfPkPred);
    }
    
    /**
     * GUI version 1 gets a toolbar button held in kopirajOdaberiButton. Other versions get a
     * sidebar link with the same label, which setReferenca later finds by that label through
     * getToolbarButton.
     */
    public void addCustomToolbarButtons() {
    	if(GUIApplicationContext.getGuiVersion() == 1){
	        kopirajOdaberiButton = new ControlButton(KOPIRANJE_PREDMETA);
	        addCustomToolbarButton(kopirajOdaberiButton);
    	}else{
    		addCustomSideBarTaskPane
            ("Dodatni postupci", new JComponent[]
                { createLinkButtonForSideBar(KOPIRANJE_PREDMETA)});
    	}
    }
    
    /**
     * Turns a freshly opened copy child into a chooser: the stored parent receives the selection,
     * and the copy button is renamed so it now issues ODABIR_PREDMETA. This relies on
     * addCustomToolbarButtons having created the button first.
     */
    public void setReferenca(IzbGrupaMDFrame izbGrupaMDFrameZaKopiranje){
        this.izbGrupaMDFrameZaKopiranje = izbGrupaMDFrameZaKopiranje;
        if(GUIApplicationContext.getGuiVersion() == 1){
	        kopirajOdaberiButton.setName(ODABIR_PREDMETA);
	        kopirajOdaberiButton.setActionCommand(ODABIR_PREDMETA);
	        kopirajOdaberiButton.setText(ODABIR_PREDMETA);   
    	}else{
    		AbstractButton button = getToolbarButton(KOPIRANJE_PREDMETA);
    		button.setName(ODABIR_PREDMETA);
    		button.setActionCommand(ODABIR_PREDMETA);
    		button.setText(ODABIR_PREDMETA);
    	}
    }
    
    /**
     * Copy needs a selected year row (the years grid in data state) and every level in a stable
     * state. Choosing needs the subjects form in a stable data state. While a copy child is open,
     * any action, including these two, is refused; all others defer to the superclass.
     */
    public boolean isActionPermittedByFrame(String s){
        if(s.equals(KOPIRANJE_PREDMETA)){
            if(!izbGrupaAkGodinaListaForm.getGridFsa().isDataState() ||
                    !izbGrupaAkGodinaListaForm.getGridFsa().isStableState() ||
                    !izbGrupaMLForm.getFsa().isStableState() ||
                    !izbGrupaPredOptListaForm.getGridFsa().isStableState() ||
                    !kompIzvPredListaForm.getGridFsa().isStableState()){
                return false;		
            }
        }else if(s.equals(ODABIR_PREDMETA))
        {
            if(!izbGrupaPredOptListaForm.getFsa().isDataState() ||
                    !izbGrupaPredOptListaForm.getFsa().isStableState())
                return false;     
        }
        if(copyFrameOpened)
            return false;
        return super.isActionPermittedByFrame(s);
    }
    
    /**
     * Copy opens another instance of this frame under IZBGRUPA_NAME and marks it open;
     * customizeOpening then wires it to this frame. Choose sends this child's current group and
     * year to the parent and closes the child. Every action name is also passed on to the
     * superclass.
     */
    public void executeCustomAction(String actionName){

        if(actionName.equals(KOPIRANJE_PREDMETA))
        {
            Object [] values = {IZBGRUPA_NAME,  
                IZBGRUPA_TITLE, IZBGRUPA_CLASS};
            openChild(values);
            copyFrameOpened = true;
        }
        else if(actionName.equals(ODABIR_PREDMETA))
        {

            // The source group and year come from the row selected in this child. The target is
            // whatever year row is selected in the parent.
            izbGrupaMDFrameZaKopiranje.kopirajIzbornuGrupu(
                    izbGrupaAkGodinaListaForm.getFormField("F.sifIzbGrupa").getWrapperField().getIntValue(),
                    izbGrupaAkGodinaListaForm.getFormField("F.akGodina").getWrapperField().getIntValue());
            close();	
        }

        super.executeCustomAction(actionName);
    }

    protected void customizeOpening(){
        // Runs for each child opened from this frame, with lastChild being the one just opened.
        // Its default form is cast to ClassicForm before the name is checked.
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

        if(lastChild.getName().equals(IZBGRUPA_NAME)){

            ((IzbGrupaMDFrame)lastChild).setReferenca(this);

            // The copy child starts and confirms a query at once, so it opens with rows listed
            // instead of an empty query form.
            childForm.initQuery(false);
            childForm.confirmQuery(false);        	

        }
        else if(lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME))
        {
            // Subject lookups are narrowed to the header's institution. A non-null F.sifVU becomes
            // the QBE value of the child's F.sifVU; a null one leaves the child unfiltered.
            WrapperField wf1 = izbGrupaMLForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if(!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
            if(lastChild.getName().equals(PRED_LISTA_NAME))
            {
                // The grid list further keeps only subjects whose sifVU equals their sifOrgJedIzv.
                String dodatniUvjet = " pred.sifVU = pred.sifOrgJedIzv";   
		childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
        }
    }

    /**
     * A copy child clears its parent's flag so the parent's actions are allowed again. Frames
     * without a parent reference skip this step.
     */
    public void closeMyself(){
        if(izbGrupaMDFrameZaKopiranje != null)
            izbGrupaMDFrameZaKopiranje.copyFrameOpened = false;
        super.closeMyself();
    }

    /**
     * Copies subjects from the given source group and year into the group and year selected in
     * this frame's years list, as one unit of work. Each copied row keeps sifPred, rbrIzvedba,
     * maxBrojStud and napomenaUpisStudomat and gets a typed NULL in the sixth column. A row is
     * skipped when the target already holds that sifPred. For example, if the source holds
     * subjects 10 and 11 and the target holds 11, only 10 is inserted, and repeating the copy
     * inserts nothing.
     */
    public void kopirajIzbornuGrupu(int sifIzbGrupa, int akGodina){
        try
        {
            beginWork("KOPIRAJ_PREDMETE");
            DbStatement.executeUpdateAndRelease(
                   "INSERT INTO izbGrupaPred "+
                   "SELECT " +
                   izbGrupaAkGodinaListaForm.getFormField("F.sifIzbGrupa").getWrapperField().getQuotedFormatted() + ", " +
                   izbGrupaAkGodinaListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
                   "sifPred, rbrIzvedba, maxBrojStud, NULL::SMALLINT, napomenaUpisStudomat "+
                   " FROM izbGrupaPred "+
                   " WHERE sifIzbGrupa = " + sifIzbGrupa + " AND akGodina = " + akGodina +
                   " AND NOT EXISTS " +
                      "(SELECT * " +
                      " FROM izbGrupaPred i2" +
                      " WHERE i2.sifIzbGrupa = " + izbGrupaAkGodinaListaForm.getFormField("F.sifIzbGrupa").getWrapperField().getQuotedFormatted() +
                      " AND i2.akGodina = " + izbGrupaAkGodinaListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
                      " AND i2.sifPred = izbGrupaPred.sifPred)");
            commitWork();
        }
        catch(SQLException ex)
        {
            // If the rollback itself fails, its error is shown instead of the original one. Either
            // way the method returns without refetching.
            try{
                rollbackWork();
            }catch (SQLException ex2){
                this.setMessage(ex2);
                return;
            }
            this.setMessage(ex);
            return;
        }
        // The list is refetched only after a successful commit, so the new subjects appear under
        // the selected year.
        izbGrupaAkGodinaListaForm.refetch(false);
    }
    
    /**
     * Report preview of the whole master–detail frame. The header form's own Preview command is
     * permitted only in data state, as set in init.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }

}
