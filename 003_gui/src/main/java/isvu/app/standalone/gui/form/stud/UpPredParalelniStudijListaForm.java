/*
 * Lists rows of UpPredParalelniStudijWrapper in a grid, together with columns reached through the
 * attached kompIzvPred/izvPred/pred and statUpPred rows. Both constructors run the same setup in a
 * fixed order: the wrapper and fetch list, then the form fields, then the layout, then four colour
 * renderer maps keyed by form field. After every query the mozeIzmjenaStatUpPred procedure sets
 * the form-wide mozeIzmjena flag. That flag later blocks focus on F.pravoNaPotpis and turns every
 * row blue. Entering a pravoNaPotpis value runs getStatUpPredZaPrekid and, if it reports a new
 * status, setStatUpPredZaPrekid; insert and delete are always refused.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.UpPredParalelniStudijWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

public class UpPredParalelniStudijListaForm extends GridForm {

    /**
     * The wrapper whose fields are bound to the form fields; every procedure call below reads its
     * key values from this wrapper's current values.
     */
    protected UpPredParalelniStudijWrapper upPredParalelniStudij;
    private char mozeIzmjena;
    /**
     * Both GUI branches assign it and explicitly enable update on it, unlike the key and status
     * fields, which are disabled for update.
     */
    private ComboBoxFormField pravoNaPotpisFF;

    /**
     * Order matters: the fields are bound to the wrapper's columns, so the wrapper must exist
     * first. The renderer maps are built by walking formFields, so they must come after every
     * field has been added.
     */
    private void inicijalizirajFormu() {
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        createRenderersForSpecialRow();
    }

    public UpPredParalelniStudijListaForm(FormFrame frame) {
        super(frame);
        inicijalizirajFormu();
    }

    public UpPredParalelniStudijListaForm(FormFrame frame, String naslov) {
        super(frame, naslov);
        inicijalizirajFormu();
    }

    public void setDefaultWrapper() {
        // The attach pattern, with entries separated by '|', joins the subject, prekidElUstNast
        // and statUpPred rows. Their columns, such as nazPred and opisStatUpPred, can then be
        // fetched and sorted on below.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern(
                "/upPredParalelniStudij/kompIzvPred/izvPred/pred" + "|" +
                "/upPredParalelniStudij/prekidElUstNast" + "|" +
                "/upPredParalelniStudij/statUpPred");
        setWrapper(upPredParalelniStudij = new UpPredParalelniStudijWrapper(rwec));

        // Rows sort by oslPolaganja ascending, then nacUpPred descending, then subject name
        // ascending; each direction string pairs with a field by position.
        upPredParalelniStudij.setOrderBy(
                new WrapperField[] {
                    upPredParalelniStudij.oslPolaganja,
                    upPredParalelniStudij.nacUpPred,
                    upPredParalelniStudij.kompIzvPred.izvPred.pred.nazPred
                },
                new String[] { "ASC", "DESC", "ASC", "ASC" });

        // The whole wrapper is fetched together with the joined columns, so the nazPred, polazeSe,
        // ulaziProsjek and opisStatUpPred form fields added later have data to show.
        setFetchFields(new Object[] {
                    upPredParalelniStudij,
                    upPredParalelniStudij.kompIzvPred.izvPred.pred.nazPred,
                    upPredParalelniStudij.kompIzvPred.izvPred.pred.polazeSe,
                    upPredParalelniStudij.kompIzvPred.izvPred.pred.ulaziProsjek,
                    upPredParalelniStudij.statUpPred.opisStatUpPred
                }
            );
    }

    public void setDefaultFormFields() {
// ******************************************************************************
// fields for UpPredParalelniStudijWrapper:
// ******************************************************************************

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, upPredParalelniStudij.JMBAG, false, true);

        FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
        addFormField(sifVUFF, upPredParalelniStudij.sifVU, false, true);

        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        addFormField(paralelniStudijFF, upPredParalelniStudij.paralelniStudij, false, true);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, upPredParalelniStudij.akGodina, false, true);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, upPredParalelniStudij.oznElUstNast, false, true);

        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Rbr. semestra", "", 1, this);
        addFormField(rbrElUstNastFF, upPredParalelniStudij.rbrElUstNast, false, true);

        // This key field and the two after it are shown in the grid but disabled for both input
        // and update, so the row identity passed to the procedures cannot be edited here.
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, upPredParalelniStudij.sifPred, true, true);
        sifPredFF.setInputEnabled(false);
        sifPredFF.setUpdateEnabled(false);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 2, this);
        addFormField(rbrIzvedbaFF, upPredParalelniStudij.rbrIzvedba, true, true);
        rbrIzvedbaFF.setInputEnabled(false);
        rbrIzvedbaFF.setUpdateEnabled(false);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
        addFormField(rbrKompIzvPredFF, upPredParalelniStudij.rbrKompIzvPred, true, true);
        rbrKompIzvPredFF.setInputEnabled(false);
        rbrKompIzvPredFF.setUpdateEnabled(false);

        // The name comes from the joined subject row, not from a column of this table.
        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 20, this);
        addFormField(nazPredFF, upPredParalelniStudij.kompIzvPred.izvPred.pred.nazPred, true, true);

        //
        // Coding for F.polazeSe and F.ulaziProsjek:
        //    DB values: "D", "N"
        //    combo display values: "Da", "Ne"
        //
        String[] values2 = { "D", "N" };
        // The values and display arrays pair by index, and the same two arrays serve polazeSe,
        // ulaziProsjek and pravoNaPotpis.
        String[] displayValues2 = { "Da", "Ne" };

        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        // GUI version 1 gets plain text combos of width 2. Any other version gets width-3 combos
        // with the accept icon for "D" and the error icon for "N", each icon matched to its value
        // by index.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            ComboBoxFormField polazePredFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se", "", 2, values2, displayValues2, "N", false, this);
            addFormField(polazePredFF, upPredParalelniStudij.kompIzvPred.izvPred.pred.polazeSe);

            ComboBoxFormField prosjekPredFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek", "U prosjek", "", 2, values2, displayValues2, "N", false, this);
            addFormField(prosjekPredFF, upPredParalelniStudij.kompIzvPred.izvPred.pred.ulaziProsjek);
        }
        else {
            ComboBoxFormField polazePredFF =
                ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.polazeSe",
                    "Polaže se",
                    "",
                    3,
                    values2,
                    displayValues2,
                    new Icon[] { yesIcon, noIcon },
                    "N",
                    false, false,
                    this);
            addFormField(polazePredFF, upPredParalelniStudij.kompIzvPred.izvPred.pred.polazeSe);

            ComboBoxFormField prosjekPredFF =
                ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.ulaziProsjek",
                    "U prosjek",
                    "",
                    3,
                    values2,
                    displayValues2,
                    new Icon[] { yesIcon, noIcon },
                    "N",
                    false, false,
                    this);
            addFormField(prosjekPredFF, upPredParalelniStudij.kompIzvPred.izvPred.pred.ulaziProsjek);
        }

        //
        // Coding for F.nacUpPred:
        //    DB values: 1,2,3,4,5
        //
        String[] values = { "1", "2", "3", "4", "5" };
        // Index i of this array labels value i+1; for example, a stored 3 shows as the third text.
        // The combo below defaults to "1".
        String[] displayValues = {
            "Prvi put",
            "Ponovno zbog pada na ispitu pred povjerenstvom",
            "Ponovo zbog neispunjenja nastavnih obveza",
            "Ponovo na studentov zahtjev",
            "Ponovo zbog nepolaganja predmeta"
        };

        FormField nacUpPredFF =
            ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred", "Način upisa", "", 12, values, displayValues, "1", true, this);
        addFormField(nacUpPredFF, upPredParalelniStudij.nacUpPred, true, true);
        nacUpPredFF.setInputEnabled(false);
        nacUpPredFF.setUpdateEnabled(false);

        FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Rbr. semestra slušanja", "", 2, this);
        addFormField(rbrElUstNastSlusaFF, upPredParalelniStudij.rbrElUstNastSlusa, false, true);

        // Shown read-only; its value changes only through setSifStatUpPred. getCellRenderer reads
        // it per row to pick the colours for codes 6 and 7.
        FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status slušanja predmeta", "", 2, this);
        addFormField(sifStatUpPredFF, upPredParalelniStudij.sifStatUpPred);
        sifStatUpPredFF.setInputEnabled(false);
        sifStatUpPredFF.setUpdateEnabled(false);

        FormField statUpPredOpisStatUpPredFF = new TextFormField("F.statUpPredOpisStatUpPred", "Opis statusa", "", 20, this);
        addFormField(statUpPredOpisStatUpPredFF, upPredParalelniStudij.statUpPred.opisStatUpPred);

        //
        // Coding for F.oslPolaganja:
        //    DB values: "D", "P", "N"
        //    combo display values: "Da", "Da-obavljen kroz drugi predmet", "Ne"
        //
        String[] valuesOP = { "D", "P", "N" };
        // In the icon branch both "D" and "P" get the accept icon, yet getCellRenderer turns a row
        // gray only for "D".
        String[] displayValuesOP = { "Da", "Da-obavljen kroz drugi predmet", "Ne" };

        if (GUIApplicationContext.getGuiVersion() == 1) {
            ComboBoxFormField oslPolaganjaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslob.polaganja", "", 2, valuesOP, displayValuesOP, "N", false, this);
            addFormField(oslPolaganjaFF, upPredParalelniStudij.oslPolaganja, true, true);
            oslPolaganjaFF.setInputEnabled(false);
            oslPolaganjaFF.setUpdateEnabled(false);

            // pravoNaPotpis uses the D/N coding and is explicitly enabled for update;
            // afterFieldInput reacts to input on it.
            pravoNaPotpisFF =
                ComboBoxFormFieldFactory.createComboBoxFormField("F.pravoNaPotpis", "Pravo na potpis", "", 2, values2, displayValues2, "N", false, this);
            addFormField(pravoNaPotpisFF, upPredParalelniStudij.pravoNaPotpis);
            pravoNaPotpisFF.setUpdateEnabled(true);
        }
        else {
            ComboBoxFormField oslPolaganjaFF =
                ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.oslPolaganja",
                    "Oslob.polaganja",
                    "",
                    3,
                    valuesOP,
                    displayValuesOP,
                    new Icon[] { yesIcon, yesIcon, noIcon },
                    "N",
                    false, false,
                    this);
            addFormField(oslPolaganjaFF, upPredParalelniStudij.oslPolaganja, true, true);
            oslPolaganjaFF.setInputEnabled(false);
            oslPolaganjaFF.setUpdateEnabled(false);

            pravoNaPotpisFF =
                ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.pravoNaPotpis",
                    "Pravo na potpis",
                    "",
                    3,
                    values2,
                    displayValues2,
                    new Icon[] { yesIcon, noIcon },
                    "N",
                    false, false,
                    this);
            addFormField(pravoNaPotpisFF, upPredParalelniStudij.pravoNaPotpis);
            pravoNaPotpisFF.setUpdateEnabled(true);
        }
    }

    /**
     * Runs after each query, so mozeIzmjena reflects the fetched key values before beforeUpdateRow
     * or getCellRenderer read it.
     */
    public void afterQuery() {
        setMozeIzmjena();
    }

    /**
     * The procedure is called only when all eight key parts are set; if any is null, nothing is
     * done. The result is read into a local field and stored in mozeIzmjena.
     */
    private void setMozeIzmjena() {
        // A fresh CharField receives the single result column of the procedure.
        WrapperField wf_mozeIzmjena = new CharField();
        if (!(upPredParalelniStudij.JMBAG.isNull()
            || upPredParalelniStudij.sifVU.isNull()
            || upPredParalelniStudij.akGodina.isNull()
            || upPredParalelniStudij.paralelniStudij.isNull()
            || upPredParalelniStudij.sifPred.isNull()
            || upPredParalelniStudij.rbrIzvedba.isNull()
            || upPredParalelniStudij.rbrKompIzvPred.isNull()
            || upPredParalelniStudij.sifStatUpPred.isNull()))
            try {
                // Key values are written into the SQL text through getQuotedFormatted, in the
                // positional order of the procedure's parameters.
                String query = "EXECUTE PROCEDURE mozeIzmjenaStatUpPred(" +
                               upPredParalelniStudij.JMBAG.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.sifVU.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.akGodina.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.paralelniStudij.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.sifPred.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.rbrIzvedba.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.rbrKompIzvPred.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.sifStatUpPred.getQuotedFormatted() + ") ";
                DbStatement.executeSelectIntoAndRelease(query, new WrapperField[] { wf_mozeIzmjena } );
                // Only the first character is kept; a null result leaves the previous flag in
                // place.
                if (!wf_mozeIzmjena.isNull())
                    mozeIzmjena = wf_mozeIzmjena.getValue().toString().charAt(0);
            }
            catch (SQLException e) {
                // The error is shown on the form and the flag stays unchanged.
                setMessage(e);
                return;
            }
    }

    /**
     * Insert and delete are refused outright. Update is refused when the current
     * F.oznPrekidVrijedi value on the frame's prekidElUstNastLista form is "N". This needs that
     * form to exist in the same frame, to be a GridForm, and to hold a non-null value there. All
     * other actions go to the superclass.
     */
    protected boolean isActionPermittedMD(String action) {
        if ((action.equals("Unesi (F8)"))
        || (action.equals("Obriši (F3)")))
            return false;
        else
            if ((action.equals("Izmijeni (F9)"))
            && (((GridForm)frame.getForm("prekidElUstNastLista")).getFormField("F.oznPrekidVrijedi").getWrapperField().getValue().toString().equals("N")))
                return false;
            else
                return super.isActionPermittedMD(action);
    }

    private void setSifStatUpPred() {
        // Receives the status code proposed by getStatUpPredZaPrekid.
        SmallintField wf = new SmallintField();
        try {
            // Eleven arguments, including the newly entered pravoNaPotpis, are passed in the
            // procedure's positional order. setStatUpPredZaPrekid below takes nine arguments in a
            // different order.
            String query = "EXECUTE PROCEDURE getStatUpPredZaPrekid(" +
                           upPredParalelniStudij.JMBAG.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.sifVU.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.paralelniStudij.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.sifPred.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.rbrIzvedba.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.rbrKompIzvPred.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.akGodina.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.oznElUstNast.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.rbrElUstNastSlusa.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.sifStatUpPred.getQuotedFormatted() + ", " +
                           upPredParalelniStudij.pravoNaPotpis.getQuotedFormatted() + ") ";
            DbStatement.executeSelectIntoAndRelease(query, new WrapperField[] { wf } );
        }
        catch (SQLException e) {
            setMessage(e);
            return;
        }

        // A null or negative result, or one equal to the current status, changes nothing. Example:
        // with a current status of 3, a result of 6 sets the field to 6 and saves it, while a
        // result of -1 or 3 does nothing.
        if ((wf.isNull() == false)
        && (wf.getShortValue() >= 0)
        && (wf.getShortValue() != upPredParalelniStudij.sifStatUpPred.getShortValue())) {
            // The new code is put into the wrapper before checkRefInt, so the check sees it. If
            // the check fails, the message is shown and the saving procedure is skipped, but the
            // field keeps the new value.
            upPredParalelniStudij.sifStatUpPred.setValue(wf.getShortValue());
            try {
                upPredParalelniStudij.checkRefInt(upPredParalelniStudij.sifStatUpPred); // referential integrity checked
            }
            catch (SQLException e) {
                setMessage(e);
                return;
            }

            try {
                // Saves the new status, together with the row's key and pravoNaPotpis, through a
                // direct update statement rather than through the grid's row save.
                String query = "EXECUTE PROCEDURE setStatUpPredZaPrekid(" +
                               upPredParalelniStudij.JMBAG.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.akGodina.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.sifPred.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.rbrIzvedba.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.rbrKompIzvPred.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.rbrElUstNastSlusa.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.sifStatUpPred.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.oznElUstNast.getQuotedFormatted() + ", " +
                               upPredParalelniStudij.pravoNaPotpis.getQuotedFormatted() + ") ";
                DbStatement.executeUpdateAndRelease(query);
            }
            catch (SQLException e) {
                setMessage(e);
                return;
            }
        }
    }

    /**
     * When mozeIzmjena is 'N', focus on F.pravoNaPotpis is turned off before the row update, so
     * the one field enabled for update cannot be edited.
     */
    protected void beforeUpdateRow() {
        if ((isFocusedField("F.pravoNaPotpis"))
        && (mozeIzmjena == 'N'))
            setFocusEnabled("F.pravoNaPotpis", false);
    }

    /**
     * Only non-null input on F.pravoNaPotpis triggers the status recalculation. Afterwards the
     * wrapper's pravoNaPotpis value is written back to that form field.
     */
    protected void afterFieldInput() {
        if ((isFocusedField("F.pravoNaPotpis"))
        && (upPredParalelniStudij.pravoNaPotpis.isNull() == false)) {
            setSifStatUpPred();
            setValue(getFormField("F.pravoNaPotpis"), upPredParalelniStudij.pravoNaPotpis);
        }
    }

    /**
     * Maps each form field to a renderer; this one holds the blue renderers used when mozeIzmjena
     * is 'N'. Field initializers run after super(frame) and before the constructor body, so all
     * four maps exist when inicijalizirajFormu fills them.
     */
    private Map renderersForSpecialRow = new HashMap(20);

    /**
     * Builds one renderer per form field for each colour: blue, gray, yellow and bright red.
     * Selected cells use a darker shade of the same colour.
     */
    private void createRenderersForSpecialRow() {
        for (int i = 0; i < formFields.size(); i++) {
            FormField ff = (FormField)formFields.get(i);
            GridCellRenderer gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(Color.blue);
            gcr.setForegroundSelected(Color.blue.darker());
            renderersForSpecialRow.put(ff, gcr);
//          if statement - oslobođenje od polaganja
            gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(Color.gray);
            gcr.setForegroundSelected(Color.gray.darker());
            renderersForSpecialRow1.put(ff, gcr);
            gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(Color.yellow);
            gcr.setForegroundSelected(Color.yellow.darker());
            renderersForSpecialRow2.put(ff, gcr);
            gcr = new GridCellRenderer(ff);
            gcr.setForegroundUnselected(Color.red.brighter().brighter());
            gcr.setForegroundSelected(Color.red.brighter().brighter().darker());
            renderersForSpecialRow3.put(ff, gcr);
        }
    }

    /**
     * Checks run in priority order. When mozeIzmjena is 'N', every row is blue whatever it holds.
     * Otherwise status 7 gives red, status 6 gives yellow, oslPolaganja "D" gives gray, and
     * anything else gets the default renderer. A row with status 7 and oslPolaganja "D" is red,
     * because status is tested first.
     */
    protected TableCellRenderer getCellRenderer(int row, FormField ff) {
        if (mozeIzmjena == 'N') {
            return (GridCellRenderer)renderersForSpecialRow.get(ff);
        }
        else {
            if (getIntValue(getFormField("F.sifStatUpPred"), row) == 7)
                return (GridCellRenderer)renderersForSpecialRow3.get(ff);
            else if (getIntValue(getFormField("F.sifStatUpPred"), row) == 6)
                return (GridCellRenderer)renderersForSpecialRow2.get(ff);
            else if (getString(getFormField("F.oslPolaganja"), row).equals("D")) {
                return (GridCellRenderer)renderersForSpecialRow1.get(ff);
            }
            else
                return super.getCellRenderer(row, ff);
        }
    }

    /**
     * Renderers for gray (oslPolaganja "D"), yellow (status 6) and red (status 7), filled by
     * createRenderersForSpecialRow.
     */
    private Map renderersForSpecialRow1 = new HashMap(20);
    private Map renderersForSpecialRow2 = new HashMap(20);
    private Map renderersForSpecialRow3 = new HashMap(20);
}
