/*
 * Shows the rule rows of the NG2 wrapper as an editable grid that sits under the
 * "praviloPrijenosParcUk2Lista" grid in the same frame. The constructor builds the wrapper first
 * and then the fields bound to it. Before a grid update, the parent form's wrapper is locked and
 * the parent row is re-counted in the database. Inserting a row also locks the parent. Two values
 * are copied back into the parent after a lookup. The edit, insert and delete actions are refused
 * while the "praviloParcijalaGlava" header's lock flag reads "D".
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.PraviloPrijenosParcNG2Wrapper;

import java.sql.SQLException;

public class PraviloPrijenosParcNG2ListaForm extends GridForm {

    /**
     * Set only in setDefaultWrapper; setDefaultFormFields and transferDataFromLookupChild read its
     * fields, so it must be built before either runs.
     */
    protected PraviloPrijenosParcNG2Wrapper praviloPrijenosParcNG;

    public PraviloPrijenosParcNG2ListaForm(FormFrame frame) {
        this(frame, null);
    }

    /**
     * The order matters: setDefaultFormFields binds fields to praviloPrijenosParcNG, which is null
     * until setDefaultWrapper has run, and addToForm lays out the fields registered so far.
     */
    public PraviloPrijenosParcNG2ListaForm(FormFrame frame, String title) {
        super(frame, title);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/praviloPrijenosParcNG2/praviloPrijenosParcUk2/*");
        setWrapper(praviloPrijenosParcNG = new PraviloPrijenosParcNG2Wrapper(rwec));
        praviloPrijenosParcNG.setDefaultOrderBy();

        // Rows are fetched through the root wrapper and its glava sub-wrapper together, so both
        // are filled for each grid row.
        setFetchFields(new Object[]{praviloPrijenosParcNG, praviloPrijenosParcNG.glava});

        System.out.println(praviloPrijenosParcNG.getWrapperTree());
    }

    public void setDefaultFormFields() {

        FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer",
                "Šifra nastavnog programa - smjer", "", 4, this);
        // This field and F.kolUpisParc are added with the extra (false, true) flags; they are the
        // two values copied back into the parent grid in transferDataFromLookupChild.
        addFormField(sifNasProgSmjerFF, praviloPrijenosParcNG.sifNasProgSmjer, false, true);

        FormField kolUpisParcFF = new TextFormField("F.kolUpisParc",
                "Količina parcijalnog upisa", "", 4, this);
        addFormField(kolUpisParcFF, praviloPrijenosParcNG.kolUpisParc, false, true);

        FormField nastGodinaPrijenosFF = new TextFormField("F.nastGodinaPrijenos",
                "Nastavna godina iz koje se prenosi", "", 2, this);
        addFormField(nastGodinaPrijenosFF, praviloPrijenosParcNG.nastGodPrijenos);

        FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 4,
                this);
        addFormField(kolPrijenosFF, praviloPrijenosParcNG.kolPrijenosNG);

        // realValues and displayValues are matched by index, so "P" is shown as the first label
        // and "N" as the second; "N" is the combo's initial value.
        String[] realValues = {"P", "N"};
        String[] displayValues = {"Položio", "Nije položio"};
        FormField oznPolozioFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPolozio",
                "Položio?", "", 2, realValues, displayValues, "N", false, this);
        addFormField(oznPolozioFF, praviloPrijenosParcNG.oznPolozio);

    }

    /**
     * Returns false, cancelling the update, if the parent wrapper cannot be locked, if the parent
     * row no longer exists, or if the count query fails; otherwise returns true.
     */
    protected boolean beforeUpdateGrid() {
        GridForm form = (GridForm) frame.getForm("praviloPrijenosParcUk2Lista");

        RowWrapper praviloPrijenosParcUk2Lista = form.getWrapper();

        try {
            // Locking the parent's wrapper holds the parent row while this grid's changes are
            // written; a lock failure is reported and stops the update.
            praviloPrijenosParcUk2Lista.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }

        // check if parent row is not changed in the meantime
        if (form.getDbCursor().getRowCount() > 0) {
            // The key values come from the parent form's fields, already quoted by
            // getQuotedFormatted, and match praviloPrijenosParcUk on both sifNasProgSmjer and
            // kolUpisParc.
            String upit = "SELECT COUNT(*) FROM praviloPrijenosParcUk "
                    + " WHERE sifNasProgSmjer = "
                    + form.getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted()
                    + "   AND kolUpisParc = "
                    + form.getFormField("F.kolUpisParc").getWrapperField().getQuotedFormatted();
            IntegerField count = new IntegerField();
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
                // A count of 0 means the parent row shown on screen has been removed since it was
                // fetched, so the update is cancelled with an alert; any count of 1 or more lets
                // it go on.
                if (count.getIntValue() != 0)
                    return true;
                else {
                    cancelUpdate(false);
                    setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
                    return false;
                }
            } catch (SQLException e) {
                cancelUpdate(false);
                setMessage(e);
                return false;
            }
        }

        return true;
    }

    /**
     * Locks the parent grid's wrapper after a row is inserted; on failure it reports the SQL error
     * and returns false, with no cancelUpdate call here.
     */
    protected boolean afterInsertRowCheck() {
        GridForm form = (GridForm) frame.getForm("praviloPrijenosParcUk2Lista");
        RowWrapper praviloPrijenosParcUk2Lista = form.getWrapper();
        try {
            praviloPrijenosParcUk2Lista.lock();
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
        return true;
    }

    /**
     * After the base class takes the lookup values, this form's sifNasProgSmjer and kolUpisParc
     * are written into the parent grid's matching fields so the two forms agree.
     */
    public void transferDataFromLookupChild(ClassicForm childForm) {
        super.transferDataFromLookupChild(childForm);

        GridForm form = (GridForm) frame.getForm("praviloPrijenosParcUk2Lista");
        form.setValue(form.getFormField("F.sifNasProgSmjer"),
                praviloPrijenosParcNG.sifNasProgSmjer);
        form.setValue(form.getFormField("F.kolUpisParc"), praviloPrijenosParcNG.kolUpisParc);
    }

    /**
     * Only the three data-changing actions look at the header flag; every other action, and these
     * three when the flag is not "D", fall through to the base class rule.
     */
    public boolean isActionPermittedMD(String action) {

        if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")
                || action.equals("Obriši (F3)")) {

            FreeForm glava = (FreeForm) frame.getForm("praviloParcijalaGlava");
            String oznZakljuc = glava.getFormField("F.oznZakljucan").getWrapperField().getString();

            if (oznZakljuc.equals("D"))
                return false;
        }
        return super.isActionPermittedMD(action);
    }
}
