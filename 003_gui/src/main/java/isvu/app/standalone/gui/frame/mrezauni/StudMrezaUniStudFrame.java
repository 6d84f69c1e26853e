/*
 * Shows one student form and binds two children to it: a list frame for browsing, and a free-form
 * student lookup. The lookup uses F.JMBAG on both sides.
 */
package isvu.app.standalone.gui.frame.mrezauni;

import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniStudForm;

public class StudMrezaUniStudFrame extends
		hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	public final static String STUDMREZAUNI_LISTA_NAME = "studMrezaUni_lista"; //$NON-NLS-1$
	public final static String STUDMREZAUNI_LISTA_TITLE = "Lista-Student iz mreže sveučilišta"; //$NON-NLS-1$
	public final static String STUDMREZAUNI_LISTA_CLASS = "isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniStudListaFrame"; //$NON-NLS-1$
	
	public final static String STUDOP_NAME = "studOP_lista"; //$NON-NLS-1$
	public final static String STUDOP_TITLE = "Student"; //$NON-NLS-1$
	public final static String STUDOP_MENU = "Student"; //$NON-NLS-1$
	public final static String STUDOP_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPFrame"; //$NON-NLS-1$

	protected StudMrezaUniStudForm studMrezaUniForm;


	protected void init() {
		studMrezaUniForm = new StudMrezaUniStudForm(this);
		addForm(studMrezaUniForm);
		addFrameComponent(studMrezaUniForm);
		
		// Registers the list child under STUDMREZAUNI_LISTA_NAME, which other code can match by
		// name.
		bindList(STUDMREZAUNI_LISTA_NAME, STUDMREZAUNI_LISTA_TITLE, STUDMREZAUNI_LISTA_CLASS);
		
		Object bfFkStud[] = new Object[] {
			"F.JMBAG"}; //$NON-NLS-1$
		
		Object bfPkStud[] = new Object[] {
			"F.JMBAG"}; //$NON-NLS-1$
		
		// The lookup copies the chosen student's F.JMBAG into this form's F.JMBAG; the two arrays
		// pair fields by position.
		bindLookup("Lookup free", STUDOP_TITLE, STUDOP_NAME,
				STUDOP_MENU, STUDOP_CLASS, studMrezaUniForm, bfFkStud, bfPkStud);
	}
}
