/*
 * Builds the grid form for CPTecajWrapper rows with the same five columns as CPTecajForm, in the
 * same order. appDescription is read through the _application related wrapper, which is why that
 * wrapper appears in the fetch list. The constructor creates the wrapper, binds the columns, and
 * then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPTecajWrapper;

public class CPTecajListaForm extends GridForm {

    protected CPTecajWrapper cPTecaj;
    
    public CPTecajListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(cPTecaj = new CPTecajWrapper());
        cPTecaj.setDefaultOrderBy();
        // The fetch list holds the row wrapper and _application, the only related wrapper whose
        // column, appDescription, is bound below.
        setFetchFields( new Object[] {
         cPTecaj,
         cPTecaj._application
        });
    }
    
    public void setDefaultFormFields() {
        FormField appNameFF = new TextFormField(
            "F.appName",
            "",
            "",
            15,
            this);
        addFormField(appNameFF, cPTecaj.appName);
        
        FormField _applicationAppDescriptionFF = new TextFormField(
            "F._applicationAppDescription",
            "",
            "",
            30,
            this);
        // This is the one column not taken from the row itself. The others are appName, the two
        // dates and opisMjestoTecaj.
        addFormField(_applicationAppDescriptionFF, cPTecaj._application.appDescription);
        
        FormField datumTecajOdFF = new TextFormField(
            "F.datumTecajOd",
            "",
            "",
            7,
            this);
        addFormField(datumTecajOdFF, cPTecaj.datumTecajOd);
        
        FormField datumTecajDoFF = new TextFormField(
            "F.datumTecajDo",
            "",
            "",
            7,
            this);
        addFormField(datumTecajDoFF, cPTecaj.datumTecajDo);
        
        FormField opisMjestoTecajFF = new TextFormField(
            "F.opisMjestoTecaj",
            "",
            "",
            30,
            this);
        addFormField(opisMjestoTecajFF, cPTecaj.opisMjestoTecaj);
        
    }
}
