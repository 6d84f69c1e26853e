package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZahtjevPonUpPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Javna klasa ZahtjevPonUpPredListaFrame predstavlja glavni prozor aplikacije za pracenje zahtjeva za
 * ponovni upis predmeta, ali u obliku mreže.
 */
@SuppressWarnings("serial")
public class ZahtjevPonUpPredListaFrame extends ClassicFormFrame {

    /** Varijabla koja predstavlja formu za unos zahtjeva za ponovni upis predmeta. */
    protected ZahtjevPonUpPredListaForm zahtjevPonUpPredListaForm;

    /**
     * Metoda u kojoj se ova klasa stvara svoja forma, odnosno instanciraju dodatni prozori i
     * njihove forme, te povezuju.
     */
    protected void init() {
        // The form is registered with the frame and added as its visible component, in that order,
        // as in the other frames.
        zahtjevPonUpPredListaForm = new ZahtjevPonUpPredListaForm(this);
        addForm(zahtjevPonUpPredListaForm);
        addFrameComponent(zahtjevPonUpPredListaForm);
    }

    /** Metoda koja prikazuje pregled ispisa mreze sa zahtjevima za ponovni upis predmeta. */
    public void preview() {
        // This previews the grid of this frame under the title given.
        IsvuGridFormReportPreview
                .preview(this, "Zahtjev za ponovni upis predmeta - student");
    }
}
