/*
 * Builds the single-record screen for a form that refers to two records. init creates and
 * registers the form, binds its list action, then binds free and grid lookups first for one record
 * with a four-field key and then for another with a three-field key. Each lookup pair reuses its
 * own key arrays for both calls. The form is created first because every bind call after it takes
 * the form as an argument.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplTemaPrijedlogSmjerForm;

/**
 * The <code>DiplTemaPrijedlogSmjerFrame</code> embeds
 * <code>DiplTemaPrijedlogSmjerForm</code>.
 */
public class DiplTemaPrijedlogSmjerFrame extends ClassicFormFrame {

    /**
     * Name, title and class of the matching list frame for bindList. The class is a string
     * literal, so a renamed class is not caught at compile time.
     */
    public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME = "diplTemaPrijedlogSmjer_lista";
    public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE = "Lista-Prijedlog teme na smjeru";
    public static final String DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaPrijedlogSmjerListaFrame";

    /**
     * Constants for the first referenced record. They are identical to the DIPLTEMA constants
     * declared in DiplTemaNaslovFrame, and each copy has to be changed on its own.
     */
    public static final String DIPLTEMA_NAME = "diplTema";
    public static final String DIPLTEMA_TITLE = "Tema diplomskog rada";
    public static final String DIPLTEMA_MENU = "Tema diplomskog rada";
    public static final String DIPLTEMA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaFrame";
    public static final String DIPLTEMA_LISTA_NAME = "diplTema_lista";
    public static final String DIPLTEMA_LISTA_TITLE = "Lista-Tema diplomskog rada";
    public static final String DIPLTEMA_LISTA_MENU = "Lista-Tema diplomskog rada";
    public static final String DIPLTEMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaListaFrame";
    /**
     * Constants for the second referenced record, in the same plain and _LISTA_ pattern used for
     * the free and grid lookups.
     */
    public static final String DIPLSMJER_NAME = "diplSmjer";
    public static final String DIPLSMJER_TITLE = "Smjer na kojem se radi diplomski";
    public static final String DIPLSMJER_MENU = "Smjer na kojem se radi diplomski";
    public static final String DIPLSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.DiplSmjerFrame";
    public static final String DIPLSMJER_LISTA_NAME = "diplSmjer_lista";
    public static final String DIPLSMJER_LISTA_TITLE = "Lista-Smjer na kojem se radi diplomski";
    public static final String DIPLSMJER_LISTA_MENU = "Lista-Smjer na kojem se radi diplomski";
    public static final String DIPLSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplSmjerListaFrame";
    protected DiplTemaPrijedlogSmjerForm diplTemaPrijedlogSmjerForm;

    /**
     * Embeds the component form and binds list actions and lookups.
     */
    protected void init() {
        // The frame passes itself to the form, and the field is set before addForm,
        // addFrameComponent and the bind calls read it.
        diplTemaPrijedlogSmjerForm = new DiplTemaPrijedlogSmjerForm(this);
        addForm(diplTemaPrijedlogSmjerForm);
        addFrameComponent(diplTemaPrijedlogSmjerForm);
        // Lists
        bindList(DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME, DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE, DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS);
        // Components
        Object[] bfFkDiplTema = {"F.oznOsoba", "F.sifVU", "F.akGodina", "F.rbrTema"};
        // Same four field names, in the same order, on both sides of the key.
        Object[] bfPkDiplTema = {"F.oznOsoba", "F.sifVU", "F.akGodina", "F.rbrTema"};
        bindLookup("Lookup free", DIPLTEMA_MENU, DIPLTEMA_NAME, DIPLTEMA_TITLE, DIPLTEMA_CLASS, diplTemaPrijedlogSmjerForm, bfFkDiplTema, bfPkDiplTema);
        // Grid counterpart of the free lookup above, with the same form and key arrays.
        bindLookup("Lookup grid", DIPLTEMA_LISTA_MENU, DIPLTEMA_LISTA_NAME, DIPLTEMA_LISTA_TITLE, DIPLTEMA_LISTA_CLASS, diplTemaPrijedlogSmjerForm, bfFkDiplTema, bfPkDiplTema);
        // Three-field key shared by both lookups for the second record. F.sifVU and F.akGodina
        // also occur in the four-field key above.
        Object[] bfFkDiplSmjer = {"F.sifVU", "F.akGodina", "F.sifSmjer"};
        Object[] bfPkDiplSmjer = {"F.sifVU", "F.akGodina", "F.sifSmjer"};
        bindLookup("Lookup free", DIPLSMJER_MENU, DIPLSMJER_NAME, DIPLSMJER_TITLE, DIPLSMJER_CLASS, diplTemaPrijedlogSmjerForm, bfFkDiplSmjer, bfPkDiplSmjer);
        // Grid counterpart of the three-field lookup. It differs only in label and _LISTA_
        // constants.
        bindLookup("Lookup grid", DIPLSMJER_LISTA_MENU, DIPLSMJER_LISTA_NAME, DIPLSMJER_LISTA_TITLE, DIPLSMJER_LISTA_CLASS, diplTemaPrijedlogSmjerForm, bfFkDiplSmjer, bfPkDiplSmjer);
    }

}
