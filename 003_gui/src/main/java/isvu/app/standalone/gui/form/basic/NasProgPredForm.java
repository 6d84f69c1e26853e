/*
 * Single-record form over one NasProgPredWrapper, binding columns from the wrapper itself and from
 * two nested wrappers, nasProgSmjer and kompIzvPred. The constructor sets the wrapper and its
 * default ordering, then builds ten text fields, each followed by simpleLayoutAddNewline, and
 * calls addToForm last. No fetch fields are set, although several bindings reach into nested
 * wrappers.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NasProgPredWrapper;

public class NasProgPredForm extends FreeForm {

  protected NasProgPredWrapper nasProgPred;
  
  /**
   * setDefaultFormFields dereferences nasProgPred.nasProgSmjer and nasProgPred.kompIzvPred, so the
   * wrapper must exist before it runs.
   */
  public NasProgPredForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(nasProgPred = new NasProgPredWrapper());
    nasProgPred.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    // The label is empty, so this field shows only its value; the nested nasProgSmjer fields
    // follow with their own labels.
    FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "", "", 4, this);
    this.addFormField(sifNasProgSmjerFF, nasProgPred.sifNasProgSmjer);
    simpleLayoutAddNewline();
    // Keys for nested columns join the wrapper name and column, as F.nasProgSmjerSifVU for
    // nasProgSmjer.sifVU.
    FormField nasProgSmjerSifVUFF = new TextFormField("F.nasProgSmjerSifVU", "Visoko učilište", "", 4, this);
    this.addFormField(nasProgSmjerSifVUFF, nasProgPred.nasProgSmjer.sifVU);
    simpleLayoutAddNewline();
    FormField nasProgSmjerSifSmjerFF = new TextFormField("F.nasProgSmjerSifSmjer", "Element strukt. studija", "", 4, this);
    this.addFormField(nasProgSmjerSifSmjerFF, nasProgPred.nasProgSmjer.sifSmjer);
    simpleLayoutAddNewline();
    FormField nasProgSmjerAkGodinaFF = new TextFormField("F.nasProgSmjerAkGodina", "Akademska godina", "", 4, this);
    this.addFormField(nasProgSmjerAkGodinaFF, nasProgPred.nasProgSmjer.akGodina);
    simpleLayoutAddNewline();
    FormField nasProgSmjerRbrElUstNastUpisFF = new TextFormField("F.nasProgSmjerRbrElUstNastUpis", "Rbr elementa ustroja", "", 2, this);
    this.addFormField(nasProgSmjerRbrElUstNastUpisFF, nasProgPred.nasProgSmjer.rbrElUstNastUpis);
    simpleLayoutAddNewline();
    FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
    this.addFormField(sifPredFF, nasProgPred.sifPred);
    simpleLayoutAddNewline();
    FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
    this.addFormField(rbrIzvedbaFF, nasProgPred.rbrIzvedba);
    simpleLayoutAddNewline();
    FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr komponente", "", 2, this);
    this.addFormField(rbrKompIzvPredFF, nasProgPred.rbrKompIzvPred);
    simpleLayoutAddNewline();
    // Unlike the nasProgSmjer fields, this key drops the nested wrapper name: it binds
    // kompIzvPred.ECTSBod but is keyed F.ECTSBod.
    FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
    this.addFormField(ECTSBodFF, nasProgPred.kompIzvPred.ECTSBod);
    simpleLayoutAddNewline();
    // Last field of the form; the trailing newline keeps it on its own line like every other
    // field.
    FormField rbrIspisFF = new TextFormField("F.rbrIspis", "Rbr. ispisa", "", 2, this);
    this.addFormField(rbrIspisFF, nasProgPred.rbrIspis);
    simpleLayoutAddNewline();
  }
}
