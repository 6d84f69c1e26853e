/*
 * Builds a master-detail frame for a computer and the applications installed on it. A
 * CPRacunaloForm sits on top and an application list form sits below. They are joined by a
 * multi-form QBE connection and by bindMDForms on F.IP, and the application lookups are bound to
 * the list.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.admin.CPApplicationRacunaloListaForm;
import isvu.app.standalone.gui.form.admin.CPRacunaloForm;

public class CPRacunaloMDFrame extends ClassicFormFrame {

    
    public static final String CPRACUNALO_LISTA_NAME = "CPRacunalo_lista";
    public static final String CPRACUNALO_LISTA_TITLE = "Lista - Računalo";
    public static final String CPRACUNALO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPRacunaloListaFrame";
    
    public static final String APPLICATION_NAME = "application";
    public static final String APPLICATION_TITLE = "Aplikacija";
    public static final String APPLICATION_MENU = APPLICATION_TITLE;
    public static final String APPLICATION_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationFrame";

    public static final String APPLICATION_LISTA_NAME = "application_lista";
    public static final String APPLICATION_LISTA_TITLE = "Lista - Aplikacija";    
    public static final String APPLICATION_LISTA_MENU = APPLICATION_LISTA_TITLE;
    public static final String APPLICATION_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._ApplicationListaFrame";
    
   
    protected CPRacunaloForm cpRacunalo;
    protected CPApplicationRacunaloListaForm cpApplicationRacunalo;
    
    /**
     * Only the help ID is set here; the forms are built in init.
     */
    public CPRacunaloMDFrame() {
        super();
        this.setHelpIDString("ID_racunalo");
    }
    
    protected void init() {
        
        cpRacunalo = new CPRacunaloForm(this);
        cpApplicationRacunalo = new CPApplicationRacunaloListaForm(this, "Aplikacije koje su instalirane na računalu");
    
        addForm(cpRacunalo);
        addForm(cpApplicationRacunalo);
        
        
        // Napravimo spojeve
        SplitFrameContainer sp0 = new SplitFrameContainer();
        sp0.addTopFrameComponent(cpRacunalo);
        sp0.addBottomFrameComponent(cpApplicationRacunalo);
       
        addFrameComponent(sp0);
        
        
        // The detail is enabled for multi-form queries, and the master is given the connection to
        // it with the string "CPRacunalo".
        cpApplicationRacunalo.setMultiFormQueryEnabled(true);        
        cpRacunalo.addMultiformQbeConnection(cpApplicationRacunalo, "CPRacunalo");
        
        /*
         * Definiramo mapiranje formi po licima
         */
        
        Object[] bf1 = {"F.IP", "F.IP"}; // Same source and destination fields     
         
        
        // bf1 serves as both source and destination, so position by position a field of the
        // computer form is paired with the same-named field of the list; here both positions hold
        // F.IP.
        bindMDForms(cpRacunalo, cpApplicationRacunalo, bf1, bf1);         
        
        // Unlike the lookups, the list binding gets no menu label, only a name, a title and a
        // class.
        bindList(CPRACUNALO_LISTA_NAME, CPRACUNALO_LISTA_TITLE, CPRACUNALO_LISTA_CLASS);
        
        //
        // Tu se zapravo samo poziva metoda bindLookup s gadanim parametrima
        //        
        
        Object[] bfFkApplication = { "F.appName" }; 
        Object[] bfPkApplication = { "F.appName" };        
        // Both application lookups attach to the list form, not the computer form, so choosing an
        // application works on the installed-application rows; both share the F.appName key pair.
        bindLookup("Lookup free", APPLICATION_TITLE, APPLICATION_NAME, APPLICATION_MENU, APPLICATION_CLASS, cpApplicationRacunalo, bfFkApplication, bfPkApplication); 
        bindLookup("Lookup grid", APPLICATION_LISTA_TITLE, APPLICATION_LISTA_NAME, APPLICATION_LISTA_MENU, APPLICATION_LISTA_CLASS, cpApplicationRacunalo, bfFkApplication, bfPkApplication);       
         
        
      
    }
}
