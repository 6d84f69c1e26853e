/*
 * Builds a single-record form over DozvPromjenaStatUpPredWrapper that pairs each status code with
 * a description read through a nested wrapper: sifStatUpPredStari with
 * statUpPredStari.opisStatUpPred and sifStatUpPredNovi with statUpPredNovi.opisStatUpPred. A
 * word-wrapping text area for opisUvjetPromjena follows. The constructor creates the wrapper and
 * sets its sort, binds the fields, then calls addToForm, and binding needs the wrapper in place.
 * Sorting is set explicitly with setOrderBy, unlike the grid counterpart, which calls
 * setDefaultOrderBy.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DozvPromjenaStatUpPredWrapper;

import javax.swing.JTextArea;

/**
 * <p/>
 * This is form for {@link isvu.db.wrapper.basic.DozvPromjenaStatUpPredWrapper} wrapper.
 */
public class DozvPromjenaStatUpPredForm extends FreeForm {

    /**
     * Reference to wrapper that is associated with form, so subclasses can
     * change default behaviour.
     */
    protected DozvPromjenaStatUpPredWrapper dozvPromjenaStatUpPred;


    /**
     * Creates instance of {@link DozvPromjenaStatUpPredForm}.
     *
     * @param parentFrame parent frame
     */
    public DozvPromjenaStatUpPredForm(FormFrame parentFrame) {
        super(parentFrame);

        // setDefaultFormFields reads dozvPromjenaStatUpPred and both nested status wrappers, so
        // the wrapper must be created first.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Sets default wrapper.
     */
    public void setDefaultWrapper() {
        // The field must be assigned here, before setOrderBy, because that call's array argument
        // dereferences it.
        setWrapper(dozvPromjenaStatUpPred = new DozvPromjenaStatUpPredWrapper());

        //order by old status, then new status
        dozvPromjenaStatUpPred.setOrderBy(new WrapperField[] { 
            dozvPromjenaStatUpPred.sifStatUpPredStari, 
            dozvPromjenaStatUpPred.sifStatUpPredNovi 
        });
    }


    /**
     * Sets default form fields.
     */
    public void setDefaultFormFields() {
        
        // No newline follows the code field, so the code and its description are added back to
        // back, with one newline after the pair.
        FormField sifStatUpPredStariFF = new TextFormField("F.sifStatUpPredStari", "Stari status", "", 2, this);
        addFormField(sifStatUpPredStariFF, dozvPromjenaStatUpPred.sifStatUpPredStari);

        
        FormField statUpPredStariOpisStatUpPredFF = new TextFormField("F.statUpPredStariOpisStatUpPred", "", "", 30, this);
        addFormField(statUpPredStariOpisStatUpPredFF, dozvPromjenaStatUpPred.statUpPredStari.opisStatUpPred);
        simpleLayoutAddNewline();

        
        FormField sifStatUpPredNoviFF = new TextFormField("F.sifStatUpPredNovi", "Novi status", "", 2, this);
        addFormField(sifStatUpPredNoviFF, dozvPromjenaStatUpPred.sifStatUpPredNovi);

        
        FormField statUpPredNoviOpisStatUpPredFF = new TextFormField("F.statUpPredNoviOpisStatUpPred", "", "", 30, this);
        addFormField(statUpPredNoviOpisStatUpPredFF, dozvPromjenaStatUpPred.statUpPredNovi.opisStatUpPred);
        simpleLayoutAddNewline();

        
        // The value component is cast to JTextArea, which relies on TextAreaFormField returning
        // one. setLineWrap(true) wraps long text at the area's width instead of extending it, and
        // setWrapStyleWord(true) places those breaks at word boundaries instead of mid-word; both
        // are set before the field is bound.
        FormField opisUvjetPromjenaFF = new TextAreaFormField("F.opisUvjetPromjena", "Opis uvjeta promjene", "", 4, 8, 37, 5, 3, 1, 5, 30, 31, 20, this);
        ((JTextArea) opisUvjetPromjenaFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) opisUvjetPromjenaFF.getValueComponent()).setLineWrap(true);

        addFormField(opisUvjetPromjenaFF, dozvPromjenaStatUpPred.opisUvjetPromjena);
        // Passes 2 instead of the argument-free call used after each status pair.
        simpleLayoutAddNewline(2);

        
    }
}
