/*
 * Builds a two-pane master-detail window: a header form for one program on top and, beneath it, a
 * list of that program's case-and-language rows. The two forms are linked by a shared key field
 * and by a query-by-example connection. Each form also gets lookup pickers for its coded fields.
 * All of the wiring happens in init, and the constructor only sets the help ID.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.ProgramLLForm;
import isvu.app.standalone.gui.form.basic.ProgramLLPadezListaForm;

public class ProgramLLPadezMDFrame extends ClassicFormFrame {

	protected ProgramLLForm programLLGlava;

	protected ProgramLLPadezListaForm programLLPadezLista;

	public static final String GLAVALISTA_LISTA_NAME = "programLLPadezGlava_lista";

	public static final String GLAVALISTA_LISTA_TITLE = "Lista programa";

	public static final String GLAVALISTA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";

	public static final String VRPROGRAMLL_NAME = "vrProgramLL";

	public static final String VRPROGRAMLL_TITLE = "Vrsta programa";

	public static final String VRPROGRAMLL_MENU = "Vrsta programa";

	public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";

	public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";

	public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta programa";

	public static final String VRPROGRAMLL_LISTA_MENU = "Lista-Vrsta programa";

	public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";

	public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";

	public static final String PADEZJEZIK_LISTA_TITLE = "Lista-padeži na jeziku";

	public static final String PADEZJEZIK_LISTA_MENU = "Lista-padeži na jeziku";

	public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";

	public static final String VRRAZMJENA_NAME = "vrRazmjena";

	public static final String VRRAZMJENA_TITLE = "Vrsta razmjene";

	public static final String VRRAZMJENA_MENU = "Vrsta razmjene";

	public static final String VRRAZMJENA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRazmjenaFrame";

	public static final String VRRAZMJENA_LISTA_NAME = "vrRazmjena_lista";

	public static final String VRRAZMJENA_LISTA_TITLE = "Lista-Vrsta razmjene";

	public static final String VRRAZMJENA_LISTA_MENU = "Lista-Vrsta razmjene";

	public static final String VRRAZMJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRazmjenaListaFrame";


	public ProgramLLPadezMDFrame() {		setHelpIDString("");	}

	protected void init() {

		// the header form is read-only here: delete, insert and update are not permitted
		programLLGlava = new ProgramLLForm(this) {

				protected boolean isActionPermittedRoot(String act) {

					// Actions are matched by their exact label text, including the shortcut
					// suffix, so a label that differs in any character is not blocked. Every other
					// action falls through to the parent's permission check.
					if(((act.equals("Obriši (F3)")) || (act.equals("Unesi (F8)")) || (act.equals("Izmijeni (F9)")))) return false;

					return super.isActionPermittedRoot(act);

				}

			};

		programLLPadezLista = new ProgramLLPadezListaForm(this);

		addForm(programLLGlava);

		addForm(programLLPadezLista);

		// Multi-form query is switched on for the list just before the header links to it through
		// the path on the next line.
		programLLPadezLista.setMultiFormQueryEnabled(true);

		programLLGlava.addMultiformQbeConnection(programLLPadezLista, "/programLLPadez/programLL");

		// The header goes in the top pane and the detail list in the bottom pane of one split
		// container.
		SplitFrameContainer spl = new SplitFrameContainer();

		spl.addTopFrameComponent(programLLGlava);

		spl.addBottomFrameComponent(programLLPadezLista);

		addFrameComponent(spl);

		// The same one-element array serves as both the master and the detail key, so both forms
		// must expose F.sifProgramLL.
		Object bf1[] = new Object[]{"F.sifProgramLL"};

		bindMDForms(programLLGlava, programLLPadezLista, bf1, bf1);

		bindList(GLAVALISTA_LISTA_NAME,GLAVALISTA_LISTA_TITLE,GLAVALISTA_LISTA_CLASS);

		// Each foreign-key array is paired position by position with its primary-key array; for
		// example, F.oznJezik maps to F.oznJezik and F.oznPadez to F.oznPadez.
		Object bfFkVrProgramLL[] = new Object[]{"F.sifVrProgramLL","F.nazVrProgramLL"};

		Object bfPkVrProgramLL[] = new Object[]{"F.sifVrProgramLL","F.nazVrProgramLL"};

		Object bfFkPadezJezik[] = new Object[]{"F.oznJezik","F.oznPadez"};

		Object bfPkPadezJezik[] = new Object[]{"F.oznJezik","F.oznPadez"};

		Object bfFkVrRazmjena[] = new Object[]{"F.sifVrRazmjena"};

		// Program type and exchange type each get two pickers on the header: a "Lookup free"
		// single-record frame and a "Lookup grid" list frame.
		bindLookup("Lookup free",VRPROGRAMLL_TITLE,VRPROGRAMLL_NAME,VRPROGRAMLL_MENU,VRPROGRAMLL_CLASS,programLLGlava,bfFkVrProgramLL,bfPkVrProgramLL);

		bindLookup("Lookup grid",VRPROGRAMLL_LISTA_TITLE,VRPROGRAMLL_LISTA_NAME,VRPROGRAMLL_LISTA_MENU,VRPROGRAMLL_LISTA_CLASS,programLLGlava,bfFkVrProgramLL,bfPkVrProgramLL);

		// The case-and-language lookup attaches only to the detail list and offers only the grid
		// form.
		bindLookup("Lookup grid",PADEZJEZIK_LISTA_TITLE,PADEZJEZIK_LISTA_NAME,PADEZJEZIK_LISTA_MENU,PADEZJEZIK_LISTA_CLASS,programLLPadezLista,bfFkPadezJezik,bfPkPadezJezik);

		// The exchange-type lookups pass one array as both the foreign-key and the primary-key
		// field list.
		bindLookup("Lookup free",VRRAZMJENA_TITLE,VRRAZMJENA_NAME,VRRAZMJENA_MENU,VRRAZMJENA_CLASS,programLLGlava,bfFkVrRazmjena,bfFkVrRazmjena);

		bindLookup("Lookup grid",VRRAZMJENA_LISTA_TITLE,VRRAZMJENA_LISTA_NAME,VRRAZMJENA_LISTA_MENU,VRRAZMJENA_LISTA_CLASS,programLLGlava,bfFkVrRazmjena,bfFkVrRazmjena);

	}

}
