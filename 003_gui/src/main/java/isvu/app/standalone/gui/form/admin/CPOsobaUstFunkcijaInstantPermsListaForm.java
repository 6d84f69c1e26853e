/*
 * Lists and edits, as grid rows, the functions a person holds at an institution. Each row is
 * backed by the CPOsobaUstFunkcija wrapper, joined to its function, organisational unit and
 * person. The insert and update hooks stamp today's date into the empty start or end date before
 * the row is written. The after-insert check warns when the person's login at that institution has
 * an end date on or before today. A function lookup opened during an update can copy several
 * selected rows at once, and after an update commits, permissions are rebuilt from this grid and
 * two sibling forms of the same frame.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.koordinator.RtOrgJedListaForm;
import isvu.app.standalone.gui.frame.koordinator.OsobaAAIMDFrame;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.CPOsobaUstFunkcijaWrapper;

import java.sql.SQLException;

public class CPOsobaUstFunkcijaInstantPermsListaForm extends GridForm {
    
    protected CPOsobaUstFunkcijaWrapper cPOsobaUstFunkcija;
    
    public CPOsobaUstFunkcijaInstantPermsListaForm(FormFrame frame) {
        this(frame, null);
    }
    
    /**
     * The order matters: setDefaultFormFields binds fields to columns of cPOsobaUstFunkcija, so
     * the wrapper must already exist, and addToForm runs only after all fields are added.
     */
    public CPOsobaUstFunkcijaInstantPermsListaForm(FormFrame frame, String name) {
        super(frame, name);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the function, unit and person rows, so the fetch list below can read the unit
        // name and function description besides the wrapper's own columns.
        rwec.setAttachPattern("/cPOsobaUstFunkcija/CPFunkcijaUISVU|/cPOsobaUstFunkcija/orgJed|/cPOsobaUstFunkcija/osoba");
        setWrapper(cPOsobaUstFunkcija = new CPOsobaUstFunkcijaWrapper(rwec));
        cPOsobaUstFunkcija.setDefaultOrderBy();
        setFetchFields(new Object[] {
                cPOsobaUstFunkcija,
                cPOsobaUstFunkcija.orgJed.nazOrgJed,
                cPOsobaUstFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU
                });
    }
    
    public void setDefaultFormFields() {
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 4, this);
        addFormField(oznOsobaFF, cPOsobaUstFunkcija.oznOsoba);
        FormField sifsifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
        addFormField(sifsifOrgJedFF, cPOsobaUstFunkcija.sifOrgJed);
        FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "Šifra funkcije", "", 3, this);
        addFormField(sifFunkcijaUISVUFF, cPOsobaUstFunkcija.sifFunkcijaUISVU);
        FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new TextFormField("F.CPFunkcijaUISVUOpisFunkcijaUISVU", "Opis funkcije", "", 15, this);
        addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF, cPOsobaUstFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU);
        FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 7, this);
        addFormField(datumOdFF, cPOsobaUstFunkcija.datumOd);
        // The start date cannot be typed on insert or update; it is filled only by
        // beforeInsertRow.
        datumOdFF.setInputEnabled(false);
        datumOdFF.setUpdateEnabled(false);
        FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 7, this);
        addFormField(datumDoFF, cPOsobaUstFunkcija.datumDo);
    }
    
    protected void beforeInsertRow() {
        if (getFormField("F.datumOd").getWrapperField().isNull())
            setValue(getFormField("F.datumOd"), DateField.getToday());
        wrapperToForm();
    }
    
    /**
     * An update stamps today into an empty end date, so saving an open row closes it as of today;
     * wrapperToForm then shows the stamped value.
     */
    protected void beforeUpdateRow() {
        if (getFormField("F.datumDo").getWrapperField().isNull())
            setValue(getFormField("F.datumDo"), DateField.getToday());
        wrapperToForm();
    }
    
    /**
     * Counts this person's logins at the same institution whose datumLoginDo is set and not after
     * today. Any such row asks the user to confirm, and declining returns false.
     */
    protected boolean afterInsertRowCheck() {
        try {
            IntegerField broj = new IntegerField();
            DbStatement.executeSelectIntoAndRelease(
                    "SELECT COUNT(*) FROM rtOrgJed WHERE sifOrgJed = " + cPOsobaUstFunkcija.sifOrgJed.getFormatted() + 
                    " AND oznOsoba = " + cPOsobaUstFunkcija.oznOsoba.getQuotedFormatted() + 
                    " AND datumLoginDo IS NOT NULL AND datumLoginDo <= TODAY",
                    new WrapperField[] { broj });
            if (broj.getIntValue() > 0) {
                if (!MessageDialog.askConfirm(this, "Odobrit ćete funkciju za korisnika u ustanovi čije korisničko ime više nije aktivno ili od sutra neće biti aktivno.\nŽelite li nastaviti?", "Upozorenje"))
                    return false;
            }
            return true;
        } catch (SQLException e) {
            // A failed query counts as no conflicting login, so the insert goes on without a
            // warning.
            return true;
        }
    }

    public void transferDataFromLookupChild(ClassicForm childForm) {
        // Multi-select transfer applies only to the function lookup in UPDATE_STARTED; all other lookups
        // use the default single-row transfer.
        if (childForm.getName().equals("cPFunkcijaUISVULista") && fsa.getState() == FSA.UPDATE_STARTED)
        {
            // Child and parent bound-field arrays are parallel: entry j of the child list feeds
            // entry j of the parent list.
            GridForm form = (GridForm)childForm;
            DoubleHashMap boundFields = childForm.getBoundFields();
            Object[] parentBoundFields = (Object[])boundFields.getFirst(getName()),
                    childBoundFields = (Object[])boundFields.getSecond(getName());
            int[] selectedRows = form.getTablePanel().getSelectedRows();
            int numRows = selectedRows.length, parentSelectedRow = getSelectedRow();
            try {
	            for (int i = 0; i < numRows; i++)
	            {
	                // Table rows are zero-based but the cursor is one-based, so table row 0 is
	                // fetched as cursor position 1.
	                form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
	                for (int j = 0; j < parentBoundFields.length; j++) {
	                    FormField pff = getFormField((String)parentBoundFields[j]);
	                    WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
	                    // Each copied value is checked for referential integrity right after it is
	                    // set, before the next field is copied.
	                    setValue(pff, cwf);
	                    wrapper.checkRefInt(pff.getWrapperField());
	                    System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
	                }
	                // Writes the copied values into the parent's selected row. For example, with
	                // three lookup rows selected the loop writes three times and calls insertRow
	                // twice, since no row is inserted after the last selection.
	                updateCursor(parentSelectedRow + 1);
	                wrapperToForm();
	                if (canParseRowAndColumn() && i < numRows - 1)
	                    insertRow(parentSelectedRow);
	            }
            } catch (SQLException e) {
                // An SQL failure stops the loop, and rows copied before it stay written.
                e.printStackTrace();
            }
        } else
            super.transferDataFromLookupChild(childForm);
    }
    
    protected void afterUpdatePostCommit()
    {
        // Rebuilds permissions from the rtOrgJedLista, this grid and userGrupaTempLista forms. The
        // person and institution keys come from the current row of rtOrgJedLista, quoted for SQL.
        boolean dozvoleUspjesnoObnovljene = IsvuFunctions.davanjeDozvola(frame, (GridForm)frame.getForm("rtOrgJedLista"), (GridForm)frame.getForm("cPOsobaUstFunkcijaInstantPermsLista"), (GridForm)frame.getForm("userGrupaTempLista"), ((ClassicForm)frame.getForm("rtOrgJedLista")).getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted(), ((ClassicForm)frame.getForm("rtOrgJedLista")).getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted());
        if(dozvoleUspjesnoObnovljene == true && frame.getName().equals("osoba_aai"))
        {
            // Counts userGrupaTemp rows outside the three listed group codes. A zero count can
            // turn AAI authentication off, and a positive one can turn it on.
            String upit = "SELECT COUNT(*) FROM userGrupaTemp WHERE sifGrupa NOT IN (909, 910, 931)";
            SmallintField cnt = new SmallintField();
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {cnt});
            } catch (SQLException e) {
                setMessage(e);
                // On a query failure the error is shown, and AAI authentication is left unchanged.
                return;
            }
            RtOrgJedListaForm rtOrgJedLista = (RtOrgJedListaForm)frame.getForm("rtOrgJedLista");
            // Disables AAI only when the frame allows it, koristiAAI is "D", an AAI username
            // exists and no counted group remains.
            if(((OsobaAAIMDFrame)frame).isAutoDisableAAIAuth() == true && rtOrgJedLista.getFormField("F.koristiAAI").getWrapperField().getString().equals("D") && rtOrgJedLista.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getString().length() > 0 && cnt.getShortValue() == 0)
                ((OsobaAAIMDFrame)frame).onemoguciAAIAuth();
            // Enables AAI in the mirror case: koristiAAI is "N", a username exists and at least
            // one counted group remains. koristiAAI cannot be both "D" and "N", so at most one of
            // the two branches runs.
            if(((OsobaAAIMDFrame)frame).isAutoEnableAAIAuth() == true && rtOrgJedLista.getFormField("F.koristiAAI").getWrapperField().getString().equals("N") && rtOrgJedLista.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getString().length() > 0 && cnt.getShortValue() > 0)
                ((OsobaAAIMDFrame)frame).omoguciAAIAuth();
        }
    }
}
