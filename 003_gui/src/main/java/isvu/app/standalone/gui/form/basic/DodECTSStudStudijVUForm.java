/*
 * A single-record form for one additional ECTS entry (extra credits earned) for a student's study
 * at an institution. The form maps a typed grade abbreviation to a grade code through a database
 * procedure, and numbers new entries automatically. The constructors must build the wrapper, then
 * bind the fields, then call addToForm, because every field binds to a column of
 * dodECTSStudStudijVU. beforeUpdate and beforeInsert prime wf_kratOcjenaZaVU. afterFieldInput
 * compares the grade against that remembered value to decide whether to call the procedure.
 * beforeInsert takes the next sequence number from getMaxRbrEcts.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DodECTSStudStudijVUWrapper;

import java.sql.SQLException;

public class DodECTSStudStudijVUForm extends FreeForm {

    /**
     * The grade abbreviation last resolved or loaded. afterFieldInput calls the procedure only
     * when the current grade differs from it.
     */
    private WrapperField wf_kratOcjenaZaVU = new CharField();

    /**
     * Created in setDefaultWrapper and read by every later method. It is null until that method
     * runs, so field binding must come after it.
     */
    protected DodECTSStudStudijVUWrapper dodECTSStudStudijVU;

    public DodECTSStudStudijVUForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public DodECTSStudStudijVUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the entry row itself and the related studStudijVU row; the two paths are
        // separated by "|".
        rwec.setAttachPattern("/dodECTSStudStudijVU|/dodECTSStudStudijVU/studStudijVU");
        setWrapper(dodECTSStudStudijVU = new DodECTSStudStudijVUWrapper(rwec));
        // Sorts by institution, student, parallel study and sequence number, so one student's
        // entries for one study appear in sequence.
        dodECTSStudStudijVU.setOrderBy(new WrapperField[] {
                dodECTSStudStudijVU.sifVU,
                dodECTSStudStudijVU.JMBAG,
                dodECTSStudStudijVU.paralelniStudij,
                dodECTSStudStudijVU.rbrDodECTS });
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
        addFormField(sifVUFF, dodECTSStudStudijVU.sifVU);

        sifVUFF.setDefaultToolTip("Šifra");

        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(JMBAGFF, dodECTSStudStudijVU.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

        // The column stores "N" for not parallel, or a digit 1 to 9 for the parallel study's
        // ordinal. The combo shows the Croatian words at the same index and defaults to "N".
        final String values[] = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        final String displayValues[] = new String[] { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
        FormField paralelniStudijFF = ComboBoxFormFieldFactory
                .createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 5, values, displayValues, "N", false, this);
        addFormField(paralelniStudijFF, dodECTSStudStudijVU.paralelniStudij);
        simpleLayoutAddNewline();

        FormField rbrDodECTSFF = new TextFormField("F.rbrDodECTS", "Redni broj", "", 3, this);
        addFormField(rbrDodECTSFF, dodECTSStudStudijVU.rbrDodECTS);
        simpleLayoutAddNewline();

        FormField nazDodECTSFF = new TextFormField("F.nazDodECTS", "Naziv", "", 50, this);
        addFormField(nazDodECTSFF, dodECTSStudStudijVU.nazDodECTS);
        simpleLayoutAddNewline();

        FormField gdjeDodECTSFF = new TextFormField("F.gdjeDodECTS", "Bodovi ostvareni - gdje", "", 50, this);
        addFormField(gdjeDodECTSFF, dodECTSStudStudijVU.gdjeDodECTS);
        simpleLayoutAddNewline();

        FormField kadaDodECTSFF = new TextFormField("F.kadaDodECTS", "                 - kada", "", 50, this);
        addFormField(kadaDodECTSFF, dodECTSStudStudijVU.kadaDodECTS);
        simpleLayoutAddNewline();

        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "Ostvareni ECTS bodovi", "", 4, this);
        addFormField(ECTSBodFF, dodECTSStudStudijVU.ECTSBod);

        // Holds the grade code. afterFieldInput overwrites this column with the procedure result,
        // so it follows the abbreviation typed below.
        FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Šifra ocjene", "", 2, this);
        addFormField(sifOcjenaFF, dodECTSStudStudijVU.sifOcjena, false);

        simpleLayoutAddSpaces(2);

        FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", "Ocjena", "", 3, this);
        addFormField(kratOcjenaZaVUFF, dodECTSStudStudijVU.kratOcjenaZaVU);
        // The abbreviation can be used in queries and can be typed on insert and update. This is
        // the field that afterFieldInput watches.
        kratOcjenaZaVUFF.setQueryEnabled(true);
        kratOcjenaZaVUFF.setUpdateEnabled(true);
        kratOcjenaZaVUFF.setInputEnabled(true);
        kratOcjenaZaVUFF.setUserDefinedReportLongName("Ocjena");

        final String yesNoValues[] = new String[] { "D", "N" };
        final String yesNoDisplayValues[] = new String[] { "Da", "Ne" };
        // Stores "D" or "N" and defaults to "N" for a new entry.
        FormField ulaziProsjekFF = ComboBoxFormFieldFactory
                .createComboBoxFormField("F.ulaziProsjek", "Ocjena ulazi u prosjek", "", 2, yesNoValues, yesNoDisplayValues, "N", false, this);
        addFormField(ulaziProsjekFF, dodECTSStudStudijVU.ulaziProsjek);
        simpleLayoutAddNewline();
    }

    /**
     * Remembers the loaded grade, so merely visiting the grade field on an existing row does not
     * call the procedure again.
     */
    @Override
    public void beforeUpdate() {
        // pamti postojeću ocjenu kako bi se kasnije prepoznala promjena
        wf_kratOcjenaZaVU.setValue(dodECTSStudStudijVU.kratOcjenaZaVU.getValue());
    }

    @Override
    public void beforeInsert() {

        wf_kratOcjenaZaVU.setNull(); // inače se ne bi ušlo u dio koji poziva proceduru

        // novom zapisu dodjeljuje se sljedeći redni broj
        if (getFormField("F.rbrDodECTS").getWrapperField().isNull()) {
            // The next number after the highest existing one for the same institution, student and
            // parallel study. For example, existing numbers 1, 2 and 4 give 5, and no rows give 1.
            // It is filled only when the user left the number empty.
            setValue(getFormField("F.rbrDodECTS"), (this.getMaxRbrEcts()) + 1);

            // Shows the generated number and moves focus past the key fields to the name.
            wrapperToForm();
            moveFocus(getFormField("F.nazDodECTS"));
        }
    }

    protected final void afterFieldInput() {
        // Acts only when the grade field has focus and its value changed since it was last
        // remembered.
        if (isFocusedField("F.kratOcjenaZaVU") && !dodECTSStudStudijVU.kratOcjenaZaVU.getValue().equals(wf_kratOcjenaZaVU.getValue())) {
            if (!dodECTSStudStudijVU.kratOcjenaZaVU.isNull()) {
                // Built by string concatenation from quoted, formatted values: the grade
                // abbreviation and the current institution's unit code from Globals.temUstanova.
                String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" + dodECTSStudStudijVU.kratOcjenaZaVU.getQuotedFormatted() + ", "
                        + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
                try {
                    // Writes the procedure's single result straight into sifOcjena. A null there
                    // means the abbreviation has no match at this institution.
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { dodECTSStudStudijVU.sifOcjena });
                    if (dodECTSStudStudijVU.sifOcjena.isNull()) {
                        setMessage("Ocjena "
                                + getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted()
                                + " ne postoji na visokom učilištu "
                                + Globals.temUstanova.nazOrgJed.getFormatted(),
                                Message.ALERT);
                        // Keeps the user on the grade field after an unknown grade. sifOcjena
                        // stays null.
                        moveFocus("F.kratOcjenaZaVU");
                    }
                } catch (SQLException e) {
                    // Shows a SQL error as a message. The value is still remembered below, so the
                    // same input is not retried until it changes.
                    setMessage(e);
                }
            } else {
                // Clearing the abbreviation also clears the grade code, so the two stay
                // consistent.
                dodECTSStudStudijVU.sifOcjena.setNull();
            }
            wf_kratOcjenaZaVU.setValue(dodECTSStudStudijVU.kratOcjenaZaVU.getValue()); // pamti se unesena ocjena da se procedura ne poziva ponovno za istu vrijednost
        }
        // Runs after every field input, not only the grade, so values set in the wrapper become
        // visible.
        wrapperToForm();

    }

    /**
     * Returns the highest rbrDodECTS among entries that share the form's current sifVU, JMBAG and
     * paralelniStudij. It returns 0 when there are no such rows or the query fails.
     */
    private int getMaxRbrEcts() {
        SmallintField maxRbrEcts = new SmallintField();
        // Starting from null lets an empty result or a failed query be detected after the try
        // block.
        maxRbrEcts.setNull();
        try {
            // The key values come from the form's own fields, so they must already be entered
            // before the insert hook runs.
            String upit = "SELECT MAX (rbrDodEcts) FROM dodECTSStudStudijVU WHERE "
                    + "sifVU = "
                    + getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
                    + " AND "
                    + "JMBAG = "
                    + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
                    + " AND "
                    + "paralelniStudij = "
                    + getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { maxRbrEcts });
        } catch (SQLException e) {
            // Reports the error text only. Execution continues, and the method then returns 0.
            setMessage(e.getMessage());
        }
        if (maxRbrEcts.isNull()) {
            maxRbrEcts.setValue(0);
        }
        return maxRbrEcts.getIntValue();
    }

}
