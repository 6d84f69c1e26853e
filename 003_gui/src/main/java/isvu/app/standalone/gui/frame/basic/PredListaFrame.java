/*
 * Shows the Pred list form in a classic form frame. In lookup mode the form's table switches to
 * multiple-interval selection, and for applications whose name starts with isvuzav the table reads
 * from the vPredZaZav select name.
 */
package isvu.app.standalone.gui.frame.basic;

import javax.swing.ListSelectionModel;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.db.wrapper.basic.PredWrapper;

public class PredListaFrame extends ClassicFormFrame {

    protected PredListaForm predListaForm;

    protected void init() {
        predListaForm = new PredListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);
                // Checks isLookup() only after super has stored the flag; turning lookup off
                // leaves the table's selection mode unchanged.
                if (isLookup()) tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            }
        };

        //postavljanje select name-a u tablici za prikaz predmeta
        if(ApplicationContext.getApplicationName().startsWith("isvuzav")) {
            ((PredWrapper) predListaForm.getWrapper()).getTable().setSelectName("vPredZaZav");
        }

        // The select name is set before addForm, so the form is registered with it already in
        // place.
        addForm(predListaForm);

        addFrameComponent(predListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Predmet");
    }
}
