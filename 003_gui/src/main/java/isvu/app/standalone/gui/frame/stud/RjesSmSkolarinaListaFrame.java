package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesSmSkolarinaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista rješenja o smanjenju školarine.
 */
public class RjesSmSkolarinaListaFrame extends ClassicFormFrame {

/**
 * Forma s listom Rješenja.
 */
protected RjesSmSkolarinaListaForm rjesSmSkolarinaListaForm;

/**
 * Inicijalizacija prozora RjesSmSkolarinaLista.
 */
public RjesSmSkolarinaListaFrame() {
	// Uses the same help topic as the decision entry frame.
	setHelpIDString("ID_RjesSmSkol");
}

/**
 * Inicijalizacija podprozora za liste Rješenja o smanjenju školarine.
 */
protected void init()
{	
	rjesSmSkolarinaListaForm = new RjesSmSkolarinaListaForm(this);
	addForm(rjesSmSkolarinaListaForm);
	// Holds only the list form, with no lookups and no master-detail link.
	addFrameComponent(rjesSmSkolarinaListaForm);
}

/**
 * Poziv metode IsvuGridFormReportPreview.preview s naslovom izvještaja.
 */
public void preview(){
	// The report title is the list title with the "Lista-" prefix removed, giving "Rješenje o
	// smanjenju školarine"; a title without that prefix would lose its first six characters.
	IsvuGridFormReportPreview.preview(this, 
			RjesSmSkolarinaFrame.RJESSMSKOLARINA_LISTA_TITLE.substring(
					"Lista-".length()));
}

}
