/*
 * Shows a single form for the science-field and study-type parameters, bound to a list frame for
 * browsing. Insert, update and delete are refused unless Globals.isDjelatnikCP is set.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.ParamZnanstvenoPodrucjeVrStudijAkGodForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;

public class ParamZnanstvenoPodrucjeVrStudijAkGodFrame extends ClassicFormFrame {

  public static final String PARAMZNANSTVENOPODRUCJEVRSTUDIJAKGOD_LISTA_NAME = "paramZnanstvenoPodrucjeVrStudijAkGod_lista";
  public static final String PARAMZNANSTVENOPODRUCJEVRSTUDIJAKGOD_LISTA_TITLE = "Lista - Parametri za znanstveno područje i vrstu studija";
  public static final String PARAMZNANSTVENOPODRUCJEVRSTUDIJAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.ParamZnanstvenoPodrucjeVrStudijAkGodListaFrame";

  protected ParamZnanstvenoPodrucjeVrStudijAkGodForm paramZnanstvenoPodrucjeVrStudijAkGodForm;

  protected void init() {

    paramZnanstvenoPodrucjeVrStudijAkGodForm = new ParamZnanstvenoPodrucjeVrStudijAkGodForm(this);
    addForm(this.paramZnanstvenoPodrucjeVrStudijAkGodForm);
    addFrameComponent(this.paramZnanstvenoPodrucjeVrStudijAkGodForm);

    bindList(PARAMZNANSTVENOPODRUCJEVRSTUDIJAKGOD_LISTA_NAME,
             PARAMZNANSTVENOPODRUCJEVRSTUDIJAKGOD_LISTA_TITLE,
             PARAMZNANSTVENOPODRUCJEVRSTUDIJAKGOD_LISTA_CLASS);
  }


  @Override
  protected boolean isActionPermittedByFrame(String action){
    // Actions are recognized by their button captions, including the key labels F8, F9 and F3; any
    // other action is decided by the superclass.
    if  (!Globals.isDjelatnikCP &&
         ( action.equals("Unesi (F8)") ||
    			action.equals("Izmijeni (F9)") ||
    			action.equals("Obri\u0161i (F3)")      )
        )    return false;
     return super.isActionPermittedByFrame(action);
  }

  /**
   * Hands this frame to the shared master-detail report preview.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

}
