/*
 * Shows academic years from which the user picks target years for copying point thresholds from a
 * master-detail frame's current year. The caller must pass that frame through setReferenca before
 * the copy action runs, since executeCustomAction reads the source year from that frame's default
 * form wrapper. For each selected row the list cursor is moved to that row, and a stored procedure
 * is called with the row's institution, the source year and the row's year. Afterwards the frame
 * closes.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.stud.AkGodinaListListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.db.wrapper.basic.AkGodinaListWrapper;
import isvu.db.wrapper.basic.GranicaBodSmjerGlavaWrapper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class AkGodinaGranicaBodSmjerListaFrame extends ClassicFormFrame {

    public static final String KOPIRANJE = "Kopiranje granica bodova";
    /**
     * Non-final because the constructor may swap in an HTML link caption; the same value is the
     * action command that executeCustomAction compares against.
     */
    public static String OBAVI_KOPIRANJE = "Obavi kopiranje";
    
    /**
     * Lista formi za akademske godine.
     */
    protected AkGodinaListListaForm akGodinaListListaForm;
    
    /**
     * Referenca na MD frejm iz kojeg se poziva kopiranje
     */
    protected FormFrame granicaBodSmjerMDFrame;

    public AkGodinaGranicaBodSmjerListaFrame() {
        
        if (GUIApplicationContext.getGuiVersion() == 2) {
            OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
        }                
    }

    /**
     * 
     * @see AbstractFrame#init()
     */
    protected void init() {

        akGodinaListListaForm = new AkGodinaListListaForm(this);
        // Sets the visible and fixed flags on the F.akGodina column of the year grid.
        akGodinaListListaForm.setFormFieldVisibleFlag(new Object[] {"F.akGodina" }, true );
        akGodinaListListaForm.setFormFieldFixedFlag(new Object[] { "F.akGodina" }, true );
        
        addForm(akGodinaListListaForm);        
        addFrameComponent(akGodinaListListaForm);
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
            try {
        
                GranicaBodSmjerGlavaWrapper granicaBodSmjerGlava = (GranicaBodSmjerGlavaWrapper)((FreeForm) granicaBodSmjerMDFrame.getDefaultForm()).getWrapper();
                // The source year is read once, before the loop, from the record currently held by
                // the calling frame's header wrapper.
                int akGodinaIz = granicaBodSmjerGlava.akGodina.getIntValue();
                                
                AkGodinaListWrapper akGodinaLista = (AkGodinaListWrapper)akGodinaListListaForm.getWrapper();         
                 
                String upit = "";
                // Selected rows are zero-based table indices; an empty selection shows a message
                // and returns without closing the frame.
                int odabraneAkGod[] = akGodinaListListaForm.getTablePanel().getSelectedRows();
                int brojStudija = odabraneAkGod.length;
                
                if (brojStudija == 0) {        
                    MessageDialog.information("Nisu odabrane akademske godine u koje je potrebno kopirati granice bodova");              
                    return;
                }
                       
                setWaitCursor();
               
                for (int i = 0; i < brojStudija; i++) {
                    
                    // fetchAbsolute counts from 1, hence the +1: selected rows {0, 2} fetch
                    // records 1 and 3. The call below reads sifVU and akGodina from the list
                    // wrapper, relying on it to hold the record just fetched.
                    akGodinaListListaForm.getDbCursor().fetchAbsolute(odabraneAkGod[i] + 1);
                    upit = " EXECUTE PROCEDURE copyGranicaBodSmjerAkGod(" 
                    + akGodinaLista.sifVU.getFormatted() 
                    + ", "
                    + akGodinaIz
                    + ", "
                    + akGodinaLista.akGodina.getFormatted()
                    + ")";                                    
                    
                    // Each year is a separate call, so if one fails, the earlier copies have
                    // already run and the later ones are skipped.
                    DbStatement.executeUpdateAndRelease(upit);
                }
                
                MessageDialog.information("Kopiranje obavljeno!");   
            }    
            catch (SQLException e) {
                // On failure the error is shown and a partial-copy notice follows; the cursor
                // reset and close below run in both outcomes.
                setDefaultCursor();
                setMessage(e);
                MessageDialog.information("Kopiranje nije obavljeno u potpunosti!");
            }         
            setDefaultCursor();
            this.close();
        }
    }

    /**
     * Postavlja referencu na MDFrejm.
     * 
     * @param frame
     *            Referenca
     */
    public void setReferenca(FormFrame frame) {
        granicaBodSmjerMDFrame = frame;
    }
}
