/*
 * Builds a master-detail editing window: a header form on top and three tabbed detail lists
 * (Mentor, Predmet, Tema) below, all linked through the shared key fields sifVU, sifSmjer, JMBAG
 * and paralelniStudij. init creates and registers the forms, links their queries, lays them out,
 * binds the details to the header and registers every lookup window against the form it fills.
 * When a lookup is about to open, canOpenLookup may refuse it, and customizeOpening prefills the
 * lookup's query fields and predefined WHERE conditions from the header or a detail list. Which
 * values it copies depends on the header's state machine: raw typed text in QUERY_STARTED, stored
 * values otherwise. A developer-only tool checks that the mentor-list selection covers whole
 * academic years and then asks for confirmation.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.form.stud.DiplStudIzborGlavaForm;
import isvu.app.standalone.gui.form.stud.DiplStudIzborMentorListaForm;
import isvu.app.standalone.gui.form.stud.DiplStudIzborPredListaForm;
import isvu.app.standalone.gui.form.stud.DiplStudIzborTemaListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.stud.DiplStudIzborMentorWrapper;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Each lookup is described by a group of constants. NAME is the key compared against
 * lastChild.getName() in customizeOpening and against values[0] in canOpenLookup. TITLE and MENU
 * are captions. CLASS is the fully qualified frame class handed to bindLookup or bindList as a
 * string.
 */
public class DiplStudIzborMDFrame extends ClassicFormFrame{

	/* Lookup konstante  */
	public final static String DIPLSTUDIZBORGLAVA_LISTA_NAME = "diplStudIzborGlava_lista";
	/**
	 * The header's own list frame, registered through bindList in init rather than through
	 * bindLookup.
	 */
	public final static String DIPLSTUDIZBORGLAVA_LISTA_TITLE = "Lista-Izbor mentora/predmeta/teme";
	public final static String DIPLSTUDIZBORGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaListaFrame";
	
	public final static String ORGJED_LISTA_NAME = "userVU_lista";
	public final static String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public final static String ORGJED_LISTA_MENU = ORGJED_LISTA_TITLE;
	public final static String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	public final static String SMJER_LISTA_NAME = "smjer_lista";
	public final static String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public final static String SMJER_LISTA_MENU = SMJER_LISTA_TITLE;
	public final static String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	
	public final static String STUDVU_NAME = "studVU";
	public final static String STUDVU_TITLE = "Student na visokom učilištu";
	public final static String STUDVU_MENU = STUDVU_TITLE;
	public final static String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
	
	/**
	 * STUDVUOP_NAME holds the same "studVU" key as STUDVU_NAME. Only one of the two is bound (see
	 * init), and the STUDVU_NAME branch of customizeOpening matches whichever one it is.
	 */
	public final static String STUDVUOP_NAME = "studVU";
	public final static String STUDVUOP_TITLE = "Student na visokom učilištu";
	public final static String STUDVUOP_MENU = STUDVUOP_TITLE;
	public final static String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
	
	/**
	 * The only lookup gated by canOpenLookup. It opens only while the header is in INSERT_STARTED.
	 */
	public final static String STUDZAANKETAZAV_LISTA_NAME = "studZaAnketaZavrsetakStudij_lista";
	public final static String STUDZAANKETAZAV_LISTA_TITLE = "Lista-Student bez mentora/predmeta/teme";
	public final static String STUDZAANKETAZAV_LISTA_MENU = STUDZAANKETAZAV_LISTA_TITLE;
	public final static String STUDZAANKETAZAV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudZaAnketaZavrsetakStudijListaFrame";
	
	public final static String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
	public final static String VOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
	/**
	 * Unlike most groups, MENU here is a shorter caption than TITLE.
	 */
	public final static String VOSOBAUSTPUB_MENU = "Osoba"; 
	public final static String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
	
	public final static String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
	public final static String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
	public final static String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba"; 
	public final static String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
	
	
	public final static String DIPLTEMAPRIJEDLOGSMJER_NAME = "diplTemaPrijedlogSmjer";
	public final static String DIPLTEMAPRIJEDLOGSMJER_TITLE = "Predložena tema na smjeru";
	public final static String DIPLTEMAPRIJEDLOGSMJER_MENU = DIPLTEMAPRIJEDLOGSMJER_TITLE; 
	public final static String DIPLTEMAPRIJEDLOGSMJER_CLASS = "isvu.app.standalone.gui.frame.stud.DiplTemaPrijedlogSmjerFrame";
	
	
	public final static String DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME = "diplTemaPrijedlogSmjer_lista";
	public final static String DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE = "Lista-Predložena tema na smjeru";
	public final static String DIPLTEMAPRIJEDLOGSMJER_LISTA_MENU = DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE; 
	public final static String DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.DiplTemaPrijedlogSmjerListaFrame";
	
	
	/**
	 * Bound to the course list form. customizeOpening adds no prefill for this name, only for
	 * PREDMET_LISTA_NAME.
	 */
	public final static String PREDMET_NAME = "pred";
	public final static String PREDMET_TITLE = "Predmet";
	public final static String PREDMET_MENU = PREDMET_TITLE; 
	public final static String PREDMET_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredLookupFrame";
	
	
	public final static String PREDMET_LISTA_NAME = "pred_lista";
	public final static String PREDMET_LISTA_TITLE = "Lista-Predmet";
	public final static String PREDMET_LISTA_MENU = PREDMET_LISTA_TITLE; 
	public final static String PREDMET_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	
	/**
	 * Bound to the header. customizeOpening has no branch for this name, so the lookup opens with
	 * no prefilled criteria.
	 */
	public final static String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
	public final static String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
	public final static String RAZSTUDIJ_LISTA_MENU = RAZSTUDIJ_LISTA_TITLE; 
	public final static String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
	
	
	
	
	/* Akcije */
	public static final String ALATI = "Alati";
	/**
	 * Not final, because the constructor may replace it. The same string serves as the menu or
	 * link caption and as the action key tested in executeCustomAction and
	 * isActionPermittedByFrame, so caption and key always stay equal. Being static, a reassignment
	 * affects every instance.
	 */
	public static String PROMJENA_SMJERA = "Promjena elementa strukture studija";
	

	/**
	 * In GUI version 2 the caption is rebuilt with an HTML line break through
	 * decorateHtmlLinkCaption, so the action key compared later is that decorated text too.
	 */
	public DiplStudIzborMDFrame() {
		if  (GUIApplicationContext.getGuiVersion()==2)
			PROMJENA_SMJERA =  decorateHtmlLinkCaption
				("Promjena elementa<br>strukture studija");

	    // Sets the help topic ID used for this frame's context help.
	    setHelpIDString("ID_izborZavrsetkaStudija");
		
	}
	
	/* Forme okvira */
	protected DiplStudIzborGlavaForm diplStudIzborGlavaForm;
	/**
	 * The three detail lists. They are created in init and each is bound to the header by the same
	 * four key fields.
	 */
	protected DiplStudIzborMentorListaForm diplStudIzborMentorListaForm;
	protected DiplStudIzborPredListaForm diplStudIzborPredListaForm;
	protected DiplStudIzborTemaListaForm diplStudIzborTemaListaForm;
	
    
    /**
     * Builds the whole frame. bindMDForms and bindLookup receive the form objects, so all four
     * forms must exist before those calls. Lookups bound to the header are filled from header
     * fields; those bound to a list form fill that list's fields.
     */
    protected void init(){
    	
    	
    	/* Kreiraj forme*/
    	diplStudIzborMentorListaForm = new DiplStudIzborMentorListaForm(this);
    	diplStudIzborPredListaForm = new DiplStudIzborPredListaForm(this);
    	diplStudIzborTemaListaForm = new DiplStudIzborTemaListaForm(this);
    	
    	
	    // The header is an anonymous subclass so that only the Preview permission can be
	    // overridden. formFsa and fsa are inherited state machines of the form.
	    diplStudIzborGlavaForm = new DiplStudIzborGlavaForm(this){
	 	  	 protected boolean isActionPermittedRoot(String action){
	 	  		if (action.equals("Preview")) {
	 	  			// Preview is allowed only while the header form is enabled and its state is DATA.
	 	  			// Every other action keeps the inherited rule.
	 	  			return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;

	 	  		} else {
	 	              return super.isActionPermittedRoot(action); 
	 	  		}
	 	  	 } 
	    };
	    // Registers the header first and then the three lists, so the frame knows every form
	    // before the query links and bindings refer to them.
	    addForm(diplStudIzborGlavaForm);
	    addForm(diplStudIzborMentorListaForm);
	    addForm(diplStudIzborPredListaForm);
	    addForm(diplStudIzborTemaListaForm);
	    
	    
	    
	    // Turns on multi-form query for the mentor list and registers it with the header under a
	    // path that names the detail wrapper first and the header wrapper second. The next two
	    // blocks repeat this pattern for the course and topic lists.
	    diplStudIzborMentorListaForm.setMultiFormQueryEnabled(true);
	    diplStudIzborGlavaForm.addMultiformQbeConnection(diplStudIzborMentorListaForm, 
	    	"/diplStudIzborMentor/diplStudIzborGlava");
	    
	    
	    diplStudIzborPredListaForm.setMultiFormQueryEnabled(true);
	    diplStudIzborGlavaForm.addMultiformQbeConnection(diplStudIzborPredListaForm, 
	    	"/diplStudIzborPred/diplStudIzborGlava");
	    
	    diplStudIzborTemaListaForm.setMultiFormQueryEnabled(true);
	    diplStudIzborGlavaForm.addMultiformQbeConnection(diplStudIzborTemaListaForm, 
	    	"/diplStudIzborTema/diplStudIzborGlava");
	    
	    
	    // The tab captions Mentor, Predmet and Tema are the labels the user sees for the three
	    // detail lists.
	    TabbedFrameContainer tab		= new TabbedFrameContainer();
		tab.addFrameComponent(diplStudIzborMentorListaForm,	"Mentor");
		tab.addFrameComponent(diplStudIzborPredListaForm,	"Predmet");
		tab.addFrameComponent(diplStudIzborTemaListaForm,	"Tema");
		
	    // The header goes in the top pane and the tabbed lists in the bottom pane. The split
	    // container is the frame's single root component.
	    SplitFrameContainer  spl	= new SplitFrameContainer();
	    spl.addTopFrameComponent(diplStudIzborGlavaForm);
	    spl.addBottomFrameComponent(tab);
	    
	    
	    addFrameComponent( spl );
	    
	    // The same array serves as both master and detail field list. Each of these four field
	    // names must therefore exist in the header and in every detail list, and the lists follow
	    // the header row whose values they match.
	    Object[] bf1 = new Object[] {"F.sifVU", "F.sifSmjer", "F.JMBAG",
	    							"F.paralelniStudij"};
	    
	    bindMDForms(diplStudIzborGlavaForm, diplStudIzborMentorListaForm, 
	    		bf1, bf1);
	    bindMDForms(diplStudIzborGlavaForm, diplStudIzborPredListaForm, 
	    		bf1, bf1);
	    bindMDForms(diplStudIzborGlavaForm, diplStudIzborTemaListaForm, 
	    		bf1, bf1);
	    
	    // Lets the header open its own list frame, using the constants declared at the top.
	    bindList(DIPLSTUDIZBORGLAVA_LISTA_NAME, DIPLSTUDIZBORGLAVA_LISTA_TITLE, DIPLSTUDIZBORGLAVA_LISTA_CLASS);
	    
	    
	    	
	    
		/* Lookup forme */
	    
	    
	    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
	    // The header's F.sifVU is paired with F.sifOrgJed in the institution lookup, so choosing
	    // an entry there writes its sifOrgJed into the header's sifVU.
	    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
	    
	    /* Veza s formom Smjer */
	    Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
	    Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
	    
	    // The "Sensitive" arrays are a subset of the foreign-key fields and are passed as an extra
	    // argument to bindLookup. Only the smjer, student and student-without-choice lookups
	    // receive one.
	    Object[] bfFkSensitiveSmjer = new Object[] {"F.sifSmjer"};
	    
	    
	    /* Veza s formom StudVU */
	    Object[] bfFkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
	    Object[] bfPkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
	    
	    Object[] bfFkSensitiveStudVU = new Object[] {"F.JMBAG"};
	    
	    
	    /* Veza s formom vOsobaUstPub */
	    Object[] bfFkVNastavnikUstUPub = new Object[] {"F.oznOsoba"};
	    // Used by both person lookups, which are bound to the mentor list. A chosen person fills
	    // that list's oznOsoba.
	    Object[] bfPkVNastavnikUstUPub = new Object[] {"F.oznOsoba"};
	    
	    
	    /* Veza s formom Pred */
	    Object[] bfFkPred = new Object[] {"F.sifPred"};
	    // Used by both course lookups, which are bound to the course list rather than the header.
	    Object[] bfPkPred = new Object[] {"F.sifPred"};
	    
	    
	    
	    /* Veza s formom diplomskoj temom koju je predložio nastavnik za student */
	    Object[] bfFkDiplTema = new Object[] {"F.oznOsoba", "F.sifVU", "F.rbrTema", "F.sifSmjer"};
	    // The topic lookups fill four fields of the topic list at once: person, institution, topic
	    // ordinal and smjer.
	    Object[] bfPkDiplTema = new Object[] {"F.oznOsoba", "F.sifVU", "F.rbrTema", "F.sifSmjer"};
	    
	    
	    /* Veza s formom student bez mentora i teme */
	    Object[] bfFkStudZaAnketa = new Object[] {"F.JMBAG", "F.sifVU", "F.paralelniStudij", "F.sifSmjer"};
	    // This lookup fills the header's four fields at once, the same set bf1 binds to the
	    // details.
	    Object[] bfPkStudZaAnketa = new Object[] {"F.JMBAG", "F.sifVU", "F.paralelniStudij", "F.sifSmjer"};
	    Object[] bfFkSensitiveStudZaAnketa = new Object[] {"F.JMBAG"};
	    
	    
	    
	   
	    /* Veza s formom razina studija */
	    Object[] bfFkRazStudij = new Object[] {"F.sifRazStudij"};
	    // Header field sifRazStudij matched one to one with the level-of-study list.
	    Object[] bfPkRazStudij = new Object[] {"F.sifRazStudij"};
	 
	    
	    /* Zovni lookup za Visoko učilište */
	    bindLookup("Lookup free", 
	    		ORGJED_LISTA_MENU,
	    		ORGJED_LISTA_NAME,
	    		ORGJED_LISTA_TITLE,
	    		ORGJED_LISTA_CLASS,
	    		diplStudIzborGlavaForm, bfFkOrgJed, bfPkOrgJed);
	    
	    
	    
	    
	    /* Zovni lookup za Smjer na visokom učilištu */
	    bindLookup("Lookup grid", 
	    		SMJER_LISTA_MENU,
	    		SMJER_LISTA_NAME,
	    		SMJER_LISTA_TITLE,
	    		SMJER_LISTA_CLASS,
	    		diplStudIzborGlavaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
	    
	    
	    /* Zovni lookup za Student na visokom učilištu*/
	    if (ApplicationContext.getApplicationName().startsWith("isvuzav")) {
	    	// An application name starting with "isvuzav" switches the student lookup to the
	    	// StudVUOP class. Both branches share the name "studVU" and the same field arrays, so
	    	// the rest of the frame treats them alike.
	    	bindLookup("Lookup free", 
		    		STUDVUOP_MENU,
		    		STUDVUOP_NAME,
		    		STUDVUOP_TITLE,
		    		STUDVUOP_CLASS,
		    		diplStudIzborGlavaForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
	    	
	    } else {
	    	// In every other application the StudVUMDFrame class serves the same lookup.
	    	bindLookup("Lookup free", 
		    		STUDVU_MENU,
		    		STUDVU_NAME,
		    		STUDVU_TITLE,
		    		STUDVU_CLASS,
		    		diplStudIzborGlavaForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
	    }
	    
	   
	    /*  Lookup za Student bez teme i mentora */
	    bindLookup("Lookup grid", 
	    		STUDZAANKETAZAV_LISTA_MENU,
	    		STUDZAANKETAZAV_LISTA_NAME,
	    		STUDZAANKETAZAV_LISTA_TITLE,
	    		STUDZAANKETAZAV_LISTA_CLASS,
	    		diplStudIzborGlavaForm, 
	    		bfFkStudZaAnketa, bfPkStudZaAnketa, bfFkSensitiveStudZaAnketa);
	    
	    
	    /*  Lookup za razinu studija */
	    bindLookup("Lookup grid", 
	    		RAZSTUDIJ_LISTA_MENU,
	    		RAZSTUDIJ_LISTA_NAME,
	    		RAZSTUDIJ_LISTA_TITLE,
	    		RAZSTUDIJ_LISTA_CLASS,
	    		diplStudIzborGlavaForm, bfFkRazStudij, bfPkRazStudij);
	    
	    /* Lookup za osobu zaposlenu u ustanovi */ 
	    bindLookup("Lookup free", 
    		VOSOBAUSTPUB_MENU,
    		VOSOBAUSTPUB_NAME,
    		VOSOBAUSTPUB_TITLE,
    		VOSOBAUSTPUB_CLASS,
    		diplStudIzborMentorListaForm, bfFkVNastavnikUstUPub, bfPkVNastavnikUstUPub);
	    
	    /* Lookup za listu osoba zaposlenih u ustanovi */ 
	    bindLookup("Lookup grid", 
    		VOSOBAUSTPUB_LISTA_MENU,
    		VOSOBAUSTPUB_LISTA_NAME,
    		VOSOBAUSTPUB_LISTA_TITLE,
    		VOSOBAUSTPUB_LISTA_CLASS,
    		diplStudIzborMentorListaForm, bfFkVNastavnikUstUPub, bfPkVNastavnikUstUPub);
	    
	    /* Lookup za predmet */ 
	    bindLookup("Lookup grid", 
    		PREDMET_MENU,
    		PREDMET_NAME,
    		PREDMET_TITLE,
    		PREDMET_CLASS,
    		diplStudIzborPredListaForm, bfFkPred, bfPkPred);
	    
	    /* Lookup za listu  predmeta */ 
	    bindLookup("Lookup grid", 
    		PREDMET_LISTA_MENU,
    		PREDMET_LISTA_NAME,
    		PREDMET_LISTA_TITLE,
    		PREDMET_LISTA_CLASS,
    		diplStudIzborPredListaForm, bfFkPred, bfPkPred);       
	    
	    /* Lookup za predloženu temu na smjeru */ 
	    bindLookup("Lookup grid", 
    		DIPLTEMAPRIJEDLOGSMJER_MENU,
    		DIPLTEMAPRIJEDLOGSMJER_NAME,
    		DIPLTEMAPRIJEDLOGSMJER_TITLE,
    		DIPLTEMAPRIJEDLOGSMJER_CLASS,
    		diplStudIzborTemaListaForm, bfFkDiplTema, bfPkDiplTema);
	    
	    /* Lookup za listu predloženih tema na smjeru */ 
	    bindLookup("Lookup grid", 
    		DIPLTEMAPRIJEDLOGSMJER_LISTA_MENU,
    		DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME,
    		DIPLTEMAPRIJEDLOGSMJER_LISTA_TITLE,
    		DIPLTEMAPRIJEDLOGSMJER_LISTA_CLASS,
    		diplStudIzborTemaListaForm, bfFkDiplTema, bfPkDiplTema);   
	    
    
    
   }
    
    
  
    /**
     * Runs with lastChild set to the lookup frame being opened and branches on its name. The names
     * tested are distinct, so at most one block applies; lookups with no branch open unchanged.
     * The default form of every lookup child is cast to ClassicForm before any test, so it must be
     * a ClassicForm.
     */
    protected void customizeOpening(){
    	
    	
    	ClassicForm childForm = 
    		(ClassicForm) lastChild.getDefaultForm(); 
    	
    	
    	
    	
    	// Both person lookups get the same treatment. The header's institution becomes the child's
    	// sifUstanova criterion, and an EXISTS subquery over zvanje and vrZvanje keeps only
    	// persons whose title type has oznNastavnik 'D' or the code 4.
    	if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME) || 
    			lastChild.getName().equals(VOSOBAUSTPUB_NAME)) {
	    	//* Ustanovu prepusti iz forme ustanove */
	    	
	    	FormField ff1 = diplStudIzborGlavaForm.getFormField("F.sifVU");
	    	WrapperField wf1 = ff1.getWrapperField();
	    	WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
	    	
	    	// Without a stored header institution no sifUstanova criterion is set, and only the
	    	// title filter applies.
	    	if (!wf1.isNull()) {
	   			wf2.setQbeString(wf1.getValue().toString()); 
	    	}
	    	
	    	//* F.sifZvanje.sifVrZvanje.oznNastavnik = "D"  OR F.sifZvanje.sifVrZvanje=4 */
	    	
	    	String pwp =  " EXISTS (SELECT * FROM zvanje, vrZvanje " +
	    			" WHERE vOsobaUstPub.sifZvanje = zvanje.sifZvanje " +
	    			" AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje " +
	    			" AND (vrZvanje.oznNastavnik = 'D' OR vrZvanje.sifVrZvanje = 4))";
	    	
	    	// The filter is set on every opening, whatever the header's state.
	    	childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
	    	
	    	if (diplStudIzborMentorListaForm.getFsa().getState() != FSA.UPDATE_STARTED) {
	    		System.out.println("query");
	    	} 
    	}    

    	
    	// Prefills the smjer lookup with the header institution and limits it to that
    	// institution's smjer rows whose postojiDiplZavIspit is 'D' or 'Z'.
    	if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
	    	//* Ustanovu prepusti iz forme ustanove */
	    	
	    	FormField ff1 = diplStudIzborGlavaForm.getFormField("F.sifVU");
	    	WrapperField wf1 = ff1.getWrapperField();
	    	
	    	FormField ff2 = childForm.getFormField("F.sifVU");
	    	WrapperField wf2 = ff2.getWrapperField();
	    	
	    	// In header QUERY_STARTED, the raw text typed into the field is passed on. In other states,
	    	// the stored value is passed, and only when it is non-null.
	    	if (diplStudIzborGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
	    		wf2.setQbeString(ff1.getRawValue().toString());
	    		
	    		// Empty typed text leaves the predefined condition unset, so only the QBE string
	    		// filters. For typed text 23, the condition starts smjer.sifVU = '23', escaped
	    		// through quoteLiteral.
	    		String valSifVU = ff1.getRawValue().toString();
	    		if (!valSifVU.equals("")) {
	    			if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
	    				/* Ograniči smjerove za koje se može birati diplomski ispit */
				    	childForm.getWrapper().getQBEManager().setPredefinedWherePart(
				    			" smjer.sifVU =  " + quoteLiteral(valSifVU) +
				    			" AND smjer.postojiDiplZavIspit IS NOT NULL " +
                                " AND smjer.postojiDiplZavIspit IN ('D', 'Z') ");


					}
	    		}    		
	    	} else {
	    	
		    	// A null stored institution copies nothing and sets no condition.
		    	if (!wf1.isNull()) {
		    		wf2.setQbeString(wf1.getValue().toString()); 

			    	if (lastChild.getName().equals(SMJER_LISTA_NAME)) {

				    	// getQuotedFormatted formats the stored value according to the field's
				    	// type, whereas the query branch quotes raw text through quoteLiteral.
				    	childForm.getWrapper().getQBEManager().setPredefinedWherePart(
				    			" smjer.sifVU =  " + wf1.getQuotedFormatted() +
				    			" AND smjer.postojiDiplZavIspit IS NOT NULL " +
                                " AND smjer.postojiDiplZavIspit IN ('D', 'Z') ");

			    	}


		    	}
	    	}
    	} 

    	
    	
    	// Prefills the course list with the header institution. Outside query state it also keeps
    	// only courses that pass the enrolment check for the header student and, when that student
    	// has a last mentor, only courses that mentor teaches.
    	if (lastChild.getName().equals(PREDMET_LISTA_NAME)) {
	    	//* Ustanovu prepusti iz forme ustanove */
    		String pwp = "";
	    	FormField ff1 = diplStudIzborGlavaForm.getFormField("F.sifVU");
	    	WrapperField wf1 = ff1.getWrapperField();
	    	
	    	FormField ff2 = childForm.getFormField("F.sifVU");
	    	WrapperField wf2 = ff2.getWrapperField();
	    	pwp = "";
	    	// In QUERY_STARTED, only sifVU is copied and the predefined condition stays empty. The
	    	// course list is not narrowed by student or mentor in that state.
	    	if (diplStudIzborGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
	    		if (!wf1.isNull()) { 
	    			wf2.setQbeString(ff1.getRawValue().toString());
	    		}	
	    	} else {

		    	if (!wf1.isNull()) {
		    		wf2.setQbeString(wf1.getValue().toString()); 
		    	}
		    	// The database function receives the header JMBAG and each candidate pred.sifPred,
		    	// and a course stays in the list when the result is zero or more.
		    	pwp = "  checkDiplStudIzborPredUpisniNaUpList (" +
		    			diplStudIzborGlavaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +  
		    			", pred.sifPred ) >= 0";
		    	
		    	/* Ako student ima mentora, samo predmeti koje izvodi zadnji mentor */
		    	CharField p_oznOsoba = new CharField();
		    	// SQLException is caught here, and the course filter is still applied below.
		    	try {
					// The procedure's arguments are read from the header, so they are set even
					// when the course list is empty. Its single result is stored in p_oznOsoba.
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getLastMentorZaStudStudijVU( " +
							diplStudIzborGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
							diplStudIzborGlavaForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ", " + 
							diplStudIzborGlavaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + " );", 
							new WrapperField[]{p_oznOsoba} );
				} catch (SQLException e) {
					
				}
				// When p_oznOsoba holds a person, say P, the filter becomes the enrolment check
				// AND EXISTS an izvodjac row with that course and oznOsoba 'P'. When p_oznOsoba is
				// null, the filter is the enrolment check alone.
				if (!p_oznOsoba.isNull()) {
					pwp = pwp + " AND EXISTS (SELECT * from izvodjac " +
								" WHERE izvodjac.sifPred = Pred.sifPred AND izvodjac.oznOsoba = " + 
								p_oznOsoba.getQuotedFormatted() + ")";
				}			

		   	// Set only outside QUERY_STARTED. In query state the child keeps whatever predefined
		   	// condition it already has.
		   	childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
		    
	    	}

		  
    	} 

    	
    	/* Dipl. predložena tema studentu */
    	if (lastChild.getName().equals(DIPLTEMAPRIJEDLOGSMJER_LISTA_NAME) ||
    		lastChild.getName().equals(DIPLTEMAPRIJEDLOGSMJER_NAME)) {
	    	
	    	// Both topic lookups take sifVU and sifSmjer from the header, and akGodina and
	    	// oznOsoba from the topic list's current row.
	    	FormField ff1 = diplStudIzborGlavaForm.getFormField("F.sifVU");
	    	WrapperField wf1 = ff1.getWrapperField();
	    	FormField ff2 = childForm.getFormField("F.sifVU");
	    	WrapperField wf2 = ff2.getWrapperField();
	    	
	    	FormField ff3 = diplStudIzborGlavaForm.getFormField("F.sifSmjer");
	    	WrapperField wf3 = ff3.getWrapperField();
	    	FormField ff4 = childForm.getFormField("F.sifSmjer");
	    	WrapperField wf4 = ff4.getWrapperField();
	    	
	    	
	    	
	    	// Academic year and person come from the topic list's current record, not from the
	    	// header.
	    	FormField ff5 = diplStudIzborTemaListaForm.getFormField("F.akGodina");
	    	WrapperField wf5 = ff5.getWrapperField();
	    	FormField ff6 = childForm.getFormField("F.akGodina");
	    	WrapperField wf6 = ff6.getWrapperField();
	    	
	    	FormField ff7 = diplStudIzborTemaListaForm.getFormField("F.oznOsoba");
	    	WrapperField wf7 = ff7.getWrapperField();
	    	FormField ff8 = childForm.getFormField("F.oznOsoba");
	    	WrapperField wf8 = ff8.getWrapperField();
	    	
	    	
	    	// In QUERY_STARTED, only the institution and smjer are passed on. Academic year and person
	    	// from the topic list are copied only in other states.
	    	if (diplStudIzborGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
	    		if (!wf1.isNull()) {
	    			wf2.setQbeString(ff1.getRawValue().toString());
	    		}
	    		
	    		if (!wf3.isNull()) {
	    			wf4.setQbeString(ff3.getRawValue().toString());
	    		}
	
	    		
	    	} else {
		    	if (!wf1.isNull()) {
		    		wf2.setQbeString(wf1.getValue().toString());
		    	}
		    	if (!wf3.isNull()) {
		    		wf4.setQbeString(wf3.getValue().toString());
		    	}
		    	
		    	
		    	// Each of the four copies is skipped on its own when its source is null, so a
		    	// partly filled row still passes the fields it has.
		    	if (!wf5.isNull()) {
		    		wf6.setQbeString(wf5.getValue().toString());
		    	}
		    	if (!wf7.isNull()) {
		    		wf8.setQbeString(wf7.getValue().toString());
		    	}

	    	}
    	} 
    	
    	// Matches whichever student lookup init bound, since both use "studVU". After the sifVU
    	// prefill, the child's default form is cast to FreeForm to enable fetch-lookup-if-full, so
    	// that lookup's default form must be a FreeForm.
    	if (lastChild.getName().equals(STUDVU_NAME) || 
    			lastChild.getName().equals(STUDVU_NAME) ) {
	    	
	    	FormField ff1 = diplStudIzborGlavaForm.getFormField("F.sifVU");
	    	WrapperField wf1 = ff1.getWrapperField();
	    	FormField ff2 = childForm.getFormField("F.sifVU");
	    	WrapperField wf2 = ff2.getWrapperField();
	    	
	    	// Same QUERY_STARTED raw versus stored-value rule as above, applied to sifVU only.
	    	if (diplStudIzborGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
	    		if (!wf1.isNull()) {
	    			wf2.setQbeString(ff1.getRawValue().toString());
	    		}
	    		
	    	} else {
		    	
		    	if (!wf1.isNull()) {
		    		wf2.setQbeString(wf1.getValue().toString());
		    	}
	    	}
	    
	    	((FreeForm) childForm).setFetchLookupIfFull(true);
    	}
    	
    	// studZaAnketaZavrsetakStudij_lista
    	
    	if (lastChild.getName().equals(STUDZAANKETAZAV_LISTA_NAME)) {
	    	
	    	// Copies stored sifVU, JMBAG and sifSmjer from the header. paralelniStudij is in this
	    	// lookup's key arrays but is not prefilled.
	    	FormField ff1 = diplStudIzborGlavaForm.getFormField("F.sifVU");
	    	WrapperField wf1 = ff1.getWrapperField();
	    	FormField ff2 = childForm.getFormField("F.sifVU");
	    	WrapperField wf2 = ff2.getWrapperField();
	    	
	    	FormField ff3 = diplStudIzborGlavaForm.getFormField("F.JMBAG");
	    	WrapperField wf3 = ff3.getWrapperField();
	    	FormField ff4 = childForm.getFormField("F.JMBAG");
	    	WrapperField wf4 = ff4.getWrapperField();
	    	
	    	FormField ff5 = diplStudIzborGlavaForm.getFormField("F.sifSmjer");
	    	WrapperField wf5 = ff5.getWrapperField();
	    	FormField ff6 = childForm.getFormField("F.sifSmjer");
	    	WrapperField wf6 = ff6.getWrapperField();
	    	
	    	// Prefilling happens only in header INSERT_STARTED. This matches canOpenLookup, which refuses
	    	// this lookup in any other state.
	    	if (diplStudIzborGlavaForm.getFsa().getState() == FSA.INSERT_STARTED) {
	    		if (!wf1.isNull()) {
	    			wf2.setQbeString(wf1.getValue().toString());
	    		}
	    		if (!wf3.isNull()) {
	    			wf4.setQbeString(wf3.getValue().toString());
	    		}
	    		if (!wf5.isNull()) {
	    			wf6.setQbeString(wf5.getValue().toString());
	    		}
	    	}
    	}
    	
    }
	        
    /**
     * values[0] carries the lookup name. Only the student-without-choice lookup gets an extra
     * check; every name, including that one once the check passes, ends at the inherited rule.
     */
    public boolean canOpenLookup(Object[] values) {
    	
    	if (values[0].equals(STUDZAANKETAZAV_LISTA_NAME)) {
    	 	// Any header state other than INSERT_STARTED shows an information dialog and blocks the lookup.
    	 	if (diplStudIzborGlavaForm.getFsa().getState() != FSA.INSERT_STARTED) { 
    			MessageDialog.information(this, "Opciju je moguće koristiti samo u unosu!");
    			return false;	
    		} else {
    			return super.canOpenLookup(values);
    		}
    	} 
    	
    	return super.canOpenLookup(values);
    }
    
    /**
     * Adds the tool only in a development application. GUI version 1 gets a toolbar menu button
     * ALATI with one menu item; any other version gets a side-bar task pane with a link button.
     * Both use the PROMJENA_SMJERA caption, which executeCustomAction matches.
     */
    public void addCustomToolbarButtons() { 
    	/* U custom actions stavi alat promjene smjera */ 
    	if (DevApplication.isDevApp()) { 
    		if  (GUIApplicationContext.getGuiVersion()==1) {
    			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), 
	    			new JComponent[] {
	    					new JMenuItem(PROMJENA_SMJERA)
						});
    			
    		} else {
    			addCustomSideBarTaskPane(ALATI, new JComponent[] {					
					createLinkButtonForSideBar(PROMJENA_SMJERA)								
				});
    		}
    	}
   }
    
    /**
     * The action string equals the caption, so in GUI version 2 it is the HTML-decorated text set
     * in the constructor. Any other action is ignored.
     */
    public void executeCustomAction(String action) {
        if (action.equals(PROMJENA_SMJERA)) {
           promjenaSmjera();
        } 
    }
    
    /**
     * The tools group is enabled while the header is in a data state. The smjer change also needs
     * the mentor list in a data state and visible. Every other action falls back to the inherited
     * rule.
     */
    protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(ALATI)) {
			return diplStudIzborGlavaForm.getFsa().isDataState();
			
		} else if (action.equals(PROMJENA_SMJERA)) {
			
			return diplStudIzborMentorListaForm.getFsa().isDataState() && diplStudIzborMentorListaForm.isVisible();
			
		} else {
			return super.isActionPermittedByFrame(action);
		}
	}
    
    /**
     * Reads the mentor list through its cursor and table selection. It needs at least one selected
     * row, and the selection must include every row of each academic year it touches; only then
     * does it ask for confirmation.
     */
    private void promjenaSmjera() {
    	
    	DbCursor dbc = diplStudIzborMentorListaForm.getDbCursor();
		DiplStudIzborMentorWrapper diplStudIzborMentor = (DiplStudIzborMentorWrapper) diplStudIzborMentorListaForm.getWrapper();
		
		// Table row indices start at 0, while fetchAbsolute counts from 1, hence the +1 below.
		// Selected rows 0 and 2 fetch cursor rows 1 and 3.
		int[] selected = diplStudIzborMentorListaForm.getTablePanel().getSelectedRows();
		
		/* Skup akadamskih godina od svih selektiranih izbora mentora */
		Set set = new HashSet();
		
		// wf reflects whichever row the cursor was last moved to, so it is read only right after
		// each fetchAbsolute.
		WrapperField wf = diplStudIzborMentorListaForm.getFormField("F.akGodina").getWrapperField();
		try {
			for (int i = 0; i < selected.length; i++) {
				dbc.fetchAbsolute(selected[i] + 1);
				System.out.println("wf.getInteger()= " + wf.getInteger());
				set.add(wf.getInteger());
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		}
		
		// Checked after the loop. With no selection the loop does nothing, and this alert ends the
		// method.
		if (selected.length == 0) {
			setMessage("Potrebno je označiti redak s izborom \nza kojeg se želi promijeniti el. strukture studija!",
				Message.ALERT);
			return;
		}
		
		
		// Second pass over all rows counts unselected rows whose year is in the set. For rows with
		// years X, X, Y and only the first selected, the set is {X}, the second row counts, and
		// the result 1 triggers the alert.
		int trebaloSelektirati = 0;
		try {
			for (int i = 1; i <= dbc.getRowCount(); i++) {
				dbc.fetchAbsolute(i);
				// i-1 converts the 1-based cursor row back to the 0-based table row.
				if (!diplStudIzborMentorListaForm.getTablePanel().isRowSelected(i-1) &&
						set.contains(wf.getInteger())) {
					trebaloSelektirati++;
				}
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		}
		
		// On any failure an alert message is shown and nothing further runs. The cursor is left on
		// the last row fetched.
		if (trebaloSelektirati > 0) {
			setMessage("Potrebno je označiti sve mentore koji pripadaju istoj akademskoj godini! ",
					Message.ALERT);
			return;
		}
    	
    	
		// Declining the dialog returns without any change.
		if (!MessageDialog.askConfirm(this,
					"Želite li promijeniti element strukture studija za označene retke?",
					"Promjena elementa strukture studija")) {
			
			return;		
		}	
    	
    
    }
   
    /**
     * Hands the whole frame to the report preview. The header's override allows Preview only while
     * it is enabled and in DATA state.
     */
    public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

    /**
     * Wraps text in single quotes and doubles any quote inside, so typed O'B becomes 'O''B' in the
     * SQL condition.
     */
    private static String quoteLiteral(String value) {
    	return "'" + value.replace("'", "''") + "'";
    }

	
}
