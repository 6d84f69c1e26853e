/*
 * A header form for per-institution request limits. It shows the institution code, the unit name
 * and the name of the related genOrgJed unit. The wrapper is built before the fields that bind to
 * it. Before a query, all three fields are filled from Globals.temUstanova.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.BrojRestZahtjevaOgranicenjaGlavaWrapper;

public class BrojRestZahtjevaOgranicenjaGlavaForm extends FreeForm {
  protected BrojRestZahtjevaOgranicenjaGlavaWrapper brojRestZahtjevaOgranicenjaGlava;

  public BrojRestZahtjevaOgranicenjaGlavaForm(FormFrame frame) {
    // Calls the superclass constructor without a title. There is no constructor here that takes a
    // title.
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // This one path reaches both orgJed and orgJed.genOrgJed, which genOrgJedFF needs for the
    // parent name.
    rwec.setAttachPattern("/brojRestZahtjevaOgranicenjaGlava/orgJed/genOrgJed");
    setWrapper(brojRestZahtjevaOgranicenjaGlava = new BrojRestZahtjevaOgranicenjaGlavaWrapper(rwec));
    brojRestZahtjevaOgranicenjaGlava.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifVUFF;
    FormField nazOrgJedFF;
    FormField genOrgJedFF;

    sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, brojRestZahtjevaOgranicenjaGlava.sifVU);

    nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 12, this);
    addFormField(nazOrgJedFF, brojRestZahtjevaOgranicenjaGlava.orgJed.nazOrgJed);

    genOrgJedFF = new TextFormField("F.genOrgJed", "", "", 12, this);
    addFormField(genOrgJedFF, brojRestZahtjevaOgranicenjaGlava.orgJed.genOrgJed.nazOrgJed);
  }

  /**
   * Prefills the code, the unit name and the genOrgJed name from Globals.temUstanova. Unlike
   * AAIImenikForm, it calls no wrapperToForm and moves no focus.
   */
  public void beforeQuery() {
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.genOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
  }
}
