/*
 * Grid frame for report-element questions. init creates and registers the list form, and preview
 * hands the frame to IsvuGridFormReportPreview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PitanjeElementaIzvjestajaAnketeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PitanjeElementaIzvjestajaAnketeListaFrame extends
		ClassicFormFrame {

	protected PitanjeElementaIzvjestajaAnketeListaForm pitanjeElementaIzvjestajaAnketeListaForm;

	public PitanjeElementaIzvjestajaAnketeListaFrame() {
		setHelpIDString("ID_pitanjeElementaIzvjestajaAnkete");
	}

	protected void init() {
		// Creation of composite object
		pitanjeElementaIzvjestajaAnketeListaForm = new PitanjeElementaIzvjestajaAnketeListaForm(
				this);

		addForm(pitanjeElementaIzvjestajaAnketeListaForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(pitanjeElementaIzvjestajaAnketeListaForm);
	}

	/**
	 * Passes the frame itself rather than the form. By contrast,
	 * PitanjeAnketaListaFrame.createReport builds its report directly from the table panel.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this,
				"Pitanje elementa izvještaja ankete");
	}
}
