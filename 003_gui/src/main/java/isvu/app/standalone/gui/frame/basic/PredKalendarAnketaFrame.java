/*
 * Edits PredKalendarAnketaForm records and links them to two related entities. init creates the
 * form, registers it and binds the list frame PredKalendarAnketaListaFrame. It then binds each
 * related entity twice, as a free-form lookup and as a grid lookup. The public constants give the
 * names, titles, menu labels and frame class names that those bindings use, and init passes the
 * same values as literals. Both lookups for one entity share a single pair of Fk and Pk field-name
 * arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredKalendarAnketaForm;

public class PredKalendarAnketaFrame extends ClassicFormFrame {

    public static final String PREDKALENDARANKETA_LISTA_NAME = "predKalendarAnketa_lista";
    public static final String PREDKALENDARANKETA_LISTA_TITLE = "Lista-Predmet koji se anketom procjenjuje";
    public static final String PREDKALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredKalendarAnketaListaFrame";
    public static final String KALENDARANKETA_NAME = "kalendarAnketa";
    public static final String KALENDARANKETA_TITLE = "Kalendar provođenja ankete";
    public static final String KALENDARANKETA_MENU = "Kalendar provođenja ankete";
    public static final String KALENDARANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaFrame";
    public static final String KALENDARANKETA_LISTA_NAME = "kalendarAnketa_lista";
    public static final String KALENDARANKETA_LISTA_TITLE = "Lista-Kalendar provođenja ankete";
    public static final String KALENDARANKETA_LISTA_MENU = "Lista-Kalendar provođenja ankete";
    public static final String KALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaListaFrame";
    public static final String KOMPIZVPREDAKGOD_NAME = "kompIzvPredAkGod";
    public static final String KOMPIZVPREDAKGOD_TITLE = "Komponenta izvedbe predmeta u akademskoj godini za semestar";
    public static final String KOMPIZVPREDAKGOD_MENU = "Komponenta izvedbe predmeta u akademskoj godini za semestar";
    public static final String KOMPIZVPREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodFrame";
    public static final String KOMPIZVPREDAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
    public static final String KOMPIZVPREDAKGOD_LISTA_TITLE = "Lista-Komponenta izvedbe predmeta u akademskoj godini za semestar";
    public static final String KOMPIZVPREDAKGOD_LISTA_MENU = "Lista-Komponenta izvedbe predmeta u akademskoj godini za semestar";
    public static final String KOMPIZVPREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";

    protected PredKalendarAnketaForm predKalendarAnketaForm;

    protected void init() {
        predKalendarAnketaForm = new PredKalendarAnketaForm(this);
        addForm(predKalendarAnketaForm);

        addFrameComponent(predKalendarAnketaForm);

        // The list binding's name, title and class name equal the PREDKALENDARANKETA_LISTA
        // constants.
        bindList("predKalendarAnketa_lista", "Lista-Predmet koji se anketom procjenjuje", "isvu.app.standalone.gui.frame.basic.PredKalendarAnketaListaFrame");

        // The two KalendarAnketa arrays are index-aligned but differ in their first entry.
        // Position 0 is F.sifVU in the Fk array and F.sifOrgJed in the Pk array, while positions 1
        // to 4 are the same on both sides: F.sifAnketa, F.akGodina, F.oznElustNast and
        // F.rbrElUstNast.
        final Object bfFkKalendarAnketa[] = { "F.sifVU", "F.sifAnketa", "F.akGodina", "F.oznElustNast", "F.rbrElUstNast" };
        final Object bfPkKalendarAnketa[] = { "F.sifOrgJed", "F.sifAnketa", "F.akGodina", "F.oznElustNast", "F.rbrElUstNast" };
        // For KompIzvPredAkGod the Fk and Pk arrays are the same five-element list, F.sifPred,
        // F.rbrIzvedba, F.rbrKompIzvPred, F.akGodina and F.rbrElUstNast, so each position names
        // the same field on both sides.
        final Object bfFkKompIzvPredAkGod[] = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast" };
        final Object bfPkKompIzvPredAkGod[] = { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast" };

        // Each bindLookup call passes, in order, the lookup kind and then the values of the
        // matching _MENU, _NAME, _TITLE and _CLASS constants. These are followed by the form being
        // edited and the Fk and Pk arrays.
        bindLookup("Lookup free", "Kalendar provođenja ankete", "kalendarAnketa", "Kalendar provođenja ankete", "isvu.app.standalone.gui.frame.basic.KalendarAnketaFrame", predKalendarAnketaForm, bfFkKalendarAnketa, bfPkKalendarAnketa);
        bindLookup("Lookup grid", "Lista-Kalendar provođenja ankete", "kalendarAnketa_lista", "Lista-Kalendar provođenja ankete", "isvu.app.standalone.gui.frame.basic.KalendarAnketaListaFrame", predKalendarAnketaForm, bfFkKalendarAnketa, bfPkKalendarAnketa);
        // This free-form lookup and the grid lookup on the next line, which targets
        // KompIzvPredAkGodListaFrame, use the same key arrays.
        bindLookup("Lookup free", "Komponenta izvedbe predmeta u akademskoj godini za semestar", "kompIzvPredAkGod", "Komponenta izvedbe predmeta u akademskoj godini za semestar", "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodFrame", predKalendarAnketaForm, bfFkKompIzvPredAkGod, bfPkKompIzvPredAkGod);
        bindLookup("Lookup grid", "Lista-Komponenta izvedbe predmeta u akademskoj godini za semestar", "kompIzvPredAkGod_lista", "Lista-Komponenta izvedbe predmeta u akademskoj godini za semestar", "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame", predKalendarAnketaForm, bfFkKompIzvPredAkGod, bfPkKompIzvPredAkGod);
    }
}
