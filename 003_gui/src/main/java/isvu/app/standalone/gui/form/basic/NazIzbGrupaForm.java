/*
 * Shows one NazIzbGrupaWrapper record on a free-form screen. The wrapper is built with an expand
 * constraint, and three of the record's own values are bound to text fields. The code and the name
 * share the first row, and the language code sits alone on the next.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.NazIzbGrupaWrapper;

public class NazIzbGrupaForm extends FreeForm
{
  protected NazIzbGrupaWrapper nazIzbGrupa;
  
  public NazIzbGrupaForm(FormFrame frame)
  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  public void setDefaultWrapper() 
  {
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The detach pattern is set on the constraint before the wrapper is built from it. None of the
    // fields below read through izbGrupa or orgJed, only the record's own values.
    rwec.setDetachPattern("nazIzbGrupa/izbGrupa/orgJed/*");	  
	setWrapper(nazIzbGrupa = new NazIzbGrupaWrapper(rwec));
    nazIzbGrupa.setDefaultOrderBy();
  }

  public void setDefaultFormFields() 
  {
    // {SET nazIzbGrupa_FICHES}
    FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra izborne grupa", "", 4, this);
    addFormField(sifIzbGrupaFF, nazIzbGrupa.sifIzbGrupa);

    FormField nazIzbGrupaFF = new TextFormField("F.nazIzbGrupa", "Naziv iz reda predavanja", "", 35, this);
    addFormField(nazIzbGrupaFF, nazIzbGrupa.nazIzbGrupa);
    simpleLayoutAddNewline();

    FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 35, this);
    addFormField(oznJezikFF, nazIzbGrupa.oznJezik);
    simpleLayoutAddNewline();
    // {END}
  }
}
