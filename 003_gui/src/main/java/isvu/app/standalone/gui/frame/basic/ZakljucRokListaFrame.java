package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZakljucRokGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Javna klasa ZakljucRokListaFrame prikazuje listu zaključavanja rokova.
 * 
 */
@SuppressWarnings("serial")
public class ZakljucRokListaFrame extends ClassicFormFrame {

    /** Glavna forma. */
    protected ZakljucRokGlavaListaForm zakljucRokGlavaLista;

    /**
     * Podrazumijevani konstruktor stvara novi objekt klase
     * <code>ZakljucRokListaFrame</code> s kontekstom pomoći.
     */
    public ZakljucRokListaFrame() {
        // The help ID is set in the constructor, so it is in place before init builds the form.
        setHelpIDString("ID_zakljucRok");
    }

    /**
     * Metoda u kojoj se ova klasa stvara svoje forme, odnosno instanciraju dodatni prozori i
     * njihove forme, te povezuju.
     */
    protected void init() {

    	// The form needs this frame as its owner before it is registered.
    	zakljucRokGlavaLista = new ZakljucRokGlavaListaForm(this);

    	// definiraj glavnu formu
        addForm(zakljucRokGlavaLista);
        addFrameComponent(zakljucRokGlavaLista);

    }

    /**
     * Metoda koja prikazuje pregled ispisa mreze.
     */
    public void preview() {
        // The preview covers the rows currently in the grid, under this title.
        IsvuGridFormReportPreview.preview(this, "Zaključavanje rokova");
    }
}
