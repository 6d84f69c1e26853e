/*
 * Shows the transfer-rule rows of the Uk2 wrapper as a grid that sits under the
 * "praviloParcPlusTempLista" grid in the same frame. The constructor builds the wrapper, then the
 * bound fields, then lays them out. Before a grid update, the parent form's wrapper is locked and
 * the parent row is counted in praviloParc by sifNasProgSmjer. Inserting a row also locks the
 * parent. The edit, insert and delete actions are blocked while the "praviloParcijalaGlava"
 * header's lock flag is "D". Inserting is also blocked while the parent's F.sifVrPravilo is empty.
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

import isvu.db.wrapper.stud.PraviloPrijenosParcUk2Wrapper;

import java.sql.SQLException;

public class PraviloPrijenosParcUk2ListaForm extends GridForm {

    /**
     * Created in setDefaultWrapper and read by setDefaultFormFields and
     * transferDataFromLookupChild, so it must exist before either of them runs.
     */
    protected PraviloPrijenosParcUk2Wrapper praviloPrijenosParcUk;

    public PraviloPrijenosParcUk2ListaForm(FormFrame frame) {
        this(frame, null);
    }

    /**
     * setDefaultWrapper has to come before setDefaultFormFields because every field is bound to a
     * member of praviloPrijenosParcUk.
     */
    public PraviloPrijenosParcUk2ListaForm(FormFrame frame, String title) {
        super(frame, title);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Two detach patterns are joined with "|" in one string, one for the nasProgSmjer subtree
        // under praviloParc and one for the praviloParcPlusTemp subtree.
        rwec.setDetachPattern("/praviloPrijenosParcUk2/praviloParc/nasProgSmjer/*|"
                + "/praviloPrijenosParcUk2/praviloParcPlusTemp/*");
        setWrapper(praviloPrijenosParcUk = new PraviloPrijenosParcUk2Wrapper(rwec));
        praviloPrijenosParcUk.setDefaultOrderBy();

        // The fetch list holds the root wrapper and its praviloParc and praviloParcPlusTemp
        // sub-wrappers, so all three are filled for each row.
        setFetchFields(new Object[]{praviloPrijenosParcUk, praviloPrijenosParcUk.praviloParc,
                praviloPrijenosParcUk.praviloParcPlusTemp});

        System.out.println(praviloPrijenosParcUk.getWrapperTree());
    }

    public void setDefaultFormFields() {

        FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer",
                "Šifra nastavnog programa - smjer", "", 4, this);
        // Only this field is added with the extra (false, true) flags; it is also the one value
        // pushed back to the parent in transferDataFromLookupChild.
        addFormField(sifNasProgSmjerFF, praviloPrijenosParcUk.sifNasProgSmjer, false, true);

        FormField KolUpisParcFF = new TextFormField("F.kolUpisParc",
                "Količina parcijalnog upisa", "", 6, this);
        addFormField(KolUpisParcFF, praviloPrijenosParcUk.kolUpisParc);

        FormField kolPrijenosFF = new TextFormField("F.kolPrijenos", "Količina prijenosa", "", 6,
                this);
        addFormField(kolPrijenosFF, praviloPrijenosParcUk.kolPrijenosParcUk);

        // Values and labels pair up by index ("P" with the first label, "N" with the second). The
        // combo starts on "N". Unlike the NG2 grid, its boolean argument is true here.
        String[] realValues = {"P", "N"};
        String[] displayValues = {"Položio", "Nije položio"};
        FormField oznPolozioFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPolozio",
                "Položio?", "", 2, realValues, displayValues, "N", true, this);
        addFormField(oznPolozioFF, praviloPrijenosParcUk.oznPolozio);

    }

    /**
     * Returns false, cancelling the update, when the lock fails, when the parent row has vanished,
     * or when the count query throws; returns true otherwise, including when the parent grid is
     * empty.
     */
    protected boolean beforeUpdateGrid() {
        GridForm form = (GridForm) frame.getForm("praviloParcPlusTempLista");

        RowWrapper praviloParc = form.getWrapper();

        try {
            // The parent's wrapper is locked before the check so the parent row cannot change
            // while this grid's changes are saved; a failure stops the update with the SQL
            // message.
            praviloParc.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }

        // check if parent row is not changed in the meantime
        if (form.getDbCursor().getRowCount() > 0) {
            // Unlike the NG2 grid, the parent row is matched on sifNasProgSmjer alone, read from
            // the parent form's field and quoted by getQuotedFormatted.
            String upit = "SELECT COUNT(*) FROM praviloParc "
                    + " WHERE sifNasProgSmjer = "
                    + form.getFormField("F.sifNasProgSmjer").getWrapperField().getQuotedFormatted();
            IntegerField count = new IntegerField();
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
                // Zero matching rows means the displayed parent was removed in the meantime, so
                // the update is cancelled with an alert; any positive count accepts it.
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
     * Runs after a row is inserted and locks the parent wrapper; on SQL failure it only shows the
     * message and returns false.
     */
    protected boolean afterInsertRowCheck() {
        GridForm form = (GridForm) frame.getForm("praviloParcPlusTempLista");
        RowWrapper praviloParc = form.getWrapper();
        try {
            praviloParc.lock();
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
        return true;
    }

    /**
     * After the base class copies the lookup result, this form's sifNasProgSmjer is written into
     * the parent grid's F.sifNasProgSmjer field.
     */
    public void transferDataFromLookupChild(ClassicForm childForm) {
        super.transferDataFromLookupChild(childForm);

        GridForm form = (GridForm) frame.getForm("praviloParcPlusTempLista");
        form.setValue(form.getFormField("F.sifNasProgSmjer"),
                praviloPrijenosParcUk.sifNasProgSmjer);
    }

    /**
     * The header-flag rule is checked first; an insert that passes it must then pass the
     * F.sifVrPravilo test below before the base class decides.
     */
    public boolean isActionPermittedMD(String action) {

        if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")
                || action.equals("Obriši (F3)")) {

            FreeForm glava = (FreeForm) frame.getForm("praviloParcijalaGlava");
            String oznZakljuc = glava.getFormField("F.oznZakljucan").getWrapperField().getString();

            if (oznZakljuc.equals("D"))
                return false;
        }

        // Tijekom unosa u scroll stablu u grani praviloParcPlusTemp mora biti
        // uneseno vrPravilo, tj. za koji tip vrijedi pravilo ili za koju od
        // ove dvije grane prenosi skup

        if (action.equals("Unesi (F8)")) {

            GridForm form = (GridForm) frame.getForm("praviloParcPlusTempLista");
            WrapperField sifVrPravilo = form.getFormField("F.sifVrPravilo").getWrapperField();

            // A null F.sifVrPravilo in the parent grid refuses "Unesi (F8)" outright, without
            // asking the base class.
            if (sifVrPravilo.isNull())
                return false;
        }

        return super.isActionPermittedMD(action);
    }
}
