/*
 * Shows students to be surveyed as a list: init creates and registers the list form, and
 * createReport builds a grid report from that form's table.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.basic.StudZaAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

/**
 * Template, zaglavlje i logika frame-a Student kojeg je potrebno anketirati. Ucitava listaForm-u
 */
public class StudZaAnketaListaFrame extends ClassicFormFrame {
    // form:
    protected StudZaAnketaListaForm studZaAnketaListaForm;

    protected void init() {

        studZaAnketaListaForm = new StudZaAnketaListaForm(this);
        addForm(studZaAnketaListaForm);

        // bindings:
        addFrameComponent(studZaAnketaListaForm);
    }

    /**
     * Uses studZaAnketaListaForm, which is assigned only in init, so calling this before init
     * throws a NullPointerException. The IsvuGridReport is returned as a CommonStyleSheet.
     */
    public CommonStyleSheet createReport() {
        IsvuGridReport report = new IsvuGridReport("Student kojeg je potrebno anketirati");
        report.setDefaultHeaderFooter();
        report.addTable(studZaAnketaListaForm.getTablePanel());
        return report;
    }
}
