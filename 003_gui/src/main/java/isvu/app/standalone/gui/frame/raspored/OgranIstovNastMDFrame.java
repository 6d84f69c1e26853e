/*
 * Builds a master/detail frame: a master form on top and a detail list form below, kept in step
 * through three shared key fields. `init` creates and registers both forms, then wires them
 * together and attaches lookup windows and one operational list. Each lookup binding pairs the
 * frame's foreign-key fields with the key fields of a list frame given by its class name. When a
 * lookup child is opened, `customizeOpening` picks a branch by the child's name. It copies current
 * master or detail values into the child's query-by-example fields, and for the teaching-type list
 * it also adds an SQL restriction.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.OgranIstovNastPredListaForm;
import isvu.app.standalone.gui.form.raspored.OgranIstovNastForm;

public class OgranIstovNastMDFrame extends ClassicFormFrame {

	/**
	 * List names used for lookups
	 */
	static final public String OGRANISTOVNAST_LISTA_NAME 	= "ogranIstovNast_lista";
	static final public String OGRANISTOVNAST_LISTA_TITLE 	= "Lista - ograni\u010denja za istovremeno izvo\u0111enje predmeta";
	/**
	 * Class names are kept as fully qualified strings and handed to `bindList`/`bindLookup`, not
	 * referenced as types.
	 */
	static final public String OGRANISTOVNAST_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.OgranIstovNastListaFrame";
	
	/**
	 * The name constants double as the keys `customizeOpening` compares against
	 * `lastChild.getName()`, so renaming one changes which branch runs.
	 */
	static final public String USERVU_LISTA_NAME 	= "userVU_lista";
	static final public String USERVU_LISTA_TITLE	= "Lista-Visoko u\u010dili\u0161te";
	static final public String USERVU_LISTA_MENU	= "Lista-Visoko u\u010dili\u0161te";
	static final public String USERVU_LISTA_CLASS 	= "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	static final public String RBRELUSTNAST_LISTA_NAME 	= "nazRbrElUstNast_lista";
	static final public String RBRELUSTNAST_LISTA_TITLE	= "Lista-semestri u ak.godini";
	static final public String RBRELUSTNAST_LISTA_MENU	= "Lista-semestri u ak.godini";
	static final public String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
	
	static final public String KIPAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
	static final public String KIPAKGOD_LISTA_TITLE = "Lista-komponte predmeta u akademskoj godini";
	/**
	 * Menu text here is the same string as the title, not a separate literal.
	 */
	static final public String KIPAKGOD_LISTA_MENU = KIPAKGOD_LISTA_TITLE;
	static final public String KIPAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";
	
	static final public String VRNASTVU_LISTA_NAME 	= "vrNastVU_lista";
	static final public String VRNASTVU_LISTA_TITLE	= "Lista-Vrsta nastave na visokom u\u010dili\u0161tu";
	static final public String VRNASTVU_LISTA_MENU	= "Lista-Vrsta nastave na visokom u\u010dili\u0161tu";
	static final public String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";


	
	
	/**
	 * Forms used in this MD frame
	 */
	protected OgranIstovNastForm			ogranIstovNastForm;
	/**
	 * Detail list form; it shows the rows tied to the current master record.
	 */
	protected OgranIstovNastPredListaForm	ogranIstovNastPredListaForm;
	
	/**
	 * Constructor
	 */

	public OgranIstovNastMDFrame() {
		// Sets the help topic for this frame.
		this.setHelpIDString("ID_ogranIstov");
	}
	
	/**
	 * Initializes frame, creates forms and binds them together
	 * 
	 */
	protected void init() {
		
		// Create forms used on this frame
        ogranIstovNastForm 			= new OgranIstovNastForm(this);
        // Both forms receive this frame, and they must exist before the `addForm`, binding and
        // lookup calls below.
        ogranIstovNastPredListaForm 			= new OgranIstovNastPredListaForm(this);

		// Add forms to frame
		addForm(ogranIstovNastForm);
		addForm(ogranIstovNastPredListaForm);
		
		// Enable MultiForm query on this form
		ogranIstovNastPredListaForm.setMultiFormQueryEnabled(true);
		// Enables multi-form QBE on the detail list and registers it with the master through the
		// given path, letting a master query take the detail list into account.
		ogranIstovNastForm.addMultiformQbeConnection(ogranIstovNastPredListaForm, "/ogranIstovNastPred/ogranIstovNast");

		// --------------- SPLIT FRAME -----------------
        
        // Master form on top, detail list below
        SplitFrameContainer splitContainer =
            new SplitFrameContainer();
        splitContainer.addTopFrameComponent(ogranIstovNastForm);
        splitContainer.addBottomFrameComponent(ogranIstovNastPredListaForm);
        // Master goes in the top pane and detail in the bottom; the container, not each form, is
        // added as the frame component.
        addFrameComponent(splitContainer);
        
        // ----------------------------------------------------------------------------
		
		
		
		Object[] bfMaster =	{"F.sifOgran", "F.akGodina","F.rbrElUstNast"};

		// The same array serves as both master and detail key list, so detail rows must carry
		// fields with these exact three names.
		bindMDForms(ogranIstovNastForm, ogranIstovNastPredListaForm, bfMaster, bfMaster);

		// Lookups
		
		Object[] bfFkOrgJed = {"F.sifVU"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		// Master field `F.sifVU` is matched to `F.sifOrgJed` in the lookup list; the names differ,
		// only the position in the arrays pairs them.
		bindLookup("Lookup grid",USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS, ogranIstovNastForm, bfFkOrgJed, bfPkOrgJed);
		
		Object[] bfFKRbrElUstNast = {"F.oznElUstNast","F.rbrElUstNast"};
		// Two-column key: `F.oznElUstNast` maps to itself and the master's `F.rbrElUstNast` maps
		// to `F.rbr` in the list.
		Object[] bfPKRbrElUstNast ={"F.oznElUstNast","F.rbr"};
		bindLookup("Lookup grid",RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_CLASS, ogranIstovNastForm, bfFKRbrElUstNast, bfPKRbrElUstNast);
		
		Object[] bfFkKIPAkGod = {"F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred"}; 
		Object[] bfPkKIPAkGod = {"F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred"};
		// This lookup and the next bind to the detail list form rather than the master.
		bindLookup("Lookup grid",KIPAKGOD_LISTA_MENU, KIPAKGOD_LISTA_NAME, KIPAKGOD_LISTA_TITLE, KIPAKGOD_LISTA_CLASS, ogranIstovNastPredListaForm, bfFkKIPAkGod, bfPkKIPAkGod);
		
		Object[] bfFkVrNastVU = {"F.oznVrNast"};
		Object[] bfPkVrNastVU = {"F.oznVrNast"};
		bindLookup("Lookup grid",VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS, ogranIstovNastPredListaForm, bfFkVrNastVU, bfPkVrNastVU);
			
		// Operational lists
		bindList(OGRANISTOVNAST_LISTA_NAME,		OGRANISTOVNAST_LISTA_TITLE, OGRANISTOVNAST_LISTA_CLASS);
	
		
		
	
	}
	
	
	/**
	 * Refetches the forms on this MDFrame that need refreshing (the detail
	 * list form).
	 */
	public void refetchAllForms() {

		// Only the detail list is refetched; the master form is left as is.
		ogranIstovNastPredListaForm.refetch();
	}
	
	
	/**
	 * Customizes child that is going to be opened with values in parent form
	 */

	protected void customizeOpening() {
		
			// The child's default form is cast to `ClassicForm`, which the field lookups below
			// rely on.
			ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		
			// Children whose names match no branch open with no values passed.
			if(lastChild.getName().equals(RBRELUSTNAST_LISTA_NAME)){
				
				/*
				 *  PROSLJEDJUJE PARAMETAR MASTER TABLICI "OgranIstov"
				 */
			
				FormField ff = ogranIstovNastForm.getFormField("F.oznElUstNast");
				WrapperField wf = ff.getWrapperField();
	
				FormField ffChild = childForm.getFormField("F.oznElUstNast");
				WrapperField wfChild = ffChild.getWrapperField();
			
				// A null master value leaves the child's QBE string untouched; otherwise the
				// value's `toString()` becomes the search criterion, e.g. a stored code `X` yields
				// QBE string `X`.
				if(!wf.isNull()){
					//Setamo vrijednost za nalaz
					String qbeString = wf.getValue().toString();
					wfChild.setQbeString(qbeString);
				}
			}else if (lastChild.getName().equals(KIPAKGOD_LISTA_NAME)){
				
				/*
				 *  PROSLJEDJUJE PARAMETAR MASTER TABLICI "OgranIstov"
				 */					
				FormField ff1 = ogranIstovNastForm.getFormField("F.akGodina");
				WrapperField wf1 = ff1.getWrapperField();
	
				FormField ffChild1 = childForm.getFormField("F.akGodina");
				WrapperField wfChild1 = ffChild1.getWrapperField();
								
				if(!wf1.isNull()){
					//Setamo vrijednost za nalaz
					String qbeString = wf1.getValue().toString();
					wfChild1.setQbeString(qbeString);
				}
				
				FormField ff2 = ogranIstovNastForm.getFormField("F.rbrElUstNast");
				WrapperField wf2 = ff2.getWrapperField();
	
				FormField ffChild2 = childForm.getFormField("F.rbrElUstNast");
				WrapperField wfChild2 = ffChild2.getWrapperField();
								
				if(!wf2.isNull()){
					//Setamo vrijednost za nalaz
					String qbeString = wf2.getValue().toString();
					wfChild2.setQbeString(qbeString);
				}
				
				FormField ff3 = ogranIstovNastForm.getFormField("F.sifVU");
				WrapperField wf3 = ff3.getWrapperField();
	
				// The master's `F.sifVU` feeds the child's differently named `F.sifVUPred`.
				FormField ffChild3 = childForm.getFormField("F.sifVUPred");
				WrapperField wfChild3 = ffChild3.getWrapperField();
								
				if(!wf3.isNull()){
					//Setamo vrijednost za nalaz
					String qbeString = wf3.getValue().toString();
					wfChild3.setQbeString(qbeString);
				}
				
			}else if (lastChild.getName().equals(VRNASTVU_LISTA_NAME)){
				/*
				 * PROSLJEDJUJE PARAMETAR MASTER TABLICI "OgranIstovNast"
				 */					
				WrapperField wf = ogranIstovNastForm.getFormField("F.sifVU").getWrapperField();
				// The master's `F.sifVU` also serves as the child's QBE value, and its null check
				// gates the extra condition further down.
				WrapperField wfc = childForm.getFormField("F.sifVU").getWrapperField();
								
				if(!wf.isNull()){
					//Setamo vrijednost za nalaz
					String qbeString = wf.getValue().toString();
					wfc.setQbeString(qbeString);
				}
				
				
				/*
				 * PROSLJEDJUJE PARAMETAR DETALJNOJ TABLICI "OgranIstovNastPred"
				 */					
				
				WrapperField wf_pred = ogranIstovNastPredListaForm.getFormField("F.sifPred").getWrapperField();
			
				// Both values are spliced into the SQL below, so the condition is added only when
				// a detail subject and a master `F.sifVU` are both set.
				if(!wf_pred.isNull() && !wf.isNull() ){
					
					// The EXISTS subquery joins `optPred` to `vrNastVU` columns, so it relies on
					// the child's query having `vrNastVU` in scope; the field values come in via
					// `getQuotedFormatted()`.
					String dodatniUvjet ="" +
					" EXISTS" +
					"    (SELECT * FROM optPred" +
					"       WHERE optPred.sifPred = "+ogranIstovNastPredListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()+
					"         AND optPred.sifVU = "+ogranIstovNastForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
					"         AND optPred.sifVU = vrNastVU.sifVU " +
					"         AND optPred.oznVrNast = vrNastVU.oznVrNast " +
					")";
					
					// The where part is set only in this case; when either value is null, this
					// method leaves any existing predefined where part as it was.
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				}
				
			}
	
	}


}
