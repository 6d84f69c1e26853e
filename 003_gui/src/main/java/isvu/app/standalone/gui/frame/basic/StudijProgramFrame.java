/*
 * Edit frame for study programs. The constructor sets the help ID. init creates one
 * StudijProgramForm, registers it, and binds its list through the three VRDOKUM_LISTA constants,
 * which hold the studijProgram list name, its title and the StudijProgramListaFrame class string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudijProgramForm;

public class StudijProgramFrame extends ClassicFormFrame
{

  public static final String VRDOKUM_LISTA_NAME = "studijProgram_lista";
  public static final String VRDOKUM_LISTA_TITLE = "Lista-Studijski program";
  public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudijProgramListaFrame";

  protected StudijProgramForm studijProgramForm;

  public StudijProgramFrame() {
    setHelpIDString("ID_studijProgram");
  }

  protected void init()
  {

    studijProgramForm = new StudijProgramForm(this);
    addForm(studijProgramForm);
    addFrameComponent(studijProgramForm);
    bindList(VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_CLASS);

  }

}
