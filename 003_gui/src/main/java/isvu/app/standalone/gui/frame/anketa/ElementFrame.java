/*
 * Hosts the Element form with its change, delete and insert actions refused, a list frame binding,
 * and two lookup pairs, each made of a free-form frame and a grid frame. init builds the form and
 * registers it, then binds the list and the lookups using the names, titles, menu texts and class
 * names kept in the constants.
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.ElementForm;

public class ElementFrame
extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

    // -- Konstante za listu --

    public final static String ELEMENT_LISTA_NAME    = "element_lista";
    public final static String ELEMENT_LISTA_TITLE   = "Lista - Element ankete";
    public final static String ELEMENT_LISTA_CLASS   = "isvu.app.standalone.gui.frame.anketa.ElementListaFrame";

    // -- Konstante za ostale lookupe -- //

    // JEDINICA
    public final static String ORGJED_NAME = "orgJed";
    /**
     * Each lookup is described by a name, a title, a menu text and a frame class, and the _LISTA
     * variants point at the grid frames.
     */
    public final static String ORGJED_TITLE = "Ustrojstvena jedinica";
    public final static String ORGJED_MENU = "Ustrojstvena jedinica";
    public final static String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    public final static String ORGJED_LISTA_NAME = "orgJed_lista";
    public final static String ORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
    public final static String ORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica";
    public final static String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    
    // OBJEKT PROCJENA ANKETE
    public final static String OBJEKTPROCJENA_NAME = "objektProcjena";
    public final static String OBJEKTPROCJENA_TITLE = "Objekt procjene na anketi";
    public final static String OBJEKTPROCJENA_MENU = "Objekt procjene na anketi";
    public final static String OBJEKTPROCJENA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaFrame";

    public final static String OBJEKTPROCJENA_LISTA_NAME = "objektProcjena_lista";
    public final static String OBJEKTPROCJENA_LISTA_TITLE = "Lista - Objekt procjene na anketi";
    public final static String OBJEKTPROCJENA_LISTA_MENU = "Lista - Objekt procjene na anketi";
    public final static String OBJEKTPROCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaListaFrame";


	/** Forma Element */
	protected isvu.app.standalone.gui.form.anketa.ElementForm elementForm;


	protected void init() {

       // kreiraj formu
		elementForm = new ElementForm(this) {

            // Elementima nisu dopušteni promjena, brisanje ni unos
            protected boolean isActionPermittedRoot(String action) {

                // The three refused actions are matched by their exact labels, key hints included,
                // so a label that differs in any character is not refused here. Every other action
                // goes on to the parent check.
                if (
                        action.equals("Izmijeni (F9)") ||
                        action.equals("Obriši (F3)") ||
                        action.equals("Unesi (F8)")
                                                        ) {
                    return false;
                }
                return super.isActionPermittedRoot(action);
            }
        };

		// The anonymous subclass is the instance that gets registered, so the restriction applies
		// to the form this frame shows.
		this.addForm(elementForm);
		this.addFrameComponent(elementForm);

        // lookup za listu
        bindList(ELEMENT_LISTA_NAME, ELEMENT_LISTA_TITLE, ELEMENT_LISTA_CLASS);


        // komponute za lookup Ustrojstvena jedinica
        Object[] bfFkOrgJed = new Object[] {"F.sifOrgJed"};
        // The foreign-key and primary-key arrays hold the same single field name. Both lookups of
        // the pair reuse these two arrays.
        Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};

        // formirajmo lookup za shemu OrgJedFrame
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,
                elementForm, bfFkOrgJed, bfPkOrgJed);

        // lookup grid ('lista') za shemu OrgJedListaFrame
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,
                elementForm, bfFkOrgJed, bfPkOrgJed);
        
        // komponute za lookup Objekt procjene na anketi
        Object[] bfFkObjektProcjena = new Object[] {"F.sifObjektProcjena"};
        // F.sifObjektProcjena follows the same pattern: one array per side, shared by the free
        // lookup and the grid lookup.
        Object[] bfPkObjektProcjena = new Object[] {"F.sifObjektProcjena"};

        // formirajmo lookup za shemu ObjektProcjenaFrame
        bindLookup("Lookup free", OBJEKTPROCJENA_TITLE, OBJEKTPROCJENA_NAME, OBJEKTPROCJENA_MENU, OBJEKTPROCJENA_CLASS,
                elementForm, bfFkObjektProcjena, bfPkObjektProcjena);

        // lookup grid ('lista') za shemu ObjektProcjenaListaFrame
        bindLookup("Lookup grid", OBJEKTPROCJENA_LISTA_TITLE, OBJEKTPROCJENA_LISTA_NAME, OBJEKTPROCJENA_LISTA_MENU, OBJEKTPROCJENA_LISTA_CLASS,
                elementForm, bfFkObjektProcjena, bfPkObjektProcjena);
        
	}

}
