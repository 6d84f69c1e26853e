/*
 * Lets the user pick academic years into which transfer rules are copied, while the list form does
 * the copying itself. The calling frame, which must be a PraviloPrijenosFrame, reaches the form
 * through setReferenca. The copy action delegates to the form and then closes this frame.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.nasprog.AkGodinaPraviloPrijenosListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class AkGodinaPraviloPrijenosListaFrame extends ClassicFormFrame {

    public static final String KOPIRANJE = "Kopiranje pravila";
    /**
     * May become an HTML link caption in the constructor; it is also the command matched in
     * executeCustomAction.
     */
    public static String OBAVI_KOPIRANJE = "Obavi kopiranje";
    
    /**
     * Lista formi za akademske godine.
     */
    protected AkGodinaPraviloPrijenosListaForm akGodinaPraviloPrijenosListaForm;
    
    /**
     * Referenca na frejm praviloPrijenosFrame iz kojeg se poziva kopiranje
     */
    protected PraviloPrijenosFrame praviloPrijenosFrame = null;

    public AkGodinaPraviloPrijenosListaFrame() {
        
        if (GUIApplicationContext.getGuiVersion() == 2) {
            OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
        }                
    }

    /**
     * 
     * @see AbstractFrame#init()
     */
    protected void init() {

        akGodinaPraviloPrijenosListaForm = new AkGodinaPraviloPrijenosListaForm(this);
        
        addForm(akGodinaPraviloPrijenosListaForm);        
        addFrameComponent(akGodinaPraviloPrijenosListaForm);
    }
    
    /**
     * @see AbstractFrame#preview()
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "");
    }
    
    
    /**
     * 
     * @see FormFrame#addCustomToolbarButtons()
     */
    public void addCustomToolbarButtons() {        

        // Version 1 gets a toolbar menu button with one item; other versions get a side bar pane
        // with one link, both labelled OBAVI_KOPIRANJE.
        if (GUIApplicationContext.getGuiVersion() == 1) {

            addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE), 
                new JComponent[] { new JMenuItem(OBAVI_KOPIRANJE) });
        }
        else {
            addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] {createLinkButtonForSideBar(OBAVI_KOPIRANJE)});
        }
    }    
    
    public void executeCustomAction(String actionCommand) {
        
        if (actionCommand.equals(OBAVI_KOPIRANJE)) {

           kopiraj();
        }
    }
    
    /**
     * Obavljanje kopiranja
     */
    private void kopiraj() {
        
        akGodinaPraviloPrijenosListaForm.kopiraj();
        // The frame closes as soon as the form's kopiraj returns; no result from it is checked
        // here.
        this.close();
    }

    /**
     * Postavlja referencu na MDFrejm.
     * 
     * @param frame
     *            Referenca
     */
    public void setReferenca(FormFrame frame) {
        // The cast fails for any FormFrame that is not a PraviloPrijenosFrame. The list form must
        // already exist, so init has to have run before this call.
        praviloPrijenosFrame = (PraviloPrijenosFrame)frame;
        akGodinaPraviloPrijenosListaForm.setPWP(praviloPrijenosFrame);
    }
}
