/*
 * Builds a master-detail frame for tuition fees. init creates the header and list forms, registers
 * both and stacks the header over the list in one split pane. It then binds the list to the header
 * on institution, study-structure element and academic year, binds a list frame for browsing
 * headers, and attaches a free lookup of study elements to the header.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.stud.SkolarinaVUGlavaForm;
import isvu.app.standalone.gui.form.stud.SkolarinaVUTempListaForm;

/**
 * Master-detail frame for the tuition fees of a study at the institution: the header (institution,
 * academic year, study) on top and the list of its fees below. The list reads the header's values
 * itself when it fills its temporary table, so the two are bound on the header's key alone.
 */
public class SkolarinaVUMDFrame extends ClassicFormFrame {
  protected SkolarinaVUGlavaForm skolarinaVUGlavaForm;
  protected SkolarinaVUTempListaForm skolarinaVUTempListaForm;

  public static final String SKOLARINAVUGLAVA_LISTA_NAME = "skolarinaVUGlava_lista";
  public static final String SKOLARINAVUGLAVA_LISTA_TITLE = "Lista-Školarina na visokom učilištu";
  public static final String SKOLARINAVUGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.SkolarinaVUGlavaListaFrame";
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

  public SkolarinaVUMDFrame() {
    setHelpIDString("ID_skolarinaVU");
  }

  protected void init() {
    skolarinaVUGlavaForm = new SkolarinaVUGlavaForm(this);
    skolarinaVUTempListaForm = new SkolarinaVUTempListaForm(this);
    addForm(skolarinaVUGlavaForm);
    addForm(skolarinaVUTempListaForm);
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(skolarinaVUGlavaForm);
    spl.addBottomFrameComponent(skolarinaVUTempListaForm);
    addFrameComponent(spl);

    // A header is identified by institution, study and academic year.
    Object[] bf1 = {"F.sifVU", "F.sifSmjer", "F.akGodina"};
    bindMDForms(skolarinaVUGlavaForm, skolarinaVUTempListaForm, bf1, bf1);

    bindList(SKOLARINAVUGLAVA_LISTA_NAME, SKOLARINAVUGLAVA_LISTA_TITLE, SKOLARINAVUGLAVA_LISTA_CLASS);
    // Picking a study element copies both its institution code and its element code into the
    // header, since the element is matched on that pair.
    Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
    Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
    bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, skolarinaVUGlavaForm, bfFkSmjer, bfPkSmjer);
  }
}
