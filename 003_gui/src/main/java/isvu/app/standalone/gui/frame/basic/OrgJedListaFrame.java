/*
 * Shows the list of OrgJed records: init creates and registers one OrgJedListaForm, and preview
 * passes this frame and a fixed title to IsvuGridFormReportPreview. OrgJedFrame refers to this
 * class by name for its list and grid lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Svrha: predstavlja ekran za pregled liste ustrojbenih jedinica.
 */
public class OrgJedListaFrame extends ClassicFormFrame {

	protected OrgJedListaForm orgJedListaForm;
	
	protected void init(){
		orgJedListaForm = new OrgJedListaForm(this);
		addForm(orgJedListaForm);
		addFrameComponent(orgJedListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Ustrojstvena jedinica");
	}
}
