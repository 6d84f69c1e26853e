/*
 * Builds a single-record screen whose form refers to three records. init creates and registers the
 * form, declares a one-field key pair for each referenced record, then binds lookups. Two of the
 * records get both a free and a grid lookup, and the third gets only a grid lookup. Unlike the
 * sibling frames, init makes no bindList call, and that third record has only _LISTA_ constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplomaJezikDodForm;

/**
 * The <code>DiplomaJezikDodFrame</code> embeds
 * <code>DiplomaJezikDodForm</code>.
 */
public class DiplomaJezikDodFrame extends ClassicFormFrame {
    
    /**
     * Constants for two referenced records. Each plain set feeds a "Lookup free" binding and each
     * _LISTA_ set a "Lookup grid" binding.
     */
    public static final String VRDOKUM_NAME = "vrDokum";
    public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
    public static final String VRDOKUM_MENU = "Vrsta dokumenta";
    public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
    public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
    public static final String VRDOKUM_LISTA_TITLE = "Lista-Vrsta dokumenta";
    public static final String VRDOKUM_LISTA_MENU = "Lista-Vrsta dokumenta";
    public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";
    public static final String JEZIK_NAME = "jezik";
    public static final String JEZIK_TITLE = "Jezik";
    public static final String JEZIK_MENU = "Jezik";
    public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
    public static final String JEZIK_LISTA_NAME = "jezik_lista";
    public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
    public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
    public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

    /**
     * Only list constants exist for this record, matching the single grid lookup bound for it in
     * init.
     */
    public static final String DIPLOMAJEZIK_LISTA_NAME = "diplomaJezik_lista";
    public static final String DIPLOMAJEZIK_LISTA_TITLE = "Lista-Izgled dokumenta na jeziku";
    public static final String DIPLOMAJEZIK_LISTA_MENU = "Lista-Izgled dokumenta na jeziku";
    public static final String DIPLOMAJEZIK_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.DiplomaJezikListaFrame";

    
    protected DiplomaJezikDodForm diplomaJezikDodForm;
    
    /**
     * Embeds the component form and binds lookups.
     */
    protected void init() {
        // The form is created with this frame as owner before any bind call, since every
        // bindLookup call below receives it.
        diplomaJezikDodForm = new DiplomaJezikDodForm(this);
        addForm(diplomaJezikDodForm);
        addFrameComponent(diplomaJezikDodForm);

        // All three key pairs are one-element arrays whose two sides name the same field. Each
        // pair is shared by every lookup bound for that record.
        Object[] bfFkDiplomaJezik = {"F.sifDiplomaJezik"};
        Object[] bfPkDiplomaJezik = {"F.sifDiplomaJezik"};
        Object[] bfFkJezik = {"F.oznJezik"};
        Object[] bfPkJezik = {"F.oznJezik"};
        Object[] bfFkVrDokum = {"F.sifVrDokum"};
        Object[] bfPkVrDokum = {"F.sifVrDokum"};
        
        // Free and grid lookups on the same record reuse one pair of key arrays, so changing a key
        // field means editing only the array declarations.
        bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE, JEZIK_CLASS, diplomaJezikDodForm, bfFkJezik, bfPkJezik);
        bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, diplomaJezikDodForm, bfFkJezik, bfPkJezik);
        // Same free and grid pattern for the second record, with its own key arrays.
        bindLookup("Lookup free", VRDOKUM_MENU, VRDOKUM_NAME, VRDOKUM_TITLE, VRDOKUM_CLASS, diplomaJezikDodForm, bfFkVrDokum, bfPkVrDokum);
        bindLookup("Lookup grid", VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_CLASS, diplomaJezikDodForm, bfFkVrDokum, bfPkVrDokum);
        // This record gets only this grid lookup, using the F.sifDiplomaJezik key and the
        // DIPLOMAJEZIK_LISTA_ constants.
        bindLookup("Lookup grid", DIPLOMAJEZIK_LISTA_MENU, DIPLOMAJEZIK_LISTA_NAME, DIPLOMAJEZIK_LISTA_TITLE, DIPLOMAJEZIK_LISTA_CLASS, diplomaJezikDodForm, bfFkDiplomaJezik, bfPkDiplomaJezik);
    }
    
}
