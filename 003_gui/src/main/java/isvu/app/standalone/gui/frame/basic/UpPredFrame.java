/*
 * Builds the single-form window for its record type and wires it to five referenced record types.
 * init creates, registers and shows the form, binds its list window, then adds ten lookups. There
 * is one free and one grid variant per referenced type, all on the same form. Each variant pair
 * reuses one FK/PK array pair, and the two arrays of a pair list identical field names in
 * identical order.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpPredForm;

public class UpPredFrame
    extends ClassicFormFrame
{
    /**
     * List window of this form, bound by bindList in init.
     */
    public static final String UPPRED_LISTA_NAME = "upPred_lista";
    public static final String UPPRED_LISTA_TITLE = "Lista-Upisani predmeti na smjeru u ak.godini";
    public static final String UPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame";

    /**
     * Every referenced type below has a NAME/TITLE/MENU/CLASS group for its free lookup and a
     * matching _LISTA group for its grid lookup; MENU and TITLE hold the same text in each group.
     */
    public static final String UPISGODINE_NAME = "upisGodine";
    public static final String UPISGODINE_TITLE = "Upisni list u ak.godini na VU";
    public static final String UPISGODINE_MENU = "Upisni list u ak.godini na VU";
    public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineFrame";

    public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
    public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
    public static final String UPISGODINE_LISTA_MENU = "Lista-Upisni list u ak.godini na VU";
    public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";


    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";


    public static final String KOMPIZVPRED_NAME = "kompIzvPred";
    public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
    public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
    public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredFrame";

    public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";
    public static final String KOMPIZVPRED_LISTA_TITLE = "Lista-Komponenta izvedbe predmeta";
    public static final String KOMPIZVPRED_LISTA_MENU = "Lista-Komponenta izvedbe predmeta";
    public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";

    public static final String IZBGRUPA_NAME = "izbGrupa";
    public static final String IZBGRUPA_TITLE = "Grupa izbornih predmeta";
    public static final String IZBGRUPA_MENU = "Grupa izbornih predmeta";
    public static final String IZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaFrame";

    public static final String IZBGRUPA_LISTA_NAME = "izbGrupa_lista";
    public static final String IZBGRUPA_LISTA_TITLE = "Lista-Grupa izbornih predmeta";
    public static final String IZBGRUPA_LISTA_MENU = "Lista-Grupa izbornih predmeta";
    public static final String IZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";

    public static final String STATUPPRED_NAME = "statUpPred";
    public static final String STATUPPRED_TITLE = "Status upisanog predmeta";
    public static final String STATUPPRED_MENU = "Status upisanog predmeta";
    public static final String STATUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";

    public static final String STATUPPRED_LISTA_NAME = "statUpPred_lista";
    public static final String STATUPPRED_LISTA_TITLE = "Lista-Status upisanog predmeta";
    public static final String STATUPPRED_LISTA_MENU = "Lista-Status upisanog predmeta";
    public static final String STATUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";


    /**
     * Assigned in init and passed as the target form of every lookup.
     */
    protected UpPredForm upPredForm;


    protected void init() {

        // The form must exist before addForm, addFrameComponent and the lookups, since all of them
        // receive this reference.
        upPredForm = new UpPredForm(this);

        addForm(upPredForm);

        // Only this one form is laid out; there is no split container in this frame.
        addFrameComponent(upPredForm);

        bindList(UPPRED_LISTA_NAME, UPPRED_LISTA_TITLE, UPPRED_LISTA_CLASS);


        // Key arrays come in FK/PK pairs with equal contents. UPISGODINE, IZBGRUPA and STATUPPRED
        // use one field, SMJER uses two and KOMPIZVPRED uses three.
        Object[] bfFkUpisGodine = new Object[] {"F.sifUpGod"};
        Object[] bfPkUpisGodine = new Object[] {"F.sifUpGod"};
        Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
        // F.sifPred, F.rbrIzvedba and F.rbrKompIzvPred together identify one referenced record, so
        // all three must keep this order in both arrays for the pair to stay identical.
        Object[] bfFkKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
        Object[] bfPkKompIzvPred = new Object[] {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
        Object[] bfFkIzbGrupa = new Object[] {"F.sifIzbGrupa"};
        Object[] bfPkIzbGrupa = new Object[] {"F.sifIzbGrupa"};
        Object[] bfFkStatUpPred = new Object[] {"F.sifStatUpPred"};
        Object[] bfPkStatUpPred = new Object[] {"F.sifStatUpPred"};

        // Lookups are added in pairs, free first and grid second, and each pair shares one
        // referenced type's key arrays.
        bindLookup("Lookup free", UPISGODINE_MENU, UPISGODINE_NAME, UPISGODINE_TITLE,
                   UPISGODINE_CLASS, upPredForm, bfFkUpisGodine, bfPkUpisGodine);
        bindLookup("Lookup grid", UPISGODINE_LISTA_MENU, UPISGODINE_LISTA_NAME, UPISGODINE_LISTA_TITLE,
                   UPISGODINE_LISTA_CLASS, upPredForm, bfFkUpisGodine, bfPkUpisGodine);
        bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE,
                   SMJER_CLASS, upPredForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE,
                   SMJER_LISTA_CLASS, upPredForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup free", KOMPIZVPRED_MENU, KOMPIZVPRED_NAME, KOMPIZVPRED_TITLE,
                   KOMPIZVPRED_CLASS, upPredForm, bfFkKompIzvPred, bfPkKompIzvPred);
        // Here the title sits on the first line and the class on the second, but the argument
        // order matches the other calls.
        bindLookup("Lookup grid", KOMPIZVPRED_LISTA_MENU, KOMPIZVPRED_LISTA_NAME,
                   KOMPIZVPRED_LISTA_TITLE, KOMPIZVPRED_LISTA_CLASS, upPredForm, bfFkKompIzvPred, bfPkKompIzvPred);

        bindLookup("Lookup free", IZBGRUPA_MENU, IZBGRUPA_NAME, IZBGRUPA_TITLE,
                   IZBGRUPA_CLASS, upPredForm, bfFkIzbGrupa, bfPkIzbGrupa);
        bindLookup("Lookup grid", IZBGRUPA_LISTA_MENU, IZBGRUPA_LISTA_NAME, IZBGRUPA_LISTA_TITLE,
                   IZBGRUPA_LISTA_CLASS, upPredForm, bfFkIzbGrupa, bfPkIzbGrupa);

        // The STATUPPRED pair follows the same pattern, with the single key field F.sifStatUpPred.
        bindLookup("Lookup free", STATUPPRED_MENU, STATUPPRED_NAME, STATUPPRED_TITLE, STATUPPRED_CLASS,
                   upPredForm, bfFkStatUpPred, bfPkStatUpPred);

        bindLookup("Lookup grid", STATUPPRED_LISTA_MENU, STATUPPRED_LISTA_NAME, STATUPPRED_LISTA_TITLE,
                   STATUPPRED_LISTA_CLASS, upPredForm, bfFkStatUpPred, bfPkStatUpPred);

    }



}
