/*
 * Grid of funding rows that the server computes for the institution and academic year held by the
 * form "sumarniPPUGlava". Each time the main cursor opens, it empties the session temp table
 * _financijePPUTemp, or creates it if the delete fails. It then calls the stored procedure
 * insertFinancijePPUTemp with that institution and year, and selects every row of the table into
 * the grid. The grid therefore reads only the temp table. It also needs the summary form to be in
 * the same frame and to carry an OpciPodaciPPUWrapper.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.FinancijePPUTempWrapper;
import isvu.db.wrapper.koordinator.OpciPodaciPPUWrapper;

import java.sql.SQLException;

public class FinancijePPUTempListaForm extends GridForm {
    protected FinancijePPUTempWrapper financijePPUTempWrapper;
    /**
     * Looked up again on every cursor open, and null until the first open.
     */
    protected SumarniPPUGlavaForm sumarniPPUGlavaForm;

    public FinancijePPUTempListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/financijePPUTemp");
        setWrapper(financijePPUTempWrapper = new FinancijePPUTempWrapper(rwec));
        setFetchFields(new Object[]{financijePPUTempWrapper});
        financijePPUTempWrapper.setDefaultOrderBy();
        financijePPUTempWrapper.setLongName("Temelji financiranja i financije");
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 7, this);
        addFormField(sifVUFF, financijePPUTempWrapper.sifVU, false);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, financijePPUTempWrapper.akGodina, false);
        FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja", "", 4, this);
        addFormField(sifTemeljFinFF, financijePPUTempWrapper.sifTemeljFin);
        FormField opisFF = new TextFormField("F.opis", "Opis", "", 15, this);
        addFormField(opisFF, financijePPUTempWrapper.opis);
        FormField brojFF = new TextFormField("F.broj", "Broj", "", 6, this);
        addFormField(brojFF, financijePPUTempWrapper.broj);
        FormField ukupniIznosKNFF = new TextFormField("F.ukupniIznosKN", "Ukupni iznos (kn)", "", 6, this);
        addFormField(ukupniIznosKNFF, financijePPUTempWrapper.ukupniIznosKN);
        FormField ukupniIznosEURFF = new TextFormField("F.ukupniIznosEUR", "Ukupni iznos (eur)", "", 6, this);
        addFormField(ukupniIznosEURFF, financijePPUTempWrapper.ukupniIznosEUR);
    }

    /**
     * Drops and recreates the temp table. The seven columns are the same seven values the grid
     * binds.
     */
    private void initFinancijePPUTemp() {
        // kreiramo istoimenu privremenu tablicu
        try {
            // The drop fails when the table does not exist yet, which is the usual first case, so
            // the error is ignored and the create still runs.
            DbStatement.executeUpdateAndRelease("DROP TABLE _financijePPUTemp");
        } catch (SQLException e) {

        }
        try {
            DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE _financijePPUTemp (" +
                    "  sifVU          INTEGER , " +
                    "akGodina       SMALLINT , " +
                    "sifTemeljFin   SMALLINT , " +
                    "opis           CHAR(65)  , " +
                    "broj           INTEGER , " +
                    "ukupniIznosKN  DECIMAL(10,2) , " +
                    "ukupniIznosEUR DECIMAL(10,2) " +
                    ") WITH NO LOG");
        } catch (SQLException e) {
            // A failed create is only shown as a message. The following insert and select will
            // then fail on the missing table.
            setMessage(e);
        }
    }

    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        // citanje wrappera od forme SumarniPPUGlavaForm
        sumarniPPUGlavaForm = (SumarniPPUGlavaForm) frame.getForm("sumarniPPUGlava");
        OpciPodaciPPUWrapper opciPodaciPPUWrapper = (OpciPodaciPPUWrapper) sumarniPPUGlavaForm.getWrapper();
        // ispunjavanje tablice
        try {
            // The delete fails when the table does not exist in this session, and the catch then
            // builds it. A delete that fails for any other reason also leads to a drop and
            // re-create.
            DbStatement.executeUpdateAndRelease("DELETE FROM _financijePPUTemp");
        } catch (SQLException e) {
            initFinancijePPUTemp();
        }
        try {
            // The two integers are written straight into the statement. With sifVU 12 and akGodina
            // 5 it reads EXECUTE PROCEDURE insertFinancijePPUTemp(12, 5).
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertFinancijePPUTemp(" +
                    opciPodaciPPUWrapper.sifVU.getIntValue() + ", " +
                    opciPodaciPPUWrapper.akGodina.getIntValue() + ")");
        } catch (SQLException e) {
            // A failed procedure is only reported, and the select still runs. After the delete,
            // the grid then usually comes up empty.
            setMessage(e);
        }
        // Rows are read into inputWrapperFields, so the grid sees only what the procedure wrote.
        dbcursor.openAndRelease("SELECT * FROM _financijePPUTemp", inputWrapperFields);
    }
}
