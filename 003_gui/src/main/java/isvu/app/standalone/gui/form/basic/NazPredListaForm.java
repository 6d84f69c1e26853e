/*
 * Builds the grid view of NazPredWrapper data, with the same fields, labels and binding paths as
 * NazPredForm, minus the newline calls. setDefaultWrapper also declares which objects are fetched,
 * and it must run before setDefaultFormFields binds fields to them.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ImageFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazPredWrapper;

public class NazPredListaForm extends GridForm {
  
  /**
   * Null until setDefaultWrapper assigns it; every field binding reads through it.
   */
  protected NazPredWrapper nazPred;

  public NazPredListaForm(FormFrame frame) {
    super(frame);
    // Must precede setDefaultFormFields, which reads nazPred.pred and nazPred.jezik.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    setWrapper(nazPred=new NazPredWrapper());
    nazPred.setDefaultOrderBy();
    // The root wrapper, jezik and pred are the only objects whose members the fields below bind
    // to, so a field on any other nested object would need a matching entry here.
    setFetchFields(new Object[] {
    	nazPred,	
        nazPred.jezik,
        nazPred.pred
    });	
    
  }

  public void setDefaultFormFields() {
    // Without newline calls, the order of the addFormField calls alone sets the field sequence.
    FormField sifPredFF = new TextFormField("F.sifPred",
        "\u0160ifra predmeta", "", 4, this);
    addFormField(sifPredFF, nazPred.sifPred);
    
    FormField predKratPredFF = new TextFormField("F.predKratPred",
        "Kratica predmeta", "", 8, this);
    addFormField(predKratPredFF, nazPred.pred.kratPred);
    
    FormField predSifVUFF = new TextFormField("F.predSifVU",
        "Visoko u\u010dili\u0161te", "", 4, this);
    addFormField(predSifVUFF, nazPred.pred.sifVU);
    
    FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek",
        "Ulazi u prosjek", "", 2, this);
    addFormField(predUlaziProsjekFF, nazPred.pred.ulaziProsjek);
    
    FormField predPolazeSeFF = new TextFormField("F.predPolazeSe",
        "Pola\u017ee se", "", 2, this);
    addFormField(predPolazeSeFF, nazPred.pred.polazeSe);
    
    FormField predKomentarPredFF = new TextFormField("F.predKomentarPred",
        "Komentar", "", 30, this);
    addFormField(predKomentarPredFF, nazPred.pred.komentarPred);
    
    FormField predUrlPredFF = new TextFormField("F.predUrlPred",
        "URL predmeta", "", 30, this);
    addFormField(predUrlPredFF, nazPred.pred.urlPred);
    
    FormField oznJezikFF = new TextFormField("F.oznJezik",
        "Oznaka jezika", "", 2, this);
    addFormField(oznJezikFF, nazPred.oznJezik);
    
    FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
        "Naziv jezika", "", 30, this);
    addFormField(jezikNazJezikFF, nazPred.jezik.nazJezik);
    
    // Same image arguments as NazPredForm, with 10 in the positions where the NazOrgJed forms use
    // 15.
    FormField jezikZastavaFF = new ImageFormField("F.jezikZastava",
        "Zastava", "", 10, 20, 7, 2, 10, 1, 10, 30, this);
    addFormField(jezikZastavaFF, nazPred.jezik.zastava);
    
    FormField jezikRbrFF = new TextFormField("F.jezikRbr",
        "Redni broj za prikazivanje", "", 2, this);
    addFormField(jezikRbrFF, nazPred.jezik.rbr);
    
    FormField jezikDefJezikFF = new TextFormField("F.jezikDefJezik",
        "Pretpostavljeni jezik", "", 2, this);
    addFormField(jezikDefJezikFF, nazPred.jezik.defJezik);
    
    FormField nazPredFF = new TextFormField("F.nazPred",
        "Naziv predmeta", "", 30, this);
    // The record's own name is bound last, to the root wrapper.
    addFormField(nazPredFF, nazPred.nazPred);
  }
}
