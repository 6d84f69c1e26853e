/*
 * List frame for fetch conditions whose lookups change with the condition type. init only
 * registers the UvjetiDohvataTempListaForm, so lookups exist only after redefineBinding is called
 * with a type from 1 to 5. Each bound lookup also receives F.uvjet as its target. When a lookup
 * opens, openLookupFrame enables focus on F.uvjet and refreshes the child's buttons.
 * customizeOpening then limits most child frames to the sifVU returned by the form's
 * getRasporedSifVU.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UvjetiDohvataTempListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class UvjetiDohvataTempListaFrame extends ClassicFormFrame {
		
	public static final String SMJERML_NAME = "smjerML";
	public static final String SMJERML_TITLE = "Element strukture studija";
	public static final String SMJERML_MENU = "Element strukture studija";
	public static final String SMJERML_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame";
	
	public static final String SMJERML_LISTA_NAME = "smjerML_lista";
	public static final String SMJERML_LISTA_TITLE = "Lista - Element strukture studija";
	public static final String SMJERML_LISTA_MENU = "Lista - Element strukture studija";
	public static final String SMJERML_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLListaFrame";

	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	/**
	 * The free lookup opens PredMLFrame from the nasprog package, while its grid counterpart below
	 * is the basic PredListaFrame.
	 */
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	
	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista predmeta";
	public static final String PRED_LISTA_MENU = "Lista predmeta";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	public static final String GRUPAZANAST_NAME = "grupaZaNast";
	public static final String GRUPAZANAST_TITLE = "Grupa za predmet";
	public static final String GRUPAZANAST_MENU = "Grupa za predmet";
	/**
	 * Only a free lookup is bound for this type, and no list constants exist for it.
	 */
	public static final String GRUPAZANAST_CLASS = "isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame";
	
	public static final String NASTGODINALISTA_NAME = "nastGodinaTemp_Lista";
	public static final String NASTGODINALISTA_TITLE = "Lista - Nastavna godina";
	public static final String NASTGODINALISTA_MENU = "Lista - Nastavna godina";
	/**
	 * Case 1 writes these values out literally instead of using the constants. customizeOpening
	 * compares a child's name with NASTGODINALISTA_TITLE, not with NASTGODINALISTA_NAME.
	 */
	public static final String NASTGODINALISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NastGodinaTempListaFrame";

	public static final String CENTARVU_NAME = "centarVU";
	public static final String CENTARVU_TITLE = "Centar visokog učilišta";
	public static final String CENTARVU_MENU = "Centar visokog učilišta";
	public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
	
	public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE = "Lista centara visokog učilišta";
	public static final String CENTARVU_LISTA_MENU = "Lista centara visokog učilišta";
	public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

	/**
	 * Set by init and read by redefineBinding and customizeOpening, so both need init to have run
	 * first.
	 */
	protected UvjetiDohvataTempListaForm uvjetiDohvataTempListaForm;
	
	/** 
	 * Stvara formu okvira.
	 */
	protected void init(){
		uvjetiDohvataTempListaForm = new UvjetiDohvataTempListaForm(this);    
		this.addForm(uvjetiDohvataTempListaForm);
    this.addFrameComponent(uvjetiDohvataTempListaForm);
		
  }
	
	/* LOOKUP_pred*/
	Object[] bfFkPred = { "F.sifUpPred"};
	/**
	 * These arrays are instance fields that every redefineBinding call reuses. In each pair, the
	 * Fk array names fields of this form and the Pk array names the matching fields of the
	 * looked-up frame; here the form's F.sifUpPred is matched to F.sifPred.
	 */
	Object[] bfPkPred = { "F.sifPred"};

	/* LOOKUP_SmjerML*/
	Object[] bfFkSmjer = { "F.sifSmjer" };
	Object[] bfPkSmjer = { "F.sifSmjer" };
	
	/* LOOKUP_grupaZaNast*/
	Object[] bfFkGrzanast = {
			"F.sifUpPred", 
			"F.rbrIzvedba",
			"F.rbrKompIzvPred",
			"F.akGodina",
			"F.rbrElUstNast",
			"F.oznVrNast",
			"F.oznGrupa"
			};
	/**
	 * Seven entries in the same order as the array above. Only the first entry differs:
	 * F.sifUpPred in this form against F.sifPred in the group frame.
	 */
	Object[] bfPkGrzanast = {
			"F.sifPred", 
			"F.rbrIzvedba",
			"F.rbrKompIzvPred",
			"F.akGodina",
			"F.rbrElUstNast",
			"F.oznVrNast",
			"F.oznGrupa"
			};
 
	/* LOOKUP_nastGodinaTemp*/
	Object[] bfFkNastGodina = {
			"F.nastGodina" 
			};
	Object[] bfPkNastGodina = {
			"F.nastGodina" 
			};
	/* LOOKUP_centarVU*/
	Object[] bfFkOznCentarVU = {
			"F.oznCentarVU" 
			};
	Object[] bfPkOznCentarVU = {
			"F.oznCentarVU" 
			};
	
	/* polje uvjeta koje se puni iz lookupa */
	Object[] uvjet = { "F.uvjet"};
	
	/**
	 * Unbinds every current lookup first, so calling it again replaces the bindings rather than
	 * adding to them. Any type outside 1 to 5 hits the default branch and leaves no lookups.
	 * Example: redefineBinding(3) leaves only the free PredMLFrame lookup and the grid
	 * PredListaFrame lookup on F.sifUpPred.
	 */
	public void redefineBinding(int tipUvjet){
		this.unbindAllLookups();		

		switch (tipUvjet) {

		// Type 1, teaching year: a grid lookup only, keyed on F.nastGodina.
		case 1:
			/* LOOKUP_nastGodinaTemp*/
			bindLookup("Lookup grid", "Lista - Nastavna godina", "nastGodinaTemp_Lista",
					"Lista - Nastavna godina",
					"isvu.app.standalone.gui.frame.basic.NastGodinaTempListaFrame",
					uvjetiDohvataTempListaForm, bfFkNastGodina, bfPkNastGodina, uvjet);
			
			break;
		
		// Type 2, study structure element: a free and a grid lookup, both keyed on F.sifSmjer.
		case 2:
			bindLookup("Lookup free", SMJERML_TITLE, SMJERML_NAME, SMJERML_MENU,
					SMJERML_CLASS, uvjetiDohvataTempListaForm, bfFkSmjer, bfPkSmjer, uvjet);

			bindLookup("Lookup grid", SMJERML_LISTA_TITLE, SMJERML_LISTA_NAME,
					SMJERML_LISTA_MENU, SMJERML_LISTA_CLASS, uvjetiDohvataTempListaForm,
					bfFkSmjer, bfPkSmjer, uvjet);
		
			break;
		// Type 3, subject: the form's F.sifUpPred maps to F.sifPred in both frames.
		case 3:
			bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU,
					PRED_CLASS, uvjetiDohvataTempListaForm, bfFkPred, bfPkPred, uvjet);		

			bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME,
					PRED_LISTA_MENU, PRED_LISTA_CLASS, uvjetiDohvataTempListaForm,
					bfFkPred, bfPkPred, uvjet);		
			
			break;
		// Type 4 uses the bindLookup overload that takes the extra string grupaZaNastPred2Lista
		// before the seven-field key arrays.
		case 4:
			/* GRUPA NA PREDMETU I LISTA */
			bindLookup("Lookup free", GRUPAZANAST_TITLE, GRUPAZANAST_NAME,
					GRUPAZANAST_MENU, GRUPAZANAST_CLASS, 
					uvjetiDohvataTempListaForm, 
					"grupaZaNastPred2Lista" ,
					bfFkGrzanast, bfPkGrzanast, uvjet);
			
			break;
		// Type 5, institution centre: a free and a grid lookup keyed on F.oznCentarVU.
		case 5:
			/* LOOKUP_centarVU */
			bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU,
					CENTARVU_CLASS, uvjetiDohvataTempListaForm, bfFkOznCentarVU, bfPkOznCentarVU, uvjet);		

			bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME,
					CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, 
					uvjetiDohvataTempListaForm,
					bfFkOznCentarVU, bfPkOznCentarVU, uvjet);		
			
			break;
			
		default:
			break;
			
		}
		
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Uvjeti dohvata");
	}
	
  /**
   * Chooses a branch by the name of lastChild and sets a predefined where part on that child's
   * form, limiting it to rows whose sifVU equals the head's value. Example: if getRasporedSifVU
   * returns 42, the where part becomes --table--.sifVU = 42, with the value inserted unquoted. The
   * nastavna godina branch and any name matching no branch set nothing.
   */
  protected void customizeOpening() {    
     // Cast to ClassicForm because setPredefinedWherePart is reached through that form's wrapper
     // and QBE manager.
     ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
     
     /* otvoreni lookup okvir ograničava se na visoko učilište glave */
  		String glavaSifVU = uvjetiDohvataTempListaForm.getRasporedSifVU();

		// The free and grid frames of the study structure element get the same restriction, so
		// either way of picking a value is limited alike.
		if (lastChild.getName().equals(SMJERML_LISTA_NAME) || lastChild.getName().equals(SMJERML_NAME)){

			childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.sifVU = " + glavaSifVU);
			
		} else if (lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME)){

			childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.sifVU = " + glavaSifVU);
			
		} else if (lastChild.getName().equals("grupaZaNast")){

			// Compared with the literal grupaZaNast, which equals GRUPAZANAST_NAME.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.sifVU = " + glavaSifVU);
			
		} else if (lastChild.getName().equals(NASTGODINALISTA_TITLE)){
			/* nastavna godina se ne ograničava */
			
		} else if (lastChild.getName().equals(CENTARVU_LISTA_NAME) || lastChild.getName().equals(CENTARVU_NAME)){

			// The centre frame and its list are restricted the same way as the branches above.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.sifVU = " + glavaSifVU);
			
		}
  }

	
	/* nakon otvaranja lookupa omogućuje fokus na polje uvjeta i osvježava gumbe */
  @Override
 	protected void openLookupFrame(Object[] values) {  
  	// The superclass opens the lookup first. Only after that is the child's default form read from
  	// lastChild and its buttons refreshed.
  	super.openLookupFrame(values);
  	
   ClassicForm form = (ClassicForm) this.getDefaultForm();
   ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
   
	form.setFocusEnabled("F.uvjet", true);
	childForm.refreshButtons();
  	
  } 

}
