/*
 * Single-record form for a permission head row, bound to its wrapper and joined to the
 * organisational unit so the unit name can be shown. Before a query and before an insert it fills
 * the institution code and name from Globals.temUstanova. On insert it also proposes the academic
 * year after the current one and keeps the second year one above the first as the user edits.
 * Delete and modify are refused at both the MD and the root level. After an insert is committed it
 * moves the user to the form registered as "dozvoleZaNISpVULista" and starts an insert there.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.koordinator.DozvoleZaNISpVUGlavaWrapper;

import java.sql.SQLException;

public class DozvoleZaNISpVUGlavaForm extends FreeForm {
    protected DozvoleZaNISpVUGlavaWrapper dozvoleZaNISpVUGlava;

    public DozvoleZaNISpVUGlavaForm(FormFrame frame) {
        super(frame);
        // The wrapper must exist before the fields are built, because setDefaultFormFields reads
        // the columns of dozvoleZaNISpVUGlava and would otherwise dereference null.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The orgJed path given here is the same node that beforeInsert switches off and back on.
        rwec.setAttachPattern("/dozvoleZaNISpVUGlava/orgJed");
        // The assignment inside the call makes the typed field and the form's wrapper one and the
        // same object.
        setWrapper(dozvoleZaNISpVUGlava = new DozvoleZaNISpVUGlavaWrapper(rwec));
        dozvoleZaNISpVUGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 6, this);
        addFormField(sifVUFF, dozvoleZaNISpVUGlava.sifVU);
        sifVUFF.setDefaultToolTip("\u0160ifra");

        // The label is empty and the field comes before the line break, so it shows as the name
        // right after the code.
        FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
        addFormField(nazVUFF, dozvoleZaNISpVUGlava.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, dozvoleZaNISpVUGlava.akGodina);
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, dozvoleZaNISpVUGlava.akGodina2);
    }

    public void beforeQuery() {
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();
    }

    public void beforeInsert() {
        // Checking of the orgJed node is off while the values are set in code and is switched back
        // on as the last step, so the two calls must stay paired.
        disableCheckAreaNode("/dozvoleZaNISpVUGlava/orgJed");
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        // The year is read from the sifVU value set just above, so this line must follow it. If
        // getAktAkGodina returns N, akGodina gets N+1 and akGodina2 gets N+2.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue()) + 1;
        setValue(getFormField("F.akGodina"), godina);
        setValue(getFormField("F.akGodina2"), godina + 1);
        wrapperToForm();
        moveFocus(getFormField("F.akGodina"));
        enableCheckAreaNode("/dozvoleZaNISpVUGlava/orgJed");
    }


    // predefinirane metode
    protected final void afterFieldInsert() {
        // Only an edit to the first year changes the second. Typing 5 gives akGodina2 the value 6,
        // and clearing akGodina clears it too.
        if (isFocusedField("F.akGodina")) {
            if (!getFormField("F.akGodina").getWrapperField().isNull())
                getFormField("F.akGodina2").getWrapperField().setValue(getFormField("F.akGodina").getWrapperField().getIntValue() + 1);
            else
                getFormField("F.akGodina2").getWrapperField().setNull();
        }
        // This runs on every field insert, so the screen always mirrors the wrapper.
        wrapperToForm();
    }


    protected boolean isActionPermittedMD(String action) {
        // Actions are matched by their exact label text, key hint included, so a changed label
        // would no longer be blocked.
        if (action.equals("Obri\u0161i (F3)") || action.equals("Izmijeni (F9)")) return false;
        return super.isActionPermittedMD(action);
    }

    protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Obri\u0161i (F3)") || action.equals("Izmijeni (F9)")) return false;
        return super.isActionPermittedRoot(action);
    }

    public void afterInsertPostCommit() {
        // The cast throws ClassCastException if the frame's form under that name is of another
        // type.
        DozvoleZaNISpVUListaForm f = (DozvoleZaNISpVUListaForm) frame.getForm("dozvoleZaNISpVULista");
        f.executeAction("Unesi (F8)");
        f.moveFocus("F.sifFunkcijaServisaUISVU");
    }

    /**
     * The steps run in order: check, pre-commit, commit, then the post-commit steps. A failed
     * check does nothing. A failed pre-commit calls afterInsertPreCommitFailed. A commit
     * SQLException shows the error, puts focus back and restores the cursor, then returns before
     * any post-commit step.
     */
    public void confirmInsert(boolean byUser) {
        if (defaultAfterInsertCheck()) {
            if (defaultAfterInsertPreCommit()) {
                try {
                    commitWork();
                } catch (SQLException e) {
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }
                // After the insert the form holds only the new row, so the position and the
                // maximum are both 1.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();
                refresh();
                // The current field values become the query strings kept by the wrapper.
                formToQbeStrings();
                wrapper.saveMFQbeStrings();
                frame.permitClosing();
                fireFormEvent(1, 1202, -2);
                focusToFirstField();
                defaultAfterInsertPostCommit();
            } else afterInsertPreCommitFailed();
        }
    }

}
