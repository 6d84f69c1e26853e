/*
 * Grid form for editing the optPredIKomp rows of the subject held in the SIF_PRED user property.
 * Each row carries an execution number, a component number, ECTS points and one hours column per
 * teaching type of the institution in SIF_VU. The constructor builds the wrapper and the fields,
 * then checks once whether the logged-in database user has function 0 in cpOsobaFunkcija. That
 * flag loosens the update guard, skips the ECTS field lock and adds a confirmation dialog before
 * commit. Field hooks query the study-programme tables to warn about or lock input. Row hooks
 * require some teaching hours. Commit hooks run stored procedures. beforeUpdate fills
 * wf_predImaIstiECTSBod, and the ECTS locks act only when it holds "D".
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.nasprog.OptPredIKompWrapper;

import java.sql.SQLException;

/**
 * Forma pomoću koje se za predmet opisuju komponente izvedbe predmeta i njihova opterećenja po vrstama nastave.
 */
public class OptPredIKompListaForm extends GridForm {
    /**
     * The wrapper shared by every hook. Its fields are bound to the form fields, so the checks
     * read the current row's values straight from it.
     */
    protected OptPredIKompWrapper optPredIKomp;

    /**
     * Holds the institution parameter predImaIstiECTSBod, which beforeUpdate reads from paramVU.
     * The ECTS lock checks in beforeFieldUpdate and beforeFieldInsert act only when it equals "D".
     */
    public CharField wf_predImaIstiECTSBod = new CharField();

    // true ako je prijavljeni korisnik (USER) djelatnik CP-a prema tablici cpOsobaFunkcija
    private boolean osobaDjelatnikCP = false;


    /**
     * Delegates to the two-argument constructor with a null title.
     */
    public OptPredIKompListaForm(FormFrame frame) {
        this(frame, null);
    }

    /**
     * The order matters: setDefaultFormFields binds to fields of optPredIKomp, so
     * setDefaultWrapper must run first. The CP flag is queried last, and only once per form
     * instance.
     */
    public OptPredIKompListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        setOsobaDjelatnikCP();
    }

    public void setDefaultWrapper() {
        // Anonymous subclass whose lock reports success without locking any row or touching the
        // database.
        optPredIKomp = new OptPredIKompWrapper() {
            @Override
            public boolean lock() throws SQLException {
                return true;
            } // zaključavanje retka se ne provodi
        };
        // Registers the wrapper with the form, which makes the inherited wrapper field refer to
        // this same object.
        setWrapper(optPredIKomp);
        // Rows come sorted by execution number, then by component number. For example, rows (2,1),
        // (1,3) and (1,1) display as (1,1), (1,3), (2,1).
        wrapper.setOrderBy(new WrapperField[] { optPredIKomp.rbrIzvedba, optPredIKomp.rbrKompIzvPred });

        // Only the optPredIKomp wrapper is fetched, so every grid column comes from that table.
        setFetchFields(new Object[] { optPredIKomp });

    }

    public void setDefaultFormFields() {
        /* KLJUČNA POLJA */
        FormField sifOptPredIKompFF = new TextFormField("F.sifOptPredIKomp", "Klju\u010d", "", 4, this);
        // Key column of the row. It is bound directly to the wrapper's sifOptPredIKomp.
        addFormField(sifOptPredIKompFF, optPredIKomp.sifOptPredIKomp, false, true);

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        // Subject key. For new rows it is filled from SIF_PRED in beforeInsertRow, and the
        // validation queries build their WHERE clauses from it.
        addFormField(sifPredFF, optPredIKomp.sifPred, false, true);
        /* ORDINARNA POLJA */
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Rbr. izvedbe", "", 11, this);
        addFormField(rbrIzvedbaFF, optPredIKomp.rbrIzvedba);
        // The execution number cannot be edited on an existing row. afterUpdateRowCheck therefore
        // does not need to re-check it for null.
        rbrIzvedbaFF.setUpdateEnabled(false);

        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 15, this);
        addFormField(rbrKompIzvPredFF, optPredIKomp.rbrKompIzvPred);
        // Like the execution number, the component number can be entered only on insert.
        rbrKompIzvPredFF.setUpdateEnabled(false);

        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 12, this);
        addFormField(ECTSBodFF, optPredIKomp.ECTSBod);

        // za svaku vrstu nastave visokog učilišta dodaje se polje s ukupnim brojem sati
        CharField f1 = new CharField();
        SmallintField f2 = new SmallintField();
        // Selects every teaching type of the current institution, ordered by rbrVrNast. Each one
        // becomes an hours column. For example, a row with rbrVrNast 3 produces field
        // F.satiUkupno3, labelled with its oznVrNast and bound to wrapper field satiUkupno3.
        String sel = "SELECT oznVrNast, rbrVrNast FROM vrNastVU WHERE sifVU = " + UserPropertyManager.getUserProperty("SIF_VU") + "  ORDER BY rbrVrNast";
        DbCursor cursor = new DbCursor();
        // The cursor writes each fetched row into f1 and f2 in place. That is why the loop reads
        // them after every fetchNext.
        WrapperField[] wfs = { f1, f2 };
        try {
            cursor.openAndRelease(sel, wfs);
            while (cursor.fetchNext()) {
                FormField tempFF = new TextFormField("F.satiUkupno" + f2.getIntValue(), f1.getFormatted(), "", 4, this);
                // The F.satiUkupno name prefix is what afterInsertRowCheck and afterUpdateRowCheck
                // search for when they sum hours.
                addFormField(tempFF, optPredIKomp.getWrapperField("satiUkupno" + f2.getIntValue()));
            }
        } catch (SQLException e) {
            // A database error is only shown as a message. Any hour columns added before the error
            // stay on the form.
            setMessage(e);
        }
    }

    /**
     * For non-CP users, the update is refused when the stored procedure reports students enrolled
     * in the subject. CP users are instead asked to confirm that the change was requested in
     * writing, and cancelling refuses the update.
     */
    @Override
    protected boolean beforeUpdateCheck() {
        if (!jeLiOsobaDjelatnikCP()) {
            // prvo provjeri postoje li studenti upisani u ovaj predmet
            try {
                // varijable
                SmallintField wf_imaStudenata = new SmallintField();
                String stmt = new String();
                // pripremi upit
                stmt = "EXECUTE PROCEDURE chkPostojiStudUpisaoPred (" + Integer.parseInt(UserPropertyManager.getUserProperty("SIF_PRED").trim()) + " );";
                // izvedi
                DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] { wf_imaStudenata });

                // A result of zero or less means no enrolled students, so the update may proceed.
                if (wf_imaStudenata.getIntValue() <= 0) {
                    return true;
                } else {
                    setMessage("Nije dozvoljeno mijenjati podatke o predmetu jer postoje studenti koji su upisali predmet.");
                    return false;
                }
            } catch (SQLException e) {
                setMessage(e);
                return true;
            }
        } else {
            // The user's answer in the confirmation dialog decides the result directly.
            if (!MessageDialog.askConfirm(this, "Akciju izmjene podataka o predmetu treba poduzeti samo uz pisani zahtjev korisnika.\n" + "Jeste li sigurni da \u017eelite nastaviti?",
                    "Upozorenje"))
                return false;
            else
                return true;

        }
    }

    public void beforeUpdate() {

        // Reaches the parent frame's form registered as "predML" and takes its wrapper. That
        // subject row is locked before the institution parameter is read.
        FreeForm form = (FreeForm) ((FormFrame) frame.getMainFrame().getParentFrame(frame)).getForm("predML");
        RowWrapper pred = form.getWrapper();
        String stmt = new String();
        try {
            // zaključaj taj predmet
            pred.lock();
            // pročitaj parametar predImaIstiECTSBod visokog učilišta u varijablu wf_predImaIstiECTSBod
            ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
            // The table name comes from ParamVUWrapper, and the row is filtered by the SIF_VU user
            // property.
            stmt =
                "SELECT predImaIstiECTSBod FROM "
                    + paramVUWrapper.getTableSelectName()
                    + " paramVU  WHERE sifVU = "
                    + UserPropertyManager.getUserProperty("SIF_VU");

            // Stores the single returned value in wf_predImaIstiECTSBod, which the later ECTS
            // checks compare to "D".
            DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] { wf_predImaIstiECTSBod });
        } catch (SQLException e) {
            setMessage(e);
            // If the lock or the parameter read fails, the pending update is cancelled after the
            // error message is shown.
            cancelUpdate(false);
        }
    }

    // prije unosa postavi šifru predmeta u pripadno polje unosa
    @Override
    public void beforeInsertRow() {
        // New rows get the current subject code, so the key and every later validation query refer
        // to that subject.
        setValue(getFormField("F.sifPred"), Integer.parseInt(UserPropertyManager.getUserProperty("SIF_PRED").trim()));
    }


    /**
     * Runs when the user leaves a field. On the execution field it runs a chain of checks. The
     * execution must exist in izvPred. It must not appear as a mandatory subject (nasProgPred), as
     * an offered elective (izbGrupaPred joined with ponudaIzbGrupa), or outside the programme
     * (kompIzvPredAkGod rows with kompIzvPredUNP 'N'). The component must not already be listed.
     * Each hit shows an alert and moves focus back; nothing here refuses the row.
     */
    public void afterFieldInput() {

        if (isFocusedField("F.rbrIzvedba")) {
            // ako je nešto uneseno u polje rbrIzvedba
            if (!optPredIKomp.rbrIzvedba.isNull()) {

                // provjeri postoji li navedena izvedba predmeta
                String upit = "SELECT COUNT(*) FROM izvPred  WHERE sifPred = " + optPredIKomp.sifPred.getQuotedFormatted() + " AND rbrIzvedba = " + optPredIKomp.rbrIzvedba.getQuotedFormatted();
                // The same count field is reused by every query in this branch. Each
                // executeSelectIntoAndRelease overwrites its value before the next test.
                IntegerField count = new IntegerField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                    // A missing execution triggers an alert and a focus move, but the programme
                    // checks below still run.
                    if (count.getIntValue() == 0) {
                        setMessage("Ne postoji navedena izvedba predmeta!", Message.ALERT);
                        moveFocus(getFormField("F.rbrIzvedba"));
                    }

                    // nije dozvoljeno unositi nove komponente za izvedbu predmeta koja se pojavljuje
                    // u nastavnom programu (kao obvezan ili izboran predmet)
                    upit =
                        "SELECT COUNT(*) FROM nasProgPred  WHERE sifPred = "
                            + optPredIKomp.sifPred.getQuotedFormatted()
                            + " AND rbrIzvedba = "
                            + optPredIKomp.rbrIzvedba.getQuotedFormatted();
                    // A non-zero count means the execution is a mandatory subject in some
                    // programme, which leads to the final else branch.
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                    if (count.getIntValue() == 0) {
                        upit =
                            "SELECT COUNT(*) FROM izbGrupaPred, ponudaIzbGrupa  WHERE izbGrupaPred.sifPred = "
                                + optPredIKomp.sifPred.getQuotedFormatted()
                                + " AND izbGrupaPred.rbrIzvedba = "
                                + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                                + " AND izbGrupaPred.sifIzbGrupa = ponudaIzbGrupa.sifIzbGrupa AND izbGrupaPred.akGodina = ponudaIzbGrupa.akGodina";

                        // An izbGrupaPred row counts only when its group is offered in
                        // ponudaIzbGrupa for the same academic year.
                        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                        if (count.getIntValue() == 0) {
                            // zabranjena dodatna komponenta izvedbe za predmet koji se pojavljuje
                            // izvan nastavnog programa
                            upit =
                                "SELECT COUNT(*) FROM kompIzvPredAkGod WHERE kompIzvPredAkGod.sifPred = "
                                    + optPredIKomp.sifPred.getQuotedFormatted()
                                    + " AND kompIzvPredAkGod.rbrIzvedba = "
                                    + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                                    + " AND kompIzvPredAkGod.kompIzvPredUNP = 'N'";
                            // Reached only when the execution is neither mandatory nor an offered
                            // elective. Any kompIzvPredUNP 'N' row for this execution then blocks
                            // new components.
                            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                            if (count.getIntValue() > 0) {
                                setMessage("Nije dozvoljeno unositi nove komponente za izvedbu predmeta \n" + "koja se pojavljuje izvan nastavnog programa!", Message.ALERT);
                                moveFocus(getFormField("F.rbrIzvedba"));

                            }
                        } else {
                            // zabranjena dodatna komponenta izvedbe za predmet koji se pojavljuje
                            // u nastavnom programu kao izboran
                            setMessage(
                                "Nije dozvoljeno unositi nove komponente za izvedbu predmeta \n"
                                    + "koja se pojavljuje u nastavnom programu kao izboran predmet!",
                                Message.ALERT);
                            // Returns focus to the execution field so the user can choose a
                            // different execution.
                            moveFocus(getFormField("F.rbrIzvedba"));

                        }

                    } else {
                        // zabranjena dodatna komponenta izvedbe za predmet koji se pojavljuje
                        // u nastavnom programu kao obvezan
                        setMessage(
                            "Nije dozvoljeno unositi nove komponente za izvedbu predmeta \n"
                                + "koja se pojavljuje u nastavnom programu kao obvezan predmet!",
                            Message.ALERT);
                        // Same refocus for the mandatory-subject case.
                        moveFocus(getFormField("F.rbrIzvedba"));

                    }

                    // provjeri je li ista komponenta izvedbe već navedena u stavkama
                    if (!optPredIKomp.rbrKompIzvPred.isNull()) {
                        // The duplicate test runs only if the component number was entered before
                        // the execution number. Otherwise it runs when the component field is
                        // left. It counts stored rows with the same subject, execution and
                        // component.
                        upit =
                            "SELECT COUNT(*) FROM optPredIKomp  WHERE sifPred = "
                                + optPredIKomp.sifPred.getQuotedFormatted()
                                + " AND rbrIzvedba = "
                                + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                                + " AND rbrKompIzvPred = "
                                + optPredIKomp.rbrKompIzvPred.getQuotedFormatted();
                        // Any matching stored row means this component is already listed for the
                        // execution.
                        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                        if (count.getIntValue() > 0) {
                            setMessage("Ve\u0107 je navedena komponenta izvedbe u stavkama!", Message.ALERT);
                            moveFocus(getFormField("F.rbrKompIzvPred"));

                        }
                    }

                } catch (SQLException e) {
                    setMessage(e);
                    moveFocus(getFormField("F.rbrIzvedba"));

                }
            }

        } else if (isFocusedField("F.rbrKompIzvPred")) {
            // ako je nešto uneseno u polja rbrKompIzvPred i rbrIzvedba
            if (!optPredIKomp.rbrKompIzvPred.isNull() && !optPredIKomp.rbrIzvedba.isNull()) {
                // provjeri je li ista komponenta izvedbe već navedena u stavkama
                String upit =
                    "SELECT COUNT(*) FROM optPredIKomp  WHERE sifPred = "
                        + optPredIKomp.sifPred.getQuotedFormatted()
                        + " AND rbrIzvedba = "
                        + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                        + " AND rbrKompIzvPred = "
                        + optPredIKomp.rbrKompIzvPred.getQuotedFormatted();
                // Covers the other entry order: both numbers filled, focus leaving the component
                // field. For example, entering component 2 when execution 1 already has a stored
                // component 2 triggers the alert.
                IntegerField count = new IntegerField();
                try {
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                    if (count.getIntValue() > 0) {
                        setMessage("Ve\u0107 je navedena komponenta izvedbe u stavkama!", Message.ALERT);
                        moveFocus(getFormField("F.rbrKompIzvPred"));

                    }
                } catch (SQLException e) {
                    setMessage(e);
                    // On a database error, focus goes back to the execution field, not the
                    // component field.
                    moveFocus(getFormField("F.rbrIzvedba"));

                }
            }
        }
    }


    // polje ECTS bodova postaje nedostupno ako predmet (ili njegova komponenta izvedbe) sudjeluje
    // u zaključanom smjeru nastavnog programa, a parametar predImaIstiECTSBod je 'D'
    @Override
    public void beforeFieldUpdate() {

        // Applies only to a non-empty ECTS field. A subject-level row (neither number set) is
        // locked when the subject sits in a nasProgPred row whose smjer has zakljucan 'D', or in
        // an offered elective group of such a smjer. A component row is locked when its execution
        // and component appear in a nasProgPred row of a smjer whose zakljucan is not 'N', or when
        // its execution is in such a smjer's offered elective group.
        if (isFocusedField("F.ECTSBod")) {
            // ako polje ECTSBod nema vrijednost, nema daljnjih provjera
            if (getFormField("F.ECTSBod").getWrapperField().isNull()) {
                // With an empty ECTS field the method returns before re-enabling it, so any lock
                // set earlier stays in place.
                return;
            }

            // Re-enables the field before the checks, so a lock decided for an earlier row does
            // not carry over when this row needs none.
            setFocusEnabled("F.ECTSBod", true);

            // CP users skip every check and keep the field enabled.
            if (!jeLiOsobaDjelatnikCP()) { // djelatnik CP-a može mijenjati ECTS bodove bez ograničenja

                // redak predmeta bez izvedbe i komponente izvedbe
                if (optPredIKomp.rbrIzvedba.isNull() && optPredIKomp.rbrKompIzvPred.isNull() && wf_predImaIstiECTSBod.getString().equals("D")) {
                    // provjeri pojavljuje li se predmet u nastavnom programu zaključanog smjera
                    String stmt = "SELECT COUNT(*) FROM nasProgPred, nasProgSmjer  WHERE nasProgPred.sifNasProgSmjer = nasProgSmjer.sifNasProgSmjer AND nasProgSmjer.zakljucan = 'D' AND nasProgPred.sifPred = " + optPredIKomp.sifPred.getQuotedFormatted();
                    IntegerField count = new IntegerField();
                    try {
                        // Counts nasProgPred rows of this subject whose smjer has zakljucan 'D'.
                        DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] { count });
                        // ako takvog nema...
                        if (count.getIntValue() == 0) {
                            // provjeri pojavljuje li se predmet u izbornoj grupi zaključanog smjera
                            stmt =
                                "SELECT COUNT(*) FROM nasProgSmjer, ponudaIzbGrupa, izbGrupaPred "
                                    + "WHERE nasProgSmjer.sifNasProgSmjer = ponudaIzbGrupa.sifNasProgSmjer AND ponudaIzbGrupa.sifIzbGrupa = izbGrupaPred.sifIzbGrupa AND "
                                    + "ponudaIzbGrupa.akGodina = izbGrupaPred.akGodina AND nasProgSmjer.zakljucan = 'D' AND izbgrupapred.sifPred = "
                                    + optPredIKomp.sifPred.getQuotedFormatted();



                            // Runs only when no such mandatory occurrence exists. It matches the
                            // subject, in any execution, against offered elective groups of smjer
                            // rows with zakljucan 'D'.
                            DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] { count });
                            if (count.getIntValue() > 0) {
                                // ako je, polje ECTS bit će nedostupno za unos/promjenu
                                setFocusEnabled("F.ECTSBod", false);
                            }

                        } else {

                            // ako je, polje ECTS bit će nedostupno za unos/promjenu
                            setFocusEnabled("F.ECTSBod", false);
                        }
                    } catch (SQLException e) {
                        setMessage(e);
                    }
                }
                // redak s navedenom izvedbom i komponentom izvedbe
                if (!optPredIKomp.rbrIzvedba.isNull() && !optPredIKomp.rbrKompIzvPred.isNull() && wf_predImaIstiECTSBod.getString().equals("D")) {
                    // pronađi ima li zaključanih smjerova u kojima pripadna komponenta izvedbe
                    // sudjeluje
                    String stmt =
                        "SELECT COUNT(*) FROM nasProgSmjer, nasProgPred "
                            + " WHERE nasProgSmjer.sifNasProgSmjer = nasProgPred.sifNasProgSmjer AND nasProgSmjer.zakljucan != 'N' AND "
                            + "nasProgPred.sifPred = "
                            + optPredIKomp.sifPred.getQuotedFormatted()
                            + " AND nasProgPred.rbrIzvedba = "
                            + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                            + " AND nasProgPred.rbrKompIzvPred = "
                            + optPredIKomp.rbrKompIzvPred.getQuotedFormatted();

                    // Component-level rows use zakljucan not equal to 'N' instead of equal to 'D'.
                    // Any value other than 'N' therefore counts as locked here.
                    IntegerField count = new IntegerField();
                    try {
                        // This first query matches subject, execution and component in
                        // nasProgPred.
                        DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] { count });
                        // ako takvog nema...
                        if (count.getIntValue() == 0) {
                            // provjeri nalazi li se izvedba predmeta u izbornoj grupi
                            // zaključanog smjera
                            stmt =
                                "SELECT COUNT(*) FROM izbGrupaPred, ponudaIzbGrupa, nasProgSmjer  WHERE "
                                    + "izbGrupaPred.sifPred = "
                                    + optPredIKomp.sifPred.getQuotedFormatted()
                                    + " AND izbGrupaPred.rbrIzvedba = "
                                    + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                                    + " AND izbGrupaPred.sifIzbGrupa = ponudaIzbGrupa.sifIzbGrupa AND izbGrupaPred.akGodina = ponudaIzbGrupa.akGodina AND "
                                    + "nasProgSmjer.sifNasProgSmjer = ponudaIzbGrupa.sifNasProgSmjer AND nasProgSmjer.zakljucan != 'N'";

                            // The elective query matches only subject and execution. Every
                            // component of an execution offered in such a group is therefore
                            // locked.
                            DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] { count });
                            if (count.getIntValue() > 0) {
                                // polje za unos ECTS vrijednosti komponente izvedbe je nedostupno
                                setFocusEnabled("F.ECTSBod", false);
                            }

                        } else {

                            // komponenta izvedbe je u zaključanom smjeru, ECTS vrijednost se ne može mijenjati
                            setFocusEnabled("F.ECTSBod", false);
                        }

                    } catch (SQLException e) {
                        setMessage(e);
                    }

                }
            }
        }
    }

    @Override
    public void beforeFieldInsert() {

        // Insert-time counterpart of beforeFieldUpdate. It has only the component-level branch,
        // using the same queries and the same 'N' comparison.
        if (isFocusedField("F.ECTSBod")) {
            // ako polje ECTSBod nema vrijednost, nema daljnjih provjera
            if (getFormField("F.ECTSBod").getWrapperField().isNull()) {
                return;
            }

            // Re-enabled first, as in beforeFieldUpdate, so the result depends only on the current
            // row.
            setFocusEnabled("F.ECTSBod", true);


                // CP users again bypass the checks.
                if (!jeLiOsobaDjelatnikCP()) { // djelatnik CP-a može mijenjati ECTS bodove bez ograničenja
                    // redak s navedenom izvedbom i komponentom izvedbe
                    if (!optPredIKomp.rbrIzvedba.isNull() && !optPredIKomp.rbrKompIzvPred.isNull() && wf_predImaIstiECTSBod.getString().equals("D")) {
                        // pronađi ima li zaključanih smjerova u kojima pripadna komponenta izvedbe
                        // sudjeluje
                        String stmt =
                            "SELECT COUNT(*) FROM nasProgSmjer, nasProgPred "
                                + " WHERE nasProgSmjer.sifNasProgSmjer = nasProgPred.sifNasProgSmjer AND nasProgSmjer.zakljucan != 'N' AND "
                                + "nasProgPred.sifPred = "
                                + optPredIKomp.sifPred.getQuotedFormatted()
                                + " AND nasProgPred.rbrIzvedba = "
                                + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                                + " AND nasProgPred.rbrKompIzvPred = "
                                + optPredIKomp.rbrKompIzvPred.getQuotedFormatted();

                        IntegerField count = new IntegerField();
                        try {
                            // A non-zero count of smjer rows not marked 'N' that contain this
                            // exact component locks the ECTS field.
                            DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] { count });
                            // ako takvog nema...
                            if (count.getIntValue() == 0) {
                                // provjeri nalazi li se izvedba predmeta u izbornoj grupi
                                // zaključanog smjera
                                stmt =
                                    "SELECT COUNT(*) FROM izbGrupaPred, ponudaIzbGrupa, nasProgSmjer  WHERE "
                                        + "izbGrupaPred.sifPred = "
                                        + optPredIKomp.sifPred.getQuotedFormatted()
                                        + " AND izbGrupaPred.rbrIzvedba = "
                                        + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                                        + " AND izbGrupaPred.sifIzbGrupa = ponudaIzbGrupa.sifIzbGrupa AND izbGrupaPred.akGodina = ponudaIzbGrupa.akGodina AND "
                                        + "nasProgSmjer.sifNasProgSmjer = ponudaIzbGrupa.sifNasProgSmjer AND nasProgSmjer.zakljucan != 'N'";



                                // Checked only when the first count is zero. An execution offered
                                // in such a smjer's elective group also locks the field.
                                DbStatement.executeSelectIntoAndRelease(stmt, new WrapperField[] { count });
                                if (count.getIntValue() > 0) {
                                    // polje za unos ECTS vrijednosti komponente izvedbe je nedostupno
                                    setFocusEnabled("F.ECTSBod", false);
                                }

                            } else {

                                // komponenta izvedbe je u zaključanom smjeru, ECTS vrijednost se ne može mijenjati
                                setFocusEnabled("F.ECTSBod", false);
                            }

                        } catch (SQLException e) {
                            setMessage(e);
                        }

                    }
                }
            
        }
    }


    /**
     * Refuses a new row when either number is empty, moving focus to the first empty one. It also
     * refuses the row when the hours over all visible teaching-type columns sum to zero, with
     * empty cells skipped. For example, hours 0 and empty give 0 and are refused, while 2 and
     * empty give 2 and are accepted.
     */
    @Override
    public boolean afterInsertRowCheck() {
        // rbrIzvedba i rbrKompIzvPred moraju biti popunjeni
        if (optPredIKomp.rbrIzvedba.isNull()) {
            setMessage("Podatak se mora unijeti!", Message.ALERT);
            moveFocus("F.rbrIzvedba");
            return false;
        }
        if (optPredIKomp.rbrKompIzvPred.isNull()) {
            setMessage("Podatak se mora unijeti!", Message.ALERT);
            moveFocus("F.rbrKompIzvPred");
            return false;
        }
	    // zbroj opterećenja po vrstama nastave mora biti veći od nule
        int sumaOpterecenja = 0;
        // Only fields in visibleFormFields are summed, so an hours column that is not visible adds
        // nothing to the total.
        for (int i = 0; i < visibleFormFields.size(); i++) {
            FormField ff = (FormField) visibleFormFields.get(i);
            // The indexOf test picks out the F.satiUkupno columns created in setDefaultFormFields.
            if ((ff.getName().indexOf("F.satiUkupno") > -1) && !getFormField(ff.getName()).getWrapperField().isNull()) {
                sumaOpterecenja += getFormField(ff.getName()).getWrapperField().getIntValue();
            }
        }
        if (sumaOpterecenja == 0) {
            setMessage(
                "Komponenta izvedbe mora imati optere\u0107enje barem za jednu vrstu nastave! U protivnom ju obri\u0161ite.",
                Message.ALERT);
            return false;
        }

        return true;
    }

    /**
     * Same hours-sum rule as on insert. The numbers are not re-checked because both fields are
     * locked against update.
     */
    @Override
    public boolean afterUpdateRowCheck() {
		// zbroj opterećenja po vrstama nastave mora biti veći od nule
        int sumaOpterecenja = 0;
        for (int i = 0; i < visibleFormFields.size(); i++) {
            FormField ff = (FormField) visibleFormFields.get(i);
            if ((ff.getName().indexOf("F.satiUkupno") > -1) && !getFormField(ff.getName()).getWrapperField().isNull()) {
                sumaOpterecenja += getFormField(ff.getName()).getWrapperField().getIntValue();
            }
        }
        if (sumaOpterecenja == 0) {
            setMessage(
                "Komponenta izvedbe mora imati optere\u0107enje barem za jednu vrstu nastave! U protivnom ju obri\u0161ite.",
                Message.ALERT);
            return false;
        }

        return true;
    }

    /**
     * Refuses deleting the subject-level row, where both numbers are empty. A full component row
     * is refused when it appears as a mandatory component, an offered elective, or a
     * kompIzvPredUNP 'N' component. Rows with only one of the two numbers skip every check and may
     * be deleted.
     */
    @Override
    public boolean beforeDeleteRowCheck() {
        // nije dozvoljeno obrisati redak predmeta koji nema niti izvedbu niti komponentu izvedbe
        if (optPredIKomp.rbrIzvedba.isNull() && optPredIKomp.rbrKompIzvPred.isNull()) {
            // The third argument is passed to setMessage together with the ALERT level, unlike the
            // other alerts in this form.
            setMessage(
                "Poku\u0161avate obrisati podatke o predmetu (nije dozvoljeno!) ili prazni redak. Odustanite od akcije.",
                Message.ALERT,
                true);
            return false;
        }
        // Both numbers present means a real component row. Only such rows are checked against
        // programme usage.
        if (!optPredIKomp.rbrIzvedba.isNull() && !optPredIKomp.rbrKompIzvPred.isNull()) {

            try {
                String upit =
                    "SELECT COUNT(*) FROM nasProgPred  WHERE nasProgPred.sifPred = "
                        + optPredIKomp.sifPred.getQuotedFormatted()
                        + " AND nasProgPred.rbrIzvedba = "
                        + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                        + " AND nasProgPred.rbrKompIzvPred = "
                        + optPredIKomp.rbrKompIzvPred.getQuotedFormatted();

                IntegerField count = new IntegerField();
                // A non-zero count means the component is part of a mandatory subject in some
                // programme.
                DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                if (count.getIntValue() == 0) {
                    upit =
                        "SELECT COUNT(*) FROM izbGrupaPred, ponudaIzbGrupa WHERE izbGrupaPred.sifPred = "
                            + optPredIKomp.sifPred.getQuotedFormatted()
                            + " AND izbGrupaPred.rbrIzvedba = "
                            + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                            + " AND izbGrupaPred.sifIzbGrupa = ponudaIzbGrupa.sifIzbGrupa AND izbGrupaPred.akGodina = ponudaIzbGrupa.akGodina";
                    // The elective check matches subject and execution only. Any component of an
                    // offered elective execution therefore cannot be deleted.
                    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                    if (count.getIntValue() == 0) {
                        // brisanje komponente izvedbe predmeta koja se pojavljuje izvan nastavnog programa
                        upit =
                            "SELECT COUNT(*) FROM kompIzvPredAkGod WHERE kompIzvPredAkGod.sifPred = "
                                + optPredIKomp.sifPred.getQuotedFormatted()
                                + " AND kompIzvPredAkGod.rbrIzvedba = "
                                + optPredIKomp.rbrIzvedba.getQuotedFormatted()
                                + " AND kompIzvPredAkGod.rbrKompIzvPred = "
                                + optPredIKomp.rbrKompIzvPred.getQuotedFormatted()
                                + " AND kompIzvPredAkGod.kompIzvPredUNP = 'N'";
                        // This query, unlike the one in afterFieldInput, also filters on the
                        // component number.
                        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
                        if (count.getIntValue() > 0) {
                            setMessage(
                                "Nije dozvoljeno obrisati komponentu izvedbe predmeta \n" + "koja se pojavljuje izvan nastavnog programa!",
                                Message.ALERT);
                            return false;

                        }

                    } else {
                        // brisanje komponente izvedbe izbornog predmeta iz nastavnog programa
                        setMessage(
                            "Nije dozvoljeno obrisati komponentu izvedbe predmeta koja se \n"
                                + "pojavljuje u nastavnom programu kao komponenta izbornog predmeta!",
                            Message.ALERT);
                        return false;
                    }

                } else {
                    // brisanje komponente izvedbe obveznog predmeta iz nastavnog programa
                    setMessage(
                        "Nije dozvoljeno obrisati komponentu izvedbe predmeta koja se \n"
                            + "pojavljuje u nastavnom programu kao komponenta obveznog predmeta!",
                        Message.ALERT);
                    return false;

                }

            } catch (SQLException e) {
                // A database error also refuses the delete.
                setMessage(e);
                return false;

            }
        }

        return true;
    }

    /**
     * Runs the stored procedure ChkTmpOptPredIIzv after insert. Any SQL error is shown and refuses
     * the operation.
     */
    public boolean afterInsertCheck() {
        try {
            String ex = "EXECUTE PROCEDURE ChkTmpOptPredIIzv ()";
            DbStatement.executeUpdateAndRelease(ex);
            return true;
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }

    /**
     * Updates go through exactly the same procedure check as inserts.
     */
    public boolean afterUpdateCheck() {
        return afterInsertCheck();
    }

    /**
     * For CP users, first collects the messages of chkOptPredIIzvCP and, if any come back, asks
     * whether to proceed. Then, for every user, azurOptPredIIzv runs and afterwards
     * chkOptPredIIzvKonzistentno. Returning false stops the commit. The consistency check runs
     * after the update procedure so it sees the updated data.
     */
    @Override
    public boolean afterUpdatePreCommit() {
        if (jeLiOsobaDjelatnikCP()) {
            try {
                DbCursor dbc = new DbCursor();
                String stmt = "EXECUTE PROCEDURE chkOptPredIIzvCP()";

                IntegerField retVal = new IntegerField();
                CharField retVal2 = new CharField();
                String poruka = "";
                // Only the text column is bound. Each fetched row overwrites retVal2 before it is
                // appended.
                dbc.openAndRelease(stmt, new WrapperField[] { retVal2 });
                while (dbc.fetchNext()) {
                    // Each message is followed by a blank line. For example, two rows "A" and "B"
                    // give "A", blank line, "B", blank line.
                    poruka += retVal2.getFormatted() + "\n\n";
                }

                // Reads the row count after the loop has fetched every row. Zero rows means no
                // dialog is shown and the update continues.
                if (dbc.getRowCount() > 0) {
                    if (!MessageDialog.userNotificationDialog(
                        poruka,
                        true,
                        "Prona\u0111ene nekonzistentnosti:",
                        "<html><body style=\"background-color:#a7b9ca;\"><p>\u017delite li potvrditi izmjenu?</p></body></html>",
                        new String[] { "Da (provedi izmjenu)", "Ne, odustani" })) {
                        // Choosing the cancel button in the dialog stops the commit before
                        // azurOptPredIIzv runs.
                        return false;
                    }
                }
            } catch (SQLException e) {
                setMessage(e);
                return false;
            }

        }

        try {
            String ex = "EXECUTE PROCEDURE azurOptPredIIzv ()";
            DbStatement.executeUpdateAndRelease(ex);

        } catch (SQLException e) {
            setMessage(e);
            return false;
        }

        try {
            // konzistentnost podataka
            String ex = "EXECUTE PROCEDURE chkOptPredIIzvKonzistentno ()";
            DbStatement.executeUpdateAndRelease(ex);
            return true;
        } catch (SQLException e) {
            // Consistency errors are shown through DbManager.interpret at NORMAL level, unlike the
            // raw exception messages elsewhere.
            setMessage(DbManager.interpret(e), Message.NORMAL);
            return false;
        }
    }

    /**
     * Sets the CP flag when at least one cpOsobaFunkcija row with sifFunkcijaUISVU 0 belongs to
     * the person whose rtOrgJed login_name equals the SQL USER. A query failure sets the flag to
     * false.
     */
    private void setOsobaDjelatnikCP() {
        try {
            IntegerField broj = new IntegerField();
            DbStatement.executeSelectIntoAndRelease(
                "SELECT COUNT(*) FROM cpOsobaFunkcija, rtOrgJed WHERE sifFunkcijaUISVU = 0 AND cpOsobaFunkcija.oznOsoba = rtOrgJed.oznOsoba AND rtOrgJed.login_name = USER",
                new WrapperField[] { broj });
            if (broj.getIntValue() > 0)
                osobaDjelatnikCP = true;
            else
                osobaDjelatnikCP = false;
        } catch (SQLException e) {
            osobaDjelatnikCP = false;
        }
    }


    /**
     * Returns the flag computed once in the constructor. Changes to the person's functions are not
     * seen by a form that is already open.
     */
    private boolean jeLiOsobaDjelatnikCP() {
        return osobaDjelatnikCP;
    }

}
