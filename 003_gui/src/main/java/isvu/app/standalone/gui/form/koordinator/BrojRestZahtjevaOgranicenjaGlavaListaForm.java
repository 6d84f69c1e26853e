/*
 * A grid listing request-limit header rows, showing the institution code and unit name. The
 * wrapper is built first, then the two columns bound to it.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.BrojRestZahtjevaOgranicenjaGlavaWrapper;

public class BrojRestZahtjevaOgranicenjaGlavaListaForm extends GridForm {
  protected BrojRestZahtjevaOgranicenjaGlavaWrapper brojRestZahtjevaOgranicenjaGlava;

  public BrojRestZahtjevaOgranicenjaGlavaListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The path reaches orgJed.genOrgJed as well, but this grid shows only orgJed.nazOrgJed.
    rwec.setAttachPattern("/brojRestZahtjevaOgranicenjaGlava/orgJed/genOrgJed");
    setWrapper(brojRestZahtjevaOgranicenjaGlava = new BrojRestZahtjevaOgranicenjaGlavaWrapper(rwec));
    brojRestZahtjevaOgranicenjaGlava.setDefaultOrderBy();
    // Fetches the root row and its orgJed, which fill the code and unit-name columns.
    setFetchFields(new Object[] {brojRestZahtjevaOgranicenjaGlava, brojRestZahtjevaOgranicenjaGlava.orgJed});
  }

  public void setDefaultFormFields() {
    FormField sifVUFF;
    FormField nazOrgJedFF;

    sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, brojRestZahtjevaOgranicenjaGlava.sifVU);

    nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv učilišta", "", 12, this);
    addFormField(nazOrgJedFF, brojRestZahtjevaOgranicenjaGlava.orgJed.nazOrgJed);
  }

}
