/*
 * Builds a grid form over StudOdslPredWrapper rows using the same expand constraint as
 * StudOdslPredForm. Unlike that form, it sets fetch fields and binds four columns with no layout
 * newlines. sifStatUpPred, which the entry form binds, is not among those columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudOdslPredWrapper;

/**
 * Student's attended courses [list]
 */
public class StudOdslPredListaForm extends GridForm {

    protected StudOdslPredWrapper studOdslPred;

    /** 
     * Constructor
     */
    public StudOdslPredListaForm(FormFrame frame) {
        super(frame);

        // Has to precede setDefaultFormFields, because that method reads studOdslPred, which stays
        // null until this call.
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    /**
     * Set default wrapper
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // attach the table and its course status subtable
        rwec.setAttachPattern("/studOdslPred|/studOdslPred/statUpPred");

        // The fetch list holds only the wrapper itself, since every bound column is read directly
        // from studOdslPred.
        setWrapper(studOdslPred = new StudOdslPredWrapper(rwec));
        // Default order by value
        studOdslPred.setDefaultOrderBy();
        // Set fetch fields
        setFetchFields(new Object[] { studOdslPred });
    }

    /**
     * Set default form fields
     */

    public void setDefaultFormFields() {

        FormField JMBAGFF;
        addFormField(
            JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this), 
            studOdslPred.JMBAG
        );

        FormField sifVUFF;
        addFormField(
            sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this), 
            studOdslPred.sifVU
        );

        FormField sifPredFF;
        addFormField(
            sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this), 
            studOdslPred.sifPred
        );

        // The only field added through the four-argument addFormField, with two extra false flags;
        // the other three fields use the two-argument form.
        FormField imaPreduvjetFF;
        addFormField(
            imaPreduvjetFF = new TextFormField("F.imaPreduvjet", "Ispunio preduvjet za polaganje", "", 2, this), 
            studOdslPred.imaPreduvjet, 
            false, 
            false
        );

    }  // setDefaultFormFields

}  
// eof
