/*
 * Provides a grid form listing the questions asked at a thesis defence, one row per question in
 * question-number order, with the parent defence row fetched alongside. When a row is inserted,
 * beforeInsertRow proposes the next question number from getMaxRbrPitanje. Before an update is
 * committed, afterUpdatePreCommit re-reads the count, minimum and maximum number for the same
 * defence group and rejects the change unless the numbers run 1, 2, … n. The constructors build
 * the wrapper first, then the fields, then call addToForm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.DiplStudObranaPovPitanjeWrapper;

import java.sql.SQLException;

/**
 * Forma omogućava unos i pregled podataka o postavljenim pitanjima
 * tijekom obrane diplomskog rada.
 * 
 * @see isvu.db.wrapper.basic.DiplStudObranaPovPitanjeWrapper
 */
public class DiplStudObranaPovPitanjeListaForm extends GridForm {

    /**
     * Row wrapper shared by the grid columns, the number lookup and the commit check; its current
     * key values select the group being numbered.
     */
    protected DiplStudObranaPovPitanjeWrapper diplStudObranaPovPitanje;
    private SmallintField oldRbrPitanje = new SmallintField();//staro rbrPitanje
    /**
     *  Constructor for form with given frame and name
     *  @param frame FormFrame of the form's parent (FormFrame for DiplStudObranaPovPitanjeListaForm)
     *  @param formName Form's name
     */
    public DiplStudObranaPovPitanjeListaForm(FormFrame frame, String formName) {
        super(frame, formName);
        setDefaultWrapper(); 
        setDefaultFormFields();
        addToForm();
    }

    /**
     *  Constructor for form with given frame and default name
     *  @param frame FormFrame of the form's parent (FormFrame for DiplStudObranaPovPitanjeListaForm)
     */
    public DiplStudObranaPovPitanjeListaForm(FormFrame frame) {
        this(frame, null);
    }

    /** 
     *  Setting Wrapper for Form to default Wrapper.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/diplStudObranaPovPitanje/diplStudObranaPov");
        
        diplStudObranaPovPitanje = new DiplStudObranaPovPitanjeWrapper(rwec);
        setWrapper(diplStudObranaPovPitanje);

        // Rows are ordered by question number, so the grid shows questions in sequence.
        diplStudObranaPovPitanje.setOrderBy(new WrapperField[]{ diplStudObranaPovPitanje.rbrPitanje });
        diplStudObranaPovPitanje.setDefaultOrderBy();


        // Listing the parent wrapper here makes the parent defence columns load together with each
        // question row.
        setFetchFields(new Object[] {
            diplStudObranaPovPitanje,
            diplStudObranaPovPitanje.diplStudObranaPov
        });
    }

    /**
     *  Setting FormFields to default FormFields
     */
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
        addFormField(oznOsobaFF, diplStudObranaPovPitanje.oznOsoba, false);

        FormField rbrPitanjeFF = new TextFormField("F.rbrPitanje", "Rbr. pitanja", "", 2, this);
        addFormField(rbrPitanjeFF, diplStudObranaPovPitanje.rbrPitanje, true, true);

        FormField tekstPitanjeFF = new TextFormField("F.tekstPitanje", "Tekst pitanja", "", 30, this);
        addFormField(tekstPitanjeFF, diplStudObranaPovPitanje.tekstPitanje);
        
        FormField napomenaPitanjeFF = new TextFormField("F.napomenaPitanje", "Napomena", "",
                                               30, this);
        addFormField(napomenaPitanjeFF, diplStudObranaPovPitanje.napomenaPitanje);        
    }

    /** 
     *  Setting value of form field rbrPitanje
     */
    public void beforeInsertRow() {
        // A number is proposed only when the row has none, so a number the user has typed is kept.
        if (diplStudObranaPovPitanje.rbrPitanje.isNull()) {
            // Maximum plus one: with 1 and 2 stored the new row gets 3, and with an empty group it
            // gets 1. wrapperToForm then shows the value in the grid.
            setValue(getFormField("F.rbrPitanje"), getMaxRbrPitanje()+1);
            wrapperToForm();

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
            // This lookup filters on the key columns including rbrObrana, so each defence number
            // has its own numbering.
            String upit = "SELECT MAX (rbrPitanje) FROM diplStudObranaPovPitanje" + 
                " WHERE  sifVU = " + diplStudObranaPovPitanje.sifVU.getQuotedFormatted() + 
                " AND sifSmjer = " + diplStudObranaPovPitanje.sifSmjer.getQuotedFormatted() +
                " AND jmbag = " + diplStudObranaPovPitanje.JMBAG.getQuotedFormatted() +
                " AND datumDiplRok = " + diplStudObranaPovPitanje.datumDiplRok.getQuotedFormatted() +
                " AND oznOsoba = " + diplStudObranaPovPitanje.oznOsoba.getQuotedFormatted() +
                " AND rbrObrana = " + diplStudObranaPovPitanje.rbrObrana.getQuotedFormatted();
                                                
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { maxRbrPitanje } );
        }
        catch (SQLException e) {
            // After an error the result stays null and is turned into 0 below, so the proposed
            // number becomes 1.
            setMessage(e);
        }
        // MAX over an empty group returns NULL; 0 keeps the caller's +1 meaningful.
        if (maxRbrPitanje.isNull()) {
            maxRbrPitanje.setValue(0);
        }
        return maxRbrPitanje.getIntValue();
    }

    /**
     * Checks that question numbers start with one and have no gaps.
     * @return True if successful, false otherwise (update will be rollbacked).
     */
    protected boolean afterUpdatePreCommit() {
        // Runs after the update but before the commit, so the check sees the group's numbers
        // including the edited row. Returning false makes the framework roll the update back.
        IntegerField cnt = new IntegerField();
        IntegerField min = new IntegerField();
        IntegerField max = new IntegerField();
        try {
            // COUNT, MIN and MAX are read in one statement for the same six-column group used by
            // getMaxRbrPitanje, ignoring rows with no number.
            DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*), MIN(rbrPitanje), MAX(rbrPitanje)" +
                " FROM diplStudObranaPovPitanje WHERE rbrPitanje IS NOT NULL AND sifVU = " 
                + diplStudObranaPovPitanje.sifVU.getQuotedFormatted()+ " AND sifSmjer = " 
                + diplStudObranaPovPitanje.sifSmjer.getQuotedFormatted() + " AND jmbag = " 
                + diplStudObranaPovPitanje.JMBAG.getQuotedFormatted() + " AND datumDiplRok = " 
                + diplStudObranaPovPitanje.datumDiplRok.getQuotedFormatted() +
                " AND oznOsoba = " + diplStudObranaPovPitanje.oznOsoba.getQuotedFormatted() +
                " AND rbrObrana = " + diplStudObranaPovPitanje.rbrObrana.getQuotedFormatted(),
                new WrapperField[] { cnt, min, max });
        }
        catch (SQLException e) {
            setMessage(e);
            // A failed check query is treated as a failed validation, so the update is rolled back
            // rather than committed unchecked.
            return false;
        }        
        // An empty group has a null MIN and passes without further checks.
        if (!min.isNull()) {
            // Numbering must start at 1: a group holding 2, 3 and 4 is rejected here.
            if (min.getIntValue() != 1) {
                MessageDialog.error("Redni brojevi pitanja moraju započeti s brojem jedan");
                moveFocus(getFormField("F.rbrPitanje"));
                return false;
            } else if (max.getIntValue() - min.getIntValue() + 1 != cnt.getIntValue()) {
                MessageDialog.error(
                    "Redni brojevi pitanja ne smiju se preskakati,\n tj. moraju biti zadani u nizu od jedan na više");
                // Focus returns to the number column so the user can correct it before trying
                // again.
                moveFocus(getFormField("F.rbrPitanje"));
                return false;
            }
        }

        return true;
    }
    
}
