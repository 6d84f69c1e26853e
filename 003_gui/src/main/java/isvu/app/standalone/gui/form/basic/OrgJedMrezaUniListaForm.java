/*
 * Builds a grid over OrgJedMrezaUniWrapper rows with the same columns as OrgJedMrezaUniForm, with
 * or without a title passed to the parent grid. Each constructor creates the wrapper, binds the
 * fields and then calls addToForm. Fields read orgJedMrezaUni, so setDefaultWrapper must come
 * first. The wrapper attaches the mrezaUni and orgJed relations, which lets the grid show the unit
 * name next to each code.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedMrezaUniWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za pregled i odabir redova nad bazičnim strukturnim tablicama.
 */
public class OrgJedMrezaUniListaForm extends GridForm {

  protected OrgJedMrezaUniWrapper orgJedMrezaUni;

  /**
   * The two constructors differ only in whether naslov is passed to super; both then make the same
   * three calls in the same order.
   */
  public OrgJedMrezaUniListaForm(FormFrame frame, String naslov) {
    super(frame, naslov);
    setDefaultWrapper();
    setDefaultFormFields();

    addToForm();

  }

  public OrgJedMrezaUniListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Two paths joined by "|"; the orgJed path covers the orgJed.nazOrgJed column bound below.
    rwec.setAttachPattern("/orgJedMrezaUni/mrezaUni|/orgJedMrezaUni/orgJed");
    setWrapper(orgJedMrezaUni = new OrgJedMrezaUniWrapper(rwec));
    orgJedMrezaUni.setDefaultOrderBy();
    // The whole wrapper plus orgJed.nazOrgJed, which is the only nested column this grid binds.
    setFetchFields(new Object[]{orgJedMrezaUni, orgJedMrezaUni.orgJed.nazOrgJed});
  }

  public void setDefaultFormFields() {

    // Width arguments here are 5 for the codes, where the single-record form uses 4.
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustanove", "", 5, this);
    addFormField(sifOrgJedFF, orgJedMrezaUni.sifOrgJed);

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv", "", 70, this);
    addFormField(orgJedNazOrgJedFF, orgJedMrezaUni.orgJed.nazOrgJed);

    FormField sifMrezaUniFF = new TextFormField("F.sifMrezaUni", "Šifra mreže sveučilišta", "", 5, this);
    addFormField(sifMrezaUniFF, orgJedMrezaUni.sifMrezaUni);

    String[] valDaNe = new String[]{"D", "N"};
    String[] displayDaNe = new String[]{"Da", "Ne"};
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // Same version split as the single-record form: width 2 with no icons for GUI version 1, and
    // width 3 with the accept and error icons otherwise, both defaulting to "N".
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

    FormField orgJedEduGainMrezaUniFF = new TextFormField("F.orgJedEduGAINDomena", "EduGAIN domena ustanove", "", 5, this);
    addFormField(orgJedEduGainMrezaUniFF, orgJedMrezaUni.orgJedEduGAINDomena);
  }

}
