/*
 * Shows one institution record in a free form whose query fills its fields from
 * Globals.temUstanova. The constructor runs setDefaultWrapper, setDefaultFormFields and addToForm
 * in that order. The field setup reads ustanovaOP.sifVU and the genOrgJed branch, so it would
 * throw NullPointerException if it ran before the wrapper is assigned. isActionPermittedRoot
 * refuses the insert, update and delete labels, leaving the form for display and preview.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.UstanovaOPWrapper;

public class UstanovaOPForm extends FreeForm {

  protected UstanovaOPWrapper ustanovaOP;

  public UstanovaOPForm(FormFrame frame) {
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Lists the root path and its genOrgJed branch; the third field reads through genOrgJed to its
    // nazOrgJed.
    rwec.setAttachPattern("/ustanovaOP|/ustanovaOP/genOrgJed");
    setWrapper(ustanovaOP = new UstanovaOPWrapper(rwec));

    ustanovaOP.setDefaultOrderBy();

  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7,
        this);
    addFormField(sifVUFF, ustanovaOP.sifVU);
    sifVUFF.setDefaultToolTip("Šifra VU");
    FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
    addFormField(nazVUFF, ustanovaOP.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv VU");
    nazVUFF.setUserDefinedReportLongName("Naziv VU");
    FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "", "", 19,
        this);
    addFormField(nazGenOrgJedFF, ustanovaOP.genOrgJed.nazOrgJed);
    nazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    nazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

  }

  @Override
  public void beforeQuery() {
    // Fields are looked up by the keys given in setDefaultFormFields, so renaming a key there
    // breaks this lookup. Values come from Globals.temUstanova, and temUstanova.genOrgJed must be
    // non-null or the third call throws.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.nazGenOrgJed"),
        Globals.temUstanova.genOrgJed.nazOrgJed);

    wrapperToForm();
  }

  @Override
  protected boolean isActionPermittedRoot(String action) {
    // Labels are matched exactly and case-sensitively, and action must not be null. Preview is
    // allowed only while formFsa is enabled and fsa is in the DATA state. Every label not listed
    // falls through to the superclass.
    if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
        || action.equals("Obriši (F3)"))
      return false;
    else if (action.equals("Preview"))
      return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
    else
      return super.isActionPermittedRoot(action);
  }

}
