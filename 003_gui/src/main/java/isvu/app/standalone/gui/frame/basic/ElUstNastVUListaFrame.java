package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElUstNastVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
*
* Frame koji u sebi sadrži formu ElUstNastVUListaForm
*
*/
public class ElUstNastVUListaFrame extends ClassicFormFrame {

	/** Forma za listu Izvođenje nastave na visokom učilištu */
	protected ElUstNastVUListaForm elUstNastVUListaForm;

	protected void init() {

		elUstNastVUListaForm = new ElUstNastVUListaForm(this);
		addForm(elUstNastVUListaForm);
		addFrameComponent(elUstNastVUListaForm);
	}

	public void preview() {
		// Report title is a fixed literal, matching the list title without its "Lista-" prefix.
		IsvuGridFormReportPreview.preview(this, "Izvođenje nastave na visokom učilištu");
	}
}
