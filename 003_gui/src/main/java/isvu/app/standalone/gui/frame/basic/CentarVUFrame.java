/*
 * Builds the edit frame for CentarVU records. The constructor sets a help ID. init creates one
 * CentarVUForm, registers it and binds a list entry. It then binds a grid-only lookup to the
 * UserVU list and both a free and a grid lookup to Mjesto. The form is assigned before the bind
 * calls because each lookup takes it as an argument.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CentarVUForm;

public class CentarVUFrame extends ClassicFormFrame {

    public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
    public static final String CENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
    public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
    /**
     * UserVU has only list constants, so it gets just a grid lookup and no free one.
     */
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String MJESTO_NAME = "mjesto";
    public static final String MJESTO_TITLE = "Mjesto";
    public static final String MJESTO_MENU = "Mjesto";
    /**
     * The free Mjesto lookup names a class in the katalog package, while the grid lookup below
     * names one in basic.
     */
    public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoMLFrame";

    public static final String MJESTO_LISTA_NAME = "mjesto_lista";
    public static final String MJESTO_LISTA_TITLE = "Lista - Mjesto";
    public static final String MJESTO_LISTA_MENU = "Lista - Mjesto";
    public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

    protected CentarVUForm centarVUForm;

    /**
     * The help ID is set at construction, independent of when init runs.
     */
    public CentarVUFrame() {
         setHelpIDString("ID_centriVU");

    }

    protected void init() {
        centarVUForm = new CentarVUForm(this);
        addForm(centarVUForm);
        addFrameComponent(centarVUForm);

        bindList(CENTARVU_LISTA_NAME, CENTARVU_LISTA_TITLE, CENTARVU_LISTA_CLASS);

        // Unlike the other lookups in these frames, the foreign-key field F.sifVU differs from the
        // primary-key field F.sifOrgJed passed with it.
        Object[] bfFkUserVU = new Object[]{"F.sifVU"};
        Object[] bfPkUserVU = new Object[]{"F.sifOrgJed"};
        // The Mjesto key has two fields, listed in the same order, F.oznDrzava then F.postOzn, in
        // both arrays; keep the orders matching when editing.
        Object[] bfFkMjesto = new Object[]{"F.oznDrzava", "F.postOzn"};
        Object[] bfPkMjesto = new Object[]{"F.oznDrzava", "F.postOzn"};

        bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, centarVUForm, bfFkUserVU, bfPkUserVU);
        // The free and grid Mjesto bindings share the same two arrays.
        bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, centarVUForm, bfFkMjesto, bfPkMjesto);
        bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, centarVUForm, bfFkMjesto, bfPkMjesto);
     
    }
}
