/*
 * List frame for DiplStudIzborGlavaListaForm, imported from form.basic, with the same four lookups
 * as DiplStudIzborGlavaFrame plus a report preview. init creates and registers the form, builds
 * the key arrays, then binds the lookups. Unlike the edit frame, it makes no bindList call. The
 * constants repeat the edit frame's values, except that DIPLSTUDIZBORGLAVA_LISTA_TITLE reads
 * Lista-Zavrsetak studija.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudIzborGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplStudIzborGlavaListaFrame extends ClassicFormFrame
{
	public static final String DIPLSTUDIZBORGLAVA_LISTA_NAME = "diplStudIzborGlava_lista";
	public static final String DIPLSTUDIZBORGLAVA_LISTA_TITLE = "Lista-Zavrsetak studija";
	public static final String DIPLSTUDIZBORGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaListaFrame";
	public static final String ORGJED_LISTA_NAME = "userVU_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	/**
	 * STUDVULISTA_CLASS names this very class and STUDVU_CLASS names DiplStudIzborGlavaFrame, so
	 * the two student lookups open this frame and its edit counterpart.
	 */
	public static final String STUDVU_NAME = "studDipl";
	public static final String STUDVU_TITLE = "Studenti za ankete";
	public static final String STUDVU_MENU = "Studenti za ankete";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaFrame";
	public static final String STUDVULISTA_NAME = "studDipl_lista";
	public static final String STUDVULISTA_TITLE = "Studenti za ankete - lista";
	public static final String STUDVULISTA_MENU = "Studenti za ankete - lista";
	public static final String STUDVULISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborGlavaListaFrame";
	
	protected DiplStudIzborGlavaListaForm diplStudIzborGlavaListaForm;
	
	protected void init()
	{
		// The form field is assigned first because every bindLookup call below takes it as an
		// argument.
		diplStudIzborGlavaListaForm = new DiplStudIzborGlavaListaForm(this);
		addForm(diplStudIzborGlavaListaForm);
		addFrameComponent(diplStudIzborGlavaListaForm);

		// These key arrays match DiplStudIzborGlavaFrame's field for field. The two files share
		// nothing, so each copy has to be changed separately.
		Object[] bfFkOrgJed = {"F.sifVU"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		Object[] bfFkSmjer = {"F.sifVU","F.sifSmjer"};
		Object[] bfPkSmjer = {"F.sifVU","F.sifSmjer"};
		Object[] bfFkStudVU = {"F.sifVU","F.sifSmjer","F.akGodina","F.JMBAG"};
		Object[] bfPkStudVU = {"F.sifVU","F.sifSmjer","F.akGodina","F.JMBAG"};
		// JMBAG goes as a third array only to the student lookups, a one-field subset of their
		// four-field key.
		Object[] bfFkSensitiveStudVU = {"F.JMBAG"};
		
		// UserVUListaFrame is bound in "Lookup free" mode and SmjerListaFrame in "Lookup grid"
		// mode, as in the edit frame.
		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
				ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, diplStudIzborGlavaListaForm,
				bfFkOrgJed, bfPkOrgJed);
			bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME,
				SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, diplStudIzborGlavaListaForm,
				bfFkSmjer, bfPkSmjer);
			// Both student lookups use "Lookup free", each with its own name.
			bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME,
				STUDVU_TITLE, STUDVU_CLASS, diplStudIzborGlavaListaForm,
				bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
			bindLookup("Lookup free", STUDVULISTA_TITLE, STUDVULISTA_NAME,
					STUDVULISTA_TITLE, STUDVULISTA_CLASS, diplStudIzborGlavaListaForm,
					bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
	
	}
	
	/**
	 * The preview title is a literal here, not one of the TITLE constants above.
	 */
	public void preview()
	{
		IsvuGridFormReportPreview.preview(this, "Izbora mentora/teme/predmeta za studenta na el.strukture studija");
	}
}
