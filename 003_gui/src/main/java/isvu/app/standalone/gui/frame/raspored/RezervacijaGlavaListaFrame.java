/*
 * Shows all reservation headers in a single list form. init creates, registers and lays out that
 * form, and preview renders it as a grid report with a fixed title.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.raspored.RezervacijaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RezervacijaGlavaListaFrame extends ClassicFormFrame {

    protected RezervacijaGlavaListaForm rezervacijaGlavaListaForm;

    protected void init() {
        rezervacijaGlavaListaForm = new RezervacijaGlavaListaForm(this);

        addForm(rezervacijaGlavaListaForm);
        addFrameComponent(rezervacijaGlavaListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Pregled svih podatka o rezervacijama");
    }
}
