/*
 * Builds the screen for special food entitlements: init creates one PosPravoPrehGlavaForm for this
 * frame, passes it to addForm and addFrameComponent, then binds a list frame and three lookups to
 * it. The constants supply each name, title, menu label and fully qualified class-name string
 * those calls take, so renaming a target frame class means editing its string here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PosPravoPrehGlavaForm;

public class PosPravoPrehGlavaFrame extends ClassicFormFrame {
	public static final String POSPRAVOPREH_LISTA_NAME = "posPravoPreh_lista";
	public static final String POSPRAVOPREH_LISTA_TITLE = "Lista-Posebno pravo na prehranu";
	public static final String POSPRAVOPREH_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosPravoPrehListaFrame";
	public static final String VRPOSPRAVOPREH_NAME = "vrPosPravoPreh";
	public static final String VRPOSPRAVOPREH_TITLE = "Vrsta posebnog prava na prehranu";
	public static final String VRPOSPRAVOPREH_MENU = "Vrsta posebnog prava na prehranu";
	public static final String VRPOSPRAVOPREH_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehFrame";
	public static final String VRPOSPRAVOPREH_LISTA_NAME = "vrPosPravoPreh_lista";
	public static final String VRPOSPRAVOPREH_LISTA_TITLE = "Lista-Vrsta posebnog prava na prehranu";
	public static final String VRPOSPRAVOPREH_LISTA_MENU = "Lista-Vrsta posebnog prava na prehranu";
	public static final String VRPOSPRAVOPREH_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPosPravoPrehListaFrame";
	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
	public static final String USERVU_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	protected PosPravoPrehGlavaForm posPravoPrehGlavaForm;

	protected void init() {
		posPravoPrehGlavaForm = new PosPravoPrehGlavaForm(this);
		addForm(posPravoPrehGlavaForm);
		addFrameComponent(posPravoPrehGlavaForm);

		// bindanja za poveznice i liste
		// lista Posebna prava na prehranu

		bindList(POSPRAVOPREH_LISTA_NAME, POSPRAVOPREH_LISTA_TITLE, POSPRAVOPREH_LISTA_CLASS);

		// lookup-ovi za VrPosPravoPreh i visoko uciliste

		Object bfFkVrPosPravoPreh[] = new Object[] { "F.sifVrPosPravoPreh" };
		// Both key arrays name the same single field, so the form and the entitlement-type frame
		// share one key name.
		Object bfPkVrPosPravoPreh[] = new Object[] { "F.sifVrPosPravoPreh" };
		// Here the names differ: the form's F.sifVU is paired with F.sifOrgJed on the institution
		// side, one field on each side.
		Object bfFkOrgJed[] = new Object[] { "F.sifVU" };
		Object bfPkOrgJed[] = new Object[] { "F.sifOrgJed" };

		// The free and grid lookups for the entitlement type take the same two key arrays; only
		// the lookup kind, menu label, name, title and class differ.
		bindLookup("Lookup free", VRPOSPRAVOPREH_MENU, VRPOSPRAVOPREH_NAME, VRPOSPRAVOPREH_TITLE, VRPOSPRAVOPREH_CLASS,
				posPravoPrehGlavaForm, bfFkVrPosPravoPreh, bfPkVrPosPravoPreh);

		bindLookup("Lookup grid", VRPOSPRAVOPREH_LISTA_MENU, VRPOSPRAVOPREH_LISTA_NAME, VRPOSPRAVOPREH_LISTA_TITLE,
				VRPOSPRAVOPREH_LISTA_CLASS, posPravoPrehGlavaForm, bfFkVrPosPravoPreh, bfPkVrPosPravoPreh);

		// The institution lookup uses the list-frame constants but the "Lookup free" kind, keyed
		// by the OrgJed arrays above.
		bindLookup("Lookup free", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS,
				posPravoPrehGlavaForm, bfFkOrgJed, bfPkOrgJed);

	}
}
