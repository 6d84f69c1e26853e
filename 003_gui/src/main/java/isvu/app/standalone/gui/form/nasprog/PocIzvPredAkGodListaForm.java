/*
 * Maintains a grid form of course offerings for an academic year, filtered by a master form's
 * organisational unit and higher-education institution. The constructor builds the wrapper, then
 * the fixed fields, then optional read-only statistic columns chosen by static flags on the
 * wrapper class. Editing is limited: delete and insert actions are refused, and changing
 * maxBrojStud triggers a consistency check against elective-group quotas. When predajeSE is
 * changed to "N" after an update, srediIzvodjace asks whether to delete the offering's lecturers
 * for that semester and deletes them through stored procedures.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasprog.PocIzvPredAGGlavaWrapper;
import isvu.db.wrapper.nasprog.PocIzvPredAkGodOptWrapper;

import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma <code>PocIzvPredAkGodListaForm</code> omogucava evidentiranje i
 * izmjenu podataka o predmetima koji se predaju u zadanoj akademskoj godini.
 *
 * <p/>
 * Polje koje pokazuje pojavljuje li se predmet kao obvezan prikazuje se
 * ukoliko je zastavica PRIKAZI_JE_OBVEZAN u PocIzvPredAkGodOptWrapperu
 * namjestena na true. Zastavice PRIKAZI_UPISALO_OBV,
 * PRIKAZI_UPISALO_IZB i PRIKAZI_POHADA_NASTAVU takoder se namjestaju u
 * PocIzvPredAkGodOptWrapperu i odreduju prikazivanje polja pocIzvPredAkGod
 * .upisaloStudenataObv, pocIzvPredAkGod.upisaloStudenataIzb i
 * pocIzvPredAkGod.brojStudPohadjaNastavu.
 */
public class PocIzvPredAkGodListaForm extends GridForm {

    /**
     * Typed reference to the same wrapper object passed to setWrapper, so subfields such as
     * izvPred.pred.nazPred can be reached without casting; it is assigned in setDefaultWrapper and
     * must be set before any field is bound.
     */
    protected PocIzvPredAkGodOptWrapper pocIzvPredAkGodOpt;

    /**
     * Stvara novu <code>PocIzvPredAkGodListaForm</code> formu unutar frama
     * <code>frame</code>.
     *
     * @param frame <code>FormFrame</code> frame unutar kojeg ce forma biti postavljena.
     */
    public PocIzvPredAkGodListaForm(FormFrame frame) {
        // A null title is passed on to the two-argument constructor, which does all the setup.
        this(frame, null);
    }

    /**
     * Stvara novu <code>PocIzvPredAkGodListaForm</code> formu unutar frama
     * <code>frame</code>.
     *
     * @param frame <code>FormFrame</code> frame unutar kojeg ce forma biti postavljena.
     * @param title <code>String</code> naslov forme.
     */
    public PocIzvPredAkGodListaForm(FormFrame frame, String title) {
        super(frame, title);
        // Order matters: setDefaultFormFields binds form fields to pocIzvPredAkGodOpt subfields,
        // so the wrapper must exist first, and addToForm then lays out the fields registered by
        // the previous step.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    /**
     * Postavlja vrijednosti za, za listu karakteristicnu, klauzulu "WHERE"
     * dohvata podataka prema vrijednostima koje su unesene u formi nadredene
     * ovoj.
     * Pozivom metode <code>super.setQbeStringsFromMaster(parentForm)</code>
     * obavlja se standardno setiranje QBE stringova.
     *
     * Ovdje se postavlja dodatni uvjet koji ogranicava prikaz na izvedbe
     * predmeta s oznakom elementa ustroja nastave i visokim ucilistem iz
     * nadredene forme.
     *
     * @param parentForm nadredena forma
     */
    @Override
    protected void setQbeStringsFromMaster(ClassicForm parentForm) {
        // The standard QBE strings from the master are set first; the extra predefined WHERE part
        // is added afterwards on the same QBE manager.
        super.setQbeStringsFromMaster(parentForm);
        // The cast assumes the master form's wrapper is a PocIzvPredAGGlavaWrapper; any other
        // master wrapper type fails here with a ClassCastException.
        PocIzvPredAGGlavaWrapper agGlavaRw =
                (PocIzvPredAGGlavaWrapper) getMasterForm().getWrapper();
        // The EXISTS subquery joins the row to izvPred on sifPred and rbrIzvedba and to pred on
        // sifPred, keeping only offerings whose oznElUstNast and sifVU match the master row;
        // master values are inserted as quoted formatted literals.
        String dodatniUvjet = "EXISTS (SELECT * FROM izvPred, pred WHERE " +
                "pocIzvPredAkGod.sifPred = izvPred.sifPred " +
                "  AND pocIzvPredAkGod.rbrIzvedba = izvPred.rbrIzvedba " +
                "  AND izvPred.sifPred = pred.sifPred " +
                "  AND izvPred.oznElUstNast = " +
                agGlavaRw.oznElUstNast.getQuotedFormatted() + " " +
                "  AND pred.sifVU = " +
                agGlavaRw.sifVU.getQuotedFormatted() + ")";

        wrapper.getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }

    /** Stvara wrapper forme, postavlja mu se klauzula orderBy i lista
     * dohvatnih polja.
     */
    public void setDefaultWrapper() {
        // The detach pattern holds two path patterns separated by "|", one under izvPred/pred and
        // one under predAkGod, the same related wrappers listed as fetch fields below.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern(
                "/pocIzvPredAkGod/izvPred/pred/*|" +
                "//pocIzvPredAkGod/" +
                "predAkGod/*");

        // Assignment and registration in one expression, so the field and the form's wrapper are
        // the same object.
        setWrapper(pocIzvPredAkGodOpt = new PocIzvPredAkGodOptWrapper(rwec));

        pocIzvPredAkGodOpt.setDefaultOrderBy();

        // Fetches the main row together with its predAkGod, izvPred and izvPred.pred parts, which
        // the kratPred, nazPred and trajeElUstNast fields read.
        setFetchFields(new Object[]
                {pocIzvPredAkGodOpt, pocIzvPredAkGodOpt.predAkGod,
                pocIzvPredAkGodOpt.izvPred,
                pocIzvPredAkGodOpt.izvPred.pred});
    }

    /**
     * Builds the fixed columns, then delegates the flag-controlled optional columns to
     * addOrRemoveFields; the "F." codes given here are the keys later used by getFormField,
     * isFocusedField and moveFocus.
     */
    public void setDefaultFormFields() {
        // F.sifPred is also the field that receives focus when the maxBrojStud check fails with an
        // SQL error.
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, pocIzvPredAkGodOpt.sifPred, true, true);
        FormField kratPredFF =
                new TextFormField("F.kratPred", "Kratica predmeta", "", 16, this);
        addFormField(kratPredFF, pocIzvPredAkGodOpt.izvPred.pred.kratPred, false,
                false);
        FormField nazPredFF =
                new TextFormField("F.nazPred", "Naziv predmeta", "", 30, this);
        addFormField(nazPredFF, pocIzvPredAkGodOpt.izvPred.pred.nazPred, true, true);
        FormField rbrIzvedbaFF =
                new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, pocIzvPredAkGodOpt.rbrIzvedba, true, true);
        FormField izvPredTrajeElUstNastFF =
                new TextFormField("F.izvPredTrajeElUstNast", "Trajanje u semestrima",
                "", 2, this);
        addFormField(izvPredTrajeElUstNastFF, pocIzvPredAkGodOpt.izvPred.trajeElUstNast);

        izvPredTrajeElUstNastFF.setUserDefinedReportLongName("Trajanje u semestrima");

        FormField akGodinaFF =
                new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, pocIzvPredAkGodOpt.akGodina, false, true);

        FormField pocRbrElUstNastFF =
                new TextFormField("F.pocRbrElUstNast", "Poč. sem. predavanja", "", 2,
                this);
        addFormField(pocRbrElUstNastFF, pocIzvPredAkGodOpt.pocRbrElUstNast, false, true);

        // Parallel arrays: each stored value maps to the display text at the same index, so "D"
        // shows as "Da" and "N" as "Ne"; both combo boxes default to "D".
        String[] valDaNe = {"D", "N"};
        String[] dispValDaNe = {"Da", "Ne"};

        // Both icons are loaded regardless of GUI version, although only the non-1 branches pass
        // them to the combo boxes.
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
                "tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
                "tango/status/dialog-error-round.png");

        FormField predajeSEFF;
        // GUI version 1 gets a plain text combo box; any other version gets the same values with a
        // yes/no icon per entry and one extra boolean argument.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            predajeSEFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField("F.predajeSE",
                    "Predaje se", "", 8, valDaNe, dispValDaNe, "D", false, this);
            addFormField(predajeSEFF, pocIzvPredAkGodOpt.predajeSE);
        } else {
              predajeSEFF =
                      ComboBoxFormFieldFactory.createComboBoxFormField("F.predajeSE",
                      "Predaje se", "", 8, valDaNe, dispValDaNe, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
              addFormField(predajeSEFF, pocIzvPredAkGodOpt.predajeSE);
        }

        // Its key F.maxBrojStud is what afterFieldInput checks for focus before comparing against
        // elective-group quotas.
        FormField maxBrojStudFF = new TextFormField("F.maxBrojStud",
                "Maks. broj studenata koji mogu upisati predmet", "", 4, this);
        addFormField(maxBrojStudFF, pocIzvPredAkGodOpt.maxBrojStud, true, false);

        FormField opterecenjeFF =
                new TextFormField("F.opterecenje", "Opterećenje", "", 6, this);
        addFormField(opterecenjeFF, pocIzvPredAkGodOpt.opterecenje, true, false);

        FormField postojiKvotaZaIzbGrupeFF;
         if (GUIApplicationContext.getGuiVersion() == 1) {
            postojiKvotaZaIzbGrupeFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.postojiKvotaZaIzbGrupe", "Postoji kvota za izborne grupe", "",
                    8, valDaNe, dispValDaNe, "D", false, this);
            addFormField(postojiKvotaZaIzbGrupeFF, pocIzvPredAkGodOpt.postojiKvotaZaIzbGrupe,
                    false, false);
         } else {
           postojiKvotaZaIzbGrupeFF =
                    ComboBoxFormFieldFactory.createComboBoxFormField(
                    "F.postojiKvotaZaIzbGrupe", "Postoji kvota za izborne grupe", "",
                    8, valDaNe, dispValDaNe,  new Icon[] {yesIcon, noIcon}, "D", false, false, this);
            addFormField(postojiKvotaZaIzbGrupeFF, pocIzvPredAkGodOpt.postojiKvotaZaIzbGrupe,
                    false, false);
         }

        // Adds the optional statistic columns last, according to the wrapper's static display
        // flags.
        addOrRemoveFields();
    }

    /**
     * Refuses the two actions whose labels are "Obriši (F3)" and "Unesi (F8)"; the comparison is
     * exact on the label string, so any other label, including a renamed one, goes to the
     * superclass.
     */
    @Override
    protected boolean isActionPermittedMD(String s) {
        if (s.equals("Obriši (F3)") || s.equals("Unesi (F8)")) {
            return false;
        } else {
            return super.isActionPermittedMD(s);
        }
    }

    /**
     * Can be called again after the flags change: each optional field is added only when its flag
     * is true and it is not yet on the form, and removed only when its flag is false and it is
     * present, so repeated calls neither duplicate nor fail.
     */
    public void addOrRemoveFields() {
        // Resets the fetch list to inputWrapperFields, replacing the list set in
        // setDefaultWrapper, before optional fields are added or removed.
        setFetchFields(inputWrapperFields);

        if (PocIzvPredAkGodOptWrapper.PRIKAZI_JE_OBVEZAN &&
                getFormField("F.predJeObvezan") == null) {
            // Version 1 shows the mandatory indicator as a text field; other versions use a D/N
            // combo box with icons and no default value. In both cases input and update are
            // disabled, so the value comes only from the database.
            if (GUIApplicationContext.getGuiVersion() == 1) {
                FormField predJeObvezanFF = new TextFormField("F.predJeObvezan",
                        "Pojavljuje se kao obvezan", "", 6, this);
                addFormField(predJeObvezanFF, pocIzvPredAkGodOpt.predJeObvezan, true, false);

                predJeObvezanFF.setInputEnabled(false);
                predJeObvezanFF.setUpdateEnabled(false);
            } else {
                String[] values = {"D", "N"};
                String[] displayValues = {"Da", "Ne"};
                ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
                ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
                FormField predJeObvezanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                        "F.predJeObvezan", "Pojavljuje se kao obvezan", "", 3, values, displayValues,
                        new Icon[] {yesIcon, noIcon}, null, false, false, this);
                addFormField(predJeObvezanFF, pocIzvPredAkGodOpt.predJeObvezan, true, false);
                predJeObvezanFF.setInputEnabled(false);
                predJeObvezanFF.setUpdateEnabled(false);
            }
        } else {
            if (!PocIzvPredAkGodOptWrapper.PRIKAZI_JE_OBVEZAN &&
                    getFormField("F.predJeObvezan") != null) {
                removeFormFieldFromFormFields(getFormField("F.predJeObvezan"));
            }
        }

        // The enrolled-students counts and the attendance count follow the same
        // add-if-flag-and-absent, remove-if-no-flag-and-present rule, each as a read-only text
        // field.
        if (PocIzvPredAkGodOptWrapper.PRIKAZI_UPISALO_OBV &&
                getFormField("F.upisaloStudenataObv") == null) {
            FormField upisaloStudenataObvFF =
                    new TextFormField("F.upisaloStudenataObv", "Upisalo studenata obv.",
                    "", 6, this);
            addFormField(upisaloStudenataObvFF, pocIzvPredAkGodOpt.upisaloStudenataObv,
                    true, false);

            upisaloStudenataObvFF.setInputEnabled(false);
            upisaloStudenataObvFF.setUpdateEnabled(false);
        } else {
            if (!PocIzvPredAkGodOptWrapper.PRIKAZI_UPISALO_OBV &&
                    getFormField("F.upisaloStudenataObv") != null) {
                removeFormFieldFromFormFields(getFormField("F.upisaloStudenataObv"));
            }
        }

        if (PocIzvPredAkGodOptWrapper.PRIKAZI_UPISALO_IZB &&
                getFormField("F.upisaloStudenataIzb") == null) {
            FormField upisaloStudenataIzbFF =
                    new TextFormField("F.upisaloStudenataIzb", "Upisalo studenata izb.",
                    "", 6, this);
            addFormField(upisaloStudenataIzbFF, pocIzvPredAkGodOpt.upisaloStudenataIzb,
                    true, false);

            upisaloStudenataIzbFF.setInputEnabled(false);
            upisaloStudenataIzbFF.setUpdateEnabled(false);
        } else {
            if (!PocIzvPredAkGodOptWrapper.PRIKAZI_UPISALO_IZB &&
                    getFormField("F.upisaloStudenataIzb") != null) {
                removeFormFieldFromFormFields(getFormField("F.upisaloStudenataIzb"));
            }
        }

        if (PocIzvPredAkGodOptWrapper.PRIKAZI_POHADA_NASTAVU &&
                getFormField("F.brojStudPohadjaNastavu") == null) {
            FormField brojStudPohadjaNastavuFF =
                    new TextFormField("F.brojStudPohadjaNastavu", "Pohađa(lo) nastavu",
                    "", 6, this);
            addFormField(brojStudPohadjaNastavuFF,
                    pocIzvPredAkGodOpt.brojStudPohadjaNastavu, true, false);

            brojStudPohadjaNastavuFF.setInputEnabled(false);
            brojStudPohadjaNastavuFF.setUpdateEnabled(false);
        } else {
            if (!PocIzvPredAkGodOptWrapper.PRIKAZI_POHADA_NASTAVU &&
                    getFormField("F.brojStudPohadjaNastavu") != null) {
                removeFormFieldFromFormFields(getFormField("F.brojStudPohadjaNastavu"));
            }
        }

        // Rebuilds the grid columns so that added or removed fields appear at once when a table
        // model already exists.
        initColumnsIfTableModelExists();

    }

    /**
     * Runs the quota check only when the focused field is F.maxBrojStud and it holds a value; any
     * other field, or an empty maxBrojStud, does nothing.
     */
    public void afterFieldInput() {
        // provjera konsistentnosti maxBrojStud izvedbe i izbornih grupa u kojima se pojavljuje taj predmet
        if (isFocusedField("F.maxBrojStud") &&
                !pocIzvPredAkGodOpt.maxBrojStud.isNull()) {
            // Receives SUM(maxBrojStud) over the elective groups with the same sifPred, rbrIzvedba
            // and akGodina; with no matching rows SQL SUM yields NULL, so the field stays null and
            // no check is made.
            SmallintField wf_sumMaxBrojStud = new SmallintField();
            try {
                DbStatement.executeSelectIntoAndRelease(
                        "SELECT SUM(maxBrojStud) " +
                        " FROM izbgrupaPred " +
                        " WHERE izbgrupaPred.sifPred = " +
                        pocIzvPredAkGodOpt.sifPred.getQuotedFormatted() +
                        " AND " +
                        " izbgrupaPred.rbrIzvedba = " +
                        pocIzvPredAkGodOpt.rbrIzvedba.getQuotedFormatted() + " AND " +
                        " izbgrupaPred.akGodina = " +
                        pocIzvPredAkGodOpt.akGodina.getQuotedFormatted(),
                        new WrapperField[] {wf_sumMaxBrojStud});
                if (!wf_sumMaxBrojStud.isNull()) {
                    // Only a warning: with groups of 30 and 25 the sum 55 exceeds a maxBrojStud of
                    // 50 and the dialog is shown, but the entered value is kept; a sum equal to
                    // the value, such as 50, is accepted silently.
                    if (wf_sumMaxBrojStud.getIntValue() >
                            pocIzvPredAkGodOpt.maxBrojStud.getIntValue()) {
                        MessageDialog.information(this,
                            "Za predmet " +
                                pocIzvPredAkGodOpt.izvPred.pred.nazPred.getFormatted() +
                            " je evidentirana vrijednost u polju" +
                            "\n'Maks. broj studenata koji mogu upisati predmet' " +
                            "\n- za pojedine izborne grupe u kojima se predmet pojavljuje " +
                            "\nkao i " + "\n- za predmet kao izborni ukupno." +
                            "\nZbroj vrijednosti za pojedine izborne grupe " +
                            "(" + wf_sumMaxBrojStud.getValue() + ") trenutno prema" +
                            "šuje iznos za predmet kao izborni ukupno (" +
                            pocIzvPredAkGodOpt.maxBrojStud.getValue() + ")." +
                            "\nProvjerite vrijednosti i promijenite ih ukoliko je potrebno.");
                    }
                }
            } catch (SQLException e) {
                // A query failure is shown as the form message and focus is moved to the course
                // code field.
                setMessage(e);
                moveFocus(getFormField("F.sifPred"));
            }
        }
    }

    /**
     * Acts only when predajeSE was changed during this modification and its new value is "N";
     * otherwise it goes straight to the superclass check.
     */
    @Override
    public boolean afterUpdateRowCheck() {
        if (pocIzvPredAkGodOpt.predajeSE.isValueModDuringModRecording() &&
                pocIzvPredAkGodOpt.predajeSE.getString().equals("N")) {
            try {
                // Uses the application's default frame as dialog parent and passes the row's own
                // fields, so the procedure calls use the values just saved.
                srediIzvodjace(GUIApplicationContext.getDefaultFrame(),
                        pocIzvPredAkGodOpt.akGodina,
                        pocIzvPredAkGodOpt.sifPred,
                        pocIzvPredAkGodOpt.rbrIzvedba,
                        pocIzvPredAkGodOpt.pocRbrElUstNast,
                        pocIzvPredAkGodOpt.izvPred.trajeElUstNast);
            } catch (SQLException ex) {
                // A database error is shown and false is returned without calling the superclass
                // check.
                setMessage(ex);
                return false;
            }
        }
        return super.afterUpdateRowCheck();
    }

    /**
     * Static so that any form holding the same key fields can call it. SQL errors are not handled
     * here but thrown to the caller, and nothing happens unless the course is not mandatory and
     * has at least one lecturer record.
     */
    public static void srediIzvodjace(Frame frame, SmallintField p_akGodina,
            IntegerField p_sifPred,
            SmallintField p_rbrIzvedba,
            SmallintField p_pocRbrElUstNast,
            SmallintField p_trajeElUstNast) throws SQLException {
      CharField predJeObv = new CharField();
      // The first procedure returns a D/N flag for the course in the given year, offering and
      // starting semester; only "N" continues to the lecturer count.
      String proc = "EXECUTE PROCEDURE predJeobvezan (" +
              p_akGodina.getQuotedFormatted() + ", " +
              p_sifPred.getQuotedFormatted() + ", " +
              p_rbrIzvedba.getQuotedFormatted() + ", " +
              p_pocRbrElUstNast.getQuotedFormatted() + ");";
     DbStatement.executeSelectIntoAndRelease(
              proc, new WrapperField[] {predJeObv});
      // Every branch below that uses msg first assigns it, since the message is built only when
      // brojIzv is positive.
      String msg = new String();
      if (predJeObv.getString().equals("N")) {
        SmallintField brojIzv = new SmallintField();
        // Counts lecturer records for the offering in the starting semester of the academic year.
        String proc2 = "EXECUTE PROCEDURE getBrojIzvodjacaIzvPreduSemAkGod (" +
          p_sifPred.getQuotedFormatted() + ", " +
          p_rbrIzvedba.getQuotedFormatted() + ", " +
          p_akGodina.getQuotedFormatted() + ", " +
          p_pocRbrElUstNast.getQuotedFormatted() + ");";
        DbStatement.executeSelectIntoAndRelease(
                proc2, new WrapperField[] {brojIzv});
        if (brojIzv.getIntValue() > 0) {
          // Single-semester offerings name the semester: pocRbrElUstNast of 1 gives "zimskom", any
          // other value "ljetnom".
          if (p_trajeElUstNast.getIntValue() == 1) {
            msg = "Za izvedbu " + p_rbrIzvedba.getValue() + " predmeta " +
                p_sifPred.getValue() + " postoje izvođači \nu " +
                (p_pocRbrElUstNast.getIntValue() == 1 ? "zimskom" :
                 "ljetnom") + " semestru akademske godine " +
                p_akGodina.getValue() + "\n(" +
                brojIzv.getIntValue() + " zapis" +
                ((brojIzv.getIntValue() % 10 == 1) &&
                 (brojIzv.getIntValue() % 100 != 11) ? "" : "a") +
              " u Predmet u akademskoj godini -> Izvođači)." +
            "\n\nŽelite li obrisati izvođače? ";
          } else {
            // For durations above one semester the message speaks of at least one component of the
            // offering rather than a named semester; durations below 1 fall to the else branch and
            // get the single-semester wording.
            if (p_trajeElUstNast.getIntValue() > 1 && brojIzv.getIntValue() > 0) {
              msg = "Za bar jednu komponentu izvedbe " + p_rbrIzvedba.getValue() + " predmeta " +
                p_sifPred.getValue() + "\npostoje izvođači u akademskoj godini " +
                p_akGodina.getValue() + "\n(" +
                brojIzv.getIntValue() + " zapis" +
                ((brojIzv.getIntValue() % 10 == 1) &&
                 (brojIzv.getIntValue() % 100 != 11) ? "" : "a") +
              " u Predmet u akademskoj godini -> Izvođači)." +
            "\n\nŽelite li obrisati izvođače? ";
            } else msg = "Za izvedbu " + p_rbrIzvedba.getValue() + " predmeta " +
                   p_sifPred.getValue() + " postoje izvođači \nu " +
                   (p_pocRbrElUstNast.getIntValue() == 1 ? "zimskom" :
                    "ljetnom") + " semestru akademske godine " +
                   p_akGodina.getValue() + "\n(" +
                   brojIzv.getIntValue() + " zapis" +
                   ((brojIzv.getIntValue() % 10 == 1) &&
                    (brojIzv.getIntValue() % 100 != 11) ? "" : "a") +
                 " u Predmet u akademskoj godini -> Izvođači)." +
               "\n\nŽelite li obrisati izvođače? ";
          }
          // Deletes only after the user confirms; declining leaves the lecturer records unchanged
          // and the method returns normally.
          if (MessageDialog.askConfirm(frame, msg, "Upozorenje")) {
             DbStatement.executeUpdateAndRelease(
                     "EXECUTE PROCEDURE delIzvodjacUAkGod (" +
                     p_sifPred.getQuotedFormatted() + ", " +
                     p_rbrIzvedba.getQuotedFormatted() + ", " +
                     p_akGodina.getQuotedFormatted() + ", " +
                     p_pocRbrElUstNast.getQuotedFormatted() + ");");
          }
        }
      }
    }

}
