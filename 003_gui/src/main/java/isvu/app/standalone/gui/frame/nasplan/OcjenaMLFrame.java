package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.OcjenaMLForm;

/**
 * Ovo je default frame koji hendla podatke Ocjena.
 * Sav dizajn i funkcionalnost definirani su u OcjenaMLForm klasi.
 */
public class OcjenaMLFrame extends ClassicFormFrame {

    public static final String OCJENAML_LISTA_NAME = "ocjena_lista";
    public static final String OCJENAML_LISTA_TITLE = "Lista - ocjene";
    /**
     * The same values are passed literally to bindList in init; keep them in step.
     */
    public static final String OCJENAML_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasplan.OcjenaMLListaFrame";

    protected OcjenaMLForm ocjenaForm;

    public OcjenaMLFrame() {
        super();
        setHelpIDString("ID_ocjena");
    }

    /**
    Inicijalizira frame, djecu i formu.
    */
    protected void init() {
        // Created before addForm and bindList, which both rely on this form.
        ocjenaForm = new OcjenaMLForm(this);

        // Dodajemo formu v frame
        addForm(ocjenaForm);

        // Dodajemo formu v container
        addFrameComponent(ocjenaForm);
        //dodajem vezu na listu
        bindList("ocjena_lista", "Lista - ocjene","isvu.app.standalone.gui.frame.nasplan.OcjenaMLListaFrame");
    }
}
