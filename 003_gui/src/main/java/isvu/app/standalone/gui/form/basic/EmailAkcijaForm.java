/*
 * Edits an e-mail action record in a free-layout form with three text fields, oznAkcija, nazAkcija
 * and obavezna, each on its own row. The constructor builds a wrapper with no expand constraint or
 * fetch list, binds the fields to its columns, and then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EmailAkcijaWrapper;

public class EmailAkcijaForm extends FreeForm {

  // KONSTRUKTORI

  /**
   * Javni konstruktor. Optionalne elemente inicijalizira
   * standardnim vrijednostima (default).
   *
   * @param frame roditeljski prozor na kojem je prikazan formular.
   */
  public EmailAkcijaForm( FormFrame frame ) {
    super( frame );
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // All three bound columns belong to this wrapper directly; none is reached through a nested
    // wrapper.
    setWrapper( emailAkcija = new EmailAkcijaWrapper() );
    emailAkcija.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {

    FormField oznAkcijaFF = new TextFormField( "F.oznAkcija",
       "Oznaka akcije",
       "", 2, this );
    addFormField( oznAkcijaFF, emailAkcija.oznAkcija );

    simpleLayoutAddNewline();

    FormField nazAkcijaFF = new TextFormField( "F.nazAkcija",
       "Naziv akcije",
       "", 30, this );
    addFormField( nazAkcijaFF, emailAkcija.nazAkcija );

    simpleLayoutAddNewline();

    // obavezna is a plain text field rather than a combo, so the form does not restrict what is
    // entered.
    FormField obaveznaFF = new TextFormField( "F.obavezna",
       "Obavezna akcija?",
       "", 2, this );
    addFormField( obaveznaFF, emailAkcija.obavezna );

    simpleLayoutAddNewline();
  }

  /**
   * Set in setDefaultWrapper, which the constructor calls before setDefaultFormFields reads it.
   */
  protected EmailAkcijaWrapper emailAkcija;
}
