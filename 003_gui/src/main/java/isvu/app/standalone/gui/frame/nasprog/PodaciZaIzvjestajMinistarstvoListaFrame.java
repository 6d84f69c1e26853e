/*
 * Shows a single list form that fills the frame and offers a grid report preview titled "Smjerovi
 * u akademskim godinama".
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.PodaciZaIzvjestajMinistarstvoListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PodaciZaIzvjestajMinistarstvoListaFrame extends ClassicFormFrame {

	protected PodaciZaIzvjestajMinistarstvoListaForm podaciZaIzvjestajMinistarstvoListaForm;

    public PodaciZaIzvjestajMinistarstvoListaFrame() {
        super();
     setHelpIDString("ID_PodZaMinLista");
    }

    protected void init() {
    	
    	podaciZaIzvjestajMinistarstvoListaForm=new PodaciZaIzvjestajMinistarstvoListaForm(this);
    	
    	addForm(podaciZaIzvjestajMinistarstvoListaForm);
    	// The form is registered with the frame and also placed as its only visible component.
    	addFrameComponent(podaciZaIzvjestajMinistarstvoListaForm);
    	
       	}

    public void preview() {
         IsvuGridFormReportPreview.preview(this,"Smjerovi u akademskim godinama");
    }

    
}
