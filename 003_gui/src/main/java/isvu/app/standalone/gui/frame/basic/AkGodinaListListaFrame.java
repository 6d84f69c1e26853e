/*
 * Shows one AkGodinaListListaForm, created and registered in init, and adds a "Kopiranje pravila"
 * command whose single entry is routed back through executeCustomAction to kopiraj. GUI version 1
 * gets the command as a toolbar menu button, and any other version gets a side-bar task pane with
 * a link button. The constructor rewrites the shared entry caption for version 2, and setReferenca
 * stores another frame in praviloParcijalaMDFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.stud.AkGodinaListListaForm;
import isvu.app.standalone.gui.frame.stud.PraviloParcijalaMDFrame;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class AkGodinaListListaFrame extends ClassicFormFrame {

  /** Oznaka jednog mogu?eg novog zadatka u ovom prozoru */
  public static final String KOPIRANJE = "Kopiranje pravila";

  /**
   * Not final: the constructor replaces it with an HTML link caption under GUI version 2. Because
   * it is static, every instance sees the new value, including the equals check in
   * executeCustomAction.
   */
  public static String OBAVI_KOPIRANJE = "Obavi kopiranje";

  /** Glavna forma */
  protected AkGodinaListListaForm akGodinaListListaForm;

  /** Referenca na prozor pravila parcijala */
  protected PraviloParcijalaMDFrame praviloParcijalaMDFrame = null;

  /**
   * Konstruktor
   */
  public AkGodinaListListaFrame() {
    if (GUIApplicationContext.getGuiVersion() == 2) {
      OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
    }
  }

  /**
   * Inicijalizacija
   */
  protected void init() {

    // Kreiranje forme
    akGodinaListListaForm = new AkGodinaListListaForm(this);

    // Dodavanje forme u prozor
    addForm(akGodinaListListaForm);

    // Povezivanje forme s prvozorom, da bi se mogla aktivirati
    addFrameComponent(akGodinaListListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "");
  }

  /* (non-Javadoc)
   * @see hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame#addCustomToolbarButtons()
   */
  @Override
  public void addCustomToolbarButtons() {
    // Ubacivanje menuja za custom akcije u prozoru
    if (GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE), new JComponent[] {
        new JMenuItem(OBAVI_KOPIRANJE),
      });
    } else {
      addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] {
        createLinkButtonForSideBar(OBAVI_KOPIRANJE)
      });
    }
  }
  
  /* (non-Javadoc)
   * @see hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame#executeCustomAction(java.lang.String)
   */
  @Override
  public void executeCustomAction(String action) {
    // Matches on exact string equality, so the action must equal the current OBAVI_KOPIRANJE
    // value, decorated or not; a null action throws NullPointerException.
    if (action.equals(OBAVI_KOPIRANJE)) {
      kopiraj();
    }
  }
  
  private void kopiraj() {
    System.out.println("Kopiram!!");
  }
  
  /**
   * The cast throws ClassCastException for any frame that is not a PraviloParcijalaMDFrame; null
   * is stored as is.
   */
  public void setReferenca(FormFrame frame) {
    praviloParcijalaMDFrame = (PraviloParcijalaMDFrame) frame;
  }
  
}
