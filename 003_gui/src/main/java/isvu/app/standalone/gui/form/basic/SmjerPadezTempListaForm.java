/*
 * Lets the user edit the name of the current study program (smjer) for each language and
 * grammatical case (padež) in a grid, and stages the rows in a session temp table. The constructor
 * builds the wrapper and fields and then recreates the temp table. openMainCursor reads the key of
 * the record shown on the frame's "smjer" form, refills the temp table with one row per padezJezik
 * pair plus any stored name, and opens the grid over it. afterUpdatePreCommit writes non-null
 * names back to nazSmjer and removes stored names that no temp row matches. openMainCursor must
 * run before afterUpdatePreCommit, because it is what sets smjerGlavaForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellEditor;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.NazSmjerWrapper;
import isvu.db.wrapper.basic.SmjerPadezTempWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;

import java.sql.SQLException;

public class SmjerPadezTempListaForm extends GridForm {
    /**
     * Head form that the frame registers as "smjer"; it stays null until openMainCursor runs.
     */
    protected SmjerForm smjerGlavaForm;
    private GridCellRenderer gclNazSmjer;
    private GridCellEditor gceNazSmjer;
    protected SmjerPadezTempWrapper smjerPadezTemp;

    public SmjerPadezTempListaForm(FormFrame frame) {
        super(frame);
        // The wrapper is built first because the form fields bind to columns of smjerPadezTemp,
        // and the temp table is created last so it exists before the first query.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        initTempTable();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/smjerPadezTemp/smjer/*");
        setWrapper(this.smjerPadezTemp = new SmjerPadezTempWrapper(rwec));
        // This order is the same as the ORDER BY in openMainCursor: institution, program,
        // default-language flag, language rank, then case code.
        this.smjerPadezTemp.setOrderBy(new WrapperField[]{this.smjerPadezTemp.sifVU, this.smjerPadezTemp.sifSmjer, this.smjerPadezTemp.padezJezik.jezik.defJezik, this.smjerPadezTemp.padezJezik.jezik.rbr, this.smjerPadezTemp.oznPadez});
        // Lists, in order, what openMainCursor's SELECT returns: the temp row columns, the padez
        // columns, then defJezik and rbr.
        setFetchFields(new Object[]{this.smjerPadezTemp, this.smjerPadezTemp.padezJezik.padez, this.smjerPadezTemp.padezJezik.jezik.defJezik, this.smjerPadezTemp.padezJezik.jezik.rbr});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        // The key columns are shown but the user can neither insert nor update them; their values
        // come from the head form's record through the temp table.
        addFormField(sifVUFF, this.smjerPadezTemp.sifVU, false, true);
        sifVUFF.setUpdateEnabled(false);
        sifVUFF.setInputEnabled(false);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra", "", 4, this);
        addFormField(sifSmjerFF, this.smjerPadezTemp.sifSmjer, false, true);
        sifSmjerFF.setUpdateEnabled(false);
        sifSmjerFF.setInputEnabled(false);
        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
        // The language and case codes are read-only as well; afterUpdatePreCommit reads them on
        // each row to find the nazSmjer record.
        addFormField(oznJezikFF, this.smjerPadezTemp.oznJezik, true, false);
        oznJezikFF.setInputEnabled(false);
        oznJezikFF.setUpdateEnabled(false);
        oznJezikFF.setUserDefinedReportLongName("Jezik");
        FormField oznPadezFF = new TextFormField("F.oznPadez", "Padež", "", 2, this);
        addFormField(oznPadezFF, this.smjerPadezTemp.oznPadez, true, false);
        oznPadezFF.setInputEnabled(false);
        oznPadezFF.setUpdateEnabled(false);
        oznPadezFF.setUserDefinedReportLongName("Padež");
        addFormField(new TextFormField("F.nazPadez", "Naziv padeža", "", 6, this), this.smjerPadezTemp.padezJezik.padez.nazPadez, true, false);
        FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera u padežu", "", 20, this);
        // This is the one column not disabled for input or update; on save, rows where it is null
        // are skipped.
        addFormField(nazSmjerFF, this.smjerPadezTemp.nazSmjer, true, true);
        nazSmjerFF.setUserDefinedReportLongName("Naziv smjera u padežu");
    }

    private void initTempTable() {
        try {
            // Dropping first keeps CREATE from failing on a table left behind by an earlier
            // instance of this form in the same session.
            DbStatement.executeUpdateAndRelease("DROP TABLE smjerPadezTemp");
        } catch (SQLException s) {
            // the table may not exist yet
        }
        try {
            // A failure here is shown to the user and not rethrown, so construction still
            // completes.
            DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE smjerPadezTemp (   sifVU               INTEGER , sifSmjer            SMALLINT , oznJezik            CHAR(2) , oznPadez            CHAR(2) , nazSmjer            NCHAR(240) ) WITH NO LOG ");
        } catch (SQLException e) {
            setMessage(e);
        }
    }

    @Override
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        // The program key is taken from the record current on the head form at query time, so the
        // grid covers that one program.
        this.smjerGlavaForm = (SmjerForm) this.frame.getForm("smjer");
        SmjerWrapper smjerWrapper = (SmjerWrapper) this.smjerGlavaForm.getWrapper();
        // Emptying the table first keeps rows from an earlier query from mixing with the new
        // program.
        DbStatement.executeUpdateAndRelease("DELETE FROM smjerPadezTemp");
        // The OUTER join on nazSmjer gives a row for every padezJezik pair even when no name is
        // stored, and nazSmjer is null in those rows; the pair with case code 'no' in the language
        // returned by getDefaultJezik() is left out. For example, if padezJezik holds 14 pairs and
        // one is that excluded pair, 13 rows are inserted, and only those with a stored name have
        // one filled in.
        DbStatement.executeUpdateAndRelease("INSERT INTO smjerPadezTemp  SELECT smjer.sifVU , smjer.sifSmjer , padezJezik.oznJezik , padezJezik.oznPadez , nazSmjer.nazSmjer FROM " + smjerWrapper.getTableSelectName() + " smjer, padezJezik, OUTER nazSmjer WHERE nazSmjer.sifVU = smjer.sifVU " + "  AND nazSmjer.sifSmjer  = smjer.sifSmjer " + "  AND nazSmjer.oznJezik  = padezJezik.oznJezik " + "  AND nazSmjer.oznPadez  = padezJezik.oznPadez " + "  AND NOT (padezJezik.oznPadez='no'" + "  AND padezJezik.oznJezik = getDefaultJezik() ) " + "  AND smjer.sifVU = " + smjerWrapper.sifVU.getQuotedFormatted() + "   AND smjer.sifSmjer = " + smjerWrapper.sifSmjer.getQuotedFormatted());
        // The joins add the padez and jezik columns that the fetch fields expect, so the selected
        // columns must stay in the order setFetchFields declares.
        this.dbcursor.openAndRelease("SELECT smjerPadezTemp.* , padez.*, jezik.defJezik, jezik.rbr " + " FROM smjerPadezTemp, padezJezik, padez, jezik" + " WHERE smjerPadezTemp.oznPadez = padezJezik.oznPadez" + " AND smjerPadezTemp.oznJezik = padezJezik.oznJezik" + " AND padezJezik.oznPadez = padez.oznPadez" + " AND padezJezik.oznJezik = jezik.oznJezik" + " ORDER BY smjerPadezTemp.sifVU , smjerPadezTemp.sifSmjer , jezik.defJezik , jezik.rbr , smjerPadezTemp.oznPadez", this.inputWrapperFields);
    }

    @Override
    protected boolean afterUpdatePreCommit() {
        // Reused for every row; each SELECT COUNT overwrites its value.
        SmallintField cnt = new SmallintField();
        SmjerWrapper smjerWrapper = (SmjerWrapper) this.smjerGlavaForm.getWrapper();
        NazSmjerWrapper nazSmjerWrapper = new NazSmjerWrapper();
        try {
            // For each grid row that has a name, the code counts nazSmjer records with the same
            // four-part key. A count of 1 leads to the UPDATE below, and a count of 0 leads to the
            // INSERT.
            for (int i = 0; i < getRowCount(); i++) {
                if (!isValueNull(getFormField("F.nazSmjer"), i)) {
                    CharField oznJezikPom = new CharField();
                    oznJezikPom.setValue(getString(getFormField("F.oznJezik"), i));
                    CharField oznPadezPom = new CharField();
                    oznPadezPom.setValue(getString(getFormField("F.oznPadez"), i));
                    String upit = "SELECT COUNT(*) FROM " + nazSmjerWrapper.getTable().getSelectName() + " WHERE sifVU = " + getIntValue(getFormField("F.sifVU"), i) + " AND sifSmjer = " + getShortValue(getFormField("F.sifSmjer"), i) + " AND oznJezik = " + oznJezikPom.getQuotedFormattedForInsert() + " AND oznPadez = " + oznPadezPom.getQuotedFormattedForInsert();
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cnt});
                    CharField nazSmjerPom = new CharField();
                    nazSmjerPom.setValue(getString(getFormField("F.nazSmjer"), i));
                    if (cnt.getIntValue() > 0) {
                        upit = "UPDATE " + nazSmjerWrapper.getTable().getUpdateName() + " SET nazSmjer = ";
                        upit = upit + nazSmjerPom.getQuotedFormattedForInsert();
                        upit = upit + " WHERE sifVU = " + getIntValue(getFormField("F.sifVU"), i) + " AND sifSmjer = " + getShortValue(getFormField("F.sifSmjer"), i) + " AND oznJezik = " + oznJezikPom.getQuotedFormattedForInsert() + " AND oznPadez = " + oznPadezPom.getQuotedFormattedForInsert();
                        DbStatement.executeUpdateAndRelease(upit);
                    } else {
                        // Values are positional (sifVU, sifSmjer, oznJezik, oznPadez, nazSmjer),
                        // so this depends on the column order of the nazSmjer table.
                        upit = "INSERT INTO " + nazSmjerWrapper.getTable().getInsertName() + " VALUES (   " + getIntValue(getFormField("F.sifVU"), i) + ", " + getShortValue(getFormField("F.sifSmjer"), i) + ", " + oznJezikPom.getQuotedFormattedForInsert() + " , " + oznPadezPom.getQuotedFormattedForInsert() + " ";
                        upit = upit + ", " + nazSmjerPom.getQuotedFormattedForInsert();
                        upit = upit + ")";
                        DbStatement.executeUpdateAndRelease(upit);
                    }
                }
            }
            // Deletes this program's nazSmjer records, except the excluded 'no'/default-language
            // one, for which no temp row has the same key and the same name; the temp table still
            // holds the names loaded by openMainCursor.
            DbStatement.executeUpdateAndRelease("DELETE FROM " + nazSmjerWrapper.getTable().getDeleteName() + " WHERE sifVU = " + smjerWrapper.sifVU.getQuotedFormatted() + "   AND sifSmjer = " + smjerWrapper.sifSmjer.getQuotedFormatted() + "   AND NOT ( " + nazSmjerWrapper.getTable().getDeleteName() + ".oznPadez='no'" + "  AND " + nazSmjerWrapper.getTable().getDeleteName() + ".oznJezik = getDefaultJezik() ) " + "  AND NOT EXISTS (SELECT *" + "   FROM smjerPadezTemp " + " WHERE sifVU = " + nazSmjerWrapper.getTable().getDeleteName() + ".sifVU " + "   AND sifSmjer = " + nazSmjerWrapper.getTable().getDeleteName() + ".sifSmjer " + "   AND oznJezik = " + nazSmjerWrapper.getTable().getDeleteName() + ".oznJezik " + "   AND oznPadez = " + nazSmjerWrapper.getTable().getDeleteName() + ".oznPadez " + "   AND nazSmjer = " + nazSmjerWrapper.getTable().getDeleteName() + ".nazSmjer)");
            return true;
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }

    @Override
    protected boolean isActionPermittedMD(String action) {
        // Inserting and deleting grid rows are refused, so rows come only from the generated
        // padezJezik pairs. The match is exact string equality on the action names passed in.
        if (action.equals("Unesi (F8)")) {
            return false;
        }
        if (action.equals("Obriši (F3)")) {
            return false;
        }
        return super.isActionPermittedMD(action);
    }
}
