/*
 * Shows the list of OrgJedMrezaUni records: init creates and registers one
 * OrgJedMrezaUniListaForm, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview. OrgJedMrezaUniFrame names this class through
 * ORGJEDMREZAUNI_LISTA_CLASS.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedMrezaUniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Svrha: predstavlja ekran za pregled liste ustanova u mre\u017ei sveu\u010dili\u0161ta.
 */
public class OrgJedMrezaUniListaFrame extends ClassicFormFrame {

	protected OrgJedMrezaUniListaForm orgJedMrezaUniListaForm;
	
	protected void init(){
		orgJedMrezaUniListaForm = new OrgJedMrezaUniListaForm(this);
		addForm(orgJedMrezaUniListaForm);
		addFrameComponent(orgJedMrezaUniListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Ustanove u mre\u017ei sveu\u010dili\u0161ta");
	}
}
