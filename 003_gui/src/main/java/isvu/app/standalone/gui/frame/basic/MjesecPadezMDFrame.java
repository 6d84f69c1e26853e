/*
 * init registers a read-only MjesecForm head and a MjesecPadezTempListaForm detail, stacked top
 * and bottom in a SplitFrameContainer. The detail has multi-form querying switched on and is tied
 * to the head through a QBE connection path. The two forms are then bound as master and detail on
 * rbrMjesec. A grid lookup for language-and-case pairs is bound to the detail form only, while the
 * head gets just a list window.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.MjesecForm;
import isvu.app.standalone.gui.form.basic.MjesecPadezTempListaForm;

/**
 * Master-detail forma: mjesec i njegovi pade&#382;i na jezicima.
 */
public class MjesecPadezMDFrame extends ClassicFormFrame {

    public final static String GLAVALISTA_LISTA_TITLE = "Lista mjeseca";

    /**
     * This list window uses the same MjesecListaFrame class as MjesecFrame's list, but under a
     * different name.
     */
    public final static String GLAVALISTA_LISTA_NAME = "mjesecPadezGlava_lista";

    public final static String GLAVALISTA_LISTA_CLASS = 
        "isvu.app.standalone.gui.frame.basic.MjesecListaFrame";

    public final static String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";

    public final static String PADEZJEZIK_LISTA_TITLE =
        "Lista - pade\u017ei na jeziku";

    public final static String PADEZJEZIK_LISTA_MENU =
        "Lista - pade\u017ei na jeziku";

    public final static String PADEZJEZIK_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";

    protected MjesecForm mjesecGlava;

    protected MjesecPadezTempListaForm mjesecPadezTempLista;
    
    public MjesecPadezMDFrame() {
         setHelpIDString("ID_mjesecPadez");        
    }

    protected void init() {

        // glava je samo za pregled: brisanje, unos i izmjena nisu dopu\u0161teni
        mjesecGlava = new MjesecForm(this) {
            @Override
            protected boolean isActionPermittedRoot(String action) {

                // Actions are matched as exact label strings, including the key hint. If any of
                // these three labels changed, that action would no longer be blocked; every other
                // action falls through to the inherited check.
                if (action.equals("Obri\u0161i (F3)") || 
                		action.equals("Unesi (F8)") || 
                                action.equals("Izmijeni (F9)")) {
                                
                    return false;
                } else {
                    return super.isActionPermittedRoot(action);
                }
            }
        };
        
        
        mjesecPadezTempLista = new MjesecPadezTempListaForm(this);

        addForm(mjesecGlava);
        addForm(mjesecPadezTempLista);

        // Multi-form querying is enabled on the detail before the connection is added. The
        // connection path is built as "/mjesecPadezTemp/mjesec".
        mjesecPadezTempLista.setMultiFormQueryEnabled(true);
        mjesecGlava.addMultiformQbeConnection(
            mjesecPadezTempLista,
            "/" + "mjesecPadezTemp" + "/"
                + "mjesec");

        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(mjesecGlava);
        spl.addBottomFrameComponent(mjesecPadezTempLista);

        addFrameComponent(spl);

        // The same single-field array, holding rbrMjesec, is passed as both key lists of the
        // master-detail binding.
        Object[] bf1 = new Object[] { "F.rbrMjesec" };

        bindMDForms(mjesecGlava, mjesecPadezTempLista, bf1, bf1);
        
        //Liste
        

        bindList(
            GLAVALISTA_LISTA_NAME,
            GLAVALISTA_LISTA_TITLE,
            GLAVALISTA_LISTA_CLASS);

       
        // Both arrays list oznJezik and oznPadez in the same order. Only a grid lookup is bound,
        // and it targets the detail form, not the head.
        Object[] bfFkPadezJezik = new Object[] {
            "F.oznJezik",
            "F.oznPadez" };
        Object[] bfPkPadezJezik = new Object[] {
            "F.oznJezik",
            "F.oznPadez" };


        bindLookup(
            "Lookup grid",
            PADEZJEZIK_LISTA_TITLE,
            PADEZJEZIK_LISTA_NAME,
            PADEZJEZIK_LISTA_MENU,
            PADEZJEZIK_LISTA_CLASS,
            mjesecPadezTempLista,
            bfFkPadezJezik,
            bfPkPadezJezik);

    }
}
