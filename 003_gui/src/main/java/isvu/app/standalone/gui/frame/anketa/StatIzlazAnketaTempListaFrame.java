/*
 * init creates a StatIzlazAnketaTempListaForm, registers it as a form and adds it as the frame
 * component. preview passes the frame to IsvuGridFormReportPreview with the title "Odaziv
 * studenata anketi".
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.anketa.StatIzlazAnketaTempListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor s pregledom odaziva studenata anketi.
 */
public class StatIzlazAnketaTempListaFrame extends ClassicFormFrame {
	
	protected StatIzlazAnketaTempListaForm statIzlazAnketaTempListaForm;
	
	protected void init() {
		statIzlazAnketaTempListaForm = new StatIzlazAnketaTempListaForm(this);
		addForm(statIzlazAnketaTempListaForm);
		
		addFrameComponent(statIzlazAnketaTempListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this,"Odaziv studenata anketi");
	}
}
