/*
 * Lists enrolled subjects straight from StudUpPredWrapper, one grid row per record. It shows
 * student, subject, institution, status, exemption and semester columns. Rows are sorted ascending
 * by semester number, then surname, then first name. The constructor sets the wrapper before
 * adding fields, because every field binds to a column of that wrapper.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.StudUpPredWrapper;

public class StudUpPredListaForm extends GridForm {

  protected StudUpPredWrapper studUpPred;

/** Creates a new instance of StudUpPredListaForm */
public StudUpPredListaForm(FormFrame frame) {
  super(frame);
  setDefaultWrapper();
  setDefaultFormFields();
  addToForm();
}

public void setDefaultWrapper() {
  setWrapper(studUpPred = new StudUpPredWrapper());
  // Each of the three sort columns gets its own "ASC". The two arrays pair up by position, so they
  // must stay the same length.
  studUpPred.setOrderBy(
    new WrapperField[]{studUpPred.rbrElUAkGod, studUpPred.prezStud, studUpPred.imeStud},
    new String[]{"ASC", "ASC", "ASC"});
  // Fetches only the wrapper's own columns. Names and descriptions shown in the grid must
  // therefore be fields of StudUpPredWrapper itself.
  setFetchFields(new Object[]{studUpPred});
}

public void setDefaultFormFields() {
  FormField JMBAGFF = new TextFormField(
    "F.JMBAG", "JMBAG", "", 7, this);
  addFormField(JMBAGFF, studUpPred.JMBAG);

  FormField mbrStudStariFF = new TextFormField(
    "F.mbrStudStari", "Lokalni mati\u010dni broj", 
    "", 12, this);
  addFormField(mbrStudStariFF, studUpPred.mbrStudStari, false);

  FormField imeStudFF = new TextFormField(
    "F.imeStud", 
    "Ime studenta", "", 12, this);
  addFormField(imeStudFF, studUpPred.imeStud);

  FormField prezStudFF = new TextFormField(
    "F.prezStud", 
    "Prezime studenta", "", 17, this);
  addFormField(prezStudFF, studUpPred.prezStud);

  FormField sifPredFF = new TextFormField(
    "F.sifPred", "Predmet", "", 4, this);
  addFormField(sifPredFF, studUpPred.sifPred);

  FormField nazPredFF = new TextFormField(
    "F.nazPred", 
    "Naziv predmeta", "", 4, this);
  addFormField(nazPredFF, studUpPred.nazPred);

  FormField sifVUFF = new TextFormField(
    "F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
  addFormField(sifVUFF, studUpPred.sifVU);
      
  FormField nazVUFF = new TextFormField(
    "F.nazVU", "Naziv visokog u\u010dili\u0161ta", "", 14, this);
  // The institution-name column shows the wrapper's nazOrgJed field.
  addFormField(nazVUFF, studUpPred.nazOrgJed);
  
  FormField sifStatUpPredFF = new TextFormField(
    "F.sifStatUpPred", 
    "\u0160ifra statusa up.pred.", 
    "", 5, this);
  addFormField(sifStatUpPredFF, studUpPred.sifStatUpPred);

  FormField opisStatUpPredFF = new TextFormField(
    "F.opisStatUpPred", 
    "Opis statusa up.pred.", 
    "", 5, this);
  addFormField(opisStatUpPredFF, studUpPred.opisStatUpPred);

  // Stored codes "D", "P" and "N" pair by position with the three labels, and "N" is the default
  // selection.
  String valuesOP[] = {"D","P","N"};
  String displayValuesOP[] = {"Da", "Da-obavljen kroz drugi predmet", "Ne"};
  ComboBoxFormField oslPolaganjaFF
    = ComboBoxFormFieldFactory.createComboBoxFormField(
    "F.oslPolaganja", 
    "Oslob.polaganja", "", 2, valuesOP, 
    displayValuesOP, "N", false, this);
    addFormField(oslPolaganjaFF, studUpPred.oslPolaganja);
  
  FormField rbrElUAkGodFF = new TextFormField(
    "F.rbrElUAkGod", 
    "Redni broj semestra", "", 5, this);
  // Grid rows are sorted first by this semester number, so rows of one semester appear together.
  addFormField(rbrElUAkGodFF, studUpPred.rbrElUAkGod);

  FormField nazRbrElUstNastFF = new TextFormField(
    "F.nazRbrElUstNast", 
    "Naziv semestra", 
    "", 10, this);
  addFormField(nazRbrElUstNastFF, studUpPred.nazRbrElUstNast);
}




}
