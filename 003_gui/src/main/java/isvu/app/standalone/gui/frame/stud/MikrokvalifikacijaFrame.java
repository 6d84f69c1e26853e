/*
 * Shows micro-qualification programmes of a study in the top form and the students who passed them
 * in a list below, in a split container. The two forms are bound as master and detail on sifVU,
 * sifSmjer and akGodina. Lookups let the top form pick the institution and the study element, and
 * a list frame is bound for browsing programmes.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.stud.SmjerMikrokvalifikacijaForm;
import isvu.app.standalone.gui.form.stud.StudMikrokvalifikacijaListaForm;

public class MikrokvalifikacijaFrame extends ClassicFormFrame {

	public static final String MIKROKVALIFIKACIJE_LISTA_NAME = "Mikrokvalifikacija_lista";
	public static final String MIKROKVALIFIKACIJE_LISTA_TITLE = "Lista - Mikrokvalifikacije";
	public static final String MIKROKVALIFIKACIJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.SmjerMikrokvalifikacijaListaFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	protected SmjerMikrokvalifikacijaForm smjerMikrokvalifikacijaForm;
	protected StudMikrokvalifikacijaListaForm studMikrokvalifikacijaListaForm;

	protected void init() {
		smjerMikrokvalifikacijaForm = new SmjerMikrokvalifikacijaForm(this, "Opisani programi mikrokvalifikacije");
		studMikrokvalifikacijaListaForm = new StudMikrokvalifikacijaListaForm(this,
				"Studenti s položenom mikrokvalifikacijom");
		addForm(smjerMikrokvalifikacijaForm);
		addForm(studMikrokvalifikacijaListaForm);

		// Both forms are added with addForm, but only the split container is registered as a frame
		// component, putting the programme form on top and the student list below.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(smjerMikrokvalifikacijaForm);
		spl.addBottomFrameComponent(studMikrokvalifikacijaListaForm);
		addFrameComponent(spl);

		// One array serves as both master and detail key list, so both forms need fields with
		// these three names.
		Object bf1[] = { "F.sifVU", "F.sifSmjer", "F.akGodina", };
		bindMDForms(smjerMikrokvalifikacijaForm, studMikrokvalifikacijaListaForm, bf1, bf1);

		bindList(MIKROKVALIFIKACIJE_LISTA_NAME, MIKROKVALIFIKACIJE_LISTA_TITLE, MIKROKVALIFIKACIJE_LISTA_CLASS);
		// The org-unit lookup pairs the form's sifVU with a differently named key, sifOrgJed,
		// while the study lookups use sifVU and sifSmjer on both sides.
		Object bfFkOrgJed[] = { "F.sifVU", };
		Object bfPkOrgJed[] = { "F.sifOrgJed", };
		Object bfFkSmjer[] = { "F.sifVU", "F.sifSmjer", };
		Object bfPkSmjer[] = { "F.sifVU", "F.sifSmjer", };
		// Passed only to the two study lookups as a third list, holding sifSmjer alone.
		Object bfFkSensitiveSmjer[] = { "F.sifSmjer", };

		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,
				smjerMikrokvalifikacijaForm, bfFkOrgJed, bfPkOrgJed);
		// The free and grid study lookups share all three field arrays and differ only in the
		// frame they open.
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, smjerMikrokvalifikacijaForm,
				bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS,
				smjerMikrokvalifikacijaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
	}

}
