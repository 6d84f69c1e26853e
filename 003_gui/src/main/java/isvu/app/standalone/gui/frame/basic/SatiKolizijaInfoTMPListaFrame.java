/*
 * Holds a SatiKolizijaInfoTMPListaForm in a ClassicFormFrame and adds one custom toolbar action.
 * SATINFO_MENU_ITEM is used in three places: the button label, the action name matched in
 * executeCustomAction, and the name always permitted by isActionPermittedByFrame. These three stay
 * in step only while they share this constant.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SatiKolizijaInfoTMPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SatiKolizijaInfoTMPListaFrame extends ClassicFormFrame {

	public static final String SATINFO_MENU_ITEM = "Info";
	

	protected SatiKolizijaInfoTMPListaForm satiKolizijaInfoTMPListaForm;

	@Override
	protected void init() {
		// SatiKolizijaInfoTMP list form
		satiKolizijaInfoTMPListaForm = new SatiKolizijaInfoTMPListaForm(this);
		// adds default form
		addForm(satiKolizijaInfoTMPListaForm);

		addFrameComponent(satiKolizijaInfoTMPListaForm);

	}
	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "");
	}
	
	@Override
	public void addCustomToolbarButtons() {
		ControlButton satInfoButton = new ControlButton(SATINFO_MENU_ITEM);
		addCustomToolbarButton(satInfoButton);
	}
	
	@Override
	public void executeCustomAction(String actionName) {
		if (actionName.equals(SATINFO_MENU_ITEM)) {
			satiKolizijaInfoTMPListaForm.showSatInfo();
		}
	}

	/**
	 * Permits SATINFO_MENU_ITEM whatever the superclass would decide. Any other action name falls
	 * through to the superclass check.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String actionName) {
		if (actionName.equals(SATINFO_MENU_ITEM))
			return true;
		return super.isActionPermittedByFrame(actionName);
	}

}
