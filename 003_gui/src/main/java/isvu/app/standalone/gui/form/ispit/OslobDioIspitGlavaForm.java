/*
 * Shows and inserts one header row of the OslobDioIspitGlavaWrapper, joined through its subject to
 * the organisational unit and that unit's generic unit, for the institution held in
 * Globals.temUstanova. The constructor creates the wrapper first, because the field setup binds to
 * its joined columns. Before insert and query, the institution fields are filled from the globals
 * and focus moves to the subject code. An insert also computes the academic year pair. Changing
 * and deleting are refused. After a committed insert, afterInsertPostCommit starts an insert in
 * the "oslobDioIspit2Lista" grid form of the same frame.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.ispit.OslobDioIspitGlavaWrapper;

import java.sql.SQLException;

public class OslobDioIspitGlavaForm extends FreeForm {

    /**
     * Shared by every field binding, check and year computation below; it is null until
     * setDefaultWrapper runs.
     */
    protected OslobDioIspitGlavaWrapper oslobDioIspitGlava;

    public OslobDioIspitGlavaForm(FormFrame frame) {
        super(frame);
        // This must run before setDefaultFormFields, which dereferences oslobDioIspitGlava.pred
        // and its nested joins.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The attach path names the chain of joins, header to pred to orgJed to genOrgJed, that
        // the fields read from, such as pred.orgJed.genOrgJed.nazOrgJed.
        rwec.setAttachPattern("/oslobDioIspitGlava/pred/orgJed/genOrgJed");
        setWrapper(oslobDioIspitGlava = new OslobDioIspitGlavaWrapper(rwec));
        oslobDioIspitGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF,oslobDioIspitGlava.pred.sifVU);
        sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
        sifVUFF.setInputEnabled(true);
        FormField nazVUFF = new TextFormField("F.nazVU","","",28,this);
        addFormField(nazVUFF,oslobDioIspitGlava.pred.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
        nazVUFF.setUserDefinedReportLongName("Naziv VU");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",12,this);
        addFormField(orgJedNazGenOrgJedFF,oslobDioIspitGlava.pred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
        // Each simpleLayoutAddNewline closes a row, giving three rows: institution, subject,
        // academic year.
        simpleLayoutAddNewline();
        
        FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",4,this);
        addFormField(sifPredFF,oslobDioIspitGlava.sifPred);
        sifPredFF.setDefaultToolTip("Šifra predmeta");
        FormField nazPredFF = new TextFormField("F.nazPred","","",32,this);
        addFormField(nazPredFF,oslobDioIspitGlava.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv predmeta");
        FormField predKratPredFF = new TextFormField("F.predKratPred","","",8,this);
        addFormField(predKratPredFF,oslobDioIspitGlava.pred.kratPred);
        predKratPredFF.setDefaultToolTip("Kratica predmeta");
        simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF,oslobDioIspitGlava.akGodina);
        // The field labelled "/" holds the second year of the pair, always kept at akGodina + 1.
        FormField akGodina2FF = new TextFormField("F.akGodina2","/","",4,this);
        addFormField(akGodina2FF,oslobDioIspitGlava.akGodina2);
        simpleLayoutAddNewline();
    }

    /**
     * Disable checking because fields come from global variables. Then enable and move focus.
     */
    public void beforeInsert() {
        // Checks on the orgJed area are switched off so that writing institution values from the
        // globals does not trigger reference checks on each field.
        disableCheckAreaNode("/oslobDioIspitGlava/pred/orgJed");

        // The year is looked up with the institution code already in the wrapper field, which is
        // read before the code from Globals is written below.
        int godina=IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());

        setValue(getFormField("F.akGodina"), godina);
        // If the lookup returns Y, the pair becomes Y and Y + 1.
        setValue(getFormField("F.akGodina2"), godina+1);
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        moveFocus(getFormField("F.sifPred"));
        // Checks are switched back on only after all values are set and focus has moved, so that
        // later user edits to these fields are checked again.
        enableCheckAreaNode("/oslobDioIspitGlava/pred/orgJed");
    }

    /**
     * Same prefill of the institution fields as in beforeInsert, but without the year lookup and
     * without disabling checks.
     */
    public void beforeQuery(){
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        moveFocus(getFormField("F.sifPred"));
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Matching is by exact action label, including the key hint, so a change in label text
        // would let these actions through; every other action falls back to the parent's rule.
        if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
            return false;
        }
        return super.isActionPermittedRoot(action);
    }

    /**
     * Commits only when both the after-insert check and the pre-commit step pass. A failed check
     * does nothing here, and a failed pre-commit goes to afterInsertPreCommitFailed.
     */
    public void confirmInsert(boolean byUser) {
        if (defaultAfterInsertCheck()) {
            if (defaultAfterInsertPreCommit()) {
                try {
                    commitWork();
                } catch (SQLException e) {
                    // On a commit error the message is shown, focus and cursor are reset, and the
                    // method returns before any form state is changed.
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }
                // After the commit the form holds just the inserted row, so position and maximum
                // are both 1.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();
                refresh();
                // The form values are turned into QBE strings before the wrapper saves them, so
                // the saved strings describe the row just inserted.
                formToQbeStrings();
                wrapper.saveMFQbeStrings();
                frame.permitClosing();
                fireFormEvent(1, 1202, -2);
                focusToFirstField();
                defaultAfterInsertPostCommit();
            }
            else {
                afterInsertPreCommitFailed();
            }
        }
    }

    /**
     * The sibling form is looked up by name and cast to GridForm to reach its JMBAG field, so it
     * must be a grid form.
     */
    public void afterInsertPostCommit() {
        frame.getForm("oslobDioIspit2Lista").executeAction("Unesi (F8)");
            moveFocus(((GridForm)frame.getForm("oslobDioIspit2Lista")).getFormField("F.JMBAG"));
    }

    /**
     * A year entered as Y sets the second year to Y + 1. Whatever field was focused, the form is
     * then redrawn from the wrapper.
     */
    public void afterFieldInput() {
        if(isFocusedField("F.akGodina")) {
            if(!oslobDioIspitGlava.akGodina.isNull()) {
                setValue(getFormField("F.akGodina2"),oslobDioIspitGlava.akGodina.getIntValue() + 1);
            }
            else {
                oslobDioIspitGlava.akGodina.setNull();
            }
        }
        wrapperToForm();
    }
    
    /**
     * For sifPred and akGodina, a failed check with ALREADY_EXISTS is resolved through
     * the reference check of sifPred; FOUND_ZERO returns focus to sifPred.
     */
    protected void checkFieldInput_Integrities(FormField source,
                                               FormField target) throws
            FocusMovingException {

        // Fields are compared by identity with the form's own instances. Only the subject code and
        // the year get the special handling below.
        if ((source == getFormField("F.sifPred")) ||
            (source == getFormField("F.akGodina"))) {
            try {
                super.checkFieldInput_Integrities(source, target);
            } catch (FocusMovingException e) {
                // Only a CheckAreaNode payload is interpreted. Any other payload, and any other
                // status, is rethrown unchanged.
                Object obj = e.getObject();
                if (obj instanceof CheckAreaNode) {
                    CheckAreaNode result = (CheckAreaNode)obj;
                    // For ALREADY_EXISTS, focus does not move. Instead the reference check is run again
                    // on sifPred, which refreshes the joined subject data.
                    if (result.getLastDbCheckStatus() == CheckAreaNode.ALREADY_EXISTS) {
                        try {
                            oslobDioIspitGlava.checkRefInt(oslobDioIspitGlava.sifPred);
                            wrapperToForm();
                        }
                        catch (SQLException ex) {
                            // A database error is only reported. The exception is not rethrown, so
                            // focus does not move.
                            setMessage(ex);
                        }
                    } else if (result.getLastDbCheckStatus() == CheckAreaNode.FOUND_ZERO) {
                        setMessage(result.getErrorText());
                        throw new FocusMovingException(getFormField("F.sifPred"));
                    }
                    else throw e;
                }
                else throw e;
            }
        }
        else {
            // All other fields use the parent's integrity checks unchanged.
            super.checkFieldInput_Integrities(source, target);
        }
    }
}
