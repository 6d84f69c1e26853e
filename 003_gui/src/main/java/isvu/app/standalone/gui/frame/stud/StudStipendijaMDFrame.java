/*
 * Sets up a master-detail window for scholarship records: a header form above a list form in a
 * split container, joined by five shared key fields and by a multiform query connection. Lookups
 * for the student and the study element hang off the list form. Lookups for provider, scholarship
 * type, institution and the USERVU list hang off the header. customizeOpening then narrows
 * whichever lookup frame is being opened: study element frames are limited to the current sifVU,
 * the student form is set to fetch when full, and provider frames get a fixed sifVrOrgJed
 * exclusion. Preview goes through the master-detail report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudStipendGlavaForm;
import isvu.app.standalone.gui.form.stud.StudStipendija2ListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class StudStipendijaMDFrame extends ClassicFormFrame{
	public static final String USTANOVA_NAME="ustanova";
	public static final String USTANOVA_TITLE="Ustanova";
	public static final String USTANOVA_MENU="Ustanova";
	public static final String USTANOVA_CLASS="isvu.app.standalone.gui.frame.basic.UserVUFrame";
	public static final String USTANOVA_LISTA_NAME="ustanova_lista";
	public static final String USTANOVA_LISTA_TITLE="Lista-Ustanova";
	public static final String USTANOVA_LISTA_MENU="Lista-Ustanova";
	public static final String USTANOVA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String STIPENDITOR_NAME="stipenditor";
	public static final String STIPENDITOR_TITLE="Ustanova stipenditor";
	public static final String STIPENDITOR_MENU="Ustanova stipenditor";
	public static final String STIPENDITOR_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String STIPENDITOR_LISTA_NAME="stipenditor_lista";
	public static final String STIPENDITOR_LISTA_TITLE="Lista-Ustanova stipenditor";
	public static final String STIPENDITOR_LISTA_MENU="Lista-Ustanova stipenditor";
	public static final String STIPENDITOR_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String USERVU_LISTA_NAME="userVU_lista";
	public static final String USERVU_LISTA_TITLE="Lista-Visoko u\u010dili\u0161te";
	public static final String USERVU_LISTA_MENU="Lista-Visoko u\u010dili\u0161te";
	public static final String USERVU_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String STUD_NAME="stud";
	public static final String STUD_TITLE="Student na visokom u\u010dili\u0161tu";
	public static final String STUD_MENU="Student na visokom u\u010dili\u0161tu";
	public static final String STUD_CLASS="isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
	public static final String VRSTIPE_NAME="vrStipe";
	public static final String VRSTIPE_TITLE="Vrsta stipendije";
	public static final String VRSTIPE_MENU="Vrsta stipendije";
	public static final String VRSTIPE_CLASS="isvu.app.standalone.gui.frame.basic.VrStipendijaFrame";
	public static final String VRSTIPE_LISTA_NAME="vrStipe_lista";
	public static final String VRSTIPE_LISTA_TITLE="Lista-Vrsta stipendije";
	public static final String VRSTIPE_LISTA_MENU="Lista-Vrsta stipendije";
	public static final String VRSTIPE_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrStipendijaListaFrame";
	public static final String SMJER_NAME="smjer";
	public static final String SMJER_TITLE="Element strukture studija";
	public static final String SMJER_MENU="Element strukture studija";
	public static final String SMJER_CLASS="isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME="smjer_lista";
	public static final String SMJER_LISTA_TITLE="Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU="Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public StudStipendijaMDFrame(){
		setHelpIDString("ID_stipendija");
	}
	/**
	 * Set in init and null before it runs; protected so that subclasses can reach both forms.
	 */
	protected StudStipendGlavaForm studStipendGlavaForm;
	protected StudStipendija2ListaForm studStipendija2ListaForm;
	protected void init() {
		studStipendGlavaForm= new StudStipendGlavaForm(this) {
			// Preview is allowed only while the header form is enabled and in DATA.
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					return (!formFsa.isDisabled())
							&& (fsa.getState() == FSA.DATA);
				} else {
					return super.isActionPermittedRoot(action);
}
}
		};
		studStipendija2ListaForm= new StudStipendija2ListaForm(this);
		addForm(studStipendGlavaForm);
		addForm(studStipendija2ListaForm);
		// Lets the list form's conditions join the header's query under the given path; unlike the
		// group assignment frame, the list wrapper's retain flag is not set here.
		studStipendija2ListaForm.setMultiFormQueryEnabled(true);
		studStipendGlavaForm.addMultiformQbeConnection(studStipendija2ListaForm, "/studStipendija2/studStipendGlava");
		SplitFrameContainer spl=new SplitFrameContainer();
		spl.addTopFrameComponent(studStipendGlavaForm);
		spl.addBottomFrameComponent(studStipendija2ListaForm);
		addFrameComponent(spl);
		// Master and detail share this array, so each of the five fields pairs with the same-named
		// field in the list form.
		Object[] bf1={"F.sifVU","F.sifUstanova","F.sifStipenditor","F.sifVrStipendija","F.akGodina"};
		bindMDForms(studStipendGlavaForm, studStipendija2ListaForm,bf1,bf1);
		// Each Fk array names fields on the local form, and the matching Pk array names fields in
		// the opened frame, paired by position. F.sifStipenditor and F.sifUstanova both map to
		// F.sifOrgJed, while the student and study element pairs keep identical names on both
		// sides.
		Object[] bfFkOrgJedVU={"F.sifVU"};
		Object[] bfPkOrgJedVU={"F.sifOrgJed"};
		Object[] bfFkStud={"F.JMBAG"};
		Object[] bfPkStud={"F.JMBAG"};
		Object[] bfFkStudVU={"F.JMBAG","F.sifVU"};
		Object[] bfPkStudVU={"F.JMBAG","F.sifVU"};
		Object[] bfFkOrgJedStipenditor={"F.sifStipenditor"};
		Object[] bfPkOrgJedStipenditor={"F.sifOrgJed"};
		Object[] bfFkVrStipe={"F.sifVrStipendija"};
		Object[] bfPkVrStipe={"F.sifVrStipendija"};
		Object[] bfFkOrgJedUstanova={"F.sifUstanova"};
		Object[] bfPkOrgJedUstanova={"F.sifOrgJed"};
		Object[] bfFkSmjer={"F.sifVU","F.sifSmjer"};
		Object[] bfPkSmjer={"F.sifVU","F.sifSmjer"};
		// The student lookup sits on the list form and keys on F.JMBAG together with F.sifVU.
		bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU,
			STUD_CLASS, studStipendija2ListaForm, bfFkStudVU, bfPkStudVU);
		// Provider, scholarship type and institution each get a free lookup and a grid lookup on
		// the header with the same key pair; the USERVU list that follows has only the grid
		// variant.
		bindLookup("Lookup free", STIPENDITOR_TITLE, STIPENDITOR_NAME, STIPENDITOR_MENU,
			STIPENDITOR_CLASS, studStipendGlavaForm, bfFkOrgJedStipenditor, bfPkOrgJedStipenditor);
		bindLookup("Lookup grid",STIPENDITOR_LISTA_TITLE,STIPENDITOR_LISTA_NAME,STIPENDITOR_LISTA_MENU,
			STIPENDITOR_LISTA_CLASS,studStipendGlavaForm,bfFkOrgJedStipenditor,bfPkOrgJedStipenditor);
		bindLookup("Lookup free", VRSTIPE_TITLE, VRSTIPE_NAME, VRSTIPE_MENU,
			VRSTIPE_CLASS, studStipendGlavaForm, bfFkVrStipe, bfPkVrStipe);
		bindLookup("Lookup grid",VRSTIPE_LISTA_TITLE,VRSTIPE_LISTA_NAME,VRSTIPE_LISTA_MENU,
			VRSTIPE_LISTA_CLASS,studStipendGlavaForm,bfFkVrStipe,bfPkVrStipe);
		bindLookup("Lookup free", USTANOVA_TITLE, USTANOVA_NAME, USTANOVA_MENU,
			USTANOVA_CLASS, studStipendGlavaForm, bfFkOrgJedUstanova, bfPkOrgJedUstanova);
		bindLookup("Lookup grid",USTANOVA_LISTA_TITLE,USTANOVA_LISTA_NAME,USTANOVA_LISTA_MENU,
			USTANOVA_LISTA_CLASS,studStipendGlavaForm,bfFkOrgJedUstanova,bfPkOrgJedUstanova);
		bindLookup("Lookup grid",USERVU_LISTA_TITLE,USERVU_LISTA_NAME,USERVU_LISTA_MENU,
			USERVU_LISTA_CLASS,studStipendGlavaForm,bfFkOrgJedVU,bfPkOrgJedVU);
		// Study element lookups are bound to the list form with the two-field key F.sifVU plus
		// F.sifSmjer.
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU,
			SMJER_CLASS, studStipendija2ListaForm, bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup grid",SMJER_LISTA_TITLE,SMJER_LISTA_NAME,SMJER_LISTA_MENU,
			SMJER_LISTA_CLASS,studStipendija2ListaForm,bfFkSmjer,bfPkSmjer);
	}
	protected void customizeOpening() {
	 // childForm is the default form of the frame just matched by name. It must be a ClassicForm,
	 // and in the student branch a FreeForm, or the cast throws ClassCastException.
	 ClassicForm childForm=(ClassicForm) lastChild.getDefaultForm();

	 // The branches test lastChild's name in turn, so each opened frame gets at most one
	 // adjustment; names that match none, such as the scholarship type or institution lookups,
	 // pass through unchanged.
	 if (lastChild.getName().equals(SMJER_NAME)) {
	     // The free study element frame takes sifVU from the header form and filters on the bare
	     // column sifVU.
	     FormField ff1 = studStipendGlavaForm.getFormField("F.sifVU");
	     WrapperField wf1 = ff1.getWrapperField();
			// With a null sifVU no predefined condition is set, and the child's where part is left
			// as it was.
			if (!wf1.isNull()) {
				childForm.getWrapper().getQBEManager()
						.setPredefinedWherePart(
								" sifVU = " + wf1.getQuotedFormatted());
			}
	 } else if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
		    // The grid variant reads sifVU from the list form instead and qualifies the column as
		    // smjer.sifVU; the value is appended in the wrapper field's quoted formatted form.
		    FormField ff1 = studStipendija2ListaForm.getFormField("F.sifVU");
		     WrapperField wf1 = ff1.getWrapperField();
				if (!wf1.isNull()) {
					childForm.getWrapper().getQBEManager()
							.setPredefinedWherePart(
									" smjer.sifVU = " + wf1.getQuotedFormatted());
				}

	 } else if (lastChild.getName().equals(STUD_NAME)) {
       ( (FreeForm)childForm).setFetchLookupIfFull(true);

	   } else if (lastChild.getName().equals(STIPENDITOR_NAME)||lastChild.getName().equals(STIPENDITOR_LISTA_NAME)) {
				      // excludes organisational unit types that cannot be scholarship providers
				      childForm.getWrapper().getQBEManager()
								.setPredefinedWherePart(
										" --table--.sifVrOrgJed NOT IN (12, 13, 14, 15, 16, 18, 19, 20, 22, 24, 25) ");
			}


	 }

	   /**
	    * Delegates to the shared master-detail preview helper with this frame.
	    */
	   public void preview() {
	        IsvuMDFrameReportPreview.preview(this);
	    }

}
