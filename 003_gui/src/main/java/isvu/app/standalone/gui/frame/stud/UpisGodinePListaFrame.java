package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.UpisGodinePListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Grid frame that lists year enrolments for meals, opened from UpisGodinePFrame as its list view.
 */
public class UpisGodinePListaFrame extends ClassicFormFrame {
	
	protected UpisGodinePListaForm upisGodinePListaForm;
	
	/** 
     * Forms and lookups are bound here.
     */
	protected void init() {
		upisGodinePListaForm = new UpisGodinePListaForm(this);
		addForm(upisGodinePListaForm);
		addFrameComponent(upisGodinePListaForm);		
    }
	
	/**
	 * Overrides ancestor method to perform custom preview action
	 */
	public void preview(){
		// Uses the shared grid-report preview with a fixed report title instead of the inherited
		// preview.
		IsvuGridFormReportPreview.preview(this, "Upis godine za prehranu");	
	}
}
