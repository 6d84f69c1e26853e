/*
 * Lists diploma-exam deadline records for copying and exposes a "Kopiranje zapisa" toolbar button.
 * The button is allowed only when the form is in data state. Copying runs the form's kopiraj, then
 * re-queries the calling frame's default form, restricted by the where part the copy form returns,
 * and closes this frame. The caller must pass itself through setReferenca before the copy runs.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.form.stud.DiplRokCopyListaForm;

/**
 * Prozor za kopiranje zapisa rokova diplomskih ispita
 */
public class DiplRokCopyListaFrame extends ClassicFormFrame {

	protected DiplRokCopyListaForm diplRokCopyListaForm;
	
	/**
	 * Set only by setReferenca; kopiraj dereferences it, so it is null until that call.
	 */
	protected FormFrame diplRokMDFrame;

	protected void init() {

		diplRokCopyListaForm = new DiplRokCopyListaForm(this);
		addForm(diplRokCopyListaForm);
		addFrameComponent(diplRokCopyListaForm);
	}

	public void addCustomToolbarButtons() {

		addCustomToolbarButton(new ControlButton("Kopiranje zapisa"));
	}

	protected boolean isActionPermittedByFrame(String actionName) {
		
		if ( actionName.equals("Kopiranje zapisa") ) {
			
			return diplRokCopyListaForm.getFsa().isDataState() &&
			   	   diplRokCopyListaForm.getFsa().isDataState();  	
		} else {
			
			return super.isActionPermittedByFrame(actionName);
		}
	}

	public void executeCustomAction(String actionName) {

		if ( actionName.equals("Kopiranje zapisa") ) {

			kopiraj();
		}
	}
	
	private void kopiraj() {
		
		diplRokCopyListaForm.kopiraj();
		// Read after kopiraj, so it reflects the copy just performed.
		String wherePart = diplRokCopyListaForm.getWherePart();
		
		FreeForm diplRokForm = (FreeForm)diplRokMDFrame.getDefaultForm();
        diplRokForm.initQuery();
        // The where part is cleared, set for this one confirmQuery, then cleared again, so later
        // queries on that form are not narrowed by it.
        diplRokForm.getWrapper().getQBEManager().setPredefinedWherePart("");
        diplRokForm.getWrapper().getQBEManager().setPredefinedWherePart(wherePart);
        diplRokForm.confirmQuery();
        diplRokForm.getWrapper().getQBEManager().setPredefinedWherePart("");
		
		// Closes only after the calling frame has been re-queried.
		close();
	}

	
	public void setReferenca(FormFrame frame) {

		diplRokMDFrame = frame;
	}

}
