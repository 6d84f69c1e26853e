/*
 * Shows element records in a grid. Its columns come from the element itself, its owning
 * organisational unit, that unit's generic unit and its assessment object. setDefaultWrapper
 * attaches those related rows and lists them as fetch fields. setDefaultFormFields then binds each
 * column to a wrapper field, so the constructor calls the two in that order before addToForm.
 * Unlike the free form, the long texts here are plain single-line text fields, and this class
 * restricts no actions.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ElementWrapper;

public class ElementListaForm extends GridForm {

  /**
   * Assigned in setDefaultWrapper; its nested orgJed, genOrgJed and objektProcjena wrappers supply
   * the joined columns.
   */
  protected ElementWrapper element;

  public ElementListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Three paths: the element, its assessment object, and the owning unit's generic unit reached
    // through orgJed.
    rwec.setAttachPattern("/element|/element/objektProcjena|/element/orgJed/genOrgJed");
    setWrapper(element = new ElementWrapper(rwec));

    element.setDefaultOrderBy();
    // Each related object listed here matches a path in the attach pattern above; keep the two in
    // step when adding a column from another related row.
    this.setFetchFields(new Object[] {element, element.orgJed, element.orgJed.genOrgJed, element.objektProcjena});
  }

  public void setDefaultFormFields() {
    // The first three columns describe the owner: its code, its name, and the name of its generic
    // unit read through two levels of nesting.
    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Vlasnik elementa", "", 4, this);
    addFormField(sifOrgJedFF, element.sifOrgJed);
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv vlasnika elementa", "", 29, this);
    addFormField(orgJedNazOrgJedFF, element.orgJed.nazOrgJed);
    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generi\u010dkog VU", "", 17, this);
    addFormField(orgJedNazGenOrgJedFF, element.orgJed.genOrgJed.nazOrgJed);
  
    FormField sifElementFF = new TextFormField("F.sifElement", "Šifra elementa", "", 4, this);
    addFormField(sifElementFF, element.sifElement);
    // Values and display texts are paired by position, so stored value 2 shows as "grupa pitanja";
    // the combo defaults to value 3, shown as "pitanje".
    String[] valTipElement = new String[] {"1", "2", "3"};
    String[] dispTipElement = new String[] {"anketa", "grupa pitanja", "pitanje"};
    FormField tipElementFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.tipElement", "Tip elementa", "", 7,
        valTipElement, dispTipElement, "3", false, this);
    addFormField(tipElementFF, element.tipElement);
    FormField sifObjektProcjenaFF = new TextFormField("F.sifObjektProcjena", "Objekt procjene", "", 2, this);
    addFormField(sifObjektProcjenaFF, element.sifObjektProcjena);
    FormField objektProcjenaOpisObjektProcjenaFF = new TextFormField("F.objektProcjenaOpisObjektProcjena", "Opis objekta procjene", "", 17, this);
    addFormField(objektProcjenaOpisObjektProcjenaFF, element.objektProcjena.opisObjektProcjena);
    // Long texts are single-line fields of width 30 in this grid.
    FormField elementNazElementFF = new TextFormField("F.elementNazElement", "Naziv elementa", "", 30, this);
    addFormField(elementNazElementFF, element.nazElement);
    FormField elementOpisElementPrijeFF = new TextFormField("F.elementOpisElementPrije", "Dodatni opis elementa (ispis prije naziva elementa)", "", 30, this);
    addFormField(elementOpisElementPrijeFF, element.opisElementPrije);
    FormField elementOpisElementPoslijeFF = new TextFormField("F.elementOpisElementPoslije", "Dodatni opis elementa (ispis nakon naziva elementa)", "", 30, this);
    addFormField(elementOpisElementPoslijeFF, element.opisElementPoslije);
    FormField elementKomentarElementFF = new TextFormField("F.elementKomentarElement", "Komentar", "", 30, this);
    addFormField(elementKomentarElementFF, element.komentarElement);
  }

}
