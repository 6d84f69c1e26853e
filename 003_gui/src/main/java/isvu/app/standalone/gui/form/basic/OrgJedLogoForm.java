/*
 * Builds a single-record form over the OrgJedLogoWrapper held in orgJedLogo, showing a unit code
 * with its names, a language code with its name, a logo image and a time stamp. The constructor
 * creates the wrapper before binding fields, because every binding reads orgJedLogo, and it calls
 * addToForm last. Rows are separated by simpleLayoutAddNewline calls, so fields added between two
 * such calls share a row.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedLogoWrapper;

/**
 * Forma za dohvat, pregled i modifikaciju reda nad bazičnom strukturnom tabicom.
 */
public class OrgJedLogoForm extends FreeForm {
  protected OrgJedLogoWrapper orgJedLogo;

  public OrgJedLogoForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Four paths joined by "|": the logo row itself, its orgJed and jezik relations, and
    // everything under orgJed/genOrgJed. Together they cover the nested columns bound in
    // setDefaultFormFields.
    rwec.setAttachPattern("/orgJedLogo|/orgJedLogo/orgJed|/orgJedLogo/jezik|/orgJedLogo/orgJed/genOrgJed/*");
    setWrapper(orgJedLogo = new OrgJedLogoWrapper(rwec));
    orgJedLogo.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
    addFormField(sifOrgJedFF, orgJedLogo.sifOrgJed);

    // The empty label and the absence of a newline before it place the unit name directly beside
    // the code.
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
    addFormField(orgJedNazOrgJedFF, orgJedLogo.orgJed.nazOrgJed);

    simpleLayoutAddNewline();

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naslijeđeni naziv", "", 30, this);
    addFormField(orgJedNazGenOrgJedFF, orgJedLogo.orgJed.genOrgJed.nazOrgJed);

    simpleLayoutAddNewline();

    FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
    addFormField(oznJezikFF, orgJedLogo.oznJezik);

    FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "", "", 30, this);
    addFormField(jezikNazJezikFF, orgJedLogo.jezik.nazJezik);

    simpleLayoutAddNewline();

    ImageFormField logoFF = new ImageFormField("F.logo", "Logo", "", 4, 12, 11, 5, 4, 8, 3, 30, this);
    logoFF.setScaleToFit(false);
    addFormField(logoFF, orgJedLogo.logo);

    // Called with 5, unlike the no-argument calls elsewhere, and placed right after the image
    // field.
    simpleLayoutAddNewline(5);

    FormField vremenskaOznakaFF = new TextFormField("F.vremenskaOznaka", "Vremenska oznaka", "", 10, this);
    addFormField(vremenskaOznakaFF, orgJedLogo.vremenskaOznaka);

    simpleLayoutAddNewline();
  }
}
