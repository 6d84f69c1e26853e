package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.NacIzvStudijMLForm;

/**
 * Klasa koja definira ClassicFormFrame
 * za formu koja sadrži listu načina izvođenja studija.
 */
public class NacIzvStudijMLFrame extends ClassicFormFrame {
	
    /**
     * Name, title and class of the list frame opened from this form through bindList.
     */
    public static final String NACIZVSTUDIJML_LISTA_NAME = "nacIzvStudij_lista";  //NON-NLS-1
    public static final String NACIZVSTUDIJML_LISTA_TITLE = "Lista-Mjesta";  //NON-NLS-1
    public static final String NACIZVSTUDIJML_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.NacIzvStudijMLListaFrame";  //NON-NLS-1

	protected NacIzvStudijMLForm nacIzvStudijForm;
	
    /**
     * Konstruktor klase {@link NacIzvStudijMLFrame} koji
     * postavlja ID niza pomoćnog kratkog objašnjenja.
     */
	public NacIzvStudijMLFrame() {
		// Help ID for this frame; the list frame uses a different ID spelled with a lower case n.
		setHelpIDString("ID_NacIzvodStud");  //NON-NLS-1

	}

	protected void init() {
		
		// The form is created, registered and shown before bindList, which attaches the list
		// opening to this frame.
		nacIzvStudijForm = new NacIzvStudijMLForm(this);
		addForm(nacIzvStudijForm);
		addFrameComponent(nacIzvStudijForm);

		/* List opening bindings. */
		bindList(NACIZVSTUDIJML_LISTA_NAME, NACIZVSTUDIJML_LISTA_TITLE, NACIZVSTUDIJML_LISTA_CLASS);
			
	}
}
