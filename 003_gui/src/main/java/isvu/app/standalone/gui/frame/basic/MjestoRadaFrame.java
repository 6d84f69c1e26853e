/*
 * Builds a frame around MjestoRadaForm with one list binding and with a free and a grid lookup to
 * the orgJed target. init creates and registers the form, binds the list to MjestoRadaListaFrame
 * through its class-name string, then binds both lookups with a one-field key.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoRadaForm;

/**
 * Frame code for mjesto rada entity.<br>
 */

public class MjestoRadaFrame extends ClassicFormFrame {

	public final static String MJESTORADA_LISTA_NAME = "mjestoRada_lista";
	public final static String MJESTORADA_LISTA_TITLE = "Lista-Mjesto rada (u sustavu Studentske prehrane)";
	public final static String MJESTORADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaListaFrame";
    public final static String ORGJED_NAME = "orgJed";

    public final static String ORGJED_TITLE = "Organizacijska jedinica";

    public final static String ORGJED_MENU = "Organizacijska jedinica";

    public final static String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    public final static String ORGJED_LISTA_NAME = "orgJed_lista";

    public final static String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";

    public final static String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";

    public final static String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	
	
	/**
	 * Null until init assigns it; both lookups then receive this instance.
	 */
	protected MjestoRadaForm mjestoRadaForm;

	protected void init() {
		mjestoRadaForm = new MjestoRadaForm(this);
		addForm(mjestoRadaForm);

		addFrameComponent(mjestoRadaForm);
		bindList(MJESTORADA_LISTA_NAME, MJESTORADA_LISTA_TITLE,
				MJESTORADA_LISTA_CLASS);
        // The same single field name is used on the foreign-key and the primary-key side, and both
        // arrays are shared by the free and grid bindings below.
        Object[] bfFkOrgJed = {"F.sifOrgJed"};

        Object[] bfPkOrgJed = {"F.sifOrgJed"};

        bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE,
                ORGJED_CLASS, mjestoRadaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME,
                ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, mjestoRadaForm,
                bfFkOrgJed, bfPkOrgJed);
	}

}
