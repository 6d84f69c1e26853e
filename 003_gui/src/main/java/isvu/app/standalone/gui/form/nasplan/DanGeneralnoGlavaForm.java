/*
 * Header form for the calendar of one unit and academic year, shared by the day grids of the same
 * frame through the name danGeneralnoGlava. Before a query or insert it pre-fills the unit from
 * Globals.temUstanova. Field hooks then fill the second year, check that the unit may keep a
 * calendar, and guard and store the lock mark. A change of oznZakljucan is written straight to the
 * zakljucavanje table with its own UPDATE, apart from the form's commit. Insert confirmation and
 * delete checks are overridden so a new header leaves the form on that single row, and a locked
 * calendar cannot be deleted.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.nasplan.DanGeneralnoMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.nasplan.DanGeneralnoGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DanGeneralnoGlavaForm extends FreeForm {

    protected DanGeneralnoGlavaWrapper danGeneralnoGlava;
    /**
     * Kept as a field because it is built in one of two ways depending on the GUI version, and
     * both branches must assign it before it is bound.
     */
    private FormField oznZakljucanFF;

    public DanGeneralnoGlavaForm(FormFrame frame) {
        super(frame);

        setDefaultWrapper();

        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/danGeneralnoGlava/orgJed|/danGeneralnoGlava/orgJed/genOrgJed|/danGeneralnoGlava/orgJed/vrOrgJed|/danGeneralnoGlava/vrDan");

        danGeneralnoGlava = new DanGeneralnoGlavaWrapper(rwec);
        setWrapper(danGeneralnoGlava);
        danGeneralnoGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed",
                "Ustrojstvena jedinica", "", 5, this);
        addFormField(sifOrgJedFF, danGeneralnoGlava.sifOrgJed);
        sifOrgJedFF.setDefaultToolTip("Šifra");

        FormField nazOrgJedFF = new TextFormField("F.nazVU",
                "", "", 40, this);
        addFormField(nazOrgJedFF, danGeneralnoGlava.orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv");
        nazOrgJedFF.setUserDefinedReportLongName("Naziv");
        simpleLayoutAddNewline();

        FormField akGodinaFF = new TextFormField("F.akGodina",
                "Akademska godina", "/", 5, this);
        addFormField(akGodinaFF, danGeneralnoGlava.akGodina);

        simpleLayoutAddSpaces(-1);

        FormField akGodina2FF = new TextFormField("F.akGodina2",
                "", "", 5, this);
        addFormField(akGodina2FF, danGeneralnoGlava.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("/");

        simpleLayoutAddSpaces(15);

        // D shows as Da and N as Ne, paired by position, with N as the default; in the icon
        // variant the accept icon goes with D.
        String[] values = {"D", "N"};
        String[] displayValues = {"Da", "Ne"};
        if (GUIApplicationContext.getGuiVersion() == 1) {

            oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan",
                    "Kalendar zaključan", "", 2,
                    values, displayValues, "N", false, this);
        } else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            oznZakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljucan",
                    "Kalendar zaključan", "", 3,
                    values, displayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        }

        addFormField(oznZakljucanFF, danGeneralnoGlava.oznZakljucan);
        // Kept editable in update mode, which is what lets afterFieldUpdate react to a change of
        // the lock mark.
        oznZakljucanFF.setUpdateEnabled(true);

        simpleLayoutAddNewline();

    }

    @Override
    public void beforeQuery() {

        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

        // The unit code is read back through the field's wrapper field, so this depends on the
        // setValue calls above. The current academic year for that unit becomes the query default.
        int godina = IsvuFunctions.getAktAkGodina(
                getFormField("F.sifOrgJed").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina);

        // Copies the pre-filled wrapper values into the visible fields before focus moves to the
        // year.
        wrapperToForm();
        moveFocus(getFormField("F.akGodina"));
    }

    @Override
    public void beforeInsert() {
        // The orgJed check-area node stays off while the unit fields are filled and is switched
        // back on at the end of this method.
        disableCheckAreaNode("/danGeneralnoGlava/orgJed");

        setValue(getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);

        wrapperToForm();
        moveFocus(getFormField("F.akGodina"));

        enableCheckAreaNode("/danGeneralnoGlava/orgJed");
    }

    /**
     * The year must lie in 1970..2050 inclusive. For example, 1969 and 2051 are rejected and 2050
     * passes. A false return stops the insert.
     */
    @Override
    public boolean afterInsertCheck() {
        if ((danGeneralnoGlava.akGodina.getIntValue() < 1970) || (danGeneralnoGlava.akGodina.getIntValue() > 2050)) {
            setMessage("Vrijednost akademske godine mora biti iz intervala \n1970 i 2050", Message.ALERT);
            return false;
        }
        return true;
    }

    @Override
    public void afterFieldInsert() {
        if (isFocusedField("F.akGodina")) {
            // An empty year is left alone; otherwise the second year is one more, so 2023 gives
            // 2024.
            if (!danGeneralnoGlava.akGodina.isNull()) {
                setValue(getFormField("F.akGodina2"), danGeneralnoGlava.akGodina.getIntValue() + 1);
            }
        } else if (isFocusedField("F.sifOrgJed")) {
            if (!danGeneralnoGlava.sifOrgJed.isNull()) {
                // Provjeri smije li ustrojstvena jedinica evidentirati kalendar:
                // visoko učilište ili vrsta ustrojstvene jedinice 0, 1 ili 3
                String upit = "SELECT COUNT(*) FROM vrOrgJed, orgJed "
                        + "   WHERE orgJed.sifOrgJed = " + danGeneralnoGlava.sifOrgJed.getQuotedFormatted()
                        + "     AND vrOrgJed.sifVrOrgJed = orgJed.sifVrOrgJed"
                        + "     AND (vrOrgJed.oznVU = 'D'"
                        + "       OR vrOrgJed.sifVrOrgJed IN (0, 1, 3))";

                // COUNT(*) is read into a one-element SmallintField array, the form that
                // executeSelectIntoAndRelease fills.
                WrapperField[] wf_cnt = new WrapperField[1];
                wf_cnt[0] = new SmallintField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, wf_cnt);
                    // A zero count only warns and sends focus back to the unit field. The entered
                    // value stays in place.
                    if (wf_cnt[0].getIntValue() == 0) {
                        setMessage("Ustrojstvena jedinica nema dozvolu\n  za evidenciju kalendara!", Message.ALERT);
                        moveFocus(getFormField("F.sifOrgJed"));
                    }
                } catch (SQLException ex) {
                    setMessage(ex);
                    // On a query error the method returns early and skips the wrapperToForm call
                    // at the end.
                    return;
                }
            }
        }

        wrapperToForm();
    }

    @Override
    public void afterFieldUpdate() {
        if (isFocusedField("F.oznZakljucan")) {
            // The database check runs only when the mark is set to D. Setting it to N skips the
            // check and goes straight to the UPDATE below.
            if (danGeneralnoGlava.oznZakljucan.getValue().equals("D")) {
                // Kalendar se može zaključati samo ako za njega postoji
                // zapis u tablici zakljucavanje
                String upit = "SELECT COUNT(*) FROM zakljucavanje "
                        + "   WHERE zakljucavanje.sifOrgJed = " + danGeneralnoGlava.sifOrgJed.getQuotedFormatted()
                        + "     AND zakljucavanje.akGodina  = " + danGeneralnoGlava.akGodina.getQuotedFormatted()
                        + "     AND zakljucavanje.sifVrZakljucavanje = 2 ";

                WrapperField[] wf_cnt = new WrapperField[1];
                wf_cnt[0] = new SmallintField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, wf_cnt);
                    // No zakljucavanje row of type 2 for this unit and year means locking is
                    // refused. The mark is reset to N and shown again, and the method returns
                    // before the UPDATE, so the table is left unchanged.
                    if (wf_cnt[0].getIntValue() == 0) {
                        setMessage("Kalendar ne može biti zaključan iz jednog od sljedećih razloga:\n"
                                + "a) nisu definirani svi dani koji su potrebni da bi se kalendar zaključao\n"
                                + "(npr. nisu definirani dani održavanja nastave)\n"
                                + "b) nadređena ustrojstvena jedinica nije zaključala svoj kalendar.", Message.ALERT);
                        danGeneralnoGlava.oznZakljucan.setValue("N");
                        moveFocus(getFormField("F.oznZakljucan"));
                        wrapperToForm();
                        return;
                    }
                } catch (SQLException ex) {
                    setMessage(ex);
                    moveFocus(getFormField("F.oznZakljucan"));
                    return;
                }
            }

            // Upiši oznaku zaključavanja u tablicu zakljucavanje
            String upd = "UPDATE zakljucavanje "
                    + "   SET oznZakljucan = " + danGeneralnoGlava.oznZakljucan.getQuotedFormatted()
                    + "   WHERE zakljucavanje.sifOrgJed = " + danGeneralnoGlava.sifOrgJed.getQuotedFormatted()
                    + "     AND zakljucavanje.akGodina = " + danGeneralnoGlava.akGodina.getQuotedFormatted()
                    + "     AND zakljucavanje.sifVrZakljucavanje = 2 ";
            try {
                DbStatement.executeUpdateAndRelease(upd);
            } catch (SQLException ex) {
                setMessage(ex);
                moveFocus(getFormField("F.oznZakljucan"));
                return;
            }
        }

        wrapperToForm();
    }

    @Override
    protected boolean isActionPermittedRoot(String action) {
        // The delete action is recognised by its exact label text, so renaming that label would
        // bypass this guard. With an empty cursor, delete is refused; every other case defers to
        // the parent.
        if (action.equals("Obriši (F3)") && getDbCursor().getRowCount() == 0) {
            return false;
        } else {
            return super.isActionPermittedRoot(action);
        }
    }

    /**
     * Runs the default after-insert check and pre-commit, then commits. A commit error shows the
     * message, puts focus on the first field, resets the cursor and returns, leaving the form in
     * insert mode.
     */
    @Override
    public void confirmInsert(boolean byUser) {
        if (defaultAfterInsertCheck()) {
            if (defaultAfterInsertPreCommit()) {
                try {
                    commitWork();
                } catch (SQLException e) {
                    setMessage(e);
                    // Ako se javila iznimka pri upisivanju, aktiviraj prvo polje
                    focusToFirstField();
                    frame.setDefaultCursor();
                    return;
                }

                // After a successful insert the form holds exactly the new header row, so the
                // counter and navigation become position 1 of 1.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);

                // The form state machine moves to DATA, and the form is masked for viewing before
                // refresh.
                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();

                refresh();
                // The current field values become the saved query-by-example strings, so a later
                // refresh or master–detail requery targets the new header.
                formToQbeStrings();
                wrapper.saveMFQbeStrings();
                frame.permitClosing();

                fireFormEvent(1, 1202, -2);
                focusToFirstField();
                defaultAfterInsertPostCommit();
            } else {
                afterInsertPreCommitFailed();
            }
        }
    }

    /**
     * Left empty, so calling this hook does no extra work for this form.
     */
    @Override
    public void afterInsertPostCommit() {
    }

    @Override
    protected boolean beforeDeleteCheck() {

        // A locked calendar, mark D, can never be deleted, whatever the frame reports about its
        // days.
        if (danGeneralnoGlava.oznZakljucan.getValue().equals("D")) {
            setMessage("Kalendar je zaključan za ustrojstvenu jedinicu,\n"
                    + "pa brisanje kalendara za ustrojstvenu jedinicu\n"
                    + "                nije dozvoljeno!", Message.ALERT);
            return false;
        }

        // When the frame's postojiBarJedanDefiniraniDan returns true, the user must confirm,
        // because the warning says every day of the unit and year goes with the header. Declining
        // cancels the update and returns false. When it returns false, the delete proceeds without
        // asking.
        if (((DanGeneralnoMDFrame) frame).postojiBarJedanDefiniraniDan()) {
            if (MessageDialog.askConfirm(this, "Izbrisat će se svi dani evidentirani za \n"
                    + " ustrojstvenu jedinicu u akademskoj godini! \n"
                    + "Želite li nastaviti s brisanjem ? ", "Potvrda brisanja")) {

                return true;
            } else {
                cancelUpdate(false);
                return false;
            }
        }
        return true;
    }
}
