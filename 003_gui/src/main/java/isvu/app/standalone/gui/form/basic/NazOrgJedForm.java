/*
 * Builds a one-record editing form over a NazOrgJedWrapper. The constructor fixes the order of
 * calls: setDefaultWrapper creates the wrapper and applies its default ordering,
 * setDefaultFormFields binds each field to a member of that wrapper or of its nested orgJed and
 * padezJezik.jezik objects, and addToForm runs last. Only the active-flag field is built
 * differently at runtime, depending on the GUI version that GUIApplicationContext reports.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazOrgJedWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NazOrgJedForm extends FreeForm {
  
  /**
   * The wrapper shared by setWrapper and every addFormField binding. It is null until
   * setDefaultWrapper runs, so no field can be built before that.
   */
  protected NazOrgJedWrapper nazOrgJed;
  
  public NazOrgJedForm(FormFrame frame) {
    super(frame);
    // Must come before setDefaultFormFields, which dereferences nazOrgJed and its nested objects
    // and would throw NullPointerException while the field is still null.
    setDefaultWrapper();
    setDefaultFormFields();
    // Runs only after every field has been registered through addFormField.
    addToForm();
  }

  public void setDefaultWrapper() {
    // Assigning inside the argument makes the form's wrapper and the nazOrgJed field one instance,
    // so the fields below bind to members of the wrapper the form actually uses.
    setWrapper(nazOrgJed=new NazOrgJedWrapper());
    nazOrgJed.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    // The order of the addFormField calls sets the field sequence: unit code, then orgJed members,
    // then the language code and padezJezik.jezik members, then the name. Each call is followed by
    // simpleLayoutAddNewline, which the grid version omits.
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed",
        "\u0160ifra ustrojbene jedinice", "", 4, this);
    addFormField(sifOrgJedFF, nazOrgJed.sifOrgJed);
    simpleLayoutAddNewline();
    
    FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed",
        "Kratica ustrojb. jed.", "", 4, this);
    addFormField(orgJedKratOrgJedFF, nazOrgJed.orgJed.kratOrgJed);
    simpleLayoutAddNewline();
    
    FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed",
        "Vrsta ustrojb. jedinice", "", 2, this);
    addFormField(orgJedSifVrOrgJedFF, nazOrgJed.orgJed.sifVrOrgJed);
    simpleLayoutAddNewline();
    
    FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed",
        "Nadre\u0111ena ustrojb. jedinica", "", 4, this);
    addFormField(orgJedSifNadOrgJedFF, nazOrgJed.orgJed.sifNadOrgJed);
    simpleLayoutAddNewline();
    
    FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed",
        "Naziv naslje\u0111uje od", "", 4, this);
    addFormField(orgJedSifGenOrgJedFF, nazOrgJed.orgJed.sifGenOrgJed);
    simpleLayoutAddNewline();
    
    FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed",
        "Mati\u010dno visoko u\u010dili\u0161te", "", 4, this);
    addFormField(orgJedSifMatOrgJedFF, nazOrgJed.orgJed.sifMatOrgJed);
    simpleLayoutAddNewline();
    
    FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed",
        "E-mail", "", 22, this);
    addFormField(orgJedEmailOrgJedFF, nazOrgJed.orgJed.emailOrgJed);
    simpleLayoutAddNewline();
    
    FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed",
        "URL", "", 30, this);
    addFormField(orgJedUrlOrgJedFF, nazOrgJed.orgJed.urlOrgJed);
    simpleLayoutAddNewline();
    
    FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava",
        "Dr\u017eava i mjesto ustrojb. jed.", "", 2, this);
    addFormField(orgJedOznDrzavaFF, nazOrgJed.orgJed.oznDrzava);
    simpleLayoutAddNewline();
    
    // Passes an empty string where the neighbouring fields pass their caption text.
    FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn",
        "", "", 9, this);
    addFormField(orgJedPostOznFF, nazOrgJed.orgJed.postOzn);
    simpleLayoutAddNewline();
    
    FormField aktivnaFF;
    // The two arrays pair by index, so the stored value D is displayed as Da and N as Ne.
    String[] values = {"D", "N"};
    String[] dispValues = {"Da", "Ne"};
    // Version 1 gets the plain combo-box overload. Any other version gets the overload that also
    // takes an icon array and one extra boolean.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.aktivna",
        "Aktivna ustrojstvena jedinica", "", 3, values, dispValues, "D", false, this);
    }
    else {
      // Icons are loaded only on this branch. The array below keeps them in the order of values,
      // so yesIcon goes with D and noIcon with N.
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.aktivna",
        "Aktivna ustrojstvena jedinica", "", 3, values, dispValues, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
    }
    // The flag is stored on orgJed, not on the name record itself.
    addFormField(aktivnaFF, nazOrgJed.orgJed.aktivna);
    simpleLayoutAddNewline();
    
    FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr",
        "Ulica i ku\u0107ni broj", "", 30, this);
    addFormField(orgJedUlicaBrFF, nazOrgJed.orgJed.ulicaBr);
    simpleLayoutAddNewline();
    
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
        "", "", 30, this);
    addFormField(orgJedNazOrgJedFF, nazOrgJed.orgJed.nazOrgJed);
    simpleLayoutAddNewline();
    
    FormField oznJezikFF = new TextFormField("F.oznJezik",
        "Oznaka jezika", "", 2, this);
    addFormField(oznJezikFF, nazOrgJed.oznJezik);
    simpleLayoutAddNewline();
    
    FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
        "Naziv jezika", "", 30, this);
    addFormField(jezikNazJezikFF, nazOrgJed.padezJezik.jezik.nazJezik);
    simpleLayoutAddNewline();
    
    // The only non-text field. Its numeric arguments use 15 where NazPredForm passes 10 in the
    // same positions.
    FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
        "Zastava", "", 15, 20, 7, 2, 15, 1, 15, 30, this);
    addFormField(jezikZastavaFF, nazOrgJed.padezJezik.jezik.zastava);
    // Called with 2 after the image field, unlike the no-argument call after each text field.
    simpleLayoutAddNewline(2);
    
    FormField jezikRbrFF = new TextFormField("F.jezikRbr",
        "Redni broj za prikazivanje", "", 2, this);
    addFormField(jezikRbrFF, nazOrgJed.padezJezik.jezik.rbr);
    simpleLayoutAddNewline();
    
    FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
        "Pretpostavljeni jezik", "", 2, this);
    addFormField(jezikDefJezikFF, nazOrgJed.padezJezik.jezik.defJezik);
    simpleLayoutAddNewline();
    
    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed",
        "Naziv ustrojbene jedinice", "", 30, this);
    addFormField(nazOrgJedFF, nazOrgJed.nazOrgJed);
    simpleLayoutAddNewline();
  }
}
