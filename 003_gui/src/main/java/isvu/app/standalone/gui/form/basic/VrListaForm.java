/*
 * Defines a single-record FreeForm for VrLista rows. The wrapper attaches orgJed and, nested under
 * it, orgJed.genOrgJed, so sifVU can be shown beside the orgJed name and the genOrgJed name, with
 * sifVrLista and nazVrLista on the next row. beforeQuery prefills those three fields from
 * Globals.temUstanova and moves focus to sifVrLista. beforeInsert reuses that prefill with the
 * orgJed check-area node switched off.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VrListaWrapper;

public class VrListaForm extends FreeForm {

  protected VrListaWrapper vrLista;

  public VrListaForm(FormFrame frame) {    
    super(frame);

    setDefaultWrapper();
    setDefaultFormFields();

    addToForm();
  }

  public void setDefaultWrapper() {

    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The second path goes one level deeper, through orgJed to genOrgJed, whose nazOrgJed backs
    // F.orgJedNazGenOrgJed.
    rwec.setAttachPattern("/vrLista/orgJed|/vrLista/orgJed/genOrgJed");
    setWrapper(vrLista = new VrListaWrapper(rwec));


    // Uses an explicit order rather than setDefaultOrderBy. Rows sort by sifVU, then sifVrLista,
    // then nazVrLista, so two rows with equal sifVU and sifVrLista are ordered by name.
    wrapper.setOrderBy(new WrapperField [] {vrLista.sifVU, vrLista.sifVrLista, vrLista.nazVrLista});
  }

  public void setDefaultFormFields() {

    // The F.* names of this field, the two after it and F.sifVrLista are the keys that beforeQuery
    // passes to getFormField, so a rename here must be matched there.
    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, vrLista.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");

    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
    addFormField(orgJedNazOrgJedFF, vrLista.orgJed.nazOrgJed);
    orgJedNazOrgJedFF.setDefaultToolTip("Naziv");

    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 11, this);
    addFormField(orgJedNazGenOrgJedFF, vrLista.orgJed.genOrgJed.nazOrgJed);
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

    simpleLayoutAddNewline();

    FormField sifVrListaFF = new TextFormField("F.sifVrLista", "Šifra i naziv", "", 4, this);
    addFormField(sifVrListaFF, vrLista.sifVrLista);
    sifVrListaFF.setDefaultToolTip("Šifra");

    FormField nazVrListaFF = new TextFormField("F.nazVrLista", "", "", 42, this);
    addFormField(nazVrListaFF, vrLista.nazVrLista);
    nazVrListaFF.setDefaultToolTip("Naziv");

    simpleLayoutAddNewline();

  }

  @Override
  public void beforeQuery() {
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    wrapperToForm();
    moveFocus(getFormField("F.sifVrLista"));
  }

  @Override
  public void beforeInsert() {
    disableCheckAreaNode("/vrLista/orgJed");
    beforeQuery();
    enableCheckAreaNode("/vrLista/orgJed");
  }

}
