/*
 * Builds a master-detail frame for logging a help-desk call card. init creates three forms: the
 * call card as master, and as details the person's institution data and the computers that person
 * uses. Each detail is linked to the master through F.oznOsoba. The layout nests a split of the
 * two details inside a side-by-side split with the card. Lookups are bound for the computer on the
 * computer detail, and for application, action and two person roles on the card, each pairing key
 * fields by name.
 */
package isvu.app.standalone.gui.frame.admin;

import javax.swing.JSplitPane;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.admin.CPKarticaDnevnikaForm;
import isvu.app.standalone.gui.form.admin.CPOsobaRacunaloListaForm;
import isvu.app.standalone.gui.form.admin.OsobaUstForm;

public class CPKarticaDnevnikaMDFrame extends ClassicFormFrame {

    
   
        
    
    public static final String CPKARTICADNEVNIKA_LISTA_NAME = "cPKarticaDnevnika_lista";
    public static final String CPKARTICADNEVNIKA_LISTA_TITLE = "Lista kartica dnevnika";
    public static final String CPKARTICADNEVNIKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame";
    
    public static final String CPRACUNALO_NAME = "cpRacunalo";
    public static final String CPRACUNALO_TITLE = "Računalo";
    public static final String CPRACUNALO_MENU = CPRACUNALO_TITLE;
    public static final String CPRACUNALO_CLASS = "isvu.app.standalone.gui.frame.basic.CPRacunaloFrame";

    public static final String CPRACUNALO_LISTA_NAME = "cpRacunalo_lista";
    public static final String CPRACUNALO_LISTA_TITLE = "Lista - Računalo";    
    public static final String CPRACUNALO_LISTA_MENU = CPRACUNALO_LISTA_TITLE;
    public static final String CPRACUNALO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPRacunaloListaFrame";
        
    public static final String APPLICATION_NAME = "application";
    public static final String APPLICATION_TITLE = "Aplikacija";
    public static final String APPLICATION_MENU = APPLICATION_TITLE;
    public static final String APPLICATION_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationFrame";

    public static final String APPLICATION_LISTA_NAME = "application_lista";
    public static final String APPLICATION_LISTA_TITLE = "Lista - Aplikacija";    
    public static final String APPLICATION_LISTA_MENU = APPLICATION_LISTA_TITLE;
    public static final String APPLICATION_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationListaFrame";
    
    public static final String CPAKCIJA_NAME = "cpAkcija";
    public static final String CPAKCIJA_TITLE = "Akcija";
    public static final String CPAKCIJA_MENU = CPAKCIJA_TITLE;
    public static final String CPAKCIJA_CLASS = "isvu.app.standalone.gui.frame.basic.CPAkcijaFrame";

    public static final String CPAKCIJA_LISTA_NAME = "cpAkcija_lista";
    public static final String CPAKCIJA_LISTA_TITLE = "Lista - Akcija";    
    public static final String CPAKCIJA_LISTA_MENU = CPAKCIJA_LISTA_TITLE;
    public static final String CPAKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPAkcijaListaFrame";
    
    public static final String OSOBA_NAME = "osoba";
    /**
     * OSOBA and OSOBA2 name the same OsobaFrame class and differ only in their name, title and
     * menu strings. This gives the card two separate person lookups, one for the person assigned
     * to resolve the call and one for the person who asked.
     */
    public static final String OSOBA_TITLE = "Osoba zadužena za rješavanje";
    public static final String OSOBA_MENU = OSOBA_TITLE;
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaFrame";        
    
    public static final String OSOBA2_NAME = "osoba2";
    public static final String OSOBA2_TITLE = "Osoba koja je postavila upit";
    public static final String OSOBA2_MENU = OSOBA2_TITLE;
    public static final String OSOBA2_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaFrame";
  
    
    protected CPOsobaRacunaloListaForm cpOsobaRacunalo;
    protected OsobaUstForm osobaUst;    
    protected CPKarticaDnevnikaForm cpKarticaDnevnika;
        
    /**
     * The constructor only sets the help ID string; the forms are created in init, not here.
     */
    public CPKarticaDnevnikaMDFrame() {
        super();
        this.setHelpIDString("ID_cpKarticaDnevnika");       
    }
    
    protected void init() {
        
        cpKarticaDnevnika = new CPKarticaDnevnikaForm(this, "Opis preuzetog poziva");
        osobaUst = new OsobaUstForm(this, "Podaci o osobi u ustanovi");        
        cpOsobaRacunalo = new CPOsobaRacunaloListaForm(this, "Računalo koje osoba koristi");
    
        // Every form is registered with addForm before it is placed in a container or passed to
        // bindMDForms and bindLookup below.
        addForm(cpKarticaDnevnika);
        addForm(osobaUst);
        addForm(cpOsobaRacunalo);
        
        
        // Napravimo spojeve
        SplitFrameContainer sp0 = new SplitFrameContainer();
        sp0.addTopFrameComponent(osobaUst);
        sp0.addBottomFrameComponent(cpOsobaRacunalo);        
        // sp0 stacks the two detail forms in one container. sp1 is built with
        // JSplitPane.HORIZONTAL_SPLIT, the Swing constant for a side-by-side split, and holds the
        // card on one side and the whole of sp0 on the other, so only sp1 is added to the frame.
        SplitFrameContainer sp1 = new SplitFrameContainer(JSplitPane.HORIZONTAL_SPLIT);
        sp1.addTopFrameComponent(cpKarticaDnevnika);
        sp1.addBottomFrameComponent(sp0);
       
        addFrameComponent(sp1);
        
        /*
         * Definiramo mapiranje formi po licima
         */
        
        Object[] bf1 = {"F.oznOsoba"}; // Same source and destination fields     
        
        // The same one-element array is passed as source and destination, so the card's F.oznOsoba
        // is paired with the same-named field on each detail; both details therefore follow the
        // person on the current card.
        bindMDForms(cpKarticaDnevnika, osobaUst, bf1, bf1);         
        bindMDForms(cpKarticaDnevnika, cpOsobaRacunalo, bf1, bf1);         
        
        bindList(CPKARTICADNEVNIKA_LISTA_NAME, CPKARTICADNEVNIKA_LISTA_TITLE, CPKARTICADNEVNIKA_LISTA_CLASS);
        
        //
        // Tu se zapravo samo poziva metoda bindLookup s gadanim parametrima
        //        
        
        Object[] bfFkRacunalo = { "F.IP" }; // Foreign key
        Object[] bfPkRacunalo = { "F.IP" }; // Primary key                        
        // The computer lookups attach to the computer detail form, not to the card, and pair F.IP
        // with F.IP.
        bindLookup("Lookup free", CPRACUNALO_TITLE, CPRACUNALO_NAME, CPRACUNALO_MENU, CPRACUNALO_CLASS, cpOsobaRacunalo, bfFkRacunalo, bfPkRacunalo); 
        bindLookup("Lookup grid", CPRACUNALO_LISTA_TITLE, CPRACUNALO_LISTA_NAME, CPRACUNALO_LISTA_MENU, CPRACUNALO_LISTA_CLASS, cpOsobaRacunalo, bfFkRacunalo, bfPkRacunalo);
        
        Object[] bfFkApplication = { "F.appName" }; 
        Object[] bfPkApplication = { "F.appName" };        
        // The application and action lookups each get a free and a grid variant that share one key
        // pair.
        bindLookup("Lookup free", APPLICATION_TITLE, APPLICATION_NAME, APPLICATION_MENU, APPLICATION_CLASS, cpKarticaDnevnika, bfFkApplication, bfPkApplication); 
        bindLookup("Lookup grid", APPLICATION_LISTA_TITLE, APPLICATION_LISTA_NAME, APPLICATION_LISTA_MENU, APPLICATION_LISTA_CLASS, cpKarticaDnevnika, bfFkApplication, bfPkApplication);       
        
        Object[] bfFkAkcija = { "F.sifAkcija" }; 
        Object[] bfPkAkcija = { "F.sifAkcija" };        
        bindLookup("Lookup free", CPAKCIJA_TITLE, CPAKCIJA_NAME, CPAKCIJA_MENU, CPAKCIJA_CLASS, cpKarticaDnevnika, bfFkAkcija, bfPkAkcija); 
        bindLookup("Lookup grid", CPAKCIJA_LISTA_TITLE, CPAKCIJA_LISTA_NAME, CPAKCIJA_LISTA_MENU, CPAKCIJA_LISTA_CLASS, cpKarticaDnevnika, bfFkAkcija, bfPkAkcija);       
         
        Object[] bfFkOsoba = { "F.oznZadZaRjes" }; 
        // Here the key names differ: the card's F.oznZadZaRjes is paired with F.oznOsoba in the
        // person frame. This lookup therefore works on the resolver field, while the next one
        // works on the card's own F.oznOsoba.
        Object[] bfPkOsoba = { "F.oznOsoba" };        
        bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, cpKarticaDnevnika, bfFkOsoba, bfPkOsoba); 
        
        Object[] bfFkOsoba2 = { "F.oznOsoba" }; 
        Object[] bfPkOsoba2 = { "F.oznOsoba" };        
        // Both person lookups are bound only as "Lookup free"; neither has a grid variant.
        bindLookup("Lookup free", OSOBA2_TITLE, OSOBA2_NAME, OSOBA2_MENU, OSOBA2_CLASS, cpKarticaDnevnika, bfFkOsoba2, bfPkOsoba2);
         
        
      
    }

}
