/*
 * Sets up the single-record frame for TerminProvjeraKPForm. init creates and registers the form,
 * binds its list frame, then binds six lookups: a single-record and a list variant for each of
 * ProvjeraKPFrame, DvoranaFrame and OsobaFrame. The ProvjeraKP lookups join on seven fields, the
 * Dvorana lookup on one shared name, and the Osoba lookup on a field that this form names
 * differently from the target.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminProvjeraKPForm;

public class TerminProvjeraKPFrame extends ClassicFormFrame {
    
    public static final String TERMINPROVJERAKP_LISTA_NAME  = "terminProvjeraKP_lista";
    public static final String TERMINPROVJERAKP_LISTA_TITLE = "Lista-Termin provjere kontinuiranog pra\u0107enja";
    public static final String TERMINPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminProvjeraKPListaFrame";
    /**
     * There are three lookup targets with eight constants each: name, title, menu and class for
     * the single-record frame, then the same four for its list frame.
     */
    public static final String PROVJERAKP_NAME   = "provjeraKP";
    public static final String PROVJERAKP_TITLE  = "Provjera kontinuiranog pra\u0107enja";
    public static final String PROVJERAKP_MENU   = "Provjera kontinuiranog pra\u0107enja";
    public static final String PROVJERAKP_CLASS  = "isvu.app.standalone.gui.frame.basic.ProvjeraKPFrame";
    public static final String PROVJERAKP_LISTA_NAME = "provjeraKP_lista";
    public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog pra\u0107enja";
    public static final String PROVJERAKP_LISTA_MENU  = "Lista-Provjera kontinuiranog pra\u0107enja";
    public static final String PROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";
    public static final String DVORANA_NAME   = "dvorana";
    public static final String DVORANA_TITLE  = "Dvorana na visokom u\u010dili\u0161tu";
    public static final String DVORANA_MENU   = "Dvorana na visokom u\u010dili\u0161tu";
    public static final String DVORANA_CLASS  = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";
    public static final String DVORANA_LISTA_NAME = "dvorana_lista";
    public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana na visokom u\u010dili\u0161tu";
    public static final String DVORANA_LISTA_MENU  = "Lista-Dvorana na visokom u\u010dili\u0161tu";
    public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
    /**
     * The OSOBA constants follow the same pattern, with OsobaFrame and OsobaListaFrame as the
     * single-record and list targets.
     */
    public static final String OSOBA_NAME   = "osoba";
    public static final String OSOBA_TITLE  = "Osoba";
    public static final String OSOBA_MENU   = "Osoba";
    public static final String OSOBA_CLASS  = "isvu.app.standalone.gui.frame.basic.OsobaFrame";
    public static final String OSOBA_LISTA_NAME = "osoba_lista";
    public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";
    public static final String OSOBA_LISTA_MENU  = "Lista-Osoba";
    public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";
    
    protected TerminProvjeraKPForm terminProvjeraKPForm; 
    
    protected void init() {
        // The form must be created before the bindLookup calls, which pass this field. If they ran
        // first, they would pass null.
        terminProvjeraKPForm = new TerminProvjeraKPForm(this);
        addForm(terminProvjeraKPForm);
        
        addFrameComponent(terminProvjeraKPForm);
        
        bindList
                (TERMINPROVJERAKP_LISTA_NAME,
                TERMINPROVJERAKP_LISTA_TITLE,
                TERMINPROVJERAKP_LISTA_CLASS);
        // fields of this form (Fk) paired with key fields of the looked-up frame (Pk)
        Object[] bfFkProvjeraKP = new Object[]  { "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"}; 
        // There are seven entries on each side, in identical order, and entry i here pairs with
        // entry i of the Fk array; for example, index 4 is F.sifVrProvjera on both sides. A key
        // field must be added at the same position in both arrays, because a shift in one would
        // pair mismatched fields.
        Object[] bfPkProvjeraKP = new Object[]  { "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"}; 
        Object[] bfFkDvorana = new Object[]  { "F.sifDvorana"}; 
        Object[] bfPkDvorana = new Object[]  { "F.sifDvorana"}; 
        Object[] bfFkOsoba = new Object[]  { "F.oznOsobaProvjera"}; 
        // The names differ by side: the form's F.oznOsobaProvjera at index 0 pairs with the
        // target's F.oznOsoba.
        Object[] bfPkOsoba = new Object[]  { "F.oznOsoba"}; 
        
        // The free and grid variants of each target receive the same array objects. The first
        // argument and the frame constants are the only differences within each pair of calls.
        bindLookup
                ("Lookup free",PROVJERAKP_MENU,PROVJERAKP_NAME,
                PROVJERAKP_TITLE,PROVJERAKP_CLASS,terminProvjeraKPForm, bfFkProvjeraKP, bfPkProvjeraKP);
        bindLookup
                ("Lookup grid",PROVJERAKP_LISTA_MENU,PROVJERAKP_LISTA_NAME,
                PROVJERAKP_LISTA_TITLE,PROVJERAKP_LISTA_CLASS,terminProvjeraKPForm, bfFkProvjeraKP, bfPkProvjeraKP);
        bindLookup
                ("Lookup free",DVORANA_MENU,DVORANA_NAME,
                DVORANA_TITLE,DVORANA_CLASS,terminProvjeraKPForm, bfFkDvorana, bfPkDvorana);
        bindLookup
                ("Lookup grid",DVORANA_LISTA_MENU,DVORANA_LISTA_NAME,
                DVORANA_LISTA_TITLE,DVORANA_LISTA_CLASS,terminProvjeraKPForm, bfFkDvorana, bfPkDvorana);
        bindLookup
                ("Lookup free",OSOBA_MENU,OSOBA_NAME,
                OSOBA_TITLE,OSOBA_CLASS,terminProvjeraKPForm, bfFkOsoba, bfPkOsoba);
        bindLookup
                ("Lookup grid",OSOBA_LISTA_MENU,OSOBA_LISTA_NAME,
                OSOBA_LISTA_TITLE,OSOBA_LISTA_CLASS,terminProvjeraKPForm, bfFkOsoba, bfPkOsoba);
    }
    
}
