/*
 * Edits one committee-exam decision record and links it to institution, course, term, student and
 * exam lookups through shared key fields. init creates the single form, binds its list frame and
 * binds seven lookups, each mapping this form's foreign-key fields to the lookup form's
 * primary-key fields by position. When a lookup child opens, customizeOpening copies values
 * already typed here into the child's query fields and sets an extra SQL condition chosen by the
 * child's name and this form's FSA state. canOpenLookup refuses the exam and term lists in some
 * states, and saveContext refetches a parent tab named "tabIspit" after each save.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.RjesStudIspitPovForm;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;

public class RjesStudIspitPovFrame extends ClassicFormFrame
{
	/**
	 * Each group of constants belongs to one linked frame: the NAME is matched against
	 * lastChild.getName() in customizeOpening and against eventData[0] in canOpenLookup, while the
	 * TITLE, MENU and CLASS strings are passed to bindList or bindLookup.
	 */
	public static final String RJESSTUDISPITPOV_LISTA_NAME 		= "rjesStudIspitPov_lista";
    public static final String RJESSTUDISPITPOV_LISTA_TITLE 	= "Lista-Rje\u0161enje o provo\u0111enju ispita pred povjerenstvom";
    public static final String RJESSTUDISPITPOV_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.RjesStudIspitPovListaFrame";
    public static final String ORGJED_LISTA_NAME  		        = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE               = "Lista-Visoko u\u010dili\u0161te"; 
    public static final String ORGJED_LISTA_MENU                = "Lista-Visoko u\u010dili\u0161te"; 
    public static final String ORGJED_LISTA_CLASS 		        = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    public static final String PRED_NAME  		                = "pred";
    public static final String PRED_TITLE                       = "Predmet"; 
    public static final String PRED_MENU                        = "Predmet"; 
    public static final String PRED_CLASS 		                = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    public static final String PRED_LISTA_NAME  		        = "pred_lista";
    public static final String PRED_LISTA_TITLE                 = "Lista-Predmet"; 
    public static final String PRED_LISTA_MENU                  = "Lista-Predmet"; 
    public static final String PRED_LISTA_CLASS 		        = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
    public static final String ROK_LISTA_NAME  		            = "rok_lista";
    public static final String ROK_LISTA_TITLE                  = "Lista-Ispitni rok"; 
    public static final String ROK_LISTA_MENU                   = "Lista-Ispitni rok"; 
    public static final String ROK_LISTA_CLASS 		            = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
    public static final String STUDVU_NAME  		            = "studVU";
    public static final String STUDVU_TITLE                     = "Student na visokom u\u010dili\u0161tu"; 
    public static final String STUDVU_MENU                      = "Student na visokom u\u010dili\u0161tu"; 
    public static final String STUDVU_CLASS 		            = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
    public static final String ISPIT_NAME  		                = "ispit";
    public static final String ISPIT_TITLE                      = "Ispit"; 
    public static final String ISPIT_MENU                       = "Ispit"; 
    public static final String ISPIT_CLASS 		                = "isvu.app.standalone.gui.frame.ispit.IspitFrame";
    public static final String ISPIT_LISTA_NAME  		        = "ispit_lista";
    public static final String ISPIT_LISTA_TITLE                = "Lista-Ispit"; 
    public static final String ISPIT_LISTA_MENU                 = "Lista-Ispit"; 
    public static final String ISPIT_LISTA_CLASS 		        = "isvu.app.standalone.gui.frame.ispit.IspitListaFrame";
    
	/**
	 * The two accepted values for dbModel.
	 */
	public static final String STUDENTSKA = "studentska";
	public static final String ZAVODSKA = "zavodska";


	/**
	 * Static, so one value is shared by every instance of this frame; it starts as STUDENTSKA and
	 * changes only through setDbModel.
	 */
	protected static String dbModel = STUDENTSKA;


	/**
	 * The frame's only form; the lookup methods below read its field values and its FSA state to
	 * decide what a child may show.
	 */
	protected RjesStudIspitPovForm rjesStudIspitPovForm;

    
	protected void init()
	{
        rjesStudIspitPovForm = new RjesStudIspitPovForm(this);
        addForm(rjesStudIspitPovForm);
        addFrameComponent(rjesStudIspitPovForm);

        // The list frame has no key mapping, unlike the lookups bound below.
        bindList(RJESSTUDISPITPOV_LISTA_NAME, 
                 RJESSTUDISPITPOV_LISTA_TITLE,
                 RJESSTUDISPITPOV_LISTA_CLASS);
        // Each FK array is paired with the PK array after it by position, so the n-th field here
        // maps to the n-th field of the lookup's form; for example, F.sifVU on this form maps to
        // F.sifOrgJed on the institution list.
        Object[] bfFkOrgJed = {"F.sifVU"};
        Object[] bfPkOrgJed = {"F.sifOrgJed"};
		Object[] bfFkPred = {"F.sifPred"};
		Object[] bfPkPred = {"F.sifPred"};
		Object[] bfFkRok = {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
		Object[] bfPkRok = {"F.sifPred", "F.datumRok", "F.oznVrstaRok"};
		// The one-field arrays named Sensitive go to bindLookup as an extra argument; only the
		// term, student and exam lookups get one.
		Object[] bfFkSensitiveRok = new Object[]{"F.datumRok"};
		Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
		Object[] bfFkSensitiveStudVU = new Object[]{"F.JMBAG"};
		Object[] bfFkIspit = {"F.sifPred", "F.JMBAG", "F.datumRok"};
		Object[] bfPkIspit = {"F.sifPred", "F.JMBAG", "F.datumRok"};
		Object[] bfFkSensitiveIspit = new Object[]{"F.JMBAG"};
		bindLookup("Lookup free",
					ORGJED_LISTA_MENU,
					ORGJED_LISTA_NAME,
					ORGJED_LISTA_TITLE,
					ORGJED_LISTA_CLASS,
					rjesStudIspitPovForm, bfFkOrgJed, bfPkOrgJed);
		// The course is bound twice, as a free form and as a grid, with the same key arrays, so
		// either one fills the same field F.sifPred.
		bindLookup("Lookup free",
					PRED_MENU,
					PRED_NAME,
					PRED_TITLE,
					PRED_CLASS,
					rjesStudIspitPovForm, bfFkPred, bfPkPred);
        bindLookup("Lookup grid", 
                    PRED_LISTA_MENU, 
                    PRED_LISTA_NAME, 
                    PRED_LISTA_TITLE, 
                    PRED_LISTA_CLASS, 
					rjesStudIspitPovForm, bfFkPred, bfPkPred);
        // The term key has three parts, so picking a term fills F.sifPred, F.datumRok and
        // F.oznVrstaRok together.
        bindLookup("Lookup grid", 
                    ROK_LISTA_MENU, 
                    ROK_LISTA_NAME, 
                    ROK_LISTA_TITLE, 
                    ROK_LISTA_CLASS, 
					rjesStudIspitPovForm, bfFkRok, bfPkRok, bfFkSensitiveRok);
		bindLookup("Lookup free",
					STUDVU_MENU,
					STUDVU_NAME,
					STUDVU_TITLE,
					STUDVU_CLASS,
					rjesStudIspitPovForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
		// The exam list and the exam frame share one key set, so picking from either fills the
		// same three fields.
		bindLookup("Lookup free",
					ISPIT_LISTA_MENU,
					ISPIT_LISTA_NAME,
					ISPIT_LISTA_TITLE,
					ISPIT_LISTA_CLASS,
					rjesStudIspitPovForm, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
		bindLookup("Lookup free",
					ISPIT_MENU,
					ISPIT_NAME,
					ISPIT_TITLE,
					ISPIT_CLASS,
					rjesStudIspitPovForm, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
	}

	// form states: QUERY_STARTED = query, INSERT_STARTED = insert
	protected void customizeOpening()
	{
			
		// The cast assumes the child's default form is a ClassicForm; any other form type throws
		// ClassCastException before a branch runs.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm(); 
		// These wrappers are built only so getTableSelectName can supply table names for the
		// subqueries below.
		RokWrapper rokWrapper = new RokWrapper();   
	    IspitWrapper ispitWrapper = new IspitWrapper();  
			
	    if (lastChild.getName().equals(PRED_LISTA_NAME)||
	        lastChild.getName().equals(PRED_NAME))
        {
	       	// Copying the institution code into the child's query field narrows the child's first
	       	// query to this institution; with the field empty, the child's own query value is left
	       	// as it is.
	       	WrapperField wfOtvorenSifVU = rjesStudIspitPovForm.getFormField("F.sifVU").getWrapperField(); 
	           WrapperField wfSifVU = childForm.getFormField("F.sifVU").getWrapperField();
	           
	        if (!wfOtvorenSifVU.isNull())
	            wfSifVU.setQbeString(wfOtvorenSifVU.getValue().toString());
	           
	   		String dodatniUvjet = " pred.polazeSe = 'D' AND EXISTS  (SELECT 1 FROM vrstaRok, " + rokWrapper.getTableSelectName() + 
								  " rok WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok " + 
								  " AND rok.sifPred = pred.sifPred  AND vrstaRok.zaStudomat = 'D'"; 
	        // Outside query state (QUERY_STARTED), only terms not yet closed (oznZakljuc = 'N') count, since a
	        // new decision needs an open term.
	        if (!(rjesStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED))
	            dodatniUvjet = dodatniUvjet + " AND rok.oznZakljuc = 'N'";
	   		dodatniUvjet = dodatniUvjet + " )";
	   		childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
	        if (!wfOtvorenSifVU.isNull())
			    wfSifVU.setQbeString(wfOtvorenSifVU.getValue().toString());
        }
	    
		else if (lastChild.getName().equals(ROK_LISTA_NAME))
		{
           // The term list holds the institution code in F.predSifVU, not in F.sifVU.
           WrapperField wfOtvorenSifVU = rjesStudIspitPovForm.getFormField("F.sifVU").getWrapperField(); 
		   WrapperField wfSifVU = childForm.getFormField("F.predSifVU").getWrapperField(); 
		   if (!wfOtvorenSifVU.isNull())
			   wfSifVU.setQbeString(wfOtvorenSifVU.getValue().toString());

	        // canOpenLookup stops this list from opening in query or insert state while the course
	        // is empty, so in those states the copied course code is never null.
	        WrapperField wfOtvorenSifPred = rjesStudIspitPovForm.getFormField("F.sifPred").getWrapperField(); 
		    WrapperField wfSifPred = childForm.getFormField("F.sifPred").getWrapperField(); 
		    if (!wfOtvorenSifPred.isNull())
			    wfSifPred.setQbeString(wfOtvorenSifPred.getValue().toString());
	        
          // Query state (QUERY_STARTED) may search closed terms; other states see only open ones.
          if (rjesStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED)
	         childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D'");  
          else
		      childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D' AND rok.oznZakljuc = 'N'");
		}
		else if (lastChild.getName().equals(STUDVU_NAME))
		{
	           // Unlike the other branches, this one filters students by exams or decisions, not
	           // only by copied values.
	           WrapperField wfOtvorenSifVU = rjesStudIspitPovForm.getFormField("F.sifVU").getWrapperField(); 
			   WrapperField wfSifVU = childForm.getFormField("F.sifVU").getWrapperField(); 
			   if (!wfOtvorenSifVU.isNull())
				   wfSifVU.setQbeString(wfOtvorenSifVU.getValue().toString());

			   WrapperField wfOtvorenJMBAG = rjesStudIspitPovForm.getFormField("F.JMBAG").getWrapperField(); 
			   WrapperField wfJMBAG = childForm.getFormField("F.JMBAG").getWrapperField();  
			   if (!wfOtvorenJMBAG.isNull())
				  wfJMBAG.setQbeString(wfOtvorenJMBAG.getValue().toString());
			   
			   WrapperField wfOtvorenSifPred = rjesStudIspitPovForm.getFormField("F.sifPred").getWrapperField();
			   WrapperField wfOtvorenDatumRok = rjesStudIspitPovForm.getFormField("F.datumRok").getWrapperField();
			   // In insert state (INSERT_STARTED) students are limited to those with an exam matching the
			   // entered course and/or date for which razlogStudIspitPov returns NULL; if neither
			   // is entered, no condition is set.
			   if (rjesStudIspitPovForm.getFsa().getState() == FSA.INSERT_STARTED)
				   {
				   if (!wfOtvorenSifPred.isNull() || !wfOtvorenDatumRok.isNull())
				   {
				   		// The subquery is tied to the outer row through studVUOP.JMBAG. For
				   		// example, with only the course set to X, the condition reads " EXISTS
				   		// (SELECT 1 FROM <table> ispit WHERE studVUOP.JMBAG = ispit.JMBAG AND
				   		// ispit.sifPred = <X quoted> AND razlogStudIspitPov(...) IS NULL)".
				   		String dodatniUvjet = " EXISTS (SELECT 1  FROM " + ispitWrapper.getTableSelectName() + " ispit " + 
				   			" WHERE studVUOP.JMBAG = ispit.JMBAG " ;
				   		if (!wfOtvorenSifPred.isNull())
				   			dodatniUvjet = dodatniUvjet + " AND ispit.sifPred = " + wfOtvorenSifPred.getQuotedFormatted();
				   		if (!wfOtvorenDatumRok.isNull())
				   			dodatniUvjet = dodatniUvjet + " AND ispit.datumRok = " + wfOtvorenDatumRok.getQuotedFormatted();
				   		// A space precedes AND here so it stays apart from the getQuotedFormatted value
				   		// or the preceding literal.
				   		dodatniUvjet = dodatniUvjet + " AND razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok) IS NULL)";
				   		childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				   }
				   }
			   else if (rjesStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED)
				   {
			   		// In query state the condition is set even when neither course nor date is
			   		// entered, which limits students to those with at least one decision in this
			   		// form's own table. In any state other than insert or query, no condition is
			   		// set here.
			   		String dodatniUvjet = " EXISTS (SELECT 1 FROM " + rjesStudIspitPovForm.getWrapper().getTableSelectName() + " rjesStudIspitPov " +
			   			" WHERE studVUOP.JMBAG = rjesStudIspitPov.JMBAG " ;
				   	if (!wfOtvorenSifPred.isNull())
				   			dodatniUvjet = dodatniUvjet + " AND rjesStudIspitPov.sifPred = " + wfOtvorenSifPred.getQuotedFormatted();
				   		if (!wfOtvorenDatumRok.isNull())
				   			dodatniUvjet = dodatniUvjet + " AND rjesStudIspitPov.datumRok = " + wfOtvorenDatumRok.getQuotedFormatted();
				   		dodatniUvjet = dodatniUvjet + ")";
				   		childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				   }
		}
		
		else if (lastChild.getName().equals(ISPIT_LISTA_NAME))
		{
	           // The date becomes a condition only when it is entered. In insert state
	           // canOpenLookup requires both course and date, so there the date is never empty.
	           WrapperField wfOtvorenSifVU = rjesStudIspitPovForm.getFormField("F.sifVU").getWrapperField(); 
			   WrapperField wfSifVU = childForm.getFormField("F.sifVU").getWrapperField(); 
			   if (!wfOtvorenSifVU.isNull())
				   wfSifVU.setQbeString(wfOtvorenSifVU.getValue().toString());

			   WrapperField wfOtvorenSifPred = rjesStudIspitPovForm.getFormField("F.sifPred").getWrapperField(); 
			   WrapperField wfSifPred = childForm.getFormField("F.sifPred").getWrapperField();  
			   if (!wfOtvorenSifPred.isNull())
				   wfSifPred.setQbeString(wfOtvorenSifPred.getValue().toString());
			   
			   WrapperField wfOtvorenDatumRok = rjesStudIspitPovForm.getFormField("F.datumRok").getWrapperField();
			   if (!wfOtvorenDatumRok.isNull())
			   {
			   		String dodatniUvjet = " ispit.datumRok = " + wfOtvorenDatumRok.getQuotedFormatted() + 
			   			" AND razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok) IS NULL" ;

			   		childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			   }
		}
		
		// This is a separate if rather than another else branch; ISPIT_NAME matches none of the
		// names above, so it runs on its own. In insert state it shows only exams for which
		// razlogStudIspitPov is NULL and whose term, matched on course, date and term type, is not
		// yet closed.
		if (lastChild.getName().equals(ISPIT_NAME) &&
			rjesStudIspitPovForm.getFsa().getState() == FSA.INSERT_STARTED)
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(
												" razlogStudIspitPov(ispit.JMBAG, ispit.sifPred, ispit.datumRok) IS NULL AND " +
				                                "EXISTS (SELECT 1  FROM " + rokWrapper.getTableSelectName() + " rok " + 
				                                " WHERE ispit.sifPred = rok.sifPred  AND ispit.datumRok = rok.datumRok " + 
				                                " AND ispit.oznVrstaRok = rok.oznVrstaRok  AND rok.oznZakljuc = 'N')");
	} 
	
	/**
	 * Returning false after a message blocks the lookup; every other case, including states this
	 * method does not test, falls through to the superclass check.
	 */
	@Override
	public boolean canOpenLookup(Object[] eventData)
	{
		 // eventData[0] holds the lookup name. The exam list may be opened only in insert state
		 // with course and date entered; DATA and QUERY_STARTED are refused with a message.
		 if (eventData[0].equals(ISPIT_LISTA_NAME))
		   {
			   if (rjesStudIspitPovForm.getFsa().getState() == FSA.INSERT_STARTED)
			       { 
				   if (rjesStudIspitPovForm.getFormField("F.sifPred").getWrapperField().isNull() ||
					   rjesStudIspitPovForm.getFormField("F.datumRok").getWrapperField().isNull())
				   {
					   MessageDialog.information(this, "U unosu nije mogu\u0107e koristiti ovu opciju\nako nije zadana \u0161ifra predmeta i datum roka!");
					   return false;
				   }
			       }
			   else if (rjesStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED) 
				   {
				   MessageDialog.information(this, "U dohvatu nije mogu\u0107e koristiti ovu opciju!");
				   	   return false;  
				   }
			   else if (rjesStudIspitPovForm.getFsa().getState() == FSA.DATA) {
				   MessageDialog.information(this, "Ovu opciju je mogu\u0107e koristiti samo u unosu!");
				   return false;
			   }
		   }
		 else if (eventData[0].equals(ROK_LISTA_NAME))
		   {
				   // The term list needs a course code in query and insert states alike; in DATA
				   // state it opens without one.
				   if (rjesStudIspitPovForm.getFsa().getState() == FSA.QUERY_STARTED &&
			           rjesStudIspitPovForm.getFormField("F.sifPred").getWrapperField().isNull()) { 
					   MessageDialog.information(this, "U dohvatu nije mogu\u0107e koristiti ovu opciju\nako nije zadana \u0161ifra predmeta!");
					   return false;
				   }
				   if (rjesStudIspitPovForm.getFsa().getState() == FSA.INSERT_STARTED &&
							           rjesStudIspitPovForm.getFormField("F.sifPred").getWrapperField().isNull()) { 
							   MessageDialog.information(this, "U unosu nije mogu\u0107e koristiti ovu opciju\nako nije zadana \u0161ifra predmeta!");
							   return false;
						   }
		   }
		return super.canOpenLookup(eventData);
	}
	
    @Override
    public void saveContext()
    {
        // The save runs first, so the refetch below shows the data just saved.
        super.saveContext();

        // The parent frame is looked up twice, and the null check guards only the first call.
        // Refetching the parent tab's default form, cast to FreeForm, keeps that tab in step with
        // the saved decision.
        if (mainFrame.getParentFrame(this) != null && mainFrame.getParentFrame(this).getName().equals("tabIspit"))
       		((FreeForm)((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).refetch(); 
    } 
    
	/**
	 * The new value is shared by all instances, and it is not checked against STUDENTSKA or
	 * ZAVODSKA.
	 */
	public static void setDbModel(String dbModel) {RjesStudIspitPovFrame.dbModel = dbModel;}

	public static String getDbModel() {return dbModel;}
}
