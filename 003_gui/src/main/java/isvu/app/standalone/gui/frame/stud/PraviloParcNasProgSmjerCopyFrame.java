/*
 * Shows a single list form and offers one custom action that copies rules through it. The parent
 * frame calls setReferenca after opening this frame, which stores the parent and hands it to the
 * list form. The copy action calls the form's kopiraj, refetches the parent's default form so it
 * shows the result, then closes this frame. The action is a toolbar menu item in GUI version 1 and
 * a sidebar link otherwise.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.stud.NasProgSmjerPraviloParcijala2ListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class PraviloParcNasProgSmjerCopyFrame extends ClassicFormFrame {

  public static final String KOPIRANJE= "Kopiranje pravila";
  /**
   * Not final because the constructor swaps in an HTML link caption for GUI version 2;
   * executeCustomAction compares the incoming action with this same string, so the caption and the
   * action check stay in step.
   */
  public static String OBAVI_KOPIRANJE = "Obavi kopiranje";

  protected NasProgSmjerPraviloParcijala2ListaForm nasProgSmjerPraviloParcijala2ListaForm;

  public String glavaWherePart; 

  /**
   * Stays null until setReferenca runs, and kopiraj dereferences it, so setReferenca has to come
   * before the copy action.
   */
  protected PraviloParcijalaMDFrame praviloParcijalaFrame = null;

  public PraviloParcNasProgSmjerCopyFrame() {
    if(GUIApplicationContext.getGuiVersion() == 2) {
      OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
    }
  }
  protected void init() {

    nasProgSmjerPraviloParcijala2ListaForm = new NasProgSmjerPraviloParcijala2ListaForm(this);

    addForm(nasProgSmjerPraviloParcijala2ListaForm);

    addFrameComponent(nasProgSmjerPraviloParcijala2ListaForm);
  }
  public void preview() {
    // Previews the grid report for this frame, passing an empty string as the second argument.
    IsvuGridFormReportPreview.preview(this, "");
  }

  public void addCustomToolbarButtons() {
    if(GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE),
        new JComponent[] {
        new JMenuItem(OBAVI_KOPIRANJE)
        });
    } else {
      addCustomSideBarTaskPane(KOPIRANJE,
        new JComponent[] {
        createLinkButtonForSideBar(OBAVI_KOPIRANJE),
        });

    }
  }

  public void executeCustomAction(String action) {
    // The action arrives as the caption text, so this equality holds only against the caption that
    // was current when the button was built.
    if(action.equals(OBAVI_KOPIRANJE)) {
      System.out.println("executeCustomAction" );
      kopiraj();
    }
  }
  private void kopiraj() {
    System.out.println("kopiram");
    nasProgSmjerPraviloParcijala2ListaForm.kopiraj();

    //refetch
    FreeForm praviloParcijalaGlavaForm = (FreeForm)praviloParcijalaFrame.getDefaultForm();
    praviloParcijalaGlavaForm.refetch();
    close();
    
  }

  /**
   * Called by PraviloParcijalaMDFrame.customizeOpening before the child's query runs; the cast
   * assumes the frame passed in is that type.
   */
  public void setReferenca(FormFrame frame){
    praviloParcijalaFrame = (PraviloParcijalaMDFrame)frame;
    nasProgSmjerPraviloParcijala2ListaForm.setPWP(praviloParcijalaFrame);

  }
}
