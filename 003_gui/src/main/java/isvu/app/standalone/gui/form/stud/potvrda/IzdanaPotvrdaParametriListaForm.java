/*
 * Edits certificate parameters held in IzdanaPotvrdaParametriTMPWrapper, one grid row per
 * parameter, with its ordinal, a description and a selected flag. Unlike the year forms, this
 * wrapper is created without an expand constraint. In both root and master-detail mode the insert,
 * delete and fetch actions are refused, and every other action follows the parent's rules.
 */
package isvu.app.standalone.gui.form.stud.potvrda;

import hr.fer.zpm.app.standalone.gui.control.CheckBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.potvrda.IzdanaPotvrdaParametriTMPWrapper;

public class IzdanaPotvrdaParametriListaForm extends GridForm {

    protected IzdanaPotvrdaParametriTMPWrapper izdanaPotvrdaParametriTMP;

    public IzdanaPotvrdaParametriListaForm (FormFrame frame, String title) {
        super(frame, title);

        // setDefaultFormFields reads izdanaPotvrdaParametriTMP's columns, so the wrapper has to be
        // set before it.
        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper () {
        setWrapper(izdanaPotvrdaParametriTMP = new IzdanaPotvrdaParametriTMPWrapper());
        izdanaPotvrdaParametriTMP.setDefaultOrderBy();
        setFetchFields(new Object[] {izdanaPotvrdaParametriTMP});
    }

    public void setDefaultFormFields () {
        FormField rbrParametarFF = new TextFormField("F.rbrParametar", "Rbr. parametra", "", 7, this);
        addFormField(rbrParametarFF, izdanaPotvrdaParametriTMP.rbrParametar, false, true);

        FormField opisFF = new TextFormField("F.opis", "Opis parametra", "", 30, this);
        addFormField(opisFF, izdanaPotvrdaParametriTMP.opis);

        // vrijednost is edited as a check box whose two stored strings are "1" and "0".
        FormField vrijednostFF = new CheckBoxFormField("F.vrijednost", "Odabrano?", "", 10, new String[]{"1", "0"}, "1", this);
        addFormField(vrijednostFF, izdanaPotvrdaParametriTMP.vrijednost);
    }

    protected boolean isActionPermittedRoot(String action) {
        // Fetch is blocked here as well, unlike in the year forms. The match is on exact label
        // text.
        if (action.equals("Unesi (F8)") ||
            action.equals("Obriši (F3)") ||
            action.equals("Dohvati (F7)"))
            return false;

        return super.isActionPermittedRoot(action);
    }

    protected boolean isActionPermittedMD(String action) {
        // This is the same rule as the root mode check, and the two lists have to stay in step.
        if (action.equals("Unesi (F8)") ||
            action.equals("Obriši (F3)") ||
            action.equals("Dohvati (F7)"))
            return false;

        return super.isActionPermittedMD(action);
    }
}
