/*
 * List window whose createReport turns the form's table into a grid report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.SmjerKalendarAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class SmjerKalendarAnketaListaFrame extends ClassicFormFrame {
	
	//forms
	protected SmjerKalendarAnketaListaForm smjerKalendarAnketaListaForm;
	
	protected void init() {
		smjerKalendarAnketaListaForm = new SmjerKalendarAnketaListaForm(this);
		addForm(smjerKalendarAnketaListaForm);
		addFrameComponent(smjerKalendarAnketaListaForm);
	}
	
  /**
   * Reads the table panel of the form created in init, so a call before init finds
   * smjerKalendarAnketaListaForm null and throws NullPointerException. The report gets its default
   * header and footer before the table is added.
   */
  public CommonStyleSheet createReport() {
    IsvuGridReport report = new IsvuGridReport("Element strukture studija koji se anketom procjenjuje");
    report.setDefaultHeaderFooter();
    report.addTable(smjerKalendarAnketaListaForm.getTablePanel());
    return report;
  }
}
