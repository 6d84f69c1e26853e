/*
 * Lists each person's code, first name, surname and title display from
 * TestirajIspisTituleTempWrapper. Right after the fields are built, the constructor runs the fetch
 * and then the accept action, so the rows load as soon as the form opens.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.koordinator.TestirajIspisTituleTempWrapper;

public class TestirajIspisTituleListaForm extends GridForm {

	protected TestirajIspisTituleTempWrapper testirajIspisTitule;

  public TestirajIspisTituleListaForm(FormFrame ff) {
    super(ff);

    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();

    // These calls come after addToForm, so the fetch runs on fields that are already built and
    // bound.
    executeAction("Dohvati (F7)");
    executeAction("Prihvati (F10)");
  }

  public void setDefaultWrapper() {
    setWrapper(testirajIspisTitule = new TestirajIspisTituleTempWrapper());
    testirajIspisTitule.setDefaultOrderBy();
    // Only the wrapper itself is fetched; no joined rows are attached.
    setFetchFields(new Object[] {testirajIspisTitule});
  }

  public void setDefaultFormFields() {
    FormField oznOsobaFF = new TextFormField
      ("F.oznOsoba","Oznaka osobe","",5,this);
    addFormField(oznOsobaFF,testirajIspisTitule.oznOsoba);

    FormField imeOsobaFF = new TextFormField
      ("F.imeOsoba","Ime","",7,this);
    addFormField(imeOsobaFF,testirajIspisTitule.imeOsoba);

    FormField prezOsobaFF = new TextFormField
      ("F.prezOsoba","Prezime","",13,this);
    addFormField(prezOsobaFF,testirajIspisTitule.prezOsoba);

    FormField ispisTituleFF = new TextFormField
      ("F.ispisTitule","Ispis titule","",13,this);
    addFormField(ispisTituleFF,testirajIspisTitule.ispisTitule);
  }

}
