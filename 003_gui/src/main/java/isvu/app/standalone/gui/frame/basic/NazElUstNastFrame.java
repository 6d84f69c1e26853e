/*
 * Builds an edit frame around NazElUstNastForm and links it to a list frame and to free and grid
 * lookups for two targets, elUstNast and jezik. init creates and registers the form and binds the
 * list. It then registers each target's two lookups with one shared single-field array pair. The
 * layout matches NazDrzavaFrame, with elUstNast in place of drzava.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazElUstNastForm;

public class NazElUstNastFrame extends ClassicFormFrame { 

    /**
     * These three constants go to bindList. The ELUSTNAST and JEZIK groups feed the lookups.
     */
    public static final String NAZELUSTNAST_LISTA_NAME = "nazElUstNast_lista";
    public static final String NAZELUSTNAST_LISTA_TITLE = "Lista-Naziv elementa ustroja nastave";
    public static final String NAZELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazElUstNastListaFrame";
    public static final String ELUSTNAST_NAME = "elUstNast";
    public static final String ELUSTNAST_TITLE = "Element ustroja nastave";
    public static final String ELUSTNAST_MENU = "Element ustroja nastave";
    public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";
    public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";
    public static final String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";
    public static final String ELUSTNAST_LISTA_MENU = "Lista-Element ustroja nastave";
    public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";
    /**
     * The values match the JEZIK constants in NazDrzavaFrame, so both frames bind jezik lookups
     * with identical strings.
     */
    public static final String JEZIK_NAME = "jezik";
    public static final String JEZIK_TITLE = "Jezik";
    public static final String JEZIK_MENU = "Jezik";
    public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
    public static final String JEZIK_LISTA_NAME = "jezik_lista";
    public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
    public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
    public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

    protected NazElUstNastForm nazElUstNastForm; 

    protected void init() {
        nazElUstNastForm = new NazElUstNastForm(this);
        addForm(nazElUstNastForm);
         
        addFrameComponent(nazElUstNastForm);
        bindList(NAZELUSTNAST_LISTA_NAME, NAZELUSTNAST_LISTA_TITLE, NAZELUSTNAST_LISTA_CLASS);
        // The elUstNast lookups use F.oznElUstNast in both arrays.
        Object [] bfFkElUstNast = new Object[]{"F.oznElUstNast"};
        Object [] bfPkElUstNast = new Object[]{"F.oznElUstNast"};

        // The jezik lookups use F.oznJezik in both arrays, the same field as in NazDrzavaFrame.
        Object [] bfFkJezik = new Object[]{"F.oznJezik"};
        Object [] bfPkJezik = new Object[]{"F.oznJezik"};

        // These two calls register the free and grid elUstNast lookups on the same form with the
        // same arrays.
        bindLookup("Lookup free", ELUSTNAST_MENU, ELUSTNAST_NAME, ELUSTNAST_TITLE, ELUSTNAST_CLASS, nazElUstNastForm, bfFkElUstNast, bfPkElUstNast);
        bindLookup("Lookup grid", ELUSTNAST_LISTA_MENU, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_CLASS, nazElUstNastForm, bfFkElUstNast, bfPkElUstNast);
        // These two calls register the free and grid jezik lookups, which reuse bfFkJezik and
        // bfPkJezik.
        bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE, JEZIK_CLASS, nazElUstNastForm, bfFkJezik, bfPkJezik);
        bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, nazElUstNastForm, bfFkJezik, bfPkJezik);
    }
}
