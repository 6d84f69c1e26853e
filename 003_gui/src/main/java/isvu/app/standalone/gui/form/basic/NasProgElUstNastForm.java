/*
 * Single-record form over one NasProgElUstNastWrapper with seven text fields, all bound to the
 * wrapper's own columns. The constructor sets the wrapper and its default ordering, then registers
 * the fields, then calls addToForm. Each field is followed by simpleLayoutAddNewline. No fetch
 * fields are set, unlike the list form over the same wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NasProgElUstNastWrapper;

public class NasProgElUstNastForm extends FreeForm {

  protected NasProgElUstNastWrapper nasProgElUstNast;
  
  /**
   * Wrapper before fields, because setDefaultFormFields reads columns through nasProgElUstNast and
   * would throw NullPointerException if it were still null.
   */
  public NasProgElUstNastForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // Assigning inside the argument leaves the field set before setDefaultOrderBy is called on it.
    setWrapper(nasProgElUstNast = new NasProgElUstNastWrapper());
    nasProgElUstNast.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
    this.addFormField(sifNasProgSmjerFF, nasProgElUstNast.sifNasProgSmjer);
    // The same newline call follows each of the seven fields, so adding a field means adding the
    // call after it to keep the pattern.
    simpleLayoutAddNewline();
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
    this.addFormField(sifVUFF, nasProgElUstNast.sifVU);
    simpleLayoutAddNewline();
    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
    this.addFormField(sifSmjerFF, nasProgElUstNast.sifSmjer);
    simpleLayoutAddNewline();
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    this.addFormField(akGodinaFF, nasProgElUstNast.akGodina);
    simpleLayoutAddNewline();
    FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Redni broj upisanog elementa ustroja nastave", "", 2, this);
    this.addFormField(rbrElUstNastUpisFF, nasProgElUstNast.rbrElUstNastUpis);
    simpleLayoutAddNewline();
    // Label ends with a question mark and, like oznElUstNast, uses numeric argument 2.
    FormField zakljucanFF = new TextFormField("F.zakljucan", "Zaključan?", "", 2, this);
    this.addFormField(zakljucanFF, nasProgElUstNast.zakljucan);
    simpleLayoutAddNewline();
    FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
    this.addFormField(oznElUstNastFF, nasProgElUstNast.oznElUstNast);
    simpleLayoutAddNewline();
  }
}
