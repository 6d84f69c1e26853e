/*
 * Lists and edits, as grid rows, the functions a person holds at an institution, backed by the
 * CPOsobaUstFunkcija wrapper joined to its function, unit and person. Before an insert or update,
 * an empty start date is set to tomorrow. After an insert, the user is asked to confirm when the
 * person's login at that institution has an end date on or before today. A function lookup opened
 * during an update can copy several selected rows into the grid, one parent row per selection.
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
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.CPOsobaUstFunkcijaWrapper;

import java.sql.SQLException;

public class CPOsobaUstFunkcijaListaForm extends GridForm {
    
    protected CPOsobaUstFunkcijaWrapper cPOsobaUstFunkcija;
    
    public CPOsobaUstFunkcijaListaForm(FormFrame frame) {
        this(frame, null);
    }
    
    /**
     * The wrapper is created first because setDefaultFormFields binds fields to its columns;
     * addToForm runs once all fields exist.
     */
    public CPOsobaUstFunkcijaListaForm(FormFrame frame, String name) {
        super(frame, name);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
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
        // The start date stays editable, so a typed value is kept and beforeUpdateRow fills it
        // only when empty.
        FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 7, this);
        addFormField(datumOdFF, cPOsobaUstFunkcija.datumOd);
        FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 7, this);
        addFormField(datumDoFF, cPOsobaUstFunkcija.datumDo);
    }
    
    /**
     * Inserts share the update rule, so both paths default the start date the same way.
     */
    protected void beforeInsertRow() {
        beforeUpdateRow();
    }
    
    /**
     * An empty start date becomes today plus one day; for example, a row saved on the 10th starts
     * on the 11th. The end date is never defaulted here.
     */
    protected void beforeUpdateRow() {
        if (getFormField("F.datumOd").getWrapperField().isNull())
            setValue(getFormField("F.datumOd"), DateField.addDay(DateField.getToday(), 1));
    }
    
    /**
     * Counts logins of this person at the same institution whose datumLoginDo is set and not after
     * today. Any match asks for confirmation, and declining returns false so the insert is
     * refused.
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
            // A failed query is treated as no conflict, and the insert is allowed.
            return true;
        }
    }

    public void transferDataFromLookupChild(ClassicForm childForm) {
        // Only the function lookup in UPDATE_STARTED copies several selected rows; otherwise the default
        // transfer runs.
        if (childForm.getName().equals("cPFunkcijaUISVULista") && fsa.getState() == FSA.UPDATE_STARTED)
        {
            GridForm form = (GridForm)childForm;
            DoubleHashMap boundFields = childForm.getBoundFields();
            Object[] parentBoundFields = (Object[])boundFields.getFirst(getName()),
                    childBoundFields = (Object[])boundFields.getSecond(getName());
            int[] selectedRows = form.getTablePanel().getSelectedRows();
            int numRows = selectedRows.length, parentSelectedRow = getSelectedRow();
            try {
	            for (int i = 0; i < numRows; i++)
	            {
	                // Table rows are zero-based while the cursor is one-based, hence the +1.
	                form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);
	                // Entry j of the parent bound-field array receives entry j of the child array.
	                // Each value is checked for referential integrity as it is set.
	                for (int j = 0; j < parentBoundFields.length; j++) {
	                    FormField pff = getFormField((String)parentBoundFields[j]);
	                    WrapperField cwf = childForm.getFormField((String)childBoundFields[j]).getWrapperField();
	                    setValue(pff, cwf);
	                    wrapper.checkRefInt(pff.getWrapperField());
	                    System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
	                }
	                // Writes the copied values into the parent's selected row.
	                updateCursor(parentSelectedRow + 1);
	                wrapperToForm();
	                // insertRow opens the next target row only between selections. With two
	                // selected functions there are two writes and one insert.
	                if (canParseRowAndColumn() && i < numRows - 1)
	                    insertRow(parentSelectedRow);
	            }
            } catch (SQLException e) {
                // An SQL failure ends the loop and leaves rows copied before it written.
                e.printStackTrace();
            }
        } else
            super.transferDataFromLookupChild(childForm);
    }
    
}
