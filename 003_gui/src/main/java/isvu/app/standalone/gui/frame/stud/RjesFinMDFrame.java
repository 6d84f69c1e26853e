/*
 * Builds a master/detail window with a RjesFinForm record form on top and an UpGodSmjerListaForm
 * list below. init creates and customizes both forms, registers them, stacks them in a split
 * container, and then links them twice. Both links pair the master's sifUpGodStari with the
 * detail's sifUpGod: once as a query connection and once as a master/detail binding. It then
 * registers the frame's list and the lookups for institution, student and financing basis, and
 * Globals.isPDS decides which student frame backs the student lookup. customizeOpening adjusts
 * student frames opened from here, and preview passes the whole frame to the report previewer.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesFinForm;
import isvu.app.standalone.gui.form.stud.UpGodSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesFinWrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;

public class RjesFinMDFrame extends ClassicFormFrame {	

	/**
	 * Each list or lookup target is described by a name, a title, often a menu text, and a class
	 * name. The class names reach bindList and bindLookup as plain strings, so renaming or moving
	 * those frame classes is not checked at compile time.
	 */
	public static final String RJESFIN_LISTA_NAME="rjesFin_lista";
	public static final String RJESFIN_LISTA_TITLE="Lista-Rješenje o promjeni temelja financiranja studija";
	public static final String RJESFIN_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RjesFinListaFrame";
	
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
	 * Both forms are assigned only in init, and init's bindings read their wrappers.
	 */
	protected RjesFinForm rjesFinForm;
	protected UpGodSmjerListaForm upGodSmjerListaForm;
	
	public RjesFinMDFrame() {
		super();
		
		this.setHelpIDString("ID_rjesenje_promjena_financiranja");
		
	}
	
	/**
	 * Forms are created, then registered with addForm, then laid out, and only then bound. The
	 * bindings and lookups below all refer to forms that must already be registered.
	 */
	protected void init() {
		
		
		// *** Create forms


		rjesFinForm = new RjesFinForm(this) {		

			protected boolean isActionPermittedRoot(String actionText) {
				if (actionText.equals("Preview")) {
					// Preview is offered only while the form is enabled and its state machine is
					// in DATA; any other action falls back to the base rule.
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				else {
					return super.isActionPermittedRoot(actionText);
				}
			}
		};		
		
		upGodSmjerListaForm = new UpGodSmjerListaForm(this) {
			// Returns false for the three listed action texts in every state, so those actions are
			// never offered on the detail list. Every other action keeps the base rule.
			protected boolean isActionPermittedMD(String actionText) {
				if (actionText.equals("Unesi (F8)") || actionText.equals("Obriši (F3)") || actionText.equals("Izmijeni (F9)"))
					return false;
				else
					return super.isActionPermittedMD(actionText);
			}					

		};
		
		
		
		//Definiranje polja koja se ne vide
		Object[] notVisibleFields=new Object[] {"F.sifUpGod","F.sifVU"};					
		// Hides the linking key sifUpGod and also sifVU in the detail list.
		upGodSmjerListaForm.setFormFieldVisibleFlag(notVisibleFields, false);

		addForm(rjesFinForm);
		addForm(upGodSmjerListaForm);
		

		// *** Create frame structure
		
		SplitFrameContainer sp0 = new SplitFrameContainer();
		sp0.addTopFrameComponent(rjesFinForm);
		sp0.addBottomFrameComponent(upGodSmjerListaForm);

		addFrameComponent(sp0);
		
		
		// *** Bind forms

		//  Master/detail relationships *************************************************
		//  Binding :
		//  Bind one master with many details, or detail form with
		//  a master. If the master form has details, make sure they
		//  have been previously registered with addForm().

		RjesFinWrapper masterWrapper = (RjesFinWrapper) rjesFinForm.getWrapper();		
		// The casts assume each form's wrapper is of the matching wrapper type; any other wrapper
		// would throw ClassCastException here.
		UpGodSmjerWrapper wrapperNHead = (UpGodSmjerWrapper) upGodSmjerListaForm.getWrapper();
		upGodSmjerListaForm.setMultiFormQueryEnabled(true);
		// Query by example on the detail is enabled first, then the master's sifUpGodStari is
		// paired with the detail's sifUpGod. Each WrapperField array holds one field.
		rjesFinForm.addMultiformQbeConnection(upGodSmjerListaForm, null, new WrapperField[] {masterWrapper.sifUpGodStari}, new WrapperField[] {wrapperNHead.sifUpGod});
		   
		Object[] bfRjes=new Object[] {"F.sifUpGodStari"};
		Object[] bfUpGod=new Object[] {"F.sifUpGod"};		
		// Binds the same key pair again, this time by field-name strings, so the detail list is
		// tied to the master record's sifUpGodStari.
		bindMDForms(rjesFinForm, upGodSmjerListaForm, bfRjes, bfUpGod);

		
		// Binding lists *****************************************************
		bindList(RJESFIN_LISTA_NAME,RJESFIN_LISTA_TITLE,RJESFIN_LISTA_CLASS);
		
		// Binding lookups
		
		
		Object[] bfFkOrgJed=new Object[] {"F.sifVU"};
		Object[] bfPkOrgJed=new Object[] {"F.sifOrgJed"};
		
		// Student records are matched on the two-field key JMBAG plus sifVU. Only JMBAG is passed
		// as the sensitive field list.
		Object[] bfFkStudVU=new Object[] {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU=new Object[] {"F.JMBAG", "F.sifVU"};
		Object[] bfSensitiveStudVU=new Object[] {"F.JMBAG"};		
				
		// Only sifTemeljFinNovo gets a financing-basis lookup here, mapped to sifTemeljFin of the
		// target frames.
		Object[] bfFkTemeljFinStudij=new Object[] {"F.sifTemeljFinNovo"};
		Object[] bfPkTemeljFinStudij=new Object[] {"F.sifTemeljFin"};		


		
		// Each target is bound twice with the same key mapping: once as a free-form frame and once
		// as a grid. For example, sifVU on this form maps to sifOrgJed in both institution frames.
		bindLookup("Lookup free", USTANOVA_TITLE, USTANOVA_NAME, USTANOVA_MENU, USTANOVA_CLASS,  rjesFinForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS, rjesFinForm, bfFkOrgJed, bfPkOrgJed);
		
		// Only one student lookup is bound, and which one depends on Globals.isPDS.
		// customizeOpening checks both names, so either choice is handled.
		if (Globals.isPDS)
			bindLookup("Lookup free", STUDVUPDS_TITLE, STUDVUPDS_NAME, STUDVUPDS_MENU, STUDVUPDS_CLASS,  rjesFinForm, bfFkStudVU, bfPkStudVU, bfSensitiveStudVU);		
		else
			bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS,  rjesFinForm, bfFkStudVU, bfPkStudVU, bfSensitiveStudVU);

		
		bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, rjesFinForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);		
		bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS , rjesFinForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);						
	}	

	/**
	 * Reads the inherited lastChild. When it is one of the two student frames, turns on
	 * setFetchLookupIfFull for its default form. The ClassicForm cast runs before the name check,
	 * so every child opened from this frame needs a ClassicForm default form.
	 */
	protected void customizeOpening() {		
		
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		
		if (lastChild.getName().equals(STUDVU_NAME) ||  lastChild.getName().equals(STUDVUPDS_NAME)) 
			((FreeForm) childForm).setFetchLookupIfFull(true);				
	} 
	
	/**
	 * Passes the frame itself, so the report covers both the master and the detail form.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
    }   
}
