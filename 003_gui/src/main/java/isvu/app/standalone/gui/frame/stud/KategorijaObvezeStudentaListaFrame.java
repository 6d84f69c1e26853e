package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.KategorijaObvezeStudentaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * The frame KategorijaObvezeStudentaListaFrame displays a standard
 * multi-document frame with one grid form.
 */
public class KategorijaObvezeStudentaListaFrame extends ClassicFormFrame {

	protected KategorijaObvezeStudentaGlavaListaForm kategorijaObvezeStudentaGlavaListaForm;

	/**
	 * Initializes the content of this frame. Creates form components, adds
	 * forms to the frame and binds them.
	 */
	protected void init() {
		// The form is both registered with the frame and shown as its only component. Adding it to
		// the frame lets it take part in the frame's actions.
		kategorijaObvezeStudentaGlavaListaForm = new KategorijaObvezeStudentaGlavaListaForm(this);
		addForm(kategorijaObvezeStudentaGlavaListaForm);

		addFrameComponent(kategorijaObvezeStudentaGlavaListaForm);
	}

	/**
	 * Called when user hit report preview button.
	 * 
	 * @see hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame#preview()
	 */
	public void preview() {
		// Passing this frame lets the preview report on its grid form under the given title.
		IsvuGridFormReportPreview.preview(this,
				"Aktivnosti studenta na poslijediplomskom studiju");
	}

}
