/*
 * Edits the names of one month in every language and grammatical case. The month comes from the
 * linked "mjesec" form on the same frame. openMainCursor refills the temporary table
 * mjesecPadezTemp with one row per padezJezik pair for that month, filling in any name already
 * stored in nazMjesec, and then opens the grid cursor on that table. Only the name column can be
 * changed. afterUpdatePreCommit writes each filled row back to nazMjesec as an update or an
 * insert, then deletes that month's stored names that the temp table no longer matches. The temp
 * table is created once in the constructor, and adding or deleting grid rows is refused.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellEditor;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.MjesecPadezTempWrapper;
import isvu.db.wrapper.basic.MjesecWrapper;

import java.sql.SQLException;

public class MjesecPadezTempListaForm extends GridForm {
    /**
     * Set from the frame in openMainCursor and read again in afterUpdatePreCommit, so a commit
     * relies on the cursor having been opened first.
     */
    protected MjesecForm mjesecGlavaForm;
    private GridCellRenderer gclNazMjesec;
    private GridCellEditor gceNazMjesec;
    protected MjesecPadezTempWrapper mjesecPadezTemp;

    public MjesecPadezTempListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        // Runs after the form is built, and the table must exist before openMainCursor deletes
        // from it and inserts into it.
        initTempTable();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/mjesecPadezTemp/mjesec/*");
        setWrapper(mjesecPadezTemp = new MjesecPadezTempWrapper(rwec));

        System.out.println(getWrapper().getWrapperTree());

        // These keys follow the same order as the ORDER BY in openMainCursor: month,
        // default-language flag, language rank, then case.
        mjesecPadezTemp.setOrderBy(
            new WrapperField[] {mjesecPadezTemp.rbrMjesec, mjesecPadezTemp.padezJezik.jezik.defJezik, mjesecPadezTemp.padezJezik.jezik.rbr,
                    mjesecPadezTemp.oznPadez});
        setFetchFields(new Object[] {mjesecPadezTemp, mjesecPadezTemp.padezJezik.padez, mjesecPadezTemp.padezJezik.jezik.defJezik,
                mjesecPadezTemp.padezJezik.jezik.rbr});
    }

    public void setDefaultFormFields() {
        FormField rbrMjesecFF = new TextFormField("F.rbrMjesec", "Rbr. mjeseca", "", 12, this);
        // The month number is shown but locked for input and update, since it is copied from the
        // linked month form and is part of the row's key.
        addFormField(rbrMjesecFF, mjesecPadezTemp.rbrMjesec, false, true);
        rbrMjesecFF.setUpdateEnabled(false);
        rbrMjesecFF.setInputEnabled(false);

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 6, this);
        // Language and case, together with the month, identify the nazMjesec row, so they are
        // locked as well.
        addFormField(oznJezikFF, mjesecPadezTemp.oznJezik, true, false);
        oznJezikFF.setInputEnabled(false);
        oznJezikFF.setUpdateEnabled(false);

        // The case combo takes its codes and names from padez, sorted ascending by oznPadez.
        ComboBoxFormField oznPadezFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznPadez", "Padež", "", 15,
            mjesecPadezTemp.padezJezik.padez.oznPadez, mjesecPadezTemp.padezJezik.padez.nazPadez, false, true,
            new WrapperField[] {mjesecPadezTemp.padezJezik.padez.oznPadez}, new String[] {"ASC"}, null, this);
        addFormField(oznPadezFF, mjesecPadezTemp.oznPadez, true, false);
        oznPadezFF.setInputEnabled(false);
        oznPadezFF.setUpdateEnabled(false);

        FormField nazMjesecFF = new TextFormField("F.nazMjesec", "Naziv mjeseca u padežu", "", 22, this);
        // This is the only editable column, and its values are what afterUpdatePreCommit stores.
        addFormField(nazMjesecFF, mjesecPadezTemp.nazMjesec, true, true);
    }

    private void initTempTable() {
        // The drop fails when the table does not exist yet; that error is ignored so that creation
        // can go ahead.
        try {
            DbStatement.executeUpdateAndRelease(
                "DROP TABLE " + "mjesecPadezTemp");
        } catch (SQLException suppressedException) {
            // no logging here
        }
        try {
            DbStatement.executeUpdateAndRelease(
                "CREATE TEMP TABLE " + "mjesecPadezTemp" + " ( "
                        + "  rbrMjesec         INTEGER , oznJezik          CHAR(2) , oznPadez          CHAR(2) "
                        + ", nazMjesec         NCHAR(30) ) WITH NO LOG ");
        } catch (SQLException e) {
            // A failure to create the table is shown to the user instead of being thrown out of
            // the constructor.
            setMessage(e);
        }
    }

    @Override
    protected void openMainCursor(Object[] intoObjects) throws SQLException {

        // Pristup vezanom obrascu MjesecForm
        mjesecGlavaForm = (MjesecForm) frame.getForm("mjesec");
        // Dohvat ključa u vezanom obrascu
        MjesecWrapper mjesecWrapper = (MjesecWrapper) mjesecGlavaForm.getWrapper();

        // Priprema pomoćne tablice
        DbStatement.executeUpdateAndRelease("DELETE FROM " + "mjesecPadezTemp");
        // The OUTER join keeps every month, language and case combination even when nazMjesec
        // holds no name for it, leaving the name null. The 'no' case for the getDefaultJezik()
        // language is left out. For example, five padezJezik pairs, one of them 'no' in that
        // language, give four rows for the month.
        DbStatement.executeUpdateAndRelease(
            "INSERT INTO " + "mjesecPadezTemp" + "  SELECT mjesec.rbrMjesec , padezJezik.oznJezik , padezJezik.oznPadez "
                    + ", nazMjesec.nazMjesec FROM mjesec, padezJezik, OUTER nazMjesec WHERE nazMjesec.rbrMjesec  = mjesec.rbrMjesec "
                    + "  AND nazMjesec.oznJezik  = padezJezik.oznJezik  "
                    + " AND nazMjesec.oznPadez  = padezJezik.oznPadez  "
                    + " AND NOT (padezJezik.oznPadez='no' "
                    + " AND padezJezik.oznJezik = getDefaultJezik() ) "
                    + "  AND mjesec.rbrMjesec = "
                    + mjesecWrapper.rbrMjesec.getQuotedFormatted());
        // Joins back to padezJezik, padez and jezik so each grid row also carries the case fields
        // and the language's defJezik and rbr used for ordering. The columns are read into
        // inputWrapperFields.
        dbcursor.openAndRelease("SELECT " + "mjesecPadezTemp" + ".* , padez.*, jezik.defJezik, jezik.rbr"
                + "  FROM mjesecPadezTemp, padezJezik, padez, jezik" + " WHERE mjesecPadezTemp.oznPadez = padezJezik.oznPadez"
                + " AND mjesecPadezTemp.oznJezik = padezJezik.oznJezik" + " AND padezJezik.oznPadez = padez.oznPadez"
                + " AND padezJezik.oznJezik = jezik.oznJezik ORDER BY mjesecPadezTemp.rbrMjesec , jezik.defJezik , jezik.rbr"
                + " , mjesecPadezTemp.oznPadez", inputWrapperFields);
    }

    // Udvostručuje apostrofe kako bi se tekst mogao sigurno umetnuti u SQL literal
    private static String escapeSql(String value) {
        // For example, d'Or becomes d''Or, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    protected boolean afterUpdatePreCommit() {
        // Receives the COUNT(*) result of the existence check for each row.
        SmallintField cnt = new SmallintField();
        String upit;
        MjesecWrapper mjesecWrapper = (MjesecWrapper) mjesecGlavaForm.getWrapper();

        try {
            // Every grid row is visited, but rows whose name is null are skipped by the check
            // below.
            for (int i = 0; i < getRowCount(); i++)

                // Unesena NOT NULL vrijednost?
                if (!isValueNull(getFormField("F.nazMjesec"), i)) {
                    // Postoji li zapis u tablici nazMjesec?
                    upit = "SELECT COUNT(*) FROM nazMjesec WHERE rbrMjesec = "
                            + getIntValue(getFormField("F.rbrMjesec"), i) + " AND oznJezik = '"
                            + escapeSql(getString(getFormField("F.oznJezik"), i)) + "' AND oznPadez = '"
                            + escapeSql(getString(getFormField("F.oznPadez"), i)) + "'";
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {cnt});
                    // A count above zero means a name already exists for this month, language and
                    // case, so it is updated. A count of zero leads to an insert.
                    if (cnt.getIntValue() > 0)
                        // UPDATE
                    {
                        upit = "UPDATE nazMjesec " + " SET nazMjesec = ";
                        if (!isValueNull(getFormField("F.nazMjesec"), i))
                            upit += "'" + escapeSql(getString(getFormField("F.nazMjesec"), i)) + "'";
                        else
                            upit += " NULL ";
                        upit += " WHERE rbrMjesec = " + getIntValue(getFormField("F.rbrMjesec"), i) + " AND oznJezik = '"
                                + escapeSql(getString(getFormField("F.oznJezik"), i)) + "' AND oznPadez = '"
                                + escapeSql(getString(getFormField("F.oznPadez"), i)) + "'";
                        DbStatement.executeUpdateAndRelease(upit);
                    } else
                    // INSERT
                    {
                        // The VALUES list is positional (month, language, case, name), so it
                        // depends on nazMjesec declaring its columns in that order.
                        upit = "INSERT INTO nazMjesec " + " VALUES (  "
                                + getIntValue(getFormField("F.rbrMjesec"), i) + ", '"
                                + escapeSql(getString(getFormField("F.oznJezik"), i)) + "' , '"
                                + escapeSql(getString(getFormField("F.oznPadez"), i)) + "' ";
                        if (!isValueNull(getFormField("F.nazMjesec"), i))
                            upit += ", '" + escapeSql(getString(getFormField("F.nazMjesec"), i)) + "' ";
                        else
                            upit += ", NULL ";
                        upit += ")";
                        DbStatement.executeUpdateAndRelease(upit);
                    }
                }

            // Removes this month's stored names that match no temp-table row with the same keys
            // and the same name. The 'no' case in the getDefaultJezik() language is exempt, since
            // the temp table never holds it.
            DbStatement.executeUpdateAndRelease("DELETE FROM nazMjesec " + " WHERE rbrMjesec = "
                    + mjesecWrapper.rbrMjesec.getQuotedFormatted() + " " + "  AND NOT (nazMjesec.oznPadez='no' "
                    + " AND nazMjesec.oznJezik = getDefaultJezik() ) "
                    + "  AND NOT EXISTS (SELECT * " + "  FROM mjesecPadezTemp" + "  WHERE rbrMjesec = nazMjesec.rbrMjesec "
                    + "   AND oznJezik = nazMjesec.oznJezik   " + " AND oznPadez = nazMjesec.oznPadez   "
                    + " AND nazMjesec = nazMjesec.nazMjesec) ");

        } catch (SQLException e) {
            // Any SQL failure ends the loop at once, is shown to the user, and makes the method
            // return false.
            setMessage(e);
            return false;
        }

        return true;
    }

    @Override
    protected boolean isActionPermittedMD(String action) {
        // Rows come from the prepared temp table, one per language and case pair, so the grid may
        // only edit them. Insert and delete are refused by their exact button labels, and every
        // other action goes to the parent's rule.
        if (action.equals("Unesi (F8)"))
            return false;
        else if (action.equals("Obri\u0161i (F3)") /* Delete */)
            return false;

        return super.isActionPermittedMD(action);
    }

}
