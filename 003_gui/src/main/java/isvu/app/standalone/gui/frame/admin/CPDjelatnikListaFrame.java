/*
 * Shows the staff list form and builds a printable grid report from that form's table.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.CommonStyleSheet;

import isvu.app.standalone.gui.form.admin.CPDjelatnikListaForm;
import isvu.app.standalone.gui.report.IsvuGridReport;

public class CPDjelatnikListaFrame extends ClassicFormFrame {

    protected CPDjelatnikListaForm cpDjelatnikListaForm;
    
    protected void init() {
        
        cpDjelatnikListaForm = new CPDjelatnikListaForm(this);
        addForm(cpDjelatnikListaForm);
        addFrameComponent(cpDjelatnikListaForm);
                        
        
    }
    
    public CommonStyleSheet createReport() {

        IsvuGridReport report = new IsvuGridReport("Djelatnik CP");

        // Create the header and footer
        report.setDefaultHeaderFooter();

        // Reads the field set in init, so createReport must run only after init; otherwise
        // cpDjelatnikListaForm is still null and this line throws a NullPointerException.
        report.addTable(cpDjelatnikListaForm.getTablePanel());

        return report;
    }

}
