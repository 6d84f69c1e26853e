/*
 * Lists condition-set heads in a grid, one row per action subject and action code. The subject's
 * institution name is read two levels deep through predAkc.orgJed. The constructor assigns the
 * wrapper, then builds columns that dereference its branches, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.UvjetPredGlavaWrapper;

public class UvjetPredGlavaListaForm extends GridForm {

  protected UvjetPredGlavaWrapper uvjetPredGlava;

  public UvjetPredGlavaListaForm(FormFrame frame) {
    super(frame);
    
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    
    setWrapper(uvjetPredGlava = new UvjetPredGlavaWrapper());
    
    uvjetPredGlava.setDefaultOrderBy();
    
    // Fetch fields cover every branch the columns read: predAkc for sifVU, kratPred and nazPred,
    // and predAkc.orgJed for the institution name in the second column.
    setFetchFields(
        new Object[] { uvjetPredGlava, 
                       uvjetPredGlava.predAkc, 
                       uvjetPredGlava.predAkc.orgJed});
  }

  public void setDefaultFormFields() {
    
    FormField predAkcSifVUFF = new TextFormField("F.predAkcSifVU", "Visoko učilište", "", 4, this);
    addFormField(predAkcSifVUFF, uvjetPredGlava.predAkc.sifVU);
    FormField predAkcNazVUFF = new TextFormField("F.predAkcNazVU", "Naziv visokog učilišta", "", 20, this);
    addFormField(predAkcNazVUFF, uvjetPredGlava.predAkc.orgJed.nazOrgJed);
    FormField sifPredAkcFF = new TextFormField("F.sifPredAkc", "Šifra predmeta", "", 4, this);
    addFormField(sifPredAkcFF, uvjetPredGlava.sifPredAkc);
    FormField predAkcKratPredFF = new TextFormField("F.predAkcKratPred", "Kratica predmeta", "", 8, this);
    addFormField(predAkcKratPredFF, uvjetPredGlava.predAkc.kratPred);
    FormField predAkcNazPredFF = new TextFormField("F.predAkcNazPred", "Naziv predmeta", "", 25, this);
    addFormField(predAkcNazPredFF, uvjetPredGlava.predAkc.nazPred);
    // Order and default differ from the condition forms: P (polaganje) comes first and is the
    // default, then U (upis). The arrays pair by position.
    String[] valAkcija = {"P", "U"};
    String[] dispValAkcija = {"polaganje", "upis"};
    FormField oznAkcijaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.oznAkcija", "Akcija", "", 4,        
        valAkcija,
        dispValAkcija,
        "P",
        false,
        this);
    addFormField(oznAkcijaFF, uvjetPredGlava.oznAkcija);
  }
  
}
