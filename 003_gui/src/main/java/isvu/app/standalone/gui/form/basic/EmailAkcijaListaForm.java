/*
 * Shows e-mail actions in a grid backed by an EmailAkcijaWrapper, with text fields for the code
 * and name and two yes/no combo boxes for the mandatory and active flags. The constructor must
 * create the wrapper before the fields, because each field is bound to one of the wrapper's
 * columns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EmailAkcijaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class EmailAkcijaListaForm extends GridForm {
  
  /**
   * Set once by setDefaultWrapper; every field definition below reads its columns.
   */
  protected EmailAkcijaWrapper emailAkcija;

  public EmailAkcijaListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  public void setDefaultWrapper() {
    // Assigned inside the setWrapper call, so the form and this field hold the same wrapper.
    setWrapper(emailAkcija = new EmailAkcijaWrapper());
    emailAkcija.setDefaultOrderBy();
    setFetchFields(new Object[]{emailAkcija});
  }

  public void setDefaultFormFields() {
    FormField oznAkcijaFF = new TextFormField("F.oznAkcija", "Oznaka", "", 2, this);
    addFormField(oznAkcijaFF, emailAkcija.oznAkcija);

    FormField nazAkcijaFF = new TextFormField("F.nazAkcija", "Naziv akcije", "", 30, this);
    addFormField(nazAkcijaFF, emailAkcija.nazAkcija);

    FormField obaveznaFF;
    // Stored codes and shown labels are index-aligned: "D" shows as "Da" and "N" as "Ne". Both
    // combos reuse these arrays.
    String[] values = {"D", "N"};
    String[] displayValues = {"Da", "Ne"};
    // Version 1 uses a text-only combo of width 2. Other versions add one icon per value, in the
    // same order as values, and widen the combo to 3.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      obaveznaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavezna", "Obavezna?", "", 2, values, displayValues,  "N", false, this);
    } else {
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      obaveznaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavezna", "Obavezna?", "", 3, values, displayValues,new Icon[] {yesIcon, noIcon},  "N", false, false, this);
    }
    addFormField(obaveznaFF, emailAkcija.obavezna);

    FormField aktivnaFF;
    if (GUIApplicationContext.getGuiVersion() == 1) {
      // The mandatory flag defaults to "N", but a new action starts active with "D".
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna", "", 2, values, displayValues,  "D", false, this);
    } else {
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna", "", 3, values, displayValues,new Icon[] {yesIcon, noIcon},  "D", false, false, this);
    }
    addFormField(aktivnaFF, emailAkcija.aktivna);
 }

}
