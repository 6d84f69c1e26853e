/*
 * Pairs a read-only institution header with the list of studomats assigned to it, linked by
 * F.sifVU. The header refuses the delete, insert and change actions, so list rows are edited in
 * the lower pane and get their studomat through lookups. The user VU list frame is bound as the
 * header's list view, and a grid lookup maps the institution.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.StudomatZaVUListaForm;
import isvu.app.standalone.gui.form.basic.UserVUGlavaForm;

public class StudomatZaVUMDFrame extends ClassicFormFrame {

	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Visoko u\u010dili\u0161te - Lista";
	public static final String USERVU_LISTA_MENU = "Visoko u\u010dili\u0161te - Lista";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String STUDOMAT_NAME = "studomat";
	public static final String STUDOMAT_TITLE = "Studomat";
	public static final String STUDOMAT_MENU = "Studomat";
	public static final String STUDOMAT_CLASS = "isvu.app.standalone.gui.frame.admin.StudomatFrame";

	public static final String STUDOMAT_LISTA_NAME = "studomat_lista";
	public static final String STUDOMAT_LISTA_TITLE = "Studomat - Lista";
	public static final String STUDOMAT_LISTA_MENU = "Studomat - Lista";
	public static final String STUDOMAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudomatListaFrame";

	protected UserVUGlavaForm userVUGlavaForm;
	protected StudomatZaVUListaForm studomatZaVULista;


	protected void init() {


		userVUGlavaForm = new UserVUGlavaForm(this) {

			@Override
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Obri\u0161i (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) return false;
				return super.isActionPermittedRoot(action);
			}
		};

		studomatZaVULista = new StudomatZaVUListaForm(this, "Studomati pridru\u017eeni ustanovi");
		
		addForm(userVUGlavaForm);
		addForm(studomatZaVULista);

		// Multi-form query is enabled on the list before the header connects it by the path
		// "/studomatZaVU/orgJed".
		studomatZaVULista.setMultiFormQueryEnabled(true);
		userVUGlavaForm.addMultiformQbeConnection(studomatZaVULista, "/studomatZaVU/orgJed");

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(userVUGlavaForm);
		spl.addBottomFrameComponent(studomatZaVULista);

		addFrameComponent(spl);
		
		// Binding
		Object[] bindFieldsSifVU = {"F.sifVU"};
		// One array serves both sides, so the header's F.sifVU is matched to the list's F.sifVU.
		bindMDForms(userVUGlavaForm, studomatZaVULista, bindFieldsSifVU, bindFieldsSifVU);
	
		// List
		bindList(USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS);

		// Lookups
		{ // Institution and studomat
			// The institution lookup maps the header's F.sifVU to F.sifOrgJed of the chosen row,
			// so the field names differ; the studomat lookups match F.IDstudomat on both sides.
			Object[] bfFkOrgJed = {"F.sifVU"};
			Object[] bfPkOrgJed = {"F.sifOrgJed"};

			Object[] bfFkStudomat = {"F.IDstudomat"};
			Object[] bfPkStudomat = {"F.IDstudomat"};

			bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU,
					USERVU_LISTA_CLASS, userVUGlavaForm, bfFkOrgJed, bfPkOrgJed);

			// Both studomat lookups fill the list form, one through the single studomat frame and
			// one through the list frame.
			bindLookup("Lookup grid", STUDOMAT_TITLE, STUDOMAT_NAME, STUDOMAT_MENU,
					STUDOMAT_CLASS, studomatZaVULista, bfFkStudomat, bfPkStudomat);

			bindLookup("Lookup grid", STUDOMAT_LISTA_TITLE, STUDOMAT_LISTA_NAME, STUDOMAT_LISTA_MENU,
					STUDOMAT_LISTA_CLASS, studomatZaVULista, bfFkStudomat, bfPkStudomat);
	
		}	}
}
