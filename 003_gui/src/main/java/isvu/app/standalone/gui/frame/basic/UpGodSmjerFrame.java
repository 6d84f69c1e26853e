/*
 * Builds a single-form window that is wired to two referenced record types. The form is registered
 * and shown, and a list window is bound for it. Each referenced type then gets a lookup in a free
 * and a grid variant. All four lookups target the same form, and each free/grid pair shares one
 * key-field mapping.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UpGodSmjerForm;

public class UpGodSmjerFrame extends ClassicFormFrame {
    /**
     * Passed to bindList in init as the list window of this form.
     */
    public static final String UPGODSMJER_LISTA_NAME = "upGodSmjer_lista";
    public static final String UPGODSMJER_LISTA_TITLE = "Lista-Smjer koji se upisuje u ak.god";
    public static final String UPGODSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpGodSmjerListaFrame";


    /**
     * The UPISGODINE and SMJER constant groups each feed one free and one grid lookup in init;
     * within every group MENU and TITLE hold the same text.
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



    /**
     * Assigned in init and passed as the target form of every lookup.
     */
    protected UpGodSmjerForm upGodSmjerForm;


    protected void init() {
        upGodSmjerForm = new UpGodSmjerForm(this);

        addForm(upGodSmjerForm);

        addFrameComponent(upGodSmjerForm);

        bindList(UPGODSMJER_LISTA_NAME, UPGODSMJER_LISTA_TITLE, UPGODSMJER_LISTA_CLASS);


        // Each FK/PK pair lists the same field names in the same order. The SMJER pair has two
        // entries, F.sifVU then F.sifSmjer, so any change to one array of a pair has to be
        // mirrored in the other.
        Object[] bfFkUpisGodine = new Object[] {"F.sifUpGod"};
        Object[] bfPkUpisGodine = new Object[] {"F.sifUpGod"};
        Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};

        // The free and grid lookups for one record type share the same key arrays. They differ
        // only in the mode string and in which constant group names the window.
        bindLookup("Lookup free", UPISGODINE_MENU, UPISGODINE_NAME, UPISGODINE_TITLE,
                   UPISGODINE_CLASS, upGodSmjerForm, bfFkUpisGodine, bfPkUpisGodine);
        bindLookup("Lookup grid", UPISGODINE_LISTA_MENU, UPISGODINE_LISTA_NAME, UPISGODINE_LISTA_TITLE,
                   UPISGODINE_LISTA_CLASS, upGodSmjerForm, bfFkUpisGodine, bfPkUpisGodine);

        bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE,
                   SMJER_CLASS, upGodSmjerForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE,
                   SMJER_LISTA_CLASS, upGodSmjerForm, bfFkSmjer, bfPkSmjer);


    }



}
