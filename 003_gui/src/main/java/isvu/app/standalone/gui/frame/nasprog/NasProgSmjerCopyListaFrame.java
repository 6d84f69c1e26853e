/*
 * Runs a copy of one study programme track from a one-grid frame. The "Kopiranje zapisa" action
 * calls the database procedure kopijaNasProg inside a unit of work. It then refetches the default
 * form of the frame handed in through setReferenca, commits and closes. setReferenca must be
 * called before the action runs.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.nasprog.NasProgSmjerCopyListaForm;

import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * Klasa koja služi za izradu okvira za kopiranje nastavnog programa smjera.
 * Klasa preuzima jednu pomoćnu forme sa gridom {@link NasProgSmjerCopyListaForm}.
 * 
 * @see NasProgSmjerCopyListaForm
 * 
 */
public class NasProgSmjerCopyListaFrame extends ClassicFormFrame {

    protected NasProgSmjerCopyListaForm nasProgSmjerCopyListaForm;
    /**
     * Set only by setReferenca; after the copy its default form is cast to FreeForm and refetched.
     */
    protected FormFrame nasProgSmjerMDFrame;
	
    protected void init() {
		
    	nasProgSmjerCopyListaForm = new NasProgSmjerCopyListaForm(this);
		addForm(nasProgSmjerCopyListaForm);
		addFrameComponent(nasProgSmjerCopyListaForm);
		
	}
	
	/* Nadjačavanje metode iz klase {@link ClassicFormFrame} za dodatne ToolbarButton-e. */
	public void addCustomToolbarButtons() {
		// Version 1 gets a toolbar button, other versions a side-bar link; both carry the label
		// executeCustomAction matches.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarButton(new ControlButton("Kopiranje zapisa")); //NON-NLS-1
		} else {
			addCustomSideBarTaskPane("Alati", new JComponent[] {createLinkButtonForSideBar("Kopiranje zapisa")}); //NON-NLS-2 //NON-NLS-1
		}
	}	
	
	public void executeCustomAction(String action) { 
		
		if (action.equals("Kopiranje zapisa")) {//NON-NLS-1
			setWaitCursor();
			try {
				beginWork("KOPI_NAS_PROG");
				// The first argument is the quoted, formatted sifNasProgSmjer of the grid's
				// current row. The second is the SIF_NASPROGSMJER user property, inserted as-is.
				String command = "EXECUTE PROCEDURE kopijaNasProg (" +
						nasProgSmjerCopyListaForm.getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted()+", " + //NON-NLS-1
						UserPropertyManager.getUserProperty("SIF_NASPROGSMJER") + ");"; //NON-NLS-1
				DbStatement.executeUpdateAndRelease(command);
				((FreeForm)nasProgSmjerMDFrame.getDefaultForm()).refetch();
				commitWork();
				setDefaultCursor();
				MessageDialog.information("Kopiranje obavljeno!"); //NON-NLS-1
                close();
			} 
			catch (SQLException e) {
				setDefaultCursor();
				// If the rollback also fails, its error is reported first and the original error
				// last.
				try {
					rollbackWork();
				}
				catch (SQLException e2) {
					setMessage(nasProgSmjerCopyListaForm, e2, true);
				}
				setMessage(nasProgSmjerCopyListaForm, e, true);
			}		
		}
	}
    
    public void setReferenca(FormFrame frame) {
    	nasProgSmjerMDFrame=frame;
    }
}
