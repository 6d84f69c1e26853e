/*
 * Lists elements in a grid with the same columns as ElementForm, but every text, including the
 * four long texts, is a single-line TextFormField, and no layout calls are made. It uses
 * ElementForm's expand constraint and adds a fetch list naming the element and the three nested
 * wrappers whose columns it binds. The constructor runs the same order: wrapper, then fields, then
 * addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ElementWrapper;

public class ElementListaForm extends GridForm {

  // KONSTRUKTORI

  /**
   * Javni konstruktor. Optionalne elemente inicijalizira
   * standardnim vrijednostima (default).
   *
   * @param frame roditeljski prozor na kojem je prikazan formular.
   */
  public ElementListaForm( FormFrame frame ) {
    super( frame );
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/element|/element/objektProcjena|/element/orgJed/genOrgJed");
    setWrapper( element = new ElementWrapper( rwec ) );
    element.setDefaultOrderBy();
    // Each bound column comes from one of these four objects: orgJed.nazOrgJed,
    // orgJed.genOrgJed.nazOrgJed and objektProcjena.opisObjektProcjena come from the nested ones,
    // and the rest come from the element itself.
    this.setFetchFields( new Object[] { element, element.orgJed, element.orgJed.genOrgJed,element.objektProcjena });
  }

  public void setDefaultFormFields() {

    FormField sifOrgJedFF = new TextFormField( "F.sifOrgJed",
       "Vlasnik elementa",
       "", 4, this );
    addFormField( sifOrgJedFF, element.sifOrgJed );

    // Grid fields carry full labels such as "Naziv vlasnika elementa" where ElementForm leaves the
    // label empty and relies on a tooltip.
    FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed",
       "Naziv vlasnika elementa",
       "", 29, this );
    addFormField( orgJedNazOrgJedFF, element.orgJed.nazOrgJed );

    FormField orgJedNazGenOrgJedFF = new TextFormField( "F.orgJedNazGenOrgJed",
       "Naziv generičkog VU",
       "", 17, this );
    addFormField( orgJedNazGenOrgJedFF, element.orgJed.genOrgJed.nazOrgJed );

    FormField sifElementFF = new TextFormField( "F.sifElement",
       "Šifra elementa",
       "", 4, this );
    addFormField( sifElementFF, element.sifElement );

    // Same pairing as in ElementForm: stored "1" shows as "anketa", and the combo starts at "3".
    String[] valTipElement = new String[] { "1", "2", "3" };
    String[] dispTipElement = new String[] { "anketa", "grupa pitanja", "pitanje" };

    FormField tipElementFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.tipElement", "Tip elementa", "", 7, valTipElement, dispTipElement, "3",
        false, this );
    addFormField( tipElementFF, element.tipElement );

    FormField sifObjektProcjenaFF = new TextFormField( "F.sifObjektProcjena",
       "Objekt procjene",
       "", 2, this );
    addFormField( sifObjektProcjenaFF, element.sifObjektProcjena );

    FormField objektProcjenaOpisObjektProcjenaFF = new TextFormField( "F.objektProcjenaOpisObjektProcjena",
       "Opis objekta procjene",
       "", 17, this );
    addFormField( objektProcjenaOpisObjektProcjenaFF, element.objektProcjena.opisObjektProcjena );

    // The name and the three long texts that ElementForm edits in wrapping text areas are plain
    // single-line text fields here.
    FormField elementNazElementFF = new TextFormField( "F.elementNazElement",
       "Naziv elementa",
       "", 30, this );
    addFormField( elementNazElementFF, element.nazElement);

    FormField elementOpisElementPrijeFF = new TextFormField( "F.elementOpisElementPrije",
       "Dodatni opis elementa (ispis prije naziva elementa)",
       "", 30, this );
    addFormField( elementOpisElementPrijeFF, element.opisElementPrije );

    FormField elementOpisElementPoslijeFF = new TextFormField( "F.elementOpisElementPoslije",
       "Dodatni opis elementa (ispis nakon naziva elementa)",
       "", 30, this );
    addFormField( elementOpisElementPoslijeFF, element.opisElementPoslije );

    FormField elementKomentarElementFF = new TextFormField( "F.elementKomentarElement",
       "Komentar",
       "", 30, this );
    addFormField( elementKomentarElementFF, element.komentarElement );

  }

  /**
   * Assigned in setDefaultWrapper before any binding reads it; null until then.
   */
  protected ElementWrapper element;
}
