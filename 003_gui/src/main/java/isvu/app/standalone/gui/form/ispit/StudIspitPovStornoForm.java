/*
 * Binds a Swing form to the rows of StudIspitPovStornoWrapper, which record a cancellation date
 * and reason for a student's entry before an exam committee, joined to subject, institution, exam
 * period, student, committee slot and hall. setDefaultWrapper builds the wrapper and its joins,
 * setDefaultFormFields binds each on-screen field to one of its members, and the overridden hooks
 * (beforeQuery, beforeInsert, beforeFieldInput, afterFieldInput) fill defaults and run SQL lookups
 * as the user moves between fields. The wrapper's fields are the shared model: hooks write into
 * them and wrapperToForm pushes them back to the screen. The currentSifVU field remembers the
 * institution code between edits, and edit or delete is refused when the linked exam period is
 * closed.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudIspitPovStornoWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Form whose model is the wrapper created in setDefaultWrapper; every field and hook below reads
 * or writes that wrapper's members.
 */
public class StudIspitPovStornoForm extends FreeForm {
    
    /**
     * Current row of the form; nested members such as pred or studIspitPov.ispit.rok are the
     * joined rows selected by the attach pattern in setDefaultWrapper.
     */
    protected StudIspitPovStornoWrapper studIspitPovStorno;
    
    /**
     * Institution code last chosen or defaulted; prikaziCurrentVU copies it back into the wrapper,
     * so a cleared subject restores the institution instead of leaving it empty.
     */
    private IntegerField currentSifVU = new IntegerField();
    
    /**
     * Creates a new instance of StudIspitPovStornoForm
     * @param frame forma okvir
     */
    public StudIspitPovStornoForm(FormFrame frame) {
        // The order matters: the wrapper must exist before setDefaultFormFields binds fields to
        // its members, which are reached through studIspitPovStorno and would be null before
        // setDefaultWrapper runs.
        super(frame);
        setDefaultWrapper();

        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The '|'-separated paths list the joined rows the wrapper loads; the fields bound later
        // (for example pred.orgJed.genOrgJed.nazOrgJed or terminIspitPov.dvorana.oznDvorana) read
        // members reached through these paths.
        rwec.setAttachPattern("/studIspitPovStorno"
            + "|/studIspitPovStorno/studIspitPov"
            + "|/studIspitPovStorno/pred"
            + "|/studIspitPovStorno/pred/orgJed"
            + "|/studIspitPovStorno/pred/orgJed/genOrgJed"
            + "|/studIspitPovStorno/studIspitPov/ispit/rok"
            + "|/studIspitPovStorno/studIspitPov/ispit/studVU/stud"
            + "|/studIspitPovStorno/terminIspitPov"
            + "|/studIspitPovStorno/terminIspitPov/dvorana");
        setWrapper(studIspitPovStorno = new StudIspitPovStornoWrapper(rwec));
        // Prints the wrapper's tree to standard output each time the form is built.
        System.out.println(studIspitPovStorno.getWrapperTree());
        // Rows sort by institution, then student, then exam-period date newest first, then
        // subject, so each student's latest period comes first.
        studIspitPovStorno.setOrderBy(
            new WrapperField[] {
                studIspitPovStorno.pred.sifVU,
                studIspitPovStorno.JMBAG,
                studIspitPovStorno.datumRok,
                studIspitPovStorno.sifPred
            },
            new String[] {
                "ASC",
                "ASC",
                "DESC",
                "ASC"
            }
        );
    }

    public void setDefaultFormFields() {
        FormField ispitSifVUFF = new TextFormField(
            "F.sifVU",
            "Visoko učilište",
            "",
            4,
            this
        );
        // Input is enabled so the user can pick an institution when querying or inserting;
        // beforeFieldInput fills the default when the field is entered empty.
        addFormField(ispitSifVUFF, studIspitPovStorno.pred.sifVU);
        ispitSifVUFF.setDefaultToolTip("Šifra");
        ispitSifVUFF.setInputEnabled(true);
        
        FormField nazVUFF = new TextFormField(
                "F.nazVU",
                "",
                "",
                29,
                this
            );
            // The institution and generic-institution names are not typed in; beforeQuery writes
            // them from Globals.temUstanova straight into these form fields.
            addFormField(nazVUFF, studIspitPovStorno.pred.orgJed.nazOrgJed);
            nazVUFF.setDefaultToolTip("Naziv");
        
        FormField orgJedNazGenOrgJedFF = new TextFormField(
            "F.orgJedNazGenOrgJed",
            "",
            "",
            11,
            this
        );
        addFormField(orgJedNazGenOrgJedFF, studIspitPovStorno.pred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        simpleLayoutAddNewline();
        
        FormField sifPredFF = new TextFormField(
            "F.sifPred",
            "Predmet",
            "",
            4,
            this
        );
        addFormField(sifPredFF, studIspitPovStorno.sifPred);
        sifPredFF.setDefaultToolTip("Šifra");
        FormField nazPredFF = new TextFormField(
            "F.nazPred",
            "",
            "",
            32,
            this
        );
        addFormField(nazPredFF, studIspitPovStorno.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv");
        FormField predKratPredFF = new TextFormField(
            "F.predKratPred",
            "",
            "",
            8,
            this
        );
        addFormField(predKratPredFF, studIspitPovStorno.pred.kratPred);
        predKratPredFF.setDefaultToolTip("Kratica predmeta");

        simpleLayoutAddNewline();
        
        // When this field gets focus empty while a subject is set, beforeFieldInput offers the
        // latest open period date through ponudiZadnjiRok.
        FormField datumRokFF = new TextFormField(
            "F.datumRok",
            "Datum roka",
            "",
            7,
            this
        );
        addFormField(datumRokFF, studIspitPovStorno.datumRok);
        simpleLayoutAddSpaces(1);
        
        // Stored codes and display labels pair by position, so "D" shows as "Da" and "N" as "Ne";
        // "N" is the default.
        String[] values = { "D", "N" };
        String[] displayValues = { "Da", "Ne" };
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        // GUI version 1 gets a plain combo box; any other version gets the same values with icons,
        // given in the same order as values (accept icon for "D", error icon for "N").
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addFormField(
                ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.oznZakljuc",
                    "Rok zaključan",
                    "",
                    2,
                    values,
                    displayValues,
                    "N",
                    false,
                    this
                ),
                studIspitPovStorno.studIspitPov.ispit.rok.oznZakljuc
            );
        }
        else {
            addFormField(
                ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.oznZakljuc",
                    "Rok zaključan",
                    "",
                    2,
                    values,
                    displayValues,
                    new Icon[] { yesIcon, noIcon } ,
                    "N",
                    false,
                    false,
                    this
                ),
                studIspitPovStorno.studIspitPov.ispit.rok.oznZakljuc
            );
        }
        
        // Codes P, Ž and R map by position to the three display labels; "P" is the default value.
        String[] values1 = { "P", "Ž", "R" };
        String[] displayValues1 = { "pravilo", "žalba", "rješenje" };
        addFormField(
            ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.oznRazlog",
                "Razlog ispita pred povj.",
                "",
                5,
                values1,
                displayValues1,
                "P",
                false,
                this
            ),
            studIspitPovStorno.studIspitPov.oznRazlog
        );
        
        simpleLayoutAddNewline();
        
        FormField JMBAGFF = new TextFormField(
            "F.JMBAG",
            "Student",
            "",
            7,
            this
        );
        addFormField(JMBAGFF, studIspitPovStorno.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        
        FormField studImeStudFF = new TextFormField(
            "F.studImeStud",
            "",
            "",
            12,
            this
        );
        addFormField(studImeStudFF, studIspitPovStorno.studIspitPov.ispit.studVU.stud.imeStud);
        studImeStudFF.setDefaultToolTip("Ime studenta");
        FormField studPrezStudFF = new TextFormField(
            "F.studPrezStud",
            "",
            "",
            16,
            this
        );
        addFormField(studPrezStudFF, studIspitPovStorno.studIspitPov.ispit.studVU.stud.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime studenta");
        FormField mbrStudStariFF = new TextFormField(
            "F.mbrStudStari",
            "",
            "",
            8,
            this
        );
        addFormField(mbrStudStariFF, studIspitPovStorno.studIspitPov.ispit.studVU.mbrStudStari);
        mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

        simpleLayoutAddNewline();
        
        FormField datumStornoFF = new TextFormField(
            "F.datumStorno",
            "Datum storna",
            "",
            7,
            this
        );
        addFormField(datumStornoFF, studIspitPovStorno.datumStorno);
        // The cancellation date cannot be typed or changed; beforeInsert sets it to today.
        datumStornoFF.setInputEnabled(false);
        datumStornoFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();
        
        FormField razlogStornoFF = new TextFormField(
            "F.razlogStorno",
            "Razlog storna",
            "",
            46,
            this
        );
        addFormField(razlogStornoFF, studIspitPovStorno.razlogStorno);
        
        simpleLayoutAddNewline(3);

        // Label and horizontal line head the section with the committee slot of the cancelled
        // entry, which prikaziStariTermin fills.
        JLabel labela1 = new FormLabel("Stornirana odluka");
		addFormLabel(labela1, 8, 2, 10, 1);
        addGraphicLine(8, 11, 45);
        // Color.blue is darkened twice to set the heading apart from field labels.
        labela1.setForeground(Color.blue.darker().darker());

        FormField sifTerminIspitPovFF = new TextFormField(
            "F.sifTerminIspitPov",
            "Termin ispita pred povjerenstvom",
            "",
            5,
            this
        );
        // This slot code is not typed in normally; prikaziStariTermin selects it from studIspitPov
        // once subject, period date and student are known.
        addFormField(sifTerminIspitPovFF, studIspitPovStorno.sifTerminIspitPov, false);
        
        FormField terminIspitPovSifIspitGrupaFF = new TextFormField(
            "F.terminIspitPovSifIspitGrupa",
            "Ispitna grupa",
            "",
            5,
            this
        );
        addFormField(terminIspitPovSifIspitGrupaFF, studIspitPovStorno.terminIspitPov.sifIspitGrupa);
        
        simpleLayoutAddSpaces(15);
        
        FormField terminIspitPovDatumIspitFF = new TextFormField(
            "F.terminIspitPovDatumIspit",
            "Termin ispita",
            "",
            7,
            this
        );
        addFormField(terminIspitPovDatumIspitFF, studIspitPovStorno.terminIspitPov.datumIspit);
        terminIspitPovDatumIspitFF.setDefaultToolTip("Datum");
        simpleLayoutAddSpaces(0);
        FormField terminIspitPovSatIspitOdFF = new TextFormField(
            "F.terminIspitPovSatIspitOd",
            "u",
            "",
            4,
            this
        );
        addFormField(terminIspitPovSatIspitOdFF, studIspitPovStorno.terminIspitPov.satIspitOd);
        terminIspitPovSatIspitOdFF.setDefaultToolTip("Vrijeme početka ispita");
        
        simpleLayoutAddNewline();
        
        FormField terminIspitPovSifDvoranaFF = new TextFormField(
            "F.terminIspitPovSifDvorana",
            "Dvorana",
            "",
            4,
            this
        );
        addFormField(terminIspitPovSifDvoranaFF, studIspitPovStorno.terminIspitPov.sifDvorana);
        terminIspitPovSifDvoranaFF.setDefaultToolTip("Šifra dvorane");
        
        FormField terminIspitPovOznDvoranaFF = new TextFormField(
            "F.terminIspitPovOznDvorana",
            "",
            "",
            13,
            this
        );
        addFormField(terminIspitPovOznDvoranaFF, studIspitPovStorno.terminIspitPov.dvorana.oznDvorana);
        terminIspitPovOznDvoranaFF.setDefaultToolTip("Oznaka dvorane");
        
        simpleLayoutAddSpaces(-1);
        
        FormField terminIspitPovOpisMjestoIspitPovFF = new TextFormField(
            "F.terminIspitPovOpisMjestoIspitPov",
            "Opis mjesta ispita",
            "",
            17,
            this
        );
        addFormField(terminIspitPovOpisMjestoIspitPovFF, studIspitPovStorno.terminIspitPov.opisMjestoIspitPov);
        
        simpleLayoutAddNewline();
    }

    // -- Rucno postavljanje filtera
    
    private final void postaviDefaultCurrentVU() {
        // Resets the remembered institution to the one in Globals.temUstanova.
        currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
    }
    
    private final void prikaziCurrentVU() {
        // Writes the remembered institution into the wrapper and refreshes the screen, so the
        // field shows it even after the user cleared it.
        studIspitPovStorno.pred.sifVU.setValue(currentSifVU.getValue());
        wrapperToForm();
    }
    
    @Override
    public void beforeQuery() {
        // The names are set on the form fields, not the wrapper; the default institution is then
        // applied and focus jumps past the institution fields to the subject code.
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        postaviDefaultCurrentVU();
        prikaziCurrentVU();

        moveFocus(getFormField("F.sifPred"));
    }

    @Override
    public void beforeInsert() {
        // Turns off the check for the org-unit node while beforeQuery writes the default
        // institution, then stamps today as cancellation date and turns the check back on at the
        // end.
        disableCheckAreaNode("/studIspitPovStorno/pred/orgJed");
        beforeQuery();
        studIspitPovStorno.datumStorno.setValue(DateField.getToday());
        wrapperToForm();
        enableCheckAreaNode("/studIspitPovStorno/pred/orgJed");
    }
    
    /**
     * Offers the latest usable exam-period date for the entered subject: MAX over periods that are
     * not closed, not after today, and have a studIspitPov row whose committee slot has
     * objavRaspIspitPov 'D'. If two such periods exist, the later date wins. MAX yields null when
     * nothing matches, leaving the date empty. A found date locks focus on subject and institution
     * so they stay consistent with it; afterFieldInput unlocks them when the date or subject is
     * cleared. On SQL error the message is shown and focus is not moved.
     */
    private void ponudiZadnjiRok() {
            RokWrapper rokWrapper = new RokWrapper();
            String upit =
                "SELECT MAX(rok.datumRok) " +
                " FROM " + rokWrapper.getTableSelectName() + " rok, studIspitPov" +
                " WHERE rok.sifPred = " + studIspitPovStorno.sifPred.getQuotedFormatted() +
                " AND studIspitPov.sifPred = rok.sifPred AND studIspitPov.datumRok = rok.datumRok" +
                " AND rok.oznZakljuc = 'N'" +
                " AND rok.datumRok <= TODAY" +
                " AND (SELECT objavRaspIspitPov FROM terminIspitPov WHERE studIspitPov.sifTerminIspitPov = terminIspitPov.sifTerminIspitPov) = 'D'";
            DateField datumRok = new DateField();

            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { datumRok });
            }
            catch (SQLException e) {
                setMessage(e);
                return;
            }
            if (!datumRok.isNull()) {
                setValue(getFormField("F.datumRok"), datumRok.getValue());

                setFocusEnabled("F.sifPred", false);
                setFocusEnabled("F.sifVU", false);
            }
            moveFocus(getFormField("F.datumRok"));
    }
    
    /**
     * Runs when a field gets focus: an empty institution gets the default, and an empty date with
     * a subject present gets the latest period offered.
     */
    public void beforeFieldInput() {
        if (isFocusedField("F.sifVU")) {
            if (studIspitPovStorno.pred.sifVU.isNull()) {
                postaviDefaultCurrentVU();
                prikaziCurrentVU();
            }
        }
        else
        if (isFocusedField("F.datumRok")) {
            if (!studIspitPovStorno.sifPred.isNull()) {
                if (studIspitPovStorno.datumRok.isNull()) {
                    ponudiZadnjiRok();
                }
            }
        }
    }
    
    /**
     * Each block is keyed by the focused field; the final refresh only runs if no SQL error
     * returned early.
     */
    public void afterFieldInput() {
        if (isFocusedField("F.sifVU")) {
            // Remembers the user's choice so later calls to prikaziCurrentVU keep it.
            currentSifVU.setValue(studIspitPovStorno.pred.sifVU.getValue());
            prikaziCurrentVU();
        }
        
        if (isFocusedField("F.sifPred")) {
            // Clearing the subject unlocks the institution, restores it, and drops any period date
            // because the date belonged to the old subject; focus then stays on the subject.
            if (studIspitPovStorno.sifPred.isNull()) {
                setFocusEnabled("F.sifVU", true);
                prikaziCurrentVU();
                if (!studIspitPovStorno.datumRok.isNull()) {
                    studIspitPovStorno.datumRok.setNull();

                    moveFocus(getFormField("F.sifPred"));
                }
            }
            else {
                // A subject was entered: keep its institution and lock the institution field so it
                // cannot drift from the subject.
                currentSifVU.setValue(studIspitPovStorno.pred.sifVU.getValue());
                setFocusEnabled("F.sifVU", false);
            }
        }
        if (isFocusedField("F.datumRok")) {
            // Counts periods matching subject and date whose period type has zaStudomat 'D' and
            // that are not closed; a count of zero means the date is unknown or closed. The date
            // is left as typed and focus returns to it.
            if (!studIspitPovStorno.sifPred.isNull() && !studIspitPovStorno.datumRok.isNull()) {
                RokWrapper rokWrapper = new RokWrapper();
                String upit =
                    "SELECT COUNT(*) " +
                    "    FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok" +
                    "     WHERE rok.sifPred = " + studIspitPovStorno.sifPred.getQuotedFormatted() +
                    "      AND rok.datumRok = " + studIspitPovStorno.datumRok.getQuotedFormatted() +
                    "      AND rok.oznVrstaRok = vrstaRok.oznVrstaRok" +
                    "       AND vrstaRok.zaStudomat = 'D'" +
                    "      AND rok.oznZakljuc = 'N'";
                SmallintField count = new SmallintField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
                }
                catch (SQLException e) {
                    setMessage(e);
                    return;
                }
                if (count.getShortValue() == 0) {
                    setMessage("Unijeli ste datum ispitnog roka koji ne postoji ili\nje zaključan!", Message.ALERT);
                    moveFocus(getFormField("F.datumRok"));
                }
            }
            else {
                // An emptied date unlocks the subject field that ponudiZadnjiRok locked.
                if (studIspitPovStorno.datumRok.isNull()) {
                    setFocusEnabled("F.sifPred", true);
                }
            }
        }
        
        // Any change to one of the three keys can change which entry is meant, so the old
        // committee slot is looked up again.
        if (isFocusedField("F.sifPred") || isFocusedField("F.datumRok") || isFocusedField("F.JMBAG")) {
            prikaziStariTermin();
        }
        
        wrapperToForm();
    }
    
    /**
     * With subject, period date and student all set, selects the entry's committee slot straight
     * into the wrapper; with any of them missing the slot is cleared. checkRefInt then runs for
     * that field before the refresh, and an SQLException from either step is shown and the refresh
     * skipped.
     */
    private void prikaziStariTermin() {
        if (!studIspitPovStorno.sifPred.isNull() && !studIspitPovStorno.datumRok.isNull() && !studIspitPovStorno.JMBAG.isNull()) {
            String upit =
                "SELECT studIspitPov.sifTerminIspitPov FROM studIspitPov " +
                " WHERE studIspitPov.sifPred = " + studIspitPovStorno.sifPred.getQuotedFormatted() +
                " AND studIspitPov.datumRok = " + studIspitPovStorno.datumRok.getQuotedFormatted() +
                " AND studIspitPov.JMBAG = " + studIspitPovStorno.JMBAG.getQuotedFormatted();
            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {studIspitPovStorno.sifTerminIspitPov});
            }
            catch (SQLException e) {
                setMessage(e);
                return;
            }
        }
        else {
            studIspitPovStorno.sifTerminIspitPov.setNull();
        }
        try {
            studIspitPovStorno.checkRefInt(studIspitPovStorno.sifTerminIspitPov);
        }
        catch (SQLException e) {
            setMessage(e);
            return;
        }
        wrapperToForm();
    }
    
    /**
     * Edit and delete are matched by their exact action labels, shortcut text included; they are
     * refused while the linked exam period is closed ("D"), and everything else is left to the
     * parent class.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
		if (
            action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)")
        ) {
            if(studIspitPovStorno.studIspitPov.ispit.rok.oznZakljuc.getString().equals("D")){
                return false;
            }else {
                return super.isActionPermittedRoot(action);
            }
        }
        else {
            return super.isActionPermittedRoot(action);
        }
	}
    
}
