/*
 * A single-record form over PonudaPredOrgJedMrezaUniAkGodWrapper rows keyed by sifVU, sifOrgJed,
 * akGodina and sifMrezaUni, whose related names come in through the attach pattern. Query and
 * insert start pre-filled from Globals.temUstanova, and insert also proposes the year after the
 * one IsvuFunctions.getAktAkGodina returns. afterFieldInput keeps akGodina2 and sifOrgJed in step
 * with what the user types. Only queries and inserts are allowed; afterInsertCheck demands a year
 * in range and sifOrgJed equal to sifVU, and afterInsertPostCommit sends the list form in the same
 * frame into its own insert action.
 */
package isvu.app.standalone.gui.form.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.mrezauni.PonudaPredOrgJedMrezaUniAkGodWrapper;

import java.sql.SQLException;

public class PonudaPredOrgJedMrezaUniAkGodForm extends FreeForm {
    /** wrapper ponudaPredOrgJedMrezaUniAkGod */
    protected PonudaPredOrgJedMrezaUniAkGodWrapper ponudaPredOrgJedMrezaUniAkGod;

    public PonudaPredOrgJedMrezaUniAkGodForm(FormFrame frame) {
        super(frame);
        // The wrapper must exist before setDefaultFormFields binds fields to its members, and both
        // must be done before addToForm, so this order must stay.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each "|"-separated path attaches one related row: the genOrgJed of the VU's orgJed, the
        // genOrgJed of the executing orgJed, and the mrezaUni; the name fields bound in
        // setDefaultFormFields read through these paths.
        rwec.setAttachPattern("/ponudaPredOrgJedMrezaUniAkGod" +
                "|/ponudaPredOrgJedMrezaUniAkGod/orgJedVUMrezaUni/orgJed/genOrgJed" +
                "|/ponudaPredOrgJedMrezaUniAkGod/orgJedMrezaUni/orgJed/genOrgJed" +
                "|/ponudaPredOrgJedMrezaUniAkGod/orgJedVUMrezaUni/mrezaUni");

        setWrapper(ponudaPredOrgJedMrezaUniAkGod = new PonudaPredOrgJedMrezaUniAkGodWrapper(rwec));
        // Sorts by institution, then executing unit, then newest academic year first, then network
        // code; the two arrays pair up by position, so they must keep the same length.
        wrapper.setOrderBy(
                new WrapperField[] {
                        ponudaPredOrgJedMrezaUniAkGod.sifVU,
                        ponudaPredOrgJedMrezaUniAkGod.sifOrgJed,
                        ponudaPredOrgJedMrezaUniAkGod.akGodina,
                        ponudaPredOrgJedMrezaUniAkGod.sifMrezaUni
                },
                new String[] {
                        "ASC", "ASC",
                        "DESC", "ASC"
                });
    }

    public void setDefaultFormFields() {
        // Each row shows a code field followed by its name and generic name; the name fields have
        // empty labels and are bound to members of the related rows.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, ponudaPredOrgJedMrezaUniAkGod.sifVU);
        sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 27, this);
        addFormField(nazVUFF, ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
        nazVUFF.setUserDefinedReportLongName("Naziv VU");
        FormField genNazVUFF = new TextFormField("F.genNazVU", "", "", 21, this);
        addFormField(genNazVUFF, ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.orgJed.genOrgJed.nazOrgJed);
        genNazVUFF.setDefaultToolTip("Naziv generičkog VU");
        genNazVUFF.setUserDefinedReportLongName("Naziv generičkog VU");
        simpleLayoutAddNewline();
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Visoko učilište koje izvodi predmet", "", 5, this);
        addFormField(sifOrgJedFF, ponudaPredOrgJedMrezaUniAkGod.sifOrgJed);
        sifOrgJedFF.setDefaultToolTip("Šifra visokog učilišta koje izvodi predmet");
        // sifOrgJed cannot be typed; in this form it is set only from Globals.temUstanova in
        // beforeInsert or copied from sifVU in afterFieldInput, which keeps it equal to sifVU as
        // afterInsertCheck requires.
        sifOrgJedFF.setInputEnabled(false);
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 27, this);
        addFormField(nazOrgJedFF, ponudaPredOrgJedMrezaUniAkGod.orgJedMrezaUni.orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv visokog učilišta koje izvodi predmet");
        nazOrgJedFF.setUserDefinedReportLongName("Naziv VU");
        FormField genNazOrgJedFF = new TextFormField("F.genNazOrgJed", "", "", 21, this);
        addFormField(genNazOrgJedFF, ponudaPredOrgJedMrezaUniAkGod.orgJedMrezaUni.orgJed.genOrgJed.nazOrgJed);
        genNazOrgJedFF.setDefaultToolTip("VU koje izvodi predmet - naziv generičkog VU");
        genNazOrgJedFF.setUserDefinedReportLongName("VU koje izvodi predmet - naziv generičkog VU");
        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(61);
        FormField smjerMobilnostFF = new TextFormField("F.smjerMobilnost", "Mobilnost", "", 6, this);
        addFormField(smjerMobilnostFF, ponudaPredOrgJedMrezaUniAkGod.smjerMobilnost);
        smjerMobilnostFF.setUserDefinedReportLongName("Mobilnost");
        simpleLayoutAddNewline();
        FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Mreža sveučilišta", "", 5, this);
        addFormField(sifMrezaUniFF, ponudaPredOrgJedMrezaUniAkGod.sifMrezaUni);
        sifMrezaUniFF.setDefaultToolTip("Šifra mreže sveučilišta");
        FormField nazMrezaUniFF = new TextFormField("F.nazMrezaUni", "", "", 21, this);
        addFormField(nazMrezaUniFF, ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.mrezaUni.nazMrezaUni);
        nazMrezaUniFF.setDefaultToolTip("Naziv mreže sveučilišta");
        nazMrezaUniFF.setUserDefinedReportLongName("Naziv mreže sveučilišta");
        FormField oznMrezaUniFF = new TextFormField("F.oznMrezaUni", "", "", 5, this);
        addFormField(oznMrezaUniFF, ponudaPredOrgJedMrezaUniAkGod.orgJedVUMrezaUni.mrezaUni.oznMrezaUni);
        oznMrezaUniFF.setDefaultToolTip("Kratica mreže sveučilišta");
        oznMrezaUniFF.setUserDefinedReportLongName("Kratica mreže sveučilišta");
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, ponudaPredOrgJedMrezaUniAkGod.akGodina);
        simpleLayoutAddSpaces(-1);
        // akGodina2 holds the second half of the academic year, kept at akGodina + 1 by
        // beforeInsert and afterFieldInput.
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, ponudaPredOrgJedMrezaUniAkGod.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("Akademska godina+1");
    }

    public void beforeQuery() {
        // Query criteria start restricted to the current institution's code and names;
        // wrapperToForm then shows these values in the fields before focus moves to the executing
        // unit code.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.genNazVU"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();
        moveFocus("F.sifOrgJed");
    }

    public void beforeInsert() {
        // The check on this node is switched off while its fields are set programmatically and
        // switched back on at the very end; both calls must stay paired.
        disableCheckAreaNode("/ponudaPredOrgJedMrezaUniAkGod/orgJedVUMrezaUni/orgJed");
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.genNazVU"), Globals.temUstanova.genOrgJed.nazOrgJed);
        // The executing unit defaults to the same institution, which already meets the equality
        // rule in afterInsertCheck.
        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.genNazOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

        // The proposed year is one past the current academic year of the unit read back from
        // F.sifOrgJed, so the line setting that field must run first; if getAktAkGodina returns Y,
        // akGodina becomes Y+1 and akGodina2 Y+2.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifOrgJed").getWrapperField().getIntValue()) + 1;
        setValue(getFormField("F.akGodina"), godina);
        setValue(getFormField("F.akGodina2"), godina + 1);

        wrapperToForm();
        moveFocus("F.sifMrezaUni");
        enableCheckAreaNode("/ponudaPredOrgJedMrezaUniAkGod/orgJedVUMrezaUni/orgJed");
    }

    // izmjena i brisanje zapisa nisu dozvoljeni
    @Override
    protected boolean isActionPermittedRoot(String action) {
        // Matching is on the exact action labels including their shortcut text, so a renamed label
        // would no longer be blocked; every other action is decided by the superclass.
        if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
            return false;
        return super.isActionPermittedRoot(action);
    }

    public void afterFieldInput() {
        // Typing a year Y sets the second year to Y+1; clearing the year clears the second year
        // too, so the pair never shows a stale value.
        if(isFocusedField("F.akGodina")) {
            if(!ponudaPredOrgJedMrezaUniAkGod.akGodina.isNull()) {
                setValue(getFormField("F.akGodina2"), ponudaPredOrgJedMrezaUniAkGod.akGodina.getIntValue() + 1);
            } else {
                getFormField("F.akGodina2").getWrapperField().setNull();
            }
        }
        if (isFocusedField("F.sifVU")) {
            // Changing the institution code copies it into the non-editable sifOrgJed, keeping the
            // two codes equal.
            setValue(getFormField("F.sifOrgJed"), ponudaPredOrgJedMrezaUniAkGod.sifVU.getIntValue());
        }
        // Pushes the wrapper values set above back into the displayed fields.
        wrapperToForm();
    }

    public boolean afterInsertCheck() {
        // Both bounds are inclusive: 1970 and 2050 pass, while 1969 and 2051 are rejected with an
        // alert and the insert stops.
        if (ponudaPredOrgJedMrezaUniAkGod.akGodina.getIntValue() < 1970 ||
                ponudaPredOrgJedMrezaUniAkGod.akGodina.getIntValue() > 2050) {
            setMessage("Vrijednost akademske godine mora biti iz intervala \n1970 i 2050", Message.ALERT);
            return false;
        }
        // Guards the same rule afterFieldInput maintains, rejecting any record whose two codes
        // still differ.
        if (ponudaPredOrgJedMrezaUniAkGod.sifVU.getIntValue() !=
                ponudaPredOrgJedMrezaUniAkGod.sifOrgJed.getIntValue()) {
            setMessage("Visoko učilište može u mreži sveučilišta nuditi samo vlastite predmete!\n" +
                    "Šifra visokog učilišta koje izvodi predmet mora biti jednaka šifri visokog učilišta.", Message.ALERT);
            return false;
        }

        return true;
    }

    public void confirmInsert(boolean byUser) {
        // Runs insert confirmation in steps: nothing happens here if the check fails, and a failed
        // pre-commit step goes to afterInsertPreCommitFailed.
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
                // The committed record becomes the single row on view, so counter and navigation
                // are both set to position 1 of 1 before the state moves to DATA.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();
                refresh();
                // The new record's values are stored as the form's query strings before closing is
                // permitted and the form event is fired.
                formToQbeStrings();
                wrapper.saveMFQbeStrings();
                frame.permitClosing();
                fireFormEvent(1, 1202, -2);
                focusToFirstField();
                // Post-commit work runs last, after the form already shows the saved record.
                defaultAfterInsertPostCommit();
            } else {
                afterInsertPreCommitFailed();
            }
        }
    }

    public void afterInsertPostCommit() {
        // Sends the form registered in this frame as ponudaPredOrgJedMrezaUniLista into its "Unesi
        // (F8)" action; both strings must match the name and label used elsewhere, as nothing here
        // checks them.
        frame.getForm("ponudaPredOrgJedMrezaUniLista").executeAction("Unesi (F8)");
    }

}
