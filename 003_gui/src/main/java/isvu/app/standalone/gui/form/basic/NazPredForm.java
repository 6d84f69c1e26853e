/*
 * Builds a one-record editing form over a NazPredWrapper. The steps run in the same order as in
 * the other free forms: create the wrapper and apply its default ordering, bind fields to its
 * members and to its nested pred and jezik objects, then call addToForm. Here the language data is
 * reached directly as nazPred.jezik, with no intermediate object.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazPredWrapper;

public class NazPredForm extends FreeForm {
  
  /**
   * The wrapper shared with setWrapper. It is null until setDefaultWrapper assigns it.
   */
  protected NazPredWrapper nazPred;
  
  public NazPredForm(FormFrame frame) {
    super(frame);
    // Runs before setDefaultFormFields, whose field bindings dereference nazPred.pred and
    // nazPred.jezik.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    // Assigning in the argument keeps the form's wrapper and this field the same instance.
    setWrapper(nazPred=new NazPredWrapper());
    nazPred.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    // Root-wrapper key first, then pred members, then language fields, then the name. Each field
    // is followed by a newline call.
    FormField sifPredFF = new TextFormField("F.sifPred",
        "\u0160ifra predmeta", "", 4, this);
    addFormField(sifPredFF, nazPred.sifPred);
    simpleLayoutAddNewline();
    
    FormField predKratPredFF = new TextFormField("F.predKratPred",
        "Kratica predmeta", "", 8, this);
    addFormField(predKratPredFF, nazPred.pred.kratPred);
    simpleLayoutAddNewline();
    
    FormField predSifVUFF = new TextFormField("F.predSifVU",
        "Visoko u\u010dili\u0161te", "", 4, this);
    addFormField(predSifVUFF, nazPred.pred.sifVU);
    simpleLayoutAddNewline();
    
    FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek",
        "Ulazi u prosjek", "", 2, this);
    addFormField(predUlaziProsjekFF, nazPred.pred.ulaziProsjek);
    simpleLayoutAddNewline();
    
    FormField predPolazeSeFF = new TextFormField("F.predPolazeSe",
        "Pola\u017ee se", "", 2, this);
    addFormField(predPolazeSeFF, nazPred.pred.polazeSe);
    simpleLayoutAddNewline();
    
    FormField predKomentarPredFF = new TextFormField("F.predKomentarPred",
        "Komentar", "", 30, this);
    addFormField(predKomentarPredFF, nazPred.pred.komentarPred);
    simpleLayoutAddNewline();
    
    FormField predUrlPredFF = new TextFormField("F.predUrlPred",
        "URL predmeta", "", 30, this);
    addFormField(predUrlPredFF, nazPred.pred.urlPred);
    simpleLayoutAddNewline();
    
    FormField oznJezikFF = new TextFormField("F.oznJezik",
        "Oznaka jezika", "", 2, this);
    addFormField(oznJezikFF, nazPred.oznJezik);
    simpleLayoutAddNewline();
    
    // The language members come from nazPred.jezik directly, whereas NazOrgJedForm goes through
    // padezJezik.jezik.
    FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
        "Naziv jezika", "", 30, this);
    addFormField(jezikNazJezikFF, nazPred.jezik.nazJezik);
    simpleLayoutAddNewline();
    
    // Passes 10 where NazOrgJedForm's image field passes 15 in the same argument positions.
    FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
        "Zastava", "", 10, 20, 7, 2, 10, 1, 10, 30, this);
    addFormField(jezikZastavaFF, nazPred.jezik.zastava);
    // The double-newline call follows the image field, as in NazOrgJedForm.
    simpleLayoutAddNewline(2);
    
    FormField jezikRbrFF = new TextFormField("F.jezikRbr",
        "Redni broj za prikazivanje", "", 2, this);
    addFormField(jezikRbrFF, nazPred.jezik.rbr);
    simpleLayoutAddNewline();
    
    FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
        "Pretpostavljeni jezik", "", 2, this);
    addFormField(jezikDefJezikFF, nazPred.jezik.defJezik);
    simpleLayoutAddNewline();
    
    // The name is bound last, to the root wrapper rather than a nested object.
    FormField nazPredFF = new TextFormField("F.nazPred",
        "Naziv predmeta", "", 30, this);
    addFormField(nazPredFF, nazPred.nazPred);
    simpleLayoutAddNewline();
  }
}
