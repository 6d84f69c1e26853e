/*
 * Sets up an edit frame for a ValidVrDokumAdminForm, held in the vrDokumAdminForm field. The
 * constructor sets a help ID. init creates the form, registers it and adds it as the frame
 * component, then links the list frame and a free and a grid lookup on vrDokumAdmin. Both lookups
 * get the same one-field arrays, which name F.sifVrDokumAdmin on each side.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ValidVrDokumAdminForm;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class ValidVrDokumAdminFrame extends ClassicFormFrame {

    //constants
    public static final String VALIDVRDOKUMADMIN_LISTA_NAME = "validVrDokumAdmin_lista";
    public static final String VALIDVRDOKUMADMIN_LISTA_TITLE = "Lista - Verzija vrste dokumenta";
    public static final String VALIDVRDOKUMADMIN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ValidVrDokumAdminListaFrame";
    public static final String VRDOKUMADMIN_NAME = "vrDokumAdmin";
    public static final String VRDOKUMADMIN_TITLE = "Vrsta dokumenta (za 'admin' potrebe)";
    public static final String VRDOKUMADMIN_MENU = "Vrsta dokumenta (za 'admin' potrebe)";
    public static final String VRDOKUMADMIN_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumAdminFrame";
    public static final String VRDOKUMADMIN_LISTA_NAME = "vrDokumAdmin_lista";
    public static final String VRDOKUMADMIN_LISTA_TITLE = "Vrsta dokumenta (za 'admin' potrebe) - lista";
    public static final String VRDOKUMADMIN_LISTA_MENU = "Vrsta dokumenta (za 'admin' potrebe) - lista";
    public static final String VRDOKUMADMIN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumAdminListaFrame";

    //members
    protected ValidVrDokumAdminForm vrDokumAdminForm;

    public ValidVrDokumAdminFrame() {
    	// The help ID is set in the constructor rather than in init, so it is attached to each
    	// instance as soon as the instance is created.
    	setHelpIDString("ID_vrDokumAdmin");
    }
    
    protected void init() {

        // The form must be created before the bindLookup calls, which take it as their target;
        // calling them earlier would pass null.
        vrDokumAdminForm = new ValidVrDokumAdminForm(this);
        addForm(vrDokumAdminForm);

        //frame
        addFrameComponent(vrDokumAdminForm);

        //frame List
        bindList(VALIDVRDOKUMADMIN_LISTA_NAME, VALIDVRDOKUMADMIN_LISTA_TITLE, VALIDVRDOKUMADMIN_LISTA_CLASS);

        //frame Lookup
        //lookup definicija:
        Object[] bfFkVrDokumAdmin = {"F.sifVrDokumAdmin"};
        Object[] bfPkVrDokumAdmin = {"F.sifVrDokumAdmin"};
        Object[] bfFkSensitiveOsobaUst = {"F.oznOsoba"};
        
        bindLookup("Lookup free", VRDOKUMADMIN_TITLE, VRDOKUMADMIN_NAME, VRDOKUMADMIN_MENU, VRDOKUMADMIN_CLASS, vrDokumAdminForm, bfFkVrDokumAdmin, bfPkVrDokumAdmin);
        // This is the grid form of the lookup above: it uses the same form and key arrays but
        // opens the list class VrDokumAdminListaFrame.
        bindLookup("Lookup grid", VRDOKUMADMIN_LISTA_TITLE, VRDOKUMADMIN_LISTA_NAME, VRDOKUMADMIN_LISTA_MENU, VRDOKUMADMIN_LISTA_CLASS, vrDokumAdminForm, bfFkVrDokumAdmin, bfPkVrDokumAdmin);


    }

    

}
