/*
 * Shows the rows of a StudIstekliEIBezUpisaUTekucuAkGodWrapper in a grid, sorted by sifVU and then
 * datIstekaTemPov, and refuses the change, insert and delete actions. The constructor builds the
 * wrapper first, then binds one form field to each shown column, then adds the fields to the form.
 * The identity status column is shown through a combo box that turns one-letter codes into
 * readable labels.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.StudIstekliEIBezUpisaUTekucuAkGodWrapper;

public class StudIstekliEIBezUpisaUTekucuAkGodListaForm
  extends GridForm {

  /** Studenti istekli elektronički identiteti bez upisa u tekuću akademsku godinu. */
  protected StudIstekliEIBezUpisaUTekucuAkGodWrapper studIstekliEIBezUpisaUTekucuAkGod;

  /** Konstruktor forme.
   * @param frame okvir forme
   */
  public StudIstekliEIBezUpisaUTekucuAkGodListaForm(FormFrame frame) {
    // The order of these calls matters: setDefaultFormFields reads columns from the
    // studIstekliEIBezUpisaUTekucuAkGod field, which stays null until setDefaultWrapper has
    // assigned it.
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // The assignment inside the setWrapper call both hands the wrapper to the form and keeps a
    // typed reference in the field for the column lookups that follow.
    setWrapper(studIstekliEIBezUpisaUTekucuAkGod = new StudIstekliEIBezUpisaUTekucuAkGodWrapper());
    studIstekliEIBezUpisaUTekucuAkGod.setOrderBy(new WrapperField[] {
            studIstekliEIBezUpisaUTekucuAkGod.sifVU, studIstekliEIBezUpisaUTekucuAkGod.datIstekaTemPov});
    // The wrapper object itself, not a list of single columns, is passed as the only fetch field.
    setFetchFields(new Object[]{studIstekliEIBezUpisaUTekucuAkGod});
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 13, this);
    addFormField(sifVUFF, studIstekliEIBezUpisaUTekucuAkGod.sifVU, false, false);

    FormField jmbagFF = new TextFormField("F.JMBAG", "JMBAG studenta", "", 15, this);
    addFormField(jmbagFF, studIstekliEIBezUpisaUTekucuAkGod.JMBAG, true, true);

    FormField jmbgFF = new TextFormField("F.JMBG", "JMBG studenta", "", 15, this);
    addFormField(jmbgFF, studIstekliEIBezUpisaUTekucuAkGod.JMBG, false, false);

    FormField oibFF = new TextFormField("F.OIB", "OIB studenta", "", 15, this);
    addFormField(oibFF, studIstekliEIBezUpisaUTekucuAkGod.OIB, false, false);

    FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
    addFormField(imeStudFF, studIstekliEIBezUpisaUTekucuAkGod.imeStud, true, true);

    FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 20, this);
    addFormField(prezStudFF, studIstekliEIBezUpisaUTekucuAkGod.prezStud, true, true);

    FormField AAIkorisnickaOznakaFF = new TextFormField("F.AAIkorisnickaOznaka", "AAI korisnička oznaka", "", 25, this);
    addFormField(
      AAIkorisnickaOznakaFF, studIstekliEIBezUpisaUTekucuAkGod.AAIkorisnickaOznaka, true, true);

    FormField AAIuidFF = new TextFormField("F.AAIuid", "AAI UID", "", 20, this);
    addFormField(AAIuidFF, studIstekliEIBezUpisaUTekucuAkGod.AAIuid, false, false);

    FormField emailNaVUFF = new TextFormField("F.emailNaVU", "E-mail na visokom učilištu", "", 25, this);
    addFormField(emailNaVUFF, studIstekliEIBezUpisaUTekucuAkGod.emailNaVU, false, false);

    // status elektroničkog identiteta
    String[] realValues = {"N", "Z", "B", "K", "G", "H"};
    // Codes and labels are paired by index, so both arrays must keep the same length and order.
    // For example, the code K at index 3 is shown as Kreiran, and N, the default passed below, is
    // shown as Nije kreiran.
    String[] displayValues = {
      "Nije kreiran", "Postavljen zahtjev za kreiranjem", "Postavljen zahtjev za brisanjem",
      "Kreiran", "Greška kod kreiranja", "Greška kod brisanja"
    };
    FormField virtualIDstatusFF = ComboBoxFormFieldFactory.createComboBoxFormField(
      "F.virtualIDstatus", "Status elektroničkog identiteta", "",
      20, realValues, displayValues, "N", false, this);
    addFormField(virtualIDstatusFF, studIstekliEIBezUpisaUTekucuAkGod.virtualIDStatus, true, true);

    FormField datIstekaTemPovFF = new TextFormField("F.datIstekaTemPov", "Datum isteka", "", 15, this);
    addFormField(datIstekaTemPovFF, studIstekliEIBezUpisaUTekucuAkGod.datIstekaTemPov, true, true);
  }

  protected boolean isActionPermittedRoot(String action) {
    // Actions are matched as exact label strings, hotkey text included. The action must not be
    // null, because equals is called on it. Every other action is decided by the parent class.
    if (action.equals("Izmijeni (F9)")
        || action.equals("Unesi (F8)")
        || action.equals("Obriši (F3)")) {
      return false;
    }
    else {
      return super.isActionPermittedRoot(action);
    }
  }
}
