package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.RokObavijest2Wrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * Class is used for maintaining <code>rokObavijest2</code> table. Shows
 * <code>aktivnaObavijest</code> using a combo box. The ordinal number
 * <code>rbrObavijest</code> is generated on insert.
 */
public class RokObavijest2Form extends FreeForm {

    /**
     * The wrapper for <code>rokObavijest2</code> table.
     */
    protected RokObavijest2Wrapper rokObavijest2;

    /**
     * Code of the current visoko uciliste.
     */
    private IntegerField currentSifVU = new IntegerField();

    /**
     * The simplest constructor. Constructs a RokObavijest2Form with frame set
     * to <code>frame</code>.
     *
     * @param frame A <code>FormFrame</code>.
     */
    public RokObavijest2Form(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Sets default wrapper. Sets a wrapper to an instance of
     * <code>RokObavijest2Wrapper</code>, expanded to
     * <code>/rokObavijest2/rok2/pred/orgJed/genOrgJed|/rokObavijest2/rok2/vrstaRok</code>.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/rokObavijest2/rok2/pred/orgJed/genOrgJed|/rokObavijest2/rok2/vrstaRok");
        setWrapper(rokObavijest2 = new RokObavijest2Wrapper(rwec));
        // Newest dates first, then subject ascending, then the newest notice number first within a
        // subject and date.
        rokObavijest2.setOrderBy(new WrapperField[]{rokObavijest2.datumRok, rokObavijest2.sifPred, rokObavijest2.rbrObavijest}, new String[]{"DESC", "ASC", "DESC"});
    }

    /**
     * Sets default form fields. <code>rbrObavijest</code>,
     * <code>vrijemeObjava</code> and <code>aktivnaObavijest</code> are not
     * entered by the user.
     */
    public void setDefaultFormFields() {

        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, rokObavijest2.sifPred);
        sifPredFF.setDefaultToolTip("Šifra");

        FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 6, this);
        addFormField(datumRokFF, rokObavijest2.datumRok);

        FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
        addFormField(oznVrstaRokFF, rokObavijest2.oznVrstaRok);
        oznVrstaRokFF.setDefaultToolTip("Oznaka");
        // The period type is not typed in; it comes with the selected period.
        oznVrstaRokFF.setInputEnabled(false);

        simpleLayoutAddNewline();

        FormField rbrObavijestFF = new TextFormField("F.rbrObavijest", "Obavijest br.", "", 4, this);
        addFormField(rbrObavijestFF, rokObavijest2.rbrObavijest);
        rbrObavijestFF.setInputEnabled(false);

        FormField vrijemeObjavaFF = new TextFormField("F.vrijemeObjava", "Vrijeme objave", "", 10, this);
        addFormField(vrijemeObjavaFF, rokObavijest2.vrijemeObjava);
        vrijemeObjavaFF.setInputEnabled(false);
        vrijemeObjavaFF.setUpdateEnabled(false);


        // Stored values D and N are shown as Da and Ne; new rows default to N, not visible.
        String[] values = {"D", "N"};
        String[] displayValues = {"Da", "Ne"};
        // Aktivnost obavijesti - tekst ili ikona, ovisno o verziji sučelja
        FormField aktivnaObavijestFF;
        // GUI version 1 shows text only, other versions show icons for the two values.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            aktivnaObavijestFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaObavijest", "Obavijest vidljiva na Studomatu (aktivna)", "", 2, values, displayValues, "N", false, this);
        } else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            aktivnaObavijestFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaObavijest", "Obavijest vidljiva na Studomatu (aktivna)", "", 3, values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        }
        addFormField(aktivnaObavijestFF, rokObavijest2.aktivnaObavijest);
        // Nije upisivo
        aktivnaObavijestFF.setInputEnabled(false);
        aktivnaObavijestFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();

        FormField tekstObavijestFF = new TextAreaFormField("F.tekstObavijest", "Tekst obavijesti", "", 0, 0, 53, 4, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea) tekstObavijestFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) tekstObavijestFF.getValueComponent()).setLineWrap(true);
        addFormField(tekstObavijestFF, rokObavijest2.tekstObavijest);
    }

    /**
     * Generates the new <code>rbrObavijest</code> using the
     * <code>genRokObavijestRbr</code> procedure.
     *
     * @return False, if the procedure failed.
     */
    @Override
    public boolean afterInsertCheck() {
        // The number is generated only when subject and date are set; otherwise the row goes on
        // with rbrObavijest unchanged.
        if (!rokObavijest2.sifPred.isNull() && !rokObavijest2.datumRok.isNull()) {
            try {
                // The procedure's result is written straight into rbrObavijest, so it must run
                // before the row is written.
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genRokObavijestRbr ("
                        + rokObavijest2.sifPred.getQuotedFormatted() + ", "
                        + rokObavijest2.datumRok.getQuotedFormatted() + ", "
                        + rokObavijest2.oznVrstaRok.getQuotedFormatted() + ");", new WrapperField[]{rokObavijest2.rbrObavijest});
            } catch (SQLException e) {
                setMessage(e);
                // Returning false stops the insert and leaves the error message shown.
                return false;
            }
        }
        return true;
    }

    /**
     * Update and delete are permitted only while the notice has not been
     * published.
     *
     * @param action An action string, for example "Izmijeni (F9)".
     * @return False for update and delete of a published notice, otherwise
     *         the inherited result.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {

        // objavljena obavijest se ne smije mijenjati ni brisati
        if (((action.equals("Izmijeni (F9)")) || (action.equals("Obriši (F3)"))) && !rokObavijest2.vrijemeObjava.isNull()) {
            return false;
        }

        return super.isActionPermittedRoot(action);
    }

    /**
     * Update and delete are permitted only while the notice has not been
     * published.
     *
     * @param action An action string, for example "Izmijeni (F9)".
     * @return False for update and delete of a published notice, otherwise
     *         the inherited result.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {

        // The same rule applies when the form is used in a master-detail frame.
        if (((action.equals("Izmijeni (F9)")) || (action.equals("Obriši (F3)"))) && !rokObavijest2.vrijemeObjava.isNull()) {
            return false;
        }

        return super.isActionPermittedMD(action);
    }

    /**
     * Update and delete are permitted only while the notice has not been
     * published.
     *
     * @param action An action string, for example "Izmijeni (F9)".
     * @return False for update and delete of a published notice, otherwise
     *         the inherited result.
     */
    @Override
    protected boolean isActionPermittedLookup(String action) {

        // The same rule applies when the form is opened as a lookup.
        if (((action.equals("Izmijeni (F9)")) || (action.equals("Obriši (F3)"))) && !rokObavijest2.vrijemeObjava.isNull()) {
            return false;
        }

        return super.isActionPermittedLookup(action);
    }
}
