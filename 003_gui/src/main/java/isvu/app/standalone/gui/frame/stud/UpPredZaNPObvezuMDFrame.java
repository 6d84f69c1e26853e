/*
 * Builds a master-detail window for records of subjects recognised in place of other subjects or
 * obligations in a study programme: a head form on top and a list form below, linked by four
 * student and study key fields so that the list follows the current head record. init creates both
 * forms, registers them, splits the frame between them and binds every lookup frame with the key
 * fields that pass values between the forms. customizeOpening then adjusts the default form of
 * lastChild, the lookup frame being opened, according to that child's name, pre-filling or
 * limiting its query from head values and form states. preview hands report output to a shared
 * helper.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.UpPredZaNPObvezuGlavaForm;
import isvu.app.standalone.gui.form.stud.UpPredZaNPObvezuListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UpPredWrapper;
import isvu.db.wrapper.basic.UpisGodineWrapper;

/**
 * Relies on ClassicFormFrame calling init to build forms and customizeOpening to prepare a lookup
 * child; the two protected form fields are shared state between these methods.
 */
public class UpPredZaNPObvezuMDFrame extends ClassicFormFrame {

	/**
	 * Name, title and frame class of the list window attached with bindList in init.
	 */
	public static final String NAGRADASTUDVU_LISTA_NAME  = "upPredZaNPObvezu_lista"; 
	public static final String NAGRADASTUDVU_LISTA_TITLE = "Lista-Priznavanje ECTS bodova i predmeta"; 
	public static final String NAGRADASTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredZaNPObvezuListaFrame";
	/**
	 * Each lookup target has a NAME, TITLE, MENU and CLASS constant. The NAME values are compared
	 * against lastChild.getName() in customizeOpening, so changing one silently changes which
	 * customization that lookup receives.
	 */
	public static final String STUDVU_NAME               = "studVU"; 
	public static final String STUDVU_TITLE              = "Student u visokom učilištu"; 
	public static final String STUDVU_MENU               = "Student u visokom učilištu"; 
	public static final String STUDVU_CLASS              = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
	public static final String STUDVU_LISTA_NAME         = "studVU_lista"; 
	public static final String STUDVU_LISTA_TITLE        = "Lista-Student u visokom učilištu"; 
	public static final String STUDVU_LISTA_MENU         = "Lista-Student u visokom učilištu"; 
	public static final String STUDVU_LISTA_CLASS        = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
	public static final String SMJER_NAME                = "smjer"; 
	public static final String SMJER_TITLE               = "Element strukture studija"; 
	public static final String SMJER_MENU                = "Element strukture studija"; 
	public static final String SMJER_CLASS               = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME          = "smjer_lista"; 
	public static final String SMJER_LISTA_TITLE         = "Lista-Element strukture studija"; 
	public static final String SMJER_LISTA_MENU          = "Lista-Element strukture studija"; 
	public static final String SMJER_LISTA_CLASS         = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String STUDSTUDIJVU_NAME         = "studStudijVU"; 
	public static final String STUDSTUDIJVU_TITLE        = "Studentov studij u visokom učilištu"; 
	public static final String STUDSTUDIJVU_MENU         = "Studentov studij u visokom učilištu"; 
	public static final String STUDSTUDIJVU_CLASS        = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
	public static final String STUDSTUDIJVU_LISTA_NAME   = "studStudijVU_lista"; 
	public static final String STUDSTUDIJVU_LISTA_TITLE  = "Lista-Studentov studij u visokom učilištu"; 
	public static final String STUDSTUDIJVU_LISTA_MENU   = "Lista-Studentov studij u visokom učilištu"; 
	public static final String STUDSTUDIJVU_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
	public static final String ORGJED_LISTA_NAME         = "orgJed_lista"; 
	public static final String ORGJED_LISTA_TITLE        = "Lista-Visoko učilište"; 
	public static final String ORGJED_LISTA_MENU         = "Lista-Visoko učilište"; 
	public static final String ORGJED_LISTA_CLASS        = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String PREDNOVI_NAME             = "predNovi"; 
	public static final String PREDNOVI_TITLE            = "Predmet-novi"; 
	public static final String PREDNOVI_MENU             = "Predmet-novi"; 	
	/**
	 * PREDNOVI_CLASS and PREDSTARI_CLASS name the same frame class, and so do the two list
	 * classes; the new and old subject lookups are told apart only by their NAME constants.
	 */
	public static final String PREDNOVI_CLASS            = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	public static final String PREDNOVI_LISTA_NAME       = "predNovi_lista"; 
	public static final String PREDNOVI_LISTA_TITLE      = "Predmet-novi - lista"; 
	public static final String PREDNOVI_LISTA_MENU       = "Predmet-novi - lista"; 	
	public static final String PREDNOVI_LISTA_CLASS      = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	public static final String PREDSTARI_NAME            = "predStari"; 
	public static final String PREDSTARI_TITLE           = "Predmet-stari"; 
	public static final String PREDSTARI_MENU            = "Predmet-stari"; 	
	public static final String PREDSTARI_CLASS           = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	public static final String PREDSTARI_LISTA_NAME      = "predStari_lista"; 
	public static final String PREDSTARI_LISTA_TITLE     = "Predmet-stari - lista"; 
	public static final String PREDSTARI_LISTA_MENU      = "Predmet-stari - lista"; 	
	public static final String PREDSTARI_LISTA_CLASS     = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	public static final String IZBGRUPA_NAME             = "izbGrupa"; 
	public static final String IZBGRUPA_TITLE            = "Grupa izbornih predmeta"; 
	public static final String IZBGRUPA_MENU             = "Grupa izbornih predmeta"; 	
	public static final String IZBGRUPA_CLASS            = "isvu.app.standalone.gui.frame.nasprog.PonudaIzbGrupaMDFrame";
	public static final String IZBGRUPA_LISTA_NAME       = "izbGrupa_lista"; 
	public static final String IZBGRUPA_LISTA_TITLE      = "Lista-Grupa izbornih predmeta"; 
	public static final String IZBGRUPA_LISTA_MENU       = "Lista-Grupa izbornih predmeta"; 	
	public static final String IZBGRUPA_LISTA_CLASS      = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";
	
	/**
	 * Assigned in init and read in customizeOpening, so init must run before any lookup child is
	 * opened.
	 */
	protected UpPredZaNPObvezuGlavaForm upPredZaNPObvezuGlavaForm;
	protected UpPredZaNPObvezuListaForm upPredZaNPObvezuListaForm;

	public UpPredZaNPObvezuMDFrame() {
		super();
		// Links the frame to its entry in the help system.
		setHelpIDString("ID_upPredZaNPObvezu");		
	}
	
	protected void init() {
		/*
		 * Kreira master-detail formu.
		 */
		this.upPredZaNPObvezuListaForm = new UpPredZaNPObvezuListaForm(this, "Predmeti koji se priznaju za druge predmete/obveze iz nastavnog programa");		
		// The head form is an anonymous subclass so that its action permissions can be narrowed;
		// the list form keeps the default permissions.
		this.upPredZaNPObvezuGlavaForm = new UpPredZaNPObvezuGlavaForm(this){
		      /**
			   * Ova forma nije editabilna; brisanje i izmjena nisu dopusteni,
			   * a Preview je dopusten samo u stanju pretrazivanja.
			   * @param action       Akcija koja se ispituje.
			   */ 
      		protected boolean isActionPermittedRoot(String action) {
      			// Preview is allowed only while the form is enabled and its state is DATA, the search
      			// state.
      			if (action.equals("Preview"))
      				return (!formFsa.isDisabled() && (fsa.getState() == FSA.DATA));
      			else
      		      if (action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)")) {
	      			// Delete and edit are refused in every state. Actions are matched by their
	      			// exact labels, including the key hint, so renaming a label would let that
	      			// action through.
	      			return false;
      		      }

      			// All other actions keep the permission rules of the base form.
      			return super.isActionPermittedRoot(action);
      		}
			
		  };
		  upPredZaNPObvezuGlavaForm.setUserDefinedReportLongName("Priznavanje ECTS bodova i predmeta");
		
		// Both forms are registered with the frame before they are laid out and linked below.
		addForm(this.upPredZaNPObvezuGlavaForm);
		addForm(this.upPredZaNPObvezuListaForm);

		// The split container places the head form in the top pane and the list form in the bottom
		// pane, and is then added as the frame's content.
		SplitFrameContainer splitFrameContainerMain = new SplitFrameContainer();
		splitFrameContainerMain.addTopFrameComponent(this.upPredZaNPObvezuGlavaForm);
		splitFrameContainerMain.addBottomFrameComponent(this.upPredZaNPObvezuListaForm);
		this.addFrameComponent(splitFrameContainerMain);

		bindList(NAGRADASTUDVU_LISTA_NAME, NAGRADASTUDVU_LISTA_TITLE, NAGRADASTUDVU_LISTA_CLASS);

		// definicija partner-lookupa
		
		// (1) vrNagradaVU
		Object[] bfFkVrNagradaVU        = new Object[] { "F.sifVrNagrada", "F.sifVU" };
		// In each group the first array lists key fields on the calling form and the second the
		// matching fields on the lookup frame, paired by position. The third array is a subset of
		// the first, passed only to the three head-form lookups that take it.
		Object[] bfPkVrNagradaVU        = new Object[] { "F.sifVrNagrada", "F.sifVU" };
		Object[] bfFkSensitiveVrNagradaVU = new Object[] { "F.sifVrNagrada" };
		
		// (2) studVU
		Object[] bfFkStudVU        = new Object[] { "F.JMBAG", "F.sifVU" };
		Object[] bfPkStudVU        = new Object[] { "F.JMBAG", "F.sifVU" };
		Object[] bfFkSensitiveStudVU = new Object[] { "F.JMBAG" };
		
		// (3) smjer
		Object[] bfFkSmjer        = new Object[] { "F.sifVU", "F.sifSmjer" };
		Object[] bfPkSmjer        = new Object[] { "F.sifVU", "F.sifSmjer" };
		Object[] bfFkSensitiveSmjer = new Object[] { "F.sifSmjer" };
		
		// (4) studStudijVU
		Object[] bfFkStudStudijVU        = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
		Object[] bfPkStudStudijVU        = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
		Object[] bfFkSensitiveStudStudijVU = new Object[] { "F.JMBAG" };
		
		// (5) orgJed
        Object[] bfFkOrgJed        = new Object[] { "F.sifVU" };
        // The two sides need not share field names: the head's F.sifVU is paired with F.sifOrgJed
        // on the institution lookup.
        Object[] bfPkOrgJed        = new Object[] { "F.sifOrgJed" };
		Object[] bfFkJezik        = new Object[] { "F.oznJezik" };
		Object[] bfPkJezik        = new Object[] { "F.oznJezik" };
		
	  // (6) pred
		Object[] bfFkPred        = new Object[] { "F.sifPred" };
		Object[] bfPkPred        = new Object[] { "F.sifPred" };
		Object[] bfFkPredNP        = new Object[] { "F.sifPredNP" };

	   // (7) izbGrupa
		Object[] bfFkIzbGrupa        = new Object[] { "F.sifIzbGrupa"};
		Object[] bfPkIzbGrupa        = new Object[] {"F.sifIzbGrupa"};
		
		// Every lookup target is bound twice, as a free single-record form and as a grid, with
		// identical key arrays. The student, direction, study and institution lookups fill the
		// head form.
		bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, this.upPredZaNPObvezuGlavaForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
		bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, this.upPredZaNPObvezuGlavaForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);

		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, this.upPredZaNPObvezuGlavaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, this.upPredZaNPObvezuGlavaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
	    bindLookup("Lookup free", STUDSTUDIJVU_TITLE, STUDSTUDIJVU_NAME, STUDSTUDIJVU_MENU, STUDSTUDIJVU_CLASS, this.upPredZaNPObvezuGlavaForm, bfFkStudStudijVU, bfPkStudStudijVU, bfFkSensitiveStudStudijVU);
		bindLookup("Lookup grid", STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_CLASS, this.upPredZaNPObvezuGlavaForm, bfFkStudStudijVU, bfPkStudStudijVU, bfFkSensitiveStudStudijVU);
		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, this.upPredZaNPObvezuGlavaForm, bfFkOrgJed, bfPkOrgJed);
        // The old-subject lookups fill the list form's F.sifPredNP from the lookup's F.sifPred, so
        // the chosen old subject goes into a different field than the new one.
        bindLookup("Lookup free", PREDSTARI_TITLE, PREDSTARI_NAME, PREDSTARI_MENU, PREDSTARI_CLASS, this.upPredZaNPObvezuListaForm, bfFkPredNP, bfPkPred);
        bindLookup("Lookup grid", PREDSTARI_LISTA_TITLE, PREDSTARI_LISTA_NAME, PREDSTARI_LISTA_MENU, PREDSTARI_LISTA_CLASS, this.upPredZaNPObvezuListaForm, bfFkPredNP, bfPkPred);
	    // The new-subject lookups pass bfPkPred on both sides, so F.sifPred on the lookup maps
	    // directly to F.sifPred on the list form.
	    bindLookup("Lookup free", PREDNOVI_TITLE, PREDNOVI_NAME, PREDNOVI_MENU, PREDNOVI_CLASS, this.upPredZaNPObvezuListaForm, bfPkPred, bfPkPred);
        bindLookup("Lookup grid", PREDNOVI_LISTA_TITLE, PREDNOVI_LISTA_NAME, PREDNOVI_LISTA_MENU, PREDNOVI_LISTA_CLASS, this.upPredZaNPObvezuListaForm, bfPkPred, bfPkPred);
		bindLookup("Lookup free", IZBGRUPA_TITLE, IZBGRUPA_NAME, IZBGRUPA_MENU, IZBGRUPA_CLASS, this.upPredZaNPObvezuListaForm, bfFkIzbGrupa, bfPkIzbGrupa);
        bindLookup("Lookup grid", IZBGRUPA_LISTA_TITLE, IZBGRUPA_LISTA_NAME, IZBGRUPA_LISTA_MENU,  IZBGRUPA_LISTA_CLASS, this.upPredZaNPObvezuListaForm, bfFkIzbGrupa, bfPkIzbGrupa);

		// The same four fields serve as master and detail keys. A list row belongs to the head
		// record whose JMBAG, sifVU, paralelniStudij and sifSmjer all match.
		Object[] bf1 = { "F.JMBAG", "F.sifVU", "F.paralelniStudij","F.sifSmjer" };
		bindMDForms(this.upPredZaNPObvezuGlavaForm, this.upPredZaNPObvezuListaForm, bf1, bf1);
		// Lets a query entered on the head also take conditions from the list form, through the
		// connection path registered on the next line.
		upPredZaNPObvezuListaForm.setMultiFormQueryEnabled(true);
		upPredZaNPObvezuGlavaForm.addMultiformQbeConnection(upPredZaNPObvezuListaForm, "/upPredZaNPObvezu/upPredZaNPObvezuGlava");
	}

	/**
	 * The checks below are independent ifs, so one child can get several adjustments. For example,
	 * STUDSTUDIJVU_NAME matches both the fetch setting and the PDS filter.
	 */
	protected void customizeOpening() {
		FormField ff1, ff2;
		WrapperField wf1, wf2;
		// Every branch works on the child's default form, taken as a ClassicForm.
		ClassicForm childForm = (ClassicForm)this.lastChild.getDefaultForm();
		// predefiniranje QBE formi -----------------------------------------------------------
		String upit;
		
		// lookup na predmet: visoko uciliste se preuzima iz glave
		if (this.lastChild.getName().equals( PREDSTARI_NAME)||this.lastChild.getName().equals(PREDSTARI_LISTA_NAME)||(this.lastChild.getName().equals( PREDNOVI_NAME)||this.lastChild.getName().equals(PREDNOVI_LISTA_NAME))) {
		    // The head's institution is copied into the subject lookup's sifVU query field as
		    // text. For a head sifVU of 12, the child's QBE string becomes "12". When the head
		    // value is null, the child's query field is not touched.
		    ff1 = upPredZaNPObvezuGlavaForm.getFormField("F.sifVU");
			wf1 = ff1.getWrapperField();
			ff2 = childForm.getFormField( "F.sifVU" );
			wf2 = ff2.getWrapperField ();
			if ( !wf1.isNull() ) 
				wf2.setQbeString( wf1.getValue().toString() );		
			
		}

		// stanja: lista GridFSA.UPDATE_STARTED = izmjena, GridFSA.INSERT_STARTED = unos; glava FSA.DATA = pretrazivanje
		if( (this.lastChild.getName().equals( PREDNOVI_NAME)||this.lastChild.getName().equals(PREDNOVI_LISTA_NAME)) 
				   && (upPredZaNPObvezuListaForm.getGridFsa().getState() ==  GridFSA.UPDATE_STARTED 
				      || upPredZaNPObvezuListaForm.getGridFsa().getState() ==  GridFSA.INSERT_STARTED
					  || upPredZaNPObvezuGlavaForm.getFsa().getState() ==  FSA.DATA )
					 ) {
			
			  // The wrappers are created only to obtain the table names that are built into the
			  // subquery.
			  UpisGodineWrapper upisGodineWrapper = new UpisGodineWrapper();
			  UpPredWrapper     upPredWrapper     = new UpPredWrapper();
			
	          // The subquery keeps only subjects found in upPred rows joined by sifUpgod to
	          // upisGodine rows for the head's JMBAG, sifVU and paralelniStudij. The values are
	          // inserted already quoted and formatted by their wrapper fields. The --table-- token
	          // is left in the text for the QBE manager.
	          upit = "--table--.sifPred IN ( SELECT sifPred   FROM " + upPredWrapper.getTableSelectName()  + " upPred, "
					+ upisGodineWrapper.getTableSelectName() + " upisGodine " +
					" WHERE upPred.sifUpgod            = upisGodine.sifUpgod    AND upisGodine.JMBAG           = " 
							+ upPredZaNPObvezuGlavaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
					+ "    AND upisGodine.sifVU           = " 
							+ upPredZaNPObvezuGlavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
					+ "    AND upisGodine.paralelniStudij = " 
							+ upPredZaNPObvezuGlavaForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted()
							     
					+ ")";			
			// lookup na novi predmet svodi se na sve predmete koje je student upisao
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(upit);
			
		}

		// These two free-form lookups are switched to fetch their lookup data once the key is
		// full. The cast requires their default form to be a FreeForm, otherwise a
		// ClassCastException is thrown here.
		if (this.lastChild.getName().equals( STUDVU_NAME)||this.lastChild.getName().equals(STUDSTUDIJVU_NAME)){
		   	((FreeForm)childForm).setFetchLookupIfFull( true );	
	    }

		// Unlike the subject subquery, this condition names the studStudijVU table directly, so it
		// depends on the lookup querying under that name.
		if (this.lastChild.getName().equals( STUDSTUDIJVU_NAME)||this.lastChild.getName().equals(STUDSTUDIJVU_LISTA_NAME)){		
			// lookup studStudijVU ogranicen je na PDS ili ne-PDS studije prema Globals.isPDS
			upit = " jePDSparalelniStudij (studStudijVU.JMBAG, studStudijVU.sifVU, studStudijVU.paralelniStudij) = ";
			// With Globals.isPDS true, the condition ends in "= 1" and the lookup offers only
			// studies for which the function returns 1. Otherwise it ends in "= 0".
			if (Globals.isPDS) upit = upit + "1";
			else upit = upit + "0";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(upit);
			
		} 
		// The direction lookup receives the same fetch setting, but only in its free form; its
		// grid form is left unchanged.
		if (this.lastChild.getName().equals( SMJER_NAME)){
		   	((FreeForm)childForm).setFetchLookupIfFull( true );	
	    }	

	}	
	
    /**
     * Report preview is delegated with the whole frame, so the helper can read both forms. The
     * head form permits the Preview action only in DATA state.
     */
    public void preview() 
	  {
		IsvuMDFrameReportPreview.preview(this);
	  }
}
