/*
 * Sets up the single-record frame for TerminIspitPovForm. init creates and registers the form,
 * binds its list frame, then binds four lookups: a single-record and a list variant for
 * IspitGrupaFrame and for DvoranaFrame. Each lookup pairs one field of the form with one key field
 * of the target, and both variants of a target share the same pair of arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminIspitPovForm;

public class TerminIspitPovFrame extends ClassicFormFrame {
    
    /**
     * This is a fully qualified class name held as a plain string. Nothing checks at compile time
     * that TerminIspitPovListaFrame still lives there, so renaming or moving that class means
     * editing this value.
     */
    public static final String TERMINISPITPOV_LISTA_NAME  = "terminIspitPov_lista";
    public static final String TERMINISPITPOV_LISTA_TITLE = "Lista-Termin ispita pred povjerenstvom";
    public static final String TERMINISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminIspitPovListaFrame";
    /**
     * Each lookup target has four constants for its single-record frame and four for its list
     * frame. MENU and TITLE hold the same text, and the list group adds the Lista- prefix and the
     * _lista suffix.
     */
    public static final String ISPITGRUPA_NAME   = "ispitGrupa";
    public static final String ISPITGRUPA_TITLE  = "Ispitna grupa";
    public static final String ISPITGRUPA_MENU   = "Ispitna grupa";
    public static final String ISPITGRUPA_CLASS  = "isvu.app.standalone.gui.frame.basic.IspitGrupaFrame";
    public static final String ISPITGRUPA_LISTA_NAME = "ispitGrupa_lista";
    public static final String ISPITGRUPA_LISTA_TITLE = "Lista-Ispitna grupa";
    public static final String ISPITGRUPA_LISTA_MENU  = "Lista-Ispitna grupa";
    public static final String ISPITGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitGrupaListaFrame";
    public static final String DVORANA_NAME   = "dvorana";
    public static final String DVORANA_TITLE  = "Dvorana na visokom u\u010dili\u0161tu";
    public static final String DVORANA_MENU   = "Dvorana na visokom u\u010dili\u0161tu";
    public static final String DVORANA_CLASS  = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";
    public static final String DVORANA_LISTA_NAME = "dvorana_lista";
    public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana na visokom u\u010dili\u0161tu";
    public static final String DVORANA_LISTA_MENU  = "Lista-Dvorana na visokom u\u010dili\u0161tu";
    public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
    
    protected TerminIspitPovForm terminIspitPovForm; 
    
    protected void init() {
        // The form must exist before the bindLookup calls below, because each of them passes this
        // field. Called earlier, they would pass null.
        terminIspitPovForm = new TerminIspitPovForm(this);
        addForm(terminIspitPovForm);
        
        addFrameComponent(terminIspitPovForm);
        
        bindList
                (TERMINISPITPOV_LISTA_NAME,
                TERMINISPITPOV_LISTA_TITLE,
                TERMINISPITPOV_LISTA_CLASS);
        // fields of this form (Fk) paired with key fields of the looked-up frame (Pk)
        Object[] bfFkIspitGrupa = new Object[]  { "F.sifIspitGrupa"}; 
        // The arrays line up by position: entry 0 here pairs with entry 0 of the Fk array, and
        // both are F.sifIspitGrupa. Both arrays keep the same length and order.
        Object[] bfPkIspitGrupa = new Object[]  { "F.sifIspitGrupa"}; 
        Object[] bfFkDvorana = new Object[]  { "F.sifDvorana"}; 
        Object[] bfPkDvorana = new Object[]  { "F.sifDvorana"}; 
        
        // The free and grid variants for one target reuse the same Fk/Pk array objects, so editing
        // those arrays affects both calls. Only the first argument and the frame constants differ
        // between the two calls.
        bindLookup
                ("Lookup free",ISPITGRUPA_MENU,ISPITGRUPA_NAME,
                ISPITGRUPA_TITLE,ISPITGRUPA_CLASS,terminIspitPovForm, bfFkIspitGrupa, bfPkIspitGrupa);
        bindLookup
                ("Lookup grid",ISPITGRUPA_LISTA_MENU,ISPITGRUPA_LISTA_NAME,
                ISPITGRUPA_LISTA_TITLE,ISPITGRUPA_LISTA_CLASS,terminIspitPovForm, bfFkIspitGrupa, bfPkIspitGrupa);
        bindLookup
                ("Lookup free",DVORANA_MENU,DVORANA_NAME,
                DVORANA_TITLE,DVORANA_CLASS,terminIspitPovForm, bfFkDvorana, bfPkDvorana);
        bindLookup
                ("Lookup grid",DVORANA_LISTA_MENU,DVORANA_LISTA_NAME,
                DVORANA_LISTA_TITLE,DVORANA_LISTA_CLASS,terminIspitPovForm, bfFkDvorana, bfPkDvorana);
    }
    
}
