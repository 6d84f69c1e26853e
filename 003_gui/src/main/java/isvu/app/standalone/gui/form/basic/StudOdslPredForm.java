/*
 * Builds a free-layout entry form over a StudOdslPredWrapper row. The constructor creates the
 * wrapper with an expand constraint, binds five of its columns, then calls addToForm. No fetch
 * fields are set. Each field is followed by a layout newline.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudOdslPredWrapper;

/**
 * Student's attended courses [data entry]
 */

public class StudOdslPredForm extends FreeForm {

    /**
     * Assigned in setDefaultWrapper and read by every addFormField call, so it must be set before
     * setDefaultFormFields runs.
     */
    protected StudOdslPredWrapper studOdslPred;

    /** 
     * Constructor
     */
    public StudOdslPredForm(FormFrame frame) {
        super(frame);

        // Must run before setDefaultFormFields, which dereferences studOdslPred and would throw
        // NullPointerException while it is still null.
        setDefaultWrapper();
        setDefaultFormFields();

        addToForm();
    }

    /**
     * Set default wrapper
     */
    public void setDefaultWrapper() {
        // The constraint is handed to the wrapper's constructor below. Its pattern holds two paths
        // separated by "|", the second nested under the first.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // attach the table and its course status subtable
        rwec.setAttachPattern("/studOdslPred|/studOdslPred/statUpPred");

        // Unlike StudOdslPredListaForm, this form calls no setFetchFields after creating the
        // wrapper.
        setWrapper(studOdslPred = new StudOdslPredWrapper(rwec));
        // Default order by value
        studOdslPred.setDefaultOrderBy();
    } // setDefaultWrapper

    /**
     * Set default form fields
     */
    public void setDefaultFormFields() {
        FormField JMBAGFF;
        addFormField(
            JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this), 
            studOdslPred.JMBAG
        );
        // Called after every field, including the last, so each field is followed by its own
        // newline in the simple layout.
        simpleLayoutAddNewline();

        FormField sifVUFF;
        addFormField(
            sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this), 
            studOdslPred.sifVU
        );
        simpleLayoutAddNewline();

        FormField sifPredFF;
        addFormField(
            sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this), 
            studOdslPred.sifPred
        );
        simpleLayoutAddNewline();

        FormField sifStatUpPredFF;
        addFormField(
            sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Važeći status predmeta", "", 2, this), 
            studOdslPred.sifStatUpPred
        );
        simpleLayoutAddNewline();

        FormField imaPreduvjetFF;
        addFormField(
            imaPreduvjetFF = new TextFormField("F.imaPreduvjet", "Ispunio preduvjet za polaganje", "", 2, this), 
            studOdslPred.imaPreduvjet
        );
        simpleLayoutAddNewline();

    } // setDefaultFormFields

} 
// eof
