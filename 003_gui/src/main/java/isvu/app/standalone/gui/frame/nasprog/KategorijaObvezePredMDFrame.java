/*
 * Master-detail window that pairs a header form with a list form in a split container, bound on
 * F.sifVU and F.sifPred. The header links to the list through a multi-form query path, and the
 * list's wrapper does not retain that condition. The KATEGORIJAOBVEZE lookups attach to the list
 * form with a two-field key, and the PRED lookups attach to the header with one field.
 * customizeOpening copies the header's F.sifVU into the filter of the two grid lookups when they
 * open.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.KategorijaObvezePredGlavaForm;
import isvu.app.standalone.gui.form.nasprog.KategorijaObvezePredListaForm;

public class KategorijaObvezePredMDFrame extends ClassicFormFrame {
	/**
	 * Name, title and class of this frame's own list view, passed to bindList in init.
	 */
	public static final String KATEGORIJAOBVEZEPRED_LISTA_NAME = "kategorijaObvezePred_lista";
	public static final String KATEGORIJAOBVEZEPRED_LISTA_TITLE = "Predmet za kategoriju obveze";
	public static final String KATEGORIJAOBVEZEPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezePredListaFrame";
	
	/**
	 * The PRED and KATEGORIJAOBVEZE constants each describe a free and a grid lookup; only the two
	 * _LISTA_NAME values are matched in customizeOpening.
	 */
	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredLookupFrame";
	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista predmeta";
	public static final String PRED_LISTA_MENU = "Lista predmeta";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	public static final String KATEGORIJAOBVEZE_NAME = "kategorijaObveze";
	public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_MENU = "Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";
	
	public static final String KATEGORIJAOBVEZE_LISTA_NAME = "kategorijaObveze_lista";
	public static final String KATEGORIJAOBVEZE_LISTA_TITLE = "Lista - Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_LISTA_MENU = "Lista - Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";
	
	protected KategorijaObvezePredGlavaForm kategorijaObvezePredGlavaForm;

	protected KategorijaObvezePredListaForm kategorijaObvezePredListaForm;
	
	
	
	@Override
	protected void init() {
		
		kategorijaObvezePredGlavaForm = new KategorijaObvezePredGlavaForm(this);
		kategorijaObvezePredListaForm = new KategorijaObvezePredListaForm(this, "Kategorije obveza koje predmet zadovoljava");
		addForm(kategorijaObvezePredGlavaForm);
		addForm(kategorijaObvezePredListaForm);
		
		// Multi-form query setup: it is enabled on the list, connected from the header along the
		// given path, and the list's wrapper gets false for retaining the condition.
		kategorijaObvezePredListaForm.setMultiFormQueryEnabled(true);
		kategorijaObvezePredGlavaForm.addMultiformQbeConnection(kategorijaObvezePredListaForm,"/kategorijaObvezePred/kategorijaObvezePredGlava");
		kategorijaObvezePredListaForm.getWrapper().setRetainMFQbeCond(false);
		
		// The header goes in the top pane and the list in the bottom pane; only the split
		// container is added to the frame.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(kategorijaObvezePredGlavaForm);
		spl.addBottomFrameComponent(kategorijaObvezePredListaForm);
		
		this.addFrameComponent(spl);
			
		// One array serves as both master and detail keys, so header and list match on F.sifVU,
		// then F.sifPred.
		Object[] bf1 = new Object[]{"F.sifVU","F.sifPred"};
		this.bindMDForms(kategorijaObvezePredGlavaForm, kategorijaObvezePredListaForm, bf1, bf1);
		
		this.bindList(KATEGORIJAOBVEZEPRED_LISTA_NAME, KATEGORIJAOBVEZEPRED_LISTA_TITLE, KATEGORIJAOBVEZEPRED_LISTA_CLASS);
		
		// The KATEGORIJAOBVEZE lookups map a two-field key that includes F.sifVU, while the PRED
		// lookups map F.sifPred alone.
		Object [] bfFkSifKategorijaObveze= new Object [] {"F.sifVU","F.sifKategorijaObveze"};    
		Object [] bfPkSifKategorijaObveze= new Object [] {"F.sifVU","F.sifKategorijaObveze"};
		Object [] bfPred =new Object[]{"F.sifPred"};    
		
		// None of the four lookups here is given a sensitive array; each gets only its FK and PK
		// arrays.
		this.bindLookup("Lookup free", KATEGORIJAOBVEZE_TITLE,KATEGORIJAOBVEZE_NAME,KATEGORIJAOBVEZE_MENU, KATEGORIJAOBVEZE_CLASS ,
				kategorijaObvezePredListaForm,
				bfFkSifKategorijaObveze,
				bfPkSifKategorijaObveze);
		this.bindLookup("Lookup grid", KATEGORIJAOBVEZE_LISTA_TITLE, KATEGORIJAOBVEZE_LISTA_NAME,KATEGORIJAOBVEZE_LISTA_MENU, KATEGORIJAOBVEZE_LISTA_CLASS,
				kategorijaObvezePredListaForm, 
				bfFkSifKategorijaObveze, 
				bfPkSifKategorijaObveze);
		this.bindLookup("Lookup free", PRED_TITLE, PRED_NAME,PRED_MENU, PRED_CLASS,
				kategorijaObvezePredGlavaForm,
				bfPred,
				bfPred);
		this.bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME,PRED_LISTA_MENU, PRED_LISTA_CLASS,
				kategorijaObvezePredGlavaForm,
				bfPred,
				bfPred);
		

	}
	
	// Pre-fills the opened list's institution filter from the header form.
	protected void customizeOpening() {
		ClassicForm form = (ClassicForm) lastChild.getDefaultForm();
		// Only the two grid lookups get the F.sifVU filter; the free lookups PRED_NAME and
		// KATEGORIJAOBVEZE_NAME open without it.
		if (lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(KATEGORIJAOBVEZE_LISTA_NAME)) {
			ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

			FormField ff1 = kategorijaObvezePredGlavaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			// A null header value leaves the child's QBE string untouched; otherwise the value's
			// toString is used, so a value of 7 becomes the filter "7".
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
		}
	}
	
	
}
