package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.OcjenaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
    Ovo je default lista frame koji hendla Ocjene.
    Sav dizajn i funkcionalnost definirani su u OcjenaMLListaForm klasi.
*/
public class OcjenaMLListaFrame extends ClassicFormFrame {

    /**
     * The list form for grades; preview prints the grid it shows.
     */
    protected OcjenaMLListaForm ocjenaForm;

    /**
    Inicijalizira frame, djecu i formu.
    */
    protected void init() {
        ocjenaForm =new OcjenaMLListaForm(this);

        // Dodajemo formu v frame
        addForm(ocjenaForm);

        // Dodajemo formu v container
        addFrameComponent(ocjenaForm);
    }

    /**
    Za pregled frame koristi zajednicku klasu IsvuGridFormReportPreview.
    */
    public void preview() {
        // Reuses the shared grid report with the title "Ocjene".
        IsvuGridFormReportPreview.preview(this,"Ocjene");
    }
}
