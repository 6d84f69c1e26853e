/*
 * Builds the edit frame for CPPrisustvoTecaju records. init creates one CPPrisustvoTecajuForm,
 * registers it and binds a list entry. It then binds a free and a grid lookup to the Osoba target
 * and to the CPTecaj target. The form must be assigned before the bindLookup calls because each
 * one receives it. Each pair of lookups shares one pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPPrisustvoTecajuForm;

public class CPPrisustvoTecajuFrame extends ClassicFormFrame {

    /**
     * Passed to bindList in init; the class value is a plain string, so the compiler does not
     * check it.
     */
    public static final String CPPRISUSTVOTECAJU_LISTA_NAME = "cPPrisustvoTecaju_lista";
    public static final String CPPRISUSTVOTECAJU_LISTA_TITLE = "";
    public static final String CPPRISUSTVOTECAJU_LISTA_CLASS = "nullListaFrame";

    /**
     * For each target, the NAME, TITLE, MENU and CLASS constants are passed to bindLookup in the
     * order title, name, menu, class.
     */
    public static final String OSOBA_NAME = "osoba";
    public static final String OSOBA_TITLE = "Osoba na tecaju";
    public static final String OSOBA_MENU = "Osoba na tecaju";
    public static final String OSOBA_CLASS = "nullFrame";

    public static final String OSOBA_LISTA_NAME = "osoba_lista";
    public static final String OSOBA_LISTA_TITLE = "Osoba na tecaju";
    public static final String OSOBA_LISTA_MENU = "Osoba na tecaju";
    public static final String OSOBA_LISTA_CLASS = "nullListaFrame";

    public static final String CPTECAJ_NAME = "CPTecaj";
    public static final String CPTECAJ_TITLE = "Tecajevi";
    public static final String CPTECAJ_MENU = "Tecajevi";
    public static final String CPTECAJ_CLASS = "nullFrame";

    public static final String CPTECAJ_LISTA_NAME = "CPTecaj_lista";
    public static final String CPTECAJ_LISTA_TITLE = "Tecajevi";
    public static final String CPTECAJ_LISTA_MENU = "Tecajevi";
    public static final String CPTECAJ_LISTA_CLASS = "nullListaFrame";

    protected CPPrisustvoTecajuForm cPPrisustvoTecajuForm;

    protected void init() {
        cPPrisustvoTecajuForm = new CPPrisustvoTecajuForm(this);
        addForm(cPPrisustvoTecajuForm);
        addFrameComponent(cPPrisustvoTecajuForm);

        bindList(CPPRISUSTVOTECAJU_LISTA_NAME, CPPRISUSTVOTECAJU_LISTA_TITLE, CPPRISUSTVOTECAJU_LISTA_CLASS);

        // The Osoba key is one field, F.oznOsoba, given identically as the foreign-key and
        // primary-key argument.
        Object[] bfFkOsoba = new Object[]{"F.oznOsoba"};
        Object[] bfPkOsoba = new Object[]{"F.oznOsoba"};
        // The CPTecaj key has two fields, and both arrays list F.appName then F.datumTecajOd in
        // the same order, so a change to one array needs the same change to the other.
        Object[] bfFkCPTecaj = new Object[]{"F.appName", "F.datumTecajOd"};
        Object[] bfPkCPTecaj = new Object[]{"F.appName", "F.datumTecajOd"};

        // The free and grid bindings of each target receive the same array objects.
        bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, cPPrisustvoTecajuForm, bfFkOsoba, bfPkOsoba);
        bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, cPPrisustvoTecajuForm, bfFkOsoba, bfPkOsoba);
        bindLookup("Lookup free", CPTECAJ_TITLE, CPTECAJ_NAME, CPTECAJ_MENU, CPTECAJ_CLASS, cPPrisustvoTecajuForm, bfFkCPTecaj, bfPkCPTecaj);
        bindLookup("Lookup grid", CPTECAJ_LISTA_TITLE, CPTECAJ_LISTA_NAME, CPTECAJ_LISTA_MENU, CPTECAJ_LISTA_CLASS, cPPrisustvoTecajuForm, bfFkCPTecaj, bfPkCPTecaj);

    }
}
