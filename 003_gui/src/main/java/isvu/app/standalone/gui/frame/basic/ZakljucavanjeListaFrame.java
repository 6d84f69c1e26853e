package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZakljucavanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Javna klasa ZakljucavanjeListaFrame predstavlja glavni prozor aplikacije za praćenje 
 * zaključavanja, ali u obliku mreže s više evidentiranih zaključavanja.
 *
 */
@SuppressWarnings("serial")
public class ZakljucavanjeListaFrame extends ClassicFormFrame {

    /** Varijabla koja predstavlja formu s listom zaključavanja. */
    protected ZakljucavanjeListaForm zakljucavanjeListaForm;

    /**
     * Metoda u kojoj se ova klasa stvara svoja forma, odnosno instanciraju dodatni prozori i
     * njihove forme, te povezuju.
     */
    protected void init() {
        // The list form is tied to this frame and shown as its only component.
        zakljucavanjeListaForm = new ZakljucavanjeListaForm(this);
        addForm(zakljucavanjeListaForm);
        addFrameComponent(zakljucavanjeListaForm);
    }

    /** Metoda koja prikazuje pregled ispisa mreze s listom evidentiranih zaključavanja. */
    public void preview() {

        // The preview title is fixed and does not depend on the rows shown.
        IsvuGridFormReportPreview
                .preview(this, "Zaključavanje");
    }

}
