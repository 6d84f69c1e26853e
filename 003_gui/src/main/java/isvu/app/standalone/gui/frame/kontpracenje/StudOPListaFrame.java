/*
 * Builds a frame around one StudOPListaForm in the same way as the other list frames. An anonymous
 * subclass sets the table's selection mode when the form is used as a lookup, and preview uses the
 * title Student.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.kontpracenje.StudOPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class StudOPListaFrame extends ClassicFormFrame{
  protected StudOPListaForm studOPListaForm;

  protected void init() {
    studOPListaForm = new StudOPListaForm(this) {
        public void setLookup(boolean isLookup) {
            super.setLookup(isLookup);
            // As a lookup for raspored2KP or rasporedKP, several row ranges can be selected; for
            // any other parent, only one contiguous range. Nothing changes when the form is not a
            // lookup.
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

    addForm(studOPListaForm);
    addFrameComponent(studOPListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Student");
  }
}
