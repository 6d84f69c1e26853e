/*
 * Builds the edit frame for IzvorFinVU records. The constructor sets the help ID. init creates one
 * IzvorFinVUForm, registers it as a form and as a frame component, and binds the
 * IzvorFinVUListaFrame list view. It then binds a free lookup to OrgJedFrame and a grid lookup to
 * OrgJedListaFrame, both on that form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvorFinVUForm;

public class IzvorFinVUFrame extends ClassicFormFrame
{
    public static final String IZVORFINVU_LISTA_NAME = "izvorFinVU_lista";
    public static final String IZVORFINVU_LISTA_TITLE = "Lista-Izvor financiranja studenata na visokom u\u010dili\u0161tu";
    public static final String IZVORFINVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvorFinVUListaFrame";

    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
    public static final String ORGJED_MENU = "Ustrojstvena jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    protected IzvorFinVUForm izvorFinVUForm;

    public IzvorFinVUFrame()
    {
        // The help ID is set in the constructor rather than in init, so it is in place as soon as
        // the object exists.
        setHelpIDString("ID_izvorFinVU");
    }

    protected void init()
    {
        izvorFinVUForm = new IzvorFinVUForm(this);
        addForm(izvorFinVUForm);
        addFrameComponent(izvorFinVUForm);

        bindList(
            IZVORFINVU_LISTA_NAME,
            IZVORFINVU_LISTA_TITLE,
            IZVORFINVU_LISTA_CLASS);

        // These key arrays each hold one entry, but they differ: the foreign-key array names
        // F.sifVU while the primary-key array names F.sifOrgJed.
        Object[] bfFkOrgJed = {
                "F.sifVU" };

        Object[] bfPkOrgJed = {
                "F.sifOrgJed" };

        // Both OrgJed bindings receive the same form and the same two arrays, differing only in
        // the free or grid kind and in the target frame class.
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU,
                   ORGJED_CLASS, izvorFinVUForm ,bfFkOrgJed ,bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
                   ORGJED_LISTA_CLASS, izvorFinVUForm ,bfFkOrgJed ,bfPkOrgJed);
	}
}
