/*
 * Lists the teaching-element rows of a nastavni program smjer in a grid, fetched together with
 * their smjer branch, and ties saving to the record held by the sibling form zakljucavanjeParc in
 * the same frame. transferDataFromLookupChild copies the current row's key values into that form's
 * F.sifOrgJed, F.sifSmjer, F.akGodina and F.rbrElUstNast fields. beforeUpdateGrid and
 * afterInsertRowCheck later call lock() on that form's wrapper, and beforeUpdateGrid also reads
 * the same four fields back to check that the matching nasProgElUstNast row still exists. Each of
 * these methods looks the sibling up by name and casts it to FreeForm.
 */
package isvu.app.standalone.gui.form.stud;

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

import isvu.db.wrapper.stud.NasProgElUstNast2Wrapper;

import java.sql.SQLException;

public class NasProgElUstNast2ListaForm extends GridForm
{
    /**
     * Created in setDefaultWrapper; its sifVU, sifSmjer, akGodina and rbrElUstNastUpis fields
     * supply the values copied into zakljucavanjeParc.
     */
    protected NasProgElUstNast2Wrapper nasProgElUstNast;

    public NasProgElUstNast2ListaForm(FormFrame frame)
    {
        super(frame);
        // Order matters: the wrapper must exist before setDefaultFormFields binds fields to its
        // members, and the fields must be registered before addToForm places them.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();
    }

    public void setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The detach pattern names the smjer branch, and setFetchFields below lists smjer next to
        // the main wrapper, so nazSmjer can be bound in setDefaultFormFields.
        rwec.setDetachPattern("/nasProgElUstNast2/smjer/*");

        setWrapper(nasProgElUstNast = new NasProgElUstNast2Wrapper(rwec));
        nasProgElUstNast.setDefaultOrderBy();
        setFetchFields(new Object[] {nasProgElUstNast, nasProgElUstNast.smjer});

// Prints the wrapper tree to standard output each time the form is built.
System.out.println(nasProgElUstNast.getWrapperTree());
    }

    public void setDefaultFormFields()
    {
        FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
        addFormField(sifNasProgSmjerFF, nasProgElUstNast.sifNasProgSmjer, false, true);

        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, nasProgElUstNast.sifVU, false, true);

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
        addFormField(sifSmjerFF, nasProgElUstNast.sifSmjer);

        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 15, this);
        // nazSmjer comes from the nested smjer wrapper, so it is filled only because smjer is
        // among the fetch fields.
        addFormField(nazSmjerFF, nasProgElUstNast.smjer.nazSmjer);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, nasProgElUstNast.akGodina, false, true);

        FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Redni broj upisanog elementa ustroja nastave", "", 2, this);
        addFormField(rbrElUstNastUpisFF, nasProgElUstNast.rbrElUstNastUpis, false, true);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, nasProgElUstNast.oznElUstNast, false, true);

    }

    protected boolean beforeUpdateGrid()
    {
        // The sibling form is looked up by name on every call.
        FreeForm form = (FreeForm) frame.getForm("zakljucavanjeParc");
        RowWrapper zakljucavanjeParc = form.getWrapper();
        try
        {
            // A failed lock() aborts the update: cancelUpdate(false) runs, the SQL error is shown,
            // and returning false stops the grid update.
            zakljucavanjeParc.lock();
        }
        catch (SQLException e)
        {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }
        // the locked record must still exist before an update is allowed
        if ((form.getDbCursor().getRowCount()) > 0)
        {
            // Built from the four key fields that transferDataFromLookupChild stored in
            // zakljucavanjeParc; F.sifOrgJed holds the sifVU value, and each value goes in as the
            // quoted literal from getQuotedFormatted.
            String upit =
                  "SELECT COUNT(*) FROM nasProgElUstNast "
                + " WHERE sifVU = " + form.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted()
                + "   AND sifSmjer = " + form.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()
                + "   AND akGodina = " + form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
                + "   AND rbrElUstNastUpis = " + form.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted();

            IntegerField count = new IntegerField();
            try
            {
                // The single COUNT(*) column is read into count; 0 means the row was deleted since
                // it was shown, so the update is cancelled with an alert, while any positive count
                // lets it go ahead.
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
                if (count.getIntValue() == 0)
                {
                    cancelUpdate(false);
                    setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
                    return false;
                }
                else
                {
                    return true;
                }
            }
            catch (SQLException e)
            {
                // A query failure is handled like a failed lock: the update is cancelled and the
                // error shown.
                cancelUpdate(false);
                setMessage(e);
                return false;
            }
        }
        else
        {
            // With no row in the sibling form's cursor, the existence check is skipped and the
            // update proceeds.
            return true;
        }
    }

    protected boolean afterInsertRowCheck()
    {
        FreeForm form = (FreeForm) frame.getForm("zakljucavanjeParc");
        RowWrapper zakljucavanjeParc = form.getWrapper();
        try
        {
            // Calls lock() on the same sibling record; unlike beforeUpdateGrid, a failure here
            // does not call cancelUpdate, it only shows the error and returns false.
            zakljucavanjeParc.lock();
            return true;
        }
        catch (SQLException e)
        {
            setMessage(e);
            return false;
        }
    }

    public void transferDataFromLookupChild(ClassicForm childForm)
    {
        // The inherited transfer runs first, so nasProgElUstNast already holds the values taken
        // from the lookup child before they are copied on.
        super.transferDataFromLookupChild(childForm);

        FreeForm form = (FreeForm) frame.getForm("zakljucavanjeParc");
        // Names differ on purpose here: sifVU goes into F.sifOrgJed and rbrElUstNastUpis into
        // F.rbrElUstNast, the same fields beforeUpdateGrid reads back.
        form.setValue(form.getFormField("F.sifOrgJed"), nasProgElUstNast.sifVU);
        form.setValue(form.getFormField("F.sifSmjer"), nasProgElUstNast.sifSmjer);
        form.setValue(form.getFormField("F.akGodina"), nasProgElUstNast.akGodina);
        form.setValue(form.getFormField("F.rbrElUstNast"), nasProgElUstNast.rbrElUstNastUpis);
    }

    protected boolean isActionPermittedMD(String action)
    {
        // Insert, delete and update are refused by their button labels in this check; every other
        // action is left to the superclass.
        if (action.equals("Unesi (F8)")
         || action.equals("Obriši (F3)")
         || action.equals("Izmijeni (F9)"))
        {
            return false;
        }
        else
        {
            return super.isActionPermittedMD(action);
        }
    }
}
