/*
 * A grid of request-limit rows per institution code, showing today's request count and the allowed
 * daily maximum. The wrapper is built and its two numeric fields formatted before the columns bind
 * to them.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.BrojRestZahtjevaOgranicenjaWrapper;

public class BrojRestZahtjevaOgranicenjaListaForm extends GridForm {
  /**
   * Package-private wrapper, set in setDefaultWrapper before setDefaultFormFields reads it.
   */
  BrojRestZahtjevaOgranicenjaWrapper brojRestZahtjevaOgranicenja;

  public BrojRestZahtjevaOgranicenjaListaForm(FormFrame frame) {
    this(frame, null);
  }

  public BrojRestZahtjevaOgranicenjaListaForm(FormFrame frame, String title) {
    super(frame, title);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The pattern names only the root path, so no joined rows are attached and every column reads
    // the root row.
    rwec.setAttachPattern("/brojRestZahtjevaOgranicenja");
    setWrapper(brojRestZahtjevaOgranicenja = new BrojRestZahtjevaOgranicenjaWrapper(rwec));
    // Both counters use the same "###,###,###" pattern, which groups digits in threes for display.
    brojRestZahtjevaOgranicenja.trenutniBrojZahtjeva.setFormat("###,###,###");
    brojRestZahtjevaOgranicenja.maxBrojZahtjeva.setFormat("###,###,###");
    brojRestZahtjevaOgranicenja.setDefaultOrderBy();
    // Only the root wrapper is fetched, since there are no joined columns.
    setFetchFields(new Object[] {brojRestZahtjevaOgranicenja});
  }

  public void setDefaultFormFields() {
    FormField sifVUFF;
    FormField trenutniBrojZahtjevaFF;
    FormField maxBrojZahtjevaFF;

    sifVUFF = new TextFormField("F.sifVU", "Šifra učilišta", "", 4, this);
    addFormField(sifVUFF, brojRestZahtjevaOgranicenja.sifVU);

    trenutniBrojZahtjevaFF = new TextFormField("F.trenutniBrojZahtjeva", "Današnji broj zahtjeva", "", 6, this);
    addFormField(trenutniBrojZahtjevaFF, brojRestZahtjevaOgranicenja.trenutniBrojZahtjeva);

    maxBrojZahtjevaFF = new TextFormField("F.maxBrojZahtjeva", "Dopušteni dnevni broj zahtjeva", "", 6, this);
    addFormField(maxBrojZahtjevaFF, brojRestZahtjevaOgranicenja.maxBrojZahtjeva);
  }

}
