/*
 * Swing form that enrols a candidate at a higher-education institution from a stored
 * entrance-classification or state-matura result, in the R, M or C mode given to the constructor.
 * All its framework hooks drive one StudVURazredWrapper. beforeInsert pre-fills the institution
 * and latest round, afterFieldInput loads the result row and any existing student when a key field
 * changes, and afterInsertCheck validates and completes the row. The wrapper's own insert then
 * rewrites the result row and creates student, institution or parallel-study rows, and
 * afterInsertPreCommit adjusts citizenship, special-status and study rows. Flags such as
 * studPostoji, studVUPostoji and pretplata carry lookup outcomes from field input to insert.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.JMBGUtilities;
import hr.fer.zpm.common.OIBUtilities;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.frame.stud.UpisStudDMFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudRazredCZUFrame;
import isvu.app.standalone.gui.frame.stud.UpisStudRazredFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.PrehranaUtilities;
import isvu.app.standalone.gui.util.PrivremeneLozinkeStyleSheetDialog;
import isvu.db.wrapper.basic.StudDrzavWrapper;
import isvu.db.wrapper.basic.StudPosStatWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.stud.RezultatRazredWrapper;
import isvu.db.wrapper.stud.StudStudijVUWrapper;
import isvu.db.wrapper.stud.StudVURazredWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * FreeForm subclass whose hook methods are called by the form framework. The constructor argument
 * fixes the mode for the life of the instance, so one instance never switches between the R, M and
 * C layouts, filters or follow-up frames.
 */
public class UpisStudRazredCZUForm extends FreeForm {

    /**
     * Fonts and colours captured while fields are built. defFont and defColor are read from the
     * component of the first sifVU field. tekstFont is its bold variant, used for the JMBAG and
     * name fields, and labelaFont is a bold 13-point variant for the "Podaci za upis" heading.
     * They stay null until a layout method has run.
     */
    protected Font defFont, labelaFont, tekstFont;
    protected Color defColor, labelaColor, tekstColor;

    private boolean is_first;
    /**
     * Source code written into new wrapper rows and used in every SQL filter on rezultatRazred. A
     * constructor argument of "C" is stored here as "R", so lifelong-learning results are read
     * from the R rows and told apart only by the programme's nacinIzvedbe. Any other argument is
     * kept as given.
     */
    private String izvorPodataka;
    /**
     * The constructor argument unchanged. It selects the field layout, the EXISTS or NOT EXISTS
     * part of the filter, the fixed funding code, the parallel-study handling in insert and the
     * frame type cast after commit. The two getLastRok procedures receive this value, not
     * izvorPodataka.
     */
    private String izvorPodatakaZaSucelje;

    /**
     * Snapshot of the key fields as of the last handled key input, and of the student OIB as of
     * beforeInsert. afterFieldInput compares current values with these to decide whether a new
     * lookup is needed. beforeInsertCheck nulls them and beforeInsert copies the pre-filled keys
     * into them, so a key filled by beforeInsert does not trigger a lookup until the user changes
     * or completes the set.
     */
    CharField wOldOIB = new CharField();
    /**
     * Data returned by PrehranaUtilities.selectVlasnikByOIB when the student is found neither in
     * ISVU nor in the central database: the owner's citizenship code, the owner's institution and
     * the owner's JMBG. ocistiPoljaStud nulls all three. afterFieldInput uses the JMBG, and
     * afterInsertPreCommit uses the citizenship and institution once the rows exist.
     */
    CharField oznDrzavljIzVlasnika = new CharField();
    IntegerField sifVUNadlezIzVlasnika = new IntegerField();
    CharField JMBGIzVlasnika = new CharField();
    IntegerField wOldSifVU = new IntegerField();
    SmallintField wOldAkGodinaRazred = new SmallintField();
    SmallintField wOldRbrRokRazred = new SmallintField();
    SmallintField wOldSifSmjerRazred = new SmallintField();
    IntegerField wOldRbrPrijavaRazred = new IntegerField();
    /**
     * studPostoji is set true whenever a changed, complete key is handled, and set false only when
     * the ISVU student lookup returns no home institution. While it is true, insert skips the stud
     * row and only optionally changes the OIB. studVUPostoji marks that the student already has a
     * row for this institution; only the C interface ever sets it true.
     */
    private boolean studPostoji = false, studVUPostoji = false;
    /**
     * Parallel-study marker passed to insertStudStudijVU and returned by getParalelniStudijStud.
     * It starts as "N", and ocistiPoljaStud and the new-row path of insert set it back to "N". In
     * the C interface, when the institution row already exists, insert replaces this object with
     * the one from getSljedeciParalelniStudij.
     */
    private CharField studVUparalelniStudij = new CharField();
    /**
     * When promijeniOIB is true for an existing student, insert calls promijeniOIBstud with the
     * JMBAG and the new OIB. promjenaSmjera is set by beforeInsert: true for the R source, false
     * otherwise.
     */
    private boolean promijeniOIB = false, promjenaSmjera = true;
    /**
     * The single wrapper behind this form. setDefaultWrapper assigns it and also registers it
     * through setWrapper, so studVURazred and the inherited wrapper field refer to the same
     * object, and the anonymous insert and delete act on it.
     */
    protected StudVURazredWrapper studVURazred;

    private boolean trebaSkolarinu;

    /**
     * Set true when PrehranaUtilities.getStudFromCenDb finds the student by JMBG or OIB. insert
     * then calls _7studInsLocalCopy with the JMBAG instead of inserting the stud row from the
     * form. It is cleared again only when that lookup leaves the JMBAG empty, so it can remain
     * true from an earlier candidate.
     */
    private boolean pretplata = false;
    SmallintField upisanNaVU = new SmallintField();

    /**
     * Delegates with a null title to the three-argument constructor.
     */
    public UpisStudRazredCZUForm(FormFrame frame, String izvorPodataka) {
        this(frame, izvorPodataka, null);
    }

    /**
     * The order of the three calls matters. setDefaultWrapper must run first because the layout
     * methods and the query filter read studVURazred, and addToForm comes last so it sees every
     * field added by setDefaultFormFields.
     */
    public UpisStudRazredCZUForm(FormFrame frame, String izvorPodataka, String title) {
        super(frame, title);
        // Example: an argument of "C" stores izvorPodataka "R" and izvorPodatakaZaSucelje "C". An
        // argument of "M" leaves both fields holding "M".
        if(izvorPodataka == "C"){this.izvorPodataka = "R";} else {this.izvorPodataka = izvorPodataka;}
        this.izvorPodatakaZaSucelje = izvorPodataka;
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    /**
     * Builds the wrapper with its attached sub-wrappers, replaces how rows are inserted and
     * deleted, and restricts queries to the current data source and delivery mode.
     */
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Paths of the related rows the wrapper attaches, separated by "|". Every nested
        // studVURazred field bound or read by this form must be reachable through one of them:
        // orgJed and its generic unit, stud with its place and school, both programmes, the result
        // row with its funding, list and direct-entry reason, posStat, upis funding and centarVU.
        String jedinstveniNazivi = "/studVURazred/orgJed" +
                "|/studVURazred/orgJed/genOrgJed" +
                "|/studVURazred/stud" +
                "|/studVURazred/smjer" +
                "|/studVURazred/stud/mjesto" +
                "|/studVURazred/stud/skola" +
                "|/studVURazred/rezultatRazred" +
                "|/studVURazred/drzava" +
                "|/studVURazred/rezultatRazred/temeljFin" +
                "|/studVURazred/rezultatRazred/vrLista" +
                "|/studVURazred/rezultatRazred/razDirUpis" +
                "|/studVURazred/razlprestprava" +
                "|/studVURazred/smjerUpis" +
                "|/studVURazred/smjerUpis2" +
                "|/studVURazred/posStat" +
                "|/studVURazred/temeljFinUpis" +
                "|/studVURazred/centarVU";

        rwec.setAttachPattern(jedinstveniNazivi);

        // Anonymous subclass whose insert replaces the default single-row insert. It first
        // rewrites the result row, then creates or updates the student, then creates the
        // institution row or a parallel study. Every statement is built by concatenating
        // getQuotedFormatted values and run through DbStatement.executeUpdateAndRelease. An
        // SQLException from any step leaves the later steps unrun and reaches the caller.
        StudVURazredWrapper pStudVURazred = new StudVURazredWrapper(rwec) {
            @Override
            public void insert() throws SQLException {
                String upit=null;

                // setUpisNaVUsRazred is called with 1 before the rezultatRazred UPDATE and with 0
                // after it. If the UPDATE throws, the call with 0 is not reached.
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setUpisNaVUsRazred(1)");

                // Writes the chosen upis data back into the result row. Optional columns such as
                // the parallel programme, special status, its use flag and tuition are written as
                // the literal NULL when empty. The main programme, funding, centre and OIB are
                // concatenated without that test.
                String guiInsUpit = "UPDATE " + new RezultatRazredWrapper().getTable().getUpdateName();
                guiInsUpit += " SET sifVUSmjerUpis = " + studVURazred.sifVUSmjerUpis.getQuotedFormatted();
                guiInsUpit += ", sifSmjerUpis = " + studVURazred.sifSmjerUpis.getQuotedFormatted();
                guiInsUpit += ", sifVUSmjerUpis2 = " + (studVURazred.sifVUSmjerUpis2.isNull()?"NULL":studVURazred.sifVUSmjerUpis2.getQuotedFormatted());
                guiInsUpit += ", sifSmjerUpis2 = " + (studVURazred.sifSmjerUpis2.isNull()?"NULL":studVURazred.sifSmjerUpis2.getQuotedFormatted());
                guiInsUpit += ", sifTemeljFinUpis = " + studVURazred.sifTemeljFinUpis.getQuotedFormatted();
                guiInsUpit += ", sifPosStat = " + (studVURazred.sifPosStat.isNull()?"NULL":studVURazred.sifPosStat.getQuotedFormatted());
                guiInsUpit += ", koristiPosStat = " + (studVURazred.koristiPosStat.isNull()?"NULL":studVURazred.koristiPosStat.getQuotedFormatted());
                guiInsUpit += ", oznCentarVU = " + studVURazred.oznCentarVU.getQuotedFormatted();
                guiInsUpit += ", iznSkolarina = " + (studVURazred.iznSkolarina.isNull()?"NULL":studVURazred.iznSkolarina.getQuotedFormatted());
                guiInsUpit += ", OIB = " + studVURazred.OIB.getQuotedFormatted();

                // Citizenship goes into the result row only for a new student. For a student found
                // in ISVU, the row keeps its stored value.
                if(!studPostoji) {
                    guiInsUpit += ", oznDrzavlj = " + studVURazred.oznDrzavlj.getQuotedFormatted();
                }

                // The WHERE clause selects the result row by the form's institution, year, round,
                // programme and application number: the same five values that afterFieldInput used
                // to load it.
                guiInsUpit += " WHERE sifVU = " + studVURazred.sifVU.getQuotedFormatted() + " AND akGodina =" + studVURazred.akGodinaRazred.getQuotedFormatted() +
                        " AND rbrRok = " + studVURazred.rbrRokRazred.getQuotedFormatted() +
                        " AND sifSmjer = " + studVURazred.sifSmjerRazred.getQuotedFormatted() +
                        " AND rbrPrijava = " + studVURazred.rbrPrijavaRazred.getQuotedFormatted();
                DbStatement.executeUpdateAndRelease(guiInsUpit);

                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setUpisNaVUsRazred(0)");

                // A new student is created either from the central-database copy, when pretplata
                // is set, or from the stud sub-wrapper that afterFieldInput filled. An existing
                // student only gets an OIB change, and only when promijeniOIB is set.
                if (!studPostoji) {
                    // insert podataka u tablicu stud
                    if (pretplata) {
                        upit = "EXECUTE PROCEDURE _7studInsLocalCopy(" + JMBAG.getQuotedFormatted() + ");";
                        DbStatement.executeUpdateAndRelease(upit);
                    } else {
                        studVURazred.stud.insert();
                    }
                } else {
                    if (promijeniOIB) {
                        upit = "EXECUTE PROCEDURE promijeniOIBstud(" + studVURazred.JMBAG.getQuotedFormatted() + ", " + studVURazred.OIB.getQuotedFormatted() + ");";
                        DbStatement.executeUpdateAndRelease(upit);
                    }
                }


                // Reset before the check. Only the C interface asks StudVUWrapper.alreadyExists
                // for this institution and JMBAG, so for R and M the flag is false at this point
                // and a new institution row is always inserted.
                studVUPostoji = false;
                if(izvorPodatakaZaSucelje == "C") {
                    StudVUWrapper studVU = new StudVUWrapper();
                    studVU.sifVU.setValue(studVURazred.sifVU.getIntValue());
                    studVU.JMBAG.setValue(studVURazred.JMBAG.getFormatted());
                    if (studVU.alreadyExists()) {
                        studVUPostoji = true;
                    }
                }

                // New institution row: the parallel marker and virtualIDstatus are set to "N".
                // datUpis and the candidate e-mail from the result row are written as NULL when
                // empty. potpunoUISVU and emailAktivan carry the values that beforeInsert set.
                if (!studVUPostoji) {
                    studVUparalelniStudij.setValue("N");
                    studVURazred.virtualIDstatus.setValue("N");
                    upit = "INSERT INTO " + new StudVUWrapper().getTable().getInsertName();
                    upit += " (JMBAG, sifVU, datUpis, eMailStud, potpunoUISVU, emailAktivan, virtualIDstatus)";
                    upit += " VALUES (" + studVURazred.JMBAG.getQuotedFormatted() + ", " + studVURazred.sifVU.getQuotedFormatted() +
                            ", " + (studVURazred.datUpis.isNull()?"NULL":studVURazred.datUpis.getQuotedFormatted()) + ", " + (studVURazred.rezultatRazred.eMailKandidat.isNull()?"NULL":studVURazred.rezultatRazred.eMailKandidat.getQuotedFormatted()) +
                            ", " + studVURazred.potpunoUISVU.getQuotedFormatted() +
                            ", " + studVURazred.emailAktivan.getQuotedFormatted() + ", " + studVURazred.virtualIDstatus.getQuotedFormatted() + ")";
                    DbStatement.executeUpdateAndRelease(upit);
                } else {
                    // Student already at this institution in the C interface. Instead of a second
                    // institution row, a parallel study is added. getSljedeciParalelniStudij
                    // supplies the marker, and insertStudStudijVU receives it with the four razred
                    // key values plus the literal '01.01.1900' and NULL arguments.
                    if (izvorPodatakaZaSucelje == "C") {
                        studVUparalelniStudij = getSljedeciParalelniStudij(studVURazred.sifVU, studVURazred.JMBAG);

                        upit = "EXECUTE PROCEDURE insertStudStudijVU ( " + studVURazred.JMBAG.getQuotedFormatted() +
                                ", " + studVURazred.sifVU.getQuotedFormatted() +
                                ", " + studVUparalelniStudij.getQuotedFormatted() + ", '01.01.1900', NULL, NULL" +
                                ", " + studVURazred.akGodinaRazred.getQuotedFormatted() +
                                ", " + studVURazred.rbrRokRazred.getQuotedFormatted() +
                                ", " + studVURazred.sifSmjerRazred.getQuotedFormatted() +
                                ", " + studVURazred.rbrPrijavaRazred.getQuotedFormatted() + ", NULL)";
                        DbStatement.executeUpdateAndRelease(upit);
                    }
                }


            }

            // When the database property database.useReplication equals "1", the row is removed
            // through _7studVUDelLocalCopy with this row's JMBAG and institution, and that
            // statement's update count is returned. Otherwise the inherited delete runs.
            @Override
            public int delete() throws SQLException {
                String delUpit;
                String useRepl = DbManager.getDatabaseProperty("database.useReplication");
                if (useRepl.equals("1")) {
                    delUpit = "EXECUTE PROCEDURE _7studVUDelLocalCopy(" + JMBAG.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ");";
                    return DbStatement.executeUpdateAndRelease(delUpit);
                }

                return super.delete();
            }

        };
        // Both references must point to the same object. The layout methods bind form fields to
        // studVURazred members, while the framework loads and saves through the wrapper registered
        // here.
        studVURazred = pStudVURazred;
        setWrapper(pStudVURazred);

        // Predefined WHERE part for every query. Example: for the C interface it reads
        // studVURazred.izvorPodataka = 'R' AND EXISTS (SELECT 1 FROM smjer ... nacinIzvedbe =
        // 'C'), so only lifelong-learning programmes are listed. The plain R interface uses NOT
        // EXISTS and lists the rest. For M only the source condition applies.
        String dodatniUvjet =  " studVURazred.izvorPodataka = '" + izvorPodataka + "'";
        if(izvorPodataka == "R") {
            if (izvorPodatakaZaSucelje == "C") {
                dodatniUvjet += " AND EXISTS ";
            } else {
                dodatniUvjet += " AND NOT EXISTS ";
            }
            dodatniUvjet += "(SELECT 1 FROM smjer " +
                    " WHERE studVURazred.sifVU = smjer.sifVU AND studVURazred.sifSmjerRazred = smjer.sifSmjer AND smjer.nacinIzvedbe = 'C')";
        }
        studVURazred.getQBEManager().setPredefinedWherePart( dodatniUvjet );
        // Query results are ordered by student surname, then first name.
        wrapper.setOrderBy(new WrapperField[] {
                studVURazred.stud.prezStud, studVURazred.stud.imeStud
        });
    }

    /**
     * Builds the R or M layout. The C interface is handed to setDefaultFormFieldsZaCZU and returns
     * before any field is added here. Fields are placed in call order: each addFormField appends
     * to the current row, simpleLayoutAddSpaces shifts the next field, and simpleLayoutAddNewline
     * starts a new row. Moving one call therefore moves every field after it.
     */
    public void setDefaultFormFields() {

        if (izvorPodatakaZaSucelje == "C") {
            setDefaultFormFieldsZaCZU();
            return;
        }

        // First field added. Its component's font and colour become the defaults from which
        // tekstFont and later labelaFont are derived, so it must stay ahead of every use of those
        // fonts.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, studVURazred.sifVU);
        sifVUFF.setDefaultToolTip("\u0160ifra visokog u\u010dili\u0161ta");
        defColor = sifVUFF.getFormComponent().getForeground();
        defFont = sifVUFF.getFormComponent().getFont();
        tekstFont = defFont.deriveFont(Font.BOLD);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, studVURazred.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 14, this);
        addFormField(orgJedNazGenOrgJedFF, studVURazred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");

        // The source-code field is bound normally in the dev application and with the false flag
        // everywhere else.
        FormField izvorPodatakaFF = new TextFormField("F.izvorPodataka", "Izvor podataka", "", 2, this);
        if (DevApplication.isDevApp()) {
            addFormField(izvorPodatakaFF, studVURazred.izvorPodataka);
        } else {
            addFormField(izvorPodatakaFF, studVURazred.izvorPodataka, false);
        }

        simpleLayoutAddNewline();

        // R layout, with the full result section and programmes of every delivery mode. The else
        // branch below is the M layout.
        if (izvorPodataka == "R") {
            FormField akGodinaRazredFF = new TextFormField("F.akGodinaRazred", "Akademska godina", "/", 4, this);
            addFormField(akGodinaRazredFF, studVURazred.akGodinaRazred);
            simpleLayoutAddSpaces(-1);
            FormField akGodinaRazred2FF = new TextFormField("F.akGodinaRazred2", "", "", 4, this);
            addFormField(akGodinaRazred2FF, studVURazred.akGodinaRazred2);
            simpleLayoutAddSpaces(2);
            FormField rbrRokRazredFF = new TextFormField("F.rbrRokRazred", "Redni broj razredbenog roka", "", 2, this);
            addFormField(rbrRokRazredFF, studVURazred.rbrRokRazred);
            simpleLayoutAddSpaces(3);
            FormField rbrPrijavaRazredFF = new TextFormField("F.rbrPrijavaRazred", "Redni broj prijave", "", 6, this);
            addFormField(rbrPrijavaRazredFF, studVURazred.rbrPrijavaRazred);

            simpleLayoutAddNewline(1);

            FormField sifSmjerRazredFF = new TextFormField("F.sifSmjerRazred", "Element strukt. studija", "", 4, this);
            addFormField(sifSmjerRazredFF, studVURazred.sifSmjerRazred);
            sifSmjerRazredFF.setDefaultToolTip("\u0160ifra elementa strukt. studija");

            FormField kratSmjerFF = new TextFormField("F.kratSmjer", "", "", 5, this);
            addFormField(kratSmjerFF, studVURazred.smjer.kratSmjer);
            kratSmjerFF.setDefaultToolTip("Kratica elementa strukt. studija");

            FormField nazSmjerRazredFF = new TextFormField("F.nazSmjerRazred", "", "", 30, this);
            addFormField(nazSmjerRazredFF, studVURazred.smjer.nazSmjer);
            nazSmjerRazredFF.setDefaultToolTip("Naziv elementa strukt. studija");

            // Stored codes and display texts for the delivery-mode combos, matched by position.
            // "C" is shown as "Cjeloživotno učenje", and "R" is the default.
            String valNacinIzvedbe[] = { "R", "I", "Z", "C" };
            String dispValNacinIzvedbe[] = { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };

            FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "", "", 4, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
            addFormField(nacinIzvedbeFF, studVURazred.smjer.nacinIzvedbe);
            nacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

            simpleLayoutAddNewline();
            simpleLayoutAddSpaces(9);

            // Parallel-enrolment combos store "2" for Da and "1" for Ne, with "1" preselected.
            String val21[] = { "2", "1" };
            String dispValDaNe[] = { "Da", "Ne" };

            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

            // GUI version 1 gets a two-column, text-only combo. Any other version gets a
            // three-column combo with the accept and error icons. The same choice is repeated for
            // every parallel-enrolment field below.
            if (GUIApplicationContext.getGuiVersion() == 1)
            {
                FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
                addFormField(upisParalelnogESSFF, studVURazred.smjer.upisParalelnogESS);
                upisParalelnogESSFF.setDefaultToolTip("");
            }
            else
            {
                FormField upisParalelnogESSFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 3, val21, dispValDaNe, new Icon[] {yesIcon, noIcon }, "1", false, false, this);
                addFormField(upisParalelnogESSFF, studVURazred.smjer.upisParalelnogESS);
                upisParalelnogESSFF.setDefaultToolTip("");
            }

            simpleLayoutAddSpaces(1);

            String valModel[] = { "1", "2" };
            String dispValModel[] = { "Prema nastavnom programu", "Upis predmeta prema preduvjetima" };

            FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 16, valModel, dispValModel, "1", false, this);
            addFormField(modelStudijFF, studVURazred.smjer.modelStudij);
            modelStudijFF.setDefaultToolTip("Model upisa");

            simpleLayoutAddNewline(2);

            FormField studOIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
            addFormField(studOIBFF, studVURazred.OIB);

            FormField studJMBGFF = new TextFormField("F.JMBG", "JMBG", "", 9, this);
            addFormField(studJMBGFF, studVURazred.stud.JMBG);

            simpleLayoutAddSpaces(-1);

            // The gender combo stores "M" or "Ž", shown as Muški or Ženski. afterFieldInput writes
            // the same two codes when it derives gender from the JMBG.
            String[] displayValues = {"Muški", "Ženski"};
            String[] realValues = {"M", "Ž"};
            FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 4, realValues, displayValues, "M", false, this);
            addFormField(spolFF, studVURazred.stud.spol);

            simpleLayoutAddSpaces(-1);

            FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
            addFormField(datRodjFF, studVURazred.stud.datRodj);

            simpleLayoutAddNewline();

            // JMBAG is bound to the stud sub-wrapper, not to studVURazred.JMBAG. The lookups and
            // afterInsertCheck copy the stud value across to the main row.
            FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
            addFormField(JMBAGFF, studVURazred.stud.JMBAG);
            JMBAGFF.setDefaultToolTip("JMBAG");
            JMBAGFF.getFormComponent().setFont(tekstFont);

            simpleLayoutAddSpaces(1);

            FormField studImeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 14, this);
            addFormField(studImeStudFF, studVURazred.stud.imeStud);
            studImeStudFF.setDefaultToolTip("Ime");
            studImeStudFF.getFormComponent().setFont(tekstFont);

            FormField studPrezStudFF = new TextFormField("F.prezStud", "", "", 17, this);
            addFormField(studPrezStudFF, studVURazred.stud.prezStud);
            studPrezStudFF.setDefaultToolTip("Prezime");
            studPrezStudFF.getFormComponent().setFont(tekstFont);

            simpleLayoutAddNewline();

            simpleLayoutAddSpaces(28);

            FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 13, this);
            addFormField(imeMajkaFF, studVURazred.stud.imeMajka);

            FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 13, this);
            addFormField(imeOtacFF, studVURazred.stud.imeOtac);

            simpleLayoutAddNewline();

            FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 4, this);
            addFormField(oznDrzavaRodjFF, studVURazred.stud.oznDrzavaRodj);
            oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

            FormField postBrMjestoFF = new TextFormField("F.postOznRodj", "", "", 9, this);
            addFormField(postBrMjestoFF, studVURazred.stud.postOznRodj);
            postBrMjestoFF.setDefaultToolTip("Poštanski broj mjesta rođenja");

            FormField nazMjestoFF = new TextFormField("F.nazMjesto", "", "", 35, this);
            addFormField(nazMjestoFF, studVURazred.stud.mjesto.nazMjesto);
            nazMjestoFF.setDefaultToolTip("Naziv mjesta rođenja");

            simpleLayoutAddNewline();

            FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 3, this);
            addFormField(oznDrzavljFF, studVURazred.oznDrzavlj);
            oznDrzavljFF.setDefaultToolTip("Oznaka države");

            FormField nazDrzavljFF = new TextFormField("F.nazDrzava", "", "", 21, this);
            addFormField(nazDrzavljFF, studVURazred.drzava.nazDrzava);
            nazDrzavljFF.setDefaultToolTip("Naziv države");

            // Telephone is display-only: both input and update are disabled.
            FormField telStudFF = new TextFormField("F.telStud", "Tel.", "", 21, this);
            addFormField(telStudFF, studVURazred.telStud);
            telStudFF.setInputEnabled(false);
            telStudFF.setUpdateEnabled(false);

            simpleLayoutAddNewline();

            FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena srednja škola", "", 4, this);
            addFormField(sifSkolaFF, studVURazred.stud.sifSkola);
            sifSkolaFF.setDefaultToolTip("Šifra škole");

            FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "", 28, this);
            addFormField(skolaNazSkolaFF, studVURazred.stud.skola.nazSkola);
            skolaNazSkolaFF.setDefaultToolTip("Naziv škole");

            simpleLayoutAddSpaces(-1);

            FormField godZavSkolaFF = new TextFormField("godZavSkola", "Godina završetka škole", "", 4 , this);
            addFormField(godZavSkolaFF, studVURazred.stud.godZavSkola);

            simpleLayoutAddNewline(2);

            // The heading and its two rules use the fixed layout row 12 rather than the flowed
            // position. Adding or removing a row of fields above it means adjusting that number.
            JLabel labela1 = new FormLabel("Rezultat na razredbenom postupku");
            addFormLabel(labela1, 12, 7, 16, 1);
            addGraphicLine(12, 3, 3);
            addGraphicLine(12, 24, 42);
            labela1.setForeground(Color.blue.darker().darker());

            FormField bodSreSkFF = new TextFormField("F.bodSreSk", "Bodovi iz srednje škole", "", 7, this);
            addFormField(bodSreSkFF, studVURazred.rezultatRazred.bodSreSk);

            simpleLayoutAddSpaces(4);

            FormField bodDodFF = new TextFormField("F.bodDod", "Dodatni bodovi", "", 7, this);
            addFormField(bodDodFF, studVURazred.rezultatRazred.bodDod);

            simpleLayoutAddSpaces(2);

            FormField bodUlUkupFF = new TextFormField("F.bodUlUkup", "Ukupni ulazni bodovi", "", 7, this);
            addFormField(bodUlUkupFF, studVURazred.rezultatRazred.bodUlUkup);

            simpleLayoutAddNewline();

            FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis", "Razlog direktnog upisa", "", 3, this);
            addFormField(sifRazDirUpisFF, studVURazred.rezultatRazred.sifRazDirUpis);
            sifRazDirUpisFF.setDefaultToolTip("Šifra razloga direktnog upisa");

            FormField opisRazDirUpisFF = new TextFormField("F.opisRazDirUpisR", "", "", 25, this);
            addFormField(opisRazDirUpisFF, studVURazred.rezultatRazred.razDirUpis.opisRazDirUpis);
            opisRazDirUpisFF.setDefaultToolTip("Opis razloga direktnog upisa");

            simpleLayoutAddSpaces(4);

            FormField bodTestUkFF = new TextFormField("F.bodTestUk", "Bodovi na testu", "", 7, this);
            addFormField(bodTestUkFF, studVURazred.rezultatRazred.bodTestUk);

            simpleLayoutAddNewline();

            FormField plasRazredFF = new TextFormField("F.plasRazred", "Ukupni plasman", "", 4, this);
            addFormField(plasRazredFF, studVURazred.rezultatRazred.plasRazred);

            simpleLayoutAddSpaces(17);

            FormField bodUkupFF = new TextFormField("F.bodUkup", "Ukupni bodovi na razredbenom postupku", "", 7, this);
            addFormField(bodUkupFF, studVURazred.rezultatRazred.bodUkup);

            simpleLayoutAddNewline();

            FormField sifVrListaFF = new TextFormField("F.sifVrLista", "Lista", "", 3, this);
            addFormField(sifVrListaFF, studVURazred.rezultatRazred.sifVrLista);
            sifVrListaFF.setDefaultToolTip("Šifra liste");

            FormField nazVrListaFF = new TextFormField("F.nazVrLista", "", "", 25, this);
            addFormField(nazVrListaFF, studVURazred.rezultatRazred.vrLista.nazVrLista);
            nazVrListaFF.setDefaultToolTip("Naziv liste");

            simpleLayoutAddSpaces(7);

            FormField rbrUlistiFF = new TextFormField("F.rbrUlisti", "Plasman na listi", "", 4, this);
            addFormField(rbrUlistiFF, studVURazred.rezultatRazred.rbrUlisti);

            simpleLayoutAddNewline();

            FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja", "", 3, this);
            addFormField(sifTemeljFinFF, studVURazred.rezultatRazred.sifTemeljFin);
            sifTemeljFinFF.setDefaultToolTip("Šifra temelja financiranja");

            FormField temeljFinOpisTemeljFinFF = new TextFormField("F.temeljFinOpisTemeljFin", "", "", 25, this);
            addFormField(temeljFinOpisTemeljFinFF, studVURazred.rezultatRazred.temeljFin.opisTemeljFin);
            temeljFinOpisTemeljFinFF.setDefaultToolTip("Opis temelja financiranja");

            simpleLayoutAddNewline();

            // Second heading at fixed row 18, in dark red with labelaFont.
            JLabel labela2 = new FormLabel("Podaci za upis");
            addFormLabel(labela2, 18, 7, 20, 1);
            addGraphicLine(18, 3, 3);
            addGraphicLine(18, 15, 51);
            labela2.setForeground(Color.red.darker().darker());
            labelaFont = defFont.deriveFont(Font.BOLD, 13);
            labela2.setFont(labelaFont);

            simpleLayoutAddNewline();

            FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis", "Element strukt. studija", "", 4, this);
            addFormField(sifSmjerUpisFF, studVURazred.sifSmjerUpis);
            sifSmjerUpisFF.setDefaultToolTip("Šifra elementa strukt. studija");

            FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis", "", "", 5, this);
            addFormField(kratSmjerUpisFF, studVURazred.smjerUpis.kratSmjer);
            kratSmjerUpisFF.setDefaultToolTip("Kratica elementa strukt. studija");

            FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "", "", 30, this);
            addFormField(nazSmjerUpisFF, studVURazred.smjerUpis.nazSmjer);
            nazSmjerUpisFF.setDefaultToolTip("Naziv elementa strukt. studija");

            FormField nacinIzvedbeUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbeUpis", "", "", 4, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
            addFormField(nacinIzvedbeUpisFF, studVURazred.smjerUpis.nacinIzvedbe);
            nacinIzvedbeUpisFF.setDefaultToolTip("Način izvedbe");

            // Institution of the chosen upis programme. postaviSifVUUpis and afterFieldInput fill
            // it, and it is bound normally only in the dev application.
            FormField sifVUSmjerUpisFF = new TextFormField("F.sifVUSmjerUpis", "", "", 4, this);
            if (DevApplication.isDevApp()) {
                addFormField(sifVUSmjerUpisFF, studVURazred.sifVUSmjerUpis);
            } else {
                addFormField(sifVUSmjerUpisFF, studVURazred.sifVUSmjerUpis, false);
            }

            simpleLayoutAddNewline();

            simpleLayoutAddSpaces(9);

            if (GUIApplicationContext.getGuiVersion() == 1)
            {
                FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESSUpis", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
                addFormField(upisParalelnogESSUpis, studVURazred.smjerUpis.upisParalelnogESS);
            }
            else
            {
                FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESSUpis", "Upisuje se paralelno s drugim elementom", "", 3, val21, dispValDaNe, new Icon[] {yesIcon, noIcon }, "1", false, false, this);
                addFormField(upisParalelnogESSUpis, studVURazred.smjerUpis.upisParalelnogESS);
            }

            simpleLayoutAddSpaces(1);

            FormField modelStudijUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudijUpisFF", "Model upisa", "", 16, valModel, dispValModel, "1", false, this);
            addFormField(modelStudijUpisFF, studVURazred.smjerUpis.modelStudij);
            modelStudijUpisFF.setDefaultToolTip("Model upisa");

            simpleLayoutAddNewline();

            FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2", "Paralelni element strukt. studija", "", 4, this);
            addFormField(sifSmjerUpis2FF, studVURazred.sifSmjerUpis2);
            sifSmjerUpis2FF.setDefaultToolTip("Šifra paralelnog elementa strukt. studija");

            FormField kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2", "", "", 5, this);
            addFormField(kratSmjerUpis2FF, studVURazred.smjerUpis2.kratSmjer);
            kratSmjerUpis2FF.setDefaultToolTip("Kratica elementa strukt. studija");

            FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2", "", "", 30, this);
            addFormField(nazSmjerUpis2FF, studVURazred.smjerUpis2.nazSmjer);
            nazSmjerUpis2FF.setDefaultToolTip("Naziv elementa strukt. studija");

            FormField nacinIzvedbeUpis2FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbeUpis2", "", "", 4, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
            addFormField(nacinIzvedbeUpis2FF, studVURazred.smjerUpis2.nacinIzvedbe);
            nacinIzvedbeUpis2FF.setDefaultToolTip("Način izvedbe");

            FormField sifVUSmjerUpis2FF = new TextFormField("F.sifVUSmjerUpis2", "", "", 4, this);
            if (DevApplication.isDevApp()) {
                addFormField(sifVUSmjerUpis2FF, studVURazred.sifVUSmjerUpis2);
            } else {
                addFormField(sifVUSmjerUpis2FF, studVURazred.sifVUSmjerUpis2, false);
            }

            simpleLayoutAddNewline();

            simpleLayoutAddSpaces(9);

            if (GUIApplicationContext.getGuiVersion() == 1)
            {
                FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESSUpis2", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
                addFormField(upisParalelnogESSUpis2, studVURazred.smjerUpis2.upisParalelnogESS);
            }
            else
            {
                FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESSUpis2", "Upisuje se paralelno s drugim elementom", "", 3, val21, dispValDaNe, new Icon[] {yesIcon, noIcon }, "1", false, false, this);
                addFormField(upisParalelnogESSUpis2, studVURazred.smjerUpis2.upisParalelnogESS);
            }

            simpleLayoutAddSpaces(1);

            FormField modelStudijUpis2FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudijUpis2FF", "Model upisa", "", 16, valModel, dispValModel, "1", false, this);
            addFormField(modelStudijUpis2FF, studVURazred.smjerUpis2.modelStudij);
            modelStudijUpis2FF.setDefaultToolTip("Model upisa");

            simpleLayoutAddNewline();

            FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Poseban status", "", 3, this);
            addFormField(sifPosStatFF, studVURazred.sifPosStat);
            sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");

            FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "", "", 34, this);
            addFormField(posStatNazPosStatFF, studVURazred.posStat.nazPosStat);
            posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");

            // koristiPosStat stores "D" or "N". Unlike the other combos, it has no preselected
            // value (null) and is created with the true flag.
            String[] valuesPosStat = new String[] { "D", "N" };
            String[] displayValuesPosStat = new String[] { "koristi", "ne koristi" };

            FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "", "", 7, valuesPosStat, displayValuesPosStat, null, true, this);
            addFormField(koristiPosStatFF, studVURazred.koristiPosStat);
            koristiPosStatFF.setDefaultToolTip("Kod upisa se koristi pos. status");

            simpleLayoutAddNewline();

            FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis", "Temelj financiranja", "", 3, this);
            addFormField(sifTemeljFinUpisFF, studVURazred.sifTemeljFinUpis);
            sifTemeljFinUpisFF.setDefaultToolTip("Šifra temelja financiranja");

            FormField temeljFinOpisTemeljFinUpisFF = new TextFormField("F.temeljFinOpisTemeljFinUpis", "", "", 24, this);
            addFormField(temeljFinOpisTemeljFinUpisFF, studVURazred.temeljFinUpis.opisTemeljFin);
            temeljFinOpisTemeljFinUpisFF.setDefaultToolTip("Opis temelja financiranja");

            simpleLayoutAddSpaces(5);

            // Tuition amount copied from the result row by afterFieldInput. insert writes NULL to
            // the result row when it is empty.
            FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina", "Iznos školarine", "", 7, this);
            addFormField(iznSkolarinaFF, studVURazred.iznSkolarina);

            simpleLayoutAddNewline();

            simpleLayoutAddSpaces(47);

            FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 3, this);
            addFormField(oznCentarVUFF, studVURazred.oznCentarVU);
            oznCentarVUFF.setDefaultToolTip("Oznaka centra visokog učilišta");

            FormField nazCentarVUFF = new TextFormField("F.nazCentarVU", "", "", 10, this);
            addFormField(nazCentarVUFF, studVURazred.centarVU.nazCentarVU);
            nazCentarVUFF.setDefaultToolTip("Naziv centra visokog učilišta");

            simpleLayoutAddNewline(2);

            // Closing rule at fixed row 26.
            addGraphicLine(26, 3, 64);
        } else {
            // M layout. Delivery modes exclude "C", there is no result section, and several codes
            // come from the result lookup instead of being typed.
            String valNacinIzvedbe[] = { "R", "I", "Z" };
            String dispValNacinIzvedbe[] = { "Redovni", "Izvanredni", "Razlikovni" };

            String val21[] = { "2", "1" };
            String dispValDaNe[] = { "Da", "Ne" };

            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

            String valModel[] = { "1", "2" };
            String dispValModel[] = { "Prema nastavnom programu", "Upis predmeta prema preduvjetima" };

            FormField akGodinaRazredFF = new TextFormField("F.akGodinaRazred", "Akademska godina", "/", 4, this);
            addFormField(akGodinaRazredFF, studVURazred.akGodinaRazred);
            simpleLayoutAddSpaces(-1);
            FormField akGodinaRazred2FF = new TextFormField("F.akGodinaRazred2", "", "", 4, this);
            addFormField(akGodinaRazred2FF, studVURazred.akGodinaRazred2);
            simpleLayoutAddSpaces(3);
            FormField rbrRokRazredFF = new TextFormField("F.rbrRokRazred", "Redni broj roka", "", 2, this);
            addFormField(rbrRokRazredFF, studVURazred.rbrRokRazred);
            simpleLayoutAddSpaces(11);
            FormField rbrPrijavaRazredFF = new TextFormField("F.rbrPrijavaRazred", "Upisni broj", "", 6, this);
            addFormField(rbrPrijavaRazredFF, studVURazred.rbrPrijavaRazred);

            // For M the application's programme is derived from the result lookup in
            // afterFieldInput, so its field is bound normally only in the dev application.
            FormField sifSmjerRazredFF = new TextFormField("F.sifSmjerRazred", "Element strukt. studija", "", 4, this);
            if (DevApplication.isDevApp()) {
                addFormField(sifSmjerRazredFF, studVURazred.sifSmjerRazred);
            } else {
                addFormField(sifSmjerRazredFF, studVURazred.sifSmjerRazred, false);
            }

            simpleLayoutAddNewline(2);

            FormField studOIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
            addFormField(studOIBFF, studVURazred.OIB);

            FormField studJMBGFF = new TextFormField("F.JMBG", "JMBG", "", 9, this);
            addFormField(studJMBGFF, studVURazred.stud.JMBG);

            simpleLayoutAddSpaces(-1);

            String[] displayValues = {"Muški", "Ženski"};
            String[] realValues = {"M", "Ž"};
            FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 4, realValues, displayValues, "M", false, this);
            addFormField(spolFF, studVURazred.stud.spol);

            simpleLayoutAddSpaces(-1);

            FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
            addFormField(datRodjFF, studVURazred.stud.datRodj);

            simpleLayoutAddNewline();

            FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
            addFormField(JMBAGFF, studVURazred.stud.JMBAG);
            JMBAGFF.setDefaultToolTip("JMBAG");
            JMBAGFF.getFormComponent().setFont(tekstFont);

            simpleLayoutAddSpaces(1);

            FormField studImeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 14, this);
            addFormField(studImeStudFF, studVURazred.stud.imeStud);
            studImeStudFF.setDefaultToolTip("Ime");
            studImeStudFF.getFormComponent().setFont(tekstFont);

            FormField studPrezStudFF = new TextFormField("F.prezStud", "", "", 17, this);
            addFormField(studPrezStudFF, studVURazred.stud.prezStud);
            studPrezStudFF.setDefaultToolTip("Prezime");
            studPrezStudFF.getFormComponent().setFont(tekstFont);

            simpleLayoutAddNewline();

            simpleLayoutAddSpaces(28);

            FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 13, this);
            addFormField(imeMajkaFF, studVURazred.stud.imeMajka);

            FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 13, this);
            addFormField(imeOtacFF, studVURazred.stud.imeOtac);

            simpleLayoutAddNewline();

            FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 4, this);
            addFormField(oznDrzavaRodjFF, studVURazred.stud.oznDrzavaRodj);
            oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

            FormField postBrMjestoFF = new TextFormField("F.postOznRodj", "", "", 10, this);
            addFormField(postBrMjestoFF, studVURazred.stud.postOznRodj);
            postBrMjestoFF.setDefaultToolTip("Poštanski broj mjesta rođenja");

            FormField nazMjestoFF = new TextFormField("F.nazMjesto", "", "", 34, this);
            addFormField(nazMjestoFF, studVURazred.stud.mjesto.nazMjesto);
            nazMjestoFF.setDefaultToolTip("Naziv mjesta rođenja");

            simpleLayoutAddNewline();

            FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 4, this);
            addFormField(oznDrzavljFF, studVURazred.oznDrzavlj);
            oznDrzavljFF.setDefaultToolTip("Oznaka države");

            FormField nazDrzavljFF = new TextFormField("F.nazDrzava", "", "", 20, this);
            addFormField(nazDrzavljFF, studVURazred.drzava.nazDrzava);
            nazDrzavljFF.setDefaultToolTip("Naziv države");

            FormField telStudFF = new TextFormField("F.telStud", "Tel.", "", 21, this);
            addFormField(telStudFF, studVURazred.telStud);
            telStudFF.setInputEnabled(false);
            telStudFF.setUpdateEnabled(false);

            simpleLayoutAddNewline();

            FormField sifSkolaFF = new TextFormField("F.sifSkola", "Završena srednja škola", "", 4, this);
            addFormField(sifSkolaFF, studVURazred.stud.sifSkola);
            sifSkolaFF.setDefaultToolTip("Šifra škole");

            FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "", 27, this);
            addFormField(skolaNazSkolaFF, studVURazred.stud.skola.nazSkola);
            skolaNazSkolaFF.setDefaultToolTip("Naziv škole");

            FormField godZavSkolaFF = new TextFormField("godZavSkola", "Godina završetka škole", "", 4 , this);
            addFormField(godZavSkolaFF, studVURazred.stud.godZavSkola);

            simpleLayoutAddNewline(2);

            // Heading at fixed row 11, since this layout has no result section above it.
            JLabel labela2 = new FormLabel("Podaci za upis");
            addFormLabel(labela2, 11, 7, 20, 1);
            addGraphicLine(11, 3, 3);
            addGraphicLine(11, 15, 53);
            labela2.setForeground(Color.red.darker().darker());
            labelaFont = defFont.deriveFont(Font.BOLD, 13);
            labela2.setFont(labelaFont);

            simpleLayoutAddNewline();

            FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis", "Element strukt. studija", "", 4, this);
            addFormField(sifSmjerUpisFF, studVURazred.sifSmjerUpis);
            sifSmjerUpisFF.setDefaultToolTip("Šifra elementa strukt. studija");

            FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis", "", "", 5, this);
            addFormField(kratSmjerUpisFF, studVURazred.smjerUpis.kratSmjer);
            kratSmjerUpisFF.setDefaultToolTip("Kratica elementa strukt. studija");

            FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "", "", 25, this);
            addFormField(nazSmjerUpisFF, studVURazred.smjerUpis.nazSmjer);
            nazSmjerUpisFF.setDefaultToolTip("Naziv elementa strukt. studija");

            FormField nacinIzvedbeUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbeUpis", "", "", 4, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
            addFormField(nacinIzvedbeUpisFF, studVURazred.smjerUpis.nacinIzvedbe);
            nacinIzvedbeUpisFF.setDefaultToolTip("Način izvedbe");

            FormField sifVUSmjerUpisFF = new TextFormField("F.sifVUSmjerUpis", "", "", 4, this);
            addFormField(sifVUSmjerUpisFF, studVURazred.sifVUSmjerUpis);
            sifVUSmjerUpisFF.setDefaultToolTip("Visoko učilište elementa strukt. studija");

            simpleLayoutAddNewline();

            simpleLayoutAddSpaces(9);

            if (GUIApplicationContext.getGuiVersion() == 1)
            {
                FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESSUpis", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
                addFormField(upisParalelnogESSUpis, studVURazred.smjerUpis.upisParalelnogESS);
                upisParalelnogESSUpis.setDefaultToolTip("");
            }
            else
            {
                FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESSUpis", "Upisuje se paralelno s drugim elementom", "", 3, val21, dispValDaNe, new Icon[] {yesIcon, noIcon }, "1", false, false, this);
                addFormField(upisParalelnogESSUpis, studVURazred.smjerUpis.upisParalelnogESS);
                upisParalelnogESSUpis.setDefaultToolTip("");
            }

            simpleLayoutAddSpaces(1);

            FormField modelStudijUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudijUpisFF", "Model upisa", "", 16, valModel, dispValModel, "1", false, this);
            addFormField(modelStudijUpisFF, studVURazred.smjerUpis.modelStudij);
            modelStudijUpisFF.setDefaultToolTip("Model upisa");

            simpleLayoutAddNewline();

            FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2", "Paralelni element strukt. studija", "", 4, this);
            addFormField(sifSmjerUpis2FF, studVURazred.sifSmjerUpis2);
            sifSmjerUpis2FF.setDefaultToolTip("Šifra paralelnog elementa strukt. studija");

            FormField kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2", "", "", 5, this);
            addFormField(kratSmjerUpis2FF, studVURazred.smjerUpis2.kratSmjer);
            kratSmjerUpis2FF.setDefaultToolTip("Kratica elementa strukt. studija");

            FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2", "", "", 25, this);
            addFormField(nazSmjerUpis2FF, studVURazred.smjerUpis2.nazSmjer);
            nazSmjerUpis2FF.setDefaultToolTip("Naziv elementa strukt. studija");

            FormField nacinIzvedbeUpis2FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbeUpis2", "", "", 4, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
            addFormField(nacinIzvedbeUpis2FF, studVURazred.smjerUpis2.nacinIzvedbe);
            nacinIzvedbeUpis2FF.setDefaultToolTip("Način izvedbe");

            FormField sifVUSmjerUpis2FF = new TextFormField("F.sifVUSmjerUpis2", "", "", 4, this);
            addFormField(sifVUSmjerUpis2FF, studVURazred.sifVUSmjerUpis2);
            sifVUSmjerUpis2FF.setDefaultToolTip("Visoko učilište paralelnog elementa strukt. studija");

            simpleLayoutAddNewline();

            simpleLayoutAddSpaces(9);

            if (GUIApplicationContext.getGuiVersion() == 1)
            {
                FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESSUpis2", "Upisuje se paralelno s drugim elementom", "", 2, val21, dispValDaNe, "1", false, this);
                addFormField(upisParalelnogESSUpis2, studVURazred.smjerUpis2.upisParalelnogESS);
                upisParalelnogESSUpis2.setDefaultToolTip("");
            }
            else
            {
                FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESSUpis2", "Upisuje se paralelno s drugim elementom", "", 3, val21, dispValDaNe, new Icon[] {yesIcon, noIcon }, "1", false, false, this);
                addFormField(upisParalelnogESSUpis2, studVURazred.smjerUpis2.upisParalelnogESS);
                upisParalelnogESSUpis2.setDefaultToolTip("");
            }

            simpleLayoutAddSpaces(1);

            FormField modelStudijUpis2FF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudijUpis2FF", "Model upisa", "", 16, valModel, dispValModel, "1", false, this);
            addFormField(modelStudijUpis2FF, studVURazred.smjerUpis2.modelStudij);
            modelStudijUpis2FF.setDefaultToolTip("Model upisa");

            simpleLayoutAddNewline();

            FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Poseban status", "", 4, this);
            addFormField(sifPosStatFF, studVURazred.sifPosStat);
            sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");

            FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "", "", 45, this);
            addFormField(posStatNazPosStatFF, studVURazred.posStat.nazPosStat);
            posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");

            String[] valuesPosStat = new String[] { "D", "N" };
            String[] displayValuesPosStat = new String[] { "koristi", "ne koristi" };

            FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "", "", 8, valuesPosStat, displayValuesPosStat, null, true, this);
            // Unlike the R layout, koristiPosStat is bound here with the false flag.
            addFormField(koristiPosStatFF, studVURazred.koristiPosStat, false);
            koristiPosStatFF.setDefaultToolTip("Kod upisa se koristi pos. status");

            simpleLayoutAddNewline();


            FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis", "Temelj financiranja", "", 4, this);
            addFormField(sifTemeljFinUpisFF, studVURazred.sifTemeljFinUpis);
            sifTemeljFinUpisFF.setDefaultToolTip("Šifra temelja financiranja");

            FormField temeljFinOpisTemeljFinUpisFF = new TextFormField("F.temeljFinOpisTemeljFinUpis", "", "", 24, this);
            addFormField(temeljFinOpisTemeljFinUpisFF, studVURazred.temeljFinUpis.opisTemeljFin);
            temeljFinOpisTemeljFinUpisFF.setDefaultToolTip("Opis temelja financiranja");

            simpleLayoutAddSpaces(4);

            FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina", "Iznos školarine", "", 7, this);
            addFormField(iznSkolarinaFF, studVURazred.iznSkolarina);

            simpleLayoutAddNewline();

            simpleLayoutAddSpaces(46);

            FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 4, this);
            addFormField(oznCentarVUFF, studVURazred.oznCentarVU);
            oznCentarVUFF.setDefaultToolTip("Oznaka centra visokog učilišta");

            FormField nazCentarVUFF = new TextFormField("F.nazCentarVU", "", "", 10, this);
            addFormField(nazCentarVUFF, studVURazred.centarVU.nazCentarVU);
            nazCentarVUFF.setDefaultToolTip("Naziv centra visokog učilišta");

            simpleLayoutAddNewline(2);

            // Closing rule at fixed row 19.
            addGraphicLine(19, 3, 65);

            // Fields the M lookup fills from the result row are locked against input: source,
            // application programme, both upis institutions, special status, funding, tuition,
            // centre and citizenship.
            izvorPodatakaFF.setInputEnabled(false);
            sifSmjerRazredFF.setInputEnabled(false);
            sifVUSmjerUpisFF.setInputEnabled(false);
            sifVUSmjerUpis2FF.setInputEnabled(false);
            sifPosStatFF.setInputEnabled(false);
            sifTemeljFinUpisFF.setInputEnabled(false);
            iznSkolarinaFF.setInputEnabled(false);
            oznCentarVUFF.setInputEnabled(false);

            oznDrzavljFF.setInputEnabled(false);

        }


        // Shared tail of the R and M layouts. It holds the food-entitlement level, the entitlement
        // dates shown through the datPravaOdUmjetni and datPravaDoUmjetni fields, the enrolment
        // date, and a read-only date of first year enrolment.
        FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 3, this);
        addFormField(sifNivoaPravaFF, studVURazred.stud.sifNivoaPrava, true);
        sifNivoaPravaFF.setDefaultToolTip("Šifra");

        simpleLayoutAddSpaces(-1);

        FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Datum prava na prehranu od", "", 7, this);
        addFormField(datPravaOdFF, studVURazred.stud.datPravaOdUmjetni);

        simpleLayoutAddSpaces(-1);

        FormField datPravaDoFF = new TextFormField("F.datPravaDo", "do", "", 7, this);
        addFormField(datPravaDoFF, studVURazred.stud.datPravaDoUmjetni);

        simpleLayoutAddSpaces(-1);

        FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa", "", 7, this);
        addFormField(datUpisFF, studVURazred.datUpis);

        simpleLayoutAddNewline();

        simpleLayoutAddSpaces(42);

        FormField datUpisGodinaFF = new TextFormField("F.datUpisGodina", "Datum prvog upisa godine na VU", "", 7, this);
        addFormField(datUpisGodinaFF, studVURazred.datUpisGodina);
        datUpisGodinaFF.setInputEnabled(false);
        datUpisGodinaFF.setUpdateEnabled(false);

    }

    /**
     * Layout for the C interface. It has a shorter result section (test, entry and total points,
     * placement, list and funding) and one upis programme without a parallel one. It has no
     * special-status, tuition or entitlement-date fields. Labels say "Obrazovni program" where the
     * other layouts say study-structure element.
     */
    public void setDefaultFormFieldsZaCZU () {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
        addFormField(sifVUFF, studVURazred.sifVU);
        sifVUFF.setDefaultToolTip("\u0160ifra visokog u\u010dili\u0161ta");
        defColor = sifVUFF.getFormComponent().getForeground();
        defFont = sifVUFF.getFormComponent().getFont();
        tekstFont = defFont.deriveFont(Font.BOLD);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, studVURazred.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv visokog u\u010dili\u0161ta");
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 14, this);
        addFormField(orgJedNazGenOrgJedFF, studVURazred.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");

        // The source field is bound with the false flag in both branches, so the dev application
        // makes no difference here.
        FormField izvorPodatakaFF = new TextFormField("F.izvorPodataka", "Izvor podataka", "", 2, this);
        if (DevApplication.isDevApp()) {
            addFormField(izvorPodatakaFF, studVURazred.izvorPodataka, false);
        } else {
            addFormField(izvorPodatakaFF, studVURazred.izvorPodataka, false);
        }

        simpleLayoutAddNewline();

        // Key fields in the same order and widths as the R layout. beforeInsert and
        // afterFieldInput address them by the same "F." names.
        FormField akGodinaRazredFF = new TextFormField("F.akGodinaRazred", "Akademska godina", "/", 4, this);
        addFormField(akGodinaRazredFF, studVURazred.akGodinaRazred);
                    simpleLayoutAddSpaces(-1);
        FormField akGodinaRazred2FF = new TextFormField("F.akGodinaRazred2", "", "", 4, this);
        addFormField(akGodinaRazred2FF, studVURazred.akGodinaRazred2);
                    simpleLayoutAddSpaces(2);
        FormField rbrRokRazredFF = new TextFormField("F.rbrRokRazred", "Redni broj razredbenog roka", "", 2, this);
        addFormField(rbrRokRazredFF, studVURazred.rbrRokRazred);
                    simpleLayoutAddSpaces(3);
        FormField rbrPrijavaRazredFF = new TextFormField("F.rbrPrijavaRazred", "Redni broj prijave", "", 6, this);
        addFormField(rbrPrijavaRazredFF, studVURazred.rbrPrijavaRazred);

        simpleLayoutAddNewline(1);

        FormField sifSmjerRazredFF = new TextFormField("F.sifSmjerRazred", "Obrazovni program", "", 4, this);
        addFormField(sifSmjerRazredFF, studVURazred.sifSmjerRazred);
        sifSmjerRazredFF.setDefaultToolTip("\u0160ifra obrazovnog programa");

        FormField kratSmjerFF = new TextFormField("F.kratSmjer", "", "", 5, this);
        addFormField(kratSmjerFF, studVURazred.smjer.kratSmjer);
        kratSmjerFF.setDefaultToolTip("Kratica obrazovnog programa");

        FormField nazSmjerRazredFF = new TextFormField("F.nazSmjerRazred", "", "", 30, this);
        addFormField(nazSmjerRazredFF, studVURazred.smjer.nazSmjer);
        nazSmjerRazredFF.setDefaultToolTip("Naziv obrazovnog programa");

        // Only the "C" delivery mode is offered, matching the EXISTS filter set in
        // setDefaultWrapper.
        String valNacinIzvedbe[] = { "C" };
        String dispValNacinIzvedbe[] = { "Cjeloživotno učenje" };

        FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "", "", 4, valNacinIzvedbe, dispValNacinIzvedbe, "C", false, this);
        addFormField(nacinIzvedbeFF, studVURazred.smjer.nacinIzvedbe);
        nacinIzvedbeFF.setDefaultToolTip("Način izvedbe");

        simpleLayoutAddNewline(2);

        FormField studOIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
        addFormField(studOIBFF, studVURazred.OIB);

        FormField studJMBGFF = new TextFormField("F.JMBG", "JMBG", "", 9, this);
        addFormField(studJMBGFF, studVURazred.stud.JMBG);

        simpleLayoutAddSpaces(-1);

        String[] displayValues = {"Muški", "Ženski"};
        String[] realValues = {"M", "Ž"};
        FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 4, realValues, displayValues, "M", false, this);
        addFormField(spolFF, studVURazred.stud.spol);

        simpleLayoutAddSpaces(-1);

        FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
        addFormField(datRodjFF, studVURazred.stud.datRodj);

        simpleLayoutAddNewline();

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 8, this);
        addFormField(JMBAGFF, studVURazred.stud.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");
        JMBAGFF.getFormComponent().setFont(tekstFont);

        simpleLayoutAddSpaces(1);

        FormField studImeStudFF = new TextFormField("F.imeStud", "Ime i prezime", "", 14, this);
        addFormField(studImeStudFF, studVURazred.stud.imeStud);
        studImeStudFF.setDefaultToolTip("Ime");
        studImeStudFF.getFormComponent().setFont(tekstFont);

        FormField studPrezStudFF = new TextFormField("F.prezStud", "", "", 17, this);
        addFormField(studPrezStudFF, studVURazred.stud.prezStud);
        studPrezStudFF.setDefaultToolTip("Prezime");
        studPrezStudFF.getFormComponent().setFont(tekstFont);

        simpleLayoutAddNewline();

        simpleLayoutAddSpaces(24);

        FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 13, this);
        addFormField(imeMajkaFF, studVURazred.stud.imeMajka);

        FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 13, this);
        addFormField(imeOtacFF, studVURazred.stud.imeOtac);

        simpleLayoutAddNewline();

        FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 4, this);
        addFormField(oznDrzavaRodjFF, studVURazred.stud.oznDrzavaRodj);
        oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

        FormField postBrMjestoFF = new TextFormField("F.postOznRodj", "", "", 9, this);
        addFormField(postBrMjestoFF, studVURazred.stud.postOznRodj);
        postBrMjestoFF.setDefaultToolTip("Poštanski broj mjesta rođenja");

        FormField nazMjestoFF = new TextFormField("F.nazMjesto", "", "", 35, this);
        addFormField(nazMjestoFF, studVURazred.stud.mjesto.nazMjesto);
        nazMjestoFF.setDefaultToolTip("Naziv mjesta rođenja");

        simpleLayoutAddNewline();

        FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 3, this);
        addFormField(oznDrzavljFF, studVURazred.oznDrzavlj);
        oznDrzavljFF.setDefaultToolTip("Oznaka države");

        FormField nazDrzavljFF = new TextFormField("F.nazDrzava", "", "", 21, this);
        addFormField(nazDrzavljFF, studVURazred.drzava.nazDrzava);
        nazDrzavljFF.setDefaultToolTip("Naziv države");

        FormField telStudFF = new TextFormField("F.telStud", "Tel.", "", 21, this);
        addFormField(telStudFF, studVURazred.telStud);
        telStudFF.setInputEnabled(false);
        telStudFF.setUpdateEnabled(false);

        simpleLayoutAddNewline(2);

        JLabel labela1 = new FormLabel("Rezultat na razredbenom postupku");
        // Result heading at fixed row 10, two rows higher than in the R layout because the school
        // row is absent.
        addFormLabel(labela1, 10, 7, 16, 1);
        addGraphicLine(10, 3, 3);
        addGraphicLine(10, 24, 42);
        labela1.setForeground(Color.blue.darker().darker());

        FormField bodTestUkFF = new TextFormField("F.bodTestUk", "Bodovi na testu", "", 7, this);
        addFormField(bodTestUkFF, studVURazred.rezultatRazred.bodTestUk);

        simpleLayoutAddSpaces(-1);

        FormField bodUlUkupFF = new TextFormField("F.bodUlUkup", "Ulazni bodovi", "", 7, this);
        addFormField(bodUlUkupFF, studVURazred.rezultatRazred.bodUlUkup);

        simpleLayoutAddSpaces(-1);

        FormField bodUkupFF = new TextFormField("F.bodUkup", "Ukupni bodovi na razredbenom postupku", "", 7, this);
        addFormField(bodUkupFF, studVURazred.rezultatRazred.bodUkup);

        simpleLayoutAddNewline();

        FormField plasRazredFF = new TextFormField("F.plasRazred", "Ukupni plasman", "", 4, this);
        addFormField(plasRazredFF, studVURazred.rezultatRazred.plasRazred);

        simpleLayoutAddNewline();

        FormField sifVrListaFF = new TextFormField("F.sifVrLista", "Lista", "", 3, this);
        addFormField(sifVrListaFF, studVURazred.rezultatRazred.sifVrLista);
        sifVrListaFF.setDefaultToolTip("Šifra liste");

        FormField nazVrListaFF = new TextFormField("F.nazVrLista", "", "", 25, this);
        addFormField(nazVrListaFF, studVURazred.rezultatRazred.vrLista.nazVrLista);
        nazVrListaFF.setDefaultToolTip("Naziv liste");

        simpleLayoutAddSpaces(7);

        FormField rbrUlistiFF = new TextFormField("F.rbrUlisti", "Plasman na listi", "", 4, this);
        addFormField(rbrUlistiFF, studVURazred.rezultatRazred.rbrUlisti);

        simpleLayoutAddNewline();

        FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja", "", 3, this);
        addFormField(sifTemeljFinFF, studVURazred.rezultatRazred.sifTemeljFin);
        sifTemeljFinFF.setDefaultToolTip("Šifra temelja financiranja");

        FormField temeljFinOpisTemeljFinFF = new TextFormField("F.temeljFinOpisTemeljFin", "", "", 25, this);
        addFormField(temeljFinOpisTemeljFinFF, studVURazred.rezultatRazred.temeljFin.opisTemeljFin);
        temeljFinOpisTemeljFinFF.setDefaultToolTip("Opis temelja financiranja");

        simpleLayoutAddNewline();

        JLabel labela2 = new FormLabel("Podaci za upis");
        addFormLabel(labela2, 15, 7, 20, 1);
        addGraphicLine(15, 3, 3);
        addGraphicLine(15, 15, 51);
        labela2.setForeground(Color.red.darker().darker());
        labelaFont = defFont.deriveFont(Font.BOLD, 13);
        labela2.setFont(labelaFont);

        simpleLayoutAddNewline();

        FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis", "Obrazovni program", "", 4, this);
        addFormField(sifSmjerUpisFF, studVURazred.sifSmjerUpis);
        sifSmjerUpisFF.setDefaultToolTip("Šifra obrazovnog programa");

        FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis", "", "", 5, this);
        addFormField(kratSmjerUpisFF, studVURazred.smjerUpis.kratSmjer);
        kratSmjerUpisFF.setDefaultToolTip("Kratica obrazovnog programa");

        FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "", "", 30, this);
        addFormField(nazSmjerUpisFF, studVURazred.smjerUpis.nazSmjer);
        nazSmjerUpisFF.setDefaultToolTip("Naziv elementa strukt. studija");

        FormField nacinIzvedbeUpisFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbeUpis", "", "", 4, valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
        addFormField(nacinIzvedbeUpisFF, studVURazred.smjerUpis.nacinIzvedbe);
        nacinIzvedbeUpisFF.setDefaultToolTip("Način izvedbe");

        FormField sifVUSmjerUpisFF = new TextFormField("F.sifVUSmjerUpis", "", "", 4, this);
        if (DevApplication.isDevApp()) {
            addFormField(sifVUSmjerUpisFF, studVURazred.sifVUSmjerUpis, false);
        } else {
            addFormField(sifVUSmjerUpisFF, studVURazred.sifVUSmjerUpis, false);
        }

        // Upis funding can be neither typed nor updated here. afterFieldInput and afterInsertCheck
        // set it to the fixed code 15 for this interface.
        FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis", "Temelj financiranja", "", 3, this);
        addFormField(sifTemeljFinUpisFF, studVURazred.sifTemeljFinUpis, false);
        sifTemeljFinUpisFF.setDefaultToolTip("Šifra temelja financiranja");
        sifTemeljFinUpisFF.setInputEnabled(false);
        sifTemeljFinUpisFF.setUpdateEnabled(false);

        simpleLayoutAddNewline();

        simpleLayoutAddSpaces(43);

        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 3, this);
        addFormField(oznCentarVUFF, studVURazred.oznCentarVU);
        oznCentarVUFF.setDefaultToolTip("Oznaka centra visokog učilišta");

        FormField nazCentarVUFF = new TextFormField("F.nazCentarVU", "", "", 10, this);
        addFormField(nazCentarVUFF, studVURazred.centarVU.nazCentarVU);
        nazCentarVUFF.setDefaultToolTip("Naziv centra visokog učilišta");

        simpleLayoutAddNewline(2);

        // Closing rule at fixed row 18; the enrolment dates follow below it.
        addGraphicLine(18, 3, 64);

        simpleLayoutAddSpaces(45);

        FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa na VU", "", 7, this);
        addFormField(datUpisFF, studVURazred.datUpis);

        simpleLayoutAddNewline();

        simpleLayoutAddSpaces(26);

        FormField datUpisGodinaFF = new TextFormField("F.datUpisGodina", "Datum prvog upisa godine temeljem rezultata razredbenog", "", 7, this);
        addFormField(datUpisGodinaFF, studVURazred.datUpisGodina);

        datUpisGodinaFF.setInputEnabled(false);
        datUpisGodinaFF.setUpdateEnabled(false);

        // The food-entitlement level is bound with the false flag and has no dates beside it,
        // unlike the R and M layouts, which bind it with true.
        FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 3, this);
        addFormField(sifNivoaPravaFF, studVURazred.stud.sifNivoaPrava, false);

    }

    /**
     * Refuses the action labelled "Izmijeni (F9)", so existing enrolments cannot be edited from
     * this form. Every other action is decided by the parent class.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {

        if (action.equals("Izmijeni (F9)")) return false;

        else return super.isActionPermittedRoot(action);
    }

    /**
     * Asks getLastRokRazredZaUpis for the latest year and round of the current institution
     * (Globals.temUstanova) and this interface's source code. It fills only key fields that are
     * still empty. Example: a returned year of 2024 shows 2024 / 2025. On an SQLException the
     * message is shown and the fields are left untouched.
     */
    private void getLastRokRazred () {

        IntegerField pAkGodina = new IntegerField();
        IntegerField pRbrRok = new IntegerField();

        try {
            DbStatement.executeSelectIntoAndRelease(
                    "EXECUTE PROCEDURE getLastRokRazredZaUpis(" +
                    Globals.temUstanova.sifOrgJed.getValue() + ",'" + izvorPodatakaZaSucelje + "')",
                    new WrapperField[] { pAkGodina, pRbrRok }
            );
        } catch (SQLException e) {
            setMessage(e);
            return;
        }

        if (studVURazred.akGodinaRazred.isNull()) {
            setValue(getFormField("F.akGodinaRazred"), pAkGodina.getIntValue());
            setValue(getFormField("F.akGodinaRazred2"), pAkGodina.getIntValue() + 1);
        }
        if (studVURazred.rbrRokRazred.isNull()) setValue(getFormField("F.rbrRokRazred"), pRbrRok.getIntValue());
    }

    /**
     * Returns a new CharField with the marker that getSljedeciParalelniStudij reports for the
     * given institution and JMBAG. The emptiness test reads the form wrapper's own fields rather
     * than the parameters. When either is empty, no query runs and the returned field is null.
     * SQLExceptions propagate to insert.
     */
    public CharField getSljedeciParalelniStudij(IntegerField pSifVu, CharField pJMBAG) throws SQLException {

        CharField pParalelniStudij = new CharField();
        pParalelniStudij.setNull();
        if (!studVURazred.JMBAG.isNull() && !studVURazred.sifVU.isNull()) {
            DbStatement.executeSelectIntoAndRelease(
                    "EXECUTE PROCEDURE getSljedeciParalelniStudij (" + pSifVu.getQuotedFormatted() + ", " +
                            pJMBAG.getQuotedFormatted() + ")",
                    new WrapperField[]{pParalelniStudij}
            );
        }

        return pParalelniStudij;
    }

    /**
     * Before a query, shows the current institution, pre-fills the latest year and round if empty,
     * and puts focus on JMBAG.
     */
    @Override
    public void beforeQuery() {
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        getLastRokRazred();
        wrapperToForm();

        moveFocus(getFormField("F.JMBAG"));
    }

    /**
     * Like getLastRokRazred, but the procedure also returns a programme code. That code is written
     * straight into studVURazred.sifSmjerRazred, without going through the form field, and only
     * when the field is empty and the procedure returned a value. beforeInsert shows it later
     * through wrapperToForm.
     */
    private void getLastRokSmjerRazred () {

        IntegerField pAkGodina = new IntegerField();
        IntegerField pRbrRok = new IntegerField();
        IntegerField pSifSmjer = new IntegerField();

        try {
            DbStatement.executeSelectIntoAndRelease(
                    "EXECUTE PROCEDURE getLastRokSmjerRazred(" +
                    Globals.temUstanova.sifOrgJed.getValue() + ",'" + izvorPodatakaZaSucelje + "')",
                    new WrapperField[] { pAkGodina, pRbrRok, pSifSmjer }
            );
        } catch (SQLException e) {
            setMessage(e);
            return;
        }

        if (studVURazred.akGodinaRazred.isNull()) {
            setValue(getFormField("F.akGodinaRazred"), pAkGodina.getIntValue());
            setValue(getFormField("F.akGodinaRazred2"), pAkGodina.getIntValue() + 1);
        }
        if (studVURazred.rbrRokRazred.isNull()) setValue(getFormField("F.rbrRokRazred"), pRbrRok.getIntValue());
        if (studVURazred.sifSmjerRazred.isNull() && !pSifSmjer.isNull())
            studVURazred.sifSmjerRazred.setValue(pSifSmjer.getIntValue());

    }

    /**
     * Clears the OIB and key snapshots before each insert, so values left from an earlier record
     * cannot match the new one. It never blocks the insert.
     */
    @Override
    protected boolean beforeInsertCheck() {
        wOldOIB.setNull();
        wOldSifVU.setNull();
        wOldAkGodinaRazred.setNull();
        wOldRbrRokRazred.setNull();
        wOldSifSmjerRazred.setNull();
        wOldRbrPrijavaRazred.setNull();
        return true;
    }

    /**
     * Prepares a new enrolment. Reference checks for orgJed and stud, and for the result row in M,
     * are switched off while the defaults are set. At the end only the orgJed check is switched
     * back on.
     */
    @Override
    public void beforeInsert() {
        disableCheckAreaNode("/studVURazred/orgJed");
        studVURazred.izvorPodataka.setString(izvorPodataka);
        disableCheckAreaNode("/studVURazred/stud");
        if (izvorPodataka == "M") {
            disableCheckAreaNode("/studVURazred/rezultatRazred");
        }
        // Defaults that insert writes to the new institution row: emailAktivan "N", potpunoUISVU
        // "D", and today as the enrolment date.
        studVURazred.emailAktivan.setValue("N");
        studVURazred.potpunoUISVU.setValue("D");
        studVURazred.datUpis.setValue(DateField.getToday());
        // sifSmjerRazred is cleared so getLastRokSmjerRazred can supply the latest programme.
        // checkRefInt then loads the related rows for it, and a failure there only shows a
        // message.
        studVURazred.sifSmjerRazred.setNull();
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        getLastRokSmjerRazred();
        try {
            wrapper.checkRefInt(studVURazred.sifSmjerRazred);
        } catch (SQLException e) {
            setMessage(e);
        }

        // Snapshot of the pre-filled keys and the student OIB. afterFieldInput reloads the result
        // and student only once a key differs from these values.
        wOldOIB.setValue(studVURazred.stud.OIB.getValue());
        wOldSifVU.setValue(studVURazred.sifVU.getValue());
        wOldAkGodinaRazred.setValue(studVURazred.akGodinaRazred.getValue());
        wOldRbrRokRazred.setValue(studVURazred.rbrRokRazred.getValue());
        wOldSifSmjerRazred.setValue(studVURazred.sifSmjerRazred.getValue());
        wOldRbrPrijavaRazred.setValue(studVURazred.rbrPrijavaRazred.getValue());

        wrapperToForm();

        // OIB and citizenship start unfocusable. afterFieldInput makes them focusable only when no
        // student is found anywhere and the data come from the result row. Focus goes to the
        // application number, the one key left empty here.
        setFocusEnabled("F.oznDrzavlj", false);
        setFocusEnabled("F.OIB", false);
        moveFocus(getFormField("F.rbrPrijavaRazred"));

        // Only the R source derives the upis institutions here and sets promjenaSmjera true; other
        // sources set it false.
        if (izvorPodataka == "R") {
            promjenaSmjera = true;
            postaviSifVUUpis();
        } else {
            promjenaSmjera = false;
        }

        enableCheckAreaNode("/studVURazred/orgJed");
    }

    /**
     * Clears what a previous lookup filled: the student and result sub-wrappers, the upis
     * institution and parallel programme codes, special status and its use flag, tuition, funding,
     * centre, OIB, the three owner fields, and the centre and funding lookups. It resets the
     * parallel marker to "N" and studVUPostoji to false. The key fields are kept.
     */
    public void ocistiPoljaStud() {
        studVURazred.stud.clearWrapperFields();
        studVURazred.rezultatRazred.clearWrapperFields();
        studVURazred.sifVUSmjerUpis.setNull();
        studVURazred.sifSmjerUpis2.setNull();
        studVURazred.sifVUSmjerUpis.setNull();
        studVURazred.sifSmjerUpis2.setNull();
        studVURazred.sifPosStat.setNull();
        studVURazred.koristiPosStat.setNull();
        studVURazred.iznSkolarina.setNull();
        studVURazred.sifTemeljFinUpis.setNull();
        studVURazred.oznCentarVU.setNull();
        studVURazred.OIB.setNull();
        sifVUNadlezIzVlasnika.setNull();
        oznDrzavljIzVlasnika.setNull();
        JMBGIzVlasnika.setNull();
        studVURazred.centarVU.clearWrapperFields();
        studVURazred.rezultatRazred.temeljFin.clearWrapperFields();

        studVUparalelniStudij.setValue("N");
        studVUPostoji = false;
    }

	/**
	 * Before the user types into either upis programme field, their institution codes are derived
	 * again from the current values.
	 */
	public void beforeFieldInput() {
    	if (isFocusedField("F.sifSmjerUpis") || isFocusedField("F.sifSmjerUpis2"))
    	{
    		postaviSifVUUpis();
    	}
    }
    
    /**
     * Reacts to the field just left. It keeps the year pair consistent, finds the programme from
     * an application number, and validates the OIB. When a key field changes, it runs the whole
     * lookup of result row, existing enrolment and student data, then refreshes the form and the
     * key snapshot.
     */
    public void afterFieldInput() {
        if (isFocusedField("F.akGodinaRazred")) {
            // The second year is the first plus one; for example, 2024 gives 2025.
            if (!studVURazred.akGodinaRazred.isNull()) {
                setValue(getFormField("F.akGodinaRazred2"), studVURazred.akGodinaRazred.getIntValue() + 1);
            } else {
                studVURazred.akGodinaRazred.setNull();
            }
        }

        if (isFocusedField("F.sifVU")) {

        }

        // R only. After the application number is entered while the programme is empty, the
        // programme is filled when exactly one result row matches institution, number, year, round
        // and source. With no match or several matches it is left for the user. Database errors
        // are ignored here and leave the field as it was.
        if (isFocusedField("F.rbrPrijavaRazred") && izvorPodataka == "R" &&
                getFormField("F.sifSmjerRazred").getWrapperField().isNull() &&
                !getFormField("F.sifVU").getWrapperField().isNull() &&
                !getFormField("F.akGodinaRazred").getWrapperField().isNull() &&
                !getFormField("F.rbrRokRazred").getWrapperField().isNull() &&
                !getFormField("F.rbrPrijavaRazred").getWrapperField().isNull()) {

            SmallintField cnt = new SmallintField();
            String upit = "SELECT COUNT(*) FROM rezultatRazred WHERE sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                    " AND rbrPrijava = " + getFormField("F.rbrPrijavaRazred").getWrapperField().getQuotedFormatted() +
                    " AND akGodina = " + getFormField("F.akGodinaRazred").getWrapperField().getQuotedFormatted() +
                    " AND rbrRok = " + getFormField("F.rbrRokRazred").getWrapperField().getQuotedFormatted() +
                    " AND izvorPodataka = '" + izvorPodataka + "'";
            String upit2 = "SELECT sifSmjer FROM rezultatRazred WHERE sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                    " AND rbrPrijava = " + getFormField("F.rbrPrijavaRazred").getWrapperField().getQuotedFormatted() +
                    " AND akGodina = " + getFormField("F.akGodinaRazred").getWrapperField().getQuotedFormatted() +
                    " AND rbrRok = " + getFormField("F.rbrRokRazred").getWrapperField().getQuotedFormatted() +
                    " AND izvorPodataka = '" + izvorPodataka + "'";

            try {
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cnt});
                if (cnt.getIntValue() == 1)
                    DbStatement.executeSelectIntoAndRelease(upit2, new WrapperField[]{getFormField("F.sifSmjerRazred").getWrapperField()});
            } catch (SQLException e) {
            }
        }

        // M: on any field input with all four keys present, the programme of the matching result
        // row is fetched and shown. Errors are ignored.
        if (izvorPodataka == "M" && !studVURazred.sifVU.isNull() && !studVURazred.akGodinaRazred.isNull() &&
                !studVURazred.rbrRokRazred.isNull() && !studVURazred.rbrPrijavaRazred.isNull()) {
            String upit2 = "SELECT sifSmjer FROM rezultatRazred WHERE sifVU = " + getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                    " AND rbrPrijava = " + getFormField("F.rbrPrijavaRazred").getWrapperField().getQuotedFormatted() +
                    " AND akGodina = " + getFormField("F.akGodinaRazred").getWrapperField().getQuotedFormatted() +
                    " AND rbrRok = " + getFormField("F.rbrRokRazred").getWrapperField().getQuotedFormatted() +
                    " AND izvorPodataka = '" + izvorPodataka + "'";
            try {
                DbStatement.executeSelectIntoAndRelease(upit2, new WrapperField[]{getFormField("F.sifSmjerRazred").getWrapperField()});
                wrapperToForm();
            } catch (SQLException e) {
            }
        }

        // The OIB is checked for format and for its check digit. A failure shows an alert and
        // keeps focus, but the value is still copied to the student sub-wrapper.
        if (isFocusedField("F.OIB") && !studVURazred.OIB.isNull()) {

            if (!OIBUtilities.isOIBValid(studVURazred.OIB.getString())) {
                setMessage("Neprihvatljiv OIB !", Message.ALERT);
                moveFocus(getFocusedField());
            }
            if (!OIBUtilities.isKzOIBValid(studVURazred.OIB.getString())) {
                setMessage("Neispravna kontrolna znamenka OIB-a !", Message.ALERT);
                moveFocus(getFocusedField());
            }
            studVURazred.stud.OIB.setValue(studVURazred.OIB.getValue());
        }

        // Reload condition: a key field was just left, all keys are present, and at least one
        // differs from the snapshot. The programme is not part of the M key because it is derived
        // there. Example: snapshot application number 15, user types 16, so a reload runs; leaving
        // the field again with 16 does not.
        if (isFocusedField("F.sifVU") || isFocusedField("F.akGodinaRazred") ||
                isFocusedField("F.rbrRokRazred") || isFocusedField("F.sifSmjerRazred") ||
                isFocusedField("F.rbrPrijavaRazred"))
        {
            if((izvorPodataka == "R" && !studVURazred.sifVU.isNull() && !studVURazred.akGodinaRazred.isNull() &&
                    !studVURazred.rbrRokRazred.isNull() && !studVURazred.sifSmjerRazred.isNull() &&
                    !studVURazred.rbrPrijavaRazred.isNull() &&
                    (!(studVURazred.sifVU.getValue().equals(wOldSifVU.getValue())) ||
                            !(studVURazred.akGodinaRazred.getValue().equals(wOldAkGodinaRazred.getValue())) ||
                            !(studVURazred.rbrRokRazred.getValue().equals(wOldRbrRokRazred.getValue())) ||
                            !(studVURazred.sifSmjerRazred.getValue().equals(wOldSifSmjerRazred.getValue())) ||
                            !(studVURazred.rbrPrijavaRazred.getValue().equals(wOldRbrPrijavaRazred.getValue())))) ||
                    (izvorPodataka == "M" && !studVURazred.sifVU.isNull() && !studVURazred.akGodinaRazred.isNull() &&
                        !studVURazred.rbrRokRazred.isNull() && !studVURazred.rbrPrijavaRazred.isNull() &&
                            (!(studVURazred.sifVU.getValue().equals(wOldSifVU.getValue())) ||
                            !(studVURazred.akGodinaRazred.getValue().equals(wOldAkGodinaRazred.getValue())) ||
                            !(studVURazred.rbrRokRazred.getValue().equals(wOldRbrRokRazred.getValue())) ||
                            !(studVURazred.rbrPrijavaRazred.getValue().equals(wOldRbrPrijavaRazred.getValue()))))) {
                // Assumes an existing student until the ISVU lookup finds none, and wipes data
                // from the previous candidate before the new lookups.
                studPostoji = true;
                ocistiPoljaStud();
                try {
                    if (izvorPodataka == "M") {
                        WrapperField[] wf_cnt = new WrapperField[1];
                        wf_cnt[0] = new IntegerField();
                        String stmt = "SELECT sifSmjer FROM rezultatRazred WHERE rezultatRazred.sifVU = " +
                                studVURazred.sifVU.getQuotedFormatted() + " AND rezultatRazred.akGodina = " +
                                studVURazred.akGodinaRazred.getQuotedFormatted() + " AND rezultatRazred.rbrRok = " +
                                studVURazred.rbrRokRazred.getQuotedFormatted() + " AND rezultatRazred.rbrPrijava = " +
                                studVURazred.rbrPrijavaRazred.getQuotedFormatted() + " AND rezultatRazred.izvorPodataka = 'M'";
                        // Refreshes the derived programme for M before the reference check below
                        // fills the attached rows.
                        DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[]{studVURazred.sifSmjerRazred});
                    }
                    wrapper.checkRefInt(studVURazred.sifSmjerRazred);
                    // An empty rezultatRazred.sifSmjer after the check means no result row matched
                    // the keys. The alert lists the key values, worded for an application (R) or a
                    // state-matura result (M), and focus stays.
                    if (studVURazred.rezultatRazred.sifSmjer.isNull()) {
                        if (izvorPodataka == "R") {
                            setMessage("Ne postoji prijava s navedenim vrijednostima u poljima:\n\n" +
                                    " Visoko u\u010dili\u0161te : " + studVURazred.sifVU.getQuotedFormatted() + "\n" +
                                    " Akademska godina : " + studVURazred.akGodinaRazred.getQuotedFormatted() + "\n" +
                                    " Redni broj razredbenog roka : " + studVURazred.rbrRokRazred.getQuotedFormatted() + "\n" +
                                    " Element strukture studija : " + studVURazred.sifSmjerRazred.getQuotedFormatted() + "\n" +
                                    " Redni broj prijave : " + studVURazred.rbrPrijavaRazred.getQuotedFormatted(), Message.ALERT);
                        } else {
                            setMessage("Ne postoji rezultat dr\u017eavne mature s navedenim vrijednostima u poljima:\n\n" +
                                    " Visoko u\u010dili\u0161te : " + studVURazred.sifVU.getQuotedFormatted() + "\n" +
                                    " Akademska godina : " + studVURazred.akGodinaRazred.getQuotedFormatted() + "\n" +
                                    " Redni broj roka : " + studVURazred.rbrRokRazred.getQuotedFormatted() + "\n" +
                                    " Upisni broj : " + studVURazred.rbrPrijavaRazred.getQuotedFormatted(), Message.ALERT);
                        }
                        moveFocus(getFocusedField());
                    }

                    WrapperField[] wf_cnt = new WrapperField[1];
                    wf_cnt[0] = new IntegerField();

                    // Counts study rows already created from this same application. Any count
                    // above zero warns that the candidate is already enrolled and should be
                    // fetched, but the lookup continues.
                    String stmt = "SELECT COUNT(*) FROM studStudijVU " +
                            " WHERE studStudijVU.sifVU = " + studVURazred.sifVU.getQuotedFormatted() +
                            " AND studStudijVU.akGodinaRazred = " + studVURazred.akGodinaRazred.getQuotedFormatted() +
                            " AND studStudijVU.rbrRokRazred = " + studVURazred.rbrRokRazred.getQuotedFormatted() +
                            " AND studStudijVU.sifSmjerRazred = " + studVURazred.sifSmjerRazred.getQuotedFormatted() +
                            " AND studStudijVU.rbrPrijavaRazred = " + studVURazred.rbrPrijavaRazred.getQuotedFormatted();

                    DbStatement.executeSelectIntoAndRelease(stmt, wf_cnt);
                    if (wf_cnt[0].getIntValue() > 0) {
                        setMessage("Kandidat s navedenom prijavom ve\u0107 ima upisan studij temeljem ove prijave => Dohvat!\n", Message.ALERT);
                        moveFocus(getFocusedField());
                    }

                    // Upis programme: taken from the result row when it names one, otherwise the
                    // institution and programme of the application itself. The parallel programme,
                    // special status, its use flag and tuition are copied unchanged, and each code
                    // goes through checkRefInt to load its description.
                    if (studVURazred.rezultatRazred.sifSmjerUpis.isNull()) {
                        studVURazred.sifVUSmjerUpis.setValue(studVURazred.sifVU.getValue());
                        studVURazred.sifSmjerUpis.setValue(studVURazred.sifSmjerRazred.getValue());
                    } else {
                        studVURazred.sifVUSmjerUpis.setValue(studVURazred.rezultatRazred.sifVUSmjerUpis.getValue());
                        studVURazred.sifSmjerUpis.setValue(studVURazred.rezultatRazred.sifSmjerUpis.getValue());
                    }
                    wrapper.checkRefInt(studVURazred.sifSmjerUpis);
                    studVURazred.sifVUSmjerUpis2.setValue(studVURazred.rezultatRazred.sifVUSmjerUpis2.getValue());
                    studVURazred.sifSmjerUpis2.setValue(studVURazred.rezultatRazred.sifSmjerUpis2.getValue());
                    wrapper.checkRefInt(studVURazred.sifSmjerUpis2);
                    studVURazred.sifPosStat.setValue(studVURazred.rezultatRazred.sifPosStat.getValue());
                    wrapper.checkRefInt(studVURazred.sifPosStat);
                    studVURazred.koristiPosStat.setValue(studVURazred.rezultatRazred.koristiPosStat.getValue());
                    studVURazred.iznSkolarina.setValue(studVURazred.rezultatRazred.iznSkolarina.getValue());
                    // Funding: the result's upis funding if set, else its general funding. The C
                    // interface overrides both with the fixed code 15.
                    if (studVURazred.rezultatRazred.sifTemeljFinUpis.isNull()) {
                        studVURazred.sifTemeljFinUpis.setValue(studVURazred.rezultatRazred.sifTemeljFin.getValue());
                    } else {
                        studVURazred.sifTemeljFinUpis.setValue(studVURazred.rezultatRazred.sifTemeljFinUpis.getValue());
                    }
                    if(izvorPodatakaZaSucelje == "C"){
                        studVURazred.sifTemeljFinUpis.setValue(15);
                    }
                    wrapper.checkRefInt(studVURazred.sifTemeljFinUpis);
                    studVURazred.oznCentarVU.setValue(studVURazred.rezultatRazred.oznCentarVU.getValue());

                    wrapper.checkRefInt(studVURazred.oznCentarVU);
                    // OIB and JMBG come from the result row and are checked for format and check
                    // digit. Failures only alert and keep focus; the lookup goes on.
                    studVURazred.OIB.setValue(studVURazred.rezultatRazred.OIB.getValue());
                    studVURazred.stud.JMBG.setValue(studVURazred.rezultatRazred.JMBG.getValue());
                    wrapperToForm();
                    if (!studVURazred.stud.JMBG.isNull()) {
                        if (!JMBGUtilities.isJMBGValid(studVURazred.stud.JMBG.getString())) {
                            setMessage("Neprihvatljiv JMBG !", Message.ALERT);
                            moveFocus(getFocusedField());
                        }
                        if (!JMBGUtilities.isKzJMBGValid(studVURazred.stud.JMBG.getString())) {
                            setMessage("Neispravna kontrolna znamenka JMBG-a !", Message.ALERT);
                            moveFocus(getFocusedField());
                        }
                    }

                    studVURazred.stud.OIB.setValue(studVURazred.OIB.getValue());
                    if (!studVURazred.OIB.isNull()) {
                        if (!OIBUtilities.isOIBValid(studVURazred.OIB.getString())) {
                            setMessage("Neprihvatljiv OIB !", Message.ALERT);
                            moveFocus(getFocusedField());
                        }
                        if (!OIBUtilities.isKzOIBValid(studVURazred.OIB.getString())) {
                            setMessage("Neispravna kontrolna znamenka OIB-a !", Message.ALERT);
                            moveFocus(getFocusedField());
                        }

                        // The student lookup runs only when the OIB differs from the value stored
                        // in wOldOIB. Values are compared, so a candidate whose OIB equals that
                        // value skips the lookup and keeps the cleared student data.
                        if ((!studVURazred.stud.OIB.getValue().equals(wOldOIB.getValue()))) {
                            studVUPostoji = false;
                            // datUpis is made focusable first. In C, chkStudentSRazredbenogNaVU
                            // also returns datUpis and a flag. A flag of 1 sets studVUPostoji and
                            // locks datUpis, and insert then adds a parallel study.
                            setFocusEnabled("F.datUpis", true);
                            if (izvorPodatakaZaSucelje != "C" ) {
                                // R and M ask chkStudentUpisSRazredbenog, by institution, JMBG and
                                // OIB, for an existing JMBAG and home institution of the student.
                                DbStatement.executeSelectIntoAndRelease(
                                        "EXECUTE PROCEDURE chkStudentUpisSRazredbenog (" +
                                                studVURazred.sifVU.getQuotedFormatted() + "," + studVURazred.stud.JMBG.getQuotedFormatted() +
                                                "," + studVURazred.stud.OIB.getQuotedFormatted() + ")",
                                        new WrapperField[]{studVURazred.stud.JMBAG, studVURazred.stud.sifVU}
                                );
                            } else {
                                IntegerField studentVecNaVU = new IntegerField();
                                DbStatement.executeSelectIntoAndRelease(
                                        "EXECUTE PROCEDURE chkStudentSRazredbenogNaVU (" +
                                                studVURazred.sifVU.getQuotedFormatted() + "," + studVURazred.stud.JMBG.getQuotedFormatted() +
                                                "," + studVURazred.stud.OIB.getQuotedFormatted() + ")",
                                        new WrapperField[]{studVURazred.stud.JMBAG, studVURazred.stud.sifVU, studVURazred.datUpis, studentVecNaVU}
                                );
                                if(studentVecNaVU.getIntValue() == 1){
                                    studVUPostoji = true;
                                    setFocusEnabled("F.datUpis", false);
                                }
                            }
                            // A returned home institution means the student exists in ISVU. Its
                            // JMBAG goes to the enrolment row and OIB and citizenship are locked.
                            // getStudIsvuUpisRazred fills personal data, entitlement level,
                            // citizenship and OIB, between calls to setUpisSRazredbenog with 1 and
                            // with 0.
                            if(!studVURazred.stud.sifVU.isNull()) {
                                studVURazred.JMBAG.setValue(studVURazred.stud.JMBAG.getValue());
                                setFocusEnabled("F.oznDrzavlj", false);
                                setFocusEnabled("F.OIB", false);
                                studVURazred.JMBAG.setValue(studVURazred.stud.JMBAG.getValue());
                                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setUpisSRazredbenog (1)");
                                DbStatement.executeSelectIntoAndRelease(
                                        "EXECUTE PROCEDURE getStudIsvuUpisRazred (" +
                                                studVURazred.JMBAG.getQuotedFormatted() + "," + studVURazred.sifVU.getQuotedFormatted() +
                                                "," + studVURazred.stud.sifVU.getQuotedFormatted() + ")",
                                        new WrapperField[]{
                                                studVURazred.stud.sifStud, studVURazred.stud.prezStud, studVURazred.stud.imeStud,
                                                studVURazred.stud.djevPrezime, studVURazred.stud.spol, studVURazred.stud.datRodj,
                                                studVURazred.stud.oznDrzavaRodj, studVURazred.stud.postOznRodj, studVURazred.stud.sifOpcinaRodj,
                                                studVURazred.stud.sifNarod, studVURazred.stud.sifSkola, studVURazred.stud.godZavSkola,
                                                studVURazred.stud.sifStrukaZavSkola, studVURazred.stud.sifProgIzobrazbe, studVURazred.stud.imeMajka,
                                                studVURazred.stud.imeOtac, studVURazred.stud.sifVU, studVURazred.stud.slobodanStud,
                                                studVURazred.stud.sifNivoaPrava, studVURazred.oznDrzavlj, studVURazred.OIB
                                        }
                                );
                                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setUpisSRazredbenog (0)");
                                if (!studVURazred.stud.sifVU.getValue().equals(studVURazred.sifVU.getValue())) {
                                }
                            }
                            else {
                                // No ISVU student, so insert will create the stud row. The central
                                // database is searched by JMBG and OIB only while an insert is in
                                // progress (FSA.INSERT_STARTED).
                                studPostoji = false;
                                studVUPostoji = false;
                                // novi podaci za studenta (pretplata)
                                if (getFsa().getState() == FSA.INSERT_STARTED) {
                                    CharField wjmbag = new CharField();
                                    IntegerField wsifStud = new IntegerField();
                                    CharField wprezStud = new CharField();
                                    CharField wimeStud = new CharField();
                                    CharField wspol = new CharField();
                                    DateField wdatRodj = new DateField();
                                    CharField woznDrzavaRodj = new CharField();
                                    CharField wpostOznRodj = new CharField();
                                    IntegerField wsifVU = new IntegerField();

                                    PrehranaUtilities.getStudFromCenDb(studVURazred.stud.JMBG, studVURazred.stud.OIB,
                                            wjmbag, wsifStud, wprezStud, wimeStud, wspol, wdatRodj,
                                            woznDrzavaRodj, wpostOznRodj, wsifVU);

                                    // A central-database hit sets pretplata, copies the returned
                                    // identity and home institution, makes sifVU unfocusable, and
                                    // loads the reference for the home institution.
                                    if (!wjmbag.isNull()) {
                                        pretplata = true;
                                        studVURazred.stud.JMBAG.setValue(wjmbag.getValue());
                                        studVURazred.stud.sifStud.setValue(wsifStud.getValue());
                                        studVURazred.stud.prezStud.setValue(wprezStud.getValue());
                                        studVURazred.stud.imeStud.setValue(wimeStud.getValue());
                                        studVURazred.stud.spol.setValue(wspol.getValue());
                                        studVURazred.stud.datRodj.setValue(wdatRodj.getValue());
                                        studVURazred.stud.oznDrzavaRodj.setValue(woznDrzavaRodj.getValue());
                                        studVURazred.stud.postOznRodj.setValue(wpostOznRodj.getValue());
                                        studVURazred.stud.sifVU.setValue(wsifVU.getValue());

                                        setFocusEnabled(getFormField("F.sifVU"), false);

                                        wrapper.checkRefInt(studVURazred.stud.sifVU);
                                    }
                                    wrapperToForm();

                                    // Still no JMBAG. The owner record is looked up by OIB. It
                                    // fills personal data and food-entitlement level and dates
                                    // into stud, and the owner's citizenship, institution and JMBG
                                    // into the IzVlasnika fields.
                                    if (studVURazred.stud.JMBAG.isNull()) {
                                        pretplata = false;
                                        JMBGIzVlasnika.setNull();
                                        PrehranaUtilities.selectVlasnikByOIB(
                                                studVURazred.stud.OIB,
                                                JMBGIzVlasnika,
                                                studVURazred.stud.JMBAG,
                                                studVURazred.stud.prezStud,
                                                studVURazred.stud.imeStud,
                                                studVURazred.stud.spol,
                                                studVURazred.stud.datRodj,
                                                studVURazred.stud.sifNivoaPrava,
                                                oznDrzavljIzVlasnika,
                                                sifVUNadlezIzVlasnika,
                                                studVURazred.stud.datPravaOd,
                                                studVURazred.stud.datPravaDo);
                                    }

                                    // A JMBAG from either source: it is copied to the enrolment
                                    // row. The owner's JMBG replaces the form's only when it is
                                    // non-blank after trimming. A missing birth date and gender
                                    // are derived from the JMBG.
                                    if (!studVURazred.stud.JMBAG.isNull()) {
                                        studVURazred.JMBAG.setValue(studVURazred.stud.JMBAG.getValue());
                                        if (!JMBGIzVlasnika.isNull() && JMBGIzVlasnika.getString().trim().length() > 0) {
                                            studVURazred.stud.JMBG.setValue(JMBGIzVlasnika.getValue());
                                        }

                                        // getDateFromJMBG may fail with CustomException or
                                        // IllegalArgumentException. Either one only shows an alert
                                        // and leaves the date empty.
                                        if (studVURazred.stud.datRodj.isNull()) {
                                            try {
                                                Date datumRodj = JMBGUtilities.getDateFromJMBG(studVURazred.stud.JMBG.getString());
                                                setValue(getFormField("F.datRodj"), datumRodj);
                                            } catch (CustomException e) {
                                                setMessage("Neispravan JMBG: nije moguće odrediti datum rođenja !", Message.ALERT);
                                            } catch (IllegalArgumentException e) {
                                                setMessage("Neispravan JMBG", Message.ALERT);
                                            }
                                        }

                                        // A JMBAG that fails IsvuFunctions.isJMBAGValid gets an
                                        // alert naming the food-service system as its source, and
                                        // focus stays.
                                        if (!studVURazred.stud.JMBAG.isNull() && !IsvuFunctions.isJMBAGValid(studVURazred.stud.JMBAG.getString())) {
                                            setMessage("JMBAG kakav postoji u sustavu Studentske prehrane nije ispravan!\nObratite se grupi za održavanje tog sustava", Message.ALERT);
                                            moveFocus(getFocusedField());
                                        }

                                        // Gender from the JMBG: "M" when isJMBGMale returns true,
                                        // "Ž" otherwise.
                                        if (studVURazred.stud.spol.isNull()) {
                                            if (JMBGUtilities.isJMBGMale(studVURazred.stud.JMBG.getString())) {
                                                setValue(getFormField("F.spol"), "M");
                                            } else {
                                                setValue(getFormField("F.spol"), "Ž");
                                            }
                                        }

                                        // Citizenship comes from the owner record, or is "HR" when
                                        // the owner has none.
                                        if (!oznDrzavljIzVlasnika.isNull()) {
                                            studVURazred.oznDrzavlj.setValue(oznDrzavljIzVlasnika.getValue());
                                        } else {
                                            studVURazred.oznDrzavlj.setValue("HR");
                                        }

                                    } else {
                                        // No JMBAG anywhere. The new student's data come from the
                                        // result row, and OIB, plus citizenship for R, become
                                        // focusable so the user can correct them. afterInsertCheck
                                        // will generate the JMBAG.
                                        studVURazred.stud.JMBG.setValue(studVURazred.rezultatRazred.JMBG.getValue());
                                        studVURazred.stud.prezStud.setValue(studVURazred.rezultatRazred.prezKandidat.getValue());
                                        studVURazred.stud.imeStud.setValue(studVURazred.rezultatRazred.imeKandidat.getValue());
                                        studVURazred.stud.imeMajka.setValue(studVURazred.rezultatRazred.imeMajka.getValue());
                                        studVURazred.stud.imeOtac.setValue(studVURazred.rezultatRazred.imeOtac.getValue());
                                        studVURazred.stud.spol.setValue(studVURazred.rezultatRazred.spol.getValue());
                                        studVURazred.stud.datRodj.setValue(studVURazred.rezultatRazred.datRodj.getValue());
                                        studVURazred.stud.oznDrzavaRodj.setValue(studVURazred.rezultatRazred.oznDrzavaRodj.getValue());
                                        studVURazred.stud.postOznRodj.setValue(studVURazred.rezultatRazred.postOznRodj.getValue());
                                        studVURazred.stud.sifNarod.setValue(studVURazred.rezultatRazred.sifNarod.getValue());
                                        studVURazred.stud.sifSkola.setValue(studVURazred.rezultatRazred.sifSkola.getValue());
                                        studVURazred.stud.sifStrukaZavSkola.setValue(studVURazred.rezultatRazred.sifStrukaZavSkola.getValue());
                                        studVURazred.stud.sifProgIzobrazbe.setValue(studVURazred.rezultatRazred.sifProgIzobrazbe.getValue());
                                        studVURazred.stud.godZavSkola.setValue(studVURazred.rezultatRazred.godZavSkola.getValue());
                                        studVURazred.oznDrzavlj.setValue(studVURazred.rezultatRazred.oznDrzavlj.getValue());
                                        studVURazred.OIB.setValue(studVURazred.rezultatRazred.OIB.getValue());
                                        if (studVURazred.stud.spol.isNull()) {
                                            if (JMBGUtilities.isJMBGMale(studVURazred.stud.JMBG.getString())) {
                                                setValue(getFormField("F.spol"), "M");
                                            } else {
                                                setValue(getFormField("F.spol"), "Ž");
                                            }
                                        }
                                        if(izvorPodataka == "R"){setFocusEnabled("F.oznDrzavlj", true);}
                                        setFocusEnabled("F.OIB", true);
                                    }
                                }
                            }
                            // Loads the descriptions of the student's codes and citizenship,
                            // whichever source filled them.
                            studVURazred.stud.checkRefInt(studVURazred.stud.sifNarod);
                            studVURazred.stud.checkRefInt(studVURazred.stud.postOznRodj);
                            studVURazred.stud.checkRefInt(studVURazred.stud.sifSkola);
                            studVURazred.stud.checkRefInt(studVURazred.stud.sifStrukaZavSkola);
                            studVURazred.stud.checkRefInt(studVURazred.stud.sifProgIzobrazbe);
                            studVURazred.checkRefInt(studVURazred.oznDrzavlj);
                        }
                    }
                } catch (SQLException e) {
                    // Any SQL failure in the lookup is shown and focus stays on the field just
                    // left. Values already set remain.
                    setMessage(e);
                    moveFocus(getFocusedField());
                }
            }
            // An incomplete key (any of the five for R, any of the four for M) clears the derived
            // programme and all candidate data, so no stale student stays on screen.
            if (izvorPodataka == "R" &&
                    (studVURazred.sifVU.isNull() || studVURazred.akGodinaRazred.isNull() ||
                            studVURazred.rbrRokRazred.isNull() || studVURazred.sifSmjerRazred.isNull() ||
                            studVURazred.rbrPrijavaRazred.isNull())) {
                studVURazred.sifSmjerRazred.setNull();
                ocistiPoljaStud();
            }
            if (izvorPodataka == "M" &&
                    (studVURazred.sifVU.isNull() || studVURazred.akGodinaRazred.isNull() ||
                            studVURazred.rbrRokRazred.isNull() || studVURazred.rbrPrijavaRazred.isNull())) {
                studVURazred.sifSmjerRazred.setNull();
                ocistiPoljaStud();
            }
            // Refreshes the form and stores the current keys as the new snapshot, so leaving a key
            // field unchanged does not repeat the lookup. wOldOIB is not updated here.
            wrapperToForm();
            wOldSifVU.setValue(studVURazred.sifVU.getValue());
            wOldAkGodinaRazred.setValue(studVURazred.akGodinaRazred.getValue());
            wOldRbrRokRazred.setValue(studVURazred.rbrRokRazred.getValue());
            wOldSifSmjerRazred.setValue(studVURazred.sifSmjerRazred.getValue());
            wOldRbrPrijavaRazred.setValue(studVURazred.rbrPrijavaRazred.getValue());
        }
    }

    /**
     * Sets each upis institution to the enrolment's institution when its programme is chosen, and
     * clears it otherwise. Example: sifVU 120 with a main programme and no parallel one gives
     * sifVUSmjerUpis 120 and a null sifVUSmjerUpis2. This replaces any institution codes copied
     * from the result row.
     */
    public void postaviSifVUUpis() {
    	if (studVURazred.sifSmjerUpis.isNull()) 		
    	{
    		studVURazred.sifVUSmjerUpis.setNull();
    	}
    	else
    	{
    		studVURazred.sifVUSmjerUpis.setValue(studVURazred.sifVU.getValue());
    	}
    	if (studVURazred.sifSmjerUpis2.isNull()) 		
    	{
    		studVURazred.sifVUSmjerUpis2.setNull();
    	}
    	else
    	{
    		studVURazred.sifVUSmjerUpis2.setValue(studVURazred.sifVU.getValue());
    	}
    	
    }

    /**
     * Final validation before the wrapper insert; returning false stops the insert. Besides the
     * checks, it completes the row: upis institutions, the fixed C funding code, a generated
     * JMBAG, entitlement defaults and the new student's home institution.
     */
    @Override
    public boolean afterInsertCheck() {
        
        postaviSifVUUpis();
            
            
        // The OIB is mandatory. Funding is checked only after the C interface has forced it to 15,
        // so that check can fail only for R and M.
        if (studVURazred.OIB.isNull()) {
            setMessage("Prilikom upisa studenta mora biti upisan OIB!", Message.ALERT);
            moveFocus(getFormField("F.OIB"));
            return false;
        }

        if(izvorPodatakaZaSucelje == "C"){
            studVURazred.sifTemeljFinUpis.setValue(15);
        }

        if (studVURazred.sifTemeljFinUpis.isNull()) {
            setMessage("Temelj financiranja koji se koristi kod upisa studenta mora biti upisan!", Message.ALERT);
            moveFocus(getFormField("F.sifTemeljFinUpis"));
            return false;
        }

        // Two database checks: isVUsaStudentimauISVU for the institution, and the
        // database.warningLevel property. The insert is refused with a dialog only when the first
        // returns 0 and the second is "R"; any other combination passes. An SQL failure also
        // blocks the insert.
        String procedura1 = "EXECUTE PROCEDURE isVUsaStudentimauISVU("+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+")";

        String procedura2 = "EXECUTE PROCEDURE _getproperty('database.warningLevel')";

        SmallintField wfp1 = new SmallintField();
        CharField wfp2 = new CharField();

        try {
            DbStatement.executeSelectIntoAndRelease(procedura1, new WrapperField[]{wfp1});
            DbStatement.executeSelectIntoAndRelease(procedura2, new WrapperField[]{wfp2});
        }
        catch (SQLException e){
            setMessage(e);
            return false;
        }


        if (wfp1.getIntValue() == 0 && wfp2.getString().equals("R")) {
            MessageDialog.information("Ne možete upisati studenta jer niste \nobavili prebacivanje studenata iz ISSP-a");
            return false;
        }
        
        // A student without a JMBAG gets one generated from the institution code by
        // PrehranaUtilities.generateJMBAG. SQL or CustomException failures block the insert and
        // move focus to JMBG.
        if (studVURazred.stud.JMBAG.isNull()) {
            int vuSifOrgJed = studVURazred.sifVU.getIntValue();

            try {
                // generiranje JMBAGa

                setValue(getFormField("F.JMBAG"), PrehranaUtilities.generateJMBAG(vuSifOrgJed));
            } catch (SQLException e) {
                setMessage(e);
                moveFocus("F.JMBG");
                return false;
            } catch (CustomException e) {
                setMessage(e.getMessage(), Message.ALERT);
                moveFocus("F.JMBG");
                return false;
            }
        }
        // The main row's JMBAG must mirror the stud one before insert, because the statements in
        // insert and afterInsertPreCommit select rows by it.
        studVURazred.JMBAG.setValue(studVURazred.stud.JMBAG.getValue());
        wrapperToForm();
        // An empty food-entitlement level becomes 0. If either entitlement date is empty, both are
        // set: from 31.12.2999 to 1.1.1900, a start later than the end, so no day lies inside the
        // range. Conversion errors are ignored.
        if (studVURazred.stud.sifNivoaPrava.isNull()) setValue(getFormField("F.sifNivoaPrava"), 0);
        if (studVURazred.stud.datPravaOd.isNull()) {
            try {
                studVURazred.stud.datPravaOd.setString("31.12.2999");
                studVURazred.stud.datPravaDo.setString("1.1.1900");
            } catch (ConversionException e) {
            }
        }
        if (studVURazred.stud.datPravaDo.isNull()) {
            try {
                studVURazred.stud.datPravaOd.setString("31.12.2999");
                studVURazred.stud.datPravaDo.setString("1.1.1900");
            } catch (ConversionException e) {
            }
        }
        // slobodanStud is set to "N". Only a new student gets this institution as home; an
        // existing student's home institution stays as loaded.
        studVURazred.stud.slobodanStud.setValue("N");
	if (!studPostoji) {
            studVURazred.stud.sifVU.setValue(studVURazred.sifVU.getValue());
        }
	
        return true;
    }

    /**
     * Runs after the wrapper insert and before commit, keeping citizenship, home institution,
     * special-status and study rows in line with the enrolment. Any SQL failure shows the message
     * and returns false.
     */
    @Override
    public boolean afterInsertPreCommit() {

        try {
            if (!studPostoji) {
                // New student only: a citizenship row stored as 'HR' is changed to the owner's
                // citizenship when that is not HR. When the owner has none, it is changed to the
                // form's citizenship if that is not HR. Example: owner citizenship BA rewrites the
                // HR row to BA; owner citizenship HR changes nothing.
                if (!oznDrzavljIzVlasnika.isNull() && !oznDrzavljIzVlasnika.getValue().equals("HR")) {
                    DbStatement.executeUpdateAndRelease(
                            "UPDATE " + new StudDrzavWrapper().getTable().getUpdateName() +
                                    " SET oznDrzavlj = " + oznDrzavljIzVlasnika.getQuotedFormatted() + " WHERE JMBAG = " +
                                    studVURazred.stud.JMBAG.getQuotedFormatted() + " AND oznDrzavlj = 'HR'"
                    );
                } else if (oznDrzavljIzVlasnika.isNull() &&
                        (!studVURazred.oznDrzavlj.isNull() && !studVURazred.oznDrzavlj.getString().equals("HR"))) {
                    DbStatement.executeUpdateAndRelease(
                            "UPDATE " + new StudDrzavWrapper().getTable().getUpdateName() +
                                    " SET oznDrzavlj = " + studVURazred.oznDrzavlj.getQuotedFormatted() + " WHERE JMBAG = " +
                                    studVURazred.stud.JMBAG.getQuotedFormatted() + " AND oznDrzavlj = 'HR'"
                    );
                }
            }

            // When the owner record names a home institution different from the student row,
            // izmjStudStudVU is called with the JMBAG and the owner's institution.
            if (!sifVUNadlezIzVlasnika.isNull() &&
                    !sifVUNadlezIzVlasnika.getValue().equals(studVURazred.stud.sifVU.getValue())) {

                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE izmjStudStudVU (" + studVURazred.stud.JMBAG.getQuotedFormatted() +
                        "," + sifVUNadlezIzVlasnika.getQuotedFormatted() + ")");
            }

            // A special-status row dated from datUpis is inserted in every case outside the C
            // interface. In C it is inserted only when a status is set.
            if (!studVURazred.sifPosStat.isNull() || izvorPodatakaZaSucelje != "C") {
                DbStatement.executeUpdateAndRelease("INSERT INTO " + new StudPosStatWrapper().getTable().getInsertName() +
                        " (JMBAG, sifVU, sifPosStat, datPocPosStat) " +
                        "VALUES ( " + studVURazred.JMBAG.getQuotedFormatted() + ", " +
                        studVURazred.sifVU.getQuotedFormatted() + ", " +
                        studVURazred.sifPosStat.getQuotedFormatted() + ", " +
                        studVURazred.datUpis.getQuotedFormatted() + ")");
            }

            // The non-parallel study row of this student and institution gets the application
            // keys, plus the special status and its use flag outside C. In C it is updated only
            // for a new institution row; an existing one received a parallel study through
            // insertStudStudijVU instead.
            if (izvorPodatakaZaSucelje != "C") {
                DbStatement.executeUpdateAndRelease("UPDATE " + new StudStudijVUWrapper().getTable().getUpdateName() +
                        " SET sifPosStat = " + (studVURazred.sifPosStat.isNull() ? "NULL" : studVURazred.sifPosStat.getQuotedFormatted()) +
                        ", koristiPosStat = " + (studVURazred.koristiPosStat.isNull() ? "NULL" : studVURazred.koristiPosStat.getQuotedFormatted()) +
                        ", akGodinaRazred = " + studVURazred.akGodinaRazred.getQuotedFormatted() + ", rbrRokRazred = " + studVURazred.rbrRokRazred.getQuotedFormatted() +
                        ", sifSmjerRazred = " + studVURazred.sifSmjerRazred.getQuotedFormatted() + ", rbrPrijavaRazred = " + studVURazred.rbrPrijavaRazred.getQuotedFormatted() +
                        " WHERE JMBAG = " + studVURazred.stud.JMBAG.getQuotedFormatted() +
                        " AND sifVU = " + studVURazred.sifVU.getQuotedFormatted() +
                        " AND paralelniStudij = 'N'");
            } else {
                if (!studVUPostoji) {
                    DbStatement.executeUpdateAndRelease("UPDATE " + new StudStudijVUWrapper().getTable().getUpdateName() +
                            " SET akGodinaRazred = " + studVURazred.akGodinaRazred.getQuotedFormatted() + ", rbrRokRazred = " + studVURazred.rbrRokRazred.getQuotedFormatted() +
                            ", sifSmjerRazred = " + studVURazred.sifSmjerRazred.getQuotedFormatted() + ", rbrPrijavaRazred = " + studVURazred.rbrPrijavaRazred.getQuotedFormatted() +
                            " WHERE JMBAG = " + studVURazred.stud.JMBAG.getQuotedFormatted() +
                            " AND sifVU = " + studVURazred.sifVU.getQuotedFormatted() +
                            " AND paralelniStudij = 'N'");
                }
            }
        } catch (SQLException e) {
            // On failure the OIB snapshot is cleared, so a later key change runs the student
            // lookup again even for the same OIB.
            setMessage(e);
            wOldOIB.setNull();
            return false;
        }

        return true;
    }


    /**
     * Deletion needs no pre-check from this form.
     */
    @Override
    protected boolean beforeDeleteCheck() {
        return true;
    }

    /**
     * When the wrapper's brisiIstud flag is set, the user must confirm that the student's master
     * data will be deleted too. Refusing stops the delete, and confirming calls brisiStudStudVU
     * with the JMBAG. SQL errors are shown against the wrapper and stop the delete.
     */
    protected boolean afterDeletePreCommit() {
        if (studVURazred.brisiIstud) {
            if (!MessageDialog.askConfirm(this,
                    "U ISVU je evidentiran upis studenta samo na ovo visoko u\u010dili\u0161te.\n" +
                            "Brisanjem podataka o studentu na ovom visokom u\u010dili\u0161tu, \n" +
                            "izbrisati \u0107e se i mati\u010dni podaci o studentu\n" +
                            "\u017delite li nastaviti s brisanjem ? ",
                    "Potvrda brisanja")) {
                return false;
            }
	
            try {
                String stmt = "EXECUTE PROCEDURE brisiStudStudVU (" + studVURazred.JMBAG.getQuotedFormatted() + ")";
                DbStatement.executeUpdateAndRelease(stmt);
            } catch (SQLException e) {
                setMessage(e, wrapper);
                return false;
            }
        }
        return true;
    }

    /**
     * After commit, opens follow-up work on the owning frame, whose type must match the interface:
     * UpisStudRazredFrame for R, UpisStudRazredCZUFrame for C, UpisStudDMFrame otherwise. Any
     * other frame type makes the cast throw ClassCastException. R and M can also print a temporary
     * Studomat password, while C only offers year enrolment.
     */
    @Override
    protected void afterInsertPostCommit() {
        if (izvorPodatakaZaSucelje == "R") {
            if (((UpisStudRazredFrame) frame).startUpGod()) {
                ((UpisStudRazredFrame) frame).openUpisGodineFrame();
            }
            if (((UpisStudRazredFrame) frame).startPrintTempPsswd()) {
                // The password dialog is centred on the parent frame and ok() is called on it
                // directly.
                PrivremeneLozinkeStyleSheetDialog od = new PrivremeneLozinkeStyleSheetDialog(getParentFrame(), "Ispis privremene lozinke za Studomat");
                od.setLocation(GUIApplicationContext.getCenteredOnParent(od, getParentFrame()));
                od.ok();
            }
        } else if (izvorPodatakaZaSucelje == "C") {
            if (((UpisStudRazredCZUFrame) frame).startUpGod()) {
                ((UpisStudRazredCZUFrame) frame).openUpisGodineFrame();
            }
        }else {
            if (((UpisStudDMFrame) frame).startUpGod()) {
                ((UpisStudDMFrame) frame).openUpisGodineFrame();
            }
            if (((UpisStudDMFrame) frame).startPrintTempPsswd()) {
                PrivremeneLozinkeStyleSheetDialog od = new PrivremeneLozinkeStyleSheetDialog(getParentFrame(), "Ispis privremene lozinke za Studomat");
                od.setLocation(GUIApplicationContext.getCenteredOnParent(od, getParentFrame()));
                od.ok();
            }
        }
    }

    /**
     * String value of the parallel-study marker: "N" by default, or whatever insert obtained for a
     * second study in the C interface.
     */
    public String getParalelniStudijStud() {
        return studVUparalelniStudij.getString();
    }

}
