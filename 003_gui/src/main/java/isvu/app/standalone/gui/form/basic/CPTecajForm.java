/*
 * Builds a free-layout form for one CPTecajWrapper row, with one text field per line. appName, the
 * start and end dates, and opisMjestoTecaj belong to the row, while appDescription is read through
 * its _application related wrapper. setDefaultWrapper must assign cPTecaj before
 * setDefaultFormFields binds to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPTecajWrapper;

public class CPTecajForm extends FreeForm {

    protected CPTecajWrapper cPTecaj;
    
    public CPTecajForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(cPTecaj = new CPTecajWrapper());
        cPTecaj.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        FormField appNameFF = new TextFormField(
            "F.appName",
            "",
            "",
            15,
            this);
        addFormField(appNameFF, cPTecaj.appName);
        // Every field, including the last, is followed by a newline, so each one occupies its own
        // line.
        simpleLayoutAddNewline();
        
        FormField _applicationAppDescriptionFF = new TextFormField(
            "F._applicationAppDescription",
            "",
            "",
            30,
            this);
        // This form calls no setFetchFields, although appDescription comes through _application.
        addFormField(_applicationAppDescriptionFF, cPTecaj._application.appDescription);
        simpleLayoutAddNewline();
        
        FormField datumTecajOdFF = new TextFormField(
            "F.datumTecajOd",
            "",
            "",
            7,
            this);
        addFormField(datumTecajOdFF, cPTecaj.datumTecajOd);
        simpleLayoutAddNewline();
        
        FormField datumTecajDoFF = new TextFormField(
            "F.datumTecajDo",
            "",
            "",
            7,
            this);
        addFormField(datumTecajDoFF, cPTecaj.datumTecajDo);
        simpleLayoutAddNewline();
        
        FormField opisMjestoTecajFF = new TextFormField(
            "F.opisMjestoTecaj",
            "",
            "",
            30,
            this);
        addFormField(opisMjestoTecajFF, cPTecaj.opisMjestoTecaj);
        simpleLayoutAddNewline();
    }
}
