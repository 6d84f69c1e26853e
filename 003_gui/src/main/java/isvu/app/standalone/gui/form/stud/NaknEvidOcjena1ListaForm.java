/*
 * Extends NaknEvid1ListaForm with a fixed filter oznVrstaRok = 'N' and adds examiner, name,
 * degree, title and exam-date columns. After an update is committed, it asks the enclosing
 * NaknEvidOcjenaMDFrame to refetch all its forms.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.frame.stud.NaknEvidOcjenaMDFrame;

public class NaknEvidOcjena1ListaForm extends NaknEvid1ListaForm {

  public NaknEvidOcjena1ListaForm(FormFrame frame)  {
    // Delegates with a null title.
    this(frame, null);
  }

  public NaknEvidOcjena1ListaForm(FormFrame frame, String title) {
    super(frame, title);
  }

  public void setDefaultWrapper() {
    super.setDefaultWrapper();
    // The where part uses the --table-- marker instead of a table name and is applied to every
    // query of naknEvid1.
    String predefinedWherePart =
        " --table--.oznVrstaRok = 'N' ";
    naknEvid1.getQBEManager().setPredefinedWherePart(predefinedWherePart);
    naknEvid1.setLongName("Naknadno evidentirani ispiti");
  }

  public void setDefaultFormFields() {
    super.setDefaultFormFields();
    FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni", "Ocjenio ispit", "", 6, this);
    // The examiner code and exam date are added with two true flags; the lookup name fields use
    // the plain form.
    addFormField(oznDjelUsmeniFF, naknEvid1.oznDjelUsmeni, true, true);
    FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni", "Ime", "", 10, this);
    addFormField(imeDjelUsmeniFF, naknEvid1.osobaUstU.osoba.imeOsoba);
    FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni", "Prezime", "", 10, this);
    addFormField(prezDjelUsmeniFF, naknEvid1.osobaUstU.osoba.prezOsoba);
    FormField osobaKratAkStupFF = new TextFormField("F.osobaKratAkStup", "Akademski stupanj", "", 2, this);
    addFormField(osobaKratAkStupFF, naknEvid1.osobaUstU.osoba.akStup.kratAkStup);
    FormField osobaNazZvanjeFF = new TextFormField("F.osobaNazZvanje", "Zvanje", "", 2, this);
    addFormField(osobaNazZvanjeFF, naknEvid1.osobaUstU.zvanje.nazZvanje);
    FormField datumIspitFF = new TextFormField("F.datumIspit",
                                               "Datum ispita", "", 4, this);
    addFormField(datumIspitFF, naknEvid1.datumIspit, true, true);
  }

   /**
    * The frame must be a NaknEvidOcjenaMDFrame, otherwise the cast throws ClassCastException.
    */
   protected void afterUpdatePostCommit() {
      ( (NaknEvidOcjenaMDFrame) frame).refetchAllForms();
   }

}
