/*
 * Builds a master-detail screen for the student-group records. A master form sits on top and a
 * detail list sits below, in a split container, and the two are joined by seven shared key fields
 * and a multi-form QBE connection. init() must run first: it creates both forms, binds them and
 * registers the lookup windows, and the other methods rely on those two fields being set. Every
 * other method here reads those forms. The report action checks the detail list's state and uses
 * both forms' wrappers. customizeOpening() copies current master or detail values into the QBE
 * criteria of the lookup window just opened.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudGrZaNastGlForm;
import isvu.app.standalone.gui.form.stud.StudGrupaZaNast2ListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.stud.StudGrupaZaNastReport;
import isvu.db.wrapper.nasprog.PredAkGodWrapper;
import isvu.db.wrapper.stud.StudGrZaNastGlWrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * GUI klijent master-detail frejma.
 *
 */
public class StudGrupaZaNastMDFrame extends ClassicFormFrame {
    
    /**
     * Each NAME/TITLE/MENU/CLASS group is handed to bindList or bindLookup below. The NAME values
     * are also compared with lastChild's name in customizeOpening, so renaming one changes which
     * pre-fill branch runs. CLASS values are fully qualified frame class names, given as strings.
     */
    public static final String STUDGRZNASTGL_LISTA_NAME = "studGrZaNastGlLista_lista";
    public static final String STUDGRZNASTGL_LISTA_TITLE = "Lista - Raspored studenata po grupama";
    public static final String STUDGRZNASTGL_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudGrZaNastGlListaFrame"; 
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
    public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame"; 
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Visoko učilište";
    public static final String ORGJED_MENU = "Visoko učilište";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame"; 
    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame"; 
    public static final String PREDAKGOD_LISTA_NAME = "predAkGod_lista";
    public static final String PREDAKGOD_LISTA_TITLE = "Lista - Predmet u akademskoj godini";
    public static final String PREDAKGOD_LISTA_MENU = "Lista - Predmet u akademskoj godini";
    public static final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame"; 
    public static final String KIPAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
    public static final String KIPAKGOD_LISTA_TITLE = "Lista - Komponenta predmeta u akademskoj godini";
    public static final String KIPAKGOD_LISTA_MENU = "Lista - Komponenta predmeta u akademskoj godini";
    public static final String KIPAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame"; 
    public static final String RBRELUSTNAST_LISTA_NAME = "nazRbrElUstNast_lista";
    public static final String RBRELUSTNAST_LISTA_TITLE = "Lista - Semestri u akademskoj godini";
    public static final String RBRELUSTNAST_LISTA_MENU = "Lista - Semestri u akademskoj godini";
    public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame"; 
    public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
    public static final String VRNASTVU_LISTA_TITLE = "Lista - Vrsta nastave na visokom učilištu";
    public static final String VRNASTVU_LISTA_MENU = "Lista - Vrsta nastave na visokom učilištu";
    public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame"; 
    public static final String GRUPAZANASTPRED_LISTA_NAME = "grupaZaNastPred_lista";
    public static final String GRUPAZANASTPRED_LISTA_TITLE = "Lista - Grupa za nastavu predmeta";
    public static final String GRUPAZANASTPRED_LISTA_MENU = "Lista - Grupa za nastavu predmeta";
    public static final String GRUPAZANASTPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasplan.GrupaZaNastPredListaFrame"; 
    public static final String STATUPPRED_LISTA_NAME = "statUpPred_lista";
    public static final String STATUPPRED_LISTA_TITLE = "Lista - Status upisanog predmeta";
    public static final String STATUPPRED_LISTA_MENU = "Lista - Status upisanog predmeta";
    public static final String STATUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame"; 
 
  /** Referenca na master formu */
  protected StudGrZaNastGlForm studGrZaNastGlForm;
  /** Referenca na detail listu */
  protected StudGrupaZaNast2ListaForm studGrupaZaNast2ListaForm;

  /**
   * Only the help ID is set here. Both form fields stay null until init() runs, and every other
   * method here dereferences them.
   */
  public StudGrupaZaNastMDFrame() {
    setHelpIDString("ID_raspored_studenata_po_grupama");
  }
  
  /** Kreira forme koje sudjeluju na ovom frejmu. Ove
   * forme su dvije forme koje su master-detail, te kojima 
   * se još pridružuju master i detail formsLookupMod.
   */
  protected void init() {
    //Kreiraj master formu.
    studGrZaNastGlForm = new StudGrZaNastGlForm(this) {
      // The master form overrides its root permission check only for "Preview". Preview is allowed
      // when the form is enabled and its state machine is in DATA. Every other action goes to
      // the superclass rule.
      protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Preview")) {
          return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        } else {
          return super.isActionPermittedRoot(action);
        }
      }
      
    };
    
    //Kreiraj detail formu (listu)
    studGrupaZaNast2ListaForm = 
        new StudGrupaZaNast2ListaForm(this);
    
    // Both forms are registered with the frame before the QBE connection, the split container and
    // the master-detail binding refer to them.
    addForm(studGrZaNastGlForm);
    addForm(studGrupaZaNast2ListaForm);

    //Stavi rezultate multi-form QBE upita na odgovoran definiran uvjet postavljen kod glavne forme
    studGrupaZaNast2ListaForm.setMultiFormQueryEnabled(true);
    //Postavi osnovne postavke da forma gleda u glavnu formu
    
    
    studGrZaNastGlForm.addMultiformQbeConnection(
	    	//detailForm
	        studGrupaZaNast2ListaForm,
	        "/studGrupaZaNast2/studGrZaNastGl");

    //Predefinirani uvjeti QBE-a se stavljaju cijeli puta
    studGrupaZaNast2ListaForm.getWrapper().setRetainMFQbeCond(true);

    
    //Kreiranje SplitFrameContainer-a i vezivanje panela 
    SplitFrameContainer spl = new SplitFrameContainer();
    // The master goes in the top pane and the detail list in the bottom pane. The container itself
    // becomes a frame component only at the addFrameComponent call below.
    spl.addTopFrameComponent(studGrZaNastGlForm);
    spl.addBottomFrameComponent(studGrupaZaNast2ListaForm);
    
    addFrameComponent(spl);
        
    //Polja kojima se povezuju master i detail forma (ista u obje forme)
    Object bf1[] = new Object[]{"F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast"};
    
    // The same bf1 array is passed for both sides, so each of the seven master fields binds to the
    // detail field with the identical name, e.g. F.sifVU to F.sifVU. A field added here must exist
    // in both forms.
    bindMDForms(
    	studGrZaNastGlForm,
        studGrupaZaNast2ListaForm,
        bf1,
        bf1);
    
    /** Stavi listu STUDGRZNASTGL_LISTA kao prozor koji se može otvoriti */
    bindList(STUDGRZNASTGL_LISTA_NAME, STUDGRZNASTGL_LISTA_TITLE, STUDGRZNASTGL_LISTA_CLASS);
     
    
    //Za pomoæne frameove se koriste potpuna imena ekrana...
    
    //Referenca na FK setove  
    Object bfFkOrgJed[] = new Object[]{"F.sifVU"}; // referenca na PK master forme (orgJed) 
    // Each Fk/Pk pair lines up element by element, the first array naming fields in the bound form
    // and the second the fields in the lookup frame. Here F.sifVU in the master meets F.sifOrgJed
    // in the lookup. Keep lengths and order matched when editing.
    Object bfPkOrgJed[] = new Object[]{"F.sifOrgJed"}; // referenca na PK lookup forme(orgJed)       
    Object bfFkPred[] = new Object[]{"F.sifPred"}; // referenca na PK master forme (pred) 
    Object bfPkPred[] = new Object[]{"F.sifPred"}; // referenca na PK lookup forme(pred)       
    Object bfFkPredAkGod[] = new Object[]{"F.sifPred","F.akGodina"}; // referenca na PK master forme (predAkGod) 
    Object bfPkPredAkGod[] = new Object[]{"F.sifPred", "F.akGodina"}; // referenca na PK lookup forme(predAkGod)       
    // Used as both key arrays for the KIP lookup, with bfSensitiveKIP as the extra argument that
    // only that bindLookup call receives. Both hold the same five fields and leave out F.sifVU.
    Object bfKIPAkGod[] = new Object[]{"F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast"};          
    Object bfSensitiveKIP[] = new Object[]{"F.sifPred","F.rbrIzvedba", "F.rbrKompIzvPred","F.akGodina", "F.rbrElUstNast"};          
    Object bfFKRbrElUstNast[] = new Object[]{"F.rbrElUstNast"}; // referenca na PK master forme (rbrElUstNast) 
    // The names differ between the sides: the master's F.rbrElUstNast pairs with the lookup's
    // F.rbr.
    Object bfPKRbrElUstNast[] = new Object[]{"F.rbr"}; // referenca na PK lookup forme(rbrElUstNast)       
    Object bfVrNastVU[] = new Object[]{"F.sifVU", "F.oznVrNast"}; // referenca na PK master forme (vrNastVU) 
    Object bfFkStudVUOP[] = new Object[]{"F.JMBAG", "F.sifVU"}; // referenca na PK master forme (studVUOP) 
    Object bfPkStudVUOP[] = new Object[]{"F.JMBAG", "F.sifVU"}; // referenca na PK lookup forme(studVUOP)       
    Object bfFkGrupaZaNast[] = new Object[]{"F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"}; // referenca na PK master forme (grupaZaNast) 
    Object bfPkGrupaZaNast[] = new Object[]{"F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"}; // referenca na PK lookup forme(grupaZaNast)       
    // The seven master-detail key fields plus F.oznGrupa. It is bound on the detail list, not the
    // master.
    Object bfGrupaZaNastPred[] = new Object[]{"F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"};
    Object bfFkStatUpPred[] = new Object[]{"F.sifStatUpPred"}; // referenca na PK master forme (statUpPred) 
    Object bfPkStatUpPred[] = new Object[]{"F.sifStatUpPred"}; // referenca na PK lookup forme(statUpPred)       
 
    
    
    
    // orgJed is reachable through two entries, a "Lookup free" frame and a "Lookup grid" list.
    // Both use the same key mapping into the master form.
    bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, studGrZaNastGlForm, bfFkOrgJed, bfPkOrgJed);         
    bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, studGrZaNastGlForm, bfFkOrgJed, bfPkOrgJed);         
    bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, studGrZaNastGlForm, bfFkPred, bfPkPred);         
    bindLookup("Lookup grid", PREDAKGOD_LISTA_MENU, PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_CLASS, studGrZaNastGlForm, bfFkPredAkGod, bfPkPredAkGod);         
    bindLookup("Lookup grid", KIPAKGOD_LISTA_MENU, KIPAKGOD_LISTA_NAME, KIPAKGOD_LISTA_TITLE, KIPAKGOD_LISTA_CLASS, studGrZaNastGlForm, bfKIPAkGod, bfKIPAkGod, bfSensitiveKIP);         
    bindLookup("Lookup grid", RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_CLASS, studGrZaNastGlForm, bfFKRbrElUstNast, bfPKRbrElUstNast);         
    bindLookup("Lookup grid", VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS, studGrZaNastGlForm, bfVrNastVU, bfVrNastVU);         

    // These last two lookups attach to the detail list, so their values land in detail fields. The
    // GRUPAZANASTPRED branch of customizeOpening reads its criteria from the detail list for the
    // same reason.
    bindLookup("Lookup grid", GRUPAZANASTPRED_LISTA_MENU, GRUPAZANASTPRED_LISTA_NAME, GRUPAZANASTPRED_LISTA_TITLE, GRUPAZANASTPRED_LISTA_CLASS, studGrupaZaNast2ListaForm, bfGrupaZaNastPred, bfGrupaZaNastPred);         
    bindLookup("Lookup grid", STATUPPRED_LISTA_MENU, STATUPPRED_LISTA_NAME, STATUPPRED_LISTA_TITLE, STATUPPRED_LISTA_CLASS, studGrupaZaNast2ListaForm, bfFkStatUpPred, bfPkStatUpPred);         
 

  } 

  /**
   * Dodaje akciju za izvještaj na alatnu ili bočnu traku.
   */
  public void addCustomToolbarButtons() {
    // A GUI version of 1 gets a toolbar button, and any other value gets a side-bar link. Both
    // carry the label "Izvještaj", which is the exact action string checked in
    // isActionPermittedByFrame and executeCustomAction, so the three must stay identical.
    if (GUIApplicationContext.getGuiVersion()==1) {
      addCustomToolbarButton(new ControlButton("Izvještaj"));
    } else {
      addCustomSideBarTaskPane("Dodatni postupci", new JComponent[] {createLinkButtonForSideBar("Izvještaj")});
    }
  }
  
  /**
   * Provjerava dal je akcija dozvoljena;
   */
  protected boolean isActionPermittedByFrame(String action) {
    // The report is allowed only when the detail list is in its data state and its form is not
    // disabled. This is checked on the detail list, whereas the master's "Preview" override checks
    // the master form.
    if (action.equals("Izvještaj")) {
      return studGrupaZaNast2ListaForm.getFsa().isDataState() 
      	  && !studGrupaZaNast2ListaForm.getFormFsa().isDisabled();
    }
    // Every other action falls back to the superclass rule.
    return super.isActionPermittedByFrame(action);
  }

  //Ajde tu imamo akciju na mom frejmu.
  public void executeCustomAction(String action) {
      
    if (action.equals("Izvještaj")) {
        
      // These casts assume the two forms were built over these exact wrapper types. A different
      // wrapper would throw ClassCastException here.
      StudGrupaZaNast2Wrapper studGrupaZaNast = (StudGrupaZaNast2Wrapper) studGrupaZaNast2ListaForm.getWrapper();
      StudGrZaNastGlWrapper studGrZaNastGl = (StudGrZaNastGlWrapper) studGrZaNastGlForm.getWrapper();
     
      boolean grupaDaNe;
      // A confirmed dialog passes true to the report. Any other outcome passes false.
      if (MessageDialog.askConfirm(this, "Želite li grupirati studente po grupama?", "Grupiranje studenata")) grupaDaNe = true;
      else grupaDaNe = false;
        
      // The report receives both wrappers, the detail list's DB cursor and the grouping choice.
      // The query runs later, in prirediReport.
      StudGrupaZaNastReport studGrupaZaNastReport = new StudGrupaZaNastReport(
          studGrupaZaNast, 
          studGrZaNastGl,
          studGrupaZaNast2ListaForm.getDbCursor(), 
          grupaDaNe);
    
      // The wait cursor covers report preparation. The finally block restores the default cursor
      // in every case: when prirediReport returns false, when it throws SQLException, and after
      // preview returns.
      setWaitCursor();
      
      try {
        // preview() runs only when prirediReport() returns true. A false result ends the action
        // silently.
        if (studGrupaZaNastReport.prirediReport())  {
          setDefaultCursor();
          studGrupaZaNastReport.preview();
        }
      } catch (SQLException e) {
        // The SQLException is translated by DbManager.interpret before it is shown in an error
        // dialog. Unchecked exceptions propagate after the finally block.
        MessageDialog.error(this, DbManager.interpret(e));
      } finally {
        setDefaultCursor();
      }      
    }
    // Runs for every action, including "Izvještaj" after its report path has finished.
    super.executeCustomAction(action);
  }  
  // Postavlja uvjete pretrage u upravo otvorenom lookup prozoru
  protected void customizeOpening() {
	//Listovi imaju sigurno ovaj tip.
	ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
	
	// Master F.sifVU goes into the child's F.predSifVU and F.akGodina into F.akGodina, as QBE
	// strings. A null master value leaves that criterion untouched: with akGodina set and sifVU
	// null, only the year is pre-filled.
	if (lastChild.getName().equals(PREDAKGOD_LISTA_NAME)) {
		WrapperField wf1 = studGrZaNastGlForm.getFormField("F.sifVU").getWrapperField();
		WrapperField wf2 = childForm.getFormField("F.predSifVU").getWrapperField();
	    if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

	    wf1 = studGrZaNastGlForm.getFormField("F.akGodina").getWrapperField();
	    wf2 = childForm.getFormField("F.akGodina").getWrapperField();
	    if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
	    
	} else if (lastChild.getName().equals(PRED_NAME)) {
		WrapperField wf1 = studGrZaNastGlForm.getFormField("F.sifVU").getWrapperField();
		WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
	    if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

	    wf1 = studGrZaNastGlForm.getFormField("F.akGodina").getWrapperField();
	    // The year is applied not as a field criterion but as a predefined WHERE part. It keeps
	    // only pred rows that have a row in predAkGod's table for the master's akGodina, with the
	    // literal coming from getQuotedFormatted. The subquery correlates on pred.sifPred, so the
	    // child query must use the alias pred.
	    if (!wf1.isNull()) {
	    	PredAkGodWrapper predAkGodkWrapper = new PredAkGodWrapper();
	    	String dodatniUvjet = 
	    		" EXISTS " 
	    		+ "   (SELECT 1 FROM " 
	    		+ predAkGodkWrapper.getTableSelectName()
	    		+ "  predAkGod"
	    		+ " WHERE predAkGod.akGodina"
	    		+ " = "
	    		+ studGrZaNastGlForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
	    		+ " AND predAkGod.sifPred"
	    		+ " = pred.sifPred"
	    		+ " )";
	      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
	    }	    
	    
	} else if (lastChild.getName().equals(KIPAKGOD_LISTA_NAME)) {
		// Four master fields are copied, F.sifVU into the child's F.sifVUPred and F.sifPred,
		// F.rbrIzvedba and F.akGodina under their own names. F.rbrKompIzvPred and F.rbrElUstNast
		// are not pre-filled.
		WrapperField wf1 = studGrZaNastGlForm.getFormField("F.sifVU").getWrapperField();
		WrapperField wf2 = childForm.getFormField("F.sifVUPred").getWrapperField();
	    if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

		wf1 = studGrZaNastGlForm.getFormField("F.sifPred").getWrapperField();
		wf2 = childForm.getFormField("F.sifPred").getWrapperField();
        if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

		wf1 = studGrZaNastGlForm.getFormField("F.rbrIzvedba").getWrapperField();
		wf2 = childForm.getFormField("F.rbrIzvedba").getWrapperField();
        if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

	    wf1 = studGrZaNastGlForm.getFormField("F.akGodina").getWrapperField();
	    wf2 = childForm.getFormField("F.akGodina").getWrapperField();
	    if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

    } else if (lastChild.getName().equals(RBRELUSTNAST_LISTA_NAME)) {
	    	WrapperField wf_pred = studGrZaNastGlForm.getFormField("F.sifPred").getWrapperField();
	    	WrapperField wf_rbr = studGrZaNastGlForm.getFormField("F.rbrIzvedba").getWrapperField();
	    	WrapperField wf_oznElUstNast = childForm.getFormField("F.oznElUstNast").getWrapperField();
	    	// The semester lookup always gets the fixed QBE value "S" on F.oznElUstNast, whatever
	    	// the master holds.
	    	wf_oznElUstNast.setQbeString("S");
	  } else if (lastChild.getName().equals(VRNASTVU_LISTA_NAME)) {
		WrapperField wf1 = studGrZaNastGlForm.getFormField("F.sifVU").getWrapperField();
		WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
	    // As in the other branches, F.sifVU is copied only when the master value is not null.
	    if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

		WrapperField wf_pred = studGrZaNastGlForm.getFormField("F.sifPred").getWrapperField();
	    // The EXISTS filter is added only when both master F.sifPred and F.sifVU are non-null.
	    // With only sifVU set, the lookup is narrowed by that field alone.
	    if (!wf_pred.isNull() && !wf1.isNull()) {
	    	
	    	// Keeps vrNastVU rows whose sifVU and oznVrNast appear in an optPred row for the
	    	// master's sifPred and sifVU. The correlation relies on the child query using the
	    	// alias vrNastVU.
	    	String dodatniUvjet = 
	    		" EXISTS "
	    		+ "   (SELECT * FROM optPred "
	    		+ "      WHERE optPred.sifPred = "
	    		+  studGrZaNastGlForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
	    		+ "         AND optPred.sifVU = "
	    		+ studGrZaNastGlForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
	    		+ "         AND optPred.sifVU = vrNastVU.sifVU "
	    		+ "         AND optPred.oznVrNast = vrNastVU.oznVrNast )";
	      
	      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
	    }
	    
	  } else if (lastChild.getName().equals(GRUPAZANASTPRED_LISTA_NAME)) {
		  
		  // Values come from the detail list rather than the master. The seven shared key fields
		  // are copied under identical names, each only when not null. F.oznGrupa is not
		  // pre-filled, so that column stays open in the lookup.
		  FormField ff1 = studGrupaZaNast2ListaForm.getFormField("F.sifVU");
		  WrapperField wf1 = ff1.getWrapperField();
		  FormField ff2 = childForm.getFormField("F.sifVU");
		  WrapperField wf2 = ff2.getWrapperField();
		  if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
		  
		  ff1 = studGrupaZaNast2ListaForm.getFormField("F.sifPred");
		  wf1 = ff1.getWrapperField();
		  ff2 = childForm.getFormField("F.sifPred");
		  wf2 = ff2.getWrapperField();
		  if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
	      
		  ff1 = studGrupaZaNast2ListaForm.getFormField("F.rbrIzvedba");
		  wf1 = ff1.getWrapperField();
		  ff2 = childForm.getFormField("F.rbrIzvedba");
		  wf2 = ff2.getWrapperField();
		  if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
		  
		  ff1 = studGrupaZaNast2ListaForm.getFormField("F.rbrKompIzvPred");
		  wf1 = ff1.getWrapperField();
		  ff2 = childForm.getFormField("F.rbrKompIzvPred");
		  wf2 = ff2.getWrapperField();
		  if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
		 
		  ff1 = studGrupaZaNast2ListaForm.getFormField("F.akGodina");
		  wf1 = ff1.getWrapperField();
		  ff2 = childForm.getFormField("F.akGodina");
		  wf2 = ff2.getWrapperField();
		  if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
		  
		  ff1 = studGrupaZaNast2ListaForm.getFormField("F.rbrElUstNast");
		  wf1 = ff1.getWrapperField();
		  ff2 = childForm.getFormField("F.rbrElUstNast");
		  wf2 = ff2.getWrapperField();
		  if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());	  
		  
		  ff1 = studGrupaZaNast2ListaForm.getFormField("F.oznVrNast");
		  wf1 = ff1.getWrapperField();
		  ff2 = childForm.getFormField("F.oznVrNast");
		  wf2 = ff2.getWrapperField();
		  if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());	  

	  } 
    
	}
  

  /**
   * This preview is separate from the "Izvještaj" report. It passes the whole frame to
   * IsvuMDFrameReportPreview.preview.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);    
  }  

}
