/*
 * Shows a read-only grid of the rows in the _nepolozPredTemp table for the student who is
 * currently selected in the studOpciPodaci form of the same frame. Each row is enriched with
 * course, status, exam, elective-group and direction data. The constructors build a wrapper whose
 * fetch fields follow the SELECT column order in openMainCursor, then bind a form field to each of
 * those members. openMainCursor reads the student's keys from the other form's wrapper, runs the
 * query, and has the ukupniPodaciNepolozPredTemp form recompute its sums. Before a grid update,
 * beforeUpdateGrid locks the studOpciPodaci wrapper, and the insert, change and delete actions are
 * always refused.
 */
package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.studopcipodaci.NepolozPredTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NepolozPredTempListaForm extends GridForm {
    protected NepolozPredTempWrapper nepolozPredTemp;
    /**
     * Stays null until openMainCursor first runs, and beforeUpdateGrid dereferences it, so the
     * cursor must be opened before any grid update.
     */
    protected StudOpciPodaciForm studOpciPodaci;

    public NepolozPredTempListaForm(FormFrame frame, String title) {
        super(frame, title);

        // The order matters: the wrapper must exist before the form fields reference its members,
        // fields are added to the form only after they are bound, and the check-area node can be
        // disabled only after its tree is initialised.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();
        disableCheckAreaNode("/nepolozPredTemp");
    }

    public NepolozPredTempListaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        checkAreaTreeInit();
        disableCheckAreaNode("/nepolozPredTemp");
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Attaches the root path plus six related paths, which makes the pred, statUpPred, ispit,
        // upPred, izbGrupa and smjer members reachable for the fetch fields and form fields below.
        rwec.setAttachPattern("/nepolozPredTemp|/nepolozPredTemp/pred|/nepolozPredTemp/statUpPred|/nepolozPredTemp/ispit|/nepolozPredTemp/upPred|/nepolozPredTemp/izbGrupa|/nepolozPredTemp/smjer");

        setWrapper(nepolozPredTemp = new NepolozPredTempWrapper(rwec));
        // Prints the expanded wrapper tree to standard output each time a form is constructed.
        System.out.println(wrapper.getWrapperTree());

        nepolozPredTemp.setDefaultOrderBy();

        // These 17 entries follow the same order as the 17 columns that the SELECT in
        // openMainCursor returns, so both lists must be changed together.
        setFetchFields(new Object[]{
                nepolozPredTemp.sifPred,
                nepolozPredTemp.pred.nazPred,
                nepolozPredTemp.upPred.rbrElUstNastSlusa,
                nepolozPredTemp.pred.ECTSBod,
                nepolozPredTemp.nepolozenoSati,
                nepolozPredTemp.sifVU,
                nepolozPredTemp.JMBAG,
                nepolozPredTemp.paralelniStudij,
                nepolozPredTemp.sifStatUpPred,
                nepolozPredTemp.statUpPred.opisStatUpPred,
                nepolozPredTemp.sifIzbGrupa,
                nepolozPredTemp.izbGrupa.nazIzbGrupa,
                nepolozPredTemp.ispit.datumRok,
                nepolozPredTemp.zadovoljenPreduvjet,
                nepolozPredTemp.zaPraviloPrijenos,
                nepolozPredTemp.smjer.sifSmjer,
                nepolozPredTemp.smjer.nazSmjer
        });

        nepolozPredTemp.setLongName("Nepoloženi predmeti");
    }

    public void setDefaultFormFields() {
        // Only the non-version-1 combo boxes below use these two icons.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF, nepolozPredTemp.sifPred, true, false);
        sifPredFF.setUserDefinedReportLongName("Šifra predmeta");

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this);
        addFormField(nazPredFF, nepolozPredTemp.pred.nazPred, true, false);

        FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Semestar", "", 2, this);
        addFormField(rbrElUstNastSlusaFF, nepolozPredTemp.upPred.rbrElUstNastSlusa, true, false);

        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
        addFormField(ECTSBodFF, nepolozPredTemp.pred.ECTSBod, true, false);

        FormField nepolozenoSatiFF = new TextFormField("F.nepolozenoSati", "Sati ukupno", "", 10, this);
        addFormField(nepolozenoSatiFF, nepolozPredTemp.nepolozenoSati, true, false);
        nepolozenoSatiFF.setUserDefinedReportLongName("Sati ukupno");

        FormField sifVuFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
        addFormField(sifVuFF, nepolozPredTemp.sifVU);
        sifVuFF.setDefaultToolTip("Šifra");

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, nepolozPredTemp.JMBAG, true, false);

        // The stored values and the displayed texts pair up by index, so a stored "3" shows as
        // "Treći", and the field defaults to "N".
        String[] values2 = new String[]{"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] displayValues2 = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};

        addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelan studij", "", 1, values2, displayValues2, "N", false, this), nepolozPredTemp.paralelniStudij, false, true);

        FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status predmeta", "", 2, this);
        addFormField(sifStatUpPredFF, nepolozPredTemp.sifStatUpPred, true, false);
        sifStatUpPredFF.setUserDefinedReportLongName("Status predmeta");

        FormField statUpPredOpisStatUpPredFF = new TextFormField("F.statUpPredOpisStatUpPred", "Opis statusa", "", 30, this);
        addFormField(statUpPredOpisStatUpPredFF, nepolozPredTemp.statUpPred.opisStatUpPred, true, false);

        FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Izborna grupa", "", 4, this);
        addFormField(sifIzbGrupaFF, nepolozPredTemp.sifIzbGrupa, true, false);
        sifIzbGrupaFF.setUserDefinedReportLongName("Izborna grupa");

        FormField izbGrupaNazIzbGrupaFF = new TextFormField("F.izbGrupaNazIzbGrupa", "Naziv izborne grupe", "", 30, this);
        addFormField(izbGrupaNazIzbGrupaFF, nepolozPredTemp.izbGrupa.nazIzbGrupa, true, false);

        FormField datumRokFF = new TextFormField("F.datumRok", "Datum prijave", "", 10, this);
        addFormField(datumRokFF, nepolozPredTemp.ispit.datumRok, true, false);

        // Value order is N then D, so the icon array further down lists noIcon first to keep each
        // icon beside its value; the default is a blank " ".
        String[] valuesRPP = new String[]{"N", "D"};
        String[] displayValuesRPP = new String[]{"Ne", "Da"};

        FormField zadovoljenPreduvjetFF;

        // GUI version 1 gets the plain combo-box overload; every other version gets the overload
        // that takes icons and an extra flag.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            zadovoljenPreduvjetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zadovoljenPreduvjet", "Zadovoljen preduvjet", "", 2, valuesRPP, displayValuesRPP, " ", true, this);
        } else {
            zadovoljenPreduvjetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zadovoljenPreduvjet", "Zadovoljen preduvjet", "", 2, valuesRPP, displayValuesRPP, new Icon[]{noIcon, yesIcon}, " ", true, false, this);
        }

        addFormField(zadovoljenPreduvjetFF, nepolozPredTemp.zadovoljenPreduvjet, true, false);
        zadovoljenPreduvjetFF.setUserDefinedReportLongName("Zadovoljen preduvjet");

        // This list is in the reverse order, D then N, so its icon array is {yesIcon, noIcon}, and
        // the default is "D".
        String[] values = new String[]{"D", "N"};
        String[] displayValues = new String[]{"Da", "Ne"};

        FormField zaPraviloPrijenosFF;

        if (GUIApplicationContext.getGuiVersion() == 1) {
            zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos", "Sudjeluje u pravilima prijenosa", "", 2, values, displayValues, "D", true, this);
        } else {
            zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos", "Sudjeluje u pravilima prijenosa", "", 2, values, displayValues, new Icon[]{yesIcon, noIcon}, "D", true, false, this);
        }

        addFormField(zaPraviloPrijenosFF, nepolozPredTemp.zaPraviloPrijenos, true, false);
        // The value is shown and reported, but the user cannot type into this field.
        zaPraviloPrijenosFF.setInputEnabled(false);
        zaPraviloPrijenosFF.setUserDefinedReportLongName("Sudjeluje u pravilima prijenosa");

        FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šira smjera", "", 2, this);
        addFormField(sifSmjerFF, nepolozPredTemp.smjer.sifSmjer, false, false);

        FormField nazivSmjeraFF = new TextFormField("F.nazivSmjera", "Naziv smjera", "", 30, this);
        addFormField(nazivSmjeraFF, nepolozPredTemp.smjer.nazSmjer, false, false);
    }

    @Override
    protected void openMainCursor(Object[] intoObjects) throws SQLException {
        // The sibling form is looked up by name on every open and kept in the field for
        // beforeUpdateGrid; a form of a different type under this name throws ClassCastException.
        studOpciPodaci = (StudOpciPodaciForm) frame.getForm("studOpciPodaci");
        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper) studOpciPodaci.getWrapper();

        // The OUTER entries make ispit and izbGrupa optional, so a course with no exam row or
        // elective group still appears, with null in those columns. The subquery keeps only upPred
        // rows from the selected student's enrolment years that match JMBAG, sifVU and
        // paralelniStudij. NOT EXISTS drops a year when a later-dated enrolment of the same
        // student also lists the course, so each course comes from its latest enrolment. GROUP BY
        // names every position except 3 and 13, the MAX columns. For example, exam dates on two
        // terms collapse into one row that shows the later date.
        dbcursor.openAndRelease("SELECT "
                + "_nepolozPredTemp.sifPred "
                + ", vpred.nazPred "
                + ", MAX(upPred.rbrElUstNastSlusa) "
                + ", vpred.ECTSBod "
                + ", _nepolozPredTemp.nepolozenoSati "
                + ", _nepolozPredTemp.sifVU "
                + ", _nepolozPredTemp.JMBAG "
                + ", _nepolozPredTemp.paralelniStudij "
                + ", _nepolozPredTemp.sifStatUpPred "
                + ", statUpPred.opisStatUpPred "
                + ", _nepolozPredTemp.sifIzbGrupa "
                + ", izbGrupa.nazIzbGrupa "
                + ", MAX(ispit.datumRok ) datumRok "
                + ", _nepolozPredTemp.zadovoljenPreduvjet "
                + ", _nepolozPredTemp.zaPraviloPrijenos "
                + ", _nepolozPredTemp.sifSmjer "
                + ", nazSmjer "
                + "FROM _nepolozPredTemp "
                + ", vpred "
                + ", vsmjer "
                + ", upPred "
                + ", statUpPred "
                + ", OUTER " + nepolozPredTemp.ispit.getTableSelectName() + " ispit "
                + ", OUTER(vIzbGrupa izbGrupa) "
                + "WHERE "
                + "_nepolozPredTemp.sifPred = vpred.sifPred "
                + "AND _nepolozPredTemp.sifStatUpPred = statUpPred.sifStatUpPred "
                + "AND _nepolozPredTemp.JMBAG = ispit.JMBAG "
                + "AND  vsmjer.sifSmjer = _nepolozPredTemp.sifSmjer "
                + "AND  vsmjer.sifVU = _nepolozPredTemp.sifVU "
                + "AND _nepolozPredTemp.sifPred = ispit.sifPred "
                + "AND _nepolozPredTemp.sifPred = upPred.sifPred "
                + "AND _nepolozPredTemp.sifVU = upPred.sifVU "
                + "AND upPred.sifIzbGrupa = izbGrupa.sifIzbGrupa "
                + "AND _nepolozPredTemp.sifVU = izbGrupa.sifVU "

                + "AND upPred.sifUpGod IN (SELECT "
                + "sifUpGod "
                + "FROM upisGodine "
                + "WHERE "
                + "JMBAG = " + studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() + " "
                + "AND sifVU = " + studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted() + " "
                + "AND paralelniStudij = " + studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted() + " "
                + "AND NOT EXISTS "
                + "(SELECT "
                + "* "
                + "FROM upisGodine ug2, upPred up2 "
                + " WHERE "
                + "ug2.sifUpGod =  up2.sifUpGod "
                + " AND up2.sifPred = upPred.sifPred "
                + " AND ug2.JMBAG = upisGodine.JMBAG "
                + " AND ug2.datUpis > upisGodine.datupis"
                + ")) "

                + "GROUP BY 1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17 "
                + "ORDER BY 3, _nepolozPredTemp.sifPred", inputWrapperFields);

        ((UkupniPodaciNepolozPredTempForm) getParentFrame().getForm("ukupniPodaciNepolozPredTemp")).sumaSvihPodatakaNepolozPred();
    }

    /**
     * Re-disables the check-area node, then takes a lock on the selected student's data. A failed
     * lock cancels the update, shows the SQL error and returns false so the grid update does not
     * proceed.
     */
    @Override
    protected boolean beforeUpdateGrid() {
        disableCheckAreaNode("/nepolozPredTemp");

        StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper) studOpciPodaci.getWrapper();

        try {
            studOpciPodaciWrapper.lock();
        } catch (SQLException e) {
            cancelUpdate(false);
            setMessage(e);
            return false;
        }
        return true;
    }

    /**
     * Matches the three action labels by exact text and refuses them; every other action is left
     * to the superclass, so a renamed label would no longer be blocked.
     */
    @Override
    protected boolean isActionPermittedMD(String action) {
        if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
            return false;

        return super.isActionPermittedMD(action);
    }
}
