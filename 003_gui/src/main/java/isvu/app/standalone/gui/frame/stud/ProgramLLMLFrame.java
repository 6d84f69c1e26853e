/*
 * Shows a single ProgramLLMLForm with a list frame and with free and grid lookups for VrProgramLL
 * and VrRazmjena. When a lookup opens, customizeOpening adds a filter only for the VrProgramLL
 * grid, and only while the form is not in query state.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.ProgramLLMLForm;

public class ProgramLLMLFrame extends ClassicFormFrame {

  public static final String PROGRAMLLML_LISTA_NAME = "programLL_lista";
  public static final String PROGRAMLLML_LISTA_TITLE = "Lista-Program mobilnosti";
  public static final String PROGRAMLLML_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.ProgramLLMLListaFrame";

  public static final String VRPROGRAMLL_NAME = "vrProgramLL";
  public static final String VRPROGRAMLL_TITLE = "Vrsta programa";
  public static final String VRPROGRAMLL_MENU = "Vrsta programa";
  public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLFrame";

  public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";
  public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta programa";
  public static final String VRPROGRAMLL_LISTA_MENU = "Lista-Vrsta programa";
  public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProgramLLListaFrame";

  public static final String VRRAZMJENA_NAME = "vrRazmjena";
  public static final String VRRAZMJENA_TITLE = "Vrsta razmjene";
  public static final String VRRAZMJENA_MENU = "Vrsta razmjene";
  public static final String VRRAZMJENA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRazmjenaFrame";

  public static final String VRRAZMJENA_LISTA_NAME = "vrRazmjena_lista";
  public static final String VRRAZMJENA_LISTA_TITLE = "Lista-Vrsta razmjene";
  public static final String VRRAZMJENA_LISTA_MENU = "Lista-Vrsta razmjene";
  public static final String VRRAZMJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRazmjenaListaFrame";

  /**
   * Created in init. customizeOpening reads its FSA state.
   */
  protected ProgramLLMLForm programLLForm;

public ProgramLLMLFrame() {
  setHelpIDString ("");
}

protected void init()
{
  // The form is both registered and made the frame's only visible component.
  programLLForm = new ProgramLLMLForm(this);
  addForm(programLLForm);
  addFrameComponent(programLLForm);

  bindList(PROGRAMLLML_LISTA_NAME, PROGRAMLLML_LISTA_TITLE, PROGRAMLLML_LISTA_CLASS);

  // Each array serves as both field lists of its lookups, so the form fields match same-named
  // fields in the lookup frames.
  Object[] bfFkVrProgramLL = new Object[]{"F.sifVrProgramLL"};
  Object[] bfFkVrRazmjena = new Object[]{"F.sifVrRazmjena"};

  bindLookup("Lookup free", VRPROGRAMLL_TITLE, VRPROGRAMLL_NAME, VRPROGRAMLL_MENU, VRPROGRAMLL_CLASS, programLLForm, bfFkVrProgramLL, bfFkVrProgramLL);
  bindLookup("Lookup grid", VRPROGRAMLL_LISTA_TITLE, VRPROGRAMLL_LISTA_NAME, VRPROGRAMLL_LISTA_MENU, VRPROGRAMLL_LISTA_CLASS, programLLForm, bfFkVrProgramLL, bfFkVrProgramLL);

  bindLookup("Lookup free", VRRAZMJENA_TITLE, VRRAZMJENA_NAME, VRRAZMJENA_MENU, VRRAZMJENA_CLASS, programLLForm, bfFkVrRazmjena, bfFkVrRazmjena);
  bindLookup("Lookup grid", VRRAZMJENA_LISTA_TITLE, VRRAZMJENA_LISTA_NAME, VRRAZMJENA_LISTA_MENU, VRRAZMJENA_LISTA_CLASS, programLLForm, bfFkVrRazmjena, bfFkVrRazmjena);

  }


  /**
   * Only VRPROGRAMLL_LISTA_NAME is customised. The free VrProgramLL lookup and both VrRazmjena
   * lookups open unfiltered.
   */
  protected void customizeOpening() {
      ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

      // In QUERY_STARTED the grid opens without the F.aktivanVrProgramLL = "D" criterion, so
      // inactive entries can be picked as query values. In every other state only active ones are
      // offered.
      if (lastChild.getName().equals(VRPROGRAMLL_LISTA_NAME)) {
        //preuzimam samo aktivne zapise vrste programa LL
        if (programLLForm.getFsa().getState() != FSA.QUERY_STARTED) {
            WrapperField wf2a = childForm.getFormField("F.aktivanVrProgramLL").getWrapperField();
            wf2a.setQbeString("D");
        }
     }
  }
}
