/*
 * Master-detail frame for course prerequisites: a header form holding a course and an action sits
 * above a list of prerequisite rows. The two forms are bound on "F.sifPredAkc" and "F.oznAkcija"
 * and joined for multi-form queries. init also registers one list and several lookups;
 * customizeOpening narrows each lookup's query from header values before it opens, and
 * canOpenLookup refuses the two equivalence lookups in some form states. The custom actions print
 * a report of the header data and, when Globals.isDjelatnikCP is set, show one button that toggles
 * admin mode on the list form by flipping its own command between two constants.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.UvjetPred2ListaForm;
import isvu.app.standalone.gui.form.nasprog.UvjetPredGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.nasprog.UvjetPredReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.EkvivPredAllWrapper;
import isvu.db.wrapper.basic.UvjetPredGlavaWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.JComponent;

public class UvjetPredMDFrame extends ClassicFormFrame {

  public static final String UVJETPREDGLAVA_LISTA_NAME = "uvjetPredGlava_lista";
  public static final String UVJETPREDGLAVA_LISTA_TITLE = "Lista - Preduvjeti za upis/polaganje predmeta";
  public static final String UVJETPREDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UvjetPredGlavaListaFrame";
  public static final String PREDAKC_NAME = "predAkc";
  public static final String PREDAKC_TITLE = "Predmet";
  public static final String PREDAKC_MENU = "Predmet";
  /**
   * The free-form lookups for the header course and for the prerequisite course open the same
   * class, so customizeOpening tells them apart only by these names.
   */
  public static final String PREDAKC_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PREDAKC_LISTA_NAME = "predAkc_lista";
  public static final String PREDAKC_LISTA_TITLE = "Lista - Predmet";
  public static final String PREDAKC_LISTA_MENU = "Lista - Predmet";
  public static final String PREDAKC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String PREDUVJ_NAME = "predUvj";
  public static final String PREDUVJ_TITLE = "Predmet";
  public static final String PREDUVJ_MENU = "Predmet";
  public static final String PREDUVJ_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  public static final String PREDUVJ_LISTA_NAME = "predUvj_lista";
  public static final String PREDUVJ_LISTA_TITLE = "Lista - Predmet";
  public static final String PREDUVJ_LISTA_MENU = "Lista - Predmet";
  public static final String PREDUVJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista - Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista - Visoko učilište";
  public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  public static final String UVJETPRED_LISTA_NAME = "uvjetPred_lista";
  public static final String UVJETPRED_LISTA_TITLE = "Lista - Preduvjeti za upis/polaganje ekvivalentnih predmeta";
  public static final String UVJETPRED_LISTA_MENU = "Lista - Preduvjeti za upis/polaganje ekvivalentnih predmeta";
  public static final String UVJETPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.UvjetPredListaFrame";
  public static final String EKVIVPRED_LISTA_NAME = "predEkviv_lista";
  public static final String EKVIVPRED_LISTA_TITLE = "Lista - Ekvivalentni predmeti";
  public static final String EKVIVPRED_LISTA_MENU = "Lista - Ekvivalentni predmeti";
  /**
   * This lookup uses the same list class as the header course list; it differs because
   * customizeOpening restricts it to courses equivalent to the header course.
   */
  public static final String EKVIVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  public static final String ISPIS = "Ispis";
  
  protected UvjetPredGlavaForm uvjetPredGlavaForm;
  protected UvjetPred2ListaForm uvjetPred2ListaForm;
  
  /**
   * A single button is reused for both states: its action command is always the current mode
   * constant, so each click reaches the opposite branch of executeCustomAction.
   */
  private ControlButton administratorskiMod = new ControlButton(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);
  
  public UvjetPredMDFrame() {
    setHelpIDString("ID_preduvjeti_za_upis_polaganje_predmeta");
  }
  
  protected void init() {
    uvjetPredGlavaForm = new UvjetPredGlavaForm(this) {
      protected boolean isActionPermittedRoot(String action) {
        if(action.equals("Preview")) {
          // Preview is allowed only while the header form is enabled and its state machine is in
          // DATA.
          return (!formFsa.isDisabled() && (fsa.getState() == FSA.DATA));
        }
        return super.isActionPermittedRoot(action);
      }
    };
    uvjetPred2ListaForm = new UvjetPred2ListaForm(this, "Preduvjeti");
    // Row-by-row commits are switched on for the prerequisite list.
    uvjetPred2ListaForm.setCommitOnEveryRow(true);
    
    addForm(uvjetPredGlavaForm);
    addForm(uvjetPred2ListaForm);
    uvjetPred2ListaForm.setMultiFormQueryEnabled(true);
    // Links the list to the header for multi-form query by example through this path, so a query
    // can combine criteria from both forms.
    uvjetPredGlavaForm.addMultiformQbeConnection(uvjetPred2ListaForm, "/uvjetPred2/uvjetPredGlava");
    
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(uvjetPredGlavaForm);
    spl.addBottomFrameComponent(uvjetPred2ListaForm);
    addFrameComponent(spl); 
    
    // The same two field names serve as both the header fields and the detail fields, so detail
    // rows are matched to the header by course and action.
    Object[] bf1 = new Object[] {"F.sifPredAkc", "F.oznAkcija"};
    bindMDForms(uvjetPredGlavaForm, uvjetPred2ListaForm, bf1, bf1);

    
    bindList(UVJETPREDGLAVA_LISTA_NAME, UVJETPREDGLAVA_LISTA_TITLE,UVJETPREDGLAVA_LISTA_CLASS);
    
    // Each Fk/Pk pair names a field on this frame's form and the field on the lookup frame paired
    // with it when the lookup is bound.
    Object[] bfFkPredAkc = new Object[] {"F.sifPredAkc"};
    Object[] bfPkPredAkc = new Object[] {"F.sifPred"};
    
    Object[] bfFkPredUvj = new Object[] {"F.sifPredUvj"};
    Object[] bfPkPredUvj = new Object[] {"F.sifPred"};
    Object[] bfFkOrgJed = new Object[] {"F.predAkcSifVU"};
    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
    Object[] bfFkEkvivPredUvj = new Object[] {"F.sifPredUvj"};
    Object[] bfPkEkvivPredUvj = new Object[] {"F.sifPredUvj"};
    // The institution list is paired through the header's F.predAkcSifVU and the list's
    // F.sifOrgJed.
    bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU,USERVU_LISTA_CLASS, uvjetPredGlavaForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", PREDAKC_TITLE, PREDAKC_NAME, PREDAKC_MENU,PREDAKC_CLASS, uvjetPredGlavaForm, 
    bfFkPredAkc, bfPkPredAkc);
    bindLookup("Lookup grid", PREDAKC_LISTA_TITLE, PREDAKC_LISTA_NAME, PREDAKC_LISTA_MENU, PREDAKC_LISTA_CLASS, uvjetPredGlavaForm, bfFkPredAkc, bfPkPredAkc);
    // Prerequisite-course lookups are bound to the list form, while the course lookups above are
    // bound to the header.
    bindLookup("Lookup free", PREDUVJ_TITLE, PREDUVJ_NAME, PREDUVJ_MENU,PREDUVJ_CLASS, uvjetPred2ListaForm, bfFkPredUvj, bfPkPredUvj);
    bindLookup("Lookup grid", PREDUVJ_LISTA_TITLE, PREDUVJ_LISTA_NAME, PREDUVJ_LISTA_MENU, PREDUVJ_LISTA_CLASS, uvjetPred2ListaForm, bfFkPredUvj, bfPkPredUvj);
    // The equivalence lookup is paired through the header's F.sifPredAkc, the same field the
    // course lookups use.
    bindLookup("Lookup grid", EKVIVPRED_LISTA_TITLE, EKVIVPRED_LISTA_NAME, EKVIVPRED_LISTA_MENU, EKVIVPRED_LISTA_CLASS, uvjetPredGlavaForm,bfFkPredAkc, bfPkPredAkc);
    // Pairs the list form's F.sifPredUvj with the same-named field on the prerequisite list frame
    // that customizeOpening filters to equivalent courses.
    bindLookup("Lookup grid", UVJETPRED_LISTA_TITLE, UVJETPRED_LISTA_NAME, UVJETPRED_LISTA_MENU, UVJETPRED_LISTA_CLASS, uvjetPred2ListaForm, bfFkEkvivPredUvj, bfPkEkvivPredUvj);
  }
  	
  public void addCustomToolbarButtons() {
    // GUI version 1 puts the print and admin buttons on the toolbar, and other versions put them
    // in side-bar task panes; in both cases the admin button exists only when
    // Globals.isDjelatnikCP is set.
    if(GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarButton(new ControlButton(ISPIS));
      if(Globals.isDjelatnikCP) {
        addToolbarGap();
        addCustomToolbarButton(administratorskiMod);
      }
      
    } else {
      addCustomSideBarTaskPane("Dodatni postupci", new JComponent[] {
        createLinkButtonForSideBar(ISPIS) });
      if(Globals.isDjelatnikCP) {
        addCustomSideBarTaskPane("Administrator", new JComponent[] {
          administratorskiMod });
      }
    }
  }

  public void executeCustomAction(String action) {
    if(action.equals(ISPIS)) {
      printPreduvjeti();
    } else if(action.equals(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN)) {
      // Switching on changes the button's command to the "on" constant so the next click switches
      // off, and the colour marks the mode.
      administratorskiMod.setActionCommand(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
      administratorskiMod.setText(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
      administratorskiMod.setForeground(Globals.adminColor);
      uvjetPred2ListaForm.setAdminMod(true);
    } else if(action.equals(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN)) {
      administratorskiMod.setActionCommand(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);
      administratorskiMod.setText(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);
      administratorskiMod.setForeground(Color.BLACK);
      uvjetPred2ListaForm.setAdminMod(false);
    }
  }

  protected boolean isActionPermittedByFrame(String action) {
    if(action.equals(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN) || action.equals(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN)) {
      // The mode may be toggled only while both forms are in a stable state, so an edit or query
      // in progress on either form blocks it.
      if(!uvjetPredGlavaForm.getFsa().isStableState() || !uvjetPred2ListaForm.getFsa().isStableState()) {
        return false;
      }
    } else if(action.equals(ISPIS)) { 
      // Printing needs both the header and the list in DATA state.
      if(!uvjetPredGlavaForm.getFsa().isDataState() || !uvjetPred2ListaForm.getFsa().isDataState()) return false;
    }
    return super.isActionPermittedByFrame(action);
  }   
  
  private void printPreduvjeti() {
    setWaitCursor();
    DbCursor uvjetPredCursor = uvjetPredGlavaForm.getDbCursor();
    uvjetPredCursor.getCurrentPosition();
    UvjetPredGlavaWrapper uvjetPredWrapper = (UvjetPredGlavaWrapper) uvjetPredGlavaForm.getWrapper(); 
    // The report is built from the header wrapper and the header cursor.
    UvjetPredReport uvjetPredReport = new UvjetPredReport(uvjetPredWrapper, uvjetPredGlavaForm.getDbCursor());
    
    try {
    	if(uvjetPredReport.prirediReport()) setDefaultCursor();   	
    	uvjetPredReport.preview();
  	}
  	catch(SQLException e) {
  	  // SQL errors are translated through DbManager.interpret and shown in a dialog, and the
  	  // finally block restores the default cursor on every path.
  	  MessageDialog.error(this, DbManager.interpret(e));
  	  return;
  	}
  	finally {
  		setDefaultCursor();
  	}
  }
  
  protected void customizeOpening() {
    // lastChild is the lookup frame being opened, and its default form is the one whose query is
    // narrowed below.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    EkvivPredAllWrapper ekvivPredAllWrapper;
    ekvivPredAllWrapper =new EkvivPredAllWrapper();
    if (lastChild.getName().equals(PREDAKC_LISTA_NAME) || lastChild.getName().equals(PREDAKC_NAME)) {
    	FormField ff1 = uvjetPredGlavaForm.getFormField("F.predAkcSifVU");
        WrapperField wf1 = ff1.getWrapperField();
        FormField ff2 = childForm.getFormField("F.sifVU");
        WrapperField wf2 = ff2.getWrapperField();
        // When the header's F.predAkcSifVU has a value, for example 5, the lookup's F.sifVU query
        // field is preset to "5"; when it is null, no preset is made.
        if (! (wf1.isNull())) {
        	wf2.setQbeString(wf1.getValue().toString());
        }
        if (lastChild.getName().equals(PREDAKC_NAME)) {
	        // The free-form course lookup also gets a fixed WHERE part comparing pred.sifVU with
	        // the header's quoted F.predAkcSifVU value.
	        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" pred.sifVU =  " + wf1.getQuotedFormatted());
        }	
     } 	
    // This is a new if rather than an else, so the else-if chain below is tested only when the
    // lookup is not one of the two prerequisite-course lookups.
    if (lastChild.getName().equals(PREDUVJ_LISTA_NAME) || lastChild.getName().equals(PREDUVJ_NAME)) {
    	FormField ff1 = uvjetPredGlavaForm.getFormField("F.predAkcSifVU");
        WrapperField wf1 = ff1.getWrapperField();
        FormField ff2 = childForm.getFormField("F.sifVU");
        WrapperField wf2 = ff2.getWrapperField();
        if (! (wf1.isNull())) {
        	wf2.setQbeString(wf1.getValue().toString());
        }
        if (lastChild.getName().equals(PREDUVJ_NAME)) {
	        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" pred.sifVU =  " + wf1.getQuotedFormatted());
        }		
    } else if (lastChild.getName().equals(EKVIVPRED_LISTA_NAME)) {
    	FormField ffSifPredAkc = uvjetPredGlavaForm.getFormField("F.sifPredAkc");
     	WrapperField wfSifPredAkc = ffSifPredAkc.getWrapperField();		
		// Limits the list to courses recorded as equivalents of the header course; for example,
		// header course 100 yields courses whose sifPredEkviv is paired with sifPred 100 in the
		// equivalence table.
		childForm.getWrapper().getQBEManager().setPredefinedWherePart(" pred.sifPred IN (SELECT ekvivPredAll.sifPredEkviv FROM " + ekvivPredAllWrapper.getTableSelectName() + " ekvivPredAll WHERE ekvivPredAll.sifPred = " + wfSifPredAkc.getQuotedFormatted() + ")"); 
    } else if (lastChild.getName().equals(UVJETPRED_LISTA_NAME)) {
    	FormField ffSifPredAkc = uvjetPredGlavaForm.getFormField("F.sifPredAkc");
     	WrapperField wfSifPredAkc = ffSifPredAkc.getWrapperField();
     	FormField ffOznAkcija = uvjetPredGlavaForm.getFormField("F.oznAkcija");
     	WrapperField wfOznAkcija = ffOznAkcija.getWrapperField();
     	
      // preduvjeti ekvivalentnih predmeta (bez samog predmeta) za istu akciju
      String pwp = " uvjetPred.sifPredAkc != " + wfSifPredAkc.getQuotedFormatted() + " AND " 
    		  		+ "uvjetPred.sifPredAkc IN " 
    		  		+ "(SELECT ekvivPredAll.sifPredEkviv FROM " 
    		  		+ ekvivPredAllWrapper.getTableSelectName() + " ekvivPredAll WHERE ekvivPredAll.sifPred = " + wfSifPredAkc.getQuotedFormatted() + ")" + " AND " 
    		  		+ "uvjetPred.oznAkcija = " + wfOznAkcija.getQuotedFormatted();
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
    }  
  }

  public boolean canOpenLookup(Object [] values) {
	// values[0] holds the name of the lookup being opened.
	if(values[0].equals(UVJETPRED_LISTA_NAME)){
		// Both equivalence lookups need a saved header course. QUERY_STARTED is reported to the user as
		// query mode and INSERT_STARTED as insert mode, and both are refused.
		if (uvjetPred2ListaForm.getFsa().getState()==FSA.QUERY_STARTED) {
		    MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
		    return false;
		}
	}
	else
	if(values[0].equals(EKVIVPRED_LISTA_NAME)){
		// For the equivalence course lookup, the header form is checked and both its QUERY_STARTED
		// and INSERT_STARTED states are refused.
		if (uvjetPredGlavaForm.getFsa().getState()==FSA.QUERY_STARTED) {
		    MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
		    return false;
		}
		if (uvjetPredGlavaForm.getFsa().getState()==FSA.INSERT_STARTED) {
			MessageDialog.information(this, "U unosu nije moguće koristiti ovu opciju!");
		    return false;
		}
	} 
    return super.canOpenLookup(values);
  }

  public void preview() {
	    IsvuMDFrameReportPreview.preview(this);
	  }
  
}
