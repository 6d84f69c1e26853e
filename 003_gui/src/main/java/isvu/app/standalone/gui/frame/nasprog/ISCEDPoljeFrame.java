/*
 * Frame for editing ISCED fields through one form, bound to its list frame and to two lookups that
 * pick a parent field from the same ISCED field data.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.ISCEDPoljeForm;

public class ISCEDPoljeFrame extends ClassicFormFrame {

    public static final String ISCEDPOLJE_NAME = "ISCEDPolje";
    public static final String ISCEDPOLJE_TITLE = "ISCED polje";
    public static final String ISCEDPOLJE_MENU = "ISCED polje";
    public static final String ISCEDPOLJE_CLASS = "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeFrame";
    public static final String ISCEDPOLJE_LISTA_NAME = "ISCEDPolje_lista";
    public static final String ISCEDPOLJE_LISTA_TITLE = "Lista-ISCED polje";
    public static final String ISCEDPOLJE_LISTA_MENU = "Lista-ISCED polje";
    public static final String ISCEDPOLJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeListaFrame";
    protected ISCEDPoljeForm ISCEDPoljeForm;

    protected void init() {

        ISCEDPoljeForm = new ISCEDPoljeForm(this);

        addForm(ISCEDPoljeForm);
        addFrameComponent(ISCEDPoljeForm);

        // The list binding uses the name, title and class of the list frame declared above.
        bindList(ISCEDPOLJE_LISTA_NAME, ISCEDPOLJE_LISTA_TITLE, ISCEDPOLJE_LISTA_CLASS);
        
        // The lookups copy F.sifISCEDPolje of the chosen record into F.sifNadISCEDPolje, so a
        // field's parent is another record of the same kind.
        Object bfFkISCEDPolje[] = {"F.sifNadISCEDPolje"};
        Object bfPkISCEDPolje[] = {"F.sifISCEDPolje"};

        // This lookup opens this same frame class to choose the parent.
        bindLookup("Lookup free", "ISCED polje", "ISCEDPolje", "ISCED polje", "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeFrame", ISCEDPoljeForm, bfFkISCEDPolje, bfPkISCEDPolje);

        // The same mapping, with the parent chosen from the list frame instead.
        bindLookup("Lookup free", "Lista-ISCED polje", "ISCEDPolje_lista", "Lista-ISCED polje", "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeListaFrame", ISCEDPoljeForm, bfFkISCEDPolje, bfPkISCEDPolje);
    }
}
