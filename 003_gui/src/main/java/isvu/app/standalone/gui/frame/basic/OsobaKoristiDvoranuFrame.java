package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OsobaKoristiDvoranuForm;

/**
 * Form for Korisnici privatne dvorane, with lookups to Dvorana and Osoba.
 */
public class OsobaKoristiDvoranuFrame extends ClassicFormFrame{
    
    /** nametag for Korisnici privatne dvorane */
    public static final String OSOBAKORISTIDVORANU_LISTA_NAME    = "osobaKoristiDvoranu_lista";
    
    /** titletag for Korisnici privatne dvorane */
    public static final String OSOBAKORISTIDVORANU_LISTA_TITLE   = "Korisnici privatne dvorane";
    
    /** classvaluetag for Korisnici privatne dvorane */
    public static final String OSOBAKORISTIDVORANU_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.OsobaKoristiDvoranuListaFrame";
    

    
    /** nametag for Dvorana */
    public static final String DVORANA_NAME    = "dvorana";
    
    /** titletag for Dvorana */
    public static final String DVORANA_TITLE   = "";
    
    /** menutag for Dvorana */
    public static final String DVORANA_MENU    = "";
    
    /** classvaluetag for Dvorana */
    public static final String DVORANA_CLASS   = "nullFrame";
    

    
    /** nametag for Lista-Dvorana */
    public static final String DVORANA_LISTA_NAME    = "dvorana_lista";
    
    /** titletag for Lista-Dvorana */
    public static final String DVORANA_LISTA_TITLE   = "";
    
    /** menutag for Lista-Dvorana */
    public static final String DVORANA_LISTA_MENU    = "";
    
    /** classvaluetag for Lista-Dvorana */
    public static final String DVORANA_LISTA_CLASS   = "nullListaFrame";
    

    
    /** nametag for Osoba */
    public static final String OSOBA_NAME    = "osoba";
    
    /** titletag for Osoba */
    public static final String OSOBA_TITLE   = "";
    
    /** menutag for Osoba */
    public static final String OSOBA_MENU    = "";
    
    /** classvaluetag for Osoba */
    public static final String OSOBA_CLASS   = "nullFrame";
    

    
    /** nametag for Lista-Osoba */
    public static final String OSOBA_LISTA_NAME    = "osoba_lista";
    
    /** titletag for Lista-Osoba */
    public static final String OSOBA_LISTA_TITLE   = "";
    
    /** menutag for Lista-Osoba */
    public static final String OSOBA_LISTA_MENU    = "";
    
    /** classvaluetag for Lista-Osoba */
    public static final String OSOBA_LISTA_CLASS   = "nullListaFrame";
    

    
    /**
     * Main panel - form
     */
    protected OsobaKoristiDvoranuForm osobaKoristiDvoranuForm;

      
    
    /**
     * Incializacija frame-a.
     */
    protected void init() {
        
        // OsobaKoristiDvoranu form
        osobaKoristiDvoranuForm = new OsobaKoristiDvoranuForm(this);
        // The form must exist before it is registered, shown and used for the lookups below.
        this.addForm(osobaKoristiDvoranuForm);
        this.addFrameComponent(osobaKoristiDvoranuForm);
        
        
        // OsobaKoristiDvoranu Lista frame
        this.bindList(OsobaKoristiDvoranuFrame.OSOBAKORISTIDVORANU_LISTA_NAME, OsobaKoristiDvoranuFrame.OSOBAKORISTIDVORANU_LISTA_TITLE, OsobaKoristiDvoranuFrame.OSOBAKORISTIDVORANU_LISTA_CLASS);
        
        
        // Dvorana frame
        
        Object[] bfFkDvorana = {"F.sifDvorana"};
        Object[] bfPkDvorana = {"F.sifDvorana"};
        // The title and menu are empty strings, and the class value "nullFrame" is not a full
        // class name like the other frames' values. Whether this lookup can open anything depends
        // on how bindLookup treats these values.
        this.bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU, DVORANA_CLASS, osobaKoristiDvoranuForm, bfFkDvorana, bfPkDvorana);
        
        this.bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS, osobaKoristiDvoranuForm, bfFkDvorana, bfPkDvorana);
        
        // Osoba frame
        
        Object[] bfFkOsoba = {"F.oznOsoba"};
        Object[] bfPkOsoba = {"F.oznOsoba"};
        // The Osoba lookup matches on oznOsoba, not on a sif field, and uses the same empty title
        // and menu and the "nullFrame" value.
        this.bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, osobaKoristiDvoranuForm, bfFkOsoba, bfPkOsoba);
        
        // The grid variant uses the "nullListaFrame" value.
        this.bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, osobaKoristiDvoranuForm, bfFkOsoba, bfPkOsoba);
        
      
    }
    
}
