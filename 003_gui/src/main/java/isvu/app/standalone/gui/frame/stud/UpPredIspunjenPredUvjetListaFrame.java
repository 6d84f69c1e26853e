package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.stud.UpPredIspunjenPredUvjetListaForm;

import javax.swing.JComponent;

/**
 * Komponenta samostalne aplikacije koja realizira frame koji realizira formu s
 * prikazom predmeta koji se nude na smjeru te broja ispunjenih predmetnih uvjeta.
 * 
 */
public class UpPredIspunjenPredUvjetListaFrame extends ClassicFormFrame {

	/**
	 * Referenca na formu koja prikazuje popis ponuđenih predmeta na smjeru.
	 */
	protected UpPredIspunjenPredUvjetListaForm upPredIspunjenPredUvjetListaForm;

	/**
	 * {@inheritDoc}
	 */
	protected void init() {
		this.upPredIspunjenPredUvjetListaForm = new UpPredIspunjenPredUvjetListaForm(this);
		
		this.addForm(this.upPredIspunjenPredUvjetListaForm);
		this.addFrameComponent(this.upPredIspunjenPredUvjetListaForm);
	}
	
	/**
	 * {@inheritDoc}.
	 */
	public void addCustomToolbarButtons() {
		// GUI version 1 shows the action as a toolbar button, and any other version shows it as a
		// sidebar link with the same label.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			this.addCustomToolbarButton(new ControlButton("Upiši predmet(e)"));
			
		} else {
			this.addCustomSideBarTaskPane("Dodatne akcije", 
	    			new JComponent[] {
	    						createLinkButtonForSideBar("Upiši predmet(e)"),
	    			});
		}
	}
	
	/**
	 * Metoda koja provjerava koja je akcija odabrana te izvodi zadanu
	 * akciju.
	 * @param action javnim atributom definiran naziv akcije.
	 */
	public void executeCustomAction(String action) {
		// The label used here has to match the button or link text exactly, or the action never
		// runs.
		if (action.equals("Upiši predmet(e)")) {
			this.upPredIspunjenPredUvjetListaForm.upisUpPred();
		} 
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void saveContext() {

		super.saveContext();
		// After saving, the parent frame's default form is reloaded so it shows newly enrolled
		// subjects.
		FreeForm dform = (FreeForm) ((FormFrame) mainFrame.getParentFrame(this))
				.getDefaultForm();
		dform.refetch();
	}

}
