/*
 * Hosts one grid form, widens its table selection when used as a lookup, and previews it as a
 * report under a fixed title.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.StudZaZalbuListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class StudZaZalbuListaFrame extends ClassicFormFrame {
    
	/**
	 * Null until init assigns it.
	 */
	protected StudZaZalbuListaForm studZaZalbuListaForm;
	
	protected void init() {    
        // The superclass lookup setup runs first; selection mode MULTIPLE_INTERVAL_SELECTION is then applied only in lookup
        // mode.
        studZaZalbuListaForm = new StudZaZalbuListaForm(this) {
            public void setLookup(boolean isLookup) {
                super.setLookup(isLookup);
                if (isLookup()) { 
                    tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                }
            } 
        }; 
        // Registration happens only after the anonymous subclass exists, so the frame works with
        // the overridden setLookup.
        addForm(studZaZalbuListaForm);
        addFrameComponent(studZaZalbuListaForm);
    }

    public void preview() {
        // The title is the only per-frame difference in this preview call.
        IsvuGridFormReportPreview.preview(this, "Studenti koji se mogu \u017ealiti na rezultat ispita");
    }
}
