/*
 * Builds a grid form over a StatUpPredWrapper with two text columns, sifStatUpPred and
 * opisStatUpPred. The constructor creates the wrapper before it binds the columns and calls
 * addToForm last. That order matters because setDefaultFormFields reads statUpPred, which stays
 * null until setDefaultWrapper assigns it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.StatUpPredWrapper;

public class StatUpPredListaForm extends GridForm {
    
    protected StatUpPredWrapper statUpPred;
    
    public StatUpPredListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        setWrapper(statUpPred = new StatUpPredWrapper());
        statUpPred.setDefaultOrderBy();
        // The wrapper's default ordering is set first, and the wrapper itself is then the only
        // fetch field.
        setFetchFields(new Object[] { statUpPred });
    }
    
    public void setDefaultFormFields() {
        
        // sifStatUpPred
        FormField sifStatUpPredFF =
            new TextFormField("F.sifStatUpPred", "Šifra statusa upisanog predmeta", "", 28, this);
        addFormField(sifStatUpPredFF, statUpPred.sifStatUpPred);
        
        // opisStatUpPred
        FormField opisStatUpPredFF =
            new TextFormField("F.opisStatUpPred", "Opis statusa upisanog predmeta", "", 50, this);
        addFormField(opisStatUpPredFF, statUpPred.opisStatUpPred);
        
    }
    
}
