package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.ZahtjevPonUpPredForm;

/**
 * Javna klasa ZahtjevPonUpPredFrame predstavlja glavni prozor aplikacije za pracenje zahtjeva za
 * ponovni upis predmeta.
 */
@SuppressWarnings("serial")
public class ZahtjevPonUpPredFrame extends ClassicFormFrame {

    /** Konstanta koja predstavlja naziv prozora za listu zahtjeva za ponovne upise predmeta. */
    public static final String ZAHTJEVPONUPPRED_LISTA_NAME = "zahtjevPonUpPred_lista";

    /** Konstanta koja predstavlja naslov prozora za listu zahtjeva za ponovne upise predmeta. */
    public static final String ZAHTJEVPONUPPRED_LISTA_TITLE = "Lista-Zahtjev za ponovni upis predmeta";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za listu
     * zahtjeva za ponovne upise predmeta.
     */
    public static final String ZAHTJEVPONUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevPonUpPredListaFrame";

    /** Konstanta koja predstavlja naziv prozora za odabir studenta. */
    public static final String STUD_NAME = "stud";

    /** Konstanta koja predstavlja naslov prozora za odabir studenta. */
    public static final String STUD_TITLE = "Student u visokom učilištu";

    /** Konstanta koja predstavlja stavku izbornika za otvaranje prozora za odabir studenta. */
    public static final String STUD_MENU = "Student u visokom učilištu";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za odabir
     * studenta.
     */
    public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

    /** Konstanta koja predstavlja naziv prozora za odabir predmeta iz upisa u predmete. */
    public static final String PONUPPRED_LISTA_NAME = "ponUpPred_lista";

    /** Konstanta koja predstavlja naslov prozora za odabir predmeta iz upisa u predmete. */
    public static final String PONUPPRED_LISTA_TITLE = "Lista-Predmeti koje student može ponovo upisati";

    /** Konstanta koja predstavlja stavku izbornika za otvaranje prozora za odabir predmeta. */
    public static final String PONUPPRED_LISTA_MENU = "Lista-Predmeti koje student može ponovo upisati";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za odabir
     * predmeta.
     */
    public static final String PONUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame";

    /** Varijabla koja predstavlja formu za unos zahtjeva za ponovni upis predmeta. */
    protected ZahtjevPonUpPredForm zahtjevPonUpPredForm;

    /**
     * Metoda u kojoj se ova klasa stvara svoja forma, odnosno instanciraju dodatni prozori i
     * njihove forme, te povezuju.
     */
    protected void init() {
        // The form is created before any list or lookup is bound, because every bindLookup call
        // below receives this instance and would otherwise get null.
        zahtjevPonUpPredForm = new ZahtjevPonUpPredForm(this);
        addForm(zahtjevPonUpPredForm);
        addFrameComponent(zahtjevPonUpPredForm);

        // definiraj liste:
        bindList(ZAHTJEVPONUPPRED_LISTA_NAME, ZAHTJEVPONUPPRED_LISTA_TITLE,
                ZAHTJEVPONUPPRED_LISTA_CLASS);

        // definiraj lookupe:
        Object[] bfFkStud = new Object[] { "F.JMBAG" };
        // Foreign and primary key field lists are paired by position, so both arrays must keep the
        // same order and length.
        Object[] bfPkStud = new Object[] { "F.JMBAG" };
        // A course offering is identified by the pair sifPred and rbrIzvedba; dropping either
        // would let a lookup pick the wrong offering.
        Object[] bfFkIzvPred = new Object[] { "F.sifPred", "F.rbrIzvedba" };
        Object[] bfPkIzvPred = new Object[] { "F.sifPred", "F.rbrIzvedba" };

        // The free lookup copies only JMBAG back into the form.
        bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS,
                zahtjevPonUpPredForm, bfFkStud, bfPkStud);
        // The grid lookup is the one that customizeOpening filters by name, so renaming
        // PONUPPRED_LISTA_NAME changes both places.
        bindLookup("Lookup grid", PONUPPRED_LISTA_TITLE, PONUPPRED_LISTA_NAME, PONUPPRED_LISTA_MENU,
                PONUPPRED_LISTA_CLASS, zahtjevPonUpPredForm, bfFkIzvPred, bfPkIzvPred);
    }

    /**
     * Metoda koja osigurava da se u lookup-grid prozoru za odabir predmeta iz upisa u predmete
     * mogu odabrati samo nepoloženi predmeti studenta za koje još ne postoji zahtjev za ponovni
     * upis u zadanoj akademskoj godini.
     */
    protected void customizeOpening() {
        // The cast assumes the opened child's default form is a ClassicForm, and it runs for every
        // child, not only the filtered list.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        if (lastChild.getName().equals(PONUPPRED_LISTA_NAME)) {

            // An empty SIF_UPGOD property selects the branch that filters by the values in the
            // current form; any other value must parse as an Integer.
            String p_sifUpGod = UserPropertyManager.getUserProperty(zahtjevPonUpPredForm
                    .getPropertyName("SIF_UPGOD"));

            // Comparing as "".equals keeps this line from throwing when the property value is
            // null; a null value then falls into the else branch.
            if ("".equals(p_sifUpGod)) {
                // osiguraj da se odabiru predmeti za ponovno upisivanje 
                // samo u akademskim godinama do uključivo one u kojoj je 
                // student upisan.
                FormField formField = zahtjevPonUpPredForm.getFormField("F.JMBAG");
                // Field values are inserted with getQuotedFormatted, so the predefined condition
                // is built as literal SQL text at the moment the lookup opens.
                WrapperField jmbagField = formField.getWrapperField();

                formField = zahtjevPonUpPredForm.getFormField("F.akGodina");
                WrapperField akGodinaField = formField.getWrapperField();

                formField = zahtjevPonUpPredForm.getFormField("F.sifVU");
                WrapperField sifVuField = formField.getWrapperField();

                // The condition offers only enrolled courses with oslPolaganja 'N' and
                // sifStatUpPred 3 from enrolments up to the form's academic year. It excludes any
                // course that already has a request for this JMBAG and year.
                String dodatniUvjet = " upPred.oslPolaganja = 'N' "
                    + " AND upisGodine.sifVU = " + sifVuField.getQuotedFormatted()
                    + " AND upisGodine.JMBAG = " + jmbagField.getQuotedFormatted()
                    + " AND upisGodine.akGodina <= " + akGodinaField.getQuotedFormatted()
                    + " AND uppred.sifStatUpPred = 3"
                    + " AND NOT EXISTS (SELECT * "
                            + " FROM zahtjevPonUpPred "
                            + " WHERE zahtjevPonUpPred.JMBAG = " + jmbagField.getQuotedFormatted()
                            + " AND zahtjevPonUpPred.akGodina = " + akGodinaField.getQuotedFormatted()
                            + " AND zahtjevPonUpPred.sifPred = upPred.sifPred "
                            + " AND zahtjevPonUpPred.rbrIzvedba = upPred.rbrIzvedba"
                            + ")";

                // The where part is set before the child fetches, so the grid shows only rows that
                // satisfy it.
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            } else {
                // uz zadani upis godine nude se samo predmeti iz upisa godina koji mu
                // prethode, a koji nisu upisani u zadanom upisu godine na istom smjeru.
                Integer sifUpGod = Integer.valueOf(p_sifUpGod);
                // Once SIF_UPGOD is set, SIF_SMJER and AK_GODINA must also be numeric properties;
                // Short.valueOf throws NumberFormatException on an empty or non-numeric value.
                String p_sifSmjer = UserPropertyManager.getUserProperty(zahtjevPonUpPredForm
                        .getPropertyName("SIF_SMJER"));
                Short sifSmjer = Short.valueOf(p_sifSmjer);

                String p_JMBAG = UserPropertyManager.getUserProperty(zahtjevPonUpPredForm
                        .getPropertyName("JMBAG"));
                String p_akGodina = UserPropertyManager.getUserProperty(zahtjevPonUpPredForm
                        .getPropertyName("AK_GODINA"));
                // akGodina is concatenated as a bare number, so no quoting is needed for it.
                Short akGodina = Short.valueOf(p_akGodina);

                // With an empty JMBAG no where part is set here, and the child keeps whatever
                // condition it already had.
                if (!"".equals(p_JMBAG)) {

                    // JMBAG comes from a user property, so it is escaped into a quoted literal
                    // before it goes into the SQL. For example, ab'c becomes 'ab''c'.
                    String jmbagLiteral = toSqlStringLiteral(p_JMBAG);
                    // The conditions are the same as above, except the year range is replaced by
                    // prethodiUpisGodine. Courses already enrolled in this sifUpGod on the same
                    // sifSmjer are also excluded.
                    String dodatniUvjet = " upPred.oslPolaganja = 'N' "
                            + " AND upisGodine.JMBAG = " + jmbagLiteral
                            + " AND prethodiUpisGodine(upPred.sifUpgod, " + sifUpGod
                            + ") = 1" + " AND uppred.sifStatUpPred = 3 "
                            + " AND NOT EXISTS (SELECT * "
                            + " FROM zahtjevPonUpPred "
                            + " WHERE zahtjevPonUpPred.JMBAG = " + jmbagLiteral
                            + " AND zahtjevPonUpPred.akGodina = " + akGodina
                            + " AND zahtjevPonUpPred.sifPred = upPred.sifPred "
                            + " AND zahtjevPonUpPred.rbrIzvedba = upPred.rbrIzvedba"
                            + ") AND NOT EXISTS (SELECT * "
                            + " FROM upPred tekuciUpPred"
                            + " WHERE tekuciUpPred.sifPred = upPred.sifPred"
                            + " AND tekuciUpPred.sifUpGod = " + sifUpGod
                            + " AND tekuciUpPred.sifSmjer = " + sifSmjer
                            + ")";
                    childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
                }
            }
        }
    }

    /**
     * Metoda koja provjerava jesu li odabiri lookup-grid prozora za odabir predmeta moguci.
     * 
     * @param value
     *            Podaci o lookup prozoru; prvi element je naziv prozora.
     * 
     * @return Vraca <code>true</code> ako je odabir moguc.
     */
    @Override
    public boolean canOpenLookup(Object value[]){
        
        // Only the course grid lookup gets these checks; all others go straight to the superclass.
        if (value[0].equals(PONUPPRED_LISTA_NAME)) {

            // stanje QUERY_STARTED je dohvat
            if (zahtjevPonUpPredForm.getFsa().getState() == FSA.QUERY_STARTED) {
                MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
                return false;
            }
            // The grid's filter is built from JMBAG and akGodina, so it refuses to open while
            // either is empty.
            if (zahtjevPonUpPredForm.getFormField("F.JMBAG").getWrapperField().isNull()
                    || zahtjevPonUpPredForm.getFormField("F.akGodina").getWrapperField().isNull()) {
                MessageDialog.information(this, "Nije moguće koristiti ovu opciju ako nije zadan JMBAG i akademska godina!");
                return false;
            }
        }

        // Checks from the parent class still apply after this frame's own checks pass.
        return super.canOpenLookup(value);
    }

    /**
     * Metoda koja zadanu vrijednost pretvara u SQL znakovni literal.
     *
     * @param value
     *            Vrijednost koja se pretvara.
     *
     * @return Vrijednost u jednostrukim navodnicima s udvostručenim unutarnjim navodnicima.
     */
    private static String toSqlStringLiteral(String value) {
        // Doubling single quotes keeps the value inside one SQL string literal; a null value
        // throws NullPointerException.
        return "'" + value.replace("'", "''") + "'";
    }
}
