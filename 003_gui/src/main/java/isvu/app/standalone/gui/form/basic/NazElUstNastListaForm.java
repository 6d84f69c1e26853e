/*
 * Shows NazElUstNastWrapper rows in a grid, using the same nine bindings in the same order as the
 * free-form screen over this wrapper. The constructor follows the same order: wrapper first, then
 * fields, then addToForm. The wrapper step also registers fetch fields. No newline calls are made,
 * because the fields are added to a grid rather than stacked on a free-form page.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazElUstNastWrapper;

public class NazElUstNastListaForm extends GridForm
{
  /**
   * Set by setDefaultWrapper and read by every addFormField call, so it must be assigned before
   * setDefaultFormFields runs.
   */
  protected NazElUstNastWrapper nazElUstNast;
  
  public NazElUstNastListaForm(FormFrame frame)
  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  public void setDefaultWrapper() 
  {
	setWrapper(nazElUstNast = new NazElUstNastWrapper());
    nazElUstNast.setDefaultOrderBy();
    // Lists the wrapper and the two related objects, elUstNast and jezik. Every field below binds
    // to a value of one of these three, so a field reading through any other relation would not be
    // covered by this list.
    setFetchFields(new Object[]{
        // {SET nazElUstNast_getFetchFields}
        nazElUstNast,
        nazElUstNast.elUstNast,
        nazElUstNast.jezik,
        // {END} (do not remove this comment!)
    });
  }

	public void setDefaultFormFields() 
	{
		// {SET nazElUstNast_GRIDFFIELDS}
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, nazElUstNast.oznElUstNast);

		FormField elUstNastBrojElAkGodFF = new TextFormField("F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
		addFormField(elUstNastBrojElAkGodFF, nazElUstNast.elUstNast.brojElAkGod);

		FormField elUstNastBrojTjedanaFF = new TextFormField("F.elUstNastBrojTjedana", "Broj tjedana u elementu stroja nastave", "", 2, this);
		addFormField(elUstNastBrojTjedanaFF, nazElUstNast.elUstNast.brojTjedana);

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2, this);
		addFormField(oznJezikFF, nazElUstNast.oznJezik);

		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, nazElUstNast.jezik.nazJezik);

		FormField jezikZastavaFF = new ImageFormField("F.jezikZastava", "Zastava", "", 6, 20, 7, 2, 6, 1, 6, 30, this);
		addFormField(jezikZastavaFF, nazElUstNast.jezik.zastava);

		FormField jezikRbrFF = new TextFormField("F.jezikRbr", "Redni broj za prikazivanje", "", 2, this);
		addFormField(jezikRbrFF, nazElUstNast.jezik.rbr);

		FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik", "Pretpostavljeni jezik", "", 2, this);
		addFormField(jezikDefJezikFF, nazElUstNast.jezik.defJezik);

		FormField nazElUstNastFF = new TextFormField("F.nazElUstNast", "Naziv elementa ustroja nastave", "", 30, this);
		addFormField(nazElUstNastFF, nazElUstNast.nazElUstNast);
		// {END}
	}
}
