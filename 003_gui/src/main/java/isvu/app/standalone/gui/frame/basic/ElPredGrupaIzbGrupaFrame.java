/*
 * Builds the window for the form of elective groups covered by an elective course quota, binds its
 * list window and adds lookups to two related records. init creates the form, registers it and
 * binds the list. It then binds a free and a grid lookup for course in an academic year and for
 * course delivery. Each lookup links two form fields, F.sifPred with either F.akGodina or
 * F.rbrIzvedba, to fields of the same names on the target.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElPredGrupaIzbGrupaForm;

/**
 * Prozor koji sadrži formu izbornih grupa na koje se odnosi kvota izbornog predmeta.
 * 
 */
public class ElPredGrupaIzbGrupaFrame extends ClassicFormFrame {

    /**
     * These constants name and title the list window bound in init, using the name
     * elPredGrupaIzbGrupa_lista and the class ElPredGrupaIzbGrupaListaFrame.
     */
    public final static String POCIZVPREDAKGOD_LISTA_NAME = "elPredGrupaIzbGrupa_lista";
    public final static String POCIZVPREDAKGOD_LISTA_TITLE =
            "Lista-Predavanje izbornih predmeta u akademskoj godini";
    public final static String POCIZVPREDAKGOD_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.ElPredGrupaIzbGrupaListaFrame";
    public final static String PREDAKGOD_NAME = "predAkGod";
    public final static String PREDAKGOD_TITLE = "Predmet u akademskoj godini";
    public final static String PREDAKGOD_MENU = "Predmet u akademskoj godini";
    public final static String PREDAKGOD_CLASS =
            "isvu.app.standalone.gui.frame.basic.PredAkGodFrame";
    public final static String PREDAKGOD_LISTA_NAME = "predAkGod_lista";
    public final static String PREDAKGOD_LISTA_TITLE = "Lista-Predmet u akademskoj godini";
    public final static String PREDAKGOD_LISTA_MENU = "Lista-Predmet u akademskoj godini";
    public final static String PREDAKGOD_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";
    public final static String IZVPRED_NAME = "izvPred";
    public final static String IZVPRED_TITLE = "Izvedba predmeta";
    public final static String IZVPRED_MENU = "Izvedba predmeta";
    public final static String IZVPRED_CLASS =
            "isvu.app.standalone.gui.frame.basic.IzvPredFrame";
    public final static String IZVPRED_LISTA_NAME = "izvPred_lista";
    public final static String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
    public final static String IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta";
    public final static String IZVPRED_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";
    
    /**
     * Created first in init and then passed to all four bindLookup calls.
     */
    protected ElPredGrupaIzbGrupaForm elPredGrupaIzbGrupaForm;
    
    protected void init() {
        
        elPredGrupaIzbGrupaForm = new ElPredGrupaIzbGrupaForm(this);
        addForm(elPredGrupaIzbGrupaForm);
        
        addFrameComponent(elPredGrupaIzbGrupaForm);
        
        bindList(POCIZVPREDAKGOD_LISTA_NAME, POCIZVPREDAKGOD_LISTA_TITLE, POCIZVPREDAKGOD_LISTA_CLASS);
        
        // F.sifPred appears in both pairs of arrays, so one form field takes part in both lookups,
        // and each array keeps the same field order on both sides.
        Object[] bfFkPredAkGod = new Object[] { "F.sifPred" , "F.akGodina" };
        Object[] bfPkPredAkGod = new Object[] { "F.sifPred" , "F.akGodina" };
        
        Object[] bfFkIzvPred = new Object[] { "F.sifPred" , "F.rbrIzvedba" };
        Object[] bfPkIzvPred = new Object[] { "F.sifPred" , "F.rbrIzvedba" };
        
        // The free lookup is bound to PredAkGodFrame and the grid one to PredAkGodListaFrame, both
        // with the same field arrays.
        bindLookup("Lookup free", PREDAKGOD_TITLE, PREDAKGOD_NAME, PREDAKGOD_MENU, PREDAKGOD_CLASS, elPredGrupaIzbGrupaForm, bfFkPredAkGod, bfPkPredAkGod);
        bindLookup("Lookup grid", PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_MENU, PREDAKGOD_LISTA_CLASS, elPredGrupaIzbGrupaForm, bfFkPredAkGod, bfPkPredAkGod);
        
        bindLookup("Lookup free", IZVPRED_TITLE, IZVPRED_NAME, IZVPRED_MENU, IZVPRED_CLASS, elPredGrupaIzbGrupaForm, bfFkIzvPred, bfPkIzvPred);
        bindLookup("Lookup grid", IZVPRED_LISTA_TITLE, IZVPRED_LISTA_NAME, IZVPRED_LISTA_MENU, IZVPRED_LISTA_CLASS, elPredGrupaIzbGrupaForm, bfFkIzvPred, bfPkIzvPred);
        
    }
}
