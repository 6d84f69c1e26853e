/*
 * Builds the window for the equivalent elective group form and binds it to its list and lookup
 * windows. init creates the form, registers it and binds the list window. It then adds five
 * lookups: one grid lookup for the institution, and a free and a grid lookup for each of two
 * elective groups. Both group lookups use the same IzbGrupaFrame and IzbGrupaListaFrame classes,
 * and only their names, titles and the form field they fill differ.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.EkvivIzbGrupaForm;

/**
 * Prozor koji sadrži formu za ekvivalentne izborne grupe.
 * 
 */
public class EkvivIzbGrupaFrame extends ClassicFormFrame {

    public final static String EKVIVIZBGRUPA_LISTA_NAME = "ekvivIzbGrupa_lista";
    public final static String EKVIVIZBGRUPA_LISTA_TITLE = "Ekvivalentne izborne grupe";
    public final static String EKVIVIZBGRUPA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.EkvivIzbGrupaListaFrame";
    /**
     * The institution lookup uses UserVUListaFrame under the name orgJed_lista, and it has only a
     * grid variant, with no single-record one.
     */
    public final static String ORGJED_LISTA_NAME = "orgJed_lista";
    public final static String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
    public final static String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
    public final static String ORGJED_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    /**
     * Same target class as the IZBGRUPASTARA constants, so the distinct names are what keep the
     * two lookups apart.
     */
    public final static String IZBGRUPANOVA_NAME = "izbGrupaNova";
    public final static String IZBGRUPANOVA_TITLE = "Izborna grupa - ekvivalent";
    public final static String IZBGRUPANOVA_MENU = "Izborna grupa - ekvivalent";
    public final static String IZBGRUPANOVA_CLASS =
            "isvu.app.standalone.gui.frame.basic.IzbGrupaFrame";
    public final static String IZBGRUPANOVA_LISTA_NAME = "izbGrupaNova_lista";
    public final static String IZBGRUPANOVA_LISTA_TITLE = "Izborna grupa - ekvivalent - lista";
    public final static String IZBGRUPANOVA_LISTA_MENU = "Izborna grupa - ekvivalent - lista";
    public final static String IZBGRUPANOVA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";
    public final static String IZBGRUPASTARA_NAME = "izbGrupaStara";
    public final static String IZBGRUPASTARA_TITLE = "izbGrupa";
    public final static String IZBGRUPASTARA_MENU = "izbGrupa";
    public final static String IZBGRUPASTARA_CLASS =
            "isvu.app.standalone.gui.frame.basic.IzbGrupaFrame";
    public final static String IZBGRUPASTARA_LISTA_NAME = "izbGrupaStara_lista";
    public final static String IZBGRUPASTARA_LISTA_TITLE = "izbGrupa - lista";
    public final static String IZBGRUPASTARA_LISTA_MENU = "izbGrupa - lista";
    public final static String IZBGRUPASTARA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";

    /**
     * Created in init before any binding and then passed to each bindLookup call.
     */
    protected EkvivIzbGrupaForm ekvivIzbGrupaForm;

    protected void init() {

        ekvivIzbGrupaForm = new EkvivIzbGrupaForm(this);
        addForm(ekvivIzbGrupaForm);

        addFrameComponent(ekvivIzbGrupaForm);

        bindList(EKVIVIZBGRUPA_LISTA_NAME, EKVIVIZBGRUPA_LISTA_TITLE, EKVIVIZBGRUPA_LISTA_CLASS);

        // The form's F.sifVU is linked with F.sifOrgJed on the institution list.
        Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
        Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
        // Both group lookups link to F.sifIzbGrupa on the target, one from F.sifIzbGrupaNova and
        // one from F.sifIzbGrupaStara, so each lookup fills its own field of the same form.
        Object[] bfFkIzbGrupaNova = new Object[] {"F.sifIzbGrupaNova"};
        Object[] bfPkIzbGrupaNova = new Object[] {"F.sifIzbGrupa"};
        Object[] bfFkIzbGrupaStara = new Object[] {"F.sifIzbGrupaStara"};
        Object[] bfPkIzbGrupaStara = new Object[] {"F.sifIzbGrupa"};

        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
                ORGJED_LISTA_CLASS, ekvivIzbGrupaForm, bfFkOrgJed, bfPkOrgJed);

        bindLookup("Lookup free", IZBGRUPANOVA_TITLE, IZBGRUPANOVA_NAME, IZBGRUPANOVA_MENU,
                IZBGRUPANOVA_CLASS, ekvivIzbGrupaForm, bfFkIzbGrupaNova, bfPkIzbGrupaNova);
        bindLookup("Lookup grid", IZBGRUPANOVA_LISTA_TITLE, IZBGRUPANOVA_LISTA_NAME,
                IZBGRUPANOVA_LISTA_MENU, IZBGRUPANOVA_LISTA_CLASS, ekvivIzbGrupaForm,
                bfFkIzbGrupaNova, bfPkIzbGrupaNova);

        bindLookup("Lookup free", IZBGRUPASTARA_TITLE, IZBGRUPASTARA_NAME, IZBGRUPASTARA_MENU,
                IZBGRUPASTARA_CLASS, ekvivIzbGrupaForm, bfFkIzbGrupaStara, bfPkIzbGrupaStara);
        bindLookup("Lookup grid", IZBGRUPASTARA_LISTA_TITLE, IZBGRUPASTARA_LISTA_NAME,
                IZBGRUPASTARA_LISTA_MENU, IZBGRUPASTARA_LISTA_CLASS, ekvivIzbGrupaForm,
                bfFkIzbGrupaStara, bfPkIzbGrupaStara);

    }
}
