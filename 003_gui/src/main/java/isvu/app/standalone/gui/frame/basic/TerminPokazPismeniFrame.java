/*
 * Sets up the single-record frame for TerminPokazPismeniForm. init creates and registers the form,
 * binds its list frame, then binds four lookups: single-record and list variants for
 * IspitGrupaFrame and for DvoranaFrame. Unlike TerminIspitPovFrame, the Dvorana lookup joins on a
 * field that this form names differently from the target.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminPokazPismeniForm;

public class TerminPokazPismeniFrame extends ClassicFormFrame {
    
    public static final String TERMINPOKAZPISMENI_LISTA_NAME  = "terminPokazPismeni_lista";
    public static final String TERMINPOKAZPISMENI_LISTA_TITLE = "Lista-Pokazivanje zada\u0107a";
    public static final String TERMINPOKAZPISMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminPokazPismeniListaFrame";
    /**
     * These lookup constants repeat the values in TerminIspitPovFrame exactly, so the same target
     * frames are reached under the same names and titles.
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
    
    protected TerminPokazPismeniForm terminPokazPismeniForm; 
    
    protected void init() {
        // The form must be created before the bindLookup calls, which pass this field. If they ran
        // first, they would pass null.
        terminPokazPismeniForm = new TerminPokazPismeniForm(this);
        addForm(terminPokazPismeniForm);
        
        addFrameComponent(terminPokazPismeniForm);
        
        bindList
                (TERMINPOKAZPISMENI_LISTA_NAME,
                TERMINPOKAZPISMENI_LISTA_TITLE,
                TERMINPOKAZPISMENI_LISTA_CLASS);
        // fields of this form (Fk) paired with key fields of the looked-up frame (Pk)
        Object[] bfFkIspitGrupa = new Object[]  { "F.sifIspitGrupa"}; 
        // The names are identical on both sides here, unlike the Dvorana pair below.
        Object[] bfPkIspitGrupa = new Object[]  { "F.sifIspitGrupa"}; 
        // Here the names differ by side: the form's F.sifDvoranaPokaz at index 0 pairs with the
        // target's F.sifDvorana at index 0. Swapping the two arrays in the bindLookup calls would
        // reverse which side each name is used on.
        Object[] bfFkDvorana = new Object[]  { "F.sifDvoranaPokaz"}; 
        Object[] bfPkDvorana = new Object[]  { "F.sifDvorana"}; 
        
        bindLookup
                ("Lookup free",ISPITGRUPA_MENU,ISPITGRUPA_NAME,
                ISPITGRUPA_TITLE,ISPITGRUPA_CLASS,terminPokazPismeniForm, bfFkIspitGrupa, bfPkIspitGrupa);
        bindLookup
                ("Lookup grid",ISPITGRUPA_LISTA_MENU,ISPITGRUPA_LISTA_NAME,
                ISPITGRUPA_LISTA_TITLE,ISPITGRUPA_LISTA_CLASS,terminPokazPismeniForm, bfFkIspitGrupa, bfPkIspitGrupa);
        // Both Dvorana lookups pass the same two arrays, so the F.sifDvoranaPokaz mapping applies
        // to the free variant and the grid variant alike.
        bindLookup
                ("Lookup free",DVORANA_MENU,DVORANA_NAME,
                DVORANA_TITLE,DVORANA_CLASS,terminPokazPismeniForm, bfFkDvorana, bfPkDvorana);
        bindLookup
                ("Lookup grid",DVORANA_LISTA_MENU,DVORANA_LISTA_NAME,
                DVORANA_LISTA_TITLE,DVORANA_LISTA_CLASS,terminPokazPismeniForm, bfFkDvorana, bfPkDvorana);
    }
    
}
