/*
 * Shows one grid form listing the mentors a staff member may view, and previews it as a grid
 * report with a fixed heading.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.DjelatDozvMentorGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Forma za pregled mentora prema djelatniku.
 * 
 */
public class DjelatDozvMentorGlavaListaFrame extends ClassicFormFrame {

	protected DjelatDozvMentorGlavaListaForm djelatDozvMentorGlavaListaForm;

	protected void init() {
		djelatDozvMentorGlavaListaForm = new DjelatDozvMentorGlavaListaForm(this);
		addForm(djelatDozvMentorGlavaListaForm);
		addFrameComponent(djelatDozvMentorGlavaListaForm);
	}
	
	
	/**
	 * The heading string is the report title only; the rows come from the form's current grid.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this,
		"Mentori za koje djelatnik ima dozvole pregleda");
	}

}
