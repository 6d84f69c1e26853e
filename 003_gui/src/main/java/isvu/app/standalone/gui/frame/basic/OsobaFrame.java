package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OsobaForm;

/**
 * Edit form for Osoba, with lookups to Akademski stupanj, Stručna sprema, Stručni naziv and two
 * organisational-unit lookups.
 */
public class OsobaFrame extends ClassicFormFrame{
    
    /** nametag for Lista-Osoba */
    public static final String OSOBA_LISTA_NAME    = "osoba_lista";
    
    /** titletag for Lista-Osoba */
    public static final String OSOBA_LISTA_TITLE   = "Lista-Osoba";
    
    /** classvaluetag for Lista-Osoba */
    public static final String OSOBA_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";
    

    
    /** nametag for Akademski stupanj */
    public static final String AKSTUP_NAME    = "akStup";
    
    /** titletag for Akademski stupanj */
    public static final String AKSTUP_TITLE   = "Akademski stupanj";
    
    /** menutag for Akademski stupanj */
    public static final String AKSTUP_MENU    = "Akademski stupanj";
    
    /** classvaluetag for Akademski stupanj */
    public static final String AKSTUP_CLASS   = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
    

    
    /** nametag for Lista-Akademski stupanj */
    public static final String AKSTUP_LISTA_NAME    = "akStup_lista";
    
    /** titletag for Lista-Akademski stupanj */
    public static final String AKSTUP_LISTA_TITLE   = "Lista-Akademski stupanj";
    
    /** menutag for Lista-Akademski stupanj */
    public static final String AKSTUP_LISTA_MENU    = "Lista-Akademski stupanj";
    
    /** classvaluetag for Lista-Akademski stupanj */
    public static final String AKSTUP_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";
    

    
    /** nametag for Stručna sprema */
    public static final String STRSPREMA_NAME    = "strSprema";
    
    /** titletag for Stručna sprema */
    public static final String STRSPREMA_TITLE   = "Stru\u010dna sprema";
    
    /** menutag for Stručna sprema */
    public static final String STRSPREMA_MENU    = "Stru\u010dna sprema";
    
    /** classvaluetag for Stručna sprema */
    public static final String STRSPREMA_CLASS   = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
    

    
    /** nametag for Lista-Stručna sprema */
    public static final String STRSPREMA_LISTA_NAME    = "strSprema_lista";
    
    /** titletag for Lista-Stručna sprema */
    public static final String STRSPREMA_LISTA_TITLE   = "Lista-Stru\u010dna sprema";
    
    /** menutag for Lista-Stručna sprema */
    public static final String STRSPREMA_LISTA_MENU    = "Lista-Stru\u010dna sprema";
    
    /** classvaluetag for Lista-Stručna sprema */
    public static final String STRSPREMA_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
    

    
    /** nametag for Stručni naziv */
    public static final String STRUCNINAZIV_NAME    = "strucniNaziv";
    
    /** titletag for Stručni naziv */
    public static final String STRUCNINAZIV_TITLE   = "Stru\u010dni naziv";
    
    /** menutag for Stručni naziv */
    public static final String STRUCNINAZIV_MENU    = "Stru\u010dni naziv";
    
    /** classvaluetag for Stručni naziv */
    public static final String STRUCNINAZIV_CLASS   = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";
    

    
    /** nametag for Lista-Stručni naziv */
    public static final String STRUCNINAZIV_LISTA_NAME    = "strucniNaziv_lista";
    
    /** titletag for Lista-Stručni naziv */
    public static final String STRUCNINAZIV_LISTA_TITLE   = "Lista-Stru\u010dni naziv";
    
    /** menutag for Lista-Stručni naziv */
    public static final String STRUCNINAZIV_LISTA_MENU    = "Lista-Stru\u010dni naziv";
    
    /** classvaluetag for Lista-Stručni naziv */
    public static final String STRUCNINAZIV_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";
    

    
    /** nametag for Matična ustrojbena jedinica osobe */
    public static final String OSOBAMATORGJED_NAME    = "osobaMatOrgJed";
    
    /** titletag for Matična ustrojbena jedinica osobe */
    public static final String OSOBAMATORGJED_TITLE   = "Mati\u010dna ustrojbena jedinica osobe";
    
    /** menutag for Matična ustrojbena jedinica osobe */
    public static final String OSOBAMATORGJED_MENU    = "Mati\u010dna ustrojbena jedinica osobe";
    
    /** classvaluetag for Matična ustrojbena jedinica osobe */
    public static final String OSOBAMATORGJED_CLASS   = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    

    
    /** nametag for Lista-Matična ustrojbena jedinica osobe */
    public static final String OSOBAMATORGJED_LISTA_NAME    = "osobaMatOrgJed_lista";
    
    /** titletag for Lista-Matična ustrojbena jedinica osobe */
    public static final String OSOBAMATORGJED_LISTA_TITLE   = "Lista-Mati\u010dna ustrojbena jedinica osobe";
    
    /** menutag for Lista-Matična ustrojbena jedinica osobe */
    public static final String OSOBAMATORGJED_LISTA_MENU    = "Lista-Mati\u010dna ustrojbena jedinica osobe";
    
    /** classvaluetag for Lista-Matična ustrojbena jedinica osobe */
    public static final String OSOBAMATORGJED_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    

    
    /** nametag for Ustrojbena jedinica s pravom izmjene */
    public static final String OSOBAIZMJENA_NAME    = "osobaIzmjena";
    
    /** titletag for Ustrojbena jedinica s pravom izmjene */
    public static final String OSOBAIZMJENA_TITLE   = "Ustrojbena jedinica s pravom izmjene";
    
    /** menutag for Ustrojbena jedinica s pravom izmjene */
    public static final String OSOBAIZMJENA_MENU    = "Ustrojbena jedinica s pravom izmjene";
    
    /** classvaluetag for Ustrojbena jedinica s pravom izmjene */
    public static final String OSOBAIZMJENA_CLASS   = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    

    
    /** nametag for Lista-Ustrojbena jedinica s pravom izmjene */
    public static final String OSOBAIZMJENA_LISTA_NAME    = "osobaIzmjena_lista";
    
    /** titletag for Lista-Ustrojbena jedinica s pravom izmjene */
    public static final String OSOBAIZMJENA_LISTA_TITLE   = "Lista-Ustrojbena jedinica s pravom izmjene";
    
    /** menutag for Lista-Ustrojbena jedinica s pravom izmjene */
    public static final String OSOBAIZMJENA_LISTA_MENU    = "Lista-Ustrojbena jedinica s pravom izmjene";
    
    /** classvaluetag for Lista-Ustrojbena jedinica s pravom izmjene */
    public static final String OSOBAIZMJENA_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    

    
    /**
     * Main panel - form
     */
    protected OsobaForm osobaForm;

      
    
    /**
     * Incializacija frame-a.
     */
    protected void init() {
        
        // Osoba form
        osobaForm = new OsobaForm(this);
        // The form must exist before it is registered and shown, because all later lookups bind to
        // it.
        this.addForm(osobaForm);
        this.addFrameComponent(osobaForm);
        
        
        // Osoba Lista frame
        this.bindList(OsobaFrame.OSOBA_LISTA_NAME, OsobaFrame.OSOBA_LISTA_TITLE, OsobaFrame.OSOBA_LISTA_CLASS);
        
        
        // Akademski stupanj frame
        
        Object[] bfFkAkStup = {"F.sifAkStup"};
        Object[] bfPkAkStup = {"F.sifAkStup"};
        // The free and grid lookups for one target share one pair of key arrays, so they fill the
        // same field.
        this.bindLookup("Lookup free", AKSTUP_TITLE, AKSTUP_NAME, AKSTUP_MENU, AKSTUP_CLASS, osobaForm, bfFkAkStup, bfPkAkStup);
        
        this.bindLookup("Lookup grid", AKSTUP_LISTA_TITLE, AKSTUP_LISTA_NAME, AKSTUP_LISTA_MENU, AKSTUP_LISTA_CLASS, osobaForm, bfFkAkStup, bfPkAkStup);
        
        // Stručna sprema frame
        
        Object[] bfFkStrSprema = {"F.sifStrSprema"};
        Object[] bfPkStrSprema = {"F.sifStrSprema"};
        // Key fields have the same name on both sides, so the form field copies straight from the
        // chosen row.
        this.bindLookup("Lookup free", STRSPREMA_TITLE, STRSPREMA_NAME, STRSPREMA_MENU, STRSPREMA_CLASS, osobaForm, bfFkStrSprema, bfPkStrSprema);
        
        this.bindLookup("Lookup grid", STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_NAME, STRSPREMA_LISTA_MENU, STRSPREMA_LISTA_CLASS, osobaForm, bfFkStrSprema, bfPkStrSprema);
        
        // Stručni naziv frame
        
        Object[] bfFkStrucniNaziv = {"F.sifStrucniNaziv"};
        Object[] bfPkStrucniNaziv = {"F.sifStrucniNaziv"};
        // Same single-field pattern as the lookups above.
        this.bindLookup("Lookup free", STRUCNINAZIV_TITLE, STRUCNINAZIV_NAME, STRUCNINAZIV_MENU, STRUCNINAZIV_CLASS, osobaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
        
        this.bindLookup("Lookup grid", STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_NAME, STRUCNINAZIV_LISTA_MENU, STRUCNINAZIV_LISTA_CLASS, osobaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
        
        // Matična ustrojbena jedinica osobe frame
        
        Object[] bfFkOsobaMatOrgJed = {"F.sifMatUstanova"};
        Object[] bfPkOsobaMatOrgJed = {"F.sifOrgJed"};
        // Here the key names differ: the form's sifMatUstanova is filled from the looked-up
        // frame's sifOrgJed. The arrays pair up by position.
        this.bindLookup("Lookup free", OSOBAMATORGJED_TITLE, OSOBAMATORGJED_NAME, OSOBAMATORGJED_MENU, OSOBAMATORGJED_CLASS, osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
        
        // The grid variant opens OrgJedListaFrame, the same class the Izmjena lookup uses below.
        this.bindLookup("Lookup grid", OSOBAMATORGJED_LISTA_TITLE, OSOBAMATORGJED_LISTA_NAME, OSOBAMATORGJED_LISTA_MENU, OSOBAMATORGJED_LISTA_CLASS, osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
        
        // Ustrojbena jedinica s pravom izmjene frame
        
        Object[] bfFkOsobaIzmjena = {"F.sifIzmjenaUstanova"};
        Object[] bfPkOsobaIzmjena = {"F.sifOrgJed"};
        // A second lookup to the same OrgJedFrame class is told apart by its name tag and by the
        // form field it fills, sifIzmjenaUstanova.
        this.bindLookup("Lookup free", OSOBAIZMJENA_TITLE, OSOBAIZMJENA_NAME, OSOBAIZMJENA_MENU, OSOBAIZMJENA_CLASS, osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);
        
        // Name tags must differ from the Mat lookup's, even though the target class is the same.
        this.bindLookup("Lookup grid", OSOBAIZMJENA_LISTA_TITLE, OSOBAIZMJENA_LISTA_NAME, OSOBAIZMJENA_LISTA_MENU, OSOBAIZMJENA_LISTA_CLASS, osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);
        
      
    }
    
}
