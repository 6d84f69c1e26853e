package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZahtjevSlanjeUISeVOXListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Programerska izvedba klase ZahtjevSlanjeUISeVOXListaFrame predstavlja glavni prozor aplikacije za
 * praćenje zahtjeva za slanje podataka o studentovom studiju u ISeVO.
 * 
 */
@SuppressWarnings("serial")
public class ZahtjevSlanjeUISeVOXListaFrame extends ClassicFormFrame {

    /** Varijabla koja predstavlja formu za unos zahtjeva za slanje podataka o studentovom studiju u
     * ISeVO. */
    protected ZahtjevSlanjeUISeVOXListaForm zahtjevSlanjeUISeVOXListaForm;

    /**
     * Metoda u kojoj se ova klasa stvara svoja forma, odnosno instanciraju dodatni prozori i
     * njihove forme, te povezuju.
     */
    protected void init() {
        // The form is built here and handed to the frame both as a form and as a component.
        zahtjevSlanjeUISeVOXListaForm = new ZahtjevSlanjeUISeVOXListaForm(this);
        addForm(zahtjevSlanjeUISeVOXListaForm);
        addFrameComponent(zahtjevSlanjeUISeVOXListaForm);
    }

    /**
     * Metoda koja prikazuje pregled ispisa mreze sa zahtjevima.
     */
    public void preview() {
        // The title is printed on the grid report preview.
        IsvuGridFormReportPreview.preview(this, "Zahtjev za slanje podataka o studentovom studiju u ISeVO");
    }

}
