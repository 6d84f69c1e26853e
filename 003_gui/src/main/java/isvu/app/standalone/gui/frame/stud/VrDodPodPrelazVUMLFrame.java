/*
 * Edit frame for the kinds of additional data tied to a transfer to an institution: init creates
 * and registers one VrDodPodPrelazVUMLForm, binds its fixed list child, then binds a single grid
 * lookup to UserVUListaFrame.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VrDodPodPrelazVUMLForm;

public class VrDodPodPrelazVUMLFrame extends ClassicFormFrame {

	/**
	 * The list child class is named by a fully qualified string, so renaming that class is not
	 * caught at compile time.
	 */
	public static final String VRDODPODPRELAZVU_LISTA_NAME  = "vrDodPodPrelazVU_lista";
	public static final String VRDODPODPRELAZVU_LISTA_TITLE = "Lista-Vrsta dodatnih podataka vezanih uz prelaz na VU";
	public static final String VRDODPODPRELAZVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLListaFrame";
	public static final String ORGJED_NAME                  = "orgJed";
	public static final String ORGJED_TITLE                 = "Visoko učilište";
	public static final String ORGJED_MENU                  = "Visoko učilište";
	public static final String ORGJED_CLASS                 = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";
	public static final String USERVU_LISTA_NAME            = "userVU_lista";
	public static final String USERVU_LISTA_TITLE           = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_MENU            = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_CLASS           = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	protected VrDodPodPrelazVUMLForm vrDodPodPrelazVUMLForm;

	protected void init() {
		// form
		this.vrDodPodPrelazVUMLForm = new VrDodPodPrelazVUMLForm(this);
		this.addForm(vrDodPodPrelazVUMLForm);
		addFrameComponent(vrDodPodPrelazVUMLForm);

		// fiksni children
		bindList(VRDODPODPRELAZVU_LISTA_NAME, VRDODPODPRELAZVU_LISTA_TITLE, VRDODPODPRELAZVU_LISTA_CLASS);

		// izborni children
		// lookups grid
		Object[] bfFkUserVU = {"F.sifVU"};
		// Grid lookup key: this form's F.sifVU is passed against F.sifOrgJed, one field on each
		// side. Unlike the institution lookups in the sibling frames, no free lookup is bound
		// here.
		Object[] bfPkUserVU = {"F.sifOrgJed"};

		bindLookup("Lookup grid" , USERVU_LISTA_TITLE , USERVU_LISTA_NAME , USERVU_LISTA_MENU , USERVU_LISTA_CLASS , vrDodPodPrelazVUMLForm , bfFkUserVU , bfPkUserVU);
	}
}
