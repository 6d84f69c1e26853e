/*
 * Builds a single-record form over OrgJedMrezaUniWrapper. It pairs a unit code (sifOrgJed) and the
 * unit's name with a network code (sifMrezaUni), a yes/no activity flag and a domain text field.
 * The constructor creates the wrapper, binds the fields and then calls addToForm; the wrapper must
 * exist first, because every binding reads orgJedMrezaUni.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OrgJedMrezaUniWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za dohvat, pregled i modifikaciju reda nad bazičnom strukturnom tabicom.
 */
public class OrgJedMrezaUniForm extends FreeForm {

  protected OrgJedMrezaUniWrapper orgJedMrezaUni;

  public OrgJedMrezaUniForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // Built without an expand constraint, whereas the matching list form passes one that attaches
    // the orgJed and mrezaUni relations.
    setWrapper(orgJedMrezaUni = new OrgJedMrezaUniWrapper());
    orgJedMrezaUni.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {

    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustanove", "", 4, this);
    addFormField(sifOrgJedFF, orgJedMrezaUni.sifOrgJed);

    simpleLayoutAddNewline();

    // The surrounding newlines put this wide name field on a row of its own.
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv", "", 70, this);
    addFormField(orgJedNazOrgJedFF, orgJedMrezaUni.orgJed.nazOrgJed);

    simpleLayoutAddNewline();

    FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Šifra mreže sveučilišta", "", 4, this);
    addFormField(sifMrezaUniFF, orgJedMrezaUni.sifMrezaUni);

    // The two arrays are index-aligned, so "D" shows as "Da" and "N" as "Ne".
    String[] valDaNe = new String[]{"D", "N"};
    String[] displayDaNe = new String[]{"Da", "Ne"};
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // GUI version 1 gets a plain combo with width argument 2. Other versions get the icon overload
    // with width 3, with the accept icon for "D" and the error icon for "N". Both default to "N",
    // whereas the OrgJedListaForm combos default to "D".
    if (GUIApplicationContext.getGuiVersion() == 1) {
      FormField aktivnaUMreziFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaUMrezi", "Ustanova aktivna u mreži", "", 2, valDaNe, displayDaNe, "N", false, this);
      addFormField(aktivnaUMreziFF, orgJedMrezaUni.aktivnaUMrezi);
    } else {
      FormField aktivnaUMreziFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivnaUMrezi", "Ustanova aktivna u mreži", "", 3, valDaNe, displayDaNe, new Icon[]{yesIcon, noIcon}, "N",
          false, false, this);
      addFormField(aktivnaUMreziFF, orgJedMrezaUni.aktivnaUMrezi);
    }

    // The field key "F.orgJedEduGAINDomena" matches the bound column name, although the local
    // variable is named differently.
    FormField orgJedEduGainMrezaUniFF = new TextFormField("F.orgJedEduGAINDomena", "EduGAIN domena ustanove", "", 5, this);
    addFormField(orgJedEduGainMrezaUniFF, orgJedMrezaUni.orgJedEduGAINDomena);
  }

}
