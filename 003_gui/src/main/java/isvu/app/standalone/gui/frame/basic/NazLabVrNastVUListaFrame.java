/*
 * Hosts the list view for language names of lesson-type labels: init creates and registers one
 * NazLabVrNastVUListaForm, and preview opens this frame in the grid report preview with a fixed
 * heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazLabVrNastVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class NazLabVrNastVUListaFrame extends ClassicFormFrame{

	protected NazLabVrNastVUListaForm nazLabVrNastVUListaForm;

	protected void init(){
		nazLabVrNastVUListaForm = new NazLabVrNastVUListaForm(this);
		addForm(nazLabVrNastVUListaForm);
		addFrameComponent(nazLabVrNastVUListaForm);
	}

	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Nazivi labela vrste nastave na jezicima");
	}
}
