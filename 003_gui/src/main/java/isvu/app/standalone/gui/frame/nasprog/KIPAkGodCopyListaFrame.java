/*
 * Copies the selected records and exposes that as a single action captioned GEN_GRUPA_ZA_PRED. The
 * action appears as a toolbar button in GUI version 1 and as a side-bar link otherwise. Running it
 * calls the form's kopiraj, then reuses the form's where clause to re-query the default form of
 * the frame set through setReferenca, so setReferenca must be called before the action runs. The
 * frame closes on every path.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.form.nasprog.KIPAkGodCopyListaForm;

import javax.swing.JComponent;

public class KIPAkGodCopyListaFrame extends ClassicFormFrame {
	
	/**
	 * This field is not final: the constructor replaces it with an HTML link caption under GUI
	 * version 2, and both the button and executeCustomAction read its current value, so the
	 * caption and the action key match.
	 */
	public static String GEN_GRUPA_ZA_PRED = "Kopiranje zapisa";
	
	protected KIPAkGodCopyListaForm kipAkGodCopyListaForm;
	protected FormFrame grupaZaNastPredMDFrame;
	
	public KIPAkGodCopyListaFrame(){
		if(GUIApplicationContext.getGuiVersion()==2){
			GEN_GRUPA_ZA_PRED = decorateHtmlLinkCaption("Kopiranje grupa za <br> označene predmete");
		}
	}

	@Override
	protected void init(){
		kipAkGodCopyListaForm = new KIPAkGodCopyListaForm(this);
		addForm(kipAkGodCopyListaForm);
		addFrameComponent(kipAkGodCopyListaForm);
	}
	
	@Override
     public void addCustomToolbarButtons() {
            if(GUIApplicationContext.getGuiVersion()==1){
            	addCustomToolbarButton(new ControlButton(GEN_GRUPA_ZA_PRED));
            }else{
                    addCustomSideBarTaskPane("Kopiranje grupa" , 
                        		new JComponent[]{createLinkButtonForSideBar(GEN_GRUPA_ZA_PRED)});
            }
	}
	
	@Override
	public void executeCustomAction(String action) {
		if (action.equals(GEN_GRUPA_ZA_PRED)){
	         kopiraj ();
	    } 
	}
	
	// Copies the selected records, then re-queries the referenced frame with the copied rows.
	private void kopiraj(){
		kipAkGodCopyListaForm.kopiraj();
		String wherePart = kipAkGodCopyListaForm.getWherePart();
		// A where clause longer than 20000 characters skips the refresh, so the user is told to
		// query manually and the frame closes right away.
		if(wherePart.length()>20000){
			MessageDialog.information("Podaci za sve grupe su kopirani. Obzirom da ih je veći broj, sadržaj prozora neće \n" +
			"biti automatski osvježen, nego napravite novi dohvat ručno ako je to potrebno.");
			close();
			return;
		}
		
	    
	    
	    FreeForm grupaZaNastPredForm = (FreeForm)grupaZaNastPredMDFrame.getDefaultForm();
	    
	    grupaZaNastPredForm.initQuery();
	    
	      // The predefined where part is cleared before the new one is set and cleared again after
	      // confirmQuery, so it applies to this one query only; F.akGodina is cleared so that
	      // field's value does not also narrow the result.
	      grupaZaNastPredForm.getWrapper().getQBEManager().setPredefinedWherePart("");
	      grupaZaNastPredForm.getWrapper().getQBEManager().setPredefinedWherePart(wherePart); 
	    
	    grupaZaNastPredForm.getFormField("F.akGodina").clear();
	    grupaZaNastPredForm.confirmQuery();
	    grupaZaNastPredForm.getWrapper().getQBEManager().setPredefinedWherePart("");
	    close();
	  }
	
	/**
	 * Must be set before the copy action runs, because kopiraj reads this frame's default form.
	 */
	public void setReferenca(FormFrame referenca){
		this.grupaZaNastPredMDFrame = referenca;
	}
}
