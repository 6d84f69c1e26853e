/*
 * Loads, edits and saves the performers (izvodjac rows) of one subject in one academic year. The
 * subject and year come from the master form "predAkGodGlava". openMainCursor rebuilds a session
 * temp table, izvodjacTemp, from several joined tables and a stored procedure, then reads it back
 * with person and rank details for the grid. While the grid is being updated, the master row stays
 * locked, a two-character person code is completed by lookup, and a row can be duplicated to add
 * another performer to the same component. afterUpdatePreCommit checks the carrier (rbrNositelj)
 * numbering in izvodjacTemp, then inserts or updates uIzvodjac from the grid rows and deletes
 * uIzvodjac rows that no longer appear in izvodjacTemp.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FocusMovingException;
import hr.fer.zpm.app.standalone.gui.form.GridCellEditor;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.TextFieldCellEditor;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;
import isvu.db.wrapper.nasprog.IzvodjacTempWrapper;
import isvu.db.wrapper.nasprog.PredAkGodWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Izvođači predmeta - predmetnih aktivnosti.
 */
public class IzvodjacTempListaForm extends GridForm {

    // akcije
    private final String ACTION_DUPLICATE      = "Kopiranje retka";

    /**
     * Master form holding the subject and year. It is set only in openMainCursor, so
     * beforeUpdateGrid and afterUpdatePreCommit need a query to have run first, or they fail on a
     * null reference.
     */
    protected PredAkGodGlavaForm predAkGodForm;

    /**
     * Renderer for the person-code column, built in the constructor with a monospaced font.
     */
    private GridCellRenderer gclOznOsoba;
    /**
     * Cell editor for the person-code column, with the same monospaced font as gclOznOsoba.
     */
    private GridCellEditor gceOznOsoba;

    /**
     * Main wrapper of the form. Every form field and fetch field is bound to its members, so it
     * must exist before setDefaultFormFields runs.
     */
    protected IzvodjacTempWrapper izvodjacTemp;

    /**
     * Scratch wrapper with the same expand constraint. umetniDupliciraniRedak saves the selected
     * row's key values here before it inserts the copy.
     */
    private IzvodjacTempWrapper copyWrapper;

    /**
     * Red renderers keyed by FormField. getCellRenderer(int, FormField) uses them for rows where
     * the subject is not taught (predajeSe other than "D").
     */
    private Map renderersForSpecialRow = new HashMap(30);

    /**
     * Konstruktor forme.
     *
     * @param frame Okvirna forma
     */
    public IzvodjacTempListaForm(FormFrame frame) {
        // Order matters: the wrapper must exist before fields are bound to it. The fields must
        // exist before the red renderers and the oznOsoba renderer and editor are built from them.
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        // Comes after setDefaultFormFields and addToForm, so the formFields list it walks already
        // holds every field registered above.
        createRenderersForSpecialRow();

        // Creates the temp table at construction, before any query can fill it in openMainCursor.
        initTempTable();

        addDuplicateButton();

        // getFormField("F.oznOsoba") works only because setDefaultFormFields has already
        // registered that field.
        gclOznOsoba = new GridCellRenderer(getFormField("F.oznOsoba"));
        // Keeps the point size of the form's current font and changes only the family to
        // monospaced, so person codes line up by character.
        Font neprop = new Font("Monospaced", Font.PLAIN, getFont().getSize());
        gclOznOsoba.setNewFont(neprop);

        gceOznOsoba = new TextFieldCellEditor(getFormField("F.oznOsoba"));
        gceOznOsoba.setNewFont(neprop);
    }

    /**
     * Builds the izvodjacTemp wrapper and its joined sub-wrappers from the attach pattern. It also
     * sets the sort order and the fetch-field list, which must match the column order of the
     * SELECT in openMainCursor.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Each path adds a joined wrapper reachable as a member, for example
        // izvodjacTemp.allOsobaUstPub.zvanje.kratTitula, which the form fields below use.
        rwec.setAttachPattern(
            "/izvodjacTemp/allOsobaUstPub/allOsobaPub|" +
            "/izvodjacTemp/allOsobaUstPub/zvanje|" +
            "/izvodjacTemp/vrNastVU|" +
            "/izvodjacTemp/predAkGod"
        );


        // The same constraint object is used for both wrappers, so copyWrapper has the same member
        // tree as izvodjacTemp.
        setWrapper(izvodjacTemp = new IzvodjacTempWrapper(rwec));
        copyWrapper = new IzvodjacTempWrapper(rwec);
        // Prints the wrapper tree to standard output each time the form is built.
        System.out.println(getWrapper().getWrapperTree());
        // Sort keys: izvedba, component, semester, then teaching-type rank. The cursor's ORDER BY
        // in openMainCursor also sorts on rbrNositelj and oznOsoba.
        izvodjacTemp.setOrderBy(
            new WrapperField[] {
            izvodjacTemp.rbrIzvedba,
            izvodjacTemp.rbrKompIzvPred,
            izvodjacTemp.rbrElUstNast,
            izvodjacTemp.vrNastVU.rbrVrNast
        });
        // Fetch order must follow the cursor's SELECT list: izvodjacTemp.*, allOsobaPub.*,
        // kratTitula, sifZvanje, nazZvanje, rbrVrNast. Reordering one side without the other would
        // put values into the wrong fields.
        setFetchFields(
            new Object[] {
            izvodjacTemp,
            izvodjacTemp.allOsobaUstPub.allOsobaPub,
            izvodjacTemp.allOsobaUstPub.zvanje.kratTitula,
            izvodjacTemp.allOsobaUstPub.sifZvanje,
            izvodjacTemp.allOsobaUstPub.zvanje.nazZvanje,
            izvodjacTemp.vrNastVU.rbrVrNast
        });
    }

    /**
     * Registers one form field per displayed or key column. Every field is read-only except the
     * person code and carrier number, so in the grid a user can only choose who performs each row
     * and in what carrier order.
     */
    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField(
            "F.sifPred",
            "Šifra predmeta",
            "", 15, this);
        addFormField(sifPredFF, izvodjacTemp.sifPred, false, true);
        sifPredFF.setUpdateEnabled(false);
        sifPredFF.setInputEnabled(false);

        FormField sifVUFF = new TextFormField(
            "F.sifVU",
            "VU predmeta",
            "", 12, this);
        addFormField(sifVUFF, izvodjacTemp.sifVU, false, true);

        FormField akGodinaFF = new TextFormField(
            "F.akGodina",
            "Akademska godina početka",
            "", 25, this);
        addFormField(akGodinaFF, izvodjacTemp.akGodina, true, false);
        akGodinaFF.setInputEnabled(false);
        akGodinaFF.setUpdateEnabled(false);

        FormField rbrIzvedbaFF = new TextFormField(
            "F.rbrIzvedba",
            "Izvedba",
            "", 8, this);
        addFormField(rbrIzvedbaFF, izvodjacTemp.rbrIzvedba, true, false);
        rbrIzvedbaFF.setUpdateEnabled(false);
        rbrIzvedbaFF.setInputEnabled(false);
        rbrIzvedbaFF.setUserDefinedReportLongName("Izvedba");

        FormField rbrKompIzvPredFF = new TextFormField(
            "F.rbrKompIzvPred",
            "Rbr. komp.",
            "", 10, this);
        addFormField(rbrKompIzvPredFF, izvodjacTemp.rbrKompIzvPred, true,
                     false);
        rbrKompIzvPredFF.setUpdateEnabled(false);
        rbrKompIzvPredFF.setInputEnabled(false);
        rbrKompIzvPredFF.setUserDefinedReportLongName("Rbr.komp.");

        FormField rbrElUstNastFF = new TextFormField(
            "F.rbrElUstNast",
            "Rbr. semestra",
            "", 13, this);
        addFormField(rbrElUstNastFF, izvodjacTemp.rbrElUstNast, true, false);
        rbrElUstNastFF.setUpdateEnabled(false);
        rbrElUstNastFF.setInputEnabled(false);
        rbrElUstNastFF.setUserDefinedReportLongName("Rbr. semestra");

        FormField akGodinaIzvKomFF = new TextFormField(
            "F.akGodinaIzvKom",
            "Ak. god. izvođenja komp.",
            "", 21, this);
        addFormField(akGodinaIzvKomFF, izvodjacTemp.akGodinaIzvKom, true, false);
        akGodinaIzvKomFF.setInputEnabled(false);
        akGodinaIzvKomFF.setUpdateEnabled(false);
        akGodinaIzvKomFF.setUserDefinedReportLongName("Ak. god. izvođenja komp.");

        FormField oznVrNastFF = new TextFormField(
            "F.oznVrNast",
            "Vr. nast.",
            "", 8, this);
        // Teaching type is shown but locked; it comes from optKompIzvPred through the temp-table
        // fill and is copied as-is by row duplication.
        addFormField(oznVrNastFF, izvodjacTemp.oznVrNast, true, true);
        oznVrNastFF.setUpdateEnabled(false);
        oznVrNastFF.setInputEnabled(false);
        oznVrNastFF.setUserDefinedReportLongName("Vr. nast.");

        FormField oznOsobaFF = new TextFormField(
            "F.oznOsoba",
            "Ozn. osobe",
            "", 11, this);
        // The only field with input and update switched on explicitly.
        // afterFieldUpdate_BeforeCheckIntegrities and afterFieldUpdate react to edits of it.
        addFormField(oznOsobaFF, izvodjacTemp.oznOsoba, true, true);
        oznOsobaFF.setUpdateEnabled(true);
        oznOsobaFF.setInputEnabled(true);
        oznOsobaFF.setUserDefinedReportLongName("Ozn. osobe");

        // No enable flags are changed here, unlike its neighbours. Its value is checked in
        // afterFieldUpdate and by the numbering rules in integritetRedaka.
        FormField rbrNositeljFF = new TextFormField(
            "F.rbrNositelj",
            "Rbr. nosit.",
            "", 10, this);
        addFormField(rbrNositeljFF, izvodjacTemp.rbrNositelj, true, true);
        rbrNositeljFF.setUserDefinedReportLongName("Rbr. nositelja");

        FormField kratTitulaFF = new TextFormField(
            "F.kratTitula",
            "Titula",
            "", 6, this);
        addFormField(kratTitulaFF, izvodjacTemp.allOsobaUstPub.zvanje.kratTitula,
                     true, false);

        FormField osobaImeOsobaFF = new TextFormField(
            "F.osobaImeOsoba",
            "Ime",
            "", 20, this);
        addFormField(osobaImeOsobaFF,
                     izvodjacTemp.allOsobaUstPub.allOsobaPub.imeOsoba, true,
                     false);

        FormField osobaPrezOsobaFF = new TextFormField(
            "F.osobaPrezOsoba",
            "Prezime",
            "", 20, this);
        addFormField(osobaPrezOsobaFF,
                     izvodjacTemp.allOsobaUstPub.allOsobaPub.prezOsoba,
                     true, false);

        FormField sifZvanjeFF = new TextFormField(
            "F.sifZvanje",
            "Šifra zvanja",
            "", 2, this);
        addFormField(sifZvanjeFF,
                     izvodjacTemp.allOsobaUstPub.sifZvanje, false, false);

        FormField nazZvanjeFF = new TextFormField(
            "F.nazZvanje",
            "Naziv zvanja",
            "", 22, this);
        addFormField(nazZvanjeFF,
                     izvodjacTemp.allOsobaUstPub.zvanje.nazZvanje, false, false);
        nazZvanjeFF.setUserDefinedReportLongName("Naziv zvanja");

        // Stored codes and their labels are paired by index: "D" shows as "Da", "N" as "Ne".
        String[] values = new String[] {"D", "N"};
        String[] displayValues = new String[] {"Da", "Ne"};

        // Also excluded from queries. Its value decides whether getCellRenderer(int, FormField)
        // paints the row red.
        FormField predajeSeFF = ComboBoxFormFieldFactory.
                                createComboBoxFormField(
            "F.predajeSe",
            "Predmet se predaje",
            "",
            5,
            values, displayValues,
            "", false, this);
        addFormField(predajeSeFF, izvodjacTemp.predajeSe, true, false);
        predajeSeFF.setUpdateEnabled(false);
        predajeSeFF.setInputEnabled(false);
        predajeSeFF.setQueryEnabled(false);
        predajeSeFF.setUserDefinedReportLongName("Predmet se predaje");

        FormField brojGrupaIzvodjacFF = new TextFormField(
            "F.brojGrupaIzvodjac",
            "Broj grupa izvođača",
            "", 6, this);
        addFormField(brojGrupaIzvodjacFF, izvodjacTemp.brojGrupaIzvodjac, true, false);
        brojGrupaIzvodjacFF.setUpdateEnabled(false);
        brojGrupaIzvodjacFF.setInputEnabled(false);
        brojGrupaIzvodjacFF.setUserDefinedReportLongName("Broj grupa izvođača");

        FormField prosjObavNastIzvodjacFF = new TextFormField(
            "F.prosjObavNastIzvodjac",
            "Prosj. izvodi (%) nastave",
            "", 8, this);
        addFormField(prosjObavNastIzvodjacFF, izvodjacTemp.prosjObavNastIzvodjac);
        prosjObavNastIzvodjacFF.setUpdateEnabled(false);
        prosjObavNastIzvodjacFF.setInputEnabled(false);
        prosjObavNastIzvodjacFF.setUserDefinedReportLongName("Prosj. izvodi (%) nastave");

        FormField ukObavNastIzvodjacFF = new TextFormField(
            "F.ukObavNastIzvodjac",
            "Ukupno izvodi (%) nastave",
            "", 8, this);
        addFormField(ukObavNastIzvodjacFF, izvodjacTemp.ukObavNastIzvodjac);
        ukObavNastIzvodjacFF.setUpdateEnabled(false);
        ukObavNastIzvodjacFF.setInputEnabled(false);
        ukObavNastIzvodjacFF.setUserDefinedReportLongName("Ukupno izvodi (%) nastave");

        // Carries the SERIAL key of the temp row. Duplicated rows get 0 here, the same value the
        // temp-table fill puts into the SERIAL column.
        FormField pkeyFF = new TextFormField(
            "F.pkey",
            "",
            "", 2, this);
        addFormField(pkeyFF, izvodjacTemp.pkey, false, true);
    }

    /**
     * Drops any existing izvodjacTemp, then creates it again. The column order must match the
     * positional INSERT ... SELECT in openMainCursor, which supplies fifteen values in this order,
     * with 0 for pkey.
     */
    private void initTempTable() {
        // A failing DROP, for example when the table does not exist yet in this session, is
        // ignored so that creation still runs.
        try {
            DbStatement.executeUpdateAndRelease(
                "DROP TABLE izvodjacTemp"
            );
        }
        catch (SQLException e) {

        }

        // A creation error is shown on the form rather than thrown. A later fill of izvodjacTemp
        // would then fail on the missing table.
        try {
            DbStatement.executeUpdateAndRelease(
            	"CREATE TEMP TABLE izvodjacTemp ( " +
			    "  sifPred             INTEGER , " +
			    "  sifVU               INTEGER , " +
			    "  akGodina            SMALLINT , " +
			    "  rbrIzvedba          SMALLINT , " +
			    "  rbrKompIzvPred      SMALLINT , " +
			    "  rbrElUstNast        SMALLINT , " +
			    "  akGodinaIzvKom      SMALLINT , " +
			    "  oznVrNast           NCHAR(3) , " +
			    "  oznOsoba            NCHAR(5) , " +
			    "  rbrNositelj         SMALLINT , " +
			    "  predajeSe           CHAR(1) , " +
			    "  brojGrupaIzvodjac   SMALLINT , " +
			    "  prosjObavNastIzvodjac DECIMAL (5,2) , " +
			    "  ukObavNastIzvodjac DECIMAL (7,2) , " +
			    "  pkey                SERIAL" +
			    ") WITH NO LOG"
            );
        }
		catch (SQLException e) {
		    setMessage(e);
		}
    }

    /**
     * {@inheritDoc}
     * Dohvaćaju se izvođači iz aktualnog sifPred/akGodine.
     */

    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        // Caches the master form for the other methods. Its wrapper supplies the sifPred and
        // akGodina that restrict both the fill below and the final DELETE in afterUpdatePreCommit.
        predAkGodForm = (PredAkGodGlavaForm) frame.getForm("predAkGodGlava");
        PredAkGodWrapper predAkGodWrapper = (PredAkGodWrapper) predAkGodForm.
            getWrapper();
        IzvodjacGrupaZaNastWrapper izvodjacGrupaZaNast =
                new IzvodjacGrupaZaNastWrapper();

        // Clears the rows of the previous query so each open reflects only the current subject and
        // year. An error here or in the INSERT is thrown to the caller.
        DbStatement.executeUpdateAndRelease(
            "DELETE FROM izvodjacTemp"
        );
			
			// Fills the temp table with one row per first component (rbrKompIzvPred = 1) of the
			// master subject and year, for each semester where kompPredUAkGodISem is above 0.
			// izvodjac is an OUTER join, so a component with no performer still yields a row with
			// null oznOsoba. predajeSe becomes 'D' when predJeobvezan returns 'D' or
			// kompSeNePredUAkGodISem returns 0, and 'N' otherwise. The three subqueries give the
			// group count, average and sum of postoObavNast for the performer, with NVL turning an
			// empty average or sum into 0. The year table is predAkGodZaZav when the application
			// name starts with "isvuzav" and Globals.isDjelatnikCP is false.
			DbStatement.executeUpdateAndRelease(
			"INSERT INTO izvodjacTemp " + " " +
			"SELECT " +
			"  kompIzvPred.sifPred " +
			", pred.sifVU " +
			", predAkGod.akGodina " +
			", kompIzvPred.rbrIzvedba " +
			", kompIzvPred.rbrKompIzvPred " +
			", rbrElUstNast.rbr  " +
			", predAkGod.akGodina " +
			", optKompIzvPred.oznVrNast " +
			", izvodjac.oznOsoba " +
			", izvodjac.rbrNositelj " +
			", CASE WHEN (" +
            "    predJeobvezan (" +
			"        predAkGod.akGodina, " +
			"        kompIzvPred.sifPred, " +
			"        kompIzvPred.rbrIzvedba," +
			"        rbrElUstNast.rbr) = 'D' " +
			" " +
			"    OR " +
			" " +
			"    kompSeNePredUAkGodISem (" +
			"        pred.sifVU, " +
			"        kompIzvPred.sifPred, " +
			"        kompIzvPred.rbrIzvedba,  " +
			"        + kompIzvPred.rbrKompIzvPred, " +
			"        predAkGod.akGodina, " +
			"        rbrElUstNast.rbr" +
			"    ) = " +
			"        0" +
			") THEN 'D' ELSE 'N' END " +
			" " +
			", (" +
			"SELECT COUNT (*) " +
			"FROM " + izvodjacGrupaZaNast.getTableSelectName() + " izvodjacGrupaZaNast " +
			"WHERE izvodjacGrupaZaNast.oznOsoba = izvodjac.oznOsoba " +
			"AND izvodjacGrupaZaNast.sifVU = pred.sifVU " +
			"AND izvodjacGrupaZaNast.sifPred = izvodjac.sifPred " +
			"AND izvodjacGrupaZaNast.rbrIzvedba = izvodjac.rbrIzvedba " +
			"AND izvodjacGrupaZaNast.rbrKompIzvPred = izvodjac.rbrKompIzvPred " +
			"AND izvodjacGrupaZaNast.akGodinaIzvKom = izvodjac.akGodina " +
		    "AND izvodjacGrupaZaNast.rbrElUstNast = izvodjac.rbrElUstNast " +
		    "AND izvodjacGrupaZaNast.oznVrNast = izvodjac.oznVrNast) " +
		    ", " +
		    "(" +
		    "SELECT NVL(AVG (postoObavNast),0) " +
		    "FROM " + izvodjacGrupaZaNast.getTableSelectName() + " izvodjacGrupaZaNast " +
		    "WHERE izvodjacGrupaZaNast.oznOsoba = izvodjac.oznOsoba " +
		    "AND izvodjacGrupaZaNast.sifVU = pred.sifVU " +
		    "AND izvodjacGrupaZaNast.sifPred = izvodjac.sifPred " +
		    "AND izvodjacGrupaZaNast.rbrIzvedba = izvodjac.rbrIzvedba " +
		    "AND izvodjacGrupaZaNast.rbrKompIzvPred = izvodjac.rbrKompIzvPred " +
		    "AND izvodjacGrupaZaNast.akGodinaIzvKom = izvodjac.akGodina " +
		    "AND izvodjacGrupaZaNast.rbrElUstNast = izvodjac.rbrElUstNast " +
		    "AND izvodjacGrupaZaNast.oznVrNast = izvodjac.oznVrNast) " +
			", " +
		    "(" +
		    "SELECT NVL(SUM (postoObavNast),0) " +
		    "FROM " + izvodjacGrupaZaNast.getTableSelectName() + " izvodjacGrupaZaNast " +
		    "WHERE izvodjacGrupaZaNast.oznOsoba = izvodjac.oznOsoba " +
		    "AND izvodjacGrupaZaNast.sifVU = pred.sifVU " +
		    "AND izvodjacGrupaZaNast.sifPred = izvodjac.sifPred " +
		    "AND izvodjacGrupaZaNast.rbrIzvedba = izvodjac.rbrIzvedba " +
		    "AND izvodjacGrupaZaNast.rbrKompIzvPred = izvodjac.rbrKompIzvPred " +
		    "AND izvodjacGrupaZaNast.akGodinaIzvKom = izvodjac.akGodina " +
		    "AND izvodjacGrupaZaNast.rbrElUstNast = izvodjac.rbrElUstNast " +
		    "AND izvodjacGrupaZaNast.oznVrNast = izvodjac.oznVrNast) , " +
			"0 " +
			" " +
			"FROM " + (ApplicationContext.getApplicationName().startsWith("isvuzav") && !Globals.isDjelatnikCP ? 
				"kompIzvPred, optKompIzvPred, predAkGodZaZav predAkGod, pred, izvPred, rbrElUstNast, elUstNast, OUTER izvodjac" :
				"kompIzvPred, optKompIzvPred, predAkGod, pred, izvPred, rbrElUstNast, elUstNast, OUTER izvodjac") + " " +
			" " +
			"WHERE kompIzvPred.sifPred = optKompIzvPred.sifPred " +
			"AND kompIzvPred.rbrIzvedba = optKompIzvPred.rbrIzvedba " +
			"AND kompIzvPred.rbrKompIzvPred = optKompIzvPred.rbrKompIzvPred " +
			" " +
			"AND kompIzvPred.sifPred = predAkGod.sifPred " +
			"AND kompIzvPred.rbrKompIzvPred = 1 " +
			"AND predAkGod.sifPred = pred.sifPred " +
			" " +
			"AND optKompIzvPred.sifPred = predAkGod.sifPred " +
			" " +
			"AND izvPred.sifPred = kompIzvPred.sifPred " +
			"AND izvPred.rbrIzvedba = kompIzvPred.rbrIzvedba " +
			"AND izvPred.oznElUstNast = rbrElUstNast.oznElUstNast " +
			"AND izvPred.oznElUstNast = elUstNast.oznElUstNast " +
			" " +
			"AND izvodjac.sifPred = optKompIzvPred.sifPred " +
			"AND izvodjac.rbrIzvedba = optKompIzvPred.rbrIzvedba " +
			"AND izvodjac.rbrKompIzvPred = optKompIzvPred.rbrKompIzvPred " +
			"AND izvodjac.oznVrNast = optKompIzvPred.oznVrNast " +
			"AND izvodjac.akGodina = predAkGod.akGodina " +
		    "AND izvodjac.rbrElUstNast = rbrElUstNast.rbr " +
			" " +
			"AND predAkGod.sifPred = " + predAkGodWrapper.sifPred.getQuotedFormatted() + " " +
			"AND predAkGod.akGodina = " + predAkGodWrapper.akGodina.getQuotedFormatted() + " " +
			"  " +
			"AND (kompPredUAkGodISem (pred.sifVU, kompIzvPred.sifPred, kompIzvPred.rbrIzvedba , kompIzvPred.rbrKompIzvPred, predAkGod.akGodina, rbrElUstNast.rbr) > 0 ) ");

        // The stored procedure runs after the base fill. Its error is only shown, so the cursor
        // below still opens on whatever the table holds.
        try {
            String ex = "EXECUTE PROCEDURE InsertIzvodjacTemp ()";
            DbStatement.executeUpdateAndRelease(ex);
        }
        catch (SQLException e) {
			setMessage(e);
        }

        // Reads the temp rows back with person, title, rank name and teaching-type rank. The
        // person group is an OUTER join, so rows without a person remain with null name fields.
        // vrNastVU is an inner join, so a row whose oznVrNast has no vrNastVU entry for its sifVU
        // is not shown.
        dbcursor.openAndRelease(
        "SELECT izvodjacTemp.* , " +
        "allOsobaPub.* " +
        " , zvanje.kratTitula " +
        ", allOsobaUstPub.sifZvanje " +
        ", zvanje.nazZvanje " +
        ", vrNastVU.rbrVrNast " +
        		 "FROM izvodjacTemp " + 
        		", vrNastVU " +
        		"  " + 
        		", OUTER " + 
        		"(allOsobaUstPub, " + 
        		 "allOsobaPub, " + 
        		  "OUTER vZvanje zvanje) " + 
        		"WHERE izvodjacTemp.oznOsoba = allOsobaUstPub.oznOsoba " + 
        		"  " + 
        		"AND izvodjacTemp.sifVU = allOsobaUstPub.sifUstanova " + 
        		"  " + 
        		"AND allOsobaUstPub.oznOsoba = allOsobaPub.oznOsoba " + 
        		"  " + 
        		"AND allOsobaUstPub.sifZvanje = zvanje.sifZvanje " + 
        		"  " + 
        		"AND izvodjacTemp.sifVU = vrNastVU.sifVU " + 
        		"AND izvodjacTemp.oznVrNast = vrNastVU.oznVrNast " + 
        		"ORDER BY izvodjacTemp.rbrIzvedba " + 
        		"        , izvodjacTemp.rbrKompIzvPred " + 
        		"        , izvodjacTemp.rbrElUstNast " + 
        		"        , vrNastVU.rbrVrNast " + 
        		"        , izvodjacTemp.rbrNositelj " + 
        		"        , izvodjacTemp.oznOsoba",
        inputWrapperFields);

    }

    /**
     * Runs before grid editing starts. It puts focus on the person code and locks the master row,
     * so the subject's performers are edited under that lock. Any SQLException cancels the update
     * and returns false, which stops editing.
     */
    protected boolean beforeUpdateGrid() {
        disableCheckAreaNode("/izvodjacTemp");
        moveFocus(getFormField("F.oznOsoba"));
        PredAkGodWrapper predAkGodWrapper = (PredAkGodWrapper) predAkGodForm.
            getWrapper();

        // zakljucaj predmet kojem se mijenjaju izvodjaci
        try {
            // Locks only the master predAkGod row held by predAkGodForm; the uIzvodjac rows
            // themselves are not locked here.
            predAkGodWrapper.lock();
            return true;
        }
        catch (SQLException e) {
            // Called before the message so the form leaves update mode and the error explains why.
            cancelUpdate(false);
            setMessage(e);
            return false;
        }
    }

    /**
     Ako su upisana dva znaka oznake osobe, oznaka se dopunjuje kad postoji
     samo jedna osoba koja joj odgovara, a ako ih ima više otvara se lookup.
     */
    public void afterFieldUpdate_BeforeCheckIntegrities() {
        // Runs only for the person-code field and only when exactly two characters were typed.
        // Longer or shorter input is left as entered.
        if (isFocusedField("F.oznOsoba")) {
			// Single quotes are doubled because the value is placed inside a quoted SQL pattern.
			String value = izvodjacTemp.oznOsoba.getString().replace("'", "''");
			// Example: with "AB" and sifVU 5, it counts allOsobaUstPub rows of institution 5 whose
			// code matches "AB*". One match fills the full code into the field, more than one
			// opens the lookup, and none leaves "AB" unchanged.
			if (izvodjacTemp.oznOsoba.getString().length() == 2) {
				IntegerField cnt = new IntegerField();
				try {
					// Uses the MATCHES operator with a trailing "*" wildcard, so any code starting
					// with the two typed characters counts.
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) " +
                              "FROM allOsobaUstPub " +
						"WHERE sifUstanova = " +
						izvodjacTemp.sifVU.getQuotedFormatted() + " " +
					"    AND oznOsoba MATCHES '" + value + "*'", new WrapperField[] {cnt});
					
					// Prints the match count to standard output.
					System.out.println("->" + cnt.getString());
					
					// The second query reads straight into izvodjacTemp.oznOsoba, replacing the
					// two typed characters with the one matching full code.
					if (cnt.getIntValue() == 1) {
						DbStatement.executeSelectIntoAndRelease("SELECT oznOsoba " +
                              "FROM allOsobaUstPub " +
							"WHERE sifUstanova = " +
							izvodjacTemp.sifVU.getQuotedFormatted() + " " +
							"    AND oznOsoba MATCHES '" + value + "*'", new WrapperField[] {izvodjacTemp.oznOsoba});
					} else if (cnt.getIntValue() > 1) {
						((ClassicFormFrame)frame).setLookupWherePart("allOsobaUstPub.oznOsoba MATCHES '" + value + "*'");
						((ClassicFormFrame)frame).openLookupByKey("Lookup grid");
						((ClassicFormFrame)frame).setLookupWherePart("");
						// Thrown after the lookup has run and the where part has been cleared to
						// an empty string. Focus stays on the person code so the chosen value can
						// be processed, and the later afterFieldUpdate checks are skipped for this
						// pass. A SQLException in this block is swallowed and the field keeps its
						// typed value.
						throw new FocusMovingException(getFormField("F.oznOsoba"));
					}
				} catch (SQLException e) {}
			}
        }
    }

    /**
     * Reports whether kompIzvPredAkGod has a row for the focused row's subject, izvedba, component
     * and semester in the year akGodinaIzvKom. Any non-zero count counts as present. On a
     * SQLException it shows the error and returns false, so the caller also shows its "not in the
     * programme" warning.
     */
    private boolean existsInKIPAkGod() {
        WrapperField sifPred = getFormField("F.sifPred").getWrapperField();
        WrapperField rbrIzvedba = getFormField("F.rbrIzvedba").getWrapperField();
        WrapperField rbrKompIzvPred = getFormField("F.rbrKompIzvPred").
            getWrapperField();
        WrapperField rbrElUstNast = getFormField("F.rbrElUstNast").
            getWrapperField();
        WrapperField akGodinaIzvKom = getFormField("F.akGodinaIzvKom").
            getWrapperField();
        IntegerField count = new IntegerField();

        // The query is built from the wrapper fields behind the form fields, so it reflects the
        // row currently in the wrapper.
        String upit = "SELECT COUNT(*) " +
            "FROM kompIzvPredAkGod " +
            "WHERE sifPred = " + sifPred.getQuotedFormatted() + " " +
            "  AND rbrIzvedba = " + rbrIzvedba.getQuotedFormatted() + " " +
            "  AND rbrKompIzvPred = " +
            rbrKompIzvPred.getQuotedFormatted() + " " +
            "  AND rbrElUstNast = " + rbrElUstNast.getQuotedFormatted() + " " +
            "  AND akGodina = " + akGodinaIzvKom.getQuotedFormatted();

        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
            if (count.getIntValue() != 0)
                return true;
            else
                return false;
        }
        catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }


    /**
     * Checks after an edit of the person code or carrier number. A cleared person code empties
     * every field that depends on a person. A person entered for a component missing from that
     * year's programme gives a warning. A carrier number without a person is rejected.
     */
    public void afterFieldUpdate() {
        if (isFocusedField("F.oznOsoba")) {
            // Clears the carrier number together with the person data, so a row without a
            // performer never keeps a carrier rank.
            if (izvodjacTemp.oznOsoba.isNull()) {
                setNullValue(getFormField("F.rbrNositelj"));
                setNullValue(getFormField("F.osobaImeOsoba"));
                setNullValue(getFormField("F.osobaPrezOsoba"));
                setNullValue(getFormField("F.kratTitula"));
                setNullValue(getFormField("F.sifZvanje"));
                setNullValue(getFormField("F.nazZvanje"));
            }
            else if (!existsInKIPAkGod()) {
                // Builds the year range for the warning. For example, akGodinaIzvKom 2023 gives
                // "2023/2024".
                int akGodina = getFormField("F.akGodinaIzvKom").getWrapperField().getIntValue();
                String poruka = "  Ne možete definirati izvođače jer se predmet\n"+
                                "ne nalazi u nastavnom programu za "
                                +Integer.toString(akGodina)+"/"
                                +Integer.toString(akGodina+1)+
                                " godinu!";
                setMessage(poruka, Message.WARNING);
                moveFocus("F.oznOsoba");
            }
		} else if (isFocusedField("F.rbrNositelj")) {
			// redni broj nositelja upisuje se samo ako je upisana oznaka osobe
			if (izvodjacTemp.oznOsoba.isNull() && !izvodjacTemp.rbrNositelj.isNull()) {
				// Shown as a modal dialog and focus goes back to the carrier number. The value
				// itself is not cleared here.
				MessageDialog.error("Redni broj nositelja nije dozvoljeno unijeti ako nije upisana\noznaka osobe-izvođača");
				moveFocus(getFormField("F.rbrNositelj"));
			}
        }
    }

	
	/**
	 * Applies three rules to the rows stored in izvodjacTemp that have a carrier number, grouped
	 * by izvedba, component and semester. Teaching type is not part of any grouping. It returns
	 * false after showing the first broken rule, true when all pass, and throws any SQLException
	 * to afterUpdatePreCommit.
	 */
	private boolean integritetRedaka() throws SQLException {
		IntegerField cnt = new IntegerField();
		DbCursor dbc = new DbCursor();

		//donji select provjerava da li se isti redni broj nositelja javlja dvaput
		//u istoj izvedbi, komponenti i semestru
		dbc.openAndRelease(
        "SELECT COUNT(*) " +
        " FROM izvodjacTemp " +
		  "WHERE rbrNositelj IS NOT NULL " +
		  "GROUP BY rbrNositelj " +
		  "         , rbrIzvedba " +
		  "         , rbrKompIzvPred " +
		  "         , rbrElUstNast " +
		  "HAVING COUNT(*) > 1"
		, new WrapperField[] {cnt});

		// Every returned group is a duplicate carrier number, so any returned row is an error. Two
		// rows numbered 1 in the same component and semester, even for different teaching types,
		// fail here.
		if (dbc.getRowCount() > 0) {
			MessageDialog.error("Nije dozvoljeno da za istu izvedbu i komponentu predmeta\npostoje dva nositelja s istim rednim brojem nositelja u istom semestru");
			return false;
		}


		//donji select provjerava da li je isti nositelj duplo u istoj kompnenti i
		//izvedbi bez obzira na vrstu nastave s kojom bi dolazio
		dbc.openAndRelease(
        "SELECT COUNT(*) " +
        " FROM izvodjacTemp " +
		  "WHERE rbrNositelj IS NOT NULL " +
		  "GROUP BY oznOsoba " +
		  "         , rbrIzvedba " +
		  "         , rbrKompIzvPred " +
		  "         , rbrElUstNast " +
		  "HAVING COUNT(*) > 1"
		, new WrapperField[] {cnt});

		// The same person may appear once as a carrier per component and semester. A person
		// carrying both lectures and exercises of one component fails here.
		if (dbc.getRowCount() > 0) {
			MessageDialog.error("Osoba se kao nositelj može označiti samo jednom unutar istog predmeta,\nizvedbe i komponente, bez obzira koliko vrsta nastave izvodi.");
			return false;
		}



		//donji select provjerava da li redni brojevi nositelja zapocinju s
		//jedan te da se ne preskacu, npr. s 5 na 7
		IntegerField min = new IntegerField();
		IntegerField max = new IntegerField();
		DbCursor dbc2 = new DbCursor();
        // Returns one row per group with the count, lowest and highest carrier number, used to
        // check that numbers start at 1 and have no gaps.
        dbc2.openAndRelease(
        								  " SELECT COUNT(*) " +
        				 				    "    , MIN(rbrNositelj) " +
        				 				    "    , MAX(rbrNositelj) " +
									    " FROM izvodjacTemp " +
									    "WHERE rbrNositelj IS NOT NULL " +
									    "GROUP BY rbrIzvedba " +
									    "       , rbrKompIzvPred " +
									    ", rbrElUstNast " +
									    ""
		, new WrapperField[] {cnt, min, max});

		// DbCursor rows are fetched by 1-based absolute position, so the loop runs from 1 to
		// getRowCount().
		for (int i = 1; i <= dbc2.getRowCount(); i++) {
			dbc2.fetchAbsolute(i);
			if (!min.isNull()) {
				// Example: numbers 2 and 3 fail because the lowest is not 1.
				if (min.getIntValue() != 1) {
					MessageDialog.error("Redni brojevi nositelja predmeta u semestru moraju započeti s brojem jedan\nza svaku komponentu i izvedbu predmeta");
					return false;
				} else if (max.getIntValue() - min.getIntValue() + 1 != cnt.getIntValue()) {
					// Example: numbers 1, 2 and 4 give count 3 but max-min+1 = 4, so a gap is
					// reported. Since the first check already forbids repeats, equal values here
					// mean the numbers run 1..count without gaps.
					MessageDialog.error("Redni brojevi nositelja predmeta u semestru se ne smiju preskakati, tj. moraju\nbiti zadani u nizu od jedan na više za svaku komponentu i izvedbu predmeta");
					return false;
				}
			}
		}

		// All groups passed, or there are no rows with a carrier number.
		return true;
	} //integritetRedaka

    /**
     * Saves the edited performers into uIzvodjac before commit. The numbering rules run first.
     * Each grid row with a person is then updated or inserted. Finally every uIzvodjac row of the
     * master subject and year without a match in izvodjacTemp is deleted. Any SQLException shows
     * the error and returns false, and a failed rule check also returns false.
     */
    protected boolean afterUpdatePreCommit() {
        SmallintField cnt = new SmallintField();
        PredAkGodWrapper predAkGodWrapper = (PredAkGodWrapper) predAkGodForm.
            getWrapper();

        try {
        	if (!integritetRedaka()) {
        		return false;
        	}
            // Walks the grid rows, not the temp table. Rows without a person code are skipped, so
            // empty slots write nothing.
            for (int i = 0; i < getRowCount(); i++) {
                // provjeri postoji li zapis u uIzvodjac
                if (!isValueNull(getFormField("F.oznOsoba"), i)) {
                    // Matches uIzvodjac on subject, izvedba, component, semester, teaching type,
                    // person and year, so only rbrNositelj can differ between an existing row and
                    // the grid row.
                    String upit = "SELECT COUNT(*) " +
                        "FROM uIzvodjac " +
                        "WHERE sifPred = " +
                        getInteger(getFormField("F.sifPred"), i) + " " +
                        "AND rbrIzvedba = " +
                        getShort(getFormField("F.rbrIzvedba"), i) + " " +
                        "AND rbrKompIzvPred = " +
                        getShort(getFormField("F.rbrKompIzvPred"), i) + " " +
                        "AND rbrElUstNast = " +
                        getShort(getFormField("F.rbrElUstNast"), i) + " " +
                        "AND oznVrNast = '" + getString(getFormField("F.oznVrNast"), i).replace("'", "''") +
                        "' " +
                        "AND oznOsoba = '" + getString(getFormField("F.oznOsoba"), i).replace("'", "''") + "' " +
                        "AND akGodina = " + getShort(getFormField("F.akGodina"), i);

                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {cnt});

                    // When the row exists, only its carrier number is rewritten, with SQL null
                    // when the grid cell is empty.
                    if (cnt.getIntValue() > 0) {
                        upit = "UPDATE uIzvodjac " +
                            " SET rbrNositelj = ";

                        if (!isValueNull(getFormField("F.rbrNositelj"), i)) {
                            upit += getShort(getFormField("F.rbrNositelj"), i);
                        }
                        else {
                            upit += " null ";
                        }
                        upit += " WHERE sifPred = " +
                            getInteger(getFormField("F.sifPred"), i) + " " +
                            "AND rbrIzvedba = " +
                            getShort(getFormField("F.rbrIzvedba"), i) + " " +
                            "AND rbrKompIzvPred = " +
                            getShort(getFormField("F.rbrKompIzvPred"), i) + " " +
                            "AND rbrElUstNast = " +
                            getShort(getFormField("F.rbrElUstNast"), i) + " " +
                            "AND oznVrNast = '" + getString(getFormField("F.oznVrNast"), i).replace("'", "''") +
                            "' " +
                            "AND oznOsoba = '" + getString(getFormField("F.oznOsoba"), i).replace("'", "''") +
                            "' AND akGodina = " + getShort(getFormField("F.akGodina"), i);

                        DbStatement.executeUpdateAndRelease(upit);
                    }
                    else {
                        // Positional VALUES: sifPred, rbrIzvedba, rbrKompIzvPred, akGodina,
                        // rbrElUstNast, akGodinaIzvKom, oznVrNast, oznOsoba, rbrNositelj. This
                        // must follow the column order of uIzvodjac.
                        upit = "INSERT INTO uIzvodjac " +
                            " VALUES ( " +
                            getInteger(getFormField("F.sifPred"), i) + ", " +
                            getShort(getFormField("F.rbrIzvedba"), i) + ", " +
                            getShort(getFormField("F.rbrKompIzvPred"), i) + ", " +
                            getShort(getFormField("F.akGodina"), i) + ", " +
                            getShort(getFormField("F.rbrElUstNast"), i) + ", " +
                            getShort(getFormField("F.akGodinaIzvKom"), i) + "," +
                            " '" + getString(getFormField("F.oznVrNast"), i).replace("'", "''") + "', " +
                            "'" + getString(getFormField("F.oznOsoba"), i).replace("'", "''") + "', ";
                        if (!isValueNull(getFormField("F.rbrNositelj"), i))
                            upit += getShort(getFormField("F.rbrNositelj"), i);
                        else
                            upit += " null ";
                        upit += ")";
                        DbStatement.executeUpdateAndRelease(upit);
                    }
                }
            }

            // Removes uIzvodjac rows of the master subject and year that have no matching row in
            // izvodjacTemp, comparing on all seven key columns. It runs after the inserts and
            // updates, so rows written above are kept as long as izvodjacTemp holds them.
            DbStatement.executeUpdateAndRelease(
                "DELETE FROM uIzvodjac " +
                "WHERE sifPred = " + predAkGodWrapper.sifPred.getQuotedFormatted() + " " +
                "  AND akGodina = " + predAkGodWrapper.akGodina.getQuotedFormatted() + " " +
                "  AND NOT EXISTS (" +
                "SELECT * " +
                "  FROM izvodjacTemp" +
                " WHERE izvodjacTemp.sifPred = uIzvodjac.sifPred " +
                "   AND izvodjacTemp.akGodina = uIzvodjac.akGodina " +
                "   AND izvodjacTemp.rbrIzvedba = uIzvodjac.rbrIzvedba " +
                "   AND izvodjacTemp.rbrKompIzvPred = uIzvodjac.rbrKompIzvPred " +
                "   AND izvodjacTemp.rbrElUstNast = uIzvodjac.rbrElUstNast " +
                "   AND izvodjacTemp.oznVrNast = uIzvodjac.oznVrNast " +
                "   AND izvodjacTemp.oznOsoba = uIzvodjac.oznOsoba) ");
            // Returning true lets the framework go on to commit.
            return true;
        }
        catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }

    /*
     * Dodavanje gumbova:
     * -----------------
     */
    
    private void addDuplicateButton() {
        // The button text equals ACTION_DUPLICATE, which executeCustomAction and
        // isCustomActionPermittedMD compare against.
        ControlButton cb = new ControlButton("Kopiranje retka");
        addToButtonPanel(cb);
        addCustomButton(cb);
        cb.setToolTipText("Načini kopiju retka");
    }
    
    /**
     * Duplication is the only custom action handled; any other action string does nothing here.
     */
    protected void executeCustomAction(String action) {
        if (action.equals(ACTION_DUPLICATE)) {
            umetniDupliciraniRedak();
        }
    }
    
    /**
     * Allows duplication only while the form is in the UPDATE_STARTED state, that is during grid
     * editing.
     */
    protected boolean isCustomActionPermittedMD(String action) {
        if (action.equals(ACTION_DUPLICATE)) {
            // Duplicating outside update mode would add a row the save path never sees, so the
            // button is refused there.
            return fsa.getState() == FSA.UPDATE_STARTED;
        }
        else {
            return super.isCustomActionPermittedMD(action);
        }
    }

	/**
	 * Adds, below the selected row, a row with the same subject, izvedba, component, semester,
	 * year, teaching type and predajeSe. Person, carrier number and person details stay empty,
	 * giving a new slot for another performer of the same teaching.
	 */
	private void umetniDupliciraniRedak() {
        // Does nothing if canParseRowAndColumn returns false.
        if (canParseRowAndColumn()) {
			// Values are saved into copyWrapper before insertRow, and the new row is filled only
			// from copyWrapper, not from izvodjacTemp.
			copyWrapper.sifVU.setValue(izvodjacTemp.sifVU.getValue());
			copyWrapper.sifPred.setValue(izvodjacTemp.sifPred.getValue());
			copyWrapper.akGodina.setValue(izvodjacTemp.akGodina.getValue());
			copyWrapper.akGodinaIzvKom.setValue(izvodjacTemp.akGodinaIzvKom.getValue());
			copyWrapper.rbrIzvedba.setValue(izvodjacTemp.rbrIzvedba.getValue());
			copyWrapper.rbrKompIzvPred.setValue(izvodjacTemp.rbrKompIzvPred.getValue());
			copyWrapper.rbrElUstNast.setValue(izvodjacTemp.rbrElUstNast.getValue());
			copyWrapper.oznVrNast.setValue(izvodjacTemp.oznVrNast.getValue());
			copyWrapper.predajeSe.setValue(izvodjacTemp.predajeSe.getValue());
			// pkey 0 matches the value the temp-table fill uses for the SERIAL column.
			copyWrapper.pkey.setValue(0);

			// The copy goes right below the selected row, at index getSelectedRow() + 1.
			insertRow(getSelectedRow() + 1);
				
			// The values are written into the row that getSelectedRow() reports after the
			// insertion.
			setValue(getFormField("F.sifVU"), copyWrapper.sifVU, getSelectedRow());
			setValue(getFormField("F.sifPred"), copyWrapper.sifPred, getSelectedRow());
			setValue(getFormField("F.akGodina"), copyWrapper.akGodina, getSelectedRow());
			setValue(getFormField("F.akGodinaIzvKom"), copyWrapper.akGodinaIzvKom, getSelectedRow());
			setValue(getFormField("F.rbrIzvedba"), copyWrapper.rbrIzvedba, getSelectedRow());
			setValue(getFormField("F.rbrKompIzvPred"), copyWrapper.rbrKompIzvPred, getSelectedRow());
			setValue(getFormField("F.rbrElUstNast"), copyWrapper.rbrElUstNast, getSelectedRow());
			setValue(getFormField("F.oznVrNast"), copyWrapper.oznVrNast, getSelectedRow());
			setValue(getFormField("F.predajeSe"), copyWrapper.predajeSe, getSelectedRow());
			setValue(getFormField("F.pkey"), copyWrapper.pkey, getSelectedRow());

			// wrapperToForm and the repeated canParseRowAndColumn come after the cells are filled,
			// then focus moves to the person code, the first cell the user must fill.
			wrapperToForm();
			canParseRowAndColumn();
			moveFocus(getFormField("F.oznOsoba"));
		}
	}

    /**
     * Turns off "Unesi (F8)", so rows come only from the query or from duplication. "Obriši (F3)"
     * is allowed only when exactly one row is selected and another row with the same key remains.
     * Other actions use the parent's rule.
     */
    protected boolean isActionPermittedMD(String action) {
        if (action.equals("Unesi (F8)")) {
          return false;
        }
        // Example: deleting the only lecture row of component 1 in semester 2 is refused, so every
        // combination present keeps at least one row.
        if (action.equals("Obriši (F3)")) {
          if (tablePanel.getSelectedRows().length == 1 && existsAnother()) return true;
          return false;
        }
        return super.isActionPermittedMD(action);
    }
    
    /**
     * Reports whether some other grid row has the same subject, izvedba, component, semester and
     * teaching type as the selected row. Person and carrier number are not compared.
     */
    private boolean existsAnother() {
      int row = getSelectedRow();
      for (int i = 0; i < getRowCount(); i++) {
        if (i == row) continue;
        // Numeric keys are compared as primitives and the teaching type with equals, so a null
        // oznVrNast string in either row would fail here.
        if (getIntValue(getFormField("F.sifPred"), i) == 
            getIntValue(getFormField("F.sifPred"), row) &&
            getShortValue(getFormField("F.rbrIzvedba"), i) == 
            getShortValue(getFormField("F.rbrIzvedba"), row) &&
            getShortValue(getFormField("F.rbrKompIzvPred"), i) == 
            getShortValue(getFormField("F.rbrKompIzvPred"), row) &&
            getShortValue(getFormField("F.rbrElUstNast"), i) == 
            getShortValue(getFormField("F.rbrElUstNast"), row) &&
            getString(getFormField("F.oznVrNast"), i).equals(
               getString(getFormField("F.oznVrNast"), row))) return true;
      }
      return false;
    }    

    /*
     * Renderers
     */
    protected TableCellRenderer getCellRenderer(FormField ff) {
        // Only the person-code column gets the monospaced renderer. The editor method below does
        // the same for editing, so the displayed and edited code use one font.
        if (ff.getName().equals("F.oznOsoba"))
            return gclOznOsoba;
        return super.getCellRenderer(ff);
    }
    
    protected TableCellEditor getCellEditor(FormField ff) {
        if (ff.getName().equals("F.oznOsoba"))
            return gceOznOsoba;
        return super.getCellEditor(ff);
    }

    /**
     * Builds one renderer per registered field with red text, and a darker red when the row is
     * selected.
     */
    private void createRenderersForSpecialRow() {
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField)formFields.get(i);
            GridCellRenderer gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(Color.red);
            gcr.setForegroundSelected(Color.red.darker());
            renderersForSpecialRow.put(ff, gcr);
        }
    }
    
    /**
     * Chooses the renderer per row and field.
     */
    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        // String.matches("D") needs the whole value to be exactly "D", so "N" or any other value
        // paints the row red. That marks components not taught in that year and semester.
        if (!getString(izvodjacTemp.predajeSe, row).matches("D")) return 
            (GridCellRenderer)renderersForSpecialRow.get(ff);
        return super.getCellRenderer(row, ff);
    }

}
