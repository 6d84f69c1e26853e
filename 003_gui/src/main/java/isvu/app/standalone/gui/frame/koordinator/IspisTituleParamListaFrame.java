package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.IspisTituleParamListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm sive generirane iz tablice IspisTituleParam.
 */
public class IspisTituleParamListaFrame extends ClassicFormFrame {

	protected IspisTituleParamListaForm ispisTituleParamListaForm;

	/**
	 * Inicijalizira komponente frejma: forme, gumbiće, grid formu itd...
	 */
	@Override
	protected void init() {
		// The form is registered and shown as the frame's only component.
		ispisTituleParamListaForm = new IspisTituleParamListaForm(this);
		addForm(ispisTituleParamListaForm);
		addFrameComponent(ispisTituleParamListaForm);
	}
	/**
	 * Prepravljena metoda preview za potrebe ispisa gridPanela.
	 */
	@Override
	public void preview() {
		// Prints the grid of parameter rows under this title.
		IsvuGridFormReportPreview.preview(this, "Parametri ispisa titule");
	}

}
