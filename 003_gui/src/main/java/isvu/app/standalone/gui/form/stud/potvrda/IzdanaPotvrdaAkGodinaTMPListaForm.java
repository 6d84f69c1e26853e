/*
 * Lists issued-certificate codes paired with academic years from the temporary table
 * izdanaPotvrdaAkGodinaTMP, which the form drops and recreates when it is built. The constructor
 * sets the wrapper, adds two text fields, calls addToForm and only then calls initTempTable.
 * Before each insert, beforeInsert empties the table.
 */
package isvu.app.standalone.gui.form.stud.potvrda;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.potvrda.IzdanaPotvrdaAkGodinaTMPWrapper;

import java.sql.SQLException;

public class IzdanaPotvrdaAkGodinaTMPListaForm extends GridForm {

    protected IzdanaPotvrdaAkGodinaTMPWrapper izdanaPotvrdaAkGodinaTMP;

    public IzdanaPotvrdaAkGodinaTMPListaForm (FormFrame frame, String title) {
        super(frame, title);

        // setDefaultFormFields dereferences izdanaPotvrdaAkGodinaTMP, so the wrapper must be
        // assigned before it.
        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();

        initTempTable();
    }

    public void setDefaultWrapper () {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/izdanaPotvrdaAkGodinaTMP/izdanaPotvrdaTMP");
        setWrapper(izdanaPotvrdaAkGodinaTMP = new IzdanaPotvrdaAkGodinaTMPWrapper(rwec));
        izdanaPotvrdaAkGodinaTMP.setDefaultOrderBy();
        setFetchFields(new Object[] {izdanaPotvrdaAkGodinaTMP});
    }

    public void setDefaultFormFields () {
        FormField sifIzdanaPotvrdaFF = new TextFormField("F.sifIzdanaPotvrda", "Šifra izdane potvrde", "", 7, this);
        addFormField (sifIzdanaPotvrdaFF, izdanaPotvrdaAkGodinaTMP.sifIzdanaPotvrda);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 7, this);
        addFormField(akGodinaFF, izdanaPotvrdaAkGodinaTMP.akGodina);
    }

    public void beforeInsert () {
        // Every insert starts from an empty table. A failure to clear it is only reported through
        // setMessage and is not thrown.
        deleteFromTempTable();
    }

    /**
     * kreira tablicu
     */
    private void initTempTable() {
        try {
            // A failed drop is ignored, for example when the table does not exist yet, so the
            // create below still runs.
            DbStatement.executeUpdateAndRelease("DROP TABLE izdanaPotvrdaAkGodinaTMP");
        } catch (SQLException sqe) {
            //make sure not to propagate error
        }

        // Podaci o izdanim potvrdama za akademske godine
        try {
            // sifIzdanaPotvrda is SERIAL, so the database can generate it. The key is the pair of
            // columns, so one code may appear once for each academic year.
            String naredba =
                    "CREATE TEMP TABLE izdanaPotvrdaAkGodinaTMP (" +
                            "   sifIzdanaPotvrda     SERIAL   NOT NULL ," +
                            " akGodina             SMALLINT NOT NULL ," +
                            " PRIMARY KEY (sifIzdanaPotvrda, akGodina)" +
                            "   ) WITH NO LOG";
            DbStatement.executeUpdateAndRelease(naredba);
        } catch (SQLException sqe) {
            // A failed create is shown to the user, and construction of the form still completes.
            setMessage(sqe);
        }
    }

    /**
     * brise podatke iz privremene tablice
     */
    private void deleteFromTempTable() {
        try {
            // WHERE 1=1 matches every row, so the whole table is cleared.
            String naredba = "DELETE FROM izdanaPotvrdaAkGodinaTMP WHERE 1=1";

            DbStatement.executeUpdateAndRelease(naredba);
        } catch (SQLException sqe) {
            setMessage(sqe);
        }
    }
}
