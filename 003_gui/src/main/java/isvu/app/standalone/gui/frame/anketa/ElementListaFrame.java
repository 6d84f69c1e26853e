/*
 * Hosts one ElementListaForm and builds its printable grid report with the fixed title "Element
 * ankete" from the form's table panel.
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.ElementListaForm;

public class ElementListaFrame
extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma ElementLista lista */
	protected isvu.app.standalone.gui.form.anketa.ElementListaForm elementListaForm;


	protected void init() {

       // kreiraj formu
		elementListaForm = new ElementListaForm(this);
		this.addForm(elementListaForm);
		this.addFrameComponent(elementListaForm);
	}

    /**
     * createReport reads elementListaForm, so init must have created the form first. The report
     * gets the default header and footer before the table is added.
     */
    public hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet createReport() {

        isvu.app.standalone.gui.report.IsvuGridReport report = new isvu.app.standalone.gui.report.IsvuGridReport("Element ankete");
        report.setDefaultHeaderFooter();
        report.addTable(elementListaForm.getTablePanel());

        return report;

    }
}
