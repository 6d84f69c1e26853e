package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OslobDioIspitForm;

/**
 * Edit form for Oslobođenje od dijela ispita, with a list frame and lookups to Predmet, Student u
 * visokom učilištu and Ocjena.
 */
public class OslobDioIspitFrame extends ClassicFormFrame{
    
    /** nametag for Oslobođenje od dijela ispita */
    public static final String OSLOBDIOISPIT_LISTA_NAME    = "oslobDioIspit_lista";
    
    /** titletag for Oslobođenje od dijela ispita */
    public static final String OSLOBDIOISPIT_LISTA_TITLE   = "Lista-Oslobo\u0111enje od dijela ispita";
    
    /** classvaluetag for Oslobođenje od dijela ispita */
    public static final String OSLOBDIOISPIT_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.OslobDioIspitListaFrame";
    

    
    /** nametag for Predmet */
    public static final String PRED_NAME    = "pred";
    
    /** titletag for Predmet */
    public static final String PRED_TITLE   = "Predmet";
    
    /** menutag for Predmet */
    public static final String PRED_MENU    = "Predmet";
    
    /** classvaluetag for Predmet */
    public static final String PRED_CLASS   = "isvu.app.standalone.gui.frame.basic.PredFrame";
    

    
    /** nametag for Lista-Predmet */
    public static final String PRED_LISTA_NAME    = "pred_lista";
    
    /** titletag for Lista-Predmet */
    public static final String PRED_LISTA_TITLE   = "Lista-Predmet";
    
    /** menutag for Lista-Predmet */
    public static final String PRED_LISTA_MENU    = "Lista-Predmet";
    
    /** classvaluetag for Lista-Predmet */
    public static final String PRED_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
    

    
    /** nametag for Student u visokom učilištu */
    public static final String STUDVU_NAME    = "studVU";
    
    /** titletag for Student u visokom učilištu */
    public static final String STUDVU_TITLE   = "Student u visokom u\u010dili\u0161tu";
    
    /** menutag for Student u visokom učilištu */
    public static final String STUDVU_MENU    = "Student u visokom u\u010dili\u0161tu";
    
    /** classvaluetag for Student u visokom učilištu */
    public static final String STUDVU_CLASS   = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
    

    
    /** nametag for Lista-Student u visokom učilištu */
    public static final String STUDVU_LISTA_NAME    = "studVU_lista";
    
    /** titletag for Lista-Student u visokom učilištu */
    public static final String STUDVU_LISTA_TITLE   = "Lista-Student u visokom u\u010dili\u0161tu";
    
    /** menutag for Lista-Student u visokom učilištu */
    public static final String STUDVU_LISTA_MENU    = "Lista-Student u visokom u\u010dili\u0161tu";
    
    /** classvaluetag for Lista-Student u visokom učilištu */
    public static final String STUDVU_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
    

    
    /** nametag for Ocjena */
    public static final String OCJENA_NAME    = "ocjena";
    
    /** titletag for Ocjena */
    public static final String OCJENA_TITLE   = "Ocjena";
    
    /** menutag for Ocjena */
    public static final String OCJENA_MENU    = "Ocjena";
    
    /** classvaluetag for Ocjena */
    public static final String OCJENA_CLASS   = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";
    

    
    /** nametag for Lista-Ocjena */
    public static final String OCJENA_LISTA_NAME    = "ocjena_lista";
    
    /** titletag for Lista-Ocjena */
    public static final String OCJENA_LISTA_TITLE   = "Lista-Ocjena";
    
    /** menutag for Lista-Ocjena */
    public static final String OCJENA_LISTA_MENU    = "Lista-Ocjena";
    
    /** classvaluetag for Lista-Ocjena */
    public static final String OCJENA_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";
    

    
    /**
     * Main panel - form
     */
    protected OslobDioIspitForm oslobDioIspitForm;

      
    
    /**
     * Incializacija frame-a.
     */
    protected void init() {
        
        // OslobDioIspit form
        oslobDioIspitForm = new OslobDioIspitForm(this);
        // The form is registered with the frame and also added as a visible component; both calls
        // take the same instance, so it must be created first.
        this.addForm(oslobDioIspitForm);
        this.addFrameComponent(oslobDioIspitForm);
        
        
        // OslobDioIspit Lista frame
        this.bindList(OslobDioIspitFrame.OSLOBDIOISPIT_LISTA_NAME, OslobDioIspitFrame.OSLOBDIOISPIT_LISTA_TITLE, OslobDioIspitFrame.OSLOBDIOISPIT_LISTA_CLASS);
        
        
        // Predmet frame
        
        Object[] bfFkPred = {"F.sifPred"};
        Object[] bfPkPred = {"F.sifPred"};
        // Key arrays pair up by position: the first foreign-key field on this form maps to the
        // first primary-key field of the looked-up frame.
        this.bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, oslobDioIspitForm, bfFkPred, bfPkPred);
        
        // The grid lookup reuses the same key arrays as the free lookup, so both fill the same
        // form fields.
        this.bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, oslobDioIspitForm, bfFkPred, bfPkPred);
        
        // Student u visokom učilištu frame
        
        Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
        // Composite key: JMBAG and sifVU must stay in the same order in both arrays, or the lookup
        // pairs the wrong fields.
        Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
        this.bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, oslobDioIspitForm, bfFkStudVU, bfPkStudVU);
        
        // Same two-field key as the free lookup above.
        this.bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, oslobDioIspitForm, bfFkStudVU, bfPkStudVU);
        
        // Ocjena frame
        
        Object[] bfFkOcjena = {"F.sifOcjena"};
        // Single-field key, matched by the same name on both sides.
        Object[] bfPkOcjena = {"F.sifOcjena"};
        this.bindLookup("Lookup free", OCJENA_TITLE, OCJENA_NAME, OCJENA_MENU, OCJENA_CLASS, oslobDioIspitForm, bfFkOcjena, bfPkOcjena);
        
        this.bindLookup("Lookup grid", OCJENA_LISTA_TITLE, OCJENA_LISTA_NAME, OCJENA_LISTA_MENU, OCJENA_LISTA_CLASS, oslobDioIspitForm, bfFkOcjena, bfPkOcjena);
        
      
    }
    
}
