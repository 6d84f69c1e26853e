/*
 * Builds the edit window for a SmjerK record. The constructor sets the help topic, and init
 * creates one SmjerKForm, binds its list to SmjerKListaFrame and attaches a free and a grid lookup
 * each for the smjer, smjerP and razStudij frames. customizeOpening narrows the query of a smjer
 * lookup frame to the F.sifVU value entered on smjerKForm. It does this by writing a fixed where
 * fragment into the child form's QBE manager. The lookups therefore share the field names that
 * customizeOpening reads.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.SmjerKForm;

public class SmjerKFrame extends ClassicFormFrame {
    
    //properties
    public static final String SMJERK_LISTA_NAME = "smjerK_lista";
    public static final String SMJERK_LISTA_TITLE = "Lista-Konverzija smjerova iz ISSP u ISVU";
    public static final String SMJERK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerKListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    public static final String SMJERP_NAME = "smjerP";
    public static final String SMJERP_TITLE = "Smjer za prehranu";
    public static final String SMJERP_MENU = "Smjer za prehranu";
    public static final String SMJERP_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPFrame";

    public static final String SMJERP_LISTA_NAME = "smjerP_lista";
    public static final String SMJERP_LISTA_TITLE = "Lista-Smjer za prehranu";
    public static final String SMJERP_LISTA_MENU = "Lista-Smjer za prehranu";
    public static final String SMJERP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPListaFrame";

    public static final String RAZSTUDIJ_NAME = "razStudij";
    public static final String RAZSTUDIJ_TITLE = "Razina studija";
    public static final String RAZSTUDIJ_MENU = "Razina studija";
    public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

    public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
    public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

    
    //forms
    protected SmjerKForm smjerKForm;
    
    /**
     * Registers help topic ID_smjerK in the constructor rather than in init.
     */
    public SmjerKFrame() {
    	setHelpIDString("ID_smjerK");
    }
    
    protected void init() {
        smjerKForm = new SmjerKForm(this);
        addForm(smjerKForm);
        addFrameComponent(smjerKForm);
        
        bindList(SMJERK_LISTA_NAME,SMJERK_LISTA_TITLE,SMJERK_LISTA_CLASS);

        // bind lookups
        Object[] bfFkSmjer = new Object[] {"F.sifVU","F.sifSmjer"};
        Object[] bfPkSmjer = new Object[] {"F.sifVU","F.sifSmjer"};

        // The smjerP lookup uses a two-field key, F.sifSmjera and F.brMjestaRada, again named the
        // same on both sides.
        Object[] bfFkSmjerP = new Object[] {"F.sifSmjera","F.brMjestaRada"};
        Object[] bfPkSmjerP = new Object[] {"F.sifSmjera","F.brMjestaRada"};

        Object[] bfFkRazStudij = new Object[] {"F.sifRazStudij"};
        Object[] bfPkRazStudij = new Object[] {"F.sifRazStudij"};


        bindLookup("Lookup free",SMJER_TITLE,SMJER_NAME,SMJER_MENU,
                SMJER_CLASS,smjerKForm,bfFkSmjer,bfPkSmjer);
    
        bindLookup("Lookup grid",SMJER_LISTA_TITLE,SMJER_LISTA_NAME,SMJER_LISTA_MENU,
                SMJER_LISTA_CLASS,smjerKForm,bfFkSmjer,bfPkSmjer);
    
        bindLookup("Lookup free",SMJERP_TITLE,SMJERP_NAME,SMJERP_MENU,
                SMJERP_CLASS,smjerKForm,bfFkSmjerP,bfPkSmjerP);
    
        bindLookup("Lookup grid",SMJERP_LISTA_TITLE,SMJERP_LISTA_NAME,SMJERP_LISTA_MENU,
                SMJERP_LISTA_CLASS,smjerKForm,bfFkSmjerP,bfPkSmjerP);
    
        bindLookup("Lookup free",RAZSTUDIJ_TITLE,RAZSTUDIJ_NAME,RAZSTUDIJ_MENU,
                RAZSTUDIJ_CLASS,smjerKForm,bfFkRazStudij,bfPkRazStudij);
    
        bindLookup("Lookup grid",RAZSTUDIJ_LISTA_TITLE,RAZSTUDIJ_LISTA_NAME,RAZSTUDIJ_LISTA_MENU,
                RAZSTUDIJ_LISTA_CLASS,smjerKForm,bfFkRazStudij,bfPkRazStudij);
    
    }
    

	/**
	 * Works on the inherited lastChild. Its default form is cast to ClassicForm, which throws
	 * ClassCastException for a form of another type, and its name decides whether a filter is
	 * applied.
	 */
	protected void customizeOpening () {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		
		// restrict the opened smjer lookup to the currently selected institution
		if (lastChild.getName().equals(SMJER_NAME) ||
			lastChild.getName().equals(SMJER_LISTA_NAME)) {
			FormField ff1 = smjerKForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			// With an empty F.sifVU no filter is set, so the child keeps whatever predefined where
			// part it already had.
			if (!wf1.isNull()) {
				// The value is appended exactly as getQuotedFormatted returns it, giving a
				// fragment " smjer.sifVU = <quoted value>". The smjer. prefix ties it to a column
				// of that name in the child's query.
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(" smjer.sifVU = "+wf1.getQuotedFormatted());
			}
		}
	}


}
