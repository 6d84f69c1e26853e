/*
 * Shows a free-form header for a summary report: the institution code and name, its parent
 * institution's name, and an academic year pair. Before each query it fills the institution fields
 * from Globals.temUstanova and derives the current academic year from the institution code.
 * Preview is allowed only in the DATA state.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.koordinator.OpciPodaciPPUWrapper;

public class SumarniPPUGlavaForm extends FreeForm {

  protected OpciPodaciPPUWrapper ppuOpciPodaciWrapper;

  public SumarniPPUGlavaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/vPPUOpciPodaci/orgJed/nadOrgJed");
    setWrapper(ppuOpciPodaciWrapper = new OpciPodaciPPUWrapper());
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 7, this);
    addFormField(sifVUFF, ppuOpciPodaciWrapper.sifVU);
    sifVUFF.setDefaultToolTip("\u0160ifra");
    // The name field has no label; the tooltip and report name identify it.
    FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
    addFormField(nazVUFF, ppuOpciPodaciWrapper.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");
    nazVUFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 16, this);
    addFormField(orgJedNazGenOrgJedFF, ppuOpciPodaciWrapper.orgJed.nadOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");

    // The academic year pair starts on a new row.
    simpleLayoutAddNewline();
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, ppuOpciPodaciWrapper.akGodina);
    // Labeled "/" so the two year fields read as one span.
    FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
    addFormField(akGodina2FF, ppuOpciPodaciWrapper.akGodina2);
  }

  @Override
  public void beforeQuery() {

    // The code must be set first, because the year lookup below reads it back from the form field.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.nadOrgJed.nazOrgJed);

    // getAktAkGodina turns the institution code into the current academic year, which fills only
    // the first year field.
    int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
    setValue(getFormField("F.akGodina"), godina);
    // Copies the values set on the wrapper into the visible fields.
    wrapperToForm();
  }

  @Override
  protected boolean isActionPermittedRoot(String action) {
    // "Preview" is allowed only while the form state is DATA.
    if (action.equals("Preview"))
      return fsa.getState() == FSA.DATA ? true : false;
    else
      return super.isActionPermittedRoot(action);
  }

}
