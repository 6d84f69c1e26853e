/*
 * Sets up an editing frame for CPApplicationRacunaloForm with one list action and two lookup
 * pairs, for _application and CPRacunalo, each bound as a free and a grid variant. Each pair
 * shares one foreign-key and one primary-key path array. Every target frame is passed as a
 * class-name string built by compile-time concatenation of two literals.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPApplicationRacunaloForm;

public class CPApplicationRacunaloFrame extends ClassicFormFrame {

    /**
     * CPAPPLICATIONRACUNALO_LISTA
     */
    public static final String CPAPPLICATIONRACUNALO_LISTA_NAME = "cPApplicationRacunalo_lista";
    
    public static final String CPAPPLICATIONRACUNALO_LISTA_TITLE = "";
    /**
     * The literals are joined at compile time, so the constant equals the full dotted name. The
     * compiler would not catch a slip at the join point, such as a missing dot.
     */
    public static final String CPAPPLICATIONRACUNALO_LISTA_CLASS = "isvu.app.standalone.gui.frame."
        + "basic.CPApplicationRacunaloListaFrame";

    /**
     * Application free lookup
     */
    public static final String _APPLICATION_NAME = "_application";
    public static final String _APPLICATION_TITLE = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_MENU = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_CLASS = "isvu.app.standalone.gui.frame."
        + "basic.CPApplicationRacunaloFrame";

    /**
     * Application grid lookup
     */
    public static final String _APPLICATION_LISTA_NAME = "_application_lista";
    public static final String _APPLICATION_LISTA_TITLE = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_LISTA_MENU = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_LISTA_CLASS = "isvu.app.standalone.gui.frame."
        + "basic.CPApplicationRacunaloListaFrame";

    /**
     * CPRacunalo free lookup
     */
    public static final String CPRACUNALO_NAME = "CPRacunalo";
    public static final String CPRACUNALO_TITLE = "Računalo";
    public static final String CPRACUNALO_MENU = "Računalo";
    public static final String CPRACUNALO_CLASS = "isvu.app.standalone.gui.frame."
        + "basic.CPApplicationRacunaloFrame";

    /**
     * CPRacunalo grid lookup
     */
    public static final String CPRACUNALO_LISTA_NAME = "CPRacunalo_lista";
    public static final String CPRACUNALO_LISTA_TITLE = "Računalo";
    public static final String CPRACUNALO_LISTA_MENU = "Računalo";
    public static final String CPRACUNALO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
        + "CPApplicationRacunaloListaFrame";

    protected CPApplicationRacunaloForm cPApplicationRacunaloForm;

    protected void init() {
        cPApplicationRacunaloForm = new CPApplicationRacunaloForm(this);
        addForm(cPApplicationRacunaloForm);
        addFrameComponent(cPApplicationRacunaloForm);

        // LIST ACTIONS
        bindList(CPAPPLICATIONRACUNALO_LISTA_NAME, CPAPPLICATIONRACUNALO_LISTA_TITLE,
            CPAPPLICATIONRACUNALO_LISTA_CLASS);

        // Single-path key for the _application lookups: F.appName on this form against F.appName
        // on the target. Both the free and grid calls below reuse these arrays.
        Object[] bfFk_Application = {
            "F.appName"
        };
        Object[] bfPk_Application = {
            "F.appName"
        };

        // Key for the CPRacunalo lookups, again one identical path on both sides, shared by the
        // free and grid variants.
        Object[] bfFkCPRacunalo = {
            "F.IP"
        };
        Object[] bfPkCPRacunalo = {
            "F.IP"
        };

        // The label string selects the lookup kind. The free and grid calls for one entity share
        // the form and key arrays and differ only in that label and their constants.
        bindLookup("Lookup free", _APPLICATION_TITLE, _APPLICATION_NAME, _APPLICATION_MENU,
            _APPLICATION_CLASS, cPApplicationRacunaloForm, bfFk_Application, bfPk_Application);

        bindLookup("Lookup grid", _APPLICATION_LISTA_TITLE, _APPLICATION_LISTA_NAME,
            _APPLICATION_LISTA_MENU, _APPLICATION_LISTA_CLASS, cPApplicationRacunaloForm,
            bfFk_Application, bfPk_Application);

        bindLookup("Lookup free", CPRACUNALO_TITLE, CPRACUNALO_NAME, CPRACUNALO_MENU,
            CPRACUNALO_CLASS, cPApplicationRacunaloForm, bfFkCPRacunalo, bfPkCPRacunalo);

        bindLookup("Lookup grid", CPRACUNALO_LISTA_TITLE, CPRACUNALO_LISTA_NAME, CPRACUNALO_LISTA_MENU,
            CPRACUNALO_LISTA_CLASS, cPApplicationRacunaloForm, bfFkCPRacunalo, bfPkCPRacunalo);

    }
}
