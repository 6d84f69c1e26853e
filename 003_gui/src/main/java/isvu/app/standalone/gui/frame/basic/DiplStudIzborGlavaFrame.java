/*
 * Edit frame for DiplStudIzborGlavaForm, which is imported from the form.stud package rather than
 * form.basic. init creates and registers the form, binds a list frame, then binds four lookups.
 * One goes to UserVUListaFrame and one to SmjerListaFrame. The other two are student lookups whose
 * class constants point at this frame and at DiplStudIzborGlavaListaFrame.
 * DiplStudIzborGlavaListaFrame repeats these constants with the same values except the list title,
 * so a change made here is not seen there.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.DiplStudIzborGlavaForm;

public class DiplStudIzborGlavaFrame extends ClassicFormFrame
{
	public static final String DIPLSTUDIZBORGLAVA_LISTA_NAME = "diplStudIzborGlava_lista";
	public static final String DIPLSTUDIZBORGLAVA_LISTA_TITLE = "Lista-Izbora mentora, teme, predmeta za studenta na smjeru";
	public static final String DIPLSTUDIZBORGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaListaFrame";
	/**
	 * The ORGJED constants hold the same values as DiplSmjerFrame's USERVU_LISTA constants,
	 * including the name userVU_lista.
	 */
	public static final String ORGJED_LISTA_NAME = "userVU_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	/**
	 * STUDVU and STUDVULISTA have their own names, and STUDVU_CLASS points back to this class.
	 */
	public static final String STUDVU_NAME = "studDipl";
	public static final String STUDVU_TITLE = "Studenti za ankete";
	public static final String STUDVU_MENU = "Studenti za ankete";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaFrame";
	public static final String STUDVULISTA_NAME = "studDipl_lista";
	public static final String STUDVULISTA_TITLE = "Studenti za ankete - lista";
	public static final String STUDVULISTA_MENU = "Studenti za ankete - lista";
	public static final String STUDVULISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaListaFrame";
	protected DiplStudIzborGlavaForm diplStudIzborGlavaForm;
	
	protected void init()
	{
		diplStudIzborGlavaForm = new DiplStudIzborGlavaForm(this);
		addForm(diplStudIzborGlavaForm);
		addFrameComponent(diplStudIzborGlavaForm);

		bindList(DIPLSTUDIZBORGLAVA_LISTA_NAME, DIPLSTUDIZBORGLAVA_LISTA_TITLE,
			DIPLSTUDIZBORGLAVA_LISTA_CLASS);
		
		Object[] bfFkOrgJed = {"F.sifVU"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		// Here the SMJER key has two fields, sifVU and sifSmjer, whereas DiplSmjerFrame uses
		// sifSmjer alone.
		Object[] bfFkSmjer = {"F.sifVU","F.sifSmjer"};
		Object[] bfPkSmjer = {"F.sifVU","F.sifSmjer"};
		// The student key extends the SMJER key with akGodina and JMBAG, for four fields in all.
		Object[] bfFkStudVU = {"F.sifVU","F.sifSmjer","F.akGodina","F.JMBAG"};
		Object[] bfPkStudVU = {"F.sifVU","F.sifSmjer","F.akGodina","F.JMBAG"};
		// Only the student lookups receive this third array. It holds JMBAG, a one-field subset of
		// their key.
		Object[] bfFkSensitiveStudVU = {"F.JMBAG"};
		
		// UserVUListaFrame is bound here in "Lookup free" mode, while DiplSmjerFrame binds the
		// same class in "Lookup grid" mode.
		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
			ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, diplStudIzborGlavaForm,
			bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME,
			SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, diplStudIzborGlavaForm,
			bfFkSmjer, bfPkSmjer);
		// Both student lookups use "Lookup free", including the one whose class is the list frame.
		bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME,
			STUDVU_TITLE, STUDVU_CLASS, diplStudIzborGlavaForm,
			bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
		bindLookup("Lookup free", STUDVULISTA_TITLE, STUDVULISTA_NAME,
			STUDVULISTA_TITLE, STUDVULISTA_CLASS, diplStudIzborGlavaForm,
			bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
	}
	
}
