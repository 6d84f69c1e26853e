/*
 * Edits one row of decisions that, by the form's labels, let a student enrol in ("U") or sit ("P")
 * a course without meeting one of its prerequisites. The action is fixed at construction. The
 * constructor builds the wrapper with its joined rows, limits every query to that action, lays out
 * and binds the fields, then attaches them; the order matters because binding reads the wrapper's
 * fields. Before a query or an insert, the institution fields are preset from Globals.temUstanova,
 * and an insert also presets the date, the action and a generated number from a stored procedure.
 * Entering either course code looks up the waived condition in uvjetPred.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesUpisPredBezPreduvjetWrapper;

import java.sql.SQLException;

public class RjesPredBezPreduvjetForm extends FreeForm {

    /**
     * Created in setDefaultWrapper and also registered through setWrapper, so this field and the
     * inherited wrapper are the same object; every form field binds to it or to one of its joined
     * rows.
     */
    protected RjesUpisPredBezPreduvjetWrapper rjesUpisPredBezPreduvjet;
    /**
     * Holds "U" or "P" once the constructor accepts it; it picks the label texts, filters queries
     * and is written into new rows. It stays null when the constructor rejects the action.
     */
    private String oznAkcija;

    public RjesPredBezPreduvjetForm(FormFrame frame, String oznAkcija) {
        super(frame);
        // Any other code stops construction after the message, leaving no wrapper and no fields; a
        // null code throws NullPointerException at equals.
        if (!(oznAkcija.equals("U") || oznAkcija.equals("P"))) {
            setMessage("Nedozvoljena akcija, može biti jedino Upis ili Polaganje.");
            return;
        }
        this.oznAkcija = oznAkcija;
        // Must run before the next two lines, which read wrapper and bind fields to its columns.
        setDefaultWrapper();
        // Only "U" or "P" reaches this literal, so for action U every query gets the extra
        // condition <wrapper name>.oznAkcija = 'U'.
        wrapper.getQBEManager().setPredefinedWherePart(wrapper.getName() + ".oznAkcija = '" + oznAkcija + "'");
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Joins the decision row with the student's institution, the student, the course and the
        // prerequisite course; fields below read nazOrgJed, imeStud, prezStud, kratPred and
        // nazPred through these same paths.
        rwec.setAttachPattern("/rjesUpisPredBezPreduvjet|/rjesUpisPredBezPreduvjet/studVU/orgJed|/rjesUpisPredBezPreduvjet/studVU/stud|/rjesUpisPredBezPreduvjet/pred|/rjesUpisPredBezPreduvjet/predU");
        setWrapper(rjesUpisPredBezPreduvjet = new RjesUpisPredBezPreduvjetWrapper(rwec));
        rjesUpisPredBezPreduvjet.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // Layout is positional: fields, spaces, newlines and graphic lines appear in call order,
        // so reordering these calls moves fields on screen.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVUFF, rjesUpisPredBezPreduvjet.sifVU);
        // Institution, student, both course codes and the condition are locked on update, so
        // editing an existing decision leaves those identifying values as they are.
        sifVUFF.setUpdateEnabled(false);
        sifVUFF.setDefaultToolTip("Šifra");

        simpleLayoutAddSpaces(4);
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 43, this);
        addFormField(nazVUFF, rjesUpisPredBezPreduvjet.studVU.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();
        addGraphicLine(2, 2, 67);
        simpleLayoutAddNewline();

        FormField jmbagFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
        addFormField(jmbagFF, rjesUpisPredBezPreduvjet.JMBAG);
        jmbagFF.setUpdateEnabled(false);
        jmbagFF.setDefaultToolTip("JMBAG");

        simpleLayoutAddSpaces(2);
        FormField imeStudFF = new TextFormField("F.imeStud", "", "", 19, this);
        addFormField(imeStudFF, rjesUpisPredBezPreduvjet.studVU.stud.imeStud);
        imeStudFF.setDefaultToolTip("Ime");

        simpleLayoutAddSpaces(2);
        FormField prezStudFF = new TextFormField("F.prezStud", "", "", 22, this);
        addFormField(prezStudFF, rjesUpisPredBezPreduvjet.studVU.stud.prezStud);
        prezStudFF.setDefaultToolTip("Prezime");

        simpleLayoutAddNewline();

        // Texts default to the sitting action "P" and are replaced only when the action is "U".
        String sifPredPostLabel = "može polagati predmet";
        String sifPredToolTip = "Šifra predmeta za polaganje";
        String kratPredToolTip = "Kratica predmeta za polaganje";
        String nazPredToolTip = "Naziv predmeta za polaganje";

        if (oznAkcija.equals("U")) {
            sifPredPostLabel = "može upisati predmet";
            sifPredToolTip = "Šifra predmeta za upis";
            kratPredToolTip = "Kratica predmeta za upis";
            nazPredToolTip = "Naziv predmeta za upis";

        }

        FormField sifPredFF = new TextFormField("F.sifPred", sifPredPostLabel, "", 6, this);
        addFormField(sifPredFF, rjesUpisPredBezPreduvjet.sifPred);
        sifPredFF.setDefaultToolTip(sifPredToolTip);
        sifPredFF.setUpdateEnabled(false);
        simpleLayoutAddSpaces(2);
        FormField predKratPredFF = new TextFormField("F.predKratPred", "", "", 12, this);
        addFormField(predKratPredFF, rjesUpisPredBezPreduvjet.pred.kratPred);
        predKratPredFF.setDefaultToolTip(kratPredToolTip);

        simpleLayoutAddSpaces(2);
        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 30, this);
        addFormField(nazPredFF, rjesUpisPredBezPreduvjet.pred.nazPred);
        nazPredFF.setDefaultToolTip(nazPredToolTip);

        FormField oznAkcijaFF = new TextFormField("F.oznAkcija", "Akcija", "", 4, this);
        addFormField(oznAkcijaFF, rjesUpisPredBezPreduvjet.oznAkcija, false);

        simpleLayoutAddNewline();
        String[] valOznUvjet = {"U", "O", "P"};
        String[] dispValOznUvjet = {"upisan", "odslušan", "položen"};

        // Stored codes U, O and P map by position to the shown texts. Input and update are both
        // off because afterFieldInput fills this value from uvjetPred.
        FormField oznUvjetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznUvjet", "bez ispunjenja preduvjeta", "", 4,
                valOznUvjet, dispValOznUvjet, "U", false, this);
        addFormField(oznUvjetFF, rjesUpisPredBezPreduvjet.oznUvjet);
        oznUvjetFF.setDefaultToolTip("Uvjet koji student ne mora ispuniti");
        oznUvjetFF.setInputEnabled(false);
        oznUvjetFF.setUpdateEnabled(false);

        simpleLayoutAddSpaces(-1);
        FormField sifPredUvjetFF = new TextFormField("F.sifPredUvjet", "predmet", "", 6, this);
        addFormField(sifPredUvjetFF, rjesUpisPredBezPreduvjet.sifPredUvjet);
        sifPredUvjetFF.setUpdateEnabled(false);
        sifPredUvjetFF.setDefaultToolTip("Šifra predmeta uvjeta kojeg student ne mora ispuniti");
        FormField kratPredUvjetFF = new TextFormField("F.kratPredUvjet", "", "", 12, this);
        addFormField(kratPredUvjetFF, rjesUpisPredBezPreduvjet.predU.kratPred);
        kratPredUvjetFF.setDefaultToolTip("Kratica predmeta uvjeta kojeg student ne mora ispuniti");
        FormField nazPredUvjetFF = new TextFormField("F.nazPredUvjet", "", "", 20, this);
        addFormField(nazPredUvjetFF, rjesUpisPredBezPreduvjet.predU.nazPred);
        nazPredUvjetFF.setDefaultToolTip("Naziv predmeta uvjeta kojeg student ne mora ispuniti");

        simpleLayoutAddNewline();
        simpleLayoutAddSpaces(52);
        String[] valDaNe = {"1", "0"};
        String[] dispValDaNe = {"Da", "Ne"};
        FormField aktivanUvjetPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivanUvjetPred", "Preduvjet aktivan", "", 2,
                valDaNe, dispValDaNe, " ", false, this);
        // Stores "1" or "0", shown as Da or Ne, with a single space as the initial value.
        addFormField(aktivanUvjetPredFF, rjesUpisPredBezPreduvjet.aktivanUvjetPred);

        simpleLayoutAddNewline();
        addGraphicLine(7, 2, 67);
        simpleLayoutAddNewline();

        FormField sifRjesUpisPredBezPreduvjetFF = new TextFormField("F.sifRjesUpisPredBezPreduvjet", "Šifra rješenja", "", 4, this);
        addFormField(sifRjesUpisPredBezPreduvjetFF, rjesUpisPredBezPreduvjet.sifRjesUpisPredBezPreduvjet, false);

        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 18, this);
        addFormField(brojRjesenjeFF, rjesUpisPredBezPreduvjet.brojRjesenje);

        simpleLayoutAddSpaces(2);
        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum", "", 7, this);
        addFormField(datumRjesenjeFF, rjesUpisPredBezPreduvjet.datumRjesenje);

        simpleLayoutAddSpaces(2);
        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 5, this);
        addFormField(genBrojRjesenjeFF, rjesUpisPredBezPreduvjet.genBrojRjesenje);
        // Neither typed nor edited; beforeInsert fills it from a stored procedure.
        genBrojRjesenjeFF.setInputEnabled(false);
        genBrojRjesenjeFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();
        FormField rjesenjeIzdanoTemeljemFF = new TextFormField("F.rjesenjeIzdanoTemeljem", "Rješenje izdano temeljem", "", 54, this);
        addFormField(rjesenjeIzdanoTemeljemFF, rjesUpisPredBezPreduvjet.rjesenjeIzdanoTemeljem);

    }

    @Override
    public void beforeQuery() {
        // Presets the current institution so a query by example starts with it filled in, then
        // puts focus on the student field.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
    }

    @Override
    public void beforeInsert() {
        // The check on the institution join is off while the constants are written, and it is
        // turned back on at the end of the method.
        disableCheckAreaNode("/rjesUpisPredBezPreduvjet/studVU/orgJed");
        // treba postaviti sve konstante na correct vrijednost
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.datumRjesenje"), DateField.getToday());
        setValue(getFormField("F.oznAkcija"), oznAkcija);
        // Zero remains when the procedure returns zero or less, because only a positive result
        // replaces it; for example, 15 gives 15, while 0 leaves 0.
        setValue(getFormField("F.genBrojRjesenje"), 0);
        try {
            WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
            wf_genBrojRjesenje[0] = new IntegerField();
            // The procedure takes the quoted institution code and returns one integer into the
            // single IntegerField.
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesUpisPredBezPreduvjet("
                    + rjesUpisPredBezPreduvjet.sifVU.getQuotedFormatted()
                    + ") ", wf_genBrojRjesenje);
            if (wf_genBrojRjesenje[0].getIntValue() > 0) rjesUpisPredBezPreduvjet.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
        } catch (SQLException e) {
            // A database error is shown, and the rest of the setup, including clearing the
            // condition and moving focus, is skipped.
            setMessage(e);
            return;
        }
        // A new decision starts with no condition; afterFieldInput sets one once both course codes
        // are present.
        rjesUpisPredBezPreduvjet.oznUvjet.setNull();
        wrapperToForm();
        moveFocus(getFormField("F.JMBAG"));
        enableCheckAreaNode("/rjesUpisPredBezPreduvjet/studVU/orgJed");
    }

    /**
     * Acts only when focus is on either course-code field. If either code is null, it clears the
     * condition; otherwise it looks the condition up by course, prerequisite course and action.
     */
    public void afterFieldInput() {
        // dohvati uvjet iz tablice
        if (isFocusedField("F.sifPred") || isFocusedField("F.sifPredUvjet")) {
            if (rjesUpisPredBezPreduvjet.sifPred.isNull() || rjesUpisPredBezPreduvjet.sifPredUvjet.isNull()) {
                rjesUpisPredBezPreduvjet.oznUvjet.setNull();
            } else {
                // Cleared first so that an empty result or a database error leaves it null, which
                // triggers the alert below.
                rjesUpisPredBezPreduvjet.oznUvjet.setNull();
                try {
                    DbStatement.executeSelectIntoAndRelease(
                            "SELECT oznUvjet FROM uvjetPred "
                                    + " WHERE sifPredAkc = " + rjesUpisPredBezPreduvjet.sifPred.getQuotedFormatted()
                                    + " AND sifPredUvj = " + rjesUpisPredBezPreduvjet.sifPredUvjet.getQuotedFormatted()
                                    + " AND oznAkcija = " + rjesUpisPredBezPreduvjet.oznAkcija.getQuotedFormatted()
                            , new WrapperField[] { rjesUpisPredBezPreduvjet.oznUvjet });
                } catch (SQLException e) {
                    setMessage(e);
                }
                // Null here means no uvjetPred row matched. For example, with focus on F.sifPred,
                // focus moves to F.sifPredUvjet so the user can correct the other code.
                if (rjesUpisPredBezPreduvjet.oznUvjet.isNull()) {
                    setMessage("Navedeni preduvjet ne postoji!\n", Message.ALERT);
                    if (isFocusedField("F.sifPred")) moveFocus(getFormField("F.sifPredUvjet"));
                    else moveFocus(getFormField("F.sifPred"));
                }
            }
            // Pushes the condition, whether null or found, into the combo field.
            wrapperToForm();
        }
    }
}
