/*
 * Opens a window with one list form, built with this frame as its owner and registered as both a
 * form and the frame's only component; preview prints that grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.IspisPrivrLozinkiStudGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor liste.
 */
public class IspisPrivrLozinkiStudListaFrame extends ClassicFormFrame {

  protected IspisPrivrLozinkiStudGlavaListaForm ispisPrivrLozinkiStudGlavaLista;

  protected void init() {
    ispisPrivrLozinkiStudGlavaLista = new IspisPrivrLozinkiStudGlavaListaForm(this);

    addForm(ispisPrivrLozinkiStudGlavaLista);
    addFrameComponent(ispisPrivrLozinkiStudGlavaLista);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Ispis privremenih lozinki za studomat");
  }

}
