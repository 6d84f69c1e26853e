/*
 * Builds the single-record screen for a form that refers to two other records. init creates and
 * registers the form, binds one list action, then binds a free and a grid lookup for each
 * referenced record. The first pair uses a one-field key and the second a four-field key, and each
 * pair shares its key arrays between its two calls. The form must exist before the bind calls,
 * since every bindLookup call receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplTemaNaslovForm;

/**
 * The <code>DiplTemaNaslovFrame</code> embeds
 * <code>DiplTemaNaslovForm</code>.
 */
public class DiplTemaNaslovFrame extends ClassicFormFrame {
    
    /**
     * Name, title and class of the list frame for this record, passed unchanged to bindList.
     */
    public static final String DIPLTEMANASLOV_LISTA_NAME = "diplTemaNaslov_lista";
    public static final String DIPLTEMANASLOV_LISTA_TITLE = "Lista-Naslov teme diplomskog rada";
    public static final String DIPLTEMANASLOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaNaslovListaFrame";

    /**
     * Constants for the first referenced record. The plain set goes to the "Lookup free" binding
     * and the _LISTA_ set to the "Lookup grid" binding.
     */
    public static final String JEZIK_NAME = "jezik";
    public static final String JEZIK_TITLE = "Jezik";
    public static final String JEZIK_MENU = "Jezik";
    public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
    public static final String JEZIK_LISTA_NAME = "jezik_lista";
    public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
    public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
    public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
    /**
     * Constants for the second referenced record. They repeat the DIPLTEMA values in
     * DiplTemaPrijedlogSmjerFrame, so a change to one copy does not reach the other.
     */
    public static final String DIPLTEMA_NAME = "diplTema";
    public static final String DIPLTEMA_TITLE = "Tema diplomskog rada";
    public static final String DIPLTEMA_MENU = "Tema diplomskog rada";
    public static final String DIPLTEMA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaFrame";
    public static final String DIPLTEMA_LISTA_NAME = "diplTema_lista";
    public static final String DIPLTEMA_LISTA_TITLE = "Lista-Tema diplomskog rada";
    public static final String DIPLTEMA_LISTA_MENU = "Lista-Tema diplomskog rada";
    public static final String DIPLTEMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplTemaListaFrame";
    protected DiplTemaNaslovForm diplTemaNaslovForm;
    
    /**
     * Embeds the component form and binds list actions and lookups.
     */
    protected void init() {
        diplTemaNaslovForm = new DiplTemaNaslovForm(this);
        addForm(diplTemaNaslovForm);
        addFrameComponent(diplTemaNaslovForm);
        // Lists
        bindList(DIPLTEMANASLOV_LISTA_NAME, DIPLTEMANASLOV_LISTA_TITLE, DIPLTEMANASLOV_LISTA_CLASS);
        // Components
        Object[] bfFkJezik = {"F.oznJezik"};
        // A one-element key: both arrays name only F.oznJezik.
        Object[] bfPkJezik = {"F.oznJezik"};
        bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE, JEZIK_CLASS, diplTemaNaslovForm, bfFkJezik, bfPkJezik);
        // Grid variant of the lookup above, reusing the same two key arrays.
        bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, diplTemaNaslovForm, bfFkJezik, bfPkJezik);
        // Four-field key, listed identically in both arrays and in the same order as in
        // DiplTemaPrijedlogSmjerFrame.
        Object[] bfFkDiplTema = {"F.oznOsoba", "F.sifVU", "F.akGodina", "F.rbrTema"};
        Object[] bfPkDiplTema = {"F.oznOsoba", "F.sifVU", "F.akGodina", "F.rbrTema"};
        bindLookup("Lookup free", DIPLTEMA_MENU, DIPLTEMA_NAME, DIPLTEMA_TITLE, DIPLTEMA_CLASS, diplTemaNaslovForm, bfFkDiplTema, bfPkDiplTema);
        // Grid variant of the four-field lookup. Only the label and the _LISTA_ constants differ
        // from the previous call.
        bindLookup("Lookup grid", DIPLTEMA_LISTA_MENU, DIPLTEMA_LISTA_NAME, DIPLTEMA_LISTA_TITLE, DIPLTEMA_LISTA_CLASS, diplTemaNaslovForm, bfFkDiplTema, bfPkDiplTema);
    }
    
}
