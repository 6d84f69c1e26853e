/*
 * Shows one NazElUstNastWrapper record on a free-form screen. The constructor creates the wrapper,
 * binds one text or image field per value to it, then calls addToForm. Values come from the record
 * and from the elUstNast and jezik objects reached through it. A newline follows each field, so
 * the fields stack one per row in the order they are added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazElUstNastWrapper;

public class NazElUstNastForm extends FreeForm
{
  /**
   * Null until setDefaultWrapper assigns it, and every addFormField call below reads through it.
   */
  protected NazElUstNastWrapper nazElUstNast;
  
  public NazElUstNastForm(FormFrame frame)
  {
    super(frame);
    // The wrapper must exist before setDefaultFormFields runs, because each addFormField call
    // dereferences nazElUstNast. Swapping these two calls would throw a NullPointerException.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  public void setDefaultWrapper() 
  {
	// The assignment inside the call makes the field refer to the same wrapper that is passed to
	// setWrapper. The fields built later therefore bind to that object.
	setWrapper(nazElUstNast = new NazElUstNastWrapper());
    nazElUstNast.setDefaultOrderBy();
  }

	public void setDefaultFormFields() 
	{
		// {SET nazElUstNast_FICHES}
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, nazElUstNast.oznElUstNast);
		simpleLayoutAddNewline();

		FormField elUstNastBrojElAkGodFF = new TextFormField("F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
		addFormField(elUstNastBrojElAkGodFF, nazElUstNast.elUstNast.brojElAkGod);
		simpleLayoutAddNewline();

		FormField elUstNastBrojTjedanaFF = new TextFormField("F.elUstNastBrojTjedana", "Broj tjedana u elementu stroja nastave", "", 2, this);
		addFormField(elUstNastBrojTjedanaFF, nazElUstNast.elUstNast.brojTjedana);
		simpleLayoutAddNewline();

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, nazElUstNast.oznJezik);
		simpleLayoutAddNewline();

		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazElUstNast.jezik.nazJezik);
		simpleLayoutAddNewline();

		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 6, 20, 7, 2, 6, 1, 6, 30, this);
		addFormField(jezikZastavaFF, nazElUstNast.jezik.zastava);
		// Only the image field is followed by a double newline. Every other field gets a single
		// one.
		simpleLayoutAddNewline(2);

		FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazElUstNast.jezik.rbr);
		simpleLayoutAddNewline();

		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazElUstNast.jezik.defJezik);
		simpleLayoutAddNewline();

		FormField nazElUstNastFF = new TextFormField("F.nazElUstNast", "Naziv elementa ustroja nastave", "", 30, this);
		addFormField(nazElUstNastFF, nazElUstNast.nazElUstNast);
		simpleLayoutAddNewline();
		// {END}
	}
}
