/*
 * Edits the header record that groups status rows by institution, subject, run, component,
 * academic year and semester, and is laid out as a free form over three lines. The dbModel string
 * decides whether one extra join is made and whether the rule limiting headers to subjects that
 * are run elsewhere and not examined applies. Headers can only be queried and inserted; update and
 * delete are refused. While fields are entered, the second academic year is derived and the
 * semester is checked against the number of semesters the run has. On insert, the header must be
 * for the run's last component. After a successful commit, the list form is put into insert mode
 * so that student rows can be entered at once.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.StatusNaOdslusanStudGlavaWrapper;

import java.sql.SQLException;

public class StatusNaOdslusanStudGlavaForm
    extends FreeForm
{
    protected StatusNaOdslusanStudGlavaWrapper statusNaOdslusanStudGlava;

    public static final String STUDENTSKA = "studentska";
    public static final String ZAVODSKA = "zavodska";
    public static final String PDS = "pds";

    /**
     * This initial value is always replaced, because both constructors pass through the
     * two-argument one.
     */
    protected String dbModel = STUDENTSKA;

    public StatusNaOdslusanStudGlavaForm(FormFrame frame, String dbModel)
    {
        super(frame);
        // Must be set before setDefaultWrapper, which chooses the join pattern from it; a null
        // value would fail there at the equals call.
        this.dbModel = dbModel;

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public StatusNaOdslusanStudGlavaForm(FormFrame frame)
    {
        // Without a model argument, the form behaves as the ZAVODSKA model.
        this(frame, ZAVODSKA);
    }

//  metode
//*******************************************************************************************************************
    public void setDefaultWrapper()
    {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

        // Joins the component, the org unit and its generic unit, and the subject, to supply the
        // names and subject flags shown and checked below.
        String attachPattern =
            "/statusNaOdslusanStudGlava/kompIzvPred|" +
            "/statusNaOdslusanStudGlava/orgJed|" +
            "/statusNaOdslusanStudGlava/orgJed/genOrgJed|" +
            "/statusNaOdslusanStudGlava/kompIzvPred/izvPred/pred";

        // za sve modele osim studentske i pds
        if (!dbModel.equals(STUDENTSKA) && !dbModel.equals(PDS))
        {
            attachPattern += "|/statusNaOdslusanStudGlava/kompIzvPredAkGod";
        }
        rwec.setAttachPattern(attachPattern);
        statusNaOdslusanStudGlava = new StatusNaOdslusanStudGlavaWrapper(rwec);
        setWrapper(statusNaOdslusanStudGlava);

        // The academic year is the only descending key, so within one institution the newest year
        // comes first.
        statusNaOdslusanStudGlava.setOrderBy(new WrapperField[]
                     {statusNaOdslusanStudGlava.sifVU,
                     statusNaOdslusanStudGlava.akGodina,
             statusNaOdslusanStudGlava.rbrElUstNast,
             statusNaOdslusanStudGlava.sifPred,
             statusNaOdslusanStudGlava.rbrIzvedba,
             statusNaOdslusanStudGlava.rbrKompIzvPred},
            new String[] {"ASC", "DESC", "ASC", "ASC", "ASC", "ASC"});
    }

    public void setDefaultFormFields()
    {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, statusNaOdslusanStudGlava.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");

        // The name fields have no label of their own; the tooltip tells what each one shows.
        FormField nazVUFF = new TextFormField("F.nazVU", "", "", 31, this);
        addFormField(nazVUFF, statusNaOdslusanStudGlava.orgJed.nazOrgJed);
        nazVUFF.setDefaultToolTip("Naziv");

        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 13, this);
        addFormField(orgJedNazGenOrgJedFF, statusNaOdslusanStudGlava.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

        simpleLayoutAddNewline();

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
        addFormField(sifPredFF, statusNaOdslusanStudGlava.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 31, this);
        addFormField(nazPredFF, statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv");

        FormField kratPredFF = new TextFormField("F.kratPred", "", "", 13, this);
        addFormField(kratPredFF, statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.kratPred);
        kratPredFF.setDefaultToolTip("Kratica");

        simpleLayoutAddNewline();

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, statusNaOdslusanStudGlava.rbrIzvedba);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, statusNaOdslusanStudGlava.rbrKompIzvPred);

        simpleLayoutAddSpaces(1);

        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, statusNaOdslusanStudGlava.akGodina);

        simpleLayoutAddSpaces(-1);

        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
        addFormField(akGodina2FF, statusNaOdslusanStudGlava.akGodina2);

        String[] values = new String[]
        {"1", "2"};
        String[] displayValues = new String[]
        {"Zimski", "Ljetni"};
        // Semester is picked from a list: stored value 1 is shown as Zimski and 2 as Ljetni, with
        // 1 as the default.
        FormField rbrElUstNastFF =
            ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.rbrElUstNast", "Semestar", "", 5, values,
                displayValues, "1", false, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanStudGlava.rbrElUstNast);

        simpleLayoutAddNewline();
    }// setDefaultFormFields

    public void beforeQuery()
    {
        // Fills the institution from Globals.temUstanova before a query, so a query is limited to
        // the current institution by default.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        wrapperToForm();

        // The current academic year is looked up for the institution just set, which is why it
        // comes after the wrapperToForm call.
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        setValue(getFormField("F.akGodina"), godina);

        moveFocus(getFormField("F.sifPred"));
    }

    public void beforeInsert()
    {
        disableCheckAreaNode("/statusNaOdslusanStudGlava/orgJed");
        // The year is read after beforeQuery, which fills in the school it is read for, and the
        // org-unit node is disabled around it, then re-enabled.
        beforeQuery();
        int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        // The second year is one past the first, for example 2023 then 2024.
        setValue(getFormField("F.akGodina2"), godina + 1);
        enableCheckAreaNode("/statusNaOdslusanStudGlava/orgJed");
    }

    protected boolean isActionPermittedRoot(String action)
    {
        // The labels of the update and delete actions are refused outright; every other action
        // goes to the base check.
        if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
        {
            return false;
        }
        return super.isActionPermittedRoot(action);
    }

    public void confirmInsert(boolean byUser)
    {
        // Commits only if both the check and the pre-commit step succeed; otherwise nothing is
        // written.
        if (defaultAfterInsertCheck())
        {
            if (defaultAfterInsertPreCommit())
            {
                try
                {
                    commitWork();
                }
                catch (SQLException e)
                {
                    // On a commit error, the message is shown and the method returns before the
                    // state changes, so the form stays in insert mode.
                    setMessage(e);
                    focusToFirstField();
                    frame.setDefaultCursor();

                    return;
                }
                // After the insert, the form shows just the new record, as position 1 of 1.
                counter.setPos(1);
                counter.setMax(1);
                setNavigation(1, 1);

                fsa.setState(FSA.DATA);
                setMessage("Zapis je upisan u tablicu.");
                maskForView();

                // The current field values are saved as query strings, so the form keeps the
                // inserted record as its query conditions.
                refresh();
                formToQbeStrings();
                wrapper.saveMFQbeStrings();

                frame.permitClosing();

                fireFormEvent(1, 1202, -2);

                focusToFirstField();
                defaultAfterInsertPostCommit();
            }
            else
            {
                // A failed pre-commit is passed to its handler, and no commit is made.
                afterInsertPreCommitFailed();
            }
        }
    }

    public void afterInsertPostCommit()
    {
        // Starts an insert on the list form and puts the cursor on JMBAG, so student rows can be
        // typed straight after the header is saved.
        frame.getForm("statusNaOdslusanStud2Lista").executeAction("Unesi (F8)");
        moveFocus(((GridForm) frame.getForm("statusNaOdslusanStud2Lista")).getFormField("F.JMBAG"));
    }

    public void afterFieldInput()
    {
        if (isFocusedField("F.akGodina"))
        {
            if (!statusNaOdslusanStudGlava.akGodina.isNull())
            {
                // Keeps the second year one past the first: entering 2023 sets 2024.
                setValue(getFormField("F.akGodina2"), statusNaOdslusanStudGlava.akGodina.getIntValue() + 1);
            }
            else
            {
                statusNaOdslusanStudGlava.akGodina.setNull();
            }
        }

        // The semester check runs only once subject, run and semester are all filled, and one of
        // them was just entered.
        if ((isFocusedField("F.rbrElUstNast")
            || isFocusedField("F.sifPred")
            || isFocusedField("F.rbrIzvedba"))
            && !statusNaOdslusanStudGlava.rbrElUstNast.isNull()
            && !statusNaOdslusanStudGlava.sifPred.isNull()
            && !statusNaOdslusanStudGlava.rbrIzvedba.isNull())
        {
            // Reads how many semesters the run has, plus the text for the chosen semester, which
            // goes into opisRbrSemestar.
            String upit = "SELECT " +
                "elUstNast.brojElAkGod, " +
                "_vRbrElUstNast.nazRbrElUstNast " +
                " " +
                "FROM elUstNast, izvPred, _vRbrElUstNast " +
                " " +
                "WHERE izvPred.sifPred = " + statusNaOdslusanStudGlava.sifPred.getQuotedFormatted() +
                " " +
                " AND izvPred.rbrIzvedba = " + statusNaOdslusanStudGlava.rbrIzvedba.getQuotedFormatted() +
                " " +
                " AND izvPred.oznElUstNast = elUstNast.oznElUstNast " +
                "  AND _vRbrElUstNast.oznElUstNast = izvPred.oznElUstNast " +
                " AND _vRbrElUstNast.rbr = " + statusNaOdslusanStudGlava.rbrElUstNast.getQuotedFormatted();

            SmallintField p_brojElAkGod = new SmallintField();

            try
            {
                // A database error is shown and ends the method before the form is refreshed.
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]
                    {
                    p_brojElAkGod, statusNaOdslusanStudGlava.opisRbrSemestar});
            }
            catch (SQLException e)
            {
                setMessage(e);
                return;
            }

            // For example, if the run has 2 semesters and 3 was chosen, the alert is shown.
            if (statusNaOdslusanStudGlava.rbrElUstNast.getShortValue() > p_brojElAkGod.getShortValue())
            {
                setMessage("Unijeli ste nepostojeći semestar !", Message.ALERT);

                // On a bad value, focus goes to the next of the three fields in the cycle
                // semester, subject, run, and back to semester.
                if (isFocusedField("F.rbrElUstNast"))
                {
                    moveFocus(getFormField("F.sifPred"));
                }
                else if (isFocusedField("F.sifPred"))
                {
                    moveFocus(getFormField("F.rbrIzvedba"));
                }
                else if (isFocusedField("F.rbrIzvedba"))
                {
                    moveFocus(getFormField("F.rbrElUstNast"));
                }
            }
        }
        // Always runs, so the derived second year and the semester text appear on screen.
        wrapperToForm();
    }

    public boolean afterInsertCheck()
    {

        try
        {
            SmallintField maxRbrKomp = new SmallintField();
            // The stored procedure returns the highest component number of the subject's run.
            String ex = "EXECUTE PROCEDURE maxRbrKompIzvPred ("
                + statusNaOdslusanStudGlava.sifPred.getQuotedFormatted()
                + ", "
                + statusNaOdslusanStudGlava.rbrIzvedba.getQuotedFormatted()
                + ")";

            DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[]
                {
                maxRbrKomp});

            // Only the last component is accepted: with a maximum of 3, a header for component 2
            // is refused.
            if (!maxRbrKomp.getValue().equals(statusNaOdslusanStudGlava.rbrKompIzvPred.getValue()))
            {
                setMessage("Status se može postaviti samo za zadnju ("
                    + maxRbrKomp.getQuotedFormatted().trim()
                    + ".) komponentu izvedbe predmeta \n"
                    + statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.nazPred.getString()
                    + " !",
                    Message.ALERT);

                return false;
            }
        }
        catch (SQLException e)
        {
            setMessage(e);
            return false;
        }

        // For the studentska and pds models, a subject is refused if polazeSe is exactly "D" or if
        // its institution equals the unit that runs it.
        if (
            (dbModel.equals(STUDENTSKA) || dbModel.equals(PDS))
            &&
            (statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.polazeSe.getString().matches("D") ||
             statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.sifVU.getIntValue() ==
             statusNaOdslusanStudGlava.kompIzvPred.izvPred.pred.sifOrgJedIzv.getIntValue()))
        {
            setMessage(
                "Status se može postaviti samo za predmete koji se izvode izvan visokog učilišta \n" +
                "i ne polažu se!",
                Message.ALERT);

            return false;
        }

        // Reached only when both checks pass.
        return true;
    } //afterInsertCheck

}// class
