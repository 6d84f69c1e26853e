/*
 * Sets up an edit frame around one VUKoristiDvoranuForm. init creates the form, registers it with
 * the frame and adds it as the frame component. It then links a list frame and two lookups, a free
 * one and a grid one, and both lookups get the same pair of field arrays. The list and lookup
 * targets are given as fully qualified class name strings held in the constants, so
 * VUKoristiDvoranuListaFrame, OrgJedFrame and OrgJedListaFrame are reached only through these
 * strings.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VUKoristiDvoranuForm;

/**
 * Frejm u klijensko master-detail aplikaciji.
 */
public class VUKoristiDvoranuFrame extends ClassicFormFrame {

    //constants
    public static final String VUKORISTIDVORANU_LISTA_NAME = "VUKoristiDvoranu_lista";
    public static final String VUKORISTIDVORANU_LISTA_TITLE = "Lista-Visoka učilišta koja koriste dvoranu";
    /**
     * This is a plain string, so the compiler won't catch it if the named class is moved or
     * renamed. The same holds for every *_CLASS constant below.
     */
    public static final String VUKORISTIDVORANU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VUKoristiDvoranuListaFrame";
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
    public static final String ORGJED_MENU = "Ustrojstvena jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    //members
    protected VUKoristiDvoranuForm vUKoristiDvoranuForm;

    /**
     * @inheritDoc
     */
    protected void init() {

        vUKoristiDvoranuForm = new VUKoristiDvoranuForm(this);
        addForm(vUKoristiDvoranuForm);

        //frame
        addFrameComponent(vUKoristiDvoranuForm);

        //frame List
        bindList(VUKORISTIDVORANU_LISTA_NAME, VUKORISTIDVORANU_LISTA_TITLE, VUKORISTIDVORANU_LISTA_CLASS);

        //frame Lookup
        //lookup definicija: 
        Object[] bfFkOrgJed = {"F.sifVUKoristi"};
        // Both bindLookup calls below get this same pair of arrays. The form side names
        // F.sifVUKoristi and the lookup side names F.sifOrgJed, so the two sides use different
        // field names.
        Object[] bfPkOrgJed = {"F.sifOrgJed"};        
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, vUKoristiDvoranuForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, vUKoristiDvoranuForm, bfFkOrgJed, bfPkOrgJed);    
                
    }

}
