/*
 * Grid list counterpart of NasProgElUstNastForm over the same wrapper, with the same seven fields
 * and the same keys, labels and numeric arguments, but with no newline calls. The constructor sets
 * the wrapper, its default ordering and the fetch fields before binding the columns, then calls
 * addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NasProgElUstNastWrapper;

public class NasProgElUstNastListaForm extends GridForm {

  protected NasProgElUstNastWrapper nasProgElUstNast;
  
  public NasProgElUstNastListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(nasProgElUstNast = new NasProgElUstNastWrapper());
    nasProgElUstNast.setDefaultOrderBy();
    // The wrapper is the only fetch field because every bound column below is its own and none
    // goes through a nested wrapper.
    setFetchFields(new Object[]{nasProgElUstNast});
  }

  /**
   * Keys and labels mirror NasProgElUstNastForm one for one, so a change to a field there usually
   * needs the same change here to keep both forms in step.
   */
  public void setDefaultFormFields() {
    FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa - smjer", "", 4, this);
    this.addFormField(sifNasProgSmjerFF, nasProgElUstNast.sifNasProgSmjer);
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
    this.addFormField(sifVUFF, nasProgElUstNast.sifVU);
    FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Šifra smjera", "", 4, this);
    this.addFormField(sifSmjerFF, nasProgElUstNast.sifSmjer);
    FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
    this.addFormField(akGodinaFF, nasProgElUstNast.akGodina);
    FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Redni broj upisanog elementa ustroja nastave", "", 2, this);
    this.addFormField(rbrElUstNastUpisFF, nasProgElUstNast.rbrElUstNastUpis);
    FormField zakljucanFF = new TextFormField("F.zakljucan", "Zaključan?", "", 2, this);
    this.addFormField(zakljucanFF, nasProgElUstNast.zakljucan);
    FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
    this.addFormField(oznElUstNastFF, nasProgElUstNast.oznElUstNast);
  }
}
