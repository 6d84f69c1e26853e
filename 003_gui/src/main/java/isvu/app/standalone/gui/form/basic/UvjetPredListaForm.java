/*
 * Lists subject conditions in a grid, one row per rule that pairs an action code and action
 * subject with a condition code and condition subject. Columns read through both predAkc and
 * predUvj, which setDefaultWrapper names as fetch fields. Field creation needs the wrapper already
 * assigned, which the constructor order provides.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UvjetPredWrapper;

public class UvjetPredListaForm extends GridForm {

  protected UvjetPredWrapper uvjetPred;

  public UvjetPredListaForm(FormFrame frame) {
    super(frame);
    
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    
    setWrapper(uvjetPred = new UvjetPredWrapper());
    
    uvjetPred.setDefaultOrderBy();
    
    // Both subject branches are fetched because each one supplies a short-name column and a name
    // column.
    setFetchFields(
        new Object[] { uvjetPred, 
                       uvjetPred.predAkc, 
                       uvjetPred.predUvj});
  }

  public void setDefaultFormFields() {
    // Same pairing as UvjetPredForm, U to Upis and P to Polaganje with U as the default, but the
    // grid column is width 5 instead of 4.
    String[] valOznAkcija = {"U", "P"};
    String[] dispValOznAkcija = {"Upis", "Polaganje"};
    FormField oznAkcijaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznAkcija", "Akcija", "", 5,             
                              valOznAkcija, dispValOznAkcija, "U", false, this);
    addFormField(oznAkcijaFF, uvjetPred.oznAkcija);
    
    FormField sifPredAkcFF = new TextFormField("F.sifPredAkc", "Predmet", "", 6, this);
    addFormField(sifPredAkcFF, uvjetPred.sifPredAkc);
    FormField predAkcKratPredFF = new TextFormField("F.predAkcKratPred", "Kratica predmeta", "", 8, this);
    addFormField(predAkcKratPredFF, uvjetPred.predAkc.kratPred);
    FormField predAkcNazPredFF = new TextFormField("F.predAkcNazPred", "Naziv predmeta", "", 30, this);
    addFormField(predAkcNazPredFF, uvjetPred.predAkc.nazPred);
    
    // U, O and P map by position to Upisan, Odslušan and Položen; U is preselected.
    String[] valOznUvjet = {"U", "O", "P"};
    String[] dispValOznUvjet = {"Upisan", "Odslušan", "Položen"};
    FormField oznUvjetFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznUvjet", "Uvjet", "", 5,        
                              valOznUvjet,
                              dispValOznUvjet,
                              "U",
                              false,
                              this);
    addFormField(oznUvjetFF, uvjetPred.oznUvjet);
    // The header Predmet - uvjet tells this subject-code column apart from the action subject
    // column, which is labelled Predmet.
    FormField sifPredUvjFF = new TextFormField("F.sifPredUvj", "Predmet - uvjet", "", 6, this);
    addFormField(sifPredUvjFF, uvjetPred.sifPredUvj);
    FormField predUvjKratPredFF = new TextFormField("F.predUvjKratPred", "Kratica predmeta", "", 8, this);
    addFormField(predUvjKratPredFF, uvjetPred.predUvj.kratPred);
    FormField predUvjNazPredFF = new TextFormField("F.predUvjNazPred", "Naziv predmeta", "", 30, this);
    addFormField(predUvjNazPredFF, uvjetPred.predUvj.nazPred);
  }
  
}
