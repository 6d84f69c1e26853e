/*
 * Builds a three-pane master-detail window. A free form shows an organisational unit's offer in a
 * university network for an academic year, a grid below it lists the offered courses, and a second
 * grid lists the students enrolled in the selected course. init creates the forms, chains
 * query-by-example and master-detail links from top to bottom, and binds the list and lookup
 * windows. customizeOpening runs against lastChild, the child window being opened, and narrows its
 * query using values already entered in the top form.
 */
package isvu.app.standalone.gui.frame.mrezauni;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.mrezauni.PonudaPredOrgJedMrezaUniAkGodForm;
import isvu.app.standalone.gui.form.mrezauni.PonudaPredOrgJedMrezaUniListaForm;
import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniUpPredListaForm;
import isvu.db.wrapper.basic.OrgJedMrezaUniWrapper;

/**
 * Form frame for central form PonudaPredOrgJed
 */
public class PonudaPredOrgJedMrezaUniMDFrame extends ClassicFormFrame {

	//Nazivi, naslovi i klase povezanih prozora
	public static final String PONUDAPREDORGJEDMREZAUNI_LISTA_NAME = "ponudaPredOrgJedMrezaUni_lista";
	public static final String PONUDAPREDORGJEDMREZAUNI_LISTA_TITLE = "Ponuda predmeta u mre\u017Ei sveu\u010Dili\u0161ta";
	/**
	 * The list frame is named by a string and passed to bindList, so renaming that class is not
	 * caught by the compiler.
	 */
	public static final String PONUDAPREDORGJEDMREZAUNI_LISTA_CLASS = "isvu.app.standalone.gui.frame.mrezauni.PonudaPredOrgJedMrezaUniAkGodListaFrame";	
	/**
	 * Each NAME/TITLE/MENU/CLASS group is passed to bindLookup. customizeOpening compares
	 * lastChild.getName() with PRED_LISTA_NAME, MREZAUNI_NAME and MREZAUNI_LISTA_NAME, so renaming
	 * those values also changes which lookups get filtered.
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010Dili\u0161te";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010Dili\u0161te";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";	
	public static final String ORGJEDMREZA_LISTA_NAME = "orgJedMreza_lista";
	public static final String ORGJEDMREZA_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJEDMREZA_LISTA_MENU = "Lista-Ustrojstvena jedinica";
	public static final String ORGJEDMREZA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";	
	public static final String MREZAUNI_NAME = "mrezaUni";
	public static final String MREZAUNI_TITLE = "Mre\u017Ea sveu\u010Dili\u0161ta";
	public static final String MREZAUNI_MENU = "Mre\u017Ea sveu\u010Dili\u0161ta";
	public static final String MREZAUNI_CLASS = "isvu.app.standalone.gui.frame.basic.MrezaUniFrame";	
	public static final String MREZAUNI_LISTA_NAME = "mrezaUni_lista";
	public static final String MREZAUNI_LISTA_TITLE = "Lista - Mre\u017Ea sveu\u010Dili\u0161ta";
	public static final String MREZAUNI_LISTA_MENU = "Lista - Mre\u017Ea sveu\u010Dili\u0161ta";
	public static final String MREZAUNI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MrezaUniListaFrame";	
	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";	
	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";	

	//Pripadne forme unutar prozora
	protected PonudaPredOrgJedMrezaUniAkGodForm ponudaPredOrgJedMrezaUniAkGodForm;
	protected PonudaPredOrgJedMrezaUniListaForm ponudaPredOrgJedMrezaUniListaForm;
	protected StudMrezaUniUpPredListaForm studMrezaUniUpPredListaForm;
		
	
	/**
	 * Collects named forms used in frame
	 * Defines new and extended relations
	 */
	@Override
	protected void init() {
		
		//Kreira instance formi
		ponudaPredOrgJedMrezaUniAkGodForm = new PonudaPredOrgJedMrezaUniAkGodForm(this);
		ponudaPredOrgJedMrezaUniListaForm = new PonudaPredOrgJedMrezaUniListaForm(this, "Predmeti koje visoko u\u010Dili\u0161te koje izvodi predmet nudi u mre\u017Ei sveu\u010Dili\u0161ta u akademskoj godini");
		studMrezaUniUpPredListaForm = new StudMrezaUniUpPredListaForm(this, "Studenti koji su upisali predmet u mre\u017Ei sveu\u010Dili\u0161ta");

    	//Dodati forme u prozor
    	addForm(ponudaPredOrgJedMrezaUniAkGodForm);
    	addForm(ponudaPredOrgJedMrezaUniListaForm);
    	addForm(studMrezaUniUpPredListaForm);
    	
		// Each detail grid is enabled for multi-form QBE before its master connects to it. The
		// chain runs top form to course grid to student grid, under the given connection names.
		ponudaPredOrgJedMrezaUniListaForm.setMultiFormQueryEnabled(true); //postavljanje QBE multiForm
		ponudaPredOrgJedMrezaUniAkGodForm.addMultiformQbeConnection(ponudaPredOrgJedMrezaUniListaForm,"ponudaPredOrgJedMrezaUniAkGod");
		studMrezaUniUpPredListaForm.setMultiFormQueryEnabled(true); //postavljanje QBE multiForm
		ponudaPredOrgJedMrezaUniListaForm.addMultiformQbeConnection(studMrezaUniUpPredListaForm,"ponudaPredOrgJedMrezaUni");
	
    	// sp1 stacks the course grid above the student grid. sp2 puts the top form above sp1, and
    	// only sp2 is added to the frame, which gives three vertical panes.
    	SplitFrameContainer sp1 = new SplitFrameContainer();
    	sp1.addTopFrameComponent(ponudaPredOrgJedMrezaUniListaForm);
    	sp1.addBottomFrameComponent(studMrezaUniUpPredListaForm);
    	
    	
    	SplitFrameContainer sp2 = new SplitFrameContainer();
    	sp2.addTopFrameComponent(ponudaPredOrgJedMrezaUniAkGodForm);
    	sp2.addBottomFrameComponent(sp1);
    	
    	addFrameComponent(sp2);
	//Povezivanje master i detail formi
	
	
		//Ponuda predmeta u mre\u017Ei sveu\u010Dili\u0161ta --> Predmeti koje visoko u\u010Dili\u0161te koje izvodi predmet nudi u mre\u017Ei sveu\u010Dili\u0161ta u akademskoj godini
			Object backwardFlinkBf1[] = {
					 "F.sifVU" , "F.sifOrgJed" , "F.sifMrezaUni" , "F.akGodina" 			};
			// The top form and the course grid are linked on the same four keys, and the backward
			// and forward arrays are identical. A course row therefore belongs to one VU, unit,
			// network and year combination.
			Object forwardFlinkBf1[] = {
					 "F.sifVU" , "F.sifOrgJed" , "F.sifMrezaUni" , "F.akGodina" 			};
			bindMDForms(
					ponudaPredOrgJedMrezaUniAkGodForm, ponudaPredOrgJedMrezaUniListaForm, backwardFlinkBf1, forwardFlinkBf1); 
	
		//Predmeti koje visoko u\u010Dili\u0161te koje izvodi predmet nudi u mre\u017Ei sveu\u010Dili\u0161ta u akademskoj godini --> Studenti koji su upisali predmet u mre\u017Ei sveu\u010Dili\u0161ta
			Object backwardFlinkBf2f[] = {
					 "F.sifVU" , "F.sifMrezaUni" , "F.sifPred" , "F.rbrPonudaPred" 			};
			// The student grid is keyed by VU, network, course and rbrPonudaPred. The unit and
			// year are not part of this key.
			Object backwardFlinkBf2[] = {
					 "F.sifVU" , "F.sifMrezaUni" , "F.sifPred" , "F.rbrPonudaPred" 			};
			bindMDForms(
					ponudaPredOrgJedMrezaUniListaForm, studMrezaUniUpPredListaForm, backwardFlinkBf2f, backwardFlinkBf2); 
	
	
	//Vezanje prozora liste
	bindList(PONUDAPREDORGJEDMREZAUNI_LISTA_NAME, PONUDAPREDORGJEDMREZAUNI_LISTA_TITLE,
			PONUDAPREDORGJEDMREZAUNI_LISTA_CLASS);
	
	//		Povezivanje forme na prozore za odabir (lookup)
		
		Object backwardLinkBfFkVU[] = {
				 "F.sifVU" 		};
		// The one entry in each array pairs the top form's F.sifVU with F.sifOrgJed in the VU list
		// window, so a value picked there fills F.sifVU.
		Object forwardLinkBfPkVU[] = {
				 "F.sifOrgJed" 		};
		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, ponudaPredOrgJedMrezaUniAkGodForm, backwardLinkBfFkVU, forwardLinkBfPkVU);
	
		Object backwardLinkBfFkOrgJed[] = {
				 "F.sifOrgJed" 		};
		Object forwardLinkBfPkOrgJed[] = {
				 "F.sifOrgJed" 		};
		bindLookup("Lookup grid", ORGJEDMREZA_LISTA_TITLE, ORGJEDMREZA_LISTA_NAME, ORGJEDMREZA_LISTA_MENU, ORGJEDMREZA_LISTA_CLASS, ponudaPredOrgJedMrezaUniAkGodForm, backwardLinkBfFkOrgJed, forwardLinkBfPkOrgJed);
	
	    Object backwardLinkBfFkPred[] = { "F.sifPred"
		};
		Object forwardLinkBfPkPred[] = { "F.sifPred"
		};
		// The same one-field arrays serve both the free and the grid course lookups. These two
		// lookups attach to the course grid, not the top form.
		bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, ponudaPredOrgJedMrezaUniListaForm, backwardLinkBfFkPred, forwardLinkBfPkPred);
	    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, ponudaPredOrgJedMrezaUniListaForm, backwardLinkBfFkPred, forwardLinkBfPkPred);
	    
	    Object backwardLinkBfFkOrgJedMrezaUni[] = { "F.sifMrezaUni"
		};
		Object forwardLinkBfPkOrgJedMrezaUni[] = { "F.sifMrezaUni"
		};
		// Network lookups fill F.sifMrezaUni on the top form, and customizeOpening restricts them
		// while a record is being inserted.
		bindLookup("Lookup free", MREZAUNI_TITLE, MREZAUNI_NAME, MREZAUNI_MENU, MREZAUNI_CLASS, ponudaPredOrgJedMrezaUniAkGodForm, backwardLinkBfFkOrgJedMrezaUni, forwardLinkBfPkOrgJedMrezaUni);
	    bindLookup("Lookup grid", MREZAUNI_LISTA_TITLE, MREZAUNI_LISTA_NAME, MREZAUNI_LISTA_MENU, MREZAUNI_LISTA_CLASS, ponudaPredOrgJedMrezaUniAkGodForm, backwardLinkBfFkOrgJedMrezaUni, forwardLinkBfPkOrgJedMrezaUni);
	
	}
	
	/**
	 * The two checks below are independent ifs on lastChild's name, so at most one of them matches
	 * a given child. Nothing is changed for any other child window.
	 */
	protected void customizeOpening() {
		
		ClassicForm form = (ClassicForm)lastChild.getDefaultForm();
	      
		if (lastChild.getName().equals(PonudaPredOrgJedMrezaUniMDFrame.PRED_LISTA_NAME)){
			
			ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
			
			// The VU, unit and year values come from the top form's wrapper fields, while the
			// targets F.sifVU and F.sifOrgJedIzv are in the opened course list.
			FormField ffVU = ponudaPredOrgJedMrezaUniAkGodForm.getFormField("F.sifVU");
			WrapperField wfVU = ffVU.getWrapperField();
			FormField ffOrgJed = ponudaPredOrgJedMrezaUniAkGodForm.getFormField("F.sifOrgJed");
			WrapperField wfOrgJed = ffOrgJed.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			FormField ff3 = childForm.getFormField("F.sifOrgJedIzv");
			WrapperField wf3 = ff3.getWrapperField();
			
			FormField ffAkGodina = ponudaPredOrgJedMrezaUniAkGodForm.getFormField("F.akGodina");
			WrapperField wfAkGodina = ffAkGodina.getWrapperField();
			
			//Popunjavanje QBE polja liste predmeta vrijednostima VU i ustrojstvene jedinice
			//ako je ustrojstvena jedinica zadana
			if(!wfOrgJed.isNull()){
				wf2.setQbeString(wfVU.getValue().toString());
				wf3.setQbeString(wfOrgJed.getValue().toString());
				//priprema uvjeta u where dio
				if (ponudaPredOrgJedMrezaUniListaForm.getFsa().getState() == FSA.UPDATE_STARTED) {
					// This sets a where part such as predZaMrezaUni ('<VU>', sifpred, '<year>',
					// NULL) = 1, built from quoted formatted values. sifpred is left unquoted, so
					// it refers to a column of the list's own query. This is applied only when the
					// course grid is in UPDATE_STARTED.
					String dodatniUvjet = " predZaMrezaUni (" +  wfVU.getQuotedFormatted() + " , sifpred, " +  wfAkGodina.getQuotedFormatted() + " , NULL) = 1"        ;      		
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		       	}
			}
		}
		
		if ((lastChild.getName().equals(PonudaPredOrgJedMrezaUniMDFrame.MREZAUNI_NAME) || 
			 lastChild.getName().equals(PonudaPredOrgJedMrezaUniMDFrame.MREZAUNI_LISTA_NAME) 
			)
		   )
		{
			// Network lookups are restricted only while the upper form is in INSERT_STARTED.
			if(ponudaPredOrgJedMrezaUniAkGodForm.getFsa().getState() == FSA.INSERT_STARTED){
				
				// The wrapper is created only to supply the table name used in the subquery.
				OrgJedMrezaUniWrapper orgJedMrezaUniWrapper = new OrgJedMrezaUniWrapper();
				
				ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
				
				FormField ff1 = ponudaPredOrgJedMrezaUniAkGodForm.getFormField("F.sifVU");
				WrapperField wf1 = ff1.getWrapperField();
				
				// With F.sifVU empty, no condition is added and all networks are offered.
				if (!wf1.isNull()) {
					
					// The EXISTS subquery correlates on mrezaUni.sifMrezaUni, so the lookup's own
					// query must expose a table or alias named mrezaUni. It keeps only networks
					// that have an orgJedMrezaUni row whose sifOrgJed equals the quoted F.sifVU
					// value.
					String dodatniUvjet = "EXISTS (" +
								"SELECT 1 FROM " +  orgJedMrezaUniWrapper.getTableSelectName() + " orgJedMrezaUni " +
								"WHERE orgJedMrezaUni.sifMrezaUni = mrezaUni.sifMrezaUni AND orgJedMrezaUni.sifOrgJed = " +  wf1.getQuotedFormatted() + ")"        ;      		
					
					
					//slozeni string koji se postavlja u uvjet where
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				}
			}
		}
			
	}
}
