/*
 * Builds the edit frame for CiljKP records. The constructor sets a help ID, and init creates and
 * registers one CiljKPForm and binds its list entry, with no lookups.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CiljKPForm;

public class CiljKPFrame extends ClassicFormFrame {

    public static final String CILJKP_LISTA_NAME = "ciljKP_lista";
    public static final String CILJKP_LISTA_TITLE = "Lista-Cilj kontinuiranog praćenja";
    /**
     * A string naming CiljKPListaFrame in this package, so the compiler does not check it.
     */
    public static final String CILJKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPListaFrame";

    protected CiljKPForm ciljKPForm;

    /**
     * Sets the help ID at construction rather than in init.
     */
    public CiljKPFrame() {
        setHelpIDString("ID_CiljKontPrac");

    }

    protected void init() {
        ciljKPForm = new CiljKPForm(this);
        addForm(ciljKPForm);
        addFrameComponent(ciljKPForm);

        bindList(CILJKP_LISTA_NAME, CILJKP_LISTA_TITLE, CILJKP_LISTA_CLASS);
    }
}
