/*
 * Shows the timetable rules and constraints in a single list form, and previews that form as a
 * grid report under a fixed descriptive title.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.raspored.PraviloRaspListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PraviloRaspListaFrame extends ClassicFormFrame {
    protected PraviloRaspListaForm praviloRaspListaForm;

    protected void init() {
        praviloRaspListaForm = new PraviloRaspListaForm(this);

        addForm(praviloRaspListaForm);
        addFrameComponent(praviloRaspListaForm);
    }

    /**
     * The report title is fixed here and does not depend on the form's content.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Opis pravila i ograničenja pri izradi satnice");
    }
}
