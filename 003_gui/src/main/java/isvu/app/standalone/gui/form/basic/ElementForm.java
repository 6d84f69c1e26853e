/*
 * Builds a free-layout edit form for an element record: its owning orgJed with that unit's
 * genOrgJed, its code and type, the objektProcjena it refers to, and four multi-line texts.
 * setDefaultWrapper must run before setDefaultFormFields because every binding reads through the
 * element field; addToForm then places the fields. Each text area is switched to word wrapping
 * right after it is constructed and before it is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ElementWrapper;

import javax.swing.JTextArea;

public class ElementForm extends FreeForm {

  // KONSTRUKTORI

  /**
   * Javni konstruktor. Optionalne elemente inicijalizira
   * standardnim vrijednostima (default).
   *
   * @param frame roditeljski prozor na kojem je prikazan formular.
   */
  public ElementForm( FormFrame frame ) {
    super( frame );
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The paths name the element, its objektProcjena and the orgJed/genOrgJed chain, which supply
    // the opisObjektProcjena, nazOrgJed and genOrgJed.nazOrgJed columns bound below.
    rwec.setAttachPattern("/element|/element/objektProcjena|/element/orgJed/genOrgJed");
    // Assigned before setWrapper runs, so the form and the element field share one wrapper
    // instance.
    setWrapper( element = new ElementWrapper( rwec ) );
    element.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {

    // The layout starts with a blank row and one space of indent before the owner fields; the next
    // row is indented by two.
    simpleLayoutAddNewline();
    simpleLayoutAddSpaces( 1 );

    FormField sifOrgJedFF = new TextFormField( "F.sifOrgJed",
       "Vlasnik elementa",
       "", 4, this );
    addFormField( sifOrgJedFF, element.sifOrgJed );
    sifOrgJedFF.setDefaultToolTip( "Šifra ustrojstvene jedinice" );

    // Empty label: the owner code, unit name and generic unit name share one row, and only the
    // tooltips tell the two names apart.
    FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed",
       "",
       "", 29, this );
    addFormField( orgJedNazOrgJedFF, element.orgJed.nazOrgJed );
    orgJedNazOrgJedFF.setDefaultToolTip( "Naziv ustrojstvene jedinice" );

    FormField orgJedNazGenOrgJedFF = new TextFormField( "F.orgJedNazGenOrgJed",
       "",
       "", 17, this );
    addFormField( orgJedNazGenOrgJedFF, element.orgJed.genOrgJed.nazOrgJed );
    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

    simpleLayoutAddNewline();
    simpleLayoutAddSpaces( 2 );

    FormField sifElementFF = new TextFormField( "F.sifElement",
       "Šifra elementa",
       "", 4, this );
    addFormField( sifElementFF, element.sifElement );

    // Codes and labels pair by index, so stored "2" shows as "grupa pitanja"; the combo starts at
    // "3", shown as "pitanje".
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

    // Empty label, so this description reads as a continuation of the "Objekt procjene" code field
    // before it.
    FormField objektProcjenaOpisObjektProcjenaFF = new TextFormField( "F.objektProcjenaOpisObjektProcjena",
       "",
       "", 17, this );
    addFormField( objektProcjenaOpisObjektProcjenaFF, element.objektProcjena.opisObjektProcjena );

    simpleLayoutAddNewline();

    // The value component is cast to JTextArea, which throws ClassCastException if
    // TextAreaFormField returns another type; setLineWrap(true) turns wrapping on, and
    // setWrapStyleWord(true) makes the breaks fall between words, which has no effect unless line
    // wrap is on.
    FormField elementNazElementFF = new TextAreaFormField( "F.elementNazElement",
       "Naziv elementa",
       "", 3, 12, 52, 2, 3, 3, 3, 30, 31, 20, this );
    ( ( JTextArea ) elementNazElementFF.getValueComponent() ).

       setWrapStyleWord( true );
    ( ( JTextArea ) elementNazElementFF.getValueComponent() ).

       setLineWrap( true );
    addFormField( elementNazElementFF, element.nazElement );

    // Advances the layout by 3 rows after the name area; each description area is followed by 5,
    // and the comment area by 3 again.
    simpleLayoutAddNewline( 3 );

    // Same wrap setup and cast as for the name area, repeated for each of the four text areas.
    FormField elementOpisElementPrijeFF = new TextAreaFormField( "F.elementOpisElementPrije",
       "Dodatni opis elementa (ispis prije naziva elementa)",
       "", 6, 12, 52, 5, 5, 1, 5, 51, 31, 20, this );
    ( ( JTextArea ) elementOpisElementPrijeFF.getValueComponent() ).

       setWrapStyleWord( true );
    ( ( JTextArea ) elementOpisElementPrijeFF.getValueComponent() ).

       setLineWrap( true );
    addFormField( elementOpisElementPrijeFF, element.opisElementPrije );

    simpleLayoutAddNewline( 5 );

    FormField elementOpisElementPoslijeFF = new TextAreaFormField( "F.elementOpisElementPoslije",
       "Dodatni opis elementa (ispis nakon naziva elementa)",
       "", 11, 12, 52, 5, 10, 1, 10, 30, 31, 20, this );
    ( ( JTextArea ) elementOpisElementPoslijeFF.getValueComponent() ).

       setWrapStyleWord( true );
    ( ( JTextArea ) elementOpisElementPoslijeFF.getValueComponent() ).

       setLineWrap( true );
    addFormField( elementOpisElementPoslijeFF, element.opisElementPoslije );

    simpleLayoutAddNewline( 5 );

    FormField elementKomentarElementFF = new TextAreaFormField( "F.elementKomentarElement",
       "Komentar",
       "", 15, 12, 52, 3, 15, 6, 20, 15, 31, 20, this );
    ( ( JTextArea ) elementKomentarElementFF.getValueComponent() ).

       setWrapStyleWord( true );
    ( ( JTextArea ) elementKomentarElementFF.getValueComponent() ).

       setLineWrap( true );
    addFormField( elementKomentarElementFF, element.komentarElement );

    simpleLayoutAddNewline( 3 );
  }

  /**
   * Set by setDefaultWrapper; every binding in setDefaultFormFields reads through it, including
   * the orgJed and objektProcjena nested wrappers.
   */
  protected ElementWrapper element;
}
