/*
 * Master-detail frame with a MrezaUniForm on top and an OrgJedMrezaUniListaForm below, shown in a
 * split container and bound as master and detail on F.sifMrezaUni. The detail is also connected to
 * the master's QBE through the /orgJedMrezaUni/mrezaUni path. init binds a list frame for the
 * master and six lookups, a free and a grid variant for each target: OrgJed on the detail form,
 * and ProgramLL and VrProgramLL on the master form. preview hands the whole frame to
 * IsvuMDFrameReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.MrezaUniForm;
import isvu.app.standalone.gui.form.basic.OrgJedMrezaUniListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class MrezaUniMDFrame extends ClassicFormFrame {
	
    /**
     * Name, title and class match the list constants in MrezaUniFrame, so both frames open the
     * same MrezaUniListaFrame.
     */
    public static final String MREZAUNI_LISTA_NAME="mrezaUni_lista";
    public static final String MREZAUNI_LISTA_TITLE="Lista - Mre\u017ea sveu\u010dili\u0161ta";
    public static final String MREZAUNI_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.MrezaUniListaFrame";
    public static final String ORGJED_NAME="orgJed";
    public static final String ORGJED_TITLE="Ustrojstvena jedinica";
    public static final String ORGJED_MENU="Ustrojstvena jedinica";
    public static final String ORGJED_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME="orgJed_lista";
    public static final String ORGJED_LISTA_TITLE="Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_MENU="Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String PROGRAMLL_NAME="programLL";
    public static final String PROGRAMLL_TITLE="Program mobilnosti";
    public static final String PROGRAMLL_MENU="Program mobilnosti";
    public static final String PROGRAMLL_CLASS="isvu.app.standalone.gui.frame.basic.ProgramLLFrame";
    public static final String PROGRAMLL_LISTA_NAME="programLL_lista";
    public static final String PROGRAMLL_LISTA_TITLE="Lista-Program mobilnosti";
    public static final String PROGRAMLL_LISTA_MENU="Lista-Program mobilnosti";
    public static final String PROGRAMLL_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";
    public static final String VRPROGRAMLL_NAME="vrProgramLL";
    public static final String VRPROGRAMLL_TITLE="Vrsta programa mobilnosti";
    public static final String VRPROGRAMLL_MENU="Vrsta programa mobilnosti";
    public static final String VRPROGRAMLL_CLASS="isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";
    public static final String VRPROGRAMLL_LISTA_NAME="vrProgramLL_lista";
    public static final String VRPROGRAMLL_LISTA_TITLE="Lista-Vrsta programa mobilnosti";
    public static final String VRPROGRAMLL_LISTA_MENU="Lista-Vrsta programa mobilnosti";
    public static final String VRPROGRAMLL_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";
    
    
    protected MrezaUniForm mrezaUniForm;
    protected OrgJedMrezaUniListaForm orgJedMrezaUniListaForm;
 
    protected void init(){
        // The anonymous subclass changes only action permissions; every action other than Preview
        // keeps the base form's answer.
        mrezaUniForm=new MrezaUniForm(this){
        	@Override
        	protected boolean isActionPermittedRoot(String actionString){
        		// Preview also needs the form's own state machine to be enabled. Both checks must
        		// hold, so a disabled form in DATA state still refuses.
        		if(actionString.equals("Preview")){
        			// preview is allowed only in state DATA
        			return !formFsa.isDisabled() && fsa.getState()==FSA.DATA;
        		}
        		
        		return super.isActionPermittedRoot(actionString);
        	}
        };

        orgJedMrezaUniListaForm=new OrgJedMrezaUniListaForm(this, "Ustanove u mre\u017ei sveu\u010dili\u0161ta");
        addForm(mrezaUniForm);
        addForm(orgJedMrezaUniListaForm);
        
        // Both forms are registered with addForm above but reach the screen only through this
        // split container, master on top and detail below.
        SplitFrameContainer spl=new SplitFrameContainer();
        spl.addTopFrameComponent(mrezaUniForm);
        spl.addBottomFrameComponent(orgJedMrezaUniListaForm);
        addFrameComponent(spl);
        
        // Enabling multi-form query on the detail and connecting it to the master's QBE through
        // this path links the two forms' queries.
        orgJedMrezaUniListaForm.setMultiFormQueryEnabled(true);
        mrezaUniForm.addMultiformQbeConnection(orgJedMrezaUniListaForm, "/orgJedMrezaUni/mrezaUni");
        // The same array serves as both field lists, so the master and the detail link on one
        // shared field name.
        Object bf1[]={"F.sifMrezaUni"};
        bindMDForms(mrezaUniForm, orgJedMrezaUniListaForm, bf1, bf1);
        
        // Each key pair below uses the same field name on both sides.
        Object[] bfFkProgramLL={"F.sifProgramLL", };
        Object[] bfPkProgramLL={"F.sifProgramLL", };
        Object[] bfFkVrProgramLL={"F.sifVrProgramLL", };
        Object[] bfPkVrProgramLL={"F.sifVrProgramLL", };
        
        bindList(MREZAUNI_LISTA_NAME, MREZAUNI_LISTA_TITLE, MREZAUNI_LISTA_CLASS);
        
        Object[] bfFkOrgJed={"F.sifOrgJed", };
        Object[] bfPkOrgJed={"F.sifOrgJed", };
        
        // The OrgJed lookups attach to the detail list form; the ProgramLL and VrProgramLL lookups
        // below attach to the master form.
        bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, 
        		ORGJED_CLASS, orgJedMrezaUniListaForm, bfFkOrgJed, bfPkOrgJed);
        
        bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, 
        		ORGJED_LISTA_CLASS, orgJedMrezaUniListaForm, bfFkOrgJed, bfPkOrgJed);
        
        bindLookup("Lookup free", PROGRAMLL_MENU, PROGRAMLL_NAME, PROGRAMLL_TITLE, 
        		PROGRAMLL_CLASS, mrezaUniForm, bfFkProgramLL, bfPkProgramLL);
        
        bindLookup("Lookup grid", PROGRAMLL_LISTA_MENU, PROGRAMLL_LISTA_NAME, PROGRAMLL_LISTA_TITLE, 
        		PROGRAMLL_LISTA_CLASS, mrezaUniForm, bfFkProgramLL, bfPkProgramLL);
        
        bindLookup("Lookup free", VRPROGRAMLL_MENU, VRPROGRAMLL_NAME, VRPROGRAMLL_TITLE, 
        		VRPROGRAMLL_CLASS, mrezaUniForm, bfFkVrProgramLL, bfPkVrProgramLL);
        
        bindLookup("Lookup grid", VRPROGRAMLL_LISTA_MENU, VRPROGRAMLL_LISTA_NAME, VRPROGRAMLL_LISTA_TITLE, 
        		VRPROGRAMLL_LISTA_CLASS, mrezaUniForm, bfFkVrProgramLL, bfPkVrProgramLL);
        
    }
    
	/**
	 * Unlike the list frames, no title is passed; the master-detail preview receives only the
	 * frame.
	 */
	public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }
}
