/*
 * Builds a grid of organisational-unit rows. The constructor first creates the OrgJedWrapper held
 * in orgJed, then binds one form field per column of that wrapper and its related wrappers, and
 * finally calls addToForm. The order matters: every field binding reads orgJed or one of its
 * nested wrappers, and orgJed is only assigned in setDefaultWrapper. Three yes/no columns are
 * combo boxes whose look depends on the GUI version, and all other columns are text fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Forma za pregled i odabir redova nad bazičnim strukturnim tablicama.
 */
public class OrgJedListaForm extends GridForm {

  /**
   * Created by setDefaultWrapper and read by setDefaultFormFields, which binds its columns and
   * those of its nested wrappers (mjesto, vrOrgJed, nadOrgJed, genOrgJed, matOrgJed); it is null
   * until setDefaultWrapper has run.
   */
  protected OrgJedWrapper orgJed;

  public OrgJedListaForm(FormFrame frame) {
    super(frame);
    // Must run before setDefaultFormFields, because with orgJed still null the first
    // orgJed.sifOrgJed argument would throw a NullPointerException.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/orgJed/nadOrgJed/*|/orgJed/matOrgJed/*|/orgJed/genOrgJed/*");
    // Assigns the field and registers the wrapper in one expression, so the grid and orgJed hold
    // the same wrapper object.
    setWrapper(orgJed = new OrgJedWrapper(rwec));
    orgJed.setDefaultOrderBy();
    // Besides the main wrapper, the list names each related wrapper whose column is bound below:
    // mjesto, genOrgJed, nadOrgJed, matOrgJed and vrOrgJed.
    setFetchFields(new Object[]{orgJed, orgJed.mjesto, orgJed.genOrgJed, orgJed.nadOrgJed, orgJed.matOrgJed, orgJed.vrOrgJed});
  }

  public void setDefaultFormFields() {
    // In this class each field's first argument is "F." followed by the bound column's path run
    // together. For example, "F.sifOrgJed" is for orgJed.sifOrgJed and "F.vrOrgJedNazVrOrgJed" is
    // for orgJed.vrOrgJed.nazVrOrgJed.
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "\u0160ifra", "", 8, this);
    addFormField(sifOrgJedFF, orgJed.sifOrgJed);

    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv", "", 30, this);
    addFormField(nazOrgJedFF, orgJed.nazOrgJed);

    FormField kratOrgJedFF = new TextFormField("F.kratOrgJed", "Kratica", "", 10, this);
    addFormField(kratOrgJedFF, orgJed.kratOrgJed);

    FormField sifVrOrgJedFF = new TextFormField("F.sifVrOrgJed", "\u0160ifra vrste ustr. jed.", "", 20, this);
    addFormField(sifVrOrgJedFF, orgJed.sifVrOrgJed, false, false);

    FormField vrOrgJedNazVrOrgJedFF = new TextFormField("F.vrOrgJedNazVrOrgJed", "Naziv vrste ustr. jed.", "", 30, this);
    addFormField(vrOrgJedNazVrOrgJedFF, orgJed.vrOrgJed.nazVrOrgJed, false, false);

    // The two arrays are index-aligned, so the stored "D" shows as "Da" and "N" as "Ne". All three
    // combo boxes below reuse these same arrays, so an edit here changes every one of them.
    String[] values = new String[2];
    String[] dispValues = new String[2];
    values[0] = "D";
    dispValues[0] = "Da";
    values[1] = "N";
    dispValues[1] = "Ne";
    FormField vrOrgJedOznVUFF;
    // GUI version 1 gets a plain text combo. Any other version gets the overload that also takes
    // an icon array aligned with values, pairing "D" with the accept icon and "N" with the error
    // icon, plus one more boolean. Both branches pass "D" as the default.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      vrOrgJedOznVUFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 15, values, dispValues, "D", false, this);
    } else {
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      vrOrgJedOznVUFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedOznVU", "Djeluje kao VU u ISVU", "", 15, values, dispValues, new Icon[]{yesIcon, noIcon}, "D",
          false, false, this);
    }
    addFormField(vrOrgJedOznVUFF, orgJed.vrOrgJed.oznVU, false, false);

    FormField aktivnaFF;
    // Same version split as above. This combo binds orgJed.aktivna directly rather than a vrOrgJed
    // column, and it is the only combo added with the two-argument addFormField.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna ustrojstvena jedinica", "", 3, values, dispValues, "D", false, this);
    } else {
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      aktivnaFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivna", "Aktivna ustrojstvena jedinica", "", 3, values, dispValues, new Icon[]{yesIcon, noIcon}, "D", false,
          false, this);
    }
    addFormField(aktivnaFF, orgJed.aktivna);

    FormField vrOrgJedIspodVUFF;
    if (GUIApplicationContext.getGuiVersion() == 1) {
      vrOrgJedIspodVUFF =
        ComboBoxFormFieldFactory.createComboBoxFormField("F.vrOrgJedIspodVU", "Podjedinica VU", "", 15, values, dispValues, "D", false, this);
    } else {
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      vrOrgJedIspodVUFF =
        ComboBoxFormFieldFactory
          .createComboBoxFormField("F.vrOrgJedIspodVU", "Podjedinica VU", "", 15, values, dispValues, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
    }
    addFormField(vrOrgJedIspodVUFF, orgJed.vrOrgJed.ispodVU, false, false);

    // The following pairs show the code of a related unit, taken from orgJed, next to that unit's
    // name, read through the matching nested wrapper; for example, sifNadOrgJed sits beside
    // nadOrgJed.nazOrgJed.
    FormField sifNadOrgJedFF = new TextFormField("F.sifNadOrgJed", "Nadređena ustr. jed.", "", 20, this);
    addFormField(sifNadOrgJedFF, orgJed.sifNadOrgJed, false, false);

    FormField nadOrgJedNazOrgJedFF = new TextFormField("F.nadOrgJedNazOrgJed", "Naziv nadređene ustr. jed.", "", 25, this);
    addFormField(nadOrgJedNazOrgJedFF, orgJed.nadOrgJed.nazOrgJed, false, false);

    FormField sifGenOrgJedFF = new TextFormField("F.sifGenOrgJed", "Naziv nasljeđuje od", "", 20, this);
    addFormField(sifGenOrgJedFF, orgJed.sifGenOrgJed, false, false);

    FormField genOrgJedNazOrgJedFF = new TextFormField("F.genOrgJedNazOrgJed", "Naziv generičkog VU", "", 20, this);
    addFormField(genOrgJedNazOrgJedFF, orgJed.genOrgJed.nazOrgJed, false, false);

    FormField sifMatOrgJedFF = new TextFormField("F.sifMatOrgJed", "Matično VU", "", 15, this);
    addFormField(sifMatOrgJedFF, orgJed.sifMatOrgJed, false, false);

    FormField matOrgJedNazOrgJedFF = new TextFormField("F.matOrgJedNazOrgJed", "Naziv matičnog VU", "", 20, this);
    addFormField(matOrgJedNazOrgJedFF, orgJed.matOrgJed.nazOrgJed, false, false);

    FormField sifUpisnikVUFF = new TextFormField("F.sifUpisnikVU", "\u0160ifra iz Upisnika VU", "", 5, this);
    addFormField(sifUpisnikVUFF, orgJed.sifUpisnikVU);

    FormField oibFF = new TextFormField("F.OIB", "OIB", "", 11, this);
    addFormField(oibFF, orgJed.OIB);

    FormField telOrgJedFF = new TextFormField("F.telOrgJed", "Telefon", "", 13, this);
    addFormField(telOrgJedFF, orgJed.telOrgJed);

    FormField faksOrgJedFF = new TextFormField("F.faksOrgJed", "Faks", "", 13, this);
    addFormField(faksOrgJedFF, orgJed.faksOrgJed);

    FormField emailOrgJedFF = new TextFormField("F.emailOrgJed", "E-mail", "", 15, this);
    addFormField(emailOrgJedFF, orgJed.emailOrgJed, false, false);

    FormField urlOrgJedFF = new TextFormField("F.urlOrgJed", "URL", "", 15, this);
    addFormField(urlOrgJedFF, orgJed.urlOrgJed, false, false);

    FormField oznDrzavaFF = new TextFormField("F.oznDrzava", "Država ustr. jed.", "", 15, this);
    addFormField(oznDrzavaFF, orgJed.oznDrzava, false, false);

    FormField postOznFF = new TextFormField("F.postOzn", "Mjesto ustr. jed.", "", 15, this);
    addFormField(postOznFF, orgJed.postOzn, false, false);

    // The place name comes through the mjesto wrapper, which is why mjesto is in the fetch list
    // above.
    FormField mjestoNazMjestoFF = new TextFormField("F.mjestoNazMjesto", "Naziv mjesta", "", 20, this);
    addFormField(mjestoNazMjestoFF, orgJed.mjesto.nazMjesto, false, false);

    FormField ulicaBrFF = new TextFormField("F.ulicaBr", "Ulica i kućni broj", "", 20, this);
    addFormField(ulicaBrFF, orgJed.ulicaBr, false, false);

  }

}
