/*
 * Shows the list of OrgJedLogo records: init creates and registers one OrgJedLogoListaForm, and
 * preview hands this frame and a fixed report title to IsvuGridFormReportPreview. OrgJedLogoFrame
 * names this class for its bindList.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedLogoListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Svrha: predstavlja ekran za pregled liste logo ustrojbenih jedinica.
 */
public class OrgJedLogoListaFrame extends ClassicFormFrame {

	protected OrgJedLogoListaForm orgJedLogoListaForm;
	
	protected void init(){
		orgJedLogoListaForm = new OrgJedLogoListaForm(this);
		addForm(orgJedLogoListaForm);
		addFrameComponent(orgJedLogoListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Logo organizacijske jedinice");
	}
}
