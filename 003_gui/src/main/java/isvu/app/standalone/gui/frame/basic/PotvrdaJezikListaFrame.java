/*
 * Grid frame for certificate wording per language, the list PotvrdaJezikFrame binds: init creates
 * one PotvrdaJezikListaForm and passes it to addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PotvrdaJezikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PotvrdaJezikListaFrame extends ClassicFormFrame {

	protected PotvrdaJezikListaForm potvrdaJezikListaForm;

	protected void init() {
		potvrdaJezikListaForm = new PotvrdaJezikListaForm(this);
		addForm(potvrdaJezikListaForm);
		addFrameComponent(potvrdaJezikListaForm);

	}

	/**
	 * Fixed report title for the preview.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Potvrde na raznim jezicima");
	}

}
