/*
 * Shows the same parameter grid as IzdanaPotvrdaParametriListaForm. After the wrapper and fields
 * are added, the constructor calls initTempTable, which runs the database procedure
 * fillIzdanaPotvrdaParametriTMP. Insert, delete and fetch are refused in both root and
 * master-detail mode, so this form cannot add or remove rows itself. A failure of the procedure is
 * reported through setMessage, and the form is still built.
 */
package isvu.app.standalone.gui.form.stud.potvrda;

import hr.fer.zpm.app.standalone.gui.control.CheckBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.db.wrapper.stud.potvrda.IzdanaPotvrdaParametriTMPWrapper;

import java.sql.SQLException;

public class IzdanaPotvrdaParametriTMPListaForm extends GridForm {

    protected IzdanaPotvrdaParametriTMPWrapper izdanaPotvrdaParametriTMP;

    public IzdanaPotvrdaParametriTMPListaForm (FormFrame frame, String title) {
        super(frame, title);

        // The wrapper must exist before setDefaultFormFields reads its rbrParametar, opis and
        // vrijednost columns.
        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();

        // This runs last, once per form instance. Nothing else in this class runs the procedure
        // again.
        initTempTable();
    }

    public void setDefaultWrapper () {
        setWrapper(izdanaPotvrdaParametriTMP = new IzdanaPotvrdaParametriTMPWrapper());
        izdanaPotvrdaParametriTMP.setDefaultOrderBy();
        setFetchFields(new Object[] {izdanaPotvrdaParametriTMP});
    }

    public void setDefaultFormFields () {
        FormField rbrParametarFF = new TextFormField("F.rbrParametar", "Rbr. parametra", "", 7, this);
        addFormField(rbrParametarFF, izdanaPotvrdaParametriTMP.rbrParametar, false, true);

        FormField opisFF = new TextFormField("F.opis", "Opis paramtra", "", 30, this);
        addFormField(opisFF, izdanaPotvrdaParametriTMP.opis);

        // The check box stores vrijednost as one of the two strings "1" and "0".
        FormField vrijednostFF = new CheckBoxFormField("F.vrijednost", "Odabrano?", "", 10, new String[]{"1", "0"}, "1", this);
        addFormField(vrijednostFF, izdanaPotvrdaParametriTMP.vrijednost);
    }

    protected boolean isActionPermittedRoot(String action) {
        // Actions are matched by exact label text. This list and the master-detail list below name
        // the same three actions.
        if (action.equals("Unesi (F8)") ||
                action.equals("Obriši (F3)") ||
                action.equals("Dohvati (F7)"))
            return false;

        return super.isActionPermittedRoot(action);
    }

    protected boolean isActionPermittedMD(String action) {
        // This keeps master-detail mode in step with the root rule above.
        if (action.equals("Unesi (F8)") ||
                action.equals("Obriši (F3)") ||
                action.equals("Dohvati (F7)"))
            return false;

        return super.isActionPermittedMD(action);
    }

    private void initTempTable () {
        try {
            // An SQL error from the procedure is shown to the user instead of being thrown, so
            // construction still finishes.
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE fillIzdanaPotvrdaParametriTMP()");
        } catch (SQLException sqe) {
            setMessage(sqe);
        }
    }
}
