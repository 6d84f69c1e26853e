/*
 * Builds an edit frame around NazDrzavaForm and links it to a list frame and two kinds of lookup,
 * drzava and jezik, each offered as free and grid. init creates and registers the form, binds the
 * list, then builds one single-field array pair per lookup target. Each pair is passed to both the
 * free and the grid lookup of that target.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazDrzavaForm;

public class NazDrzavaFrame extends ClassicFormFrame { 

    /**
     * These three constants go to bindList. The DRZAVA and JEZIK groups below feed the four
     * bindLookup calls.
     */
    public static final String NAZDRZAVA_LISTA_NAME = "nazDrzava_lista";
    public static final String NAZDRZAVA_LISTA_TITLE = "Lista-Naziv države";
    public static final String NAZDRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazDrzavaListaFrame";
    public static final String DRZAVA_NAME = "drzava";
    public static final String DRZAVA_TITLE = "Država";
    public static final String DRZAVA_MENU = "Država";
    public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
    public static final String DRZAVA_LISTA_NAME = "drzava_lista";
    public static final String DRZAVA_LISTA_TITLE = "Lista-Država";
    public static final String DRZAVA_LISTA_MENU = "Lista-Država";
    public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
    /**
     * These JEZIK strings have the same values as the JEZIK constants in NazElUstNastFrame. Each
     * class keeps its own copy.
     */
    public static final String JEZIK_NAME = "jezik";
    public static final String JEZIK_TITLE = "Jezik";
    public static final String JEZIK_MENU = "Jezik";
    public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
    public static final String JEZIK_LISTA_NAME = "jezik_lista";
    public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
    public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
    public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

    protected NazDrzavaForm nazDrzavaForm; 

    protected void init() {
        nazDrzavaForm = new NazDrzavaForm(this);
        addForm(nazDrzavaForm);
         
        addFrameComponent(nazDrzavaForm);
        bindList(NAZDRZAVA_LISTA_NAME, NAZDRZAVA_LISTA_TITLE, NAZDRZAVA_LISTA_CLASS);
        // The drzava lookups use F.oznDrzava in both arrays.
        Object [] bfFkDrzava = new Object[]{"F.oznDrzava"};
        Object [] bfPkDrzava = new Object[]{"F.oznDrzava"};

        // The jezik lookups use F.oznJezik in both arrays, separately from the drzava pair.
        Object [] bfFkJezik = new Object[]{"F.oznJezik"};
        Object [] bfPkJezik = new Object[]{"F.oznJezik"};

        // Free and grid registration for drzava share bfFkDrzava and bfPkDrzava.
        bindLookup("Lookup free", DRZAVA_MENU, DRZAVA_NAME, DRZAVA_TITLE, DRZAVA_CLASS, nazDrzavaForm, bfFkDrzava, bfPkDrzava);
        bindLookup("Lookup grid", DRZAVA_LISTA_MENU, DRZAVA_LISTA_NAME, DRZAVA_LISTA_TITLE, DRZAVA_LISTA_CLASS, nazDrzavaForm, bfFkDrzava, bfPkDrzava);
        // Free and grid registration for jezik share bfFkJezik and bfPkJezik.
        bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE, JEZIK_CLASS, nazDrzavaForm, bfFkJezik, bfPkJezik);
        bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, nazDrzavaForm, bfFkJezik, bfPkJezik);
    }
}
