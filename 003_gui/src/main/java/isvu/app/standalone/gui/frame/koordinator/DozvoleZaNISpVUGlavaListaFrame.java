package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.DozvoleZaNISpVUGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frejm sive generirane iz tablice DozvoleZaNISpVUGlava.
 */
public class DozvoleZaNISpVUGlavaListaFrame extends ClassicFormFrame {

	protected DozvoleZaNISpVUGlavaListaForm dozvoleZaNISpVUGlavaListaForm;
	
	/**
	 * Inicijalizira komponente frejma: forme, gumbiće, grid formu itd...
	 */
    @Override
	protected void init() {
    	// The list form is both registered as a form and placed as the frame's only visible
    	// component; without addForm the frame does not manage it, without addFrameComponent
    	// nothing is shown.
    	dozvoleZaNISpVUGlavaListaForm = new DozvoleZaNISpVUGlavaListaForm(this);
    	addForm(dozvoleZaNISpVUGlavaListaForm);
    	addFrameComponent(dozvoleZaNISpVUGlavaListaForm);
    }

	/**
	 * Prepravljena metoda preview za potrebe ispisa gridPanela.
	 */
	@Override
	public void preview() {
		// Overridden so the preview prints the grid rows of this frame under the given title
		// rather than the default form report.
		IsvuGridFormReportPreview.preview(this, "Dozvole za NISpVU");
	}

}
