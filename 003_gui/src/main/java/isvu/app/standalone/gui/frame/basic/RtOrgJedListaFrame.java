/*
 * Creates and registers the list form in init; preview sends this frame to
 * IsvuGridFormReportPreview under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RtOrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RtOrgJedListaFrame extends ClassicFormFrame {

	protected RtOrgJedListaForm rtOrgJedListaForm;

	protected void init() {
	
		rtOrgJedListaForm = new RtOrgJedListaForm(this);
		addForm(rtOrgJedListaForm);
		addFrameComponent(rtOrgJedListaForm);
	}
	
	public void preview() {
        // The report title is passed as a literal, not read from RtOrgJedFrame's constants.
        IsvuGridFormReportPreview.preview(this, "Korisnik na ustanovi");
     }

}
