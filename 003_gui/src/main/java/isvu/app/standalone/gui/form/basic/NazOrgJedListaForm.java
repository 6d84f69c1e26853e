/*
 * Builds the grid view of the same NazOrgJedWrapper data that NazOrgJedForm shows, with the same
 * fields bound to the same wrapper paths in the same order. Construction runs setDefaultWrapper,
 * which also declares the fetch fields, then setDefaultFormFields, then addToForm. Unlike the free
 * form, there are no newline calls between fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazOrgJedWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class NazOrgJedListaForm extends GridForm {
  
  /**
   * The instance handed to setWrapper and used for every field binding. It stays null until
   * setDefaultWrapper runs.
   */
  protected NazOrgJedWrapper nazOrgJed;

  public NazOrgJedListaForm(FormFrame frame) {
    super(frame);
    // Must precede setDefaultFormFields, because every field below reads a member reached through
    // nazOrgJed.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // The same assignment-in-argument pattern as the free form, so the grid and its fields share
    // one wrapper instance.
    setWrapper(nazOrgJed=new NazOrgJedWrapper());
    nazOrgJed.setDefaultOrderBy();
    // Lists the root wrapper plus the nested padezJezik.jezik and orgJed objects. Every field
    // added below binds to a member of one of these three, so a new field on another nested object
    // needs a matching entry here.
    setFetchFields(new Object[] {
      nazOrgJed,
      nazOrgJed.padezJezik.jezik,
      nazOrgJed.orgJed
    });	
  }

  public void setDefaultFormFields() {
    // Without newline calls, the order of the addFormField calls alone sets the field sequence.
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed",
        "\u0160ifra ustrojbene jedinice", "", 4, this);
    addFormField(sifOrgJedFF, nazOrgJed.sifOrgJed);
    
    FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed",
        "Kratica ustrojb. jed.", "", 4, this);
    addFormField(orgJedKratOrgJedFF, nazOrgJed.orgJed.kratOrgJed);
    
    FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed",
        "Vrsta ustrojb. jedinice", "", 2, this);
    addFormField(orgJedSifVrOrgJedFF, nazOrgJed.orgJed.sifVrOrgJed);
    
    FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed",
        "Nadre\u0111ena ustrojb. jedinica", "", 4, this);
    addFormField(orgJedSifNadOrgJedFF, nazOrgJed.orgJed.sifNadOrgJed);
    
    FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed",
        "Naziv naslje\u0111uje od", "", 4, this);
    addFormField(orgJedSifGenOrgJedFF, nazOrgJed.orgJed.sifGenOrgJed);
    
    FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed",
        "Mati\u010dno visoko u\u010dili\u0161te", "", 4, this);
    addFormField(orgJedSifMatOrgJedFF, nazOrgJed.orgJed.sifMatOrgJed);
    
    FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed",
        "E-mail", "", 22, this);
    addFormField(orgJedEmailOrgJedFF, nazOrgJed.orgJed.emailOrgJed);
    
    FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed",
        "URL", "", 30, this);
    addFormField(orgJedUrlOrgJedFF, nazOrgJed.orgJed.urlOrgJed);
    
    FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava",
        "Dr\u017eava i mjesto ustrojb. jed.", "", 2, this);
    addFormField(orgJedOznDrzavaFF, nazOrgJed.orgJed.oznDrzava);
    
    FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn",
        "", "", 9, this);
    addFormField(orgJedPostOznFF, nazOrgJed.orgJed.postOzn);
    
    FormField aktivnaFF;
    // The values and display texts pair by index: D shows as Da and N as Ne.
    String[] values = {"D", "N"};
    String[] dispValues = {"Da", "Ne"};
    // The same version switch as NazOrgJedForm. Only the non-1 branch loads icons and passes them
    // in the order of values.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.aktivna",
        "Aktivna ustrojstvena jedinica", "", 3, values, dispValues, "D", false, this);
    }
    else {
      ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
      ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.aktivna",
        "Aktivna ustrojstvena jedinica", "", 3, values, dispValues, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
    }
    // Bound to orgJed.aktivna, which the orgJed fetch-field entry covers.
    addFormField(aktivnaFF, nazOrgJed.orgJed.aktivna);
    
    FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr",
        "Ulica i ku\u0107ni broj", "", 30, this);
    addFormField(orgJedUlicaBrFF, nazOrgJed.orgJed.ulicaBr);
    
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
        "", "", 30, this);
    addFormField(orgJedNazOrgJedFF, nazOrgJed.orgJed.nazOrgJed);
    
    FormField oznJezikFF = new TextFormField("F.oznJezik",
        "Oznaka jezika", "", 2, this);
    addFormField(oznJezikFF, nazOrgJed.oznJezik);
    
    FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
        "Naziv jezika", "", 30, this);
    addFormField(jezikNazJezikFF, nazOrgJed.padezJezik.jezik.nazJezik);
    
    // Uses the same numeric arguments as the free-form image field, so both views configure the
    // flag image alike.
    FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
        "Zastava", "", 15, 20, 7, 2, 15, 1, 15, 30, this);
    addFormField(jezikZastavaFF, nazOrgJed.padezJezik.jezik.zastava);
    
    FormField jezikRbrFF = new TextFormField("F.jezikRbr",
        "Redni broj za prikazivanje", "", 2, this);
    addFormField(jezikRbrFF, nazOrgJed.padezJezik.jezik.rbr);
    
    FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
        "Pretpostavljeni jezik", "", 2, this);
    addFormField(jezikDefJezikFF, nazOrgJed.padezJezik.jezik.defJezik);
    
    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed",
        "Naziv ustrojbene jedinice", "", 30, this);
    // The record's own name is bound last, to the root wrapper.
    addFormField(nazOrgJedFF, nazOrgJed.nazOrgJed);
  }
}
