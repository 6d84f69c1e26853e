/*
 * Shows a student master record above two detail lists and lets the user work on them together. It
 * binds the detail lists to the student form by F.JMBAG, registers lookup frames for the student's
 * coded fields, and adds three custom actions: changing the place of birth, exporting student
 * images, and taking over jurisdiction. init builds the forms, layout and bindings.
 * customizeOpening narrows the query of a lookup child using values read from studForm.
 * isActionPermittedByFrame decides when each custom action is enabled, and executeCustomAction
 * runs it. The caption fields are static and init can reassign them, so every comparison against
 * an action name uses whatever value init left there.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.MjestoRodjenjaStudForm;
import isvu.app.standalone.gui.form.stud.StudDrzavListaForm;
import isvu.app.standalone.gui.form.stud.StudESIListaForm;
import isvu.app.standalone.gui.form.stud.StudForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class StudMDFrame extends ClassicFormFrame {
  /**
   * Each NAME, TITLE, MENU and CLASS group below is passed as plain strings to bindList or
   * bindLookup in init; the NAME values are also what customizeOpening compares with
   * lastChild.getName() to pick a branch.
   */
  public static final String STUD_LISTA_NAME = "stud_lista";
  public static final String STUD_LISTA_TITLE = "Lista-Student";
  public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudListaFrame";
  //Mjesto
  public static final String MJESTO_NAME = "mjesto";
  public static final String MJESTO_TITLE = "Mjesto";
  public static final String MJESTO_MENU= "Mjesto";
  public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.katalog.MjestoMLFrame";
  public static final String MJESTO_LISTA_NAME = "mjesto_lista";
  public static final String MJESTO_LISTA_TITLE = "Lista-Mjesto";
  public static final String MJESTO_LISTA_MENU = "Lista-Mjesto";
  public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
  // Opcina
  public static final String OPCINA_NAME = "opcina";
  public static final String OPCINA_TITLE = "Općina";
  public static final String OPCINA_MENU = "Općina";
  public static final String OPCINA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaFrame";
  public static final String OPCINA_LISTA_NAME = "opcina_lista";
  public static final String OPCINA_LISTA_TITLE = "Lista-Općina";
  public static final String OPCINA_LISTA_MENU = "Lista-Općina";
  public static final String OPCINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OpcinaListaFrame";
  // Nacionalnosti
  public static final String NAROD_NAME = "narod";
  public static final String NAROD_TITLE = "Nacionalnosti";
  public static final String NAROD_MENU = "Nacionalnosti";
  public static final String NAROD_CLASS = "isvu.app.standalone.gui.frame.basic.NarodFrame";
  public static final String NAROD_LISTA_NAME = "narod_lista";
  public static final String NAROD_LISTA_TITLE = "Lista-Nacionalnosti";
  public static final String NAROD_LISTA_MENU = "Lista-Nacionalnosti";
  public static final String NAROD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NarodListaFrame";
    //Škola
  public static final String SKOLA_NAME = "skola";
  public static final String SKOLA_TITLE = "Škola";
  public static final String SKOLA_MENU= "Škola";
  public static final String SKOLA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaFrame";
  public static final String SKOLA_LISTA_NAME = "skola_lista";
  public static final String SKOLA_LISTA_TITLE = "Lista-Škola";
  public static final String SKOLA_LISTA_MENU = "Lista-Škola";
  public static final String SKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";
  // Strukovno područje
  public static final String STRUKA_NAME = "struka";
  public static final String STRUKA_TITLE = "Strukovno područje";
  public static final String STRUKA_MENU = "Strukovno područje";
  public static final String STRUKA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaFrame";
  public static final String STRUKA_LISTA_NAME = "struka_lista";
  public static final String STRUKA_LISTA_TITLE = "Lista-Strukovno područje";
  public static final String STRUKA_LISTA_MENU = "Lista-Strukovno područje";
  public static final String STRUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";
  //Program izobrazbe
  public static final String PROGIZOBRAZBE_NAME = "progIzobrazbe";
  public static final String PROGIZOBRAZBE_TITLE = "Program izobrazbe";
  public static final String PROGIZOBRAZBE_MENU = "Program izobrazbe";
  public static final String PROGIZOBRAZBE_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeFrame";
  public static final String PROGIZOBRAZBE_LISTA_NAME = "prorIzobrazbe_lista";
  public static final String PROGIZOBRAZBE_LISTA_TITLE = "Lista-Program izobrazbe";
  public static final String PROGIZOBRAZBE_LISTA_MENU = "Lista-Program izobrazbe";
  public static final String PROGIZOBRAZBE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeListaFrame";
  //Ustanova
   public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
   public static final String USTANOVA_LISTA_TITLE = "Lista-Visoko učilište";
   public static final String USTANOVA_LISTA_MENU = "Lista-Visoko učilište";
   public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";  
  // Država
   public static final String DRZAVA_NAME = "drzava";
   public static final String DRZAVA_TITLE = "Država";
   public static final String DRZAVA_MENU = "Država";
   public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
   public static final String DRZAVA_LISTA_NAME = "drzava_lista";
   public static final String DRZAVA_LISTA_TITLE = "Lista-Država";
   public static final String DRZAVA_LISTA_MENU = "Lista-Država";
   public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
    // Razina prava na prehranu
   public static final String NIVOPRAVAVLASNIKP_LISTA_NAME = "nivoPravaVlasnikP_lista";
   public static final String NIVOPRAVAVLASNIKP_LISTA_TITLE = "Lista-Razina prava na prehranu";
   public static final String NIVOPRAVAVLASNIKP_LISTA_MENU = "Lista-Razina prava na prehranu";
   public static final String NIVOPRAVAVLASNIKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.NivoPravaVlasnikPOsnListaFrame";
    // Mjesto rođenja studenta
   public static final String MJESTORODJENJASTUD_NAME = "mjestoRodjenjaStud";
   public static final String MJESTORODJENJASTUD_TITLE = "Promjena mjesta rođenja studenta";
   public static final String MJESTORODJENJASTUD_MENU = "Mjesto rođenja studenta";
   public static final String MJESTORODJENJASTUD_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRodjenjaStudFrame";
   // Toolbar i menu button
   public static String ALATI_STUD = "Alati";
   public static String ALATI_STUD_SLIKA = "Slike studenata";
   public static String MJESTO_RODJENJA_STUD = "Mjesto rođenja studenta"; 
   public static String NADLEZNOST_STUD = "Preuzimanje nadležnosti"; 
   protected MjestoRodjenjaStudForm mjestoRodjenjaStudForm;
   //Lista-Mjesto rada (u sustavu Studentske prehrane)
   public static final String MJESTORADA_LISTA_NAME = "mjestoRadaStud_lista";
   public static final String MJESTORADA_LISTA_TITLE = "Lista-Mjesto rada (u sustavu Studentske prehrane)";
   public static final String MJESTORADA_LISTA_MENU = "Lista-Mjesto rada (u sustavu Studentske prehrane)";
   public static final String MJESTORADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.MjestoRadaStudListaFrame";
   /**
    * studForm is the master; studDrzavListaForm and studESIListaForm are detail lists keyed to it
    * by F.JMBAG in init.
    */
   protected StudForm studForm;
   protected StudDrzavListaForm studDrzavListaForm;
   protected StudESIListaForm studESIListaForm;

  /**
   * Only the help id is set here; the forms, split panes and bindings are created in init.
   */
  public StudMDFrame() {
    setHelpIDString("ID_maticni_podaci_studenta");
  }
  
  protected void init() {
   // Under GUI version 2 two captions become two-line HTML link captions for the side bar; since
   // the fields are static, the change applies to every later use, including the action-name
   // comparisons.
   if ( GUIApplicationContext.getGuiVersion() == 2 ) {
     MJESTO_RODJENJA_STUD = decorateHtmlLinkCaption("Mjesto rođenja<br/>  studenta");
     NADLEZNOST_STUD = decorateHtmlLinkCaption("Preuzimanje <br/>  nadležnosti");
   }
    studForm = new StudForm(this) {
      /** Preview is permitted only in query state */
      protected boolean isActionPermittedRoot(String action) {
        // Preview is allowed only while formFsa is not disabled and fsa is in the DATA state;
        // every other action keeps the behaviour of StudForm.
        if(action.equals("Preview")) return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
        else return super.isActionPermittedRoot(action);
      }
    };
    studDrzavListaForm = new StudDrzavListaForm(this);
    studESIListaForm = new StudESIListaForm(this);
    // All three forms are registered with the frame before they are placed into split containers
    // and bound to each other.
    addForm(studForm);
    addForm(studDrzavListaForm);
    addForm(studESIListaForm);
    
    // The outer split puts the student form on top and the inner split below it; the inner split,
    // built with argument 1, stacks the two detail lists.
    SplitFrameContainer outerSplit = new SplitFrameContainer();
    SplitFrameContainer innerSplit = new SplitFrameContainer(1);
    innerSplit.addTopFrameComponent(studDrzavListaForm);
    innerSplit.addBottomFrameComponent(studESIListaForm);

    outerSplit.addTopFrameComponent(studForm);
    outerSplit.addBottomFrameComponent(innerSplit);
    addFrameComponent(outerSplit);

    // Each detail list gets multi-form query enabled and is connected to studForm under its own
    // path string, so a query started on studForm can take that detail form into account.
    studDrzavListaForm.setMultiFormQueryEnabled(true);
    studForm.addMultiformQbeConnection(studDrzavListaForm, "/studDrzav/stud");

    studESIListaForm.setMultiFormQueryEnabled(true);
    studForm.addMultiformQbeConnection(studESIListaForm, "/studESI/stud");

    // The same one-field array is used on both sides, so master and detail are matched by F.JMBAG
    // to F.JMBAG.
    Object[] bf={"F.JMBAG"};

    bindMDForms(studForm, studDrzavListaForm, bf, bf);
    bindMDForms(studForm, studESIListaForm, bf, bf);
    // Registers the student list frame for this frame under the stud_lista name.
    bindList(STUD_LISTA_NAME, STUD_LISTA_TITLE, STUD_LISTA_CLASS);


    //MJESTO
    Object[] bfFkMjesto = { "F.postOznRodj", "F.oznDrzavaRodj" };
    Object[] bfPkMjesto = { "F.postOzn", "F.oznDrzava" };	
        

    //OPCINA
    Object[] bfFkOpcina = { "F.sifOpcinaRodj" };
    Object[] bfPkOpcina = { "F.sifOpcina" };
        
    //NAROD
    Object[] bfFkNarod = { "F.sifNarod" };
    Object[] bfPkNarod = { "F.sifNarod" };
    
    //SKOLA
    Object[] bfFkSkola = { "F.sifSkola" };
    Object[] bfPkSkola = { "F.sifSkola" };
    //STRUKA
    Object[] bfFkStruka = { "F.sifStrukaZavSkola" };
    Object[] bfPkStruka = { "F.sifStruka" };
    //PROGRAMI IZOBRAZBE
    Object[] bfFkProgIzobrazbe = { "F.sifProgIzobrazbe" };
    Object[] bfPkProgIzobrazbe = { "F.sifProgIzobrazbe" };
    Object[] bfFkOrgJed = { "F.sifVU" };
    Object[] bfPkOrgJed = { "F.sifOrgJed" };
    Object[] bfFkDrzava = { "F.oznDrzavlj" };
    Object[] bfPkDrzava = { "F.oznDrzava" };
    Object[] bfFkMjestoRada = { "F.sifMjestoRada" };
    Object[] bfPkMjestoRada = { "F.sifMjestoRada" };
    
    // Razina prava na prehranu   
    Object[] bfFkNivoPrava = { "F.sifNivoaPrava" };
    Object[] bfPkNivoPrava = { "F.sifNivoaPrava" };
        
    // Most lookups are bound twice with the same key arrays, once as "Lookup free" and once as
    // "Lookup grid"; ustanova, razina prava and mjesto rada have only the grid form.
    bindLookup("Lookup free",MJESTO_TITLE,MJESTO_NAME, MJESTO_MENU,MJESTO_CLASS,studForm,bfFkMjesto,bfPkMjesto);
    bindLookup("Lookup grid",MJESTO_LISTA_TITLE,MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS,studForm,bfFkMjesto,bfPkMjesto);

    bindLookup("Lookup free",OPCINA_TITLE,OPCINA_NAME, OPCINA_MENU, OPCINA_CLASS,studForm,bfFkOpcina,bfPkOpcina);
    bindLookup("Lookup grid",OPCINA_LISTA_TITLE,OPCINA_LISTA_NAME, OPCINA_LISTA_MENU, OPCINA_LISTA_CLASS,studForm,bfFkOpcina,bfPkOpcina);

    bindLookup("Lookup free",NAROD_TITLE, NAROD_NAME, NAROD_MENU,NAROD_CLASS, studForm, bfFkNarod, bfPkNarod);
    bindLookup("Lookup grid",NAROD_LISTA_TITLE, NAROD_LISTA_NAME, NAROD_LISTA_MENU,NAROD_LISTA_CLASS, studForm, bfFkNarod, bfPkNarod);
    
    bindLookup("Lookup free",SKOLA_TITLE, SKOLA_NAME, SKOLA_MENU,SKOLA_CLASS, studForm, bfFkSkola, bfPkSkola);
    bindLookup("Lookup grid",SKOLA_LISTA_TITLE, SKOLA_LISTA_NAME, SKOLA_LISTA_MENU, SKOLA_LISTA_CLASS,studForm, bfFkSkola, bfPkSkola);
    
    bindLookup("Lookup free",STRUKA_TITLE, STRUKA_NAME, STRUKA_MENU,STRUKA_CLASS, studForm, bfFkStruka, bfPkStruka);
    bindLookup("Lookup grid",STRUKA_LISTA_TITLE, STRUKA_LISTA_NAME, STRUKA_LISTA_MENU,STRUKA_LISTA_CLASS, studForm, bfFkStruka, bfPkStruka);
    
    bindLookup("Lookup free",PROGIZOBRAZBE_TITLE,PROGIZOBRAZBE_NAME,PROGIZOBRAZBE_MENU,PROGIZOBRAZBE_CLASS,studForm, bfFkProgIzobrazbe, bfFkProgIzobrazbe);
    bindLookup("Lookup grid",PROGIZOBRAZBE_LISTA_TITLE,PROGIZOBRAZBE_LISTA_NAME,PROGIZOBRAZBE_LISTA_MENU,PROGIZOBRAZBE_LISTA_CLASS,studForm, bfFkProgIzobrazbe, bfPkProgIzobrazbe);

    // The student's F.sifVU is filled from the org unit's F.sifOrgJed, the same value
    // customizeOpening later uses to narrow the mjesto rada list.
    bindLookup("Lookup grid",USTANOVA_LISTA_TITLE,USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS, studForm, bfFkOrgJed, bfPkOrgJed);
          
    bindLookup("Lookup grid",NIVOPRAVAVLASNIKP_LISTA_TITLE,NIVOPRAVAVLASNIKP_LISTA_NAME, NIVOPRAVAVLASNIKP_LISTA_MENU, NIVOPRAVAVLASNIKP_LISTA_CLASS, studForm, bfFkNivoPrava, bfPkNivoPrava);        
    
    // Unlike the other lookups, the country lookups target studDrzavListaForm, filling its
    // F.oznDrzavlj from the country's F.oznDrzava.
    bindLookup("Lookup free",DRZAVA_TITLE, DRZAVA_NAME, DRZAVA_MENU, DRZAVA_CLASS, studDrzavListaForm, bfFkDrzava, bfPkDrzava);
    bindLookup("Lookup grid",DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME, DRZAVA_LISTA_MENU, DRZAVA_LISTA_CLASS, studDrzavListaForm, bfFkDrzava, bfPkDrzava);
    
    bindLookup("Lookup grid",MJESTORADA_LISTA_TITLE, MJESTORADA_LISTA_NAME, MJESTORADA_LISTA_MENU, MJESTORADA_LISTA_CLASS, studForm, bfFkMjestoRada, bfPkMjestoRada);
  }
  
  /**
   * Branches on the name of lastChild and, for three children, sets a predefined where part on the
   * child's default form from the current studForm values; for any other child it does nothing.
   */
  protected void customizeOpening() {
    // Both program izobrazbe frames are limited to programs whose sifStruka equals the student's
    // F.sifStrukaZavSkola; when that field is null, no predefined where part is set here.
    if (lastChild.getName().equals(PROGIZOBRAZBE_LISTA_NAME ) || lastChild.getName().equals(PROGIZOBRAZBE_NAME ) ) {
      ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
      FormField ff1 = studForm.getFormField("F.sifStrukaZavSkola");
      WrapperField wf1 = ff1.getWrapperField();
      if(!wf1.isNull()){
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(" progIzobrazbe.sifStruka = "+wf1.getQuotedFormatted());      }
      } else if (lastChild.getName().equals(MJESTORADA_LISTA_NAME ) ) {
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
        FormField ff1 = studForm.getFormField("F.sifVU");
  	    WrapperField wf1 = ff1.getWrapperField();
        String valSifVU;
        String whereClause = " EXISTS (SELECT * FROM orgJed "+
        		                 " WHERE orgJed.sifOrgJed = mjestoRadaStud.sifOrgJed";
  	    // In QUERY_STARTED the field may hold a value typed by the user that is not yet in the wrapper,
  	    // so the raw value is read and parsed as an integer. A value that is not numeric adds no
  	    // condition.
  	    if (studForm.getFsa().getState() == FSA.QUERY_STARTED) {
          // Trimming makes a value that holds only spaces count as empty, so it adds no condition;
          // " 42 " becomes "42" and parses to 42.
          valSifVU = ff1.getRawValue().toString().trim();
          if(!valSifVU.equals("")){
        	  try {
        	    // A value such as "4a" throws NumberFormatException before anything is appended,
        	    // so the clause stays unlimited by VU.
        	    whereClause += " AND orgJed.sifMatOrgJed = " + Integer.parseInt(valSifVU);
        	  } catch (NumberFormatException nfe) {
        	    // sifVU nije cijeli broj - ne ograničava se po VU
        	  }
              childForm.getWrapper().getQBEManager().setPredefinedWherePart(whereClause);
          }
  	    } else{
  	      // Outside QUERY_STARTED the value already in the wrapper is used, quoted and formatted
  	      // by the field itself; a null field adds no condition.
  	      if(!wf1.isNull()){
            whereClause += " AND orgJed.sifMatOrgJed = " + wf1.getQuotedFormatted();     		
  	      }
  	    }
  		// The closing parenthesis is appended on every path, so the predefined where part set on
  		// the next line is always a complete EXISTS expression.
  		whereClause += ")";
  		childForm.getWrapper().getQBEManager().setPredefinedWherePart(whereClause);
      } else if (lastChild.getName().equals(MJESTORODJENJASTUD_NAME ) ) {
        // The child is limited to the current student's jmbag and then immediately queried and put
        // into update, so it opens on that student's row ready for editing; with a null JMBAG none
        // of this happens.
        MjestoRodjenjaStudForm childForm = (MjestoRodjenjaStudForm)lastChild.getDefaultForm();
        FormField ff1 = studForm.getFormField("F.JMBAG");
  	    WrapperField wf1 = ff1.getWrapperField();
  	    if(!wf1.isNull()){
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(" mjestorodjenjastud.jmbag = " + wf1.getQuotedFormatted());
          childForm.confirmQuery(true);
  	      childForm.initUpdate(true);      		
  	    }
      } 
  }
  
  /**
   * Any GUI version other than 1 gets a side bar pane with three link buttons separated by gaps;
   * version 1 gets only a toolbar button for the birthplace action and a menu button holding the
   * image export item, so jurisdiction takeover has no control there.
   */
  public void addCustomToolbarButtons() {
    if(GUIApplicationContext.getGuiVersion() != 1){
    	   addCustomSideBarTaskPane("Alati", new JComponent[] {
    			   createLinkButtonForSideBar(MJESTO_RODJENJA_STUD),
    			   createSideBarGap(),
    			   createLinkButtonForSideBar(ALATI_STUD_SLIKA),
       			   createSideBarGap(),
       			   createLinkButtonForSideBar(NADLEZNOST_STUD),
               });
    } else {
        addCustomToolbarButton(new ControlButton(MJESTO_RODJENJA_STUD));
        addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_STUD), new JComponent[]{new JMenuItem(ALATI_STUD_SLIKA)});
    }
  }
  
  protected boolean isActionPermittedByFrame(String action) {
    // The birthplace and image actions need studForm to be in a data state that is also stable.
    if (action.equals(MJESTO_RODJENJA_STUD) || action.equals(ALATI_STUD_SLIKA)){
      return studForm.getFsa().isDataState() && studForm.getFsa().isStableState();
    } else if (action.equals(NADLEZNOST_STUD)) {
        if(studForm.getFsa().isDataState() && studForm.getFsa().isStableState()){
  		    FormField ffOIB = studForm.getFormField("F.OIB");
  		    FormField ffJMBG = studForm.getFormField("F.JMBG");
  		    FormField ffSifVU = studForm.getFormField("F.sifVU");
  		    // Takeover is enabled only for a student with both OIB and JMBG null whose sifVU
  		    // differs from Globals.temUstanova.sifOrgJed; with sifVU 5 and temUstanova 7 it is
  		    // allowed, and with sifVU 7 it is not.
  		    if (ffOIB.getWrapperField().isNull() && ffJMBG.getWrapperField().isNull() && ffSifVU.getWrapperField().getIntValue() != Globals.temUstanova.sifOrgJed.getIntValue()){
                return true;
  		    } else{
                return false;
  		    }
        } else{
          return false;
        }
      }  else{
      return super.isActionPermittedByFrame(action);
    }
  }
  
  /** This method is called to execute activated custom menu item or custom toolbar button action */
  public void executeCustomAction(String action) {
	  // The student's sifVU is looked up in admparamvu among rows with datStudUISVU set; only if
	  // wSifVU is still null afterwards does the birthplace child open, otherwise an alert message
	  // is shown.
	  if (action.equals(MJESTO_RODJENJA_STUD)) {
        WrapperField wSifVU = new IntegerField();
        try {
  	      FormField ff1 = studForm.getFormField("F.sifVU");
  	      WrapperField wf1 = ff1.getWrapperField();
          System.out.println("VU="+wf1.getQuotedFormatted());
		  DbStatement.executeSelectIntoAndRelease("SELECT sifVU FROM admparamvu WHERE sifvu=" + wf1.getQuotedFormatted() + " AND datStudUISVU IS NOT NULL ", new WrapperField[] { wSifVU });
		  System.out.println("VU="+wSifVU.getQuotedFormatted());
          if(wSifVU.isNull()){
  	        System.out.println("wSifVU je NULL");
  	        // The array order is name, title, class; values[0] is the name that isOpeningModal and
  	        // customizeOpening test to treat this child specially.
  	        Object [] values ={MJESTORODJENJASTUD_NAME,MJESTORODJENJASTUD_TITLE,MJESTORODJENJASTUD_CLASS};
	 		openChild(values);
          }else{
        	System.out.println("wSifVU je "+wSifVU.getQuotedFormatted());
        	setMessage("Ova opcija se izvodi samo za studente kojima nadležno VU nije u ISVU", Message.ALERT);
          }
		} catch (SQLException e) {
           // A failed select is only reported through setMessage; no child is opened.
           setMessage(e);
        }
      }
      // The three checks are separate ifs, but the three captions are different strings, so one
      // action runs at most one branch.
      if (action.equals(ALATI_STUD_SLIKA)) {
    	  eksportSlika();
      }
      if (action.equals(NADLEZNOST_STUD)) {
    	  String tekstUpozorenja = "Napomena: preuzimanje nadležnosti moguće je samo za studente bez OIB-a i JMBG-a ,\n" +
                                   "za koje na trenutno nadležnom VU ne postoji aktivan studij.";
    	  // Declining the confirmation returns before any work is begun, so nothing is sent to the
    	  // database.
    	  if (!MessageDialog.askConfirm(this,tekstUpozorenja.trim()+"\n\n Želite li nastaviti s preuzimanjem nadležnosti?","Preuzimanje nadležnosti")){
    		  return;
    	  }
          try {
        	// The procedure call runs inside beginWork and commitWork, with the current ustanova's
        	// sifOrgJed as the first argument and the student's quoted JMBAG as the second.
        	beginWork("NADLEŽNOST_STUD");
	        String updateSql = "EXECUTE PROCEDURE preuzmiNadleznostStud (" + Globals.temUstanova.sifOrgJed.getIntValue() + ", " + 
	                studForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ")";
	        DbStatement.executeUpdateAndRelease(updateSql);
            commitWork();
          }  catch (SQLException sqlEx) {
            try {
              // On failure the work is rolled back; if the rollback also fails, both errors are
              // shown, the rollback error first, and the return skips the refetch.
              rollbackWork();
            }  catch (SQLException ex1) {
              setMessage(studForm, ex1, true);
            }
            setMessage(studForm, sqlEx, true);
            return;
          }
          // After a successful commit studForm is refetched so the displayed record reflects what
          // the procedure changed.
          studForm.refetch();
      }
  }

  /**
   * Shows the selection dialog and reads its result after show returns; cancel disposes it and
   * exports nothing, otherwise either the current student or every fetched row is written to the
   * chosen directory.
   */
  public void eksportSlika(){
    SlikaSviIliJedanDialog slikaSviIliJedan = new SlikaSviIliJedanDialog(this, "Slike studenata", "");
    slikaSviIliJedan.show();
    if(slikaSviIliJedan.isCanceled()){
      slikaSviIliJedan.dispose();
      return;
    }
    DbCursor dbc = studForm.getDbCursor();
    // stud.JMBAG is a field of the form's own wrapper, so passing it after each fetchAbsolute
    // relies on the cursor filling that wrapper with row i.
    StudWrapper stud = (StudWrapper)studForm.getWrapper();
    try{
    	String path = slikaSviIliJedan.getSavePath();
      if(slikaSviIliJedan.getTrenutni()){
        zapisiSliku(path, stud.JMBAG);
      }else{
        // Rows are numbered from 1 to getRowCount inclusive; with three rows and the cursor on row
        // 2, rows 1, 2 and 3 are fetched and then row 2 is fetched again, so the display returns
        // to the original student.
        int currPos = dbc.getCurrentPosition();
        for(int i = 1; i <= dbc.getRowCount(); i++){
          dbc.fetchAbsolute(i);
          zapisiSliku(path,stud.JMBAG);
        }
        dbc.fetchAbsolute(currPos);
      }
      return;
    }catch(SQLException e){
      // Database errors are shown through DbManager.interpret, and file errors with their message
      // appended to a fixed text.
      MessageDialog.error(this, DbManager.interpret(e));
    }catch(IOException ioEx){
      MessageDialog.error(this, "Za vrijeme zapisivanja slika dogodila se nepredviđena pogreška: \n" + ioEx.getMessage());
    }
  }
  
  /**
   * Writes one student's image to a file named path/prez_ime_JMBAG.jpg; for prezime "P", ime "I"
   * and JMBAG "123" under "dir" this gives "dir/P_I_123.jpg", and an existing file with that name
   * is overwritten.
   */
  public void zapisiSliku(String path, CharField JMBAG) throws SQLException, IOException{
    FileOutputStream fileOutputStream = null;
    CharField imeStud = new CharField();
    CharField prezStud = new CharField();
    LongvarbinaryField slikaField = new LongvarbinaryField();
    // The OUTER join keeps the student row even when slikaPotpisStud has no match, so the name
    // still loads while slika stays empty.
    String upit = "SELECT prezStud, imeStud, slika FROM stud, OUTER slikaPotpisStud WHERE " + 
                               "stud.JMBAG = slikaPotpisStud.JMBAG AND " + 
                               "stud.JMBAG = " + JMBAG.getQuotedFormatted();
    DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{prezStud, imeStud, slikaField});
    String fname = path + "/" + prezStud.getString() + "_" + imeStud.getString() + "_" + JMBAG.getString() + ".jpg";
    byte[] buffer = (byte [])slikaField.getValue();
    // student bez slike se preskače
    if (buffer == null)
      return;
    fileOutputStream = new FileOutputStream(fname);
    fileOutputStream.write(buffer, 0, buffer.length);
    fileOutputStream.close();
  }
  
  /** Dijalog za izbor slika (svih dohvaćenih ili samo prikazanog studenta) i direktorija za spremanje */
  private class SlikaSviIliJedanDialog extends BasicDialog implements ActionListener{
    /**
     * SVI_LABELA is an instance field that the constructor extends with dodatnaLabela; with "" it
     * just gains a trailing space.
     */
    public String SVI_LABELA   = "Slike svih dohvaćenih studenata";
    public String JEDAN_LABELA = "Slika samo prikazanog studenta";
    /**
     * canceled is set only by cancel, and trenutni only by ok, so getTrenutni reflects the user's
     * choice only after OK.
     */
    private boolean canceled = false;
    private boolean trenutni;
    private JRadioButton zaTr,zaSve; 
    private ButtonGroup sviJedanGroup;
    private JPanel pane1, pane2;
    private JTextField tfSaveDir;
    /**
     * User property key under which the chosen directory is stored; it prefills the text field and
     * is the starting directory of the chooser.
     */
    private final static String SAVE_DIR="slike.stud.savedir";

    public SlikaSviIliJedanDialog(FormFrame parent, String title, String dodatnaLabela) {
      super(parent.getMainFrame(), title);
      addOkCancelButtons();
      this.SVI_LABELA += " " + dodatnaLabela;
      sviJedanGroup = new ButtonGroup();
      zaSve = new JRadioButton(SVI_LABELA,false);
      zaTr  = new JRadioButton(JEDAN_LABELA,true);
      // Both radio buttons share one group, so exactly one is selected, starting with the
      // current-student option.
      sviJedanGroup.add(zaTr); sviJedanGroup.add(zaSve);
      pane1 = new JPanel();
      pane1.setLayout(new BorderLayout());
      pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      pane1.add(zaTr, BorderLayout.NORTH);
      pane1.add(zaSve, BorderLayout.SOUTH);
      fieldPanel.setLayout(new BoxLayout(fieldPanel, BoxLayout.Y_AXIS));
      fieldPanel.add(pane1);
      pane2 = new JPanel();
      pane2.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 5));
      tfSaveDir = new JTextField("", 20);
      JButton btnChooseDir = new JButton("...");
      tfSaveDir.setEnabled(true);
      btnChooseDir.setEnabled(true);
      // A stored directory prefills the field; an empty stored value leaves it blank.
      String savedDir = UserPropertyManager.getUserProperty(SAVE_DIR);
      if(!savedDir.equals("")){
        tfSaveDir.setText(savedDir);
      }
      // The "..." button opens the directory chooser; on approval the path replaces the text, and
      // on cancel the text is left as it was.
      btnChooseDir.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String dir = izaberiDir();
          if (dir != null) tfSaveDir.setText(dir);
        }
      });
      fieldPanel.add(new JSeparator(JSeparator.HORIZONTAL));
      int leftOffset=10;
      JPanel pnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 3));
      JLabel labDat=new JLabel("Slike spremiti u direktorij: ");
      pnl.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
      pnl.add(labDat);
      fieldPanel.add(pnl);
      JPanel pane3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      pane3.add(new Box.Filler(new Dimension(leftOffset, 0), new Dimension(leftOffset, 0), new Dimension(leftOffset, 0)));
      pane3.add(tfSaveDir);
      pane3.add(btnChooseDir);
      fieldPanel.add(pane3);
      // finishAdd runs before pack, so the overridden pack sizes the finished layout, then the
      // dialog is centred on the parent frame.
      finishAdd();
      pack();
      setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
    }
    public void actionPerformed(ActionEvent e) {
      
    }
    /**
     * Enforces a minimum size after the normal pack: 250x80 becomes 300x100, while 400x90 becomes
     * 400x100.
     */
    public void pack(){
      super.pack();
      Dimension size = getSize();
      if (size.width < 300) size.width = 300;
      if (size.height < 100) size.height = 100;
      setSize(size);
    }
    public void cancel() {
      canceled = true;
      super.cancel();
    }
    public final boolean isCanceled(){
      return canceled;
    } 
    public void ok(){
      // The radio choice is captured before super.ok so it is still available to eksportSlika
      // after the dialog closes.
      trenutni = zaTr.isSelected();
      super.ok();
    }
    public boolean getTrenutni() {
      return trenutni;
    }
    
    /**
     * Opens the directory chooser at the saved directory; an approved choice is saved to SAVE_DIR
     * and returned, and any other result returns null.
     */
    private String izaberiDir() {
      JFileChooser fic;
      int returnVal;
      fic = new DirFileChooser(new File(UserPropertyManager.getUserProperty(SAVE_DIR)));
      returnVal = fic.showDialog(this, "Izaberi");
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        File file = fic.getSelectedFile();
        UserPropertyManager.setUserProperty(SAVE_DIR, file.getAbsolutePath());
        return (file.getAbsolutePath());
      } else {
        return null;
      }
    }
    
    public String getSavePath() {
      // Returns the text as it stands, so a path typed by hand is used for the export without
      // being saved to SAVE_DIR.
      return tfSaveDir.getText();
    }
    
  }
  
  protected boolean isOpeningModal(Object[] values) {
	// The birthplace change child opens modally; every other child follows the superclass.
	if (values[0] == MJESTORODJENJASTUD_NAME) return true;
	return super.isOpeningModal(values);
  }
  
  public void preview() {
    // Report preview for this frame, reachable only when the studForm override above permits
    // Preview.
    IsvuMDFrameReportPreview.preview(this);
  }
}
