package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.StudMentorGlavaForm;
import isvu.app.standalone.gui.form.stud.StudMentorListaForm;

/**
 * Redefinicija objekta klase ClassicFormFrame.
 */
public class StudMentorMDFrame extends ClassicFormFrame {

	/** id LookUp liste */
	public static final String STUDMENTOR_LISTA_NAME = "studMentor_lista";
	/** naslov LookUp liste */
	public static final String STUDMENTOR_LISTA_TITLE = "Lista-Biranje mentora za studente";
	/** ime LookUp razreda */
	public static final String STUDMENTOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudMentorGlavaListaFrame";

	/** id LookUp forme*/
	public static final String ORGJED_NAME = "orgJed";
	/** naslov LookUp forme */
	public static final String ORGJED_TITLE = "Org.jed.";
	/** naslov stavke LookUp forme */
	public static final String ORGJED_MENU = "Org.jed.";
	/** ime LookUp razreda */
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	/** id LookUp liste */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	/** naslov LookUp liste */
	public static final String ORGJED_LISTA_TITLE = "Lista-Org.jed.";
	/** naslov stavke LookUp liste */
	public static final String ORGJED_LISTA_MENU = "Lista-Org.jed.";
	/** ime LookUp razreda */
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	/** id LookUp forme*/
	public static final String SMJER_NAME = "smjer";
	/** naslov LookUp forme */
	public static final String SMJER_TITLE = "Smjer";
	/** naslov stavke LookUp forme */
	public static final String SMJER_MENU = "Smjer";
	/** ime LookUp razreda */
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	/** id LookUp liste */
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	/** naslov LookUp liste */
	public static final String SMJER_LISTA_TITLE = "Lista-Smjer";
	/** naslov stavke LookUp liste */
	public static final String SMJER_LISTA_MENU = "Lista-Smjer";
	/** ime LookUp razreda */
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/** id LookUp forme*/
	public static final String STUD_NAME = "stud";
	/** naslov LookUp forme */
	public static final String STUD_TITLE = "Student";
	/** naslov stavke LookUp forme */
	public static final String STUD_MENU = "Student";
	/** ime LookUp razreda */
	public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUSmjerSadaFrame";
	/** id LookUp liste */
	public static final String STUD_LISTA_NAME = "stud_lista";
	/** naslov LookUp liste */
	public static final String STUD_LISTA_TITLE = "Lista-Student";
	/** naslov stavke LookUp liste */
	public static final String STUD_LISTA_MENU = "Lista-Student";
	/** ime LookUp razreda */
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUSmjerSadaListaFrame";

	/** id LookUp forme */
	public static final String STUDVU_NAME = "studVU";
	/** naslov LookUp forme */
	public static final String STUDVU_TITLE = "";
	/** naslov stavke LookUp forme */
	public static final String STUDVU_MENU = "";
	/** ime LookUp razreda */
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
	/** id LookUp liste */
	public static final String STUDVU_LISTA_NAME = "studVU_lista";
	/** naslov LookUp liste */
	public static final String STUDVU_LISTA_TITLE = "Lista-";
	/** naslov stavke LookUp liste */
	public static final String STUDVU_LISTA_MENU = "Lista-";
	/** ime LookUp razreda */
	public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

	/** id LookUp forme */
	public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";
	/** naslov LookUp forme */
	public static final String VOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
	/** naslov stavke LookUp forme */
	public static final String VOSOBAUSTPUB_MENU = "Osoba";
	/** ime LookUp razreda */
	public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";
	/** id LookUp liste */
	public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
	/** naslov LookUp liste */
	public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
	/** naslov stavke LookUp liste */
	public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba";
	/** ime LookUp razreda */
	public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

	/** forma voditelja */
	protected StudMentorGlavaForm studMentorGlavaForm;
	/** forma detalja */
	protected StudMentorListaForm studMentorListaForm;

	
	/**
	 * Inicijalizacija MD okvira.
	 */
	protected void init() {
		// The header form is added before the detail form; the split container and the
		// master-detail binding below rely on both being registered.
		studMentorGlavaForm = new StudMentorGlavaForm(this);
		addForm(studMentorGlavaForm);

		studMentorListaForm = new StudMentorListaForm(this);
		addForm(studMentorListaForm);

		// kontejner
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(studMentorGlavaForm);
		spl.addBottomFrameComponent(studMentorListaForm);
		addFrameComponent(spl);

		// veza
		studMentorListaForm.setMultiFormQueryEnabled(true);
		studMentorGlavaForm.addMultiformQbeConnection(studMentorListaForm, "/studMentor/studMentorGlava");

		// The same field list serves as both master and detail keys, so the two forms must name
		// these fields the same way.
		Object[] bf1 = { "F.sifVU", "F.sifSmjer", "F.JMBAG" };
		bindMDForms(studMentorGlavaForm, studMentorListaForm, bf1, bf1);

		// Lookup-ovi

		bindList(STUDMENTOR_LISTA_NAME, STUDMENTOR_LISTA_TITLE, STUDMENTOR_LISTA_CLASS);

		Object[] bfFkOrgJed = { "F.sifVU" };
		Object[] bfPkOrgJed = { "F.sifOrgJed" };

		Object[] bfFkSmjer = { "F.sifVU", "F.sifSmjer" };
		Object[] bfPkSmjer = { "F.sifVU", "F.sifSmjer" };

		Object[] bfFkStud = { "F.sifVU", "F.sifSmjer", "F.JMBAG" };
		Object[] bfPkStud = { "F.sifVU", "F.sifSmjer", "F.JMBAG" };
		
		Object[] bfFkStudVU = { "F.JMBAG", "F.sifVU" };
		Object[] bfPkStudVU = { "F.JMBAG", "F.sifVU" };

		// The order is paired by position: the lookup's oznOsoba and sifUstanova are filled from
		// this form's oznOsoba and sifVU.
		Object[] bfPkOsobaUst = { "F.oznOsoba", "F.sifUstanova" };
		Object[] bfFkOsobaUst = { "F.oznOsoba", "F.sifVU" };

		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS,
				studMentorGlavaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,
				studMentorGlavaForm, bfFkOrgJed, bfPkOrgJed);
		
		bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE, SMJER_CLASS,
				studMentorGlavaForm, bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS,
				studMentorGlavaForm, bfFkSmjer, bfPkSmjer);
		
		bindLookup("Lookup free", STUD_MENU, STUD_NAME, STUD_TITLE, STUD_CLASS,
				studMentorGlavaForm, bfFkStud, bfPkStud);
		bindLookup("Lookup grid", STUD_LISTA_MENU, STUD_LISTA_NAME, STUD_LISTA_TITLE, STUD_LISTA_CLASS,
				studMentorGlavaForm, bfFkStud, bfPkStud);
		
		bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS,
				studMentorListaForm, bfFkOsobaUst, bfPkOsobaUst);
		bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE, VOSOBAUSTPUB_LISTA_CLASS,
				studMentorListaForm, bfFkOsobaUst, bfPkOsobaUst);
	}

	
	/**
	 * Prije otvaranja lookup okvira prenosi vrijednosti iz forme voditelja u QBE polja otvorene forme.
	 */
	protected void customizeOpening() {
		// lastChild is the lookup frame currently being opened; which fields get prefilled depends
		// on its name.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		if (lastChild.getName().equals(SMJER_NAME) || lastChild.getName().equals(SMJER_LISTA_NAME)) {
			FormField ff1 = studMentorGlavaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();

			// probamo se dosjetiti da li ima sifraVU
			if (studMentorGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
				// The null check is on the wrapper, while the value copied is the raw field text,
				// so typed input is ignored while the wrapper is still null.
				if (!wf1.isNull()) wf2.setQbeString(ff1.getRawValue().toString());
			} else {
				if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
			}
		} else if (lastChild.getName().equals(STUD_NAME) || lastChild.getName().equals(STUD_LISTA_NAME)) {
			FormField ff1 = studMentorGlavaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();

			// probamo se dosjetiti da li ima sifraVU
			if (studMentorGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
				// Here the check is on the raw text, unlike the SMJER branch, so any non-empty
				// typed value is passed on.
				if (!ff1.getRawValue().toString().equals("")) wf2.setQbeString(ff1.getRawValue().toString());
			} else {
				// Outside QUERY_STARTED the value is quoted, unlike the unquoted sifVU in the SMJER
				// branch.
				if (!wf1.isNull()) wf2.setQbeString(wf1.getQuotedFormatted());
			}
			ff1 = studMentorGlavaForm.getFormField("F.sifSmjer");
			wf1 = ff1.getWrapperField();
			ff2 = childForm.getFormField("F.sifSmjer");
			wf2 = ff2.getWrapperField();

			// probamo se dosjetiti da li ima sifSmjer
			if (studMentorGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!ff1.getRawValue().toString().equals("")) wf2.setQbeString(ff1.getRawValue().toString());
			} else {
				if (!wf1.isNull()) wf2.setQbeString(wf1.getQuotedFormatted());
			}
		} else if (lastChild.getName().equals(VOSOBAUSTPUB_NAME) || lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME)) {
			FormField ff1 = studMentorGlavaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifUstanova");
			WrapperField wf2 = ff2.getWrapperField();
			FormField ff3 = childForm.getFormField("F.sifZvanje");
			WrapperField wf3 = ff3.getWrapperField();

			// probamo se dosjetiti da li ima sifraVU
			if (studMentorGlavaForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull()) {
					wf2.setQbeString(ff1.getRawValue().toString());
					// The academic title filter is prefilled only when sifVU is known, as a list
					// of alternatives from 1 to 10.
					wf3.setQbeString("1|2|3|4|5|6|7|8|9|10");
				}
			} else {
				if (!wf1.isNull()) {
					wf2.setQbeString(wf1.getValue().toString());
					wf3.setQbeString("1|2|3|4|5|6|7|8|9|10");
				}
			}
		}
	}	
	
}
