/*
 * Hosts one form for IznimnoUspjesanStudentPPU records. init creates the form, registers it and
 * makes it the frame's only component, then binds a list window and two lookups to it. The lookups
 * target the student-study window and its list variant. Both pass the extra "studStudijVUPPULista"
 * argument and share one pair of key arrays.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.IznimnoUspjesanStudentPPUForm;

/**
 * Prozor s jednom formom, nije master-detail.
 */
public class IznimnoUspjesanStudentPPUFrame extends ClassicFormFrame {
	/**
	 * List window bound in init; the class string names IznimnoUspjesanStudentPPUListaFrame and
	 * must follow any rename of that class.
	 */
	public static final String IZNIMNOUSPJESANSTUDENTPPU_LISTA_NAME = "iznimnoUspjesanStudentPPU_lista";
	public static final String IZNIMNOUSPJESANSTUDENTPPU_LISTA_TITLE = "Lista-Iznimno uspješan student";
	public static final String IZNIMNOUSPJESANSTUDENTPPU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.IznimnoUspjesanStudentPPUListaFrame";

	public static final String STUDSTUDIJVUPPU_NAME = "studStudijVUPPU";
	public static final String STUDSTUDIJVUPPU_TITLE = "Studentov studij na visokom učilištu";
	public static final String STUDSTUDIJVUPPU_MENU = STUDSTUDIJVUPPU_TITLE;
	public static final String STUDSTUDIJVUPPU_CLASS = "isvu.app.standalone.gui.frame.stud.StudStudijVUPPUFrame";

	public static final String STUDSTUDIJVUPPU_LISTA_NAME = "studStudijVUPPU_lista";
	public static final String STUDSTUDIJVUPPU_LISTA_TITLE = "Lista-Studentov studij na visokom učilištu";
	public static final String STUDSTUDIJVUPPU_LISTA_MENU = STUDSTUDIJVUPPU_LISTA_TITLE;
	public static final String STUDSTUDIJVUPPU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudStudijVUPPUListaFrame";

	protected IznimnoUspjesanStudentPPUForm iznimnoUspjesanStudentPPUForm;

  protected void init() {
    iznimnoUspjesanStudentPPUForm = new IznimnoUspjesanStudentPPUForm(this);

    addForm(iznimnoUspjesanStudentPPUForm);
    addFrameComponent(iznimnoUspjesanStudentPPUForm);

		bindList(IZNIMNOUSPJESANSTUDENTPPU_LISTA_NAME,
				IZNIMNOUSPJESANSTUDENTPPU_LISTA_TITLE,
				IZNIMNOUSPJESANSTUDENTPPU_LISTA_CLASS);

		// The lookup key is composite: F.JMBAG, F.sifVU, F.sifRazStudij and F.rbrStudijPPU, with
		// the same names in the same order on the foreign-key and primary-key side.
		Object[] bfFkStudVU = new Object[] {"F.JMBAG", "F.sifVU", "F.sifRazStudij", "F.rbrStudijPPU"};
		Object[] bfPkStudVU = new Object[] {"F.JMBAG", "F.sifVU", "F.sifRazStudij", "F.rbrStudijPPU"};

		bindLookup("Lookup free", STUDSTUDIJVUPPU_MENU,
				STUDSTUDIJVUPPU_NAME, STUDSTUDIJVUPPU_TITLE,
				STUDSTUDIJVUPPU_CLASS, iznimnoUspjesanStudentPPUForm, "studStudijVUPPULista", bfFkStudVU,
				bfPkStudVU);
		// The grid lookup reuses the free lookup's key arrays and extra argument, differing only
		// in kind and in its target, the list window.
		bindLookup("Lookup grid", STUDSTUDIJVUPPU_LISTA_MENU,
				STUDSTUDIJVUPPU_LISTA_NAME, STUDSTUDIJVUPPU_LISTA_TITLE,
				STUDSTUDIJVUPPU_LISTA_CLASS, iznimnoUspjesanStudentPPUForm, "studStudijVUPPULista", bfFkStudVU,
				bfPkStudVU);
  }
}
