/*
 * Shows a read-only grid of course prerequisites, because the edit, insert and delete actions are
 * switched off. When the parent frame is named "ekvivPred", the frame adds one action that copies
 * the selected prerequisite row onto another course. The action reads the target course from the
 * list form of the frame stored by setReferenca, so that frame must be set before the action runs.
 * Before it inserts, the action stops if the target course is the row's own course, if the
 * equivalence pair no longer exists, or if the same prerequisite is already stored. It then asks
 * for confirmation, inserts the row and refetches the grid.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.IntegerField;

import isvu.app.standalone.gui.form.basic.UvjetPredListaForm;
import isvu.app.standalone.gui.form.nasprog.EkvivPred2ListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.db.wrapper.basic.EkvivPredAllWrapper;
import isvu.db.wrapper.nasprog.UvjetPred2Wrapper;

import java.sql.SQLException;

import javax.swing.JComponent;

public class UvjetPredListaFrame extends ClassicFormFrame {
	protected UvjetPredListaForm uvjetPredListaForm;
	protected FormFrame uvjetPredMDFrame;
	protected EkvivPred2ListaForm ekvivPred2ListaForm;
	protected FormFrame ekvivPredMDFrame;
	/**
	 * This text is both the button label and the action command that isActionPermittedByFrame and
	 * executeCustomAction compare against, so changing it changes all three.
	 */
	public static String KOPIRANJE_UVJETPRED="Kopiranje označenog preduvjeta";
	
	protected void init() {
		uvjetPredListaForm = new UvjetPredListaForm(this){
			// Actions are matched by their exact label text, and these three return false so the
			// grid cannot be edited; every other action falls through to the base rule.
			protected  boolean isActionPermittedRoot(String action) {
				boolean res=false;
				if (action.equals("Izmijeni (F9)")
					||action.equals("Unesi (F8)")
					||action.equals("Obri\u0161i (F3)")
					) {
					return res;
				}
				return super.isActionPermittedRoot(action);
			}
		};
		addForm(uvjetPredListaForm);
		addFrameComponent(uvjetPredListaForm);
	}
	


	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Preduvjeti za upis/polaganje predmeta");
	}
	
    public void addCustomToolbarButtons() {
    	// Only when the enclosing frame is named "ekvivPred" does the copy action appear; anywhere
    	// else the list has no custom buttons.
    	if (mainFrame.getParentFrame(this).getName().equals("ekvivPred")) {
	        // GUI version 1 gets a toolbar button, and any other version gets a side-bar link that
	        // carries the same command.
	        if (GUIApplicationContext.getGuiVersion() == 1) {
	            addCustomToolbarButton(new ControlButton(KOPIRANJE_UVJETPRED));
	        } else {
	            addCustomSideBarTaskPane("Kopiranje", new JComponent[] { createLinkButtonForSideBar(KOPIRANJE_UVJETPRED) });
	        } 
    	}
    }	

    protected boolean isActionPermittedByFrame(String action) {
    	if (action.equals(KOPIRANJE_UVJETPRED)) {
    		// Copying needs the grid in DATA state with exactly one selected row; for example,
    		// zero or two selected rows disable it.
    		if (!uvjetPredListaForm.getFsa().isDataState() || uvjetPredListaForm.getTablePanel().getSelectedRows().length != 1) return false;
    		return super.isActionPermittedByFrame(action);
    	}
    	return super.isActionPermittedByFrame(action);
    }	
    
    public void executeCustomAction(String action) {
    	if (action.equals(KOPIRANJE_UVJETPRED)) {
    		
    		// The cast assumes the frame passed to setReferenca is an EkvivPredMDFrame, because
    		// the target course is taken from its list form.
    		EkvivPred2ListaForm ekvivPred2ListaForm = ((EkvivPredMDFrame)ekvivPredMDFrame).listaForm();
    		ekvivPred2ListaForm.getFormField("F.sifPredNovi").getWrapperField();
    		IntegerField sifPredNovi = new IntegerField();
    		IntegerField sifPredAkc = new IntegerField();
    		// The target course comes from the current row of the equivalence list, and the source
    		// course comes from the selected row of this grid.
    		sifPredNovi.setValue(ekvivPred2ListaForm.getFormField("F.sifPredNovi").getWrapperField().getValue());
    		sifPredAkc.setValue(uvjetPredListaForm.getFormField("F.sifPredAkc").getWrapperField().getValue());
    		// A target equal to the source (for example 123 and 123) would copy a row onto itself,
    		// so the user is told and nothing is inserted.
    		if (sifPredNovi.getValue().equals(sifPredAkc.getValue()))
    		{
    			MessageDialog.information(this, "Nije moguće odabrati preduvjet koji je već postavljen za predmet " + sifPredAkc.getQuotedFormatted().trim() + " !");
    			return;
    		}    		
    		// The pair (target course, source course) is looked up again in the equivalence table,
    		// because it may have been deleted since the list was loaded.
    		EkvivPredAllWrapper ekvivPredAllWrapper = new EkvivPredAllWrapper();
    		ekvivPredAllWrapper.sifPred.setValue(sifPredNovi.getValue());
    		ekvivPredAllWrapper.sifPredEkviv.setValue(uvjetPredListaForm.getFormField("F.sifPredAkc").getWrapperField().getValue());
   		 	try {
   		 		if (!(ekvivPredAllWrapper.alreadyExists())) {
   		 			MessageDialog.information(this, "U međuvremenu je obrisana ekvivalencija predmeta " + ekvivPredAllWrapper.sifPred.getQuotedFormatted().trim() + " i " + ekvivPredAllWrapper.sifPredEkviv.getQuotedFormatted().trim() + "!");
   	    			return;
   		 		}
   		 	} catch (SQLException e) {
   		 		setMessage(e);
   		 	}
    		// The new row keeps the selected row's prerequisite course, action code and condition
    		// code, and only the course column is replaced by the target.
    		UvjetPred2Wrapper uvjetPred2Wrapper = new UvjetPred2Wrapper();
    		uvjetPred2Wrapper.sifPredAkc.setValue(sifPredNovi.getValue());
    		uvjetPred2Wrapper.sifPredUvj.setValue(uvjetPredListaForm.getFormField("F.sifPredUvj").getWrapperField().getValue());
    		uvjetPred2Wrapper.oznAkcija.setValue(uvjetPredListaForm.getFormField("F.oznAkcija").getWrapperField().getValue());
    		uvjetPred2Wrapper.oznUvjet.setValue(uvjetPredListaForm.getFormField("F.oznUvjet").getWrapperField().getValue());
   		 	try {
	   		 	if (uvjetPred2Wrapper.alreadyExists()) {
		   			// An action code of "U" picks the first wording in the message, and any other
		   			// code picks the second.
		   			MessageDialog.information(this, "Predmet " +  uvjetPred2Wrapper.sifPredUvj.getQuotedFormatted().trim() + 
		   			" je već evidentiran kao preduvjet za " + (uvjetPred2Wrapper.oznAkcija.getString().equals("U") ? "upis" : "polaganje" ) +  " predmeta "
		   			+  uvjetPred2Wrapper.sifPredAkc.getQuotedFormatted().trim() + "!");
		   			return;
		   		}
	   		}
	   		 catch (SQLException e) {
		 		setMessage(e);
		 	}
    		String tekstUpozorenja = "Obavit će se kopiranje označenog preduvjeta na predmet " + sifPredNovi.getQuotedFormatted().trim();
 	        // Nothing is written unless the user confirms.
 	        if (!MessageDialog.askConfirm(this, tekstUpozorenja.trim() + "\n\n Želite li nastaviti?", "Kopiranje preduvjeta")) {
	            return;
	        }
 	        try {
	   		 	// Refetching after the insert makes the new row visible; if the insert throws, the
	   		 	// error is shown through setMessage and no refetch happens.
	   		 	uvjetPred2Wrapper.insert();
	   			uvjetPredListaForm.refetch();
	   		}
		    catch (SQLException e) {
		    	setMessage(e); 
		    }
    	}
    }
    
	/**
	 * Stores the frame whose list form supplies the target course for the copy action.
	 */
	public void setReferenca(FormFrame frame) {
		this.ekvivPredMDFrame = frame; 		
	}
	
}
