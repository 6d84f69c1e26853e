/*
 * Master-detail frame with a header form on top and a list grid below, bound on F.JMBAG, F.sifVU
 * and F.paralelniStudij. The header also holds a multi-form QBE connection to the grid. The frame
 * registers a list view and two lookups that fill the grid's F.sifVU and F.sifKategorijaObveze.
 * When one of the lookups opens, customizeOpening narrows its F.sifVU query criterion to the
 * header's value, if the header has one.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.KategorijaObvezeStudentaGlavaForm;
import isvu.app.standalone.gui.form.stud.KategorijaObvezeStudentaListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * The frame KategorijaObvezeStudentaMDFrame displays a standard
 * multi-document frame with two stacked frame components - form and a grid.
 */
public class KategorijaObvezeStudentaMDFrame extends ClassicFormFrame {

	/**
	 * Name, title and class passed to bindList; the class is given as a full name string, so
	 * renaming KategorijaObvezeStudentaListaFrame requires updating this string.
	 */
	public static final String KATEGORIJAOBVEZESTUDENTA_NAME = "kategorijaObvezeStudenta_lista";

	public static final String KATEGORIJAOBVEZESTUDENTA_TITLE = "Lista - Aktivnosti studenta na poslijediplomskom studiju";

	public static final String KATEGORIJAOBVEZESTUDENTA_CLASS = "isvu.app.standalone.gui.frame.stud.KategorijaObvezeStudentaListaFrame";

	/** Static information about lookup frame */
	public static final String KATEGORIJAOBVEZE_NAME = "kategorijaObveze";

	public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";

	public static final String KATEGORIJAOBVEZE_MENU = "Kategorija obveze";

	/**
	 * Class of the single-record lookup frame, named by string for bindLookup.
	 */
	public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";

	/** Static information about lookup grid frame */
	public static final String KATEGORIJAOBVEZE_LISTA_NAME = "kategorijaObveze_lista";

	public static final String KATEGORIJAOBVEZE_LISTA_TITLE = "Lista - Kategorija obveze";

	public static final String KATEGORIJAOBVEZE_LISTA_MENU = "Lista - Kategorija obveze";

	/**
	 * Class of the grid lookup frame, named by string for bindLookup.
	 */
	public static final String KATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";

	protected KategorijaObvezeStudentaGlavaForm kategorijaObvezeStudentaGlavaForm;

	protected KategorijaObvezeStudentaListaForm kategorijaObvezeStudentaListaForm;

	/**
	 * Initializes the content of this frame. Creates form components, adds
	 * forms to the frame and binds them.
	 */
	protected void init() {
		/* Multi-document frame */
		kategorijaObvezeStudentaListaForm = new KategorijaObvezeStudentaListaForm(this, "Odrađene obveze tijekom studija");

		// The grid is created before the header, but the header is registered first with addForm.
		kategorijaObvezeStudentaGlavaForm = new KategorijaObvezeStudentaGlavaForm(this);

		addForm(kategorijaObvezeStudentaGlavaForm);
		addForm(kategorijaObvezeStudentaListaForm);

		// The grid's multi-form query must be enabled before the header connects to it through the
		// given path.
		kategorijaObvezeStudentaListaForm.setMultiFormQueryEnabled(true);

		kategorijaObvezeStudentaGlavaForm.addMultiformQbeConnection(kategorijaObvezeStudentaListaForm,
				"/kategorijaObvezeStudenta/kategorijaObvezeStudentaGlava");

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(kategorijaObvezeStudentaGlavaForm);
		spl.addBottomFrameComponent(kategorijaObvezeStudentaListaForm);

		addFrameComponent(spl);

		/* Bind frame components */
		final Object[] bf = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
		// The same array on both sides means these three field names must exist in both forms.
		bindMDForms(kategorijaObvezeStudentaGlavaForm, kategorijaObvezeStudentaListaForm, bf, bf);

		bindList(KATEGORIJAOBVEZESTUDENTA_NAME, KATEGORIJAOBVEZESTUDENTA_TITLE,
				KATEGORIJAOBVEZESTUDENTA_CLASS);

		// The foreign key fields of the grid are matched position by position to the primary key
		// fields of the lookup frame, here with identical names.
		final Object[] bfFkSifKategorijaObveze = new Object[] { "F.sifVU", "F.sifKategorijaObveze" };
		final Object[] bfPkSifKategorijaObveze = new Object[] { "F.sifVU", "F.sifKategorijaObveze" };

		/* Lookup: free lookup frame */
		bindLookup("Lookup free", KATEGORIJAOBVEZE_TITLE, KATEGORIJAOBVEZE_NAME, KATEGORIJAOBVEZE_TITLE,
				KATEGORIJAOBVEZE_CLASS, kategorijaObvezeStudentaListaForm, bfFkSifKategorijaObveze,
				bfPkSifKategorijaObveze);

		/* Lookup: grid (many rows) value dispatcher with grid as a result */
		bindLookup("Lookup grid", KATEGORIJAOBVEZE_LISTA_TITLE, KATEGORIJAOBVEZE_LISTA_NAME,
				KATEGORIJAOBVEZE_LISTA_TITLE, KATEGORIJAOBVEZE_LISTA_CLASS, kategorijaObvezeStudentaListaForm,
				bfFkSifKategorijaObveze, bfPkSifKategorijaObveze);

	}

	/**
	 * Invoked on new child frame opening.
	 */
	protected void customizeOpening() {
		// lastChild is the child frame being opened. The cast runs before the name check, so every
		// child opened from this frame, including the list view, must have a ClassicForm as its
		// default form.
		final ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		// Only the two lookup frames are filtered; the list view opens without a preset criterion.
		if (lastChild.getName().equals(KATEGORIJAOBVEZE_LISTA_NAME)
				|| lastChild.getName().equals(KATEGORIJAOBVEZE_NAME)) {

			FormField ff1 = kategorijaObvezeStudentaGlavaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();

			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();

			// filtriranje lookupa ukoliko je u zaglavlju vu dodijeljeno
			if (!wf1.isNull()) {
				// Copies the header's VU value as text into the child's QBE criterion so the
				// lookup query returns only that VU; a null header value leaves the child's
				// criterion unchanged.
				wf2.setQbeString(wf1.getValue().toString());
			}

		}

	}

	/**
	 * Called when user hit report preview button.
	 * 
	 * @see hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame#preview()
	 */
	public void preview() {
		// The preview covers the whole master-detail frame rather than a single grid.
		IsvuMDFrameReportPreview.preview(this);
	}
}
