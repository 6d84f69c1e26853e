/*
 * Edits, as a grid under a master form, the subjects listed in a group for one academic year. When
 * fetchFromMaster runs, calculateActionsPermitted asks the procedure zakljucanNPIzbGr whether the
 * master group and year are locked. It caches the answer in actionsPermitted, which
 * isActionPermittedMD then uses to deny delete, insert and update. afterFieldInput fills the load
 * and duration fields from the database once a subject and its performance number are entered, and
 * it warns when student capacities exceed the subject's limit. Before saving, beforeUpdateCheck
 * refuses groups that have subordinate groups, and beforeUpdateGrid locks the wrapper of the
 * izbGrupaML form.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.IzbGrupaPredOptWrapper;

import java.sql.SQLException;

public class IzbGrupaPredOptListaForm extends GridForm {

    /**
     * Set once in setDefaultWrapper. Every field added in setDefaultFormFields is bound to it or
     * to its joined izvPred.pred.
     */
    protected IzbGrupaPredOptWrapper izbGrupaPredOpt;

    /**
     * Starts true, so actions are allowed before any master row is fetched. It is overwritten on
     * each fetchFromMaster.
     */
    private boolean actionsPermitted = true;

    public IzbGrupaPredOptListaForm(FormFrame frame) {
        this(frame, null);
    }

    public IzbGrupaPredOptListaForm(FormFrame frame, String frameTitle) {
        super(frame, frameTitle);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        // The attach pattern lists three join paths separated by "|": from izbGrupaPred to
        // izbGrupa, to izbGrupaAkGodina, and through izvPred to pred. The constraint is passed to
        // the wrapper's constructor.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec
                .setAttachPattern("/izbGrupaPred/izbGrupa|/izbGrupaPred/izbGrupaAkGodina|/izbGrupaPred/izvPred/pred");

        izbGrupaPredOpt = new IzbGrupaPredOptWrapper(rwec);
        setWrapper(izbGrupaPredOpt);
        // Fetching izvPred.pred together with the row is what fills F.nazPred, which is bound to
        // izvPred.pred.nazPred further down.
        setFetchFields(new Object[] { izbGrupaPredOpt,
                izbGrupaPredOpt.izbGrupaAkGodina, izbGrupaPredOpt.izvPred,
                izbGrupaPredOpt.izvPred.pred });
    }

    public void setDefaultFormFields() {
        FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa",
                "Grupa izbornih predmeta", "", 4, this);
        addFormField(sifIzbGrupaFF, izbGrupaPredOpt.sifIzbGrupa, false, true);

        FormField akGodinaFF = new TextFormField("F.akGodina",
                "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, izbGrupaPredOpt.akGodina, true, true);

        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta",
                "", 4, this);
        addFormField(sifPredFF, izbGrupaPredOpt.sifPred, true, true);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta",
                "", 4, this);
        addFormField(nazPredFF, izbGrupaPredOpt.izvPred.pred.nazPred, true, true);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba",
                "Izvedba predmeta", "", 2, this);
        addFormField(rbrIzvedbaFF, izbGrupaPredOpt.rbrIzvedba, true, true);
        // Together with the subject code, the performance number drives the lookups in
        // afterFieldInput, and it cannot be changed on an existing row.
        rbrIzvedbaFF.setUpdateEnabled(false);

        FormField opterecenjeFF = new TextFormField("F.opterecenje",
                "Opterećenje", "", 6, this);
        addFormField(opterecenjeFF, izbGrupaPredOpt.opterecenje, true, true);
        // Sets the long name used in reports. The same is done for duration and print order below.
        opterecenjeFF.setUserDefinedReportLongName("Opterećenje");

        FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast",
                "Trajanje u semestrima", "", 2, this);
        addFormField(trajeElUstNastFF, izbGrupaPredOpt.trajeElUstNast, true,
                true);
        trajeElUstNastFF.setUserDefinedReportLongName("Trajanje u semestrima");

        FormField rbrIspisFF = new TextFormField("F.rbrIspis", "R.br. ispisa",
                "", 6, this);
        addFormField(rbrIspisFF, izbGrupaPredOpt.rbrIspis, true, true);
        rbrIspisFF.setUserDefinedReportLongName("Redni broj ispisa");

        FormField napomenaUpisStudomatFF = new TextFormField(
                "F.napomenaUpisStudomat",
                "Napomena za upis na studomatu", "", 20, this);
        addFormField(napomenaUpisStudomatFF,
                izbGrupaPredOpt.napomenaUpisStudomat, true, true);

    }

    /**
     * Denies insert, update and delete when the cached state for the master row forbids them;
     * otherwise delegates.
     */
    protected boolean isActionPermittedMD(String actionTag) {
        // Matches the action tags literally, so only these three exact strings are subject to the
        // cached lock flag.
        if (actionTag.equals("Obriši (F3)") || actionTag.equals("Unesi (F8)")
                || actionTag.equals("Izmijeni (F9)")) {
            return actionsPermitted && super.isActionPermittedMD(actionTag);
        }
        return super.isActionPermittedMD(actionTag);
    }

    public void fetchFromMaster(ClassicForm masterForm) {
        // Computed before super.fetchFromMaster, so the cached flag already reflects the new
        // master row when the inherited fetch runs.
        actionsPermitted = calculateActionsPermitted();
        super.fetchFromMaster(masterForm);
    }

    protected boolean calculateActionsPermitted() {
        // Reads the master row's key through its F.sifIzbGrupa and F.akGodina form fields. The
        // master must therefore be a GridForm that defines both.
        GridForm izbGrupaAkGodina = (GridForm) getMasterForm();
        WrapperField sifIzbGrupa = izbGrupaAkGodina.getFormField(
                "F.sifIzbGrupa").getWrapperField();
        WrapperField akGodina = izbGrupaAkGodina.getFormField("F.akGodina")
                .getWrapperField();
        CharField zakljuc = new CharField();

        try {
            // Without a complete master key there is nothing to check, so editing is denied.
            if (sifIzbGrupa.isNull() || akGodina.isNull()) {
                return (false);
            }
            String ex = "EXECUTE PROCEDURE zakljucanNPIzbGr ("
                    + sifIzbGrupa.getQuotedFormatted() + ", "
                    + akGodina.getQuotedFormatted() + ")";
            DbStatement.executeSelectIntoAndRelease(ex,
                            new WrapperField[] { zakljuc });
            // Only a result of "D" locks the grid. Any other string permits editing; for example,
            // "N" yields true.
            return (zakljuc.getString().equals("D") ? false : true);
        }
        catch (SQLException e) {
            // A failed query denies editing and shows the error.
            setMessage(e, true);
            return (false);
        }
    }

    public void afterFieldInput() {
        // Runs only when the focus is in one of the two key fields and both hold values. Entering
        // the subject code alone queries nothing.
        if ((isFocusedField("F.sifPred") || isFocusedField("F.rbrIzvedba"))
                && (!izbGrupaPredOpt.sifPred.isNull())
                && (!izbGrupaPredOpt.rbrIzvedba.isNull())) {
            try {
                // The procedure takes the current institution's sifOrgJed from
                // Globals.temUstanova, plus the subject code and performance number. It returns
                // one string, which becomes F.opterecenje.
                String ex = "EXECUTE PROCEDURE optIzvPredString "
                        + "("
                        + Globals.temUstanova.sifOrgJed.getQuotedFormatted()
                        + ", " + izbGrupaPredOpt.sifPred.getQuotedFormatted()
                        + ", " + izbGrupaPredOpt.rbrIzvedba.getQuotedFormatted()
                        + ") ";

                CharField optString = new CharField();
                DbStatement.executeSelectIntoAndRelease(ex,
                        new WrapperField[] { optString });

                setValue(getFormField("F.opterecenje"), optString);

                // The duration in semesters is set to the number of kompIzvPred rows for this
                // subject and performance; for example, three rows give 3.
                ex = "SELECT COUNT(*) FROM kompIzvPred "
                        + " WHERE sifPred = "
                        + izbGrupaPredOpt.sifPred.getQuotedFormatted()
                        + " AND rbrIzvedba = "
                        + izbGrupaPredOpt.rbrIzvedba.getQuotedFormatted();
                SmallintField traje = new SmallintField();
                DbStatement.executeSelectIntoAndRelease(ex,
                        new WrapperField[] { traje });

                setValue(getFormField("F.trajeElUstNast"), traje);

                // Refreshes the displayed fields from the wrapper after the two values are set.
                wrapperToForm();
            }
            catch (SQLException ex) {
                setMessage(ex);
                // Returns focus to whichever key field triggered the lookup, so that value can be
                // corrected.
                if (isFocusedField("F.sifPred")) {
                    moveFocus(getFormField("F.sifPred"));
                }
                else {
                    moveFocus(getFormField("F.rbrIzvedba"));
                }
            }
        }
        // Independent of the block above, this checks capacity when the maxBrojStud field is
        // focused and holds a value.
        if ((isFocusedField("F.maxBrojStud"))
                && (!izbGrupaPredOpt.maxBrojStud.isNull())) {
            SmallintField wf_sumMaxBrojStudIG = new SmallintField();
            SmallintField wf_sumMaxBrojStud = new SmallintField();

            try {
                // Sums maxBrojStud over the other groups (those whose sifIzbGrupa differs) for the
                // same subject, performance and year. NVL turns an empty result into 0.
                DbStatement
                        .executeSelectIntoAndRelease(
                                "SELECT NVL(SUM(maxBrojStud),0)  FROM izbgrupaPred "
                                        + " WHERE izbgrupaPred.sifPred = "
                                        + izbGrupaPredOpt.sifPred
                                                .getQuotedFormatted()
                                        + " AND izbgrupaPred.rbrIzvedba = "
                                        + izbGrupaPredOpt.rbrIzvedba
                                                .getQuotedFormatted()
                                        + " AND izbgrupaPred.akGodina = "
                                        + izbGrupaPredOpt.akGodina
                                                .getQuotedFormatted()
                                        + " AND izbgrupaPred.sifIzbGrupa != "
                                        + izbGrupaPredOpt.sifIzbGrupa
                                                .getQuotedFormatted(),
                                new WrapperField[] { wf_sumMaxBrojStudIG });

                // wf_sumMaxBrojStud receives the MIN, not a sum, of maxBrojStud in pocIzvPredAkGod
                // for the same subject, performance and year. The result is NULL when no row
                // matches.
                DbStatement
                        .executeSelectIntoAndRelease(
                                "SELECT MIN(maxBrojStud)  FROM pocIzvPredAkGod "
                                        + " WHERE pocIzvPredAkGod.sifPred = "
                                        + izbGrupaPredOpt.sifPred
                                                .getQuotedFormatted()
                                        + " AND pocIzvPredAkGod.rbrIzvedba = "
                                        + izbGrupaPredOpt.rbrIzvedba
                                                .getQuotedFormatted()
                                        + " AND pocIzvPredAkGod.akGodina = "
                                        + izbGrupaPredOpt.akGodina
                                                .getQuotedFormatted(),
                                new WrapperField[] { wf_sumMaxBrojStud });

                // Example: this row 30 plus other groups 50 gives 80, which exceeds a limit of 70,
                // so the dialog quotes 80 and 70. A NULL limit skips the check. The dialog only
                // informs, and the entered value stays.
                if ((!wf_sumMaxBrojStudIG.isNull())
                        && (!wf_sumMaxBrojStud.isNull())
                        && (izbGrupaPredOpt.maxBrojStud.getIntValue()
                                + wf_sumMaxBrojStudIG.getIntValue() > wf_sumMaxBrojStud
                                .getIntValue())) {

                    MessageDialog
                            .information(
                                    this,
                                    "Za predmet "
                                            + izbGrupaPredOpt.izvPred.pred.nazPred
                                                    .getFormatted()
                                            + " je evidentirana"
                                            + " vrijednost u polju"
                                            + "\n'Maks. broj studenata koji mogu upisati predmet' \n-"
                                            + " za pojedine izborne grupe u kojima se predmet pojavljuje \n"
                                            + "kao i \n- za predmet kao izborni ukupno.\n"
                                            + "Zbroj vrijednosti za pojedine izborne grupe ("
                                            + (izbGrupaPredOpt.maxBrojStud
                                                    .getIntValue() + wf_sumMaxBrojStudIG
                                                    .getIntValue())
                                            + ") trenutno prema\u0161uje iznos za"
                                            + " predmet kao izborni ukupno ("
                                            + wf_sumMaxBrojStud.getValue()
                                            + ").\nProvjerite vrijednosti i promijenite ih ukoliko je potrebno.");
                }
            }
            catch (SQLException ex) {
                // On a query error the focus moves to F.sifPred, whichever field was being edited.
                setMessage(ex);
                moveFocus(getFormField("F.sifPred"));
            }
        }
    }

    public boolean beforeUpdateCheck() {

        // The group form sits two levels up, as the master of this grid's master.
        FreeForm izbGrupa = (FreeForm) getMasterForm().getMasterForm();

        // Counts offer rows that name this group as parent group (sifNadIzbGrupa). Any such row
        // means the group has subordinate groups.
        String upit = "SELECT COUNT(*) FROM ponudaIzbGrupa "
                + " WHERE sifNadIzbGrupa = "
                + izbGrupa.getFormField("F.sifIzbGrupa").getWrapperField()
                        .getQuotedFormatted();

        IntegerField count = new IntegerField();
        try {
            DbStatement.executeSelectIntoAndRelease(upit,
                    new WrapperField[] { count });
            // A count of zero allows the save. A count of 2, for example, shows the alert and
            // returns false.
            if (count.getIntValue() == 0) {
                return true;
            }
            else {
                setMessage(
                        "Za izbornu grupu koja ima podređenu izbornu grupu nije dozvoljeno navesti predmete!",
                        Message.ALERT);
                return false;
            }
        }
        catch (SQLException ex) {
            setMessage(ex);
            // A failed count also blocks the update.
            return false;
        }
    }

    protected boolean beforeUpdateGrid() {
        // Finds the group form by its name "izbGrupaML" in the frame rather than through the
        // master chain.
        FreeForm form = (FreeForm) frame.getForm("izbGrupaML");
        RowWrapper izbGrupaWrapper = form.getWrapper();

        try {
            // Locks the group form's wrapper before the grid update. If lock() throws, the pending
            // update is cancelled, the error is shown, and false stops the update.
            izbGrupaWrapper.lock();
            return true;
        }
        catch (SQLException ex) {
            cancelUpdate(false);
            setMessage(ex);
            return false;
        }
    }

}
