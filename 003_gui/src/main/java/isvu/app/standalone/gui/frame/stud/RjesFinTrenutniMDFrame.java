/*
 * Builds a master/detail window with a RjesFinTrenutniForm record form on top and a
 * UpGodSmjerListaForm list below. It uses the same steps and key link as RjesFinMDFrame: create,
 * register, lay out, then pair the master's sifUpGodStari with the detail's sifUpGod. The
 * difference is in the lookups. Three separate form fields, sifTemeljFinUnbound, sifTemeljFinNovo
 * and upisGodineSifTemeljFin, each get their own financing-basis lookup pair, all keyed on
 * sifTemeljFin. Globals.isPDS again picks the student lookup, customizeOpening adjusts student
 * frames opened from here, and preview hands the frame to the report previewer.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesFinTrenutniForm;
import isvu.app.standalone.gui.form.stud.UpGodSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RjesFinTrenutniWrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;

public class RjesFinTrenutniMDFrame extends ClassicFormFrame {	
	
	/**
	 * The list target here is RjesFinTrenutniListaFrame in this package. The other constants carry
	 * the same values as in RjesFinMDFrame.
	 */
	public static final String RJESFIN_LISTA_NAME="rjesFinTrenutni_lista";
	public static final String RJESFIN_LISTA_TITLE="Lista-Rješenje o promjeni trenutnog temelja financiranja studija";
	public static final String RJESFIN_LISTA_CLASS="isvu.app.standalone.gui.frame.stud.RjesFinTrenutniListaFrame";
	
	public static final String USTANOVA_NAME="orgJed";
	public static final String USTANOVA_TITLE="Visoko učilište";
	public static final String USTANOVA_MENU="Visoko učilište";
	public static final String USTANOVA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String USTANOVA_LISTA_NAME="ustanova_lista";
	public static final String USTANOVA_LISTA_TITLE="Lista-Visoko učilište";
	public static final String USTANOVA_LISTA_MENU="Lista-Visoko učilište";
	public static final String USTANOVA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";

	public static final String STUDVU_NAME="studVU";
	public static final String STUDVU_TITLE="Student na visokom učilištu";
	public static final String STUDVU_MENU="Student na visokom učilištu";
	public static final String STUDVU_CLASS="isvu.app.standalone.gui.frame.stud.StudVUMDFrame";		

	public static final String STUDVUPDS_NAME="studentVUPDS";
	public static final String STUDVUPDS_TITLE="Student poslijediplomskog studija na visokom učilištu";
	public static final String STUDVUPDS_MENU="Student poslijediplomskog studija na visokom učilištu";
	public static final String STUDVUPDS_CLASS="isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

	public static final String TEMELJFINSTUDIJ_NAME="temeljFinStudij";
	public static final String TEMELJFINSTUDIJ_TITLE="Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_MENU="Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_CLASS="isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";

	public static final String TEMELJFINSTUDIJ_LISTA_NAME="temeljFinStudij_lista";
	public static final String TEMELJFINSTUDIJ_LISTA_TITLE="Lista-Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_MENU="Lista-Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";

	
	/**
	 * Set only in init; the anonymous subclasses and the bindings below depend on these
	 * references.
	 */
	protected RjesFinTrenutniForm rjesFinForm;
	protected UpGodSmjerListaForm upGodSmjerListaForm;
	
	public RjesFinTrenutniMDFrame() {
		super();
		
		this.setHelpIDString("ID_rjesenje_promjena_trenutnog_financiranja");
	}
	
	protected void init() {
		
		
		rjesFinForm = new RjesFinTrenutniForm(this) {		

			protected boolean isActionPermittedRoot(String actionText) {
				if (actionText.equals("Preview")) {
					// Preview is allowed only when the form is enabled and its state machine is in
					// DATA; other actions use the base rule.
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				else {
					return super.isActionPermittedRoot(actionText);
				}
			}
		};		
		
		
		upGodSmjerListaForm = new UpGodSmjerListaForm(this) {
			// Never offers the three listed action texts on the detail list; all other actions
			// fall through to the base rule.
			protected boolean isActionPermittedMD(String actionText) {
				if (actionText.equals("Unesi (F8)") || actionText.equals("Obriši (F3)") || actionText.equals("Izmijeni (F9)"))
					return false;
				else
					return super.isActionPermittedMD(actionText);
			}	
		};
		
		
		//Definiranje polja koja se ne vide
		Object[] notVisibleFields=new Object[] {"F.sifUpGod","F.sifVU"};					
		// Hides sifUpGod, the key the master links on, and sifVU in the detail list.
		upGodSmjerListaForm.setFormFieldVisibleFlag(notVisibleFields, false);

		addForm(rjesFinForm);
		addForm(upGodSmjerListaForm);
		

		// *** Create frame structure

		SplitFrameContainer sp0 = new SplitFrameContainer();
		sp0.addTopFrameComponent(rjesFinForm);
		sp0.addBottomFrameComponent(upGodSmjerListaForm);
		
		addFrameComponent(sp0);

		// *** Bind forms
		RjesFinTrenutniWrapper masterWrapper = (RjesFinTrenutniWrapper) rjesFinForm.getWrapper();		
		// Wrapper casts assume the matching wrapper types, and the master's sifUpGodStari field
		// must exist for the query connection.
		UpGodSmjerWrapper wrapperNHead = (UpGodSmjerWrapper) upGodSmjerListaForm.getWrapper();
		upGodSmjerListaForm.setMultiFormQueryEnabled(true);
		// Enables query by example on the detail before connecting it, pairing one master field,
		// sifUpGodStari, with one detail field, sifUpGod.
		rjesFinForm.addMultiformQbeConnection(upGodSmjerListaForm, null, new WrapperField[] {masterWrapper.sifUpGodStari}, new WrapperField[] {wrapperNHead.sifUpGod});
		                                  
		Object[] bfRjes=new Object[] {"F.sifUpGodStari"};
		Object[] bfUpGod=new Object[] {"F.sifUpGod"};		
		// A second link over the same key, made by field-name strings, ties the detail list to the
		// master's sifUpGodStari.
		bindMDForms(rjesFinForm, upGodSmjerListaForm, bfRjes, bfUpGod);

		// Binding lists *****************************************************
		bindList(RJESFIN_LISTA_NAME,RJESFIN_LISTA_TITLE,RJESFIN_LISTA_CLASS);	
		
		// Binding lookups
		
		
		Object[] bfFkOrgJed=new Object[] {"F.sifVU"};
		Object[] bfPkOrgJed=new Object[] {"F.sifOrgJed"};

		// Students are matched on the two-field key JMBAG plus sifVU on both sides, and JMBAG
		// alone is passed as the sensitive list.
		Object[] bfFkStudVU=new Object[] {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU=new Object[] {"F.JMBAG", "F.sifVU"};
		Object[] bfSensitiveStudVU=new Object[] {"F.JMBAG"};		

		// Three foreign-key arrays follow, one per form field that holds a financing-basis key.
		// All three map to the same target key, sifTemeljFin.
		Object[] bfFkTemeljFinStudij=new Object[] {"F.sifTemeljFinUnbound"};
		Object[] bfPkTemeljFinStudij=new Object[] {"F.sifTemeljFin"};		

		Object[] bfFkTemeljFinNovo=new Object[] {"F.sifTemeljFinNovo"};	


		Object[] bfFkUpisGodineSifTemeljFin=new Object[] {"F.upisGodineSifTemeljFin"};


		// Each institution target is bound as a free-form frame and as a grid, with sifVU mapped
		// to sifOrgJed in both.
		bindLookup("Lookup free", USTANOVA_TITLE, USTANOVA_NAME, USTANOVA_MENU, USTANOVA_CLASS,  rjesFinForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS, rjesFinForm, bfFkOrgJed, bfPkOrgJed);

		
		
		
		// Binds just one student lookup, chosen by Globals.isPDS. customizeOpening recognizes
		// either frame name.
		if (Globals.isPDS)
			bindLookup("Lookup free", STUDVUPDS_TITLE, STUDVUPDS_NAME, STUDVUPDS_MENU, STUDVUPDS_CLASS,  rjesFinForm, bfFkStudVU, bfPkStudVU, bfSensitiveStudVU);		
		else
			bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS,  rjesFinForm, bfFkStudVU, bfPkStudVU, bfSensitiveStudVU);

		// The first financing-basis pair maps sifTemeljFinUnbound to sifTemeljFin.
		bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, rjesFinForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);	
		bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS , rjesFinForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);						
		
		
		// The same target frames are bound a second time, now for sifTemeljFinNovo. Each pair uses
		// its own foreign-key array, so the three fields never share one lookup binding.
		bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, rjesFinForm, bfFkTemeljFinNovo, bfPkTemeljFinStudij);	
		bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS , rjesFinForm, bfFkTemeljFinNovo, bfPkTemeljFinStudij);						
		
		
		// The third pair serves upisGodineSifTemeljFin, again against sifTemeljFin. That makes six
		// financing-basis bindings in total: three fields times the free and grid variants.
		bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, rjesFinForm, bfFkUpisGodineSifTemeljFin, bfPkTemeljFinStudij);	
		bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS , rjesFinForm, bfFkUpisGodineSifTemeljFin, bfPkTemeljFinStudij);				

		
	}	

	/**
	 * Uses the inherited lastChild. For either student frame, sets setFetchLookupIfFull on its
	 * default form. The ClassicForm cast happens before the name test, so any frame opened from
	 * here must have a ClassicForm default form.
	 */
	protected void customizeOpening() {

		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		if (lastChild.getName().equals(STUDVU_NAME) ||  lastChild.getName().equals(STUDVUPDS_NAME)) 
			((FreeForm) childForm).setFetchLookupIfFull(true);
	}
	
	/**
	 * Hands over the whole frame, so the report covers both the master and the detail form.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
    }   
}
