/*
 * Builds a master-detail window with a PraviloIspitPovForm on top and an
 * ElemPraviloIspitPovListaForm below. The two are joined on F.sifPraviloIspitPov, both for
 * master-detail navigation and for multi-form query by example. init creates both forms, registers
 * a list frame, and adds free and grid lookups for OrgJed and Smjer, all aimed at the master form.
 * customizeOpening relies on the master created in init and narrows the Smjer list when that list
 * is opened from here. preview passes the whole frame to the shared master-detail report preview.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.ElemPraviloIspitPovListaForm;
import isvu.app.standalone.gui.form.ispit.PraviloIspitPovForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * Frame za Pravilo za Ispit pred povjerenstvom
 */

public class PraviloIspitPovMDFrame extends ClassicFormFrame {


	/**
	 * PraviloIspitPovListaForm
	 */

	public static final String PRAVILOISPITPOV_LISTA_NAME = "praviloIspitPov_lista";

	public static final String PRAVILOISPITPOV_LISTA_TITLE = "Lista - Pravilo za ispit pred povjerenstvom";

	public static final String PRAVILOISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.PraviloIspitPovListaFrame";


	/**
	 * OrgJedForm
	 */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJED_MENU = "Ustrojstvena jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	/**
	 *  OrgJedListaForm
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";


	/**
	 * SmjerForm
	 */
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	/**
	 * SmjerListaForm
	 */
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";


	/**
	 * Master form, created in init; customizeOpening reads its F.sifVU value.
	 */
	protected PraviloIspitPovForm praviloIspitPov;
	protected ElemPraviloIspitPovListaForm elemPraviloIspitPovLista;


	/**
	 * Konstruktor
	 */

	public PraviloIspitPovMDFrame() {
		setHelpIDString("ID_praviloIspitPov");
	}


	protected void init() {
		// The anonymous subclass overrides only action permission, so all other behaviour comes
		// from PraviloIspitPovForm.
		praviloIspitPov = new PraviloIspitPovForm(this) {

			/**
			 * Dopustena cijela familija pregleda za pravilo za Ispit pred povjerenstvom
			 *
			 * @param action action
			 * @return da / ne
			 */
			protected boolean isActionPermittedRoot(String action) {
				// The report preview is offered only while the form is enabled and its state
				// machine is in DATA.
				if (action.equals("Preview")) {
					return !formFsa.isDisabled() && (fsa.getState() == FSA.DATA);
				} else {
					// Under any application name starting with isvuzav, the actions Unesi (F8),
					// Obriši (F3) and Izmijeni (F9) are refused. Every other action falls back to
					// the form's own rule.
					if (ApplicationContext.getApplicationName().startsWith("isvuzav") && (action.equals("Unesi (F8)") ||
					        action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)"))) {
						return false;
					} else {
						return super.isActionPermittedRoot(action);
					}
				}
			}
		};

		elemPraviloIspitPovLista = new ElemPraviloIspitPovListaForm(this);

		addForm(praviloIspitPov);
		addForm(elemPraviloIspitPovLista);


		//usko vezanje formi
		elemPraviloIspitPovLista.setMultiFormQueryEnabled(true);
		// The path string links the detail entity back to the master, which ties the detail list
		// into the master's query by example. The detail was put into multi-form query mode on the
		// line just above.
		praviloIspitPov.addMultiformQbeConnection(elemPraviloIspitPovLista,
		        "/elemPraviloIspitPov/praviloIspitPov");

		// Layout
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(praviloIspitPov);
		spl.addBottomFrameComponent(elemPraviloIspitPovLista);
		addFrameComponent(spl);

		// One array serves as both the master and the detail key, so F.sifPraviloIspitPov must
		// exist under that name in both forms.
		Object[] bf1 = new Object[] {"F.sifPraviloIspitPov"};
		bindMDForms(praviloIspitPov, elemPraviloIspitPovLista, bf1, bf1);
		bindList(PRAVILOISPITPOV_LISTA_NAME, PRAVILOISPITPOV_LISTA_TITLE,
		        PRAVILOISPITPOV_LISTA_CLASS);

		Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
		// Smjer uses two key fields with the same names on both sides. OrgJed instead pairs this
		// form's F.sifVU with F.sifOrgJed. Only F.sifSmjer goes in the extra sensitive list.
		Object[] bfFkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
		Object[] bfPkSmjer = new Object[] {"F.sifVU", "F.sifSmjer"};
		Object[] bfFkSensitiveSmjer = new Object[] {"F.sifSmjer"};

		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS,
		        praviloIspitPov, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
		        ORGJED_LISTA_CLASS, praviloIspitPov, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE, SMJER_CLASS,
		        praviloIspitPov, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME,
		        SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, praviloIspitPov, bfFkSmjer, bfPkSmjer,
		        bfFkSensitiveSmjer);
	}

	/**
	 * kod otvaranja studijskog programa u SIFVU koji je Osnovni smjer, postavlja odmah tipSmjer = 1 i onaj na kojem se nalazi
	 */
	protected void customizeOpening() {
		// lastChild comes from the superclass, and its default form must be a ClassicForm or this
		// cast throws ClassCastException.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		//Stud u SIFVU
		if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
			// The master's F.sifVU becomes the child's query text. For example, a master value of
			// 12 leaves "12" in the child field, while a null master value leaves the child field
			// untouched.
			FormField ff1 = praviloIspitPov.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}

			// The where part is set even when F.sifVU was null. It keeps only smjer rows with
			// sifTipSmjer = 1 whose sifSmjer equals what getKorijenStudijZaSmjer returns for that
			// row.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(" smjer.sifTipSmjer = 1 AND " +
			        " getKorijenStudijZaSmjer (smjer.sifVU, smjer.sifSmjer) = smjer.sifSmjer");
		}
	}

	/**
	 * Pregled izvjestaja za master-detail frame.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
