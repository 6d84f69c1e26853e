/*
 * Sets up a master-detail window with a header form in the top half of a split container and a
 * list form below it, both registered with the frame. The list is tied to the header by F.JMBAG
 * and F.sifVU and is also joined to the header's query through a multiform query connection.
 * Lookups open a group list from the list form and organisational unit frames from the header.
 * Opening the group list prefills its query from the current list row. Preview hands the whole
 * frame to the master-detail report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudRasporedGrupa2ListaForm;
import isvu.app.standalone.gui.form.stud.StudRasporedGrupaGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class StudRasporedGrupaMDFrame extends ClassicFormFrame{
	public static final String GRUPAZANASTPRED_LISTA_NAME = "grupaZaNastPred_lista";
	public static final String GRUPAZANASTPRED_LISTA_TITLE = "Lista grupa za nastavu predmeta";
	public static final String GRUPAZANASTPRED_LISTA_MENU = "Lista grupa za nastavu predmeta";
	public static final String GRUPAZANASTPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasplan.GrupaZaNastPredListaFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_MENU = "Lista - Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_MENU = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public StudRasporedGrupaMDFrame(){
		setHelpIDString("ID_rasporedjivanje_po_grupama_za_studenta");
	}
	StudRasporedGrupa2ListaForm studRasporedGrupa2ListaForm;
	StudRasporedGrupaGlavaForm studRasporedGrupaGlavaForm;
	protected void init() {
		// The anonymous subclass changes only the action permission check; everything else comes
		// from the header form class.
		studRasporedGrupaGlavaForm= new StudRasporedGrupaGlavaForm(this) {
			public boolean isActionPermittedRoot(String action) {
				// Preview is allowed only while the header form is enabled and its state machine
				// is in DATA. Every other action falls through to the inherited rule.
				if (action.equals("Preview")) {
					return (!formFsa.isDisabled())
							&& (fsa.getState() == FSA.DATA);
				} else {
					return super.isActionPermittedRoot(action);
}
}
		};
		studRasporedGrupaGlavaForm.setUserDefinedReportLongName("Raspore\u0111ivanje po grupama za studenta");
		studRasporedGrupa2ListaForm= new StudRasporedGrupa2ListaForm(this);
		studRasporedGrupa2ListaForm.setUserDefinedReportLongName("Raspore\u0111en(a) u grupe:");
		addForm(studRasporedGrupaGlavaForm);
		addForm(studRasporedGrupa2ListaForm);

		// These three calls enable multiform query on the list, register the list with the header
		// under the given path, and make the list's wrapper keep that multiform condition; the
		// scholarship frame makes the first two calls but not the third.
		studRasporedGrupa2ListaForm.setMultiFormQueryEnabled(true);
		studRasporedGrupaGlavaForm.addMultiformQbeConnection(studRasporedGrupa2ListaForm, "/studRasporedGrupa2/studRasporedGrupaGlava");
		studRasporedGrupa2ListaForm.getWrapper().setRetainMFQbeCond(true);

		SplitFrameContainer spl=new SplitFrameContainer();
		spl.addTopFrameComponent(studRasporedGrupaGlavaForm);
		spl.addBottomFrameComponent(studRasporedGrupa2ListaForm);
		addFrameComponent(spl);

		// The same array is passed as both master and detail fields, so fields pair by identical
		// name and position: header F.JMBAG with list F.JMBAG, and header F.sifVU with list
		// F.sifVU.
		Object[] bf1={"F.JMBAG","F.sifVU"};
		bindMDForms(studRasporedGrupaGlavaForm, studRasporedGrupa2ListaForm,bf1,bf1);
		Object[] bfGrupaZaNastPred={"F.sifVU","F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred","F.akGodina","F.rbrElUstNast","F.oznVrNast","F.oznGrupa"};

		// Foreign and primary key arrays pair by position, so header F.sifVU is matched to
		// F.sifOrgJed in the organisational unit frame; both org unit lookups below reuse this
		// pair.
		Object[] bfFkOrgJed={"F.sifVU"};
		Object[] bfPkOrgJed={"F.sifOrgJed"};
		// The group lookup binds the list form's eight key fields to the same-named fields in the
		// opened frame.
		bindLookup("Lookup grid", GRUPAZANASTPRED_LISTA_TITLE, GRUPAZANASTPRED_LISTA_NAME, GRUPAZANASTPRED_LISTA_MENU,
			GRUPAZANASTPRED_LISTA_CLASS, studRasporedGrupa2ListaForm, bfGrupaZaNastPred, bfGrupaZaNastPred);
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU,
			ORGJED_CLASS, studRasporedGrupaGlavaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid",ORGJED_LISTA_TITLE,ORGJED_LISTA_NAME,ORGJED_LISTA_MENU,
			ORGJED_LISTA_CLASS,studRasporedGrupaGlavaForm,bfFkOrgJed,bfPkOrgJed);
	}

	protected void customizeOpening() {
	 // lastChild is the frame whose name is compared with the names given to bindLookup; its
	 // default form must be a ClassicForm, or the cast throws ClassCastException.
	 ClassicForm childForm=(ClassicForm) lastChild.getDefaultForm();
	 // Only the group list lookup is prefilled; opening either org unit frame changes nothing
	 // here.
	 if (lastChild.getName().equals(GRUPAZANASTPRED_LISTA_NAME)) {
			FormField ff1=studRasporedGrupa2ListaForm.getFormField("F.sifVU");
			WrapperField wf1=ff1.getWrapperField();
			FormField ff2=childForm.getFormField("F.sifVU");
			WrapperField wf2=ff2.getWrapperField();
			// Each block copies one field of the current list row into the QBE string of the
			// same-named field in the child, and a null source leaves that child field untouched.
			// For example, F.akGodina holding 2020 becomes the QBE text "2020". F.oznGrupa is part
			// of the lookup binding but is not copied, so only seven fields are prefilled.
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
			ff1=studRasporedGrupa2ListaForm.getFormField("F.sifPred");
			wf1=ff1.getWrapperField();
			ff2=childForm.getFormField("F.sifPred");
			wf2=ff2.getWrapperField();
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
			ff1=studRasporedGrupa2ListaForm.getFormField("F.rbrIzvedba");
			wf1=ff1.getWrapperField();
			ff2=childForm.getFormField("F.rbrIzvedba");
			wf2=ff2.getWrapperField();
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
			ff1=studRasporedGrupa2ListaForm.getFormField("F.rbrKompIzvPred");
			wf1=ff1.getWrapperField();
			ff2=childForm.getFormField("F.rbrKompIzvPred");
			wf2=ff2.getWrapperField();
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
			ff1=studRasporedGrupa2ListaForm.getFormField("F.akGodina");
			wf1=ff1.getWrapperField();
			ff2=childForm.getFormField("F.akGodina");
			wf2=ff2.getWrapperField();
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
			ff1=studRasporedGrupa2ListaForm.getFormField("F.rbrElUstNast");
			wf1=ff1.getWrapperField();
			ff2=childForm.getFormField("F.rbrElUstNast");
			wf2=ff2.getWrapperField();
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
			ff1=studRasporedGrupa2ListaForm.getFormField("F.oznVrNast");
			wf1=ff1.getWrapperField();
			ff2=childForm.getFormField("F.oznVrNast");
			wf2=ff2.getWrapperField();
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());

		}
	}
	 /**
	  * Delegates to the shared master-detail preview helper, passing this frame with its header
	  * and list forms.
	  */
	 public void preview() {
	        IsvuMDFrameReportPreview.preview(this);
	    }
}
