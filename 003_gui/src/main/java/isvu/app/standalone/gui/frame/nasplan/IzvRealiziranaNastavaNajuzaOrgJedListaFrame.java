/*
 * Shows one grid form listing the narrowest organisational units of courses. init builds the form
 * with this frame as owner and registers it twice, with addForm and addFrameComponent. preview
 * hands the frame and a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvRealiziranaNastavaNajuzaOrgJedListaFrame extends ClassicFormFrame {

  protected IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm;

  @Override
  protected void init() {
    izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm = new IzvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm(this);

    addForm(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm);
    addFrameComponent(izvRealiziranaNastavaPredmetiNajuzaOrgJedGlavaListaForm);
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Lista najužih ustrojstvenih jedinica predmeta");
  }

}
