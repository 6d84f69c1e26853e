/*
 * Grid frame named by PosStatAkGodFrame's list class string: init creates one
 * PosStatAkGodListaForm and passes it to addForm and addFrameComponent.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PosStatAkGodListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PosStatAkGodListaFrame extends ClassicFormFrame {

	protected PosStatAkGodListaForm posStatAkGodListaForm;

	protected void init() {
		posStatAkGodListaForm = new PosStatAkGodListaForm(this);
		addForm(posStatAkGodListaForm);
		addFrameComponent(posStatAkGodListaForm);

	}

	/**
	 * The fixed title is the only per-screen value in this preview call.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Posebni status u akademskoj godini");
	}

}
