/*
 * Builds a grid over the same logo rows as OrgJedLogoForm, with the same attach pattern and the
 * same columns, except for the logo image. The constructor creates orgJedLogo before binding
 * fields, because each binding reads it, and then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OrgJedLogoWrapper;

/**
 * Forma za pregled i odabir redova nad bazičnim strukturnim tablicama.
 */
public class OrgJedLogoListaForm extends GridForm {
  protected OrgJedLogoWrapper orgJedLogo;

  public OrgJedLogoListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Same four "|"-joined paths as the single-record logo form, covering orgJed, jezik and
    // genOrgJed under orgJed.
    rwec.setAttachPattern("/orgJedLogo|/orgJedLogo/orgJed|/orgJedLogo/jezik|/orgJedLogo/orgJed/genOrgJed/*");
    setWrapper(orgJedLogo = new OrgJedLogoWrapper(rwec));

    // Names single columns rather than the whole wrapper, and logo appears neither here nor among
    // the grid's fields. Unlike the other forms, no setDefaultOrderBy call is made.
    setFetchFields(new Object[]{orgJedLogo.sifOrgJed, orgJedLogo.orgJed.nazOrgJed, orgJedLogo.orgJed.genOrgJed.nazOrgJed, orgJedLogo.oznJezik, orgJedLogo.jezik.nazJezik,
      orgJedLogo.vremenskaOznaka});

  }

  public void setDefaultFormFields() {
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
    addFormField(sifOrgJedFF, orgJedLogo.sifOrgJed);

    // The empty label leaves the unit-name column without a caption.
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
    addFormField(orgJedNazOrgJedFF, orgJedLogo.orgJed.nazOrgJed);

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naslijeđeni naziv", "", 30, this);
    addFormField(orgJedNazGenOrgJedFF, orgJedLogo.orgJed.genOrgJed.nazOrgJed);

    FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
    addFormField(oznJezikFF, orgJedLogo.oznJezik);

    FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "", "", 30, this);
    addFormField(jezikNazJezikFF, orgJedLogo.jezik.nazJezik);

    FormField vremenskaOznakaFF = new TextFormField("F.vremenskaOznaka", "Vremenska oznaka", "", 10, this);
    addFormField(vremenskaOznakaFF, orgJedLogo.vremenskaOznaka);

  }

}
