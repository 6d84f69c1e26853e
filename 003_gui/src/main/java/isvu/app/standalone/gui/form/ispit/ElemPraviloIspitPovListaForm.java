/*
 * Grid form that lists the elements of exam committee rules, one row per
 * ElemPraviloIspitPovWrapper record, joined to the rule it belongs to. The constructor builds the
 * wrapper first, then the form fields bound to that wrapper's fields, then calls addToForm. The
 * order matters because setDefaultFormFields reads the elemPraviloIspitPov field that
 * setDefaultWrapper assigns. When the application name starts with "isvuzav", insert, delete and
 * update are refused.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ElemPraviloIspitPovWrapper;

public class ElemPraviloIspitPovListaForm extends GridForm {

  protected ElemPraviloIspitPovWrapper elemPraviloIspitPov;


  public ElemPraviloIspitPovListaForm(FormFrame frame) {
    super(frame);

    // This must run before setDefaultFormFields, which reads subfields of elemPraviloIspitPov; in
    // the reverse order that field would still be null.
    setDefaultWrapper();

    setDefaultFormFields();

    addToForm();
  }



  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/elemPraviloIspitPov/praviloIspitPov/*");

    // The assignment inside the call keeps a typed reference in the field, so later methods can
    // reach its subfields directly.
    setWrapper(elemPraviloIspitPov = new ElemPraviloIspitPovWrapper(rwec));

    // Rows sort by the rule's sifVU, then its akGodinaOd, then rbrIzlazNaIspit.
    elemPraviloIspitPov.setOrderBy(new WrapperField[] {
      elemPraviloIspitPov.praviloIspitPov.sifVU,
      elemPraviloIspitPov.praviloIspitPov.akGodinaOd,
      elemPraviloIspitPov.rbrIzlazNaIspit
    });

    // The nested praviloIspitPov wrapper is fetched along with the element, since the sort order
    // above uses its columns.
    setFetchFields(new Object[] {
      elemPraviloIspitPov,
      elemPraviloIspitPov.praviloIspitPov
    });
  }

  public void setDefaultFormFields() {
    FormField sifElemPraviloIspitPovFF = new TextFormField(
        "F.sifElemPraviloIspitPov", "Šifra elementa pravila",
        "", 4, this);
    addFormField(sifElemPraviloIspitPovFF,
        elemPraviloIspitPov.sifElemPraviloIspitPov, false, true);
    // The key is shown but cannot be typed into.
    sifElemPraviloIspitPovFF.setInputEnabled(false);

    FormField sifPraviloIspitPovFF = new TextFormField(
        "F.sifPraviloIspitPov", "Pravilo",
        "", 4, this);
    addFormField(sifPraviloIspitPovFF,
        elemPraviloIspitPov.sifPraviloIspitPov);

    FormField rbrIzlazNaIspitFF = new TextFormField(
        "F.rbrIzlazNaIspit", "Rbr. izlaska",
        "", 11, this);
    addFormField(rbrIzlazNaIspitFF,
        elemPraviloIspitPov.rbrIzlazNaIspit, true, true);
    rbrIzlazNaIspitFF.setDefaultToolTip(
        "Redni broj izlaska na ispit");
    rbrIzlazNaIspitFF.
    setUserDefinedReportLongName("Redni broj izlaska na ispit");

    // The value and display arrays are parallel and must have the same length: stored "2" is shown
    // as "Ispis sa studija", and "1" is passed below as the default.
    String[] oznAkcijaValues        = new String[] {"1", "2", "3"};
    String[] oznAkcijaDisplayValues = new String[] {"Ponovni upis predmeta",
                                                    "Ispis sa studija",
                                                    "Nema akcije"};
    FormField oznAkcijaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.oznAkcija", "Postupak nakon pada pred pov.",
        "", 25, oznAkcijaValues, oznAkcijaDisplayValues, "1", false, this);
    addFormField(oznAkcijaFF, elemPraviloIspitPov.oznAkcija, true, true);
    oznAkcijaFF.setDefaultToolTip(
        "Akcija koja se poduzima ako student padne pred povjerenstvom.");
  }

  // Insert, delete and update are not allowed in the "isvuzav" application
  protected boolean isActionPermittedMD(String action) {
    // Actions are matched by their exact label text, including the key hint. Any other action, or
    // any other application name, falls through to the superclass rule.
    if ((ApplicationContext.getApplicationName().startsWith("isvuzav")) &&
        (action.equals("Unesi (F8)") ||
        action.equals("Obriši (F3)") ||
        action.equals("Izmijeni (F9)")))
      return false;
    else
      return super.isActionPermittedMD(action);
  }

}
