/*
 * Builds a master-detail frame that assigns help-desk functions to a person in an institution. The
 * head form holds a person and institution pair, and the list form below holds that pair's
 * functions. The two are joined both by bindMDForms on F.oznOsoba and F.sifOrgJed and by a
 * multi-form QBE connection. The head form is an anonymous subclass whose insert hooks suspend the
 * list's predefined filter around the commit and then trigger the list's insert action.
 * customizeOpening adjusts child frames opened through the institution and function lookups.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcija2ListaForm;
import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcijaGlavaForm;

public class CPOsobaUstFunkcijaMDFrame extends ClassicFormFrame {
    
    public static final String CPOSOBAUSTFFUNKCIJAGLAVA_LISTA_NAME = "cPOsobaUstFunkcijaGlava_lista";
    public static final String CPOSOBAUSTFFUNKCIJAGLAVA_LISTA_TITLE = "Lista - Korisnik u ustanovi";
    public static final String CPOSOBAUSTFFUNKCIJAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPOsobaUstFunkcijaGlavaListaFrame";
    
    public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
    public static final String USTANOVA_LISTA_TITLE = "Lista - Ustanova";
    public static final String USTANOVA_LISTA_MENU = USTANOVA_LISTA_TITLE;
    public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    
    public static final String OSOBA_NAME = "osoba";
    public static final String OSOBA_TITLE = "Osoba";
    public static final String OSOBA_MENU = OSOBA_TITLE;
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaFrame";
    
    public static final String CPFUNKCIJA_LISTA_NAME = "cpFunkcijaUISVU_lista";
    public static final String CPFUNKCIJA_LISTA_TITLE = "Lista - Funkcija u ISVU";
    public static final String CPFUNKCIJA_LISTA_MENU = CPFUNKCIJA_LISTA_TITLE;
    public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";
    
    protected CPOsobaUstFunkcijaGlavaForm cPOsobaUstFunkcijaGlavaForm;
    protected CPOsobaUstFunkcija2ListaForm cPOsobaUstFunkcija2ListaForm;



    public CPOsobaUstFunkcijaMDFrame() {
        super();
        setHelpIDString("ID_CPOsobaUstFunkcijaMD");
    }

    protected void init() {
        
        cPOsobaUstFunkcija2ListaForm = new CPOsobaUstFunkcija2ListaForm(this, "Funkcije osobe u ustanovi");
        cPOsobaUstFunkcijaGlavaForm = new CPOsobaUstFunkcijaGlavaForm(this) {
            // This field is shared between the two insert hooks. afterInsertPreCommit stores the
            // list's original predefined where part here and afterInsertPostCommit writes it back,
            // so the restore depends on the pre-commit hook having run first on this instance.
            String defaultPredefined;
            @Override
            protected boolean afterInsertPreCommit() {
                QBEManager qbem = cPOsobaUstFunkcija2ListaForm.getWrapper().getQBEManager();
                defaultPredefined = qbem.getPredefinedWherePart();
                System.out.println("predefined="+defaultPredefined);
                if (defaultPredefined!=null && !defaultPredefined.equals("")) {
                    // "0=1" is a condition no row meets. For example, a saved filter "x=1" is
                    // swapped for "0=1" until the post-commit hook puts "x=1" back, while a null
                    // or empty filter is left as it is and later rewritten unchanged.
                    qbem.setPredefinedWherePart("0=1");
                }
                // Returns true in every case, whatever the filter held.
                return true;
            }

            @Override
            protected void afterInsertPostCommit() {
                // The list's action is chosen by the string "Unesi (F8)", and the saved filter is
                // restored only after that action has run.
                cPOsobaUstFunkcija2ListaForm.executeAction("Unesi (F8)");
                cPOsobaUstFunkcija2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(defaultPredefined);
            }
        };
        
        addForm(cPOsobaUstFunkcijaGlavaForm);
        addForm(cPOsobaUstFunkcija2ListaForm);
        
        // Let's connect them on QBE/Fetch
        cPOsobaUstFunkcija2ListaForm.setMultiFormQueryEnabled(true);
        // The detail is enabled for multi-form queries, and the head is given the connection to it
        // with the path string shown.
        cPOsobaUstFunkcijaGlavaForm.addMultiformQbeConnection(cPOsobaUstFunkcija2ListaForm, "/cPOsobaUstFunkcija2/CPOsobaUstFunkcijaGlava");
        
        
        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(cPOsobaUstFunkcijaGlavaForm);
        spl.addBottomFrameComponent(cPOsobaUstFunkcija2ListaForm);
        
        addFrameComponent(spl);
        
                
        // The two-element array is used as both source and destination, so each key field of the
        // head maps to the same-named field of the list.
        Object[] bf1 = {"F.oznOsoba", "F.sifOrgJed"}; // Same source and destination fields
        // Destination as field names on forms
         
        
        bindMDForms(cPOsobaUstFunkcijaGlavaForm, cPOsobaUstFunkcija2ListaForm, bf1, bf1);        
        
        bindList(CPOSOBAUSTFFUNKCIJAGLAVA_LISTA_NAME, CPOSOBAUSTFFUNKCIJAGLAVA_LISTA_TITLE, CPOSOBAUSTFFUNKCIJAGLAVA_LISTA_CLASS);
        
        //
        // Tu se zapravo samo poziva metoda bindLookup s gadanim parametrima
        //
                
        Object[] bfFkOrgJed = { "F.sifOrgJed" }; // Foreign key
        Object[] bfPkOrgJed = { "F.sifOrgJed" }; // Primary key                        
        
        Object[] bfFkOsoba = { "F.oznOsoba" }; // Foreign key
        Object[] bfPkOsoba = { "F.oznOsoba" }; // Primary key                        
        
        Object[] bfFkFunkcija = { "F.sifFunkcijaUISVU" }; // Foreign key
        Object[] bfPkFunkcija = { "F.sifFunkcijaUISVU" }; // Primary key                        
        
        // The person and institution lookups attach to the head form. The function lookup attaches
        // to the list form and, though bound as "Lookup free", uses the list-frame constants.
        bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, cPOsobaUstFunkcijaGlavaForm, bfFkOsoba, bfPkOsoba); 
        bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS, cPOsobaUstFunkcijaGlavaForm, bfFkOrgJed, bfPkOrgJed);     
        bindLookup("Lookup free", CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_MENU, CPFUNKCIJA_LISTA_CLASS, cPOsobaUstFunkcija2ListaForm, bfFkFunkcija, bfPkFunkcija); 
        
    }
    
    protected void customizeOpening() {
        //
        // Hack - setiranje Ustanove. Kod otvaranja sljedeceg prozora provjeravamo
        //        u kojem kontekstu smo i potencijalno setiramo odgovarajucu vrijednost
        //                
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
        // The names compared here are the ones passed to bindLookup in init, so changing a
        // constant keeps both sides in step.
        if (lastChild.getName().equals(USTANOVA_LISTA_NAME)) {
            FormField ff1 = cPOsobaUstFunkcijaGlavaForm.getFormField("F.sifOrgJed");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifOrgJed");
            WrapperField wf2 = ff2.getWrapperField();
            // If the head's F.sifOrgJed holds, say, 42, the child's field gets the QBE string
            // "42"; if it is null, the child's QBE string is left as it was.
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }   
            // The predefined where part is set whether or not a value was copied, and it limits
            // the institution list to those found in CPustanovaZaISVUAdmin.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(
                ("orgJed.sifOrgJed IN (SELECT CPustanovaZaISVUAdmin.sifOrgJed " +
                " FROM CPustanovaZaISVUAdmin)"));                
        }
                
        if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME)) {                        
            // This assumes the function list's default form is a GridForm; allowing
            // multi-selection lets several functions be picked from the one lookup.
            GridForm gf = ((GridForm)childForm);
            gf.setMultiSelectionAllowed(true);
        }       
        
    }
    
}
