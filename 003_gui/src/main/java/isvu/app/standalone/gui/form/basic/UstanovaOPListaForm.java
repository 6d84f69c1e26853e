/*
 * Lists institution records in a grid, using the same wrapper and attach pattern as
 * UstanovaOPForm. The constructor order matters because setDefaultFormFields dereferences the
 * wrapper that setDefaultWrapper assigns. Unlike the single-record form, it does not override
 * query or action handling.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.UstanovaOPWrapper;

public class UstanovaOPListaForm extends GridForm {

  protected UstanovaOPWrapper ustanovaOP;

  public UstanovaOPListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/ustanovaOP|/ustanovaOP/genOrgJed");
    setWrapper(ustanovaOP = new UstanovaOPWrapper(rwec));

    ustanovaOP.setDefaultOrderBy();

    // Names the root row and its genOrgJed branch as fetch fields, matching the attach pattern;
    // the third column reads genOrgJed.nazOrgJed. The trailing comma in the initializer is legal
    // Java and adds no element.
    setFetchFields(
        new Object[] { ustanovaOP, 
                       ustanovaOP.genOrgJed,
                     });
  }

  public void setDefaultFormFields() {  

    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 7, this);
    addFormField(sifVUFF, ustanovaOP.sifVU);
    FormField nazVUFF = new TextFormField("F.nazOrgJed", 
                          "Naziv visokog učilišta", "", 39, this);
    addFormField(nazVUFF, ustanovaOP.nazOrgJed);
    // This column is keyed F.orgJedNazGenOrgJed here, while UstanovaOPForm uses F.nazGenOrgJed for
    // the same column, so key lookups do not carry over between the two forms.
    FormField orgJedNazGenOrgJedFF = new TextFormField(
        "F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 19, this);
    addFormField(orgJedNazGenOrgJedFF, ustanovaOP.genOrgJed.nazOrgJed);
  }
}
