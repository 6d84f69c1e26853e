/*
 * Builds a course window: the course form, reading the predZaDiplStud source, sits on top, and two
 * nested splits below show the course's total load and its implementations, then the selected
 * implementation's component load and components. Rows flow down a master-detail chain. The course
 * drives load and implementations by course key, and an implementation drives its two lists by
 * course key plus implementation number. Each of the four lower lists refuses edit, delete and
 * insert. init builds the forms and lookups, and customizeOpening later reads predLookupForm, so
 * init has to run first.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.IzvPredListaForm;
import isvu.app.standalone.gui.form.nasprog.KompIzvPredListaForm;
import isvu.app.standalone.gui.form.nasprog.OptKompIzvPredListaForm;
import isvu.app.standalone.gui.form.nasprog.OptPredListaForm;
import isvu.app.standalone.gui.form.nasprog.PredLookupForm;
import isvu.db.wrapper.basic.ParamVUWrapper;

public class PredZaDiplStudFrame extends ClassicFormFrame {
  /**
   * The forms are kept in fields so that customizeOpening can reach predLookupForm after init has
   * built it.
   */
  protected PredLookupForm        predLookupForm;            
  protected OptPredListaForm      optPredListaForm;          
  protected IzvPredListaForm      izvPredListaForm;          
  protected KompIzvPredListaForm  kompIzvPredListaForm;
  protected OptKompIzvPredListaForm optKompIzvPredListaForm;

  public static final String PRED_LISTA_NAME       = "pred_lista";
  public static final String PRED_LISTA_TITLE      = "Lista-Predmet";
  /**
   * Names the companion list frame, which reads the same predZaDiplStud source as this frame's
   * course form.
   */
  public static final String PRED_LISTA_CLASS      = "isvu.app.standalone.gui.frame.stud.PredZaDiplStudListaFrame";
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  /**
   * NAJUZAORGJED_NAME and NAJUZAORGJED_LISTA_NAME are also the names customizeOpening tests on the
   * opened child, so renaming them changes which lookups get the institution filter.
   */
  public static final String NAJUZAORGJED_NAME = "najUzaOrgJed";
  public static final String NAJUZAORGJED_TITLE = "Ustrojstvena jedinica kojoj pripada predmet";
  public static final String NAJUZAORGJED_MENU = "Ustrojstvena jedinica kojoj pripada predmet";
  public static final String NAJUZAORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String NAJUZAORGJED_LISTA_NAME = "najUzaOrgJed_lista";
  public static final String NAJUZAORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica kojoj pripada predmet";
  public static final String NAJUZAORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica kojoj pripada predmet";
  public static final String NAJUZAORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  /**
   * VRNASTVU_LISTA_NAME is the other name customizeOpening reacts to, and it serves two lookups,
   * one on each load list.
   */
  public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
  public static final String VRNASTVU_LISTA_TITLE = "Lista-Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_MENU = "Lista-Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";
  public static final String ELUSTNAST_NAME = "elUstNast";
  public static final String ELUSTNAST_TITLE = "Element ustroja nastave";
  public static final String ELUSTNAST_MENU = "Element ustroja nastave";
  public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.katalog.ElUstNastMLFrame";
  public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";
  public static final String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";
  public static final String ELUSTNAST_LISTA_MENU = "Lista-Element ustroja nastave";
  public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.ElUstNastMLListaFrame";

  public PredZaDiplStudFrame() {
    setHelpIDString("ID_predmet");
  }

  protected void init() {
    predLookupForm = new PredLookupForm(this, "Osnovni podaci o predmetu") {
      @Override
      public void setDefaultWrapper() {
        super.setDefaultWrapper();
        // The select source is replaced on the wrapper that super.setDefaultWrapper has just set
        // up, so super must run first.
        wrapper.setTableSelectName("predZaDiplStud");
      }
    };

    // lista po predmetu, samo za pregled
    optPredListaForm = new OptPredListaForm(this, "Ukupno opterećenje predmeta") {
      @Override
      protected boolean isActionPermittedMD(String action) {
        // Returns false for the three labels Izmijeni (F9), Obriši (F3) and Unesi (F8), which
        // makes this list view-only. Matching is on the exact label text, so a relabelled action
        // falls through to super and is allowed if super allows it.
        if (action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)") ||
            action.equals("Unesi (F8)")) {
          return false;
        }
        else {
        return super.isActionPermittedMD(action);
        }
      }
    };
    // lista po predmetu, samo za pregled
    izvPredListaForm = new IzvPredListaForm(this, "Izvedba predmeta") {
      @Override
      protected boolean isActionPermittedMD(String action) {
        // Same view-only rule as the load list: the three edit, delete and insert labels return
        // false, and anything else is left to super.
        if (action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)") ||
            action.equals("Unesi (F8)")) {
          return false;
        }
        else {
        return super.isActionPermittedMD(action);
        }
      }
    };
    // lista po izvedbi, samo za pregled
    kompIzvPredListaForm = new KompIzvPredListaForm(this, "Komponente izvedbe predmeta") {
      @Override
      protected boolean isActionPermittedMD(String action) {
        // Same view-only rule: the three labels are refused, and the decision on any other action
        // comes from super.
        if (action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)") ||
            action.equals("Unesi (F8)")) {
          return false;
        }
        else {
        return super.isActionPermittedMD(action);
        }
      }
    };
    // lista po izvedbi, samo za pregled
    optKompIzvPredListaForm = new OptKompIzvPredListaForm(this, "Opterećenje komponenata izvedbe") {
      @Override
      protected boolean isActionPermittedMD(String action) {
        // Same view-only rule: the three labels are refused, and every other action is decided by
        // super.
        if (action.equals("Izmijeni (F9)") ||
            action.equals("Obriši (F3)") ||
            action.equals("Unesi (F8)")) {
          return false;
        }
        else {
        return super.isActionPermittedMD(action);
        }
      }
    };
    // addForm registers the forms, and layout is separate: every form is registered here and also
    // placed in a split below.
    addForm(predLookupForm); 
    addForm(optPredListaForm);  
    addForm(izvPredListaForm);  
    addForm(kompIzvPredListaForm);  
    addForm(optKompIzvPredListaForm);  

    // sp0 puts component load over components and sp1 puts total load over implementations. sp2
    // stacks sp1 over sp0, sp3 puts the course form above sp2, and only sp3 is added to the frame.
    SplitFrameContainer sp0 = new SplitFrameContainer(1);
    sp0.addTopFrameComponent(optKompIzvPredListaForm);
    sp0.addBottomFrameComponent(kompIzvPredListaForm);

    SplitFrameContainer sp1 = new SplitFrameContainer(1);
    sp1.addTopFrameComponent(optPredListaForm);
    sp1.addBottomFrameComponent(izvPredListaForm);
    
    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(sp1);
    sp2.addBottomFrameComponent(sp0);
    
    SplitFrameContainer sp3 = new SplitFrameContainer();
    sp3.addTopFrameComponent(predLookupForm);
    sp3.addBottomFrameComponent(sp2);
    addFrameComponent(sp3);

    // Each detail form gets multi-form query enabled before its master connects to it.
    // Course-level lists connect through the "pred" path, while the implementation-level lists
    // hang off izvPredListaForm through "izvPred".
    optPredListaForm.setMultiFormQueryEnabled(true);
    predLookupForm.addMultiformQbeConnection(optPredListaForm  , "pred");          // Za predmet dohvati opterecenje

    izvPredListaForm.setMultiFormQueryEnabled(true);
    predLookupForm.addMultiformQbeConnection(izvPredListaForm , "pred");           // Za predmet dohvati izvedbe

    optKompIzvPredListaForm.setMultiFormQueryEnabled(true);
    izvPredListaForm.addMultiformQbeConnection(optKompIzvPredListaForm, "izvPred"); // Za izvedbu dohvati opterecenje komponenata

    kompIzvPredListaForm.setMultiFormQueryEnabled(true);
    izvPredListaForm.addMultiformQbeConnection(kompIzvPredListaForm, "izvPred"); // Za izvedbu dohvati komponente
        
    // -----------------------------------------------------------------------------------
    Object[] bf1 = {"F.sifPred", "F.sifVU"};
    // One array serves as both master and detail field list, because the course form and the load
    // list use the same field names. Load rows follow the course on both sifPred and sifVU.
    bindMDForms(predLookupForm, optPredListaForm, bf1, bf1);
    
    // -----------------------------------------------------------------------------------
    Object[] bf2 = {"F.sifPred"};
    // Implementations follow the course on sifPred alone, without sifVU.
    bindMDForms(predLookupForm, izvPredListaForm, bf2, bf2);
    
    // -----------------------------------------------------------------------------------
    Object[] bf3 = {"F.sifPred", "F.rbrIzvedba"};
    // Both implementation-level lists are tied to the selected implementation by the pair sifPred
    // plus rbrIzvedba, and bf3 and bf4 hold the same two fields.
    bindMDForms(izvPredListaForm, optKompIzvPredListaForm, bf3, bf3);
    
    Object[] bf4 = {"F.sifPred", "F.rbrIzvedba"};
    bindMDForms(izvPredListaForm, kompIzvPredListaForm, bf4, bf4);
        
    // -----------------------------------------------------------------------------------
    bindList(PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS);
    // -----------------------------------------------------------------------------------

    Object[] bfFkOrgJed = {"F.sifVU"};
    // The course's F.sifVU is matched to the institution's F.sifOrgJed. The narrowest unit below
    // uses F.sifNajUzaOrgJed against that same key.
    Object[] bfPkOrgJed = {"F.sifOrgJed"};
    
    Object[] bfFkNajUzaOrgJed = {"F.sifNajUzaOrgJed"};
    Object[] bfPkNajUzaOrgJed = {"F.sifOrgJed"};
    
    // Teaching type and teaching element keys carry the same field name on both sides.
    Object[] bfFkVrNastVU = {"F.oznVrNast"};
    Object[] bfPkVrNastVU = {"F.oznVrNast"};
    
    Object[] bfFkElUstNast = {"F.oznElUstNast"};
    Object[] bfPkElUstNast = {"F.oznElUstNast"};
    
    // The institution gets only a grid lookup. The narrowest unit and the teaching element each
    // get a free lookup (single-record frame) and a grid lookup on the same key pair.
    bindLookup("Lookup grid" , ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, predLookupForm, bfFkOrgJed, bfPkOrgJed);
    // ----------------------------------------------------------------------------------------------------------------------------------------------
    bindLookup("Lookup free" , NAJUZAORGJED_TITLE, NAJUZAORGJED_NAME, NAJUZAORGJED_MENU, NAJUZAORGJED_CLASS, predLookupForm, bfFkNajUzaOrgJed, bfPkNajUzaOrgJed);    
    bindLookup("Lookup grid" , NAJUZAORGJED_LISTA_TITLE, NAJUZAORGJED_LISTA_NAME, NAJUZAORGJED_LISTA_MENU, NAJUZAORGJED_LISTA_CLASS, predLookupForm, bfFkNajUzaOrgJed, bfPkNajUzaOrgJed);
    // ----------------------------------------------------------------------------------------------------------------------------------------------    
    bindLookup("Lookup grid" , VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_CLASS, optPredListaForm, bfFkVrNastVU, bfPkVrNastVU);
    // ----------------------------------------------------------------------------------------------------------------------------------------------
    bindLookup("Lookup free" , ELUSTNAST_TITLE, ELUSTNAST_NAME, ELUSTNAST_MENU, ELUSTNAST_CLASS, izvPredListaForm, bfFkElUstNast, bfPkElUstNast);
    bindLookup("Lookup grid" , ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_MENU, ELUSTNAST_LISTA_CLASS, izvPredListaForm, bfFkElUstNast, bfPkElUstNast);

    // Reuses the vrNastVU list lookup already bound to the load list, this time on the component
    // load list. In both cases customizeOpening fills its sifVU from the course form.
    bindLookup("Lookup grid" , VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_CLASS, optKompIzvPredListaForm, bfFkVrNastVU, bfPkVrNastVU);
    // -----------------------------------------------------------------------------------
  }
    
  // Ogranicava upit otvorenog lookupa na odabrano visoko uciliste
  protected void customizeOpening() {
    ClassicForm form = (ClassicForm)lastChild.getDefaultForm();
    // Acts on lastChild, the frame just opened from a lookup. Either unit frame, free or list,
    // gets a predefined WHERE part, the vrNastVU list gets a QBE value, and any other frame is
    // left alone.
    if (lastChild.getName().equals(NAJUZAORGJED_NAME) || lastChild.getName().equals(NAJUZAORGJED_LISTA_NAME)) { //Ako je otvoren LF ustrojstvene jedinice
      ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm(); 
      FormField ff1 = this.predLookupForm.getFormField("F.sifVU");
      WrapperField wf1 = ff1.getWrapperField();
      ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
      // The EXISTS keeps units whose sifVrOrgJed equals some paramVU row's sifVrOrgJedPred. Its
      // closing parenthesis is added by whichever branch below runs.
      String uvjet =  " EXISTS (SELECT 1 FROM " + paramVUWrapper.getTableSelectName() + " paramVU, vrOrgJed WHERE paramVU.sifVrOrgJedPred = vrOrgJed.sifVrOrgJed AND orgJed.sifVrOrgJed = vrOrgJed.sifVrOrgJed";
      if (!wf1.isNull()) {
        // With an institution set, paramVU is limited to it and dioOrgjed must return 1 for the
        // unit and institution. For example, if sifVU formats as 12, the tail reads "AND
        // paramVU.sifVU = 12) AND dioOrgjed (orgJed.sifOrgjed,12) = 1".
        uvjet += " AND paramVU.sifVU = " + wf1.getFormatted() + ") AND dioOrgjed (orgJed.sifOrgjed," + wf1.getFormatted() + ") = 1";
      }
      else {
        // With no institution, only the type match applies, against every paramVU row.
        uvjet += ")";
      }
      // The return keeps the vrNastVU branch from running for unit frames.
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);
      return;
    }
    if (!lastChild.getName().equals(VRNASTVU_LISTA_NAME)) { //Nastavlja se samo ako je otvoren LF vrNastVU_lista
      return;
    }
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm(); 
    // dohvati vrijednost kljuca iz roditeljske forme
    FormField ff1 = predLookupForm.getFormField("F.sifVU");
    WrapperField wf1 = ff1.getWrapperField();

    // Ubaci kljuc u otvoreni LF
    FormField ff2 = childForm.getFormField("F.sifVU");
    WrapperField wf2 = ff2.getWrapperField();
    // An empty sifVU leaves the child's QBE field untouched. Otherwise the raw value's toString is
    // used, not the formatted text used in the unit filter.
    if (!wf1.isNull()) {
      wf2.setQbeString(wf1.getValue().toString());
    }
  }  
}
