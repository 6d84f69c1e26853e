/*
 * Edits the header of a tuition-instalment template: the institution, the academic year pair and
 * the number of instalments. For queries and inserts, the institution fields are filled from
 * Globals.temUstanova. Typing the first year fills the second as that year plus one. The edit
 * action is refused. An insert runs the pre-commit checks and a stored procedure, then commits.
 * After that it re-queries the "predlozakEvidSkolarinaLista" grid in the same frame, so the rows
 * the procedure produced are shown.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.PredlozakEvidSkolarinaGlavaWrapper;

import java.sql.SQLException;

public class PredlozakEvidSkolarinaGlavaForm extends FreeForm {

    protected PredlozakEvidSkolarinaGlavaWrapper predlozakEvidSkolarinaGlava;

    public PredlozakEvidSkolarinaGlavaForm(FormFrame frame) {
        
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/predlozakEvidSkolarinaGlava/orgJed/genOrgJed/*");
        // The wrapper is created before the fields because setDefaultFormFields binds to
        // predlozakEvidSkolarinaGlava and its orgJed and genOrgJed sub-wrappers.
        setWrapper(predlozakEvidSkolarinaGlava = new PredlozakEvidSkolarinaGlavaWrapper(rwec));

        System.out.println(wrapper.getWrapperTree());
        predlozakEvidSkolarinaGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, predlozakEvidSkolarinaGlava.sifVU);

        FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 20, this);
        addFormField(nazVUFF, predlozakEvidSkolarinaGlava.orgJed.nazOrgJed);

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 10, this);
        addFormField(orgJedNazGenOrgJedFF, predlozakEvidSkolarinaGlava.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        // Moves the layout to a new line, so the year and instalment fields sit on a row below the
        // institution fields.
        simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina" , "", 4, this);
        addFormField(akGodinaFF, predlozakEvidSkolarinaGlava.akGodina);

        FormField akGodina2FF = new TextFormField("F.akGodina2", "/" , "", 4, this);
        addFormField(akGodina2FF, predlozakEvidSkolarinaGlava.akGodina2);
                
        FormField brojRataFF = new TextFormField("F.brojRata", "Broj rata", "", 2, this);
        addFormField(brojRataFF, predlozakEvidSkolarinaGlava.brojRata);               
    }

    /**
     * Before a query, the institution code and both names are taken from Globals.temUstanova, so
     * searches are limited to that institution. wrapperToForm then shows them. Focus goes to the
     * year field.
     */
    public void beforeQuery() {
        
        /* fills form fields with default non key values */
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        
        wrapperToForm();
        moveFocus(getFormField("F.akGodina"));
    }

    /**
     * Runs after each field input. Only when focus is on F.akGodina and the year is not null does
     * it set F.akGodina2 to the year plus one, e.g. 2023 gives 2024. wrapperToForm runs every
     * time.
     */
    public void afterFieldInput () {
        
        if ( isFocusedField("F.akGodina")) {
        
            if ( !predlozakEvidSkolarinaGlava.akGodina.isNull()) {
            
                setValue( getFormField( "F.akGodina2"),
                          predlozakEvidSkolarinaGlava.akGodina.getIntValue() + 1);
            }
        }

        wrapperToForm();
    }
    
    /**
     * "Izmijeni (F9)" is always refused, so a saved header cannot be edited here; all other
     * actions go to the base class.
     */
    protected boolean isActionPermittedRoot (String action) {
        
        if (action.equals("Izmijeni (F9)"))
            return false;
        else
            return super.isActionPermittedRoot(action);
    }
    
    /* **********************************************************************************
     *
     *  OVERRIDEN: beforeInsert, confirmInsert, afterInsertPreCommit,
     *             afterInsertPostCommit
     *
     * ********************************************************************************* */

    public void beforeInsert() {
        
        // The check on the orgJed node is switched off while the institution fields are filled in
        // code, then switched back on at the end of this method.
        disableCheckAreaNode("/predlozakEvidSkolarinaGlava/orgJed");

        /* fills form fields with default non key values */
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        // The year is one past the institution's active academic year, as returned by
        // IsvuFunctions.getAktAkGodina. If that year is 2023, F.akGodina becomes 2024 and
        // F.akGodina2 becomes 2025.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").
            getWrapperField().getIntValue()) + 1;
            
        setValue(getFormField("F.akGodina"), godina);
        setValue(getFormField("F.akGodina2"), godina + 1);
        
        wrapperToForm();
        // Focus skips the prefilled fields and lands on F.brojRata, the only value the user still
        // has to enter.
        moveFocus(getFormField("F.brojRata"));

        enableCheckAreaNode("/predlozakEvidSkolarinaGlava/orgJed");
    }

    /**
     * Nothing happens if the insert check fails. If the pre-commit step fails,
     * afterInsertPreCommitFailed handles it. Only when both pass is the work committed.
     */
    public void confirmInsert(boolean byUser) {
        
        if (defaultAfterInsertCheck()) {
            
            if (defaultAfterInsertPreCommit()) {
                
                try {
                    
                    commitWork();
                }
                catch (SQLException e) {
                    
                    // On a commit error the form shows the message, refocuses and resets the
                    // cursor, then returns before any of the success steps below.
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }
                
                // After a successful commit the form holds one row, so the counter and navigation
                // are set to position 1 of 1, and the state becomes DATA.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);
                
                fsa.setState(FSA.DATA);
                
                setMessage("Zapis je upisan u tablicu.");
                
                maskForView();
                
                refresh();
                
                // The inserted values are saved as QBE strings, so later queries on this form can
                // use them.
                formToQbeStrings();
                
                wrapper.saveMFQbeStrings();
                
                frame.permitClosing();
                
                fireFormEvent (1, 1202, -2);
                
                focusToFirstField();
                // defaultAfterInsertPostCommit runs last, after the state, message and focus have
                // been set.
                defaultAfterInsertPostCommit();
                
            } else
                afterInsertPreCommitFailed();
        }
    }

    /**
     *  Creates the instalment templates for the inserted header through a stored procedure.
     */

    public boolean afterInsertPreCommit() {
        
        try {
            
            // The stored procedure receives the institution code, the first academic year and the
            // number of instalments, in that order, each quoted by getQuotedFormatted. An SQL
            // error shows the message and returns false, which stops the commit in confirmInsert.
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE napraviPredlozakZaRatu (" +
                 predlozakEvidSkolarinaGlava.sifVU.getQuotedFormatted() + ", " +
                 predlozakEvidSkolarinaGlava.akGodina.getQuotedFormatted() + ", " +
                 predlozakEvidSkolarinaGlava.brojRata.getQuotedFormatted() + ")");
        }
        catch (SQLException e) {
            
            setMessage(e);
            return false;
        }
        
        return true;
    }

    public void afterInsertPostCommit() {
        
        // The list form is put into query mode and the query is confirmed at once, so it fetches
        // the instalment rows right after the commit.
        frame.getForm("predlozakEvidSkolarinaLista").executeAction("Dohvati (F7)");
        ((PredlozakEvidSkolarinaListaForm)frame.getForm("predlozakEvidSkolarinaLista")).confirmQuery(true);
    }
}
