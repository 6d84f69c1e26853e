/*
 * Shows one list form of IznimnoUspjesanStudentPPU records, the window named by the list binding
 * in IznimnoUspjesanStudentPPUFrame; init registers the form as the frame's only component, and
 * preview prints its grid.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.IznimnoUspjesanStudentPPUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor s jednom formom, s liste.
 */
public class IznimnoUspjesanStudentPPUListaFrame extends ClassicFormFrame {

  protected IznimnoUspjesanStudentPPUListaForm iznimnoUspjesanStudentPPUListaForm;

  protected void init() {
    iznimnoUspjesanStudentPPUListaForm = new IznimnoUspjesanStudentPPUListaForm(this);

    addForm(iznimnoUspjesanStudentPPUListaForm);
    addFrameComponent(iznimnoUspjesanStudentPPUListaForm);
  }

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Iznimno uspješan student");
	}

}
