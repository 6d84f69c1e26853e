/*
 * Provides a single-record form for the questions asked during a thesis defence, one row per
 * question, linked to its parent defence row. Each constructor builds the wrapper, then the fields
 * bound to it, then calls addToForm, so the fields always bind to a wrapper that already exists.
 * Before an insert, beforeInsert proposes the next free question number. It gets that number from
 * getMaxRbrPitanje, which looks up the largest number already stored for the same defence and
 * person.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DiplStudObranaPovPitanjeWrapper;

import java.sql.SQLException;

import javax.swing.JTextArea;

/**
 * Forma omogućava unos i pregled podataka o postavljenim pitanjima
 * tijekom obrane diplomskog rada.
 * 
 * @see isvu.db.wrapper.basic.DiplStudObranaPovPitanjeWrapper
 */
public class DiplStudObranaPovPitanjeForm extends FreeForm {

    /**
     * Row wrapper shared by every form field and by both helper methods; its key columns drive the
     * max-number lookup.
     */
    protected DiplStudObranaPovPitanjeWrapper diplStudObranaPovPitanje;

    /** Constructor for form.
     * @param frame FormFrame of the form's parent.
     * @param formName Form's name
     */
    public DiplStudObranaPovPitanjeForm(FormFrame frame, String formName) {
        super(frame, formName);
        // The wrapper must exist before setDefaultFormFields runs, because every addFormField call
        // binds to one of its fields.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /** Constructor for form (with default name).
     * @param frame FormFrame of the form's parent.
     */
    public DiplStudObranaPovPitanjeForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper(); 
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec =  new RowWrapperExpandConstraint();
        // The expand constraint brings the parent defence row (diplStudObranaPov) along with each
        // question row.
        rwec.setAttachPattern("/diplStudObranaPovPitanje|/diplStudObranaPovPitanje/diplStudObranaPov");
        diplStudObranaPovPitanje = new DiplStudObranaPovPitanjeWrapper(rwec);
        setWrapper(diplStudObranaPovPitanje);
        diplStudObranaPovPitanje.setDefaultOrderBy();
    }


    public void setDefaultFormFields() {
        //  Form fields

        //  diplStudObranaPovPitanje
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
                                               4, this);
        addFormField(sifVUFF, diplStudObranaPovPitanje.sifVU, false);        
        
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija", "",
                                               4, this);
        addFormField(sifSmjerFF, diplStudObranaPovPitanje.sifSmjer, false);
        
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, diplStudObranaPovPitanje.JMBAG, false);
        
        FormField datumDiplRokFF = new TextFormField("F.datumDiplRok", "Datum roka", "", 7, this);
        addFormField(datumDiplRokFF, diplStudObranaPovPitanje.datumDiplRok, false);
        
        FormField rbrObranaFF = new TextFormField("F.rbrObrana", "Redni broj obrane", "", 3, this);
        addFormField(rbrObranaFF, diplStudObranaPovPitanje.rbrObrana, false);
        
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5, this);
        addFormField(oznOsobaFF, diplStudObranaPovPitanje.oznOsoba);
        simpleLayoutAddNewline();

        FormField rbrPitanjeFF = new TextFormField("F.rbrPitanje", "Rbr. pitanja", "", 2, this);
        addFormField(rbrPitanjeFF, diplStudObranaPovPitanje.rbrPitanje);
        simpleLayoutAddNewline();

        // The multi-line text area turns on word wrapping below, so long question texts break at
        // word boundaries instead of scrolling sideways.
        TextAreaFormField tekstPitanjeFF = new TextAreaFormField("F.tekstPitanje", "Tekst pitanja",
                                                "", 0,0, 30, 2, 0, 0,0, 0,31,21, this);
        ((JTextArea)tekstPitanjeFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)tekstPitanjeFF.getValueComponent()).setLineWrap(true);
        addFormField(tekstPitanjeFF, diplStudObranaPovPitanje.tekstPitanje);
        simpleLayoutAddNewline(2);
        
        FormField napomenaPitanjeFF = new TextFormField("F.napomenaPitanje", "Napomena", "",
                                               30, this);
        addFormField(napomenaPitanjeFF, diplStudObranaPovPitanje.napomenaPitanje);        
        simpleLayoutAddNewline();
    }

    /** Sets the default value to field rbrPitanje in case of inserting
     */
    public void beforeInsert() {
        // The number is proposed only when the wrapper field is still empty, so a value the user
        // has already typed is never overwritten.
        if (diplStudObranaPovPitanje.rbrPitanje.isNull()) {
            // The number is the current maximum plus one: with questions 1, 2 and 3 stored the new
            // row gets 4, and with none stored it gets 1. wrapperToForm then copies the wrapper
            // values into the visible fields.
            setValue(getFormField("F.rbrPitanje"), getMaxRbrPitanje()+1);
            wrapperToForm();

            // Focus skips past the now-filled number straight to the question text.
            moveFocus(getFormField("F.tekstPitanje"));
        }
    }

    /**
     * Reads from DB the maximum value in column rbrPitanje.
     * @return Current maximum of column rbrPitanje, or 0 if there is none.
     */
    private int getMaxRbrPitanje() {
        SmallintField maxRbrPitanje = new SmallintField();
        maxRbrPitanje.setNull();
        try {
            // The filter uses all six key values of the current row, so numbering restarts for
            // each combination of institution, study element, student, term date, defence number
            // and person.
            String upit = "SELECT MAX (rbrPitanje) FROM diplStudObranaPovPitanje " + 
                " WHERE  sifVU = " + diplStudObranaPovPitanje.sifVU.getQuotedFormatted() + 
                " AND sifSmjer = " + diplStudObranaPovPitanje.sifSmjer.getQuotedFormatted() +
                " AND jmbag = " + diplStudObranaPovPitanje.JMBAG.getQuotedFormatted() +
                " AND datumDiplRok = " + diplStudObranaPovPitanje.datumDiplRok.getQuotedFormatted() +
                " AND rbrObrana = " + diplStudObranaPovPitanje.rbrObrana.getQuotedFormatted() +
                " AND oznOsoba = " + diplStudObranaPovPitanje.oznOsoba.getQuotedFormatted();
                                               
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { maxRbrPitanje } );
        }
        catch (SQLException e) {
            // On a database error the message is shown and the field stays null, so the method
            // falls through and returns 0.
            setMessage(e.getMessage());
        }
        // MAX over no matching rows gives SQL NULL; mapping it to 0 makes the caller's +1 start
        // numbering at 1.
        if (maxRbrPitanje.isNull()) {
            maxRbrPitanje.setValue(0);
        }
        return maxRbrPitanje.getIntValue();
    }
    
}
