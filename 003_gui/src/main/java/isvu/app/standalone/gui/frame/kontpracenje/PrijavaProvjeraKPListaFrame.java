/*
 * Builds a frame around one PrijavaProvjeraKPListaForm. An anonymous subclass adjusts row
 * selection when the form serves as a lookup, and preview supplies the grid report title.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.kontpracenje.PrijavaProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class PrijavaProvjeraKPListaFrame extends ClassicFormFrame {
  protected PrijavaProvjeraKPListaForm prijavaProvjeraKPListaForm;

  protected void init() {
    prijavaProvjeraKPListaForm = new PrijavaProvjeraKPListaForm(this) {
        public void setLookup(boolean isLookup) {
            super.setLookup(isLookup);
            // This runs after super.setLookup, so isLookup() reads the mode just set; outside
            // lookup mode the selection mode is left as it was. A parent frame named raspored2KP
            // or rasporedKP can select several separate row ranges, and any other parent gets one
            // contiguous range, which Swing still lets span several rows.
            if (isLookup()) {
                if (getParentFrame().getName().equals("raspored2KP") ||
                         getParentFrame().getName().equals("rasporedKP")) {
                    tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
               } else {
                    tablePanel.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
               }
            }
        }
    };
    addForm(prijavaProvjeraKPListaForm);
    addFrameComponent(prijavaProvjeraKPListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Prijava studenta na provjeru");
  }
}
