/*
 * Master-detail frame that edits obligation category rules for a study element. init builds a head
 * form over a detail list form in a vertical split and links them on sifVU and sifSmjer. It
 * registers a list frame that opens from the head, plus free and grid lookups: study element
 * lookups on the head and obligation category lookups on the detail. When one of those lookup
 * frames opens, customizeOpening seeds its sifVU query from the head's current value.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.PraviloKategorijaObvezeStudijGlavaForm;
import isvu.app.standalone.gui.form.nasprog.PraviloKategorijaObvezeStudijListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class PraviloKategorijaObvezeStudijMDFrame extends ClassicFormFrame
{

	/**
	 * Names, titles, menu captions and class names of the frames opened from this one; the NAME
	 * constants are what customizeOpening compares against the opened child's name.
	 */
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_LISTA_NAME = "praviloKategorijaObvezeStudij_lista";
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_LISTA_TITLE = "Lista - Kategorija obveza za studij";
	public static final String PRAVILOKATEGORIJAOBVEZESTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PraviloKategorijaObvezeStudijListaFrame";
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String KATEGORIJAOBVEZE_NAME = "kategorijaObveze";
	public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_MENU = "Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";
	public static final String KATEGORIJAOBVEZE_LISTA_NAME = "kategorijaObveze_lista";
	public static final String KATEGORIJAOBVEZE_LISTA_TITLE = "Lista - Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_LISTA_MENU = "Lista - Kategorija obveze";
	public static final String KATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";
	protected PraviloKategorijaObvezeStudijGlavaForm praviloKategorijaObvezeStudijGlavaForm;
	protected PraviloKategorijaObvezeStudijListaForm praviloKategorijaObvezeStudijListaForm;

	protected void init()
	{
		// The detail is created first, but it is registered after the head below, following the
		// required order.
		praviloKategorijaObvezeStudijListaForm = new PraviloKategorijaObvezeStudijListaForm(this, "Kategorije obveza");
		praviloKategorijaObvezeStudijGlavaForm = new PraviloKategorijaObvezeStudijGlavaForm(this);

		//Redoslijed addForm za radni master-detail mora biti glava, detalj!
		addForm(praviloKategorijaObvezeStudijGlavaForm);
		addForm(praviloKategorijaObvezeStudijListaForm);

		// The detail takes part in multi-form queries, so a query entered on the head is also
		// carried to the detail through the given path.
		praviloKategorijaObvezeStudijListaForm.setMultiFormQueryEnabled(true);
		praviloKategorijaObvezeStudijGlavaForm.addMultiformQbeConnection(praviloKategorijaObvezeStudijListaForm, "/praviloKategorijaObvezeStudij/praviloKategorijaObvezeStudijGlava");

		praviloKategorijaObvezeStudijListaForm.setUserDefinedReportLongName("Kategorije obveza");

		//sada veži glavu i detalj
		SplitFrameContainer spl = new SplitFrameContainer();

		spl.addTopFrameComponent(praviloKategorijaObvezeStudijGlavaForm);
		spl.addBottomFrameComponent(praviloKategorijaObvezeStudijListaForm);

		addFrameComponent(spl);

		// The same two key fields serve as both master and detail fields, so detail rows are those
		// whose sifVU and sifSmjer match the current head row.
		Object bf1[] =
		{ "F.sifVU", "F.sifSmjer" };
		bindMDForms(praviloKategorijaObvezeStudijGlavaForm, praviloKategorijaObvezeStudijListaForm, bf1, bf1);

		//Dodavanje lista formi koje ce se otvarat iz glave forme. Prilikom otvaranja, djeca dobivaju qbe = master vrijednost
		bindList(PRAVILOKATEGORIJAOBVEZESTUDIJ_LISTA_NAME, PRAVILOKATEGORIJAOBVEZESTUDIJ_LISTA_TITLE, PRAVILOKATEGORIJAOBVEZESTUDIJ_LISTA_CLASS);

		// For both lookups the foreign and primary key arrays are identical pairs, while the
		// sensitive array holds only the code field, not sifVU.
		Object bfFkSmjer[] =
		{ "F.sifVU", "F.sifSmjer" };
		Object bfPkSmjer[] =
		{ "F.sifVU", "F.sifSmjer" };
		Object bfFkSensitiveSmjer[] =
		{ "F.sifSmjer" };

		Object bfFkSifKategorijaObveze[] =
		{ "F.sifVU", "F.sifKategorijaObveze" };
		Object bfPkSifKategorijaObveze[] =
		{ "F.sifVU", "F.sifKategorijaObveze" };
		Object bfFkSensitiveKategorijaObveze[] =
		{ "F.sifKategorijaObveze" };

		// Study element lookups attach to the head form and obligation category lookups to the
		// detail list; each comes as a free and a grid variant sharing the same key arrays.
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, praviloKategorijaObvezeStudijGlavaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, praviloKategorijaObvezeStudijGlavaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

		bindLookup("Lookup free", KATEGORIJAOBVEZE_TITLE, KATEGORIJAOBVEZE_NAME, KATEGORIJAOBVEZE_MENU, KATEGORIJAOBVEZE_CLASS, praviloKategorijaObvezeStudijListaForm, bfFkSifKategorijaObveze, bfPkSifKategorijaObveze, bfFkSensitiveKategorijaObveze);
		bindLookup("Lookup grid", KATEGORIJAOBVEZE_LISTA_TITLE, KATEGORIJAOBVEZE_LISTA_NAME, KATEGORIJAOBVEZE_LISTA_MENU, KATEGORIJAOBVEZE_LISTA_CLASS, praviloKategorijaObvezeStudijListaForm, bfFkSifKategorijaObveze, bfPkSifKategorijaObveze, bfFkSensitiveKategorijaObveze);

	}

	/**
	 * lastChild is the frame being opened from this one; its default form is cast to ClassicForm
	 * before any name check, so every child opened through here must have a ClassicForm default
	 * form.
	 */
	protected void customizeOpening()
	{
		//nudim QBE sa mastera pa ako je unesen, onda nudim QBE na djetetu za neka polja

		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		// Only the four lookup frames are pre-filtered; the list frame registered through bindList
		// is not matched here.
		if (lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(SMJER_NAME) || lastChild.getName().equals(KATEGORIJAOBVEZE_LISTA_NAME) || lastChild.getName().equals(KATEGORIJAOBVEZE_NAME))
		{
			FormField ff1 = praviloKategorijaObvezeStudijGlavaForm.getFormField("F.sifVU");

			WrapperField wf1 = ff1.getWrapperField();

			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();

			// If the head's sifVU holds 12, the child's F.sifVU query string becomes "12"; when
			// the head value is null the child's query is left unchanged.
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
		}

	}

	public void preview()
	{
		IsvuMDFrameReportPreview.preview(this);
	}
}
