/*
 * Sets up the single-record frame for TerminPismeniForm. init creates and registers the form and
 * binds its list frame. It then binds a single-record lookup and a list lookup to IspitGrupaFrame
 * and IspitGrupaListaFrame through one shared field pair.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TerminPismeniForm;

public class TerminPismeniFrame extends ClassicFormFrame {
    
    public static final String TERMINPISMENI_LISTA_NAME  = "terminPismeni_lista";
    public static final String TERMINPISMENI_LISTA_TITLE = "Lista-Termin pismenog ispita";
    public static final String TERMINPISMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminPismeniListaFrame";
    /**
     * The ISPITNAGRUPA constants hold the same strings as the ISPITGRUPA constants in
     * TerminIspitPovFrame. Both frames therefore bind the same target classes under the same names
     * and titles.
     */
    public static final String ISPITNAGRUPA_NAME   = "ispitGrupa";
    public static final String ISPITNAGRUPA_TITLE  = "Ispitna grupa";
    public static final String ISPITNAGRUPA_MENU   = "Ispitna grupa";
    public static final String ISPITNAGRUPA_CLASS  = "isvu.app.standalone.gui.frame.basic.IspitGrupaFrame";
    public static final String ISPITNAGRUPA_LISTA_NAME = "ispitGrupa_lista";
    public static final String ISPITNAGRUPA_LISTA_TITLE = "Lista-Ispitna grupa";
    public static final String ISPITNAGRUPA_LISTA_MENU  = "Lista-Ispitna grupa";
    public static final String ISPITNAGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitGrupaListaFrame";
    
    protected TerminPismeniForm terminPismeniForm; 
    
    protected void init() {
        // The form is created before bindList and the lookups. The bindLookup calls pass this
        // field, which would still be null if they ran first.
        terminPismeniForm = new TerminPismeniForm(this);
        addForm(terminPismeniForm);
        
        addFrameComponent(terminPismeniForm);
        
        bindList
                (TERMINPISMENI_LISTA_NAME,
                TERMINPISMENI_LISTA_TITLE,
                TERMINPISMENI_LISTA_CLASS);
        // fields of this form (Fk) paired with key fields of the looked-up frame (Pk)
        Object[] bfFkIspitnaGrupa = new Object[]  { "F.sifIspitGrupa"}; 
        // Both sides use the same name: F.sifIspitGrupa of this form pairs with F.sifIspitGrupa of
        // the target, at index 0 in each array.
        Object[] bfPkIspitnaGrupa = new Object[]  { "F.sifIspitGrupa"}; 
        
        bindLookup
                ("Lookup free",ISPITNAGRUPA_MENU,ISPITNAGRUPA_NAME,
                ISPITNAGRUPA_TITLE,ISPITNAGRUPA_CLASS,terminPismeniForm, bfFkIspitnaGrupa, bfPkIspitnaGrupa);
        bindLookup
                ("Lookup grid",ISPITNAGRUPA_LISTA_MENU,ISPITNAGRUPA_LISTA_NAME,
                ISPITNAGRUPA_LISTA_TITLE,ISPITNAGRUPA_LISTA_CLASS,terminPismeniForm, bfFkIspitnaGrupa, bfPkIspitnaGrupa);
    }
    
}
