/*
 * List window for TipOdgovorAnketa records. init creates and registers the list form, and
 * createReport builds a printable report from that form's table panel.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.TipOdgovorAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class TipOdgovorAnketaListaFrame extends ClassicFormFrame {
	protected TipOdgovorAnketaListaForm tipOdgovorAnketaListaForm;
	
	protected void init() {
		tipOdgovorAnketaListaForm= new TipOdgovorAnketaListaForm(this);
		addForm(tipOdgovorAnketaListaForm);
		addFrameComponent(tipOdgovorAnketaListaForm);
	}

	/**
	 * Builds a new IsvuGridReport on every call, sets its default header and footer, then adds the
	 * table panel of the list form. The panel is read from the field, so init must have run first
	 * or this throws a NullPointerException.
	 */
	public CommonStyleSheet createReport(){
		IsvuGridReport report=new IsvuGridReport("Tip odgovora na anketno pitanje");
		
		report.setDefaultHeaderFooter();
		report.addTable(tipOdgovorAnketaListaForm.getTablePanel());
		return report;
	}
	
}
