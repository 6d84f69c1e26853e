/*
 * Builds a master-detail window with a header form on top and a list form below, placed in a split
 * container and bound on the key pair F.sifVU and F.sifSmjer. The header is also linked to the
 * list through a multi-form query connection along a path, and the list's wrapper is set not to
 * retain that condition. Lookups for SMJER, TIPSMJER and RAZSTUDIJ attach to the header form,
 * while the two org-unit lookups attach to the list form. When one of the two SMJER lookups opens,
 * customizeOpening copies the header's F.sifVU value into the child's query-by-example filter, and
 * preview hands the whole frame to the master-detail report preview.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.IzvodjacStudijaGlavaForm;
import isvu.app.standalone.gui.form.nasprog.IzvodjacStudijaListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;


public class IzvodjacStudijaMDFrame extends ClassicFormFrame {

	/**
	 * Each lookup or list below is described by a name, a title, often a menu caption and a fully
	 * qualified frame class name, all passed as strings to bindList or bindLookup in init.
	 */
	public static final String IZVODJACSTUDIJAGLAVA_LISTA_NAME = "izvodjacStudijaGlava_lista";
	public static final String IZVODJACSTUDIJAGLAVA_LISTA_TITLE = "Lista - Izvođač studija";
	public static final String IZVODJACSTUDIJAGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzvodjacStudijaGlavaListaFrame";
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String TIPSMJER_LISTA_NAME = "tipSmjer_lista";
	public static final String TIPSMJER_LISTA_TITLE = "Lista - Tip elementa strukture studija";
	public static final String TIPSMJER_LISTA_MENU = "Lista - Tip elementa strukture studija";
	public static final String TIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";
	public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_MENU = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS ="isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String USTJED_NAME = "orgJed";
	public static final String USTJED_TITLE = "Ustrojstvena jedinica";
	public static final String USTJED_MENU ="Ustrojstvena jedinica";
	public static final String USTJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";
	

	/**
	 * Header form, created in init and read again in customizeOpening, so customizeOpening relies
	 * on init having run first.
	 */
	protected IzvodjacStudijaGlavaForm izvodjacStudijaGlavaForm;

    /**
     * List form shown under the header and bound to it in init by the shared key fields.
     */
    protected IzvodjacStudijaListaForm izvodjacStudijaListaForm;
    

	@Override
	protected void init() {

		
		izvodjacStudijaListaForm = new IzvodjacStudijaListaForm(this, "Izvođači studijskog programa");
       izvodjacStudijaGlavaForm = new IzvodjacStudijaGlavaForm(this);
       addForm(izvodjacStudijaGlavaForm);
       addForm(izvodjacStudijaListaForm);

       izvodjacStudijaGlavaForm.setUserDefinedReportLongName("Nositelj studija");
       izvodjacStudijaListaForm.setUserDefinedReportLongName("Izvođač studijskog programa");
       
       // Multi-form query setup: it is enabled on the list, the header connects to the list along
       // the given path, and the list's wrapper gets false for retaining the multi-form QBE
       // condition.
       izvodjacStudijaListaForm.setMultiFormQueryEnabled(true);
       izvodjacStudijaGlavaForm.addMultiformQbeConnection(izvodjacStudijaListaForm, "/izvodjacStudija2/izvodjacStudijaGlava");
       izvodjacStudijaListaForm.getWrapper().setRetainMFQbeCond(false);
       
       // The header goes in the top pane and the list in the bottom pane, and only the split
       // container itself is added to the frame.
       SplitFrameContainer spl = new SplitFrameContainer();
       spl.addTopFrameComponent(izvodjacStudijaGlavaForm);
       spl.addBottomFrameComponent(izvodjacStudijaListaForm);	
       
       this.addFrameComponent(spl);
		
	
	  // The same array serves as both the master and the detail key list, so header and list are
	  // matched on F.sifVU and F.sifSmjer in that order.
	  Object []bf1=new Object[]{"F.sifVU","F.sifSmjer"};	
	  this.bindMDForms(izvodjacStudijaGlavaForm, izvodjacStudijaListaForm, bf1, bf1);
		
	  this.bindList(IZVODJACSTUDIJAGLAVA_LISTA_NAME, IZVODJACSTUDIJAGLAVA_LISTA_TITLE, IZVODJACSTUDIJAGLAVA_LISTA_CLASS);

	  // For SMJER the FK and PK arrays hold the same two fields, while the sensitive array holds
	  // only F.sifSmjer; each remaining pair repeats a single field.
	  Object []bfFkSmjer= new Object [] {"F.sifVU","F.sifSmjer"};    
	  Object []bfPkSmjer= new Object [] {"F.sifVU","F.sifSmjer"};    
	  Object []bfFkSensitiveSmjer= new Object [] {"F.sifSmjer"};
	  Object []bfFkOrgJed= new Object [] {"F.sifOrgJed"};
	  Object []bfPkOrgJed= new Object [] {"F.sifOrgJed"};
	  Object []bfFkTipSmjer= new Object [] {"F.sifTipSmjer"};
	  Object []bfPkTipSmjer= new Object [] {"F.sifTipSmjer"};
	  Object []bfFkRazStudij= new Object [] {"F.sifRazStudij"};
	  Object []bfPkRazStudij= new Object [] {"F.sifRazStudij"};
	  
	  // The free and grid SMJER lookups share all three field arrays, so both map the same fields
	  // on the header form.
	  this.bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME,SMJER_TITLE,SMJER_CLASS,
		izvodjacStudijaGlavaForm,
		bfFkSmjer,
		bfPkSmjer,
		bfFkSensitiveSmjer);
	  this.bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME,SMJER_LISTA_TITLE,SMJER_LISTA_CLASS,
			izvodjacStudijaGlavaForm,
			bfFkSmjer,
			bfPkSmjer,
			bfFkSensitiveSmjer);
	  // The TIPSMJER and RAZSTUDIJ lookups are bound with only FK and PK arrays and no sensitive
	  // array.
	  this.bindLookup("Lookup grid", TIPSMJER_LISTA_TITLE, TIPSMJER_LISTA_NAME,TIPSMJER_LISTA_TITLE,TIPSMJER_LISTA_CLASS,
			izvodjacStudijaGlavaForm,
			bfFkTipSmjer,
			bfPkTipSmjer);
	  this.bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME,RAZSTUDIJ_LISTA_TITLE,RAZSTUDIJ_LISTA_CLASS,
			izvodjacStudijaGlavaForm,
			bfFkRazStudij,
			bfPkRazStudij);
	  
	  // Both org-unit lookups target the list form, and each passes bfPkOrgJed as both of its key
	  // arrays.
	  this.bindLookup("Lookup grid", USTJED_TITLE, USTJED_NAME,USTJED_TITLE,USTJED_CLASS,
				izvodjacStudijaListaForm,
				bfPkOrgJed,
				bfPkOrgJed);
	  this.bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,ORGJED_LISTA_TITLE,ORGJED_LISTA_CLASS,
				izvodjacStudijaListaForm,
				bfPkOrgJed,
				bfPkOrgJed);
	  
	    
		
	}	
	// Pre-fills the opened lookup's institution filter from the header form.
	protected void customizeOpening() {
		// lastChild's default form is cast to ClassicForm before the name is checked, so the cast
		// runs for every child and not only for the two lookups matched below.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
			// Only SMJER_LISTA_NAME and SMJER_NAME are matched; the TIPSMJER, RAZSTUDIJ and
			// org-unit lookups open without this pre-set filter.
			if (lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(SMJER_NAME))  {
			 FormField ff1 = izvodjacStudijaGlavaForm.getFormField("F.sifVU");
			 WrapperField wf1 = ff1.getWrapperField();
			 FormField ff2 = childForm.getFormField("F.sifVU");

			 WrapperField wf2 = ff2.getWrapperField();
			 // When the header value is null, the child's F.sifVU QBE string is left untouched;
			 // otherwise the value's toString is used, so a value of 12 becomes the filter "12".
			 if (!wf1.isNull()) {
			   wf2.setQbeString(wf1.getValue().toString());
				}
			}	
	}
	
	
	 /**
	  * The whole frame, not a single form, is passed to the master-detail report preview.
	  */
	 public void preview() {
		 IsvuMDFrameReportPreview.preview(this);
	    }
}
