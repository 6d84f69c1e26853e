/*
 * Shows and edits tuition rows for the study element and academic year selected in the frame's
 * "skolarinaVUGlava" head form. The constructor builds the wrapper and form fields and creates a
 * session temporary table. openMainCursor empties that table, fills it through the
 * insertSkolarinaVUTemp procedure using the head's keys, then reads it back joined with lookup
 * tables, with the amount converted to kn and eur. During editing, beforeUpdateGrid locks the head
 * row, beforeUpdateRow fills defaults, afterFieldInput recomputes the currency and per-ECTS
 * values, and beforeUpdateCheck requires the amount and the instalment count to be set together.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.SkolarinaVUGlavaWrapper;
import isvu.db.wrapper.stud.SkolarinaVUTempWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SkolarinaVUTempListaForm extends GridForm {
    
    /**
     * Row wrapper bound to _skolarinaVUTemp; it is created in setDefaultWrapper, so it is null
     * until that call in the constructor.
     */
    protected SkolarinaVUTempWrapper skolarinaVUTemp;
    /**
     * Head form for the same frame; openMainCursor, afterFieldInput and isActionPermittedMD
     * reassign it, and beforeUpdateGrid uses whatever was stored last.
     */
    protected SkolarinaVUGlavaForm skolarinaVUGlava;
    
    /**
     * The constructor overwrites this from Globals before any field is built, so
     * setDefaultFormFields sees the global value and not this initial false.
     */
    boolean prijeEura = false;
    
    public SkolarinaVUTempListaForm(FormFrame frame) {
	super(frame);

        // Must run before setDefaultFormFields, because the labels and flags of the kn fields
        // there depend on prijeEura.
        prijeEura = Globals.g_prijeEura;

	setDefaultWrapper();
	setDefaultFormFields();
        addToForm();

        // The temporary table is created here so that it exists before the first openMainCursor,
        // which deletes from it.
        initTempTable();
        
	checkAreaTreeInit();
        // The head node is disabled at construction; beforeUpdateGrid later disables the root node
        // as well.
        disableCheckAreaNode("/skolarinaVUTemp/skolarinaVUGlava");
        
        skolarinaVUTemp.setLongName("Lista školarina");
    }

    public void setDefaultWrapper () {
	// The detach pattern joins five related-row paths with "|", one path per related table of the
	// temp row.
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint ();
	rwec.setDetachPattern (
            "/skolarinaVUTemp/smjer/*"	+ "|" +
            "/skolarinaVUTemp/skolarinaVUGlava/*"	+ "|" +
            "/skolarinaVUTemp/temeljFinStudij/*"	+ "|" +
            "/skolarinaVUTemp/centarVU/*"	+ "|" +
            "/skolarinaVUTemp/indUpis/*"
	);
	setWrapper (skolarinaVUTemp = new SkolarinaVUTempWrapper (rwec));

        // Same column order as the ORDER BY in openMainCursor, so the two sort orders agree.
        skolarinaVUTemp.setOrderBy (new WrapperField[] {
            skolarinaVUTemp.oznCentarVU
            , skolarinaVUTemp.nastGodina
            , skolarinaVUTemp.sifTemeljFin
            , skolarinaVUTemp.sifIndUpis
            , skolarinaVUTemp.brElUstNast
        });

        // The four descriptive columns are listed in the same order as they are appended at the
        // end of the SELECT in openMainCursor, after the temp-table columns and the two converted
        // amounts.
        setFetchFields (new Object[] {
            skolarinaVUTemp,
            skolarinaVUTemp.temeljFinStudij.opisTemeljFin,
            skolarinaVUTemp.centarVU.nazCentarVU,
            skolarinaVUTemp.indUpis.opisIndUpis,
            skolarinaVUTemp.elUstNast.nazElUstNast
        });
    }
    
    public void setDefaultFormFields () {

        // The four key columns use the two-argument addFormField and keep their default input and
        // update settings.
        FormField sifVUFF = new TextFormField ("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField (sifVUFF, skolarinaVUTemp.sifVU);

        FormField sifSmjerFF = new TextFormField ("F.sifSmjer", "Element strukt. studija", "", 4, this);
        addFormField (sifSmjerFF, skolarinaVUTemp.sifSmjer);

        FormField akGodinaFF = new TextFormField ("F.akGodina", "Akademska godina", "", 4, this);
        addFormField (akGodinaFF, skolarinaVUTemp.akGodina);

        FormField nastGodinaFF = new TextFormField ("F.nastGodina", "Nastavna godina", "", 2, this);
        addFormField (nastGodinaFF, skolarinaVUTemp.nastGodina);
        nastGodinaFF.setUserDefinedReportLongName("Nastavna godina");

        // From here on most fields are made read-only through setUpdateEnabled(false) and
        // setInputEnabled(false). The amount, the eur amount, the maximum number of instalments
        // and the ECTS flag are left editable.
        FormField oznCentarVUFF = new TextFormField ("F.oznCentarVU", "Centar visokog učilišta", "", 3, this);
        addFormField (oznCentarVUFF, skolarinaVUTemp.oznCentarVU, true, false);
        oznCentarVUFF.setUpdateEnabled(false);
        oznCentarVUFF.setInputEnabled(false);
        oznCentarVUFF.setUserDefinedReportLongName("Centar visokog učilišta");

        FormField sifTemeljFinFF = new TextFormField ("F.sifTemeljFin", "Temelj financiranja", "", 2, this);
        addFormField (sifTemeljFinFF, skolarinaVUTemp.sifTemeljFin, true, false);
        sifTemeljFinFF.setUpdateEnabled(false);
        sifTemeljFinFF.setInputEnabled(false);
        sifTemeljFinFF.setUserDefinedReportLongName("Temelj financiranja");

        FormField opisTemeljFinFF = new TextFormField ("F.opisTemeljFin", "Opis temelja financiranja", "", 2, this);
        addFormField (opisTemeljFinFF, skolarinaVUTemp.temeljFinStudij.opisTemeljFin, true, false);
        opisTemeljFinFF.setUpdateEnabled(false);
        opisTemeljFinFF.setInputEnabled(false);

        FormField oznElUstNastFF = new TextFormField ("F.oznElUstNast", "Oznaka el. ust. nast.", "", 2, this);
        addFormField (oznElUstNastFF, skolarinaVUTemp.oznElUstNast, false, false);
        oznElUstNastFF.setUpdateEnabled(false);
        oznElUstNastFF.setInputEnabled(false);
        
        FormField nazElUstNastFF = new TextFormField ("F.nazElUstNast", "Naziv el. ust. nast.", "", 5, this);
        addFormField (nazElUstNastFF,
                      skolarinaVUTemp.elUstNast.nazElUstNast, 
                       false, false);
        nazElUstNastFF.setUpdateEnabled (false);
        nazElUstNastFF.setInputEnabled (false);
        
        FormField brElUstNastFF = new TextFormField ("F.brElUstNast", "Br. sem. koji se plaća", "", 5, this);
        addFormField (brElUstNastFF, skolarinaVUTemp.brElUstNast, true, false);
        brElUstNastFF.setUpdateEnabled(false);
        brElUstNastFF.setInputEnabled(false);
        brElUstNastFF.setUserDefinedReportLongName("Broj semestra koji se plaća");

        FormField sifIndUpisFF = new TextFormField ("F.sifIndUpis", "Šifra indikatora upisa", "", 3, this);
        addFormField (sifIndUpisFF, skolarinaVUTemp.sifIndUpis, true, false);
        sifIndUpisFF.setUpdateEnabled(false);
        sifIndUpisFF.setInputEnabled(false);
        sifIndUpisFF.setUserDefinedReportLongName("Šifra indikatora upisa");

        FormField opisIndUpisFF = new TextFormField ("F.opisIndUpis", "Opis indikatora upisa", "", 6, this);
        addFormField (opisIndUpisFF, skolarinaVUTemp.indUpis.opisIndUpis, true, false);
        opisIndUpisFF.setUpdateEnabled(false);
        opisIndUpisFF.setInputEnabled(false);
        
        
        // " (kn)" is added to the label only before the euro switch. Otherwise the base amount has
        // no unit in its label.
        FormField iznosSkolarinaFF = new TextFormField ("F.iznosSkolarina", "Iznos školarine" + (prijeEura ? " (kn)" : ""), "", 6, this);
        addFormField (iznosSkolarinaFF, skolarinaVUTemp.iznosSkolarina, true, false);
        iznosSkolarinaFF.setUserDefinedReportLongName("Iznos školarine");
        
        FormField iznosSkolarinaKNFF = new TextFormField ("F.iznosSkolarinaKN", "Iznos školarine (kn)", "", 6, this);
        // The two flags follow prijeEura in reverse. With prijeEura false this is (true, false),
        // as for the other fields, and with prijeEura true it becomes (false, true).
        addFormField (iznosSkolarinaKNFF, skolarinaVUTemp.iznosSkolarinaKN, !prijeEura, prijeEura);
        iznosSkolarinaKNFF.setUpdateEnabled(false);
        iznosSkolarinaKNFF.setInputEnabled(false);
        iznosSkolarinaKNFF.setUserDefinedReportLongName("Iznos školarine (kn)");
        
        FormField iznosSkolarinaEURFF = new TextFormField ("F.iznosSkolarinaEUR", "Iznos školarine (eur)", "", 6, this);
        addFormField (iznosSkolarinaEURFF, skolarinaVUTemp.iznosSkolarinaEUR, true, false);
        iznosSkolarinaEURFF.setUserDefinedReportLongName("Iznos školarine (eur)");

        FormField maxBrojRataFF = new TextFormField ("F.maxBrojRata", "Maks. br. rata", "", 6, this);
        addFormField (maxBrojRataFF, skolarinaVUTemp.maxBrojRata, true, false);
        maxBrojRataFF.setUserDefinedReportLongName("Maks. br. rata");

        // Stored values "D"/"N" are shown as "Da"/"Ne", and both factory calls below pass "N" as
        // the default.
        String values1[] = { "D", "N" };
        String displayValues1[] = { "Da", "Ne" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon ("tango/status/dialog-accept.png");
        ImageIcon noIcon  = GUIApplicationContext.getSystemIcon ("tango/status/dialog-error-round.png");

        FormField skolarinaPoECTSFF;
        // GUI version 1 gets a plain combo box. Any other version gets the same values with the
        // accept and error icons.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            skolarinaPoECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.skolarinaPoECTS",
                                                      "Prema upisanim ECTS bod.", "", 2, values1, displayValues1, "N", false, this);
        } else {
            skolarinaPoECTSFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.skolarinaPoECTS",
                                                      "Prema upisanim ECTS bod.", "", 2, values1, displayValues1, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
        }
        addFormField (skolarinaPoECTSFF, skolarinaVUTemp.skolarinaPoECTS, true, false);
        skolarinaPoECTSFF.setUserDefinedReportLongName("Prema upisanim ECTS bod.");

        FormField iznosECTSBodFF = new TextFormField ("F.iznosECTSBod", "Vrijednost ECTS boda", "", 8, this);
        addFormField (iznosECTSBodFF, skolarinaVUTemp.iznosECTSBod, true, false);
        iznosECTSBodFF.setUpdateEnabled(false);
        iznosECTSBodFF.setInputEnabled(false);
        iznosECTSBodFF.setUserDefinedReportLongName("Vrijednost ECTS boda");
        
        FormField iznosECTSBodKNFF = new TextFormField ("F.iznosECTSBodKN", "Vrijednost ECTS boda (kn)", "", 8, this);
        // Same inverted flag pair as the kn amount field, for the same prijeEura cases.
        addFormField (iznosECTSBodKNFF, skolarinaVUTemp.iznosECTSBodKN, !prijeEura, prijeEura);
        iznosECTSBodKNFF.setUpdateEnabled(false);
        iznosECTSBodKNFF.setInputEnabled(false);
        iznosECTSBodKNFF.setUserDefinedReportLongName("Vrijednost ECTS boda (kn)");
        
        FormField iznosECTSBodEURFF = new TextFormField ("F.iznosECTSBodEUR", "Vrijednost ECTS boda (eur)", "", 8, this);
        addFormField (iznosECTSBodEURFF, skolarinaVUTemp.iznosECTSBodEUR, true, false);
        iznosECTSBodEURFF.setUpdateEnabled(false);
        iznosECTSBodEURFF.setInputEnabled(false);
        iznosECTSBodEURFF.setUserDefinedReportLongName("Vrijednost ECTS boda (eur)");
    }
    
    /**
     * Drops any existing copy first so that CREATE always runs against the column list below. A
     * failed drop is ignored because it only means the table is not there yet.
     */
    private void initTempTable () {

        try {
            DbStatement.executeUpdateAndRelease("DROP TABLE _skolarinaVUTemp");
        } catch (SQLException e) {
            // temporary table does not exist yet
        }

        try {
             // The nine-column primary key matches the columns beforeUpdateRow compares when
             // looking for a sibling row, plus the three head keys. A CREATE failure is shown
             // through setMessage rather than thrown, so the constructor still finishes.
             DbStatement.executeUpdateAndRelease (
               "CREATE TEMP TABLE _skolarinaVUTemp (" +
               "   sifVU               INTEGER , " +
               "sifSmjer            SMALLINT , " +
               "akGodina            SMALLINT , " +
               "nastGodina          SMALLINT , " +
               "sifTemeljFin        SMALLINT , " +
               "oznCentarVU         NCHAR(2) , " +
               "oznElUstNast        CHAR(1) , " +
               "brElUstNast         SMALLINT , " +
               "sifIndUpis          SMALLINT , " +
               "iznosSkolarina      DECIMAL(10,2) , " +
               "maxBrojRata         SMALLINT , " +
               "skolarinaPoECTS     CHAR(1) , " +
               "PRIMARY KEY (sifVU , sifSmjer , akGodina , nastGodina , sifTemeljFin , oznCentarVU , " +
               "oznElUstNast , brElUstNast , sifIndUpis) " +
               ") WITH NO LOG"
               );
        } catch (SQLException e) {
            setMessage (e);
        }
    }

    protected void openMainCursor (Object[] intoObjects) throws SQLException {
        // The head form is looked up on every open, so the keys and currency used below are always
        // those of the current head row.
        skolarinaVUGlava = (SkolarinaVUGlavaForm) frame.getForm ("skolarinaVUGlava");
        SkolarinaVUGlavaWrapper skolarinaVUGlavaWrapper = (SkolarinaVUGlavaWrapper) skolarinaVUGlava.getWrapper();

        // Clearing the table keeps rows from an earlier head record out of this result. If DELETE
        // fails, the table is assumed missing and is recreated empty.
        try {  // tries to clean past data
            DbStatement.executeUpdateAndRelease ("DELETE FROM _skolarinaVUTemp");
        } catch (SQLException e) {  // initializes temporary table
            initTempTable();
        }

        try {
            // The three head keys go in as quoted literals built by getQuotedFormatted. Any
            // SQLException from the procedure reaches the caller, and the cursor below is then not
            // opened.
            DbStatement.executeUpdateAndRelease (
            "EXECUTE PROCEDURE insertSkolarinaVUTemp (" + skolarinaVUGlavaWrapper.sifVU.getQuotedFormatted() + " ,"
            + skolarinaVUGlavaWrapper.sifSmjer.getQuotedFormatted() + " ," + skolarinaVUGlavaWrapper.akGodina.getQuotedFormatted() + ");"
            );
        } catch (SQLException e) {
            throw e;
        }
        
        // getIznosUValuti is called twice to convert iznosSkolarina from the head's currency into
        // kn and into eur. The joins are inner, so a temp row with no matching lookup row is not
        // shown. nazElUstNast is limited to the "hr" language so each element yields one name.
        dbcursor.openAndRelease ("SELECT _skolarinaVUTemp.sifVU, " +
            "_skolarinaVUTemp.sifSmjer, " +
            "_skolarinaVUTemp.akGodina, " +
            "_skolarinaVUTemp.nastGodina, " +
            "_skolarinaVUTemp.sifTemeljFin, " +
            "_skolarinaVUTemp.oznCentarVU, " +
            "_skolarinaVUTemp.oznElUstNast, " +
            "_skolarinaVUTemp.brElUstNast, " +
            "_skolarinaVUTemp.sifIndUpis, " +
            "_skolarinaVUTemp.iznosSkolarina, " +
            "_skolarinaVUTemp.maxBrojRata, " +
            "_skolarinaVUTemp.skolarinaPoECTS, " +
            "getIznosUValuti (_skolarinaVUTemp.iznosSkolarina, " +
            skolarinaVUGlavaWrapper.oznValutaAkGodina.getQuotedFormatted() + " , 'kn'), " +
            "getIznosUValuti (_skolarinaVUTemp.iznosSkolarina, " +
            skolarinaVUGlavaWrapper.oznValutaAkGodina.getQuotedFormatted() + " , 'eur') , " +
            "temeljFinStudij.opisTemeljFin , " +
            "centarVU.nazCentarVU , " +
            "indUpis.opisIndUpis , " +
            "nazElUstNast.nazElUstNast " +
            "FROM _skolarinaVUTemp , temeljFinStudij , centarVU , indUpis , elUstNast , nazElUstNast " +
            "WHERE _skolarinaVUTemp.sifTemeljFin = temeljFinStudij.sifTemeljFin " +
            "AND _skolarinaVUTemp.oznCentarVU = centarVU.oznCentarVU " +
            "AND _skolarinaVUTemp.sifVU = centarVU.sifVU " +
            "AND _skolarinaVUTemp.sifIndUpis = indUpis.sifIndUpis " +
            "AND _skolarinaVUTemp.oznElustNast = elUstNast.oznElUstNast " +
            "AND elUstNast.oznElUstNast = nazElUstNast.oznElUstNast " +
            "AND nazElUstNast.oznJezik MATCHES \"hr\" " +
            "ORDER BY _skolarinaVUTemp.oznCentarVU , _skolarinaVUTemp.nastGodina , " +
            "_skolarinaVUTemp.sifTemeljFin , _skolarinaVUTemp.sifIndUpis , _skolarinaVUTemp.brElUstNast",
            inputWrapperFields);
    }

    /**
     * The amount and maxBrojRata must be both empty or both filled. For example, an amount of 2500
     * with an empty instalment count is refused, and focus moves to the missing field.
     */
    protected boolean beforeUpdateCheck () {
        if (isValueNull (getFormField ("F.iznosSkolarina"), getSelectedRow()) && !isValueNull (getFormField ("F.maxBrojRata"), getSelectedRow())) {
            setMessage ("Potrebno je unijeti iznos školarine.");
            moveFocus (getFormField ("F.iznosSkolarina"));
            return false;
        } else if (!isValueNull (getFormField ("F.iznosSkolarina"), getSelectedRow()) && isValueNull (getFormField ("F.maxBrojRata"), getSelectedRow())) {
            setMessage ("Potrebno je unijeti maksimalni broj rata.");
            moveFocus (getFormField ("F.maxBrojRata"));
            return false;
        } else return true;
    }
    
    /**
     * Fills defaults for the selected row before it is edited, either by copying from a sibling
     * row or by applying fixed fallbacks.
     */
    protected void beforeUpdateRow () {
        int selektiraniRedak = getSelectedRow();
        int brojNovi, brojUpisan;
        
        // derive the fee proportionally from a matching row with a different semester count
        for (int i = 0; i < getRowCount(); i++)
            if (getIntValue (getFormField ("F.brElUstNast"), i) != getIntValue (getFormField ("F.brElUstNast"), selektiraniRedak)
                && getIntValue (getFormField ("F.nastGodina"), i) == getIntValue (getFormField ("F.nastGodina"), selektiraniRedak)
                && getIntValue (getFormField ("F.sifTemeljFin"), i) == getIntValue (getFormField ("F.sifTemeljFin"), selektiraniRedak)
                && getString (getFormField ("F.oznCentarVU"), i).equals (getString (getFormField ("F.oznCentarVU"), selektiraniRedak))
                && getIntValue (getFormField ("F.sifIndUpis"), i) == getIntValue (getFormField ("F.sifIndUpis"), selektiraniRedak)
                && isValueNull (getFormField ("F.iznosSkolarina"), selektiraniRedak) && !isValueNull (getFormField ("F.iznosSkolarina"), i)) {
                brojNovi = getIntValue (getFormField ("F.brElUstNast"), selektiraniRedak);
                brojUpisan = getIntValue (getFormField ("F.brElUstNast"), i);
                // The fee is scaled by the semester ratio. For example, a sibling with 2 semesters
                // and 5000 gives 1/2 × 5000 = 2500 for a 1-semester row. The float cast prevents
                // integer division, which would turn 1/2 into 0.
                getFormField ("F.iznosSkolarina").getWrapperField().setValue ((float) brojNovi / brojUpisan * getIntValue (getFormField ("F.iznosSkolarina"), i));
                // The sibling's instalment limit is copied along with the fee. The early return
                // below skips the fallback defaults.
                getFormField ("F.maxBrojRata").getWrapperField().setValue (getIntValue (getFormField ("F.maxBrojRata"), i));
                wrapperToForm();
                moveFocus (getFormField ("F.iznosSkolarina"));
                return;
            }
        
        // With no sibling to copy from, the instalment limit defaults to a single instalment.
        if (getFormField ("F.maxBrojRata").getWrapperField().isNull())
            getFormField ("F.maxBrojRata").getWrapperField().setValue (1);

        // An empty ECTS flag takes the previous row's value. It becomes "N" on the first row or
        // when the previous row's flag is an empty string.
        if (getFormField ("F.skolarinaPoECTS").getWrapperField().isNull()) {
            if (selektiraniRedak > 0)
                if (getString (getFormField ("F.skolarinaPoECTS"), selektiraniRedak - 1).equals(""))
                    getFormField ("F.skolarinaPoECTS").getWrapperField().setValue ("N");
                else
                    getFormField ("F.skolarinaPoECTS").getWrapperField().setValue (getString (getFormField ("F.skolarinaPoECTS"), selektiraniRedak - 1));
            else
                getFormField ("F.skolarinaPoECTS").getWrapperField().setValue ("N");
        }

        wrapperToForm();
        moveFocus (getFormField ("F.iznosSkolarina"));
    }
    
    /**
     * Recomputes the derived amounts after each field input. afterFieldUpdate calls this too, so
     * insert and update follow the same path.
     */
    protected void afterFieldInput () {
        
        // The kn and eur amounts are recalculated only when the focused field is the base amount,
        // using the head row's currency as the source. An empty amount clears both.
        if (isFocusedField ("F.iznosSkolarina")) {
            skolarinaVUGlava = (SkolarinaVUGlavaForm) frame.getForm ("skolarinaVUGlava");
            SkolarinaVUGlavaWrapper skolarinaVUGlavaWrapper = (SkolarinaVUGlavaWrapper) skolarinaVUGlava.getWrapper();
            
            DecimalField iznosIz = new DecimalField();
            iznosIz.setValue (getFormField ("F.iznosSkolarina").getWrapperField().getValue());
            if (iznosIz.isNull()) {
                setNullValue (getFormField ("F.iznosSkolarinaKN"));
                setNullValue (getFormField ("F.iznosSkolarinaEUR"));
            } else {
                setValue (getFormField ("F.iznosSkolarinaKN"), IsvuFunctions.getIznosUValuti (
                        iznosIz,
                        skolarinaVUGlavaWrapper.oznValutaAkGodina.getString(),
                        "kn"));
                setValue (getFormField ("F.iznosSkolarinaEUR"), IsvuFunctions.getIznosUValuti (
                        iznosIz,
                        skolarinaVUGlavaWrapper.oznValutaAkGodina.getString(),
                        "eur"));
            }
        }
        
        // Runs after every input, whichever field has focus. When the flag is "D" and an amount is
        // set, each amount is divided by 60, so 3000 gives 50 per ECTS point. Otherwise all three
        // per-ECTS values are cleared.
        if (getFormField ("F.skolarinaPoECTS").getWrapperField().getFormatted().equals ("D")
            && !isValueNull (getFormField ("F.iznosSkolarina"), getSelectedRow())) {
            setValue (getFormField ("F.iznosECTSBod"), getFormField ("F.iznosSkolarina").getWrapperField().getDoubleValue() / 60);
            // The kn and eur per-ECTS values are read from the kn and eur fields, so they reflect
            // the last recalculation made while the amount field had focus.
            setValue (getFormField ("F.iznosECTSBodKN"), getFormField ("F.iznosSkolarinaKN").getWrapperField().getDoubleValue() / 60);
            setValue (getFormField ("F.iznosECTSBodEUR"), getFormField ("F.iznosSkolarinaEUR").getWrapperField().getDoubleValue() / 60);
        } else {
            setNullValue (getFormField ("F.iznosECTSBod"));
            setNullValue (getFormField ("F.iznosECTSBodKN"));
            setNullValue (getFormField ("F.iznosECTSBodEUR"));
        }
        wrapperToForm();
    }
    
    protected void afterFieldUpdate () {
        afterFieldInput();
    }
    
    /**
     * Runs before grid editing starts. It uses the head form stored in skolarinaVUGlava, so an
     * earlier openMainCursor or isActionPermittedMD must already have set it.
     */
    protected boolean beforeUpdateGrid () {
        disableCheckAreaNode ("/skolarinaVUTemp");
        moveFocus (getFormField ("F.iznosSkolarina"));

        SkolarinaVUGlavaWrapper skolarinaVUGlavaWrapper = (SkolarinaVUGlavaWrapper) skolarinaVUGlava.getWrapper();
	try {
            
            // The lock procedure name depends on Globals.isPDS and must be set on the head table
            // before lock() is called.
            if (Globals.isPDS)
                skolarinaVUGlavaWrapper.getTable().setTableProperty ("lock procedure name", "lockSkolarinaVUGlPDS");
            else
                skolarinaVUGlavaWrapper.getTable().setTableProperty ("lock procedure name", "lockSkolarinaVUGl");
	    skolarinaVUGlavaWrapper.lock();
	} catch (SQLException e) {
	    // If the head row cannot be locked, the update is cancelled, the error is shown, and
	    // returning false stops editing.
	    cancelUpdate (false);
	    setMessage (e);
            return false;
        }
        
        return true;
    }
    
    /**
     * Insert and delete are refused every time, matched by the action label text. Edit is refused
     * when the head is marked locked with "D" or when the study level's oznPds does not fit the
     * mode: "N" blocks it in PDS mode and "D" blocks it outside PDS mode. All other cases are
     * decided by the superclass.
     */
    protected boolean isActionPermittedMD (String action) {
        if (action.equals ("Unesi (F8)") || action.equals ("Obriši (F3)"))
            return false;
        else if (action.equals ("Izmijeni (F9)")) {
            skolarinaVUGlava = (SkolarinaVUGlavaForm) frame.getForm ("skolarinaVUGlava");
            SkolarinaVUGlavaWrapper skolarinaVUGlavaWrapper = (SkolarinaVUGlavaWrapper) skolarinaVUGlava.getWrapper();
            if (skolarinaVUGlavaWrapper.oznZakljucan.getValue().equals("D") || (Globals.isPDS && skolarinaVUGlavaWrapper.smjer.razStudij.oznPds.getValue().equals("N"))
            || !Globals.isPDS && skolarinaVUGlavaWrapper.smjer.razStudij.oznPds.getValue().equals("D"))
                return false;
        }
        
        return super.isActionPermittedMD(action);
    }
    
}
