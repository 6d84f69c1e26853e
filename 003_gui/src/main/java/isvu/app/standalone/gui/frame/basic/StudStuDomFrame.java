/*
 * Builds the frame for StudStuDomForm, binds its list view and four lookups, and presets filters
 * on some lookup forms as they open. init registers the form, then binds StudVU as free and grid
 * lookups on JMBAG. It also binds a UserVU list from F.sifVU to F.sifOrgJed and the studentskiDom
 * list from F.sifUstanova to F.sifOrgJed. customizeOpening takes the default form of lastChild
 * and, depending on the child's name, writes a query-by-example string into one of its fields.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.StudStuDomForm;

@SuppressWarnings("serial")
public class StudStuDomFrame extends ClassicFormFrame {

	// unique names within framework for classes manually included in file
	// see init() method
	public static final String STUDSTUDOM_LISTA_NAME = "studStuDom_lista";
	public static final String STUDSTUDOM_LISTA_TITLE = "Lista-Studentski domovi";
	public static final String STUDSTUDOM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStuDomListaFrame";
	
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Studenti";
	public static final String STUDVU_MENU = "Studenti";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
	public static final String STUDVU_LISTA_NAME = "studVU_lista";
	public static final String STUDVU_LISTA_TITLE = "Lista-Studenti";
	public static final String STUDVU_LISTA_MENU = "Lista-Studenti";
	public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	public static final String STUDENTSKIDOM_LISTA_NAME = "studentskiDom_lista";
	public static final String STUDENTSKIDOM_LISTA_TITLE = "Lista-Studentski domovi";
	public static final String STUDENTSKIDOM_LISTA_MENU = "Lista-Studentski domovi";
	/**
	 * customizeOpening recognises the child by STUDENTSKIDOM_LISTA_NAME and presets its
	 * F.sifVrOrgJed filter. This name must stay equal to the one passed to bindLookup, or that
	 * filter is silently skipped.
	 */
	public static final String STUDENTSKIDOM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	protected StudStuDomForm studStuDomForm;

    @SuppressWarnings("serial")
	protected void init() {

    	studStuDomForm = new StudStuDomForm(this);
        addForm(studStuDomForm);
        addFrameComponent(studStuDomForm);
        
        // menu items
        bindList(
                STUDSTUDOM_LISTA_NAME,
                STUDSTUDOM_LISTA_TITLE,
           		STUDSTUDOM_LISTA_CLASS);
        
        // forms lookup related info
        Object bfFkStudVU[] = { "F.JMBAG" };  //$NON-NLS-1$
    	Object bfPkStudVU[] = { "F.JMBAG" };  //$NON-NLS-1$
    	Object bfFkStudentskiDom[] = { "F.sifUstanova" };  //$NON-NLS-1$
    	Object bfPkStudentskiDom[] = { "F.sifOrgJed" };
    	
    	// This is this form's F.sifVU, the same field that customizeOpening reads to filter the
    	// StudVU list; here it is paired with F.sifOrgJed for the UserVU lookup.
    	Object bfFkOrgJed[] = { "F.sifVU" };  //$NON-NLS-1$
    	Object bfPkOrgJed[] = { "F.sifOrgJed" };
    	
    	// lookup forms related links
    	bindLookup("Lookup free",
    			STUDVU_TITLE, STUDVU_NAME,
    			STUDVU_MENU, STUDVU_CLASS, studStuDomForm, bfFkStudVU, bfPkStudVU);
    	bindLookup("Lookup grid",
    			STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME,
    			STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, studStuDomForm, bfFkStudVU, bfPkStudVU);
    	bindLookup("Lookup free",
    			USERVU_LISTA_TITLE, USERVU_LISTA_NAME,
    			USERVU_LISTA_MENU, USERVU_LISTA_CLASS, studStuDomForm, bfFkOrgJed, bfPkOrgJed);
    	bindLookup("Lookup grid",
    			STUDENTSKIDOM_LISTA_TITLE, STUDENTSKIDOM_LISTA_NAME,
    			STUDENTSKIDOM_LISTA_MENU, STUDENTSKIDOM_LISTA_CLASS, studStuDomForm, bfFkStudentskiDom, bfPkStudentskiDom);
    }
    
    @Override
    protected void customizeOpening() {
		// The child's default form is fetched once and shared by both branches; a child whose name
		// matches neither branch is left unchanged.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		// Names are compared with equals against the NAME constants. A child opened under any
		// other name, such as studVU from the free lookup, gets no preset.
		if (lastChild.getName().equals(STUDENTSKIDOM_LISTA_NAME)) {
			// restrict the list to organisational units of type 23
			FormField ff2 = childForm.getFormField("F.sifVrOrgJed");
			WrapperField wf2 = ff2.getWrapperField();
			wf2.setQbeString("23");
		} else if (lastChild.getName().equals(STUDVU_LISTA_NAME)) {
			// sifVU is read from this frame's own form and written into the child's field of the
			// same name, so the StudVU list opens narrowed to the current sifVU.
			FormField ff1 = studStuDomForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			// When sifVU is null the child's QBE is left as it was, and getValue() is called only
			// when a value is present.
			if (!wf1.isNull()) {
				// The value is copied as text; a sifVU of 5 becomes the QBE string "5" on the
				// child's F.sifVU.
				wf2.setQbeString(wf1.getValue().toString());
			}
		}
    }

}
